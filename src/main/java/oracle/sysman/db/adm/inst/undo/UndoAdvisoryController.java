/*
 * Serves the undo management and undo advisor pages of the database console, plus their sub-pages
 * for the analysis interval, auto-tune confirmation, tablespace switch and show SQL. handleEvent
 * reads the "event" parameter and calls a deliver, handle or on method, which fills request
 * attributes and names the JSP to render. Between requests the page cache holds an
 * UndoAdvisoryDataSource under "undoBean". The management page creates it and every event except
 * "reset" needs it; "errors" and "info" hashtables are also cached, and the next delivery shows
 * and clears them. Retention changes are validated into that data source, shown as ALTER SYSTEM
 * SQL, or applied.
 */
package oracle.sysman.db.adm.inst.undo;

import java.io.IOException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.adm.instance.undo.UndoAdvisoryBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * UndoAdvisoryController is a controller for the Undo Menu which include Undo Advisory
 * and Undo Management.
 */
public class UndoAdvisoryController extends DBController
{ 
  /**
   * Log4j category shared by all instances; each debug message is built only after
   * isEnabledFor(DEBUG) passes, so the string concatenation is skipped when debugging is off.
   */
  private static Category m_logger = Category.getInstance("em.db.inst.undo");
  
  /**
   * Servlet path of this controller. Every self-link built below is the context path, this path
   * and the id, event, target and type parameters, e.g. "/em" + this +
   * "?id=2&event=cancelMgmt&target=db1&type=oracle_database".
   */
  public static final String UNDO_CONTROLLER = "/console/database/instance/undoAdvisory";
  /**
   * Values of the "id" parameter. On a "reset" event 1 delivers the advisor page and 2 the
   * management page; a missing or other value fails the request with a ServletException.
   */
  public static final int ID_UNDO_ADVICE = 1;
  public static final int ID_UNDO_MANAGEMENT = 2;

  // constants
  public static final String UNDO_UI_MGMT = "/database/instance/undo/undoAdv_Management.jsp";
  /**
   * getHelpTopic and getNavigatorPath compare the current page file name with these exact strings,
   * so changing a path here also changes which help topic and breadcrumb trail that page gets.
   */
  public static final String UNDO_UI = "/database/instance/undo/undoAdv_Advice.jsp";
  public static final String UNDO_INTERVAL = "/database/instance/undo/undoAdv_Interval.jsp";
  public static final String UNDO_INTERVAL_MGMT = "/database/instance/undo/undoAdv_IntervalMgmt.jsp";
  /**
   * Shown for the "clickTurnOn" event; onGo puts the link for the "turnOnAutoTune" event into the
   * request as "turnOnURL".
   */
  public static final String TURN_ON_CONFIRMATION = "/database/instance/undo/undoAdv_AutoTuneConfirm.jsp";
  public static final String SWITCH_TABLESPACE = "/database/instance/undo/undoAdv_Tablespace.jsp";
  /**
   * Not a JSP path. handleShowSql returns it for the shared show-SQL page, and getNavigatorPath
   * adds the advisor breadcrumb when it is the current page.
   */
  public static final String SHOW_SQL = "/database/showSQL";

  /**
   * Labels that handleEvent and the interval handlers pass to handleUpdate; handleUpdate renders
   * the advisor page whichever one is passed.
   */
  private static final String UPDATE_RETENTION = "retention";
  private static final String UPDATE_INTERVAL  = "interval";

  private static final String UNDO_UI_PAGE_NAME = "/database/instance/undo/undoAdv_Advice";
  private static final String UNDO_MGMT_PAGE_NAME = "/database/instance/undo/undoAdv_Management";
  private static final String SWITCH_TABLESPACE_PAGE_NAME = "/database/instance/undo/undoAdv_Tablespace";

  /**
   * Their class names serve as resource bundle base names. Each is loaded by loadClass the first
   * time a bundle is needed and is then reused by all requests.
   */
  static Class undoMsgClass;
  static Class dbObjectMsgClass;
  static Class dbMsgClass;


  /**
   * Caches the given object under the given key.
   * @param pageInfo the page's information object
   * @param beanKey the key to store the object under
   * @param object a serializable object to store
   */
  public void setCachedObject(PageInfo pageInfo, String beanKey,
			      Object object)
  {
    // Passes straight to DBController. The handlers below store null under "errors" or "info"
    // through it once a message has been copied into the request, so each message is shown only
    // once.
    super.setCachedObject(pageInfo, beanKey, object);
  }


  // removes the object cached under the given key
  public void removeCachedObject(PageInfo pageInfo, String beanKey)
  {
    super.removeCachedObject(pageInfo, beanKey);
  }


  // a cached data source gets the locale of the current request
  public Object getCachedObject(PageInfo pageInfo, String key)
  {
    // Every read of "undoBean" in this class goes through here. The cached data source was built
    // during an earlier request, so it is switched to the locale of the current request before
    // anything is formatted. Other objects and null come back unchanged.
    Object o = super.getCachedObject(pageInfo, key);
    if ((o != null) && (o instanceof UndoAdvisoryDataSource))
      ((UndoAdvisoryDataSource)o).setLocale(pageInfo.getServletRequest().getLocale());

    return o;
  }


  // ================= DBController implementation =====================


  /**
   * @return the online help topic to associate with the given page.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    // Only the management, advisor and tablespace-switch pages have a topic; the interval,
    // confirmation and show-SQL pages get null.
    String helpTopic = null;
    if (pageInfo.getFileName().equals(UNDO_UI_MGMT))
      {
        helpTopic = "oemdba_consens_undo_management_page";
      }
    else if (pageInfo.getFileName().equals(UNDO_UI))
      {
        helpTopic = "oemdba_consens_undo_advisor_page";
      }
    else if (pageInfo.getFileName().equals(SWITCH_TABLESPACE))
      {
        helpTopic = "oemdba_consens_change_undo_tablespace_page";
      }
    return helpTopic;
  }


  /*
   * if target is 9i or the undo_management is manually, prompt the user to switch
   * to UndoTablespace
   */
  private void deliverUndoManagementPage(PageInfo pageInfo) 
                                         throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Set before the connection check, so the JSP has its texts even when no connection is
    // available and nothing else is loaded.
    request.setAttribute("msgBundle", new BundleDataObject(
                 NLSUtil.getBundle(((undoMsgClass == null)
                                   ? (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
                                   : undoMsgClass).getName(), request)));  


    // data source
    UndoAdvisoryDataSource undoDataSource = null;

    // With no connection none of the steps below run: no data source is built or cached, and the
    // management page renders with only "msgBundle" set.
    EMConnection connection = getEMConnection(pageInfo);
    if (connection != null)
      {
        String mmode;
        try
          {
            // Any value other than AUTO, compared ignoring case, counts as MANUAL, and only that
            // case gets the "rbuOkURL" link.
            mmode = connection.getDatabaseParameter("undo_management");
        
            if (mmode.equalsIgnoreCase("AUTO"))
              {
                request.setAttribute("undoMode","AUTO");
              }
            else
              {
                request.setAttribute("undoMode","MANUAL");
                request.setAttribute("rbuOkURL",getRbuOkURL(pageInfo));
              }
        
            // databases without server managed undo get their own mode
            if (!UndoAdvisoryDataSource.is10iSVRMGMTdb(connection))
              {
                // Overrides the AUTO or MANUAL mode just set and returns before a data source is
                // built, so no new data source is cached on this path.
                request.setAttribute("undoMode","NON_SVRMGMT");
                request.setAttribute("rbuOkURL",getRbuOkURL(pageInfo));
                pageInfo.setFileName(UNDO_UI_MGMT);
                return;
              }
          }
        catch(SQLException e)
          {
            // A SQLException from reading the parameter or from the server-managed check is shown
            // as an error box on the management page instead of being thrown; the driver's message
            // becomes the main text.
            ResourceBundle bundle = NLSUtil.getBundle(
  ((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
  : dbObjectMsgClass)
                                                    .getName(),request);
            // Message boxes throughout this class are Hashtables with "titleText" and "mainText"
            // keys, stored under the "errors" or "info" request attribute for the JSP.
            Hashtable errorHash = new Hashtable();
            errorHash.put("titleText",bundle.getString("ERRORS"));
            errorHash.put("mainText",e.getMessage());
            request.setAttribute("errors", errorHash);
            pageInfo.setFileName(UNDO_UI_MGMT);
            return;
          }

        // set the target and type to undo management data source
        String target = getTarget(request);
        String type = getType(request);
        // A new data source is built on each delivery of this page and is cached under "undoBean"
        // below. Every later event works on that object, so state held only by an older data
        // source is not carried over.
        undoDataSource = new UndoAdvisoryDataSource(
                request.getLocale(),
                request.getContextPath(), target, type);

        // Makes sure a session exists before DBLoginUtil looks up the login user name for the role
        // check.
        request.getSession(true);
        String propUserName = DBLoginUtil.getUsername(pageInfo);
        try
          {
            // Without the DBA role the page shows INSUFFICIENT_PRIVS and returns before
            // populateManagement, so the new data source is never cached.
            if (!undoDataSource.hasDBARole(connection, propUserName))
              {
                // set the error message here
                ResourceBundle bundle = NLSUtil.getBundle( ((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                                            : dbObjectMsgClass)
                                                   .getName(),request);
                Hashtable errorHash = new Hashtable();
                errorHash.put("titleText",bundle.getString("ERRORS"));
                String errorMessage = bundle.getString("INSUFFICIENT_PRIVS");
                errorHash.put("mainText",errorMessage);
                request.setAttribute("errors", errorHash);
                pageInfo.setFileName(UNDO_UI_MGMT);
                return;
              }
          }
        catch(SQLException e)
          {
            // Unlike the parameter read above, a SQLException from the role check fails the
            // request.
            throw new ServletException(e.getMessage());
          }

        // populate
        undoDataSource.populateManagement(connection);

        request.setAttribute("undoType",undoDataSource.getUndoType());

        // get advisor url, and tablespace url
        String undoDestination = request.getContextPath() +
          "/console/database/storage/tablespace" + "?event=edit&target=" + target +
          "&type=" + type + "&oname=" + undoDataSource.getCurrUndoTbs() +
          "&otype=TABLESPACE" ;

        // Link for editing the current undo tablespace. Values are appended as they are, e.g.
        // target "db1", type "oracle_database" and tablespace "UNDOTBS1" give
        // "/console/database/storage/tablespace?event=edit&target=db1&type=oracle_database&oname=UNDOTBS1&otype=TABLESPACE"
        // after the context path.
        request.setAttribute("undodestination",undoDestination);

        // This link and "advisorURL" below are the same string: the "advise" event with id 1,
        // which redelivers the advisor page.
        request.setAttribute("retentiondestination",getRetentionLinkDestination(pageInfo));

        request.setAttribute("advisorURL",getAdvisorURL(pageInfo));

        request.setAttribute("undoBean",undoDataSource);
        // Cached before any error check below, so later events find the data source even when this
        // delivery ends in an error box.
        setCachedObject(pageInfo, "undoBean", undoDataSource);
        // time interval
        request.setAttribute("tib",undoDataSource.getTimeInterval());

        // getEditTbsURL, called next, reads the data source back from the cache, so the caching
        // above has to happen first.
        request.setAttribute( "DBObjectBundle", new BundleDataObject(
             NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                : dbObjectMsgClass)
                                   .getName(), request )));

        // so you can edit the tablespace
        request.setAttribute("editTbsURL",getEditTbsURL(pageInfo));

        // If the page has errors, display the errors and return to the page
        Hashtable errorHash = 
          (Hashtable)getCachedObject(pageInfo, "errors");
        // Errors cached by an earlier event, such as a failed apply, take precedence over errors
        // held by the data source. Storing null afterwards keeps them from appearing again on the
        // next page.
        if ((errorHash != null) && (!errorHash.isEmpty()))
          {
            request.setAttribute("errors",errorHash);
            setCachedObject(pageInfo, "errors", null);
            pageInfo.setFileName(UNDO_UI_MGMT);
            return;
          }
        else if ((undoDataSource.getErrorHash() != null) && 
                 (!undoDataSource.getErrorHash().isEmpty()))
          {
            // if the errors are stored in the DS by the DS, pick up here
            request.setAttribute("errors",undoDataSource.getErrorHash());
            // Cleared once copied into the request, so the same errors are not shown again on the
            // next delivery.
            undoDataSource.resetErrorHash();
            pageInfo.setFileName(UNDO_UI_MGMT);
            return;
          }

        // If the page has info, display it
        Hashtable infoHash = 
          (Hashtable)getCachedObject(pageInfo, "info");
        // An info message, such as the success text cached by "apply" or "applyRecommend", is
        // shown and cleared, and rendering continues.
        if ((infoHash != null) && (!infoHash.isEmpty()))
          {
            request.setAttribute("info",infoHash);
            setCachedObject(pageInfo, "info", null);
          }

        // for auto undo we do some more checking...if manual we're done
        if (!mmode.equalsIgnoreCase("AUTO"))
          {
            // In manual mode the page renders here, skipping the no-data and missing-tablespace
            // checks that follow.
            pageInfo.setFileName(UNDO_UI_MGMT);
            return;
          }

        // if we have no data, then display accordingly
        if (undoDataSource.getNoDataAvailable())
          {
            // No undo data: the title comes from the DBObjectMsg bundle and the text from the
            // UndoMsg bundle, and the method returns with this error box.
            ResourceBundle bundleDBObj = NLSUtil.getBundle(
   ((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
   : dbObjectMsgClass)
                                                                           .getName(),request);

            // Loaded through ResourceBundle.getBundle with the request locale rather than through
            // NLSUtil, although the base name is the same UndoMsg class name.
            ResourceBundle bundle = ResourceBundle.getBundle(
 ((undoMsgClass == null) ? (undoMsgClass =
 loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
  : undoMsgClass).getName(),
request.getLocale());
            // set the error message here
            Hashtable errorHash2 = new Hashtable();
            errorHash2.put("titleText",bundleDBObj.getString("ERRORS"));
            String errorMessage = bundle.getString("NO_DATA_AVAILABLE");
            errorHash2.put("mainText",errorMessage);
            request.setAttribute("errors", errorHash2);
            pageInfo.setFileName(UNDO_UI_MGMT);
            return;
          }
        else if (undoDataSource.getCurrUndoTbs() == null)
          {
            ResourceBundle bundleDBObj = NLSUtil.getBundle(
         ((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
         : dbObjectMsgClass)
                                                           .getName(),request);
            ResourceBundle bundle = ResourceBundle.getBundle(
              ((undoMsgClass == null) ? (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
               : undoMsgClass)
              .getName(),
              request.getLocale());

            // A missing undo tablespace only raises a warning. It goes under "info", replacing any
            // info message set above, and the page still renders.
            Hashtable infoHash2 = new Hashtable();
            infoHash2.put("titleText",bundleDBObj.getString("WARNING"));
            String infoMessage = bundle.getString("NO_UNDO_TABLESPACE");
            infoHash2.put("mainText",infoMessage);
            request.setAttribute("info", infoHash2);
          }
      }
    
    // Reached when there is no connection, and when the auto-mode checks end without an early
    // return.
    pageInfo.setFileName(UNDO_UI_MGMT);
  }        


  /*
   * deliver undo advisory page.
   */
  protected void deliverUndoPage(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();    
    // get the URL parameters
    String target = getTarget(request);
    String type = getType(request);
    // If the SQL was not changed, put up an information message saying
    // you've reverted to the initial configuation
    if(request.getParameter("nosqlchange") != null)
      {
        // A "nosqlchange" parameter with any value adds the RESTORED_ORIGINAL information box.
        ResourceBundle bundleDBObj = NLSUtil.getBundle(
  ((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
  : dbObjectMsgClass)
                                                                           .getName(),request);
        Hashtable infoHash = new Hashtable();
        infoHash.put("titleText",bundleDBObj.getString("INFORMATION"));
        String infoMessage = bundleDBObj.getString("RESTORED_ORIGINAL");
        infoHash.put("mainText",infoMessage);
        request.setAttribute("info", infoHash);
      }

    ResourceBundle bundle = 
ResourceBundle.getBundle(
  ((undoMsgClass == null) ? (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
   : undoMsgClass).getName(),request.getLocale());
    // The title is OEMTITLE and UNDO_ADVISOR joined with no separator, so any spacing has to be
    // inside the bundle texts.
    String pageTitle = new StringBuffer()
      .append(bundle.getString("OEMTITLE")).append(bundle.getString("UNDO_ADVISOR"))
      .toString();
    request.setAttribute( "undoTitle", pageTitle);    
    // Marks the page for the JSP as the advisor, id 1.
    request.setAttribute("id", String.valueOf(UndoAdvisoryController.ID_UNDO_ADVICE));

    request.setAttribute("msgBundle", new BundleDataObject(
                   NLSUtil.getBundle(((undoMsgClass == null)
                                         ? (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
                                         : undoMsgClass).getName(), request )));  


    EMConnection connection = getEMConnection(pageInfo);
    // Without a connection only the title, id and bundle attributes are set before the advisor
    // page renders.
    if (connection != null)
      {
        try
          {
            // Here a SQLException fails the request, unlike on the management page where it
            // becomes an error box.
            String mmode = connection.getDatabaseParameter("undo_management");
        
            if (mmode.equalsIgnoreCase("AUTO"))
              request.setAttribute("undoMode","AUTO");
            else
              request.setAttribute("undoMode","MANUAL");
          }
        catch(SQLException e)
          {
            throw new ServletException(e.getMessage());
          }

        // Relies on a prior management page visit having cached "undoBean"; without one the
        // management page is delivered instead.
        UndoAdvisoryDataSource dataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
        if (dataSource == null)
          {
            deliverUndoManagementPage(pageInfo);
            return;
          }
        
        // The advisor data is reloaded into the cached data source on every delivery, so "advise",
        // "revert" and a reset with id 1 all populate it again.
        dataSource.populate(connection);

        request.setAttribute("undoType",dataSource.getUndoType());

        // errors of the data source go back to the management page
        if ((dataSource.getErrorHash() != null) && 
            (!dataSource.getErrorHash().isEmpty()))
          {
            // Errors raised while populating send the user to the management page file, not the
            // advisor page; the error list is cleared after copying.
            request.setAttribute("errors",dataSource.getErrorHash());
            dataSource.resetErrorHash();
            pageInfo.setFileName(UNDO_UI_MGMT);
            return;
          }

        // get the tablespace destination url
        String tablespacedestination = request.getContextPath() +
                  "/console/database/storage/tablespace" + "?event=edit&target=" + target +
                  "&type=" + type + "&oname=" + dataSource.getCurrUndoTbs() +
                  "&otype=TABLESPACE";

        // currentundotablespace needs to be set
        request.setAttribute("currundotbs",dataSource.getCurrUndoTbs());
    
        request.setAttribute("undodestination",tablespacedestination);

        request.setAttribute("retentiondestination",getRetentionLinkDestination(pageInfo));

        request.setAttribute("advisorURL",getAdvisorURL(pageInfo));

        // String.valueOf turns the numeric size into text for the JSP.
        request.setAttribute("currundosize",String.valueOf(dataSource.getCurrUndoTbsSize()));

        // The page shows the data source's text form of the retention; the debug line logs the
        // numeric value beside it.
        request.setAttribute("currundoret",dataSource.getCurrentUndoRetentionString());
        if (m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug("UndoAdvisoryController.deliverUndoPage(): currundoret: " + dataSource.getCurrentUndoRetention());
        
        // cancel and apply
        request.setAttribute( "backURL", getCancelTurnOnAutoTuneURL(pageInfo));
        // "backURL" fires "cancelMgmt" with id 2 and "applyURL" fires "apply" with id 1; both keep
        // the current target and type.
        request.setAttribute( "applyURL", getApplyURL(pageInfo));

        // link to Storage
        request.setAttribute("editTbsURL",getEditTbsURL(pageInfo));
        
        // current unit and units
        request.setAttribute("currunit", dataSource.getCurrentUnit());
        request.setAttribute("units", dataSource.getUnits());
        request.setAttribute("undoBean",dataSource);
        // Stored again so that later events, which re-read "undoBean", see the data as just
        // populated.
        setCachedObject(pageInfo, "undoBean", dataSource);

        // time interval
        request.setAttribute("tib",dataSource.getTimeInterval());

        request.setAttribute( "DBObjectBundle", new BundleDataObject(
               NLSUtil.getBundle(((dbObjectMsgClass == null)
                                      ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                      : dbObjectMsgClass).getName(), request )));

        // If the page has errors, display the errors and return to the page
        Hashtable errorHash = (Hashtable)getCachedObject(pageInfo,"errors");

        // Unlike the management page, these errors stay on the advisor page and rendering
        // continues; errors cached by an earlier event still take precedence over the data
        // source's own.
        if ( (errorHash != null) && (!errorHash.isEmpty()) )
          {
            request.setAttribute("errors",errorHash);
            setCachedObject(pageInfo,"errors",null);
          }
        else if ((dataSource.getErrorHash() != null) && 
                 (!dataSource.getErrorHash().isEmpty()))
          {
            // if the errors are stored in the DS by the DS, pick up here
            request.setAttribute("errors",dataSource.getErrorHash());
            dataSource.resetErrorHash();
          }

        // If the page has info, display it
        Hashtable infoHash2 = 
          (Hashtable)getCachedObject(pageInfo, "info");
        if ( (infoHash2 != null) && (!infoHash2.isEmpty()) )
          {
            request.setAttribute("info",infoHash2);
            setCachedObject(pageInfo,"info",null);
          }

        // No data replaces any error box with NO_DATA_AVAILABLE and returns early, so the
        // missing-tablespace warning is not checked in that case.
        if (dataSource.getNoDataAvailable())
          {
            ResourceBundle bundleDBObj = NLSUtil.getBundle(
   ((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
   : dbObjectMsgClass)
                                                                           .getName(),request);


            // set the error message here
            Hashtable errorHash3 = new Hashtable();
            errorHash3.put("titleText",bundleDBObj.getString("ERRORS"));
            String errorMessage = bundle.getString("NO_DATA_AVAILABLE");
            errorHash3.put("mainText",errorMessage);
            request.setAttribute("errors", errorHash3);
            pageInfo.setFileName(UNDO_UI);
            return;
          }
        else if (dataSource.getCurrUndoTbs() == null)
          {
            ResourceBundle bundleDBObj = NLSUtil.getBundle(
 ((dbObjectMsgClass == null) ?
 (dbObjectMsgClass =
loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
 :
dbObjectMsgClass)
                                                                           .getName(),request);


            // Warning only; the advisor page still renders with the data loaded above.
            Hashtable warningHash = new Hashtable();
            warningHash.put("titleText",bundleDBObj.getString("WARNING"));
            String warningMessage = bundle.getString("NO_UNDO_TABLESPACE");
            warningHash.put("mainText",warningMessage);
            request.setAttribute("info", warningHash);
          }
      }
    
    pageInfo.setFileName(UNDO_UI);
  }


  /*
   * Return the updated (and not redirected) advisor page.  The update type
   * is not used.  This method is called by the specific event-driven methods below.
   */ 
  private String handleUpdate(PageInfo pageInfo, String updateType)
                              throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // if errors, display the errors and return to the page
    Hashtable errorHash = onSubmitForm(pageInfo);
    // Form errors reported by DBController's onSubmitForm return the advisor page at once, before
    // onUpdate touches the cached data source.
    if ( !(errorHash == null || errorHash.isEmpty()) ) 
      {
        request.setAttribute("errors",errorHash);
        return UNDO_UI;
      }

    // run the updates, expecting "currundoret, currunit"
    onUpdate(pageInfo);

    // By now onUpdate has copied the submitted retention and unit into the cached data source and
    // set the bundle and link attributes; the rest rebuilds the advisor page attributes.
    request.setAttribute("msgBundle", new BundleDataObject(
                   NLSUtil.getBundle(((undoMsgClass == null)
                                         ? (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
                                         : undoMsgClass).getName(), request )));  

    ResourceBundle bundle = ResourceBundle.getBundle(
   ((undoMsgClass == null) ?
  (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
   : undoMsgClass)
   .getName(),request.getLocale());
    String pageTitle = 
      new StringBuffer().append(bundle.getString("OEMTITLE"))
                        .append(bundle.getString("UNDO_ADVISOR"))
      .toString();
    request.setAttribute( "undoTitle", pageTitle);  


    EMConnection connection = getEMConnection(pageInfo);
    if (connection != null)
      {
        try
          {
            // A SQLException from reading the parameter fails the request.
            String mmode = connection.getDatabaseParameter("undo_management");
        
            if (mmode.equalsIgnoreCase("AUTO"))
              request.setAttribute("undoMode","AUTO");
            else
              request.setAttribute("undoMode","MANUAL");
          }
        catch(SQLException e)
          {
            throw new ServletException(e.getMessage());
          }

        UndoAdvisoryDataSource dataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
        if (dataSource != null)
          {
            // set clicking point
            String index 
              = request.getParameter("index");
            // A submitted "index" goes to setClickingPoint, which fills two tables: one is shown
            // as the general error box, the other under "retErrors".
            if (index != null)
              {
                Hashtable errors = new Hashtable(),
                          retErrors = new Hashtable();
                dataSource.setClickingPoint(index, errors, retErrors);
                if (!errors.isEmpty())
                  request.setAttribute("errors", errors);
                // Put retErrors in a different spot on the page
                if (!retErrors.isEmpty())
                  request.setAttribute("retErrors", retErrors);
              }

            request.setAttribute("undoType",dataSource.getUndoType());
            
            String target = getTarget(request);
            String type = getType(request);
            String tablespacedestination = request.getContextPath() +
                      "/console/database/storage/tablespace" + "?event=edit&target=" + target +
                      "&type=" + type + "&oname=" + dataSource.getCurrUndoTbs() +
                      "&otype=TABLESPACE" ;
    
            // what's stored in the DataSource
            request.setAttribute("currundotbs",dataSource.getCurrUndoTbs());
            request.setAttribute("undodestination",tablespacedestination);

            request.setAttribute("retentiondestination",getRetentionLinkDestination(pageInfo));

            request.setAttribute("advisorURL",getAdvisorURL(pageInfo));
        
            // what's stored in the DataSource
            request.setAttribute("currundosize",String.valueOf(dataSource.getCurrUndoTbsSize()));
            request.setAttribute("currundoret",dataSource.getCurrentUndoRetentionString());
            request.setAttribute("currunit", dataSource.getCurrentUnit());
            request.setAttribute("units", dataSource.getUnits());
            request.setAttribute("undoBean",dataSource);
            // Cached again after the update, so the next event reads the data source with the
            // submitted changes.
            setCachedObject(pageInfo, "undoBean", dataSource);

            // time interval
            request.setAttribute("tib",dataSource.getTimeInterval());
            
            request.setAttribute( "DBObjectBundle", new BundleDataObject(
               NLSUtil.getBundle(((dbObjectMsgClass == null)
                                      ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                      : dbObjectMsgClass).getName(), request )));
            
        // If the page has errors, display the errors and return to the page
        Hashtable errorHash2 = (Hashtable)getCachedObject(pageInfo, "errors");
        // These branches set the same "errors" attribute, so cached errors or the data source's
        // own errors replace any clicking-point errors set above; "retErrors" is left as it is.
        if ( (errorHash2 != null) && (!errorHash2.isEmpty()) )
          {
            request.setAttribute("errors",errorHash2);
            setCachedObject(pageInfo, "errors", null);
          }
        else if ((dataSource.getErrorHash() != null) && 
                 (!dataSource.getErrorHash().isEmpty()))
          {
            // if the errors are stored in the DS by the DS, pick up here
            request.setAttribute("errors",dataSource.getErrorHash());
            dataSource.resetErrorHash();
          }
          }

        // No data replaces any error box and also sets "retErrors" to an empty table, so no
        // retention errors appear beside NO_DATA_AVAILABLE; the method returns before the
        // tablespace check.
        if (dataSource.getNoDataAvailable())
          {
            ResourceBundle dbObjectBundle =
              NLSUtil.getBundle(((dbObjectMsgClass == null)
                 ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                     : dbObjectMsgClass).getName(), request);


            // set the error message here
            Hashtable errorHash3 = new Hashtable();
            errorHash3.put("titleText",dbObjectBundle.getString("ERRORS"));
            String errorMessage = bundle.getString("NO_DATA_AVAILABLE");
            errorHash3.put("mainText",errorMessage);
            request.setAttribute("errors", errorHash3);
            request.setAttribute("retErrors", new Hashtable());
            return UNDO_UI;
          }
        else if (dataSource.getCurrUndoTbs() == null)
          {
            ResourceBundle dbObjectBundle =
              NLSUtil.getBundle(((dbObjectMsgClass == null)
                 ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                      : dbObjectMsgClass).getName(), request);


            Hashtable warningHash = new Hashtable();
            warningHash.put("titleText",dbObjectBundle.getString("WARNING"));
            String warningMessage = bundle.getString("NO_UNDO_TABLESPACE");
            warningHash.put("mainText",warningMessage);
            request.setAttribute("info", warningHash);
          }
      }
    // Every path ends on the advisor page, whatever updateType was passed.
    return UNDO_UI;
  }


  /**
   *  Returns a defined page after the appropriate error checking and context set up.
   *  This is also responsible for clearing errors and information
   *  declared in the handle... methods.
   */
  private String handleGo(PageInfo pageInfo, String go)
                            throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // if errors, display the errors and return to the page
    Hashtable errorHash = onSubmitForm(pageInfo);
    // Unlike handleUpdate, a form error returns the requested page itself, without running onGo or
    // setting the data-source attributes.
    if ( !(errorHash == null || errorHash.isEmpty()) ) 
      {
        request.setAttribute("errors",errorHash);
        return go;
      }

    // Sets the bundle and the back, apply, edit-tablespace and turn-on links.
    onGo(pageInfo);

    request.setAttribute("msgBundle", new BundleDataObject(
                   NLSUtil.getBundle(((undoMsgClass == null)
                                         ? (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
                                         : undoMsgClass).getName(), request )));  

    // The interval page gets the advisor title from UndoMsg; every other page passed in
    // (management, confirmation, tablespace switch, interval management) gets the UNDO_MGMT title
    // from DBMsg.
    if (go.equals(UNDO_INTERVAL))
      {
        ResourceBundle bundle = ResourceBundle.getBundle(
       ((undoMsgClass == null) ?
      (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
       : undoMsgClass)
       .getName(),request.getLocale());
        String pageTitle = 
          new StringBuffer().append(bundle.getString("OEMTITLE"))
            .append(bundle.getString("UNDO_ADVISOR"))
          .toString();
          request.setAttribute( "undoTitle", pageTitle);
      }
    else
      {
        ResourceBundle bundle = ResourceBundle.getBundle(
      ((dbMsgClass == null) ?
      (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
      :dbMsgClass)
      .getName(),request.getLocale());
        String undoTitle =
          new StringBuffer().append(bundle.getString("OEMTITLE"))
            .append(bundle.getString("UNDO_MGMT"))
          .toString();
        request.setAttribute("undoTitle",undoTitle);
      }

    EMConnection connection = getEMConnection(pageInfo);
    if (connection != null)
      {
        try
          {
            String mmode = connection.getDatabaseParameter("undo_management");
        
            if (mmode.equalsIgnoreCase("AUTO"))
              request.setAttribute("undoMode","AUTO");
            else
              request.setAttribute("undoMode","MANUAL");
          }
        catch(SQLException e)
          {
            throw new ServletException(e.getMessage());
          }

        UndoAdvisoryDataSource dataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
        if (dataSource != null)
          {
            request.setAttribute("undoType",dataSource.getUndoType());
            
            String target = getTarget(request);
            String type = getType(request);
            String tablespacedestination = request.getContextPath() +
                      "/console/database/storage/tablespace" + "?event=edit&target=" + target +
                      "&type=" + type + "&oname=" + dataSource.getCurrUndoTbs() +
                      "&otype=TABLESPACE" ;
    
            request.setAttribute("undodestination",tablespacedestination);

            request.setAttribute("retentiondestination",getRetentionLinkDestination(pageInfo));
            request.setAttribute("advisorURL",getAdvisorURL(pageInfo));
        
            request.setAttribute("undoBean",dataSource);
            // Cached again so the next event reads the same data source.
            setCachedObject(pageInfo, "undoBean", dataSource);

            // time interval
            request.setAttribute("tib",dataSource.getTimeInterval());
            
            request.setAttribute( "DBObjectBundle", new BundleDataObject(
               NLSUtil.getBundle(((dbObjectMsgClass == null
                                             )
        ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                      : dbObjectMsgClass).getName(), request )));
            
        // If the page has errors, display the errors and return to the page
        Hashtable errorHash2 = (Hashtable)getCachedObject(pageInfo, "errors");
        // Cached errors take precedence; otherwise the data source's own errors are shown and then
        // reset.
        if ( (errorHash2 != null) && (!errorHash2.isEmpty()) )
          {
            request.setAttribute("errors",errorHash2);
            setCachedObject(pageInfo, "errors", null);
          }
        else if ((dataSource.getErrorHash() != null) && (!dataSource.getErrorHash().isEmpty()))
          {
            // if the errors are stored in the DS by the DS, pick up here
            request.setAttribute("errors",dataSource.getErrorHash());
            // reset
            dataSource.resetErrorHash();
          }
          }

        // Unlike the other handlers, no data does not end the method. The error box is set and the
        // missing-tablespace check still runs, so the error and the warning can appear together.
        if (dataSource.getNoDataAvailable())
          {
            ResourceBundle dbObjectBundle =
              NLSUtil.getBundle(((dbObjectMsgClass == null)
        ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                      : dbObjectMsgClass).getName(), request);

            ResourceBundle bundle = ResourceBundle.getBundle(
   ((undoMsgClass == null) ?
  (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
   : undoMsgClass
)
   .getName(),request.getLocale());

            // set the error message here
            Hashtable errorHash3 = new Hashtable();
            errorHash3.put("titleText",dbObjectBundle.getString("ERRORS"));
            String errorMessage = bundle.getString("NO_DATA_AVAILABLE");
            errorHash3.put("mainText",errorMessage);
            request.setAttribute("errors", errorHash3);
          }
        if (dataSource.getCurrUndoTbs() == null)
          {

            ResourceBundle dbObjectBundle =
              NLSUtil.getBundle(((dbObjectMsgClass == null)
        ?(dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                      : dbObjectMsgClass).getName(), request);
      
            ResourceBundle bundle = ResourceBundle.getBundle(
  ((undoMsgClass == null) ?
  (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
   : undoMsgClass)
   .getName(),request.getLocale());

            Hashtable warningHash = new Hashtable();
            warningHash.put("titleText",dbObjectBundle.getString("WARNING"));
            String warningMessage = bundle.getString("NO_UNDO_TABLESPACE");
            warningHash.put("mainText",warningMessage);
            request.setAttribute("info", warningHash);
          }
      }
    
    // Returns the page it was given, so callers such as onSetSevenDays or onTurnOnAutoTune decide
    // where the user lands.
    return go;
  }


  /**
   * Copies the submitted retention and unit into the cached data source and adds the bundle and
   * link attributes. Only handleUpdate calls it, after onSubmitForm has found no errors.
   */
  protected void onUpdate(PageInfo pageInfo)
                          throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Not null-checked. handleUpdate is reached only from non-reset events, and for those
    // handleEvent forwards to the session-timeout page when no data source is cached.
    UndoAdvisoryDataSource dataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");

    if (m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("UndoAdvisoryController.onUpdate(): currundoret: " + request.getParameter("currundoret"));

    if (request.getParameter("currundoret") != null || 
      request.getParameter("currunit") != null)
      {
        // The unit is stored before the retention text reaches setCurrentUndoRetentionString, so
        // that call runs with the submitted unit already in place. Its true flag matches
        // onShowSql, while "apply" passes false.
        if (request.getParameter("currunit") != null)
          dataSource.setCurrentUnit(request.getParameter("currunit"));

        String currRet = request.getParameter("currundoret");

        Hashtable errorHash = new Hashtable(),
                  retErrors = new Hashtable();
        dataSource.setCurrentUndoRetentionString(currRet, true, errorHash, retErrors);
        if (!errorHash.isEmpty())
          request.setAttribute("errors", errorHash);

        // Put retErrors in a different spot on the page
        if (!retErrors.isEmpty())
          request.setAttribute("retErrors", retErrors);
      }

    // Published as "uixDBObjectBundle", a different attribute from the "DBObjectBundle" that the
    // deliver and handle methods set.
    request.setAttribute( "uixDBObjectBundle", new BundleDataObject(
           NLSUtil.getBundle(((dbObjectMsgClass == null) ?
          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
          :dbObjectMsgClass)
          .getName(), request )));  


    // cancel and apply
    request.setAttribute("backURL", getCancelTurnOnAutoTuneURL(pageInfo));
    request.setAttribute("applyURL", getApplyURL(pageInfo));

    // link to Storage
    request.setAttribute("editTbsURL",getEditTbsURL(pageInfo));

    // link to turn on auto tuning
    request.setAttribute("turnOnURL",getTurnOnAutoTuneURL(pageInfo));    
  }


  /**
   * Adds the same bundle and link attributes as onUpdate without touching the data source;
   * handleGo calls it once the form has no errors.
   */
  protected void onGo(PageInfo pageInfo)
                      throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute( "uixDBObjectBundle", new BundleDataObject(
         NLSUtil.getBundle(((dbObjectMsgClass == null) ?
        (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass).getName(), request )));  


    // cancel and apply
    request.setAttribute("backURL", getCancelTurnOnAutoTuneURL(pageInfo));
    request.setAttribute("applyURL", getApplyURL(pageInfo));

    // link to Storage
    request.setAttribute("editTbsURL",getEditTbsURL(pageInfo));
    
    // link to turn on auto tuning
    request.setAttribute("turnOnURL",getTurnOnAutoTuneURL(pageInfo));
  }


  /**
   * handles event from the SHOWSQL page for finish action
   */
  protected String handleFinishShowSql(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute("msgBundle", new BundleDataObject(
                   NLSUtil.getBundle(((undoMsgClass == null)
                                         ? (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
                                         : undoMsgClass).getName(), request )));  

    ResourceBundle bundle = ResourceBundle.getBundle(
   ((undoMsgClass == null) ? 
  (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
   :undoMsgClass)
   .getName(),request.getLocale());

    String pageTitle = 
      new StringBuffer().append(bundle.getString("OEMTITLE"))
        .append(bundle.getString("UNDO_ADVISOR"))
      .toString();
    request.setAttribute( "undoTitle", pageTitle);    

    EMConnection connection = getEMConnection(pageInfo);
    if (connection != null)
      {
        try
          {
            // the undo management
            String mmode = connection.getDatabaseParameter("undo_management");
            
            if (mmode.equalsIgnoreCase("AUTO"))
              request.setAttribute("undoMode","AUTO");
            else
              request.setAttribute("undoMode","MANUAL");
          }
        catch(SQLException e)
          {
            // A SQLException here is cached under "errors" instead of being thrown. When a data
            // source is cached, the block below moves it into the request in this same call and
            // clears it; otherwise it waits for the next delivery.
            Hashtable errorHash = new Hashtable();
            errorHash.put("titleText",
                          ResourceBundle.getBundle( ((dbObjectMsgClass == null) ?
                                          (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                                    :dbObjectMsgClass)
                                                    .getName(),request.getLocale())
                          .getString("SQL_ERROR"));
            errorHash.put("mainText",e.getMessage());
            setCachedObject(pageInfo, "errors", errorHash);
          }

        UndoAdvisoryDataSource dataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
        if (dataSource != null)
          {
            request.setAttribute("undoType",dataSource.getUndoType());
        
            String target = getTarget(request);
            String type = getType(request);
            String tablespacedestination = request.getContextPath() +
                      "/console/database/storage/tablespace" + "?event=edit&target="
                       + target + "&type=" + type + "&oname=" +
                      dataSource.getCurrUndoTbs() + "&otype=TABLESPACE" ;
    
            request.setAttribute("undodestination",tablespacedestination);
    

            // Any exception while building these links, not only a SQL one, is cached as an ERRORS
            // box whose text is the exception's toString.
            try
              {
                request.setAttribute("retentiondestination",getRetentionLinkDestination(pageInfo));
                request.setAttribute("advisorURL",getAdvisorURL(pageInfo));
              }
            catch(Exception e)
              {
                Hashtable errorHash2 = new Hashtable();
                errorHash2.put("titleText",
                               ResourceBundle.getBundle( ((dbObjectMsgClass == null) ?
                                               (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                                         :dbObjectMsgClass).getName(),request.getLocale())
                               .getString("ERRORS"));
                errorHash2.put("mainText", e.toString());
                setCachedObject(pageInfo, "errors", errorHash2);
              }

        
            request.setAttribute("undoBean",dataSource);
            setCachedObject(pageInfo, "undoBean", dataSource);

            // time interval
            request.setAttribute("tib",dataSource.getTimeInterval());
            
            request.setAttribute( "DBObjectBundle", new BundleDataObject(
                NLSUtil.getBundle(((dbObjectMsgClass == null
                                        )
             ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                      : dbObjectMsgClass).getName(), request )));
            
        // If the page has errors, display the errors and return to the page
        Hashtable errorHash = (Hashtable)getCachedObject(pageInfo, "errors");
        // Picks up errors cached earlier in this method as well as those left by earlier events.
        if ((errorHash != null) && (!errorHash.isEmpty()))
          {
            request.setAttribute("errors",errorHash);
            setCachedObject(pageInfo, "errors", null);
          }
        else if ((dataSource.getErrorHash() != null) && 
                 (!dataSource.getErrorHash().isEmpty()))
          {
            // if the errors are stored in the DS by the DS, pick up here
            request.setAttribute("errors",dataSource.getErrorHash());
            dataSource.resetErrorHash();
          }
          }
      }
    
    // Ends on the advisor page in every case.
    return UNDO_UI;
  }


  /**
   * Chooses between the show-SQL page and the advisor page. Retention errors or an empty statement
   * list lead back to the advisor through handleUpdate; otherwise the show-SQL page gets its
   * attributes and id 1.
   */
  protected String handleShowSql(PageInfo pageInfo)
                              throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // check if any errors
    Hashtable errorHash = onSubmitForm(pageInfo);
    if ( errorHash == null || errorHash.isEmpty() ) 
      {
        // onShowSql puts retention parse errors in the "errors" request attribute; if any are
        // there, the user goes back to the advisor page instead of the SQL page.
        onShowSql(pageInfo);
        if ((request.getAttribute("errors") != null) 
            && !((Hashtable)request.getAttribute("errors")).isEmpty())
          return handleUpdate(pageInfo, UNDO_UI);
        // no SQL
        Object subject = getMainBean(pageInfo);
        // The bean from DBController's getMainBean is checked for its statement list. A null or
        // empty list, or one holding a single empty string, means nothing changed.
        if (subject instanceof UndoAdvisoryBean)
          {
            Vector sqlList = ((UndoAdvisoryBean)subject).getSqlList();
            if ((sqlList == null) || (sqlList.isEmpty()) ||
                ((sqlList.size() == 1) && 
                 (sqlList.elementAt(0).equals(""))))
              {
                ResourceBundle dbObjectBundle = NLSUtil.getBundle(((dbObjectMsgClass == null)
                              ?(dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                             : dbObjectMsgClass).getName(), request);

                // set the info message here
                if (errorHash == null) errorHash = new Hashtable();
                // The errorHash from onSubmitForm is null or empty on this path, so it is reused
                // as the info table.
                errorHash.put("titleText",dbObjectBundle.getString("INFORMATION"));
                errorHash.put("mainText",dbObjectBundle.getString("RESTORED_ORIGINAL"));
                request.setAttribute("info", errorHash);

                // Goes back to the advisor page with the RESTORED_ORIGINAL notice instead of
                // showing an empty SQL page.
                return handleUpdate(pageInfo, UNDO_UI);
              }
          }
      }

    // Also reached when onSubmitForm reported errors, in which case no SQL was built during this
    // call.
    setRequestAttributes(pageInfo);
    // Gives the show-SQL page id 1, the advisor page id.
    request.setAttribute( "id", String.valueOf(ID_UNDO_ADVICE));
    return SHOW_SQL;
  }


  /**
   * Open the "show sql" page, passing the sql corresponding to the action names.
   *
   * Builds the ALTER SYSTEM statement for a changed undo retention (none if
   * nothing changed) and caches it as the main bean.
   *
   * @see #handleEvent(PageInfo)
   */
  protected void onShowSql(PageInfo pageInfo)
                         throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // get this from the UndoAdvisoryDataSource 
    UndoAdvisoryDataSource dataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");

    // set the retention and unit
    if (request.getParameter("currundoret") != null || 
      request.getParameter("currunit") != null)
      {
        // As in onUpdate, the unit is stored before the retention text is parsed; parse errors
        // land in the "errors" request attribute that handleShowSql checks.
        if (request.getParameter("currunit") != null)
          dataSource.setCurrentUnit(request.getParameter("currunit"));

        String currRet = request.getParameter("currundoret");

        Hashtable errorHash = new Hashtable(),
                  retErrors = new Hashtable();
        dataSource.setCurrentUndoRetentionString(currRet, true, errorHash, retErrors);
        if (!errorHash.isEmpty())
          request.setAttribute("errors", errorHash);

        // Put retErrors in a different spot on the page
        if (!retErrors.isEmpty())
          request.setAttribute("retErrors", retErrors);
      }

    // Nothing changed only when the numeric retention and the unit both match their originals and
    // the retention string equals the advisor's retention. A differing unit alone, with the same
    // number, still yields a statement.
    if ((dataSource.getOriginalUndoRetention() == dataSource.getCurrentUndoRetention()) &&
        (dataSource.getOriginalUnit().equals(dataSource.getCurrentUnit())) &&
        (dataSource.getCurrentUndoRetentionString().equals(dataSource.getUndoRetentionForAdvisor())))
      {
        Vector sqlList = new Vector();
        UndoAdvisoryBean emoBean = null;
        emoBean = new UndoAdvisoryBean(sqlList);
        // Both branches cache their bean under "mainEmoBean" and put it in the request, so the key
        // always holds the result of the latest call.
        setCachedObject(pageInfo, "mainEmoBean", emoBean);
        request.setAttribute("mainEmoBean", emoBean);
      }
    else
      {
        Vector<String> sqlList = new Vector<String>();
        
        // The statement takes the currentRetentionSeconds field directly. A value of 900 gives
        // "ALTER SYSTEM SET UNDO_RETENTION = 900", and on RAC with instance orcl1 it gives "ALTER
        // SYSTEM SET UNDO_RETENTION = 900 SID = 'orcl1'".
        if (dataSource.isRAC())
          sqlList.add("ALTER SYSTEM SET UNDO_RETENTION = " +
                      dataSource.currentRetentionSeconds +
                      " SID = '" + dataSource.getInstanceName() + "'");
        else
          sqlList.add("ALTER SYSTEM SET UNDO_RETENTION = " +
                      dataSource.currentRetentionSeconds);

        UndoAdvisoryBean emoBean = null;
        emoBean = new UndoAdvisoryBean(sqlList);
        setCachedObject(pageInfo, "mainEmoBean", emoBean);
        request.setAttribute("mainEmoBean", emoBean);
      }
    
    // bundle and back
    request.setAttribute("uixDBObjectBundle", 
                         new BundleDataObject(NLSUtil.getBundle(((dbObjectMsgClass == null)
                              ?(dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                             : dbObjectMsgClass).getName(), request)));  
    // The back link comes from DBController's getBackURL.
    request.setAttribute("backURL", getBackURL(pageInfo));
  }   
  


  /**
   * Handles events.  "reset" delivers the advisor page (id 1) or the
   * management page (id 2); every other event needs the cached data source
   * and otherwise forwards to the session timeout page.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    PageForward page = null;

    // Users who are not logged in get DBController's redirect before any parameter is read.
    page = redirectIfNotLoggedIn(pageInfo);
    if (page != null)
      return page;

    HttpServletRequest request 
      = pageInfo.getServletRequest();
    String name 
      = request.getParameter("event");
    // With no "event" parameter nothing is done and null is returned.
    if (name != null)
    {
      if (name.equals("reset"))
      {
        String idValue 
          = request.getParameter("id");
        // "reset" needs id 1 or 2; a missing or other id fails the request with a
        // ServletException.
        if (idValue == null)
        {
          throw new ServletException("invalid url: missing id parameter");
        }
        if (idValue.equals(String.valueOf(ID_UNDO_ADVICE)))
        {
          deliverUndoPage(pageInfo);
        }
        else if (idValue.equals(String.valueOf(ID_UNDO_MANAGEMENT)))
        {
          deliverUndoManagementPage(pageInfo);
        }
        else
          throw new ServletException("invalid id \""
                 + idValue + "\"");
      }    // reset
      else
      {
        // Every other event needs the cached data source. Without it, for example after the
        // session has expired, the user is forwarded to the session-timeout page.
        UndoAdvisoryDataSource dataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
        if (dataSource == null)
          return new PageForward(request.getContextPath() + 
                                 "/console/database/sessionTimeout", true);

        // page-specific
        String nextFile = null;
        if (name.equals("revert"))
          {
            // The retention string is restored in the data source first; then the advisor page is
            // delivered and populated again.
            dataSource.revertCurrentUndoRetentionString();
            deliverUndoPage(pageInfo); 
            return null;
          }
        else if (name.equals("showSql"))
          {
            Object subject = null;
            // handleShowSql returns either the show-SQL page or the advisor page.
            pageInfo.setFileName(handleShowSql(pageInfo));
            return null;
          }
        else if (name.equals("finishShowSql"))
          {
            // Finishing the show-SQL page lands on the advisor page through handleUpdate, which
            // re-reads any submitted retention fields.
            nextFile = handleUpdate(pageInfo, UPDATE_RETENTION);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if (name.equals("back"))
          {
            // Returns to the management page file without running deliverUndoManagementPage, so
            // the cached data source is reused rather than rebuilt.
            nextFile = handleGo(pageInfo, UNDO_UI_MGMT);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("updateRetention") )
          {
            nextFile = handleUpdate( pageInfo, UPDATE_RETENTION );
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("changeInterval") )
          {
            // The two interval events differ only in the page the user came from, and that page
            // decides where onChangeInterval sends them.
            nextFile = onChangeInterval(pageInfo, UNDO_UI);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("changeIntervalMgmt") )   // from the manage page
          {
            nextFile = onChangeInterval(pageInfo, UNDO_UI_MGMT);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("clickTurnOn") )
          {
            nextFile = handleGo(pageInfo, TURN_ON_CONFIRMATION);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("turnOnAutoTune"))
          {
            nextFile = onTurnOnAutoTune(pageInfo, UNDO_UI_MGMT);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("searchTablespace"))
          {
            // The search name is stored before the list is reloaded, so the reload runs with the
            // new name in place.
            dataSource.setSearchName(request.getParameter("searchName"));
            dataSource.populateUndoTablespaces(getEMConnection(pageInfo));
            nextFile = handleGo(pageInfo, SWITCH_TABLESPACE);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("switchTablespace"))
          {
            dataSource.populateUndoTablespaces(getEMConnection(pageInfo));
            nextFile = handleGo(pageInfo, SWITCH_TABLESPACE);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("doSwitchTbs"))
          {
            // getSelectedIndex gives -1 when nothing was chosen and lets a NumberFormatException
            // escape for non-numeric input.
            dataSource.setSelectedIndex(getSelectedIndex(pageInfo));
            Hashtable errorInfo =
              dataSource.switchUndoTablespace(getEMConnection(pageInfo));

            // Whatever table the switch returns is shown as the "info" box on the management page.
            request.setAttribute("info", errorInfo);
                      
            nextFile = handleGo(pageInfo, UNDO_UI_MGMT);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("advise") )
          {
            // Same result as a reset with id 1.
            deliverUndoPage(pageInfo);
            return null;
          }
        else if( name.equals("ok") )    // from the interval page
          {
            // The page passed in decides whether onOkCustomize finishes on the advisor side or the
            // management side; cancel and cancelMgmt below work the same way.
            nextFile = onOkCustomize(pageInfo, UNDO_UI);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("okMgmt") )    // from the interval page, go back to Mgmt
          {
            nextFile = onOkCustomize(pageInfo, UNDO_UI_MGMT);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("cancel") )
          {
            nextFile = onCancelCustomize(pageInfo, UNDO_UI);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("cancelMgmt") )
          {
            nextFile = onCancelCustomize(pageInfo, UNDO_UI_MGMT);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("show") )
          {
            // Sets the graph flag on the cached data source and shows the management page again
            // without reloading data.
            dataSource.setShowGraph(true);
            nextFile = handleGo(pageInfo, UNDO_UI_MGMT);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("hide") )
          {
            dataSource.setShowGraph(false);     
            nextFile = handleGo(pageInfo, UNDO_UI_MGMT);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if (name.equals("goto"))
          {
            // DBController does the paging and sorting, after the overrides below have added their
            // attributes.
            nextFile = handleGoto(pageInfo);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if (name.equals("sort"))
          {
            nextFile = handleSort(pageInfo);
            pageInfo.setFileName(nextFile);
            return null;
          }
        else if( name.equals("applyRecommend") )
          {
            // Applying needs a connection; without one the request fails.
            EMConnection connection = getEMConnection(pageInfo);
        
            if (connection == null)
              throw new ServletException("Cannot Commit to the database: missing database connection");

            UndoAdvisoryDataSource uads = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
            Hashtable errorHash = new Hashtable();
            Hashtable errorHash2 = null;
            try
              {
                // The unit is set to the localized UNDO_SECONDS text before the recommended value
                // is stored, so the value is recorded against that unit.
                uads.setCurrentUnit(ResourceBundle.getBundle( ((undoMsgClass == null)
                              ?(undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
                                                              : undoMsgClass).getName(),request.getLocale())
                                    .getString("UNDO_SECONDS"));
                // call apply method
                long currval = uads.getRecommendedRetentionForApply();
                // A recommendation of 0 is not applied. No exception arises in that case, so the
                // success message below is still built from the unchanged retention.
                if (currval != 0)
                  {
                    uads.setCurrentUndoRetention(currval);
                    uads.apply(connection);
                  }
              }
            catch (AdminObjectException e)
              {
                // A failure is cached under "errors" with the SQL_ERROR title;
                // deliverUndoManagementPage then shows it from the cache.
                errorHash.put("titleText",
                              ResourceBundle.getBundle( ((dbObjectMsgClass == null) ? 
                                (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                                        :dbObjectMsgClass)
                          .getName(),request.getLocale()).getString("SQL_ERROR"));
                errorHash.put("mainText",e.getMessage());
                setCachedObject(pageInfo, "errors", errorHash);
              }
            if (errorHash.isEmpty())
              {
                ResourceBundle bundle = ResourceBundle.getBundle(
              ((undoMsgClass == null) ? (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
               : undoMsgClass)
               .getName(),request.getLocale());

                String successMsg = "";
                {
                  // SUCCESS_MSG_NOINCR takes the retention as {0}, the unit as {1} and the quoted
                  // tablespace as {2}. MessageFormat formats the Long in the default locale, so
                  // 1800 becomes "1,800" under an English default, and UNDOTBS1 becomes
                  // "'UNDOTBS1'".
                  MessageFormat form = new MessageFormat(bundle.getString("SUCCESS_MSG_NOINCR"));
                  Object[] array = new Object[3];
                  array[0] = new Long(uads.getCurrentUndoRetention());
                  array[1] = uads.getCurrentUnit();
                  array[2] = "'" + uads.getUndoTableSpace() + "'" ;
                  successMsg = form.format(array);
                }
                errorHash2 = new Hashtable();
                errorHash2.put("titleText",ResourceBundle.getBundle( ((dbObjectMsgClass == null) ? 
                            (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                                    :dbObjectMsgClass)              
                        .getName(),request.getLocale()).getString("INFORMATION"));
                errorHash2.put("mainText", successMsg);
                
                // Cached rather than put in the request, because deliverUndoManagementPage reads
                // "info" from the cache after its own error checks.
                setCachedObject(pageInfo, "info", errorHash2);
              }
            // Rebuilds the management page around a new data source populated through the
            // connection; it also displays the cached error or success message.
            deliverUndoManagementPage(pageInfo);
          }
        else if( name.equals("apply") )
          {
            if (m_logger.isEnabledFor(Priority.DEBUG))
              m_logger.debug("UndoAdvisoryController.handleEvent(): apply");
                        
            EMConnection connection = getEMConnection(pageInfo);
        
            if (connection == null)
              throw new ServletException("Cannot Commit to the database: missing database connection");

            UndoAdvisoryDataSource uads = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
            Hashtable errorHash = new Hashtable();
            Hashtable errorHash2 = null;

            // take over the entered retention and unit if they differ
            // from the stored ones
            if ((request.getParameter("currundoret") !=
                 null && !request.getParameter("currundoret").equals(String.valueOf(uads.getCurrentUndoRetention())))
                || (request.getParameter("currunit") !=
                    null && !request.getParameter("currunit").equals(uads.getCurrentUnit())))
              {
                // Submitted fields are taken over only when they differ from the stored values. A
                // retention of "900" against a stored 900 with the same unit is skipped, while
                // "1200" or a new unit is parsed with the false flag, unlike the true that
                // onUpdate and onShowSql pass.
                if (request.getParameter("currunit") != null)
                  uads.setCurrentUnit(request.getParameter("currunit"));

                String currRet = request.getParameter("currundoret");
                Hashtable errorHash3 = new Hashtable();
                uads.setCurrentUndoRetentionString(currRet, false, errorHash3, new Hashtable());
                // Parse errors stop the apply: handleUpdate reads the same fields again through
                // onUpdate, which rebuilds the errors for the advisor page.
                if (!errorHash3.isEmpty())
                  {
                    // invalid input, redisplay the advisor page
                    nextFile = handleUpdate(pageInfo, UPDATE_RETENTION);
                    pageInfo.setFileName(nextFile);
                    return null;
                  }
              }

            try
              {
                // call apply method
                uads.apply(connection);
                                
                if (m_logger.isEnabledFor(Priority.DEBUG))
                  m_logger.debug("UndoAdvisoryController.handleEvent(): apply: applied");
                
              }
            catch (AdminObjectException e)
              {
                errorHash.put("titleText",
                              ResourceBundle.getBundle( ((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                             : dbObjectMsgClass).getName(),request.getLocale())
                                             .getString("SQL_ERROR"));
                errorHash.put("mainText",e.getMessage());
                setCachedObject(pageInfo, "errors", errorHash);
              }
            if (errorHash.isEmpty())
              {
                ResourceBundle bundle = ResourceBundle.getBundle(
 ((undoMsgClass == null) ?
  (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
               :undoMsgClass)
   .getName(),request.getLocale());
                String successMsg = "";
                {
                  MessageFormat form = new MessageFormat(bundle
                                                         .getString("SUCCESS_MSG_NOINCR"));
                  Object[] array = new Object[3];
                  array[0] = new Long(uads.getCurrentUndoRetention());
                  array[1] = uads.getCurrentUnit();
                  array[2] = "'" + uads.getUndoTableSpace() + "'" ;
                  successMsg = form.format(array);
                }

                errorHash2 = new Hashtable();
                errorHash2.put("titleText",ResourceBundle.getBundle( ((dbObjectMsgClass == null) ?
                        (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                                         : dbObjectMsgClass)
                         .getName(),request.getLocale()).getString("INFORMATION"));
                errorHash2.put("mainText", successMsg);
                setCachedObject(pageInfo, "info", errorHash2);
              }
            // As with "applyRecommend", the cached success or error message reaches the page
            // through deliverUndoManagementPage.
            deliverUndoManagementPage(pageInfo);
            if (m_logger.isEnabledFor(Priority.DEBUG))
              m_logger.debug("UndoAdvisoryController.handleEvent(): apply: after deliverUndoPage()");
          }
      } // not reset
    }
    // The events above return null after choosing the page by setting the file name; only the
    // login redirect and the session-timeout forward return a PageForward.
    return null;
  }



  /*
   * Builds the navigation links for the current undo page.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector<Link> vec = new Vector<Link>();

    // Target links come first, then the undo management link; each sub-page re-points that last
    // link and appends its own.
    DBObjectLinkFactory.addTargetLinks(pageInfo,vec);

    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = ResourceBundle.getBundle(
  ((undoMsgClass == null) ? (undoMsgClass = loadClass(
   "oracle.sysman.db.rsc.inst.UndoMsg"))
   : undoMsgClass)
   .getName(),request.getLocale());

    String undoText = bundle.getString("UNDO_MANAGEMENT");
    DBObjectLinkFactory.addUndoLink(pageInfo, vec, undoText);

    String fileName = pageInfo.getFileName();
    if (m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("UndoAdvisoryController.getNavigatorPath(): fileName: " + fileName);
    String targetName = getTarget(request);
    String targetType = getType(request);

    if (pageInfo.getFileName().equals(UNDO_UI))
      {
        // On the advisor page the undo management link is pointed at the "back" event with id 2
        // before the advisor link is appended, e.g.
        // "/em/console/database/instance/undoAdvisory?id=2&event=back&target=db1&type=oracle_database".
        vec.lastElement().setDestination(request.getContextPath() +
                                                  UNDO_CONTROLLER +
                                                  "?id=" 
                                                  + UndoAdvisoryController.ID_UNDO_MANAGEMENT // 2
                                                  + "&event=back"             
                                                  + "&target=" + targetName + "&type=" + targetType);

        String undoAdviceText = bundle.getString("UNDO_ADVISOR");
        DBObjectLinkFactory.addUndoLink(pageInfo, vec, undoAdviceText);
      }
    else if (pageInfo.getFileName().equals(SHOW_SQL))
      {
        vec.lastElement().setDestination(request.getContextPath() +
                                                  UNDO_CONTROLLER +
                                                  "?id=" + UndoAdvisoryController.ID_UNDO_MANAGEMENT // 2
                                                  + "&event=back" 
                                                  + "&target=" + targetName + "&type=" + targetType);
        String undoAdviceText = bundle.getString("UNDO_ADVISOR");
        DBObjectLinkFactory.addUndoLink(pageInfo, vec, undoAdviceText);
      }
    else if (pageInfo.getFileName().equals(UNDO_INTERVAL_MGMT))
      {
        // The interval-management page sits directly below undo management, with no advisor level
        // between them.
        vec.lastElement().setDestination(request.getContextPath() +
                                                  UNDO_CONTROLLER +
                                                  "?id=" + UndoAdvisoryController.ID_UNDO_MANAGEMENT // 2
                                                  + "&event=back" 
                                                  + "&target=" + targetName + "&type=" + targetType);
        String custText = bundle.getString("CUSTOMIZE_INTERVAL");
        DBObjectLinkFactory.addUndoLink(pageInfo, vec, custText);
      }
    else if (pageInfo.getFileName().equals(SWITCH_TABLESPACE))
      {
        vec.lastElement().setDestination(request.getContextPath() +
                                                  UNDO_CONTROLLER +
                                                  "?id=" + UndoAdvisoryController.ID_UNDO_MANAGEMENT // 2
                                                  + "&event=back" 
                                                  + "&target=" + targetName + "&type=" + targetType);
        String switchUndoText = bundle.getString("CHANGE_TABLESPACE_TITLE");
        DBObjectLinkFactory.addUndoLink(pageInfo, vec, switchUndoText);
      }
    else if (pageInfo.getFileName().equals(UNDO_INTERVAL))
      {
        // The advisor's interval page has three levels: management, then the advisor pointed at
        // the "cancel" event with id 1, which runs onCancelCustomize, then the customize-interval
        // link.
        vec.lastElement().setDestination(request.getContextPath() +
                                                  UNDO_CONTROLLER +
                                                  "?id=" + UndoAdvisoryController.ID_UNDO_MANAGEMENT // 2
                                                  + "&event=back" 
                                                  + "&target=" + targetName + "&type=" + targetType);
        String undoAdviceText = bundle.getString("UNDO_ADVISOR");
        DBObjectLinkFactory.addUndoLink(pageInfo, vec, undoAdviceText);

        vec.lastElement().setDestination(request.getContextPath() +
                                                  UNDO_CONTROLLER +
                                                  "?id=" + UndoAdvisoryController.ID_UNDO_ADVICE // 1
                                                  + "&event=cancel" 
                                                  + "&target=" + targetName + "&type=" + targetType);
        String custText = bundle.getString("CUSTOMIZE_INTERVAL");
        DBObjectLinkFactory.addUndoLink(pageInfo, vec, custText);
      }

    // Any other page, including the management page itself, keeps the factory links as they were
    // added.
    Link[] ret = new Link[vec.size()];
    vec.copyInto(ret);
    return ret;
  }


  /**
   * Context path followed by UNDO_CONTROLLER, e.g. "/em/console/database/instance/undoAdvisory".
   */
  private String getControllerURI(PageInfo pageInfo)
  {
    String ctxPath = pageInfo.getServletRequest().getContextPath();
    return ctxPath + UNDO_CONTROLLER;
  }

  /*
   * Decide between predefined periods and customize.  Call onCustomizeAnalysisTimePeriod
   * if customize.  Knows which period it is and whether the caller is Mgmt or Advisor page.
   */
  private String onChangeInterval(PageInfo pageInfo, String fileName)
                                  throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    UndoAdvisoryDataSource undoDataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");

    String intervalChoice = request.getParameter("intervalChoice");

    // remember that the interval was changed
    setCachedObject(pageInfo, "intervalChanged", "true");

    // Customizing from the advisor page first runs handleUpdate, so the submitted retention fields
    // are kept and checked, and the interval page opens only when there are no errors. From the
    // management page the interval-management page opens directly.
    if (UndoAdvisoryDataSource.CUSTOMIZE_INTERVAL.equals(intervalChoice))
      {
        // this is where we throw the customize page
        if (fileName.equals(UNDO_UI))
          {
            // The page name it returns is ignored; only the "errors" request attribute it leaves
            // decides the outcome.
            handleUpdate(pageInfo, UNDO_INTERVAL);
            Hashtable errorHash = (Hashtable)request.getAttribute("errors");

            // we've encountered errors
            if ( (errorHash != null) && (!errorHash.isEmpty()) )
              return UNDO_UI;
                                         
            // clear errors and init state
            fileName = handleGo(pageInfo, UNDO_INTERVAL);
          }
        else
          // clear
          fileName = handleGo(pageInfo, UNDO_INTERVAL_MGMT);
      }
    else if (UndoAdvisoryDataSource.LAST_SEVEN_DAY.equals(intervalChoice))
      {
        fileName = onSetSevenDays(pageInfo, fileName);
      }
    else if (UndoAdvisoryDataSource.LAST_ONE_DAY.equals(intervalChoice))
      {
        fileName = onSetOneDay(pageInfo, fileName);
      }
    else if (UndoAdvisoryDataSource.LAST_ONE_HOUR.equals(intervalChoice))
      {
        fileName = onSetOneHour(pageInfo, fileName);
      }
    else if (undoDataSource.isValidCustomizeAnalysisTimePeriod(intervalChoice))
      {
        // Any other choice that the data source recognises as a saved customized period;
        // unrecognised choices fall to the branches below, which redisplay the calling page.
        fileName = onCustomizeAnalysisTimePeriod(pageInfo, fileName, intervalChoice);
      }
    // catchall
    else if (fileName.equals(UNDO_UI))
      // return errors and Advice page
      fileName = handleUpdate(pageInfo, UPDATE_INTERVAL);
    else
      // clear
      fileName = handleGo(pageInfo, fileName);

    return fileName;
  }


  /*
   * called when "last 7 days" is chosen from the interval combo
   */
  private String onSetSevenDays(PageInfo pageInfo, String fileName)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    TimeInterval tib = new TimeInterval(request.getLocale(),2);
    UndoAdvisoryDataSource undoDataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");

    // set the tib and samples
    try
      {
        // A SQLException from setting the interval fails the request.
        undoDataSource.setTimeInterval(tib);
      }
    catch (SQLException e)
      {
        throw new ServletException(e.getMessage());
      }

    // The choice is recorded in the data source after the interval itself has been set.
    undoDataSource.setIntervalChoiceOption(UndoAdvisoryDataSource.LAST_SEVEN_DAY);

    // From the advisor page the result goes through handleUpdate, so the submitted retention
    // fields are kept; from any other page handleGo shows it again.
    if (fileName.equals(UNDO_UI))
      return handleUpdate(pageInfo, UPDATE_INTERVAL); // keep on same page
    return handleGo(pageInfo, fileName);
  }


  /*
   * called when "last 1 day" is chosen from the interval combo
   */
  private String onSetOneDay(PageInfo pageInfo, String fileName)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    TimeInterval tib = new TimeInterval(request.getLocale(),1);
    UndoAdvisoryDataSource undoDataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");

    // set the tib and samples
    try
      {
        undoDataSource.setTimeInterval(tib);
      }
    catch (SQLException e)
      {
        throw new ServletException(e.getMessage());
      }

    undoDataSource.setIntervalChoiceOption(UndoAdvisoryDataSource.LAST_ONE_DAY);

    if (fileName.equals(UNDO_UI)) 
      return handleUpdate(pageInfo, UPDATE_INTERVAL); // keep on same page
    return handleGo(pageInfo, fileName);
  }


  /*
   * called when "last 1 hour" is chosen from the interval combo
   */
  private String onSetOneHour(PageInfo pageInfo, String fileName)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    UndoAdvisoryDataSource undoDataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");

    // set the tib and samples
    try
      {
        // Takes the one-hour interval from UndoAdvisoryBean; a NumberFormatException while
        // building it also becomes a ServletException.
        undoDataSource.setTimeInterval(UndoAdvisoryBean.getLastOneHourInterval(request.getLocale()));
      }
    catch(NumberFormatException e)
      {
        throw new ServletException(e.getMessage());
      }
    catch(SQLException e)
      {
        throw new ServletException(e.getMessage());
      }

    undoDataSource.setIntervalChoiceOption(UndoAdvisoryDataSource.LAST_ONE_HOUR);
    
    if (fileName.equals(UNDO_UI))
      return handleUpdate(pageInfo, UPDATE_INTERVAL); // keep on same page
    return handleGo(pageInfo, fileName);
  }


  /*
   * called when a customized analysis period is chosen from the interval combo
   */
  private String onCustomizeAnalysisTimePeriod(PageInfo pageInfo, 
                                               String  fileName,
                                               String period)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    UndoAdvisoryDataSource undoDataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");

    // set the tib and samples
    try
      {
        // The data source turns the period string back into a TimeInterval; failures are wrapped
        // as in the handlers above.
        undoDataSource.setTimeInterval(
                   undoDataSource.getCustomizeAnalysisTimePeriod(period));
      }
    catch(NumberFormatException e)
      {
        throw new ServletException(e.getMessage());
      }
    catch(SQLException e)
      {
        throw new ServletException(e.getMessage());
      }

    undoDataSource.setIntervalChoiceOption(period);

    if (fileName.equals(UNDO_UI))
      return handleUpdate(pageInfo, UPDATE_INTERVAL); // keep on same page
    return handleGo(pageInfo, fileName);
  }


  /* Called when "OK" pressed on the customize panel.
   */
  private String onOkCustomize(PageInfo pageInfo, String fileName)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Locale currLocale = request.getLocale();
    // A blank TimeInterval is filled from the four form fields below.
    TimeInterval tib = new TimeInterval(currLocale);
    UndoAdvisoryDataSource undoDataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");

    try
    {
      // Dates are read in the request locale's MEDIUM style and stored in its SHORT style, while
      // times are copied as submitted.
      DateFormat dbFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM, currLocale);
      DateFormat slashDateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, currLocale);
      Calendar calendar = new GregorianCalendar();

      Date dbDate = dbFormatter.parse(request.getParameter("startDate"));
      calendar.setTime(dbDate);
      dbDate = calendar.getTime();

      tib.setStartDate(slashDateFormatter.format(dbDate));
      tib.setStartTime(request.getParameter("startTime"));

      // for end period
      dbDate = dbFormatter.parse(request.getParameter("endDate"));
      calendar.setTime(dbDate);
      dbDate = calendar.getTime();
      tib.setEndDate(slashDateFormatter.format(dbDate));
      tib.setEndTime(request.getParameter("endTime"));

      boolean timesEmpty = undoDataSource.startEndTimeEmpty(tib);

      // When startEndTimeEmpty reports true, INVALID_INTERVAL is shown and the user stays on the
      // interval page for the calling side: UNDO_INTERVAL for the advisor, UNDO_INTERVAL_MGMT
      // otherwise.
      if (timesEmpty)
        {
          Hashtable errorHash = new Hashtable();
          errorHash.put("titleText",ResourceBundle.getBundle( ((undoMsgClass == null) ?
        (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
         :undoMsgClass)
        .getName(),request.getLocale()).getString("INVALID_INTERVAL"));
          request.setAttribute("errors", errorHash);

          // stay on same screen
          if (fileName.equals(UNDO_UI))
            return handleGo(pageInfo, UNDO_INTERVAL);
          return handleGo(pageInfo, UNDO_INTERVAL_MGMT);
        }
    }
    catch(Exception e)
      {
          // Any exception while reading the fields, such as a ParseException from an unreadable
          // date, is recorded as INVALID_INTERVAL with its message. The method still goes on to
          // the interval check below with whatever the TimeInterval holds.
          Hashtable errorHash = new Hashtable();
          errorHash.put("titleText",ResourceBundle.getBundle( ((undoMsgClass == null) ?
        (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
         :undoMsgClass)
        .getName(),request.getLocale()).getString("INVALID_INTERVAL"));
        errorHash.put("mainText",e.getMessage());
          request.setAttribute("errors", errorHash);
      }

    // check the time frame
    try
      {
        // An interval the data source rejects gets INTERVAL_RULE as its text and the interval page
        // again; an accepted one becomes both the current interval and the saved custom period.
        boolean valid = undoDataSource.timeIntervalValidated(tib);

        if (!valid)
          {
            Hashtable errorHash = new Hashtable();
            ResourceBundle bundle = ResourceBundle.getBundle( ((undoMsgClass == null) ? 
        (undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
                        : undoMsgClass)
        .getName(),request.getLocale());
            errorHash.put("titleText",bundle.getString("INVALID_INTERVAL"));
            errorHash.put("mainText",bundle.getString("INTERVAL_RULE"));
            request.setAttribute("errors", errorHash);

            // stay on same screen
            if (fileName.equals(UNDO_UI))
              return handleGo(pageInfo, UNDO_INTERVAL);
            return handleGo(pageInfo, UNDO_INTERVAL_MGMT);
          }

        undoDataSource.setTimeInterval(tib);

        // reset the last custom
        undoDataSource.setCustomizeAnalysisTimePeriod(tib);
      }
    catch(SQLException e)
      {
        throw new ServletException(e.getMessage());
      }

    if (fileName.equals(UNDO_UI))
      return handleUpdate(pageInfo, UPDATE_INTERVAL); // keep on same page
    return handleGo(pageInfo, fileName);
  }

  /*
   * Called when "CANCEL" pressed on the customize panel.
   */
  private String onCancelCustomize(PageInfo pageInfo, String fileName)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    UndoAdvisoryDataSource undoDataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
    // The data source drops the interval edit; the calling page is then shown again, through
    // handleUpdate for the advisor.
    undoDataSource.cancelCustomizeInterval();

    if (fileName.equals(UNDO_UI))
      return handleUpdate(pageInfo, UPDATE_INTERVAL); // keep on same page
    return handleGo(pageInfo, fileName);
  }


  /*
   * Called when "OK" pressed from the turn on confirmation screen
   */
  private String onTurnOnAutoTune(PageInfo pageInfo, String fileName)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    UndoAdvisoryDataSource undoDataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
    try
      {
        // A SQLException from turning on auto tuning fails the request; otherwise the given page
        // is shown, which handleEvent passes as the management page.
        undoDataSource.turnOnAutoTune();
      }
    catch (SQLException e)
      {
        throw new ServletException(e.getMessage());
      }
    return handleGo(pageInfo, fileName);
  }


  // event-driven, called in handle... method
  private String getTurnOnAutoTuneURL(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = getTarget(request);
    String targetType = getType(request);
    // Link for the "turnOnAutoTune" event with id 2, which onUpdate and onGo publish as
    // "turnOnURL".
    String destURL = request.getContextPath()+UNDO_CONTROLLER +
                   "?id=" + UndoAdvisoryController.ID_UNDO_MANAGEMENT
                  + "&event=turnOnAutoTune"
                  + "&target=" + targetName + "&type=" + targetType ;
    return destURL;
  }


  // event-driven, called in handle... method
  private String getCancelTurnOnAutoTuneURL(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = getTarget(request);
    String targetType = getType(request);
    // Link for the "cancelMgmt" event with id 2, published as "backURL", so going back runs
    // onCancelCustomize on the management side.
    String destURL = request.getContextPath()+UNDO_CONTROLLER +
                   "?id=" + UndoAdvisoryController.ID_UNDO_MANAGEMENT
                  + "&event=cancelMgmt"
                  + "&target=" + targetName + "&type=" + targetType ;
    return destURL;
  }


  // event-driven, called in handle... method
  private String getRetentionLinkDestination(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = getTarget(request);
    String targetType = getType(request);
    // Builds the same string as getAdvisorURL: the "advise" event with id 1.
    String destURL = request.getContextPath()+UNDO_CONTROLLER +
          "?id="+UndoAdvisoryController.ID_UNDO_ADVICE
          + "&event=advise"
          + "&target=" + targetName + "&type=" + targetType ;
    return destURL;
  }


  // event-driven, called in handle... method
  private String getApplyURL(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = getTarget(request);
    String targetType = getType(request);
    // Link for the "apply" event with id 1, published as "applyURL".
    String destURL = request.getContextPath()+UNDO_CONTROLLER
                + "?id=" + UndoAdvisoryController.ID_UNDO_ADVICE
                + "&event=apply"
                + "&target=" + targetName + "&type=" + targetType ;
    return destURL;
  }


  // event driven, called in handle... method
  private String getEditTbsURL(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = getTarget(request);
    String targetType = getType(request);

    // Reads the cached data source, so it must already be cached; deliverUndoManagementPage caches
    // it before calling here.
    UndoAdvisoryDataSource uads = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");

    String destURL = "";
    // health indicator 4 routes to databaseObjectsSearch instead of the undo tablespace
    if (uads.getHealthIndicator() == 4)
      destURL = request.getContextPath()+ 
        "/console/database/databaseObjectsSearch" +
        "?event=search"
        +"&target=" + targetName + "&type=" + targetType 
        + "&otype=TABLESPACE" ;
    else
      destURL = request.getContextPath() +
        "/console/database/storage/tablespace" +
        "?event=edit&target="+targetName+"&type="+targetType
        + "&oname=" + uads.getCurrUndoTbs() + "&otype=TABLESPACE" ;
    return destURL;
  }


  private String getRbuOkURL(PageInfo pageInfo) 
        throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = getTarget(request);
    String targetType = getType(request);
    // Link to the instance site map with the "doLoad" event, set as "rbuOkURL" only when undo
    // management is not AUTO or the database lacks server-managed undo.
    String destURL = request.getContextPath()+"/console/database/instance/sitemap" 
        + "?event=" + "doLoad" 
        + "&target=" + targetName + "&type=" + targetType + "&pageNum=3";
    return destURL;
  }
  


  private String getAdvisorURL(PageInfo pageInfo) 
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = getTarget(request);
    String targetType = getType(request);
    String destURL = request.getContextPath()+UNDO_CONTROLLER 
    + "?id=" + UndoAdvisoryController.ID_UNDO_ADVICE
          + "&event=advise"
          + "&target="+targetName+"&type="+targetType;
    return destURL;
  }


  private String getTarget(HttpServletRequest request)
  {
    // Empty string when the parameter is absent, so built links carry "target=" rather than
    // "target=null"; getType below does the same for "type".
    String targetName= "";
    if (request.getParameter("target")!= null)
      targetName = request.getParameter("target");
    return targetName;
  }
  private String getType(HttpServletRequest request)
  {
    String targetType = "";
    if (request.getParameter("type")!= null)
      targetType= request.getParameter("type");
    return targetType;
  }


  /*
   * Returns the index corresponding to the choice made in the switch tablespace combo.
   */
  private int getSelectedIndex(PageInfo pageInfo)
    throws NumberFormatException
  {
    // The combo's value arrives in "selectUndoTablespace:selected" and is trimmed first.
    String selected = trimReqParam(pageInfo.getServletRequest().getParameter("selectUndoTablespace:selected"));

    int selection = -1; // no default
    // null, the text "null" or an empty string mean no choice and give -1; otherwise, e.g., " 2 "
    // trims to "2" and parses to 2.
    if ( (selected == null) || (selected.equals("null")) || (selected.length() == 0) )
      return selection;

    try
      {
        selection = Integer.parseInt(selected);

        return selection;
      }
    catch (NumberFormatException e)
      {
        // Non-numeric input is logged at ERROR level and rethrown to the caller.
        if (m_logger.isEnabledFor(Priority.ERROR))
          m_logger.error("UndoAdvisoryController.getSelectedIndex(): NumberFormatException: " + e.getMessage());
        throw e;
      }
  }


  /**
   * Trims surrounding whitespace, e.g. "  3 " becomes "3"; null and empty strings come back
   * unchanged.
   */
  public static String trimReqParam(String targetName)
  {
    if ( (targetName != null) && (targetName.length() != 0) )
      return targetName.trim();

    return targetName;
  }


  /**
   * Returns a defined page after the appropriate error checking and context set up.
   */
  // overridden to set the message bundles, the undo bean and its time interval
  // before the page is delivered
  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute("msgBundle",
                         new BundleDataObject(NLSUtil.getBundle(((undoMsgClass == null)
                                                                 ?(undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
                                                                 : undoMsgClass)
                                                                .getName(), request )));  

    ResourceBundle bundle = ResourceBundle.getBundle(
         ((dbMsgClass == null) ? (dbMsgClass =
           loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
                   :dbMsgClass)
      .getName(),request.getLocale());
    String undoTitle = new StringBuffer()
      .append(bundle.getString("OEMTITLE"))
      .append(bundle.getString("UNDO_MGMT"))
      .toString();
    request.setAttribute("undoTitle",undoTitle);

    // The data-source attributes are added only when a data source is cached; DBController's
    // handleGoto then picks the page, and handleSort below follows the same pattern.
    UndoAdvisoryDataSource dataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
    if (dataSource != null)
      {
        request.setAttribute("undoBean",dataSource);
        request.setAttribute("tib",dataSource.getTimeInterval());
        request.setAttribute( "DBObjectBundle", new BundleDataObject(
                             NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                                : dbObjectMsgClass).getName(), request )));
      }

    return super.handleGoto(pageInfo);
  }


  /*
   * overridden to set the message bundles, the undo bean and its time interval
   * before the sorted page is delivered
   */
  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute("msgBundle",
                         new BundleDataObject(NLSUtil.getBundle(((undoMsgClass == null)
                                                                 ?(undoMsgClass = loadClass("oracle.sysman.db.rsc.inst.UndoMsg"))
                                                                 : undoMsgClass)
                                                                .getName(), request )));  

    ResourceBundle bundle = ResourceBundle.getBundle(
         ((dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
                           : dbMsgClass)
      .getName(),request.getLocale());
    String undoTitle = new StringBuffer()
      .append(bundle.getString("OEMTITLE"))
      .append(bundle.getString("UNDO_MGMT"))
      .toString();
    request.setAttribute("undoTitle",undoTitle);

    UndoAdvisoryDataSource dataSource = (UndoAdvisoryDataSource)getCachedObject(pageInfo,"undoBean");
    if (dataSource != null)
      {
        request.setAttribute("undoBean",dataSource);
        request.setAttribute("tib",dataSource.getTimeInterval());
        request.setAttribute( "DBObjectBundle", new BundleDataObject(
                           NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                              : dbObjectMsgClass).getName(), request )));
      }

    return super.handleSort(pageInfo);
  }


  /**
   * Gets the associated bean.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    // Goes through this class's getCachedObject, so the returned data source already carries the
    // current request's locale.
    return getCachedObject(pageInfo,"undoBean");
  }
  /**
   * Loads a class by name with Class.forName. A missing class becomes a NoClassDefFoundError, an
   * Error that the catch (Exception) blocks in this class do not catch.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage());}
    
}
}
