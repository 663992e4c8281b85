/*
 * Shows a non-cancelable alert on click, with a help text from string resources and one OK button
 * handled by AppsMovementDismissListener.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

class AppsMovementClickListener implements View.OnClickListener {

    final SettingsScannerActivity activity;

    AppsMovementClickListener(SettingsScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);

        String message = new StringBuilder("").append(this.activity.getText(R.string.global_malware_description_appsmovement)).toString();

        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(new StringBuilder("").append(this.activity.getText(R.string.global_ok)).toString(), new AppsMovementDismissListener(this));

        // The dialog is stored in this static field before show(), because the dismiss listener
        // reaches it only through this field. A later click builds a new dialog and overwrites the
        // reference.
        SettingsScannerActivity.appsMovementDialog = builder.create();
        SettingsScannerActivity.appsMovementDialog.show();

    }
}
