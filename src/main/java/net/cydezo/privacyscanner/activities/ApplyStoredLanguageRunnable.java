package net.cydezo.privacyscanner.activities;

import app.state.LanguageState;
import app.scanner.store.LanguageSetting;
import app.security.StringUtils;

// applies a changed language and restarts the start activity
class ApplyStoredLanguageRunnable implements Runnable {
		
		/**
		 * taskHolder's activity is both the context that receives the language and the activity
		 * that is restarted.
		 */
		final StartupRunnable taskHolder;
		final LanguageSetting languageSetting;

	/**
	 * Neither argument is checked for null. run uses both, and it calls equals on LanguageState's
	 * current language, so that must be non-null too.
	 */
	ApplyStoredLanguageRunnable(final StartupRunnable taskHolder, final LanguageSetting languageSetting) {
			
		this.taskHolder = taskHolder;
	    this.languageSetting = languageSetting;
			
	}
			
	/**
	 * Runs only when the chosen language differs from the current one; it saves the new language
	 * and then restarts the start activity.
	 */
	public void run() {
				
	  // check whether the language changed
	  if ( !LanguageState.getLanguage().equals( languageSetting.getLanguage() ) ) {
				
		 // store new language
		 StringUtils.setLanguage( taskHolder.activity.getBaseContext(), languageSetting.getLanguage() );
				
		 // restart activity
		 StartActivity.restartActivity( taskHolder.activity );
				
	   }
			
	}// end method run

}// end class ApplyStoredLanguageRunnable
