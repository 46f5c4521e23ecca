package oracle.sysman.db.dg.intg;

import javax.servlet.ServletContext;

import oracle.sysman.db.dg.DataguardController;
import oracle.sysman.db.dg.crt.CreateConfigController;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

/**
 * This class will handle initialization of the Data Guard page handlers and
 * perform any cleanup on servlet destruction.
 */
public class DgIntegration extends Integration
{
  /**
   * @see     Integration#init
   */

  public void init(ServletContext context)
  {
      // The manager is looked up per servlet context, so handlers registered here are visible only
      // to this web application.
      PageHandlerManager manager = PageHandlerManager.getInstance(context);

      // Create the singleton PageHandlers and register them under the
      // path patterns it serves
      manager.setPageHandler("database/dataguard/create",
                             new CreateConfigController());
      // The more specific "database/dataguard/create" path is registered separately from this
      // broader "database/dataguard" path, so create pages get their own controller.
      manager.setPageHandler("database/dataguard",
                             new DataguardController());


      // The result is discarded; the call is kept only for whatever it does when fetching the
      // instance for this context.
      IntegrationManager.getInstance(context);
  }

    /**
     * @see   Integration#destroy
     */
  public void destroy(ServletContext context)
  {
  }
}
