/*
 * Runs the workload repository page, its edit-settings page and the show-SQL page, all sharing one
 * WorkloadReposBean. onEvent moves between the pages. On apply, onSubmitForm copies the request
 * into the bean and validates it, then applyChanges pushes the settings to the database through
 * WorkloadReposInitializer, and the bean is reset on success. showSQL runs the same validation and
 * then shows the pending SQL, whose back link returns with finishShowSql. The header, the help
 * topic and the breadcrumb depend on the "newPage" request attribute matching the settings or
 * show-SQL path. Two message-bundle Class fields are loaded lazily and shared by every instance.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.workload.WorkloadReposBean;
import oracle.sysman.emo.perf.bean.workload.WorkloadReposInitializer;
import oracle.sysman.util.gui.TimeUtil;

public class WorkloadReposController extends BaseController
{
  /**
   * Filled by the first getBeanClass call and reused afterwards.
   */
  static Class workloadReposBeanClass;

  protected String getDefaultPage(PageInfo pinfo)
  {
    return "/database/instance/workload/workloadRepos";
  }

  /**
   * This path is compared with the "newPage" attribute to tell which page is being rendered.
   */
  protected String getSettingsPage()
  {
    return "/database/instance/workload/workloadReposSettings";
  }

  protected String getShowSqlPage()
  {
    return "/database/showSQL";
  }

  protected Class getBeanClass(PageInfo pinfo)
  {
    if (workloadReposBeanClass == null)
    {
      workloadReposBeanClass = loadClass("oracle.sysman.emo.perf.bean.workload.WorkloadReposBean");
    }
    return workloadReposBeanClass;
  }

  protected String getDefaultBeanName(PageInfo pinfo)
  {
    return "workloadReposBean";
  }
  
  protected void setRequestAttributes(PageInfo pinfo)
  {
    super.setRequestAttributes(pinfo);
    HttpServletRequest request = pinfo.getServletRequest();
    // Creates the session if one does not exist yet; the returned session is not used here.
    request.getSession(true);
    
    if (dbMsgClass == null)
    {
      dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
    }
    request.setAttribute("DBMsgBundle",
                         new BundleDataObject(
                           NLSUtil.getBundle(dbMsgClass.getName(),
                                             request)));
    
    if (dbObjectMsgClass == null)
    {
      dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
    }    
    request.setAttribute("uixDBObjectBundle", 
                         new BundleDataObject(
                           NLSUtil.getBundle(dbObjectMsgClass.getName(),
                                              request)));

    String target = request.getParameter("target");
    String type = request.getParameter("type");

    // If either value is missing, both become empty, so the snapshot, baseline and
    // statistics_level links get empty strings instead of null.
    if (target == null || type == null)
    {
      target = "";
      type = "";
    }

    // The refresh URL keeps target and type only when both are present, which getTargetInfoForLink
    // checks.
    TimeUtil.setRefreshTime(request, new Date(),
     "/console/database/instance/workloadRepos?event=doLoad"
     + getTargetInfoForLink(pinfo));

    request.setAttribute("editSettingsLink", 
      request.getContextPath()
      + "/console/database/instance/workloadRepos?event=editSettings" 
      + getTargetInfoForLink(pinfo));

    request.setAttribute("snapshotsLink",
                         LinkingUtil.getSwrfSnapshotsURL(request.getContextPath(),
                                                         target,
                                                         type));
    request.setAttribute("baselinesLink",
                         LinkingUtil.getSwrfBaselinesURL(request.getContextPath(),
                                                         target,
                                                         type));
    request.setAttribute("statisticsLevelLink",
                         LinkingUtil.getInitParametersFindParamURL(request.getContextPath(),
                                                                   target,
                                                                   type,
                                                                   "statistics_level"));

    // A null "newPage" attribute never equals the settings path, so the main-page help topic is
    // chosen.
    if (getSettingsPage().equals((String)request.getAttribute("newPage")))
    {
      Help.setHelpTopic(request, "oemdba_consens_workload_repository_edit_settings_page");
    }
    else
    {
      Help.setHelpTopic(request, "oemdba_consens_workload_repository_page");
    }
  }

  protected String getPageHeader(PageInfo pinfo)
  {
    HttpServletRequest request = pinfo.getServletRequest();

    if (dbMsgClass == null)
    {
      dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
    }
    java.util.ResourceBundle rb = 
      NLSUtil.getBundle(dbMsgClass.getName(),
                        request);

    // see if we're on the Edit Settings page
    // if so, return "Edit Settings"
    // else return "Workload Repository"
    if (getSettingsPage()
        .equals((String)request.getAttribute("newPage")))
    {
      // Matches the help topic picked in setRequestAttributes for the same page.
      return rb.getString("EDIT_SETTINGS");
    }
    else
    {
      return rb.getString("WORKLOAD_REPOS");
    }
  }
  
  /**
   * Returns WorkloadReposBean
   * from the session.
   */
  protected WorkloadReposBean getWorkloadBean(PageInfo pinfo)
  {
    HttpServletRequest request = pinfo.getServletRequest();
    request.getSession(true);
    // A bean cached under "workloadReposBean" is preferred, and getBean is the fallback.
    WorkloadReposBean bean = (WorkloadReposBean) getCachedObject(pinfo, getDefaultBeanName(pinfo));
    if (bean == null)
      bean =(WorkloadReposBean) getBean(pinfo);

    return bean;
  }
  
  /**
   * Updates the properties of WorkloadReposBean
   * with the values from the request.
   */
  protected Hashtable onSubmitForm(PageInfo pinfo) {
    WorkloadReposBean smBean = getWorkloadBean(pinfo);
    if (smBean == null)
      return null;
    
    HttpServletRequest request = pinfo.getServletRequest();
    
    // set bean properties
    Hashtable errors = new Hashtable();
    BeanUtils.setPropertiesFromRequest(smBean, request, errors);
    if (errors != null && !errors.isEmpty())
    {
      // error setting bean properties: return now
      return errors;
    }
    
    // validate bean now
    smBean.validate(errors);
    if (errors != null && !errors.isEmpty())
    {
      if (dbMsgClass == null)
      {
        dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
      }
      java.util.ResourceBundle rb = 
        NLSUtil.getBundle(dbMsgClass.getName(),
                          request);
      
      // validation errors
      errors.put("titleText", rb.getString("VALIDATION_ERROR"));
      errors.put("mainText", rb.getString("CORRECT_ERROR"));
      
      request.setAttribute("errors", errors);
      
      return errors;
    }
    
    return errors;
  }

  /**
   * Applies the settings for WorkloadReposBean to the database
   */
  protected Hashtable applyChanges(PageInfo pinfo) {
    // Returns null when no bean is found, the non-empty info table when checkSqlChanges reports
    // nothing to apply, and otherwise the errors from the apply.
    WorkloadReposBean smBean = getWorkloadBean(pinfo);
    if (smBean == null)
      return null;
    
    HttpServletRequest request = pinfo.getServletRequest();
    Hashtable info = new Hashtable();
    smBean.checkSqlChanges(info);
    // A non-empty info table reaches onEvent as a non-empty result, so apply stays on the settings
    // page and the bean is not reset.
    if ((info != null) && (!info.isEmpty()))
    {
      //there are no changes
      request.setAttribute("info", info);
      return info;
    }  
    Hashtable errors = new Hashtable();
    WorkloadReposInitializer.applyChanges(smBean,
                                          getEMConnection(pinfo),
                                          errors);
    
    if (errors != null && !errors.isEmpty())
    {
      // setup uix attributes from error data
      request.setAttribute("errors", errors);
    }

    return errors;
  }

  /**
   * Shows the sql commands that will be executed when doing "apply changes"
   */  
  protected String onShowSql(PageInfo pinfo) throws ServletException, IOException
  {
    HttpServletRequest request = pinfo.getServletRequest();
    // Called from onEvent only after onSubmitForm has validated the bean.
    WorkloadReposBean smBean = getWorkloadBean(pinfo);
    Hashtable info = new Hashtable();
    smBean.checkSqlChanges(info);
    if ((info != null) && (!info.isEmpty()))
    {
      //there are no changes
      request.setAttribute("info", info);
      return getSettingsPage();
    }
    
    // The show-SQL page reads the pending statements from this bean.
    request.setAttribute("mainEmoBean", smBean);
    
    request.getSession(true);
    String backURL = getBackURL(pinfo);
    request.setAttribute("backURL", backURL);
    
    return getShowSqlPage();
  }     
  
  protected String getBackURL(PageInfo pinfo)
  {
    // Points back to the current path with event finishShowSql, which onEvent routes to the
    // settings page; a missing pageName gives "prevPage=null".
    String backURL = pinfo.getServletRequest().getContextPath() +
      "/console/" + pinfo.getPath() + "?event=finishShowSql" + 
      "&prevPage=" + encodeParam(pinfo.getServletRequest().getParameter("pageName"));    
    
    // Adds target, type, oname, otype and cancelURL from the request, so the return trip keeps the
    // same database context.
    backURL = ParamUtil.appendParams(backURL, "target,type,oname,otype,cancelURL", 
                                     pinfo.getServletRequest());
    
    return backURL;
  }
  
  protected String onEvent(String event, PageInfo pinfo)
    throws javax.servlet.ServletException, java.io.IOException
  {
    HttpServletRequest request = pinfo.getServletRequest();
    request.getSession(true);

    if (event.equals("editSettings"))
    {
      return getSettingsPage();
    }
    else if (event.equals("apply"))
    {
      // Apply has two stages, and applyChanges runs only when form binding and validation produced
      // no errors.
      Hashtable errors = onSubmitForm(pinfo);
      if (errors.isEmpty())
      {
        errors = applyChanges(pinfo);
        if (errors.isEmpty())
        {
          // The bean is reset only after a successful apply or a cancel; on any failure the bean
          // keeps the entered values so the settings page can show them again.
          resetBean(pinfo);
          return getDefaultPage(pinfo);
        }
      }
      return getSettingsPage();
    }
    else if (event.equals("cancel"))
    {
      resetBean(pinfo);
      return getDefaultPage(pinfo);
    }
    else if (event.equals("showSQL"))
    {
      Hashtable errors = onSubmitForm(pinfo);
      if (errors.isEmpty())
      {
        return onShowSql(pinfo);
      }
      return getSettingsPage();
    }
    else if (event.equals("finishShowSql"))
    {
      return getSettingsPage();
    }
    else
    {
      // Any other event, including doLoad from the refresh URL, shows the main page.
      return getDefaultPage(pinfo);
    }    
  }

  /**
   * The path is the target links at level 3, then the workload repository page. On the settings or
   * show-SQL page an Edit Settings link to the back URL follows, and only the show-SQL page adds a
   * plain Show SQL entry.
   */
  public Link[] getNavigatorPath(PageInfo pinfo)
  {
    HttpServletRequest request = pinfo.getServletRequest();
    
    Vector linkVector = new Vector();
    
    if (dbMsgClass == null)
    {
      dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg");
    }
    java.util.ResourceBundle rb = 
      java.util.ResourceBundle.getBundle(dbMsgClass.getName(),
                                         request.getLocale());
    
    DBMonitoringLinkFactory.addTargetLinks(pinfo, linkVector, 3);
    DBMonitoringLinkFactory.addWorkloadRepositoryPage(pinfo, linkVector);
    
    String newPage = (String)request.getAttribute("newPage");
    if (newPage != null)
    {
      if (newPage.equals(getSettingsPage()) ||
          newPage.equals(getShowSqlPage()))
      {
        DBMonitoringLinkFactory.addNormalLink(pinfo, linkVector,
                                              rb.getString("EDIT_SETTINGS"),
                                              getBackURL(pinfo));
      }
      
      if (newPage.equals(getShowSqlPage()))
      {
        DBMonitoringLinkFactory.addPlainTextLink(pinfo, linkVector,
                                                 rb.getString("SHOW_SQL"));
      }
    }
    
    Link[] links = new Link[linkVector.size()];
    linkVector.copyInto(links);
    return links;
  }

  private String getTargetInfoForLink(PageInfo pinfo)
  {
    HttpServletRequest request = pinfo.getServletRequest();
    String targetInfo = "";
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    // Both values are needed: target "db1" with type "t1" gives "&target=db1&type=t1", and if
    // either is missing the result is "".
    if (targetName != null && targetType != null)
    {
      targetInfo = "&target=" + encodeParam(targetName) + "&type=" +
                   encodeParam(targetType);
    }
    return targetInfo;
  }

  /**
   * Same behavior as the encoder in the histogram controller: null in gives null out, and
   * everything else is encoded as UTF-8.
   */
  private static String encodeParam(String value)
  {
    if (value == null)
    {
      return null;
    }
    try
    {
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }

  /**
   * Shared by setRequestAttributes, getPageHeader, onSubmitForm and getNavigatorPath, each of
   * which loads it if it is still null.
   */
  static Class dbMsgClass;
  static Class dbObjectMsgClass;

  /**
   * A missing class becomes NoClassDefFoundError, which escapes ordinary catch (Exception)
   * handlers.
   */
  static Class loadClass(String className)
  {
    try
    { 
      return Class.forName(className); 
    }
    catch (ClassNotFoundException e)
    { 
      throw new NoClassDefFoundError(e.getMessage()); 
    }
  }
}
