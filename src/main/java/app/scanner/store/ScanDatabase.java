/*
 * Reads and writes the scanner's settings and app whitelist in SQLite through DatabaseHelper.
 * Every public operation first calls openReadableDatabase or openWritableDatabase, which replaces
 * the shared helper and database fields, then runs one query, insert, update or delete and closes
 * the helper. Settings are kept one value set per row: save methods insert a row, update methods
 * rewrite every row, and get methods keep the last row the cursor yields, or null for an empty
 * table. Whitelist entries map column by column onto AppEntry.
 */
package app.scanner.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.security.StringUtils;

public class ScanDatabase {

	private Context context;
	/**
	 * Replaced on each open, so only the most recently opened helper and its database are held.
	 */
	private DatabaseHelper helper;
	private SQLiteDatabase database;

	public ScanDatabase(Context context) {
		this.context = context;
	}


	public void removeFromWhitelist(String packageName)
	{	
		this.openWritableDatabase();		
		// The package is a bound argument, and every row with that package is removed, including
		// duplicates from repeated saves.
		database.delete("WHITELIST", "package =?", new String[] {packageName});
		helper.close();
	}

	public LanguageSetting getLanguageSetting() {
		// Stays null when the table has no rows.
		LanguageSetting languageSetting = null;

		this.openReadableDatabase();

		String[] columns = new String[]{"id", "language"};
		Cursor cursor = database.query("LANGUAGESETTINGS", columns, null, null, null, null, null);

		try 
		{
			// Walks every row, so after repeated saveLanguage calls the last row read is returned.
			for (;cursor.moveToNext();) {	

				// only a fully read row replaces the result
				LanguageSetting current = new LanguageSetting();
				current.setLanguage(cursor.getString(cursor.getColumnIndex("language")));
				languageSetting = current;
			}		
		}
		catch (IllegalStateException illegalstateexception)
		{
		} 
		finally 
		{
			helper.close();
		}

		// Runs after the helper is closed, and any exception from closing the cursor is ignored.
		try {
			cursor.close ();
		} catch (Exception ex) {}

		return languageSetting;
	}

	public ScannerSettings getScannerSettings() {
		ScannerSettings scannerSettings = null;

		this.openReadableDatabase();

		String[] columns = new String[]{"id", "useheuristics", "includespyapps", "includeanalytics", "includepermissions","customPermissionLevel", "excludefamousapps", "isIncludeAntitheft", "includeMalwareScan", "customDoNotScanFilesLargerLevel"};
		Cursor cursor = database.query("SCANNERSETTINGS", columns, null, null, null, null, null);
		
		try 
		{
			for (;cursor.moveToNext();) {	

				// only a fully read row replaces the result
				ScannerSettings current = new ScannerSettings();

				// This flag calls equals on the column value itself, relying on its not-null
				// column; the others use "true".equals, so a null there reads as false.
				if (cursor.getString(cursor.getColumnIndex("useheuristics")).equals("true"))
					current.setUseHeuristics(true);
				else 
					current.setUseHeuristics(false);

				if ("true".equals(cursor.getString(cursor.getColumnIndex("includespyapps"))))
					current.setIncludeSpyApps(true);
				else 
					current.setIncludeSpyApps(false);

				if ("true".equals(cursor.getString(cursor.getColumnIndex("includeanalytics"))))
					current.setIncludeAnalytics(true);
				else 
					current.setIncludeAnalytics(false);

				if ("true".equals(cursor.getString(cursor.getColumnIndex("includepermissions"))))
					current.setIncludePermissions(true);
				else 
					current.setIncludePermissions(false);

				if ("true".equals(cursor.getString(cursor.getColumnIndex("excludefamousapps"))))
					current.setExcludeFamousApps(true);
				else 
					current.setExcludeFamousApps(false);

				if ("true".equals(cursor.getString(cursor.getColumnIndex("isIncludeAntitheft"))))
					current.setIncludeAntitheft(true);
				else 
					current.setIncludeAntitheft(false);

				if ("true".equals(cursor.getString(cursor.getColumnIndex("includeMalwareScan"))))
					current.setIncludeMalwareScan(true);
				else 
					current.setIncludeMalwareScan(false);

				// Read as an int; ScannerSettings uses it as an index into its size table, where
				// only 0 to 10 are valid.
				current.setCustomDoNotScanFilesLargerLevel(cursor.getInt(cursor.getColumnIndex("customDoNotScanFilesLargerLevel")));
				current.setCustomPermissionLevel(cursor.getInt(cursor.getColumnIndex("customPermissionLevel")));
				scannerSettings = current;
			}
		}
		catch (IllegalStateException illegalstateexception) 
		{
		} 
		finally 
		{
			helper.close();	
		}
		
		try {
			cursor.close ();
		} catch (Exception ex) {}
		
		return scannerSettings;
	}

	public UpdateSettings getUpdateSettings() {
		UpdateSettings updateSettings = null;
		
		this.openReadableDatabase();

		String[] columns = new String[]{"id", "version"};
		Cursor cursor = database.query("UPDATESETTINGS", columns, null, null, null, null, null);
		
		try 
		{		
			for (;cursor.moveToNext();) 
			{	
				// only a fully read row replaces the result
				UpdateSettings current = new UpdateSettings();
				current.setVersion(cursor.getString(cursor.getColumnIndex("version")));
				updateSettings = current;
			}
		}
		catch (IllegalStateException illegalstateexception) 
		{
		
		} 
		finally 
		{
			helper.close();
		}

		try {
			cursor.close ();
		} catch (Exception ex) {}
		
		return updateSettings;
	}

	public List getWhitelistApps() {
		// Starts empty, so an empty table yields an empty list rather than null, and entries read
		// before an IllegalStateException are still returned.
		List toReturn = new ArrayList();
		
		this.openReadableDatabase();
		
		String[] columns = new String[]{"id", "package", "appname", "malwareshortname", "company", "description", "malwareDescription", "recommendation", "icon", "category", "permissions"};
		Cursor cursor = database.query("WHITELIST", columns, null, null, null, null, null);
		
		try 
		{
			for (;cursor.moveToNext();) 
			{
				AppEntry appEntry = new AppEntry();

				appEntry.setAppName(cursor.getString(cursor.getColumnIndex("appname")) );
				appEntry.setMalwareShortName(cursor.getString(cursor.getColumnIndex("malwareshortname")) );
				appEntry.setCompany(cursor.getString(cursor.getColumnIndex("company")) );
				appEntry.setDescription(cursor.getString(cursor.getColumnIndex("description")) );
				appEntry.setMalwareDescription(cursor.getString(cursor.getColumnIndex("malwareDescription")) );
				appEntry.setRecommendation(cursor.getString(cursor.getColumnIndex("recommendation")) );
				appEntry.setPackageName(cursor.getString(cursor.getColumnIndex("package")) );
				appEntry.setIconBytes(cursor.getBlob(cursor.getColumnIndex("icon")) );
				// The column holds the enum constant name that saveWhitelistApp wrote with
				// toString.
				appEntry.setCategory(StringUtils.parseThreatType(cursor.getString(cursor.getColumnIndex("category")) ));

				try {
					// The whole stored text, newline-joined by saveWhitelistApp, becomes one list
					// element: "A\nB\n" gives a one-element list holding "A\nB\n". Empty text
					// leaves the entry's default empty list.
					String permissionsString = cursor.getString(cursor.getColumnIndex("permissions"));

					if (StringUtils.isNotEmpty(permissionsString))
						appEntry.setPermissions(new SingletonPermissionList(this, permissionsString));
				} catch (Exception ex) {
					// A failure while reading the permissions still keeps the row, with an empty
					// permission list.
					appEntry.setPermissions(new ArrayList() );
				}				

				toReturn.add(appEntry);
			}
		}
		catch (IllegalStateException illegalstateexception) 
		{
			// We got an exception, thus cannot return the full list
		} 
		finally 
		{
			helper.close();
		}
		
		try {
			cursor.close ();
		} catch (Exception ex) {}

		return toReturn;
	} 

	public List getWhitelistAppsByPackage(String packageName) {
		List toReturn = new ArrayList();
		this.openReadableDatabase();
		String[] columns = new String[]{"id", "package", "appname", "malwareshortname", "company", "description", "malwareDescription", "recommendation", "icon", "category", "permissions"};
		// Matches the package as a bound value and returns every matching row, which can be more
		// than one.
		Cursor cursor = database.query("WHITELIST", columns, "package =?", new String[] {packageName}, null, null, null);
		try 
		{
			for (;cursor.moveToNext();) 
			{
				AppEntry appEntry = new AppEntry();

				appEntry.setPackageName(cursor.getString(cursor.getColumnIndex("package")));				
				appEntry.setAppName(cursor.getString(cursor.getColumnIndex("appname")));						
				appEntry.setMalwareShortName(cursor.getString(cursor.getColumnIndex("malwareshortname")));				
				appEntry.setCompany(cursor.getString(cursor.getColumnIndex("company")));												
				appEntry.setDescription(cursor.getString(cursor.getColumnIndex("description")));				
				appEntry.setMalwareDescription(cursor.getString(cursor.getColumnIndex("malwareDescription")));
				appEntry.setRecommendation(cursor.getString(cursor.getColumnIndex("recommendation")));		
				appEntry.setIconBytes(cursor.getBlob(cursor.getColumnIndex("icon")));
				appEntry.setCategory(StringUtils.parseThreatType(cursor.getString(cursor.getColumnIndex("category"))));						

				// Unlike in getWhitelistApps, there is no inner try here, so a failure reading
				// permissions propagates unless it is an IllegalStateException. The text is
				// wrapped whole in a one-element SinglePermissionList.
				String permissionsString = cursor.getString(cursor.getColumnIndex("permissions"));

				if (StringUtils.isNotEmpty(permissionsString))
					appEntry.setPermissions(new SinglePermissionList(this, permissionsString));

				toReturn.add(appEntry);
			}
		}
		catch (IllegalStateException illegalstateexception) 
		{
			// We got an exception, thus cannot return the full list
		} 
		finally 
		{
			helper.close();	
		}
		
		try {
			cursor.close ();
		} catch (Exception ex) {}
		
		return toReturn;
	}

	public void saveLanguage(String language) 
	{
		this.openWritableDatabase();
				
		ContentValues contentvalues = new ContentValues();
		contentvalues.put("language", language);
		// Adds another row on each call instead of replacing; getLanguageSetting returns the last
		// row read, and updateLanguage rewrites all rows.
		database.insert("LANGUAGESETTINGS", null, contentvalues);
		helper.close();
	}

	public void saveScannerSettings(boolean useHeuristics, boolean includeSpyApps, boolean includeAnalytics,	boolean includePermissions, int customPermissionLevel, boolean excludeFamousApps, boolean includeAntitheft, boolean includeMalwareScan, int customDoNotScanFilesLargerLevel) 
	{
		this.openWritableDatabase();				
		
		ContentValues contentvalues = new ContentValues(); 
		
		// Each flag is stored as the text "true" or "false", which the getter compares against
		// "true".
		if (useHeuristics)
			contentvalues.put("useheuristics", "true");	
		else 
			contentvalues.put("useheuristics", "false");	
		
		if (includeSpyApps)
			contentvalues.put("includespyapps", "true");
		else 
			contentvalues.put("includespyapps", "false");
		
		if (includeAnalytics)
			contentvalues.put("includeanalytics", "true");
		else 
			contentvalues.put("includeanalytics", "false");
		
		if (includePermissions)
			contentvalues.put("includepermissions", "true");
		else 
			contentvalues.put("includepermissions", "false");

		if (excludeFamousApps)
			contentvalues.put("excludefamousapps", "true");
		else 
			contentvalues.put("excludefamousapps", "false");

		if (includeAntitheft)
			contentvalues.put("isIncludeAntitheft", "true");
		else 
			contentvalues.put("isIncludeAntitheft", "false");

		if (includeMalwareScan)
			contentvalues.put("includeMalwareScan", "true");
		else 
			contentvalues.put("includeMalwareScan", "false");

		contentvalues.put("customDoNotScanFilesLargerLevel", customDoNotScanFilesLargerLevel);
		contentvalues.put("customPermissionLevel", customPermissionLevel);
		
		// insert reports a failed row, such as one that breaks a not-null column, by returning -1
		// rather than throwing.
		database.insert("SCANNERSETTINGS", null, contentvalues);
		
		helper.close();
	}

	public void saveUpdateVersion(String version) 
	{
		this.openWritableDatabase();
				
		ContentValues contentvalues = new ContentValues();
		contentvalues.put("version", version);
		database.insert("UPDATESETTINGS", null, contentvalues);
		helper.close();
		
	}

	public void saveWhitelistApp(AppEntry appEntry) 
	{
		this.openWritableDatabase();		
		
		ContentValues contentvalues = new ContentValues();	
		contentvalues.put("package", appEntry.getPackageName());
		contentvalues.put("appname", appEntry.getAppName());
		contentvalues.put("malwareshortname", appEntry.getMalwareShortName());
		contentvalues.put("company", appEntry.getCompany());
		contentvalues.put("description", appEntry.getDescription());
		contentvalues.put("malwareDescription", appEntry.getMalwareDescription());
		contentvalues.put("recommendation", appEntry.getRecommendation());			
		// Stores the enum constant's name.
		contentvalues.put("category", appEntry.getCategory().toString());
		contentvalues.put("icon", appEntry.getIconBytes());

		StringBuilder permissionsBuilder = new StringBuilder();		
		// Each permission is followed by a newline, so ["A","B"] is stored as "A\nB\n" and an
		// empty list as an empty string.
		for (String permission : (List<String>) appEntry.getPermissions() ) {
			permissionsBuilder.append(permission);
			permissionsBuilder.append("\n");
		}

		contentvalues.put("permissions", permissionsBuilder.toString() );
		database.insert("WHITELIST", null, contentvalues);					
		helper.close();
	}

	public ScanDatabase openReadableDatabase() {
		try {
			// Closing the old helper first keeps a single helper open here; on the first call the
			// helper is null and the resulting exception is ignored.
			this.helper.close();
		} catch (Exception ex) {			
		}

		// The file name and version 62 select the schema that DatabaseHelper creates or upgrades;
		// a higher version would run onUpgrade on existing files.
		this.helper = new DatabaseHelper(this,context, "HOBBYDB09", null, 62);
		this.database = helper.getReadableDatabase();
		return this;
	}

	public ScanDatabase openWritableDatabase() {
		try {
			this.helper.close();
		} catch (Exception ex) {			
		}

		this.helper =  new DatabaseHelper(this,context, "HOBBYDB09", null, 62);
		// Getting a writable database may create or upgrade the file first, running onCreate or
		// onUpgrade.
		this.database = helper.getWritableDatabase();
		return this;
	}

	public void updateLanguage(String language) 
	{		
		ContentValues contentvalues = new ContentValues();
		contentvalues.put("language", language);

		try
		{
			this.openWritableDatabase();	
			// Changes commit only if setTransactionSuccessful is reached; otherwise endTransaction
			// in the finally block rolls them back.
			database.beginTransaction();
			// With no where clause every row is rewritten, and on an empty table nothing changes,
			// so a value must first be stored with saveLanguage.
			database.update("LANGUAGESETTINGS", contentvalues, null, null);	
			database.setTransactionSuccessful();
		}
		finally
		{
			database.endTransaction();
			helper.close();
		}
	}

	public void updateScannerSettings(boolean useHeuristics, boolean includeSpyApps, boolean includeAnalytics,
			boolean includePermissions, int customPermissionLevel, boolean excludeFamousApps, boolean includeAntitheft, boolean includeMalwareScan, int customDoNotScanFilesLargerLevel) 
	{
		ContentValues contentvalues = new ContentValues();
		
		if (useHeuristics)
			contentvalues.put("useheuristics", "true");	
		else 
			contentvalues.put("useheuristics", "false");	
		
		if (includeSpyApps)
			contentvalues.put("includespyapps", "true");
		else 
			contentvalues.put("includespyapps", "false");
		
		if (includeAnalytics)
			contentvalues.put("includeanalytics", "true");
		else 
			contentvalues.put("includeanalytics", "false");
		
		if (includePermissions)
			contentvalues.put("includepermissions", "true");
		else 
			contentvalues.put("includepermissions", "false");
		
		if (excludeFamousApps)
			contentvalues.put("excludefamousapps", "true");
		else 
			contentvalues.put("excludefamousapps", "false");

		if (includeAntitheft)
			contentvalues.put("isIncludeAntitheft", "true");
		else 
			contentvalues.put("isIncludeAntitheft", "false");

		if (includeMalwareScan)
			contentvalues.put("includeMalwareScan", "true");
		else 
			contentvalues.put("includeMalwareScan", "false");
	
		contentvalues.put("customDoNotScanFilesLargerLevel", customDoNotScanFilesLargerLevel);
		contentvalues.put("customPermissionLevel", customPermissionLevel);

		try
		{
			this.openWritableDatabase();
			database.beginTransaction();
			// Rewrites all SCANNERSETTINGS rows; if saveScannerSettings never ran, no row exists
			// and nothing is stored.
			database.update("SCANNERSETTINGS", contentvalues, null, null);
			database.setTransactionSuccessful();
		}
		finally
		{
			database.endTransaction();
			helper.close();
		}
	}

	public void updateVersion(String version) 
	{
		ContentValues contentvalues = new ContentValues();
		
		contentvalues.put("version", version);

		try
		{
			this.openWritableDatabase();
			database.beginTransaction();
			// Rewrites all UPDATESETTINGS rows and changes nothing until saveUpdateVersion has
			// inserted one.
			database.update("UPDATESETTINGS", contentvalues, null, null);
			database.setTransactionSuccessful();
		}
		finally
		{
			database.endTransaction();
			helper.close();
		}
	}
}
