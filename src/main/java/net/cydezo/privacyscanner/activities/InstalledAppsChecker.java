/*
 * Scans every installed application for one fixed package name. If the package is found, it posts
 * PrivacyProButtonDisabler through runOnUiThread, so the pro button of OtherProductsActivity
 * changes on the UI thread whichever thread runs this.
 */
package net.cydezo.privacyscanner.activities;

import android.content.pm.ApplicationInfo;

import java.util.List;

class InstalledAppsChecker implements Runnable {

        final OtherProductsActivity activity;

        InstalledAppsChecker(OtherProductsActivity activity) {

                this.activity = activity;
        }

        @Override
        public void run() {

                boolean proVersionInstalled = false;

                // Flag 0 asks for no extra metadata, but each entry still carries its packageName.
                List<ApplicationInfo> list = this.activity.getPackageManager().getInstalledApplications(0);

                for(ApplicationInfo info : list) {

                        if(info.packageName.equals("net.lighthouse.antispy.privacyscanner13")) {
                                proVersionInstalled = true;
                        }
                }

                // Nothing is posted when the package is absent, so the button keeps its existing
                // state.
                if(proVersionInstalled) {
                        this.activity.runOnUiThread(new PrivacyProButtonDisabler(this));
                }


        }
}
