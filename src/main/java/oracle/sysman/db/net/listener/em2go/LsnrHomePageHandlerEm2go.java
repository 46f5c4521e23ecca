/*
 * Builds the listener home page from an em2go model: getHomePageModel logs at debug level and
 * returns a new LsnrHomePageModelEm2go built from the request's PageInfo. The public constants
 * pair the standard listener page paths with em2go variants and name the listener target type.
 */
package oracle.sysman.db.net.listener.em2go;

import oracle.sysman.db.net.listener.LsnrHomePageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;

import org.apache.log4j.Category;

public class LsnrHomePageHandlerEm2go extends LsnrHomePageHandler
{
 
  public static final String LISTENER_HOME_PAGE = "net/lsnr/home";
  public static final String LISTENER_HOME_PAGE_EM2GO = "net/lsnr/em2go/home";
  
  public static final String LISTENER_SERVICED_DBS_PAGE
    = "net/lsnr/databasesSubTab";

  public static final String LISTENER_SERVICED_DBS_PAGE_EM2GO
    = "net/lsnr/em2go/databasesSubTab";

  public static final String LISTENER_PERFORMANCE_PAGE
    = "net/lsnr/performanceSubTab";

  public static final String LISTENER_TARGET_TYPE = "oracle_listener";


  
  private static final Category s_log    = Category.getInstance("eml.net");

  
  public HomePageModel
  getHomePageModel(PageInfo pageInfo)
  {	
  	
  		s_log.debug("in constructor LsnrHomePageHandler");
    // A fresh model is made on each call, so this handler keeps no model between requests.
    return new LsnrHomePageModelEm2go(pageInfo);
  
  }

  
}
