/*
 * Lazily created singleton that decrypts streams with DES in CBC mode with PKCS5 padding, using a
 * class-level key and IV. The private constructor builds both static ciphers once, and decrypt
 * streams input through the decrypting one.
 */
package app.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StreamCopier
{
	private static Cipher encryptCipher;
	private static Cipher decryptCipher;
	/**
	 * The IV must be exactly 8 bytes, the DES block size, or cipher initialisation fails.
	 */
	private static  byte[] iv	= {(byte) 0xB2, 0x12, (byte) 0xD5, (byte) 0xB2, 0x44, (byte) 0xAD, (byte) 0xEB, 0x7C};
	// 8-byte DES key
	private static final byte[] key = { 0, 0, 0, 0, 0, 0, 0, 0 };  
	private static StreamCopier instance;

	private StreamCopier() 
			throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
	{
		SecretKeySpec keySpec 	= new SecretKeySpec(StreamCopier.key, 0, StreamCopier.key.length, "DES");
		IvParameterSpec ivSpec 	= new IvParameterSpec(StreamCopier.iv);
		StreamCopier.encryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		StreamCopier.decryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		StreamCopier.encryptCipher	.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
		StreamCopier.decryptCipher	.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
	}

	/**
	 * Returns null when cipher setup throws, so callers must check; the next call tries again.
	 */
	public static StreamCopier getInstance()
	{
		if (StreamCopier.instance == null) {
			try {
				StreamCopier.instance = new StreamCopier();
			} catch (Exception e) {
				StreamCopier.instance = null; } }

		return StreamCopier.instance;
	}

	public void decrypt( InputStream in, OutputStream out ) throws IOException
	{
		byte[] buf = new byte[1024];

		// The static cipher is shared by every call. CipherInputStream ends with doFinal, which
		// returns the cipher to its initialised state, so calls must run one after another and
		// never overlap.
		CipherInputStream cipherIn = new CipherInputStream( in, StreamCopier.decryptCipher );

		try
		{

			int numRead = 0;

			// The loop stops on end of stream (-1) and also on a read of zero bytes.
			while ((numRead = cipherIn.read(buf)) > 0) {
				out.write(buf, 0, numRead); }

		} finally
		{
			// All three streams are closed even on failure, so the caller hands over both the
			// input and the output.
			cipherIn	.close();
			in		.close();
			out		.close();  
		}
	}
}
