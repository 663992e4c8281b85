/*
 * Closes the apps-movement help dialog when OK is pressed, reaching it through the static field in
 * SettingsScannerActivity rather than through the dialog argument.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class AppsMovementDismissListener implements DialogInterface.OnClickListener {

    AppsMovementDismissListener(AppsMovementClickListener clickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        SettingsScannerActivity.appsMovementDialog.dismiss();
    }
}
