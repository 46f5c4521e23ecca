/*
 * Drives the web pages for creating, editing, viewing and monitoring DBMS Scheduler jobs. Each
 * request carries an event and a pageName: handleEvent binds posted form fields into a
 * session-cached Job bean through onSubmitForm, acts on the event, and then picks the page file
 * and help topic; prepareData fills request attributes from the same bean. getBeanName builds the
 * cache key from the Job class name, adding the schema and object name in object-specific modes,
 * so getMode, getBeanName and getBean must read the request parameters the same way. Saving goes
 * through handleOK and onOK, which commit the bean. After a create they redirect to the job list;
 * otherwise they post a confirmation and mark the bean for reload. Scheduler default values come
 * from a PL/SQL block and are cached per session and database version.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.DBScheduleBean;
import oracle.sysman.emo.adm.instance.scheduler.Job;
import oracle.sysman.emo.adm.instance.scheduler.JobDefault;
import oracle.sysman.emo.adm.instance.scheduler.JobHist;
import oracle.sysman.emo.adm.instance.scheduler.Schedule;
import oracle.sysman.emo.adm.instance.scheduler.ScheduleType;
import oracle.sysman.emo.adm.instance.scheduler.Window;
import oracle.sysman.emo.adm.instance.scheduler.WindowGroup;
import oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This is a controller for DBMS Scheduler - Jobs
 *
 */

public class JobController extends DBController
{
  /**
   * Prefix and suffix joined around the lowercased page name to form the help topic in
   * handleEvent; for example "options" gives "oemdba_consens_options_page".
   */
  private static final String HELP_PREFIX = "oemdba_consens_";
  private static final String HELP_SUFFIX = "_page";

  /**
   * Logger shared by all instances; only createDefaultValueBean writes to it, and only at ERROR
   * priority.
   */
  private static final Category m_log =
    Category.getInstance("em.db.perf.schr");

  /**
   * Returns the key unchanged, so the bean keys built by getBeanName are used as they are, with no
   * page-specific qualifier.
   */
  public String getCachedKey(PageInfo pageInfo, String baseKey) {
    return baseKey;
  }

  /** create a JobDefault bean
   * @param pageInfo
   * @return JobDefault , null if error occurs
   */
  private JobDefault createDefaultValueBean(PageInfo pageInfo)
  {
    // The connection comes from the page and is not closed here; only the statement opened below
    // is released in the finally block.
    EMConnection connection = getEMConnection(pageInfo);
    OracleCallableStatement cstmt = null;
    JobDefault jobDefault = null;
    try {
      // The block turns the numeric LOGGING_LEVEL default into the text name of the matching
      // DBMS_SCHEDULER constant. If no constant matches, the first out value stays the empty
      // string, which Oracle stores as NULL. The other three defaults are passed back as the raw
      // strings from get_default_value.
      String sql =   "DECLARE \n"
                   + "  log_lev VARCHAR2(100); \n"
                   + "  logging NUMBER; \n"
                   + "BEGIN \n"
                   + "  logging := to_number(dbms_scheduler.get_default_value('LOGGING_LEVEL')); \n"
                   + "  log_lev := ''; \n"
                   + "  if (logging = dbms_scheduler.logging_runs) THEN \n"
                   + "     log_lev :='DBMS_SCHEDULER.LOGGING_RUNS'; \n"
                   + "  ELSIF (logging = dbms_scheduler.logging_off) THEN \n"
                   + "     log_lev := 'DBMS_SCHEDULER.LOGGING_OFF'; \n"
                   + "  ELSIF (logging = dbms_scheduler.logging_full) THEN \n"
                   + "     log_lev := 'DBMS_SCHEDULER.LOGGING_FULL'; \n"
                   + "  END IF; \n"
                   + "  ? := log_lev; \n"
                   + "  ? := dbms_scheduler.get_default_value('INSTANCE_STICKINESS'); \n"
                   + "  ? := dbms_scheduler.get_default_value('JOB_PRIORITY'); \n"
                   + "  ? := dbms_scheduler.get_default_value('RESTARTABLE'); \n"
                   + "END;";

      // The cast needs the Oracle JDBC driver's statement type; any other driver makes the cast
      // throw, and the catch below turns that into a null result.
      cstmt = (OracleCallableStatement)connection.prepareCall(sql);
      cstmt.clearParameters();
      // The four out parameters are numbered in the order the placeholders appear in the block:
      // logging level, instance stickiness, job priority, restartable.
      cstmt.registerOutParameter(1, Types.VARCHAR);
      cstmt.registerOutParameter(2, Types.VARCHAR);
      cstmt.registerOutParameter(3, Types.VARCHAR);
      cstmt.registerOutParameter(4, Types.VARCHAR);
      cstmt.execute();
      // Read back in placeholder order, but the JobDefault constructor below takes them in a
      // different order, with logging level last.
      String loggingLevel = cstmt.getString(1);
      String instanceSticy = cstmt.getString(2);
      String jobPriority = cstmt.getString(3);
      String restartable = cstmt.getString(4);
      // Reached only after execute succeeds, so jobDefault is either a fully filled bean or still
      // null.
      jobDefault = new JobDefault(instanceSticy, jobPriority, restartable, loggingLevel);
    } catch(Exception ex) {
        // Every failure, whether SQL, cast or driver, is caught here, logged, and leaves the
        // method returning null rather than throwing to the page.
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error("JobControlloer.createDefaultValueBean() failed.", ex);
        }
    }  finally {
      JDBCUtil.close(cstmt);
    }
    // Null signals failure to getDefaultValueBean, which then skips caching so that the next call
    // tries the query again.
    return jobDefault;
  }

  /** get a JobDefault bean
   * @param pageInfo
   * @return JobDefault , null if error occurs or database doesn't support this feature
   */
  public JobDefault getDefaultValueBean(PageInfo pageInfo)
  {
    HttpSession sess = pageInfo.getServletRequest().getSession();
    EMConnection connection = getEMConnection(pageInfo);
    if ( !connection.isVersionEqualOrHigher("10.1.0.2") )
    {
      return null;
    }
    String cachedKey = "job_default_value_" + connection.getDBVersion();
    CacheManager cache = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The lookup is scoped to the HTTP session, so each user session runs the PL/SQL block at most
    // once per version, as long as it succeeds.
    JobDefault result = (JobDefault)cache.getCachedObject(sess, cachedKey);
    if (result == null)
    {
      result = createDefaultValueBean(pageInfo);
      // Only a successful result is stored, so a failed query is not remembered and is retried on
      // the next request.
      if ( result != null)
      {
        // Stored with the largest long value as its lifetime argument.
        cache.setCachedObject(sess, cachedKey, result, Long.MAX_VALUE);
      }
    }
    return result;
  }

  private String getPageName(PageInfo pageInfo)
  {
    // Missing pageName becomes the empty string so that URL building in getBackURL never appends
    // the text "null".
    String retValue = pageInfo.getServletRequest().getParameter("pageName");
    if (retValue == null)
    {
      retValue = "";
    }
    return retValue;
  }

  /**
   * Works out the page mode with this precedence: an "edit" event, then an explicit state
   * parameter, then a viewing event (view, viewHist, viewRun, viewStatus), then a viewing pageName
   * (view, jobHistView, run, status), and otherwise "create". For example, event=viewRun with no
   * state gives "view", and a request with neither event nor pageName gives "create".
   */
  private String getMode(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String result = null;
    String event = request.getParameter("event");

    // An edit event wins even over a state parameter, so pressing edit from a view page switches
    // the mode to edit.
    if ("edit".equals(event))
    {
      result = "edit";
    }

    if (result == null)
    {
      // A state parameter, which setRequestAttributes and getBackURL write back into pages and
      // links, keeps the mode across postbacks.
      result = request.getParameter("state");
      if (result == null)
      {
        // The same event check is also done for the viewing events; those map to "view" when no
        // state was sent.
        if(event != null)
        {
          if ("edit".equals(event))
          {
            result = "edit";
          }
          else if ("view".equals(event) || "viewHist".equals(event) ||
                   "viewRun".equals(event) || "viewStatus".equals(event))
          {
            result = "view";
          }
        }

        if (result == null)
        {
          // Pages reached by pageName alone, without an event, are still treated as view-only when
          // they show history, a run or a status.
          String pageName = request.getParameter("pageName");
          if ("view".equals(pageName) || "jobHistView".equals(pageName) ||
                   "run".equals(pageName) || "status".equals(pageName))
          {
            result = "view";
          }
        }

        // Fallback when nothing identifies an existing job, so a bare request opens the create
        // wizard.
        if (result == null)
        {
          result = "create";
        }
      }
    }
    return result;
  }

  private String getSchemaName(PageInfo pageInfo)
  {
    // Schema of the job being shown or edited; empty when absent, which yields a key like "Job_."
    // in getBeanName.
    String retValue = pageInfo.getServletRequest().getParameter("sname");
    if (retValue == null)
    {
      retValue = "";
    }
    return retValue;
  }

  private String getObjectName(PageInfo pageInfo)
  {
    String retValue = pageInfo.getServletRequest().getParameter("oname");
    if (retValue == null)
    {
      retValue = "";
    }
    return retValue;
  }



  /**
   * Builds the session cache key for the Job bean. In create mode the key is just the Job class
   * name. In edit or view mode, and on run, status or history pages, it becomes className + "_" +
   * schema + "." + name, so beans for different existing jobs do not overwrite each other. For
   * sname=SCOTT and oname=J1 the result is
   * "oracle.sysman.emo.adm.instance.scheduler.Job_SCOTT.J1".
   */
  private String getBeanName(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String mode = getMode(pageInfo);
    String className = (jobClass == null ?
      (jobClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Job")) :
        jobClass).getName();
    String pageName = req.getParameter("pageName");
    String event = req.getParameter("event");

    // This condition must stay the same as the one in setRequestAttributes, which writes sname and
    // oname into the page so that later postbacks rebuild the same key.
    if ("edit".equals(mode) || "view".equals(mode) || "view".equals(pageName) ||
             "viewHist".equals(event) || "run".equals(pageName) ||
             "status".equals(pageName))
    {
      className = className + "_" + getSchemaName(pageInfo) + "." +
                 getObjectName(pageInfo);
    }

    return className;
  }


  /**
   * Prepares a new job copied from an existing one and caches it under the key for the current
   * request. The existing job is loaded and fully initialized first, because the create-like copy
   * is built from its state.
   */
  private void setCreateLikeBean(PageInfo pInfo)
  {
    HttpServletRequest req = pInfo.getServletRequest();
    Job jobBean = null;

    try
    {
      AdminObjectContext context = new AdminObjectContext();
      String className = (jobClass == null ?
        (jobClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Job")) :
          jobClass).getName();
      String objectName = getObjectName(pInfo);

      // The trailing false is passed on to the admin object factory unchanged; the lookup uses
      // only the object name, and the schema is set on the bean afterwards.
      jobBean = (Job)AdminObjectFactory.getExistingObject(className, objectName,
                                                          context, false);

      jobBean.setEMConnection(getEMConnection(pInfo));
      jobBean.setSchemaName(getSchemaName(pInfo));
      jobBean.initializeAll();
      // The copy gets its own connection and locale below, because those are set on the instance
      // and not taken from the source bean.
      Job newJobBean = (Job)AdminObjectFactory.getObjectForCreateLike(className,
        context, jobBean);

      newJobBean.setEMConnection(getEMConnection(pInfo));
      newJobBean.setLocale(NLSUtil.getClientLocale(req));
      // set the default values and clear the name
      newJobBean.setJobDefault(this.getDefaultValueBean(pInfo));
      // The name is cleared so that the user must enter a new one before the copy is created;
      // schema and other properties stay as copied.
      newJobBean.setName("");

      jobBean = newJobBean;
    }
    catch(AdminObjectException ex)
    {
      // On failure an errors table with a title and the exception text is put on the request, and
      // nothing is cached, so the previous bean for this key stays in place.
      ResourceBundle bundle = NLSUtil.getBundle((jobsMsgClass == null ?
        (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
          jobsMsgClass).getName(),
                                                req);
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERROR"));
      errors.put("mainText", ex.toString());

      req.setAttribute("errors", errors);
      jobBean = null;
    }

    // Any bean already under this key is removed before the new one is stored, so getBean returns
    // the copy and not a leftover create bean.
    if (jobBean != null)
    {
      String className = getBeanName(pInfo);
      if (getCachedObject(pInfo, className) != null)
      {
        removeCachedObject(pInfo, className);
      }

      setCachedObject(pInfo, className, jobBean);
    }
  }

  /**
   * Starts a fresh create: builds a new bean through createJobBean and replaces whatever was
   * cached under the current key. If the build fails, the old cached bean is left as it is.
   */
  private void setCreateBean(PageInfo pInfo)
  {
    HttpServletRequest req = pInfo.getServletRequest();
    Object jobBean = createJobBean(pInfo);

    if (jobBean != null)
    {
      String className = getBeanName(pInfo);
      if (getCachedObject(pInfo, className) != null)
      {
        removeCachedObject(pInfo, className);
      }

      setCachedObject(pInfo, className, jobBean);
    }
  }


  /**
   * Builds an uncached Job bean for the current mode. In edit or view mode it loads the named job;
   * otherwise it creates an empty one filled with scheduler defaults. On an AdminObjectException
   * it puts an errors table on the request and returns whatever was assigned before the failure,
   * which may be null.
   */
  private Object createJobBean(PageInfo pInfo)
  {
    HttpServletRequest req = pInfo.getServletRequest();
    Job jobBean = null;
    String mode = getMode(pInfo);

    try
    {
      // Only these two modes refer to a job that already exists; "create" and any other state
      // value fall through to the new-object branch.
      if ("edit".equals(mode) || "view".equals(mode))
      {
        AdminObjectContext context = new AdminObjectContext();
        String className = (jobClass == null ?
          (jobClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Job")) :
            jobClass).getName();
        String objectName = getObjectName(pInfo);

        jobBean = (Job)AdminObjectFactory.getExistingObject(className,
          objectName, context, false);
        jobBean.setEMConnection(getEMConnection(pInfo));
        jobBean.setSchemaName(getSchemaName(pInfo));
        jobBean.setLocale(NLSUtil.getClientLocale(req));
        jobBean.initializeAll();
      }
      else
      {
        String className = (jobClass == null ?
          (jobClass = classForName("oracle.sysman.emo.adm.instance.scheduler.Job")) :
            jobClass).getName();
        jobBean = (Job)AdminObjectFactory.getObjectForCreate(className);
        jobBean.setEMConnection(getEMConnection(pInfo));
        jobBean.setLocale(NLSUtil.getClientLocale(req));
        jobBean.initializeAll();
        jobBean.setJobDefault(this.getDefaultValueBean(pInfo));
      }
    }
    catch(AdminObjectException ex)
    {
      ResourceBundle bundle = NLSUtil.getBundle((jobsMsgClass == null ?
        (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
          jobsMsgClass).getName(),
                                                req);
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERROR"));
      errors.put("mainText", ex.toString());

      req.setAttribute("errors", errors);
    }
    return jobBean;
  }


  /**
   * These four helpers reach sub-beans through getBean, so each call may create and cache the main
   * Job bean if it is not there yet.
   */
  private Object getScheduleTypeBean(PageInfo pageInfo)
  {
    return ((Job)getBean(pageInfo)).getScheduleTypeBean();
  }

  private Object getScheduleBean(PageInfo pageInfo)
  {
    return ((Job)getBean(pageInfo)).getScheduleBean();
  }

  private Object getWinBean(PageInfo pageInfo)
  {
    return ((Job)getBean(pageInfo)).getScheduleTypeBean().getWinBean();
  }

  private Object getViewSchedBean(PageInfo pageInfo)
  {
    return ((Job)getBean(pageInfo)).getScheduleTypeBean().getViewSchedBean();
  }

  /**
   * Returns the Job bean for the current request from the session cache, creating and caching it
   * on first use. When the event is "edit" and handleOK has flagged the bean with
   * setNeedInit(true) after a save, the bean is rebuilt from the database so that the edit page
   * shows the committed values. The flag is then cleared so that later edit events reuse the bean.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String className = getBeanName(pageInfo);
    // The key depends on mode and request parameters, so two requests for the same job must send
    // matching sname, oname, state, pageName and event values to reach the same bean.
    Job bean = (Job)getCachedObject(pageInfo, className);
    if (bean == null)
    {
      bean = (Job)createJobBean(pageInfo);
      setCachedObject(pageInfo, className, bean);
    }
    else
    {
      String event = request.getParameter("event");
      // The needInit flag is checked only on an explicit edit event; other events keep using the
      // cached bean even when it is flagged.
      if ("edit".equals(event) && bean.getNeedInit())
      {
        removeCachedObject(pageInfo, className);
        bean = (Job)createJobBean(pageInfo);
        setCachedObject(pageInfo, className, bean);
        bean.setNeedInit(false);
      }
    }
    return bean;
  }

  /**
   * Delegates to getBean; onOK commits whatever this returns.
   */
  protected Object getMainBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    return getBean(pageInfo);
  }

  /**
   * Builds the return link for the show-SQL page. It sends back event=finishShowSql together with
   * the current state and pageName, and adds sname and oname in edit mode. For example, mode=edit
   * on the general page gives
   * "<context>/console/<path>?event=finishShowSql&state=edit&pageName=general&sname=S&oname=J",
   * followed by the target and type parameters.
   */
  protected String getBackURL(PageInfo pInfo)
  {
    String mode = getMode(pInfo);
    String dest = pInfo.getServletRequest().getContextPath() +
                  "/console/" + pInfo.getPath() +
                  "?" + "event" + "=finishShowSql" + "&" +
                  "state" + "=" + mode + "&" +
                  "pageName" + "=" + getPageName(pInfo);

    // Only edit mode needs the job identity in the URL, because a create bean is keyed by the
    // class name alone.
    if ("edit".equals(mode))
    {
      dest = dest + "&sname=" + getSchemaName(pInfo) + "&" + "oname" +
             "=" + getObjectName(pInfo);
    }

    // Copies the target and type request parameters into the URL so the console stays on the same
    // database target.
    return ParamUtil.appendParams(dest,
                                  "target,type",
                                  pInfo.getServletRequest());
  }


  /**
   * Uses the cancelURL parameter only when it is non-empty and passes isLocalURL; otherwise it
   * falls back to the job list page under the current servlet path.
   */
  private String getCancelURL(PageInfo pInfo)
  {
    HttpServletRequest req = pInfo.getServletRequest();
    String url =  req.getParameter("cancelURL");
    // The && and || short-circuit, so isLocalURL is never reached with a null or empty value.
    if (url == null || url.equals("") || !isLocalURL(url))
    {
      url = req.getContextPath() + req.getServletPath() + "/" +
             "database/instance/schr/jobs";
    }

    return url;
  }

  private static boolean isLocalURL(String url)
  {
    // Comparing with ' ' catches leading whitespace and every control character below it in one
    // test.
    if (url.length() == 0 || url.charAt(0) <= ' ' ||
        url.startsWith("//") || url.startsWith("/\\") || url.startsWith("\\"))
    {
      return false;
    }
    // Only the part before the first path, query or fragment delimiter is scanned, so a colon
    // later in the query string does not cause a rejection.
    for (int k = 0; k < url.length(); k++)
    {
      char c = url.charAt(k);
      if (c == ':')
      {
        return false;
      }
      if (c == '/' || c == '?' || c == '#')
      {
        break;
      }
    }
    return true;
  }
  /**
   * Commits the main bean when it is an AdminObject and returns null on success. If the commit
   * fails, it returns an errors table titled with the SQL_ERROR text and also sets that table as
   * the errors attribute, so callers do not have to set it again.
   */
  protected Hashtable onOK(PageInfo pInfo)
    throws ServletException, IOException
  {
    HttpServletRequest req = pInfo.getServletRequest();
    Hashtable errors = null;

    try
    {
      Object bean = getMainBean(pInfo);
      // A bean that is not an AdminObject, including null, is skipped and reported as success.
      if (!(bean instanceof AdminObject))
        return errors;

      AdminObject adminObject = (AdminObject)bean;
      // The commit acts on the properties already bound from the request by onSubmitForm.
      adminObject.commit();
    }
    catch(AdminObjectException ex)
    {
      errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ?
        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass).getName(),
                                                           req).getString("SQL_ERROR"));
      errors.put("mainText", ex.getMessage());
      req.setAttribute("errors", errors);
    }
    return errors;
  }

  /**
   * Handles the apply event: binds the form, commits, and then either redirects or stays on the
   * page. It returns null, meaning the current page is rendered again, in every case except a
   * successful create.
   */
  protected PageForward handleOK(PageInfo pInfo)
    throws ServletException,
           IOException
  {
    // Form binding must run before the commit so the bean holds the submitted values; any binding
    // error stops the commit.
    Hashtable errors = onSubmitForm(pInfo);
    HttpServletRequest req = pInfo.getServletRequest();

    if (errors == null || errors.isEmpty())
    {
      // The mode is read after the commit but from request parameters only, so it still reflects
      // whether this was a create or an edit.
      errors = onOK(pInfo);
      String mode = getMode(pInfo);

      if (errors == null || errors.isEmpty())
      {
        Job newBean = (Job)getBean(pInfo);
        String sname = newBean.getSchemaName();
        String name = newBean.getName();

        // A successful create redirects to the job list and passes the new job's schema and name
        // with event=create_ok, so the list page can report it.
        if ("create".equals(mode))
        {
          HashMap params = new HashMap();
          params.put("event", "create_ok");
          params.put("sname", sname);
          params.put("oname", name);
          String fromPage = newBean.getFromPage();
          // fromPage is carried as pageName so the list reopens on the page the wizard was started
          // from.
          if (fromPage != null && !fromPage.equals(""))
          {
            params.put("pageName", fromPage);
          }
          String uri = URLUtil.getURL(req.getContextPath() +
                                      req.getServletPath() +
                                      "/" + "database/instance/schr/jobs", params);
          uri = ParamUtil.appendParams(uri, "target,type", req);
          return new PageForward(uri, true);
        }
        else
        {
          ResourceBundle bundle = NLSUtil.getBundle((jobsMsgClass == null ?
            (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
              jobsMsgClass).getName(),
                                                    req);
          ResourceBundle dbObjectBundle = NLSUtil.getBundle((dbObjectMsgClass == null ?
            (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
              dbObjectMsgClass).getName(),
                                                            req);
          // The pattern comes from getModifyMessage; argument 0 is the localized word for job and
          // argument 1 is "schema.name". For sname SCOTT and name J1, argument 1 is "SCOTT.J1".
          MessageFormat messageFormat = new MessageFormat(getModifyMessage(pInfo));
          String jobObj = bundle.getString("JOB");
          String message = messageFormat.format(new Object[]
            {
            jobObj,
            sname + "." + name}
            );
          errors = new Hashtable();
          errors.put("titleText", dbObjectBundle.getString("CONFIRMATION"));
          errors.put("mainText", message);
          req.setAttribute("info", errors);
          // Flags the bean so that the next edit event makes getBean reload it from the database.
          newBean.setNeedInit(true);
        }
      }
    }
    else
    {
      // Binding errors go straight to the page, and the commit is not attempted.
      req.setAttribute("errors", errors);
    }
    return null;
  }

  /**
   * Binds request parameters into the main bean, as the inherited binding does, and then into its
   * schedule and schedule-type sub-beans and program-argument table. The same errors table is
   * passed to every step so all binding errors are reported together.
   */
  protected Hashtable onSubmitForm(PageInfo pInfo)
  {
  //this method is overrided to populate the JobBean's properties
  // from request
    HttpServletRequest req = pInfo.getServletRequest();
    String pageName = req.getParameter("pageName");
    Hashtable errors = super.onSubmitForm(pInfo);
    // take care of properties in schedule_bean
    Object scheduleBean = getScheduleBean(pInfo);
    // bindData runs after the plain property copy so the schedule bean can derive its state from
    // the values just set.
    BeanUtils.setPropertiesFromRequest(scheduleBean, req, errors);
    ((ScheduleBean)scheduleBean).bindData(pInfo);

    //take care of schedule_type properties
    ScheduleType scheduleTypeBean = (ScheduleType) getScheduleTypeBean(pInfo);
    BeanUtils.setPropertiesFromRequest(scheduleTypeBean, req, errors);
    // An unchecked HTML checkbox is not submitted at all. The form therefore also sends a
    // stopWinExit1 marker, and marker present with stopWinExit absent means the box was unchecked,
    // so the flag is set to false.
    if (req.getParameter("stopWinExit1") != null &&
        req.getParameter("stopWinExit") == null)
        scheduleTypeBean.setStopWinExit(false);

    // The argument table is rebuilt last, from the ptab:* parameters.
    setProgArgTable(pInfo);
    return errors;
  }

  /**
   * Reads "<tableName>:selected" as an integer. A missing or non-numeric value gives 0, because
   * parseInt throws on null or bad text and the exception is swallowed.
   */
  private int getSelectedIndex(PageInfo pInfo, String tableName)
  {
    HttpServletRequest req = pInfo.getServletRequest();
    String selectedIndex = req.getParameter(
                            new StringBuffer().
                            append(tableName).
                            append(":").
                            append("selected").toString());
    int i = 0;

    try {
      // Integer.parseInt throws NumberFormatException for a null argument, which the empty catch
      // turns into the default 0.
      i = Integer.parseInt(selectedIndex);
    }
    catch(Exception ex)
    {
    }
    return i;
  }

  /**
   * Deletes the program argument at the selected row of the "ptab" table.
   */
  private void deleteProgArg(PageInfo pInfo)
  {
    int i = getSelectedIndex(pInfo, "ptab");
    // getSelectedIndex returns -1 only when the request sends "-1" itself; a missing selection
    // comes back as 0.
    if (i != -1)
    {
      ((Job)(this.getBean(pInfo))).deleteProgArg(i);
    }
  }

  /**
   * Rebuilds the bean's program-argument list from the table posted as ptab:*. For each row j it
   * starts from the existing row's argVal and defVal, then overlays the posted name, order,
   * argVal, defVal, type and default values. For example, with ptab:length=2 and only
   * ptab:argVal:1="5" posted for row 1, row 1 keeps its old defVal and gets argVal "5".
   */
  private void setProgArgTable(PageInfo pInfo)
  {
    HttpServletRequest req = pInfo.getServletRequest();
    GenDataObjectList dol = null;
    DictionaryData dorow = null;

    String paramName = "ptab:length";
    String lengthParam = req.getParameter(paramName);

    // Pages without the argument table send no ptab:length, and the list is then left untouched.
    if (lengthParam == null)
    {
      return;
    }

    int i = -1;

    try
    {
      i = Integer.parseInt(lengthParam);
    }
    catch(NumberFormatException nfe)
    {
      // A non-numeric length also leaves the list as it was.
      return;
    }

    // A length of 0 keeps the existing list instead of replacing it with an empty one.
    if (i > 0)
    {
      Job bean = (Job)getBean(pInfo);
      dol = bean.getProgArgList();

      GenDataObjectList as = new GenDataObjectList();
      // The existing list must hold at least as many items as ptab:length, because row j is read
      // from it with getItem(j).
      for(int j = 0;j < i;j++)
      {
        DictionaryData tabData = new DictionaryData();

        // Existing values are copied first so that fields the form does not post survive the
        // rebuild.
        dorow = (DictionaryData)dol.getItem(j);
        String argVal =  (String)dorow.selectValue(null, "argVal");
        if (argVal != null )
        {
          tabData.put("argVal", argVal);
        }
        argVal =  (String)dorow.selectValue(null, "defVal");
        if (argVal != null )
        {
          tabData.put("defVal", argVal);
        }

        paramName = "ptab:name:" + j;
        argVal = req.getParameter(paramName);

        if (argVal != null)
        {
          tabData.put("name", argVal);
        }

        paramName = "ptab:order:" + j;
        argVal = req.getParameter(paramName);

        if (argVal == null)
        {
          argVal = "";
        }
        // Order is always set, using an empty string when it is absent, unlike the other fields,
        // which are only set when posted.
        tabData.put("order", argVal);

        paramName = "ptab:argVal:" + j;
        argVal = req.getParameter(paramName);

        if (argVal != null)
        {
          tabData.put("argVal", argVal);
        }

        paramName = "ptab:defVal:" + j;
        argVal = req.getParameter(paramName);

        if (argVal != null)
        {
          tabData.put("defVal", argVal);
        }

        paramName = "ptab:type:" + j;
        argVal = req.getParameter(paramName);

        if (argVal != null)
        {
          tabData.put("type", argVal);
        }

        // The posted "default" field is stored under the key use_default.
        paramName = "ptab:default:" + j;
        argVal = req.getParameter(paramName);

        if (argVal != null)
        {
          tabData.put("use_default", argVal);
        }
        as.addItem(tabData);
      }

      // The old list is replaced as a whole, with rows in posted order.
      bean.setProgArgList(as);
    }
  }

  /**
   * Main event dispatcher. It first binds the posted form for most events, then one branch per
   * event updates the cached Job bean and sets pageName, or returns a redirect. When addHelpTopic
   * is still true at the end, it sets the help topic and the page file from pageName. Returning
   * null renders the chosen page; a non-null PageForward leaves this page.
   */
  protected PageForward handleEvent(PageInfo pInfo)
    throws ServletException,
           IOException
  {
    HttpServletRequest req = pInfo.getServletRequest();

    // Every event requires a logged-in user; the redirect is returned before any bean is touched.
    PageForward forward = redirectIfNotLoggedIn(pInfo);
    if (forward != null)
    {
      return forward;
    }

    String event = req.getParameter("event");
    Hashtable errors = null;

    // These events do not post the job form, or deliberately discard it: create_like and do_create
    // replace the bean, the viewing events only read it, and the cancel events leave the bean's
    // values as they were before the subpage was opened.
    if (!"create_like".equals(event) &&
        !"view".equals(event) &&
        !"do_create".equals(event) &&
        !"cancelSched".equals(event) &&
        !"cancelCmd".equals(event) &&
        !"viewRun".equals(event) &&
        !"viewStatus".equals(event) )
      errors = onSubmitForm(pInfo);
    String pageName = req.getParameter("pageName");
    String originalPageName = pageName;
    String fromPage =  req.getParameter("fromPage");

    boolean addHelpTopic = true;

    // Without a pageName the wizard starts on its general tab.
    if (pageName == null) {
      pageName = "general";
    }
    // goto1 to goto3 are tab switches; the form was already bound above, so values entered on the
    // old tab are kept.
    if ("goto1".equals(event)) {
      pageName = "general";
    }
    else if ("goto2".equals(event)) {
      pageName = "schedule";
    }
    else if ("goto3".equals(event)) {
      pageName = "options";
    }
    else if ("go".equals(event)) {
      pageName = "schedule";
    }
    else if ("showSql".equals(event)) {
      // Only the show-SQL page itself replaces the file name; any other result keeps pageName and
      // the normal file selection below.
      String showSqlPage = handleShowSql(pInfo);

      if (showSqlPage != null && "/database/showSQL".equals(showSqlPage))
      {
          pageName = showSqlPage;
          addHelpTopic = false;
          pInfo.setFileName(pageName);
      }
    }
    else if ("revert".equals(event)) {
      onRevert(pInfo);
    }
    else if ("cancel".equals(event)) {
      // Cancel leaves the wizard entirely, through the validated cancel URL, and passes fromPage
      // on as pageName so the list reopens where the user came from.
      Job jobBean = (Job)(this.getBean(pInfo));
      String uri = getCancelURL(pInfo);
      uri = ParamUtil.appendParams(uri,
                                   "target,type",
                                   req);
      String url = jobBean.getFromPage();
      if (url != null && !url.equals(""))
      {
        HashMap params = new HashMap(1);
        params.put("pageName",  url);
        uri = ParamUtil.appendParams(uri, params);
      }

      return new PageForward(uri, true);
    }
    else if ("apply".equals(event)) {
      // A non-null forward from handleOK is the post-create redirect; otherwise the current page
      // is rendered with the errors or confirmation that handleOK set.
      PageForward forward1 = handleOK(pInfo);
      if (forward1 != null) {
        return forward1;
      }
    }
    else if ("create_like".equals(event)) {
      // The copy is cached first so the getBean call right after it returns the copy.
      setCreateLikeBean(pInfo);
      Job bean = (Job)getBean(pInfo);

      if (fromPage != null && !fromPage.equals(""))
      {
        bean.setFromPage(fromPage);
      }
    }
    else if ("do_create".equals(event))
    {
      // Replaces any cached create bean with a fresh one, then applies the optional chain and
      // command-type presets from the request.
      setCreateBean(pInfo);
      Job bean = (Job)getBean(pInfo);

      String chain =  req.getParameter("chain");
      if (chain != null && !chain.equals(""))
      {
        bean.setChain(chain);
      }

      String cmdtype =  req.getParameter("cmdType");
      if (cmdtype != null && !cmdtype.equals(""))
      {
        bean.setCmdType(cmdtype);
      }

      if (fromPage != null && !fromPage.equals(""))
      {
        bean.setFromPage(fromPage);
      }
    }
    else if ("view".equals(event))
    {
      Job bean = (Job)getBean(pInfo);

      if (fromPage != null && !fromPage.equals(""))
      {
        bean.setFromPage(fromPage);
      }
      // Loads the job's run history for the view page.
      bean.initHistory(pInfo);

      pageName = "view";
    }
    else if ("sort".equals(event))
    {
      // Sorting belongs either to the job's own tables or to the schema and queue lookup pages,
      // which use the inherited sort and render their own page file.
      if (!"/database/schema/selectSchemaPage".equals(pageName) && !"/database/schema/selectQueuePage".equals(pageName))
      {
        ((Job)getBean(pInfo)).handleSort(pInfo);

        if ( "run".equals(originalPageName) )
        {
          pageName = "run";
        }
        else if ( "status".equals(originalPageName) )
        {
          pageName = "status";
        }
        else
        {
          pageName = "view";
        }
      }
      else if ("/database/schema/selectSchemaPage".equals(pageName))
      {
        // The inherited sort returns the page to show, which is used directly as the file name, so
        // the help topic step is skipped.
        pageName = this.handleSort(pInfo);
        addHelpTopic = false;
        req.setAttribute("selectSchemaDestination",
                         "javascript:lovSelect(window.opener.document.generalForm.schemaName)");
        pInfo.setFileName(pageName);
      }
      else if ("/database/schema/selectQueuePage".equals(pageName))
      {
        pageName = this.handleSort(pInfo);
        addHelpTopic = false;
        req.setAttribute("selectQueueDestination", "javascript:lovSelect()");
        pInfo.setFileName(pageName);
      }
    }
    else if ("view".equals(originalPageName) &&
             "goto".equals(event))
    {
        ((Job)getBean(pInfo)).handleNavigation(pInfo);
        // This check sits ahead of the general goto branch further down, so paging on the view
        // page goes to the bean's own navigation and not to a lookup table.
        pageName = "view";
    }
    else if ("viewHist".equals(event))
    {
      Job bean = (Job)getBean(pInfo);

      // The row picked in the history table selects the run whose details are loaded; with no
      // selection the index is 0.
      int i = this.getSelectedIndex(pInfo, "history");

      bean.initHistDetail(pInfo, i);
      JobHist jobHistBean = bean.getJobHist();

      if (jobHistBean != null)
      {
        req.setAttribute("jobHistBean", jobHistBean);
        String destination;
        String url = req.getParameter("cancelURL");
        // The destination for leaving the history detail is chosen in order: a cancelURL that
        // passes isLocalURL, then a run page based on fromPage, then the history bean's default.
        if (url != null && !url.equals("") && isLocalURL(url))
        {
          destination = url;
        }
        else if (fromPage != null && !fromPage.equals(""))
        {
          // The fromPage-based and default destinations get target and type added; a cancelURL is
          // used as it was sent.
          destination = jobHistBean.getDestFromRun(fromPage);
          destination = ParamUtil.appendParams(destination,
                                 "target,type",
                                 req);
        }
        else
        {
          destination = jobHistBean.getDest();
          destination = ParamUtil.appendParams(destination,
                                 "target,type",
                                 req);
        }

        req.setAttribute("jobHistDest", destination);
      }

      pageName = "jobHistView";
    }
    else if ("viewRun".equals(event) || "refreshTopo".equals(event))
    {
      Job bean = (Job)getBean(pInfo);

      String refreshChoice = req.getParameter("refreshChoice");
      if (refreshChoice != null && !refreshChoice.equals(""))
      {
        bean.setRefreshChoice(refreshChoice);
      }

      if (fromPage != null && !fromPage.equals(""))
      {
        bean.setFromPage(fromPage);
      }
      // Chain jobs need per-step run data. The map from initRunChain feeds initChain only when the
      // bean reports chain support; otherwise only the run data is loaded.
      if ( bean.getIsChain()==true ) {
        HashMap runHashMap = bean.initRunChain(pInfo);
        if ( bean.getIsChainSupport() == true )
          bean.initChain(pInfo, runHashMap);
      }

      pageName = "run";
    }
    else if ("viewStatus".equals(event))
    {
      Job bean = (Job)getBean(pInfo);

      if (fromPage != null && !fromPage.equals(""))
      {
        bean.setFromPage(fromPage);
      }

      // Chain jobs load status detail and, with chain support, the chain view; other jobs load
      // plain status.
      if ( bean.getIsChain() == true ) {
        HashMap statusHashMap = bean.initStatusDetail(pInfo);
        if ( bean.getIsChainSupport() == true )
          bean.initChain(pInfo, statusHashMap);
      } else {
        bean.initStatus(pInfo);
      }

      pageName = "status";
    }
    else if ("show".equals(event)) {
      String backpage = req.getParameter("source");
      Job bean = (Job)getBean(pInfo);
      // The source parameter tells whether the topology toggle came from the status page or the
      // run page, and each page keeps its own flag.
      if ("viewStatus".equals(backpage)) {
        bean.setStatusShowTopo(true);
        pageName = "status";
      }
      else {
        bean.setShowTopo(true);
        pageName = "run";
      }
    }
    else if ("hide".equals(event)) {
      String backpage = req.getParameter("source");
      Job bean = (Job)getBean(pInfo);
      if ("viewStatus".equals(backpage)) {
        bean.setStatusShowTopo(false);
        pageName = "status";
      }
      else {
        bean.setShowTopo(false);
        pageName = "run";
      }
    }
    else if ("run".equals(originalPageName) &&
             "goto".equals(event)) {
        ((Job)getBean(pInfo)).handleNavigation(pInfo);
        pageName = "run";
    }
    else if ("status".equals(originalPageName) &&
             "goto".equals(event)) {
        ((Job)getBean(pInfo)).handleNavigation(pInfo);
        pageName = "status";
    }
    else if ("edit".equals(event))
    {
      Job bean = (Job)getBean(pInfo);

      if (fromPage != null && !fromPage.equals(""))
      {
        bean.setFromPage(fromPage);
      }

      // Any pageName other than the three wizard tabs, for example "view" when editing from the
      // view page, is replaced by the general tab.
      if (pageName == null ||
          !("general".equals(pageName) ||
            "schedule".equals(pageName) ||
            "options".equals(pageName)) ||
          "".equals(pageName))
        pageName = "general";
    }
    else if ("selectSchemaName".equals(event)) {
      req.setAttribute("selectSchemaDestination",
                       "javascript:lovSelect(window.opener.document.generalForm.schemaName)");
      pageName = "database/schema/selectSchemaPage";
      addHelpTopic = false;
      pInfo.setFileName(pageName);
    }
    else if ("changeSchemaSearchCriteria".equals(event)) {
      ((Job)getBean(pInfo)).resetSchemaDataSource();
      req.setAttribute("selectSchemaDestination",
                       "javascript:lovSelect(window.opener.document.generalForm.schemaName)");
      pageName = "database/schema/selectSchemaPage";
      pInfo.setFileName(pageName);
      addHelpTopic = false;
    }
    else if ("selectQueueName".equals(event)) {
      req.setAttribute("selectQueueDestination", "javascript:lovSelect()");
      pageName = "database/schema/selectQueuePage";
      addHelpTopic = false;
      pInfo.setFileName(pageName);
    }
    else if ("changeQueueSearchCriteria".equals(event)) {
      ((Job)getBean(pInfo)).resetQueueDataSource();
      req.setAttribute("selectQueueDestination", "javascript:lovSelect()");
      pageName = "database/schema/selectQueuePage";
      pInfo.setFileName(pageName);
      addHelpTopic = false;
    }
    else if ("selProgramName".equals(event)) {
      ((Job)getBean(pInfo)).setProgramSearch(true);
      req.setAttribute("progDest",
                       "javascript:lovSelect(window.opener.document.jobCommandForm.program)");
      pageName = "program";
    }
    else if ("changeProg".equals((event))) {
      ((Job)getBean(pInfo)).setProgramSearch(true);
      req.setAttribute("progDest",
                       "javascript:lovSelect(window.opener.document.jobCommandForm.program)");
      pageName = "program";
    }
    else if ("selClassName".equals(event)) {
      ((Job)getBean(pInfo)).setClassSearch(true);
      req.setAttribute("classDest",
                       "javascript:lovSelect(window.opener.document.generalForm.jobClass)");
      pageName = "class";
    }
    else if ("changeClass".equals(event)) {
      ((Job)getBean(pInfo)).setClassSearch(true);
      req.setAttribute("classDest",
                       "javascript:lovSelect(window.opener.document.generalForm.jobClass)");
      pageName = "class";
    }
    else if ("selSchedName".equals(event)) {
      ((Job)getBean(pInfo)).getScheduleTypeBean().setSchedSearch(true);
      req.setAttribute("schedDest",
                       "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.scheduleName)");
      pageName = "sched";
    }
    else if ("changeSched".equals(event)) {
      ((Job)getBean(pInfo)).getScheduleTypeBean().setSchedSearch(true);
      req.setAttribute("schedDest",
                       "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.scheduleName)");
      pageName = "sched";
    }
    else if ("selWinName".equals(event)) {
      ((Job)getBean(pInfo)).getScheduleTypeBean().setWinSearch(true);
      req.setAttribute("winDest",
                       "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.windowName)");
      pageName = "win";
    }
    else if ("changeWin".equals(event)) {
      ((Job)getBean(pInfo)).getScheduleTypeBean().setWinSearch(true);
      req.setAttribute("winDest",
                       "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.windowName)");
      pageName = "win";
    }
    else if ("selProcName".equals(event)) {
      ((Job)getBean(pInfo)).setProcSearch(true);
      req.setAttribute("procDest",
                       "javascript:lovSelect(window.opener.document.jobCommandForm.proc)");
      pageName = "proc";
    }
    else if ("changeProc".equals(event)) {
      ((Job)getBean(pInfo)).setProcSearch(true);
      req.setAttribute("procDest",
                       "javascript:lovSelect(window.opener.document.jobCommandForm.proc)");
      pageName = "proc";
    }
    else if ("selChainName".equals(event)) {
      ((Job)getBean(pInfo)).setChainSearch(true);
      req.setAttribute("chainDest",
                       "javascript:lovSelect(window.opener.document.jobCommandForm.chain)");
      pageName = "selectChain";
    }
    else if ("changeChain".equals(event)) {
      ((Job)getBean(pInfo)).setChainSearch(true);
      req.setAttribute("chainDest",
                       "javascript:lovSelect(window.opener.document.jobCommandForm.chain)");
      pageName = "selectChain";
    }

    else if ("goto".equals(event))
    {
      // The source parameter names the table being paged. Each lookup table stores its own start
      // row and re-renders its selection page.
      String dataSource = req.getParameter("source");
      if ("tzTab".equals(dataSource) ||
          "tzoTab".equals(dataSource))
      {
        ((DBScheduleBean)((Job)getBean(pInfo)).getScheduleBean()).handleNavigation(pInfo);
        req.setAttribute("tzFormDest", "job");
        req.setAttribute("selectTimeZoneDest",
                         "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.startTimeZoneSB, 'scheduleForm')");
        addHelpTopic = false;
        pageName = "database/instance/scheduler/schedule/selectTimeZone";
        pInfo.setFileName(pageName);
      }
      else if ("programTable".equals(dataSource))
      {
        // The start row comes from the "value" parameter, defaulting to 1.
        int start = handleNavigation(pInfo);
        ((Job)getBean(pInfo)).setProgramStart(start);
        req.setAttribute("progDest",
                         "javascript:lovSelect(window.opener.document.jobCommandForm.program)");
        pageName = "program";
      }
      else if ("classTable".equals(dataSource))
      {
        int start = handleNavigation(pInfo);
        ((Job)getBean(pInfo)).setClassStart(start);
        req.setAttribute("classDest",
                         "javascript:lovSelect(window.opener.document.generalForm.jobClass)");
        pageName = "class";
      }
      else if ("schedTable".equals(dataSource))
      {
        int start = handleNavigation(pInfo);
        ((Job)getBean(pInfo)).getScheduleTypeBean().setSchedStart(start);
        req.setAttribute("schedDest",
                         "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.scheduleName)");
        pageName = "sched";
      }
      else if ("winTable".equals(dataSource))
      {
        int start = handleNavigation(pInfo);
        ((Job)getBean(pInfo)).getScheduleTypeBean().setWinStart(start);
        req.setAttribute("winDest",
                         "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.windowName)");
        pageName = "win";
      }
      else if ("procTable".equals(dataSource))
      {
        int start = handleNavigation(pInfo);
        ((Job)getBean(pInfo)).setProcStart(start);
        req.setAttribute("procDest",
                         "javascript:lovSelect(window.opener.document.jobCommandForm.proc)");
        pageName = "proc";
      }
      else if ("chainTable".equals(dataSource))
      {
        int start = handleNavigation(pInfo);
        ((Job)getBean(pInfo)).setChainStart(start);
        req.setAttribute("chainDest",
                         "javascript:lovSelect(window.opener.document.jobCommandForm.chain)");
        pageName = "selectChain";
      }
      else if ("agentTable".equals(dataSource))
      {
        ((DBScheduleBean)((Job)getBean(pInfo)).getScheduleBean()).handleNavigation(pInfo);
        req.setAttribute("agentFormDest", "job");
        req.setAttribute("selectAgentDest",
                         "javascript:lovSelect(window.opener.document.scheduleForm.scheduleEventAgent)");
        addHelpTopic = false;
        pageName = "database/instance/scheduler/schedule/selectAgent";
        pInfo.setFileName(pageName);
      }
      else
      {
        // Any other source falls back to the inherited goto handling, whose result is used
        // directly as the page file of the schema lookup.
        pageName = handleGoto(pInfo);
        req.setAttribute("selectSchemaDestination",
                         "javascript:lovSelect(window.opener.document.generalForm.schemaName)");
        addHelpTopic = false;
        pInfo.setFileName(pageName);
      }
    }
    else if ("selectTimeZone".equals(event))
    {
      req.setAttribute("tzFormDest", "job");
      req.setAttribute("selectTimeZoneDest",
                       "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.startTimeZoneSB, 'scheduleForm')");
      pageName = "database/instance/scheduler/schedule/selectTimeZone";
      addHelpTopic = false;
      pInfo.setFileName(pageName);
    }
    else if ("changeTZSearch".equals(event)) {
      ((DBScheduleBean)((Job)getBean(pInfo)).getScheduleBean()).setTimeZoneSearch(true);
      req.setAttribute("tzFormDest", "job");
      req.setAttribute("selectTimeZoneDest",
                       "javascript:lovSelectReload(window.opener, window.opener.document.scheduleForm.startTimeZoneSB, 'scheduleForm')");
      addHelpTopic = false;
      pageName = "database/instance/scheduler/schedule/selectTimeZone";
      pInfo.setFileName(pageName);
    }
    else if ("create_program".equals(event))
    {
      String uri = ((Job)getBean(pInfo)).getCreateProgramURL(pInfo);
      uri = ParamUtil.appendParams(uri,
                                   "target,type",
                                   req);
      return new PageForward(uri, true);
    }
    else if ("create_class".equals(event))
    {
      String uri = ((Job)getBean(pInfo)).getCreateClassURL(pInfo);
      uri = ParamUtil.appendParams(uri,
                                   "target,type",
                                   req);
      return new PageForward(uri, true);
    }
    else if ("create_sched".equals(event))
    {
      String uri = ((Job)getBean(pInfo)).getScheduleTypeBean().getCreateSchedURL(pInfo);
      uri = ParamUtil.appendParams(uri,
                                   "target,type",
                                   req);
      return new PageForward(uri, true);
    }
    else if ("create_win".equals(event))
    {
      String uri = ((Job)getBean(pInfo)).getScheduleTypeBean().getCreateWinURL(pInfo);
      uri = ParamUtil.appendParams(uri,
                                   "target,type",
                                   req);
      return new PageForward(uri, true);
    }
    else if ("create_chain".equals(event))
    {
      String uri = ((Job)getBean(pInfo)).getCreateChainURL(pInfo);
      uri = ParamUtil.appendParams(uri,
                                   "target,type",
                                   req);
      return new PageForward(uri, true);
    }
    else if ("add_arg".equals(event))
    {
      ((Job)getBean(pInfo)).addProgArg();
    }
    else if ("delete_arg".equals(event))
    {
      deleteProgArg(pInfo);
    }
    else if ("show_args".equals(event))
    {
      ((Job)getBean(pInfo)).showProgArg();
    }
    else if ("selectProgType".equals(event)) {
      pageName = "jobCommand";
    }
    else if ("selectChainType".equals(event)) {
      pageName = "jobCommand";
    }
    else if ("okCmd".equals(event)) {
      ((Job)getBean(pInfo)).showProgArg();
      pageName = "general";
    }
    else if ("cancelCmd".equals(event)) {
      pageName = "general";
    }
    else if ("selectSchedType".equals(event)) {
      pageName = "jobSchedule";
    }
    else if ("okSched".equals(event)) {
      pageName = "schedule";
    }
    else if ("cancelSched".equals(event)) {
      pageName = "schedule";
    }
    else if ("evalChain".equals(event)) {
      Job bean = (Job)getBean(pInfo);
      bean.evalRunningChain(pInfo);
      pageName = "run";
    }
    else if ( "skip".equals(event) ||
              "pause".equals(event) ) {
      Job bean = (Job)getBean(pInfo);
      // Skip and pause share alterRunningChain: true means skip and false means pause, applied to
      // the step selected in the runChain table, which is row 0 if nothing was selected.
      if ( "skip".equals(event) ) {
        bean.alterRunningChain(pInfo, getSelectedIndex(pInfo, "runChain"), true);
      } else {
        bean.alterRunningChain(pInfo, getSelectedIndex(pInfo, "runChain"), false);
      }
      pageName = "run";
    }
    else if ("stopStep".equals(event)) {
      ((Job)getBean(pInfo)).stopStep(pInfo, getSelectedIndex(pInfo, "runChain"));
      pageName = "run";
    }
    else if ("selectAgent".equals(event))
    {
      ((DBScheduleBean)((Job)getBean(pInfo)).getScheduleBean()).initAgentList();
      req.setAttribute("agentFormDest", "job");
      req.setAttribute("selectAgentDest",
                       "javascript:lovSelect(window.opener.document.scheduleForm.scheduleEventAgent)");
      pageName = "database/instance/scheduler/schedule/selectAgent";
      addHelpTopic = false;
      pInfo.setFileName(pageName);
    }
    else if ("changeAgentSearch".equals(event)) {
      ((DBScheduleBean)((Job)getBean(pInfo)).getScheduleBean()).initAgentList();
      req.setAttribute("agentFormDest", "job");
      req.setAttribute("selectAgentDest",
                       "javascript:lovSelect(window.opener.document.scheduleForm.scheduleEventAgent)");
      addHelpTopic = false;
      pageName = "database/instance/scheduler/schedule/selectAgent";
      pInfo.setFileName(pageName);
    }
    else if ("icalRefresh".equals(event))
    {
      Job jobBean = (Job)getBean(pInfo);
      ((DBScheduleBean)getScheduleBean(pInfo)).initICalDates();
    }
    else if ("launchExecuteSQL".equals(event)) {
      // Execute-SQL is delegated only when form binding produced no errors; otherwise the errors
      // are shown and the page is rendered normally.
      if (errors != null && !errors.isEmpty()) {
        req.setAttribute("errors", errors);
      } else {
        return super.handleEvent(pInfo);
      }
    }
    else if ("finishShowSql".equals(event)) {
      // On return from the show-SQL page, the inherited handler runs only if its execute button
      // was clicked; otherwise the page named by pageName is shown again.
      String showSqlEvent = req.getParameter("launchExecuteSQL");
      if( showSqlEvent != null && showSqlEvent.equals("clicked") ) {
        return super.handleEvent(pInfo);
      }
    }

     // Branches that already set an absolute page file clear addHelpTopic, so this block neither
     // overrides their file nor gives them a wizard help topic.
     if (addHelpTopic) {
         // Status and run pages have fixed help topics that do not follow the prefix and suffix
         // pattern.
         if ("status".equals(pageName)) {
             Help.setHelpTopic(req, "oemdba_consens_view_status_completed_page");
         } else if ("run".equals(pageName)) {
             Help.setHelpTopic(req, "oemdba_consens_view_status_page");
         } else if ("selectProgType".equals(event)) {
             Help.setHelpTopic(req, "oemdba_consens_jobcommand_page");
         } else {
             // The name is lowercased for the topic; for example "jobSchedule" gives
             // "oemdba_consens_jobschedule_page". pageName cannot be null here because it defaults
             // to "general" above.
             Help.setHelpTopic(req,
                     HELP_PREFIX + pageName.toLowerCase() + HELP_SUFFIX);
         }

        // Page names are relative to the scheduler page folder; "run" becomes
        // "database/instance/scheduler/run", which prepareData tests for.
        String fileName =
          "database/instance/scheduler/" + pageName;
         pInfo.setFileName(fileName);
     }

    // The resolved page name is exposed so the rendered page can post it back and keep later
    // requests on the same tab.
    req.setAttribute("pageName", pageName);

    return null;
  }


  /**
   * Adds the mode as the state attribute so pages post it back and getMode keeps it on later
   * requests.
   */
  protected void setRequestAttributes(PageInfo pInfo)
  {
    super.setRequestAttributes(pInfo);
  HttpServletRequest req = pInfo.getServletRequest();
    String mode = getMode(pInfo);
    req.setAttribute("state", mode);
    String pageName = req.getParameter("pageName");
    String event = req.getParameter("event");

    // This must match the condition in getBeanName, so that object-specific pages carry sname and
    // oname and later requests map to the same cached bean.
    if ("edit".equals(mode) || "view".equals(mode) || "view".equals(pageName) ||
        "viewHist".equals(event) || "run".equals(pageName) ||
        "status".equals(pageName))
    {
      req.setAttribute("sname", getSchemaName(pInfo));
      req.setAttribute("oname", getObjectName(pInfo));
    }
  }

  /**
   * Fills request attributes for rendering from the cached Job bean: lookup URLs, schedule
   * sub-beans, resource bundles, and extras that depend on the page file chosen by handleEvent. It
   * must run after handleEvent, because it reads the file name set there.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException,
           IOException
  {
    super.prepareData(pageInfo);

    HttpServletRequest req = pageInfo.getServletRequest();

    // getBean creates and caches a bean if none exists, so rendering any job page sets up the
    // session cache.
    Object bean1 = getBean(pageInfo);
    if (bean1 != null)
    {
      ScheduleType schedTypeBean = ((Job)bean1).getScheduleTypeBean();
      ((Job)bean1).setLocale(NLSUtil.getClientLocale(req));
      req.setAttribute("selectTimeZoneURL",schedTypeBean.getSelectTimeZoneURL(pageInfo));
      req.setAttribute("schemaURL",((Job)bean1).getSchemaURL(pageInfo));
      req.setAttribute("queueURL",((Job)bean1).getQueueURL(pageInfo));
      req.setAttribute("progURL",((Job)bean1).getProgURL(pageInfo));
      req.setAttribute("jobclassURL",((Job)bean1).getJobClassURL(pageInfo));
      req.setAttribute("scheduleURL",schedTypeBean.getScheduleURL(pageInfo));
      req.setAttribute("windowURL",schedTypeBean.getWindowURL(pageInfo));
      req.setAttribute("procURL",((Job)bean1).getProcURL(pageInfo));
      req.setAttribute("chainURL",((Job)bean1).getChainURL(pageInfo));

      req.setAttribute("scheduleTypeBean",schedTypeBean);
      req.setAttribute("selectAgentURL", ((Job)bean1).getSelectAgentURL(pageInfo));
      String pageURI = pageInfo.getFileName();
      // The run page shows a refresh time. It uses the bean's topology date, or the current time
      // when none has been recorded.
      if ("database/instance/scheduler/run".equals(pageURI))
      {
        Date dt = ((Job)bean1).getTopoDate();
        if (dt == null)
        {
          dt = new Date();
        }

        TimeUtil.setRefreshTime(req, dt, "");
        req.setAttribute("DBObjectBundle",
          (dbObjectMsgClass == null ?
        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass).getName());
        req.setAttribute("ownerUrl",((Job)bean1).getViewRunOwnerUrl(pageInfo));
        String url = ((Job)bean1).getViewRunCmdUrl(pageInfo);
        if (url != null)
        {
          req.setAttribute("cmdUrl", url);
        }
      }

      if ("database/instance/scheduler/view".equals(pageURI) ||
          "database/instance/scheduler/status".equals(pageURI))
      {
        req.setAttribute("ownerUrl",((Job)bean1).getViewOwnerUrl(pageInfo));
        String url = ((Job)bean1).getViewCmdUrl(pageInfo);
        if (url != null)
        {
          req.setAttribute("cmdUrl", url);
        }
      }

      // Status pages keep the log_id parameter, when one was sent, and never show a refresh
      // control.
      if ("database/instance/scheduler/status".equals(pageURI))
      {
        String log_id = req.getParameter("log_id");
        if (log_id != null)
          req.setAttribute("log_id", log_id);
        req.setAttribute("showRefresh", Boolean.FALSE);
      }

    }


    setRequestAttributes(pageInfo);
    req.setAttribute("bundle",
                     new BundleDataObject(
                       NLSUtil.getBundle((jobsMsgClass == null ?
        (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
          jobsMsgClass).getName(),
                         req)));

    if (bean1 != null)
    {
      req.setAttribute("scheduleBean", getScheduleBean(pageInfo));
    }

    req.setAttribute("uixDBObjectBundle",
      new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ?
        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
          dbObjectMsgClass).getName(),
                                              req)));

    // The schedule-type bean's view bean is either a window group, whose members feed a table, or
    // is treated as a window with an optional named schedule.
    Object schedType = (bean1 != null) ? getViewSchedBean(pageInfo) : null;
    if (schedType != null)
    {
      req.setAttribute("viewSchedBean", schedType);
    }
    Object viewBean = schedType;
    if (viewBean != null)
    {
      req.setAttribute("viewBean", viewBean);
      // A window group is shown through the data source of its member list.
      if (viewBean instanceof WindowGroup)
      {
        req.setAttribute("dataSourceBean", ((WindowGroup)viewBean).getMembers().getTwoDUIDataSource());
      }
      else
      {
        // Any exception here, including a view bean that is not a Window, is ignored and leaves
        // viewSchedBean as it was set above.
        try {
          Schedule schBean = ((Window)viewBean).getNamedSchedule();
          if (schBean != null)
          {
            req.setAttribute("viewSchedBean", schBean);
          }
        }
        catch(Exception ex)
        {
        }
      }
    }

    return null;
  }


    /**
     * Adds the last breadcrumb for the job. The header text depends on the page: run and status
     * pages use the run header, view pages use the view header, and the rest use the wizard
     * header. On a history detail, the job link becomes clickable and a second, non-clickable link
     * names the history entry.
     */
    public void addJobLink(PageInfo pInfo, Vector linkVector)
  {
    String headerText = "";
    String mode = getMode(pInfo);
    Job bean = (Job)getBean(pInfo);
    HttpServletRequest req = pInfo.getServletRequest();
    String pageName = req.getParameter("pageName");
    String event = req.getParameter("event");

    // Run and status pages share the run header, so both checks lead to the same text.
    if ("run".equals(pageName) ||
        "viewRun".equals(event))
    {
      headerText = bean.getViewRunHeader();
    }
    else if ("status".equals(pageName) ||
             "viewStatus".equals(event))
    {
      headerText = bean.getViewRunHeader();
    }
    else if ("view".equals(mode) || "view".equals(pageName) || "viewHist".equals(event))
    {
      headerText = bean.getViewHeader();
    }
    else
    {
      headerText = bean.getHeader();
    }

    Link link = new Link();
    link.setName(headerText);
    link.setDestination("");
    link.setText(headerText);
    linkVector.addElement(link);

    // The link already added is changed in place here; the Vector holds the same object, so giving
    // it a destination makes the job crumb clickable.
    if ("viewHist".equals(event) && bean.getJobHist() != null)
    {
      link.setDestination(bean.getViewURL(pInfo));
      JobHist jobHistBean = bean.getJobHist();
      headerText = jobHistBean.getViewHeader();
      link = new Link();
      link.setName(headerText);
      link.setDestination("");
      link.setText(headerText);
      linkVector.addElement(link);
    }

  }

  /**
   * Adds the breadcrumb for the job list, keeping target and type and, when the bean has a
   * fromPage, reopening the list on that page.
   */
  private void addJobsLink(PageInfo pInfo, Vector linkVector)
  {
    HttpServletRequest req = pInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((jobsMsgClass == null ?
      (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
        jobsMsgClass).getName(),
                                              req);

    Link link = new Link();
    link.setName(bundle.getString("JOBS"));
    String uri = req.getContextPath() + req.getServletPath() + "/" +
                 "database/instance/schr/jobs";
    uri = ParamUtil.appendParams(uri,
                                 "target,type",
                                 req);
    // Reading fromPage goes through getBean, which may create and cache the bean.
    String url = ((Job)getBean(pInfo)).getFromPage();
    if (url != null && !url.equals(""))
    {
      HashMap params = new HashMap(1);
      params.put("pageName",  url);
      uri = ParamUtil.appendParams(uri, params);
    }

    link.setDestination(uri);
    link.setText(bundle.getString("JOBS"));
    linkVector.addElement(link);
  }

  /**
   * Builds the breadcrumb path in this fixed order: target links first, then the job list, then
   * the job and any history entry.
   */
  public Link[] getNavigatorPath(PageInfo pInfo)
  {
    HttpServletRequest req = pInfo.getServletRequest();
    String mode = getMode(pInfo);
    Vector linkVector = new Vector();
    ResourceBundle bundle = NLSUtil.getBundle((jobsMsgClass == null ?
      (jobsMsgClass = classForName("oracle.sysman.db.rsc.inst.JobsMsg")) :
        jobsMsgClass).getName(),
                                              req);

    // Each helper appends to the same vector, so the call order sets the breadcrumb order.
    DBObjectLinkFactory.addTargetLinks(pInfo, linkVector);
    addJobsLink(pInfo, linkVector);
    addJobLink(pInfo, linkVector);

    // The vector is copied into an array exactly its size, so an empty path yields an empty array.
    int i = linkVector.size();
    Link[] links = new Link[i];
    linkVector.copyInto(links);
    return links;
  }

  /**
   * Returns the first row to show for a paged table from the "value" parameter. A missing value
   * gives 1, and so does a non-numeric one, for example "abc" gives 1 and "21" gives 21.
   */
  public int handleNavigation(PageInfo pInfo)
  {
    HttpServletRequest req = pInfo.getServletRequest();
    String valueParam = "value";
    String disStart = req.getParameter(valueParam);
    int start = 1;

    if (disStart == null)
    {
      disStart = "1";
    }

    if (disStart != null)
    {
      try
      {
        start = Integer.parseInt(disStart);
      }
      catch(NumberFormatException e)
      {
        start = 1;
      }
    }

    return start;
  }

  /**
   * Header text for the page: the view header for view pages, the wizard header otherwise,
   * replaced by the history entry's header when showing a history detail.
   */
  protected String getPageHeader(PageInfo pInfo)
  {
    String headerText = "";
    String mode = getMode(pInfo);
    Job bean = (Job)getBean(pInfo);
    HttpServletRequest req = pInfo.getServletRequest();
    String pageName = req.getParameter("pageName");
    String event = req.getParameter("event");
    if ("view".equals(mode) || "view".equals(pageName))
    {
      headerText = bean.getViewHeader();
    }
    else
    {
      headerText = bean.getHeader();
    }

    // The history header takes precedence over both, but only when a history entry has been
    // loaded.
    if ("viewHist".equals(event) && bean.getJobHist() != null)
    {
      headerText = bean.getJobHist().getViewHeader();
    }

    return headerText;
  }
  /**
   * Class objects resolved lazily by the ternary expressions above and kept for the class's
   * lifetime.
   */
  private static Class jobClass;
  private static Class jobsMsgClass;
  private static Class dbObjectMsgClass;

  /**
   * Resolves a class by name, rethrowing a missing class as NoClassDefFoundError so callers do not
   * need a checked-exception handler.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }


}
