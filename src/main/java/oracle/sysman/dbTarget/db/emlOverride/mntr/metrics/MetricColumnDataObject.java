/*
 * Builds a paged, sortable table of per-key values for one metric column of a target, and handles
 * the page events that sort, page, drill into and clear alerts on that table. getAvgValueData
 * reads column metadata and repository history and assembles a DictionaryData with the rows,
 * column headers, per-column formats, thresholds, severities and related links. When the table
 * needs paging, it stores that dictionary in the session CacheManager under a name built from the
 * type, target, metric, metricColumn and pageType page properties. doSort, doGoto and clearAlert
 * look up the same name, so they work on the cached rows without querying again. When no cached
 * copy exists, they leave page properties or request parameters that getAvgValueData applies on
 * its next rebuild.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.FormattedTimestampComparator;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.NamedNumericComparator;
import oracle.sysman.db.util.NamedStringComparator;
import oracle.sysman.db.util.NamedValueComparator;
import oracle.sysman.db.util.SeverityCodeComparator;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.ColumnHistoryBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.dbTarget.db.emlOverride.mntr.util.MntrUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Holds only static members, so it keeps no per-instance state. State shared between requests
 * lives in the session cache entry and in page properties such as source, value, state and
 * tableNavValue.
 */
public class MetricColumnDataObject {
    /**
     * Log4j category for this class, created in the static initializer at the end of the class.
     */
    private static final Category m_log;
    private static final String NUMBER_OF_KEY_COLUMNS = "numKeys";
    private static final String KEY_LABEL_COMB_KEY = "keyLabelList";
    /**
     * Page property holding the last table navigation value: either "all" or a 1-based row number.
     * doGoto writes it, and getAvgValueData reads it when it rebuilds the table without a cached
     * copy.
     */
    private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
    /**
     * Class objects filled lazily by loadClass on first use through the "x == null ? (x =
     * loadClass(...)) : x" pattern. This one only serves to obtain the logger.
     */
    static Class metricColumnDataObjectClass;
    static Class servletContextClass;
    static Class mntrResourceBundleClass;
    static Class sdkUiMsgClass;
    static Class connectionServiceClass;
    
    /**
     * Sort event handler. It records the sort request as page properties, re-sorts the cached row
     * list if one exists, then hands over to doLoad so the page is validated and re-rendered.
     */
    public static EventResult doSort(BajaContext pageContext, Page pPage, PageEvent pEvent) throws Throwable {
        if (m_log.isDebugEnabled()) {
            m_log.debug("MetricColumnData.doSort");
        }
        String source =  pEvent.getParameter("source");
        String value =  pEvent.getParameter("value");
        String state =  pEvent.getParameter("state");

        // Set the paramaters as page properties.
        pPage.setProperty ("source", source);
        // Storing value and state on the page lets getAvgValueData reapply the same sort when it
        // has to rebuild the table because nothing was cached.
        pPage.setProperty ("value", value);
        pPage.setProperty ("state", state);
        
        
        // The cache entry exists only when getAvgValueData found more rows than one block, so for
        // short tables this lookup returns null and only the page properties above take effect.
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService (pageContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String name = getCachedAvgValueDataName (pPage);
        DictionaryData dictionaryData = (DictionaryData)cacheManager.getCachedObject(pageContext.getServletRequest ().getSession (), name);
                    
        if (m_log.isDebugEnabled()) {
            m_log.debug ("OBJECT CACHE: in doSort(), " + name + ", " + dictionaryData);
        }
        if (dictionaryData != null) {
            // "row" holds the GenDataObjectList that getAvgValueData stored; the other entries of
            // the dictionary stay untouched here.
            GenDataObjectList dataList = (GenDataObjectList)dictionaryData.selectValue(null, "row");
            if(value != null && dataList != null) {
                // Valid source and values then do sort
                m_log.debug("Sorting column: " + value + " with state: " + state);
                // value is the column index sent by the table. A non-numeric value such as "abc"
                // is logged and falls back to column 0.
                int col = 0;
                try
                {
                    col = Integer.parseInt (value);
                }
                catch (NumberFormatException ex)
                {
                    if (m_log.isEnabledFor (Priority.ERROR))
                        m_log.error("Unexpected column index: "+value);
                    col = 0;
                }
                // A missing or blank state calls the one-argument sort, leaving the direction to
                // the list itself.
                if (state == null || state.trim().equals ("")) {
                    // Resort
                    dataList.sort (col);
                }
                else {
                    // The second sort argument is !asc: "ascending" passes false, and any other
                    // non-blank state, such as "descending", passes true.
                    boolean asc = false;
                    
                    if (state.equals ("ascending")) {
                        asc = true;
                    }
                    dataList.sort (col, !asc);
                }
                // Replaces the header data in the cached dictionary with the column data of the
                // re-sorted list, in the same way getAvgValueData sets "column" on a fresh build.
                dictionaryData.put("column", dataList.getColumnData ());
            }
        }
        // Sorting never builds its own result; doLoad re-checks the required properties and
        // returns the page, whose renderer then reads the updated cache.
        return doLoad (pageContext, pPage, pEvent);
    }
    
    /**
     * Load event handler. It checks that the page carries target, type, metric and metricColumn.
     * If any is missing, it returns an error page; otherwise it sets the context help topic and
     * re-renders the same page.
     */
    public static EventResult doLoad(BajaContext pageContext, Page pPage, PageEvent pEvent) throws Throwable {
        EventResult result = null;
        String[] parms = {"target","type","metric", "metricColumn"};
        
        MessageData errData = new MessageData ();
        
        // checkParams returns true when a check fails; the messages it wrote into errData become
        // the error page's data provider.
        if (PageUtil.checkParams(pPage, parms, errData)) {
            // Error
            Page errorPage = new Page("error");
            UIEventResult errorResult = new UIEventResult(errorPage);
            DataProvider dp = errData.toDataProvider();
            errorResult.setDataProvider(dp);
            result = errorResult;
        }
        else {
            String type = pPage.getProperty ("type");
            String metric = pPage.getProperty ("metric");
            String metricColumn = pPage.getProperty ("metricColumn");
            // Help topic is type_metric_column with spaces turned into underscores and lowercased:
            // for example, type "host", metric "Load" and column "CPU Util" give
            // "host_load_cpu_util".
            Help.setHelpTopic(pageContext, (type + "_" + metric + "_" + metricColumn).replace(' ','_').toLowerCase());
            result = new EventResult(pPage);
        }
        return result;
    }
    
    /**
     * View-choice handler. It maps the viewChoice parameter to the current-values page or the
     * averaged-values page and records the choice as pageType. That property is part of the cache
     * name, so each period gets its own cache entry.
     */
    public static EventResult goToPage(BajaContext pageContext, Page pPage, PageEvent pEvent) throws Throwable {
        String viewChoice = pEvent.getParameter("viewChoice");
        Dictionary prop = pPage.getProperties();
        HttpServletRequest req = pageContext.getServletRequest();
        
        // pageType is set before the branches, so "current" keeps it as "current"; the byDay,
        // byWeek and byMonth branches set it again to the same value.
        prop.put ("pageType", viewChoice);
        
        String currentPage = getCurrentPage (req);
        String avgMCPage = getAvgMCPage (req);
        
        Page page = null;
        
        // The separate ifs are exclusive in practice, because each compares the same string with a
        // different literal.
        if (viewChoice.equals ("current")) {
            page = new Page(currentPage, prop);
        }
        if (viewChoice.equals ("byDay")) {
            prop.put ("pageType", "byDay");
            page = new Page(avgMCPage, prop);
        }
        if (viewChoice.equals ("byWeek")) {
            page = new Page(avgMCPage, prop);
            prop.put ("pageType", "byWeek");
        }

        if (viewChoice.equals ("byMonth")) {
            prop.put ("pageType", "byMonth");
            page = new Page(avgMCPage, prop);
        }
       
        // The new page goes through doLoad, so it is checked for the required properties and gets
        // its help topic just like a direct load.
        return doLoad (pageContext, page, pEvent);
    }

    
    /**
     * Builds the cache name from exactly these five page properties. Two requests differing only
     * in sort or navigation properties share an entry, while byDay and byWeek views of the same
     * column do not.
     */
    private static String getCachedAvgValueDataName (Page pPage) {
        Vector cachePageProps = new Vector ();
        
        cachePageProps.addElement ("type");
        cachePageProps.addElement ("target");
        cachePageProps.addElement ("metric");
        cachePageProps.addElement ("metricColumn");
        cachePageProps.addElement ("pageType");
        
        return CacheUtil.getCachedObjectName(pPage, cachePageProps);
    }

    /**
     * Data provider for the table. It returns the cached dictionary if one exists; otherwise it
     * queries the metadata and the history databean, fills one DictionaryData per key, and adds
     * headers, formats, paging values and related links. The filter and sortCol arguments are not
     * read; sorting comes from page properties instead.
     */
    public static DataObject getAvgValueData(RenderingContext rc, String filter, String sortCol) {
        final BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        final HttpServletRequest request = bajaContext.getServletRequest();
        final Page page = BajaRenderingContext.getPage(rc);
        final ServletContext servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
        // Trailing slash lets the eyeglasses image path be appended directly, giving
        // "<context>/images/eyeglasses.gif".
        final String contextPath = request.getContextPath () + "/";
        final Map context = ContextUtil.getContext (page);
        String target = null;
        String type = null;
        String metric = null;
        String metricColumn = null;
        String pageType = null;
        Exception exception = null;
        PageUtil.printPage (page); 
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String name = getCachedAvgValueDataName (page);
        HttpSession session = request.getSession ();
        DataObject cached = (DataObject)cacheManager.getCachedObject(session, name);
        
        if (m_log.isDebugEnabled ()) {
            m_log.debug ("OBJECT CACHE: in getAvgValueData(), " + name + ", " + cached);
        }
       // A cached dictionary already carries any sort and paging that doSort or doGoto applied, so
       // it is returned as is, with no repository access.
       if (cached != null) {
           return cached;
       }
       
        target = page.getProperty ("target");
        type = page.getProperty ("type");
        metric = page.getProperty ("metric");
        metricColumn = page.getProperty ("metricColumn");
        pageType = page.getProperty ("pageType");
        
        boolean hasCondition = false;
        // Query parameters added to every severity link, so the status page is opened through its
        // doLoad event.
        Hashtable destParams = new Hashtable(7);
        destParams.put("event", "doLoad");
        
        // Base parameters for the statusCurrent severity link; keyValue is overwritten with each
        // row's key just before the link is built.
        Hashtable params = new Hashtable(7);
        
        ContextUtil.setContext(params, context);
        params.put("target", target);
        params.put("type", type);
        params.put("metric", metric);
        params.put("metricColumn", metricColumn);
        
        if (m_log.isDebugEnabled() == true)
            m_log.debug("Target: "+target +" Type: "+type+" Metric: "+metric +" Column: "+metricColumn);
        
        DictionaryData data = new DictionaryData ();
        
        // Parameters for the per-row metric detail URL. keyValue, warning and critical are put
        // into this same map as rows are processed, so each URL is built from its current
        // contents.
        Hashtable metricDetailParams = new Hashtable(7);

        ContextUtil.setContext(metricDetailParams, context);
        metricDetailParams.put("target", target);
        metricDetailParams.put("type", type);
        metricDetailParams.put("metric", metric);
        metricDetailParams.put("metricColumn", metricColumn);
        metricDetailParams.put("pageType", pageType);
        
        IntegrationManager mgr = IntegrationManager.getInstance(servletContext);
        ResourceBundle resourceBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
        ResourceBundle sdkResBundle = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
        
        ConnectionService connService = (ConnectionService)ServiceUtil.getService (bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName ());
        
        GenDataObjectList dataList = new GenDataObjectList (true);
    
        // Per-key thresholds keyed by key value; vWarning and vCritical hold the thresholds of the
        // row whose key is blank and serve as defaults for keys without their own.
        Hashtable warnings = new Hashtable ();
        Hashtable criticals = new Hashtable ();
        String vWarning = null;
        String vCritical = null;
        // Stays 1 when the metadata lookup fails. In that case exception is set, so the
        // header-building code that relies on metadata never runs.
        int numKeys = 1;
        int columnType = -1;
        String typeStr = "";
        // Stays 0 unless the databean is populated. Together with hasPrivilege it decides whether
        // rows can be selected for clearing alerts.
        int stateful = 0;
        boolean hasPrivilege = true;
        boolean addMultipleSelect = false;
        boolean showAdditionalColumns = false;
 
        MetricColumnMetadata mcMetaData = MetricDetailUtil.getMetricColumnMetadata (servletContext, request, 
                                                                                    target, type, metric, metricColumn);
        
        if(mcMetaData != null) {
           numKeys = mcMetaData.getNumKeys (); 
           //assemble dynamic column info for comparator sort and
           //add column and boolean has column value
           columnType = mcMetaData.getType ();
           
           String metricLabel = mcMetaData.getMetricLabel ();
           String columnLabelStr = mcMetaData.getLabel ();
           String metricLabelNLSID = mcMetaData.getMetricLabelNLSId ();
           String columnLabelNLSID = mcMetaData.getLabelNLSId ();
           // Labels are localized through their NLS ids for the request; the column label is used
           // both as the column name and as the title.
           String displayMetricLabel = TargetMetricUtil.getLocalizedLabel (request, type, metricLabel, metricLabelNLSID);
           String displayColumnLabel = TargetMetricUtil.getLocalizedLabel (request, type, columnLabelStr, columnLabelNLSID);
           data.put ("metricColumn", displayColumnLabel);
           data.put ("numKeys", new Integer (numKeys));
           data.put ("metricTitle", displayColumnLabel);
           
           // Column type 0 means NUMBER and 1 means STRING. Any other value leaves typeStr empty,
           // so neither row loop runs and only the key columns are described.
           if (columnType == 0) {
               typeStr = "NUMBER";
           }
           else if (columnType == 1) {
               typeStr = "STRING";
           }
           
           data.put ("metricType", typeStr);
           
           StringBuffer keyLabelList = new StringBuffer();
           
           // Joins the key column labels with "/"; for example, labels "Tablespace" and "Segment"
           // yield "Tablespace/Segment " including the trailing space added below.
           for(int keyIndex = 1; keyIndex <= numKeys; keyIndex++) {
               MetricColumnMetadata mcKeyMetaData = mcMetaData.getKeyColumnMetadata (keyIndex);
           
               if(mcKeyMetaData != null) {
                   if (keyIndex > 1) keyLabelList.append ("/");
                   
                   keyLabelList.append(mcKeyMetaData.getLabel ());
               }
           }
           
           // Add extra white space after the key labels
           keyLabelList.append(" ");
           
  
           data.put ("keyLabelList", keyLabelList.toString ());
        } else {
            // Setting exception here skips the later header, sort, link and paging sections, which
            // is what keeps mcMetaData non-null where those sections call getKeyColumnMetadata.
            exception = new Exception("Unable to obtain metric column metadata");
            data.put ("errMsg", MessageFormat.format (resourceBundle.getString("ERR_OBTAIN_METRIC_METADATA"), metric + ":" + metricColumn));
            data.put ("condition", "error");
        }

        // Maps each composite key value to its array of up to five key parts; only filled when the
        // metric has more than one key.
        HashMap set = new HashMap ();
        // The pageType view name is turned into a time period for the databean; the mode comes
        // from the servlet context.
        ColumnHistoryBaseDB db = (ColumnHistoryBaseDB) ColumnHistoryBaseDB.construct
            (servletContext, request, target, type, metric, 
             metricColumn, MntrUtil.pageTypeToTimePeriod(pageType),
             DatabeanBase.getMode(servletContext));

        // Without a databean, the partially filled dictionary is returned without rows and is not
        // cached, so the next render tries again.
        if ( db == null ) {
            if ( m_log.isDebugEnabled() ) m_log.error("Databean not created!");
            return data;
        }
        db.init(servletContext, request, target, type, metric, 
                metricColumn, pageType, MntrUtil.pageTypeToTimePeriod(pageType));

        try {
            
            // When populate reports nothing to show, the dictionary built so far is returned
            // without rows, headers or caching.
            if ( !db.populate() ) {
                db.close();
                return data;
            }
                
            // The databean reports the privilege as an int, and only 1 counts as granted.
            hasPrivilege = ((db.hasPrivilege() == 1) ? true : false);
            stateful = db.getStateful();
            
            ColumnHistoryBaseDB.KeyData kd = db.getKeyData();
            ColumnHistoryBaseDB.ThresholdData td = db.getThresholdData();
            ColumnHistoryBaseDB.CompKeyData ckd = db.getCompKeyData();
            
            // Rows become selectable for alert clearing only when the metric is not stateful and
            // the user has the privilege.
            if((stateful == 0) && (hasPrivilege == true))
                addMultipleSelect = true;
            
            // keys is replaced by the array from getCompKey; rows with a null composite value are
            // skipped, so their keys will not resolve later.
            if (numKeys > 1  && ckd != null) {
                while( ckd.next()) {
                    String[] keys = new String[5];
                    
                    String compKeyVal = ckd.getCompKeyValue();
                    keys = ckd.getCompKey();
                    if(compKeyVal != null)
                        set.put(compKeyVal, keys);
                }
            }
    
            // Any threshold row turns on the warning, critical, severity and alert-time columns
            // for the whole table.
            if((td != null)){
                while((td != null) && td.next()) {
                    hasCondition = true;
                    String kv = td.getKeyValue();
                    String warning = td.getWarningThreshold();
                    String critical = td.getCriticalThreshold();
            
                    if (m_log.isDebugEnabled()) {
                        m_log.debug ("-" + kv + "-" + warning +"-" + critical + "-");
                    }
                    // A blank, non-null key value marks the default thresholds. Other keys keep
                    // their own warning or critical only when that value is non-blank, so a blank
                    // per-key value still falls back to the default.
                    if(kv != null && kv.trim().length () == 0) {
                        vWarning = warning;
                        vCritical = critical;
                    }
                    else {
                        if (warning != null && warning.trim().length() > 0) {
                            warnings.put(kv, warning);
                        }
                        
                        if (critical != null && critical.trim().length() > 0) {
                            criticals.put(kv, critical);
                        }
                    }
                }
            }
    
            // Numeric metrics get average, high, low and last values per key. The STRING branch
            // below only fills the current value.
            if (typeStr.equals ("NUMBER")) {
                NumberFormat numFmt = NumberFormat.getInstance();

                numFmt.setMaximumFractionDigits (2);
                
                while (kd != null && kd.next()) {
                    DictionaryData dd = new DictionaryData();
        
                    String kv = kd.getKeyValue(),
                           av = kd.getAvgValue(),
                           mnv = kd.getMinValue(),
                           mxv = kd.getMaxValue(),
                           cv = kd.getCurVal(),
                           sv = kd.getSeverity(),
                           svg = kd.getSeverityGuid();
                    Timestamp timestamp = kd.getLastCollectionTime();
                    Timestamp alertTimestamp = kd.getLastAlertTime();
                            
                    // Nulls become empty strings so every row carries every value key for
                    // rendering and the named comparators.
                    if(av == null) av = "";
                    if(mnv == null) mnv = "";
                    if(mxv == null) mxv = "";
                    if(cv == null) cv = "";
                    if(sv == null) sv = "";
                    if(svg == null) svg = "";
                    if(kv == null)
                    {
                      kv = "";
                    }
                    dd.put ("keyValue", kv);
            
                    // With one key, the row's key value is shown directly as the first key column.
                    if (numKeys == 1) { //For a single key implementation, keyValue is the
                                        //value of the repos column for the metric
                        dd.put ("transOrKey1", kv);
                    } else if(numKeys > 1) {
                      String[] keys = (String[]) set.get(kv);
            
                      if(keys != null) {
                        
                        // Copies up to five key parts into transOrKey1..transOrKey5, skipping null
                        // parts; for example, parts {"DATA", "SEG1", null, null, null} fill
                        // transOrKey1 and transOrKey2 only.
                        for(int i = 0; i < 5; i++) {
                          String keyVal = keys[i];
                          
                          if(keyVal != null) {
                            String keyCol = "transOrKey" + (i + 1);
                            
                            dd.put (keyCol, keyVal);
                          } //end if
                        } //end for i
                      } //end if
                    }
           
                    dd.put ("average", av);
                    dd.put ("hiWatermark", mxv);
                    dd.put ("loWatermark", mnv);
                    dd.put ("currentValue", cv);
                    
                    if (timestamp != null)
                        dd.put ("timeStampDate", NLSUtil.getFormattedDate (bajaContext, timestamp));
                    if(hasCondition) {
                        boolean hasValues = false;
                        // Per-key threshold first, then the default. With a default row ("", "80",
                        // "95") and a row ("/u01", "70", ""), key "/u01" shows warning 70 and
                        // critical 95, and key "/u02" shows 80 and 95.
                        String value = (String)warnings.get(kv);
                                                
                        if(value == null || value.trim().length() == 0)
                            value = vWarning;
                       
                        if (value != null && value.trim().length() > 0) {
                            hasValues = true;
                            dd.put ("warning", value);
                            metricDetailParams.put ("warning", value);
                        }
                        else {
                            //this is no value for the current warning key
                            dd.put ("warning", resourceBundle.getString ("NOT_DEFINED"));
                        }
                        
                        value = (String) criticals.get(kv);
                        
                        if(value == null || value.trim().length() == 0)
                            value = vCritical;
                        
                        if (value != null && value.trim().length() > 0) {
                            hasValues = true;
                            dd.put ("critical", value);
                            metricDetailParams.put ("critical", value);
                        }
                        else {
                            //there is no value for the current critical key
                            dd.put ("critical", resourceBundle.getString ("NOT_DEFINED"));
                        }
                        
                        // Severity fields are set only when at least one threshold applies to the
                        // key; otherwise the row shows NOT_DEFINED for both thresholds and no
                        // severity.
                        if (hasValues == true) {
                            dd.put ("hasSeverity", "true");
                            // 15 is used when the severity string is blank or not an integer; the
                            // code is stored as an Integer for the SeverityCodeComparator and
                            // mapped to an icon destination.
                            int severityCode = 15;
                            if (sv != null && sv.trim ().length () > 0) {
                                try {
                                    severityCode = Integer.parseInt (sv);
                                }
                                catch (Exception ex) {
                                    // Use default
                                }
                            }
                            if (m_log.isDebugEnabled () == true) { 
                                m_log.debug ("sev: " + severityCode); 
                            }                            
                            dd.put ("severityCode", new Integer (severityCode));
                            dd.put ("severity", MetricUtil.getSeverityIconDest (request, severityCode));
                            
                            // Only codes 20 and 25 get a link to monitoring/statusCurrent for this
                            // key and the time of the last alert.
                            if (severityCode == 20 || severityCode == 25) {
                                
                                params.put ("keyValue", kv);
                                dd.put ("severityDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "monitoring/statusCurrent"),
                                                                                 params, destParams));
                                if (alertTimestamp != null)
                                    dd.put ("timestamp", NLSUtil.getFormattedDate (bajaContext, alertTimestamp));
                                
                            }

                            // Selection fields are added only for rows that are in one of these
                            // two severities and may be cleared. severityGuid is what clearAlert
                            // later collects.
                            if (addMultipleSelect && (severityCode == 20 || severityCode == 25)) {
                                showAdditionalColumns = true;
                                dd.put ("msDisabled", "false");
                                dd.put ("severityGuid", svg);
                            }
                        }
                    }
                    
                    metricDetailParams.put ("keyValue", kv);
                    
                    // The detail URL comes from the page registered as METRIC_DETAILS with the
                    // integration manager, using the parameters gathered so far for this row.
                    String detailsDest = mgr.getPageURLGenerator(servletContext,request,"METRIC_DETAILS",metricDetailParams).getURL(servletContext,request,metricDetailParams);
                    // With a single key, the link goes on the key cell; with several keys, a
                    // separate eyeglasses icon column carries it.
                    if(numKeys == 1) {//Single key value implementation
                        
                        if(detailsDest != null) {
                            dd.put ("transOrKeyDest", detailsDest);
                        }
                            
                    }
                    else if(numKeys > 1) {//Multiple key value implementation
                        dd.put ("imageSource", contextPath+"images/eyeglasses.gif");
            
                        if(detailsDest != null) {
                            dd.put ("metricDetailDest", detailsDest);
                        }
            
                    }
                    dataList.addItem(dd);
                        
                   
                }
            } else if (typeStr.equals("STRING")) {
                // Switches the key data to string values before iteration starts.
                kd.setStringType();
                while(kd != null && kd.next()) {
                    DictionaryData dd = new DictionaryData();
        
                    String kv = kd.getKeyValue();
                    if(kv == null) kv = "";
                    String cv = kd.getCurVal();
                    Timestamp timestamp = kd.getLastCollectionTime();
                    String sv = kd.getSeverity();
                    String svg = kd.getSeverityGuid();
                    Timestamp alertTimestamp = kd.getLastAlertTime();
                            
                    dd.put ("keyValue", kv);
           
                    if (numKeys == 1) { //For a single key implementation, keyValue is the
                                        //value of the repos column for the metric
                        dd.put ("transOrKey1", kv);
                    } else if(numKeys > 1) {
                      String[] keys = (String[]) set.get(kv);
            
                      if(keys != null) {
                        
                        for(int i = 0; i < 5; i++) {
                          String keyVal = keys[i];
                          
                          if(keyVal != null) {
                            String keyCol = "transOrKey" + (i + 1);
                            
                            dd.put (keyCol, keyVal);
                          } //end if
                        } //end for i
                      } //end if
                    }
                    
                    // The string value is stored under "average" so the METRIC_VALUE header, whose
                    // comparator reads "average", sorts it.
                    if (cv != null) {
                        dd.put ("average", cv);
                    }
           
                    if (timestamp != null)
                        dd.put ("timeStampDate", NLSUtil.getFormattedDate (bajaContext, timestamp));
                    if(hasCondition) {
                        boolean hasValues = false;
                        String value = (String)warnings.get(kv);
        
                        if(value == null || value.trim().length() == 0)
                            value = vWarning;
                        
                        if (value != null && value.trim().length() > 0) {
                            hasValues = true;
                            dd.put ("warning", value);
                            metricDetailParams.put ("warning", value);
                        }
                        else {
                            //this is no value for the current warning key
                            dd.put ("warning", resourceBundle.getString ("NOT_DEFINED"));
                        }
                        
                        value = (String) criticals.get(kv);
                        
                        if(value == null || value.trim().length() == 0)
                            value = vCritical;
                        
                     
                        if (value != null && value.trim().length() > 0) {
                            hasValues = true;
                            dd.put ("critical", value);
                            metricDetailParams.put ("critical", value);
                        }
                        else {
                            //there is no value for the current critical key
                            dd.put ("critical", resourceBundle.getString ("NOT_DEFINED"));
                        }
                        
                        if (hasValues == true) {
                            dd.put ("hasSeverity", "true");
                            int severityCode = 15;
                            if (sv != null && sv.trim ().length () > 0) {
                                try {
                                    severityCode = Integer.parseInt (sv);
                                }
                                catch (Exception ex) {
                                    // Use default
                                }
                            }
                            if (m_log.isDebugEnabled () == true) { 
                                m_log.debug ("sev: " + severityCode); 
                            }                            
                            dd.put ("severityCode", new Integer (severityCode));
                            dd.put ("severity", MetricUtil.getSeverityIconDest (request, severityCode));
                            
                            if (severityCode == 20 || severityCode == 25) {
                                params.put ("keyValue", kv);
                                dd.put ("severityDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"monitoring/statusCurrent"),
                                                                                 params, destParams));
                                if (alertTimestamp != null)
                                    dd.put ("timestamp", NLSUtil.getFormattedDate (bajaContext, alertTimestamp));
                            }
                                  
                            if (addMultipleSelect && (severityCode == 20 || severityCode == 25)) {
                                showAdditionalColumns = true;
                                dd.put ("msDisabled", "false");
                                dd.put ("severityGuid", svg);
                            }
                        }
                    }
        
                    metricDetailParams.put ("keyValue", kv);
                    
                    String detailsDest = mgr.getPageURLGenerator(servletContext,request,"METRIC_DETAILS",metricDetailParams).getURL(servletContext,request,metricDetailParams);
                    // Unlike the NUMBER branch, the key-cell link is set whatever the number of
                    // keys.
                    if(detailsDest != null) {
                        dd.put ("transOrKeyDest", detailsDest);
                    }
           
                    
                    if(numKeys > 1) {//Multiple key value implementation
                        dd.put ("imageSource", contextPath+"images/eyeglasses.gif");

                        if(detailsDest != null) {
                            dd.put ("metricDetailDest", detailsDest);
                        }

                    }
                    dataList.addItem(dd);
                        
                }
            }
            
                
            // Tells the page to show the selection column, because at least one row can be
            // selected for clearing.
            if (showAdditionalColumns == true)
                data.put ("showSelection", "true");
        }
            catch (Exception ex) {
                if (m_log.isEnabledFor(Priority.ERROR)) {
                    m_log.error (ex.getMessage(), ex);
                }
                
                exception = ex;
                
                String dataMsg = null;
                
                if(ex instanceof SQLException) {
                    
                    
                    // Two Oracle error codes get specific messages: 20206 selects
                    // ERR_TARGET_DOES_NOT_EXIST, and 20216 selects ERR_METRIC_DOES_NOT_EXIST
                    // naming metric:column and target.
                    int errorCode = ((SQLException)ex).getErrorCode();
                    if (m_log.isEnabledFor(Priority.ERROR)) {
                        m_log.error ("SQL Error Code: "+errorCode);
                    }
                    
                    // Check if this is a target is removed error
                    if(errorCode == 20206) {
                    
                        // Specific message for this case            
                        dataMsg = MessageFormat.format (resourceBundle.getString ("ERR_TARGET_DOES_NOT_EXIST"), target);
                        
                    }
                    else if(errorCode == 20216) {

                        dataMsg = MessageFormat.format (resourceBundle.getString ("ERR_METRIC_DOES_NOT_EXIST"), metric + ":" + metricColumn, target);

                    }
                    
                }
                
                // Any other exception, SQL or not, gets the generic repository message with the
                // target and the exception text.
                if(dataMsg == null) {
                    
                    // Else use generic message
                    if (m_log.isEnabledFor(Priority.ERROR)) {
                        m_log.error (ex.getMessage(), ex);
                    }
                    dataMsg = MessageFormat.format(resourceBundle.getString ("ERR_GET_DATA_FROM_REPOS"), target, ex.toString());
                    
                }
                
                data.put ("condition", "error");
                data.put ("errMsg", dataMsg);
            } 
            finally {  
                // The databean is closed on every path out of the try block, including the early
                // return after a failed populate.
                db.close();
            }

        if(m_log.isDebugEnabled() == true) {
            m_log.debug("End Database Access..");
        }
            
        // Builds two lists that run in step: columnList holds the header label and comparator per
        // column, and tempDataList holds that column's format entry in the same position.
        if(exception == null)
        {
            //Set the column headers for the table if there was no error
            ArrayList columnList = new ArrayList();
            
            GenDataObjectList tempDataList = new GenDataObjectList(false);
                
            ColumnInfo[] ci = new ColumnInfo[0];
            
            // One key column per key; a key without metadata still takes a slot with an empty,
            // unsortable header, so positions stay aligned with transOrKey1..transOrKeyN.
            for(int i = 1; i<= numKeys; i++)
            {
        
                MetricColumnMetadata mcKeyMetaData = mcMetaData.getKeyColumnMetadata(i);
        
                if(mcKeyMetaData != null) {
                    ColumnInfo columnInfo = new ColumnInfo (mcKeyMetaData.getLabel (), new NamedStringComparator ("transOrKey" + i), true);
                    
                    columnList.add(columnInfo);
                     
                    //Add an empty data dictionary for this column
                    tempDataList.addItem(new DictionaryData ());
                }
                else
                {
                    ColumnInfo columnInfo = new ColumnInfo ("", null, false); 
                    columnList.add(columnInfo);
                    // Add an empty data dictionary
                    tempDataList.addItem(new DictionaryData());
                }
            }
           
            // Pads the key area to five columns, matching the five transOrKey slots. Value columns
            // therefore start at position 5, for example NUMBER average at index 5 and STRING
            // value at index 5.
            for(int i = numKeys + 1; i <= 5; i++) {
                columnList.add(new ColumnInfo ("", null, false));
                 
                //Add an empty data dictionary for this column
                tempDataList.addItem(new DictionaryData ());
               
            }
            if (m_log.isDebugEnabled ()) {
                m_log.debug ("Number of keys: " + numKeys);
                m_log.debug ("Metric type: " + typeStr);
            }
            // NUMBER adds five columns: average, high, low, last value and collection time. For a
            // two-key numeric metric with thresholds, the headers total 5 + 5 + 4 + 1 for details
            // = 15.
            if (typeStr.equals ("NUMBER")) {
                columnList.add (new ColumnInfo (resourceBundle.getString ("AVERAGE_VALUE"), new NamedNumericComparator ("average"), true));
                columnList.add (new ColumnInfo (resourceBundle.getString ("HIGH_VALUE"), new NamedNumericComparator ("hiWatermark"), true));
                columnList.add (new ColumnInfo (resourceBundle.getString ("LOW_VALUE"), new NamedNumericComparator ("loWatermark"), true));
                columnList.add (new ColumnInfo (resourceBundle.getString ("LAST_KNOWN_VALUE"), new NamedNumericComparator ("currentValue"), true));
                columnList.add (new ColumnInfo (resourceBundle.getString ("COLLECTION_TIMESTAMP"), new FormattedTimestampComparator ("timeStampDate", bajaContext), true));
                
                // The four numeric columns get numberFormat; the timestamp column gets an empty
                // format entry.
                for(int i = 0; i < 4; i++)
                {
                    DictionaryData dd = new DictionaryData();
                    
                    dd.put("columnDataFormat", "numberFormat");
                    
                    tempDataList.addItem(dd);
                }
                
                tempDataList.addItem(new DictionaryData ());
            }
            else if (typeStr.equals ("STRING")) {
                
                // STRING adds two columns, value and collection time, each with an empty format
                // entry.
                columnList.add (new ColumnInfo (resourceBundle.getString ("METRIC_VALUE"), new NamedStringComparator ("average"), true));
                columnList.add (new ColumnInfo (resourceBundle.getString ("COLLECTION_TIMESTAMP"), new FormattedTimestampComparator ("timeStampDate", bajaContext), true));
                
                //Add an empty data dictionary for this column
                tempDataList.addItem(new DictionaryData ());
                tempDataList.addItem(new DictionaryData ());
                
            } 
            if (m_log.isDebugEnabled ()) {
                m_log.debug ("Has condition: " + hasCondition );
            }
            //string and number string the condition columns are the same
            if (hasCondition) {
                columnList.add (new ColumnInfo (resourceBundle.getString ("WARNING"), new NamedValueComparator ("warning"), true));
                columnList.add (new ColumnInfo (resourceBundle.getString ("CRITICAL"), new NamedValueComparator ("critical"), true));
                columnList.add (new ColumnInfo (resourceBundle.getString ("CURRENT_SEVERITY"), new SeverityCodeComparator ("severityCode"), true));
                columnList.add (new ColumnInfo (resourceBundle.getString ("ALERT_TRIGGERED"), new FormattedTimestampComparator ("timestamp", bajaContext), true));

                if(typeStr.equals ("NUMBER")) {
                    DictionaryData dict = new DictionaryData();
                    
                    dict.put("columnDataFormat", "numberFormat");
                    
                    tempDataList.addItem (dict);
                    DictionaryData dict2 = new DictionaryData();
                    
                    dict2.put("columnDataFormat", "numberFormat");
                    tempDataList.addItem (dict2);
                }
                else {
                    tempDataList.addItem(new DictionaryData ());
                    tempDataList.addItem (new DictionaryData ());
                }
                
                DictionaryData dict = new DictionaryData();
                
                dict.put("columnDataFormat", "iconButtonFormat");
                
                tempDataList.addItem (dict);
                tempDataList.addItem(new DictionaryData ());
            }
            // Multi-key tables get a final details column, sorted on keyValue and shown as an icon
            // button holding metricDetailDest.
            if (numKeys > 1) { 
                columnList.add (new ColumnInfo (resourceBundle.getString ("DETAILS"), new NamedStringComparator ("keyValue"), true));
                DictionaryData dd = new DictionaryData();
                
                dd.put("columnDataFormat", "iconButtonFormat");
                tempDataList.addItem(dd);
            }
            
            ci = (ColumnInfo[]) columnList.toArray(new ColumnInfo[columnList.size()]);
            if (m_log.isDebugEnabled ()) {
                m_log.debug ("Number of column: " + ci.length);
            }
            // Headers are attached before the sort below, so the column index from the page
            // properties refers to the positions built above.
            dataList.setColumnInfo (ci);
            
            data.put ("colFormat", tempDataList);

            // Get any possible sort parameters and process here
            String source = page.getProperty ("source");
            String value = page.getProperty ("value");
            String state = page.getProperty ("state");
            
            if (m_log.isDebugEnabled ()) {
                m_log.debug ("sortValue: " + value);
            }
            if (value != null) {
                int col = 0;
                try
                {
                    col = Integer.parseInt (value);
                }
                catch (NumberFormatException ex)
                {
                    if (m_log.isEnabledFor (Priority.ERROR))
                        m_log.error("Unexpected column index: "+value);
                    col = 0;
                }
                
                if (state == null || state.trim().equals ("")) {
                    // Resort
                    dataList.sort (col);
                }
                else {
                    boolean asc = false;
                    
                    if (state.equals ("ascending")) {
                        asc = true;
                    }
                    dataList.sort (col, !asc);
                }
            }

            data.put ("column", dataList.getColumnData ());

            //Add the related links
            HashMap relContext = new HashMap(6+context.size());
            ContextUtil.setContext(relContext,context);
            relContext.put("target",target);
            relContext.put("type",type);
            relContext.put("metric",metric);
            relContext.put("metricColumn",metricColumn);
            relContext.put("timePeriod",pageType);
            relContext.put("pageType",pageType);
            
            Link[] relatedLinks = IntegrationManager.getRelatedLinks(servletContext,request,"METRIC_INDEX_DETAILS",relContext);
            final int relatedLinkCount = relatedLinks == null? 0 : relatedLinks.length;
            if (relatedLinkCount > 0)
            {
              IntegrationManager.sortRelatedLinks(servletContext,request,relatedLinks);
              DictionaryData dd = null;
              GenDataObjectList linkList = new GenDataObjectList(false);
              String destStr;
              // Links are laid out three per row using text0..text2 and
              // destination0..destination2; for example, 7 links give rows starting at links 0, 3
              // and 6, the last holding only text0.
              for (int i=0; i<relatedLinkCount; i++) 
              {
                final int col = i % 3;
                if (col == 0) dd = new DictionaryData();
                dd.put("text"+col, relatedLinks[i].getText());
                destStr = relatedLinks[i].getDestination();
                if (destStr != null) dd.put("destination"+col, destStr);
                // The row is added when it is started; the second and third links are put into the
                // same DictionaryData after it has been added.
                if (col == 0) linkList.addItem(dd);
              }
              data.put("relatedLinks", linkList);
              data.put("showRelatedLinks", "true");
            }
            else
              data.put("showRelatedLinks", "false");
            
        }
        
        if(exception == null)
        {
            data.put ("condition", (hasCondition + ""));

            data.put ("row", dataList);
            // Applies navigation left by doGoto: "all" shows every row, and a number n starts at
            // row n-1 (0-based), so "11" gives setStart(10). A missing or non-numeric value leaves
            // the first block.
            String navigationValue = page.getProperty (TABLE_NAVIGATION_VALUE);
            boolean setAll = false;
            int st = 0;
            
            if (navigationValue != null && navigationValue.equals ("all")) {
                setAll = true;
            }
            else {
                try {
                    st = Integer.parseInt (navigationValue);
                }
                catch (NumberFormatException ex) {
                    st = 0;
                }
            }
                
            if (st > 0) {
                dataList.setStart (st - 1);
            }
            else if (setAll) {
                dataList.setShowAll (true);
            }
            // The dictionary is cached only when the rows exceed one block, so sort, goto and
            // clear events can reuse it. Smaller tables are rebuilt on every render.
            if (dataList.getMax () > dataList.getBlockSize ()) {
                // Paging on
                data.put ("blockSize", dataList.getBlockSize () + "");
                data.put ("minValue", "1");
                data.put ("maxValue", dataList.getMax () + "");
                // value is the 1-based first row shown, for example "11" after setStart(10).
                data.put ("value", dataList.getStart () + 1 + "");
                
                cacheManager.setCachedObject(session, name, data);
                if (m_log.isDebugEnabled ())
                    m_log.debug ("OBJECT CACHE: in getAvgValueData(), set cache" + name + ", " + data);
            }
            else {
                if (m_log.isDebugEnabled ())
                    m_log.debug ("OBJECT CACHE: in getAvgValueData(), condition unsatified, not set cache");
            }
        }
        
        // Set on every path past the databean checks, including errors, so the table always has a
        // destination back to this page with its current properties.
        data.put ("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)));
        
        if (m_log.isDebugEnabled () == true) {
            m_log.debug ("Has key value. Should have more than one(>1) row");
        }
        return data;
    } 
    
    /**
     * Table navigation handler. It stores the requested position on the page and, if the table is
     * cached, applies the row selections and new start directly to the cached list, then
     * re-renders.
     */
    public static EventResult doGoto (BajaContext pageContext, Page pPage, PageEvent pEvent) throws Throwable {
        HttpServletRequest req = pageContext.getServletRequest();
        String name = null;

        
        String value = pEvent.getParameter("value");
        int st = 0;
        boolean setAll = false;

        // Same parsing as in getAvgValueData: "all", a 1-based start row, or 0 for anything else,
        // including a missing value.
        if (value != null && value.equals ("all")) {
            setAll = true;
        }
        else {
            try {
                st = Integer.parseInt(value);
            }
            catch(NumberFormatException ex) {
                st = 0;
            }
        }

        // Stored even when the cache is empty, so a rebuilt table opens at the requested position.
        pPage.setProperty (TABLE_NAVIGATION_VALUE, value);
        
        try {
            CacheManager cacheManager = (CacheManager)ServiceUtil.getService (pageContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

            name = getCachedAvgValueDataName (pPage);
            DictionaryData dictionaryData = (DictionaryData)cacheManager.getCachedObject(pageContext.getServletRequest ().getSession (), name);
                
            if (dictionaryData != null) {
                GenDataObjectList dataList = (GenDataObjectList)dictionaryData.selectValue(null, "row");
                if (dataList != null) {
                    
                    // Current checkbox states are saved into the cached rows before the page
                    // moves, so selections made on one block survive paging.
                    setSelections (req, pEvent, dataList);
                    if (st > 0) {
                        dataList.setStart (st - 1);
                        dataList.setPieceMeal(true);
                    }
                    else if (setAll) {
                        dataList.setShowAll (true);
                    }
                    // Paging values are refreshed in the cached dictionary to match the new start,
                    // in the same form getAvgValueData uses.
                    dictionaryData.put("blockSize", dataList.getBlockSize () + "");
                    dictionaryData.put("minValue", "1");
                    dictionaryData.put("maxValue", dataList.getMax () + "");
                    dictionaryData.put("value", dataList.getStart () + 1 + "");
    
                }
            }
        }
        catch (Exception ex) {
            if (m_log.isEnabledFor (Priority.ERROR)) 
                m_log.error("Unexpected exception while handling goto", ex);
        }
        
        return new EventResult (pPage);
    }

    /**
     * Drill-down handler. It reads the selected row index and that row's key value from the
     * mcTable parameters, then opens the current or historical metric detail page for that key
     * with the same target, metric and column.
     */
    public static EventResult showDetails(BajaContext pageContext, Page pPage, PageEvent pEvent) throws Throwable { 
        HttpServletRequest request = pageContext.getServletRequest();
        String selectedStr = pEvent.getParameter("mcTable:selected");
        if (selectedStr == null) return null;
        int selected = Integer.parseInt(selectedStr);
        // Row fields arrive as "mcTable:<field>:<index>", so selected "3" reads
        // "mcTable:keyValue:3". Without a selection or key it returns null.
        String keyValue = pEvent.getParameter("mcTable:keyValue:"+selected);
        
        if (keyValue == null) 
            return null;
    
        if (m_log.isDebugEnabled()) 
            m_log.debug("Selected key value: "+keyValue);

        String target = pPage.getProperty("target");
        String type = pPage.getProperty("type");
        String metric = pPage.getProperty("metric");
        String metricColumn = pPage.getProperty("metricColumn");
        String timePeriod = pPage.getProperty("pageType");
        
        // A page without pageType is treated as the daily view.
        if (timePeriod == null) {
            timePeriod = "byDay";
        }
        
        Page metricDetailsPage = pPage;
        Page page = null;
        
        // Current or historical metric detail page
        if (timePeriod.equals("current")) {
            page = new Page(getMetricDetailCurrentPage(request));
        }
        else {
            page = new Page(getMetricDetailPage(request));
        }
    
        page.setProperty("target",target);
        page.setProperty("type",type);
        page.setProperty("metric",metric);
        page.setProperty("metricColumn",metricColumn);
        page.setProperty("pageType",timePeriod);
        page.setProperty("keyValue",keyValue);
        return new EventResult(page);
    }

    /**
     * Data provider for the page header. The title is built from the metric column label; if the
     * metadata cannot be found, an empty dictionary is returned.
     */
    public static DataObject getPageHeader(RenderingContext rc, String filter, String sortCol) {
      final BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
      final Page page = BajaRenderingContext.getPage(rc);
      final ServletContext servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
      final HttpServletRequest request = bajaContext.getServletRequest();
      DictionaryData dict = new DictionaryData();
        
      MetricColumnMetadata mcMetaData = MetricDetailUtil.getMetricColumnMetadata(servletContext,
                                                                                 request, 
                                                                                 page.getProperty("target"), 
                                                                                 page.getProperty("type"), 
                                                                                 page.getProperty("metric"), 
                                                                                 page.getProperty("metricColumn"));
    
      if(mcMetaData != null) {
          String columnLabelStr = mcMetaData.getLabel();
          dict.put ("pageTitle", MntrUtil.getFormattedPageTitle(request, columnLabelStr));
      }
      return dict;
     
      
    }

    /**
     * Collects severity GUIDs of the selected rows and redirects to the alert-clear confirmation
     * page. Rows come from the cached table when one exists, otherwise straight from the request's
     * mcTable selection.
     */
    public static EventResult clearAlert(final BajaContext bajaContext, final Page page, final PageEvent pageEvent) {
        final ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
        final HttpServletRequest request = bajaContext.getServletRequest();
        final Vector guids = new Vector();
        final CacheManager cacheManager = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        final HttpSession session = request.getSession();
        final String cachedAvgValueDataName = getCachedAvgValueDataName(page);
        final DataObject dictionaryData = (DataObject)cacheManager.getCachedObject(session, cachedAvgValueDataName);
        if (dictionaryData != null) {
            final GenDataObjectList dataList = (GenDataObjectList)dictionaryData.selectValue(null, "row");
            if (dataList != null) {
                setSelections(request, pageEvent, dataList);
            }
            // Scans all rows with getActualItem up to getMax, not just the visible block, so
            // selections kept on other pages are included.
            for (int i = 0; i < dataList.getMax(); ++i) {
                final DictionaryData dict = (DictionaryData)dataList.getActualItem(i);
                final String selection = (String)dict.selectValue(null, "msSelected");
                if (selection != null && selection.equals("true")) {
                    guids.add((String)dict.selectValue(null, "severityGuid"));
                }
            }
        }
        else {
            final int[] indices = SelectionUtils.getSelectedIndices(new ServletRequestDataSet(request, "mcTable"));
            if (indices != null) {
                for (int i = 0; i < indices.length; ++i) {
                    guids.add(pageEvent.getParameter("mcTable:severityGuid:" + indices[i]));
                }
            }
        }
        // With nothing selected, the same page is shown again and no redirect happens.
        if (guids.size() == 0) {
            return new EventResult(page);
        }
        final String returnUrl = URLUtil.getUixURL(bajaContext, page);
        final Page redirect = new Page("monitoring/alertClearConfirm", page.getProperties());
        redirect.setProperty("returnUrl", returnUrl);
        redirect.setProperty("pageName", page.getName());
        // The GUID list is handed to the confirmation page through the session cache under
        // "monitoring/alertClearConfirm" plus the return URL, with Long.MAX_VALUE as its last
        // argument.
        cacheManager.setCachedObject(session, "monitoring/alertClearConfirm" + returnUrl, guids, Long.MAX_VALUE);
        // Drops the cached table so severities are read fresh when the user comes back.
        cacheManager.resetCachedObject(session, cachedAvgValueDataName);
        return new EventResult(RedirectUtils.getRedirectPage(bajaContext, redirect));
    }

    /**
     * Copies the request's checkbox states into the rows' msSelected flags, but only when the
     * request says the selection column was shown.
     */
    private static void setSelections(final HttpServletRequest request, final PageEvent pageEvent, final GenDataObjectList dataList) {
        final String showSelectionStr = pageEvent.getParameter("showSelection");
        if (showSelectionStr != null && showSelectionStr.trim().equals("true")) {
            final int[] indices = SelectionUtils.getSelectedIndices(new ServletRequestDataSet(request, "mcTable"));
            if (indices != null) {
                // Clears the flag on every row from getItem first, so rows unchecked in this
                // request become "false" before the checked indices are set to "true".
                for (int i = 0; i < dataList.getLength(); ++i) {
                    ((DictionaryData)dataList.getItem(i)).put("msSelected", "false");
                }
                for (int i = 0; i < indices.length; ++i) {
                    ((DictionaryData)dataList.getItem(indices[i])).put("msSelected", "true");
                }
            }
        }
    }
  
   
  /**
   * Resolves the page name through Em2goUtil, with the given path as the base; the helpers below
   * do the same for the other pages.
   */
  private static String getCurrentPage (HttpServletRequest request) {
      return Em2goUtil.getPageName(request, "database/monitoring/mcCurrent");
  }

  private static String getAvgMCPage (HttpServletRequest request) {
      return Em2goUtil.getPageName(request, "database/monitoring/mcAvg");
  }
  
  private static String getMetricDetailPage (HttpServletRequest request) {
    return Em2goUtil.getPageName (request, "monitoring/metricDetail");
  }

  private static String getMetricDetailCurrentPage (HttpServletRequest request) {
    return Em2goUtil.getPageName(request, "monitoring/metricDetailCurrent");
  }
  
  /**
   * Loads a class by name for the lazily cached Class fields. A missing class is rethrown as
   * NoClassDefFoundError carrying the original message.
   */
  static Class loadClass (final String name) {
      
      try {
          return Class.forName(name);
      }
      catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
  
  static {
      metricColumnDataObjectClass = null;
      servletContextClass = null;
      mntrResourceBundleClass = null;
      sdkUiMsgClass = null;
      connectionServiceClass = null;
      // The logger is obtained here, after the Class fields are reset, through the same lazy
      // loadClass pattern used elsewhere.
      m_log = Category.getInstance((MetricColumnDataObject.metricColumnDataObjectClass == null ? (MetricColumnDataObject.metricColumnDataObjectClass = loadClass("oracle.sysman.dbTarget.db.emlOverride.mntr.metrics.MetricColumnDataObject")) : MetricColumnDataObject.metricColumnDataObjectClass));
  }
}
