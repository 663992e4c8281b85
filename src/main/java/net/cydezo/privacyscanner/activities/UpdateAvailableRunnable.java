package net.cydezo.privacyscanner.activities;

import app.state.PackageStore;
import app.scanner.store.LanguageSetting;
import app.security.StringUtils;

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
	  if ( !PackageStore.getLanguage().equals( appInfo.getLanguage() ) ) {
				
		 // store new language
		 StringUtils.setLanguage( taskHolder.activity.getBaseContext(), appInfo.getLanguage() );
				
		 // restart activity
		 StartActivity.restartActivity( taskHolder.activity );
				
	   }
			
	}// end method run

}// end class UpdateAvailableRunnable
