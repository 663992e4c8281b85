/*
 * Pairs a temporary copy taken from an APK with the FileType that picks its digest cache.
 */
package app.scan;

import java.io.File;

public class ExtractedFile
{
	private File file;
	private FileType type;

	public File getFile() {
		return file; }

	public FileType getType() {
		return type; }

	public void setFile( File file) {
		this.file = file; }

	public void setType( FileType type) {
		this.type = type; }
}
