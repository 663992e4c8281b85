/*
 * Shows an info dialog on click, with a message from string resources and one OK button handled by
 * DismissPermissionLevelDialogListener. Each click builds a new dialog rather than reusing the
 * earlier one.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

class PermissionLevelInfoClickListener implements View.OnClickListener {

    final SettingsScannerActivity activity;

    PermissionLevelInfoClickListener(SettingsScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);

        String message = new StringBuilder("").append(this.activity.getText(R.string.global_settings_scanner_set_custom_permissions_level)).toString();

        // With setCancelable(false), the back key and taps outside do not close the dialog, so the
        // OK button is the way out.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(new StringBuilder("").append(this.activity.getText(R.string.global_ok)).toString(), new DismissPermissionLevelDialogListener(this));

        // Stored in a static field so DismissPermissionLevelDialogListener can close this exact dialog.
        SettingsScannerActivity.permissionLevelDialog = builder.create();
        SettingsScannerActivity.permissionLevelDialog.show();

    }
}
