/*
 * Presents the top service/module/action consumers as a table whose rows are metric value rows
 * keyed by the serv, mod and act columns. After the parent's init loads the rows, they are sorted
 * by activity percentage, highest first. getDataAt formats cells for display, while getUrlAt,
 * setSelection and isRowSelectable read the raw key values through super.getDataAt. Selections are
 * kept in m_selectedItems under a "service/module/action" key, and the SQL trace and statistics
 * aggregation actions pass the selected SMAEnableInfo, with m_conn and m_log, to
 * ConsumerActionHandler. The isSameRow and setKeyValues pairs let rows built from ASH data or from
 * other value rows be keyed and matched on those same three columns.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

public class TopSMA extends TopConsumers
{
	/**
	 * Shared by all instances and returned by getTypeHeader; it names the fifteen metric columns,
	 * with all delta figures placed ahead of the cumulative ones.
	 */
	protected static TypeHeader s_header;
	/**
	 * Filled lazily by getColumns; each entry pairs a column name with its localized label, and
	 * the entry's index is the column number used by getDataAt and isColumnHidden.
	 */
	protected String[][] METRIC_COLUMNS = null;
	
	static 
	{
		s_header = new TypeHeader();
		
		s_header.addColType(new ColType("serv", Metric.TYPES[1]));
		s_header.addColType(new ColType("mod", Metric.TYPES[1]));
		s_header.addColType(new ColType("act", Metric.TYPES[1]));
		s_header.addColType(new ColType("actPct5min", Metric.TYPES[0]));
		s_header.addColType(new ColType("aggrEnabled", Metric.TYPES[1]));
		s_header.addColType(new ColType("sqlTraceEnabled", Metric.TYPES[1]));
		s_header.addColType(new ColType("sqlTraceWaits", Metric.TYPES[1]));
		s_header.addColType(new ColType("sqlTraceBinds", Metric.TYPES[1]));
		s_header.addColType(new ColType("sqlTraceInstName", Metric.TYPES[1]));
		s_header.addColType(new ColType("elapTimeDelta", Metric.TYPES[0]));
		s_header.addColType(new ColType("cpuTimeDelta", Metric.TYPES[0]));
		s_header.addColType(new ColType("phyIODelta", Metric.TYPES[0]));
		s_header.addColType(new ColType("elapTimeCumul", Metric.TYPES[0]));
		s_header.addColType(new ColType("cpuTimeCumul", Metric.TYPES[0]));
		s_header.addColType(new ColType("phyIOCumul", Metric.TYPES[0]));
	}
	
	/**
	 * Reads the title from a separate message bundle rather than getBundle(), using the bean's
	 * locale; classForName turns a missing bundle class into an Error.
	 */
	public String getTitle()
	{
		return ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.inst.DBMsg").getName(),
				getLocale()).
			getString("TOP_CONSUMERS");
	}

	public String getStatMetricName()
	{
		return "TOP_SMA";
	}
	
	public String getSQLTraceEnabledMetricName()
	{
		return "SQL_TRACE_ENABLED_SMA";
	}
	
	public String getStatAggrEnabledMetricName()
	{
		return "STAT_AGGR_ENABLED_SMA";
	}

	public String[][] getColumns() 
	{
		// The array is built once per instance, so later calls return the labels fetched on the
		// first call.
		if (METRIC_COLUMNS == null)
		{
			int i = 0;
			// There is one entry per header column, and i is pre-incremented so that each pair
			// lands on the next entry, from 0 (serv) to 14 (phyIOCumul); unlike s_header, each
			// delta column is followed by its cumulative partner.
			METRIC_COLUMNS = new String[15][2];
			
			METRIC_COLUMNS[i][0] = "serv";
			METRIC_COLUMNS[i][1] = getBundle().getString("SERVICE");
			
			METRIC_COLUMNS[++i][0] = "mod";
			METRIC_COLUMNS[i][1] = getBundle().getString("MODULE");
			
			METRIC_COLUMNS[++i][0] = "act";
			METRIC_COLUMNS[i][1] = getBundle().getString("ACTION");
			
			METRIC_COLUMNS[++i][0] = "actPct5min";
			METRIC_COLUMNS[i][1] = getBundle().getString("ACT_PCT_5_MIN");
			
			METRIC_COLUMNS[++i][0] = "aggrEnabled";
			METRIC_COLUMNS[i][1] = getBundle().getString("AGGR_ENABLED");
			
			METRIC_COLUMNS[++i][0] = "sqlTraceEnabled";
			METRIC_COLUMNS[i][1] = getBundle().getString("SQL_TRACE_ENABLED");
			
			METRIC_COLUMNS[++i][0] = "sqlTraceWaits";
			METRIC_COLUMNS[i][1] = getBundle().getString("WAITS");
			
			METRIC_COLUMNS[++i][0] = "sqlTraceBinds";
			METRIC_COLUMNS[i][1] = getBundle().getString("BINDS");
			
			METRIC_COLUMNS[++i][0] = "sqlTraceInstName";
			METRIC_COLUMNS[i][1] = getBundle().getString("INSTANCE_NAME");

			METRIC_COLUMNS[++i][0] = "elapTimeDelta";
			METRIC_COLUMNS[i][1] = getBundle().getString("ELAPSED_TIME_DELTA");
			
			METRIC_COLUMNS[++i][0] = "elapTimeCumul";
			METRIC_COLUMNS[i][1] = getBundle().getString("ELAPSED_TIME_CUMUL");
			
			METRIC_COLUMNS[++i][0] = "cpuTimeDelta";
			METRIC_COLUMNS[i][1] = getBundle().getString("CPU_TIME_DELTA");
			
			METRIC_COLUMNS[++i][0] = "cpuTimeCumul";
			METRIC_COLUMNS[i][1] = getBundle().getString("CPU_TIME_CUMUL");
			
			METRIC_COLUMNS[++i][0] = "phyIODelta";
			METRIC_COLUMNS[i][1] = getBundle().getString("PHYSICAL_IO_DELTA");
			
			METRIC_COLUMNS[++i][0] = "phyIOCumul";
			METRIC_COLUMNS[i][1] = getBundle().getString("PHYSICAL_IO_CUMUL");
		}
		
	    return METRIC_COLUMNS;
	}
	
	/**
	 * Builds a details link for the row's service, module or action from the raw key values, so
	 * blank names are passed unchanged rather than as the UNNAMED label; any other linkType yields
	 * null.
	 */
	public String getUrlAt(int row, int linkType)
	{
		String contextPath     = getContextPath();
		String action          = "doLoad";
		String targetName      = getTargetName();
		String targetType      = getTargetType();
		String serviceName     = (String)super.getDataAt(row, 0);
		String moduleName      = (String)super.getDataAt(row, 1);
		String actionName      = (String)super.getDataAt(row, 2);
		String historyDisabled = "1";
		String refreshChoice   = m_refreshChoice;
		
		// link types: 0 = service, 1 = module, 2 = action
		if (linkType == 0)
		{
			return LinkingUtil.getServiceDetailsURL(contextPath, action, targetName, targetType,
				serviceName, historyDisabled, refreshChoice);
		}
		else if (linkType == 1)
		{
			return LinkingUtil.getSMDetailsURL(contextPath, action, targetName, targetType,
				serviceName, moduleName, historyDisabled, refreshChoice);
		}
		else if (linkType == 2)
		{
			// The action link takes no history flag, unlike the service and module links.
			return LinkingUtil.getSMADetailsURL(contextPath, action, targetName, targetType,
				serviceName, moduleName, actionName, refreshChoice);
		}
		else
			return null;
	}
	
	/**
	 * Column 4 is shown only when m_viewChoice is 1, so a value of 0, for example, hides it.
	 * Columns 6 to 8 are always hidden, although setSelection still copies them into
	 * SMAEnableInfo.
	 */
	public boolean isColumnHidden(int column)
	{
		// column 4 is the aggregation-enabled column, 6-8 are SQL trace waits, binds and instance name
		if (column == 4)
			return m_viewChoice != 1;
		else if (column == 6)
			return true;
		else if (column == 7)
			return true;
		else if (column == 8)
			return true;
		
		return false;
	}
	
	/**
	 * Uses the first element the Hashtable enumeration yields, which need not be the first row
	 * selected. With nothing selected, nextElement throws NoSuchElementException, so call this
	 * only after setSelection has stored at least one item.
	 */
	public String getViewSQLTraceCommand()
	{
		SMAEnableInfo info = 
			(SMAEnableInfo)m_selectedItems.elements().nextElement();

		String serviceName = info.getService();
		String moduleName = info.getModule();
		String actionName = info.getAction();
		
		return "trcsess [output=<output file name>]" +
		" service=" + serviceName + " module=" + moduleName +
		" action=" + actionName + " <trace file name>";
	}
		
	/**
	 * Uses the same first-selection rule as getViewSQLTraceCommand; the three names fill
	 * placeholders 0, 1 and 2 of the localized message, in that order.
	 */
	public String getViewSQLTraceInstruction()
	{
		SMAEnableInfo info = 
			(SMAEnableInfo)m_selectedItems.elements().nextElement();

		String serviceName = info.getService();
		String moduleName = info.getModule();
		String actionName = info.getAction();
		
		Object[] objs = new Object[3];
		objs[0] = serviceName;
		objs[1] = moduleName;
		objs[2] = actionName;

		return MessageFormat.format(getBundle().getString("VIEW_SQL_TRACE_INST_SMA"), objs);
	}

	/**
	 * Replaces the whole selection, because the table is cleared first; a null list, or one longer
	 * than getRowCount, leaves nothing selected.
	 */
	public void setSelection(ArrayList selectedItems)
	{
		if (m_selectedItems == null)
			m_selectedItems = new Hashtable();
		else
			m_selectedItems.clear();
		
		if (selectedItems == null)
			return;
		
		if (selectedItems.size() > getRowCount())
			return;
		
		for (int i = 0; i < selectedItems.size(); i++)
		{
			// Each entry must hold a non-null Boolean under "selected", or the unboxing below
			// throws.
			HashMap map = (HashMap)selectedItems.get(i);
			
			if (((Boolean)map.get("selected")).booleanValue())
			{
				// List position i maps to the i-th visible row, mirroring getSelection; for
				// example, with the first visible row at 20, entry 3 refers to row 23.
				int index = getIndexOfFirstVisibleRow() + i;
				
				String serviceName = (String)super.getDataAt(index, 0);
				String moduleName = (String)super.getDataAt(index, 1);
				String actionName = (String)super.getDataAt(index, 2);

				// Columns 4 to 8 fall through this class's getDataAt to the parent, so they are
				// read unformatted.
				String statEnabledAggr = (String)getDataAt(index, 4);
				String sqlTraceEnabled = (String)getDataAt(index, 5);
				String sqlTraceWaits = (String)getDataAt(index, 6);
				String sqlTraceBinds = (String)getDataAt(index, 7);
				String sqlTraceInstName = (String)getDataAt(index, 8);
			
				SMAEnableInfo info = new SMAEnableInfo(
					serviceName, moduleName, actionName, statEnabledAggr, 
					sqlTraceEnabled, sqlTraceWaits, sqlTraceBinds, sqlTraceInstName);

				// Keys join the raw names with slashes, so two rows with the same service, module
				// and action collapse into one entry, and the later row wins.
				m_selectedItems.put(serviceName + "/" + moduleName + "/" + actionName, info);
			}
		}
	}
	
	/**
	 * Returns one map per row, from the first visible row to the last, in the format setSelection
	 * expects. A row is marked selected when its key is in m_selectedItems, and marked disabled
	 * when isRowSelectable is false.
	 */
	public ArrayList getSelection()
	{
		ArrayList selectionList = new ArrayList();
		
		for (int i = getIndexOfFirstVisibleRow(); i < getRowCount(); i++) 
		{
			HashMap map = new HashMap();
			
			String serviceName = (String)super.getDataAt(i, 0);
			String moduleName = (String)super.getDataAt(i, 1);
			String actionName = (String)super.getDataAt(i, 2);
			
			if ((m_selectedItems != null)
				&& m_selectedItems.containsKey(serviceName + "/" + moduleName + "/" + actionName))
				map.put("selected", new Boolean(true));
			else
				map.put("selected", new Boolean(false));
			
			if (isRowSelectable(i))
				map.put("selectionDisabled", new Boolean(false));
			else
				map.put("selectionDisabled", new Boolean(true));

			selectionList.add(map);
		}
		
		return selectionList;
	}
	
	/**
	 * Each of these four actions casts info to SMAEnableInfo, so passing another
	 * ConsumerEnableInfo type throws ClassCastException; exceptions from ConsumerActionHandler
	 * reach the caller.
	 */
	public void enableSQLTrace(ConsumerEnableInfo info) throws Exception
	{
		ConsumerActionHandler.enableSQLTrace(m_conn, (SMAEnableInfo)info, m_log);
	}
	
	public void disableSQLTrace(ConsumerEnableInfo info) throws Exception
	{
		ConsumerActionHandler.disableSQLTrace(m_conn, (SMAEnableInfo)info, m_log);
	}
	
	public void enableStatAggr(ConsumerEnableInfo info) throws Exception
	{
		ConsumerActionHandler.enableStatAggr(m_conn, (SMAEnableInfo)info, m_log);
	}
	
	public void disableStatAggr(ConsumerEnableInfo info) throws Exception
	{
		ConsumerActionHandler.disableStatAggr(m_conn, (SMAEnableInfo)info, m_log);
	}

	/**
	 * The parent must run first so that m_metricResult is loaded; the sort is skipped when there
	 * is no result or no row list.
	 */
	protected void init(EMConnection conn) throws Exception
	{
		super.init(conn);
		
		// sort by activity percentage column, descending
		if ((m_metricResult != null) && (m_metricResult.getValueRows() != null))
			sort(3, false);
	}
	
	/**
	 * Column 3 is formatted to one decimal place with the pattern "#.0", so 12.345 shows as "12.3"
	 * and 0.5 as ".5"; the value is read by the column name held in m_cols. Key columns 0 to 2
	 * show the UNNAMED label when null or blank, and other columns come unchanged from the parent.
	 */
	public Object getDataAt(int row, int col)
	{
		if (col == 3)
		{
			ValueRow vRow = (ValueRow)m_metricResult.getValueRows().elementAt(row);
			DecimalFormat format = new DecimalFormat("#.0");
			return format.format(vRow.getNumValue(m_cols[col][0]));
		}
		else if ((col == 0)
			|| (col == 1)
			|| (col == 2))
		{
			String value = (String)super.getDataAt(row, col);
			if ((value == null) || value.trim().equals(""))
				value = getBundle().getString("UNNAMED");
			return value;
		}
		else
			return super.getDataAt(row, col);
	}
	
	/**
	 * A row can be selected only when its raw service name is non-null and not blank; module and
	 * action may be empty.
	 */
	public boolean isRowSelectable(int row)
	{
		String serviceName = (String)super.getDataAt(row, 0);
		if ((serviceName == null)
			|| (serviceName != null && serviceName.trim().equals("")))
			return false;
		else
			return true;
	}
	
	protected int[] getLinkColIndex()
	{
		return new int[]{0, 1, 2};
	}
	
	public SQLTraceEnableDataSource getNewSQLTraceEnableDataSource()
	{
		SQLTraceEnableDataSource data = new SQLTraceEnableDataSourceSMA(this);
		return data;
	}
	
	protected TypeHeader getTypeHeader()
	{
		return s_header;
	}
	
	protected int getAshDimension()
	{
		return 4;
	}
	
	/**
	 * Matches an ASH entry to a metric row by first resolving its service through ValueResolver
	 * with m_conn, so the resolved name must equal the stored serv value; module and action are
	 * compared as stored.
	 */
	protected boolean isSameRow(AshData data, ValueRow valueRow)
	{
		AshSMAClassData smaData = (AshSMAClassData)data;
		return 
			valueRow.getValue("serv").equals(ValueResolver.getServiceName(smaData.getService(), m_conn))
			&& valueRow.getValue("mod").equals(smaData.getModule())
			&& valueRow.getValue("act").equals(smaData.getAction());
	}
	
	protected boolean isSameRow(ValueRow lookupRow, ValueRow valueRow)
	{
		return 
			valueRow.getValue("serv").equals(lookupRow.getValue("serv"))
			&& valueRow.getValue("mod").equals(lookupRow.getValue("mod"))
			&& valueRow.getValue("act").equals(lookupRow.getValue("act"));
	}
	 
	/**
	 * Writes the same resolved service name, module and action that isSameRow compares, so a row
	 * keyed here matches that ASH entry afterwards.
	 */
	protected void setKeyValues(ValueRow valueRow, AshData data)
	{
		AshSMAClassData smaData = (AshSMAClassData)data;
		valueRow.setValue("serv", ValueResolver.getServiceName(smaData.getService(), m_conn));
		valueRow.setValue("mod", smaData.getModule());
		valueRow.setValue("act", smaData.getAction());
	}
	
	protected void setKeyValues(ValueRow valueRow, ValueRow lookupRow)
	{
		valueRow.setValue("serv", lookupRow.getValue("serv"));
		valueRow.setValue("mod", lookupRow.getValue("mod"));
		valueRow.setValue("act", lookupRow.getValue("act"));
	}
	
	/**
	 * Compares the key columns against the selected item's names, which setSelection took from the
	 * raw row values.
	 */
	protected boolean isSameRow(ValueRow valueRow, ConsumerEnableInfo info)
	{
		SMAEnableInfo smaInfo = (SMAEnableInfo)info;
		return 
			valueRow.getValue("serv").equals(smaInfo.getService())
			&& valueRow.getValue("mod").equals(smaInfo.getModule())
			&& valueRow.getValue("act").equals(smaInfo.getAction());
	}
	
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so callers such as
	 * getTitle need no throws clause.
	 */
	static Class classForName(String className)
	{
		try { return Class.forName(className); }
		catch (ClassNotFoundException e)
		{ throw new NoClassDefFoundError(e.getMessage()); }
	}
}
