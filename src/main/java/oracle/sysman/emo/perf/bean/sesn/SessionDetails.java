/*
 * Loads and presents the details of one database session, identified by SID and serial number, and
 * runs the actions that can be taken on it. init requests the SESSION_DETAILS metric through
 * DBUtil and keeps its header and first value row. On the first successful load it copies the
 * fixed session attributes into fields. Most getters then format columns of that row or build page
 * links through LinkingUtil, and many of them return "true" or "false" as strings. Kill,
 * disconnect, resumable-timeout, abort and SQL-trace actions run statements against the database.
 * getDefinitionSQLs returns the statement text for the mode chosen by setCurrentSQLMode, and wait,
 * statistics and open-cursor beans are created lazily and then share this bean's target and
 * credentials.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.SessionEnableInfo;
import oracle.sysman.emo.perf.bean.wait.WaitParamLinkUtil;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.rt.SessionDetailContext;
import oracle.sysman.emo.util.DbFileAttr;
import oracle.sysman.emo.util.DbObjAttr;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * init must run before nearly every other member, since m_row, m_typeHdr and m_conn are only set
 * there and are dereferenced without null checks.
 */
public class SessionDetails extends DBMonitoringObject
{
  /**
   * Used to log an interrupted wait in abortSuspendedStmt, and passed to ConsumerActionHandler by
   * the SQL trace methods.
   */
  private static final Category m_log = Category.getInstance("em.db.perf.session");


  //////////////////////////////////////////////////////////////////////////////
  //
  // Member variables
  //
  //////////////////////////////////////////////////////////////////////////////

  protected ValueRow  m_row;
  /**
   * Paired with m_row in every MetricCached.getFormattedValue call so columns are formatted by
   * their declared type.
   */
  protected TypeHeader m_typeHdr;
  /**
   * Set by setSid and kept as text; it is put directly into URLs and statements, and parsed to a
   * number by getSid and getWaitDetails.
   */
  protected String    m_SID;
  /**
   * Seeded by setSerialNumber for the first init, then replaced by the row's formatted sessSerial
   * in setStaticValues; it may carry padding, so URL builders trim it.
   */
  protected String    m_serialNum = null; // cached serial#
  /**
   * Stays null until init; getDateCollected falls back to the current time in that case.
   */
  private   MetricResult      m_metricResult;
  /**
   * False until init finds a row with values; it gates setStaticValues and getAllSessLink.
   */
  private   boolean           m_hasResult;
  /**
   * Forwarded unchanged into every link that carries a refresh choice.
   */
  private   String            m_refreshChoice = "RT_15";
  /**
   * True selects the sessionDetails, sessionStatistics and top-sessions pages; false selects the
   * allSession variants and the browse-sessions page.
   */
  private   boolean           m_bDelta  = true;
  /**
   * Built by updateKillSessionSQL and returned by getDefinitionSQLs in KILL_SESSION_SQL mode; it
   * is null until built or when the SQL could not be formed.
   */
  private   String            m_killSessSQL;  //cached killsession SQL
  /**
   * Only the exact value "immediate" selects a kill; any other value, including null, selects a
   * post-transaction disconnect.
   */
  private   String            m_killSessMode = "immediate"; // killsession mode

  /**
   * Created by getOpenCursorDataSource; getOpenCursorNode dereferences it directly, so the data
   * source must be fetched first.
   */
  protected SessionOpenCursors m_openCursorDS = null;

  /**
   * Created by getWaitDetails; getWaitDetailsNode assumes it already exists.
   */
  private SessionWaitDetails   m_waitDetails = null;
  /**
   * Created by getStatistics; getStatisticsNode assumes it already exists.
   */
  private SessionStatistics    m_statistics = null;

  /**
   * The edited timeout. It is overwritten by getResumableTimeout and set by setTimeout, and must
   * be non-null before updateResumableTimeout or the timeout mode of getDefinitionSQLs, because
   * both call equals on it.
   */
  private String      m_resumableTimeout;
  /**
   * The timeout as loaded by the latest init; an update runs only when the edited value differs
   * from it.
   */
  private String      m_resumableTimeoutOrig;

  /**
   * Set in init; version checks, the value resolver, logon duration and the child beans all read
   * it.
   */
  private EMConnection m_conn;

  /**
   * getDefinitionSQLs calls equals on this value, so null would throw; "" matches no mode and
   * yields an empty vector.
   */
  private String m_currentSQLMode = ""; // Need this member to be "" by default

  // SQL used in defintion page
  public static final String KILL_SESSION_SQL = "killSession";
  /**
   * Mode keys compared against m_currentSQLMode in getDefinitionSQLs.
   */
  public static final String UPDATE_TIMEOUT_SQL = "updateTimeout";
  public static final String ABORT_SUSPENDED_SQL = "abortSuspended";


  //////////////////////////////////////////////////////////////////////////////
  //
  // Static information
  //
  //////////////////////////////////////////////////////////////////////////////

  protected boolean m_firstTime = true;

  /**
   * The fields from here through m_failoverMethod are filled only by setStaticValues and then keep
   * their first-load values across later refreshes.
   */
  protected String m_dbUserName;
  protected String m_dbOSPID;
  protected String m_logonTime;
  protected String m_origLogonTime;
  protected String m_connType;
  protected String m_type;
  protected String m_consumerGroup;
  protected String m_OSUser;
  protected String m_clientPID;
  protected String m_host;
  protected String m_terminal;
  protected String m_program;
  protected String m_service;
  protected String m_parsingSchema;
  protected String m_failoverType;
  protected String m_failoverMethod;
  /**
   * Set by setCancelURL and passed as the return target into the user, consumer-group and object
   * links.
   */
  protected String m_cancelURL;

  protected boolean m_showAdvanced = false;

  /**
   * The metric that init requests for the session row.
   */
  private static final String S_SESS_DETAIL_METRIC       = "SESSION_DETAILS";
  private static final String S_SESS_DETAIL_DELTA_METRIC = "SESSION_DETAILS_DELTA";
  /**
   * Pattern of the sessLogonTime text as delivered in the row: day, month, four-digit year and
   * 24-hour time.
   */
  public static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

  /**
   * Fills bundle message "2100" with the user name (or the UNKNOWN text) as {0} and the SID as
   * {1}.
   */
  public String getHeader()
  {
    String[] messageParams = {getSessUser(), m_SID};
    return MessageFormat.format(getBundle().getString("2100"), messageParams);
  }

  /**
   * Requires m_row and m_typeHdr from init. Columns that may be absent go through
   * checkAvailability so they show the localized UNAVAILABLE text instead of a formatted null.
   */
  protected void setStaticValues()
  {
    // Static values
    m_serialNum = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessSerial");
    m_dbOSPID = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessDbOsPid");
    m_dbUserName = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessUser");
    m_consumerGroup = checkAvailability("sessConsumerGroup");
    m_connType = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessConnection");
    m_type = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessType");

    m_program = checkAvailability("sessProgram");

    m_service = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessService");
    m_parsingSchema = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessParsingSchema");
    m_failoverType = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessFailoverType");
    m_failoverMethod = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessFailoverMethod");
    m_clientPID = checkAvailability("sessClientPid");
    m_OSUser = checkAvailability("sessOsUser");
    m_terminal = checkAvailability("sessTerminal");
    m_host = checkAvailability("sessMachine");

    // logon time
    m_origLogonTime = MetricCached.getFormattedValue(m_typeHdr, m_row, "sessLogonTime");
    SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
    // If the logon text parses, it is re-rendered for the bean's locale; otherwise the raw text is
    // shown, as the catch below does.
    try
    {
      Date d = df.parse(m_origLogonTime);
      m_logonTime = NLSUtil.getFormattedDate(getLocale(), d);
    }
    catch (ParseException e)
    {
      m_logonTime = m_origLogonTime;
    }
  } // setStaticValues()


  /**
   * The *LinkAvailable getters compare their value against the same UNAVAILABLE bundle string, so
   * this marker and those checks must stay on the same key.
   */
  protected String checkAvailability(String metricColumn)
  {
    if (m_row.getValue(metricColumn) == null)
      return getBundle().getString("UNAVAILABLE");
    else
      return MetricCached.getFormattedValue(m_typeHdr, m_row, metricColumn);
  }

  /**
   * getSessHasBlockingSession detects an absent blocker by comparing against this NONE text.
   */
  protected String checkNone(String metricColumn)
  {
    if (m_row.getValue(metricColumn) == null)
      return getBundle().getString("NONE");
    else
      return MetricCached.getFormattedValue(m_typeHdr, m_row, metricColumn);
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // Data-retrieval code
  //
  //////////////////////////////////////////////////////////////////////////////

  public String getSessSerial()
  {
    return m_serialNum;
  }

  public String getSessStatus()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessStatus");
  }

  public String getSessWait()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "waitEvent");
  }

  /**
   * Tests the raw column for null, not the formatted value.
   */
  public boolean getSessHasWaitEvent()
  {
    return (m_row.getValue("waitEvent") != null);
  }

  /**
   * The histogram link is keyed on the formatted wait event name.
   */
  public String getSessWaitLink()
  {
    return LinkingUtil.getWaitHistogramURL(getContextPath(), getTargetName(), getTargetType(), getSessWait());
  }


  public String getSessDbOsPid()
  {
    return m_dbOSPID;
  }

  /**
   * Returns the UNKNOWN text when no name is set or the name is "0". This result also feeds the
   * header, the user link, the pre-10g SQL links and the open-cursor bean.
   */
  public String getSessUser()
  {
    if (m_dbUserName == null || m_dbUserName.equals("0"))
      return getBundle().getString("UNKNOWN");
    else
      return m_dbUserName;
  }

  public String getSessUserLink()
  {
    return LinkingUtil.getViewUserURL(getContextPath(), getTargetName(), getTargetType(), getSessUser(),
                                      m_cancelURL);
  }

  public String getSessConsumerGroup()
  {
    return m_consumerGroup;
  }

  /**
   * Returns "false" only when setStaticValues stored the UNAVAILABLE marker for the consumer
   * group.
   */
  public String getConsumerGroupLinkAvailable()
  {
    if (getBundle().getString("UNAVAILABLE").equals(m_consumerGroup))
      return "false";
    else
      return "true";
  }

  /**
   * Builds a view link for the RESOURCE_GROUP object named by the consumer group, returning to
   * m_cancelURL.
   */
  public String getSessConsumerGroupLink()
  {
    String pageID = getContextPath() + "/console/database/instance/rsrcgrp";
    HashMap paramholder = new HashMap();
    paramholder.put("otype", "RESOURCE_GROUP");
    paramholder.put("event", "view");
    paramholder.put("oname", m_consumerGroup);
    paramholder.put("cancelURL", m_cancelURL );
    paramholder.put("target", getTargetName());
    paramholder.put("type", getTargetType());
    return URLUtil.getURL(pageID, paramholder);
  }

  public String getSessLogonTime() throws Exception
  {
    return m_logonTime;
  }

  /**
   * Elapsed time since logon is measured as the local clock minus the connection's getDeltaTime,
   * minus the logon instant. For example, now 1,000,000 ms, delta 100,000 ms and logon 600,000 ms
   * give 300,000 ms, which is 300 s, shown as "5 minutes, 0 seconds". Unparseable logon text
   * returns a bare "0".
   */
  public String getSessLogonFor() throws Exception
  {
    SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
    Date d;
    try
    {
      d = df.parse(m_origLogonTime);
    }
    catch (ParseException e)
    {
      return "0";
    }
    long offset =(new java.util.Date().getTime() - m_conn.getDeltaTime()) - d.getTime();
    // Integer division drops leftover milliseconds; a negative offset stays negative and falls
    // into the seconds-only branch.
    long seconds = offset/1000;

    return getDurationString(seconds);
  }

  /**
   * Splits a second count into the largest units needed, keeping zero-valued lower units. For
   * example, 93784 is at least 86400, so it gives 1 day with 7384 left, which is 2 hours, 3
   * minutes and 4 seconds. The unit labels come from the bundle.
   */
  protected String getDurationString(long seconds)
  {
    if (seconds < 60)
    {
      return ""+seconds+" "+getBundle().getString("SECONDS");
    }
    else if (seconds < 3600)
    {
      long minutes = seconds / 60;
      seconds = seconds%60;
      return ""+minutes+" "+getBundle().getString("SP_RTF_MINUTES") + ", " +
          seconds+" "+getBundle().getString("SECONDS");
    }
    else if (seconds < 24*3600)
    {
      long hours = seconds / 3600;
      long minutes = (seconds % 3600) / 60;
      seconds = (seconds % 3600) % 60;
      return ""+hours+" "+getBundle().getString("SP_RTF_HOURS") + ", " +
          minutes+" "+getBundle().getString("SP_RTF_MINUTES") + ", " +
          seconds+" "+getBundle().getString("SECONDS");
    }
    else
    {
      long days = seconds / (24*3600);
      long hours = (seconds % (24*3600)) / 3600;
      long minutes = ((seconds % (24*3600)) % 3600) / 60;
      seconds = ((seconds % (24*3600)) % 3600) % 60;
      return ""+days+" "+getBundle().getString("SP_RTF_DAYS") + ", " +
          hours+" "+getBundle().getString("SP_RTF_HOURS") + ", " +
          minutes+" "+getBundle().getString("SP_RTF_MINUTES") + ", " +
          seconds+" "+getBundle().getString("SECONDS");

    }

  }

  public String getSessConnection()
  {
    return m_connType;
  }

  public String getSessType()
  {
    return m_type;
  }

  public String getSessProgram()
  {
    return m_program;
  }

  public String getSessService()
  {
    return m_service;
  }

  /**
   * Service links are offered only on databases at version 10.0 or later.
   */
  public String getServiceLinkAvailable()
  {
    if (isVersion10iOrHigher())
      return "true";
    else
      return "false";
  }

  public String getSessModule()
  {
    return checkAvailability("sessModule");
  }

  /**
   * Needs both version 10.0 or later and a module value other than the UNAVAILABLE marker; the
   * action and client-ID checks below follow the same rule.
   */
  public String getModuleLinkAvailable()
  {
    if (isVersion10iOrHigher() &&
        !getBundle().getString("UNAVAILABLE").equals(getSessModule()))
      return "true";
    else
      return "false";
  }

  public String getSessAction()
  {
    return checkAvailability("sessAction");
  }

  public String getActionLinkAvailable()
  {
    if (isVersion10iOrHigher() &&
        !getBundle().getString("UNAVAILABLE").equals(getSessAction()))
      return "true";
    else
      return "false";
  }

  public String getSessClientID()
  {
    return checkAvailability("sessClientID");
  }

  public String getClientIDLinkAvailable()
  {
    if (isVersion10iOrHigher() &&
        !getBundle().getString("UNAVAILABLE").equals(getSessClientID()))
      return "true";
    else
      return "false";
  }

  public String getSessClientIDLink()
  {
    return LinkingUtil.getClientDetailsURL(getContextPath(),
                                           "doLoad",
                                           getTargetName(),
                                           getTargetType(),
                                           getSessClientID(),
                                           getRefreshChoice());
  }

 public String getSessServiceLink()
 {
   return LinkingUtil.getServiceDetailsURL(getContextPath(),
                                           "doLoad",
                                           getTargetName(),
                                           getTargetType(),
                                           getSessService(),
                                           "1",
                                           getRefreshChoice());
 }

 /**
  * The module link, and the action link below, take the service from the static m_service field
  * together with the live module value.
  */
 public String getSessModuleLink()
 {
    return LinkingUtil.getSMDetailsURL(getContextPath(),
                                       "doLoad",
                                       getTargetName(),
                                       getTargetType(),
                                       m_service,
                                       getSessModule(),
                                       "1",
                                       getRefreshChoice());

 }

 public String getSessActionLink()
 {
    return LinkingUtil.getSMADetailsURL(getContextPath(),
                                        "doLoad",
                                        getTargetName(),
                                        getTargetType(),
                                        m_service,
                                        getSessModule(),
                                        getSessAction(),
                                        getRefreshChoice());
 }

  public String getSessClientInfo()
  {
    return checkAvailability("sessClientInfo");
  }

  public String getSessCommand()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessCommand");
  }

  /**
   * A missing value shows UNAVAILABLE; otherwise the raw column must be a plain integer string,
   * since Long.parseLong throws on anything else.
   */
  public String getSessActiveFor()
  {
    String s = m_row.getValue("sessActiveFor");

    if (s == null)
    {
      return getBundle().getString("UNAVAILABLE");
    }
    else
    {
      long seconds = Long.parseLong(s);

      return getDurationString(seconds);
    }
  }

  public String getSessBlockingSID()
  {
    return checkNone("sessBlockingSID");
  }

  /**
   * Links to the blocking session's detail page by SID alone, passing no serial number.
   */
  public String getSessBlockingSIDLink()
  {
    return LinkingUtil.getSessionDetailsURL(getContextPath(),
                                            "/console/database/instance/sessionDetails",
                                            "doLoad",
                                            getTargetName(),
                                            getTargetType(),
                                            getSessBlockingSID(),
                                            null,
                                            "SessionDetails",
                                            "1",
                                            getRefreshChoice());
  }

  public boolean getSessHasBlockingSession()
  {
    return (!getBundle().getString("NONE").equals(getSessBlockingSID()));
  }

  /**
   * The raw column is parsed as an int, so a null or non-numeric value throws
   * NumberFormatException. A file number the resolver does not know maps to the NONE text.
   */
  public String getSessBlockingFile() throws Exception
  {
    String s = m_row.getValue("sessBlockingFile");

    int fileNum = Integer.parseInt(s);

    DbFileAttr dbFile = getValueResolver().getDbFile(fileNum);
    if (dbFile == null)
      return getBundle().getString("NONE");
    else
      return dbFile.name;
  }


  public String getBlockingFileLinkAvailable() throws Exception
  {
    return (getBundle().getString("NONE").equals(getSessBlockingFile()) ?
            "false" : "true");
  }


  /**
   * Resolves the file name again through getSessBlockingFile and links to it as a DATAFILE object.
   */
  public String getSessBlockingFileLink() throws Exception
  {
    String fileName = getSessBlockingFile();

    return LinkingUtil.getObjectURL("view", // event
                                    null, // schema
                                    fileName, // Name of the object we are trying to view
                                    "DATAFILE", // type
                                    getContextPath(),
                                    m_cancelURL,
                                    getTargetName(),
                                    getTargetType());

  }

  /**
   * Resolution goes through m_conn, so init must have run.
   */
  private ValueResolver getValueResolver() throws Exception
  {
    return ValueResolver.getValueResolver(m_conn);
  }

  public String getSessBlockNum()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessBlockNum");
  }

  public String getSessRowNum()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessRowNum");
  }

  public String getSessWaitClass()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessWaitClass");
  }

  /**
   * Returns null for the Idle wait class, matched case-insensitively, so the page shows no link.
   */
  public String getSessWaitClassLink()
  {
    //if the wait class is idle dont provide link
    if ("Idle".equalsIgnoreCase(getSessWaitClass()))
      return null;
    else
    {
      return LinkingUtil.getWaitDetailsURL(getContextPath(), getTargetName(), getTargetType(), getSessWaitClass());
    }
  }

  /**
   * Throws NumberFormatException when the column is null or not a whole number; getSessCurQueueDur
   * behaves the same way.
   */
  public String getSessWaitTime()
  {
    String s = m_row.getValue("sessWaitTime");
    long seconds = Long.parseLong(s);

    return getDurationString(seconds);
  }

  /**
   * Shows the parameter label followed by its value rendered by WaitParamLinkUtil according to
   * p1Type. A missing label gives NONE even if a value exists; p2 and p3 below work the same way.
   */
  public String getSessWaitP1()
  {
    if (m_row.getValue("p1Text") == null)
      return getBundle().getString("NONE");
    else
      return (MetricCached.getFormattedValue(m_typeHdr, m_row, "p1Text") + " " +
              WaitParamLinkUtil.getUserVisibleParamVal(m_row.getValue("p1"),
                                                       m_row.getValue("p1Type")));
  }

  public String getSessWaitP2()
  {
    if (m_row.getValue("p2Text") == null)
      return getBundle().getString("NONE");
    else
      return (MetricCached.getFormattedValue(m_typeHdr, m_row, "p2Text") + " " +
              WaitParamLinkUtil.getUserVisibleParamVal(m_row.getValue("p2"),
                                                       m_row.getValue("p2Type")));


  }

  public String getSessWaitP3()
  {
    if (m_row.getValue("p3Text") == null)
      return getBundle().getString("NONE");
    else
      return (MetricCached.getFormattedValue(m_typeHdr, m_row, "p3Text") + " " +
              WaitParamLinkUtil.getUserVisibleParamVal(m_row.getValue("p3"),
                                                       m_row.getValue("p3Type")));
  }

  /**
   * Resolves the object number to schema.name, or NONE when the resolver has no entry for it.
   */
  public String getSessWaitObj() throws Exception
  {
    String s = m_row.getValue("sessObj");
    long objn = Long.parseLong(s);

    DbObjAttr dbObj = getValueResolver().getDbObj(objn);
    if (dbObj == null)
      return getBundle().getString("NONE");
    else
      return dbObj.schema+"."+dbObj.name;
  }


  public String getWaitObjLinkAvailable() throws Exception
  {
    return (getBundle().getString("NONE").equals(getSessWaitObj()) ?
            "false" : "true");
  }

  /**
   * Call only when getWaitObjLinkAvailable returns "true", since an unresolved object leaves dbObj
   * null here.
   */
  public String getSessWaitObjLink() throws Exception
  {
    String s = m_row.getValue("sessObj");
    long objn = Long.parseLong(s);

    DbObjAttr dbObj = getValueResolver().getDbObj(objn);
    return LinkingUtil.getObjectURL("view", // event
                                    dbObj.schema, // schema
                                    dbObj.name, // Name of the object we are trying to view
                                    dbObj.type, // type
                                    getContextPath(),
                                    m_cancelURL,
                                    getTargetName(),
                                    getTargetType());
  }


  public String getSessParsingSchema()
  {
    return m_parsingSchema;
  }

  public String getSessFailoverType()
  {
    return m_failoverType;
  }

  public String getSessFailoverMethod()
  {
    return m_failoverMethod;
  }

  public String getSessFailedOver()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessFailedOver");
  }

  public String getSessPDMLStatus()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessPDMLStatus");
  }

  public String getSessPDDLStatus()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessPDDLStatus");
  }

  public String getSessPQStatus()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessPQStatus");
  }

  public String getSessCurQueueDur()
  {
    String s = m_row.getValue("sessCurQueueDur");
    long seconds = Long.parseLong(s);

    return getDurationString(seconds);
  }

  public String getSessSqlTrace()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessSqlTrace");
  }

  public String getSessOpenCursorCount()
  {
    return MetricCached.getFormattedValue(m_typeHdr, m_row, "sessOpenCursorCount");
  }

  /**
   * Trims the padded value; null or "0" becomes NONE, so " 0 " also shows NONE.
   */
  public String getSqlHashvalue()
  {
    String val = m_row.getValue("sessSqlHash");
    if (val != null)
      val = val.trim();

    if (val == null || val.equals("0"))
      return getBundle().getString("NONE");
    else
      return val;
  }

  public String getSqlExist()
  {
    return getSqlNotExist()? "false" : "true";
  }

  /**
   * True when the hash column is null, empty, or "0" after trimming.
   */
  public boolean getSqlNotExist()
  {
    // The value can come padded with blanks, so trim it before comparing
    String sessSqlHash = m_row.getValue("sessSqlHash");
    return ((sessSqlHash == null || sessSqlHash.length() <= 0) ||
            sessSqlHash.trim().compareTo("0") == 0);
  }

  /**
   * Depends on getPreSqlHashvalue mapping missing or zero hashes to NONE.
   */
  public String getPrevSqlExist()
  {
    return (getBundle().getString("NONE").equals(getPreSqlHashvalue()) ?
            "false" : "true");
  }

  /**
   * On 10.0 or later the link is keyed by hash value only; older versions add the session user,
   * the SQL address and the "RT_MAN" refresh choice. getPreViewSqlLink below does the same with
   * the previous-SQL columns.
   */
  public String getViewSqlLink()
  {
    String sqlhashval  = m_row.getValue("sessSqlHash");
    String sqladdress = m_row.getValue("sessSqlAddr");
    if (sqlhashval != null){
      sqlhashval = sqlhashval.trim();
    }
    if (sqladdress != null){
      sqladdress = sqladdress.trim();
    }
                                    
    String url = null;

    if (this.isVersion10iOrHigher())
    {
      url = LinkingUtil.getSQLDetailsURL10g(getContextPath(),
                                            getTargetName(),
                                            getTargetType(),
                                            sqlhashval,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null);
    }
    else
    {
      url = LinkingUtil.getRTSQLDetailsURLPre10g(getContextPath(),
                                                getTargetName(),
                                                getTargetType(),
                                                getSessUser(),
                                                sqlhashval,
                                                sqladdress,
                                                null,
                                                null,
                                                "RT_MAN",
                                                null,
                                                null);

   }

    return url;
  }

  public String getPreSqlHashvalue()
  {
    String val = m_row.getValue("sessPreSqlHash");
    if (val != null)
      val = val.trim();

    if (val == null || val.equals("0"))
      return getBundle().getString("NONE");
    else
      return val;
  }

  public String getPreViewSqlLink()
  {
    String sqlhashval  = m_row.getValue("sessPreSqlHash");
    String sqladdress = m_row.getValue("sessPreSqlAddr");
    if (sqlhashval != null){
      sqlhashval = sqlhashval.trim();
    }
    if (sqladdress != null){
      sqladdress = sqladdress.trim();
    }
    String url = null;

    if (this.isVersion10iOrHigher())
    {
      url = LinkingUtil.getSQLDetailsURL10g(getContextPath(),
                                            getTargetName(),
                                            getTargetType(),
                                            sqlhashval,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null);
    }
    else
    {
      url = LinkingUtil.getRTSQLDetailsURLPre10g(getContextPath(),
                                                getTargetName(),
                                                getTargetType(),
                                                getSessUser(),
                                                sqlhashval,
                                                sqladdress,
                                                null,
                                                null,
                                                "RT_MAN",
                                                null,
                                                null);
    }

    return url;
  }

  public String getSessClientPid()
  {
    return m_clientPID;
  }

  public String getSessOsUser()
  {
    return m_OSUser;
  }

  public String getSessTerminal()
  {
    return m_terminal;
  }

  public String getSessMachine()
  {
    return m_host;
  }

  public String getHasMachine()
  {
    return (getBundle().getString("UNAVAILABLE").equals(m_host) ? "false" : "true");
  }


  /**
   * Returns null when no row was found. Otherwise setStaticValues has set the serial number, so
   * trimming it is safe from null.
   */
  public String getAllSessLink()
  {
    if (!m_hasResult)
      return null;

    return LinkingUtil.getSessionStatisticsURL(getContextPath(),
                                               m_bDelta? "/console/database/instance/sessionStatistics" :
                                               "/console/database/instance/allSessionStatistics",
                                               "doLoad",
                                               getTargetName(),
                                               getTargetType(),
                                               m_SID,
                                               getSessSerial().trim(),
                                               m_refreshChoice);
  }

  /**
   * Points back at the current details page with event=killSession, which the page's handler
   * presumably dispatches.
   */
  public String getKillSessionURL()
  {
    return getKillSessionURL (getContextPath(),
                              m_bDelta? "/console/database/instance/sessionDetails" : "/console/database/instance/allSessionDetails",
                              getTargetName(),
                              getTargetType(),
                              m_SID,
                              getSessSerial().trim());
  }

  /**
   * Values are appended exactly as passed, in the order target, type, SID and serialNum.
   */
  private String getKillSessionURL(String contextPath, String pageID,
               String dbName, String dbType, String sid, String serial)
  {
    StringBuffer url = new StringBuffer(256);

    url.append(contextPath);
    url.append(pageID);
    url.append("?event=");
    url.append("killSession");
    url.append("&target=");
    url.append(dbName);
    url.append("&type=");
    url.append(dbType);
    url.append("&SID=");
    url.append(sid);
    url.append("&serialNum=");
    url.append(serial);
    return url.toString();
  }



  //////////////////////////////////////////////////////////////////////////////
  //
  // Initialization
  //
  //////////////////////////////////////////////////////////////////////////////

  protected void init(EMConnection conn) throws Exception
  {
    getBajaContext();
    String dbName = getTargetName();
    String dbType = getTargetType();

    // On the first call the serial comes from setSerialNumber; later calls reuse the one set from
    // the row.
    SessionDetailContext metricCtx = new SessionDetailContext(m_SID, m_serialNum, m_firstTime);

    // get results
    m_metricResult = DBUtil.getMetricResult(getServletRequest(), dbName, dbType, S_SESS_DETAIL_METRIC, metricCtx);
    m_typeHdr = m_metricResult.getTypeHdr();

    // Vector.firstElement throws NoSuchElementException if the result has no rows at all; a row
    // with no values is handled just below.
    m_row = (ValueRow) m_metricResult.getValueRows().firstElement();
    m_conn = conn;

    // Recaptured on every init, so an update is compared against the most recently loaded timeout.
    m_resumableTimeoutOrig = m_row.getValue("resumeTimeout");

    //if m_row.getValues().size() is zero, then the given sid&serialNum seems to be incorrect
    m_hasResult = ((m_row.getValues().size() >  0)? true:false);

    // Static fields are filled only once per bean; later inits refresh m_row for the dynamic
    // getters but leave those fields unchanged.
    if (m_hasResult && m_firstTime)
    {
      setStaticValues();
      m_firstTime = false;
    }
  }

  public boolean getHasResult()
  {
    return m_hasResult;
  }

  public void setHasResult(boolean hasResult)
  {
    m_hasResult = hasResult;
  }

  public void setSerialNumber(String str)
  {
    m_serialNum = str;
  }

  public void setSid(String str)
  {
    m_SID = str;
  }

  /**
   * Throws NumberFormatException when the SID is null or not numeric.
   */
  public Integer getSid()
  {
    return new Integer(m_SID);
  }

  public String getSID()
  {
    return m_SID;
  }

  /**
   * Any failure to read the credentials yields null rather than an exception.
   */
  public String getTargetCredentials()
  {
    getBajaContext();
    String dbName = getTargetName();
    String dbType = getTargetType();

    try
    {
      return DBUtil.getDbCredentialsString(getServletRequest(), dbName, dbType);
    }
    catch(Exception ex)
    {
      return null;
    }
  }

  /**
   * Stores the mode, builds the statement and executes it on getConnection(). An unbuildable
   * statement raises SQLException before anything runs. The statement is closed whether or not
   * execution fails.
   */
  public void killSession(String mode) throws Exception
  {
    getBajaContext();
    getTargetName();
    getTargetType();
    String sid = m_SID;
    String serial = m_serialNum;
    m_killSessMode  = mode;

    // 0 kills the session immediately, 1 disconnects it after the current transaction
    int type = 1;

    if (  m_killSessMode != null &&
          m_killSessMode.equals("immediate"))
      type = 0;

    PreparedStatement ps = null;
    Object bs = null;

    String killSql = getKillSessionSQL(sid, serial, type);
    if (killSql == null)
      throw new SQLException("Invalid session identifier: " + sid + "," + serial);

    try
    {
      ps = getConnection().prepareStatement(killSql);
      ps.execute();
    }
    finally
    {
      JDBCUtil.close(ps);
    }
  } // killSession


  /**
   * Both identifiers are normalized to a decimal long, so " 0012 " becomes "12" and only that
   * canonical number reaches the SQL text. For example, sid "12", serial "345" and type 0 on 8.1.5
   * or later give ALTER SYSTEM KILL SESSION '12,345' IMMEDIATE. Any other type gives DISCONNECT
   * SESSION ... POST_TRANSACTION.
   */
  public String getKillSessionSQL(String sid,String serial, int type)
  {
    String result = null;
    try{
      sid = toSessionNumber(sid);
      serial = toSessionNumber(serial);
      if (type == 0)
        {
          // Servers older than 8.1.5 get the kill statement without the IMMEDIATE clause.
          if (! getConnection().isVersionEqualOrHigher("8.1.5"))
            result = new StringBuffer()
              .append("ALTER SYSTEM KILL SESSION '")
              .append(sid)
              .append(",")
              .append(serial)
              .append("'")
              .toString();
          else
            result = new StringBuffer()
              .append("ALTER SYSTEM KILL SESSION '")
              .append(sid)
              .append(",")
              .append(serial)
              .append("' IMMEDIATE")
              .toString();
        }
      else
        result = new StringBuffer()
          .append("ALTER SYSTEM DISCONNECT SESSION '")
          .append(sid)
          .append(",")
          .append(serial)
          .append("' POST_TRANSACTION")
          .toString();
    }catch(Exception ex){}
    // Null when a value was null or non-numeric or the version check failed, because the catch
    // above swallows the exception.
    return result;
  }

  /**
   * Long.parseLong accepts a leading sign, so "-5" survives as "-5", while null or any non-digit
   * text throws.
   */
  private static String toSessionNumber(String value)
  {
    return String.valueOf(Long.parseLong(value.trim()));
  }

  /**
   * Return a date that corresponds to when the data backing the SessionDetails info was collected.
   */
  public Date getDateCollected()
  {
    // Uses the compute date of the loaded metric, or the current time when init has not run.
    return (m_metricResult != null? m_metricResult.getComputeDate() : new Date());
  }


  //////////////////////////////////////////////////////////////////////////////
  //
  // Member data source getter
  //
  //////////////////////////////////////////////////////////////////////////////


  public SessionWaitDetails getWaitDetails() throws Exception
  {
    // Created and initialized on first request with the SID parsed as an int and the target,
    // credentials, locale and context copied from this bean.
    if (m_waitDetails == null)
    {
      m_waitDetails = new SessionWaitDetails();
      m_waitDetails.setSessionId(Integer.parseInt(m_SID));

      m_waitDetails.setBajaContext(getBajaContext());
      m_waitDetails.setCredentials(getCredentials());
      m_waitDetails.setTargetName(getTargetName());
      m_waitDetails.setTargetType(getTargetType());
      m_waitDetails.setLocale(getLocale());
      m_waitDetails.setContextPath(getContextPath());

      m_waitDetails.initialize(m_conn);
    }

    return m_waitDetails;
  }

  /**
   * Creates the wait details on first use; otherwise refreshes them on m_conn. Any exception is
   * swallowed, leaving the previous data.
   */
  public void refreshWaitDetails()
  {
    try
    {
      if (m_waitDetails == null)
        getWaitDetails();
      else
        m_waitDetails.refresh(m_conn);
    }
    catch(Exception ex)
    {
    }
  }


  /**
   * Built once with the current SID and serial number; later changes to either are not passed on.
   */
  public SessionStatistics getStatistics() throws Exception
  {
    if (m_statistics == null)
    {
      m_statistics = new SessionStatistics();
      m_statistics.setSID(m_SID);
      m_statistics.setSerialNum(m_serialNum);

      m_statistics.setCredentials(getCredentials());
      m_statistics.setTargetName(getTargetName());
      m_statistics.setTargetType(getTargetType());
      m_statistics.setLocale(getLocale());
      m_statistics.setContextPath(getContextPath());
      m_statistics.initialize(m_conn);
    }

    return m_statistics;
  }

  /**
   * On first use the statistics are initialized and then refreshed immediately after. Errors are
   * swallowed.
   */
  public void refreshStatistics()
  {
    try
    {
      getStatistics().refresh(m_conn);
    }
    catch(Exception ex)
    {
    }
  }

  /**
   * Maps the statistics result to a page node: null gives "errNode", no rows gives "emptyNode" and
   * anything else gives "okNode". It requires getStatistics to have run.
   */
  public String getStatisticsNode()
  {
    MetricResult result = m_statistics.getMetricResult();

    if (result == null)
      return "errNode";
    else if (result.getValueRows() == null ||
             result.getValueRows().size() == 0)
      return "emptyNode";

    return "okNode";
  }

  /**
   * Same mapping for the wait details; it requires getWaitDetails to have run.
   */
  public String getWaitDetailsNode()
  {
    MetricResult result = m_waitDetails.getMetricResult();

    if (result == null)
      return "errNode";
    else if (result.getValueRows() == null ||
             result.getValueRows().size() == 0)
      return "emptyNode";

    return "okNode";
  }


  //////////////////////////////////////////////////////////////////////////////
  //
  // Resource bundle
  //
  //////////////////////////////////////////////////////////////////////////////

  private ResourceBundle getBundle()
  {
    // Looked up on every call with the bean's current locale.
    return ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // Refresh Selection
  //
  //////////////////////////////////////////////////////////////////////////////
  public void setRefreshChoice(String choice)
  {
    m_refreshChoice = choice;
  }
  public String getRefreshChoice()
  {
    return m_refreshChoice;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // Delta mode
  //
  //////////////////////////////////////////////////////////////////////////////
  public void setDelta(boolean bDelta)
  {
    m_bDelta = bDelta;
  }
  /**
   * Returned as text because the page compares string values.
   */
  public String getDelta()
  {
    return(m_bDelta?"true":"false");
  }

  /**
   * Delta mode returns to top sessions with the refresh choice; otherwise it returns to the
   * session browser, which takes none.
   */
  public String getSessionsURL()
  {
    String basePath = getContextPath();
    String event = "doLoad";
    String dbName = getTargetName();
    String dbType = getTargetType();
    String url;

    if (m_bDelta)
      url = LinkingUtil.getTopSessionsURL(basePath, event, dbName, dbType, m_refreshChoice);
    else
      url = LinkingUtil.getBrowseSessionsURL(basePath, event, dbName, dbType);

    return url;
  }


  //////////////////////////////////////////////////////////////////////////////
  //
  // Definition page
  //
  //////////////////////////////////////////////////////////////////////////////
  public void updateKillSessionSQL(String sid,String serial, String mode)
  {
    try
    {
      getBajaContext();
      getTargetName();
      getTargetType();
      m_killSessMode  = mode;

      int killtype = 1;

      if (m_killSessMode != null && m_killSessMode.equals("immediate"))
        killtype = 0;

      m_killSessSQL = getKillSessionSQL(sid, serial, killtype);
    }catch(Exception ex){}
  }


  public String getKillSessMode()
  {
    return m_killSessMode;
  }

  public void setCurrentSQLMode(String mode)
  {
    m_currentSQLMode = mode;
  }

  /**
   * Returns at most one statement, chosen by m_currentSQLMode. Here the values are written into
   * the text by doSubs, while the executing methods bind them instead. For example, SID "12" and
   * timeout "3600" give dbms_resumable.set_session_timeout(12,3600).
   */
  public Vector getDefinitionSQLs()
  {
    Vector vSQL = new Vector();

    if ( m_currentSQLMode.equals(KILL_SESSION_SQL) )
      vSQL.add(m_killSessSQL);
    else if ( m_currentSQLMode.equals(UPDATE_TIMEOUT_SQL) )
    {
      // An unchanged timeout yields an empty string, matching updateResumableTimeout, which then
      // runs nothing.
      if (!m_resumableTimeout.equals(m_resumableTimeoutOrig))
      {
        String[] args = new String[2];
        args[0] = m_SID;
        args[1] = m_resumableTimeout;          

        String sql = doSubs("BEGIN\n dbms_resumable.set_session_timeout(%s,%s);\n END;", args);
        vSQL.add(sql);
      }
      else
        vSQL.add("");
    }
    else if ( m_currentSQLMode.equals(ABORT_SUSPENDED_SQL) )
    {
      String[] args = new String[1];
      args[0] = m_SID;

      String sql = doSubs("BEGIN\n dbms_resumable.abort(%s);\n END;", args);
      vSQL.add(sql);
    }

    return vSQL;
  }

  //////////////////////////////////////////////////////////////////////////////
  //
  // Session details URL and resumable statements
  //
  //////////////////////////////////////////////////////////////////////////////

  public String getSessionDetailsURL(String method, String tab)
  {
    String basePath = getContextPath();
    String pageID = (m_bDelta ? "/console/database/instance/sessionDetails" : "/console/database/instance/allSessionDetails");
    String dbName = getTargetName();
    String dbType = getTargetType();
    String sid = m_SID;
    String serialNumber = m_serialNum;
    String sessionsMethod = (m_bDelta ? "topSessions":"allSessions");

    return LinkingUtil.getSessionDetailsURL(basePath, pageID, method, dbName, dbType,
                                            sid, serialNumber, sessionsMethod, tab, m_refreshChoice);
  }

  public String getResumableStatus()
  {
    return m_row.getValue("resumeStatus");
  }

  public String getResumableStartTime()
  {
    return m_row.getValue("resumeStartTime");
  }

  public String getResumableSuspendTime()
  {
    return m_row.getValue("resumeSuspendTime");
  }

  /**
   * Resets m_resumableTimeout to the row value as a side effect, discarding any setTimeout edit.
   * isResumableInfo also calls it, so edits must be applied after such calls.
   */
  public String getResumableTimeout()
  {
    m_resumableTimeout =  m_row.getValue("resumeTimeout");
    return m_resumableTimeout;
  }

  public String getResumableSql()
  {
    return m_row.getValue("resumeSql");
  }

  public String getResumableErrorMessage()
  {
    return m_row.getValue("resumeErrorMessage");
  }

  /**
   * True when the row carries a non-empty resumable timeout.
   */
  public boolean isResumableInfo()
  {
    boolean result = false;
    String timeout = getResumableTimeout();

    if ( timeout == null || timeout.equals("") )
      result = false;
    else
      result = true;

    return result;
  }

  /**
   * True only when a non-empty resumable error message is present.
   */
  public boolean isResumableDetailsValid()
  {
    boolean result = false;
    String msg = getResumableErrorMessage();

    if ( msg == null || msg.equals("") )
      result = false;
    else
      result = true;

    return result;
  }

  /**
   * Expects a non-null resumeStatus; the comparison ignores case.
   */
  public boolean isSuspendedStatement()
  {
    return (getResumableStatus().equalsIgnoreCase("SUSPENDED") ? true : false);
  }

  public void setTimeout(String timeout)
  {
    m_resumableTimeout = timeout;
  }

  public String getTimeout()
  {
    return m_resumableTimeout;
  }

  /**
   * Accepts any text Long.valueOf parses, so "3600" passes, while "1h", "" and null fail.
   */
  public boolean validateForResumableTimeout()
  {
    boolean result = false;

    try
    {
      Long.valueOf(m_resumableTimeout).longValue();
      result = true;
    }
    catch (NumberFormatException ex)
    {
      result = false;
    }

    return result;
  }

  /**
   * Returns false without touching the database when the timeout is unchanged. Otherwise it binds
   * the SID and new timeout, executes the block and returns true. The SQLException is rethrown
   * after the statement is closed.
   */
  public boolean updateResumableTimeout(EMConnection conn) throws SQLException
  {
    // These methods don't look thread-safe
    if (m_resumableTimeout.equals(m_resumableTimeoutOrig))
      return false;

    PreparedStatement ps = null;
    try
    {
      // session id and timeout are passed as bind values
      ps = conn.prepareStatement("BEGIN\n dbms_resumable.set_session_timeout(?,?);\n END;");
      ps.setString(1, m_SID);
      ps.setString(2, m_resumableTimeout);
      ps.execute();
    }
    catch(SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(ps);
    }

    return true;
  }

  /**
   * Aborts the session's suspended statement and then waits 5000 ms before returning. An
   * interruption only cuts the wait short and is logged, while an SQLException propagates.
   */
  public void abortSuspendedStmt(EMConnection conn) throws SQLException
  {
    PreparedStatement ps = null;
    try
    {
      // session id is passed as a bind value
      ps = conn.prepareStatement("BEGIN\n dbms_resumable.abort(?);\n END;");
      ps.setString(1, m_SID);
      ps.execute();
    }
    catch(SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(ps);
    }

    try
    {
      Thread.sleep(5000);
    }
    catch(InterruptedException ex)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("SessionDetails.abortSuspendedStmt() failed.", ex);
    }
  }


  /**
   * Replaces each "%s" in order with the next element of subs. Placeholders beyond the array are
   * dropped and extra elements are ignored. For example, "f(%s,%s)" with {"12"} gives "f(12,)". A
   * null array returns the source unchanged.
   */
  protected String doSubs(String source, String[] subs)
  {
    String result;

    if (subs != null)
    {
      StringBuffer buf = new StringBuffer();
      String about = new String("");

      int lastIndex = 0;

      // %s is the sequence to be substituted for.
      int index = source.indexOf("%s", lastIndex);
      int idx = 0;

      while (index != -1)
      {
        // Copies the literal text between the previous placeholder and this one.
        buf.append(source.substring(lastIndex, index));
        if (idx < subs.length)
        {
          String newToken = subs[idx];
          buf.append(newToken);
        }
        // Skips the two characters of "%s" so the search resumes after it.
        lastIndex = index + 2;
        index = source.indexOf("%s", lastIndex);
        idx++;
      }

      // Appends the text after the last placeholder, or the whole source if there were none.
      buf.append(source.substring(lastIndex));
      result = buf.toString();
    }
    else
    {
      result = source;
    }
    return result;
  }



  //////////////////////////////////////////////////////////////////////////////
  //
  // Open cursor related methods
  //
  //////////////////////////////////////////////////////////////////////////////
  public SessionOpenCursors getOpenCursorDataSource() throws Exception
  {
    // Created once; the version flag, SID, timestamp and user name are fixed at creation. It is
    // initialized, and later refreshed, with a null connection instead of m_conn.
    if (m_openCursorDS == null)
    {
      m_openCursorDS = new SessionOpenCursors(isVersion10iOrHigher());
      m_openCursorDS.setBajaContext(getBajaContext());
      m_openCursorDS.setCredentials(getCredentials());
      m_openCursorDS.setTargetName(getTargetName());
      m_openCursorDS.setTargetType(getTargetType());

      // More involved statics setting
      m_openCursorDS.setSID(m_SID);
      m_openCursorDS.setLocale(getLocale());
      m_openCursorDS.setContextPath(getContextPath());
      m_openCursorDS.setTimestamp(getTimestamp());
      m_openCursorDS.setUserName(getSessUser());

      m_openCursorDS.initialize(null);
    }

    return m_openCursorDS;
  }

  /**
   * Same node mapping as the statistics; it requires getOpenCursorDataSource to have run.
   */
  public String getOpenCursorNode()
  {
    MetricResult result = m_openCursorDS.getMetricResult();

    if (result == null)
      return "errNode";
    else if (result.getValueRows() == null ||
          result.getValueRows().size() == 0)
      return "emptyNode";

    return "okNode";
  }

  public void refreshOpenCursors()
  {
    try
    {
      getOpenCursorDataSource().refresh(null);
    }
    catch(Exception ex)
    {
    }
  }

  /**
   * These version checks read m_conn, so they need init first.
   */
  public boolean isVersion10gR2OrHigher()
  {
    return m_conn.isVersionEqualOrHigher("10.2");
  }

  public boolean isVersion10iOrHigher()
  {
    return m_conn.isVersionEqualOrHigher("10.0");
  }

  public boolean isVersion9iOrHigher()
  {
    return m_conn.isVersionEqualOrHigher("9.0");
  }

  public String getShowActivity()
  {
    return (isVersion10iOrHigher() ? "true" : "false");
   }

  public void setCancelURL(String url)
  {
    m_cancelURL = url;
  }

  /**
   * Does nothing unless both identifiers are given; the work is done by ConsumerActionHandler on
   * getConnection(). enableSQLTrace below also passes the waits and binds flags.
   */
  public void disableSQLTrace(String sid, String serialNumber) throws Exception
  {    
    if(sid != null && serialNumber != null)
    {
      SessionEnableInfo seInfo = new SessionEnableInfo(sid, serialNumber, null, null, null);
      ConsumerActionHandler.disableSQLTrace(this.getConnection(), seInfo, m_log);
    }    
  }

  public void enableSQLTrace(String sid, String serialNumber, String waits, String binds) throws Exception
  {   
    if(sid != null && serialNumber != null)
    {
      SessionEnableInfo seInfo = new SessionEnableInfo(sid, serialNumber, null, waits, binds);
      ConsumerActionHandler.enableSQLTrace(this.getConnection(), seInfo, m_log);
    }     
  }

  /**
   * Pushes new credentials to any child bean already created; beans created later read
   * getCredentials at creation instead.
   */
  public void setCredentials(Object [] credentials)
  {
    super.setCredentials(credentials);
    if(m_statistics != null)
      m_statistics.setCredentials(credentials);
    
    if(m_waitDetails != null)
      m_waitDetails.setCredentials(credentials);
    
    if(m_openCursorDS != null)
      m_openCursorDS.setCredentials(credentials);
  }

  public void setShowAdvanced(boolean showAdvanced)
  {
    m_showAdvanced = showAdvanced;
  }

  public boolean getShowAdvanced()
  {
    return m_showAdvanced;
  }
}
