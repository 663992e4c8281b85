/*
 * Static helpers: an emptiness check, locale switching, recursive delete, mapping rule names to
 * ThreatCategory and FileType, reading trimmed lines from a file, and numbered placeholder
 * substitution.
 */
package app.security;

import android.content.Context;
import android.content.res.Configuration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.scan.FileType;
import app.scanner.store.ThreatCategory;
import app.state.LanguageState;

public class StringUtils
{
	public static boolean isNotEmpty( String s)
	{
		return s != null && s.length() > 0;

	}

	/**
	 * Sets the JVM default locale and updates the resource configuration through the given
	 * context, then records the language in LanguageState.
	 */
	public static void setLanguage(Context context, String language)
	{
		Locale locale = new Locale(language);
		Locale.setDefault(locale);

		Configuration configuration = new Configuration();
		configuration.locale = locale;

		context.getResources()
				.updateConfiguration(configuration, context.getResources().getDisplayMetrics());

		LanguageState.setLanguage(language);

	}


	/**
	 * Deletes depth first, because File.delete cannot remove a directory that still holds entries.
	 * A null argument does nothing.
	 */
	public static void deleteRecursively( File dir )
	{
		if ( dir != null)
		{
			if ( dir.isDirectory() )
			{
				for (File file : dir.listFiles())
				{
					deleteRecursively(file);
				}
				dir.delete();
			}
			else
			{
				dir.delete();
			}
		}
	}

	/**
	 * Each name goes through ThreatCategory.valueOf, which throws IllegalArgumentException for a
	 * name that is not an exact constant and NullPointerException for null. Callers must pass
	 * constant names.
	 */
	public static ThreatCategory parseThreatType( String name )
	{
		ThreatCategory retval = ThreatCategory.MALWARE;

		if ( ThreatCategory.SPYAPPS.equals(ThreatCategory.valueOf( name )))
		{
			retval = ThreatCategory.SPYAPPS;
		}
		else if ( ThreatCategory.SPYAPPS_HEURISTIC.equals(ThreatCategory.valueOf( name )))
		{
			retval = ThreatCategory.SPYAPPS_HEURISTIC;
		}
		else if ( ThreatCategory.VIRUS.equals(ThreatCategory.valueOf( name )) ||
				ThreatCategory.VIRUS_HEURISTIC.equals(ThreatCategory.valueOf( name )))
		{
			// Example: "VIRUS" and "VIRUS_HEURISTIC" both yield SPYAPPS.
			retval = ThreatCategory.SPYAPPS;
		}
		else if ( ThreatCategory.BADPERMISSIONS.equals(ThreatCategory.valueOf( name )))
		{
			retval = ThreatCategory.BADPERMISSIONS;
		}
		else if ( ThreatCategory.ANALYTICS.equals(ThreatCategory.valueOf( name )))
		{
			retval = ThreatCategory.ANALYTICS;
		}
		else if ( ThreatCategory.ANTITHEFT.equals(ThreatCategory.valueOf( name )))
		{
			retval = ThreatCategory.ANTITHEFT;
		}
		else if ( ThreatCategory.POTENTIALLY_UNWANTEND_APP.equals(ThreatCategory.valueOf( name )))
		{
			retval = ThreatCategory.POTENTIALLY_UNWANTEND_APP;
		}
		else if ( ThreatCategory.MALWARE.equals(ThreatCategory.valueOf( name )))
		{
			retval = ThreatCategory.MALWARE;
		}
		else
		{
			// any other category is treated as a spy app
			retval = ThreatCategory.SPYAPPS;
		}

		return retval;
	}

	/**
	 * Unknown or null input yields CLASSES_DEX. Example: "APK" gives APK, "apk" gives CLASSES_DEX.
	 */
	public static FileType parseFileType( String type )
	{
		FileType ft = FileType.CLASSES_DEX;

		if ( "APK".equals(type))
		{
			ft = FileType.APK;
		}
		else if ( "CERT_RSA".equals(type))
		{
			ft = FileType.CERT_RSA;
		}
		else if ( "CLASSES_DEX".equals(type))
		{
			ft = FileType.CLASSES_DEX;
		}
		else if ( "RESOURCES_ARSC".equals(type))
		{
			ft = FileType.RESOURCES_ARSC;
		}

		return ft;
	}

	/**
	 * Returns null when the file cannot be opened or read, and an empty list for an empty file.
	 * Each line is trimmed, so blank lines come back as empty strings.
	 */
	public static List readLines(String filePath)
	{
		List list = null;
		BufferedReader br = null;

		try
		{

			br = new BufferedReader(new FileReader( filePath ));

			list = new ArrayList();

			String line;

			while ((line = br.readLine()) != null)
			{
				list.add(line.trim());
			}

		} catch (Exception e)
		{
			list = null;
		} finally
		{
			try
			{
				if (br != null) br.close();
			} catch (Exception e)
			{
				// nothing more to release
			}
		}

		return list;

	}

	/**
	 * Replaces every "{i}" with the i-th value, in index order. Example: ("{0} of {1}", "3", "10")
	 * gives "3 of 10". A value that itself contains "{1}" is replaced again by a later step, and a
	 * null value throws NullPointerException.
	 */
	public static String formatTemplate( String text,String... subValues )
	{
		String template = text;

		for (int i = 0; i < subValues.length; i++)
		{
			String subVal    = subValues[i];
			String ph = "{"+i+"}";
			template = template.replace(ph,subVal);
		}

		return template;
	}

	/**
	 * Same substitution as formatTemplate, taking an explicit array; a null array throws.
	 */
	public static String formatTemplateArray(String text, String[] subValues)
	{
		String template = text;

		for (int i = 0; i < subValues.length; i++)
		{
			String subVal    = subValues[i];
			String ph = "{"+i+"}";
			template = template.replace(ph,subVal);
		}

		return template;
	}

}
