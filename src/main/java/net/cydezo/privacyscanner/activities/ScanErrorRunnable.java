/*
 * Handles a failed scan. It dismisses the scanner's progress dialog, then shows a non-cancelable
 * error dialog whose only button finishes the scanner screen through ErrorDismissListener.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import net.cydezo.privacyscanner.R;

  class ScanErrorRunnable implements Runnable {

    final ScannerActivity activity;

    final ProgressDialog progressDialog;

    ScanErrorRunnable( ScannerActivity activity, ProgressDialog progressDialog ) {
      this.activity = activity;
      this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
      // Whatever dismiss throws is ignored, so the error dialog is still shown.
      try {
        progressDialog.dismiss();
      } catch (Exception e) {
      }
      AlertDialog.Builder builder = new AlertDialog.Builder( this.activity.activity );
      builder.setMessage( R.string.scan_result_error ).setCancelable( false )
          .setPositiveButton( "" + this.activity.getText( R.string.global_ok ), new ErrorDismissListener( this ) );
      AlertDialog alert = builder.create();
      alert.show();
    }
  }
