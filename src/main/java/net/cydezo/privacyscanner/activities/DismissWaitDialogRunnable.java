package net.cydezo.privacyscanner.activities;

/**
 * Closes the progress dialog held by the startup runnable; an exception, such as a dialog that is
 * no longer attached, is ignored.
 */
class DismissWaitDialogRunnable implements Runnable {
	
	final StartupRunnable taskHolder;

	DismissWaitDialogRunnable(final StartupRunnable taskHolder) {		
		this.taskHolder = taskHolder;
	}
	
	public void run() {
		
		try {
			
			// dismiss dialog
			taskHolder.progressDialog.dismiss();
			
		} catch (Exception e) { /* ignore */	}
		
	}// end method run

}// end class DismissWaitDialogRunnable
