/*
 * Serves the RAC top consumers overview page by loading a RacOverview bean and placing help,
 * message bundles, the refresh choice and navigation URLs on the request for the page to render.
 * The "reload" and "changeRefreshChoice" events reach onReload or onChangeRefreshChoice through
 * onEvent; both refresh the bean's data and return the default page path. The refresh choice is
 * kept in the bean, so a value sent once is reused by later requests that omit it. Class objects
 * for the bean and bundles are looked up by name on first use and cached in static fields.
 * getNavigatorPath builds the breadcrumb from the bean's target.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.rac.perform.cnsmr.RacOverview;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class RacTopConsumersOverviewController extends BaseController
{ protected static final Category m_log = Category.getInstance("em.rac.db");

  /**
   * Caches stay null until first use and are then filled by classForName; a missing class surfaces
   * as NoClassDefFoundError, not a checked exception.
   */
  static Class racOverviewClass;
  static Class dbMsgClass;
  static Class topConsumersMsgClass;

  public String getDefaultPage(PageInfo pageInfo)
  { return "/rac/perform/consumer/overview";
  }
  
  /**
   * Loads the bean class by name on the first call and returns the cached Class afterwards.
   */
  public Class getBeanClass(PageInfo pageInfo)
  { return (racOverviewClass ==null)? (racOverviewClass=classForName("oracle.sysman.emo.rac.perform.cnsmr.RacOverview")) :racOverviewClass;
  }
  
  public String getDefaultBeanName(PageInfo pageInfo)
  { return "racOverviewBean";
  }

  /**
   * Routes the base class's bean lookup through getRacOverviewBean; there is no recursion because
   * that method calls super.getBean directly.
   */
  protected Object getBean(PageInfo pageInfo) 
  {  return (Object)getRacOverviewBean(pageInfo);
  } 

  protected RacOverview getRacOverviewBean (PageInfo pageInfo)
  { return (RacOverview)super.getBean(pageInfo);
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  { super.setRequestAttributes(pageInfo);    
 
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "oemdba_consens_top_consumers_overview_page"); 
  
    // Every step below sits in one try, so an exception stops the remaining attributes from being
    // set and is only logged.
    try
    { request.setAttribute("DBMsgBundle", 
                            new BundleDataObject(NLSUtil.getBundle(((dbMsgClass==null)? (dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), request)));
      request.setAttribute("TopConsumersMsgBundle",  
                            new BundleDataObject(NLSUtil.getBundle(((topConsumersMsgClass==null)? (topConsumersMsgClass=classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")):
                                                                                                  topConsumersMsgClass).getName(), request)));
      RacOverview racOverviewBean = getRacOverviewBean(pageInfo);

      // A refreshChoice request parameter takes precedence and is written back into the bean;
      // without it the bean's stored choice is shown, e.g. a request with "-1" followed by one
      // with none shows "-1" both times.
      String refreshChoice = request.getParameter("refreshChoice");
      if (refreshChoice==null)
        request.setAttribute("refreshChoice", racOverviewBean.getRefreshChoice());
      else
      { request.setAttribute("refreshChoice", refreshChoice);
        racOverviewBean.setRefreshChoice(refreshChoice);
      }

      String contextPath = request.getContextPath();
      String target      = request.getParameter("target");
      String targetType  = request.getParameter("type");
      // The URLs use the raw parameter, which may be null even when the refreshChoice attribute
      // was filled from the bean.
      request.setAttribute("overviewDest", RacLinkingUtil.getTopConsumersOverviewURL(contextPath, "doLoad", target, targetType,
								                               refreshChoice ));
      request.setAttribute("topSessionsDest",RacLinkingUtil.getTopSessionsURL(contextPath, "doLoad",target,targetType));
      // The integer first argument picks the consumer page; 0 to 3 here feed the services, SM, SMA
      // and clients destinations.
      request.setAttribute("topServicesDest",RacLinkingUtil.getTopConsumerURL(0, 
                                                                             contextPath, 
								             "doLoad",
								             target, targetType, refreshChoice));
      request.setAttribute("topSMDest",RacLinkingUtil.getTopConsumerURL(1, 
                                                                             contextPath, 
								             "doLoad",
								             target, targetType, refreshChoice));

      request.setAttribute("topSMADest",RacLinkingUtil.getTopConsumerURL(2, 
                                                                             contextPath, 
								             "doLoad",
								             target, targetType, refreshChoice));
      request.setAttribute("topClientsDest",RacLinkingUtil.getTopConsumerURL(3, 
                                                                             contextPath, 
								             "doLoad",
								             target, targetType, refreshChoice));
     
      // This URL fires the "reload" event handled by onEvent, and is also handed to TimeUtil
      // alongside the bean's collection date.
      String refreshDest = RacLinkingUtil.getTopConsumersOverviewURL(contextPath, "reload", target, targetType, refreshChoice);
      request.setAttribute("refreshDest", refreshDest);
      
      if (racOverviewBean!=null)
        TimeUtil.setCollectedFromTarget(request, racOverviewBean.getDateCollected(), refreshDest);
    }
    catch (Exception e)
    { if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("RacTopConsumersOverviewController.setRequestAttributes() failed.", e);
    }
  }  

  /**
   * Any event name other than the two handled returns null; a null eventName throws
   * NullPointerException.
   */
  protected String onEvent(String eventName, PageInfo pageInfo)
  throws ServletException, IOException
  { if ( eventName.equals("reload") )
      return onReload(pageInfo);
    else
      if (eventName.equals("changeRefreshChoice"))
        return onChangeRefreshChoice(pageInfo);
      else
        return null;
  }
  
  /**
   * A refresh failure is logged twice, as a stack trace and as an error line, and the default page
   * is still returned with whatever data the bean held before.
   */
  protected String onReload(PageInfo pageInfo)
  { HttpServletRequest request	    = pageInfo.getServletRequest();
    try
    { getRacOverviewBean(pageInfo).refresh();
    }
    catch(Exception e)
    { RacTargetUtil.logStackTrace(m_log, "RacTopConsumersOverviewController.onReload: exception refreshing RacOverview data source", e);                                  
      if ( m_log.isEnabledFor(Priority.ERROR) )
        m_log.error("RacTopConsumersController.onReload: exception refreshing RacOverview data source: " + e);
    }
    return getDefaultPage(pageInfo);
  }

  /**
   * Builds target links at level 2 and then appends the top consumers link, returning them in
   * insertion order. The ClusterName property is read with the bean's target name before a null
   * name is replaced by "".
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  { 
    HttpServletRequest request = pageInfo.getServletRequest();
    Vector links               = new Vector();
    RacOverview racOverviewBean = (RacOverview)getBean(pageInfo);
    String clusterDBTargetName  = racOverviewBean.getTargetName();
    String clusterName          = RacTargetUtil.getPropValue(pageInfo, 
                                                             racOverviewBean.getTargetName(),
							     racOverviewBean.getTargetType(),
							     /* propName */ "ClusterName");
    if (clusterDBTargetName==null) clusterDBTargetName = "";
    RacLinkFactory.addTargetLinks(pageInfo.getServletContext(), /* request */ pageInfo.getServletRequest(), 
                                  clusterName,                  clusterDBTargetName,
				  2, 
                                  links);

    RacLinkFactory.addRacTopConsumersLink(pageInfo.getServletContext(), 
                                          pageInfo.getServletRequest(), 
                                          clusterDBTargetName, null, 
                                          links);
    Link[] racLinks = new Link[links.size()];
    links.copyInto(racLinks);
    return racLinks;
  }

  /**
   * Applies the same parameter-or-bean rule as setRequestAttributes, then reloads so the new
   * choice is used with freshly refreshed data.
   */
  protected String onChangeRefreshChoice(PageInfo pageInfo)
  {    
    HttpServletRequest request  = pageInfo.getServletRequest();
    String refreshChoice = request.getParameter("refreshChoice");    

    RacOverview racOverviewBean = getRacOverviewBean(pageInfo);

    if (refreshChoice==null)
      request.setAttribute("refreshChoice", racOverviewBean.getRefreshChoice());
    else
    { request.setAttribute("refreshChoice", refreshChoice);
      racOverviewBean.setRefreshChoice(refreshChoice);
    }

    return onReload(pageInfo);
  }

  protected String getPageHeader(PageInfo pageInfo)
  { return getRacOverviewBean(pageInfo).getHeader();
  }

  /**
   * Turns the checked ClassNotFoundException into an Error so the lazy lookups can sit inside
   * expressions without try blocks.
   */
  static Class classForName (String className)
  { try        { return Class.forName(className); }
    catch (ClassNotFoundException e)
    { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
