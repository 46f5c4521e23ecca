/*
 * An interactive topology component for the tablespace map that builds a TSTopologyWithControls
 * with its controls hidden and highlights the box under the mouse. Hover state lives in overNodeId
 * and overOldDrawOnTop. mouseMoved sets or clears the Highlighted attribute on the data node and
 * DRAWONTOP on its descriptor, then redraws without running layout again. fixHighlight clears that
 * state.
 */
package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import java.awt.Point;
import java.awt.event.MouseEvent;

import oracle.viz.iview.TopologyComponent;
import oracle.viz.iview.ds.DataSource;
import oracle.viz.iview.layout.LayoutNode;
import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.iview.types.NodeAttribute;
import oracle.viz.iview.types.NodeDesc;
import oracle.viz.nodenet.Node;

public class TSTopologyComponent extends TopologyComponent {

  boolean debug = false;

  private void log(boolean doit, String msg) {
    if(doit) {
      System.err.println("TopologyComponent: "+msg);
    }
  }

  private void log(String msg) { log(debug, msg); }

  public TSTopologyComponent() {
    gr = new TSTopologyWithControls();
    topD = ((TSTopologyWithControls)gr).getTopologyDesc();
    ((TSTopologyWithControls) gr).setControlsVisible(false);
  }

  public TSTopologyComponent(DataSource ds) {
    super(ds);
    gr = new TSTopologyWithControls(ds);
    ((TSTopologyWithControls) gr).setControlsVisible(false);
    topD = ((TSTopologyWithControls)gr).getTopologyDesc();
  }

  /**
   * Highlight state is kept on the shared data node, so every layout piece of a split extent shows
   * it, and TSRenderer reads it back from there.
   */
  protected void setNodeHighlight (LayoutNode node, NodeDesc nodeDesc, Boolean h) {
    ((TSLayoutNode) node).getDataNode().setAttribute("Highlighted", h);
  }

  /**
   * Unboxes the stored value, so the attribute must have been set before this is called.
   */
  protected boolean getNodeHighlight (LayoutNode node, NodeDesc nodeDesc) {
    return ((Boolean) ((TSLayoutNode) node).getDataNode().getAttribute("Highlighted"))
            .booleanValue();
  }

  /**
   * Viz id of the node currently highlighted under the cursor, or null when none is.
   */
  Object overNodeId = null;
  /**
   * DRAWONTOP value saved from the descriptor whenever the hover state changes.
   */
  Boolean overOldDrawOnTop = null;

   // when the cursor is over a node, highlight it. When the cursor moves over the next node,
   // unhighlight the 1st one and highlight the 2nd one.
  Object dragNodeId = null;
  int dragX = -1;
  int dragY = -1;

  /**
   * Clears hover and drag state. If layout nodes are found for overNodeId, the first one is
   * unhighlighted and its DRAWONTOP is restored from the saved value.
   */
  protected void fixHighlight(LayoutNodeContainer layoutNC) {
    boolean doi = false;
    log(doi, "fixHighlight(): overnode = "+overNodeId);
    if(overNodeId!=null) {
      LayoutNode nodes[];
      nodes = getLayoutNodesByDataId(overNodeId);
      log(doi, "  - number of nodes in new pic with overNodeId = "+nodes.length);
      for(int i=0;i<nodes.length;i++) {
        log(doi, "     node "+i+" vizId = "+nodes[i].getVizId());
      }
      if(nodes.length>=1) {
        log(doi, " returning highlighted node");
        LayoutNode ndx = getLayoutNodesByDataId(overNodeId)[0];
        NodeDesc desc = ((TSTopologyWithControls)gr).getNodeDesc(ndx.getDataNode());
        setNodeHighlight(ndx, desc, Boolean.FALSE);
        desc.setAttribute(NodeAttribute.DRAWONTOP, overOldDrawOnTop);
        overOldDrawOnTop = null;
        overNodeId = null;
      }
    }
    if(dragNodeId !=null) {
        log(doi, " dragging node id = "+dragNodeId );
        dragNodeId = null;
    }
  }


  public boolean mouseMoved(MouseEvent evt) {
    boolean doit = false;
    boolean consume = false;
    boolean changed = false;
    log(doit, "tstopologycomp.mousemoved");
    // Redraw refresh is switched off while the hover state changes, and the caller's setting is
    // restored before returning.
    boolean requestedRefresh = getRefreshRedrawableObjects();
    log(doit, "settingRefreshObjectsToRefresh:"+false);
    setRefreshRedrawableObjects(false);
    Object vizId;
    LayoutNode ndx;
    NodeDesc desc;
    int x = evt.getX();
    int y = evt.getY();

    log(doit, "mouseMoved("+x+","+y+")");
    if(overNodeId!=null) {
      vizId  = ((TSTopologyWithControls)gr).getVizIdByCoords(x, y);
      ndx = ((TSTopologyWithControls)gr).getLayoutNodeByVizId(overNodeId);
      if(ndx!=null) {
        // Leaving the highlighted node only clears it; the node now under the cursor is
        // highlighted on a later move, once overNodeId is null. Viz ids are compared by reference.
        if(ndx.getVizId()!= vizId) { // there are a couple of clauses to this ....
          if(ndx.getDataNode()!=null) {
            desc = ((TSTopologyWithControls)gr).getNodeDesc(ndx.getDataNode());
            overOldDrawOnTop = (Boolean)desc.getAttribute(NodeAttribute.DRAWONTOP);
            desc.setAttribute(NodeAttribute.DRAWONTOP, Boolean.FALSE);
            setNodeHighlight(ndx, desc, Boolean.FALSE);

            overNodeId = null;
            changed = true;
          }
        }
      }
    } else {
      vizId  = ((TSTopologyWithControls)gr).getVizIdByCoords(x, y);
      // Nothing is highlighted when the cursor is over no node, or over a node that has no data
      // node.
      if(vizId!=null) {
        ndx = ((TSTopologyWithControls)gr).getLayoutNodeByVizId(vizId);
        if( ndx.getDataNode() != null) {
          desc = ((TSTopologyWithControls)gr).getNodeDesc(ndx.getDataNode());
          overOldDrawOnTop = (Boolean)desc.getAttribute(NodeAttribute.DRAWONTOP);
          desc.setAttribute(NodeAttribute.DRAWONTOP, Boolean.TRUE);
          setNodeHighlight(ndx, desc, Boolean.TRUE);
          overNodeId = ndx.getVizId();
          changed = true;
        }
      }
    }
    if(changed)
      redrawNoLayout();
    log(doit, "settingRefreshObjectsToRefresh:"+requestedRefresh);
    setRefreshRedrawableObjects(requestedRefresh);
    // consume is never set, so the event is always left unconsumed.
    return consume;
  }


  /**
   * Converts device coordinates to layout coordinates using the alignment adjustment of the last
   * laid-out container. It then returns the first node with the given data id whose rectangle
   * strictly contains the point, or null; points on an edge do not match.
   */
  private LayoutNode coordsWithinNodeId(int x, int y, Object id)
  {
    LayoutNode retVal = null;
    int devX = 0;

    Point aAdjust = ((TSTopologyWithControls)gr).getAlignAdjust
        (((TSTopologyWithControls)gr).getLastLayoutNodeContainer());

    double userX = x - aAdjust.x;
    double userY = y - aAdjust.y;

    int ix = (int)userX;
    int iy = (int)userY;

    LayoutNode ndx;
    LayoutNode[] nodes = ((TSTopologyWithControls) gr).getLayoutNodesByDataId(id);
    TSLayoutNode tsnode = null;
    // todo: not sure how to "hit test" multiple nodes - we have to
    // test slop for this ...
    // possibly translate width to zoomed width
    for(int x2=0;x2<nodes.length;x2++) {
      ndx = nodes[x2];
      tsnode = (TSLayoutNode)ndx;
      if(ix>tsnode.getCoordX() &&
         ix<tsnode.getCoordX()+tsnode.getWidth() &&
         iy>tsnode.getCoordY() &&
         iy<tsnode.getCoordY()+tsnode.getHeight()) {
            return ndx;
      }
    }
    return null;
  }

  /**
   * Handles no actions and always returns false.
   */
  public boolean doAction(Node node, Integer action) {
    boolean doit = false;
    boolean consume = false;
    log(doit, "doAction(node="+node+", action="+action);
    return consume;
  }
}
