/*
 * Carries the user, role, Oracle home, password and key-file name sent with a request. encrypt
 * creates a new DES key on each call and writes its raw bytes to the key file under the working
 * directory. It then encrypts the UTF-8 password with DES/ECB/PKCS5Padding and returns MIME Base64
 * text with lines of 76 characters. getRemoteKeyFile puts the same file name under the Oracle
 * home, and encode applies Base64 without encryption.
 */
package oracle.sysman.emo.util.rconfig;


import java.io.File;
import java.io.FileOutputStream;
import java.security.Key;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import oracle.sysman.emSDK.svlt.PageInfo;


public class Credentials {

	private String _oraclehome;
	private String _user;
	private String _password;
	private String _role;
  private PageInfo _pgInfo;  
  private String _keyFile;

	public Credentials(String user, String password, String role, String oraclehome, String keyFile)
	{
		_user = user;
		_password = password;
		_role = role;
		_oraclehome = oraclehome;
    _keyFile = keyFile;
		RConfigLogger.debug("initialized parameters to be sent:  _user="+_user+" _role="+_role+"_orahome="+_oraclehome+"_keyFile="+_keyFile);
	}

	public String getEncryptedPassword() throws Exception
	{
		return encrypt(_password);		
	}

	public String getUser()
	{
		return _user;		
	}
	
	public String getRole()
	{
		return _role;		
	}
	

  public String getLocalKeyFile() {
    RConfigLogger.debug("LocalKey="+_keyFile);
    // The path is relative to the JVM's working directory, not the Oracle home, so it differs from
    // getRemoteKeyFile unless the two directories are the same.
    return System.getProperty("user.dir")  + File.separator + _keyFile;
  }

  public String getRemoteKeyFile() {
    RConfigLogger.debug("OracleHome="+_oraclehome+"RemoteKey="+_keyFile);
    return _oraclehome+ File.separator + _keyFile ;
  }

  public String encrypt(String str) throws Exception {
    try {
      //generate a new key each time the user specifies 
      Key generatedKey =  generateKey();

      //crate a cipher based upon DES
      Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
      // Example: a 10-byte password is padded to 16 bytes, the next multiple of DES's 8-byte
      // block, and those 16 bytes encode to 24 Base64 characters.
      cipher.init(Cipher.ENCRYPT_MODE, generatedKey);
      
      //encrypt the user paasword 
      byte [] utf8 = cipher.doFinal(str.getBytes("UTF8"));
  
      // Encode bytes to base64 to get a string
      return java.util.Base64.getMimeEncoder(76, System.getProperty("line.separator").getBytes()).encodeToString(utf8);
    }
    catch (Exception e) {
       RConfigLogger.debug("Exception during encoding:",e);
       throw e;
    }
  }

  private Key generateKey() {
    try {
      // Adding a provider that is already installed leaves the provider list unchanged.
      Security.addProvider(Security.getProvider("SunJCE"));    
      KeyGenerator sKey = KeyGenerator.getInstance("DES","SunJCE");
  
      sKey.init(56);  /*I am initializing with DES, so keySize is set to 56*/
  
      SecretKey generatedKey = sKey.generateKey();
  
      //for debugging
      RConfigLogger.debug("KeyGenerator Object Info: ");
      RConfigLogger.debug("Algorithm = "+sKey.getAlgorithm());
      RConfigLogger.debug("Provider = "+sKey.getProvider());
      RConfigLogger.debug("Key Size = 56");
      RConfigLogger.debug("toString = "+sKey.toString());
  
      // The key file is overwritten on every call, so it only matches the most recent encrypt
      // result.
      writeKey(generatedKey, getLocalKeyFile());
      RConfigLogger.debug("Writing key to location= "+ getLocalKeyFile());
     
      return generatedKey;
    }
    catch (Exception e) {
       RConfigLogger.debug("Exception during Key generation:",e);
       // Any failure, including a failure to write the key file, is logged and returns null to
       // encrypt.
       return null;
    }
  }

   /*
      Outputs a file containing a single secret key.
      writeKey(Key, String filename)
   */
  private void writeKey(Key key, String file) throws Exception {
    FileOutputStream out = new FileOutputStream(file);
    byte[] encKey = key.getEncoded();
    // For a DES key the encoded form is 8 bytes: the 56 key bits plus parity bits.
    out.write(encKey);
    out.close();
      
    // for debugging
    RConfigLogger.debug("SecretKey Object Info: ");   
    RConfigLogger.debug("Algorithm = "+key.getAlgorithm());
    RConfigLogger.debug("Saved File = "+file);
    RConfigLogger.debug("Size = "+encKey.length);
    RConfigLogger.debug("Format = "+key.getFormat());
    RConfigLogger.debug("toString = "+key.toString());      
  }


  public String encode(String str)  {
    try {

       // Encode bytes to base64 to get a string
	    byte[] utf8 = str.getBytes("UTF8");
	    String encoded = java.util.Base64.getMimeEncoder(76, System.getProperty("line.separator").getBytes()).encodeToString(utf8);
	    RConfigLogger.debug("Password encoded");
	    return encoded;
    }
    catch (Exception e) {
       RConfigLogger.debug("Exception during encoding:",e);
       // Unlike encrypt, a failure here is swallowed and null is returned.
       return null;
    }
  }
}
