/*
 * Scans app packages for known threats and returns one AppEntry per flagged package. For each
 * ScanItem, scan copies classes.dex and resources.arsc out of the archive and takes the MD5 of
 * each copy. It looks the hash up in the digest cache chosen by the copy's FileType. On a miss it
 * runs SignatureMatcher with the constructor's signature table. Each hit becomes an AppEntry,
 * later hits for a package already listed are dropped, and each copy is deleted once checked.
 */
package app.scan;

import android.app.ProgressDialog;
import android.content.Context;

import app.scanner.store.AppEntry;
import app.scanner.store.ScannerSettings;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.cydezo.privacyscanner.activities.ScannerActivity;

public class ApkScanner
{
	/**
	 * Each digest cache maps an MD5 hex string to a CategoryRule; the constructor replaces these
	 * initial empty maps.
	 */
	private Map dexCache 		= new HashMap();
	private Map resourcesCache 	= new HashMap();
	private Map apkCache 		= new HashMap();
	private Map certCache 		= new HashMap();
	/**
	 * Signature name to AppRule table, handed to SignatureMatcher whenever a digest is not cached.
	 */
	private Map signatures 		= null;

	/**
	 * Returns findings in the order they are found. An item that throws is logged and skipped, so
	 * a partial list can come back. The caller must supply a live progress dialog.
	 */
	public List scan( List files, Context context, ProgressDialog progressDialog, ScannerSettings scannerSettings )
	{
		List retval 		= new ArrayList();
		List unpackedFiles;
		Map matches;
		double progress 	= 0;
		int updateCount		= 0;
		Date curDate		= new Date();
		long start			= 0;
		long now			= 0;

		for ( Object obj : files )
		{
			progress ++;
			// With updateCount still zero, the double division gives Infinity, so the first item
			// always advances the bar. After that, item 2 gives 2/1 (no move), item 3 gives 3/1
			// (move), item 4 gives 4/2 (no move) and item 5 gives 5/2 (move).
			double calculatedProgress = progress / updateCount;

			try {
				// advance the progress bar about every second item
				if ( calculatedProgress > 2.0D)
				{
					if ( progressDialog.getProgress()>98)
					{

						// stuck at 99%: show a toast every 5 seconds
						if ( start == 0 )
						{
							curDate = new Date();
							start = curDate.getTime();
						}
						else
						{
							now = new Date().getTime();
						}

						// now is only refreshed on a pass after start was set, so the pass that
						// sets start sees a negative difference.
						if ( (now - start) > 5000)
						{
							start = 0;
							if ( context instanceof ScannerActivity )
							{
								ScannerActivity act = (ScannerActivity)context;
								act.runOnUiThread( new ToastRunnable( this, context ));
							}
							start = 0;
						}
						// Holding the bar at 99 keeps it below 100 while items remain.
						progressDialog.setProgress( 99 );

					}
					else
					{
						progressDialog.setProgress( progressDialog.getProgress()+1 );
					}

					updateCount++;
				}

				// Archives without classes.dex or resources.arsc give an empty list and so no
				// finding.
				unpackedFiles = extractFiles( ((ScanItem) obj).getFile(), context );
				matches = new HashMap();

				for ( Object unpackedFile : unpackedFiles)
				{
					String md5 = computeDigest( ((ExtractedFile)unpackedFile).getFile().getAbsolutePath(), "MD5" );

					Map cache = null;

					if ( FileType.CLASSES_DEX == ((ExtractedFile)unpackedFile).getType() ) {
						cache = dexCache; }
					else if ( FileType.RESOURCES_ARSC == ((ExtractedFile)unpackedFile).getType() ) {
						cache = resourcesCache;	  	}
					else if ( FileType.APK == ((ExtractedFile)unpackedFile).getType() ) {
						cache = apkCache; 			}
					else if ( FileType.CERT_RSA == ((ExtractedFile)unpackedFile).getType() ) {
						cache = certCache; }
					else {
						cache = dexCache; }

					if ( cache.containsKey( md5 ))
					{
						CategoryRule rule = (CategoryRule) cache.get(md5);
						AppEntry app = new AppEntry();
						app.setCategory( rule.getThreatType());
						app.setAppName( ((ScanItem)obj).getName());
						app.setMalwareShortName( rule.getSignatureName() );
						app.setIconDrawable( ((ScanItem)obj).getIcon() );
						app.setPackageName( ((ScanItem)obj).getPackageName() );

						if ( !isDuplicate( retval, app ))
							retval.add( app );
					}
					else
					{
						// The matcher returns a fresh map holding at most one signature, and it
						// replaces matches. Its keys become the reported short names.
						matches = new SignatureMatcher().matchSignatures( this.signatures, ((ExtractedFile) unpackedFile).getFile(), matches, ((ScanItem)obj).getName(), scannerSettings );

						Set matchKeys = matches.keySet();

						if ( matchKeys != null && matchKeys.size() > 0 )
						{
							for ( Object key : matchKeys )
							{
								AppRule rule = (AppRule) matches.get( key );
								AppEntry app = new AppEntry();
								app.setCategory( rule.getThreatType());
								app.setAppName( ((ScanItem)obj).getName());
								app.setMalwareShortName( (String)key );
								app.setIconDrawable( ((ScanItem)obj).getIcon() );
								app.setPackageName( ((ScanItem)obj).getPackageName() );

								if ( !isDuplicate( retval, app ))
									retval.add( app );
							}
						}
					}

					((ExtractedFile) unpackedFile).getFile().delete();
					((ExtractedFile) unpackedFile).getFile().deleteOnExit();
				}

			} catch ( IOException e )
			{
				// An item whose archive cannot be opened or read is logged and skipped.
				System.out.println( e.toString());
			} catch ( Exception f )
			{
				// carry on in case of a single error
				System.out.println( f.toString());
			}
		}

		return retval;
	}

	/**
	 * Streams the file through the named MessageDigest in 1 KB chunks and returns lowercase hex,
	 * two characters per byte. Adding 0x100 keeps leading zeros: byte 0x0A becomes 266, formatted
	 * as "10a", and dropping the first character leaves "0a".
	 */
	public String computeDigest( String path, String hashtype) throws IOException, NoSuchAlgorithmException
	{
		InputStream fis = new FileInputStream( path );
		byte[] buffer	= new byte[1024];
		MessageDigest complete = MessageDigest.getInstance( hashtype );
		int numRead;

		do
		{
			numRead = fis.read(buffer);

			if (numRead > 0) {
				complete.update(buffer, 0, numRead);
			}
		} while ( numRead != -1 );

		fis.close();
		byte[] b = complete.digest();
		StringBuffer result = new StringBuffer( "" );

		for ( int i = 0; i < b.length; i++ ) {
				result.append( Integer.toString( ( b[i] & 0xff ) + 0x100, 16 ).substring( 1 ) ); }

		return result.toString();
	}

	/**
	 * Caches are looked up by the FileType constant names, the same strings
	 * StringUtils.parseFileType accepts.
	 */
	public ApkScanner(Map caches, Map signatures)
	{
		this.apkCache 		= (Map) caches.get( "APK" );
		this.certCache 		= (Map) caches.get( "CERT_RSA" );
		this.dexCache 		= (Map) caches.get( "CLASSES_DEX" );
		this.resourcesCache = (Map) caches.get( "RESOURCES_ARSC" );
		this.signatures 	= signatures;
	}

	/**
	 * Findings count as duplicates when only the package names match.
	 */
	private boolean isDuplicate( List apps, AppEntry app )
	{
		boolean retval = false;

		for ( Object a : apps )
		{
			if ( ((AppEntry)a).getPackageName().equals( app.getPackageName()) )
			{
				retval = true;
				break;
			}
		}

		return retval;
	}

	/**
	 * Each copy is named with the current milliseconds plus a type suffix, so the dex and arsc
	 * copies stay apart even with equal timestamps. The zip is closed in every case, and the
	 * caller must delete the returned files.
	 */
	private List extractFiles(File f, Context c) throws IOException
	{
		List retval = new ArrayList();
		String fp;
		ExtractedFile file;

		ZipFile zip = new ZipFile(f);
		try
		{
			ZipEntry certZipEntry = zip.getEntry( "META-INF/CERT.RSA" );
			ZipEntry dexZipEntry = zip.getEntry( "classes.dex" );
			ZipEntry arscZipEntry = zip.getEntry( "resources.arsc" );

			if ( dexZipEntry != null)
			{
				Date date = new Date();

				fp = c.getFilesDir().getCanonicalPath() + "/" + date.getTime()+".dex.psc";
				File workFile = new File(fp);

				copyStream(zip.getInputStream(dexZipEntry), new BufferedOutputStream( new FileOutputStream( workFile )));

				file = new ExtractedFile();
				file.setFile( workFile );
				file.setType( FileType.CLASSES_DEX );

				retval.add( file );
			}

			if ( arscZipEntry != null)
			{
				Date date = new Date();

				fp = c.getFilesDir().getCanonicalPath() + "/" + date.getTime() +".arsc.psc";
				File workFile = new File(fp);

				copyStream(zip.getInputStream(arscZipEntry), new BufferedOutputStream( new FileOutputStream( workFile )));

				file = new ExtractedFile();
				file.setFile( workFile );
				file.setType( FileType.RESOURCES_ARSC );

				retval.add( file );
			}
		} finally
		{
			zip.close();
		}

		return retval;

	}

	/**
	 * Closes both streams even when copying fails, so callers hand both over.
	 */
	public void copyStream(InputStream in, OutputStream out) throws IOException
	{
		byte[] buf = new byte[1024];
		int len;
		try
		{
			while ( (len = in.read(buf)) >= 0)
			{
				out.write(buf, 0, len);
			}
		} finally
		{
			in.close();
			out.close();
		}
	}
}
