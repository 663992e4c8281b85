/*
 * A cancel listener tied to WhitelistResultActivity whose onCancel is empty, so a cancel just
 * closes the dialog.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class WhitelistLoadCancelListener implements DialogInterface.OnCancelListener {

    WhitelistLoadCancelListener(WhitelistResultActivity activity) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
