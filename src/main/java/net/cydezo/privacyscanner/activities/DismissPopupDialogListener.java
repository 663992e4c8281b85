package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.view.View;

/**
 * OK button of the help dialogs kept in the static slot extraDialog3; the argument is not used.
 */
class DismissPopupDialogListener implements DialogInterface.OnClickListener {

    DismissPopupDialogListener(View.OnClickListener helpClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsScannerActivity.extraDialog3.dismiss();
    }
}
