/*
 * Opens WhitelistDetailsActivity for one whitelisted app. The entry is passed through
 * ScanResultHolder, which is set before the activity starts, not through intent extras.
 */
package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import app.scanner.store.AppEntry;

  class WhitelistDetailsClickListener implements OnClickListener {

    final WhitelistAdapter adapter;

    final AppEntry entry;

    WhitelistDetailsClickListener( WhitelistAdapter adapter, AppEntry entry ) {
      this.adapter = adapter;
      this.entry = entry;
    }

    @Override
    public void onClick( final View v ) {
      ScanResultHolder.setCurrent( this.entry );
      Intent showDetails = new Intent( this.adapter.activity, WhitelistDetailsActivity.class );
      this.adapter.activity.startActivity( showDetails );
    }
  }
