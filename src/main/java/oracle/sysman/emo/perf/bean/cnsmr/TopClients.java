package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.ash.AshClientClassData;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Class to represent the top clients data set
 */
public class TopClients extends TopConsumers 
{
	/**
	 * static header for data
	 */
	protected static TypeHeader	s_header = new TypeHeader();

	/**
	 * Columns data
	 */
	protected String[][]		METRIC_COLUMNS = null;
	
	/**
	 * Class looked up once by name on first use and cached; no lock, so concurrent first calls may
	 * each look it up, which gives the same result.
	 */
	static Class sm_resources_DBMsg;
	
	/**
	 * Build the type header
	 **/
	static 
	{
		// Column order here defines the data indices used everywhere else: 0 client, 1 activity
		// percent, 2 aggregation flag, 3 trace flag, 4 waits, 5 binds.
		s_header.addColType(new ColType("client", 
			Metric.TYPES[1]));
		s_header.addColType(new ColType("actPct5min",
            Metric.TYPES[0]));
		s_header.addColType(new ColType("aggrEnabled",
			Metric.TYPES[1]));
		s_header.addColType(new ColType("sqlTraceEnabled",
			Metric.TYPES[1]));
		s_header.addColType(new ColType("sqlTraceWaits",
			Metric.TYPES[1]));
		s_header.addColType(new ColType("sqlTraceBinds",
			Metric.TYPES[1]));		
		s_header.addColType(new ColType("elapTimeDelta", 
			Metric.TYPES[0]));
		s_header.addColType(new ColType("cpuTimeDelta",
			Metric.TYPES[0]));	
		s_header.addColType(new ColType("phyIODelta",
			Metric.TYPES[0]));	
		s_header.addColType(new ColType("elapTimeCumul", 
			Metric.TYPES[0]));
		s_header.addColType(new ColType("cpuTimeCumul",
			Metric.TYPES[0]));	
		s_header.addColType(new ColType("phyIOCumul",
			Metric.TYPES[0]));	
	}

	/**
	 * Empty constructor
	 */
	public TopClients()
	{
		super();
	}

	/**
	 * Get title
	 * 
	 * @return title
	 */
	@SuppressWarnings({"nls"})
	public String getTitle()
	{
		return ResourceBundle.getBundle(
				(sm_resources_DBMsg == null ? (sm_resources_DBMsg = lookupClass("oracle.sysman.db.rsc.inst.DBMsg")) : sm_resources_DBMsg).getName()
				, getLocale()).getString("TOP_CONSUMERS");
	}
	
	/**
	 * Get metric name
	 * 
	 * @return metric name
	 */
	@SuppressWarnings({"nls"})
	public String getStatMetricName()
	{
		return "TOP_CLIENTS";
	}
	
	/**
	 * Get metric name
	 * 
	 * @return metric name
	 */
	@SuppressWarnings({"nls"})
	public String getSQLTraceEnabledMetricName()
	{
		return "SQL_TRACE_ENABLED_CLIENT";
	}
	
	/**
	 * Get metric name
	 * 
	 * @return metric name
	 */
	@SuppressWarnings({"nls"})
	public String getStatAggrEnabledMetricName()
	{
		return "STAT_AGGR_ENABLED_CLIENT";
	}	

	/**
	 * Get columns
	 * 
	 * @return columns
	 */
	public String[][] getColumns()
	{
		if (METRIC_COLUMNS == null)
		{
			int i = 0;
			// Display order differs from the type header: cumulative columns sit beside their
			// delta columns here, while the header lists all deltas before all cumulatives.
			METRIC_COLUMNS  = new String[12][2];
			METRIC_COLUMNS [i][0] = "client";
			METRIC_COLUMNS[i++][1] = getBundle().getString("CLIENT_ID");
			METRIC_COLUMNS [i][0] = "actPct5min";
			METRIC_COLUMNS[i++][1] = getBundle().getString("ACT_PCT_5_MIN");			
			METRIC_COLUMNS [i][0] = "aggrEnabled";
			METRIC_COLUMNS[i++][1] = getBundle().getString("AGGR_ENABLED");
			METRIC_COLUMNS [i][0] = "sqlTraceEnabled";
			METRIC_COLUMNS[i++][1] = getBundle().getString("SQL_TRACE_ENABLED");
			METRIC_COLUMNS [i][0] = "sqlTraceWaits";
			METRIC_COLUMNS[i++][1] = getBundle().getString("WAITS");
			METRIC_COLUMNS [i][0] = "sqlTraceBinds";
			METRIC_COLUMNS[i++][1] = getBundle().getString("BINDS");			
			METRIC_COLUMNS [i][0] = "elapTimeDelta";
			METRIC_COLUMNS[i++][1] = getBundle().getString("ELAPSED_TIME_DELTA");
			METRIC_COLUMNS [i][0] = "elapTimeCumul";
			METRIC_COLUMNS[i++][1] = getBundle().getString("ELAPSED_TIME_CUMUL");			
			METRIC_COLUMNS [i][0] = "cpuTimeDelta";
			METRIC_COLUMNS[i++][1] = getBundle().getString("CPU_TIME_DELTA");
			METRIC_COLUMNS [i][0] = "cpuTimeCumul";
			METRIC_COLUMNS[i++][1] = getBundle().getString("CPU_TIME_CUMUL");			
			METRIC_COLUMNS [i][0] = "phyIODelta";
			METRIC_COLUMNS[i++][1] = getBundle().getString("PHYSICAL_IO_DELTA");
			METRIC_COLUMNS [i][0] = "phyIOCumul";
			// Last entry, so no increment; the index ends at 11 to fill all 12 rows.
			METRIC_COLUMNS[i][1] = getBundle().getString("PHYSICAL_IO_CUMUL");	
		}

		return METRIC_COLUMNS;
	}
	
	/**
	 * Is column hidden
	 * 
	 * @return true if hidden or false otherwise
	 */
	public boolean isColumnHidden(int col)
	{
		//hide the aggregation column unless view choice is 1; trace waits and binds columns are always hidden
		if( col == 2)
		{
			// Aggregation column is only visible for view choice 1; trace waits and binds are
			// never shown but stay in the data for selection.
			if(m_viewChoice != 1)
			{
				return true;
			}
			else return false;
		}
		else if (col == 4 || col == 5)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Get URL at a specified row and column
	 * 
	 * @param row
	 * @param col
	 * 
	 * @return URL
	 */
	public String getUrlAt(int row, int col)
	{
		if (col == 0)
		{
			//return client ID URL
			String context = getContextPath();
			String urlTab = "doLoad"; //$NON-NLS-1$
			String targetName = getTargetName();
			String targetType = getTargetType();
			String targetValue = (String)getDataAt(row, 0);
			
			// An unnamed client is shown with the localized placeholder; the link passes a single
			// space instead so it never carries the display text as a client ID.
			if(targetValue.equals(getBundle().getString("UNNAMED"))) //$NON-NLS-1$
			{
				targetValue = " ";
			}
			
			String refreshTimePeriod = getRefreshChoice();
			String url = LinkingUtil.getClientDetailsURL(context, urlTab,
					targetName, targetType, targetValue, refreshTimePeriod);
			
			return url;
		}
		
		return null;
	}
	
	/**
	 * Get view SQL trace command
	 * 
	 * @return command message
	 */
	public String getViewSQLTraceCommand()
	{
		Enumeration e = m_selectedItems.elements();
		
		// Uses only the first selected item; an empty or null selection throws here, so callers
		// must ensure at least one row is selected.
		ConsumerEnableInfo info = (ConsumerEnableInfo)e.nextElement();
		
		String clientID = ((ClientEnableInfo)info).getClient();
		
		return "trcsess [output=<output file name>] clientid=" + clientID + " <trace file name>";
	}
	
	/**
	 * Get view SQL trace instruction
	 * 
	 * @return command message
	 */
	public String getViewSQLTraceInstruction()
	{
		Enumeration e = m_selectedItems.elements();
		
		ConsumerEnableInfo info = (ConsumerEnableInfo)e.nextElement();
		
		String clientID = ((ClientEnableInfo)info).getClient();
		
		Object[] params = { clientID };
		String inst = MessageFormat.format(getBundle().getString("VIEW_SQL_TRACE_INST_CLIENT"), 
				params);
		
		return inst;
	}
	
	/**
	 * Set the items to be checked as selected
	 * 
	 */
	@SuppressWarnings({"nls"})
	public void setSelection(ArrayList checkBoxes)
	{	
		// Any previous selection is always discarded, even when the new list is null or invalid.
		if (m_selectedItems == null)
		{
			m_selectedItems = new Hashtable();
		}
		else
		{
			m_selectedItems.clear();
		}
		
		if (checkBoxes == null)
		{
			return;
		}
		
		// More check boxes than rows means the list does not match this data, so the selection is
		// left empty.
		if (checkBoxes.size() > getRowCount())
		{
			return;
		}
		
		for (int i = 0; i < checkBoxes.size(); i++)
		{
			HashMap m = (HashMap)checkBoxes.get(i);
			// Every map must hold a non-null "selected" flag, or unboxing throws.
			Boolean flag = (Boolean)m.get("selected");

			if (flag.booleanValue() == true)
			{
				// Check box positions are relative to the first visible row, so the data row is
				// offset by it; e.g. first visible row 10, box 2 maps to row 12.
				int idx = getIndexOfFirstVisibleRow() + i;
				
				String id = (String)getDataAt(idx, 0);
				String aggrEnabled = (String)getDataAt(idx, 2);
				String sqlTraceEnabled = (String)getDataAt(idx, 3);
				String traceWaits = (String)getDataAt(idx, 4);
				String traceBinds = (String)getDataAt(idx, 5);
				
				ClientEnableInfo info = new ClientEnableInfo(id, aggrEnabled,
						sqlTraceEnabled, traceWaits, traceBinds);
				
				// Keyed by the displayed client ID, so rows with the same ID collapse into one
				// entry, the last one winning.
				m_selectedItems.put(id, info);
			}
		}
	}
	
	/**
	 * Get selection flags for all rows
	 * 
	 * @return list of selection flags
	 */
	public ArrayList getSelection()
	{
		ArrayList l = new ArrayList();
		
		// Flags are produced from the first visible row to the end, matching the offset used by
		// setSelection.
		for (int idx = getIndexOfFirstVisibleRow(); idx < getRowCount(); idx++)
		{
			HashMap m = new HashMap();
			
			if ((m_selectedItems != null) && 
					(m_selectedItems.containsKey((String)getDataAt(idx, 0))))
			{
				m.put("selected", new Boolean(true));
			}
			else
			{
				m.put("selected", new Boolean(false));
			}
			
			// Unnamed clients cannot be selected, since they have no ID to act on.
			if (isRowSelectable(idx))
			{
				m.put("selectionDisabled", new Boolean(false));
			}
			else
			{
				m.put("selectionDisabled", new Boolean(true));
			}
			
			l.add(m);
		}
		
		return l;
	}
	
	/**
	 * Enable SQL trace (on action)
	 * 
	 */
	public void enableSQLTrace(ConsumerEnableInfo info) throws Exception
	{
		ConsumerActionHandler.enableSQLTrace(m_conn, 
				(ClientEnableInfo)info, m_log);
	}
	
	/**
	 * Disable SQL trace (on action)
	 * 
	 */
	public void disableSQLTrace(ConsumerEnableInfo info) throws Exception
	{
		ConsumerActionHandler.disableSQLTrace(m_conn,
				(ClientEnableInfo)info, m_log);
	}
	
	/**
	 * Enable statistics aggregation (on action)
	 * 
	 */
	public void enableStatAggr(ConsumerEnableInfo info) throws Exception
	{
		ConsumerActionHandler.enableStatAggr(m_conn,
				(ClientEnableInfo)info, m_log);
	}
	
	/**
	 * Disable statistics aggregation (on action)
	 * 
	 */
	public void disableStatAggr(ConsumerEnableInfo info) throws Exception
	{
		ConsumerActionHandler.disableStatAggr(m_conn,
				(ClientEnableInfo)info, m_log);
	}
	
	/**
	 * Get new SQLTraceEnableDataSource object
	 */
	public SQLTraceEnableDataSource getNewSQLTraceEnableDataSource()
	{
		return new SQLTraceEnableDataSourceClient(this);
	}
	
	/**
	 * Get type header for data
	 * 
	 * @return type header for data
	 */
	protected TypeHeader getTypeHeader()
	{
		return s_header;
	}
	
	/**
	 * Get ASH dimension
	 * 
	 * @return ASH dimension
	 */
	protected int getAshDimension()
	{
		// Dimension passed to the base class for grouping activity data by client.
		return 5;
	}
	
	/**
	 * Is the same row?
	 * 
	 * @param ash class data
	 * @param value row
	 * 
	 * @return true if same row
	 */
	protected boolean isSameRow(AshData ashData, ValueRow valueRow)
	{
		return valueRow.getValue("client").equals(
				((AshClientClassData)ashData).getClientID());
	}
	
	/**
	 * Is the same row?
	 * 
	 * @param key row
	 * @param value row
	 * 
	 * @return true if same row
	 */
	protected boolean isSameRow(ValueRow keyRow, ValueRow valueRow)
	{
		return valueRow.getValue("client").equals(
			keyRow.getValue("client"));
	}
	
	/**
	 * Set key values for the row
	 * 
	 * @param keyRow
	 * @param ashData
	 */
	protected void setKeyValues(ValueRow keyRow, AshData ashData)
	{
		keyRow.setValue("client",
				((AshClientClassData)ashData).getClientID());
	}
	
	/**
	 * Set key values for the row
	 * 
	 * @param targetRow
	 * @param sourceRow
	 */
	protected void setKeyValues(ValueRow targetRow, ValueRow sourceRow)
	{
		targetRow.setValue("client",
				sourceRow.getValue("client"));
	}
	
	/**
	 * Initialize
	 * 
	 * @param conn EM connection
	 * 
	 * @exception Exception on initialization failure
	 */
	protected void init(EMConnection conn) throws Exception
	{
		super.init(conn);
		
		if (m_metricResult != null)
		{
			if(m_metricResult.getValueRows() != null)
			{
				//sort by the activity percentage column
				sort(1, false);
			}
		}
	}
	
	/**
	 * Get data item for specified indices
	 * 
	 * @param i first index
	 * @param j second index
	 * 
	 * @return Object
	 */
	public Object getDataAt(int i, int j)
	{
		Object o = null;
		
		if(j == 1)
		{
			// Activity percentage is read as a number and rendered with one decimal; e.g. 12.345
			// gives "12.3" and 0.4 gives ".4", as the pattern has no forced integer digit.
			ValueRow row = (ValueRow)m_metricResult.getValueRows().elementAt(i);
			DecimalFormat formatter = new DecimalFormat("#.0");
			String pctActValue = formatter.format(row.getNumValue(m_cols[j][0]));
			o = (Object)pctActValue;
		}
		else
		{
			if (j == 0)
			{
				String client = (String)super.getDataAt(i, j);
				
				// Null or blank client IDs display as the localized "UNNAMED" text, which
				// isRowSelectable and getUrlAt compare against.
				if ((client == null) || (client.trim().equals("")))
				{
					client = getBundle().getString("UNNAMED"); //$NON-NLS-1$
				}
				
				o = client;
			}
			else
			{
				o = super.getDataAt(i, j);
			}
		}
		
		return o;
	}
	
	/**
	 * Is the row selectable?
	 * 
	 * @param row
	 * 
	 * @return true if row selectable
	 */
	@SuppressWarnings({"nls"})
	public boolean isRowSelectable(int row)
	{
		boolean b = true;
		String client = (String)getDataAt(row, 0);
		
		// Relies on getDataAt having substituted the placeholder for blank IDs; a real client
		// literally named like the placeholder is also treated as unselectable.
		if (client.equals(getBundle().getString("UNNAMED")))
		{
			b = false;
		}
		
		return b;
	}
	
	/**
	 * Is same row
	 * 
	 * @param row
	 * @param info
	 * 
	 * @return true if same row
	 */
	protected boolean isSameRow(ValueRow row, ConsumerEnableInfo info)
	{
		return row.getValue("client").equals(
				((ClientEnableInfo)info).getClient());
	}
	
    static Class lookupClass(String s)
    {
        try
        {
            // A missing resource class is rethrown as an Error, so it is not caught by callers
            // that handle only Exception.
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
