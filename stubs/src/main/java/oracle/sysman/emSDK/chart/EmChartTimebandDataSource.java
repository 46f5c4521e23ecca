// Stand-in for the console framework's chart time band list (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/** The time bands of a time-series chart. */
public class EmChartTimebandDataSource
{
  private EmChartTimebandItem[] m_items;

  public EmChartTimebandDataSource(EmChartTimebandItem[] items)
  {
    m_items = items;
  }

  public EmChartTimebandItem[] getItems()
  {
    return m_items;
  }

  public String toString()
  {
    return "EmChartTimebandDataSource(" + ChartFormat.cell(m_items) + ")";
  }
}
