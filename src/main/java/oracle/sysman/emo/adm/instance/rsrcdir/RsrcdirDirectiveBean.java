package oracle.sysman.emo.adm.instance.rsrcdir;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Bean for one resource directive. It keeps no attributes of its own: current and original
 * attributes live inside the parent RsrcdirBean's attribute objects, so every accessor depends on
 * getParentAdminObject() being a RsrcdirBean.
 */
public class RsrcdirDirectiveBean extends ComponentDBObject
{
  /** Column containing the group name. */
  private final static int GROUP_COL = 0;
  /** Column containing CPU priority 1. */
  private final static int CPU_P1_COL = 1;
  /** Column containing CPU priority 2. */
  private final static int CPU_P2_COL = 2;
  /** Column containing CPU priority 3. */
  private final static int CPU_P3_COL = 3;
  /** Column containing CPU priority 4. */
  private final static int CPU_P4_COL = 4;
  /** Column containing CPU priority 5. */
  private final static int CPU_P5_COL = 5;
  /** Column containing CPU priority 6. */
  private final static int CPU_P6_COL = 6;
  /** Column containing CPU priority 7. */
  private final static int CPU_P7_COL = 7;
  /** Column containing CPU priority 8. */
  private final static int CPU_P8_COL = 8;
  /** Number of columns containing CPU priority settings. */
  private final static int NUM_CPU_COLS   = CPU_P8_COL;

  /** SQL Generator for this directive */
  private RsrcdirDirectiveSQLGenerator m_rsrcdirDirectiveSQLGenerator = null;
  /** Local reference for use by the setters. */
  private RsrcdirDirectiveAttributes    m_currentAttributes = null;
  /** Local vector to hold all of the directives. */
  private Vector           m_directives = null;
  private EMConnection m_emConnection = null;

  public RsrcdirDirectiveBean()
  {
  }

  /**
   * Sets the connection for the database object to work from.
   *
   * @param  emConnection   the connection
   */
  public void setEMConnection(EMConnection emConnection)
  {
    m_emConnection = emConnection;
  }

  /**
   * Override the method in the parent class.
   *
   * @return  a reference to the local SQL Generator
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    Object sqlGenerator = null;

    // Created on first use and kept, so later calls return the same generator.
    if (null == m_rsrcdirDirectiveSQLGenerator )
    {
      m_rsrcdirDirectiveSQLGenerator = RsrcdirDirectiveSQLGenerator.getInstance();
    }
    return m_rsrcdirDirectiveSQLGenerator;
  }

  /**
   * Determines the type of initializer, and returns a reference to it.
   *
   * @return  a reference to an initializer
   */
  public EMObjectInitializer getInitializer()
  {
    Object initializer       = null;
    // The parent must already be set; the cast fails on any other parent type and the call fails
    // on a null one.
    int    initializationType = ((RsrcdirBean) getParentAdminObject()).getInitializationType();

    // Only type 0 has an initializer; any other type returns null.
    if( 0 == initializationType)
    {
      initializer = DBRsrcdirDirectiveInitializer.getInstance();
    }

    return ((DBRsrcdirDirectiveInitializer) initializer);
  }

  public String getRsrcdirName()
  {
    return (((RsrcdirBean) getParentAdminObject()).getName());
  }

  public void setRsrcdirName(String rsrcdirName)
  {
    ((RsrcdirBean) getParentAdminObject()).setName(rsrcdirName);
  }
  
 /*
  * Returns the names of the attributes that represent checkbox fields.
  *
  * @return  a vector of strings representing the names
  */
  public Vector getCheckboxNames()
  {
    Vector checkboxNames = new Vector();

    checkboxNames.addElement("useActiveTimeEstimate");

    return (checkboxNames);
  }

  /** Refreshes the current attributes by retrieving them from the parent bean. */
  private void refreshCurrentAttributes()
  {
    // Re-read on every access because the parent can replace its attribute objects, which would
    // leave a cached reference stale.
    m_currentAttributes = (RsrcdirDirectiveAttributes) getCurrentAttributes();
  }

  /** No defaults are applied to a directive. */
  public static void setDefaults(RsrcdirDirectiveAttributes directive)
  {
  }
  
  public Vector getAvailDirectives()
  {
    return ((RsrcdirBean) getParentAdminObject()).getAvailDirectives();
  }


  /**
   * Fills in empty attribute objects only where none exist, so attributes already held by the
   * parent are never overwritten.
   */
  protected void setCurrentAndOriginal()
  {
    if (null == getCurrentAttributes())
    {
      setCurrentAttributes(new RsrcdirDirectiveAttributes());
    }

    if (null == getOriginalAttributes())
    {
      setOriginalAttributes(new RsrcdirDirectiveAttributes());
    }
  }

  //  ---------------------------------------------------------------------------
  //  Implementation specific methods
  //  ---------------------------------------------------------------------------

  public ComponentAttributes getCurrentAttributes()
  {
    // The attributes live in a field of the parent's current attributes, so current and original
    // track whatever the parent holds right now.
    return (((RsrcdirAttributes) ((RsrcdirBean) getParentAdminObject()).
              getCurrentAttributes()).m_rsrcdirDirectiveAttributes);
  }


  public ComponentAttributes getOriginalAttributes()
  {
    return (((RsrcdirAttributes) ((RsrcdirBean) getParentAdminObject()).
              getOriginalAttributes()).m_rsrcdirDirectiveAttributes);
  }


  /**
   * Writes into the parent's attribute object; the parent's current attributes must not be null,
   * or this throws.
   */
  public void setCurrentAttributes(ComponentAttributes attributes)
  {
    ((RsrcdirAttributes) ((RsrcdirBean) getParentAdminObject()).getCurrentAttributes()).
     m_rsrcdirDirectiveAttributes = (RsrcdirDirectiveAttributes) attributes;
  }


  public void setOriginalAttributes(ComponentAttributes attributes)
  {
    ((RsrcdirAttributes) ((RsrcdirBean) getParentAdminObject()).getOriginalAttributes()).
     m_rsrcdirDirectiveAttributes = (RsrcdirDirectiveAttributes) attributes;
  }

  /**
   *  Validates the data supplied by the user before attempting to save it.
   *  The errors are put into a Hashtable keyed by the localized name of the
   *  problem attribute.
   *
   *  @param  errors  A Hashtable containing the invalid attributes, keyed by
   *                  the localized name of those attributes.
   */
  public void validate(Hashtable errors)
  {
    // getDirectiveName never returns null, so the empty-string test is the one that catches an
    // unset name.
    String directiveName = getDirectiveName();
    RsrcdirBean rsrcdirBean = (RsrcdirBean) getParentAdminObject();

    // Make sure that the name field has some data present.
    if( (null == directiveName) || directiveName.equals(""))
    {
      errors.put( rsrcdirBean.getString("DIRECTIVE_NAME"),
                  rsrcdirBean.getString("NAME_ERROR"));
    }
    else if( -1 != (directiveName.indexOf(' ') ))
    {
      errors.put( rsrcdirBean.getString("DIRECTIVE_NAME"),
                  rsrcdirBean.getString("NAME_SPACE_ERROR"));
    }
  }

  /**
   *  Method to return a URL that is launched into a child window under dialog control.
   *
   *  @param objectName The name of the object whose value will be set to that selected
   *                    by the user in the child window.
   */
  private String getSelectValueDest(String objectName)
  {
    // Example result:
    // "javascript:launchLov('rsrcdir?event=selectValue&oname=connectTime&pageName=/database/instance/rsrcdir/rsrcdirGeneral',300,350)".
    // The object name is inserted as given, without URL encoding.
    String pageURL = new StringBuffer("rsrcdir?event=selectValue&oname=").
    append(objectName).append("&").
    append("pageName").append("=").append("/database/instance/rsrcdir/rsrcdirGeneral").toString();
    int width = 300;
    int height = 350;

    return (new StringBuffer("javascript:launchLov(").append("'").
            append(pageURL).append("'").append(",").
            append(width).append(",").
            append(height).append(")").toString());
  }

  //---------------------------------------------------------------------------
  //  Accessor methods for the name, description and use_active_time_estimate properties.
  //--------------------------------------------------------------------------- 
  public String getDirectiveName()
  {
    // A null field is returned as an empty string, so callers need no null check.
    String directiveName = new String();
    refreshCurrentAttributes();
    if( null != m_currentAttributes.directive)
    {
      directiveName = m_currentAttributes.directive;
    }
    return (directiveName);
  }

  public void setDirectiveName(String newDirectiveName)
  {
    refreshCurrentAttributes();
    m_currentAttributes.directive = newDirectiveName;
  }
  
  public String getDescription()
  {
    String description = new String();
    refreshCurrentAttributes();
    if( null != m_currentAttributes.description)
    {
      description = m_currentAttributes.description;
    }
    return (description);

  }

  public void setDescription(String newDescription)
  {
    refreshCurrentAttributes();
    m_currentAttributes.description = newDescription;
  }
  
  
  public String getActiveTimeInCall()
  {
    String activeTimeInCallStr = new String();
    refreshCurrentAttributes();
    // Integer fields are stored as ints and converted to and from strings by
    // RsrcdirDirectiveAttributes for the UI.
    activeTimeInCallStr = RsrcdirDirectiveAttributes.getIntAsString(m_currentAttributes.active_time_in_call);    
    return (activeTimeInCallStr);
  }

  public void setActiveTimeInCall(String newActiveTimeInCall)
  {
    refreshCurrentAttributes();
    int value = RsrcdirDirectiveAttributes.getStringAsInt(newActiveTimeInCall);
    m_currentAttributes.active_time_in_call = value;
  }
  
  public String getActiveTimeInCallSwitch()
  {
    String activeTimeInCallSwitch = new String();

    refreshCurrentAttributes();

    if( null != m_currentAttributes.active_time_in_call_switch)
    {
      activeTimeInCallSwitch = m_currentAttributes.active_time_in_call_switch;
    }

    return (activeTimeInCallSwitch);
  }

  public void setActiveTimeInCallSwitch(String newActiveTimeInCallSwitch)
  {
    refreshCurrentAttributes();
    m_currentAttributes.active_time_in_call_switch = newActiveTimeInCallSwitch;
  }
  
  public Vector getActiveTimeInCallOptions()
  {
    return (getSwitchOptions());
  }

  public String getEndCallSwitch()
  {
    String endCallSwitch = new String();

    refreshCurrentAttributes();

    if( null != m_currentAttributes.end_call_switch)
    {
      endCallSwitch = m_currentAttributes.end_call_switch;
    }

    return (endCallSwitch);
  }

  public void setEndCallSwitch(String newEndCallSwitch)
  {
    refreshCurrentAttributes();
    m_currentAttributes.end_call_switch = newEndCallSwitch;
  }
  
  public Vector getEndCallOptions()
  {
    return (getSwitchOptions());
  }
  
  /**
   *  Gets the use_active_time_estimate checkbox.
   *
   *  @return true if it is checked, false otherwise.
   */
  public boolean getUseActiveTimeEstimate()
  {
    refreshCurrentAttributes();
    // Throws if use_active_time_estimate is null; the helper always sets it when loading, and a
    // new attributes object must also set it for this getter to work.
    return (m_currentAttributes.use_active_time_estimate.booleanValue());
  }
 
  /**
   *  Sets the use_active_time_estimate checkbox.
   *
   *  @param choice  <code>true</code> if use_active_time_estimate should be checked.
   *                 <code>false</code> if use_active_time_estimate should be unchecked.
   */
  public void setUseActiveTimeEstimate(boolean choice)
  {
    refreshCurrentAttributes();
    m_currentAttributes.use_active_time_estimate = new Boolean(choice);
  }
  
  public String getActiveTimeInGroupSwitch()
  {
    String activeTimeInGroupSwitch = new String();

    refreshCurrentAttributes();

    if( null != m_currentAttributes.active_time_in_group_switch)
    {
      activeTimeInGroupSwitch = m_currentAttributes.active_time_in_group_switch;
    }

    return (activeTimeInGroupSwitch);
  }

  public void setActiveTimeInGroupSwitch(String newActiveTimeInGroupSwitch)
  {
    refreshCurrentAttributes();
    m_currentAttributes.active_time_in_group_switch = newActiveTimeInGroupSwitch;
  }
  
  public Vector getActiveTimeInGroupOptions()
  {
    return (getSwitchOptions());
  }
  
  public String getConnectTimeSwitch()
  {
    String connectTimeSwitch = new String();

    refreshCurrentAttributes();

    if( null != m_currentAttributes.connect_time_switch)
    {
      connectTimeSwitch = m_currentAttributes.connect_time_switch;
    }

    return (connectTimeSwitch);
  }

  public void setConnectTimeSwitch(String newConnectTimeSwitch)
  {
    refreshCurrentAttributes();
    m_currentAttributes.connect_time_switch = newConnectTimeSwitch;
  }
  
  public Vector getConnectTimeOptions()
  {
    return (getSwitchOptions());
  }
  
  public String getIdleTimeInGroupSwitch()
  {
    String idleTimeInGroupSwitch = new String();

    refreshCurrentAttributes();

    if( null != m_currentAttributes.idle_time_in_group_switch)
    {
      idleTimeInGroupSwitch = m_currentAttributes.idle_time_in_group_switch;
    }

    return (idleTimeInGroupSwitch);
  }

  public void setIdleTimeInGroupSwitch(String newIdleTimeInGroupSwitch)
  {
    refreshCurrentAttributes();
    m_currentAttributes.idle_time_in_group_switch = newIdleTimeInGroupSwitch;
  }
  
  public Vector getIdleTimeInGroupOptions()
  {
    return (getSwitchOptions());
  }
  
  public String getIdleBlockerTime()
  {
    String idleBlockerTimeStr = new String();
    refreshCurrentAttributes();
    idleBlockerTimeStr = RsrcdirDirectiveAttributes.getIntAsString(m_currentAttributes.idle_blocker_time);
    return (idleBlockerTimeStr);
  }

  public void setIdleBlockerTime(String newIdleBlockerTime)
  {
    refreshCurrentAttributes();
    int value = RsrcdirDirectiveAttributes.getStringAsInt(newIdleBlockerTime);
    m_currentAttributes.idle_blocker_time = value;
  }
  
  public String getTargetUndoQuota()
  {
    String targetUndoQuotaStr = new String();
    refreshCurrentAttributes();
    targetUndoQuotaStr = RsrcdirDirectiveAttributes.getIntAsString(m_currentAttributes.target_undo_quota);
    return (targetUndoQuotaStr);
  }

  public void setTargetUndoQuota(String newTargetUndoQuota)
  {
    refreshCurrentAttributes();
    int value = RsrcdirDirectiveAttributes.getStringAsInt(newTargetUndoQuota);
    m_currentAttributes.target_undo_quota = value;
  }
  
  public String getParallelDegreeLimit()
  {
    String parallelDegreeLimitStr = new String();
    refreshCurrentAttributes();
    parallelDegreeLimitStr = RsrcdirDirectiveAttributes.getIntAsString(m_currentAttributes.parallel_degree_limit);
    return (parallelDegreeLimitStr);
  }

  public void setParallelDegreeLimit(String newParallelDegreeLimit)
  {
    refreshCurrentAttributes();
    int value = RsrcdirDirectiveAttributes.getStringAsInt(newParallelDegreeLimit);
    m_currentAttributes.parallel_degree_limit = value;
  }
  
  public String getUndoQuota()
  {
    String undoQuotaStr = new String();
    refreshCurrentAttributes();
    undoQuotaStr = RsrcdirDirectiveAttributes.getIntAsString(m_currentAttributes.undo_quota);
    return (undoQuotaStr);
  }

  public void setUndoQuota(String newUndoQuota)
  {
    refreshCurrentAttributes();
    int value = RsrcdirDirectiveAttributes.getStringAsInt(newUndoQuota);
    m_currentAttributes.undo_quota = value;
  }
  
  public String getTempQuota()
  {
    String tempQuotaStr = new String();
    refreshCurrentAttributes();
    tempQuotaStr = RsrcdirDirectiveAttributes.getIntAsString(m_currentAttributes.temp_quota);
    return (tempQuotaStr);
  }

  public void setTempQuota(String newTempQuota)
  {
    refreshCurrentAttributes();
    int value = RsrcdirDirectiveAttributes.getStringAsInt(newTempQuota);
    m_currentAttributes.temp_quota = value;
  }
  
  public String getActiveSessionLimit()
  {
    String activeSessionLimitStr = new String();
    refreshCurrentAttributes();
    activeSessionLimitStr = RsrcdirDirectiveAttributes.getIntAsString(m_currentAttributes.active_session_limit);
    return (activeSessionLimitStr);
  }

  public void setActiveSessionLimit(String newActiveSessionLimit)
  {
    refreshCurrentAttributes();
    int value = RsrcdirDirectiveAttributes.getStringAsInt(newActiveSessionLimit);
    m_currentAttributes.active_session_limit = value;
  }

  // ------------------------------------------------------------------------------------------
  //  group_max_sessions
  // ------------------------------------------------------------------------------------------

  /** Choices offered for Group Max Sessions. */
  private final static String [] groupMaxSessionsChoices =
    { "UNLIMITED", "1", "2", "10"};

  /**
   * Returns the LOV URL for Group Max Sessions.
   */
  public String getGroupMaxSessionsDest()
  {
    return( getSelectValueDest("groupMaxSessions"));
  }

  public String getGroupMaxSessions()
  {
    refreshCurrentAttributes();
    // -1 in the stored value means unlimited and is shown as the first choice, "UNLIMITED".
    String groupMaxSessions = groupMaxSessionsChoices[0];
    int sessions = m_currentAttributes.group_max_sessions;
    if (-1 != sessions)
      groupMaxSessions = RsrcdirDirectiveAttributes.getIntAsString(sessions);
    return(groupMaxSessions);
  }

  public void setGroupMaxSessions(String groupMaxSessions)
  {
    refreshCurrentAttributes();
    // The string goes straight to getStringAsInt, so how "UNLIMITED" maps back to -1 depends on
    // that conversion.
    m_currentAttributes.group_max_sessions =
      RsrcdirDirectiveAttributes.getStringAsInt (groupMaxSessions);
  }

  // ------------------------------------------------------------------------------------------
  //  active_time_in_group
  // ------------------------------------------------------------------------------------------

  /** Choices offered for Active Time in Group. */
  private final static String [] activeTimeInGroupChoices =
   { "UNLIMITED", "10", "60", "360"};

  /**
   * Returns the LOV URL for Active Time in Group.
   */
  public String getActiveTimeinGroupDest()
  {
    return( getSelectValueDest("activeTimeInGroup"));
  }

  public String getActiveTimeInGroup()
  {
    refreshCurrentAttributes();
    String activeTimeInGroup = activeTimeInGroupChoices[0];
    int time = m_currentAttributes.active_time_in_group;
    if (-1 != time)
      activeTimeInGroup = RsrcdirDirectiveAttributes.getIntAsString(time);
    return(activeTimeInGroup);
  }

  public void setActiveTimeInGroup(String activeTimeInGroup)
  {
    refreshCurrentAttributes();
    m_currentAttributes.active_time_in_group =
      RsrcdirDirectiveAttributes.getStringAsInt (activeTimeInGroup);
  }

  // ------------------------------------------------------------------------------------------
  //  connect_time
  // ------------------------------------------------------------------------------------------

  /** Choices offered for Connect Time. */
  private final static String [] connectTimeChoices =
    { "UNLIMITED", "30", "60", "120"};

  /**
   * Returns the LOV URL for Connect Time.
   */
  public String getConnectTimeDest()
  {
    return( getSelectValueDest("connectTime"));
  }

  public String getConnectTime()
  {
    refreshCurrentAttributes();
    String connectTime = connectTimeChoices[0];
    int time = m_currentAttributes.connect_time;
    if (-1 != time)
      connectTime = RsrcdirDirectiveAttributes.getIntAsString(time);
    return(connectTime);
  }

  public void setConnectTime(String connectTime)
  {
    refreshCurrentAttributes();
    m_currentAttributes.connect_time =
      RsrcdirDirectiveAttributes.getStringAsInt (connectTime);
  }

  // ------------------------------------------------------------------------------------------
  //  idle_time_in_group
  // ------------------------------------------------------------------------------------------

  /** Choices offered for Idle Time In Group. */
  private final static String [] idleTimeInGroupChoices =
   { "UNLIMITED", "1", "15", "60"};

  /**
   * Returns the LOV URL for Idle Time In Group.
   */
  public String getIdleTimeInGroupDest()
  {
    return( getSelectValueDest("idleTimeInGroup"));
  }

  public String getIdleTimeInGroup()
  {
    refreshCurrentAttributes();
    // As with the other fields, -1 (unlimited) shows the first choice, "UNLIMITED".
    String IdleTimeInGroup = idleTimeInGroupChoices[0];
    int time = m_currentAttributes.idle_time_in_group;
    if (-1 != time)
      IdleTimeInGroup = RsrcdirDirectiveAttributes.getIntAsString(time);
    return(IdleTimeInGroup);
  }

  public void setIdleTimeInGroup(String IdleTimeInGroup)
  {
    refreshCurrentAttributes();
    m_currentAttributes.idle_time_in_group =
      RsrcdirDirectiveAttributes.getStringAsInt (IdleTimeInGroup);
  }

  // ------------------------------------------------------------------------------------------
  //  private_memory_target
  // ------------------------------------------------------------------------------------------

  /** Choices offered for Private Memory Target. */
  private final static String [] privateMemoryTargetChoices =
    { "UNLIMITED", "4", "16", "256"};

  public String getPrivateMemoryTarget()
  {
    refreshCurrentAttributes();
    String privateMemoryTarget = privateMemoryTargetChoices[0];
    int memory = m_currentAttributes.private_memory_target;
    if (-1 != memory)
      privateMemoryTarget = RsrcdirDirectiveAttributes.getIntAsString(memory);
    return(privateMemoryTarget);
  }

  public void setPrivateMemoryTarget(String PrivateMemoryTarget)
  {
    refreshCurrentAttributes();
    m_currentAttributes.private_memory_target =
      RsrcdirDirectiveAttributes.getStringAsInt (PrivateMemoryTarget);
  }


  // ------------------------------------------------------------------------------------------
  //  LOV processing block
  // ------------------------------------------------------------------------------------------

  /**
   *  LOV style processing for retrieving the text for all the drop down lists.
   *
   * @param  opName        the operation name (field) being processed.
   * @return the <code>Vector</code> containing the items for the operation name.
   */
  public Vector getValues(String opName)
  {
    // An unknown or misspelt operation name gives an empty vector; a null name throws.
    String[] values = null;
    Vector data = new Vector();

    if (opName.equals("groupMaxSessions")) values = groupMaxSessionsChoices;
    else if (opName.equals("activeTimeInGroup")) values = activeTimeInGroupChoices;
    else if (opName.equals("connectTime")) values = connectTimeChoices;
    else if (opName.equals("idleTimeInGroup")) values = idleTimeInGroupChoices;
    else if (opName.equals("privateMemoryTarget")) values = privateMemoryTargetChoices;

    if (null != values)
      data = new Vector(Arrays.asList(values));

    return (data);
  }

  public Vector getSwitchOptions()
  {
    Vector options = new Vector();
    // The three fixed switch targets always come first, followed by the parent's available group
    // names.
    String[] tmpOptions = new String[] { "TERMINATE", "HOME", "NULL" };
    for (int i = 0; i < tmpOptions.length; i++)
    {
      options.addElement(new String(tmpOptions[i]));
    }
    
    RsrcdirBean rsrcdirBean =  (RsrcdirBean) getParentAdminObject();
    // Without a parent only the three fixed options are returned.
    if (null != rsrcdirBean)
    {
      options.addAll(rsrcdirBean.getAvailGroupNames());
    }
    return (options);
  }

  /**
   * Called by the JSP to determine, based on the DB version of the
   * target object, whether or not it should enable or
   * disable certain controls in the UI.  This is a convenience method,
   * as the parent bean handles it for us.
   *
   * @return     <CODE>true</CODE> if the DB version of the connected
   *             to is prior to v10, <CODE>false</CODE> otherwise.
   */
  public boolean getDbVersionPre10( )
  {
    return ( ((RsrcdirBean) getParentAdminObject()).getDbVersionPre10());
  }
  
  public boolean getDbVersion901to10()
  {
    return ( ((RsrcdirBean) getParentAdminObject()).getDbVersion901to10());
  }

}
