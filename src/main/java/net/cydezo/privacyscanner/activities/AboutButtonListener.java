/*
 * Click handler that passes its StartActivity to StartActivity.openAbout, opening the about screen
 * whichever view was clicked.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

class AboutButtonListener implements View.OnClickListener {
	
	final StartActivity startActivity;

	AboutButtonListener(StartActivity startActivity) {
		this.startActivity = startActivity;	
	}

	public void onClick(View v) {
		StartActivity.openAbout( startActivity );			
	}
		
}// end class AboutButtonListener
