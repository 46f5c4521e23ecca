/*
 * Holds the status of one database instance and turns it into what a home page shows: localized
 * text, severity image names, "true"/"false" strings, chart data sources and console links.
 * DBInstanceInitializer fills the public fields through init, and the getters only read them.
 * Negative values such as -1, -2 and -5 are used as markers for "not available" or "not
 * configured", and each getter maps them to a message before it formats a number. The mode
 * (repository, standalone or embedded) decides whether option checks use the stored connection or
 * the target database connection. Alert and findings tables are built lazily on first request, so
 * getAlertsUIDataSource must run before getTargetDown or getResponseAlert.
 */
package oracle.sysman.emo.smap;

import java.awt.Color;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.jobs.JobStatusBean;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.model.OraInstance;
import oracle.sysman.emo.perf.bean.hdm.HDMFindingsDataSource;
import oracle.sysman.emo.perf.bean.hdm.HDMFindingsUIDataSource;
import oracle.sysman.emo.perf.bean.hdm.HDMTaskCommonAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * Uses helpers from RootInstance that it calls without qualification, such as getTargetName,
 * getLocale, getSeverityImage, formatDouble, truncateString and m_currentStatus. Resource bundles
 * are located through class names that are resolved on first use and cached in static fields.
 */
public class DBInstance extends RootInstance 
{   // Status data
    /**
     * Filled on the first call to getNotConfiguredMsg and reused afterwards, so the locale in
     * effect at that first call fixes the text for this instance.
     */
    public String NOT_CONFIGURED_MSG;
    /**
     * Filled on the first call to getNotApplicableShortMsg, with the same first-locale-wins
     * caching as NOT_CONFIGURED_MSG.
     */
    public String NOT_APPLICABLE_SHORT_MSG;
    public String       m_typeDisplayName="";
    /**
     * getShowTime reports "true" only while this is non-null.
     */
    public Timestamp    m_lastUpdatedTime;
    public String       m_timezone;
    public String m_instanceVersion;
    /**
     * Defaults to read-write. getReadOnly reports YES only for an exact match with
     * OPEN_MODE_READ_ONLY, and null gives the not-available message.
     */
    public String m_openMode="READ WRITE";
    /**
     * Marker values: below -4 (the default -5) means not configured, -4 to just under 0 means not
     * available, and 0 or more is a real average that getAvgResp formats. getSqlConfigured treats
     * any value of -4 or more as a sign of configuration.
     */
    public double m_response=-5;
    public short  m_responseSeverity=0;
    public double m_responseBaseline=-5;
    /**
     * The value "0" makes getResponseConfigured false. It is compared on every call, so it must
     * not be null.
     */
    public String m_responseVersion="";
    /**
     * -2 means not configured, other negative values mean not available, and 0 or more is a count.
     */
    public int    m_sqlCount;
    public short  m_sqlSeverity=0;
    /**
     * Uses the same markers as m_sqlCount: -2 is not configured, other negatives are not
     * available.
     */
    public int    m_topSqlCount;
    /**
     * A negative value means the count is not available. Zero and below make
     * getProblemTbspCountIsStr return "true".
     */
    public int    m_tbspCount;
    public short  m_tbspSeverity=0;
    /**
     * 0 means archiving is disabled, a positive value means enabled, and a negative value means
     * unknown, which gives the not-available message.
     */
    public int    m_archLogMode;
    /**
     * More than one archive destination turns on getShowMultiArchs.
     */
    public int    m_archCount;
    public int    m_badArchCount;
    /**
     * A negative percentage means not available. It is formatted only when m_archLogMode is
     * positive.
     */
    public double m_archAreaPctUsed;
    public short  m_archAreaSeverity=0;
    /**
     * A negative value means not available. getDumpUsageIsStr returns "true" in that case.
     */
    public double m_dumpAreaPctUsed;
    public short  m_dumpAreaSeverity=0;
    /**
     * Formatted by getDBSizeUI with the locale's number format, so separators follow the page
     * locale.
     */
    public float  m_DBSize;
    /**
     * A negative count shows either a DETAILS link text on 10.2 or later, or the not-configured
     * message.
     */
    public int    m_stgPerfCount;
    public short  m_stgPerfSeverity=0;
    public String m_listenerName;
    public double  m_cpuUsagePct;
    public boolean       m_error=false;
    public String        m_errMsg="";
    /**
     * Static, so every instance shares it. getInstanceVersion rewrites it on each call, and it
     * reflects the instance whose version was read last.
     */
    public static boolean ver10i=false; 
    // Response time average
    public double m_responseTimeAve=-1;
    
    /**
     * Blank or null shows the not-available message.
     */
    public String m_dbBits;    

    /**
     * getDGStatus and getDGStatusMsg recognize exactly "Error", "Warning" and "Normal". Any other
     * non-null text has no image severity and is shown as NORMAL.
     */
    public String            m_DGStatus;
    /**
     * Null, blank, or the literal text "null" all hide the Data Guard section in getShowDG.
     */
    public String            m_DGRole;
     
    
    /**
     * The literal text "null" is treated like an empty name by getShowPrmy.
     */
    public String m_prmyEMName;
    public String m_prmyType;

    // Non-General attributes
    public String m_targetGuid;
    /**
     * Changes the header messages and hides the backup, flashback and reusable recovery area rows.
     */
    public boolean m_isRacInstance;
    private boolean m_isSvrMan = false;
    /**
     * The value "SGA" switches the metric target type to oracle_database_sga, drops the IO chart,
     * forces getInstanceVersion_gte10gR2 to false and adds "&datasource=SGA" to legend links.
     */
    private String m_datasource = null;

    public OraInstance m_oraInstance = null;
    /**
     * Rows are Object[3] arrays that getIOChartGIF copies into a chart array in list order.
     */
    public ArrayList m_ioData = new ArrayList();
    /**
     * Rows are Object[3] arrays that getSysstatChartGIF copies in list order.
     */
    public ArrayList m_sysstatData = new ArrayList();
    /**
     * Rows are Object[3] arrays that getSysstatBlocksChartGIF copies in list order.
     */
    public ArrayList m_sysstatBlocksData = new ArrayList();
    public long m_firstTimestamp;
    public long m_lastTimestamp;
    
    /**
     * Each chart is constructed with this instance, so the chart objects and the page getters
     * share the same field values.
     */
    public WaitsAreaChart m_waitsChart = new WaitsAreaChart(this);
    public SysstatChart m_sysstatChart = new SysstatChart(this);
    public SysstatChart m_sysstatBlocksChart = new SysstatChart(this);
    public IOChart m_ioChart = new IOChart(this);
    public HostChart m_hostChart = new HostChart(this);
    
    /**
     * Compared with m_waitsGifMaxValue in getWaitsChartGIFMaxValue. The larger of the two becomes
     * the chart's maximum.
     */
    public int         m_maxCpu = 1;
    /**
     * Rows are Object[3] arrays. Element 1 must be a Date, because getWaitsChartGIF subtracts 5000
     * ms from it when it pads the chart.
     */
    public ArrayList            m_waits = new ArrayList();
    // per sec or per trans
    public int m_rateType = 0;
    /**
     * Chart maximum taken from the wait data. Used only when it is at least m_maxCpu.
     */
    public float m_waitsGifMaxValue;
    public int m_dupSqlCount = 0;
    /**
     * Overwritten by getDupSqlSeverity on every call, so a value set earlier does not survive a
     * page render.
     */
    public short  m_dupSqlSeverity=0; 
    /**
     * Set and read only through the protected accessors below.
     */
    private HashMap  m_waitIndexHash = null;
    /**
     * One legend link is made per entry. Its size is compared with m_waits to decide whether the
     * waits chart gets padding rows.
     */
    private ArrayList m_serviceClassNames = null;
    /**
     * Rows are Object[] arrays. Element 8 (getAlertFilterIndex) must be a non-null String because
     * it is sorted into a TreeSet for the filter list.
     */
    public ArrayList m_alerts=null;
    /**
     * Created once by getAlertsUIDataSource. getTargetDown and getResponseAlert read it and depend
     * on that call having happened first.
     */
    private AlertsDataSource          m_AlertsDataSource = null;
    private AlertsUIDataSource        m_AlertsUIDataSource = null;
    /**
     * "ALL" is the first entry of getAlertsFilterList.
     */
    public String m_alertsFilter = "ALL";
    /**
     * Written from the UI data source when getAlertsUIDataSource first builds it, with severity 20
     * counted as warning.
     */
    public int m_warningAlertsCount = 0;
    /**
     * Written from the UI data source on its first build, with severity 25 counted as critical.
     */
    public int m_criticalAlertsCount = 0;
    public ArrayList m_relatedAlerts=null;
    /**
     * Unlike the alerts data source, this one is refreshed from m_relatedAlerts on every later
     * call to getRelatedAlertsUIDataSource.
     */
    private RelatedAlertsDataSource          m_RelatedAlertsDataSource = null;
    private RelatedAlertsUIDataSource        m_RelatedAlertsUIDataSource = null;
    
    public String []hostDetails=null;
    /**
     * When true, the header uses the last-known messages and getShowNormal is true whatever the
     * current status is.
     */
    public boolean m_showLast = false;
    
    public boolean m_useSVG = true;
    
    /**
     * Set only by init(EMConnection, int). It is the source for the charts, for option checks
     * outside repository mode, and for the repository property query in setIsqlplusAddr.
     */
    private EMConnection m_connection = null;
    /**
     * Used for option and version checks in repository and embedded modes. Null makes those checks
     * fall back to defaults.
     */
    private EMConnection m_targetDBConnection = null;
    
    /**
     * Defaults to repository mode. isRepositoryMode treats embedded mode the same way.
     */
    public short m_mode = MODE_REPOSITORY;
    
    /**
     * Starts empty, and setOsmTargetName ignores null, so length() can be called on it without a
     * null check.
     */
    protected String m_osmTargetName = "";
    
    /**
     * Zero or less means not applicable and hides the MTTR row.
     */
    public int m_dbMTTR;
    /**
     * Matched against FAILED, COMPLETED WITH... and COMPLETED to pick a severity image.
     */
    public String m_backupStatus = "";
    public Timestamp m_backupTimestamp = null ;
    /**
     * The checks compare against YES, NO and RESTORE POINT ONLY ignoring case. getFlashbackLogging
     * and getFlashbackLoggingLink call methods on it, so it must not be null when they run.
     */
    public String m_flashbackLogging = "";
    public Timestamp m_flashbackTimestamp;
    /**
     * A negative value, which is the default, hides the reusable recovery area row.
     */
    public double m_recoveryReclaimablePct = -1;

   /**
    * When set, getShowArchiveArea hides the archive area row. It must also be non-empty for
    * getShowReusableRecoveryArea.
    */
   public String m_flashRecoveryArea;
    
   /**
    * Passed to the alerts, related alerts and findings data sources when they are first built.
    */
   private boolean m_isEm2goApp = false; 
    
    
    /**
     * Supplies the task id, periods, recommendation count and findings list for the findings
     * table.
     */
    public HDMTaskCommonAttributes m_hdmTaskCommonAttr = new HDMTaskCommonAttributes();
    
    /**
     * Built once by getFindingsTableUI from the task attributes in effect at that time.
     */
    protected HDMFindingsUIDataSource  m_hdmFindingsUIDataSource;
    protected HDMFindingsDataSource    m_hdmFindingsDataSource;
    
    public JobStatusBean        m_jobStatusBean = null;
    /**
     * Negative means not available. Values from 0 up are shown with two decimals.
     */
    public double               m_activeSessCount = -1;
    public double               m_userCpuTime;
    public double               m_userioWait;
    public double               m_otherWait;
    public double               m_actInstCPU;    
    public double               m_runQueue;
    public double               m_pageOutRate;     
    public String               m_errorMsg = null;
	
	/**
	 * A URL that starts with "https" sets the matching SSL flag used to detect a protocol mismatch
	 * with the console.
	 */
	protected String m_isqlplusURL = null, m_isqlplusDBAURL = null;
	protected String m_isqlplusUser = "";
	protected String m_isqlplusConnectID = null;
	/**
	 * Only stored and returned here.
	 */
	protected boolean m_bIsqlplusInit = false;	
	protected boolean m_bEMSSL = false;
    protected boolean m_bIsqlplusSSL = false, m_bIsqlplusDBASSL = false;    
    /**
     * Only stored and returned here, with "NORMAL" as the default.
     */
    protected String m_isqlplusRole = "NORMAL";
    
    // Bit set of the sections that have already been initialized
    private int          m_initFlags;
    /**
     * Bit value for setInitFlag and initialized. Other sections would use other single bits.
     */
    public static final int INIT_GENERAL = 1;

    /**
     * The only m_openMode value that getReadOnly reports as read-only.
     */
    public static final String OPEN_MODE_READ_ONLY = "READ ONLY";
    public static final String OPEN_MODE_READ_WRITE = "READ WRITE";
    public static final String LEVEL_MINIMUM = "Minimum";

    /**
     * Rate type values for m_rateType. getRateTypesList offers only the first two.
     */
    public static final int RATE_PER_SEC = 0;
    public static final int RATE_PER_TRANS = 1;
    public static final int RATE_PER_ACT_USER = 2;

    /**
     * Chart type argument for getSystatLegendItems. Any value other than THROUGHPUT_CHART_COUNTS
     * selects the second statistics list.
     */
    public static final int THROUGHPUT_CHART_COUNTS = 0;
    public static final int THROUGHPUT_CHART_BLOCKS = 1;
    public static final int THROUGHPUT_CHART_SESSIONS = 2;

    /**
     * Values for m_mode. Repository and embedded share the repository code paths, and embedded
     * also delays target-down checks.
     */
    public static final short MODE_REPOSITORY = 0;
    public static final short MODE_STANDALONE = 1;
    public static final short MODE_EMBEDDED_DB = 2;

    /**
     * Flags are combined with OR, so sections accumulate. Nothing in this class clears a bit once
     * it is set.
     */
    public void setInitFlag(final int flag)
    {
        m_initFlags |= flag;
    }
    
    /**
     * True when any bit of the argument is set. For example, with flags 1 set, initialized(1 | 2)
     * is true.
     */
    public boolean initialized(final int flag)
    {
        return (m_initFlags & flag) != 0;
    }
    
    /**
     * Does not store the connection in m_connection, so initSVGCharts and the option checks still
     * see whatever connection an earlier call stored.
     */
    public void init(EMConnection conn) throws SQLException
    {
        DBInstanceInitializer.initialize(this, conn);
    }    
    
    public void init(EMConnection emConn, int flag) throws SQLException
    {
         // Stored before initialization so that the initializer and later calls such as
         // initSVGCharts and getShowXDB find the same connection.
         m_connection = emConn;
         DBInstanceInitializer.initialize(this, emConn, flag);
    }
    
    public void setTargetDBConnection(EMConnection targetDBConn)
    {
        m_targetDBConnection = targetDBConn;
    }
    
    public EMConnection getTargetDBConnection()
    {
        return m_targetDBConnection;
    }
    
    /**
     * Requires init(EMConnection, int) first, because every initializer here is handed
     * m_connection.
     */
    public void initSVGCharts() throws SQLException    
    {    	
    	DBInstanceInitializer.initializeWaits(this, m_connection);
    	DBInstanceInitializer.initializeThroughput(this, m_connection);
        // The IO chart is built only for non-SGA data on a target of 10.2 or later.
        // getWindowHeight and the related layout getters use the same condition to add their
        // middle entry.
        if (!"SGA".equals(getDatasource()) && m_targetDBConnection != null && m_targetDBConnection.isVersionEqualOrHigher("10.2"))
            DBInstanceInitializer.initializeIO(this, m_connection);        
        
        // The host chart exists only in repository and embedded modes, which matches the optional
        // first entry of the layout lists.
        if (this.isRepositoryMode())
            DBInstanceInitializer.initializeHostChart(this, m_connection);
    }
    
    /**
     * Picks one of four messages from two choices: current or last-known, and single or RAC. Its
     * only argument is the target name.
     */
    public String getHeader()
    {
        // Resolves the bundle class once and keeps it in the static dbMsgClass. The other getters
        // repeat this pattern for their bundles.
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        if ( !m_showLast )
        {
            MessageFormat headerFormat = new MessageFormat(bundle.getString("HOMEPAGE_HEADER") );
            if ( m_isRacInstance )
            {            
                headerFormat = new MessageFormat(bundle.getString("HOMEPAGE_HEADER_RAC") );
            }
            String[] headerPara = {getTargetName()};
            // A standalone RAC page is headed by the instance name instead of the target name. The
            // last-known branch below keeps the target name.
            if(m_mode == MODE_STANDALONE && m_isRacInstance)
                headerPara[0]=m_instanceName;
            return headerFormat.format(headerPara);
        }
        else
        {
            MessageFormat headerFormat = new MessageFormat(bundle.getString("HOMEPAGE_LAST_KNOWN"));
            if ( m_isRacInstance )
            {
                headerFormat = new MessageFormat(bundle.getString("HOMEPAGE_LAST_KNOWN_RAC") );
            }

            String[] headerPara = {getTargetName()};
            return headerFormat.format(headerPara);
        }
    } // getHeader(...)
    
    /**
     * Uses the same argument choice as getHeader: the instance name for a standalone RAC instance,
     * otherwise the target name.
     */
    public String getViewAllPropertiesHeader()
    {
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        MessageFormat headerFormat = new MessageFormat(bundle.getString("VIEW_ALL_PROPERTIES_NAME"));
        String[] headerPara = {getTargetName()};
        if(m_mode == MODE_STANDALONE && m_isRacInstance)
            headerPara[0]=m_instanceName;
        return  headerFormat.format(headerPara);
    }
    
    public boolean isVersion9iOrLower()
    {
        boolean b = false;
        if((m_instanceVersion != null) && (VersionUtil.compareVersion(m_instanceVersion, "10.0") == -1))
            b = true;
        return b;
    }
    
    public boolean isVersion10iOrHigher()
    {  
        return getInstanceVersion_gte10();
    }
    
    public boolean isVersion102OrHigher()
    {  
        return getInstanceVersion_gte10iR2();
    }
    
    public boolean isSvrMan()
    {
        return m_isSvrMan;
    }
    
    public void setSvrMan(boolean isSvrMan)
    {
        m_isSvrMan = isSvrMan;
    }
    
    /**
     * An unknown version gives "1", because getInstanceVersion_gte10 is false when the version is
     * null or blank.
     */
    public String getVersion()
    {        
        // Returns "0" for 10g and higher, "1" otherwise
        String version =null;
        if (isVersion10iOrHigher()==true)
        {
            version = "0";          
        }
        else 
        {
            version = "1";
        }
        
        return version;
    }
    
    public String getDatasource()
    {
        return m_datasource;
    }
    
    public void setDatasource(String datasource)
    {
        m_datasource = datasource;
    }
    
    public boolean getResponseConfigured()
    {
        // m_responseVersion is compared even when getShowNormal is false, so a null value would
        // fail here.
        return (getShowNormal() & ! ( m_responseVersion.equals("0") ) );
    }
    
    public boolean getSqlConfigured()
    {
        // Example: on version 9.2 with m_response -5, m_sqlCount -2 and m_topSqlCount -2, every
        // test fails and the result is false. Setting m_sqlCount to -1 makes it true. Any 10.1 or
        // later version is configured when the status is normal.
        return (getShowNormal() && ( this.getInstanceVersion_gte10iR1() || (m_response >= -4) || (m_sqlCount >= -1) || (m_topSqlCount >= -1) ));
    }
    
    public boolean getSqlNotConfigured()
    {
        return !getSqlConfigured();
    }
    
    public boolean getShowSQLActivity()
    {
        // Only versions before 10.1 show SQL activity. A null or blank version also counts as
        // before 10.1.
        if (this.getInstanceVersion_gte10iR1())
            return false;
        else
            return true;
    }
    
    public boolean getShowSqlReports()
    {
        // Shows SQL reports only when both conditions hold, which restricts them to pre-10.1
        // instances with normal status.
        return getSqlConfigured() && getShowSQLActivity();        
    }
    
    
    public Date getLastUpdatedTime()
    {
        return m_lastUpdatedTime;
    }
    
    
    public String getShowTime()
    {
        // Returns the text "true" or "false" for page bindings, not a Boolean.
        return new Boolean(m_lastUpdatedTime != null).toString();
    }
    
    public String getTimeZone()
    {
        // Blank or whitespace-only values are treated like null.
        if ( m_timezone==null || m_timezone.trim().equals(""))
        {
            return getNotAvailableMsg();
        }
        else
            return m_timezone;
    }
    
    public void setShowLast(boolean showLast)
    {
        m_showLast = showLast;
    }
    
    public boolean getShowNormal()
    {
        // Status 1 is the normal case. m_showLast forces the normal sections to appear for a
        // last-known snapshot.
        return (m_currentStatus == 1) || m_showLast;
    }
    
    
    // m_instanceVersion may be blank rather than null
    public String getInstanceVersion()
    {
        if ( m_instanceVersion==null || m_instanceVersion.trim().length()==0 )
        {
            return getNotAvailableMsg();
        }
        else
        {
            // A side effect updates the shared static ver10i. Only a version beginning with "10"
            // sets it, so "11.1" and "9.2" both clear it.
            if(m_instanceVersion.startsWith("10"))
                ver10i=true;
            else 
                ver10i=false;
            return m_instanceVersion;
        }
    }
    
    public void setInstanceVersion(String version)
    {
        m_instanceVersion = version;
    }


    /**
     * Check if the version is at least 10gR2.
     */
    public boolean getInstanceVersion_gte10gR2()
    {
        boolean retVal = false;
        // m_instanceVersion may be blank rather than null
        if (null == m_instanceVersion || 0 == m_instanceVersion.trim().length())
        {
            retVal = false;
        }
        else
        {
            // Same test as getInstanceVersion_gte10iR2, except that the SGA data source forces
            // false afterwards.
            retVal = -1 != VersionUtil.compareVersion(m_instanceVersion, "10.2.0" );
        }
        
        // Any SGA-sourced instance is treated as below 10.2 whatever its reported version.
        if ("SGA".equals(getDatasource()))
            retVal = false;
        
        return retVal;
    }

    /**
     * Check if the version is at least 10iR1.
     */
    public boolean getInstanceVersion_gte10iR1()
    {
        boolean retVal = false;
        // m_instanceVersion may be blank rather than null
        if (null == m_instanceVersion || 0 == m_instanceVersion.trim().length())
        {
            retVal = false;
        }
        else
        {
            retVal = -1 != VersionUtil.compareVersion(m_instanceVersion, "10.1.0" );
        }
        return retVal;
    }

    /**
     * Check if the version is at least 10iR2.
     */
    public boolean getInstanceVersion_gte10iR2()
    {
        boolean retVal = false;
        // m_instanceVersion may be blank rather than null
        if (null == m_instanceVersion || 0 == m_instanceVersion.trim().length())
        {
            retVal = false;
        }
        else
        {
            retVal = -1 != VersionUtil.compareVersion(m_instanceVersion, "10.2.0" );
        }
        return retVal;
    }

    /**
     * Check if the version is 10 or higher.
     */
    public boolean getInstanceVersion_gte10()
    {
        boolean retVal = false;
        // m_instanceVersion may be blank rather than null
        if (null == m_instanceVersion || 0 == m_instanceVersion.trim().length())
        {
            retVal = false;
        }
        else
        {
            retVal = -1 != VersionUtil.compareVersion(m_instanceVersion, "10.0" );
        }
        return retVal;
    } // getInstanceVersion_gte10(...)
    
    /**
     * Check if the version is 9 or higher.
     */
    public boolean getInstanceVersion_gte9()
    {
        boolean retVal = false;
        // m_instanceVersion may be blank rather than null
        if (null == m_instanceVersion || 0 == m_instanceVersion.trim().length())
        {
            retVal = false;
        }
        else
        {
            // "9.0.1" gives true and "8.1.7" gives false. A blank version gives false.
            retVal = -1 != VersionUtil.compareVersion(m_instanceVersion, "9.0" );
        }
        return retVal;
    } // getInstanceVersion_gte9(...)
    
    /**
     * Check if the version is 9.2 or higher; true when the version is unknown.
     */
    public boolean getInstanceVersion_gte9iR2()
    {
        boolean retVal = true;
        // m_instanceVersion may be blank rather than null
        if (null == m_instanceVersion || 0 == m_instanceVersion.trim().length())
        {
            retVal = true;
        }
        else
        {
            retVal = -1 != VersionUtil.compareVersion(m_instanceVersion, "9.2" );
        }
        return retVal;
    } // getInstanceVersion_gte9iR2(...)
    
    
    /**
     * Check if current repos user is an EM Repository User or not.
     */
    public boolean getIsEMUser()
    {
        return LoginUtil.isEMRepositoryUser( getServletRequest() );
    }
    
    public boolean getShowStreams()
    {
        boolean bresult = true;
        int xlen = 0;
        // Depends only on the version check, so an unknown version shows Streams.
        bresult = getInstanceVersion_gte9iR2();
        cat.debug("strm bresult"+bresult);
        return bresult;
    } // getShowStreams()
    
    public boolean getShowOLAP()
    {
        // Starts true for version 9 or later and for an unknown version. The connection check
        // below can then only turn it off.
        boolean bresult = getInstanceVersion_gte9() || (m_instanceVersion == null || m_instanceVersion.trim().length() < 1);
        if(!this.isRepositoryMode())
        {
            // Outside repository mode m_connection is used. The OLAP lookup receives it even when
            // it is null.
            bresult = bresult && DBObjectsDataSource.isEnabledOLAP(m_connection);
        }
        else
        {
            // In repository mode with no target connection, the version result stands.
            if (m_targetDBConnection != null)
                bresult = bresult && DBObjectsDataSource.isEnabledOLAP(m_targetDBConnection);
        }
        cat.debug("bresult is "+bresult);
        return bresult;
    } // getShowOLAP()

    public boolean isJavaInstalled()
    {
        // When m_connection is null, or when repository mode has no target connection, the method
        // reports Java as installed.
        if(m_connection!=null)
        {
            if(!this.isRepositoryMode())
            {
                return m_connection.isOptionSupported( (short) 19 );
            }
            else
            {
                if (m_targetDBConnection != null)
                    return m_targetDBConnection.isOptionSupported( (short) 19 );
            }
            
        }
        return true;
    }


    
    
    public String getReadOnly()
    {
        
        if ( m_openMode==null )
        {
            return getNotAvailableMsg();
        }
        else
        {
            Class _localClass = (sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass);
            ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
            
            // The comparison is exact and case-sensitive. Any other non-null mode, including
            // "MOUNTED", gives NO.
            if( OPEN_MODE_READ_ONLY.equals(m_openMode) )
                return bundle.getString("YES");

            return bundle.getString("NO");
        }
    }
    
    
    
    public boolean getShowOsmUsage()
    {
        // Needs normal status, version 10 or later and a non-empty ASM-style target name.
        return ((getShowNormal()) && getInstanceVersion_gte10() && (m_osmTargetName.length() > 0));
    }
    
    public String getOsmTargetName()
    {
        // Cut to 30 characters for display. getFullOsmTargetName keeps the full name for links.
        return truncateString(30, m_osmTargetName);
    }
    
    public String getFullOsmTargetName()
    {
        return m_osmTargetName;
    }
    
    public void setOsmTargetName( String targetName )
    {
        // Null is ignored so that the empty default stays in place for the length checks.
        if ( targetName!=null)
        {
            m_osmTargetName = targetName;
        }
    }
    
    public String getDbCredentials()
    {
        String retString = null;
        
        try
        {
            // Any failure is logged and the method returns null, so the page must handle a missing
            // credentials string.
            retString = DBUtil.getDbCredentialsString(getServletRequest(), getTargetName(), getTargetType());
        }
        catch(Exception e)
        {
            logStackTrace(e);
        }
        
        return retString;
    }
    
    public void setDBSize( float DBSize )
    {
        m_DBSize = DBSize;
    }
    
    public float getDBSize()
    {
        return m_DBSize;
    }
    
    public String getDBSizeUI() 
    {
        // Example: 1234.5 in a locale that groups with commas and uses a dot for decimals shows as
        // "1,234.5".
        NumberFormat nf = NumberFormat.getNumberInstance( getLocale() );
        return nf.format( m_DBSize );
    }
    
    public String getProblemTbspCountIsStr()
    {
        // Zero problem tablespaces and the not-available marker both give "true".
        if ( m_tbspCount <= 0 )
            return "true";
        else
            return "false";
    }
    
    public boolean getProblemTbspCountIsAvail()
    {
        // Zero counts as available. Only negative markers make this false.
        if ( m_tbspCount >= 0 )
            return true;
        else
            return false;
    }
    
    public String getProblemTbspCount()
    {
        if ( m_tbspCount < 0 )
            return getNotAvailableMsg();
        else
            return Integer.toString(m_tbspCount);
    }

    public String getTbspSeverity()
    {
        return getSeverityImage( m_tbspSeverity );
    }
    
    public String getArchUsageIsStr()
    {
        // Returns "false" only when archiving is on and the percentage is known. Disabled, unknown
        // mode or unknown usage all give "true".
        if ((m_archLogMode > 0) && !(m_archAreaPctUsed < 0))
            return "false";
        
        return "true";
    }

    public String getArchUsage()
    {
        // N/A when archive logging is off
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        // The disabled check comes before the negative checks, so mode 0 shows N_A even when the
        // percentage is also negative.
        if ( m_archLogMode == 0) {
            return bundle.getString("N_A");}
        
        // Example: mode -1 gives the not-available message. Mode 1 with usage -1 gives the same
        // message. Mode 1 with 42.5 is formatted.
        if ((m_archLogMode < 0) || (m_archAreaPctUsed < 0))
            return getNotAvailableMsg();
        
        return formatDouble(m_archAreaPctUsed);
    }

    public String getArchMode()
    {
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        // The unknown mode is tested first. Any positive value counts as enabled.
        if (m_archLogMode < 0)
            return getNotAvailableMsg();
        if (m_archLogMode == 0) {
            return bundle.getString("ARCHIVE_DISABLED");
        }
        else
            return bundle.getString("ARCHIVE_ENABLED");
    }
    
    public String getArchAreaSeverity()
    {
        return getSeverityImage( m_archAreaSeverity );
    }
    
    public String getBadArchCountIsStr()
    {
        // Zero bad destinations gives "true". A negative value gives "true" as well.
        if (m_badArchCount <= 0 )
            return "true";
        else
            return "false";
    }

    public boolean getShowMultiArchs()
    {
        if ( m_archCount > 1 )
            return true;
        else
            return false;
    }
    
    public String getBadArchCount()
    {
        return Integer.toString(m_badArchCount);
    }

    public boolean getShowArchiveArea()
    {
        // Shown when archiving is not disabled, which includes the unknown negative mode, and no
        // flash recovery area is set.
        if (!(m_archLogMode == 0) && (m_flashRecoveryArea == null || m_flashRecoveryArea.length()<=0))
            return true;
        else
            return false;
    }

    public String getDumpUsageIsStr()
    {
        if ( m_dumpAreaPctUsed < 0 )
            return "true";
        else
            return "false";
    }

    public String getDumpUsage()
    {
        if ( m_dumpAreaPctUsed < 0 )
            return getNotAvailableMsg();
        
        return formatDouble( m_dumpAreaPctUsed );
    }
    
    public String getDumpAreaSeverity()
    {
        return getSeverityImage( m_dumpAreaSeverity );
    }
    
    public String getStgPerfIsStr()
    {
        if ( m_stgPerfCount < 0 )
            return "true";
        else
            return "false";
    }
    
    public boolean getStgPerfIsAvail()
    {
        if ( m_stgPerfCount >= 0 )
            return true;
        else
            return false;
    }
    
    public String getStgPerfCount()
    {
        // A negative count on 10.2 or later (by version only, not data source) shows the DETAILS
        // text. Earlier versions show not configured.
        if ( m_stgPerfCount >= 0 )
            return Integer.toString(m_stgPerfCount);
        else
            if (getInstanceVersion_gte10iR2()){
                Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
                ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
                return bundle.getString("DETAILS");
            }
            else
                return getNotConfiguredMsg();
        
    }
    
    public String getStgPerfSeverity()
    {
        return getSeverityImage( m_stgPerfSeverity );
    }
    
    public String getAvgRespIsStr()
    {
        // Any negative marker gives "true", which covers both not configured and not available.
        if ( m_response < 0 )
            return "true";
        else
            return "false";
    }
    
    public String getAvgResp()
    {
        // Example: -5 shows not configured, -1 shows not available, and 0.25 is formatted by
        // formatDouble.
        if ( m_response < -4 )
            return getNotConfiguredMsg();
        else
        if ( m_response < 0 )
            return getNotAvailableMsg();
        return formatDouble(m_response);
    }
    
    
    public String getAveRespSeverity()
    {
        return getSeverityImage( m_responseSeverity );
    }
    
    
    
    public String getErrorMsg()
    {
        return m_errorMsg;
    }

    
    public String getListenerName()
    {
        // Cut to 30 characters for display. getListenerFullName returns the whole name.
        return truncateString(30, m_listenerName);
    }
    
    public String getListenerFullName()
    {
        return m_listenerName;
    }
    
    public String getDBBits()
    {
        if ( m_dbBits==null || m_dbBits.trim().length()==0 )
            return getNotAvailableMsg();
        else
            return m_dbBits;        
    }

    public boolean getShowHA()
    {
        // Needs normal status plus at least one of the Data Guard, MTTR, backup, flashback logging
        // or flashback time rows.
        return getShowNormal() && (getShowDG() || getShowMTTR() || getShowBackup() || getShowFlashbackLogging() || getShowFlashbackTime());
    }

    public String getDGRole()
    {
        return m_DGRole; 
    }

   
    public boolean getShowDG()
    {
         // The literal text "null" is handled like a missing role because the value can arrive as
         // that string.
         if ((m_DGRole == null) || (m_DGRole.trim().length() == 0 ))
            return false;
        else
            if  (m_DGRole.equals("null"))
                return false;
            else return true;
    }

    // 2 forms of status: one as text, the other as a severity image
    public boolean getShowDGStatus()
    {
        if (m_DGStatus == null)
            return false;
        else
            return true;
    }
    public String getDGStatus()
    {
        int status = 0;
        
        // Null and any unrecognized text keep severity 0. Error maps to 25 and Warning to 20, the
        // values the alerts code counts as critical and warning.
        if (m_DGStatus == null)
            status = 0;
        else
        if (m_DGStatus.equals( "Error" ))        
        {
            status = 25;
        }
        else
        if (m_DGStatus.equals( "Warning" ))
        {
            status = 20;
        }
        else
        if (m_DGStatus.equals( "Normal" ))
        {
            // Normal skips the severity lookup and returns the OK image path directly.
            return "images/ok.gif";
        }
      
        return getSeverityImage( status );
      
    }
    
    // get final version DG status
    public String getDGStatusMsg()
    {
        Class _localClass = (dgMsgClass == null ? (dgMsgClass = classForName("oracle.sysman.db.dg.rsc.DGMsg")) : dgMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        
        // Null shows the DETAILS2 text. Anything other than Error or Warning, including unknown
        // text, shows NORMAL.
        if (m_DGStatus == null)
            return bundle.getString("DETAILS2");
        else
        if (m_DGStatus.equals( "Error" ))
            {
               return bundle.getString("ERROR");
            }
        else
        if (m_DGStatus.equals( "Warning" ))
            {
               return bundle.getString("WARNING");
            }

        return bundle.getString("NORMAL");
    }

    public boolean getShowPrmy()
    {
        // Hidden for a primary (role compared ignoring case) and when the primary name is empty or
        // the literal "null". getShowDG ensures m_DGRole is non-null before equalsIgnoreCase.
        if (getShowDG() )
          {
            if ( m_DGRole.equalsIgnoreCase ( "Primary" ))
                return false ;
            else 
            if ((m_prmyEMName == null) || (m_prmyEMName.trim().length() == 0))
               return false ;
            else 
            if (m_prmyEMName.equals("null"))
                return false ;
            else 
                return true ;
          }
        else return false ;
    }

    public String getPrmyEMName()
    {
        return m_prmyEMName;
    }

    public void setPrmyEMName(String prmyName)
    {
        m_prmyEMName = prmyName;
    }


    public boolean getShowMTTR()
    {
        // Zero or negative hides the row. Otherwise the row follows getShowNormal.
        if ( m_dbMTTR <= 0)
            return false;
        else
            return getShowNormal();         
    }
    
    public String getMTTR()
    {
        if (m_dbMTTR <= 0)
            return getNotApplicableShortMsg();
            
        return Integer.toString( m_dbMTTR );        
    }

    public boolean getShowBackup()
    {
        // RAC instances never show the backup row. Others follow getShowNormal.
        if (m_isRacInstance)
            return false;
        else
            return getShowNormal();
    }
    
    public String getBackupMsg()
    {
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        return bundle.getString("LAST_BACKUP");
    }

    public boolean getShowBackupStatus()
    {
        if ((m_backupStatus == null) || (m_backupStatus.length() == 0) )
            return false;
        else
            return true;            
    }
    
    public String getBackupStatus()
    {
        int severity = 0; 

        // Example: "FAILED" gives 25 and "COMPLETED WITH WARNINGS" gives 20, since the prefix test
        // is case-sensitive. "completed" gives 15 because of equalsIgnoreCase, and any other text
        // gives 0.
        if ( (m_backupStatus == null) || (m_backupStatus.length() == 0) )  
            severity = 0;
        else
        if (m_backupStatus.equalsIgnoreCase( "FAILED" ))
               severity = 25;
        else
        if (m_backupStatus.startsWith( "COMPLETED WITH" ))
               severity = 20;
        else
        if (m_backupStatus.equalsIgnoreCase( "COMPLETED" ))
               severity = 15;

        return getSeverityImage( severity );                
    
    }
    
    public String getBackupTime()
    {
        String timestampStr = "";    
        // Medium date and time in the page locale. A null timestamp shows the short not-applicable
        // text.
        DateFormat format = DateFormat.getDateTimeInstance(
            DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale() );
            
        if (m_backupTimestamp == null)
            timestampStr = getNotApplicableShortMsg();
        else
            timestampStr = format.format(m_backupTimestamp);

        return timestampStr;
    }
    
    public boolean getShowBackupTimeAsLink()
    {
        // Becomes a link only for version 9 or later with a known backup time.
        if  (( getInstanceVersion_gte9())  && (m_backupTimestamp != null))
            return true;
        else
            return false;    
    }    
    
    public String getBackupTimeLink()
    {
        String link = "/console/database/rec/mnt?event=start"; 

        // Instances at 10.2 or later link to backup job search, and older ones to the maintenance
        // start page.
        if (getInstanceVersion_gte10iR2())             
            link = "/console/database/rec/bkpMgmt?event=startSearchJob&objType=jobs";
            
        return link;    
    }

    public boolean getShowFlashbackLogging()
    {
        // Shown for NO, RESTORE POINT ONLY and the empty default. Hidden for null, YES (any case)
        // and RAC instances.
        if ((m_flashbackLogging == null) || (m_flashbackLogging.equalsIgnoreCase("YES")) || (m_isRacInstance))
            return false;
        else 
            return true;            
    }
    
    public String getFlashbackLogging()
    {
        // NO reuses the ARCHIVE_DISABLED text. RESTORE POINT ONLY returns the fixed text below,
        // and everything else gives the short not-applicable text.
        if (m_flashbackLogging.equalsIgnoreCase( "NO" ))
        {
            Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
            ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
            return bundle.getString("ARCHIVE_DISABLED");
        }
        else
        if (m_flashbackLogging.equalsIgnoreCase( "RESTORE POINT ONLY" ))
           return "Restore Point Only";
        else
           return getNotApplicableShortMsg();        
    }        
    
    public String getFlashbackLoggingLink()
    {
        String link; 

        // Restore-point-only logging links to the restore point page. Every other value links to
        // recovery settings focused on the flash recovery area.
        if (m_flashbackLogging.equalsIgnoreCase( "RESTORE POINT ONLY" ))
           link = "/console/database/rec/restorePoint?event=start";   
        else
           link = "/console/database/instance/recovery?setFocus=FRA";   
       
        return link;                
    }

    
    public boolean getShowFlashbackTime()
    {
        // The empty default passes these tests. getFlashbackTime still returns an empty string for
        // it, because only YES is formatted there.
        if ( (m_flashbackLogging != null)  && (!m_flashbackLogging.equalsIgnoreCase("NO")) && (!m_flashbackLogging.equalsIgnoreCase("RESTORE POINT ONLY")) && (m_flashbackTimestamp != null) && (!m_isRacInstance))
           return true;
        else
           return false;            
    }

    public String getFlashbackTime()
    {  
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
                
        String timestampStr = "";    
        
        // Only YES produces a formatted time. Any other value returns the empty string set above.
        if (m_flashbackLogging.equalsIgnoreCase( "YES" ))
        {
            DateFormat format = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale() );
                
            if (m_flashbackTimestamp == null)
                timestampStr = getNotApplicableShortMsg();
            else
                timestampStr = format.format(m_flashbackTimestamp);
        }    
        return timestampStr;
    }
    
    public boolean getShowReusableRecoveryArea()
    {
        // Needs a non-empty recovery area, a known non-negative percentage and a non-RAC instance.
        if ((m_flashRecoveryArea == null)  || (m_flashRecoveryArea.length() == 0) || (m_recoveryReclaimablePct < 0) || (m_isRacInstance) )
            return false;
        else        
            return true;
    }

    public String getReusableRecoveryArea()
    {  
        return formatDouble( m_recoveryReclaimablePct );
    }

    public boolean getUseSVG()
    {
    	return m_useSVG;
    }
    
    public void setUseSVG(boolean useSVG)
    {
    	m_useSVG = useSVG;
    	
    }
    
    public boolean getNotUseSVG()
    {
    	// Inverse of getUseSVG, for bindings that can only test a true value.
    	return !m_useSVG;
    }
    
    // windows height
    public String getWindowHeight()
    {
        // Builds a comma-separated list with one entry per chart. The first entry appears only in
        // repository or embedded mode, and the third only for non-SGA targets at 10.2 or later.
        // Example: repository mode on a non-SGA 10.2 target gives "150,300,150,100,120", and
        // standalone SGA gives "300,100,120".
        StringBuffer windowHeightBuffer = new StringBuffer();    
    	if (isRepositoryMode())
    		windowHeightBuffer.append( "150," );    		
    		
    	windowHeightBuffer.append( "300," );    		
       	// Uses the same condition as initSVGCharts for the IO chart. The five layout getters must
       	// keep identical conditions so that their lists line up position by position.
       	if (!"SGA".equals(getDatasource()) && m_targetDBConnection!=null && m_targetDBConnection.isVersionEqualOrHigher("10.2") )
    		windowHeightBuffer.append( "150," );    		

        windowHeightBuffer.append( "100,120" );    		
            
    	return windowHeightBuffer.toString();
    }

    // stacked option
    public String getStacked()
    {
        // Stacking flags, using the same three-to-five-entry layout as getWindowHeight. Example:
        // standalone without IO gives "true,false,false".
        StringBuffer stackedBuffer = new StringBuffer();    
    	if (isRepositoryMode())
    		stackedBuffer.append( "false," );    		
    		
    	stackedBuffer.append( "true," );    		
       	if (!"SGA".equals(getDatasource()) && m_targetDBConnection!=null && m_targetDBConnection.isVersionEqualOrHigher("10.2") )
    		stackedBuffer.append( "true," );    		

    	        
        stackedBuffer.append( "false,false" );    		
            
    	return stackedBuffer.toString();
    }

    // drill down option
    public String getTimeClick()
    {
        // Drill-down flags per chart. Only the entry that follows the optional host entry is
        // clickable.
        StringBuffer timeClickBuffer = new StringBuffer();    
    	if (isRepositoryMode())
    		timeClickBuffer.append( "false," );    		
    		
    	timeClickBuffer.append( "true," );    		
       	if (!"SGA".equals(getDatasource()) && m_targetDBConnection!=null && m_targetDBConnection.isVersionEqualOrHigher("10.2") )
    		timeClickBuffer.append( "false," );    		

        timeClickBuffer.append( "false,false" );    		
            
    	return timeClickBuffer.toString();
    }

    // number of legends on each line
    public String getLegendColumns()
    {
        // Legend columns per chart. Example: repository mode with IO gives "1,5,4,4,4".
        StringBuffer columnsBuffer = new StringBuffer();    
    	if (isRepositoryMode())
    		columnsBuffer.append( "1," );    		
    		
    	columnsBuffer.append( "5," );    		
       	if (!"SGA".equals(getDatasource()) && m_targetDBConnection!=null && m_targetDBConnection.isVersionEqualOrHigher("10.2") )
    		columnsBuffer.append( "4," );    		

        columnsBuffer.append( "4,4" );    		
            
    	return columnsBuffer.toString();
    }
    
    // hide x axis labels
    public String getHideXLabels()
    {
        // Only the fourth fixed position, the "true" before the last entry, hides its x-axis
        // labels.
        StringBuffer hideXLabelBuffer = new StringBuffer();    
    	if (isRepositoryMode())
    		hideXLabelBuffer.append( "false," );    		
    		
    	hideXLabelBuffer.append( "false," );    		
       	if (!"SGA".equals(getDatasource()) && m_targetDBConnection!=null && m_targetDBConnection.isVersionEqualOrHigher("10.2") )
    		hideXLabelBuffer.append( "false," );    		

        hideXLabelBuffer.append( "true,false" );    		
            
    	return hideXLabelBuffer.toString();
    }
    
    /**
     * Returns rate type (per_sec or per_trans)
     */
    public int getRateType() 
    {
        return m_rateType;
    }

    public void setRateType(int rateType) 
    {
        m_rateType = rateType;
    }

    public Boolean getTransSelected()
    {
        // True only for per-transaction rates. Per-second and per-active-user both give false.
        return new Boolean(m_rateType == RATE_PER_TRANS);
    }

    public ArrayList getRateTypesList()
    {
        // Returns two option maps with text, val, selected and onclick keys. Each onclick
        // resubmits page 2 with its rateType, so RATE_PER_ACT_USER is never offered.
        ArrayList arr = new ArrayList();

        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());

        HashMap m1 = new HashMap();
        m1.put("text", bundle.getString("SP_PER_SECOND"));
        m1.put("val", "" + RATE_PER_SEC );
        m1.put("selected", new Boolean( m_rateType == RATE_PER_SEC ));
        m1.put("onclick", "submitForm('foo', true, {'event':'doLoad','pageNum':'2','rateType':'0'})");
        arr.add(m1);

        m1 = new HashMap();
        m1.put("text", bundle.getString("SP_PER_TRANSACTION"));
        m1.put("val", "" + RATE_PER_TRANS);
        m1.put("selected", new Boolean( m_rateType == RATE_PER_TRANS ));
        m1.put("onclick", "submitForm('foo', true, {'event':'doLoad','pageNum':'2','rateType':'1'})");
        arr.add(m1);

        return arr;
    }

 


    public String getYAxisLabel()
    {
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        // hasLoad may query metric history on its first call. After that its answer is cached for
        // this instance.
        return hasLoad() ? bundle.getString("RUNNABLE_PROCESSES"): bundle.getString("PERCENT");
    }

    public SimpleChartDataSource getRunqChartGIF()
    { 
	    // Rebuilt from metric history on every call. Nothing from the fetch is cached, unlike
	    // hasLoad.
	    return _getHostChartGIF();
    }

    private SimpleChartDataSource _getHostChartGIF()
    {
        Exception ex = null;
        String hostname = "";
        getBajaContext();
        String targetname = getTargetName();
        // SGA-sourced instances read host metrics under the SGA target type.
        String targettype = "SGA".equals(getDatasource())?"oracle_database_sga":getTargetType();        
              
        Vector results = new Vector();
        Vector res = new Vector();
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());                       
        
        try
        {
            results = DBUtil.getMetricHistory(
                getServletRequest(),
                targetname,
                targettype,
                "DB_HOST");
        }
        catch( Exception e )
        {
            logStackTrace( e );
            ex = e;
        }
        
        // When the fetch fails, res stays empty and the chart is built with no rows.
        if (ex == null)
        {
            try
              {
                Object []row;
                for( int i=0; i < results.size(); ++i)
                {
                    // Each chart row is {series label, sample time, value}, which is the
                    // three-column shape SimpleChartDataSource receives.
                    row = new Object[3];
                    MetricResult metricResult = (MetricResult)results.elementAt(i);
                    // Only the first value row of each sample is read.
                    ValueRow v = (ValueRow)metricResult.getValueRows().firstElement();
                                                            
                    // Samples named cpuLoad are labelled as load average. Every other name is
                    // labelled as CPU utilization.
                    if ("cpuLoad".equals(v.getValue("cpuMetricName")))
                    {
                        row[0] = bundle.getString("LOAD_AVERAGE");
                    }
                    else
                    {   // CPU Utilization
                        row[0] = bundle.getString("RC_HOST_CPU_UTILIZATION");
                    }
                    row[1] =  new Date(metricResult.getComputeTime());
                    try
                    {
                        // A value that getNumValue cannot supply raises NullPointerException. That
                        // sample is plotted as 0 instead of being dropped.
                        row[2] = new Float(v.getNumValue("cpuMetricValue"));                    
                    }
                    catch (NullPointerException e)
                    {
                        // metric value missing
                        row[2] = new Float( 0 ); 
                    }
                    res.addElement(row);
                }
            }
            catch( Exception e2 )
            {
                // A failure part-way through keeps the rows added so far.
                logStackTrace( e2 );
                String status = "init problems";
            }            
      }           
        
      SimpleChartDataSource hostdatagif = null;
      try
      {
          hostdatagif= new SimpleChartDataSource(res);
      }
      catch (Exception e)
      {
          // If the constructor rejects the rows, an empty array with three columns keeps the page
          // renderable.
          hostdatagif = new SimpleChartDataSource( new Object[ 0 ][ 3 ] );
      }
      return hostdatagif;

    } // _getHostChartGIF
    
    
    
    /**
     * Null means not yet determined. Once set, the answer is kept for the life of this instance.
     */
    private Boolean m_cpuChartHasLoad = null;
    boolean hasLoad()
    {
        // An empty statement: when the cached value exists the lookup is skipped and the cache is
        // returned below.
        if(m_cpuChartHasLoad != null)

        ;
        else
        {
            Exception ex = null;
            String hostname = "";
            getBajaContext();
            String targetname = getTargetName();            
            String targettype = "SGA".equals(getDatasource())?"oracle_database_sga":getTargetType();        
            Vector results = new Vector();
            Vector res = new Vector();
            Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
            ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());           
            try
            {
                results = DBUtil.getMetricHistory(
                    getServletRequest(),
                    targetname,
                    targettype,
                    "DB_HOST");
            }
            catch( Exception e )
            {
                logStackTrace( e );
                ex = e;
            }
                      
            // Failure or empty history leaves the cache null, so the default below applies.
            if( ex == null && results != null && results.size()>0 )
            {
                try
                {                
                    // the latest sample decides whether the host reports load or utilization
                    MetricResult metricResult = (MetricResult)results.elementAt(results.size() - 1);
                    ValueRow v = (ValueRow)metricResult.getValueRows().firstElement();
                                                            
                    // The answer follows the metric name of the newest sample, so a host that
                    // changed metrics is judged by its latest data.
                    m_cpuChartHasLoad = new Boolean("cpuLoad".equals(v.getValue("cpuMetricName")));
                    
                }
                catch( Exception e2 )
                {
                    logStackTrace( e2 );
                    String status = "init problems";
                }            
            
            }
            // Defaults to true, and this default is cached too, so a later call does not retry the
            // history lookup.
            if(m_cpuChartHasLoad == null)
                m_cpuChartHasLoad = new Boolean(true);
        }

        return m_cpuChartHasLoad;
    }


    public SimpleChartDataSource getWaitsChartGIF()
    {
        Object[][] waitsBarGifData;
        // getServiceClassNames must already be set, since size() is called on it. Example: 3 waits
        // and 3 service classes give a 6-row array.
        if ( m_waits.size() == getServiceClassNames().size())
        {
            // One sample per service class: pad each with a zero point 5 seconds earlier
            waitsBarGifData = new Object[ m_waits.size() * 2 ][ 3 ];
        }
        else
        {
            waitsBarGifData = new Object[m_waits.size()][3];
        }
        
        for ( int i = 0; i<m_waits.size(); i++)
        {
            if (m_waits.size() != getServiceClassNames().size() )
            {
                // When the counts differ, rows are copied one for one with no padding.
                waitsBarGifData[i] = (Object[]) m_waits.get(i);
            }
            else
            {
                // The original rows go, uncopied, into the second half. Indexes 3 to 5 in the
                // 3-class example hold the real samples.
                waitsBarGifData[i + m_waits.size()] = (Object[]) m_waits.get(i);
                waitsBarGifData[i][0] = ((Object [] ) m_waits.get(i))[0];
                // The padding row repeats the series label, sits 5000 ms before the sample and has
                // value 0, so the chart has two points per series.
                waitsBarGifData[i][1] = new Date(((Date)((Object [] ) m_waits.get(i))[1]).getTime() - 5000);
                waitsBarGifData[i][2] = new Float(0);
            }
        }
        
        SimpleChartDataSource waitsBarGifDS= new SimpleChartDataSource(waitsBarGifData);
        return waitsBarGifDS;
    } // getWaitsChartGIF()
    
    
    public String getWaitsChartGIFMaxValue()
    {
        // The greater value wins. Example: m_maxCpu 4 and 2.5 give "4", but 4 and 4.0 give "4.0"
        // because the test is strict.
        if ( this.m_maxCpu>this.m_waitsGifMaxValue )
            return Integer.toString(m_maxCpu);
        else
            return Float.toString(m_waitsGifMaxValue);        
    }
    
    
    public NumberFormat getOneDecimalChartFormat()
    {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance( getLocale() );
        // At least one integer digit and one decimal, so 0.25 formats as "0.2" or "0.3" depending
        // on rounding, and 12 as "12.0".
        df.applyPattern( "#0.0" );
        return df;
    }

    public WaitsAreaChart getWaitsChart()
    {
        return m_waitsChart;
    }
    
    public SysstatChart getSysstatChart()
    {
        return m_sysstatChart;
    }
    
    public SysstatChart getSysstatBlocksChart()
    {
        return m_sysstatBlocksChart;
    }
    
    public IOChart getIOReqChart()
    {
        return m_ioChart;
    }
    
    public HostChart getHostChart()
    {
        return m_hostChart;
    }
    
    public String getSysstatChartYAxisLabel()
    {
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        // Per-second shows SP_PER_SECOND. Every other rate type, including per-active-user, shows
        // PER_TRANS.
        return ( m_rateType == RATE_PER_SEC ) ? bundle.getString("SP_PER_SECOND"): bundle.getString("PER_TRANS");
    }
    
    public String getSysstatBlocksChartYAxisLabel()
    {
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        return (m_rateType == RATE_PER_SEC) ? bundle.getString("SP_PER_SECOND") : bundle.getString("PER_TRANS");
    }
    
    public SimpleChartDataSource getIOChartGIF()
    { 
        Object[][] ioBarGifData;
        // Rows are copied by reference in list order. The list must hold Object[3] rows.
        ioBarGifData = new Object[m_ioData.size()][3];
        for ( int i = 0; i<m_ioData.size(); i++)
        {
            ioBarGifData[i] = (Object[]) m_ioData.get(i);
        }

        SimpleChartDataSource ioBarGifDS= new SimpleChartDataSource(ioBarGifData);
        return ioBarGifDS;
    }

    /**
     * Four colors, the same count as the four legend items that getIOChartImageMap builds.
     */
    private static Color[] s_ioColors =
    {
        new Color(0x004ae7), new Color(0x0094e7),
        new Color(0x8c8eff), new Color(0xc6c3ff),
    };

    public ArrayList getIOColorsBinding()
    {
        return getIOColors();
    }
    
    /**
     * Built on first request and shared by every instance. A caller that changes the returned list
     * changes it for all.
     */
    private static ArrayList s_ioColorsList = null;

    public static ArrayList getIOColors(){
        if (s_ioColorsList == null){
            // Filled in a local list and assigned only when complete, so the static field never
            // holds a partly filled list.
            ArrayList _tmpIOColorsList = new ArrayList(s_ioColors.length);
            for (int i=0; i < s_ioColors.length; i++){
                _tmpIOColorsList.add(s_ioColors[i]);
            }
                
            s_ioColorsList = _tmpIOColorsList;
        }
        return s_ioColorsList;
    }
    
    private EmChartImageMapDataSource m_ioImageMap = null;
    
    public EmChartImageMapDataSource getIOChartImageMap() 
    {
        // The image map is built once per instance. Its links carry the context path, target
        // name and type of this instance.
        if (m_ioImageMap == null) 
        {
            // Resolves the bundle class directly instead of through the cached dbMsgClass. The
            // result is the same bundle.
            ResourceBundle bundle = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.inst.DBMsg").getName(), getLocale());
            
            m_ioImageMap = new EmChartImageMapDataSource();
            // Each legend item links to top sessions ordered by the matching physical read or
            // write statistic.
            m_ioImageMap.setLegendItems(new EmChartImageMapItem[]{
                new EmChartImageMapItem(bundle.getString("PHYS_READS_KB"), 
                    LinkingUtil.getTopSessionsViewBy(getContextPath(), getTargetName(), getTargetType(), "physical read bytes")),
                new EmChartImageMapItem(bundle.getString("OTHER_READS_KB"), 
                    LinkingUtil.getTopSessionsViewBy(getContextPath(), getTargetName(), getTargetType(), "physical read total bytes")),
                new EmChartImageMapItem(bundle.getString("PHYS_WRITES_KB"), 
                    LinkingUtil.getTopSessionsViewBy(getContextPath(), getTargetName(), getTargetType(), "physical write bytes")),
                new EmChartImageMapItem(bundle.getString("OTHER_WRITES_KB"), 
                    LinkingUtil.getTopSessionsViewBy(getContextPath(), getTargetName(), getTargetType(), "physical write total bytes"))
            });
        }
        return m_ioImageMap;
    }
    
    public SimpleChartDataSource getSysstatChartGIF()
    { 
        Object[][] sysstatBarGifData;
        // Rows are copied by reference. Each element of m_sysstatData must be an Object[] row.
        sysstatBarGifData = new Object[m_sysstatData.size()][3];
        for ( int i = 0; i<m_sysstatData.size(); i++)
        {
            sysstatBarGifData[i] = (Object[]) m_sysstatData.get(i);
        }
        

        SimpleChartDataSource ioBarGifDS= new SimpleChartDataSource(sysstatBarGifData);
        return ioBarGifDS;
    }


    public SimpleChartDataSource getSysstatBlocksChartGIF()
    { 
        Object[][] sysstatBlocksBarGifData;
        // Uses the same by-reference copy for the blocks chart, in list order.
        sysstatBlocksBarGifData = new Object[m_sysstatBlocksData.size()][3];
        for ( int i = 0; i<m_sysstatBlocksData.size(); i++)
        {
            sysstatBlocksBarGifData[i] = (Object[]) m_sysstatBlocksData.get(i);
        }

        
        SimpleChartDataSource ioBlocksBarGifDS = new SimpleChartDataSource(sysstatBlocksBarGifData);
        return ioBlocksBarGifDS;
    }    

    // Legend links of the waits chart, one per service class
    public EmChartImageMapItem[] getWaitLegendItems()
    {
        // Returns null until the service class names have been set, so callers must handle a
        // missing legend.
        if (m_serviceClassNames == null)
            return null;

        EmChartImageMapItem[] items = new EmChartImageMapItem[m_serviceClassNames.size()];
        for (int i = 0; i < m_serviceClassNames.size(); i++)
        {
            String serviceClass = (String) m_serviceClassNames.get(i);
            // The em2go check runs for each item, and em2go pages get the waiting-sessions link
            // without the SGA parameter.
            if (EMServletUtil.isEm2goApp(getBajaContext().getServletRequest()))
            {
                items[i] = new EmChartImageMapItem("",
                    LinkingUtil.getWaitingSessionsEm2goURL(getContextPath(), getTargetName(), getTargetType(), serviceClass));
            }
            else
            {
                String waitDetailsURL = LinkingUtil.getWaitDetailsURL(getContextPath(), getTargetName(), getTargetType(), serviceClass);
                // The SGA data source is passed on so that the detail page reads the same source.
                if ("SGA".equals(getDatasource()))
                    waitDetailsURL = waitDetailsURL + "&datasource=SGA";
                items[i] = new EmChartImageMapItem("", waitDetailsURL);
            }
        }
        return items;
    }

    protected void setWaitIndexHash(HashMap waitIndexHash)
    {
        m_waitIndexHash = waitIndexHash;
    }

    protected HashMap getWaitIndexHash()
    {
        return m_waitIndexHash;
    }

    protected void setServiceClassNames(ArrayList serviceClassNames)
    {
        m_serviceClassNames = serviceClassNames;
    }

    protected ArrayList getServiceClassNames()
    {
        return m_serviceClassNames;
    }

    // Legend links of the throughput charts
    public EmChartImageMapItem[] getSystatLegendItems(int chartType)
    {
        String[] stats;
        // Counts charts use SYSTAT_0. Every other chart type, including sessions, uses SYSTAT_1.
        if (chartType == THROUGHPUT_CHART_COUNTS)
            stats = DBInstanceInitializer.SYSTAT_0;
        else
            stats = DBInstanceInitializer.SYSTAT_1;

        int count;
        // Per-transaction counts drop the last entry. Example: a 5-entry list gives 4 legend
        // items, and a per-second rate gives 5.
        if (chartType == THROUGHPUT_CHART_COUNTS && m_rateType == RATE_PER_TRANS)
            count = stats.length - 1;
        else
            count = stats.length;

        EmChartImageMapItem[] items = new EmChartImageMapItem[count];
        for (int i = 0; i < count; i++)
        {
            // the last counts entry links to user commits when showing per-second rates
            String statName;
            // At per-second rates the last counts item links to user commits instead of its own
            // statistic.
            if (chartType == THROUGHPUT_CHART_COUNTS && i == count - 1 && m_rateType == RATE_PER_SEC)
                statName = "user commits";
            else
                statName = stats[i].substring(7);

            if (EMServletUtil.isEm2goApp(getBajaContext().getServletRequest()))
            {
                items[i] = new EmChartImageMapItem("",
                    LinkingUtil.getTopSessionsEm2goViewBy(getContextPath(), getTargetName(), getTargetType(), statName));
            }
            else
            {
                String topSessionsViewBy = LinkingUtil.getTopSessionsViewBy(getContextPath(), getTargetName(), getTargetType(), statName);
                // SGA-sourced instances add the data source parameter to every top sessions link.
                if ("SGA".equals(getDatasource()))
                    topSessionsViewBy = topSessionsViewBy + "&datasource=SGA";
                items[i] = new EmChartImageMapItem("", topSessionsViewBy);
            }
        }
        return items;
    }

    /**
     * Top SQL Count
     */
    public String getTopSqlCount()
    {
        // Example: -2 shows not configured, -1 shows not available, and 3 shows "3".
        if ( m_topSqlCount == -2 )
            return getNotConfiguredMsg();
        else if ( m_topSqlCount < 0 )
            return getNotAvailableMsg();
        else
            return Integer.toString(m_topSqlCount);
    }
    
    public String getTopSqlCountIsStr()
    {
        // Zero and every negative marker give "true".
        if ( m_topSqlCount <= 0 )
            return "true";
        else
            return "false";
    }
    
    /**
     * Severe Problems
     */
    public String getProblemSqlCountIsStr()
    {
        if ( m_sqlCount <= 0 )
            return "true";
        else
            return "false";
    }
    
     public boolean getProblemSqlCountIsAvail()
    {
        // Zero counts as available. Only the negative markers give false.
        if ( m_sqlCount >= 0 )
            return true;
        else
            return false;
    }
    
    public String getProblemSqlCount()
    {
        // Uses the same marker order as getTopSqlCount: the not-configured check comes before the
        // general negative check.
        if ( m_sqlCount == -2 )
            return getNotConfiguredMsg();
        else if ( m_sqlCount < 0 )
            return getNotAvailableMsg();
        else
            return Integer.toString(m_sqlCount);
    }
    
    public String getProblemSqlSeverity()
    {
     
        // Clamps the stored severity to 25, 20 or 15 and writes it back to the field. Example: 22
        // becomes 20, and 0 or a negative value becomes 15.
        if (m_sqlSeverity >=25)
            m_sqlSeverity = 25;
        else if (m_sqlSeverity >=20)
        m_sqlSeverity = 20;
        else
            m_sqlSeverity =15;
        return getSeverityImage( m_sqlSeverity );
    }
    
    public String getDupSqlCountIsStr()
    {
        if ( m_dupSqlCount <= 0 )
            return "true";
        else
            return "false";
    }
    
     public boolean getDupSqlCountIsAvail()
    {
        if ( m_dupSqlCount >= 0 )
            return true;
        else
            return false;
    }
    
    public String getDupSqlCount()
    {
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());

        // 0 shows the NO text and a positive count the YES text. -2 shows not configured and any
        // other negative value not available.
        if ( m_dupSqlCount == 0 )
            return bundle.getString("LIB_CACHE_CONTENTION_NO");
        else if ( m_dupSqlCount > 0 )
            return bundle.getString("LIB_CACHE_CONTENTION_YES");
        else if ( m_dupSqlCount == -2 )
            return getNotConfiguredMsg();
        else
            return getNotAvailableMsg();
    }
    
    public String getDupSqlSeverity()
    {
       // The image is chosen from the duplicate count and the result is written to the severity
       // field. Example: 30 gives 25, 12 gives 20, and 3 gives 15.
       if (m_dupSqlCount >=25)
           m_dupSqlSeverity = 25;
        else if (m_dupSqlCount >=10)
       m_dupSqlSeverity = 20;
        else
            m_dupSqlSeverity =15;
        return getSeverityImage( m_dupSqlSeverity );
    }
    
public AlertsUIDataSource getAlertsUIDataSource()
{
    // Built only on the first call, from the m_alerts in place then. Later changes to m_alerts
    // reach it only through setAlertsFilter.
    if (m_AlertsUIDataSource == null)
    {
        m_AlertsDataSource = new AlertsDataSource( m_alerts );
        m_AlertsDataSource.setLocale(this.getLocale());
        m_AlertsDataSource.setIsEm2goApp(m_isEm2goApp); 
        m_AlertsUIDataSource = new AlertsUIDataSource( m_AlertsDataSource );
        // Paging starts at the first row.
        m_AlertsUIDataSource.setIndexOfFirstVisibleRow(0);
        m_AlertsUIDataSource.setContextPath( getContextPath() );
        
        // Counts are taken once, at creation, using severity 25 for critical and 20 for warning.
        setCriticalAlertCount(m_AlertsUIDataSource.getSeverityCount(25));
        setWarningAlertCount(m_AlertsUIDataSource.getSeverityCount(20));
    }
    return m_AlertsUIDataSource;
}

public boolean getTargetDown()
{
    boolean isTargetDown = false;
    // Embedded DB console mode is the only case that gets the startup grace period.
    boolean ifShowConsole = (getMode() == MODE_EMBEDDED_DB);
    //in embedded DB console mode, do not check target down alerts during 5 mins of startup
    if(!(ifShowConsole && (System.currentTimeMillis() - s_classLoadTime) < MILLIS_5_MINUTES))
        isTargetDown = m_AlertsDataSource.isTargetDown();
    return isTargetDown;
}

public String getResponseAlert()
{
    
    // Reads the data source that getAlertsUIDataSource creates, so it must be called after that
    // method.
    return m_AlertsDataSource.getResponseAlert();
}

    /**
    * Set/Get alert counts for this DBInstance
    */
    public void setCriticalAlertCount( int criticalAlertCount )
    {
        m_criticalAlertsCount = criticalAlertCount;
    }
    
    public void setWarningAlertCount( int warningAlertCount )
    {
        m_warningAlertsCount = warningAlertCount;
    }
    
    public int getCriticalAlertCount()
    {
        return m_criticalAlertsCount;
    }
    
    public int getWarningAlertCount()
    {
        return m_warningAlertsCount;
    }
    
    /**
     * Column of each alert row that feeds the filter list and the filter match.
     */
    public int getAlertFilterIndex() { return 8; }
    
    public ArrayList getAlertsFilterList()
    {
        // The list starts with ALL, followed by every distinct value in column 8 in natural String
        // order. Example: rows with "B", "A", "B" give ALL, A, B.
        ArrayList filterList = new ArrayList(15);

        TreeSet sortedSet = new TreeSet();
        for (int i=0; i<m_alerts.size(); i++)
        {                  
            // The TreeSet removes duplicates and sorts. A null value in this column would throw
            // NullPointerException.
            sortedSet.add((String)((Object[])m_alerts.get(i))[getAlertFilterIndex()]);
        }        

        HashMap m = new HashMap();
        //All
        Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        m.put("text", bundle.getString("ALL"));
        m.put("value", "ALL");
        filterList.add(m);
        
        //All the others
        Iterator filterObjectsIterator = sortedSet.iterator();
        while (filterObjectsIterator.hasNext())
        {
            m = new HashMap();
            Object filterObject = filterObjectsIterator.next();                        
            m.put("text", filterObject);
            m.put("value", filterObject);
            filterList.add(m);
        }
        return filterList;
    }

    public void setAlertsFilter( String alertsFilter)
    {
        m_alertsFilter=alertsFilter;
        // Before the data source exists, the filter is only stored. It is applied to the data
        // source only once the data source exists.
        if ( m_AlertsDataSource!=null )
            m_AlertsDataSource.setObjects(m_alerts, this.m_alertsFilter);        
    }
    
    public String getAlertsFilter()
    {
        return m_alertsFilter;
    }
    
public RelatedAlertsUIDataSource getRelatedAlertsUIDataSource()
{
    
    // The first call builds the table. Later calls reload m_relatedAlerts into the existing data
    // source so the table follows the current list.
    if (m_RelatedAlertsUIDataSource == null)
    {
        m_RelatedAlertsDataSource = new RelatedAlertsDataSource( m_relatedAlerts );
        m_RelatedAlertsDataSource.setLocale(this.getLocale());
        m_RelatedAlertsDataSource.setIsEm2goApp(m_isEm2goApp); 
        m_RelatedAlertsUIDataSource = new RelatedAlertsUIDataSource( m_RelatedAlertsDataSource );
        m_RelatedAlertsUIDataSource.setIndexOfFirstVisibleRow(0);
        m_RelatedAlertsUIDataSource.setContextPath( getContextPath() );
        
    }
    else
    {
    	m_RelatedAlertsDataSource.setObjects( m_relatedAlerts );     	
    }
    return m_RelatedAlertsUIDataSource;
}
    
 public JobStatusBean getJobStatusBean() 
 {
     return m_jobStatusBean;
 }

 private String getNotConfiguredMsg()
    {
        // The text is looked up once per instance and cached in the public field.
        if ( NOT_CONFIGURED_MSG == null )
        {
            Class _localClass = (dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass);
            ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
            NOT_CONFIGURED_MSG = bundle.getString("NOT_CONFIGURED");
        }
        
        return NOT_CONFIGURED_MSG;
    }
    
    private String getNotApplicableShortMsg()
    {
        // Uses the SDK UI bundle rather than the DB bundle, and caches the text once per instance.
        if ( NOT_APPLICABLE_SHORT_MSG == null )
        {
            Class _localClass = (sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass);
            ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
            NOT_APPLICABLE_SHORT_MSG = bundle.getString("NOT_APPLICABLE_SHORT");
        }
        
        return NOT_APPLICABLE_SHORT_MSG;
    }
   

    public String getCurrentStatus()
    {     
    // The inherited status code as text. 1 is the value that getShowNormal treats as normal.
    return Short.toString(m_currentStatus);
        }
     public boolean getShowAlertsTable()
     {
         // False until the alerts table has been built and has at least one row.
         if ( m_AlertsUIDataSource!=null && m_AlertsUIDataSource.getRowCount()>0 )
              return true;
         else
              return false;
     }

     public boolean getShowRelatedAlertsTable()
     {
         // False until the related alerts table has been built and has at least one row.
         if ( m_RelatedAlertsUIDataSource!=null && m_RelatedAlertsUIDataSource.getRowCount()>0 )
              return true;
         else
              return false;
     }

    /**
     * Sets whether this is an EM2GO application.
     */

    public void setIsEm2goApp(boolean isEm2goApp)
    {
        m_isEm2goApp = isEm2goApp;
    } // setIsEm2goApp(...)
    
    public HDMFindingsUIDataSource getFindingsTableUI()
    {
        // Built once, and captures the current task id, target and em2go setting. Later changes to
        // m_hdmTaskCommonAttr do not update it.
        if (  m_hdmFindingsUIDataSource == null )
        {   
            Class _localClass = (hdmMsgClass == null ? (hdmMsgClass = classForName("oracle.sysman.db.rsc.inst.HDMMsg")) : hdmMsgClass);
            ResourceBundle rb = ResourceBundle.getBundle(_localClass.getName(), getLocale());
            // Reuses the data source if one already exists, so the UI wraps the same findings
            // object.
            m_hdmFindingsDataSource = getFindingsDataSource();
            m_hdmFindingsUIDataSource = new HDMFindingsUIDataSource( m_hdmFindingsDataSource, rb, true );
            m_hdmFindingsUIDataSource.setContextPath( getContextPath() );
            m_hdmFindingsUIDataSource.setTargetName( getTargetName() );
            m_hdmFindingsUIDataSource.setTargetType( getTargetType() );
            m_hdmFindingsUIDataSource.setTaskID( m_hdmTaskCommonAttr.m_taskID );
            m_hdmFindingsUIDataSource.setIndexOfFirstVisibleRow( 0 );
            m_hdmFindingsUIDataSource.setIsEm2goApp( m_isEm2goApp );
        }
        return m_hdmFindingsUIDataSource;
    }        
    
    private HDMFindingsDataSource getFindingsDataSource()
    {
        // Wraps the findings list present at the first call.
        if ( m_hdmFindingsDataSource == null )
        {
            Class _localClass = (hdmMsgClass == null ? (hdmMsgClass = classForName("oracle.sysman.db.rsc.inst.HDMMsg")) : hdmMsgClass);
            ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
            m_hdmFindingsDataSource = new HDMFindingsDataSource(m_hdmTaskCommonAttr.m_findingsList, bundle, true );
            m_hdmFindingsDataSource.setLocale( this.getLocale() );
        }
        return m_hdmFindingsDataSource;
    }
    
    public String getLastestHDMFindingCount()
    {   
        // A non-empty recommendation count is returned as stored. Null or empty falls back to the
        // not-available text.
        if ( m_hdmTaskCommonAttr.m_recCount !=null && !m_hdmTaskCommonAttr.m_recCount.equals("") )
        {
          return m_hdmTaskCommonAttr.m_recCount;   
        }    
        
        Class _localClass = (hdmMsgClass == null ? (hdmMsgClass = classForName("oracle.sysman.db.rsc.inst.HDMMsg")) : hdmMsgClass);
        ResourceBundle bundle = ResourceBundle.getBundle(_localClass.getName(), getLocale());
        return bundle.getString( "DB_HOME_HDM_FINDINGS_NA" );         
    }
    
    public String getLatestHDMTaskID()
    {   
        return  m_hdmTaskCommonAttr.m_taskID;   
    }

    public String getHDMStartPeriod()
    {   
       return m_hdmTaskCommonAttr.m_startPeriod;
    }
    
    public String getHDMEndPeriod()
    {
       return m_hdmTaskCommonAttr.m_endPeriod;
    }
    
    public String getHDMDuration()
    {
       return m_hdmTaskCommonAttr.m_periodDuration;
    }
    
    public String getActSessions()
    {
        // Negative means not available. The default of -1 shows the message until a value is set.
        if (m_activeSessCount < 0)
            return getNotAvailableMsg();

        // Example: 3.14159 shows as "3.14".
        return formatTwoDecimalPlaces(m_activeSessCount);
    }
    
    public String getRunQueue()
    {
        if (m_runQueue < 0)
            return getNotAvailableMsg();

        return formatTwoDecimalPlaces(m_runQueue);
    }
    
    public String getPageOutRate()
    {
        if (m_pageOutRate < 0)
            return getNotAvailableMsg();

        return formatTwoDecimalPlaces(m_pageOutRate);
    }    
    
    public String getCpuTime()
    {
        // Negative means not available. Zero or more is shown with two decimals.
        if (m_userCpuTime < 0)
            return getNotAvailableMsg();

        return formatTwoDecimalPlaces(m_userCpuTime);
    }

    public String getUserIO()
    {
        // Same marker rule as the other session metrics: negative means not available.
        if (m_userioWait < 0)
            return getNotAvailableMsg();

        return formatTwoDecimalPlaces(m_userioWait);
    }

    /**
     * Formats the double with two decimal places, "00.00".  
     * Rounds it the last digit.  
     */
    private String formatTwoDecimalPlaces(double v) 
    {
        // The cast to DecimalFormat below relies on the locale returning a DecimalFormat. The
        // pattern keeps one integer digit, so 0.5 shows as "0.50".
        NumberFormat nf = DecimalFormat.getNumberInstance( getLocale() );
        ((DecimalFormat)nf).applyPattern("#0.00");
        return nf.format(v);  
    } // formatTwoDecimalPlaces(...)
   

    public void setMode(short mode)
    {
        m_mode = mode;
    }
    
    public short getMode()
    {
        return m_mode;
    }
    
    /**
     * Returns true if current instance is of type Database Repository or Embedded
     */
    public boolean isRepositoryMode()
    {
        // Embedded DB console counts as repository mode, so both use the target database
        // connection and show the host chart.
        if (m_mode == MODE_REPOSITORY || m_mode == MODE_EMBEDDED_DB)
            return true;
        else
            return false;
    }
    
    /**
     * Returns true in embedded DB console mode.
     */
    protected boolean isDBConsoleMode()
    {
        return m_mode == MODE_EMBEDDED_DB;
    }

    public String m_racDBTargetName;

    public String getRacDBTargetName()
    {
        return m_racDBTargetName;
    }
    
    public String m_clusterTargetName;
    public String getClusterTargetName()
    {
        return m_clusterTargetName;
    }

    public boolean getShowRacInterconnect()
    {
        // Needs normal status, a RAC instance, version 10.2 or later from a non-SGA source, and
        // repository or embedded mode.
        return getShowNormal() && m_isRacInstance && getInstanceVersion_gte10gR2()&& isRepositoryMode();
    }    

    public String m_interconn;
    public short m_intrconnSeverity=0;
    public int m_intrconnAlerts=0;
        
    public String getRacIntrconnSeverity()
    {
        return getSeverityImage( m_intrconnSeverity );
    }
    
    public boolean getShowRacIntrconnStatus()
    {
        // Any non-zero severity shows the status image.
        return m_intrconnSeverity != 0;
    }
        
    public int getRacInterconnectAlerts()
    {
        return m_intrconnAlerts;
    }	
	
	public boolean isIsqlplusInit()
	{
		return m_bIsqlplusInit;
	}
	
	public void setIsqlplusInit(boolean isqlplusInit)
	{
		m_bIsqlplusInit = isqlplusInit;
	}	
	
	public void setIsqlplusURL(String url)
	{
		m_isqlplusURL = url;				
        // Once a URL starting with lowercase "https" sets the flag, a later http URL does not
        // clear it.
        if (m_isqlplusURL != null)
        {
            if (m_isqlplusURL.startsWith("https"))
                m_bIsqlplusSSL = true;
        }
	}

	public String getIsqlplusURL()
	{
		if (s_log.isInfoEnabled())
		{
			s_log.info("DBInstance:getIsqlplusURL value: " + m_isqlplusURL);
		}
		return m_isqlplusURL;
	}	

    public void setIsqlplusDBAURL(String url)
    {
        m_isqlplusDBAURL = url;             
        // Uses the same one-way https detection as setIsqlplusURL, for the DBA URL.
        if (m_isqlplusDBAURL != null)
        {
            if (m_isqlplusDBAURL.startsWith("https"))
                m_bIsqlplusDBASSL = true;
        }
    }

    public String getIsqlplusDBAURL()
    {
        if (s_log.isInfoEnabled())
        {
            s_log.info("DBInstance:getIsqlplusDBAURL value: " + m_isqlplusDBAURL);
        }
        return m_isqlplusDBAURL;
    }    
    
    public void setEMSecureMode(boolean bSSL)
    {
        m_bEMSSL = bSSL;            
    }

    public boolean getEMSecureMode()
    {
        return m_bEMSSL;
    }

    public String getIsqlplusDiffModeStr()
    {
        String str = "f";

        // Returns "t" when the console and iSQL*Plus differ in https use. Example: console over
        // SSL and an http iSQL*Plus URL give "t".
        if (m_bEMSSL != m_bIsqlplusSSL)
            str = "t";
        
        return str;
    }    
    
    public String getIsqlplusDBADiffModeStr()
    {
        String str = "f";

        // The same comparison, made against the DBA URL's flag.
        if (m_bEMSSL != m_bIsqlplusDBASSL)
            str = "t";
        
        return str;
    }    


    public String getIsqlplusRole()
    {
        return m_isqlplusRole;
    }
    
    public void setIsqlplusRole(String role)
    {
        m_isqlplusRole = role;
    }    

    public boolean getIsqlplusConfigured()
    {
        boolean bConfigured = false;
        
        // A URL counts as configured only when it is non-blank and contains neither placeholder
        // text. Either URL alone is enough.
        if (!((m_isqlplusURL == null) ||
            (m_isqlplusURL.trim().length() == 0) ||
            (m_isqlplusURL.indexOf("ISQLPLUS_HOST") != -1) ||
            (m_isqlplusURL.indexOf("ISQLPLUS_PORT") != -1)))
            bConfigured = true;
        
        if (!((m_isqlplusDBAURL == null) ||
            (m_isqlplusDBAURL.trim().length() == 0) ||
            (m_isqlplusDBAURL.indexOf("ISQLPLUS_HOST") != -1) ||
            (m_isqlplusDBAURL.indexOf("ISQLPLUS_PORT") != -1)))
            bConfigured = true;
        
        if (s_log.isInfoEnabled())
        {
            s_log.info("DBInstance:getIsqlplusConfigured value: " + bConfigured);
        }
        return bConfigured;        
    }
    
    public void setIsqlplusUser(String user)
    {
        m_isqlplusUser = user;
    }
    
    public String getIsqlplusUser()
    {
        // Example: user "user1" with connect id "db1" gives "user1@db1". An empty or null connect
        // id leaves just the user.
        StringBuffer buffer = new StringBuffer(m_isqlplusUser);
        
        if (m_isqlplusConnectID != null && m_isqlplusConnectID.length() > 0)
        {
            buffer.append("@");
            buffer.append(m_isqlplusConnectID);
        }
     
        if (s_log.isInfoEnabled())
        {
            s_log.info("DBInstance:getIsqlplusUser value: " + buffer.toString());
        }

        return buffer.toString();        
    }
    
    public String getIsqlplusUserSysoper()
    {
        // Adds the SYSOPER suffix after the optional connect id. Example: "user1@db1 AS SYSOPER".
        StringBuffer buffer = new StringBuffer(m_isqlplusUser);
        
        if (m_isqlplusConnectID != null && m_isqlplusConnectID.length() > 0)
        {
            buffer.append("@");
            buffer.append(m_isqlplusConnectID);
        }
            
        buffer.append(" AS SYSOPER");
        if (s_log.isInfoEnabled())
        {
            s_log.info("DBInstance:getIsqlplusUserSysoper value: " + buffer.toString());
        }
        return buffer.toString();
    }
    
    public String getIsqlplusUserSysdba()
    {
        // Adds the SYSDBA suffix after the optional connect id. Example: "user1@db1 AS SYSDBA".
        StringBuffer buffer = new StringBuffer(m_isqlplusUser);
        
        if (m_isqlplusConnectID != null && m_isqlplusConnectID.length() > 0)
        {
            buffer.append("@");
            buffer.append(m_isqlplusConnectID);
        }
            
        buffer.append(" AS SYSDBA");
        if (s_log.isInfoEnabled())
        {
            s_log.info("DBInstance:getIsqlplusUserSysdba value: " + buffer.toString());
        }
        return buffer.toString();            
    }    
    
    public void setIsqlplusConnectID(String connectID)
    {
        m_isqlplusConnectID = connectID;
    }

    // Adds the target's host, port and SID from the repository to the connection's address list
    public void setIsqlplusAddr(String targetName, String targetType, DBMetaConnection metaConn)
    {
        String host = null;
        String port = null;
        String sid = null;
        String nameRet = null;
        
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try           
        {
            // Without a repository connection nothing is looked up and the address list is left
            // unchanged. The finally block still runs.
            if (m_connection == null)
                return;

            // Target name and type are bound as parameters, and only the three needed properties
            // are selected.
            String sqlStatement = "select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where " +
            " tgt.target_name = ? and tgt.target_type = ? and " + 
            " tgt.target_guid = prop.target_guid and " + 
            " prop.property_name in ('MachineName','Port','SID') ";
            String propertyName;
            ps = m_connection.prepareStatement(sqlStatement);
	        ps.setString(1, targetName);
	        ps.setString(2, targetType);
	
	        rs = ps.executeQuery();
	
	        while (rs.next())
	        {
                propertyName = rs.getString(1);
                // Rows can come back in any order. Each is routed by property name, and if a name
                // repeats, the last row wins.
                if (propertyName.equals( "MachineName" ))
                    host = rs.getString(2);
                else if (propertyName.equals( "Port" ))
                    port = rs.getString(2);
                else if (propertyName.equals( "SID" ))
                    sid = rs.getString(2);
	        }
        }
        catch(SQLException e)
        {
            // A query failure is logged and handled the same way as missing properties.
            logStackTrace(e);        
        }
        finally
        {
            JDBCUtil.close(ps,rs);
        }
        
        // The address is added only when all three values were found. A partial result is logged
        // at debug level and dropped.
        if (host != null && port != null && sid != null)
        {
            if (s_log.isInfoEnabled())
            {
                s_log.info("DBInstance:setIsqlplusAddr host:port:sid: " + host + ":" + port + ":" + sid);
            }
            metaConn.addAddressList(host, port, sid);
        }
        else
        {
            if (s_log.isDebugEnabled()) 
            {
                s_log.debug("DBInstance.setIsqlplusAddr: ERROR: unable to get TNS info");            
            }
        }            
    }	
	
	// XDB ....
    
 public boolean getShowXDB()
    {
        cat.debug("IngetShowXDB");
        // Outside repository mode, a null m_connection falls through to the version test below.
        if(!this.isRepositoryMode())
        {
          cat.debug("Rep conn "+m_connection);
          if(m_connection != null)
          {                      
            // The option check on the connection that matches the mode decides the result whenever
            // that connection exists.
            return m_connection.isOptionSupported( (short) 22 );
          }
        }
        else
        {
            if (m_targetDBConnection != null)
            {
                cat.debug("TargetDB");
                return m_targetDBConnection.isOptionSupported( (short) 22 );
            }
        }
        // Used only when the connection for the mode is missing. Version 9.2 or later, or an
        // unknown version, shows XDB.
        boolean bresult = getInstanceVersion_gte9iR2();
        cat.debug("returnValue is "+bresult);
        return bresult;
    }    
    
    

 public boolean isReadForXDBConfig()
 {
     // Starts from getShowXDB. The permission check can only turn a true result off.
     boolean returnValue = getShowXDB();
   
     if(returnValue)
     {
        if(!this.isRepositoryMode())
        {
            returnValue = hasReadPermonXDBConfig(m_connection);
        }
        else
        {
          // In repository mode without a target connection, the getShowXDB answer is kept.
          if (m_targetDBConnection != null)
            returnValue = hasReadPermonXDBConfig(m_targetDBConnection);
        }
     }

     return returnValue;
  
}
 
       /**
     * Determines whether there is read permission to /xdbconfig.xml
     *
     * @param xdbConn - target DB Connection
     * @return true - has read permission
     *         false - has no read permission
     */
     private boolean hasReadPermonXDBConfig(EMConnection xdbConn)
    {

        cat.debug("#### DBInstance.hasReadPermonXDBConfig called...");

        // False when the connection is null, no row returns, the value is SQL NULL, the value is
        // zero or less, or the query throws SQLException.
        boolean bReturnResult = false;

        if( xdbConn != null )
        {
            PreparedStatement ps = null;
            ResultSet rs = null;
     
            try
            {
        
                // Asks DBMS_XDB.CheckPrivileges whether the session has read-properties and
                // read-contents on /xdbconfig.xml. The code treats a positive result as granted.
                String xdbSQL =
                    "SELECT DBMS_XDB.CheckPrivileges( '/xdbconfig.xml'" + ", "
                    + "XMLType( '<privilege xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\" "
                    + "xmlns:dav=\"DAV:\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                    + "xsi:schemaLocation=\"http://xmlns.oracle.com/xdb/acl.xsd "
                    + "http://xmlns.oracle.com/xdb/acl.xsd\"> <read-properties/><read-contents/></privilege>') ) "
                    + "FROM DUAL";
                 
                ps = xdbConn.prepareStatement( xdbSQL );
                rs = ps.executeQuery();
                if (rs != null && rs.next())
                {
                    int checkResult = rs.getInt(1);
                    // wasNull is checked because getInt returns 0 for SQL NULL.
                    if (!rs.wasNull() && checkResult > 0 )
                    {
                        bReturnResult = true;
                    }
                    else
                    {
                        bReturnResult = false;
                    }
                }
            }
            catch (SQLException sqlex)
            {
        
                cat.debug("### Exception in getting xdbConfig.xml permission, message is: " + sqlex.getMessage());
     
                bReturnResult = false;
            }
            finally
            {
                JDBCUtil.close(ps, rs);
            }
        }
        cat.debug("#### DBInstance.hasReadPermonXDBConfig returned:[" + bReturnResult + "]");
        return bReturnResult;
    }
    
 private String m_osb =null;


 public String getOsb()
 {
     return m_osb;
 }

 public void setOsb( String osb )
 {
     m_osb = osb;
 }

    public boolean isInstanceInit()
    {
        // Returns true unconditionally.
        return true;
    }    

    /**
     * Taken when the class loads and shared by all instances. getTargetDown measures its startup
     * grace period from this time.
     */
    private static final long   s_classLoadTime = System.currentTimeMillis();   
    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private static final long MILLIS_5_MINUTES    =  5*60*1000;
    /**
     * Log category for stack traces and iSQL*Plus messages. cat below is a separate category for
     * the XDB, OLAP and Streams debug output.
     */
    private static Category s_log = Category.getInstance( "em.db.perf.sitemap" );

    public static final void logStackTrace(Throwable e)
    {
        // The writer starts with room for 1000 characters and grows as needed. The whole trace is
        // written as one error entry.
        StringWriter w = new StringWriter( 1000 );
        PrintWriter p = new PrintWriter( w );
        e.printStackTrace( p );
        s_log.error(w.toString());
    }

    private static Category cat;
    // Resource bundle classes, resolved by name on first use
    private static Class dbMsgClass ;
    private static Class sdkUiMsgClass;
    private static Class dgMsgClass;
    private static Class hdmMsgClass;    
    static
    {
        // Set once when the class loads, before any instance method can log through it.
        cat = Category.getInstance("oracle.sysman.emo.smap");        
    }
    
    /**
         * Returns the class objected for the given class name.
         * It throws a NoClassDefFoundError, if the class is not available in the classpath
         */
        static Class classForName(String clsName)
        {
            try
            {
                // Turns the checked exception into an error, so the getters that resolve bundle
                // classes need no throws clause. The static caches make each class resolve only
                // once.
                return Class.forName(clsName);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new NoClassDefFoundError(cnfe.getMessage());
            }
        }        
} // class DBInstance
