/*
 * Drives the disk-group administration pages by mapping each request event in onEvent to the path
 * of the next page. A single OSMAdminDataSource bean, cached through RootController, carries the
 * connection, the instance list, the chosen filter instances, the refresh choice and the
 * OsmProcess between requests. Mount, dismount, delete and similar actions pass from a selection
 * step (onGo, onDelete, handleMountAll, handleDismountAll), through a confirmation or RAC
 * instance-selection page (handleConfirm), to onDoCommand. onDoCommand either runs the command at
 * once through OsmObjectCommandHandler and redirects with updateOK, or hands per-instance
 * connections to OsmProcess and returns the progress page that the "refresh" event polls. Request
 * attributes written here, such as oname, optionChoice and confirmationText, are read by the pages
 * and by later steps, so the bean's connection and instances must be set before getRacAsm is
 * consulted.
 */
package oracle.sysman.db.adm.osm;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.osm.DiskGroupsDataSource;
import oracle.sysman.emo.adm.osm.OSMAdminDataSource;
import oracle.sysman.emo.adm.osm.OperationsDataSource;
import oracle.sysman.emo.adm.osm.OsmObjectCommandHandler;
import oracle.sysman.emo.adm.osm.OsmProcess;
import oracle.sysman.emo.adm.osm.OsmUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class OsmAdminController extends OsmController
{
  /**
   * Page paths returned by onEvent and its helpers. getPageHeader, getNavigatorPath and
   * getHelpTopic compare pageInfo.getFileName() against these same strings, so any change must
   * still match the paths the pages are served under.
   */
  private static String DISKGROUPS_PAGE = "/database/osm/diskGroups";
  private static String OSM_CONFIRMATION_PAGE = "/database/osm/osmConfirmation";
  private static String VIEW_OPERATIONS_PAGE = "/database/osm/viewOperations";
  private static String DROPDG_OPTIONS_PAGE = "/database/osm/dropDG";
  private static String OSM_RACSELECTION_PAGE = "/database/osm/osmRacSelection";
  private static String OSM_PROCESS = "/database/osm/osmProcess";


  /**
   * Component name of the disk-group table. getFormValueFromUI uses it to build parameter keys
   * such as "diskGroupsTableUI:selected" and "diskGroupsTableUI:NAME:<row>", and getSelectedIndex
   * uses it the same way.
   */
  private static String DGTABLE_UI = "diskGroupsTableUI";
  /**
   * Preset values for the "option" attribute on the drop page; getAdvancedOptionsPage preselects
   * INCLUDE.
   */
  private static String INCLUDE = "INCLUDE";
  private static String EXCLUDE = "EXCLUDE";

  /**
   * Package-visible names shared with the force-options page. OPTION_ATTR holds NOFORCE or FORCE,
   * and the *_ATTR constants name the request attributes that setupForceOptionsAttributes fills
   * with bundle text.
   */
  final static String OSM_FORCE_OPTIONS_PAGE = "/database/osm/osmForceOptions";
  final static String OPTION_ATTR = "option";
  final static String NOFORCE = "NOFORCE";
  final static String FORCE = "FORCE";
  final static String FORCEOPT_TITLE_ATTR = "forceOptionsTitle";
  final static String FORCEOPT_INSTRUCTION_ATTR = "forceOptionsInstruction";
  final static String NOFORCE_DESC_ATTR = "noforceOptionDesc";
  final static String FORCE_DESC_ATTR = "forceOptionDesc";

  /**
   * Used by _setAddress to log repository lookup failures and missing address data.
   */
  private static Category s_log
    = Category.getInstance("osm.osmAdmin");

  // Lazily loaded classes whose names are used for bundle and service lookups
  static Class osmObjectMsgClass;
  /**
   * Each field stays null until first use and is then filled by the `x == null ? x =
   * loadClass(...) : x` pattern. Only getName() is ever taken from them, as a bundle name, a cache
   * key or a service name.
   */
  static Class dbObjectMsgClass;
  static Class diskGroupControllerClass;
  static Class DBMsgClass;
  static Class connectionServiceClass;


  /**
   * Looks up the bean under key "osmAdminBean", scoped by this class name, in the RootController
   * cache. On the first call getNewBean creates it and stores it, so later events reach the same
   * object, and with it the same connection, filter instances and process bean.
   */
  protected Object getBean(PageInfo currentInfo)
  {
    HttpServletRequest request = currentInfo.getServletRequest();
    CacheManager cache = (CacheManager)ServiceUtil.getService(currentInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    Object cookieBean = null;

    Object bean = RootController.getCachedObject(currentInfo, getClass().getName(),
                                                 "osmAdminBean");


    if (bean == null)
    {
      bean = getNewBean(currentInfo);
      RootController.setCachedObject(currentInfo, getClass().getName(),
                                     "osmAdminBean", bean);
    }

    return bean;
  }




  /**
   * Creates an empty OSMAdminDataSource tied to the client locale of the current request. Because
   * getBean caches the result, later requests keep the locale that was set when the bean was
   * created.
   */
  protected Object getNewBean(PageInfo currentInfo)
  {
    HttpServletRequest request = currentInfo.getServletRequest();
    OSMAdminDataSource abean = new OSMAdminDataSource();

    abean.setLocale(NLSUtil.getClientLocale(request));

    return abean;
  }


  /**
   * Builds the context passed to the command handler. A request parameter wins over a request
   * attribute of the same name, and the attribute covers internal hand-offs, for example onGo
   * setting the "oname" attribute before calling onDoCommand. Empty values are left out of the
   * context. "option" is also dropped when it holds only whitespace, while "oname" is not trimmed.
   */
  protected AdminObjectContext
    getContextForOperation(PageInfo pageInfo)
  {
    HttpServletRequest httpRequest = pageInfo.getServletRequest();
    AdminObjectContext ctx = new AdminObjectContext();

    String oname = httpRequest.getParameter("oname");
    String option = httpRequest.getParameter("option");

    if ((oname == null) || (oname.equals("")))
    {
      oname = (String)httpRequest.getAttribute("oname");
    }

    if ((option == null) || (option.equals("")))
    {
      option = (String)httpRequest.getAttribute("option");
    }

    if((oname != null) && (!oname.equals("")) )
    {
      ctx.setContextAttribute("oname", oname);
    }

    if ((option != null) && (!option.trim().equals("")))
    {
      ctx.setContextAttribute("option", option);
    }
    return ctx;
  }


  /**
   * Only "create" yields a forward, to the disk-group creation page; any other event returns null
   * from here.
   */
  protected PageForward handleFwdEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    if(event.equals("create"))
      return onCreate(pageInfo);

    return null;
  }



  // Map the event to a page.
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, java.io.IOException
  {
    // errors collects problems from the helpers. If it is non-empty at the end, it is published as
    // the "errors" request attribute. Events that match none of the branches fall through to the
    // disk-group list.
    PageInfo currentInfo = pageInfo;

    HttpServletRequest req = currentInfo.getServletRequest();

    OSMAdminDataSource absb = null;


    // pageName is read only by the "refresh" and "cancelProcess" branches. The refresh branch
    // calls pageName.equals directly, so it expects the parameter to be present on the request.
    String pageName = req.getParameter("pageName");
    String mainPage = null;
    Hashtable errors = new Hashtable();

    if(event.equals("delete"))
      mainPage = onDelete(currentInfo);

    else if(event.equals("go"))
      mainPage = onGo(currentInfo, errors);

    else if(event.equals("doCommand"))
      mainPage = onDoCommand(currentInfo, errors);

    else if(event.equals("doOkay"))
    {
      // handle the OK event here
      onSubmitForm(currentInfo);
      // onSubmitForm runs before handleConfirm, which then reads the instances chosen in the
      // shuttle on the RAC selection page.
      mainPage = handleConfirm(currentInfo, errors);
    }
    else if(event.equals("viewOperations"))
    {
      mainPage = handleViewOperations(currentInfo, errors);
    }
    else if (event.equals("refresh"))
    {
      // Polls the background process. While processingDone is false, the progress page is returned
      // again. On the first refresh after completion, setFinalRefresh is called and the progress
      // page is shown once more. On the next refresh the outcome is posted and the disk groups are
      // shown. Trace: not done gives OSM_PROCESS; done with no final refresh gives OSM_PROCESS;
      // done with final refresh gives DISKGROUPS_PAGE.
      if(pageName.equals(OSM_PROCESS))
      {
        absb = (OSMAdminDataSource)getBean(currentInfo);

        if(!absb.getProcessBean().processingDone())
        {
          return OSM_PROCESS;
        }
        else
        {
          if(!absb.getProcessBean().getFinalRefresh())
          {
            absb.getProcessBean().setFinalRefresh();
            return OSM_PROCESS;
          }
          else
          {
             // On failure, getError() is published as "errors". Otherwise the same getError()
             // value is shown as a confirmation message box.
             if(absb.getProcessBean().processingError())
             {
                req.setAttribute("errors", absb.getProcessBean().getError());
             }
             else
             {
                req.setAttribute("msgBox", absb.getProcessBean().getError());
                req.setAttribute("messageType", "confirmation");
             }

             return handleShowDGs(currentInfo, errors);
          }
        }
      }
      else
        mainPage = handleRefresh(currentInfo, errors);
    }
    else if(event.equals("mountAll"))
    {
      mainPage = handleMountAll(currentInfo, errors);
    }
    else if(event.equals("dismountAll"))
    {
      mainPage = handleDismountAll(currentInfo, errors);
    }
    else if (event.equals("showAdvancedOptions"))
    {
      mainPage = handleShowAdvOptions(currentInfo, errors);
    }
    else if(event.equals("cancelAdvancedOptions"))
    {
      mainPage = handleGotoConfirmation(currentInfo, errors);
    }
    else if(event.equals("setAdvancedOptions"))
    {
      mainPage = handleSetAdvOptions(currentInfo, errors);
    }
    else if(event.equals("cancelProcess") &&
            pageName.equals(OSM_PROCESS))
    {
      // The progress page is returned again so the next refresh can observe the cancelled state.
      absb = (OSMAdminDataSource)getBean(currentInfo);
      absb.getProcessBean().cancelProcessing();
      return OSM_PROCESS;
    }
    else
    {
       mainPage = handleShowDGs(currentInfo, errors);
    }

    // errors is created non-null above, so in practice only the emptiness test decides whether it
    // is published.
    if((errors != null) && (!errors.isEmpty()))
      pageInfo.getServletRequest().setAttribute("errors", errors);

    return mainPage;
 }


  /**
   * Sets optionChoice "MOUNT" and oname "ALL" as request attributes rather than parameters,
   * because onDoCommand and getContextForOperation fall back to attributes. The connection and the
   * instance list must be in the bean before getRacAsm is read. Without RAC, the mount runs at
   * once with no confirmation. With RAC, the RAC instance-selection page is shown first.
   */
  private String handleMountAll(PageInfo pageInfo, Hashtable errors)
    throws ServletException, java.io.IOException
  {
    String option = "MOUNT";
    String mainPage = OSM_RACSELECTION_PAGE;

    HttpServletRequest httpRequest = pageInfo.getServletRequest();
    httpRequest.setAttribute("optionChoice", option);
    httpRequest.setAttribute("oname", "ALL");

    OSMAdminDataSource absb = (OSMAdminDataSource)getBean(pageInfo);

    absb.setPageInfo(pageInfo);

    // Set the  OSM connection for the MBean
    EMConnection conn = getOSMConnection(pageInfo);
    // A missing connection is only recorded, and populateInstances still runs on the bean as it
    // stands.
    if(conn == null)
      errors.put("mainText", "OSM_CONNECTION_NOT_AVAILABLE");
    else
      absb.setOSMConnection(conn);

    absb.populateInstances();

    if (absb.getRacAsm() != true)
    {
      // In the synchronous case onDoCommand redirects with oname=ALL and updateOK=MOUNT, which
      // handleShowDGs turns into the ALL_MOUNT_SUCC_MSG text.
      mainPage = onDoCommand(pageInfo, errors);

    }
    else 
    {
      String cxtPath = httpRequest.getContextPath();
      String url = OsmUtil.getURL(cxtPath + "/console/database/osm/osmAdmin",
                                                            pageInfo.getProperties(),
                                                             null);  

      ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                      (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                      httpRequest);
  
      // getNavigatorPath shows this header as the breadcrumb on the RAC selection page.
      absb.setRACSelectionPageHeader(resBundle_osmObject.getString(
                                          "MOUNT_SPECIFY_RAC_INSTANCES_TITLE"));

      // Both backURL and the bundle's capitalized "all" label are read by the selection page.
      httpRequest.setAttribute("backURL", url);
      httpRequest.setAttribute("osmConfirmBean", absb);
      httpRequest.setAttribute("diskGroupName",
                resBundle_osmObject.getString("CAPITALIZED_ALL"));
    }

    return mainPage;
  }


  /**
   * Dismount-all never executes here; it returns either the confirmation page or, for RAC, the
   * instance-selection page. The confirmation text fills SURE_USEROPS with three arguments: the
   * DISMOUNT, ALL and DISKGROUPS bundle strings.
   */
  private String handleDismountAll(PageInfo pageInfo, Hashtable errors)
  {
     String mainPage =  OSM_CONFIRMATION_PAGE;
     String option = "DISMOUNT_ALL";

    HttpServletRequest httpRequest = pageInfo.getServletRequest();
    ResourceBundle resBundle_dbObject = NLSUtil.getBundle(
                          (dbObjectMsgClass==null?dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
                          httpRequest);

    ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        httpRequest);

    String confirmText = new MessageFormat(
                       resBundle_dbObject.getString("SURE_USEROPS")).format(
                       new Object[]{                         
                       resBundle_osmObject.getString("DISMOUNT"),
                       resBundle_osmObject.getString("ALL"),
                       resBundle_osmObject.getString("DISKGROUPS") });

    // Passing DISMOUNT_ALL makes isAdvancedOptionsAvailable true, so the confirmation page can
    // offer the force options page.
    setRequestAttributesForAdminOps(pageInfo, "ALL", "",
                   "DISMOUNT_ALL", confirmText);

    OSMAdminDataSource absb = (OSMAdminDataSource)getBean(pageInfo);

    absb.setPageInfo(pageInfo);

    // Set the  OSM connection for the MBean
    EMConnection conn = getOSMConnection(pageInfo);
    if(conn == null)
      errors.put("mainText", "OSM_CONNECTION_NOT_AVAILABLE");
    else
      absb.setOSMConnection(conn);

    absb.populateInstances();

    // The confirmation attributes set above stay on the request; with RAC, only the target page
    // changes to the selection page, with the dismount header.
    if (absb.getRacAsm() == true)
    {
      absb.setRACSelectionPageHeader(resBundle_osmObject.getString(
                                          "DISMOUNT_SPECIFY_RAC_INSTANCES_TITLE"));

      httpRequest.setAttribute("osmConfirmBean", absb);
      httpRequest.setAttribute("diskGroupName",
                resBundle_osmObject.getString("CAPITALIZED_ALL"));

      mainPage = OSM_RACSELECTION_PAGE;
    }

    return mainPage;
  }


  /**
   * Rewrites the confirmation attributes with empty confirmation text, then lets
   * getAdvancedOptionsPage pick the options page. The result is null when optionChoice is missing
   * or is not DISMOUNT, DISMOUNT_ALL or DELETE.
   */
  private String handleShowAdvOptions(PageInfo pageInfo, Hashtable errors)
  {
    String mainPage =  null;

    HttpServletRequest httpRequest = pageInfo.getServletRequest();
    String oname = httpRequest.getParameter("oname");
    String option = httpRequest.getParameter("optionChoice");

    setRequestAttributesForAdminOps(pageInfo, oname, "", option, "");

    mainPage = getAdvancedOptionsPage(pageInfo);

    return mainPage;
  }


  /**
   * DISMOUNT and DISMOUNT_ALL lead to the force-options page, with NOFORCE preselected by
   * setupForceOptionsAttributes. DELETE leads to the drop page with INCLUDE preselected. Any other
   * value returns null.
   */
  private static String getAdvancedOptionsPage(PageInfo pageInfo)
  {
    String mainPage = null;

    HttpServletRequest httpRequest = pageInfo.getServletRequest();

    String option = httpRequest.getParameter("optionChoice");

    if(option == null)
      return null;

    if((option.equals("DISMOUNT")) || (option.equals("DISMOUNT_ALL")))
    {
      setupForceOptionsAttributes(pageInfo);

      mainPage = OSM_FORCE_OPTIONS_PAGE;
    }
    else if (option.equals("DELETE"))
    {
      httpRequest.setAttribute(OPTION_ATTR, INCLUDE);
      mainPage = DROPDG_OPTIONS_PAGE;
    }

    return mainPage;
  }

  /**
   * Copies the posted choice (FORCE or NOFORCE, or INCLUDE or EXCLUDE) into a request attribute,
   * then rebuilds the confirmation page. Because the event is "setAdvancedOptions",
   * setRequestAttributesForAdminOps appends the force description when FORCE was chosen for a
   * dismount.
   */
  private String handleSetAdvOptions(PageInfo pageInfo, Hashtable errors)
  {
    String mainPage = null;

    HttpServletRequest httpRequest = pageInfo.getServletRequest();

    String option = httpRequest.getParameter("option");
    httpRequest.setAttribute("option", option);

    return handleGotoConfirmation(pageInfo, errors);
  }


  /**
   * Builds one of three confirmation texts. DELETE fills SURE_DELETE with the DISKGROUP label and
   * oname. DISMOUNT_ALL fills SURE_USEROPS with the DISMOUNT, ALL and DISKGROUPS labels. Any other
   * option is itself used as a bundle key, so it must be non-null and have an entry. Example:
   * option REBALANCE with oname DATA formats SURE_USEROPS with the REBALANCE label, the DISKGROUP
   * label and "DATA".
   */
  private String handleGotoConfirmation(PageInfo pageInfo, Hashtable errors)
  {
    String mainPage =  OSM_CONFIRMATION_PAGE;

    HttpServletRequest httpRequest = pageInfo.getServletRequest();

    String oname = httpRequest.getParameter("oname");
    String option = httpRequest.getParameter("optionChoice");

    ResourceBundle resBundle_dbObject = NLSUtil.getBundle(
                          (dbObjectMsgClass==null?dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
                          httpRequest);

    ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        httpRequest);

    String confirmText = "";
    if((option != null) && (option.equals("DELETE")))
    {
      confirmText = new MessageFormat(
                           resBundle_dbObject.getString("SURE_DELETE")).format(
                           new Object[]{                         
                           resBundle_osmObject.getString("DISKGROUP"),
                           oname });
    }
    else if (option != null && (option.equals("DISMOUNT_ALL")))
    {
      confirmText = new MessageFormat(
                       resBundle_dbObject.getString("SURE_USEROPS")).format(
                       new Object[]{                         
                       resBundle_osmObject.getString("DISMOUNT"),
                       resBundle_osmObject.getString("ALL"),
                       resBundle_osmObject.getString("DISKGROUPS") });
    }
    else
    {
      confirmText = new MessageFormat(
                       resBundle_dbObject.getString("SURE_USEROPS")).format(
                       new Object[]{                         
                       resBundle_osmObject.getString(option),
                       resBundle_osmObject.getString("DISKGROUP"), oname });
    }

    setRequestAttributesForAdminOps(pageInfo, oname, "", option, confirmText);

    return mainPage;
  }

  /**
   * Loads the disk-group table through the bean's DiskGroupsDataSource, then chooses which message
   * to show. Every return path yields DISKGROUPS_PAGE. Only a SQLException from populate is
   * caught, and it is put into errors under the title "Error".
   */
  private String handleShowDGs(PageInfo pageInfo, Hashtable errors)
  {
    try
    {
      OSMAdminDataSource absb = (OSMAdminDataSource) getBean(pageInfo);

      EMConnection conn = getOSMConnection(pageInfo);
      // The data source is fetched even when conn is null; only setOSMConnection and populate are
      // skipped in that case.
      DiskGroupsDataSource dg_src = absb.getDiskGroupsDataSource(conn);

      if(conn == null)
      {
        // Something is wrong with the OSM connection,
        // so just add text to errors
        errors.put("mainText", "OSM_CONNECTION_NOT_AVAILABLE");
      }
      else
      {
        dg_src.setOSMConnection(conn);
        dg_src.populate();
      }

      HttpServletRequest req = pageInfo.getServletRequest();
      // Creates a session if none exists yet; the returned session is not used here.
      req.getSession(true);
      // Before returning a page,
      // check if the Forward event contained a create
      // if it's not null, then show appropriate page

      ResourceBundle resBundle_dbObject = NLSUtil.getBundle(
                          (dbObjectMsgClass==null?dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
                          req);

      ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        req);

      // createErrors and createSuccess are plain flags on the URL. The actual content sits in the
      // RootController cache under DiskGroupController's class name, and it is cleared right after
      // reading so that a reload does not show it again.
      if(req.getParameter("createErrors") != null)
      {
        String cons_class_str = "oracle.sysman.db.adm.osm.DiskGroupController";
        cons_class_str = (diskGroupControllerClass==null?diskGroupControllerClass = loadClass(cons_class_str):diskGroupControllerClass).getName();

        Hashtable errs = (Hashtable)RootController.getCachedObject(
                                                         pageInfo,
                                                         cons_class_str,
                                                         "createErrors");
        req.setAttribute("errors", errs);
        RootController.setCachedObject(pageInfo, cons_class_str,
                                     "createErrors", null);
        // Returning here skips the updateOK handling below.
        return DISKGROUPS_PAGE;
      }
      else if(req.getParameter("createSuccess") != null)
      {
        String cons_class_str = "oracle.sysman.db.adm.osm.DiskGroupController";
        cons_class_str = (diskGroupControllerClass==null?diskGroupControllerClass = loadClass(cons_class_str):diskGroupControllerClass).getName();

        Hashtable msg = (Hashtable)RootController.getCachedObject(
                                                    pageInfo,
                                                    cons_class_str,
                                                   "createSuccess");
        req.setAttribute("msgBox", msg);
        req.setAttribute("messageType", "confirmation");
        RootController.setCachedObject(pageInfo, cons_class_str,
                                    "createSuccess", null);
        return DISKGROUPS_PAGE;
      }
      else if(req.getParameter("createOK") != null)
      {
        // createOK builds its own success text from SUCCESS_CREATE_OBJ_WITH_ARGS and does not
        // return, so an updateOK parameter on the same request is handled as well.
        Hashtable info = new Hashtable();
        info.put("titleText", resBundle_dbObject.getString("UPDATE_MESSAGE"));

        String oname = req.getParameter("oname");
        String text = new MessageFormat(
                       resBundle_dbObject.getString("SUCCESS_CREATE_OBJ_WITH_ARGS")).format(
                       new Object[]{                         
                       resBundle_osmObject.getString("DISKGROUP"),
                       oname });
        info.put("mainText", text);
        req.setAttribute("msgBox", info);
        req.setAttribute("messageType", "confirmation");

      }

      // updateOK carries the operation name from onDoCommand's redirect, and oname must be present
      // with it. ALL with DISMOUNT gives DISMOUNT_ALL_SUCC_MSG; ALL with MOUNT gives
      // ALL_MOUNT_SUCC_MSG. Anything else gives option + "_SUCC_MSG" formatted with the DISKGROUP
      // label and the name. Trace: updateOK=DISMOUNT_ALL and oname=ALL miss the first test and
      // also reach DISMOUNT_ALL_SUCC_MSG, through the generic branch.
      if(req.getParameter("updateOK") != null)
      {
        String oname = req.getParameter("oname");
        String option = req.getParameter("updateOK");
        String text = "";

        if((oname.equals("ALL") && (option.equals("DISMOUNT"))))
        {
          text = resBundle_osmObject.getString("DISMOUNT_ALL_SUCC_MSG");
        }
        else if((oname.equals("ALL") && (option.equals("MOUNT"))))
        {
          text = resBundle_osmObject.getString("ALL_MOUNT_SUCC_MSG");
        }
        else
        {
          text = new MessageFormat(resBundle_osmObject.getString(option + "_SUCC_MSG")).format(
                       new Object[]{                         
                       resBundle_osmObject.getString("DISKGROUP"),
                       oname });
        }

        Hashtable info = new Hashtable();
        info.put("titleText", resBundle_dbObject.getString("UPDATE_MESSAGE"));
        info.put("mainText", text);
        // Published as "info", unlike the create messages above, which use "msgBox".
        req.setAttribute("info", info);
      }

   }
   catch(SQLException se)
   {
     // Set these details in the error hashtable
     errors.put("titleText", "Error");
     errors.put("mainText", se.getMessage());
   }

   return DISKGROUPS_PAGE;
 }

 /**
  * Takes the selected row's NAME from the table, builds the SURE_DELETE confirmation and prepares
  * the confirmation page with option DELETE. setRequestAttributesForAdminOps skips cmdOptionText
  * and cmdOptionInfo for DELETE, so the two fixed texts below supply them.
  */
 private String onDelete(PageInfo currentInfo)
   throws ServletException, IOException
 {
   HttpServletRequest req = currentInfo.getServletRequest();
   ResourceBundle resBundle_dbObject = NLSUtil.getBundle(
                          (dbObjectMsgClass==null?dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
                          req);

   ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        req);


   String option = "DELETE";

   // Get the name of the disk group
   String dg_name = getFormValueFromUI(req, DGTABLE_UI, "NAME");

   // Get the Confirmation message
   String confirmText = new MessageFormat(
                       resBundle_dbObject.getString("SURE_DELETE")).format(
                       new Object[]{                         
                       resBundle_osmObject.getString("DISKGROUP"),
                       dg_name });

   if (confirmText == null)
     // no message was set so goto current page
     return null;


   // Generate the confirm page for the selected disk group
   setRequestAttributesForAdminOps(currentInfo, dg_name, "", option, confirmText);

   // Special case for delete
   req.setAttribute("cmdOptionText", "Include Contents");
   req.setAttribute("cmdOptionInfo", "Do you want to delete the disk group contents");

   return OSM_CONFIRMATION_PAGE;
 }


 /**
  * Runs the chosen command. optionChoice comes from the parameter, or else from the attribute set
  * by handleMountAll, and must be non-null. The command runs asynchronously only when the bean
  * reports RAC and the option is MOUNT, DISMOUNT, MOUNTALL or DISMOUNT_ALL. Otherwise the handler
  * runs it on the OSM connection: success redirects and returns null, and failure shows the disk
  * groups with errors.
  */
 private String onDoCommand(PageInfo pageInfo, Hashtable errors) throws ServletException, IOException
 {
   AdminObjectContext ctx = getContextForOperation(pageInfo);

   HttpServletRequest req = pageInfo.getServletRequest();

   String option = req.getParameter("optionChoice") != null ? req.getParameter("optionChoice")
                                                            : (String)req.getAttribute("optionChoice");

   String oname = (String)ctx.getContextAttribute("oname");
   OSMAdminDataSource absb = (OSMAdminDataSource)getBean(pageInfo);
   // Filter instances are the ones chosen on the RAC selection page and stored by handleConfirm;
   // only the asynchronous branch uses them.
   Vector inst_list = absb.getFilterInstances();

   OsmObjectCommandHandler handler = OsmObjectCommandHandler.getInstance();

   ResourceBundle resBundle_dbObject = NLSUtil.getBundle(
                          (dbObjectMsgClass==null?dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
                          req);

   boolean asynch = false;  //is this asynchronous?
  
   if((((OSMAdminDataSource) getBean(pageInfo)).getRacAsm()) &&
     ((option.equals("MOUNT")) ||
      (option.equals("DISMOUNT")) ||
      (option.equals("MOUNTALL")) ||
      (option.equals("DISMOUNT_ALL"))))
   {
     asynch = true;
   }

   if(!asynch)
   {
     try
     {
       // Any exception from the handler is caught and reported under the SQL_ERROR title with the
       // exception message.
       handler.commandIssued(option, getOSMConnection(pageInfo), ctx);
     }
     catch(Exception e)
     {
       errors.put("titleText", resBundle_dbObject.getString("SQL_ERROR"));
       errors.put("mainText", e.getMessage());
       req.setAttribute("errors", errors);
     }

     // Entries that callers put into errors earlier, such as OSM_CONNECTION_NOT_AVAILABLE from
     // onGo or handleMountAll, also stop the redirect here.
     if((errors == null) || (errors.isEmpty()))
     {
        Hashtable httpParams = new Hashtable();
        httpParams.put("oname", oname);
        httpParams.put("updateOK", option);
        String cxtPath = req.getContextPath();
        String url = OsmUtil.getURL(cxtPath + "/console/database/osm/osmAdmin",
                                                            pageInfo.getProperties(),
                                                             httpParams);
        // The redirect URL carries oname and updateOK, which handleShowDGs turns into the success
        // message. null is returned because the forward decides the next page.
        setPageForward(pageInfo, new PageForward(url, true));
        return null;
      }
    }
    else 
    {
      OsmProcess processBean = absb.getProcessBean();

      // A bean runs one background operation at a time. A new request while one is running gets an
      // error and the disk-group list.
      if(!processBean.processingDone())
      {
        errors.put("titleText", "Error");
        errors.put("mainText", "Operation already in progress");
        req.setAttribute("errors", errors);
        return handleShowDGs(pageInfo, errors);
      }

      ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        req);

      Vector cons = new Vector();

      // cons runs parallel to inst_list, so element i belongs to instance i. A failed connection
      // is kept as null so the positions stay aligned.
      for(int i = 0; i < inst_list.size(); i++)
      {
        EMConnection c = null;
        try
        {
          c = getInstConnection(pageInfo, (String)inst_list.elementAt(i));
        }
        catch(Exception e)
        {
          // keep a null connection for this instance
        }

        cons.addElement(c);
      }

      // All four setters run before startProcessing so the process begins with complete inputs.
      processBean.setInstConnections(cons);
      processBean.setInstNames(inst_list);
      processBean.setContext(ctx);
      processBean.setOptionChoice(option);

      processBean.startProcessing();

      return OSM_PROCESS;
    }

      return handleShowDGs(pageInfo, errors);
    }


    /**
     * Handles the action chosen in the dropdown for the selected table row. The connection and
     * instances are loaded into the bean first because getRacAsm decides the route. A non-RAC
     * MOUNT runs at once. Any other option gets a SURE_USEROPS confirmation, shown either on the
     * RAC selection page or on the plain confirmation page.
     */
    private String onGo(PageInfo currentInfo, Hashtable errors)
      throws ServletException, IOException
    {
      HttpServletRequest req = currentInfo.getServletRequest();

        ResourceBundle resBundle_dbObject = NLSUtil.getBundle(
                          (dbObjectMsgClass==null?dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
                          req);

        ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        req);

       String option = req.getParameter("optionChoice");
     // Name of the selected disk group
     String dg_name = getFormValueFromUI(req, DGTABLE_UI, "NAME");

     OSMAdminDataSource absb = (OSMAdminDataSource)getBean(currentInfo);

     absb.setPageInfo(currentInfo);

     // Set the  OSM connection for the MBean
     EMConnection conn = getOSMConnection(currentInfo);
     if(conn == null)
       errors.put("mainText", "OSM_CONNECTION_NOT_AVAILABLE");
     else
       absb.setOSMConnection(conn);


    absb.populateInstances();


     // The name is passed as an attribute because this request identifies the row through table
     // fields, not through an oname parameter. "MOUNT".equals tolerates a null option, but the
     // getString(option) below does not.
     if(("MOUNT".equals(option)) && !absb.getRacAsm())
     {
       req.setAttribute("oname",dg_name);
       return onDoCommand(currentInfo, errors);
     }

     // Get the Confirmation message
     String confirmText = new MessageFormat(
                       resBundle_dbObject.getString("SURE_USEROPS")).format(
                       new Object[]{                         
                       resBundle_osmObject.getString(option),
                       resBundle_osmObject.getString("DISKGROUP"),
                       dg_name });


     setRequestAttributesForAdminOps(currentInfo, dg_name, "", option, confirmText);

     // With RAC, every option goes through instance selection. The header depends on the option,
     // with a fixed English title when no bundle key applies.
     if(absb.getRacAsm())
     {
       if(option.equals("MOUNT"))
         absb.setRACSelectionPageHeader(resBundle_osmObject.getString(
                                          "MOUNT_SPECIFY_RAC_INSTANCES_TITLE"));
       else if((option.equals("DISMOUNT")) || (option.equals("DISMOUNT_ALL")))
         absb.setRACSelectionPageHeader(resBundle_osmObject.getString(
                                          "DISMOUNT_SPECIFY_RAC_INSTANCES_TITLE"));
       else
         absb.setRACSelectionPageHeader("Select ASM Instances");

       req.setAttribute("osmConfirmBean", absb);
       req.setAttribute("diskGroupName", dg_name);

       return OSM_RACSELECTION_PAGE;
     }

    return OSM_CONFIRMATION_PAGE;
  }


    /**
     * Reads the "<comp>:items" parameter and splits it on ';'. StringTokenizer drops empty pieces,
     * so "a;b;;c" becomes [a, b, c]. A missing parameter yields an empty vector.
     */
    private Vector getShuttleItems(HttpServletRequest req, String comp_name)
    {
      String arg_out = req.getParameter(comp_name + ":items");

      Vector result = new Vector();

      if (null != arg_out)
      {
        StringTokenizer st = new StringTokenizer(arg_out, ";");

        while (st.hasMoreTokens())
        {
          String str = st.nextToken();
          result.addElement(str);
        }
      }

      return result;
    }

    /**
     * Entered from doOkay on the RAC selection page. It stores the chosen instances in the bean
     * for onDoCommand. MOUNT executes immediately, and any other option continues to the
     * confirmation page.
     */
    private String handleConfirm(PageInfo pageInfo, Hashtable errors)
      throws ServletException, IOException
    {
      HttpServletRequest req = pageInfo.getServletRequest();

      Vector instNames = getShuttleItems(req, "clusterAsmInstances:trailing");

      OSMAdminDataSource absb = (OSMAdminDataSource)getBean(pageInfo);

      absb.setFilterInstances(instNames);

      String option = req.getParameter("optionChoice");

      if("MOUNT".equals(option))
        return onDoCommand(pageInfo, errors);

      return handleGotoConfirmation(pageInfo, errors);
}



  /**
   * Sends the browser to the disk-group creation page with event=create and a cancelURL that leads
   * back to this admin page.
   */
  private PageForward onCreate(PageInfo currentInfo)
    throws ServletException, IOException
  {
    HttpServletRequest req = currentInfo.getServletRequest();

    Hashtable httpParams = new Hashtable();
    httpParams.put("cancelURL",  OsmUtil.getURL(req.getContextPath() + "/console/database/osm/osmAdmin",
                                                            currentInfo.getProperties(),
                                                             null));

     httpParams.put("event", "create");

     String url = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                              currentInfo.getProperties(),
                                                              httpParams, true);
     return new PageForward(url, true);
  }


  /**
   * Stores the posted refreshChoice in the bean, where it persists between requests, then rebuilds
   * the operations view; handleViewOperations echoes the choice back as an attribute.
   */
  private String handleRefresh(PageInfo pageInfo, Hashtable errors)
    throws ServletException, IOException
  {
    String action = VIEW_OPERATIONS_PAGE;

    HttpServletRequest http_req =
       pageInfo.getServletRequest();

    OSMAdminDataSource absb =
       (OSMAdminDataSource) getBean(pageInfo);

    String refreshChoice = http_req.getParameter("refreshChoice");

    absb.setRefreshChoice(refreshChoice);

    action = handleViewOperations(pageInfo, errors);

    return action;
  }


  /**
   * Loads pending operations for the disk group named in the oname parameter and formats
   * PENDING_OPERATIONS_HEADER with that name. getPageHeader reads that header as the page title.
   * The method returns VIEW_OPERATIONS_PAGE on every path; a missing connection or a SQLException
   * is recorded in errors.
   */
  private String handleViewOperations(PageInfo pageInfo, Hashtable errors)
    throws ServletException, IOException
  {
    String action = VIEW_OPERATIONS_PAGE;
    String dg_name = null;

    HttpServletRequest http_req =
       pageInfo.getServletRequest();

    OSMAdminDataSource absb =
       (OSMAdminDataSource) getBean(pageInfo);

    dg_name = http_req.getParameter("oname");

    OperationsDataSource osb = absb.getOperationsDataSource();
    try
    {
      // Set the  OSM connection for the OperationsDataSource
      EMConnection conn = getOSMConnection(pageInfo);
      if(conn == null)
        // Something is wrong with the OSM connection,
        // so just add text to errors
        errors.put("mainText", "OSM_CONNECTION_NOT_AVAILABLE");
      else
      {
        osb.setOSMConnection(conn);

        // Populate
        osb.populate(dg_name);

       ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        http_req);

       http_req.setAttribute("operationsHeader", new MessageFormat(
               resBundle_osmObject.getString("PENDING_OPERATIONS_HEADER")).format(
               new Object[] { dg_name}));

       http_req.setAttribute("refreshChoice", absb.getRefreshChoice());
       http_req.setAttribute("oname", dg_name);
      }
   }
   catch(SQLException se)
   {
     // Set these details in the error hashtable
     errors.put("titleText", "Error");
     errors.put("mainText", se.getMessage());
   }

   return action;
 }


  /**
   * Converts the table's selected row, which is relative to the visible page, into an absolute
   * index. Example: ":selected" = 2 with first visible row 10 gives 12. Integer.parseInt throws
   * NumberFormatException when the parameter is absent or not numeric.
   */
  private int getSelectedIndex(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    OSMAdminDataSource absb =
         (OSMAdminDataSource) getBean(pageInfo);

    String selectedIndString = request.getParameter(DGTABLE_UI + ":selected");
    int selIndex = Integer.parseInt(selectedIndString);
    selIndex += absb.getDiskGroupsTableUI().getIndexOfFirstVisibleRow();

    return selIndex;
  }


  // Get header for top page (tab bar message)
  protected String getPageHeader(PageInfo pageInfo)
  {
    OSMAdminDataSource absb = (OSMAdminDataSource) getBean(pageInfo);
    if (absb != null)
    {
      // The drop page has a fixed bundle title. The force-options and view-operations pages use
      // titles placed in the request by setupForceOptionsAttributes and handleViewOperations, when
      // those are present. Every other case falls back to the bean's header.
      if(DROPDG_OPTIONS_PAGE.equals(pageInfo.getFileName()))
      {
         ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                      (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                      pageInfo.getServletRequest());

        return resBundle_osmObject.getString("DROPDG_OPTIONS");
      }

      else if(OSM_FORCE_OPTIONS_PAGE.equals(pageInfo.getFileName()) &&
            (String) pageInfo.getServletRequest().getAttribute(FORCEOPT_TITLE_ATTR) != null)
      {
            return (String) pageInfo.getServletRequest().getAttribute(FORCEOPT_TITLE_ATTR);
      }

      else if(VIEW_OPERATIONS_PAGE.equals(pageInfo.getFileName()) &&
            (String) pageInfo.getServletRequest().getAttribute("operationsHeader") != null)
      {
            return (String) pageInfo.getServletRequest().getAttribute("operationsHeader");
      }
    }


    return absb.getHeader();
  }


  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // The superclass attributes are set first; the ones below are added on top of them.
    super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession pageSession = request.getSession();

    OSMAdminDataSource absb = (OSMAdminDataSource) getBean(pageInfo);

    if (absb == null)
    {
      return;
    }

    // Only the disk-group page refreshes the bean's PageInfo here; the action handlers set it
    // themselves.
    if(DISKGROUPS_PAGE.equals(pageInfo.getFileName()))
      absb.setPageInfo(pageInfo);

    request.setAttribute("osmAdminBean", absb);

    request.setAttribute("defaultBean", absb);

    request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(
             (DBMsgClass==null?DBMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"):DBMsgClass).getName(),
              request)));

    // Only the sitemap link carries an extra parameter (event=doLoad); the other links get the
    // base properties only.
    Hashtable llm = new Hashtable();
    llm.put("event", "doLoad");

    // Set the link for the sitemap page
    String url = OsmUtil.getURL(request.getContextPath() + "/console/database/osm/osmSitemap",
                              pageInfo.getProperties(), llm);
    request.setAttribute("sitemapDest", url);

    // Set the link for the health page
    url = OsmUtil.getURL(request.getContextPath() + "/console/database/osm/osmHealth",
                              pageInfo.getProperties(), null);
    request.setAttribute("healthDest", url);

    // Set the link for the Configuration button
    url = OsmUtil.getURL(request.getContextPath() + "/console/database/osm/osmConfig",
                              pageInfo.getProperties(), null);
    request.setAttribute("configDest", url);

    url = OsmUtil.getURL(request.getContextPath() + "/console/database/osm/osmAdmin",
                              pageInfo.getProperties(), null);

    request.setAttribute("defaultURL", url);

  }


  /**
   * Fills the attributes read by the confirmation page. cmdOptionText and cmdOptionInfo come from
   * the keys optionChoice + "_TEXT" and optionChoice + "_INFO", for example DISMOUNT_TEXT, for
   * every option except DELETE and MOUNT, so any other option needs both keys in the bundle.
   * backURL and commandURL both point at the admin page.
   */
  private static void setRequestAttributesForAdminOps(
     PageInfo pageInfo,
     String oname,
     String infoText,
     String optionChoice,
     String confirmText)
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    ResourceBundle resBundle_dbObject = NLSUtil.getBundle(
                          (dbObjectMsgClass==null?dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
                          req);

    ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        req);

    String event = req.getParameter("event");

    // Evaluates to true only for DISMOUNT, DELETE and DISMOUNT_ALL, which are the options that
    // have an options page.
    if(isAdvancedOptionsAvailable(pageInfo, optionChoice, infoText))
    {
      req.setAttribute("advancedOptionsAvailable", "true");
    }
    else
    {
      req.setAttribute("advancedsOptionAvailable", "false");
    }

    String backUrl = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/osmAdmin",
                                                            pageInfo.getProperties(),
                                                             null);

    req.setAttribute("backURL", backUrl);
    req.setAttribute("oname", oname);
    req.setAttribute("optionChoice", optionChoice);

    req.setAttribute("commandURL", backUrl);
    req.setAttribute("cmdOptionSelected", new Boolean(false));

    if((optionChoice != null) &&
       (!optionChoice.equals("DELETE")) &&
       (!optionChoice.equals("MOUNT")))
    {
      req.setAttribute("cmdOptionText",
                 resBundle_osmObject.getString(optionChoice + "_TEXT"));

      req.setAttribute("cmdOptionInfo",
                 resBundle_osmObject.getString(optionChoice + "_INFO"));
     
    }

    req.setAttribute("confirmationIcon", req.getContextPath() +  "/images/confirmation.gif" );

    String option = req.getParameter("option");

    // The force note is added only while handling "setAdvancedOptions" with FORCE posted. For a
    // dismount, the text becomes the confirmation, a newline, and DISMOUNT_FORCE_DESC.
    if((event != null) &&
       (event.equals("setAdvancedOptions")) &&
       (option != null) &&
       (option.equals(FORCE)))
    {
      if((optionChoice != null) && 
         ((optionChoice.equals("DISMOUNT")) || 
         (optionChoice.equals("DISMOUNT_ALL"))))
      {
        confirmText = confirmText + "\n" +
            resBundle_osmObject.getString("DISMOUNT_FORCE_DESC");
      }
    }


    req.setAttribute("confirmationText", confirmText);

    // These two flags are fixed for every confirmation page built here.
    req.setAttribute("showSqlAvailable", "false");
    
    req.setAttribute("showForceNoforce", "true");


  }


    /**
     * Prepares the force-options page with NOFORCE preselected and bundle text for the title,
     * instruction and both descriptions. The title attribute is also what getPageHeader returns
     * for this page.
     */
    private static void setupForceOptionsAttributes(PageInfo pageInfo)
    {
     HttpServletRequest req = pageInfo.getServletRequest();


      ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        req);

      req.setAttribute(OPTION_ATTR, NOFORCE);
      req.setAttribute(FORCEOPT_TITLE_ATTR, resBundle_osmObject.getString("DISMOUNT_DG_OPTIONS"));


      req.setAttribute(FORCEOPT_INSTRUCTION_ATTR, resBundle_osmObject.getString("DISMOUNT_DG_OPTIONS_INSTRUCTION"));
      req.setAttribute(NOFORCE_DESC_ATTR, resBundle_osmObject.getString("DISMOUNT_NOFORCE_DESC"));
      req.setAttribute(FORCE_DESC_ATTR, resBundle_osmObject.getString("DISMOUNT_FORCE_DESC"));

    }

    /**
     * The result depends only on optionChoice: null or blank gives false, and DISMOUNT, DELETE and
     * DISMOUNT_ALL give true.
     */
    private static boolean isAdvancedOptionsAvailable(PageInfo pageInfo, String optionChoice, String instName)
    {

      if((optionChoice == null) || (optionChoice.trim().equals("")))
      {
        return false;
      }

      if((optionChoice.equals("DISMOUNT")) || (optionChoice.equals("DELETE")) ||
         (optionChoice.equals("DISMOUNT_ALL")))
      {
        return true;
      }

      return false;
    }


    /**
     * Two-step lookup. With "diskGroupsTableUI:selected" = 3 and fieldName NAME, it returns the
     * parameter "diskGroupsTableUI:NAME:3". If no row is selected, the key ends in "null". A null
     * argument returns "".
     */
    private static String getFormValueFromUI(HttpServletRequest request, String compName, String fieldName)
    {
      // Initialize string and return values for empty selection
      String requestString = "";
      if(request == null || compName == null || fieldName == null)
        return requestString;

      // Get the selected index
      String selectedIndexString = request.getParameter(compName + ":selected");

      // Extract the data from param request
      requestString = request.getParameter(compName + ":" + fieldName + ":" + selectedIndexString);

      // Send the data
      return requestString;
    }

  /**
   * Builds breadcrumbs per page. The view-operations page gets target links plus the
   * pending-operations title for oname. The RAC selection page gets target links plus the bean's
   * header set by the mount and dismount handlers. The disk-group page gets target links only in
   * enterprise mode. Every other page gets the tab information.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Vector links = new Vector();
    if(VIEW_OPERATIONS_PAGE.equals(pageInfo.getFileName()))
    {
      OsmLinkFactory.addTargetLinks(pageInfo, links, true);

      // Create new Link
      Link l = new Link();

      ResourceBundle resBundle_osmObject = NLSUtil.getBundle(
                        (osmObjectMsgClass==null?osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg"):osmObjectMsgClass).getName(),
                        pageInfo.getServletRequest());

     // Populate and add it to the path
     l.setText(new MessageFormat(
               resBundle_osmObject.getString("PENDING_OPERATIONS_HEADER")).format(
               new Object[] { pageInfo.getServletRequest().getParameter("oname") }));
     links.addElement(l);

    }
    else if(OSM_RACSELECTION_PAGE.equals(pageInfo.getFileName()))
    {
      OsmLinkFactory.addTargetLinks(pageInfo, links, true);

      OSMAdminDataSource absb = (OSMAdminDataSource) getBean(pageInfo);
      // Create new Link
      Link l = new Link();

     l.setText(absb.getRACSelectionPageHeader());
     links.addElement(l);
    }
    else if(DISKGROUPS_PAGE.equals(pageInfo.getFileName()))
    {
      if (EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()))
         OsmLinkFactory.addTargetLinks(pageInfo, links, true);

    }

    else
    {
      OsmLinkFactory.addTabsInfo(pageInfo, links);
    }

    Link[] linkArray = new Link[links.size()];
    links.copyInto(linkArray);

    return linkArray;
  }




  /**
   * Caches a DBMetaConnection per instance in the session under "osm_instance" + instName +
   * "metaConnection"; for instance X the key is "osm_instanceXmetaConnection". On creation it
   * copies the user name and password of the current OSM connection, which must be non-null, and
   * uses role SYSDBA. In enterprise mode it adds the address from the repository. Later calls
   * reuse the credentials stored at creation.
   */
  public EMConnection getInstConnection(PageInfo pageInfo, String instName) throws Exception
  {
    String instType = "osm_instance";

    DBMetaConnection dbMetaConnection = null;
    EMConnection theInstConnection2 = null;

    HttpSession pageSession = pageInfo.getServletRequest().getSession(true);

    CacheManager cache = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");

    dbMetaConnection = (DBMetaConnection) cache.getCachedObject(pageSession,  instType + instName + "metaConnection");

    if(dbMetaConnection == null)
    {
      dbMetaConnection = new DBMetaConnection (instName, instType);
      dbMetaConnection.setUsername(getOSMConnection(pageInfo).getUserName());
      dbMetaConnection.setPassword(getOSMConnection(pageInfo).getPassword());
      dbMetaConnection.setRole("SYSDBA");

      if (OsmUtil.isEnterpriseMode(pageInfo))
      {
        // look up the instance address in the repository
        _setAddress(pageInfo, instName, instType, dbMetaConnection);
      }

      cache.setCachedObject(pageSession,  instType + instName + "metaConnection", dbMetaConnection);
    }
    theInstConnection2 = (EMConnection) dbMetaConnection.getDBConnection();

    return theInstConnection2;
  }


  /**
   * Get help topic ID.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    // The page name comes from pageInfo, with the pageName parameter as fallback; if neither is
    // set, null is returned. The confirmation branches are tested in order: REBALANCE, then
    // DISMOUNT or DISMOUNT_ALL, then DELETE. Any other confirmation option gets no topic.
    String helpTopic = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    String reqPageName = pageInfo.getFileName();
    String option = (String)request.getAttribute("optionChoice");
     
    String event = (String)request.getAttribute("event");
    
    if(reqPageName == null)
    {
      reqPageName = request.getParameter("pageName");
    }

    if(reqPageName == null)
    {
      return null;
    }

    // Define the help text strings
    if (reqPageName.equals("/database/osm/osmAdmin"))
    {
      helpTopic = "oemdba_consens_automated_storage_management_administration_page";
    }
    else if (reqPageName.equals("/database/osm/osmConfig"))
    {
      helpTopic = "oemdba_consens_automated_storage_management_configuration_page";
    }
    else if (reqPageName.equals("/database/osm/osmSitemap"))
    {
      helpTopic = "oemdba_consens_automated_storage_management_homepage";
    }
    else if (reqPageName.equals("/database/osm/osmHealth"))
    {
      helpTopic = "oemdba_consens_automated_storage_management_performance_page";
    }
    else if (reqPageName.equals("/database/osm/osmLogin"))
    {
      helpTopic = "oemdba_consens_automated_storage_management_login_page";
    }
    else if (reqPageName.equals(DISKGROUPS_PAGE))
    {
      helpTopic = "oemdba_consens_automated_storage_management_administration_page";
    }
    else if (reqPageName.equals(VIEW_OPERATIONS_PAGE))
    {
      helpTopic = "oemdba_consens_automated_storage_management_pending_operations_page";
    }
    else if(reqPageName.equals(OSM_CONFIRMATION_PAGE) && ("REBALANCE".equals(option)))
    {
      helpTopic = "oemdba_consens_automated_storage_management_rebalance_confirmation_page";
    }
    else if((reqPageName.equals(OSM_CONFIRMATION_PAGE) ||
             (reqPageName.equals(OSM_FORCE_OPTIONS_PAGE))) &&
            (("DISMOUNT".equals(option)) || ("DISMOUNT_ALL".equals(option))))
    {
      helpTopic = "oemdba_consens_automated_storage_management_dismount_confirmation_page";
    }
    else if((reqPageName.equals(OSM_CONFIRMATION_PAGE) ||
             (reqPageName.equals(DROPDG_OPTIONS_PAGE))) &&
            ("DELETE".equals(option)))
    {
      helpTopic = "oemdba_consens_automated_storage_management_remove_disk_group_confirmation_page";
    }

    return helpTopic;
  }

  /**
   * Queries the repository connection from ConnectionService for the MachineName, Port and SID
   * properties of the named target; if a property repeats, the last row wins. The address is added
   * only when all three were found. A SQLException is logged at info level with whatever values
   * were read, and JDBCUtil.close runs in finally on every path.
   */
  private void _setAddress(PageInfo pageInfo,
               String targetName,
               String targetType,
               DBMetaConnection dbMetaConnection)
  { 
    // get the service associated with ConnectionService
    ConnectionService connSvc = (ConnectionService) 
          ServiceUtil.getService(pageInfo.getServletContext(), 
          (connectionServiceClass == null 
          ? connectionServiceClass= loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")
          : connectionServiceClass).getName());

    // host name or IP address
    String host = null;
    // port
    String port = null;
    // instance name
    String sid  = null;
    
    Connection repos = null;

    PreparedStatement pstmt = null;
    ResultSet rset = null;
    try
    {
      // get the SDK connection
      repos = connSvc.getConnection(pageInfo.getServletRequest());
      // query properties for mid/sid/port
      pstmt = repos.prepareStatement("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where  tgt.target_name = ? and tgt.target_type = ? and  tgt.target_guid = prop.target_guid and  prop.property_name in ('MachineName','Port','SID') ");
      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);
      rset = pstmt.executeQuery();
      // get name/value pairs to get host/port/sid
      while(rset.next())
      {
        String name = rset.getString(1);
        if (name.equals("MachineName"))
        {
          host = rset.getString(2);
        }
        else if (name.equals("Port"))
        {
          port = rset.getString(2);
        }
        else if (name.equals("SID"))
        {
          sid = rset.getString(2);
        }
      }
    }
    catch (SQLException sqle)
    {
      String msg =  "_setAddress host=" + (host == null ? "NULL" : host) +
                    " port=<" + (port == null ? "NULL" : port) +
                    " sid=<" + (sid == null ? "NULL" : sid);
      s_log.info(msg, sqle);
    }
    finally
    {
      JDBCUtil.close(repos, pstmt, rset);
    }
    if ((host != null) && (port != null) && (sid != null))
    {
      // we have everything to set address for DBMetaConnection
      dbMetaConnection.addAddressList(host, port, sid);
    }
    else if (s_log.isDebugEnabled())
    {
      s_log.debug("OsmLoginController.setAddress: ERROR! unable to get TNS info!");
    }
  }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the lazy
     * field initializers elsewhere need no checked-exception handling.
     */
    static Class loadClass(String className){
         try {
              return Class.forName(className);
         } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
         }
    }

  }
