// Stand-in for the topology library's renderer (the library is a renderer and is not rebuilt).
package oracle.viz.iview;

import java.awt.Graphics2D;

import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.iview.types.TopologyDesc;

/** Draws laid-out nodes. This stand-in draws nothing; subclasses may draw their own. */
public class RenderTopology
{
  protected TopologyDesc topD;

  public RenderTopology()
  {
  }

  public void setTopologyDesc(TopologyDesc td)
  {
    topD = td;
  }

  public TopologyDesc getTopologyDesc()
  {
    return topD;
  }

  /** Draws the nodes of the container at the given offset and zoom; leaves the image blank. */
  public void drawNodeContainer(Graphics2D g, LayoutNodeContainer layoutNC, int xoff, int yoff,
                                double zoom)
  {
  }
}
