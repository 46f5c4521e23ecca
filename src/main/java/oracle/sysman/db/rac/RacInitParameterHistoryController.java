/*
 * Adapts the instance init-parameter history controller to RAC databases. It supplies its own JSP
 * page and bean name and creates a RACInitParamHistoryBean. Before the base class initializes that
 * bean, it sets which SID to expand. It adds an HGrid data proxy built from the request's
 * tree-navigation parameters, and every event simply redisplays the default page. Breadcrumbs run
 * from the RAC target links, through the initialization parameters page, to the history bean's
 * header.
 */
package oracle.sysman.db.rac;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.inst.InitParameterHistoryController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.instance.initparam.InitParamHistoryBean;
import oracle.sysman.emo.rac.initparam.RACInitParamHistoryBean;

/**
 * Page controller for the history of RAC initialization parameters
 */
public class RacInitParameterHistoryController extends InitParameterHistoryController {
  
  public RacInitParameterHistoryController() {
    super();
  }
  
  /**
   * Gets the name of the default JSP page handled by this page controller.
   *
   *
   * @param pageInfo The instance of the PageInfo object associated with the request being made
   */
  public String getDefaultPage(PageInfo pageInfo) {
    return "/rac/initparam/racInitParamHis";
  }
  
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
  {
    
    // Every event redisplays the default page
    return getDefaultPage(pageInfo);
  }
  
  protected String getDefaultBeanName(PageInfo pageInfo)
  {
    return "RacInitHistoryBean";
  }
  
  protected InitParamHistoryBean createInitParamHistoryBean(PageInfo pageInfo)
    throws InstantiationException, IllegalAccessException
  {
    return new RACInitParamHistoryBean();
  }
  
  /**
   * Runs on the bean before the base class initializes it, so the expanded SID is already set when
   * initialization uses it.
   */
  protected void preInitHistoryBean(InitParamHistoryBean historyBean, PageInfo pageInfo)
  {
    RACInitParamHistoryBean racHistoryBean = (RACInitParamHistoryBean)historyBean;
    
    String paramSid = pageInfo.getServletRequest().getParameter("paramSid");
    
    
    // Without a paramSid the value "*" is used.
    if (paramSid == null)
    {
      paramSid = "*";
    }
    racHistoryBean.setExpandSid(paramSid);
  }
  
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    setHGridProxy(pageInfo);
  }
  
  /**
   * The "event" parameter picks the proxy constructor. "expand" passes state, root and node;
   * "focus" passes state and root; "expandAll" and "collapseAll" pass true and false. Any other
   * event, including none, gives a default proxy. The root falls back to the "_root" parameter.
   */
  private void setHGridProxy(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    
    if (root == null)
    {
      root = request.getParameter("_root");
    }
    
    ClientStateHGridDataProxy dataNode;
    if ("expand".equals(event))
    {
      dataNode = new ClientStateHGridDataProxy(state, root, node);
    }
    else if ("focus".equals(event))
    {
      dataNode = new ClientStateHGridDataProxy(state, root);
    }
    else if ("expandAll".equals(event))
    {
      dataNode = new ClientStateHGridDataProxy(state, root, true);
    }
    else if ("collapseAll".equals(event))
    {
      dataNode = new ClientStateHGridDataProxy(state, root, false);
    }
    else
	{
      dataNode = new ClientStateHGridDataProxy();
	}
    // Breadcrumbs are turned off before the proxy is published as the "proxy" request attribute.
    dataNode.setBreadCrumbsEnabled(false);
    request.setAttribute("proxy",dataNode);
  }
  
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    
    Vector V = new Vector();
    RacLinkFactory.addRACTargetLinks(pageInfo,V,3);
    InitParamHistoryBean bean = getHistoryBean(pageInfo);
    
    Link lnk = new Link();
    
    lnk.setName("InitialParameters");
    
    String destination = "racInitParameters?event=redisplay";
    
    // The target and type request parameters are appended, so the link reopens the parameters page
    // for the same target.
    destination = ParamUtil.appendParams(destination, "target,type",
      pageInfo.getServletRequest());
    
    
    lnk.setDestination(destination);
    // The message class is loaded once by name and cached in the static field; its bundle provides
    // the link text in the request's locale.
    if (initParametersMsgClass == null)
      initParametersMsgClass = loadClass("oracle.sysman.db.rsc.inst.InitParametersMsg");
    lnk.setText(ResourceBundle.getBundle(initParametersMsgClass.getName(),
      pageInfo.getServletRequest().getLocale()).getString("INITPARAMETERSTITLE"));
    
    V.addElement(lnk);

    // The last breadcrumb is plain text showing the history bean's header.
    DBMonitoringLinkFactory.addPlainTextLink(pageInfo, V, bean.getHeader());
    
    Link[] ret = new Link[V.size()];
    V.copyInto(ret);
    return ret;
  }
  
  static Class loadClass(String className) {
      try {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
  
  /**
   * Starts null and is filled by the first getNavigatorPath call.
   */
  static Class initParametersMsgClass = null;

}
