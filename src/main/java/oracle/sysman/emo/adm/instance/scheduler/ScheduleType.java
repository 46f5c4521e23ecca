/*
 * Backs the schedule portion of a scheduler job page. Most schedule values are read and written
 * straight through to a ScheduleTypeAttributes object and its m_scheduleBean. The class also
 * builds localized option lists and table headers, and runs paged lookup queries over the
 * scheduler dictionary views for schedules and for windows and window groups; each result list is
 * cached until a new search is flagged. It builds the javascript hrefs that open lookup popups and
 * the URLs for create pages. It loads the Schedule, Window or WindowGroup object named by the
 * current attributes so that it can be viewed. The connection and locale must be set before any
 * query, bundle lookup or object load.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ScheduleType
{
  /**
   * All delegating getters and setters read and write this one attributes object, so replacing it
   * through setScheduleTypeAttributes changes what every one of them returns.
   */
  private ScheduleTypeAttributes m_curAttr = null;

  // schedule list
  private GenDataObjectList m_scheduleTypeList = null;
  /**
   * Cached result of the last schedule lookup query; it stays null until getSchedList first runs,
   * and the block-size and max getters depend on it.
   */
  private GenDataObjectList m_schedList        = null;
  /**
   * Owner and name filters for the schedule lookup; an empty value becomes a "%" wildcard in the
   * query.
   */
  private String            m_schedOwner       = "";
  private String            m_schedName        = "";
  /**
   * One-based row number of the first row shown in the schedule lookup table.
   */
  private int               m_schedVal         = 1;
  /**
   * When true, the next getSchedList call queries again instead of returning the cached list.
   */
  private boolean           m_bNewSchedSearch  = true;

  // window list
  private GenDataObjectList m_winList         = null;
  private String            m_winName         = "";
  private int               m_winVal          = 1;
  /**
   * When true, the next getWinList call queries again instead of returning the cached list.
   */
  private boolean           m_bNewWinSearch   = true;
  /**
   * Owner and name of the schedule that m_sched was loaded for; getSchedBean uses the pair as its
   * cache key.
   */
  private String            m_curSchedOwner   = "";
  private String            m_curSchedName    = "";
  private Schedule          m_sched           = null;
  /**
   * Updated only after a window loads successfully, so after a failure it still holds the last
   * name that loaded.
   */
  private String            m_curWinName      = "";
  private Window            m_win             = null;
  /**
   * Updated only after a window group loads successfully.
   */
  private String            m_curWinGrpName   = "";
  private WindowGroup       m_winGrp          = null;
  private EMConnection      m_conn            = null;
  private Locale            m_locale          = null;
  private String            m_objectName      = null;
  private String            m_schemaName      = null;

  private boolean           m_showCreateWin   = true;
  private boolean           m_showCreateSched = true;

  /**
   * Constructor
   */
  public ScheduleType(ScheduleTypeAttributes schdTypeAttr)
  {
    m_curAttr = schdTypeAttr;
  }

  /**
   * set ScheduleTpyeAttr
   */
  public void setScheduleTypeAttributes(ScheduleTypeAttributes schdTypeAttr)
  {
    m_curAttr = schdTypeAttr;
  }

  /**
   * setter for em connection
   */
  public void setEMConnection(EMConnection conn)
  {
    m_conn = conn;
  }

  /**
   * getter for em connection
   */
  public EMConnection getEMConnection()
  {
    return m_conn;
  }

  /**
   * Set Locale
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Get Locale
   */
  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * setter for object name
   */
  public void setObjectName(String objectName)
  {
    m_objectName = objectName;
  }

  /**
   * getter for object name
   */
  public String getObjectName()
  {
    return m_objectName;
  }

  /**
   * setter for schema object
   */
  public void setSchemaName(String schemaName)
  {
    m_schemaName = schemaName;
  }

  /**
   * getter for schema object
   */
  public String getSchemaName()
  {
    return m_schemaName;
  }

  // Yeah we returning true always
  public boolean isCreating()
  {
    return true;
  }

  /* setter for m_showCreateWin */
  public void setShowCreateWin(boolean showCreate)
  {
    m_showCreateWin = showCreate;
  }

  /* getter for m_showCreateWin */
  public boolean getShowCreateWin()
  {
    return m_showCreateWin;
  }

  /* setter for m_showCreateSched */
  public void setShowCreateSched(boolean showCreate)
  {
    m_showCreateSched = showCreate;
  }

  /* getter for m_showCreateSched */
  public boolean getShowCreateSched()
  {
    return m_showCreateSched;
  }

  public String getIcalExpr()
  {
    return m_curAttr.m_scheduleBean.getIcalExpr();
  }

  public void setIcalExpr(String expr)
  {
    m_curAttr.m_scheduleBean.setIcalExpr(expr);
  }

  /* setter for m_scheduleType */
  public void setScheduleType(String schedType)
  {
    m_curAttr.m_scheduleType = schedType;
  }

  /* getter for m_scheduleType */
  public String getScheduleType()
  {
    return m_curAttr.m_scheduleType;
  }

  /* setter for m_scheduleName */
  public void setScheduleName(String schedName)
  {
    m_curAttr.m_scheduleName = schedName;
  }

  /* getter for m_scheduleName */
  public String getScheduleName()
  {
    return m_curAttr.m_scheduleName;
  }

  /* getter for m_windowName */
  public String getWindowName()
  {
    return m_curAttr.m_windowName;
  }

  /* setter for m_windowName */
  public void setWindowName(String winName)
  {
    m_curAttr.m_windowName = winName;
  }

  /* setter for m_repeatInterval */
  public void setRepeatInterval(String interval)
  {
    // Carriage returns are stripped before storing, so "A;\r\nB" is stored as "A;\nB".
    m_curAttr.m_repeatInterval = processAction(interval);
  }

  /* getter for m_repeatInterval */
  public String getRepeatInterval()
  {
    return m_curAttr.m_repeatInterval;
  }

  /**
   * Method: getRepeatCount
   */
  public String getRepeatCount()
  {
    // A one-time-only repeat type yields an empty count. Otherwise the numeric count is turned
    // into text by concatenation, so 5 becomes "5".
    if ("oneTimeOnly".equals(m_curAttr.m_scheduleBean.getRepeatTypeSB()))
      return "";
    else
      return (m_curAttr.m_scheduleBean.getRepeatCountSB()) + "";
  }

  /* setter for m_startDate */
  public void setStartDate(String date)
  {
    m_curAttr.m_startDate = date;
  }

  /* getter for m_startDate */
  public String getStartDate()
  {
    return m_curAttr.m_startDate;
  }

  /* setter for m_startDateExpr */
  public void setStartDateExpr(String date)
  {
    m_curAttr.m_startDateExpr = date;
  }

  /* getter for m_startDateExpr */
  public String getStartDateExpr()
  {
    return m_curAttr.m_startDateExpr;
  }

  /* setter for m_endDate */
  public void setEndDate(String date)
  {
    m_curAttr.m_endDate = date;
  }

  /* getter for m_endDate */
  public String getEndDate()
  {
    return m_curAttr.m_endDate;
  }

  /* setter for m_endDateExpr */
  public void setEndDateExpr(String date)
  {
    m_curAttr.m_endDateExpr = date;
  }

  /* getter for m_endDateExpr */
  public String getEndDateExpr()
  {
    return m_curAttr.m_endDateExpr;
  }

  /* setter for m_StopWinExit */
  public void setStopWinExit(boolean stopWinExit)
  {
    m_curAttr.m_stopWinExit = stopWinExit;
  }

  /* getter for m_StopWinExit */
  public boolean getStopWinExit()
  {
    return m_curAttr.m_stopWinExit;
  }

  /* setter for schedule type in UI */
  public void setUiScheduleType(String uiScheduleType)
  {
    m_curAttr.m_uiScheduleType = uiScheduleType;
    // Only codes "1" and "6" change the bean's event schedule type; any other code stores the UI
    // value and leaves the bean's event type as it was.
    if ("1".equals(uiScheduleType)) // ical string scheudle
      m_curAttr.m_scheduleBean
          .setEventScheduleTypeSB("standard");
    else if ("6".equals(uiScheduleType)) // Event scheduler
      m_curAttr.m_scheduleBean
          .setEventScheduleTypeSB("useEvent");
  }

  /* getter for schedule type in UI */
  public String getUiScheduleType()
  {
    return m_curAttr.m_uiScheduleType;
  }

  /* whether the selected window is a window group */
  public boolean getWindowGroup()
  {
    return m_curAttr.m_isWindowGroup;
  }

  /* getter for m_repeatType */
  public String getRepeatType()
  {
    return ( m_curAttr.m_scheduleBean).getRepeatTypeSB();
  }

  public String getDisplayRepeatType()
  {
    return ( m_curAttr.m_scheduleBean).getDisplayRepeatType();
  }

  public String getDisplayWeeklyDays()
  {
    return ( m_curAttr.m_scheduleBean).getDisplayWeeklyDays();
  }

  public String getDisplayMonthlyDays()
  {
    return ( m_curAttr.m_scheduleBean).getDisplayMonthlyDays();
  }

  public String getDisplayYearlyDays()
  {
    return ( m_curAttr.m_scheduleBean).getDisplayYearlyDays();
  }

  public String getDisplayFreq()
  {
    return ( m_curAttr.m_scheduleBean).getDisplayFreq();
  }

  /**
   * getter for repeat time(ical) in schedule UI
   * */
  public String getRepeatTime()
  {
    return ( m_curAttr.m_scheduleBean).getRepeatTime();
  }

  /* getter the list of schedule type */
  public GenDataObjectList getScheduleTypeList()
  {
    // The bundle class is resolved once, cached in the static jobsMsgClass, and then looked up by
    // name for the current locale; a null locale is not guarded here.
    ResourceBundle rsrcBun = ResourceBundle.getBundle(
        (jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), getLocale());

    // The list is rebuilt on every call. Display order is 1, 3, 2, 4, 6, and the jval codes are
    // the values that setUiScheduleType and getViewSchedBean compare against.
    m_scheduleTypeList = new GenDataObjectList(false);
    DictionaryData dat = new DictionaryData();
    dat.put("jtext", rsrcBun.getString("SCHE_CAL"));
    dat.put("jval", "1");
    m_scheduleTypeList.addItem(dat);
    dat = new DictionaryData();
    dat.put("jtext", rsrcBun.getString("SCHE_NAME"));
    dat.put("jval", "3");
    m_scheduleTypeList.addItem(dat);
    dat = new DictionaryData();
    dat.put("jtext", rsrcBun.getString("SCHE_PLSQL"));
    dat.put("jval", "2");
    m_scheduleTypeList.addItem(dat);
    dat = new DictionaryData();
    dat.put("jtext", rsrcBun.getString("SCHE_WINDOW"));
    dat.put("jval", "4");
    m_scheduleTypeList.addItem(dat);
    /* Event Based Scheduling */
    dat = new DictionaryData();
    dat.put("jtext", rsrcBun.getString("SCHE_EVENT"));
    dat.put("jval", "6");
    m_scheduleTypeList.addItem(dat);
    String icalExpr = m_curAttr.m_scheduleBean.getIcalExpr();
    // Option "7" is offered only when the bean already holds a non-null iCalendar expression.
    if (icalExpr != null)
    {
      dat = new DictionaryData();
      dat.put("jtext", rsrcBun.getString("SCHE_STD_ICAL"));
      dat.put("jval", "7");
      m_scheduleTypeList.addItem(dat);
    }
    return m_scheduleTypeList;
  }

  /* Method to get the URL for the schedule lookup selection */
  public String getScheduleURL(PageInfo pi)
  {
    // Produces a javascript href, not a plain URL. It opens a 700x500 dialog named lovWindow on
    // the job page with event selSchedName and registers myCallBack; the trailing "return false;"
    // stops the link's own navigation.
    HttpServletRequest request = pi.getServletRequest();
    HashMap pageMap = new HashMap();
    String pageEvent = "create";

    // In the edit state, schema and object names are added so that the job page can reload the
    // object being edited.
    if (!isCreating())
    {
      pageEvent = "edit";
      pageMap.put("sname", getSchemaName());
      pageMap.put("oname", getObjectName());
    }

    pageMap.put("event", "selSchedName");
    pageMap.put("state", pageEvent);
    String selectScheduleURL = URLUtil.getURL("job", pageMap, null, true);
    StringBuffer sb = new StringBuffer();
    sb.append("javascript:openWindow(window, '");
    // The target and type parameters of the current request are copied onto the lookup URL.
    sb.append(ParamUtil.appendParams(selectScheduleURL,
        "target,type", request));
    sb.append("',");
    sb.append("'lovWindow',");
    sb.append("{width:700, height:500},");
    sb.append("true,");
    sb.append("'dialog',");
    sb.append("myCallBack);");
    sb.append("return false;");
    return sb.toString();
  }

  /* Method to get the URL for the schedule lookup selection */
  public String getScheduleURLWithPath(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HashMap pageMap = new HashMap();
    String pageEvent = "create";

    if (!isCreating())
    {
      pageEvent = "edit";
      pageMap.put("sname", getSchemaName());
      pageMap.put("oname", getObjectName());
    }

    pageMap.put("event", "selSchedName");
    pageMap.put("state", pageEvent);
    // Same as getScheduleURL except that the job URL is made absolute by prefixing the request
    // context path.
    String selectScheduleURL = URLUtil.getURL(request.getContextPath()
                                              + "/console/database/instance/schr/job",
                                              pageMap, null, true);

    StringBuffer sb = new StringBuffer();
    sb.append("javascript:openWindow(window, '");
    sb.append(ParamUtil.appendParams(selectScheduleURL,
        "target,type", request));
    sb.append("',");
    sb.append("'lovWindow',");
    sb.append("{width:700, height:500},");
    sb.append("true,");
    sb.append("'dialog',");
    sb.append("myCallBack);");
    sb.append("return false;");
    return sb.toString();
  }

  /* getter for schmema owner */
  public String getSchedOwner()
  {
    return m_schedOwner;
  }

  /* setter for schema owner */
  public void setSchedOwner(String owner)
  {
    m_schedOwner = owner;
  }

  /* getter for schedule name */
  public String getSchedName()
  {
    return m_schedName;
  }

  public void setSchedName(String name)
  {
    m_schedName = name;
  }

  public int getSchedVal()
  {
    return m_schedVal;
  }

  public int getSchedMinValue()
  {
    return 1;
  }

  /**
   * Requires getSchedList to have run first; before that m_schedList is null and this call throws
   * a NullPointerException.
   */
  public int getSchedBlockSize()
  {
    return m_schedList.getBlockSize();
  }

  public int getSchedMaxValue()
  {
    return m_schedList.getMax();
  }

  /* setter for search */
  public void setSchedSearch(boolean bNewSearch)
  {
    m_bNewSchedSearch = bNewSearch;
  }

  /* setter for the query starting point */
  public void setSchedStart(int start)
  {
    // start is one-based. The list's zero-based start moves only when there are more rows than one
    // block: with 60 rows and a block size of 25, start 26 sets list start 25. m_schedVal is
    // recorded either way.
    int iBlockSize = m_schedList.getBlockSize();

    if (m_schedList.getMax() > iBlockSize)
      m_schedList.setStart(start - 1);

    m_schedVal = start;
  }

  public DataObjectList getSchedList()
  {
    // Repeated calls during one search reuse the cached rows; the first call always queries
    // because the list is still null.
    if (m_schedList != null && !m_bNewSchedSearch)
      return m_schedList;

    // reset for each new search
    m_schedVal = 1;
    PreparedStatement pstmt = null;
    ResultSet result = null;

    m_schedList = new GenDataObjectList();

    try
    {
      // Both LIKE placeholders are always bound, either with the user's filter after
      // SearchKeyUtils.convertSearchKey or with "%" to match everything.
      pstmt = getEMConnection().prepareStatement(" SELECT owner, schedule_name FROM all_scheduler_schedules WHERE owner like ?"
                                                 + " AND schedule_name like ?");

      if (m_schedOwner != null && !m_schedOwner.equals(""))
      {
        String schedOwner = SearchKeyUtils.convertSearchKey(m_schedOwner);
        pstmt.setString(1, schedOwner);

      }
      else
      {
        pstmt.setString(1, "%");
      }

      if (m_schedName != null && !m_schedName.equals(""))
      {
        String schedName = SearchKeyUtils.convertSearchKey(m_schedName);
        pstmt.setString(2, schedName);

      }
      else
      {
        pstmt.setString(2, "%");
      }

      result = pstmt.executeQuery();
      while (result != null && result.next())
      {
        // Each row becomes a DictionaryData with keys owner and name, read in select-column order.
        int index = 1;
        DictionaryData attr = new DictionaryData();
        attr.put("owner", result.getString(index++));
        attr.put("name", result.getString(index++));
        m_schedList.addItem(attr);
      }
    }
    catch (SQLException e) {}
    finally
    {
      // The statement and result set are closed in finally, whether or not the query succeeded.
      JDBCUtil.close(pstmt, result);
    }

    // Pages hold 25 rows. The zero-based start comes from m_schedVal, which is 1 here, giving 0.
    // Clearing the flag makes later calls return this list until setSchedSearch(true).
    m_schedList.setBlockSize(25);
    m_schedList.setStart(m_schedVal - 1);
    m_bNewSchedSearch = false;

    return m_schedList;
  }

  public DataObjectList getSchedColFormats()
  {
    // Two equal-width text columns, matching the owner and name headers below.
    GenDataObjectList colFmts = new GenDataObjectList(false);

    DictionaryData colFmt1 = new DictionaryData();
    colFmt1.put("columnDataFormat", "textFormat");
    colFmt1.put("width", "50%");
    colFmts.addItem(colFmt1);

    DictionaryData colFmt2 = new DictionaryData();
    colFmt2.put("columnDataFormat", "textFormat");
    colFmt2.put("width", "50%");
    colFmts.addItem(colFmt2);

    return colFmts;
  }

  public DataObjectList getSchedColHeader()
  {
    // Header order, owner then name, matches the keys added to each row in getSchedList.
    ResourceBundle rsrcBun = ResourceBundle.getBundle((jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), getLocale());

    GenDataObjectList colHdr = new GenDataObjectList(false);

    DictionaryData col0 = new DictionaryData();
    col0.put("text", rsrcBun.getString("OWNER"));
    colHdr.addItem(col0);

    DictionaryData col1 = new DictionaryData();
    col1.put("text", rsrcBun.getString("NAME"));
    colHdr.addItem(col1);

    return colHdr;
  }

  /* Method to get the URL for the window lookup selection */
  public String getWindowURL(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HashMap pageMap = new HashMap();
    String pageEvent = "create";

    if (!isCreating())
    {
      pageEvent = "edit";
      pageMap.put("sname", getSchemaName());
      pageMap.put("oname", getObjectName());
    }

    pageMap.put("event", "selWinName");
    pageMap.put("state", pageEvent);
    String selectWinURL = URLUtil.getURL("job", pageMap, null, true);

    StringBuffer sb = new StringBuffer();
    sb.append("javascript:openWindow(window, '");
    sb.append(ParamUtil.appendParams(selectWinURL, "target,type", request));
    sb.append("',");
    sb.append("'lovWindow',");
    sb.append("{width:700, height:500},");
    sb.append("true,");
    sb.append("'dialog',");
    sb.append("myCallBack);");
    sb.append("return false;");
    return sb.toString();
  }

  /* Method to get the URL for the window lookup selection */
  public String getWindowURLWithPath(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HashMap pageMap = new HashMap();
    String pageEvent = "create";

    if (!isCreating())
    {
      pageEvent = "edit";
      pageMap.put("sname", getSchemaName());
      pageMap.put("oname", getObjectName());
    }

    pageMap.put("event", "selWinName");
    pageMap.put("state", pageEvent);
    String selectWinURL = URLUtil.getURL(request.getContextPath()
                                         + "/console/database/instance/schr/job",
                                         pageMap, null, true);
    StringBuffer sb = new StringBuffer();
    sb.append("javascript:openWindow(window, '");
    sb.append(ParamUtil.appendParams(selectWinURL, "target,type", request));
    sb.append("',");
    sb.append("'lovWindow',");
    sb.append("{width:700, height:500},");
    sb.append("true,");
    sb.append("'dialog',");
    sb.append("myCallBack);");
    sb.append("return false;");
    return sb.toString();
  }

  /* getter and setter of window list page */
  public String getWinName()
  {
    return m_winName;
  }

  public void setWinName(String name)
  {
    m_winName = name;
  }

  public int getWinVal()
  {
    return m_winVal;
  }

  public int getWinMinValue()
  {
    return 1;
  }

  public int getWinBlockSize()
  {
    return m_winList.getBlockSize();
  }

  public int getWinMaxValue()
  {
    return m_winList.getMax();
  }

  /* setter for search */
  public void setWinSearch(boolean bNewSearch)
  {
    m_bNewWinSearch = bNewSearch;
  }

  /* setter for the query starting point */
  public void setWinStart(int start)
  {
    // Same paging rule as setSchedStart, and it likewise needs getWinList to have run first.
    int iBlockSize = m_winList.getBlockSize();

    if (m_winList.getMax() > iBlockSize)
      m_winList.setStart(start - 1);

    m_winVal = start;
  }

  public DataObjectList getWinList()
  {
    if (m_winList != null && !m_bNewWinSearch)
      return m_winList;

    // reset for each new search
    m_winVal = 1;
    PreparedStatement pstmt = null;
    ResultSet result = null;

    m_winList = new GenDataObjectList();

    try
    {
      // Windows and window groups are merged into one list. The second column is a literal type
      // label, and the same name filter is bound to both placeholders; UNION drops rows that are
      // identical in both columns.
      pstmt = getEMConnection()
          .prepareStatement(" SELECT window_name, 'Window' FROM all_scheduler_windows WHERE window_name like ?"
                            +
                            " UNION " +
                            " SELECT window_group_name, 'Window Group' FROM all_scheduler_window_groups WHERE window_group_name like ?");

      if (m_winName != null && !m_winName.equals(""))
      {

        String winName = SearchKeyUtils.convertSearchKey(m_winName);

        pstmt.setString(1, winName);
        pstmt.setString(2, winName);
      }
      else
      {
        pstmt.setString(1, "%");
        pstmt.setString(2, "%");
      }

      result = pstmt.executeQuery();
      while (result != null && result.next())
      {
        int index = 1;
        DictionaryData attr = new DictionaryData();
        // Rows carry keys name and type, in the order of getWinColHeader.
        attr.put("name", result.getString(index++));
        attr.put("type", result.getString(index++));
        m_winList.addItem(attr);
      }
    }
    catch (SQLException e) {}
    finally
    {
      JDBCUtil.close(pstmt, result);
    }

    m_winList.setBlockSize(25);
    m_winList.setStart(m_winVal - 1);
    m_bNewWinSearch = false;

    return m_winList;
  }

  public DataObjectList getWinColFormats()
  {
    // Name column 70% wide and type column 30%.
    GenDataObjectList colFmts = new GenDataObjectList(false);

    DictionaryData colFmt1 = new DictionaryData();
    colFmt1.put("columnDataFormat", "textFormat");
    colFmt1.put("width", "70%");
    colFmts.addItem(colFmt1);

    DictionaryData colFmt2 = new DictionaryData();
    colFmt2.put("columnDataFormat", "textFormat");
    colFmt2.put("width", "30%");
    colFmts.addItem(colFmt2);

    return colFmts;
  }

  public DataObjectList getWinColHeader()
  {
    ResourceBundle rsrcBun = ResourceBundle.getBundle((jobsMsgClass == null ? (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) : jobsMsgClass).getName(), getLocale());

    GenDataObjectList colHdr = new GenDataObjectList(false);

    DictionaryData col0 = new DictionaryData();
    col0.put("text", rsrcBun.getString("NAME"));
    colHdr.addItem(col0);

    DictionaryData col1 = new DictionaryData();
    col1.put("text", rsrcBun.getString("TYPE"));
    colHdr.addItem(col1);

    return colHdr;
  }

  /* Method url to go back to the create/ edit page */
  public String getBackURL()
  {
    // event and state both carry the page mode, and pageName selects the schedule section. The
    // path has no "console/" prefix; the create-URL methods add it.
    HashMap pageMap = new HashMap();
    String pageEvent = "create";

    if (!isCreating())
    {
      pageEvent = "edit";
      pageMap.put("sname", getSchemaName());
      pageMap.put("oname", getObjectName());
    }

    pageMap.put("event", pageEvent);
    pageMap.put("state", pageEvent);
    pageMap.put("pageName", "schedule");
    String backURL = URLUtil.getURL("database/instance/schr/job",
                                    pageMap, null, true);
    return backURL;
  }

   // method url to get the create Schedule page - from the obejct parameters
  public String getCreateSchedURL(PageInfo pi)
  {
    pi.getServletRequest();
    HashMap pageMap = new HashMap();
    String backURL = getBackURL();

    pageMap.put("event", "create");
    // The cancel URL leads back to the job page's schedule section. Unlike getCreateWinURL, it
    // carries no target or type parameters.
    pageMap.put("cancelURL", "console/" + backURL);

    String createSchedURL = URLUtil.getURL("console/database/instance/schr/schedule",
                                           pageMap, null, true);

    return createSchedURL;
  }

  // method url to get the create Window page - from the object parameters
  public String getCreateWinURL(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HashMap pageMap = new HashMap();

    String backURL = getBackURL();
    // target and type from the current request are appended so that cancelling returns to the same
    // target context.
    backURL = ParamUtil.appendParams(backURL, "target,type", request);

    pageMap.put("event", "create");
    pageMap.put("cancelURL", "console/" + backURL);

    String createWinURL = URLUtil.getURL("console/database/instance/schr/window",
                                         pageMap, null, true);
    return createWinURL;
  }

  // method to set if the schedule div should be shown
  public boolean getShowSchedule()
  {
    // Calls getSchedBean, so it may query the database whenever the schedule name has changed
    // since the last load.
    Schedule schedBean = getSchedBean();
    if (schedBean == null)
      return false;

    // found the bean
    return true;
  }

  // method to get the schedule Bean - from the scheduleName name
  public Schedule getSchedBean()
  {
    // An empty or null schedule name clears the cached bean and its key, so a later name is always
    // loaded again.
    String schedName = getScheduleName();

    // check to see if the schedule Name is null or empty
    if (schedName == null || schedName.equals(""))
    {
      m_sched = null;
      m_curSchedOwner = "";
      m_curSchedName = "";

      return m_sched;
    } // if

    // for now just use the default schema name and the scheduleName for the bean
    String schemaName = getSchemaName();
    String objectName = schedName;
    // extract the schema name and the object name
    int index = schedName.indexOf(".");
    if (index != -1)
    {
      schemaName = schedName.substring(0, index);
      objectName = schedName.substring(index + 1);
    }

    // if the current object name is same and schema name is same then we can return the current bean
    if (m_curSchedOwner.equals(schemaName) && m_curSchedName.equals(objectName))
      return m_sched;

    // initialize the bean
    m_sched = null;
    // The key is recorded before the load so that the check above matches on the next call.
    m_curSchedOwner = schemaName;
    m_curSchedName = objectName;

    try
    {
      AdminObjectContext objectCtx = new AdminObjectContext();
      // The Schedule is created by the factory from its class name, then given connection, schema
      // and locale before initializeAll, which loads it using those values.
      m_sched = (Schedule) AdminObjectFactory.getExistingObject(
          (scheduleClass == null ? (scheduleClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Schedule")) : scheduleClass).getName(),
          objectName, objectCtx, false);
      m_sched.setEMConnection(getEMConnection());
      m_sched.setSchemaName(schemaName);
      m_sched.setLocale(getLocale());
      m_sched.initializeAll();
    }
    catch (AdminObjectException e)
    {
      // A failed load yields null, which makes getShowSchedule return false.
      m_sched = null;
    } // catch

    return m_sched;
  }

  // method to set if the window div should be shown
  public boolean getShowWin()
  {
    // Only reads fields left by the last getWinBean, getWindowBean or getWindowGroupBean call; it
    // loads nothing itself.
    if (m_winGrp != null || m_win != null)
      return true;

    return false;
  }

  // method to get the Window Bean - from the windowName property
  public Object getWinBean()
  {
    // Unlike getSchedBean there is no name cache here, so every call with a non-empty name loads
    // the window or group again.
    String winName = getWindowName();

    // check to see if the window Name is null or empty
    if (winName == null || winName.equals(""))
    {
      m_win = null;
      m_curWinName = "";
      m_winGrp = null;
      m_curWinGrpName = "";

      return null;
    } // if

    // for now just use the default schema name and the scheduleName for the bean
    String schemaName = getSchemaName();
    String windowName = winName;

    // extract the schema name and the object name
    int index = winName.indexOf(".");
    if (index != -1)
    {
      schemaName = winName.substring(0, index);
      windowName = winName.substring(index + 1);
    }

    // initialize the bean
    m_win = null;
    m_winGrp = null;
    boolean isWindow = true;

    try
    {
      // If checkWindow reports false, the name is treated as a window group and the attributes are
      // flagged to match. If the check throws, null is returned and m_isWindowGroup is left
      // unchanged.
      if (!DBJobInitializer.checkWindow(getEMConnection(), windowName))
      {
        isWindow = false;
        m_curAttr.m_isWindowGroup = true;
      }
    }
    catch (Exception e)
    {
      return null;
    }

    if (isWindow)
    {
      m_curAttr.m_isWindowGroup = false;
      m_win = getWindowBean(windowName);
    }
    else
      // window group
      m_winGrp = getWindowGroupBean(windowName);

    // The return type is Object because the result is either a Window or a WindowGroup, depending
    // on the check.
    return (isWindow) ? (Object) m_win : (Object) m_winGrp;
  }

  // method to get the Window Bean
  public Window getWindowBean(String windowName)
  {
    // Also stores the loaded window in m_win, which getShowWin reads later.
    m_win = null;
    boolean hasException = false;

    try
    {
      AdminObjectContext objectCtx = new AdminObjectContext();
      m_win = (Window) AdminObjectFactory.getExistingObject(
          (windowClass == null ? (windowClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Window")) : windowClass).getName(),
          windowName, objectCtx, false);
      m_win.setEMConnection(getEMConnection());
      m_win.setLocale(getLocale());
      // Connection and locale must be set before initializeAll loads the window's details.
      m_win.initializeAll();
    }
    catch (AdminObjectException e)
    {
      m_win = null;
      hasException = true;
    }
    if (!hasException)
      m_curWinName = windowName; // sets the current window name

    return m_win;
  }

  // method to get the Window Group Bean
  public WindowGroup getWindowGroupBean(String windowGroupName)
  {
    m_winGrp = null;
    boolean hasException = false;

    try
    {
      AdminObjectContext objectCtx = new AdminObjectContext();
      m_winGrp = (WindowGroup) AdminObjectFactory.getExistingObject(
          (windowGroupClass == null ? (windowGroupClass = classForName("oracle.sysman.emo.adm.instance.scheduler.WindowGroup")) : windowGroupClass).getName(),
          windowGroupName, objectCtx, false);
      m_winGrp.setEMConnection(getEMConnection());
      m_winGrp.setLocale(getLocale());
      // The mode is set only after initialization has succeeded.
      m_winGrp.initializeAll();
      m_winGrp.setMode(2);
    }
    catch (AdminObjectException e)
    {
      m_winGrp = null;
      hasException = true;
    }

    if (!hasException)
      m_curWinGrpName = windowGroupName; // sets the current window group name

    return m_winGrp;
  }

  // method to get the job bean for view schedule
  public Object getViewSchedBean()
  {
    Object job;
    // Codes "3" and "6" show a named schedule bean, "4" shows the window or group bean, and any
    // other code, null included, returns this object, so the view reads this class's delegating
    // getters.
    String scheduleType = getUiScheduleType();

    if ("3".equals(scheduleType) || "6".equals(scheduleType)) // Named or Event Based
    {
      job = (Object) getSchedBean();
    }
    else if ("4".equals(scheduleType)) // Window
    {
      job = getWinBean();
    }

    // for anything else we will use the cuurent bean
    else
      job = (Object) this;

    return job;

  }

  /**
   * private method to remove the ^M from the actions
   */
  private String processAction(String insAction)
  {
    // get the action information
    if (insAction == null || insAction.equals(""))
      return insAction;

    // Each '\r' is deleted in place. ix and bx are stepped back so that the character shifted into
    // the gap is checked too: "a\r\rb" becomes "a\rb" with ix back at 1, and then "ab".
    StringBuffer strBuf = new StringBuffer(insAction);
    int bx = strBuf.length();

    for (int ix = 0; ix < bx; ix++)
    {
      if (strBuf.charAt(ix) == '\r')
      {
        strBuf.deleteCharAt(ix);
        ix--;
        bx--;
      }
    } // for

    return strBuf.toString();

  }

  /**
   * Same popup href as getScheduleURL, but with event selectTimeZone.
   */
  public String getSelectTimeZoneURL(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HashMap pageMap = new HashMap();
    String pageEvent = "create";

    if (!isCreating())
    {
      pageEvent = "edit";
      pageMap.put("sname", getSchemaName());
      pageMap.put("oname", getObjectName());
    }

    pageMap.put("event", "selectTimeZone");
    pageMap.put("state", pageEvent);
    String selectWinURL = URLUtil.getURL("job", pageMap, null, true);

    StringBuffer sb = new StringBuffer();

    sb.append("javascript:openWindow(window, '");
    sb.append(ParamUtil.appendParams(selectWinURL, "target,type", request));
    sb.append("',");
    sb.append("'lovWindow',");
    sb.append("{width:700, height:500},");
    sb.append("true,");
    sb.append("'dialog',");
    sb.append("myCallBack);");
    sb.append("return false;");
    return sb.toString();

  }

  public String getSelectTimeZoneURLWithPath(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    HashMap pageMap = new HashMap();
    String pageEvent = "create";

    if (!isCreating())
    {
      pageEvent = "edit";
      pageMap.put("sname", getSchemaName());
      pageMap.put("oname", getObjectName());
    }

    pageMap.put("event", "selectTimeZone");
    pageMap.put("state", pageEvent);
    // The absolute variant of getSelectTimeZoneURL, prefixed with the request context path.
    String selectWinURL = URLUtil.getURL(request.getContextPath()
                                         + "/console/database/instance/schr/job",
                                         pageMap, null, true);
    StringBuffer sb = new StringBuffer();

    sb.append("javascript:openWindow(window, '");
    sb.append(ParamUtil.appendParams(selectWinURL, "target,type", request));
    sb.append("',");
    sb.append("'lovWindow',");
    sb.append("{width:700, height:500},");
    sb.append("true,");
    sb.append("'dialog',");
    sb.append("myCallBack);");
    sb.append("return false;");
    return sb.toString();

  }

  /**
   * Class objects resolved on first use by classForName and reused by later calls.
   */
  static Class jobsMsgClass; static Class scheduleClass; static Class windowClass; static Class windowGroupClass;

static Class classForName(String s)
{
    try
    {
            // A ClassNotFoundException is rethrown as a NoClassDefFoundError, so callers need no
            // checked-exception handling.
            return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
