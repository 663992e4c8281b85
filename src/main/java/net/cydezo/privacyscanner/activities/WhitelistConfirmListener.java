package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import net.cydezo.privacyscanner.R;

// called when user interacts with dialog
class WhitelistConfirmListener implements DialogInterface.OnClickListener {
	
	final WhitelistAddClickListener whitelistHolder;

	WhitelistConfirmListener(final WhitelistAddClickListener whitelistHolder) {
		this.whitelistHolder = whitelistHolder;		
	}
	
	/**
	 * On "yes", shows a wait dialog and runs SaveWhitelistEntryRunnable on a new thread; "no" does nothing.
	 */
	public void onClick(DialogInterface dialog, int which) {
		
		// handle button clicks
        switch (which){
        
	        case DialogInterface.BUTTON_POSITIVE:
	        	
	        	 // show wait dialog
	        	final ProgressDialog waitDialog = ProgressDialog.show(whitelistHolder.applicationActivity.activity, "", whitelistHolder.applicationActivity.getString(R.string.waitscreen_title), true, true, new NoOpCancelListener( this ));
	       	    
	       	    // The work runs off the UI thread; SaveWhitelistEntryRunnable gets this listener so the toast
	       	    // can reach the activity later.
	       	    Thread t = new Thread( new SaveWhitelistEntryRunnable( this, waitDialog ) );
	       	    
	       	    // run task in worker thread
	       	    t.start();
	       	    
	        	break;
	            
	        case DialogInterface.BUTTON_NEGATIVE:	
	        	
	            break;
        
        }//end switch
		
	}// end method onClick
	
}// end class WhitelistConfirmListener
