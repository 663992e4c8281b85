package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

  /**
   * Closes the heuristic info dialog through the static field heuristicDialog; the constructor
   * argument is ignored.
   */
  class HeuristicDialogDismissListener implements OnClickListener {

    HeuristicDialogDismissListener( HeuristicInfoClickListener owner ) {
    }

    @Override
    public void onClick( DialogInterface dialogInterface, int i ) {
      SettingsScannerActivity.heuristicDialog.dismiss();
    }
  }
