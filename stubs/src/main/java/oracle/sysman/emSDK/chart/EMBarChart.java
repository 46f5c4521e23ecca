// Stand-in for the console framework's server-drawn bar chart (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/** A bar chart of the data source's rows. */
public class EMBarChart extends EMChart
{
  public EMBarChart(SimpleChartDataSource ds)
  {
    super(ds);
    m_chartType = "barChart";
  }
}
