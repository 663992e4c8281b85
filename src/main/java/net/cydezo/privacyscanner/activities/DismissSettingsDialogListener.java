package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Closes the settings info dialog kept in the static field extraDialog13; the activity argument is
 * ignored.
 */
class DismissSettingsDialogListener implements OnClickListener {

  DismissSettingsDialogListener(SettingsScannerActivity activity) {
  }
  
  @Override
  public void onClick( DialogInterface dialogInterface, int i ) {
      SettingsScannerActivity.extraDialog13.dismiss();
    }
  
}
