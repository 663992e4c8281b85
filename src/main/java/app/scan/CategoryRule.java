/*
 * The entry stored in a digest cache: the signature name and threat category reported when an
 * extracted file's MD5 is a key.
 */
package app.scan;

import app.scanner.store.ThreatCategory;

public class CategoryRule
{
	private String signatureName;
	private ThreatCategory threatType;

	public ThreatCategory getThreatType() {
		return threatType; }

	public String getSignatureName() {
		return signatureName; }

	public void setThreatType( ThreatCategory threatType ) {
		this.threatType = threatType; }

	public void setSignatureName( String signatureName ) {
		this.signatureName = signatureName; }

}
