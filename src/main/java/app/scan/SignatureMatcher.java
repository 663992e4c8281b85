/*
 * Checks one extracted file's text against a table of string signatures and returns at most one
 * hit, keyed by signature name.
 */
package app.scan;

import app.scanner.store.ScannerSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SignatureMatcher
{
	public Map matchSignatures( Map<String, AppRule> signatures, File file, Map matches, String name, ScannerSettings scannerSettings )
			throws IOException
	{
		Map result = new HashMap();
		long donotscanfileSize = scannerSettings.getDoNotScanFileSizeBytes();

		// Files at or above the configured size limit are skipped and get an empty result.
		if ( file.length() < donotscanfileSize )
		{

			BufferedReader reader = new BufferedReader(new FileReader( file ));
			String content = "";

			try
			{
				StringBuilder stringBuilder = new StringBuilder();

				String line;

				while ((line = reader.readLine()) != null)
				{
					// Line breaks are dropped, so text split across lines is matched as if it were
					// joined.
					stringBuilder.append(line);
				}

				content = stringBuilder.toString();

			} catch (Exception e)
			{
				// When reading fails, the content is treated as empty, so only rules with no parts
				// can match.
				content = "";
			} finally
			{
				reader.close();
			}

			for (Map.Entry<String, AppRule> entry : signatures.entrySet())
			{
				int matchedParts = 0;
				int matchesCount = entry.getValue().getMatches().size();

				// Checking a rule stops at its first missing part.
				for ( Object stringPart : entry.getValue().getMatches() )
				{
					if ( content.contains( (String) stringPart))
						matchedParts++;
					else
						break;
				}

				// only the first signature whose parts all occur is reported
				if ( matchesCount == matchedParts )
				{
					// Which signature counts as first follows the iteration order of the map
					// passed in.
					result.put( entry.getKey(), entry.getValue() );
					break;
				}
			}
		}
		return result;
	}
}
