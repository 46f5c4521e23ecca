// Stand-in for the console framework's chart annotation (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.util.Date;

/** Labelled marks on a series, at times (time charts) or at x values (numeric charts). */
public class EmChartAnnotationItem
{
  private String   m_series;
  private Date[]   m_times;
  private Double[] m_xValues;
  private String[] m_labels;

  public EmChartAnnotationItem(String series, Date[] times, Double[] xValues, String[] labels)
  {
    m_series = series;
    m_times = times;
    m_xValues = xValues;
    m_labels = labels;
  }

  public String getSeries()
  {
    return m_series;
  }

  public Date[] getTimes()
  {
    return m_times;
  }

  public Double[] getXValues()
  {
    return m_xValues;
  }

  public String[] getLabels()
  {
    return m_labels;
  }

  public String toString()
  {
    return "Annotation(" + m_series + ", at=" + ChartFormat.cell(m_times != null ? (Object[])m_times : m_xValues)
      + ", labels=" + ChartFormat.cell(m_labels) + ")";
  }
}
