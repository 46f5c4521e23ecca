package oracle.sysman.emo.perf.bean.sesn;

import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * SessionStatistics contains the data results from
 * collecting metric SESSION_STATS_DELTA for a database session.
 *
 */
public class SessionStatistics extends DBMonitoringTwoDDataSource
{
    private static final String    S_ALL_STATS_DELTA_METRIC      = "SESSION_STATS_DELTA";
    
    private String               m_sid;
    private String               m_serialNum;
    private MetricResult       m_metricResult;
    /**
     * Default sort is column 1 descending; kept so init can reapply the last sort.
     */
    private int               m_sortColumnIndex = 1;
    private boolean           m_sortAscending = false;


    // Constructor
    public SessionStatistics()
    {
        super();
        setIndexOfFirstVisibleRow(0);
    }

    public void setSID(String sid)
    {
        m_sid = sid;
    }

    public String getSID()
    {
        return m_sid;
    }

    public void setSerialNum(String serialNum)
    {
        m_serialNum = serialNum;
    }

    public String getSerialNum()
    {
        return m_serialNum;
    }

    public String getHeader()
    {
        return null;
    }

    /* 
     * Collect the metric result, polling until it is available, at most 30 times
     */
    public MetricResult collectMetricResult() throws Exception
    {
        getBajaContext();
        String targetName = getTargetName();
        String targetType = getTargetType();
        String metricName = S_ALL_STATS_DELTA_METRIC;
        // Subkey is SID and serial number joined by a colon, e.g. "12:345".
        String subKey     =  m_sid + ":" + m_serialNum;

        m_metricResult = DBUtil.getMetricResult(getServletRequest(), targetName,
                                                targetType, metricName, subKey);

        // Polls once a second, at most 30 times, until a result arrives; the result may still be
        // null.
        for (int nTry = 0; m_metricResult == null && nTry < 30; nTry++)
        {
            Thread.sleep(1000L);
            m_metricResult = DBUtil.getMetricResult(getServletRequest(), targetName,
                                                targetType, metricName, subKey);
        }

        return m_metricResult;
    }

    /* 
     * Returns a 2-dimensional array of column info. 
     * The first arry element contains the column name used in 
     * the client side.  The second array element contains a
     * display name to be shown in the GUI.
     */
    protected String[][] getColumns()
    {
        String[][] cols = null;

        int idx = 0;
        // Four columns: name, value, current value and rate; the first entries are the client side
        // names.
        cols = new String[4][2];
        cols[idx][0] = "sessstatName";
        cols[idx++][1] = getBundle().getString("2301");
        cols[idx][0] = "sessstatValue";
        cols[idx++][1] = getBundle().getString("2302");
        cols[idx][0] = "sessstatCurValue";
        cols[idx++][1] = getBundle().getString("2304");
        cols[idx][0] = "sessstatRate";
        cols[idx++][1] = getBundle().getString("RATE");

        return cols;
    }

    public int getColumnType(int columnIndex)
    {
        if (columnIndex == 0)
            return 0;

        return super.getColumnType(columnIndex);
    }


    protected void init(EMConnection conn) throws Exception
    {
        super.init(conn);
        // Reapplies the saved sort after each load so a refresh keeps the user's order.
        sort(m_sortColumnIndex, m_sortAscending);
    }


    /**
     * Performs a sort of the table rows based on the user'
     * selection of a column.
     *
     * <p>
     *
     * @param columnIndex
     *  The column number which was selected by the user for the sort.
     *
     * @param ascending
     *  true indicates an ascending sort, false indicates a descending sort.
     */
    public void sort(int columnIndex, boolean ascending)
    {
        // Sort the data using the sort method
        super.sort(columnIndex, ascending);
        // Save the sort order
        m_sortAscending = ascending;
        m_sortColumnIndex = columnIndex;
    }


    /**
     * Given the column name return the index
     *
     * @param columnName The name of the column
     * @return The column index
     */
    protected int getColumnIndex( String columnName )
    {
        // An unknown name returns 0, the first column.
        int idx = 0;

        int nCols = m_cols.length;

        for(int i=0; i<nCols; i++)
        {
            if(columnName.equals(m_cols[i][0]))
            {
                idx = i;
                break;
            }
        }

        return idx;
    }

	public Date getStartDate()
	{
		// Start is the compute time minus the data object, which must be a Long in milliseconds;
		// e.g. 60000 puts it one minute earlier.
		if (m_metricResult != null)
			return new Date(m_metricResult.getComputeDate().getTime() - 
						((Long) m_metricResult.getDataObject()).longValue());
        else
            return new Date();
	}

	public Date getEndDate()
	{
		if (m_metricResult != null)
			return m_metricResult.getComputeDate();
        else
            return new Date();
	}

    private ResourceBundle getBundle()
    {
        String bundleName = ((dbMsgClass == null ? (dbMsgClass =
            loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass)).getName();
        ResourceBundle resBundle = ResourceBundle.getBundle(bundleName, getLocale());
        return resBundle;
    }
    
    // Value columns are right aligned, the rest left aligned
	public int getColumnAlignment(int col)
	{
		// Value and current value are aligned with code 202, all else with 200.
		if (col == 1 || col == 2)
			return (202);

        return (200);
	}
    
   /**
    * Gets the metric result
    */
    protected MetricResult getMetricResult()
    {
        return m_metricResult;
    }
    
    static Class dbMsgClass;

    static Class loadClass(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return class1;
    }
}
