/*
 * Builds the data for the em2go listener home page from one repository stored-procedure call. That
 * call returns scalar header values plus two cursors: one of listener status rows, one of
 * registered databases. prepareDataByPage sorts these into locals and picks a current status. When
 * the session holds a configuration context, it replaces that status with a live listener check.
 * It then fills the GeneralMetrics property rows, the connection and ping values and the
 * ListenerHomePage bean, using an "unavailable" text wherever a value is missing. It builds
 * state-change and admin links, rewriting several standard paths into em2go paths with replaceStr,
 * and publishes the bean, resource bundles and alert maps as request attributes. getSubTabs adds a
 * breadcrumb link and one databases sub-tab, and the bundle classes are resolved lazily into
 * shared static fields through netBundleClassForName.
 */
package oracle.sysman.db.net.listener.em2go;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.net.NetController;
import oracle.sysman.db.net.listener.ListenerController;
import oracle.sysman.db.net.listener.LsnrHomePageModel;
import oracle.sysman.db.net.listener.LsnrHomeUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.GeneralMetrics;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.net.common.IOHandlerFactory;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.config.listener.ListenerHomePage;
import oracle.sysman.emo.net.config.listener.RegisteredDBUI;
import oracle.sysman.emo.net.manager.ListenerManager;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Page model whose prepareDataByPage fills the instance fields below for one request; getters such
 * as getStateChangeDest read them afterwards, so they are only meaningful once that method has
 * run.
 */
public class LsnrHomePageModelEm2go extends LsnrHomePageModel
{
    /**
     * Debug and error output goes to the "eml.net" category; the debug calls are wrapped in level
     * checks so their string building is skipped when debug is off.
     */
    private static final Category s_log = Category.getInstance("eml.net");

    /**
     * Sentinel start value for the numeric procedure outputs; a value still at -1 in the debug log
     * means the call failed before that output was read.
     */
    private static int NUM_UNAVAILABLE = -1;

    /**
     * Request attribute key for the alert map of targets related to this listener, built near the
     * end of prepareDataByPage.
     */
    public static final String HOME_PAGE_RELATED_ALERTS_KEY = "netHomePageRelatedAlerts";
    /**
     * Request attribute key for the alert map of the listener target itself.
     */
    public static final String HOME_PAGE_ALERTS_KEY = "netHomePageMainTargetAlerts";

    /**
     * Page property that, when equal to "true", adds a last-known-state suffix to the display name
     * and keeps m_bShowNormal set even when the listener is not up; prepareDataByPage also writes
     * it into the properties to build m_lastKnownDest.
     */
    public static final String SHOW_LAST_PAGE_PROPERTY = "showLast";

    /**
     * Label, value and optional link rows for the target properties table; a fresh instance is
     * made on each prepareDataByPage call, so rows never carry over between requests.
     */
    GeneralMetrics m_metrics;
    /**
     * Starts true on each call; set false when the repository read fails, or when the status is
     * not 1 and showLast is not "true".
     */
    private boolean m_bShowNormal; // determines whether or not to show the status icon stuff
    /**
     * Link back to this same home page with showLast=true, built after the property rows.
     */
    private String m_lastKnownDest;

    /**
     * Numeric availability code: parsed from the procedure's status output, 6 when that text is
     * not an integer, and forced to 1 or 0 by the live listener check when a configuration context
     * exists.
     */
    private int m_bCurStatus;
    /**
     * Superclass display name, with the last-known-state label in parentheses appended when
     * showLast is "true".
     */
    private String m_targetDisplayName;
    /**
     * Traffic-light icon path and availability label, both derived from m_bCurStatus after every
     * override has been applied.
     */
    private String m_currentStatusImage;
    private String m_currentStatusString;
    /**
     * True only when status is 0 or 1 and host, admin directory, listener name and Oracle home
     * were all resolved; it then goes together with m_stateChangeDest.
     */
    private boolean m_bShowStateChange;
    /**
     * em2go URL of the start/stop page, carrying the current status event and the event
     * lsnTStateChange.
     */
    protected String m_stateChangeDest;
    /**
     * Admin page link, assigned only when host, admin directory, type, alias and target name are
     * all present; it is not rewritten to an em2go path.
     */
    private String m_editDest;

    /**
     * Names of registered database targets whose name is non-blank, in the order the database
     * cursor returned them.
     */
    private List m_databases;


    /**
     * This field and the two below cache the Class of each resource bundle on first use; only the
     * class name is used, as the bundle base name for NLSUtil.getBundle with the request's locale.
     */
    static Class netMsgClass;

    static Class listenerMsgClass;

    static Class sdkUiMsgClass;
    
    
    /**
     * Passes the page info to the superclass; the model is not populated until prepareDataByPage
     * runs.
     */
    public LsnrHomePageModelEm2go(PageInfo pInfo)
    {
        super(pInfo);
     if (s_log.isEnabledFor(Priority.DEBUG))
     s_log.debug("in constructor LsnrHomePageModelEm2go"); 
    }
    
    /**
     * Runs the superclass preparation first, then this page's own steps. Exceptions from the
     * stored-procedure block are caught and shown as an error state, but failures in the later
     * property lookups for OracleHome and LsnrName, and in alert preparation, propagate to the
     * caller.
     */
    public void prepareDataByPage(PageInfo pInfo, OracleConnection conn, int eventIdx) throws Exception
    {
        super.prepareDataByPage(pInfo, conn, eventIdx);
     if (s_log.isEnabledFor(Priority.DEBUG)) s_log.debug("In LsnrHomePageModelEm2go.prepareDataByPage");     

        // reset our cached information
        resetCache(pInfo);         

        // Fresh metrics and database list per request, so a second call does not append to rows
        // left over from the first.
        m_metrics = new GeneralMetrics(pInfo);
        m_databases = new ArrayList();
                
        final String targetName = getTargetName();
        final String targetType = getTargetType();

        boolean ignore = false;
        ResultSet statusRs = null;
        ResultSet dbRs = null;

        // This property map receives showLast=true further down, after its incoming showLast value
        // has been read here.
        Map props = pInfo.getProperties();
        String showLast = (String) props.get(SHOW_LAST_PAGE_PROPERTY);
                                            
        HttpServletRequest request = pInfo.getServletRequest();
        
        // Looks up the net message bundle for the request's locale; the ternary stores the Class
        // in the static field the first time and reuses it afterwards.
        ResourceBundle msgs = NLSUtil.getBundle((netMsgClass == null ? 
                (netMsgClass = netBundleClassForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), request);

        ResourceBundle listenerMsgs = NLSUtil.getBundle((listenerMsgClass == null ?
                (listenerMsgClass = netBundleClassForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) : listenerMsgClass).getName(), request);
        
        String SDKUIMsg = (sdkUiMsgClass == null ? (sdkUiMsgClass = netBundleClassForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName();
        ResourceBundle sdkMessages = NLSUtil.getBundle(SDKUIMsg,request);
        // Localized "unavailable" text, used as the value of every metric or connection field that
        // comes back null or blank.
        String unavailable = sdkMessages.getString("UNAVAILABLE");
        ListenerHomePage bean = new ListenerHomePage();
        sdkMessages.getString("START");
        sdkMessages.getString("STOP");
        sdkMessages.getString("RESTART");
        
        String lastLoadTime = "";
        String currentStatus = "";
        String targetDisplayName = "";
        String tdName = "";
        String hostName = "";
        String hostDispName = "";
        int    tnsPingSev = NUM_UNAVAILABLE;
        int severityCode = NUM_UNAVAILABLE;
        int numAlerts = NUM_UNAVAILABLE;
        double availInfo = NUM_UNAVAILABLE;

        
        // Empty strings and a null alias mean "not reported"; later checks treat null or
        // whitespace-only values as missing and show the unavailable text instead.
        String estConns = "";
        String refConns = "";
        String tnsPing = "";
       
    
        String tnsAddress = "";
        String alias = null;
        String version = "";
        String startDate = "";
        String uptime = "";
        String traceLevel = "";
        String security = "";
        String snmp = "";
        
        OracleCallableStatement listenerPageInfoHeader = null;
        
        // Normal status display is assumed until a failure or a non-up status clears it.
        m_bShowNormal = true;
        
        try
        { 
            {
                // Fourteen placeholders: 1 and 2 are IN target name and type, 3 to 12 are scalar
                // OUT values, and 13 and 14 are REF CURSORs.
                String query = "begin mgmt_dbnet.get_lsnr_homepage_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";

                // create callable statement
                listenerPageInfoHeader = (OracleCallableStatement) conn.prepareCall(query);
                
                if (s_log.isEnabledFor(Priority.DEBUG)) s_log.debug("Query: " + query);

                // clear parameter 
                                
                listenerPageInfoHeader.clearParameters();
                
                // first IN parameter is the target name
                listenerPageInfoHeader.setString(1, targetName);                
                listenerPageInfoHeader.setString(2, targetType);
                // Each OUT type and position must match the procedure's signature, because the
                // reads after execute address values by the same indexes.
                listenerPageInfoHeader.registerOutParameter(3, Types.VARCHAR);
                listenerPageInfoHeader.registerOutParameter(4, Types.VARCHAR);
                listenerPageInfoHeader.registerOutParameter(5, Types.NUMERIC);
                listenerPageInfoHeader.registerOutParameter(6, Types.NUMERIC);
                listenerPageInfoHeader.registerOutParameter(7, Types.NUMERIC);
                listenerPageInfoHeader.registerOutParameter(8, Types.NUMERIC);
                listenerPageInfoHeader.registerOutParameter(9, Types.VARCHAR);
                listenerPageInfoHeader.registerOutParameter(10, Types.VARCHAR);
                listenerPageInfoHeader.registerOutParameter(11, Types.NUMERIC);
                listenerPageInfoHeader.registerOutParameter(12, Types.DATE);
                listenerPageInfoHeader.registerOutParameter(13, OracleTypes.CURSOR);
                listenerPageInfoHeader.registerOutParameter(14, OracleTypes.CURSOR);
                // The boolean result of execute is only logged; all results are taken from the OUT
                // parameters.
                ignore = listenerPageInfoHeader.execute();
                
                if (s_log.isEnabledFor(Priority.DEBUG)) s_log.debug("ignore: " + ignore);
                
                // Under standard JDBC rules, getString yields null and getInt or getDouble yield 0
                // for a SQL NULL output, so a null numeric output reads as 0 rather than -1.
                tdName = listenerPageInfoHeader.getString(3);
                lastLoadTime = listenerPageInfoHeader.getString(4);
                // The status code arrives as text and is only turned into an int after the try
                // block, where a parse failure falls back to 6.
                currentStatus = listenerPageInfoHeader.getString(5);
                availInfo = listenerPageInfoHeader.getDouble(6);
                severityCode = listenerPageInfoHeader.getInt(7);
                numAlerts = listenerPageInfoHeader.getInt(8);
                hostName = listenerPageInfoHeader.getString(9);
                hostDispName = listenerPageInfoHeader.getString(10);
                tnsPingSev = listenerPageInfoHeader.getInt(11);
                
                Timestamp lastCollectedOn = listenerPageInfoHeader.getTimestamp(12);
                if (lastCollectedOn != null) {
                    NLSUtil.getFormattedDate(NLSUtil.getClientLocale(request), lastCollectedOn);
                }
 
                // Each status row carries category in column 1 and key in column 2. "General
                // Status" rows take their value from column 4, and "Load" and "Response" rows from
                // column 3. Unknown categories or keys are ignored, a repeated key keeps the last
                // row's value, and a null category throws inside the try, which ends in the error
                // branch.
                statusRs = listenerPageInfoHeader.getCursor(13);  // listener status rows

                while (statusRs != null && statusRs.next())
                {
                    String category = statusRs.getString(1);
                    String key = statusRs.getString(2);
                    if (category.equals("General Status"))
                    {
                        String value = statusRs.getString(4);
                        if (key.equals("tnsAddress"))
                        {
                            tnsAddress = value;
                        }
                        else if (key.equals("alias"))
                        {
                            alias = value;
                        }
                        else if (key.equals("version"))
                        {
                            version = value;
                        }
                        else if (key.equals("startDate"))
                        {
                            startDate = value;
                        }
                        else if (key.equals("uptime"))
                        {
                            uptime = value;
                        }
                        else if (key.equals("traceLevel"))
                        {
                            traceLevel = value;
                        }
                        else if (key.equals("security"))
                        {
                            security = value;
                        }
                        else if (key.equals("snmp"))
                        {
                            snmp = value;
                        }
                    }
                    else if (category.equals("Load"))
                    {
                        // Load values are read from column 3, unlike the General Status rows
                        // above.
                        String value = statusRs.getString(3);
                        if (key.equals("estConns"))
                        {
                            estConns = value;
                        }
                        else if (key.equals("refConns")) 
                        {
                            refConns = value;
                        }
                    }
                    else if (category.equals("Response"))
                    {
                        String value = statusRs.getString(3);
                        if (key.equals("tnsPing"))
                        {
                            tnsPing = value;
                        }
                    }
                }
                                
                // Each database row gives name, type and display label in columns 1 to 3, an
                // availability code in column 7, and two whole-number percentages in columns 8 and
                // 9.
                dbRs = listenerPageInfoHeader.getCursor(14); // registered database rows
                RegisteredDBUI dbUI = bean.getRegisteredDBUI();
                // The registered-database UI is prepared with the client locale before any rows
                // are added to it.
                dbUI.populate(NLSUtil.getClientLocale(request));
                                
                while (dbRs != null && dbRs.next())
                {
                	String  spareVC1="";
                	String  spareVC2="";
                	String  spareVC3="";
                	String  spareVC4="";
                	int     spareInt1= 15;
                	int     spareInt2= 0;
                	int     spareInt3= 2;
                	int     spareInt4= 0;
                	int     spareInt5= 0;
                	
                	
                    String targetNamed = dbRs.getString(1);
                    String typeD = dbRs.getString(2);
                    String displayLabel = dbRs.getString(3);
                    spareVC1 = dbRs.getString(4);
                    spareInt1 = dbRs.getInt(5);
                    spareInt2 = dbRs.getInt(6);
                    int availCode = dbRs.getInt(7);
                    int month = dbRs.getInt(8);
                    int day = dbRs.getInt(9);
                    
                        // Only databases with a target name are listed
                        if ((targetNamed != null) && (!targetNamed.trim().equals("")))
                        {
                        	// Recorded before any link is built, so a failure in the link helpers
                        	// below leaves this name listed but without a UI row.
                        	m_databases.add(targetNamed);
                        	// Link to the database's current status page; the following
                        	// replacement changes "/monitoring/statusCurrent" to
                        	// "/monitoring/em2go/statusCurrent", for example
                        	// ".../monitoring/statusCurrent?x" becomes
                        	// ".../monitoring/em2go/statusCurrent?x".
                        	String destination = TargetUtil.getDestination(request, null, targetNamed, typeD, null,
                                    "monitoring/statusCurrent", null);
                        	
                        	//Convert Standard URL path to em2go URL Path
                           	String lowerDestination = replaceStr(destination, "/monitoring/statusCurrent", "/monitoring/em2go/statusCurrent");
                           	
                            String destTarget = TargetUtil.getTargetDest(pInfo.getServletContext(), request, null,
                                    targetNamed, typeD, null);
                            // Availability history link using the byDay view.
                            String availabilityDestination = TargetUtil.getDestination(request, null, targetNamed,
                                    typeD, null, "monitoring/availOverview", "byDay");
                            String shortIcon = MetricUtil.getAvailShortIconDest(request, availCode);
                            // Column 8 becomes the reliability text and column 9 the availability
                            // text; for example 98 and 100 become "98" and "100".
                            String pctUpReliability = String.valueOf(month) + "";
                            String pctUpAvailability = String.valueOf(day) + "";
                            // The em2go status link goes in last, after the two percentage
                            // strings.
                            dbUI.add(displayLabel, destTarget, availabilityDestination, shortIcon, pctUpReliability, pctUpAvailability,lowerDestination);
                            }
                }
                
                listenerPageInfoHeader.close();
            }
        }
        catch (Exception e)
        {
            // An SQL error code of 20206 selects the ERR_TARGET_DOES_NOT_EXIST message with the
            // target name; any other failure is logged with its stack trace and selects
            // ERR_GET_DATA_FROM_REPOS with the target name and error text.
            if (e instanceof SQLException)
            {
                int errNum = ((SQLException) e).getErrorCode();
                if (s_log.isEnabledFor(Priority.ERROR)) s_log.error("SQL Error Code: " + errNum);
                if (errNum == 20206)
                {
                    MessageFormat mFormat = new MessageFormat(msgs.getString("ERR_TARGET_DOES_NOT_EXIST"));
                    mFormat.format(new Object[] { targetName });
                }
                else
                {
                    if (s_log.isEnabledFor(Priority.ERROR)) s_log.error(e.getMessage(), e);
                    MessageFormat mFormat = new MessageFormat(msgs.getString("ERR_GET_DATA_FROM_REPOS"));
                    mFormat.format(new Object[] { targetName, e.toString() });
                }
            }
            else
            {
                if (s_log.isEnabledFor(Priority.ERROR)) s_log.error(e.getMessage(), e);
                MessageFormat mFormat = new MessageFormat(msgs.getString("ERR_GET_DATA_FROM_REPOS"));
                mFormat.format(new Object[] { targetName, e.toString() });
            }

            // Values read before the failure stay set and the rest keep their defaults, so the
            // code below still runs, mostly with unavailable values.
            m_bShowNormal = false;
        }
        finally
        {
        	// Runs whether the call succeeded or threw, so both cursors and the statement are
        	// released on every path out of the try block.
        	JDBCUtil.close(statusRs);
        	JDBCUtil.close(dbRs);
        	JDBCUtil.close(listenerPageInfoHeader);
        }
        
        if (s_log.isEnabledFor(Priority.DEBUG))
        {
        	  s_log.debug("lastLoadTime: " + lastLoadTime);
        	  s_log.debug("currentStatus: " + currentStatus);
        	  s_log.debug("availInfo: " + availInfo);
          	  s_log.debug("severityCode: " + severityCode);
          	  s_log.debug("numAlerts: " + numAlerts);
          	  s_log.debug("estConns: " + estConns);
          	  s_log.debug("refConns: " + refConns);
          	  s_log.debug("tnsPing: " + tnsPing);
          	  s_log.debug("tnsPingSev: " + tnsPingSev);
          	  s_log.debug("tnsAddress:" + tnsAddress);
          	  s_log.debug("alias:" + alias);
          	  s_log.debug("version:" + version);
          	  s_log.debug("startDate:" + startDate);
          	  s_log.debug("uptime:" + uptime);
          	  s_log.debug("traceLevel:" + traceLevel);
          	  s_log.debug("security:" + security);
          	  s_log.debug("snmp:" + snmp);
          	  s_log.debug("hostName:" + hostName);
          	  s_log.debug("hostDispName:" + hostDispName);
          	  s_log.debug("tdName:" + tdName);
        }

        final String originalDisplayName = targetName;

        // A non-blank description is placed in front of the target name; for example "Sales" and
        // "LISTENER1" give "Sales: LISTENER1", while a null or blank description gives
        // "LISTENER1".
        targetDisplayName = (tdName == null || tdName.trim().equals("")) ? originalDisplayName : (tdName + ": " + originalDisplayName);

        LoginUtil.getUserName(request);
 
        // Integer.parseInt throws on null, blank or non-numeric text, so any of those leaves the
        // code at 6; for example "1" gives 1.
        m_bCurStatus = 6; // default when the status cannot be parsed
        try
        {
        	 m_bCurStatus = Integer.parseInt(currentStatus);
        }
        catch (Exception e)
        {
        	 m_bCurStatus = 6;
        }
        
        // Use the live listener state when a configuration context exists
        HttpSession netSession = request.getSession();
        // When the session holds a configuration context, a live state query for the alias decides
        // the status: success gives 1, anything else gives 0, whatever the repository reported.
        WebConfigContext context = (WebConfigContext) netSession.getAttribute(NetController.CONTEXT_ATTR);
        if(context!=null)
        {
            WebIOHandler ioHandler = IOHandlerFactory.getWebIOHandler(context.getHost(), pInfo.getServletContext(), request);
            ListenerManager lm  = new ListenerManager(context.getCredentials(), ioHandler, context.getHost().getHostName(), context.getOracleHome(), context.getTNSAdmin());
            if (lm.getListenerState(alias).wasSuccessful())
            {            	
            	 m_bCurStatus = 1; // up
            }
            else
            {
            	m_bCurStatus = 0; // down
            }
        }
        
        
        // Label and icon are taken only after the live override, so they match the final status
        // code.
        m_currentStatusString = MetricUtil.getAvailabilityLabel(request, m_bCurStatus);
        m_currentStatusImage = MetricUtil.getAvailTrafficIconDest(request, m_bCurStatus);
        // The button ID stays null unless the status is 1 or 0, and a null ID later disables the
        // state-change link; statusEvent travels in that link as lsnTStatus.
        String currentStateBtnID = null;
        String statusEvent = "lsnTStatusUnKnown";
        if (m_bCurStatus == 1)
        {
            currentStateBtnID = "CHANGE_STATE"; // stop
            statusEvent = "lsnTStatusStarted";
            // A start time row is added only for an up listener; a blank start date shows as
            // unavailable, otherwise it is formatted as a medium date and time in the client
            // locale.
            if ( (startDate == null) || (startDate.trim().equals("")))
            {
                m_metrics.addGeneralMetric(sdkMessages.getString("START_TIME"), unavailable, null);
            }
            else
            {
                m_metrics.addGeneralMetric(sdkMessages.getString("START_TIME"), getDateTimeDisplay(startDate, DateFormat.MEDIUM, DateFormat.MEDIUM, NLSUtil.getClientLocale(request)), null);
            }
        }
        else
        {
            if (m_bCurStatus == 0)
            {
                currentStateBtnID = "CHANGE_STATE"; // initiate start
                statusEvent = "lsnTStatusStopped";
            }

            // A status other than 1 hides the normal display unless the page was asked to show the
            // last known state.
            if (! (showLast != null && showLast.equals("true")))
            {
                m_bShowNormal = false;
            }
        }

        // Show when the normal status was last known
        String newTarName = super.getTargetDisplayName();

        // Uses the superclass display name; with showLast "true" the localized LAST_KNOWN_STATE
        // label is appended in parentheses.
        if (showLast != null && showLast.equals("true"))
        {
            m_targetDisplayName = newTarName + " (" + sdkMessages.getString("LAST_KNOWN_STATE") + ")";
        }
        else
        {
            m_targetDisplayName = newTarName;
        }

        // Decide whether or not to process the load data (default = true)
        boolean bLoadOK = true;

        // See if the value of estConns is something displayable
        if ( (estConns == null) || (estConns.trim().equals("")))
        {
            // A null or whitespace-only established-connection count is shown as unavailable with
            // no link.
            bLoadOK = false;
        }

        ////////////////////////
        // Save model into bean
        ////////////////////////
        if (bLoadOK)
        {
            // The metric detail link (Load, estConns, byDay) is stored under estConnDest in both
            // the session and the request; only this branch also copies the session attribute
            // named targetName plus "Dest" into the request as lsnrDest.
            String dest = TargetUtil.getMetricDetailDest(request, null, targetName, targetType, pInfo.getProperties(),
                    "Load", "estConns", "byDay");
            netSession.setAttribute("estConnDest", dest);
            request.setAttribute("estConnDest", dest);
            
            //Load the netLeftNav with its appropriate value
            String lsnrDest = (String) netSession.getAttribute(targetName+"Dest");
            request.setAttribute("lsnrDest", lsnrDest);
            
            bean.setEstConns(estConns, dest);
        }
        else
        {
            // Missing value: the unavailable text with a null link.
            bean.setEstConns(unavailable, null);
        }

        // See if the value of refConns is something displayable
        bLoadOK = true;
        // The same blank check is applied to the refused-connection count.
        if ( (refConns == null) || (refConns.trim().equals("")))
        {
            bLoadOK = false;
        }

        ////////////////////////
        // Save model into bean
        ////////////////////////
        if (bLoadOK)
        {
            // Refused-connection detail link (Load, refConns, byDay), stored under refConnDest in
            // both the session and the request.
            String dest = TargetUtil.getMetricDetailDest(request, null, targetName, targetType, pInfo.getProperties(),
                    "Load", "refConns", "byDay");
            netSession.setAttribute("refConnDest", dest);
            request.setAttribute("refConnDest", dest);
            bean.setRefConns(refConns, dest);
        }
        else
        {
            bean.setRefConns(unavailable, null);
        }

        // Process the TNSPing data
        boolean bTestTNS1 = true;
        // A blank ping result is shown as unavailable with no link and no severity icon.
        if ( (tnsPing == null) || (tnsPing.trim().equals("")))
        {
            bTestTNS1 = false;
        }

        if (bTestTNS1)
        {
        	String dest = TargetUtil.getMetricDetailDest(request, null, targetName, targetType, pInfo.getProperties(),
                    "Response", "tnsPing", "byDay");
            netSession.setAttribute("tnsPingDest", dest);
            request.setAttribute("tnsPingDest", dest);
            
            // The severity icon comes from the ping severity output, which is 0 when the procedure
            // returned NULL and -1 only when that output was never read.
            String severityDest = MetricUtil.getSeverityIconDest(request, tnsPingSev);
            bean.setTnsPing(tnsPing, dest, severityDest);
        }
        else
        {
            bean.setTnsPing(unavailable, null, null);
        }

        // Create the target properties table
        String aliasLbl = listenerMsgs.getString("LSN_ALIAS");

        // Property rows appear in the order they are added: start time (only when up), alias,
        // version, Oracle home, TNS address, then admin location.
        if ( (alias != null) && ( (!alias.trim().equals(""))))
        {
        	m_metrics.addGeneralMetric(aliasLbl, alias, null);
        }
        else
        {
        	m_metrics.addGeneralMetric(aliasLbl, unavailable, null);
        }

        String versLbl = sdkMessages.getString("VERSION");

        if ( (version != null) && ( (!version.trim().equals(""))))
        {
        	m_metrics.addGeneralMetric(versLbl, version, null);
        }
        else
        {
        	m_metrics.addGeneralMetric(versLbl, unavailable, null);
        }

        // Not wrapped in a try, so a failure here propagates out of prepareDataByPage.
        String targetHome = getTargetProperty("OracleHome", conn, targetName, targetType);
        if (targetHome != null)
        {
        	// The Oracle home value links to the integration page for that location on the host
        	// target.
        	HashMap ohomeParam = new HashMap();
            ohomeParam.put("target", getHostName());
            ohomeParam.put("type", "host");
            ohomeParam.put("location", targetHome);

            String intgURL = IntegrationManager.getPageURL(pInfo.getServletContext(), request, "ORACLE_HOME", ohomeParam);
            
            m_metrics.addGeneralMetric(msgs.getString("ORACLE_HOME"), targetHome, intgURL);
        }
        else
        {
        	m_metrics.addGeneralMetric(msgs.getString("ORACLE_HOME"), unavailable, null);
        }

        String secLbl = listenerMsgs.getString("LSN_TNS_ADDRESS");

        if ( (tnsAddress != null) && ( (!tnsAddress.trim().equals(""))))
        {
            m_metrics.addGeneralMetric(secLbl, tnsAddress, null);
        }
        else
        {
        	m_metrics.addGeneralMetric(secLbl, unavailable, null);
        }

        // The property map is changed before the destination is built, so m_lastKnownDest points
        // to this page with showLast=true.
        props.put(SHOW_LAST_PAGE_PROPERTY, "true");
        m_lastKnownDest = TargetUtil.getDestination(request, null, targetName, targetType, props,
                "net/lsnr/home", null);

        String listenerDirVal = null;
        try
        {
            // A failed lookup is treated like a missing value and produces the unavailable row.
            listenerDirVal = getTargetProperty("ListenerOraDir", conn, targetName, targetType);
        }
        catch (Exception e)
        {
            //Data is not available - just use the default value of unavailable
        }
        if (listenerDirVal == null)
        {
        	m_metrics.addGeneralMetric(listenerMsgs.getString("LSN_TNS_ADMIN_LOC"), unavailable, null);
        }
        else
        {
        	m_metrics.addGeneralMetric(listenerMsgs.getString("LSN_TNS_ADMIN_LOC"), listenerDirVal, null);
        }

        // 5. Decide whether or not to display the start/stop/restart buttons
        if (s_log.isEnabledFor(Priority.DEBUG)) s_log.debug("statusChangeBtnID=" + currentStateBtnID);

        // When the status rows gave no alias, the LsnrName target property is used instead; this
        // lookup is outside any try, so its failure propagates.
        if (alias == null)
        {
            alias = getTargetProperty("LsnrName", conn, targetName, targetType);
        }

        // Without host, admin directory, type, a non-blank alias, target name or a button ID
        // (status 0 or 1), no state-change link is offered.
        if ( (hostName == null) || (listenerDirVal == null) || (targetType == null) || (alias == null) ||
        (alias.trim().equals("")) || (targetName == null) || (currentStateBtnID == null))
        {
            m_bShowStateChange = false;
        }
        else
        {
            String currentHost = hostName;
            String currentListenerDir = listenerDirVal;

            // Listener name is retrieved from the repository below
            String currentListenerName = null;

            // Oracle home of the listener target

            String currentListenerOHome = targetHome;
            
            if (s_log.isEnabledFor(Priority.DEBUG))
            {
            	s_log.debug("lsnrHost=" + currentHost);
            	s_log.debug("lsnrTnsAdminLocation=" + currentListenerDir);
            	s_log.debug("lsnrName=" + currentListenerName);
            	s_log.debug("lsnrOhome=" + currentListenerOHome);
            }

            // Missing values are re-read from target properties, and a failed read leaves the
            // value null, which blocks the link below.
            if ( (currentListenerOHome == null) || (currentListenerOHome.trim().equals("")))
            {
                try
                {
                    currentListenerOHome  = getTargetProperty("OracleHome", conn, targetName, targetType);
                }
                catch (Exception e)
                {
                    currentListenerOHome = null;
                }
            }
            if (currentHost == null)
            {
                try
                {
                    currentHost = getTargetProperty("Machine", conn, targetName, targetType);
                }
                catch (Exception e)
                {
                    currentHost = null;
                }
            }
            if (currentListenerDir == null)
            {
                try
                {
                    currentListenerDir = getTargetProperty("ListenerOraDir", conn, targetName, targetType);
                }
                catch (Exception e)
                {
                    currentListenerDir = null;
                }
            }
            // currentListenerName is still null here, so this branch always looks up the LsnrName
            // target property.
            if ( (currentListenerName == null) || (currentListenerName.trim().equals("")))
            {
                try
                {
                	currentListenerName  = getTargetProperty("LsnrName", conn, targetName, targetType);
                }
                catch (Exception e)
                {
                	currentListenerName = null;
                }
            }
            if (s_log.isEnabledFor(Priority.DEBUG))
            {
            	s_log.debug("lsnrHost=" + currentHost);
            	s_log.debug("lsnrTnsAdminLocation=" + currentListenerDir);
            	s_log.debug("lsnrName=" + currentListenerName);
            	s_log.debug("lsnrOhome=" + currentListenerOHome);
            }
            // All four details must resolve before the link is built.
            if ( (currentHost != null) && (currentListenerDir != null) &&
               (currentListenerName != null) && (currentListenerOHome != null))
            {
                m_bShowStateChange = true;

                // Get the link to the listener state page
                
                HashMap listenerParam = new HashMap();
                // Security comes from the status rows and is the empty string when they did not
                // report it.
                listenerParam.put("lsnTHost", currentHost);
                listenerParam.put("lsnTTNSAdmin", currentListenerDir);
                listenerParam.put("lsnTSecurity", security);
                listenerParam.put("lsnTType", targetType);
                listenerParam.put("lsnName", currentListenerName);
                listenerParam.put("lsnTOHome", currentListenerOHome);
                listenerParam.put("lsnTName", targetName);
                listenerParam.put("lsnTStatus", statusEvent);
                listenerParam.put("event", "lsnTStateChange");
                // Builds the standard listener URL, then replaces every "/net/listener/" with
                // "/net/em2go/listener/"; for example ".../net/listener/listener?event=..."
                // becomes ".../net/em2go/listener/listener?event=...".
                m_stateChangeDest = URLUtil.
                    getURL(ServletUtil.getServletContextPath(request, "net/listener/listener"), listenerParam);
                // convert URL path to Em2go 
                m_stateChangeDest = replaceStr(m_stateChangeDest, "/net/listener/" , "/net/em2go/listener/");
            }
             else
            {
                m_bShowStateChange = false;
            }
        }

        // Uses the same conditions as the state-change link except the button ID, so the admin
        // link is built even when the status is neither 0 nor 1.
        if ( (hostName == null) || (listenerDirVal == null) || (targetType == null) || (alias == null) ||
        (alias.trim().equals("")) || (targetName == null))
        {
            // We don't have enough information to put the
            // go link on the page
        }
        else
        {
            HashMap listenerParam = new HashMap();
            listenerParam.put("lsnTHost", hostName);
            listenerParam.put("lsnTTNSAdmin", listenerDirVal);
            listenerParam.put("lsnTType", targetType);
            listenerParam.put("lsnName", alias);
            // targetHome may be null here, since it is not among the required values above.
            listenerParam.put("lsnTOHome", targetHome);
            listenerParam.put("lsnTName", targetName);
            listenerParam.put("event", "lsnTAdmin");

            m_editDest = URLUtil.getURL(ServletUtil.getServletContextPath(request, "net/listener/listener"), listenerParam);
        }

        String manageListenerTarget = null;
        // A success banner is set only when netCreateOK or netUpdateOK is present together with
        // netOName; an exception from that step becomes a page error under the ERROR_TITLE
        // heading.
        if ( ( (request.getParameter("netCreateOK") != null) || (request.getParameter("netUpdateOK") != null)) &&
           (request.getParameter("netOName") != null))
        {
            // Determine if we need to display the "Management of |name | successful" message.
            manageListenerTarget = request.getParameter("netOName");
            try
            {
                ListenerController.setCreateMessage(manageListenerTarget, request);
            }
            catch (Exception e)
            {
                NetController.setErrorMessage(request, listenerMsgs.getString("ERROR_TITLE"), e.getMessage());
            }
        }
             
        // Each bundle is published twice: as a BundleDataObject for the view and as its base name
        // string.
        request.setAttribute("ListenerBundle", new BundleDataObject(NLSUtil.getBundle((listenerMsgClass == null ?
        (listenerMsgClass = netBundleClassForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) : listenerMsgClass).getName(), request)));
        request.setAttribute("ListenerMsg", (listenerMsgClass == null ?
        	     (listenerMsgClass = netBundleClassForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) : listenerMsgClass).getName());
        // Logo path built from the web application's context path.
        request.setAttribute("oraclelogo", request.getContextPath() + "/images/em2go/pdaOracle.gif");

        request.setAttribute("SDKUIMsgBundle", new BundleDataObject(NLSUtil.getBundle((sdkUiMsgClass == null ?
        (sdkUiMsgClass = netBundleClassForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request)));        
        request.setAttribute("SDKUIMsg", (sdkUiMsgClass == null ?
       	     (sdkUiMsgClass = netBundleClassForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName());
        
        request.setAttribute("defaultMsgBundle", new BundleDataObject(NLSUtil.getBundle((netMsgClass == null ?
        (netMsgClass = netBundleClassForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), request)));  
        request.setAttribute("defaultMsgBundleName", (netMsgClass == null ?
	     (netMsgClass = netBundleClassForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName());
        
        request.setAttribute("defaultBean", bean);
        
        // Alert data for the related targets and for the listener itself are prepared separately
        // and stored under the two key constants; each map gets its section header text from the
        // SDK bundle.
        Map alertsMap = LsnrHomeUtil.prepareAlertData(this, pInfo, conn, getRelatedTargets(pInfo), 
                    NLSUtil.getClientLocale(request));                        
        ResourceBundle sdkuiMsgs2 = NLSUtil.getBundle((sdkUiMsgClass == null ?
                    (sdkUiMsgClass = netBundleClassForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),pInfo.getServletRequest());

        alertsMap.put("sectionHeaderText", sdkuiMsgs2.getString("RELATED_ALERTS"));
        request.setAttribute(HOME_PAGE_RELATED_ALERTS_KEY, alertsMap);                        

        Map alertsMap2 = LsnrHomeUtil.prepareAlertData(this, pInfo, conn, targetName, targetType, 
                NLSUtil.getClientLocale(request));
        alertsMap2.put("sectionHeaderText", sdkuiMsgs2.getString("" + 20)); 
        request.setAttribute(HOME_PAGE_ALERTS_KEY, alertsMap2);

        if (s_log.isDebugEnabled()) s_log.debug("Old Help.getHelpTopic(request)=" + Help.getHelpTopic(request));
        // Sets the help topic for this page; the debug lines log the topic before and after the
        // change.
        Help.setHelpTopic(request, "oemdba_consens_listener_page");
        if (s_log.isDebugEnabled()) s_log.debug("Help.getHelpTopic(request)=" + Help.getHelpTopic(request));
        if (s_log.isDebugEnabled()) s_log.debug("Out LsnrHomePageModelEm2go.prepareDataByPage");

    }

    /*--------------------------------------------------------------------------------
    -- the method replaceStr() replaces each occurrence of a string in a string with another string.
    -- the method will replace all occurrence of the string being sought.
    -- @params  str - the base string
    --          srchStr - the string to look for in the base string, this is case sensitive.
    --          replStr - the string to replace the string being sought with
    -- @results the method will return the string created from the base string with all
    --          occurrences of srchStr replaced with replStr
    --             
    --------------------------------------------------------------------------------*/
    public static String replaceStr(String str, String srchStr, String replStr)
    {
        // Scans left to right and resumes after each match, so replacement text is never searched
        // again; for example ("/a/x/b", "/x/", "/y/x/") gives "/a/y/x/b". str must not be null,
        // and srchStr must not be empty, since an empty match never moves start forward.
        StringBuffer tmp = new StringBuffer();
        int stop = 0;
        int start = 0;

        while ((stop = str.indexOf(srchStr, start)) >= 0)
        {
            tmp.append(str.substring(start, stop));
            tmp.append(replStr);
            start = (stop + srchStr.length());
        }
        // Appends whatever follows the last match, or the whole string when nothing matched.
        tmp.append(str.substring(start));

        return tmp.toString();
    }

    
    /**
     * Stores a one-element breadcrumb array under the request attribute "sdbbc", linking to the
     * em2go home page of this listener, then returns sub-tabs holding only the serviced-databases
     * tab with its path rewritten to the em2go variant.
     */
    protected SubTabs getSubTabs(PageInfo pageInfo)
    {
    	HttpSession netSession = pageInfo.getServletRequest().getSession();
        // Add a link back to the listener home page
		HttpServletRequest request = pageInfo.getServletRequest();
		Vector linkCol = new Vector();
        netSession.getAttribute("listenerTargetAdmin");
		
		String name = getTargetName();

        // The space is already percent-encoded because this value is joined into the link as it
        // stands.
        String targetContext = "All%20Targets"; 

		String targetHomeLink =  "/em/console/net/lsnr/em2go/home?ctxType=" + targetContext + "&type=oracle_listener&target=" + name;
		
        Link common = new Link();
            common.setName("Listener: " + name);
            common.setDestination(targetHomeLink);
            common.setText("Listener: " + name);
            linkCol.addElement(common);

		   // return results in an array
			Link[] descTitles = new Link[linkCol.size()];
			linkCol.copyInto(descTitles);
			request.setAttribute("sdbbc", descTitles);
            
        SubTabs st = new SubTabs(pageInfo);

        String subTabDest;
        String destContextOnly;
        String destMain;

        
        // For example a link ending in "/lsnr/databasesSubTab" becomes one ending in
        // "/lsnr/em2go/databasesSubTab".
        destContextOnly = HomeUtil.getPageLink("net/lsnr/databasesSubTab", pageInfo);
        //Convert Standard URL path to em2go URL Path
        destMain = replaceStr(destContextOnly, "/lsnr/databasesSubTab", "/lsnr/em2go/databasesSubTab");
 
        subTabDest = destMain;
        st.addSubTab(NLSUtil.getBundle((listenerMsgClass == null ?
        (listenerMsgClass = netBundleClassForName("oracle.sysman.db.rsc.net.lsnr.ListenerMsg")) : listenerMsgClass).getName(), pageInfo.getServletRequest()).getString("LSN_SERVICED_DBS"),
                subTabDest);

        if (s_log.isEnabledFor(Priority.DEBUG)) s_log.debug("LsnrHomePageModel.getSubTabs: " + st);

        return st;
    }    
        
    
    /**
     * Returns the em2go state-change link, which prepareDataByPage assigns only when every
     * listener detail it needs was resolved.
     */
    public String getStateChangeDest()
    {
        return m_stateChangeDest;
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the inline lazy
     * lookups need no try blocks; a missing bundle class fails the request with an Error.
     */
    static Class netBundleClassForName(String classname)
    {
		Class ret = null;
		try
		{
			ret = Class.forName(classname);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
		return ret;
    }
}
