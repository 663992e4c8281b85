/*
 * OK-button handler for the install-source info dialog. Its constructor and click arguments are
 * ignored; it dismisses the dialog in SettingsScannerActivity.installSourceDialog.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class DismissInstallSourceDialogListener implements DialogInterface.OnClickListener {
	
	DismissInstallSourceDialogListener(InstallSourceInfoClickListener installSourceInfoClickListener) {					
	}
	
	public void onClick(DialogInterface dialog, int id) {	
	     
		SettingsScannerActivity.installSourceDialog.dismiss();	
	    	
	}// end method onClick
	     
}// end class DismissInstallSourceDialogListener
