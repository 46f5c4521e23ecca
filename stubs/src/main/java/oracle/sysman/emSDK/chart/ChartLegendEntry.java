// Stand-in for the console framework's chart legend entry (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.awt.Color;

/** A legend label with an optional colour and link. */
public class ChartLegendEntry
{
  private String m_label;
  private Color  m_color;
  private String m_destination;

  public ChartLegendEntry(String label, Color color, String destination)
  {
    m_label = label;
    m_color = color;
    m_destination = destination;
  }

  public String getLabel()
  {
    return m_label;
  }

  public Color getColor()
  {
    return m_color;
  }

  public String getDestination()
  {
    return m_destination;
  }

  public String toString()
  {
    return m_label + (m_color == null ? "" : " #" + Integer.toHexString(m_color.getRGB() & 0xffffff))
      + (m_destination == null ? "" : " -> " + m_destination);
  }
}
