package oracle.sysman.emo.rac.discovery;

import java.util.Hashtable;
import java.util.Vector;

import oracle.cabo.ui.data.ListDataObjectList;

/**
 * BaseTargetNodeInTreeProxy that serves as root node in a tree.
 * Children in this root are CompositeTargetNodeInTreeProxys
 * that represent composite targets like cluster and self-contained oracle databases,
 * and nested RootInTreeProxys for groups.
 * A DiscoveredTargetList object is needed to make initialization of this class easier.
 **/
public class RootInTreeProxy extends BaseTargetNodeInTreeProxy
{
  private String name;
  private ListDataObjectList children = null;

  public RootInTreeProxy(String name,
                         DiscoveredTargetList targetList,
                         Boolean expand,
                         boolean expandRoot,
                         boolean isTargetMoveable)
  {
    this.name = name;
    // With an empty or null list children stays null until addChild is called.
    if (targetList != null && targetList.size() > 0)
    {
      children = new ListDataObjectList();
      for (int i=0; i<targetList.size(); i++)
      {
        DiscoveredCompositeTarget dct = targetList.getTargetAt(i);
        // Each composite becomes one child node, in list order.
        children.addItem(new CompositeTargetNodeInTreeProxy(dct, expand, isTargetMoveable));
      }
    }
    if (expandRoot)
    {
      setExpandable("expanded");
    }
    else
    {
      setExpandable("collapsed");
    }
  }

  /**
   * Expects keys name, compositeTargetNodes (Vector of DiscoveredCompositeTarget) and
   * groupTargetNodes (Vector of nested Hashtables of this same shape).
   */
  public RootInTreeProxy(Hashtable h,
                         Boolean expand,
                         boolean expandRoot,
                         boolean isTargetMoveable)
  {
    name = (String) h.get("name");
    Vector compositeTargetNodes = (Vector) h.get("compositeTargetNodes");
    Vector groupTargetNodes = (Vector) h.get("groupTargetNodes");
    // Here children is always created, so an empty group still yields an empty list rather than
    // null.
    children = new ListDataObjectList();
    RootInTreeProxy r = null;
    if (groupTargetNodes != null)
    {
      // Group children are built recursively and come before composite targets; a cycle among the
      // Hashtables would recurse without end.
      for (int i=0; i<groupTargetNodes.size(); i++)
      {
        // Nested groups inherit the same expand settings as this root.
        r = new RootInTreeProxy((Hashtable) groupTargetNodes.elementAt(i),expand, expandRoot, isTargetMoveable);
        children.addItem(r);
      }
    }
    if (compositeTargetNodes != null)
    {
      DiscoveredCompositeTarget dct = null;
      for (int i=0; i<compositeTargetNodes.size(); i++)
      {
        dct = (DiscoveredCompositeTarget) compositeTargetNodes.elementAt(i);
        children.addItem(new CompositeTargetNodeInTreeProxy(dct, expand, isTargetMoveable));
      }
    }
    if (expandRoot)
    {
      setExpandable("expanded");
    }
    else
    {
      setExpandable("collapsed");
    }
  }

  public String getName()
  {
    return name;
  }

  /**
  * Return null. Called to get the name of target type
  */
  public String getType()
  {
    return null;
  }

  /**
  * Return null
  */
  public String getHost()
  {
    return null;
  }

  /**
  * children for rootInTree are CompositeTargetNodeInTreeProxys
  * and nested group roots
  */
  public ListDataObjectList getChildren()
  {
    return children;
  }

  public void addChild(BaseTargetNodeInTreeProxy node)
  {
    // Lazily created because the first constructor leaves children null when there are no targets.
    if (children == null)
    {
      children = new ListDataObjectList();
    }
    children.addItem(node);
  }
}
