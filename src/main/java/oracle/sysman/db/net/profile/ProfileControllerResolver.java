/*
 * Resolves profile controller paths to fully qualified controller class names using a static table
 * filled once when the class loads. A path missing from the table is passed to the parent
 * resolver. Several paths share one class: logging and tracing, ssl and wallet, and routing and
 * advanced.
 */
package oracle.sysman.db.net.profile;

import java.util.Hashtable;

import oracle.sysman.db.net.NetControllerResolver;

import org.apache.log4j.Category;

public class ProfileControllerResolver extends NetControllerResolver
{

	//Hashtable of all registered controller classes

	private static Hashtable registeredControllers = new Hashtable();
	private static final Category s_log = Category.getInstance("eml.net");

	/**
	 * Keys have no leading slash and must match the requested path exactly; for example,
	 * "net/profile/wallet" resolves to SslController.
	 */
	static
	{
		registeredControllers.put("net/profile/logging", "oracle.sysman.db.net.profile.LogTraceController");
		registeredControllers.put("net/profile/tracing", "oracle.sysman.db.net.profile.LogTraceController");
		registeredControllers.put("net/profile/naming", "oracle.sysman.db.net.profile.NamingController");
		registeredControllers.put("net/profile/authentication", "oracle.sysman.db.net.profile.AuthenticationController");
		registeredControllers.put("net/profile/integrity", "oracle.sysman.db.net.profile.IntegrityController");
		registeredControllers.put("net/profile/encryption", "oracle.sysman.db.net.profile.EncryptionController");
		registeredControllers.put("net/profile/ssl", "oracle.sysman.db.net.profile.SslController");
		registeredControllers.put("net/profile/wallet", "oracle.sysman.db.net.profile.SslController");
		registeredControllers.put("net/profile/routing", "oracle.sysman.db.net.profile.RoutingController");
		registeredControllers.put("net/profile/advanced", "oracle.sysman.db.net.profile.RoutingController");


	}

	/**
	 * Returns the registered controller class for the path, or falls back to
	 * super.constructClassNameFromPath() when none is registered.
	 *
	 * @param controllerPath relative webapp path of the controller
	*/

	protected String constructClassNameFromPath(String controllerPath)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("****************************************************");
			s_log.debug("******ProfileControllerResolver:constructClassNameFromPath:***path :" + controllerPath);
			s_log.debug("****************************************************");
		}
		// Hashtable.get throws NullPointerException for a null path, so a path is expected here.
		String controllerClassName = (String)registeredControllers.get(controllerPath);

		if (controllerClassName ==null)
		{
			if (s_log.isDebugEnabled())
				s_log.debug("ProfileControllerResolver: Controller not registered.Calling super");
			// Unregistered paths, such as the main profile path, are left to the parent's naming
			// rule.
			return super.constructClassNameFromPath(controllerPath);
		}
		else
		{
			if (s_log.isDebugEnabled())
				s_log.debug("ProfileControllerResolver: Controller registered.Returning " + controllerClassName);

			return controllerClassName;
		}

	}
}
