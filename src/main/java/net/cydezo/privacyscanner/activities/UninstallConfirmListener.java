/*
 * Handles the uninstall confirmation dialog. OK sends an ACTION_DELETE intent for the package of
 * the current ScanResultHolder entry, and Cancel does nothing.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

  class UninstallConfirmListener implements OnClickListener {

    final UninstallClickListener owner;

    UninstallConfirmListener( UninstallClickListener owner ) {
      this.owner = owner;
    }

    @Override
    public void onClick( DialogInterface dialog, int which ) {
      switch ( which ) {
        case DialogInterface.BUTTON_POSITIVE:
          // Uri.fromParts builds a URI of the form package:name, which is the data ACTION_DELETE
          // is given.
          Uri packageURI = Uri.fromParts( "package", ScanResultHolder.getCurrent().getPackageName(), null );
          Intent uninstallIntent = new Intent( Intent.ACTION_DELETE, packageURI );
          owner.activity.startActivity( uninstallIntent );
          break;
        case DialogInterface.BUTTON_NEGATIVE:
          break;
      }
    }
  }
