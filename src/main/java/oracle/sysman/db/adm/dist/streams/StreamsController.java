/*
 * Routes Streams console page events to handlers that pick the next page path, and fills the
 * request attributes those pages read. Removal runs in stages: onRemoveStreams caches a return URL
 * and shows a confirmation page whose delete URL carries the okRemoveStreams event.
 * onOkRemoveStreams then checks host credentials and system privileges before it submits a removal
 * job through StreamsCommandHandler with a per-user cached ScheduleBean. The select-schema dialog
 * shares one SelectSchemaObject cached under SELECT_SCHEMA_BEAN, which sort and goto handling
 * reuse when the source is the schema data source. setRequestAttributes builds navigation URLs
 * from the request's target and type for every page, and adds beans only for the options, remove
 * and schedule pages.
 */
package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.SelectSchemaObject;
import oracle.sysman.emo.dist.streams.StreamSetupCommandHandler;
import oracle.sysman.emo.dist.streams.StreamsCommandHandler;
import oracle.sysman.emo.dist.streams.StreamsRemoteHelper;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Overrides DBController hooks such as onEvent, getBean, setRequestAttributes, handleSort,
 * handleGoto, onGoto and onSort, and falls back to the superclass wherever a case is not specific
 * to Streams.
 */
public class StreamsController extends DBController 
{
    // Declare the logging category
  
   private static final Category s_log = Category.getInstance("eml.streams");

    // Constants
    public static final String PAGE_FORWARD_ATTR   = "fwdRqd";  // page forward attribute
    /**
     * These page paths are returned as file names and compared with PageInfo.getFileName() in
     * getBean, getNavigatorPath, setRequestAttributes and getHelpTopic, so each value must match
     * those file names exactly.
     */
    private static String REM_STRM_CONF    = "/database/dist/streams/remStrmConf";
    private static String SCHEDULE_PAGE   = "/database/dist/streams/removeSchedule";
    private static String REM_STRM_STATUS  = "/database/dist/streams/remStrmStatus";
    private static String REM_NO_PRIV     = "/database/dist/streams/remNoPriv";
    private static String SHOW_OPTIONS_PAGE= "/database/dist/streams/showSetupOptions";



    // Select Schema Object Dialog    
    protected static final String SELECT_SCHEMA_PAGE = "/database/selectSchema";

    // Queue Main Page
    protected static final String QUEUE_REDISPLAY_MAIN_PAGE = "/console/database/dist/streams/queue";

    // Capture Main Page
    protected static final String CAPTURE_MAIN_PAGE = "/console/database/dist/streams/capture";

    // Propagate Main Page
    protected static final String PROPAGATE_MAIN_PAGE = "/console/database/dist/streams/propagate";

    // Apply Main Page
    protected static final String APPLY_MAIN_PAGE = "/console/database/dist/streams/apply";

    // Comma separated list of queue page params
    protected static final String QUEUE_REDISPLAY_PARAMS = "target,type,objectType,otype";

    // Streams Overview Page
    protected static final String STREAMS_OVERVIEW_MAIN_PAGE = "/console/database/dist/streams/streamsOverview";

    // Select Schema Bean
    public static final String SELECT_SCHEMA_BEAN = "selectSchemaBean";

    /**
     * Event names matched in onEvent and getBean; OK_REMOVE_STREAMS is also written into the
     * confirmation page's delete URL by getDeleteURL.
     */
    public static final String REMOVE_STREAMS = "removeStreams";

    public static final String SCHEDULE_REMOVE = "scheduleRemove";

    public static final String OK_REMOVE_STREAMS = "okRemoveStreams";

    public static final String SHOW_OPTIONS = "showOptions";

    /**
     * Instance state, not per request: onShowOptions sets both fields and onRemoveStreams sets
     * only target, while setRequestAttributes reads the request parameters into locals that shadow
     * these names.
     */
    public String    target = null;

    public String    type   = null;

    /**
     * Set lazily in onOkRemoveStreams from StreamsCommandHandler.getInstance() the first time a
     * removal is submitted.
     */
    private StreamsCommandHandler handler = null;

    /**
     * Request attribute name under which setRequestAttributes stores the result of
     * getAdministrationURL.
     */
    private static final String ADMINISTRATION_URL = "AdministrationURL";


   /**
    * Each field is filled on first use through classForName at its use site, and later reads reuse
    * the stored Class; only getName() is taken from it, as the bundle or service name.
    */
   static Class streamsMsgClass;
   static Class ttsMsgClass;
   static Class dbObjectMsgClass;
   static Class connectionServiceClass;

    /**
     * Mutates the caller's table by adding titleText and mainText, then exposes it as the "errors"
     * attribute together with messageType; because Hashtable rejects null values, a null title or
     * main text throws NullPointerException.
     */
    public void setErrorMessage(HttpServletRequest request, String mainText, 
                                String messageType, String titleText, 
                                Hashtable errors)
    {
      errors.put("titleText",titleText);
      errors.put("mainText",mainText);
      request.setAttribute("messageType",messageType);
      request.setAttribute("errors",errors);
    }
   
    /**
     * Stores the same keys and attributes as setErrorMessage, including the "errors" attribute
     * name, so only the messageType argument tells the page whether the text is informational.
     */
    public void setInfoMessage(HttpServletRequest request, String mainText, 
                                String messageType, String titleText, 
                                Hashtable errors)
    {
      errors.put("titleText",titleText);
      errors.put("mainText",mainText);
      request.setAttribute("messageType",messageType);
      request.setAttribute("errors",errors);
    }


    /**
     * Returns the page path for a known event and null for any other event; the refreshStatistics
     * event also yields null through onRefreshStatistics here.
     */
    protected String onEvent(String a_event, PageInfo a_pageInfo)
       throws ServletException,IOException
    {
      // Log Enter
      if (s_log.isDebugEnabled())
        s_log.debug("StreamController : onEvent -> IN");
      
      /*
       *  If this is a select schema page event invoke the respective handler.
       */
      if (a_event.equals("selectSchema"))
        return onSelectSchema(a_pageInfo);

      /* 
       *  If it is an event to change the schema search criteria, invoke the 
       *  the respective event handler. If a bean does not already exist it
       *  will be created. Otherwise, the schema datasource is reset so that
       *  it regenerates the search results.
       */
      else if (a_event.equals("changeSchemaSearchCriteria"))
      {
        onSubmitForm(a_pageInfo);

        // getSelectSchemaBean can return null when the factory fails to create the bean, so the
        // reset is guarded; the explicit reset also covers a freshly created bean.
        SelectSchemaObject selectSchemaBean = getSelectSchemaBean(a_pageInfo);
        if (selectSchemaBean != null)
          selectSchemaBean.resetSchemaDataSource();

        return onSelectSchema(a_pageInfo);
      }
      else if (a_event.equals("refreshStatistics"))
        return onRefreshStatistics(a_pageInfo);
      else if (a_event.equals(REMOVE_STREAMS))
           return onRemoveStreams(a_pageInfo);
      else if(a_event.equals(SCHEDULE_REMOVE))
           return onRemoveSchedule(a_pageInfo);
      else if (a_event.equals(OK_REMOVE_STREAMS))
           return onOkRemoveStreams(a_pageInfo);
      else if (a_event.equals(SHOW_OPTIONS))
           return onShowOptions(a_pageInfo);

      else
        return null;
    }
    
    /**
     * Builds the relative URL the confirmation page uses as deleteURL, appending target and type
     * as given with no encoding step, for example event=okRemoveStreams&target=db1&type=t1.
     */
    public String getDeleteURL(String target, String type) {
      return "/console/database/dist/streams?event=" 
                  + OK_REMOVE_STREAMS 
                  + "&target=" + target
                  + "&type=" + type;

        
    }

    public String getCancelURL(PageInfo a_pageInfo) {
      // Returns the page cached by onRemoveStreams under "sourcePage", or null when that call
      // found no recognised backURL key.
      String previousPage = (String)getCachedObject(a_pageInfo, "sourcePage");
      return previousPage;
    }

    
    /**
     * Runs the confirmed removal in a fixed order: host credential presence, host credential
     * validity, schedule binding, system privilege check, then job submission; each failure
     * returns an error page and stops before the later steps.
     */
    private String onOkRemoveStreams(PageInfo a_pageInfo) {


      HttpServletRequest request = a_pageInfo.getServletRequest();
      String hostUser = request.getParameter("host_user");
      String hostPasswd = request.getParameter("host_pwd");
      String targetName = request.getParameter("target");
      String targetType = request.getParameter("type");
   
      // A missing or empty host user or password is rejected before any connection is made, and
      // the user goes back to the page named by the pageName parameter.
      if ((hostUser == null) || (hostUser.equals("")) || (hostPasswd == null) || (hostPasswd.equals(""))) {
        Hashtable messages = new Hashtable();
        // The ternary loads the message class once, caches it in the static field, and passes its
        // name to the bundle lookup for the client locale.
        ResourceBundle bundle = NLSUtil.getBundle((streamsMsgClass==null?(streamsMsgClass=classForName("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass).getName(),
                                                  request);
        setErrorMessage(request, bundle.getString("NO_HOST_CREDS"), "error", bundle.getString("ERROR"), messages);
        return request.getParameter("pageName");
      }
    
 
      boolean validateOk = false;
      // An exception during verification is shown with its text under the login error title; this
      // is reported separately from a plain false result, which gets the invalid credentials
      // message below.
      try {
        validateOk = verifyHostCredentials(a_pageInfo, hostUser, hostPasswd);
      } catch (Exception e) {
        Hashtable messages = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle((ttsMsgClass==null?(ttsMsgClass=classForName("oracle.sysman.db.rsc.streams.TTSMsg")):ttsMsgClass).getName(),
                                                  request);
        setErrorMessage(request, e.toString(), "error", bundle.getString("LOGIN_ERROR"), messages);
        return request.getParameter("pageName");
      }
  
      if (!validateOk) { 
        Hashtable messages1 = new Hashtable();
        ResourceBundle bundle1 = NLSUtil.getBundle((ttsMsgClass==null?(ttsMsgClass=classForName("oracle.sysman.db.rsc.streams.TTSMsg")):ttsMsgClass).getName(), 
                                                   request);
        setErrorMessage(request, bundle1.getString("INVALID_HOST_CREDS"), "error", bundle1.getString("LOGIN_ERROR"), messages1);
        return request.getParameter("pageName");
      }
  
     // The schedule bean is cached per database user name, so choices made on the schedule page
     // are still present when this event arrives.
     ScheduleBean scheduleBean = (ScheduleBean) getScheduleBean(a_pageInfo);

     Hashtable messages2 = new Hashtable();
     // Copies the schedule fields posted with the request into the bean before it is handed to the
     // removal job.
     BeanUtils.setPropertiesFromRequest(scheduleBean, request, messages2);

      // check if the user has the required system privileges
      EMConnection emCon = getEMConnection(a_pageInfo);


      boolean userHasRights = false;
      try {
        // A SQLException is only logged and leaves userHasRights false, so a failed privilege
        // check is treated the same as missing privileges and leads to REM_NO_PRIV.
        userHasRights = emCon.checkSysPrivs();
      } catch (SQLException e) {
          if (s_log.isDebugEnabled())
            s_log.debug("SQLException getting the user role : " + e);
      }



      if (!userHasRights) {
        Hashtable msgTable = new Hashtable();
        ResourceBundle bundle2 = NLSUtil.getBundle((streamsMsgClass==null?(streamsMsgClass=classForName("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass).getName(),
                                                   request);
        // The NO_PRIV_MESG pattern takes the target name as its single argument {0}.
        MessageFormat mFmt = new MessageFormat(bundle2.getString("NO_PRIV_MESG"));
        String[] msgArgs = { targetName };
        String mainText = mFmt.format( msgArgs );

        msgTable.put("titleText", bundle2.getString("ERROR"));
        msgTable.put("mainText", mainText);
        // The no-privilege page reads this table from "msgTable" rather than "errors", along with
        // a cancel URL pointing back to the cached source page.
        request.setAttribute("msgTable", msgTable);

        request.setAttribute("cancelURL", getCancelURL(a_pageInfo));
        return REM_NO_PRIV;
      }



      if (handler == null)
        handler = StreamsCommandHandler.getInstance();

      // The database user and password of the current console connection are passed along with the
      // host credentials, so the job can work on both the host and the database.
      String hostId = emCon.getUsername();
      String passwd = emCon.getPassword();
      ResourceBundle bundle = NLSUtil.getBundle((streamsMsgClass==null?(streamsMsgClass=classForName("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass).getName(), 
                                                                               request);
      // The localized REMOVE_STREAMS text plus the current epoch milliseconds form the job name,
      // for example text R and millis 123456 give "R_123456".
      String jobName = bundle.getString("REMOVE_STREAMS") + "_" + System.currentTimeMillis();
  
      String[] execId = null;

      try {
        execId = handler.removeStreams(a_pageInfo, jobName, targetName, hostId, passwd, hostUser, hostPasswd, scheduleBean);
      }
      catch (Exception e) {
        Hashtable msgTable1 = new Hashtable();
        // Here the localized ERROR word is the key and the exception text the value;
        // setErrorMessage then adds the literal "ERROR" title and an empty main text to the same
        // table.
        msgTable1.put(bundle.getString("ERROR"), e.toString());
        setErrorMessage(request, "", "error", "ERROR", msgTable1);
        return request.getParameter("pageName");
      }

      String destURL = null;
    

      // A non-null result must hold at least two entries, because element 1 is used as the
      // execution id in the job run details URL; EXEC_ID shows the job name instead.
      if (execId != null) {
        String execStatusUrl;
        String contextPath = request.getContextPath();
        execStatusUrl = contextPath +  "/console/jobs/runDetails?runsOrExecutionsChoice=run&execId=" + execId[1];

        request.setAttribute("EXEC_ID", jobName);
        request.setAttribute("destJob", execStatusUrl);
        // The back link returns to the instance sitemap with pageNum=4 for the same target and
        // type.
        request.setAttribute("backURL", contextPath +"/console/database/instance/sitemap?event=doLoad&target=" 
                                                        + targetName +"&type=" + targetType +"&pageNum=4");
        destURL = StreamsController.REM_STRM_STATUS;
      } 
      else {
        // A null execution id sends the user to the Streams overview path, which unlike the other
        // returned pages starts with /console.
        destURL = "/console/database/dist/streams/streamsOverview";
      }

      return destURL;

    }

    /**
     * Stores the target and type in the instance fields and returns the options page; its links
     * and title are filled later by setRequestAttributes.
     */
    private String onShowOptions(PageInfo a_pageInfo) {

      HttpServletRequest request = a_pageInfo.getServletRequest();
      String targetName = request.getParameter("target");
      String targetType = request.getParameter("type");

      target = targetName;
      type = targetType;

      return StreamsController.SHOW_OPTIONS_PAGE;

    }
 
   /**
    * Only selects the schedule page; the ScheduleBean and cancel URL for it are put in place by
    * setRequestAttributes.
    */
   private String onRemoveSchedule(PageInfo a_pageInfo) {

        return StreamsController.SCHEDULE_PAGE;

   }


    /**
     * Shows the confirmation page for removing Streams from the target and records where Cancel
     * should return.
     */
    private String onRemoveStreams(PageInfo a_pageInfo)
    {
      HttpServletRequest request = a_pageInfo.getServletRequest();

      String targetName = request.getParameter("target");
      String targetType = request.getParameter("type");
      String pageName = request.getParameter("backURL");

      // Only target is stored in the instance field here; type is read from the request again when
      // URLs are built.
      this.target = targetName;

      // cache the source page for the cancel URL
      removeCachedObject( a_pageInfo, "sourcePage" );
      // Maps the backURL key to a full return URL, for example captureMain with target db1 and
      // type t1 gives /console/database/dist/streams/capture?event=captureMain&target=db1&type=t1;
      // only overviewMain is prefixed with the context path, and an unknown key caches nothing, so
      // the cancel URL becomes null.
      if (pageName != null) {
        if (pageName.equals( "applyMain" )) {
          pageName ="/console/database/dist/streams/apply?event=applyMain&target=" 
                      + targetName +"&type=" + targetType;
        } else if (pageName.equals( "captureMain" )) {
          pageName ="/console/database/dist/streams/capture?event=captureMain&target=" 
                      + targetName +"&type=" + targetType;
         } else if (pageName.equals( "propagateMain" )) {
           pageName ="/console/database/dist/streams/propagate?event=propagateMain&target=" 
                        + targetName +"&type=" + targetType;
         } else if (pageName.equals( "overviewMain" )) {
               String contextPath = request.getContextPath();
               pageName = contextPath + "/console/database/dist/streams/streamsOverview?target=" 
                                                   + targetName +"&type=" + targetType; 
         } else {
           pageName = null;
         }
         if (pageName != null)
           setCachedObject( a_pageInfo, "sourcePage", pageName );
      }

      Hashtable msgTable1 = new Hashtable();
      ResourceBundle bundle = NLSUtil.getBundle((streamsMsgClass==null?(streamsMsgClass=classForName("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass).getName(),
                                                request);
      // The INFO_MSG pattern is formatted with the target name as {0}, and the result is placed
      // both in the message table and directly as "mainText".
      MessageFormat mFmt = new MessageFormat(bundle.getString("INFO_MSG"));
      String[] msgArgs = { targetName };
      String mainText = mFmt.format( msgArgs );

      msgTable1.put("titleText", bundle.getString("CONFIRMATION"));
      msgTable1.put("mainText", mainText);
      request.setAttribute("msgTable", msgTable1);

      request.setAttribute("cancelURL", getCancelURL(a_pageInfo));
      request.setAttribute("deleteURL", getDeleteURL(targetName, targetType));

      request.setAttribute("mainText", mainText);
      return StreamsController.REM_STRM_CONF;

     }


    /**
     * For the remove, confirm, options and schedule events, and for the no-privilege page, returns
     * a new placeholder Object instead of the superclass bean; the file name is only tested when
     * an event parameter is present.
     */
    protected Object getBean(PageInfo a_pageInfo)
    {
      // The remove, schedule and setup option pages use a placeholder bean
      String filename = a_pageInfo.getFileName();
      String event = a_pageInfo.getServletRequest().getParameter("event");
      if (event != null) {
        if (event.equals(StreamsController.REMOVE_STREAMS) 
              || event.equals(StreamsController.OK_REMOVE_STREAMS) 
              || filename.equals(REM_NO_PRIV) 
              || event.equals(StreamsController.SHOW_OPTIONS)
              || event.equals(StreamsController.SCHEDULE_REMOVE)) {
          Object obj = new Object();
          return obj;
        } else {
          return super.getBean(a_pageInfo);
        }
      } else {
        return super.getBean(a_pageInfo);
      }

    }

    /**
     * The overview page is the default for this controller.
     */
    protected String getDefaultPage()
    {
      return STREAMS_OVERVIEW_MAIN_PAGE;
    }



  
    /*
     * Create and cache the bean.
     */
    protected SelectSchemaObject getSelectSchemaBean(PageInfo a_pageInfo)
    {
      // Retrieve the request from the page info
      HttpServletRequest request = a_pageInfo.getServletRequest();
      
      // Create the bean
      SelectSchemaObject selectSchemaBean = null;
      // A cached bean is reused but given the current EM connection, and its results and search
      // criteria are cleared so a new search starts from scratch.
      Object obj = getCachedObject(a_pageInfo, SELECT_SCHEMA_BEAN);

      if (obj != null && obj instanceof SelectSchemaObject)
      {
        selectSchemaBean = (SelectSchemaObject)obj;
        selectSchemaBean.setEMConnection(getEMConnection(a_pageInfo));
        selectSchemaBean.resetSchemaDataSource();
        selectSchemaBean.setSchemaSearchCriteria(null);
      }

      if (s_log.isDebugEnabled())
        s_log.debug("Inside getShashcodelectScheam Object." + "The bean from cache is " + selectSchemaBean);

      // When no bean is cached, the factory creates one; an AdminObjectException is swallowed and
      // leaves the bean null, and that null is then cached and returned, so callers must handle
      // null.
      if ( selectSchemaBean == null )
        {
          try {
            selectSchemaBean = (SelectSchemaObject)AdminObjectFactory.getObjectForCreate( "oracle.sysman.emo.adm.SelectSchemaObject" );
            selectSchemaBean.setEMConnection( getEMConnection(a_pageInfo));
            // Sets the bean's destination to this controller's Streams page path, resolved against
            // the URL prefix for the current request.
            selectSchemaBean.setDestination( resolveURLPrefix( a_pageInfo, "/database/dist/streams/streams" ));
            selectSchemaBean.setLocale(NLSUtil.getClientLocale(request));
          } catch (AdminObjectException e) { }
        }


      // Cache the bean
      setCachedObject(a_pageInfo, SELECT_SCHEMA_BEAN, selectSchemaBean);
      
      return selectSchemaBean;
      
    }


    /*
     * Handler for the select schema page.
     */
    protected String onSelectSchema(PageInfo a_pageInfo)
    {
      
      // Retrieve the request from the page info
      HttpServletRequest request = a_pageInfo.getServletRequest();
      
      
      // Set the select schema required attributes in the request
      request.setAttribute("selectSchemaBean", getSelectSchemaBean(a_pageInfo));
      // The dialog reads the bean and the destination script from these two attributes.
      request.setAttribute("selectSchemaDestination", getSelectSchemaDestination(a_pageInfo));
              
      // Return the page
      return SELECT_SCHEMA_PAGE;
      
    }


    protected String getSelectSchemaDestination(PageInfo a_pageInfo)
    {
      // The destination is a script call that passes the opener window's
      // queuesList.schemaSearchName field to lovSelect, so the dialog only works when opened from
      // a page holding that form and field.
      return "javascript:lovSelect(window.opener.document.queuesList.schemaSearchName)";
    }

    /**
     * Builds the breadcrumb links: the target links at depth 4 first, then the Streams link.
     */
    public Link[] getNavigatorPath(PageInfo a_pageInfo)
    {
        if (s_log.isDebugEnabled()) 
            s_log.debug("StreamsController : getNavigatorPath : IN");  

	Vector vector = new Vector();
    String filename = a_pageInfo.getFileName();

    if (!filename.equals(REM_STRM_CONF) || !filename.equals(REM_NO_PRIV) )  {
       //add target links
	  DBObjectLinkFactory.addTargetLinks(a_pageInfo, vector, 4);
      addStreamLink(a_pageInfo, vector);
    }

	// The Vector is copied into an array sized to its current element count, keeping the order in
	// which the links were added.
	Link alink[] = new Link[vector.size()];
	vector.copyInto(alink);
    if (s_log.isDebugEnabled()) 
            s_log.debug("StreamsController : getNavigatorPath : OUT");
        
	return alink;
    }

    /**
     * Reads the column index from the "value" parameter and re-sorts the UIX data source; a
     * non-numeric value makes Integer.parseInt throw, which onSort turns into a ServletException.
     */
    public String sortMadi(PageInfo a_pageInfo, UIXDataSource dataSource)
    {
      HttpServletRequest request = a_pageInfo.getServletRequest();
      String param = request.getParameter("value");
      if(param != null && param.length() > 0) {
        int sortIndex = Integer.parseInt(param);
        String sortStatus = dataSource.getColumnSortingStatusString(sortIndex);
        // albumin is false only when the column's current status is exactly "ascending"; a null or
        // any other status gives true, so repeated clicks alternate the flag passed to sort.
        boolean albumin = (sortStatus == null || !sortStatus.equals("ascending"));
        dataSource.sort(sortIndex, albumin);
      }
      // The page to show next comes from the pageName request parameter, which may be null.
      param = request.getParameter("pageName");
      return param;
    }

    protected String handleSort(PageInfo a_pageInfo)
      throws ServletException, IOException
    {
      // The superclass sorts first; if the sorted source was the schema dialog's data source, the
      // dialog page and its attributes replace the superclass result.
      String filename = super.handleSort(a_pageInfo);
      HttpServletRequest servletrequest = a_pageInfo.getServletRequest();
      String source = servletrequest.getParameter("source");
      if(source != null && source.equals("schemaDataSource"))
      {
        servletrequest.setAttribute("selectSchemaDestination", 
                                    getSelectSchemaDestination(a_pageInfo));
        servletrequest.setAttribute("selectSchemaBean", 
                                    getSelectSchemaBean(a_pageInfo));
        filename = "/database/selectSchema"; 
      } 
      return filename;
    }
    
    /**
     * Returns null here, so the UIX branches in onGoto and onSort take no action unless a subclass
     * supplies a data source.
     */
    protected Object getUIXDataSource(PageInfo a_pageInfo)
    {
       return null;
    }
    
    protected String handleGoto(PageInfo a_pageInfo)
      throws ServletException, IOException
    {
      // Same redirection as handleSort: paging within the schema dialog's data source keeps the
      // user on the dialog with its bean and destination reset in the request.
      String filename = super.handleGoto(a_pageInfo);
      HttpServletRequest servletrequest = a_pageInfo.getServletRequest();
      String source = servletrequest.getParameter("source");
      if(source != null && source.equals("schemaDataSource"))
      {
        servletrequest.setAttribute("selectSchemaDestination", 
                                    getSelectSchemaDestination(a_pageInfo));
        servletrequest.setAttribute("selectSchemaBean", 
                                    getSelectSchemaBean(a_pageInfo));
        filename = "/database/selectSchema"; 
      } 
      return filename;
    }
    
    
    /**
     * Handles paging: table data sources go to the superclass, and UIX data sources get their
     * start index and selections updated here.
     */
    protected void onGoto(PageInfo a_pageInfo)
      throws ServletException, IOException
    {
      HttpServletRequest servletrequest;
      servletrequest = a_pageInfo.getServletRequest();
      try { 
        String source = servletrequest.getParameter("source");
        // For requests from the em2go app, the source name is read through Em2goUtil instead of
        // the plain request parameter.
        if(EMServletUtil.isEm2goApp(servletrequest))
        {
          source = Em2goUtil.getParameterFromRequest(servletrequest, "source");
        }
        if(source != null && !source.equals(""))
        {
          Object ds = getSourceObject(a_pageInfo, source);
          // Only a TableUIDataSource is delegated to the superclass; any other source object falls
          // through to the UIX handling below.
          if(ds instanceof TableUIDataSource)
            super.onGoto(a_pageInfo);
          else
          {
             if(getUIXDataSource(a_pageInfo) != null)
             {
               UIXDataSource dataSource = (UIXDataSource)getUIXDataSource(a_pageInfo);
               String param = servletrequest.getParameter("value");
               // The attribute name is spelled "mulitipleselectionUIDS" as written; a non-blank
               // value means the page carries row selections that must be saved before the page
               // changes.
               if(servletrequest.getAttribute("mulitipleselectionUIDS") != null && 
                  !((String)servletrequest.getAttribute("mulitipleselectionUIDS")).trim().equals(""))
               {
                 String uidsName = (String)servletrequest.getAttribute("uixDSName");
                 if(uidsName != null && !uidsName.trim().equals(""))
                 {
                   int[] selectedRows = MultipleSelectionBean.getSelectedIndices(
                              new ServletRequestDataSet(servletrequest, uidsName.trim()));
                   Vector uids = new Vector();
                   for(int i = 0; i<selectedRows.length; i++)
                   {
                      int col = 0;
                      // Selected indices are relative to the visible page, so the absolute row is
                      // startIndex - 1 + index, for example start index 11 and selected index 2
                      // read row 12; column 0 is taken as the item value.
                      String data = (String)dataSource.getDataAt(
                           dataSource.getStartIndex() - 1 + selectedRows[i], col);
                      uids.addElement(data);
                   }
                   dataSource.setSelected(selectedRows);
                   dataSource.setSelectedItems(uids); 
                   // With selections, an empty value is treated like a missing one and resets the
                   // start index to 1.
                   if (param != null && param.length() > 0) 
                   {
                     int index = Integer.parseInt(param);
                     dataSource.setStartIndex(index);
                   }
                   else
                     dataSource.setStartIndex(1);
                 }
               }
               else 
               {
                 // Without selections only null resets to 1; an empty value reaches
                 // Integer.parseInt, which throws, and the catch below turns that into a
                 // ServletException.
                 if(param != null) 
                 {
                   int index = Integer.parseInt(param);
                   dataSource.setStartIndex(index);
                 }
                 else
                   dataSource.setStartIndex(1);
               }
             } 
          }
        }
      } catch(Exception e) {
      // Every exception in paging is logged and rethrown as a ServletException that carries only
      // the exception text.
      logException(e);
      throw new ServletException(e.toString());
    }
    }
    
    /**
     * Sorting delegates TwoDDataSource sources to the superclass and sorts any other source
     * through sortMadi when a UIX data source exists; unlike onGoto, the source is read only from
     * the plain request parameter.
     */
    protected void onSort( PageInfo a_pageInfo )
      throws ServletException, IOException
    {
      HttpServletRequest servletrequest;
      servletrequest = a_pageInfo.getServletRequest();
      try { 
        String source = servletrequest.getParameter("source");
        if(source != null && !source.equals(""))
        {
          Object ds = getSourceObject(a_pageInfo, source);
          if(ds instanceof TwoDDataSource)
            super.onSort(a_pageInfo);
          else 
          {
            if(getUIXDataSource(a_pageInfo) != null)
              sortMadi(a_pageInfo, (UIXDataSource)getUIXDataSource(a_pageInfo));
          } 
        }
      } catch(Exception e) {
      logException(e);
      throw new ServletException(e.toString());
    }
   } 
    
    /**
     * Chooses a single message for the redisplayed page in priority order: success, information,
     * failure, createOK with a cached info message, and otherwise any cached error text.
     */
    protected void processOnRedisplay( PageInfo a_pageInfo )
    {
      HttpServletRequest a_request = a_pageInfo.getServletRequest();

       // get the resource bundles
      ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(),
                                                a_request);
      // Each message is taken from a request attribute first and from a parameter of the same name
      // only when the attribute is absent.
      String operation_successful = (String)a_request.getAttribute( "operation_successful" );
      if( operation_successful == null )
        operation_successful = a_request.getParameter( "operation_successful" );

      String operation_information = (String)a_request.getAttribute( "operation_information" );
      if( operation_information == null )
        operation_information = a_request.getParameter( "operation_information" );
      String operation_failed = (String)a_request.getAttribute( "operation_failed" );
      if( operation_failed == null )
        operation_failed = a_request.getParameter( "operation_failed" );

      if ( operation_successful != null )
        {
          Hashtable hash = new Hashtable();
          hash.put( "titleText", bundle.getString("UPDATE_MESSAGE") );
          hash.put( "mainText", operation_successful );
          a_request.setAttribute( "info", hash );
        }
      else if ( operation_information != null )
        {
          Hashtable hash = new Hashtable();
          hash.put( "titleText", bundle.getString("INFORMATION") );
          hash.put( "mainText", operation_information );
          a_request.setAttribute( "info", hash );
        }
      else if ( operation_failed != null )
        {
          Hashtable hash = new Hashtable();
          hash.put( "titleText", bundle.getString("ERRORS") );
          hash.put( "mainText", operation_failed );
          a_request.setAttribute( "errors", hash );
        }
      else if ( a_request.getParameter("createOK") != null )
        {
          // create object - all ok
          String successCreateObjWithArgsText = null; 

          // check for "sharedKey" (indicates cached message to show)
          // in the URL and use the key if it's there. if no key,
          // revert to using original method of obtaining cached message.
          Object infosCache = null;
          // A sharedKey parameter selects a specific cached message; without it the default cached
          // info for this page is used.
          String sharedKey = a_request.getParameter( "sharedKey" );
          if ( sharedKey != null )
            infosCache = getCachedInfo ( a_pageInfo, sharedKey );
          else
            infosCache = getCachedInfo ( a_pageInfo );
                                                      
          // if there's no cached info message and input was ok
          // which means: createOK = true (object was created)

          if ( ( infosCache == null )  ||
                ( ( ((String)infosCache).length() == 0 ) &&
                  ( ( a_request.getParameter( "createOK" ) ).equals( "true" ) ) ) )
            {
              // first determine the type of object created
              StringBuffer sName = new StringBuffer( "" );
              String oType = getRealOType ( a_pageInfo );

              // The schema and object names are taken from parameters first and from attributes as
              // a fallback, to build a qualified name for the message.
              String _schema = a_request.getParameter( "sname" );
              if ( _schema == null )
                _schema = (String)a_request.getAttribute( "sname" );

              String _oname = a_request.getParameter( "oname" );
              if ( _oname == null )
                _oname = (String)a_request.getAttribute( "oname" );

              // For example sname S1 and oname Q1 give "S1.Q1", only oname gives "Q1", and only
              // sname gives "S1." with a trailing dot.
              if ( _schema != null )
                sName = sName.append( _schema ).append( "." );
              if ( _oname != null )
                sName = sName.append( _oname );

              if ( oType != null )
              {
                // The object type, in upper case, is used as a bundle key; a type with no matching
                // key makes getString throw MissingResourceException.
                oType = bundle.getString(oType.toUpperCase());
              }

              // The formatted message needs both a non-empty name and a type; otherwise the
              // generic creation success text is used.
              if ( ( sName.length() > 0 ) && ( oType != null ) )
                {
                  MessageFormat mFmt = new MessageFormat(bundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"));
                  Object[] msgArgs = { oType, sName };
                  successCreateObjWithArgsText = mFmt.format( msgArgs );
                }
              else
                {
                  successCreateObjWithArgsText = bundle.getString("SUCCESS_CREATE_OBJ");
                }

              infosCache = successCreateObjWithArgsText;
            }

          // An empty cached message produces no info attribute, so nothing is shown.
          if ( infosCache != null && ((String)infosCache).length() > 0 )
            {
              Hashtable hash = new Hashtable();
              hash.put( "titleText", bundle.getString("UPDATE_MESSAGE") );
              hash.put( "mainText", (String)infosCache );
              a_request.setAttribute( "info", hash );
            }
        }
      else // check for error messages in the cache
        {
          Object errorsCache = null;
          // Error lookup mirrors the info path: a sharedKey selects a specific cached error,
          // otherwise the default cached error for this page is used.
          String sharedKey = a_request.getParameter( "sharedKey" );
          if ( sharedKey != null )
            errorsCache = getCachedError ( a_pageInfo, sharedKey );
          else
            errorsCache = getCachedError ( a_pageInfo );

          if ( errorsCache != null && ((String)errorsCache).length() > 0 )
            {
              Hashtable hash = new Hashtable();
              hash.put( "titleText", bundle.getString("ERRORS") );
              hash.put( "mainText", (String)errorsCache );
              a_request.setAttribute( "errors", hash );
            }
        }
    }
    protected void addStreamLink(PageInfo a_pageInfo, Vector a_links) 
     {
       // Adds the Streams breadcrumb, labelled with the MAIN_LINK text from
       // getDefaultStreamsHeader.
       DBObjectLinkFactory.addLink(a_pageInfo.getServletRequest(), a_links, "Streams", "www", null, null, getDefaultStreamsHeader(a_pageInfo)); 
      }

    protected void addPropagateTabLink(PageInfo a_pageInfo, Vector a_links)
    {

     String url = getPropagateTabURL(a_pageInfo);
     DBObjectLinkFactory.addLink(a_pageInfo.getServletRequest(), a_links, "Propagate URL", url, null, null, getDefaultStreamsHeader(a_pageInfo));
    }

   /**
    * Builds the propagate tab URL with event=propagateMain and then copies the target and type
    * parameters from the current request.
    */
   protected String getPropagateTabURL(PageInfo a_pageInfo)
   {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    
    HashMap params = new HashMap();
    params.put("event", "propagateMain");
    String url = URLUtil.getURL(PROPAGATE_MAIN_PAGE, params);
    url = ParamUtil.appendParams(url, "target,type", request);
    
    return url;
   }

    protected void addApplyTabLink(PageInfo a_pageInfo, Vector a_links)
    {
     String url = getApplyTabURL(a_pageInfo);
     DBObjectLinkFactory.addLink(a_pageInfo.getServletRequest(), a_links, "Apply URL", url, null, null, getDefaultStreamsHeader(a_pageInfo));
    }

   /**
    * Builds the apply tab URL the same way as the propagate URL, with event=applyMain.
    */
   protected String getApplyTabURL(PageInfo a_pageInfo)
   {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    
    HashMap params = new HashMap();
    params.put("event", "applyMain");
    String url = URLUtil.getURL(APPLY_MAIN_PAGE, params);
    url = ParamUtil.appendParams(url, "target,type", request);
    
    return url;
   }

    protected void addCaptureTabLink(PageInfo a_pageInfo, Vector a_links)
    {
     String url = getCaptureTabURL(a_pageInfo);
     DBObjectLinkFactory.addLink(a_pageInfo.getServletRequest(), a_links, "Capture URL", url, null, null, getDefaultStreamsHeader(a_pageInfo));
    }

   /**
    * Builds the capture tab URL the same way, with event=captureMain.
    */
   protected String getCaptureTabURL(PageInfo a_pageInfo)
   {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    
    HashMap params = new HashMap();
    params.put("event", "captureMain");
    String url = URLUtil.getURL(CAPTURE_MAIN_PAGE, params);
    url = ParamUtil.appendParams(url, "target,type", request);
    
    return url;
   }


    protected void addMessageTabLink(PageInfo a_pageInfo, Vector a_links)
    {
     String url = getQueueTabURL(a_pageInfo);
     DBObjectLinkFactory.addLink(a_pageInfo.getServletRequest(), a_links, "Message URL", url, null, null, getDefaultStreamsHeader(a_pageInfo));
    }

    /**
     * Unlike the other bundle lookups, this one calls ResourceBundle.getBundle directly with the
     * client locale taken from NLSUtil.
     */
    protected String getDefaultStreamsHeader(PageInfo a_pageInfo) {
      HttpServletRequest request = a_pageInfo.getServletRequest();
      ResourceBundle bundle =
                     ResourceBundle.getBundle((streamsMsgClass==null?(streamsMsgClass=classForName("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass).getName(),
                                         NLSUtil.getClientLocale( request ));

      return bundle.getString("MAIN_LINK");

    }


   /**
    * The queue tab goes through the redisplay event with otype=schema and objectType=QUEUE, then
    * copies target and type from the request.
    */
   protected String getQueueTabURL(PageInfo a_pageInfo)
   {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    
    HashMap params = new HashMap();
    
    params.put("event", "redisplay");
    params.put( "otype", "schema" );
    params.put( "objectType", "QUEUE" );
    
    String url = URLUtil.getURL(QUEUE_REDISPLAY_MAIN_PAGE, params);
    url = ParamUtil.appendParams(url, "target,type", request);
    
    return url;

   }

    protected void addOverviewTabLink(PageInfo a_pageInfo, Vector a_links)
    {
     String url = getOverviewTabURL(a_pageInfo);
     DBObjectLinkFactory.addLink(a_pageInfo.getServletRequest(), a_links, "Overview URL", url, null, null, getDefaultStreamsHeader(a_pageInfo));
    }

   /**
    * The overview URL has no event parameter of its own, only the target and type copied from the
    * request.
    */
   protected String getOverviewTabURL(PageInfo a_pageInfo)
   {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    
    HashMap params = new HashMap();
    
    String url = URLUtil.getURL(STREAMS_OVERVIEW_MAIN_PAGE, params);
    url = ParamUtil.appendParams(url, "target,type", request);
    
    return url;

   }


  /**
   * Looks up the key div + ":selected", for example "captureTable:selected", preferring the
   * request parameter over the session; a found value is written back to the session so the
   * selection survives later requests.
   */
  protected int getSelectedIndex( PageInfo a_pageInfo, String div )
   {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String selectedID = "";
    int ind = -1;
    String selectString = div+":selected";

    selectedID = request.getParameter( selectString );
    if (selectedID == null) 
      selectedID = (String) session.getAttribute(selectString);
    if (s_log.isDebugEnabled()) 
      s_log.debug("selected iD for table=" + div + " = " + selectedID);
    if ( selectedID != null )
    {
      session.setAttribute(selectString, selectedID);
      // Integer.decode also accepts hex or signed forms, for example "3" gives 3 and "0x10" gives
      // 16; -1 is returned when no value exists, and a non-numeric value throws
      // NumberFormatException.
      ind = Integer.decode(selectedID).intValue();
      if (s_log.isDebugEnabled()) 
        s_log.debug("ind = " + ind);
    }
    return ind;
  }

  protected void setRequestAttributes( PageInfo a_pageInfo )
  {
    // The superclass attributes are set first, so the Streams attributes below can overwrite any
    // shared names.
    super.setRequestAttributes(a_pageInfo);

    HttpServletRequest a_request = a_pageInfo.getServletRequest ();
    String pageName = a_pageInfo.getFileName ();
    if (s_log.isDebugEnabled())
     s_log.debug("Inside setRequestAttribute the pagename is " + pageName);

    // These locals shadow the instance fields of the same names, so the URLs always use the
    // current request's values, which may be null.
    String target = a_request.getParameter("target");
    String type = a_request.getParameter("type");


    String contextPath = a_request.getContextPath();
    // Each destination concatenates the context path, page, event and the raw target and type
    // values, for example captDest ends in capture?event=captureMain&target=db1&type=t1.
    String captDest = contextPath +"/console/database/dist/streams/capture?event=captureMain&target=" 
                                   + target +"&type=" + type;
    String propDest = contextPath +"/console/database/dist/streams/propagate?event=propagateMain&target=" 
                                   + target +"&type=" + type;
    String applDest = contextPath +"/console/database/dist/streams/apply?event=applyMain&target=" 
                                   + target +"&type=" + type;
    String messDest = contextPath +"/console/database/dist/streams/queue?&target=" + target + "&type=" + type 
       + "&otype=schema" + "&objectType=" + "QUEUE";
    String overDest = contextPath +"/console/database/dist/streams/streamsOverview?target=" 
                                   + target +"&type=" + type;

    
    // The timestamp uses the client's locale, through getLocalisedTimeStamp.
    a_request.setAttribute("TIMESTAMP", getLocalisedTimeStamp( new Date(), null, NLSUtil.getClientLocale( a_request)));
    a_request.setAttribute("CAPTUREDEST", captDest);
    a_request.setAttribute("PROPAGATEDEST", propDest);
    a_request.setAttribute("APPLYDEST", applDest);
    a_request.setAttribute("MESSAGINGDEST", messDest);
    a_request.setAttribute("OVERVIEW_DEST", overDest);

    a_request.setAttribute(ADMINISTRATION_URL, getAdministrationURL(a_pageInfo));

    // Only the setup options page gets placeholder beans, links to the setup, tablespace and queue
    // pages, and a Streams title.
    if (pageName.equals(SHOW_OPTIONS_PAGE))  {
     // QUEUE URL
      String queDest = contextPath +"/console/database/dist/streams/queue?target=" + target + "&type=" + type 
       + "&otype=schema" + "&objectType=" + "QUEUE";
      String setupDest = contextPath + "/console/database/dist/streams/setup?event=configStrm&previousPage=setupMain&target=" 
            + target +"&type=" + type;
     String ttsDest = contextPath + "/console/database/dist/streams/tts?event=replicateTTS&previousPage=setupMain&target=" 
            + target +"&type=" + type;


      Object removeBean = new Object();
      Object removeStatBean = new Object();
      a_request.setAttribute("defaultBean", removeBean);
      
      a_request.setAttribute("objectBean", removeStatBean);
      a_request.setAttribute("SETUPLINK", setupDest);
      a_request.setAttribute("TTSLINK", ttsDest);
      a_request.setAttribute("MESGLINK", queDest);

      ResourceBundle bundle = NLSUtil.getBundle((streamsMsgClass==null?(streamsMsgClass=classForName("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass).getName(),
                                                a_request);

      // The title joins the window title text and the STREAMS text with no separator between them.
      a_request.setAttribute("STREAMS", getWindowTitleText(a_pageInfo) + bundle.getString("STREAMS"));
    }

    
    if (pageName.equals(REM_STRM_CONF) || pageName.equals(REM_STRM_STATUS) || pageName.equals(REM_NO_PRIV)) {

      // For the remove and no-privilege pages both bean attributes come from getBean, which
      // returns a fresh placeholder Object for the removal events.
      Object removeBean = this.getBean(a_pageInfo);
      Object removeStatBean = this.getBean(a_pageInfo);
      a_request.setAttribute("defaultBean", removeBean);
      a_request.setAttribute("objectBean", removeStatBean);
    }

    // The schedule page displays the per-user cached ScheduleBean, set to format dates in the
    // client's locale and exposed under both defaultBean and scheduleBean.
    if (pageName.equals(SCHEDULE_PAGE)) {
        Object obj = getScheduleBean(a_pageInfo);
        ScheduleBean bean = (ScheduleBean) obj;

        a_request.setAttribute("defaultBean", bean);
        bean.setUseLocaleDateFormat(true);

        bean.setLocale(NLSUtil.getClientLocale(a_request));
        a_request.setAttribute("scheduleBean", bean);  

        a_request.setAttribute("cancelURL", getCancelURL(a_pageInfo));

    }
  }

    /**
     * Returns null for every request here, so this controller maps refreshStatistics to no page.
     */
    protected String onRefreshStatistics(PageInfo pageInfo)
    {
      return null;
    }


    // Formats the given date for the client locale; the timezone argument is not used.
    public String getLocalisedTimeStamp( Date date, String a_timezone, 
                                       Locale a_locale )
    {

    return NLSUtil.getFormattedDate(a_locale, date, 1);
        
    }

    /**
     * Builds the Manage Transformations URL.
     *
     * @param a_pageInfo The information about the current page.
     * @return URL String.
     */
    
    public String getManageTransformationsURL(PageInfo a_pageInfo)
    {
      // Only non-null target and type parameters are copied into the URL, with otype=schema and
      // objectType=TRANSFORMATION always added.
      HttpServletRequest request = a_pageInfo.getServletRequest();
        HashMap params = new HashMap();
        
        String target = request.getParameter("target");
        if (target != null)
            params.put("target", target);
        
        String type = request.getParameter("type");
        if (type != null)
            params.put("type", type);
        
        params.put("otype", "schema");
        params.put("objectType", "TRANSFORMATION");
        
        String url = URLUtil.getURL(request.getContextPath() + "/console/database/dist/streams/transformation", params);
        if (s_log.isDebugEnabled()) 
            s_log.debug("StreamsController:getManageTransformationsURL() " + url);
        
        return url;
    }

    /**
     * Builds the Manage Queue Tables URL.
     *
     * @param a_pageInfo The information about the current page.
     * @return URL String.
     */
    
    public String getManageQueueTablesURL(PageInfo a_pageInfo)
    {
        // Same structure as the transformations URL, pointing at the queue table page with
        // objectType=QTABLE.
        HttpServletRequest request = a_pageInfo.getServletRequest();
        HashMap params = new HashMap();
        
        String target = request.getParameter("target");
        if (target != null)
            params.put("target", target);
        
        String type = request.getParameter("type");
        if (type != null)
            params.put("type", type);
        
        params.put("otype", "schema");
        params.put("objectType", "QTABLE");
        
        String url = URLUtil.getURL(request.getContextPath() + "/console/database/dist/streams/queueTable", params);
        if (s_log.isDebugEnabled()) 
            s_log.debug("StreamsController:getManageQueueTablesURL() " + url);
        
        return url;
    }

    /**
     * Builds the Administration URL.
     *
     * @param a_pageInfo The information about the current page.
     * @return URL String.
     */
    
    public String getAdministrationURL(PageInfo a_pageInfo)
    {
      // The administration URL always carries event=redisplay, plus target and type when present.
      HttpServletRequest request = a_pageInfo.getServletRequest();
      HashMap params = new HashMap();
        
      params.put("event", "redisplay");
        
      String target = request.getParameter("target");
      if (target != null)
            params.put("target", target);
        
      String type = request.getParameter("type");
      if (type != null)
            params.put("type", type);
        
      String url = URLUtil.getURL(request.getContextPath() + "/console/database/dist/streams/administration", params);
      if (s_log.isDebugEnabled()) 
            s_log.debug("StreamsController:getAdministrationURL() " + url);
        
      return url;
    }

    /**
     * Caches one ScheduleBean per database user under "SCHEDULEBEAN_" plus the user name, for
     * example "SCHEDULEBEAN_U1", and creates one on a cache miss.
     */
    private Object getScheduleBean(PageInfo a_pageInfo) {

      HttpServletRequest request = a_pageInfo.getServletRequest();

      ScheduleBean schedBean = (ScheduleBean) 
            getCachedObject(a_pageInfo, "SCHEDULEBEAN_" 
                                                   + getEMConnection(a_pageInfo).getUsername());
      
      if (schedBean == null) {
        try {
          schedBean = new ScheduleBean();
          // The bean gets a connection from the ConnectionService registered in the servlet
          // context, looked up by class name.
          OracleConnection conn = ((ConnectionService) ServiceUtil.getService( a_pageInfo.getServletContext(),
                                 (connectionServiceClass==null?(connectionServiceClass=classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName() )).getConnection(request);

          schedBean.setConnection(conn);
          String scheduleType = "oneTimeOnly";
          String repeatType = "indefinite";
          int repeatCount = 0;
          final boolean hideAdvanced = true;
          // Defaults to a one-time run starting now with an indefinite repeat type, a repeat count
          // of 0 and the advanced options hidden.
          schedBean.init("now", scheduleType, repeatType, null, null, repeatCount, 0, hideAdvanced);
        }catch(SQLException e) {
          if(s_log.isDebugEnabled())
            s_log.debug("SQLException getting repository connection : " + e.toString());
         }

        
        // The bean is cached even when the connection failed with a SQLException, in which case it
        // was created but never initialised.
        setCachedObject(a_pageInfo, "SCHEDULEBEAN_" +
                                                   getEMConnection(a_pageInfo).getUsername(), schedBean);
      }

      return schedBean;
    }
     /**
      * Checks the host user and password for the target through StreamsRemoteHelper, using a
      * connection from the ConnectionService; any exception is logged and rethrown to
      * onOkRemoveStreams.
      */
     private boolean verifyHostCredentials(PageInfo a_pageInfo, String hostUser, String hostPasswd) throws Exception { 
 
       HttpServletRequest request = a_pageInfo.getServletRequest();
       String targetName = request.getParameter("target");
       String targetType = request.getParameter("type");
    
       OracleConnection conn = null;
       boolean validateCredRes = false;
       try {
         conn = ((ConnectionService) ServiceUtil.getService( a_pageInfo.getServletContext(),
                            (connectionServiceClass==null?(connectionServiceClass=classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName())).getConnection(request);
 
         validateCredRes = StreamsRemoteHelper.verifyCredentials( conn, hostUser, hostPasswd,
                                               targetName, targetType,  NLSUtil.getClientLocale(request));
    
       } catch (Exception e) {
          if (s_log.isDebugEnabled())
            s_log.debug("Exception validating host user : " + e.toString());
          throw e;
       }
       return validateCredRes;
    }

    /**
     * Help topics exist only for the setup options and remove confirmation pages; every other page
     * gets null.
     */
    public String getHelpTopic(PageInfo a_pageInfo)
    {
      String pageName = a_pageInfo.getFileName();
      String helpTopic = null;
      
      if (pageName.equals(SHOW_OPTIONS_PAGE))  {
        helpTopic = "strms_cs_setup_options";
      } else if(pageName.equals(REM_STRM_CONF)) {
        helpTopic = "strms_cs_remove_streams";
      }
      
      return helpTopic;
    }

/**
 * Formats the bundle's window title pattern with the logged-in console user name as {0}.
 */
public String getWindowTitleText( PageInfo a_pageInfo )
    {
      HttpServletRequest request_p = a_pageInfo.getServletRequest();

      ResourceBundle bundle = NLSUtil.getBundle((streamsMsgClass==null?(streamsMsgClass=classForName("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass).getName(),
                                           request_p);

      String user = LoginUtil.getUserName(request_p);
      MessageFormat mf = new MessageFormat(bundle.getString("OEM"));
      Object[] args = {user};
      
      return mf.format(args);
    }

    /**
     * Strips one pair of surrounding double quotes, for example "\"Q1\"" becomes Q1 and "\"\""
     * becomes an empty string; null, a one-character string or text without both quotes is
     * returned unchanged.
     */
    protected String parseString( String str )
    {
      String reStr = str;
      
      if ( str != null && str.length() >= 2 )
      {
          int len = str.length();
          if ( ( str.charAt(0) == '\"' ) &&
              ( str.charAt(len - 1 ) == '\"' ) )
          {
              reStr = reStr.substring( 1, len - 1 );
          }
      }

      return reStr;

    }

   /**
    * Starts from true and becomes false only when the reported mode is exactly "NOARCHIVELOG"; a
    * SQLException sets an error message in the request and still returns true.
    */
   protected boolean isArchiveLogMode(PageInfo a_pageInfo) {
    
     boolean isArchiveMode = true;
     //check if database is in archivelog mode
     String archLog = null;
     try {
       archLog = checkForDBArchiveMode(a_pageInfo);
       if (archLog.equals("NOARCHIVELOG")) {
         isArchiveMode = false;
       }
     } catch (SQLException e) {
       Hashtable msgTable3 = new Hashtable();
       ResourceBundle bundle = NLSUtil.getBundle((streamsMsgClass==null?(streamsMsgClass=classForName("oracle.sysman.db.rsc.streams.StreamsMsg")):streamsMsgClass).getName(),
                                             a_pageInfo.getServletRequest());
       setErrorMessage( a_pageInfo.getServletRequest(), e.getMessage(), "error",
                           bundle.getString("ERROR"), msgTable3 );
     }
     return isArchiveMode;
  }

   /**
    * Returns the database log mode string from StreamSetupCommandHandler using the current EM
    * connection, and passes any SQLException on to the caller.
    */
   protected String checkForDBArchiveMode(PageInfo a_pageInfo) throws SQLException {

     String archLog = null;
     StreamSetupCommandHandler ssch = null;
     if (ssch == null) {
      ssch = StreamSetupCommandHandler.getInstance();
     }

     try {
      archLog = ssch.getDBLogMode(getEMConnection(a_pageInfo));
     } catch (SQLException e) {
         throw e;
     }
     return archLog;
  }

  /**
   * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
   */
  static Class classForName( String name )
  {
    try
    {
      // Each use site stores the returned Class in a static field, so this lookup runs at most
      // once per field when the load succeeds.
      return Class.forName( name );
    }
    catch (ClassNotFoundException ce)
    {
      throw new NoClassDefFoundError( ce.getMessage() );
    }
  }
}
