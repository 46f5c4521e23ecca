/*
 * Backs the create, edit and view pages for a scheduler job class. The class settings live in a
 * ClassAttributes object held as the current attributes, and each attribute accessor casts to that
 * type. Two lookup lists, resource consumer groups and services, are each queried from a data
 * dictionary view, cached, and paged in blocks of 25. Setting a search flag forces a fresh query
 * on the next list call. The block size, maximum and start methods read the cached list, so the
 * matching list getter must run first. The other methods give localized headers, logging choices,
 * validation of the name and javascript URLs that open the lookup dialogs.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.inst.ClassMsg;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.JDBCUtil;

public class JobClass extends SchemaObject
{
    // Used to generated sql for job class.
    private ClassSQLGenerator m_classSQLGenerator = null;
    // resource consumer group list and values.
    private GenDataObjectList m_rscGrpList = null;
    // logging list.
    private GenDataObjectList m_loggingList = null;
    /**
     * Search text for the consumer group lookup; null or empty text matches every group.
     */
    private String m_rscGrpName = "";
    /**
     * One-based position of the first consumer group row shown; each new query resets it to 1.
     */
    private int m_rscGrpVal = 1;
    /**
     * True makes getRscGrpList run its query again instead of returning the cached list; it starts
     * true, so the first call always queries.
     */
    private boolean m_bNewRscGrpSearch = true;
    // service list and values.
    private GenDataObjectList m_serviceList = null;
    /**
     * Search text for the service lookup; null or empty text matches every service.
     */
    private String m_serviceName = "";
    /**
     * One-based position of the first service row shown; each new query resets it to 1.
     */
    private int m_serviceVal = 1;
    /**
     * True makes getServiceList query again; it starts true, so the first call always queries.
     */
    private boolean m_bNewServiceSearch = true;
    // used if we need to cancel
    private String m_cancelURL = "";
    /**
     * Only stored and returned by this class; nothing here reads it otherwise.
     */
    private boolean m_needInit = false;

    /**
     * Public constructor.  Must setup attributes.
     */
    public JobClass()
    {
        super();
        // must setup attributes
        setCurrentAttributes(new ClassAttributes());
        // Both attribute sets must be ClassAttributes, because every attribute accessor below
        // casts getCurrentAttributes to that type and would throw ClassCastException on any other
        // type.
        setOriginalAttributes(new ClassAttributes());
    }

    /**
     * Returns class specific SQLGenerator.
     */
    public EMObjectSQLGenerator getSQLGenerator()
    {
        // The generator is fetched on first use and kept, so later calls on this object return the
        // same one.
        if (m_classSQLGenerator == null)
        {
            m_classSQLGenerator = ClassSQLGenerator.getSQLGenerator();
        }
        return m_classSQLGenerator;
    }

    /**
     * Returns class specific Initializer.
     */
    public EMObjectInitializer getInitializer()
    {
        // Stays null for any initialization type other than 0, so callers must handle a missing
        // initializer.
        EMObjectInitializer initializer = null;
        // only the initialization type 0 has an initializer
        if (getInitializationType() == 0)
        {
            initializer = ClassInitializer.getInstance();
        }

        return initializer;
    }

    /**
     * Override to init attributes.
     */
    public void initializeAll() throws AdminObjectException
    {
        // only an existing class is initialized; a class being created is left as is
        if (!isCreating())
        {
            initialize();
        }
    }

    public String getClassName()
    {
        // A null name gives an empty string, which validate then reports as missing; any other
        // name goes through prepForDisplay.
        String name = getName();
        if (name == null)
        {
            return "";
        }
        return BeanUtils.prepForDisplay(name);
    }

    public void setClassName(String s)
    {
        // The name is stored after prepForSQL, while getClassName applies prepForDisplay when
        // reading it back.
        setName(BeanUtils.prepForSQL(s));
    }

    public void setLoggingLevel(String s)
    {
        ((ClassAttributes)getCurrentAttributes()).m_loggingLevel = s;
    }

    public String getLoggingLevel()
    {
        // getDisplayLoggingLevel maps the three DBMS_SCHEDULER strings offered by getLoggingList
        // to labels; any other value shows as empty.
        return ((ClassAttributes)getCurrentAttributes()).m_loggingLevel;
    }

    public void setComments(String s)
    {
        ((ClassAttributes)getCurrentAttributes()).m_comments = s;
    }

    public String getLogHistory()
    {
        return ((ClassAttributes)getCurrentAttributes()).m_logHistory;
    }

    public void setLogHistory(String s)
    {
        ((ClassAttributes)getCurrentAttributes()).m_logHistory = s;
    }


    public String getComments()
    {
        return ((ClassAttributes)getCurrentAttributes()).m_comments;
    }

    public void setService(String s)
    {
        ((ClassAttributes)getCurrentAttributes()).m_service = s;
    }

    public String getService()
    {
        return ((ClassAttributes)getCurrentAttributes()).m_service;
    }

    public void setRscGroup(String s)
    {
        ((ClassAttributes)getCurrentAttributes()).m_rscGroup = s;
    }

    public String getRscGroup()
    {
        return ((ClassAttributes)getCurrentAttributes()).m_rscGroup;
    }

    public void setPurgePolicy(String s)
    {
        ((ClassAttributes)getCurrentAttributes()).m_purgePolicy = s;
    }

    public String getPurgePolicy()
    {
        return ((ClassAttributes)getCurrentAttributes()).m_purgePolicy;
    }
    //Rsc Group
    public void setRscGrpName(String s)
    {
        m_rscGrpName = s;
    }
    public String getRscGrpName()
    {
        return m_rscGrpName;
    }
    public int getRscGrpVal()
    {
        return m_rscGrpVal;
    }
    public int getRscGrpMinValue()
    {
        // Row positions are one-based, so the first page starts at 1, the same value a new query
        // puts in m_rscGrpVal.
        return 1;
    }
    public int getRscGrpBlockSize()
    {
        // Reads the cached list, which is null until getRscGrpList has run, so this and
        // getRscGrpMaxValue need that call first.
        return m_rscGrpList.getBlockSize();
    }
    public int getRscGrpMaxValue()
    {
        return m_rscGrpList.getMax();
    }
    public void setRscGrpSearch(boolean b)
    {
        m_bNewRscGrpSearch = b;
    }
    public void setRscGrpStart(int i)
    {
        // The start moves only when the list's maximum exceeds one block, converting the one-based
        // value to a zero-based index. Example: with maximum 30 and block size 25, i = 26 gives
        // start 25; with maximum 10 the start is left alone. m_rscGrpVal is recorded in both
        // cases.
        int blocksize = m_rscGrpList.getBlockSize();
        if (m_rscGrpList.getMax() > blocksize)
        {
            m_rscGrpList.setStart(i - 1);
        }
        m_rscGrpVal = i;
    }
    public DataObjectList getRscGrpList()
    {
        // Returns the cached list unless none exists yet or a new search was requested.
        if ((m_rscGrpList != null) && !m_bNewRscGrpSearch)
        {
            return m_rscGrpList;
        }
        // A new query always restarts at the first row and replaces the old list.
        m_rscGrpVal = 1;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        DictionaryData tblElem = null;
        m_rscGrpList = new GenDataObjectList();
        try
        {
            String sql1 = "SELECT DISTINCT consumer_group ";
            String sql2 = " FROM sys.dba_rsrc_consumer_groups";
            String sql3 = " WHERE consumer_group like ?";
    
            String sql = sql1 + sql2 + sql3;
            pstmt = getEMConnection().prepareStatement(sql);
            // Null or empty search text binds the pattern %, so every consumer group matches.
            if ((m_rscGrpName != null) && !m_rscGrpName.equals(""))
            {
                pstmt.setString(1, SearchKeyUtils.convertSearchKey(m_rscGrpName));
            }
            else
            {
                pstmt.setString (1, "%");
            }
            rs = pstmt.executeQuery();
    
            // traverse result set
            while (rs != null && rs.next())
            {
                // Each row has a single column, stored under the key name that the one-column
                // table reads.
                int count = 1;
                tblElem = new DictionaryData();
                tblElem.put("name", rs.getString(count++));
                m_rscGrpList.addItem(tblElem);
            }
        }
        catch (SQLException e)
        {
            // ignored; the list keeps the rows read so far
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }        
        // Pages hold 25 rows; the start is m_rscGrpVal - 1, which is 0 here because the value was
        // reset above, and is also where the list stays if the query threw.
        m_rscGrpList.setBlockSize(25);
        m_rscGrpList.setStart(m_rscGrpVal - 1);
        // Clearing the flag makes later calls reuse this list until setRscGrpSearch(true) is
        // called.
        m_bNewRscGrpSearch = false;
        return m_rscGrpList;
    }

    // columns for table
    public DataObjectList getRscGrpColFormats()
    {
        // A single column spanning the full width, matching the one name value each row carries.
        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData dataObj = null;
        dataObj = new DictionaryData();
        dataObj.put("columnDataFormat", "textFormat");
        dataObj.put("width", "100%");
        list.addItem(dataObj);
        return list;
    }

    // column header
    public DataObjectList getRscGrpColHeader()
    {
        // The header text comes from the ClassMsg bundle for this object's locale.
        ResourceBundle bundle = ResourceBundle.getBundle(ClassMsg.class.getName(), this.getLocale());
        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData dataObj = null;
        dataObj = new DictionaryData();
        dataObj.put("text", bundle.getString("NAME"));
        list.addItem(dataObj);
        return list;
    }
//Service
    public void setServiceName(String s)
    {
        m_serviceName = s;
    }
    public String getServiceName()
    {
        return m_serviceName;
    }
    public int getServiceVal()
    {
        return m_serviceVal;
    }
    public int getServiceMinValue()
    {
        return 1;
    }
    public int getServiceBlockSize()
    {
        return m_serviceList.getBlockSize();
    }
    public int getServiceMaxValue()
    {
        return m_serviceList.getMax();
    }
    public void setServiceSearch(boolean b)
    {
        m_bNewServiceSearch = b;
    }
    public void setServiceStart(int i)
    {
        // Same paging rule as setRscGrpStart: the start moves only when the maximum exceeds the
        // block size, and m_serviceVal is always recorded.
        int blocksize = m_serviceList.getBlockSize();
        if (m_serviceList.getMax() > blocksize)
        {
            m_serviceList.setStart(i - 1);
        }
        m_serviceVal = i;
    }
    public DataObjectList getServiceList()
    {
        // Returns the cached list unless none exists yet or a new search was requested.
        if ((m_serviceList != null) && !m_bNewServiceSearch)
        {
            return m_serviceList;
        }
        m_serviceVal = 1;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        DictionaryData tblElem = null;
        m_serviceList = new GenDataObjectList();
        try
        {
            String sql1 = "SELECT DISTINCT name ";
            String sql2 = " FROM sys.all_services";
            // Unlike the consumer group query, this one matches the uppercased service name
            // against the pattern, so a pattern with lowercase letters may match nothing.
            String sql3 = " WHERE upper(name) like ?";
    
            String sql = sql1 + sql2 + sql3;
            pstmt = getEMConnection().prepareStatement(sql);
            // Null or empty search text binds %, so every service matches.
            if ((m_serviceName != null) && !m_serviceName.equals(""))
            {
                pstmt.setString(1, SearchKeyUtils.convertSearchKey(m_serviceName));
            }
            else
            {
                pstmt.setString (1, "%");
            }
            rs = pstmt.executeQuery();
    
            // traverse result set
            while (rs != null && rs.next())
            {
                int count = 1;
                tblElem = new DictionaryData();
                tblElem.put("name", rs.getString(count++));
                m_serviceList.addItem(tblElem);
            }
         }
        catch (SQLException e)
        {
            // ignored; the list keeps the rows read so far
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }        
        // Same 25-row paging and first-row start as the consumer group list; clearing the flag
        // keeps this list until setServiceSearch(true).
        m_serviceList.setBlockSize(25);
        m_serviceList.setStart(m_serviceVal - 1);
        m_bNewServiceSearch = false;
        return m_serviceList;
    }

    // columns for table
    public DataObjectList getServiceColFormats()
    {
        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData dataObj = null;
        dataObj = new DictionaryData();
        dataObj.put("columnDataFormat", "textFormat");
        dataObj.put("width", "100%");
        list.addItem(dataObj);
        return list;
    }

    // column header
    public DataObjectList getServiceColHeader()
    {
        ResourceBundle bundle = ResourceBundle.getBundle(ClassMsg.class.getName(), this.getLocale());
        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData dataObj = null;
        dataObj = new DictionaryData();
        dataObj.put("text", bundle.getString("NAME"));
        list.addItem(dataObj);
        return list;
    }

    public String getHeader()
    {
        String header = "";
        ResourceBundle bundle = ResourceBundle.getBundle(ClassMsg.class.getName(),
                                                         this.getLocale());
        // Create mode shows a fixed title; edit mode appends the class name to the edit label.
        if (isCreating())
        {
            header = bundle.getString("CREATE_JOB_CLASS");
        }
        else
        {
            header = bundle.getString("EDIT_JOB_CLASS")+getClassName();
        }

        return header;
    }
    public String getViewHeader()
    {
        String header = "";
        ResourceBundle bundle = ResourceBundle.getBundle(ClassMsg.class.getName(),
                                                         this.getLocale());
        // The class name is appended to the label.
        header = bundle.getString("VIEW_JOB_CLASS") + getClassName();
        return header;
    }
    //  validation stuff
    public void validate(Hashtable errors)
    {
        // Validate name
        ResourceBundle bundle = ResourceBundle.getBundle(ClassMsg.class.getName(),
                                                         this.getLocale());
        String name = getClassName();
        if (name == null || name.equals(""))
        {
            // Only the name is checked; a null or empty name adds one localized message under the
            // key className.
            errors.put("className", bundle.getString("NAME_SPECIFY"));
        }
    }

    /**
     * Returns String passed to URLUtil.getURL() call
     */
    public String getDestination()
    {
        // The same page name, class, is passed to URLUtil.getURL in getRscGrpURL and
        // getServiceURL.
        return "class";
    }

    /**
     * Returns URL for resource consumer group action
     */
    public String getRscGrpURL(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap pageParams = new HashMap();
        // Edit mode adds the class name as oname; create mode sends only the event and state.
        String state = "create";
        if (!isCreating())
        {
            state = "edit";
            pageParams.put("oname", getClassName());
        }
        pageParams.put("event", "selectRscGrp");
        pageParams.put("state", state);
        String dest = URLUtil.getURL("class", pageParams, null, true);
        // The result is a javascript: string, not a plain URL. It passes dest, the names
        // target,type and the request to ParamUtil.appendParams, then opens the address in a 700
        // by 500 dialog window named lovWindow with myCallBack as callback, and ends with return
        // false.
        return new StringBuffer().append("javascript:openWindow(window, '").append(ParamUtil.appendParams(dest,
                                                                                                          "target,type",
                                                                                                          request)).append("',").append("'lovWindow',").append("{width:700, height:500},").append("true,").append("'dialog',").append("myCallBack);").append("return false;").toString();
    }

    /**
     * Returns URL for service action
     */
    public String getServiceURL(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap pageParams = new HashMap();
        String state = "create";
        if (!isCreating())
        {
            state = "edit";
            pageParams.put("oname", getClassName());
        }
        // Differs from getRscGrpURL only in the event, selectService.
        pageParams.put("event", "selectService");
        pageParams.put("state", state);
        String dest = URLUtil.getURL("class", pageParams, null, true);
        return new StringBuffer().append("javascript:openWindow(window, '").append(ParamUtil.appendParams(dest,
                                                                                                          "target,type",
                                                                                                          request)).append("',").append("'lovWindow',").append("{width:700, height:500},").append("true,").append("'dialog',").append("myCallBack);").append("return false;").toString();
    }


    public void setCancelURL(String s)
    {
        m_cancelURL = s;
    }

    public String getCancelURL()
    {
        return m_cancelURL;
    }

    public GenDataObjectList getLoggingList()
    {
        ResourceBundle bundle = ResourceBundle.getBundle(ClassMsg.class.getName(), this.getLocale());
        // Rebuilt on each call. jtext holds the localized label, and jval holds the DBMS_SCHEDULER
        // constant string that getDisplayLoggingLevel recognizes.
        m_loggingList = new GenDataObjectList(false);
        DictionaryData elmt = null;
        elmt = new DictionaryData();
        elmt.put("jtext", bundle.getString("FULL"));
        elmt.put("jval", "DBMS_SCHEDULER.LOGGING_FULL");
        m_loggingList.addItem(elmt);
        elmt = new DictionaryData();
        elmt.put("jtext", bundle.getString("RUNS"));
        elmt.put("jval", "DBMS_SCHEDULER.LOGGING_RUNS");
        m_loggingList.addItem(elmt);
        elmt = new DictionaryData();
        elmt.put("jtext", bundle.getString("OFF"));
        elmt.put("jval", "DBMS_SCHEDULER.LOGGING_OFF");
        m_loggingList.addItem(elmt);
        return m_loggingList;
    }

    /**
     * Get String representation for logging level
     * from database values.
     */
    public String getDisplayLoggingLevel()
    {
        // Stays empty for null or any value other than the three constants; each comparison calls
        // equals on the constant, so a null level does not throw.
        String retVal = "";
        ClassAttributes ca = (ClassAttributes)getCurrentAttributes();
        ResourceBundle bundle =
            ResourceBundle.getBundle(ClassMsg.class.getName(), this.getLocale());
        if ("DBMS_SCHEDULER.LOGGING_FULL".equals(ca.m_loggingLevel))
        {
            retVal = bundle.getString("FULL");
        }
        else if ("DBMS_SCHEDULER.LOGGING_RUNS".equals(ca.m_loggingLevel))

        {
            retVal = bundle.getString("RUNS");
        }
        else if ("DBMS_SCHEDULER.LOGGING_OFF".equals(ca.m_loggingLevel))
        {
            retVal = bundle.getString("OFF");
        }

        return retVal;
    }

    public void setNeedInit(boolean b)
    {
        m_needInit = b;
    }

    public boolean getNeedInit()
    {
        return m_needInit;
    }
}
