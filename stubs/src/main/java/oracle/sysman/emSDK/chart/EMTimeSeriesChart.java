// Stand-in for the console framework's server-drawn time-series chart (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/** A time-series chart of the data source's rows, with a number of time-axis divisions. */
public class EMTimeSeriesChart extends EMChart
{
  private int m_divisions;
  private int m_granularity = 0;

  public EMTimeSeriesChart(SimpleChartDataSource ds, int divisions)
  {
    super(ds);
    m_divisions = divisions;
    m_chartType = "timeSeriesLineChart";
  }

  public void setTimeAxisGranularity(int granularity)
  {
    m_granularity = granularity;
  }

  public String toString()
  {
    return super.toString() + "(divisions=" + m_divisions + ", granularity=" + m_granularity + ")";
  }
}
