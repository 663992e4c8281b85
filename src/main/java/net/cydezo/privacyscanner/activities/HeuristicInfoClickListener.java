/*
 * Click handler on the settings screen that opens a help dialog about heuristic detection. The
 * dialog is stored in a static field of SettingsScannerActivity before it is shown.
 * HeuristicDialogDismissListener closes it through that same field, not through its dialog
 * argument.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import net.cydezo.privacyscanner.R;

  /**
   * Shows the two numbered help texts for heuristics. The dialog is kept in heuristicDialog so that
   * its OK listener can close it.
   */
  class HeuristicInfoClickListener implements OnClickListener {

    final SettingsScannerActivity activity;

    HeuristicInfoClickListener( SettingsScannerActivity activity ) {
      this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
      AlertDialog.Builder builder = new AlertDialog.Builder( this.activity.activity );
      builder
          .setMessage(
              "1) "
                  + this.activity.getText( R.string.global_malware_description_spyapps_heuristic )
                  + "\n2) "
                  + this.activity.getText( R.string.global_malware_description_deviceadmin_help ) )
          .setCancelable( false )
          .setPositiveButton( "" + this.activity.getText( R.string.global_ok ),
              new HeuristicDialogDismissListener( this ) );
      // This must be assigned before show(), because the OK listener reads this field; each click
      // overwrites it with the new dialog.
      SettingsScannerActivity.heuristicDialog = builder.create();
      SettingsScannerActivity.heuristicDialog.show();
    }
  }
