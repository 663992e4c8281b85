/*
 * Process-wide static holder of the current language code, which starts as English, and of a flag
 * marking that screens need refreshing.
 */
package app.state;

public class LanguageState
{
	private static String language = "EN";
	private static boolean refreshNeeded = false;

	public static String getLanguage() {
		return language; }

	public static boolean isRefreshNeeded() {
		return refreshNeeded; }

	public static void setLanguage( String language ) {
		LanguageState.language = language; }

	public static void setRefreshNeeded(boolean refreshNeeded) {
		LanguageState.refreshNeeded = refreshNeeded; }

}
