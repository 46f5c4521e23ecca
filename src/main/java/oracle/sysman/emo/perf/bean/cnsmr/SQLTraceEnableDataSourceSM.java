package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.emd.dtd.ValueRow;

/**
 * SQLTraceEnableDataSourceSM is the data source for creating and saving
 * the SM level SQL Trace enabling table for SM page. A SM level SQL Trace
 * enabling table contains a list of all the Action in all the SMs for which
 * SQL Trace is enabled.
 */

public class SQLTraceEnableDataSourceSM extends SQLTraceEnableDataSource
{
	///////////////////////////// CONSTRUCTORS /////////////////////////////
	
	/**
	 * Constructs a SQLTraceEnableDataSourceSM object.
	 * 
	 * @param	sms	the SM page that creates this data source
	 */
	public SQLTraceEnableDataSourceSM(TopConsumers sms)
	{
		super(sms);
	}
	
	/////////////////////////// ABSTRACT METHODS IMPLEMENTATION ///////////////////////////
	
	/**
	 * Gets the table data at specefied row and column.
	 *
	 * @param row		row index of the data cell.
	 * @param col		column index of the data cell.
	 */
	public Object getDataAt(int row, int col)
	{
		Object data;
		
		data = super.getDataAt(row, col);
		// Column 1 is the module; a null or blank module is shown as UNNAMED, but only in what is
		// displayed.
		if (col == 1)
		{
			String tmp = (String) data;
			if (tmp == null || tmp.trim().equals(""))
				tmp = ResourceBundle.getBundle((topConsumersMsgClass == null ? (topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")) : topConsumersMsgClass)
								.getName(), getLocale()).getString("UNNAMED");
			data = tmp;
		}
		
		return data;
	}
	
	/**
	 * Returns data type of each column of the SQL Trace Enable table
	 *
	 * @param col	column index of the SQL Trace Enable table
	 */
	public int getColumnType(int col)
	{
		// Columns 5 and 6 are the TRUE/FALSE enum columns, one further along than the client table
		// because there is an extra module column.
		switch (col)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				// TEXT_TYPE
				return 0;
			case 5:
			case 6:
				// ENUM_TYPE
				return 4;
			default:
				return 0;
		}
	}
	
	/**
	 * Returns the enum values of a column, the same boolean values for every column
	 */
	public String[] getEnumValues(int col)
	{
		return BOOLEAN_VALUES;
	}
	
	/**
	* Determines if the table cell is editable in a UIThreeDData.
	*
	* @param row		row index of the data cell.
	* @param col		column index of the data cell.
	* @return			if the table cell is editable in a UIThreeDData.
	*/
	public boolean isReadOnly(int row, int col)
	{
		switch (col)
		{
			case 0:
			case 1:
				return true;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				return false;
		}
		
		return false;
	}
	
	/**
	 * Determines if a column will be hidden. In the cases of SM page, all
	 * columns except 1, 5 and 6 are hidden in the SQL Trace Enable table;
	 * column 0 is hidden only for the Modules page.
	 *
	 * @param col	column index of the SQL Trace Enable table
	 */
	public boolean isColumnHidden(int col)
	{
		if (col == 0)
		{
			// The service column is hidden on the Modules page and shown on other SM pages.
			if (m_topConsumers instanceof Modules)
				return true;
			else
				return false;
		}
		else if ((col == 1) || (col == 5) || (col == 6))
			return false;
		else
			return true;
	}
	
	/////////////////////////// OVERRIDDEN METHODS ///////////////////////////
	
	/**
	 * Gets the current info of a row from the selected rows we pass out to 
	 * the SQL Trace Enabling page.
	 *
	 * @param vr	a value row from selected rows we pass out to the SQL Trace Enabling page
	 */
	protected ConsumerEnableInfo getCurrentInfo(ValueRow vr)
	{
		String service = vr.getValue("serv");
		String module = vr.getValue("mod");
		String aggrEnabled = vr.getValue("aggrEnabled");
		String sqlTraceEnabled = vr.getValue("sqlTraceEnabled");
		String sqlTraceWaits = vr.getValue("sqlTraceWaits");
		String sqlTraceBinds = vr.getValue("sqlTraceBinds");
		// The instance name is carried along so that enabling and disabling can target one
		// instance.
		String instName = vr.getValue("sqlTraceInstName");
		
		ConsumerEnableInfo si = 
			new SMEnableInfo(service, module, aggrEnabled, sqlTraceEnabled, sqlTraceWaits, sqlTraceBinds, instName);
		return si;
	}
	
	/**
	 * Gets the original info of the corresponding row from the list of all
	 * selected SMs.
	 *
	 * @param vr	the value row from selected rows we pass out to the SQL Trace Enabling page
	 */
	protected ConsumerEnableInfo getOriginalInfo(ValueRow vr)
	{
		String service = vr.getValue("serv");
		String module = vr.getValue("mod");
		// The key format service + "/" + module must match the keys in the page's selected items
		// map.
		return (SMEnableInfo) m_topConsumers.getSelectedItems().get(service + "/" + module);
	}
	
    protected boolean isRowModified(ConsumerEnableInfo orig, ConsumerEnableInfo curtab)
    {
    	return SQLTraceEnableUtil.isRowModified( (SMEnableInfo)orig, (SMEnableInfo)curtab);
    }
	
	protected void enableSQLTrace(ConsumerEnableInfo cnsmr) throws Exception
	{
        ConsumerActionHandler.enableSQLTrace(m_conn, (SMEnableInfo)cnsmr, m_log);
	}

    protected void disableSQLTrace(ConsumerEnableInfo cnsmr) throws Exception
	{
        ConsumerActionHandler.disableSQLTrace(m_conn, (SMEnableInfo)cnsmr, m_log);
	}

    static Class topConsumersMsgClass;
    
    static Class classForName(String s)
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
