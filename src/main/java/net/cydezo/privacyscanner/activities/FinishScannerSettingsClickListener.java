/*
 * Click handler that closes the scanner settings screen by finishing it; nothing shown on that
 * screen is saved here.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;
import android.view.View.OnClickListener;

class FinishScannerSettingsClickListener implements OnClickListener {

  final SettingsScannerActivity activity;
  
  FinishScannerSettingsClickListener(SettingsScannerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick( View v ) {
    this.activity.finish();
  }
  
}
