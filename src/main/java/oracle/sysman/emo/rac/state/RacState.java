/*
 * Backs the cluster database start, stop and restart page: it holds the chosen startup and
 * shutdown options and a per-instance selection mask, fetches instance status through DBStateUtil,
 * and runs the chosen operation on the selected instances. populateStatusPage must run first: it
 * creates a fresh RacStateDataSource, caches the srvctl version, stores the status result and
 * builds the mask sized to the instance count. The mask is then changed through setMask or
 * selectAll, checked with isOpAllowed, and passed as a comma-separated name list to doOperation.
 * After that, updateStatus marks the selected instances started or stopped in the shared
 * SrvctlDatabaseInfo. The remaining getters turn operation and error codes into localized page
 * text.
 */
package oracle.sysman.emo.rac.state;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.db.rac.util.SrvctlDatabaseInfo;
import oracle.sysman.emo.rac.RacCommonFlowBean;
import oracle.sysman.emo.util.DBStateResult;
import oracle.sysman.emo.util.DBStateUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Bean for the cluster database startup/shutdown page.
 *
 * @field m_startupMode
 * @field m_shutdownMode
 * @field m_forced
 * @field m_restricted
 * @field m_selectionMask
 * @field m_stateDS
 * @field m_statusResult
 * @field m_srvctlVers
 */

public class RacState extends RacCommonFlowBean
{
  /**
   * Startup mode word, passed on by getStartupOptions and matched by getOperationStr against open,
   * mount and nomount; resetDefaultOptions restores open.
   */
  private String m_startupMode ="open";
  /**
   * Shutdown mode word, passed unchanged by getShutdownOptions and matched by getOperationStr;
   * resetDefaultOptions restores immediate.
   */
  private String m_shutdownMode="immediate";
  /**
   * When true, getStartupOptions appends force and ignores m_restricted.
   */
  private boolean m_forced=false;
  private boolean m_restricted=false;
  /**
   * Indexed the same way as the instances in SrvctlDatabaseInfo; it stays null until
   * populateStatusPage finds at least one instance, and it is kept across later refreshes.
   */
  private boolean[] m_selectionMask;  // Array indicates which instances are selected

  /**
   * Replaced on each populateStatusPage call; getDBInfo and the status table read from it.
   */
  private RacStateDataSource m_stateDS = null;
  private DBStateResult m_statusResult = null;
  /**
   * The version is cached after the first successful lookup, so later refreshes skip the version
   * call.
   */
  private DBStateResult m_versResult = null;
  private String m_srvctlVers = null;
  private boolean m_useForwardURL = false;
  private boolean m_doRestart = false;

  public RacState()
  {
    super();
  }

  public boolean getUseForwardURL()
  {
    return m_useForwardURL;
  }

  public void setUseForwardURL(boolean f)
  {
    m_useForwardURL = f;
  }

  public boolean getDoRestart()
  {
    return m_doRestart;
  }

  public void setDoRestart(boolean doStop)
  {
    m_doRestart = doStop;
  }

  /**
   * Maps the current operation code and mode to a localized label. Code 11 uses the startup mode,
   * code 12 uses the shutdown mode, and any other code, including 13, gives an empty string.
   */
  public String getOperationStr()
  {
    switch(m_opType)
    {
      case 11:
      {
        if(m_startupMode.equals("open"))
        {
          return getComMsgBundle().getString("START_OPEN_TEXT");
        }
        else if(m_startupMode.equals("mount"))
        {
          return getComMsgBundle().getString("START_MOUNT_TEXT");
        }
        else if(m_startupMode.equals("nomount"))
        {
          return getComMsgBundle().getString("START_NOMOUNT_TEXT");
        }
        // an unknown startup mode falls through to the shutdown mode checks
      }
      case 12:
      {
        if(m_shutdownMode.equals("normal"))
        {
          return getComMsgBundle().getString("SHUT_NORMAL_TEXT");
        }
        else if(m_shutdownMode.equals("immediate"))
        {
          return getComMsgBundle().getString("SHUT_IMMEDIATE_TEXT");
        }
        else if(m_shutdownMode.equals("transactional"))
        {
          return getComMsgBundle().getString("SHUT_TRANSACTIONAL_TEXT");
        }
        else if(m_shutdownMode.equals("abort"))
        {
          return getComMsgBundle().getString("SHUT_ABORT_TEXT");
        }
        else
        {
          // An unrecognised shutdown mode yields an empty label rather than an error.
          return "";
        }
      }
      default: return "";
    }
  }

  public String getStartupMode()
  {
    return m_startupMode;
  }

  public void setStartupMode(String startupMode)
  {
    m_startupMode = startupMode;
  }

  public String getShutdownMode()
  {
    return m_shutdownMode;
  }

  public void setShutdownMode(String shutdownMode)
  {
    m_shutdownMode = shutdownMode;
  }

  public boolean getForced()
  {
    return m_forced;
  }

  public void setForced(boolean forced)
  {
    m_forced=forced;
  }

  public boolean getRestricted()
  {
    return m_restricted;
  }

  public void setRestricted(boolean restricted)
  {
    m_restricted = restricted;
  }

  /**
   * Turns the flag into the bundle's YES or NO text.
   */
  public String getRestrictedStr()
  {
    if(m_restricted)
      return getComMsgBundle().getString("YES");
    return getComMsgBundle().getString("NO");
  }

  public String getForcedStr()
  {
    if(m_forced)
      return getComMsgBundle().getString("YES");
    return getComMsgBundle().getString("NO");
  }

  /**
   * Restores the same defaults as the field initializers; the selection mask and the cached
   * results are left as they are.
   */
  public void resetDefaultOptions()
  {
    m_startupMode = "open";
    m_shutdownMode = "immediate";
    m_forced = false;
    m_restricted = false;
  }

  public RacStateDataSource getStateDataSource()
  {
    return m_stateDS;
  }

  public void setStateDataSource(RacStateDataSource stateDS)
  {
    m_stateDS = stateDS;
  }

  /**
   * Before an operation is chosen (m_isOp false), the page-load header is shown; otherwise the
   * header follows the operation code.
   */
  public String getProcessPageHeader()
  {
    if(m_isOp)
    {
      switch(m_opType)
      {
        case 11:
          return getComMsgBundle().getString("DB_START_HEADER");
        case 12:
          return getComMsgBundle().getString("DB_SHUT_HEADER");
        case 13:
          return getComMsgBundle().getString("DB_RESTART_HEADER");
        default:
          return "";
      }
    }
    else
    {
      return getComMsgBundle().getString("PROCESS_PAGELOAD_HEADER");
    }
  }

  /**
   * Uses the same split as getProcessPageHeader. The operation text is formatted with the database
   * name as argument 0 and the readable instance list as argument 1.
   */
  public String getProcessPageText()
  {
    if(m_isOp)
    {
      String[] params = {getDbName(), getPrettySelInstNames()};
      switch(m_opType)
      {
        case 11:
          return MessageFormat.format(getComMsgBundle().getString("PROCESS_DB_START_TEXT"), params);
        case 12:
          return MessageFormat.format(getComMsgBundle().getString("PROCESS_DB_SHUT_TEXT"), params);
        case 13:
          return MessageFormat.format(getComMsgBundle().getString("PROCESS_DB_RESTART_TEXT"), params);
        default:
          return "";
      }
    }
    else
    {
      return getComMsgBundle().getString("PROCESS_PAGELOAD_TEXT");
    }
  }

  public boolean[] getSelectionMask()
  {
    return m_selectionMask;
  }

  public void setSelectionMask(boolean[] mask)
  {
    m_selectionMask = mask;
  }

  /**
   * Selects or deselects the instance with the given instance id.
   */
  public void setMask(String instID, boolean maskVal)
  {
    // Needs populateStatusPage to have run, because the ID is resolved through the stored status
    // result; an index outside the mask, such as a negative one, changes nothing.
    int idx = m_statusResult.getDBInfo().getIndexForID(instID);
    log(s_log, "in setMask: instID = "+instID+", idx = "+idx+", maskVal = "+maskVal);
    if(idx>=0 && idx<m_selectionMask.length)
    {
      m_selectionMask[idx] = maskVal;
    }
  }

  /**
   * Sets all instances to be "selected"
   */
  public void selectAll()
  {
    // Needs a non-null mask, which exists only after populateStatusPage has found at least one
    // instance.
    for(int i=0; i<m_selectionMask.length; i++)
    {
      m_selectionMask[i] = true;
    }
  }

   /**
    * Check if any instance is selected
    */
  public boolean anySelected()
  {
    // A null mask counts as nothing selected.
    boolean foundSelected = false;
    if (m_selectionMask != null)
    {
      for (int i = 0; i < m_selectionMask.length; i++)
      {
        foundSelected = foundSelected || m_selectionMask[i];
      }
    }
    return foundSelected;
  }


  /**
   * Walks the instances in SrvctlDatabaseInfo order and keeps the names whose mask entry is true,
   * so the result keeps instance order; with no DBInfo the result is empty.
   */
  public Vector getSelInstsVector()
  {
    Vector retSelInstsVec = new Vector();

    if(this.getDBInfo() == null)
    {
      return new Vector();
    }
    for(int i=0; i<this.getDBInfo().getNumInstances(); i++)
    {
      if(m_selectionMask[i])
      {
        retSelInstsVec.add(this.getDBInfo().getInstanceName(i));
      }
    }
    return retSelInstsVec;
  }

  public String getPrettySelInstNames()
  {
    // Builds a display list joined by comma and space, e.g. inst1, inst3. The loop stops before
    // the last element, so no trailing separator is added.
    StringBuffer retVal = new StringBuffer();

    try
    {
      Vector selInstsVec = getSelInstsVector();
      int i;
      for(i=0; i<selInstsVec.size()-1; i++)
      {
        retVal.append(selInstsVec.elementAt(i)+", ");
      }
      retVal.append(selInstsVec.elementAt(i));
    }
    catch(Exception e)
    {
      // An empty selection makes elementAt(0) throw, which lands here and yields an empty string,
      // as does any other failure.
      return "";
    }

    return retVal.toString();
  }

  /**
   * Gets a list of all the selected instance names, as a comma separated list, with no spaces in the string.
   */
  public String getSelInstNamesList()
  {
    // Uses the same joining as getPrettySelInstNames but with bare commas, e.g. inst1,inst3, for
    // the instance argument of startup and shutdown. There is no catch here, so with an empty
    // selection the exception from elementAt(0) reaches the caller.
    StringBuffer retVal = new StringBuffer();

    Vector selInstsVec = getSelInstsVector();
    int i;
    for(i=0; i<selInstsVec.size()-1; i++)
    {
      retVal.append(selInstsVec.elementAt(i)+",");
    }
    retVal.append(selInstsVec.elementAt(i));

    return retVal.toString();
  }

  /**
   * True unless this is a shutdown (code 12) that leaves some instance running: any unselected
   * instance that is not already stopped makes it false. For example, with three instances, mask
   * {true, false, true} and instance 1 running, the result is false; if instance 1 is already
   * stopped, it is true. Other operation codes and a missing DBInfo give true.
   */
  public boolean isFullDBShutdown()
  {
    boolean retVal = true;

    if(m_opType == 12)
    {
      SrvctlDatabaseInfo dbInfo = getDBInfo();
      if (dbInfo != null)
      {
        for(int i=0; i<m_selectionMask.length; i++)
        {
          if(!m_selectionMask[i] && !dbInfo.isInstStopped(i))
          {
            retVal = false;
          }
        }
      }
    }

    return retVal;
  }

  /**
   * Returns an ArrayList with one HashMap per visible row, starting at the data source's
   * first visible row. Each HashMap contains the single key "isSelected", mapped to a
   * Boolean telling whether that instance is selected.
   */
  public ArrayList getSelectedInstIndexes()
  {
    // A null mask means no status has been loaded, and null rather than an empty list is returned.
    if (null == m_selectionMask)
    {
      return null;
    }

    ArrayList rowHashList = new ArrayList();
    // Only the visible block is covered. With first visible row 10, block size 10 and 15
    // instances, rows 10 to 14 give five maps, and indexes past the mask are skipped.
    int startIndex = getStateDataSource().getIndexOfFirstVisibleRow();
    for (int i=startIndex; i<startIndex+getBlocksize(); i++)
    {
      if(i<m_selectionMask.length)
      {
        HashMap rowHash = new HashMap();
        if (m_selectionMask[i])
        {
          rowHash.put(new String("isSelected"), new Boolean(true));
        }
        else
        {
          rowHash.put(new String("isSelected"), new Boolean(false));
        }
        rowHashList.add(rowHash);
      }
    }
    return rowHashList;
  }

  /**
   * Returns the SrvctlDatabaseInfo object holding the status of the instances in the
   * Database, or null if there is no data source yet.
   */
  public SrvctlDatabaseInfo getDBInfo()
  {
    if (null != m_stateDS)
    {
      return m_stateDS.getDBInfo();
    }
    return null;
  }

  /**
   * Passes the SrvctlDatabaseInfo object along to the stateDS
   */
  public void setDBInfo(SrvctlDatabaseInfo dbInfo)
  {
    // Needs a data source, which initStateDataSource or populateStatusPage creates.
    m_stateDS.setDBInfo(dbInfo);
  }

  /**
 * Create the data source only, don't populate the data yet
 */
  public void initStateDataSource()
  {
    // Each call discards the previous data source, so its DBInfo is dropped and the first visible
    // row goes back to 0.
    m_stateDS = new RacStateDataSource(getComMsgBundle());
  }

/**
 * Call srvctl to get the State info for the DB then populate the statustable.
 */
  public DBStateResult populateStatusPage()
  {
    // A new data source is made on every refresh, so the table shows only the latest result.
    initStateDataSource();
    // The srvctl version is looked up only once per bean and is then passed to every status query.
    if (m_srvctlVers == null)
    {
      // Get the srvctl version
      m_versResult = DBStateUtil.getSRVCTLVersion(getDBStatePerlPath(),
        getTargetType(), m_emdUrl, m_oracleHome,
        getOsUserName(), getOsUserPassword(), m_locale);
      if (m_versResult.hasErr())
      {
          // Problem getting srvctl version
        s_log.error("RacState.populateStatusPage: result from version retrieval had errors.");
        // The version result carries the error, and no status query is attempted.
        return m_versResult;
      }
      else
      {
        m_srvctlVers = m_versResult.getSRVCTLVersion();
        if (s_log.isDebugEnabled())
        {
          s_log.debug("RacState.populateStatusPage: srvctl version = "+m_srvctlVers);
        }
      }
    }

    // Passes the local SID, the database name, the literal SYSDBA and the OS user name and
    // password; the remaining slots get empty strings or null.
    m_statusResult = DBStateUtil.getDatabaseState(getDBStatePerlPath(),
                                           getTargetType(),
                                           m_emdUrl,
                                           m_oracleHome,
                                           m_localSID, //to run SQL queries
                                           m_dbName,   // srvctl db name
                                           "",
                                           "",
                                           "SYSDBA",
                                           null,
                                           getOsUserName(),
                                           getOsUserPassword(), null,
                                           super.getInstanceVersion_gte10iR1(),
                                           m_srvctlVers,
                                           m_locale);

    if (null == m_statusResult)
    {
      s_log.error("RacState.populateStatusPage: result from remote operation was null.  Not populating any data....");
      // A new result object is returned so the caller does not receive null; the fresh data source
      // keeps no DBInfo in this case.
      return new DBStateResult("", -1, 4);
    }

    // The status object is shared: the data source and this bean's getDBInfo read the same object,
    // and updateStatus later changes it in place.
    m_stateDS.setDBInfo(m_statusResult.getDBInfo());

    // An existing mask is kept so selections survive a refresh. A new one is made only when none
    // exists and at least one instance was found, with every entry starting false.
    if (m_selectionMask == null)
    {
      if ( m_statusResult.getDBInfo() != null )
      {
        int tmpSize = m_statusResult.getDBInfo().getNumInstances();
        if (tmpSize > 0)
        {
          m_selectionMask = new boolean[tmpSize];
          for(int i=0; i<m_selectionMask.length; i++)
          {
            m_selectionMask[i] = false;
          }
        }
      }
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("RacState.populateStatusPage: done retrieving and parsing data.");
    }

    return m_statusResult;
  }

  public DBStateResult getStatusResult()
  {
    return m_statusResult;
  }

  /**
   * Performs one of the following operations:
   *  - 11: start
   *  - 12: shutdown
   *  - 13: restart
   */
  public DBStateResult doOperation(int opType)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("RacState.doOperation: starting operation for opType = "+opType);
    }

    // Stays null for an unsupported code, which is only logged.
    DBStateResult retVal = null;

    switch (opType)
    {
      case 11:
      {
        // Startup gets the comma-separated selected names and the quoted startup options, e.g.
        // \"open force\".
        retVal = DBStateUtil.doDatabaseStartup(getDBStatePerlPath(),
                                           super.getTargetType(),
                                           m_emdUrl,
                                           m_oracleHome,
                                           m_localSID,
                                           m_dbName,
                                           "",
                                           "",
                                           "SYSDBA",
                                           null,
                                           getOsUserName(),
                                           getOsUserPassword(),
                                           getSelInstNamesList(),
                                           super.getInstanceVersion_gte10iR1(),
                                           getStartupOptions(),
                                           null,
                                           null,
                                           false,
                                           false,
                                           m_locale);
        break;
      }
      case 12:
      {
        // Shutdown gets the same instance list and the bare shutdown mode as its option.
        retVal = DBStateUtil.doDatabaseShutdown(getDBStatePerlPath(),
                                           super.getTargetType(),
                                           m_emdUrl,
                                           m_oracleHome,
                                           m_localSID,
                                           m_dbName,
                                           "",
                                           "",
                                           "SYSDBA",
                                           null,
                                           getOsUserName(),
                                           getOsUserPassword(),
                                           getSelInstNamesList(),
                                           super.getInstanceVersion_gte10iR1(),
                                           getShutdownOptions(),
                                           null,
                                           false,
                                           false,
                                           m_locale);
        break;
      }
      case 13:
      {
        // Restart passes null where start and stop pass the instance list, and it gets both the
        // shutdown and the startup options.
        retVal = DBStateUtil.doDatabaseRestart(getDBStatePerlPath(),
                                           super.getTargetType(),
                                           m_emdUrl,
                                           m_oracleHome,
                                           m_localSID,
                                           m_dbName,
                                           "",
                                           "",
                                           "SYSDBA",
                                           null,
                                           getOsUserName(),
                                           getOsUserPassword(), null,
                                           super.getInstanceVersion_gte10iR1(),
                                           getShutdownOptions(), null,
                                           getStartupOptions(), null, null,
                                           false, false, false, m_locale);
        break;
      }
      default:
      {
        if( s_log.isEnabledFor(Priority.ERROR) )
        {
          s_log.error("RacState.doOperation: opType = "+opType+" is not a supported operation type");
        }
      }
    }

    return retVal;
  }

  /**
   *  This method should be called at the end of doOperation to update the statusStr in the hashtable
   */
  public void updateStatus(int opType)
  {
    // Reads DBInfo from the data source, so populateStatusPage must have run; the selection mask
    // marks which instances change state.
    SrvctlDatabaseInfo dbInfo = getDBInfo();

    switch(opType)
    {
      case 11:
      {
        dbInfo.setInstsStarted(m_selectionMask);
        break;
      }
      case 12:
      {
        dbInfo.setInstsStopped(m_selectionMask);
        break;
      }
      case 13:
      {
        // A restart stops and then starts the selected instances, so they end up started.
        dbInfo.setInstsStarted(m_selectionMask);
        break;
      }
    }

    // Stores the same object back in the data source.
    setDBInfo(dbInfo);
  }

  public String getStartupOptions()
  {
    StringBuffer buf = new StringBuffer();

    // The options are wrapped in an escaped quote pair, a backslash and a quote at each end. For
    // example, mode mount with restrict set gives \"mount restrict\".
    buf.append("\\\"" + getStartupMode() );

    // Force wins: with both flags set, only force is appended, e.g. \"open force\".
    if( getForced() )
    {
      buf.append(" force");
    }
    else
    {
      if( getRestricted() )
      {
        buf.append(" restrict");
      }
    }
    buf.append("\\\"");
    return buf.toString();
  }

  public String getShutdownOptions()
  {
    // Shutdown takes only the mode; m_forced and m_restricted play no part in it.
    return getShutdownMode();
  }

  public String getConnectStr()
  {
    String retStr = "";
    // Both name and password must be non-blank, otherwise an empty string is returned. For user u,
    // password p and role r, the result is 'u/p AS r' in single quotes.
    if( getDbUserName() != null && !getDbUserName().trim().equals("") &&
        getDbUserPassword() != null && !getDbUserPassword().trim().equals("") )
    {
      String connectStr = "\'" + getDbUserName() + "/" + getDbUserPassword();
      connectStr += " AS " + getDbUserRole();
      connectStr += "\'";
      retStr = connectStr;
    }
    return retStr;
  }

  /**
   * Not allowed to do the operation if no instances are selected which are applicable.
   * For start, the user must select at least 1 instance that is shutdown.
   * For stop, the user must select at least 1 instance that is started.
   */
  public boolean isOpAllowed(int opType)
  {
    // With no DBInfo, no operation is allowed.
    if (getDBInfo() == null) {
        return false;
    }
    switch (opType)
    {
      case 11:
        return getDBInfo().areAnyInstsStopped(m_selectionMask);
      case 12:
        return getDBInfo().areAnyInstsStarted(m_selectionMask);
    }
    // Restart and any other code pass without a check.
    return true;
  }

  /**
   * Builds message text for an error type code. Type 1 formats the host name into one of two
   * srvctl messages, chosen by whether the call came from an operation, and appends the detail.
   * Type 6 returns the detail unchanged, type 5 formats the detail into its message, and unknown
   * types give an empty string.
   */
  public String getErrorMsgForType(int errorType,String detail, boolean isCallFromOperation)
  {
    switch (errorType)
    {
      case 1:
      {
        String retStr = "";
        String[] params = {getHostName()};
        if(!isCallFromOperation)
        {
          retStr = MessageFormat.format(getServMsgBundle().getString("SRVCTL_ERROR_MSG"), params) + detail;
        }
        else
        {
          retStr = MessageFormat.format(getServMsgBundle().getString("SRVCTL_FROMOP_ERROR_MSG"), params) + detail;
        }
        return retStr;
      }
      case 6:
      {
        return detail;
      }
      case 2:
      {
        return getServMsgBundle().getString("PARSE_ERROR_MSG");
      }
      case 4:
      {
        return getServMsgBundle().getString("UNKNOWN_ERROR_MSG");
      }
      case 5:
      {
        String[] params = {detail};
        return MessageFormat.format(getServMsgBundle().getString("INVALID_PROP_ERROR"), params);
      }
    }
    return "";
  }

  /**
   * Titles use the same type codes as getErrorMsgForType, with an empty string for unknown types.
   */
  public String getErrorTitleForType(int errorType)
  {
    switch (errorType)
    {
      case 1:
      {
        return getServMsgBundle().getString("SRVCTL_ERROR_TITLE");
      }
      case 6:
      {
        return getServMsgBundle().getString("REMOTEOP_ERROR_TITLE");
      }
      case 2:
      {
        return getServMsgBundle().getString("PARSE_ERROR_TITLE");
      }
      case 4:
      {
        return getServMsgBundle().getString("UNKNOWN_ERROR_TITLE");
      }
      case 5:
      {
        return getServMsgBundle().getString("INVALID_PROP_ERROR_TITLE");
      }
    }
    return "";
  }

  public String getSuccessMsg(int opExecuted)
  {
    String retStr = "";
    // Arguments 0 and 1 are the database name and the readable selected-instance list, as in
    // getProcessPageText; unknown codes give an empty string.
    String[] params = {getDbName(), getPrettySelInstNames()};
    switch(opExecuted)
    {
      case 11:
      {
        retStr = MessageFormat.format(getComMsgBundle().getString("START_SUCCESS"), params);
        break;
      }
      case 13:
      {
        retStr = MessageFormat.format(getComMsgBundle().getString("RESTART_SUCCESS"), params);
        break;
      }
      case 12:
      {
        retStr = MessageFormat.format(getComMsgBundle().getString("SHUT_SUCCESS"), params);
        break;
      }
    }
    return retStr;
  }

  public String getNotAllowedMsg(int opExecuted)
  {
    String retStr = "";
    // Only start and shutdown have a not-allowed message, matching the two codes isOpAllowed
    // checks; restart gives an empty string.
    String[] params = {getDbName(), getPrettySelInstNames()};
    switch(opExecuted)
    {
      case 11:
      {
        retStr = MessageFormat.format(getComMsgBundle().getString("START_NOT_ALLOWED"), params);
        break;
      }
      case 12:
      {
        retStr = MessageFormat.format(getComMsgBundle().getString("SHUT_NOT_ALLOWED"), params);
        break;
      }
    }
    return retStr;
  }


  public String getSuccessTitle(int opExecuted)
  {
    switch(opExecuted)
    {
      case 11:
        return getComMsgBundle().getString("START_SUCCESS_TITLE");
      case 13:
        return getComMsgBundle().getString("RESTART_SUCCESS_TITLE");
      case 12:
        return getComMsgBundle().getString("SHUT_SUCCESS_TITLE");
    }
    return "";
  }

  public String getErrorTitle(int opExecuted)
  {
    // Uses the same code-to-key mapping as getSuccessTitle, with empty text for unknown codes.
    switch(opExecuted)
    {
      case 11:
        return getComMsgBundle().getString("START_ERROR_TITLE");
      case 13:
        return getComMsgBundle().getString("RESTART_ERROR_TITLE");
      case 12:
        return getComMsgBundle().getString("SHUT_ERROR_TITLE");
    }
    return "";
  }

  /**
   * Logger for the db.rac category, used by setMask, populateStatusPage and doOperation.
   */
  private static Category s_log = Category.getInstance("db.rac");
}
