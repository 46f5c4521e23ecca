package oracle.sysman.emo.perf.bean.cnsmr;

import oracle.sysman.emSDK.emd.dtd.ValueRow;

/**
 * SQLTraceEnableDataSourceClient is the data source for creating and saving
 * the client level SQL Trace enabling table for Client page. A client level SQL Trace
 * enabling table contains a list of all the clients for which SQL Trace and Statistics 
 * Aggregation are enabled.
 */

public class SQLTraceEnableDataSourceClient extends SQLTraceEnableDataSource
{
	///////////////////////////// CONSTRUCTORS /////////////////////////////
	
	/**
	 * Constructs a SQLTraceEnableDataSourceClient object.
	 * 
	 * @param	clients	the Client page class that creates this data source
	 */
	public SQLTraceEnableDataSourceClient(TopConsumers clients)
	{
		super(clients);
	}
	
	/////////////////////////// ABSTRACT METHODS IMPLEMENTATION ///////////////////////////
		
	/**
	 * Returns data type of each column of the SQL Trace Enable table
	 *
	 * @param col	column index of the SQL Trace Enable table
	 */
	public int getColumnType(int col)
	{
		// Columns 4 and 5 are the editable TRUE/FALSE columns, matching the visible columns in
		// isColumnHidden.
		switch (col)
		{
			case 0:
			case 1:
			case 2:
			case 3:
				// TEXT_TYPE
				return 0;
			case 4:
			case 5:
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
	* @param row		row indrow of the data cell.
	* @param col		column indrow of the data cell.
	* @return			if the table cell is editable in a UIThreeDData.
	*/
	public boolean isReadOnly(int row, int col)
	{
		// Only column 0 is read-only; all other columns are editable.
		switch (col) {
			case 0:
				return true;
			case 1:
			case 2:
			case 3:
				return false;
		}
		
		return false;
	}
	
	/**
	 * Checks if a column will be hidden. In the cases of Client page, all
	 * columns except 0, 4 and 5 are hidden in the SQL Trace Enable table.
	 *
	 * @param col	column index of the SQL Trace Enable table
	 */
	public boolean isColumnHidden(int col)
	{
		// Only the client name and the two enum columns (4 and 5) are shown.
		if ((col == 0) || (col == 4) || (col == 5))
			return false;
		else
			return true;
	}
	
	/////////////////////////// OVERRIDDEN METHODS ///////////////////////////
	
	/**
	 * Returns the current info of a row from the selected rows we pass out to 
	 * the SQL Trace Enabling page.
	 *
	 * @param vr	a value row from selected rows we pass out to the SQL Trace Enabling page
	 */
	protected ConsumerEnableInfo getCurrentInfo(ValueRow vr)
	{
		String client = vr.getValue("client");
		String aggrEnabled = vr.getValue("aggrEnabled");
		String sqlTraceEnabled = vr.getValue("sqlTraceEnabled");
		String sqlTraceWaits = vr.getValue("sqlTraceWaits");
		String sqlTraceBinds = vr.getValue("sqlTraceBinds");
		
		ConsumerEnableInfo ci = 
			new ClientEnableInfo(client, aggrEnabled, sqlTraceEnabled, sqlTraceWaits, sqlTraceBinds);
		return ci;
	}
	
	/**
	 * Returns the original info of the corresponding row from the list of all
	 * selected clients.
	 *
	 * @param vr	the value row from selected rows we pass out to the SQL Trace Enabling page
	 */
	protected ConsumerEnableInfo getOriginalInfo(ValueRow vr)
	{
		String client = vr.getValue("client");
		// The selected items map is keyed by the client name alone; a missing entry returns null,
		// and execute then fails on it.
		return (ClientEnableInfo) m_topConsumers.getSelectedItems().get(client);
	}
	
    protected boolean isRowModified(ConsumerEnableInfo orig, ConsumerEnableInfo curtab)
    {
        return SQLTraceEnableUtil.isRowModified( (ClientEnableInfo)orig, (ClientEnableInfo)curtab);
    }
	

    protected void enableSQLTrace(ConsumerEnableInfo cnsmr) throws Exception
	{
        ConsumerActionHandler.enableSQLTrace(m_conn, (ClientEnableInfo)cnsmr, m_log);
	}

    protected void disableSQLTrace(ConsumerEnableInfo cnsmr) throws Exception
	{
        ConsumerActionHandler.disableSQLTrace(m_conn, (ClientEnableInfo)cnsmr, m_log);
	}

}
