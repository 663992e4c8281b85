package net.cydezo.privacyscanner.activities;

import app.scanner.data.PackageStore;
import app.scanner.store.LanguageSetting;
import app.scanner.util.StringUtils;

// applies a changed language and restarts the start activity
class UpdateAvailableRunnable implements Runnable {
		
		final StartupRunnable taskHolder;
		final LanguageSetting appInfo;

	UpdateAvailableRunnable(final StartupRunnable taskHolder, final LanguageSetting appInfo) {
			
		this.taskHolder = taskHolder;
	    this.appInfo = appInfo;
			
	}
			
	/**
	 * Runs only when the chosen language differs from the current one; it saves the new language
	 * and then restarts the start activity.
	 */
	public void run() {
				
	  // check whether the language changed
	  if ( !PackageStore.getCurrentLanguage().equals( appInfo.getLanguage() ) ) {
				
		 // store new language
		 StringUtils.saveLanguage( taskHolder.activity.getBaseContext(), appInfo.getLanguage() );
				
		 // restart activity
		 StartActivity.restartActivity( taskHolder.activity );
				
	   }
			
	}// end method run

}// end class UpdateAvailableRunnable
