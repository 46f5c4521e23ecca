package oracle.sysman.db.uix.space;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.db.uix.Constants;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class whose static methods are used as action methods
 * by the ProblemTbspDetail page. The TABLE_PROBLEM_TBSPDETAIL
 * InstanceDef refers to this class.
 * 
 */  
public class ProblemTbspDetail implements Constants, SqlConstants, MntrSql
{
  private static Category s_log = 
        Category.getInstance("em.db.perf.space");

  /**
   * This method is invoked when a new chunkSml or maxExts table
   * page is selected.  This event has a local destination.
   */
  public static EventResult doGoto(
		BajaContext bajaContext, 
    Page page, 
    PageEvent event) 
    throws Throwable
  {
    DictionaryData dictionaryData = null;
    GenDataObjectList genDataObjectList;
    String source = null;
    
    // Properties must be decoded before getPageCache builds the cache key from target, type and
    // keyValue.
    PageUtil.decodePageProperties(page);
    dictionaryData = getPageCache(bajaContext, page);  //GET CACHE
    if(dictionaryData != null)
    {
      //Get parameters
      int newValue = Integer.parseInt(event.getParameter("value"));
      EventResult eventResult = new EventResult(page);
      source = event.getParameter("source");  //Get the source table

      //Update the cache
      if( source.equals(CHUNKSML_TABLE_KEY) )
      {
        genDataObjectList = (GenDataObjectList)dictionaryData.selectValue(null, CHUNKSML_TABLE_DATA_KEY);
        // The incoming value is a 1-based row number while setStart takes a 0-based index, so
        // value 26 starts the list at index 25, the first row of the second 25-row block.
        genDataObjectList.setStart(newValue - 1);
        // The raw parameter string is stored so the page can show the selected block again on the
        // next render; it is the same value parsed above.
        dictionaryData.put(CHUNKSML_VALUE_KEY, event.getParameter("value"));
      } 
      else if( source.equals(MAXEXTS_TABLE_KEY) )
      {
        genDataObjectList = (GenDataObjectList)dictionaryData.selectValue(null, MAXEXTS_TABLE_DATA_KEY);
        genDataObjectList.setStart(newValue - 1);
        dictionaryData.put(MAXEXTS_VALUE_KEY, event.getParameter("value"));
      }
    }
    // A fresh EventResult is always returned, so the page re-renders even when the cache lookup
    // failed.
    return new EventResult(page);
  }
  
  /**
   * This method is invoked when the page is loaded and 
   * initializes the page cache used to store the index
   * and maximum set of values for the tables presented
   * by the page.  The action type "doLoad" is used by MenuItems
   * on other pages to invoke this page, so this method is also
   * the recipient of the "target" and "type" parameters passed
   * in the request.
   */
  public static EventResult doLoad(
		BajaContext bajaContext, 
    Page page, 
    PageEvent event) 
    throws Throwable
  {
    EventResult eventResult = null;
    CacheManager cacheMgr = null;
    
    String pageCacheKey = null;
    Page destPage = null;

    //Get the real parameters from the URL and put them on the page
    //Set up the required params
    String [] requiredParams = {"target", "type"};
    MessageData errors = new MessageData();
    
    //Check the required params 
    if(PageUtil.checkParams(page, requiredParams, errors))
    {
      destPage = new Page("error");
      UIEventResult uiEventResult = new UIEventResult(destPage);
      uiEventResult.setDataProvider(errors.toDataProvider());
      eventResult = uiEventResult;
    } 
    else
    {
      // Parameters are copied from the event onto the page before the key is built, otherwise
      // target and type would be absent from the cache key.
      PageUtil.eventToPage(event, page);
      PageUtil.decodePageProperties(page);
      cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
      pageCacheKey = getPageCacheKey(page);
      // The cache is rebuilt on every load, so a fresh visit discards any paging position left in
      // the session.
      cacheMgr.setCachedObject(bajaContext.getServletRequest().getSession(), 
                               pageCacheKey, populatePageCache(bajaContext, page));
      eventResult = new EventResult(page); 
    }
    
    return eventResult;
  }

  /** 
   * Utility method used to retrieve the cache for a the page.
   * If the cache does not exist, initialize it.
   */
  private static DictionaryData getPageCache(
                  BajaContext bajaContext, 
                  Page page)
  {
    CacheManager cacheMgr = null;
    Object cacheObj = null;
    String pageCacheKey = null;
    DictionaryData dd = null;
    HttpSession session = null;

    cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");   
    pageCacheKey = getPageCacheKey(page);
    session = bajaContext.getServletRequest().getSession();
    cacheObj = cacheMgr.getCachedObject(session, pageCacheKey);
    // A cache miss rebuilds the data and also sets both show flags to false; doLoad stores the
    // data without these flags.
    if(cacheObj == null) //not in cache
    {
      dd = (DictionaryData)populatePageCache(bajaContext, page);
      dd.put(SHOW_MAXEXTS_KEY, FALSE_VALUE);
      dd.put(SHOW_CHUNKSML_KEY, FALSE_VALUE);
      cacheMgr.setCachedObject(session, pageCacheKey, dd);
    }
    else
    {
      dd = (DictionaryData)cacheObj;
    }
    return dd;
  }
  
  /** 
   * Returns the page cache key of the form PageName?targetName?targetType?keyValue.
   * @param page The page for which to return the cache key.
   */
  private static String getPageCacheKey(Page page)
  {
    // Cache entries are scoped per session and per target, type and tablespace, so two tablespaces
    // viewed in one session do not share paging state.
    StringBuffer pageCacheKey = new StringBuffer();
    pageCacheKey.append(page.getName());
    pageCacheKey.append("?");
    pageCacheKey.append(page.getProperty("target"));
    pageCacheKey.append("?");
    pageCacheKey.append(page.getProperty("type"));
    pageCacheKey.append("?");
    pageCacheKey.append(page.getProperty("keyValue"));
    return pageCacheKey.toString();
  }

  /**
   * Method that gets called when a page is rendered and the
   * dataProvider onOpen="oracle.sysman.db.uix.space.ProblemTbspDetail:getProblemData()"
   * attribute is present in the page xml definition.
   *
   * @param target the name of the component we are binding
   * @param designSource the name of the element from which data is coming
   */
  public static DataObject getProblemData(RenderingContext rc,
                                          String target, 
                                          String designSource)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    Page page = BajaRenderingContext.getPage(rc);
    DictionaryData dictionaryData = getPageCache(bajaContext, page);  //GET CACHE

    //Cache may be unassigned (deleted)
    if(dictionaryData == null)
    {
      dictionaryData = (DictionaryData)populatePageCache(bajaContext,
                                                         page);
    }
    return dictionaryData;
  }

  /**
   * Populates the dictionary (list of name-value) cache.
   */
  private static DataObject populatePageCache(BajaContext bajaContext,
                                              Page page)
  {
    DictionaryData dictionaryData = null;
    Exception cauze = null; 
    EMDClient client = null;
    MetricQuery mq = null;
    String query = null;
    MetricResult mr = null;
    GenDataObjectList list = null;

    //Create the severity icon URLs
    String okIcon = BajaUtil.getContextPath(bajaContext, "images/ok.gif");
    String warningIcon = BajaUtil.getContextPath(bajaContext, "images/warning.gif");
    String criticalIcon = BajaUtil.getContextPath(bajaContext, "images/critical.gif");
    
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String keyValue = PageUtil.getDecodedProperty(page, "keyValue");
    
    dictionaryData = new DictionaryData();

    //Populate the cache
    cauze = null;
    String emdUrl = null;
    
    //Obtain the emd url
    try
    {
      // On failure emdUrl stays null, yet the client is still created below; cauze then skips
      // every metric query.
      emdUrl = EMDLocator.locateEMD(bajaContext, target, type);
    }
    catch (Exception e)
    {
      logStackTrace(e);
      cauze = e;
      query = "Unable to obtain the EMD URL for target: ";
      query += target;
    }

    client = EMDClient.createRemoteEMDClient(emdUrl);
    mr = null;
    
    // Issue the query
    query = "";
    if (cauze == null)
    {
      try
      {
        mq = new MetricQuery(type, target, "tbspFull");
        mq.addNVProperty(new NVProperty("targetTbspName", keyValue));
        mr = client.getMetric(mq, false);
        Vector colTypes = mr.getTypeHdr().getColTypes();
        int numTypes = 0;
        if(colTypes != null)
          numTypes = colTypes.size(); //This should be == values.size()
        Vector values = mr.getValueRows();
        ValueRow vr = null;
        // Metric Specific
        String tbsp = "";
        String curSize = "";
        String maxSize = "";
        String usedSize = "";
        String usedPct = "";
        String maxFreeChunk = "";
        String status = "";
        String contents = "";
        String extMgmt = "";
        String showSegList = TRUE_VALUE;
        boolean isLocExtTemp = false;
        boolean isLocExtUndo = false;
        boolean isLocalExt = false;
        boolean isTemp = false;
        
        // Only the first value row is read; an empty but non-null vector makes elementAt throw,
        // and that exception is caught below, returning the partly filled dictionary.
        if(values != null)
        {
          vr = (ValueRow)values.elementAt(0);
          if(vr != null)
          {
            // Column order of the tbspFull metric: 0 name, 1 current size, 2 max size, 3 used
            // size, 4 percent used, 5 largest free chunk, 6 status, 7 contents, 8 extent
            // management.
            tbsp       = vr.getValue(0);
            curSize    = vr.getValue(1);
            maxSize    = vr.getValue(2);
            usedSize   = vr.getValue(3);
            usedPct    = vr.getValue(4);
            maxFreeChunk = vr.getValue(5);
            status       = vr.getValue(6);
            contents     = vr.getValue(7);
            extMgmt       = vr.getValue(8);
          }
         
          if( contents.equals("TEMPORARY") && extMgmt.equals("LOCAL") )
            isLocExtTemp = true;
          if( contents.equals("UNDO") && extMgmt.equals("LOCAL") )
            isLocExtUndo = true;
          // Segment lists are hidden for locally managed temporary or undo tablespaces.
          if( (isLocExtTemp || isLocExtUndo) )
            showSegList = FALSE_VALUE;
          if( extMgmt.equals("LOCAL") )
            isLocalExt = true;
          if( contents.equals("TEMPORARY") )
            isTemp = true;
                  
          //Build data
          dictionaryData.put("headerText", "Tablespace Detail for: "+tbsp);
          dictionaryData.put("curSize", curSize);
          dictionaryData.put("maxSize", maxSize);
          dictionaryData.put("usedSize", usedSize);
          dictionaryData.put("usedPct", usedPct);
          //put destination URL for pctUsed link
          String pctUsedDest = getMetricDetailUrl(bajaContext, "problemTbsp", "pctUsed",
                                                  "byDay", target, type, keyValue);
          dictionaryData.put("usedPctDest", pctUsedDest);
          //put pctUsed severity
          String pctUsedSeverity = getPctUsedSeverity(bajaContext, page, usedPct);
          dictionaryData.put("pctUsedSeverity", pctUsedSeverity);
          //put the other tbsp data
          dictionaryData.put("maxFreeChunk", maxFreeChunk);
          dictionaryData.put("status", status);
          dictionaryData.put("contents", contents);
          dictionaryData.put("extMgmt", extMgmt);
          dictionaryData.put("showSegList", showSegList);
          dictionaryData.put("boldStyle", getBoldStyle());  //for the timestamp
        }
        
        //put destination URL for segment list page on data
        StringBuffer segListDest = new StringBuffer();
        segListDest.append("console/database/tablespaceDetails$");
        segListDest.append("tablespaceName=");
        segListDest.append(keyValue);  //tbspName
        segListDest.append("$extent=");
        segListDest.append(extMgmt);  //type of extent management
        segListDest.append("$type=");
        segListDest.append(type);  //target_type
        segListDest.append("$viewBy=tablespaceName");
        segListDest.append("$target=");
        segListDest.append(target);  //target_name
        segListDest.append("?event=doLoad");
        dictionaryData.put(SEGMENT_LIST_DEST_KEY,
                           BajaUtil.getContextPath(bajaContext, segListDest.toString()));
     
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        String dateString = NLSUtil.getFormattedDate(bajaContext, date);
        dictionaryData.put("timestamp", dateString);

        // only fetch these metrics if the tablespace is dictionary-managed and permanent
        if( isLocalExt || isTemp )
        {
          dictionaryData.put(HAS_CHUNKSML_VALUE_KEY, FALSE_VALUE); 
          dictionaryData.put(HAS_MAXEXTS_VALUE_KEY, FALSE_VALUE);
          return dictionaryData;
        }
        else  //fetch chunkSml and segs_maxExts data
        {

/*****************************************************************************************
* chunkSml
*****************************************************************************************/
          String chunkTbspName = "";
          String chunkType = "";
          String chunkSize = "";
          String chunkStatus = "";
          String chunkAssessment = "";
          boolean hasChunkFreespace = true;

          mq = new MetricQuery(type, target, "chunkSml");
          mq.addNVProperty(new NVProperty(TARGET_TABLESPACE_PARAM, keyValue));
          mr = client.getMetric(mq, false);
          colTypes = mr.getTypeHdr().getColTypes();
          numTypes = 0;
          if(colTypes != null)
            numTypes = colTypes.size(); //This should be == values.size()
          Vector valueRows = mr.getValueRows();
          ValueRow valueRow = null;
          
          // GenDataObjectList allows for paging
          list = new GenDataObjectList(true, PROBLEM_TABLESPACE_BLOCKSIZE.intValue());
          list.setStart(PROBLEM_TABLESPACE_MINVALUE.intValue() - 1);

          dictionaryData.put("blockSize", PROBLEM_TABLESPACE_BLOCKSIZE.toString());
          dictionaryData.put(CHUNKSML_VALUE_KEY, PROBLEM_TABLESPACE_MINVALUE.toString()); 
          dictionaryData.put(MAXEXTS_VALUE_KEY, PROBLEM_TABLESPACE_MINVALUE.toString()); 
          if(valueRows != null)
          {
            //Get rows, append
            int count = 0;
            int max = valueRows.size();
            while( count < max )
            {
              valueRow = (ValueRow)valueRows.elementAt(count);
              if(valueRow != null)
              {
                // A value of "1" in column 6 marks a no-data row; the loop stops at it and the
                // whole chunk table is hidden, even when earlier rows were already added.
                if( valueRow.getValue(6).equals("1") )  //NodataFound = 1
                {
                  hasChunkFreespace = false;
                  break;
                }
                chunkTbspName     = valueRow.getValue(0);
                chunkType         = valueRow.getValue(1);
                chunkSize         = valueRow.getValue(2);  //requested
                chunkStatus       = valueRow.getValue(4);
                // Column 2 is the requested size and column 4 the available size; they appear as
                // "Required" and "Available" in the assessment text.
                chunkAssessment   = getAssessmentText(chunkSize, chunkStatus, "chunkSml");
               }
              // A null row still adds an entry, holding whatever values the previous row left
              // behind.
              DictionaryData chunkData = new DictionaryData();
              chunkData.put("status", criticalIcon);     //CRITICAL
              chunkData.put(NAME_KEY, chunkTbspName);
              chunkData.put("type", chunkType);
              chunkData.put("assessment", chunkAssessment);
              list.addItem(chunkData);
              count++;
            }
          
            // When the metric returns no rows at all, neither HAS_CHUNKSML flag nor table data is
            // stored.
            if( hasChunkFreespace )
            {
              dictionaryData.put(HAS_CHUNKSML_VALUE_KEY, TRUE_VALUE); 
              dictionaryData.put(CHUNKSML_TABLE_DATA_KEY, list);
              // The max value tells the paging control how many rows exist.
              dictionaryData.put(CHUNKSML_MAX_VALUE_KEY, new Integer(list.getMax()).toString());
            }
            else  //did not have a freespace chunk, hide the table
            {
              dictionaryData.put(HAS_CHUNKSML_VALUE_KEY, FALSE_VALUE);
            }
          }


/*****************************************************************************************
* segs_maxExts
*****************************************************************************************/
          String segName = "";
          String segType = "";
          String maxExtents = "";
          String extAllocated = "";
          String segAssessment = "";
          
          mq = new MetricQuery(type, target, "segs_maxExts");
          mq.addNVProperty(new NVProperty(TARGET_TABLESPACE_PARAM, keyValue));  //required parameter
          mr = client.getMetric(mq, false);
          colTypes = mr.getTypeHdr().getColTypes();
          numTypes = 0;
          if(colTypes != null)
            numTypes = colTypes.size(); //This should be == values.size()
          valueRows = mr.getValueRows();
          valueRow = null;
          
          //pass in the params it needs
          list = new GenDataObjectList(true, PROBLEM_TABLESPACE_BLOCKSIZE.intValue());
          list.setStart(PROBLEM_TABLESPACE_MINVALUE.intValue() - 1);

          boolean hasMaxExts = false;
          if(valueRows != null)
          {
            //Get rows, append
            int count = 0;
            int max = valueRows.size();
            while( count < max )
            {
              valueRow = (ValueRow)valueRows.elementAt(count);
              if(valueRow != null)
              {
                segName        = valueRow.getValue(0);
                segType        = valueRow.getValue(1);
                extAllocated   = valueRow.getValue(3);
                maxExtents     = valueRow.getValue(4);
                // Arguments are ordered max extents first, then extents allocated, to match the
                // segs_maxExts branch of getAssessmentText.
                segAssessment  = getAssessmentText(maxExtents, extAllocated, "segs_maxExts");
                DictionaryData maxExtData = new DictionaryData();
                maxExtData.put("status", criticalIcon);     //CRITICAL
                maxExtData.put(NAME_KEY, segName);
                maxExtData.put("type", segType);
                maxExtData.put("assessment", segAssessment);
                list.addItem(maxExtData);
                // Null rows are skipped here, unlike the chunk loop, so the table appears only
                // when at least one real segment was listed.
                hasMaxExts = true;  //At this point we've added at least one critical segment
              }
              count++;
            }
          }

          if( hasMaxExts )
          {
            dictionaryData.put(HAS_MAXEXTS_VALUE_KEY, TRUE_VALUE); 
            dictionaryData.put(MAXEXTS_TABLE_DATA_KEY, list);
            dictionaryData.put(MAXEXTS_MAX_VALUE_KEY, new Integer(list.getMax()).toString());
          }
          else  //did not have critical segments, hide the table
          {
            dictionaryData.put(HAS_MAXEXTS_VALUE_KEY, FALSE_VALUE);
          }

        }

 
      }
      catch(Exception e)
      {
        logStackTrace(e);
        cauze = e;
        query = "Error getting current data for target: ";
        query += target;
        return dictionaryData;
      }
    }
       
    return dictionaryData;
  }

  //Standard CSS style (bold)
  private static CSSStyle getBoldStyle()
  {
    CSSStyle cssStyle = new CSSStyle();
    cssStyle.setProperty("font-weight", "bold");
    return cssStyle;
  }

  /**
   * Determines the severity to be displayed for percent used problems.
   * Iterates through the thresholds to determine if they are valid.
   */
  private static String getPctUsedSeverity(BajaContext bajaContext,
                                           Page page,
                                           String usedPct)
  {
    //Get the icons
    String okIcon = BajaUtil.getContextPath(bajaContext, "images/ok.gif");
    String warningIcon = BajaUtil.getContextPath(bajaContext, "images/warning.gif");
    String criticalIcon = BajaUtil.getContextPath(bajaContext, "images/critical.gif");
      
    //Get key data
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String icon = "";

    //Do the query
    ConnectionService svc = 
            (ConnectionService) ServiceUtil.getService(bajaContext, 
              ConnectionService.class.getName()
      ); 
    Connection conn = null;
    PreparedStatement pstat = null;
    ResultSet rs = null;
    String query = null;
    try
    {
      conn = svc.getConnection(bajaContext.getServletRequest());
      query = "select mt.warning_threshold, mt.critical_threshold " +
               " from mgmt_targets t, mgmt_metrics m, mgmt_metric_thresholds mt " +
               " where t.target_name = :1 and t.target_type = :2 and " +
               "       m.metric_name = :3 and m.metric_column = :4 and " +
               "       t.target_guid = mt.target_guid and " +
               "       mt.metric_guid = m.metric_guid " +
               "     AND m.type_meta_ver = t.type_meta_ver " +
               "      AND  (m.category_prop_1 = t.category_prop_1 OR " +
               "          m.category_prop_1 = ' ') " +
               "      AND (m.category_prop_2 = t.category_prop_2 OR " +
               "           m.category_prop_2 = ' ') " +
               "      AND (m.category_prop_3 = t.category_prop_3 OR " +
               "           m.category_prop_3 = ' ') " +
               "      AND (m.category_prop_4 = t.category_prop_4 OR " +
               "           m.category_prop_4 = ' ') " +
               "      AND (m.category_prop_5 = t.category_prop_5 OR " +
               "           m.category_prop_5 = ' ') ";
      pstat = conn.prepareStatement(query);
      pstat.setString(1, target);
      pstat.setString(2, type);
      pstat.setString(3, "problemTbsp");
      pstat.setString(4, "pctUsed");
      rs = pstat.executeQuery();
      String warning = "";
      String critical = "";
      boolean isValidThreshold = true;
      int warningCol = rs.findColumn("warning_threshold"); 
      int criticalCol = rs.findColumn("critical_threshold"); 
      //Iterate through results
      while(rs.next())
      {
        warning = rs.getString(warningCol);
        critical = rs.getString(criticalCol);
        //Determine if it's a valid threshold pair
        if ( ((warning == null || warning.equals("\u00b1") || (warning.trim().length() == 0))
              && (critical == null || critical.equals("\u00b1") || (critical.trim().length() == 0))) )
        {
          isValidThreshold = false;
        }
        //If the threshold pair is valid, find the appropriate icon to use for threshold
        if ( isValidThreshold && warning != null && critical != null)
        {
          // Values are compared numerically when both parse as numbers, otherwise as strings.
          if(comparePct(usedPct, warning) < 0)
          {
            icon = okIcon;
          }
          else if(comparePct(usedPct, warning) >= 0 && comparePct(usedPct, critical) < 0)
          {
            icon = warningIcon;
          }
          else if(comparePct(usedPct, critical) >= 0)
          {
            icon = criticalIcon;
          }
        }
      }
    }
    catch(Exception ex)
    {
      logStackTrace(ex);
      // On error the icon is an empty string, so no severity image is shown.
      return icon;
    }
    finally
    {
      // The connection, statement and result set are closed on both the normal and the error path.
      JDBCUtil.close(conn, pstat, rs);
    }
    return icon;
  }

  /**
   * Compares two percent values numerically, or as strings when either is not a number.
   */
  private static int comparePct(String a, String b)
  {
    try
    {
      return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
    }
    catch (NumberFormatException e)
    {
      return a.compareTo(b);
    }
  }

  /** 
   * Gets the URL for a particular metric, perhaps with a particular
   * key.
   *
   * @param bajaContext The current context.
   * @param metric The name of the metric.
   * @param metricColumn The name of the metric column.
   * @param pageType The metricDetail page type.
   * @param target The name of the target.
   * @param type The target type.
   * @param keyValue The key associated with the metric.
   */
  protected static String getMetricDetailUrl(
                     BajaContext bajaContext, 
                     String metric,
                     String metricColumn, 
                     String pageType,
                     String target, 
                     String type, 
                     String keyValue)
  {
    // Handle the query
    ArrayMap emptyArrayMap = new ArrayMap(1);
    emptyArrayMap.put("event", "doLoad");
    // Handle destination page parameters
    ArrayMap params = new ArrayMap(8);
    params.put("metricColumn", metricColumn);
    params.put("metric", metric);
    params.put("type", type);
    params.put("target", target);
    params.put("pageType", pageType);
    params.put("hasInfo", TRUE_VALUE);
    params.put("keyValue", keyValue);
    String destination = PageUtil.getDestination(
      BajaUtil.getServletContextPath(bajaContext, "monitoring/metricDetail"),
      params, emptyArrayMap);
    return destination;
  }
  
  /**
   * Formats the assessment text string.
   */
  private static String getAssessmentText(String arg1, String arg2, String type)
  {
    String assessment = "";
    if(type.equals("chunkSml"))
    {
      assessment = "Available (Kb): " + arg2 + ".  ";
      assessment += "Required (Kb): " + arg1 + ".";
    }
    if(type.equals("segs_maxExts"))
    {
      assessment = "MaxExtents: " + arg1 + ".  ";
      assessment += "Extents Allocated: " + arg2 + ".";
    }
    return assessment;
  }

  /**
   * Utility method to log exception stack traces.
   */
  private static final void logStackTrace(Throwable e)
  {
    // The trace is logged at error level as one message, not written to stderr.
    StringWriter sw = new StringWriter(1000);
    e.printStackTrace(new PrintWriter(sw));
    s_log.error(sw.toString());
  }
}
