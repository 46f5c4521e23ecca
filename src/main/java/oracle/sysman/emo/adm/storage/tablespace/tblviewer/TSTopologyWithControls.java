/*
 * Builds an interactive tablespace topology on a base image-map topology and outputs an HTML image
 * map for its laid-out nodes. Each node's area carries event and tooltip text, with placeholders
 * filled from the node's position, size, ids and attributes. Screen clicks are mapped back to node
 * ids after undoing the same alignment offset that getAlignAdjust computes. The newDataSource flag
 * is shared by setDataSource and the redraw methods. It makes the first redraw after new data a
 * full rebuild and later redraws cheaper.
 */
package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;

import oracle.viz.iview.ImageMapTopology;
import oracle.viz.iview.InteractionProperties;
import oracle.viz.iview.ds.DataSource;
import oracle.viz.iview.ds.InternalDSUtil;
import oracle.viz.iview.ds.NodeContainer;
import oracle.viz.iview.layout.InternalLayoutUtil;
import oracle.viz.iview.layout.LayoutDesc;
import oracle.viz.iview.layout.LayoutNode;
import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.iview.types.InternalDescUtil;
import oracle.viz.iview.types.NodeAttribute;
import oracle.viz.iview.types.NodeDesc;
import oracle.viz.iview.types.TopologyDesc;
import oracle.viz.iview.util.UtilFunctions;
import oracle.viz.nodenet.Node;

/**
 * Requires the renderer to be a TSRenderer and the layout containers and nodes to be
 * TSLayoutNodeContainer and TSLayoutNode, because several methods cast to those types without
 * checking.
 */
public class TSTopologyWithControls extends ImageMapTopology {

  private final boolean debug = false; 
  /**
   * Prints only when debug is true. Because debug is a false constant, calls through this overload
   * print nothing.
   */
  private void log(String msg) { log(debug, msg); }
  private void log(boolean doit, String msg) {
    if( doit ) System.err.println("TopologyWControls: " + msg);
  }

  /**
   * Starts true and is set true again by setDataSource. redrawNoNewData and redrawNoLayout clear
   * it and fall back to a full redraw. redraw itself never clears it.
   */
  boolean newDataSource = true;
  /**
   * These six fields hold the user-attribute keys that setNodeImageMap sets or removes on a
   * NodeDesc.
   */
  String onMouseOut = "onMouseOut";
  String onMouseOver = "onMouseOver";
  String hRef = "hRef";
  String onClick = "onClick";
  String alt = "alt";
  String title = "title";

  /**
   * Installs a TSRenderer built from this topology's description, which getTSRenderer relies on
   * when it casts.
   */
  public TSTopologyWithControls() {
    super();
    setRenderer(new TSRenderer(getTopologyDesc()));
  }

  public TSTopologyWithControls( DataSource dataSource ) {
    super( dataSource );
    setRenderer(new TSRenderer(getTopologyDesc()));
  }

  public TSRenderer getTSRenderer() {
    return (TSRenderer) getRenderer();
  }

  /**
   * Produces one MAP element with CRLF line endings and one line per layout node in container
   * order. A skipped free-space node still adds an empty line.
   */
  public String getImageMapCode(String imageMapName, LayoutNodeContainer nodeC) {
    boolean enabled = false;
    String nodeDString=null;

    log( enabled, "in getImageMapCode");
    log( enabled, "-->imageMapName:" + imageMapName);
    log( enabled, "-->lnodeC:" + nodeC);
    log( enabled, "-->topD:" + topD);

    StringBuffer returnString = new StringBuffer("<MAP NAME=\"" + imageMapName + "\">");
    returnString.append("\r\n");
    int panelWidth = topD.getMeasurement(0);
    int panelHeight = topD.getMeasurement(1);
    int leftX = topD.getMeasurement(4);
    int rightX = panelWidth - topD.getMeasurement(5);
    int topY = topD.getMeasurement(6);
    int bottomY = panelHeight - topD.getMeasurement(7);

    // The container must be a TSLayoutNodeContainer, since only that type gives the node array.
    LayoutNode lnodes[] = ((TSLayoutNodeContainer) nodeC).getLayoutNodes();
    for(int i = 0; i < lnodes.length; i++ ) {
      LayoutNode n = lnodes[i];
      Rectangle rect = getNodeBounds(n.getVizId(), nodeC, topD);
      log( enabled, "rect:" + rect);
      nodeDString = getNodeImageMap(n, nodeC, topD);
      returnString.append(nodeDString);
      returnString.append("\r\n");
    } // for

    returnString.append("</MAP>");
    returnString.append("\r\n");
    return returnString.toString();
  } // getImageMapCode

  /**
   * Returns an AREA tag whose rectangle is the node's layout box shifted by topology measurements
   * 4 and 6. The same shift is added to the offset in getAlignAdjust. The node must have a data
   * node with a SEGMENTNAME attribute, because that attribute is read before any other check.
   */
  public String getNodeImageMap(LayoutNode inode, LayoutNodeContainer containerLayoutNode, TopologyDesc topologyDesc) {
    //Skip all the free space nodes.
    Node n = inode.getDataNode();
    if (n.getAttribute("SEGMENTNAME").equals("freeSpaceNode")) return "";

    TSLayoutNode lnode = (TSLayoutNode) inode;

    // node position shifted by the panel offsets
    int xCoord = ((int)(lnode.getCoordX())) + topologyDesc.getMeasurement(4);
    int yCoord = ((int)(lnode.getCoordY())) + topologyDesc.getMeasurement(6);

    int nodeWidth = (int)(lnode.getWidth());
    int nodeHeight = (int)(lnode.getHeight());

    StringBuffer mappingString = new StringBuffer();
    // For example, with a node at (20,30) of size 40 by 10 and offsets 5 and 8, the tag gets
    // COORDS "25,38,65,48". The right and bottom edges are the left and top edges plus the width
    // and height.
    Rectangle r = new Rectangle(xCoord, yCoord, nodeWidth, nodeHeight);
    String myString = "";

    String x1 = String.valueOf(xCoord);
    String y1 = String.valueOf(yCoord);

    String x2 = String.valueOf((int) (r.getWidth() + r.getMinX() + 0));
    String y2 = String.valueOf((int) (r.getHeight() + r.getMinY() + 0));
    String coordinates = myString + x1 + "," + y1 + "," + x2 + "," + y2;
    mappingString.append("<AREA SHAPE=\"Rect\" COORDS=\"" + coordinates + "\" ");
    if (lnode.getDataNode()!=null)
    {
      NodeDesc nodeDesc = getNodeDesc(lnode.getDataNode());
      // Walks the inherited allPossibleNodeEvents list and writes an attribute only when the node
      // description has a user value for that name.
      for (int j=0; j<allPossibleNodeEvents.size(); j++)
      {
        String attr = (String)allPossibleNodeEvents.elementAt(j);
        String userVal = (String)nodeDesc.getUserAttribute(attr);
        // When no title is set, the alt text is used instead, so an area with only alt text still
        // gets a title.
        if ((userVal == null) && (attr.equals("title")))
        {
          userVal = (String)nodeDesc.getUserAttribute("alt");
        }
        // Placeholders are expanded first and escaped afterwards, so values pulled from node
        // attributes are HTML-escaped as well.
        if (userVal != null) mappingString.append(attr + "=" + "\"" +
                     escapeHtmlAttr(convertNodeString(userVal, containerLayoutNode, lnode, r)) + "\" ");
      }
    }
    mappingString.append(">");

    return mappingString.toString();
  }

  /**
   * Escapes the four characters that could end or break a double-quoted HTML attribute. Every
   * other character is copied as is, and null is returned as null.
   */
  private static String escapeHtmlAttr(String s) {
    if (s == null) return s;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Expands placeholders in order. First come $VIZID$, $DATAID$ and $X$, $Y$, $WIDTH$, $HEIGHT$
   * from the area rectangle, then $LN_ATTR_name$, $LN_ARR_ATTR_index$ and $ATTR_name$. A
   * substituted value is therefore not scanned by the placeholder steps before it.
   */
  protected String convertNodeString(String rawString,
                                     LayoutNodeContainer containerLayoutNode,
                                     LayoutNode inode,
                                     Rectangle r) {
    TSLayoutNode lnode = (TSLayoutNode) inode;
    Node node = lnode.getDataNode();
    String vizIdString = UtilFunctions.patternReplace(rawString, "$VIZID$",
                                          lnode.getVizId().toString());
    String dataIdString;
    // A node without a data node gets an empty $DATAID$.
    if (node!=null) dataIdString = UtilFunctions.patternReplace(vizIdString, "$DATAID$",
                                           node.getDataId().toString());
    else dataIdString = UtilFunctions.patternReplace(vizIdString, "$DATAID$", "");
    NodeDesc nodeDesc = getNodeDesc(lnode.getDataNode());

    // Current Coordinates of the bounding box
    double zoomFactor = containerLayoutNode.getZoomFactor();
    int boxCurrentX = r.x;
    int boxCurrentY = r.y;

    String varString = UtilFunctions.patternReplace(dataIdString, "$X$", (String.valueOf(boxCurrentX)));
    varString = UtilFunctions.patternReplace(varString, "$Y$", (String.valueOf(boxCurrentY)));
    // Width and height come from Rectangle's double getters, so a width of 40 is written as
    // "40.0", while $X$ and $Y$ are written as plain integers such as "25".
    varString = UtilFunctions.patternReplace(varString, "$WIDTH$", (String.valueOf(r.getWidth())));
    varString = UtilFunctions.patternReplace(varString, "$HEIGHT$", (String.valueOf(r.getHeight())));

   if (lnode != null) {
      String matchValue = "$LN_ATTR_";
      String endChar = "$";

      String retString = varString;
      log(false, "check for data attribs");
      // Looks up each $LN_ATTR_name$ token by name in the layout node's properties. For example,
      // "$LN_ATTR_size$" is replaced by lnode.getProperty("size").
      int occurrenceIdx = retString.indexOf(matchValue, 0);

      while (occurrenceIdx != -1) {
	log(false, "occurrenceIdx != -1, it is :" + occurrenceIdx);
	// The offset 9 is the length of "$LN_ATTR_", so the search for the closing "$" starts right
	// after the prefix.
	int endOccurrenceIdx = retString.indexOf(endChar, occurrenceIdx + 9);
	String attribString;
	if (endOccurrenceIdx != -1) {
	  attribString = retString.substring(occurrenceIdx + 9, endOccurrenceIdx);
	  endOccurrenceIdx = endOccurrenceIdx + 1;
	  log(false, "found attribute request:" +
			     retString.substring(occurrenceIdx, endOccurrenceIdx));
	  // The whole token, including both dollar signs, is passed as the pattern to replace. The
	  // next search starts one character past the old match, so text that a replacement put after
	  // that point is scanned again.
	  retString = UtilFunctions.patternReplace(retString,
						   retString.substring(occurrenceIdx, endOccurrenceIdx),
						   (String) lnode.getProperty(attribString));
	  //Now look for the next occurrence
	  occurrenceIdx = retString.indexOf(matchValue, occurrenceIdx + 1);
	  log(false, "next occurrenceIdx:" + occurrenceIdx);
	  log(false, "retString:" + retString);
	  if (occurrenceIdx != -1) {
	    log(false, "retString.substring(occurrenceIdx, retString.length()-1):" +
				retString.substring(occurrenceIdx, retString.length() - 1));
	  }

	} else {
	  // A prefix with no closing "$" ends the scan and is left in the output as is, together with
	  // any tokens after it.
	  occurrenceIdx = -1;
	}
      }
      varString = retString;
    }

    // Same scan for $LN_ARR_ATTR_n$, except that the text between the prefix and the closing "$"
    // is parsed as an int index into the layout node's properties.
    if (lnode != null) {
      String  matchValue = "$LN_ARR_ATTR_";
      String  endChar = "$";

      String retString = varString;
      log(false, "check for data attribs");
      int occurrenceIdx = retString.indexOf(matchValue, 0);

      while (occurrenceIdx != -1) {
	log(false, "occurrenceIdx != -1, it is :" + occurrenceIdx);
	int endOccurrenceIdx = retString.indexOf(endChar, occurrenceIdx + matchValue.length());
	String attribString;
	if (endOccurrenceIdx != -1) {
	  attribString = retString.substring(occurrenceIdx + matchValue.length(), endOccurrenceIdx);
	  endOccurrenceIdx = endOccurrenceIdx + 1;
	  log(false, "found attribute request:" +
			     retString.substring(occurrenceIdx, endOccurrenceIdx));
	  // A non-numeric index such as "$LN_ARR_ATTR_x$" makes Integer.parseInt throw
	  // NumberFormatException, which is not caught here.
	  retString = UtilFunctions.patternReplace(retString,
						   retString.substring(occurrenceIdx, endOccurrenceIdx),
						   (String) lnode.getProperty(Integer.parseInt(attribString)));
	  //Now look for the next occurrence
          occurrenceIdx = retString.indexOf(matchValue, occurrenceIdx + 1);
	  log(false, "next occurrenceIdx:" + occurrenceIdx);
	  log(false, "retString:" + retString);
          if (occurrenceIdx != -1) {
	    log(false, "retString.substring(occurrenceIdx, retString.length()-1):" +
				retString.substring(occurrenceIdx, retString.length() - 1));
          }

        } else {
          occurrenceIdx = -1;
        }
      }
      varString = retString;
    }

    // The last pass reads $ATTR_name$ from the data node's attributes and runs only when a data
    // node exists. Any $ATTR_ tokens are left as is when there is no data node.
    if (node != null) {
      String  matchValue = "$ATTR_";
      String  endChar = "$";

      String retString = varString;
      log(false, "check for data attribs");
      int occurrenceIdx = retString.indexOf(matchValue, 0);

      while (occurrenceIdx != -1) {
	log(false, "occurrenceIdx != -1, it is :" + occurrenceIdx);
	int endOccurrenceIdx = retString.indexOf(endChar, occurrenceIdx + matchValue.length());
	String attribString;
	if (endOccurrenceIdx != -1) {
	  attribString = retString.substring(occurrenceIdx + matchValue.length(), endOccurrenceIdx);
	  endOccurrenceIdx = endOccurrenceIdx + 1;
	  log(false, "found attribute request:" +
		     retString.substring(occurrenceIdx, endOccurrenceIdx));
	  retString = UtilFunctions.patternReplace(retString,
						   retString.substring(occurrenceIdx, endOccurrenceIdx),
						   (String) node.getAttribute(attribString));
	  //Now look for the next occurrence
          occurrenceIdx = retString.indexOf(matchValue, occurrenceIdx + 1);
	  log(false, "next occurrenceIdx:" + occurrenceIdx);
	  log(false, "retString:" + retString);
          if (occurrenceIdx != -1) {
	    log(false, "retString.substring(occurrenceIdx, retString.length()-1):" +
		       retString.substring(occurrenceIdx, retString.length() - 1));
          }

        } else {
          occurrenceIdx = -1;
        }
      }
      varString = retString;
    }

    return varString;
  }


  /**
   * Returns the container unchanged, so the redraw paths that call it apply no zoom scaling to
   * node positions.
   */
  public LayoutNodeContainer zoomNC( LayoutNodeContainer nodeC ) {
     return nodeC;
  }

  /**
   * The static form also returns its input and ignores the zoom factor and description.
   */
  public static LayoutNodeContainer zoomNC( LayoutNodeContainer nodeC,
                                            double zoomFactor,
                                            TopologyDesc td  ) {
    return nodeC;
  } // zoomNC




  /**
   Returns the offset for the current alignment, computed from the last
   layout node container and the topology description.

   @return a Point object with the coordinates the layout is adjusted by.
   @see #getAlignAdjust(LayoutNodeContainer)
  */
  public Point getAlignAdjust()
  {
    return getAlignAdjust(getLastLayoutNodeContainer(), topD);
  }

  /**
   Returns the offset for the current alignment.

   @param nodeC the current node container used to do the layout.
  */
  public Point getAlignAdjust(LayoutNodeContainer nodeC)
  {
    log( false, "getAlignAdjust(LayoutNodeContainer nodeC)");
    return getAlignAdjust(nodeC, topD);
  }

  /**
   Returns the offset for the alignment of the layout, including the panel offsets.

   @param nodeC the current node container used to do the layout.
   @param topDesc the top-level description.
  */
  public static Point getAlignAdjust(LayoutNodeContainer nodeC, TopologyDesc topDesc)
  {
    int panelWidth = 0;

    // With no container there is nothing to align to, so the offset is (0,0).
    if (nodeC == null) return new Point(0,0);   // don't adjust the scroll position
    double focusWidth = 0, focusHeight = 0;

    // The focus node's size is subtracted in the alignment branches below. With no focus both
    // sizes stay 0 and the whole half or full measurement is used.
    if (nodeC.getFocus() != null) {     // do it for center by focus
      TSLayoutNode focusNode = (TSLayoutNode) nodeC.getLayoutNode( nodeC.getFocus() );
      focusWidth = focusNode.getWidth();
      focusHeight = focusNode.getHeight();

      if (focusNode.getDataNode()!=null)
      {
        NodeDesc nodeDesc = getNodeDesc(InternalDescUtil.getDataSource(topDesc), topDesc.getDefaultNodeDesc(),
                                              focusNode.getDataNode() );
      }
    }

    int xAdjust=0, yAdjust=0;
    LayoutDesc ldesc = topDesc.getLayoutManager().getLayoutDesc();
    // An alignment value outside 0 to 5 leaves both adjustments at 0 before the panel offsets are
    // added.
    int alignment = InternalLayoutUtil.getAlignment(ldesc);

    // measurement 2/3 are the panel width/height, 4/6 the panel x/y offsets
    if (alignment==1)
    {
      // For example, with measurement 2 at 400, a horizontal offset of 10 and a focus width of 50,
      // xAdjust = 200 + 10 - 25 = 185. If measurement 4 is 5, the final x is 190.
      xAdjust = (topDesc.getMeasurement(2)/2)+
                 topDesc.getHorizontalOffset() - (int)Math.round(focusWidth/2);
      yAdjust = (topDesc.getMeasurement(3)/2)+
                 topDesc.getVerticalOffset() - (int)Math.round(focusHeight/2);
    }
    else if (alignment==2)
    {
        xAdjust =topDesc.getHorizontalOffset();
        yAdjust =(topDesc.getMeasurement(3)/2)+
                 topDesc.getVerticalOffset() - (int)Math.round(focusHeight/2);

    }
    else if (alignment==3)
    {
      // Uses the full measurement minus the whole focus width and 2 more pixels, which puts the
      // focus node against the far side. Alignment 5 does the same vertically.
      xAdjust = topDesc.getMeasurement(2)+
                 topDesc.getHorizontalOffset() - (int)Math.round(focusWidth) -2;
      yAdjust =(topDesc.getMeasurement(3)/2)+
                 topDesc.getVerticalOffset() - (int)Math.round(focusHeight/2);
    }
    else if (alignment==4)
    {
      xAdjust = (topDesc.getMeasurement(2)/2)+
                 topDesc.getHorizontalOffset() - (int)Math.round(focusWidth/2);
      yAdjust = topDesc.getVerticalOffset();
    }
    else if (alignment==5)
    {
      xAdjust = (topDesc.getMeasurement(2)/2)+
                 topDesc.getHorizontalOffset() - (int)Math.round(focusWidth/2);
      yAdjust = topDesc.getMeasurement(3)+
                 topDesc.getVerticalOffset() - (int)Math.round(focusHeight) -2;
    }
    else  if (alignment==0)
    {
      // Alignment 0 uses the explicit point stored in the layout description plus the scroll
      // offsets, with no focus-size correction.
      Point p = InternalLayoutUtil.getAlignmentPoint(ldesc);
      xAdjust = p.x + topDesc.getHorizontalOffset();
      yAdjust =p.y + topDesc.getVerticalOffset();
    }
    // These are the same panel offsets that getNodeImageMap adds, so click coordinates and map
    // areas line up.
    xAdjust = xAdjust + topDesc.getMeasurement(4);
    yAdjust = yAdjust + topDesc.getMeasurement(6);

    return new Point(xAdjust, yAdjust);
  }


  /**
   This method redraws using an existing data source. All layout calculations
   and zoom operations are recomputed.
  */
  public void redraw()
  {
    log( false, " redrawFULL");

    try {
     // Rebuilds the node container from the data source stored in the topology description, so
     // setDataSource must run before the first redraw.
     DataSource dataSource = InternalDescUtil.getDataSource(topD);                // get the current data source
      NodeContainer nodeC = InternalDSUtil.getNodes(dataSource );        // generate node containers
      // The raw node container is stored before layout so that redrawNoNewData can lay it out
      // again later without rebuilding it.
      setNodeContainer( nodeC );
      LayoutNodeContainer lnodeC = topD.getLayoutManager().layoutNodes (nodeC);      // layout nodes
      // fixNodeC runs on the new layout before any zoom is applied and before the container is
      // published.
      fixNodeC(lnodeC);
      if( topD.getZoomBestFit() )  _zoomBestFit( lnodeC, topD );  // zoom or best fit if needed
      else zoomNC( lnodeC ); // zoom if needed
      // The layout container is published last, so hit testing and image-map output never see a
      // half-built layout.
      setLayoutNodeContainer( lnodeC );
    }  // try
    catch (OutOfMemoryError ome) {
      // An OutOfMemoryError is passed to the handler instead of being thrown to the caller, and
      // the previous layout container stays in place.
      getOutOfMemoryHandler().handleOutOfMemoryError();
    } // oome
  }   // redraw

  /**
   This method redraws using an existing data source. The layout of the new NodeContainer
   is performed. All zoom operations are recomputed.
  */
  public void redrawNoNewData()
  {
    if (newDataSource)
    {
      newDataSource = false;
      this.redraw();
    }
    else
    {
      log( false, " redrawLayoutOnly");
      try {
        // Lays out the stored node container again without reading the data source, so data
        // changes show only after setDataSource marks new data.
        LayoutNodeContainer lnodeC = topD.getLayoutManager().layoutNodes (getLastNodeContainer());
        fixNodeC(lnodeC);
        if( topD.getZoomBestFit() )  _zoomBestFit( lnodeC, topD );  // zoom or best fit if needed
        else zoomNC( lnodeC ); // zoom if needed
        setLayoutNodeContainer( lnodeC );
      }  // try
      catch (OutOfMemoryError ome) {
        getOutOfMemoryHandler().handleOutOfMemoryError();
      } // oom
    }
  }   // redrawNoNewData

  /**
   This method redraws using the existing data source. The layout of the existing
   NodeContainer is NOT performed. Only zoom calculations are performed (if required).
  */
  public void redrawNoLayout()
  {
    boolean enabled = false;

    if (newDataSource)
    {
      log(enabled, "newDataSource");
      newDataSource = false;
      this.redraw();
    }
    else
    {
      log( false, "redrawNoLayout()");
      try {
        // Best-fit is recomputed on every call. Otherwise zoomNC is called only when the
        // container's stored zoom factor differs from the description's.
        if( topD.getZoomBestFit() )  // always on best fit if it is specified.
          _zoomBestFit( getLastLayoutNodeContainer(), topD );
        else if( getLastLayoutNodeContainer().getZoomFactor() != topD.getZoomFactor() )
          zoomNC( getLastLayoutNodeContainer() ); // zoom if needed.
      }  // try
      catch (OutOfMemoryError ome) {
        getOutOfMemoryHandler().handleOutOfMemoryError();
      } // oome
    } // else
  }   // redrawNoLayout

  public void drawNode( Graphics g, Object vizId, LayoutNodeContainer lnodeC, int panelWidth, int panelHeight,
		 double iZoomFactor ) {
    // Dummy layout nodes are never painted. Other nodes go to the Graphics2D overload, so the
    // Graphics passed in must be a Graphics2D.
    if (((TSLayoutNode)(lnodeC.getLayoutNode(vizId))).isDummy()) return;
    drawNode( (Graphics2D )g, vizId, lnodeC, panelWidth, panelHeight, iZoomFactor );
  } // drawNode

  public Object getVizIdByCoords( int x, int y ) {
    boolean enabled = false;
    Object node = null;
    TSLayoutNode lnode;

    log( enabled, " getVizIdByCoords( (" + x + "," + y + ") )");
    // Undoes the alignment and panel offset applied when drawing, so the point is compared in
    // layout coordinates.
    Point adjust = getAlignAdjust( getLastLayoutNodeContainer() );
    log( enabled, " adjust point = (" + adjust.x + "," + adjust.y + ")");
    double x_adj = x - adjust.x;
    double y_adj = y - adjust.y;
    log( enabled, " adjusted coords = (" + x_adj + "," + y_adj + "), zoom = " + topD.getZoomFactor());
    // Fractions are cut off by the cast. The point is not divided by the zoom factor, which
    // matches the zoomNC methods that leave positions unscaled.
    int x_new = (int ) x_adj;
    int y_new = (int ) y_adj;
    log( enabled, " final point is (" + x_new + "," + y_new + ")");
    if( getLastLayoutNodeContainer() != null ) {
      LayoutNode[] ln = ((TSLayoutNodeContainer)getLastLayoutNodeContainer()).getLayoutNodes();
      for( int i=0; i < ln.length; i++ ) {
       lnode = (TSLayoutNode) ln[i];
       // The bounds test uses strict comparisons, so a point on a node's edge does not count. For
       // example, a click at (100,60) with an offset of (20,10) tests (80,50), and a node at x 70
       // with width 20 matches only for x from 71 to 89.
       if( (x_new > lnode.getCoordX()) && (x_new < lnode.getCoordX() + lnode.getWidth()) &&
           (y_new > lnode.getCoordY()) && (y_new < lnode.getCoordY() + lnode.getHeight() )) {
          if (node == null) node = lnode.getVizId();
          if (node == null) continue;
          if (lnode.getDataNode()!=null)
          {
            NodeDesc nodeDesc = getNodeDesc(lnode.getDataNode());
            // When nodes overlap, a highlighted node wins at once. Otherwise a later node whose
            // DRAWONTOP attribute is true replaces the first hit, so the last such node wins. With
            // neither, the first node in array order is kept.
            if (this.getNodeHighlight(lnode, null)) return lnode.getVizId();
            else if (((Boolean)nodeDesc.getAttribute(NodeAttribute.DRAWONTOP)).booleanValue())  node = lnode.getVizId();
          }
        }
      } // for
    } // if
    log( enabled, "getVizIdByCoords(" + x + "," + y + "), returning " + node );
    return node;
  } // getVizIdByCoords

  /**
   Return the bounding rectangle calculated from the topology node's positions.
  */
  public Rectangle2D.Double getBoundingTopologyRectangle() {
    return getBoundingTopologyRectangle(getLastLayoutNodeContainer(), getTopologyDesc());
  }

  /**
   Return the bounding rectangle calculated from the topology node's positions.
   The result is cached in the layout node container.
  */
  public static Rectangle2D.Double getBoundingTopologyRectangle(LayoutNodeContainer lnc, TopologyDesc td) {

    double x, y;
    double xMin, xMax, yMin, yMax;
    TSLayoutNode lnode;
    Object vizId;

    // The rectangle is cached on the container and reused as long as the container holds one, even
    // if node positions change afterwards.
    Rectangle2D.Double boundingRect = lnc.getBoundingRect();
    if (boundingRect==null)
    {
    Enumeration vizIdEnumeration = lnc.getVizIdEnumeration();
    vizId = null;
    // The extremes start from the focus node, so the container must have a focus that resolves to
    // a layout node.
    lnode = (TSLayoutNode)lnc.getLayoutNode(lnc.getFocus());

    xMin = lnode.getCoordX();
    xMax = lnode.getCoordX() + lnode.getWidth();
    yMin = lnode.getCoordY();
    yMax = lnode.getCoordY() + lnode.getHeight();

    // For example, nodes at (0,0) and (20,5), each 10 by 10, give xMin 0, xMax 30, yMin 0 and yMax
    // 15, so the rectangle is (0,0,30,15).
    while (vizIdEnumeration.hasMoreElements()) {
      lnode = (TSLayoutNode)lnc.getLayoutNode(vizIdEnumeration.nextElement());



      x = lnode.getCoordX();
      double xm = lnode.getCoordX() + lnode.getWidth();
      y = lnode.getCoordY();
      double ym = lnode.getCoordY() + lnode.getHeight();

      xMin = Math.min(x, xMin);
      xMax = Math.max(x + lnode.getWidth(), xMax);
      yMin = Math.min(y, yMin);
      yMax = Math.max(y + lnode.getHeight(), yMax);
    }

    boundingRect = new Rectangle2D.Double();
    boundingRect.setRect(xMin, yMin, xMax - xMin, yMax - yMin);
    lnc.setBoundingRect(boundingRect);
    }
    return boundingRect;
  } // getBoundingTopologyRectangle

  /**
    This method sets the data source for the topology. The next redraw rebuilds
    the nodes and recalculates the layout.
    @param dataSource the new data source.
  */
  public void setDataSource( DataSource dataSource ) {
    // Only marks the data as new. The nodes are rebuilt on the next redraw call, not here.
    newDataSource = true;
    InternalDescUtil.setDataSource( topD, dataSource );
  }
  protected boolean getNodeHighlight(LayoutNode ln, NodeDesc nd)
  {
    // Ignores the NodeDesc argument and requires the data node's "Highlighted" attribute to be a
    // non-null Boolean.
    return ((Boolean)(((TSLayoutNode)ln).getDataNode()).getAttribute("Highlighted")).booleanValue();
  }
  public void setNodeImageMap(NodeDesc nd, InteractionProperties values)
  {
    // A null argument removes all six interaction attributes. Otherwise only the non-null fields
    // are set, and existing values for the null fields stay as they were.
    if (values==null)
    {
      nd.removeUserAttribute(onMouseOut);
      nd.removeUserAttribute(onMouseOver);
      nd.removeUserAttribute(hRef);
      nd.removeUserAttribute(onClick);
      nd.removeUserAttribute(alt);
      nd.removeUserAttribute(title);
    }
    else
    {
      if (values.onMouseOut!=null) nd.setUserAttribute(onMouseOut, values.onMouseOut);
      if (values.onMouseOver!=null) nd.setUserAttribute(onMouseOver, values.onMouseOver);
      if (values.hRef!=null) nd.setUserAttribute(hRef, values.hRef);
      if (values.onClick!=null) nd.setUserAttribute(onClick, values.onClick);
      if (values.alt!=null) nd.setUserAttribute(alt, values.alt);
      if (values.title!=null) nd.setUserAttribute(title, values.title);
     }
  }
  public Rectangle getNodeBounds(Object vizNodeId)
  {
    // Passes the id to the inherited lookup, adding no behaviour of its own.
    return super.getNodeBounds(vizNodeId);
  }
} // TSTopologyWithControls
