/*
 * Posted by InstalledAppsChecker through runOnUiThread, this relabels the pro button with a
 * deactivated text and makes it unclickable.
 */
package net.cydezo.privacyscanner.activities;

import net.cydezo.privacyscanner.R;

class PrivacyProButtonDisabler implements Runnable {

    final InstalledAppsChecker runnable;

    PrivacyProButtonDisabler(InstalledAppsChecker runnable) {

        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.activity.proButton.setText(R.string.otherproducts_open_privacyscanner_pro_button_deactivated);
        this.runnable.activity.proButton.setClickable(false);
    }
}
