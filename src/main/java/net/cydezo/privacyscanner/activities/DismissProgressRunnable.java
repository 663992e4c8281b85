package net.cydezo.privacyscanner.activities;

/**
 * Closes the save progress dialog on the UI thread; exceptions are ignored.
 */
class DismissProgressRunnable implements Runnable {
	
	final SaveSettingsRunnable task;

	DismissProgressRunnable(final SaveSettingsRunnable task) {		
		this.task = task;
	}
	
	public void run() {
		
		try {
			
			// dismiss dialog
			task.dialog.dismiss();
		
		} catch ( Exception e ) { /* ignore */ }
		
	}// end method run

}// end class DismissProgressRunnable
