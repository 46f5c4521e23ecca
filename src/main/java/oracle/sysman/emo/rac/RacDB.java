/*
 * Page model for one cluster database target, built on DBInstance: the init overloads fill its
 * public fields from a connection, and its getters turn them into table data sources, localized
 * labels, per-status instance counts and navigation URLs. The data-source getters build their
 * source on the first call and only swap in the current row list with setObjects on later calls,
 * so sorting, locale and column setup are kept. Status counts come from the component table built
 * by getRacCompDataSource. The top-N instance checkbox selection goes through setSelection and
 * getSelection, both of which need getRacTopNInstsDS to have been called first. Two static flags,
 * shared by every instance in the JVM, switch status text and images between embedded and
 * admin-only display.
 */
package oracle.sysman.emo.rac;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.jobs.GrpJobUIDataSource;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;
import oracle.sysman.emo.smap.DBInstance;
import oracle.sysman.emo.smap.DBInstanceInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.VersionUtil;

public class RacDB extends DBInstance
{
   /* database status, name, cluster, version */
   public String m_dbStatus;
   public String m_dbName;
   public String m_clusterName;
   public String m_serviceName;
   public String m_dbVersion;
   public String m_tnsAddress;
   public String m_displayType;
   public String m_healthDest;
   public String m_upInsts;
   /**
    * Text shown by getUpInsts; while null, the getter returns the not-available message instead.
    */
   public String m_targetGuid;
   public Timestamp m_startTimestamp = null;

   /* RAC database's instance name, host name, startup time */
   public String   m_instanceName;
   public String   m_host;
   public String   m_startupTime;
   public boolean  m_startedOrHigher;
   public boolean  m_mountedOrHigher;

   /* Data sources for UI components (tables or charts) */
   public ArrayList             m_insts     = null;
   private RacInstDataSource    m_instsDataSource = null;

   public Vector                m_compCols;
   public ArrayList             m_comps     = null;
   private RacCompDataSource    m_compsDataSource = null;

   private RacAlertsDataSource  m_alertsDataSource = null;

   /* related alerts of the RAC/instance database */
   public ArrayList                m_relatedAlerts = null;
   private RacAlertsDataSource     m_relatedAlertsDataSource = null;

   /**
    * Static, so setting either flag changes traffic status, image and header output for every
    * RacDB object in the same JVM, not just this one.
    */
   public static boolean           m_isDBAdminOnly  = false;
   public static boolean           m_isEmbedded  = false;

   public ArrayList                m_topNInstsList = null;
   private String                  m_notApplicableShortMsg = null;
   public ArrayList                m_waitsColor;
   public boolean                  m_dbmsJobStatusReady;
   public GrpJobUIDataSource       m_jobTable;

   public int       m_upInstCount = 0;
   public int       m_totalInstCount = 0;

   /* top consumer load data */
   public Boolean   m_hasLoad = null;


   /**
    * Seven counters, one per availability code 0 to 6, filled once by getInstCountForStatus and
    * reused while non-null.
    */
   public int[] m_instStatusTable = null;
   /**
    * Index of the selected host chart; matches the "val" strings "0" and "1" from
    * getHostChartChoices.
    */
   private int      m_hostChartNum;
   /**
    * Expected to be "statPerSec" or "statPerTran"; getRateTypesList and getTransSelected compare
    * against these exact strings.
    */
   public String    m_racRateType = "statPerSec";
   public int       m_throughputChart = 0;

   /**
    * Both vectors are created empty on first get if unset; m_selInsts holds instance names taken
    * from column 0 of the top-N table.
    */
   private Vector      m_availInsts;
   private Vector      m_selInsts;

   private String      m_customizeCancelUrl = null;

   private RacTopNInstsDS                        m_racTopNInstsDS = null;

    public GrpJobUIDataSource getJobStatusTable()
    {
        return m_jobTable;
    } //end method getJobStatusTable

   /* constants */
   public static final String HEALTH_OVERVIEW_PATH        = "/console/rac/racHealth";
   public static final String TOP_SESSIONS_PATH           = "/console/rac/racTopSessions";
   public static final String TOP_CONSUMERS_PATH          = "/console/rac/racTopConsumersOverview";
   public static final String TOP_LOCKS_PATH              = "/console/rac/racLock";
   public static final String STATE_PATH                  = "/console/rac/racState";
   public static final String CLUSTER_SITEMAP_PATH        = "/console/rac/cluster/racClusterSitemap";
   public static final String INSTANCE_ACTIVITY_PATH      = "/console/database/instance/InstanceActivity";
   public static final String TOP_SEGMENTS_PATH           = "/console/rac/racSegStats";

   static Class racCommonMsgClass;
   static Class dbMsgClass;
   static Class sdkUiMsgClass;

    /**
     * Base DBInstance state is filled in first, then the RAC fields; this overload and the dbid
     * one always pass true as the last argument.
     */
    public void init(EMConnection conn)
    {
        DBInstanceInitializer.initialize(this, conn);
        RacDBInitializer.initialize(this, conn, true);
    }

    public void init(EMConnection conn, int dbid)
        throws SQLException
    {
        DBInstanceInitializer.initialize(this, conn, dbid);
        RacDBInitializer.initialize(this, conn, dbid, true);
    }

    /**
     * Same order as the other overloads, but the caller chooses the flag passed to
     * RacDBInitializer instead of the fixed true.
     */
    public void init(EMConnection conn, int dbid, boolean isPrimary)
        throws SQLException
    {
        DBInstanceInitializer.initialize(this, conn, dbid);
        RacDBInitializer.initialize(this, conn, dbid, isPrimary);
    }

   public String getStartupTime()
   {
      return m_startupTime;
   }

   /**
    * Picks one of three renderings: localized text of the collapsed status for embedded pages, the
    * raw numeric status for admin-only mode, or localized text of the real status otherwise.
    */
   public String getTrafficStatusStr()
   {
      String ret = null;

      /* embedded (DB Console) pages need special handling */

      if(m_isEmbedded && !m_isDBAdminOnly)
      {
         /* show 'up' unless the target is blacked out */
        m_currentStatus = (short)((m_currentStatus==5) ? 5:1);
        ret = RacTargetUtil.getTrafficStatusStr(String.valueOf(m_currentStatus), getLocale());
      }
      else if(m_isDBAdminOnly)
        ret = String.valueOf(m_currentStatus);
      else
        ret = RacTargetUtil.getTrafficStatusStr(String.valueOf(m_currentStatus), getLocale());

      return ret;
   }

   /**
    * Builds the status icon path by prefixing the context path; admin-only mode instead derives
    * the image from the m_dbStatus text rather than the numeric status.
    */
   public String getTrafficImage()
   {
      String ret = null;

      /* embedded (DB Console) pages need special handling */

      if(m_isEmbedded && !m_isDBAdminOnly)
      {
         /* show 'up' unless the target is blacked out */
        m_currentStatus = (short)((m_currentStatus==5) ? 5:1);

        ret =  new StringBuffer().append(getContextPath()).append("/").
            append(getTrafficImageSource(m_currentStatus)).toString();
      }
      else if(m_isDBAdminOnly)
        ret = RacTargetUtil.getDBImage(m_dbStatus, getContextPath());
      else
        ret = new StringBuffer().append(getContextPath()).append("/").
            append(getTrafficImageSource(m_currentStatus)).toString();

      return ret;
   }

   /**
    * An explicit m_displayType wins; otherwise the localized label is looked up on every call
    * without being cached.
    */
   public String getDisplayType()
   {
        if (m_displayType != null) return m_displayType;

        // The bundle class is loaded once and kept in a static field; loadClass turns a missing
        // class into NoClassDefFoundError.
        ResourceBundle bundle = ResourceBundle.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass)
            .getName(), getLocale());
        return bundle.getString("RAC_DATABASE");
    }

    public String getTnsAddress()
    {
        return m_tnsAddress;
    }

    public void setTnsAddress(String tnsAddress)
    {
        m_tnsAddress = tnsAddress;
    }

    public void setDbName(String dbName)
    {
        m_dbName = dbName;
    }

    /**
     * Falls back to the target name and stores it, so after the first read setDbName is the only
     * way to change the value.
     */
    public String getDbName()
    {
        if (m_dbName == null)
            m_dbName = getTargetName();
        return m_dbName;
    }

    public String getDbVersion()
    {
        return m_dbVersion;
    }

    public void setDbVersion(String dbVersion)
    {
        m_dbVersion = dbVersion;
    }

    public String getClusterName()
    {
        return m_clusterName;
    }

    public void setClusterName(String clusterName)
    {
        m_clusterName = clusterName;
    }

    public String getServiceName()
    {
        return m_serviceName;
    }

    public String getUpInsts()
    {
        if (m_upInsts == null)
            return getNotAvailableMsg();
        else
            return m_upInsts;
    }

    public String getInstanceName()
    {
        return m_instanceName;
    }

    /**
     * Returned as a string so the page can match it against the "val" entries of
     * getHostChartChoices.
     */
    public String getHostChartSelected()
    {
        return (new Integer(m_hostChartNum)).toString();
    }

    public void setHostChart(int chartNum)
    {
        m_hostChartNum = chartNum;
    }

    /**
     * Two fixed choices whose "val" strings "0" and "1" are what setHostChart and
     * getHostChartSelected work with.
     */
    public DataObjectList getHostChartChoices()
    {
        GenDataObjectList genDataObjectList = new GenDataObjectList(false);
        DictionaryData choice = new DictionaryData();
        choice.put("text", "Run Queue Length");
        choice.put("val", "0");
        genDataObjectList.addItem(choice);
        choice = new DictionaryData();
        choice.put("text", "Paging");
        choice.put("val", "1");
        genDataObjectList.addItem(choice);
        return genDataObjectList;
    }

    public void setThroughputChart(int chartNum)
    {
        m_throughputChart = chartNum;
    }

    public String getRacRateType()
    {
        return m_racRateType;
    }

    public void setRacRateType(String racRateType)
    {
        m_racRateType = racRateType;
    }

    /**
     * True only for the exact string "statPerTran"; any other value, including "statPerSec", gives
     * false.
     */
    public Boolean getTransSelected()
    {
        return new Boolean(m_racRateType.equals("statPerTran"));
    }

    public String getThroughputChartSelected()
    {
        return (new Integer(m_throughputChart)).toString();
    }

    /**
     * Two fixed choices, "0" for counts and "1" for blocks, matched against
     * getThroughputChartSelected.
     */
    public DataObjectList getThroughputChartChoices()
    {
        GenDataObjectList genDataObjectList = new GenDataObjectList(false);
        DictionaryData dictionaryData = new DictionaryData();
        dictionaryData.put("text", "Counts");
        dictionaryData.put("val", "0");
        genDataObjectList.addItem(dictionaryData);
        dictionaryData = new DictionaryData();
        dictionaryData.put("text", "Blocks");
        dictionaryData.put("val", "1");
        genDataObjectList.addItem(dictionaryData);
        return genDataObjectList;
    }

    /**
     * Each choice is a map with text, val, selected and onclick keys; the onclick script resubmits
     * perfForm on page 2 with rateType 0 or 1. If m_racRateType holds neither known value, no
     * choice is marked selected.
     */
    public ArrayList getRateTypesList()
    {
        ArrayList rateTypes = new ArrayList();
        ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());
        HashMap choice = new HashMap();
        choice.put("text", bundle.getString("SP_PER_SECOND"));
        choice.put("val", "0");
        choice.put("selected", new Boolean(m_racRateType.equals("statPerSec")));
        choice.put("onclick", "submitForm('perfForm', true, {'event':'doLoad','pageNum':'2','rateType':'0'})");
        rateTypes.add(choice);
        choice = new HashMap();
        choice.put("text", bundle.getString("SP_PER_TRANSACTION"));
        choice.put("val", "1");
        choice.put("selected", new Boolean(m_racRateType.equals("statPerTran")));
        choice.put("onclick", "submitForm('perfForm', true, {'event':'doLoad','pageNum':'2','rateType':'1'})");
        rateTypes.add(choice);
        return rateTypes;
    }

    /**
     * On the first call with rows present, the HDM and OSM columns are turned on for 10.1 or
     * later, explicit column names from m_compCols are applied, and rows are sorted on column 0.
     * If m_comps is null on the first call, an empty source is cached and later calls only pass
     * m_comps to setObjects.
     */
    public RacCompDataSource getRacCompDataSource()
    {
        if (m_compsDataSource == null)
        {
            if (m_comps != null)
            {
                m_compsDataSource = new RacCompDataSource(m_comps);
                m_compsDataSource.setIsHdmColumnVisible(getInstanceVersion_gte10iR1());
                m_compsDataSource.setIsOsmColumnVisible(getInstanceVersion_gte10iR1());
                m_compsDataSource.setLocale(getLocale());

                // Column names are set whenever either version column is visible or explicit names
                // exist; when only the version flags trigger this, null is passed as the names.
                if (m_compsDataSource.isHdmColumnVisible() ||
                    m_compsDataSource.isOsmColumnVisible() ||
                    m_compCols != null)
                {
                   String columnNames[] = null;
                   if(m_compCols != null)
                   {
                      // Copies the Vector into a String array, so every element of m_compCols must
                      // be a String or copyInto throws ArrayStoreException.
                      columnNames = new String[m_compCols.size()];
                      m_compCols.copyInto(columnNames);
                   }

                   m_compsDataSource.setColumnNames(columnNames);
                }
                m_compsDataSource.setIndexOfFirstVisibleRow(0);

                // be careful! We need this for columns with links!!
                m_compsDataSource.setContextPath(getContextPath());
                m_compsDataSource.sort(0, true);
            } else
            {
                m_compsDataSource = new RacCompDataSource(new ArrayList());
            }
        } else
        {
            m_compsDataSource.setObjects(m_comps);
        }
        return m_compsDataSource;
    }

    /**
     * Column 3 is the alert column that setAlertsFilter filters on.
     */
    public int getAlertFilterIndex() { return 3; }

    /**
     * Uses the cached alerts source, so getRacAlertsDataSource must have run before a filter is
     * set.
     */
    public void setAlertsFilter(String filter)
    {
        m_alertsFilter = filter;
        m_alertsDataSource.setFilter(3, m_alertsFilter);
    }

    /**
     * Unlike the component and instance sources, there is no null check here: the source is built
     * from m_alerts as it stands and sorted on column 0 with the descending flag false.
     */
    public RacAlertsDataSource getRacAlertsDataSource()
    {
        if(m_alertsDataSource == null)
        {
            m_alertsDataSource = new RacAlertsDataSource(m_alerts);
            m_alertsDataSource.setLocale(getLocale());
            m_alertsDataSource.setIndexOfFirstVisibleRow(0);

            // be careful! We need this for columns with links!!
            m_alertsDataSource.setContextPath(getContextPath());
            m_alertsDataSource.sort(0, false);
        }
        else
            m_alertsDataSource.setObjects(m_alerts);

        return m_alertsDataSource;
    }

    /**
     * Same lazy pattern as getRacAlertsDataSource, but fed from m_relatedAlerts, which the
     * initializers fill.
     */
    public RacAlertsDataSource getRacRelatedAlertsDataSource()
    {
        if(m_relatedAlertsDataSource == null)
        {
            m_relatedAlertsDataSource = new RacAlertsDataSource(m_relatedAlerts);
            m_relatedAlertsDataSource.setLocale(getLocale());
            m_relatedAlertsDataSource.setIndexOfFirstVisibleRow(0);

            // be careful! We need this for columns with links!!
            m_relatedAlertsDataSource.setContextPath(getContextPath());
            m_relatedAlertsDataSource.sort(0, false);
        }
        else
            m_relatedAlertsDataSource.setObjects(m_relatedAlerts);

        return m_relatedAlertsDataSource;
    }

    /**
     * The first build records the current instance name and the target name on the source,
     * presumably for row links and highlighting; a null m_insts at that point leaves an empty
     * source cached.
     */
    public RacInstDataSource getRacInstDataSource()
    {
        if (m_instsDataSource == null)
        {
            if (m_insts != null)
            {
                m_instsDataSource = new RacInstDataSource(m_insts);
                m_instsDataSource.setLocale(getLocale());
                m_instsDataSource.setIndexOfFirstVisibleRow(0);

                // be careful! We need this for columns with links!!
                m_instsDataSource.setContextPath(getContextPath());

                m_instsDataSource.setCurInst(m_instanceName);
                m_instsDataSource.setDbName(getTargetName());

                m_instsDataSource.sort(0, true);
            } else
            {
                m_instsDataSource = new RacInstDataSource(new ArrayList());
            }
        } else
        {
            m_instsDataSource.setObjects(m_insts);
        }
        return m_instsDataSource;
    }

    /**
     * Stamps the current time on the first call and then keeps returning that same value.
     */
    public Date getLastUpdatedTime()
    {
        if(m_lastUpdatedTime == null)
            m_lastUpdatedTime = new Timestamp(System.currentTimeMillis());
        return m_lastUpdatedTime;
    }

   /**
    * Starts with "label: target name"; in admin-only mode this is replaced with "label: database
    * name", which falls back to the target name through getDbName.
    */
   public String getHeader()
   {
    String ret;
    ResourceBundle bundle = ResourceBundle.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), getLocale());
    ret = bundle.getString("RAC_DATABASE");
    ret = new StringBuffer().append(ret).append(": ").append(getTargetName()).toString();

      if (m_isDBAdminOnly) {
           ret = bundle.getString("RAC_DATABASE");
          ret = new StringBuffer().append(ret).append(": ").append(getDbName()).toString();
      }
      return ret;
   }

    /**
     * Uses the cluster name and the fixed type "cluster" rather than this target's own name and
     * type.
     */
    public String getClusterDest()
    {
        Hashtable params = new Hashtable();
        params.put("target", getClusterName());
        params.put("type", "cluster");
        params.put("event", "doLoad");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/cluster/racClusterSitemap").toString(), params);
    }

    public String getHealthDest()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("event", "doLoad");
        params.put("viewChoice", "CHART");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racHealth").toString(), params);
    }

    public String getAdvHealthDest()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("advanced", "true");
        params.put("event", "doLoad");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racHealth").toString(), params);
    }


    /**
     * Always links with type "oracle_database" rather than getTargetType, and reads each m_comps
     * entry as an Object[] whose element 0 is the String name.
     */
    public String getInstActivityDest()
    {
        Hashtable params = new Hashtable();
        // link to the first instance of the cluster database
        String tgt = getTargetName();
        // Links to the first component row's name. An empty m_comps falls back to the target name.
        if (m_comps != null && !m_comps.isEmpty())
            tgt = (String)(((Object[]) m_comps.get(0))[0]);

        params.put("target", tgt);
        params.put("type", "oracle_database");
        params.put("event", "doLoad");
        params.put("pageNum", "1");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/database/instance/InstanceActivity").toString(), params);
    }

    public String getTopSegmentsDest()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("event", "doLoad");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racSegStats").toString(), params);
    }

    public String getTopSessionsDest()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("event", "doLoad");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racTopSessions").toString(), params);
    }

    /**
     * Same parameters as the other target links plus refreshChoice 15 for the consumers page.
     */
    public String getTopConsumersDest()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("event", "doLoad");
        params.put("refreshChoice", "15");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racTopConsumersOverview").toString(), params);
    }


    /**
     * Opens the lock page already set to the blocking-locks view.
     */
    public String getLocksDest()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("event", "doLoad");
        params.put("viewBy", "blockingLocks");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racLock").toString(), params);
    }

    /**
     * All four state URLs point to the same page and differ only in the operation parameter: view,
     * startup, shutdown, or none for getChangeStateUrl.
     */
    public String getViewStateUrl()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("operation", "view");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racState").toString(), params);
    }

    public String getChangeStateUrl()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racState").toString(), params);
    }

    public String getStartupUrl()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("operation", "startup");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racState").toString(), params);
    }

    public String getShutdownUrl()
    {
        Hashtable params = new Hashtable();
        params.put("target", getTargetName());
        params.put("type", getTargetType());
        params.put("operation", "shutdown");
        return URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/racState").toString(), params);
    }

    /**
     * Since getShowBackup as written here returns true, this is true unless a subclass overrides
     * getShowBackup.
     */
    public boolean getShowHA()
    {
        return (getShowDG() || getShowBackup() ||
                getShowFlashbackLogging() || getShowFlashbackTime());
    }

    public boolean getShowBackup()
    {
        return true;
    }

    /**
     * Only the exact strings "MOUNTED" and "OPEN" count; null or any other value, such as "DOWN",
     * gives false.
     */
    public boolean isMountedOrHigher()
    {

        if (m_dbStatus == null)
            return false;
        if (!m_dbStatus.equals("MOUNTED") && !m_dbStatus.equals("OPEN"))
            return false;
        else
            return true;
    }

    /**
     * Any non-null status other than the exact string "DOWN" counts as started; for example
     * "MOUNTED" gives true.
     */
    public boolean isStartedOrHigher()
    {
        if (m_dbStatus == null)
            return false;
        if (m_dbStatus.equals("DOWN"))
            return false;
        else
            return true;
    }

    /**
     * Null version gives false here; otherwise the result is the 10.0 comparison done by
     * getInstanceVersion_gte10.
     */
    public boolean isVersion10iOrHigher()
    {
        if (m_dbVersion == null)
            return false;
        else if (getInstanceVersion_gte10())
            return true;
        else
            return false;
    }

    public String getInstanceVersion()
      { return getDbVersion(); }

    public void setInstanceVersion(String version)
      { m_dbVersion = version; }

    /**
     * Null or blank versions give false; otherwise any compareVersion result other than -1 counts
     * as at or above 10.2.0.
     */
    public boolean getInstanceVersion_gte10gR2()
    {
        boolean result = false; // the minimum of all versions
        String verThis = getInstanceVersion();
        if (null != verThis && 0 != verThis.trim().length())
        {
            result = ( -1 != VersionUtil.compareVersion(verThis, "10.2.0"));
        }
        return result;
    }

    /**
     * Same test as getInstanceVersion_gte10gR2: true unless the version is blank or compareVersion
     * returns -1 against 10.2.0.
     */
    public boolean getInstanceVersion_gte10iR2()
    {
        boolean result = false; // the minimum of all versions
        String verThis = getInstanceVersion();
        if (null != verThis && 0 != verThis.trim().length())
        {
            result = ( -1 != VersionUtil.compareVersion(verThis, "10.2.0"));
        }
        return result;
    }

    /**
     * Link to the interconnects section of the cluster page, filtered by this database.
     */
    public String getInterconnDest()
   {
     // The cluster sitemap link opened on page 4 with filterDB set to this database name.
     String dest = null;
     Hashtable params = new Hashtable();
     params.put("target", getClusterName());
     params.put("type", "cluster");
     params.put("pageNum", "4");
     params.put("event","doLoad");
     params.put("filterDB",getDbName());

     dest = URLUtil.getURL((new StringBuffer()).append(getContextPath())
            .append("/console/rac/cluster/racClusterSitemap").toString(), params);
     // The anchor is added after URLUtil builds the query string, so it ends up at the very end of
     // the URL.
     dest = (new StringBuffer()).append(dest).append("#dbintr").toString();
     return dest;
    }

    /**
     * Drives the HDM and OSM column visibility in getRacCompDataSource; if compareVersion("9.2.0",
     * "10.1.0") returns -1, those columns stay hidden.
     */
    public boolean getInstanceVersion_gte10iR1()
    {
        boolean result = false; // the minimum of all versions
        String verThis = getInstanceVersion();
        if (null != verThis && 0 != verThis.trim().length())
        {
            result = ( -1 != VersionUtil.compareVersion(verThis, "10.1.0"));
        }
        return result;
    }

    /**
     * Compares against the two-part string "10.0"; blank or null versions give false.
     */
    public boolean getInstanceVersion_gte10()
    {
        boolean result = false; // the minimum of all versions
        String verThis = getInstanceVersion();
        if (null != verThis && 0 != verThis.trim().length())
        {
            result = ( -1 != VersionUtil.compareVersion(verThis, "10.0"));
        }
        return result;
    }

    public boolean getInstanceVersion_gte9()
    {
        boolean result = false; // the minimum of all versions
        String verThis = getInstanceVersion();
        if (null != verThis && 0 != verThis.trim().length())
        {
            result = ( -1 != VersionUtil.compareVersion(verThis, "9.0"));
        }
        return result;
    }

    /**
     * Looked up once with the locale current at the first call and cached for the life of this
     * object.
     */
    private String getNotApplicableShortMsg()
    {
        if (m_notApplicableShortMsg == null)
        {
            ResourceBundle bundle = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass)
                .getName(), getLocale());
            m_notApplicableShortMsg = bundle.getString("NOT_APPLICABLE_SHORT");
        }
        return m_notApplicableShortMsg;
    }

    public Vector getAvailInsts()
    {
        if (m_availInsts == null)
            m_availInsts = new Vector();
        return m_availInsts;
    }

    public void setAvailInsts(Vector availInsts)
    {
        m_availInsts = availInsts;
    }

    public Vector getSelInsts()
    {
        if (m_selInsts == null)
            m_selInsts = new Vector();
        return m_selInsts;
    }

    public void setSelInsts(Vector selInsts)
    {
        m_selInsts = selInsts;
    }

    /**
     * Zero is treated as not yet computed, so with an empty or null m_comps the count stays 0 and
     * is re-checked on each call.
     */
    public int getTotalInstanceCount()
    {
        if (m_totalInstCount == 0 && m_comps != null)
        {
            m_totalInstCount = m_comps.size();
        }
        return m_totalInstCount;
    }

    public int getUpInstanceCount()
    {
        return m_upInstCount;
    }

    public ArrayList getWaitsColor()
    {
        return PerfColorUtil.getWaitColorsList(true);
    }

    public boolean isInstanceInit()
    {
        return false;
    }

    /**
     * The first call builds a count per status code from column 1 of the component table, which
     * also creates that data source if needed. For example, rows with statuses 1, 1 and 0 give {1,
     * 2, 0, 0, 0, 0, 0}, so getUpInstCount returns 2 and getDownInstCount returns 1. Every status
     * value and every argument must lie in 0 to 6 to index the seven-slot table.
     */
    public int getInstCountForStatus(int instMetricValue)
    {

        if (m_instStatusTable == null)
        {
            RacCompDataSource compDataSource = getRacCompDataSource();
            if (compDataSource != null)
            {
                m_instStatusTable = new int[]{0, 0, 0, 0, 0, 0, 0};
                for (int count = 0; count < compDataSource.getRowCount(); count++)
                {
                    Integer curStatus = (Integer)compDataSource.getDataAt(count, 1);
                    // Column 1 values must be Integer objects; the cast and the unboxing rely on
                    // that.
                    m_instStatusTable[curStatus.intValue()]++;
                }
            }
        }
        if (m_instStatusTable != null)
        {
            return m_instStatusTable[instMetricValue];
        }
        return 0;
    }

    /**
     * The count, show and icon getters below map names to codes the same way: 0 down, 1 up, 2
     * error, 3 agent down, 4 unreachable, 5 blackout, 6 unknown.
     */
    public int getDownInstCount()
    {
        return getInstCountForStatus(0);
    }

    public int getUpInstCount()
    {
        return getInstCountForStatus(1);
    }

    public int getErrorInstCount()
    {
        return getInstCountForStatus(2);
    }

    public int getUnreachableInstCount()
    {
        return getInstCountForStatus(4);
    }

    public int getBlackoutInstCount()
    {
        return getInstCountForStatus(5);
    }

    public int getAgentDownInstCount()
    {
        return getInstCountForStatus(3);
    }

    public int getUnknownInstCount()
    {
        return getInstCountForStatus(6);
    }

    public boolean getShowDownInstCount()
    {
        return 0 < getInstCountForStatus(0);
    }

    public boolean getShowUpInstCount()
    {
        return 0 < getInstCountForStatus(1);
    }

    public boolean getShowErrorInstCount()
    {
        return 0 < getInstCountForStatus(2);
    }

    public boolean getShowUnreachableInstCount()
    {
        return 0 < getInstCountForStatus(4);
    }

    public boolean getShowBlackoutInstCount()
    {
        return 0 < getInstCountForStatus(5);
    }

    public boolean getShowAgentDownInstCount()
    {
        return 0 < getInstCountForStatus(3);
    }

    public boolean getShowUnknownInstCount()
    {
        return 0 < getInstCountForStatus(6);
    }

    /**
     * MetricUtil supplies the icon path for the code; the context path is prepended without a
     * separator, unlike getTrafficImage.
     */
    public String getDownInstIconSource()
    {
        return (new StringBuffer())
            .append(getContextPath())
            .append(MetricUtil.getAvailShortIconSource(0))
            .toString();
    }

    public String getUpInstIconSource()
    {
        return (new StringBuffer()).append(getContextPath())
            .append(MetricUtil.getAvailShortIconSource(1))
            .toString();
    }

    public String getErrorInstIconSource()
    {
        return (new StringBuffer()).append(getContextPath())
            .append(MetricUtil.getAvailShortIconSource(2)).toString();
    }

    public String getUnreachableInstIconSource()
    {
        return (new StringBuffer()).append(getContextPath())
            .append(MetricUtil.getAvailShortIconSource(4)).toString();
    }

    public String getBlackoutInstIconSource()
    {
        return (new StringBuffer()).append(getContextPath())
            .append(MetricUtil.getAvailShortIconSource(5)).toString();
    }

    public String getAgentDownInstIconSource()
    {
        return (new StringBuffer()).append(getContextPath())
            .append(MetricUtil.getAvailShortIconSource(3)).toString();
    }

    public String getUnknownInstIconSource()
    {
        return (new StringBuffer()).append(getContextPath())
            .append(MetricUtil.getAvailShortIconSource(6)).toString();
    }

    /**
     * The short description getters use the same code numbers as the count getters, localized for
     * the current locale.
     */
    public String getDownStatusShortDesc()
    {
        return MetricUtil.getAvailabilityLabel(getLocale(), 0);
    }

    public String getUpStatusShortDesc()
    {
        return MetricUtil.getAvailabilityLabel(getLocale(), 1);
    }

    public String getErrorStatusShortDesc()
    {
        return MetricUtil.getAvailabilityLabel(getLocale(), 2);
    }

    public String getUnreachableStatusShortDesc()
    {
        return MetricUtil.getAvailabilityLabel(getLocale(), 4);
    }

    public String getBlackoutStatusShortDesc()
    {
        return MetricUtil.getAvailabilityLabel(getLocale(), 5);
    }

    public String getAgentDownStatusShortDesc()
    {
        return MetricUtil.getAvailabilityLabel(getLocale(), 3);
    }

    public String getUnknownStatusShortDesc()
    {
        return MetricUtil.getAvailabilityLabel(getLocale(), 6);
    }

    protected boolean isDBConsoleMode()
    {
        return m_isEmbedded;
    }

    /**
     * Sorted on column 1 with the flag false on first build; later calls only replace the rows
     * with m_topNInstsList.
     */
    public RacTopNInstsDS getRacTopNInstsDS()
    {
        if(m_racTopNInstsDS == null)
        {
            m_racTopNInstsDS = new RacTopNInstsDS(m_topNInstsList);
            m_racTopNInstsDS.setLocale(getLocale());
            m_racTopNInstsDS.setIndexOfFirstVisibleRow(0);

            // be careful! We need this for columns with links!!
            m_racTopNInstsDS.setContextPath(getContextPath());
            m_racTopNInstsDS.sort(1, false);
        }
        else
            m_racTopNInstsDS.setObjects(m_topNInstsList);

        return m_racTopNInstsDS;
    }

    /**
     * Clears the selection first, so null input or a list longer than the table leaves nothing
     * selected. Entry k of cbSelArray describes table row firstRow + k: with firstRow 10 and three
     * entries, rows 10, 11 and 12 are read. Each entry must be a HashMap holding a Boolean under
     * "selected".
     */
    public void setSelection(ArrayList cbSelArray)
    {
        getSelInsts().clear();
        if(cbSelArray == null || cbSelArray.size() > m_racTopNInstsDS.getRowCount())
            return;

        int firstRow = m_racTopNInstsDS.getIndexOfFirstVisibleRow();

        for(int i = firstRow; i < cbSelArray.size() + firstRow; i++)
        {
            // selection list starts at the first visible row
            HashMap map = (HashMap)cbSelArray.get(i - firstRow);
            Boolean selected = (Boolean)map.get("selected");
            // Stores the instance name from column 0, which getSelection later matches against.
            if(selected)
                getSelInsts().add((String)m_racTopNInstsDS.getDataAt(i,0));
        }
    }

     /**
      * Builds one map for every row from the first visible row to the end of the table, marking a
      * row as selected when its column 0 name is in m_selInsts.
      */
     public ArrayList getSelection()
     {
         ArrayList topInstsSelVal = new ArrayList();
         int firstRow = m_racTopNInstsDS.getIndexOfFirstVisibleRow();
         for(int i = firstRow; i < m_racTopNInstsDS.getRowCount(); i++) {
            HashMap map = new HashMap();
            String instName = (String)m_racTopNInstsDS.getDataAt(i,0);
            if(getSelInsts().contains(instName))
                map.put("selected", new Boolean(true));
            else
                map.put("selected", new Boolean(false));
            topInstsSelVal.add(map);
         }
         return topInstsSelVal;
     }

     public void setCustomizeCancelUrl(String url){
     m_customizeCancelUrl = url;
     }

     public String getCustomizeCancelUrl(){
     return m_customizeCancelUrl;
     }

    /**
     * A negative m_maxCpu, such as -1, yields the not-available message instead of a number.
     */
    public String getMaximumCpu()
    {
       if (m_maxCpu < 0)
       {
          return getNotAvailableMsg();
       }
       return Integer.toString(m_maxCpu);
    }

    public boolean getDBMSJobStatusReady()
    {
       return m_dbmsJobStatusReady;
    }

    // getter for top consumer load data
    public Boolean getHasLoad()
    {
       return m_hasLoad;
    }

    /**
     * Used by the lazy bundle-class fields; ClassNotFoundException is turned into
     * NoClassDefFoundError, so callers need no checked-exception handling.
     */
    static Class loadClass(String paramName)
    {
       try
       {
        return Class.forName(paramName);
       }
       catch (ClassNotFoundException e)
       {
        throw new NoClassDefFoundError(e.getMessage());
       }
    }
    
}
