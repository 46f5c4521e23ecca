package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * SQLTraceEnableDataSource is the abstract parent class of
 * SQLTraceEnableDataSourceClient and SQLTraceEnableDataSourceSM for client
 * and SM levels respectively.
 */
 
public abstract class SQLTraceEnableDataSource extends DBMonitoringTwoDDataSource
{
	///////////////////////////// INSTANCE DATA /////////////////////////////

    protected static final Category m_log =
		    Category.getInstance("em.db.perf.cnsmr");
	
	/**
	 * reference to the page that creates this data source
	 */
	protected TopConsumers m_topConsumers;		// the client or SM page that creates this data source
    /**
     * This is set in init before the parent's init runs; it is used by the enable and disable
     * calls in the subclasses.
     */
    protected EMConnection m_conn;
	
	/**
	 * status code of action taken in the SQL Trace Enabling page
	 */
	protected int m_status;
	
	/**
	 * error message in the case of failing to SQL Trace Enabling
	 */
	protected String m_errorMsg;
	
	///////////////////////////// STATIC DATA /////////////////////////////
	
	/**
	 * no actions are taken in the SQL Trace Enabling page
	 */
	public static final int STATUS_NOP = 0;
	
	/**
	 * SQL Trace Enabling succeeded in the SQL Trace Enabling page
	 */
	public static final int STATUS_SUCCEED = 1;
	
	/**
	 * SQL Trace Enabling failed in the SQL Trace Enabling page
	 */
	public static final int STATUS_FAILED = 2;

	/**
	 * enum values of SQL Trace enabled column, Statistics Aggregation enabled
	 * column, wait statistics enabled column and bind statistics enabled column
	 * in the SQL Trace Enabling page
	 */
	public static final String[] BOOLEAN_VALUES = {"TRUE", "FALSE"};

	///////////////////////////// CONSTRUCTORS /////////////////////////////
	
	/**
	 * Constructs a SQLTraceEnableDataSource object for topConsumers.
	 * 
	 * @param	topConsumers	the client or SM page that creates this data source
	 */
	public SQLTraceEnableDataSource(TopConsumers topConsumers)
	{
		m_topConsumers = topConsumers;
	}
	
	////////////////////////// PUBLIC METHODS //////////////////////////
	
	public String getHeader()
	{
		return getTitle();
	}
	
	/**
	 * Returns the title of the SQL Trace Enabling page
	 */
	public String getTitle()
	{
		// The bundle class is looked up once and cached in a static field, then read in the page
		// locale.
		return ResourceBundle.getBundle((topConsumersMsgClass == null ? (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass)
										.getName(), getLocale()).getString("ENABLE_SQL_TRACE");
	}
	
	
    protected void init(EMConnection conn) throws Exception
    {
        m_conn = conn;
        super.init(conn);
    }
	
	
	
	/**
	 * Collects the data that the SQLTraceEnablePage should display.
	 * This metric result needs to contain at least the following:
	 * 1. all the coulmns that we want to display. We could add on more columns
	 * 		but the code assumes these columns exist.
	 * 2. a unique key that defines the row. In SM, it's the service/module name.
	 * 		And in client, it's the client info name.
	 * 
	 * The following columns are expected:
	 * SM: serv, mod, aggrEnabled, sqlTraceEnabled, sqlTraceWaits, sqlTraceBinds, sqlTraceInstName
	 * Client: client, aggrEnabled, sqlTraceEnabled, sqlTraceWaits, sqlTraceBinds
	 *
	 * @return 	the metric result that contains the data that the
	 * 				SQLTraceEnablePage should display
	 */
	public MetricResult collectMetricResult() throws Exception
	{
		// get the top consumers page's metric result and their selection status
		MetricResult topConsumersMetricResult = m_topConsumers.getMetricResult();
		// The selections list is read by index alongside the value rows, so both must hold the
		// same number of entries.
		Vector valueRows = topConsumersMetricResult.getValueRows();
		ArrayList selections = m_topConsumers.getSelection();
		// The same MetricResult object is kept across calls and only its rows are cleared, so
		// holders of earlier references see the new rows.
		if (m_metricResult == null)  // the first time of invoking collectMetricResult()
		{
			m_metricResult = new MetricResult();
			m_metricResult.setTypeHdr(topConsumersMetricResult.getTypeHdr());
		}
		else  // update the old metric result for operations later than the first one
			m_metricResult.getValueRows().clear();
		
		// pick out the rows of selected consumers
		for (int i = 0; i < valueRows.size(); i++)
		{
			ValueRow vr = (ValueRow) valueRows.get(i);
			HashMap selection = (HashMap) selections.get(i);
			// The "selected" entry must be a non-null Boolean, otherwise this throws.
			if (((Boolean) selection.get("selected")).booleanValue())
				m_metricResult.addValueRow(vr);
		}
		return m_metricResult;	
	}

	/**
	 * Returns the array of link column indexes in the table in the SQLTraceEnablePage.
	 * @return an empty array which is not meaningful.
	 */
	protected int[] getLinkColIndex()
	{
		return new int[0];
	}

	/**
	 * Returns the column of the table in the SQLTraceEnablePage, which is the same
	 * as the column names of the initial table in the top consumers page.
	 *
	 * @return the column names of the initial table in the top consumers page.
	 */
	protected String[][] getColumns()
	{
		return m_topConsumers.getColumns();
	}
	
	/**
	* Sets the table data at specefied row and column.
	*
	* @param row		row indrow of the data cell.
	* @param col		column indrow of the data cell.
	*/
	public void setDataAt(int row, int col, Object value)
	{
		ValueRow vr = (ValueRow) m_metricResult.getValueRows().elementAt(row);
		// The value is written under the column's key from getColumns, which is the first element
		// of each column entry.
		vr.setValue(getColumns()[col][0], (String) value);
	}
	
	/**
	 * Executes the SQL Trace Enabling action.
	 */
	public void execute()
    {
        // The status stays NOP when no row needs a change.
        m_status = STATUS_NOP;
        Vector valueRows = m_metricResult.getValueRows();
        
        try
        {
            // Rows are processed in order and the first exception stops the loop, so earlier rows
            // keep their new state and only the last error message is kept.
            for (int i = 0; i < valueRows.size(); i++)
            {
                ValueRow vr = (ValueRow) valueRows.get(i);
                ConsumerEnableInfo originalInfo = getOriginalInfo(vr);
                ConsumerEnableInfo currentInfo = getCurrentInfo(vr);
                // Rows already enabled are changed only if edited, by disabling and then enabling
                // again so the new settings replace the old ones; rows not yet enabled are always
                // enabled.
                if (originalInfo.getSQLTraceEnabled().equals("TRUE"))
                {
                    if (isRowModified(originalInfo, currentInfo))
                    {
                        // 1. Disable old SQL Trace enabling.
                    	// If SQL Trace is enabled before, then first disable it
                        disableSQLTrace(originalInfo);
                        // 2. Enable new SQL Trace enabling.
                        enableSQLTrace(currentInfo);
                        m_status = STATUS_SUCCEED;
                    }
                }
                else
                {
                    // just enable
                    enableSQLTrace(currentInfo);
                    m_status = STATUS_SUCCEED;
                }
            }
        }
        catch (Exception e)
        {
            m_status = STATUS_FAILED;
            m_errorMsg = e.getMessage();
        }
    }
	
	/**
	 * Returns the status of the SQL Trace Enabling action.
	 */
	public int getStatus()
	{
		return m_status;
	}
	
	/**
	 * Returns the error message in the case of SQL Trace Enabling failure.
	 */
	public String getErrorMessage()
	{
		return m_errorMsg;
	}

	/**
	 * Resets the status to be before enablement.
	 */
	public void resetStatus()
	{
		m_status = STATUS_NOP;
	}

    protected abstract ConsumerEnableInfo getOriginalInfo(ValueRow vr);

    protected abstract ConsumerEnableInfo getCurrentInfo(ValueRow vr);

    protected abstract boolean isRowModified(ConsumerEnableInfo orig, ConsumerEnableInfo curtab);

    protected abstract void enableSQLTrace(ConsumerEnableInfo cnsmr) throws Exception;

    protected abstract void disableSQLTrace(ConsumerEnableInfo cnsmr) throws Exception;
    
    static Class topConsumersMsgClass;
    
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            // A missing message class is turned into an Error, because the page cannot work
            // without it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
