package oracle.sysman.emo.rac.perform.cnsmr;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.SMEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshSMClassData;
import oracle.sysman.emo.util.ValueResolver;

import org.apache.log4j.Priority;

/**
 * Top consumers view keyed by service and module, with instance name as an extra key where rows
 * are per instance. The HGrid groups modules under services: the service column is secondary and
 * module is the first grid column.
 */
public class RacTopSM extends RacTopConsumers {
	/**
	 * RACTOP 5MIN TAB :
	 * <ul>
	 *<li> Service name
	 *<li> Module name
	 *<li> Activity percent (5 min)
	 *<li> Statistics aggregation enabled
	 *<li> SQL trace enabled
	 *<li> SQL trace waits
	 *<li> SQL trace binds
	 *<li> Instance name
	 *<li> Elapsed time delta
	 *<li> Elapsed time cumul
	 *<li> CPU time delta
	 *<li> CPU time cumul
	 *<li> Physical IO delta
	 *<li> Physical IO cumul
	 *</ul>
	 */
	protected String METRIC_COLUMNS[][] = null;

	public String getTitle() {
		ResourceBundle dbMsg = ResourceBundle.getBundle((dbMsgClass == null ? dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(),
				getLocale());
		return dbMsg.getString("TOP_CONSUMERS");
	}

	public String getStatMetricName() {
		return "TOP_RAC_SM";
	}

	public String getSQLTraceEnabledMetricName() {
		return "SQL_TRACE_ENABLED_SM";
	}

	public String getStatAggrEnabledMetricName() {
		return "STAT_AGGR_ENABLED_SM";
	}

	protected String getHGridIndexKey(ValueRow v) {
		// The hierarchy key trims only the module. Service text is used as is.
		return v.getValue("serv") + "/" + v.getValue("mod").trim();
	}

	protected String getHGridRootName() {
		ResourceBundle caboMsg = ResourceBundle.getBundle((topConsumersMsgClass == null ? topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")
				: topConsumersMsgClass).getName(), getLocale());
		// A view choice of 1 labels the root as active. Any other value labels it as enabled.
		if (m_viewChoice == 1) // active
		{
			return caboMsg.getString("ACTIVE_SM");
		} else {
			return caboMsg.getString("ENABLED_SM");
		}
	}

	protected void setKeyValues(ValueRow vr, AshData ad) {
		//set key values, note set in right order
		RacAshSMClassData classData = (RacAshSMClassData) ad;
		String instName = "";
		if (m_instNumtoNameMap != null) {
			// If the map is missing, the row keeps an empty instance name rather than null.
			instName = (String) m_instNumtoNameMap.get(classData.getInstID());
		}

		// The key columns are set in a fixed order: service, module, action, client, instance.
		// Action and client are blank because this view has no such dimensions.
		vr.setValue("serv", ValueResolver.getServiceName(classData.getService(), m_conn));
		vr.setValue("mod", classData.getModule());
		vr.setValue("act", "");
		vr.setValue("client", "");
		vr.setValue("instName", instName);
	}

	protected boolean isSameRow(AshData ad, ValueRow row) {
		RacAshSMClassData classData = (RacAshSMClassData) ad;
		String instName = (String) m_instNumtoNameMap.get(classData.getInstID());

		// Matches an ASH entry to a row by service, module and instance. The service id is
		// resolved to a name before comparing, and both sides are trimmed because module names can
		// carry spaces. The instance name comes from m_instNumtoNameMap with no null check on the
		// map, unlike setKeyValues.
		return row.getValue("serv").trim().equals(ValueResolver.getServiceName(classData.getService(), m_conn).trim())
				&& row.getValue("mod").trim().equals(classData.getModule().trim()) && // module names can have spaces
				row.getValue("instName").equals(instName);
	}

	protected boolean isSameStatAggrRow(AshData ad, ValueRow row) {
		RacAshSMClassData classData = (RacAshSMClassData) ad;

		// Same as isSameRow but without the instance, so one aggregation row covers a
		// service/module pair across all instances.
		return row.getValue("serv").trim().equals(ValueResolver.getServiceName(classData.getService(), m_conn).trim())
				&& row.getValue("mod").trim().equals(classData.getModule().trim());
	}

	protected boolean isSameRow(ValueRow row, ValueRow siblingRow) {
		return siblingRow.getValue("serv").trim().equals(row.getValue("serv").trim())
				&& siblingRow.getValue("mod").trim().equals(row.getValue("mod").trim());
	}

	protected boolean isSameRow(ValueRow v, ConsumerEnableInfo selInfo) {
		SMEnableInfo info = (SMEnableInfo) selInfo;
		// Only the row side is trimmed here. The SMEnableInfo values must already be trimmed to
		// match.
		return v.getValue("serv").trim().equals(info.getService()) && v.getValue("mod").trim().equals(info.getModule());
	}

	protected boolean isSameSQLTraceRow(ValueRow row, ValueRow siblingRow) {
		String instance = siblingRow.getValue("sqlTraceInstName");
		// A blank trace instance means tracing is not tied to one instance. Such a row then
		// matches on service and module alone.
		if (instance == null || instance.trim().equals("")) // single instance mode
		{
			return siblingRow.getValue("serv").trim().equals(row.getValue("serv").trim())
					&& siblingRow.getValue("mod").trim().equals(row.getValue("mod").trim());
		}
		return siblingRow.getValue("serv").trim().equals(row.getValue("serv").trim())
				&& siblingRow.getValue("mod").trim().equals(row.getValue("mod").trim())
				&& instance.equals(row.getValue("instName"));
	}

	protected boolean isSameSQLTraceRow(AshData ad, ValueRow vr) {
		//given first ash data and value row, return if they're equal
		RacAshSMClassData classData = (RacAshSMClassData) ad;
		String instance = vr.getValue("sqlTraceInstName");

		//get instName associated with current ash data
		String instName = (String) m_instNumtoNameMap.get(classData.getInstID());
		// A blank trace instance on the row means the instance of the ASH entry is ignored.
		// Otherwise the row's trace instance must equal the name mapped from the entry's instance
		// id.
		if (instance == null || instance.trim().equals("")) // single instance mode
		{
			return vr.getValue("serv").trim().equals(ValueResolver.getServiceName(classData.getService(), m_conn).trim())
					&& vr.getValue("mod").trim().equals(classData.getModule().trim());
		}
		return vr.getValue("serv").trim().equals(ValueResolver.getServiceName(classData.getService(), m_conn).trim())
				&& vr.getValue("mod").trim().equals(classData.getModule().trim()) && instance.equals(instName);
	}

	protected boolean isKeyDisabled(ValueRow vr) {
		// A row with a blank service name cannot be selected for enable or disable actions.
		if (vr.getValue("serv").trim().equals("")) {
			return true;
		}
		return false;
	}

	protected int getAshDimension() {
		// Four key columns of ASH data are used for this consumer type.
		return 4;
	}

	protected int getHierarchyIndex() {
		return 1;
	}

	protected String getSingleInstDest(String target) {
		try {
			if (getPageInfo() == null && m_log.isDebugEnabled()) {
				m_log.debug("RacTopSM.getSingleInstDest: pageInfo is null.");
			}
			// The incoming instance name is replaced by its target name. An unknown instance
			// yields an empty link.
			target = (String) m_instNametoTargetMap.get(target);
			if (target == null) {
				return "";
			}

			//call utility method to get URL
			return LinkingUtil.getTopSMURL(getContextPath(), "doLoad", target, "oracle_database", "RT_15");
		} catch (Exception e) {
			// Any failure while building the link is logged, and an empty link is returned rather
			// than raising.
			if (m_log.isEnabledFor(Priority.ERROR)) {
				m_log.error("RacTopSM.getSingleInstDest: got exception: " + e);
			}
		}
		return "";
	}

	public void setSelection(Vector selection) {
		if (m_selectedItems == null) {
			m_selectedItems = new Hashtable<>();
		} else {
			m_selectedItems.clear();
		}

		for (int i = 0; i < selection.size(); i++) {
			DataObject selectedNode = getSelectedNode((String) selection.elementAt(i));
			if (selectedNode != null) {

				String service = (String) getNodeValue(selectedNode, "serviceBack"); // not translated
				String module = (String) getNodeValue(selectedNode, "moduleBack"); // not translated
				String aggrEnabled = (String) getNodeValue(selectedNode, "aggrEnabled");
				String traceEnabled = (String) getNodeValue(selectedNode, "traceEnabled");
				String traceWaits = (String) getNodeValue(selectedNode, "traceWaits");
				String traceBinds = (String) getNodeValue(selectedNode, "traceBinds");
				String traceInst = (String) getNodeValue(selectedNode, "traceInst");

				SMEnableInfo smInfo = new SMEnableInfo(service, module, aggrEnabled, traceEnabled, traceWaits, traceBinds, traceInst);
				// Selections are keyed "service/module" from the untranslated back values. Two
				// selected nodes with the same pair therefore collapse into one entry, and the
				// last one wins.
				m_selectedItems.put(service + "/" + module, smInfo);
			}
		}
	}

	public ArrayList getSelection() {
		//Return the rows of table as a Collection so that it can be used in JSP fragement
		ArrayList selectionRowsList = new ArrayList();

		//gets rows in current result
		Vector result = getMetricResult().getValueRows();

		Vector selectionIds = new Vector();

		//This loop is extracting the rows of data into a Collection
		//It adds a new element to selectionRows indicating whether or not
		//that row is selected
		for (int i = 0; i < result.size(); ++i) {
			HashMap row = new HashMap();

			//get key of current row -- serv/mod
			ValueRow vr = (ValueRow) result.elementAt(i);
			// Unlike getHGridIndexKey, the module is not trimmed here. The key must match the one
			// built in setSelection for a row to show as selected.
			String key = vr.getValue("serv") + "/" + vr.getValue("mod");

			//if selectedItems data structure says it exists, then show it is selected (in GUI)
			if (m_selectedItems != null && m_selectedItems.containsKey(key) && !selectionIds.contains(key)) {
				row.put("selected", new Boolean(true));
				selectionIds.add(key);
			} else {
				row.put("selected", new Boolean(false));
			}

			selectionRowsList.add(row);
		}

		return selectionRowsList;
	}

	public SQLTraceEnableDataSource getNewSQLTraceEnableDataSource() {
		return new RacSQLTraceEnableDataSourceSM(this);
	}

	public SQLTraceDisableDataSource getNewSQLTraceDisableDataSource() {
		return new RacSQLTraceDisableDataSourceSM(this);
	}

	/**
	 * Get the command to view a SQL trace
	 * @return String trcsess command
	 */
	public String getViewSQLTraceCommand() {
		// The first stored selection is used. An empty m_selectedItems makes nextElement throw
		// NoSuchElementException, and a null one throws NullPointerException.
		SMEnableInfo smInfo = (SMEnableInfo) m_selectedItems.elements().nextElement(); // only one selection
		String service = smInfo.getService();
		String module = smInfo.getModule();
		// Example: service "S1" and module "M1" give "trcsess [output=<output file name>]
		// service=S1 module=M1 <trace file name>".
		String traceCMD = "trcsess [output=<output file name>] service=" + service + " module=" + module + " <trace file name>";
		return traceCMD;
	}

	/**
	 * Get the message for da to keep in mind regarding trcsess
	 * @return message indicating what da should take care of regarding trcsess
	 */
	public String getViewSQLTraceInstruction() {
		SMEnableInfo smInfo = (SMEnableInfo) m_selectedItems.elements().nextElement(); // only one selection
		String service = smInfo.getService();
		String module = smInfo.getModule();
		String message = getBundle().getString("VIEW_SQL_TRACE_INST_SM");
		// The service fills {0} and the module fills {1} in the bundle message.
		String[] args = { service, module };
		MessageFormat mf = new MessageFormat(message);
		return mf.format(args);
	}

	/**
	 * Enable SQL tracing
	 * @param SMEnableInfo containing smInfo
	 * @throws Exception
	 */
	public void enableSQLTrace(ConsumerEnableInfo enableInfo) throws Exception {
		ConsumerActionHandler.enableSQLTrace(m_conn, (SMEnableInfo) enableInfo, m_log);
	}

	/**
	 * Disable SQL tracing
	 * @param SMEnableInfo containing smInfo
	 * @throws Exception
	 */
	public void disableSQLTrace(ConsumerEnableInfo enableInfo) throws Exception {
		ConsumerActionHandler.disableSQLTrace(m_conn, (SMEnableInfo) enableInfo, m_log);
	}

	/**
	 * Enable Statistics Aggregation
	 * @param ConsumerEnableInfo containing smInfo
	 * @throws Exception
	 */
	public void enableStatAggr(ConsumerEnableInfo enableInfo) throws Exception {
		ConsumerActionHandler.enableStatAggr(m_conn, (SMEnableInfo) enableInfo, m_log);
	}

	/**
	 * Disable Statistics Aggregation
	 * @param ConsumerEnableInfo containing smInfo
	 * @throws Exception
	 */
	public void disableStatAggr(ConsumerEnableInfo enableInfo) throws Exception {
		ConsumerActionHandler.disableStatAggr(m_conn, (SMEnableInfo) enableInfo, m_log);
	}

	//hiearchical grid related methods

	public String[] getHGridRootData() {
		// The root row has 13 cells, and only the second holds the label. The label text depends
		// on m_viewChoice through getHGridRootName.
		String data[] = new String[] { "", getHGridRootName(), "", "", "", "", "", "", "", "", "", "", "" };
		return data;
	}

	public String getFirstHGridColumn() {
		return (getBundle().getString("MODULE"));
	}

	public String getFirstHGridColKey() {
		return "module";
	}

	/**
	 * @return value of isModuleSecondary
	 */
	public boolean getIsModuleSecondary() {
		return false;
	}

	/**
	 * @return value of getIsServiceSecondary
	 */
	public boolean getIsServiceSecondary() {
		return true;
	}

	/**
	 * returns ACTIVE_SM message
	 */
	public String getActiveLabel() {
		return getBundle().getString("ACTIVE_SM");
	}

	/**
	 * returns ENABLED_SM message
	 */
	public String getEnabledLabel() {
		return getBundle().getString("ENABLED_SM");
	}

	/**
	 * returns NO_MODULES_FOUND message
	 */
	public String getNoConsumersText() {
		return getBundle().getString("NO_MODULES_FOUND");
	}

	/**
	 * returns ADD_MODULE message
	 */
	public String getStatAggrLabel() {
		return getBundle().getString("ADD_MODULE");
	}

	public String getShowStatAggrButtons() {
		return "true";
	}

	/**
	 * Get the columns which make up the metric grid.
	 * @return a two dimensional array of column keys and column names.
	 */
	public String[][] getColumns() {
		// Built once and then cached on the instance. Labels use the locale of the first call, and
		// later locale changes are not reflected.
		if (METRIC_COLUMNS == null) {
			int i = 0;
			// 14 rows, in the same order as the class javadoc list. Each row holds the metric key
			// and then the localized header.
			METRIC_COLUMNS = new String[14][2];

			METRIC_COLUMNS[i][0] = "serv"; // service name                                                
			METRIC_COLUMNS[i][1] = getBundle().getString("SERVICE");
			i++;

			METRIC_COLUMNS[i][0] = "mod";
			METRIC_COLUMNS[i][1] = getBundle().getString("MODULE");
			i++;

			METRIC_COLUMNS[i][0] = "actPct5min"; // activity percent (5min)
			METRIC_COLUMNS[i][1] = getBundle().getString("ACT_PCT_5_MIN");
			i++;

			METRIC_COLUMNS[i][0] = "aggrEnabled"; // statistics aggregation enabled
			METRIC_COLUMNS[i][1] = getBundle().getString("AGGR_ENABLED");
			i++;

			METRIC_COLUMNS[i][0] = "sqlTraceEnabled"; // SQL trace enabled
			METRIC_COLUMNS[i][1] = getBundle().getString("SQL_TRACE_ENABLED");
			i++;

			METRIC_COLUMNS[i][0] = "sqlTraceWaits"; // SQL trace waits
			METRIC_COLUMNS[i][1] = getBundle().getString("WAITS");
			i++;

			METRIC_COLUMNS[i][0] = "sqlTraceBinds"; // SQL trace binds
			METRIC_COLUMNS[i][1] = getBundle().getString("BINDS");
			i++;

			METRIC_COLUMNS[i][0] = "sqlTraceInstName"; // instance name
			METRIC_COLUMNS[i][1] = getBundle().getString("INSTANCE_NAME");
			i++;

			METRIC_COLUMNS[i][0] = "elapTimeDelta"; // Elapsed Time Delta
			METRIC_COLUMNS[i][1] = getBundle().getString("ELAPSED_TIME_DELTA");
			i++;

			METRIC_COLUMNS[i][0] = "elapTimeCumul"; // Elapsed Time Cumul
			METRIC_COLUMNS[i][1] = getBundle().getString("ELAPSED_TIME_CUMUL");
			i++;

			METRIC_COLUMNS[i][0] = "cpuTimeDelta"; // CPU Time Delta
			METRIC_COLUMNS[i][1] = getBundle().getString("CPU_TIME_DELTA");
			i++;

			METRIC_COLUMNS[i][0] = "cpuTimeCumul"; // CPU Time Cumul
			METRIC_COLUMNS[i][1] = getBundle().getString("CPU_TIME_CUMUL");
			i++;

			METRIC_COLUMNS[i][0] = "phyIODelta"; // Physical IO Delta
			METRIC_COLUMNS[i][1] = getBundle().getString("PHYSICAL_IO_DELTA");
			i++;

			METRIC_COLUMNS[i][0] = "phyIOCumul"; // Physical IO Cumul
			METRIC_COLUMNS[i][1] = getBundle().getString("PHYSICAL_IO_CUMUL");
		}

		return METRIC_COLUMNS;
	}

	public void setSelection(ArrayList selectionIndexes) {
	}

	/**
	 * Looks a class up by name, and turns a missing class into NoClassDefFoundError. The result is
	 * cached in a static field on first use.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static Class dbMsgClass;
	static Class topConsumersMsgClass;
}
