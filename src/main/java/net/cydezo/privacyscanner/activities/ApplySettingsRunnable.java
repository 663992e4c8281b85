/*
 * Copies a ScannerSettings object onto the settings screen's widgets: eight checkboxes and two
 * spinners, reached through the owner's activity. LoadSettingsIntoScreenRunnable posts it through
 * runOnUiThread.
 */
package net.cydezo.privacyscanner.activities;

import app.scanner.store.ScannerSettings;

  class ApplySettingsRunnable implements Runnable {

    final LoadSettingsIntoScreenRunnable owner;

    final ScannerSettings settings;

    ApplySettingsRunnable( LoadSettingsIntoScreenRunnable owner, ScannerSettings settings ) {
      this.owner = owner;
      this.settings = settings;
    }

    @Override
    public void run() {
      // Any exception stops the copy at the widget that threw; the widgets after it keep their old
      // values, and nothing is reported.
      try {
        owner.activity.useHeuristicsCheckbox.setChecked( settings.isUseHeuristics() );
        owner.activity.includeSpyAppsCheckbox.setChecked( settings.isIncludeSpyApps() );
        owner.activity.includeAnalyticsCheckbox.setChecked( settings.isIncludeAnalytics() );
        owner.activity.scanPermissionsCheckbox.setChecked( settings.isIncludePermissions() );
        // The stored level is used directly as the spinner's item index, the same position that
        // SaveSettingsClickListener stores.
        owner.activity.permissionsLevelSpinner.setSelection( settings.getCustomPermissionLevel() );
        owner.activity.excludeFamousAppsCheckbox.setChecked( settings.isExcludeFamousApps() );
        owner.activity.includeAntiTheftCheckbox.setChecked( settings.isIncludeAntitheft() );
        owner.activity.includeMalwareScanCheckbox.setChecked( settings.isIncludeMalwareScan() );
        owner.activity.largeFileSizeSpinner.setSelection( settings.getCustomDoNotScanFilesLargerLevel() );
        owner.activity.excludeSystemAppsCheckbox.setChecked( this.settings.isExcludeSystemApps() );
      } catch ( Exception e ) {
      }
    }
  }
