// Stand-in for the topology library's default in-memory data source (the library is a renderer and is not rebuilt).
package oracle.viz.iview.ds;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.viz.nodenet.InternalNetUtil;
import oracle.viz.nodenet.Link;
import oracle.viz.nodenet.Node;

/**
 * Keeps nodes by data id, their links, a root and per-node expand flags. With a root set, only the
 * root and the children of expanded nodes are handed out; without one, every node.
 */
public class DefaultDataSource extends DataSource
{
  private Hashtable m_byId = new Hashtable();
  private Vector    m_nodes = new Vector();
  private Vector    m_links = new Vector();
  private Hashtable m_expand = new Hashtable();
  private Object    m_root = null;
  private boolean   m_defaultExpand = false;
  private DataSource.DataSourceUtil m_util = new DataSource.DataSourceUtil(this);

  public DefaultDataSource()
  {
  }

  protected NodeContainer getNodes()
  {
    NodeContainer c = new NodeContainer();
    Node root = m_root == null ? null : getNodeById(m_root);
    if (root == null)
    {
      for (int i = 0; i < m_nodes.size(); i++)
        c.addVizNode((Node)m_nodes.elementAt(i));
      return c;
    }
    Hashtable seen = new Hashtable();
    Vector queue = new Vector();
    queue.addElement(root);
    seen.put(root, root);
    while (!queue.isEmpty())
    {
      Node n = (Node)queue.remove(0);
      c.addVizNode(n);
      if (!getExpandNode(n))
        continue;
      Vector out = n.getLinksOut();
      for (int i = 0; i < out.size(); i++)
      {
        Node t = ((Link)out.elementAt(i)).getTarget();
        if (t != null && seen.get(t) == null)
        {
          seen.put(t, t);
          queue.addElement(t);
        }
      }
    }
    return c;
  }

  public void setRoot(Object id)
  {
    m_root = id;
  }

  public void setRoot(Node n)
  {
    m_root = n == null ? null : n.getDataId();
  }

  public Object getRoot()
  {
    return m_root;
  }

  public void setDefaultExpandNode(boolean b)
  {
    m_defaultExpand = b;
  }

  public boolean getDefaultExpandNode()
  {
    return m_defaultExpand;
  }

  public boolean getExpandNode(Node n)
  {
    Boolean b = (Boolean)m_expand.get(n);
    return b == null ? m_defaultExpand : b.booleanValue();
  }

  public void setExpandNode(Node n, boolean b)
  {
    m_expand.put(n, Boolean.valueOf(b));
  }

  /** A node with an id already known is returned as it is. */
  public Node createNode(Object id, String label)
  {
    Node n = id == null ? null : (Node)m_byId.get(id);
    if (n != null)
      return n;
    n = InternalNetUtil.createNode(id, null, this);
    n.setLabel(label);
    if (id != null)
      m_byId.put(id, n);
    m_nodes.addElement(n);
    return n;
  }

  public Link createLink(Node source, Node target)
  {
    Link l = new Link(source, target, null, null);
    m_links.addElement(l);
    return l;
  }

  public Node getNodeById(Object id)
  {
    return id == null ? null : (Node)m_byId.get(id);
  }

  public void clearAllData()
  {
    m_byId = new Hashtable();
    m_nodes = new Vector();
    m_links = new Vector();
    m_expand = new Hashtable();
    m_root = null;
  }

  public DataSource.DataSourceUtil getDataSourceUtil()
  {
    return m_util;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("DefaultDataSource(root=").append(m_root).append(", nodes=[");
    for (Enumeration e = m_nodes.elements(); e.hasMoreElements();)
    {
      Node n = (Node)e.nextElement();
      sb.append(n.getDataId()).append(':').append(n.getLabel());
      if (e.hasMoreElements())
        sb.append(", ");
    }
    sb.append("], links=").append(m_links).append(")");
    return sb.toString();
  }
}
