/*
 * Registers two handlers on the servlet context when the integration starts: a DBConfigController
 * for pages under "database/config" and a DBTargetConfigHandler for "oracle_database" targets,
 * keys that match DBConfigConstants.PAGE_PATH without its slash and DBConfigConstants.ORACLE_DB.
 */
package oracle.sysman.db.conf;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;

public class DBConfigIntg
  extends Integration
{

  public DBConfigIntg() {}

  public void init(ServletContext context)
  {
    LinkFactoryManager.getInstance(context);
    PageHandlerManager pagehandlermanager =
      PageHandlerManager.getInstance(context);
    DBConfigController pagehandler = new DBConfigController();
    pagehandlermanager.setPageHandler("database/config", pagehandler);

    ConfigHandlerManager confighandlermanager =
      ConfigHandlerManager.getInstance(context);
    DBTargetConfigHandler confighandler = new DBTargetConfigHandler();
    confighandlermanager.setConfigHandler("oracle_database", confighandler);
  }

}
