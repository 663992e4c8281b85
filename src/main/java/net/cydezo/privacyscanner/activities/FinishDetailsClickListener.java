/*
 * Click handler that closes the application details screen by finishing the
 * ApplicationDetailsActivity it was given.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;
import android.view.View.OnClickListener;

class FinishDetailsClickListener implements OnClickListener {

  final ApplicationDetailsActivity activity;

  FinishDetailsClickListener( ApplicationDetailsActivity activity ) {
    this.activity = activity;
  }

  @Override
  public void onClick( View v ) {
    activity.finish();
  }
}
