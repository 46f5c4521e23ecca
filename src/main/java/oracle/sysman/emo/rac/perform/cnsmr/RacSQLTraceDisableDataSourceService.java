package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.ServiceEnableInfo;

/**
 * Disable-trace table for service consumers; column 0 is the service and column 6 holds the
 * instance name.
 */
public class RacSQLTraceDisableDataSourceService extends SQLTraceDisableDataSource
{
  //--------------------------------------------------------------------------
  // Constructor
  //--------------------------------------------------------------------------
  public RacSQLTraceDisableDataSourceService(RacTopConsumers topConsumers)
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
    // The service name is the row identity and stays read-only.
    if (indexColumn == 0)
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
    // First column is the service -- show it
    // Last column is the instance name -- show it.
    // all others, hide
    if (indexColumn == 0 || indexColumn == 6) 
      return false;
    else 
      return true;
  }  

  /**
   * Column 6, the instance column, is the only column given type 4.
   */
  public int getColumnType(int indexColumn)
  {
    if (indexColumn == 6) return 4;
    else return 0;
  }
  
  public String[] getEnumValues(int indexColumn)
  {
    // The instance choices come from the consumers data source's running instance list.
    if (indexColumn == 6) return m_topConsumers.getEnumInstList();
    else return null;
  }
    
  //--------------------------------------------------------------------------
  //Abstract methods needed to facilitate get/save of the service data
  //--------------------------------------------------------------------------
  protected ConsumerEnableInfo getCurrentInfo(ValueRow row)
  {
    String service = row.getValue("serv");
    String aggregationEnabled = row.getValue("aggrEnabled");
    String sqlTraceEnabled = row.getValue("sqlTraceEnabled");
    String waitsEnabled = row.getValue("sqlTraceWaits");
    String bindsEnabled = row.getValue("sqlTraceBinds");
    String instanceList = row.getValue("sqlTraceInstName");

    // The row's instance list goes along so tracing can be disabled on a chosen instance.
    return new ServiceEnableInfo(service, aggregationEnabled, sqlTraceEnabled, waitsEnabled, bindsEnabled, instanceList);
  }
  
  protected ConsumerEnableInfo getOriginalInfo(ValueRow row)
  {
    String service = row.getValue("serv");
    // The original settings are keyed by the bare service name.
    return (ServiceEnableInfo) m_topConsumers.getSelectedItems().get(service);
  }
  
  protected void disableSQLTrace(ConsumerEnableInfo service) throws Exception
  {
    ConsumerActionHandler.disableSQLTrace(m_conn, (ServiceEnableInfo)service, m_log);
  }
  
}
