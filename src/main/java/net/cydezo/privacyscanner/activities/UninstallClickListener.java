/*
 * Asks the user to confirm uninstalling the app shown on the details screen. The dialog is
 * non-cancelable and has OK and Cancel. One UninstallConfirmListener handles both buttons and
 * tells them apart by its which argument.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import net.cydezo.privacyscanner.R;

  class UninstallClickListener implements OnClickListener {

    final ApplicationDetailsActivity activity;

    UninstallClickListener( ApplicationDetailsActivity activity ) {
      this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
      final UninstallConfirmListener uninstallListener = new UninstallConfirmListener( this );
      AlertDialog.Builder builder = new AlertDialog.Builder( activity.activity );
      builder.setCancelable( false );
      builder.setMessage( activity.getString( R.string.applicationdetails_button_uninstall_clicked_infomessage ) )
          .setPositiveButton( R.string.global_ok, uninstallListener )
          .setNegativeButton( R.string.global_cancel, uninstallListener ).show();
    }
  }
