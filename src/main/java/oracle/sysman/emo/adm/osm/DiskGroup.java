/*
 * Backs the disk-group pages: it holds one disk group's attributes, checks user input for create
 * and edit, and turns query results into data sources, tree nodes, chart data and headers for the
 * UI. Queries against the V$ASM views go through getEMConnection(). Usage history and instance
 * target names come from a second connection, obtained from ConnectionService for the current
 * servlet request. Many members cache their result in fields and reuse it until a reload method
 * clears it. m_pageInfo must be set through setPageInfo before anything that builds URLs, reads
 * the request or opens the repository connection. getDGUsageDataSource must run before
 * getImageMapDataSource, because the image map reads the slices it stores.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * All attribute getters and setters cast getCurrentAttributes() to DiskGroupAttributes, so the
 * attribute objects installed by the constructor must stay of that type.
 */
public class DiskGroup extends DBObject
{
    /**
     * Filled on first use by getSQLGenerator from the shared singleton and reused after that.
     */
    private DiskGroupSQLGenerator m_diskGroupSQLGenerator                          = null;
    /**
     * Created by refreshSelectDisks or setRebalancePower and never replaced afterwards. validate
     * and getSelectDiskUIDataSource expect one of those to have run first, because
     * getSelectDiskDataSource returns the field as it is.
     */
    private SelectDiskDataSource  m_selectDiskDataSource                           = null;
    /**
     * Wraps whatever select-disk source exists on the first call to getSelectDiskUIDataSource.
     * Since that source is never replaced, the wrapper stays bound to it.
     */
    private SelectDiskUIDataSource            m_selectDiskUIDataSource                           = null;
    /**
     * Built from atts.m_diskList on first use. reloadMemberDisks sets it back to null so the next
     * getter call rebuilds it from the fresh list.
     */
    private MemberDisksDataSource m_disksDS                                        = null;
    /**
     * Built from atts.m_templateList. reloadMemberTemplates clears it together with m_templatesUI,
     * so both are rebuilt from the same fresh list.
     */
    private MemberTemplatesDataSource m_templatesDS                                        = null;
    private MemberTemplatesTableUI m_templatesUI                                        = null;
    /**
     * Source of the servlet request, the servlet context and the page properties. Nearly every URL
     * builder, getRequest() and both repository lookups dereference it.
     */
    private PageInfo m_pageInfo                                        = null;
    /**
     * isAutoSelected treats this exact string as "auto refresh off". getPageRefreshRate returns
     * whatever is stored here unless SVG is in use.
     */
    public  String     m_refreshChoice                              = "100000000";
    /**
     * When true, getPageRefreshRate ignores m_refreshChoice and returns the same value as the
     * default choice.
     */
    public  boolean    m_useSVG                                     = false;
    /**
     * Pie slices stored by getDGUsageDataSource as String[2] {label, amount}, in the order they
     * were charted. getImageMapDataSource builds its items from this vector, so it stays null
     * until a usage chart has been built.
     */
    private Vector              m_pieData                                          = null;
    /**
     * The disk, file and template shown on the property pages. They are set by
     * populateDiskDetails, populateFileDetails and getTemplateDetails/setTemplateDetails, and the
     * header methods read them.
     */
    private MemberDisk            m_currDisk                                        = null;
    private MemberFile   m_currFile                               = null;
    private MemberTemplate        m_currTemplate                                     = null;
          
    /**
     * Failure-group tree. initializeTree rebuilds it only when the filter is FAILURE_GROUP; in
     * disk-name mode it keeps the last tree that was built.
     */
    private DataObject          m_rootNode                                         = null;
    /**
     * Only "OSM_DISK_NAME" and "FAILURE_GROUP" are tested by isDiskFilterCriteria and
     * isFailGrpCriteria. Any other value makes both return false.
     */
    private String                m_filterCriteria                                   = "OSM_DISK_NAME";
    /**
     * Root of the file and alias tree. getRootTree rebuilds it on every call; getFileTree builds
     * it only once.
     */
    private DataObject            m_fileRootNode                                     = null;
    /**
     * Filled once by getDGUsageHistoryDataSource after a successful query and never cleared in
     * this class. Later calls on the same object get the same rows, even on a later day.
     */
    private SimpleChartDataSource m_dgUsageHistory                                   = null;
    
    private static Category                          s_log = Category.getInstance("emo.osm.DiskGroup");
    private String sOType = "";
    private String sObjectType = ""; 
    private String sSelectedItem = "";
    /**
     * Mirrors whether the resize option is SPECIFIED (true) or DEFAULT (false). resetResizeOp
     * clears it.
     */
    private boolean bResizeSpecifiedOption = false;
    /**
     * Each of these flags is set and read only through its own setter and getter pair below. The
     * UI uses them to remember checkbox choices between requests.
     */
    private boolean bShowSqlCheck = false;
    private boolean bShowSqlResize = false;
    private boolean bShowSqlDiskRemove = false;
    private boolean bShowSqlCreateAlias = false;
    private boolean bShowSqlCreateDirectory = false;
    private boolean bShowSqlRenameDirectory = false;
    private boolean bShowSqlRenameAlias = false;
    private boolean bDropDiskForce = false;
    private boolean bMemberDiskSelected = false;
    /**
     * Names of instance targets from the repository, filled by setFilterInstances. It stays empty
     * when only one instance row is found.
     */
    private java.util.Vector m_filterInstances = null;
    /**
     * Becomes true only inside setFilterInstances, when the repository returns more than one
     * target name. Nothing in this class sets it back to false.
     */
    private boolean m_isRacAsm = false;
    private Vector m_instanceIDs = null; 
    /**
     * Pairs of [inst_id, target_name] filled by populateInstanceIDs. isHasMultipleInstances counts
     * these pairs.
     */
    private java.util.ArrayList m_targets = null; 
    /**
     * Created on demand by getProcessBean and kept for the life of this object.
     */
    OsmProcess m_processBean = null;
    
    /**
     * Installs DiskGroupAttributes for both the current and the original state, which every cast
     * in this class relies on.
     */
    public DiskGroup()
    {
        setCurrentAttributes(new DiskGroupAttributes());
        setOriginalAttributes(new DiskGroupAttributes());
    }

    public EMObjectInitializer getInitializer()
    {
        return DiskGroupInitializer.getInstance();
    }

    /**
     * Builds the member-disks source once, from the disk list and group name in the current
     * attributes. It re-applies m_pageInfo on every call so the source always uses the latest
     * page.
     */
    public MemberDisksDataSource getMemberDisksDataSource()
    {
        if (m_disksDS == null) 
            {
                DiskGroupAttributes atts = (DiskGroupAttributes) getCurrentAttributes();
                m_disksDS = new MemberDisksDataSource(atts.m_diskList, atts.name, getLocale());
            }
        m_disksDS.setPageInfo(m_pageInfo);
        return m_disksDS;
    }

    /**
     * Captures the request context path only when the source is first built, so m_pageInfo must
     * already be set. Later path changes are not picked up until reloadMemberTemplates clears the
     * cache.
     */
    public MemberTemplatesDataSource getMemberTemplatesDataSource()
    {
        if (m_templatesDS == null) 
            {
                DiskGroupAttributes atts = (DiskGroupAttributes) getCurrentAttributes();
                m_templatesDS = new MemberTemplatesDataSource(atts.m_templateList, getLocale());
                m_templatesDS.setContextPath(getRequest().getContextPath());
            }
        return m_templatesDS;
    }

    /**
     * The table UI wraps the cached template source. It is rebuilt only after
     * reloadMemberTemplates nulls it, which keeps it pointing at the same source that
     * getMemberTemplatesDataSource returns.
     */
    public MemberTemplatesTableUI getMemberTemplatesTableUI()
    {
        if (m_templatesUI == null) 
            {
                m_templatesUI = new MemberTemplatesTableUI(getMemberTemplatesDataSource());
            }
        m_templatesUI.setPageInfo(m_pageInfo);
        return m_templatesUI;
    }

    /**
     * Turns a null name into an empty string, so callers can call equals, bind it into queries or
     * put it into URL parameters without a null check.
     */
    public String getDiskGroupName()
    {
        if (getName() == null) 
            {
                return "";
            }
        return getName();
    }

    public void setDiskGroupName(String name)
    {
        setName(name);
    }

    public String getRedundancy()
    {
        return ((DiskGroupAttributes)getCurrentAttributes()).redundancy;
    }

    public String getState()
    {
        return ((DiskGroupAttributes)getCurrentAttributes()).state;
    }

    public String getOperationsCount()
    {
        return ((DiskGroupAttributes)getCurrentAttributes()).operationCount;
    }

    /**
     * Parses total_gb as a double and formats it for the current locale with at most two fraction
     * digits. For example, "123.456" becomes "123.46" in an English locale. total_gb must be a
     * non-null numeric string, or Double.valueOf throws.
     */
    public String getTotalGB()
    {
        DiskGroupAttributes aDG = (DiskGroupAttributes)getCurrentAttributes();
        NumberFormat nf = NumberFormat.getInstance(getLocale());
        nf.setMaximumFractionDigits(2);
        return nf.format(Double.valueOf(aDG.total_gb));
    }

    /**
     * Builds a link to the admin servlet with event=viewOperations and the group name as oname.
     * The current page properties are carried along through OsmUtil.getURL.
     */
    public String getOperationsUrl()
    {
        Hashtable params = new Hashtable();
        params.put("event", "viewOperations");
        params.put("oname", getDiskGroupName());

        return OsmUtil.getURL(getRequest().getContextPath() + "/console/database/osm/osmAdmin", 
                m_pageInfo.getProperties(), params);
    }

    public void setRedundancy(String strRedundancy)
    {
        ((DiskGroupAttributes)getCurrentAttributes()).redundancy = strRedundancy;
    }

    /**
     * The three isX checks test prefixes with startsWith. validateSelectedDisks instead compares
     * the exact words EXTERNAL, NORMAL and HIGH. So "NORMAL" passes both tests, while a value that
     * only starts with "NORM" passes isNormal but matches no branch there. Redundancy must be set
     * before these are called.
     */
    public boolean isNormal()
    {
        return getRedundancy().startsWith("NORM");
    }

    public boolean isHigh()
    {
        return getRedundancy().startsWith("HIGH");
    }
    
    public boolean isExternal()
    {
        return getRedundancy().startsWith("EXTERN");
    }

    public boolean isStartup()
    {
        return ((DiskGroupAttributes)getCurrentAttributes()).startup;
    }

    public void setStartup(boolean startup)
    {
         ((DiskGroupAttributes)getCurrentAttributes()).startup = startup;
    }

    public boolean isMountAllOnCreate()
    {
        return ((DiskGroupAttributes)getCurrentAttributes()).mountAllOnCreate;
    }

    public void setMountAllOnCreate(boolean bMount)
    {
         ((DiskGroupAttributes)getCurrentAttributes()).mountAllOnCreate = bMount;
    }

    /**
     * Keeps the shared DiskGroupSQLGenerator instance after the first call, so getCreateSQLs and
     * getEditSQLs keep using that same generator.
     */
    public EMObjectSQLGenerator getSQLGenerator()
    {
        if (m_diskGroupSQLGenerator == null) 
            {
                m_diskGroupSQLGenerator = DiskGroupSQLGenerator.getInstance();
            }
        return m_diskGroupSQLGenerator;
    }

    /**
     * Adds error messages to the caller's table, keyed by UI field. Create mode needs a name, plus
     * disks that meet the redundancy minimum. Any other mode needs at least one disk picked in the
     * add-disk table. After either path, an external-redundancy group must not name a failure
     * group column, whatever mode is active.
     */
    public void validate(Hashtable errors)
    {
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());
                                                             
        if (isCreating()) 
            {
                if (getDiskGroupName() == null || getDiskGroupName().equals("")) 
                    {
                        errors.put("diskGroupName", b.getString("ERROR_NEED_DISKGROUP_NAME"));
                    }
                // Adds its own entries to the same errors table under the key
                // "selectDiskUIDataSource". A failed redundancy check here therefore replaces any
                // earlier message stored under that key.
                validateSelectedDisks(errors, b);    
            }
        else 
            {
                // handle the AddDiskUI when the disk group is not being created
                if (!(getSelectDiskDataSource().isAnySelected()))
                {
                    errors.put("selectDiskUIDataSource", b.getString("ERROR_NEED_ATLEAST_ONE_DISK"));
                }
            }
            // validation for external redundancy. The user should not be allowed to
            // specify the failure group
            if (isExternal())
            {
                // Any index other than -1 counts as a failure group having been given. The error
                // key includes that index, for example
                // "selectDiskUIDataSource:<FAILURE_GROUP_INDEX>:3", so the message is attached to
                // that exact position.
                if (getSelectDiskDataSource().getFailureGroupIndex() != -1)
                {
                    errors.put("selectDiskUIDataSource:" + SelectDiskDataSource.FAILURE_GROUP_INDEX + 
                               ":" + getSelectDiskDataSource().getFailureGroupIndex(), b.getString("OSM_NOFAILURE_WITH_EXTERNAL_DG"));
                }        
            }
    }
    
    /**
     * Minimum disk rules per redundancy: EXTERNAL needs any disk selected, NORMAL needs disks in
     * at least 2 failure groups, and HIGH needs at least 3. A missing data source fails each
     * check. Any other redundancy text adds no error. A null table or bundle is replaced locally
     * so the checks can still run.
     */
    private void validateSelectedDisks(Hashtable htError, ResourceBundle b)
    {
        SelectDiskDataSource ds = getSelectDiskDataSource();
        String redndncy = getRedundancy(); 
        if (htError == null)
        {
            htError = new Hashtable();
        }
        if (b == null)
        {
            b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());
        } 
        if ("EXTERNAL".equals(redndncy))
        {
            if (ds == null || ds.isAnySelected() == false)
            {
                htError.put("selectDiskUIDataSource", 
                            b.getString("OSM_DG_MINIMUM_DISKS_EXTERNAL"));
            }
            
        }
        else if ("NORMAL".equals(redndncy))
        {
            if (ds == null || ds.isMinimumFailureGroups(2) == false)
            {
                htError.put("selectDiskUIDataSource", 
                            b.getString("OSM_DG_MINIMUM_DISKS"));
            }
        }
        else if ("HIGH".equals(redndncy))
        {
            
            if (ds == null || ds.isMinimumFailureGroups(3) == false)
            {
                htError.put("selectDiskUIDataSource", 
                            b.getString("OSM_DG_MINIMUM_DISKS_HIGH"));
            }    
        }    
    }
    
    /**
     * getTemplateDetails creates a template if none exists, so only the name check can fail here.
     * Both a null and an empty name produce the same templateName error.
     */
    public void validateTemplate(Hashtable htError)
    { 
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());
         
        if (getTemplateDetails().getName() == null || getTemplateDetails().getName().equals("")) {
            htError.put("templateName",  b.getString("ERROR_NEED_TEMPLATE_NAME"));
        }  
    }

    /**
     * Posts RESTORED_ORIGINAL under "mainText" when both redundancy and striping equal their
     * original values. For example, a user who changes striping and then changes it back gets this
     * message. The message comes from the general DB object bundle, not the ASM bundle.
     */
    public void validateTemplateAttrChanged(Hashtable htError)
    {
        if (htError == null)
        {
            htError = new Hashtable();
        }
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(), getLocale());
         
        MemberTemplate template = getTemplateDetails();
        if (template == null)
        {
            return;    
        }
                
        if (template.getRedundancy().equals(template.getOriRedundancy()) && 
            template.getStriped().equals(template.getOriStriped()))
         {htError.put("mainText", b.getString("RESTORED_ORIGINAL"));}
    }
    
    /**
     * Puts the template's editable values back to the originals it keeps internally.
     */
    public void revertToOriTemplateAttr()
    {
        //to reset to original values
        MemberTemplate template = getTemplateDetails();
        if (template == null)
        {
            return;    
        }
        template.revert();
    }
    
    //sync up with ori values
    public void syncTemplateAttr()
    {
        MemberTemplate template = getTemplateDetails();
        if (template == null)
        {
            return;    
        }
        template.sync();
    }
    /**
     * Joins the statements from getCreateSQLs or getEditSQLs, putting a newline after each one.
     * Two statements A and B give "A\nB\n"; a null vector gives "".
     */
    public String getSQLText()
    {
        String strSQLText = "", strSql = "";
        int i;   
    
        Vector vec = null;
    
        if (isCreating()) 
            {
               vec = getCreateSQLs();
            }
        else 
            {
               vec = getEditSQLs();
               
            }
    
        if (vec!= null)
        {
            for (i =0; i < vec.size(); i++)
            {
                strSql = (String)vec.elementAt(i);
                strSQLText += strSql + "\n";
            }
        }
        return strSQLText;   
    }
    /**
     * Returns null until refreshSelectDisks or setRebalancePower has created the source.
     */
    public SelectDiskDataSource getSelectDiskDataSource()
    {
        return m_selectDiskDataSource;
    }
    
    /**
     * Wraps the current select-disk source on the first call. If that source is still null then,
     * the wrapper is built around null and is never rebuilt.
     */
    public SelectDiskUIDataSource getSelectDiskUIDataSource()
    {
        if (m_selectDiskUIDataSource == null)
        {
            m_selectDiskUIDataSource = new SelectDiskUIDataSource(m_selectDiskDataSource);
            
        }
        return m_selectDiskUIDataSource;
        
    }

    public void initializeAll() throws AdminObjectException
    {
        initialize();
    }
    
    /**
     * Loads candidate disks first, then instance names. An AdminObjectException from the disk load
     * is only logged, and the instance lookup is skipped when it happens. The create page then
     * opens with whatever state exists.
     */
    protected void initCreating()
    {
        try
        {
            refreshSelectDisks();
            populateInstances();    
        }
        catch(AdminObjectException ae)
        {
             s_log.error("INITCREATING", ae);
        }
    }
    
    /**
     * Also pushes the new page info into an existing disk source. The template UI instead receives
     * it the next time getMemberTemplatesTableUI is called.
     */
    public void setPageInfo(PageInfo pi)
    {
         m_pageInfo = pi;
         if (m_disksDS != null)
         {
             m_disksDS.setPageInfo(m_pageInfo);
         }    
    }
    
    /**
     * Requires m_pageInfo to have been set through setPageInfo.
     */
    public HttpServletRequest getRequest()
    {
        return m_pageInfo.getServletRequest();
    }
    
    /**
     * Uses the "CANDIDATES" search criteria, which the create flow relies on through initCreating.
     */
    public void refreshSelectDisks() throws AdminObjectException
    {
        refreshSelectDisks("CANDIDATES");                
    }
    /**
     * Creates the source only once, but re-attaches the current connection and search criteria
     * before each populate. A SQLException is logged and rethrown as an AdminObjectException that
     * keeps only the message text.
     */
    public void refreshSelectDisks(String strFilterName) throws AdminObjectException
    {
        try
        {
            if (m_selectDiskDataSource == null)
                {
                    m_selectDiskDataSource = new SelectDiskDataSource(getLocale());    
                }  
            m_selectDiskDataSource.setOSMConnection(getEMConnection());
            m_selectDiskDataSource.setSearchCriteria(strFilterName);
            m_selectDiskDataSource.populate();         
        }
         catch (SQLException se)
        {    
             s_log.error("REFRESHSELECTDISKS", se);
             throw new AdminObjectException(se.getMessage());         
        }
    }
    
    public MemberDisk getDiskDetails()
    {
        return m_currDisk;    
    }    
    
    /**
     * Inserts the current disk's name into the DISK_PROPERTIES_HEADER pattern, so
     * populateDiskDetails must have run first.
     */
    public String getDiskHeader()
    {
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());                                                                
        MessageFormat mf = new MessageFormat(b.getString("DISK_PROPERTIES_HEADER"));
        String strHeader = mf.format(new String[] {m_currDisk.getName()});
        mf = null;
        b = null;
        return strHeader;
    } 
    
    /**
     * Maps the request attribute "event" to a localized header for the per-instance performance
     * pages. An event that is not listed gives null, and the attribute must be present because
     * equals is called on it.
     */
    public String getDiskPerfHeader()
    {
        String strEventHeader = (String)getRequest().getAttribute("event");
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());  
        String strHeader = null;
         if (strEventHeader.equals("ioResponseByInstance"))
        {        
            strHeader = b.getString("IO_RESPONSE_TIME"); 
        }
        else if (strEventHeader.equals("readResponseByInstance"))
        {        
            strHeader = b.getString("READ_RESPONSE_TIME");      
        }
        else if (strEventHeader.equals("writeResponseByInstance"))
        {        
            strHeader = b.getString("WRITE_RESPONSE_TIME"); 
        }
        else if (strEventHeader.equals("ioOperationsByInstance"))
        {        
            strHeader = b.getString("IO_PS"); 
        }
        else if (strEventHeader.equals("readOperationsByInstance"))
        {        
            strHeader = b.getString("READS_PS");
        }
        else if (strEventHeader.equals("writeOperationsByInstance"))
        {        
            strHeader = b.getString("WRITES_PS"); 
        }
        else if (strEventHeader.equals("ioThroughputByInstance"))
        {        
            strHeader = b.getString("IO_THROUGHPUT");
        }
        else if (strEventHeader.equals("readThroughputByInstance"))
        {        
            strHeader = b.getString("READ_THROUGHPUT");
        }
        else if (strEventHeader.equals("writeThroughputByInstance"))
        {        
            strHeader = b.getString("WRITE_THROUGHPUT"); 
        }
        b = null;
        return strHeader;
    } 
    
    /**
     * Looks up one disk by group name and disk name. Column positions map to three arrays: columns
     * 1 to 8 and two formatted dates (9, 10) become 10 strings; columns 11 to 16 (read and write
     * counts, errors, bytes) become 6 longs; columns 17 to 20 (times and total/free MB) become 4
     * doubles. The arrays are passed to MemberDisk.populate in that order.
     */
    public void populateDiskDetails(String strDiskName) throws AdminObjectException
    {
        String strDetails[] = new String[10];
        long lDetails[] = new long[6];
        double dDetails[] = new double[4];

        PreparedStatement sth = null;
        ResultSet rs = null;
        EMConnection conn = getEMConnection();
        try
        {
            // The previous disk is replaced before the query runs, so a failed lookup leaves an
            // empty MemberDisk rather than the old one.
            m_currDisk = new MemberDisk();
            if (conn != null) 
                {
                    sth = conn.prepareStatement(
                                               "SELECT V$ASM_DISK.NAME, V$ASM_DISK.LABEL, V$ASM_DISK.PATH, " + 
                                               " V$ASM_DISK.FAILGROUP, V$ASM_DISK.MOUNT_STATUS, V$ASM_DISK.HEADER_STATUS, " + 
                                               "V$ASM_DISK.MODE_STATUS, V$ASM_DISK.STATE, " + 
                                               " V$ASM_DISK.MOUNT_DATE, V$ASM_DISK.CREATE_DATE, V$ASM_DISK.READS, V$ASM_DISK.WRITES, " + 
                                               "V$ASM_DISK.READ_ERRS, V$ASM_DISK.WRITE_ERRS, V$ASM_DISK.BYTES_READ, V$ASM_DISK.BYTES_WRITTEN, " + 
                                               " V$ASM_DISK.READ_TIME, V$ASM_DISK.WRITE_TIME, V$ASM_DISK.TOTAL_MB, V$ASM_DISK.FREE_MB " + 
                                               " FROM " + 
                                               " V$ASM_DISKGROUP, V$ASM_DISK " + 
                                               " WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER " + 
                                               "AND V$ASM_DISKGROUP.NAME = ? AND V$ASM_DISK.NAME = ?");
                    sth.setString(1, getDiskGroupName());
                    sth.setString(2, strDiskName);
                    rs = sth.executeQuery();
                    // Reads only the first row. The join on both names is expected to match a
                    // single disk.
                    if (rs.next()) 
                    {
                        int i = 0;
                        strDetails[i++] = rs.getString(1);
                        strDetails[i++] = rs.getString(2);
                        strDetails[i++] = rs.getString(3);
                        strDetails[i++] = rs.getString(4);
                        strDetails[i++] = rs.getString(5);
                        strDetails[i++] = rs.getString(6);
                        strDetails[i++] = rs.getString(7);
                        strDetails[i++] = rs.getString(8);
                        strDetails[i++] = NLSUtil.getFormattedDate(getLocale(), rs.getTimestamp(9), 1);
                        strDetails[i++] = NLSUtil.getFormattedDate(getLocale(), rs.getTimestamp(10), 1);
                        // The index restarts at 0 for each array, because every array is filled
                        // from position 0.
                        i = 0;
                        lDetails[i++] = rs.getLong(11);
                        lDetails[i++] = rs.getLong(12);
                        lDetails[i++] = rs.getLong(13);
                        lDetails[i++] = rs.getLong(14);
                        lDetails[i++] = rs.getLong(15);
                        lDetails[i++] = rs.getLong(16);
                        i = 0;
                        dDetails[i++] = rs.getDouble(17);
                        dDetails[i++] = rs.getDouble(18);
                        dDetails[i++] = rs.getDouble(19);
                        dDetails[i++] = rs.getDouble(20);
                    } 
                    else 
                    {
                        // A group and disk name pair with no match surfaces to the caller as an
                        // AdminObjectException with the message "No Data Found".
                        throw new SQLException("No Data Found");    
                    }
                    m_currDisk.populate(strDetails, lDetails, dDetails, getLocale());
            }
            else 
            {
                 throw new SQLException("OSM Connection not available");
            }
        }
        catch (SQLException se)
        {
                s_log.error("POPULATEDISKDETAILS", se);
                throw new AdminObjectException(se.getMessage());                
        }
        catch (Exception e)
        {
                s_log.error("POPULATEDISKDETAILS", e);
                throw new AdminObjectException(e.getMessage());                 
        }
        finally
        {
            JDBCUtil.close(sth, rs);
            rs = null;
            sth = null;
            conn = null;
            strDetails = null;
            lDetails = null;
            dDetails = null;    
        }
    }

    public String getRefreshChoice()
    {
        return m_refreshChoice;
    }
    
    public void setRefreshChoice(String strRefreshChoice)
    {
        m_refreshChoice = strRefreshChoice;    
    }
    
    public void setUseSVG(boolean bUseSVG)
    {
        this.m_useSVG = bUseSVG;    
    }

    /**
     * With SVG in use, the page gets the same value as the "off" choice, whatever the user picked.
     */
    public String getPageRefreshRate()
    {
        if (m_useSVG)
            return "100000000";
        else
            return getRefreshChoice();
    }

    public String getRefreshImage()
    {
        return getRequest().getContextPath() + "/images/refresh.gif";
    }
    
    /**
     * Returns true for every choice except the exact default string, including null and empty
     * values.
     */
    public boolean isAutoSelected()
    {
        if ("100000000".equals(m_refreshChoice))
            return false;
        return true;
    }

    public String getLastUpdatedTimeLabel()
    {
        return ResourceBundle.getBundle(oracle.sysman.emSDK.eml.SDKUIMsg.class.getName(), 
                                        getLocale()).getString("COLL_FROM_TARGET");    
    }    
    
    /**
     * Returns the server's current time in LONG date and time style for the locale, not the time
     * the data was collected.
     */
    public String getLastUpdatedTime()
    {
        java.util.Date curTime = new java.util.Date();
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.LONG, java.text.DateFormat.LONG, getLocale()).format(curTime);
    }
    
    //-----------File Member Details Handling ----------
    public void populateFileDetails(String fileNum, String fileName, String isDir, String isSystem) throws AdminObjectException
    {
        String strDetails[] = new String[2];
        int i = 0;
        strDetails[i++] = fileNum;
        strDetails[i++] = getDiskGroupName();
        EMConnection conn = getEMConnection();
        PreparedStatement sth = null;
        ResultSet rs = null;
        List results;
        String aliasName[];
        m_currFile = new MemberFile();
        m_currFile.setName(fileName);
        m_currFile.setIsSystem(isSystem);
        m_currFile.setIsDir(isDir);
        
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());
         
        try
        {
            // The flags are compared to "Y" and "N" exactly. A value in another case, or any value
            // other than "Y" and "N", falls through to the system-file path.
            if ("Y".equals(isDir)) 
                {
                    if ("Y".equals(isSystem))
                        m_currFile.setType(b.getString("SYSTEM_DIR"));
                    else
                        m_currFile.setType(b.getString("USER_DIR"));
                } 
            else 
            {
                sth = null;
                rs = null;
                if (conn != null) 
                    {
                    if ("N".equals(isSystem)) 
                    {
                        String strAlias = "SELECT V$ASM_ALIAS.NAME from " + 
                            "V$ASM_ALIAS, V$ASM_DISKGROUP WHERE " + 
                            "V$ASM_ALIAS.FILE_NUMBER = ? AND " +
                            "V$ASM_DISKGROUP.NAME = ? AND " + 
                            "V$ASM_ALIAS.GROUP_NUMBER = V$ASM_DISKGROUP.GROUP_NUMBER AND " +
                            "V$ASM_ALIAS.SYSTEM_CREATED = 'Y'";
                        // Asks for one column per row. Each row comes back as a String[], which is
                        // why the first element is read below.
                        results = conn.executeQuery(strAlias, strDetails, 1);
                        if (results == null || results.size() == 0) 
                        {
                            throw new SQLException("No Data Found");
                        }
                        // Only the first system-created alias is used if several rows match.
                        aliasName = (String[])results.get(0);
                        m_currFile.setSystemName(aliasName[0]);
                        
                        // The link repeats the parameters createFileNode uses, but with isSystem=Y
                        // and the system alias name. Following it therefore lands in this method's
                        // system-file branch.
                        Hashtable params = new Hashtable();
                        params.put("event", "fileProp");
                        params.put("fileNum", fileNum);
                        params.put("isSystem", "Y");
                        params.put("isDir", "N");
                        params.put("fileName", aliasName[0]);
                    
                        String sysURL = OsmUtil.getURL(getRequest().getContextPath() + "/console/database/osm/diskGroup", 
                                m_pageInfo.getProperties(), params);
                        m_currFile.setSystemLink(sysURL);
                    } 
                    else 
                    {
                        String strProp =  " SELECT  V$ASM_FILE.TYPE, " +
                                                    "V$ASM_FILE.REDUNDANCY, V$ASM_FILE.BLOCK_SIZE, " +
                                                    "V$ASM_FILE.BLOCKS,V$ASM_FILE.BYTES/1024," + 
                                                    "V$ASM_FILE.STRIPED, " +
                                                    "V$ASM_FILE.CREATION_DATE " + 
                                                    "FROM V$ASM_ALIAS, V$ASM_FILE, V$ASM_DISKGROUP " + 
                                                    "WHERE V$ASM_ALIAS.FILE_NUMBER = V$ASM_FILE.FILE_NUMBER " + 
                                                    "AND V$ASM_ALIAS.FILE_NUMBER = ? " + 
                                                    "AND V$ASM_ALIAS.GROUP_NUMBER = " + 
                                                    "V$ASM_FILE.GROUP_NUMBER " +
                                                    "AND V$ASM_DISKGROUP.NAME = ? " +
                                                    "AND V$ASM_ALIAS.GROUP_NUMBER = V$ASM_DISKGROUP.GROUP_NUMBER " +
                                                    "AND V$ASM_ALIAS.SYSTEM_CREATED = 'Y'";
                        // fileNum is bound as a BigDecimal. A non-numeric value throws
                        // NumberFormatException, which the generic catch below turns into an
                        // AdminObjectException.
                        sth = conn.prepareStatement(strProp);
                        sth.setBigDecimal(1, new java.math.BigDecimal(strDetails[0]));
                        sth.setString(2, strDetails[1]);
                        rs = sth.executeQuery();
                        if (rs.next()) 
                        {
                            int j = 0;
                            m_currFile.setType(rs.getString(j+1));
                            m_currFile.setRedundancy(rs.getString(j+2));
                            m_currFile.setBlockSize(rs.getString(j+3));
                            m_currFile.setBlocks(rs.getString(j+4));
                            // The size column is BYTES/1024 with " KB" appended. For example,
                            // 2097152 bytes becomes "2048 KB".
                            m_currFile.setSize(rs.getString(j+5) + " KB");
                            m_currFile.setStriped(rs.getString(j+6));
                            m_currFile.setCreationDate(NLSUtil.getFormattedDate(getLocale(), rs.getTimestamp(j+7), 1));
                        } 
                        else 
                        {
                            throw new SQLException("No Data Found");
                        }    
                    }    
                }
                else 
                {
                 throw new SQLException("OSM Connection not available");
                }
            }    
        }
        catch (SQLException se)
        {
                s_log.error("POPULATEFILEDETAILS", se);
                throw new AdminObjectException(se.getMessage());                
        }
        catch (Exception e)
        {
                s_log.error("POPULATEFILEDETAILS", e);
                throw new AdminObjectException(e.getMessage());                 
        }
        finally
        {
            JDBCUtil.close(sth, rs);
            rs = null;
            sth = null;
            conn = null;
            strDetails = null;
        }
    }
    
    /**
     * Uses the name set by populateFileDetails, so that method must have run first.
     */
    public String getFileHeader()
    {
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());                                                                
        
        MessageFormat mf = new MessageFormat(b.getString("PROPERTIES_HEADER"));
        String strHeader = mf.format(new String[] {m_currFile.getName()});
        mf = null;
        b = null;
        return strHeader;
    }
    
    public MemberFile getFileDetails()
    {
        return m_currFile;
    }
    //--------------------------------------------------
    public void reloadMemberTemplates() throws AdminObjectException
    {
        m_templatesDS = null;
        m_templatesUI = null;
        EMConnection conn = getEMConnection();
        try
        {
            if (conn != null) 
            {
                DiskGroupAttributes atts = (DiskGroupAttributes) getCurrentAttributes();

                String strQuery = "SELECT V$ASM_TEMPLATE.NAME, V$ASM_TEMPLATE.REDUNDANCY, " +
                                                        "V$ASM_TEMPLATE.STRIPE, V$ASM_TEMPLATE.SYSTEM " +
                                                        "FROM V$ASM_TEMPLATE,V$ASM_DISKGROUP " + 
                                                        "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_TEMPLATE.GROUP_NUMBER " +
                                                        "AND V$ASM_DISKGROUP.NAME = ?";
                atts.m_templateList = conn.executeQuery(strQuery, new String[] {atts.name}, 
                        MemberTemplatesDataSource.columnIDs.length);
            }
            else 
            {
                 throw new SQLException("OSM Connection not available");
            }
        }
        catch (SQLException se)
        {
                s_log.error("RELOADMEMBERTEMPLATES", se);
                throw new AdminObjectException(se.getMessage());                
        }
    }

    /**
     * Refreshes the pending operation count and the disk list for this group. It drops the cached
     * disk source and, in failure-group mode, rebuilds the tree from the new list. The disk
     * query's 8 columns are the ones initializeTree reads by index.
     */
    public void reloadMemberDisks() throws AdminObjectException
    {
        m_disksDS = null;
        EMConnection conn = getEMConnection();
        try
        {
            if (conn != null) 
            {
                DiskGroupAttributes atts = (DiskGroupAttributes) getCurrentAttributes();
                List results = conn.executeQuery("Select COUNT(*) from V$ASM_OPERATION, " + 
                                                 "V$ASM_DISKGROUP " +
                                                 "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_OPERATION.GROUP_NUMBER " + 
                                                    "AND V$ASM_DISKGROUP.NAME=?", new String[] {atts.name}, 1);
                // The count is kept as the string that executeQuery returns. If no row comes back,
                // the previous value stays.
                if (results.size() > 0) atts.operationCount = ((String[])results.get(0))[0];
                // Derived columns: total GB = TOTAL_MB/1024, used GB = (TOTAL_MB−FREE_MB)/1024,
                // and used % = used/total·100. DECODE gives 0 when TOTAL_MB is 0 instead of
                // dividing by zero. For example, TOTAL_MB 2048 and FREE_MB 512 give 2, 1.5 and 75.
                String strQuery = "SELECT V$ASM_DISK.NAME, V$ASM_DISK.FAILGROUP, V$ASM_DISK.PATH," +
                                               "( V$ASM_DISK.READ_ERRS + V$ASM_DISK.WRITE_ERRS), " + 
                                                "V$ASM_DISK.STATE, V$ASM_DISK.TOTAL_MB/1024, " +
                                               "(V$ASM_DISK.TOTAL_MB-V$ASM_DISK.FREE_MB)/1024, " + 
                                               "DECODE(V$ASM_DISK.TOTAL_MB,0,0,((V$ASM_DISK.TOTAL_MB-V$ASM_DISK.FREE_MB)/V$ASM_DISK.TOTAL_MB)*100) " +
                                                "FROM  V$ASM_DISKGROUP, V$ASM_DISK  WHERE " +
                                                "V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER AND " +
                                                "V$ASM_DISKGROUP.NAME = ?";
                atts.m_diskList = conn.executeQuery(strQuery, new String[] {atts.name}, 8);
                // initializeTree calls getMemberDisksDataSource, which builds a new source from
                // the list just loaded, because m_disksDS was cleared above.
                if (isFailGrpCriteria())
                {
                    initializeTree();
                }
                    
            }
            else 
            {
                 throw new SQLException("OSM Connection not available");
            }
        }
        catch (SQLException se)
        {
                s_log.error("RELOADMEMBERDISKS", se);
                throw new AdminObjectException(se.getMessage());                
        }
    }

    /**
     * Creates the template from the group name and redundancy as they are on the first call. Later
     * changes to either do not reach an existing template.
     */
    public MemberTemplate getTemplateDetails()
    {
        if (m_currTemplate==null) m_currTemplate = new MemberTemplate(getDiskGroupName(), getRedundancy());
        return m_currTemplate;    
    }    
    
    public void setTemplateDetails(MemberTemplate template)
    {
        m_currTemplate = template;
    }

    /**
     * These setters go through getTemplateDetails, so they create a template if none exists yet.
     */
    public void setTemplateMode(String strMode)
    {
        getTemplateDetails().setMode(strMode);
    }
    
    public void setTemplateName(String strName)
    {
        getTemplateDetails().setName(strName);
    }
    
    public void setTemplateRedundancy(String strRedundancy)
    {
        getTemplateDetails().setRedundancy(strRedundancy);    
    }    
    
    public void setTemplateStriped(String strStriped)
    {
        getTemplateDetails().setStriped(strStriped);
    }

    /**
     * Runs the current template's SQL as DDL. It uses m_currTemplate directly, so
     * getTemplateDetails or setTemplateDetails must have set it, and SQL errors come back as
     * AdminObjectException.
     */
    public void doTemplateOperation() throws AdminObjectException
    {
        EMConnection conn = getEMConnection();
        try
        {
            if (conn != null) 
            {
                conn.executeDDL(m_currTemplate.getSQLText());
            }
            else 
            {
                 throw new SQLException("OSM Connection not available");
            }
        }
        catch (SQLException se)
        {
                s_log.error("DOTEMPLATEOPERATION", se);
                throw new AdminObjectException(se.getMessage()); 
        }
    }
    
    public String getTemplateHeader()
    {
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());                                                                
        MessageFormat mf = new MessageFormat(b.getString("EDIT_TEMPLATE") );
        String strHeader = mf.format(new String[] {getTemplateDetails().getName()});
        mf = null;
        b = null;
        return strHeader;
    }
    /**
     * Builds pie slices: Free first, then one slice per client database from m_dgUsage, and then a
     * System slice inserted at index 1 for any used space not claimed. Example: total 100, free
     * 40, db1 30 and db2 20 give 60−50 = 10, so the slices are [Free 40, System 10, db1 30, db2
     * 20]. Any parse error returns null and leaves m_pieData unchanged.
     */
    public SimpleChartDataSource getDGUsageDataSource()
    {
        DiskGroupAttributes atts = (DiskGroupAttributes)getCurrentAttributes();
        try
        {
            ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());
                                                                    
            Vector vStorage = new Vector(atts.m_dgUsage.size() + 2);
            double dUsed;
            String[] prtFree = new String[2];
            int i = 0;
            prtFree[0] = b.getString("FREE");
            prtFree[1] = atts.free_gb;
            vStorage.addElement(prtFree);
            // Starts from the used space (total − free), then subtracts each database's amount
            // inside the loop.
            dUsed = Double.parseDouble(atts.total_gb) - Double.parseDouble(atts.free_gb);
            for (i = 0; i < atts.m_dgUsage.size(); i++) 
            {
                 prtFree = (String[])atts.m_dgUsage.get(i);
                 vStorage.addElement(prtFree);
                 dUsed -= Double.parseDouble(prtFree[1]);
            }
            // No System slice is added when the database amounts use up all of the used space or
            // more than it.
            if (dUsed > (double)0) 
            {
                 prtFree = new String[2];
                 prtFree[0] = b.getString("SYSTEM");
                 // The remainder is stored as a plain Double string such as "10.0", not formatted
                 // for the locale.
                 prtFree[1] = String.valueOf(dUsed);
                 vStorage.insertElementAt(prtFree, 1);
            }    
            m_pieData = vStorage;
            return new SimpleChartDataSource(vStorage);
        }
        catch (Exception e)
        {
            s_log.error("GETDGUSAGEDATASOURCE", e);
            return null;
        }
        finally
        {
            atts = null;
        }
    }
    
    /**
     * Makes one row of image-map items, one per stored slice, labelled "name: value", in the same
     * order as the chart data. Before any usage chart has been built, the map has no items.
     */
    public EmChartImageMapDataSource getImageMapDataSource()
    {
        EmChartImageMapDataSource imDS = new EmChartImageMapDataSource();
        DiskGroupAttributes atts = (DiskGroupAttributes)getCurrentAttributes();
                if (m_pieData != null)
                {
                    Hashtable params = new Hashtable();
                    params.put("oname", getName());
                    params.put("event", "edit");
                    EmChartImageMapItem emCIMItem[][] = new EmChartImageMapItem[1][m_pieData.size()]; 
                    int i;
                    String[] prtFree;
                    for (i =0; i < m_pieData.size(); i++) 
                        {
                            prtFree = (String[])m_pieData.elementAt(i); 
                            emCIMItem[0][i] = new EmChartImageMapItem(prtFree[0]+":"+" "+prtFree[1], null);    
                        }
                    imDS.setDataItems(emCIMItem);
                }
        return imDS;    
    }
    
    /**
     * Returns the first column of each m_dgUsage row, in the same order the pie and history charts
     * use.
     */
    public String[] getClientDatabases()
    {
        DiskGroupAttributes atts = (DiskGroupAttributes)getCurrentAttributes();
        int i;
        String prtName[] = new String[atts.m_dgUsage.size()];
        for (i = 0; i < atts.m_dgUsage.size(); i++) 
        {
             prtName[i] = ((String[])atts.m_dgUsage.get(i))[0];    
        }
        return prtName;
    }
    
    /**
     * Gets today's hourly average total_mb for each client database from the repository and
     * reshapes it into rows [timestamp, value for each m_dgUsage entry], with MB turned into GB.
     * Example: with m_dgUsage [db1, db2], rows (t1, db1, 2048), (t1, db2, 1024) and (t2, db1,
     * 3072) become [t1, 2.0, 1.0] and [t2, 3.0, 0.0].
     */
    public SimpleChartDataSource getDGUsageHistoryDataSource()
    {
        DiskGroupAttributes atts = (DiskGroupAttributes)getCurrentAttributes();
        
        EMConnection rr = null;
        if (m_dgUsageHistory == null) 
        {
            try
            {
                ConnectionService cs = (ConnectionService)ServiceUtil.getService(m_pageInfo.getServletContext(), 
                        ConnectionService.class.getName());
                rr = (EMConnection) cs.getConnection(m_pageInfo.getServletRequest());
            }
            catch (Exception e)
            {
                s_log.error("Unable to get Repository Connection", e);
                // Nothing is cached when no repository connection is available, so the next call
                // tries again.
                return null;
            }
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try
            {
                stmt = rr.prepareStatement("select data.rollup_timestamp, ck.key_part2_value," + 
                                                   "TO_CHAR(round(NVL(data.value_average,0))) " + 
                                                   " from mgmt_targets tgt, mgmt_metrics met, mgmt_metrics_composite_keys ck," + 
                                                   " mgmt_metrics_1hour data " +
                                                   "where tgt.target_name = ? and tgt.target_type = ? and tgt.target_type = met.target_type " + 
                                                   "and met.metric_name = ? and met.metric_column = ? and data.key_value = ck.composite_key " + 
                                                   "and tgt.target_guid = ck.target_guid and met.metric_guid = data.metric_guid " + 
                                                   "and tgt.target_guid = data.target_guid and " + 
                                                   "TO_CHAR(data.rollup_timestamp, 'YYYYMMDD') = TO_CHAR(sysdate, 'YYYYMMDD') " + 
                                                   "and met.type_meta_ver = tgt.type_meta_ver " + 
                                                   "and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
                                                   "and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " + 
                                                   "and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " + 
                                                   "and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " + 
                                                   "and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') " + 
                                                   "order by 1,2");
                stmt.setString(1, OsmUtil.getTargetName(m_pageInfo));
                stmt.setString(2, OsmUtil.getTargetType(m_pageInfo));
                stmt.setString(3, "Database_DiskGroup_Usage");
                stmt.setString(4, "total_mb");

                rs = stmt.executeQuery();
                int nRow = 1;
                Vector v = new Vector(7);
                
                java.sql.Timestamp tsThen = null;
                String strStream = null;
                Object row[] = null;
                
                // The query's "order by 1,2" keeps all rows for one timestamp next to each other,
                // which the change test below needs to build one row per timestamp.
                while (rs.next())
                {
                    java.sql.Timestamp tsNow = rs.getTimestamp(1);
                    strStream = rs.getString(2);
                    Double d = new Double(rs.getDouble(3)/1024);

                    // A new timestamp closes the current row: its empty slots become 0, the row is
                    // added, and a new one is started. On the first result tsThen is null, so a
                    // row is always started.
                    if (tsNow.equals(tsThen) == false)
                    {
                        if (row != null)
                        {
                            for (int i = 1; i < row.length; i++)
                            {
                                if (row[i] == null) 
                                    {
                                        row[i] = new Double(0);    
                                    }     
                            }
                            v.addElement(row);     
                        }
                        // Slot 0 holds the timestamp and slots 1 to n match m_dgUsage positions 0
                        // to n−1.
                        row = new Object[atts.m_dgUsage.size() + 1];
                        row[0] = tsNow;
                        tsThen = tsNow;
                        nRow = 1;
                    }
                    int nIndex = 0;
                    for (int i = 0; i < atts.m_dgUsage.size(); i++)
                    {
                        if (strStream.equals(((String[])atts.m_dgUsage.get(i))[0]))
                            {
                                nIndex = i + 1;
                                break;    
                            }
                    }
                    // nIndex stays 0 when the stream name is not in m_dgUsage, so values for
                    // unknown databases are dropped.
                    if (nIndex > 0) 
                        {
                            row[nIndex] = d;
                        }
                }    
                // Adds the last row, which the loop never closes because no later timestamp
                // follows it.
                if (row != null)
                {
                    for (int i = 1; i < row.length; i++)
                        if (row[i] == null) row[i] = new Double(0);
                    v.addElement(row);
                }
                // Cached only when the whole read succeeds. If an exception is thrown, the field
                // stays null and the next call runs the query again.
                m_dgUsageHistory = new SimpleChartDataSource(v);    
            }
            catch (Exception e)
            {
                s_log.error("Error getting DG usage history", e);
            }
            finally
            {
                JDBCUtil.close(stmt, rs);
                stmt = null;
                rs = null;    
            }
        }
        return m_dgUsageHistory;    
    }
    
    /**
     * Rebuilds the tree only when the criteria really change. Setting the same value twice does
     * nothing.
     */
    public void setFilterCriteria(String strFilterCriteria)
    {
         
        if (m_filterCriteria == null || m_filterCriteria.equals(strFilterCriteria) == false)
        {
            m_filterCriteria = strFilterCriteria;
            initializeTree();    
        } 
    }
    
    public boolean isFailGrpCriteria()
    {
        return m_filterCriteria.equals("FAILURE_GROUP");    
    }
    
    public boolean isDiskFilterCriteria()
    {
        return m_filterCriteria.equals("OSM_DISK_NAME");    
    }

    /**
     * In disk-name mode it only sorts the disk source by column 0. In failure-group mode it sorts
     * by column 1 and walks the rows, starting a new failure-group node whenever the value
     * changes. The sort is what keeps each failure group down to a single node. Every disk node
     * links to its property page, with a cancel URL back to the disks tab.
     */
    private void  initializeTree()
    {
        if (m_disksDS == null) 
        {
             getMemberDisksDataSource();
        }
        if (isFailGrpCriteria() == false)
        {
            m_disksDS.sort(0, true);
            //nothing to do;
            return;
        }
            String openFolderSrc = getRequest().getContextPath() + "/images/database/storage/ioTopVolume.gif";
            int i;
            DictionaryData node = createRootNode(getName(), null, openFolderSrc, "expanded", "DISKGROUP");
            m_disksDS.sort(1, true);
            String strFailGrp = null;
            DictionaryData failNode = null;
            DictionaryData diskNode = null;
            String fgSrc = getRequest().getContextPath() + "/images/database/storage/ioTopHostDevice.gif";
            String diskSrc = getRequest().getContextPath() + "/images/database/storage/ioTopPhyDisk.gif";
            // Columns 0 to 7 match the disk query in reloadMemberDisks: name, failure group, path,
            // error total, state, total GB, used GB and used %.
            int nRow = m_disksDS.getRowCount();
            String strDisk = null, strFG = null, strPath = null, strIO=null, strState=null, strSize = null, strGB = null, strPer = null;
            for (i = 0; i < nRow; i++)
                {
                    strDisk = (String)m_disksDS.getFormatDataAt(i,0);
                    strFG = (String)m_disksDS.getFormatDataAt(i,1);
                    strPath = (String)m_disksDS.getFormatDataAt(i,2);
                    strIO = (String)m_disksDS.getFormatDataAt(i,3);
                    strState = (String)m_disksDS.getFormatDataAt(i,4);
                    strSize = (String)m_disksDS.getFormatDataAt(i,5);
                    strGB = (String)m_disksDS.getFormatDataAt(i,6);
                    strPer = (String)m_disksDS.getFormatDataAt(i,7);
                    
                    // On the first row strFailGrp is null, so a group node is always created
                    // before any disk is attached to failNode.
                    if (strFG.equals(strFailGrp) == false)
                        {
                            failNode = createRootNode(strFG, null, fgSrc, "collapsed", "FAILGROUP");
                            addChildToParent(node, failNode);
                            strFailGrp = strFG;
                        }
                    Hashtable phyHash = new Hashtable();
                    phyHash.put("event", "disksTab");
                    // Built first so it can be passed as cancelURL. The same table is then cleared
                    // and reused for the disk property link.
                    String DisksURL = OsmUtil.getURL(getRequest().getContextPath() +
                            "/console/database/osm/diskGroup",
                            m_pageInfo.getProperties(),
                            phyHash);
                    phyHash.clear();
                    phyHash.put("event", "diskProp");
                    phyHash.put("mname", strDisk);
                    phyHash.put("cancelURL", DisksURL);
                    String strPhyURL = OsmUtil.getURL(getRequest().getContextPath() +
                                    "/console/database/osm/diskGroup",
                                                m_pageInfo.getProperties(),
                                                phyHash,
                                                true);
                    diskNode = createDiskNode(strDisk, strPhyURL, diskSrc, "no", strPath, strIO, strState, strSize, strGB, strPer);
                    addChildToParent(failNode, diskNode);    
                }
                
            m_rootNode = node;
    }
    
    /**
     * Six column formats in the order of the disk node fields after the name: path (text), errors
     * (number), state (text), size, used and used % (numbers). They must stay in step with
     * getColumnHeaderData.
     */
    public DataObjectList getColumnFormats()
    {
        GenDataObjectList objList = new GenDataObjectList(false);
        DictionaryData gen = new DictionaryData();
        gen.put("columnDataFormat", "textFormat");
        gen.put("width", "10%");
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("columnDataFormat", "numberFormat");
        gen.put("width", "5%");
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("columnDataFormat", "textFormat");
        gen.put("width", "10%");
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("columnDataFormat", "numberFormat");
        gen.put("width", "5%");
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("columnDataFormat", "numberFormat");
        gen.put("width", "5%");
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("columnDataFormat", "numberFormat");
        gen.put("width", "5%");
        objList.addItem(gen);
        return objList;
    }
    
    /**
     * Headers in the same six-column order as getColumnFormats and the fields createDiskNode sets.
     */
    public DataObjectList getColumnHeaderData()
    {
        GenDataObjectList objList = new GenDataObjectList(false);
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());
                                                                        
        DictionaryData gen = new DictionaryData();
        gen.put("text", b.getString("PATH"));
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("text", b.getString("READ_WRITE_ERR"));
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("text", b.getString("STATE"));
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("text", b.getString("SIZE_GB"));
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("text", b.getString("USED_GB"));
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("text", b.getString("USED_PERCENT"));
        objList.addItem(gen);
        return objList;
    }
    
    /**
     * Null until initializeTree has run in failure-group mode.
     */
    public DataObject getTreeData()
    {
        return m_rootNode;
    }

    public String getErrorMessage()
    {
        return "Error getting Failure Group data";
    }
    
    /**
     * A leaf disk node carrying the six display fields. The icon source also fixes a 14×14 size,
     * and an empty "nodes" list is added so the node has the same shape as the other tree nodes.
     */
    private static DictionaryData  createDiskNode(String strText, String dest, String source, String expanded, String strPath, String strIO, String strState,
                                                String strSize, String strUsed, String strPer)
    {
        DictionaryData node = new DictionaryData();
        node.put("text", strText);
        node.put("rowtype", "DISK");
        if (dest != null)
            node.put("destination", dest);
        if (source != null)
            {
                node.put("source", source);
                node.put("height", "14");
                node.put("width", "14");
            }
        node.put("path", strPath);
        node.put("rwerrs", strIO);
        node.put("state", strState);
        node.put("totalGB", strSize);
        node.put("usedGB", strUsed);
        node.put("usedPercent", strPer);
            
        if (expanded != null)
            node.put("expandable", expanded);
        GenDataObjectList nodeList = new GenDataObjectList(false);
        node.put("nodes", nodeList);
        return node;    
    }

    /**
     * Used for the group root and for each failure-group node, with strTyp stored as rowtype. The
     * empty "nodes" list is what addChildToParent appends to.
     */
    private static DictionaryData  createRootNode(String strText, String dest, String source, String expanded, String strTyp)
    {
        DictionaryData node = new DictionaryData();
        node.put("text", strText);
        node.put("rowtype", strTyp);
        if (dest != null)
            node.put("destination", dest);
        if (source != null)
            {
                node.put("source", source);
                node.put("height", "14");
                node.put("width", "14");
            }
            
        if (expanded != null)
            node.put("expandable", expanded);
        GenDataObjectList nodeList = new GenDataObjectList(false);
        node.put("nodes", nodeList);
        return node;    
    }

    /**
     * Appends the child to the parent's "nodes" list and stores a back-pointer in the child's
     * "parent" key, which getParentNode reads. Every node factory in this class creates that list.
     */
    private static void addChildToParent(DictionaryData parentNode, DictionaryData childNode)
    {
        GenDataObjectList nodeList= (GenDataObjectList)parentNode.selectValue(null, "nodes");
        if (nodeList == null)
            nodeList = new GenDataObjectList(false);
        childNode.put("parent", parentNode);
        nodeList.addItem(childNode);
    }
    
    public static DictionaryData getParentNode(DictionaryData childNode)
    {
        return (DictionaryData)childNode.selectValue(null, "parent");    
    }
    
    /**
     * Reads a row from expandDirectory's queries: 0 name, 2 SPACE/1024, 3 BYTES/1024, 4 directory
     * flag, 5 system flag, 6 reference index (directory) or file number (file), and 7 parent
     * index. A directory's index 6 becomes its fileNum, and expandDirectory later binds that as
     * the children's PARENT_INDEX. Files get physicalSize from SPACE and logicalSize from BYTES.
     */
    private DictionaryData createFileNode(String[] nameDetails)
    {
        DictionaryData gen = new DictionaryData();
        String strName = nameDetails[0];
        String strSize = nameDetails[2];
        String strBlocks = nameDetails[3];
        String strDir = nameDetails[4];
        String strSys = nameDetails[5];
        String strFileNumber = nameDetails[6];
        String strParentIndex = nameDetails[7];
        
        Hashtable params = new Hashtable();
        params.put("event", "fileProp");
        params.put("fileNum", strFileNumber);
        params.put("isSystem", strSys);
        params.put("isDir", strDir);
        params.put("fileName", strName);
                    
        String sysURL = OsmUtil.getURL(getRequest().getContextPath() + "/console/database/osm/diskGroup", 
                m_pageInfo.getProperties(), params);
        
        gen.put("text", strName);
        gen.put("isSystem", strSys);
        gen.put("isDir", strDir);
        gen.put("fileNum", strFileNumber);
        gen.put("parentIndex", strParentIndex);
        gen.put("destination", sysURL);
        String aSource = null;
        // Directories start collapsed with a folder icon and no sizes. Files get both sizes and
        // are marked not expandable.
        if (strDir.equalsIgnoreCase("Y")) 
        {
            aSource = getRequest().getContextPath() + "/images/folder.gif";
            gen.put("expandable", "collapsed");
        }
        else 
        {
            gen.put("physicalSize", strSize);
            gen.put("logicalSize", strBlocks);
            aSource = getRequest().getContextPath() + "/images/txt.gif";
            gen.put("expandable", "no");
        }

        
        gen.put("source", aSource);
        gen.put("height", "20");
        gen.put("width", "20");
        gen.put("nodes", new GenDataObjectList(false));
        return gen; 
    }
    
    /**
     * Always rebuilds the tree, discarding any directories expanded earlier. getFileTree keeps the
     * existing tree instead.
     */
    public DataObject getRootTree() throws AdminObjectException
    {
        initializeFileTree();
        return m_fileRootNode;
    }
    
    public DataObject getFileTree() throws AdminObjectException
    {
        if (m_fileRootNode == null)
            {
                initializeFileTree();
            }
            
        return m_fileRootNode;
    }
    
    /**
     * Sets the root's fileNum to the group name, which is how expandDirectory knows it is looking
     * at the root. The path "+name" is the prefix for every child path, so group DATA with child
     * ORCL gives "+DATA/ORCL". Only the first level is loaded.
     */
    private void initializeFileTree() throws AdminObjectException
    {
        String openFolderSrc = getRequest().getContextPath() + "/images/database/storage/ioTopVolume.gif";
        DictionaryData gen = createRootNode(getName(), null, openFolderSrc, "expanded", "DISKGROUP");    
        gen.put("fileNum", getName());
        gen.put("path", "+" + getName());        
        gen.put("isSystem", "Y");
        gen.put("isDir", "Y");
        expandDirectory(gen, false);
        m_fileRootNode = gen;
    }
    
    /**
     * Lists the directories and files directly under parentDir, sorted by name, and replaces its
     * child list. Calling it again refreshes the list instead of adding duplicates. Directories
     * report sizes of 0, and files take theirs from V$ASM_FILE. With firstLevel true it recurses
     * into every subdirectory, so the whole subtree is loaded.
     */
    public void expandDirectory(DictionaryData parentDir, boolean firstLevel) throws AdminObjectException
    {
        List files = null;
        try
        {
            EMConnection conn = getEMConnection();
            if (conn == null) 
                {
                     throw new SQLException("No OSM Connection Available");
                }
            String fileParam = (String)parentDir.selectValue(null, "fileNum");
            String[] params = null;
            String strDirInfo = null;
            //for ROOT directory, need to chck for Directory Also
            //Just Using BitMap for Filter_Alias, value 0 => Directory
            if (getDiskGroupName().equals(fileParam)) 
                {
                // The root query binds the group name twice, once for each half of the UNION ALL.
                // The mod test on PARENT_INDEX picks out the root-level entries.
                int i = 0;
                params = new String[2];
                params[i++] = getDiskGroupName();
                params[i++] = getDiskGroupName();
                strDirInfo = "SELECT V$ASM_ALIAS.NAME, " + 
                             "'props', " +
                             "0, " +
                             "0, " + 
                             "V$ASM_ALIAS.ALIAS_DIRECTORY, " +
                             "V$ASM_ALIAS.SYSTEM_CREATED, " +
                             "V$ASM_ALIAS.REFERENCE_INDEX, " + 
                             "V$ASM_ALIAS.PARENT_INDEX " + 
                             "FROM V$ASM_ALIAS, V$ASM_DISKGROUP " + 
                             "WHERE  V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_ALIAS.GROUP_NUMBER " +  
                             "AND V$ASM_DISKGROUP.NAME = ? " +  
                             "AND (mod(V$ASM_ALIAS.PARENT_INDEX, 16777216) = 0) " + 
                             " AND V$ASM_ALIAS.ALIAS_DIRECTORY = 'Y' " + 
                             "UNION ALL " + 
                             "SELECT V$ASM_ALIAS.NAME, " + 
                             "'props', " + 
                             "V$ASM_FILE.SPACE/1024, " + 
                             "V$ASM_FILE.BYTES/1024, " + 
                             "V$ASM_ALIAS.ALIAS_DIRECTORY, " +
                             "V$ASM_ALIAS.SYSTEM_CREATED, V$ASM_ALIAS.FILE_NUMBER, " + 
                             "V$ASM_ALIAS.PARENT_INDEX " + 
                             "FROM V$ASM_ALIAS, V$ASM_DISKGROUP , V$ASM_FILE " + 
                             "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_ALIAS.GROUP_NUMBER " + 
                             "AND V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_FILE.GROUP_NUMBER AND " + 
                             "V$ASM_ALIAS.FILE_NUMBER = V$ASM_FILE.FILE_NUMBER " +
                             "AND V$ASM_DISKGROUP.NAME = ? " + 
                             "AND (mod(V$ASM_ALIAS.PARENT_INDEX, 16777216) = 0) " +
                             "AND V$ASM_ALIAS.ALIAS_DIRECTORY = 'N' " + 
                             " ORDER BY 1";
                 // The column count comes from MemberFilesDataSource.columnIDs, so this SELECT
                 // list and createFileNode's indexes must stay in step with it.
                 files = conn.executeQuery(strDirInfo, params, MemberFilesDataSource.columnIDs.length);
            }    
            else 
            {
                // The binds are name, parent index, name and parent index, matching the four
                // placeholders in order across both halves of the UNION ALL.
                int i = 0;
                params = new String[4];
                params[i++] = getDiskGroupName();
                params[i++] = fileParam;
                params[i++] = getDiskGroupName();
                params[i++] = fileParam;
                strDirInfo = "SELECT V$ASM_ALIAS.NAME, 'props', 0, 0, " + 
                             "V$ASM_ALIAS.ALIAS_DIRECTORY, V$ASM_ALIAS.SYSTEM_CREATED, " +
                             "V$ASM_ALIAS.REFERENCE_INDEX, " + 
                             " V$ASM_ALIAS.PARENT_INDEX FROM V$ASM_ALIAS, V$ASM_DISKGROUP WHERE " + 
                             " V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_ALIAS.GROUP_NUMBER " + 
                             "AND V$ASM_DISKGROUP.NAME = ? " + 
                             "AND V$ASM_ALIAS.ALIAS_DIRECTORY = 'Y' AND V$ASM_ALIAS.PARENT_INDEX = ? " + 
                             "UNION ALL " +
                             "SELECT V$ASM_ALIAS.NAME,'props', V$ASM_FILE.SPACE/1024, " + 
                             "V$ASM_FILE.BYTES/1024, V$ASM_ALIAS.ALIAS_DIRECTORY, V$ASM_ALIAS.SYSTEM_CREATED," + 
                             "V$ASM_ALIAS.FILE_NUMBER, V$ASM_ALIAS.PARENT_INDEX FROM " + 
                             "V$ASM_ALIAS, V$ASM_FILE, V$ASM_DISKGROUP " + 
                             "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_ALIAS.GROUP_NUMBER " + 
                             "AND V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_FILE.GROUP_NUMBER " + 
                             "AND V$ASM_ALIAS.FILE_NUMBER = V$ASM_FILE.FILE_NUMBER " + 
                             "AND V$ASM_DISKGROUP.NAME = ? AND V$ASM_ALIAS.ALIAS_DIRECTORY = 'N' " + 
                             "AND V$ASM_ALIAS.PARENT_INDEX = ? ORDER BY 1";
                 files = conn.executeQuery(strDirInfo, params, MemberFilesDataSource.columnIDs.length);
             }
             // The list is replaced before children are added, so a directory expanded again shows
             // only the current query's results.
             parentDir.updateValue(null, "nodes", new GenDataObjectList(false));
             String strFullPath = null;
             parentDir.put("expandable", "expanded");
             for (int ii = 0; ii < files.size(); ii++) 
             {
                  DictionaryData aNode = createFileNode((String[])files.get(ii));
                  // Each child's path is its parent's path plus "/" plus its name. This works at
                  // every depth because the root starts with "+name".
                  strFullPath = parentDir.selectValue(null, "path")
                                                    + "/" + aNode.selectValue(null, "text");
                  aNode.put("path", strFullPath);
                  addChildToParent(parentDir, aNode);
                  // Only directories recurse, and the flag is passed on as true, so the whole tree
                  // below is expanded.
                  if (firstLevel && "Y".equals((String)aNode.selectValue(null, "isDir")))
                  {
                      aNode.put("expandable", "expanded");
                      expandDirectory(aNode,true);
                  }
             }                
         }
         catch (SQLException se)
         {
             s_log.error("EXPANDDIRECTORY", se);
             throw new AdminObjectException(se.getMessage());            
         }
    }    
    
    /**
     * Fully expands each top-level child of the file tree. getFileTree or getRootTree must have
     * built m_fileRootNode first.
     */
    public void expandAll() throws AdminObjectException
    {
        GenDataObjectList nodeList = (GenDataObjectList)((DictionaryData)m_fileRootNode).selectValue(null, "nodes");
        for (int i = 0; i < nodeList.getLength(); i++)
        {    
             expandDirectory((DictionaryData)nodeList.getItem(i), true);
        }    
    }
    
    /**
     * Two numeric columns, in the order of getFileColumnHeaderData: physical size, then logical
     * size.
     */
    public DataObjectList getFileColumnFormats()
    {
        GenDataObjectList objList = new GenDataObjectList(false);
        DictionaryData gen = new DictionaryData();
        gen.put("columnDataFormat", "numberFormat");
        gen.put("width", "15%");
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("columnDataFormat", "numberFormat");
        gen.put("width", "15%");
        objList.addItem(gen);
        return objList;
    }
    
    public DataObjectList getFileColumnHeaderData()
    {
        GenDataObjectList objList = new GenDataObjectList(false);
        ResourceBundle b = ResourceBundle.getBundle(oracle.sysman.db.rsc.osm.OsmObjectMsg.class.getName(), getLocale());
                                                                        
        DictionaryData gen = new DictionaryData();
        gen.put("text", b.getString("PHYSICAL_SIZE"));
        objList.addItem(gen);
        gen = new DictionaryData();
        gen.put("text", b.getString("LOGICAL_SIZE"));
        objList.addItem(gen);
        return objList;
    }
    
    public String getTargetName()
    {
        return OsmUtil.getTargetName(m_pageInfo);
    }
    
    public String getTargetType()
    {    
        return OsmUtil.getTargetType(m_pageInfo);    
    } 
    
    //----------Add Disk UI Parameters Begin--------
    public String getOption()
    {
        return ((DiskGroupAttributes)getCurrentAttributes()).resizeOp;

    }

    public void setOption(String option)
   {
        ((DiskGroupAttributes)getCurrentAttributes()).resizeOp = option;
   }
   
   public String getSize()
   {
        return ((DiskGroupAttributes)getCurrentAttributes()).size;

   }

   public void setSize(String size)
   {
        ((DiskGroupAttributes)getCurrentAttributes()).size = size;
   }
   
   public String getUnit()
   {
        return ((DiskGroupAttributes)getCurrentAttributes()).unit;

   }

   public void setUnit(String unit)
   {
        ((DiskGroupAttributes)getCurrentAttributes()).unit = unit;
   }
   
   /**
    * Defaults are DEFAULT option, unit M, an empty size and an empty rebalance power. Clearing the
    * rebalance power goes through setRebalancePower, which can create the select-disk source as a
    * side effect.
    */
   public void resetResizeOp()
   {
       DiskGroupAttributes da = (DiskGroupAttributes) getCurrentAttributes();
       da.resizeOp = "DEFAULT";
       da.unit = "M";
       da.size="";
       this.setRebalancePower("");
       this.setResizeSpecifiedOption(false);
   }
   //-----------Add Disk UI Parameters End-----------
   
   public void setRacAsm(boolean bRacAsm)
   {
       m_isRacAsm = bRacAsm;
   }
   
   public boolean getRacAsm()
   {
       return m_isRacAsm; 
   }

   public boolean isRacAsm()
   {
       return getRacAsm();
   }
   /**
    * Turns any SQLException from setFilterInstances into a log entry, so the create page can still
    * open.
    */
   public void populateInstances()
   {
       try{
            setFilterInstances();   
       }catch(SQLException e){
           s_log.error("POPULATEINSTANCES", e);
       }
   }
   
   /**
    * Reads one host name per instance from gv$instance and writes one OR'd placeholder per host
    * into the repository query. The repository is queried only when more than one instance row
    * exists, and RAC mode is switched on only when it returns more than one target. Failures in
    * either query are logged here rather than passed to the caller.
    */
   public void setFilterInstances() throws SQLException
   {
       java.util.Vector result = new java.util.Vector();
       java.util.Vector hosts = new java.util.Vector();
       EMConnection conn = getEMConnection();
       int nRow = 0;
       PreparedStatement sth = null;
       ResultSet iRs = null;
       String strQuery = "select target_name from mgmt_targets t, mgmt_target_properties p " +
                                   "where t.target_type = 'osm_instance' and t.target_guid = p.target_guid " +
                                   "and p.property_name = 'HostName' and ( ";
       boolean bRac = false;
       try{
            if (conn != null) 
            {              
                sth = conn.prepareStatement(
                "select host_name, instance_name, to_char(inst_id) from gv$instance "); 

                iRs = sth.executeQuery();
                while (iRs.next())
                {
                    nRow++;
                    // host names are bound as parameters of the repository query
                    hosts.add(iRs.getString(1));
                    // The first host opens the condition and every later host adds " OR". Two
                    // hosts h1 and h2 give "( (p.property_value = ?) OR (p.property_value = ?) )
                    // order by target_name", with h1 and h2 bound to 1 and 2.
                    if (nRow == 1)
                    {  
                        strQuery += " (p.property_value = ?) ";     
                    }
                    else
                    { 
                        bRac = true;
                        strQuery += " OR (p.property_value = ?) ";    
                    }
           
                }
                // Closes the parenthesis opened at the end of the base query. The text is complete
                // even when no hosts were found.
                strQuery += " ) order by target_name ";
                conn = null;
             }
             else 
             {
               throw new SQLException();
             }
       } catch (SQLException se)
           {
               s_log.error("setFilterInstances1", se);
           }
           finally
             {
               JDBCUtil.close(sth, iRs);
               sth = null;
               iRs = null;

             }
             // bRac is set only when a second instance row was seen, so a single instance never
             // opens the repository connection.
             if (bRac)
             {
                 conn = null;
                 try
                 {
                     ConnectionService cs = (ConnectionService)ServiceUtil.getService(m_pageInfo.getServletContext(), 
                             ConnectionService.class.getName());
                     conn = (EMConnection) cs.getConnection(m_pageInfo.getServletRequest());
                 }
                 catch (Exception e)
                 { 
                     s_log.error("setFilterInstances Unable to get Repository Connection", e);    
                     return;
                 }
                 sth = null;
                 iRs = null;
                 try
                    {
                      sth = conn.prepareStatement(strQuery);
                      // The binds follow the order the hosts were read, which matches the order
                      // their placeholders were appended.
                      for (int i = 0; i < hosts.size(); i++)
                      {
                          sth.setString(i + 1, (String)hosts.get(i));
                      }
                      iRs = sth.executeQuery();
                      while (iRs!= null && iRs.next())
                        {
                            result.add(iRs.getString(1));
                        }
                    }
                    catch (Exception e) 
                    {
                        s_log.error("setFilterInstances3 Error getting RAC", e);
                    }
                    finally
                    {
                      JDBCUtil.close(sth, iRs);
                      sth = null;
                      iRs = null;
                      conn = null;
                    }
                    if (result.size()>1)
                       setRacAsm(true);
         }
        // Runs on every path that does not return early. A single instance, or a failed repository
        // query, leaves the list empty.
        m_filterInstances = result;
   }
   
   public void setFilterInstances(java.util.Vector m_filterInstances)
   {
       this.m_filterInstances = m_filterInstances;
   }
   /**
    * Never returns null: an empty vector is created and stored on first use.
    */
   public java.util.Vector getFilterInstances()
   {
       if(m_filterInstances == null){
           m_filterInstances = new java.util.Vector();
       }
       return m_filterInstances;
   }
   /**
    * Reads each instance's (host, instance name, inst_id), then asks the repository for
    * osm_instance targets whose HostName and InstanceName properties both match. It keeps
    * [inst_id, target_name] pairs, so row (h1, +ASM1, "1") with target T gives ["1", "T"]. If the
    * repository connection fails, it returns early and m_targets stays as it was.
    */
   public void populateInstanceIDs() throws AdminObjectException
   {
       java.util.ArrayList instances = new java.util.ArrayList();
       EMConnection conn = getEMConnection();
       int nRow = 0;
       PreparedStatement sth = null;
       ResultSet iRs = null;
       String strTargetName;
       try
       {
            if (conn != null) 
            {   
                sth = conn.prepareStatement(
                "select host_name, instance_name, to_char(inst_id) from gv$instance "); 

                iRs = sth.executeQuery();
                while (iRs.next())
                {
                    nRow++;
                    java.util.ArrayList rows = new java.util.ArrayList();
                    rows.add(iRs.getString(1));rows.add(iRs.getString(2)); rows.add(iRs.getString(3));
                    instances.add(rows);
                }
                conn = null;
              }
              else  throw new SQLException();
              } catch (SQLException se)
               {
                  s_log.error("POPULATEINSTANCEIDS1", se);    
               }
              finally
               {
                 JDBCUtil.close(sth, iRs);
                 sth = null;
                 iRs = null;

               }

         java.util.ArrayList rows = null;
         java.util.ArrayList targets = new java.util.ArrayList();
         conn = null;
        try
        {
            ConnectionService cs = (ConnectionService)ServiceUtil.getService(m_pageInfo.getServletContext(), 
                    ConnectionService.class.getName());
            conn = (EMConnection) cs.getConnection(m_pageInfo.getServletRequest());
        }
        catch (Exception e)
        {
            s_log.error("POPULATEINSTANCEIDS2 Unable to get Repository Connection", e);    
            return;
        }
        
          iRs = null;
          sth = null;
          try
          {
                // for each id get the target_name so that the instance name can be displayed
                sth = conn.prepareStatement(
                "select target_name " + 
                " from mgmt$target_properties " + 
                "  where target_type = 'osm_instance' " + 
                " and property_name = 'HostName' " + 
                " and property_value =? " + 
                " and target_name in " + 
                " (select target_name from mgmt$target_properties " + 
                " where target_type = 'osm_instance' " + 
                " and property_name = 'InstanceName' " + 
                " and property_value = ?) ");

               for(int i = 0; i < instances.size(); i++)
               {
                    rows = new java.util.ArrayList();
                    rows = (java.util.ArrayList)instances.get(i);
                    // One prepared statement is reused for every instance, with parameters cleared
                    // first so earlier binds do not carry over.
                    sth.clearParameters();
                    sth.setString(1, (String)rows.get(0));
                    sth.setString(2, (String)rows.get(1));
                    iRs = sth.executeQuery();

                    while (iRs.next())
                    {
                        java.util.ArrayList trgts = new java.util.ArrayList();
                        trgts.add((String)rows.get(2));
                        strTargetName = iRs.getString(1);
                        trgts.add(strTargetName);
                        targets.add(trgts);
                    }
                   // Each result set is closed before the next one opens, so only one is open at a
                   // time. The finally block then closes the statement and the last result set.
                   JDBCUtil.close(iRs);
                   iRs = null;
               }
            conn = null;
        }
        catch (Exception e) 
        {
            s_log.error("POPULATEINSTANCEIDS3 Error getting RAC", e);
        }
        finally
        {
          JDBCUtil.close(sth, iRs);
          sth = null;
          iRs = null;
          conn = null;
        }
         m_targets = targets;
   }
   public java.util.ArrayList getInstanceIDs()
   {
     if (m_targets == null) 
        {
        m_targets = new java.util.ArrayList();
        }
     return m_targets;
   }
   /**
    * True only after populateInstanceIDs has stored more than one pair. One instance can
    * contribute several pairs if several targets match it.
    */
   public boolean isHasMultipleInstances(){
       if((m_targets != null) && (m_targets.size() > 1)){
           return true;
       }
      return false;
   }
   public OsmProcess getProcessBean(){
       if (m_processBean == null) 
       {
           m_processBean = new OsmProcess();
       }
       return m_processBean;
   }
   
   /**
    * Formats with exactly two decimals and at least one integer digit, so 0.5 shows as "0.50" in
    * an English locale.
    */
   public NumberFormat getPieChartLegendFormat()
   {
       NumberFormat nf = NumberFormat.getInstance(getLocale());
       nf.setMinimumIntegerDigits(1);
       nf.setMinimumFractionDigits(2);
       nf.setMaximumFractionDigits(2);
       return nf;
   }

   /**
    * Creates the select-disk source if needed and gives it a connection, but does not populate it.
    * The power text is passed through as it is.
    */
   public void setRebalancePower(String strRebalancePower)
   {
       if (m_selectDiskDataSource == null) 
         {
           m_selectDiskDataSource = new SelectDiskDataSource(getLocale());
           m_selectDiskDataSource.setOSMConnection(getEMConnection());
         }
       if (m_selectDiskDataSource != null)
       {
            m_selectDiskDataSource.setRebalancePower(strRebalancePower);
       }
       
   }
   /**
    * Returns 1 when no select-disk source exists yet.
    */
   public int getRebalancePower()
   {
       return m_selectDiskDataSource != null ? m_selectDiskDataSource.getRebalancePower() : 1;
   }
   
   public boolean isUsingDefaultRebalancePower()
   {
       return m_selectDiskDataSource != null ? m_selectDiskDataSource.isUsingDefaultRebalancePower() : false;
   }
   
   /**
    * Trims input and stores "" for null. The same rule applies to setOType and setSelectedItem.
    */
   public void setObjectType( String osmType )
   {
	   sObjectType = (osmType != null) ? osmType.trim() : "";
   }

   public String getObjectType()
   {
	   return sObjectType;
   }

   public void setOType( String sotype )
   {
	   sOType = (sotype != null) ? sotype.trim() : "";
   }
   
   public String getOType()
   {
	   return sOType;
   }

   /**
    * Exact, case-sensitive comparison. A null argument always gives false.
    */
   public boolean isEqualOType(String sOTypeAsString)
   {
	   return sOTypeAsString != null && sOTypeAsString.equals(sOType);
   }
   
   public void setSelectedItem( String selitem )
   {
	   sSelectedItem = (selitem != null) ? selitem.trim() : "";
   }

   public String getSelectedItem()
   {
	   return sSelectedItem;
   }


   public void setResizeSpecifiedOption(boolean val){
       bResizeSpecifiedOption = val;
       
   }
  //Returns true if the resize option is SPECIFIED. 
  //returns false if the resize option is DEFAULT
   public boolean isResizeSpecifiedOption(){
      return bResizeSpecifiedOption;
   }
  
 //Returns the resize option as string, could be SPECIFIED or DEFAULT 
  public String getResizeSpecifiedOption(){
      return bResizeSpecifiedOption ? "SPECIFIED" : "DEFAULT";
  }
  
  public void setShowSqlCheck(boolean val){
       bShowSqlCheck= val;
   }

   public boolean isShowSqlCheck(){
       return bShowSqlCheck;
   }
  
   public void setShowSqlResize(boolean val){
       bShowSqlResize= val;
   }

   public boolean isShowSqlResize(){
       return bShowSqlResize;
   }
   
   public void setShowSqlDiskRemove(boolean val){
       bShowSqlDiskRemove = val;
   }

   public boolean isShowSqlDiskRemove(){
       return bShowSqlDiskRemove;
   }
   
   public void setShowSqlCreateAlias(boolean val){
       bShowSqlCreateAlias = val;
   }

   public boolean isShowSqlCreateAlias(){
       return bShowSqlCreateAlias;
   }
   
   public void setShowSqlCreateDirectory(boolean val){
       bShowSqlCreateDirectory = val;
   }

   public boolean isShowSqlCreateDirectory(){
       return bShowSqlCreateDirectory;
   }
   
   public void setShowSqlRenameDirectory(boolean val){
       bShowSqlRenameDirectory = val;
   }

   public boolean isShowSqlRenameDirectory(){
       return bShowSqlRenameDirectory;
   }
   
   public void setShowSqlRenameAlias(boolean val){
       bShowSqlRenameAlias = val;
   }

   public boolean isShowSqlRenameAlias(){
       return bShowSqlRenameAlias;
   }
   
   public void setDropDiskForce(boolean val){
       bDropDiskForce= val;
   }

   public boolean isDropDiskForce(){
       return bDropDiskForce;
   }
   
   public boolean isMemberDiskSelected()
    {
      return  bMemberDiskSelected;
    }

   public void setMemberDiskSelected(boolean bValue)
   {
        if(bValue!=bMemberDiskSelected)
        bMemberDiskSelected = bValue; 
   }
}
