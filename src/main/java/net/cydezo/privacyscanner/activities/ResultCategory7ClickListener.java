package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.view.View;

import app.state.ScanState;

class ResultCategory7ClickListener implements View.OnClickListener {
	
	final ScanResultUpdater resultHolder; 	
		
	ResultCategory7ClickListener( final ScanResultUpdater resultHolder ) {		
		this.resultHolder = resultHolder;					
	}
	
	/**
	 * called whenever result category 7 button is clicked in scanner result view
	 * will start the result activity
	 */
	public void onClick(View v) {
			
		// select the category
		ScanState.setSelectedCategory( 7 );
		
		// create new intent for result activity
		Intent showCategory7Intent = new Intent( resultHolder.activity.context, ResultActivity.class);
			
		// start result activity
		resultHolder.activity.startActivity( showCategory7Intent );
			
	}// end method onClick
	
}// end class ResultCategory7ClickListener
