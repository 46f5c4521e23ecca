/*
 * At startup, registers an ObController as the page handler for database/ob with the servlet
 * context's page handler manager, then obtains that context's integration manager. destroy
 * releases nothing.
 */
package oracle.sysman.db.ob.intg;

import javax.servlet.ServletContext;

import oracle.sysman.db.ob.ObController;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

public class ObIntegration extends Integration { 

	public void init(ServletContext servletContext)
	{
		PageHandlerManager phm = PageHandlerManager.getInstance(servletContext);
		phm.setPageHandler("database/ob", new ObController());
		IntegrationManager.getInstance(servletContext);
	} 
	
	public void destroy(ServletContext servletContext)
	{
	} 
}
