/*
 * Provides a top-consumers table whose rows are keyed by service and module. It declares a shared
 * column header, maps column keys to localized labels, and supplies the key matching and key
 * copying used when rows are built from ASH data or merged from other value rows. The user's
 * selection is kept in m_selectedItems under "service/module" keys: setSelection fills it from the
 * visible page, getSelection rebuilds per-row flags from it, and the SQL-trace view methods read
 * its first entry. Enable and disable actions cast the given info to SMEnableInfo and pass it to
 * ConsumerActionHandler together with the shared connection and log.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

public class TopSM extends TopConsumers
{
  /**
   * Built lazily by the first getColumns call and cached per instance; each row pairs a column key
   * with its localized label.
   */
  protected String[][] METRIC_COLUMNS = null; 

  /**
   * The metric's type header
   */
  protected static TypeHeader s_header;
  
  /**
   * Header shared by every instance; the two key columns come first, and the key and flag columns
   * use Metric.TYPES[1] while the measures use Metric.TYPES[0].
   */
  static
  {
    // Initialize the type header
    s_header = new TypeHeader();

    // Key columns
    s_header.addColType(new ColType("serv", Metric.TYPES[1]));
    s_header.addColType(new ColType("mod", Metric.TYPES[1]));

    // Remaining columns
    s_header.addColType(new ColType("actPct5min", Metric.TYPES[0]));
    s_header.addColType(new ColType("aggrEnabled", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceEnabled", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceWaits", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceBinds", Metric.TYPES[1]));
    s_header.addColType(new ColType("sqlTraceInstName", Metric.TYPES[1]));
    // The deltas and cumulatives are grouped here, whereas getColumns pairs each delta with its
    // cumulative, so the two orders differ.
    s_header.addColType(new ColType("elapTimeDelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("cpuTimeDelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("phyIODelta", Metric.TYPES[0]));
    s_header.addColType(new ColType("elapTimeCumul", Metric.TYPES[0]));
    s_header.addColType(new ColType("cpuTimeCumul", Metric.TYPES[0]));
    s_header.addColType(new ColType("phyIOCumul", Metric.TYPES[0]));
  }
  
  public String getTitle()
  {
    return ResourceBundle.getBundle(DBMsg.class.getName(), getLocale()).getString("TOP_CONSUMERS");
  }

  public String getStatMetricName()
  {
    return "TOP_SM";
  }

  public String getSQLTraceEnabledMetricName()
  {
    return "SQL_TRACE_ENABLED_SM";
  }

  public String getStatAggrEnabledMetricName()
  {
    return "STAT_AGGR_ENABLED_SM";
  }

  public String[][] getColumns()
  {
    if (METRIC_COLUMNS == null)
    {
      int idx = 0;

      // Fourteen rows, one per header column; idx is post-incremented only on the label write, so
      // both writes of a pair land in the same row.
      METRIC_COLUMNS = new String[14][2];
      METRIC_COLUMNS[idx][0] = "serv"; 
      METRIC_COLUMNS[idx++][1] = getBundle().getString("SERVICE");
      METRIC_COLUMNS[idx][0] = "mod"; 
      METRIC_COLUMNS[idx++][1] = getBundle().getString("MODULE");
      METRIC_COLUMNS[idx][0] = "actPct5min"; 
      METRIC_COLUMNS[idx++][1] = getBundle().getString("ACT_PCT_5_MIN");
      METRIC_COLUMNS[idx][0] = "aggrEnabled"; 
      METRIC_COLUMNS[idx++][1] = getBundle().getString("AGGR_ENABLED");
      METRIC_COLUMNS[idx][0] = "sqlTraceEnabled";
      METRIC_COLUMNS[idx++][1] = getBundle().getString("SQL_TRACE_ENABLED");
      METRIC_COLUMNS[idx][0] = "sqlTraceWaits"; 
      METRIC_COLUMNS[idx++][1] = getBundle().getString("WAITS");
      METRIC_COLUMNS[idx][0] = "sqlTraceBinds";
      METRIC_COLUMNS[idx++][1] = getBundle().getString("BINDS");
      METRIC_COLUMNS[idx][0] = "sqlTraceInstName"; 
      METRIC_COLUMNS[idx++][1] = getBundle().getString("INSTANCE_NAME");
      METRIC_COLUMNS[idx][0] = "elapTimeDelta";
      METRIC_COLUMNS[idx++][1] = getBundle().getString("ELAPSED_TIME_DELTA");
      METRIC_COLUMNS[idx][0] = "elapTimeCumul";
      METRIC_COLUMNS[idx++][1] = getBundle().getString("ELAPSED_TIME_CUMUL");
      METRIC_COLUMNS[idx][0] = "cpuTimeDelta";
      METRIC_COLUMNS[idx++][1] = getBundle().getString("CPU_TIME_DELTA");
      METRIC_COLUMNS[idx][0] = "cpuTimeCumul";
      METRIC_COLUMNS[idx++][1] = getBundle().getString("CPU_TIME_CUMUL");
      METRIC_COLUMNS[idx][0] = "phyIODelta";
      METRIC_COLUMNS[idx++][1] = getBundle().getString("PHYSICAL_IO_DELTA");
      METRIC_COLUMNS[idx][0] = "phyIOCumul";
      METRIC_COLUMNS[idx++][1] = getBundle().getString("PHYSICAL_IO_CUMUL");
    }

    return METRIC_COLUMNS;
  }

  /**
   * In getColumns order, 5 to 7 are sqlTraceWaits, sqlTraceBinds and sqlTraceInstName, always
   * hidden; 3 is aggrEnabled, shown only when m_viewChoice is 1.
   */
  public boolean isColumnHidden(int colIdx)
  {
    switch (colIdx)
    {
      case 5:
      case 6:
      case 7:
      	return true;
      case 3:
      {
        // View choice
        if (m_viewChoice != 1)
          return true;
        else
          return false;
      }
      default:
        return false;
    }
  }

  /**
   * Names are read through super.getDataAt so links carry the raw values rather than the UNNAMED
   * label; columns other than 0 and 1 get null.
   */
  public String getUrlAt(int row, int col)
  {
    String contextPath = getContextPath();
    String action = "doLoad";
    String targetName = getTargetName();
    String targetType = getTargetType();
    String serviceName = (String)super.getDataAt(row, 0);
    String moduleName = (String)super.getDataAt(row, 1);
    String topMetric = "1";
    String refresh = m_refreshChoice;
    
    if (col == 0)
    {
      return LinkingUtil.getServiceDetailsURL(contextPath, action, targetName,
          targetType, serviceName, topMetric, refresh);
    }
    else if (col == 1)
    {
      return LinkingUtil.getSMDetailsURL(contextPath, action, targetName,
          targetType, serviceName, moduleName, topMetric, refresh);
    }

    return null;
  }

  /**
   * Only the first element of the Hashtable enumeration is used, so with several selections the
   * chosen one is not predictable, and an empty selection throws NoSuchElementException. For
   * service S and module M the result is "trcsess [output=<output file name>] service=S module=M
   * <trace file name>", with the angle-bracket parts left for the user to fill in.
   */
  public String getViewSQLTraceCommand()
  {
    SMEnableInfo sqlte = null;
    Enumeration selectedItems = null;
    String serviceName = null;
    String moduleName = null;

    selectedItems = m_selectedItems.elements();
    sqlte = (SMEnableInfo)selectedItems.nextElement();
    serviceName = sqlte.getService();
    moduleName = sqlte.getModule();

    return new StringBuffer().append("trcsess ")
	  .append("[output=").append("<output file name>").append("] ")
				.append("service=").append(serviceName).append(" ")
				.append("module=").append(moduleName).append(" ")
				.append("<trace file name>")
				.toString();
  }

  public String getViewSQLTraceInstruction()
  {
    SMEnableInfo sqlte = null;
    Enumeration selectedItems = null;
    String serviceName = null;
    String moduleName = null;

    selectedItems = m_selectedItems.elements();
    sqlte = (SMEnableInfo)selectedItems.nextElement();
    serviceName = sqlte.getService();
    moduleName = sqlte.getModule();

    // The bundle message receives the service as argument 0 and the module as argument 1.
    return MessageFormat.format(getBundle().getString("VIEW_SQL_TRACE_INST_SM"),
                                new Object[] {serviceName, moduleName});
  }

  public void setSelection(ArrayList selections)
  {
    HashMap h = null;
    String k = null;
    SMEnableInfo sqlte = null;
    boolean isSelected = false;
    String serviceName = null;
    String moduleName = null;
    String serviceExists = null;
    String serviceState = null;
    String sqlEnabled = null;
    String traceWaits = null;
    String traceBinds = null;
    int row = 0;

    // The old selection is cleared before the input is checked, so a null or oversized list leaves
    // nothing selected.
    if (m_selectedItems == null)
    {
      m_selectedItems = new Hashtable();
    }
    else
    {
      m_selectedItems.clear();
    }

    if (selections == null)
      return;

    if (selections.size() > getRowCount())
      return;

    for (int i = 0; i < selections.size(); i++)
    {
      h = (HashMap)selections.get(i);
      // Each map must hold a Boolean under "selected"; a missing entry throws
      // NullPointerException.
      isSelected = ((Boolean)h.get("selected")).booleanValue();

      if (isSelected)
      {
        // Entries are relative to the visible page: with the first visible row at 20, entry 2 maps
        // to row 22.
        row = getIndexOfFirstVisibleRow() + i;        
        serviceName = (String)super.getDataAt(row, 0);
        moduleName = (String)super.getDataAt(row, 1);
        // Columns 3 to 7 go through this class's getDataAt, which passes them straight to the
        // superclass.
        serviceExists = (String)getDataAt(row, 3);
        serviceState = (String)getDataAt(row, 4);
        sqlEnabled = (String)getDataAt(row, 5);
        traceWaits = (String)getDataAt(row, 6);
        traceBinds = (String)getDataAt(row, 7);
        sqlte = new SMEnableInfo(serviceName, moduleName, serviceExists, 
                                 serviceState, sqlEnabled, traceWaits, traceBinds);

        // Rows with the same service and module share a key, so a later one replaces an earlier
        // one.
        k = new StringBuffer().append(serviceName).append("/").append(moduleName)
			      .toString();
        m_selectedItems.put(k, sqlte);
      }
    }
  }

  /**
   * Returns one map per row from the first visible row to the end, with "selected" true when the
   * row's service/module key is in m_selectedItems and "selectionDisabled" true when
   * isRowSelectable rejects the row.
   */
  public ArrayList getSelection()
  {
    ArrayList result = new ArrayList();
    HashMap h = null;
    String serviceName = null;
    String moduleName = null;

    for (int i = getIndexOfFirstVisibleRow(); i < getRowCount(); i++)
    {
      h = new HashMap();

      serviceName = (String)super.getDataAt(i, 0);
      moduleName = (String)super.getDataAt(i, 1);
      
      if (m_selectedItems != null && 
          m_selectedItems.containsKey(new StringBuffer().append(serviceName).append("/")
                                      .append(moduleName).toString()))
      {
        h.put("selected", new Boolean(true));
      }
      else
      {
        h.put("selected", new Boolean(false));
      }

      if (isRowSelectable(i))
        h.put("selectionDisabled", new Boolean(false));
      else
        h.put("selectionDisabled", new Boolean(true));

      result.add(h);
    }

    return result;
  }

  public void enableSQLTrace(ConsumerEnableInfo enableInfo) throws Exception
  {
    // The cast requires an SMEnableInfo; any other ConsumerEnableInfo throws ClassCastException,
    // as in the three methods below.
    ConsumerActionHandler.enableSQLTrace(m_conn, (SMEnableInfo)enableInfo, m_log);
  }

  public void disableSQLTrace(ConsumerEnableInfo enableInfo) throws Exception
  {
    ConsumerActionHandler.disableSQLTrace(m_conn, (SMEnableInfo)enableInfo, m_log);
  }

  public void enableStatAggr(ConsumerEnableInfo enableInfo) throws Exception
  {
    ConsumerActionHandler.enableStatAggr(m_conn, (SMEnableInfo)enableInfo, m_log);
  }

  public void disableStatAggr(ConsumerEnableInfo enableInfo) throws Exception
  {
    ConsumerActionHandler.disableStatAggr(m_conn, (SMEnableInfo)enableInfo, m_log);
  }

  /**
   * Matches getUrlAt, which builds links only for these two columns.
   */
  protected int[] getLinkColIndex()
  {
    // Linkable columns
    int[] colIdx = new int[2];
    colIdx[0] = 0;    // service
    colIdx[1] = 1;    // module

    return colIdx;
  }

  public SQLTraceEnableDataSource getNewSQLTraceEnableDataSource()
  {
    return new SQLTraceEnableDataSourceSM(this);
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
   * The stored service is resolved to a name through the connection before comparing, mirroring
   * setKeyValues; equals is called on the row's values, so a null "serv" or "mod" throws
   * NullPointerException.
   */
  protected boolean isSameRow(AshData ashDt, ValueRow valueRow)
  {
    AshSMClassData ashSMClassDt = (AshSMClassData)ashDt;

    if (valueRow.getValue("serv").equals(ValueResolver
        .getServiceName(ashSMClassDt.getService(), m_conn)) &&
        valueRow.getValue("mod").equals(ashSMClassDt.getModule()))
    	return true;
    else
    	return false;
  }

  protected boolean isSameRow(ValueRow dstRow, ValueRow fromRow)
  {
    return (fromRow.getValue("serv").equals(dstRow.getValue("serv")) && fromRow
        .getValue("mod").equals(dstRow.getValue("mod")));
  }

  protected void setKeyValues(ValueRow row, AshData ashDt)
  {
    AshSMClassData ashSMClassDt = (AshSMClassData)ashDt;

    // Stores the resolved service name, so the ASH form of isSameRow can later match this row
    // against the same ASH data.
    row.setValue("serv", ValueResolver.getServiceName(ashSMClassDt
        .getService(), m_conn));
    row.setValue("mod", ashSMClassDt.getModule());        
  }

  protected void setKeyValues(ValueRow dstRow, ValueRow fromRow)
  {
    dstRow.setValue("serv", fromRow.getValue("serv"));    
    dstRow.setValue("mod", fromRow.getValue("mod"));    
  }

  protected void init(EMConnection conn) throws Exception
  {
    super.init(conn);
    
    // Sorts on column 2, the five-minute activity percentage, only once the superclass has loaded
    // rows.
    if (m_metricResult != null && m_metricResult.getValueRows() != null)
      sort(2, false);
  }
  
  protected int getHierarchyIndex()
  {	  
	return 1;
  }
  
  public Object getDataAt(int row, int col)
  {
	  if (col == 2)
	  {
	      // Column 2 reads the number directly from the row by its key in m_cols and formats it
	      // with one decimal: 12.34 becomes "12.3" and 0.5 becomes ".5", because the integer digit
	      // is optional.
	      ValueRow valueRow = (ValueRow)m_metricResult.getValueRows().elementAt(row);
	      Number value =  valueRow.getNumValue(m_cols[col][0]);
	      return new DecimalFormat("#.0").format(value);
	  }
	  if (col == 1 || col == 0)
	  {
		  String value = (String)super.getDataAt(row, col);
		  // Blank or null names are shown as the localized UNNAMED label; code needing the raw key
		  // calls super.getDataAt instead.
		  if (value == null || value.trim().equals(""))
			  value = getBundle().getString("UNNAMED");
		  return value;
	  }
	  else
		  return super.getDataAt(row, col);	  
  }
  
  public boolean isRowSelectable(int row)
  {
	  // Rows without a service name cannot be selected, and getSelection reports them as
	  // selectionDisabled.
	  String serviceName = (String)super.getDataAt(row, 0);
	  
	  if (serviceName != null && !serviceName.trim().equals(""))
		  return true;
	  else
		  return false;
  }

  protected boolean isSameRow(ValueRow valueRow, ConsumerEnableInfo enableInfo)
  {
    // Compares the row's raw service and module with the SMEnableInfo fields, which setSelection
    // filled from the raw values.
    return (valueRow.getValue("serv").equals(((SMEnableInfo)enableInfo).
          getService()) && 
          valueRow.getValue("mod").equals(((SMEnableInfo)enableInfo).getModule()));
  }
}
