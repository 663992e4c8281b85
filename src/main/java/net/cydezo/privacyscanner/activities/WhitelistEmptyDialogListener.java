/*
 * Handles OK on the empty-whitelist alert. It dismisses the loader's progress dialog, still open
 * on this path, and then finishes WhitelistResultActivity.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class WhitelistEmptyDialogListener implements DialogInterface.OnClickListener {

    final WhitelistEmptyAlertRunnable runnable;

    WhitelistEmptyDialogListener(WhitelistEmptyAlertRunnable runnable) {

        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.runnable.loader.dialog.dismiss();
        this.runnable.loader.activity.finish();
    }

}
