package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import net.cydezo.privacyscanner.R;

/**
 * About screen: the app's name and purpose, with feedback, web page and close buttons.
 */
public class AboutActivity extends Activity {

	/**
	 * The about button: opens the app's web page.
	 */
	static void openHomepage(final AboutActivity activity) {
		// The URL comes from a string resource and is handed to StartActivity.openUrl as a plain
		// String.
		StartActivity.openUrl(activity, activity.getText(R.string.homepage_url).toString());
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires the custom title feature to be requested before setContentView, and the
		// title layout to be set after the content.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.about);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		setTitle(R.string.app_name);

		((Button) findViewById(R.id.about_feedback_button)).setOnClickListener(new FeedbackClickListener(this));
		((Button) findViewById(R.id.about_homepage_button)).setOnClickListener(new HomepageClickListener(this));
		((Button) findViewById(R.id.about_close_button)).setOnClickListener(new CloseButtonListener(this));
	}
}
