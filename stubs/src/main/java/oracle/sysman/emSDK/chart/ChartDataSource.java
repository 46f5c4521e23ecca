// Stand-in for the console framework's chart data source base (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Supplies the rows a chart draws. Subclasses build the rows in getData; the title, size and axis
 * label are chart settings subclasses may give.
 */
public abstract class ChartDataSource
{
  public ChartDataSource()
  {
  }

  /** The chart's rows; the flag asks for grouped data. */
  protected abstract Vector getData(boolean grouped, ServletContext context, HttpServletRequest request)
    throws Exception;

  /** The rows without a request, as a page listing shows them; null when they cannot be built. */
  public Vector getRows()
  {
    try
    {
      return getData(false, null, null);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  public String getTitle()
  {
    return null;
  }

  public String getWidth()
  {
    return null;
  }

  public String getHeight()
  {
    return null;
  }

  public String getXAxisLabel()
  {
    return null;
  }

  public String toString()
  {
    Vector rows = getRows();
    return getClass().getName() + "(rows=" + ChartFormat.rows(rows) + ")";
  }
}
