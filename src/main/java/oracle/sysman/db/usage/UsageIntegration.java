/*
 * Registers the usage pages with the servlet context's PageHandlerManager when the integration
 * starts. Requests under database/usage go to a UsageController instance and requests under
 * database/usage/search go to a UsageSearchController instance, and then the context's
 * IntegrationManager is obtained. Shutdown needs no cleanup.
 */
package oracle.sysman.db.usage;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

/**
 * UsageIntegration
 *
 */
public class UsageIntegration extends Integration
{
  /**************************************************************************
   * Initialization
   * @param ctx - ServletContext
   **************************************************************************/
  public void init(ServletContext ctx)
  {
    // Register Page Handlers
    PageHandlerManager phm = PageHandlerManager.getInstance(ctx);
    phm.setPageHandler("database/usage",
                       new UsageController());
    phm.setPageHandler("database/usage/search",
                       new UsageSearchController());

    IntegrationManager.getInstance(ctx);

  }

  /**************************************************************************
   * Do Nothing
   * @param ctx - ServletContext
   **************************************************************************/
  public void destroy(ServletContext ctx)
  {
    // Do nothing
  }
}
