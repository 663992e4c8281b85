/*
 * Singleton that turns Base64 text into UTF-8 plaintext through DataCipher. It returns null for
 * null, empty or undecryptable input.
 */
package app.security;

import android.util.Base64;

public class StringDecoder
{
	private static StringDecoder instance = null;

	public static StringDecoder getInstance()
	{
		if (StringDecoder.instance == null) {
			StringDecoder.instance = new StringDecoder(); }

		return StringDecoder.instance;
	}

	public String decrypt( String text )
	{
		// decrypt a String
		String clearText = null;

		if ( StringUtils.isNotEmpty( text ))
		{
			try
			{
				// A new DataCipher is built for each call; any failure in decoding, setup or
				// decryption leaves clearText null.
				clearText = new String (  new DataCipher().decrypt( Base64.decode(text, Base64.DEFAULT)) , "UTF-8");

			} catch (Exception decrError) {
				// nothing to do, just return null
			}
		}

		return clearText;
	}
}
