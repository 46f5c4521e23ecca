// Stand-in for the topology library's node factory helper (the library is a renderer and is not rebuilt).
package oracle.viz.nodenet;

import oracle.viz.iview.ds.DataSource;

/** Creates nodes for data sources. */
public class InternalNetUtil
{
  /** A new node with the given data id and type and no label; the data source does not keep it. */
  public static Node createNode(Object dataId, NodeType type, DataSource ds)
  {
    return new Node(dataId, type, null);
  }
}
