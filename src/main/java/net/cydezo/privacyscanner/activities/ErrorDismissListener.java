/*
 * OK handler of the scan-error dialog built by ScanErrorRunnable; pressing it finishes the scanner
 * screen reached through the owner.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

  class ErrorDismissListener implements OnClickListener {

    final ScanErrorRunnable owner;

    ErrorDismissListener( ScanErrorRunnable owner ) {
      this.owner = owner;
    }

    @Override
    public void onClick( DialogInterface dialog, int which ) {
      this.owner.activity.activity.finish();
    }
  }
