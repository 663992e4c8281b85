/*
 * No-button handler for the unsaved-changes dialog. It dismisses
 * SettingsScannerActivity.cancelWithoutSavingDialog and leaves the settings activity open, unlike
 * DiscardChangesOkListener.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class DismissCancelDialogListener implements DialogInterface.OnClickListener {
	
	DismissCancelDialogListener(SettingsChangedCheckRunnable settingsChangedCheckRunnable) {			
	}
	
	public void onClick(DialogInterface dialog, int id) {
		   
		SettingsScannerActivity.cancelWithoutSavingDialog.dismiss();	
	    	
	}// end method onClick
	     
}// end class DismissCancelDialogListener
