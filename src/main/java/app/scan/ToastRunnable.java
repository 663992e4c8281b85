/*
 * Runnable that ApkScanner posts to the UI thread to show a long toast while the scan sits at 99
 * percent.
 */
package app.scan;

import android.content.Context;
import android.widget.Toast;

import net.cydezo.privacyscanner.R;

class ToastRunnable implements Runnable
	{

		final Context context;

		ToastRunnable(ApkScanner apkScanner, Context context)
		{
			this.context = context;
		}

		@Override
		public void run()
		{
			Toast.makeText(this.context, R.string.scan_toast_99percent, Toast.LENGTH_LONG).show();
		}
	}
