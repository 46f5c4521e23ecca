package oracle.sysman.dbTarget.db.changemgr.controller.intg;

import javax.servlet.ServletContext;

import oracle.sysman.dbTarget.db.changemgr.controller.ControllerResolver;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

/**
 * ****************************************************************************
 * 

Change Management integration class.

 * ****************************************************************************
 */
public class CMIntegration extends Integration
{
	/**
	 * ************************************************************************
	 *
	 *  Initialize the integration by registering 'database/changemgr' (the root of the 
	 *  Change Mgr content) as an entry to the controller resolver class.
	 *  
	 *  @param  ctx  the current servlet context
	 * 
	 * ************************************************************************
	 */
	public void init(ServletContext ctx)
	{	
		// One PageHandlerManager exists per servlet context, so the handler registered here is
		// seen by every request served from this context.
		PageHandlerManager pmgr = PageHandlerManager.getInstance(ctx);

		// Requests under "database/changemgr" are routed through ControllerResolver; changing this
		// key moves the root of all Change Management pages.
		pmgr.setPageHandler("database/changemgr", 
							new ControllerResolver());

		// The return value is discarded; the call is kept only for whatever getInstance does for
		// this context.
		IntegrationManager.getInstance(ctx);
	}


	/**
	 * ************************************************************************
	 *
	 *  Destroy the integration.
	 *  
	 *  @param  ctx  the current servlet context
	 * 
	 * ************************************************************************
	 */
	public void destroy(ServletContext ctx)
	{
	}
}
