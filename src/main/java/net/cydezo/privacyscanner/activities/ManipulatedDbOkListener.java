/*
 * OK handler for the manipulated-database alert. It dismisses the dialog and then finishes the
 * scanner's activity, reached through ManipulatedSignatureAlertRunnable and its ScanTask.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class ManipulatedDbOkListener implements DialogInterface.OnClickListener {

    final ManipulatedSignatureAlertRunnable parent;

    ManipulatedDbOkListener(ManipulatedSignatureAlertRunnable parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.parent.parent.scanner.activity.finish();
    }
}
