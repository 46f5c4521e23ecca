// Stand-in for the console framework's server-drawn chart (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import javax.imageio.ImageIO;

import oracle.charts.axischart.AxisChart;

/**
 * A chart drawn on the server into a GIF: its data source and settings are kept; the image is a
 * blank one of the chart's size in its background colour.
 */
public class EMChart
{
  /** Folder where charts written to files go. */
  public static String GIF_DIRECTORY = null;

  protected ChartDataSource m_dataSource;
  protected int             m_width = 300;
  protected int             m_height = 200;
  protected Color           m_background = Color.white;
  protected String          m_stacked = "false";
  protected boolean         m_legend = true;
  protected String          m_barWidthFraction = null;
  protected String          m_chartType = null;
  protected int             m_orientation = 0;
  protected Locale          m_locale = null;
  protected AxisChart       m_chart = new AxisChart();
  protected Vector          m_data = null;

  protected EMChart(ChartDataSource ds)
  {
    m_dataSource = ds;
  }

  public void setSize(int width, int height)
  {
    m_width = width;
    m_height = height;
  }

  public void setBackgroundColor(Color c)
  {
    m_background = c;
  }

  public void setStacked(String stacked)
  {
    m_stacked = stacked;
  }

  public void setDisableLegend()
  {
    m_legend = false;
  }

  public void setBarWidthFraction(String fraction)
  {
    m_barWidthFraction = fraction;
  }

  public void setChartType(String type)
  {
    m_chartType = type;
  }

  public void setOrientation(int orientation)
  {
    m_orientation = orientation;
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /** Reads the rows from the data source (an empty list when it fails). */
  public Vector getData()
  {
    if (m_data == null)
    {
      try
      {
        m_data = m_dataSource == null ? null : m_dataSource.getData(false, null, null);
      }
      catch (Exception e)
      {
        m_data = null;
      }
      if (m_data == null)
        m_data = new Vector();
    }
    return m_data;
  }

  /** The underlying axis chart whose settings may be changed. */
  public Object getChart()
  {
    return m_chart;
  }

  public ChartRenderer getRenderer(String fileName)
  {
    return new ChartRenderer(fileName);
  }

  public String toString()
  {
    return getClass().getName() + "(" + m_width + "x" + m_height + ", type=" + m_chartType + ", stacked="
      + m_stacked + ", legend=" + m_legend + ", chart=" + m_chart + ", data=" + m_dataSource + ")";
  }

  /** Encodes the chart. */
  public class ChartRenderer
  {
    private String m_fileName;

    ChartRenderer(String fileName)
    {
      m_fileName = fileName;
    }

    /** A blank GIF of the chart's size, filled with its background colour. */
    public ByteArrayOutputStream getChartGIF()
    {
      BufferedImage bi = new BufferedImage(Math.max(1, m_width), Math.max(1, m_height),
                                           BufferedImage.TYPE_INT_RGB);
      Graphics2D g = bi.createGraphics();
      g.setColor(m_background == null ? Color.white : m_background);
      g.fillRect(0, 0, bi.getWidth(), bi.getHeight());
      g.dispose();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try
      {
        ImageIO.write(bi, "gif", out);
      }
      catch (IOException e)
      {
        // writing to memory does not fail
      }
      return out;
    }
  }
}
