/*
 * Ends a scan with a message. It dismisses the progress dialog, then shows a non-cancelable dialog
 * with the string resource given at construction. When OK is pressed, FinishOnClickListener
 * finishes the scanner screen.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import net.cydezo.privacyscanner.R;

  class ShowMessageRunnable implements Runnable {

    final ScannerActivity activity;

    final ProgressDialog progressDialog;

    /**
     * A string resource id that is passed straight to setMessage.
     */
    final int messageResId;

    ShowMessageRunnable( ScannerActivity activity, ProgressDialog progressDialog, int messageResId ) {
      this.activity = activity;
      this.progressDialog = progressDialog;
      this.messageResId = messageResId;
    }

    @Override
    public void run() {
      try {
        progressDialog.dismiss();
      } catch (Exception e) {
      }
      AlertDialog.Builder builder = new AlertDialog.Builder( this.activity.activity );
      builder.setMessage( this.messageResId ).setCancelable( false )
          .setPositiveButton( "" + this.activity.getText( R.string.global_ok ), new FinishOnClickListener( this ) );
      AlertDialog alert = builder.create();
      alert.show();
    }
  }
