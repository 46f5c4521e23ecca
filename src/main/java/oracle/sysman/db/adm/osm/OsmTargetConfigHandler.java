package oracle.sysman.db.adm.osm;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * Points the generic modify and delete target actions at the shared repository configuration
 * pages.
 */
public class OsmTargetConfigHandler extends TargetConfigHandler {
	
	private static String CONFIG_PAGE = "admin/rep/emdConfig/targetConfig";
	private static String DELETE_PAGE = "admin/rep/emdConfig/targetDelete";
	
	/**
	 * Returns the URL to be used to modify the target. 
	 * Users can override this to return ther URL applicable to the target type. 
	 * 
	 * @see oracle.sysman.emSDK.tgt.TargetConfigHandler#getModifyURL(javax.servlet.ServletContext, javax.servlet.ServletRequest, java.util.Map)
	 */
	public String getModifyURL(ServletContext context, ServletRequest request, Map properties) 
	{
		// The request is assumed to be HTTP. Any other request type fails with a
		// ClassCastException.
		HttpServletRequest httpRequest = (HttpServletRequest)request;
		// The URL is built as context path + servlet path + "/" + page, with the target properties
		// attached as parameters.
		return URLUtil.getURL(httpRequest.getContextPath()+httpRequest.getServletPath()+"/"+CONFIG_PAGE, properties, null, true);
	}
	
	/**
	 * Returns the URL to be used to delete the target. 
	 * Users can override this to return ther URL applicable to the target type. 
	 * 
	 * @see oracle.sysman.emSDK.tgt.TargetConfigHandler#getDeleteURL(javax.servlet.ServletContext, javax.servlet.ServletRequest, java.util.Map)
	 */
	public String getDeleteURL(ServletContext context, ServletRequest request, Map properties) {
		// Get the delete URL for target deletion
		HttpServletRequest httpRequest = (HttpServletRequest)request;
		return URLUtil.getURL(httpRequest.getContextPath()+httpRequest.getServletPath()+"/"+DELETE_PAGE , properties, null, true);
	}
}
