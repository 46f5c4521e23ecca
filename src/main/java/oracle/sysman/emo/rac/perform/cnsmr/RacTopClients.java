/*
 * Supplies the RAC top-consumers table keyed by client ID instead of by service, module and
 * action. Rows built from RacAshClientClassData (dimension 5) get blank serv/mod/act values and an
 * instance name looked up in m_instNumtoNameMap. The matching methods set row identity: active
 * rows match on client and instance, while stat-aggregation and enabled rows match on client
 * alone. SQL-trace rows also compare the instance, but only when a trace instance name is set.
 * setSelection(Vector) fills m_selectedItems from tree nodes, which getSelection and the
 * view-trace helpers then read. The enable/disable calls pass a ClientEnableInfo to
 * ConsumerActionHandler over m_conn.
 */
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
import oracle.sysman.emo.perf.bean.cnsmr.ClientEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSourceClient;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshClientClassData;

import org.apache.log4j.Priority;

public class RacTopClients extends RacTopConsumers
{
    /**
     * Metric table columns
     */
    protected String[][] METRIC_COLUMNS =  null; 
    /**
     * Bundle classes are cached on first use by getTitle and getHGridRootName.
     */
    static Class dbMsgClass;
    static Class topConsumersMsgClass;

    public RacTopClients()
    {
	super();
    }
   
    /**
     * Get the title of this GenericTable
     *
     * @return a title string
     */
    public String getTitle()
    {
        // The title comes from the DBMsg bundle rather than from getBundle.
        return ResourceBundle.getBundle(((dbMsgClass != null) ? dbMsgClass :
		(dbMsgClass = RacTopClients.
		 classForName("oracle.sysman.db.rsc.inst.DBMsg"))).getName(), 
                                        getLocale()).getString("TOP_CONSUMERS");
    }

    /**
     * Gets the Stat metric name.  subclass overrides.
     *
     * @return string
     */
    public String getStatMetricName()
    {
        return "TOP_RAC_CLIENT";
    }
   
    /**
     * Gets the tracing metric name.  subclass overrides.
     *
     * @return string
     */
    public String getSQLTraceEnabledMetricName()
    {
        return "SQL_TRACE_ENABLED_CLIENT";
    }
    
    /**
     * Gets the stat aggr metric name.  subclass overrides.
     *
     * @return string
     */
    public String getStatAggrEnabledMetricName()
    {
        return "STAT_AGGR_ENABLED_CLIENT";
    }
    
    protected String getHGridIndexKey(ValueRow row) 
    {
	// Hierarchy-grid rows are indexed by the client column.
	return row.getValue("client");
    }

    protected String getHGridRootName()
    {	
	ResourceBundle rb = ResourceBundle.getBundle(((topConsumersMsgClass != null)?topConsumersMsgClass : (topConsumersMsgClass = 
	    RacTopClients.classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg"))).getName(),getLocale());
	// A view choice of 1 gives the active-client root label; any other value gives the
	// enabled-client label.
	if (m_viewChoice == 1)
	    return rb.getString("ACTIVE_CLIENT");
	else
	    return rb.getString("ENABLED_CLIENT");
    }

    public String getFirstHGridColumn()
    {
        return getBundle().getString("CLIENT");
    }

    public String getFirstHGridColKey()
    {
	return "clientID";
    }

    // Set keys specific to class containing client ID info.
    protected void setKeyValues(ValueRow row,AshData ashData)
    {
	// ashData must be RacAshClientClassData. The instance name stays blank when the map is null,
	// but becomes null when the map lacks this instance ID.
	RacAshClientClassData clientAshData = (RacAshClientClassData)ashData;
	String instName = "";
	if (m_instNumtoNameMap != null)
	    instName = (String)m_instNumtoNameMap.get(clientAshData.getInstID());
	row.setValue("serv","");// No service.
	row.setValue("mod","");// No module or action.
	row.setValue("act","");
	row.setValue("client",clientAshData.getClientID());// Compare client ID rather than service name + mod + action.
	row.setValue("instName",instName);
    }

    protected boolean isSameRow(AshData ashData,ValueRow row)
    { // Compare client ID and inst for Active clients.
	// Matches only when both client ID and instance name agree after trimming, for example row
	// "app1"/"inst1" matches data with client "app1 " on inst1. The map must be set and must
	// contain the instance ID.
	RacAshClientClassData clientAshData = (RacAshClientClassData)ashData;
	String instName = (String)m_instNumtoNameMap.get(clientAshData.getInstID());
	return ((row.getValue("client").trim()).equals(clientAshData.getClientID().trim()) &&
		 (row.getValue("instName").trim()).equals(instName.trim()));
    }

    protected boolean isSameStatAggrRow(AshData ashData,ValueRow row)
    { // Compare on client ID alone.
	// The instance is ignored, so one row matches data for the same client from any instance.
	RacAshClientClassData clientAshData = (RacAshClientClassData)ashData;
	return ((row.getValue("client").trim()).equals(clientAshData.getClientID().trim()));

    }

    protected boolean isSameRow(ValueRow row1,ValueRow row2)
    { // No need to compare inst name or anything else; 
	// client ID is the only primary key field for an enabled client.
	return (row2.getValue("client").trim()).equals(row1.getValue("client").trim());

    }

    protected boolean isSameRow(ValueRow row,ConsumerEnableInfo cei)
    {
	// cei must be a ClientEnableInfo; the client IDs are compared trimmed.
	ClientEnableInfo cli = (ClientEnableInfo)cei;
	return (row.getValue("client").trim()).equals((cli.getClient()).trim());
    }

    protected boolean isSameSQLTraceRow(ValueRow row1,ValueRow row2)
    { // Row2 is part of the received enabled for SQL trace data set.
	// Base entity for this enabled SQL trace will be either inst name or client ID (or both).
	String instName = row2.getValue("sqlTraceInstName");
	// A null, empty or single-space trace instance name means tracing is not tied to one instance,
	// so only client IDs are compared. Otherwise the instance name must also equal row1's instName
	// exactly, without trimming.
	if (instName == null || instName.equals("") || instName.equals(" "))
	{ // Compare client ID alone.
	    return ((row1.getValue("client").trim()).equals(row2.getValue("client").trim()));
	}
	else
	{ // Compare client and inst.
	    return (((row1.getValue("client").trim()).equals(row2.getValue("client").trim())) &&
		     instName.equals(row1.getValue("instName")));
	}
    }

    protected boolean isSameSQLTraceRow(AshData ashData,ValueRow row)
    {
	RacAshClientClassData clientAshData = (RacAshClientClassData)ashData;
	String instName = row.getValue("sqlTraceInstName");
	// Applies the same blank-instance rule against ASH data, taking the data's instance name from
	// m_instNumtoNameMap.
	String ashInstName = (String)m_instNumtoNameMap.get(clientAshData.getInstID());
	if (instName == null || instName.equals("") || instName.equals(" "))
	{ // Compare client ID alone.
	    return ((row.getValue("client").trim()).equals(clientAshData.getClientID().trim()));
	}
	else
	{ // Compare client and inst.
	    return (((row.getValue("client").trim()).equals(clientAshData.getClientID().trim())) &&
		     instName.equals(ashInstName));
	}
    }

    protected boolean isKeyDisabled(ValueRow row)
    { // If no client, disable.
	// A row with a blank client gets a disabled key, since the client is its only key field.
	if (row.getValue("client").trim().equals(""))
	    return true;
	return false;
    }

    protected int getAshDimension()
    {
	return 5;
    }

    protected int getHierarchyIndex()
    {
	return 0;
    }

    protected String getSingleInstDest(String instName)
    {
	try
	{
            // A null page info is only logged at debug level; link building still goes on.
            if (getPageInfo() == null && m_log.isDebugEnabled())
                m_log.debug("RacTopClients.getSingleInstDest: pageInfo is null.");
        
            // An instance with no mapped target returns an empty link. Any exception is logged at
            // ERROR and also yields an empty string.
            String targetName = (String)m_instNametoTargetMap.get(instName);
        
            if (targetName == null)
                return "";

	    // The link always uses the fixed target type "oracle_database" and the value "RT_15".
	    return LinkingUtil.getTopClientsURL(getContextPath(),
                                                "doLoad", 
                                                targetName, 
                                                "oracle_database", 
                                                "RT_15");
	}
	catch (Exception e)
	{
	    if (m_log.isEnabledFor(Priority.ERROR))
		m_log.error("RacTopClients.getSingleInstDest: got exception: " + e);
	    return "";
	}
    }

    // Overrides the one in superclass to provide specific dataObject node names.
    public void setSelection(Vector selVec)
    {
	// Each call replaces the previous selection. Entries are keyed by client, so when two nodes
	// carry the same client the later node wins.
	if (m_selectedItems == null)
            m_selectedItems = new Hashtable();
	else
	    m_selectedItems.clear();
        
        for (int index = 0; index < selVec.size(); index++)
        {
            String nodeName = (String) selVec.elementAt(index);
            // Node names that resolve to no DataObject are skipped.
            DataObject selectedNode = getSelectedNode(nodeName);
	    
            if (selectedNode != null)
            {
		String client = (String)(getNodeValue(selectedNode, "clientIDBack"));
		String aggr_enabled = (String)(getNodeValue(selectedNode, "aggrEnabled"));
		String trace_enabled = (String)(getNodeValue(selectedNode, "traceEnabled"));
		String trace_waits = (String)(getNodeValue(selectedNode, "traceWaits"));
		String trace_binds = (String)(getNodeValue(selectedNode, "traceBinds"));
		ClientEnableInfo clientEnableInfo = new ClientEnableInfo(client, aggr_enabled, trace_enabled, trace_waits, trace_binds);

		m_selectedItems.put(client, clientEnableInfo);
            }
        }
    }
    
    public ArrayList getSelection()
    {
	ArrayList itemList = new ArrayList();
        // Builds one map per metric row in row order. "selected" is true only on the first row
        // whose client is selected; later rows with that client get false. For example, rows A, A,
        // B with A selected give true, false, false.
        Vector valueRows = getMetricResult().getValueRows();
	Vector selValueRows = new Vector();
	
	boolean foundSelItem;
	
	for (int i = 0 ; i < valueRows.size(); i++)
	{
	    foundSelItem = false;

	    HashMap rowHashMap = new HashMap();
	    String selKey = ((ValueRow)valueRows.elementAt(i)).getValue("client");
            
            if ((m_selectedItems != null) && m_selectedItems.containsKey(selKey))
	    {
		if (!selValueRows.contains(selKey))
		{
		    foundSelItem = true;
		    selValueRows.add(selKey);
		}
            }
	    
	    if (foundSelItem)
		rowHashMap.put("selected", new Boolean(true));
	    else
		rowHashMap.put("selected", new Boolean(false)); 
	    
	    itemList.add(rowHashMap);
	}
	return itemList;
    }


    public SQLTraceEnableDataSource getNewSQLTraceEnableDataSource()
    {
        return new SQLTraceEnableDataSourceClient(this);
    }

    public SQLTraceDisableDataSource getNewSQLTraceDisableDataSource()
    {
        return new RacSQLTraceDisableDataSourceClient(this);
    }
    
    // Use client ID to get trace session.  No inst name.
    public String getViewSQLTraceCommand()
    {
        // Takes the first element of the Hashtable enumeration, whose order is unspecified.
        // setSelection must have stored at least one item, or nextElement throws
        // NoSuchElementException.
        ClientEnableInfo cei = (ClientEnableInfo)(m_selectedItems.elements().nextElement());
        String clientID = cei.getClient();
	
        // For client "c1" this yields "trcsess [output=<output file name>] clientid=c1 <trace file
        // name>".
        String viewCommand = "trcsess [output=<output file name>] clientid=" + clientID +
	    
            " <trace file name>";
        
	return viewCommand;
    }

    public String getViewSQLTraceInstruction()
    {
        ClientEnableInfo cei = (ClientEnableInfo)(m_selectedItems.elements().nextElement());
        String clientID = cei.getClient();

        String[] args = { clientID };
        // The selected client ID fills {0} of the VIEW_SQL_TRACE_INST_CLIENT pattern.
        return MessageFormat.format(getBundle().getString(
                                    "VIEW_SQL_TRACE_INST_CLIENT"), args);
    }
    
    public void enableSQLTrace(ConsumerEnableInfo cei) throws Exception
    {
	// cei is cast to ClientEnableInfo, so any other ConsumerEnableInfo throws ClassCastException;
	// the same holds for the three methods below.
	ConsumerActionHandler.enableSQLTrace(m_conn, (ClientEnableInfo) cei, m_log);
    }

    public void disableSQLTrace(ConsumerEnableInfo cei) throws Exception
    {
	ConsumerActionHandler.disableSQLTrace(m_conn, (ClientEnableInfo) cei, m_log);
    }

    public void enableStatAggr(ConsumerEnableInfo cei) throws Exception
    {
	ConsumerActionHandler.enableStatAggr(m_conn, (ClientEnableInfo) cei, m_log);
    }

    public void disableStatAggr(ConsumerEnableInfo cei) throws Exception
    {
	ConsumerActionHandler.disableStatAggr(m_conn, (ClientEnableInfo) cei, m_log);
    }

    public boolean getIsModuleSecondary()
    {
	return false;
    }

    public boolean getIsServiceSecondary()
    {
	return false;
    }

    /**
     * Retrieves the active consumer label string.  subclass overrides.
     *
     * @return active consumer label string
     */
    public String getActiveLabel()
    {
        return getBundle().getString("ACTIVE_CLIENT");        
    }
    
    /**
     * Retrieves the enabled consumer label string.  subclass overrides.
     *
     * @return enabled consumer label string
     */
    public String getEnabledLabel()
    {
        return getBundle().getString("ENABLED_CLIENT");        
    }

    /**
     * Retrieves the detail page label string on showing no consumer in the table.  subclass overrides.
     *
     * @return detail page label string
     */
    public String getNoConsumersText()
    {
        return getBundle().getString("NO_CLIENTS_FOUND");        
    }

    /**
     * Retrieves the Stat Aggr label string.  subclass overrides.
     *
     * @return Stat Aggr label string
     */
    public String getStatAggrLabel()
    {
        return getBundle().getString("ADD_CLIENT");
    }
  
    public String getShowStatAggrButtons()
    {
        return "true";
    }

    /**
     * Retrieves an array of columns to be displayed in the metric table.  subclass overrides.
     *
     * @return an array of columns
     */
    public String[][] getColumns()
    {
        // Built once per instance on the first call as 13 key/label pairs, with labels in the
        // locale of that call. i advances after each label except the last, which ends at index
        // 12.
        if (METRIC_COLUMNS == null)
        {
            int i = 0;
            METRIC_COLUMNS = new String[13][2];
            METRIC_COLUMNS[i][0] =  "client";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("CLIENT");

            METRIC_COLUMNS[i][0] =  "actPct5min";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("ACT_PCT_5_MIN");
            
            METRIC_COLUMNS[i][0] =  "aggrEnabled";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("AGGR_ENABLED");
            
            METRIC_COLUMNS[i][0] =  "sqlTraceEnabled";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("SQL_TRACE_ENABLED");
            
            METRIC_COLUMNS[i][0] =  "sqlTraceWaits";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("WAITS");
            
            METRIC_COLUMNS[i][0] =  "sqlTraceBinds";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("BINDS");
            
            METRIC_COLUMNS[i][0] =  "sqlTraceInstName";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("INSTANCE_NAME");
            
            METRIC_COLUMNS[i][0] =  "elapTimeDelta";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("ELAPSED_TIME_DELTA");
            
            METRIC_COLUMNS[i][0] =  "elapTimeCumul";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("ELAPSED_TIME_CUMUL");
            
            METRIC_COLUMNS[i][0] =  "cpuTimeDelta";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("CPU_TIME_DELTA");
            
            METRIC_COLUMNS[i][0] =  "cpuTimeCumul";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("CPU_TIME_CUMUL");
            
            METRIC_COLUMNS[i][0] =  "phyIODelta";
            METRIC_COLUMNS[i++][1] =  getBundle().getString("PHYSICAL_IO_DELTA");
            
            METRIC_COLUMNS[i][0] =  "phyIOCumul";
            METRIC_COLUMNS[i][1] =  getBundle().getString("PHYSICAL_IO_CUMUL");  
        }
        return METRIC_COLUMNS;        
    }

    /**
     * This ArrayList overload does nothing; only the Vector overload records a selection.
     */
    public void setSelection(ArrayList itemList)
    {
	;
    }

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError, so the ternary bundle lookups need
     * no try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className); } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
