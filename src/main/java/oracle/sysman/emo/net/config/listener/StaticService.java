package oracle.sysman.emo.net.config.listener;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.net.lsnr.ListenerMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

/**
 * This class represents a static service in a listener configuration. It
 * incorporates the attributes given in {@link  oracle.sysman.emo.net.config.listener.StaticServiceAttributes}
 * class and also behavior to initialize, validate and give title and header for
 * the service.
 * 
 */
public class StaticService extends NetworkObject implements NetObjectInitializer
{
  private static final Category s_log = Category
      .getInstance("emo.net");

  /**
   * Constructor. Initialize the objects {@link StaticServiceAttributes}
   */
  public StaticService()
  {
    // Both current and original hold a distinct attributes object, so edits to the current copy
    // never show through the original.
    setCurrentAttributes(new StaticServiceAttributes());
    // The fields of both objects stay null until one of the init methods runs, and toString() and
    // validate() read them without null checks.
    setOriginalAttributes(new StaticServiceAttributes());
  }

  /**
   * Set the flag for this being an OracleService.
   * 
   * @param bDbService
   *          Flag
   */
  public void setDatabaseService(boolean bDbService)
  {
    // Every accessor here casts the current attributes, so anything set through
    // setCurrentAttributes must be a StaticServiceAttributes or a ClassCastException follows.
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    attrs.m_bDbService = bDbService;
  }

  /**
   * Return the flag to check if this service is an OracleService.
   * 
   * @return true if this is an OracleService, false otherwise
   */
  public boolean isDatabaseService()
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.m_bDbService;
  }

  /**
   * Return the list of program environment variables.
   * 
   * @return The list of program environment variables.
   */
  public String[] getProgramEnvs()
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.getProgramEnvs();
  }

  /**
   * Return a program environment variable.
   * 
   * @param envname
   *          Name of program environment variable
   * @return The value of the program environment variable
   */
  public String getProgramEnvValue(String envname)
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.getProgramEnvValue(envname);
  }

  /**
   * Adds/Replaces a name-value pair to the Program Environment Hashmap
   * 
   * @param varName
   *          Name of the parameter
   * @param varValue
   *          Value of the parameter
   */
  public void setProgramEnv(String varName, String varValue)
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    // When the service was loaded as a database service the env map is null and this call is
    // silently ignored.
    attrs.setProgramEnv(varName, varValue);
  }

  /**
   * Remove a name-value pair from the Program Environment Hashmap
   * 
   * @param varName
   *          Name of the parameter
   */
  public void remProgramEnv(String varName)
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    attrs.remProgramEnv(varName);
  }

  /**
   * Set the program arguments string.
   * 
   * @param str
   *          Program Arguments string.
   */
  public void setProgramArgs(String str)
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    attrs.m_programArgs = str;
  }

  /**
   * Return the program arguments string.
   * 
   * @return The Program Arguments string.
   */
  public String getProgramArgs()
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.m_programArgs;
  }

  /**
   * Return the first argument of the program.
   * 
   * @return String with the Program's first argument.
   */
  public String getProgramArgZero()
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.m_programArgZero;
  }

  /**
   * Set the first argument of the program.
   * 
   * @param str
   *          String with Program's first argument
   */
  public void setProgramArgZero(String str)
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    attrs.m_programArgZero = str;
  }

  /**
   * Return the Program Name.
   * 
   * @return A String with the Program's name.
   */
  public String getProgramName()
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.m_programName;
  }

  /**
   * Set the Program Name.
   * 
   * @param str
   *          A String with Program's name.
   */
  public void setProgramName(String str)
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    attrs.m_programName = str;
  }

  /**
   * Set the mode of operation of this Service object. The parent class has
   * this behavior defined already.
   * 
   * @param nMode
   *          Mode of creation
   */
  public void setMode(int nMode)
  {
    // Kept as an override only to expose the parent's behavior through this type; it adds nothing.
    super.setMode(nMode);
  }

  /**
   * Return the Oracle Home Directory.
   * 
   * @return String with Oracle Home Directory
   */
  public String getOracleHome()
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.m_oracleHome;
  }

  /**
   * Set the Oracle Home Directory.
   * 
   * @param str
   *          String with Oracle Home Directory
   */
  public void setOracleHome(String str)
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    attrs.m_oracleHome = str;
  }

  /**
   * Get the Global Database Name.
   * 
   * @return A String with the global database name
   */
  public String getGDBName()
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.m_gdbname;
  }

  /**
   * Set the Global database Name.
   * 
   * @param str
   *          A String with the global database name
   */
  public void setGDBName(String str)
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    attrs.m_gdbname = str;
  }

  /**
   * Set the SID Name for the Service.
   * 
   * @param str
   *          A String with the SID Name
   */
  public void setSID(String str)
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    attrs.m_sid = str;
  }

  /**
   * Get the SID Name for the Service.
   * 
   * @return A String with the SID Name
   */
  public String getSID()
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.m_sid;
  }

  /**
   * Initialize state of this object. Nothing is done here.
   * 
   * @param datapkg
   *          Attributes of the object
   * @exception AdminObjectException
   */
  public void initialize(Attributes datapkg) throws AdminObjectException
  {
  }

  /**
   * Print the State of the object
   * 
   * @return A string with the information.
   */
  public String toString()
  {
    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();
    return attrs.toString();
  }

  /**
   * Sets the initialization flag when all required information has been
   * provided from the calling page, and marks the service as not modified.
   * 
   */
  public void initializedWithAttributes()
  {
    // Order matters only in that both flags end in a fresh state: not modified and initialized, as
    // if the attributes had just been loaded.
    setModified(false);
    setInitialized(true);
  }

  /**
   * Assigns the initializer object to the current object.
   * 
   * @return Returns the object's initializer
   */
  public NetObjectInitializer getInitializer()
  {
    return (this);
  }

  /**
   * Gets the question's header name. Returns the string appropriate to this
   * question's current state, i.e. creating or editing a database service or
   * another service.
   * 
   * @return Returns the name that should be the header on this question's page
   */
  public String getHeader()
  {
    // The header bundle follows the object's locale, while getTitle() loads its bundle with the
    // default locale.
    ResourceBundle rsrcBundle = ResourceBundle.getBundle(
        ListenerMsg.class.getName(), getLocale());

    // Creating versus editing is decided first, then database versus other service, giving one of
    // four bundle keys.
    if (isCreating())
    {
      if (isDatabaseService())
      {
        return rsrcBundle.getString("CREATE_DB_SERVICE");
      }
      else
      {
        return rsrcBundle.getString("CREATE_OTHER_SERVICE");
      }
    }

    if (isDatabaseService())
    {
      return rsrcBundle.getString("EDIT_DB_SERVICE");
    }
    else
    {
      return rsrcBundle.getString("EDIT_OTHER_SERVICE");
    }
  }

  /**
   * Returns the title of the page. Uses the resource bundle's formatting
   * feature to place the appropriate header into the title.
   * 
   * @return Returns the title of the page
   */
  public String getTitle()
  {
    // The header is the single argument substituted into the TITLE pattern, so that pattern is
    // expected to reference argument 0.
    Object args[] =
    { getHeader() };

    ResourceBundle rsrcBundle = ResourceBundle.getBundle(SDKUIMsg.class
        .getName());

    // MessageFormat treats single quotes and braces in the pattern specially, so the resource text
    // must follow its quoting rules.
    return MessageFormat.format(rsrcBundle.getString("TITLE"), args);
  }

  /**
   * Validates the data in this object.
   * 
   * @param vErrors
   *          Hashtable to populate with your error strings
   */
  public void validate(Hashtable vErrors)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("Static Service validate IN");
    }

    StaticServiceAttributes attrs = (StaticServiceAttributes) getCurrentAttributes();

    // Exactly one field is required per kind: a non-blank SID for a database service, a non-blank
    // program name otherwise.
    if (attrs.m_bDbService == true)
    {
      // Check SID name
      if (attrs.m_sid == null || attrs.m_sid.trim().length() == 0)
      {
        ResourceBundle bundle = ResourceBundle.getBundle(ListenerMsg.class
            .getName(), getLocale());

        // Keys in vErrors identify the failing field; a second validate call with the same problem
        // overwrites rather than duplicates the entry.
        vErrors.put("SID", bundle.getString("NO_SID"));
      }
    }
    else
    {
      // OracleAPI ...
      // Check Program Name
      if (attrs.m_programName == null || attrs.m_programName.trim().length() == 0)
      {
        ResourceBundle bundle = ResourceBundle.getBundle(ListenerMsg.class
            .getName(), getLocale());

        vErrors.put("PROGRAM_NAME", bundle
            .getString("NO_PROGRAM_NAME"));
      }
    }

  }

}
