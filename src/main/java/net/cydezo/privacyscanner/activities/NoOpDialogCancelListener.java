package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class NoOpDialogCancelListener implements DialogInterface.OnCancelListener {
	
	/**
	 * The argument is not used, and cancelling triggers no action.
	 */
	NoOpDialogCancelListener(SaveSettingsClickListener startScanClickListener) {			
	}
	
	public void onCancel(DialogInterface dialog) {
		// do nothing		
	}// end method onCancel
	
}// end class NoOpDialogCancelListener
