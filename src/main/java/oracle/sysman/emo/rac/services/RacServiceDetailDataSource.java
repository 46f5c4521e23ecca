/*
 * Renders a read-only table of the instances a service is configured on, with columns for service
 * status, instance status icon, configuration, advice and a trailing instance-name column. Row i
 * is position i in the service info's instance list for m_servName, and the row count is taken
 * from getAllInstances on each call. Callers must set the service name and service info, and
 * supply database info either through setDBInfo or through setDBResult, which takes the info from
 * the result. Plain cells come from getDataAt(row, column), the text part of compound cells from
 * the three-argument getDataAt, and icons from the getImageAt overloads. The status and advice
 * methods combine per-service state from SrvctlServiceInfo with per-instance state from
 * SrvctlDatabaseInfo.
 */
package oracle.sysman.emo.rac.services;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.rac.util.SrvctlDatabaseInfo;
import oracle.sysman.db.rac.util.SrvctlServiceInfo;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emo.util.DBStateResult;

import org.apache.log4j.Category;

public class RacServiceDetailDataSource extends SimpleTableUIDataSource
{
    private String m_servName;
    private SrvctlServiceInfo m_serviceInfo;
    private SrvctlDatabaseInfo m_dbInfo;
    private DBStateResult m_dbRes = null;
    private ResourceBundle m_racMsgBundle;
    
    private Hashtable m_instMap;
    private String m_targetName;
    private String m_targetType;
    private String m_contextPath;
    

    /**
     * column index constants for this data source class
     */
    public static final int INSTNAMECOL = 0;
    /**
     * These constants cover five of the six entries in the arrays below; index 5 is the unnamed
     * trailing column.
     */
    public static final int SERVICESTATUSCOL = 1;
    public static final int INSTSTATUSCOL = 2;
    public static final int CONFIGURATIONCOL = 3;
    public static final int ADVICECOL = 4;

    public RacServiceDetailDataSource(ResourceBundle msgBundle)
    {
        super();

        m_racMsgBundle = msgBundle;
        setIndexOfFirstVisibleRow(0);
    }


    //
    // column name
    //
    private final String[] columnNameID =
    {
        "INSTANCENAME", "SERVICE_STATUS_FORINST", "INSTANCE_STATUS", "CONFIGURATION", "ADVICE", ""
    };

    //
    // column type for each column
    //
    private static final int[] columnTypes =
    {
        0, 103, 101, 0, 103, 105
    };


    /**
     * One alignment code per column index, returned unchanged by getColumnAlignment.
     */
    private static final int[] columnAlignments =
    {
        200, 203, 200, 200, 201, 200
    };



    //
    // get the type for the coloumn
    //
    public int getItemType(int row, int column)
    {
        // 
        // Cells in the first column have item type 101, all others 0.
        //
        if(column == INSTNAMECOL)
            return 101;
        else
            return 0;
    }

    //
    // get the display string for name columns
    //
    public String[] getColumnNames()
    {
        // An empty id, such as the last column's, gives an empty header without a bundle lookup;
        // other ids must exist as keys in the bundle.
        String columnNames[] = new String[columnNameID.length];

        for(int i = 0; i < columnNameID.length; i++)
        {
            if(columnNameID[i].equals(""))
            {
                columnNames[i] = "";
            }
            else
            {
                columnNames[i] = m_racMsgBundle.getString(columnNameID[i]);
            }
        }

        return columnNames;
    }

    public String getFormValueName(int row)
    {
        // Every row reports the same form value name, whatever the row index.
        return "instid";
    }

    //
    // get table data for row and column
    //
    public Object getDataAt(int row, int column)
    {
        // Logs once per cell request when debug logging is on.
        if(s_log.isDebugEnabled())
            s_log.debug("RacServiceDetailsDataSource.getDataAt: service name=" + m_servName);

        // The literals 0 and 3 equal INSTNAMECOL and CONFIGURATIONCOL.
        if(column == 0)
        {
            return m_serviceInfo.getInstName(m_servName, row);
        }
        else if(column == 3)
        {
            return getConfigForInst(row);
        }
        else if(column == columnTypes.length - 1)
        {
            // columnTypes has six entries, so this matches index 5 and repeats the instance name;
            // the status and advice columns get " " here because their content comes from the
            // typed overloads.
            return m_serviceInfo.getInstName(m_servName, row);
        }
        else
        {
            return " ";
        }
    }

    //
    // get the text component of a table cell
    //
    public Object getDataAt(int row, int column, int type)
    {
        // Type 1 asks for the text part; only the service status and advice columns have one, and
        // every other combination gives null.
        if(type == 1)
        {
            if(column == SERVICESTATUSCOL)
            {
                return getServiceStatusForInst(row);
            }
            else if(column == ADVICECOL)
            {
                return getAdviceTextForInst(row);
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    //
    // get image icon for row and column
    // The icons have been determined to be placed at:
    // Column 2 = instance status column.
    //
    public String getImageAt(int row, int column)
    {
        // The instance status column contributes only an icon.
        if(column == INSTSTATUSCOL)
        {
            return getInstStatusForInst(row);
        }
        else
        {
            return null;
        }
    }
    
    
    //
    // get the image component of a table cell
    //
    public String getImageAt(int row, int column, int type)
    {
        // Type 0 asks for the image part; any exception from the status lookups is caught and
        // turned into null, so the cell shows no image instead of failing.
        if(type == 0)
        {
            try
            {
                if(column == SERVICESTATUSCOL)
                {
                    return getServiceStatusImageForInst(row);
                }
                else if(column == ADVICECOL)
                {
                    return getAdviceImageForInst(row);
                }
                else
                {
                    return null;
                }
            }
            catch(Exception e)
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    //
    // get a string value or a label for the column
    //
    public String getUrlAt(int row, int column)
    {
        return null;
    }
    
    /**
     * Checks run in order and the first match wins. For example, a preferred instance whose
     * database instance is stopped and whose service is also disabled gets the PREFINST_DOWN
     * message. For available instances, a stopped service alone gives no advice, and rows with no
     * matching condition give "".
     */
    public String getAdviceTextForInst(int i)
    {
        String instName = m_serviceInfo.getInstName(m_servName, i);
        if(m_serviceInfo.isInstPref(m_servName, i))
        {
            if(m_dbInfo.isInstStopped(instName))
                return m_racMsgBundle.getString("ADVICE_DETAIL_WARNING_PREFINST_DOWN");
            else if(m_serviceInfo.isInstDisabled(m_servName, i))
                return m_racMsgBundle.getString("ADVICE_DETAIL_WARNING_PREFINST_DISABLED");
            else if(m_serviceInfo.isInstStopped(m_servName, i))
                return m_racMsgBundle.getString("ADVICE_DETAIL_WARNING_PREFINST_STOPPED");
        }
        else if(m_serviceInfo.isInstAvail(m_servName, i))
        { 
            if(m_dbInfo.isInstStopped(instName))
                return m_racMsgBundle.getString("ADVICE_DETAIL_WARNING_AVAILINST_DOWN");
            else if(m_serviceInfo.isInstDisabled(m_servName, i))
                return m_racMsgBundle.getString("ADVICE_DETAIL_WARNING_AVAILINST_DISABLED");
        }
         return "";
    }

    //
    // Get the advice image for the running state of the instance.
    //
    public String getAdviceImageForInst(int i)
    {
        // Uses the same conditions in the same order as getAdviceTextForInst, so the icon in
        // warningImageURL appears exactly where that method returns a message, and okImageURL
        // appears everywhere else.
        String instName = m_serviceInfo.getInstName(m_servName, i);
        String warningImageURL = "/em" + MetricUtil.getSeverityIconSource(20);
        String downImageURL = "/em" + MetricUtil.getSeverityIconSource(25);
        String okImageURL = "/em" + MetricUtil.getSeverityIconSource(15);
        String adviceImageURL = okImageURL; 
        if(m_serviceInfo.isInstPref(m_servName, i))
        {
            if(m_dbInfo.isInstStopped(instName))
                adviceImageURL = warningImageURL;
            else if(m_serviceInfo.isInstDisabled(m_servName, i))
                adviceImageURL = warningImageURL;
            else if(m_serviceInfo.isInstStopped(m_servName, i))
                adviceImageURL = warningImageURL;
        }
        else if(m_serviceInfo.isInstAvail(m_servName, i))
        {
            if(m_dbInfo.isInstStopped(instName))
                adviceImageURL = warningImageURL;
            else if(m_serviceInfo.isInstDisabled(m_servName, i))
                adviceImageURL = warningImageURL;
        }
        return adviceImageURL;
    }

    //
    // Get the running state of the instance.
    //
    public String getInstStatusForInst(int i)
    {
        // The started check comes first; an instance the database info reports as neither started
        // nor stopped gets the third icon.
        String instName = m_serviceInfo.getInstName(m_servName, i);
        if(m_dbInfo.isInstStarted(instName))
            return "/em" + MetricUtil.getAvailShortIconSource(1);
        else if(m_dbInfo.isInstStopped(instName))
            return "/em" + MetricUtil.getAvailShortIconSource(0);
        else
            return "/em" + MetricUtil.getAvailShortIconSource(6);
    }
    
    //
    // Get the status text for the instance
    //
    public String getServiceStatusForInst(int i)
    {
        // The combined case must be tested before the plain disabled case. For example, a disabled
        // service that is still started reads STARTED_TEXT followed by DISABLED_TEXT in
        // parentheses, while a disabled, not-started one reads DISABLED_TEXT alone.
        if(m_serviceInfo.isInstDisabled(m_servName, i) && m_serviceInfo.isInstStarted(m_servName, i))
            return m_racMsgBundle.getString("STARTED_TEXT") + " (" + m_racMsgBundle.getString("DISABLED_TEXT") + ")";
        else if(m_serviceInfo.isInstDisabled(m_servName, i))
            return m_racMsgBundle.getString("DISABLED_TEXT");
        else if(m_serviceInfo.isInstStopped(m_servName, i))
            return m_racMsgBundle.getString("STOPPED_TEXT");
        else if(m_serviceInfo.isInstStarted(m_servName, i))
            return m_racMsgBundle.getString("STARTED_TEXT");
        else if(m_serviceInfo.isInstUnknown(m_servName, i))
            return m_racMsgBundle.getString("UNKNOWN_TEXT");
        else
            return "";
    }

    //
    // Get the status image for the instance
    //
    public String getServiceStatusImageForInst(int i)
    {
        // Started is tested first, so a disabled but still started service gets the same icon as a
        // started one; stopped and disabled share an icon, and an unmatched state returns "".
        if(m_serviceInfo.isInstStarted(m_servName, i))
        {
            return "/em" + MetricUtil.getAvailShortIconSource(1);
        }
        else if(m_serviceInfo.isInstStopped(m_servName, i) || m_serviceInfo.isInstDisabled(m_servName, i))
        {
            return "/em" + MetricUtil.getAvailShortIconSource(0);
        }
        else if(m_serviceInfo.isInstUnknown(m_servName, i))
        {
                return "/em" + MetricUtil.getAvailShortIconSource(6);
        }
        return "";
    }

    //
    // Get the configuration text of a particular instance
    //
    public String getConfigForInst(int i)
    {
        // The preferred check comes first, so an instance reported as both preferred and available
        // shows PREFERRED_TEXT.
        if(m_serviceInfo.isInstPref(m_servName, i))
            return m_racMsgBundle.getString("PREFERRED_TEXT");
        else if(m_serviceInfo.isInstAvail(m_servName, i))
            return m_racMsgBundle.getString("AVAILABLE_TEXT");
        else
            return "";
    }

    //
    // get number of column in the table
    //
    public int getColumnCount()
    {
        return columnNameID.length;
    }

    //
    // get number of rows in the table
    //
    public int getRowCount()
    {
        // Recomputed on every call from the service info, so it follows any new SrvctlServiceInfo
        // passed to setServiceInfo.
        return m_serviceInfo.getAllInstances(m_servName).size();
    }

    //
    // get column type for column
    //
    public int getColumnType(int column)
    {
        return columnTypes[column];
    }

    //
    // get column alignment
    //
    public int getColumnAlignment(int column)
    {
        return columnAlignments[column];
    }

    public boolean isReadOnly(int row, int column)
    {
        return true;
    }

    public String getServiceName()
    {
        return m_servName;
    }
    
    public void setServiceName(String servName)
    {
        m_servName = servName;
    }
    
    public SrvctlServiceInfo getServiceInfo()
    {
        return m_serviceInfo;
    }
    
    public void setServiceInfo(SrvctlServiceInfo serviceInfo)
    {
        m_serviceInfo = serviceInfo;
    }

    public SrvctlDatabaseInfo getDBInfo()
    {
        return m_dbInfo;
    }

    public void setDBInfo(SrvctlDatabaseInfo dbInfo)
    {
        m_dbInfo = dbInfo;
    }

    /**
     * get the DBStateResult object
     */
    public DBStateResult getDBResult()
    {
        return m_dbRes;
    }
    public void setDBResult(DBStateResult dbRes)
    {
        m_dbRes = dbRes;
        // A non-null result replaces any database info set earlier through setDBInfo. A null
        // result is still stored, but it only logs and leaves m_dbInfo unchanged.
        if(m_dbRes != null)
            m_dbInfo = m_dbRes.getDBInfo();
        else
            s_log.error("RacServiceDetailDataSource.setDBResult: DBStateResult object is null, could not set database info.");
    } 

    public String getTargetName()
    {
        return m_targetName;
    }
    
    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }
    public String getTargetType()
    {
        return m_targetType;
    }
    
    public void setTargetType(String targetType)
    {
        m_targetType = targetType;
    }
    
    public String getContextPath()
    {
        return m_contextPath;
    }
    
    public void setContextPath(String contextPath)
    {
        m_contextPath = contextPath;
    }
    
    private static Category s_log = Category.getInstance("em.rac.services");
}
