package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * Cancel listener for a whitelist progress dialog; canceling does nothing extra.
 */
class WhitelistCancelListener2 implements DialogInterface.OnCancelListener {

    WhitelistCancelListener2(WhitelistResultActivity activity) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
