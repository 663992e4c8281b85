package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

// called when user clicks on add to whitelist button
class WhitelistAddClickListener  implements View.OnClickListener {
	
	final ApplicationDetailsActivity applicationActivity;	

	WhitelistAddClickListener(final ApplicationDetailsActivity applicationActivity) {
		this.applicationActivity = applicationActivity;		
	}
	
	/**
	 * Asks for confirmation first; the same listener handles both buttons and tells them apart by
	 * the button id.
	 */
	public void onClick(View v) {
		
		// build dialog listener
		WhitelistConfirmListener whitelistConfirmListener = new WhitelistConfirmListener( this );
		
		// show user dialog which asks for confirmation
	    new AlertDialog.Builder( applicationActivity.activity )
	    .setMessage( R.string.applicationdetails_whitelist_add_confirm_question )
	    .setPositiveButton( R.string.global_yes, whitelistConfirmListener )
	    .setNegativeButton( R.string.global_no, whitelistConfirmListener )
	    .show();
		
	}// end method onClick
	
}// end class WhitelistAddClickListener
