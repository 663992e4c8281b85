/*
 * Startup work for StartActivity. It compares the installed version name with the one kept in
 * UpdateSettings. When the app counts as new or newer, it records the version, saves default
 * scanner settings if none exist, sets the progress dialog to 100 and pauses half a second. Each
 * branch then posts two UI-thread tasks: the first closes the progress dialog, and the second
 * receives the stored language setting. The newer-version path uses ApplyStoredLanguageRunnable,
 * the other path ConfigSyncRunnable.
 */
package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

import app.scanner.store.LanguageSetting;
import app.scanner.store.ScannerSettings;
import app.scanner.store.UpdateSettings;

class StartupRunnable implements Runnable {

  final StartActivity activity;
  
  final ProgressDialog progressDialog;
  
  StartupRunnable(final StartActivity activity, final ProgressDialog progressDialog) {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }
  
  @Override
  public void run() {
    // The setting is read before the version check so that both branches pass on the same value.
    final LanguageSetting storedConfig = this.activity.getConfig();
    //logic for update-check
    String appVersion = "0.0";
    UpdateSettings updateConfig = this.activity.settingsHelper.getUpdateSettings();
    // With nothing stored, a new UpdateSettings is used; if its version is null, the comparison
    // below is skipped and newerVersion stays true.
    if (updateConfig == null) {
      updateConfig = new UpdateSettings();
    }
    String storedVersion = updateConfig.getVersion();
    // stays true unless the stored version is equal to or newer than the installed one
    boolean newerVersion = true;
    try { 
        PackageInfo info = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0 );
      appVersion = info.versionName;
      // Checks getVersion() again, even though storedVersion already holds the same value.
      if (appVersion != null && updateConfig.getVersion() != null) {
        String[] appVersionSplit = appVersion.split("\\.");
        String[] storedVersionSplit = storedVersion.split("\\.");
        Integer appPart = null;
        Integer storePart = null;
        // The loop walks the app's parts; a part that the stored version lacks counts as 0, and a
        // part that isn't a number ends the comparison with the result so far.
        for (int i = 0; i < appVersionSplit.length; i++) {
          // Example: app 1.10 against stored 1.9 gives 1 equals 1, then 10 > 9, so newerVersion is
          // true. App 1.2 against stored 1.2.5 ends equal after two parts and gives false, because
          // only the app's parts are walked. If the very first part fails to parse, the initial
          // true stands.
          appPart = Integer.parseInt(appVersionSplit[i]);
          storePart = i < storedVersionSplit.length ? Integer.parseInt(storedVersionSplit[i]) : 0;
          if (appPart > storePart) {
            newerVersion = true;
            break;
          } else if (appPart.equals(storePart)) {
            newerVersion = false;
            continue;
          } else {
            newerVersion = false;
            break;
          }
        }
      }
    } catch (NameNotFoundException | NumberFormatException nameNotFound) {
    }    
    if (newerVersion) {
      try {
        // UpdateSettings is read again here rather than through updateConfig. The save call writes
        // a first record and updateVersion changes an existing one; failures are ignored and
        // startup goes on.
        if ( this.activity.settingsHelper.getUpdateSettings() == null ) {
          this.activity.settingsHelper.saveUpdateVersion( appVersion );
        } else {
          this.activity.settingsHelper.updateVersion( appVersion );
        }  
      } catch ( Exception e ) {
        
      }
      // The steps 1 and 2 are set back to back with no work between them.
      this.progressDialog.setProgress(1);
      this.progressDialog.setProgress(2);
      try {
        // Defaults are saved only when no scanner settings exist, so existing user choices are
        // kept; the two levels are whatever a new ScannerSettings holds.
        if ( this.activity.settingsHelper.getScannerSettings( this.activity.getBaseContext() ) == null ) {
          ScannerSettings newSettings = new ScannerSettings();
          newSettings.setUseHeuristics( true );
          newSettings.setIncludeSpyApps( true );
          newSettings.setIncludeAnalytics( true );
          newSettings.setIncludePermissions( true );
          newSettings.setExcludeFamousApps( true );
          newSettings.setIncludeAntitheft( true );
          newSettings.setIncludeMalwareScan( false );
          this.activity.settingsHelper.saveScannerSettings( newSettings.isUseHeuristics(), newSettings.isIncludeSpyApps(), newSettings.isIncludeAnalytics(), newSettings.isIncludePermissions(), newSettings.getCustomPermissionLevel(), newSettings.isExcludeFamousApps(), newSettings.isIncludeAntitheft(), newSettings.isIncludeMalwareScan(), newSettings.getCustomDoNotScanFilesLargerLevel() );
        }
      } catch ( Exception e ) {
        
      }
      this.progressDialog.setProgress( 100 );
      try {
        // Sleeps 500 ms on this thread with the bar at 100; an interrupt is swallowed and only
        // cuts the pause short.
        Thread.sleep( 500 );
      } catch ( Exception e ) {
        
      }
      // Both tasks run on the UI thread in the order posted, so the dialog is closed before the
      // language task runs.
      this.activity.runOnUiThread( new DismissWaitDialogRunnable( this ));
      this.activity.runOnUiThread( new ApplyStoredLanguageRunnable(this, storedConfig));
      
    } else {
        // The same order applies on this path: the dialog is closed first, then ConfigSyncRunnable
        // checks the language.
        this.activity.runOnUiThread( new DismissStartupDialogRunnable( this ));
        this.activity.runOnUiThread( new ConfigSyncRunnable(this, storedConfig));
    }
  }
  
}
