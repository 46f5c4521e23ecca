/*
 * Adapts the service-level SQL trace enable table for RAC: its rows are the selected rows of the
 * consumer list, and it shows only the service, two boolean choice columns and the instance
 * column.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.bean.cnsmr.SQLTraceEnableDataSourceService;

public class RacSQLTraceEnableDataSourceService extends SQLTraceEnableDataSourceService
{
  /**
   * Keeps the constructor argument under its RAC type so that the RAC-specific calls
   * getSelectedRowsAsMR and getEnumInstList can be made.
   */
  RacTopConsumers m_topConsumers;
  
  public RacSQLTraceEnableDataSourceService (RacTopConsumers topConsumers)
  {
    super(topConsumers);
    m_topConsumers = topConsumers;
  }
  
  public MetricResult collectMetricResult() throws Exception
  {
    m_metricResult = m_topConsumers.getSelectedRowsAsMR();
    return m_metricResult;
  }

  public boolean isColumnHidden(int indexColumn)
  {
    // First column is the service, columns 4 and 5 and the last column,
    // the instance name -- show them
    // all others, hide
    if (indexColumn == 0 || 
        indexColumn == 4 || 
        indexColumn == 5 ||
        indexColumn == 6) 
      return false;
    else return true;
  }

  public int getColumnType(int indexColumn)
  {
    // Columns 4 to 6, the ones that getEnumValues gives choice lists for, get type 4, and every
    // other column gets 0.
    if (indexColumn == 4 || 
        indexColumn == 5 ||
        indexColumn == 6) return 4;
    else return 0;
  }
  
  public String[] getEnumValues(int indexColumn)
  {
    // Columns 4 and 5 offer BOOLEAN_VALUES and column 6 offers the instance list, so a column such
    // as 3 gets null.
    if (indexColumn == 4 || indexColumn == 5) return BOOLEAN_VALUES;
    else if (indexColumn == 6) return m_topConsumers.getEnumInstList();
    else return null;
  }
}
