package net.cydezo.privacyscanner.activities;

/**
 * Closes the startup progress dialog on the UI thread; an exception, such as a dialog no longer
 * attached, is ignored.
 */
class DismissStartupDialogRunnable implements Runnable {
	
	/**
	 * progressDialog is read when run executes, not at construction. If it is null, the call
	 * throws and the catch ignores it.
	 */
	final StartupRunnable taskHolder;

	DismissStartupDialogRunnable(final StartupRunnable taskHolder ) {		
		this.taskHolder = taskHolder;
	}
	
	public void run() {
		
		try {
			
			// dismiss dialog
			taskHolder.progressDialog.dismiss();
			
		} catch (Exception e) { /* ignore */	}
		
	}// end method run

}// end class DismissStartupDialogRunnable
