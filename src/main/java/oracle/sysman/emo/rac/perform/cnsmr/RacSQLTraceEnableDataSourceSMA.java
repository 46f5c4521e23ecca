package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSourceSMA;

/**
 * Enable-trace table for service/module/action consumers, drawn from the rows the user selected.
 */
public class RacSQLTraceEnableDataSourceSMA extends SQLTraceEnableDataSourceSMA
{
  RacTopConsumers m_topConsumers;
  
  public RacSQLTraceEnableDataSourceSMA(RacTopConsumers topConsumers)
  {
    super(topConsumers);
    // The RAC-typed reference is kept for the instance list and the RacActions check.
    m_topConsumers = topConsumers;
  }
  
  public MetricResult collectMetricResult() throws Exception
  {
    m_metricResult = m_topConsumers.getSelectedRowsAsMR();
    return m_metricResult;
  }

  public boolean isColumnHidden(int indexColumn)
  {
    // First column is the service -- hide it if we're dealing with actions
    // Second column is the module -- hide it if we're dealing with actions
    // Third column is the action - show it
    // Columns 6 and 7 and the last column, the instance name -- show them.
    // all others, hide
    if (indexColumn == 0 || indexColumn == 1) return (m_topConsumers instanceof RacActions);
    // Columns 6 and 7 are the visible options and column 8 the instance, matching getColumnType
    // and getEnumValues.
    if (indexColumn == 2 || 
        indexColumn == 6 || 
        indexColumn == 7 ||
        indexColumn == 8) return false;
    else return true;
  }

  public int getColumnType(int indexColumn)
  {
    if (indexColumn == 6 || 
        indexColumn == 7 ||
        indexColumn == 8) return 4;
    else return 0;
  }
  
  public String[] getEnumValues(int indexColumn)
  {
    // Columns 6 and 7 offer boolean choices, and column 8 offers the running instances.
    if (indexColumn == 6 || indexColumn == 7) return BOOLEAN_VALUES;
    else if (indexColumn == 8) return m_topConsumers.getEnumInstList();
    else return null;
  }
}
