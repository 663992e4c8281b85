package app.state;

public class PackageStore
{
	private static String language = "EN";
	private static boolean enabled = false;

	public static String getLanguage() {
		return language; }

	public static boolean isEnabled() {
		return enabled; }

	public static void setLanguage( String language ) {
		PackageStore.language = language; }

	public static void setEnabled(boolean enabled) {
		PackageStore.enabled = enabled; }

}
