/*
 * Lays out a tablespace's extents as rows of boxes. Each ExtentEntry from a TSNodeContainer
 * becomes one or more TSLayoutNode rectangles, placed left to right and wrapped at a width taken
 * from the view measurement. An extent that crosses a row end is split into continuation pieces on
 * the rows that follow. The nodes are stored in order in a TSLayoutNodeContainer with a bounding
 * rectangle for the renderer, and box sizes come from the nested TSLayoutDesc.
 */
package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import java.awt.geom.Rectangle2D;
import java.util.Vector;

import oracle.viz.iview.ds.NodeContainer;
import oracle.viz.iview.layout.LayoutDesc;
import oracle.viz.iview.layout.LayoutManager;
import oracle.viz.iview.layout.LayoutNode;
import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.iview.types.TopologyDesc;

public class TSLayout extends LayoutManager {

  private boolean debug = false;

  private void log(boolean doit, String msg) {
    if(doit) {
      System.out.print("TSLayout: ");
      System.out.println(msg);
    }
  }

  /**
   * Shadows the superclass layoutD with the concrete type so box sizes can be read without a cast;
   * the constructor assigns the same object to both fields.
   */
  TSLayoutDesc layoutD = null;

  public TSLayout(TopologyDesc topD) {
    super(topD);
    layoutD = new TSLayoutDesc();
    super.layoutD = layoutD;
    log(debug, "TSLayout())");
  }

  /**
   * Requires the container to be a TSNodeContainer whose extents are set; curX and curY act as a
   * cursor that moves along a row and drops by boxHeight each time a row is filled exactly.
   */
  public LayoutNodeContainer layoutNodes(NodeContainer nodeContainer) {
    log(debug, "layoutNodes("+nodeContainer+")");
    TSLayoutNodeContainer layoutContainer
      = new TSLayoutNodeContainer(topD, nodeContainer);
    ExtentEntry[] extents
      = ((TSNodeContainer)nodeContainer).getExtents();
    Rectangle2D.Double rect = new Rectangle2D.Double();

    int boxWidth = layoutD.getBoxWidth();
    int boxHeight = layoutD.getBoxHeight();
    int curX = 0;
    int curY = 0;
    int addToX = 0;
    // available width, rounded down to whole boxes
    int wrapWidth = (topD.getMeasurement(2)-boxWidth);
    wrapWidth = ((wrapWidth/boxWidth)*boxWidth);
    // a row always holds at least one box, even before the view is sized
    if(wrapWidth<boxWidth) {
      wrapWidth = boxWidth;
    }
    log(debug, " *** WrapWidth = "+wrapWidth);

    Integer nodeId;

    Vector vec = new Vector(extents.length);

    double zoomFactor = topD.getZoomFactor();
    for(int y=0;y<extents.length;y++) {
      ExtentEntry extent = extents[y];
      // Pixel width scales with extent size and zoom and is truncated to an int; the row width and
      // box height are not zoomed.
      int width = (int)((extent.size*boxWidth)*zoomFactor);
      int spaceOnThisLine = wrapWidth-curX;
      int numBoxes = 1;
      // On overflow, numBoxes counts the first piece plus one per wrapWidth still needed. Example:
      // wrapWidth 90, curX 30, width 250 gives space 60 and a remainder of 190, so numBoxes is 4,
      // drawn as 60, 90, 90 and 10.
      if(width>spaceOnThisLine) {
        numBoxes = 1;
        int toDo = width-spaceOnThisLine;
        while(toDo>0) {
          numBoxes++;
          toDo -= wrapWidth;
        }
      }
      log(debug, " extent["+y+"], count = "+numBoxes);
      int myWidth = width;
      if(numBoxes>1) {
        myWidth = wrapWidth-curX;
      }
      // The first piece takes the extent index as its id, while continuation pieces get string
      // ids, so each piece's id differs.
      nodeId = new Integer(y);
      TSLayoutNode dummy = new TSLayoutNode(layoutContainer,
                nodeId, extent.node, extent.properties, extent.propsArr);
      vec.add(dummy);

      layoutContainer.addLayoutNode(dummy);
      // A zero-width extent still gets a 5-pixel box so it stays visible.
      if( myWidth == 0) myWidth = 5;
      dummy.setWidth( myWidth);
      dummy.setHeight( boxHeight);
      dummy.setCoords( curX, curY);
      addToX = (int)dummy.getWidth();
      curX += addToX;
      if(curX==wrapWidth) {
        curX = 0;
        curY += boxHeight;
      }
      // Width still to place after the first piece; the loop below uses it up one row at a time.
      addToX = width-(int)dummy.getWidth();
      log(debug, "  nextpoint = ("+curX+","+curY+")"
                +", left over width = "+addToX);
      // ok, now we may have a partial left to render ...
      for(int x=1;x<numBoxes;x++) {
        Object nodeId_ = "SPLIT."+y+"."+x;
        // continuation piece of the same extent on the following line
        dummy = new TSLayoutNode( layoutContainer,
                  nodeId_,
                  extent.node,
                  extent.properties, extent.propsArr);
        vec.add(dummy);
        layoutContainer.addLayoutNode(dummy);
        width = addToX;
        if(width>wrapWidth) {
          width = wrapWidth;
        }
        if( width == 0) width = 5;
        dummy.setWidth( width);
        dummy.setHeight( boxHeight);
        dummy.setCoords( curX, curY);
        addToX -= (int)dummy.getWidth();
        curX += (int)dummy.getWidth();
        if(curX==wrapWidth) {
          curX = 0;
          curY += boxHeight;
        }
      }
    }

    // TSRenderer walks this array in order; the vector and addLayoutNode receive the same nodes in
    // the same order.
    layoutContainer.setLayoutNodes( (LayoutNode[])vec.toArray(new LayoutNode[0]) );
    rect.x = 0;
    rect.y = 0;
    rect.width = wrapWidth;
    // The height covers every row started so far, including the row at curY.
    rect.height = curY + boxHeight;
    layoutContainer.setBoundingRect( rect);

    return layoutContainer;
  }


  /**
   * Layout settings giving box width and height in pixels, both 10 by default.
   */
  public static class TSLayoutDesc extends LayoutDesc {
    int boxWidth = 10;
    int boxHeight = 10;

    TSLayoutDesc()  {  }

    public void setBoxWidth( int x) {
        boxWidth = x;
    }

    public int getBoxWidth() {
        return boxWidth;
    }

    public void setBoxHeight( int x) {
        this.boxHeight = x;
    }

    public int getBoxHeight( ) {
        return boxHeight;
    }
  };

}
