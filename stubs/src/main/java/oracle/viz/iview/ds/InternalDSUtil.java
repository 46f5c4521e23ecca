// Stand-in for the topology library's data source helper (the library is a renderer and is not rebuilt).
package oracle.viz.iview.ds;

/** Gives the topology access to a data source's node list. */
public class InternalDSUtil
{
  public static NodeContainer getNodes(DataSource ds)
  {
    return ds.getNodes();
  }
}
