// Stand-in for the UI framework's hierarchical grid proxy that keeps its state in the page (framework not available).
package oracle.cabo.ui.data.tree;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

/**
 * Keeps which nodes are expanded in a string the page sends back: node paths (child indexes joined
 * by '.', e.g. "0.2") separated by ','. The constructors apply one request: expand or collapse a
 * node (toggle), focus on a root path, or expand / collapse everything.
 */
public class ClientStateHGridDataProxy extends BaseHGridDataProxy
{
  public ClientStateHGridDataProxy()
  {
    this(null, null);
  }

  /** Focus: the grid shows the subtree at root with the given state. */
  public ClientStateHGridDataProxy(String state, String root)
  {
    _expanded = _parse(state);
    _root = (root == null) ? "" : root;
  }

  /** Expand (or collapse, when already expanded) the node at the given path. */
  public ClientStateHGridDataProxy(String state, String root, String node)
  {
    this(state, root);
    if (node != null && node.length() > 0)
    {
      if (_expanded.contains(node))
        _expanded.removeElement(node);
      else
        _expanded.addElement(node);
    }
  }

  /** Expand all (true) or collapse all (false) below root. */
  public ClientStateHGridDataProxy(String state, String root, boolean expandAll)
  {
    this(null, root);
    _all = expandAll ? 1 : -1;
  }

  public void setBreadCrumbsEnabled(boolean enabled)
  {
    _breadCrumbs = enabled;
  }

  /** The state string to send back with the page. */
  public String getState()
  {
    StringBuffer sb = new StringBuffer();
    if (_all > 0)
      sb.append("*");
    for (int i = 0; i < _expanded.size(); i++)
    {
      if (sb.length() > 0)
        sb.append(',');
      sb.append(_expanded.elementAt(i));
    }
    return sb.toString();
  }

  public boolean isExpanded(String path)
  {
    if (_all > 0)
      return true;
    if (_all < 0)
      return false;
    return _expanded.contains(path);
  }

  /**
   * The node shown at the given row (zero-based) when the tree under treeData is drawn with the
   * current state: the root is row 0, then the children of expanded nodes depth first. When start
   * is given, rows are counted from that node instead of the tree's root.
   */
  public DataObject getTreeNode(DataObject start, DataObject treeData, int rowIndex)
  {
    int[] counter = new int[] { rowIndex };
    return _find(null, (start != null) ? start : treeData, "0", counter);
  }

  public String getExpandDestination(RenderingContext context, DataObject object, int pathType)
  {
    String dst = super.getExpandDestination(context, object, pathType);
    return (dst != null) ? dst : "event=expand&state=" + getState() + "&root=" + _root;
  }

  public String getCollapseDestination(RenderingContext context, DataObject object, int pathType)
  {
    String dst = super.getCollapseDestination(context, object, pathType);
    return (dst != null) ? dst : "event=expand&state=" + getState() + "&root=" + _root;
  }

  public String getExpandAllDestination(RenderingContext context, DataObject object)
  {
    return "event=expandAll&root=" + _root;
  }

  public String getCollapseAllDestination(RenderingContext context, DataObject object)
  {
    return "event=collapseAll&root=" + _root;
  }

  /** Breadcrumbs, when enabled: one entry per step of the root path. */
  public DataObjectList getBreadCrumbs(RenderingContext context, DataObject object)
  {
    if (!_breadCrumbs || _root.length() == 0)
      return null;
    ListDataObjectList crumbs = new ListDataObjectList();
    StringTokenizer st = new StringTokenizer(_root, ".");
    StringBuffer path = new StringBuffer();
    while (st.hasMoreTokens())
    {
      if (path.length() > 0)
        path.append('.');
      path.append(st.nextToken());
      DictionaryData crumb = new DictionaryData();
      crumb.put("text", path.toString());
      crumb.put("destination", "event=focus&state=" + getState() + "&root=" + path);
      crumbs.addItem(crumb);
    }
    return crumbs;
  }

  private DataObject _find(RenderingContext context, DataObject node, String path, int[] counter)
  {
    if (node == null)
      return null;
    if (counter[0] == 0)
      return node;
    counter[0]--;
    if (!isExpanded(path) && !"expanded".equals(node.selectValue(context, "expandable")))
      return null;
    DataObjectList children = getChildren(context, node);
    if (children == null)
      return null;
    for (int i = 0; i < children.getLength(); i++)
    {
      DataObject found = _find(context, children.getItem(i), path + "." + i, counter);
      if (found != null)
        return found;
    }
    return null;
  }

  private static Vector _parse(String state)
  {
    Vector v = new Vector();
    if (state == null)
      return v;
    StringTokenizer st = new StringTokenizer(state, ",");
    while (st.hasMoreTokens())
    {
      String s = st.nextToken().trim();
      if (s.length() > 0 && !"*".equals(s))
        v.addElement(s);
    }
    return v;
  }

  private Vector _expanded;
  private String _root;
  private int _all;
  private boolean _breadCrumbs = true;
}
