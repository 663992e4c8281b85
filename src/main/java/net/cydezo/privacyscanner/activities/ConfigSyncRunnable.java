/*
 * Runs on the UI thread on StartupRunnable's no-update path. When the language in LanguageState
 * differs from the stored setting, it applies the stored language to the base context and calls
 * StartActivity.restartActivity on that same activity.
 */
package net.cydezo.privacyscanner.activities;

import app.scanner.store.LanguageSetting;
import app.security.StringUtils;
import app.state.LanguageState;

class ConfigSyncRunnable implements Runnable {

  final LanguageSetting stored;
  
  final StartupRunnable parent;
  
  ConfigSyncRunnable(StartupRunnable parent, final LanguageSetting storedConfig) {
    this.stored = storedConfig;
    this.parent = parent;
  }
  
  @Override
  public void run() {
    // Throws if stored.getLanguage() is null while LanguageState.getLanguage() is not.
    if (!LanguageState.getLanguage().equals(stored.getLanguage())) {
      StringUtils.setLanguage(this.parent.activity.getBaseContext(), stored.getLanguage());
      StartActivity.restartActivity( this.parent.activity );
    }
  }
  
}
