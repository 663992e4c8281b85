package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

// called when user clicks on report app as safe button, on a finding or a whitelist entry
class ReportSafeConfirmClickListener  implements View.OnClickListener  {
	
	final Activity applicationActivity;

	ReportSafeConfirmClickListener(final Activity applicationActivity) {
		this.applicationActivity = applicationActivity;			
	}
	
	/**
	 * Asks for confirmation first; the same listener handles continue and cancel and tells them
	 * apart by the button id.
	 */
	public void onClick(View v) {
		
		// build dialog listener
		ReportSafeEmailListener listener = new ReportSafeEmailListener( this );
		
		// show user dialog which asks for confirmation
	    new AlertDialog.Builder( applicationActivity )
	    .setMessage( R.string.applicationdetails_reportassafe_confirm_question )
	    .setPositiveButton( R.string.global_continue, listener )
	    .setNegativeButton( R.string.global_cancel, listener )
	    .show();
		
	}// end method onClick
	
}// end class ReportSafeConfirmClickListener
