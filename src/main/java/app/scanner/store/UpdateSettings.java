/*
 * Holds the version text from UPDATESETTINGS; it is "0.0" until set.
 */
package app.scanner.store;

public class UpdateSettings {

	private String version = "0.0";

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
