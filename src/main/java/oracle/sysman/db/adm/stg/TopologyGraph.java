/*
 * Renders a hierarchical storage-layout or schema-object tree into two server-side indexed-color
 * images: a 700x500 main graph and a 175x75 navigator. It also produces the HTML img tags and
 * image maps that make those images clickable. A factory method picks file mode or schema-object
 * mode, and the constructor reads the request, builds the tag strings, loads the tree from a
 * TopologyDataSource and draws both images. Later page events (zoom, orientation, pan, node
 * expand) change the shared ImageMapTopology description and then call redraw, which repaints both
 * buffers in place. All drawing goes into the two buffers held by the instance, which
 * getGraphImage and getNavCompImage hand out.
 */
package oracle.sysman.db.adm.stg;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.viz.iview.ImageMapTopology;
import oracle.viz.iview.InteractionProperties;
import oracle.viz.iview.NavigateTopology;
import oracle.viz.iview.ds.DefaultDataSource;
import oracle.viz.iview.layout.HierarchicalLayout;
import oracle.viz.iview.types.GlyphAttribute;
import oracle.viz.iview.types.ImageAttribute;
import oracle.viz.iview.types.LabelAttribute;
import oracle.viz.iview.types.LinkAttribute;
import oracle.viz.iview.types.NodeAttribute;
import oracle.viz.iview.types.NodeDesc;
import oracle.viz.iview.types.TopologyDesc;
import oracle.viz.nodenet.Node;

public class TopologyGraph
{
	/**
	 * Local address, port and scheme of the request, used by initNodeDesc to fetch node icons from
	 * this same server.
	 */
	private String m_host = null;
	private int m_port;
	private String m_protocol = null;
	private PageInfo m_pageInfo;

	private String m_fileName = null;
	private String m_name = "";
	private String m_owner = "";
	private String m_oname = "";
	private String m_otype = null;
	/**
	 * Despite its name, this holds a complete HTML img tag for the main graph, not a bare URL;
	 * getGraphURL appends the image map markup to it.
	 */
	private String m_graphURL;
	private String m_navGraphURL;
	/**
	 * Last zoom value passed to setZoomFactor, kept as the raw string, including values that
	 * method does not recognize.
	 */
	private String m_zoomFactor = "100";
	/**
	 * Last orientation code passed to setOrientation after trimming; the default "1" matches the
	 * layout style set in dbfCreateGraph.
	 */
	private String m_layoutRoot = "1";
	/**
	 * True for the file factory, false for schema objects; it chooses which name getObjectName
	 * returns, which data-source factory addTree calls and how getItemImage picks a default icon.
	 */
	private boolean m_isFile = true;
	private ResourceBundle m_rb = null;
	private EMConnection m_connection=null;

	private static String TYPE_VOLUME = "VOLUME";
	private static String TYPE_STRIPE_PLEX = "STRIPE PLEX";
	private static String TYPE_MIRROR_PLEX = "MIRROR PLEX";
	private static String TYPE_RAID5_PLEX = "RAID5 PLEX";
	private static String TYPE_CONCAT_PLEX = "CONCAT PLEX";
	private static String TYPE_SUBDISK = "SUBDISK";
	private static String TYPE_HOST_DEVICE = "HOST DEVICE";
	private static String TYPE_PHYSICAL_DISK = "PHYSICAL DISK";
	private static String TYPE_SYMMETRIX_DEVICE = "SYMMETRIX DEVICE";
	private static String TYPE_SYMMETRIX_HYPER = "SYMMETRIX HYPER";
	private static String TYPE_SYMMETRIX_STRIPED_META = "SYMMETRIX STRIPED META";
	private static String TYPE_SYMMETRIX_CONCAT_META = "SYMMETRIX CONCAT META";

	/**
	 * Size of the main graph buffer; graphComp is set to the same size before drawing so the image
	 * map lines up with the picture.
	 */
	private int graphWidth = 700;
	private int graphHeight = 500;
	private BufferedImage m_graphImage = null;
	private ImageMapTopology graphComp = null;

	private int navWidth = 175;
	private int navHeight = 75;
	private BufferedImage m_navCompImage = null;
	private NavigateTopology m_navComp = null;

	/**
	 * Graph data source taken from graphComp in dbfCreateGraph; addTree and createChildren add
	 * nodes and links to it.
	 */
	private DefaultDataSource ds = null;
	private LayoutItemList m_dataList = null;
	/**
	 * Cached layout data; addTree reuses it only when it is non-null and non-empty, otherwise it
	 * queries again through m_connection.
	 */
	private TopologyDataSource m_dataSrc = null;

	private static String DATAFILE_TREE = "/em/images/database/storage/datafile.gif";
	private static String CONTROLFILE_TREE = "/em/images/database/storage/controlfile.gif";
	private static String REDOLOG_TREE = "/em/images/database/storage/rdlggrp.gif";
	private static String ARCHIVELOG_TREE = "/em/images/database/storage/archivelog.gif";
	private static String IO_TOP_HOST_DEVICE = "/em/images/database/storage/ioTopHostDevice.gif";
	private static String IO_TOP_PHYSICAL_DISK = "/em/images/database/storage/ioTopPhyDisk.gif";
	private static String IO_TOP_STRIPED_PLEX = "/em/images/database/storage/ioTopStripedNRaid5Plex.gif";
	private static String IO_TOP_SUB_DISK = "/em/images/database/storage/ioTopSubDisk.gif";
	private static String IO_TOP_SYMMETRIX_DEVICE = "/em/images/database/storage/ioTopSymDev.gif";
	private static String IO_TOP_SYMMETRIX_HYPER = "/em/images/database/storage/ioTopSymHyper.gif";
	private static String IO_TOP_VOLUME = "/em/images/database/storage/ioTopVolume.gif";
	private static String IO_TOP_MIRROR_PLEX ="/em/images/database/storage/ioTopMirrorPlex.gif";
	private static String IO_TOP_RAID5_PLEX = "/em/images/database/storage/ioTopStripedNRaid5Plex.gif";
	private static String IO_TOP_CONCAT_PLEX = "/em/images/database/storage/ioTopConcatPlex.gif";
	private static String IO_TOP_SYMMETRIX_STRIPED_META = "/em/images/database/storage/ioTopSymmetrixStripedMeta.gif";
	private static String IO_TOP_SYMMETRIX_CONCAT_META = "/em/images/database/storage/ioTopSymmetrixConcatMeta.gif";
	private static String TABLE_TREE = "/em/images/database/schema/table.gif";
	private static String INDEX_TREE = "/em/images/database/schema/index.gif";

        private static String s_topologyGraphURLRoot = "/em/dynamicImage/database/storage/TopologyGraph";

	/**
	 * Maps an object type or an upper-cased item description to an icon path on this server;
	 * getItemImage reads it. Stripe and RAID5 plexes share one icon.
	 */
	private static Hashtable s_topologyImageMap = new Hashtable();

	static
	{
		s_topologyImageMap.put("DATAFILE", DATAFILE_TREE);
		s_topologyImageMap.put("TEMPFILE", DATAFILE_TREE);
		s_topologyImageMap.put("CONTROLFILE", CONTROLFILE_TREE);
		s_topologyImageMap.put("REDOLOG", REDOLOG_TREE);
		s_topologyImageMap.put("ARCHIVELOG", ARCHIVELOG_TREE);
		s_topologyImageMap.put("TABLE", TABLE_TREE);
		s_topologyImageMap.put("INDEX", INDEX_TREE);
		s_topologyImageMap.put(TYPE_VOLUME, IO_TOP_VOLUME);
		s_topologyImageMap.put(TYPE_STRIPE_PLEX, IO_TOP_STRIPED_PLEX);
		s_topologyImageMap.put(TYPE_MIRROR_PLEX, IO_TOP_MIRROR_PLEX);
		s_topologyImageMap.put(TYPE_RAID5_PLEX, IO_TOP_RAID5_PLEX);
		s_topologyImageMap.put(TYPE_CONCAT_PLEX, IO_TOP_CONCAT_PLEX);
		s_topologyImageMap.put(TYPE_SUBDISK, IO_TOP_SUB_DISK);
		s_topologyImageMap.put(TYPE_HOST_DEVICE, IO_TOP_HOST_DEVICE);
		s_topologyImageMap.put(TYPE_PHYSICAL_DISK, IO_TOP_PHYSICAL_DISK);
		s_topologyImageMap.put(TYPE_SYMMETRIX_DEVICE, IO_TOP_SYMMETRIX_DEVICE);
		s_topologyImageMap.put(TYPE_SYMMETRIX_HYPER, IO_TOP_SYMMETRIX_HYPER);
		s_topologyImageMap.put(TYPE_SYMMETRIX_STRIPED_META, IO_TOP_SYMMETRIX_STRIPED_META);
		s_topologyImageMap.put(TYPE_SYMMETRIX_CONCAT_META, IO_TOP_SYMMETRIX_CONCAT_META);
	}







   public static TopologyGraph getInstanceForOraFiles(PageInfo p, String name, String type)
   {
	   return new TopologyGraph(p,name,type);
   }



    /**
     * The order matters: m_rb must be set before initGraphURLs reads alt texts, m_connection
     * before dbfCreateGraph loads data, and dbfCreateGraph before dbfCreateNavComp because it
     * creates m_navComp.
     */
    private TopologyGraph(PageInfo p, String fileName, String objectType)
    {
		m_pageInfo = p;
		HttpServletRequest req = p.getServletRequest();
	    m_rb = ResourceBundle.getBundle(getDBObjFilesMsgClass().getName(), req.getLocale());
	    m_host = req.getLocalAddr();
		m_port = req.getLocalPort();
		m_protocol = req.getScheme();
        m_fileName = fileName;
        m_otype = objectType;
		m_connection= DBController.getEMConnection(req);
		initGraphURLs();
		dbfCreateGraph();
        dbfCreateNavComp();
   }







   public static TopologyGraph getInstanceForSchemaObjects(PageInfo p, String owner, String objectName, String objectType)
   {
	   return new TopologyGraph(p,owner,objectName,objectType);
   }




	/**
	 * Same sequence as the file constructor, but stores owner and object name separately and
	 * joined as m_name, and turns off file mode. For owner APP and object ORDERS, m_name becomes
	 * "APP.ORDERS".
	 */
	private TopologyGraph(PageInfo p, String owner, String objectName, String objectType)
	{
		m_pageInfo = p;
		HttpServletRequest req = p.getServletRequest();
		m_rb = ResourceBundle.getBundle(getDBObjFilesMsgClass().getName(), req.getLocale());
		m_host = req.getLocalAddr();
		m_port = req.getLocalPort();
		m_protocol = req.getScheme();
		m_name= new StringBuffer().append(owner).append(".").append(objectName).toString();
		m_owner = owner;
		m_oname = objectName;
		m_otype = objectType;
		m_isFile = false;
		m_connection= DBController.getEMConnection(req);
		initGraphURLs();
		dbfCreateGraph();
		dbfCreateNavComp();
	}



    /**
     * Builds the two img tags that point at the dynamic-image servlet root: graphid=2 for the main
     * graph and graphid=1 for the navigator, each carrying the current target and type. Each value
     * comes from the request parameter and, when that is absent, from the request attribute of the
     * same name. The USEMAP names nodeMap and navMap must match the names passed to
     * getImageMapCode in getGraphImageMapCodes and getNavImageMapCodes.
     */
    private void initGraphURLs()
    {
        if(m_pageInfo != null)
        {
          HttpServletRequest req = m_pageInfo.getServletRequest();
          String targetname = req.getParameter("target");
          String targettype = req.getParameter("type");
          if(targetname == null)
          {
                 targetname = (String)req.getAttribute("target");
          }
          if(targettype==null)
          {
                 targettype = (String)req.getAttribute("type");
          }
           // Example: target "db 1" and type "x_type" give src
           // "...TopologyGraph?graphid=2&target=db+1&type=x_type", since URLEncoder writes a space
           // as "+".
           m_graphURL = new StringBuffer().append("<img src=\"")
													   .append(s_topologyGraphURLRoot)
													   .append ("?graphid=2&target=")
													   .append (encodeParam(targetname))
													   .append ("&type=")
													   .append (encodeParam(targettype))
													   .append ("\" ")
											           .append ("USEMAP=\"#nodeMap\" alt=\"")
											           .append(m_rb.getString("FILE_MAP"))
											           .append ("\" border=\"0\">")
											           .toString();


           m_navGraphURL = new StringBuffer().append("<img src=\"")
			                                        .append(s_topologyGraphURLRoot)
			                                        .append ("?graphid=1&target=")
													.append (encodeParam(targetname))
													.append ("&type=")
													.append (encodeParam(targettype))
													.append ("\" ")
											        .append ("USEMAP=\"#navMap\" alt=\"")
											        .append(m_rb.getString("GRAPH_NAVIGATOR"))
											        .append ("\" border=\"0\">")
											        .toString();
        }
    }

    // URL-encodes a request value before it is written into the HTML image tag
    private static String encodeParam(String value)
    {
        // A missing value stays null, which StringBuffer.append then writes as the text "null".
        if (value == null)
        {
            return null;
        }
        try
        {
            return URLEncoder.encode(value, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // UTF-8 is supported on every Java platform, so this fallback to the raw value is not
            // expected to run.
            return value;
        }
    }




	public String getObjectName()
	{
		// File mode returns the file name; schema mode returns the object name alone, without the
		// owner.
		if (m_isFile)
		{
			return m_fileName;
		}
		return m_oname;
	}




	public String getObjectType()
	{
		return m_otype;
	}





    public String getOwner()
	{
		return m_owner;
	}






	public boolean getIsFile()
	{
		return m_isFile;
	}




	public BufferedImage getGraphImage()
	{
		return m_graphImage;
	}






	public BufferedImage getNavCompImage()
	{
		return m_navCompImage;
	}




	public TopologyDataSource getTopologyDataSource()
	{
		return m_dataSrc;
	}






	public void setTopologyDataSource( TopologyDataSource aTopologyDataSource )
	{
		// A null argument is ignored. The constructor has already drawn, so a source set here is
		// used only when dbfCreateGraph runs again, and then only if it holds data.
		if ( aTopologyDataSource != null ) m_dataSrc = aTopologyDataSource;
	}




	public void dbfCreateGraph()
	{
		// Steps: create the buffer and component, create the navigator tied to graphComp,
		// configure the topology description, register image-map interactions, then load the tree
		// and draw. Calling this again replaces the image and both components.
		m_graphImage = new BufferedImage(graphWidth, graphHeight, BufferedImage.TYPE_BYTE_INDEXED);
		graphComp = new ImageMapTopology();
        graphComp.setControlsVisible(true);
		    // Create a navigator that follows the graph component.
		m_navComp = new NavigateTopology(graphComp, navWidth, navHeight,
							 4, 2);

		Graphics2D gImage = m_graphImage.createGraphics();

			// set description the graph component

		TopologyDesc topoDesc = graphComp.getTopologyDesc();
		topoDesc.setZoomFactor(1.0);
		topoDesc.setAllAntiAlias(true);
		topoDesc.setLayoutManager(new HierarchicalLayout(topoDesc));
		HierarchicalLayout.HierarchicalLayoutDesc ld = (HierarchicalLayout.HierarchicalLayoutDesc) topoDesc.getLayoutManager().getLayoutDesc();
		ld.setLayoutStyle(2);
		ld.setConstantNodeWidthInLevel(true);

		NodeDesc nodeDesc = topoDesc.getDefaultNodeDesc();
		nodeDesc.setAttribute(NodeAttribute.BACKGROUNDCOLOR, Color.white);
		nodeDesc.setAttribute (NodeAttribute.STYLE, NodeAttribute.STYLE_NO_BORDER);
		// New nodes show a plus glyph until expanded; addTree and nodeClickedOn change it per
		// node.
		nodeDesc.setAttribute (6, true, GlyphAttribute.GLYPH,
							   GlyphAttribute.GLYPH_PLUS);
                // Label font and truncation
		nodeDesc.setAttribute(LabelAttribute.FONT, new Font("Times", Font.BOLD, 12));
		nodeDesc.setAttribute (LabelAttribute.SLICELENGTH, new Integer(20));
		nodeDesc.setAttribute (LabelAttribute.TRUNCLENGTH, new Integer(40));
		nodeDesc.setAttribute (LabelAttribute.TRUNCPOSITION,
							   LabelAttribute.TRUNCPOSITION_SHOW_SPLIT);
			// set link description

		topoDesc.getDefaultLinkDesc().setAttribute( LinkAttribute.DRAWARROW , Boolean.FALSE);
		// Runs after the default node description is configured, since it attaches node and glyph
		// interactions to that description.
		setImageMapCode();
			// Populate the graph

		ds = (DefaultDataSource)graphComp.getDataSource();
        Object root=addTree(ds);
        if(root != null)
        {
             ds.setRoot(root);
	    }
	    else
	    {
		     // With no root, the message is written straight onto the buffer at (200, 200) before
		     // the component draws into the same buffer.
		     String msg=m_rb.getString("NO_STGLAYOUT_INFO");
		     gImage.drawString(msg, 200, 200);
        }
        graphComp.setSize(graphWidth, graphHeight);
		graphComp.drawBuffer(gImage);
	}






	 /**
	  * Maps the page's zoom choices to scale factors, e.g. "80" gives 0.8 and "160" gives 1.6,
	  * then repaints. "Best fit" switches on best-fit zoom without changing the stored factor. Any
	  * other string resets the scale to 1.0 but is still stored in m_zoomFactor. Null leaves
	  * everything unchanged.
	  */
	 public void setZoomFactor(String zf)
	 {

		 TopologyDesc topoDesc = graphComp.getTopologyDesc();
		 if (zf!=null)
		 {
			 m_zoomFactor = zf;
			 if (zf.equals("40"))
			 {
				 topoDesc.setZoomFactor(.4);
			     redraw();
			 }
			 else if (zf.equals("60"))
			 {
				 topoDesc.setZoomFactor(.6);
			     redraw();
			 }
			 else if (zf.equals("80"))
			 {
				 topoDesc.setZoomFactor(.8);
			     redraw();
			 }
			 else if (zf.equals("100"))
			 {
				 topoDesc.setZoomFactor(1);
			     redraw();
			 }
			 else if (zf.equals("120"))
			 {
				 topoDesc.setZoomFactor(1.2);
			     redraw();
			 }
			 else if (zf.equals("140"))
			 {
				 topoDesc.setZoomFactor(1.4);
			     redraw();
			 }
			 else if (zf.equals("160"))
			 {
				 topoDesc.setZoomFactor(1.6);
			     redraw();
			 }
			 else if (zf.equals("Best fit"))
			 {
				 topoDesc.setZoomBestFit(true);
				 redraw();
			 }
			 else
			 {
				  topoDesc.setZoomFactor(1);
			      redraw();
			 }
		 }
	}







	 /**
	  * Maps orientation codes "1" to "4" onto hierarchical layout styles 2, 3, 0 and 1 and
	  * repaints. Surrounding spaces are trimmed first, so " 2 " acts as "2". Other codes are
	  * stored but leave the layout and image untouched; null is ignored.
	  */
	 public void setOrientation(String layoutRoot)
	 {
		 TopologyDesc topoDesc = graphComp.getTopologyDesc();
		 HierarchicalLayout.HierarchicalLayoutDesc ld = (HierarchicalLayout.HierarchicalLayoutDesc) topoDesc.getLayoutManager().getLayoutDesc();
		 if ( layoutRoot != null )
		 {
			 layoutRoot = layoutRoot.trim();
			 m_layoutRoot=layoutRoot;
			 if (layoutRoot.equals("1"))
			 {
			    ld.setLayoutStyle(2);
				redraw();
			 }
			 else if (layoutRoot.equals("2"))
			 {
			 	ld.setLayoutStyle(3);
				redraw();
			 }
			 else if (layoutRoot.equals("3"))
	         {
	            ld.setLayoutStyle(0);
				redraw();
			 }
			 else if (layoutRoot.equals("4"))
			 {
				ld.setLayoutStyle(1);
				redraw();
			 }
		 }
	 }







	 public String getLayoutRoot()
	 {
		 return m_layoutRoot;
	 }






   	 public String getZoomFactor()
     {
       return m_zoomFactor;
      }







   	public String getGraphURL()
    {
         // The map markup is generated at call time, so it reflects the layout from the latest
         // redraw.
         String pageHTML =m_graphURL+getGraphImageMapCodes();
   	    return pageHTML;

    }






    public String getNavGraphURL()
	{

		 String pageHTML =m_navGraphURL+getNavImageMapCodes();
         return pageHTML;
	}






	public String getNavImageMapCodes()
	{
		return m_navComp.getImageMapCode("navMap");
	}


    private void dbfCreateNavComp()
	{

		// Draws the navigator once into its own buffer; later repaints go through redraw.
		m_navCompImage = new BufferedImage(navWidth, navHeight, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics2D gImage = m_navCompImage.createGraphics();
		m_navComp.drawBuffer(gImage);
	}





	private void setImageMapCode()
	{
		// Sets the browser-side behaviour written into the image maps: pan arrows via setPanProps,
		// a status-bar label on each node, an expand/collapse click on each node's glyph, and a
		// click on the navigator. Each click submits an event string back to the page.
		setPanProps();
        InteractionProperties aProperty= new InteractionProperties();
        aProperty.onMouseOver = "window.status='$LABEL$'; return true;";
        aProperty.alt =  "$LABEL$";
        graphComp.setInteractionProperties(graphComp.getTopologyDesc().getDefaultNodeDesc(),
        	                               aProperty);

        // Set image maps on nodes' glyphs

        InteractionProperties glyphprop=new InteractionProperties();
        // The submitted event is "expand" followed by the node's viz id token; nodeClickedOn
        // expects a numeric viz id string.
        glyphprop.onClick="submitForm('foo',1,{'event':'expand$VIZID$'});return false;";
        glyphprop.alt = new StringBuffer().append(m_rb.getString("EXPAND")).append("/").append(m_rb.getString("COLLAPSE")).toString() ;
        glyphprop.hRef = "#";

        graphComp.setInteractionProperties(graphComp.getTopologyDesc().getDefaultNodeDesc(),
                              6, true, glyphprop);
        InteractionProperties navaProperty= new InteractionProperties();
        navaProperty.onMouseOut = "";
        navaProperty.onMouseOver = "";
        // The event text has the form navPanX=<x>Y=<y>, which is what pan, parseXPan and parseYPan
        // read.
        navaProperty.onClick =  "submitForm('foo',1,{'event':'navPanX=$PANX$Y=$PANY$'});return false;";
        navaProperty.hRef = "#";
        navaProperty.alt = m_rb.getString("GOTO_GRID");
   		m_navComp.setInteractionProperties(navaProperty);
	}






	public String getGraphImageMapCodes()
	{
		return graphComp.getImageMapCode("nodeMap");
	}






    /**
     * Toggles one node. Children are loaded before the expand flag flips, so an expanded node has
     * child nodes to show. The glyph then shows minus when expanded with outgoing links, none when
     * expanded without links, and plus when collapsed. A null id or the text "null" is ignored, an
     * id with no node returns without redrawing, and a non-numeric id makes new Integer throw
     * NumberFormatException.
     */
    public void nodeClickedOn(String m_vizid)
    {
		if (m_vizid!=null && !m_vizid.equals("null"))
		{
			Integer vizid = new Integer(m_vizid);
			if ( vizid != null )
			{
				Node dataNode = graphComp.getDataNodeByVizId( vizid );
				if (dataNode==null)
				{
					return;
				}
				addNodeChildren(dataNode);
				// The new state is the opposite of the current one, so repeated clicks on the same
				// node alternate between expand and collapse.
				boolean expanded = !graphComp.getDataSource().getExpandNode(dataNode);
				graphComp.getDataSource().setExpandNode( dataNode, expanded);
				NodeDesc nd = graphComp.getNodeDesc( dataNode );

				if(expanded)
				{
					if(dataNode.getLinksOutCount() > 0 )
					{
					   nd.setAttribute( 6, true,
                                        GlyphAttribute.GLYPH, GlyphAttribute.GLYPH_MINUS);
                    }
					else
					{
					  nd.setAttribute( 6, true,
							GlyphAttribute.GLYPH, GlyphAttribute.GLYPH_NONE);
                    }
                }
                else
                {
					nd.setAttribute( 6, true,
									 GlyphAttribute.GLYPH, GlyphAttribute.GLYPH_PLUS);
				}
				redraw();
			}
		}
	}






	public void redraw()
	{
		// Repaints both components into their existing buffers, so callers already holding the
		// images from getGraphImage and getNavCompImage see the change without fetching them
		// again.
		graphComp.drawBuffer(m_graphImage.createGraphics());
		m_navComp.drawBuffer(m_navCompImage.createGraphics());
	}







	public void pan(String panDir)
	{
		// Arrow pans shift the view by 100 pixels: panUp adds 100 to the vertical offset, panDown
		// subtracts it, panLeft adds 100 horizontally and panRight subtracts it. Navigator clicks
		// set the offset absolutely from the parsed X and Y values. Unknown strings change
		// nothing, and a null direction throws NullPointerException from equals.
		int hOffset = graphComp.getTopologyDesc().getHorizontalOffset();
		int vOffset = graphComp.getTopologyDesc().getVerticalOffset();
		if (panDir.equals("panUp"))
		{
			graphComp.getTopologyDesc().setOffset(hOffset,vOffset+100);
			redraw();
		}
		else if (panDir.equals("panDown"))
		{
			graphComp.getTopologyDesc().setOffset(hOffset,vOffset-100);
			redraw();

		}
		else if (panDir.equals("panLeft"))
		{
			graphComp.getTopologyDesc().setOffset(hOffset+100,vOffset);
			redraw();
		}
		else if (panDir.equals("panRight"))
		{
			graphComp.getTopologyDesc().setOffset(hOffset-100,vOffset);
			redraw();

		}
		else if (panDir.startsWith("navPan")) // navigator click carries X= and Y= offsets
		{
			int xValue = parseXPan(panDir);
			int yValue = parseYPan(panDir);
			graphComp.getTopologyDesc().setOffset(xValue,yValue);
			redraw();
		}
	}



	private int parseXPan(String panDirectionXY)
	{
		// Reads the text between "X=" and "Y" as an integer. For "navPanX=120Y=45", X is at 6 and
		// Y at 11, so substring(8, 11) gives "120". This relies on X coming before Y and on
		// "navPan" containing neither letter; with no X, the empty string makes new Integer throw
		// NumberFormatException.
		String xValue = "";
		if (panDirectionXY.indexOf("X") != -1)
		{
			int x = panDirectionXY.indexOf("X");
			int y = panDirectionXY.indexOf("Y");
			xValue = panDirectionXY.substring(x+2,y);
		}
		return new Integer(xValue).intValue();
	}




	private int parseYPan(String panDirectionXY)
	{
		// Reads everything after "Y=" as an integer, so "navPanX=120Y=45" yields 45; a negative
		// value such as "Y=-30" parses as well.
		String yValue = "";
		if (panDirectionXY.indexOf("Y") != -1)
		{
			int y = panDirectionXY.indexOf("Y");
			yValue = panDirectionXY.substring(y+2);
		}
		return new Integer(yValue).intValue();
	 }

	  private Object addTree(DefaultDataSource ds) {
	  	// Loads data through the factory that matches the mode unless cached data exists. A root
	  	// with children is created expanded with a minus glyph, and every named child is added
	  	// recursively; a root without children gets its icon but is left otherwise unchanged. With
	  	// no usable data, a single placeholder node with index -1, the no-layout text and no glyph
	  	// is created. The data id of the created root or placeholder is returned.
	  	Object externalId = null;
		if (m_dataSrc==null || m_dataSrc.getData().size()==0)
		{
		   if(m_isFile)
		   {
		   	     m_dataSrc=TopologyDataSource.getInstanceForOraFiles(m_connection,m_fileName, m_otype);
		   }
		   else
		   {
			   m_dataSrc=TopologyDataSource.getInstanceForSchemaObjects(m_connection,m_owner,m_oname,m_otype);
		   }
		}

        //if there are no files only one IOLayoutItem is filled in. So checking for size greater than 1
		LayoutItemList aList = m_dataSrc.getData();
		IOLayoutItem dcm = null;
		if  ( aList != null && aList.size() > 1)
		{
		     dcm = aList.getRoot();
	    }

	    if(dcm != null)
	    {
			Node node = ds.createNode(new Integer(dcm.getIndex()), dcm.getName());
		   externalId = node.getDataId();
		   int ncount = dcm.getChildrenCount();
		   initNodeDesc(node,dcm);
           if ( ncount <= 0 )
           {
           }
          else
	      {
		     // The root starts expanded so its first level appears in the first drawing.
		     ds.setExpandNode( node, true );
		     NodeDesc nd = graphComp.getNodeDesc( node );
             nd.setAttribute( 6, true, GlyphAttribute.GLYPH,
             GlyphAttribute.GLYPH_MINUS );

		     //get the IOLayoutItem for each child
             for(int i =0; i< ncount; i++)
             {
				 // Children are referenced by index, so each is looked up in the list; items that
				 // are not found or have no name are skipped.
				 IOLayoutItem tempITem = aList.findLayoutItemWithIndex(dcm.getChildAt(i));
				 if (tempITem!=null &&
					 tempITem.getName()!=null)
				 {
					createChildren(node, tempITem, aList);
				 }
			 }
		     return externalId;
		  }
	   }
	   else
	   {
		   Node node = ds.createNode(new Integer(-1), m_rb.getString("NO_STGLAYOUT_INFO") );
    	   externalId = node.getDataId();
    	   NodeDesc nd = graphComp.getNodeDesc( node );
           nd.setAttribute( 6, true, GlyphAttribute.GLYPH,
                            GlyphAttribute.GLYPH_NONE );
           nd.setAttribute (NodeAttribute.STYLE, NodeAttribute.STYLE_NO_BORDER);
           return externalId;
       }
       return externalId;
    }

    /**
	 *Sets the image in the NodeDesc
	 */
	private void initNodeDesc(Node node , IOLayoutItem dcm)
	{
		 // Fetches the icon over HTTP from this same server using the request's local address,
		 // port and scheme, with the path from getItemImage. MediaTracker waits for the load so
		 // the image is complete before it is set on the node. Any exception, such as a scheme URL
		 // does not accept, an unreachable host or an interrupted wait, is swallowed and the node
		 // is drawn without an image.
		 NodeDesc nd = graphComp.getNodeDesc( node );
		 String protocol = m_protocol;
		 // The request scheme looks like "http" or "https". Any part from "/" on is dropped, and
		 // it is lowercased later for the URL scheme.
		 if (m_protocol.indexOf("/") != -1)
		 {
		 	 protocol = m_protocol.substring(0, m_protocol.indexOf("/"));
		 }
		try
		{
		   URL url = new URL(protocol.toLowerCase(),m_host, m_port, getItemImage(dcm));
		   Image img = Toolkit.getDefaultToolkit().createImage(url);
		   MediaTracker m = new MediaTracker(new Container());
		   m.addImage(img,0);
			  // Loads the specified image, waiting for each pending load or
			  // download to finish.
		   m.waitForID(0);
		   nd.setAttribute( 2, true, ImageAttribute.IMAGE,
								 img);
		}
		catch (Exception ex)
		{
		}
	}






	private void createChildren(Node pNode, IOLayoutItem child, LayoutItemList aList)
	{
		 // Depth-first: this creates the node for child, links it under pNode with its icon, then
		 // recurses into each named child found by index in aList. For items A with child B with
		 // child C, nodes are created in the order A, B, C, each linked under the one before.
		 if ( child == null && pNode == null) return;
		 Node node = ds.createNode(new Integer(child.getIndex()), child.getName());
		 // The link and icon are added only when createNode returns a node distinct from the
		 // parent object.
		 if(pNode != node)
		 {
			ds.createLink(pNode,node);
			initNodeDesc(node,child);
		 }
		 //get the children of the parent node and create nodes for each of them.
		 int ncount = child.getChildrenCount();
		 if ( ncount <= 0 )
		 {
			return;
		 }
		 else
		 {
			for(int i =0; i< ncount; i++)
			{
				 IOLayoutItem tempItem = aList.findLayoutItemWithIndex(child.getChildAt(i));
				 if (tempItem!=null &&
					 tempItem.getName()!=null)
				 {
					 createChildren(node, tempItem, aList);
				 }
			 }

		 }
	}



	private void addNodeChildren(Node node)
	{
		// The clicked node's label is used to find its item by name, so the lookup depends on the
		// label text equalling an item name. Grandchild data is fetched through the data source
		// only while it is not yet available and the item has children. Child nodes are created
		// only when the node has no outgoing links yet, so clicking the same node again does not
		// add duplicate links.
		String parentName = (String)graphComp.getNodeDesc( node ).getAttribute(LabelAttribute.LABEL);
		LayoutItemList  aList =  m_dataSrc.getData();
		IOLayoutItem pITem = aList.findLayoutItemWithName(parentName);
		if(pITem != null)
		{
			if(!pITem.getGrandChildrenDataAvailable())
		    {
			    if( pITem.getChildrenCount() > 0)
			    {
    			    m_dataSrc.addChildNodeInfo(pITem);
			    }
		    }
		    if((node.getLinksOutCount() == 0) && (pITem.getChildrenCount() > 0))
		    {
			    createChildren(node, pITem, aList);
		    }
		}
	}











    public void setPanProps()
    {

    	   // Registers the four pan arrows at indices 0 to 3 as left, right, up and down; each
    	   // click submits an event whose text equals the string pan compares against, such as
    	   // panLeft.
    	   InteractionProperties panLeftProperty = new InteractionProperties();
		   panLeftProperty.onMouseOut = "window.status = ''; return true;";
		   panLeftProperty.onMouseOver =  "window.status = 'Pan Left'; return true;";
		   panLeftProperty.onClick =   "submitForm('foo',1,{'event':'panLeft'});return false;";
		   panLeftProperty.hRef = "#";
		   panLeftProperty.alt = m_rb.getString("PAN_LEFT");
		   graphComp.setInteractionProperties(0, panLeftProperty);
		   InteractionProperties panRightProperty= new InteractionProperties();
		   panRightProperty.onMouseOut = "javascript:status=''; return true;";
		   panRightProperty.onMouseOver = "javascript:status='Pan Right'; return true;";
		   panRightProperty.onClick = "submitForm('foo',1,{'event':'panRight'});return false;";
		   panRightProperty.hRef = "#";
		   panRightProperty.alt = m_rb.getString("PAN_RIGHT");
		   graphComp.setInteractionProperties(1, panRightProperty);
           InteractionProperties panUpProperty= new InteractionProperties();
		   panUpProperty.onMouseOut = "javascript:status=''; return true;";
           panUpProperty.onMouseOver =   "javascript:status='Pan Up'; return true;";
		   panUpProperty.onClick = "submitForm('foo',1,{'event':'panUp'});return false;";
           panUpProperty.hRef = "#";
           panUpProperty.alt = m_rb.getString("PAN_UP");
		   graphComp.setInteractionProperties(2, panUpProperty);
		   InteractionProperties  panDownProperty = new InteractionProperties();
		   panDownProperty.onMouseOut = "javascript:status=''; return true;";
		   panDownProperty.onMouseOver = "javascript:status='Pan Down'; return true;";
		   panDownProperty.onClick =  "submitForm('foo',1,{'event':'panDown'});return false;";
           panDownProperty.hRef = "#";
           panDownProperty.alt = m_rb.getString("PAN_DOWN");
		   graphComp.setInteractionProperties(3, panDownProperty);
    }








    public String getItemImage(IOLayoutItem item)
    {
	// With a description, the upper-cased description is the key, so "Stripe Plex" becomes "STRIPE
	// PLEX" and maps to the striped-plex icon. Without a description, schema-object items other
	// than index -2 get the datafile icon, while index -2 and every file-mode item use the icon
	// for m_otype. A key that is not in the map yields null.
	String description = item.getDescription();
	if (description == null)
	{
		if (item.getIndex() != -2 && !m_isFile)
		{
			return (String)s_topologyImageMap.get("DATAFILE");
		}
		return (String)s_topologyImageMap.get(m_otype);
	}
	return (String) s_topologyImageMap.get(description.toUpperCase());
   }
   private static Class dbObjectMsgClass;
   private static Class getDBObjFilesMsgClass()
   {
	   // The class is loaded on first use and cached in a static field for later constructors.
	   if (dbObjectMsgClass == null)
	   {
		   dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
	   }
	   return dbObjectMsgClass;
   }
   static Class loadClass (String className)
   {
	   // Converts ClassNotFoundException into NoClassDefFoundError, so a missing message class
	   // fails as an Error rather than as a checked exception.
	   try {
		   return Class.forName(className);
	   }catch (ClassNotFoundException  e) {
		   throw new NoClassDefFoundError(e.getMessage());
	   }
   }
}
