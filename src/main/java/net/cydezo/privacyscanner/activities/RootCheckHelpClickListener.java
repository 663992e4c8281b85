package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

/**
 * Shows the root check help text in a non-cancelable dialog; the OK button is the only way to
 * close it.
 */
class RootCheckHelpClickListener implements View.OnClickListener {

final SettingsScannerActivity settingsActivity;

	RootCheckHelpClickListener(SettingsScannerActivity settingsActivity)  {
		
		this.settingsActivity = settingsActivity;	
		
	}// end constructor
	
	// show info to user
	public void onClick(View v) {
		
		AlertDialog.Builder infoBuilder = new AlertDialog.Builder( settingsActivity.activity);
        
		infoBuilder.setMessage(  new StringBuilder("").append( settingsActivity.getText( R.string.global_malware_description_rootcheck_help) ).toString() ) 
		
					.setCancelable(false)
		
					   .setPositiveButton(new StringBuilder("").append( settingsActivity.getText( R.string.global_ok) ).toString(), new DismissRootCheckDialogListener(this) );
          
		// The dialog is kept in a static field so DismissRootCheckDialogListener can reach and dismiss it
		// later.
		SettingsScannerActivity.rootCheckDialog = infoBuilder.create();
          
		SettingsScannerActivity.rootCheckDialog.show();
		
	}// end method onClick

	
}// end class RootCheckHelpClickListener
