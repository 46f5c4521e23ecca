/*
 * Registers the network administration pages with the console when init is called. It adds the Net
 * link factory, sets an em2go-aware URL generator for "oracle_listener" targets, maps each Net
 * page path to its resolver or handler in the PageHandlerManager, and adds a link to the host home
 * page. NetAdminURLGenerator builds that link's URL for the "net/administration" page with
 * event=admin, taking the host from the caller's target. destroy performs no teardown.
 */
package oracle.sysman.db.net.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.db.net.NetControllerResolver;
import oracle.sysman.db.net.NetLinkFactory;
import oracle.sysman.db.net.listener.LsnrHomePageHandler;
import oracle.sysman.db.net.listener.em2go.LsnrHomePageHandlerEm2go;
import oracle.sysman.db.net.profile.ProfileControllerResolver;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.intg.em2go.URLGeneratorEm2go;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;

/**
*  Interface for integerating Net Adminstration pages into Enterprise Manager.
*/

public class NetAdminIntegration
			 extends Integration
{
  /**
   * Generates URLs for the administration page from a property map whose "host" entry may be
   * supplied under the key "target".
   */
  static class NetAdminURLGenerator extends URLGenerator
  {
    private final NetAdminIntegration integration;

    public NetAdminURLGenerator(NetAdminIntegration integration)
    {
      this.integration = integration;
      String[] properties = new String[] {"host"};
      setPageName("net/administration");
      setProperties(properties);
      addRequestParam("event", "admin");
    }

    /**
     * Copies the map's "target" value into "host" in the caller's own map, overwriting any
     * existing host, then lets URLGenerator build the URL. For example, {target=dbhost1} becomes
     * {target=dbhost1, host=dbhost1}. A null map or a missing target is passed on unchanged.
     */
    public String getURL(ServletContext context,
			 ServletRequest request, Map map)
    {
      if (map != null)
      {
	String target = (String)map.get("target");
	if (target != null)
	  map.put("host", target);
      }
      return super.getURL(context, request, map);
    }
  }//class

  public void init(ServletContext context)
  {
    LinkFactoryManager.getInstance(context)
			      .addLinkFactory(new NetLinkFactory());

    IntegrationManager integMgr =
			 IntegrationManager.getInstance(context);

    // Em2Go: URLGeneratorEm2go.getInstance() with hard coded paths for the target link

    integMgr.setTargetURLGenerator("oracle_listener",
                                   URLGeneratorEm2go.getInstance("net/lsnr/home",
                                                                 Em2goUtil.getEm2goPathForLink("net/lsnr/home"),
                                                                 "REQUEST_PARAMETER",false));

    PageHandlerManager pageManager =
      PageHandlerManager.getInstance(context);

    NetControllerResolver controllerResolver =
				    new NetControllerResolver();

    // One NetControllerResolver instance serves every Net controller path below, including the
    // em2go login and listener paths.
    pageManager.setPageHandler( "net/sessionTimeout", controllerResolver);

    pageManager.setPageHandler( "net/administration", controllerResolver);
    pageManager.setPageHandler( "net/listener", controllerResolver);
    // EM2GO
    pageManager.setPageHandler( "net/em2go/listener", controllerResolver);
    pageManager.setPageHandler( "net/em2go/login", controllerResolver);

    pageManager.setPageHandler( "net/netService", controllerResolver);
    pageManager.setPageHandler( "net/localServices", controllerResolver);
    pageManager.setPageHandler( "net/directoryServices", controllerResolver);
    pageManager.setPageHandler( "net/alias", controllerResolver);
    pageManager.setPageHandler( "net/srvc", controllerResolver);

    pageManager.setPageHandler( "net/login", controllerResolver);

    //Listener Site Map Handler
    LsnrHomePageHandler lsnrHomeHandler = new LsnrHomePageHandler();
    // The four listener site-map pages share one LsnrHomePageHandler, whose handleEvent and
    // getHelpTopic branch on the request and the page file.
    pageManager.setPageHandler( LsnrHomePageHandler.LISTENER_HOME_PAGE, lsnrHomeHandler);
    pageManager.setPageHandler( LsnrHomePageHandler.LISTENER_PERFORMANCE_PAGE, lsnrHomeHandler);
    pageManager.setPageHandler( LsnrHomePageHandler.LISTENER_SERVICED_DBS_PAGE, lsnrHomeHandler);
    pageManager.setPageHandler( LsnrHomePageHandler.LISTENER_VIEW_DETAIL_PAGE, lsnrHomeHandler);

    // EM2GO
    LsnrHomePageHandlerEm2go lsnrHomeHandlerEm2go = new LsnrHomePageHandlerEm2go();
    // The em2go listener pages get a handler instance of their own.
    pageManager.setPageHandler( "net/lsnr/em2go/home", lsnrHomeHandlerEm2go);
    pageManager.setPageHandler( "net/lsnr/em2go/databasesSubTab", lsnrHomeHandlerEm2go);

    // listener profile handler
    ProfileControllerResolver profileControllerResolver= new ProfileControllerResolver();
    pageManager.setPageHandler( "net/profile", profileControllerResolver);


    // The link's URL is produced by NetAdminURLGenerator rather than stored as a fixed string.
    Link link = new DynamicLink(
				 new NetAdminURLGenerator(this));

    // Set name to path of "controller" for this tab.
    link.setName("net/administration");

    // The bundle class and text key name where the link's label text is found.
    link.setProperty("bundleClass",
		     "oracle.sysman.db.rsc.net.NetMsg");
    link.setProperty("textKey",
		     "NET_SERVICE_ADMIN_HDR");

    // Add this to the Host home page!
    integMgr.addRelatedLink("host_homepage", link);


  }

  public void destroy(ServletContext context)
  {
  }
};
