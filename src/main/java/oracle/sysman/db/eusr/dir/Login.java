/*
 * Holds the settings for one directory login: host, port, user DN, password, SSL wallet location
 * and password, SSL authentication level, a connected flag and an opaque context object. Setting
 * the host, port or user DN rebuilds the stored LDAP URL, while setURL works the other way and
 * derives host and port from a URL. The NNFL methods forward to the plain SSL accessors, so both
 * sets of names reach the same fields.
 */
package oracle.sysman.db.eusr.dir;

import java.util.ResourceBundle;

import oracle.sysman.euser.BaseDataRec;

public class Login extends BaseDataRec
{
	
/**
* LDAP Url for the connection.
*/
private String m_ldapURL = null;
/**
 * Changed only through setConnected; nothing in this class opens a connection.
 */
private boolean m_connected = false;
private boolean m_loginByUserID = false;

/**
 * May hold a "host:port" pair, which the display getters split.
 */
private String m_host = null;
private String m_port = null;
private String m_userDN = null;
private String m_password = null;
private String m_sslWalletPassword = null;
private String m_sslWalletLocation = null;
private boolean m_sslEnabled = false;
private Object m_context = null;
/**
 * Level codes run from 0 to 5. setSSLAuthenticationLevel stores any int without checking it, and
 * the default is simple (0).
 */
public static int LOGIN_SSL_LEVEL_AUTH_SIMPLE = 0;
public static int LOGIN_SSL_LEVEL_AUTH_NONE = 1;
public static int LOGIN_SSL_LEVEL_AUTH_ONE_WAY = 2;
public static int LOGIN_SSL_LEVEL_AUTH_TWO_WAY = 3;
public static int LOGIN_SSL_LEVEL_AUTH_NATIVE = 4;
public static int LOGIN_SSL_LEVEL_UNDETERMINED = 5;
private int m_sslAuthenticationLevel = LOGIN_SSL_LEVEL_AUTH_SIMPLE;

protected static ResourceBundle m_msgBundle = null;

public Login(boolean loginByUserID)
{
	m_loginByUserID = loginByUserID;
}

public Login()
{
	this(true);
}

/**
 * CloneNotSupportedException from clone() passes straight to the caller.
 */
public Login getNewLogin() throws CloneNotSupportedException
{
	return (Login)this.clone();
}

public boolean connected()
{
	boolean connected = m_connected;
	debug("connected: "+connected);
	return connected;
}

public void setConnected(boolean connected)
{
	m_connected = connected;
}

public boolean loginByUserID()
{
	return m_loginByUserID;
}

public String getUserDN()
{
	return validString(m_userDN);
}

public String getSSLWalletLocation()
{
	return  validString(m_sslWalletLocation);
}

public void setSSLWalletLocation(String value)
{
	m_sslWalletLocation = value;
}

/**
  * NNFL equivalent of setSSLWalletLocation 
**/
public void setNNFLLoginSSLLocation(String value)
{
      	setSSLWalletLocation(value);
}
 /**
  * NNFL equivalent of getSSLWalletLocation 
**/

public String getNNFLLoginSSLLocation()
{
      	return getSSLWalletLocation();
}

public String getSSLWalletPassword()
{
	return validString(m_sslWalletPassword);
}

public void setSSLWalletPassword(String value)
{
	m_sslWalletPassword = value;
}
/**
  * NNFL equivalent of setSSLWalletPassword 
**/
public void setNNFLLoginSSLPassword(String value)
{
      	setSSLWalletPassword(value); 
}

/**
  * NNFL equivalent of getSSLWalletPassword 
**/
        
public String getNNFLLoginSSLPassword()
{
	return getSSLWalletPassword();
}

public int getSSLAuthenticationLevel()
{
	return m_sslAuthenticationLevel;
	
}

public void setSSLAuthenticationLevel(int level)
{
	m_sslAuthenticationLevel = level;
}
/**
  Getter for the SSL Authentication mechanism. NNFL call. 
**/
public int getNNFLLoginSSLLevel()
{
	    	return getSSLAuthenticationLevel();
}
/**
  Setter for the SSL Authentication mechanism. NNFL call. 
**/
public void setNNFLLoginSSLLevel(int level)
{
    	setSSLAuthenticationLevel(level);
}

public boolean isSSLEnabled()
{
	return m_sslEnabled;
}

public String getHost()
{
	return validString(m_host);
}

public String getPort()
{
	return validString(m_port);	
}

/**
 * Parses through getValueByString: "389" gives 389, an empty port gives 0, and non-numeric text
 * throws NumberFormatException.
 */
public int getPortValue()
{
	int portValue = getValueByString(getPort());
	return portValue;
}

public String getUserDNForDisplay()
{
	String userDN = validString(m_userDN);
	if (userDN.length() == 0)
	{
	}

	return userDN;
}

/**
 * A host stored as "h:389" displays as "h".
 */
public String getHostForDisplay()
{
	String host = validString(getHostFromURL(validString(m_host)));
	return host;
}

/**
 * An empty port falls back to the part after the colon in m_host, so an m_host of "h:636" yields
 * "636".
 */
public String getPortForDisplay()
{
	String port = validString(m_port);
	if (port.length() == 0)
	port = validString(getPortFromURL(validString(m_host)));
	
	return port;
}


public String getPassword()
{
	return validString(m_password);
}

public String getURL()
{
	return m_ldapURL; 
}

public Object getContext()
{
	return m_context;
}

/**
 * Without a colon, the whole input is the host; with one, getLHS does the split.
 */
private String getHostFromURL(String url)
{
	String host = url;

	Object colon = null;
	if (url.indexOf(':') != -1)
	{
		host = getLHS(url, ":", false);
	}
	
	return host;
}

/**
 * No colon gives "". One colon returns everything after it, so "h:389" gives "389". Several colons
 * return the text between the first and last colon, so "h:389:x" gives "389". Adjacent first
 * colons, as in "h::x", leave the result null.
 */
private String getPortFromURL(String url)
{
	String port = null;

	// from the first port..
	int firstPort = url.indexOf(':');
	
	// to the last port..
	int lastPort = url.lastIndexOf(':');
	
	if (firstPort != -1)
	{
		// get everything after the first ':'
		try
		{
			if (firstPort == lastPort)
			port = url.substring((firstPort+1));
			else
			{
				String rhs = url.substring(firstPort);
				int lindex = rhs.lastIndexOf(':');
				if (lindex > 1)
				port = rhs.substring(1, lindex);
			}
		}
		catch (StringIndexOutOfBoundsException e)
		{
			e.printStackTrace();
		}
	}
	else
	port = "";

	return port;
}

private String getUserFromURL(String url)
{
	String user = null;
	return user;
}

/**
 * The URL is kept as given rather than rebuilt, so its text may differ from what updateURL would
 * produce for the same host and port.
 */
public void setURL(String url)
{
	debug("setURL: for ["+url+"]..");
	m_ldapURL = url;
	
	// break this down into comps..
	String suffix = getRHS(url, "ldap://");
	debug("setURL: working with ["+suffix+"]..");
	m_host = getHostFromURL(suffix);
	m_port = getPortFromURL(suffix);
	m_userDN = getUserFromURL(suffix);
}

public void setUserDN(String userDN)
{
	m_userDN = userDN;
	
	// create a new URL
	updateURL();
}


public void setSSLEnabled(boolean enabled)
{
	m_sslEnabled = enabled;
}

public void setHost(String host)
{
	m_host = host;
	
	// create a new URL
	updateURL();
}

public void setPort(String port)
{
	m_port = port;
	
	// create a new URL
	updateURL();
}

public void setPassword(String password)
{
	m_password = password;
}

public void setContext(Object ctx)
{
	m_context = ctx;
}

private void updateURL()
{
	String portComp = "";
	String port = validString(m_port);
	if (port.length() > 0)
	portComp += (":"+port);
	
	m_ldapURL = "ldap://"+validString(m_host)+portComp;
}

/**
 * DN "cn=a", host "h" and port "389" give "cn=a@h:389"; an empty DN drops the "@" and an empty
 * port drops the ":".
 */
public String toString()
{
	String compDN = validString(m_userDN);
	if (compDN.length() > 0)
	compDN += "@";
	String host = validString(m_host);
	compDN += host;

	String port = validString(m_port);
	if (port.length() > 0)
	port = (":"+port);
	compDN += port;

	return compDN;
}

        public int getValueByString(String value)
        {
                int number = 0;

                Integer integer = null;
                if ((value != null)&&(value.length() > 0))
                {
                        integer = new Integer(value);
                        number = integer.intValue();
                }
                
                return number;
        }


}
