// Stand-in for the UI framework's tree data proxy interface (framework not available).
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Tells a tree which children of a node to show.
 */
public interface TreeDataProxy
{
  public DataObjectList getChildren(RenderingContext context, DataObject parent);
}
