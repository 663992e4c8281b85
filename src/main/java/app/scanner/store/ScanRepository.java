/*
 * Gives callers one entry point to the store. Each method forwards to a single ScanDatabase built
 * from the context. Only getScannerSettings adds anything: it merges in the exclude-system-apps
 * choice from the app's default shared preferences, which the database does not hold.
 */
package app.scanner.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;

public class ScanRepository {

	private ScanDatabase database;

	public ScanRepository(Context context) {
		this.database = new ScanDatabase(context);
	}

	public void removeFromWhitelist(String packageName)
	{	
		database.removeFromWhitelist(packageName);
	}

	public LanguageSetting getLanguageSetting() {
		return database.getLanguageSetting();
	}

	public ScannerSettings getScannerSettings(Context context) {

		ScannerSettings scannerSettings = database.getScannerSettings();

		// Skips the merge when no settings row exists, so callers still get null.
		if (scannerSettings != null) {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			// Defaults to true when the key was never written, matching the ScannerSettings field
			// default.
			scannerSettings.setExcludeSystemApps(sharedPreferences.getBoolean("isExcludeSystemApps", true));
		}

		return scannerSettings;
	}

	public UpdateSettings getUpdateSettings() {
		return database.getUpdateSettings();
	}

	public List getWhitelistApps() {
		return database.getWhitelistApps();
	}

	public List getWhitelistAppsByPackage(String packageName) {
		return database.getWhitelistAppsByPackage(packageName);
	}

	public void saveLanguage(String language) 
	{		
		database.saveLanguage(language);
	}

	public void saveScannerSettings(boolean useHeuristics, boolean includeSpyApps, boolean includeAnalytics,	boolean includePermissions, int customPermissionLevel, boolean excludeFamousApps, boolean includeAntitheft, boolean includeMalwareScan, int customDoNotScanFilesByLevel) 
	{
		database.saveScannerSettings(useHeuristics, includeSpyApps, includeAnalytics, includePermissions, customPermissionLevel, excludeFamousApps, includeAntitheft, includeMalwareScan, customDoNotScanFilesByLevel);
	}

	public void saveUpdateVersion(String version) 
	{
		database.saveUpdateVersion(version);
	}

	public void saveWhitelistApp(AppEntry appEntry) 
	{
		database.saveWhitelistApp(appEntry);
	}

	public ScanDatabase openDatabase() 
	{
		// Leaves a readable connection open in the shared ScanDatabase; the next operation on it
		// closes and replaces that connection.
		ScanDatabase scanDatabase = database.openReadableDatabase();

		return scanDatabase;
	}

	public void updateLanguage(String language) 
	{	
		database.updateLanguage(language);
	}

	public void updateScannerSettings(boolean useHeuristics, boolean includeSpyApps, boolean includeAnalytics,
			boolean includePermissions, int customPermissionLevel, boolean excludeFamousApps, boolean includeAntitheft, boolean includeMalwareScan, int customDoNotScanFilesLargerLevel) 
	{
		database.updateScannerSettings(useHeuristics, includeSpyApps, includeAnalytics, includePermissions, customPermissionLevel, excludeFamousApps, includeAntitheft, includeMalwareScan, customDoNotScanFilesLargerLevel);
	}

	public void updateVersion(String version) 
	{
		database.updateVersion(version);
	}

}
