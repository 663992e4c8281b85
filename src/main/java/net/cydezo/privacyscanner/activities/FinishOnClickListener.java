/*
 * OK handler for the message dialog of ShowMessageRunnable; pressing it finishes the scanner
 * screen that owns that dialog.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

  class FinishOnClickListener implements OnClickListener {

    final ShowMessageRunnable owner;

    FinishOnClickListener( ShowMessageRunnable owner ) {
      this.owner = owner;
    }

    @Override
    public void onClick( DialogInterface dialog, int which ) {
      this.owner.activity.activity.finish();
    }
  }
