// Stand-in for the topology library's description helper (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

import oracle.viz.iview.ds.DataSource;

/** Reads and sets the data source a topology description belongs to. */
public class InternalDescUtil
{
  public static DataSource getDataSource(TopologyDesc td)
  {
    return td.m_dataSource;
  }

  public static void setDataSource(TopologyDesc td, DataSource ds)
  {
    td.m_dataSource = ds;
  }
}
