package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

import app.scanner.store.AppEntry;
import net.cydezo.privacyscanner.R;

/**
 * Worker-thread task of the whitelist confirmation: stores the finding in ScanResultHolder in the
 * whitelist, then posts the dismiss-and-toast runnable.
 */
class SaveWhitelistEntryRunnable implements Runnable {

	/**
	 * Gives access to the details activity, which owns the settings helper and the UI thread the
	 * result is posted to.
	 */
	final WhitelistConfirmListener confirmListener;
	final ProgressDialog progressDialog;
	/**
	 * Filled in before the post; the posted runnable gets this object and reads the text from it.
	 */
	String message;

	SaveWhitelistEntryRunnable(final WhitelistConfirmListener confirmListener, final ProgressDialog progressDialog) {
		this.confirmListener = confirmListener;
		this.progressDialog = progressDialog;
	}

	public void run() {
		final ApplicationDetailsActivity activity = confirmListener.whitelistHolder.applicationActivity;
		final AppEntry entry = ScanResultHolder.getCurrent();

		// The icon column is not null, so the icon goes in as PNG bytes (none: an empty blob).
		entry.setIconBytes(toPng(entry.getIconDrawable()));
		activity.settingsHelper.saveWhitelistApp(entry);

		this.message = activity.getString(R.string.applicationdetails_whitelist_added);
		activity.runOnUiThread(new DismissProgressToastRunnable(this));
	}

	/**
	 * Draws the icon at its intrinsic size and returns it as PNG bytes. A null icon gives an empty
	 * array.
	 */
	static byte[] toPng(final Drawable icon) {
		if (icon == null) {
			return new byte[0];
		}
		// Sizes are raised to at least 1 because createBitmap rejects zero or negative sizes, and
		// a drawable with no intrinsic size reports -1.
		final Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		// A drawable paints into its bounds, which start out empty, so without this nothing would
		// be drawn.
		icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		icon.draw(canvas);
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
