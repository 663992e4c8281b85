/*
 * Rotates ASCII letters by 13 places and digits by 5, leaving other characters unchanged. Applying
 * it twice restores the input.
 */
package app.security;

public class CharShift
{
	public static String shiftChars( String text )
	{
		StringBuffer result = new StringBuffer( 100 );

		for (int i = 0; i < text.length(); i++)
		{
			int code = text.charAt( i );

			// upper case
			if ( code >= 65 && code <= 90) {
				// Example: 'Z' (90) plus 13 is 103, which is above 90, so subtracting 26 gives 77,
				// 'M'.
				if ((code += 13) > 90) {
					code -= 26;
				}
			}

			// lower case
			if ( code >= 97 && code <= 122) {
				if ((code += 13) > 122) {
					code -= 26;
				}
			}

			// digits: rotate by 5
			if ( code >= 53 && code <= 57) {
				// Example: '7' (55) becomes 50, '2'.
				code -= 5;
			} else if ( code >= 48 && code <= 52) {
				code += 5;
			}

			result.append( (char) code );

		}
		return result.toString();
	}
}
