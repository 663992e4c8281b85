/*
 * Replaces the ScanTask's progress dialog with a non-cancelable alert whose message comes from
 * string resources. Its only button, handled by ManipulatedDbOkListener, ends the scanner
 * activity. The class builds and shows dialogs, so it needs to run on the UI thread.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;

import net.cydezo.privacyscanner.R;

class ManipulatedSignatureAlertRunnable implements Runnable {

    final ScanTask parent;

    ManipulatedSignatureAlertRunnable(ScanTask parent) {

        this.parent = parent;
    }

    @Override
    public void run() {
        // The progress dialog is dismissed first so that it does not remain over the alert.
        this.parent.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.scanner.activity);
        builder.setMessage(this.parent.scanner.getText(R.string.signature_database_manipulated_info))
                .setCancelable(false)
                .setPositiveButton(new StringBuilder("").append(this.parent.scanner.getText(R.string.global_ok)).toString(), new ManipulatedDbOkListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
