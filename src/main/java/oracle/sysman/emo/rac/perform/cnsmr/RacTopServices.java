package oracle.sysman.emo.rac.perform.cnsmr;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSource;
import oracle.sysman.emo.perf.bean.cnsmr.ServiceEnableInfo;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshServiceClassData;
import oracle.sysman.emo.util.ValueResolver;

import org.apache.log4j.Priority;

/**
 * <p>
 * The RacTopServices class is a TopConsumers SubClass and specifies requirements for displaying RAC Top-Services metrics. 
 * </p>
 */
public class RacTopServices extends RacTopConsumers
{

  /**
   * Lazily filled by getColumns() on first call and then reused, so labels keep the locale of that
   * first call.
   */
  protected String[][] METRIC_COLUMNS = null; 

  /**
   * Return the Sub-Tab Title.
   */
  public String getTitle()
  {
    return ResourceBundle.getBundle(DBMsg.class.getName(), getLocale()).getString("TOP_CONSUMERS");
  }

  /**
   * RacTopServices specific method.
   * Get the METRIC NAME for Top-Services.
   * 
   * @return Metric Name.
   */
  public String getStatMetricName()
  {    
    return "TOP_RAC_SERVICE";
  }

  /**
   * RacTopServices specific method.
   * Get the METRIC NAME for services with SQL trace enabled.
   * 
   * @return Metric Name.
   */
  public String getSQLTraceEnabledMetricName()
  {    
    return "SQL_TRACE_ENABLED_SERVICE";
  }

  /**
   * Rows are grouped in the h-grid by service name alone, so the same service on different
   * instances falls under one key.
   */
  protected String getHGridIndexKey(ValueRow valueRow)
  {
    return valueRow.getValue("serv");
  }
  
  /**
   * Get the h-grid root name depending on the viewchoice
   *
   * @return root name of h-grid.
   */
  protected String getHGridRootName()
  {
    ResourceBundle bundle = 
      ResourceBundle.getBundle(TopConsumersMsg.class.getName(), getLocale());
    
    // view choice 1 shows the active services
    if(m_viewChoice == 1)
      return bundle.getString("ACTIVE_SERVICE");
          
    return bundle.getString("ENABLED_SERVICE");
  }
  
  /**
   * RacTopServices specific method.
   * Set the key values of a row from the ASH data.
   *  
   * @param valueRow Row with mapped ASH data.
   * @param ashData ASH data.
   */
  protected void setKeyValues(ValueRow valueRow, AshData ashData)
  {
     // The cast assumes every AshData passed in for this consumer type is service-class data;
     // anything else throws ClassCastException.
     RacAshServiceClassData racClass = (RacAshServiceClassData)ashData;
     // Stays empty when no instance map is set, so the row still gets a non-null instance name.
     String instName = "";
     if (m_instNumtoNameMap != null)
        instName = (String)m_instNumtoNameMap.get((racClass).getInstID());
     // Module, action and client are blanked because a service row is keyed only by service and
     // instance.
     valueRow.setValue("serv", ValueResolver.getServiceName(racClass.getService(),m_conn));
     valueRow.setValue("mod", "");
     valueRow.setValue("act", "");
     valueRow.setValue("client", "");
     valueRow.setValue("instName", instName);
  }

  /**
   * Check whether AshData and ValueRow belong to the same activity.
   *
   * @param ashData Ash data.
   * @param valueRow The value row.
   * 
   * @return true if they are the same; false otherwise.
   */
  protected boolean isSameRow(AshData ashData, ValueRow valueRow)
  {
    RacAshServiceClassData racClass = (RacAshServiceClassData)ashData;
    // Unlike setKeyValues, this reads the instance map without a null check, so the map must be
    // set before rows are matched.
    String instName = (String)m_instNumtoNameMap.get((racClass).getInstID());
    // A row matches only when both the resolved service name and the instance name agree.
    return (valueRow.getValue("serv").equals(ValueResolver.getServiceName(racClass.getService(),m_conn)) && valueRow.getValue("instName").equals(instName));
  }
  
  /**
   * Check whether AshData and ValueRow belong to the same activity
   * for statistics aggregation.
   *
   * @param ashData Ash data.
   * @param valueRow The value row.
   * 
   * @return Always true.
   */
  protected boolean isSameStatAggrRow(AshData ashData, ValueRow valueRow)
  {
    // Statistic aggregation is not split further for services, so every ASH entry folds into the
    // same aggregate row.
    return true;
  }
  
  /**
   * Check whether the ValueRow is the same activity defined by sourceKeyRow.
   *
   * @param sourceKeyRow Source ValueRow. 
   * @param valueRow The value row.
   * 
   * @return true if they are the same; false otherwise.
   */
  protected boolean isSameRow(ValueRow sourceKeyRow, ValueRow valueRow)
  {
    // Only the service is compared here, so rows for one service on different instances count as
    // the same activity.
    return (valueRow.getValue("serv").equals(sourceKeyRow.getValue("serv")));
  }
  
  /**
   * Check whether the valueRow has the same mapping key to that of sourceKeyRow.
   *
   * @param sourceKeyRow Source ValueRow.
   * @param valueRow The value row.
   * 
   * @return true if they are the same; false otherwise.
   */
  protected boolean isSameSQLTraceRow(ValueRow sourceKeyRow, ValueRow valueRow)
  {
    // A blank or missing trace instance means tracing applies to the service cluster-wide, so only
    // the service must match; otherwise the instance must match too.
    String aRACINst = valueRow.getValue("sqlTraceInstName");
    if((aRACINst != null) && (!(aRACINst.trim().equals(""))))
       return (valueRow.getValue("serv").equals(sourceKeyRow.getValue("serv")) && (aRACINst.equals(sourceKeyRow.getValue("instName"))) );
    else
       return (valueRow.getValue("serv").equals(sourceKeyRow.getValue("serv")));
  }
  
  /**
   * Check whether the ashData has the same mapping key to that of valueRow.
   *
   * @param ashData Ash data.
   * @param valueRow The value row.
   * 
   * @return true if they are the same; false otherwise.
   */
  protected boolean isSameSQLTraceRow(
    AshData ashData, ValueRow valueRow)
  {
    RacAshServiceClassData racClass = (RacAshServiceClassData)ashData;
    String aRACINst = valueRow.getValue("sqlTraceInstName");
    // Same cluster-wide versus per-instance rule as the ValueRow overload, with the instance
    // resolved from the ASH instance id.
    String instName = (String)m_instNumtoNameMap.get((racClass).getInstID());
    if((aRACINst != null) && (!(aRACINst.trim().equals(""))))
       return (valueRow.getValue("serv").equals(ValueResolver.getServiceName(racClass.getService(),m_conn)) && (aRACINst.equals(instName)) );
    else
       return (valueRow.getValue("serv").equals(ValueResolver.getServiceName(racClass.getService(),m_conn)));
  }
  
  /**
   * Check whether the valueRow is disabled.
   *
   * @param valueRow The value row.
   * 
   * @return true if row is disable; false otherwise.
   */
  protected boolean isKeyDisabled(ValueRow valueRow)
  {
    // Does not show Services where the ServiceName is not Set.
    if(valueRow.getValue("serv").trim().equals(""))
      return true;
    
    return false;
  }
  
  /**
   * Estimate which is the Dimension of the table key 
   * 
   * @return Index to Search Dimension.
   */
  protected int getAshDimension()
  {
    // Dimension index 4 of the ASH data is used as the table key for services.
    return 4;
  }

  /**
   * Estimate which is the Index for MouseOver column 
   * 
   * @return index of the hierarchy column.
   */
  protected int getHierarchyIndex()
  {
    return 2;
  }
  
  /**
   * Get navigate URL for single instance cluster
   * 
   * @param instName
   *            instance name
   */
  protected String getSingleInstDest(String instName)
  {
    try
    {
      if (getPageInfo() == null && m_log.isDebugEnabled())
      {
        m_log.debug("RacTopServices.getSingleInstDest: pageInfo is null.");
      }
      // Returns an empty URL when the instance is not mapped to a target, so callers render no
      // link.
      String tgName = (String)m_instNametoTargetMap.get(instName);
      if (tgName == null) return ""; // Instance name not in this cluster
      
      // Any failure building the URL is logged and falls through to an empty string rather than
      // propagating.
      return LinkingUtil.getTopServicesURL(getContextPath(), "doLoad", tgName, "oracle_database", "RT_15");
    }
    catch (Exception ex)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
      {
        m_log.error("RacTopServices.getSingleInstDest: got exception: "+ex); 
      }   
    }  
    return "";  
  }
  
  /******************************************************
   ***** SUPER CLASS METHODS ****************************
   ******************************************************/
  
  /**
   * Maintain Backup copy of selection.
   * 
   * @param selection Vector with valueRowKey
   */
  public void setSelection(Vector selection)
  {
    // The backup is rebuilt from scratch on each call, so deselected services drop out.
    if (m_selectedItems == null)
    {
      m_selectedItems = new Hashtable();
    }
    else
    {
      m_selectedItems.clear();
    }
    for(int i=0; i<selection.size(); i++)
    {
      DataObject node = getSelectedNode((String)selection.elementAt(i));
      if(node != null)
      {
        // The backed-up service name is the map key, so two selected nodes for the same service
        // keep only the last one's settings.
        String vrk = (String)getNodeValue(node, "serviceBack");
        String aggregate = (String)getNodeValue(node, "aggrEnabled");
        String traceEnabled = (String)getNodeValue(node, "traceEnabled");
        String traceWaits = (String)getNodeValue(node, "traceWaits");
        String traceBinds = (String)getNodeValue(node, "traceBinds");
        String traceInst = (String)getNodeValue(node, "traceInst");
        ServiceEnableInfo enableInfo = new ServiceEnableInfo(vrk, aggregate, traceEnabled, traceWaits, traceBinds, traceInst);
        m_selectedItems.put(vrk, enableInfo);
      }
    }
  }
  
  /**
   * Does nothing.
   * @param selection ArrayList with ValueRows key of consumer selected.
   */
  public void setSelection(ArrayList selection)
  {
  }

  /**
   * Return selection.
   */
  public ArrayList getSelection()
  {
    // Returns one selection flag per metric row, in row order, so the list lines up with the
    // displayed rows.
    ArrayList rows = new ArrayList();     
    Vector valueRows = getMetricResult().getValueRows();
    Vector selectedServices = new Vector();
    for(int i=0; i<valueRows.size(); i++)
    {
      HashMap selection = new HashMap();
      ValueRow valueRow = (ValueRow)valueRows.elementAt(i);
      String service = valueRow.getValue("serv");
      // Only the first row of a selected service is flagged; later rows for the same service on
      // other instances stay unselected.
      if(m_selectedItems != null && m_selectedItems.containsKey(service) && !selectedServices.contains(service))
      {
        selectedServices.add(service);
        selection.put("selected", new Boolean(true));
      }
      else
        selection.put("selected", new Boolean(false));
      rows.add(selection);
    }
    
    return rows;
 }

  /**
   * Return Enable SQL TRACE DataSource
   */   
  public SQLTraceEnableDataSource getNewSQLTraceEnableDataSource()
  {
    return new RacSQLTraceEnableDataSourceService(this);
  }
 
  
  /**
   * Return Disable SQL TRACE DataSource
   */   
  public SQLTraceDisableDataSource getNewSQLTraceDisableDataSource()
  {
    return new RacSQLTraceDisableDataSourceService(this);
  }
 
  /**
   * Get command used to view SQL TRACE files.
   * @return Command used to view SQL TRACE files.
   */
  public String getViewSQLTraceCommand()
  {
     // Uses whichever entry the Hashtable yields first; with several selections the choice is not
     // defined, and an empty or null selection throws.
     String service = ((ServiceEnableInfo)m_selectedItems.elements().nextElement()).getService();
     StringBuffer commandInst = new StringBuffer();
     // Produces a text template for the user to fill in, e.g. "trcsess [output=<output file name>]
     // service=SALES <trace file name>" for service SALES.
     commandInst.append("trcsess [output=<output file name>] ");
     commandInst.append("service=");
     commandInst.append(service);
     commandInst.append(" ");
     commandInst.append("<trace file name>");  
     return commandInst.toString();
  }
  
  /**
   * Get instruction used to view SQL TRACE files.
   * @return Instruction used to view SQL TRACE files.
   */
  public String getViewSQLTraceInstruction()
  {
    // Same first-entry rule and empty-selection failure as getViewSQLTraceCommand.
    String service = ((ServiceEnableInfo)m_selectedItems.elements().nextElement()).getService();
    Object[] obj = { service };
    
    return MessageFormat.format(getBundle().getString("VIEW_SQL_TRACE_INST_SERV"),obj);
  }
  
  /**
   * Perform the actual work to enable SQL Trace.
   * 
   * @param consumerEnableInfo ServiceEnableInfo containing required data to enable SQL Trace.
   */
  public void enableSQLTrace(ConsumerEnableInfo consumerEnableInfo) throws Exception
  {
    // The cast requires callers to pass ServiceEnableInfo, as built in setSelection; the same
    // holds for the other enable and disable methods below.
    ConsumerActionHandler.enableSQLTrace(m_conn, (ServiceEnableInfo)consumerEnableInfo, m_log);
  }

  public void disableSQLTrace(ConsumerEnableInfo consumerEnableInfo) throws Exception
  {
    ConsumerActionHandler.disableSQLTrace(m_conn, (ServiceEnableInfo)consumerEnableInfo, m_log);
  }
  
  /**
   * Perform the actual work to enable Statistic Aggregation.
   * 
   * @param consumerEnableInfo ServiceEnableInfo containing required data to enable Statistic Aggregation.
   */
  public void enableStatAggr(ConsumerEnableInfo consumerEnableInfo) throws Exception
  {
    ConsumerActionHandler.enableStatAggr(m_conn, (ServiceEnableInfo)consumerEnableInfo, m_log);
  }
  
  public void disableStatAggr(ConsumerEnableInfo consumerEnableInfo) throws Exception
  {
    ConsumerActionHandler.disableStatAggr(m_conn, (ServiceEnableInfo)consumerEnableInfo, m_log);
  }

  public String getFirstHGridColumn(){return getBundle().getString("SERVICE"); }
  public String getFirstHGridColKey(){return "service"; }
  public boolean getIsModuleSecondary(){return false; }
  public boolean getIsServiceSecondary(){return false; }
  public String getActiveLabel(){return getBundle().getString("ACTIVE_SERVICE"); }
  public String getEnabledLabel(){return getBundle().getString("ENABLED_SERVICE"); }
  public String getNoConsumersText(){return getBundle().getString("NO_SERVICES_FOUND"); }
  /**
   * Statistic aggregation buttons are hidden for services, matching isSameStatAggrRow always
   * returning true.
   */
  public String getStatAggrLabel(){return ""; }
  public String getShowStatAggrButtons() { return "false"; }
  
  public String[][] getColumns()
  {
    // Built once; the key in column 0 is the ValueRow field name and column 1 is its localized
    // header.
    if(METRIC_COLUMNS == null)
    {
      int i = 0;
      // Thirteen entries; adding a column means raising this size, and the last entry deliberately
      // does not advance the index.
      METRIC_COLUMNS = new String[13][2];
      METRIC_COLUMNS[i][0] = "serv";
      METRIC_COLUMNS[i++][1] = getBundle().getString("SERVICE");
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
