package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.scanner.store.AppEntry;
import net.cydezo.privacyscanner.R;

/**
 * One row a finding: its icon, then its name and company, the company blank while it is still the
 * placeholder.
 */
class ResultAdapter extends ArrayAdapter<AppEntry> {

	final Activity activity;

	ResultAdapter(Activity context, List<AppEntry> items) {
		// The layout id is given only as the adapter's default; getView inflates its own rows.
		super(context, R.layout.rowlayout, items);
		this.activity = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call; convertView is never reused.
		View rowView = LayoutInflater.from(this.activity).inflate(R.layout.rowlayout, parent, false);
		AppEntry entry = getItem(position);
		// A null company is not replaced, and StringBuilder appends it as the text "null".
		String company = "InitEmptyDummy".equals(entry.getCompany()) ? "" : entry.getCompany();
		((TextView) rowView.findViewById(R.id.application_subject)).setText(new StringBuilder()
				.append(activity.getText(R.string.scan_result_lable_name)).append(" ").append(entry.getAppName())
				.append("\n").append(activity.getText(R.string.scan_result_lable_company)).append(" ")
				.append(company).toString());
		// Findings from running processes and services have no icon and keep the placeholder.
		if (entry.getIconDrawable() != null) {
			((ImageView) rowView.findViewById(R.id.iconImageFromApplication)).setBackgroundDrawable(entry.getIconDrawable());
		}
		return rowView;
	}
}
