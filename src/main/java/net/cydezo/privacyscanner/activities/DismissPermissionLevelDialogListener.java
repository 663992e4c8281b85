package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * OK button of the custom permissions level dialog.
 */
class DismissPermissionLevelDialogListener implements DialogInterface.OnClickListener {

    /**
     * The argument is ignored. permissionLevelDialog must be assigned before a click, or onClick
     * throws.
     */
    DismissPermissionLevelDialogListener(PermissionLevelInfoClickListener scannerSettingsClickListener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Closes the static dialog that PermissionLevelInfoClickListener stored, not the dialog passed
        // in.
        SettingsScannerActivity.permissionLevelDialog.dismiss();
    }
}
