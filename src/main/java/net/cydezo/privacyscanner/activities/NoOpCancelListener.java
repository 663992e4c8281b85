package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnCancelListener {

	/**
	 * The argument is not used, and cancelling the wait dialog triggers no action.
	 */
	NoOpCancelListener(WhitelistConfirmListener whitelistConfirmListener) {
	}

	public void onCancel(DialogInterface dialog) {
		
		// do nothing		
		
	}// end method onCancel
	
}// end class NoOpCancelListener
