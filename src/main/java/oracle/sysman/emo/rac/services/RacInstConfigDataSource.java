/*
 * Backs a two-column table that lists every database instance beside an editable choice of
 * PREFERRED, AVAILABLE or NOT_USED. The caller must call setDBInfo and then initInstanceList
 * before any row is queried, because the instance vector stays null until then. Values written
 * through setDataAt are kept in a map keyed by instance name. getUINode shows the mapped value
 * first. For an unedited row it falls back to the service's stored configuration when
 * setServiceName and setServiceInfo were both called, and otherwise to PREFERRED. getPrefList and
 * getAvailList read back only the mapped entries.
 */
package oracle.sysman.emo.rac.services;

import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.sysman.db.rac.util.SrvctlDatabaseInfo;
import oracle.sysman.db.rac.util.SrvctlServiceInfo;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class RacInstConfigDataSource extends SimpleTableUIDataSource
{
    /**
     * Instance names in row order; row indexes from the table framework are positions in this
     * vector.
     */
    private Vector m_dbInsts;
    /**
     * Instance name to configuration string, filled only for rows edited through setDataAt; a
     * later write for the same instance replaces the earlier one.
     */
    private HashMap m_configMap;
    private String m_serviceName = null;
    private SrvctlServiceInfo m_serviceInfo = null;

    /**
     * One choice bean is shared by every row; getUINode resets its selection on each call, so the
     * returned object reflects only the row most recently asked for.
     */
    private ChoiceBean m_choiceBean;
    private ResourceBundle m_msgBundle;
    private SrvctlDatabaseInfo m_dbInfo = null;

    public static final int INSTNAMECOL = 0;
    public static final int CONFIG_SEL_COL = 1;

    public RacInstConfigDataSource(ResourceBundle msgBundle)
    {
        super();
        m_msgBundle = msgBundle;
        m_configMap = new HashMap();
        
        // The option list must exist before any row is rendered, and building it needs the three
        // *_TEXT keys in the bundle.
        initUINodeBean();
        setIndexOfFirstVisibleRow(0);
    }

    /**
     * Message keys for the headers, in the order INSTNAMECOL then CONFIG_SEL_COL; getColumnNames
     * resolves them through the bundle.
     */
    private static final String[] columnNameID = 
            {
                "INSTANCENAME", "CONFIGURATION"
            };
    
    /**
     * Parallel to columnNameID and handed back unchanged by getColumnType.
     */
    private static final int[] columnTypes = 
            { 
                0, 108
            };
    
    public Object getDataAt(int row, int column)
    {
        if(column == INSTNAMECOL)
        {
            return (String) m_dbInsts.elementAt(row);
        }
        else if(column == CONFIG_SEL_COL)
        {
            return getUINode(row);
        }
        else
            return "";
    }

    public void setDataAt(int row, int column, Object value)
    {
        //
        // Only the "configuration" will be set.
        //
        if(column == CONFIG_SEL_COL)
        {
            // The value is cast to String and keyed by the row's instance name, so edits survive
            // the row being redrawn.
            String config = (String)value;
            String instName = (String)m_dbInsts.elementAt(row);
            if(instName != null)
                m_configMap.put(instName, config);                
        }
    }
    
    private Object getUINode(int row)
    {
        String instName = (String)m_dbInsts.elementAt(row);
        String config = (String)m_configMap.get(instName);
        
        //
        // A mapping for the instance exists, so set the ChoiceBean
        // to the correct value
        //
        if(config != null)
        {
            // Matching ignores case, but the bean is given the upper-case value; a string matching
            // none of the three leaves the bean's selection as the previous call set it.
            if(config.equalsIgnoreCase("PREFERRED"))
                m_choiceBean.setSelectedValue("PREFERRED");
            else if(config.equalsIgnoreCase("AVAILABLE"))
                m_choiceBean.setSelectedValue("AVAILABLE");
            else if(config.equalsIgnoreCase("NOT_USED"))
                m_choiceBean.setSelectedValue("NOT_USED");
        }
        //
        // Now check to see if a service has been set.
        // If it has, check to see the original status of the instances'
        // configuration and set the ChoiceBean to that value
        //
        else if(m_serviceName != null)
        {
            // This path also needs setServiceInfo; an instance that is neither preferred nor
            // available shows as NOT_USED.
            if(m_serviceInfo.isInstPref(m_serviceName, instName))
                m_choiceBean.setSelectedValue("PREFERRED");
            else if(m_serviceInfo.isInstAvail(m_serviceName, instName))
                m_choiceBean.setSelectedValue("AVAILABLE");
            else
                m_choiceBean.setSelectedValue("NOT_USED");                
        }
        //
        // Otherwise, default the ChoiceBean's selection to "Preferred"
        //
        else
        {
            m_choiceBean.setSelectedValue("PREFERRED");            
        }
        return m_choiceBean;
        
    }
    
    private void initUINodeBean()
    {
        m_choiceBean = new ChoiceBean();            
        OptionBean optionBean = new OptionBean(m_msgBundle.getString("PREFERRED_TEXT"), "PREFERRED");
        optionBean.setShortDesc(m_msgBundle.getString("PREFERRED_TEXT"));
        m_choiceBean.addIndexedChild(optionBean);
        optionBean = new OptionBean(m_msgBundle.getString("AVAILABLE_TEXT"), "AVAILABLE");
        optionBean.setShortDesc(m_msgBundle.getString("AVAILABLE_TEXT"));
        m_choiceBean.addIndexedChild(optionBean);
        optionBean = new OptionBean(m_msgBundle.getString("NOT_USED_TEXT"), "NOT_USED");
        optionBean.setShortDesc(m_msgBundle.getString("NOT_USED_TEXT"));
        m_choiceBean.addIndexedChild(optionBean);
        m_choiceBean.setReadOnly(false);
        // The bean's name is "1", the string form of CONFIG_SEL_COL.
        m_choiceBean.setName(String.valueOf(CONFIG_SEL_COL));
    }

    /**
     * If setDBInfo was not called, this only logs an error and the instance vector stays as it
     * was, which is null on first use.
     */
    public void initInstanceList()
    {
        if(m_dbInfo != null)
            m_dbInsts = m_dbInfo.getAllInstanceNames();
        else    
            s_log.error("RacInstConfigDataSource.initInstanceList: Database info was null, could not initialize data source.");
        
    }

    public String[] getColumnNames()
    {
        // An empty id gives an empty header without a bundle lookup; any other id is a resource
        // key, and getString throws MissingResourceException if the key is absent.
        String columnNames[] = new String[columnNameID.length];
        
        for(int i=0; i < columnNameID.length; i++)
            if(columnNameID[i].equals(""))
                columnNames[i] = "";
            else
                columnNames[i] = m_msgBundle.getString(columnNameID[i]);
        return columnNames;
    }

    public int getColumnCount()
    {
        return columnNameID.length;
    }

    public int getRowCount()
    {
        return m_dbInsts.size();
    }

    public int getColumnType(int column)
    {
        return columnTypes[column];
    }

    /**
     * Only the configuration column is editable.
     */
    public boolean isReadOnly(int row, int column)
    {
        if (column == INSTNAMECOL)
            return true;
        else
            return false;
    }

    public void setDBInfo(SrvctlDatabaseInfo dbInfo)
    {
        m_dbInfo = dbInfo;
    }
    
    //
    // Used to retrieve the instances whose configuration, as set
    // through setDataAt, matches the given status.
    //
    private Vector getInstList(String status)
    {
        // Includes only instances edited through setDataAt, in HashMap iteration order rather than
        // row order; rows left at their displayed default are not returned.
        Vector statusList = new Vector();
        for(Iterator iter = m_configMap.keySet().iterator(); iter.hasNext(); )
        {
            String instName = (String)iter.next();
            String config = (String)m_configMap.get(instName);
            if( (config != null) && (config.equalsIgnoreCase(status)) )
                statusList.add(instName);
        }
        return statusList;
    }
    
    //
    // Return a vector of instances with a "preferred" configuration
    //
    public Vector getPrefList()
    {
        return getInstList("PREFERRED");
    }

    //
    // Return a vector of instances with a "available" configuration
    //
    public Vector getAvailList()
    {
        return getInstList("AVAILABLE");
    }
    
    //
    // Sets the current service that we're dealing with.
    //
    public void setServiceName(String serviceName)
    {
        // When this is non-null, getUINode uses this service's stored configuration for rows that
        // have not been edited.
        m_serviceName = serviceName;
    }

    //
    // Sets the service information structure being used contain
    // status and configuration information for each of the instances
    // that this service resides on.
    //
    public void setServiceInfo(SrvctlServiceInfo serviceInfo)
    {
        m_serviceInfo = serviceInfo;
    }

    private static Category s_log = Category.getInstance("em.rac.services");
}
