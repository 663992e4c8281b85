package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * OK button of the spyware help dialog, which SpywareInfoClickListener keeps in spywareDialog; the
 * argument is not used.
 */
class DismissSpywareDialogListener implements DialogInterface.OnClickListener {

    DismissSpywareDialogListener(SpywareInfoClickListener spywareInfoClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes whatever spywareDialog holds when clicked, and throws if it was never assigned.
        SettingsScannerActivity.spywareDialog.dismiss();
    }
}
