package oracle.sysman.db.adm.inst;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sql.TopSqlReport;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The controller for the Top Sql Report.
 */
public class TopSqlReportController extends BaseController {
  // Logger.
  private final static Category s_log = Category.getInstance("em.db.perf.sql");

  /**
   * Return the default page for this controller.
   */
  public String getDefaultPage(PageInfo info) {
    return "/database/instance/sql/topSqlReport";
  }


  /**
   * Return the page header for this controller.
   */
  protected String getPageHeader(PageInfo info) {
    TopSqlReport bean = getTopSqlReportBean(info);
    // Throws NullPointerException if no bean is available, unlike getNavigatorPath which checks
    // for null.
    return bean.getHeader();
  }
  
/**
 * Return the class for the Bean associated with this controller.
 */
public Class getBeanClass(PageInfo info) {
  return oracle.sysman.emo.perf.bean.sql.TopSqlReport.class;
}
/**
 * Return the name of the Bean.
 */
public String getDefaultBeanName(PageInfo info) {
  return "topSqlReportBean";
}
/**
 * Does this page require the user to login ?
 */
public boolean isLoginRequired(PageInfo info) {
  // This page is served without a login, which is why the navpath uses the no-login target links.
  return false;
}

/**
 * Get the navpath for this controller.
 */
public oracle.sysman.emSDK.nav.Link[] getNavigatorPath(PageInfo info) {
  Vector navpath = new Vector();

DBMonitoringLinkFactory.addTargetLinksNoLogin(info, navpath, 1);

  TopSqlReport bean = getTopSqlReportBean(info);
  // The header crumb is added only when a bean exists; otherwise the path holds just the target
  // links.
  if (bean != null) {
    //add a plain text link to this page
    DBMonitoringLinkFactory.addPlainTextLink(info, navpath, bean.getHeader());
  }

  Link[] result = new Link[navpath.size()];
  navpath.copyInto(result);
  return result;
}

protected void setRequestAttributes(PageInfo info) {
  super.setRequestAttributes(info);
  HttpServletRequest request = info.getServletRequest();

  // Set the help topic.
  if ("badSqlReport".equals(request.getParameter("reportType")))
  {
    Help.setHelpTopic(request, "oemdba_consens_bad_sql_report_page");
  }
  else
  {
    Help.setHelpTopic(request, "oemdba_consens_top_sql_report_page");
  }
  
  // Failures while building attributes are only logged at ERROR, so the page still renders with
  // whatever attributes were set before the failure.
  try
  {
    // Put the bundle on the request.
    request.setAttribute("ResourceBundle", new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(),
                                                                                  request)));

    //put the bean on the request.
    request.setAttribute("dataSourceBean", getTopSqlReportBean(info));
    //put the Top SQL page URL on the request.
    TopSqlReport bean = getTopSqlReportBean(info);
    // Without a bean there is no target name or type, so the link back to Top SQL is left off.
    if (bean != null)
    {
      request.setAttribute("topSqlUrl", LinkingUtil.getTopSqlURL(request.getContextPath(), bean.getTargetName(), bean.getTargetType(), "doLoad"));
    }

  }
  catch (Exception e)
  {
    if (s_log.isEnabledFor(Priority.ERROR))
      s_log.error("Can't set request attributes : ", e);
  }
}

/**
 * Return the bean for this controller.
 */
protected Object getBean(PageInfo info) {
  return getTopSqlReportBean(info);
}

/**
 * Return the Top SQL Report bean.
 */
protected TopSqlReport getTopSqlReportBean(PageInfo info) {
  return (TopSqlReport)super.getBean(info);
}

/**
 * Set the properties on the Bean.
 */
protected void setBeanProperties(PageInfo info, DBMonitoringObject bean) {
  super.setBeanProperties(info, bean);
  HttpServletRequest request = info.getServletRequest();
  String topSqlReportType = request.getParameter("reportType");
  // Defaults to the top SQL report; only reportType "badSqlReport" turns it into the bad SQL
  // report.
  boolean topSqlReportTypeFlag = true;
  if ((topSqlReportType != null) && topSqlReportType.equals("badSqlReport"))
  {
    topSqlReportTypeFlag = false;
  }
  // The superclass may hand over a bean of another type; only a TopSqlReport gets the report type.
  if (bean instanceof TopSqlReport)
  {
    ((TopSqlReport)bean).setTopSqlReportType(topSqlReportTypeFlag);
  }
}
}
