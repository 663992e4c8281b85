/*
 * Shows an info dialog explaining the setting about apps installed from outside the Play Store
 * when its help view is clicked. The dialog is not cancelable, so only its OK button closes it.
 * DismissInstallSourceDialogListener handles that button and finds the dialog through the static
 * installSourceDialog field assigned here.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

class InstallSourceInfoClickListener implements View.OnClickListener {
		
	final SettingsScannerActivity settingsActivity;
		
	InstallSourceInfoClickListener(SettingsScannerActivity settingsActivity) {		
		this.settingsActivity = settingsActivity;			
	}// end constructor
	
	// show info to user
	public void onClick(View v) {
		
		AlertDialog.Builder infoBuilder = new AlertDialog.Builder( settingsActivity.activity);
               
		infoBuilder.setMessage(  new StringBuilder("").append( settingsActivity.getText( R.string.global_malware_description_installation_sourced_non_googleplaystore_help) ).toString() ) 
		
					.setCancelable(false)
		
					   .setPositiveButton(new StringBuilder("").append( settingsActivity.getText( R.string.global_ok) ).toString(), new DismissInstallSourceDialogListener( this ) );
             
		// This must be set before show, because the dismiss listener reads the field rather than
		// its dialog argument; each click replaces the previous dialog.
		SettingsScannerActivity.installSourceDialog = infoBuilder.create();
             
		SettingsScannerActivity.installSourceDialog.show();
		
	}// end method onClick

	
}// end class InstallSourceInfoClickListener
