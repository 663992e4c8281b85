package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.scanner.store.ScanRepository;
import net.cydezo.privacyscanner.R;

/**
 * Details of the finding held in ScanResultHolder, shown as the whitelist shows its entries, with
 * uninstall, system settings, whitelist, report-as-safe and back buttons.
 */
public class ApplicationDetailsActivity extends Activity {

	ScanRepository settingsHelper;
	ApplicationDetailsActivity activity;

	@Override
	public void onCreate(final Bundle saved) {
		super.onCreate(saved);

		// The listeners bound below are given this activity.
		this.settingsHelper = new ScanRepository(this);
		this.activity = this;

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.applicationdetails);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		setTitle(R.string.app_name);

		((ImageView) findViewById(R.id.applicationdetails_icon)).setBackgroundDrawable(ScanResultHolder.getCurrent().getIconDrawable());
		// showCurrentEntry reads from ScanResultHolder, so the holder must be set before this
		// activity starts, as ResultActivity does.
		WhitelistDetailsActivity.showCurrentEntry(this);
		// A finding keeps the text of its kind as its malware description, and that describes it here.
		((TextView) findViewById(R.id.settings_whitelist_applicationdetails_text_description))
				.setText(WhitelistDetailsActivity.formatValue(ScanResultHolder.getCurrent().getMalwareDescription()));

		bind(R.id.applicationdetails_button_uninstall, new UninstallClickListener(this));
		bind(R.id.applicationdetails_button_settings, new OpenSettingsClickListener(this));
		bind(R.id.applicationdetails_button_whitelist, new WhitelistAddClickListener(this));
		final Button reportassafe = bind(R.id.applicationdetails_button_reportassafe, new ReportSafeConfirmClickListener(this));
		bind(R.id.applicationdetails_back_button, new FinishDetailsClickListener(this));

		// As on the whitelist: reporting as safe makes no sense for spy apps or safe results.
		if (ScanResultHolder.getCurrent().isSpyApp() || ScanResultHolder.getCurrent().isSafe()) {
			// The button is disabled as well as hidden, so it cannot fire even if it is made
			// visible again.
			reportassafe.setEnabled(false);
			reportassafe.setVisibility(View.GONE);
		}
	}

	/**
	 * Finds a Button by id, makes it clickable and attaches the listener, then returns it so the
	 * caller can change it further. Throws ClassCastException if the view is not a Button, and
	 * NullPointerException if the id is not in the layout.
	 */
	private Button bind(final int id, final View.OnClickListener listener) {
		final Button button = (Button) findViewById(id);
		button.setClickable(true);
		button.setOnClickListener(listener);
		return button;
	}
}
