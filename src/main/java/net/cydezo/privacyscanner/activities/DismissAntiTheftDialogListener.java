/*
 * OK-button handler for the anti-theft info dialog. Its constructor and click arguments go unused;
 * it dismisses SettingsScannerActivity.antiTheftDialog.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class DismissAntiTheftDialogListener implements DialogInterface.OnClickListener {
	
	DismissAntiTheftDialogListener(AntiTheftInfoClickListener antiTheftInfoClickListener) {			
	}
	
	public void onClick(DialogInterface dialog, int id) {	
	     
		SettingsScannerActivity.antiTheftDialog.dismiss();	
	    	
	}// end method onClick
	     
}// end class DismissAntiTheftDialogListener
