/*
 * Opens system settings from the details screen: the security settings when the current
 * ScanResultHolder entry is a device administrator, otherwise the general settings.
 */
package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;

  class OpenSettingsClickListener implements OnClickListener {

    final ApplicationDetailsActivity activity;

    OpenSettingsClickListener( ApplicationDetailsActivity activity ) {
      this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
      Intent goToSettings = new Intent( Settings.ACTION_SETTINGS );
      if ( ScanResultHolder.getCurrent().isDeviceAdministrator() ) {
        goToSettings = new Intent( Settings.ACTION_SECURITY_SETTINGS );
      }
      // If starting the chosen screen throws, the general settings are started instead; a failure
      // there is not caught.
      try {
        activity.startActivity( goToSettings );
      } catch (Exception e) {
        goToSettings = new Intent( Settings.ACTION_SETTINGS );
        activity.startActivity( goToSettings );
      }
    }
  }
