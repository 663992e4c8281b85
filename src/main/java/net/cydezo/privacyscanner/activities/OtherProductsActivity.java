/*
 * Screen offering the pro version. onCreate builds the custom-titled layout, sends the pro button
 * to openProVersionPage and the back button to finish, then starts InstalledAppsChecker on its own
 * thread.
 */
package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import net.cydezo.privacyscanner.R;

/**
 * Offers the pro version; its button is deactivated when the pro version is already installed.
 */
public class OtherProductsActivity extends Activity {

	Button proButton;

	/**
	 * Opens the pro version's store page.
	 */
	static void openProVersionPage(final Activity activity) {
		StartActivity.openUrl(activity, activity.getText(R.string.pro_version_store_url).toString());
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The custom title has to be requested before setContentView, and setFeatureInt then
		// installs the title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.otherproducts);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		setTitle(R.string.app_name);

		this.proButton = (Button) findViewById(R.id.otherproducts_privacyscanner_pro_button);
		this.proButton.setOnClickListener(new ProVersionClickListener(this));
		((Button) findViewById(R.id.otherproducts_back_button)).setOnClickListener(new FinishOtherProductsClickListener(this));

		// The check runs off the UI thread, so onCreate returns without waiting for it.
		new Thread(new InstalledAppsChecker(this)).start();
	}
}
