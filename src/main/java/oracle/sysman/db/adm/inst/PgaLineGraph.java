package oracle.sysman.db.adm.inst;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.LineGraph;

/**
   Line graph that shows overflowing PGA advice points in red
*/
class PgaLineGraph extends LineGraph
{
  private PgaAdviceDataSource ds;

  private ResourceBundle msgBundle;
  static Class s_MemoryMsgClass;

  public PgaLineGraph(PgaAdviceDataSource ds, Locale locale)
  {
    super(ds);
    this.ds = ds;
    if (s_MemoryMsgClass == null)
      s_MemoryMsgClass = PgaLineGraph.loadClass("oracle.sysman.db.rsc.inst.MemoryMsg");
    msgBundle = ResourceBundle.getBundle(s_MemoryMsgClass.getName(), locale);
  }

  /**
    If datapoint overflows, we'd like it to be red
  */
  protected void setMarkerColor(Graphics2D gr, int rown)
  {
    // Compares the marker for this row against the same row's overflow count.
    if (ds.getOverflowCountAt(rown)>0)
      gr.setColor(Color.red);
    else
      gr.setColor(Color.blue);
  }

  /**
    The segment is red if the row after it overflows
  */
  protected void setSegmentColor(Graphics2D gr, int rown)
  {
    // Looks at the following row, so rown must be below the last row or the lookup fails.
    if (ds.getOverflowCountAt(rown+1)>0)
      gr.setColor(Color.red);
    else
      gr.setColor(Color.blue);
  }

  /**
    Draws the legend entry for the overflow range, in addition to
    those described by the datasource
  */
  protected void drawExtraLegend(Graphics2D gr, int x, int y)
  {
    String s = msgBundle.getString("PGA_ADVICE_OVERFLOW_RANGE");

    // Restores the caller's color afterwards so that later drawing is not left red.
    Color color = gr.getColor();
    gr.setColor(Color.red);
    // The 4x4 swatch is drawn 6 pixels above the text baseline so it sits beside the label.
    gr.fillRect(x, y-6, 4, 4);
    gr.drawString(s, x+10, y);
    gr.setColor(color);
  }

/**
  Loads a class by name, used to get the message bundle name
*/
static Class loadClass(String className)
{
  try
  {
    return Class.forName(className);
  }
  catch (ClassNotFoundException exc)
  {
    // Converted to an Error, so a missing message class fails the constructor without a checked
    // exception.
    throw new NoClassDefFoundError(exc.getMessage());
  }
}
}
