/*
 * Shows an info dialog that explains the exclude-famous-apps setting when its help view is
 * clicked. The dialog is not cancelable, so a back press leaves it open. Only its OK button,
 * handled by DismissFamousAppsDialogListener, closes it through the static famousAppsDialog field.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

class FamousAppsInfoClickListener implements View.OnClickListener {
	
	final SettingsScannerActivity settingsActivity;
	
	FamousAppsInfoClickListener(SettingsScannerActivity settingsActivity) {
		
		this.settingsActivity = settingsActivity;	
		
	}// end constructor
	
	// show info to user
	public void onClick(View v) {
		
		AlertDialog.Builder infoBuilder = new AlertDialog.Builder( settingsActivity.activity);
        
		infoBuilder.setMessage( new StringBuilder("").append( settingsActivity.getText( R.string.global_exclude_famousapps_description) ).toString() ) 
		
					.setCancelable(false)
		
					   .setPositiveButton(new StringBuilder("").append( settingsActivity.getText( R.string.global_ok) ).toString(), new DismissFamousAppsDialogListener( this ) );
          
		// The dismiss listener reads this field, so it must hold the new dialog before OK can be
		// pressed; each click replaces the previous dialog.
		SettingsScannerActivity.famousAppsDialog = infoBuilder.create();
          
		SettingsScannerActivity.famousAppsDialog.show();
		
	}// end method onClick
	
}// end class FamousAppsInfoClickListener
