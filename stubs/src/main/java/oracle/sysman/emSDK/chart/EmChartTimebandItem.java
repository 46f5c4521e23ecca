// Stand-in for the console framework's chart time band (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.util.Date;

/** A labelled time range shaded on a time-series chart, possibly the selected one. */
public class EmChartTimebandItem
{
  private Date    m_start;
  private Date    m_end;
  private String  m_label;
  private boolean m_selected;
  private String  m_alignment = null;
  private String  m_selectionAltText = null;

  public EmChartTimebandItem(Date start, Date end, String label, boolean selected)
  {
    m_start = start;
    m_end = end;
    m_label = label;
    m_selected = selected;
  }

  public void setAlignment(String alignment)
  {
    m_alignment = alignment;
  }

  public void setSelectionAltText(String text)
  {
    m_selectionAltText = text;
  }

  public Date getStart()
  {
    return m_start;
  }

  public Date getEnd()
  {
    return m_end;
  }

  public String getLabel()
  {
    return m_label;
  }

  public boolean isSelected()
  {
    return m_selected;
  }

  public String toString()
  {
    return "Timeband(" + m_label + ": " + m_start + " - " + m_end + (m_selected ? ", selected" : "")
      + (m_alignment == null ? "" : ", align=" + m_alignment)
      + (m_selectionAltText == null ? "" : ", alt=" + m_selectionAltText) + ")";
  }
}
