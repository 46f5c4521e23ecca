// Stand-in for the console framework's chart data source over fixed rows (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Rows handed in at construction (arrays or lists of cells), and the column settings: the key
 * column, the time-series column and the data columns with their names, types and colours.
 */
public class SimpleChartDataSource extends ChartDataSource
{
  private Vector m_rows = new Vector();
  private Vector m_columns = new Vector();

  public SimpleChartDataSource(Object[][] rows)
  {
    if (rows != null)
      for (int i = 0; i < rows.length; i++)
        m_rows.addElement(rows[i]);
  }

  public SimpleChartDataSource(List rows) throws java.sql.SQLException
  {
    if (rows != null)
      m_rows.addAll(rows);
  }

  protected Vector getData(boolean grouped, ServletContext context, HttpServletRequest request)
  {
    return m_rows;
  }

  public int getRowCount()
  {
    return m_rows.size();
  }

  public Vector getColumns()
  {
    return m_columns;
  }

  /** The column holding the row keys (series or category names). */
  public void setKey(int column, String name, String type)
  {
    setColumn(new Column(column, "key", name, type, null, null));
  }

  /** The column holding the times of a time series; format is the date format, if any. */
  public void setTimeSeriesColumn(int column, String name, String type, String format)
  {
    setColumn(new Column(column, "time", name, type, null, format));
  }

  public void addColumn(int column, String name, String type)
  {
    setColumn(new Column(column, "data", name, type, null, null));
  }

  public void addColumn(int column, String name, String type, Color color)
  {
    setColumn(new Column(column, "data", name, type, color, null));
  }

  private void setColumn(Column c)
  {
    for (int i = 0; i < m_columns.size(); i++)
    {
      if (((Column)m_columns.elementAt(i)).m_index == c.m_index)
      {
        m_columns.setElementAt(c, i);
        return;
      }
    }
    m_columns.addElement(c);
  }

  public String toString()
  {
    return "SimpleChartDataSource(columns=" + m_columns + ", rows=" + ChartFormat.rows(m_rows) + ")";
  }

  /** One column setting. */
  public static class Column
  {
    int    m_index;
    String m_role;
    String m_name;
    String m_type;
    Color  m_color;
    String m_format;

    Column(int index, String role, String name, String type, Color color, String format)
    {
      m_index = index;
      m_role = role;
      m_name = name;
      m_type = type;
      m_color = color;
      m_format = format;
    }

    public String toString()
    {
      return m_index + ":" + m_role + ":" + m_name + ":" + m_type
        + (m_color == null ? "" : ":#" + Integer.toHexString(m_color.getRGB() & 0xffffff))
        + (m_format == null ? "" : ":" + m_format);
    }
  }
}
