/*
 * Serves the change history of one initialization parameter. Requests go through doLoadBean, which
 * looks up the history bean cached under "initHistoryBean" and obtains a database connection from
 * the connection service. On a "doLoad" event it sets the parameter name and dynamic flag on the
 * bean, runs the preInitHistoryBean hook, then calls init with the connection. The page header,
 * getBean and the navigator path all reach the bean through getHistoryBean, which loads it when
 * nothing is cached. Class objects for the bean, the message bundle and the service are resolved
 * on first use and kept in static fields.
 */
package oracle.sysman.db.adm.inst;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.initparam.InitParamHistoryBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class InitParameterHistoryController
  extends BaseController
{
  private static Category s_log = Category.getInstance("em.db.adm.parameter");

  /**
   * Filled on first use through loadClass and reused afterwards; null until then.
   */
  static Class initParamHistoryBeanClass;
  static Class initParametersMsgClass;
  static Class connectionServiceClass;

  public
  InitParameterHistoryController ()
  {
  }



  public
  String getDefaultPage (PageInfo pi)
  {
    return "/database/instance/initparam/initHistory";
  }


  public
  Class getBeanClass (PageInfo pageinfo)
  {
    // A missing bean class surfaces as NoClassDefFoundError rather than a checked exception.
    return (initParamHistoryBeanClass==null)?(initParamHistoryBeanClass=loadClass ("oracle.sysman.emo.adm.instance.initparam.InitParamHistoryBean")):initParamHistoryBeanClass;
  }

  protected
  String getDefaultBeanName (PageInfo pi)
  {
    return "initHistoryBean";
  }


  public
  boolean isLoginRequired (PageInfo info)
  {
    return false;
  }

  /**
   * @return page header string
   */
  protected
  String getPageHeader (PageInfo info)
  {
    return getHistoryBean (info).getHeader ();
  }


  protected
  void setRequestAttributes (PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest rq = info.getServletRequest();
    // Publishes the parameter message bundle, resolved for this request, and copies showDefault
    // through unchanged, so it is null when the request lacks it.
    rq.setAttribute ("InitParamBundle", new BundleDataObject (NLSUtil.getBundle (((initParametersMsgClass==null)?(initParametersMsgClass=loadClass ("oracle.sysman.db.rsc.inst.InitParametersMsg")):initParametersMsgClass).getName (), rq)));
    rq.setAttribute("showDefault", rq.getParameter("showDefault"));
  }

  protected
  String onDoLoad (PageInfo info)
  {
    doLoadBean (info);
    return getDefaultPage (info);
  }

  protected
  Object getBean (PageInfo info)
  {
    return getHistoryBean (info);
  }

  protected
  Object doLoadBean (PageInfo info)
  {
    HttpServletRequest rq = info.getServletRequest ();

    InitParamHistoryBean bean = (InitParamHistoryBean) getCachedObject (info, getDefaultBeanName (info));

    String parName = rq.getParameter("paramName");
    // An absent paramName becomes an empty string, so the bean never receives a null name.
    if (parName == null)
      parName = "";
    String isDynamic = rq.getParameter("dynamic");
    EMConnection conn = null;
    // A failed connection lookup is only logged; conn stays null and is still handed to init.
    try {
      ConnectionService cs = (ConnectionService)ServiceUtil.getService(info.getServletContext (), ((connectionServiceClass==null)?(connectionServiceClass=loadClass ("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName ());
      conn = (EMConnection)cs.getConnection (rq);
    } catch (Exception e)
    {
      logStackTrace(e);
    }
    if (bean == null)
    {
      String event = rq.getParameter ("event");
      try
      {
        // Without an event parameter this call throws, the exception is logged below, and bean
        // stays null, so nothing is cached.
        if (event.equals ("doLoad"))
        {
          bean = createInitParamHistoryBean(info);
          setBeanProperties(info, bean);
          bean.setParamName (parName);
          bean.setIsDynamic(isDynamic);
          preInitHistoryBean(bean, info);
          bean.init(conn);
        }
      } catch (Exception ex)
      {
        logStackTrace(ex);
      }

      // Only a newly built bean is cached here; later requests with a cached bean take the else
      // branch.
      if (bean != null)
        setCachedObject (info, getDefaultBeanName(info), bean);
    }
    else {
      try {
        String event = rq.getParameter("event");
        // A cached bean gets fresh credentials on every request but is re-initialised only on
        // doLoad; exceptions in this branch are dropped without logging.
        setCredentials(info, bean);
        if(event != null && event.equals("doLoad")) {
          bean.setParamName (parName);
          bean.setIsDynamic(isDynamic);
          preInitHistoryBean(bean, info);
          bean.init (conn);
        }
      } catch (Exception e) {}
    }
    return bean;
  }


  protected
  InitParamHistoryBean createInitParamHistoryBean (PageInfo info)
      throws InstantiationException, IllegalAccessException
  {
    // Reflective creation needs the bean class to have an accessible no-argument constructor.
    return (InitParamHistoryBean)getBeanClass(info).newInstance();
  }



  /**
   * Runs after the name and dynamic flag are set and before init, so overrides can adjust the bean
   * with those values in place.
   */
  protected
  void preInitHistoryBean (InitParamHistoryBean bean, PageInfo info)
  {
    //for sub-classes to override
  }

  protected
  InitParamHistoryBean getHistoryBean (PageInfo info)
  {
    HttpServletRequest rq = info.getServletRequest ();

    InitParamHistoryBean bean = (InitParamHistoryBean) getCachedObject (info, getDefaultBeanName (info));

    if (bean == null)
    {
      // This can still return null when the request carries no doLoad event.
      return (InitParamHistoryBean) doLoadBean (info);
    }
    else {
      return bean;
    }
  }


  /**
   * @return Link[]
   */
  public
  Link[] getNavigatorPath (PageInfo info)
  {
    HttpServletRequest rq = info.getServletRequest ();
    Vector v = new Vector ();

    InitParamHistoryBean bean = getHistoryBean (info);
    // Breadcrumb order is target links, then the parameters page, then the bean header as plain
    // text, which is omitted when no bean exists.
    DBMonitoringLinkFactory.addTargetLinks (info, v, 3);
    DBMonitoringLinkFactory.addInitParameters(info, v);
    if (bean != null)
      DBMonitoringLinkFactory.addPlainTextLink(info, v, bean.getHeader ());
    Link[] links = new Link[v.size()];
    v.copyInto (links);
    return links;
  }

  public static final
  void logStackTrace (Throwable ex)
  {
    // Renders the trace into one string so it is logged as a single error entry.
    StringWriter sw = new StringWriter (1000);
    PrintWriter out = new PrintWriter (sw);
    ex.printStackTrace (out);
    s_log.error (sw.toString ());
  }

    static Class loadClass (String name)
    {
      try
      {
        return Class.forName (name);
      }
      catch (ClassNotFoundException cnfe)
      {
        throw new NoClassDefFoundError (cnfe.getMessage ());
      }
    }
}
