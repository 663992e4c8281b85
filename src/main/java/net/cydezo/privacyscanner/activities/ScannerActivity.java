package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import java.util.List;

import net.cydezo.privacyscanner.R;

/**
 * Runs the scan behind a progress dialog and then shows one overview button per category.
 */
public class ScannerActivity extends Activity {

	/** Self-reference and context used by the listeners and runnables. */
	ScannerActivity activity;
	/**
	 * Both fields point at this activity once onCreate has run, and are null before that.
	 */
	Context context;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.activity = this;
		this.context = this;

		// The custom title must be requested before setContentView and filled in after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.scanner);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		setTitle(R.string.app_name);

		final ProgressDialog progress = new ProgressDialog(this);
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setTitle(getText(R.string.waitscreen_scan_title));
		progress.setMax(100);
		// Not cancelable, so the back key cannot close the dialog while the scan is running.
		progress.setCancelable(false);
		progress.show();

		// The scan runs off the UI thread. It reports back only through showResults or showError,
		// and both post to the UI thread.
		new Thread(new ScanTask(this, (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE), progress)).start();
	}

	/**
	 * Called by the scan's thread: hands the result lists to ScanResultUpdater on the UI thread.
	 */
	public void showResults(ProgressDialog progressDialog, List spywareApps, List heuristicApps, List analyticsApps,
			List permissionApps, List antiTheftApps, List malwareApps, List extraApps) {
		runOnUiThread(new ScanResultUpdater(this, progressDialog, spywareApps, heuristicApps, analyticsApps,
				permissionApps, antiTheftApps, malwareApps, extraApps));
	}

	/**
	 * Called by the scan's thread when the scan failed.
	 */
	public void showError(ProgressDialog progressDialog) {
		runOnUiThread(new ScanErrorRunnable(this, progressDialog));
	}
}
