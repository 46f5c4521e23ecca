package oracle.sysman.db.adm;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;

/**
 * Generic PageHandler that figures out what the "real" PageHandler should be
 * based on the URI and uses it.
 */
public class DBControllerResolver extends PageHandler
{
	/**
	 * Shared by every resolver instance and keyed by the full class name. One controller instance
	 * serves all requests that resolve to that name.
	 */
	private static Hashtable controllers = new Hashtable();

	/**
	 * The first token is dropped, middle tokens are abbreviated, and the last token is capitalised
	 * and given the Controller suffix. For example, "/database/instance/sitemap" becomes
	 * oracle.sysman.db.adm.inst.SitemapController. A single-token path yields only the bare
	 * package name.
	 */
	protected String constructClassNameFromPath(String path)
	{
		StringTokenizer tokenizer = new StringTokenizer(path, "/", false);
		StringBuffer dbControllerClass = new StringBuffer("oracle.sysman.db.adm");
		int tokenCount = tokenizer.countTokens();
		for (int i = 0; i < tokenCount; i++)
		{
			if (i == 0)
			{
				// The first token is the name of the servlet, which
				// isn't used in figuring out which class to instantiate.
				tokenizer.nextToken();
			}
			else
			{
				dbControllerClass.append(".");
				String pathElement = tokenizer.nextToken();
				if (i == tokenCount - 1)
				{
					// StringTokenizer never returns empty tokens, so the element has at least one
					// character.
					String firstChar = pathElement.substring(0, 1);
					String lastPart = "";
					if (pathElement.length() > 1)
						lastPart = pathElement.substring(1);

					pathElement = new StringBuffer().append(firstChar.toUpperCase()).append(lastPart).append("Controller").toString();
				}
				else if ("instance".equals(pathElement))
				{
					pathElement = "inst";
				}
				else if ("schema".equals(pathElement))
				{
					pathElement = "schm";
				}
				else if ("security".equals(pathElement))
				{
					pathElement = "sec";
				}
				else if ("showdep".equals(pathElement))
				{
					pathElement = "dep";
				}
				else if ("storage".equals(pathElement))
				{
					pathElement = "stg";
				}
				else if ("editor".equals(pathElement))
				{
					pathElement = "edit";
				}
				dbControllerClass.append(pathElement);
			}
		}
		return dbControllerClass.toString();
	}


	private PageHandler getController(String path)
			throws ServletException
	{
		// Now construct the class for this path

		String controllerClassName = constructClassNameFromPath(path);
		// Two threads missing the cache together may each create an instance; the later put
		// replaces the earlier one.
		PageHandler controller =
			(PageHandler) controllers.get(controllerClassName);
		if (controller != null)
			return controller;

		Class controllerClass = null;
		Object controllerObj = null;
		try
		{
			// Passing false defers static initialisation until newInstance, so the PageHandler
			// check runs before any code of the class does.
			controllerClass = Class.forName(controllerClassName, false,
			                                DBControllerResolver.class.getClassLoader());
			// Reject classes not derived from PageHandler.
			if (!PageHandler.class.isAssignableFrom(controllerClass))
			{
				throw new ServletException("" + controllerClassName + " is not an instance of PageHandler");
			}
			controllerObj = controllerClass.newInstance();
		}
		catch (ClassNotFoundException cnfe)
		{
			// Each failure becomes a ServletException, and the original exception is not kept.
			throw new ServletException("Invalid URL: No controller exists for this path");
		}
		catch (IllegalAccessException iae)
		{
			throw new ServletException("IllegalAccessException when instantiating controller class");
		}
		catch (InstantiationException ie)
		{
			throw new ServletException("InstantiationException when instantiating controller class");
		}


		// Reject classes not derived from PageHandler.
		if (!(controllerObj instanceof PageHandler))
		{
			throw new ServletException("" + controllerClassName + " is not an instance of PageHandler");
		}
		controller = (PageHandler) controllerObj;
		controllers.put(controllerClassName, controller);
		return controller;
	}

	/**
	 * Passes the request to the controller resolved from the URI.
	 *
	 * @return The page forward returned by the resolved controller.
	 * @see oracle.sysman.emSDK.svlt.PageForward
	 * @see oracle.sysman.emSDK.svlt.PageHandler
	 */
	public PageForward handleRequest(String uri,
	                                 Map inputElements,
	                                 Map headers,
	                                 ServletContext context,
	                                 HttpServletRequest request,
	                                 HttpServletResponse response)
	    throws IOException, ServletException
	{
		return getController(uri).handleRequest(uri, inputElements, headers, context, request, response);
	}

}
