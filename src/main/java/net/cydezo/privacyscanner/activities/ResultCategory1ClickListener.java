package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.view.View;

import app.state.EventLogger;

/**
 * Opens the result activity for category 1, and logs event 1 first.
 */
class ResultCategory1ClickListener implements View.OnClickListener {	
		
	final ScanResultUpdater resultHolder; 

	ResultCategory1ClickListener( final ScanResultUpdater resultHolder ) {			
		this.resultHolder = resultHolder;					
	}
	
	/**
	 * called whenever result category 1 button is clicked in scanner result view
	 * will start the result activity
	 */
	public void onClick(View v) {
			
		// log event
		EventLogger.setCount( 1 );
		
		// create new intent for result activity
		Intent showCategory1Intent = new Intent( resultHolder.activity.context, ResultActivity.class);	
			
		// start result activity
		resultHolder.activity.startActivity( showCategory1Intent );
			
	}// end method onClick
	
}// end class ResultCategory1ClickListener
