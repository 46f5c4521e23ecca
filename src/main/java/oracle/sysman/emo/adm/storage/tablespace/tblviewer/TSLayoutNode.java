/*
 * A layout node for one extent piece that carries the extent's property table and array and keeps
 * its own width and height, which TSLayout sets and TSRenderer and hit tests read back.
 */
package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import java.util.Hashtable;

import oracle.viz.iview.layout.LayoutNode;
import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.nodenet.Node;

public class TSLayoutNode extends LayoutNode {

  Hashtable props = null;
  String[] propsArr = null;
  double width;
  double height;

  public TSLayoutNode(LayoutNodeContainer lnc, Object vid, oracle.viz.nodenet.Node dn, Hashtable props) {
    super(lnc, dn, vid);
    this.setDataNode(dn);
    this.props = props;
  }

  /**
   * Passes the data node to the superclass and also sets it explicitly; the table and array are
   * stored as given, not copied.
   */
  public TSLayoutNode(LayoutNodeContainer lnc, Object vid, oracle.viz.nodenet.Node dn, Hashtable props, String[] propsArr) {
    super(lnc, dn, vid);
    this.setDataNode(dn);
    this.props = props;
    this.propsArr = propsArr;

  }

  public Object getProperty(Object key) {
    if(props!=null) {
      return props.get(key);
    }
    return null;
  }

  /**
   * Indexes straight into the array, so an index outside it throws; null comes back only when no
   * array was given.
   */
  public Object getProperty(int item) {
    if(propsArr!=null)
      return propsArr[item];
    else
      return null;
  }

  public void setCoords(double x, double y, boolean sp) {
    super.setCoords(x, y, sp);
  }

  public void setWidth( double w) {
      width = w;
  }

  public void setHeight( double h) {
      height = h;
  }

  public double getWidth() {
      return width;
  }

  public double getHeight() {
      return height;
  }
}
