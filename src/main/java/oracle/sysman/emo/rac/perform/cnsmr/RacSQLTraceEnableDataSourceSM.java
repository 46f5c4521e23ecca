package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSourceSM;

/**
 * Enable-trace table for service/module consumers, drawn from the rows the user selected.
 */
public class RacSQLTraceEnableDataSourceSM extends SQLTraceEnableDataSourceSM
{
  RacTopConsumers m_topConsumers;
  
  public RacSQLTraceEnableDataSourceSM (RacTopConsumers topConsumers)
  {
    super(topConsumers);
    // The RAC-typed reference is kept so the instance list and the RacModules check can be
    // reached.
    m_topConsumers = topConsumers;
  }
  
  public MetricResult collectMetricResult() throws Exception
  {
    m_metricResult = m_topConsumers.getSelectedRowsAsMR();
    return m_metricResult;
  }

  public boolean isColumnHidden(int indexColumn)
  {
    // First column is the service -- hide it if we're dealing with modules
    // Second column is the module -- show it
    // Columns 5 and 6 and the last column, the instance name -- show them.
    // all others, hide
    if (indexColumn == 0) return (m_topConsumers instanceof RacModules);
    // Columns 5 and 6 are the visible options and column 7 the instance; these must match the
    // indexes used in getColumnType and getEnumValues.
    if (indexColumn == 1 || 
        indexColumn == 5 || 
        indexColumn == 6 ||
        indexColumn == 7) 
      return false;
    else return true;
  }

  public int getColumnType(int indexColumn)
  {
    if (indexColumn == 5 || 
        indexColumn == 6 ||
        indexColumn == 7) return 4;
    else return 0;
  }
  
  public String[] getEnumValues(int indexColumn)
  {
    // Columns 5 and 6 offer boolean choices, and column 7 offers the running instances.
    if (indexColumn == 5 || indexColumn == 6) return BOOLEAN_VALUES;
    else if (indexColumn == 7) return m_topConsumers.getEnumInstList();
    else return null;
  }
}
