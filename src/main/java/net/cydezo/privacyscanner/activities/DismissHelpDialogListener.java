package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.view.View;

/**
 * OK button of the help dialogs kept in the static field helpDialog; the argument is not used.
 */
class DismissHelpDialogListener implements DialogInterface.OnClickListener {

    DismissHelpDialogListener(View.OnClickListener helpClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes whichever dialog helpDialog holds at click time, not necessarily the dialog
        // passed in.
        SettingsScannerActivity.helpDialog.dismiss();
    }
}
