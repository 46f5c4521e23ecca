package oracle.sysman.db.adm.stg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;

import oracle.charts.codec.GIFEncoder;
import oracle.sysman.db.adm.TopologyController;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;

public class TopologyGraphImageFactory implements ImageFactory
{
	public TopologyGraphImageFactory()
	{
		super();
	}

	/**
	 * Writes the requested topology graph as a GIF to the response.
	 * Always returns null.
	 */
	public DynamicImage getImage(DynamicImageContext context, Properties props)
	{
	try
	{
		DynamicImage image = null;
		HttpServletRequest request = context.getHttpServletRequest();
		ServletContext servletContext = context.getServletContext();

		// Try and get an EMConnection to verify the user is logged on.

		Object emConnection = TopologyController.getEMConnection(request);

		// Without a connection from TopologyController the user is treated as not logged on, and
		// nothing is written to the response.
		if (emConnection == null) {
			return image;
		}

		// Get the graph ID; if it is null, no image is displayed.
		
		String graphId  = props.getProperty("graphid");

		if (graphId == null) {
			return image;
		}

		// If the graph ID is not null, then determine which graph to display.
		
		BufferedImage bfImage = null;

		// graphid is compared as a string, so only the exact decimal forms match: "2" selects the
		// topology graph and "1" the master view.
		if (graphId.equals("" + TOPOLOGY_GRAPH)) {
			bfImage = getTopologyGraph(servletContext, request);
		}
		else if (graphId.equals("" + MASTER_VIEW))
		{
			bfImage = getMasterView(servletContext, request);
		}
		else
		{
			// An unknown graph ID writes nothing, so the response body stays empty.
			return image;
		}
		
		ServletOutputStream out = context.getHttpServletResponse().getOutputStream();

		GIFEncoder gifEncoder = new GIFEncoder(out);

		// The GIF goes straight to the response stream, which is why getImage always returns null
		// rather than a DynamicImage.
		gifEncoder.encode(bfImage);
		}
	catch(IOException e)
	{
	}
	// An IOException while writing is swallowed, so the caller also gets null after a partial or
	// failed write.
	return null;
	}

	public java.lang.String getName()
	{
		return "database/storage/TopologyGraph";
	}

	/******************************************************************************************
	 * Returns the cached Topology graph image.
	 */

	private BufferedImage getTopologyGraph(ServletContext servletContext, HttpServletRequest request)
	{
		// Both images come from the same cached "graphBean"; this casts it to TopologyGraph and
		// assumes it is present in the cache.
		TopologyGraph bean = (TopologyGraph)TopologyController.getTopologyCachedObject(servletContext, request, "graphBean");
		return bean.getGraphImage();
	}

	/******************************************************************************************
	 * Returns the cached Master View image.
	 */

	private BufferedImage getMasterView(ServletContext servletContext, HttpServletRequest request)
	{
		TopologyGraph topologyGraph = (TopologyGraph) TopologyController.getTopologyCachedObject(servletContext, request, "graphBean");
		return topologyGraph.getNavCompImage();
	}

	/**
	 * Values of the <code>graphid</code> property selecting which cached graph to draw.
	 */

	public static final int MASTER_VIEW = 1;
	public static final int TOPOLOGY_GRAPH = 2;
}
