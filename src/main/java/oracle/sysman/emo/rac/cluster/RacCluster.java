/*
 * Holds the data behind a RAC cluster page and turns it into display values. The init overloads
 * hand the bean to RacClusterInitializer, which fills the public fields. The getters then either
 * format a field, falling back to a localized "UNAVAILABLE" text when it is blank, or lazily build
 * a table or hierarchical-grid data source over one of the lists. Most data sources are created
 * once and cached, and later calls push the current list into them with setObjects. Instance
 * status counts are tallied once from the instance data source, and a static block loads the three
 * message classes whose bundles supply every localized string.
 */
package oracle.sysman.emo.rac.cluster;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import oracle.cabo.ui.UINode;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.jobs.GrpJobUIDataSource;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.rac.RacAlertsDataSource;
import oracle.sysman.emo.rac.RacCompDataSource;
import oracle.sysman.emo.smap.RootInstance;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.VersionUtil;

/**
 * View Bean of a RAC cluster 
 */
public class RacCluster extends DBMonitoringObject
{    
    /**
     * Raw status value. getTrafficStatusStr and getTrafficImage pass it unchanged to RacTargetUtil
     * to get the localized text and the traffic-light image path.
     */
    public String           m_currentStatus;
    public String           m_clusterName;
    public String           m_clusterVersion;
    public Timestamp        m_lastUpdatedTime;
    public String           m_sinceTime; 
    /**
     * Kept as a string. getTrafficAvailStr normalizes it in place, so reading it after that call
     * can give a different value than the one the initializer stored.
     */
    public String           m_availPct;
    public String           m_upNodes;     
    /**
     * Column names for the instance table. They are copied into an array only when the instance
     * data source is first built from a non-null list.
     */
    public Vector           m_compCols;        // Columns in cluster instances
    public ArrayList        m_comps;           // Cluster instances
    /**
     * Cached after the first getRacClusterCompDataSource call. Later calls only swap in the
     * current m_comps list.
     */
    private RacClusterCompDataSource m_compsDataSource = null;   

    public ArrayList      m_alerts                  = null;     // alerts on cluster
    private RacAlertsDataSource     m_alertsDataSource        = null;    

    public ArrayList      m_relatedAlerts           = null;     // related alerts on cluster object
    private RacAlertsDataSource     m_relatedAlertsDataSource = null;    

    public ArrayList        m_racDBs          = null;     // RAC databases of the cluster
    private RacClusterDBDataSource      m_racDBDataSource = null;
        
    public ArrayList        m_clsInterconns     = null; // cluster interconnects
    private RacClusterInterconnDataSource m_clsInterconnsDataSource = null;
    private RacClusterInterconnHgridDS  m_clsInterconnsHgridDS = null;

    public ArrayList        m_clsDBInterconns       = null;     // Interconn of RAC DBs
    private RacClusterDBInterconnDataSource m_clsDBInterconnsDataSource = null;     
    private RacClusterInterconnHgridDS  m_clsDBInterconnsHgridDS = null;

    /**
     * Read only when the DB interconnect grid is first built. It must therefore be set before the
     * first getClsDBInterconnsHgridDS call to have any effect.
     */
    private String                  m_filterRacDB    = null;     // Filter to DB Interconnects by rac db

    public String            m_privateTraffic = null; 
    public String            m_OSInfo;                    // Info regarding operating system
    public String            m_HWInfo;                    // Info regarding hardware
    public String            m_CWVersion;             // Info regarding Cluster Ware
    public String            m_CRSVersion;
    public String            m_CRSHome;
    /**
     * Null means not known. isShowVendorCW treats null the same as false.
     */
    public Boolean           m_isVendorCW = null;    
    public boolean           m_onWin      = false;
    
    public EcmInvBean        m_ecmInvBean = null;     // Tabular inventory 
    public ArrayList         m_allTargets = null;     // Array of all targets that this cluster connects to
    private RacClusterTargetsDataSource m_racClusterTargetsDataSource = null;

    /**
     * Null until setPageInfo runs. It is handed to the RAC DB source, the targets source and the
     * inventory table each time they are requested.
     */
    private PageInfo pageInfo = null;

    /**
     * Filter value for column 3 of the cluster interconnect source. It is applied when that source
     * is created and again on each setFilterType call.
     */
    public String m_filterType ="NO";
    public GrpJobUIDataSource m_jobTable; 

    private String m_alertsFilter = null;

    public  GrpJobUIDataSource getJobStatusTable()
    {
        return m_jobTable;
    }

    /**
     * Initialize the view bean for the given connection
     * @param emCon The EM connection
     */
    public void init(EMConnection emCon)
    {
        // Passes getCompInfo as true, so instance information is always gathered on this path.
        // Unlike the other overloads, this one declares no SQLException.
        RacClusterInitializer.initialize(this, emCon, true);
    }
    
    /**
     * Initialize the view bean for the given connection
     * @param emCon The EM connection
     * @param countTime Time value passed to the initializer
     */
    public void init(EMConnection emCon, int countTime) throws SQLException
    {
        // Same as the three-argument form with getCompInfo fixed to true.
        RacClusterInitializer.initialize(this, emCon, countTime, true);
    }
    
    /**
     * Initialize the view bean for the given connection
     * @param emCon The EM connection
     * @param countTime Time value passed to the initializer
     * @param getCompInfo Whether to calculate information about instances
     */
    public void init(EMConnection emCon, int countTime, boolean getCompInfo) throws SQLException
    {
        RacClusterInitializer.initialize(this, emCon, countTime, getCompInfo);
    }

    /**
     * Get the current status
     *@return The current status
     */
    public String getCurrentStatus()
    {
        return m_currentStatus;
    }
    
    /** 
     * Get the traffic status string
     */
    public String getTrafficStatusStr()
    {
        return RacTargetUtil.getTrafficStatusStr(m_currentStatus, getLocale());
    }

    /**
     * Get target traffic light image
     */
    public String getTrafficImage()
    {
        return RacTargetUtil.getTrafficImage(m_currentStatus, getContextPath());
    }
    
    /**
     * Get the availability percentage, "0" if missing, invalid or negative
     * @return The availability percentage string
     */
    public String getTrafficAvailStr()
    {
        // Rewrites the field before returning it. For example, null becomes "0", "-5" becomes "0",
        // and "abc" fails Float.valueOf and becomes "0". A valid value such as "99.50" is returned
        // as stored, without reformatting.
        if (m_availPct == null)
            m_availPct = "0";
        else
        {
            try
            {
                if (Float.valueOf(m_availPct).floatValue() < 0)
                    m_availPct = "0";
            }
            catch(Exception e)
            {
                m_availPct = "0";
            }
        }
        return m_availPct;
    }

    public String getSinceText()
    {
        // Returns fixed text that does not go through any resource bundle, unlike the other labels
        // here.
        return "Up Since";    
    }

    /**
     * Get the "since time"
     * @return The "since" time
     */
    public String getSinceTime()
    {
        return m_sinceTime;
    }
    
    public String getUpNodes()
    {
        return m_upNodes;
    }

    public String getClusterName()
    {
        // A name made only of whitespace counts as missing, because the check trims before
        // comparing.
        if (m_clusterName != null && !m_clusterName.trim().equals(""))
            return m_clusterName;
        else
        {
            ResourceBundle resb = ResourceBundle.getBundle( SDKUIMsgClass.getName(), getLocale());
            return resb.getString("UNAVAILABLE");
        }
    }
    
    public Date getLastUpdatedTime()
    {
        // When no time was set, the first call stamps the current time and stores it. Later calls
        // then return that same instant instead of a fresh one.
        if (m_lastUpdatedTime == null)
            m_lastUpdatedTime = new Timestamp(System.currentTimeMillis());
        return m_lastUpdatedTime;
    }
      
    public RacClusterCompDataSource getRacClusterCompDataSource()
    {
        // When the source is first built from a non-null list, it gets the locale, column names,
        // context path and a sort on column 0. If m_comps is still null at that point, a bare
        // source is created, and later calls only reach the setObjects branch, so none of those
        // settings are applied then.
        if (m_compsDataSource == null)
        {
            if (m_comps != null)
            {
                m_compsDataSource = new RacClusterCompDataSource(m_comps);
                m_compsDataSource.setLocale(getLocale());
                if (m_compCols != null)
                {
                    String[] cols = new String[m_compCols.size()];
                    // copyInto fills the array in Vector order. The array was sized to the Vector,
                    // so every name fits.
                    m_compCols.copyInto(cols);
                    m_compsDataSource.setColumnNames(cols);
                }
                m_compsDataSource.setIndexOfFirstVisibleRow(0);
                m_compsDataSource.setContextPath(getContextPath());
                m_compsDataSource.sort(0, true);                
            }
            else // An empty data source
            {
                m_compsDataSource = new RacClusterCompDataSource(m_comps);
            }
        }
        else
        {
            // Make sure the data source is updated
            m_compsDataSource.setObjects(m_comps);
        }
        return m_compsDataSource;
    }

    public void setPageInfo(PageInfo pageInfo)
    {
        this.pageInfo = pageInfo;
    }
    
    public RacClusterDBDataSource getRacDBDataSource()
    {
        // Unlike the other getters, this one also rebuilds the source whenever m_racDBs is null.
        // pageInfo is reassigned on every call, so a later setPageInfo still reaches the cached
        // source.
        if (m_racDBDataSource == null ||m_racDBs == null)
        {
            m_racDBDataSource = new RacClusterDBDataSource(m_racDBs);
            m_racDBDataSource.setLocale(getLocale());
            m_racDBDataSource.setIndexOfFirstVisibleRow(0);
            m_racDBDataSource.setContextPath(getContextPath());
            m_racDBDataSource.sort(0, true);
            
        }
        else
            m_racDBDataSource.setObjects(m_racDBs);
        m_racDBDataSource.setPageInfo(pageInfo);
        return m_racDBDataSource;        
    }

    public RacAlertsDataSource getRacAlertsDataSource()
    {
        // Built once and sorted on column 0 with the flag false. Later calls only refresh the
        // rows, so any sort or filter state set on the source is kept.
        if (m_alertsDataSource == null)
        {
            m_alertsDataSource = new RacAlertsDataSource(m_alerts);
            m_alertsDataSource.setLocale(getLocale());
            m_alertsDataSource.setIndexOfFirstVisibleRow(0);
            m_alertsDataSource.setContextPath(getContextPath());
            m_alertsDataSource.sort(0, false);                        
        }
        else
            m_alertsDataSource.setObjects(m_alerts);
        return m_alertsDataSource;      
    }

    public RacAlertsDataSource getRacRelatedAlertsDataSource()
    {
        // Same lifecycle as the alerts source, but over the related-alerts list.
        if (m_relatedAlertsDataSource == null)
        {
            m_relatedAlertsDataSource = new RacAlertsDataSource(m_relatedAlerts);
            m_relatedAlertsDataSource.setLocale(getLocale());
            m_relatedAlertsDataSource.setIndexOfFirstVisibleRow(0);
            m_relatedAlertsDataSource.setContextPath(getContextPath());
            m_relatedAlertsDataSource.sort(0, false);                        
        }
        else
            m_relatedAlertsDataSource.setObjects(m_relatedAlerts);
        return m_relatedAlertsDataSource;      
    }

    public RacClusterTargetsDataSource getRacClusterTargetsDataSource()
    {
        // Built once, with the current pageInfo attached on every call, as for the RAC DB source.
        if (m_racClusterTargetsDataSource == null)
        {
            m_racClusterTargetsDataSource = new RacClusterTargetsDataSource(m_allTargets);
            m_racClusterTargetsDataSource.setLocale(getLocale());
            m_racClusterTargetsDataSource.setIndexOfFirstVisibleRow(0);
            m_racClusterTargetsDataSource.setContextPath(getContextPath());
            m_racClusterTargetsDataSource.sort(0, false);                        
        }
        else
            m_racClusterTargetsDataSource.setObjects(m_allTargets);

        m_racClusterTargetsDataSource.setPageInfo(pageInfo);
        return m_racClusterTargetsDataSource;      
    }

    /**
     * Get interconnect data source
     */
    public RacClusterInterconnDataSource getRacClusterInterconnsDataSource()
    {
        // The column-3 filter is set only at creation. Afterwards only setFilterType changes it.
        // The servlet request is refreshed on every call so the source sees the current request.
        if (m_clsInterconnsDataSource == null)
        {
            m_clsInterconnsDataSource = new RacClusterInterconnDataSource(m_clsInterconns);
            m_clsInterconnsDataSource.setLocale(getLocale());
            m_clsInterconnsDataSource.setIndexOfFirstVisibleRow(0);            
            m_clsInterconnsDataSource.sort(0, true); 
            m_clsInterconnsDataSource.setFilter(3,m_filterType);
        }
        m_clsInterconnsDataSource.setServletRequest(getServletRequest());

        return m_clsInterconnsDataSource;
    }

    /**
     * Get hierarchical grid data source for cluster interconnect
     */
    public RacClusterInterconnHgridDS getClsInterconnsHgridDS()
    {
        if (m_clsInterconnsHgridDS == null)
        {            
            ResourceBundle resb = ResourceBundle.getBundle(RacCommonMsgClass.getName(), getLocale());            
            // Wraps the flat interconnect source in a grid whose root is labelled with the target
            // name and the localized CLUSTER_TYPE text. Calling this first also creates the flat
            // source as a side effect.
            m_clsInterconnsHgridDS = new RacClusterInterconnHgridDS(getTargetName(), resb.getString("CLUSTER_TYPE"),
                                                                    getRacClusterInterconnsDataSource());
        }        
        return m_clsInterconnsHgridDS;
    }

    /**
     * Get the header for cluster interconnect
     * @return The header
     */
    public GenDataObjectList getClsIntrConnHgridHeader()
    {
        ResourceBundle resb = ResourceBundle.getBundle(RacCommonMsgClass.getName(), getLocale());  
        // The header uses the localized IC_OBJTYPE text for column 0. Calling this builds the grid
        // if it does not exist yet.
        return getClsInterconnsHgridDS().getHGridColumnHeaderData(resb.getString("IC_OBJTYPE"), 0);
    }

    /**
     * Get hierarchical grid data source for DB private interconnects
     */
    public RacClusterInterconnHgridDS getClsDBInterconnsHgridDS()
    {
        if (m_clsDBInterconnsHgridDS == null)
        {            
            ResourceBundle resb = ResourceBundle.getBundle(RacCommonMsgClass.getName(), getLocale());
            m_clsDBInterconnsHgridDS = new RacClusterInterconnHgridDS(getTargetName(), resb.getString("CLUSTER_TYPE"),
                                                                      getRacClusterDBInterconnsDataSource());
            // The DB grid hides its root node, so the RAC databases appear as the top level.
            m_clsDBInterconnsHgridDS.setRemoveRoot(true);
            // When the filter applies, the grid starts collapsed and only the node named by the
            // filtered RAC database is expanded.
            if (RacClusterDBInterconnDataSource.isFilterApplicable(this.m_filterRacDB))
            {
                m_clsDBInterconnsHgridDS.setExpanded(false);
                m_clsDBInterconnsHgridDS.addExpandedNode(m_filterRacDB);
            }                      
        }        
        return m_clsDBInterconnsHgridDS;
    }

    /**
     * Get the header for DB interconnects
     * @return The header
     */
    public GenDataObjectList getClsDBIntrConnHgridHeader()
    {
        ResourceBundle resb = ResourceBundle.getBundle(RacCommonMsgClass.getName(), getLocale());  
        return getClsDBInterconnsHgridDS().getHGridColumnHeaderData(resb.getString("IC_TARGET_TYPE"), 0);
    }

    /**
     * Get interconnect data source (for DB interconnects)
     */
    public RacClusterDBInterconnDataSource getRacClusterDBInterconnsDataSource()
    {
        if (m_clsDBInterconnsDataSource == null)
        {
            m_clsDBInterconnsDataSource = new RacClusterDBInterconnDataSource(m_clsDBInterconns);
            m_clsDBInterconnsDataSource.setLocale(getLocale());
            m_clsDBInterconnsDataSource.setIndexOfFirstVisibleRow(0);            
            m_clsDBInterconnsDataSource.sort(0, true); 
        }
        m_clsDBInterconnsDataSource.setServletRequest(getServletRequest());

        return m_clsDBInterconnsDataSource;
    }

    public void setFilterRacDB(String filterRacDB)
    {
        m_filterRacDB = filterRacDB;
    }

    public String getPrivateInterconnectTraffic()
    {
        // Besides null and empty, the value "0" is also shown as unavailable. Unlike the other
        // fields, this one is not trimmed before the check.
        if (m_privateTraffic != null &&!m_privateTraffic.equals("") && !m_privateTraffic.equals("0") )
            return m_privateTraffic;
        else
        {
            ResourceBundle resb = ResourceBundle.getBundle( SDKUIMsgClass.getName(), getLocale());
            return resb.getString("UNAVAILABLE");
        }
    }

    public String getCRSVersion()
    {
        // Same blank check and fallback as getClusterName, but for the CRS version.
        if (m_CRSVersion != null && !m_CRSVersion.trim().equals(""))
            return m_CRSVersion;
        else
        {
            ResourceBundle resb = ResourceBundle.getBundle( SDKUIMsgClass.getName(), getLocale());
            return resb.getString("UNAVAILABLE");
        }
    }

    public String getCRSHome()
    {
        if (m_CRSHome != null && !m_CRSHome.trim().equals(""))
            return m_CRSHome;
        else
        {
            ResourceBundle resb = ResourceBundle.getBundle( SDKUIMsgClass.getName(), getLocale());
            return resb.getString("UNAVAILABLE");
        }
    }
    
    /**
     * Uses the same trimmed-blank test that getCRSHome uses to choose its fallback text.
     */
    public boolean isCRSHomeSet()
    {
        return (m_CRSHome != null && !m_CRSHome.trim().equals(""));
    }
    
    public boolean isShowVendorCW()
    {
        // For example, with no CRS home the result is true whatever m_isVendorCW holds. With a
        // home set, it is true only if the flag is Boolean.TRUE.
        return !isCRSHomeSet() || (m_isVendorCW != null && m_isVendorCW.booleanValue()); 
    }
    
    /**
     * A null version gives false. Otherwise, any compareVersion result other than -1 against
     * "10.0" counts as 10 or higher.
     */
    public boolean isCRSVersion10iOrHigher()
    {
        // The major version number must be 10 or higher.
        if (m_CRSVersion != null && VersionUtil.compareVersion(m_CRSVersion, "10.0") != -1)
            return true;
        else
            return false;
    }

    /**
     * Same test as isCRSVersion10iOrHigher, but against "10.2".
     */
    public boolean isCRSVersion102OrHigher()
    {
        // The version must be 10.2 or later, so later versions such as "11" also return true.
        if (m_CRSVersion != null && VersionUtil.compareVersion(m_CRSVersion, "10.2") != -1)
            return true;
        else
            return false;
    }
    
    public String getHeader()
    {
        ResourceBundle rb = ResourceBundle.getBundle( RacCommonMsgClass.getName(), getLocale());
        // Produces the localized CLUSTER_TYPE label, then ": ", then the target name.
        return rb.getString("CLUSTER_TYPE") + ": " + getTargetName();
    }

    public String getInterconnUsageHeader()
    {
        ResourceBundle resb = ResourceBundle.getBundle(RacCommonMsgClass.getName(), getLocale());  
        return resb.getString("IC_CURR_IC");
    }

    public String getOSInfo()
    {
        if (m_OSInfo != null && ! m_OSInfo.trim().equals(""))
            return m_OSInfo;
        else
        {
            ResourceBundle resb = ResourceBundle.getBundle(SDKUIMsgClass.getName(), getLocale());
            return resb.getString("UNAVAILABLE");
        }        
    }

    public String getHWInfo()
    {
        if (m_HWInfo != null && ! m_HWInfo.trim().equals(""))
            return m_HWInfo;
        else
        {
            ResourceBundle resb = ResourceBundle.getBundle(SDKUIMsgClass.getName(), getLocale());
            return resb.getString("UNAVAILABLE");
        }        
    }

    public String getCWVersion()
    {
        if (m_CWVersion != null && ! m_CWVersion.trim().equals(""))
            return m_CWVersion;
        else
        {
            ResourceBundle resb = ResourceBundle.getBundle(SDKUIMsgClass.getName(), getLocale());
            return resb.getString("UNAVAILABLE");
        }        
    }

    public void setFilterType(String s)
    {
        // The order matters. The filter is first stored, then applied to column 3 of the flat
        // source, and then the grid tree is rebuilt so the grid reflects it. Either source is
        // created here if it does not exist yet.
        m_filterType = s;
        this.getRacClusterInterconnsDataSource().setFilter(3,m_filterType);
        this.getClsInterconnsHgridDS().initHgridDataTree();
    }
    
    public String getFilterType()
    {
        return m_filterType;
    }

    public EcmInvBean getEcmInvBean()
    {
        // Create the ECM inventory bean
        if (m_ecmInvBean == null)
        {
            // Built once for this target. It registers "OS" with the flag true and "HW" without
            // it, and is tied to the "alertsForm" form. A bean passed to setEcmInvBean replaces it
            // and skips this setup.
            m_ecmInvBean = new EcmInvBean();
            m_ecmInvBean.setTargetName(this.getTargetName());
            m_ecmInvBean.setTargetType(this.getTargetType()); 

            m_ecmInvBean.register("OS", true);
            m_ecmInvBean.register("HW");
            
            m_ecmInvBean.setFormName("alertsForm");            
        }
        
        return m_ecmInvBean;
    }

    public void setEcmInvBean(EcmInvBean bean)
    {
        m_ecmInvBean = bean;
    }
    
    public UINode getConfigTable()
    {
        // Creates a new inventory table on every call, using whatever pageInfo is current.
        return getEcmInvBean().createInventoryTable(pageInfo);
    }     

    /**
     * Seven counters, indexed by instance status code 0 to 6. They are filled on first use and
     * never recomputed, so later changes to m_comps do not change the counts.
     */
    private int[] m_instStatusTable = null;

    public int getInstCountForStatus(int status)
    {        
        if (m_instStatusTable == null)
        {
            // Column 1 of each row must hold an Integer from 0 to 6, which is used directly as the
            // array index. A value outside that range throws ArrayIndexOutOfBoundsException. For
            // example, statuses 1, 1, 0 give {1, 2, 0, 0, 0, 0, 0}.
            RacCompDataSource dataSrc = getRacClusterCompDataSource();
            if (dataSrc != null)
            {
                m_instStatusTable = new int[] {0, 0, 0, 0, 0, 0, 0};             
                for (int i=0; i<dataSrc.getRowCount(); i++)
                {           
                    Integer val = (Integer)dataSrc.getDataAt(i, 1);
                    m_instStatusTable[val.intValue()]++;
                }
            } 
        }       
        // The status argument must be from 0 to 6. The else branch returns 0 when no table could
        // be built.
        if (m_instStatusTable != null)
            return m_instStatusTable[status];
        else
            return 0;
     }

    /**
     * The code mapping used here and by the icon and label getters below is: 0 down, 1 up, 2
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

    /**
     * Unreachable uses code 4 and agent down uses code 3, so the method order here does not follow
     * the code order.
     */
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

    /**
     * Each show flag is true only when its status has at least one instance. With counts {1, 2, 0,
     * ...}, only the down and up flags are true.
     */
    public boolean getShowDownInstCount()
    {
        return (0 < getInstCountForStatus(0));
    }
    
    public boolean getShowUpInstCount()
    {
        return (0 < getInstCountForStatus(1));
    }

    public boolean getShowErrorInstCount()
    {
        return (0 < getInstCountForStatus(2));
    }

    public boolean getShowUnreachableInstCount()
    {
        return (0 < getInstCountForStatus(4));
    }

    public boolean getShowBlackoutInstCount()
    {
        return (0 < getInstCountForStatus(5));
    }

    public boolean getShowAgentDownInstCount()
    {
        return (0 < getInstCountForStatus(3));
    }

    public boolean getShowUnknownInstCount()
    {
        return (0 < getInstCountForStatus(6));
    }

    public String getDownInstIconSource()
    {
        // The context path is prepended to the path that MetricUtil returns for the same status
        // code used by the matching count method.
        return getContextPath() + MetricUtil.getAvailShortIconSource(0);
    }

    public String getUpInstIconSource()
    {
        return getContextPath() + MetricUtil.getAvailShortIconSource(1);
    }
    
    public String getErrorInstIconSource()
    {
        return getContextPath() + MetricUtil.getAvailShortIconSource(2);
    }

    public String getUnreachableInstIconSource()
    {
        return getContextPath() + MetricUtil.getAvailShortIconSource(4);
    }

    public String getBlackoutInstIconSource()
    {
        return getContextPath() + MetricUtil.getAvailShortIconSource(5);
    }

    public String getAgentDownInstIconSource()
    {
        return getContextPath() + MetricUtil.getAvailShortIconSource(3);
    }

    public String getUnknownInstIconSource()
    {
        return getContextPath() + MetricUtil.getAvailShortIconSource(6);
    }
    
    public String getDownStatusShortDesc()
    {
        // Each label uses the bean's locale and the same status code as the matching count and
        // icon getters.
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

    /**
     * Zero doubles as "not yet computed". An empty or null instance list is therefore looked at
     * again on every call, while a non-zero count stays fixed once found.
     */
    private int m_totalInstCount = 0;
    
    public int getTotalInstanceCount()
    {
        if (m_totalInstCount == 0)
            if (m_comps != null)
                m_totalInstCount = m_comps.size();
        return m_totalInstCount;
    }   

    public void setAlertsFilter(String s)
    {
        m_alertsFilter = s;
        // m_alertsDataSource starts null, so getRacAlertsDataSource must have run before this
        // call. The filter is applied to column 3, the same index that getAlertFilterIndex
        // returns.
        m_alertsDataSource.setFilter(3, m_alertsFilter);
    }

    public String getAlertsFilter()
    {
        return m_alertsFilter;
    }

    public int getAlertFilterIndex()
    {
         // Column 3 of each alert row is both the filter column and the source of the entries in
         // the filter list.
         return 3;
    }
    
    /**
     * Get the list of alerts filter
     * @return The list of filters
     */    
    public ArrayList getAlertsFilterList()
    {
        // 15 is only the starting capacity. The list grows to one entry per distinct alert value
        // plus the "ALL" entry.
        ArrayList filters = new ArrayList(15);

        // Create a volume of filter terms based on alert data        
        TreeSet sortedSet = new TreeSet();
        // m_alerts must be non-null here. The TreeSet removes duplicates and sorts the values. For
        // example, "B", "A", "B" become the entries ALL, A, B.
        for (int i=0; i<m_alerts.size(); i++)
        {
            Object[] row = (Object[])m_alerts.get(i);
            sortedSet.add((String)row[getAlertFilterIndex()]);            
        }
        
        // Now add the "all" entry at the beginning
        HashMap h = new HashMap();
        ResourceBundle resb = ResourceBundle.getBundle(DBMsgClass.getName(), getLocale());  

        // The first entry shows localized text but always carries the fixed value "ALL". Every
        // later entry uses the alert value as both its text and its value.
        h.put("text", resb.getString("ALL"));
        h.put("value", "ALL");
        filters.add(h);

        // Now add all of the alert types        
        for (Iterator it=sortedSet.iterator(); it.hasNext(); )
        {
            h = new HashMap();
            String st = (String) (it.next());            
            h.put("text", st);
            h.put("value", st);
            filters.add(h);
        }

        return filters;
    }

    public String getRacIntrconnSeverity()
    {
        // The stored severity is turned into an image path by RootInstance.
        return RootInstance.getSeverityImage(m_intrconnSeverity);
    }

    public boolean getShowRacIntrconnStatus()
    {
        // Interconnect status is shown only when the severity differs from 0, the initial value.
        return (m_intrconnSeverity != SEV_UNKNOWN);
    }

    public int getRacInterconnectAlerts()
    {
        return m_intrconnAlerts;
    }
    /**
     * Initial severity. The field below keeps this value until something assigns it.
     */
    protected final static short SEV_UNKNOWN = 0;
    public short m_intrconnSeverity          = SEV_UNKNOWN;    
    public int   m_intrconnAlerts            = 0;

    public boolean isOnWindows()
    {
        return m_onWin;
    }

    public boolean isNotOnWindows()
    {
        return !m_onWin;
    }
    
    private static Class SDKUIMsgClass;     
    private static Class RacCommonMsgClass; 
    private static Class DBMsgClass;        
  
    /**
     * Runs once when the class is initialized. If any of the three message classes is missing,
     * loadClass throws NoClassDefFoundError, which makes this class fail to initialize.
     */
    static
    {
         SDKUIMsgClass     = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg");
         RacCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg");
         DBMsgClass        = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
    }
        
    /**
     * Turns the checked ClassNotFoundException into an Error, which a static initializer may
     * throw, and keeps the original message.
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
