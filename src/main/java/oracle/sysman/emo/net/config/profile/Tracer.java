/*
 * Holds the server and client tracing settings of a network profile. initialize stores the context
 * and calls loadTraceInfo, which decides which of the server and client sides count as configured,
 * opens the Profile from the context's Config, and fills every field from its TRACE_* parameters
 * or from defaults. The setters record edits and raise m_isModified. save then rewrites only the
 * parameters of the configured sides and writes the profile through the given Config. save relies
 * on m_profile, so initialize or loadTraceInfo must run before it.
 */
package oracle.sysman.emo.net.config.profile;

import oracle.net.config.Config;
import oracle.net.config.Profile;
import oracle.net.config.ProfileException;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.net.common.ConfigContext;
import oracle.sysman.emo.net.common.NetProperties;
import oracle.sysman.emo.net.config.NetworkObjectAttributes;

import org.apache.log4j.Category;

/*
 * This is a network object to represent the tracing level and other tracing
 * specific items
 */
public class Tracer extends NetworkObjectAttributes implements Cloneable
{
  /**
   * Shared log4j category; each debug message is guarded by isDebugEnabled, so the string
   * concatenation is skipped when debug output is off.
   */
  private static final Category s_log = Category.getInstance("emo.net");

  private String m_serverTrcLevel = null;
  private String m_serverDirName  = null;
  private String m_serverFileName = null;
  private String m_clientTrcLevel = null;
  private String m_clientDirName  = null;
  private String m_clientFileName = null;
  /**
   * Whether client trace files get unique names. It loads as true unless the profile sets
   * TRACE_UNIQUE_CLIENT to something other than ON, and save always writes it back as ON or OFF.
   */
  private boolean m_uniqueTrcFileName = false;
  /**
   * Host file separator, used only to build the default trace directory under the Oracle home.
   */
  private String m_separator = null;
  private ConfigContext     m_context = null;
  /**
   * Profile read in loadTraceInfo and reused by save; it stays null until loadTraceInfo has run.
   */
  private Profile  m_profile            = null;
  /**
   * Every setter sets this except setUniqueTrcFileName, which sets it only when the value changes.
   * save writes nothing while it is false.
   */
  private boolean m_isModified          = false;
  /**
   * Holds "SERVER" when the server side is configured, else null; getServerConfig tests this
   * value.
   */
  private String m_server               = null;
  /**
   * Holds "CLIENT" when the client side is configured, else null; getClientConfig tests this
   * value.
   */
  private String m_client               = null;

  public Tracer()
  {
  }
  /**
   * Must run before any getter or save, since it fills the fields and creates m_profile through
   * loadTraceInfo.
   */
  public void initialize( ConfigContext context )
  {
     m_context = context;
     loadTraceInfo();
  }

  /**
   * Returns the string "true" or "false" rather than a boolean, so callers compare it with
   * equals("true").
   */
  public String getServerConfig()
  {
    if (m_server != null && m_server.trim().equals("SERVER"))
      return "true";
    else
      return "false";
  }

  public String getClientConfig()
  {
    if (m_client != null && m_client.trim().equals("CLIENT"))
      return "true";
    else
      return "false";
  }

  public void save (Config config)throws AdminObjectException
  {
    if ( s_log.isDebugEnabled() ) {
      s_log.debug( "Tracer : save() : IN" );
      s_log.debug( "Client Trace level    : " + m_clientTrcLevel );
      s_log.debug( "Client Trace Dir      : " + m_clientDirName );
      s_log.debug( "Client Trace FileName : " + m_clientFileName );
      s_log.debug( "Unique Trace FileName : " + m_uniqueTrcFileName );
      s_log.debug( "Server Trace Levet    : " + m_serverTrcLevel );
      s_log.debug( "Server Trace Dir      : " + m_serverDirName );
      s_log.debug( "Server Trace FileName : " + m_serverFileName );
    }
    // With no edit recorded, the profile is neither changed nor saved, so no exception can arise.
    if ( m_isModified ){
      //
      // Server is configured
      //
      if (getServerConfig().equals("true"))
      {
        // Old values are removed first, so a field left null or blank ends up absent from the
        // profile instead of keeping its earlier value.
        m_profile.remParameter ("TRACE_LEVEL_SERVER");
        m_profile.remParameter ("TRACE_DIRECTORY_SERVER");
        m_profile.remParameter ("TRACE_FILE_SERVER");

        if ( m_serverTrcLevel != null && m_serverTrcLevel.trim().length() > 0 )
          m_profile.setParameter( "TRACE_LEVEL_SERVER", m_serverTrcLevel );
        if ( m_serverDirName != null && m_serverDirName.trim().length() > 0 )
            m_profile.setParameter("TRACE_DIRECTORY_SERVER", m_serverDirName );
        if ( m_serverFileName != null && m_serverFileName.trim().length() > 0 )
            m_profile.setParameter( "TRACE_FILE_SERVER", m_serverFileName );
      }
      //
      // Client is configured
      //
      if (getClientConfig().equals("true"))
      {
        m_profile.remParameter ("TRACE_LEVEL_CLIENT");
        m_profile.remParameter ("TRACE_DIRECTORY_CLIENT");
        m_profile.remParameter ("TRACE_FILE_CLIENT");
        // TRACE_UNIQUE_CLIENT is removed like the others but is then always set again to ON or
        // OFF, so unlike the other keys it is never left absent.
        m_profile.remParameter ("TRACE_UNIQUE_CLIENT");

        if ( m_clientTrcLevel != null && m_clientTrcLevel.trim().length() > 0 )
          m_profile.setParameter("TRACE_LEVEL_CLIENT", m_clientTrcLevel );
        if ( m_clientDirName != null && m_clientDirName.trim().length() > 0 )
          m_profile.setParameter("TRACE_DIRECTORY_CLIENT", m_clientDirName );
        if ( m_clientFileName != null && m_clientFileName.trim().length() > 0 )
          m_profile.setParameter("TRACE_FILE_CLIENT", m_clientFileName );
        //
        // Deal with the TRACE_UNIQUE_CLIENT
        //
        if ( m_uniqueTrcFileName )
          m_profile.setParameter( "TRACE_UNIQUE_CLIENT", "ON" );
        else
          m_profile.setParameter( "TRACE_UNIQUE_CLIENT", "OFF" );
      }
      try {
        // Only the sides chosen above were changed in m_profile; parameters of an unconfigured
        // side are written back exactly as they were loaded.
        m_profile.save (config,true);
      }
      catch ( ProfileException pe )
      {
        // Strip the exception class name out of the profile error message

        String errString = pe.getMessage();
        int idx = -1;
        if ( errString != null && (idx = errString.indexOf( "java.io.FileNotFoundException" )) >= 0 )
        {
          if ( idx > 0)
            idx--;
          // The class name is 29 characters long, so stepping back one and cutting 31 removes the
          // character before it, the name, and the character after it. For "Error:
          // java.io.FileNotFoundException: x", idx is 7 and steps back to 6, and the result is
          // "Error:" plus " x", which gives "Error: x". At index 0 no step back is taken, and the
          // name plus the next two characters are cut.
          errString = errString.substring( 0, idx ) + errString.substring( idx + 31 );
        }
        // Only the cleaned message, which may be null, is passed on; the ProfileException itself
        // is not attached as a cause.
        throw new AdminObjectException( errString );
      }
    }
    if ( s_log.isDebugEnabled() )
      s_log.debug( "Tracer : save() : OUT" );
  }

   public void loadTraceInfo()
   {
     // Load the data based on the initialization object (read the profile)
     if ( s_log.isDebugEnabled() )
       s_log.debug( "Tracer : loadTraceInfo () :  IN" );

     Config config = m_context.getConfig();
     // The separator is taken from the context's host rather than from the running JVM.
     m_separator = m_context.getHost().getFileSeparator();
     String oracleHome = m_context.getOracleHome();
     NetProperties props = m_context.getNetProperties();
     //
     // See which components are installed
     //
     if (props != null)
     {
        // A side counts as configured only if NetProperties reports its component installed;
        // getServerConfig and getClientConfig test the strings set here.
        if (props.isComponentInstalled("SERVER"))
          m_server = "SERVER";
        if (props.isComponentInstalled("CLIENT"))
          m_client = "CLIENT";

        if ( s_log.isDebugEnabled() )
        {
          s_log.debug( "Tracer : loadTraceInfo () :  Istalled Component : " + m_server );
          s_log.debug( "Tracer : loadTraceInfo () :  Istalled Component : " + m_client );
        }
     }
     //
     // If no component could be determined, configure both
     //
     if (m_server == null && m_client == null)
     {
       // This is also reached when props is null, so both sides are then treated as configured.
       m_server = "SERVER";
       m_client = "CLIENT";
     }
     try{
         // If this throws, the error is rethrown unchecked, because the getParameter calls below
         // need m_profile.
         m_profile = new Profile (config);
     }
     catch(ProfileException pe )
     {
        if ( s_log.isDebugEnabled() )
          s_log.debug("ProfileException error num = "+ pe.errno);
        pe.printStackTrace();
        throw new RuntimeException( "Unable to read the network profile: " + pe.getMessage(), pe );
     }
     if ( s_log.isDebugEnabled())
       s_log.debug("Profile created : " + m_profile);

     //
     // Initialize the trace object attributes with the
     // contents of the profile or the default values
     //

     //
     // Server tracing configuration
     //
     m_serverTrcLevel = m_profile.getParameter( "TRACE_LEVEL_SERVER" );
     // Only a missing level defaults to USER. A present value, even a blank one, is kept and
     // upper-cased, so "admin" becomes "ADMIN".
     if ( m_serverTrcLevel == null )
         m_serverTrcLevel = "USER";
     else
         m_serverTrcLevel = m_serverTrcLevel.toUpperCase();

     m_serverDirName = m_profile.getParameter( "TRACE_DIRECTORY_SERVER" );
     // Unlike the level, a blank directory also falls back to the default. For an Oracle home
     // /u01/oh with separator /, the default is /u01/oh/network/trace.
     if ( m_serverDirName == null || m_serverDirName.trim().length() == 0 )
         m_serverDirName = oracleHome+m_separator+ "network"    +m_separator + "trace";

     m_serverFileName = m_profile.getParameter( "TRACE_FILE_SERVER" );
     if ( m_serverFileName == null || m_serverFileName.trim().length() == 0 )
         m_serverFileName = "svrsqlnet.ora";

     //
     // Client tracing configuration
     //
     m_clientTrcLevel = m_profile.getParameter( "TRACE_LEVEL_CLIENT" );
     // The client defaults mirror the server ones: level USER, the same trace directory, and the
     // file name sqlnet.trc instead of svrsqlnet.ora.
     if ( m_clientTrcLevel == null )
         m_clientTrcLevel = "USER";
     else
         m_clientTrcLevel = m_clientTrcLevel.toUpperCase();

     m_clientDirName = m_profile.getParameter( "TRACE_DIRECTORY_CLIENT" );
     if ( m_clientDirName == null || m_clientDirName.trim().length() == 0 )
         m_clientDirName = oracleHome+m_separator+ "network"    +m_separator + "trace";

     m_clientFileName = m_profile.getParameter( "TRACE_FILE_CLIENT" );
     if ( m_clientFileName == null || m_clientFileName.trim().length() == 0 )
         m_clientFileName = "sqlnet.trc";

     // Unique client trace file names default to on
     String newTrc = m_profile.getParameter( "TRACE_UNIQUE_CLIENT" );
     // True when the parameter is missing or equals ON in any case; any other value, such as "off"
     // or "yes", gives false.
     m_uniqueTrcFileName = (
                            (newTrc == null  ||
                            newTrc.equalsIgnoreCase( "ON" )) ? true : false
                           );

     if ( s_log.isDebugEnabled() )
       s_log.debug( "Tracer : loadTraceInfo OUT" );

   }//end loadTraceInfo

   ////////////////////////////////////////////////////////
   //
   //  Attribute accessors
   //
   ////////////////////////////////////////////////////////

   //
   // Server - Trace attributes
   //

   public String getServerTraceLevel()
   {
      return m_serverTrcLevel;
   }
   public void setServerTraceLevel( String traceLevel )
   {
      // The object is marked modified even when the value is unchanged, so the next save rewrites
      // the parameters of every configured side.
      m_isModified = true;
      m_serverTrcLevel = traceLevel;
   }
   public String getServerDirName()
   {
      return m_serverDirName;
   }
   public void setServerDirName( String dirName )
   {
      m_serverDirName = dirName;
      m_isModified = true;
   }
   public String getServerFileName()
   {
      return m_serverFileName;
   }
   public void setServerFileName( String fileName )
   {
      m_serverFileName = fileName;
      m_isModified = true;
   }
  //
  //  Client - Trace Attributes
  //
   public String getClientTraceLevel()
   {
      return m_clientTrcLevel;
   }
   public void setClientTraceLevel( String traceLevel )
   {
      m_isModified = true;
      m_clientTrcLevel = traceLevel;
   }
   public String getClientDirName()
   {
      return m_clientDirName;
   }
   public void setClientDirName( String dirName )
   {
      m_clientDirName = dirName;
      m_isModified = true;
   }
   public String getClientFileName()
   {
      return m_clientFileName;
   }
   public void setClientFileName( String fileName )
   {
      m_clientFileName = fileName;
      m_isModified = true;
   }
   public boolean getUniqueTrcFileName(){
     return m_uniqueTrcFileName;
   }
   public void setUniqueTrcFileName( boolean uniqueTrcFileName )
   {
     if ( s_log.isDebugEnabled() )
       s_log.debug( "Tracer.setUniqueTrcFileName : IN " + m_uniqueTrcFileName );
     // Unlike the string setters, only a real change marks the object modified, so calling this
     // with the current value alone does not make save write.
     if ( m_uniqueTrcFileName != uniqueTrcFileName )
     {
       m_uniqueTrcFileName = uniqueTrcFileName;
       m_isModified        = true;
     }
     if ( s_log.isDebugEnabled() )
       s_log.debug( "Tracer.setUniqueTrcFileName : OUT " + m_uniqueTrcFileName );
   }
 }
