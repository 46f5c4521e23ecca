// Stand-in for the topology library's data source base (the library is a renderer and is not rebuilt).
package oracle.viz.iview.ds;

import java.util.Iterator;

import oracle.viz.nodenet.Link;
import oracle.viz.nodenet.Node;

/**
 * Supplies the nodes and links a topology shows. Subclasses keep the graph; getNodes hands the
 * nodes to be laid out.
 */
public abstract class DataSource
{
  /** The nodes to lay out now. */
  protected abstract NodeContainer getNodes();

  public abstract void setRoot(Object id);

  public abstract void setRoot(Node n);

  public abstract Object getRoot();

  public abstract void setDefaultExpandNode(boolean b);

  public abstract boolean getDefaultExpandNode();

  public abstract boolean getExpandNode(Node n);

  public abstract void setExpandNode(Node n, boolean b);

  public abstract Node createNode(Object id, String label);

  public abstract Link createLink(Node source, Node target);

  public abstract Node getNodeById(Object id);

  public abstract void clearAllData();

  public abstract DataSource.DataSourceUtil getDataSourceUtil();

  /** Helpers over a data source. */
  public static class DataSourceUtil
  {
    private final DataSource m_ds;

    protected DataSourceUtil(DataSource ds)
    {
      m_ds = ds;
    }

    /** Ensures that the node list is loaded. */
    public void loadNodes()
    {
      m_ds.getNodes();
    }

    /** The nodes the data source currently hands out. */
    public Iterator getNodeIterator()
    {
      return m_ds.getNodes().getVizNodes().iterator();
    }
  }
}
