package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

/**
 * Shows the anti-theft description in a non-cancelable dialog; the OK button is the only way to
 * close it.
 */
class AntiTheftInfoClickListener implements View.OnClickListener {
		
	final SettingsScannerActivity settingsActivity;
		
	AntiTheftInfoClickListener(SettingsScannerActivity settingsActivity) {		
		this.settingsActivity = settingsActivity;			
	}// end constructor
	
	// show info to user
	public void onClick(View v) {
		
		AlertDialog.Builder infoBuilder = new AlertDialog.Builder( settingsActivity.activity);
               
		infoBuilder.setMessage(  new StringBuilder("").append( settingsActivity.getText( R.string.global_malware_description_antitheft) ).toString() ) 
		
					.setCancelable(false)
		
					   .setPositiveButton(new StringBuilder("").append( settingsActivity.getText( R.string.global_ok) ).toString(), new DismissAntiTheftDialogListener( this ) );
             
		// Stored in a static field because DismissAntiTheftDialogListener dismisses it through that field,
		// not through its dialog argument.
		SettingsScannerActivity.antiTheftDialog = infoBuilder.create();
             
		SettingsScannerActivity.antiTheftDialog.show();
		
	}// end method onClick

	
}// end class AntiTheftInfoClickListener
