/*
 * Handles OK on the system-apps help dialog by dismissing the dialog held in
 * SettingsScannerActivity.systemAppsDialog, not the dialog passed in.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class SystemAppsDismissListener implements DialogInterface.OnClickListener {

    SystemAppsDismissListener(SystemAppsClickListener systemAppsClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        SettingsScannerActivity.systemAppsDialog.dismiss();
    }
}
