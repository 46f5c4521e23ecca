/*
 * Holds the authentication settings of a network profile: the list of enabled authentication
 * services plus the Kerberos and RADIUS parameters. initialize() builds a Profile from the
 * context's Config and loads each setting, filling in defaults where the profile has none. Callers
 * then read and change the values through the getters and setters. save() clears every managed
 * parameter, writes back the non-blank values and saves the profile. If the Profile could not be
 * built, loading and saving of parameters are skipped.
 */
package oracle.sysman.emo.net.config.profile;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.net.config.Config;
import oracle.net.config.Profile;
import oracle.net.config.ProfileException;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.net.common.ConfigContext;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.config.NetworkObjectAttributes;

import org.apache.log4j.Category;

/**
This class represents the authentication property of oracle profile file.
Data about this property are loaded from existing profile file content when
configuration is loaded. existing properies can be editted. The values will
be saved back into profile file when save call is issued by relevant
configuration file manipulation classes.
*/
public class Authentication extends NetworkObjectAttributes
  implements Cloneable
{

   private static final Category	s_log = Category.getInstance("emo.net");
   /**
    * Static, so it is shared by every instance; it is set to the Windows or non-Windows list on
    * each loadAuthenticationInfo() call and stays null until the first one.
    */
   private static String[] m_availableMethods = null;

   private static final String[] AUTH_AVAIL_FOR_WIN =
                                     {"NTS","KERBEROS5","RADIUS"};
   private static final String[] AUTH_AVAIL_FOR_OTHERS =
                                     {"KERBEROS5","RADIUS"};
   /**
    * Stays null when the Profile constructor throws; every load and save helper checks for that
    * and does nothing.
    */
   private Profile m_profile = null;
   private ConfigContext m_context = null;
   /**
    * File separator of the target host, or the local File.separator when the context has no host;
    * used to build the default Kerberos and RADIUS file paths.
    */
   private String m_separator = null;
   /**
    * Null means no services are enabled. A non-null array holds only names found in
    * m_availableMethods at load time.
    */
   private String[] m_authMethods = null;

   private String m_kerService = null;
   private String m_kerCacheFile = null;
   private String m_kerConfigFile = null;
   private String m_kerTransFile = null;
   private String m_kerKeyTable = null;
   private String m_kerClockSkew = null;

   private String m_radHostName = null;
   private String m_radPortNumber = null;
   private String m_radTimeout = null;
   private String m_radNoRetries = null;
   private String m_radSecretFile = null;
   private String m_radSendAccounting = null;
   private String m_radChallengeResponse = null;
   private String m_radDefaultKeyword = null;
   private String m_radInterfaceClassName = null;

   private String m_oracleHome = null;

   //This flag is turned on when the authentication methods are set.
   private boolean m_isModified = false;

   //***********************************************************
   // public methods
   //***********************************************************

   /**
    * Initializes this instance from the given context and loads the
    * authentication settings from the profile.
    *
    */
   public void initialize(ConfigContext anObject)
   {
     // The context must be set before loading, because loadAuthenticationInfo() reads the Config,
     // Host and Oracle home from it.
     m_context = anObject;
     loadAuthenticationInfo();
   }

   public String [] getAuthMethods()
   {
     // Never returns null, so callers can loop without a check. When methods are set, the internal
     // array itself is returned, so changes to it change this object's state.
     if( m_authMethods == null )
       return new String[0];
     return m_authMethods;
   }

   public void setAuthMethods( String [] currentMethods )
   {
     // An empty array is stored as null, so save() leaves SQLNET.AUTHENTICATION_SERVICES out of
     // the profile entirely.
     m_isModified = true;
     if( currentMethods != null && currentMethods.length > 0 )
       m_authMethods = currentMethods;
     else
       m_authMethods = null;
   }

   /**
    * Returns the host's methods that are not selected yet. Example: on a non-Windows host with
    * ["RADIUS"] selected, the result is ["KERBEROS5"]. initialize() must have run first, because
    * m_availableMethods is read directly.
    */
   public String [] getAvailableMethods()
   {
     ArrayList returnList = new ArrayList();

     for( int i = 0; i < m_availableMethods.length; i++ )
       returnList.add(m_availableMethods[i]);

     if( m_authMethods != null )
     {
       for( int i = 0; i < m_authMethods.length; i++ )
       {
         // Selected names are trimmed before matching, so " RADIUS" still removes "RADIUS" from
         // the list.
         int currentMethodIndex = returnList.indexOf(m_authMethods[i].trim());
         if( currentMethodIndex != -1 )
           returnList.remove(currentMethodIndex);
       }
     }
     return (String []) returnList.toArray(
                                             new String[returnList.size()]);
   }

   public void  save(Config config)
     throws AdminObjectException
   {
     if (s_log.isDebugEnabled())
       s_log.debug("Authentication : save : IN");

    // Without a profile there is nothing to write to, so save() returns silently and throws
    // nothing.
    if( m_profile == null )
      return;

    // Every managed parameter is removed first and then re-added only if it has a value. This is
    // how a cleared field or an empty method list drops its parameter from the file.
    m_profile.remParameter("SQLNET.AUTHENTICATION_SERVICES");
    m_profile.remParameter("SQLNET.AUTHENTICATION_KERBEROS5_SERVICE");
    m_profile.remParameter("SQLNET.KERBEROS5_CC_NAME");
    m_profile.remParameter("SQLNET.KERBEROS5_CONF");
    m_profile.remParameter("SQLNET.KERBEROS5_REALMS");
    m_profile.remParameter("SQLNET.KERBEROS5_KEYTAB");
    m_profile.remParameter("SQLNET.KERBEROS5_CLOCKSKEW");

    m_profile.remParameter("SQLNET.RADIUS_AUTHENETICATION");
    m_profile.remParameter("SQLNET.RADIUS_AUTHENTICATION");
    m_profile.remParameter("SQLNET.RADIUS_AUTHENTICATION_PORT");
    m_profile.remParameter("SQLNET.RADIUS_AUTHENTICATION_TIMEOUT");
    m_profile.remParameter("SQLNET.RADIUS_AUTHENTICATION_RETRIES");
    m_profile.remParameter("SQLNET.RADIUS_SECRET");
    m_profile.remParameter("SQLNET.RADIUS_DEFAULT_CHALLENGE_KEYWORD");
    m_profile.remParameter("SQLNET.RADIUS_AUTHENTICATION_INTERFACE");
    m_profile.remParameter("SQLNET.RADIUS_SEND_ACCOUNTING");
    m_profile.remParameter("SQLNET.RADIUS_CHALLENGE_RESPONSE");

    if( m_authMethods != null && m_authMethods.length > 0 )
    {
      // Builds the parenthesised list that loadAuthenticationInfo() parses back. Example:
      // ["NTS","KERBEROS5"] becomes "(NTS," then "(NTS,KERBEROS5,", and the trailing comma is
      // deleted to give "(NTS,KERBEROS5)".
      StringBuffer stringBuffer = new StringBuffer();
      stringBuffer.append("(");
      for( int i = 0; i < m_authMethods.length; i++ )
      {
        stringBuffer = stringBuffer.append(m_authMethods[i]);
        stringBuffer.append(",");
      }
      stringBuffer.deleteCharAt(stringBuffer.length() -1);
      stringBuffer.append(")");

      m_profile.setParameter("SQLNET.AUTHENTICATION_SERVICES",
                              stringBuffer.toString());
    }

    // These helpers must run after the remParameter calls above, or their values would be removed
    // again before the profile is saved.
    saveKerberosParams();
    saveRadiusParams();

    try
    {
      // The parameters set above reach the file only through this call.
      m_profile.save(config, true);
    }
    catch (ProfileException profileException)
    {
      String exceptionString = profileException.getMessage();
      final String strMatch = "java.io.FileNotFoundException";
      int idx = -1;
      // Strip the exception class name from the message shown to the user
      if(exceptionString != null && (idx = exceptionString.indexOf(strMatch)) >= 0)
      {
          // Steps back one character so the space before the class name is dropped too. The
          // substring below skips the class name plus the ": " after it. Example: "Error:
          // java.io.FileNotFoundException: /x" gives idx 7, then 6. The 29-character name plus 2
          // are skipped from 6, which resumes at position 37, giving "Error: /x".
          if(idx > 0)
          {
            idx--;
          }
          StringBuffer buff = new StringBuffer(exceptionString.substring(0, idx));
          buff.append(exceptionString.substring(idx + strMatch.length() + 2));
          exceptionString = buff.toString();
      }
      // Any profile save failure reaches the caller as an AdminObjectException carrying the
      // cleaned message.
      throw new AdminObjectException(exceptionString);
    }

    if (s_log.isDebugEnabled())
      s_log.debug("Authentication : save : OUT");

   }

   public String getCacheFile()
   {
      return m_kerCacheFile;
   }

   public String getClockSkew()
   {
      return m_kerClockSkew;
   }

   public String getConfigFile()
   {
      return m_kerConfigFile;
   }

   public String getKeyTable()
   {
      return m_kerKeyTable;
   }

   public String getKerberosService()
   {
      return m_kerService;
   }

   public String getTranslationFile()
   {
      return m_kerTransFile;
   }

   public void  setCacheFile(String kerCacheFile)
   {
      m_kerCacheFile = kerCacheFile;
   }

   public void  setClockSkew(String kerClockSkew)
   {
      m_kerClockSkew = kerClockSkew;
   }

   public void  setConfigFile(String kerConfigFile)
   {
      m_kerConfigFile = kerConfigFile;
   }

   public void  setKeyTable(String kerKeyTable)
   {
      m_kerKeyTable = kerKeyTable;
   }

   public void  setKerberosService(String kerService)
   {
      m_kerService = kerService;
   }

   public void  setTranslationFile(String kerTransFile)
   {
      m_kerTransFile = kerTransFile;
   }

   public String  getChallengeResponse()
   {
      return m_radChallengeResponse;
   }

   public String  getDefaultKeyword()
   {
      return m_radDefaultKeyword;
   }

   public String  getHostName()
   {
      return m_radHostName;
   }

   public String  getNoOfRetries()
   {
      return m_radNoRetries;
   }

   public String getPortNumber()
   {
      return m_radPortNumber;
   }

   public String  getSecretFile()
   {
      return m_radSecretFile;
   }

   public String getSendAccounting()
   {
      return m_radSendAccounting;
   }

   public String  getTimeout()
   {
      return m_radTimeout;
   }

   public String  getInterfaceClassName()
   {
      return m_radInterfaceClassName;
   }

   public void  setChallengeResponse(String radChallengeResponse)
   {
      m_radChallengeResponse = radChallengeResponse;
   }

   public void  setDefaultKeyword(String radDefaultKeyword)
   {
      m_radDefaultKeyword = radDefaultKeyword;
   }

   public void  setHostName(String radHostName)
   {
      m_radHostName = radHostName;
   }

   public void  setNoOfRetries(String radNoRetries)
   {
      m_radNoRetries = radNoRetries;
   }

   public void setPortNumber(String radPortNumber)
   {
      m_radPortNumber = radPortNumber;
   }

   public void  setSecretFile(String radSecretFile)
   {
      m_radSecretFile = radSecretFile;
   }

   public void  setSendAccounting(String radSendAccounting)
   {
      m_radSendAccounting = radSendAccounting;
   }

   public void  setTimeout(String radTimeout)
   {
      m_radTimeout = radTimeout;
   }

   public void  setInterfaceClassName(String radInterfaceClassName)
   {
      m_radInterfaceClassName = radInterfaceClassName;
   }

   /**
    * Writes the current settings to the log only when debug is enabled; it changes no state.
    */
   public void  printState()
   {
     if (s_log.isDebugEnabled())
     {

       if( m_authMethods != null )
       {
          for( int i = 0; i < m_authMethods.length; i++ )
             s_log.debug( "Authentication Methods : " + m_authMethods[i]);
       }

       s_log.debug( "Authentication Kerberos :  Service Name         : " + m_kerService );
       s_log.debug( "Authentication Kerberos :  Credential Cache     : " + m_kerCacheFile );
       s_log.debug( "Authentication Kerberos :  Config File          : " + m_kerConfigFile );
       s_log.debug( "Authentication Kerberos :  Translation File     : " + m_kerTransFile );
       s_log.debug( "Authentication Kerberos :  Key Table            : " + m_kerKeyTable );
       s_log.debug( "Authentication Kerberos :  Clock Sckew          : " + m_kerClockSkew);
       s_log.debug( "Authentication Kerberos :  Clock Sckew          : " + m_kerClockSkew);

       s_log.debug( "Authentication Radius   :  Host Name            : " + m_radHostName );
       s_log.debug( "Authentication Radius   :  Time Out             : " + m_radTimeout );
       s_log.debug( "Authentication Radius   :  No of Retries        : " + m_radNoRetries );
       s_log.debug( "Authentication Radius   :  Secret File          : " + m_radSecretFile );
       s_log.debug( "Authentication Radius   :  Send Accounting      : " + m_radSendAccounting );
       s_log.debug( "Authentication Radius   :  Challenge Response   : " + m_radChallengeResponse );
       s_log.debug( "Authentication Radius   :  Default Keyword      : " + m_radDefaultKeyword );
       s_log.debug( "Authentication Radius   :  Interface Class Name : " + m_radInterfaceClassName );
     }
   }

   //***********************************************************
   //private methods
   //***********************************************************
   private void loadAuthenticationInfo()
   {
     if(s_log.isDebugEnabled())
       s_log.debug("Authentication  : loadAuthenticationInfo : IN");
     
     // Both Config and Host come from the context passed to initialize(). A null Host is treated
     // as a non-Windows host.
     Config config = m_context.getConfig();
     Host host = m_context.getHost();

      boolean isWindowsHost = false;

      if( host != null )
        isWindowsHost = host.isWindowsHost();

      // NTS is offered only on Windows hosts. Elsewhere only KERBEROS5 and RADIUS can be selected
      // or loaded.
      if( isWindowsHost )
        m_availableMethods = AUTH_AVAIL_FOR_WIN;
      else
        m_availableMethods = AUTH_AVAIL_FOR_OTHERS;

      m_separator = host != null ? host.getFileSeparator() : File.separator;
      m_oracleHome = m_context.getOracleHome();

      try
      {
        // A failure is logged and swallowed. m_profile then stays null, so no methods are loaded
        // and the parameter fields keep their null values.
        m_profile = new Profile(config);
      }
      catch ( ProfileException profileException)
      {
        if (s_log.isDebugEnabled())
          s_log.debug("ProfileException error num = "+profileException.errno);
        profileException.printStackTrace();
      }

     if (s_log.isDebugEnabled())
     {
       s_log.debug("Authentication : Profile created : "+m_profile);
     }

      String authMethods = m_profile != null ?
              m_profile.getParameter("SQLNET.AUTHENTICATION_SERVICES") : null;

      if( authMethods != null )
      {
        // The stored value is upper-cased before parsing, so "(nts,radius)" is matched as
        // "(NTS,RADIUS)".
        StringBuffer stringBuffer = new StringBuffer(authMethods.trim().toUpperCase());

        //Removing the parenthesis
        String stringPart = stringBuffer.substring(1,stringBuffer.length()-1);
        // The first and last characters are assumed to be the parentheses and are cut off. For
        // example, "(NTS,RADIUS)" becomes "NTS,RADIUS" before splitting on commas.
        StringTokenizer st = new StringTokenizer(stringPart,",");

        ArrayList methodsAvailable = new ArrayList();

        String token = null;
        while( st.hasMoreElements() )
        {
          token = st.nextToken();
          // Tokens are compared exactly as split, with no trimming, so only names matching the
          // host's list are kept. Unknown or unsupported names are dropped silently.
          for( int i = 0; i < m_availableMethods.length; i++ )
          {
            if( token.equals(m_availableMethods[i]) )
              methodsAvailable.add(token);
          }
        }
        // When a value is present, the result is a non-null array even if no token matched. This
        // differs from the null used when the parameter is absent.
        m_authMethods = new String[0];
        m_authMethods = (String []) methodsAvailable.toArray(m_authMethods);
      }

      if( s_log.isDebugEnabled() )
      {
        s_log.debug("Authentication Methods : ");
        if( m_authMethods != null )
          for( int i = 0; i < m_authMethods.length; i++ )
            s_log.debug("Authentication Method : " + m_authMethods[i]);
        else
          s_log.debug("Authentication is disabled... : no methods");
      }

      // Called after m_separator and m_oracleHome are set, because the default paths built in
      // these helpers depend on both.
      loadKerberosParams();
      loadRadiusParams();

     if( s_log.isDebugEnabled() )
       s_log.debug("Authentication  : loadAuthenticationInfo : OUT");
   }

   private void loadKerberosParams()
   {
      if( m_profile == null )
         return;

      m_kerService = m_profile.getParameter(
            "SQLNET.AUTHENTICATION_KERBEROS5_SERVICE");

      // The service default is applied only when the parameter is absent. An empty value is kept,
      // and saveKerberosParams() then skips it.
      if( m_kerService == null )
         m_kerService = "Kservice";

      m_kerCacheFile = m_profile.getParameter("SQLNET.KERBEROS5_CC_NAME");
      if( m_kerCacheFile == null || m_kerCacheFile.trim().length() == 0 )
            m_kerCacheFile = m_separator + "usr" + m_separator + "tmp" +
                             m_separator + "krbcache";

      m_kerConfigFile = m_profile.getParameter("SQLNET.KERBEROS5_CONF");
      if( m_kerConfigFile == null || m_kerConfigFile.trim().length() == 0 )
         m_kerConfigFile = m_separator + "krb5" + m_separator +
                           "krb.conf";

      m_kerTransFile = m_profile.getParameter("SQLNET.KERBEROS5_REALMS");
      if( m_kerTransFile == null || m_kerTransFile.trim().length() == 0 )
         m_kerTransFile = m_separator + "krb5" + m_separator +
                          "krb.realms";

      m_kerKeyTable = m_profile.getParameter("SQLNET.KERBEROS5_KEYTAB");
      if( m_kerKeyTable == null || m_kerKeyTable.trim().length() == 0 )
         m_kerKeyTable = m_separator + "etc" + m_separator +
                         "v5srvtab";

      m_kerClockSkew = m_profile.getParameter("SQLNET.KERBEROS5_CLOCKSKEW");
      // A default of "300" replaces only a missing value; the value is kept as text and never
      // parsed.
      if( m_kerClockSkew == null )
         m_kerClockSkew= "300";
   }

   /**
    * Writes only non-blank values. A field the user cleared stays removed by save(), which leaves
    * that Kerberos setting unset in the file.
    */
   private void saveKerberosParams()
   {
      if( m_profile == null )
         return;

      if( m_kerService != null && m_kerService.trim().length() > 0 )
         m_profile.setParameter("SQLNET.AUTHENTICATION_KERBEROS5_SERVICE", m_kerService );

      if( m_kerCacheFile != null && m_kerCacheFile.trim().length() > 0 )
         m_profile.setParameter("SQLNET.KERBEROS5_CC_NAME",m_kerCacheFile);

      if( m_kerConfigFile != null && m_kerConfigFile.trim().length() > 0 )
         m_profile.setParameter("SQLNET.KERBEROS5_CONF", m_kerConfigFile);

      if( m_kerTransFile!= null && m_kerTransFile.trim().length() > 0 )
         m_profile.setParameter("SQLNET.KERBEROS5_REALMS", m_kerTransFile );

      if( m_kerKeyTable!= null && m_kerKeyTable.trim().length() > 0 )
         m_profile.setParameter("SQLNET.KERBEROS5_KEYTAB", m_kerKeyTable);

      if( m_kerClockSkew != null && m_kerClockSkew.trim().length() > 0 )
         m_profile.setParameter("SQLNET.KERBEROS5_CLOCKSKEW",m_kerClockSkew);
   }

   private void loadRadiusParams()
   {
      if( m_profile == null )
         return;

      // SQLNET.RADIUS_AUTHENTICATION holds the RADIUS server host; it falls back to "localhost".
      m_radHostName = m_profile.getParameter( "SQLNET.RADIUS_AUTHENTICATION");
      if( m_radHostName == null )
         m_radHostName = "localhost";

      m_radPortNumber =
         m_profile.getParameter("SQLNET.RADIUS_AUTHENTICATION_PORT");
      // Port, timeout and retries are kept as strings with text defaults of "1645", "15" and "3";
      // nothing here checks that they are numeric.
      if( m_radPortNumber == null )
         m_radPortNumber = "1645";

      m_radTimeout = m_profile.getParameter("SQLNET.RADIUS_AUTHENTICATION_TIMEOUT");
      if( m_radTimeout == null )
         m_radTimeout = "15";

      m_radNoRetries =
      m_profile.getParameter("SQLNET.RADIUS_AUTHENTICATION_RETRIES");
      if( m_radNoRetries == null )
         m_radNoRetries = "3";

      m_radSecretFile = m_profile.getParameter("SQLNET.RADIUS_SECRET");
      // The default secret file lies under the Oracle home. Example: home "/u01/app" with "/" as
      // separator gives "/u01/app/network/security/radius.key".
      if( m_radSecretFile == null || m_radSecretFile.trim().length() == 0 )
         m_radSecretFile = m_oracleHome + m_separator + "network" +
            m_separator + "security" + m_separator + "radius.key";

      m_radDefaultKeyword =
         m_profile.getParameter("SQLNET.RADIUS_DEFAULT_CHALLENGE_KEYWORD");
      if( m_radDefaultKeyword == null )
         m_radDefaultKeyword = "Challenge";

      m_radInterfaceClassName =
         m_profile.getParameter( "SQLNET.RADIUS_AUTHENTICATION_INTERFACE" );
      if( m_radInterfaceClassName == null )
         m_radInterfaceClassName = "DefaultRadiusInterface";

      String sendAccounting = m_profile.getParameter("SQLNET.RADIUS_SEND_ACCOUNTING");
      // Stored upper-cased so that "on" and "ON" compare alike; the value defaults to "OFF" when
      // absent.
      m_radSendAccounting = sendAccounting != null ? sendAccounting.toUpperCase() : "OFF";

      String challengeResponse = m_profile.getParameter("SQLNET.RADIUS_CHALLENGE_RESPONSE");
      // Uses the same rule as send accounting: upper-cased, or "OFF" when the parameter is
      // missing.
      m_radChallengeResponse = challengeResponse != null ? challengeResponse.toUpperCase() : "OFF";
   }

   /**
    * Mirrors loadRadiusParams() parameter for parameter, so values loaded and left unchanged are
    * written back. Blank fields are skipped and stay removed.
    */
   private void saveRadiusParams()
   {
      if( m_profile == null )
         return;

      if( m_radHostName != null && m_radHostName.trim().length() > 0 )
         m_profile.setParameter("SQLNET.RADIUS_AUTHENTICATION", m_radHostName );

      if( m_radPortNumber != null && m_radPortNumber.trim().length() > 0 )
         m_profile.setParameter("SQLNET.RADIUS_AUTHENTICATION_PORT", m_radPortNumber);

      if( m_radTimeout != null && m_radTimeout.trim().length() > 0 )
         m_profile.setParameter("SQLNET.RADIUS_AUTHENTICATION_TIMEOUT", m_radTimeout);

      if( m_radNoRetries != null && m_radNoRetries.trim().length() > 0 )
         m_profile.setParameter("SQLNET.RADIUS_AUTHENTICATION_RETRIES", m_radNoRetries);

      if( m_radSecretFile != null && m_radSecretFile.trim().length() > 0 )
         m_profile.setParameter("SQLNET.RADIUS_SECRET", m_radSecretFile);

      if( m_radDefaultKeyword != null && m_radDefaultKeyword.trim().length() > 0 )
         m_profile.setParameter("SQLNET.RADIUS_DEFAULT_CHALLENGE_KEYWORD", m_radDefaultKeyword);

      if( m_radInterfaceClassName != null && m_radInterfaceClassName.trim().length() > 0 )
         m_profile.setParameter("SQLNET.RADIUS_AUTHENTICATION_INTERFACE", m_radInterfaceClassName);

      // Both flags always hold a value after a successful load, either upper-cased text or "OFF".
      // They are therefore written on every save unless a caller cleared them.
      if( m_radSendAccounting != null && m_radSendAccounting.trim().length() > 0 )
         m_profile.setParameter("SQLNET.RADIUS_SEND_ACCOUNTING", m_radSendAccounting);

      if( m_radChallengeResponse != null && m_radChallengeResponse.trim().length() > 0 )
         m_profile.setParameter("SQLNET.RADIUS_CHALLENGE_RESPONSE", m_radChallengeResponse);
   }

}
