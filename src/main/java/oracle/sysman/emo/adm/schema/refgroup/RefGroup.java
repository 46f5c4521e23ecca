/*
 * Backs the create, edit and view pages for a materialized view refresh group, holding its
 * settings in a current attribute set and comparing them against an original snapshot. The setters
 * and getters translate between form strings and the fields of RefGroupAttributes, including the
 * next refresh date, the interval expression built by updateInterval and the list of member views.
 * Member views are added and removed on the current list, and getAddedMViewList and
 * getRemovedMViewList diff it against the original. Lookups against all_snapshots feed the view
 * selection pages. Each DDL statement is followed by a COMMIT, and getSqlList exposes the
 * generated statements for display.
 */
package oracle.sysman.emo.adm.schema.refgroup;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.DestSchemaAndObject;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectDataSource;
import oracle.sysman.emo.adm.schema.SchemaObjectUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RefGroup extends SchemaObject
{
  /**
   * Internal interval unit codes kept in m_intervalOption; setIntervalOption maps the localized
   * labels onto these, and updateInterval branches on them.
   */
  static final String DAYS                             = "DAYS";
  static final String HOURS                            = "HOURS";
  static final String MINUTES                          = "MINUTES";
  static final String SECONDS                          = "SECONDS";

  //-------------------- public statics
  public static final String        DASH                         = "-";
  public static final String        COLON                        = ":";
  public static final String        SPACE                        = " ";
  public static final String        SYSDATE                      = "SYSDATE";

  //-------------------- private 
  private ResourceBundle            m_rb = null;
  private DateFormat                m_nlsFormat = null;

  /**
   * Interval count as typed on the form; with the MINUTES default, updateInterval yields a
   * one-minute interval until the user changes either value.
   */
  private String                    m_intervalUnit       = "1";
  private String                    m_intervalOption     = MINUTES;

  private String     m_onMViewSchema = "";
  private String     m_onMViewName   = "";

  /**
   * Public flag read back through isAddingMV; nothing in this class sets it.
   */
  public boolean m_bAddingMV  = false;

  private RefGroupSQLGenerator      m_refGroupSQLGenerator       = null;

  /**
   * Lazily built choice arrays, cached per instance so the localized labels and number lists are
   * created once.
   */
  private String []  m_intervalChoices = null;

  private String []  m_hourChoices = null;
  private String []  m_minuteChoices = null;
  private String []  m_secondChoices = null;

  // datasources for keeping track of the mview list
  private MViewListDataSource          m_mvListDataSource = null;
  private MViewListUIDataSource        m_mvListUIDataSource = null;

  // message bundles
  static Class refGroupMsgClass;
  static Class mViewMsgClass;
  static Class dbObjectMsgClass;


  //------------------------------------------------------------------------
  // RefGroup is the constructor of the class
  //------------------------------------------------------------------------
  public RefGroup()
  {
    // Current and original attributes start as separate fresh objects, so the added and removed
    // diffs of a new group begin empty.
    this.setCurrentAttributes(new RefGroupAttributes());
    this.setOriginalAttributes(new RefGroupAttributes());
  }

  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 gets the database initializer, with this object's locale; any
    // other type yields null.
    EMObjectInitializer initializer = null;
    if (this.getInitializationType() == 0)
    {
      initializer = DBRefGroupInitializer.getInstance();
      ((DBRefGroupInitializer)initializer).setLocale(getLocale());
    }
    return initializer;
  }

  public void initializeAll() throws AdminObjectException
  {
    // Loads stored state only outside create mode; a group still being created keeps its in-memory
    // defaults.
    if (!isCreating())
      this.initialize();
  }

  // return the RefGroupSQLGenerator object
  public EMObjectSQLGenerator getSQLGenerator()
  {
    // if RefGroupSQLGenerator is not initialized....get an instance
    if (m_refGroupSQLGenerator == null)
      m_refGroupSQLGenerator = RefGroupSQLGenerator.getInstance();

    return m_refGroupSQLGenerator;
  }

  //------------------------------------------------------------------------
  // getRefreshSQL() retrieves the generated SQL for 'refresh' action
  // @return String  refresh SQL
  //------------------------------------------------------------------------
  private String getRefreshSQL()
  {
    // Only the first two slots are filled: the schema and group name go into the two quoted
    // identifier slots of the DBMS_REFRESH.REFRESH call.
    String [] args = new String [3];

    args[0] = this.getSchema();
    args[1] = this.getName();

    // generated sql
    String genSQL = "BEGIN\n" +
                    "  DBMS_REFRESH.REFRESH(name=> '\"%s\".\"%s\"');\n" +
                    "END; \n";
    return doSubs(genSQL, args);
  }


  //------------------------------------------------------------------------
  // refresh() 
  //------------------------------------------------------------------------
  public void refresh() throws SQLException 
  {
    // Goes through the overriding executeDDL below, so the refresh is followed by a COMMIT.
    executeDDL(getRefreshSQL());
  }

  //------------------------------------------------------------------------
  // setState copies the current attributes into the original ones
  //------------------------------------------------------------------------
  private void setState()
  {
    // Cloning makes the original a separate snapshot, so later edits to the current attributes
    // show up in the added and removed member view diffs.
    setOriginalAttributes((Attributes)(this.getCurrentAttributes()).clone());

    setModified(false);

    // once we commit, Refgroup object is no longer 'being created'.
    if (this.isCreating())
    {
      // The first commit of a new group switches it from create mode to an initialized existing
      // object.
      setCreating(false);
      setInitialized(true);
    }
  }

  public void commitAndRefresh() throws AdminObjectException
  {
    // After the base commit, an existing group is marked uninitialized and reloaded so the current
    // attributes reflect what the database now holds.
    super.commit();
    if ( !this.isCreating() )
    {
      this.setInitialized(false);
      this.initialize();

    }
  }

  // since we need a 'commit' after each DDL
  public void executeDDL(String sql) throws SQLException
  {
    // Each statement is followed by its own COMMIT, so a failure in a later statement does not
    // undo earlier ones.
    super.executeDDL(sql);
    super.executeDDL("COMMIT");
  }

  // name is refresh group name
  public void setRefGroupName(String refGroupName)
  {
    // Stored through prepForSQL and read back through prepForDisplay; set and get should go
    // through this pair rather than setName and getName directly.
    setName(BeanUtils.prepForSQL(refGroupName));
  }

  public String getRefGroupName()
  {
    return BeanUtils.prepForDisplay(getName());
  }

  // schema 
  public void setSchema(String schema)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_schemaName = 
                   BeanUtils.prepForSQL(schema);
  }

  public String getSchema()
  {
    return BeanUtils.prepForDisplay(((RefGroupAttributes)
                                     getCurrentAttributes()).m_schemaName);
  }

  /**
   * A value of "NO" is stored as "Normal" and any other value is kept as is; value must be
   * non-null.
   */
  public void setStatus(String value)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_broken = 
                                      value.equals("NO")?"Normal":value;

  }

  public String getStatus()
  {
    String value = ((RefGroupAttributes) getCurrentAttributes()).m_broken; 
    // Applies the same "NO" to "Normal" mapping on read, so a status loaded in either form
    // displays the same way.
    return value.equals("NO")?"Normal":value;
  }

  public void setJob(String job)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_job = job;
  }

  public String getJob()
  {
    return ((RefGroupAttributes)getCurrentAttributes()).m_job;
  }

  public void setDestroy(boolean destroy)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_implicit_destroy = destroy;
  }

  public boolean getDestroy()
  {
    RefGroupAttributes currentAttributes = (RefGroupAttributes) getCurrentAttributes();
    RefGroupAttributes originalAttributes = (RefGroupAttributes) getOriginalAttributes();

    // Reads only the current attributes; the original attribute set plays no part in the result.
    return currentAttributes.m_implicit_destroy;
  }

  public void setPurge(String value)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_purge_option = value;
  }

  public String getPurge()
  {
    return ((RefGroupAttributes) getCurrentAttributes()).m_purge_option;
  }

  public void setDeferred(boolean deferred)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_push_deferred_rpc = deferred;
  }

  public boolean getDeferred()
  {
    return ((RefGroupAttributes) getCurrentAttributes()).m_push_deferred_rpc;
  }

  public void setContinue(boolean k)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_refresh_after_errors = k;
  }

  public boolean getContinue()
  {
    return ((RefGroupAttributes) getCurrentAttributes()).m_refresh_after_errors;
  }

  public boolean getHasOptions()
  {
    // True when any of the three refresh option flags is set, for example only
    // continue-after-errors.
    return getDestroy() || getDeferred() || getContinue();
  }


  public void setRbSegment(String rbs)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_rollback_seg= rbs;
  }

  public String getRbSegment()
  {
    return ((RefGroupAttributes) getCurrentAttributes()).m_rollback_seg;
  }

  public void setRbsList(Vector rbsList)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_rbs_list = rbsList; 
  }

  public Vector getRbsList()
  {
    return ((RefGroupAttributes)getCurrentAttributes()).m_rbs_list;
  }

  public void setUserExpression(String expr)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_user_expression = expr;
  }

  public String getUserExpression()
  {
    return ((RefGroupAttributes) getCurrentAttributes()).m_user_expression;
  }

  public void setScheduleDate(String date)
  {
    RefGroupAttributes attributes = ((RefGroupAttributes)getCurrentAttributes());
    // The day part is applied only when the date type is 2; for other types the calendar is left
    // alone.
    if (attributes.m_dateType == 2)
    {
      try
      {
        // Parses with the locale's SHORT date style and copies just year, month and day, so the
        // hour, minute and second set separately stay intact; an unparseable string leaves the
        // calendar unchanged.
        java.util.Date utilDate = DateFormat.getDateInstance(DateFormat.SHORT, this.getLocale()).parse(date);    
        Calendar calendar = java.util.Calendar.getInstance(this.getLocale());

        calendar.setTime(utilDate);

        attributes.m_calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        attributes.m_calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        attributes.m_calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
      }
      catch(ParseException ex)
      {
      }
    }
  }

  public String getScheduleDate()
  {
    RefGroupAttributes attributes = ((RefGroupAttributes)getCurrentAttributes());
    // Formats only the date portion of the shared calendar, in the same SHORT style
    // setScheduleDate parses.
    return  DateFormat.getDateInstance(DateFormat.SHORT,this.getLocale()).format(attributes.m_calendar.getTime());
  }

  private DateFormat getNLSDateFormat()
  {
    if(m_nlsFormat == null)
    {
      // Short date plus long time in this object's locale; cached on first use, so later locale
      // changes do not affect it.
      m_nlsFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.LONG, this.getLocale());

    }
    return m_nlsFormat;
  }

  public void setNextDate(String date)
  {
    RefGroupAttributes attributes = ((RefGroupAttributes)getCurrentAttributes());
    // "SYSDATE" in any case, such as "sysdate", sets date type 1, which getNextDate turns back
    // into SYSDATE.
    if (date.compareToIgnoreCase(SYSDATE) == 0)
    {
      attributes.m_dateType = 1;
    }
    else
    {
      try
      {
        // A successful parse updates the calendar but does not change the date type.
        java.util.Date utilDate = getNLSDateFormat().parse(date);
        attributes.m_calendar.setTime(utilDate);
      }
      catch (ParseException ex)
      {
        // Text that is not a date, such as "SYSDATE+1", switches to type 3 and is kept verbatim as
        // the user expression.
        attributes.m_dateType = 3;
        attributes.m_user_expression = date;
      }
    }
  }

  public String getNextDate()
  {
    RefGroupAttributes attributes = ((RefGroupAttributes)getCurrentAttributes());
    // Inverse of setNextDate: type 3 returns the user expression, type 1 returns SYSDATE, anything
    // else formats the calendar in the NLS date-time style.
    if (attributes.m_dateType == 3)
      return getUserExpression();
    else if (attributes.m_dateType == 1)
      return SYSDATE;
    else
      return  getNLSDateFormat().format(attributes.m_calendar.getTime());
  }

  public void setInterval(String interval)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_interval = interval;
  }

  public String getInterval()
  {
    return ((RefGroupAttributes)getCurrentAttributes()).m_interval;
  }

  public void updateInterval()
  {
    // Throws NumberFormatException for a non-numeric unit, so validate should have accepted the
    // unit first.
    int intValue = Integer.parseInt(m_intervalUnit);
    if (m_intervalOption.equals(SECONDS))
    {
      if (intValue > 86400)
      {
        setInterval(doSubs("/*%d:Secs*/ sysdate + (%d + %d/(60*60*24))",new int[] { intValue, intValue/86400, intValue % 86400 }));
      }
      else 
      {
        setInterval(doSubs("/*%d:Secs*/ sysdate + %d/(60*60*24)",new int[] { intValue, intValue }));
      }
    }
    if (m_intervalOption.equals(MINUTES))
    {
      if (intValue > 1440)
      {
        setInterval(doSubs("/*%d:Mins*/ sysdate + (%d + %d/(60*24))",new int[] { intValue, intValue/1440, intValue % 1440 }));
      }
      else 
      {
        setInterval(doSubs("/*%d:Mins*/ sysdate + %d/(60*24)",new int[] { intValue, intValue }));
      }
    }
    if (m_intervalOption.equals(HOURS))
    {
      if (intValue > 24)
      {
        setInterval(doSubs("/*%d:Hrs*/ sysdate + (%d + %d/24)",new int[] { intValue, intValue/24, intValue % 24 }));
      }
      else 
      {
        setInterval(doSubs("/*%d:Hrs*/ sysdate + %d/24",new int[] { intValue, intValue }));
      }
    }
    // The options are checked one after another and not with else; they are exclusive only because
    // m_intervalOption holds one of the four codes.
    if (m_intervalOption.equals(DAYS))
    {
      setInterval(doSubs("/*%d:Days*/ sysdate + %d",new int[] { intValue, intValue }));
    }
  }

  /**
   * Replaces each "%d" in order with the next integer; a "%d" beyond the array is dropped, so
   * "a%db%d" with {7} gives "a7b", and a null array returns the template unchanged.
   */
  private String doSubs(String template, int [] intArgs)
  {
    String value = new String(template);
    if (intArgs != null)
    {
      Integer intValue;
      String returnValue = new String("");
      int searchIndex=0;
      int nextIndex=value.indexOf("%d", searchIndex);
      int argsIndex = 0;
      while ( nextIndex != -1 )
      {
        returnValue += value.substring(searchIndex, nextIndex);
        if (argsIndex < intArgs.length)
        {
          intValue = new Integer(intArgs[argsIndex]);
          returnValue += intValue.toString();
        }
        // Advances past the two characters of the placeholder just consumed, so the next search
        // begins after it.
        searchIndex = nextIndex + 2;
        nextIndex = value.indexOf("%d", searchIndex);
        argsIndex++;
      }
      // Appends the text after the last placeholder, or the whole template when none was found.
      returnValue += value.substring(searchIndex);
      value = returnValue;
    }
    return value;
  }

  public void setIntervalUnit(String unit)
  {
    m_intervalUnit = unit;
  }

  public String getIntervalUnit()
  {
    return m_intervalUnit;
  }

  /**
   * Sets the 24-hour field of the shared calendar; non-numeric input throws NumberFormatException.
   */
  public void setHour(String hour)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
  }

  public String getHour()
  {
    RefGroupAttributes attributes = ((RefGroupAttributes)getCurrentAttributes());
    return attributes.m_calendar.get(Calendar.HOUR_OF_DAY) + "";
  }

  public String[] getHours()
  {
    // Builds "0" to "23" once for the hour drop-down; the minute and second lists below follow the
    // same pattern with 60 entries.
    if (m_hourChoices == null)
    {
      m_hourChoices = new String[24];
      for(int i = 0; i < 24; i++)
      {
        m_hourChoices[i] = i + "";
      }
    }
    return m_hourChoices;
  }

  public void setMinute(String minute)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_calendar.set(Calendar.MINUTE, Integer.parseInt(minute));
  }

  public String getMinute()
  {
    RefGroupAttributes attributes = ((RefGroupAttributes)getCurrentAttributes());
    return attributes.m_calendar.get(Calendar.MINUTE) + "";
  }

  public String[] getMinutes()
  {
    if (m_minuteChoices == null)
    {
      m_minuteChoices = new String[60];
      for(int i = 0; i < 60; i++)
      {
        m_minuteChoices[i] = i + "";
      }
    }
    return m_minuteChoices;
  }

  public void setSecond(String second)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_calendar.set(Calendar.SECOND, Integer.parseInt(second));
  }

  public String getSecond()
  {
    RefGroupAttributes attributes = ((RefGroupAttributes)getCurrentAttributes());
    return attributes.m_calendar.get(Calendar.SECOND) + "";
  }

  public String[] getSeconds()
  {
    if (m_secondChoices == null)
    {
      m_secondChoices = new String[60];
      for(int i = 0; i < 60; i++)
      {
        m_secondChoices[i] = i + "";
      }
    }
    return m_secondChoices;
  }


  public String getNLSMsg(String name)
  {
    String returnValue = "";
    // get a hold of the resource bundle
    if (m_rb == null)
    {
      if (refGroupMsgClass == null)
      {
        refGroupMsgClass = loadClass("oracle.sysman.db.rsc.schm.RefGroupMsg");
      }
      m_rb = ResourceBundle.getBundle(refGroupMsgClass.getName(), getLocale());
    }

    try
    {
      // try and get the string from the resource bundle
      returnValue = m_rb.getString(name);
    }
    catch(MissingResourceException mre)
    {
      // try and get the string from the MViewMsg resource bundle
      if (mViewMsgClass == null)
      {
        mViewMsgClass = loadClass("oracle.sysman.db.rsc.schm.MViewMsg");
      }
      ResourceBundle mViewRb = ResourceBundle.getBundle(mViewMsgClass.getName(), getLocale());
      // try and get the string from the resource bundle
      returnValue = mViewRb.getString(name);
    }
    return returnValue;
  }

  public void setIntervalOption(String option)
  {
    // Matches against the same localized labels getIntervalOptions offers, so the form must post
    // those exact strings; an unrecognized label leaves the option unchanged.
    if (option.equals(getNLSMsg("INTERVAL_UNIT_OPTIONS_SECONDS")))
    {
      m_intervalOption = SECONDS;
    }
    else if (option.equals(getNLSMsg("INTERVAL_UNIT_OPTIONS_MINUTES")))
    {
      m_intervalOption = MINUTES;
    }
    else if (option.equals(getNLSMsg("INTERVAL_UNIT_OPTIONS_HOURS")))
    {
      m_intervalOption = HOURS;
    }
    else if (option.equals(getNLSMsg("INTERVAL_UNIT_OPTIONS_DAYS")))
    {
      m_intervalOption = DAYS;
    }
  }

  public String getIntervalOption()
  {
    return m_intervalOption;
  }

  public String[] getIntervalOptions()
  {
    if (m_intervalChoices == null)
    {
      // Index order seconds, minutes, hours, days matches the order of checks in
      // setIntervalOption.
      m_intervalChoices = new String[4];
      m_intervalChoices[0] = getNLSMsg("INTERVAL_UNIT_OPTIONS_SECONDS");
      m_intervalChoices[1] = getNLSMsg("INTERVAL_UNIT_OPTIONS_MINUTES");
      m_intervalChoices[2] = getNLSMsg("INTERVAL_UNIT_OPTIONS_HOURS");
      m_intervalChoices[3] = getNLSMsg("INTERVAL_UNIT_OPTIONS_DAYS");
    }
    return m_intervalChoices;
  }

  public boolean getUseDefaultSeg()
  {
    return ((RefGroupAttributes)getCurrentAttributes()).m_bUseDefaultRbs;
  }

  public void setUseDefaultSeg(boolean value)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_bUseDefaultRbs = value;
  }

  public boolean getDisabled()
  {
    return !isCreating();
  }

  public String isRequired()
  {
    return isCreating()?"yes":"no";
  }

  /**
   * Adds one localized message per failing field, keyed by form field name, to the caller's table;
   * a field with no error adds nothing.
   */
  public void validate(Hashtable errors)
  {
    // must have a name
    String value = getRefGroupName();
    String nlsMsg = "";
    if ((value == null) || (value.trim().equals("")))
    {
      nlsMsg = getNLSMsg("RGROUP_NEED_NAME");
      errors.put("refGroupName", nlsMsg);
    }

    // must have a schema
    value = getSchema();
    if ((value == null) || (value.trim().equals("")))
    {
      nlsMsg = getNLSMsg("RGROUP_NEED_SCHEMA");
      errors.put("schema", nlsMsg);
    }

    // must be a valid positive integer
    value = getIntervalUnit();

    // The checks run in order and stop at the first failure: "abc" or "007" are not positive
    // integers, "0" is zero, and "123456" exceeds five digits, so the largest accepted unit is
    // 99999.
    if (!isValidInteger(value, false))
    {
      nlsMsg = getNLSMsg("RGROUP_NEED_POSITIVE_INT");
      errors.put("intervalUnit", nlsMsg);
    }
    else if (isZero(value))
    {
      nlsMsg = getNLSMsg("RGROUP_NEED_NONE_ZERO");
      errors.put("intervalUnit", nlsMsg);
    } 
    else if (value.length() > 5)
    {
      nlsMsg = getNLSMsg("RGROUP_VALUE_REQ");
      errors.put("intervalUnit", nlsMsg);
    }
  }

  public boolean isValidInteger(String value, boolean zeroOK)
  {
    // Null or empty is never valid, whatever zeroOK says.
    if ((value == null) || (value.equals("")))
      return false;

    // reject a leading '0' on multi-digit values unless zeroOK is set
    if (!zeroOK  && value.length() > 1 && value.charAt(0) == '0')
    {
      return false;
    }
    for (int loop=0; loop < value.length(); loop++)
    {
      // Any non-digit fails, so signs, spaces and decimal points are rejected.
      if (!Character.isDigit(value.charAt(loop)) || value.charAt(loop) == '-')
        return false;
    }
    return true;
  }

  public boolean isZero(String value)
  {
    boolean retVal = false;

    // Only the exact string "0" counts as zero; "00" returns false here but is rejected earlier by
    // the leading-zero rule.
    if ((value == null) || (value.equals("")))
      return false;
    else if (value.length() == 1)
      retVal = (value.charAt(0) == '0');
    return retVal;
  }  

  public int getDate()
  {
    // Date type code used by setNextDate, getNextDate and setScheduleDate: 1 for SYSDATE, 3 for a
    // user expression, 2 for a scheduled calendar date.
    return ((RefGroupAttributes) getCurrentAttributes()).m_dateType;
  }

  public void setDate(int value)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_dateType = value;
  }


  public boolean isAddingMV()
  {
    return m_bAddingMV;
  }

  public void setMViewList(Vector value)
  {
    ((RefGroupAttributes)getCurrentAttributes()).m_mvList = value;
  }

  public Vector getMViewList()
  {
    return ((RefGroupAttributes)getCurrentAttributes()).m_mvList;
  }

  public Vector getOrigMViewList()
  {
    return ((RefGroupAttributes)getOriginalAttributes()).m_mvList;
  }

  public Vector getAddedMViewList()
  {
    // Members present in the current list but not in the original snapshot, compared with
    // MViewInfo.equals through foundInList.
    Vector addedMVList = new Vector();

    // go through each of the new mviews
    for(int i=0; i<getMViewList().size(); i++)
    {
      MViewInfo mvInfo = (MViewInfo) getMViewList().elementAt(i);

      // is the new mview in the original list
      if (!foundInList(getOrigMViewList(), mvInfo))
        addedMVList.add(mvInfo);
    }
    return addedMVList;
  }

  public int getAddedMViewSize()
  {
    return getAddedMViewList().size();
  }

  public Vector getRemovedMViewList()
  {
    // Reverse of getAddedMViewList: members of the original snapshot no longer in the current
    // list.
    Vector removedMVList = new Vector();
  
    RefGroupAttributes currentAttributes = (RefGroupAttributes) getCurrentAttributes();
    RefGroupAttributes originalAttributes = (RefGroupAttributes) getOriginalAttributes();

    int origSize = originalAttributes.m_mvList.size();
    int newSize = currentAttributes.m_mvList.size();

    for(int i=0; i<origSize; i++)
    {
      MViewInfo mvInfo = (MViewInfo) originalAttributes.m_mvList.elementAt(i);
      if (!foundInList(getMViewList(), mvInfo))
        removedMVList.add(mvInfo);
    }
    return removedMVList;
  }

  public int getRemovedMViewSize()
  {
    return getRemovedMViewList().size();
  }

  public void resetMViewDataSource()
  {
    // Both sources are rebuilt over the current member list, so the paging view reflects adds and
    // removes made since the last build.
    m_mvListDataSource = null;
    m_mvListUIDataSource = null;
    m_mvListDataSource = new MViewListDataSource(getMViewList());
    m_mvListDataSource.setLocale(this.getLocale());
    m_mvListUIDataSource = new MViewListUIDataSource(m_mvListDataSource);
  }

  public MViewListDataSource getMvListDataSource()
  {
    // Returns null until resetMViewDataSource or getMvListUIDataSource has built the sources.
    return m_mvListDataSource;
  }

  public MViewListUIDataSource getMvListUIDataSource()
  {
    if (m_mvListUIDataSource == null)
    {
      m_mvListDataSource = new MViewListDataSource(getMViewList());
      m_mvListDataSource.setLocale(this.getLocale());
      m_mvListUIDataSource = new MViewListUIDataSource(m_mvListDataSource);
    }
    return m_mvListUIDataSource;
  }

  public String getDestination()
  {
    // An empty event yields the base "/refGroup" URL from the superclass resolver.
    return resolveURLPrefix("");
  }

  public String resolveURLPrefix( String eventDestination ) 
  {
    return super.resolveURLPrefix("/refGroup"+eventDestination);
  }

  public String getSchemaDestination()
  {
    // Produces a javascript: link that opens the schema LOV window at 700 by 500 with the
    // selectSchema event.
    return "javascript:launchLov('"+getDestination()+"?event=selectSchema',700,500)";
  }

  public String getAddMViewDestination()
  {
    return "javascript:launchLov('"+getDestination()+"?event=selectSchemaAndObject',700,500)";
  }

  public String getOnSchemaAndObject()
  {
    // Returns "SCHEMA.NAME", or the bare view name when no schema is set.
    String schema = getOnSchemaName();
    if (schema == null || schema.equals(""))
      return getOnMVName();
    else
      return schema + "." + getOnMVName();
  }

  public String parseOutSchema(String onSchemaAndObject)
  {
    // Splits at the first dot, so "A.B.C" gives schema "A" and object "B.C", while "MV1" gives an
    // empty schema.
    int dotIndex = onSchemaAndObject.indexOf(".");
    if (dotIndex == -1)
      return "";
    else
      return onSchemaAndObject.substring(0, dotIndex);
  }

  public String parseOutObjectName(String onSchemaAndObject)
  {
    int dotIndex = onSchemaAndObject.indexOf(".");
    if (dotIndex == -1)
      return onSchemaAndObject;
    else
      return onSchemaAndObject.substring(dotIndex + 1);
  }


  public void setOnSchemaAndObject(String onSchemaAndObject)
  {
    // Both parts are derived from the same string, so a value without a dot clears the schema.
    setOnSchemaName(parseOutSchema(onSchemaAndObject));
    setOnMVName(parseOutObjectName(onSchemaAndObject));
  }

  public void setOnSchemaName(String onSchemaName)
  {
    m_onMViewSchema = onSchemaName;
  }

  public String getOnSchemaName()
  {
    return m_onMViewSchema;
  }

  public void setOnMVName(String onMVName)
  {
    m_onMViewName = onMVName;
  }

  public String getOnMVName()
  {
    return m_onMViewName;
  }

  public void addMView(Vector objects)
  {
    // Appends each element in order, without checking whether it is already in the list.
    for(int i=0; i<objects.size(); i++)
    {
      getMViewList().addElement(objects.elementAt(i));
    }
  }

  public void removeMView(Vector objects)
  {
    MViewInfo mvInfo = null;
    int size = getMViewList().size();
    Vector removedMVList = new Vector();

    // Matches are collected first and removed afterwards, so the indexes of the scan do not shift
    // while it runs.
    for(int i=0; i<size; i++)
    {
      mvInfo = (MViewInfo) getMViewList().elementAt(i);
      if (foundInList(objects, mvInfo))
        removedMVList.add(mvInfo);
    }

    for(int i=0; i<removedMVList.size(); i++)
    {
      // Vector.remove takes out the first equal element for each match.
      getMViewList().remove(removedMVList.elementAt(i));
    }
  }

  public void resetSchemaObjectDataSource()
  {
    // Clearing both fields and then rebuilding reruns the search query with the current search
    // keys.
    m_schemaObjectDS = null;
    m_schemaObjectUIDS = null;
    m_schemaObjectDS = getSchemaObjectDataSource();
    m_schemaObjectUIDS = 
           new SchemaObjectUIDataSource(m_schemaObjectDS);

  }

  public SchemaObjectUIDataSource getSchemaObjectUIDataSource()
  {
    if (m_schemaObjectUIDS == null)
    {
      m_schemaObjectDS = getSchemaObjectDataSource();
      m_schemaObjectUIDS = 
           new SchemaObjectUIDataSource(m_schemaObjectDS);
    }
    return m_schemaObjectUIDS;
  }
                               

  public SchemaObjectDataSource getSchemaObjectDataSource()
  {
    // Cleared first so that a missing connection or a failed query leaves the field null.
    m_schemaObjectDS = null;

    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try
    {
      EMConnection connection = getEMConnection();
      if (connection == null)
        return null;

      String sqlString = "SELECT owner, name"
                       + " from all_snapshots "
                       + " WHERE owner like ? and name like ? ";

      pStmt = connection.prepareStatement(sqlString);

      int counter = 1;
      // The user's search keys are converted by SearchKeyUtils and bound as LIKE patterns, keeping
      // the input out of the SQL text.
      String schemaString = SearchKeyUtils.convertSearchKey(m_searchSchema);
      String objectString = SearchKeyUtils.convertSearchKey(m_searchObject);

      pStmt.setString(counter++,  schemaString);
      pStmt.setString(counter++,  objectString);

      rs = pStmt.executeQuery();

      Vector data = new Vector();
 
      String schema = "";
      String object = "";

      while (rs.next())
      {
        schema = rs.getString(1);
        object = rs.getString(2);
        // In create mode views already in the current list are left out; in edit mode views in
        // either the current or original list are left out, so one removed during this edit is not
        // offered back.
        if (!foundInList( ((isCreating())?getMViewList():getMViewListForEditMode()), 
                          new MViewInfo(schema, object)))
             data.addElement(new DestSchemaAndObject(schema, object));
      }

      m_schemaObjectDS = new SchemaObjectDataSource(data);
      // Called on the class, so this column header setting applies to every SchemaObjectDataSource
      // and not only this one.
      SchemaObjectDataSource.setColumnObjectTypeHeader("MATERIALIZED_VIEW");
      m_schemaObjectDS.setLocale(getLocale());

    }
    catch (SQLException ex)
    {
    }
    finally
    {
      // Statement and result set are closed on every path, including the early return and a failed
      // query.
      JDBCUtil.close(pStmt, rs);
    }
    return m_schemaObjectDS;
  }


  private Vector getMViewListForEditMode()
  {
    // Concatenates the current and original lists, keeping duplicates, which is enough for the
    // membership test in getSchemaObjectDataSource.
    Vector returnValue = new Vector();
    
    int currSize = getMViewList().size();
    int origSize = getOrigMViewList().size();

    for(int i=0; i<currSize; i++)
    {
      returnValue.addElement((MViewInfo) getMViewList().elementAt(i));
    }

    for(int j=0; j<origSize; j++)
    {
      returnValue.addElement((MViewInfo) getOrigMViewList().elementAt(j));
    }

    return returnValue;
  }

  /**
   * Linear scan using MViewInfo.equals; mvInfo must be non-null, while list entries may be null.
   */
  protected boolean foundInList(Vector list, MViewInfo mvInfo)
  {
    for (int loop=0; loop<list.size(); loop++)
    {
      MViewInfo item = (MViewInfo)list.elementAt(loop);
      if (mvInfo.equals(item) )
        return true;
    }
    return false;
  }


  protected boolean isValidMView(PageInfo pageInfo, MViewInfo info)
    throws SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable errors = new Hashtable();
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    boolean retVal = false;

    try
    {
      EMConnection connection = getEMConnection();
      if (connection == null)
        return retVal;

      // Exact match on owner and name, so the view is valid only if it is visible in all_snapshots
      // to the connected user.
      String sql = "SELECT owner, name FROM all_snapshots"
                 + " WHERE owner = ? and name = ?";

      pstmt = connection.prepareStatement(sql);

      int index = 1;
      pstmt.setString(index++, info.m_schema);
      pstmt.setString(index++, info.m_name);
      rs = pstmt.executeQuery();

      if (rs.next())
        retVal = true;
    }
    catch(SQLException e)
    {
      // On a query error the result stays false and a title and message are placed in the errors
      // table.
      if (dbObjectMsgClass == null)
      {
        dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
      }
      errors.put("titleText", getNLSMsg(dbObjectMsgClass.getName(), "SQL_ERROR"));
      errors.put("mainText", e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }

    // The errors table is attached to the request only when something was recorded, so the page
    // shows errors only after a failure.
    if (errors.size() != 0)
       request.setAttribute("errors", errors);

    return retVal;
  }


  public String getSearchObjectType()
  {
    return "MATERIALIZED_VIEW";
  }


  public String getHeader()
  {
    String header = "";
    Object args[] = new Object[2];

    // create a header specific to the operation
    {
      args[0] = getSchemaName();
      args[1] = getName();
      if (refGroupMsgClass == null)
      {
        refGroupMsgClass = loadClass("oracle.sysman.db.rsc.schm.RefGroupMsg");
      }
      // Mode 0 uses the create header without arguments, mode 2 the view header, and every other
      // mode the edit header, both filled with schema and name.
      switch (getMode())
      {
        case 0:
          header = getNLSMsg(refGroupMsgClass.getName(), "CREATE_HEADER");
          break;

        case 2:
          header = getNLSMsg(refGroupMsgClass.getName(), "VIEW_RGROUP_HEADER", args);
          break;
        default:
          header = getNLSMsg(refGroupMsgClass.getName(), "EDIT_RGROUP_HEADER", args);
          break;
      }
    }
    return header;
  }


  public String getSelectMVHeader()
  {
    if (dbObjectMsgClass == null)
    {
      dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle rb = ResourceBundle.getBundle(dbObjectMsgClass.getName(), this.getLocale());

    StringBuffer sb = new StringBuffer();
    // Builds "<search and select label>: <materialized view label>" from two localized strings.
    sb.append(rb.getString("SEARCH_AND_SELECT_HEADER"));

    sb.append(": ");
    sb.append(rb.getString("MATERIALIZED_VIEW"));
    return sb.toString();
  }


  public Vector getSqlList()
  {
    // Create mode uses the create statements and any other state the edit statements.
    Vector sqlList = (isCreating())?getCreateSQLs():getEditSQLs();
    if (sqlList == null)
    {
      // When there is no statement list, a single empty string is returned, so the display always
      // has at least one entry.
      Vector tmpList = new Vector();
      tmpList.addElement("");

      return tmpList;
    }

    Vector returnList = new Vector();

    for(int i=0; i<sqlList.size(); i++)
    {
      String sql = (String) sqlList.elementAt(i);
      // Each statement gets "/" and a newline appended, so the list can be shown as a runnable
      // script.
      returnList.addElement(sql+"/\n");
    }
    return returnList;
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrown as NoClassDefFoundError, an unchecked error, so callers need not handle
      // ClassNotFoundException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
