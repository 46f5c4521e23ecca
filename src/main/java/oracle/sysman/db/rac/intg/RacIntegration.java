/*
 * Wires the RAC module into the console when init runs with the servlet context. It adds a link
 * factory, a page handler for the "rac" prefix, config handlers for rac_database and cluster
 * targets, and site map URL generators for both types. destroy releases nothing.
 */
package oracle.sysman.db.rac.intg;

import javax.servlet.ServletContext;

import oracle.sysman.db.rac.RacControllerResolver;
import oracle.sysman.db.rac.RacLinkFactory;
import oracle.sysman.db.rac.conf.RacTargetConfigHandler;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;

public class RacIntegration
   extends Integration
{

   public void init(ServletContext ctx) 
   {
      LinkFactoryManager lfm = LinkFactoryManager.getInstance(ctx);

      lfm.addLinkFactory(new RacLinkFactory());

      PageHandlerManager phm = PageHandlerManager.getInstance(ctx);
      phm.setPageHandler("rac", 
                         new RacControllerResolver());

      ConfigHandlerManager chm = ConfigHandlerManager.getInstance(ctx);
      // The two target types get separate handler instances; cluster passes false for targetConf,
      // while rac_database uses the no-argument constructor.
      chm.setConfigHandler("rac_database", new RacTargetConfigHandler());
      chm.setConfigHandler("cluster", new RacTargetConfigHandler(false));
      

      // Register the target page URL generators
      IntegrationManager itg = IntegrationManager.getInstance(ctx);

      // Each generator points to a site map page and passes event=doLoad in its query string.
      itg.setTargetURLGenerator("rac_database", 
                                URLGenerator.create("rac/racSitemap?event=doLoad"));
      itg.setTargetURLGenerator("cluster", 
                                URLGenerator.create("rac/cluster/racClusterSitemap?event=doLoad"));
   }

   public void destroy(ServletContext ctx)
   {
   }
}
