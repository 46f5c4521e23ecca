/*
 * Builds the breadcrumb trail of Link objects shown in the navigator for job and RMAN job pages.
 * getNavigatorPath picks the ancestors and the title of the current page from the link's name.
 * addJobLinks supplies the fixed leading entries. addLink builds each ancestor with localized text
 * and a destination that carries job identifiers. The servlet-context flag "em.jobs.ui.advanced"
 * decides whether the run-details page appears in the trail, and loadClass fills the lazily cached
 * Class fields.
 */
package oracle.sysman.db.util.rman;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class JobLinkFactory extends BaseLinkFactory 
{
  /**
   * Both fields start null and are set on first use by the conditional expressions that read them,
   * through loadClass.
   */
  static Class jobLinkFactoryClass;
  static Class jobsResourceClass;

  /**
   * Evaluated during static initialization, so jobLinkFactoryClass is already set before any
   * instance exists.
   */
  private static final Category m_log = Category.getInstance(
          (jobLinkFactoryClass == null ? (jobLinkFactoryClass = loadClass("oracle.sysman.db.util.rman.JobLinkFactory")) : jobLinkFactoryClass));


  public JobLinkFactory() 
  {
    this.setName("jobs");
  }


  /**
   * Returns the trail from the root to the current page. A link name not matched below yields an
   * empty array, and the five names in the first group yield only the three fixed entries.
   */
  public Link[] getNavigatorPath(
      ServletContext servletContext,
      HttpServletRequest request,
      Link link) 
  {
    if (m_log.isDebugEnabled()) m_log.debug("**** JobLinkFactory:getNavigatorPath entered. Link is: " + link);
    Boolean bObj = (Boolean)servletContext.getAttribute("em.jobs.ui.advanced");
    // A missing attribute gives null, and Boolean.TRUE.equals(null) is false, so a missing flag
    // means the non-advanced view.
    boolean bIsAdvanced = Boolean.TRUE.equals(bObj);
    ResourceBundle bundle = NLSUtil.getBundle(
            (jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(),
            request);

    Object[] args = null;
    Vector v = new Vector();
    String navigatorCurrent = null;
    String parentLink = null;
    String grandParentLink = null;
    // navigatorCurrent, parentLink and grandParentLink name the ancestor pages added by addLink,
    // and navigatorCurrenNlsKey names the title of the final entry; if navigatorCurrent stays
    // null, only the fixed entries are returned.
    String navigatorCurrenNlsKey = null;

    String name = link.getName();

    //--------------------------------------------------------------------------------
    //  全体的なナビゲータパネルにナビゲーションのパスを作成
    //--------------------------------------------------------------------------------
    if (   name.equals("jobs/jobsTable")
        || name.equals("jobs/runDetails")
        || name.equals("database/rman/jobCreateDef")
        || name.equals("database/rman/accessPage") 
        || name.equals("database/rman/jobScheduleDef")) 
    {
      addJobLinks(v);
    } 
    else if (name.equals("jobs/results")) 
    {
      // In the advanced view, the results page is shown as a titled child of run details;
      // otherwise it is treated like the jobs table.
      if (bIsAdvanced) 
      {
        navigatorCurrent = "jobs/runDetails";

        String jobTargetName = (String) request.getAttribute("jobTarget");
        args = new Object[] { jobTargetName };

        // When no target name was set on the request, the key is used without a target in its
        // text.
        if (jobTargetName == null) 
        {
          navigatorCurrenNlsKey = "LINK_JOB_RESULTS_LINK";
        } 
        else 
        {
          navigatorCurrenNlsKey = "LINK_JOB_RESULTS_LINK_FMT";
        }
      } 
      else 
      {
        addJobLinks(v);
      }
    } 
    else if (name.equals("database/rman/addAccessPage")) 
    {
      // The session's job bean supplies the action and job type. Create actions title the page
      // with the job type, while view and edit actions title it with the job name.
      JobBean jb = (JobBean) request.getSession().getAttribute("eml.jobs.jobUIBean");
      String action = jb.getJobAction();
      String jobClass = jb.getJobType();
      String jobType = JobUtil.getJobTypeString(bundle, jobClass, jobClass);

      if (action.equals("createNew") || action.equals("createLike")) 
      {
        navigatorCurrenNlsKey = "LINK_CREATE_JOB_ADD_ACCESS_FMT";
        args = new Object[] { jobType };
      } 
      else 
      {
        args = new Object[] { jb.getJobName() };

        if (action.equals("viewJob")) 
        {
          navigatorCurrenNlsKey = "LINK_VIEW_JOB_ADD_ACCESS_FMT";
        } 
        else if (action.equals("editJob")) 
        {
          navigatorCurrenNlsKey = "LINK_EDIT_JOB_ADD_ACCESS_FMT";
        }
      }

      navigatorCurrent = "database/rman/accessPage";
    } 
    else if (name.equals("jobs/stepLog")) 
    {
      // Step log example in the non-advanced view: root, the two jobs-table entries and the
      // results link, then the title formatted with stepName; runDetails is dropped by addLink.
      parentLink = "jobs/runDetails";
      navigatorCurrent = "jobs/results";

      navigatorCurrenNlsKey = "LINK_STEP_LOG_FMT";
      args = new Object[] { link.getProperty("stepName") };
    } 
    else if (name.equals("jobs/commandBlock")) 
    {
      grandParentLink = "jobs/runDetails";
      parentLink = "jobs/results";
      navigatorCurrent = "jobs/stepLog";

      navigatorCurrenNlsKey = "LINK_COMMAND_BLOCK_FMT";
      args = new Object[] { link.getProperty("commandBlockID") };
    }

    // Entries are appended in trail order: the fixed entries, the optional grandparent, the
    // optional parent, navigatorCurrent, and last the titled current page. A grandparent is only
    // added when a parent exists.
    if (navigatorCurrent != null) 
    {
      String title = MessageFormat.format(bundle.getString(navigatorCurrenNlsKey), args);
      addJobLinks(v);

      if (parentLink != null) 
      {
        if (grandParentLink != null) addLink(v, grandParentLink, request, link, bIsAdvanced);
        addLink(v, parentLink, request, link, bIsAdvanced);
      }

      addLink(v, navigatorCurrent, request, link, bIsAdvanced);

      // last element is the current page itself
      Link lastLink = new Link();
      lastLink.setName(title);
      lastLink.setText(title);
      v.addElement(lastLink);
    }

    Link[] linkArr = new Link[v.size()];
    v.copyInto(linkArr);
    return linkArr;
  }


  /**
   * Appends three entries in order: the root "/" and two entries named "jobs/jobsTable". None of
   * them gets text or a destination here.
   */
  public static void addJobLinks(Vector v) 
  {
    Link rootLink = new Link();
    rootLink.setName("/");
    v.addElement(rootLink);

    Link jobsTableLink = new Link();
    jobsTableLink.setName("jobs/jobsTable");
    v.addElement(jobsTableLink);

    Link jobsLink = new Link();
    jobsLink.setName("jobs/jobsTable");
    v.addElement(jobsLink);
  }

  
  /**
   * Appends one ancestor link, with text from the jobs bundle and a destination built from the
   * current link's properties.
   */
  private void addLink(Vector v, String name, HttpServletRequest request, Link link, boolean bIsAdvanced) 
  {
    // Returning early leaves the trail without a run-details entry, and getNavigatorPath relies on
    // this for the non-advanced view.
    if (!bIsAdvanced && "jobs/runDetails".equals(name)) 
    {
      // 通常のジョブビューの場合、[job run] ページに接続すべきでない
      return;
    }

    Link l = new Link();
    Object[] args = null;

    String jobName = link.getProperty("jobName");
    String schedDate = link.getProperty("schedDate");
    String jobTargetName = link.getProperty("jobTarget");
    String execId = link.getProperty("execId");
    link.getProperty("jobType");
    String stepID = link.getProperty("stepID");
    String stepName = link.getProperty("stepName");
    String commandBlockID = link.getProperty("commandBlockID");
    String showChildren = link.getProperty("showStepsets");

    // Job name, schedule date and target fall back to request attributes when the link lacks them;
    // the other properties have no fallback.
    if (jobName == null)
      jobName = (String) request.getAttribute("jobName");

    if (schedDate == null)
      schedDate = (String) request.getAttribute("schedDate");

    if (jobTargetName == null)
      jobTargetName = (String) request.getAttribute("jobTarget");

    boolean isGet = true;
    l.setName(name);

    String nlsKey = null;
    ResourceBundle bundle = NLSUtil.getBundle(
        (jobsResourceClass == null ? (jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : jobsResourceClass).getName(),
        request);
    // execId and showStepsets go into every destination when present; the results page adds
    // ctxType, and the remaining identifiers are added only for stepLog and commandBlock.
    Hashtable query = new Hashtable(3);

    if (execId != null)
      query.put("execId", execId);

    if (showChildren != null)
      query.put("showStepsets", showChildren);

    if (name.equals("jobs/runDetails")) 
    {
      // Each args array has two slots, filled by position into the message pattern for nlsKey.
      nlsKey = "LINK_JOB_RUN_DETAILS_LINK_FMT2";
      args = new Object[] { jobName, schedDate };
    } 
    else if (name.equals("jobs/results")) 
    {
      query.put("ctxType", "ctxLogs");

      if (!bIsAdvanced) 
      {
        nlsKey = "LINK_JOB_JOB_LINK_FMT2";
        args = new Object[] { jobName, schedDate };
      } 
      else 
      {
        if (jobTargetName == null) 
        {
          nlsKey = "LINK_JOB_RESULTS_LINK";
          args = new Object[] { null, null };
        } 
        else 
        {
          nlsKey = "LINK_JOB_RESULTS_LINK_FMT";
          args = new Object[] { jobTargetName, null };
        }
      }
    } 
    else if (name.equals("database/rman/accessPage")) 
    {
      JobBean jb = (JobBean) request.getSession().getAttribute("eml.jobs.jobUIBean");
      String action = jb.getJobAction();
      String jobClass = jb.getJobType();
      String jobType2 = JobUtil.getJobTypeString(bundle, jobClass, jobClass);

      if (action.equals("createNew") || action.equals("createLike")) 
      {
        nlsKey = "LINK_CREATE_JOB_ACCESS_FMT";
        args = new Object[] { jobType2, null };
      } 
      else 
      {
        args = new Object[] { jb.getJobName(), null };

        if (action.equals("viewJob")) 
        {
          nlsKey = "LINK_VIEW_JOB_ACCESS_FMT";
        } 
        else if (action.equals("editJob")) 
        {
          nlsKey = "LINK_EDIT_JOB_ACCESS_FMT";
        }
      }
    } 
    else if (name.equals("jobs/stepLog")) 
    {
      isGet = false;
      nlsKey = "LINK_STEP_LOG_FMT";
      args = new Object[] { stepName, null };
    } 
    else if (name.equals("jobs/commandBlock")) 
    {
      isGet = false;
      nlsKey = "LINK_COMMAND_BLOCK_FMT";
      args = new Object[] { commandBlockID, null };
    } 
    else 
    {
      // Only the five page names above are accepted; any other name throws
      // IllegalArgumentException, so callers must pass one of them.
      throw new IllegalArgumentException("Invalid link: " + name);
    } 

    l.setText(MessageFormat.format(bundle.getString(nlsKey), args));

    // Resolves the servlet path of the target page, which serves as the base of the destination.
    String action = ServletUtil.getServletContextPath(request, name);

    // stepLog and commandBlock links get their destination from PageUtil with the extra
    // identifiers; all other links get a URL from URLUtil.
    if (!isGet) 
    {
      if (jobName != null)
        query.put("jobName", jobName);
      if (stepName != null)
        query.put("stepName", stepName);
      if (stepID != null)
        query.put("stepID", stepID);
      if (commandBlockID != null)
        query.put("commandBlockID", commandBlockID);

      l.setDestination(PageUtil.getDestination(action, query, null));
    } 
    else
      l.setDestination(URLUtil.getURL(action, query, null));

    v.addElement(l);
  } 


  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the call can sit inside
   * field initializers and expressions without a try block.
   */
  static Class loadClass(String s) 
  {
    try 
    {
      return Class.forName(s);
    } 
    catch (ClassNotFoundException e) 
    {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  } 
}
