/*
 * Runs the pages that create, copy, edit and view a scheduler Schedule object. A Schedule is kept
 * in the controller cache under a name from getBeanName: the class name, with "_schema.object"
 * added in edit and view modes. getMode decides that mode from the "event" and "state" request
 * parameters, and the mode also drives the back URL, page header and breadcrumb. handleEvent
 * copies the submitted fields into the cached bean's inner schedule bean, then dispatches on the
 * event to commit, redirect or choose a page file. prepareData then publishes the bean, picker
 * URLs and resource bundles as request attributes.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.DBScheduleBean;
import oracle.sysman.emo.adm.instance.scheduler.Schedule;
import oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean;

/**
 * This class acts as the controller for the Schedule pages. It basically
 * will:
 * <br>
 *    - populate the Bean on a create_like or create
 * <br>
 *    - populate the Bean with the existing Schedule data on an edit or view.
 * <br>
 *    - ...
 */
public class ScheduleController extends DBController
{
  /**
   * The help topic is prefix + lowercased destination + suffix. For example, dest "schedGeneral"
   * gives "oemdba_consens_schedgeneral_page".
   */
  private static final String HELP_PREFIX = "oemdba_consens_";
  private static final String HELP_SUFFIX = "_page";


  /**
   * Class handles are filled by lookupClass the first time they are needed and reused afterwards.
   * They are static, so every controller instance shares them.
   */
  static Class scheduleClass;
  static Class schedulesMsgClass;
  static Class dbObjectMsgClass;
  static Class sdkUiMsgClass;


  /**
   * Keys are used unchanged, so the bean name from getBeanName is the only thing that tells cached
   * Schedules apart.
   */
  public String getCachedKey(PageInfo pageInfo, String key) {
    // We don't need to add anything to the key
    return key;
  }


  /**
   * Falls back to "schedGeneral" when the request has no pageName. Otherwise the value is returned
   * as sent and is copied into the back URL.
   */
  private String getPageName(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    if (pageName == null)
      pageName = "schedGeneral";

    return pageName;
  }

  /**
   * Order of precedence: event=edit always gives "edit". Otherwise a "state" parameter wins. With
   * neither, the mode is "create" unless event=view. Examples: event=view&state=edit gives "edit";
   * event=edit&state=view gives "edit"; no parameters give "create".
   */
  private String getMode(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    String mode = null;
    String event = request.getParameter("event");
    if ("edit".equals(event))
      mode = "edit";

    if (mode == null) {
      mode = request.getParameter("state");
      if (mode == null) {

        mode = "create";
        if (event != null) {
          if ("edit".equals(event))
            mode = "edit";
          else if ("view".equals(event))
            mode = "view";
        }
      }
    }
    return mode;
  }

  /**
   * A missing "sname" becomes "" so that bean names and URLs built from it never contain "null".
   */
  private String getSchemaName(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    String schemaName = request.getParameter("sname");
    if (schemaName == null) {
      schemaName = "";
    }
    return schemaName;
  }

  /**
   * A missing "oname" becomes "", which is also the object name passed to the factory when loading
   * an existing schedule.
   */
  private String getObjectName(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    String objectName = request.getParameter("oname");
    if (objectName == null) {
      objectName = "";
    }
    return objectName;
  }

  /**
   * Create and create_like both use the plain class name, so there is one create-mode Schedule per
   * cache scope. Edit and view get one per object. For example, sname=HR and oname=NIGHTLY in edit
   * mode give "oracle.sysman.emo.adm.instance.scheduler.Schedule_HR.NIGHTLY".
   */
  private String getBeanName(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    String mode = this.getMode(info);

    String beanName = null;
    if (scheduleClass == null) {
      scheduleClass =
    		  lookupClass("oracle.sysman.emo.adm.instance.scheduler.Schedule");
    }
    beanName = scheduleClass.getName();
    if ("edit".equals(mode) || "view".equals(mode)) // extend the bean name to identify the bean uniquely
        beanName += "_" + this.getSchemaName(info) + "." + this.getObjectName(info);

    return beanName;
  }


  /**
   * Builds the bean for create_like. It loads the source schedule named by "oname", fully
   * initializes it with the connection and schema, and asks the factory for a new object based on
   * that source. On success, that new object replaces any cached Schedule under the current bean
   * name. On AdminObjectException, only an error table is set on the request and the cache is left
   * as it was.
   */
  private void setCreateLikeBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    AdminObjectContext adminContext = null;
    Schedule resultBean = null;

    try {
      adminContext = new AdminObjectContext();
      // load the source schedule
      if (scheduleClass == null) {
        scheduleClass =
        		lookupClass("oracle.sysman.emo.adm.instance.scheduler.Schedule");
      }
      String srcSchedName = scheduleClass.getName();
      Schedule srcBean = (Schedule)AdminObjectFactory.getExistingObject(
                                                             srcSchedName,
                                                             getObjectName(pageInfo),
                                                             adminContext,
                                                             false);
      resultBean = srcBean;
      srcBean.setEMConnection(this.getEMConnection(pageInfo));
      srcBean.setSchemaName(getSchemaName(pageInfo));
      // The source must be fully loaded before getObjectForCreateLike, which is given srcBean as
      // the source of the new object.
      srcBean.initializeAll();   // initialize all information

      if (scheduleClass == null) {
        scheduleClass =
        		lookupClass("oracle.sysman.emo.adm.instance.scheduler.Schedule");
      }
      String schedName = scheduleClass.getName();
      // then create the result bean, and set the same properties of the source bean
      Schedule schedBean = (Schedule)AdminObjectFactory.getObjectForCreateLike(
                                                             schedName, adminContext, srcBean);
      schedBean.setEMConnection(this.getEMConnection(pageInfo));
      schedBean.setLocale(NLSUtil.getClientLocale(request));
      // Field(s) that need to start off empty for create_like
      schedBean.setName("");

      resultBean = schedBean;
    }
    catch (AdminObjectException e) {
      // Clearing resultBean makes sure nothing is cached on failure, even though the source bean
      // had already been assigned to it.
      resultBean = null;
      if (schedulesMsgClass == null) {
        schedulesMsgClass =
        		lookupClass("oracle.sysman.db.rsc.inst.SchedulesMsg");
      }
      ResourceBundle schedulesBundle =
        NLSUtil.getBundle(schedulesMsgClass.getName(), request);

      // The error table uses the keys "titleText" and "mainText" and is published as the "errors"
      // request attribute. handleOK and onOK use the same shape.
      Hashtable errorText = new Hashtable();
      errorText.put("titleText", schedulesBundle.getString("ERROR"));
      errorText.put("mainText", e.toString());
      request.setAttribute("errors", errorText);
    }

    if (resultBean != null)
    {
      String beanName = this.getBeanName(pageInfo);
      // Any existing entry is removed before the new bean is stored, so the old Schedule does not
      // remain cached.
      if (this.getCachedObject(pageInfo, beanName) != null)
        this.removeCachedObject(pageInfo, beanName);
      this.setCachedObject(pageInfo, beanName, resultBean);
    }
  } /* setCreateLikeBean */


  /**
   * Handles do_create by building a fresh bean for the current mode. If the build returns null,
   * the previously cached bean is kept.
   */
  private void setCreateBean(PageInfo pageInfo) {
    Object bean = this.createScheduleBean(pageInfo);
    if (bean != null) {
      String beanName = this.getBeanName(pageInfo);
      if (this.getCachedObject(pageInfo, beanName) != null)
        this.removeCachedObject(pageInfo, beanName);
      this.setCachedObject(pageInfo, beanName, bean);
    }
  } /* setCreateBean */

  /**
   * Used after a successful create, so a later visit in create mode builds a new blank Schedule
   * instead of reusing the committed one.
   */
  private void removeScheduleBean(PageInfo pageInfo) {
    String beanName = this.getBeanName(pageInfo);
    if (this.getCachedObject(pageInfo, beanName) != null)
      this.removeCachedObject(pageInfo, beanName);
  } /* removeScheduleBean */


  /**
   * Edit and view load the existing schedule named by "oname" in schema "sname". Every other mode
   * gets a blank object from getObjectForCreate. Both paths set the connection and client locale
   * and call initializeAll. On an AdminObjectException from the lookups, the method sets the
   * "errors" attribute and returns null.
   */
  private Object createScheduleBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    AdminObjectContext adminContext = null;
    Schedule resultBean = null;
    String mode = this.getMode(pageInfo);

    try {
      if ("edit".equals(mode) || "view".equals(mode)) {
        adminContext = new AdminObjectContext();
        if (scheduleClass == null) {
          scheduleClass =
        		  lookupClass("oracle.sysman.emo.adm.instance.scheduler.Schedule");
        }
        String sobjName = scheduleClass.getName();
        Schedule schedBean = (Schedule)AdminObjectFactory.getExistingObject(
                                                               sobjName,
                                                               getObjectName(pageInfo),
                                                               adminContext,
                                                               false);
        resultBean = schedBean;
        schedBean.setEMConnection(this.getEMConnection(pageInfo));
        schedBean.setSchemaName(getSchemaName(pageInfo));
        schedBean.setLocale(NLSUtil.getClientLocale(request));
        schedBean.initializeAll();  // initialize all information
      }
      else {
        if (scheduleClass == null) {
          scheduleClass =
        		  lookupClass("oracle.sysman.emo.adm.instance.scheduler.Schedule");
        }
        String schedName = scheduleClass.getName();
        Schedule schedBean =
          (Schedule)AdminObjectFactory.getObjectForCreate(schedName);
        resultBean = schedBean;
        schedBean.setEMConnection(this.getEMConnection(pageInfo));
        schedBean.setLocale(NLSUtil.getClientLocale(request));
        schedBean.initializeAll();
      } // else
    }
    catch (AdminObjectException e) {
      if (schedulesMsgClass == null) {
        schedulesMsgClass =
        		lookupClass("oracle.sysman.db.rsc.inst.SchedulesMsg");
      }
      ResourceBundle schedulesBundle =
        NLSUtil.getBundle(schedulesMsgClass.getName(), request);
      Hashtable errorText = new Hashtable();
      errorText.put("titleText", schedulesBundle.getString("ERROR"));
      errorText.put("mainText", e.toString());
      request.setAttribute("errors", errorText);
    }

    return resultBean;
  } /* createScheduleBean */

  /**
   * Returns the inner schedule bean that receives form fields, or null when no Schedule could be
   * obtained. Because it goes through getBean, it may create and cache a Schedule as a side
   * effect.
   */
  private Object getScheduleBean(PageInfo pageInfo) {
    Schedule schedBean  = (Schedule)this.getBean(pageInfo);
    if (schedBean == null)
      return null;
    Object scheduleBean = schedBean.getScheduleBean();
    return scheduleBean;
  }


  /*
   * Return a new create_like, edit or create Schedule bean from a cache,
   * depending on the state.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    Schedule bean = null;
    // Cache first: a Schedule is only built when none is stored under the current bean name.
    String beanName = this.getBeanName(pageInfo);

    bean = (Schedule)this.getCachedObject(pageInfo, beanName);

    // On a cache miss the result is stored even if createScheduleBean returned null after an
    // error.
    if (bean == null) {
      bean = (Schedule)this.createScheduleBean(pageInfo);
      this.setCachedObject(pageInfo, beanName, bean);
    } // if bean == null
    else {
      String event = request.getParameter("event");

      // handleOK sets needInit after a successful edit-mode apply. The next event=edit request
      // then discards the cached copy and reloads it, and the flag is cleared on the new bean.
      if ("edit".equals(event)) {
        if (bean.getNeedInit()) {
          this.removeCachedObject(pageInfo, beanName);
          bean = (Schedule)this.createScheduleBean(pageInfo);
          this.setCachedObject(pageInfo, beanName, bean);
          bean.setNeedInit(false);
        } // if
      } // if
    } // else
    return bean;
  } /* getBean */

  /*
   * This method is called to return the main bean
   * No other bean than Schedule bean
   */
  protected Object getMainBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    // The main bean is the same cached Schedule that getBean returns.
    Object mainBean = this.getBean(pageInfo);

    return mainBean;
  }

  /*
   * Creates the URL that returns back to this page after the SQL is shown.
   */
  protected String getBackURL(PageInfo pageInfo) {
    String backURL = null;

    String modeType = this.getMode(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    // Builds the return URL. For example, context "/em", path "p", mode "edit" and pageName
    // "schedGeneral" give "/em/console/p?event=finishShowSql&state=edit&pageName=schedGeneral",
    // then "&sname=...&oname=..." is added. The "state" value restores the mode when handleEvent
    // later receives finishShowSql.
    backURL = request.getContextPath() +
              "/console/" + pageInfo.getPath() +
              "?" + "event" + "=finishShowSql" +
              "&" + "state" + "=" + modeType +
              "&" + "pageName" + "=" + this.getPageName(pageInfo);

    // Only edit mode carries sname and oname; view mode does not add them here.
    if ("edit".equals(modeType)) { // extend the back URL to identify the bean uniquely
      String schemaName = this.getSchemaName(pageInfo);
      backURL += "&sname=" + schemaName;

      String objectName = this.getObjectName(pageInfo);
      backURL += "&" + "oname" + "=" + objectName;
    }

    // The request's "target" and "type" parameters are carried over by ParamUtil.appendParams.
    return ParamUtil.appendParams(backURL, "target,type", pageInfo.getServletRequest());
  } /* getBackURL */


  private String getCancelURL1(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String cancelURL = request.getParameter("cancelURL");
    // The request's cancelURL is used only when it is non-empty and passes isLocalURL. Otherwise
    // the URL is the schedules list under the current servlet, for example "/em" + "/console" +
    // "/database/instance/schr/schedules".
    if (cancelURL == null || cancelURL.equals("") || !isLocalURL(cancelURL)) {
      String app   = request.getContextPath();
      String servl = request.getServletPath();

      cancelURL = app + servl + "/" + "database/instance/schr/schedules";
    } // if
    return cancelURL;
  }

  private static boolean isLocalURL(String url) {
    // Accepts only paths that start with a single "/" and not with "//" or "/\". "/em/x" passes;
    // "//x", "/\x" and "http:x" fail.
    return url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\");
  }

  /**
   * This method calculates the cancelURL
   * @param pageInfo  Page Information
   * @return  cancelURL
   */
  private String getCancelURL(PageInfo pageInfo)
  {
	  HttpServletRequest request = pageInfo.getServletRequest();

	  // The request value takes priority. The fallback is the cancel URL that setRequestAttributes
	  // stored on the bean from an earlier local request value.
	  String cancelURL = request.getParameter("cancelURL");

	  if (cancelURL == null || cancelURL.equals("") || !isLocalURL(cancelURL))
	  {
		  Schedule thisBean = (Schedule)this.getBean(pageInfo);
		  cancelURL = thisBean.getCancelURL();
	  } // if
	  // "target" and "type" are appended only when a plain substring test finds no "target=" or
	  // "type=" already in the URL, so parameters are not added twice.
	  if ((cancelURL != null) && (cancelURL.indexOf("target=") == -1))
		  cancelURL = ParamUtil.appendParams(cancelURL, "target", request);

	  if ((cancelURL != null) && (cancelURL.indexOf("type=") == -1))
		  cancelURL = ParamUtil.appendParams(cancelURL, "type", request);

	  return cancelURL;
  } /* getCancelURL */

  /**
   * This method is called when the OK button is clicked.
   * For performing the form submition
   */

  protected Hashtable onOK(PageInfo pageInfo) throws ServletException, IOException
  {
    // Commits the main bean when it is an AdminObject. It returns null on success and also when
    // the bean is not an AdminObject. On AdminObjectException it returns, and sets as "errors", a
    // table titled SQL_ERROR with the exception message.
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errorText = null;

    try {
      Object mainBean = this.getMainBean(pageInfo);
      if (!(mainBean instanceof AdminObject)) return errorText;

      // call commit method to save changes
      ((AdminObject)mainBean).commit();
    }
    catch (AdminObjectException e1) {
      errorText = new Hashtable();
      if (dbObjectMsgClass == null) {
        dbObjectMsgClass = lookupClass("oracle.sysman.db.rsc.DBObjectMsg");
      }
      ResourceBundle uixResourceBundle =
        NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
      errorText.put("titleText", uixResourceBundle.getString("SQL_ERROR"));
      errorText.put("mainText", e1.getMessage());
      request.setAttribute("errors", errorText);
    }
    return errorText;
  } /* onOK */


  /**
   * This method is called when the OK button is clicked.
   */

  protected PageForward handleOK(PageInfo pageInfo) throws ServletException, IOException {
    PageForward pageForward = null;

    // Form fields are copied into the bean before the commit. Validation errors stop processing
    // here and return null, so handleEvent goes on to show the current page with those errors.
    Hashtable errorText = this.onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    if ((errorText != null) && (! errorText.isEmpty())) {
      request.setAttribute("errors", errorText);
      return pageForward;
    } // if

    errorText = this.onOK(pageInfo);

    String modeType = this.getMode(pageInfo);

    // Success goes one of two ways. Create mode redirects away with a new URL. Other modes stay on
    // the page with a confirmation, returning null.
    if (errorText == null || errorText.isEmpty()) {
      Schedule  mainBean = (Schedule)this.getBean(pageInfo);

      String schemaName = mainBean.getSchemaName();
      String objectName = mainBean.getName();

      if ("create".equals(modeType)) {
        HashMap params = new HashMap();
        params.put("event", "create_ok");
        params.put("sname", schemaName);
        params.put("oname", objectName);

        String nURL = null;
        // When the bean has no cancel URL, the target is the schedules list with event=create_ok,
        // sname, oname, target and type added. Otherwise getCancelURL is used, and it adds none of
        // the create_ok parameters.
        String cancelURL = ((Schedule)this.getBean(pageInfo)).getCancelURL();
        if ( (cancelURL == null) || (cancelURL.equals("")) ) {
          cancelURL = this.getCancelURL1(pageInfo);
          nURL = URLUtil.getURL(cancelURL, params);
          nURL = ParamUtil.appendParams(nURL, "target,type", pageInfo.getServletRequest());
        }
        else {
          nURL = this.getCancelURL(pageInfo);
        }

        // The committed create bean is dropped before redirecting, so the shared create-mode cache
        // entry does not keep it.
        this.removeScheduleBean(pageInfo);

        pageForward = new PageForward(nURL, true);

      } // if("create".equals(modeType))
      else {
        if (schedulesMsgClass == null) {
          schedulesMsgClass =
            lookupClass("oracle.sysman.db.rsc.inst.SchedulesMsg");
        }
        ResourceBundle resourceBundle =
          NLSUtil.getBundle(schedulesMsgClass.getName(), request);
        if (dbObjectMsgClass == null) {
          dbObjectMsgClass = lookupClass("oracle.sysman.db.rsc.DBObjectMsg");
        }
        ResourceBundle uixResourceBundle =
          NLSUtil.getBundle(dbObjectMsgClass.getName(), request);

        // The message pattern comes from getModifyMessage. {0} receives the localized "SCHEDULE"
        // word and {1} receives "schema.name", for example "HR.NIGHTLY".
        MessageFormat formatter =
          new MessageFormat(this.getModifyMessage(pageInfo));

        String titleText =
        formatter.format(new Object[] { resourceBundle.getString("SCHEDULE"),
                                        schemaName + "." + objectName
                                      });

        Hashtable infoText = new Hashtable();
        infoText.put("titleText",
                     uixResourceBundle.getString("CONFIRMATION"));
        infoText.put("mainText", titleText);
        request.setAttribute("info", infoText);
        // Marks the cached Schedule so that the next event=edit in getBean reloads it from the
        // database.
        mainBean.setNeedInit(true);
      } // else

    } // if (errorText == null || errorText.isEmpty())

    return pageForward;
  } /* handleOK */

  /**
   * This method is called when a form has been submitted.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo) {
    Hashtable errorText = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    // Errors found by the base class come first. BeanUtils then adds to the same table while it
    // copies request parameters onto the inner schedule bean.
    errorText = super.onSubmitForm(pageInfo);

    Object scheduleBean = getScheduleBean(pageInfo);

    if (scheduleBean != null) {
      // This runs only when a Schedule exists. The inner bean is cast to ScheduleBean for
      // bindData, which receives pageInfo after the request fields have been copied in.
      BeanUtils.setPropertiesFromRequest(scheduleBean, request,
                                         errorText);
      ((ScheduleBean)scheduleBean).bindData(pageInfo);
    }

    return errorText;
  } /* onSubmitForm */



/**
 * This method is called to handle an event occurred in the page.
 */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,
  IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest;
    // A non-null forward from the login check is returned before any event handling takes place.
    PageForward pageForward = redirectIfNotLoggedIn(pageInfo);
    if (pageForward != null) return pageForward;

    // always try to gather page data/state.
    String event = request.getParameter("event");
    Hashtable errorText = null;
    // Events that build or load a Schedule (create_like, do_create, edit, view) skip copying
    // request fields into the cached bean. Every other event gathers form data first.
    if (!"create_like".equals(event) && !"do_create".equals(event) &&
        !"edit".equals(event) && !"view".equals(event))
      errorText = this.onSubmitForm(pageInfo);

    dest =
request.getParameter("pageName");

    // When a branch sets forwardToPage to false, it has already given pageInfo a full file name,
    // so the scheduler prefix and help topic at the end are skipped.
    boolean forwardToPage = true;

    // dest later becomes part of a file name, so any value containing "/", "\" or ".." falls back
    // to "schedGeneral". For example, "../x" becomes "schedGeneral".
    if (dest == null || dest.indexOf('/') >= 0 || dest.indexOf('\\') >= 0 ||
        dest.indexOf("..") >= 0)
    {
      dest = "schedGeneral";
    }

    if ("showSql".equals(event))
    {
      // The page name from handleShowSql replaces dest as a full file name only when it is
      // non-null and not "schedGeneral". Otherwise the normal scheduler page is shown.
      String pageName = this.handleShowSql(pageInfo);
      if ( (pageName != null) && (! "schedGeneral".equals(pageName)))
      {
        dest = pageName;
        forwardToPage = false;
        pageInfo.setFileName(dest);

      }
    }
    else if ("revert".equals(event))
      this.onRevert(pageInfo);
    else if ("sort".equals(event))
    {
      request.setAttribute ("selectQueueDestination", "javascript:lovSelect()");
      dest = this.handleSort (pageInfo);
      forwardToPage = false;
      pageInfo.setFileName (dest);
    }
    else if ("cancel".equals(event))
    {
      // Cancel always redirects, using the same choice of URL as a successful create in handleOK
      // but without the create_ok parameters.
      String cancelURL = ((Schedule)this.getBean(pageInfo)).getCancelURL();

      if ( (cancelURL == null) || (cancelURL.equals("")) )
        cancelURL = ParamUtil.appendParams(this.getCancelURL1(pageInfo), "target,type", request);
      else
        cancelURL = this.getCancelURL(pageInfo);

      pageForward = new PageForward(cancelURL, true);

      return pageForward;
    }
    else if ("apply".equals(event))
    {
      // Apply returns a forward only after a successful create. Other outcomes fall through and
      // show the page with the errors or info attributes.
      if ((pageForward = this.handleOK(pageInfo)) != null) return pageForward;
    }
    else if ("create_like".equals(event))
      this.setCreateLikeBean(pageInfo);
    else if ("do_create".equals(event))
      this.setCreateBean(pageInfo);
    else if ("getAgent".equals(event))
    {
      // This branch only makes sure a Schedule is cached, because getBean creates and stores one
      // when it is missing. The page named by pageName is then shown.
      Schedule schedBean = (Schedule)this.getBean(pageInfo);
    }
    else if ("view".equals(event))
    {
      // View always shows schedView, whatever pageName says.
      dest = "schedView";
    }
    else if ("edit".equals(event))
      dest = "schedGeneral";
    else if ("selectQueueName".equals(event))
    {
      request.setAttribute ("selectQueueDestination", "javascript:lovSelect()");
      dest = "database/schema/selectQueuePage";
      forwardToPage = false;
      pageInfo.setFileName (dest);
    }
    else if ("selectSchemaName".equals(event))
    {
      request.setAttribute ("selectSchemaDestination", "javascript:lovSelect(window.opener.document.generalForm.schemaName)");
      dest = "database/schema/selectSchemaPage";
      forwardToPage = false;
      pageInfo.setFileName (dest);
    }
    else if ("changeSchemaSearchCriteria".equals(event))
    {
      Schedule schedBean = (Schedule)this.getBean(pageInfo);
      schedBean.resetSchemaDataSource();
      request.setAttribute ("selectSchemaDestination", "javascript:lovSelect(window.opener.document.generalForm.schemaName)");
      dest = "database/schema/selectSchemaPage";
      pageInfo.setFileName (dest);
      forwardToPage = false;
    }
    else if ("changeQueueSearchCriteria".equals(event))
    {
      Schedule schedBean = (Schedule)this.getBean(pageInfo);
      schedBean.resetQueueDataSource();
      request.setAttribute ("selectQueueDestination", "javascript:lovSelect()");
      dest = "database/schema/selectQueuePage";
      forwardToPage = false;
      pageInfo.setFileName (dest);
    }
    else if ("goto".equals(event))
    {
      String src = request.getParameter ("source");

      // The "source" parameter picks the list being paged. Both time zone tabs and the agent table
      // let the inner schedule bean handle navigation, queue lists use handleGoto, and any other
      // source is treated as the schema list.
      if ("tzTab".equals(src) || "tzoTab".equals(src))
      {
        DBScheduleBean schedBean =
          (DBScheduleBean) ((Schedule)this.getBean(pageInfo)).getScheduleBean();
        schedBean.handleNavigation (pageInfo);
        request.setAttribute ("tzFormDest", "schedule");
        request.setAttribute ("selectTimeZoneDest",
          "javascript:lovSelectReload(window.opener, window.opener.document.generalForm.startTimeZoneSB, 'generalForm')");
        dest = "database/instance/scheduler/schedule/selectTimeZone";
        forwardToPage = false;
        pageInfo.setFileName (dest);
      }
      else if ("queueDataSource".equals(src))
      {
        dest = this.handleGoto (pageInfo);
        request.setAttribute ("selectQueueDestination", "javascript:lovSelect()");
        forwardToPage = false;
        pageInfo.setFileName (dest);
      }
      else if ("agentTable".equals(src))
      {
        DBScheduleBean schedBean =
          (DBScheduleBean) ((Schedule)this.getBean(pageInfo)).getScheduleBean();
        schedBean.handleNavigation (pageInfo);
        request.setAttribute ("agentFormDest", "schedule");
        request.setAttribute ("selectAgentDest",
          "javascript:lovSelect(window.opener.document.generalForm.scheduleEventAgent)");
        forwardToPage = false;
        dest = "database/instance/scheduler/schedule/selectAgent";
        pageInfo.setFileName (dest);
      }
      else
      {
        dest = this.handleGoto (pageInfo);
        request.setAttribute ("selectSchemaDestination", "javascript:lovSelect(window.opener.document.generalForm.schemaName)");
        forwardToPage = false;
        pageInfo.setFileName (dest);
      }
    }
    else if ("selectTimeZone".equals(event))
    {
      request.setAttribute ("tzFormDest", "schedule");
      request.setAttribute ("selectTimeZoneDest",
        "javascript:lovSelectReload(window.opener, window.opener.document.generalForm.startTimeZoneSB, 'generalForm')");
      dest = "database/instance/scheduler/schedule/selectTimeZone";
      forwardToPage = false;
      pageInfo.setFileName (dest);
    }
    else if ("changeTZSearch".equals(event))
    {
      DBScheduleBean schedBean =
        (DBScheduleBean) ((Schedule)this.getBean(pageInfo)).getScheduleBean();
      // Turns on time zone search mode in the inner bean before the selector page is shown again.
      schedBean.setTimeZoneSearch (true);
      request.setAttribute ("tzFormDest", "schedule");
      request.setAttribute ("selectTimeZoneDest",
        "javascript:lovSelectReload(window.opener, window.opener.document.generalForm.startTimeZoneSB, 'generalForm')");
      dest = "database/instance/scheduler/schedule/selectTimeZone";
      forwardToPage = false;
      pageInfo.setFileName (dest);
    }
    else if ("selectAgent".equals(event))
    {
      DBScheduleBean schedBean =
        (DBScheduleBean) ((Schedule)this.getBean(pageInfo)).getScheduleBean();
      // Agent selection and search both rebuild the agent list through initAgentList before the
      // selector page is shown.
      schedBean.initAgentList();

      request.setAttribute ("agentFormDest", "schedule");
      request.setAttribute ("selectAgentDest",
        "javascript:lovSelect(window.opener.document.generalForm.scheduleEventAgent)");
      dest = "database/instance/scheduler/schedule/selectAgent";
      forwardToPage = false;
      pageInfo.setFileName (dest);
    }
    else if ("changeAgentSearch".equals(event))
    {
      DBScheduleBean schedBean =
        (DBScheduleBean) ((Schedule)this.getBean(pageInfo)).getScheduleBean();
      schedBean.initAgentList();

      request.setAttribute ("agentFormDest", "schedule");
      request.setAttribute ("selectAgentDest",
        "javascript:lovSelect(window.opener.document.generalForm.scheduleEventAgent)");
      forwardToPage = false;
      dest = "database/instance/scheduler/schedule/selectAgent";
      pageInfo.setFileName (dest);
    }
    else if ("icalRefresh".equals(event))
    {
      DBScheduleBean schedBean =
        (DBScheduleBean) ((Schedule)this.getBean(pageInfo)).getScheduleBean();
      // Recomputes the calendar dates on the inner bean, then the normal pageName page is shown.
      schedBean.initICalDates();
    }

    else if ("launchExecuteSQL".equals(event))
    {
        // The base handler runs SQL only when gathering the form gave no errors. Otherwise the
        // errors are published and the current page is shown again.
        if (errorText == null || errorText.isEmpty())
        {
          return super.handleEvent(pageInfo);
        }
        else
        {
            request.setAttribute("errors", errorText);
        }

    }

    else if ("finishShowSql".equals(event)) {
         String launchValue = request.getParameter("launchExecuteSQL");
         // After returning from the SQL display, control goes back to the base handler only if the
         // launchExecuteSQL parameter is exactly "clicked". Otherwise the page in dest is shown.
         if (launchValue != null && launchValue.equals("clicked")) {
             return super.handleEvent(pageInfo);
         }
    }


    if (forwardToPage)
    {
      // For example, dest "schedView" gives the help topic "oemdba_consens_schedview_page" and the
      // file "database/instance/scheduler/schedView".
      Help.setHelpTopic(request,
                        HELP_PREFIX + dest.toLowerCase() + HELP_SUFFIX);
      pageInfo.setFileName("database/instance/scheduler/" + dest);
    }

    // Every path that reaches this point publishes the final dest, including paths that set their
    // own full file name.
    request.setAttribute ("pageName", dest);

    // Null means no redirect: the file set on pageInfo is shown.
    return null;
  } /* handleEvent */

  protected void setRequestAttributes(PageInfo pageInfo) {
    super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    // Publishes the mode as "state", and sname and oname only in edit or view mode. Note that
    // getBackURL adds them only for edit.
    String mode = this.getMode(pageInfo);

    request.setAttribute("state", mode);
    if ("edit".equals(mode) || "view".equals(mode)) {
      String schemaName = this.getSchemaName(pageInfo);
      request.setAttribute("sname", schemaName);

      String objectName = this.getObjectName(pageInfo);
      request.setAttribute("oname", objectName);

    } // if
    String cancelURL = request.getParameter("cancelURL");

    // A cancel URL is stored on the Schedule only when it is non-empty and local. That stored
    // value is what getCancelURL falls back to on later requests that omit it.
    if ((cancelURL != null) && (! cancelURL.equals("")) && isLocalURL(cancelURL)) {
      Schedule thisBean = (Schedule)this.getBean(pageInfo);
      thisBean.setCancelURL(cancelURL);
    } // if
  } /* setRequestAttributes */

  /**
   * Reads the data into the bean and sets the request attributes for the page.
   * @param pageInfo The pageInfo instance.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
  IOException
  {
    super.prepareData(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    // setRequestAttributes runs before the bean is read, so a cancel URL from this request is
    // already stored on it.
    this.setRequestAttributes(pageInfo);
    Schedule bean = (Schedule)this.getBean(pageInfo);

    ResourceBundle schedulesBundle = null;
    if (bean != null)
    {
      // The locale is reset on every request, so a cached bean follows the client's current
      // language.
      bean.setLocale(NLSUtil.getClientLocale(request));
      request.setAttribute("viewSchedBean", bean);
      // The bean builds the picker URLs for time zone, agent, schema and queue from pageInfo.
      request.setAttribute("selectTimeZoneURL", bean.getSelectTimeZoneURL (pageInfo));
      request.setAttribute("selectAgentURL", bean.getSelectAgentURL (pageInfo));
      request.setAttribute("schemaURL", bean.getSchemaURL (pageInfo));
      request.setAttribute("queueURL", bean.getQueueURL (pageInfo));
    }

    if (schedulesMsgClass == null) {
      schedulesMsgClass =
        lookupClass("oracle.sysman.db.rsc.inst.SchedulesMsg");
    }
    schedulesBundle = NLSUtil.getBundle(schedulesMsgClass.getName(), request);
    // The scheduler, SDK UI and database-object bundles are each wrapped in a BundleDataObject
    // under their own attribute name.
    BundleDataObject bundle = new BundleDataObject(schedulesBundle);
    request.setAttribute("bundle", bundle);

    if (sdkUiMsgClass == null) {
      sdkUiMsgClass = lookupClass("oracle.sysman.emSDK.eml.SDKUIMsg");
    }
    ResourceBundle scheduleBundle = NLSUtil.getBundle(sdkUiMsgClass.getName(), request);
    request.setAttribute("scheduleBundle", new BundleDataObject(scheduleBundle));

    if (dbObjectMsgClass == null) {
      dbObjectMsgClass = lookupClass("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle uixResourceBundle = NLSUtil.getBundle(dbObjectMsgClass.getName(), request);
    BundleDataObject uixbundle = new BundleDataObject(uixResourceBundle);
    request.setAttribute("uixDBObjectBundle", uixbundle);

    Object scheduleBean = getScheduleBean(pageInfo);
    // This may be null when no Schedule could be created.
    request.setAttribute("scheduleBean", scheduleBean);

    return null;
  } /* prepareData */


  /**
   * Adds the current schedule as the last navigator entry. Its text is the view header in view
   * mode and the edit or create header otherwise, and its destination is empty.
   */
  public void addScheduleLink(PageInfo pageInfo, Vector linkVector) {
    String headerValue = "";
    String modeType = this.getMode(pageInfo);

    Schedule schedBean = (Schedule)this.getBean(pageInfo);

    if ("view".equals(modeType))
      headerValue = schedBean.getViewHeader ();
    else
      headerValue = schedBean.getHeader ();

    Link link = new Link();
    link.setName(headerValue);
    link.setDestination("");
    link.setText(headerValue);

    linkVector.addElement(link);
  }

  /**
   * Adds a link to the schedules list, carrying over "target" and "type" and labelled with the
   * localized "SCHEDULES" text.
   */
  private static void addSchedulesLink(PageInfo pageInfo, Vector linkVector) {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle schedulesBundle = null;

    if (schedulesMsgClass == null) {
      schedulesMsgClass =
        lookupClass("oracle.sysman.db.rsc.inst.SchedulesMsg");
    }
    schedulesBundle = NLSUtil.getBundle(schedulesMsgClass.getName(), request);

    Link schedlink = new Link();
    schedlink.setName(schedulesBundle.getString("SCHEDULES"));
    String app = request.getContextPath();
    String servl = request.getServletPath();
    String dest = app + servl + "/" + "database/instance/schr/schedules";
    schedlink.setDestination(ParamUtil.appendParams(dest, "target,type", request));
    schedlink.setText(schedulesBundle.getString("SCHEDULES"));

    linkVector.addElement(schedlink);
  }

  public Link[] getNavigatorPath(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String modeType = this.getMode(pageInfo);
    Vector linkVector = new Vector();

    if (schedulesMsgClass == null) {
      schedulesMsgClass =
        lookupClass("oracle.sysman.db.rsc.inst.SchedulesMsg");
    }
    ResourceBundle schedulesBundle =
      NLSUtil.getBundle(schedulesMsgClass.getName(), request);

    // Entries are added in this order: target links, the schedules list, then the current
    // schedule.
    DBObjectLinkFactory.addTargetLinks(pageInfo, linkVector);
    ScheduleController.addSchedulesLink(pageInfo, linkVector);
    addScheduleLink(pageInfo, linkVector);

    // The Vector is copied into an array of exactly its size.
    Link[] pathArray = new Link[linkVector.size()];
    linkVector.copyInto(pathArray);

    return pathArray;
  } /* getNavigatorPath */

  public int handleNavigation(PageInfo pageInfo) {
    // index of the active tab, taken from the "value" parameter
    String vSTR = pageInfo.getServletRequest().getParameter("value");

    // A missing "value" means tab 1. Non-numeric text also gives 1, while any integer passes
    // through unchanged. For example, "3" gives 3, "abc" gives 1 and "-2" gives -2.
    if (vSTR == null)
      vSTR = "1";

    int activeTabIndex = 1;

    if (vSTR != null) {
      try {
        activeTabIndex = Integer.parseInt(vSTR);
      } // try!

      catch (NumberFormatException e) {
        activeTabIndex = 1;
      } // catch!

    } // if

    return activeTabIndex;
  } /* handleNavigation */

  protected String getPageHeader(PageInfo pageInfo) {
    String headerValue = "";
    // The header follows the same rule as addScheduleLink: the view header only in view mode.
    String modeType = this.getMode(pageInfo);

    Schedule schedBean = (Schedule)this.getBean(pageInfo);

    if ("view".equals(modeType))
      headerValue = schedBean.getViewHeader ();
    else
    {
      headerValue = schedBean.getHeader ();
    }

    return headerValue;
  } /* getPageHeader */


 /** Returns the Class definition that corresponds to the class name passed in.
   * This method provides the same functionality as Class.forName(), but
   * rather than throwing a checked ClassNotFoundException, it throws a
   * NoClassDefFoundError if the class can not be found.
   * @param className the name of the class to look up
   * @return the Class definition that corresponds to the class name
   */
  static Class lookupClass(String className)
  {
    try
    {
      // Class.forName loads the class and initializes it the first time it is resolved.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


} /* ScheduleController */
