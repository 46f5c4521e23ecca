// Stand-in for the console framework's chart annotation list (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/** The annotations of a chart. */
public class EmChartAnnotationDataSource
{
  private EmChartAnnotationItem[] m_items = null;

  public EmChartAnnotationDataSource()
  {
  }

  public void setDataItems(EmChartAnnotationItem[] items)
  {
    m_items = items;
  }

  public EmChartAnnotationItem[] getDataItems()
  {
    return m_items;
  }

  public String toString()
  {
    return "EmChartAnnotationDataSource(" + ChartFormat.cell(m_items) + ")";
  }
}
