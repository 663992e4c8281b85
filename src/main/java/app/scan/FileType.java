package app.scan;

/**
 * Kinds of package content; each constant's name also keys a digest cache.
 */
public enum FileType
{
	APK,
	CLASSES_DEX,
	RESOURCES_ARSC,
	CERT_RSA
}
