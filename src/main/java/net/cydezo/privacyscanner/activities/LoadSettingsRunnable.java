package net.cydezo.privacyscanner.activities;

import app.scanner.store.ScannerSettings;

/**
 * Loads the settings off the UI thread, then hands them to SettingsChangedCheckRunnable on the UI
 * thread to compare with the widgets.
 */
class LoadSettingsRunnable implements Runnable {
	
	final SettingsScannerActivity settingsActivity;
	
	LoadSettingsRunnable(SettingsScannerActivity parent) {		
		this.settingsActivity = parent;
	}
	
	public void run() {
		
		// load current settings
		ScannerSettings settings = SettingsScannerActivity.loadSettings( settingsActivity );
		
		// now bring this to ui thread
		settingsActivity.runOnUiThread(new SettingsChangedCheckRunnable(this, settings));
		
	}// end method run

}// end class LoadSettingsRunnable
