/*
 * Cancel handler for a dialog on the settings screen that does nothing; the activity passed to the
 * constructor is not kept.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class ScannerSettingsCancelListener implements OnCancelListener {

  ScannerSettingsCancelListener( SettingsScannerActivity activity ) {
  }

  @Override
  public void onCancel( DialogInterface dialogInterface ) {
    }

}
