package oracle.sysman.emo.perf.bean.cnsmr;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * The SMAdmin class provides the function to get the consumer information 
 * about the TopSM table. It provides data and function to the SQL Trace 
 * enabling page.
 */

public class SMAdmin extends GeneralAdmin
{
	////////////////////////////// INSTANCE DATA ////////////////////////////
	
	protected String[] m_serviceNames = null;
	
	////////////////////////////// CONSTRUCTORS ////////////////////////////
	
	public SMAdmin()
	{
		// This admin page reads its consumers from the topSM source.
		m_source = "topSM";
	}
	
	/////////////////////////// ABSTRACT METHODS IMPLEMENTATION ///////////////////////////
	
	protected void init(EMConnection conn) throws Exception
	{
		// The two column arrays, the types and the sorting status must stay the same length, one
		// entry per table column.
		m_columnNames = new String[2];
		m_columnNames[0] = getBundle().getString("SERVICE");
		m_columnNames[1] = getBundle().getString("MODULE");
		
		m_columnTypes = new int[2];
		// ENUM_TYPE
		m_columnTypes[0] = 4;
		// TEXT_TYPE
		m_columnTypes[1] = 0;
		
		m_sortingStatus = new int[2];
		// Both columns start with sorting status 1.
		m_sortingStatus[0] = 1;
		m_sortingStatus[1] = 1;
		// Starts the page with one blank row taken from getDefaultRow.
		addRows(1);
	}
	
	/**
	 * The blank row has empty service and module and the aggregation flag FALSE; the trace flags
	 * and instance name are left null.
	 */
	protected ConsumerEnableInfo getDefaultRow()
	{
        /** No need to set Aggregation enable column to TRUE
         */
		return new SMEnableInfo("", "", "FALSE", null, null, null, null);
	}
	
	public String getTitle()
	{
		return getBundle().getString("ADD_MODULE");
	}
	
	public String getPageDescText()
	{
		return getBundle().getString("ADD_MODULE_TEXT");
	}

    	public String[] getEnumValues(int column)
    	{
		// Every column gets the service list, although only column 0 is of enum type.
		return getServiceNames();
    	}
	
	/**
	 * Gets list of service names 
	 */
	protected String[] getServiceNames()
	{
		// The list is fetched once and cached; after a failure it stays null, so the next call
		// queries again.
		if (m_serviceNames == null)
		{
			PreparedStatement ps = null;
			ResultSet rs = null;
			Vector tempVector = new Vector();
			try
			{
				// On RAC the global view is read so that services from every instance are listed.
				if (!m_isRac)
					ps = getConnection().prepareStatement("SELECT UNIQUE service_name FROM v$service_stats");
				else
					ps = getConnection().prepareStatement("SELECT UNIQUE service_name FROM gv$service_stats");
				rs = ps.executeQuery();
				while (rs.next())
					tempVector.add(rs.getString(1));
				
				m_serviceNames = new String[tempVector.size()];
				tempVector.copyInto(m_serviceNames);
			}
			catch (Exception e)
			{
				if (m_log.isEnabledFor(Priority.ERROR))
					m_log.error("AggregationEnableSM.getServiceNames() got error " + e.toString(), e);
				// Callers get null rather than an empty array when the query fails.
				return null;
			}
			finally
			{
                // The statement and result set are closed on both the success and the failure
                // path.
                JDBCUtil.close(ps, rs);
			}
		}
		return m_serviceNames;
	}
	
	/**
	* Validates the data source data for saving is valid.
	* this is a place you can check for duplicate.
	*
	* @param args		arguments to save the state.
	*/
	public void validate(Hashtable args)
	{
		HashMap keys = new HashMap();
		for (int i = 0; i < getRowCount(); i++)
		{
			String service = (String) getDataAt(i, 0);
			String module = (String) getDataAt(i, 1);
			// Service and module are joined with "/" to form the row key, matching the key
			// SQLTraceEnableDataSourceSM uses for selected items.
			String curKey = service + "/" + module;
			if (keys.containsKey(curKey))
			{
				// Only the first duplicate is reported, by its 1-based row number; for example a
				// repeat in the third row gives "3".
				String[] params = { String.valueOf(i + 1) };
				args.put("twoDUIDataSource", MessageFormat.format(getBundle().getString("DUPLICATE_SM"), params));
				break;
			}
			keys.put(curKey, "");
		}
	}
	
	////////////////////////////// OVERRIDDEN METHODS ////////////////////////////
	
	/**
	 * Gets the table data at specefied row and column.
	 *
	 * @param row		row index of the data cell.
	 * @param col		column index of the data cell.
	 */
	public Object getDataAt(int row, int col)
	{
		if (m_rows == null)
			return null;
		// Out-of-range rows or columns return null instead of throwing; negative indexes are not
		// checked.
		if ((row >= m_rows.size()) || (col >= getColumnCount()))
			return null;
		
		SMEnableInfo si = (SMEnableInfo) m_rows.get(row);
		switch (col)
		{
			case 0:
				return si.getService();
			case 1:
				return si.getModule();
			default:
				return null;
		}
	}
	
	/**
	 * Sets the table data at specefied row and column.
	 *
	 * @param row		row indrow of the data cell.
	 * @param col		column indrow of the data cell.
	 */
	public void setDataAt(int row, int col, Object value)
	{
		if (m_rows == null)
			return;
		// Writes outside the table are ignored without any error.
		if ((row >= m_rows.size()) || (col >= getColumnCount()))
			return;	
		
		SMEnableInfo si = (SMEnableInfo) m_rows.get(row);
		// The value must be a String; any other type raises a ClassCastException.
		String strVal = (String) value;
		switch (col)
		{
			case 0:
				si.setService(strVal);
				break;
			case 1:
				si.setModule(strVal);
				break;
		}		
	}
	
    public void enableStatAggr(ConsumerEnableInfo cnsmr) throws Exception
	{
        ConsumerActionHandler.enableStatAggr(getConnection(), (SMEnableInfo)cnsmr, m_log);
	}
}
