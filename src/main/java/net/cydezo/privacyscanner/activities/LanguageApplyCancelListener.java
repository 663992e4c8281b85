package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * Cancel listener of the wait dialog shown while a language is applied; canceling does nothing
 * extra.
 */
class LanguageApplyCancelListener implements DialogInterface.OnCancelListener {

    /**
     * The argument is ignored. A cancel leaves ApplyLanguageRunnable running, and it still stores
     * the language.
     */
    LanguageApplyCancelListener(LanguageApplyClickListener listener) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
