/*
 * Loads a profile's SSL settings into editable fields, lets callers change them, and writes them
 * back. `initialize` must run first: it reads the host, installed components and profile through
 * the context, maps stored values to display values, and builds the `Wallet` that the wallet
 * getters and setters delegate to. `save` reverses the mapping. It clears the eight SSL keys,
 * rewrites only those with usable values, then saves the profile. Cipher suites travel as display
 * names in memory and as the second column of the pair table in the profile.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.net.config.Config;
import oracle.net.config.Profile;
import oracle.net.config.ProfileException;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.net.common.ConfigContext;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.NetProperties;
import oracle.sysman.emo.net.config.NetworkObjectAttributes;

import org.apache.log4j.Category;

public class Ssl extends  NetworkObjectAttributes implements Cloneable {
  private static final Category s_log = Category.getInstance ("emo.net");
  private static final String SERVER = "SERVER";
  private static final String CLIENT = "CLIENT";  
  // pairs of display name and profile value
  private static final String[][] m_availableChiperSuites =  {
      {"RSA_WITH_3DES_EDE_CBC_SHA", "SSL_RSA_WITH_3DES_EDE_CBC_SHA"},
      {"RSA_WITH_RC4_128_SHA", "SSL_RSA_WITH_RC4_128_SHA"},
      {"RSA_WITH_RC4_128_MD5", "SSL_RSA_WITH_RC4_128_MD5"},   
      {"RSA_WITH_DES_CBC_SHA", "SSL_RSA_WITH_DES_CBC_SHA"},
      {"DH_anon_WITH_3DES_EDE_CBC_SHA", "SSL_DH_anon_WITH_3DES_EDE_CBC_SHA"},
      {"DH_anon_WITH_RC4_128_MD5", "SSL_DH_anon_WITH_RC4_128_MD5"},
      {"DH_anon_WITH_DES_CBC_SHA", "SSL_DH_anon_WITH_DES_CBC_SHA"},
      {"RSA_EXPORT_WITH_RC4_40_MD5", "SSL_RSA_EXPORT_WITH_RC4_40_MD5"},
      {"RSA_EXPORT_WITH_DES40_CBC_SHA", "SSL_RSA_EXPORT_WITH_DES40_CBC_SHA"},
      {"DH_anon_EXPORT_WITH_RC4_40_MD5", "SSL_DH_anon_EXPORT_WITH_RC4_40_MD5"},
      {"DH_anon_EXPORT_WITH_DES40_CBC_SHA","SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA"}
     
  };

  private Profile      m_profile = null;
  private ConfigContext     m_context  = null; 
  private String       m_separator = null;
  /**
   * Stays SERVER unless `loadSslInfo` finds an installed component; it decides which of DN match
   * and client authentication `save` writes.
   */
  private String       m_config = SERVER;  
  private String       m_sslVersion  = null;  
  private String       m_matchSeverName = null;
  private boolean      m_clientAuthentication = false;
  private String       m_revocationCheck = null;
  private String       m_revocationDir = null;
  private String       m_revocationFile = null;
  private Wallet       m_wallet = null;
  private String       m_osName = null;
  private String[]       m_chiperSuites = null;


  public Ssl( ) { 
  } 

   /**
    * The new object shares the profile, context and the same cipher suite array as this one, while
    * the wallet is replaced by the result of `Wallet.clone`.
    */
   public Object clone() {
     Ssl ssl = new Ssl();
     ssl.m_profile = this.m_profile;
     ssl.m_context = this.m_context;
     ssl.m_separator = this.m_separator; 
     ssl.m_config = this.m_config;
     ssl.m_sslVersion = this.m_sslVersion;
     ssl.m_matchSeverName = this.m_matchSeverName; 
     ssl.m_clientAuthentication = this.m_clientAuthentication;
     ssl.m_revocationCheck = this.m_revocationCheck;
     ssl.m_revocationDir = this.m_revocationDir;
     ssl.m_revocationFile = this.m_revocationFile;
     ssl.m_wallet = (Wallet)this.m_wallet.clone();
     ssl.m_osName = this.m_osName;
     ssl.m_chiperSuites = this.m_chiperSuites;
     return ssl;
   }

  /**
   * Must precede any wallet getter or setter, since until then `m_wallet` is null.
   */
  public void initialize(ConfigContext context)
  {
      m_context = context;
      loadSslInfo();
  }

      
  public String getOsName()  
  { 
    return m_osName; 
  } 

  public String getConfiguration() 
  { 
    return m_config; 
  }

  public void setConfiguration(String config)
  {
      m_config = config;
  }


  public String getSslMethod()  
  { 
    return m_wallet.getMethod(); 
  } 


  public void setSslMethod(String sslMethod)  
  { 
    m_wallet.setMethod(sslMethod); 
  } 
  

  public String getSslVersion()  
  { 
    return m_sslVersion; 
  } 


  public void setSslVersion(String sslVersion)  
  { 
     m_sslVersion=sslVersion;
  } 


  public String getMatchSeverName() 
  { 
    return m_matchSeverName; 
  } 


  public void setMatchSeverName(String matchSeverName) 
  { 
    m_matchSeverName=matchSeverName;
  } 


  public boolean getClientAuthentication() 
  { 
    return m_clientAuthentication; 
  } 


  public void setClientAuthentication(boolean clientAuthentication) 
  { 
    m_clientAuthentication=clientAuthentication;
  }
    

  public String getRevocationCheck() 
  { 
    return m_revocationCheck; 
  } 


  public void setRevocationCheck(String revocationCheck) 
  { 
    m_revocationCheck=revocationCheck;
  } 
    

  public String getRevocationDir() 
  { 
    return m_revocationDir; 
  } 


  public void setRevocationDir(String revocationDir) 
  { 
    m_revocationDir=revocationDir;
  } 

    
  public String getRevocationFile() 
  { 
    return m_revocationFile; 
  } 


  public void setRevocationFile(String revocationFile) 
  { 
    m_revocationFile=revocationFile;
  } 


  public String getWalletDir() 
  { 
    return m_wallet.getDirectory(); 
  } 


  public void setWalletDir(String walletDir) 
  { 
     m_wallet.setDirectory(walletDir);
  } 


  public String getRegistryKey() 
  { 
    return m_wallet.getKey(); 
  } 


  public void setRegistryKey(String regKey) 
  { 
    m_wallet.setKey(regKey); 
  } 


  public String getProfileLocation() 
  { 
    return m_wallet.getProfile(); 
  } 


  public void setProfileLocation(String profileLoc) 
  { 
    m_wallet.setProfile(profileLoc);
  } 


  public String getInifileLocation() 
  { 
    return m_wallet.getInifile(); 
  } 


  public void setInifileLocation(String iniFileLoc) 
  { 
    m_wallet.setInifile(iniFileLoc); 
  }


  /**
   * Returns the held array itself, so changing its elements also changes what `save` and any clone
   * sharing it see.
   */
  public String[] getChiperSuites() 
  { 
      return m_chiperSuites; 
  }

  public void setChiperSuites(String[] chiperSuites) 
  { 
      m_chiperSuites = chiperSuites;
  }

  /**
   * Returns the known cipher suites that are not yet selected.
   */
  public String[] getAvailableChiperSuites() 
  { 
      // Starts from all eleven display names.
      ArrayList availableCipherSuitesList = new ArrayList();
      for ( int i=0; i < m_availableChiperSuites.length; i++) {
	 availableCipherSuitesList.add(m_availableChiperSuites[i][0]);	 
      }

      if(m_chiperSuites != null && m_chiperSuites.length >0)
      {
	  for ( int l=0; l < m_chiperSuites.length; l++) {
	      // Each selected entry is trimmed and removes the first equal name. Entries not in the
	      // table, or repeated ones already removed, find -1 and are ignored. For example,
	      // selecting " RSA_WITH_RC4_128_SHA" leaves ten names.
	      int j = availableCipherSuitesList.indexOf(m_chiperSuites[l].trim());
	      if(j != -1)
		  availableCipherSuitesList.remove(j);

	  }

      }

       return ((String [])availableCipherSuitesList.toArray(new String[availableCipherSuitesList.size() ]));
  }
  
  /**
   * Writes the SSL settings into the profile and saves it.
   * @exception AdminObjectException 
   */ 
  public void save(Config config) throws AdminObjectException
  {
      if (s_log.isDebugEnabled())
	  s_log.debug("Ssl : save : IN");      
     
      // `m_profile` stays null when `loadSslInfo` could not build the profile, so nothing is
      // written in that case.
      if ( m_profile == null) return;     
    
      // Removing every key first means a value cleared in the editor does not survive from the
      // previous profile.
      m_profile.remParameter("SSL_VERSION");
      m_profile.remParameter("SSL_CERT_REVOCATION");
      m_profile.remParameter("SSL_CERT_PATH");
      m_profile.remParameter("SSL_CERT_FILE");
      m_profile.remParameter("WALLET_LOCATION");
      m_profile.remParameter("SSL_CIPHER_SUITES");
      m_profile.remParameter("SSL_SERVER_DN_MATCH");
      m_profile.remParameter("SSL_CLIENT_AUTHENTICATION");

    // Only the three display values map to stored values ("3.1" for TLS 1.0). "NONE" or any other
    // string leaves SSL_VERSION removed.
    if ( m_sslVersion != null) {
	if (m_sslVersion.equals("ANY")) m_profile.setParameter("SSL_VERSION", "0");
	else if (m_sslVersion.equals("SSL 3.0")) m_profile.setParameter("SSL_VERSION", "3.0");
	else if (m_sslVersion.equals("TLS 1.0")) m_profile.setParameter("SSL_VERSION", "3.1");
    } 
    
   // Because load turns an absent key into "NO", a later save for a client writes "NO" explicitly.
   // Likewise an absent revocation check comes back as "NONE".
   if ( CLIENT.equals(m_config) && m_matchSeverName != null && m_matchSeverName.trim().length() > 0)
       m_profile.setParameter("SSL_SERVER_DN_MATCH", m_matchSeverName);

    if ( m_revocationCheck != null && m_revocationCheck.trim().length() > 0)
	m_profile.setParameter("SSL_CERT_REVOCATION", m_revocationCheck);

    if ( m_revocationDir != null && m_revocationDir.trim().length() > 0)
	m_profile.setParameter("SSL_CERT_PATH", m_revocationDir);

    if ( m_revocationFile != null && m_revocationFile.trim().length() > 0)
	m_profile.setParameter("SSL_CERT_FILE", m_revocationFile);
  
    // For a server the key is always written, as ON or OFF, even when it was absent on load.
    if ( SERVER.equals(m_config) ) {
	if(m_clientAuthentication) 
	    m_profile.setParameter("SSL_CLIENT_AUTHENTICATION", "ON");
	else
	    m_profile.setParameter("SSL_CLIENT_AUTHENTICATION", "OFF");
    }

   // Builds "(value1,value2)" from display names. Each trailing comma is appended and the last one
   // removed, so an empty array is skipped rather than producing "(".
   if ( m_chiperSuites != null && m_chiperSuites.length > 0) {
       StringBuffer sb = new StringBuffer();
       sb.append("(");
       for(int i=0; i< m_chiperSuites.length; i++) {
	   sb.append(getChiperSuiteValue(m_chiperSuites[i]));
	   sb.append(",");
       }
       sb.deleteCharAt(sb.length()-1);
       sb.append(")");
       m_profile.setParameter("SSL_CIPHER_SUITES", sb.toString());
   }
   // The wallet's string form is used as the location and is skipped when blank.
   if(m_wallet != null) {
      String location = m_wallet.toString();
       if (location.trim().length() > 0)
	   m_profile.setParameter("WALLET_LOCATION", location);
   }

    try
    {
        m_profile.save(config, true);
    }
    catch(ProfileException e)
    {
        String msg = e.getMessage();
        int index;
        // strip the exception class name from the message
        if(msg != null && ((index = msg.indexOf("java.io.FileNotFoundException")) >= 0)) {
                // The name is 29 characters long. After stepping back one, the substring at
                // index+31 drops the character before the name, the name, and the one after it.
                // For "Error java.io.FileNotFoundException: x" the result is "Error x". At index 0
                // there is no step back, so the two characters after the name go instead.
                if (index > 0) index--;
                msg = msg.substring(0, index) + msg.substring(index + 31);
        }

        throw new AdminObjectException(msg);
    }
    catch(NullPointerException e)
        {e.printStackTrace();}

      if (s_log.isDebugEnabled())
	  s_log.debug("Ssl : save : OUT");
      
  }


  /** 
   * Reads the SSL settings from the profile.
   */ 
  private void loadSslInfo() { 
   
      if (s_log.isDebugEnabled())
	  s_log.debug("Ssl : loadSslInfo: IN");
      
     Config config = m_context.getConfig();
      Host host =  m_context.getHost();
      m_osName = host.getOsName();
      m_separator = host.getFileSeparator();
      m_context.getOracleHome();
      NetProperties netProperties = null;
      
      netProperties = m_context.getNetProperties();
          // When both components are installed, the later SERVER check wins. When neither is
          // installed, or there are no properties, the previous value stays.
          if (netProperties != null){
              if (netProperties.isComponentInstalled(CLIENT)){
                  m_config = CLIENT;
              }
              if (netProperties.isComponentInstalled(SERVER)){
                  m_config = SERVER;
              }
              if (s_log.isDebugEnabled()) {
                  s_log.debug("SSL : loadSslInfo() : Installedcomponent : "+ m_config);
              }
          }
      
      try {
	  // On failure the wallet gets only the separator and the suites are empty. The other fields
	  // keep their earlier values, and `m_profile` stays null.
	  m_profile = new Profile(config);
      }catch(ProfileException e){
	       if (s_log.isDebugEnabled())
		s_log.debug("ProfileException error num = " + e.errno);
	  e.printStackTrace();
	  m_wallet = new Wallet( m_separator);
	  m_chiperSuites = new String[0];
	  return;
      }
       if (s_log.isDebugEnabled())
      s_log.debug("Ssl: Profile created : " + m_profile);

      // get SSL version
      m_sslVersion = m_profile.getParameter("SSL_VERSION");

      // An unrecognized stored version is kept as it is. A missing one becomes "NONE", which
      // `save` does not write back.
      if ( m_sslVersion != null) {
	  if (m_sslVersion.equals("0")) m_sslVersion = "ANY";
	  else if (m_sslVersion.equals("3.0")) m_sslVersion = "SSL 3.0";
	  else if (m_sslVersion.equals("3.1")) m_sslVersion = "TLS 1.0";
      } else m_sslVersion = "NONE";

      
      //get ssl_server_dn_match
      m_matchSeverName = m_profile.getParameter("SSL_SERVER_DN_MATCH");
      if (m_matchSeverName != null)
	  m_matchSeverName = m_matchSeverName.toUpperCase();
      else m_matchSeverName = "NO";
     
      //get ssl_cert_revocation
      m_revocationCheck = m_profile.getParameter("SSL_CERT_REVOCATION");
      if (m_revocationCheck != null)
	  m_revocationCheck = m_revocationCheck.toUpperCase();
      else m_revocationCheck = "NONE";
    
      //get ssl_cert_path and ssl_cert_file
      m_revocationDir = m_profile.getParameter("SSL_CERT_PATH");
      m_revocationFile = m_profile.getParameter("SSL_CERT_FILE");

      //get ssl_client_authentication
      String clientAuth = m_profile.getParameter("SSL_CLIENT_AUTHENTICATION");
      // A missing key counts as enabled. Only ON or TRUE, in any case, enable it when present.
      if ( clientAuth == null|| clientAuth.equalsIgnoreCase("ON") || clientAuth.equalsIgnoreCase("TRUE") )
	  m_clientAuthentication = true;
      else
	  m_clientAuthentication = false;

      //get wallet location
      String walletLoc = m_profile.getParameter("WALLET_LOCATION"); 
      if ( walletLoc != null) 
      {
	  m_wallet = new Wallet( walletLoc, m_separator);
      } else {
	  m_wallet = new Wallet( m_separator);
      }

      // get ssl_cipher_suites
      String suites =  m_profile.getParameter("SSL_CIPHER_SUITES");
      if ( suites != null) {
	  // The first and last characters are dropped on the assumption that they are parentheses.
	  // "(A, B)" yields the tokens "A" and " B", which `getChiperSuiteName` trims. "()" yields an
	  // empty array.
	  StringBuffer sb = new StringBuffer(suites.trim());
	  suites = sb.substring(1, sb.length()-1);

	  StringTokenizer st = new StringTokenizer(suites, ",");
	  m_chiperSuites = new String[st.countTokens()];
	  int i =0;
	  while(st.hasMoreTokens()) {
	      m_chiperSuites[i] = getChiperSuiteName(st.nextToken());
	      i++;
	  }
      } else m_chiperSuites = new String[0];

      if (s_log.isDebugEnabled()) {
	  s_log.debug("SSL_VERSION : " + m_sslVersion);
	  s_log.debug("SSL_SERVER_DN_MATCH : " + m_matchSeverName);
	  s_log.debug("SSL_CERT_REVOCATION : " + m_revocationCheck);
	  s_log.debug("SSL_CERT_PATH : " + m_revocationDir);
	  s_log.debug("SSL_CERT_FILE : " + m_revocationFile);	  
	  s_log.debug("SSL_CLIENT_AUTHENTICATION : " + m_clientAuthentication);
	  s_log.debug("SSL_CIPHER_SUITES :");
	  printStringArray(m_chiperSuites);
	  s_log.debug("WALLET LOCATION : " + walletLoc);
      }

      if (s_log.isDebugEnabled())
	  s_log.debug("Ssl : loadSslInfo : OUT");
      
  }

 
    /**
     * Maps a stored value to its display name, returning the trimmed value itself when the table
     * has no match.
     */
    private String getChiperSuiteName(String value) {
	String name = null;
	value = value.trim();
	for ( int i=0; i < m_availableChiperSuites.length; i++) {
	    if (m_availableChiperSuites[i][1].equals(value)) {
		name = m_availableChiperSuites[i][0];
		break;
	    }
	}
	return name != null ? name : value;
    }

    /**
     * Maps a display name to its stored value, returning the trimmed name when it is unknown, so
     * custom suites survive a save.
     */
    private String getChiperSuiteValue(String name) {
	String value = null;
	name = name.trim();
	for ( int i=0; i < m_availableChiperSuites.length; i++) {
	    if (m_availableChiperSuites[i][0].equals(name)) {
		value = m_availableChiperSuites[i][1];
		break;
	    }
	}
	return value != null ? value : name;
    }

    
    /**
     * Logs one element per debug line; a null array logs nothing.
     */
    private void printStringArray(String[] arr) {
	if ( arr != null)	{
	    for ( int i=0; i < arr.length; i++)
		s_log.debug(arr[i]);
	}
    }
   
}
