/*
 * Persists the settings chosen on the settings screen, then posts dismissal of the progress dialog
 * to the UI thread via runOnUiThread. The scanner settings go through settingsHelper. The
 * exclude-system-apps flag is stored separately in the default shared preferences.
 * DismissProgressRunnable reads the dialog field, so that field must be the dialog shown to the
 * user.
 */
package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.scanner.store.ScannerSettings;

class SaveSettingsRunnable implements Runnable {

final SaveSettingsClickListener owner;
final ScannerSettings settings;
final ProgressDialog dialog;

	SaveSettingsRunnable(final SaveSettingsClickListener owner, final ScannerSettings settings, final ProgressDialog dialog) {
		
		this.owner = owner;
		this.settings = settings;
		this.dialog = dialog;
		
	}

	public void run() {
		
		// A null result means nothing is stored yet, so save creates the record; otherwise update
		// overwrites it. Both calls take the same nine values in the same order.
		if (owner.activity.settingsHelper.getScannerSettings( owner.activity.activity.getBaseContext() ) == null) {						
		   owner.activity.settingsHelper.saveScannerSettings( settings.isUseHeuristics(), settings.isIncludeSpyApps(), settings.isIncludeAnalytics(), settings.isIncludePermissions(), settings.getCustomPermissionLevel(), settings.isExcludeFamousApps(), settings.isIncludeAntitheft(), settings.isIncludeMalwareScan(), settings.getCustomDoNotScanFilesLargerLevel() );
		} else {						
           owner.activity.settingsHelper.updateScannerSettings( settings.isUseHeuristics(),  settings.isIncludeSpyApps(), settings.isIncludeAnalytics(), settings.isIncludePermissions(), settings.getCustomPermissionLevel(), settings.isExcludeFamousApps(), settings.isIncludeAntitheft(), settings.isIncludeMalwareScan(), settings.getCustomDoNotScanFilesLargerLevel() );
		}
		
		SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences( owner.activity.activity.getBaseContext() ).edit();
		
		// store exclude system apps setting in the default shared preferences
		prefs.putBoolean("isExcludeSystemApps", settings.isExcludeSystemApps() );
		// commit writes synchronously, so the flag is stored before the dialog dismissal is
		// posted.
		prefs.commit();
		
		// dismiss progress dialog
        owner.activity.runOnUiThread(new DismissProgressRunnable( this ));
		
	}// end method run
	
}// end class SaveSettingsRunnable
