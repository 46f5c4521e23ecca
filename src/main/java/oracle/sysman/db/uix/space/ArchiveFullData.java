/*
 * Builds the data for the archive-full page from the management repository's current metric values
 * for one target. doLoad runs first on a load event: it checks that "target" and "type" are
 * present and copies URL-decoded event parameters onto the page. getArchiveFullData then reads
 * those page properties. It runs one query to learn the log mode and, unless the database is in
 * NOARCHIVELOG mode, a second query whose archUsedPercent rows become table rows. Each table row
 * has a severity icon, a usage bar and a link built by getMetricDetailDest.
 */
package oracle.sysman.db.uix.space;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.db.uix.Constants;
import oracle.sysman.db.util.Cigar;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/** This class returns data for archiving full page */
public class ArchiveFullData implements Constants, SqlConstants, MntrSql
{
  /**
   * Shared by logStackTrace, so SQL failures from the data producer land in the "em.db.perf.space"
   * log category.
   */
  private static Category s_log = Category.getInstance("em.db.perf.space");

  /**
   * Page load handler; getArchiveFullData later relies on the "target" and "type" properties that
   * this method leaves on the page.
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent e) throws Throwable
  {
    EventResult result = null;
    String parmsToCheckForPresence[] = { "target", "type" };
    MessageData messageData = new MessageData();
    // A true result means a required parameter is missing, so the user is sent to the "error" page
    // with the collected messages as its data.
    if(PageUtil.checkParams(page, parmsToCheckForPresence, messageData))
    {
     Page errorPage = new Page("error");
     UIEventResult rv = new UIEventResult(errorPage);
     rv.setDataProvider(messageData.toDataProvider());
     result = rv;
    }
    else
    {
    // Copy Event Parameters to Page
    PageUtil.eventToPage(e, page);

    // Every property, including ones copied from the event just above, is overwritten with its
    // URL-decoded value, so later code sees plain text.
    for(Enumeration keys = page.getProperties().keys();
        keys.hasMoreElements();)
    {
      Object key = keys.nextElement();
      page.setProperty(key.toString(), URLUtil.decode(page.getProperty(key.toString())));
    }

    result = new EventResult(page);
    }
    return result;
  }

  /**
   * Builds the destination for the by-day metric detail page of one metric column, with an event
   * parameter that makes that page run its own doLoad.
   */
  protected static  String getMetricDetailDest(BajaContext bajaContext,
                                               String target,
                                               String type,
                                               String keyVal,
                                               String metric,
                                               String metricColumn)

    {
     ArrayMap queryParms = new ArrayMap(10);
     String destinationKey = "";
     String basePageURL = BajaUtil.getServletContextPath( bajaContext,
                                                          "monitoring/metricDetail");

     queryParms.put("target", target);
     queryParms.put("type", type);
     queryParms.put("metric", metric);
     queryParms.put("metricColumn", metricColumn);
     // A null key is left out of the query entirely rather than sent as an empty keyValue.
     if(keyVal != null)
     {
       queryParms.put("keyValue", keyVal);
     }
     queryParms.put("pageType", "byDay");
     queryParms.put("hasInfo", "false");

     ArrayMap eventParms = new ArrayMap(1);
     eventParms.put("event", "doLoad");

     destinationKey = PageUtil.getDestination(basePageURL, queryParms, eventParms);

     return destinationKey;

    }


  //--------------- Data-Producer methods for Cabo Listeners -------------
  public static DataObject getArchiveFullData(RenderingContext rc,
                                              String metricColumn,
                                              String target
                                             )

  {
      // Page-level values are filled into row_data before the queries run, so the title is present
      // even when a query fails.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
      HttpServletRequest request = bajaContext.getServletRequest();

      String images_ok = null;
      String images_critical = null;
      String images_warning = null;
      String severity_image = "";

      String archived_file_name = "";

      // Bound into the second query and passed to every detail link, so both refer to the same
      // metric.
      String metric = "archFull";
      int severity_code = -1;

      Page page = BajaRenderingContext.getPage(rc);
      // The target argument is replaced by the page property that doLoad decoded, and the type
      // comes from the page as well.
      target = page.getProperty("target");
      String type = page.getProperty("type");
      images_ok = BajaUtil.getContextPath(bajaContext,
                                          "images/" + "ok.gif");
      images_warning = BajaUtil.getContextPath(bajaContext,
                                               "images/" + "warning.gif");
      images_critical = BajaUtil.getContextPath(bajaContext,
                                                "images/" + "critical.gif");

      ConnectionService conn_svc = (ConnectionService)ServiceUtil.getService(bajaContext, oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      String msg = "";

     // Result dictionary carrying "title", "inArchiveLogMode", "timestamp" and, in archive log
     // mode, the "row" list.
     DictionaryData row_data = new DictionaryData();
     ListDataObjectList row_list = new ListDataObjectList();
     String ts = null;

     msg = oracle.sysman.dbTarget.db.emlOverride.mntr.util.MntrUtil.getFormattedPageTitle(request,
                                         NLSUtil.getBundle(
                          oracle.sysman.db.rsc.oracle_databaseMsg.class.getName(), request).getString("arch"));
    row_data.put("title", msg);

    try
    {

      conn = conn_svc.getConnection(bajaContext.getServletRequest()); // we need to get the connection from this service...
      // Each category_prop pair keeps metric metadata that either matches the target's category
      // value or is the blank wildcard ' '.
      ps = conn.prepareStatement("select distinct key_value,        collection_timestamp collection_timestamp from mgmt_targets t, mgmt_metrics m, mgmt_current_metrics a where t.target_name = :1 and t.target_type = :2 and       t.target_guid = a.target_guid and       m.metric_name = 'archFull' and       m.metric_guid = a.metric_guid      AND m.type_meta_ver = t.type_meta_ver       AND  (m.category_prop_1 = t.category_prop_1 OR           m.category_prop_1 = ' ')       AND (m.category_prop_2 = t.category_prop_2 OR            m.category_prop_2 = ' ')       AND (m.category_prop_3 = t.category_prop_3 OR            m.category_prop_3 = ' ')       AND (m.category_prop_4 = t.category_prop_4 OR            m.category_prop_4 = ' ')       AND (m.category_prop_5 = t.category_prop_5 OR            m.category_prop_5 = ' ') ");

      // The SQL text is passed to the driver without JDBC escape processing; the :1 and :2 markers
      // are bound positionally below.
      ps.setEscapeProcessing(false);
      ps.setString(1, target);
      ps.setString(2, type);

      rs = ps.executeQuery();

      String log_mode = "";
      String remainder_all = "";

      Timestamp m_timestamp;

      // Only the first returned row is read, and its key_value is treated as the database log
      // mode.
      rs.next();
      log_mode = rs.getString(1);


      m_timestamp = rs.getTimestamp(2);
      // This first-query timestamp is what the page shows if the early return below is taken.
      ts = NLSUtil.getFormattedDate(bajaContext.getServletRequest().getLocale(), m_timestamp, 1);

      // Returning here still runs the finally block, so the connection, statement and result set
      // are closed.
      if(log_mode.equals("NOARCHIVELOG"))
      {
        row_data.put("inArchiveLogMode", "false");
        row_data.put("timestamp", ts);
        return row_data;
      }

      // release the log mode query before running the metric query
      rs.close();
      ps.close();

      // NVL turns a missing current severity into 15, which the switch below maps to the ok icon.
      // Rows are ordered by key and then by highest severity first.
      ps = conn.prepareStatement("select d.key_value, m.metric_column, d.value, d.string_value,     NVL((select severity_code          from mgmt_current_severity cs          where d.target_guid = cs.target_guid and                d.metric_guid = cs.metric_guid and                d.key_value = cs.key_value), 15) severity,     d.collection_timestamp collection_timestamp from mgmt_targets t, mgmt_metrics m, mgmt_current_metrics d where t.target_name = :1 and t.target_type = :2 and       m.metric_name = :3 and       t.target_guid = d.target_guid and       m.metric_guid = d.metric_guid       AND m.type_meta_ver = t.type_meta_ver       AND  (m.category_prop_1 = t.category_prop_1 OR           m.category_prop_1 = ' ')       AND (m.category_prop_2 = t.category_prop_2 OR            m.category_prop_2 = ' ')       AND (m.category_prop_3 = t.category_prop_3 OR            m.category_prop_3 = ' ')       AND (m.category_prop_4 = t.category_prop_4 OR            m.category_prop_4 = ' ')       AND (m.category_prop_5 = t.category_prop_5 OR            m.category_prop_5 = ' ')       order by d.key_value, severity desc");
      ps.setEscapeProcessing(false);
      ps.setString(1, target);
      ps.setString(2, type);
      ps.setString(3, metric);

      rs = ps.executeQuery();

      Timestamp m_time;

      row_data.put("inArchiveLogMode", "true");

      // Each qualifying row becomes one table row. The timestamp shown afterwards is the one from
      // the last row read.
      while(rs.next())
      {
          archived_file_name = rs.getString(1);
          metricColumn = rs.getString(2);
          int value = rs.getInt(3);
          remainder_all = rs.getString(4);
          severity_code = rs.getInt(5);
          m_time = rs.getTimestamp(6);

          ts = NLSUtil.getFormattedDate(bajaContext.getServletRequest().getLocale(), m_time, 1);

           // Only archUsedPercent rows produce output, and a key of NOARCHIVELOG is never listed
           // as a directory.
           if(archived_file_name.equals("NOARCHIVELOG") || !metricColumn.equals("archUsedPercent"))
           {
             continue;
           }
          // Codes 15, 20 and 25 select the ok, warning and critical icons. For example, a row with
          // no current severity arrives as 15 and shows ok.gif.
          switch(severity_code)
          {
            case 15:
                severity_image = images_ok;
                break;
            case 20:
                severity_image = images_warning;
                break;
            case 25:
                severity_image = images_critical;
                break;
          }

          DictionaryData dir_data = new DictionaryData();
          dir_data.put("severity", severity_image);
          dir_data.put("directoryName", archived_file_name);
          // The percentage is kept as an integer string, and the same string feeds both the text
          // column and the usage bar.
          String str = new Integer(value).toString();
          dir_data.put("percentUsed", str);
          // Cigar adds its bar data for this percentage against a total of 100 into the same row
          // dictionary.
          Cigar.getCigarData(bajaContext, dir_data, str, "100");
          // The directory key becomes the keyValue of the detail link, so each row links to that
          // directory's archUsedPercent history.
          dir_data.put("pctUsedDest", getMetricDetailDest(bajaContext,
                                                              target,
                                                              type,
                                                              archived_file_name,
                                                              metric,
                                                              "archUsedPercent"));

          row_list.addItem(dir_data);
       }

     row_data.put("row", row_list);
     row_data.put("timestamp", ts);

    }
    catch(SQLException e)
    {
      // On a SQL failure the dictionary is still returned with whatever was filled before the
      // error, at least the title.
      logStackTrace(e);
    }
    finally
    {
       // Closes the connection, statement and result set on every path, including the early
       // return.
       JDBCUtil.close(conn, ps, rs);
    }
    return row_data;
  }


   /**
    * Writes the whole stack trace into a string, buffered from an initial 1000 characters, and
    * logs it as one error entry.
    */
   private static final void logStackTrace(Throwable e)
   {
      StringWriter sw = new StringWriter(1000);
      e.printStackTrace(new PrintWriter(sw));
      s_log.error(sw.toString());
   }

}
