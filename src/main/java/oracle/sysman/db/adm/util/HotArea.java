package oracle.sysman.db.adm.util;

import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * A clickable area holding either a polygon or a rectangle, never both; isRectangle tells which.
 */
public class HotArea {

  // define polygon region
  public HotArea(Vector polygon, String url, String tooltip) {
    this.polygon = polygon;
    this.rectangle = null;
    this.url = url;
    this.tooltip = tooltip;
  }

  // or, define rectangular region
  public HotArea(Rectangle2D rectangle, String url, String tooltip) {
    this.polygon = null;
    this.rectangle = rectangle;
    this.url = url;
    this.tooltip = tooltip;
  }

  public Vector getPolygon()     { return polygon; }
  public Rectangle2D getRectangle() { return rectangle; }
  public boolean isRectangle()      { return rectangle != null; }
  public String getURL()            { return url; }
  public String getTooltip()        { return tooltip; }

  private Vector polygon; // vector of Point2D coordinates
  private String url;     // may be null
  private String tooltip; // may be null

  private Rectangle2D rectangle; // null if polygon is specified
}
