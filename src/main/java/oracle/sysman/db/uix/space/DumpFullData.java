/*
 * Builds the data for the dump-full page, listing dump directories with their usage, from the
 * repository's current dumpFull metric values for one target. doLoad validates "target" and "type"
 * and copies the URL-decoded event parameters onto the page. getDumpFullData reads those page
 * properties and runs the query held in getDumpMetricSql. Its rows arrive grouped by key, and for
 * each key it pairs a dumpUsedPercent value with a dumpDir name. Each completed pair becomes a
 * table row with a severity icon, a usage bar and a detail link from getMetricDetailDest. SQL
 * errors are logged through logStackTrace.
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

/** This class returns data for dump full page */
public class DumpFullData implements Constants, SqlConstants, MntrSql
{
  private static Category s_log = Category.getInstance("em.db.perf.space");

  /**
   * Same load handling as the archive page: a missing target or type leads to the error page, and
   * otherwise every page property is replaced with its URL-decoded value.
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent e) throws Throwable
  {
    EventResult result = null;
    String parmsToCheckForPresence[] = { "target", "type" };
    MessageData messageData = new MessageData();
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
   * Link to the by-day metric detail page. keyValue is added only when keyVal is non-null, and the
   * event parameter triggers that page's doLoad.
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
  public static DataObject getDumpFullData(RenderingContext rc,
                                              String metricColumn,
                                              String target
                                             )

  {
      // Page properties take precedence: the target argument is overwritten from the page, and the
      // metricColumn argument is not read.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
      HttpServletRequest request = bajaContext.getServletRequest();

      String images_ok = null;
      String images_critical = null;
      String images_warning = null;

      // metric selects the rows in the query, while metric1 and metric2 name the two columns that
      // together make one output row.
      String metric = "dumpFull";
      String metric1 = "dumpUsedPercent";
      String metric2 = "dumpDir";

      Page page = BajaRenderingContext.getPage(rc);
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

     // Carries "title", the "row" list and the "timestamp" string; the title is set before the
     // query, so it survives a SQL failure.
     DictionaryData row_data = new DictionaryData();

    msg = oracle.sysman.dbTarget.db.emlOverride.mntr.util.MntrUtil.getFormattedPageTitle(request,
                                 NLSUtil.getBundle(
                                  oracle.sysman.db.rsc.oracle_databaseMsg.class.getName(), request).getString("dump"));
    row_data.put("title", msg);

    try
    {

      conn = conn_svc.getConnection(bajaContext.getServletRequest()); // we need to get the connection from this service...
      // Bound with target, type and dumpFull. The ordering by key_value keeps all rows for one key
      // together, which the pairing below depends on.
      ps = conn.prepareStatement(getDumpMetricSql);

      ps.setEscapeProcessing(false);
      ps.setString(1, target);
      ps.setString(2, type);
      ps.setString(3, metric);

      String ts = "";

      rs = ps.executeQuery();

      // -1 and an empty name mean "not seen yet" for the current key.
      int percent_used_disk = -1;
      String disk_file_name = "";
      String image = "";
      String m_metric = "";
      String prev_key = null;
      String m_metric_column = "";
      int m_severity = -1;
      Timestamp m_time;

      ListDataObjectList list = new ListDataObjectList();

      while(rs.next())
      {
       m_metric = rs.getString(1);
       // When the key changes, any half-collected pair from the previous key is dropped.
       if(prev_key == null || !prev_key.equals(m_metric))
       {
          percent_used_disk = -1;
          disk_file_name = "";
       }
       prev_key = m_metric;
       m_metric_column = rs.getString(2);
       m_time = rs.getTimestamp(6);
       m_severity = rs.getInt(5);

       ts = NLSUtil.getFormattedDate(bajaContext.getServletRequest().getLocale(), m_time, 1);

       // The icon is updated on every row, so the icon shown is the one from the row that
       // completes the pair.
       switch(m_severity)
       {
         case 15:
           image = images_ok;
           break;
         case 20:
           image = images_warning;
           break;
         case 25:
           image = images_critical;
           break;
       }

       // Percent comes from the numeric value column and the directory from the string column;
       // rows for any other column are ignored.
       if(m_metric_column.equals(metric1))
       {
          percent_used_disk = rs.getInt(3);
       }
       else if(m_metric_column.equals(metric2))
       {
          disk_file_name = rs.getString(4);
       }
       else
        continue;

       // a row is complete once both the used percentage and the directory are known
       if(percent_used_disk != -1 && disk_file_name != null && disk_file_name.trim().length() > 0)
       {
          // Example: for one key, a dumpUsedPercent row with value 42 followed by a dumpDir row
          // naming a directory emits one row showing 42 for that directory, whichever of the two
          // rows comes first.
          DictionaryData dir_data = new DictionaryData();
          dir_data.put("severity", image);
          dir_data.put("parameter", m_metric);
          dir_data.put("directoryName", disk_file_name);
          String str = new Integer(percent_used_disk).toString();
          dir_data.put("percentUsed", str);
          Cigar.getCigarData(bajaContext, dir_data, str, "100");
          // The dump key becomes the keyValue and dumpUsedPercent the column, so the link opens
          // the usage history for this key.
          dir_data.put("pctUsedDest", getMetricDetailDest(bajaContext,
                                                              target,
                                                              type,
                                                              m_metric,
                                                              metric,
                                                              metric1));

          list.addItem(dir_data);

          // Resetting after emitting means another row for the same key must bring both values
          // again before a second row is produced.
          percent_used_disk = -1;
          disk_file_name = "";
       }
     }

     row_data.put("row", list);
     // ts holds the last row's formatted time, or "" when the query returned no rows.
     row_data.put("timestamp", ts);

   }
    catch(SQLException e)
    {
      logStackTrace(e);
    }
    finally
    {
      JDBCUtil.close(conn, ps, rs);
    }
    return row_data;
  }


  /**
   * Same shape as the archive page's metric query: NVL defaults a missing current severity to 15,
   * and blank category_prop values act as wildcards.
   */
  private static String getDumpMetricSql = "select d.key_value, m.metric_column, d.value, d.string_value,     NVL((select severity_code          from mgmt_current_severity cs          where d.target_guid = cs.target_guid and                d.metric_guid = cs.metric_guid and                d.key_value = cs.key_value), 15) severity,     d.collection_timestamp collection_timestamp from mgmt_targets t, mgmt_metrics m, mgmt_current_metrics d where t.target_name = :1 and t.target_type = :2 and       m.metric_name = :3 and       t.target_guid = d.target_guid and       m.metric_guid = d.metric_guid       AND m.type_meta_ver = t.type_meta_ver       AND  (m.category_prop_1 = t.category_prop_1 OR           m.category_prop_1 = ' ')       AND (m.category_prop_2 = t.category_prop_2 OR            m.category_prop_2 = ' ')       AND (m.category_prop_3 = t.category_prop_3 OR            m.category_prop_3 = ' ')       AND (m.category_prop_4 = t.category_prop_4 OR            m.category_prop_4 = ' ')       AND (m.category_prop_5 = t.category_prop_5 OR            m.category_prop_5 = ' ')       order by d.key_value, severity desc";


   /**
    * Logs the full stack trace as one error entry in the shared "em.db.perf.space" category.
    */
   private static final void logStackTrace(Throwable e)
   {
      StringWriter sw = new StringWriter(1000);
      e.printStackTrace(new PrintWriter(sw));
      s_log.error(sw.toString());
   }

}
