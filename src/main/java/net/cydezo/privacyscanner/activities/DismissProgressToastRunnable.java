package net.cydezo.privacyscanner.activities;

import android.widget.Toast;

/**
 * Runs on the UI thread after the whitelist task finishes; it closes the wait dialog and shows the
 * result message.
 */
class DismissProgressToastRunnable implements Runnable {
	
	final SaveWhitelistEntryRunnable task;

	DismissProgressToastRunnable(final SaveWhitelistEntryRunnable task) {		
		this.task = task;
	}
	
	public void run() {
		
		// Any exception is swallowed; a dialog whose window is already gone still lets the toast show.
		try {
			
			// dismiss dialog
			try {
				task.progressDialog.dismiss();
			} catch ( Exception e ) { /* window already gone */ }
			
			// show toast to user
			Toast.makeText( task.confirmListener.whitelistHolder.applicationActivity.activity.getBaseContext(), task.message, Toast.LENGTH_LONG ).show();
		
		} catch ( Exception e ) { /* ignore */ }
		
	}// end method run

}// end class DismissProgressToastRunnable
