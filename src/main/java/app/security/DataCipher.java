package app.security;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts byte arrays with a javax.crypto Cipher. The transformation, digest and key algorithm
 * names are produced at runtime by CharShift.
 */
public class DataCipher
{
	private SecretKeySpec key;
	private Cipher cipher;
	/**
	 * Built once per class load from three CharShift-converted parts; 18 is only the builder's
	 * starting capacity.
	 */
	private static final String transformation = new StringBuilder(18).append( CharShift.shiftChars("NRF") ).append( CharShift.shiftChars("/RPO/") ).append( CharShift.shiftChars("CXPF0Cnqqvat") ).toString();

	public DataCipher() throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException
	{
		byte[] temp 		= "2131099650".getBytes("UTF-8");
		MessageDigest messageDigest 	= MessageDigest.getInstance( CharShift.shiftChars("ZQ0"));
		byte[] tempdigest	= messageDigest.digest(temp);
		
		this.key = new SecretKeySpec( tempdigest , CharShift.shiftChars("NRF") );
		this.key = new SecretKeySpec( new byte[16] , CharShift.shiftChars("NRF") );
		
		// Throws NoSuchPaddingException or NoSuchAlgorithmException if the platform lacks the
		// transformation.
		cipher 	= Cipher.getInstance( transformation );
	}

	public byte[] decrypt( byte[] codedtext ) 
			throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException 
	{
		// The cipher is reinitialised on every call, so one instance can decrypt several arrays in
		// turn.
		this.cipher.init(Cipher.DECRYPT_MODE, this.key);

		// Input that is not valid ciphertext for this key and padding throws BadPaddingException
		// or IllegalBlockSizeException.
		return this.cipher.doFinal( codedtext );
	}
}
