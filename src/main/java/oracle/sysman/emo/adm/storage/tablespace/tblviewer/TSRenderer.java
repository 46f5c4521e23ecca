/*
 * Draws a laid-out tablespace map by walking the TSLayoutNodeContainer nodes in order and painting
 * each as a filled, outlined rectangle at its layout coordinates plus the given offsets. Free
 * space is painted in a single configurable color: this means a node with no data node, or one
 * whose SEGMENTNAME is freeSpaceNode. Other nodes take their fill and outline colors from their
 * resolved NodeDesc and switch to the highlight color when the data node's Highlighted attribute
 * is set.
 */
package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import java.awt.Color;
import java.awt.Graphics2D;

import oracle.viz.iview.InternalTopUtil;
import oracle.viz.iview.RenderTopology;
import oracle.viz.iview.layout.LayoutNode;
import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.iview.types.InternalDescUtil;
import oracle.viz.iview.types.NodeAttribute;
import oracle.viz.iview.types.NodeDesc;
import oracle.viz.iview.types.TopologyDesc;
import oracle.viz.nodenet.Node;

/** A renderer for "simple" topologies.
 */
public class TSRenderer extends RenderTopology {

  private boolean debug = false;

  private void log(boolean doit, String msg) {
    if(doit) {
      System.out.print("TSRenderer: ");
      System.out.println(msg);
    }
  }

  /**
   * Fill and outline color for free space, black unless changed.
   */
  protected Color freeSpace = Color.black;
  public TSRenderer(TopologyDesc topD) {
     super();
     log(debug, "TSRenderer(topD)");
     setTopologyDesc(topD);
  }

  public void setFreeSpaceColor( Color fs) {
     freeSpace = fs;
  }

  /**
   * This no-argument overload returns the current free-space color rather than setting it.
   */
  public Color setFreeSpaceColor() {
     return freeSpace;
  }

  /** Call the local render code to render the nodes in this node container.
    */
  public void drawNodeContainer(Graphics2D g, LayoutNodeContainer layoutNC,
                                int xoff, int yoff, double zoom) {
    log(debug, "drawNodeContainer ("+xoff+","+yoff+")");
    int boxWidth = 10;
    int boxHeight = 10;
    int xCur = xoff;
    int yCur = yoff;
    int addToX = 0;
    TSLayoutNodeContainer lnc = (TSLayoutNodeContainer)layoutNC;

    // Expects the nodes to have been set by TSLayout already; node coordinates and sizes are
    // doubles and are rounded to whole pixels for every draw call.
    LayoutNode allNodes[] = lnc.getLayoutNodes();

    /* main loop */
    TSLayoutNode dummy;
    for(int x=0;x<allNodes.length;x++) {
      dummy = (TSLayoutNode)allNodes[x];
      addToX = (int)Math.round(dummy.getWidth());
      Node node = dummy.getDataNode();
      if(node!=null) {
        // Every non-null data node must carry a SEGMENTNAME attribute, since equals is called on
        // it directly.
        if( node.getAttribute("SEGMENTNAME").equals("freeSpaceNode")) {
          g.setColor(freeSpace);
          g.fillRect(xoff + (int)Math.round(dummy.getCoordX()),
                  yoff + (int)Math.round(dummy.getCoordY()),
                  (int)Math.round(dummy.getWidth()),
                  (int)Math.round(dummy.getHeight()));
          g.drawRect(xoff + (int)Math.round(dummy.getCoordX()),
                  yoff + (int)Math.round(dummy.getCoordY()),
                  (int)Math.round(dummy.getWidth()),
                  (int)Math.round(dummy.getHeight()));
        } else {
          // Resolves the node's descriptor from the data source and the topology's default
          // descriptor, which supply the background, highlight and outline colors used below.
          NodeDesc nodeDesc =
            InternalTopUtil.getNodeDesc(InternalDescUtil.getDataSource(topD), topD.getDefaultNodeDesc(), node);
          Boolean highlighted = (Boolean)node.getAttribute("Highlighted");

          // The reference comparison matches the Boolean.TRUE instance that TSTopologyComponent
          // stores when it highlights a node.
          if (highlighted != null && highlighted == Boolean.TRUE)
            g.setColor((Color)nodeDesc.getAttribute(NodeAttribute.HIGHLIGHTCOLOR));
          else
            g.setColor((Color)nodeDesc.getAttribute(NodeAttribute.BACKGROUNDCOLOR));
          g.fillRect( xoff + (int)Math.round(dummy.getCoordX()),
                  yoff + (int)Math.round(dummy.getCoordY()),
                  (int)Math.round(dummy.getWidth()),
                  (int)Math.round(dummy.getHeight()));
          g.setColor((Color)nodeDesc.getAttribute(NodeAttribute.OUTLINECOLOR));
          g.drawRect( xoff + (int)Math.round(dummy.getCoordX()),
                  yoff + (int)Math.round(dummy.getCoordY()),
                  (int)Math.round(dummy.getWidth()),
                  (int)Math.round(dummy.getHeight()));
        }
      } else {
        // this is a free space node
        g.setColor(freeSpace);
        g.fillRect( xoff + (int)Math.round(dummy.getCoordX()),
                yoff + (int)Math.round(dummy.getCoordY()),
                (int)Math.round(dummy.getWidth()),
                (int)Math.round(dummy.getHeight()));
        g.drawRect( xoff + (int)Math.round(dummy.getCoordX()),
                yoff + (int)Math.round(dummy.getCoordY()),
                (int)Math.round(dummy.getWidth()),
                (int)Math.round(dummy.getHeight()));
      }
      xCur += addToX;
    }
  }

}
