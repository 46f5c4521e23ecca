/*
 * Serves the streams propagation pages. onEvent maps each request event to a JSP page path, and
 * setRequestAttributes then fills request attributes for the rendered file name from cached beans
 * and admin objects. getBean supplies the object behind a page's data source, while onMainEvent
 * and the schedule helpers fill the main and schedule pages. A propagation is named by the
 * propagateName parameter or by the row selected in the main bean's propagateUIDataSource list.
 * The main bean and the per-propagation admin objects are cached under keys holding the
 * connection's user name. Many failures put their text in the session as ERRORINFO and redirect to
 * the main page with errorInfo=conf.
 */
package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.dist.streams.QueueCommandHandler;
import oracle.sysman.emo.dist.streams.QueueSetupPropBean;
import oracle.sysman.emo.dist.streams.propagate.ObjectsDataSource;
import oracle.sysman.emo.dist.streams.propagate.PropagateAdminObject;
import oracle.sysman.emo.dist.streams.propagate.PropagateDetailsBean;
import oracle.sysman.emo.dist.streams.propagate.PropagateMainBean;
import oracle.sysman.emo.dist.streams.propagate.PropagateScheduleBean;
import oracle.sysman.emo.dist.streams.propagate.PropagateStatsBean;

import org.apache.log4j.Category;

public class PropagateController
  extends StreamsController

{
    /**
     * Every debug call in this class is guarded by isDebugEnabled, so the concatenated log
     * messages are only built when debug output for this category is on.
     */
    private final static Category s_log = Category.getInstance("eml.streams.propagate");

    private static final String propName = "STRM_PROPAGATE";
    public static final String PAGE_FORWARD_ATTR = "fwdRqd";
    /**
     * Page paths are compared with pageInfo.getFileName() in setRequestAttributes,
     * getNavigatorPath and getHelpTopic, while event names are compared with the "event" request
     * parameter; the two families must stay in step for a page to get its attributes.
     */
    protected static final String PROPAGATE_DETAILS_PAGE =
      "/database/dist/streams/propagate/viewDetails";

    protected static final String PROPAGATE_STATS_PAGE =
      "/database/dist/streams/propagate/viewStatistics";

    /**
     * The buffered and persistent statistics page paths are also matched against the "pageName"
     * parameter on refreshStatistics, which decides which statistics bean is reused or refreshed.
     */
    protected static String PROPAGATE_STATS_BUFFQ_PAGE =
      "/database/dist/streams/propagate/viewStatsBuffQ";

    protected static String PROPAGATE_STATS_PERSQ_PAGE =
      "/database/dist/streams/propagate/viewStatsPersQ";

    protected static final String PROPAGATE_MAIN_PAGE =
      "/database/dist/streams/propagate/propagateMain";
    protected static final String PROPAGATE_MAIN_EVENT = "propagateMain";

    protected static final String PROPAGATE_ERROR_PAGE =
      "/database/dist/streams/propagate/propagateError";
    protected static final String PROPAGATE_ERROR_EVENT = "propagateError";

    protected static final String PROPAGATE_SCHEDULE_PAGE =
      "/database/dist/streams/propagate/propagateSchedule";
    protected static final String PROPAGATE_SCHEDULE_EVENT =
      "propagateSchedule";

    /**
     * The drop confirmation page both asks for confirmation and, when re-entered with conf=yes,
     * performs the drop; getNavigatorPath returns null for it.
     */
    protected static final String PROPAGATE_CNF_PAGE =
      "/database/dist/streams/propagate/confirmation";

    /**
     * viewDetails, viewType and filterData all render the details page; they differ only in how
     * setRequestAttributes chooses the search type and whether cached search results are cleared.
     */
    protected static final String VIEW_DETAILS = "viewDetails";

    protected static final String VIEW_TYPE_EVENT = "viewType";

    protected static final String VIEW_STATS = "viewStatistics";

    /**
     * These two statistics event names, like VIEW_STATS, double as the keys passed to
     * getPropagateStatsBean and refreshStatsBean, so the event string itself selects which
     * statistics bean is used.
     */
    protected static final String VIEW_STATS_PERSQ = "viewStatsPersQ";
    protected static final String VIEW_STATS_BUFFQ = "viewStatsBuffQ";

    protected static final String FILTER_DATA = "filterData";

    protected static final String GOTO = "goto";

    protected static final String DEFAULT_BEAN = "defaultBean";

    protected static final String DROP_PROPAGATE = "dropPropagation";

    /**
     * When the event parameter equals this value, getBean returns the setup bean instead of the
     * main bean or an admin object, and getTitle skips the selected-row lookup.
     */
    private static final String SETUP_PROPAGATION = "setupPropagation";
    private static final String CANCEL_SETUP_PROPAGATION =
      "cancelSetupPropagation";
    private static final String OK_SETUP_PROPAGATION = "okSetupPropagation";
    private static final String CREATE_DBLINK = "createDBLink";

    private static final String POS_RULE_SET = "posRuleSet";
    private static final String NEG_RULE_SET = "negRuleSet";

    /**
     * The setup propagation page lives under the queue pages but is driven by this controller;
     * setRequestAttributes and getHelpTopic compare the file name with it.
     */
    private static final String PROP_PAGE =
     "/database/dist/streams/queue/queueProp";


    /**
     * Cache key of the QueueSetupPropBean; getCachedKey returns it unchanged, so this bean is not
     * stored under a key built by the parent class.
     */
    private static final String SETUP_PROP_BEAN = "queueSetupPropBean";

    /**
     * Values of the refreshHome parameter: RT_MAN turns automatic refresh off, and any other
     * submitted value, such as RT_60, turns it on in setupRefreshChoices.
     */
    public static final String REAL_TIME_60 = "RT_60";
    public static final String REAL_TIME_MANUAL = "RT_MAN";

    /**
     * Each Class holder starts null and is filled by loadClass the first time the surrounding
     * ternary runs, then reused; only getName() is taken from it, to name a resource bundle or a
     * service.
     */
    static Class propagateMsgClass;
    static Class queueScheduleMsgClass;
    static Class propagateAdminObjectClass;
    static Class streamsMsgClass;
    static Class aqMsgClass;
    static Class dbObjectMsgClass;
    static Class connectionServiceClass;

    public PropagateController()
    {
      super();
    }

    /**
     * Choosing the setup page is all this event does; the bean behind the page comes from
     * getQueueSetupPropBean when getBean or setRequestAttributes asks for it.
     */
    private String onSetupPropagation(PageInfo pageInfo)
    {
      return PROP_PAGE;
    }

    /**
     * The onEvent method . . .
     */

    protected String onEvent(String eventName, PageInfo pageInfo)
      throws ServletException, IOException
    {

      // Each known event returns its page path at once, so the OUT trace below is only logged for
      // events handed on to the parent controller; filterData and the setup OK, cancel and DB link
      // events do work before returning.
      if ( s_log.isDebugEnabled())
      {
        s_log.debug("PropagateController : onEvent -> IN");
      }

      HttpServletRequest request = pageInfo.getServletRequest();
      // Creates the session if there is none yet; the return value is not needed here.
      request.getSession(true);

      request.getParameter("pageName");

      if (eventName.equals(VIEW_DETAILS))
      {
        return PROPAGATE_DETAILS_PAGE;
      }
      else if (eventName.equals( VIEW_TYPE_EVENT))
      {
        return  PROPAGATE_DETAILS_PAGE;
      }
      else if (eventName.equals(FILTER_DATA))
      {
        // The search option and text are handed to the admin object so that it holds the filtered
        // data before the details page renders.
        String srchOptions = request.getParameter("search_options");
        String srchStr = request.getParameter("search_string");

        //set "cursor" to current object.
        PropagateAdminObject sObject = (PropagateAdminObject) getBean( pageInfo);
        // The cast relies on getBean resolving a propagation name from propagateName or the
        // selected row, in which case it returns the admin object for that name.
        sObject.populateSearchData(srchOptions,srchStr);
        return  PROPAGATE_DETAILS_PAGE;
      }
      else if (eventName.equals(VIEW_STATS))
      {
        return  PROPAGATE_STATS_PAGE;
      }
      else if (eventName.equals(SETUP_PROPAGATION))
      {
        return onSetupPropagation(pageInfo);
      }
      else if (eventName.equals(CANCEL_SETUP_PROPAGATION))
      {
        // Dropping the cached setup bean makes the next setup start from an empty form.
        removeCachedObject(pageInfo,SETUP_PROP_BEAN);
        return PROPAGATE_MAIN_PAGE;
      }
      else if (eventName.equals(OK_SETUP_PROPAGATION))
      {
        // Returns the main page after a creation attempt that does not throw SQLException, or the
        // submitted pageName when validation fails or the database throws.
        return onOkSetupPropagation(pageInfo);
      }
      else if (eventName.equals(CREATE_DBLINK))
      {
        // Returns null; the page change happens through the PageForward set in onCreateDBLink.
        return onCreateDBLink(pageInfo);
      }
      else if (eventName.equals(PROPAGATE_MAIN_EVENT))
      {
        return PROPAGATE_MAIN_PAGE;
      }
      else if (eventName.equals(PROPAGATE_ERROR_EVENT))
      {
        return  PROPAGATE_ERROR_PAGE;
      }
      else if (eventName.equals(PROPAGATE_SCHEDULE_EVENT))
      {
        return  PROPAGATE_SCHEDULE_PAGE;
      }
      else if (eventName.equals(DROP_PROPAGATE))
      {
        return PROPAGATE_CNF_PAGE;
      }
      else if (eventName.equals(VIEW_STATS_BUFFQ))
      {
        return  PROPAGATE_STATS_BUFFQ_PAGE;
      }
      else if (eventName.equals(VIEW_STATS_PERSQ))
      {
        return  PROPAGATE_STATS_PERSQ_PAGE;
      }

      if ( s_log.isDebugEnabled())
      {
        s_log.debug("PropagateController : onEvent -> OUT");
      }

      return super.onEvent(eventName, pageInfo);
    }

    protected String getDefaultPage()
    {
     return PROPAGATE_MAIN_PAGE;
    }


    /** This method returns a NavigationPath object to
     indicate where we are in the navigator hierarchy.
    */

    public Link[] getNavigatorPath( PageInfo pageInfo)
    {
      // The path is built from target links, then the streams link, then, except on the main page,
      // a link named after the current propagation; the drop confirmation page gets null instead
      // of a path.
      if( s_log.isDebugEnabled())
      {
        s_log.debug("PropagateController : getNavigatorPath : IN");
      }

      String pageName = pageInfo.getFileName();

      if (pageName.equals(PROPAGATE_CNF_PAGE))
      {
        return null;
      }

      if( s_log.isDebugEnabled())
      {
        s_log.debug("PropagateController : getNavigatorPath : pageName : "+pageName);
      }
      Vector path = new Vector();
      DBObjectLinkFactory.addTargetLinks(pageInfo, path, 4);
      addStreamLink(pageInfo,path);

      if (!pageName.equals(PROPAGATE_MAIN_PAGE))
      {
           // add the propagate name link.
                            addPropagateLink( pageInfo, path);

      }
      // The array keeps the Vector's insertion order, so breadcrumbs read target, streams, then
      // propagation.
      Link[] navPath = new Link[path.size()];
      path.copyInto(navPath);
      if( s_log.isDebugEnabled())
      {
        s_log.debug("PropagateController : getNavigatorPath : OUT "+navPath);
      }
      return navPath;
    }

    /**
     * Returns the Title of the Propagate page.
     *
     */

     private String  getTitle(PageInfo pageInfo)
     {

      // The title is a bundle label, a colon and the propagation name; for example event
      // propagateSchedule with name P1 gives the TITLE text followed by ": P1". The setup event
      // uses SETUP_PROPAGATION from another bundle with no name, and any other event leaves the
      // empty string.
      String title = "";
      HttpServletRequest request  = pageInfo.getServletRequest();
      // The bundle is looked up by the class name, and the class is loaded only on the first call.
      ResourceBundle bundle  = NLSUtil.getBundle((propagateMsgClass == null ? (propagateMsgClass = loadClass("oracle.sysman.db.rsc.streams.PropagateMsg")): propagateMsgClass).getName(), request);
      String  event = request.getParameter("event");
      String propagateName = request.getParameter("propagateName");



      //look for the name in the page param if there is one.
      if (propagateName == null || propagateName.equals(""))
      {
        try
        {
          // The setup page has no existing propagation, so no selected row is looked up for it;
          // the event parameter must be present here since equals is called on it.
          if (!event.equals(SETUP_PROPAGATION))
          {
            propagateName = getPropagateName(pageInfo);
          }
        }
        catch (AdminObjectException ae)
        {
         // A failed lookup is shown as a page error rather than thrown, and the title is still
         // built from whatever name was found.
         Hashtable errors = new Hashtable();
         setErrorMessage(request, ae.getMessage(),"error",bundle.getString("ERROR"),errors);
        }
      }


       // These checks are independent, but only one can match because the event has a single
       // value.
       if ( event.equals(PROPAGATE_ERROR_EVENT))
       {
         title = bundle.getString("ERROR")+ ": "+propagateName;
       }

       if ( event.equals(PROPAGATE_SCHEDULE_EVENT))
       {
         title = bundle.getString("TITLE")+ ": "+propagateName;
       }

       if ( event.equals(DROP_PROPAGATE))
       {
         title = bundle.getString("DELETE")+ ": "+propagateName;
       }
       if ( event.equals(SETUP_PROPAGATION))
       {
         title = NLSUtil.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg")): queueScheduleMsgClass).getName(), request).getString("SETUP_PROPAGATION");
       }


      return title;
     }
    /**
     * Sets the link text from a bean title for details and statistics events, or from getTitle for
     * the pages that have no bean, and appends the link for every event except propagateMain. Any
     * exception, for example from a lost session, is turned into a redirect to the main page
     * carrying the error text.
     */
    private void                      addPropagateLink(PageInfo pageInfo, Vector path)
    {
      Link link  = new Link();

                        HttpServletRequest request = pageInfo.getServletRequest();
                        try
                        {
                                pageInfo.getFileName();
                                String               event           = request.getParameter("event");

                                if ( event.equals(VIEW_DETAILS) || event.equals(FILTER_DATA) || event.equals(VIEW_TYPE_EVENT) )
                        {

                                        // The selected row in the main list takes precedence; the
                                        // propagateName parameter is used only when no row gives a
                                        // name.
                                        String propagateName = getPropagateName(pageInfo);
                                        if( propagateName == null || propagateName.equals(""))
                                        {
                                         propagateName = request.getParameter("propagateName");
                                        }
                              link.setText(getAdminObject(pageInfo,propagateName).getPropagateDetailsBean().getTitle());

                        }


              // For refreshStatistics the originating page comes in the pageName parameter and
              // picks the statistics bean, in the same way as setRequestAttributes and
              // onRefreshStatistics, so the breadcrumb title matches the page being refreshed.
              if ( event.equals(VIEW_STATS) || event.equals("refreshStatistics") || event.equals(VIEW_STATS_PERSQ) ||
                                 event.equals(VIEW_STATS_BUFFQ)   )
                        {

                                        String propagateName = getPropagateName(pageInfo);
                                        if( propagateName == null || propagateName.equals(""))
                                        {
                                         propagateName = request.getParameter("propagateName");
                                        }
                              PropagateStatsBean statsbean=null;
              PropagateAdminObject propAdminObj = getAdminObject(pageInfo,propagateName);
                              if (event.equals( "refreshStatistics"))
                              {

                                 String crntPage = request.getParameter("pageName");
                                 if (crntPage.equals( PROPAGATE_STATS_BUFFQ_PAGE) )
                                 {
                                  statsbean = propAdminObj.getPropagateStatsBean(VIEW_STATS_BUFFQ);
                                 }
                                 else if (crntPage.equals(PROPAGATE_STATS_PERSQ_PAGE) )
                                 {
                                  statsbean = propAdminObj.getPropagateStatsBean(VIEW_STATS_PERSQ);
                                 }
                                 else
                                 {
                                   statsbean = propAdminObj.getPropagateStatsBean(VIEW_STATS);
                                 }

                              }
                              else
                        {
              // For the three view events the event name itself is the statistics bean key.
              statsbean = propAdminObj.getPropagateStatsBean(event);
                              }
              link.setText(statsbean.getTitle());

                        }

                   // the add propagation link  don't have bean
                        if (event.equals(SETUP_PROPAGATION) )
                        {
                            link.setText(getTitle(pageInfo));
                     }


                   // the error page link don't have bean
              if (event.equals(PROPAGATE_ERROR_EVENT) )
                        {
                            link.setText(getTitle(pageInfo));
                     }


                   // the schedule page link  don't have bean
                        if (event.equals(PROPAGATE_SCHEDULE_EVENT) )
                        {
                            link.setText(getTitle(pageInfo));
                     }

                   // the drop confirmation page link  don't have bean
                        if (event.equals(DROP_PROPAGATE) )
                        {
                            link.setText(getTitle(pageInfo));
                     }

                        // If no branch above matched, the link is still appended, with no text
                        // set.
                        if ( !event.equals(PROPAGATE_MAIN_EVENT))
                        path.addElement(link);
                        }
                        catch (Exception e)
                        {// we may get here if session times out and we are offering to reconnect.
                         // The exception text is parked in the session because the redirect below
                         // starts a new request; onMainEvent reads it back when errorInfo=conf.
                         String coninf =   e.toString();
                         String target = request.getParameter("target");
                         String type = request.getParameter("type");
                         HttpSession session   = request.getSession();
                         session.setAttribute("ERRORINFO",coninf);
                         String dest1 = request.getContextPath()+ "/console/database/dist/streams/propagate?event=propagateMain&errorInfo=conf&target="+target+
                                        "&type="+type;
                               try
                               {

                                pageInfo.getServletResponse().sendRedirect(pageInfo.getServletResponse().encodeRedirectURL(dest1));
                               }
                               catch (Exception ee)
                               {
                      if ( s_log.isDebugEnabled())
                        s_log.debug("Exception in setRequestAttributes() -> ", ee);
                               }

                      }

    }




    /**
     * The streams breadcrumb always points at the propagation main page for the same target and
     * type, labelled with the parent's default streams header.
     */
    protected void addStreamLink(PageInfo pageInfo,Vector list)
    {
      HttpServletRequest request = pageInfo.getServletRequest();


                  String target = request.getParameter("target");
                         String type = request.getParameter("type");

                         pageInfo.getFileName();
                  // here we append params in a particular order.
                  String streams_url = "/console/database/dist/streams/propagate?event=propagateMain&target="+target+
                    "&type="+type;



      DBObjectLinkFactory.addLink(pageInfo.getServletRequest(),
                    list, "Streams", streams_url, null, null,
                    getDefaultStreamsHeader(pageInfo));

   }


    private PropagateMainBean getPropagateMainBean( PageInfo pageInfo) throws AdminObjectException
    {
                HttpServletRequest request = pageInfo.getServletRequest();
                // One main bean per connection user, cached as "PropagateMainBean_" plus the user
                // name, for example PropagateMainBean_SYSTEM for user SYSTEM.
                PropagateMainBean propagateBean= (PropagateMainBean ) getCachedObject(pageInfo, "PropagateMainBean" +"_"+ getEMConnection(pageInfo).getUsername());
      if (propagateBean ==null)
      {
         String context = request.getContextPath();

         propagateBean= new PropagateMainBean(context);

         setCachedObject(pageInfo,  "PropagateMainBean"+"_"+ getEMConnection(pageInfo).getUsername(), propagateBean);
      }

      // Locale, connection, target and type are reset on every call, so a bean created during an
      // earlier request works against the current request's client and database.
      propagateBean.setLocale(NLSUtil.getClientLocale(request));
      propagateBean.setEMConnection(getEMConnection(pageInfo));
      propagateBean.setDbName( pageInfo.getServletRequest().getParameter("target"));
      propagateBean.setDbType(pageInfo.getServletRequest().getParameter("type"));

      return  propagateBean;
    }
   private PropagateAdminObject    getAdminObject(PageInfo pageInfo, String propName) throws AdminObjectException
   {
                HttpServletRequest request = pageInfo.getServletRequest();
                                 // Admin objects are cached per user and propagation, for example
                                 // PropagateAdminObject_SYSTEM_P1 for user SYSTEM and propagation
                                 // P1, so several propagations can be open at once.
                                 PropagateAdminObject propagateAdminObj = (PropagateAdminObject) getCachedObject(pageInfo, "PropagateAdminObject" +"_"+ getEMConnection(pageInfo).getUsername()+"_"+propName);

      if (propagateAdminObj ==null)
      {
        AdminObjectContext oContext = new AdminObjectContext();
        // The factory receives the propagation name through the PROPAGATE_NAME context attribute
        // when it builds a new admin object.
        oContext.setContextAttribute("PROPAGATE_NAME", propName);
        propagateAdminObj = (PropagateAdminObject) AdminObjectFactory.getObjectForCreate((propagateAdminObjectClass == null ? (propagateAdminObjectClass = loadClass("oracle.sysman.emo.dist.streams.propagate.PropagateAdminObject")) : propagateAdminObjectClass).getName(),oContext);

        setCachedObject(pageInfo, "PropagateAdminObject" +"_"+ getEMConnection(pageInfo).getUsername()+"_"+propName, propagateAdminObj);
      }
                  // As with the main bean, connection, locale and name are refreshed on each call
                  // because a cached object outlives the request that made it.
                  propagateAdminObj.setEMConnection(getEMConnection(pageInfo));
                 propagateAdminObj.setLocale(NLSUtil.getClientLocale(request));
      propagateAdminObj.setName(propName);
      return propagateAdminObj;

   }

  protected Object getBean( PageInfo pageInfo)
  {
    // Resolution order: the setup event gets the setup bean; otherwise a name comes from
    // propagateName or, if a source parameter is present, from the selected row. The
    // propagateUIDataSource source or a missing name gets the main bean, and any other name gets
    // its admin object. Lookup failures set a page error and return null.
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession();
    String               propagateName        = request.getParameter("propagateName");


     // the setup propagation page uses its own bean
     if ( SETUP_PROPAGATION.equals(   request.getParameter(     "event") ))
     {
      return getQueueSetupPropBean(pageInfo);
     }

    if ( propagateName == null || propagateName.equals(""))
    {
      try
      {
        // The selected-row lookup runs only when a non-empty source parameter shows a data source
        // is asking.
        String source = request.getParameter("source");
        if (source != null && !source.equals(""))
        {
          propagateName = getPropagateName(pageInfo);
        }
      }
      catch( AdminObjectException ae)
      {
        Hashtable errorInfo = new Hashtable();
        ResourceBundle bundle  = NLSUtil.getBundle((streamsMsgClass == null ? (streamsMsgClass = loadClass("oracle.sysman.db.rsc.streams.StreamsMsg")): streamsMsgClass).getName(), request);
        setErrorMessage(request, ae.getMessage(),"error",bundle.getString("ERROR"),errorInfo);
        return null;
      }
    }

//with "source" =="propagateUIDataSource" means we're rendering the GUI.
    try
    {

     String source =  request.getParameter("source");

     // The main list's own data source gets the main bean even when a propagation name is also
     // present.
     if ( source != null && source.equals("propagateUIDataSource"))
     {
         return getPropagateMainBean(pageInfo);
     }

     if ( ( propagateName == null) || (propagateName.equals("")))
     {

        return getPropagateMainBean(pageInfo);
     }
      else
      {
         return getAdminObject(pageInfo,propagateName);
      }
    }
    catch( AdminObjectException ae)
    {
      Hashtable errorInfo = new Hashtable();
      ResourceBundle bundle  = NLSUtil.getBundle((streamsMsgClass == null ? (streamsMsgClass = loadClass("oracle.sysman.db.rsc.streams.StreamsMsg")): streamsMsgClass).getName(), request);
      setErrorMessage(request, ae.getMessage(),"error",bundle.getString("ERROR"),errorInfo);
      return null;
    }

  }

  /** This method is called before the page is displayed. It sets the
      attributes in the request object, and the JSP will
      use them to render the page.
   */

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // The parent's attributes are set first, so this page's attributes can overwrite any it shares
    // with them.
    super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    String pageName = pageInfo.getFileName();

    String event  = request.getParameter("event");
    ResourceBundle bundle  = NLSUtil.getBundle((propagateMsgClass == null ? (propagateMsgClass = loadClass("oracle.sysman.db.rsc.streams.PropagateMsg")): propagateMsgClass).getName(), request);

    NLSUtil.getBundle((streamsMsgClass == null ? (streamsMsgClass = loadClass("oracle.sysman.db.rsc.streams.StreamsMsg")): streamsMsgClass).getName(), request);

            try
            {


      // The details branch resolves the name, takes the details bean from the admin object,
      // chooses the search type, and builds the positive and negative rule set links for the JSP.
      if (pageName.equals(PROPAGATE_DETAILS_PAGE))
      {

                String               propagateName        = request.getParameter("propagateName");

        // a viewDetails event or filter event or view  event sets the propagateName param
        if (propagateName == null || propagateName.equals(""))
        {
                 propagateName = getPropagateName(pageInfo);
        }

        PropagateDetailsBean bean  = getAdminObject(pageInfo, propagateName).getPropagateDetailsBean();
        // set the locale on the bean using the request.
        bean.setLocale(NLSUtil.getClientLocale(request));
        // viewType and filterData replace the default with search_options; if that parameter is
        // missing, the null check below leaves the bean's previous search type and sets no
        // searchType attribute.
        String searchType = "Rule Type"; // do a search on rule type by default.
        if ( event.equals(VIEW_DETAILS))
        {
         // clear cached search results

          ObjectsDataSource dSource =(ObjectsDataSource)bean.getDataSource().getTwoDDataSource();
          // A plain viewDetails starts fresh by clearing the search results cached in the details
          // data source.
          dSource.clearDataSource();
        }
        else if (event.equals(VIEW_TYPE_EVENT))
        {
                 searchType = request.getParameter("search_options");
        }
        else if (event.equals(FILTER_DATA))
        {
                 searchType = request.getParameter("search_options");
                 request.setAttribute("searchStr", request.getParameter("search_string"));
        }

        if(searchType !=null)
        {
         bean.setSearchType(searchType);
         request.setAttribute("searchType", searchType); /* for JSP */
        }
        String target = request.getParameter("target");
        String type = request.getParameter("type");

                // The positive and negative rule set links share every parameter except rule_type.
                Hashtable urlParams =  new Hashtable();
                urlParams.clear();
                urlParams.put(   "type", type);
                urlParams.put(   "target", target);
                urlParams.put(   "stream_type", "propagation");
                urlParams.put(   "ctxType",
                                                 "databases");
                urlParams.put(   "previousPage",
                                                 "propagateMain");
                                urlParams.put(   "stream_name",   propagateName);
                urlParams.put(   "rule_type",   "positive");
                urlParams.put(   "event",   "viewRuleSet");

        StringBuffer posLink = new StringBuffer(URLUtil.getURL("/console/database/dist/streams/rules",urlParams));

        // rule_type is appended once more in URL-encoded form after the query string built by
        // getURL.
        posLink.append("&"+"rule_type"+"="+URLUtil.encode("positive","UTF-8"));
        String posURL = posLink.toString();



                urlParams =  new Hashtable();
                urlParams.clear();
                urlParams.put(   "type", type);
                urlParams.put(   "target", target);
                urlParams.put(   "stream_type", "propagation");
                urlParams.put(   "ctxType",
                                                 "databases");
                urlParams.put(   "previousPage",
                                                 "propagateMain");
                                urlParams.put(   "stream_name",   propagateName);
                urlParams.put(   "rule_type",   "negative");
                urlParams.put(   "event",   "viewRuleSet");

        StringBuffer negLink = new StringBuffer(URLUtil.getURL("/console/database/dist/streams/rules",urlParams));

        negLink.append("&"+"rule_type"+"="+URLUtil.encode("negative","UTF-8"));
        String negURL = negLink.toString();


                request.setAttribute("POSLINK",posURL);
                request.setAttribute("NEGLINK",negURL);


        request.setAttribute("objectBean", bean);
        request.setAttribute("defaultBean", bean);

        // The window title is the common prefix text followed by the bean's own title.
        request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+bean.getTitle());

      }

      //
      // Check for the different type of viewStatistics page
      //

      if (pageName.equals(PROPAGATE_STATS_PAGE)
                 || pageName.equals(PROPAGATE_STATS_BUFFQ_PAGE)  || pageName.equals(PROPAGATE_STATS_PERSQ_PAGE)  )
      {

                // The statistics branch serves all three statistics pages: on refreshStatistics
                // the pageName parameter picks the bean, otherwise the event name is the bean key,
                // and the persistent and buffered pages each get a URL to the other tab.
                String propagateName       = request.getParameter("propagateName");
        if (propagateName == null || propagateName.equals(""))
        {
          propagateName = getPropagateName(pageInfo);
        }

        PropagateAdminObject propAdminObj = getAdminObject(pageInfo,propagateName);
        PropagateStatsBean bean =null;
        if ( event.equals("refreshStatistics"))
        {
           String crntPage = request.getParameter("pageName");
           if (crntPage.equals( PROPAGATE_STATS_BUFFQ_PAGE) )
                   bean = propAdminObj.getPropagateStatsBean(VIEW_STATS_BUFFQ);
           else if (crntPage.equals(PROPAGATE_STATS_PERSQ_PAGE) )
                   bean = propAdminObj.getPropagateStatsBean(VIEW_STATS_PERSQ);
           else
                   bean = propAdminObj.getPropagateStatsBean(VIEW_STATS);

        }
        else
                  bean = propAdminObj.getPropagateStatsBean(event);

                bean.setLocale(NLSUtil.getClientLocale(pageInfo.getServletRequest()));
        request.setAttribute("objectBean", bean);
        request.setAttribute("defaultBean", bean);
      request.setAttribute("propagateName",propagateName);
          String target = request.getParameter("target");
        String type = request.getParameter("type");
                // if current page is persistent, create a URL for the Buffered tab
                if ( pageName.equals(PROPAGATE_STATS_PERSQ_PAGE))
                {
                        // The tab URL carries propagateName so the other tab shows the same
                        // propagation; the context path is prefixed because getURL returns a
                        // context-relative path.
                        Hashtable urlParams =  new Hashtable();
                        urlParams.put("type", type);
                        urlParams.put("target", target);
                        urlParams.put("event", VIEW_STATS_BUFFQ);
                        urlParams.put("propagateName", propagateName);
                        String bufferedQpageURL = URLUtil.getURL("/console/database/dist/streams/propagate",urlParams);
                        bufferedQpageURL = request.getContextPath() + bufferedQpageURL;
                        request.setAttribute("buffQPageURL",bufferedQpageURL);
                }

                // if current page is Buffered, create a URL for the Persistent tab
                if ( pageName.equals(PROPAGATE_STATS_BUFFQ_PAGE))
                {
                        Hashtable urlParams =  new Hashtable();
                        urlParams.put("type", type);
                        urlParams.put("target", target);
                        urlParams.put("event", VIEW_STATS_PERSQ);
                        urlParams.put("propagateName", propagateName);
                        String persQpageURL = URLUtil.getURL("/console/database/dist/streams/propagate",urlParams);
                        persQpageURL = request.getContextPath() + persQpageURL;
                        request.setAttribute("persQPageURL",persQpageURL);
                }

         // set the attribute for the jsp to use
         request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+bean.getTitle());
      }
      //
      // setting the bean for setupPropagation
      //
      if (pageName.equals(PROP_PAGE))
      {
                                // The setup page gets the cached setup bean, so values kept by
                                // onCreateDBLink reappear after the DB link detour, and the login
                                // user name for the form.
                                request.setAttribute(SETUP_PROP_BEAN,getQueueSetupPropBean(pageInfo));
      request.setAttribute("loginUser",getEMConnection(pageInfo).getUsername());

      // Did we just create a DBLink from the Setup Propagation Page ?
      // we need to decide if to display the dest DBLink name field
      // to user and also to populate it with the newly created DBLink name.

      String createdDBLink = request.getParameter("dbLinkCreate");
      // Matches yes in any letter case, for example YES; a missing or blank dbLinkCreate leaves
      // DBLinkCreated unset.
      if ( createdDBLink != null && !createdDBLink.trim().equals("") && createdDBLink.equalsIgnoreCase("yes") )
      {
         // createOK equal to true in any case reports the new link, taken from oname; any other or
         // missing value reports DBLinkCreated as false.
         String createOK = request.getParameter("createOK");

         // The parent page will display either a link Or Destination DBLink name selection list
         // to user depending on if the DBLink is successfully created or created and reloaded.
         if ( createOK != null && !createOK.trim().equals("") && createOK.equalsIgnoreCase("true") )
         {
            String newlyCreatedDBLinkName = request.getParameter("oname");
            request.setAttribute("DBLinkCreated","true");
            request.setAttribute("newlyCreatedDBLinkName",newlyCreatedDBLinkName);
         }
         else
           request.setAttribute("DBLinkCreated","false");
      }

      }

      if (pageName.equals(PROPAGATE_SCHEDULE_PAGE))
      {

        try
        {
          // ACTION=OK applies the submitted form through getSchedulePageAttributes, which
          // redirects on success; no ACTION refreshes the schedule bean so the form opens with
          // current values; any other ACTION does neither.
          String action = request.getParameter("ACTION");

          if ( action != null)
          {

            if (action.equals("OK"))
                        {
           // get parameters from the request and call admin object.
           getSchedulePageAttributes(pageInfo);
                        }
          }
          else
          {
            PropagateAdminObject propAdminObj = getAdminObject(pageInfo,request.getParameter("propagateName"));
            propAdminObj.refreshScheduleBean();
          }
          setSchedulePageAttributes(pageInfo);
        }
        catch( AdminObjectException ae)
        {
                     if (s_log.isDebugEnabled()) s_log.debug("EXCEPTION in PropagateSchedule: "+ae);
          Hashtable passwdErrors = new Hashtable();
          setErrorMessage(request, ae.getMessage(),"error",bundle.getString("ERROR"),passwdErrors);
        }
        // Filling the form is repeated outside the first try, so it still runs when the first
        // block failed before reaching its own call.
        try
        {
           setSchedulePageAttributes(pageInfo);
        }
        catch(AdminObjectException ae)
        {
                     if (s_log.isDebugEnabled()) s_log.debug("EXCEPTION in PropagateSchedule: "+ae);
          Hashtable passwdErrors = new Hashtable();
          setErrorMessage(request, ae.getMessage(),"error",bundle.getString("ERROR"),passwdErrors);
        }
      }

      if (pageName.equals(PROPAGATE_ERROR_PAGE))
      {
                try
                {
          // The error page takes date and text from getErrorDetails, which is read as a Vector
          // with the date at index 0 and the details at index 1; its OK button returns to the main
          // page.
          PropagateMainBean mainBean  = getPropagateMainBean(pageInfo);

          String target = request.getParameter("target");
          String type = request.getParameter("type");
          String propagateName = request.getParameter("propagateName");

                        Hashtable urlParams =  new Hashtable();
          urlParams.put("type", type);
          urlParams.put("target", target);
          urlParams.put("event", PROPAGATE_MAIN_EVENT);

          String okDestURL = URLUtil.getURL("/console/database/dist/streams/propagate",urlParams);
          okDestURL = request.getContextPath() + okDestURL;

          String titleText = getTitle(pageInfo);
          Vector results = mainBean.getErrorDetails(propagateName);
          String errorDate = (String) results.elementAt(0);
          String errorDetails = (String) results.elementAt(1);

          request.setAttribute("title", titleText);
          request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+titleText);
          request.setAttribute("okDest", okDestURL);
          request.setAttribute("errorDate", errorDate);
          request.setAttribute("errorDetails", errorDetails);
        }
        catch(Exception e)
        {
           // Any failure here, including a short result Vector, becomes a page error instead of a
           // redirect.
           Hashtable passwdErrors = new Hashtable();
           setErrorMessage(request, e.getMessage(),"error",bundle.getString("ERROR"),passwdErrors);
        }
      }

      if (pageName.equals(PROPAGATE_CNF_PAGE))
      {
              String target = request.getParameter("target");
              String type = request.getParameter("type");

          // A drop needs a name, so the selected row is used when the parameter is absent; a
          // failed lookup records a page error but the branch continues.
          String propagateName = request.getParameter("propagateName");

                  if (propagateName == null || propagateName.equals(""))
                  {
                    try
                    {

                                propagateName = getPropagateName(pageInfo);
                    }
                    catch (AdminObjectException ae)
                    {
                      Hashtable errorInfo = new Hashtable();
                            setErrorMessage(request, ae.getMessage(),"error",bundle.getString("ERROR"),errorInfo);
                    }


          }

          String confParam = request.getParameter("conf");


           // A present conf parameter equal to yes performs the drop; a present value other than
           // yes does nothing; a missing or empty conf shows the confirmation with YES and NO
           // links.
           if ( confParam != null && !confParam.equals(""))
          {
            if (confParam.equals( "yes"))
            {
                        try
                        {
                                PropagateMainBean mbean = getPropagateMainBean(pageInfo);
                                if (s_log.isDebugEnabled())
                        s_log.debug("PROPAGATECONTROLLER.setRequestAttributes() : propagateName= "+propagateName);

                // The success redirect is only built once dropPropagation returns without
                // throwing, and carries info=dropped and the name so onMainEvent can show
                // SUCC_DROPPED.
                mbean.dropPropagation(propagateName);

                                        Hashtable urlParams =  new Hashtable();


                                        urlParams.put("type", type);
                                        urlParams.put("target", target);
                                        urlParams.put("event", PROPAGATE_MAIN_EVENT);
                          urlParams.put("info", "dropped" );
                          urlParams.put("propagateName", propagateName);

                                            String dropDestURL = URLUtil.getURL("/console/database/dist/streams/propagate", urlParams);
                                        dropDestURL = request.getContextPath() + dropDestURL;


                                pageInfo.getServletResponse().sendRedirect(dropDestURL);
                        }
                        catch (Exception e)
                        {// we may get here if session times out and we are offering to reconnect.
                         // As elsewhere, the failure text goes to the session and the user is sent
                         // to the main page with errorInfo=conf.
                         String coninf =   e.toString();

                         HttpSession session   = request.getSession();
                         session.setAttribute("ERRORINFO",coninf);
                         String dest1 = request.getContextPath()+ "/console/database/dist/streams/propagate?event=propagateMain&errorInfo=conf&target="+target+
                                        "&type="+type;
                               try
                               {

                                pageInfo.getServletResponse().sendRedirect(pageInfo.getServletResponse().encodeRedirectURL(dest1));
                                request.setAttribute("AdministrationURL", getAdministrationURL(pageInfo) +"&backURL="+"propagateMain");
                               }
                               catch (Exception ee)
                               {
                      if ( s_log.isDebugEnabled())
                        s_log.debug("Exception in setRequestAttributes() -> ", ee);
                               }

                      }
                        }


            }
            else
            {


        // The YES link re-enters this same event with conf=yes and the name, which triggers the
        // drop branch above; the NO link just returns to the main list.
        Hashtable yesParams = new Hashtable();

        yesParams.put("type", type);
        yesParams.put("target", target);
        yesParams.put("event", DROP_PROPAGATE);
        yesParams.put("conf", "yes");
        yesParams.put("propagateName", propagateName);
        String   yesDestURL = URLUtil.getURL("/console/database/dist/streams/propagate", yesParams);
        yesDestURL = request.getContextPath() + yesDestURL;


        Hashtable noParams = new Hashtable();
        noParams.put("type", type);
        noParams.put("target", target);
        noParams.put("event", PROPAGATE_MAIN_EVENT);
        String noDestURL = URLUtil.getURL("/console/database/dist/streams/propagate", noParams);
        noDestURL = request.getContextPath() + noDestURL;

        request.setAttribute("YES", yesDestURL);
        request.setAttribute("NO", noDestURL);
        request.setAttribute("MSGTYPE", "confirmation");
        // MSGTYPE confirmation and ERRORMSG drive the confirmation text, and TITLE reads as the
        // DELETE label, a colon and the propagation name.
        request.setAttribute("ERRORMSG",bundle.getString("DROP_PROPAGATE_WARN"));

        String title = bundle.getString("DELETE")+": "+propagateName;
        request.setAttribute("TITLE",title);


            }
          }




      if (pageName.equals(PROPAGATE_MAIN_PAGE))
                         {
          onMainEvent(pageInfo);
        }

            }
            catch (Exception e)
            {// we may get here if session times out and we are offering to reconnect.
                         // Catches anything thrown by the page branches above, including unchecked
                         // exceptions, and sends the user back to the main page with the error
                         // text kept in the session.
                         String coninf =   e.toString();
                         String target = request.getParameter("target");
                         String type = request.getParameter("type");
                         HttpSession session   = request.getSession();
                         session.setAttribute("ERRORINFO",coninf);
                         String dest1 = request.getContextPath()+ "/console/database/dist/streams/propagate?event=propagateMain&errorInfo=conf&target="+target+
                                        "&type="+type;
                               try
                               {

                                pageInfo.getServletResponse().sendRedirect(pageInfo.getServletResponse().encodeRedirectURL(dest1));
                               }
               catch  (Exception ee)
                {
                  if(s_log.isDebugEnabled())
                  s_log.debug("Exception : "+ee.toString());
                }
              }


      if (s_log.isDebugEnabled()) s_log.debug("PropagateController:setRequestAttributes -> OUT");
    }

    private void onMainEvent(PageInfo pageInfo)
                                throws AdminObjectException, SQLException
    {
                  // Builds the main page: refreshes the main bean for the main and setup-OK
                  // events, exposes it as defaultBean, builds the navigation URLs, picks the
                  // statistics event for the database version, and turns info and errorInfo into
                  // SUCC and FAIL messages.
                  HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession(true);
        pageInfo.getFileName();
                  String event  = request.getParameter("event");
                  String target = request.getParameter("target");
        String type = request.getParameter("type");

        ResourceBundle bundle  = NLSUtil.getBundle((propagateMsgClass == null ? (propagateMsgClass = loadClass("oracle.sysman.db.rsc.streams.PropagateMsg")): propagateMsgClass).getName(), request);

        NLSUtil.getBundle((streamsMsgClass == null ? (streamsMsgClass = loadClass("oracle.sysman.db.rsc.streams.StreamsMsg")): streamsMsgClass).getName(), request);

      // For other events the cached bean is shown without a refresh.
      PropagateMainBean propagateBean  = getPropagateMainBean(pageInfo);
    // refresh the data when the main page is requested or a propagation was just set up
      if (event.equals(PROPAGATE_MAIN_EVENT) || event.equals(OK_SETUP_PROPAGATION) )
      {
        propagateBean.refreshData();
      }

                         //set "cursor" to current bean.
      request.setAttribute("defaultBean", propagateBean);

                          // Each link gets a fresh table so keys such as otype or previousPage
                          // from one link cannot leak into the next URL.
                          Hashtable urlParams =  new Hashtable();
        urlParams.put("type",type);
        urlParams.put("target",target);
        urlParams.put("event","captureMain");

        String  pageURL = URLUtil.getURL("/console/database/dist/streams/capture",urlParams);
        String captureDestURL = request.getContextPath()+pageURL;


                             urlParams =  new Hashtable();
        urlParams.put("type",type);
        urlParams.put("target",target);
        urlParams.put("event",PROPAGATE_MAIN_EVENT);

        pageURL = URLUtil.getURL("/console/database/dist/streams/propagate",urlParams);
        String propagateDestURL = request.getContextPath()+pageURL;

                                 urlParams =  new Hashtable();
        urlParams.put("type",type);
        urlParams.put("target",target);
        urlParams.put("event","applyMain");

        pageURL = URLUtil.getURL("/console/database/dist/streams/apply",urlParams);
        String applyDestURL = request.getContextPath()+pageURL;

                  //
                  // the buffered message link
                  //
                  urlParams =  new Hashtable();
                  urlParams.put("type",type);
                  urlParams.put("target",target);
                  urlParams.put( "otype", "schema");
                  urlParams.put( "objectType", "QUEUE");
                  String objURL = URLUtil.getURL("/console/database/dist/streams/queue",urlParams);
                  String msgDestURL = request.getContextPath()+ objURL;
                    //
                  // the setup link
                  //
                  urlParams =  new Hashtable();
                  urlParams.put("type",type);
                  urlParams.put("target",target);
                  urlParams.put( "event", "configStrm");
                  urlParams.put( "previousPage", PROPAGATE_MAIN_EVENT);

                  objURL = URLUtil.getURL("/console/database/dist/streams/setup",urlParams);
                  String setupDestURL = request.getContextPath()+ objURL;

                  //
                  // the remove streams link
                  //


          urlParams =  new Hashtable();
          urlParams.put("type",type);
          urlParams.put("target",target);

          urlParams.put( "event", "removeStreams");
          urlParams.put( "backURL", PROPAGATE_MAIN_EVENT);
          objURL = URLUtil.getURL("/console/database/dist/streams",urlParams);
          String removeDestURL = request.getContextPath()+ objURL;


                  //
                  // the TTS Link
                  //


          urlParams =  new Hashtable();
          urlParams.put("type",type);
          urlParams.put("target",target);

          urlParams.put( "event", "replicateTTS");
          urlParams.put( "previousPage", PROPAGATE_MAIN_EVENT);

          objURL = URLUtil.getURL("/console/database/dist/streams/tts",urlParams);
          String ttsDestURL = request.getContextPath()+ objURL;



      // The administration link carries backURL=propagateMain so the administration page can
      // return here.
      request.setAttribute( "AdministrationURL",super.getAdministrationURL(pageInfo) +"&backURL="+ "propagateMain");
      request.setAttribute("CAPTUREDEST", captureDestURL);

      // set values of links to be used in the JSP
      request.setAttribute("PROPAGATEDEST", propagateDestURL);
      request.setAttribute("APPLYDEST", applyDestURL);
                  request.setAttribute("MSGDEST", msgDestURL);
                  request.setAttribute("SETUPLINK", setupDestURL);
                  request.setAttribute("REMOVELINK", removeDestURL);
      request.setAttribute("TTSLINK",ttsDestURL);
      String action = request.getParameter("action");
      String info = request.getParameter("info");
                String errorInfo = request.getParameter("errorInfo");

                  // databases before 10.2 only have the plain statistics page
                  String viewProp = VIEW_STATS_PERSQ;
      if ( !isVersion102OrLater(pageInfo) )
      {
                viewProp = VIEW_STATS;
      }
      request.setAttribute( "viewPropagateStatsEvent", viewProp );

      if (s_log.isDebugEnabled()) s_log.debug("PropagateController : setRequestAttributes ->  action : "+action);
      String message = "";
      // info=paramsUpdated formats SCHEDULE_UPDATED and info=dropped formats SUCC_DROPPED with the
      // propagateName parameter; any other non-empty info still sets display=info with an empty
      // SUCC.
      if ( info != null && !info.equals(""))
      {

           String pName = request.getParameter( "propagateName");
            if ( info.equals("paramsUpdated"))
           {
                  message = MessageFormat.format(  bundle.getString( "SCHEDULE_UPDATED"), new Object[]{pName});
           }
           if ( info.equals("dropped"))
           {
                message  = MessageFormat.format( bundle.getString( "SUCC_DROPPED"), new Object[]{pName} );
      }
                request.setAttribute("SUCC",message);
            request.setAttribute("display", "info");
      }
                message = "";
                // errorInfo=conf reads the ERRORINFO text stored in the session by the catch
                // blocks; any other value shows an empty FAIL. When both info and errorInfo are
                // present, display ends as error because it is set last.
                if (errorInfo != null && !errorInfo.equals(""))
                {

                  if (errorInfo.equals("conf"))
                  {
                         message  = (String)request.getSession().getAttribute("ERRORINFO");


                  }

          request.setAttribute("FAIL",message);
          request.setAttribute("display", "error");
                }
      request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+bundle.getString( "STRM_MSG"));
    }

     private String getPropagateName(PageInfo pageInfo) throws AdminObjectException
     {
      // The name comes only from the row selected in the main list; a negative index leaves the
      // result null.
      String propagateName = null;
      PropagateMainBean defaultBean = getPropagateMainBean(pageInfo);
      if (defaultBean != null)
      {

        int index  = getSelectedIndex( pageInfo, "propagateUIDataSource");
        if (index >=0 )
        {   // get object at selected index
            propagateName = defaultBean.getPropagateName(index);
        }
      }
      return propagateName;
    }

    // here get the parameters from the page. And call the admin object to update
    // the values. Then re-set the page with the new values.
    private void getSchedulePageAttributes( PageInfo pageInfo) throws AdminObjectException
    {
      // Reads the schedule form, converts durations and intervals to seconds, validates them as
      // non-negative integers, and only with no errors calls updatePropagateSchedule and redirects
      // to the main page. Start date and start time are passed as empty strings. On errors the
      // attributes set here let the form redisplay what the user typed.
      HttpServletRequest request = pageInfo.getServletRequest();
         String pName = request.getParameter( "propagateName");
      if ( pName == null || pName.equals(""))
        pName = getPropagateName(pageInfo);
      PropagateAdminObject propAdminObj = getAdminObject(pageInfo,pName);
      PropagateScheduleBean bean = propAdminObj.getPropagateScheduleBean();



      Hashtable errors = new Hashtable();

      ResourceBundle bundle  = NLSUtil.getBundle((propagateMsgClass == null ? (propagateMsgClass = loadClass("oracle.sysman.db.rsc.streams.PropagateMsg")): propagateMsgClass).getName(), request);

      // Each validation message is the user's value, then the ERROR_MSG_PVEINT text, then the
      // field's label.
      String errorMessage = bundle.getString("ERROR_MSG_PVEINT");

      // The value of the parameter named disabled is passed on as the current status without
      // conversion.
      String enabled = request.getParameter("disabled");

      bean.setCurrentStatus(enabled);


      // STARTTIME settings
      request.getParameter("startTimeRB");

      String sTimeSecs = "";
      String sDate = "";

      // DURATION settings
      String durationType = request.getParameter("durationRB");
      String duration = request.getParameter("duration");

      String dTimeSecs ="";
      String dtime = request.getParameter("DTIME");
      // F is the choice setSchedulePageAttributes makes when the bean has a duration. Example:
      // duration 2 with DTIME DHR gives 2*60*60 = 7200 seconds; DSC or any other unit leaves the
      // number as seconds.
      if (durationType.equals("F"))
      {

        boolean data_valid = isInt(duration);

        // isInt already returned false for null, so a null or empty duration clears the seconds
        // here without an error.
        if ( duration == null || duration.equals(""))
        {
          dTimeSecs ="";
        }
        else if (data_valid)
        {
                long durTime = Long.parseLong(duration);
                if ( dtime.equals("DMN"))  // minutes
                durTime = durTime*60;
                if ( dtime.equals("DHR"))  // hours
                durTime = durTime*60*60;
                if ( dtime.equals("DDY"))  // days
                durTime = durTime*60*60*24;
                dTimeSecs= String.valueOf(durTime);
        }
        else
        {
          setErrorMessage(request, duration+errorMessage +bundle.getString("DURATION"), "error",bundle.getString("ERROR"),errors,bundle.getString("DURATION"));

        }
        // The bean keeps the raw typed value, not seconds, so a redisplayed form shows what the
        // user entered.
        bean.setDuration(duration);
        request.setAttribute("DTIME",dtime);
        request.setAttribute("DURATION",duration);
      }
      else
      {
        // For the other choice the duration text is stored as given and no duration in seconds is
        // sent.
        bean.setDuration(duration);
      }
     request.setAttribute("LENGTH",durationType);

     // NEXTTIME settings
      String nextTimeType = request.getParameter("nextTimeRB");
      String freq = request.getParameter("FREQUENCY");
      String ntime = request.getParameter("NTIME");
      String function = request.getParameter("FUNCTION");
      String nTimeSecs = "";

      // For S the interval becomes a date expression in days: 5 with NMN gives 300 seconds and
      // "SYSDATE + 300/86400", 86400 being seconds per day. Otherwise the FUNCTION text is sent
      // verbatim as the next time.
      if ( nextTimeType.equals("S"))
      {
                boolean data_valid = isInt(freq);

        if (  freq == null || freq.equals(""))
        {
          nTimeSecs = "";
        }
        else if (data_valid)
        {
                     long nTime = Long.parseLong(freq);
                if ( ntime.equals("NMN"))  // minutes
                nTime = nTime*60;
                if ( ntime.equals("NHR"))  // hours
                nTime = nTime*60*60;
                if ( ntime.equals("NDY"))  // days
                nTime = nTime*60*60*24;
                nTimeSecs = "SYSDATE + " + String.valueOf(nTime)+"/86400" ;
        }
        else
        {
          setErrorMessage(request, freq+errorMessage +bundle.getString("FREQUENCY"), "error",bundle.getString("ERROR"),errors,bundle.getString("FREQUENCY"));
        }

        bean.setNextTime(freq);
        request.setAttribute("NTYPE","S");
        request.setAttribute("NTIME",ntime);
        request.setAttribute("FREQUENCY",freq);
      }
      else
      {
        nTimeSecs = function;
        bean.setNextTime(function);
         request.setAttribute("NTYPE","A");
         request.setAttribute("FUNCTION",function);
      }

     // LATENCY settings

      String ltime = request.getParameter("LTIME");
      String latency = request.getParameter("LATENCY");
      String latencySecs = "";

      // Only LMN converts latency, from minutes; any other unit is taken as seconds. Example: 2
      // with LMN sends "120".
      boolean data_valid = isInt(latency);

      if (  latency == null || latency.equals(""))
      {
          latencySecs = "";
      }
      else if (data_valid)
      {

                long latencyTime = Long.parseLong(latency);
                if ( ltime.equals("LMN"))  // minutes
                latencyTime = latencyTime *60;
         latencySecs = String.valueOf(latencyTime);
      }
      else
      {
              setErrorMessage(request, latency+errorMessage +bundle.getString("LATENCY"), "error",bundle.getString("ERROR"),errors,bundle.getString("LATENCY"));
      }

      request.setAttribute("LTIME",ltime);
      bean.setLatency(latency);

      // Each failed field added its own entry to errors through setErrorMessage, so any bad field
      // blocks the update.
      if (errors.size() == 0)
      {
        // no errors during data conversion. update the bean.
        boolean updateOK = propAdminObj.updatePropagateSchedule( enabled, sDate, sTimeSecs, dTimeSecs, nTimeSecs, latencySecs );

                  String target = request.getParameter("target");
          String type =  request.getParameter("type");

                  Hashtable urlParams = new Hashtable();
                  urlParams.put("type",type);
                  urlParams.put("target",target);
          urlParams.put("event",PROPAGATE_MAIN_EVENT);
          // A false result still redirects to the main page, only without the paramsUpdated
          // message and name.
          if (updateOK)
          {
            urlParams.put( "info","paramsUpdated");
            urlParams.put("propagateName", pName);
          }
        String dest = request.getContextPath()+ URLUtil.getURL("/console/database/dist/streams/propagate",urlParams);
          try
          {
            pageInfo.getServletResponse().sendRedirect(dest);
          }
          catch (IOException e)
          {
            // The redirect failure is rethrown as AdminObjectException so the schedule branch in
            // setRequestAttributes records it as a page error.
            throw new AdminObjectException(e.getMessage());
          }
      }
    }
    // this method populates the schedule page attributes from the values
    // held by the schedule bean.
    private void setSchedulePageAttributes( PageInfo pageInfo)  throws AdminObjectException
    {
                // Fills the schedule form from the schedule bean. The start time is an "HH:MM:SS"
                // string split on colons; for example 14:30:05 gives HR "2", MN "30", SC "05" and
                // AMPM PM, and STTIME is the bean's start date with that time in the client's
                // MEDIUM date-time format.
                HttpServletRequest request = pageInfo.getServletRequest();

            String               pName        = request.getParameter("propagateName");
          if ( pName == null || pName.equals(""))
       pName = getPropagateName(pageInfo);
          PropagateAdminObject propAdminObj = getAdminObject(pageInfo,pName);
          PropagateScheduleBean bean = propAdminObj.getPropagateScheduleBean();

      //  set the bean and the content request params which are used by JSP
      String sDate = "";
      Date starttime = bean.getStartDate();


      DateFormat fmt = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.MEDIUM,
        NLSUtil.getClientLocale(request));

      String startTimeSecs = bean.getStartTime();
                String hr       = null;
                String mn       = null;
                String sc       = null;

                StringTokenizer tokens = new StringTokenizer(startTimeSecs , ":");
                if ( tokens.hasMoreTokens())
                        hr  = tokens.nextToken();
    if ( tokens.hasMoreTokens())
                        mn  = tokens.nextToken();
                if ( tokens.hasMoreTokens())
                        sc  = tokens.nextToken();


      String ampm = "AM";
      // A start time missing a part leaves its token null, and parseInt then throws
      // NumberFormatException, which reaches the catch-all in setRequestAttributes and causes a
      // redirect.
      int h     = Integer.parseInt(hr);
      int m     = Integer.parseInt(mn);
      int s     = Integer.parseInt(sc);


      GregorianCalendar grgcal = new GregorianCalendar();
      // The calendar starts from the bean's start date, then its time fields are replaced by the
      // parsed values.
      grgcal.setTime(starttime);
      // HOUR is the 12-hour clock field; AM_PM supplies the half of the day
      grgcal.set(GregorianCalendar.HOUR, h > 12 ? h - 12 : h);
      grgcal.set(GregorianCalendar.MINUTE, m);
      grgcal.set(GregorianCalendar.SECOND, s);
      if ( h > 12) grgcal.set(GregorianCalendar.AM_PM, GregorianCalendar.PM);
      else grgcal.set(GregorianCalendar.AM_PM,GregorianCalendar.AM);

      startTimeSecs =  fmt.format(grgcal.getTime());

      int hour = Integer.parseInt(hr);
      ampm = "AM";
      if ( hour > 12)
      {
        ampm = "PM";
        hr = String.valueOf(hour - 12);
      }


    // A null or empty duration marks the length as I, anything else as F, matching the durationRB
    // choices read on submit.
    String length = bean.getDuration();
      String lengthType = "F";

      if ( length == null || length.equals(""))
      {
        lengthType ="I";
      }

      String ntype       = "";
      String ntime       = "NSC";
      String frequency   = "";
      String function    = "";

      String next = bean.getNextTime();


      // After a failed submit NTYPE already holds the user's choice and is kept; otherwise a
      // numeric next time becomes S with unit NSC, and anything else becomes A with the text as
      // the function.
      ntype = (String) request.getAttribute("NTYPE");
      if ( ntype == null || ntype.equals(""))
      {
        try
        {
          Long.parseLong(next);
          ntype = "S";
                        ntime = "NSC";
          frequency = next; // frequency
        }
        catch (NumberFormatException e)
        {
          ntype = "A";
          function = next;
        }

        request.setAttribute("NTYPE",ntype);
        request.setAttribute("NTIME",ntime);
        request.setAttribute("FREQUENCY",frequency);
        request.setAttribute("FUNCTION",function);
      }
      String title        = getTitle(pageInfo);

                  String target = request.getParameter("target");
                  String type = request.getParameter("type");

      String destURL = request.getContextPath()+ "/console/database/dist/streams/propagate?event="+PROPAGATE_MAIN_EVENT+"&"+"target"+"="+target+"&"+"type"+"="+type;


      request.setAttribute("defaultBean", bean);
      request.setAttribute("TITLE", title);

      request.setAttribute("WINDOW_TITLE",getWindowTitleText(pageInfo)+title);

      request.setAttribute("defaultBean", bean);

                  request.setAttribute("HR", hr);
                  request.setAttribute("MN",mn);
                  request.setAttribute("SC",sc);
                  request.setAttribute("AMPM",ampm);

      request.setAttribute("STARTTIME","L");

                        // A DTIME left by a failed submit is kept; otherwise the unit defaults to
                        // DSC and LENGTH comes from the bean.
                        ntime = (String) request.getAttribute("DTIME");
                        if ( ntime == null || ntime.equals(""))
                        {
                          request.setAttribute("DTIME", "DSC");
                          request.setAttribute("LENGTH", lengthType);
                        }

        request.setAttribute("DURATION", length);
                        // LTIME defaults to LSC only when no value was set earlier in this
                        // request.
                        ntime = (String) request.getAttribute("LTIME");
                        if ( ntime == null )
                        {
                          request.setAttribute("LTIME", "LSC");
                        }

      request.setAttribute("CANCELURL", destURL);
      request.setAttribute("STTIME",startTimeSecs);
      // STDATE is the empty sDate; only STTIME carries the start date and time.
      request.setAttribute("STDATE",sDate);
    }


  private boolean isInt(String data)
  {
    // True only for text that parses as a long and is zero or more: "15" passes, while "-3",
    // "1.5", "" and null fail.
    boolean data_valid = false;
    try
    {
      long value = Long.parseLong(data);

      if ( value >= 0 )
    data_valid = true;
    }
    catch (NumberFormatException e)
    {
      data_valid =false;
    }
    return (data_valid);
  }

    public void setErrorMessage( HttpServletRequest request, String errorMsg, String mType, String tText, Hashtable errors, String fieldId)
    {
      // Title and message go into the same table the caller passes in, so repeated calls with one
      // table gather one message per field id; messageType and errors are exposed for the JSP.
      errors.put("titleText",tText);

            errors.put(fieldId, errorMsg);
              request.setAttribute("messageType", mType);
                    request.setAttribute("errors",errors);
    }

  /**
   * The onRefreshStatistics method . . .
   */
  protected String onRefreshStatistics( PageInfo pageInfo)
  {
    // Refreshes the statistics bean for the page named in pageName and returns that page path so
    // the same tab redisplays; an empty pageName refreshes nothing and returns null. Failures
    // redirect to the main page and return whatever page was resolved before the error.
    setupRefreshChoices( pageInfo );
    String returnPage = null;
    HttpServletRequest request  = pageInfo.getServletRequest();
    try
    {
      //
      // Resolve the name of the source page to which we refresh
      //
      String fname = request.getParameter("pageName");
      request.getParameter("event");

      PropagateAdminObject adminObject;

      String               propagateName        = request.getParameter("propagateName");
      if ( propagateName == null || propagateName.equals(""))
      {
            propagateName = getPropagateName(pageInfo);
      }
      adminObject = getAdminObject(pageInfo,propagateName);
      // propagateName is put on the request so the redisplayed statistics page keeps the same
      // propagation.
      request.setAttribute("propagateName",  propagateName);

      if ( fname != null && !fname.trim().equals(""))
      {
            //
            // Save this for forward desination later
            //
                   returnPage = fname;

         if ( returnPage.equals(PROPAGATE_STATS_BUFFQ_PAGE) )
         {
               adminObject.refreshStatsBean( VIEW_STATS_BUFFQ );
         }
         else if ( returnPage.equals(PROPAGATE_STATS_PERSQ_PAGE) )
         {
               adminObject.refreshStatsBean( VIEW_STATS_PERSQ );
         }
         else
         {
               adminObject.refreshStatsBean( VIEW_STATS );
         }
      }
           if( s_log.isDebugEnabled())
           {
                  s_log.debug(" #### ApplyController:onRefreshStatistics() : currentPage: "+returnPage);
           }
    }
    catch (Exception e)
    {// we may get here if session times out and we are offering to reconnect.
                 String coninf =   e.toString();
                 String target = request.getParameter("target");
                 String type = request.getParameter("type");
                 HttpSession session   = request.getSession();
                 session.setAttribute("ERRORINFO",coninf);
                 String dest1 = request.getContextPath()+ "/console/database/dist/streams/propagate?event=propagateMain&errorInfo=conf&target="+target+
                                "&type="+type;
                       try
                       {

                        pageInfo.getServletResponse().sendRedirect(pageInfo.getServletResponse().encodeRedirectURL(dest1));
                       }
                       catch (Exception ee)
                       {
              if ( s_log.isDebugEnabled())
                s_log.debug("Exception in setRequestAttributes() -> ", ee);
                       }

              }
    return returnPage;
  }
  /**
   * Sets the refresh choice attributes for the statistics pages.
   */
     protected void setupRefreshChoices( PageInfo pageInfo )
  {
      HttpServletRequest request = pageInfo.getServletRequest();
       // Example: no refreshHome gives RT_MAN and autoHomeRefresh false; RT_60 gives
       // autoHomeRefresh true and keeps RT_60 selected.
       String rh = request.getParameter( "refreshHome" );
       if ( rh == null )
       {   // not selected yet, default to manual refresh
       request.setAttribute( "refreshHomeSelected", REAL_TIME_MANUAL );
       request.setAttribute( "autoHomeRefresh", "false" );
       }
       else
       {
       // use what value was selected
       request.setAttribute( "refreshHomeSelected", rh );
       request.setAttribute( "autoHomeRefresh", REAL_TIME_MANUAL.equals( rh ) ? "false" : "true" );
       }
    }

  // returns the cached setup propagation bean, creating it if needed
  private QueueSetupPropBean getQueueSetupPropBean( PageInfo pageInfo )
  {
    // Created on first use and kept under the fixed SETUP_PROP_BEAN key until cancel or a creation
    // attempt that does not throw SQLException removes it.
    QueueSetupPropBean bean = (QueueSetupPropBean)getCachedObject( pageInfo, SETUP_PROP_BEAN );
    if ( bean == null )
    {

      bean = new QueueSetupPropBean();

      setCachedObject( pageInfo,SETUP_PROP_BEAN, bean );
    }
    return bean;
  }

  /**
   * Saves the setup form into the cached setup bean so the entries survive the detour, then
   * forwards to the generic database link creation page; its cancelURL brings the user back to the
   * setup page with dbLinkCreate=yes.
   */
  public String onCreateDBLink(PageInfo pageInfo)
  {

                onSubmitForm(pageInfo);

                HttpServletRequest request = pageInfo.getServletRequest();

                String               propName       = request.getParameter( "propName");

                String               srcQueueName   = request.getParameter( "srcQueueName");
                String               destQueueName  = request.getParameter( "destQueueName");
                request.getParameter( "destDBLink");
                String               posRuleSet     = request.getParameter( POS_RULE_SET);
                String               negRuleSet     = request.getParameter( NEG_RULE_SET);

                QueueSetupPropBean bean  = getQueueSetupPropBean(pageInfo);

                bean.setQueueName(srcQueueName);
                bean.setDestQueueName(destQueueName);
                bean.setPropName(propName);

                 bean.setPosRuleSet ( posRuleSet );
                bean.setNegRuleSet ( negRuleSet );

                HashMap urlParams = new HashMap();

                        urlParams.put( "event", SETUP_PROPAGATION );
                        urlParams.put("dbLinkCreate","yes");
                        String cancelURL  = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/dist/streams/propagate",urlParams),"target"+","+"type", request);

                        String objtype = "DATABASE_LINK";
                        // The DATABASE_LINK descriptor supplies the URL of the creation page for
                        // this connection.
                        DBObjectDescriptor dboDesc = DBObjectDescriptors.getDescriptor( objtype, getEMConnection(pageInfo ));

                        urlParams = new HashMap();

                        urlParams.put( "cancelURL", cancelURL);
                        urlParams.put( "event", "create" );
                        urlParams.put( "otype", objtype );

                        String goToURL  = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+dboDesc.getUrl(),urlParams),"target"+","+"type", request);

                        PageForward forward = new PageForward( goToURL,true );

                        setPageForward(pageInfo , forward);

        return null;

  }

  /**
   * Copies the form into the setup bean, checks the four required fields, and creates the
   * propagation through QueueCommandHandler. A result of 1 shows PROP_SUCC and any other result
   * shows a failure message; both then drop the setup bean and return the main page, which
   * refreshes on this event.
   */
  public String onOkSetupPropagation(PageInfo pageInfo)
  {
                onSubmitForm(pageInfo);
                HttpServletRequest request = pageInfo.getServletRequest();

                String               propName       = request.getParameter( "propName");

                String               srcQueueName   = request.getParameter( "srcQueueName");
                String               destQueueName  = request.getParameter( "destQueueName");
                String               srcDBLink      = request.getParameter( "destDBLink");
                String               posRuleSet     = request.getParameter( POS_RULE_SET);
                String               negRuleSet     = request.getParameter( NEG_RULE_SET);

                QueueSetupPropBean bean  = getQueueSetupPropBean(pageInfo);

                bean.setQueueName(srcQueueName);
                bean.setDestQueueName(destQueueName);
                bean.setPropName(propName);

                 bean.setPosRuleSet ( posRuleSet );
                bean.setNegRuleSet ( negRuleSet );

                bean.setDestDBLink( srcDBLink );


                Hashtable errorInfo = new Hashtable();
                // errorNum only flags that at least one field is missing; each missing field adds
                // its own entry keyed by its localized label.
                int errorNum = 0;

                ResourceBundle bundle = ResourceBundle.getBundle((queueScheduleMsgClass == null ? (queueScheduleMsgClass = loadClass("oracle.sysman.db.rsc.streams.QueueScheduleMsg")): queueScheduleMsgClass).getName(),NLSUtil.getClientLocale(pageInfo.getServletRequest()));

                if ( propName == null || propName.equals(""))
                {
                        errorInfo.put(bundle.getString("PROPAGATION_NAME"), bundle.getString("NO_PROP_NAME"));
                        errorNum = 1;
                }

                 if ( destQueueName == null || destQueueName.equals(""))
                {
                        errorInfo.put(bundle.getString("DESTINATION_QUEUE"),bundle.getString("NO_DEST_Q"));
                        errorNum = 1;
                }

                 if ( srcQueueName == null || srcQueueName.equals(""))
                {
                        errorInfo.put(bundle.getString("SOURCE_QUEUE"),bundle.getString("NO_SRC_Q"));
                        errorNum = 1;
                }

                 if ( srcDBLink == null || srcDBLink.equals(""))
                {
                        errorInfo.put(bundle.getString("DESTINATION_DBLINK"),bundle.getString("NO_DBLINK"));
                        errorNum = 1;
                }


                // The entered values are echoed on the request so the setup page can redisplay
                // them after an error.
                request.setAttribute("propName",propName);
                request.setAttribute("dbLink",srcDBLink);
                request.setAttribute("destQ",destQueueName);
                request.setAttribute("posSet",posRuleSet);
                request.setAttribute("negSet",negRuleSet);

                if (errorNum == 0)
                {
                 int retVal = -1;
                  // continue
                 QueueCommandHandler queueHandler = QueueCommandHandler.getInstance();

                 try
                 {

                        retVal = queueHandler.createPropagation(getEMConnection(pageInfo),propName,srcDBLink,srcQueueName,destQueueName,posRuleSet,negRuleSet);

                        if (retVal == 1)
                        {
                                /*
                                 * propagation created fine
                        */
                                ResourceBundle bnd  = ResourceBundle.getBundle((aqMsgClass == null ? (aqMsgClass = loadClass("oracle.sysman.db.rsc.streams.AQMsg")): aqMsgClass).getName(),NLSUtil.getClientLocale(pageInfo.getServletRequest()));

                                request.setAttribute("SUCC", MessageFormat.format(bnd.getString("PROP_SUCC"),new Object[]{propName}));
                                request.setAttribute("display", "info");
                        }
                        else
                        {
                            // the create propagation failed. Display an error.
                           request.setAttribute("FAIL","Operation Failed");
                              request.setAttribute("display", "error");
                        }
                  }
                  catch (SQLException e)
                  {

                                if ( s_log.isDebugEnabled())
                                {
                                  s_log.debug("Exception creating propagation : "+e.toString());
                                }
                        // A database error gives SQL_ERROR as the title and the exception message
                        // as mainText when there is one; errors is set directly, without
                        // messageType.
                        errorInfo.put("titleText",NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")): dbObjectMsgClass).getName(), request).getString("SQL_ERROR"));
                        if ( e.getMessage() != null )
                        errorInfo.put("mainText", e.getMessage());
                        request.setAttribute("errors",errorInfo);
                        // Returning the submitted page redisplays the setup form, and the cached
                        // setup bean is kept for another try.
                        return  request.getParameter( "pageName"  );
                  }
                  removeCachedObject(pageInfo, SETUP_PROP_BEAN);
                  return PROPAGATE_MAIN_PAGE;
                }
                else
                {
                        // we have an error.
                        setErrorMessage(request, "","error",bundle.getString("VALIDATION_ERROR"),errorInfo);
                        return request.getParameter( "pageName"  );

                }


  }

    public String getCachedKey(PageInfo pageInfo,String baseKey)
    {
      String key  = null;

      // The setup bean key is returned as is; every other key goes through the parent's
      // getCachedKey.
      if (baseKey.equals(SETUP_PROP_BEAN))
      {
                key = baseKey;
        }
        else
        key = super.getCachedKey(pageInfo,baseKey);
      return key;
    }

    public String getHelpTopic(PageInfo pageInfo)
    {
      // use pagename
      String pageName  = pageInfo.getFileName();
      // Maps each page path to its help topic; an unknown page gets null.
      String helpTopic = null;

      if (pageName.equals( PROPAGATE_MAIN_PAGE))
        helpTopic = "strms_cs_propagate_page";
      else if (pageName.equals(PROPAGATE_DETAILS_PAGE))
        helpTopic = "strms_cs_propagate_details";
      else if (pageName.equals(PROPAGATE_STATS_PAGE))
        helpTopic = "strms_cs_propagate_statistics";
      else if (pageName.equals(PROPAGATE_SCHEDULE_PAGE))
        helpTopic = "strms_cs_propagate_status";
      else if (pageName.equals(PROPAGATE_CNF_PAGE))
        helpTopic = "strms_cs_propagate_delete_confirm";
      else if (pageName.equals(PROPAGATE_ERROR_PAGE))
        helpTopic = "strms_cs_propagate_error";
      else if (pageName.equals(PROP_PAGE))
        helpTopic = "strms_cs_set_up_propagation";
        else if (pageName.equals(PROPAGATE_STATS_PERSQ_PAGE))
                helpTopic = "strms_cs_prop_stat_persistent";
        else if (pageName.equals(PROPAGATE_STATS_BUFFQ_PAGE))
                helpTopic = "strms_cs_prop_stat_buffered";
      return helpTopic;
    }

    /**
    * Returns true if database version is 10.2 or later. False otherwise
    *
    * @exception SQLException
    *            Thrown when a database operation fails
    * @exception AdminObjectException
    *            Thrown when a centralManagerBean operation fails
    */
    public boolean isVersion102OrLater(PageInfo pageInfo) throws SQLException,
                                                               AdminObjectException
    {

            ConnectionService cs = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")): connectionServiceClass).getName());
            OracleConnection emConnection = cs.getConnection(pageInfo.getServletRequest());

            PropagateMainBean mainBean  = getPropagateMainBean(pageInfo);
            String dbVersion = mainBean.getDbVersion(emConnection);
            if (s_log.isDebugEnabled())
                    s_log.debug("PropagateController.isVersion102OrLater() : " + dbVersion);
            boolean versionGT102 = true;
            if (dbVersion != null)
            {
                    StringTokenizer stoken = new StringTokenizer(dbVersion, ".");
                    if (stoken.hasMoreTokens())
                    {
                        int majorVer = Integer.parseInt(stoken.nextToken());
                        if (majorVer == 10)
                        {
                                int minorVer = Integer.parseInt(stoken.nextToken());
                                if (minorVer >= 2)
                                        versionGT102 = true;
                                else
                                        versionGT102 = false;
                        }
                        else if (majorVer > 10)
                        {
                                versionGT102 = true;
                        }
                        else
                        {
                                versionGT102 = false;
                        }
                    }
            }
            if (s_log.isDebugEnabled())
                    s_log.debug("PropagateController.isVersion102OrLater() : " + versionGT102);

            return versionGT102;
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, an Error, so the catch (Exception)
     * blocks in this class do not catch it.
     */
    static Class loadClass(String class_name)
    {
      try
      {
        return Class.forName(class_name);
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
