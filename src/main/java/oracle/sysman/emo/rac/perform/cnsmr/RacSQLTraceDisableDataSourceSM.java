package oracle.sysman.emo.rac.perform.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.SMEnableInfo;

/**
 * Disable-trace table for service/module consumers; service and module identify the row and column
 * 7 holds the instance name.
 */
public class RacSQLTraceDisableDataSourceSM extends SQLTraceDisableDataSource
{
  //--------------------------------------------------------------------------
  // Constructor
  //--------------------------------------------------------------------------
  public RacSQLTraceDisableDataSourceSM(RacTopConsumers topConsumers)
  {
    super(topConsumers);
  }

  //--------------------------------------------------------------------------
  // Abstract MetricResult-related methods
  //--------------------------------------------------------------------------
  public MetricResult collectMetricResult() throws Exception
  {
    m_metricResult = m_topConsumers.getSelectedRowsAsMR();
    return m_metricResult;
  }

  /**
   * Indicates whether or not the column at the given index is a read-only column.
   *
   * @param indexRow Row index (0 based)
   * @param indexColumn Column index (0 based)
   * @return true if the column is read-only, false otherwise
   */
  public boolean isReadOnly(int indexRow, int indexColumn)
  {
    // Service and module together form the row identity, so both stay read-only.
    if (indexColumn == 0 || indexColumn == 1)
      return true;
    else
      return false;
  }

  /**
   * Indicates whether or not the column at the given index should be
   * hidden.
   *
   * @param indexColumn Column index (0 based)
   * @return true if the column should be hidden, false otherwise
   */
  public boolean isColumnHidden(int indexColumn)
  {
    // First column is the service -- hide it if RacModules.
    // Second column is the module -- show it.
    // Last column is the instance name -- show it.
    // all others, hide
    if (indexColumn == 0) 
      return (m_topConsumers instanceof RacModules);
    else if (indexColumn == 1 || indexColumn == 7) 
      return false;
    else return true;
  }
  
  /**
   * Column 7, the instance column, gets type 4, and its choices come from getEnumValues; every
   * other column gets type 0.
   */
  public int getColumnType(int indexColumn)
  {
    if (indexColumn == 7) return 4;
    else return 0;
  }
  
  public String[] getEnumValues(int indexColumn)
  {
    // The instance choices are the running instances known to the consumers data source.
    if (indexColumn == 7) return m_topConsumers.getEnumInstList();
    else return null;
  }
  
  
  //--------------------------------------------------------------------------
  //Abstract methods needed to facilitate get/save of the SM data
  //--------------------------------------------------------------------------
  protected ConsumerEnableInfo getCurrentInfo(ValueRow row)
  {
    String service = row.getValue("serv");
    String module = row.getValue("mod");
    String aggregationEnabled = row.getValue("aggrEnabled");
    String sqlTraceEnabled = row.getValue("sqlTraceEnabled");
    String waitsEnabled = row.getValue("sqlTraceWaits");
    String bindsEnabled = row.getValue("sqlTraceBinds");
    // sqlTraceInstName carries the instance column so tracing can be disabled on a chosen
    // instance.
    String instanceList = row.getValue("sqlTraceInstName");

    return new SMEnableInfo(service, module, aggregationEnabled, sqlTraceEnabled, waitsEnabled, bindsEnabled, instanceList);
  }
  
  protected ConsumerEnableInfo getOriginalInfo(ValueRow row)
  {
    String service = row.getValue("serv");
    String module = row.getValue("mod");

    // The lookup key is "service/module", for example "S/M", and it must match how the selected
    // items were stored; a mismatch returns null.
    return (SMEnableInfo) m_topConsumers.getSelectedItems().get(new StringBuffer().append(service).append("/").append(module).toString());
  }
 
  protected void disableSQLTrace(ConsumerEnableInfo sm) throws Exception
  {
    ConsumerActionHandler.disableSQLTrace(m_conn, (SMEnableInfo)sm, m_log);
  }
  
  
  //--------------------------------------------------------------------------
  //Specific methods for RAC
  //--------------------------------------------------------------------------
  public Object getDataAt(int indexRow, int indexColumn)
  {
    // A blank or null module in column 1 is shown as "UNNAMED"; only the displayed value changes,
    // not the stored key.
    if (indexColumn == 1)
    {
      String result = (String) super.getDataAt(indexRow, indexColumn);
      if (result == null || result.trim().equals(""))
        result = ResourceBundle.getBundle(TopConsumersMsg.class.getName(), getLocale()).getString("UNNAMED");
      
      return result;
    }
    else
      return super.getDataAt(indexRow, indexColumn);
  }
}
