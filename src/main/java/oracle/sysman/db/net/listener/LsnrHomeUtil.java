package oracle.sysman.db.net.listener;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeAlertKeyInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.RelatedTargets;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.net.config.listener.LsnrAlertsUIDataSource;
import oracle.sysman.emo.smap.DBInstance;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class LsnrHomeUtil extends HomeUtil
{
  private static final Category s_log = Category.getInstance("eml.net");

    // Counts the collection errors of a single target.
    private static final String ERROR_COUNT_SQL =
        " SELECT count(metric_guid)" +
        "  FROM"                     +
            "   mgmt_current_metric_errors err,"   +
            " mgmt_targets tgt"  +
        "  WHERE"                    +
            "  tgt.target_guid = err.target_guid AND" +
            "         tgt.target_name = ? AND"          +
            "         tgt.target_type = ? AND"          +
            "         err.metric_error_message IS NOT NULL";


  private static int getErrorCount(OracleConnection databaseConn,
                                   String           name,
                                   String           type)
       {
    
    OraclePreparedStatement ps = null;
    ResultSet               rs = null;

    // -1 marks a failed query; callers treat it like zero, because the alert flags test only for a
    // count above 0.
    int errorCount = -1;

    try
    {

      ps = (OraclePreparedStatement)
          databaseConn.prepareStatement
          (ERROR_COUNT_SQL);
      ps.clearParameters();
      ps.setString(1, name);
      ps.setString(2, type);
      rs = ps.executeQuery();

      if(rs.next())
      {
        errorCount = rs.getInt(1);
      } 
    }
    catch (SQLException ex)
    {
      s_log.error("ERROR getting collection error count for " + name + " " + type + 
           " : ", ex);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    return errorCount;
  }

  /**
   * The outer joins (+) keep an alert even when it has no current metric value. A blank
   * category_prop_N on the metric matches any target value. Rows are ordered by severity code,
   * highest first.
   */
  public static final String SINGLE_TARGET_ALERTS_SQL =
    "select severity_code, message, b.collection_timestamp, d.value, d.collection_timestamp," +
         " metric_name, metric_column, b.key_value, c.metric_label, c.column_label," +
         " a.target_name, b.message_nlsid, b.message_params" +
    " from mgmt_targets a, mgmt_current_severity b, mgmt_metrics c, mgmt_current_metrics d" +
    " where a.target_guid = b.target_guid and" +
         " b.metric_guid = c.metric_guid and" +
         " b.metric_guid = d.metric_guid(+) and" +
         " b.target_guid = d.target_guid(+) and" +
         " b.key_value = d.key_value(+) and" +
         " a.target_name = ? and" +
         " a.target_type = ? and" +
         " c.type_meta_ver = a.type_meta_ver AND" +
         " (c.category_prop_1 = a.category_prop_1 OR " +
         "          c.category_prop_1 = " + "' ') " +
         "     AND (c.category_prop_2 = a.category_prop_2 OR " +
         "           c.category_prop_2 = " + "' ') " +
         "     AND (c.category_prop_3 = a.category_prop_3 OR " +
         "           c.category_prop_3 = " + "' ') " +
         "     AND (c.category_prop_4 = a.category_prop_4 OR " +
         "           c.category_prop_4 = " + "' ') " +
         "     AND (c.category_prop_5 = a.category_prop_5 OR " +
         "           c.category_prop_5 = " + "' ') " +
    "ORDER BY 1 desc";


  public static final String METRIC_MESSAGE_PAGE_PROPERTY = "message";
  public static final String METRIC_MESSAGE_LINK_PROPERTY = "messageDest";
  public static final String METRIC_LABEL_PAGE_PROPERTY = "metricLabel";
  public static final String METRIC_COLUMN_PAGE_PROPERTY = "columnLabel";

  public static Map prepareAlertData(LsnrHomePageModel model,
                                     PageInfo          info,
                                     OracleConnection  databaseConn,
                                     String            name,
                                     String            type,
                                     Locale            locale)
  {
    // Get the instance of the integration manager.
    ServletContext servletContext = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    IntegrationManager manager =
        IntegrationManager.getInstance(servletContext);

    LsnrAlertsUIDataSource uiDataSource = model.getLsnrAlertsUIDataSource();
    uiDataSource.populate(locale);

    // Prepare the alerts data for this listener target.

    // Get a map of parameters to be returned from this method and list for the
    // alert assoc arrays.
    Map pageData = new TreeMap();
    List alertList = new ArrayList();

        if (locale == null)
            locale = Locale.getDefault();

    pageData.put("alertsTableTargetColumnNames",getColumnNames(locale, true));
    pageData.put("showTargetColumn",Boolean.FALSE);

   // Passing true leaves the target name, type and link columns out of each row.
   TargetAlert ta = prepareAlertDataForSingleTarget(model, info, databaseConn, name, type, locale,true, pageData);

   Iterator iter = ta.rows.iterator();

   while(iter.hasNext())
   { 
     Map alert = (Map)iter.next();
     // Set the values in the single alert row stored in the map.
     populateAlertUIRow(alert, name, type, uiDataSource, info);
     alertList.add(alert);
   }

    // Now, we need to check for events on the alerts table

    String source          = request.getParameter("source");
    String eventType       = request.getParameter("event");
    String value           = request.getParameter("value");
 
    // Paging and sort events apply only when the request came from "alertsTable"; the
    // related-targets table uses its own source name.
    if (source != null && source.equals("alertsTable"))
    {

      if (eventType != null && eventType.equals("sort") )
      {
        if (value!= null && !value.equals(""))
        {
           int colNum = Integer.parseInt(value);        
           String state = request.getParameter("state");
 
           // Any state other than "ascending", including a missing one, sorts descending.
           uiDataSource.sort(colNum, ((state == null) ||
                                      (!state.equals("ascending"))));
 
           // Scroll to the first page again always after a sort command
           if(uiDataSource.getIndexOfFirstVisibleRow() != -1)
               uiDataSource.setIndexOfFirstVisibleRow(0);

        }
      }
      else if (eventType != null && eventType.equals("goto"))
      {
        // The page number in "value" is 1-based; a missing or non-numeric value throws
        // NumberFormatException.
        uiDataSource.setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      } 
 
    }
 
    // Place the list of alert maps in the returned data block.
    pageData.put("alertList", alertList);

    // An empty list only hides the table. showAlertsSection is still set afterwards by
    // setAlertRenderedFlags, so a target with collection errors and no alerts still shows the
    // section.
    if (!alertList.isEmpty())
     {
      if (s_log.isEnabledFor(Priority.DEBUG))
      s_log.debug("showAlertsSection= true");
      pageData.put("showAlertsSection", Boolean.TRUE);
      pageData.put("showAlertsTable", Boolean.TRUE);
    }
    else
    {
       if (s_log.isEnabledFor(Priority.DEBUG))
       s_log.debug("showAlertsSection= false");
       pageData.put("showAlertsTable", Boolean.FALSE);
    }

    // This runs after the list check and overwrites showAlertsSection, so the error and alert
    // counts decide the final value.
    setAlertRenderedFlags(info, pageData, ta.collectionErrorCount, ta.numWarning, ta.numCritical, name, type);
 
    return pageData;
  }


/**
 * Prepares the data for the related alerts table on the listener home page.
 * Covers alerts for all related targets.
 *
 * @param model The model.  The alert data will be put into the model object.
 * @param info The PageInfo object.
 * @param con The connection to the EMREP.
 * @param rt The RelatedTargets object for the current target.
 * @param lcl The Locale.
 *
 * @return Map of alert data information.
 */
  public static Map prepareAlertData(LsnrHomePageModel model,
                                PageInfo info,
                                OracleConnection con,
                                RelatedTargets rt,
                                Locale lcl)
  {

    // Get the integration manager instance.
    ServletContext servletContext = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    IntegrationManager manager =
      IntegrationManager.getInstance(servletContext);

    LsnrAlertsUIDataSource uiDataSource = model.getLsnrRelatedAlertsUIDataSource();
    uiDataSource.populate(lcl);

    // Prepare the alerts data for all related targets.
    // Get a map object to hold the returned data and the list object for the
    // alert assoc arrays.
    Map pageData = new TreeMap();

    List alertList = new ArrayList();
    if (lcl == null) {
      lcl = Locale.getDefault();
    }

    // The column names are looked up after the null locale is replaced above.
    List columnNames = getColumnNames(lcl,false);

    pageData.put("alertsTableTargetColumnNames",columnNames);
    pageData.put("showTargetColumn",Boolean.TRUE);

    int numWarning = 0, numCritical = 0,collectionErrorCount=0;
    String errTarget = null, errType = null;

    // Loop through the list of related targets and run the alert
    // query for each one of them.

    List nameList = rt.getRelatedTargets();
    Iterator nameIter = nameList.iterator();
    Map targetInfo;
    String target;
    String targetType;
    while (nameIter.hasNext())
    {
      targetInfo = (Map)nameIter.next();
      target = (String)targetInfo.get("name");
      targetType = (String)targetInfo.get("type");

      if(s_log.isEnabledFor(Priority.DEBUG))
      s_log.debug("In prepareAlertData for target= " + target);
      // Every related target writes into the same pageData map; values set per target overwrite
      // those set for earlier targets.
      TargetAlert ta = prepareAlertDataForSingleTarget(model, info, con, target,targetType, lcl,false, pageData);

      Iterator iter = ta.rows.iterator();

      while(iter.hasNext())
      {
        Map alert = (Map)iter.next();
        // Set the values in the single alert row stored in the map.
        populateAlertUIRow(alert, target, targetType, uiDataSource, info);
        alertList.add(alert);
      }

      // Now, we need to check for events on the alerts table

      String source          = request.getParameter("source");
      String eventType       = request.getParameter("event");
      String value           = request.getParameter("value");

      if (source != null && source.equals("relatedAlertsTable"))
      {

        if (eventType != null && eventType.equals("sort") )
        {
          if (value!= null && !value.equals(""))
          {
            int colNum = Integer.parseInt(value);
            String state = request.getParameter("state");

            uiDataSource.sort(colNum, ((state == null) ||
                                    (!state.equals("ascending"))));

            // Scroll to the first page again always after a sort command
            if(uiDataSource.getIndexOfFirstVisibleRow() != -1)
              uiDataSource.setIndexOfFirstVisibleRow(0);

          }
        }
        else if (eventType != null && eventType.equals("goto"))
        {
          uiDataSource.setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
        }

      }

      // Totals are gathered over all related targets; the error link uses the first target
      // that has collection errors.
      if (ta.collectionErrorCount > 0)
      {
        if (collectionErrorCount == 0)
        {
          errTarget = target;
          errType = targetType;
        }
        collectionErrorCount += ta.collectionErrorCount;
      }
      numWarning += ta.numWarning;
      numCritical += ta.numCritical;
    }

    setAlertRenderedFlags(info, pageData, collectionErrorCount, numWarning, numCritical, errTarget, errType);

    // Place the list of alert maps in the returned data block.
    pageData.put("alertList", alertList);
    // Unlike the single-target case, this check runs after the per-target flags, so any alert row
    // forces showAlertsSection to true.
    if(!alertList.isEmpty())
     {
       if (s_log.isEnabledFor(Priority.DEBUG))
       s_log.debug("showAlertsSection= true");
       pageData.put("showAlertsSection", Boolean.TRUE);
       pageData.put("showAlertsTable", Boolean.TRUE);
     }
    else
     {
       if (s_log.isEnabledFor(Priority.DEBUG))
       s_log.debug("showAlertsSection= false");
       pageData.put("showAlertsTable", Boolean.FALSE);
     }

    return pageData;
  }

  /**
   * Loaded on first use and then cached; the lazy check is not synchronized, but a repeat load
   * yields the same Class.
   */
  static Class sdkUiMsgClass = null;
  static Class dbMsgClass = null;

  /**
   * Holds one target's alert rows together with its warning, critical and collection-error counts.
   */
  static class TargetAlert
  {
    int numWarning;
    int numCritical;
    int collectionErrorCount;

    List rows;

    public TargetAlert(List alerts, int numWarning, int numCritical, int collectionErrorCount)
    {
      this.numWarning = numWarning;
      this.numCritical = numCritical;
      this.collectionErrorCount = collectionErrorCount;
      this.rows = alerts;
    }
  }


  /**
   * Utility method to return alert data for a single target.
   *
   * @param model        The model in which the results will be saved.
   * @param info         The PageInfo object.
   * @param databaseConn Open database connection for the repository.
   * @param name         The target name.
   * @param type         The target type.
   * @param locale       The Locale used for formatting numbers.
   * @param singleTarget  true if a single target, false otherwise.
   * @param pageData     The returned Map object.
   */
  public static TargetAlert prepareAlertDataForSingleTarget(LsnrHomePageModel model,
                                        PageInfo          info,
                                        OracleConnection  databaseConn,
                                        String            name,
                                        String            type,
                                        Locale            locale,
                                        boolean           singleTarget,
                                        Map               pageData)
  {
    // Get the instance of the integration manager.
    ServletContext servletContext = info.getServletContext();
    HttpServletRequest request = info.getServletRequest();
    IntegrationManager manager =
        IntegrationManager.getInstance(servletContext);
    OraclePreparedStatement ps = null;
    ResultSet               rs = null;
    // List for the alert assoc arrays.
    List alertList = new ArrayList();

    if(s_log.isEnabledFor(Priority.DEBUG))
    s_log.debug("In prepareAlertDataForSingleTarget for target= " + name);
    int numWarning = 0, numCritical = 0;

    int collectionErrorCount = 0;

    try
    {
      // The error count runs as a separate query; if it fails it returns -1 and the alert query
      // still runs.
      collectionErrorCount = getErrorCount(databaseConn, name, type);
      
      if(s_log.isEnabledFor(Priority.DEBUG))
      s_log.debug("collectionErrorCount= " + collectionErrorCount);

      ps = (OraclePreparedStatement)
           databaseConn.prepareStatement(SINGLE_TARGET_ALERTS_SQL);

      if(s_log.isDebugEnabled())
      {
        s_log.debug("The alerts generation query is " + SINGLE_TARGET_ALERTS_SQL);
      }

      ps.clearParameters();
      ps.setString(1, name);
      ps.setString(2, type);
      rs = ps.executeQuery();
      // Flags for which key columns to show; every entry stays false, so each row publishes all
      // five show-key flags as false.
      boolean set_ArrayIndexOutOfBoundsException_col_titles[] = new boolean[5];

      for(int idx=0; idx<5; idx++)
      {
         set_ArrayIndexOutOfBoundsException_col_titles[idx] = false;
      }

      // Each row is added to the list before it is filled, so if a column read throws, the partial
      // row still reaches the returned TargetAlert.
      while (rs.next()) {
        // Create a map to store the property set for this single row.
        Map singleRow = new TreeMap();
        alertList.add(singleRow);

        // Pull off the column label.
        String columnLabel = rs.getString(10);

        if (!singleTarget)
        {
          singleRow.put("targetName", name);
          singleRow.put("targetType", TargetMetricUtil.getLocalizedTargetTypeLabel(request, type));
          singleRow.put("targetNameDest", getHomePageLink(info,name,type));
        }

        String index = rs.getString(8);

        if(s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("key index = " + index);
        String keyValue = null == index ? null : index.trim();

        // Set the name column contents.
        String nameStr = null;
        ArrayList keyValueSet = null;
        if(s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("label = " + columnLabel);

        // A blank or all-space key value falls through to the plain column label; only a non-empty
        // trimmed key is merged into the "19" message pattern with the label.
        if (null != keyValue && keyValue.length() >= 1)
        {
          if(s_log.isEnabledFor(Priority.DEBUG))
          s_log.debug("name = 19");
          // The pattern for "19" takes {0} as the column label and {1} as the key value.
          MessageFormat formatter = new MessageFormat(

          NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), info.getServletRequest()).
          getString("19"));


          nameStr = formatter.format(new String[]{columnLabel,
                                                  keyValue });
          singleRow.put("name", nameStr);

        }
        else
        {
          if(s_log.isEnabledFor(Priority.DEBUG))
          s_log.debug("name = " + columnLabel);
          singleRow.put("name", columnLabel);

          if(s_log.isEnabledFor(Priority.DEBUG))
          s_log.debug("name = " + columnLabel);
        }

        // Set the KEY_? text and style parameter data.

        for(int idx=0; idx<5; idx++)
        {
            pageData.put(SHOW_KEY_COLUMN_KEY[idx],
                            new Boolean(set_ArrayIndexOutOfBoundsException_col_titles[idx]));
        }


        // keyValueSet is never assigned in this method, so this block does not run and no key
        // header, text or style entries are written.
        if(keyValueSet != null)
        {
          for(int idx=0; idx<keyValueSet.size(); idx++)
          {

            HomeAlertKeyInfo keyValInfo = (HomeAlertKeyInfo)keyValueSet.get(idx);

             // First I need to seed the headers, because I don't actually have
             // any data.
            pageData.put(KEY_HEADER_KEY[idx],keyValInfo.getHeader());

             // set the text
             singleRow.put(KEY_TEXT_KEY[idx], keyValInfo.getText());
            singleRow.put(KEY_STYLE_KEY[idx],keyValInfo.getStyle());
          }
        }

        // I track the number of critical versus warning errors.
        int severity = rs.getInt(1);
     
        // Only severity codes 20 and 25 are counted; any other code still produces a row but adds
        // to neither counter.
        if ( severity == 20)
             numWarning++;
        else if (severity == 25)
             numCritical++;

        // Get the image
        String severityImgUrl =
            request.getContextPath() + "/" + DBInstance.getSeverityImage(severity);
        singleRow.put("severity", severityImgUrl);

        // Set the collection  timestamp for this alert.
        Timestamp openSince =
            rs.getTimestamp(3);
        singleRow.put("openSince", LsnrHomePageModel.getDateTimeDisplay(openSince,locale));
     

        if(s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("severity = " + severity);
        // Set the value column contents.
        DecimalFormat formatter =
            (DecimalFormat)DecimalFormat.getInstance(locale);
        formatter.setMaximumFractionDigits(2);
        // getFloat returns 0 for a SQL NULL, so a missing current value shows as "0", not
        // "UNKNOWN". With at most two fraction digits, 12.345 formats as "12.35" in an English
        // locale.
        String valueStr = formatter.format(rs.getFloat(4));
        if(s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("value = "+valueStr);
        // Deal with values that are too long or missing.
        if (valueStr == null)
        {
          valueStr = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),info.getServletRequest()).
              getString("UNKNOWN");
        }
        else if (valueStr.length() > 132)
        {
          MessageFormat formatter1 = new MessageFormat(
            NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),info.getServletRequest()).
            getString("28"));
          valueStr =
            formatter1.format(new String[]{valueStr.substring(0, 132)});
        }
        singleRow.put("value", valueStr);
        // Get the last checked timestamp for this alert.
        Timestamp lastChecked =
            rs.getTimestamp(5);
        // A null last-checked time is stored as null rather than formatted, which the outer join
        // on mgmt_current_metrics allows.
        if(lastChecked == null )
            singleRow.put("lastChecked",lastChecked);
          else
            singleRow.put("lastChecked",LsnrHomePageModel.getDateTimeDisplay(lastChecked,locale));

        if(s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("value = " + valueStr);

        // Set the metric string, the metric column string and the message.
        singleRow.put("metric", rs.getString(6));
        singleRow.put(
            METRIC_LABEL_PAGE_PROPERTY,
            rs.getString(9));

        singleRow.put("metricColumn", rs.getString(7));
        singleRow.put(
            METRIC_MESSAGE_PAGE_PROPERTY,
            rs.getString(2));
        singleRow.put(
            METRIC_COLUMN_PAGE_PROPERTY,
            rs.getString(10));

        // Set the messageDest link property.

        HashMap parameters = new HashMap();

        parameters.put("target", name);
        parameters.put("type", type);
        parameters.put("metric", rs.getString(6));
        parameters.put("metricColumn", rs.getString(7));
        if (keyValue != null)
          parameters.put("keyValue", keyValue);
        parameters.put("timePeriod", "byDay");

        // The metric details link carries the key value only when one exists, so keyless metrics
        // link without it.
        singleRow.put
        (METRIC_MESSAGE_LINK_PROPERTY,
         manager.getPageURLGenerator("METRIC_DETAILS").
        getURL(servletContext, request, parameters));
         
        if (s_log.isEnabledFor(Priority.DEBUG)) {
          s_log.debug("logging own stuff:DONE");
        }

        // value link
        HashMap jobParams = new HashMap();

        jobParams.put("target", name);
        jobParams.put("type", type);
        jobParams.put("metric", rs.getString(6));
        jobParams.put("metricColumn", rs.getString(7));
        jobParams.put("message", rs.getString(2));
        if (keyValue != null)
          jobParams.put("keyValue", keyValue);
        jobParams.put("timePeriod", "byDay");

        // Unlike messageDest, this link also carries the alert message.
        String mydest =
          IntegrationManager.getPageURL(servletContext, request,
                                        "METRIC_DETAILS", jobParams);

        if (s_log.isEnabledFor(Priority.DEBUG))
           s_log.debug("valueDest = " + mydest);

        singleRow.put("valueDest", mydest);

      }
    }
    catch (SQLException ex)
    {
      // A SQL failure partway through keeps the rows and counts built so far rather than dropping
      // them.
      s_log.error("ERROR getting alerts for " + name + " " + type + 
           " : ", ex);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    return new TargetAlert(alertList, numWarning, numCritical, collectionErrorCount);
  }
  /**
   * The two layouts differ only in the target name and target type columns after severity; their
   * order must match the row properties shown by the alerts table.
   */
  private static final List getColumnNames(Locale locale, boolean singleTarget)
  {
    List list;

    // Get the list of colum names.
    ResourceBundle uiResBundle =
      ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), locale);

    ResourceBundle msgResBundle =
        ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), locale);

    // Set up the alert names.

    if (singleTarget) {
       list = new ArrayList();
       Map map;


       map = new TreeMap();
       map.put("value", uiResBundle.getString("SEVERITY"));
       list.add(map);
       // Category column
       map = new TreeMap();
       map.put("value", msgResBundle.getString("CATEGORY"));
       list.add(map);
       // Metric column
       map = new TreeMap();
       map.put("value", msgResBundle.getString("NAME"));
       list.add(map);
       // Message column
       map = new TreeMap();
       map.put("value",msgResBundle.getString("MESSAGE"));
       list.add(map);
       // Open column
       map = new TreeMap();
       map.put("value", uiResBundle.getString("24"));
       list.add(map);
       // Value column
       map = new TreeMap();
       map.put("value", uiResBundle.getString("25"));
       list.add(map);
       // Last checked column
       map = new TreeMap();
       map.put("value", uiResBundle.getString("26"));
       list.add(map);

       return list;
    } else {
       list = new ArrayList();
       Map map;
       // Severity column

       map = new TreeMap();
       map.put("value", uiResBundle.getString("SEVERITY"));
       list.add(map);
        // Target column
       map = new TreeMap();
       map.put("value", uiResBundle.getString("TARGET_NAME"));
       list.add(map);
        // targetype column
       map = new TreeMap();
       map.put("value", uiResBundle.getString("TARGET_TYPE"));
       list.add(map);
       // Category column
       map = new TreeMap();
       map.put("value", msgResBundle.getString("CATEGORY"));
       list.add(map);
       // Metric column
       map = new TreeMap();
       map.put("value", msgResBundle.getString("NAME"));
       list.add(map);
       // Message column
       map = new TreeMap();
       map.put("value",msgResBundle.getString("MESSAGE"));
       list.add(map);
       // Open column
       map = new TreeMap();
       map.put("value", uiResBundle.getString("24"));
       list.add(map);
       // Value column
       map = new TreeMap();
       map.put("value", uiResBundle.getString("25"));
       list.add(map);
       // Last checked column
       map = new TreeMap();
       map.put("value", uiResBundle.getString("26"));
       list.add(map);

       return list;
    }
  }


  /**
   * Sets the flags indicating whether or not collections errors exist and whether or not alerts exist.
   *
   * @param info                 The PageInfo object.
   * @param pageData             The returned Map object.
   * @param collectionErrorCount The number of collection errors.
   * @param numWarning           The number of warning errors.
   * @param numCritical          The number of critical errors.
   * @param target               The target name.
   * @param type                 The target type.
   */
  private static void setAlertRenderedFlags(PageInfo info,
                                            Map      pageData,
                                            int      collectionErrorCount,
                                            int      numWarning,
                                            int      numCritical,
                                            String   target,
                                            String   type
                                            )
  {
    // Any collection error, critical alert or warning shows the section; an error count of -1
    // counts as none.
    if(collectionErrorCount> 0 || numCritical > 0 || numWarning > 0)
    {
      if(s_log.isEnabledFor(Priority.DEBUG))
      s_log.debug("showAlertsSection= true");
      pageData.put("showAlertsSection", Boolean.TRUE);
    }
    else
    {
      if(s_log.isEnabledFor(Priority.DEBUG))
      s_log.debug("showAlertsSection= false");
      pageData.put("showAlertsSection", Boolean.FALSE);
    }


    if(collectionErrorCount > 0)
    {
      // Get the instance of the integration manager. Put the collection error
      // information into the model data Map object.
      ServletContext servletContext = info.getServletContext();
      HttpServletRequest request = info.getServletRequest();

      IntegrationManager manager =
              IntegrationManager.getInstance(servletContext);

      if(s_log.isEnabledFor(Priority.DEBUG))
      s_log.debug("showErrorCount= true");
      pageData.put("showErrorCount", Boolean.TRUE);
      if(s_log.isEnabledFor(Priority.DEBUG))
      s_log.debug("errorCount= " + collectionErrorCount);
      pageData.put("errorCount",
                   Integer.toString(collectionErrorCount));
      String ctxType = (String)info.getProperties().get("ctxType");

      // Set the metricerrordetails properties.
      HashMap parameters = new HashMap();

      parameters.put("target", target);
      parameters.put("type", type);
      if (ctxType != null)
        parameters.put("ctxType", ctxType);

      if (s_log.isEnabledFor(Priority.DEBUG))
      {
         s_log.debug("put errorDest");
      }
      
      pageData.put("errorDest",
                   IntegrationManager.getPageURL(servletContext, request,
                                                 "METRIC_ERRORS",
                                                 parameters));
      // 325 is passed through as the severity code for the metric error icon.
      pageData.put("metricErrorImage",
                   MetricUtil.getSeverityIconDest(request,
                                                  325));
    }
    else
    {
       if(s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("showErrorCount= false");
       pageData.put("showErrorCount", Boolean.FALSE);
    }
 
  }


  /**
   * This utility method is used to set a populated alert value row into the UI data source.
   *
   * @param alert          The row of alert data to add.
   * @param name           The target name.
   * @param type           The target type.
   * @param uiDataSource   The UI Data source for the alerts table.
   * @param pageInfo	   The PageInfo object.
   */
  private static void populateAlertUIRow(Map                        alert,
                                               String     name,
                                               String     type,
                                               LsnrAlertsUIDataSource uiDataSource,
                                               PageInfo   pageInfo)
  {
      // Related alert rows also carry the target name, type and a link to the target;
      // single-target rows pass nulls for those three.
      if(uiDataSource.isRelatedAlert())
      {
        String targetD = TargetUtil.getTargetDest(pageInfo.getServletContext(), pageInfo.getServletRequest(),null,name,type,null);
        uiDataSource.add((String)alert.get("severity"),
                          name,
                          (String)alert.get("targetType"),
                          targetD,
                          (String)alert.get(METRIC_LABEL_PAGE_PROPERTY),
                          (String)alert.get(METRIC_COLUMN_PAGE_PROPERTY),
                          (String)alert.get(METRIC_MESSAGE_PAGE_PROPERTY),
                          (String)alert.get(METRIC_MESSAGE_LINK_PROPERTY),
                          (String)alert.get("openSince"),
                          (String)alert.get("value"),
                          (String)alert.get("lastChecked"));
      }
      else
      {
        uiDataSource.add((String)alert.get("severity"),
                         null,
                         null,
                         null,
                          (String)alert.get(METRIC_LABEL_PAGE_PROPERTY),
                          (String)alert.get(METRIC_COLUMN_PAGE_PROPERTY),
                          (String)alert.get(METRIC_MESSAGE_PAGE_PROPERTY),
                          (String)alert.get(METRIC_MESSAGE_LINK_PROPERTY),
                          (String)alert.get("openSince"),
                          (String)alert.get("value"),
                          (String)alert.get("lastChecked"));

      }
  }

  /**
   * A missing class is rethrown as NoClassDefFoundError, an Error that callers catching only
   * SQLException will not stop.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
