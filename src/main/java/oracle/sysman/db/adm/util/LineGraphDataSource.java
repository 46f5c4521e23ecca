/*
 * Describes a line graph for a renderer. Subclasses supply the curves, the float coordinates of
 * each point, one highlight point and its color, and the axis formats, titles and legends. The
 * class itself stores two values that callers may set: a font name and an original highlight
 * point. Both are null until set and are held exactly as given.
 */
package oracle.sysman.db.adm.util;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.text.Format;

public abstract class LineGraphDataSource {

  public abstract int getCurveCount();
  public abstract int getPointCount(int index);

  public abstract float getCurveX(int curveIndex, int pointIndex);
  public abstract float getCurveY(int curveIndex, int pointIndex);

  public abstract Point2D getHighlightPoint();
  public abstract Color getHighlightColor();

  public abstract Color getCurveColor(int index);

  public abstract Format getXAxisFormat();
  public abstract Format getYAxisFormat();

  public abstract String getChartTitle();
  public abstract String getXAxisTitle();
  public abstract String getYAxisTitle();
  public abstract String getCurveLegend(int index);
  public abstract String getHighlightPointLegend();

  // no tooltip by default; subclasses may override
  public String getToolTip(int curveIndex,
                           float x, float y) { return null; }

  /**
   * Only the reference is stored, so later changes to the passed point show through
   * getOriginalHighlightPoint.
   */
  public void setOriginalHighlightPoint(Point2D originalPoint) {
    originalHighlightPoint = originalPoint;
  }

  public Point2D getOriginalHighlightPoint() {
    return originalHighlightPoint;
  }
  
  public void setFont(String font) {m_font = font;}

  public String getFont() {return m_font;}

  private String m_font = null;
  /**
   * This field has package access, so classes in this package can read or write it without the
   * accessors.
   */
  Point2D originalHighlightPoint = null;
  
}
