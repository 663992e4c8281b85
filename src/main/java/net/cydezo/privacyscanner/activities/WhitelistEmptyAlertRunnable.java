/*
 * Posted by WhitelistLoader to the UI thread when the whitelist has no entries. It shows an alert
 * with a string-resource message and a neutral OK button, whose listener closes the loading dialog
 * and the activity.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;

import net.cydezo.privacyscanner.R;

class WhitelistEmptyAlertRunnable implements Runnable {

    final WhitelistLoader loader;

    WhitelistEmptyAlertRunnable(WhitelistLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.loader.activity.activity);

        builder.setMessage(R.string.settings_whitelist_alert_empty);
        builder.setNeutralButton(R.string.global_ok, new WhitelistEmptyDialogListener(this));
        builder.show();
    }

}
