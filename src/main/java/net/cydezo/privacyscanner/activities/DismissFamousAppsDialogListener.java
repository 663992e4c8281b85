/*
 * OK-button handler for the famous-apps info dialog. Its constructor and click arguments go
 * unused; it dismisses SettingsScannerActivity.famousAppsDialog instead.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class DismissFamousAppsDialogListener implements DialogInterface.OnClickListener {
	
	DismissFamousAppsDialogListener(FamousAppsInfoClickListener famousAppsInfoClickListener) {
	}
	
	public void onClick(DialogInterface dialog, int id) {	
	     
		SettingsScannerActivity.famousAppsDialog.dismiss();	
	    	
	}// end method onClick
	     
}// end class DismissFamousAppsDialogListener
