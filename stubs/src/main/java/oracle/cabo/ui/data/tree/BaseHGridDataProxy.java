// Stand-in for the UI framework's base hierarchical grid data proxy (framework not available).
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Default proxy: children come from a node's "nodes" value, destinations from the node's
 * "expandDestination", "collapseDestination" and "destination" values, Expand All is enabled,
 * and there are no breadcrumbs.
 */
public class BaseHGridDataProxy implements HGridDataProxy
{
  public BaseHGridDataProxy()
  {
  }

  public DataObjectList getChildren(RenderingContext context, DataObject parent)
  {
    if (parent == null)
      return null;
    Object children = parent.selectValue(context, "nodes");
    return (children instanceof DataObjectList) ? (DataObjectList)children : null;
  }

  public String getExpandDestination(RenderingContext context, DataObject object, int pathType)
  {
    return _value(context, object, "expandDestination");
  }

  public String getCollapseDestination(RenderingContext context, DataObject object, int pathType)
  {
    return _value(context, object, "collapseDestination");
  }

  public String getFocusDestination(RenderingContext context, DataObject object, int options)
  {
    return _value(context, object, "destination");
  }

  /**
   * The node's "expandable" value; otherwise "collapsed" when it has children, "noChildren" when
   * not.
   */
  public String getExpandable(RenderingContext context, DataObject object, int pathType)
  {
    String value = _value(context, object, "expandable");
    if (value != null)
      return value;
    DataObjectList children = getChildren(context, object);
    return (children != null && children.getLength() > 0) ? "collapsed" : "noChildren";
  }

  public String getExpandAllDestination(RenderingContext context, DataObject object)
  {
    return _value(context, object, "expandAllDestination");
  }

  public String getCollapseAllDestination(RenderingContext context, DataObject object)
  {
    return _value(context, object, "collapseAllDestination");
  }

  public boolean isExpandAllEnabled(RenderingContext context, DataObject object)
  {
    return true;
  }

  public DataObjectList getBreadCrumbs(RenderingContext context, DataObject object)
  {
    return null;
  }

  private static String _value(RenderingContext context, DataObject object, String key)
  {
    if (object == null)
      return null;
    Object v = object.selectValue(context, key);
    return (v == null) ? null : v.toString();
  }
}
