package oracle.sysman.db.eusr.intg;

import javax.servlet.ServletContext;

import oracle.sysman.db.eusr.EuserController;
import oracle.sysman.db.eusr.oid.OidController;
import oracle.sysman.db.eusr.oid.OidLinkFactory;
import oracle.sysman.db.eusr.serv.ServController;
import oracle.sysman.db.eusr.usradm.EuserAdminController;
import oracle.sysman.db.eusr.usradm.EuserLinkFactory;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

/**
 * Integrates the directory-user pages: the enterprise user security pages (euser), self service
 * (euser/serv), the directory server pages (euser/oid) and enterprise user administration
 * (euser/userAdmin), with the link factories of the last two.
 */
public class EuserIntegration extends Integration
{
  public void init(ServletContext ctx)
  {
    LinkFactoryManager linkFactoryManager = LinkFactoryManager.getInstance(ctx);
    // The two link factories belong to the oid and userAdmin pages registered below.
    linkFactoryManager.addLinkFactory(new OidLinkFactory());
    linkFactoryManager.addLinkFactory(new EuserLinkFactory());

    // Handlers are registered by path prefix; a page is served by its longest registered prefix.
    PageHandlerManager phm = PageHandlerManager.getInstance(ctx);
    // Each sub-path needs its own entry. Any other page under euser falls to EuserController.
    phm.setPageHandler("euser", new EuserController());
    phm.setPageHandler("euser/serv", new ServController());
    phm.setPageHandler("euser/oid", new OidController());
    phm.setPageHandler("euser/userAdmin", new EuserAdminController());
  }
}
