package oracle.sysman.emo.rac.perform.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.SMAEnableInfo;

/**
 * Disable-trace table for service/module/action consumers; the first three columns identify the
 * row and column 8 holds the instance name.
 */
public class RacSQLTraceDisableDataSourceSMA extends SQLTraceDisableDataSource
{
  //--------------------------------------------------------------------------
  // Constructor
  //--------------------------------------------------------------------------
  public RacSQLTraceDisableDataSourceSMA(RacTopConsumers topConsumers)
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
    // Service, module and action together form the row identity and stay read-only.
    if (indexColumn == 0 || indexColumn == 1 || indexColumn == 2)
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
    // First column is the service -- hide it if RacActions.
    // Second column is the module -- hide it if RacActions.
    // Third column is the action -- show it.
    // Last column is the instance name -- show it.
    // all others, hide
    if (indexColumn == 0 || indexColumn == 1) 
      return (m_topConsumers instanceof RacActions);
    else if (indexColumn == 2 || indexColumn == 8) 
      return false;
    else return true;
  }
  
  /**
   * Column 8, the instance column, is the only column given type 4.
   */
  public int getColumnType(int indexColumn)
  {
    if (indexColumn == 8) return 4;
    else return 0;
  }
  
  public String[] getEnumValues(int indexColumn)
  {
    if (indexColumn == 8) return m_topConsumers.getEnumInstList();
    else return null;
  }
  
  
  //--------------------------------------------------------------------------
  //Abstract methods needed to facilitate save of the SMA data
  //--------------------------------------------------------------------------
  protected ConsumerEnableInfo getCurrentInfo(ValueRow row)
  {
    String service = row.getValue("serv");
    String module = row.getValue("mod");
    String action = row.getValue("act");
    String aggregationEnabled = row.getValue("aggrEnabled");
    String sqlTraceEnabled = row.getValue("sqlTraceEnabled");
    String waitsEnabled = row.getValue("sqlTraceWaits");
    String bindsEnabled = row.getValue("sqlTraceBinds");
    String instanceList = row.getValue("sqlTraceInstName");

    // The instance list passed here lets tracing be disabled on a chosen instance.
    return new SMAEnableInfo(service, module, action, aggregationEnabled, sqlTraceEnabled, waitsEnabled, bindsEnabled, instanceList);
  }
  
  protected ConsumerEnableInfo getOriginalInfo(ValueRow row)
  {
    String service = row.getValue("serv");
    String module = row.getValue("mod");
    String action = row.getValue("act");

    // The lookup key is "service/module/action", for example "S/M/A", and it must match the
    // selected item keys.
    return (SMAEnableInfo) m_topConsumers.getSelectedItems().get(new StringBuffer().append(service).append("/").append(module).append("/").append(action).toString());
  }
  
  protected void disableSQLTrace(ConsumerEnableInfo sma) throws Exception
  {
    ConsumerActionHandler.disableSQLTrace(m_conn, (SMAEnableInfo)sma, m_log);
  }
  
  //--------------------------------------------------------------------------
  //Specific methods for RAC
  //--------------------------------------------------------------------------
  public Object getDataAt(int indexRow, int indexColumn)
  {
    // A blank module in column 1 or a blank action in column 2 is shown as "UNNAMED"; the service
    // in column 0 is shown as it is.
    if (indexColumn == 1 || indexColumn == 2)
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
