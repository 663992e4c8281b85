package support.text.common.util;

/**
 * Starts a text builder with the given text; callers append to it and call toString().
 */
public class TextBuilderFactory
{
	public static StringBuilder create( String text )
	{
		return new StringBuilder( text );
	}
}
