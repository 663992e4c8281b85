package net.cydezo.privacyscanner.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.scanner.store.AppEntry;
import app.state.ScanState;
import net.cydezo.privacyscanner.R;

/**
 * Lists the findings of the category chosen on the scan overview (ScanState's selected category); a row opens
 * its details.
 */
public class ResultActivity extends ListActivity {

	/**
	 * The category numbers the overview buttons select: 1 spyware, 2 heuristic, 4 analytics,
	 * 6 permissions, 7 anti-theft, 9 malware.
	 */
	static List findingsOf(final int category) {
		switch (category) {
			case 1: return ScanState.getSpywareApps();
			case 2: return ScanState.getHeuristicApps();
			case 4: return ScanState.getAnalyticsApps();
			case 6: return ScanState.getPermissionApps();
			case 7: return ScanState.getAntiTheftApps();
			case 9: return ScanState.getMalwareApps();
			// Any other number, including the starting 0, gives a new empty list, so the screen
			// shows no rows.
			default: return new ArrayList();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.result);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		setTitle(R.string.app_name);

		// The unchecked cast assumes every result list holds AppEntry items. Another element type
		// fails only when a row is read.
		setListAdapter(new ResultAdapter(this, (List<AppEntry>) findingsOf(ScanState.getSelectedCategory())));
	}

	@Override
	protected void onListItemClick(final ListView list, final View v, final int position, final long id) {
		// The details screen reads the finding from the holder, so it is set before the start.
		ScanResultHolder.setCurrent((AppEntry) getListAdapter().getItem(position));
		// The details screen reads the finding from ScanResultHolder, not from the Intent, which
		// carries no extras.
		startActivity(new Intent(this, ApplicationDetailsActivity.class));
	}
}
