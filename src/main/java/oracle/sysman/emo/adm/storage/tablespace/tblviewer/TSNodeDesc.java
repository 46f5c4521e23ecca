/*
 * Stores node display attributes and user attributes in one shared Hashtable, seeding background,
 * highlight and draw-on-top defaults on construction. Setting a background color also derives the
 * drop shadow and outline colors from it.
 */
package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import java.awt.Color;
import java.util.Hashtable;

import oracle.viz.iview.types.NodeAttribute;

public class TSNodeDesc {
  /* package */ Hashtable properties = new Hashtable();
  /**
   * Set to true by every setProperty call, removals included; the user attribute methods leave it
   * unchanged.
   */
  boolean different;

  private static final boolean debug = false;
  private void log(String msg) {
    log(debug, msg);
  }

  private void log(boolean doit, String msg) {
    if(doit) {
      System.out.println("NodeDesc: "+msg);
    }
  }

  public TSNodeDesc() {
    System.out.println("* created TSNodeDescriptor");
    log(debug, " creating TSNodeDesc");
    setDefaults();
  }

  protected void setDefaults() {
    Color bgColor = new Color(240, 240, 240);
    setNodeAttribute(NodeAttribute.BACKGROUNDCOLOR, bgColor);
    setNodeAttribute(NodeAttribute.HIGHLIGHTCOLOR, new Color(0,204,255));
    setNodeAttribute(NodeAttribute.DRAWONTOP, Boolean.FALSE);
  }

  /**
   * For BACKGROUNDCOLOR the call recurses once for each derived color, which ends because those
   * attributes are not BACKGROUNDCOLOR. A null background removes all three entries.
   */
  public void setNodeAttribute(NodeAttribute attr, Object obj) {
    log(debug, "setNodeAttribute("+attr+","+obj+")");

    setProperty(attr, obj);
    if (attr == NodeAttribute.BACKGROUNDCOLOR) {
      Color dropShadow = null;
      if (obj != null)
        dropShadow = ((Color) obj).darker();
      setNodeAttribute(NodeAttribute.DROPSHADOWCOLOR, dropShadow);
      // Update the outline for those who need it
      setNodeAttribute(NodeAttribute.OUTLINECOLOR, dropShadow);
    }
  }

  public Object getNodeAttribute(NodeAttribute attr) {
    log(debug, "getNodeAttribute("+attr+")");
    Object obj = getProperty(attr);
    return obj;
  }


  protected void setProperty(NodeAttribute nattr, Object obj) {
    if(obj==null)
      properties.remove(nattr);
    else
      properties.put( nattr, obj);
    different = true;
  }

  protected Object getProperty(NodeAttribute nattr) {
    return properties.get(nattr);
  }


  public void removeUserAttribute(Object key) {
    properties.remove(key);
  }

  /**
   * User keys share the table with NodeAttribute keys, so a key equal to an attribute replaces
   * that attribute; a null value removes the entry.
   */
  public void setUserAttribute(Object key, Object attr) {
    if(attr==null)
      properties.remove(key);
    else
      properties.put(key, attr);
  }

  public Object getUserAttribute(Object key) {
    return properties.get(key);
  }
}
