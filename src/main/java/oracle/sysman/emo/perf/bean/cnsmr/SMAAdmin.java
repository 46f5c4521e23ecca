/*
 * Table of service, module and action rows for which to enable statistics aggregation. init sets
 * up three columns and one blank row. The service column offers names read once from the service
 * statistics view, using the gv$ view when m_isRac is set. validate rejects rows whose service,
 * module and action repeat, and the inherited execute passes each row to ConsumerActionHandler.
 */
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

public class SMAAdmin extends GeneralAdmin
{

	/**
	 * Stays null until a query succeeds; after that the list is not read again.
	 */
	protected String m_serviceNames[];

	public SMAAdmin()
	{
		m_serviceNames = null;
		m_source = "topSMA";
	}

	protected void init(EMConnection conn)
	throws Exception
	{
		m_columnNames = new String[3];
		m_columnNames[0] = getBundle().getString("SERVICE");
		m_columnNames[1] = getBundle().getString("MODULE");
		m_columnNames[2] = getBundle().getString("ACTION");
		m_columnTypes = new int[3];
		// Column 0 holds the service and gets its choices from getEnumValues. Module and action
		// use type 0, the same type as the single column in ModuleAdmin.
		m_columnTypes[0] = 4;
		m_columnTypes[1] = 0;
		m_columnTypes[2] = 0;
		m_sortingStatus = new int[3];
		m_sortingStatus[0] = 1;
		m_sortingStatus[1] = 1;
		m_sortingStatus[2] = 1;
		addRows(1);
	}

	protected ConsumerEnableInfo getDefaultRow()
	{
		return new SMAEnableInfo("", "", "", "FALSE", null, null, null, null);
	}

	public String getTitle()
	{
		return getBundle().getString("ADD_ACTION");
	}

	public String getPageDescText()
	{
		return getBundle().getString("ADD_ACTION_TEXT");
	}

	/**
	 * Returns the service list for every column index, not only column 0.
	 */
	public String[] getEnumValues(int col_index)
	{
		return getServiceNames();
	}

	protected String[] getServiceNames()
	{
		if(m_serviceNames == null)
		{
			PreparedStatement ps = null;
			ResultSet rs = null;
			Vector names = new Vector();
			try
			{
				// m_isRac must be set before the first call, because the list from the chosen view
				// is then cached.
				if(!m_isRac)
					ps = getConnection().prepareStatement("SELECT UNIQUE service_name FROM v$service_stats");
				else
					ps = getConnection().prepareStatement("SELECT UNIQUE service_name FROM gv$service_stats");
				// Reads the first column of each result row into the list; UNIQUE keeps repeated
				// names out.
				for(rs = ps.executeQuery(); rs.next(); names.add(rs.getString(1)));
				m_serviceNames = new String[names.size()];
				names.copyInto(m_serviceNames);
			}
			catch(Exception ex)
			{
				if(m_log.isEnabledFor(Priority.ERROR))
					m_log.error((new StringBuffer()).append("AggregationEnableSM.getServiceNames() got error ").append(ex.toString()).toString(), ex);
				// On failure nothing is cached, so the next call queries again; until then callers
				// get null.
				return null;
			}
			finally
			{
				JDBCUtil.close(ps, rs);
			}
		}
		return m_serviceNames;
	}

	/**
	 * Builds a service/module/action key for each row, trimming module and action but not service.
	 * So "svc", " m ", "a" and "svc", "m", "a" both give "svc/m/a", and the second row is
	 * reported. Only the first repeat is reported, with its 1-based row number.
	 */
	public void validate(Hashtable errors)
	{

		HashMap rows = new HashMap();
		for(int i = 0; i < getRowCount(); i++)
		{
			String service = (String)getDataAt(i, 0);
			String module = ((String)getDataAt(i, 1)).trim();
			String action = ((String)getDataAt(i, 2)).trim();
			String value = (new StringBuffer()).append(service).append("/").append(module).append("/").append(action).toString();
			if(rows.containsKey(value))
			{
				String args[] = {
					String.valueOf(i + 1)
				};
				errors.put("twoDUIDataSource", MessageFormat.format(getBundle().getString("DUPLICATE_SMA"), args));
				break;
			}
			rows.put(value, "");
		}

	}

	public Object getDataAt(int row_index, int column_index)
	{
		if(m_rows == null)
			return null;
		if(row_index >= m_rows.size() || column_index >= getColumnCount())
			return null;
		SMAEnableInfo info = (SMAEnableInfo)m_rows.get(row_index);
		switch(column_index)
		{
		case 0:
			return info.getService();

		case 1:
			return info.getModule();

		case 2:
			return info.getAction();
		}
		return null;
	}

	/**
	 * The data must be a String, since the cast happens before the column is chosen.
	 */
	public void setDataAt(int row_index, int column_index, Object data)
	{
		if(m_rows == null)
			return;
		if(row_index >= m_rows.size() || column_index >= getColumnCount())
			return;
		SMAEnableInfo info = (SMAEnableInfo)m_rows.get(row_index);
		String value = (String)data;
		switch(column_index)
		{
		case 0:
			info.setService(value);
			return;

		case 1:
			info.setModule(value);
			return;

		case 2:
			info.setAction(value);
			return;
		}
	}

	public void enableStatAggr(ConsumerEnableInfo consumer)
	throws Exception
	{
		ConsumerActionHandler.enableStatAggr(getConnection(), (SMAEnableInfo)consumer, m_log);
	}
}
