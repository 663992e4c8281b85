package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * OK button of the spyware help dialog, which SpywareInfoClickListener keeps in extraDialog1; the
 * argument is not used.
 */
class DismissStatusDialogListener implements DialogInterface.OnClickListener {

    DismissStatusDialogListener(SpywareInfoClickListener spywareInfoClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsScannerActivity.extraDialog1.dismiss();
    }
}
