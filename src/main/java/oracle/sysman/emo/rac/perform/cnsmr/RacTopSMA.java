/*
 * Adapts the generic top-consumers view to rows keyed by service, module and action, with one row
 * per instance. Metric rows and ASH samples are matched on the trimmed triple. The instance name
 * is also compared for per-instance rows and for SQL trace entries that name one instance.
 * setSelection stores chosen tree nodes in m_selectedItems under "service/module/action" keys, and
 * getSelection, the trace-viewing helpers and the enable/disable actions then read that map.
 * Enable and disable requests go to ConsumerActionHandler with the shared connection and log.
 * Column definitions are built on first use and cached.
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
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.SMAEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshSMAClassData;
import oracle.sysman.emo.util.ValueResolver;

import org.apache.log4j.Priority;

public class RacTopSMA extends RacTopConsumers
{
    /**
     * Cached 15-row table of column key and localized header pairs. It stays null until getColumns
     * first runs; later calls reuse it without reading the bundle again.
     */
    protected String[][] METRIC_COLUMNS = null;

    public RacTopSMA()
    {
    }

    public String getTitle()
    {
        // The title comes from a separate message bundle for the page locale, while the other
        // labels come from getBundle().
        return ResourceBundle.getBundle("oracle.sysman.db.rsc.inst.DBMsg", getLocale()).getString("TOP_CONSUMERS");
    }

    public String getStatMetricName()
    {
        return "TOP_RAC_SMA";
    }

    public String getSQLTraceEnabledMetricName()
    {
        return "SQL_TRACE_ENABLED_SMA";
    }

    public String getStatAggrEnabledMetricName()
    {
        return "STAT_AGGR_ENABLED_SMA";
    }

    public String getActiveLabel()
    {
        return getBundle().getString("ACTIVE_SMA");
    }

    public String getEnabledLabel()
    {
        return getBundle().getString("ENABLED_SMA");
    }

    public String getNoConsumersText()
    {
        return getBundle().getString("NO_ACTIONS_FOUND");
    }

    public String getStatAggrLabel()
    {
        return getBundle().getString("ADD_ACTION");
    }

    public boolean getIsModuleSecondary()
    {
        return true;
    }

    public boolean getIsServiceSecondary()
    {
        return true;
    }

    public String getShowStatAggrButtons()
    {
        return "true";
    }

    protected int getHierarchyIndex()
    {
        return 0;
    }

    public String getFirstHGridColumn()
    {
        return getBundle().getString("ACTION");
    }

    /**
     * Only module and action are trimmed and service is appended as it is, so serv "S1", mod " M "
     * and act "A " give "S1/M/A".
     */
    protected String getHGridIndexKey(ValueRow vr)
    {
        StringBuffer keyBuff = new StringBuffer().append(vr.getValue("serv"));
        keyBuff.append("/");
        keyBuff.append(vr.getValue("mod").trim());
        keyBuff.append("/");
        keyBuff.append(vr.getValue("act").trim());

        return keyBuff.toString();
    }

    protected String getHGridRootName()
    {
        ResourceBundle resBundle = ResourceBundle.getBundle("oracle.sysman.db.rsc.inst.TopConsumersMsg", getLocale());
        // Any view choice other than 1, including 0, gets the enabled label.
        String rootName = null;

        // view choice 1 shows the active consumers
        if (m_viewChoice == 1)
            rootName = resBundle.getString("ACTIVE_SMA");
        else
            rootName = resBundle.getString("ENABLED_SMA");

        return rootName;
    }

    /**
     * Fills the key columns of a new row from an ASH sample. The service id is resolved to a name
     * through the connection, client is left blank, and the instance name is looked up by instance
     * id, staying empty when no instance map is loaded.
     */
    protected void setKeyValues(ValueRow vr, AshData data)
    {
        RacAshSMAClassData smaData = (RacAshSMAClassData)data;
        String instName = "";
        
        if (m_instNumtoNameMap != null)
            instName = (String)m_instNumtoNameMap.get(smaData.getInstID());
        vr.setValue("serv", ValueResolver.getServiceName(smaData.getService(), m_conn));
        vr.setValue("mod", smaData.getModule());
        vr.setValue("act", smaData.getAction());
        vr.setValue("client", "");
        vr.setValue("instName", instName);
    }

    /**
     * A sample matches only when the trimmed service, module and action agree and the row's
     * instance name equals the one mapped from the sample's instance id. The same action on two
     * instances therefore stays as two rows.
     */
    protected boolean isSameRow(AshData data, ValueRow vr)
    {
        RacAshSMAClassData smaData = (RacAshSMAClassData)data;
        String instName = (String)m_instNumtoNameMap.get(smaData.getInstID());
        
        return (vr.getValue("serv").trim().equals(ValueResolver.getServiceName(smaData.getService(), m_conn).trim())) &&
               (vr.getValue("mod").trim().equals(smaData.getModule().trim())) &&
               (vr.getValue("act").trim().equals(smaData.getAction().trim())) &&
               (vr.getValue("instName").equals(instName));
    }

    /**
     * Same triple test as isSameRow without the instance, so a sample matches the row for its
     * action on every instance.
     */
    protected boolean isSameStatAggrRow(AshData data, ValueRow vr)
    {
        RacAshSMAClassData smaData = (RacAshSMAClassData)data;
        boolean retval = ((vr.getValue("serv").trim().equals(ValueResolver.getServiceName(smaData.getService(), m_conn).trim())) &&
                            (vr.getValue("mod").trim().equals(smaData.getModule().trim())) &&
                            (vr.getValue("act").trim().equals(smaData.getAction().trim())));
        return retval;
    }

    /**
     * Compares two rows on the trimmed triple only.
     */
    protected boolean isSameRow(ValueRow vr1, ValueRow vr2)
    {
        boolean retval = ((vr2.getValue("serv").trim().equals(vr1.getValue("serv").trim())) &&
                (vr2.getValue("mod").trim().equals(vr1.getValue("mod").trim())) &&
                (vr2.getValue("act").trim().equals(vr1.getValue("act").trim())));

        return retval;
    }

    /**
     * This matcher compares untrimmed values, so " M" and "M" differ here while the other matchers
     * treat them as equal.
     */
    protected boolean isSameRow(ValueRow vr, ConsumerEnableInfo info)
    {
        SMAEnableInfo smaInfo = (SMAEnableInfo)info;
        boolean retVal = (vr.getValue("serv").equals(smaInfo.getService())) &&
                         (vr.getValue("mod").equals(smaInfo.getModule())) &&
                         (vr.getValue("act").equals(smaInfo.getAction()));
        return retVal;
    }

    /**
     * A trace entry with a missing or blank instance name counts for every instance. Otherwise it
     * must name the row's instance exactly, so "inst2" matches only rows whose instName is
     * "inst2".
     */
    protected boolean isSameSQLTraceRow(ValueRow vr, ValueRow vrEna)
    {
        String sqlTraceInstName = vrEna.getValue("sqlTraceInstName");
        boolean retval = false;
        
        if ((sqlTraceInstName == null) || (sqlTraceInstName.trim().equals("")))
        {
            retval = ((vrEna.getValue("serv").trim().equals(vr.getValue("serv").trim())) &&
                        (vrEna.getValue("mod").trim().equals(vr.getValue("mod").trim())) &&
                        (vrEna.getValue("act").trim().equals(vr.getValue("act").trim())));
        }
        else
        {
            retval = ((vrEna.getValue("serv").trim().equals(vr.getValue("serv").trim())) &&
                        (vrEna.getValue("mod").trim().equals(vr.getValue("mod").trim())) &&
                        (vrEna.getValue("act").trim().equals(vr.getValue("act").trim())) && 
                        (sqlTraceInstName.equals(vr.getValue("instName"))));
        }

        return retval;
    }

    /**
     * Applies the same blank-means-every-instance rule, taking the instance name from the sample's
     * id through the instance map.
     */
    protected boolean isSameSQLTraceRow(AshData data, ValueRow vr)
    {
        RacAshSMAClassData smaData = (RacAshSMAClassData)data;
        String sqlTraceInstName = vr.getValue("sqlTraceInstName");
        String instName = (String)m_instNumtoNameMap.get(smaData.getInstID());
        boolean retval = false;

        if ((sqlTraceInstName == null) || (sqlTraceInstName.trim().equals("")))
        {
            retval = ((vr.getValue("serv").trim().equals(ValueResolver.getServiceName(smaData.getService(), m_conn).trim())) &&
                        (vr.getValue("mod").trim().equals(smaData.getModule().trim())) &&
                        (vr.getValue("act").trim().equals(smaData.getAction().trim())));
        }
        else
        {
            retval = ((vr.getValue("serv").trim().equals(ValueResolver.getServiceName(smaData.getService(), m_conn).trim())) &&
                        (vr.getValue("mod").trim().equals(smaData.getModule().trim())) &&
                        (vr.getValue("act").trim().equals(smaData.getAction().trim())) &&
                        (sqlTraceInstName.equals(instName)));
        }

        return retval;
    }

    /**
     * Rebuilds the selection on each call. Each key that resolves to a tree node adds one entry
     * holding the node's backing service, module and action plus its aggregation and trace
     * settings; keys with no node are skipped.
     */
    public void setSelection(Vector selectedKeys)
    {
        if (m_selectedItems == null)
            m_selectedItems = new Hashtable();
        else
            m_selectedItems.clear();
        for (int i = 0; i < selectedKeys.size(); i++)
        {
            DataObject node = getSelectedNode((String)selectedKeys.elementAt(i));
            if (node != null)
            {
                String serv = (String)getNodeValue(node, "serviceBack");
                String mod = (String)getNodeValue(node, "moduleBack");
                String act = (String)getNodeValue(node, "actionBack");
                String aggrEna = (String)getNodeValue(node, "aggrEnabled");
                String taceEna = (String)getNodeValue(node, "traceEnabled");
                String traceWaits = (String)getNodeValue(node, "traceWaits");
                String traceBinds = (String)getNodeValue(node, "traceBinds");
                String traceInst = (String)getNodeValue(node, "traceInst");
                SMAEnableInfo smaInfo = new SMAEnableInfo(serv, mod, act, aggrEna, taceEna, 
                        traceWaits, traceBinds, traceInst);
                // The key uses untrimmed values in the same "service/module/action" form that
                // getSelection builds, so both sides agree. Two nodes with the same triple
                // overwrite each other, and only the last is kept.
                StringBuffer buff = new StringBuffer().append(serv);
                buff.append("/");
                buff.append(mod);
                buff.append("/");
                buff.append(act);
                m_selectedItems.put(buff.toString(), smaInfo);
            }
        }
    }

    public void setSelection(ArrayList items)
    {
        
    }

    /**
     * A row whose service is empty after trimming is reported as disabled.
     */
    protected boolean isKeyDisabled(ValueRow vr)
    {
        if ((vr.getValue("serv").trim()).equals(""))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns one map per metric row, in row order, each holding a Boolean under "selected".
     */
    public ArrayList getSelection()
    {
        ArrayList items = new ArrayList();
        Vector rows = getMetricResult().getValueRows();
        
        // keys already marked as selected, so each key is selected only once
        Vector selectedKeys = new Vector();

        // If a selected action on service S appears on inst1 and then inst2, only the inst1 row is
        // marked true.
        for (int i = 0; i < rows.size(); i++)
        {
            HashMap rowHash = new HashMap();
            ValueRow vr = (ValueRow)rows.elementAt(i);
            StringBuffer keyBuff = new StringBuffer().append(vr.getValue("serv"));
            keyBuff.append("/");
            keyBuff.append(vr.getValue("mod"));
            keyBuff.append("/");
            keyBuff.append(vr.getValue("act"));
            if ((m_selectedItems != null) && (m_selectedItems.containsKey(keyBuff.toString())) && 
                    (!selectedKeys.contains(keyBuff.toString())))
            {
                rowHash.put("selected", new Boolean(true));
                selectedKeys.add(keyBuff.toString());
            }
            else
                rowHash.put("selected", new Boolean(false));
            items.add(rowHash);
        }
        return items;
    }

    protected int getAshDimension()
    {
        return 4;
    }

    /**
     * Thirteen blank cells with the root label at index 2.
     */
    public String[] getHGridRootData()
    {
        return new String[]
            {
                "", "", getHGridRootName(),
                "", "", "",
                "",  "", "",
                "",  "",  "", ""
            };
    }
    
    public SQLTraceEnableDataSource getNewSQLTraceEnableDataSource()
    {
        return new RacSQLTraceEnableDataSourceSMA(this);
    }

    public SQLTraceDisableDataSource getNewSQLTraceDisableDataSource()
    {
        return new RacSQLTraceDisableDataSourceSMA(this);
    }

    /**
     * Uses whichever entry the Hashtable enumeration yields first, so with several selections the
     * chosen one is not fixed. The result is a template command line whose bracketed parts are
     * left for the user to fill in.
     */
    public String getViewSQLTraceCommand()
    {
        SMAEnableInfo smaInfo = (SMAEnableInfo)m_selectedItems.elements().nextElement();
        String service = smaInfo.getService();
        String module = smaInfo.getModule();
        String action = smaInfo.getAction();
        StringBuffer traceCommand = new StringBuffer("trcsess [output=<output file name>] service=");
        traceCommand.append(service);
        traceCommand.append(" module=");
        traceCommand.append(module);
        traceCommand.append(" action=");
        traceCommand.append(action);
        traceCommand.append(" <trace file name>");

        return traceCommand.toString();
    }

    /**
     * Fills placeholders 0, 1 and 2 of the bundle's instruction pattern with that same first
     * entry's service, module and action.
     */
    public String getViewSQLTraceInstruction()
    {
        SMAEnableInfo smaInfo = (SMAEnableInfo)m_selectedItems.elements().nextElement();
        String service = smaInfo.getService();
        String module = smaInfo.getModule();
        String action = smaInfo.getAction();

        Object[] argCluster = new Object[3];
        argCluster[0] = service;
        argCluster[1] = module;
        argCluster[2] = action;

        String viewSQLTraceInst = MessageFormat.format(getBundle().getString("VIEW_SQL_TRACE_INST_SMA"), argCluster);

        return viewSQLTraceInst;
    }

    /**
     * Each enable and disable method casts its argument to SMAEnableInfo, so any other
     * ConsumerEnableInfo subtype throws ClassCastException. Any failure from ConsumerActionHandler
     * reaches the caller.
     */
    public void enableSQLTrace(ConsumerEnableInfo selectionInfo) throws Exception
    {
        SMAEnableInfo smaInfo = (SMAEnableInfo)selectionInfo;
        ConsumerActionHandler.enableSQLTrace(m_conn, smaInfo, m_log);
    }

    public void disableSQLTrace(ConsumerEnableInfo selectionInfo) throws Exception
    {
        SMAEnableInfo smaInfo = (SMAEnableInfo)selectionInfo;
        ConsumerActionHandler.disableSQLTrace(m_conn, smaInfo, m_log);
    }

    public void enableStatAggr(ConsumerEnableInfo selectionInfo) throws Exception
    {
        SMAEnableInfo smaInfo = (SMAEnableInfo)selectionInfo;
        ConsumerActionHandler.enableStatAggr(m_conn, smaInfo, m_log);
    }

    public void disableStatAggr(ConsumerEnableInfo selectionInfo) throws Exception
    {
        SMAEnableInfo smaInfo = (SMAEnableInfo)selectionInfo;
        ConsumerActionHandler.disableStatAggr(m_conn, smaInfo, m_log);
    }

    public String getFirstHGridColKey()
    {
        return "action";
    }

    /**
     * Builds the link to one instance's page by mapping the instance name to its target name. An
     * unmapped name yields "", and any exception is logged at error level and also yields "".
     */
    protected String getSingleInstDest(String instName)
    {
        try
        {
            // A null page info is only logged, and the method carries on.
            if(getPageInfo() == null && m_log.isDebugEnabled())
                m_log.debug("RacTopSMA.getSingleInstDest: pageInfo is null.");

            String destTargetName = (String)m_instNametoTargetMap.get(instName);
			if(destTargetName == null)
				return "";

            String subTab = "RT_15";
            String destURL = LinkingUtil.getTopSMAURL(getContextPath(), "doLoad", destTargetName, "oracle_database", subTab);
            
            return destURL;
        }
        catch(Exception e)
        {
            if(m_log.isEnabledFor(Priority.ERROR))
                m_log.error("RacTopSMA.getSingleInstDest: got exception: " + e);
            return "";
        }
    }

    /**
     * The index i advances after each header and fills rows 0 through 14; the last assignment does
     * not advance it because no row follows.
     */
    public String[][] getColumns()
    {
        if(METRIC_COLUMNS == null)
        {
            int i = 0;
            METRIC_COLUMNS = new String[15][2];
            METRIC_COLUMNS[i][0] = "serv";
            METRIC_COLUMNS[i++][1] = getBundle().getString("SERVICE");
            METRIC_COLUMNS[i][0] = "mod";
            METRIC_COLUMNS[i++][1] = getBundle().getString("MODULE");
            METRIC_COLUMNS[i][0] = "act";
            METRIC_COLUMNS[i++][1] = getBundle().getString("ACTION");
            METRIC_COLUMNS[i][0] = "actPct5min";
            METRIC_COLUMNS[i++][1] = getBundle().getString("ACT_PCT_5_MIN");
            METRIC_COLUMNS[i][0] = "aggrEnabled";
            METRIC_COLUMNS[i++][1] = getBundle().getString("AGGR_ENABLED");
            METRIC_COLUMNS[i][0] = "sqlTraceEnabled";
            METRIC_COLUMNS[i++][1] = getBundle().getString("SQL_TRACE_ENABLED");
            METRIC_COLUMNS[i][0] = "sqlTraceWaits";
            METRIC_COLUMNS[i++][1] = getBundle().getString("WAITS");
            METRIC_COLUMNS[i][0] = "sqlTraceBinds";
            METRIC_COLUMNS[i++][1] = getBundle().getString("BINDS");
            METRIC_COLUMNS[i][0] = "sqlTraceInstName";
            METRIC_COLUMNS[i++][1] = getBundle().getString("INSTANCE_NAME");
            METRIC_COLUMNS[i][0] = "elapTimeDelta";
            METRIC_COLUMNS[i++][1] = getBundle().getString("ELAPSED_TIME_DELTA");
            METRIC_COLUMNS[i][0] = "elapTimeCumul";
            METRIC_COLUMNS[i++][1] = getBundle().getString("ELAPSED_TIME_CUMUL");
            METRIC_COLUMNS[i][0] = "cpuTimeDelta";
            METRIC_COLUMNS[i++][1] = getBundle().getString("CPU_TIME_DELTA");
            METRIC_COLUMNS[i][0] = "cpuTimeCumul";
            METRIC_COLUMNS[i++][1] = getBundle().getString("CPU_TIME_CUMUL");
            METRIC_COLUMNS[i][0] = "phyIODelta";
            METRIC_COLUMNS[i++][1] = getBundle().getString("PHYSICAL_IO_DELTA");
            METRIC_COLUMNS[i][0] = "phyIOCumul";
            METRIC_COLUMNS[i][1] = getBundle().getString("PHYSICAL_IO_CUMUL");
        }
        return METRIC_COLUMNS;
    }
}
