/*
 * Handles the yes button of the unsaved-changes dialog. It dismisses that dialog and then closes
 * the settings activity reached through the loader chain.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class DiscardChangesOkListener implements DialogInterface.OnClickListener {
	
	final SettingsChangedCheckRunnable settingsHolder;

	DiscardChangesOkListener(SettingsChangedCheckRunnable settingsHolder) {		
		this.settingsHolder = settingsHolder;			
	}
	
	public void onClick(DialogInterface dialog, int id) {
		
		// This reads the static field that SettingsChangedCheckRunnable set before showing the
		// dialog; the dialog argument goes unused.
		SettingsScannerActivity.cancelWithoutSavingDialog.dismiss();
		
		// close settings activity		
		settingsHolder.loader.settingsActivity.closeActivity();
	    	
	}// end method onClick
	     
}// end class DiscardChangesOkListener
