/*
 * Handles the HTTP events of the disk group pages. Each event is mapped to a handler that updates
 * a DiskGroup bean cached in the session, sets request attributes for the next page, and returns
 * that page's name, or sets a redirect and returns null. getBean keeps one bean under the session
 * key "diskGrp" and replaces it when the request's "oname" names a different group; most handlers
 * read and change that shared bean. Member operations go through a confirmation page and optional
 * advanced-options pages before onDoCommand runs them and redirects with an updateOK flag.
 * Creation runs on an OsmProcess bean started by onCreateApply and polled by "refresh" events on
 * the process page.
 */
package oracle.sysman.db.adm.osm;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.osm.DiskGroup;
import oracle.sysman.emo.adm.osm.DiskGroupSQLGenerator;
import oracle.sysman.emo.adm.osm.MemberTemplate;
import oracle.sysman.emo.adm.osm.OsmObjectCommandHandler;
import oracle.sysman.emo.adm.osm.OsmProcess;
import oracle.sysman.emo.adm.osm.OsmUtil;
import oracle.sysman.emo.adm.osm.SelectDiskDataSource;
import oracle.sysman.emo.adm.osm.SelectDiskUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;


/**
 * DiskGroupController for ASM DiskGroups
 */
public class DiskGroupController extends OsmController
{
  //------------------------------------------------------------------
  // Static variables and methods
  //------------------------------------------------------------------
  /** 
   * Logger variable
   */
  private static Category s_log = Category.getInstance("oracle.sysman.db.adm.osm.DiskGroupController");
  
  /**
   * Fully qualified name of the DiskGroup type, which AdminObjectFactory uses to create or load
   * beans. The Class is resolved through classForName during static initialization and cached in
   * diskGroupClass. That field is declared further down with no initializer, so the value assigned
   * here is not cleared when its own declaration is reached.
   */
  public static final String DISKGROUP_CLASS = 
		  (DiskGroupController.diskGroupClass == null ? (DiskGroupController.diskGroupClass = classForName("oracle.sysman.emo.adm.osm.DiskGroup")) : DiskGroupController.diskGroupClass).getName();
  
  /**
   * Name used both as a request parameter and as a request attribute, holding "true" or "false".
   * onEvent fills it from LicenseUtil when the disks page arrives without the parameter.
   * setRequestAttributes copies a non-blank parameter, or else an existing attribute, back onto
   * the request.
   */
  public static final String LICENSE_MEMBER_DISK = "licenseMemberDisk";

  // Page names
  private static String SHOWSQL_PAGE = "/database/showSQL";
  /**
   * Page identifiers. Handlers return them from onEvent and compare them against the "pageName"
   * parameter and info.getFileName(). The returned name selects the page to render next.
   */
  private static String CREATE_PAGE = "/database/osm/createDG";
  private static String DISKS_PAGE = "/database/osm/memberDisks";
  private static String PERFORMANCE_PAGE  = "/database/osm/diskGroupPerformance";
  private static String DG_PERFORMANCE_INSTANCE_PAGE  = "/database/osm/diskGroupPerformanceByInstance";
  private static String TEMPLATES_PAGE  = "/database/osm/templates";
  private static String FILES_PAGE  = "/database/osm/files";
  private static String FILE_PROP_PAGE = "/database/osm/fileProp";
  private static String ALIAS_PROP_PAGE = "/database/osm/aliasProp";
  private static String FOLDER_PROP_PAGE = "/database/osm/folderProp";
  private static String DISK_PROP_PAGE = "/database/osm/diskProp";
  private static String DISK_PERF_PAGE = "/database/osm/diskPerformanceByInstance";
  private static String ADD_DISKS_PAGE = "/database/osm/addDisks";
  private static String DISKGROUPS_PAGE = "/database/osm/diskGroups";
  private static String OSM_CONFIRMATION_PAGE = "/database/osm/osmConfirmation";
  private static String CREATE_TEMPLATE_PAGE = "/database/osm/createTemplate";
  private static String EDIT_TEMPLATE_PAGE = "/database/osm/editTemplate";
  private static String ALIAS_CREATE_RENAME_PAGE = "/database/osm/aliasPage";
  private static String OSM_FORCE_OPTIONS_PAGE = "/database/osm/osmForceOptions";
  private static String OSM_RESIZE_OPTIONS_PAGE = "/database/osm/osmResizeOptions";
  /**
   * Page shown while a disk group is being created. "refresh" and "cancelProcess" events on this
   * page are handled apart from the other refresh cases in onEvent.
   */
  private static String OSM_PROCESS = "/database/osm/osmProcess";

  private static String REMOVE_DISKS_PAGE = "/database/osm/removeDisks";

  // Event names
  private static final String DISKS_TAB = "disksTab";
  /**
   * FILTER comes from the view selector on the disks page. HEADER_FILTER reruns the candidate-disk
   * search, and onSubmitForm also moves the select-disk table back to its first row and skips
   * validation for it.
   */
  private static final String FILTER = "filter";
  private static final String HEADER_FILTER = "headerFilter";

  /**
   * Tab events. onEvent maps each one to its page and, when the request carries createOK or
   * updateOK, reloads that tab's data first.
   */
  private static final String PERFORMANCE_TAB = "performanceTab";
  private static final String TEMPLATES_TAB = "templatesTab";
  private static final String FILES_TAB = "filesTab";
  private static final String FILE_PROP = "fileProp";
  private static final String DISK_PROP = "diskProp";
  /**
   * Actions from the files grid that open the shared alias/directory page, either to create an
   * entry or to rename the selected one.
   */
  private static final String CREATE_FOLDER = "createFolder";
  private static final String CREATE_ALIAS = "createAlias";
  private static final String RENAME = "rename";
  
  // Parameters
  private static final String DGNAME = "dgname";
  /**
   * Request parameters read by handleSetAdvOptions for a resize. getContextForOperation puts the
   * bean's stored values into the operation context under the same names.
   */
  private static final String SIZE_ATTR = "size";
  private static final String UNIT_ATTR = "unit";
  /**
   * Values of the "option" parameter on the resize options page. Only SPECIFIED is compared,
   * case-insensitively, to set the bean's specified-size flag.
   */
  private static final String DEFAULT_SIZE      = "DEFAULT";
  private static final String SPECIFIED_SIZE    = "SPECIFIED";
  /**
   * Request attribute names for the resize options page text. getHeader also reads the title
   * attribute to label that page.
   */
  private static final String RESIZE_OPTIONS_TITLE_ATTR = "resizeOptionsTitle";
  private static final String RESIZE_OPTIONS_INSTRUCTION_ATTR = "resizeOptionsInstruction";
  private static final String RESIZE_OPTION_DEFAULT_DESC_ATTR = "defaultSizeOptionDesc";
  private static final String RESIZE_OPTION_SPECIFIED_DESC_ATTR = "specifiedSizeOptionDesc";
  private static final String DEFAULT_UNIT      = "M";

  /**
   * Name of the selected member: a disk, failgroup, template or file path. It is carried as a
   * request parameter, a request attribute and an operation context attribute.
   */
  private static final String MNAME = "mname";
  
 /**
   * getBean(PageInfo info) - Retrieve a new or cached ASM DiskGroup object
   * - gets the session for the current user
   * - gets the event for what kind of object to retrieve (create or edit)
   * - if there is a cached object in the session then use it
   * - else create a new ASM DiskGroup object
   */
  @Override
protected Object getBean(PageInfo info) {
      // The request holds the session, the event and the disk group name that drive the lookup
      // below.
      HttpServletRequest req = info.getServletRequest();
      HttpSession session = req.getSession(true);
      String event = req.getParameter("event");
      // "oname" is used here only to detect that the cached bean belongs to another disk group.
      String dgName = req.getParameter("oname");

      CacheManager cm = (CacheManager)ServiceUtil.getService(info.getServletContext(),
                                                             "oracle.sysman.emSDK.svc.cache.CacheManager");

      // One bean per session lives under "diskGrp". Every handler in this controller reaches it
      // through this method.
      Object bean = cm.getCachedObject(session, "diskGrp");
      
      // A new bean is built when nothing is cached, or when a cached DiskGroup's name differs from
      // a non-null oname. Example: cached "DATA" with oname=FRA is dropped and reloaded. With no
      // oname, the cached bean is reused whatever its name.
      if ((bean == null) ||
          ((bean instanceof DiskGroup) && (dgName != null) && 
          (!dgName.equals(((DiskGroup) bean).getName())))) {
    	  // The old cache entry is removed first. If getNewBean then returns null, nothing is left
    	  // cached and this call returns null.
    	  resetBean(info);
          // Create a new AdminObject and put it in the session scope
          bean = getNewBean(info, event);
          // A null bean, for example after an AdminObjectException in getNewBean, is not cached,
          // so the next request tries again.
          if (bean != null) {
	          // Put in the session scope
	          session.setAttribute("diskGrp", bean);
	          // The bean is stored both as a session attribute and through CacheManager. resetBean
	          // only calls removeCachedObject.
	          cm.setCachedObject( session, "diskGrp", bean, Long.MAX_VALUE);
          }
      }
      
      // The bean outlives the request, so page info and client locale are refreshed on every call.
      // The instanceof test already excludes null.
      if (bean != null && bean instanceof DiskGroup) {

          // set the UI bundle to be used per request
          ((DiskGroup)bean).setPageInfo(info);
          ((DiskGroup)bean).setLocale(NLSUtil.getClientLocale(req));
      }

      return(bean);
  }

  /** 
   * getNewBean(PageInfo info,String event) - Retrieve a new ASM DiskGroup object
   * - gets the session for the current user
   * - gets the object name from the request
   * - check if the current event is create, if so this is a create operation else an update
   */
  protected Object getNewBean(PageInfo info,String event) {
    HttpServletRequest req = info.getServletRequest();
    // Ensures a session exists; the returned session is not used here.
    req.getSession(true);

    String objName = req.getParameter("oname");
    AdminObject bean = null;

    try {
      // A "create" event builds an empty object for a new disk group. Any other event loads the
      // existing group named by oname.
      if (event.equals("create")) {
        bean = AdminObjectFactory.getObjectForCreate(DISKGROUP_CLASS);
        if (bean instanceof DBObject) {
          DBObject dbBean = (DBObject)bean;
          // The connection and locale are set before initialize(), so the bean is fully configured
          // when it initializes.
          dbBean.setEMConnection(getOSMConnection(info)); 
          dbBean.setLocale(NLSUtil.getClientLocale(req));
          // Only the create path gives the bean its page info before initialize().
          if (dbBean instanceof DiskGroup) {
            ((DiskGroup)dbBean).setPageInfo(info);
          }
          dbBean.initialize();
        }
      } else {
        AdminObjectContext context = new AdminObjectContext();
        // The group is looked up by the oname parameter with a fresh, empty context.
        bean = AdminObjectFactory.getExistingObject(DISKGROUP_CLASS, objName, context, false);
        if (bean instanceof DBObject) {
          DBObject dbBean = (DBObject)bean;
          dbBean.setEMConnection(getOSMConnection(info));
          dbBean.setLocale(NLSUtil.getClientLocale(req));
          dbBean.initialize();
        }
      }
    }catch (AdminObjectException e) {
      // On failure the "errors" request attribute gets titleText and mainText keys. If
      // initialize() is what threw, the already created bean is still returned and getBean caches
      // it.
      Hashtable errHash = new Hashtable();
      errHash.put("titleText","SQL_ERROR");
      errHash.put("mainText","FAILED_TO_INITIALIZE"+e.getMessage());
      req.setAttribute("errors",errHash);
    }
    return (bean);
  }

  /** 
   * resetBean(PageInfo info) - Reset the OsmDiskGroup bean
   * - gets the session for the current user and removes the cached object from memory
   */
  protected void resetBean(PageInfo info) {
    HttpServletRequest req = info.getServletRequest();
    HttpSession session = req.getSession(true);

    CacheManager cm = (CacheManager)ServiceUtil.getService(info.getServletContext(), 
                                                           "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Only the CacheManager entry is removed; the next getBean call then builds a new bean.
    cm.removeCachedObject(session, "diskGrp");    
  }

  /** 
   * setRequestAttributes(PageInfo info) - Sets up the request attributes for the disk group pages
   */
  protected void setRequestAttributes(PageInfo info) 
  {
    // Base attributes are set first; this method then adds the disk group specific ones.
    super.setRequestAttributes(info);
    HttpServletRequest req = info.getServletRequest();
    String pageName = req.getParameter ("pageName");

    // With no pageName parameter, the disk groups list page is assumed. This decides which data
    // sources are attached at the end.
    if (pageName == null) {
    	pageName = DISKGROUPS_PAGE;
    }

    DiskGroup diskGroup = (DiskGroup)getBean(info);
    // Without a bean, no disk group attributes are set.
    if (diskGroup == null) return;
    // getHeader calls getBean again and gets the same cached instance.
    diskGroup.setHeader(getHeader(info));
    diskGroup.setPageInfo(info);
    req.setAttribute("diskGrp", diskGroup);
    req.setAttribute("defaultBean", diskGroup);

    //Disks tabbed page
    Hashtable evtList = new Hashtable();
    // One table is reused for all tab links: each put of "event" replaces the previous value,
    // while oname stays. Example: group DATA yields disksDest with event=disksTab&oname=DATA, then
    // templatesDest with event=templatesTab&oname=DATA.
    evtList.put("event", DISKS_TAB);
    if(diskGroup.getName() != null)
      evtList.put("oname", diskGroup.getName());
    // A blank parameter falls back to an attribute set earlier in the request, for example by
    // onEvent. The value found is then republished as an attribute.
    String licenseMember = req.getParameter(LICENSE_MEMBER_DISK);
    if (licenseMember == null || licenseMember.trim().equals(""))
      licenseMember = (String) req.getAttribute(LICENSE_MEMBER_DISK);
    if (licenseMember != null)
      req.setAttribute(LICENSE_MEMBER_DISK, licenseMember);

    req.setAttribute("disksDest", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                 info.getProperties(),evtList));

    evtList.put("event", PERFORMANCE_TAB);
    // The performance tab links to the diskGroupHealth path; the other tabs link back to this
    // controller's diskGroup path.
    req.setAttribute("performanceDest", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroupHealth",
                                                       info.getProperties(),evtList));

     evtList.put("event", TEMPLATES_TAB);
    req.setAttribute("templatesDest", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                      info.getProperties(),evtList));

     evtList.put("event", FILES_TAB);
    req.setAttribute("filesDest", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                 info.getProperties(),evtList));

    // Base URL with no extra parameters, used as the page's default target.
    req.setAttribute("defaultURL", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                  info.getProperties(),null));
    
    // The disks page gets the chart data sources and the member disk table. The disk groups list
    // page gets only the member disk table.
    if ((((pageName != null) && (pageName.equals(DISKS_PAGE))))) {
      setRequestAttributesForCharts(info);
      req.setAttribute("memberDisks",diskGroup.getMemberDisksDataSource());
    } else if(pageName.equals(DISKGROUPS_PAGE)) {
      req.setAttribute("memberDisks",diskGroup.getMemberDisksDataSource());
    }
    // The SVG setting from RootController is copied to the bean on every request.
    diskGroup.setUseSVG( RootController.getUseSVG( info ) );
  }

  /**
   * Loads the bean's usage, history, image map and client database data into request attributes
   * for the disks page charts. It is called from setRequestAttributes and from onEvent whenever
   * the disks page is returned.
   */
  private void setRequestAttributesForCharts(PageInfo info){

    HttpServletRequest req = info.getServletRequest();

    DiskGroup diskGroup = (DiskGroup)getBean(info);
    if (diskGroup == null) return;
    diskGroup.setPageInfo(info);
    req.setAttribute("chartDS", diskGroup.getDGUsageDataSource());
    req.setAttribute("imgMapDS", diskGroup.getImageMapDataSource());
    req.setAttribute("histChartDS", diskGroup.getDGUsageHistoryDataSource());
    req.setAttribute("clientDBs", diskGroup.getClientDatabases());
    req.setAttribute("pieChartLegendFormat", diskGroup.getPieChartLegendFormat());
  }

    /** 
     * setRequestAttributesForAdminOps - sets the request attributes of the confirmation page
     * for the particular object and user action.
     */
    private static void setRequestAttributesForAdminOps(PageInfo info, Hashtable evtList,
			String oName, String mName,
                        String objectType, String optionChoice,
                        String message)
    {
    HttpServletRequest req = info.getServletRequest();
    NLSUtil.getBundle(
    		      (dbObjectMsgClass == null ? (dbObjectMsgClass = 
    						classForName("oracle.sysman.db.rsc.DBObjectMsg"))
    						: dbObjectMsgClass).getName(),
    		      req);
    // The confirmation page's option text comes from this bundle, using keys derived from
    // optionChoice.
    ResourceBundle rbundle = 
      NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
			classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
			: osmObjectMsgClass).getName(),req);


    req.getParameter("event");

    //determine if the Advanced Options button shows up.
    if (isAdvancedOptionsAvailable(info, optionChoice, objectType)) {
      // The flag comes from isAdvancedOptionsAvailable. Example: DISK with RESIZE gives "true";
      // TEMPLATE with DELETE gives "false".
      req.setAttribute("advancedOptionsAvailable","true");
    } else {
      req.setAttribute("advancedOptionsAvailable","false");
    }

      
    //only the disk and failgroup commands get sql: 
    //check, resize, delete
    boolean showSqlAvailable = false;
    // Show SQL is offered only for DISK or FAILGROUP with CHECK, RESIZE or DELETE. Example:
    // FAILGROUP with CHECK gives "true"; DIRECTORY with DELETE gives "false".
    if ((objectType != null) && (("DISK".equals(objectType) || "FAILGROUP".equals(objectType)))){
      if ((optionChoice != null) 
        && ("CHECK".equals(optionChoice) || "RESIZE".equals(optionChoice) || "DELETE".equals(optionChoice))) {
        showSqlAvailable = true;
      }
    }

    req.setAttribute("showSQL", showSqlAvailable ? "true" : "false");
    // backURL carries evtList, for example event=disksTab and oname, to return to the right tab.
    // When evtList is given, commands post to the bare controller URL instead. When it is null, as
    // from handleShowAdvOptions, both URLs are the bare one.
    String backURL = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                    info.getProperties(),evtList);
    String commandURL = backURL;
    if(evtList != null )
      commandURL = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup", 
                                  info.getProperties(), null);

    // These attributes let the confirmation page post the same object, member, type and option
    // back with the command.
    req.setAttribute("backURL",backURL);
    req.setAttribute(MNAME,mName);
    req.setAttribute("optionChoice",optionChoice);
    req.setAttribute("otype",objectType);
    req.setAttribute("oname",oName);

    req.setAttribute("commandURL",commandURL);

    // The confirmation page starts with its command option unchecked.
    Boolean cmdOptionSelected = new Boolean(false);
    req.setAttribute("cmdOptionSelected", cmdOptionSelected);

    //The following section is for non-removing commands
    
    if (! "DELETE".equals(optionChoice)) {
        // Option text and help come from keys built from the option. Example: CHECK reads
        // CHECK_TEXT and CHECK_INFO. A missing key makes ResourceBundle.getString throw
        // MissingResourceException. DELETE is skipped here; onDelete sets these two attributes
        // itself.
        req.setAttribute("cmdOptionText", rbundle.getString (optionChoice + "_TEXT"));
        req.setAttribute("cmdOptionInfo", rbundle.getString (optionChoice + "_INFO"));
    }
    
   // Icon path is relative to the web application's context path.
   req.setAttribute("confirmationIcon", req.getContextPath() + "/images/confirmation.gif");

    // The message is prebuilt by the caller and shown as the confirmation question.
    req.setAttribute("confirmationText",message);
 
    //no show sql available on the confirmation page
    req.setAttribute("showSqlAvailable","false");
    
  }
  
    /**
     * setupForceOptionsAttributes - sets up the request attributes for the force options
     */
    private void setupForceOptionsAttributes(PageInfo info)
    {
      // Fills the force/no-force options page: which choice is preselected, plus the title,
      // instruction and descriptions for the member type.
      HttpServletRequest req = info.getServletRequest();
      ResourceBundle rbundle = NLSUtil.getBundle(
                       (osmObjectMsgClass == null ? (osmObjectMsgClass = 
                  classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                : osmObjectMsgClass).getName(),req);

      String objtype = req.getParameter("otype");

      DiskGroup diskGroup = (DiskGroup)getBean(info);
      // The preselected choice mirrors the bean's current drop-force flag. onDelete clears that
      // flag, so a fresh delete starts at NOFORCE.
      boolean dropDiskForce = diskGroup.isDropDiskForce();
      req.setAttribute("option", dropDiskForce ? "FORCE" : "NOFORCE");

      // Message keys are chosen by member type. Any other type sets no text, so getHeader falls
      // back to the disk group header for this page.
      if ("DISK".equals(objtype)) {
          req.setAttribute("forceOptionsTitle", rbundle.getString("DROPDISK_OPTIONS"));
          req.setAttribute("forceOptionsInstruction", rbundle.getString("DROPDISK_OPTIONS_INSTRUCTION"));
          req.setAttribute("noforceOptionDesc", rbundle.getString("DROPDISK_NOFORCE_DESC"));
          req.setAttribute("forceOptionDesc", rbundle
                               .getString("DROPDISK_FORCE_DESC"));
      } else if ("FAILGROUP".equals(objtype)) {
          req.setAttribute("forceOptionsTitle", rbundle.getString("DROPDISK_INFG_OPTIONS"));
          req.setAttribute("forceOptionsInstruction", rbundle.getString("DROPDISK_IINFG_OPTIONS_INSTRUCTION"));
          req.setAttribute("noforceOptionDesc", rbundle.getString("DROPDISK_INFG_NOFORCE_DESC"));
          req.setAttribute("forceOptionDesc", rbundle.getString("DROPDISK_INFG_FORCE_DESC"));
      } 
      else if ("DIRECTORY".equals(objtype)) {
          req.setAttribute("forceOptionsTitle", rbundle.getString("DROP_DIRECTORY_OPTIONS"));
          req.setAttribute("forceOptionsInstruction", rbundle.getString("DROP_DIRECTORY_OPTIONS_INSTRUCTION"));
          req.setAttribute("noforceOptionDesc", rbundle.getString("DROP_DIRECTORY_NOFORCE_DESC"));
          req.setAttribute("forceOptionDesc", rbundle.getString("DROP_DIRECTORY_FORCE_DESC"));
          // A directory drop also passes the index of the selected tree node on to the page.
          req.setAttribute("index", req.getParameter("index"));
      }  
    }

    /**
     * setupResizeOptionsAttributes(PageInfo info) - Sets up the request attributes for the resize options.
     * There only two. disk or failgroup.
     */
  private static void setupResizeOptionsAttributes(PageInfo info)
  {
      // Localized text is read from the OsmObjectMsg bundle, loaded for the request's locale.
      HttpServletRequest req = info.getServletRequest();
      ResourceBundle rbundle = NLSUtil.getBundle(
                       (osmObjectMsgClass == null ? (osmObjectMsgClass = 
                  classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                : osmObjectMsgClass).getName(),req);


    //see if the object is a disk or a failgroup.
    String objtype = req.getParameter("otype");
    // Only DISK and FAILGROUP set text. For any other type the title attribute stays unset, and
    // getHeader falls back to the disk group header.
    if ("DISK".equals(objtype)) {
      req.setAttribute(RESIZE_OPTIONS_TITLE_ATTR, rbundle.getString("RESIZE_DISK_OPTIONS"));
      req.setAttribute(RESIZE_OPTIONS_INSTRUCTION_ATTR, rbundle.getString("RESIZE_DISK_OPTIONS_INSTRUCTION"));
      req.setAttribute(RESIZE_OPTION_DEFAULT_DESC_ATTR, rbundle.getString("RESIZE_DEFAULT_DESC"));
      req.setAttribute(RESIZE_OPTION_SPECIFIED_DESC_ATTR, rbundle.getString("RESIZE_SPECIFIED_DESC"));
    } else if ("FAILGROUP".equals(objtype)) {
      req.setAttribute(RESIZE_OPTIONS_TITLE_ATTR, rbundle.getString("RESIZE_FAILGROUP_OPTIONS"));
      req.setAttribute(RESIZE_OPTIONS_INSTRUCTION_ATTR, rbundle.getString("RESIZE_FAILGROUP_OPTIONS_INSTRUCTION"));
      req.setAttribute(RESIZE_OPTION_DEFAULT_DESC_ATTR, rbundle.getString("RESIZE_FAILGROUP_DEFAULT_DESC"));
      req.setAttribute(RESIZE_OPTION_SPECIFIED_DESC_ATTR, rbundle.getString("RESIZE_FAILGROUP_SPECIFIED_DESC"));
    }
  }

  /**
   * isAdvancedOptionsAvailable(PageInfo info, String optionChoice, String objectType) - return true if the adv opt button
   * should be enabled on the confirmation page.
   */
  private static boolean isAdvancedOptionsAvailable(PageInfo info, String optionChoice, String objectType)
  {
    // Both values must be non-blank. Example: optionChoice "" with objectType DISK returns false.
    if ((optionChoice != null ) && (objectType != null) &&
        !optionChoice.trim().equals("") && !objectType.trim().equals("")) {
      // Directories allow advanced options only for DELETE, which leads to the force page.
      if ("DIRECTORY".equals(objectType) && "DELETE".equals(optionChoice)) {
        return true;
      } 
      // Disks, failgroups and disk groups allow them for RESIZE, which leads to the resize page,
      // and for DELETE, which leads to the force page. Example: FAILGROUP with CHECK returns
      // false.
      if ((("DISK".equals(objectType)) || ("FAILGROUP".equals(objectType)) || ("DISKGROUP".equals(objectType))))  {
        if (("RESIZE".equals(optionChoice) || "DELETE".equals(optionChoice))) {
          return true;
        }
      }
    }
    // Every other pair of option and type returns false.
    return false;
  }

  /**
   *
   * @param event is the event string from a form submit
   * @param info provides application/session scoped page context attributes
   * @return null if no page forward required, or PageForward object
   * @exception ServletException
   * @exception java.io.IOException
   */
  protected PageForward handleFwdEvent(String event, PageInfo info)
    throws ServletException, java.io.IOException
  {
    // Only "cancel" produces a forward here; every other event returns null and is handled by
    // onEvent.
    if (event.equals("cancel"))
    {
      //If canceling from the create page, discard the cached disk group bean.
      String pageName = info.getServletRequest().getParameter("pageName");
      // Leaving the create page discards the half-built bean. A later request then loads an
      // existing group instead of reusing it.
      if (CREATE_PAGE.equals(pageName)) {
        resetBean(info);
      }
      // The redirect target is cancelURL, passed through getLocalURL.
      return onCancel(info);
    }
    return null;
  }

  /**
   * isViewEvent(String event)
   * - Determine if the event is a view oriented event or a task action
   */
  private boolean isViewEvent(String event)
  {
    // Edit, create, the four tab events and disk properties count as view events. Actions such as
    // delete, apply or doCommand return false.
    if ("edit".equals(event)          || "create".equals(event)) {
      return(true);
    }
    if (DISKS_TAB.equals(event)) return(true);
    if (PERFORMANCE_TAB.equals(event)) return(true);
    if (TEMPLATES_TAB.equals(event)) return(true);
    if (FILES_TAB.equals(event)) return(true);
    if (DISK_PROP.equals(event)) return(true);
    return(false);
  }

  /**
   * onEvent(String event, PageInfo info)
   * - Sets up the standard parameters using the user provided parameters 
   */
@Override
protected String onEvent(String event, PageInfo info)
    throws ServletException, java.io.IOException
  {
    HttpServletRequest req = info.getServletRequest();
    // Ensures a session exists before any handler touches the cached bean.
    req.getSession(true);

    // The submitting page's name; several branches below test it, and most handlers replace it
    // with the page to render.
    String pageName = req.getParameter("pageName");

    // This empty table is passed to the confirmation and advanced-options handlers.
    Hashtable evtList = new Hashtable();
    // Create drops any cached bean, so getBean builds an empty one for the create event. The
    // caller's cancelURL is passed on to the create page.
    if (event.equals("create")) {
      resetBean(info);
      pageName = CREATE_PAGE;
      req.setAttribute("cancelURL",req.getParameter("cancelURL"));
    } else if (event.equals("edit")) {
      // Edit drops the cached bean, so the next getBean loads the group named by oname.
      resetBean(info);
      pageName = DISKS_PAGE;
    } else if (event.equals("revert")) {
      // Revert points cancelURL at the templates tab. On the edit template page it also restores
      // the attributes that syncTemplateAttr last saved.
      Hashtable h = new Hashtable();
      h.put("event",TEMPLATES_TAB);
      h.put("oname",((DiskGroup)getBean(info)).getName());
      req.setAttribute("cancelURL", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup", 
              info.getProperties(),h));
      if (EDIT_TEMPLATE_PAGE.equals(pageName)) {
        DiskGroup diskGroup = (DiskGroup)getBean(info);
        if (diskGroup != null) {
          diskGroup.revertToOriTemplateAttr();
        }
      }
    } else
      if (event.equals("add")) {
      // Prepares the add-disks page and its candidate list.
      pageName = handleAdd(info);
      } else if (event.equals(DISKS_TAB)) {
      // processCreateOK and processUpdateOK also set the "confirmation" attribute, and || stops at
      // the first true. So when createOK is present, processUpdateOK is not consulted. Pending
      // operations also force a reload of the member disks.
      if ((processCreateOK(info)) || (processUpdateOK(info)) || (isOperationPending(info))) {
        reloadTab(DISKS_TAB, info);
      }
        pageName = DISKS_PAGE;
    } else if (event.equals(FILTER)) { //Handle filter events from the view selector
      // The bean receives this request's page info before onSubmitForm copies the form values into
      // it.
      DiskGroup diskGroup = (DiskGroup)getBean(info);
      // update ui beans and AdminObject with data from this page
        diskGroup.setPageInfo(info);
      onSubmitForm(info);
      pageName = DISKS_PAGE;
    } else if (event.equals(HEADER_FILTER)) {
      // Reruns the candidate-disk search and returns to the submitting page.
      pageName = handleHeaderFilter(info);
    } else if (event.equals(PERFORMANCE_TAB)) {
      // The performance and templates tabs reload only after a create or update confirmation;
      // pending operations are not checked.
      if ((processCreateOK(info)) || (processUpdateOK(info))){
        reloadTab(PERFORMANCE_TAB, info);
      }
      pageName = PERFORMANCE_PAGE;
    } else if (event.equals(TEMPLATES_TAB)) {
      if ((processCreateOK(info)) || (processUpdateOK(info))) {
        reloadTab(TEMPLATES_TAB, info);
      }
      pageName = TEMPLATES_PAGE;
    } else if (event.equals(FILES_TAB)) {
      if ((processCreateOK(info)) || (processUpdateOK(info))) {
        reloadTab(FILES_TAB, info);
      }
      pageName = FILES_PAGE;
    } else if (event.equals(DISK_PROP)) {
      // Loads details for the disk named by mname and builds the chart legend links.
      pageName = handleDiskProp(info);
    // case for refresh in disk performance by instance.  get the event of the selected
    //sorting and populate the chart.
    } else if ((event.equals("refresh")) && pageName.equals(DISK_PERF_PAGE)) {
      // On the disk performance page, refresh redraws the metric last shown, taken from
      // lastByInstanceEvent, with the refresh choice stored on the bean.
      String byInstanceEvent = req.getParameter("lastByInstanceEvent");
      ((DiskGroup)getBean(info)).setRefreshChoice(req.getParameter("refreshChoice"));
      pageName = handleDiskPerformanceByInstance(byInstanceEvent, info);
    } else if ((event.equals("refresh")) && !pageName.equals(OSM_PROCESS)) {
      ((DiskGroup)getBean(info)).setRefreshChoice(req.getParameter("refreshChoice"));
      // Every refresh outside the process page lands here or in the branch above. The plain
      // "refresh" branch further down therefore only sees refreshes on the process page.
      pageName = handleDiskProp(info);
    } else if ((event.equals("refreshFiles")) && pageName.equals(FILES_PAGE)) {
        // Files page refresh reloads the expanded tree around the node given by "index".
        reloadTab(FILES_TAB, info);
        pageName = FILES_PAGE;
    } else if (event.equals("showSql")) {
      // On the add-disks page, the rebalance power is stored on the bean before the SQL is
      // generated.
      if ((ADD_DISKS_PAGE.equals(pageName)) && (req.getParameter("rebalancePower") != null)) { 
        DiskGroup diskGroup = (DiskGroup)getBean(info);
        diskGroup.setRebalancePower(req.getParameter("rebalancePower"));
      }
      pageName = handleShowSql(info);
    } else if (event.equals("finishShowSql")) {
      // getBackURL sets cancelURL to the confirmation page ID for CHECK, RESIZE and DELETE. So
      // returning from Show SQL rebuilds the confirmation page; any other case goes back to
      // prevPage.
      String optionChoice = req.getParameter("optionChoice");
      req.setAttribute("cancelURL",req.getParameter("cancelURL"));
      String cancelURL = req.getParameter("cancelURL");
      if ((cancelURL != null) &&
          cancelURL.equals(OSM_CONFIRMATION_PAGE)) { //advanced options was picked
        pageName = handleGotoConfirmation(info, evtList);
      } else {   
          pageName = handleFinishShowSql(info);
      }
      // For alias and directory options, the create/rename page is repopulated so it can render
      // again after Show SQL.
      if ((optionChoice != null ) && ( ("CREATE_ALIAS".equals(optionChoice)) 
          || ("CREATE_DIRECTORY".equals(optionChoice)) ||
          ("RENAME_DIRECTORY".equals(optionChoice)) ||
         ("RENAME_ALIAS".equals(optionChoice) ) )) {
        setAliasCreateRenamePageAttribute(info);
      }
    } else if (event.equals(FILE_PROP)) {
      // Loads properties for the file, alias or directory row passed in the request.
      pageName = handleFileProp(info);
    } else if (event.equals("progress")) {
      // Validates the form and prepares the progress page, whose completion URL posts "apply".
      pageName = handleProgress(info);       
    } else if (event.equals("apply")) {
      // Runs the create, add-disks or template operation chosen by pageName.
      pageName = handleApply(info);
    } else if (event.equals("delete")) {
      // The form is submitted first, so the disks table selection reaches the member disk data
      // source before getMemberName reads it.
      onSubmitForm(info);
      String mName = getMemberName(info);
      if (mName == null ||
          mName.length() == 0) {
        // Empty selection returns to the same page with a "nothing selected" error.
        pageName = noSelection(info, event);
      } else {
        pageName = onDelete(info);
      }
    } else if (event.equals("go")) {
      // The Go button's optionChoice parameter is dispatched through tableCommand.
      pageName = onGo(info);
    } else if ((event.equals("CHECK")) || (event.equals("RESIZE"))) {
      // update AdminObject with data from this page
      onSubmitForm(info);
      // CHECK and RESIZE buttons go straight to tableCommand after the form values are stored.
      pageName = tableCommand(info, event);
    } else if (event.equals("doCommand")) {
      // Runs the confirmed command, then redirects or shows errors.
      pageName = onDoCommand(info);
    } else if (event.equals("createTemplate")) {
      pageName = onCreateTemplate(info);
    } else if (event.equals("editTemplate")) {
      pageName = onEditTemplate(info);
    } else if (event.equals(CREATE_ALIAS)) {
      pageName = onCreateAlias(info);
    } else if (event.equals(CREATE_FOLDER)) {
      pageName = onCreateFolder(info);
    } else if (event.equals(RENAME)) {
      pageName = onRename(info);
    } else if (event.equals("showAdvancedOptions")) {
       // Opens the resize or force options page for the current option.
       pageName = handleShowAdvOptions(info, evtList);
    } else if (event.equals("cancelAdvancedOptions")) {
      // Returns to the confirmation page without storing the options page values.
      pageName = handleGotoConfirmation(info, evtList);	
    } else if (event.equals("setAdvancedOptions")) {
        // Stores the chosen options on the bean, then rebuilds the confirmation page.
        pageName = handleSetAdvOptions(info, evtList);
    } else if ((event.equals("ioResponseByInstance")) ||
               (event.equals("readResponseByInstance")) ||
               (event.equals("writeResponseByInstance")) ||
               (event.equals("ioOperationsByInstance")) ||
               (event.equals("readOperationsByInstance")) ||
               (event.equals("writeOperationsByInstance")) ||
               (event.equals("ioThroughputByInstance")) ||
               (event.equals("readThroughputByInstance")) ||
               (event.equals("writeThroughputByInstance"))) {
      // The nine per-instance metric events share one handler, which picks the title, axis and
      // column.
      pageName = handleDiskPerformanceByInstance(event, info);
    } else if (event.equals("startProcessing")) {
        // Renders the process page directly, skipping the grid and licence handling below.
        return OSM_PROCESS;
    } else if (event.equals("cancelProcess")) {
      // Cancel is honoured only on the process page. Elsewhere the submitting page name is kept
      // and the code below still runs.
      if ( pageName.equals(OSM_PROCESS))  {
        ((DiskGroup)getBean(info)).getProcessBean().cancelProcessing();
        return OSM_PROCESS;
      }
    } else if (event.equals("refresh")) {
      // Polling on the process page. While the process runs, the page is shown again. The first
      // refresh after it finishes sets the final-refresh flag and shows it once more. The next one
      // redirects to the admin page with createErrors or createSuccess.
      if ( pageName.equals(OSM_PROCESS))  {
          DiskGroup diskGroup = (DiskGroup)getBean(info);
        if (! diskGroup.getProcessBean().processingDone()) {
          return OSM_PROCESS;
        } else {
          if (! diskGroup.getProcessBean().getFinalRefresh()) {
            diskGroup.getProcessBean().setFinalRefresh();
            return OSM_PROCESS;
          }
          Hashtable h = new Hashtable();
          h.put("event","dgTab");
            // The controller's class name serves as the cache namespace under which the outcome is
            // stored for the admin page.
            String diskGroupClassName = (diskGroupControllerClass == null ?
				(diskGroupControllerClass = 
				classForName("oracle.sysman.db.adm.osm.DiskGroupController")) : diskGroupControllerClass).getName();

          // In both outcomes the process bean's getError() value is cached, under "createErrors"
          // or under "createSuccess". The matching request flag tells the admin page which key to
          // read.
          if (diskGroup.getProcessBean().processingError()) {
            h.put("createErrors","true");
              RootController.setCachedObject(info, diskGroupClassName, "createErrors", diskGroup.getProcessBean().getError());
          } else {
              RootController.setCachedObject(info, diskGroupClassName, "createSuccess", 
                    diskGroup.getProcessBean().getError());
            h.put("createSuccess","true");
          }
          String finalURL = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/osmAdmin",
                                           info.getProperties(),h);
          // The forward carries the result; returning null tells the caller no page name is to be
          // rendered.
          this.setPageForward(info, new PageForward(finalURL, true));
          return null;
        }
      }        
    }

    //In both select grid and file grid, handle event properly.
    if ((DISKS_PAGE.equals(pageName)) || (FILES_PAGE.equals(pageName))) {
        // Both the disks page and the files page contain a hierarchical grid, and its expand and
        // collapse events are applied here.
        handleGridEvent(info);
    }

    if (DISKS_PAGE.equals(pageName)) {
      // The licence flag is computed only when the request did not carry it.
      String disk = req.getParameter(LICENSE_MEMBER_DISK);
      if (disk == null) {
        req.setAttribute(LICENSE_MEMBER_DISK, LicenseUtil.isLicensed(req, pageName, new Vector()) ? "true" : "false");
      }
      // The disks page always gets fresh chart data sources, whichever event led here.
      setRequestAttributesForCharts(info);
    }

    return pageName;
  }

    /**
     * Copies the alias/directory form parameters back into request attributes, so the
     * create/rename page renders again with the same values. Then it picks the header and prompt
     * texts for the option. Example: CREATE_DIRECTORY uses CREATE_DIRECTORY, PARENT_DIRECTORY and
     * NEW_DIRECTORY. An unknown option leaves those three unset.
     */
    private void setAliasCreateRenamePageAttribute(PageInfo info) {
	HttpServletRequest req = info.getServletRequest();
	ResourceBundle rbundle = NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
        classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
        : osmObjectMsgClass).getName(),req);
	req.setAttribute("oname", req.getParameter("oname"));
	req.setAttribute("otype", req.getParameter("otype"));
	req.setAttribute("optionChoice", req.getParameter("optionChoice"));
	req.setAttribute(MNAME, req.getParameter(MNAME));
	req.setAttribute("newValue", req.getParameter("newValue"));
	req.setAttribute("otype", req.getParameter("otype"));
	req.setAttribute("index", req.getParameter("index"));

	String optionChoice = req.getParameter("optionChoice");
	if ("CREATE_DIRECTORY".equals(optionChoice)) {
	    req.setAttribute("fileHeader", rbundle.getString("CREATE_DIRECTORY"));
	    req.setAttribute("originalPrompt", rbundle.getString("PARENT_DIRECTORY"));
	    req.setAttribute("newPrompt", rbundle.getString("NEW_DIRECTORY"));
	} else if ("RENAME_DIRECTORY".equals(optionChoice)) {
	    req.setAttribute("fileHeader", rbundle.getString("RENAME_DIRECTORY"));
	    req.setAttribute("originalPrompt", rbundle.getString("RENAME_DIRECTORY_ORIG_PROMPT"));
	    req.setAttribute("newPrompt", rbundle.getString("RENAME_DIRECTORY_NEW_PROMPT"));
	} else if ("RENAME_ALIAS".equals(optionChoice)) {
	    req.setAttribute("fileHeader", rbundle.getString("RENAME_ALIAS"));
	    req.setAttribute("originalPrompt", rbundle.getString("RENAME_ALIAS_ORIG_PROMPT"));
	    req.setAttribute("newPrompt", rbundle.getString("RENAME_ALIAS_NEW_PROMPT"));		
	} else if ("CREATE_ALIAS".equals(optionChoice)) {
	    req.setAttribute("fileHeader", rbundle.getString("CREATE_ALIAS"));
	    req.setAttribute("originalPrompt", rbundle.getString("SYSTEM_NAME"));
	    req.setAttribute("newPrompt", rbundle.getString("ALIAS"));
	} 
	
    }
    
    /**
     * Passes a null event list, so backURL and commandURL are both the bare controller URL, and an
     * empty message. It then returns the options page for the current optionChoice.
     */
    private String handleShowAdvOptions(PageInfo info, Hashtable context)
    {
      HttpServletRequest req = info.getServletRequest();
      setRequestAttributesForAdminOps(info, null, req.getParameter("oname"),
				      req.getParameter(MNAME),
                                      req.getParameter("otype"),
                                      req.getParameter("optionChoice"),
				      "");
      return getAdvancedOptionsPage(info);
    }
    
    /**
     * Returns the resize page for RESIZE and the force page for DELETE, each with its attributes
     * set. Any other option, or none, returns null.
     */
    private String getAdvancedOptionsPage(PageInfo info)
    {
      HttpServletRequest req = info.getServletRequest();
      String optionChoice = req.getParameter("optionChoice");
      if (optionChoice == null) {
        return null;
      }
      if (optionChoice.equals("RESIZE")) {
        setupResizeOptionsAttributes(info);
        return OSM_RESIZE_OPTIONS_PAGE;
      } else if (optionChoice.equals("DELETE")) {
          // Don't show force/no force if the diskgroup is EXTERNAL
          DiskGroup diskGroup = (DiskGroup)getBean(info);
          // For an external disk group, dropping a disk or failgroup hides the force choice.
          // Directories and other types keep it visible.
          if (diskGroup != null &&
              diskGroup.isExternal() &&
              ("DISK".equals(req.getParameter("otype")) || 
               "FAILGROUP".equals(req.getParameter("otype")))) {
            req.setAttribute("showForceNoforce", "false");
          } else {
            req.setAttribute("showForceNoforce", "true");
          }
        setupForceOptionsAttributes(info);
        return OSM_FORCE_OPTIONS_PAGE;
      } else {
        return null;
      }
    }

    /**
     * Stores the advanced options from the form on the bean, so the command and its SQL pick them
     * up, and returns to the confirmation page. The rebalance power is always copied; resize size,
     * unit and mode, or the force flag, are copied by option.
     */
    private String handleSetAdvOptions(PageInfo info, Hashtable context)
    {
	HttpServletRequest req = info.getServletRequest();
	String optionChoice = req.getParameter("optionChoice");
	String optionSelected = req.getParameter("option");
	
	DiskGroup diskGroup = (DiskGroup)getBean(info);
	if (diskGroup != null) {
	  diskGroup.setRebalancePower(req.getParameter("rebalancePower"));
	    if ("RESIZE".equals(optionChoice)) {
		diskGroup.setOption(req.getParameter("option"));
		// Example: option "specified" matches SPECIFIED_SIZE ignoring case, so the specified-size
		// flag becomes true; "DEFAULT" sets it false.
		diskGroup.setResizeSpecifiedOption((SPECIFIED_SIZE.equalsIgnoreCase(req.getParameter("option")))?true:false);
		diskGroup.setSize(req.getParameter(SIZE_ATTR)) ;
		diskGroup.setUnit(req.getParameter(UNIT_ATTR)) ;
	    } else if ("DELETE".equals(optionChoice)) {
		// Only the exact value "FORCE" turns force on; any other value or none turns it off.
		diskGroup.setDropDiskForce("FORCE".equals(optionSelected)?true:false);		
	    }
	}
		
	// The selected node index and the chosen option are echoed, so the confirmation page posts
	// them with the command.
	req.setAttribute("index", req.getParameter("index"));
	req.setAttribute("option", optionSelected);
	return handleGotoConfirmation(info, context);
    }
    
    /**
     * Rebuilds the confirmation question from the request's oname, mname, otype and optionChoice.
     * It is used after Show SQL and after leaving the options pages.
     */
    private String handleGotoConfirmation(PageInfo info, Hashtable context)
    {
      HttpServletRequest req = info.getServletRequest();
      
      String oName = req.getParameter("oname");
      String optionChoice = req.getParameter("optionChoice");
      String mName = req.getParameter(MNAME);
      String objectType = req.getParameter("otype");

	NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = 
                              classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                  : dbObjectMsgClass).getName(),req);

      ResourceBundle deleteInfo = NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
			classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
			: osmObjectMsgClass).getName(),req);

      Hashtable h = new Hashtable();

      // The return tab follows the type: PERFORMANCE, TEMPLATE, FILE or DIRECTORY map to their
      // tabs, and any other type, ALIAS included, maps to the disks tab. A null type leaves the
      // event empty.
      String event = "";
      if (objectType != null) {
	  if (objectType.equals("PERFORMANCE")) {
	      event = PERFORMANCE_TAB;
	  } else if (objectType.equals("TEMPLATE")) {
	      event = TEMPLATES_TAB;
	  } else if (objectType.equals("FILE") || 
		     objectType.equals("DIRECTORY")) {
	      event = FILES_TAB;
	  } else {
	      event = DISKS_TAB;
	  }
      }

        // The back link carries the member name and tab event, but not oname.
        h.put(MNAME, mName);
        h.put("event", event);
        String msg;

	  // Failgroup deletes read DELETE_INFG_SURE_MSG with the ALL_DISKS text, the type text and the
	  // member. Other deletes read DELETE_SURE_MSG with the lowercased type, member and group;
	  // DISK uses the DISKS text, not lowercased.
	  if ((optionChoice != null) && optionChoice.equals("DELETE")) {
	      if ("FAILGROUP".equals(objectType)) {
		  MessageFormat mf = new MessageFormat(deleteInfo.getString("DELETE_INFG_SURE_MSG"));
		  msg = mf.format(
				  new Object[] {deleteInfo.getString("ALL_DISKS"), deleteInfo.getString(objectType), 
						mName });
	      } else {
		  MessageFormat mf = new MessageFormat(deleteInfo.getString("DELETE_SURE_MSG"));
		  String oType1 = deleteInfo.getString(objectType);
		  if ("DISK".equals(objectType)) {
		      oType1 = deleteInfo.getString("DISKS");
		  }
		  msg = mf.format(
				  new Object[] {oType1.toLowerCase(NLSUtil.getClientLocale(req)), 
						mName ,oName});
	      }
	  } else {
	      // Other options read "<option>_SURE_MSG". Example: RESIZE on a DISK named D1 reads
	      // RESIZE_SURE_MSG with the lowercased DISK text and "D1".
	      MessageFormat f 
		  = new MessageFormat(deleteInfo.getString(optionChoice + "_SURE_MSG"));
	      msg = f.format(new Object[] {(deleteInfo.getString(objectType)).toLowerCase(NLSUtil.getClientLocale(req)), mName});
	  }
	  
	setRequestAttributesForAdminOps(info,h, oName,
				mName,
				objectType,optionChoice,
				msg);
				
      req.setAttribute("index", req.getParameter("index"));
      return OSM_CONFIRMATION_PAGE;
    }
    
  /**
   * processCreateOK(HttpServletRequest req)
   * - Determine if we have come from an successful create operation
   */
  private boolean processCreateOK(PageInfo info)
  {
      // A createOK parameter means the redirect came from a successful create or add. This method
      // then sets the "confirmation" attribute and returns true; without it, nothing is set and
      // false is returned.
      HttpServletRequest req = info.getServletRequest();
      if (req.getParameter("createOK") != null) {
	  Hashtable resultText = new Hashtable();

	  ResourceBundle rb = 
	    NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = 
                                classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                    : dbObjectMsgClass).getName(),
		      req);

	  ResourceBundle createInfo = NLSUtil.getBundle(
			(osmObjectMsgClass == null ? (osmObjectMsgClass = 
                      classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                : osmObjectMsgClass).getName(), req);

	  resultText.put("titleText", rb.getString("UPDATE_MESSAGE"));
	  req.getParameter("oname");
	  String objectType = req.getParameter("otype");
	  String objectName = req.getParameter(MNAME);

	  String message; 

	  // Added disks, marked by otype=DISK from onAddApply, use the fixed ADD_DISK_SUCC_MSG. Other
	  // types fill SUCCESS_CREATE_OBJ_WITH_ARGS. Example: TEMPLATE with mname T1 passes the
	  // TEMPLATE text and "T1".
	  if ((objectType != null) && objectType.equals("DISK")) {
	      message = createInfo.getString("ADD_DISK_SUCC_MSG");
	  } else {
	      MessageFormat mf = new MessageFormat(rb.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"));
	      Object[] msg = 
		  new Object[] {createInfo.getString(objectType), objectName};
	      message = mf.format(msg);
	  }

	  resultText.put("mainText", message);
	 
	  req.setAttribute("confirmation", resultText);
	  return true;
      } else {
	  return false;
      }
  }
  
  /**
   * processUpdateOK(HttpServletRequest req)
   */
  private boolean processUpdateOK(PageInfo info)
  {
      // An updateOK parameter holds the command that succeeded. This method builds the
      // confirmation message from it and returns true; without it, false is returned.
      HttpServletRequest req = info.getServletRequest();
      if (req.getParameter("updateOK") != null) {

	  ResourceBundle rb = 
	    NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = 
                                    classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                : dbObjectMsgClass).getName(),
		      req);

	  ResourceBundle deleteInfo = NLSUtil.getBundle(
			(osmObjectMsgClass == null ? (osmObjectMsgClass = 
                            classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                : osmObjectMsgClass).getName(), req);

	  String message;

	  String objectName = req.getParameter(MNAME);
	  String objectType = req.getParameter("otype");
	  String option = req.getParameter("updateOK");

	  Object[] msg = 
	      new Object[] {deleteInfo.getString(objectType), objectName};
	      MessageFormat mf;
	      
	  // MODIFY, sent by the template edit, uses the generic modify text. Any other value reads
	  // "<value>_SUCC_MSG". Example: updateOK=DELETE with otype DISK and mname D1 reads
	  // DELETE_SUCC_MSG with the DISK text and "D1".
	  if (option.equals("MODIFY")) {
	      mf = new MessageFormat(rb.getString("SUCCESS_MOD_OBJ_WITH_ARGS"));
	  } else {
	      mf =  new MessageFormat (deleteInfo.getString(option + "_SUCC_MSG"));
	  }
	  message = mf.format(msg);

	  Hashtable resultText = new Hashtable();
	  resultText.put("titleText", rb.getString("UPDATE_MESSAGE"));
	  resultText.put("mainText", message);
	 
	  req.setAttribute("confirmation", resultText);
	  return true;
      } else {
	  return false;
      }
  }

    /* isOperationPending() 
     * - Check operations count
     * - return true if there is an operation pending
     */
    private boolean isOperationPending(PageInfo  info) {
	// Only the exact string "0" means idle; any other count, null included, counts as pending and
	// triggers a disks reload.
	if ("0".equals(((DiskGroup)getBean(info)).getOperationsCount())) {
	    return false;
	} else {
	    return true;
	}
    }
  
  /**
   * reloadTab(PageInfo info)
   */
  private void reloadTab(String event, PageInfo info)
  {      
      // Reloads one tab's data on the cached bean: templates, files or member disks. Failures
      // become an "errors" attribute instead of propagating.
      DiskGroup diskGroup = (DiskGroup)getBean(info);
    try {
      if (event.equals(TEMPLATES_TAB)) {
	  diskGroup.reloadMemberTemplates();
      } else if (event.equals(FILES_TAB)) {
        HttpServletRequest req = info.getServletRequest();
	//file refresh goes here
        if (req.getParameter("event").equals("refreshFiles")) {
          diskGroup.setPageInfo(info);
	      //Get index of the node that was selected.
          String filesNum = info.getServletRequest().getParameter("index");
	      // A missing or non-numeric index leaves 0, since Integer.parseInt(null) also throws
	      // NumberFormatException.
	      int fileIndex = 0; 
            try {
              fileIndex = Integer.parseInt(filesNum);
	      } catch (NumberFormatException nfEx) {
	          if (s_log.isDebugEnabled()) {
		      s_log.debug(" DiskGroupController.refreshFiles(): "+nfEx.getMessage());
	          }
	      }
	      // Get the hgrid tree proxy from the session.
	      CacheManager cm = (CacheManager)ServiceUtil.getService(info.getServletContext(),
                                                           "oracle.sysman.emSDK.svc.cache.CacheManager");
	      // The grid proxy was cached under "proxy" by handleGridEvent. getSession(false) returns
	      // null if no session exists.
	      ClientStateHGridDataProxy proxy = 
		  (ClientStateHGridDataProxy) cm.getCachedObject(info.getServletRequest().getSession(false),"proxy");	  
	      
	      try {
		DictionaryData nodeData = null;
		// The node at fileIndex is looked up and its parent expanded again, so the selected node's
		// level shows current contents.
		DictionaryData node = (DictionaryData) proxy.getTreeNode(nodeData, diskGroup.getRootTree(), fileIndex);
		// Refresh level to show expanded structure.
		node = DiskGroup.getParentNode(node);
		diskGroup.expandDirectory(node, false);
	      } catch (Exception e){
	          if (s_log.isDebugEnabled()) {
		      s_log.debug("DiskGroupController.refreshFiles(): Failed to update hgrid:"
				+e.getMessage());
	          }
	      }    
        }
      } else {
          // The disks tab, and any other event reaching this point such as the performance tab,
          // reloads the member disks.
          diskGroup.setPageInfo(info);
	  diskGroup.reloadMemberDisks();
      }
    } catch (Exception e) {
	    // The exception message is appended to the literal text "FAILED_TO_INITIALIZE".
	    Hashtable errHash = new Hashtable();
	    errHash.put("titleText","SQL_ERROR");
	    errHash.put("mainText","FAILED_TO_INITIALIZE"+e.getMessage());
	    info.getServletRequest().setAttribute("errors",errHash);
    }
    return;
  }
  
  
  /**
   * getNavigatorPath(PageInfo info) - Determine the breadcrumb navigation path
   *   for a bean for this controller
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    
    // The rendered file decides most crumbs. On the Show SQL page, the pageName parameter names
    // the page that opened it.
    String pageName = req.getParameter("pageName");
    //No breadcrumb on the confirmation and file properties pages.
    if (OSM_CONFIRMATION_PAGE.equals(info.getFileName()) ||
        FILE_PROP_PAGE.equals(info.getFileName())) return null;
    Vector v = new Vector();

    // Target-level links come first in every remaining case.
    OsmLinkFactory.addTargetLinks(info, v, true);

    // The Show SQL trail is: disk group link, a link back to the originating page, then a final
    // "Show SQL" crumb with no destination. The create page has no disk group link yet. getBackURL
    // also sets the bean's show-SQL flags.
    if (SHOWSQL_PAGE.equals(info.getFileName())) {
      Link link = new Link();
      if (CREATE_TEMPLATE_PAGE.equals(pageName)) {
        OsmLinkFactory.addDiskGroupLink(info, v, getDiskGroupHeader(info));
        link.setText(getString("CREATE_TEMPLATE", info));
        link.setDestination(getBackURL(info));
        v.addElement(link);
      } else if (EDIT_TEMPLATE_PAGE.equals(pageName)) {
        OsmLinkFactory.addDiskGroupLink(info, v, getDiskGroupHeader(info));
        link.setText(getTemplateHeader(info));
        link.setDestination(getBackURL(info));
        v.addElement(link);
      } else if (ALIAS_CREATE_RENAME_PAGE.equals(pageName)) {
        ResourceBundle rb = 
        NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
				classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
				: osmObjectMsgClass).getName(),req);


       // handleShowSql stored optionChoice as an attribute, and it serves as the bundle key for
       // the crumb text.
       String optionChoice = (String)req.getAttribute("optionChoice");
        OsmLinkFactory.addDiskGroupLink(info, v, getDiskGroupHeader(info));
        OsmLinkFactory.addDiskGroupLink(info, v, getDiskGroupHeader(info));
        link.setText(rb.getString(optionChoice));
        link.setDestination(getBackURL(info));
        v.addElement(link);
      } else if (ADD_DISKS_PAGE.equals(pageName)) {
        OsmLinkFactory.addDiskGroupLink(info, v, getDiskGroupHeader(info));
        link.setText(getString("ADD_DISK_S", info));
        link.setDestination(getBackURL(info));
        v.addElement(link);
      } else if (CREATE_PAGE.equals(pageName)) {
        link.setText(getString("CREATE_DG", info));
        link.setDestination(getBackURL(info));
        v.addElement(link);
      }
      link = new Link();
      link.setText(getString("SHOW_SQL", info));
      v.addElement(link);
    } else {
      // Every other page links to its disk group before any page-specific crumb.
      OsmLinkFactory.addDiskGroupLink(info, v, getDiskGroupHeader(info));
    }

    // The last crumb names the current page and has no destination.
    if (ADD_DISKS_PAGE.equals(info.getFileName())) {
        Link link = new Link();
        link.setText(getString("ADD_DISK_S", info));
        v.addElement(link);
    }

    if (DISK_PROP_PAGE.equals(info.getFileName())) {
        Link link = new Link();
        link.setText(((DiskGroup)getBean(info)).getDiskHeader());
        v.addElement(link);
    }

    if (CREATE_TEMPLATE_PAGE.equals(info.getFileName())) {
        Link link = new Link();
        link.setText(getString("CREATE_TEMPLATE", info));
        v.addElement(link);
    }
    if (EDIT_TEMPLATE_PAGE.equals(info.getFileName())) {
        Link link = new Link();
        link.setText(getTemplateHeader(info));
        v.addElement(link);
    }

    if (ALIAS_CREATE_RENAME_PAGE.equals(info.getFileName())) {
        Link link = new Link();

	ResourceBundle rb = 
        NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
				classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
				: osmObjectMsgClass).getName(),req);

	// The option comes from the attribute set earlier in the request, or else from the parameter.
	String optionChoice = (String)req.getAttribute("optionChoice");
	if ((optionChoice == null) || optionChoice.trim().equals("")) {
	    optionChoice = req.getParameter("optionChoice");
	    }
        link.setText(rb.getString(optionChoice));
        v.addElement(link);
    }
    
    // The disk performance page adds a link to the disk's property page before its own header.
    if (DISK_PERF_PAGE.equals(info.getFileName())) {
        OsmLinkFactory.addDiskLink(info, v, ((DiskGroup)getBean(info)).getDiskHeader(), 
                                   ((DiskGroup)getBean(info)).getDiskDetails().getName());
        Link link = new Link();
        link.setText(((DiskGroup)getBean(info)).getDiskPerfHeader());
        v.addElement(link);
    }
    // The Vector is copied into an array of exactly its size.
    Link[] links = new Link[v.size()];
    v.copyInto(links);
    return links;
  }
  
  
  /**
   * handleHeaderFilter  -- Event method
   * <postcondition>the select disks list is refreshed with the search criteria</postcondition>
   **/
  protected String handleHeaderFilter(PageInfo info) throws ServletException, java.io.IOException
  {
    // onSubmitForm moves the select-disk table back to its first row and skips validation for this
    // event.
    onSubmitForm(info);
    HttpServletRequest req = info.getServletRequest();
    String selectedDiskSearchCriteria = req.getParameter("searchCriteria");

    // The create page keeps the caller's cancelURL. The add-disks page gets a link back to the
    // disks tab.
    if (CREATE_PAGE.equals(req.getParameter("pageName"))) {
      req.setAttribute("cancelURL",req.getParameter("cancelURL"));
    } else { 
      Hashtable h = new Hashtable();
      h.put("event",DISKS_TAB);
      h.put("oname",((DiskGroup)getBean(info)).getName());
      req.setAttribute("cancelURL", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                   info.getProperties(),h));
    }

    Hashtable h = new Hashtable();
    try {
        DiskGroup diskGroup = (DiskGroup)getBean(info);
        if (diskGroup != null) {
          diskGroup.setRebalancePower(req.getParameter("rebalancePower"));
          // The candidate list is refetched with the chosen criteria. The rebalance power is
          // stored first so the form value is kept.
          diskGroup.refreshSelectDisks(selectedDiskSearchCriteria);
        }
      } catch (AdminObjectException e) {
      h.put("titleText","SQL_ERROR");
      h.put("mainText","FAILED_TO_INITIALIZE"+e.getMessage());
    }

    if (h != null && !h.isEmpty()) 
      req.setAttribute("errors",h);

    // The submitting page is rendered again with the new list.
    return (req.getParameter("pageName"));
  }
  
  /**
   * handleShowSql - Displays the sql to be input for the Disk Group operations.
   */
protected String handleShowSql(PageInfo info) 
    throws ServletException, java.io.IOException
  {
    // update AdminObject with data from this page
    Hashtable errHash = onSubmitForm(info);
    // onSubmitForm has already copied the form into the bean and returned any validation errors.
    HttpServletRequest req = info.getServletRequest();

    String pageName = req.getParameter("pageName");
    // Template edits are checked for real changes first. Problems go into the "info" attribute,
    // not "errors", and the edit page is shown again.
    if (EDIT_TEMPLATE_PAGE.equals(pageName)) {
      DiskGroup diskGroup = (DiskGroup)getBean(info);
      if (diskGroup != null ) {
        Hashtable hashErrors = new Hashtable();
        diskGroup.validateTemplateAttrChanged(hashErrors);
        if (hashErrors != null && !hashErrors.isEmpty()) {
          req.setAttribute("info", hashErrors);
          req.setAttribute("cancelURL",req.getParameter("cancelURL"));
          return pageName;
        }
      }
      
    }
    // Alias and directory pages need a non-blank new name before their SQL can be shown.
    if (ALIAS_CREATE_RENAME_PAGE.equals(pageName)) {
        String newValue  = req.getParameter("newValue");
        String optionChoice = req.getParameter("optionChoice");
        req.setAttribute("cancelURL",req.getParameter("cancelURL"));
        if (newValue == null || "".equals(newValue.trim())) { //going to give an error page.
            Hashtable errorHash = new Hashtable();
            ResourceBundle rb = 
	    NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = 
				classForName("oracle.sysman.db.rsc.DBObjectMsg"))
				: dbObjectMsgClass).getName(),req);

            ResourceBundle rbundle = 
            NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
				classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
				: osmObjectMsgClass).getName(),req);
            errorHash.put("titleText", rb.getString("VALIDATION_ERROR"));
            errorHash.put("mainText", rb.getString("CORRECT_ERROR"));
            // The "Name" entry names the missing field: a directory name for directory options, an
            // alias name for alias options.
            if ("CREATE_DIRECTORY".equals(optionChoice) ||
                "RENAME_DIRECTORY".equals(optionChoice)) {
                errorHash.put("Name", rbundle.getString("ERROR_NEED_DIRECTORY_NAME"));
            } else if ("CREATE_ALIAS".equals(optionChoice) ||
                "RENAME_ALIAS".equals(optionChoice)) {
                errorHash.put("Name", rbundle.getString("ERROR_NEED_ALIAS_NAME"));
            } 
            req.setAttribute("errors", errorHash);
            // The page's prompts and values are restored so it can render again with the error.
            setAliasCreateRenamePageAttribute(info);
            return pageName;
        }
        // The option becomes an attribute, where getNavigatorPath reads it for the Show SQL
        // breadcrumb.
        req.setAttribute("optionChoice", req.getParameter("optionChoice"));
    }
    
    // Any validation error returns to the submitting page with its cancelURL.
    if (errHash != null && !errHash.isEmpty()){
      if (errHash != null && !errHash.isEmpty()) {
        req.setAttribute("errors",errHash);
        req.setAttribute("cancelURL",req.getParameter("cancelURL"));
      }
      return (req.getParameter("pageName"));
    }

    // call onShowSql to handle the event
    onShowSql(info);

    // forward to showSql page
    return SHOWSQL_PAGE;
  }
  
  /**
   * onShowSql(PageInfo info) 
   */
protected void onShowSql(PageInfo info) 
    throws ServletException, java.io.IOException
  {
    // Picks the bean whose SQL the Show SQL page renders, and builds the link back.
    HttpServletRequest req = info.getServletRequest();
    DiskGroup diskGroup = (DiskGroup)getBean(info);
    AdminObjectContext context = getContextForOperation(info);
    String pageName = info.getServletRequest().getParameter("pageName");
    // Template pages show the template details bean. The alias/directory page gives the disk group
    // the operation context first, so its SQL uses oname, mname and newValue.
    if (CREATE_TEMPLATE_PAGE.equals(pageName) || EDIT_TEMPLATE_PAGE.equals(pageName)) {
      req.setAttribute("mainEmoBean", diskGroup.getTemplateDetails());
    } else 
    if (ALIAS_CREATE_RENAME_PAGE.equals(pageName)) {
	diskGroup.setContext(context);
	req.setAttribute("mainEmoBean", diskGroup);	    
    } else {
      req.setAttribute("mainEmoBean", diskGroup);
    }

    req.setAttribute("backURL",getBackURL(info));


  }
  
  /**
   * Builds the link from Show SQL back to the originating page, through a finishShowSql event. It
   * also sets the bean's object type and its show-SQL flags for the current option, so calling it
   * changes the bean.
   */
  protected String getBackURL(PageInfo info) {
      HttpServletRequest req = info.getServletRequest();
      AdminObjectContext context = getContextForOperation(info);
      String pageName = req.getParameter("pageName");
      String cancelURL = req.getParameter("cancelURL");

      String option = req.getParameter("optionChoice");

      Hashtable h = new Hashtable();
      // The event makes onEvent return to prevPage, or to the confirmation page.
      h.put("event", "finishShowSql");
      
      DiskGroup diskGroup = (DiskGroup)getBean(info);
      if (diskGroup != null) {
	  // The type comes from the operation context, which holds otype only when the parameter is
	  // non-empty.
	  diskGroup.setObjectType((String)context.getContextAttribute("otype"));
	  diskGroup.setShowSqlCheck("CHECK".equals(option));
	  diskGroup.setShowSqlResize("RESIZE".equals(option));
	  diskGroup.setShowSqlDiskRemove("DELETE".equals(option));
	  diskGroup.setShowSqlCreateAlias("CREATE_ALIAS".equals(option));
	  diskGroup.setShowSqlCreateDirectory("CREATE_DIRECTORY".equals(option));
	  diskGroup.setShowSqlRenameDirectory("RENAME_DIRECTORY".equals(option));
	  diskGroup.setShowSqlRenameAlias("RENAME_ALIAS".equals(option));
	  		  
	  // CHECK, RESIZE and DELETE return to the confirmation page, so the link carries the member
	  // fields and cancelURL becomes the confirmation page ID. Example: RESIZE on D1 posts
	  // finishShowSql with oname, otype, optionChoice=RESIZE, mname=D1 and
	  // cancelURL=/database/osm/osmConfirmation.
	  if ((option != null) &&
	      ("CHECK".equals(option) || "RESIZE".equals(option) 
	       || "DELETE".equals(option))) {
	      h.put("oname", req.getParameter("oname"));
	      h.put("otype", req.getParameter("otype"));
	      h.put("optionChoice", req.getParameter("optionChoice"));
	      h.put(MNAME, req.getParameter(MNAME));
	      cancelURL = OSM_CONFIRMATION_PAGE;
	  }
          // Alias and directory options also carry newValue and the tree index, so the
          // create/rename page can be rebuilt.
          if ((option != null) &&
              (("CREATE_ALIAS".equals(option)) || ("CREATE_DIRECTORY".equals(option)) ||
                ("RENAME_DIRECTORY".equals(option)) ||
               ("RENAME_ALIAS".equals(option)))) {
            h.put("oname", req.getParameter("oname"));
            h.put("otype", req.getParameter("otype"));
            h.put("optionChoice", req.getParameter("optionChoice"));
            h.put(MNAME, req.getParameter(MNAME));
            h.put("newValue", req.getParameter("newValue"));
            h.put("otype", req.getParameter("otype"));
            h.put("index", req.getParameter("index"));
	  }
      } 
      // prevPage names the submitting page; handleFinishShowSql returns it.
      h.put("prevPage",pageName);
      h.put("cancelURL",cancelURL);
      return OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup", 
            info.getProperties(),h, true);
  }

  /**
   * Returns the page that opened Show SQL, taken from the prevPage parameter that getBackURL put
   * in the link.
   */
  protected String handleFinishShowSql(PageInfo info)
  {
      HttpServletRequest req = info.getServletRequest();
      return (req.getParameter("prevPage"));
  }

  /**
   * handleAdd
   * <postcondition>the add disks page is prepared</postcondition>
   */
  protected String handleAdd(PageInfo info) 
    throws ServletException, java.io.IOException
  {
    HttpServletRequest req = info.getServletRequest();
    Hashtable h = new Hashtable();
    // Cancel on the add-disks page returns to the disks tab of this group.
    h.put("event",DISKS_TAB);
    h.put("oname",((DiskGroup)getBean(info)).getName());
    req.setAttribute("cancelURL", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                 info.getProperties(),h));
    req.setAttribute("lastEvent",DISKS_TAB);

    h = new Hashtable();
    try {
        DiskGroup diskGroup = (DiskGroup)getBean(info);
        if (diskGroup != null) {
          // The rebalance power is cleared so a value from an earlier operation does not carry
          // into this one.
          diskGroup.setRebalancePower("");
          // Candidate disks are refetched with no search criteria.
          diskGroup.refreshSelectDisks();
        }
    } catch (AdminObjectException e) {
	h.put("titleText","SQL_ERROR");
	h.put("mainText","FAILED_TO_INITIALIZE"+e.getMessage());
    }

    if (h != null && !h.isEmpty())
	req.setAttribute("errors",h);

    return ADD_DISKS_PAGE;
  }

    /**
    * handleFileProp(PageInfo info)
    */
protected String handleFileProp(PageInfo info) 
    throws ServletException, java.io.IOException
  {
    Hashtable h = new Hashtable();
    HttpServletRequest req = info.getServletRequest();
    // The grid row passes its file number, name and directory and system flags as parameters.
    String fileNumber = req.getParameter("fileNum");
    String fileName = req.getParameter("fileName");
    String isDir = req.getParameter("isDir");
    String isSystem = req.getParameter("isSystem");
    
    try {
        DiskGroup dg = (DiskGroup)(getBean(info));
        dg.setPageInfo(info);
	// The details are loaded into the bean; failures become the "errors" attribute and the page
	// still renders.
	dg.populateFileDetails(fileNumber, fileName, isDir, isSystem);
    } catch (AdminObjectException e) {
	h.put("titleText","SQL_ERROR");
	h.put("mainText","FAILED_TO_INITIALIZE"+e.getMessage());
    }

    if (h != null && !h.isEmpty())
      req.setAttribute("errors",h);

    return FILE_PROP_PAGE;
  }

/**
  * handleDiskProp(PageInfo info)
  */
protected String handleDiskProp(PageInfo info) 
    throws ServletException, java.io.IOException
  {

    Hashtable h = new Hashtable();
    HttpServletRequest req = info.getServletRequest();

    DiskGroup diskGroup = (DiskGroup)(getBean(info));
    if ((h == null) || h.isEmpty()) {
	
	// Loads details for the disk named by mname, plus the instance IDs that the by-instance charts
	// use later.
	try {
	  DiskGroup dg = (DiskGroup)(getBean(info));
          dg.setPageInfo(info);
	  dg.populateDiskDetails(req.getParameter(MNAME));
	  diskGroup.populateInstanceIDs();
	} catch (AdminObjectException e) {
	    h.put("titleText","SQL_ERROR");
	    h.put("mainText","FAILED_TO_INITIALIZE"+e.getMessage());
	}
    }

    if (h != null && !h.isEmpty())
      req.setAttribute("errors",h);
    else {
        // The chart query is keyed by disk group and disk name. Example: group DATA, disk D1 gives
        // keyCols [dg_name, disk_name] and keys [[DATA, D1]].
        ArrayList colList = new ArrayList();
        colList.add("dg_name");
        colList.add("disk_name");
        req.setAttribute("keyCols", colList);
        ArrayList keyList = new ArrayList();
        ArrayList insideList = new ArrayList();
        insideList.add(diskGroup.getName());
        insideList.add(diskGroup.getDiskDetails().getName());
        keyList.add(insideList);
        req.setAttribute("keys", keyList);
    }

    // The refresh choice and lastEvent let the page refresh itself and return to the disks tab.
    req.setAttribute("refreshChoice", diskGroup.getRefreshChoice());
    req.setAttribute("lastEvent",DISKS_TAB);
    
    //create a datasource and put this in the request.
    EmChartImageMapDataSource ds = new EmChartImageMapDataSource();
    // Each legend entry links to its by-instance event. The one table is reused, so each put
    // replaces the previous event.
    Hashtable temp = new Hashtable();
    temp.put("event", "ioResponseByInstance");
    String url0 = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                 info.getProperties(), temp);
    temp.put("event", "readResponseByInstance");
    String url1 = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                 info.getProperties(), temp);
    temp.put("event", "writeResponseByInstance");
    String url2 = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                 info.getProperties(), temp);
    EmChartImageMapItem[] legendItems = {new EmChartImageMapItem("I/O Response Time", url0),
                                         new EmChartImageMapItem("Read Response Time", url1),
                                         new EmChartImageMapItem("Write Response Time", url2)};
    ds.setLegendItems(legendItems);
    req.setAttribute("responseImageDataSource", ds);
    //end datasource for image legends.

    //create a datasource and put this in the request.
    EmChartImageMapDataSource ds1 = new EmChartImageMapDataSource();
    // The operations chart's legend links to the three per-instance operations events.
    Hashtable temp1 = new Hashtable();
    temp1.put("event", "ioOperationsByInstance");
    String url00 = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                  info.getProperties(), temp1);
    temp1.put("event", "readOperationsByInstance");
    String url11 = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                  info.getProperties(), temp1);
    temp1.put("event", "writeOperationsByInstance");
    String url22 = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                  info.getProperties(), temp1);
    EmChartImageMapItem[] legendItems1 = {new EmChartImageMapItem("IOPS",url00),
                                          new EmChartImageMapItem("Reads",url11),
                                          new EmChartImageMapItem("Writes",url22)};
    ds1.setLegendItems(legendItems1);
    req.setAttribute("operationsImageDataSource", ds1);
    //end datasource for image legends.

    //create a datasource and put this in the request.
    EmChartImageMapDataSource ds2 = new EmChartImageMapDataSource();
    // The throughput chart's legend links to the three per-instance throughput events.
    Hashtable temp2 = new Hashtable();
    temp2.put("event", "ioThroughputByInstance");
    String url000 = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                   info.getProperties(), temp2);
    temp2.put("event", "readThroughputByInstance");
    String url111 = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                   info.getProperties(), temp2);
    temp2.put("event", "writeThroughputByInstance");
    String url222 = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                   info.getProperties(), temp2);
    EmChartImageMapItem[] legendItems2 = {new EmChartImageMapItem("I/O Throughput",url000),
                                          new EmChartImageMapItem("Read Throughput",url111),
                                          new EmChartImageMapItem("Write Throughput",url222)};
    ds2.setLegendItems(legendItems2);
    req.setAttribute("throughputImageDataSource", ds2);
    //end datasource for image legends.

    return DISK_PROP_PAGE;
  }

  /**
   * handleProgress
   */
  protected String handleProgress(PageInfo info) 
  {
      // The form is validated before the progress page is shown, so invalid input never starts an
      // operation.
      HttpServletRequest req = info.getServletRequest();
      //Get the pageName for validation errors
      String pageName = req.getParameter("pageName");
      Hashtable errHash = onSubmitForm(info);
      if (errHash != null && !errHash.isEmpty())
      {
	  req.setAttribute("errors",errHash);
	  req.setAttribute("cancelURL",req.getParameter("cancelURL"));
	  return pageName;
      }

      ResourceBundle rb = 
      NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
			classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
			: osmObjectMsgClass).getName(),req);
      // When progress completes, "apply" is posted with the same pageName, so handleApply picks
      // the matching operation.
      HashMap h = new HashMap();
      h.put("event", "apply");
      h.put("pageName", pageName);
      h.put("cancelURL",req.getParameter("cancelURL"));
      String url = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup", info.getProperties(), 
                                  h, true);
      req.setAttribute("completedUrl", url);
      // The create page shows creation text; every other page shows the add-disks text.
      if (CREATE_PAGE.equals(pageName))
	req.setAttribute("progressDescription", rb.getString("CREATE_DG_IN_PROGRESS"));
      else 
	req.setAttribute("progressDescription", rb.getString("ADD_DISK_IN_PROGRESS"));

      return "/database/osm/osmProgress";     
  }

  /**
   * handleApply
   * <postcondition>the create, add disks or template operation is applied</postcondition>
   */
protected String handleApply(PageInfo info) 
    throws ServletException, java.io.IOException
    {
      Hashtable h = null;
      HttpServletRequest req = info.getServletRequest();
      String pageName = req.getParameter("pageName");

      // The submitting page selects the operation. An unknown page runs nothing, and null is
      // returned.
      if (CREATE_PAGE.equals(pageName)) {
        h =  onCreateApply(info);
      } else if (ADD_DISKS_PAGE.equals(pageName)) {
        h =  onAddApply(info);
      } else if (EDIT_TEMPLATE_PAGE.equals(pageName) || (CREATE_TEMPLATE_PAGE.equals(pageName))) {
        h = onEditCreateTemplateApply(info);
      }
      
      // A returned table means failure and the page is shown again. A table whose mainText is the
      // RESTORED_ORIGINAL text is not shown as an error.
      if (h != null && !h.isEmpty()) {
          ResourceBundle db = 
		    NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = 
				classForName("oracle.sysman.db.rsc.DBObjectMsg"))
				: dbObjectMsgClass).getName(),req);
	        String msg = db.getString("RESTORED_ORIGINAL");
          if (!msg.equals(h.get("mainText"))) {
              req.setAttribute("errors",h);
              req.setAttribute("cancelURL",info.getServletRequest().getParameter("cancelURL"));
          }
          return pageName;
      }
      // Null means the operation set its own page forward.
      return (null);
  }
/**
  * onCancel(PageInfo info)
   * <effects>response will be redirected</effects>
   */
  protected PageForward onCancel(PageInfo info)  {
    // go back to where we came from
      HttpServletRequest req = info.getServletRequest();
      // The cancel target is passed through getLocalURL before redirecting.
      return (new PageForward(getLocalURL(info, req.getParameter("cancelURL")), true));
  }

  /**
   * getLocalURL(PageInfo info, String url) - returns the url if it points into
   * this server, otherwise the default disk group URL
   */
  private String getLocalURL(PageInfo info, String url) {
      // A null url is returned as null.
      HttpServletRequest req = info.getServletRequest();
      if (url == null) {
          return url;
      }
      try {
          // A relative URL, with no scheme or authority and not starting with "//", is accepted.
          // Example: "/em/console/x?a=1" is returned as is.
          URI uri = new URI(url);
          String scheme = uri.getScheme();
          if (scheme == null && uri.getRawAuthority() == null && !url.startsWith("//")) {
              return url;
          }
          if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
              && req.getServerName().equalsIgnoreCase(uri.getHost())) {
              return url;
          }
      } catch (URISyntaxException e) {
          // A URL that cannot be parsed is logged at debug level and replaced by the default.
          if (s_log.isDebugEnabled()) {
              s_log.debug("DiskGroupController.getLocalURL(): " + e.getMessage());
          }
      }
      // Fallback: the base disk group controller URL with no parameters.
      return OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                            info.getProperties(), null);
  }

  /**
   * onAddApply(PageInfo info)  -- Event method
   * <precondition>AdminObject must extend DBObject</precondition>
   * <postcondition>AdminObject.commit() is called</postcondition>
   * <postcondition>response is redirected to the cancel URL with a confirmation</postcondition>
   */
protected Hashtable onAddApply(PageInfo info) 
    throws ServletException, java.io.IOException
  {
    HttpServletRequest req = info.getServletRequest();
    req.getSession(true);

    String pageName = req.getParameter("pageName");
    // Validation errors are returned without committing anything.
    Hashtable h = onSubmitForm(info);
    if (h != null && !h.isEmpty())
      return h;
    String objName = "";   

    try {
      AdminObject ao = null;
      Object bean = getBean(info);

      // Only AdminObject beans are committed. Anything else returns null with no forward set.
      if (bean instanceof AdminObject) {
        ao = (AdminObject)bean;
        objName = ao.getName();

        // commit the added disks
        ao.commit();
      } else{
        return null;
      }

    } catch (AdminObjectException e) {

      // Commit failures go into both the request and the return value, with the exception message
      // as mainText.
      Hashtable errors = new Hashtable();
      ResourceBundle rb = 
      NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = 
                            classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                        : dbObjectMsgClass).getName(),req);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText",e.getMessage());
      req.setAttribute("errors",errors);
      return errors;
    }

    //this section goes back to the select page with a confirmation message.
    String parent = getLocalURL(info, req.getParameter("cancelURL"));
    String extender = "?";
    if (parent != null && parent.indexOf("?") > 0) {
	extender = "&";
    }

    // From the create page, event=dgTab is added as well. Either way, createOK with otype DISK
    // makes processCreateOK show ADD_DISK_SUCC_MSG.
    if (CREATE_PAGE.equals(pageName)) {
        this.setPageForward(info, 
            new PageForward(parent+extender + 
             "event=dgTab&" + "oname" + "=" 
              + URLUtil.encode(objName) + "&" + "otype" + "=" 
              + "DISK" + "&" + "createOK" + "=" + "true" , true));
    } else {
        this.setPageForward(info,new PageForward(parent+extender + "oname" + "=" 
            + URLUtil.encode(objName) + "&" 
            + "otype" + "=" + "DISK" + "&" +
            "createOK" + "=" + "true", true));
    } 
    return null; 
  }

protected Hashtable onCreateApply(PageInfo info) 
    throws ServletException, java.io.IOException
    {
	HttpServletRequest req = info.getServletRequest();
	req.getSession(true);
	req.getParameter("pageName");
      // Validation errors are returned before any process starts.
      Hashtable h = onSubmitForm(info);
      if (h != null && !h.isEmpty())
	  return h;
      DiskGroup diskGroup = (DiskGroup)getBean(info);
      OsmProcess processBean = diskGroup.getProcessBean();
      // While the bean's process has not finished, this redirects to the cancel target with
      // createOK and an empty oname, without starting another process.
      if (! processBean.processingDone()) {
	String parent = getLocalURL(info, req.getParameter("cancelURL"));
	String extender = "?";
	if (parent != null && parent.indexOf("?") > 0) {
	    extender = "&";
	  }
	this.setPageForward(info, 
           new PageForward(parent+extender + 
                           "event=dgTab&" +
                           "oname" + "=" + "" + 
                           "&" + "createOK" + "=" + "true" , true));
	return null;
      }
          
	//do the operation here	
      NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
            classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
            : osmObjectMsgClass).getName(),req);
      Vector instNames = new Vector();
      Vector instConnections = new Vector();
	
	// The current target's name is used as the single instance, and as the process's current
	// instance.
	String instName = 
	     OsmUtil.getTargetName(info);
      // On a clustered setup with mount-all chosen, one connection is opened per filtered
      // instance. A failed connection stores null in its slot, so names and connections stay
      // aligned by index.
      if (diskGroup.getRacAsm() 
            && diskGroup.isMountAllOnCreate()) {
	  instNames = diskGroup.getFilterInstances();
	  for (int i = 0; i < instNames.size(); i++){
	      EMConnection instConn = null;
	      try {
		  instConn = getInstConnection(info, (String) instNames.elementAt(i));
	      } catch (Exception e) {}
	      instConnections.addElement(instConn);
	  }
      } else {
	  instNames.addElement(instName);
	  instConnections.addElement(null);
      }
      // The process bean is fully configured before startProcessing() is called. The group name
      // reaches it through the context's "oname".
      String optionChoice =  "create";
      AdminObjectContext context = new AdminObjectContext();
      context.setContextAttribute("oname", diskGroup.getName());
      processBean.setInstConnections(instConnections);
      processBean.setInstNames(instNames);
      processBean.setContext(context);
      processBean.setOptionChoice(optionChoice);
	  processBean.setDiskGroupBeanForCreate(diskGroup);
      processBean.setCurrentInstanceName(instName);
      //fire up the processing thread
      processBean.startProcessing();
	
      // The redirect posts "startProcessing", which renders the process page; its refresh events
      // then poll the process.
      Hashtable p = new Hashtable();
      p.put("event", "startProcessing");
      String finalURL = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                       info.getProperties(), p);
      this.setPageForward(info, new PageForward(finalURL, true));
      return (null); 
  }
  
  
  /**
   * onEditCreateTemplateApply(PageInfo info)  -- Event method
   * <postcondition>the template operation is executed</postcondition>
   * <postcondition>response is redirected to the cancel URL with a confirmation</postcondition>
   */
protected Hashtable onEditCreateTemplateApply(PageInfo info) 
    throws ServletException, java.io.IOException
  {
      HttpServletRequest req = info.getServletRequest();
      req.getSession(true);
      String aliasName  = "";
      // The form result is held back until the template checks below have run, so an "info" result
      // takes precedence over validation errors.
      Hashtable h = onSubmitForm(info);
      ResourceBundle db = 
	NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = 
				classForName("oracle.sysman.db.rsc.DBObjectMsg"))
				: dbObjectMsgClass).getName(),req);
      ResourceBundle rbundle = NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
                classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                : osmObjectMsgClass).getName(),req);

      String pageName = req.getParameter("pageName");
      if (EDIT_TEMPLATE_PAGE.equals(pageName)) {
        DiskGroup dg = (DiskGroup)getBean(info);
        if (dg != null) {
          Hashtable infoTable = new Hashtable();
          dg.validateTemplateAttrChanged(infoTable);
          if (infoTable != null && !infoTable.isEmpty()) {
            req.setAttribute("info", infoTable);
            req.setAttribute("cancelURL",req.getParameter("cancelURL"));
            return infoTable;
          }
        }
      }
      if (h != null && !h.isEmpty())
	  return h;

      String parentName = "";
      try {
	  DiskGroup diskGroup = (DiskGroup)getBean(info);
            aliasName = diskGroup.getTemplateDetails().getName();
            parentName = diskGroup.getDiskGroupName();
          
          // Creating a template requires a non-blank template name.
          if (CREATE_TEMPLATE_PAGE.equals(pageName)  && ((aliasName == null) || (aliasName.trim().equals("")))) {
              Hashtable errorHash = new Hashtable();
              errorHash.put("titleText", db.getString("VALIDATION_ERROR"));
              errorHash.put("mainText", db.getString("CORRECT_ERROR"));
              errorHash.put("Name", rbundle.getString("ERROR_NEED_TEMPLATE_NAME"));
              return errorHash;
          }
	  // After the operation, the current attributes become the saved originals, so a later revert
	  // returns to them.
	  diskGroup.doTemplateOperation();
	  diskGroup.syncTemplateAttr(); //sync old template attr with the current
      }catch (AdminObjectException e) {
          Hashtable errors = new Hashtable();
          
          errors.put("titleText", db.getString("SQL_ERROR"));
          errors.put("mainText",e.getMessage());
	  return errors;
      }
      
      // The target is passed through getLocalURL. Creates send createOK=true and edits send
      // updateOK=MODIFY; the templates tab turns these into the confirmation text.
      String cancelURL = getLocalURL(info, req.getParameter("cancelURL"));
      if (CREATE_TEMPLATE_PAGE.equals(pageName)) {
      this.setPageForward(info, new PageForward(cancelURL + "&" + "oname" + "="+ 
                                        URLUtil.encode(parentName) + "&" + MNAME + "="+ URLUtil.encode(aliasName) + "&" + 
                                        "otype" + "=" + "TEMPLATE" + "&" +
                                        "createOK" + "=" + "true" , true));
      } else {
          this.setPageForward(info, new PageForward(cancelURL + "&" + "oname" + "="+ 
                                        URLUtil.encode(parentName) + "&" + MNAME + "="+ URLUtil.encode(aliasName) + "&" + 
                                        "otype" + "=" + "TEMPLATE" + "&" +
                                        "updateOK" + "=" + "MODIFY" , true));
     }
     
      return null;
  }

  /**
   * getTemplateHeader(PageInfo info)
   */
  public String getTemplateHeader(PageInfo info)
  {
    // Formats the EDIT_TEMPLATE pattern with the selected template's name.
    String keyName = "EDIT_TEMPLATE";
    MemberTemplate mtBean = ((DiskGroup)getBean(info)).getTemplateDetails();
    String args[] = new String[1];
    args[0] = mtBean.getName();
    MessageFormat mf = new MessageFormat(getString(keyName, info));
    return (mf.format(args));
  }
  
  /**
   * getPageHeader(PageInfo info)
   */
  public String getPageHeader(PageInfo info)
  {
    String header = getHeader(info);
    return header;
  }
  
  /**
   * getHeader(PageInfo info)
   */
  public String getHeader(PageInfo info)
  {
      // The header follows the rendered file. Pages without a case below, or without a bean, use
      // the disk group header.
      DiskGroup diskGroup = (DiskGroup)getBean(info);        
      if( null != diskGroup ){
	  ResourceBundle rb = 
	  NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
			classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
			: osmObjectMsgClass).getName(),info.getServletRequest());

	  if ((DISK_PERF_PAGE.equals(info.getFileName())) || 
	      (DG_PERFORMANCE_INSTANCE_PAGE.equals(info.getFileName()))) {
	      return ( diskGroup.getDiskPerfHeader());
	  } else if (DISK_PROP_PAGE.equals(info.getFileName())) {
	      return ( diskGroup.getDiskHeader());
	  } else if (OSM_PROCESS.equals(info.getFileName())) {
	      return (diskGroup.getProcessBean().getHeader());
	  } else if (ADD_DISKS_PAGE.equals(info.getFileName())) {
	      return (rb.getString("ADD_DISK_S"));
	  } else if (CREATE_TEMPLATE_PAGE.equals(info.getFileName())) {
	      return (rb.getString("CREATE_TEMPLATE"));
	  } else if (EDIT_TEMPLATE_PAGE.equals(info.getFileName())) {
	      return getTemplateHeader(info);
	  } else if (FILE_PROP_PAGE.equals(info.getFileName())) {
	      return (((DiskGroup)getBean(info)).getFileHeader());
          } else if (ALIAS_CREATE_RENAME_PAGE.equals(info.getFileName())
                    && ((String)info.getServletRequest().getAttribute("fileHeader")) != null) {
              return ((String)info.getServletRequest().getAttribute("fileHeader"));
          } else if (OSM_FORCE_OPTIONS_PAGE.equals(info.getFileName())
                    && ((String)info.getServletRequest().getAttribute("forceOptionsTitle")) != null) {
              return ((String)info.getServletRequest().getAttribute("forceOptionsTitle"));
	  }else if (OSM_RESIZE_OPTIONS_PAGE.equals(info.getFileName())
                    && ((String)info.getServletRequest().getAttribute(RESIZE_OPTIONS_TITLE_ATTR)) != null) {
              return ((String)info.getServletRequest().getAttribute(RESIZE_OPTIONS_TITLE_ATTR));
	  }
	}
      return getDiskGroupHeader(info);
  }
  /**
   * getDiskGroupHeader(PageInfo info)
   */
  public String getDiskGroupHeader(PageInfo info)
  {
      // CREATE_DG is used while the bean is creating, EDIT_DG otherwise. The group name is the
      // single argument, or "" without a bean.
      DiskGroup diskGroup = (DiskGroup)getBean(info);
      String keyName = "EDIT_DG";
      
      if(null != diskGroup ){
	  if( diskGroup.isCreating() )
	      keyName = "CREATE_DG";
      }
      
      Object[] args = new Object[1];
      
      if( null != diskGroup )
	  args[0] = diskGroup.getDiskGroupName();
      else
	  args[0] = "";
      
      String header = "";
      MessageFormat mf = null;
      
      if( null != keyName ){
	  mf = new MessageFormat(getString(keyName, info));
      }
      
      if( null != mf ){
	  header = mf.format(args);
      }
      
      return header;
  }

  /**
   * onSubmitForm(HttpServletRequest req) 
   * <postcondition>AdminObject.setProperties is called</postcondition>
   * <postcondition>Error checking is done on input fields</postcondition>
   * <postcondition>returns Hashtable of error messages</postcondition>
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    // Copies the submitted form into the cached bean, then validates it for the submitting page.
    // It returns a table that is empty on success; null is returned when there is no bean.
    DiskGroup diskGroup = (DiskGroup)getBean(info);
    if (diskGroup == null)
      return null;

    HttpServletRequest req = info.getServletRequest();

    String pageName = req.getParameter("pageName");
    
    // On the create and add-disks pages, columns 0 and 8 of each row from the first visible one
    // onward are set to "false". The request values are copied in afterwards, so a value missing
    // from this submission does not keep an earlier "true".
    if( CREATE_PAGE.equals(pageName) || ADD_DISKS_PAGE.equals(pageName)) {
      SelectDiskUIDataSource selectDiskUIDataSource = (diskGroup.getSelectDiskUIDataSource());
      String event = req.getParameter("event");
      // A header filter starts the table again at row 0, so the reset covers every row.
      if ((event != null) && HEADER_FILTER.equals(event)) {
        selectDiskUIDataSource.setIndexOfFirstVisibleRow(0);
      }
      for(int i= selectDiskUIDataSource.getIndexOfFirstVisibleRow(); i < selectDiskUIDataSource.getRowCount(); i++) {
        selectDiskUIDataSource.setDataAt(i, 0, "false");
        selectDiskUIDataSource.setDataAt(i, 8, "false");
      }
    }

      Hashtable h = new Hashtable();
      Vector propNames = new Vector(); 
      // On the create page the copy also gets a list naming startup and, when getRacAsm() is true,
      // mountAllOnCreate.
      if (CREATE_PAGE.equals(pageName)) {
        if (diskGroup.getRacAsm()) {
            propNames.add("mountAllOnCreate");  
        }
        propNames.add("startup"); 
        BeanUtils.setPropertiesFromRequest(diskGroup, req, h, propNames);
      } else {
        BeanUtils.setPropertiesFromRequest(diskGroup, req, h);
      }
	
      // Templates are validated on the templates page. On the disks page, the table's selected row
      // indices are copied into the member disk data source, where getMemberName reads them.
      if( !( CREATE_PAGE.equals(pageName) || ADD_DISKS_PAGE.equals(pageName) ) ) {
        if (TEMPLATES_PAGE.equals(pageName)) {
          diskGroup.validateTemplate(h);
        } else if (DISKS_PAGE.equals(pageName)) {
	    int[] di = SelectionUtils.getSelectedIndices(new ServletRequestDataSet(req, "memberDisksDataSource"));
            diskGroup.getMemberDisksDataSource().setSelected(di);
        }
      } else {
	SelectDiskDataSource selectDs = diskGroup.getSelectDiskDataSource();
	//create a place to transfer data back and forth from disk group bean
	selectDs.setSelectedDiskDetails(selectDs.getSelectedDiskDetails());
	String selectedDiskSearchCriteria = req.getParameter("searchCriteria");
	// The member-disk flag is set only when a member disk is selected, the criteria are CANDIDATES
	// and the event is the header filter; otherwise it is cleared.
	if(selectDs.isMemberDiskSelected() && "CANDIDATES".equals(selectedDiskSearchCriteria) &&
	   HEADER_FILTER.equals(req.getParameter("event"))) {
          diskGroup.setMemberDiskSelected(true);
	} else {
	       diskGroup.setMemberDiskSelected(false);
	}
        // A header filter only refreshes the list, so the form is not validated for it.
        if (!HEADER_FILTER.equals(req.getParameter("event"))) {
          diskGroup.validate(h);
        }
      }
	
      // A title and main text are added only when at least one error was recorded; callers test
      // isEmpty().
      if (h != null && !h.isEmpty()) {      
        ResourceBundle rb = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =  
                                        classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                        : dbObjectMsgClass).getName(),req); 
          h.put("titleText", rb.getString("VALIDATION_ERROR"));
          h.put("mainText", rb.getString("EXAMINE_AND_CORRECT"));
      }
      
      return h;
  }
  
  /**
   * getContextForOperation(PageInfo info)
   */
  protected AdminObjectContext getContextForOperation(PageInfo info) {
    // Builds the operation context from the request, plus size and unit from the bean, where
    // handleSetAdvOptions stored them.
    HttpServletRequest req = info.getServletRequest();
    AdminObjectContext context = new AdminObjectContext();

    String objectName = req.getParameter("oname");
    String mName = req.getParameter(MNAME);
    String objectType = req.getParameter("otype");
    String newValue = req.getParameter("newValue");
    String option = req.getParameter("option");
    String size = ((DiskGroup)getBean(info)).getSize();
    String unit = ((DiskGroup)getBean(info)).getUnit();

    // oname and mname fall back to request attributes. tableCommand sets those attributes for
    // PLACE_ONLINE before calling onDoCommand.
    if (objectName == null || objectName.equals("")) {
	objectName = (String) req.getAttribute("oname");
    } 
    if (mName == null || mName.equals("")) {
	mName = (String) req.getAttribute(MNAME);
    } 
    // Only non-empty values are put into the context.
    if( newValue != null && !newValue.equals("")) {
	context.setContextAttribute ("newValue", newValue); 
    }

    if (objectName != null && !objectName.equals("")) {
      context.setContextAttribute ("oname", objectName); 
    }
    if (mName != null && !mName.equals("")) {
      context.setContextAttribute (MNAME, mName); 
    }
    if (objectType != null && !objectType.equals("")) {
      context.setContextAttribute ("otype", objectType); 
    }
    if (option != null && !option.equals("")) {
      context.setContextAttribute ("option", option);
    }
    if (size != null && !size.equals("")) {
      context.setContextAttribute (SIZE_ATTR, size);
    }    
    // The unit is added whenever the option is non-empty.
    if (option != null && !option.equals("")) {
      context.setContextAttribute (UNIT_ATTR, unit);
    }
    
    return context;
  }

  /**
   * onDoCommand(PageInfo info) -- executes the disk, template and file operations
   */
  private String onDoCommand(PageInfo info) 
    throws ServletException, java.io.IOException
  {
    // h collects any error. A non-empty h later skips the success redirect.
    Hashtable h = new Hashtable();
			
    AdminObjectContext context = getContextForOperation(info);  
    HttpServletRequest req = info.getServletRequest();
    OsmObjectCommandHandler handler = OsmObjectCommandHandler.getInstance(); 
    
    ResourceBundle rb = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =  
                classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                : dbObjectMsgClass).getName(),req); 
    ResourceBundle rbundle = 
      NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
                            classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                        : osmObjectMsgClass).getName(),req);

    DiskGroup diskGroup = (DiskGroup)getBean(info);

    // optionChoice names the command; type and member come from the context.
    String command = req.getParameter("optionChoice");
    String type = (String)context.getContextAttribute("otype");
    String objectName = (String)context.getContextAttribute(MNAME);
    // Defaults: return to the disks tab and disks page.
    String event = DISKS_TAB;
    String returnPage = DISKS_PAGE;

    EMConnection conn = getOSMConnection(info); 

    try {
	// Disks and failgroups are validated, then DDL is run from SQL built out of the bean state
	// (object type, size and force options). Every other type is passed to the command handler.
	if (type != null && (("DISK".equals(type)) || ("FAILGROUP".equals(type)))) {
	    if ("DELETE".equals(command)) {
		handler.validateParameters(conn, context);
		// The object type is set on the bean before the drop SQL is generated from it.
		diskGroup.setObjectType((String)context.getContextAttribute("otype"));
		conn.executeDDL(DiskGroupSQLGenerator.getSqlDropDisk(diskGroup));
	    } else if ("RESIZE".equals(command)) {
		handler.validateParameters(conn, context);
		conn.executeDDL(DiskGroupSQLGenerator.getSqlResize(diskGroup));
	    } else if ("CHECK".equals(command)) {
		handler.validateParameters(conn, context);
		conn.executeDDL(DiskGroupSQLGenerator.getSqlCheck(diskGroup));
	    }
	} else  {
	    handler.commandIssued (command, conn, context);
	}

	// File, alias and directory commands return to the files tab.
	if (("FILE".equals(type)) || ("ALIAS".equals(type)) || ("DIRECTORY".equals(type))) { 
	    event = FILES_TAB;
	}
    } catch (Exception e) {
        // When the trimmed message equals the PARAMETER_NOT_AVAILABLE text, a validation error is
        // shown instead of an SQL error. The name hint depends on whether the command is a
        // directory or an alias command.
        if ((e.getMessage().trim()).equals(NLSUtil.getBundle(
	       (dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass = 
                            classForName("oracle.sysman.db.rsc.DBObjectCommandMsg"))
                        : dbObjectCommandMsgClass).getName(), req).getString("PARAMETER_NOT_AVAILABLE"))) {
            h.put("titleText", rb.getString("VALIDATION_ERROR"));
            h.put("mainText", rb.getString("CORRECT_ERROR"));
            if ("CREATE_DIRECTORY".equals(command) ||
                   "RENAME_DIRECTORY".equals(command)) {
                h.put("Name", rbundle.getString("ERROR_NEED_DIRECTORY_NAME"));
            } else if ("CREATE_ALIAS".equals(command) ||
                   "RENAME_ALIAS".equals(command)) {
                h.put("Name", rbundle.getString("ERROR_NEED_ALIAS_NAME"));
            } else {
                h.put("Name", e.getMessage());
            }
        } else {
	    // Any other failure shows its message under an SQL_ERROR title.
	    h.put("titleText",rb.getString("SQL_ERROR"));
	    h.put("mainText",e.getMessage());
        }
	req.setAttribute("errors", h);

        // A failed directory drop returns to the files page.
        if (("DIRECTORY".equals(type)) && ("DELETE".equals(command))) {
            return FILES_PAGE;
        }
        
        if(("ALIAS".equals(type)) || ("DIRECTORY".equals(type))) {
           if (command != null && command.indexOf("RENAME") > 0) {
               req.setAttribute("originalPrompt", rbundle.getString("RENAME_" + type));
               req.setAttribute("newPrompt", rbundle.getString("RENAME_" + type));
           } else if ("ALIAS".equals(type)) {
               req.setAttribute("originalPrompt", rbundle.getString("SYSTEM_NAME"));
               req.setAttribute("newPrompt", rbundle.getString("ALIAS"));
           } else {
               req.setAttribute("originalPrompt", rbundle.getString("PARENT_DIRECTORY"));
               req.setAttribute("newPrompt", rbundle.getString("NEW_DIRECTORY"));
           }
            // Alias and directory failures return to the submitting page. The header is set only
            // for the alias and file property pages.
            String pageName = req.getParameter("pageName");
            if (ALIAS_CREATE_RENAME_PAGE.equals(pageName) || FILE_PROP_PAGE.equals(pageName)) {
                  req.setAttribute("fileHeader", rbundle.getString(command));
            }
            // The form values are echoed, so the page renders again with its original input.
            req.setAttribute("optionChoice", command);
            req.setAttribute("lastEvent", FILES_TAB);
	    req.setAttribute("cancelURL", req.getParameter("cancelURL"));
            req.setAttribute(MNAME, req.getParameter(MNAME));
            req.setAttribute("oname", req.getParameter("oname"));
             req.setAttribute("otype", req.getParameter("otype"));
            req.setAttribute("index", req.getParameter("index"));
            req.setAttribute("newValue", req.getParameter("newValue"));
            return pageName;
        } 
    } 

    // Reached only when no error was recorded; failures that did not return above skip the
    // redirect and fall to the return page below.
    if (h == null || h.isEmpty()) {
	if ("TEMPLATE".equals(type)) {
	    event = TEMPLATES_TAB ;
	} else if (("FILE".equals(type)) || ("ALIAS".equals(type)) || ("DIRECTORY".equals(type))) {
	    event = FILES_TAB;  
	    //expand to show newly created or delete failed folder
	    diskGroup.setPageInfo(info);
	    //Get index of the node that was selected.
	    String parentNum = info.getServletRequest().getParameter("index");
	    // -1 is kept when the index parameter is missing or not a number.
	    int parentIndex = -1;
	    try {
             parentIndex = Integer.parseInt(parentNum);
	    } catch (NumberFormatException nfEx) {
	    if (s_log.isDebugEnabled()) { 
      s_log.debug(" DiskGroupController.onDoCommand(): "+nfEx.getMessage());
	    }
	}

    // Get the hgrid tree proxy from the session.
		CacheManager cm = (CacheManager)ServiceUtil.getService(info.getServletContext(),
                                                         "oracle.sysman.emSDK.svc.cache.CacheManager");
  // The grid proxy cached under "proxy" by handleGridEvent locates the tree node.
  ClientStateHGridDataProxy proxy = 
  (ClientStateHGridDataProxy) cm.getCachedObject(info.getServletRequest().getSession(false), "proxy");	  

	try {
		ClientStateHGridDataProxy tree = proxy;
		DictionaryData entries = null;
		DictionaryData node = null;
		// Non-delete commands look up the node in the file tree; deletes look it up in the root
		// tree.
		if (!"DELETE".equals(command)) {
		    node = (DictionaryData) tree.getTreeNode(entries, diskGroup.getFileTree(), parentIndex);
		} else {
		    node = (DictionaryData) tree.getTreeNode(entries, diskGroup.getRootTree(), parentIndex);
		}
                // For a new directory, the selected node (the parent) is expanded itself; for
                // other commands, the node's parent is expanded.
                if (! "CREATE_DIRECTORY".equals(command)) {
                    node = DiskGroup.getParentNode(node);
                }
		// Refresh level to show expanded structure.
		diskGroup.expandDirectory(node, false);
		// The member name is adjusted for the success message. Example: parent "+DATA/dir1" and
		// newValue "new1" give "+DATA/dir1/new1". A new alias uses its new name and type ALIAS.
		if ("CREATE_DIRECTORY".equals(command)) {
                    objectName = objectName + "/" + req.getParameter("newValue");
		}
                 else if ("CREATE_ALIAS".equals(command)) {
                    objectName =   req.getParameter("newValue");
                    type = "ALIAS";
		}
	    } catch (Exception e){
		if (s_log.isDebugEnabled()) {
    s_log.debug(" DiskGroupController.onDoCommand(): Failed to update hgrid:" +
				    e.getMessage());	
		}
	    }
    }
    // The redirect carries updateOK set to the command, which processUpdateOK turns into
    // "<command>_SUCC_MSG".
    Hashtable h2 = new Hashtable();
    h2.put("event", event);
    h2.put(MNAME, objectName);
    h2.put("otype", type);
    h2.put("updateOK", command);
    String finalURL = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                     info.getProperties(), h2);
    this.setPageForward(info, new PageForward(finalURL, true));
  }

  
  // The returned page follows the type: templates page for TEMPLATE, files page for FILE, ALIAS or
  // DIRECTORY, disks page otherwise.
  if ("TEMPLATE".equals(type)) {
    returnPage = TEMPLATES_PAGE;
  } else if ("FILE".equals(type) ||
               "ALIAS".equals(type) ||
               "DIRECTORY".equals(type)) {
    returnPage = FILES_PAGE;
  }
  return returnPage;
}


  /** 
   * onGo(PageInfo info) -- given the command from the Go button
   * firing off the command.  This is basically going to just call 
   * tableCommand of Options.
   **/
  private String onGo(PageInfo info) 
    throws ServletException, java.io.IOException
    {
      HttpServletRequest req = info.getServletRequest();
      // The Go button's selected action is in optionChoice.
      String option = req.getParameter("optionChoice");

      return tableCommand(info, option);
    }

  /** 
   * tableCommand(PageInfo info, String option)
   * use the option passed in to figure out what the next page should be.
   */
  private String tableCommand(PageInfo info, String option) 
    throws ServletException, java.io.IOException
  {
        // Turns a table action on the selected member into its next step: an error for no
        // selection, direct execution for PLACE_ONLINE, or the confirmation page.
        HttpServletRequest req = info.getServletRequest();
            NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = 
                                    classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                : dbObjectMsgClass).getName(),req);
	  ResourceBundle rb = 
	    NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
                            classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                        : osmObjectMsgClass).getName(),req);
              
          // oName is the disk group name. Member name and type come from the selection on the
          // submitting page.
          DiskGroup diskGroup = (DiskGroup)getBean(info);
	  String oName = diskGroup.getDiskGroupName();
	  String mName  = getMemberName(info);
	  String type = getMemberType(info);
	  
	  // An empty selection returns to the page with an error.
	  if (mName == null ||
	      mName.length() == 0) {
	      return noSelection(info, option);
	  } else if ("PLACE_ONLINE".equals(option)) {
          // PLACE_ONLINE runs without confirmation. These attributes feed getContextForOperation's
          // fallback when the parameters are empty.
          req.setAttribute("oname", oName);
          req.setAttribute(MNAME, mName);
          req.setAttribute("otype", type);
          return onDoCommand(info);
      } else {
	      // A resize first clears any earlier resize settings on the bean.
	      if ("RESIZE".equals(option) && diskGroup != null) {
	          diskGroup.resetResizeOp();
	      }
	      // Example: CHECK on failgroup FG1 reads CHECK_SURE_MSG with the lowercased FAILGROUP
	      // text and "FG1". A DISK uses the DISKS text instead, not lowercased.
	      MessageFormat mf = new MessageFormat(rb.getString(option + "_SURE_MSG"));
	      String oType = rb.getString(type).toLowerCase(NLSUtil.getClientLocale(req));
	      if ("DISK".equals(type)) {
		  oType = rb.getString("DISKS");
	      }
	      String msg = mf.format(
                  new Object[] {oType,
                                mName});
	      // Back from the confirmation page returns to this group's disks tab.
	      Hashtable h = new Hashtable();
              h.put("event",DISKS_TAB);
              h.put("oname",((DiskGroup)getBean(info)).getName());
	      setRequestAttributesForAdminOps(info,h, oName,mName, type, option, msg);
	      return OSM_CONFIRMATION_PAGE;
      }
  }
  
  
  /** 
   * onDelete(PageInfo info) -- given the delete command from the Go button
   * firing off the command.
   **/
  private String onDelete(PageInfo info) 
    throws ServletException, java.io.IOException
  {
      // Prepares the delete confirmation for the selected disk, failgroup, template or file entry.
      HttpServletRequest req = info.getServletRequest();
		    NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = 
				classForName("oracle.sysman.db.rsc.DBObjectMsg"))
				: dbObjectMsgClass).getName(),req);
	ResourceBundle rb = 
	    NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
				classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
				: osmObjectMsgClass).getName(),req);
          String oName = ((DiskGroup)getBean(info)).getDiskGroupName();
          String mName = getMemberName(info);
	  String type = getMemberType(info);
	  String event = DISKS_TAB;
      String page = req.getParameter("pageName");
	  // The return tab follows the submitting page.
	  if (TEMPLATES_PAGE.equals(page)) {
          event = TEMPLATES_TAB;
	  } else if (FILES_PAGE.equals(page)) {
              event = FILES_TAB;
              // Row "0" of the files grid is the top row, and deleting it is refused with an error
              // on the same page.
              req.setAttribute("index", req.getParameter("files:selected"));
              if ("0".equals(req.getParameter("files:selected"))) {
                  Hashtable h = new Hashtable();
                  h.put("titleText", rb.getString("OPERATION_NOT_ALLOWED"));
                  h.put("mainText", rb.getString("ROOT_DELETE_NOT_ALLOWED"));
	          req.setAttribute("errors", h);
	          return info.getServletRequest().getParameter("pageName");
              }
          }
	  MessageFormat mf;
	  String msg = "";
	  // The message keys and arguments match handleGotoConfirmation, so rebuilding the page later
	  // gives the same text.
	  if ("FAILGROUP".equals(type)) {
	      mf = new MessageFormat(rb.getString("DELETE_INFG_SURE_MSG"));
	      msg = mf.format(
			      new Object[] {rb.getString("ALL_DISKS"), rb.getString(type), mName });
	  } else {
	      mf = new MessageFormat(rb.getString("DELETE_SURE_MSG"));
	      String oType = rb.getString(type).toLowerCase(NLSUtil.getClientLocale(req));
	      if ("DISK".equals(type)) {
		  oType = rb.getString("DISKS");
	      }
	      msg = mf.format(
			      new Object[] {oType, 
					    mName, oName });
	  }
	// Back returns to this group's tab for the submitting page.
	Hashtable h = new Hashtable();
        h.put("event",event);
        h.put("oname",((DiskGroup)getBean(info)).getName());
	setRequestAttributesForAdminOps(info,h, oName,
				mName,
				type, "DELETE",
				msg);
	// For DELETE, setRequestAttributesForAdminOps sets no option text, so these fixed values are
	// the ones shown.
	req.setAttribute("cmdOptionText","Force");
	req.setAttribute("cmdOptionInfo","Force Info");

      DiskGroup diskGroup = (DiskGroup)getBean(info);

    // Rebalance power and force are reset, so the options page starts from NOFORCE with no carried
    // power.
    if (diskGroup != null) {
        diskGroup.setRebalancePower("");
        diskGroup.setDropDiskForce(false);
    }

    return OSM_CONFIRMATION_PAGE;
  }

  /** 
   * onCreateTemplate(PageInfo info) -- given the create template from the Go button
   * firing off the command.
   **/
  private String onCreateTemplate(PageInfo info) throws ServletException, java.io.IOException
  {
      HttpServletRequest req = info.getServletRequest();
                NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =  
                               classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                              : dbObjectMsgClass).getName(), req);

	    NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
                            classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                        : osmObjectMsgClass).getName(),req);
      // The create template page returns to the templates tab.
      req.setAttribute("lastEvent",TEMPLATES_TAB);
      ((DiskGroup)getBean(info)).getDiskGroupName();
      Hashtable h = new Hashtable();
      h.put("event",TEMPLATES_TAB);
      h.put("oname",((DiskGroup)getBean(info)).getName());
      req.setAttribute("cancelURL", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                   info.getProperties(),h));
      // Clearing the template details gives an empty create form.
      resetTemplateAttributes(info);
      return CREATE_TEMPLATE_PAGE;
  }
  
   /** 
   * onCreateAlias(PageInfo info) -- given the create alias from the Go button
   * firing off the command.
   **/
    private String onCreateAlias(PageInfo info) throws ServletException, java.io.IOException
  {
      HttpServletRequest req = info.getServletRequest();
      NLSUtil.getBundle((dbObjectMsgClass == null ?  
        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass).getName(), req); 
      ResourceBundle rb = 
	NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
                              classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                          : osmObjectMsgClass).getName(),req);
      // The alias page returns to the files tab.
      req.setAttribute("lastEvent", FILES_TAB);
      String type = getMemberType(info);
      // An alias can be created only for a row whose isSystem flag is "Y" and whose type is not
      // DIRECTORY; any other row gets an error on the same page.
      if (isSystemType(info) && (!"DIRECTORY".equals(type)) ) {
          String oName = ((DiskGroup)getBean(info)).getDiskGroupName();
          Hashtable h = new Hashtable();
          h.put("event",FILES_TAB);
          h.put("oname",((DiskGroup)getBean(info)).getName());
          req.setAttribute("cancelURL", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                       info.getProperties(),h));
          // The selected system name is shown as the original value. The alias page posts these
          // back as mname, oname, otype and optionChoice.
          req.setAttribute(MNAME, getMemberName(info));
          req.setAttribute("oname", oName);
          req.setAttribute("otype", "ALIAS");
          req.setAttribute("optionChoice", "CREATE_ALIAS");
          req.setAttribute("fileHeader", rb.getString("CREATE_ALIAS"));
          req.setAttribute("originalPrompt", rb.getString("SYSTEM_NAME"));
          req.setAttribute("newPrompt", rb.getString("ALIAS"));
          // The selected row index lets onDoCommand find and expand the tree node afterwards.
          req.setAttribute("index", req.getParameter("files:selected"));
          return ALIAS_CREATE_RENAME_PAGE;
      } else {
	  Hashtable h1 = new Hashtable();
	  h1.put("titleText", rb.getString("OPERATION_NOT_ALLOWED"));
	  h1.put("mainText", rb.getString("CREATE_ALIAS_NOT_ALLOWED"));
	  req.setAttribute("errors", h1);
	  return info.getServletRequest().getParameter("pageName");
      }
  }

  
 /** 
   * onCreateFolder(PageInfo info) -- given the create folder from the Go button
   * firing off the command.
   **/
  private String onCreateFolder(PageInfo info)
    throws ServletException, java.io.IOException
    {
      HttpServletRequest req = info.getServletRequest();
      NLSUtil.getBundle((dbObjectMsgClass == null ?  
        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass).getName(), req); 
      ResourceBundle rb = 
      NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
			classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
			: osmObjectMsgClass).getName(),req);
      req.setAttribute("lastEvent", FILES_TAB);
      // Folders can be created only under a DIRECTORY row; any other row gets an error on the same
      // page.
      String type = getMemberType(info);
      if (!("DIRECTORY".equals(type))) {
          Hashtable h1 = new Hashtable();
          h1.put("titleText", rb.getString("OPERATION_NOT_ALLOWED"));
          h1.put("mainText", rb.getString("CREATE_DIR_NOT_ALLOWED"));
          req.setAttribute("errors", h1);
          return info.getServletRequest().getParameter("pageName");
      } else {
          String oName = ((DiskGroup)getBean(info)).getDiskGroupName();
          Hashtable h = new Hashtable();
          h.put("event",FILES_TAB);
          h.put("oname",oName);
          String cancelURL = OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                            info.getProperties(),h);
          req.setAttribute("oname", oName);
          req.setAttribute("cancelURL", cancelURL);
          // The parent path is the selected row's path parameter. Example: files:selected=3 reads
          // files:path:3.
          req.setAttribute(MNAME, req.getParameter("files:path:"+req.getParameter("files:selected")));
          req.setAttribute("otype", "DIRECTORY");
          req.setAttribute("optionChoice", "CREATE_DIRECTORY");
          req.setAttribute("fileHeader", rb.getString("CREATE_DIRECTORY"));
          req.setAttribute("originalPrompt", rb.getString("PARENT_DIRECTORY"));
          req.setAttribute("newPrompt", rb.getString("NEW_DIRECTORY"));
          req.setAttribute("index", req.getParameter("files:selected"));
          return ALIAS_CREATE_RENAME_PAGE;
      }
  }
  
    /** 
   * onRename(PageInfo info) -- given the rename from the Go button
   * firing off the command.
   **/
    private String onRename(PageInfo info)
    throws ServletException, java.io.IOException
    {
      HttpServletRequest req = info.getServletRequest();
      NLSUtil.getBundle((dbObjectMsgClass == null ?  
        (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass).getName(), req); 
      ResourceBundle rb = 
      NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
        classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
        : osmObjectMsgClass).getName(),req);
      req.setAttribute("lastEvent",FILES_TAB);
      String type = getMemberType(info);
      // System files cannot be renamed. On the files page a row passing this test is a DIRECTORY
      // or an ALIAS.
      if (isSystemType(info)) {
          Hashtable h1 = new Hashtable();
          h1.put("titleText", rb.getString("OPERATION_NOT_ALLOWED"));
          h1.put("mainText", rb.getString("RENAME_NOT_ALLOWED"));
          req.setAttribute("errors", h1);
          return info.getServletRequest().getParameter("pageName");
      } else {
          String oName = ((DiskGroup)getBean(info)).getDiskGroupName();
          Hashtable h = new Hashtable();
          h.put("event",FILES_TAB);
          h.put("oname",oName);
          req.setAttribute("cancelURL",OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                      info.getProperties(),h));
          req.setAttribute(MNAME, getMemberName(info));
          req.setAttribute("oname", oName);
          req.setAttribute("otype", getMemberType(info));
          // Keys are built from the type. Example: ALIAS gives RENAME_ALIAS,
          // RENAME_ALIAS_ORIG_PROMPT and RENAME_ALIAS_NEW_PROMPT.
          req.setAttribute("optionChoice", "RENAME_"+(type));
          req.setAttribute("fileHeader", rb.getString("RENAME_"+type));
          req.setAttribute("originalPrompt", rb.getString("RENAME_"+type+"_ORIG_PROMPT"));
          req.setAttribute("newPrompt", rb.getString("RENAME_"+type+"_NEW_PROMPT"));
          req.setAttribute("index", req.getParameter("files:selected"));
          return ALIAS_CREATE_RENAME_PAGE;
      }
  }

   /** 
   * onEditTemplate(PageInfo info) -- given the edit template from the Go button
   * firing off the command.
   **/
private String onEditTemplate(PageInfo info) 
    throws ServletException, java.io.IOException
  {
      HttpServletRequest req = info.getServletRequest();
                NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass =  
                              classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                : dbObjectMsgClass).getName(), req);
	    NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
                            classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                        : osmObjectMsgClass).getName(),req);
      // The edit template page returns to the templates tab.
      req.setAttribute("lastEvent", TEMPLATES_TAB);
      String oName = ((DiskGroup)getBean(info)).getName();
      Hashtable h = new Hashtable();
      h.put("event",TEMPLATES_TAB);
      h.put("oname",oName);
      req.setAttribute("cancelURL", OsmUtil.getURL(req.getContextPath() + "/console/database/osm/diskGroup",
                                                   info.getProperties(),h));
      // The selected row is loaded into the bean and saved as the originals for revert.
      setTemplateAttributes(info);
      return EDIT_TEMPLATE_PAGE;
  }


  /** 
   * getMemberName(PageInfo info)
   */
  private String getMemberName(PageInfo info) 
  {
      // Reads the selected member's name in the way each page exposes it. Other pages return null.
      HttpServletRequest req = info.getServletRequest(); 
      String page = req.getParameter("pageName");
      DiskGroup diskGroup = (DiskGroup)getBean(info);
      int index = -1;
      
      String mName = null;
      if (DISKS_PAGE.equals(page)) {
          
        // A failgroup selection takes precedence; its row value comes from
        // "failgroups:rowvalue:<index>". Otherwise the selected disks stored by onSubmitForm are
        // used.
        if (req.getParameter("failgroups:selected") != null) {
          mName = req.getParameter("failgroups:rowvalue:"+req.getParameter("failgroups:selected"));
        } else {
          mName = diskGroup.getMemberDisksDataSource().getSelectedDisks();
        }
	// The selection is also stored on the bean.
	diskGroup.setSelectedItem(mName);
      } else if (TEMPLATES_PAGE.equals(page)) {
        // The selected index counts from the visible page, so the first visible row is added.
        // Example: selected 2 with first visible row 10 reads row 12, column 0.
        index  = Integer.parseInt(req.getParameter("memberTemplatesTableUI:selected"))
        + diskGroup.getMemberTemplatesTableUI().getIndexOfFirstVisibleRow();
        mName = (String)diskGroup.getMemberTemplatesDataSource().getDataAt(index,0);
      }else if (FILES_PAGE.equals(page)) {
        // File rows carry their path as "files:path:<index>".
        mName = req.getParameter("files:path:"+req.getParameter("files:selected"));
      }
      return mName;
   }

  /** 
   * getMemberType(PageInfo info)
   */
  private String getMemberType(PageInfo info) 
  {

    // Works out the member type from the page and selected row. The disks page also stores the
    // type on the bean.
    HttpServletRequest req = info.getServletRequest(); 
      String page = req.getParameter("pageName");
      String mType = null;
      if (DISKS_PAGE.equals(page)) {
        // A failgroup selection reads its row type; otherwise the member is a DISK.
        if (req.getParameter("failgroups:selected") != null) {
          mType = req.getParameter("failgroups:rowtype:"+req.getParameter("failgroups:selected"));
        } else {
          mType = "DISK"; 
        } 
	((DiskGroup)getBean(info)).setOType(mType);
      }else if (TEMPLATES_PAGE.equals(page)) {
        mType = "TEMPLATE";
      } else if (FILES_PAGE.equals(page)) {
          // The directory flag is checked first. A row with isDir "Y" is a DIRECTORY even when it
          // is also marked system. Otherwise isSystem "Y" means FILE, and anything else is an
          // ALIAS.
          if ("Y".equals(req.getParameter("files:isDir:"+req.getParameter("files:selected")))) {
             mType = "DIRECTORY";
          } else if ("Y".equals(req.getParameter("files:isSystem:"+req.getParameter("files:selected")))) {
            mType = "FILE";
          } else {
            mType = "ALIAS";
          }
      }
     return mType;
  }

  /** 
   * isSystemType(PageInfo info)
   */
  private boolean isSystemType(PageInfo info) 
  {

    // Template rows are system rows when column 3 is "YES", file rows when isSystem is "Y". Other
    // pages report false.
    HttpServletRequest req = info.getServletRequest(); 
    String page = req.getParameter("pageName");
    DiskGroup diskGroup = (DiskGroup)getBean(info);
    int index = -1;
    
    if (TEMPLATES_PAGE.equals(page)) {
      // Example: selected 0 with first visible row 20 reads row 20.
      index  = Integer.parseInt(req.getParameter("memberTemplatesTableUI:selected")) 
        + diskGroup.getMemberTemplatesTableUI().getIndexOfFirstVisibleRow();
      String system = (String)diskGroup.getMemberTemplatesDataSource().getDataAt(index,3);
      
      if ("YES".equals(system)) {
	  return true;
      } else{
	  return false;
      }
    }else if (FILES_PAGE.equals(page)) {
	if ("Y".equals(req.getParameter("files:isSystem:"+req.getParameter("files:selected")))) {
	    return true;
	} else {
	    return false;
	}
    } else {
      return false;
    }
  }
  
  /** 
   * resetTemplateAttributes(PageInfo info)
   */
  private void resetTemplateAttributes(PageInfo info) 
  {
     ((DiskGroup)getBean(info)).setTemplateDetails(null);
  }
  
  /** 
   * setTemplateAttributes(PageInfo info)
   */
private void setTemplateAttributes(PageInfo info) 
  {
     // Loads the selected template's name, redundancy and striping from columns 0 to 2 and
     // switches the bean to EDIT mode.
     DiskGroup diskGroup = (DiskGroup)getBean(info);
     HttpServletRequest req = info.getServletRequest(); 
     int index  = Integer.parseInt(req.getParameter("memberTemplatesTableUI:selected"))
     + diskGroup.getMemberTemplatesTableUI().getIndexOfFirstVisibleRow();
      
     diskGroup.setTemplateName((String)diskGroup.getMemberTemplatesDataSource().getDataAt(index,0));
     diskGroup.setTemplateRedundancy((String)diskGroup.getMemberTemplatesDataSource().getDataAt(index,1));
     diskGroup.setTemplateStriped((String)diskGroup.getMemberTemplatesDataSource().getDataAt(index,2));
     diskGroup.setTemplateMode("EDIT");
     // The loaded values become the saved originals, used by revert and by the change check.
     diskGroup.syncTemplateAttr();
  }
  
    /**
	 * handleGridEvent(PageInfo info)
     * - Set up the file grid
	 */ 
    private void handleGridEvent(PageInfo info){
        // Applies the hierarchical grid's event to a new proxy and caches it in the session under
        // "proxy". reloadTab and onDoCommand later locate tree nodes through it.
        Hashtable h = new Hashtable();
        HttpServletRequest req = info.getServletRequest();
        String page = req.getParameter("pageName");
        // Get HGrid related parameters from request.
        ClientStateHGridDataProxy proxy;
        try {
            // The grid posts its event, serialized client state, root name and node number.
            String event = req.getParameter("event");
            String stateData = req.getParameter("state");
            String rootName = req.getParameter("root");
            String nodeNum = req.getParameter("node");
            
            // Fall back to the _root parameter
            if (rootName == null) {
              // A missing "root" parameter falls back to "_root".
              rootName = req.getParameter("_root");
            }
            
            //Get DiskGroup Bean.
            DiskGroup diskGroup = (DiskGroup) getBean(info);
            diskGroup.setPageInfo(info);
            
            // Expand builds a proxy for the node. On the files page it also loads that directory's
            // children through expandDirectory.
            if ("expand".equals(event))
            {
    	        proxy = new ClientStateHGridDataProxy(stateData, rootName, nodeNum);
    	        if (FILES_PAGE.equals(page)) {
    		        int index = Integer.parseInt(nodeNum);
    			    DictionaryData nodeData = null;
    			    DictionaryData node = (DictionaryData) proxy.getTreeNode(nodeData, diskGroup.getFileTree(), index);
                    diskGroup.expandDirectory(node, false);	
                }
            }
            else if ("focus".equals(event))
                proxy = new ClientStateHGridDataProxy(stateData, rootName);
            else if ("expandAll".equals(event)){
    	        // Expand-all loads every directory on the files page before building an
    	        // all-expanded proxy.
    	        if (FILES_PAGE.equals(page)) {
        		    // Get Information about the directories.
                    diskGroup.expandAll();
                }
                proxy = new ClientStateHGridDataProxy(stateData,rootName,true);
    	    }else if ("collapseAll".equals(event)){
                // Collapse-all builds an all-collapsed proxy from the same state.
                proxy = new ClientStateHGridDataProxy(stateData,rootName,false);
            }else{  
                // Any other event starts from a default proxy.
                proxy = new ClientStateHGridDataProxy();
            }

        // Grid breadcrumbs are turned off on every proxy.
        proxy.setBreadCrumbsEnabled(false); 
          
        // Put proxy instance into request scope
        req.setAttribute("proxy", proxy);
            
        // Get CacheManager instance.
        CacheManager cm =
              (CacheManager) ServiceUtil.getService(info.getServletContext(),"oracle.sysman.emSDK.svc.cache.CacheManager");
            
        // getSession(false) is passed, so an existing session is used and none is created.
        cm.setCachedObject(req.getSession(false), "proxy", proxy, Long.MAX_VALUE);
        
        }catch (AdminObjectException e){
            // Tree loading failures become the "errors" attribute.
            h.put("titleText","SQL_ERROR");
            h.put("mainText","FAILED_TO_INITIALIZE"+e.getMessage());
        }
            
        if (h != null && !h.isEmpty())
	    req.setAttribute("errors",h);
    }
  
    /**
     * Sets up the per-instance chart for one disk metric: its title, axis unit, column, key rows
     * and legend, then returns the disk performance page.
     */
    protected String handleDiskPerformanceByInstance(String event, PageInfo info) throws ServletException, java.io.IOException{
	Hashtable h = new Hashtable();
	HttpServletRequest req = info.getServletRequest();
	DiskGroup diskGroup = (DiskGroup) getBean(info);
	if (h != null && !h.isEmpty()) 
	    req.setAttribute("errors",h);

	ResourceBundle rb = 
	    NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = 
                                   classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg"))
                               : osmObjectMsgClass).getName(),req);


	// Each event picks its title, axis unit key and column. Example: readOperationsByInstance uses
	// READS_PS, IO_UOM and "reads_ps". An unknown event leaves these unset.
	if (event.equals("ioResponseByInstance")) {
	    req.setAttribute("byInstanceTitle", rb.getString("IO_RESPONSE_TIME"));
	    req.setAttribute("byInstanceAxis", rb.getString("MS_UOM"));
	    req.setAttribute("byInstanceColumnName", "io_response_time");
	} else if (event.equals("readResponseByInstance")) {
	    req.setAttribute("byInstanceTitle", rb.getString("READ_RESPONSE_TIME"));
	    req.setAttribute("byInstanceAxis", rb.getString("MS_UOM"));
	    req.setAttribute("byInstanceColumnName", "read_response_time");
	} else if (event.equals("writeResponseByInstance")) {
	    req.setAttribute("byInstanceTitle", rb.getString("WRITE_RESPONSE_TIME"));
	    req.setAttribute("byInstanceAxis", rb.getString("MS_UOM"));
	    req.setAttribute("byInstanceColumnName", "write_response_time");
	} else if (event.equals("ioOperationsByInstance")) {
	    req.setAttribute("byInstanceTitle", rb.getString("IO_PS"));
	    req.setAttribute("byInstanceAxis", rb.getString("IO_UOM"));
	    req.setAttribute("byInstanceColumnName", "io_ps");
	} else if (event.equals("readOperationsByInstance")) {
	    req.setAttribute("byInstanceTitle", rb.getString("READS_PS"));
	    req.setAttribute("byInstanceAxis", rb.getString("IO_UOM"));
	    req.setAttribute("byInstanceColumnName", "reads_ps");
	} else if (event.equals("writeOperationsByInstance")) {
	    req.setAttribute("byInstanceTitle", rb.getString("WRITES_PS"));
	    req.setAttribute("byInstanceAxis", rb.getString("IO_UOM"));
	    req.setAttribute("byInstanceColumnName", "writes_ps");
	} else if (event.equals("ioThroughputByInstance")) {
	    req.setAttribute("byInstanceTitle", rb.getString("IO_THROUGHPUT"));
	    req.setAttribute("byInstanceAxis", rb.getString("MB_PS_UOM"));
	    req.setAttribute("byInstanceColumnName", "io_throughput");
	} else if (event.equals("readThroughputByInstance")) {
	    req.setAttribute("byInstanceTitle", rb.getString("READ_THROUGHPUT"));
	    req.setAttribute("byInstanceAxis", rb.getString("MB_PS_UOM"));
	    req.setAttribute("byInstanceColumnName", "read_throughput");
	} else if (event.equals("writeThroughputByInstance")) {
	    req.setAttribute("byInstanceTitle", rb.getString("WRITE_THROUGHPUT"));
	    req.setAttribute("byInstanceAxis", rb.getString("MB_PS_UOM"));
	    req.setAttribute("byInstanceColumnName", "write_throughput");
	}

	
	// The chart is keyed by instance, disk group and disk.
	ArrayList colList = new ArrayList();
	colList.add("inst_id");
	colList.add("dg_name");
	colList.add("disk_name");
	req.setAttribute("keyCols", colList);
	
	ArrayList keyList = new ArrayList();
	
	// Each instance entry is a list of [id, name], and one key row [id, group, disk] is built per
	// entry. Example: ["1","inst1"] with DATA and D1 gives ["1","DATA","D1"].
	ArrayList instanceIDs = diskGroup.getInstanceIDs();
	for (int i = 0; i < instanceIDs.size(); i++) {
	    ArrayList instIDPlusName = (ArrayList)instanceIDs.get(i);
	    ArrayList listInside = new ArrayList();
	    listInside.add(((String) instIDPlusName.get(0)));
	    listInside.add(diskGroup.getName());
	    listInside.add(diskGroup.getDiskDetails().getName());
	    keyList.add(listInside);
	}
	
	EmChartImageMapDataSource imageDs = new EmChartImageMapDataSource();
	// Legend labels are the instance names; each entry has a null link.
	EmChartImageMapItem[] legendItems = new EmChartImageMapItem[instanceIDs.size()];
	for (int i = 0; i < instanceIDs.size(); i++){
	    ArrayList instIDPlusName = (ArrayList)instanceIDs.get(i);
	    legendItems[i] = new EmChartImageMapItem((String)instIDPlusName.get(1), null);
	}
	imageDs.setLegendItems(legendItems);
	req.setAttribute("instanceImageDataSource", imageDs);
	
	req.setAttribute("keys", keyList);
	req.setAttribute("refreshChoice",diskGroup.getRefreshChoice());

	// The metric event is echoed as an attribute. A refresh on this page reads the metric from the
	// lastByInstanceEvent parameter.
	req.setAttribute("event", event);

	return DISK_PERF_PAGE;
    }


    /**
     * Each of these fields is filled by classForName on first use and then reused by all instances
     * and requests.
     */
    static Class diskGroupClass;
    static Class dbObjectMsgClass;
    static Class osmObjectMsgClass;
    static Class diskGroupControllerClass ;
    static Class dbObjectCommandMsgClass;
    static Class connectionServiceClass;
    
    /**
     * Returns a database connection to the named instance. Its connection object is cached in the
     * session and reused.
     */
    public EMConnection getInstConnection(PageInfo info, String instance) throws Exception
    {
        String targetType = "osm_instance";
        HttpSession session = info.getServletRequest().getSession(true);

        CacheManager cm = (CacheManager)ServiceUtil.getService(info.getServletContext(),
                                                               "oracle.sysman.emSDK.svc.cache.CacheManager");

        // The cache key joins the target type, instance name and a suffix. Example: instance
        // "inst2" gives "osm_instanceinst2metaConnection".
        DBMetaConnection emoConnection = (DBMetaConnection)cm.getCachedObject(session, targetType + instance + "metaConnection" );

        if (emoConnection == null)
	  {

	    // A new connection copies the user name and password of the current storage connection and
	    // uses the SYSDBA role.
	    emoConnection = new DBMetaConnection(instance, targetType);
            // Login information
            emoConnection.setUsername(getOSMConnection(info).getUserName());
            emoConnection.setPassword(getOSMConnection(info).getPassword());
            emoConnection.setRole("SYSDBA");

	    // In enterprise mode, the instance's address is read from the repository and added before
	    // first use.
	    if (OsmUtil.isEnterpriseMode(info))
	      _setAddress(info, instance, targetType, emoConnection);
	    
	    // The connection object is cached before it is used, so later calls reuse it.
	    cm.setCachedObject( session,  targetType + instance + "metaConnection",emoConnection );
	  }
            
        return (EMConnection) emoConnection.getDBConnection();
        
    }

    /**
     * Maps the current page, and for some pages the event or option, to a help topic ID. Unmatched
     * pages return null.
     */
    protected String getHelpTopic(PageInfo info) {
    
	String helpTopic = null;

	HttpServletRequest req = info.getServletRequest();
	// The rendered file name is used first, then the pageName parameter. With neither, no topic is
	// returned.
	String pageName = info.getFileName();
         String event = req.getParameter("event");
        String optionChoice = (String) req.getAttribute("optionChoice");
            if (pageName == null) { //normal controller
                pageName = req.getParameter("pageName");
        	if (pageName == null) {
        	    return null;
        	}
	    }

	if (pageName.equals(ADD_DISKS_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_add_disks_page";
	} else if (pageName.equals(DISKGROUPS_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_administration_page";
	} else if (pageName.equals(ALIAS_PROP_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_create_alias_page";			   
	} else if (pageName.equals(CREATE_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_create_diskgroup_page";
	} else if (pageName.equals(CREATE_TEMPLATE_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_create_template_page";
	} else if (pageName.equals(FILES_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_datafiles_page";			   
	} else if (pageName.equals(FOLDER_PROP_PAGE)) {
	helpTopic = "oemdba_consens_automated_storage_management_directory_properties_page";			   
	} else if (pageName.equals(FILE_PROP_PAGE)) {
	helpTopic = "oemdba_consens_automated_storage_management_directory_properties_page";	    		   
	} else if (pageName.equals(DISK_PROP_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_disk_properties_page";			   
	} else if (pageName.equals(DISKS_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_diskgroup_details_general_page";
	} else if (pageName.equals(TEMPLATES_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_diskgroup_details_templates_page";
	} else if (pageName.equals(EDIT_TEMPLATE_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_create_template_page";
	} else if (pageName.equals(ALIAS_CREATE_RENAME_PAGE)) {
        // The alias/directory page picks its topic from the event for creates, and from
        // optionChoice for renames.
        if ((event != null) && (event.equals(CREATE_ALIAS))) {
        helpTopic = "oemdba_consens_automated_storage_management_create_alias_page";
        } else if ((event != null) && (event.equals(CREATE_FOLDER))) {
            helpTopic = "oemdba_consens_automated_storage_management_create_directory_page";
        } else if ("RENAME_DIRECTORY".equals(optionChoice)) {
            helpTopic = "oemdba_consens_automated_storage_management_rename_directory_page";
        } else if ("RENAME_ALIAS".equals(optionChoice)) {
            helpTopic = "oemdba_consens_automated_storage_management_rename_alias_page";
        } 
	} else if (pageName.equals(PERFORMANCE_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_performance_page";			   
	} else if (pageName.equals(DG_PERFORMANCE_INSTANCE_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_performance_page";			   
	} else if (pageName.equals(DISK_PERF_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_performance_page";			   
	} else if (pageName.equals(OSM_RESIZE_OPTIONS_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_diskgroup_details_resize_disk_options_page";			   
	} else if (pageName.equals(OSM_FORCE_OPTIONS_PAGE)) {
	    helpTopic = "oemdba_consens_automated_storage_management_drop_disk_options_page";			   
        } else if (pageName.equals(OSM_CONFIRMATION_PAGE) && "CHECK".equals(optionChoice)) {
	    helpTopic = "oemdba_consens_automated_storage_management_check_confirmation_page";
	} else if (pageName.equals(OSM_CONFIRMATION_PAGE) && "RESIZE".equals(optionChoice)) {
	    helpTopic = "oemdba_consens_automated_storage_management_resize_confirmation_page";						
	} else if (pageName.equals(OSM_CONFIRMATION_PAGE) && "DELETE".equals(optionChoice)) {
	    helpTopic = "oemdba_consens_automated_storage_management_remove_disk_confirmation_page";
	} 
  
	return helpTopic;
    }
    
  /**
   * Reads the MachineName, Port and SID properties of a target from the repository tables. The
   * address is added to the connection only when all three are found.
   */
  private void _setAddress(PageInfo info, String target, String targetType, DBMetaConnection conn)
  {

    ConnectionService connectionService =(ConnectionService)ServiceUtil.getService(info.getServletContext(), (connectionServiceClass == null 
				    ? (connectionServiceClass = 
                    classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
				    : connectionServiceClass).getName());
                    
    // connect to the repository
    String machineName = null;
    String port = null;
    String sid = null;

    Connection dbConn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {

      // The repository connection comes from ConnectionService for this request.
      dbConn = connectionService.getConnection(info.getServletRequest());
      pStmt = dbConn.prepareStatement("select prop.property_name, prop.property_value " +
                                      "from mgmt_target_properties prop, mgmt_targets tgt where " +
                                      " tgt.target_name = ? and tgt.target_type = ? and " +
                                      " tgt.target_guid = prop.target_guid and " +
                                      " prop.property_name in ('MachineName','Port','SID') ");
      // Target name and type are bound as statement parameters.
      pStmt.setString(1, target);
      pStmt.setString(2,targetType);
      rs = pStmt.executeQuery();
      // Rows are matched by property name; any other name is ignored.
      while (rs.next()) {
        String propertyName = rs.getString(1);
        if (propertyName.equals("MachineName")) {
          machineName = rs.getString(2);
        } else if (propertyName.equals("Port")) {
          port = rs.getString(2);
        } else if (propertyName.equals("SID")) {
          sid = rs.getString(2);
        }
      }

    } catch (SQLException e ) {
      // A query failure is logged at info level, and the values read so far are kept.
      s_log.info(e);
    } finally {
      // Connection, statement and result set are closed whether or not the query succeeded.
      JDBCUtil.close(dbConn, pStmt, rs);
    }

    // With any value missing, nothing is added and only a debug message is logged.
    if ( (machineName != null) && (port != null) && (sid != null) ) {
       conn.addAddressList(machineName, port, sid); 
    } else {
       if (s_log.isDebugEnabled()) {
	   s_log.debug("OsmLoginController.setAddress: ERROR! unable to get TNS info!");
       }
    }
  }
  	
  /**
   * return to the previous page with an error message "nothing selected" 
   */
  private String noSelection(PageInfo info, String option)
  {
    // Adds the localized NO_SELECTION text as an error and returns the submitting page.
    HttpServletRequest req = info.getServletRequest();
    String text = getString(req, "NO_SELECTION");
    addErrorsToRequest(text, null, info, req);

    return req.getParameter("pageName");
  }

  /**
   * Loads a class by name. A ClassNotFoundException is rethrown as the unchecked
   * NoClassDefFoundError, so callers in static initializers and inline expressions need no try
   * block.
   */
  static Class classForName(String className) {
	  try {
	      return Class.forName(className);
	  } catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	  }
  }

 
}
