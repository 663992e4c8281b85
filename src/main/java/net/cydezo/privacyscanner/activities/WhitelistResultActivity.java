/*
 * List screen for the whitelist. onCreate sets up the custom title and a clickable list and
 * creates the ScanRepository. It then starts a WhitelistLoader thread behind a cancelable progress
 * dialog whose cancel goes to WhitelistLoadCancelListener. Both options menu callbacks return true
 * without adding or handling items.
 */
package net.cydezo.privacyscanner.activities;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import app.scanner.store.ScanRepository;
import net.cydezo.privacyscanner.R;

public class WhitelistResultActivity            extends ListActivity
{

	/** data */
	ScanRepository settingsHelper;

	/**
	 * Package-visible and not assigned anywhere in this class.
	 */
	WhitelistAdapter resultAdapter;
    WhitelistResultActivity activity;


	     
	@Override
		public void onCreate(final Bundle savedInstanceState) {
	
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			setContentView(R.layout.result);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.window_title);
			setTitle(R.string.app_name);
			
				
			// Set to this before the progress dialog below, which uses it as its context.
			this.activity = this;
			getListView().setClickable(true); 
			
			this.settingsHelper = new ScanRepository(this);

			final ProgressDialog dialog = ProgressDialog.show(this.activity, "", //$NON-NLS-1$
					getString(R.string.waitscreen_title), true, true, new WhitelistLoadCancelListener(this));

			new Thread(new WhitelistLoader(this, dialog)).start();

	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return true;
	}

	
	@Override
	protected void onResume() {
	    super.onResume();
	}

	
	
	
}
