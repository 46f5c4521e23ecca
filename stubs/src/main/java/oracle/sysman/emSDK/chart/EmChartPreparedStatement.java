// Stand-in for the console framework's chart query holder (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/** The query whose result a chart tag draws. */
public class EmChartPreparedStatement
{
  private String m_sql;

  public EmChartPreparedStatement(String sql)
  {
    m_sql = sql;
  }

  public String getSql()
  {
    return m_sql;
  }

  public String toString()
  {
    return "EmChartPreparedStatement(" + m_sql + ")";
  }
}
