package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * OK button of the custom permissions level dialog.
 */
class DismissDialogClickListener implements DialogInterface.OnClickListener {

    DismissDialogClickListener(ScannerSettingsClickListener scannerSettingsClickListener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Closes the static dialog that ScannerSettingsClickListener stored, not the dialog passed
        // in.
        SettingsScannerActivity.extraDialog7.dismiss();
    }
}
