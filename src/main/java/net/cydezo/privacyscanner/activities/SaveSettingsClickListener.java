/*
 * Saves the settings screen. It shows a wait dialog, reads the checkboxes and the two spinners
 * into a new ScannerSettings, and starts a new thread. That thread runs SaveSettingsRunnable with
 * the settings and the dialog, so the storage work happens off the UI thread.
 */
package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;

import net.cydezo.privacyscanner.R;
import app.scanner.store.ScannerSettings;

  class SaveSettingsClickListener implements OnClickListener {

    final SettingsScannerActivity activity;

    SaveSettingsClickListener( SettingsScannerActivity activity ) {
      this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
      // The fourth and fifth arguments make the dialog indeterminate and cancelable by the user;
      // the dialog itself is passed to SaveSettingsRunnable.
      final ProgressDialog progressDialog = ProgressDialog
          .show( this.activity.activity, "", this.activity.getString( R.string.waitscreen_title ), true, true,
              new NoOpDialogCancelListener( this ) );
      // save settings
      ScannerSettings newSettings = new ScannerSettings();
      newSettings.setUseHeuristics( this.activity.useHeuristicsCheckbox.isChecked() );
      newSettings.setIncludeSpyApps( this.activity.includeSpyAppsCheckbox.isChecked() );
      newSettings.setIncludeAnalytics( this.activity.includeAnalyticsCheckbox.isChecked() );
      newSettings.setIncludePermissions( this.activity.scanPermissionsCheckbox.isChecked() );
      // The spinner position is stored as the level, and ApplySettingsRunnable later passes it
      // back to setSelection as the same index.
      newSettings.setCustomPermissionLevel( this.activity.permissionsLevelSpinner.getSelectedItemPosition() );
      newSettings.setExcludeFamousApps( this.activity.excludeFamousAppsCheckbox.isChecked() );
      newSettings.setIncludeAntitheft( this.activity.includeAntiTheftCheckbox.isChecked() );
      // The checkbox state is stored as it is, so an unchecked box saves false.
      if ( this.activity.includeMalwareScanCheckbox.isChecked() ) {
        newSettings.setIncludeMalwareScan( true );
      } else {
        newSettings.setIncludeMalwareScan( false );
      }
      // Like the permissions level, this stores the spinner's zero-based position rather than a
      // size value.
      newSettings.setCustomDoNotScanFilesLargerLevel( this.activity.largeFileSizeSpinner.getSelectedItemPosition() );
      newSettings.setExcludeSystemApps( this.activity.excludeSystemAppsCheckbox.isChecked() );
      (new Thread( new SaveSettingsRunnable( this, newSettings, progressDialog ) )).start();
    }
  }
