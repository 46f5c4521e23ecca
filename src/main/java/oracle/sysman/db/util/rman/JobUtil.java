/*
 * Static helpers for the job pages: integer parsing, SQL error messages, elapsed-time text, date
 * and zone formatting of repository timestamps, job-type resource bundles, and reading page, query
 * and request values. getSQLExceptionMessage maps database error codes to localized text, falling
 * back to the driver message or its trimmed form. getFormattedReposDate and
 * getFormattedReposUTCDate read a timestamp and an offset column, normalize the offset with
 * fixReposRegionValue, and reinterpret the wall-clock time in that zone with getOmsDate. Job-type
 * bundle names come from one query and are cached per HTTP session under JT_RESOURCE_KEY.
 */
package oracle.sysman.db.util.rman;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class JobUtil
{

  /**
   * The Class is loaded through loadClass and kept in jobUtilClass, which is still null here
   * because static initializers run in order and m_log comes first.
   */
  private static final Category m_log
          = Category.getInstance(JobUtil.jobUtilClass == null ?
                                 (jobUtilClass = loadClass("oracle.sysman.db.util.rman.JobUtil"))
                                 : JobUtil.jobUtilClass);

  /**
   * Session attribute that holds the job type to bundle name Hashtable built by
   * getJobTypeResourceBundles.
   */
  private static final String JT_RESOURCE_KEY = "jobTypeResourceBundles";
  public static final String INFO_TABLE_KEY = "info";
  public static final String WARNING_TABLE_KEY = "warnings";
  public static final String ERROR_TABLE_KEY = "errors";

  private JobUtil() {}

  /**
   * Null or unparsable input yields -1, and parse failures are logged.
   */
  static public int getInt(String string_value)
  {
    return getInt(string_value, -1,true);
  }

  /**
   * Null or unparsable input yields default_value, with no logging.
   */
  static public int getInt(String string_value, int default_value)
  {
    return getInt(string_value, default_value,false);
  }

  /**
   * Falls back to toString when the message is null, so the result carries at least the exception
   * class name; only SQLExceptions get a debug stack trace.
   */
  static public String getExceptionMessage(Throwable e)
  {
    if(m_log.isDebugEnabled() && e != null && (e instanceof SQLException) )
      m_log.debug("catch SQLException here!",e);
    if(e.getMessage() != null)
      return e.getMessage();
    else
      return e.toString();
  }

  private static String trimOraExceptionMsg(SQLException se)
  {
    String exMessage = getExceptionMessage(se);
    int strIndex = exMessage.indexOf(": ");
    if( strIndex >= 0)
    {
      exMessage = exMessage.substring(strIndex+2);
      String strError = "ORA";
      strIndex = exMessage.indexOf(strError);
      if( strIndex >= 0)
        exMessage = exMessage.substring(0,strIndex);
    }
    return exMessage;
  }

  static public String getSQLExceptionMessage(SQLException se, HttpServletRequest request)
  {
    // The JobsResource class is looked up once and cached in jobsResourceClass for later calls.
    ResourceBundle localizerJobs = NLSUtil.
                                     getBundle((jobsResourceClass == null ?
                                                (jobsResourceClass =
                                                  loadClass("oracle.sysman.resources.eml.jobs.JobsResource"))
                                                : jobsResourceClass).
                                               getName(), request);
    int errCode = se.getErrorCode();
    m_log.error(" Exception handled IN getSQLExceptionMessage: "+getExceptionMessage(se));

    // Order matters: 20423 lies in the 20400 to 20499 range, but this branch catches it first, so
    // it gets the trimmed driver text instead of a bundle key.
    if(errCode == 20221)
      return localizerJobs.getString("PRIVILEGE_VIOLATION");
    else if( errCode == 20233 || errCode == 20423)
      return trimOraExceptionMsg(se);
    else
    {
      try
      {
         // For 20405 this gives 20405 and the key "ORA-20405"; any code outside 20400 to 20499
         // gives 0 and the full driver message.
         int index = getJobExceptionIdValue(errCode);
         if(index != 0)
           return localizerJobs.getString("ORA-"+String.valueOf(errCode));
         else
           return getExceptionMessage(se);
      }
      catch(Exception e)
      {
        // Reached when the bundle has no entry for the "ORA-" key, since the
        // MissingResourceException from getString is caught here.
        return trimOraExceptionMsg(se);
      }
    }
  }

  /**
   * Returns the code itself inside 20400 to 20499 and 0 otherwise; callers only test for nonzero.
   */
  private static int getJobExceptionIdValue(int errCode)
  {
    return ((errCode >= 20400 && errCode <= 20499) ? errCode : 0);
  }

  /**
   * A null string keeps default_value without trying to parse; "12a" also yields default_value,
   * logged only when error_log is true.
   */
  static public int getInt(String string_value, int default_value, boolean error_log)
  {
    int int_value = default_value;

    try
    {
      if(string_value != null)
        int_value = Integer.parseInt(string_value);
    }
    catch(NumberFormatException ne)
    {
      if(error_log)
        m_log.error("NumberFormatException message: "+getExceptionMessage(ne),ne);
    }

    return int_value;
  }

  /**
   * Tokens are trimmed and empty ones are skipped, so "a, b,,c" split on "," gives a, b and c.
   */
  static Vector getVector(String string_value, String delimeters)
  {
    StringTokenizer stringTokenizer = new StringTokenizer(string_value, delimeters);
    Vector tokens = new Vector(stringTokenizer.countTokens());

    while(stringTokenizer.hasMoreTokens())
      tokens.addElement(stringTokenizer.nextToken().trim());

    return tokens;
  }

  /**
   * time is in seconds; 93784 splits into 1 day, 2 hours, 3 minutes, 4 seconds. The format is
   * chosen by the largest nonzero unit, so 3600 (1h 0m) takes the hours, minutes and seconds
   * format.
   */
  static public String getTimeFormat(int time, ResourceBundle strBundle)
  {
    String strFormat = "";
    int secs = time;
    int mins = secs/60;
    int hours = mins/60;
    int days = hours/24;
    int gsecs = secs - mins*60;
    int gmins = mins - hours*60;
    int ghours = hours - days*24;
    // Order fixes the placeholders: {0} seconds, {1} minutes, {2} hours, {3} days, and each format
    // uses just the ones it needs.
    String[] params = {""+gsecs, ""+gmins, ""+ghours, ""+days};

    // Any time below 60, including zero or negative values, picks the seconds-only format.
    if(mins<1)
    {
       strFormat = "SUMMARY_SECONDS_FMT";
    }
    else if(hours<1)
    {
       strFormat = "SUMMARY_MINS_AND_SECS_FMT2";
    }
    else if(days<1)
    {
       strFormat =  "SUMMARY_HRS_MINS_SECS_FMT3";
    }
    else
    {
       strFormat =  "SUMMARY_DAYS_HRS_MINS_SECS_FMT4";
    }
    // The cast passes params as the argument array itself, so its four elements bind to {0}
    // through {3}.
    return  MessageFormat.format(strBundle.getString(strFormat),(Object[])params);
  }

  // Normalizes a repository offset such as "5:3" into a zone id like "GMT+05:03".
  public static String fixReposRegionValue(String value)
  {
     String sign = null;
     // Values null, shorter than three characters or without a colon come back unchanged; "-08:00"
     // only gets the prefix and becomes "GMT-08:00".
     if(value != null && value.length() >= 3)
     {
       int pos = value.indexOf((int)':');
       if(pos < 0)
         return value;
       StringBuffer strbuf = new StringBuffer(value);
       sign = String.valueOf(strbuf.charAt(0));
       // Inserting the sign shifts the colon one place right, so pos is moved with it.
       if( !sign.equals("-") && !sign.equals("+"))
       {
         strbuf.insert(0,"+");
         ++pos;
       }
       // A colon at index 2 after the sign means a one-digit hour, as in "+5:30", which becomes
       // "+05:30".
       if(pos == 2)
       {
         strbuf.insert(1,"0");
         ++pos;
       }
       // A colon two places from the end means a one-digit minute, so "+05:3" becomes "+05:03".
       if(pos+2 == strbuf.length())
       {
         strbuf.insert(pos+1,"0");
       }
       strbuf.insert(0,"GMT");
       return strbuf.toString();
     }

     return value;
  }

  /**
   * Reads the year to second fields of oldDate in the JVM default zone and sets the same fields in
   * zone, so 10:00:00 read locally becomes 10:00:00 in zone. Milliseconds are not copied from
   * oldDate.
   */
  public static Date getOmsDate(Date oldDate, String zone)
  {
    Calendar dbCal = Calendar.getInstance();
    dbCal.setTime(oldDate);
    int year = dbCal.get(Calendar.YEAR);
    int month = dbCal.get(Calendar.MONTH);
    int day = dbCal.get(Calendar.DAY_OF_MONTH);
    int hour = dbCal.get(Calendar.HOUR_OF_DAY);
    int min = dbCal.get(Calendar.MINUTE);
    int second = dbCal.get(Calendar.SECOND);
    // TimeZone.getTimeZone gives GMT for an id it does not recognize, so an unparsed offset string
    // silently becomes GMT.
    Calendar omsCal = Calendar.getInstance(TimeZone.getTimeZone(zone));
    omsCal.set(Calendar.YEAR,year);
    omsCal.set(Calendar.MONTH,month);
    omsCal.set(Calendar.DAY_OF_MONTH,day);
    omsCal.set(Calendar.HOUR_OF_DAY,hour);
    omsCal.set(Calendar.MINUTE,min);
    omsCal.set(Calendar.SECOND,second);
    return omsCal.getTime();
  }

  /**
   * The timestamp in column1 is taken as GMT wall-clock time and shown in the zone from column2; a
   * null timestamp yields null.
   */
  static public String getFormattedReposUTCDate(ResultSet rs, int column1, int column2, Locale userLocale)
  throws SQLException
  {
    Timestamp dbTime = null;

    dbTime = rs.getTimestamp(column1);

    if (dbTime != null)
    {
      String regionTime = rs.getString(column2);
      regionTime = fixReposRegionValue(regionTime);
      return NLSUtil.getFormattedDateWithTZ(userLocale, getOmsDate((Date)dbTime, "GMT"),regionTime);
    }

    return null;
  }

  /**
   * The timestamp in column1 is taken as wall-clock time in the zone from column2; a null
   * timestamp yields null.
   */
  static public String getFormattedReposDate(ResultSet rs, int column1, int column2,
                                            HttpServletRequest request, Locale userLocale)
  throws SQLException
  {
    Timestamp dbTime = null;

    dbTime = rs.getTimestamp(column1);

    if (dbTime != null)
    {
      boolean isSameTZ = false;
      String regionTime = null;

      // Passing -1 for column2 means there is no zone column, and the date is shown unconverted
      // with the AGENT_TIMEZONE label.
      if(column2 == -1)
        isSameTZ = true;
      else
      {
        regionTime = rs.getString(column2);
        if(regionTime == null || regionTime.length() == 0)
          isSameTZ = true;
      }

      if(isSameTZ)
      {
        ResourceBundle localizer = NLSUtil.
                                     getBundle((jobsResourceClass == null ?
                                                (jobsResourceClass =
                                                  loadClass("oracle.sysman.resources.eml.jobs.JobsResource"))
                                                : jobsResourceClass).
                                               getName(), request);
        return NLSUtil.getFormattedDate(userLocale, dbTime)+" "+localizer.getString("AGENT_TIMEZONE");
      }
      else
      {
        regionTime = fixReposRegionValue(regionTime);
        return NLSUtil.getFormattedDateWithTZ(userLocale, getOmsDate((Date)dbTime, regionTime),regionTime);
      }
    }

    return null;
  }

  /**
   * Returns defaultVal when the bundle is null or the lookup throws, such as for a missing key.
   */
  static public String safeGetString(ResourceBundle localizer, String key, String defaultVal)
  {
    try
    {
      if( localizer != null)
        return localizer.getString(key);
      else
        return defaultVal;
    }catch(Exception e)
    {
      return defaultVal;
    }
  }

  /**
   * DBClone, and DGCreateStandby with any status other than "DGCreateStandby", share the Clone
   * keys, so ("DBClone", "Running") looks up "Clone_Running" and shows "Running" if the key is
   * missing.
   */
  static public String getJobTypeString(ResourceBundle localizer, String type,String status)
  {
    if( type.equals("DBClone"))
      type = "Clone";
    else if( type.equals("DGCreateStandby") && !status.equals("DGCreateStandby"))
      type = "Clone";

    String key = type+"_"+status;
    return safeGetString(localizer,key,status);
  }

  /**
   * The job type to bundle name map is built once per session and reused; an unknown job type or a
   * missing bundle yields null.
   */
  static public ResourceBundle getJobTypeResourceBundle(HttpServletRequest request, ServletContext servletContext,
                                                        String jobtype)
  {
    ResourceBundle rb = null;

    Hashtable rbMap = (Hashtable)request.getSession().getAttribute(JT_RESOURCE_KEY);

    if(rbMap == null)
    {
      try
      {
        rbMap = getJobTypeResourceBundles(request, servletContext);
      }
      catch (SQLException se)
      {
        // An empty map is cached on failure, so for the rest of the session every job type yields
        // null without querying again.
        rbMap = new Hashtable();
        m_log.error("SQLExeption ", se);
      }
      request.getSession().setAttribute(JT_RESOURCE_KEY,rbMap);
    }

    String bundleString = (String)rbMap.get(jobtype);
    try
    {
      if(bundleString == null)
        return null;
      else
        rb = NLSUtil.getBundle(bundleString, request);
    }
    catch(MissingResourceException me)
    {
      m_log.error("MissingResourceException ",me);
      return null;
    }

    return rb;
  }

  /**
   * Builds the job type to bundle name map from MGMT_JOB_TYPE_DISPLAY_INFO; a SQLException from
   * the connection or query reaches the caller.
   */
  static private Hashtable getJobTypeResourceBundles(HttpServletRequest request, ServletContext servletContext)
  throws SQLException
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    ConnectionService service = (ConnectionService)ServiceUtil.getService(servletContext,
                                                    (connectionServiceClass == null ?
                                                     (connectionServiceClass =
                                                       loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
                                                     : connectionServiceClass).
                                                    getName());
    Connection conn = null;
    try
    {
      conn = service.getConnection(request);
      Hashtable bundleMap = new Hashtable();


      String sql = "SELECT job_type, nls_bundle " +
                   " FROM MGMT_JOB_TYPE_DISPLAY_INFO ";
      if(m_log.isDebugEnabled())
        m_log.debug("SQL >>>> "+sql);

      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();

      int typeIndex = rs.findColumn("job_type");
      int bundleIndex = rs.findColumn("nls_bundle");

      while(rs.next())
      {
        String jobtype = rs.getString(typeIndex);
        String bundleName = rs.getString(bundleIndex);

        // Rows with a null type or bundle are left out, and a repeated job type keeps the bundle
        // of its last row.
        if(jobtype != null && bundleName != null)
          bundleMap.put(jobtype,bundleName);
      }

      return bundleMap;
    }
    finally
    {
      // Connection, statement and result set are handed to JDBCUtil.close in finally, on success
      // and on failure alike.
      JDBCUtil.close(conn, pstmt, rs);
    }


  }

  /**
   * Lookup order is page properties, then query params, then request parameter, then request
   * attribute; null when none has the name.
   */
  public static String getProperty(PageInfo pageInfo, String name)
  {
    String value = (String) pageInfo.getProperties().get(name);

    if (value != null)
      return value;

    if (pageInfo.getQueryParams() != null)
    {
      Object o = pageInfo.getQueryParams().get( name );
      // Only String query values count; others are ignored and lookup moves on to the request.
      if ( o != null && (o instanceof String) )
        value = (String) pageInfo.getQueryParams().get(name);
    }


    if(value == null)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      value = request.getParameter(name);
      if (value == null)
         value = (String) request.getAttribute(name);
    }

    return value;
  }


  /**
   * Looks only at page properties and query params, never the request, and returns "" instead of
   * null.
   */
  public static String getURLParam(PageInfo pageInfo, String name)
  {
    String value = (String) pageInfo.getProperties().get(name);

    if (value == null &&
        pageInfo.getQueryParams() != null)
    {
      Object o = pageInfo.getQueryParams().get( name );
      if ( o != null && (o instanceof String) )
        value = (String) pageInfo.getQueryParams().get(name);
    }

    if(value == null)
    {
      value = "";
    }

    return value;
  }


  /**
   * Request parameter first, then request attribute, then "".
   */
  public static String getRequestParam(PageInfo pageInfo, String name)
  {
    String value = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    value = request.getParameter(name);
    if (value == null)
       value = (String) request.getAttribute(name);

    if(value == null)
      value = "";
    return value;
  }

  /**
   * Creates and stores the table on first use, so later calls with the same name in one request
   * share the same Hashtable.
   */
  public static  Hashtable getHashtable(HttpServletRequest request, String name)
  {
    Hashtable t = (Hashtable)request.getAttribute(name);
    if(t == null)
    {
      t = new Hashtable();
      request.setAttribute(name,t);
    }
    return t;
  }


  public static OracleConnection getConnection(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    ConnectionService service = (ConnectionService)ServiceUtil.getService(servletContext,
                                                    (connectionServiceClass == null ?
                                                     (connectionServiceClass =
                                                       loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
                                                     : connectionServiceClass).
                                                    getName());
    return  getConnection(service, request);

  }

  /**
   * A SQLException from the service is dropped and leaves conn null, so callers get null and must
   * check for it.
   */
  public static OracleConnection getConnection(ConnectionService service, HttpServletRequest request)
  {

    Connection conn = null;
    try{
      conn = service.getConnection(request);
    }catch(SQLException e){
    }
      return(OracleConnection)conn;
  }


   /**
    * Null gives ""; a value in double quotes loses the quotes and keeps its case, any other value
    * is upper-cased, so "\"emp\"" gives emp and "emp" gives EMP.
    */
   public static synchronized String prepForSQL(String val){

      if( val == null ){
         return "";
      }

      val = val.trim();

      boolean lowerCase = true;

      // The length must exceed 2, so the bare pair "\"\"" is kept as it is.
      if( (val.length() > 2) &&
          (val.charAt(0)=='\"' && val.charAt(val.length()-1)=='\"') ){


        val = val.substring(1,val.length()-1);

        lowerCase = false;
      }
      if( lowerCase ){
         val = val.toUpperCase();
      }

      return( val );

   }


  /**
   * A missing class is rethrown as NoClassDefFoundError, so class initialization fails instead of
   * continuing with a null Class.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * No initializers, so the values set while m_log and the other lookups run are not reset later
   * in class initialization.
   */
  static Class jobUtilClass;
  static Class jobsResourceClass;
  static Class connectionServiceClass;

}
