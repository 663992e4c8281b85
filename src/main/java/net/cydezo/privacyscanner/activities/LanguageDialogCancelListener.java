/*
 * A cancel listener whose onCancel does nothing, so cancelling only closes the dialog.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class LanguageDialogCancelListener implements DialogInterface.OnCancelListener {

    LanguageDialogCancelListener(SettingsLanguageActivity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
