/*
 * Holds the result of TSLayout.layoutNodes: the ordered array of layout nodes that TSRenderer
 * reads back when drawing.
 */
package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import oracle.viz.iview.ds.NodeContainer;
import oracle.viz.iview.layout.LayoutNode;
import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.iview.types.TopologyDesc;

public class TSLayoutNodeContainer extends LayoutNodeContainer {

  private boolean debug = false;

  private void log(boolean doit, String msg) {
    if(doit) {
      System.out.print("TSLayoutNC: ");
      System.out.println(msg);
    }
  }


  protected TSLayoutNodeContainer(TopologyDesc topD, NodeContainer nc) {
    super(topD, nc);
    log(debug, "TSLayoutNodeContainer()");
  }

  protected LayoutNode[] layoutNodes = null;
  /**
   * Returns null until setLayoutNodes has been called; otherwise returns the array exactly as
   * stored.
   */
  public LayoutNode[] getLayoutNodes() {
    return layoutNodes;
  }

  protected void setLayoutNodes(LayoutNode[] nodes) {
    layoutNodes = nodes;
  }
}
