/*
 * Draws the SGA advice chart through the inherited line graph, then adds a red marker for the
 * maximum SGA size. The marker is taken from the SgaAdviceDataSource given to the constructor, and
 * the class also adds a matching legend entry.
 */
package oracle.sysman.db.adm.inst;

import java.awt.Color;
import java.awt.Graphics2D;

import oracle.sysman.db.adm.util.LineGraph;

class SgaLineGraph extends LineGraph
{
  private SgaAdviceDataSource ds;
  public SgaLineGraph(SgaAdviceDataSource source) {
    super(source);
    ds = source;
  }
  public void paint(java.awt.Graphics2D g2D)
  {
    super.paint(g2D);
    // draw a highlight for max SGA on X axis
    drawHighlight(g2D, matrix, ds.getMaxSgaHighlightPoint(), ds.getMaxSgaHighlightColor());
  }
  protected void drawExtraLegend(Graphics2D g2D, int x, int y ) 
  {
     String maxSgaStr = ds.getMaxSgaLegend();
     Color saveColor = g2D.getColor();
     g2D.setColor(Color.red);
     g2D.fillRect(x, y-6, 4, 4);
     g2D.drawString(maxSgaStr, x+10, y);
     g2D.setColor(saveColor);
  } 
}
