package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import net.cydezo.privacyscanner.R;

  /**
   * Shows the spyware description. The dialog is kept in the static field spywareDialog so that its
   * OK listener can dismiss it.
   */
  class SpywareInfoClickListener implements OnClickListener {

    final SettingsScannerActivity activity;

    SpywareInfoClickListener( SettingsScannerActivity activity ) {
      this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
      AlertDialog.Builder builder = new AlertDialog.Builder( this.activity.activity );
      builder.setMessage( "" + this.activity.getText( R.string.global_malware_description_spyapps ) ).setCancelable( false )
          .setPositiveButton( "" + this.activity.getText( R.string.global_ok ),
              new DismissSpywareDialogListener( this ) );
      // Creating a new dialog replaces the earlier reference in spywareDialog.
      SettingsScannerActivity.spywareDialog = builder.create();
      SettingsScannerActivity.spywareDialog.show();
    }
  }
