/*
 * A list whose sole element is the given text, also kept in value; the database argument goes
 * unused.
 */
package app.scanner.store;

import java.util.ArrayList;

class SinglePermissionList extends ArrayList
{

	final String value;

	SinglePermissionList(ScanDatabase database, String s)
	{
		super();
		value = s;
		add(value);
	}
}
