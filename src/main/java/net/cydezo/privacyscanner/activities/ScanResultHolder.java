package net.cydezo.privacyscanner.activities;

import app.scanner.store.AppEntry;

/**
 * Holds the finding or whitelist entry whose details screen is open; set before that screen starts.
 */
class ScanResultHolder {

	/**
	 * Static, so it outlives the activities. It stays null until setCurrent is first called.
	 */
	private static AppEntry current;

	static AppEntry getCurrent() {
		return current;
	}

	static void setCurrent(AppEntry entry) {
		current = entry;
	}
}
