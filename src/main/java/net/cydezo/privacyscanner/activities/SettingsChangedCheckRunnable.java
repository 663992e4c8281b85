/*
 * Runs on the UI thread after LoadSettingsRunnable loads the stored settings, and decides how
 * leaving the settings screen proceeds. If any on-screen value differs from the stored one, it
 * shows a non-cancelable yes/no dialog kept in the static cancelWithoutSavingDialog field.
 * DiscardChangesOkListener then closes the screen, while DismissCancelDialogListener keeps it
 * open. If nothing differs, the screen closes at once.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;

import app.scanner.store.ScannerSettings;
import net.cydezo.privacyscanner.R;

class SettingsChangedCheckRunnable implements Runnable {
	
	final LoadSettingsRunnable loader;
	final ScannerSettings settings;
	
	SettingsChangedCheckRunnable(final LoadSettingsRunnable loader, final ScannerSettings settings) {
		
		this.loader = loader;
		this.settings = settings;
		
	}
	
	/**
	 * Each checkbox is tested both ways: checked while stored false, and unchecked while stored
	 * true. Each spinner position is compared with its stored level, e.g. the permission spinner
	 * at position 2 with stored level 1 counts as a change.
	 */
	public void run() {
		
		// Any exception while reading views or settings is swallowed; the screen then stays open
		// and no dialog appears.
		try {
			
			// check if user changed something in settings view which was not saved by user and show dialog if so
			if( loader.settingsActivity.useHeuristicsCheckbox.isChecked() && !settings.isUseHeuristics() || loader.settingsActivity.includeSpyAppsCheckbox.isChecked() && !settings.isIncludeSpyApps() || loader.settingsActivity.includeAnalyticsCheckbox.isChecked() && !settings.isIncludeAnalytics()
				|| loader.settingsActivity.scanPermissionsCheckbox.isChecked() && !settings.isIncludePermissions() || loader.settingsActivity.permissionsLevelSpinner.getSelectedItemPosition() != settings.getCustomPermissionLevel() || loader.settingsActivity.includeAntiTheftCheckbox.isChecked() && !settings.isIncludeAntitheft()
				|| loader.settingsActivity.includeMalwareScanCheckbox.isChecked() && !settings.isIncludeMalwareScan() || loader.settingsActivity.largeFileSizeSpinner.getSelectedItemPosition() != settings.getCustomDoNotScanFilesLargerLevel() || loader.settingsActivity.excludeSystemAppsCheckbox.isChecked() && !settings.isExcludeSystemApps()
				|| loader.settingsActivity.excludeFamousAppsCheckbox.isChecked() && !settings.isExcludeFamousApps() || !loader.settingsActivity.useHeuristicsCheckbox.isChecked() && settings.isUseHeuristics() || ! loader.settingsActivity.includeSpyAppsCheckbox.isChecked() && settings.isIncludeSpyApps()
				|| ! loader.settingsActivity.includeAnalyticsCheckbox.isChecked() && settings.isIncludeAnalytics() ||  ! loader.settingsActivity.scanPermissionsCheckbox.isChecked() && settings.isIncludePermissions() 
				|| ! loader.settingsActivity.includeAntiTheftCheckbox.isChecked() && settings.isIncludeAntitheft() || ! loader.settingsActivity.includeMalwareScanCheckbox.isChecked() && settings.isIncludeMalwareScan()
				|| ! loader.settingsActivity.excludeSystemAppsCheckbox.isChecked() && settings.isExcludeSystemApps() || ! loader.settingsActivity.excludeFamousAppsCheckbox.isChecked() && settings.isExcludeFamousApps() ) {
				
				// a value has changed which was not saved by user
				// show alert dialog and ask user if he really want to go back to previous view without saving new settings 
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder( loader.settingsActivity.activity);
				
				// Because setCancelable is false, only the yes or no button closes this dialog.
				alertBuilder.setMessage( loader.settingsActivity.getText(R.string.settings_cancel_without_saving) ) 
				.setCancelable(false)
				.setPositiveButton("" + loader.settingsActivity.getText(R.string.global_yes),  new DiscardChangesOkListener( this ) )
				.setNegativeButton ("" + loader.settingsActivity.getText(R.string.global_no), new DismissCancelDialogListener( this ) );
				
				// It is stored statically because both button listeners dismiss it through this
				// field, not through their dialog argument; so it must be set before show.
				SettingsScannerActivity.cancelWithoutSavingDialog = alertBuilder.create();
		        
				SettingsScannerActivity.cancelWithoutSavingDialog.show();
				
			} else {
			
			    // close settings activity		
				loader.settingsActivity.closeActivity();
				
			}
			
		} catch ( Exception e ) { /* ignore */ }
		
	}// end method run

}// end class SettingsChangedCheckRunnable
