package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.cnsmr.ClientEnableInfo;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerActionHandler;
import oracle.sysman.emo.perf.bean.cnsmr.ConsumerEnableInfo;

/**
 * Disable-trace table for client consumers; only the client column is shown and it cannot be
 * edited.
 */
public class RacSQLTraceDisableDataSourceClient extends SQLTraceDisableDataSource
{
  //--------------------------------------------------------------------------
  // Constructor
  //--------------------------------------------------------------------------
  public RacSQLTraceDisableDataSourceClient(RacTopConsumers topConsumers)
  {
    super(topConsumers);
  }
  
  //--------------------------------------------------------------------------
  // Abstract MetricResult-related methods
  //--------------------------------------------------------------------------
  public MetricResult collectMetricResult() throws Exception
  {
    // The table lists only the rows the user selected on the consumers page.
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
    // Column 0, the client id, is the row identity and stays read-only; all other columns can be
    // edited.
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
    // First column is the client -- show it
    if (indexColumn == 0) return false;
    else return true;
  }  

  //--------------------------------------------------------------------------
  //Abstract methods needed to facilitate get/save of the client data
  //--------------------------------------------------------------------------
  protected ConsumerEnableInfo getCurrentInfo(ValueRow row)
  {
    // The current values are read from the edited row by column name, so these names must match
    // the metric result columns.
    String client = row.getValue("client");
    String aggregationEnabled = row.getValue("aggrEnabled");
    String sqlTraceEnabled = row.getValue("sqlTraceEnabled");
    String waitsEnabled = row.getValue("sqlTraceWaits");
    String bindsEnabled = row.getValue("sqlTraceBinds");

    return new ClientEnableInfo(client, aggregationEnabled, sqlTraceEnabled, waitsEnabled, bindsEnabled);
  }
  
  protected ConsumerEnableInfo getOriginalInfo(ValueRow row)
  {
    String client = row.getValue("client");
    // The original settings are looked up by client id alone, the same key used for the selected
    // items; a missing id yields null.
    return (ClientEnableInfo) m_topConsumers.getSelectedItems().get(client);
  }
  
  protected void disableSQLTrace(ConsumerEnableInfo clientInfo) throws Exception
  {
    // The cast holds because this data source only handles client rows.
    ConsumerActionHandler.disableSQLTrace(m_conn, (ClientEnableInfo)clientInfo, m_log);
  }
  
}
