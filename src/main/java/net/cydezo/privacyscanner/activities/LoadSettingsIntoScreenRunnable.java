/*
 * Reads the saved scanner settings and falls back to defaults when none are stored. It hands the
 * result to ApplySettingsRunnable on the UI thread, then dismisses the wait dialog.
 */
package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;

import app.scanner.store.ScannerSettings;

class LoadSettingsIntoScreenRunnable implements Runnable {

  final SettingsScannerActivity activity;
  
  final ProgressDialog progressDialog;
  
  LoadSettingsIntoScreenRunnable(SettingsScannerActivity activity, ProgressDialog progressDialog) {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }
  
  @Override
  public void run() {
    //Load existing settings
    ScannerSettings settings = this.activity.settingsHelper.getScannerSettings( this.activity.activity.getBaseContext() );
    // When nothing is stored, defaults are built here but not saved; the two spinner levels keep
    // whatever a new ScannerSettings starts with.
    if ( settings == null ) {
      settings = new ScannerSettings();
      settings.setUseHeuristics( true );
      settings.setIncludeSpyApps( true );
      settings.setIncludeAnalytics( true );
      settings.setIncludePermissions( true );
      settings.setExcludeFamousApps( true );
      settings.setIncludeAntitheft( true );
      settings.setIncludeMalwareScan( false );
      settings.setExcludeSystemApps( true );
    }
    // Widgets are changed only through runOnUiThread. The dialog is dismissed right after posting,
    // which may be before the values are applied if this runs on another thread.
    this.activity.runOnUiThread( new ApplySettingsRunnable( this, settings ));
    this.progressDialog.dismiss();
  }
  
}
