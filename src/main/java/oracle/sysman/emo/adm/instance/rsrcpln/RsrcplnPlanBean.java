package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringUtils;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class allows access to the properties of a Resource Plan
 */

public class RsrcplnPlanBean extends ComponentDBObject
{

  /**
   * Index N holds the sum for CPU level N+1, so GROUP_COL (0) holds the level-1 total and
   * CPU_P7_COL holds level 8.
   */
  private static final int  GROUP_COL          = 0;
  private static final int  CPU_P1_COL         = 1;
  private static final int  CPU_P2_COL         = 2;
  private static final int  CPU_P3_COL         = 3;
  private static final int  CPU_P4_COL         = 4;
  private static final int  CPU_P5_COL         = 5;
  private static final int  CPU_P6_COL         = 6;
  private static final int  CPU_P7_COL         = 7;
  private static final int  CPU_P8_COL         = 8;

  /**
   * One sum slot for each CPU level, cpu_p1 through cpu_p8.
   */
  private static final int  NUM_CPU_COLS       = 8;

  // sql generator. It knows how to generate SQL to get info from back end
  private RsrcplnPlanSQLGenerator m_rsrcplnPlanSQLGenerator = null;

  // hold the current attributes
  private RsrcplnPlanAttributes m_currentAttributes = null;

  // vector containing directives associated to this resource plan
  private Vector                m_directives        = null;

  // database connection
  private EMConnection m_emConnection = null;

  /**
   * Each of these sub-beans stays null until its setter is called. Until then the matching table
   * getter returns null.
   */
  private RsrcplnCpuAllocBean m_cpuAllocBean = null;;
  private RsrcplnExecutionTimeBean m_executionTimeBean = null;
  private RsrcplnGeneralTableBean  m_generalTableBean = null;
  private RsrcplnGroupSwitchingBean m_groupSwitchingBean = null;
  private RsrcplnIdleTimeBean m_idleTimeBean = null;
  private RsrcplnParallelismBean m_parallelismBean = null;
  private RsrcplnSessionPoolBean m_sessionPoolBean = null;
  private RsrcplnUndoPoolBean m_undoPoolBean = null;
  private RsrcplnViewDirectiveBean m_viewDirectiveBean = null;

  /**
   * Set the connection
   * @param emConnection an instance of EMConnection.
   */
  public void setEMConnection ( EMConnection emConnection)
  {
    m_emConnection = emConnection;
  } // setEMConnection()

  /**
   * Returns the sql generator
   * @return the sql generator
   */
 public EMObjectSQLGenerator getSQLGenerator()
 {
   EMObjectSQLGenerator sqlGenerator = null;
    // The generator is fetched once and then cached. getInstance always returns the same shared
    // instance.
    if (null == m_rsrcplnPlanSQLGenerator)
    m_rsrcplnPlanSQLGenerator = RsrcplnPlanSQLGenerator.getInstance();
    return m_rsrcplnPlanSQLGenerator;
 }

 /**
  * Returns the plan db object initializer when the parent's initialization
  * type is 0.
  * @return an instance of EMObjectInitializer, or null for any other
  * initialization type
  */
 public EMObjectInitializer getInitializer()
 {

   EMObjectInitializer initializer = null;
   RsrcplnBean parentBean          = (RsrcplnBean) getParentAdminObject();
   int     initializationType      = parentBean.getInitializationType();

   // Only initialization type 0 gets the database initializer. For every other type this returns
   // null.
   if ( 0 == initializationType)
     initializer = createInitializer();

  return initializer;
 }


protected EMObjectInitializer createInitializer()
  {
    EMObjectInitializer initializer = DBRsrcplnPlanInitializer.getInstance();
  return initializer;
  } // createInitializer()

  /**
   * Retrieve the name of the parent resource plan object.
   * @return Resource plan name
   */
  public String getRsrcplnName()
  {
    return ( (RsrcplnBean) getParentAdminObject()).getName();
  }

  /**
   * Set the name of the parent resource plan object
   * @param String which is the name of the resource plan.
   */
  public void setRsrcplnName ( String name)
  {
    ((RsrcplnBean) getParentAdminObject()).setName( name);
  }

   /**
   * Retrieve the name of this plan.
   * @return plan name
   */
  public String getPlanName()
  {
    // An unset name is returned as "", never null, so callers can call length() on the result.
    String planName = new String("");

    // The attributes live in the parent resource plan object and can be replaced there, so each
    // accessor re-reads them first.
    refreshCurrentAttributes();
    if ( null != m_currentAttributes.planName)
      planName = m_currentAttributes.planName;

  return planName;
  }

  /**
   * Set the plan name, converted to upper case
   * @param String which is the name of the plan.
   */
  public void setPlanName ( String planName)
  {
    refreshCurrentAttributes();
    // The name is stored in upper case using the parent's locale. A null name throws
    // NullPointerException here.
    String uppercaseName = planName.toUpperCase(((RsrcplnBean) getParentAdminObject()).getLocale());
    m_currentAttributes.planName = uppercaseName;
  }

  /*
   * Returns what active session pool mth choice
   * @return what is the active session pool mth choice
   */
  public String getActiveSessPoolMthChoice()
  {
    String mthChoice = new String("");

    refreshCurrentAttributes();
    if ( null != m_currentAttributes.active_sess_pool_mth)
      mthChoice = m_currentAttributes.active_sess_pool_mth;

  return mthChoice;
  }

  /*
   * Set active session pool mth choice
   * @param String which pool mth choice.
   */
  public void setActiveSessPoolMthChoice ( String active_sess_pool_mth)
  {
    refreshCurrentAttributes();
    RsrcplnBean parent = ((RsrcplnBean) getParentAdminObject());
    m_currentAttributes.active_sess_pool_mth = active_sess_pool_mth;
  }

  /*
   * Return an array with all the active session pool mth choices.
   * @return array of String that contains the enum for the active session pool mth.
   */
  public String[] getActiveSessPoolMthChoices()
  {
    String [] choices = { new String("ACTIVE_SESS_POOL_LENIENT"),
                          new String("ACTIVE_SESS_POOL_STRICT")};
    return choices;
  }

  /*
   * Returns what cpu mth choice
   * @return what is the cpu_mth choice
   */
  public String getCpuMthChoice()
  {
    String mthChoice = new String("");

    refreshCurrentAttributes();
    if ( null != m_currentAttributes.cpu_mth)
      mthChoice = m_currentAttributes.cpu_mth;

  return mthChoice;
  }

  /*
   * Set cpu mth choice
   * @param String cpu_mth
   */
  public void setCpuMthChoice ( String cpu_mth)
  {
    refreshCurrentAttributes();
    RsrcplnBean parent = ((RsrcplnBean) getParentAdminObject());
    m_currentAttributes.cpu_mth = cpu_mth;
  }

  /*
   * Return an array with all the cpu mth choices.
   * @return array of String that contains the enum for the cpu mth choices.
   */
  public String[] getCpuMthChoices()
  {
    String [] choices = { new String("EMPHASIS"),
                          new String("PRIORITY")};
    return choices;
  }

   /**
   * Returns the description for this plan
   * @return description of plan
   */
  public String getDescription()
  {
    String description = new String("");
    refreshCurrentAttributes();
    if ( null != m_currentAttributes.description)
      description =  m_currentAttributes.description;

  return description;
  } // getDescription()

  /**
   * Sets the description for this plan
   * @param description -  for this plan
   */
  public void setDescription ( String description)
  {
    refreshCurrentAttributes();
    m_currentAttributes.description = description;
  } // setDescription()

  /**
   * Return the activated status for this rsrcpln plan
   * @return an instance of boolean, true if the rsrcpln plan is activated.
   */
  public boolean getActivated()
  {
    refreshCurrentAttributes();
    return  m_currentAttributes.activated;
  } // getActivated()

  /**
   * Set whether this rsrcpln plan is activated
   * @param set if rsrcpln plan is activated or not.
   */
  public void setActivated ( boolean activated)
  {
    refreshCurrentAttributes();
    m_currentAttributes.activated = activated;
  } // setActivated()

  /**
   * Returns activate status as readable text
   * @return string showing activate status.
   */
  public String getActivateStatusText()
  {
    RsrcplnBean aBean = (RsrcplnBean) getParentAdminObject ();

    // The key is looked up through parent.getString: "ACTIVE" when activated, "NOTACTIVE"
    // otherwise.
    String key = new String("NOTACTIVE");
    if ( getActivated())
      key =  new String("ACTIVE");

    return  aBean.getString( key);
  } // getActivateStatusText()

  /**
   * Returns true  if the resource plan automatically switches
   * @return true if the resource plan automatically switches.
   */
  public boolean getAutoSwitchPlans()
  {
    refreshCurrentAttributes();
    return  m_currentAttributes.autoSwitchPlans;
  }

  /**
   * Set whether the resource plan automatically switches.
   * @param set if the resource plan automatically switches.
   */
  public void setAutoSwitchPlans ( boolean autoSwitchPlans)
  {
    refreshCurrentAttributes();
    m_currentAttributes.autoSwitchPlans = autoSwitchPlans;
  }

  /**
   * Returns the checkbox names
   * @return a Vector of String which indicates checkbox names
   */
  public Vector getCheckboxNames()
  {
    Vector checkboxes = new Vector();

    checkboxes.addElement( "activated");
    // The autoSwitchPlans checkbox is offered only when getDbVersionPre102 is false.
    if ( ! getDbVersionPre102())
      checkboxes.addElement("autoSwitchPlans");

    return checkboxes;
  } // getCheckboxNames()

  /*
   * @return the selected directives that are not subplans.
   */
  public Vector getSelGroups( )
  {
    Vector selDirectives = getSelDirectives();
    Vector selGroups = new Vector();

    for (Enumeration e = selDirectives.elements(); e.hasMoreElements();)
    {
      RsrcplnDirectiveAttributes attrs = (RsrcplnDirectiveAttributes) e.nextElement();
      // Subplan directives are skipped. Only non-plan directives are returned, in their selected
      // order.
      if ( ! attrs.getIsPlan())
        selGroups.addElement( attrs);
    }

    return selGroups;
  } // getSelGroups()

  /*
   * @return the directives selected to be part of the resource plan.
   */
  public Vector getSelDirectives( )
  {
    refreshCurrentAttributes();
    return m_currentAttributes.selDirectives;
  } // getSelDirectives()

  public void setSelDirectives( Vector directives)
  {
    refreshCurrentAttributes();
    m_currentAttributes.selDirectives = directives;
  } // setSelDirectives()

  /**
   * Returns the names of the available groups.
   * @return an instance of Vector with names of the groups available.
   */
  public Vector getAvailGroupNames()
  {
    return (( RsrcplnBean) getParentAdminObject()).getAvailGroupNames();
  } // getAvailGroupNames()

  public Vector getAvailGroupDirectives()
  {
    return (( RsrcplnBean) getParentAdminObject()).getAvailGroupDirectives();
  } // getAvailGroupDirectives()


  /**
   * refreshes our current attributes by retrieving newly-modified attrs
   * from parent rsrcpln object.
   */
   private void refreshCurrentAttributes()
   {
     // The plan holds no attributes of its own. This picks up the object stored in the parent's
     // current RsrcplnAttributes.
     m_currentAttributes = (RsrcplnPlanAttributes) getCurrentAttributes();
   } // refreshCurrentAttributes

  /**
   * Sets initial values; currently there are none to set.
   * @param planAttributes an instance of RsrcplnPlanAttributes
   */
  public static void setDefaults( RsrcplnPlanAttributes planAttributes )
  {
  } // setDefaults()

  /**
   * @return vector of directives.
   */
  public Vector getAvailDirectives( )
  {
    return (( RsrcplnBean) getParentAdminObject()).getAvailDirectives();
  } // getAvailDirectives()

  /**
   * Creates empty current and original attributes in the parent Rsrcpln
   * object where they do not exist yet.
   * NOTE: this method should only be called during construction.
   */
  protected void setCurrentAndOriginal ( )
  {
    // Attributes the parent already holds are kept. Only missing ones are filled with empty
    // RsrcplnPlanAttributes.
    if (null == getCurrentAttributes())
      setCurrentAttributes(new RsrcplnPlanAttributes());

    if (null == getOriginalAttributes())
      setOriginalAttributes( new RsrcplnPlanAttributes());

  } // setCurrentAndOriginal

  /*
   * Get the Current attributes of the rsrcpln that this plan belong to.
   * @return attributes of the rsrcpln
   */
  public ComponentAttributes getCurrentAttributes()
  {
   RsrcplnAttributes rsrcplnAtts;

    // The parent must already have current attributes, or this field access throws
    // NullPointerException.
    rsrcplnAtts = (RsrcplnAttributes) ((RsrcplnBean) getParentAdminObject()).getCurrentAttributes();
    return rsrcplnAtts.m_rsrcplnPlanAttributes;
  } // getCurrentAttributes()

  /*
   * Get the Original attributes of the rsrcpln that this plan belong to.
   * @return attributes of the rsrcpln
   */
  public ComponentAttributes getOriginalAttributes()
  {
   RsrcplnAttributes rsrcplnAtts;

    rsrcplnAtts = (RsrcplnAttributes) ((RsrcplnBean) getParentAdminObject()).getOriginalAttributes();
    return rsrcplnAtts.m_rsrcplnPlanAttributes;
  } // getOriginalAttributes()


  /*
   * Set the Current attributes of the rsrcpln that this plan belong to.
   * @param newAtts attributes of the rsrcpln
   */
  public void setCurrentAttributes(ComponentAttributes newAtts)
  {
   RsrcplnAttributes rsrcplnAtts;

    rsrcplnAtts = (RsrcplnAttributes) ((RsrcplnBean) getParentAdminObject()).getCurrentAttributes();
    // This writes into the parent's current attribute object, so every reader going through the
    // parent sees the new value.
    rsrcplnAtts.m_rsrcplnPlanAttributes = (RsrcplnPlanAttributes) newAtts;

  } // setCurrentAttributes()

  /*
   * Set the Original attributes of the rsrcpln that this plan belong to.
   * @param newAtts attributes of the rsrcpln
   */
  public void setOriginalAttributes(ComponentAttributes newAtts)
  {
   RsrcplnAttributes rsrcplnAtts;

    rsrcplnAtts = (RsrcplnAttributes) ((RsrcplnBean) getParentAdminObject()).getOriginalAttributes();
    rsrcplnAtts.m_rsrcplnPlanAttributes = (RsrcplnPlanAttributes) newAtts;

  } // setOriginalAttributes()

  /*
   * Returns the number of leading CPU level columns whose total percent is non-zero.
   *
   * @return number of leading non-zero column totals.
   */
  public int getNumNonZeroCPUCols()
  {
    // Without a parent there is nothing to sum, so the count is 0.
    int totalNumCols = 0;
    RsrcplnBean parent = (RsrcplnBean) getParentAdminObject();
    if (null == parent)
      return totalNumCols;

    Vector selDirectives = getSelDirectives();
    int[] colSums = new int[NUM_CPU_COLS];
    for ( Enumeration e = selDirectives.elements(); e.hasMoreElements();)
    {
      RsrcplnDirectiveAttributes attrs = (RsrcplnDirectiveAttributes) e.nextElement();
      // Level N's percent goes into slot N-1.
      colSums[GROUP_COL] += attrs.cpu_p1;
      colSums[CPU_P1_COL] += attrs.cpu_p2;
      colSums[CPU_P2_COL] += attrs.cpu_p3;
      colSums[CPU_P3_COL] += attrs.cpu_p4;
      colSums[CPU_P4_COL] += attrs.cpu_p5;
      colSums[CPU_P5_COL] += attrs.cpu_p6;
      colSums[CPU_P6_COL] += attrs.cpu_p7;
      colSums[CPU_P7_COL] += attrs.cpu_p8;
    }
    // Counting stops at the first zero total, so non-zero levels after a gap are not counted.
    // Example: totals 60, 40, 0, 100, 0, 0, 0, 0 give 2.
    for (int ii=0; ii<NUM_CPU_COLS && 0!=colSums[ii]; ii++) { totalNumCols++; }
    return totalNumCols;
  } // getNumNonZeroCPUCols()

 /**
   * Validates the column totals of CPU directive.
   * @param messages Hashtable to which any error messages are added
   * @returns updated messages
   */
  private Hashtable validateCPUColumnTotals( Hashtable messages)
  {
    RsrcplnBean parent = (RsrcplnBean) getParentAdminObject();
    if (null == parent)
      return messages;

    Vector selDirectives = getSelDirectives();
    int[] colSums = new int[NUM_CPU_COLS];
    // This is the same summing as getNumNonZeroCPUCols: slot ii holds the total for level ii+1.
    for ( Enumeration e = selDirectives.elements(); e.hasMoreElements();)
    {
      RsrcplnDirectiveAttributes attrs = (RsrcplnDirectiveAttributes) e.nextElement();
      colSums[GROUP_COL] += attrs.cpu_p1;
      colSums[CPU_P1_COL] += attrs.cpu_p2;
      colSums[CPU_P2_COL] += attrs.cpu_p3;
      colSums[CPU_P3_COL] += attrs.cpu_p4;
      colSums[CPU_P4_COL] += attrs.cpu_p5;
      colSums[CPU_P5_COL] += attrs.cpu_p6;
      colSums[CPU_P6_COL] += attrs.cpu_p7;
      colSums[CPU_P7_COL] += attrs.cpu_p8;
    }
    boolean foundZeroCol = false;
    // no non-zero level may follow a zero level, and each total must not exceed 100
    for (int ii=0; ii<NUM_CPU_COLS; ii++)
    {
      // Once a zero total has been seen, the next non-zero total adds NONZERO_LEVEL_ERROR and the
      // method returns. No further totals are checked after that. Example: totals 50, 0, 30 stop
      // at ii=2. A total above 100 is reported and the loop goes on, so several levels can each
      // get a message. A total of exactly 100 passes.
      if ( 0 == colSums[ii])
        foundZeroCol = true;
      else if ( foundZeroCol)
      {
        messages.put( getLevelString( ii), parent.getString("NONZERO_LEVEL_ERROR"));
        return messages;
      }
      else if ( 100 < colSums[ii])
        messages.put( getLevelString( ii+1), parent.getString("LEVEL_TOTAL_ERROR"));
    }

  return messages;
  } // validateCPUColumnTotals()

  /**
   * Only the selected directives are checked. Messages are keyed by group_or_subplan, and
   * Hashtable rejects null keys, so each directive needs that name set.
   */
  private Hashtable validateGroupSwitching( Hashtable messages)
  {
    RsrcplnBean parent = (RsrcplnBean) getParentAdminObject();
    if (null == parent)
      return messages;

    for ( Enumeration e = getSelDirectives().elements(); e.hasMoreElements();)
    {
      // The two checks below exclude each other on switch_time (-1 versus any other value), so a
      // directive gets at most one message here. use_time_in_call requires a switch time, and a
      // switch time requires a switch_group.
      RsrcplnDirectiveAttributes attrs = (RsrcplnDirectiveAttributes) e.nextElement();
      // -1 means no switch time is set
      if ( attrs.use_time_in_call && -1 == attrs.switch_time)
        messages.put( attrs.group_or_subplan, parent.getString("SWITCH_BACK_ERROR_MSG"));
      if ( isEmpty(attrs.switch_group) && -1 != attrs.switch_time)
        messages.put( attrs.group_or_subplan, parent.getString("ACTION_TO_TAKE_ERROR_MSG"));
    }

  return messages;
  } // validateGroupSwitching()

 /**
  * Returns true for null and for "", but not for a string of blanks.
  */
 private boolean isEmpty( String checkStr)
 {
   boolean isStrEmpty = false;
    if ( null == checkStr || 0 == checkStr.length())
      isStrEmpty = true;

  return isStrEmpty;
 }

 /**
  * Values 1 through 7 map to their LEVEL keys. Any other value, including 0, gives LEVEL8.
  */
 private String getLevelString( int level)
 {
     RsrcplnBean parent = (RsrcplnBean) getParentAdminObject();
     if (level == 1)
       return parent.getString( "LEVEL1");
     else if (level == 2)
       return parent.getString( "LEVEL2");
     else if (level == 3)
       return parent.getString( "LEVEL3");
     else if (level == 4)
       return parent.getString( "LEVEL4");
     else if (level == 5)
       return parent.getString( "LEVEL5");
     else if (level == 6)
       return parent.getString( "LEVEL6");
     else if (level == 7)
       return parent.getString( "LEVEL7");
     else
       return parent.getString( "LEVEL8");
 } //  getLevelString()

  public void validate( Hashtable messages)
  {
    // getPlanName returns "" rather than null, so the length test is what catches an unset name.
    // Only the first failing name rule is reported, and all of them use the PLAN_NAME key.
    String name = getPlanName();
    RsrcplnBean parent = (RsrcplnBean) getParentAdminObject();
    // name cannot be blank
    if ( ( null == name) || (0 == name.length()) )
      messages.put( parent.getString("PLAN_NAME"),
                 parent.getString("NAME_ERROR") );
    else if ( -1 != name.indexOf(' '))
      messages.put( parent.getString("PLAN_NAME"),
                 parent.getString("NAME_SPACE_ERROR") );
    else if ( -1 != name.indexOf('\''))
      messages.put( parent.getString("PLAN_NAME"),
                 parent.getString("NAME_QUOTE_ERROR") );
    else if ( StringUtils.startsWithInt(name))
      messages.put( parent.getString("PLAN_NAME"),
                 parent.getString("NAME_LEAD_NUMBER_ERROR") );

    // OTHER_GROUPS is required
    if (  -1 == RsrcplnDirectiveAttributes.getDirectiveIndex(getSelDirectives(), "OTHER_GROUPS"))
      messages.put( parent.getString("GROUP_SUBPLAN_TABLE"),
                 parent.getString("OTHER_GROUPS_ERROR") );

    // name must be unique
    String currName = ((RsrcplnPlanAttributes) getOriginalAttributes()).planName;
    // Uniqueness is checked only when the original attributes carry no name. The contains test is
    // case-sensitive, and a DUP_NAME_ERROR replaces any earlier message stored under PLAN_NAME.
    if ( ( null == currName) || (0 == currName.length()) )
    {
      Vector directiveNames = parent.getAvailPlans();
      if (directiveNames.contains( name) )
        messages.put( parent.getString("PLAN_NAME"),
              parent.getString("DUP_NAME_ERROR") );
    }

    // Group switching is checked only when getDbVersionPre10 is false. CPU totals are always
    // checked.
    if ( !getDbVersionPre10())
      validateGroupSwitching(messages);

    validateCPUColumnTotals(messages);

  } // validate()

  public boolean getDbVersionPre901( )
  {
    return (( RsrcplnBean) getParentAdminObject()).getDbVersionPre901();
  } // getDbVersionPre901()

  public boolean getDbVersionPre10( )
  {
    return (( RsrcplnBean) getParentAdminObject()).getDbVersionPre10();
  } // getDbVersionPre10()

  public boolean getDbVersionPre102( )
  {
    return (( RsrcplnBean) getParentAdminObject()).getDbVersionPre102();
  } // getDbVersionPre102()

  public boolean getDbVersion901to10()
  {
    return (( RsrcplnBean) getParentAdminObject()).getDbVersion901to10();
  } // getDbVersion901to10()

  public boolean hasUnlimited( )
  {
    return (( RsrcplnBean) getParentAdminObject()).hasUnlimited();
  } // hasUnlimited()

  /**
   * set the execution time bean.
   * @param bean the execution time bean.
   */
  public void setExecutionTimeBean( RsrcplnExecutionTimeBean bean)
  {
    m_executionTimeBean = bean;
  } // setExecutionTimeBean()

  /**
   * set the general table bean.
   * @param bean the general table bean.
   */
  public void setGeneralTableBean( RsrcplnGeneralTableBean bean)
  {
    m_generalTableBean = bean;
  } // setGeneralTableBean()

  /**
   * set the group switching bean.
   * @param bean the group switching bean.
   */
  public void setGroupSwitchingBean( RsrcplnGroupSwitchingBean bean)
  {
    m_groupSwitchingBean = bean;
  } // setGroupSwitchingBean()

  /**
   * set the idle time bean.
   * @param bean the idle time bean.
   */
  public void setIdleTimeBean( RsrcplnIdleTimeBean bean)
  {
    m_idleTimeBean = bean;
  } // setIdleTimeBean()

  /**
   * set the parallelism bean.
   * @param bean the parallelism bean.
   */
  public void setParallelismBean( RsrcplnParallelismBean bean)
  {
    m_parallelismBean = bean;
  } // setParallelismBean()

  /**
   * set the session pool bean.
   * @param bean the session pool bean.
   */
  public void setSessionPoolBean( RsrcplnSessionPoolBean bean)
  {
    m_sessionPoolBean = bean;
  } // setSessionPoolBean()

  /**
   * set the undo pool bean.
   * @param bean the undo pool bean.
   */
  public void setUndoPoolBean( RsrcplnUndoPoolBean bean)
  {
    m_undoPoolBean = bean;
  } // setUndoPoolBean()

  /**
   * set the cpu alloc bean.
   * @param bean the cpu alloc bean.
   */
  public void setCpuAllocBean( RsrcplnCpuAllocBean bean)
  {
    m_cpuAllocBean = bean;
  } // setCpuAllocBean()

  /**
   * set the view directive bean.
   * @param bean the view directive bean.
   */
  public void setViewDirectiveBean( RsrcplnViewDirectiveBean bean)
  {
    m_viewDirectiveBean = bean;
  } // setViewDirectiveBean()

  /*
   * Get the resource plan undoPool datasource.
   * @return RsrcplnUndoPoolUIDataSource
   */
  public RsrcplnUndoPoolUIDataSource getUndoPoolTable()
  {
    RsrcplnUndoPoolUIDataSource dataSrc = null;
    // Returns null until setUndoPoolBean has supplied a bean. The other table getters below follow
    // the same rule with their own beans.
    if ( null != m_undoPoolBean)
      dataSrc = m_undoPoolBean.getUndoPoolTable();

    return dataSrc;
  } // getUndoPoolTable()

  /*
   * Get the resource plan session pool datasource.
   * @return RsrcplnSessionPoolUIDataSource
   */
  public RsrcplnSessionPoolUIDataSource getSessionPoolTable()
  {
    RsrcplnSessionPoolUIDataSource dataSrc = null;
    if ( null != m_sessionPoolBean)
      dataSrc = m_sessionPoolBean.getSessionPoolTable();

    return dataSrc;
  } // getSessionPoolTable()

  /*
   * Get the resource plan parallelism datasource.
   * @return RsrcplnParallelismUIDataSource
   */
  public RsrcplnParallelismUIDataSource getParallelismTable()
  {
    RsrcplnParallelismUIDataSource dataSrc = null;
    if ( null != m_parallelismBean)
      dataSrc = m_parallelismBean.getParallelismTable();

    return dataSrc;
  } // getParallelismTable()

  /*
   * Get the resource plan group switching datasource.
   * @return RsrcplnGroupSwitchingUIDataSource
   */
  public RsrcplnGroupSwitchingUIDataSource getGroupSwitchingTable()
  {
    RsrcplnGroupSwitchingUIDataSource dataSrc = null;
    if ( null != m_groupSwitchingBean)
      dataSrc = m_groupSwitchingBean.getGroupSwitchingTable();

    return dataSrc;
  } // getGroupSwitchingTable()
  /*
   * Get the resource plan idle time datasource.
   * @return RsrcplnIdleTimeUIDataSource
   */
  public RsrcplnIdleTimeUIDataSource getIdleTimeTable()
  {
    RsrcplnIdleTimeUIDataSource dataSrc = null;
    if ( null != m_idleTimeBean)
      dataSrc = m_idleTimeBean.getIdleTimeTable();

    return dataSrc;
  } // getIdleTimeTable()
  /*
   * Get the resource plan general table datasource.
   * @return RsrcplnGeneralTableUIDataSource
   */
  public RsrcplnGeneralTableUIDataSource getGeneralTable()
  {
    RsrcplnGeneralTableUIDataSource dataSrc = null;
    if ( null != m_generalTableBean)
      dataSrc =  m_generalTableBean.getGeneralTable();

    return dataSrc;
  } // getGeneralTable()
  /*
   * Get the resource plan execution time datasource.
   * @return RsrcplnExecutionTimeUIDataSource
   */
  public RsrcplnExecutionTimeUIDataSource getExecutionTimeTable()
  {
    RsrcplnExecutionTimeUIDataSource dataSrc = null;
    if ( null != m_executionTimeBean)
      dataSrc =  m_executionTimeBean.getExecutionTimeTable();

    return dataSrc;
  } // getExecutionTimeTable()
  /*
   * Get the resource plan cpu alloc datasource.
   * @return RsrcplnCpuAllocUIDataSource
   */
  public RsrcplnCpuAllocUIDataSource getCpuAllocTable()
  {
    RsrcplnCpuAllocUIDataSource dataSrc = null;
    if ( null != m_cpuAllocBean)
      dataSrc =  m_cpuAllocBean.getCpuAllocTable();

    return dataSrc;
  } // getCpuAllocTable()
  /*
   * Get the resource plan cpu alloc view datasource.
   * @return RsrcplnCpuAllocUIDataSource
   */
  public RsrcplnCpuAllocUIDataSource getCpuAllocViewTable()
  {
    RsrcplnCpuAllocUIDataSource dataSrc = null;
    if ( null != m_cpuAllocBean)
      dataSrc =  m_cpuAllocBean.getCpuAllocViewTable();

    return dataSrc;
  } // getCpuAllocViewTable()


  /*
   * Get the resource plan view directive datasource.
   * @return RsrcplnViewDirectiveUIDataSource
   */
  public RsrcplnViewDirectiveUIDataSource getViewDirectiveTable()
  {
    RsrcplnViewDirectiveUIDataSource dataSrc = null;
    if ( null != m_viewDirectiveBean)
      dataSrc = m_viewDirectiveBean.getViewDirectiveTable();

    return dataSrc;
  } // getViewDirectiveTable()

  /*
   * Get the resource plan group switching view datasource.
   * @return RsrcplnGroupSwitchingUIDataSource
   */
  public RsrcplnGroupSwitchingUIDataSource getGroupSwitchingViewTable()
  {
    RsrcplnGroupSwitchingUIDataSource dataSrc = null;
    if ( null != m_groupSwitchingBean)
      dataSrc = m_groupSwitchingBean.getGroupSwitchingViewTable();

    return dataSrc;
  } // getGroupSwitchingViewTable()

  /*
   * Get the resource plan idle time view datasource.
   * @return RsrcplnIdleTimeUIDataSource
   */
  public RsrcplnIdleTimeUIDataSource getIdleTimeViewTable()
  {
    RsrcplnIdleTimeUIDataSource dataSrc = null;
    if ( null != m_idleTimeBean)
      dataSrc = m_idleTimeBean.getIdleTimeViewTable();

    return dataSrc;
  } // getIdleTimeViewTable()

} // RsrcplnPlanBean
