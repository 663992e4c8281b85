package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

// called when user clicks on report app as safe button
class ReportSafeConfirmClickListener  implements View.OnClickListener  {
	
	final ApplicationDetailsActivity applicationActivity;

	ReportSafeConfirmClickListener(final ApplicationDetailsActivity applicationActivity) {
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
	    new AlertDialog.Builder( applicationActivity.activity )
	    .setMessage( R.string.applicationdetails_reportassafe_confirm_question )
	    .setPositiveButton( R.string.global_continue, listener )
	    .setNegativeButton( R.string.global_cancel, listener )
	    .show();
		
	}// end method onClick
	
}// end class ReportSafeConfirmClickListener
