package oracle.sysman.emo.rac.discovery;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.BaseHGridDataProxy;

/**
 * Supplies HGrid URLs for BaseNodeInTree nodes; each destination base is a MessageFormat pattern
 * in which {0} is replaced by the node's unique ID.
 */
public class HGridDataProxyForNodeInTree extends BaseHGridDataProxy
{
  /**
   * Breadcrumbs and Expand All are disabled unless enabled by the long constructor or the setters.
   */
  private boolean disableBreadCrumbs = true;
  private boolean disableExpandAll = true;
  private String expandAllDestination = null;
  private String collapseAllDestination = null;
  private String expandDestinationBase = null;
  private String collapseDestinationBase = null;
  private String focusDestinationBase = null;
  private BaseNodeInTree topRoot = null;

  /**
   * Focus and the Expand All and Collapse All destinations stay null here, so focus uses each
   * node's own destination.
   */
  public HGridDataProxyForNodeInTree(BaseNodeInTree r,
                                     String collapseBase,
                                     String expandBase)
  {
    topRoot = r;
    expandDestinationBase = expandBase;
    collapseDestinationBase = collapseBase;
  }

  public HGridDataProxyForNodeInTree(BaseNodeInTree r,
                                     boolean disableBC, boolean disableEA,
                                     String collapseAll, String expandAll,
                                     String collapseBase, String expandBase, String focusBase)
  {
    topRoot = r;
    disableBreadCrumbs = disableBC;
    disableExpandAll = disableEA;
    expandAllDestination = expandAll;
    collapseAllDestination = collapseAll;
    expandDestinationBase = expandBase;
    collapseDestinationBase = collapseBase;
    focusDestinationBase = focusBase;
  }

  public void setDisableBreadCrumbs(boolean inp)
  {
    disableBreadCrumbs = inp;
  }

  public void setDisableExpandAll(boolean inp)
  {
    disableExpandAll = inp;
  }

  public void setClpsExpdAllDestination(String collapseAll, String expandAll)
  {
    expandAllDestination = expandAll;
    collapseAllDestination = collapseAll;
  }

  public void setClpsExpdDestinationBase(String collapseBase, String expandBase)
  {
    expandDestinationBase = expandBase;
    collapseDestinationBase = collapseBase;
  }

  public void setFocusDestinationBase(String inp)
  {
    focusDestinationBase = inp;
  }

  /**
  * Returns the breadcrumb list for the specified data object, or null if
  * breadcrumbs are disabled.
  * @param context the RenderingContext
  * @param object the node for which part path to compute
  * @return a DataObjectList of DictionaryData items that represents the
  * breadcrumb. Each item has the following properties:
  * <ul>
  * <li>destination: Type: java.lang.String. Example: "/someFunc"</li>
  * <li>text: Type: java.lang.String. Example: "Home"</li>
  * </ul>
  */
  public DataObjectList getBreadCrumbs(RenderingContext context,
                                       DataObject object)
  {
    ListDataObjectList partPath = null;
    // Returns null when disabled, as the framework expects; when enabled the path runs from
    // topRoot to the node, each crumb linking to that node's focus destination.
    if (disableBreadCrumbs == false)
    {
      BaseNodeInTree node = (BaseNodeInTree) object;
      Vector breadCrumbNodes = new Vector();
      // Fills breadCrumbNodes with the nodes from topRoot to the node with the given ID.
      topRoot.fromThisNodeToSpecifiedNode(breadCrumbNodes, node.getUniqueID());
      partPath = new ListDataObjectList();
      for (int i=0; i<breadCrumbNodes.size(); i++)
      {
        DictionaryData dd = new DictionaryData();
        BaseNodeInTree nd = (BaseNodeInTree) breadCrumbNodes.elementAt(i);
        // Passes -1 as options, which getFocusDestination ignores.
        dd.put("destination", getFocusDestination(context, nd, -1));
        dd.put("text", nd.getFocusText());
        partPath.addItem(dd);
      }
    }
    return partPath;
  }

  /**
  * Computes the part of the URL that is in the query string for an expand action.
  * For example, for a query string
  * <pre>http://host/folder/servlet?expand=node1&;key1=val1</pre>
  * this implementation will compute and return the "node1" part. This method
  * may be called even when an expand command is disabled for the specified
  * object.
  * @param context the RenderingContext for which to compute the URL part
  * @param object the DataObject for which to compute URL; can be one of the
  * objects returned from BaseListDataProxy.getChildrenAt()
  * @param pathType the type of path to return
  * @return the part of URL that is in the query string for the expand action
  */
  public String getExpandDestination(RenderingContext context,
                                     DataObject object,
                                     int pathType)
  {
    // With no expand base set this gives null and the framework's default destination is used.
    String dst =
      substituteDestinationBaseWithID(expandDestinationBase,
                                      ((BaseNodeInTree) object).getUniqueID());
    if (dst == null)
    {
      dst = super.getExpandDestination(context, object, pathType);
    }
    return dst;
  }

  /**
  * Computes the part of the URL that is in the query string for a collapse action.
  * For example, for a query string
  * <pre>http://host/folder/servlet?collapse=node1&;key1=val1</pre>
  * this implementation will compute and return the "node1" part. This method
  * may be called even when an collapse command is disabled for the specified
  * object.
  * @param context the RenderingContext for which to compute the URL part
  * @param object the DataObject for which to compute URL; can be one of the
  * objects returned from BaseListDataProxy.getChildrenAt()
  * @param pathType the type of path to return
  * @return the part of URL that is in the query string for the collapse action
  */
  public String getCollapseDestination(RenderingContext context,
                                       DataObject object,
                                       int pathType)
  {
    // Same fallback as expand: no collapse base means the superclass computes the destination.
    String dst =
      substituteDestinationBaseWithID(collapseDestinationBase,
                                      ((BaseNodeInTree) object).getUniqueID());
    if (dst == null)
    {
      dst = super.getCollapseDestination(context, object, pathType);
    }
    return dst;
  }

  /**
  * Computes the part of the URL that is in the query string for a focus action.
  * For example, for a query string
  * <pre>http://host/folder/servlet?focus=node1&;key1=val1</pre>
  * this implementation will compute and return the "node1" part. Falls back
  * to the node's own focus destination when no focus destination base is set.
  * @param context the RenderingContext for which to compute the URL part
  * @param object the DataObject for which to compute URL; can be one of the
  * objects returned from BaseListDataProxy.getChildrenAt()
  * @param options unused
  * @return the part of URL that is in the query string for the focus action
  */
  public String getFocusDestination(RenderingContext context,
                                    DataObject object,
                                    int options)
  {
    String dst =
      substituteDestinationBaseWithID(focusDestinationBase,
                                      ((BaseNodeInTree) object).getUniqueID());
    // Unlike expand and collapse, the fallback here is the node's own destination, not the
    // superclass.
    if (dst == null)
      dst = ((BaseNodeInTree) object).getFocusDestination();
    return dst;
  }

  protected String substituteDestinationBaseWithID(String destinationBase,
                                                   String id)
  {
    String dst = null;
    if (destinationBase != null)
    {
      // MessageFormat treats single quotes and braces in the base as syntax, so literal ones must
      // be escaped; e.g. base "target?id={0}" with id "n7" gives "target?id=n7".
      dst = MessageFormat.format(destinationBase, id);
    }
    return dst;
  }

  /**
  * Returns the destination for the Expand All operation.
  * @param context the RenderingContext
  * @param object the node in which the root node of the destination is to be identified
  */
  public String getExpandAllDestination(RenderingContext context,
                                        DataObject object)
  {
    // May be null when no Expand All destination was configured.
    return expandAllDestination;
  }

  /**
  * Returns the destination for the Collapse All operation.
  * @param context the RenderingContext
  * @param object the node in which the root node of the destination is to be identified
  */
  public String getCollapseAllDestination(RenderingContext context,
                                          DataObject object)
  {
    return collapseAllDestination;
  }

  /**
  * Returns true unless Expand All has been disabled.
  * @param context the RenderingContext
  * @param object the selected node
  * @return true if Expand All is enabled; false otherwise
  */
  public boolean isExpandAllEnabled(RenderingContext context,
                                    DataObject object)
  {
    // object is ignored here
    if (disableExpandAll)
    {
      return false;
    }
    return true;
  }
}
