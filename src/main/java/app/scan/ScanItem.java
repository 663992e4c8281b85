/*
 * One app to scan: its package archive on disk, plus the name, icon and package name copied into
 * every finding. The package name also decides duplicates.
 */
package app.scan;

import android.graphics.drawable.Drawable;

import java.io.File;

public class ScanItem
{
	private File file;
	private String name;
	private Drawable icon;
	private String packageName;

	public File getFile() {
		return file; }

	public String getName() {
		return name; }

	public Drawable getIcon() {
		return icon; }

	public String getPackageName() {
		return packageName; }

	public void setFile( File file) {
		this.file = file; }

	public void setName(String name) {
		this.name = name; }

	public void setIcon(Drawable icon) {
		this.icon = icon; }

	public void setPackageName(String packageName) {
		this.packageName = packageName; }
}
