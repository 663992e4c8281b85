/*
 * Defines the SQLite schema for the scanner's store and brings older schemas forward. ScanDatabase
 * opens it as version 62. onCreate builds all seven tables for a new file. onUpgrade adds the
 * later SCANNERSETTINGS columns by stored version, resets two settings, then empties three lookup
 * tables. Booleans live in text columns as "true" or "false".
 */
package app.scanner.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper
{

	public DatabaseHelper(ScanDatabase database, Context context, String name, android.database.sqlite.SQLiteDatabase.CursorFactory cursorfactory, int version)
	{
		// The ScanDatabase and cursor factory arguments go unused; passing a null factory gives
		// the default cursor.
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase sqlitedatabase)
	{
		sqlitedatabase.execSQL("create table APPLICATION (id integer primary key autoincrement, appname text not null, package text not null, company text not null, description text not null, category text not null, malwareshortname text not null);");
		// New files get customPermissionLevel 3 and customDoNotScanFilesLargerLevel 1, which is an
		// index into the size table of ScannerSettings.
		sqlitedatabase.execSQL("create table SCANNERSETTINGS (id integer primary key autoincrement, useheuristics text not null, includespyapps text not null, includeanalytics text not null, includepermissions text not null, customPermissionLevel integer default 3, excludefamousapps text not null default 'true', isIncludeAntitheft text not null default 'true', includeMalwareScan text not null default 'false', customDoNotScanFilesLargerLevel integer default 1);");
		sqlitedatabase.execSQL("create table LANGUAGESETTINGS (id integer primary key autoincrement, language text not null);");
		sqlitedatabase.execSQL("create table UPDATESETTINGS (id integer primary key autoincrement, version text not null);");
		sqlitedatabase.execSQL("create table WHITELIST (id integer primary key autoincrement, package text not null, appname text not null, company text not null, description text not null, malwareshortname text not null, malwareDescription text not null, recommendation text not null, icon blob not null, category text not null, permissions text not null);");
		sqlitedatabase.execSQL("create table PERMISSWHITELIST (id integer primary key autoincrement, package text not null);");
		sqlitedatabase.execSQL("create table BADPERMISSIONS (id integer primary key autoincrement, keyname text not null, description text not null);");	
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqlitedatabase, int oldVersion, int newVersion)
	{
		// update databases
		if(oldVersion<=57){
			// Each step is guarded by the stored version and swallows SQLException, so a column
			// that already exists does not stop the rest of the upgrade.
			try {
				sqlitedatabase.execSQL("ALTER TABLE SCANNERSETTINGS ADD COLUMN  excludefamousapps text default 'true'");
			}
			catch(SQLException e) {
				// ignore
			}
		}
		if(oldVersion<60){
			try {
				sqlitedatabase.execSQL("ALTER TABLE SCANNERSETTINGS ADD COLUMN  isIncludeAntitheft text default 'true'");
			}
			catch(SQLException e) {
				// ignore
			}
		}
		if(oldVersion<61){
			try {
				sqlitedatabase.execSQL("ALTER TABLE SCANNERSETTINGS ADD COLUMN  includeMalwareScan text default 'false'");
			}
			catch(SQLException e) {
				// ignore
			}
		}
		if(oldVersion<61){
			try {
				// Added here with default 3, unlike the 1 in onCreate; the version 62 step below
				// moves rows at level 3 to level 1.
				sqlitedatabase.execSQL("ALTER TABLE SCANNERSETTINGS ADD COLUMN  customDoNotScanFilesLargerLevel integer default 3");
			}
			catch(SQLException e) {
				// ignore
			}
		}
		// Must run after the column additions above, since both updates need those columns to
		// exist. The first one stores a value other than "true" in every row that had the malware
		// flag on, and getScannerSettings reads that as false.
		if(oldVersion<62){
			try{
				ContentValues contentUpdatevalues = new ContentValues();	
				contentUpdatevalues.put("includeMalwareScan", "'false'");
				sqlitedatabase.update("SCANNERSETTINGS", contentUpdatevalues, "includeMalwareScan='true'", null);		
			}
			catch(SQLException e) {
				// ignore
			}
			try{
				ContentValues contentUpdatevalues = new ContentValues();
				// Any row at level 3 becomes level 1; by the size table that turns a 4 MB limit
				// into 2 MB.
				contentUpdatevalues.put("customDoNotScanFilesLargerLevel", "1");
				sqlitedatabase.update("SCANNERSETTINGS", contentUpdatevalues, "customDoNotScanFilesLargerLevel=3", null);
			}
			catch(SQLException e) {
				// ignore
			}
		}
	
		
		// drop outdated data
		sqlitedatabase.delete("APPLICATION", null, null);
		// Together with APPLICATION above, these tables are emptied on every upgrade whatever the
		// old version, while WHITELIST and the settings tables keep their rows.
		sqlitedatabase.delete("BADPERMISSIONS", null, null);
		sqlitedatabase.delete("PERMISSWHITELIST", null, null);
		
	}
}
