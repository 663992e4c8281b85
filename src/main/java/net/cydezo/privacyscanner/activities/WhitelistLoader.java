/*
 * Reads the whitelisted apps from the activity's settingsHelper and passes the result to the UI
 * thread. An empty list posts WhitelistEmptyAlertRunnable, and any other list posts
 * WhitelistResultsUpdater.
 */
package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;

import java.util.List;

class WhitelistLoader implements Runnable{

    final WhitelistResultActivity activity;
    /**
     * Shown by the caller. It is closed either by WhitelistResultsUpdater or, on the empty path,
     * by WhitelistEmptyDialogListener.
     */
    final ProgressDialog dialog;

    WhitelistLoader(WhitelistResultActivity activity, ProgressDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        final List list = this.activity.settingsHelper.getWhitelistApps();

        // A null result would throw here.
        if(list.size() < 1) {
            this.activity.runOnUiThread(new WhitelistEmptyAlertRunnable(WhitelistLoader.this));
        } else {
            this.activity.runOnUiThread(new WhitelistResultsUpdater(WhitelistLoader.this, list));
        }
    }
}
