/*
 * Shows a non-cancelable help dialog on click, with text read from string resources and a single
 * OK button handed to DismissHelpDialogListener.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

class SuspiciousPermissionsClickListener implements View.OnClickListener {

    final SettingsScannerActivity activity;

    SuspiciousPermissionsClickListener(SettingsScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);

        // Appending to an empty StringBuilder turns the CharSequence from getText into a plain
        // String, which drops any text styling.
        String message = new StringBuilder("").append(this.activity.getText(R.string.global_malware_description_suspicious_permissions)).toString();

        // With setCancelable(false), the OK button is the only way to close the dialog.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(new StringBuilder("").append(this.activity.getText(R.string.global_ok)).toString(), new DismissHelpDialogListener(this));

        // Stored in a static field so DismissHelpDialogListener can reach the same dialog; a
        // second click replaces the reference.
        SettingsScannerActivity.helpDialog = builder.create();
        SettingsScannerActivity.helpDialog.show();

    }
}
