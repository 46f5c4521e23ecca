// Stand-in for the UI framework's hierarchical grid data proxy interface (framework not available).
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * The expand, collapse and focus links and breadcrumbs of a hierarchical grid.
 */
public interface HGridDataProxy extends TreeDataProxy
{
  public String getExpandDestination(RenderingContext context, DataObject object, int pathType);

  public String getCollapseDestination(RenderingContext context, DataObject object, int pathType);

  public String getFocusDestination(RenderingContext context, DataObject object, int options);

  /** "expanded", "collapsed" or "noChildren". */
  public String getExpandable(RenderingContext context, DataObject object, int pathType);

  public String getExpandAllDestination(RenderingContext context, DataObject object);

  public String getCollapseAllDestination(RenderingContext context, DataObject object);

  public boolean isExpandAllEnabled(RenderingContext context, DataObject object);

  public DataObjectList getBreadCrumbs(RenderingContext context, DataObject object);
}
