/*
 * A list whose sole element is the given text, which is also kept in value, built by
 * getWhitelistApps; the database argument goes unused.
 */
package app.scanner.store;

import java.util.ArrayList;

class SingletonPermissionList extends ArrayList
{

	final String value;

	SingletonPermissionList(ScanDatabase database, String s)
	{
		super();
		value = s;
		add(value);
	}
}
