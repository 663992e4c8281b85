package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * Cancel listener for the settings screen that deliberately does nothing.
 */
class NoOpCancelListener2 implements OnCancelListener {

  NoOpCancelListener2( SettingsScannerActivity activity ) {
  }

  @Override
  public void onCancel( DialogInterface dialogInterface ) {
    }

}
