// Stand-in for the console framework's stacked bar ("cigar") cell (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar split into coloured segments, one per column, for each row of values. getCigar
 * gives a row's bar as text: width, then per segment its column, value, colour chip and
 * description.
 */
public class StackedCigar
{
  private List                    m_rows;
  private ArrayList               m_columns = new ArrayList();
  private String[]                m_chips = new String[0];
  private int                     m_width = 0;
  private String                  m_legendLabel = null;
  private EmChartImageMapItem[][] m_descriptors = new EmChartImageMapItem[0][];

  public StackedCigar(List rows)
  {
    m_rows = rows == null ? new ArrayList() : rows;
  }

  public void setColumns(ArrayList columns)
  {
    m_columns = columns == null ? new ArrayList() : columns;
  }

  public void setSegmentColorChips(String[] chips)
  {
    m_chips = chips == null ? new String[0] : chips;
  }

  public void setColumnWidth(int width)
  {
    m_width = width;
  }

  public void setLegendLabel(String label)
  {
    m_legendLabel = label;
  }

  public void setSegmentDescriptors(EmChartImageMapItem[][] descriptors)
  {
    m_descriptors = descriptors == null ? new EmChartImageMapItem[0][] : descriptors;
  }

  /** The bar of the given row, as text; null when there is no such row. */
  public Object getCigar(int row)
  {
    if (row < 0 || row >= m_rows.size())
      return null;
    Object values = m_rows.get(row);
    Object[] v;
    if (values instanceof Object[])
      v = (Object[])values;
    else if (values instanceof List)
      v = ((List)values).toArray();
    else if (values instanceof double[])
    {
      double[] d = (double[])values;
      v = new Object[d.length];
      for (int i = 0; i < d.length; i++)
        v[i] = new Double(d[i]);
    }
    else if (values instanceof int[])
    {
      int[] d = (int[])values;
      v = new Object[d.length];
      for (int i = 0; i < d.length; i++)
        v[i] = new Integer(d[i]);
    }
    else
      v = new Object[] { values };
    EmChartImageMapItem[] desc = row < m_descriptors.length ? m_descriptors[row] : null;
    StringBuffer sb = new StringBuffer("StackedCigar(width=").append(m_width);
    if (m_legendLabel != null)
      sb.append(", legend=").append(m_legendLabel);
    sb.append(": ");
    for (int i = 0; i < v.length; i++)
    {
      if (i > 0)
        sb.append("; ");
      if (i < m_columns.size())
        sb.append(m_columns.get(i)).append('=');
      sb.append(v[i]);
      if (i < m_chips.length && m_chips[i] != null)
        sb.append(' ').append(m_chips[i]);
      if (desc != null && i < desc.length && desc[i] != null)
        sb.append(" (").append(desc[i]).append(')');
    }
    return sb.append(")").toString();
  }

  public String toString()
  {
    return "StackedCigar(rows=" + m_rows.size() + ", columns=" + m_columns + ")";
  }
}
