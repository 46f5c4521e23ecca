package oracle.sysman.db.eusr.svc;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Category;

/**
 * Obtains a user wallet signed by the console's certificate authority. The authority's
 * certificate (ca-cert.der) and encrypted key (enc-ca-key.der) are read from the location named
 * by the system property oracle.euser.raca.url (a file: URL, default the wallets/CA folder under
 * the agent folder); the wallet itself is made with PhaosWallet. getStatus tells how the last
 * request ended.
 */
public class WalletWrapper
{
  private static final Category s_log = Category.getInstance( "db.eusr.svc" );

  public static final int WALLET_OK = 0;
  public static final int WALLET_MALFORMED_URL = 1;
  public static final int WALLET_INCORRECT_CA_PWD = 2;
  public static final int WALLET_UNKNOWN_ERROR = 3;
  public static final int WALLET_ADMIN_NOT_FOUND = 4;

  private static final String CA_CERT_DER = "ca-cert.der";
  private static final String ENC_CA_KEY_DER = "enc-ca-key.der";
  private static final int VALID_DAYS = 180;

  private int m_status = WALLET_OK;

  public WalletWrapper()
  {
  }

  /**
   * Returns the PKCS#12 wallet of the user, protected by the given password, or null when it
   * could not be made (see getStatus).
   */
  public byte[] getWallet( String userDN, String walletPassword, String caPassword )
  {
    // The status is reset on each call, so getStatus reports only the latest request made on this
    // instance.
    m_status = WALLET_OK;
    String location = System.getProperty( "oracle.euser.raca.url" );
    if ( location == null )
    {
      // Without the URL property, the home comes from its own property, else a relative folder
      // resolved against the working directory; toURI yields a file: URL that passes the check
      // below.
      String home = System.getProperty( "standin.agent.home", "target" + File.separator + "agent" );
      location = new File( home, "wallets" + File.separator + "CA" ).toURI().toString();
    }
    File caDir;
    try
    {
      URL url = new URL( location );
      // Only local folders are accepted; any other scheme is reported as WALLET_MALFORMED_URL.
      if ( !"file".equalsIgnoreCase( url.getProtocol() ) )
        throw new MalformedURLException( "not a file URL: " + location );
      try
      {
        // toURI decodes escapes such as %20 but throws for URLs that are not valid URIs, for
        // example ones with raw spaces; the raw path is then used as written.
        caDir = new File( url.toURI() );
      }
      catch ( Exception e )
      {
        caDir = new File( url.getPath() );
      }
    }
    catch ( MalformedURLException e )
    {
      s_log.error( "WalletWrapper.getWallet: " + e.getMessage() );
      m_status = WALLET_MALFORMED_URL;
      return null;
    }

    File caCert = new File( caDir, CA_CERT_DER );
    File caKey = new File( caDir, ENC_CA_KEY_DER );
    // Both files must be readable before the password is tried, so a missing file is reported as
    // WALLET_ADMIN_NOT_FOUND rather than as a wrong CA password.
    if ( !caCert.canRead() || !caKey.canRead() )
    {
      m_status = WALLET_ADMIN_NOT_FOUND;
      return null;
    }

    PhaosWallet pw = new PhaosWallet();
    try
    {
      pw.setCA( caCert.getPath(), caKey.getPath(), caPassword );
    }
    catch ( Exception e )
    {
      // the files are there, so setCA failed on the key: the password does not open it
      m_status = WALLET_INCORRECT_CA_PWD;
      return null;
    }
    try
    {
      pw.setDN( userDN );
      pw.setWalletPassword( walletPassword );
      pw.setValidDays( VALID_DAYS );
      pw.createWallet();
      return pw.getWallet();
    }
    catch ( Exception e )
    {
      s_log.error( "WalletWrapper.getWallet: " + e );
      m_status = WALLET_UNKNOWN_ERROR;
      return null;
    }
  }

  public int getStatus()
  {
    return m_status;
  }
}
