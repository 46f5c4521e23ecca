/*
 * Drives the web pages that list, create, edit, enable or disable, and delete the propagation
 * schedules of one queue, named by the QSCHEMA and QNAME request parameters. handleEvent records
 * the selected row's name, then onEvent maps each event to the next page path, or sets a
 * PageForward and returns null when a redirect is needed. setRequestAttributes then places the
 * beans, URLs and flags the pages read onto the request. The schedules list and the schedule being
 * edited live in the cache under keys built by getCachedKey, so the list is loaded once per queue
 * and reused until a redisplay repopulates it. SQL failures from the schedule helpers, list
 * loading and deletion are caught and stored as an "errors" table on the request for the next page
 * to show.
 */
package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.dist.streams.schedule.Schedule;
import oracle.sysman.emo.dist.streams.schedule.ScheduleAttributes;
import oracle.sysman.emo.dist.streams.schedule.ScheduleSQLCommandUtil;
import oracle.sysman.emo.dist.streams.schedule.SchedulesList;

import org.apache.log4j.Category;

public class QueueScheduleController extends StreamsController
{
  /**
   * Shared log4j category; every debug message in the class is guarded by isDebugEnabled so the
   * string concatenation is skipped when debug is off.
   */
  private static final Category s_log = Category.getInstance("eml.streams");

  /**
   * Page paths compared against pageInfo.getFileName() or the pageName request parameter to decide
   * which bean, help topic, header and attributes apply.
   */
  private static final String SCHEDULES_LIST_PAGE = "/database/dist/streams/queue/schedule/schedulesList"; 
  private static final String SCHEDULES_LIST_BEAN = "schedulesListBean";
  private static final String SCHEDULE_MAIN_BEAN = "scheduleMainBean";
  private static final String CREATE_SCHEDULE_PAGE = "/database/dist/streams/queue/schedule/createSchedule";
  private static final String EDIT_SCHEDULE_PAGE = "/database/dist/streams/queue/schedule/editSchedule"; 
  private static final String CHANGE_STATE = "changeState";  
  private static final String DISABLE = "disable";
  private static final String ENABLE = "enable";
  /**
   * Servlet path, relative to the context path, that re-enters this controller; the cancel, back
   * and delete URLs below all point here with an event parameter.
   */
  private static final String SCHEDULES_REDISPLAY_PAGE = "/console/database/dist/streams/queueSchedule";
  private static final String CHANGE_STATE_CONFIRMATION_PAGE = "/database/dist/streams/queue/schedule/changeStateConfirmation"; 
  /**
   * Comma-separated names of request parameters that ParamUtil.appendParams copies from the
   * current request onto redisplay and delete URLs, so the queue identity survives the round trip.
   */
  private static final String REDISPLAY_PAGE_PARAMS = "target,type,otype, oname, objectType,QNAME,QSCHEMA";
  /**
   * Same as the redisplay list but without oname, because cancelling a create has no existing
   * schedule to carry back.
   */
  private static final String CREATE_CANCEL_PARAMS = "target,type,otype,objectType,QNAME,QSCHEMA";  


  /**
   * Message bundle classes, filled on first use by loadClass through the inline null-check pattern
   * used throughout and reused afterwards.
   */
  static Class dbObjectMsgClass;
  static Class queueScheduleMsgClass;


   public String getCachedKey(PageInfo pageInfo, String beanName)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    StringBuffer keyBuf = new StringBuffer(beanName);

    // Add the QNAME and the QSCHEMA parameters which are available in all  
    // pages of the Queue Name propagation to the key to be used to retrieve
    // the object from the session
    String qSchema = request.getParameter("QSCHEMA");
    if (qSchema != null && !qSchema.equals(""))
     keyBuf = keyBuf.append("@@").append(qSchema);

    String qName = request.getParameter("QNAME");
    if (qName != null && !qName.equals(""))
     keyBuf = keyBuf.append("@@").append(qName);

    // If we are not handling the return from a request to create a new db link,
    // prep the context for the particular schedule being edited. For create opertaions
    // add nothing here
    String bCreatingDBLink = request.getParameter("dbLinkCreate");
    // When returning from the database link page, oname holds the new link's name rather than a
    // schedule destination (see setRequestAttributes), so it is left out here; the key then
    // matches the one the create page used, which had no destination.
    if ((bCreatingDBLink == null || bCreatingDBLink.trim().equals("")) && !beanName.equals(SCHEDULES_LIST_BEAN))
     {
       String oname = getOname(pageInfo);
       if (oname != null && !oname.equals(""))
        keyBuf = keyBuf.append("@@").append(oname);
    }

    return keyBuf.toString();
  }

  /**
   * Builds the breadcrumb trail in order: target links, the message tab link, the queue's
   * schedules link, and finally the current page with its header, which is skipped on the list
   * page because the schedules link already stands for it.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("QueueScheduleController : getNavigatorPath : IN");

    String pageName = pageInfo.getFileName();
    Vector v = new Vector();

    // add the target and cluster database links
    DBObjectLinkFactory.addTargetLinks(pageInfo, v, 4);

    // add the message tab link
    addMessageTabLink(pageInfo, v);

    addSchedulesLink(pageInfo, v);

    if (!pageName.equals(SCHEDULES_LIST_PAGE))
     DBObjectLinkFactory.addLink(pageInfo.getServletRequest(), v, 
                                 pageInfo.getPath(), "www", null, null, 
                                 getHeader(pageInfo));

    Link[] navLinks = new Link[v.size()];
    v.copyInto(navLinks);

    if (s_log.isDebugEnabled())
      s_log.debug("QueueScheduleController : getNavigatorPath : OUT");

    return navLinks;
  }


  /**
   * Maps each schedules page to its help topic; any other page falls back to the inherited choice.
   */
  public String getHelpTopic(PageInfo pageInfo)
  {
    String pageName = pageInfo.getFileName();
    String help_topic = null;

    if (pageName.equals(SCHEDULES_LIST_PAGE))
      help_topic = "strms_cs_queue_name_propagation_schedules";
    else if (pageName.equals(CREATE_SCHEDULE_PAGE))
      help_topic = "strms_cs_create_propagation_schedule";
    else if (pageName.equals(EDIT_SCHEDULE_PAGE))
      help_topic = "strms_cs_edit_propagation_schedule_destination";
    else if (pageName.equals(CHANGE_STATE_CONFIRMATION_PAGE))
      help_topic = "strms_cs_enable_disable_destination";
    else
      help_topic = super.getHelpTopic(pageInfo);

    return help_topic;
  }

  protected PageForward handleEvent(PageInfo pageInfo)
       throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = Em2goUtil.getParameterFromRequest(request, "event");

    // For events that act on a selected row, translates the 1-based radio selection into a list
    // row and reads the schedule name from column 0. The name goes into the "oname" request
    // attribute, which getDeleteURL and getScheduleDeleteMsg fall back to when no oname parameter
    // is present.
    if (event != null && (event.equals("edit") || event.equals("delete") || event.equals("changeState")))
    {
      int idx = getSelectedIndex(pageInfo);
      String oname = null;

      // An index of -1 means no schedulesList:selected parameter was sent, so no attribute is set.
      if (idx != -1)
        {
          oname = (String)getSchedulesList(pageInfo).getDataAt(idx, 0);
          // Add the selected item name to request so that links on the
          // confirmation page (e.g. Cancel) can retain the value
          request.setAttribute("oname", oname);
        }
    }

    // let the super handle situations that it can understand itself
    return super.handleEvent(pageInfo);
  }

  /**
   * Returns the next page path for the simple events. The enable and disable events come from the
   * confirmation page, which learns which one to post from changeStateEventName. Unrecognised
   * non-blank events go to the inherited handler.
   */
  protected String onEvent(String event, PageInfo pageInfo) 
               throws ServletException, IOException
    {
      if (s_log.isDebugEnabled())
      {
       s_log.debug("QueueScheduleController : onEvent -> IN");
      }
      HttpServletRequest request = pageInfo.getServletRequest();
      
      if (event != null && !event.trim().equals(""))
      {
        if (event.equals("create"))
        { // Creating a new object
          return CREATE_SCHEDULE_PAGE;
        }
        else if (event.equals("edit"))
        { // Editing an existing object
          return EDIT_SCHEDULE_PAGE;
        }
        else if (event.equals("redisplay"))
        { // Redisplay the schedules list page
          return onRedisplay(pageInfo);
        }
        else if (event.equals(CHANGE_STATE))
        { // Change the state of the underlying queue 
          return onChangeState(pageInfo);
        }
        else if (event.equals(ENABLE))
        { // Enable the underlying queue 
          return onEnable(pageInfo);
        }
        else if (event.equals(DISABLE))
        { // Disable the underlying queue 
          return onDisable(pageInfo);
        }
        else if (event.equals("createDBLink"))
        {
          // Take the user to the page where new DB link is created     
          onSubmitForm(pageInfo);          
          HashMap params = new HashMap();
          params.put("event", "create");
          params.put("otype", "PROPAGATIONSCHEDULE");
          params.put("objectType", "PROPAGATIONSCHEDULE");
          params.put("QNAME", request.getParameter("QNAME"));
          params.put("QSCHEMA", request.getParameter("QSCHEMA"));          
          params.put("dbLinkCreate", "yes");          
          // The cancel URL brings the user back with event=create and dbLinkCreate=yes; that flag
          // keeps resetBean from discarding the schedule bean and tells setRequestAttributes to
          // report the link result.
          String cancelURL = request.getContextPath() + 
                             SCHEDULES_REDISPLAY_PAGE;

          cancelURL = ParamUtil.appendParams(URLUtil.getURL
                               (new StringBuffer(cancelURL).toString(), params), 
                               "target,type", request);
          
          String oType = "DATABASE_LINK";
          // The link creation page URL comes from the DATABASE_LINK descriptor, so this controller
          // only supplies the context path, the create event and the cancel URL.
          DBObjectDescriptor descriptor =
              DBObjectDescriptors.getDescriptor(oType, getEMConnection(pageInfo));
          
          HashMap dbLinkCreateParams = new HashMap();
          dbLinkCreateParams.put("cancelURL", cancelURL);
          dbLinkCreateParams.put("event", "create");
          dbLinkCreateParams.put("otype", oType);
          
          StringBuffer dbLinkCreateRequestStr = 
          new StringBuffer(request.getContextPath()).append(descriptor.getUrl());
          String dbLinkCreateRequest = URLUtil.getURL(dbLinkCreateRequestStr.toString(), dbLinkCreateParams);
          dbLinkCreateRequest = ParamUtil.appendParams(dbLinkCreateRequest, "target,type", request);
          // Returning null after setting a PageForward means no JSP is chosen here; the redirect
          // flag makes the browser fetch the link page.
          setPageForward(pageInfo, new PageForward(dbLinkCreateRequest, true));
          return null;          
        }
        else if (event.equals("durationChanged"))
        {
          // Duration type changed, call the handler, but don't redirect as 
          // there is no page change
          onSubmitForm(pageInfo);
          // The same page is shown again with the values just saved, so the JSP can switch between
          // finite and infinite duration fields.
          return request.getParameter("pageName");
        }
      }
      else
      { // This is the case where in which neither the event is set nor 
        // the pageName
        // this happens only if the user directly types the schedules URL.
        // Remove the cached bean to avoid unexpected results
        removeCachedObject(pageInfo, SCHEDULES_LIST_BEAN);
        return SCHEDULES_LIST_PAGE; 
      }
      return super.onEvent(event, pageInfo); 
    }

  /**
   * URL the Show SQL page returns to: it re-enters this controller with event=finishShowSql and
   * the originating page in prevPage, plus the queue and object parameters copied from the
   * request.
   */
  protected String getBackURL(PageInfo pageInfo)
  {
     String backURL =  pageInfo.getServletRequest().getContextPath() +
                             "/console/" + pageInfo.getPath() +
                             "?event=finishShowSql" +
                             "&prevPage=" + 
                             pageInfo.getServletRequest().
                              getParameter("pageName");
     backURL = ParamUtil.appendParams(backURL, 
                                      "target,type,oname,otype,objectType,QNAME,QSCHEMA,cancelURL", 
                                      pageInfo.getServletRequest()); 
    
    return backURL;
  }

  protected Object getUIXDataSource(PageInfo pageInfo)
  {
     // A missing pageName parameter is treated as the list page.
     String pageName = pageInfo.getServletRequest().getParameter("pageName");
     // Only the list page has a data source; create, edit and confirmation pages get null.
     if (pageName == null || pageName.equals(SCHEDULES_LIST_PAGE))
      return getSchedulesList(pageInfo);
     else
      return null;
  }

  /**
   * Asks the database whether propagation to the selected destination is enabled and prepares the
   * opposite action. If the query fails, isPropagationEnabled stays false, so the page offers to
   * enable, with the SQL error shown alongside.
   */
  protected String onChangeState(PageInfo pageInfo) 
                 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ScheduleSQLCommandUtil sqlUtil = ScheduleSQLCommandUtil.getInstance();
    String qSchema = request.getParameter("QSCHEMA");
    String qName = request.getParameter("QNAME");
    String qDestination = getOname(pageInfo);
    boolean isPropagationEnabled = false;

    // Check the status of propagation for the selected destination

    try
    {
      isPropagationEnabled = sqlUtil.isPropagationEnabled(getEMConnection(pageInfo), 
                                                                 qSchema, 
                                                                 qName, 
                                                                 qDestination, 
                                                                 NLSUtil.getClientLocale(request));
    }
    catch(SQLException sqle)
    {
      ResourceBundle objectBundle =
        NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                       request);

      Hashtable errors = new Hashtable();
      errors.put("titleText", objectBundle.getString("SQL_ERROR"));
      errors.put("mainText", sqle.getMessage());
      request.setAttribute("errors", errors);
    }

    // Prepare text to be shown depending on whether we are trying to 
    // enable or disable

    ResourceBundle queueScheduleBundle = NLSUtil.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg")) : queueScheduleMsgClass).getName(), request);

    // The confirmation message and the event name are set together, so the confirmation page posts
    // back disable when propagation is on and enable when it is off.
    if (isPropagationEnabled)
    {
      // going to disable, so set the event
      request.setAttribute("changeStateConfirmationMessage", queueScheduleBundle.getString("DISABLE_CONFIRMATION"));
      request.setAttribute("changeStateEventName", DISABLE);
    }
    else
    {
      // going to enable, so set the event
      request.setAttribute("changeStateConfirmationMessage", queueScheduleBundle.getString("ENABLE_CONFIRMATION"));
      request.setAttribute("changeStateEventName", ENABLE);
    }
  
    // go to the change state confirmation page    
    return CHANGE_STATE_CONFIRMATION_PAGE;

  }


  /**
   * Enables propagation for the destination in oname. A SQL failure is recorded in the errors
   * attribute instead of being thrown, and the list is redisplayed either way, so the user sees
   * the new state or the error.
   */
  protected String onEnable(PageInfo pageInfo) 
            throws ServletException, IOException
    {
    HttpServletRequest request = pageInfo.getServletRequest();
    ScheduleSQLCommandUtil sqlUtil = ScheduleSQLCommandUtil.getInstance();
    String qSchema = request.getParameter("QSCHEMA");
    String qName = request.getParameter("QNAME");
    String qDestination = getOname(pageInfo);

    try
    {
      sqlUtil.enablePropagation(getEMConnection(pageInfo), 
                                                            qSchema, 
                                                            qName, 
                                                            qDestination, 
                                                            NLSUtil.getClientLocale(request));
    }
    catch(SQLException sqle)
    {
      ResourceBundle objectBundle =
        NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                       request);

      Hashtable errors = new Hashtable();
      errors.put("titleText", objectBundle.getString("SQL_ERROR"));
      errors.put("mainText", sqle.getMessage());
      request.setAttribute("errors", errors);
    }
    return onRedisplay(pageInfo);
  }

  /**
   * Mirror of onEnable for disabling; the same error handling and redisplay apply.
   */
  protected String onDisable(PageInfo pageInfo)
            throws ServletException, IOException
        {
    HttpServletRequest request = pageInfo.getServletRequest();
    ScheduleSQLCommandUtil sqlUtil = ScheduleSQLCommandUtil.getInstance();
    String qSchema = request.getParameter("QSCHEMA");
    String qName = request.getParameter("QNAME");
    String qDestination = getOname(pageInfo);

    try
   {
      sqlUtil.disablePropagation(getEMConnection(pageInfo), 
                                                             qSchema, 
                                                             qName, 
                                                             qDestination, 
                                                             NLSUtil.getClientLocale(request));
    }
    catch(SQLException sqle)
    {
      ResourceBundle objectBundle =
         NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                              request);

      Hashtable errors = new Hashtable();
      errors.put("titleText", objectBundle.getString("SQL_ERROR"));
      errors.put("mainText", sqle.getMessage());
      request.setAttribute("errors", errors);
    }
    return onRedisplay(pageInfo);
  }

  /**
   * Repopulates the cached list from the database before the inherited redisplay processing, so
   * state changes and deletions show up at once.
   */
  protected String onRedisplay(PageInfo pageInfo)
            throws ServletException, IOException
    {
    refresh(pageInfo, SCHEDULES_LIST_PAGE);

    processOnRedisplay(pageInfo);

    return SCHEDULES_LIST_PAGE;
  }

  // This method makes sure we do not reset the bean when the user is coming
  // back from the create db link page.

  protected void resetBean(PageInfo pageInfo)
  {
    // get the db link creation flag
    String linkCreationFlag = pageInfo.getServletRequest().getParameter("dbLinkCreate");
    if (linkCreationFlag == null || linkCreationFlag.trim().equals(""))
      super.resetBean(pageInfo); // User coming back to the schedule propagation page
    // not from the create db link page.
  }


  /**
   * Cancelling a create returns to the list with event=redisplay and lastEvent=create; oname is
   * not copied since no schedule existed yet.
   */
  protected String getCreateCancelURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap pageParams = new HashMap();

    pageParams.put("event", "redisplay");
    pageParams.put("lastEvent", "create");
    StringBuffer cancelURLBuf = new StringBuffer(request.getContextPath()).append(SCHEDULES_REDISPLAY_PAGE);
    String cancelURL = URLUtil.getURL(cancelURLBuf.toString(), pageParams);
    cancelURL = ParamUtil.appendParams(cancelURL, CREATE_CANCEL_PARAMS, 
                                       request);
    return cancelURL;
  }

  /**
   * Converts the page-relative, 1-based selection into an absolute list index. For example,
   * selected "2" with a start index of 11 gives 2 + 11 - 1 = 12. A missing parameter gives -1; a
   * non-numeric value makes Integer.parseInt throw NumberFormatException.
   */
  protected int getSelectedIndex(PageInfo pageInfo)
    {
    HttpServletRequest request = pageInfo.getServletRequest();
    int nIndex = -1;
    SchedulesList schedulesList = getSchedulesList(pageInfo);
    String parameter = request.getParameter("schedulesList:selected");

    if (parameter != null)
      nIndex = Integer.parseInt(parameter) + schedulesList.getStartIndex() -
               1;

    return nIndex;
  }
  /**
   * Copies the posted form fields into the bean for the current page, restricted to limitList when
   * one is given. Returns null when the page has no bean, and otherwise the table of invalid
   * fields, which is empty on success.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo, Vector limitList)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("QueueScheduleController.onSubmitForm(): IN");

    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    Object primeBean = getBean(pageInfo, pageName);
    Hashtable invalidFields = null;

    if (primeBean == null)
      return invalidFields;

    // Store the values from the form into the bean
    invalidFields = new Hashtable();
    if ( null != limitList)
     BeanUtils.setPropertiesFromRequest(primeBean, request, invalidFields, limitList);
    else
     BeanUtils.setPropertiesFromRequest(primeBean, request, invalidFields);

    // Validate inputs from the form. Proceed with validation only if setting
    // the form values into the bean is successful

    if (invalidFields == null || invalidFields.isEmpty())
      {
       // Validation works on the Schedule itself, while the form values were written into its
       // current attributes bean; on the list page this returns null and the instanceof test skips
       // validation.
       Object bean = (Schedule)getBeanForValidation(pageInfo, pageName);
        if (bean instanceof Validation) {
           Validation validatableBean = (Validation)bean;
           validatableBean.validate(invalidFields);
           
           if (invalidFields != null && !invalidFields.isEmpty()) {
              // When validation adds entries, a title and a generic "examine and correct" text are
              // added to the same table for the error banner.
              ResourceBundle objectBundle =
                                                               NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                                                request);
            invalidFields.put("titleText", objectBundle.getString("VALIDATION_ERROR"));
            invalidFields.put("mainText", objectBundle.getString("EXAMINE_AND_CORRECT"));
        }
           
        }
      }
    return invalidFields;
  }

  /**
   * Only the create and edit pages have a validatable schedule; other pages, or a null page name,
   * yield null.
   */
  protected Object getBeanForValidation(PageInfo pageInfo,
                                                  String pageName) {
    if (s_log.isDebugEnabled()) {
      s_log.debug("QueueScheduleController:getBeanForValidation(pageInfo, pageName) => pageName: " +
                  pageName);
    }
  
    HttpServletRequest request = pageInfo.getServletRequest();

    Schedule schedule = null;
    if (pageName != null &&
    (pageName.equals(CREATE_SCHEDULE_PAGE) ||
      pageName.equals(EDIT_SCHEDULE_PAGE))) {
    schedule = getScheduleAdminBean(pageInfo);
  }
  
  if (s_log.isDebugEnabled()) {
      s_log.debug("QueueScheduleController:getBeanForValidation(pageInfo, pageName) => Returned bean: " +
                  schedule);
  }

  return schedule;    
  }

  /**
   * Returns the object that form fields bind to: the schedules list for the list page (also used
   * when no page name is given), or the schedule's current attributes for create and edit. Any
   * other page gets null, as does create or edit when no Schedule is available.
   */
  protected Object getBean(PageInfo pageInfo, String pageName)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object bean = null;

    if (pageName == null)
      pageName = SCHEDULES_LIST_PAGE; // set it to the schedules list page

    if (pageName.equals(SCHEDULES_LIST_PAGE))
    {
      bean = getSchedulesList(pageInfo);
    }
    else if (pageName.equals(CREATE_SCHEDULE_PAGE) || pageName.equals(EDIT_SCHEDULE_PAGE))
    {
      Schedule schedule = getScheduleAdminBean(pageInfo);

      if (schedule != null){
        bean = schedule.getCurrentAttributes();          
      }
    }

    return bean;
  }

  /**
   * Creates a new schedule object or loads the existing one named by oname, then binds it to the
   * connection, client locale, queue name and schema. Flag 2 initializes everything for editing,
   * flag 1 initializes for display, and any other value leaves it uninitialized. Objects that are
   * not Schedule are returned untouched.
   */
  protected AdminObject getBeanForInstantiation(PageInfo pageInfo, String otype, 
                                                boolean creating, 
                                                int initializationFlag) 
       throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("QueueScheduleController.getBeanForInstantiation :IN");

    AdminObject adminObject = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String objectName = getOname(pageInfo);
    AdminObjectContext context = new AdminObjectContext();

    if (creating)
      adminObject = AdminObjectFactory.getObjectForCreate(otype);
    else
      adminObject = AdminObjectFactory.getExistingObject(otype, objectName, context, false);

    if (adminObject instanceof Schedule)
    {
      Schedule schedule = (Schedule)adminObject;
      schedule.setEMConnection(getEMConnection(pageInfo));
      schedule.setLocale(NLSUtil.getClientLocale(request));
      schedule.setQName(request.getParameter("QNAME"));
      schedule.setSchema(request.getParameter("QSCHEMA"));
      try {
        // The database time zone is appended to "GMT" to form the zone ID; if it cannot be read,
        // the schedule keeps whatever zone it already had.
        schedule.setTimeZone("GMT" +
                             getEMConnection(pageInfo).getDBTimeZone());
      } catch(SQLException sqle){} // not able to get the timezone ; in which 
                                   // case we will use the default one 
      if (!creating)
      {
        // For an existing schedule, these calls make sure the schedules list is loaded and cached
        // before initialization; their return values are not used.
        getSchedulesList(pageInfo);
        getSelectedIndex(pageInfo);
      }

      if (initializationFlag == 2)
        // initialize entire object for modification
        schedule.initializeAll();
      else if (initializationFlag == 1)
        // initialize object for display
        schedule.initialize();
    }

    if (s_log.isDebugEnabled())
      s_log.debug("QueueScheduleController.getBeanForInstantiation :OUT");

    return adminObject;
  }


  /**
   * Sets the page-specific attributes after the inherited ones, then the header and window title
   * common to every page.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    super.setRequestAttributes(pageInfo);

    String pageName = pageInfo.getFileName();
    if (pageName.equals(SCHEDULES_LIST_PAGE))
      request.setAttribute(SCHEDULES_LIST_BEAN, getSchedulesList(pageInfo));
    else if (pageName.equals(EDIT_SCHEDULE_PAGE) || pageName.equals(CREATE_SCHEDULE_PAGE))
    {
      request.setAttribute("cancelURL", 
                           getSchedulesRedisplayURL(pageInfo));
      Schedule schedule = getScheduleAdminBean(pageInfo);
      ScheduleAttributes attributes = (ScheduleAttributes)schedule.getCurrentAttributes();
      request.setAttribute(SCHEDULE_MAIN_BEAN, attributes);
      // If the schedule's duration is infinite, set the infiniteDuration
      // attribute to true. The JSP uses this flag to know whether to set
      // the duration type radio button to infinite
      if (attributes.getDurationType() == 0)
        {
          request.setAttribute("infiniteDuration", new Boolean(true));
        }
      
      String bDBLinkCreate = request.getParameter("dbLinkCreate");
      // On return from the link page, createOK=true means the link was made, and its name arrives
      // in the oname parameter so the form can preselect it; any other value reports failure.
      if (bDBLinkCreate != null && !bDBLinkCreate.trim().equals("") && bDBLinkCreate.equalsIgnoreCase("yes"))
        {
          String createdOK = request.getParameter("createOK");
          if (createdOK != null && !createdOK.trim().equals("") && createdOK.equalsIgnoreCase("true"))
            {
              String newDBLinkName = request.getParameter("oname");
              
              request.setAttribute("DBLinkCreated", "true");
              request.setAttribute("newlyCreatedDBLinkName", newDBLinkName);
            }
          else
            {
              request.setAttribute("DBLinkCreated", "false");              
            }
        }
    }
    else if (pageName.equals(CHANGE_STATE_CONFIRMATION_PAGE))
    {
      // Set the cancel URL to a schedules redisplay event
      request.setAttribute("cancelURL", 
                           getSchedulesRedisplayURL(pageInfo));
    }
                           
     // The title is the inherited window title text followed directly by the page header.
     String header = getHeader(pageInfo);
    request.setAttribute("header", header);
    request.setAttribute("title", super.getWindowTitleText(pageInfo) + header);
  }

  /**
   * Target of the schedules breadcrumb; unlike the other redisplay URLs it has no context path
   * prefix.
   */
  protected String getSchedulesURLForNavigation(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap pageParams = new HashMap();
    pageParams.put("event", "redisplay");
    String schedulesURL = URLUtil.getURL(SCHEDULES_REDISPLAY_PAGE, pageParams);
    schedulesURL = ParamUtil.appendParams(schedulesURL, 
                                          REDISPLAY_PAGE_PARAMS, request);
     return schedulesURL;
  }

  /**
   * Any non-null file name is accepted as a valid page state.
   */
  protected boolean validateFileNameState(String fileName, PageInfo pageInfo)
  {
    return fileName != null;
  }


  /**
 * This method handles the CacheMgr eviction of data by checking for
 * elapsed time since user's last access to the session. It executes
 * the processing to be performed in case of session timeout. 
 *
 * @param pageInfo PageInfo for the JSP request.
 * @param beanName Name of the bean that this JSP uses.
 * @return true if client side redirect to sitemap is initiated, 
 *  false otherwise.
 */
  protected boolean  handleCacheMgrTimeout(PageInfo pageInfo, String beanName)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("QueueScheduleCOntroller:handleCacheMgrTImeout: IN");
    
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String pageName = request.getParameter("pageName");
     
    String className = 
      ((Object)this).getClass().getName();

    if (s_log.isDebugEnabled()) {
      s_log.debug(className + ": session last accessed time " + 
                  new Date(request.getSession().getLastAccessedTime()).
                  toString());
      s_log.debug(className + ": current time in milliseconds is " + 
                  System.currentTimeMillis());
      s_log.debug(className + ": cachemgr timeout time " + 
                  RootController.CACHE_EXPIRATION_TIME);
      s_log.debug(className + ": current time in string format " + 
                  new Date().toString());
      s_log.debug(className + ": session id is " + session.getId());
    }

    // Expiry is judged by comparing the time since the session was last accessed with the shared
    // cache expiration constant. Once that gap is exceeded, the user is redirected to the database
    // site map with a timeout message and true is returned, so the caller stops normal processing.
    if (System.currentTimeMillis() - session.getLastAccessedTime() > 
        RootController.CACHE_EXPIRATION_TIME) {
      // Log when cachemgr timeout has occurred
      if (s_log.isDebugEnabled())
        s_log.debug("Objects in the cachemgr have expired after " + 
                    "cachemgrtimeout.");
      String forwardURL = "";
      HashMap paramTable = new HashMap();
      ResourceBundle objectBundle =
        NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                          request);
      paramTable.put("timeout_msg", objectBundle.
                     getString("OBJECT_TIMEOUT_MSG"));
      paramTable.put("event", "doLoad");
      paramTable.put("ctxType", "Databases");
      forwardURL = URLUtil.getURL(pageInfo.getServletRequest().getContextPath() + 
                                  "/console/database/instance/sitemap", paramTable);
      if (s_log.isDebugEnabled())  
        s_log.debug("forwardURL is " + forwardURL);
      setPageForward(pageInfo, new PageForward(ParamUtil.appendParams(forwardURL, 
                                                                      "target,type", 
                                                                      request), 
                                               true));
      return true;
    }

    return false;
 }

  
  /**
   * Shows the generic confirmation page with a "sure to delete" message, a delete URL that posts
   * doDelete back here, and a back URL to the list. The message is non-null whenever
   * getScheduleDeleteMsg returns, so the null return is reached only if that method yields null.
   */
  protected String onDelete(PageInfo pageInfo) throws ServletException, 
                                                      IOException
  {
      String msg = getScheduleDeleteMsg(pageInfo);
      if (msg != null)
      {
        // There is a confirmation message
        HttpServletRequest request = pageInfo.getServletRequest();
        
        // Set up  values to be shown up on the confirmation page
        Hashtable msgTable = new Hashtable();
        msgTable.put("titleText",
                 NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                               request).getString("CONFIRMATION"));
        msgTable.put("msgText", msg);
        request.setAttribute("msgTable", msgTable);        
        // Set up a delete event back to this controller as the delete URL
        request.setAttribute("deleteURL", getDeleteURL(pageInfo));        

        // Set up the schedules redisplay as the back URL
        request.setAttribute("backURL", getSchedulesRedisplayURL(pageInfo));        
        
        // Set up the view name 
        return "/database/confirmation";
      }
    
    return null;
    
  }

  /**
   * The schedule name comes from the oname parameter, or from the request attribute set in
   * handleEvent when the selection came from the list.
   */
  protected String getDeleteURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap pageParams = new HashMap();

    String oname = request.getParameter("oname");

    if (oname == null)
      {
        // try to get oname from the request attribute (this allows
        // a contextual link to be used as well e.g. sitemap
        oname = (String)request.getAttribute("oname");
      }

    pageParams.put("oname", oname);         
    pageParams.put("event", "doDelete");

    String deleteURL = request.getContextPath() + SCHEDULES_REDISPLAY_PAGE;

    deleteURL = ParamUtil.appendParams(URLUtil.getURL(deleteURL, pageParams), 
                                         REDISPLAY_PAGE_PARAMS, request);

    return deleteURL;
  }

   /**
    * Saves pending form input, then sends a DELETE command to the command handler registered for
    * otype. The context carries the schedule name from the current bean, the queue name and
    * schema, and the client locale. With no descriptor or handler, nothing is deleted, yet the
    * success message is still set.
    */
   protected String onDoDelete(PageInfo pageInfo, String otype) throws ServletException, 
                                                                IOException
  {
    
    // Store off user input values from the page 
    onSubmitForm(pageInfo);

    AdminObjectContext delCtx = getContextForOperation(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    // Get descriptor -- if we can't find one, the cookbook apparently
    // doesn't need to be informed.
    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(otype);

    // Get cookbook for the object - null if nothing found above.
    DBObjectCommandHandler cookbook =
        (descriptor != null) ? descriptor.getCommandHandler() : null;

    try
    {        
      if (cookbook != null)
      {              
        Schedule schedule = (Schedule)(getBean(pageInfo));
        ScheduleAttributes attributes = (ScheduleAttributes)schedule.getCurrentAttributes();

        if (attributes.getName() != null)
          delCtx.setContextAttribute("oname", 
                                   attributes.getName());

        if (request.getParameter("QNAME") != null)
          delCtx.setContextAttribute("QNAME",
                                      request.getParameter("QNAME"));
          
       if (request.getParameter("QSCHEMA") != null)
         delCtx.setContextAttribute("QSCHEMA",
                                      request.getParameter("QSCHEMA"));

        delCtx.setContextAttribute("LOCALE", 
                                 NLSUtil.getClientLocale(request));
          
        // send a DELETE command to the cookbook
        cookbook.commandIssued("DELETE", 
                               getEMConnection(pageInfo), delCtx);     
    }
  }
  catch (Exception e)
  {
    // Any exception from the bean lookup or the handler is shown as a SQL error rather than being
    // thrown.
    Hashtable errors = new Hashtable();
    errors.put("titleText",
           NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                  request).getString("SQL_ERROR"));
    errors.put("mainText", e.getMessage());
    request.setAttribute("errors", errors);
  }

  // The errors attribute is read back from the request, so errors set earlier in this request by
  // other steps also suppress the success message.
  Hashtable errors = (Hashtable)request.getAttribute("errors");

  if (errors == null || errors.isEmpty())
  {
    // No errors, set a success message
    ResourceBundle rb =
       NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                            request);
    String oname = request.getParameter("oname");
    oname = BeanUtils.prepForDisplay(oname);

    // Only need to do the following lookup if we actually have a type
    //
    if (otype != null)
      otype = rb.getString(otype.toUpperCase());
                                           
    MessageFormat format = new MessageFormat(rb.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));

    request.setAttribute("operation_successful", 
                         format.format(new Object[] { otype, oname }));
  }
  // Go to the schedules list page
  return onRedisplay(pageInfo);
}

  /**
   * Returns the cached list for this queue, creating and populating it on first use. A failed
   * population is reported through the errors attribute, but the empty bean is still cached, so
   * later calls reuse it without retrying until a redisplay refreshes it or a blank event removes
   * it.
   */
  private SchedulesList getSchedulesList(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SchedulesList currentBean = (SchedulesList)getCachedObject(pageInfo, SCHEDULES_LIST_BEAN);
    if (currentBean == null)
    {
      String qName = request.getParameter("QNAME");
      String qSchema = request.getParameter("QSCHEMA");
      currentBean = new SchedulesList(qName, qSchema, NLSUtil.getClientLocale(request));
      try
      {
        currentBean.populate(getEMConnection(pageInfo));
      }      
      catch(Exception e)
      {
        ResourceBundle objectBundle =
          NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                       request);

        Hashtable errors = new Hashtable();
        errors.put("titleText", objectBundle.getString("SQL_ERROR"));
        errors.put("mainText", e.getMessage());
        request.setAttribute("errors", errors);
       }
        setCachedObject(pageInfo, SCHEDULES_LIST_BEAN, currentBean);
     }
    return currentBean;
  }

  /**
   * Fetches the inherited bean for this page and returns it only when it is a Schedule; otherwise
   * returns null.
   */
  private Schedule getScheduleAdminBean(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("QueueScheduleController.getScheduleAdminBean:IN");
    Object adminObject = super.getBean(pageInfo);
    if (adminObject instanceof Schedule)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("QueueScheduleController.getScheduleAdminBean:OUT The bean is " + adminObject);
      return (Schedule)adminObject;
    }
    return null;
  
  }

  /**
   * Reloads the list bean's rows from the database; for pages other than the list, getBean returns
   * a non-list bean or null, and only a null result skips the reload.
   */
  private void refresh(PageInfo pageInfo, String pageName)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SchedulesList schedulesList = (SchedulesList)getBean(pageInfo, pageName);
    if (schedulesList != null)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("QueueScheduleController.refresh:IN");
      try
      {
        schedulesList.populate(getEMConnection(pageInfo));
      }      
      catch(Exception e)
      {
        ResourceBundle objectBundle =
          NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                       request);

        Hashtable errors = new Hashtable();
        errors.put("titleText", objectBundle.getString("SQL_ERROR"));
        errors.put("mainText", e.getMessage());
        request.setAttribute("errors", errors);
      }
      if (s_log.isDebugEnabled())
        s_log.debug("QueueScheduleController.refresh:OUT");
    }
  }

  /**
   * The breadcrumb text is the queue name followed by the localized "propagation schedules" label;
   * the bundle is loaded directly with the client locale.
   */
  private void addSchedulesLink(PageInfo pageInfo, Vector v)
  {
     HttpServletRequest request = pageInfo.getServletRequest();
     String schedulesURLForNavigation = getSchedulesURLForNavigation(pageInfo);
     String qSchema = request.getParameter("QSCHEMA");
     String qName = request.getParameter("QNAME");
     
     ResourceBundle msgBundle = ResourceBundle.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg")) : queueScheduleMsgClass).getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));
      
      String linkText = qName + ": " +
                        msgBundle.getString("PROPAGATIONSCHEDULES"); 


     DBObjectLinkFactory.addLink(pageInfo.getServletRequest(), v, 
                                 "Schedules URL", schedulesURLForNavigation,
                                  null, null, linkText);
  }

  /**
   * Chooses the page header: the list bean's own header on the list page, "destination:
   * enable/disable" on the confirmation page, and the inherited object header with the schedule
   * name on the other pages. A null file name yields a null header.
   */
  private String getHeader(PageInfo pageInfo)
  {
     String pageName = pageInfo.getFileName();
     HttpServletRequest request = pageInfo.getServletRequest();
     Schedule schedule = null;
     String header = null;
     
     if (pageName != null)
     {
       // The header will vary depending on which page we are at.

       if (pageName.equals(SCHEDULES_LIST_PAGE))
       {
         SchedulesList schedulesList = getSchedulesList(pageInfo);
         header = schedulesList.getHeader();
       }else if (pageName.equals(CHANGE_STATE_CONFIRMATION_PAGE))
       {
          ResourceBundle queueScheduleBundle = ResourceBundle.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg")) : queueScheduleMsgClass).getName(),NLSUtil.getClientLocale(pageInfo.getServletRequest()));
          
          String qDestination = getOname(pageInfo);
          header = qDestination + ": " + 
                   queueScheduleBundle.getString("ENABLE_DISABLE");
       }
       else
       {
          ResourceBundle objectBundle =ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));
       
         String objectName = objectBundle.getString("PROPAGATIONSCHEDULE");
          schedule = getScheduleAdminBean(pageInfo);
          header = super.getHeader(pageInfo, objectName, schedule.getName());
       }
     }
    return header;
   }

  /**
   * Builds the localized delete question from the SURE_DELETE pattern, with the localized type
   * label as argument 0 and the display-prepared schedule name as argument 1.
   */
  private String getScheduleDeleteMsg(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle objectBundle =
      NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
    // trname referring to the schedule type

    String trname = getRealOType(pageInfo);
    
    // The object name is taken from the request parameter, or from the
    // request attribute if the parameter is missing.
    String oname = request.getParameter("oname");

    if (oname == null)
      {
        // try to get oname from the request attribute (this allows
        // a contextual link to be used as well e.g. sitemap
        oname = (String)request.getAttribute("oname");
      }

    oname = BeanUtils.prepForDisplay(oname);
    
    // Only need to do the following lookup if we actually have a type
    //
    if (trname != null)
      trname = objectBundle.getString(trname.toUpperCase());
                                           
    MessageFormat format = new MessageFormat(objectBundle.getString("SURE_DELETE"));
    return format.format(new Object[] {trname, oname} );
  }

  /**
   * Builds the cancel and back target for the create, edit, confirmation and delete pages: the
   * context path, the redisplay servlet path, event=redisplay and the queue parameters from the
   * request.
   */
  private String getSchedulesRedisplayURL(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap pageParams = new HashMap();
    pageParams.put("event", "redisplay");
    StringBuffer cancelUrlBuf = new StringBuffer(request.getContextPath()).append(SCHEDULES_REDISPLAY_PAGE);
    String schedulesRedisplayURL = URLUtil.getURL(cancelUrlBuf.toString(), pageParams);
    schedulesRedisplayURL = ParamUtil.appendParams
      (schedulesRedisplayURL, REDISPLAY_PAGE_PARAMS, request); 
    return schedulesRedisplayURL;
  }

    /**
     * Resolves a class by name for the bundle lookups; a missing class is rethrown as
     * NoClassDefFoundError, so callers need no checked exception handling.
     */
    static Class loadClass( String className ){
          try {
                return Class.forName( className );
          }catch( ClassNotFoundException e ){
                throw new java.lang.NoClassDefFoundError( e.getMessage() );
          }
    }

}
