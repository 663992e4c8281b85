/*
 * Holds a language code read from LANGUAGESETTINGS; it is "EN" until set.
 */
package app.scanner.store;

public class LanguageSetting {

	private String language = "EN";

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
	
}
