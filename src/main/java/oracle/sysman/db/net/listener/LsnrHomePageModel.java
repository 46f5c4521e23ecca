/*
 * Builds the data behind a listener target's home page. prepareDataByPage calls a repository
 * stored procedure for the listener's status, availability, general metrics and registered
 * databases. It fills a listener page bean, a GeneralMetrics list and a registered-database table,
 * derives the state-change, edit, last-known-state and range-chooser URLs, and publishes bundles,
 * beans, alert maps and a chart statement as request attributes. The getters only expose fields
 * that prepareDataByPage sets, so most of them return null until it has run. Static helpers read
 * target properties from the repository tables, reformat listener date strings and build the
 * load-chart SQL for the range held in m_range.
 */
package oracle.sysman.db.net.listener;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.net.NetController;
import oracle.sysman.emSDK.chart.EmChartPreparedStatement;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.GeneralMetrics;
import oracle.sysman.emSDK.tgt.home.HomeAlertKeyInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.net.config.listener.ListenerHomePage;
import oracle.sysman.emo.net.config.listener.LsnrAlertsUIDataSource;
import oracle.sysman.emo.net.config.listener.RegisteredDBUI;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Each instance keeps the servlet request of the PageInfo it was built with; getSelectedRanges
 * uses that stored request, while prepareDataByPage works on the request of the PageInfo passed to
 * it.
 */
public class LsnrHomePageModel extends HomePageModel
{
    
    /**
     * Every debug and error call below is guarded by isEnabledFor or isDebugEnabled, so the
     * concatenated messages are only built when that level is enabled.
     */
    private static final Category s_log = Category.getInstance("eml.net");
    
    /**
     * Sentinel that seeds the availability, severity, alert count and ping-icon locals until the
     * procedure's out parameters overwrite them; if the call fails they stay -1, and the ping icon
     * lookup then receives -1.
     */
    private static int NUM_UNAVAILABLE = -1;
    
    /**
     * Request attribute key for the related-targets alert field map stored near the end of
     * prepareDataByPage.
     */
    public static final String HOME_PAGE_RELATED_ALERTS_KEY = "netHomePageRelatedAlerts";

    /**
     * Request attribute key for this target's own alert field map, stored right after the related
     * one.
     */
    public static final String HOME_PAGE_ALERTS_KEY = "netHomePageMainTargetAlerts";
    
    /**
     * When the request property has the value "true", the display name gets a last-known-state
     * suffix and a listener that is not started still keeps the normal view; prepareDataByPage
     * also writes "true" under this key before building m_lastKnownDest.
     */
    public static final String SHOW_LAST_PAGE_PROPERTY = "showLast";
    
    /**
     * Value of the "source" request parameter that marks a sort event as coming from the
     * registered-databases table.
     */
    public static final String REGISTEREDDB_SRCNAME = "registeredDBUI";
    
    public static final String RELATED_ALERT_SRCNAME = "relatedAlertsTable";
    
    public static final String ALERT_SRCNAME = "alertsTable";

    /**
     * Compared with SQLException.getErrorCode in prepareDataByPage to choose the
     * target-does-not-exist message instead of the generic repository error.
     */
    public static final int TARGET_DOES_NOT_EXIST_ERR_CODE = 20206;
    
    /**
     * Rebuilt on each prepareDataByPage call with the alias, version, home, TNS address, admin
     * location and, for a started listener, start-time rows; getGeneralMetrics returns it as is.
     */
    GeneralMetrics m_metrics;
    
    /**
     * Set true at the start of prepareDataByPage, then false when the procedure call fails or when
     * the status is not 1 and showLast is not "true".
     */
    private boolean m_bShowNormal;
    
    /**
     * Link back to this same home page with showLast=true in its parameters.
     */
    private String m_lastKnownDest;
    
    /**
     * Status code parsed from the procedure's status string: 1 is treated as started, 0 as
     * stopped, and 6 is used whenever the string cannot be parsed.
     */
    private int    m_bCurStatus;
    
    private String m_targetDisplayName;
    
    private String m_currentStatusImage;
    
    /**
     * Label and traffic icon both come from MetricUtil for the value of m_bCurStatus.
     */
    private String m_currentStatusString;
    
    /**
     * STOP text when the status is 1, START when it is 0, CHANGE_STATE text for any other code.
     */
    private String m_changeStateButtonLabel;
    
    /**
     * True only when host, TNS admin directory, alias, home and target identity all resolve, in
     * which case m_stateChangeDest has been built.
     */
    private boolean m_bShowStateChange;
    
    /**
     * State-change URL; it stays null whenever m_bShowStateChange is false.
     */
    protected String m_stateChangeDest;
    
    /**
     * Edit URL carrying event lsnTAdmin; built only when host, admin directory, type, a non-blank
     * alias and the target name are known.
     */
    private String m_editDest;
    
    /**
     * Performance sub-tab URL carrying event changeRange, built under the same conditions as
     * m_editDest.
     */
    private String m_choiceURL;
    
    /**
     * Chart range in hours as SQL text, one of "2", "12" or "7*24" as offered by
     * getSelectedRanges; setSelectedRange may replace it with any string, and only those three
     * produce a query.
     */
    private String m_range = "2";
    
    /**
     * Names of the registered databases with non-blank names, in cursor order; replaced by a new
     * list on every prepareDataByPage call.
     */
    private List   m_databases;

    /**
     * Both alert data sources are created on first request; false builds the one for this target,
     * true the one for related targets.
     */
    private LsnrAlertsUIDataSource m_lsnrAlertsUIDataSource;

    private LsnrAlertsUIDataSource m_lsnrRelAlertsUIDataSource;

    private HttpServletRequest request;
    
    public LsnrHomePageModel( PageInfo info )
    {
        super( info );
        request = info.getServletRequest();
        if ( s_log.isEnabledFor( Priority.DEBUG ) )
            s_log.debug( "in constructor LsnrHomePageModel");
    }

    public LsnrAlertsUIDataSource getLsnrAlertsUIDataSource()
    {
        if (m_lsnrAlertsUIDataSource == null)            
        {
            m_lsnrAlertsUIDataSource = new LsnrAlertsUIDataSource(false);
        }
        return m_lsnrAlertsUIDataSource;
    }

    public LsnrAlertsUIDataSource getLsnrRelatedAlertsUIDataSource()
    {
        if (m_lsnrRelAlertsUIDataSource == null)            
        {
            m_lsnrRelAlertsUIDataSource = new LsnrAlertsUIDataSource(true);
        }
        return m_lsnrRelAlertsUIDataSource;
    }
    
    /**
     * Runs in fixed order: procedure call and registered-database table, status and name
     * derivation, general and load metrics, navigation URLs, create/action messages, request
     * attributes, alert maps, help topic and finally the chart statement. Exceptions from the
     * procedure section are caught and turned into a page error message; later steps can still
     * throw. iDefaultTab 0 selects the home help topic, 1 the databases sub-tab topic, and any
     * other value leaves the help topic untouched.
     */
    public void prepareDataByPage( PageInfo info, 
                                   OracleConnection conn,
                                   int iDefaultTab ) throws Exception
    {
        if ( s_log.isEnabledFor( Priority.DEBUG ) )
            s_log.debug( "In LsnrHomePageModel.prepareDataByPage");
    
        // Clears listener attributes left in the session by earlier pages before anything new is
        // derived for this target.
        resetCache(info);
        // Metrics and the database list are fresh per call, so a repeated prepare never appends to
        // earlier results.
        m_metrics = new GeneralMetrics( info );
        m_databases = new ArrayList();
        // target name and type of this home page
        String strTargetName  = getTargetName();
        String strTargetType  = getTargetType();
        
        // This map is later given showLast=true before the last-known-state link is built from it.
        Map requestParameters = info.getProperties();
        
        String showLast = (String)requestParameters.get(SHOW_LAST_PAGE_PROPERTY);
        
        HttpServletRequest request = info.getServletRequest();
        // Bundles are looked up by class name; each conditional loads and caches the class in its
        // static field on first use.
        ResourceBundle msg        = NLSUtil.getBundle( (netMsgClass==null?(netMsgClass=loadClass("oracle.sysman.db.rsc.net.NetMsg")):netMsgClass).getName(), request);
        ResourceBundle msgLsnr    = NLSUtil.getBundle( (listenerMsgClass==null?(listenerMsgClass=loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")):listenerMsgClass).getName(), request);
        ResourceBundle msgSDK        = NLSUtil.getBundle( (sdkUiMsgClass==null?(sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), request);
        
        String strUnavailable     = msgSDK.getString("UNAVAILABLE");
        
        ListenerHomePage lsnBean   = new ListenerHomePage();
        String strLastLoadTime     = "";
        String strCurrentStatus    = "";
        String strHomeLink         = "";
        msgSDK.getString("START");
        msgSDK.getString("STOP");
        msgSDK.getString("RESTART");
        double dblAvailInfo        = NUM_UNAVAILABLE;
        int iSeverityCode          = NUM_UNAVAILABLE;
        int iNumAlerts             = NUM_UNAVAILABLE;
        String strEstConns         = "";
        String strRefConns         = "";
        String strTnsPing          = "";
        int iTnsPingIconName       = NUM_UNAVAILABLE;
        String strTnsAddress       = "";
        // Starts as null rather than empty so the later null test can tell that no alias row
        // arrived and fall back to the LsnrName target property.
        String strAlias            = null;
        String strVersion          = "";
        String strStartDate        = "";
        String strTraceLevel       = "";
        String strSecurity         = "";
        String strSNMP             = "";
        String strHostname         = "";
        String sHostDispName       = "";
        String strTDName           = "";
        
        ResultSet rs1              = null;
        ResultSet cursorData       = null;
        String  strLocale          = "";
        OracleCallableStatement cs = null;
        
        m_bShowNormal              = true;

        String strGeneralMetricsGrp; 
        String strMetricName;
        String strValue;
        try
        {
            // Two input binds (target name and type) followed by twelve out binds; the getter
            // sequence from index 3 must follow exactly the order of the registerOutParameter
            // calls.
            String query = "begin mgmt_dbnet.get_lsnr_homepage_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
            cs = (OracleCallableStatement)conn.prepareCall( query ); 
            if ( s_log.isEnabledFor( Priority.DEBUG ) )
                s_log.debug( "Query: " +query);
            cs.clearParameters();
            int colIcx = 1;
            cs.setString(colIcx++, strTargetName);
            cs.setString(colIcx++, strTargetType);
            cs.registerOutParameter( colIcx++, Types.VARCHAR );
            cs.registerOutParameter( colIcx++, Types.VARCHAR );
            cs.registerOutParameter( colIcx++, Types.NUMERIC );
            cs.registerOutParameter( colIcx++, Types.NUMERIC );
            cs.registerOutParameter( colIcx++, Types.NUMERIC );
            cs.registerOutParameter( colIcx++, Types.NUMERIC );
            cs.registerOutParameter( colIcx++, Types.VARCHAR );
            cs.registerOutParameter( colIcx++, Types.VARCHAR );
            cs.registerOutParameter( colIcx++, Types.NUMERIC );
            cs.registerOutParameter( colIcx++, Types.DATE );
            cs.registerOutParameter( colIcx++, OracleTypes.CURSOR );
            cs.registerOutParameter( colIcx++, OracleTypes.CURSOR );
            
            // The boolean only says whether a result set came back; all data is taken from the out
            // parameters.
            boolean success = cs.execute();
            if ( s_log.isEnabledFor( Priority.DEBUG ) )
                s_log.debug( "ignore: "+success );
            // out parameters start after the two input parameters
            colIcx = 3;
            strTDName = cs.getString(colIcx++);
            strLastLoadTime = cs.getString(colIcx++);
            strCurrentStatus = cs.getString(colIcx++);
            dblAvailInfo = cs.getDouble(colIcx++);
            iSeverityCode = cs.getInt(colIcx++);
            iNumAlerts = cs.getInt(colIcx++);
            strHostname = cs.getString(colIcx++);
            sHostDispName = cs.getString(colIcx++);
            iTnsPingIconName = cs.getInt(colIcx++);
            Timestamp lastProcessedTimestamp = cs.getTimestamp(colIcx++);
            if ( lastProcessedTimestamp != null )
            {
              NLSUtil.getFormattedDate( NLSUtil.getClientLocale( request ), lastProcessedTimestamp );
            }
            // First cursor holds metric rows: group name in column 1, metric name in column 2, and
            // the value in column 4 for "General Status" but column 3 for "Load" and "Response".
            // Rows of other groups or names are ignored, and a later row with the same name
            // overwrites an earlier one.
            rs1 = cs.getCursor(colIcx++);
			
            while( rs1 != null && rs1.next() )
            {
                strGeneralMetricsGrp = rs1.getString(1);
                strMetricName = rs1.getString(2);
                // A null group or metric name in a matching group throws NullPointerException,
                // which the catch below reports as a repository error.
                if ( strGeneralMetricsGrp.equals( "General Status" ) )
                {
                    strValue = rs1.getString(4);
                    if ( strMetricName.equals("tnsAddress") )
                    {
                        strTnsAddress = strValue;
                    }
                    else if (strMetricName.equals("alias") )
                    {
                    	strAlias = strValue ;
                    }
                    else if (strMetricName.equals("version") )
                    {
                    	strVersion = strValue;
                    }
                    else if (strMetricName.equals("startDate") )
                    {
                    	strStartDate = strValue;
                    }
                    else if (strMetricName.equals("traceLevel") )
                    {
                    	strTraceLevel = strValue;
                    }
                    else if (strMetricName.equals("security") )
                    {
                    	strSecurity = strValue;
                    }
                    else if (strMetricName.equals("snmp") )
                    {
                    	strSNMP = strValue;
                    }
                }
                else if ( strGeneralMetricsGrp.equals( "Load" ) )
                {
                    strValue = rs1.getString(3);
                    if ( strMetricName.equals("estConns") )
                    {
                        strEstConns = strValue;
                    }
                    else if (strMetricName.equals("refConns") )
                    {
                    	strRefConns = strValue;
                    }
                }
                else if ( strGeneralMetricsGrp.equals( "Response" ) )
                {
        	        strValue = rs1.getString(3);
                    if ( strMetricName.equals("tnsPing") )
                    {
                        strTnsPing = strValue;
                    }
                }
            }
            // databases registered with this listener
            cursorData = cs.getCursor(colIcx++);
            RegisteredDBUI table = lsnBean.getRegisteredDBUI();
            // The table is populated for the client locale before rows are added.
            table.populate(NLSUtil.getClientLocale(request));
            
			
			
            while( cursorData != null && cursorData.next())
            {
                String databaseServersImage = "";
                String databaseServersShortDesc = "";
                String primaryAlertDelta = "";
                String secondaryAlertDelta = "";
				int    agentStatus = 15;
                int    primaryAlertDeltaSev =0;
                int    secondaryAlertDeltaSev =2;
                int    alertStatus =0;
                
                int col = 1;
                String targetName        = cursorData.getString(col++);
                String targetType        = cursorData.getString(col++);
                String targetDisplayName = cursorData.getString(col++);
                String status            = cursorData.getString(col++);
                int numCriticalAlerts      =  cursorData.getInt(col++);
                int numWarningAlerts    =  cursorData.getInt(col++);
                int availStatus          =  cursorData.getInt(col++);
                int warningAlerts     =  cursorData.getInt(col++);
                int criticalAlerts     =  cursorData.getInt(col++);
                
                // Rows without a usable name are skipped completely, so they appear neither in
                // m_databases nor in the table.
                if(targetName == null || (targetName!=null && targetName.trim().equals("") ))
                    continue;
                m_databases.add(targetName);
                
                // Link to the database target's own home page.
                String targetDest = TargetUtil.getTargetDest( 
                                                     info.getServletContext(),
                                                     request,
                                                     null,
                                                     targetName,
                                                     targetType,
                                                     null );
                // Availability link opens the availability overview by day for that database.
                String availabilityLink = TargetUtil.getDestination( 
                                                     request,
                                                     null,
                                                     targetName,
                                                     targetType,
                                                     null,
                                                     "monitoring/availOverview",
                                                     "byDay");
                // The clickable icon and the label below are both derived from the same
                // availability code from column 7.
                String availIcon      = MetricUtil.getAvailClickableShortIconDest( request, availStatus );
                // Labels come from columns 8 and 9, not from the count columns 5 and 6.
                String warningLabel      = warningAlerts + "";
                String criticalLabel     = criticalAlerts + "";
                // Index 0 is the warning link and index 1 the critical link to the current status
                // page, matching the order of availabilityDesc.
                String alertLabel[]     = new String[] {
                    TargetUtil.getDestination( 
                                                 request,
                                                 null,
                                                 targetName,
                                                 targetType,
                                                 null,
                                                 "monitoring/statusCurrent",
                                                 null, "warning"),
                    TargetUtil.getDestination( 
                                                  request,
                                                  null,
                                                  targetName,
                                                  targetType,
                                                  null,
                                                  "monitoring/statusCurrent",
                                                  null, "critical")
                };
                String availLabel     = MetricUtil.getAvailabilityLabel( request, availStatus );
                
                // Short descriptions fill the count into the bundle pattern; for example
                // warningAlerts 3 formats WARNING_ALERTS_SHORT_DESC with argument 3.
                String availabilityDesc[] = new String[] {
                    MessageFormat.format( 
                                          msgSDK.getString( "WARNING_ALERTS_SHORT_DESC" ),
                                          new Integer(warningAlerts) 
                                          ),
                    MessageFormat.format( 
                                          msgSDK.getString( "CRITICAL_ALERTS_SHORT_DESC" ),
                                          new Integer(criticalAlerts) 
                                          )
                };
                
                // Argument order must match RegisteredDBUI.add: display name, links, icon, the two
                // labels, the two link arrays' worth of alert data and the availability label.
                table.add(targetDisplayName, 
                          targetDest, 
                          availabilityLink, 
                          availIcon, 
                          warningLabel,
                          criticalLabel,
                          alertLabel, 
                          availLabel,
                          availabilityDesc );
            }
            
            String search = request.getParameter("source");             
            String sortEvent = request.getParameter("event");
            String strTmp  = request.getParameter("value");
            // Sorting is applied only when source is registeredDBUI, event is sort and value is a
            // non-empty string; a value that is not an integer throws NumberFormatException into
            // the catch below.
            if ( search != null && search.equals(REGISTEREDDB_SRCNAME) && 
                 sortEvent != null && sortEvent.equals("sort") && strTmp != null && 
                 !strTmp.equals(""))
            {
                int iSortColumn = Integer.parseInt( strTmp );
                String strDirection = request.getParameter( "state" );
                // Descending unless state is exactly "ascending"; a missing state parameter also
                // sorts descending.
                boolean bDescending = (strDirection == null) || !strDirection.equals( "ascending" );
    	        table.sort( iSortColumn, bDescending );
	           
                // After sorting, a paged table (first visible index not -1) is scrolled back to
                // its first row.
                if (table.getIndexOfFirstVisibleRow() != -1)
                {
                    table.setIndexOfFirstVisibleRow(0);

                }
	       
            }
            cs.close();
            
        }
        catch(Exception e)
        {
            // A SQLException with code 20206 yields the target-does-not-exist message with only
            // the target name; every other failure is logged with its stack and reported with the
            // target name and exception text.
            String strErrorDesc = null;
            if ( e instanceof SQLException )
            {
                int iErrorCode = ( ( SQLException )e ).getErrorCode();
                if ( s_log.isEnabledFor( Priority.ERROR ) )
                    s_log.error( "SQL Error Code: " + iErrorCode);
                if (iErrorCode == TARGET_DOES_NOT_EXIST_ERR_CODE)
                    strErrorDesc = MessageFormat.format( msg.getString("ERR_TARGET_DOES_NOT_EXIST"), new Object[] { strTargetName } );
                else
                {
                    if ( s_log.isEnabledFor( Priority.ERROR ) )
                        s_log.error( e.getMessage(), e );
                    strErrorDesc = MessageFormat.format( msg.getString("ERR_GET_DATA_FROM_REPOS"), new Object[] { strTargetName, e.toString() } );
                }
            }
            else
            {
                if ( s_log.isEnabledFor( Priority.ERROR ) )
                    s_log.error( e.getMessage(), e );
                strErrorDesc = MessageFormat.format( msg.getString("ERR_GET_DATA_FROM_REPOS"), new Object[] { strTargetName, e.toString() } );
            }
            if (strErrorDesc != null)
            {
                NetController.setErrorMessage(request, msgLsnr.getString("ERROR_TITLE"), strErrorDesc);
            }
            // The page is marked as not in its normal state whenever the procedure section failed.
            m_bShowNormal = false;
        }
        finally
        {
            // Both cursors and the statement are released on the success and the failure path
            // alike.
            JDBCUtil.close( rs1 );
            JDBCUtil.close( cursorData );
            JDBCUtil.close(cs);
        }
        if ( s_log.isEnabledFor( Priority.DEBUG ) )
        {
            s_log.debug( "lastLoadTime: "+strLastLoadTime);
            s_log.debug( "currentStatus: "+strCurrentStatus);
            s_log.debug( "availInfo: "+dblAvailInfo);
            s_log.debug( "severityCode: "+iSeverityCode);
            s_log.debug( "numAlerts: "+iNumAlerts);
            s_log.debug( "estConns: "+strEstConns);
            s_log.debug( "refConns: "+strRefConns);
            s_log.debug( "tnsPing: "+strTnsPing);
            s_log.debug( "tnsPingSev: "+iTnsPingIconName);
            s_log.debug( "tnsAddress:"+strTnsAddress);
            s_log.debug( "alias:"+strAlias);
            s_log.debug( "version:"+strVersion);
            s_log.debug( "startDate:"+strStartDate);
            s_log.debug( "traceLevel:"+strTraceLevel);
            s_log.debug( "security:"+strSecurity);
            s_log.debug( "snmp:"+strSNMP);
            s_log.debug( "hostName:"+strHostname);
            s_log.debug( "hostDispName:"+sHostDispName);
            s_log.debug( "tdName:"+strTDName);
        }
		
        String subTitleSubString;
        String edns = strTargetName;
        if ( strTDName == null || strTDName.trim().equals("") )
        {
            subTitleSubString = edns;
        }
        else
        {
            subTitleSubString = strTDName + ": " + strTargetName;
        }
        LoginUtil.getUserName( request );
		
        // 6 = undefined status
        m_bCurStatus = 6;
        // A null or non-numeric status string raises here and leaves the code at 6; "1" parses to
        // 1.
        try {
          m_bCurStatus = Integer.parseInt( strCurrentStatus );
        }
        catch ( Exception e ) {
          m_bCurStatus = 6;
        }
        
        // With showLast "true" the name becomes the inherited display name plus " (", the
        // LAST_KNOWN_STATE text and ")".
        String superDisplayName = super.getTargetDisplayName();
        if ( showLast != null && showLast.equals( "true" ) )
        {
            m_targetDisplayName = superDisplayName + " (" + msgSDK.getString("LAST_KNOWN_STATE") + ")";
        }
        else
        {
            m_targetDisplayName = superDisplayName;
        }
        
        // Each load or response metric gets its value with a by-day metric detail link when
        // non-blank, otherwise the unavailable text with no link; the ping value also carries a
        // severity icon for iTnsPingIconName.
        if (strEstConns != null && !strEstConns.trim().equals(""))
            lsnBean.setEstConns(strEstConns, 
                                TargetUtil.getMetricDetailDest(request, null, strTargetName, strTargetType, info.getProperties() 
                                                      , "Load", "estConns", "byDay"));
        else
            lsnBean.setEstConns(strUnavailable, null);
        
        if (strRefConns != null && !strRefConns.trim().equals(""))
            lsnBean.setRefConns(strRefConns, 
                                TargetUtil.getMetricDetailDest(request, null, strTargetName, strTargetType, info.getProperties(),
                                                      "Load", "refConns", "byDay"));
        else
            lsnBean.setRefConns(strUnavailable, null);
        
        if (strTnsPing != null && !strTnsPing.trim().equals(""))
            lsnBean.setTnsPing(strTnsPing, TargetUtil.getMetricDetailDest(request, null, strTargetName,  strTargetType, info.getProperties(),
                                                    "Response", "tnsPing", "byDay"), MetricUtil.getSeverityIconDest(request, iTnsPingIconName));
        else
            lsnBean.setTnsPing(strUnavailable, null, null);
        
        // General metric rows are added in this order: alias, version, home, TNS address, TNS
        // admin location, and start time only for a started listener.
        if (strAlias != null && !strAlias.trim().equals(""))
            m_metrics.addGeneralMetric( msgLsnr.getString("LSN_ALIAS"), strAlias, null);
        else
            m_metrics.addGeneralMetric( msgLsnr.getString("LSN_ALIAS"), strUnavailable, null);
        
        if (strVersion != null && !strVersion.trim().equals(""))
            m_metrics.addGeneralMetric( msgSDK.getString("VERSION"), strVersion, null);
        else
            m_metrics.addGeneralMetric( msgSDK.getString("VERSION"), strUnavailable, null);
        
        // getTargetProperty returns null both when the property is absent and after a SQL error; a
        // found home gets a link built from this target's host, type "host" and the home location.
        String      strTempOracleHome    = getTargetProperty("OracleHome", conn, strTargetName, strTargetType);    
        if (strTempOracleHome != null)
        {
            HashMap oracleHomeParams = new HashMap();
            oracleHomeParams.put( "target", getHostName() );
            oracleHomeParams.put( "type", "host" );
            oracleHomeParams.put( "location", strTempOracleHome );
            String strOracleHomeURL = 
            IntegrationManager.getPageURL( 
                                          info.getServletContext(),
                                          request,
                                          "ORACLE_HOME",
                                          oracleHomeParams
            );
            m_metrics.addGeneralMetric( msg.getString("ORACLE_HOME"), strTempOracleHome, strOracleHomeURL);
        }
        else
        {
            m_metrics.addGeneralMetric( msg.getString("ORACLE_HOME"), strUnavailable, null);
        }
        
        if (strTnsAddress != null && !strTnsAddress.trim().equals(""))
            m_metrics.addGeneralMetric( msgLsnr.getString("LSN_TNS_ADDRESS"), strTnsAddress, null);
        else
            m_metrics.addGeneralMetric( msgLsnr.getString("LSN_TNS_ADDRESS"), strUnavailable, null);
        
        // The showLast flag is put into the property map before the link is built so the
        // last-known-state URL carries it.
        requestParameters.put(SHOW_LAST_PAGE_PROPERTY,"true");
        m_lastKnownDest = TargetUtil.getDestination( 
                                                        request,
                                                        null,
                                                        strTargetName,
                                                        strTargetType,
                                                        requestParameters,
                                                        "net/lsnr/home",
                                                        null );
        
        //  tnsAdminLocation
        String tnsAdminLocation = null;
        // getTargetProperty already handles SQLException; this catch also absorbs any other
        // exception and leaves the location null.
        try {
            tnsAdminLocation = getTargetProperty( "ListenerOraDir", conn, strTargetName, strTargetType );
        }
        catch ( Exception e ) {
            // leave the location unset
        }
        
        if ( tnsAdminLocation == null )
            m_metrics.addGeneralMetric( msgLsnr.getString("LSN_TNS_ADMIN_LOC"), strUnavailable, null);
        else
            m_metrics.addGeneralMetric( msgLsnr.getString("LSN_TNS_ADMIN_LOC"), tnsAdminLocation, null);
        
        // Without an alias row from the procedure, the LsnrName target property is used instead;
        // this lookup is not wrapped in a try.
        if(strAlias == null) {
            // fall back to the LsnrName target property
            strAlias = getTargetProperty( "LsnrName", conn, strTargetName, strTargetType );
        }
        // The session is only written to in the actionMsg branch further down.
        HttpSession lSession = request.getSession();
        String sLSN_TARGET_NAME1   = strTargetName;
        String sLSN_TARGET_TYPE1   = strTargetType;
        m_currentStatusString = MetricUtil.getAvailabilityLabel( request, m_bCurStatus );
        m_currentStatusImage = MetricUtil.getAvailTrafficIconDest(request, m_bCurStatus);
        NLSUtil.getBundle((dbMsgClass==null?(dbMsgClass=loadClass("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request);
        if ( m_bCurStatus == 1 )
        {
            m_changeStateButtonLabel = msgLsnr.getString( "STOP" );
        }
        else if ( m_bCurStatus == 0 )
        {
            m_changeStateButtonLabel = msgLsnr.getString( "START" );
        }
        else
        {
            m_changeStateButtonLabel = msgLsnr.getString( "CHANGE_STATE" );
        }
        // Passed as lsnTStatus in the state-change URL; it keeps the unknown value for every code
        // other than 0 and 1.
        String strStatus = "lsnTStatusUnKnown";
        String statusChangeBtnID;
        // Only a started listener gets a start-time row, reformatted from the listener date text;
        // unparsable text shows the current time.
        if( m_bCurStatus == 1 )
        {
            strStatus = "lsnTStatusStarted";
            statusChangeBtnID = "CHANGE_STATE";
            if (strStartDate != null && !strStartDate.trim().equals(""))
                m_metrics.addGeneralMetric( msgSDK.getString("START_TIME"), getDateTimeDisplay(strStartDate, NLSUtil.getClientLocale(request)), null);
            else
                m_metrics.addGeneralMetric( msgSDK.getString("START_TIME"), strUnavailable, null);
        }
        else {
            if( m_bCurStatus == 0 ) {
                strStatus = "lsnTStatusStopped";
                statusChangeBtnID = "CHANGE_STATE";
            }
            else {
                statusChangeBtnID = "CHANGE_STATE";
            }
            // A stopped or unknown listener leaves the normal view unless the page was opened with
            // showLast "true".
            if ( showLast == null || !showLast.equals( "true" ) ) {
                m_bShowNormal = false;
            }
        }
        if ( s_log.isEnabledFor( Priority.DEBUG ) ) {
            s_log.debug( "statusChangeBtnID="+statusChangeBtnID);
        }
        // Second attempt for a blank alias, which covers an empty alias row or an empty LsnrName
        // property; any exception leaves the alias null.
        if ( strAlias == null || strAlias.trim().equals("") ) {
            try {
                // retry the LsnrName target property
                strAlias = getTargetProperty( "LsnrName", conn, strTargetName, strTargetType );
            }
            catch ( Exception e ) {
                if ( s_log.isEnabledFor( Priority.DEBUG ) )
                    s_log.debug( e.toString() );
                strAlias = null;
            }
        }
        // Any missing identity piece disables the state-change control without attempting further
        // lookups.
        if (strHostname == null || tnsAdminLocation == null || strTargetType == null ||
            strAlias == null || strAlias.trim().equals("") || 
            strTargetName == null || statusChangeBtnID == null)
        {
            m_bShowStateChange = false;
        }
        else {
            String lsnrHostname = strHostname;
            String lsnrTNSAdminLocation = tnsAdminLocation;
            String lsnrOHome = strTempOracleHome;
            if ( s_log.isEnabledFor( Priority.DEBUG ) ) {
                s_log.debug( "lsnrHost="+lsnrHostname);
                s_log.debug( "lsnrTnsAdminLocation="+lsnrTNSAdminLocation);
                s_log.debug( "lsnrOhome="+lsnrOHome);
            }
            // Gaps are filled from target properties: home from OracleHome when null or blank,
            // host from Machine, admin directory from ListenerOraDir.
            if ( lsnrOHome == null || lsnrOHome.trim().equals("") ) {
                try {
                lsnrOHome = getTargetProperty( "OracleHome", conn, strTargetName, strTargetType );
                }
                catch(Exception e ) {
                    lsnrOHome = null;
                }
            }
            if ( lsnrHostname == null ) {
                try {
                    // if no host found, try grab "Machine" properties
                    lsnrHostname = getTargetProperty( "Machine", conn, strTargetName, strTargetType );
                } catch(Exception e ) {
                    lsnrHostname = null;
                }
            }
            if ( lsnrTNSAdminLocation == null ) {
                try {
                lsnrTNSAdminLocation = getTargetProperty( "ListenerOraDir", conn, strTargetName, strTargetType );
                }
                catch(Exception e ) {
                    lsnrTNSAdminLocation = null;
                }
            }
            if ( s_log.isEnabledFor( Priority.DEBUG ) ) {
                s_log.debug( "lsnrHost="+lsnrHostname);
                s_log.debug( "lsnrTnsAdminLocation="+lsnrTNSAdminLocation);
                s_log.debug( "lsnrOhome="+lsnrOHome);
            }
            // All three values must resolve after the fallbacks; the URL then also carries
            // security, which may be an empty string, and the status name.
            if ( lsnrHostname == null ||
                 lsnrTNSAdminLocation == null ||
                 lsnrOHome == null )
                m_bShowStateChange = false;
            else {
                m_bShowStateChange = true;
                HashMap reqParams = new HashMap();
                reqParams.put( "lsnTHost", lsnrHostname );
                reqParams.put( "lsnTTNSAdmin", lsnrTNSAdminLocation );
                reqParams.put( "lsnTSecurity", strSecurity );
                reqParams.put( "lsnTType", strTargetType );
                reqParams.put( "lsnName", strAlias );
                reqParams.put( "lsnTOHome", lsnrOHome );
                reqParams.put( "lsnTName", strTargetName );
                reqParams.put( "lsnTStatus", strStatus );
                reqParams.put( "event", "lsnTStateChange" );
                // The URL points at the net/listener/listener servlet path with the parameters
                // encoded by URLUtil.
                m_stateChangeDest = URLUtil.getURL( ServletUtil.getServletContextPath( request, "net/listener/listener" ), reqParams );
            }
        }
        // Unlike the state-change path, no fallback lookups happen here: host and admin directory
        // must be non-null as first obtained, while the home may still be null and is put into the
        // map as is.
        if ( strHostname != null &&
                 tnsAdminLocation != null &&
                 strTargetType != null &&
                 strAlias != null &&
                 !strAlias.trim().equals("") &&
                 strTargetName != null
            )
        {
            HashMap reqParams = new HashMap();
            reqParams.put( "lsnTHost", strHostname );
            reqParams.put( "lsnTTNSAdmin", tnsAdminLocation );
            reqParams.put( "lsnTType", strTargetType );
            reqParams.put( "lsnName", strAlias );
            reqParams.put( "lsnTOHome", strTempOracleHome );
            reqParams.put( "lsnTName", strTargetName );
            reqParams.put( "event", "lsnTAdmin" );
            m_editDest = URLUtil.getURL( ServletUtil.getServletContextPath( request, "net/listener/listener" ), reqParams ); 
            
            // performance sub tab range chooser
            HashMap rangeParams = new HashMap();
            // The changeRange event is handled at the end of prepareDataByPage, which reads
            // selectedRange into m_range.
            rangeParams.put( "event", "changeRange" );
            rangeParams.put( "type", strTargetType);
            rangeParams.put( "target", strTargetName );
            m_choiceURL =  URLUtil.getURL( ServletUtil.getServletContextPath( request, "net/lsnr/performanceSubTab" ), rangeParams );
        }
        // After a create or update, netOName names the listener; target name and type are set as
        // request attributes before ListenerController.setCreateMessage, and its failures become a
        // page error message instead of propagating.
        if ((request.getParameter("netCreateOK") != null || 
             request.getParameter("netUpdateOK") != null) &&
            request.getParameter("netOName") != null)
        {
            String listenerName1 = request.getParameter("netOName");
            request.setAttribute("lsnTName",strTargetName);
            request.setAttribute("lsnTType",strTargetType);
            try {
                if( s_log.isDebugEnabled() )
                {
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: Calling ListenerController.setCreateMessage(listenerName,request) @@@@@@@@@@" );
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: ParameterNames.LSN_TARGET_NAME " + strTargetName );
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: ParameterNames.LSN_TARGET_TYPE " + strTargetType );
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: getTargetName() " + getTargetName() );
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: getTargetType() " + getTargetType());
                }
                ListenerController.setCreateMessage(listenerName1,request);
            }
            catch(Exception ex)
            {
                NetController.setErrorMessage(request, msgLsnr.getString("ERROR_TITLE"), ex.getMessage());
            }
        }
        // Independent of the previous block, so both can run for one request; this one also stores
        // name and type in the session under LSN_TARGET_NAME1 and LSN_TARGET_TYPE1 before
        // setActionMessage.
        if (request.getParameter("actionMsg") != null &&
            request.getParameter("netOName") != null)
        {
            String listenerName1 = request.getParameter("netOName");
            request.setAttribute("lsnTName",strTargetName);
            request.setAttribute("lsnTType",strTargetType);
            lSession.setAttribute("LSN_TARGET_NAME1",sLSN_TARGET_NAME1);
            lSession.setAttribute("LSN_TARGET_TYPE1",sLSN_TARGET_TYPE1);  
            try {
                if( s_log.isDebugEnabled() )
                {
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: Calling ListenerController.setActionMessage(listenerName,request) @@@@@@@@@@" );
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: ParameterNames.LSN_TARGET_NAME " + strTargetName );
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: ParameterNames.LSN_TARGET_TYPE " + strTargetType );
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: getTargetName() " + getTargetName() );
                    s_log.debug( "@@@@@@@ Inside LsnrHomePageModel:: getTargetType() " + getTargetType());
                }
                ListenerController.setActionMessage(listenerName1,request);
            }
            catch(Exception ex)
            {
                NetController.setErrorMessage(request, msgLsnr.getString("ERROR_TITLE"), ex.getMessage());
            }
        }
        // Bundles and their class names are published under fixed attribute names together with
        // the bean filled above.
        request.setAttribute( "ListenerBundle", new BundleDataObject( NLSUtil.getBundle( ( listenerMsgClass==null?(listenerMsgClass=loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")):listenerMsgClass ).getName(), request ) ) );
        request.setAttribute( "ListenerMsg", ( listenerMsgClass==null?(listenerMsgClass=loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")):listenerMsgClass ).getName() );
        request.setAttribute( "oraclelogo", request.getContextPath() + "/images/em2go/pdaOracle.gif" );

        request.setAttribute( "SDKUIMsgBundle", new BundleDataObject( NLSUtil.getBundle( ( sdkUiMsgClass==null?(sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass ).getName(), request  ) ) );
        request.setAttribute( "SDKUIMsg", ( sdkUiMsgClass==null?(sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass ).getName() );

        request.setAttribute( "defaultMsgBundle", new BundleDataObject( NLSUtil.getBundle( ( netMsgClass==null?(netMsgClass=loadClass("oracle.sysman.db.rsc.net.NetMsg")):netMsgClass ).getName(), request  ) ) );
        request.setAttribute( "defaultMsgBundleName", ( netMsgClass==null?(netMsgClass=loadClass("oracle.sysman.db.rsc.net.NetMsg")):netMsgClass ).getName() );

        request.setAttribute( "defaultBean", lsnBean );
        // Related alerts are gathered for the related targets and headed with the RELATED_ALERTS
        // text.
        Map relatedAlertsFields = LsnrHomeUtil.prepareAlertData(this, info,conn,
                                    getRelatedTargets(info),
                                    NLSUtil.getClientLocale(request));
        String str = 
            NLSUtil.getBundle((sdkUiMsgClass==null?(sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), info.getServletRequest()).getString("RELATED_ALERTS");
        
        
        relatedAlertsFields.put("sectionHeaderText", str);
        request.setAttribute(HOME_PAGE_RELATED_ALERTS_KEY, 
                             relatedAlertsFields);
        
        // This target's own alerts are gathered by name and type and headed with the bundle text
        // under key "20".
        Map alertsFields = LsnrHomeUtil.prepareAlertData(this, info,conn,
                             strTargetName, strTargetType,
                             NLSUtil.getClientLocale(request));
        String targetAttrName = 
            NLSUtil.getBundle((sdkUiMsgClass==null?(sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), info.getServletRequest()).getString("20");
        
        alertsFields.put("sectionHeaderText", targetAttrName);
        request.setAttribute(HOME_PAGE_ALERTS_KEY, alertsFields);
        
        if ( s_log.isDebugEnabled() )
        {
            s_log.debug( "Old Help.getHelpTopic(request)="+Help.getHelpTopic(request));
        }
		
        if ( iDefaultTab == 0 )
        {
            Help.setHelpTopic( request, "net_cs_list_home" );
        }
        else if ( iDefaultTab == 1 )
        {
            Help.setHelpTopic( request, "net_cs_list_databasesSubTab" );
        }
        if ( s_log.isDebugEnabled() )
        {
            s_log.debug( "Help.getHelpTopic(request)="+Help.getHelpTopic(request));
        }
        if ( s_log.isDebugEnabled() )
            s_log.debug( "Out LsnrHomePageModel.prepareDataByPage");
            
        // The range must be updated before the chart statement below is built; a changeRange event
        // without a selectedRange parameter sets m_range to null, and getEmChartPreparedStatement
        // then throws NullPointerException on range.equals.
        String sortEvent = request.getParameter("event");
        
        if ( sortEvent != null )
        {
            if(sortEvent.equals("changeRange"))
            {
                setSelectedRange(request.getParameter("selectedRange"));
            }
        }

        // The chart statement is always built from the target name and the range current at this
        // point, default "2".
        request.setAttribute("STATEMENT", getEmChartPreparedStatement(strTargetName, m_range));
            
    }    
    
    /**
     * Returns the metrics from the latest prepareDataByPage call and ignores the argument; null
     * before the first call.
     */
    protected GeneralMetrics getGeneralMetrics(PageInfo info)
    {
        return m_metrics;
    }
    
	/**
	 * Joins property rows to the target by GUID and binds name, type and property in that order.
	 * If several rows match, the last one read wins; no row gives null. On SQLException the error
	 * is logged and whatever value was read so far is returned, and the statement and result set
	 * are closed in finally.
	 */
	public static String getTargetProperty( String propertyName, 
		OracleConnection connection,
		String targetName, 
                String targetType ) 
	{
            PreparedStatement ps = null;
            ResultSet rs = null;
            String value = null;
            try
            {
                ps=connection.prepareStatement("select p.property_value from mgmt_target_properties p, mgmt_targets t where t.target_name=? and t.target_type=? and t.target_guid = p.target_guid and p.property_name=?");
                ps.setString(1, targetName);
                ps.setString(2, targetType);
                ps.setString(3,propertyName);
                rs = ps.executeQuery();
                while (rs.next())
                {
                    value = rs.getString(1);
			}
            }
            catch ( SQLException e )
            {
                if ( s_log.isEnabledFor( Priority.ERROR ) )
                    s_log.error( e.getMessage(), e );
                return value;
            }
            finally
            {
                JDBCUtil.close(ps,rs);
            }
            return value;
	}
    
    /**
     * A blank or null host name yields the unavailable text without a link; otherwise the host
     * name is linked through getHostNameLink.
     */
    protected Map getHostGeneralMetric( PageInfo info )
    {
        HttpServletRequest req = info.getServletRequest();
        ResourceBundle net = NLSUtil.getBundle( (listenerMsgClass==null?(listenerMsgClass=loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")):listenerMsgClass).getName(), req );
        String strHostname     = getHostName();
        if (strHostname == null || strHostname.trim().equals(""))
        {
            ResourceBundle msg = NLSUtil.getBundle( (sdkUiMsgClass==null?(sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), req );
            String unavailable = msg.getString("UNAVAILABLE");
            String labelHostname = unavailable;
            return GeneralMetrics.createMetric(net.getString("LSN_HOST"), labelHostname, null, null, null);
        }
        return GeneralMetrics.createMetric(net.getString("LSN_HOST"), strHostname, getHostNameLink(), null, null);
    }
    
    /**
     * Parses the fixed "dd-MMM-yyy HH:mm:ss" text (24-hour, as lsnrctl prints it), in the
     * default locale, then reformats it in the given styles and locale. Unparsable input silently
     * shows the current time.
     */
    public static String getDateTimeDisplay( String strOriginalDateTime, 
                                             int columnDateStyle, int columnTimeStyle, 
                                             Locale locale ) 
    {
        // A new formatter per call keeps this static method free of shared SimpleDateFormat state,
        // which is not thread-safe.
        SimpleDateFormat fmt = new SimpleDateFormat( "dd-MMM-yyy HH:mm:ss" );
        Date inputDate;
        try {
            inputDate = fmt.parse(strOriginalDateTime);
        }
        catch(Exception ex) {
            inputDate = new Date();
        }
        // The date and time styles are DateFormat constants such as DateFormat.SHORT or
        // DateFormat.MEDIUM, applied in the given locale.
        return DateFormat.getDateTimeInstance(columnDateStyle, columnTimeStyle, locale).format( inputDate );
    }   
  
    /**
     * Formats with medium date and medium time styles in the given locale.
     */
    public static String getDateTimeDisplay( Date timestamp, Locale locale ) 
    {
        return  DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.MEDIUM, locale ).format( timestamp );
    }
    
    /**
     * Same parsing as the four-argument version, including the current-time fallback, then
     * medium/medium output through the Date overload; prepareDataByPage uses it for the start-time
     * row.
     */
    public static String getDateTimeDisplay(String strOriginalDateTime,
                                            Locale locale) 
    {
    
        SimpleDateFormat fmt = new SimpleDateFormat( "dd-MMM-yyy HH:mm:ss" );
        Date inputDate;
        try {
        inputDate = fmt.parse(strOriginalDateTime);
        }
        catch(Exception ex) {
        inputDate = new Date();
        }
        return getDateTimeDisplay( inputDate, locale );
    }   


    /**
     * Starts from the inherited links and appends two more: metric collection errors for this
     * target and type, and network service administration for this host. Hashtable rejects null
     * values, so getHostName must return non-null here.
     */
    public RelatedLinks getRelatedLinks(PageInfo info)
    {
    
        HttpServletRequest req = info.getServletRequest();
        ResourceBundle msg = NLSUtil.getBundle( (sdkUiMsgClass==null?(sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), req );
        ResourceBundle msgNet = NLSUtil.getBundle( (netMsgClass==null?(netMsgClass=loadClass("oracle.sysman.db.rsc.net.NetMsg")):netMsgClass).getName(), req );
        RelatedLinks resultLinks = super.getRelatedLinks(info);
        
        // METRIC_ERRORS
        HashMap  errorMetricsHash = new HashMap();
        errorMetricsHash.put( "target",
                         getTargetName() );
        errorMetricsHash.put( "type",
                         getTargetType() );
        String metricsURL = IntegrationManager.getInstance( info.getServletContext() )
                            .getPageURLGenerator("METRIC_ERRORS")
                            .getURL(info.getServletContext(), req, errorMetricsHash);
        resultLinks.addRelatedLink(
            msg.getString("METRIC_COLLECTION_ERRORS"), 
            msg.getString("METRIC_COLLECTION_ERRORS"), 
            metricsURL); 
       	
		// Net svc admin
		Hashtable params = new Hashtable();
		params.put("host",getHostName());
		params.put("event","admin");
		String destination = URLUtil.getURL(ServletUtil.getServletContextPath( req, "net/administration" ), 
                                            params);
		resultLinks.addRelatedLink( msgNet.getString("NET_SERVICE_ADMIN_HDR") , msgNet.getString("NET_SERVICE_ADMIN_HDR"), destination );
        return resultLinks;
    }

    /**
     * Three sub tabs in this order: home, performance and serviced databases, each labelled from
     * its bundle key.
     */
    protected SubTabs getSubTabs( PageInfo info )
    {
        SubTabs subTabs = new SubTabs( info );
        // main table home tab
        subTabs.addSubTab( NLSUtil.getBundle((sdkUiMsgClass==null?(sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), info.getServletRequest()).getString("12"), HomeUtil.getHomePageLink( info ) );

        subTabs.addSubTab( NLSUtil.getBundle((sdkUiMsgClass==null?(sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), info.getServletRequest()).getString("PERFORMANCE"), HomeUtil.getPageLink( "net/lsnr/performanceSubTab", info ) );

        // serviced database table home tab
        subTabs.addSubTab( NLSUtil.getBundle((listenerMsgClass==null?(listenerMsgClass=loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")):listenerMsgClass).getName(), info.getServletRequest()).getString("LSN_SERVICED_DBS"), HomeUtil.getPageLink( "net/lsnr/databasesSubTab", info ) );

        if(s_log.isEnabledFor(Priority.DEBUG))
            s_log.debug("LsnrHomePageModel.getSubTabs: "+subTabs);
        
        return subTabs;
    }

    /**
     * Returns one key column built from the serviced-databases label and keys[0]; keys needs at
     * least one element, and further elements are ignored.
     */
    public ArrayList getKeyColumns( PageInfo info, String[] keys )
    {
        ArrayList result = new ArrayList();
        String targetName = NLSUtil.getBundle((listenerMsgClass==null?(listenerMsgClass=loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")):listenerMsgClass).getName(), info.getServletRequest()).getString("LSN_SERVICED_DBS");
        
        result.add( 
            new HomeAlertKeyInfo( targetName, keys[0], null ) );
        return result;
    }
    
    /**
     * Reflects the gating done in prepareDataByPage; false before it runs.
     */
    public boolean getShowStateChange() {

        return m_bShowStateChange;
    }

    
    
    /**
     * Null unless m_bShowStateChange is true.
     */
    public String getStateChangeDest() {

        return m_stateChangeDest;
    }

    
    public String getEditDest() {

        return m_editDest;
    }
    
    public String getChoiceURL()
    {
        return m_choiceURL;
    }
    
            
    /**
     * Each item pairs a valueKey in hours as SQL text with its translated label; "7*24" ends up in
     * the query as 7*24/24, a seven-day window.
     */
    public ListDataObjectList getSelectedRanges()
    {
      ListDataObjectList rangeList = new ListDataObjectList();
     
      String[] valueKeys = new String[]{"2", "12", "7*24"};
                                          
      ResourceBundle resourceMsgBundle = NLSUtil.getBundle((listenerMsgClass==null?(listenerMsgClass=loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")):listenerMsgClass).getName(),
                                                           request);  
      String[] textKeys = new String[]{resourceMsgBundle.getString("2HRS"),
                                       resourceMsgBundle.getString("12HRS"),
                                       resourceMsgBundle.getString("7DAYS")};  
          
      for (int i = 0; i < valueKeys.length; i++) {
        DictionaryData selectedRangeData = new DictionaryData();
        selectedRangeData.put("valueKey", valueKeys[i]);
        selectedRangeData.put("textKey", textKeys[i]);
        rangeList.addItem(selectedRangeData);
        }
                     
      return rangeList;
    }  

    /**
     * Starts at "2" and only changes through setSelectedRange.
     */
    public String getSelectedRange()
    {
      if ( s_log.isDebugEnabled() )
        s_log.debug( "@@@@@@ getSelectedRange :: " +  m_range);
      return m_range;
    }
  
    /**
     * Stores the value unchecked; getEmChartPreparedStatement only builds SQL for "2", "12" and
     * "7*24".
     */
    public void setSelectedRange(String value)
    {
      m_range = value;
      if ( s_log.isDebugEnabled() )
        s_log.debug( "@@@@@@@ setRange :: " +  m_range);
    }
    /**
     * False after a failed procedure call or for a listener that is not started without showLast.
     */
    public boolean getShowNormal() {

        return m_bShowNormal;
    }

    public String getStatusString() {

        return m_currentStatusString;
    }

    public String getStatusImage() {

        return m_currentStatusImage;
    }

    public String getChangeStateButtonLabel() {

        return m_changeStateButtonLabel;
    }


    
    /**
     * Built by prepareDataByPage from the request properties with showLast set to "true".
     */
    public String getLastKnownDest() {

        return m_lastKnownDest;
    }



    
    /**
     * Shadows the inherited name: returns the value with the optional last-known-state suffix,
     * null before prepareDataByPage.
     */
    public String getTargetDisplayName() {

        return m_targetDisplayName;
    }
        
    /**
     * getSession without arguments creates a session when none exists, so this always runs against
     * a session; it removes five listener-related attributes.
     */
    protected void resetCache(PageInfo info)
    {

        HttpServletRequest request = info.getServletRequest();
        HttpSession lSession        = request.getSession();
        lSession.removeAttribute("lsnTName");
        lSession.removeAttribute("lsnTType");
        lSession.removeAttribute("id");
        lSession.removeAttribute("mainNetBean");
        lSession.removeAttribute("listenerTargetAdmin");

    }

    
    /**
     * Pairs estConns and refConns rows of the same listener at equal collection timestamps,
     * limited to the window from the newest timestamp in the whole raw table minus range/24 days.
     * "2" returns raw points, "12" hourly averages and "7*24" daily averages, all ordered by the
     * time column.
     */
    private EmChartPreparedStatement getEmChartPreparedStatement(String targetName, String range)
    {
      // quote characters in the target name are doubled for the SQL literal
      String quotedName = targetName == null ? null : targetName.replace("'", "''");
      String sqlQuery = null;
      // The three checks are independent; a range matching none leaves sqlQuery null, and a null
      // range throws NullPointerException here.
      if (range.equals("2"))
      {
        // Range "2" subtracts 2/24 of a day, so only the last two hours of raw points are
        // returned.
        sqlQuery = new StringBuffer()
        .append(" SELECT NVL(estConns.VALUE,0)  , NVL(refConns.VALUE,0) ")
        .append(",  estConns.COLLECTION_TIMESTAMP ")
        .append(" FROM       MGMT_METRICS_RAW estConns,MGMT_METRICS_RAW refConns  ")
        .append(" WHERE estConns.METRIC_GUID in (select METRIC_GUID from mgmt_metrics where metric_name = 'Load'  " )
        .append("and METRIC_COLUMN = 'estConns') AND  estConns.TARGET_GUID in (select TARGET_GUID from mgmt_targets" )
        .append(" where target_name = '").append(quotedName).append("'")
        .append(" AND target_type = 'oracle_listener') ")
        .append(" AND refConns.METRIC_GUID in (select METRIC_GUID from mgmt_metrics where metric_name = 'Load' ")
        .append(" AND METRIC_COLUMN = 'refConns') AND ")
        .append(" refConns.TARGET_GUID in (select TARGET_GUID from mgmt_targets where target_name = '").append(quotedName)
        .append("'").append(" AND target_type = 'oracle_listener') ")
        .append(" AND estConns.COLLECTION_TIMESTAMP = refConns.COLLECTION_TIMESTAMP ")
        .append(" AND  estConns.COLLECTION_TIMESTAMP  >= (select max(COLLECTION_TIMESTAMP) - ").append(range).append("/24 from MGMT_METRICS_RAW) ")
        .append(" ORDER BY 3 ")
        .toString();
      }
      // The timestamp is cut to the hour through TO_CHAR and turned back into a date, so rows
      // group per hour and column 3 is the start of that hour.
      if (range.equals("12"))
      {
        sqlQuery = new StringBuffer()
        .append(" SELECT AVG(NVL(estConns.VALUE,0)) , AVG(NVL(refConns.VALUE,0)) ")
        .append(", TO_DATE( TO_CHAR(estConns.COLLECTION_TIMESTAMP, 'MM/DD/YYYY HH24'),'MM/DD/YYYY HH24') ")
        .append(" FROM       MGMT_METRICS_RAW estConns,MGMT_METRICS_RAW refConns ")
        .append(" WHERE estConns.METRIC_GUID in (select METRIC_GUID FROM MGMT_METRICS WHERE metric_name = 'Load' ")
        .append(" AND METRIC_COLUMN = 'estConns') AND  estConns.TARGET_GUID in (select TARGET_GUID from mgmt_targets" )
        .append(" where target_name = '").append(quotedName).append("'")
        .append(" AND target_type = 'oracle_listener') ")
        .append(" AND refConns.METRIC_GUID in (select METRIC_GUID from mgmt_metrics where metric_name = 'Load' ")
        .append(" AND METRIC_COLUMN = 'refConns') AND ")
        .append(" refConns.TARGET_GUID in (select TARGET_GUID from mgmt_targets WHERE target_name = '").append(quotedName)
        .append("'").append(" AND target_type = 'oracle_listener') ")
        .append(" AND estConns.COLLECTION_TIMESTAMP = refConns.COLLECTION_TIMESTAMP ")
        .append(" AND  estConns.COLLECTION_TIMESTAMP  >= (select max(COLLECTION_TIMESTAMP) -  ")
        .append(range).append("/24 from MGMT_METRICS_RAW) ")
        .append(" GROUP BY TO_CHAR(estConns.COLLECTION_TIMESTAMP, 'MM/DD/YYYY HH24') ")
        .append(" ORDER BY 3 ")
        .toString();
      }
      // Same query cut to whole days; with "7*24" the window is 7*24/24, that is seven days.
      if (range.equals("7*24"))
      {
        sqlQuery = new StringBuffer()
        .append(" SELECT AVG(NVL(estConns.VALUE,0)) , AVG(NVL(refConns.VALUE,0)) ")
        .append(", TO_DATE( TO_CHAR(estConns.COLLECTION_TIMESTAMP, 'MM/DD/YYYY'), 'MM/DD/YYYY') ")
        .append(" FROM       MGMT_METRICS_RAW estConns,MGMT_METRICS_RAW refConns ")
        .append(" WHERE estConns.METRIC_GUID in (select METRIC_GUID FROM MGMT_METRICS WHERE metric_name = 'Load' ")
        .append(" AND METRIC_COLUMN = 'estConns') AND  estConns.TARGET_GUID in (select TARGET_GUID from mgmt_targets" )
        .append(" where target_name = '").append(quotedName).append("'")
        .append(" AND target_type = 'oracle_listener') ")
        .append(" AND refConns.METRIC_GUID in (select METRIC_GUID from mgmt_metrics where metric_name = 'Load' ")
        .append(" AND METRIC_COLUMN = 'refConns') AND ")
        .append(" refConns.TARGET_GUID in (select TARGET_GUID from mgmt_targets WHERE target_name = '").append(quotedName)
        .append("'").append(" AND target_type = 'oracle_listener') ")
        .append(" AND estConns.COLLECTION_TIMESTAMP = refConns.COLLECTION_TIMESTAMP ")
        .append(" AND  estConns.COLLECTION_TIMESTAMP  >= (select max(COLLECTION_TIMESTAMP) -  ")
        .append(range).append("/24 from MGMT_METRICS_RAW) ")
        .append(" GROUP BY TO_CHAR(estConns.COLLECTION_TIMESTAMP, 'MM/DD/YYYY') ")
        .append(" ORDER BY 3 ")
        .toString();
      }
      if ( s_log.isEnabledFor( Priority.DEBUG ) )
      {
        s_log.debug( "@@@@ SQL STMT: " + sqlQuery);
      }
      // The statement wraps whatever SQL text was chosen, including null for an unmatched range.
      return new EmChartPreparedStatement(sqlQuery);
    
    }

/**
 * Class caches for the message bundles, filled lazily by the conditional expressions that call
 * loadClass.
 */
static Class netMsgClass;
static Class listenerMsgClass;
static Class sdkUiMsgClass;
static Class dbMsgClass;
/**
 * Turns ClassNotFoundException into NoClassDefFoundError, so a missing bundle class fails as an
 * error rather than a checked exception.
 */
static Class loadClass(String s)
{
  try
  {
    return Class.forName(s);
  }
  catch(ClassNotFoundException e)
  {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
