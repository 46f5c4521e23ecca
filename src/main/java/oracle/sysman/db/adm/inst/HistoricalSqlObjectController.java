/*
 * Drives the historical SQL detail page, whose state lives in a HistoricalSqlObject bean.
 * setBeanProperties reads the time range, text subset and snapshot range into that bean, taking
 * each value from the request parameter or else the request attribute. getTargetInfoForLink turns
 * the bean back into a query string, and setRequestAttributes, onSqlTuning and the breadcrumb path
 * use it to build their links. onEvent handles the "charts" event by rendering the statistics
 * chart page and "sqlTuning" by redirecting, and passes every other event to the superclass. Class
 * objects for beans and message bundles are loaded on first use into static fields.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.model.OraSQL;
import oracle.sysman.emo.perf.bean.sql.HistoricalSqlObject;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.SqlObject;
import oracle.sysman.emo.perf.bean.sql.TopSqlHist;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * <p>Title: HistoricalSqlObjectController.java</p>
 * <p>Description: Controller for the Historical SQL Object page</p>
 */
public class HistoricalSqlObjectController extends SqlObjectController
{
   public Class getBeanClass()
   {
      // The class is loaded on the first call only; later calls reuse the static field, and
      // loadClass turns a missing class into NoClassDefFoundError.
      return historicalSqlObjectClass == null ?
             historicalSqlObjectClass = loadClass("oracle.sysman.emo.perf.bean.sql.HistoricalSqlObject") : historicalSqlObjectClass;
   }

   static Class historicalSqlObjectClass;

   public boolean isLoginRequired()
   {
      return true;
   }

   public Link[] getNavigatorPath(PageInfo pageInfo)
   {
      // Get the various params
      HttpServletRequest  request     = pageInfo.getServletRequest();
      Vector              vec         = new Vector();
      // Crumbs appear in the order they are added to vec: target links, then the Top SQL page,
      // then the plain-text entry for this page.
      DBMonitoringLinkFactory.addTargetLinks(pageInfo, vec, 2);
      SqlObject           sqlObject   = getSqlObjectBean(pageInfo);

      DBMonitoringLinkFactory.addTopSqlPage(pageInfo, vec, "1");

      String eventParam = request.getParameter("event");
      String sqlHash = request.getParameter("sqlHash");

      // The request parameter wins; the attribute is the fallback when the page is reached by a
      // forward that set it server-side.
      if (sqlHash == null)
      {
         sqlHash = (String)request.getAttribute("sqlHash");
      }

      // The DBMsg bundle is looked up by its class name with the request locale, so the chart
      // header matches the text used by the charts event in onEvent.
      ResourceBundle dbMsgBundle = ResourceBundle.getBundle((dbMsgClass == null ?
         dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), request.getLocale());
      // A missing "event" parameter is treated as a non-charts event. For the charts
      // event the crumb shows the formatted chart header with the hash; otherwise it shows the
      // bean header.
      String name = !"charts".equals(eventParam) ? 
                    sqlObject.getHeader() : new MessageFormat(dbMsgBundle.getString("SQL_CHART_HDR")).format(new String[] {sqlHash});
      DBMonitoringLinkFactory.addPlainTextLink(pageInfo, vec, name);

      // The array is sized to the vector, so copyInto fills it exactly with the crumbs added
      // above.
      Link[] links = new Link[vec.size()];
      vec.copyInto(links);

      return links;
   }

   protected void setRequestAttributes(PageInfo pageInfo)
   {
      super.setRequestAttributes(pageInfo);

      HttpServletRequest req = pageInfo.getServletRequest();
      // Makes sure a session exists before the rest of the page setup runs.
      req.getSession(true);

      // Create URL for explain plan, statistics, and exec history
      String uc = "historicalSqlObject?event=doLoad" + getTargetInfoForLink(pageInfo) + "&pageNum=";
      // The four sub-page links differ only in pageNum, for example
      // ...event=doLoad&type=T&target=N&sql_id=X&pageNum=2 for statistics.
      req.setAttribute("explainDest", uc + 1);
      req.setAttribute("statDest",  uc + 2);
      req.setAttribute("execHisDest", uc + 3);
      req.setAttribute("assessDest", uc + 4);

      // Trend URL
      String sc = "historicalSqlObject?event=charts" + getTargetInfoForLink(pageInfo);
      // This link carries no pageNum; onEvent recognises it by the "event" request parameter being
      // "charts".
      req.setAttribute("sqlChartsUrl", sc);

      SqlObject sqlObjBean = getSqlObjectBean(pageInfo);
      // Request attributes are added only when a bean exists; the sub-page URLs above are set
      // either way.
      if (sqlObjBean != null)
      {
         SqlEntity sqlEntity = sqlObjBean.getSqlEntityObject();
         req.setAttribute("sqlBean", sqlEntity);
         
         // If SQL text is not found, display an informational message
         String sqlText = sqlEntity.getSqlText();
         // When the SQL text is null or empty, an "info" table with titleText and mainText is set
         // for the page to show instead.
         if (sqlText == null || sqlText.length() == 0)
         {
            Hashtable   info = new Hashtable();
            ResourceBundle bRes =
               ResourceBundle.getBundle((dbMsgClass == null
                  ? dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(),
                  req.getLocale());

            info.put("titleText", ResourceBundle.getBundle((dbObjectMsgClass == null
               ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(),
               req.getLocale()).getString("INFORMATION"));
            getDBConnection(pageInfo).isFeatureEnabled(0);
            String mainText = bRes.getString("SQL_TEXT_NOT_FOUND_IN_HIST");

            info.put("mainText", mainText);
            req.setAttribute("info", info);
         }
      }
   }

   // Returns the target info as query string params:
   //    &type=TYPE&target=TARGET followed by the time range and SQL identifiers
   protected String getTargetInfoForLink(PageInfo pageInfo)
   {
     // The cast holds because getBeanClass supplies HistoricalSqlObject as the bean class.
     HistoricalSqlObject bean = (HistoricalSqlObject) this.getSqlObjectBean(pageInfo);

     StringBuffer sb = new StringBuffer();

     sb.append("&type=").append(bean.getTargetType());
     sb.append("&target=").append(bean.getTargetName());

     // Timestamps go into the link as epoch milliseconds, which setBeanProperties parses back with
     // Long.parseLong; for example, a begin of 1000 ms becomes beginTimestamp=1000 and returns as
     // new Timestamp(1000).
     if (bean.getBeginTimestamp() != null)
     {
        sb.append("&").append("beginTimestamp")
          .append("=").append(bean.getBeginTimestamp().getTime());
     }
     if (bean.getEndTimestamp() != null)
     {
         sb.append("&").append("endTimestamp")
          .append("=").append(bean.getEndTimestamp().getTime());
     }

     bean.getSqlEntityObject();
     String sqlId = bean.getSqlIdForURL();
     // A non-empty sql_id takes precedence: with it, only planHashValue may follow, and the hash,
     // address and text-subset identifiers are left out.
     if (sqlId != null && sqlId.length() > 0)
     {
        sb.append("&").append("sql_id").append("=").append(sqlId);
        String planHashValue = bean.getPlanHashValueForURL();
        if (planHashValue != null)
        {
           sb.append("&").append("planHashValue")
              .append("=").append(planHashValue);
        }
     }
     else
     {
        String hashValue = bean.getHashValueForURL();
      
        if (hashValue != null)
        {
           sb.append("&").append("sqlHash");
           sb.append("=").append(hashValue);
        }
      
        String sqlAddr = bean.getSqlAddressForURL();
      
        if (sqlAddr != null && sqlAddr.length() > 0)
        {
           sb.append("&").append("sqlAddr");
           sb.append("=").append(sqlAddr);
        }

        String textSubset = bean.getSqlTextSubset();

        if (textSubset != null && textSubset.length() > 0)
        {
           sb.append("&").append("textSubset");
           // Only the text subset is URL-encoded, since it holds free SQL text; the other values
           // are appended as they are.
           sb.append("=").append(URLUtil.encode(textSubset));
        }
     }

     return sb.toString();
   }

   // Store the current time interval, text subset and snapshot range in the bean
   protected void setBeanProperties(PageInfo pageInfo, DBMonitoringObject mObj)
   {
      // The superclass sets its own properties first; the historical fields below are added on
      // top.
      super.setBeanProperties(pageInfo, mObj);

      HttpServletRequest request = pageInfo.getServletRequest();

      // Determine the current selected time interval
      String beginTimestamp = request.getParameter("beginTimestamp");

      if (beginTimestamp == null)
      {
         beginTimestamp = (String)request.getAttribute("beginTimestamp");
      }

      String endTimestamp = request.getParameter("endTimestamp");

      if (endTimestamp == null)
      {
         endTimestamp = (String)request.getAttribute("endTimestamp");
      }

      String textSubset = request.getParameter("textSubset");

      if ( textSubset == null )
         textSubset = (String)request.getAttribute("textSubset");

      String beginSnapId = request.getParameter("beginSnapId");

      if (beginSnapId == null)
      {
         beginSnapId = (String)request.getAttribute("beginSnapId");
      }

      String endSnapId = request.getParameter("endSnapId");

      if (endSnapId == null)
      {
         endSnapId = (String)request.getAttribute("endSnapId");
      }

      HistoricalSqlObject sqlObj = (HistoricalSqlObject)mObj;

      // The subset is stored even when null, which clears any earlier value.
      sqlObj.setSqlTextSubset(textSubset);

      try
      {
         // -1 marks "not given": if either timestamp is missing or not numeric, that value stays
         // -1 and the default interval below is used.
         long bs = -1;
         long es = -1;

         try
         {
            bs = Long.parseLong(beginTimestamp);
            es = Long.parseLong(endTimestamp);
         }
         catch (java.lang.Exception e)
         {
         }

         TimeInterval timeInterval = null;

         if (bs == -1 || es == -1)
         {
            // The default interval uses the instance's time zone; an explicit begin and end pair
            // builds the interval from the two timestamps instead.
            timeInterval = new TimeInterval(sqlObj.getInstance().getInstanceTimeZone(), request.getLocale(), 1);
         }
         else
         {
            timeInterval = new TimeInterval(request.getLocale(), new Timestamp(bs), new Timestamp(es));
         }

         sqlObj.setTimeInterval(timeInterval);

         // Both values are reset because the snapshot IDs are parsed separately; the setters run
         // only when both IDs parse, so a bad end ID leaves the bean's snapshot range unchanged.
         bs = -1;
         es = -1;
         try
         {
            bs = Long.parseLong(beginSnapId);
            es = Long.parseLong(endSnapId);

            sqlObj.setBeginSnapId(bs);
            sqlObj.setEndSnapId(es);
         }
         catch (java.lang.Exception e)
         {
         }
      }
      catch (IllegalArgumentException iae)
      {
         // An IllegalArgumentException from building or applying the interval does not stop the
         // page; it becomes a localized errMsg request attribute.
         ResourceBundle dbMsgBundle = ResourceBundle.getBundle((dbMsgClass == null
            ? dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(),
            request.getLocale());
         request.setAttribute("errMsg", dbMsgBundle.getString("INTERVAL_INVALID_SNAP_NUM"));
      }
   }

   protected String onEvent(String event, PageInfo pageInfo)
                            throws ServletException, IOException
   {
        HttpServletRequest request = pageInfo.getServletRequest();   
        // The charts check reads the raw "event" parameter, while the sqlTuning check uses the
        // event argument.
        String    evt     = request.getParameter("event");

        if ("charts".equals(evt))
        {
            request.getSession(true);
            String sqlHash = request.getParameter("sqlHash");

            if (sqlHash == null)
            {
               sqlHash = (String)request.getAttribute("sqlHash");
            }

            // The TopSqlHist is looked up in the cache under TopSqlsController's class name and
            // cache key.
            TopSqlHist oraSqlHist =
               (TopSqlHist)getCachedObject(pageInfo,
                                           (topSqlsControllerClass == null
                                           ? topSqlsControllerClass = loadClass("oracle.sysman.db.adm.inst.TopSqlsController")
                                           : topSqlsControllerClass).getName(),
                                           TopSqlsController.getTopSqlHistCacheKey());

            ResourceBundle aRes = ResourceBundle.getBundle((dbMsgClass == null ? dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(),
                                                           request.getLocale());
            request.setAttribute("DBMsgBundle", aRes);

            String header = aRes.getString("SQL_CHART_HDR");

            // The hash fills the SQL_CHART_HDR pattern; MessageFormat writes a null hash as the
            // text "null".
            request.setAttribute("header", new MessageFormat(header).format(new String[] {sqlHash}));

            Help.setHelpTopic( request, "oemdba_consens_trends_for_sql_statement_page" );

            return getSqlChartsPage();
         }
         else if (event.equals("sqlTuning"))
         {
            return onSqlTuning(pageInfo);
         }

      // Every event other than charts and sqlTuning goes to SqlObjectController.
      return super.onEvent(event, pageInfo);
   }

   private String onSqlTuning(PageInfo pageInfo)
   {      
      HttpServletRequest req = pageInfo.getServletRequest();
      NLSUtil.getBundle((dbMsgClass == null
                              ? dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(),
                              req);
      HistoricalSqlObject bean = (HistoricalSqlObject) this.getSqlObjectBean(pageInfo);

      // Get the URL for the current page
      String cp = req.getContextPath();
      StringBuffer curl = new StringBuffer();
      // The return URL points back to this page's fourth sub-page (the same pageNum as
      // assessDest), with the current target, time range and SQL identifiers.
      curl.append(cp).append("/console/database/instance/historicalSqlObject?event=doLoad" ).append(getTargetInfoForLink(pageInfo)).append("&pageNum=4");

      String rurl =  bean.getSqlTuningUrl(curl.toString());

      // Redirect the whole pageForward
      PageForward pageForward = new PageForward(rurl, true /*isRedirect*/);
      // The request is redirected to the URL the bean built, so the method returns null instead of
      // a page name.
      setPageForward(pageInfo, pageForward);
      
      return null;
   }   

   public String getSqlChartsPage()
   {
      return "/database/instance/sql/sqlStatisticsChart";
   }

   private OraSQL getOraSql(String sqlHash, OraSQL[] sqls)
   {
      OraSQL sql = null;

      // Linear scan that returns the first entry whose hash value equals sqlHash, or null when
      // none does or the array is empty.
      for (int i=0; i<sqls.length; i++)
      {
         if (sqls[i].getHashValue().equals(sqlHash))
         {
            sql = sqls[i];
            break;
         }
      }
      return sql;
   }

   protected String getDefaultBeanKey(PageInfo pageInfo)
   {
      // Fixed key for this controller's bean.
      return "histSqlObject";
   }

   protected EMConnection getDBConnection(PageInfo pageInfo)
   {
      // Uses the EM connection of the page as this controller's database connection.
      return getEMConnection(pageInfo);
   }

   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException classNotFoundException)
      {
         // Turns the checked exception into an Error with the same message, so lazy class lookups
         // need no try blocks.
         throw new NoClassDefFoundError(classNotFoundException.getMessage());
      }
   }

   /**
    * Static caches shared by all instances, each filled on first use through loadClass.
    */
   static Class dbMsgClass;
   static Class dbObjectMsgClass;
   static Class topSqlsControllerClass;
}
