package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Closes the settings info dialog kept in the static field proOnlyDialog; the activity argument is
 * ignored.
 */
class DismissProOnlyDialogListener implements OnClickListener {

  DismissProOnlyDialogListener(SettingsScannerActivity activity) {
  }
  
  @Override
  public void onClick( DialogInterface dialogInterface, int i ) {
      // Throws NullPointerException if proOnlyDialog is still null. Both pro-only checkbox
      // listeners assign it before showing the dialog.
      SettingsScannerActivity.proOnlyDialog.dismiss();
    }
  
}
