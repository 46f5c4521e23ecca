// Stand-in for the charting library's axis chart (the library is a renderer and is not rebuilt).
package oracle.charts.axischart;

import java.awt.Color;

import oracle.charts.types.NumAxisDesc;

/** Axis, grid and border settings of a chart, kept as given; nothing is drawn. */
public class AxisChart
{
  private NumAxisDesc m_axisDesc = null;
  private boolean     m_yLabels = true;
  private Color       m_axisLineColor = null;
  private int[]       m_borders = new int[] { -1, -1, -1, -1 };
  private GridDesc[]  m_grids = new GridDesc[] { new GridDesc(), new GridDesc(), new GridDesc() };

  public AxisChart()
  {
  }

  public void setChartAttributes(NumAxisDesc desc)
  {
    m_axisDesc = desc;
  }

  public void setYAxisLabelsOff()
  {
    m_yLabels = false;
  }

  /** The grid of an axis (0 = x, 1 = y, 2 = second y). */
  public GridDesc getGridDesc(int axis)
  {
    return m_grids[Math.max(0, Math.min(axis, m_grids.length - 1))];
  }

  public void setPlotAxisLineColor(Color c)
  {
    m_axisLineColor = c;
  }

  public void setBorderLeft(int n)
  {
    m_borders[0] = n;
  }

  public void setBorderRight(int n)
  {
    m_borders[1] = n;
  }

  public void setBorderTop(int n)
  {
    m_borders[2] = n;
  }

  public void setBorderBottom(int n)
  {
    m_borders[3] = n;
  }

  public String toString()
  {
    return "AxisChart(axis=" + m_axisDesc + ", yLabels=" + m_yLabels + ", axisLineColor=" + m_axisLineColor
      + ", borders(l,r,t,b)=" + m_borders[0] + "," + m_borders[1] + "," + m_borders[2] + "," + m_borders[3] + ")";
  }

  /** Whether the grid lines of an axis are drawn. */
  public static class GridDesc
  {
    private boolean m_draw = true;

    public void setDrawGridOff()
    {
      m_draw = false;
    }

    public boolean getDrawGrid()
    {
      return m_draw;
    }
  }
}
