package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * Cancel listener of the wait dialog shown while a language is applied; canceling does nothing
 * extra.
 */
class WhitelistCancelListener implements DialogInterface.OnCancelListener {

    WhitelistCancelListener(LanguageApplyClickListener listener) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
