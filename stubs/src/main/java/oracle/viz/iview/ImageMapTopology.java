// Stand-in for the topology library's server-side topology with an HTML image map (the library is a renderer and is not rebuilt).
package oracle.viz.iview;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.viz.iview.ds.DataSource;
import oracle.viz.iview.ds.DefaultDataSource;
import oracle.viz.iview.ds.InternalDSUtil;
import oracle.viz.iview.ds.NodeContainer;
import oracle.viz.iview.layout.LayoutNode;
import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.iview.types.InternalDescUtil;
import oracle.viz.iview.types.LabelAttribute;
import oracle.viz.iview.types.LinkDesc;
import oracle.viz.iview.types.NodeDesc;
import oracle.viz.iview.types.TopologyDesc;
import oracle.viz.iview.util.UtilFunctions;
import oracle.viz.nodenet.Link;
import oracle.viz.nodenet.Node;

/**
 * A topology drawn into an image, with the nodes' interaction settings written out as an HTML
 * image map. It keeps the data source, description, layout and settings it is given; the layout
 * is computed, the image is left blank (the renderer set on it may draw).
 */
public class ImageMapTopology
{
  /** Node description user attributes written into each image map area. */
  protected Vector         allPossibleNodeEvents = new Vector();
  protected TopologyDesc   topD;

  private RenderTopology      m_renderer;
  private NodeContainer       m_nodeC = null;
  private LayoutNodeContainer m_layoutC = null;
  private boolean             m_controlsVisible = false;
  private Hashtable           m_controlProps = new Hashtable();
  private Hashtable           m_slotProps = new Hashtable();
  private OutOfMemoryHandler  m_oomHandler = new OutOfMemoryHandler();

  public ImageMapTopology()
  {
    this(new DefaultDataSource());
  }

  public ImageMapTopology(DataSource ds)
  {
    topD = new TopologyDesc(ds);
    allPossibleNodeEvents.addElement("onMouseOut");
    allPossibleNodeEvents.addElement("onMouseOver");
    allPossibleNodeEvents.addElement("hRef");
    allPossibleNodeEvents.addElement("onClick");
    allPossibleNodeEvents.addElement("alt");
    allPossibleNodeEvents.addElement("title");
    m_renderer = new RenderTopology();
    m_renderer.setTopologyDesc(topD);
  }

  public TopologyDesc getTopologyDesc()
  {
    return topD;
  }

  public DataSource getDataSource()
  {
    return InternalDescUtil.getDataSource(topD);
  }

  public void setDataSource(DataSource ds)
  {
    InternalDescUtil.setDataSource(topD, ds);
    m_layoutC = null;
  }

  public void setRenderer(RenderTopology r)
  {
    m_renderer = r;
  }

  public RenderTopology getRenderer()
  {
    return m_renderer;
  }

  public void setSize(int width, int height)
  {
    topD.setImageSize(width, height);
  }

  public void setControlsVisible(boolean b)
  {
    m_controlsVisible = b;
  }

  public boolean getControlsVisible()
  {
    return m_controlsVisible;
  }

  public OutOfMemoryHandler getOutOfMemoryHandler()
  {
    return m_oomHandler;
  }

  // ---------------------------------------------------------------- descriptions

  public NodeDesc getNodeDesc(Node node)
  {
    return getNodeDesc(getDataSource(), topD.getDefaultNodeDesc(), node);
  }

  public static NodeDesc getNodeDesc(DataSource ds, NodeDesc defaultDesc, Node node)
  {
    return InternalTopUtil.getNodeDesc(ds, defaultDesc, node);
  }

  public LinkDesc getLinkDesc(Link link)
  {
    return InternalTopUtil.getLinkDesc(topD.getDefaultLinkDesc(), link);
  }

  // ---------------------------------------------------------------- interaction

  public void setInteractionProperties(NodeDesc nd, InteractionProperties values)
  {
    setNodeImageMap(nd, values);
  }

  /** Settings of a control (0..3 pan left, right, up, down). */
  public void setInteractionProperties(int control, InteractionProperties values)
  {
    if (values == null)
      m_controlProps.remove(new Integer(control));
    else
      m_controlProps.put(new Integer(control), values);
  }

  /** Settings of a decoration slot (glyph, image) of the nodes using this description. */
  public void setInteractionProperties(NodeDesc nd, int slot, boolean enabled, InteractionProperties values)
  {
    String key = System.identityHashCode(nd) + "." + slot;
    if (values == null || !enabled)
      m_slotProps.remove(key);
    else
      m_slotProps.put(key, values);
  }

  /** Copies the interaction settings into the description's user attributes. */
  public void setNodeImageMap(NodeDesc nd, InteractionProperties values)
  {
    if (values == null)
    {
      for (int i = 0; i < allPossibleNodeEvents.size(); i++)
        nd.removeUserAttribute(allPossibleNodeEvents.elementAt(i));
      return;
    }
    if (values.onMouseOut != null) nd.setUserAttribute("onMouseOut", values.onMouseOut);
    if (values.onMouseOver != null) nd.setUserAttribute("onMouseOver", values.onMouseOver);
    if (values.hRef != null) nd.setUserAttribute("hRef", values.hRef);
    if (values.onClick != null) nd.setUserAttribute("onClick", values.onClick);
    if (values.alt != null) nd.setUserAttribute("alt", values.alt);
    if (values.title != null) nd.setUserAttribute("title", values.title);
  }

  protected boolean getNodeHighlight(LayoutNode ln, NodeDesc nd)
  {
    return false;
  }

  // ---------------------------------------------------------------- layout

  public NodeContainer getLastNodeContainer()
  {
    return m_nodeC;
  }

  public void setNodeContainer(NodeContainer nc)
  {
    m_nodeC = nc;
  }

  public LayoutNodeContainer getLastLayoutNodeContainer()
  {
    return m_layoutC;
  }

  public void setLayoutNodeContainer(LayoutNodeContainer lnc)
  {
    m_layoutC = lnc;
  }

  /** Gives the container a focus node when it has none. */
  protected void fixNodeC(LayoutNodeContainer lnc)
  {
    if (lnc != null && lnc.getFocus() != null)
      lnc.setFocus(lnc.getFocus());
  }

  public LayoutNodeContainer zoomNC(LayoutNodeContainer lnc)
  {
    lnc.setZoomFactor(topD.getZoomFactor());
    return lnc;
  }

  /** Zooms so the bounding rectangle fills the space inside the margins. */
  protected void _zoomBestFit(LayoutNodeContainer lnc, TopologyDesc td)
  {
    Rectangle2D.Double r = lnc.getBoundingRect();
    if (r == null || r.width <= 0 || r.height <= 0)
      return;
    double z = Math.min(td.getMeasurement(2) / r.width, td.getMeasurement(3) / r.height);
    lnc.setZoomFactor(z);
  }

  /** Rebuilds the nodes from the data source and lays them out. */
  public void redraw()
  {
    try
    {
      NodeContainer nc = InternalDSUtil.getNodes(getDataSource());
      setNodeContainer(nc);
      LayoutNodeContainer lnc = topD.getLayoutManager().layoutNodes(nc);
      fixNodeC(lnc);
      if (topD.getZoomBestFit())
        _zoomBestFit(lnc, topD);
      else
        zoomNC(lnc);
      setLayoutNodeContainer(lnc);
    }
    catch (OutOfMemoryError e)
    {
      getOutOfMemoryHandler().handleOutOfMemoryError();
    }
  }

  /** Lays the last nodes out again (a full redraw when there are none yet). */
  public void redrawNoNewData()
  {
    if (m_nodeC == null)
    {
      redraw();
      return;
    }
    LayoutNodeContainer lnc = topD.getLayoutManager().layoutNodes(m_nodeC);
    fixNodeC(lnc);
    if (topD.getZoomBestFit())
      _zoomBestFit(lnc, topD);
    else
      zoomNC(lnc);
    setLayoutNodeContainer(lnc);
  }

  /** Applies a changed zoom to the last layout (a full redraw when there is none yet). */
  public void redrawNoLayout()
  {
    if (m_layoutC == null)
    {
      redraw();
      return;
    }
    if (topD.getZoomBestFit())
      _zoomBestFit(m_layoutC, topD);
    else if (m_layoutC.getZoomFactor() != topD.getZoomFactor())
      zoomNC(m_layoutC);
  }

  // ---------------------------------------------------------------- lookups

  public LayoutNode getLayoutNodeByVizId(Object vizId)
  {
    return m_layoutC == null ? null : m_layoutC.getLayoutNode(vizId);
  }

  public Node getDataNodeByVizId(Object vizId)
  {
    if (m_layoutC == null)
      redraw();
    LayoutNode ln = getLayoutNodeByVizId(vizId);
    return ln == null ? null : ln.getDataNode();
  }

  public Node getDataNodeByDataId(Object dataId)
  {
    Iterator it = getDataSource().getDataSourceUtil().getNodeIterator();
    while (it != null && it.hasNext())
    {
      Node n = (Node)it.next();
      if (n != null && dataId != null && dataId.equals(n.getDataId()))
        return n;
    }
    return null;
  }

  public LayoutNode[] getLayoutNodesByDataId(Object dataId)
  {
    Vector v = new Vector();
    if (m_layoutC != null)
    {
      for (Enumeration e = m_layoutC.getVizIdEnumeration(); e.hasMoreElements();)
      {
        LayoutNode ln = m_layoutC.getLayoutNode(e.nextElement());
        if (ln.getDataNode() != null && ln.getDataNode().getDataId() != null
            && ln.getDataNode().getDataId().equals(dataId))
          v.addElement(ln);
      }
    }
    return (LayoutNode[])v.toArray(new LayoutNode[v.size()]);
  }

  /** The viz id of the node whose box holds the image point, or null. */
  public Object getVizIdByCoords(int x, int y)
  {
    if (m_layoutC == null)
      return null;
    for (Enumeration e = m_layoutC.getVizIdEnumeration(); e.hasMoreElements();)
    {
      Object id = e.nextElement();
      Rectangle r = getNodeBounds(id, m_layoutC, topD);
      if (r != null && r.contains(x, y))
        return id;
    }
    return null;
  }

  public Rectangle getNodeBounds(Object vizId)
  {
    return getNodeBounds(vizId, m_layoutC, topD);
  }

  /** The node's box in image coordinates: zoomed, shifted by the pan offset and the margins. */
  public Rectangle getNodeBounds(Object vizId, LayoutNodeContainer lnc, TopologyDesc td)
  {
    LayoutNode ln = lnc == null ? null : lnc.getLayoutNode(vizId);
    if (ln == null)
      return null;
    double z = lnc.getZoomFactor();
    return new Rectangle((int)Math.round(ln.getCoordX() * z) + td.getHorizontalOffset() + td.getMeasurement(4),
                         (int)Math.round(ln.getCoordY() * z) + td.getVerticalOffset() + td.getMeasurement(6),
                         (int)Math.round(ln.getWidth() * z), (int)Math.round(ln.getHeight() * z));
  }

  public Rectangle2D.Double getBoundingTopologyRectangle()
  {
    return m_layoutC == null ? null : m_layoutC.getBoundingRect();
  }

  // ---------------------------------------------------------------- drawing

  /** Lays out if needed and lets the renderer draw; the stand-in renderer leaves the image blank. */
  public void paint(Graphics2D g)
  {
    if (m_layoutC == null)
      redraw();
    if (m_layoutC != null && m_renderer != null)
      m_renderer.drawNodeContainer(g, m_layoutC,
                                   topD.getMeasurement(4) + topD.getHorizontalOffset(),
                                   topD.getMeasurement(6) + topD.getVerticalOffset(),
                                   m_layoutC.getZoomFactor());
  }

  public void drawBuffer(Graphics2D g)
  {
    paint(g);
  }

  public void drawNode(Graphics g, Object vizId, LayoutNodeContainer lnc, int panelWidth,
                       int panelHeight, double zoom)
  {
    drawNode((Graphics2D)g, vizId, lnc, panelWidth, panelHeight, zoom);
  }

  /** Draws one node; the stand-in draws nothing. */
  public void drawNode(Graphics2D g, Object vizId, LayoutNodeContainer lnc, int panelWidth,
                       int panelHeight, double zoom)
  {
  }

  // ---------------------------------------------------------------- image map

  public String getImageMapCode(String imageMapName)
  {
    if (m_layoutC == null)
      redraw();
    return getImageMapCode(imageMapName, m_layoutC);
  }

  public String getImageMapCode(String imageMapName, LayoutNodeContainer nodeC)
  {
    StringBuffer sb = new StringBuffer("<MAP NAME=\"" + imageMapName + "\">\r\n");
    if (nodeC != null)
    {
      for (Enumeration e = nodeC.getVizIdEnumeration(); e.hasMoreElements();)
      {
        LayoutNode ln = nodeC.getLayoutNode(e.nextElement());
        if (ln.isDummy())
          continue;
        sb.append(getNodeImageMap(ln, nodeC, topD)).append("\r\n");
      }
    }
    return sb.append("</MAP>\r\n").toString();
  }

  public String getNodeImageMap(LayoutNode ln, LayoutNodeContainer nodeC, TopologyDesc td)
  {
    Rectangle r = getNodeBounds(ln.getVizId(), nodeC, td);
    StringBuffer sb = new StringBuffer("<AREA SHAPE=\"Rect\" COORDS=\"" + r.x + "," + r.y + ","
                                       + (r.x + r.width) + "," + (r.y + r.height) + "\" ");
    if (ln.getDataNode() != null)
    {
      NodeDesc nd = getNodeDesc(ln.getDataNode());
      for (int i = 0; i < allPossibleNodeEvents.size(); i++)
      {
        String attr = (String)allPossibleNodeEvents.elementAt(i);
        String val = (String)nd.getUserAttribute(attr);
        if (val == null && attr.equals("title"))
          val = (String)nd.getUserAttribute("alt");
        if (val != null)
          sb.append(attr).append("=\"").append(convertNodeString(val, nodeC, ln, r)).append("\" ");
      }
    }
    return sb.append(">").toString();
  }

  /** Fills the $...$ tokens of an interaction value for one node. */
  protected String convertNodeString(String raw, LayoutNodeContainer nodeC, LayoutNode ln, Rectangle r)
  {
    Node node = ln.getDataNode();
    String s = UtilFunctions.patternReplace(raw, "$VIZID$", String.valueOf(ln.getVizId()));
    s = UtilFunctions.patternReplace(s, "$DATAID$", node == null ? "" : String.valueOf(node.getDataId()));
    Object label = node == null ? null : getNodeDesc(node).getAttribute(LabelAttribute.LABEL);
    s = UtilFunctions.patternReplace(s, "$LABEL$", label == null ? "" : label.toString());
    s = UtilFunctions.patternReplace(s, "$X$", String.valueOf(r.x));
    s = UtilFunctions.patternReplace(s, "$Y$", String.valueOf(r.y));
    s = UtilFunctions.patternReplace(s, "$WIDTH$", String.valueOf(r.getWidth()));
    s = UtilFunctions.patternReplace(s, "$HEIGHT$", String.valueOf(r.getHeight()));
    if (node != null)
    {
      int at;
      while ((at = s.indexOf("$ATTR_")) != -1)
      {
        int end = s.indexOf('$', at + 6);
        if (end == -1)
          break;
        Object v = node.getAttribute(s.substring(at + 6, end));
        s = UtilFunctions.patternReplace(s, s.substring(at, end + 1), v == null ? "" : v.toString());
      }
    }
    return s;
  }

  public String toString()
  {
    return getClass().getName() + "(" + topD + ", dataSource=" + getDataSource()
      + ", layout=" + m_layoutC + ", controls=" + m_controlProps + ")";
  }

  /** Called when drawing runs out of memory; drops the last layout. */
  public class OutOfMemoryHandler
  {
    public void handleOutOfMemoryError()
    {
      m_layoutC = null;
      m_nodeC = null;
    }
  }
}
