// Stand-in for the console framework's chart image-map entry (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/** The tooltip text and link of one chart element (data point, slice, legend entry). */
public class EmChartImageMapItem
{
  private String m_description;
  private String m_destination;

  public EmChartImageMapItem(String description)
  {
    this(description, null);
  }

  public EmChartImageMapItem(String description, String destination)
  {
    m_description = description;
    m_destination = destination;
  }

  public String getDescription()
  {
    return m_description;
  }

  public String getDestination()
  {
    return m_destination;
  }

  public String toString()
  {
    return m_description + (m_destination == null ? "" : " -> " + m_destination);
  }
}
