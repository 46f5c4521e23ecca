/*
 * Serves the search sessions page. One SearchSessionsBean, cached under a fixed name, receives the
 * submitted form fields, and a search event runs its query only when every field converted without
 * error. setRequestAttributes prepares each render with the localized message bundle, a refresh
 * time, a link for the session view and the monitoring links. getNavigatorPath and getPageHeader
 * supply the breadcrumb and the title. Every event path returns the same page, so results and
 * errors show on it.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.searchsess.SearchSessionsBean;
import oracle.sysman.util.gui.TimeUtil;

public class SearchSessionsController extends BaseController
{
  public SearchSessionsController()
  {
  }

  protected String getDefaultPage(PageInfo pageInfo)
  {
    return "/database/instance/searchsess/searchsess";
  }

  protected Class getBeanClass(PageInfo pageInfo)
  {
    return searchSessionsBeanClass != null ?
           searchSessionsBeanClass :
           (searchSessionsBeanClass = classForName("oracle.sysman.emo.perf.bean.searchsess.SearchSessionsBean"));
  }

  protected String getDefaultBeanName(PageInfo pageInfo)
  {
    return "searchSessionsBean";
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    servletRequest.getSession(true);

    // The bundle is wrapped as a data object so the page can look up DBMsg strings by key.
    ResourceBundle rb = NLSUtil.getBundle(dbMsgClass == null ?
                                          (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")).getName() :
                                          dbMsgClass.getName(), servletRequest);
    servletRequest.setAttribute("DBMsgBundle", new BundleDataObject(rb));

    String target = servletRequest.getParameter("target");
    String type = servletRequest.getParameter("type");
    // If either target or type is missing, both become empty strings, so the refresh and view
    // links are never built from null.
    if ((target == null) || (type == null))
    {
      target = "";
      type = "";
    }
    TimeUtil.setRefreshTime(servletRequest, new Date(),
                            LinkingUtil.getSearchSessionsURL(servletRequest.getContextPath(), target, type));

    // Builds a link for the SYS.V_$SESSION view, passing the search sessions URL for this target
    // among its arguments.
    servletRequest.setAttribute("viewSessionLink",
                              LinkingUtil.getObjectURL("view",
                                                       "SYS",
                                                       "V_$SESSION",
                                                       "VIEW",
                                                       servletRequest.getContextPath(),
                                                       LinkingUtil.getSearchSessionsURL(servletRequest.getContextPath(),
                                                                                        target,
                                                                                        type),
                                                       target,
                                                       type));

    setupMonitoringLinks(pageInfo,
                         getSearchSessionsBean(pageInfo),
                         null);
    Help.setHelpTopic(servletRequest, "oemdba_consens_search_sessions_page");
  }

  protected String getPageHeader(PageInfo info)
  {
    SearchSessionsBean thisBean = getSearchSessionsBean(info);
    return thisBean.getHeader();
  }

  /**
   * Prefers the cached bean and falls back to the base controller's getBean when none is cached.
   */
  protected SearchSessionsBean getSearchSessionsBean(PageInfo pageInfo)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    servletRequest.getSession(true);

    SearchSessionsBean result = (SearchSessionsBean) getCachedObject(pageInfo,
                                                                     getDefaultBeanName(pageInfo));
    return (result == null) ? (SearchSessionsBean) getBean(pageInfo) : result;
  }

  /**
   * Copies request fields onto the bean through BeanUtils, collecting conversion failures in
   * errors, and returns them at once if there are any. Otherwise it sets useFilters, which is true
   * only when the parameter is exactly TRUE (true, True or a missing value give false), and
   * returns the empty table. A missing bean returns null.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    SearchSessionsBean thisBean = getSearchSessionsBean(pageInfo);
    if (thisBean == null)
      return null;

    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();
    // Save the data from the request object to the bean.
    BeanUtils.setPropertiesFromRequest(thisBean,
                                       servletRequest,
                                       errors);
    if (errors != null && !errors.isEmpty())
    {
      return errors;
    }
    thisBean.setUseFilters("TRUE".equals(servletRequest.getParameter("useFilters")));

    if (errors != null && !errors.isEmpty())
    {
      ResourceBundle rb = NLSUtil.getBundle(dbMsgClass == null ?
                                            (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")).getName() :
                                            dbMsgClass.getName(), servletRequest);
      errors.put("titleText", rb.getString("VALIDATION_ERROR"));
      errors.put("mainText", rb.getString("CORRECT_ERROR"));
      servletRequest.setAttribute("errors", errors);
    }
    return errors;
  }

  protected String onSearch(PageInfo pageInfo)
                     throws ServletException,
                            IOException
  {
    pageInfo.getServletRequest();

    SearchSessionsBean thisBean = getSearchSessionsBean(pageInfo);

    // Errors from the form are checked; the query runs only when every field converted.
    Hashtable errors = onSubmitForm(pageInfo);
    // Failed conversions are put on the request as errors, and the query is skipped.
    if (errors != null && !errors.isEmpty())
    {
      pageInfo.getServletRequest().setAttribute("errors", errors);
      return getDefaultPage(pageInfo);
    }
    // The query runs on the bean whose fields were just set, so the page that is rendered again
    // reads from the queried bean.
    thisBean.doQuery();

    return getDefaultPage(pageInfo);
  }

  /**
   * Only the search event runs a query; any other event just shows the page again.
   */
  protected String onEvent(String event,
                           PageInfo pageInfo)
                    throws ServletException,
                           IOException
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    servletRequest.getSession(true);

    if (event.equals("search"))
    {
      return onSearch(pageInfo);
    }
    else
      return getDefaultPage(pageInfo);
  }

  /**
   * The trail is the target links followed by a plain text crumb with the localized
   * SEARCH_SESSIONS label.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    Vector navPath = new Vector();

    ResourceBundle bundle = ResourceBundle.getBundle(dbMsgClass == null ?
                                       (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")).getName() :
                                       dbMsgClass.getName(), servletRequest.getLocale());

    DBMonitoringLinkFactory.addTargetLinks(pageInfo,
                                           navPath,
                                           2);
    DBMonitoringLinkFactory.addPlainTextLink(pageInfo,
                                             navPath,
                                             bundle.getString("SEARCH_SESSIONS"));

    Link[] resultLinks = new Link[navPath.size()];
    navPath.copyInto(resultLinks);
    return resultLinks;
  }

  /**
   * Builds a query-string suffix: for target db1 and type t it returns "&target=db1&type=t". If
   * either parameter is missing, it returns an empty string.
   */
  private String getTargetInfoForLink(PageInfo pageInfo)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();

    String targetInfo = "";

    String target = servletRequest.getParameter("target");
    String type = servletRequest.getParameter("type");
    if (target != null && type != null)
    {
      targetInfo = new StringBuffer().append("&target=").append(target)
                                     .append("&type=").append(type).toString();
    }

    return targetInfo;
  }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, so the lazy class lookups need no
   * checked exception handling.
   */
  private static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Filled on first use by classForName and shared by all instances.
   */
  static Class searchSessionsBeanClass;
  static Class dbMsgClass;
}
