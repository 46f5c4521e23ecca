package oracle.sysman.db.ob;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.Hashtable;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.rsc.ob.OBMsg;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.ob.AdminhostObject;
import oracle.sysman.util.gui.TimeUtil;
import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.creds.HostCredsBean;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import java.util.ArrayList;
import oracle.sysman.emo.ob.DeviceObject;
import oracle.sysman.emo.ob.MediaserverObject;
import oracle.sysman.emo.ob.MediafamilyObject;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emo.ob.DevicesItem;
import oracle.sysman.emo.ob.ObObject;
import oracle.sysman.emo.ob.ObRemoteOpProcessBean;

/**
 * The ObController class provides all the actions that may be performed on page
 * for all the subtabs. A controller has actions
 * mapped directly from the HTTP request on the page.
 *
 * Page handler for the media server and media family pages.
 */
public class ObController extends PageHandler {

    private static final Category m_logger = Category.getInstance("em.ob");

    private static final String DEFAULT_NDMP_USER = "root";

    private ObBean obBean = null;
    // obBean is a member variable that saves a reference to the bean, to save extra calls to retrieve the bean content

    private Locale m_locale = null;
    private ResourceBundle obBundle = null;
    private String currentPage = null;
    // currentPage tracks the current page
    private String current_volume = null;
    private String current_device = null;
    // current_device tracks the current device
    private String current_ms = null;
    private String current_mf = null;
    private String current_as = null;
    private String bean_action = null;

    private ObUtil obUtil = null;

    private String _lastPageNum = null;

    private EMConnection repConn = null; // repository connection
    private String adminHost = null; // current admin host
    private String adminHostOSUser = null; // admin host credentials
    private String adminHostOSPass = null;

    // Writes the stack trace of the given throwable to the log
    protected void logException( Throwable th )
    {
        StringWriter buffer = new StringWriter( 1000 );
        th.printStackTrace( new PrintWriter( buffer ) );
        m_logger.error( buffer.toString() );
    }

    public ObController() { // constructor
        obUtil = new ObUtil();
    }

    protected String getPageHeader( PageInfo pageInfo ) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = pageInfo.getServletRequest().getParameter("event");
        String oldEvent = pageInfo.getServletRequest().getParameter("oldEvent");
        String title = obBundle.getString("ORACLE_BACKUP");
        if(currentPage == null)
            currentPage = "";
        if(oldEvent == null)
            oldEvent = "";
        if(currentPage.equals("obAdminSettings")) {
            if( (event != null) && event.length()!=0 && !event.equals("addAdmin") )
                title = obBundle.getString("EDIT_AH");
            else
                title = obBundle.getString("ADD_AH");
        } else if (currentPage.equals("obManageDevcies")) {
            title = obBundle.getString("MANAGE_DEVICES");
        } else if (currentPage.equals("obManageVolumes")) {
            title = obBundle.getString("MANAGE_VOLUMES");
        } else if(currentPage.equals("obMediafamily")) {
            title = obBundle.getString("MEDIA_FAMILIES");
        } else if(currentPage.equals("obMediaserver")) {
            title = obBundle.getString("MEDIASERVERS");
        } else if (currentPage.equals("obDiscDeviceConf")) {
                    // Assumes obBean was set up by earlier request handling; a null bean or a null
                    // device type throws here.
                    if (obBean.getDtype().equals("drive"))
                        title = obBundle.getString("TAPE_SETTINGS");
                    else
                        title = obBundle.getString("LIBRARY_SETTINGS");
        } else if (currentPage.equals("obCreateDevice")) {
             // Unlike the obAdminSettings branch, event is not null-checked here, so a request to
             // this page without an "event" parameter throws NullPointerException.
             if (event.equals("editDevice"))
                    title = obBundle.getString("EDIT_DEVICE");
            else if((event.equals("show") || event.equals("hide")) &&
                     oldEvent.equals("editDevice"))
                    title = obBundle.getString("EDIT_DEVICE");
            else if(event.equals("createDrive") ||
                     (event.equals("show") || event.equals("hide")) &&
                      oldEvent.equals("createDrive"))
                    title = obBundle.getString("CREATE_DRIVE");
            else if(event.equals("createLib") ||
                    (event.equals("show") || event.equals("hide"))
                    && oldEvent.equals("createLib"))
                    title = obBundle.getString("CREATE_LIBRARY");
            } else if (currentPage.equals("obDeviceActions")) {
                 // Starts empty, but becomes null when the chosen parameter is absent; the bean's
                 // saved action is then the fallback. If both are null, MessageFormat renders the
                 // argument as the text "null".
                 String action = "";
                if(event.equals("deviceAction"))
                    action = request.getParameter("deviceAction");
                else if(event.equals("deviceAction2"))
                    action = request.getParameter("deviceAction2");
                if(action == null && bean_action != null)
                    action = bean_action;
                Object[] deviceArgs = {action};
                title = MessageFormat.format(obBundle.getString("DEVICE_ACTIONS"), deviceArgs);          } else if (currentPage.equals("obViewDeviceList")) { title = obBundle.getString("VIEW_DEVICE_LIST");
            } else if (currentPage == "obDiscoverDevices") {
                title = obBundle.getString("DISCOVER_DEVICES");
        } else if (currentPage.equals("obViewDeviceVolumes")) {
            title = obBundle.getString("VIEW_DEVICE_VOLUMES");
        } else if (currentPage.equals("obViewDeviceLog")) {
            title = obBundle.getString("VIEW_DEVICE_LOG");
        } else if (currentPage.equals("obManageSections")) {
            title = obBundle.getString("MANAGE_SECTIONS");
        } else if(currentPage.equals("obCreateMediafamily")) {
            if (event.equals("editMediafamily"))
                        title = obBundle.getString("EDIT_MEDIA_FAMILY");
                    else
                        title =obBundle.getString("CREATE_MEDIA_FAMILY");
        } else if (currentPage.equals("obCreateMediaserver")) {
            if (event.equals("editMediaserver"))
                        title = obBundle.getString("EDIT_MEDIA_SERVER");
                    else
                        title = obBundle.getString("CREATE_MEDIA_SERVER");
        }
        return title;
    }

    public boolean isDBCAndNotRac(PageInfo pageInfo)
    {
        // Defaults to true, so when the repository query fails the caller treats the console as
        // non-RAC.
        boolean isDBC = true;
        // ------- This block sets up default mode (DBC)
        if(EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
        {
            PreparedStatement pstmt = null;
            ResultSet rset = null;
            // obBean's isRac caches the outcome: 0 means not yet checked, 1 a console not managing
            // RAC, 2 a console managing RAC, 3 the non-embedded mode. The repository is queried
            // only while it is 0.
            if(obBean.getIsRac() == 0)
            {
                try
                {
                    pstmt = repConn.prepareStatement("select target_type FROM mgmt_targets");
                    rset = pstmt.executeQuery();
                    boolean isTargetRAC = false;
                    while (rset.next())
                    {
                        String target_type = rset.getString(1);
                        // Any single rac_database row decides the result, so the scan stops at the
                        // first match.
                        if (target_type.equals("rac_database"))
                        {
                            // DB console is managing database which is part of a RAC cluster
                            isTargetRAC = true;
                            isDBC = false;
                            // Caching 2 means later calls return false without touching the
                            // repository.
                            obBean.setIsRac(2);
                            break;
                        }
                    }
                    if(!isTargetRAC)
                    {
                        // DB console not managing a RAC system
                        isDBC = true;
                        // Caching 1 means later calls skip the query; the else-if below does not
                        // test 1, so they keep the default of true.
                        obBean.setIsRac(1);
                    }
                }
                catch(SQLException sqlEx)
                {
                    // The exception is logged and not rethrown; isRac stays 0, so the next call
                    // queries again.
                    m_logger.error( "isDBCAndNotRac.getStringSQLQuery() SQLException: " + sqlEx );
                }
                finally
                {
                    // Runs on both paths so the statement and result set are released even when
                    // the query throws.
                    JDBCUtil.close(pstmt, rset);
                }
            }
            else if( obBean.getIsRac() == 2)
                isDBC = false;
        } // end of if isDBConsoleMode
        else // -- das mode
        {
            // Outside the embedded console the answer is always false and is recorded as 3 without
            // querying.
            obBean.setIsRac(3);
            isDBC = false;
        }
        return isDBC;
    }

    public Link[] getNavigatorPath( PageInfo pageInfo ) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageNum = pageInfo.getServletRequest().getParameter("pageNum");
        String event = pageInfo.getServletRequest().getParameter("event");
        String oldEvent = pageInfo.getServletRequest().getParameter("oldEvent");
        Vector vLinks = new Vector();

       // The credentials page shows no breadcrumb, and a null currentPage also yields null.
       if (currentPage != null && !currentPage.equals("obAdminCredentials")){

       Link obLink = new Link();
       obLink.setName("ob");
       // Loads obBundle for this request's locale before any label is read from it below.
       updateResourceBundle(pageInfo);

        // Only outside the embedded console does the trail begin with the top-level link; in the
        // embedded console it starts with the selection popup.
        if(!(EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())))  {
            obLink.setDestination(ObUtil.getControllerURI(pageInfo));
            obLink.setText(obBundle.getString("ORACLE_BACKUP"));
            vLinks.addElement(obLink);
        }

        // *******************************
        //    start popup link
        Link obPopUpLink = new Link();
        // The Link built on the line above is discarded; the popup entry is this SelectionLink.
        obPopUpLink = new SelectionLink("/");
        vLinks.addElement(obPopUpLink);
        // end popup link
        // *********************************

        String currentAhTitle = null;

        // The admin host is looked up once, and only on the default page (pageNum missing or "0");
        // afterwards the field keeps the value for later pages of this handler.
        if( (adminHost==null) && ((pageInfo.getServletRequest().getParameter("pageNum")==null) ||
                                    pageInfo.getServletRequest().getParameter("pageNum").equals( "0" )) )
        {
               adminHost = getAdminFromTable(pageInfo);
            }
        Object[] ahName = {adminHost};
        currentAhTitle = MessageFormat.format(obBundle.getString("AH"), ahName);

        // Reference comparison again: an equal string that is a different instance takes this
        // branch, and the later equals test then decides whether to return null.
        if (!(currentPage == "obAdmin")) {
            if(!(EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())))  {
                Link obLinkAdmin = new Link();
                obLinkAdmin.setName("obAdmin");
                obLinkAdmin.setDestination(ObUtil.getControllerAdminURI(pageInfo));
                obLinkAdmin.setText(obBundle.getString("ORACLE_BACKUP"));
                vLinks.addElement(obLinkAdmin);
            }

            if(event == null)
                event = "";

            // The admin-object link is left out on the admin page itself and while adding a new
            // admin host, which has no host to link to yet.
            if(!(currentPage.equals("obAdmin")) &&
               (!(currentPage.equals("obAdminSettings")) || (currentPage.equals("obAdminSettings") && !event.equals("addAdmin")))) {
                Link obLinkAdminObject = new Link();
                obLinkAdminObject.setName("obAdminObject");
                obLinkAdminObject.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "adminObject", adminHost));
                obLinkAdminObject.setText(currentAhTitle);
                vLinks.addElement(obLinkAdminObject);
            }
        } else
            if( currentPage.equals("obAdmin") )
                return null;

        if(currentPage.equals("obAdminSettings")) {
            Link obLinkAdminSettings = new Link();
            obLinkAdminSettings.setName("obAdminSettings");
            obLinkAdminSettings.setDestination("");
            // An empty or missing event, or "addAdmin", means adding a host; any other event means
            // editing the current one.
            if( (event != null) && event.length()!=0 && !event.equals("addAdmin") )
                obLinkAdminSettings.setText(obBundle.getString("EDIT_AH"));
            else
                obLinkAdminSettings.setText(obBundle.getString("ADD_AH"));
            vLinks.addElement(obLinkAdminSettings);

       } else if (currentPage.equals("obManageDevcies")) {
            Link obManageDevicesLink = new Link();
            obManageDevicesLink.setName("obManageDevcies");
            obManageDevicesLink.setDestination("");
            obManageDevicesLink.setText(obBundle.getString("MANAGE_DEVICES"));
            vLinks.addElement(obManageDevicesLink);
        } else if (currentPage.equals("obTodo")) {
            Link obTodoLink = new Link();
            obTodoLink.setName("obTodo");
            obTodoLink.setDestination("");
            obTodoLink.setText("To do");
            vLinks.addElement(obTodoLink);
        } else if(currentPage.equals("obManageVolumes")){
                  Link obManageVolumesLink = new Link();
              obManageVolumesLink.setName("obManageVolumes");
              obManageVolumesLink.setDestination("");
              obManageVolumesLink.setText(obBundle.getString("MANAGE_VOLUMES"));
              vLinks.addElement(obManageVolumesLink);
        } else if(currentPage.equals("obMediafamily")){

            Link obMediafamilyLink = new Link();
            obMediafamilyLink.setName("obMediafamily");
            obMediafamilyLink.setDestination("");
            obMediafamilyLink.setText(obBundle.getString("MEDIA_FAMILIES"));
            vLinks.addElement(obMediafamilyLink);
        }
        else if(currentPage.equals("obMediaserver")){
        Link obMediafamilyLink = new Link();
            obMediafamilyLink.setName("obMediaserver");
            obMediafamilyLink.setDestination("");
            obMediafamilyLink.setText(obBundle.getString("MEDIASERVERS"));
            vLinks.addElement(obMediafamilyLink);
        } else if(currentPage.equals("obDiscDeviceConf")){
           Link obMediafamilyLink = new Link();
           obMediafamilyLink.setName("obMediaserver");
           obMediafamilyLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "confMediaserver",adminHost));
           obMediafamilyLink.setText(obBundle.getString("MEDIASERVERS"));
           vLinks.addElement(obMediafamilyLink);

            Link obDiscDevConfLink = new Link();
            obDiscDevConfLink.setName("obDiscDeviceConf");
            obDiscDevConfLink.setDestination("");
                    if (obBean.getDtype().equals("drive"))
                        obDiscDevConfLink.setText(obBundle.getString("TAPE_SETTINGS"));
                    else
                        obDiscDevConfLink.setText(obBundle.getString("LIBRARY_SETTINGS"));

            vLinks.addElement(obDiscDevConfLink);
        } else if (currentPage.equals("obCreateDevice")){
            // Page 21 is the admin-object page; when arriving from it, the Manage Devices step is
            // skipped so the trail links straight back.
            if(pageNum == null || !pageNum.equals("21")) {
                Link obManageDevicesLink = new Link();
                obManageDevicesLink.setName("obManageDevcies");
                obManageDevicesLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "manageDevices",adminHost));
                obManageDevicesLink.setText(obBundle.getString("MANAGE_DEVICES"));
                vLinks.addElement(obManageDevicesLink);
            }
            Link obCreateDeviceLink = new Link();
            obCreateDeviceLink.setName("obCreateDevice");
            obCreateDeviceLink.setDestination("");
            // event was defaulted to "" above, but oldEvent is not defaulted in this method, so a
            // show or hide event without oldEvent throws NullPointerException.
            if (event.equals("editDevice"))
                 obCreateDeviceLink.setText(obBundle.getString("EDIT_DEVICE"));
            else if((event.equals("show") || event.equals("hide")) &&
                     oldEvent.equals("editDevice"))
                obCreateDeviceLink.setText(obBundle.getString("EDIT_DEVICE"));
            else if((event.equals("show") || event.equals("hide")) &&
                      oldEvent.equals("createDrive"))
                obCreateDeviceLink.setText(obBundle.getString("CREATE_DRIVE"));
            else if((event.equals("show") || event.equals("hide"))
                    && oldEvent.equals("createLib"))
                obCreateDeviceLink.setText(obBundle.getString("CREATE_LIBRARY"));
            else
                obCreateDeviceLink.setText(obBundle.getString("CREATE_DEVICE"));
            vLinks.addElement(obCreateDeviceLink);
        } else if (currentPage.equals("obDeviceActions")){
            // Here a missing pageNum also hides the device link, unlike obCreateDevice, where a
            // missing pageNum shows it.
            if( (pageNum != null) && (!pageNum.equals("21")) ) {
                Object[] deviceName = {current_device};
                String deviceArgs = MessageFormat.format(obBundle.getString("DEVICE_LINK"), deviceName);
                Link obManageDevicesLink = new Link();
                obManageDevicesLink.setName("obManageDevcies");
                obManageDevicesLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "manageDevices",adminHost));
                obManageDevicesLink.setText(deviceArgs);
                vLinks.addElement(obManageDevicesLink);
            }
            String action = "";
            if(event.equals("deviceAction"))
                 action = request.getParameter("deviceAction");
            else if(event.equals("deviceAction2"))
                action = request.getParameter("deviceAction2");
            if(action == null && bean_action != null)
                action = bean_action;
            Object[] deviceArgs = {action};
            String deviceArgs2 = MessageFormat.format(obBundle.getString("DEVICE_ACTIONS"), deviceArgs);
            Link obDeviceActionsLink = new Link();
            obDeviceActionsLink.setName("obManageDevcies");
            obDeviceActionsLink.setDestination("");
            obDeviceActionsLink.setText(deviceArgs2);
            vLinks.addElement(obDeviceActionsLink);
        } else if(currentPage.equals("obViewDeviceList")) {
            Object[] deviceName = {current_device};
            // pageNum is used without a null check; this page expects the request to carry one.
            if(!pageNum.equals("21")) {
                String deviceArgs = MessageFormat.format(obBundle.getString("DEVICE_LINK"), deviceName);
                Link obManageDevicesLink = new Link();
                obManageDevicesLink.setName("obManageDevcies");
                obManageDevicesLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "manageDevices",adminHost));
                obManageDevicesLink.setText(deviceArgs);
                vLinks.addElement(obManageDevicesLink);
            }
            Link obViewDevicesLink = new Link();
            obViewDevicesLink.setName("obManageDevcies");
            obViewDevicesLink.setDestination("");
            obViewDevicesLink.setText(obBundle.getString("VIEW_DEVICE_LIST"));
            vLinks.addElement(obViewDevicesLink);
        } else if (currentPage == "obDiscoverDevices") {
                // Reference comparison, as in getPageHeader; the branch is taken only for the
                // identical String instance.
                Object[] msName = {current_ms};
            if(!pageNum.equals("21")) {
                String deviceArgs = MessageFormat.format(obBundle.getString("MS_LINK"), msName);
                Link obMSLink = new Link();
                obMSLink.setName("obMediaserver");
                obMSLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "confMediaserver",adminHost));
                obMSLink.setText(deviceArgs);
                vLinks.addElement(obMSLink);
            }
            Link obDiscoverDevicesLink = new Link();
            obDiscoverDevicesLink.setName("obMediaserver");
            obDiscoverDevicesLink.setDestination("");
            obDiscoverDevicesLink.setText(obBundle.getString("DISCOVER_DEVICES"));
            vLinks.addElement(obDiscoverDevicesLink);
        } else if (currentPage.equals("obViewDeviceVolumes")) {
            Object[] deviceName = {current_device};
            if(!pageNum.equals("21")) {
                String deviceArgs = MessageFormat.format(obBundle.getString("DEVICE_LINK"), deviceName);
                Link obManageDevicesLink = new Link();
                obManageDevicesLink.setName("obManageDevcies");
                obManageDevicesLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "manageDevices",adminHost));
                obManageDevicesLink.setText(deviceArgs);
                vLinks.addElement(obManageDevicesLink);
            }
            Link obViewDeviceVolumeskLink = new Link();
            obViewDeviceVolumeskLink.setName("obManageDevcies");
            obViewDeviceVolumeskLink.setDestination("");
            obViewDeviceVolumeskLink.setText(obBundle.getString("VIEW_DEVICE_VOLUMES"));
            vLinks.addElement(obViewDeviceVolumeskLink);
        } else if (currentPage.equals("obViewDeviceLog")) {
            Object[] deviceName = {current_device};
            if(!pageNum.equals("21")) {
                String deviceArgs = MessageFormat.format(obBundle.getString("DEVICE_LINK"), deviceName);
                Link obManageDevicesLink = new Link();
                obManageDevicesLink.setName("obManageDevcies");
                obManageDevicesLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "manageDevices",adminHost));
                obManageDevicesLink.setText(deviceArgs);
                vLinks.addElement(obManageDevicesLink);
            }
            Link obViewDeviceLogkLink = new Link();
            obViewDeviceLogkLink.setName("obManageDevcies");
            obViewDeviceLogkLink.setDestination("");
            obViewDeviceLogkLink.setText(obBundle.getString("VIEW_DEVICE_LOG"));
            vLinks.addElement(obViewDeviceLogkLink);

        } else if (currentPage.equals("obManageSections")) {
            // The text becomes the volumes label, a colon and the current volume name, for example
            // "Manage Volumes:vol1"; a null volume appends "null".
            StringBuffer currtntStr = new StringBuffer(obBundle.getString("MANAGE_VOLUMES"));
            currtntStr.append(":");
            currtntStr.append(current_volume);
            Link obManageSectionskLink = new Link();
            obManageSectionskLink.setName("obManageVolumes");
            obManageSectionskLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "manageVolumes",adminHost));
            obManageSectionskLink.setText(currtntStr.toString());
            vLinks.addElement(obManageSectionskLink);

        Link obManageSectionspkLink = new Link();
            obManageSectionspkLink.setName("obManageSections");
            obManageSectionspkLink.setDestination("");
            obManageSectionspkLink.setText(obBundle.getString("MANAGE_SECTIONS"));
            vLinks.addElement(obManageSectionspkLink);
        } else if(currentPage.equals("obCreateMediafamily")) {
            Link obMediafamilyLink = new Link();
            obMediafamilyLink.setName("obMediafamily");
            obMediafamilyLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "confMediafamily",adminHost));
            obMediafamilyLink.setText(obBundle.getString("MEDIA_FAMILIES"));
            vLinks.addElement(obMediafamilyLink);

            Link obMediafamilypLink = new Link();
            obMediafamilypLink.setName("obCreateMediafamily");
            obMediafamilypLink.setDestination("");
            if (event.equals("editMediafamily"))
                        obMediafamilypLink.setText(obBundle.getString("EDIT_MEDIA_FAMILY"));
            else
                        obMediafamilypLink.setText(obBundle.getString("CREATE_MEDIA_FAMILY"));
            vLinks.addElement(obMediafamilypLink);
        } else if (currentPage.equals("obCreateMediaserver")) {
            Link obMediafamilyLink = new Link();
            obMediafamilyLink.setName("obMediaserver");
            obMediafamilyLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "confMediaserver",adminHost));
            obMediafamilyLink.setText(obBundle.getString("MEDIASERVERS"));
            vLinks.addElement(obMediafamilyLink);

            Link obMediafamilypLink = new Link();
            obMediafamilypLink.setName("obCreateMediaserver");
            obMediafamilypLink.setDestination("");
            if (event.equals("editMediaserver"))
                        obMediafamilypLink.setText(obBundle.getString("EDIT_MEDIA_SERVER"));
            else
                        obMediafamilypLink.setText(obBundle.getString("CREATE_MEDIA_SERVER"));
            vLinks.addElement(obMediafamilypLink);
        }

        // Copies the Vector into a typed array in the order the links were added, which is the
        // left-to-right order of the trail.
        Link[] links = new Link[vLinks.size()];
        vLinks.copyInto(links);
        return links;
     }
     else return null;
    }

    //
    // OVERRIDES the PageHandler.prepareData() method.
    //
    protected PageForward prepareData( PageInfo pageInfo )
            throws IOException, ServletException {
        // The help topic is set before the base class handles the request, so it is already in
        // place when the page is prepared.
        ObUtil.setHelpTopic ( pageInfo );
        return super.prepareData( pageInfo );
    }

    private String getPage( PageInfo pageInfo ) {
        if (m_logger.isDebugEnabled())
            m_logger.debug("ObController:getPage");
        String pageNum = pageInfo.getServletRequest().getParameter("pageNum");
        // A missing pageNum is treated as "0", the default admin page.
        if( pageNum == null ) pageNum = "0";

        // Numbers that do not appear here fall through to the default page rather than failing.
        if( pageNum.equals( "0" ) )
            return getDefaultPage(pageInfo);
        else if( pageNum.equals( "1" ) )
            return getMediaServersPage( pageInfo );
        else if( pageNum.equals( "2" ) )
            return getMediaFamilyPage( pageInfo );
        else if( pageNum.equals( "44" ) )
            return getCreateMediaServersPage( pageInfo );
        else if( pageNum.equals( "4" ) )
            return getCreateMediaFamilyPage( pageInfo );
        else if( pageNum.equals( "5" ) )
            return getVolumesPage( pageInfo );
        else if( pageNum.equals( "9" ) )
            return getSectionsPage( pageInfo );
        else if( pageNum.equals( "7" ) )
            return getDevicesPage( pageInfo );
        else if( pageNum.equals( "21" ) )
            return getAdminObjectPage( pageInfo );
        else if( pageNum.equals( "22" ) )
            return getAdminSettingsPage( pageInfo );
        else if( pageNum.equals( "18" ) )
            return getDeviceOutputPage( pageInfo );
        else if( pageNum.equals( "19" ) )
            return getDeviceListPage( pageInfo );
        else
            return getDefaultPage( pageInfo );
    }

    /**
     * Sets currentPage to "obAdmin", which makes getNavigatorPath return no trail for this page.
     */
    public String getDefaultPage( PageInfo pageInfo ) {
       Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_page");
       currentPage = "obAdmin";
       return onObAdmin( pageInfo );
    }

    private String getDisplayPage( PageInfo pageInfo ) {
        if (m_logger.isDebugEnabled())
            m_logger.debug("ObController:getDisplayPage");
        String pageNum = pageInfo.getServletRequest().getParameter("pageNum");
        if( pageNum == null ) pageNum = "0";
        if (pageNum.equals("7") ){
            // The data source bean is fetched for its side effects; the local variable is not used
            // afterwards.
            DevicesDS devicesBean = (DevicesDS) getDevicesDataSourceBean( pageInfo );
            return "database/ob/obManageDevices.jsp";
       } else if (pageNum.equals("21") ){   //AdminObject
            DevicesDS devicesBean = (DevicesDS) getDevicesDataSourceBean( pageInfo );
            return "database/ob/obAdminObject.jsp";
       } else
            return getDefaultPage(pageInfo);
    }

    /**
     * If the data source lookup or populate throws, the error is only printed; when the bean is
     * still null, the return line then throws NullPointerException.
     */
    protected String getAdminFromTable(PageInfo pageInfo)
    {
        AdminhostDS adminhostBean = null;

              try
              {
                 adminhostBean = (AdminhostDS) getAdminhostDataSourceBean( pageInfo );
                 // The current host and OS credentials fields are passed as they stand and may
                 // still be null on the first request.
                 adminhostBean.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
              }
              catch(Exception e)
              {
                e.printStackTrace();
              }
      return (adminhostBean.getSelectedElements(pageInfo, "adminhostUI"));

    }

    public String getStringSQLQuery( String id )
    {
        // Same as the two-argument form with a null second argument.
        return getStringSQLQuery( id, null );
    }

  /**
   * Runs the query on the repository connection with at most one string bind and returns the first
   * column of the first row. Returns null for an empty query, no rows, or a SQLException, which is
   * logged and not thrown.
   */
  public String getStringSQLQuery(String query, String bindParam)
  {
      String sResult = null;

      if (query == null || query.length() == 0)
      {
    	  return null;
      }

      PreparedStatement stmt = null;

      ResultSet result = null;

      try
      {
          stmt = repConn.prepareStatement(query);
          if (bindParam != null) {
        	  stmt.setString(1, bindParam);
          }
          result = stmt.executeQuery();
          if (result.next())
          {
              sResult = result.getString(1);
          }
      }
      catch (SQLException ex)
      {
          m_logger.error("ObObject.getStringSQLQuery) SQLException: "
                  + ex);
      }
      finally
      {
    	// Statement and result set are closed on every path, including after an exception.
    	JDBCUtil.close(stmt, result);
      }

      return sResult;
  }

  /**
   * Maps the request event to the next page path, or to an admin host name or empty string that
   * handleEvent turns into a redirect. Assumes getBean has populated obBean, and updates the
   * adminHost field as it goes.
   */
  protected String onEvent(String pageEvent, PageInfo pageInfo) 
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    String nextPage            = "obAdmin";                  //$NON-NLS-1$
    String sAdminName = "";				
    String adminHostList[] = null;		
    boolean selected = false;			
    boolean gotBackupAdminHost = false;
    
    Hashtable errors           = new Hashtable();

    // The repository connection is kept in a field so getStringSQLQuery and the page helpers reuse
    // it in this request.
    repConn = ObUtil.getRepositoryConnection(pageInfo);
   
    if (m_logger.isDebugEnabled())
      m_logger.debug("ObController: onEvent");                       //$NON-NLS-1$

    /* initialize obBean */
    getBean(pageInfo);

    // The credentials page posts "okCred" with the interrupted event in "oldEvent", so the
    // original action is replayed once credentials are supplied.
    if (pageEvent.equals("okCred")) {
		pageEvent = request.getParameter("oldEvent");

    }

    String obType     = request.getParameter("obtype");
    String adminTarget = request.getParameter("target");
    // A request naming both an object type and a target first resolves which admin host backs that
    // database target.
    if (obType != null && adminTarget != null)
    {
    	obBean.setObType(obType);

    	/* check if admin host was set for this target */
  	  	String targetGUID = getStringSQLQuery("select target_GUID from mgmt_targets where target_name=?", adminTarget);
  	  	// If the first query finds no GUID, this lookup binds no parameter, its placeholder stays
  	  	// unset, and the SQLException is logged, so the result is null.
  	  	String ahost = getStringSQLQuery("SELECT OB_ADMIN_HOST FROM MGMT_OB_ADMIN_CLIENT_DB WHERE (OB_TARGET_GUID = ?)", targetGUID);
    	if (ahost != null && ahost.length() != 0)
    	{
    		pageEvent = "adminObject";
      	  	adminHost = ahost;
      	  	gotBackupAdminHost = true;
    	}
    	/* check if running in console mode or the admin object was requested */
    	else if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()) || pageEvent.equals("adminObject"))
    	{
    		if (setDBAH(pageInfo) == true)
                gotBackupAdminHost = true;
    	}
    	else if (! pageEvent.equals("addAdmin"))
    	{
    		/* we want to let the the user select or create a Oracle Backup for the DB */
    		nextPage = getDBAdminServerSelectionPage(pageInfo, targetGUID, obType);

    		// The user must pick or create an admin host before any other event is processed.
    		return nextPage;
    	}
    }

 
    String pageNum = request.getParameter("pageNum");
    // An absent pageNum becomes "" so the later equals("0") and equals("37") checks never see
    // null.
    if (pageNum != null)
      _lastPageNum = pageNum;
    else
      pageNum = "";
    
    // These wrapper events carry the real action in a request parameter; after this the event may
    // be null if that parameter is missing.
    if (pageEvent.equals("adminSelection")) {
      pageEvent = request.getParameter("optionChoice");
    }
    else if (pageEvent.equals("confirmYes")) 
    { 
      pageEvent = request.getParameter("caction");
    }
    else if (pageEvent.equals("redisplay"))
    {  // from confirmation page with "no"
       pageEvent = request.getParameter("baction"); 
    }
    else if (pageEvent.equals("deviceAction"))
    {  
       pageEvent = request.getParameter("deviceAction"); 
    }
    else if (pageEvent.equals("deviceAction2"))
    {  
       pageEvent = request.getParameter("deviceAction2"); 
    }
    else if (pageEvent.equals("msActions")) {
      pageEvent = request.getParameter("msActions"); 
    }

    // admin host name chosen for this request
    String newAdminName = null;
    // A null event here comes from a wrapper whose parameter was absent, and is handled like an
    // initial load.
    if (pageEvent == null || pageEvent.equals("") 
        || pageEvent.equals("doLoad"))

    {
    	// In console mode with no event, the first admin host in the list is selected without
    	// asking; with none, the admin settings page is shown so one can be added.
    	if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()) && 
        	    (pageEvent == null || pageEvent.equals("")))
        {
        	adminHostList = (new AdminhostObject( repConn,
                    obBundle, 
                    adminHost, 
                    adminHostOSUser, 
                    adminHostOSPass, 
                    pageInfo)).adminHostList(null,repConn); 
        	
        	/* choose the first Oracle Backup host in the list */
            if (adminHostList != null && adminHostList.length > 0)
            {
            	selected = true;
            	newAdminName = adminHostList[0];
            	pageEvent = "adminObject";  
                obBean.setAdminName(newAdminName); 
                obBean.setAdminNameShort(newAdminName);
            }
            else
            {
            	return getAdminSettingsPage(pageInfo);
            }
        }
        else
        {
            if (gotBackupAdminHost && (obType != null) && obType.equals("2")) {
                obBean.setObType(obType);
                // For type "2", the host name is returned so handleEvent turns it into a link to
                // the PHP page.
                return adminHost; // goto php page
            }
            return onDoLoad(pageInfo);
        }
    }
    else 
    {
      if (pageEvent.equals("submitAdminHost")) 
        return onSubmitAdminHost(pageInfo);
      else if (pageEvent.equals("lovUpdate"))
      	return getAdminSettingsPage(pageInfo);
      else if (pageEvent.equals("lovSelect"))
	return getLovSelectPage(pageInfo);
        else if (pageEvent.equals("target") || pageEvent.equals("lovFilter"))
          return getTargetsPage(pageInfo);
        else if (pageEvent.equals("sort") && pageNum.equals("37"))
	        return handleSort(pageInfo);
        else if (pageEvent.equals("goto") && pageNum.equals("37"))
   	        return handleGoto(pageInfo);
        else if (pageEvent.equals("cancelAH")) {
        	if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
        		// Console mode uses the one admin host stored for the database; with none, the
        		// user goes back to the database home page.
        		adminHost = getStringSQLQuery("SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS");
        		obBean.setAdminName(adminHost); 
        		if (adminHost != null && adminHost.length() != 0)
        		  return getAdminObjectPage(pageInfo);
        		else {
        		  obBean.setObType("3");
        		  return "";
        		}
        	} 
        	else 
    	  	  return getDefaultPage(pageInfo);
        } else if (pageEvent.equals("addAdmin")) 
    	  return getAdminSettingsPage(pageInfo);
	else if (pageEvent.equals("removeAdminhost"))
	  return onRemoveAdminHost(pageInfo);
	else if (pageEvent.equals("confirmRemoveAdminhost"))
	  return getConfirmRemoveAdminhostPage(pageInfo);

	
        else { 	
	  
	    if (pageEvent.equals("setDBAH")) {

          // When the database admin host is set, the event saved before the detour is resumed;
          // otherwise the user goes back to the database home page.
          if (setDBAH(pageInfo)) {
        	pageEvent = obBean.getOldEvent();
          }
      	  else {
    	    obBean.setObType("3");
    	    return pageEvent;
      	  }
        }   
	}	
  }

    if (adminHost != null && adminHost.length() > 0)
    {
    	sAdminName = adminHost;
    }

    if (gotBackupAdminHost == false) {
 
      // The posted admin name is taken only from page "0" or on a refresh with no current host, so
      // other pages cannot switch hosts by accident.
      if (((! pageEvent.equals("refresh") && pageNum.equals("0")) || (pageEvent.equals("refresh") && (adminHost == null || (adminHost.length() == 0)))) && 
	    (request.getParameter("adminName") != null))
      {
    	  adminHost = request.getParameter("adminName");
      }
    }
    else {
      if (gotBackupAdminHost && (obType != null) && obType.equals("2")) {
	 obBean.setObType(obType);
	 return adminHost; // goto php page
      }
    }
     
    if ((pageEvent.equals("confMediaserver") 
	   || pageEvent.equals("confMediafamily") 
	   || pageEvent.equals("manageVolumes") 
	   || pageEvent.equals("adminObject") 
	   || pageEvent.equals("manageSection") 
	   || pageEvent.equals("manageDevices")
	 ) && (adminHost != null ))
    {  
    	if ((pageEvent.equals("adminObject")) && (selected == false))
        	newAdminName = request.getParameter("adminName");
        else if (selected == false)
            newAdminName = getSelectedAdminHost(pageInfo);
     
        // A different, non-empty host resets the cached bean so no state from the previous admin
        // host leaks into the new one.
        if ((newAdminName != null) && (!newAdminName.equals(sAdminName)) && (newAdminName.length() > 0))
                {
                        resetBean(pageInfo);
                        adminHost = newAdminName;
                        obBean.setAdminSelection(adminHost);
                        String aoType = request.getParameter("obtype");
                        if (aoType != null && aoType.equals("2")) {
                            obBean.setObType(aoType);
                            return adminHost; // goto php page
                         } 
                }
    }
    else if (pageEvent.equals("adminObject") && (newAdminName != null) && (newAdminName.length() > 0)) {
    	if (pageEvent.equals("adminObject") && (selected == false))
        	newAdminName = request.getParameter("adminName");
        else if (selected == false)
            newAdminName = getSelectedAdminHost(pageInfo);
    
        if ((newAdminName != null) && (!newAdminName.equals(sAdminName)) && (newAdminName.length() > 0))
                {
                        resetBean(pageInfo);
                        adminHost = newAdminName;
                        obBean.setAdminSelection(adminHost);
                        String aoType = request.getParameter("obtype");
                        if (aoType != null && aoType.equals("2")) {
                            obBean.setObType(aoType);
                            return adminHost; // goto php page
                         } 
                }
    }
    else {
      // With no host from any source, an error is shown on the default page instead of running
      // commands against an empty host.
      if (adminHost == null || (adminHost.length() == 0)) 
      {
        adminHost = getSelectedAdminHost(pageInfo);  
        if (adminHost == null || (adminHost.length() == 0)) 
        { // show error dialog
	  if (request.getParameter("adminSelection") != null)
            obBean.setAdminSelection(adminHost);
          else
	    obBean.setAdminSelection("adminObject");
	  // here admin name could be empty/corupt/complete
	  obBean.setAdminName(adminHost);
	  // add error page
	  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
	  errors.put("mainText", obBundle.getString("ERR_SELECT_AH")); 

	  request.setAttribute("errors",errors);
          return getDefaultPage(pageInfo);
        }
      }
    }  

    // Cancelling credentials right after adding a host removes that host again, since it was never
    // verified.
    if ((pageEvent.equals("cancelObCred"))  && (request.getParameter("oldEvent") != null) && (request.getParameter("oldEvent").equals("finishAdminSubmit"))) {
	    removeAdminServer(adminHost);  // need to remove the badly added admin server
	    return getAdminSettingsPage(pageInfo);
    }

    if (pageEvent.equals("cancelDBAH")) 
    {
      obBean.setObType("3");
      return adminHost;
    } 
    else if (pageEvent.equals("cancelObCred"))
    {    
      if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
      {
    	  obBean.setObType("3");
    	  return adminHost;
      }
      return getDefaultPage(pageInfo);
    }  
    
 
    // Every event below needs valid OS credentials for the admin host; on failure the current
    // event is saved so that "okCred" can replay it.
    if (! validateAdminHostCredentials(pageInfo, 
				      adminHost,
				      errors)) {

      // for finishAdminSubmit we have separate screen
      if (request.getParameter("event") != null && request.getParameter("event").equals("okCred"))
        obBean.setOldEvent(pageEvent);
      else
        obBean.setOldEvent(request.getParameter("event"));

      obBean.setAdminName(adminHost); 

      obBean.setAdminSelection(request.getParameter("optionChoice"));
      setCachedObject(pageInfo,"obBean",obBean);
      if (pageEvent.equals("finishAdminSubmit"))
      {
        Help.setHelpTopic(request, "oembkup_cs_oracle_backup_add_edit_admin_host_page");
        currentPage="obAdminSettings";
        // A host added with bad credentials is removed, and the settings page is shown so it can
        // be entered again.
        removeAdminServer(adminHost);  // need to remove the badly added admin server
	      return "database/ob/obAdminSettings.jsp";
      }
      else
      {
        Help.setHelpTopic(request, "oembkup_cs_oracle_backup_host_credentials_page");
        currentPage="obAdminCredentials";
        return "database/ob/obAdminCredentials.jsp";
      }
    }
    else 
    {
      if (pageEvent.equals("finishAdminSubmit")) 
        return finishAdminSubmit(pageInfo,adminHost);
      else if (pageEvent.equals("updateAdmin")) 
        return getAdminSettingsPage(pageInfo);
      else if ((pageEvent.equals("show") 
         || pageEvent.equals("hide"))) 
        return handleOptions(pageInfo,pageEvent,nextPage);
      else if (pageEvent.equals("cancelObCred"))
        return getDefaultPage(pageInfo);
    	else 
    	{ 
	// The loop body always returns, so it runs at most once.
	for(;;)
	{
      if (pageEvent.equals("goto"))
      	return handleGoto(pageInfo);
      else if (pageEvent.equals("sort"))
	return handleSort(pageInfo);
    else if (pageEvent.equals("confirmRemoveDevice")) 
        return getRemoveDevicePage(pageInfo);
    else if (pageEvent.equals("confirmRemoveMediafamily")) 
        return getRemoveMediaFamilyPage(pageInfo);
    else if (pageEvent.equals("confirmRemoveMediaserver")) 
      return getConfirmRemoveMediaserverPage(pageInfo);
    else if (pageEvent.equals("confirmRemoveAdminhost")) 
      return getConfirmRemoveAdminhostPage(pageInfo);
	else if (pageEvent.equals("addAttachments")) 
      return getAttachmentsPage(pageInfo);
	else if (pageEvent.equals("refresh")) 
      return onRefresh(pageInfo);
	else if (pageEvent.equals("removeAttachments"))
	  return getRemoveAttachmentsPage(pageInfo);
	else if (pageEvent.equals("canelAttachments"))
	  return onCancelAttachments(pageInfo);
	else if (pageEvent.equals("submitAttachments"))
	  return getSubmitAttachmentsPage(pageInfo);
	else if (pageEvent.equals("confMediaserver"))
	  return getMediaServersPage(pageInfo);
	else if (pageEvent.equals("showDeviceVolumes"))
	  return getDeviceVolumesPage(pageInfo);
	else if (pageEvent.equals("showDeviceOutput") || pageEvent.equals("clearLog"))
	  return getDeviceOutputPage(pageInfo);
	else if (pageEvent.equals("deviceCommand"))
	  return getDeviceCommandPage(pageInfo);
	else if (pageEvent.equals("pingdev"))
	  return onPingDev(pageInfo);
	else if (pageEvent.equals("showDeviceList"))
	  return getDeviceListPage(pageInfo);
	else if (pageEvent.equals("confMediafamily")) 
      return getMediaFamilyPage(pageInfo);
    else if (pageEvent.equals("createMS")) 
      return getCreateMediaServersPage(pageInfo);
	  else if (pageEvent.equals("editMediaserver")) 
      return getCreateMediaServersPage(pageInfo);
	else if (pageEvent.equals("addMSVarRow") || pageEvent.equals("deleteMSVarRow"))
	  return onProcessMSVars(pageInfo);
	else if (pageEvent.equals("reuse") 
	         || pageEvent.equals("clean") 
		 || pageEvent.equals("borrow") 
		 || pageEvent.equals("exportvol") 
		 || pageEvent.equals("extractvol") 
		 || pageEvent.equals("identifyvol") 
		 || pageEvent.equals("importvol") 
		 || pageEvent.equals("insertvol") 
		 || pageEvent.equals("mountdev")
		 || pageEvent.equals("unmountdev")
		 || pageEvent.equals("labelvol")
		 || pageEvent.equals("loadvol")
		 || pageEvent.equals("movevol")
		 || pageEvent.equals("unlabelvol")
		 || pageEvent.equals("return")
		 || pageEvent.equals("unloadvol")
		 || pageEvent.equals("inventory")
	) return getDeviceActionPage(pageInfo);
	else if (pageEvent.equals("discoverDevices"))
	return getDiscoverDevicesPage(pageInfo);
	else if (pageEvent.equals("audms"))
	return getConfDiscDevicesPage(pageInfo);
	else if (pageEvent.equals("previousMSDev"))
	return handlePreviousMSDev(pageInfo);
	else if (pageEvent.equals("finishMSDev"))
	return handleFinishMSDev(pageInfo);
	else if (pageEvent.equals("cancelMSDev"))
	return handleCancelMSDev(pageInfo);
	else if (pageEvent.equals("nextMSDev"))
	return handleNextMSDev(pageInfo);
	else if (pageEvent.equals("pingHost") || pageEvent.equals("updateHost"))
	return onMSActions(pageInfo);
	else if (pageEvent.equals("removeDevice"))
	return onRemoveDevice(pageInfo);
    else if (pageEvent.equals("removeMediafamily"))
	return onRemoveMediaFamily(pageInfo);
    else if (pageEvent.equals("removeMediaserver"))
	return getRemoveMediaServerPage(pageInfo);
	else if (pageEvent.equals("createMF")) 
      return getCreateMediaFamilyPage(pageInfo);
	else if (pageEvent.equals("createLib") || pageEvent.equals("createDrive")) 
      {
         // New libraries and drives start with advanced options hidden and without attachments
         // left from an earlier device.
         obBean.setAdvancedOptions(false);
         obBean.setAttachmentsDataSource(null);
         setCachedObject(pageInfo, "attachmentsDataSourceBean", null);
         return getCreateDevicePage(pageInfo);
      }
	else if (pageEvent.equals("editMediafamily")) 
      return getCreateMediaFamilyPage(pageInfo);
	else if (pageEvent.equals("editDevice")) 
	      {
            // Editing reloads attachments for the chosen device instead of reusing the cached
            // list.
            obBean.setAttachmentsDataSource(null);
            setCachedObject(pageInfo, "attachmentsDataSourceBean", null);
	    return getCreateDevicePage(pageInfo);
		}  
	else if (pageEvent.equals("submitDev")) 
	  return getSubmitDevicePage(pageInfo);
	else if (pageEvent.equals("submitMS")) 
      return getSubmitMediaServersPage(pageInfo); 
	else if (pageEvent.equals("submitMF")) 
      return getSubmitMediaFamiliesPage(pageInfo);
	else if (pageEvent.equals("cancelMS"))
	  return getMediaServersPage(pageInfo);
	else if (pageEvent.equals("cancelMF"))
	  return getMediaFamilyPage(pageInfo);
	else if (pageEvent.equals("cancelDev")) 
	  return getDevicesPage(pageInfo);  
	else if (pageEvent.equals("manageVolumes")) 
      return getVolumesPage(pageInfo);
	else if (pageEvent.equals("manageSections")) 
      return getSectionsPage(pageInfo);
	else if (pageEvent.equals("manageDevices")) 
      return getDevicesPage(pageInfo);  
	else if (pageEvent.equals("adminObject")) 
      return getAdminObjectPage(pageInfo);
	else if (pageEvent.equals("updateAdminHost")) 
      return onSubmitAdminHost(pageInfo);
	else if ((pageEvent.equals("collapseAll") 
	      || pageEvent.equals("expandAll") 
	      || pageEvent.equals("expand") 
	      || pageEvent.equals("focus"))) 
      return getDisplayPage(pageInfo);
	else
	  return nextPage;   // selected nextPage
	}
      }
    }
  }


  /**
   * "show" turns advanced device options on and any other event turns them off; the device page is
   * then shown again.
   */
  protected String handleOptions(PageInfo pageInfo,String pageEvent,String nextPage)
  throws 
     ServletException,
     IOException
  {
    if (pageEvent.equals("show")) 
    {			      
      obBean.setAdvancedOptions(true);
    }   
    else 
    {
      obBean.setAdvancedOptions(false);
    }   
    return getCreateDevicePage(pageInfo);
  }


  protected String onDoLoad(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    return getPage(pageInfo);
  }


  /**
   * Reuses the bean cached in the session or creates one, and always sets the current bundle so a
   * restored bean uses this request's locale.
   */
  protected void loadObBean(PageInfo pageInfo) {
    obBean = (ObBean)getCachedObject(pageInfo,"obBean");
    if (obBean == null)
      obBean = new ObBean();

    obBean.setObBundle(obBundle);
  }

  protected Object getBean(PageInfo pageInfo) 
  {
    loadObBean(pageInfo);
    // Caching the bean again keeps a newly created one for later requests.
    setCachedObject(pageInfo,"obBean",obBean);
    return obBean;
  }



  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    try {
      String source = request.getParameter("source");
      Object helperBean = getSourceObject(pageInfo,source);
 
      // The lookup is repeated; the second result is the one used.
      helperBean = getSourceObject(pageInfo,source);
      if (helperBean != null) {
        if (helperBean instanceof TableUIDataSource) {
          String value = request.getParameter("value");
          if (value != null && !value.equals("")) {
            // The posted value is one-based and the data source index zero-based, so "11" makes
            // row 10 the first visible row. A non-numeric value throws and is rethrown as a
            // ServletException.
            int val = Integer.parseInt(value)-1;
            ((TableUIDataSource)helperBean).setIndexOfFirstVisibleRow(val);
          }
        }
      }

      // After paging, the page that owns the table is shown again; an unknown source falls back to
      // the default page.
      if (helperBean instanceof AdminhostUI)
        return getDefaultPage(pageInfo);
      if (helperBean instanceof TargetsUI)
        return getTargetsPage(pageInfo);
      if (helperBean instanceof AttachmentsUI)
        return getAttachmentsPage(pageInfo);
      if (helperBean instanceof MediafamilyUI)
        return getMediaFamilyPage(pageInfo);
      if (helperBean instanceof MediaserverUI)
        return getMediaServersPage(pageInfo);
      if (helperBean instanceof SectionsUI)
        return getSectionsPage(pageInfo);
      if (helperBean instanceof VolumesUI)
        return getVolumesPage(pageInfo);
    }
    catch(Exception e) {
      m_logger.error("ObController.handleGoto() Exception: "+e);
      throw new ServletException(e.toString());
    }
    return getDefaultPage(pageInfo);
  }




  protected PageForward handleEvent(PageInfo pageInfo)
  throws ServletException, IOException
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    
    // Set the resourceBundle for this session
    updateResourceBundle(pageInfo);
    
    if (m_logger.isDebugEnabled())
      m_logger.debug("ObController: handleEvent");         //$NON-NLS-1$

    String pageEvent = request.getParameter("event");

    // A missing event becomes "" so onEvent can call equals on it; "" is treated as an initial
    // load.
    if (pageEvent == null)
      pageEvent = "";

    if (m_logger.isDebugEnabled())
      m_logger.debug("ObController: handleEvent: " + pageEvent); //$NON-NLS-1$

    PageForward forward = null;

    String nextPage = onEvent(pageEvent, pageInfo);

    // Type "2" and "3" results are returned by onEvent as an admin host name or an empty string,
    // not a JSP path. A missing ".jsp" marks such a result, which becomes a redirect instead of a
    // page include.
    if (obBean.getObType() != null && obBean.getObType().equals("2") && nextPage != null && nextPage.indexOf(".jsp") == -1)
    {
    	// The type is cleared before redirecting so the cached bean does not redirect again on the
    	// next request.
    	obBean.setObType(null);
        return new PageForward(ObUtil.getPHPLink(pageInfo, nextPage), true);
    } 
    else if (obBean.getObType() != null && obBean.getObType().equals("3") && nextPage != null && nextPage.indexOf(".jsp") == -1)
    {
    	obBean.setObType(null);
        // Type "3" sends the browser back to the database home page, as when no admin host is
        // configured or the user cancels.
        return new PageForward(ObUtil.getDBHomePage(pageInfo), true);
    }
    else
    {	
      if (nextPage != null) {
        pageInfo.setFileName(nextPage);
      }
      setRequestAttributes(pageInfo);
    }
    
    // The result stays null on the JSP path; the page is chosen through pageInfo.setFileName.
    return forward;
  }

  protected String onCancel(PageInfo pageInfo)
  {
    HttpServletRequest request  = pageInfo.getServletRequest();
    String cancelURL = "";

    // The cancel target comes from the request, so it is only used when isLocalRedirect accepts
    // it; otherwise the forward goes to an empty URL.
    if (request.getParameter("cancelURL") != null
        && isLocalRedirect(request, request.getParameter("cancelURL")))
    cancelURL = request.getParameter("cancelURL");

    setPageForward(pageInfo, new PageForward(cancelURL, true));
    return null;
  }

  private static boolean isLocalRedirect(HttpServletRequest request, String url)
  {
    try
    {
      URI uri = new URI(url);
      // A URI with neither scheme nor authority is a relative reference, so it stays on this
      // server; "//host/x" has an authority and falls through to the host check.
      if (uri.getScheme() == null && uri.getRawAuthority() == null)
        return !url.startsWith("//");
      String scheme = uri.getScheme();
      // Only http or https with a host equal to this request's server name counts as local; any
      // other scheme, such as javascript or file, is rejected even without a host.
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
          && uri.getHost() != null
          && uri.getHost().equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The refresh link rebuilds this request's URL under /console, so an auto refresh replays the
    // same event.
    TimeUtil.setRefreshTime(request, new Date(),
                            request.getContextPath() + "/console" + //$NON-NLS-1$
			    request.getPathInfo() + "?" +  //$NON-NLS-1$
                            request.getQueryString());
    request.setAttribute("obBean", getCachedObject(pageInfo, "obBean")); //$NON-NLS-1$  //$NON-NLS-2$
	request.setAttribute("obBundle", new BundleDataObject(NLSUtil.getBundle(
			OBMsg.class.getName(), request)));
    // Credentials are looked up for the admin host chosen during this request.
    request.setAttribute("credsBean", getHostCredsBean(pageInfo, adminHost));

    setHGridProxy(pageInfo);
  }

  private void setHGridProxy(PageInfo pageInfo)
  {
    ClientStateHGridDataProxy proxy;
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    if (root == null)
      root = request.getParameter("_root");

    if ("expand".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root, node);
    else if ("focus".equals(event))
      proxy = new ClientStateHGridDataProxy(state, root);
    else if ("expandAll".equals(event))
    	   proxy = new ClientStateHGridDataProxy(state, root, true);
    else if ("collapseAll".equals(event))
    	   proxy = new ClientStateHGridDataProxy(state, root, false);
    else
      proxy = new ClientStateHGridDataProxy();

    proxy.setBreadCrumbsEnabled(false);
    request.setAttribute("proxy", proxy);
  }

  
  /**
   * Re-creates the cached beans after a locale change, keeping the host
   * credentials and the process table.
   * 
   * @param pageInfo
   *          the PageInfo object which keeps request/response information
   */
  protected void resetBeanForLocaleChange(PageInfo pageInfo)
  { 
    HttpServletRequest request = pageInfo.getServletRequest();
    // The process table and host credentials are read before the cache is cleared, because getBean
    // below would build a bean without them; both are put back afterwards.
    Hashtable processTable = (Hashtable) getCachedObject(pageInfo, "processTable");
    String adminHostName = request.getParameter("adminHostName");
    // obBean must already be set here, since the credentials are read from the existing bean.
    HostCredsBean hostCredsBean = obBean.getHostCredsBean(pageInfo, adminHostName);

    setCachedObject(pageInfo, "obBean", null);
    setCachedObject(pageInfo, "devicesDataSourceBean", null);
    setCachedObject(pageInfo, "attachmentsDataSourceBean", null);
    setCachedObject(pageInfo, "varsDataSourceBean", null);
    setCachedObject(pageInfo, "sectionsDataSourceBean", null);
    setCachedObject(pageInfo, "volumesDataSourceBean", null);
    setCachedObject(pageInfo, "mediafamilyDataSourceBean", null);
    setCachedObject(pageInfo, "mediaserverDataSourceBean", null);
    setCachedObject(pageInfo, "targetsDataSourceBean", null);
 
    obBean = null;
    obBean = (ObBean) getBean(pageInfo);

    obBean.setHostCredsBean(hostCredsBean);
    setCachedObject(pageInfo, "processTable", processTable);
  }

  
  /**
   * Clears the cached beans and re-creates obBean.
   * 
   * @param pageInfo
   *          the PageInfo object which keeps request/response information
   */
  protected void resetBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);

    // These resets are stored and then the cached bean is dropped, so the next getBean builds a
    // new one; the field is pointed at that new bean, and the old one stays unused.
    obBean.setPending(null);
    obBean.setUserInputPending(null);
    obBean.setCountMS(null);
    obBean.setCountNISMS(null);
    obBean.setCountMF(null);
    obBean.setAdminStatus(null);
    setCachedObject(pageInfo, "obBean", obBean);

    setCachedObject(pageInfo, "obBean", null);
    setCachedObject(pageInfo, "devicesDataSourceBean", null);
    setCachedObject(pageInfo, "attachmentsDataSourceBean", null);
    setCachedObject(pageInfo, "varsDataSourceBean", null);
    setCachedObject(pageInfo, "sectionsDataSourceBean", null);
    setCachedObject(pageInfo, "volumesDataSourceBean", null);
    setCachedObject(pageInfo, "targetsDataSourceBean", null);
    setCachedObject(pageInfo, "mediafamilyDataSourceBean", null);
    setCachedObject(pageInfo, "mediaserverDataSourceBean", null);
    // Unlike the locale reset, this also drops the admin host data source, so the host list is
    // read again on the next request.
    setCachedObject(pageInfo, "adminhostDataSourceBean", null);
 
    //Always re-create obBean when re-invoke
    obBean = null;
    obBean = (ObBean) getBean(pageInfo);
    
  }

 
  /**
   * Stores an object as an attribute of the session.
   * 
   * @param pageInfo
   *          the PageInfo object which keeps request/response information
   */
  protected void setCachedObject(PageInfo pageInfo, String key, Object value)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    session.setAttribute(key, value);
  }

  /**
   * Returns null when the key was never stored or was cleared with null; callers use that to
   * decide when to rebuild a data source.
   */
  protected Object getCachedObject(PageInfo pageInfo, String key)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    Object value = session.getAttribute(key);

    return value;
  }

  
  /**
   * This method should be called when a page is submitted. It makes sure the
   * bean exists and returns an empty table of errors.
   * 
   * @param pageInfo
   *          the PageInfo object which keeps request/response information
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    // The table is always empty here, so both returns give back an empty table; callers use this
    // call only to make sure the bean exists.
    Hashtable errors = new Hashtable();
    pageInfo.getServletRequest();
    getBean(pageInfo);
    

    if((errors != null) && !errors.isEmpty())
    {
    	return errors;
    }
	return errors;
  }

  private PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    return (PageForward) request.getAttribute("fwdRqd");
  }

  protected void setPageForward(PageInfo pageInfo, PageForward pageForward)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute("fwdRqd", pageForward);
  }

  protected Object getSourceObject(PageInfo pageInfo, String propertyName)
      throws IntrospectionException, InvocationTargetException,
      IllegalAccessException
  {
    Object bean = null;
    HttpServletRequest request = pageInfo.getServletRequest();
	String pageNum = request.getParameter("pageNum");

    if(pageNum == null)
      pageNum = "0";
    
    // A missing pageNum is treated as "0", so the admin host table is the default source. A
    // pageNum that matches none of the branches leaves bean null and the method returns null.
    if (pageNum.equals("0"))	//Admin Host
      bean = getAdminhostDataSourceBean(pageInfo);
    else
	if (pageNum.equals("1")) //Media Server
	  bean = getMediaserverDataSourceBean(pageInfo);
    else
	if (pageNum.equals("2")) //Media Family
	  bean = getMediafamilyDataSourceBean(pageInfo);
    else
	if (pageNum.equals("36")) //Targets
	  bean = getTargetsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("5")) //Volumes
	  bean = getVolumesDataSourceBean(pageInfo);
    else
	if (pageNum.equals("9")) //Sections
	  bean = getSectionsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("7")) //Devices
	  bean = getDevicesDataSourceBean(pageInfo);
    else
	if (pageNum.equals("21"))
	  bean = getDevicesDataSourceBean(pageInfo);
    else
	if (pageNum.equals("37"))
	  bean = getTargetsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("34")) //Attachment
	  bean = getAttachmentsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("44")) //Variables
	  bean = getVarsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("37"))
	  bean = getTargetsDataSourceBean(pageInfo);

    if (bean == null)
    {
      return null;
    }
    return BeanUtil.readBeanProperty(bean, propertyName);
  }

  /**
   * Sort tables.
   * 
   * @param pageInfo
   *          the PageInfo object which keeps request/response information
   * @return String the page to forward to
   */
  protected String handleSort(PageInfo pageInfo) throws ServletException,
      IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String forwardPage = getDisplayPage(pageInfo);

    onSubmitForm(pageInfo);

    try
    {
      String source = request.getParameter("source");

      if (source == null || source.equals(""))
        return forwardPage;

      Object sourceObject = getSourceObject(pageInfo, source);
      if (sourceObject == null)
        return forwardPage;
      if (!(sourceObject instanceof TwoDDataSource))
        return forwardPage;
      TwoDDataSource sourceUI = (TwoDDataSource) sourceObject;

      String columnNumStr = request.getParameter("value");
      if (columnNumStr == null || columnNumStr.equals(""))
        return forwardPage;

      // An empty or missing "value" returns before this, but a non-numeric value throws
      // NumberFormatException, which the catch below turns into a ServletException.
      int columnNum = Integer.parseInt(columnNumStr);
      String state = request.getParameter("state");
      // Any state other than exactly "ascending", including a missing one, sorts descending; a
      // request with state=ascending sorts ascending.
      sourceUI.sort(columnNum, state == null || !state.equals("ascending"));
      if (sourceUI instanceof TableUIDataSource)
        ((TableUIDataSource) sourceUI).setIndexOfFirstVisibleRow(0);
      if (sourceObject instanceof DevicesUI)
      {
        // Devices sorting also resets the cached tree and records the sort column and direction,
        // so the devices page keeps that order; it returns the display page instead of picking one
        // below.
        DevicesDS ds = (DevicesDS) getDevicesDataSourceBean(pageInfo);
        ds.resetTreeData();
        if(state != null && state.equals("ascending"))
        	ds.setSortState(columnNumStr, false);
        else
        	ds.setSortState(columnNumStr, true);
        return forwardPage;
      }
      else
        if (sourceObject instanceof MediaserverUI) {
		    forwardPage = getMediaServersPage(pageInfo);
	  } else
	    if (sourceObject instanceof MediafamilyUI) {
	    forwardPage = getMediaFamilyPage(pageInfo);
	  } else
	    if (sourceObject instanceof TargetsUI) {
	    forwardPage = getTargetsPage(pageInfo);
	  } else
	    if (sourceObject instanceof VolumesUI) {
	      forwardPage = getVolumesPage(pageInfo);
	    } else
	      if (sourceObject instanceof SectionsUI) {
	        forwardPage = getSectionsPage(pageInfo);
	      } else
	        if (sourceObject instanceof AttachmentsUI) {
	          forwardPage = getCreateDevicePage(pageInfo);
	        } else
	          if (sourceObject instanceof AdminhostUI) {
	            forwardPage = getDefaultPage(pageInfo);
	          }
	
	    return forwardPage;
	  
    }catch(Exception e)
    {
      e.printStackTrace();
      throw new ServletException(e.toString());
    }
  }

  /**
   * Returns false without setting errors when no credentials bean exists, or when nothing was
   * entered and none are stored; only a failed validateCreds fills in error text.
   */
  private boolean validateAdminHostCredentials(PageInfo pageInfo,
      String adminHostString, Hashtable errors)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    boolean valid = true;
    HostCredsBean hb = (HostCredsBean)getHostCredsBean(pageInfo, adminHostString);


    if (hb == null)
    {
      return false;
    }
    String uName = hb.getUserName();
    String uPwd = hb.getSecretPassword();

    // Update preferences with the user entered values
    String enteredUName = request
        .getParameter("userName");
    String enteredUPwd = request
        .getParameter("secretPassword");
    // New values replace the stored ones only when both user name and password were entered;
    // entering just one keeps the stored pair.
    if (enteredUName != null && enteredUName.length() > 0 && enteredUPwd != null
        && enteredUPwd.length() > 0)
    {
      hb.setUserName(enteredUName);
      hb.setSecretPassword(enteredUPwd);
    } else
    {
      if (uName == null || uName.length() == 0 || uPwd == null || uPwd.length() == 0)
        return false;
    }

    String errMsg = hb.validateCreds(pageInfo);

    if (errMsg != null)
    {
      // Display the validation error
      //
      errors.put(obBundle.getString("ERROR"), errMsg);
      valid = false;
    } else
    {
      // Since we validated fine, let's save the preferences
      //
      hb.saveCreds(pageInfo);
    }

    if (valid == false)
    {
      errors.put("titleText", obBundle
          .getString("ERROR_VALIDATION_TITLE"));
      errors.put("mainText", obBundle
          .getString("ERROR_VALIDATION_TEXT"));
      request.setAttribute("errors", errors);
    }
    else
    {
      // These fields are used later by every populate and AdminhostObject call for this host, so
      // they hold only validated values.
      adminHostOSUser = hb.getUserName();
      adminHostOSPass = hb.getPassword();
    }
    // This runs whether or not validation passed, so request values are copied into the bean in
    // both cases.
    BeanUtil.setPropertiesFromRequest(hb, request, errors);
    return valid;
  }

  private Object getHostCredsBean(PageInfo pageInfo, String adminHostString)
  {
    pageInfo.getServletRequest();
    HostCredsBean hb = obBean.getHostCredsBean(pageInfo, adminHostString);
    return hb;
  }

 
  private String onRemoveAdminHost(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String adminHostRemove;
 
    onSubmitForm(pageInfo);

    adminHostRemove = request.getParameter("oaction");
    // With no "oaction" parameter nothing is deleted, but the list is still cleared and read
    // again.
    if (adminHostRemove != null)
    {
         removeAdminServer(adminHostRemove);
    }
    
    // The cached list, the request attribute and the bean's reference are all cleared so populate
    // reads the host table again instead of showing the removed host.
    request.setAttribute("adminhostDataSourceBean", null);
    setCachedObject(pageInfo, "adminhostDataSourceBean", null);
    obBean.setAdminhostDataSource(null);
    obBean.setAdminStatus(null);

    populateAdminhostDataSourceBean(pageInfo);
    // Selection goes back to the first row, because the old index may point past the end of the
    // shorter list.
    obBean.setSelectedAH(0);
    return getDefaultPage(pageInfo);
    
  }

    private void removeAdminServer(String adminHostRemove)
    {
	String sql;
	PreparedStatement pstmt = null;
	ResultSet rs = null;

	try {
	    // The host row and its client database rows are deleted in separate tries, so a failure on
	    // the first still runs the second. Errors are only logged and the caller carries on.
	    sql = "DELETE FROM MGMT_OB_ADMIN_HOSTS WHERE ob_admin_host = ?";
	    pstmt = repConn.prepareStatement(sql);
	    pstmt.setString(1, adminHostRemove);
	    pstmt.execute();
	    pstmt.close();

	} catch (SQLException e) {
		m_logger.error("ObController.onRemoveAdminHost(deleteAdminHost) SQLException: " + e);
	} finally {
	    JDBCUtil.close(pstmt, rs);
	}

	try {
	    sql = "DELETE FROM MGMT_OB_ADMIN_CLIENT_DB WHERE ob_admin_host = ?";
	    pstmt = repConn.prepareStatement(sql);
	    pstmt.setString(1, adminHostRemove);
	    pstmt.execute();
	    pstmt.close();

	} catch (SQLException e) {
		m_logger.error("ObController.onRemoveAdminHost(deleteAdminHostFromDBClient) SQLException: " + e);
	    } finally {
		JDBCUtil.close(pstmt, rs);
	    }

    }


  public String getConfirmRemoveAdminhostPage(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    Hashtable errors = null;
    String confirmMsg = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String ahSelected = null;
    
    Help.setHelpTopic(request, "oembkup_cs_oracle_backup_admin_host_page");
    ahSelected = getSelectedAdminHost(pageInfo);
    // With no selected host the admin page is shown again with a selection error, not the confirm
    // page.
    if (ahSelected == null || ahSelected.equals(""))
    {
      errors = new Hashtable();
      errors.put("titleText", obBundle
          .getString("ERR_SELECTION_ERROR"));
      errors.put("mainText", obBundle.getString("ERR_SELECT_AH"));
      request.setAttribute("errors", errors);

      return getDefaultPage(pageInfo);
    }

    Object[] args =
    { ahSelected };
    confirmMsg = MessageFormat.format(obBundle.getString("CONFIRM_RMAH"),
        args);
    // The confirm page reads the host, action and message from the cached bean, so it is stored
    // again after these are set.
    obBean.setActionObject(ahSelected);
    obBean.setConfirmAction("removeAdminhost");
    obBean.setBaseAction("");
    obBean.setConfirmMsg(confirmMsg);    
    setCachedObject(pageInfo, "obBean", obBean);

    return "database/ob/obConfirm.jsp";
  }


  private String getSelectedAdminHost(PageInfo pageInfo)
  {
       onSubmitForm(pageInfo);
       String selected = null;
 
       try
       {
       		AdminhostDS dataSource = (AdminhostDS) getAdminhostDataSourceBean(pageInfo);
       		// The list is populated first so the selected row can be mapped back to a host name;
       		// any failure is only printed and returns null, which the caller treats as no
       		// selection.
       		dataSource.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
       		selected  = dataSource.getSelectedElements(pageInfo, "adminhostUI");
       		obBean.setSelectedAH(dataSource.getSelectedAH());
       }
       catch (Exception exp)
       {
           exp.printStackTrace();
       }
       return selected;
  }


  
  /**
   * Shows the admin host overview page.
   * 
   * @param pageInfo
   *          the PageInfo object which keeps request/response information
   * @return String the page to forward to
   */
  protected String onObAdmin(PageInfo pageInfo)
  {
    pageInfo.getServletRequest();
	getBean(pageInfo);
    currentPage = "obAdmin";

    populateAdminhostDataSourceBean(pageInfo);

    if(m_logger.isDebugEnabled())
    	m_logger.debug("ObController: onObAdmin");
    
    obBean.setJobLink(ObUtil.getJobsLink(pageInfo, adminHost));
    obBean.setBackupReportLink(ObUtil.getBackupReportsLink(pageInfo));
    obBean.setRecoveryCatalogLink(ObUtil.getRecoveryCatalogLink(pageInfo));
    return "database/ob/obAdmin.jsp";
  }

  protected Object getAdminhostDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    AdminhostDS dataSource = (AdminhostDS) getCachedObject(pageInfo,
        "adminhostDataSourceBean");
    // The data source is built only when the session has none, then stored in the request for the
    // page and in the session for later requests.
    if (dataSource == null)
    {
      ObBean bean = (ObBean)getBean(pageInfo);
      dataSource = bean.getAdminhostDataSource(request);
    } 
    request.setAttribute("adminhostDataSourceBean", dataSource);
    setCachedObject(pageInfo, "adminhostDataSourceBean", dataSource);
    return dataSource;
  }

  protected void populateAdminhostDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    
    try
    {
      AdminhostDS dataSource = (AdminhostDS) getAdminhostDataSourceBean(pageInfo);
      dataSource.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
                  
      // Paging goes back to the first row except on a "goto" event, which keeps the page the user
      // moved to.
      if(event == null || !event.equals("goto"))
	    dataSource.getAdminhostUI().setIndexOfFirstVisibleRow(0);
    }

    catch (Exception dso)
    {
      dso.printStackTrace();
    }
 }

 
  public String getAdminObjectPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_admin_host_page");
    currentPage = "obAdminObject";
    return onAdminObject(pageInfo);
  }

 
  public String getAdminSettingsPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_add_edit_admin_host_page");
    currentPage = "obAdminSettings";
    return onAdminSettings(pageInfo);
  }

 
  protected String onAdminObject(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String optype = null;

    Object objs[] =
    { this.adminHost };
    String autoInstanceIdUI = MessageFormat.format(obBundle.getString("AHPN"), objs);
    StringBuffer title = null;

    // In embedded DB console mode the title is prefixed
    if(EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
    {
    	title = new StringBuffer(obBundle.getString("ORACLE_BACKUP"));
    	title.append(":");
   		title.append(" ");
    	title.append(autoInstanceIdUI);
    }
    else
    	title = new StringBuffer(autoInstanceIdUI);

    current_as = adminHost;
    obBean.setAdminName(title.toString());
    obBean.setAdminNameShort(adminHost);
    obBean.setHostLink(ObUtil.getDiscoveredHostLink(pageInfo, adminHost));
    obBean.setAlertsLink(ObUtil.getDiscoveredHostAlertsLink(pageInfo,
				adminHost));


    obBean.setJobLink(ObUtil.getJobsLink(pageInfo, adminHost));
    obBean.setPhpLink(ObUtil.getPHPLink(pageInfo, adminHost));
	obBean.setPhpJobIPLink(ObUtil.getPHPJobIPLink(pageInfo, adminHost));
	obBean.setPhpJobPLink(ObUtil.getPHPJobPLink(pageInfo, adminHost));

    // Refresh clears the cached counts and status so the check below reads them again, and drops
    // the cached devices so the device list is rebuilt.
    if((request.getParameter("refreshButton") != null) && (request.getParameter("refreshButton").equals("yes")))
    {
		obBean.setPending(null);
		obBean.setUserInputPending(null);

		obBean.setCountMS(null);
		obBean.setCountNISMS(null);
		obBean.setCountMF(null);
		obBean.setAdminStatus(null);

		//remove the cached devices of this admin host
		request.setAttribute("devicesDataSourceBean", null);
		setCachedObject(pageInfo, "devicesDataSourceBean", null);
		obBean.setDevicesDataSource(null);
    }

    // Admin info is read only when a count or the status is missing, so normal page loads reuse
    // the values already in the bean. Its errors, warnings and info are shown only on such a read.
    if (obBean.getCountMS() == null || obBean.getAdminStatus() == null || obBean.getCountMF() == null) 
    {
        AdminhostObject adminObj = new AdminhostObject(repConn, obBundle, adminHost, 
							adminHostOSUser, adminHostOSPass, pageInfo);
    
        if (obBean.getAdminStatus() == null)
            obBean.setAdminStatus(adminObj.getAdminInfo("1", adminHost));
        if (obBean.getCountMS() == null)
		obBean.setCountMS(adminObj.getAdminInfo("3", adminHost));
	// The NISMS count is read here only when one of the three checked values is missing; on its
	// own it does not start a read.
	if (obBean.getCountNISMS() == null)
		obBean.setCountNISMS(adminObj.getAdminInfo("6", adminHost));
	if (obBean.getCountMF() == null)
		obBean.setCountMF(adminObj.getAdminInfo("4", adminHost));

	request.setAttribute("errors", adminObj.getErrors());
	request.setAttribute("warnings", adminObj.getWarnings());
	request.setAttribute("info", adminObj.getInfo());
    }


	// With no option given, only problem devices are listed; any value other than the two known
	// ones lists all devices.
	if (request.getParameter("deviceListOptions") == null || request.getParameter("deviceListOptions").equals("probDevices"))
	{
	    optype = "probDevices";
	    obBean.setOptype(optype);
	    populateDevicesDataSourceBean(pageInfo, true);
	}
	else if (request.getParameter("deviceListOptions").equals("activeDevices"))
	{
	    optype = "activeDevices";
	    obBean.setOptype(optype);
	    populateDevicesDataSourceBean(pageInfo, false);
	}
	else
	{
	    optype = "allDevices";
		obBean.setOptype(optype);
		populateDevicesDataSourceBean(pageInfo);
	}

	return "database/ob/obAdminObject.jsp";
    }


  protected String onAdminSettings(PageInfo pageInfo)
  {
onSubmitForm(pageInfo);

    HttpServletRequest req = pageInfo.getServletRequest();

// If no event is given and no admin host is registered yet, treat the request as "addAdmin".
String event = req.getParameter("event");
// A missing event counts as "addAdmin" only in DB Console mode, embedded or dedicated non-RAC, and
// only when no admin host row exists yet.
if ((event == null || event.length() == 0) && ((!isDBCAndNotRac(pageInfo) && EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) || isDBCAndNotRac(pageInfo)))
{
	String tmpAS = getStringSQLQuery("SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS");
	if (tmpAS == null || tmpAS.length() == 0)
	{
		event = "addAdmin";
		}
}
// "&&" binds tighter than "||", so an explicit "addAdmin" always shows the add form. The other
// events lead there only when neither the last optype nor the last event was "updateAdmin"; a null
// optype or old event rules them out.
if (event != null && event.equals("addAdmin") || ((event == null || event.length() == 0) || event.equals("submitAdminHost") || event.equals("cancelObCred") || event.equals("okCred")) && obBean.getOptype() != null && !obBean.getOptype().equals("updateAdmin") && obBean.getOldEvent() != null && !obBean.getOldEvent().equals("updateAdmin"))
{
//Add an admin server
String tmpType = obBean.getObType();
resetBean(pageInfo);
obBean.setObType(tmpType);
obBean.setAdminName(obBundle.getString("ADD_AH"));
obBean.setCreateUpdateText(obBundle.getString("ADD"));
obBean.setCreateUpdateValue("submitAdminHost");
obBean.setSettingsUser("admin");
if (isDBCAndNotRac(pageInfo))
{
 //DB Console (Dedicated and Not RAC)
 adminHost = "";
// In dedicated DB Console the admin host defaults to the host target's name. If several host
// targets exist, the value depends on getStringSQLQuery.
adminHost = getStringSQLQuery("select target_name FROM mgmt_targets where target_type = 'host'", null);
obBean.setAdminName(obBundle.getString("ADD_AH"));
obBean.setDBC("yes");
obBean.setSettingsName(adminHost);
obBean.setIntroText("yes");
obBean.setStatus("addAdminds");
obBean.setSettingsName(adminHost);
obBean.setText(obBundle.getString("HEADING_CAS_DS"));
}
else
{
String tmpAS = getStringSQLQuery("SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS");
// The intro text is shown only when no admin host row exists; an empty string counts as a row
// here.
if (tmpAS == null)
{
obBean.setIntroText("yes");
}
else
obBean.setIntroText(null);
obBean.setStatus("addAdmin");
obBean.setText(obBundle.getString("HEADING_CAS"));
obBean.setDest("/em" + ObUtil.buildURL(req, "target", "adminName",adminHost,null, null));
}
obBean.setOldEvent("addAdmin");
}
else if (event.equals("lovUpdate") || event.equals("lovSelect"))
{
obBean.setStatus("addAdmin");
obBean.setText(obBundle.getString("HEADING_CAS"));
obBean.setDest("/em" + ObUtil.buildURL(req, "target", "adminName",adminHost,null, null));
}
else
{
// When credentials are confirmed after an update, the host comes from the request. Otherwise it
// comes from the table selection on page 0, or the previous adminHost is kept.
if (event != null && event.equals("okCred") && obBean.getOldEvent() != null && obBean.getOldEvent().equals("updateAdmin"))
adminHost = req.getParameter("adminName");
else if (req.getParameter("pageNum") != null && req.getParameter("pageNum").equals("0"))
{
	adminHost = getSelectedAdminHost(pageInfo);
}
current_as = adminHost;
obBean.setAdminName(obBundle.getString("EDIT_AH"));
obBean.setCreateUpdateText(obBundle.getString("UPDATE"));
obBean.setCreateUpdateValue("updateAdminHost");
obBean.setSettingsName(adminHost);
String tmpUser = getStringSQLQuery("SELECT ob_username FROM MGMT_OB_ADMIN_HOSTS where ob_admin_host = ?", adminHost);
obBean.setSettingsUser(tmpUser);
String tmpPath = getStringSQLQuery("SELECT ob_path FROM MGMT_OB_ADMIN_HOSTS where ob_admin_host = ?", adminHost);
obBean.setSettingsPath(tmpPath);
// The stored password is never sent to the page; a fixed mask is shown instead.
String tmpPass = "**********";
obBean.setSettingsPass(tmpPass);
obBean.setStatus("updateAdmin");
obBean.setOldEvent("updateAdmin");
obBean.setText(obBundle.getString("HEADING_EAS"));
boolean tmpMS;
// A fresh client reads the host's info with type "1" to find whether the host has the media server
// role. A null role, not "no", means no role.
AdminhostObject obAdminServerClient = new AdminhostObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
String tmpType = "1";
obAdminServerClient.getAdminInfo(tmpType, adminHost);
tmpMS = obAdminServerClient.isMS();
String ms = null;
if (tmpMS) ms = "yes";
obBean.setMsRole(ms);
}
setCachedObject(pageInfo,"obBean", obBean);
return "database/ob/obAdminSettings.jsp";
  }

  protected String onSubmitAdminHost(PageInfo pageInfo)
  {
String adminHostName = "";
String asPath = "";
String asUserName = "";
String asPassword = "";
Hashtable fields = new Hashtable();
HttpServletRequest req = pageInfo.getServletRequest();

AdminhostObject obAdminServerClient = new AdminhostObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);

adminHostName = req.getParameter("adminHostName");
String oldEvent = req.getParameter("oldEvent");
asPath = req.getParameter("installPath");
asUserName = req.getParameter("adminUserName");
asPassword = req.getParameter("adminUserPassword");

onSubmitForm(pageInfo);

String event = req.getParameter("event");

if (asPath == null || asPath.length() == 0)
{
        fields.put("titleText",obBundle.getString("ERROR"));
        fields.put("mainText",obBundle.getString("OB_IP_MISSING"));
        req.setAttribute("errors",fields);
	return "database/ob/obAdminSettings.jsp";
}
if (asUserName == null || asUserName.length() == 0)
{
        fields.put("titleText",obBundle.getString("ERROR"));
        fields.put("mainText",obBundle.getString("OB_UN_MISSING"));
        req.setAttribute("errors",fields);
	return "database/ob/obAdminSettings.jsp";
}

String origAdmin = req.getParameter("origAdmin");


if (adminHostName == null || adminHostName.length() == 0)
{
        if (origAdmin != null && origAdmin.length() > 0)
                 adminHostName = origAdmin;
        else
        {
                fields.put("titleText",obBundle.getString("ERROR"));
                fields.put("mainText",obBundle.getString("OB_AH_MISSING"));
                req.setAttribute("errors",fields);
                return "database/ob/obAdminSettings.jsp";
        }
}
//blank passwords are passed as empty strings
if (asPassword == null)
     asPassword= "";
boolean ok;

   // Only an "addAdmin" origin takes the add path; every other value, including a missing one, is
   // treated as an update of an existing row. A null oldEvent throws here, so the settings form
   // must always post it.
   if (oldEvent.equals("addAdmin"))
   {
   		String tmpAS = getStringSQLQuery("SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS where ob_admin_host = ?",adminHostName);
		// A host name already in MGMT_OB_ADMIN_HOSTS is refused before addAdminHost runs, so
		// adding never overwrites an existing host's path or credentials.
		if (tmpAS != null && tmpAS.equals(adminHostName))
		{
        fields.put("titleText",obBundle.getString("ERROR"));
        fields.put("mainText",obBundle.getString("ERR_AS_EXISTS"));
        req.setAttribute("errors",fields);
        return "database/ob/obAdminSettings.jsp";
		}
			ok = obAdminServerClient.addAdminHost(adminHostName, asPath, asUserName, asPassword);
			
   }
   else
   {
   	//Save the existing credentials in case the update fails
   PreparedStatement ps = null;
   ResultSet rs = null;
   String qry = "SELECT ob_path, ob_username, ob_password FROM MGMT_OB_ADMIN_HOSTS WHERE ob_admin_host = ?";
   boolean foundCred = false;

   try
   {
          ps = repConn.prepareStatement(qry);
          ps.setString(1, adminHostName);
          rs = ps.executeQuery();
          if (rs.next ())
          {
                 obBean.setAsPath(rs.getString(1));
                 obBean.setAsUser(rs.getString(2));
                 obBean.setAsPass(rs.getString(3));
                 foundCred = true;
          }
   }
   catch (SQLException e)
   {
          m_logger.error("ObController.onSubmitAdminHost() SQLException: " + e);
   }
   finally
   {
          JDBCUtil.close(ps, rs);
   }
   		// The origAdmin parameter is passed as the name to update, so a renamed host is matched by
   		// its previous name.
   		ok = obAdminServerClient.updateAdminHost(adminHostName, asPath, asUserName, asPassword, req.getParameter("origAdmin"));
   		//Also see if they want to globalize it
           	if (req.getParameter("msr") != null && req.getParameter("msr").equals("yes"))
           	{
           		//Want to globalize it
           		if (obBean.getMsRole() == null || !obBean.getMsRole().equals("yes"))
           	
           			obAdminServerClient.setMSRole(adminHostName);
           	}
           	else 
           	{
           		//Want to remove globalization
           		if (obBean.getMsRole() != null && obBean.getMsRole().equals("yes"))
           			obAdminServerClient.unsetMSRole(adminHostName);
			// The cached role is cleared whenever "msr" is not "yes", even when unsetMSRole was
			// not called, so the next form starts with no role set.
			obBean.setMsRole(null);
           	}
   }
    // The optype is recorded and kept across resetBean, and onAdminSettings reads it afterwards to
    // decide whether a later visit returns to the add form.
    obBean.setOptype(oldEvent);
    if (ok)
    {
        String savedPath = obBean.getAsPath();
        String savedUser = obBean.getAsUser();
        String savedPass = obBean.getAsPass();
        String savedObType = obBean.getObType();
        String savedDbName = obBean.getDatabaseName();

        resetBean(pageInfo);
        obBean.setAsPath(savedPath);
        obBean.setAsUser(savedUser);
        obBean.setAsPass(savedPass);
        obBean.setObType(savedObType);
        obBean.setDatabaseName(savedDbName);
        obBean.setOptype(oldEvent);
	adminHost = adminHostName;
        // An empty host name or credentials that fail validation send the user to the credentials
        // page. "finishAdminSubmit" is stored as the old event so setDBAH can later take the host
        // and database from the bean instead of the request.
        if (adminHost == null || adminHost.length() ==0 || !validateAdminHostCredentials(pageInfo, adminHostName, fields))
        {
                obBean.setOldEvent("finishAdminSubmit");
                obBean.setAdminName(adminHostName);
                obBean.setAdminSelection("finishAdminSubmit");
                setCachedObject(pageInfo, "obBean", obBean);
                Help.setHelpTopic(req, "oembkup_cs_oracle_backup_host_credentials_page");
                return "database/ob/obAdminCredentials.jsp";
        }
        else
        	return finishAdminSubmit(pageInfo, adminHostName);
 }
   else
   {
        // The same message key fills both the title and the body when the add or update reports
        // failure.
        fields.put("titleText",obBundle.getString("OB_SQL_CREATE_ERROR"));
        fields.put("mainText",obBundle.getString("OB_SQL_CREATE_ERROR"));
        req.setAttribute("errors",fields);
        return "database/ob/obAdminSettings.jsp";
   }
 }

public String finishAdminSubmit(PageInfo pageInfo, String adminHostName)
{
HttpServletRequest req = pageInfo.getServletRequest();
Hashtable fields = new Hashtable();
MediaserverObject obMSC = new MediaserverObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
// Ping by the short host name; a name without a domain is used as is
int dot = adminHostName.indexOf(".");
// Only the part before the first dot is pinged, e.g. "ahost.example.com" becomes "ahost", and
// surrounding spaces are trimmed.
obMSC.msActions("pingHost", (dot < 0 ? adminHostName : adminHostName.substring(0, dot)).trim());
String mainText;
if (obMSC.getErrors().size() > 0)
{
//The credentials did not work
Object objs[] = {obMSC.getErrors().get("mainText")};
mainText = MessageFormat.format(obBundle.getString("AH_ADD_ERROR"),objs);
fields.put("titleText",obBundle.getString("ERROR"));
fields.put("mainText",mainText);
req.setAttribute("errors",fields);
//restore the old user/pass
String tmpEvent = req.getParameter("oldEvent");
// The rollback follows the request's oldEvent. An update restores the credentials saved in
// onSubmitAdminHost, and any other origin deletes the host that was just added.
if  (tmpEvent != null && tmpEvent.equals("updateAdmin"))
{
	AdminhostObject obAS = new AdminhostObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
	obAS.updateAdminHost(adminHostName, obBean.getAsPath(), obBean.getAsUser(), obBean.getAsPass(), adminHostName);
}
else  //If we got here from addAdmin, delete the server
	removeAdminServer(adminHostName);

// The optype is cleared so the next onAdminSettings call does not take the add branch again
// because of this failed attempt.
obBean.setOptype("");
obBean.setOldEvent(req.getParameter("oldEvent"));
return getAdminSettingsPage(pageInfo);
}
else
{
Object objs[] = {adminHostName};
if (req.getParameter("oldEvent") != null && req.getParameter("oldEvent").equals("updateAdmin"))
        mainText = MessageFormat.format(obBundle.getString("AS_UPDATED"),objs);
else
        mainText = MessageFormat.format(obBundle.getString("AS_ADDED"),objs);
fields.put("titleText",obBundle.getString("SUCCESS"));
fields.put("mainText",mainText);
req.setAttribute("info",fields);
// Only ObType values 1, 2 and 3 link the database to the admin host. Type 2 then returns the host
// name itself rather than a page path, so a caller using this type must handle a non-page result.
if (obBean.getObType() != null && (obBean.getObType().equals("1") || obBean.getObType().equals("2") || obBean.getObType().equals("3")))
	 setDBAH(pageInfo);
if (obBean.getObType() != null && obBean.getObType().equals("2"))
{
	return(adminHostName);
}
if (obBean.getObType() != null && obBean.getObType().equals("1"))
{
 return(getAdminObjectPage(pageInfo));
}

if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
{
	obBean.setAdminNameShort(adminHostName);
	return onAdminObject(pageInfo);
}
else
{
return(getDefaultPage(pageInfo));
}
}
}

public String getDBAdminServerSelectionPage(PageInfo pageInfo, String optype, String event)
{
HttpServletRequest req = pageInfo.getServletRequest();
Help.setHelpTopic(req, "oembkup_cs_oracle_backup_select_administrative_server_page");
currentPage = "obAdminDBCreds";
return onDBAdminServerSelectionPage(pageInfo, optype, event);
}

public String onDBAdminServerSelectionPage(PageInfo pageInfo, String optype, String event)
{
HttpServletRequest req = pageInfo.getServletRequest();
String adminHosts[] = null;
String databaseName;
String mainText;
String tmpQry = "select host_name from mgmt_targets where target_guid=?";
databaseName = getStringSQLQuery(tmpQry,optype);
Object objs[] = {databaseName};
mainText = MessageFormat.format(obBundle.getString("DB_AH_SELECT_HEADING"),objs);
obBean.setText(mainText);
obBean.setDatabaseName(req.getParameter("target"));

PreparedStatement ps = null;
String qry;
Vector vAdminHosts = new Vector();
qry = "SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS";
ResultSet rs = null;
try
{
  ps = repConn.prepareStatement(qry);
  rs = ps.executeQuery();
  while (rs.next ())
     vAdminHosts.add(rs.getString(1));
  // If the query fails, adminHosts stays null and the bean gets null rather than an empty array.
  adminHosts = new String[vAdminHosts.size()];
  vAdminHosts.copyInto(adminHosts);
  vAdminHosts.removeAllElements();
}
catch (SQLException e)
{
m_logger.error("ObObject.getStringListSQLQuery() SQLException: " + e);
}
finally
{
JDBCUtil.close(ps, rs);
}
obBean.setObAdminHosts(adminHosts);
// The refreshButton parameter is stored as the old event, so a later request can see whether this
// page was refreshed.
obBean.setOldEvent(req.getParameter("refreshButton"));
return "database/ob/obAdminDBCreds.jsp";
}

public boolean setDBAH(PageInfo pageInfo)
{
HttpServletRequest req = pageInfo.getServletRequest();
String oldEvent = req.getParameter("oldEvent");
String adminHost = null;
if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
	adminHost = getStringSQLQuery("SELECT ob_admin_host FROM MGMT_OB_ADMIN_HOSTS");
else
	adminHost = req.getParameter("adminNameWrapper");

// If the form sent no host, a return from the credentials page falls back to the host saved in
// obBean by onSubmitAdminHost.
if (adminHost == null && oldEvent != null && oldEvent.equals("finishAdminSubmit"))
{
	adminHost = obBean.getAdminName();

}
if (adminHost == null || adminHost.length() == 0)
        return false;
String targetName = req.getParameter("target");
if (targetName == null && oldEvent != null && oldEvent.equals("finishAdminSubmit"))
	targetName = obBean.getDatabaseName();
if (targetName == null || targetName.length() ==0)
	return false;
// The database GUID is looked up by target name. Without a match nothing is inserted and false is
// returned.
String tmpQry = "select target_GUID from mgmt_targets where target_name=?";
String databaseGUID = getStringSQLQuery(tmpQry,targetName);
if (databaseGUID == null || databaseGUID.length() ==0)
	return false;
PreparedStatement ps = null;
ResultSet rs = null;
String qry;
boolean ok = true;

qry = "INSERT INTO MGMT_OB_ADMIN_CLIENT_DB (OB_ADMIN_HOST, OB_CLIENT_HOST, OB_TARGET_GUID) values (?,?,?)";
try
{
      ps = repConn.prepareStatement(qry);
      ps.setString(1, adminHost);
      // The client host column is always written as null; the link is only between admin host and
      // database GUID.
      ps.setString(2, null);
      ps.setString(3, databaseGUID);
      ps.execute ();
      ps.close();
}
catch (SQLException e)
{
      m_logger.error("ObController.setDBAH() SQLException: " + e);
}
finally
{
JDBCUtil.close(ps,rs);
}

// true is returned even when the insert threw SQLException, because the error is only logged. The
// field adminHost is updated either way.
this.adminHost = adminHost;
    return true;
 }

 public String getRemoveMediaServerPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "oembkup_cs_oracle_backup_remove_media_server_page");
    currentPage = "obMediaserver";
    return onRemoveMediaServer(pageInfo);
  }

  public String getMediaServersPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "oembkup_cs_oracle_backup_media_servers_page");
    currentPage = "obMediaserver";
    return onMediaServer(pageInfo);
  }

  public String getCreateMediaServersPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "oembkup_cs_oracle_backup_create_edit_media_servers_page");
    currentPage = "obCreateMediaserver";
    return onCreateMediaServer(pageInfo);
  }

  public String getSubmitMediaServersPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    currentPage = "obMediaserver";
    return onSubmitMediaServer(pageInfo);
  }

  protected String onMediaServer(PageInfo pageInfo)
  {
onSubmitForm(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();

obBean.setAdminNameShort(getAdminFromTable(pageInfo));

// A refresh drops the cached media server data source from the request, the page cache and the
// bean, so populateMediaserverDataSourceBean builds it again.
if (req.getParameter("refreshButton") != null && req.getParameter("refreshButton").equals("yes"))
 {
        req.setAttribute("mediaserverDataSourceBean", null);
        setCachedObject(pageInfo, "mediaserverDataSourceBean", null);
        obBean.setMediaserverDataSource(null);
}
DeviceObject obDD = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
ArrayList tmpDevices = obDD.getDeviceNames("");
String[] tmpDDNs = new String[tmpDevices.size()];
for (int i = 0; i < tmpDevices.size(); i++)
{
        tmpDDNs[i] = (String)tmpDevices.get(i);
}
obBean.setObAdminHosts(tmpDDNs);
String pageNumber = req.getParameter("pageNum");

        // Page number 56 adds a link back to device management plus an informational note.
        if (pageNumber != null && pageNumber.equals("56"))
        {
	Hashtable icrumbs = new Hashtable();
	icrumbs.put(obBundle.getString("MANAGE_DEVICES"), ObUtil.getDevicesURLWithLabel(pageInfo, obBundle.getString("MANAGE_DEVICES"), adminHost));
	req.setAttribute("idest", icrumbs);

		Hashtable fields = new Hashtable();
		fields.put("titleText",obBundle.getString("OB_NOTE"));
		fields.put("mainText",obBundle.getString("OB_DD_TEXT"));
		req.setAttribute("info",fields);
	}


	populateMediaserverDataSourceBean(pageInfo);
    return "database/ob/obMediaserver.jsp";
  }

protected String onProcessMSVars(PageInfo pageInfo)
   {
   HttpServletRequest req = pageInfo.getServletRequest();
   String event = req.getParameter("event"); 	
   VarsDS bean = (VarsDS)getVarsDataSourceBean(pageInfo);
   // The rows typed on the form are saved before a row is added or deleted, so edits to other rows
   // are kept. A missing event throws here.
   saveMSVars(pageInfo);
   if (event.equals("deleteMSVarRow"))
   {
   	// The selected row index must be a numeric parameter; a missing or non-numeric value throws
   	// NumberFormatException.
   	Integer idx = new Integer(req.getParameter("varsUI:selected"));
   	bean.deleteVarsItem(idx);
       }
   else if (event.equals("addMSVarRow"))
   {
	bean.addVarsItem();
      }
	 		
   return "database/ob/obCreateMediaserver.jsp";
   }


    /**
     * Copies the variable rows the user edited back into the cached variables data source. Both
     * the create and submit handlers call this before they build a media server object.
     */
    public void saveMSVars( PageInfo info )
    {
        String nameField = null;
        String valueField = null;
        String defaultField = null;
        String curName = null;
        String curValue = null;
        String curDefVal = null;

        HttpServletRequest request = info.getServletRequest();
        VarsDS varsDataSourceBean = (VarsDS) getVarsDataSourceBean( info );

        int rowCount = varsDataSourceBean.getRowCount();

        for ( int i = 0; i < rowCount; i++ )
        {
            // Each row's form fields are named "varsUI:<column>:<row>". For example, row 2 reads
            // varsUI:0:2 as the name, varsUI:1:2 as the value and varsUI:2:2 as the default.
            // Changing the column order of the table would swap these fields.
            nameField = "varsUI:0:" + i;
            valueField = "varsUI:1:" + i;
            defaultField = "varsUI:2:" + i;
            curName = request.getParameter( nameField );
            curValue = request.getParameter( valueField );
            curDefVal = request.getParameter( defaultField );
            varsDataSourceBean.replaceVarsItem( i, curValue, curDefVal, curName );
        }
    } // saveMSVars()

    /**
     Handle the action to create a media server
     @param info the page information for the request being processed
     */
    protected String onCreateMediaServer( PageInfo info )
    {

        HttpServletRequest request = info.getServletRequest();
        Hashtable ret = onSubmitForm( info );

        // An "oldEvent" parameter takes precedence over "event", so the edit or add mode survives
        // a round trip through the page. If neither is present, oldEvent stays null and the equals
        // call below throws.
        String oldEvent = request.getParameter( "event" );
        String accessModeParam = request.getParameter( "accessMode" );
        String msnParam = request.getParameter( "msn" );
        String msipParam = request.getParameter( "msip" );
        String statusParam = request.getParameter("status");
        String suppressParam = request.getParameter("suppressComm");
        request.getParameter("pageNum");
        if ( request.getParameter("oldEvent") != null ) {
            oldEvent = request.getParameter("oldEvent");
        }


        if ( accessModeParam != null && accessModeParam.length() > 0 )
        {
            obBean.setAccessMethod( accessModeParam );
        }
        if ( msnParam != null && msnParam.length() > 0 )
        {
            obBean.setMsn( msnParam );
        }
        if ( msipParam != null && msipParam.length() > 0 )
        {
            obBean.setIp( msipParam );
        }
        if ( statusParam != null && statusParam.length() > 0 )
        {
            obBean.setStatus( statusParam );
        }
        if ( suppressParam != null && suppressParam.length() > 0 )
        {
            obBean.setSuppress( suppressParam );
        }

        saveMSVars( info );

        MediaserverObject mediaserver = new MediaserverObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );
        /*
         * if method is edit, get attributes to be edited
         */

        if ( oldEvent.equals( "editMediaserver" ) )
        {

            MediaserverDS dsBean = null;
            String msn = null;

            obBean.setOldEvent( "editMediaserver" );
            obBean.setText( obBundle.getString( "EDIT_MEDIA_SERVER" ) );
            obBean.setHeading( obBundle.getString( "HEADING_EMS" ) );
            obBean.setNdmpPort( null );
            obBean.setProtoVer( null );
            obBean.setAuthType( null );
            obBean.setNdmpPassOpt( "default" );
            obBean.setNdmpPass( null );
            obBean.setNdmpUser( "root" );
            // Editing starts from neutral NDMP values; only lines in the media server listing that
            // are not marked "default" set them again below.
            obBean.setBackupType( null );

            // When "newmsn" is present, the server name comes from the form. Otherwise it comes
            // from the row selected in the media server table, which then has to be repopulated
            // first.
            String temp = request.getParameter( "newmsn" );

            if ( temp == null || temp.length() == 0 )
            {
                try
                {
                    dsBean = (MediaserverDS) getMediaserverDataSourceBean( info );
                    dsBean.populate( repConn, adminHost, adminHostOSUser, adminHostOSPass, info );

                    msn = dsBean.getSelectedElements( info, "mediaserverUI" );
                    obBean.setSelectedMS( dsBean.getSelectedMS() );
                }
                catch ( Exception ex )
                {
                    ex.printStackTrace();
                }
                // An exception while populating leaves dsBean or msn unset, so this check turns
                // that case into the same selection error as an empty selection.
                if ( dsBean == null || msn == null || msn.length() == 0 )
                {
                    ret.put( "titleText", obBundle.getString( "ERR_SELECTION_ERROR" ) );
                    ret.put( "mainText", obBundle.getString( "ERR_SELECT_MS" ) );
                    request.setAttribute( "errors", ret );
                    return getMediaServersPage( info );
                }
            }
            else
            {
                msn = temp;

                if ( request.getParameter( "rowIndex" ) != null )
                {
                    // new Integer throws NumberFormatException if rowIndex is not numeric.
                    Integer temp2 = new Integer( request.getParameter( "rowIndex" ) );
                    obBean.setSelectedMS( temp2 );
                }
            }
            // Remembered in a field so that populateVarsDataSourceBean below loads the variables
            // of the server being edited.
            current_ms = msn;
            // getObMS returns one "name: value" string per line. A line whose value is empty names
            // the server itself, unless the name contains "PNI". Keys such as "IP names", "Access
            // mode" and "NDMP port" are matched by their exact text, so the label spelling must
            // not change.
            ArrayList obMS = mediaserver.getObMS( msn );
            String curString = null;
            for ( int i = 0; i < obMS.size(); i++ )
            {
                curString = (String) obMS.get( i );

                // The != "" test compares references, so a non-null empty line can still get
                // through. indexOf(":") then returns -1 and substring throws, so every non-null
                // line must contain a colon.
                if ( curString != null && curString != "" )
                {
                    String name = curString.substring( 0, curString.indexOf( ":" ) ).trim();
                    String value = curString.substring( curString.indexOf( ":" ) + 1 ).trim();
                    if ( value.length() == 0 && name.length() > 0 && name.indexOf( "PNI" ) == -1 )
                    {
                        obBean.setMsn( name );
                    }
                    else if ( name.equals( "IP names" ) )
                    {
                        // A value submitted on the form takes priority over the stored IP name, so
                        // a re-shown page keeps what the user typed.
                        if ( msipParam == null || msipParam.length() == 0 )
                        {
                            obBean.setIp( value );
                        }
                    }
                    else if ( name.equals( "Access mode" ) && value.length() > 0 && accessModeParam == null )
                    {
                        if ( value.equals( "NDMP" ) )
                        {
                            obBean.setAccessMethod( "ndmp" );
                        }
                        else if ( value.equals( "OB" ) )
                        {
                            obBean.setAccessMethod( "ob" );
                        }
                    }
                    else if ( name.equals( "NDMP port" ) )
                    {
                        if ( value.indexOf( "default" ) != -1 )
                        { // default
                        }
                        else
                        {
                            // set it
                            obBean.setNdmpPort( value );
                        }
                    }
                    else if ( name.equals( "NDMP password" ) )
                    {
                        if ( value.indexOf( "default" ) != -1 )
                        {
                            // default
                            obBean.setNdmpPassOpt( "default" );
                        }
                        else
                            if ( value.equals( "(set)" ) )
                            {
                                obBean.setNdmpPassOpt( "text" );
                                obBean.setNdmpPass( "(set)" );
                            }
                    }
                    else
                        if ( name.equals( "In service" ) )
                        {
                            if ( statusParam == null || statusParam.length() == 0 )
                            {
                                if ( value.equals( "yes" ) )
                                {
                                    obBean.setStatus( "is" );
                                }
                                else
                                {
                                    obBean.setStatus( "nis" );
                                }
                            }
                        }
                        else
                            if ( name.equals( "NDMP user name" ) )
                            {
                                if ( value.indexOf( "default" ) != -1 )
                                { // default
                                }
                                else
                                {
                                    obBean.setNdmpUser( value );
                                }
                            }
                            else
                                if ( name.equals( "NDMP backup type" ) )
                                {
                                    if ( value.indexOf( "default" ) != -1 )
                                    { // default
                                    }
                                    else
                                    {
                                        obBean.setBackupType( value );
                                    }
                                }
                                else
                                    if ( name.equals( "NDMP protocol version" ) )
                                    {
                                        if ( value.indexOf( "default" ) != -1 )
                                        { // default
                                        }
                                        else
                                        {
                                            obBean.setProtoVer( value );
                                        }
                                    }
                                    else
                                        if ( name.equals( "NDMP authorization type" ) )
                                        {
                                            if ( value.indexOf( "default" ) != -1 )
                                            {
                                                obBean.setAuthType( "default" );
                                            }
                                            else
                                            {
                                                obBean.setAuthType( value );
                                            }
                                        }
                }
            }
        }
        else
        { // add
            // reset bean attributes to default values
            if ( msnParam == null || msnParam.length() == 0 ) obBean.setMsn( null );
            // In add mode, values that were submitted are kept and everything else is reset.
            if ( msipParam == null || msipParam.length() == 0 ) obBean.setIp( null );
            if ( statusParam == null || statusParam.length() == 0 ) obBean.setStatus( null );
            if ( accessModeParam == null || accessModeParam.length() == 0 ) obBean.setAccessMethod( null );
            obBean.setNdmpUser( "root" );
            obBean.setBackupType( null );
            obBean.setNdmpPort( null );
            obBean.setProtoVer( null );
            // Status is cleared here whatever was submitted, so the check on statusParam just above has
            // no lasting effect.
            obBean.setStatus( null );
            obBean.setAuthType( null );
            obBean.setText( obBundle.getString( "CREATE_MEDIA_SERVER" ) );
            obBean.setHeading( obBundle.getString( "HEADING_CMS" ) );
            obBean.setOldEvent( "add" );
            obBean.setNdmpPassOpt( "default" );
            obBean.setNdmpPass( null );
            if ( suppressParam == null || suppressParam.length() == 0 ) obBean.setSuppress( null );
        }
        setCachedObject( info, "obBean", obBean );
        request.setAttribute( "errors", mediaserver.getErrors() );
        request.setAttribute( "warnings", mediaserver.getWarnings() );
        request.setAttribute( "info", mediaserver.getInfo() );
        // The cached variables source is dropped before it is repopulated for current_ms.
        // Otherwise the page would show the variables of the server that was edited last.
        request.setAttribute( "varsDataSourceBean", null );
        setCachedObject( info, "varsDataSourceBean", null );
        obBean.setVarsDataSource( null );
        populateVarsDataSourceBean( info, current_ms );
        setCachedObject( info, "obBean", obBean );

        return "database/ob/obCreateMediaserver.jsp";
    }

    /*
     * remove the media server named by the oaction parameter
     */
    protected String onRemoveMediaServer( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        onSubmitForm( info );

        String oname = request.getParameter( "oaction" );
        request.getParameter( "adminName" );

        MediaserverObject mediaserver = new MediaserverObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );
        mediaserver.removeMS( oname );


        // Clears the request, cache and bean copies of the list so that
        // populateMediaserverDataSourceBean rebuilds it without the removed server.
        request.setAttribute( "mediaserverDataSourceBean", null );
        setCachedObject( info, "mediaserverDataSourceBean", null );
        obBean.setMediaserverDataSource( null );
        obBean.setCountMS( null );
        obBean.setCountNISMS( null );
        populateMediaserverDataSourceBean( info );

        request.setAttribute( "errors", mediaserver.getErrors() );
        request.setAttribute( "warnings", mediaserver.getWarnings() );
        request.setAttribute( "info", mediaserver.getInfo() );

        return "database/ob/obMediaserver.jsp";
    }

    /**
     Handle the action of performing specific actions on a media server
     @param info the page information for the request being processed
     */
    protected String onMSActions( PageInfo info )
    {
        Hashtable ret = onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();
        MediaserverDS dsBean = null;
        String msn = "";
        try
        {
            dsBean = (MediaserverDS) getMediaserverDataSourceBean( info );
            dsBean.populate( repConn, adminHost, adminHostOSUser, adminHostOSPass, info );
            msn = dsBean.getSelectedElements( info, "mediaserverUI" );
            obBean.setSelectedMS( dsBean.getSelectedMS() );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        // An empty msn means nothing was selected, or populating failed. The action is then
        // skipped and an error is shown instead.
        if ( dsBean == null || msn == null || msn.length() == 0 )
        {
            ret.put( "titleText", obBundle.getString( "ERR_SELECTION_ERROR" ) );
            ret.put( "mainText", obBundle.getString( "ERR_SELECT_MS" ) );
            request.setAttribute( "errors", ret );
            return getMediaServersPage( info );
        }

        MediaserverObject mediaserver = new MediaserverObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );

        mediaserver.msActions( request.getParameter( "msActions" ), msn );

        // The success message is built only for updateHost. Any other action always goes through
        // the error, warning and info path. If msActions is absent, this line throws a
        // NullPointerException.
        if ( mediaserver.getErrors().size() == 0 && request.getParameter( "msActions" ).equals( "updateHost" ) )
        {
            Object[] args = { msn };
            ret.put( "titleText", MessageFormat.format( obBundle.getString( "UPDATE_HOST_SUC" ), args ) );
            request.setAttribute( "info", ret );
        }
        else
        {
            request.setAttribute( "errors", mediaserver.getErrors() );
            request.setAttribute( "warnings", mediaserver.getWarnings() );
            request.setAttribute( "info", mediaserver.getInfo() );
        }

        return getMediaServersPage( info );


    }


    /**
     Handle the action of submitting the create or edit media server page
     @param info the page information for the request being processed
     */
    protected String onSubmitMediaServer( PageInfo info )
    {
        Hashtable ret = onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();

        String msn;
        String ip;
        String accessMode;
        String ndmpPort;
        String ndmpPass;
        String passopt;
        String authtype;
        String protover;
        String backuptype;
        String ndmpuser;
        String pageOp = request.getParameter( "pageOp" );
        String param9 = request.getParameter( "accessMode" );
        ArrayList array = null;
        ArrayList removedVarsArray = null;

        saveMSVars( info );

        MediaserverObject mediaserver = new MediaserverObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );

        // A missing pageOp throws here. Only an edit passes the variable rows and removed
        // variables. For an add, both lists stay null.
        if ( pageOp.equals( "editMediaserver" ) )
        {
            VarsDS varsDataSourceBean = (VarsDS) getVarsDataSourceBean( info );

            array = varsDataSourceBean.getVars();
            removedVarsArray = varsDataSourceBean.getRemovedVars();

            // get msn
            msn = request.getParameter( "newmsn" );
        }
        else
        {
            // get msn
            msn = request.getParameter( "msn" );
        }

        ip = request.getParameter( "msip" );
        accessMode = request.getParameter( "accessMode" );
        ndmpPort = request.getParameter( "ndmpPort" );
        ndmpPass = request.getParameter( "ndmpPass" );
        passopt = request.getParameter( "passopt" );
        authtype = request.getParameter( "authType" );
        protover = request.getParameter( "protoVer" );
        backuptype = request.getParameter( "backupType" );
        ndmpuser = request.getParameter( "ndmpUser" );

        String suppress = request.getParameter( "suppressComm" );
        String status = request.getParameter( "status" );
        mediaserver.createMS( pageOp, msn, ip, accessMode, authtype, ndmpuser, passopt, ndmpPass, protover,
                backuptype, ndmpPort, suppress, status, array, removedVarsArray );

        // The list is invalidated and rebuilt even when createMS reported errors.
        request.setAttribute( "mediaserverDataSourceBean", null );
        setCachedObject( info, "mediaserverDataSourceBean", null );
        obBean.setMediaserverDataSource( null );
        obBean.setCountMS( null );
        obBean.setCountNISMS( null );

        populateMediaserverDataSourceBean( info );

        if ( mediaserver.getErrors().size() == 0 )
        {
            if ( pageOp.equals( "editMediaserver" ) ) {
                ret.put( "titleText", obBundle.getString( "SUCCESS" ) );
                ret.put( "mainText", obBundle.getString( "MS_CHANGED" ) );
                request.setAttribute( "info", ret );
            }
            else
            {
                ret.put( "titleText", obBundle.getString( "SUCCESS" ) );
                ret.put( "mainText", obBundle.getString( "MS_CREATED" ) );

                request.setAttribute( "info", ret );
            }
            request.setAttribute( "warnings", mediaserver.getWarnings() );

            // A newly created NDMP server goes on to device discovery. Edits, OB-mode servers and
            // failed creates return to the server list.
            if (param9 != null && param9.equals("ndmp") && pageOp.equals("editMediaserver") != true)
            {
                return getDiscoverDevicesPage( info );
            }

        }
        else
        {
            request.setAttribute( "errors", mediaserver.getErrors() );
        }
        return getMediaServersPage( info );
    }





    /**
     * Returns the cached data source, or builds one from the bean if none is cached. It also
     * publishes the result to the request and the cache, so every caller sees the same instance.
     */
    protected Object getMediaserverDataSourceBean( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        Object dataSourceBean = getCachedObject( info, "mediaserverDataSourceBean" );
        MediaserverDS ds = (MediaserverDS) dataSourceBean;
        if ( dataSourceBean == null )
        {
            ObBean obBean = (ObBean) getBean( info );
            ds = obBean.getMediaserverDataSource( request );
        }
        request.setAttribute( "mediaserverDataSourceBean", ds );
        setCachedObject( info, "mediaserverDataSourceBean", ds );
        return ds;
    }

    protected void populateMediaserverDataSourceBean( PageInfo info )
    {
        HttpServletRequest request = info.getServletRequest();
        String event = request.getParameter( "event" );

        try
        {
            MediaserverDS dsBean = (MediaserverDS) getMediaserverDataSourceBean( info );
            dsBean.populate( repConn, adminHost, adminHostOSUser, adminHostOSPass, info );
            // A "goto" event is paging, so the scroll position is kept. Any other event scrolls
            // back to the first row.
            if ( event == null || !event.equals( "goto" ) )
            {
                dsBean.getMediaserverUI().setIndexOfFirstVisibleRow( 0 );
            }
        } // try
        catch ( Exception e )
        {
            e.printStackTrace();
        } // catch
    } // populateMediaserverDataSourceBean


    public String getMediaFamilyPage( PageInfo info )
    {
        Help.setHelpTopic( info.getServletRequest(),
                "oembkup_cs_oracle_backup_media_families_page" );
        currentPage = "obMediafamily";
        return onMediaFamily( info );
    } // getMediaFamilyPage ()

    /**
     Gets the page to remove the media family
     @param info the page information for the request being processed
     */
    public String getRemoveMediaFamilyPage( PageInfo info )
    {
        Help.setHelpTopic( info.getServletRequest(),
                "oembkup_cs_oracle_backup_media_families_page" );
        currentPage = "obMediafamily";
        return getConfirmRemoveMediafamilyPage( info );
    } // getRemoveMediaFamilyPage ()

    /**
     Gets the page to create a new media family
     @param info the page information for the request being processed
     */
    public String getCreateMediaFamilyPage( PageInfo info )
    {
        Help.setHelpTopic( info.getServletRequest(),
                "oembkup_cs_oracle_backup_create_edit_media_family_page" );
        currentPage = "obCreateMediafamily";
        return onCreateMediaFamily( info );
    }

    /**
     Gets the page to submit the create media family page
     @param info the page information for the request being processed
     */
    public String getSubmitMediaFamiliesPage( PageInfo info )
    {
        info.getServletRequest();
        currentPage = "obMediafamily";
        return onSubmitMediaFamily( info );
    }


    protected String onMediaFamily( PageInfo info )
    {
        onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();
        // Only "yes" forces a rebuild of the family list. Any other value reuses the cached
        // source.
        if ( request.getParameter( "refreshButton" ) != null
                && request.getParameter( "refreshButton" ).equals( "yes" ) )
        {
            request.setAttribute( "mediafamilyDataSourceBean", null );
            setCachedObject( info, "mediafamilyDataSourceBean", null );
            obBean.setMediafamilyDataSource( null );
        }
        obBean.setAdminNameShort( getAdminFromTable( info ) );
        populateMediafamilyDataSourceBean( info );
        return "database/ob/obMediafamily.jsp";
    } // onMediaFamily

    /**
     Handle the action to create a media family
     @param info the page information for the request being processed
     */
    protected String onCreateMediaFamily( PageInfo info )
    {
        onSubmitForm( info );
        HttpServletRequest request = info.getServletRequest();

        // see if method is edit or add-new

        String oldEvent = request.getParameter( "event" );

        MediafamilyObject mediafamily = new MediafamilyObject( repConn, obBundle, adminHost, adminHostOSUser,
                adminHostOSPass, info );

        /*
         * create a list of the media family names in Ob
         */

        ArrayList obMFNames = mediafamily.getObMFNames();

        // The media family names are stored through the admin-hosts setter, apparently for the
        // form's list of families.
        String[] obADHosts = new String[obMFNames.size()];

        for ( int i = 0; i < obMFNames.size(); i++ )
        {
            obADHosts[i] = (String) obMFNames.get( i );
        }

        obBean.setObAdminHosts( obADHosts );


        /*
         * if method is edit, get attributes to be edited
         */

        if ( oldEvent.equals( "editMediafamily" ) )
        {

            MediafamilyDS dsBean = null;
            String mfn = null;
            obBean.setOldEvent( "edit" );
            obBean.setText( obBundle.getString( "EDIT_MEDIA_FAMILY" ) );
            obBean.setHeading( obBundle.getString( "HEADING_EMF" ) );
            obBean.setXt( null );
            obBean.setCxt( "days" );
            obBean.setRt( "content" );
            obBean.setRtv( null );
            obBean.setRtu( "days" );
            obBean.setComment( null );

            if ( request.getParameter( "mediafamilyName" ) != null
                    && request.getParameter( "mediafamilyName" ).length() > 0 )
            {
                mfn = request.getParameter( "mediafamilyName" );

                if ( request.getParameter( "rowIndex" ) != null )
                {
                    Integer temp = new Integer( request.getParameter( "rowIndex" ) );
                    obBean.setSelectedMF( temp );
                }
            }
            else
            {
                try
                {
                    dsBean = (MediafamilyDS) getMediafamilyDataSourceBean( info );
                    dsBean.populate( repConn, adminHost, adminHostOSUser, adminHostOSPass, info );

                    mfn = dsBean.getSelectedElements( info, "mediafamilyUI" );
                }
                catch ( Exception ex )
                {
                    ex.printStackTrace();
                }

                // If populating failed, dsBean may be null and this line throws before the
                // selection check below.
                obBean.setSelectedMF( dsBean.getSelectedMF() );
            }

            if ( mfn == null || mfn.length() == 0 )
            {
                Hashtable ret = new Hashtable();
                ret.put( "titleText", obBundle.getString( "ERR_SELECTION_ERROR" ) );
                ret.put( "mainText", obBundle.getString( "ERR_SELECT_MF" ) );
                request.setAttribute( "errors", ret );
                return getMediaFamilyPage( info );
            }
            else
                if ( mfn.equals( "RMAN-DEFAULT" ) )
                {
                    Hashtable ret = new Hashtable();
                    ret.put( "titleText", obBundle.getString( "ERROR" ) );
                    ret.put( "mainText", obBundle.getString( "ERR_DEFAULT_MF" ) );
                    request.setAttribute( "errors", ret );
                    return getMediaFamilyPage( info );
                }


            ArrayList obMF = mediafamily.getObMF( mfn );

            String curString = null;
            obBean.setMfn( mfn );

            for ( int i = 0; i < obMF.size(); i++ )
            {
                curString = (String) obMF.get( i );

                // The same reference comparison with "" applies here, so each non-null line must
                // contain a colon or substring throws.
                if ( curString != null && curString != "" )
                {
                    String name = curString.substring( 0, curString.indexOf( ":" ) ).trim();
                    String value = curString.substring( curString.indexOf( ":" ) + 1 ).trim();

                    if ( name.equals( "Volume ID used" ) )
                    {
                        if ( value.equals( "unique to this media family" ) )
                        {
                            obBean.setMfvu( "unique" );
                        }
                        else
                            if ( value.equals( "system default" ) )
                            {
                                obBean.setMfvu( "system" );
                            }
                            else
                                if ( value.indexOf( "same as for media family" ) != -1 )
                                {
                                    // The family name starts one character after the phrase,
                                    // skipping the separating space. For "same as for media family
                                    // mf1", that gives "mf1".
                                    String sameFamily = value.substring( "same as for media family".length()
                                            + 1 );
                                    obBean.setMfvu( "same" );
                                    obBean.setMfSame( sameFamily );

                                }
                                else
                                    if ( value.indexOf( "from file" ) != -1 )
                                    {
                                        // The file name is the text between the first and last
                                        // double quote. If the quotes are missing, the indexes
                                        // become invalid and substring throws.
                                        String fileName = value.substring( value.indexOf( '\"' ) + 1,
                                                value.lastIndexOf( '\"' ) ).trim();
                                        if ( fileName != null && fileName.length() > 0 )
                                        {
                                            obBean.setMfvu( "file" );
                                            obBean.setMfFilename( fileName );
                                        }
                                    }

                    }
                    else
                        if ( name.equals( "Write window" ) )
                        {
                            if ( value.length() > 0 )
                            {
                                String xt = "";
                                String cxt = "";
                                String space = "";

                                if ( value.equals( "forever" ) )
                                {
                                    cxt = "forever";
                                }
                                else
                                {
                                    // A value such as "7 days" splits at the first space into 7
                                    // and "days". A value other than "forever" with no space makes
                                    // indexOf return -1, and substring throws.
                                    xt = value.substring( 0, value.indexOf( ' ' ) ).trim();
                                    cxt = value.substring( value.indexOf( ' ' ) + 1 ).trim();
                                }

                                obBean.setXt( xt );
                                obBean.setCxt( cxt );
                            }
                        }
                        else
                            if ( name.equals( "Keep volume set" ) )
                            {
                                if ( value.equals( "content manages reuse" ) )
                                {
                                    obBean.setRt( "content" );
                                }
                                else
                                {
                                    String rtv = "", rtu = "";
                                    String space = "";
                                    obBean.setRt( "rt" );
                                    if ( value.equals( "forever" ) )
                                    {
                                        rtu = "forever";
                                    }
                                    else
                                    {
                                        rtv = value.substring( 0, value.indexOf( ' ' ) ).trim();
                                        rtu = value.substring( value.indexOf( ' ' ) + 1 ).trim();
                                    }
                                    obBean.setRtv( rtv );
                                    obBean.setRtu( rtu );
                                }
                            }
                            else
                                if ( name.equals( "Comment" ) )
                                {

                                    // Comment text can arrive as several "Comment" lines, which
                                    // are joined without a separator. The comment was cleared
                                    // above so that this starts empty.
                                    if ( obBean.getComment() != null )
                                        obBean.setComment( obBean.getComment() + value );
                                    else obBean.setComment( value );
                                }
                }
            }
        }
        else
        {
            obBean.setMfn( null );
            obBean.setMfvu( "unique" );
            obBean.setMfSame( null );
            obBean.setMfSame( null );
            obBean.setXt( null );
            obBean.setCxt( "days" );
            obBean.setRt( "content" );
            obBean.setRtv( null );
            obBean.setRtu( "days" );
            obBean.setComment( null );
            obBean.setText( obBundle.getString( "CREATE_MEDIA_FAMILY" ) );
            obBean.setOldEvent( "add" );
            obBean.setHeading( obBundle.getString( "HEADING_CMF" ) );
        }

        setCachedObject( info, "obBean", obBean );

        request.setAttribute( "errors", mediafamily.getErrors() );
        request.setAttribute( "warnings", mediafamily.getWarnings() );
        request.setAttribute( "info", mediafamily.getInfo() );
        return "database/ob/obCreateMediafamily.jsp";
    } // onCreateMediaFamily

  
  
  public String getConfirmRemoveMediafamilyPage(PageInfo pageInfo) {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();      
    String actionObject = null;
    MediafamilyDS mediafamilyDS = null;
    String message = null;

    // read the selected media family
    try {
      // populate first!
      mediafamilyDS = (MediafamilyDS)getMediafamilyDataSourceBean(pageInfo);
      mediafamilyDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
      actionObject = mediafamilyDS.getSelectedElements(pageInfo,"mediafamilyUI");
      
    } catch(Exception e) {
      e.printStackTrace();
    }

    // The null check only covers a failure before or during the data source lookup; if populate or
    // getSelectedElements throws after that, actionObject stays null and the confirm message is
    // built with a null argument.
    if(mediafamilyDS != null) {
      Object[] messageArgs = new Object[1];
      messageArgs[0] = actionObject;
      message = MessageFormat.format(obBundle.getString("CONFIRM_RMMF"), messageArgs);
    }
    else {
      Hashtable errors = new Hashtable();
      errors.put("titleText",obBundle.getString("ERR_SELECTION_ERROR"));
      errors.put("mainText",obBundle.getString("ERR_SELECT_MF"));
      httpServletReq.setAttribute("errors", errors);
      return getMediaFamilyPage(pageInfo);
    }

    // These values carry the pending removal into the shared confirm page: confirmAction names the
    // event that performs the removal and baseAction names where to return.
    obBean.setActionObject(actionObject);
    obBean.setSelectedMF(mediafamilyDS.getSelectedMF());
    obBean.setConfirmAction("removeMediafamily");
    obBean.setBaseAction("confMediafamily");
    obBean.setConfirmMsg(message);
    this.setCachedObject(pageInfo,"obBean",obBean);

    // The bean was cached above before the selection is cleared, so the next request sees the
    // cached state; the selection reset runs on the same object, so the cached copy also ends with
    // no selected media family.
    obBean.setSelectedMF(0);
    return "database/ob/obConfirm.jsp";
  }


  protected String onRemoveMediaFamily(PageInfo pageInfo) {
    onSubmitForm(pageInfo); 
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();      

    MediafamilyObject mediafamilyObject = null;
    String mediafamily = httpServletReq.getParameter("oaction"); 
    String admin       = httpServletReq.getParameter("adminName"); 
    mediafamilyObject = new  MediafamilyObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
    mediafamilyObject.removeMF(mediafamily);
    // The media family data source is dropped from the request, the page cache and the bean so
    // that the next lookup builds a fresh one. If any of the three kept the old list, the removed
    // family would still be shown.
    httpServletReq.setAttribute("mediafamilyDataSourceBean", null);
    this.setCachedObject(pageInfo, "mediafamilyDataSourceBean", null);
    obBean.setMediafamilyDataSource(null);
    obBean.setCountMF(null);
    
    Object messageArgs[] = new Object[1];
    messageArgs[0] = mediafamily;

    // Success is shown only when removeMF reported no errors; warnings are attached in either
    // case.
    if(mediafamilyObject.getErrors().size()==0)
      {
	Hashtable info = new Hashtable();
        info.put("titleText", obBundle.getString("SUCCESS"));
        httpServletReq.setAttribute("info", info);
      } 
    else {
      httpServletReq.setAttribute("errors", mediafamilyObject.getErrors());
    }
    httpServletReq.setAttribute("warnings", mediafamilyObject.getWarnings());    

    // Repopulation has to follow the cache reset above, otherwise populate would reuse the stale
    // data source.
    populateMediafamilyDataSourceBean(pageInfo);
    return getMediaFamilyPage(pageInfo);
  }




  protected String onSubmitMediaFamily(PageInfo pageInfo) {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();      
    Hashtable params = onSubmitForm(pageInfo); 

    MediafamilyObject mediafamilyObject = null;
    String comment  = null;
    String unique   = null;
    String admin    = null;
    String rtCnt    = null;
    String expiry   = null;
    String opr      = null; 

    comment = httpServletReq.getParameter("comment");
    opr     = httpServletReq.getParameter("pageOp");
    unique  = "unique";

    mediafamilyObject = new  MediafamilyObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);

    // retention value for MF
    String retention = null;
    // expiry 
    String cxt = httpServletReq.getParameter("cxt");
    String xt = null;
    // Expiry is either the literal "forever" or the amount followed by the unit from cxt, e.g. xt
    // "7" with cxt "days" gives "7days". If cxt is set but xt is empty, expiry stays null.
    if((cxt!=null) && (cxt.equals("forever")))
      {
	  xt = null;
	  expiry = "forever";
      }
    else if((cxt!=null) && ((xt=httpServletReq.getParameter("xt"))!=null) && (xt.length()>0))
      {
	expiry = xt+cxt;

      }


    // retention criteria
    if( ((rtCnt=httpServletReq.getParameter("mfkvs"))!=null) && ((rtCnt.equals("rt"))))
      { 
	String ccnt = httpServletReq.getParameter("ccnt");
	String cnt = null;
	if((ccnt!=null) && (ccnt.equals("forever")))
	  {
	    cnt = null;
	    retention = "forever";
	  }
	else if( (ccnt !=null) && ((cnt=httpServletReq.getParameter("cnt"))!=null) && (cnt.length()>0))
	  {
	    retention = cnt+ccnt;
	  }
      }
    else if(((rtCnt=httpServletReq.getParameter("mfkvs"))!=null) && (rtCnt.equals("content")))
      {
        retention = "content";
      }


    String mfname;
    // When editing, the renamed value comes from newmfn; creation reads mfn.
    if((opr != null) && (opr.equals("edit")))
      mfname= httpServletReq.getParameter("newmfn");
    else 
      mfname= httpServletReq.getParameter("mfn");

    // Newlines are flattened to spaces so the comment is passed to createMF as a single line; a
    // missing comment becomes an empty string.
    if(comment == null) comment="";
    // The unique flag is always "unique" and admin is always null here.
    mediafamilyObject.createMF(opr,mfname, unique, admin, expiry, retention, 
			       comment.replace('\n', ' '));
    httpServletReq.setAttribute("mediafamilyDataSourceBean", null);
    this.setCachedObject(pageInfo, "mediafamilyDataSourceBean", null);
    obBean.setMediafamilyDataSource(null);
    obBean.setCountMF(null);
    
    // This repopulation runs after the cache is cleared and before the result is reported, so the
    // page lists the state after createMF.
    populateMediafamilyDataSourceBean(pageInfo);
    
    Object messageArgs[] = new Object[1];
    messageArgs[0] = mfname;
    if(mediafamilyObject.getErrors().size()==0)
      {
   	// The submitted form parameters are reused as the info table, with the success title added.
   	params.put("titleText", obBundle.getString("SUCCESS"));
        httpServletReq.setAttribute("info", params);
      }
    else { 
      httpServletReq.setAttribute("errors", mediafamilyObject.getErrors());
    }
    httpServletReq.setAttribute("warnings", mediafamilyObject.getWarnings());    
    return getMediaFamilyPage(pageInfo);
  }



  /**
   * Returns the cached media family data source, or on first access builds one from the page bean.
   * The result is written to both the request and the page cache so the JSP and later requests
   * share the same instance.
   */
  protected Object getMediafamilyDataSourceBean(PageInfo pageInfo) 
  {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();      
    Object o = this.getCachedObject( pageInfo, "mediafamilyDataSourceBean");
    MediafamilyDS mediafamilyDS = (MediafamilyDS)o;
    // o=null ---when page first time accessed.
    // o!=null - when submitted page ie., for all other req for the page except 1st.
    if(o==null) {
      ObBean obBean = (ObBean) this.getBean(pageInfo);
      mediafamilyDS = obBean.getMediafamilyDataSource(httpServletReq);
    }

    httpServletReq.setAttribute("mediafamilyDataSourceBean", mediafamilyDS); 
    this.setCachedObject(pageInfo, "mediafamilyDataSourceBean",mediafamilyDS) ;
    return mediafamilyDS ; 
  }

  protected void populateMediafamilyDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();
    MediafamilyDS mediafamilyDS = null;
    String event  = httpServletReq.getParameter("event");
    try {
      mediafamilyDS = (MediafamilyDS)this.getMediafamilyDataSourceBean(pageInfo);
      mediafamilyDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
      // Paging starts again at the first row unless the request is a "goto" page navigation.
      if(event == null || !event.equals("goto"))
	mediafamilyDS.getMediafamilyUI().setIndexOfFirstVisibleRow(0);
    } catch(Exception e)
      {
	e.printStackTrace();
      }
  }





  //*************** VOLUMES and SECTIONS ***********************/
  public String getVolumesPage(PageInfo pageInfo) {
    String nextPage = onVolumes(pageInfo);
    return nextPage;
  }


  public String getManageVolumesPage(PageInfo pageInfo) {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_manage_volumes_page");
    currentPage = "obManageVolumes";
    return "database/ob/obManageVolumes.jsp";
  }

  protected String onVolumes(PageInfo pageInfo) {
    onSubmitForm(pageInfo);
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();
    
    // A missing event parameter throws a NullPointerException here, and again at the later event
    // check.
    if(httpServletReq.getParameter("event").equals("sort"))
      return getManageVolumesPage(pageInfo);
    
    // Refresh discards all three copies of the volumes data source so the populate below reloads
    // it.
    if((httpServletReq.getParameter("refreshButton") != null) && (httpServletReq.getParameter("refreshButton").equals("yes"))) {
      // When the Refresh button is hit by user
	httpServletReq.setAttribute("volumesDataSourceBean", null);	
        this.setCachedObject(pageInfo,"volumesDataSourceBean",null);
        obBean.setVolumesDataSource(null);	
    }

    int searchCriteriaSet = 0;
    int searchStringSet = 0;
    String searchCriteria = httpServletReq.getParameter("searchCriteria");
    String searchString = httpServletReq.getParameter("searchString");
    String event = httpServletReq.getParameter("event");
    // The "none" option in the criteria list counts as no criteria.
    if((searchCriteria != null) && (searchCriteria.length() > 0) && !(searchCriteria.equals("none"))) {
        searchCriteriaSet = 1;
        obBean.setSearchCriteria(searchCriteria);
    } else {
        obBean.setSearchCriteria("");
    }
    if((searchString != null) && (searchString.length() > 0)) {
        searchStringSet = 1;
        obBean.setSearchSections(searchString);
    } else {
        obBean.setSearchSections("");
    }
    String link = ObUtil.getBackupReportsLink(pageInfo);
    obBean.setBackupReportLink(link);
        
    String adminNameShort=getAdminFromTable(pageInfo);
    obBean.setAdminNameShort(adminNameShort);	

    // A search on the manage-volumes event goes through the process page instead of loading the
    // volumes inline.
    if(event.equals("manageVolumes") && (searchStringSet!=0 || searchCriteriaSet!=0))
      return  populateVolumesDataSourceBeanInProcessBean(pageInfo);
    else 
      populateVolumesDataSourceBean(pageInfo);

    return getManageVolumesPage(pageInfo);
  }


  protected Object getVolumesDataSourceBean(PageInfo pageInfo) {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();
    Object o = this.getCachedObject(pageInfo,"volumesDataSourceBean");
    VolumesDS volumesDS = (VolumesDS)o;
    if(o==null) {
      ObBean obBean = (ObBean) this.getBean(pageInfo);
      volumesDS = obBean.getVolumesDataSource(httpServletReq);
    }
    httpServletReq.setAttribute("volumesDataSourceBean", volumesDS);
    this.setCachedObject(pageInfo,"volumesDataSourceBean",volumesDS);
    return volumesDS;
  }



  protected void populateVolumesDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();
    VolumesDS volumesDS = null;
    String searchCriteria = httpServletReq.getParameter("searchCriteria");
    String searchString = httpServletReq.getParameter("searchString");
    String event  = httpServletReq.getParameter("event");
    try{
      volumesDS = (VolumesDS)this.getVolumesDataSourceBean(pageInfo);
      volumesDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, searchCriteria, searchString, pageInfo);
      if(event == null || !event.equals("goto"))
	volumesDS.getVolumesUI().setIndexOfFirstVisibleRow(0);
    } catch(Exception e)
      {
	e.printStackTrace();
      }
  }



  protected String populateVolumesDataSourceBeanInProcessBean(PageInfo pageInfo)
  {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();
    String searchCriteria = httpServletReq.getParameter("searchCriteria");
    String searchString = httpServletReq.getParameter("searchString");
    String nextPage = null;
    try{
      // Any exception is only printed, in which case the caller receives null as the next page.
      nextPage = setupProcessPage(pageInfo, null, "manageVolumes","manageVolumes", null);
    } catch(Exception e)
      {
	e.printStackTrace();
      }
    return nextPage;
  }





  public String getLovSelectPage(PageInfo pageInfo) {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();      
    String actionObject = null;
    TargetsDS targetsDS = null;
    // The return value is not used.
    httpServletReq.getParameter("event");

    // read the selected target name
    try {
      targetsDS = (TargetsDS)getTargetsDataSourceBean(pageInfo);
      targetsDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, null, null, false, pageInfo);
      actionObject = targetsDS.getSelectedItem(pageInfo,"targetsUI");
    } catch(Exception e) {
      e.printStackTrace();
    }

    // If the lookup failed, the settings name is set to null.
    obBean.setSettingsName(actionObject);

    return getAdminSettingsPage(pageInfo);

  }


  public String getTargetsPage(PageInfo pageInfo) {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_manage_volumes_page");
    currentPage = "obTargets";
    return onTargets(pageInfo);
  }


  protected String onTargets(PageInfo pageInfo) {
    onSubmitForm(pageInfo);
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();

    boolean tapeDevice = true;

    String event = httpServletReq.getParameter("event");
    // Sort requests pass false for tapeDevice; every other event passes true.
    if(event != null && event.equals("sort"))
      tapeDevice = false;
    
    if(httpServletReq.getParameter("searchText") != null)
        obBean.setSearchFilter(httpServletReq.getParameter("searchText"));
    else
        obBean.setSearchFilter("");

    populateTargetsDataSourceBean(pageInfo, event, httpServletReq.getParameter("searchText"), tapeDevice);

    return "database/ob/obTargets.jsp";
  }



  protected Object getTargetsDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();
    Object o = this.getCachedObject( pageInfo, "targetsDataSourceBean");
    TargetsDS targetsDS= (TargetsDS)o;
    if(o==null)
      {
	// o=null ---when page first time accessed.
	// o!=null - when submitted page ie., for all other req for the page except 1st.
	ObBean obBean = (ObBean) this.getBean(pageInfo);
	targetsDS = obBean.getTargetsDataSource(httpServletReq);
      }

      httpServletReq.setAttribute("targetsDataSourceBean", targetsDS); 
      this.setCachedObject(pageInfo, "targetsDataSourceBean",targetsDS) ;
      return targetsDS ; 
  }

  protected void populateTargetsDataSourceBean(PageInfo pageInfo, String event, String searchString, boolean tapeDevice)
  {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();

    TargetsDS targetsDS = null;

    try{
      targetsDS = (TargetsDS)this.getTargetsDataSourceBean(pageInfo);
      targetsDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, event, searchString, tapeDevice, pageInfo);
      if(event == null || !event.equals("goto"))
	targetsDS.getTargetsUI().setIndexOfFirstVisibleRow(0);
    } catch(Exception e)
      {
	e.printStackTrace();
      }
  }


  public String getSectionsPage(PageInfo pageInfo) {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_view_archive_sections_page");
    String nextpage = onSections(pageInfo);
    return nextpage;
  }


  protected String onSections(PageInfo pageInfo) {
    onSubmitForm(pageInfo);
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();

    VolumesDS volumesDS=null;
    
    String event = httpServletReq.getParameter("event");
    
    if((httpServletReq.getParameter("refreshButton") != null) && (httpServletReq.getParameter("refreshButton").equals("yes")))
      {
	httpServletReq.setAttribute("sectionsDataSourceBean", null);	
        this.setCachedObject(pageInfo,"sectionsDataSourceBean",null);
        obBean.setSectionsDataSource(null);	
      }

    // Sorting reuses the volume already stored in the bean without reloading sections.
    if(!event.equals("sort")) 
    {
      String parentVolume = httpServletReq.getParameter("parentVolume");
    
      // Without an explicit parentVolume, the volume comes from the selection on the volumes page,
      // which requires repopulating that data source first.
      if((parentVolume == null) || (parentVolume.length() == 0)) {
	  //from volumes page
	  try{
	      String searchCriteria=httpServletReq.getParameter("searchCriteria");
	      String searchString=httpServletReq.getParameter("searchString");
	      volumesDS = (VolumesDS)getVolumesDataSourceBean(pageInfo);
	      volumesDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, searchCriteria, searchString, pageInfo);
	  }
	  catch (Exception e)
	    {
	      e.printStackTrace();
	    }

        if(volumesDS != null) {
          parentVolume = volumesDS.getSelectedElements(pageInfo,"volumesUI");
          obBean.setSelectedV(volumesDS.getSelectedV());
        }
      }

      // An empty selection sends the user back to the volumes page with an error instead of
      // opening sections.
      if(parentVolume == null || parentVolume.equals("")) {
	    // Nothing has been selected
	    Hashtable errors = new Hashtable();
	    errors.put("titleText",obBundle.getString("ERR_SELECTION_ERROR"));
	    errors.put("mainText",obBundle.getString("ERR_SELECT_VOL"));
	    httpServletReq.setAttribute("errors", errors);
	    return onVolumes(pageInfo);
      }

      obBean.setParentVolume(parentVolume);
      // populateSectionsDataSourceBean reads current_volume, so it must be set before that call.
      current_volume = parentVolume;
      populateSectionsDataSourceBean(pageInfo);
      
    } else {
	current_volume = obBean.getParentVolume();
    }
    currentPage = "obManageSections";
    return "database/ob/obManageSections.jsp";
  }


  protected Object getSectionsDataSourceBean(PageInfo pageInfo) {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();
    Object o = this.getCachedObject(pageInfo,"sectionsDataSourceBean");
    SectionsDS sectionsDS = (SectionsDS)o;
    if(o==null) {
      ObBean obBean = (ObBean) this.getBean(pageInfo);
      sectionsDS = obBean.getSectionsDataSource(httpServletReq);
    }
    httpServletReq.setAttribute("sectionsDataSourceBean", sectionsDS);
    this.setCachedObject(pageInfo,"sectionsDataSourceBean",sectionsDS);
    return sectionsDS;
  }

  protected void populateSectionsDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();
    SectionsDS sectionsDS = null;
    String searchCriteria = httpServletReq.getParameter("searchCriteria");
    String searchString = httpServletReq.getParameter("searchString");
    String event  = httpServletReq.getParameter("event");
    try{
      sectionsDS = (SectionsDS)this.getSectionsDataSourceBean(pageInfo);
      sectionsDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, current_volume, pageInfo);
      if(event == null || !event.equals("goto"))
	sectionsDS.getSectionsUI().setIndexOfFirstVisibleRow(0);
    } catch(Exception e)
      {
	e.printStackTrace();
      }
  }



  //*************** ATTACHMENTS ***********************/
  public String getRemoveAttachmentsPage(PageInfo pageInfo)     {     return onRemoveAttachments(pageInfo);     }

  public String getSubmitAttachmentsPage(PageInfo pageInfo)     {     return onSubmitAttachments(pageInfo);     }

  
  public String getAttachmentsPage(PageInfo pageInfo) {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_add_device_attachments_page");
    String nextPage = onAttachments(pageInfo);
    return nextPage;

  }



  protected String onRemoveAttachments(PageInfo pageInfo) {
    onSubmitForm(pageInfo);
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();

    AttachmentsDS attachmentsDS = null;

    String devicename=httpServletReq.getParameter("newdn");
    try {
        attachmentsDS = (AttachmentsDS)getAttachmentsDataSourceBean(pageInfo);
        attachmentsDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, devicename, pageInfo);
        attachmentsDS.removeSelectedElements(pageInfo,"attachmentsUI");
    } catch(Exception e) {
        e.printStackTrace();
    }

    // The device bean values are restored so the create-device page shows the device after
    // removal.
    setDeviceBeanValues(pageInfo);
    
    httpServletReq.setAttribute("attachmentsDataSourceBean", attachmentsDS);
    this.setCachedObject(pageInfo,"attachmentsDataSourceBean",attachmentsDS);

    return getCreateDevicePage(pageInfo);
  }



  protected String onSubmitAttachments(PageInfo pageInfo) {
    onSubmitForm(pageInfo);
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();

    AttachmentsDS attachmentsDS = null;


    String devicename=httpServletReq.getParameter("newdn");
    String hostName=httpServletReq.getParameter("host");
    String rawDev=httpServletReq.getParameter("file");
    // Both host and raw device file are required; if either is missing, the attachment list is
    // shown unchanged together with an error.
    if((hostName == null) || (hostName.length() == 0)) {
	    Hashtable errors = new Hashtable();
	    errors.put("titleText",obBundle.getString("ERR_SELECTION_ERROR"));
	    errors.put("mainText",obBundle.getString("ERR_SELECT_MS"));
	    httpServletReq.setAttribute("errors", errors);
	    return onCancelAttachments(pageInfo);
    }
    if((rawDev == null) || (rawDev.length() == 0)) {
	    Hashtable errors = new Hashtable();
	    errors.put("titleText",obBundle.getString("ERROR"));
	    errors.put("mainText",obBundle.getString("ERR_RAW_FILE_NS"));
	    httpServletReq.setAttribute("errors", errors);
	    return onCancelAttachments(pageInfo);
    }
    try {
        attachmentsDS = (AttachmentsDS)getAttachmentsDataSourceBean(pageInfo);
        attachmentsDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, devicename, pageInfo);
        // The view jumps back to the first row before the new attachment is added.
        attachmentsDS.getAttachmentsUI().setIndexOfFirstVisibleRow(0);
        attachmentsDS.addElements(pageInfo, httpServletReq.getParameter("host"), httpServletReq.getParameter("file"), 
                                    httpServletReq.getParameter("stdevice"),httpServletReq.getParameter("stcontroller"), 
                                    httpServletReq.getParameter("sttarget"),httpServletReq.getParameter("stlun"), 
                                    httpServletReq.getParameter("scsidevice")); 
    } catch(Exception e) {
        e.printStackTrace();
    }
    
    httpServletReq.setAttribute("attachmentsDataSourceBean", attachmentsDS);
    this.setCachedObject(pageInfo,"attachmentsDataSourceBean",attachmentsDS);
    return getCreateDevicePage(pageInfo);
  }



  protected String onCancelAttachments(PageInfo pageInfo) {
    onSubmitForm(pageInfo);
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();

    AttachmentsDS    attachmentsDS = null;

    String devicename=httpServletReq.getParameter("newdn");

    try {
        attachmentsDS = (AttachmentsDS)getAttachmentsDataSourceBean(pageInfo);
    } catch(Exception e) {
        e.printStackTrace();
    }
    
    httpServletReq.setAttribute("attachmentsDataSourceBean", attachmentsDS);
    this.setCachedObject(pageInfo,"attachmentsDataSourceBean", attachmentsDS);
    return getCreateDevicePage(pageInfo);

  }






  protected String onAttachments(PageInfo pageInfo) {
    onSubmitForm(pageInfo);
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();

    String devicename=httpServletReq.getParameter("newdn");
    String oldEvent=httpServletReq.getParameter("oldEvent");

    MediaserverObject subclass=null;
    ArrayList msNames=null;
    subclass=new MediaserverObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
    msNames=subclass.getObMSNames();

    // Converts the media server names into the String array the bean expects; each element is
    // assumed to be a String.
    String []msNames_Str=new String[msNames.size()];
    for(int i=0;i<msNames.size();i++)
        msNames_Str[i]=(String)msNames.get(i);

    obBean.setObMS(msNames_Str);
    // current_device and the bean's device name both track the device being edited.
    current_device = devicename;

    currentPage = "obAttachments";
 
    obBean.setDn(devicename);
    obBean.setOldEvent(oldEvent);
    obBean.setActionObject(httpServletReq.getParameter("pageNum"));
    setDeviceBeanValues(pageInfo);

    return "database/ob/obAttachments.jsp";
  }


  protected Object getAttachmentsDataSourceBean(PageInfo pageInfo) {
    HttpServletRequest httpServletReq = pageInfo.getServletRequest();
    Object o = this.getCachedObject(pageInfo,"attachmentsDataSourceBean");
    AttachmentsDS attachmentsDS = (AttachmentsDS)o;
    if(o==null) {
      ObBean obBean = (ObBean) this.getBean(pageInfo);
      attachmentsDS = obBean.getAttachmentsDataSource(httpServletReq);
    }
    httpServletReq.setAttribute("attachmentsDataSourceBean", attachmentsDS);
    this.setCachedObject(pageInfo,"attachmentsDataSourceBean",attachmentsDS);
    return attachmentsDS;
  }


  
  protected void populateAttachmentsDataSourceBean(PageInfo pageInfo, String dn)
  {
    String eventName = pageInfo.getServletRequest().getParameter("event");
    try
    {
      AttachmentsDS attachments = (AttachmentsDS)getAttachmentsDataSourceBean(pageInfo);      
      attachments.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, dn, pageInfo);
      if (eventName == null || !eventName.equals("goto"))
      {
        attachments.getAttachmentsUI().setIndexOfFirstVisibleRow(0);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  protected Object getVarsDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest  request = pageInfo.getServletRequest();
    Object pageBean = (VarsDS) getCachedObject(pageInfo,"varsDataSourceBean");
    VarsDS varsDataSourceBean = (VarsDS)pageBean; 
    if (pageBean == null)
    {
      varsDataSourceBean = ((ObBean) getBean (pageInfo)).getVarsDataSource(request);
    }
    
    request.setAttribute("varsDataSourceBean", varsDataSourceBean);
    setCachedObject(pageInfo, "varsDataSourceBean", (Object) varsDataSourceBean);
    return (Object) varsDataSourceBean; 
  }

  protected void populateVarsDataSourceBean(PageInfo pageInfo, String dn)
  {
    pageInfo.getServletRequest();
    try
    {
      VarsDS vars = (VarsDS)getVarsDataSourceBean(pageInfo);      
      vars.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, dn, pageInfo);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    } 
  }

  

 public String getDevicesPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_manage_devices_page");
    currentPage = "obManageDevcies";
    return onDevices(pageInfo);
  }

  public String getDeviceActionPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_device_action_page");
    currentPage = "obDeviceActions";
    return onDeviceAction(pageInfo);
  }

  public String getDeviceOutputPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_device_output_page");
    currentPage = "obViewDeviceLog";
    return onDeviceOutput(pageInfo);
  }

  public String getDiscoverDevicesPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_discover_devices_page");
    currentPage = "obDiscoverDevices";
    return onDiscoverDevices(pageInfo);
  }

  public String getConfDiscDevicesPage (PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_edit_media_server_devices_page");
    currentPage = "obDiscDeviceConf";
    return getMSDevices(pageInfo);
  }

  public String handleFinishMSDev(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_media_servers_page");
    currentPage = "obDiscDeviceConf";
    return getFinishMSDevicePage(pageInfo);
  }

  public String handlePreviousMSDev(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_edit_media_server_devices_page");
    currentPage = "obDiscDeviceConf";
    return getPreviousMSDevicePage(pageInfo);
  }

  public String handleCancelMSDev(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable msgs = new Hashtable();
    msgs.put("titleText" , obBundle.getString("SUCCESS"));
    msgs.put("mainText" , obBundle.getString("OP_CANCELLED"));
    request.setAttribute("info", msgs);
    obBean.setMSDev(null);
    obBean.setMSDevIt(0);
    return getMediaServersPage(pageInfo);
  }

  public String handleNextMSDev(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_edit_media_server_devices_page");
    currentPage = "obDiscDeviceConf";
    return getNextMSDevicePage(pageInfo);
  }

  public String getDeviceVolumesPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_device_volumes_page");
    currentPage = "obViewDeviceVolumes";
    return onDeviceVolumes(pageInfo);
  }

  
  public String getDeviceCommandPage(PageInfo pageInfo)
  {
    pageInfo.getServletRequest();
    return onDeviceCommand(pageInfo);
  }

  
  public String getDeviceListPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_device_list_page");
    currentPage = "obViewDeviceList";
    return onDeviceList(pageInfo);
  }


  public String getRemoveDevicePage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_manage_devices_page");
    currentPage = "obDevices";
    return getConfirmRemoveDevicePage(pageInfo);
  }

  public String getCreateDevicePage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_create_device_page");
    currentPage = "obCreateDevice";
    return onCreateDevice(pageInfo);
  }

  public String getSubmitDevicePage(PageInfo pageInfo)
  {
    return onSubmitDevice(pageInfo);
  }

  protected String onSubmitDevice(PageInfo pageInfo)
  {
    // onSubmitForm runs twice and only the first result is kept. Later success texts go into this
    // table, so it has to be the one placed on the request as "info".
    Hashtable msgs = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageOperation = request.getParameter("pageOp");
    String attachments = null;
    onSubmitForm(pageInfo);
    DeviceObject deviceObj = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
    String dn;
    // When editing, the device name is read from "newdn" so that a rename in the form applies.
    // When creating, it is read from "dn". pageOp must be present or equals throws a
    // NullPointerException.
    if (pageOperation.equals("editDevice"))
      dn = request.getParameter("newdn");
    else
      dn = request.getParameter("dn");

    String obTyp = null;
    // The type set on the bean when the form was opened takes priority over the "ocn" request
    // parameter. If both are missing, obTyp stays null and obTyp.equals throws further down.
    if (obBean.getOcn()!=null && obBean.getOcn().length() > 0)
      obTyp = obBean.getOcn();
    else
      obTyp = request.getParameter("ocn");

    try
    {
      AttachmentsDS attachDSBean = (AttachmentsDS)getAttachmentsDataSourceBean(pageInfo);
      attachDSBean.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, dn, pageInfo);

      attachDSBean.getAttachmentsUI().setIndexOfFirstVisibleRow(0);
      attachments = attachDSBean.buildAttachmentsList(pageInfo);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }


    if(obTyp.equals("tape"))
    {
      String wwn = request.getParameter("wwn");
      String debug = request.getParameter("debug");
      String status = request.getParameter("status");
      String drvgrp = request.getParameter("library");
      // Choosing the localized "none" entry (the first one added to the library list in
      // onCreateDevice) means the drive has no library, so it is passed on as null.
      if (drvgrp != null &&  drvgrp.equals(obBundle.getString("NONE_UC")))
         drvgrp = null;
      String dte = request.getParameter("dte");
      String automount = request.getParameter("automount");
      String error_rate = request.getParameter("errorRate");
      String blocking_factor = request.getParameter("blockingFactor");
      String max_blocking_factor = request.getParameter("maxBlockingFactor");
      String cur_tape = request.getParameter("currentTape");

      String usage;
      String drv_usage = request.getParameter("usageValue");
      String drv_usage_unit = request.getParameter("usageUnit");
      // The amount and unit are joined with no space between them, e.g. "100" and "hours" give
      // "100hours". If the amount is empty or the unit is "none", usage is left unset.
      if (drv_usage != null && drv_usage_unit != null && drv_usage.length() > 0 && !drv_usage_unit.equals("none"))
        usage = drv_usage + drv_usage_unit;
      else
        usage = null;

      String use_list;
      String use_list_parm = request.getParameter("useList");
      // "none" is sent as a literal pair of double quotes, which is an explicit empty list, not a
      // missing value. "se" sends the typed range. Anything else, including null, means "all".
      if (use_list_parm != null && use_list_parm.equals("none"))
        use_list = "\"\"";
      else if (use_list_parm != null && use_list_parm.equals("se"))
        use_list = request.getParameter("useListRange");
      else
        use_list = "all";


      deviceObj.createTape (pageOperation, dn, obTyp, wwn, debug,
                            drvgrp, dte, automount, 
                            error_rate, blocking_factor,
                            max_blocking_factor, cur_tape, usage,
                            use_list, attachments, status);
    }
    else if(obTyp.equals("library"))
    {
      String wwn = request.getParameter("wwn");
      String debug = request.getParameter("debug");
      String status = request.getParameter("status");
      String barcode_reader = request.getParameter("barcodeReader");
      String barcode_required = request.getParameter("barcodeRequired");
      String auto_clean = request.getParameter("autoClean");

      String val;
      String clean_interval = request.getParameter("cleanIntervalValue");
      String unit =  request.getParameter("cleanIntervalUnit");
      // "forever" needs no amount. A missing amount or unit leaves the interval unset, and
      // otherwise the two are joined with no space, e.g. "30" and "days" give "30days".
      if (unit != null && unit.equals("forever"))
        val = unit;
      else if (clean_interval == null || clean_interval.length() == 0 || unit == null)
        val = null;
      else
        val = clean_interval + unit;

      String clean_emptiest = request.getParameter("cleanEmptiest");
      String unload_required = request.getParameter("unloadRequired");

      deviceObj.createLib (pageOperation, dn, obTyp, wwn, debug,
                           barcode_reader, barcode_required,
                           auto_clean, val,  clean_emptiest,
                           unload_required, attachments, status);
      String dii = request.getParameter("dii");
      // The inventory runs only when it was asked for and the library is in service ("is").
      if(dii!=null && dii.equals("yes") && status!=null && status.equals("is"))
      {
        deviceObj.inventoryDevice(dn, "yes");
      }
    }

    // The cached device list is cleared at all three levels (request, page cache and bean) so that
    // the repopulate reads fresh data and shows the new or changed device.
    request.setAttribute ("devicesDataSourceBean", null);
    setCachedObject(pageInfo, "devicesDataSourceBean", null);
    obBean.setDevicesDataSource(null);
    populateDevicesDataSourceBean(pageInfo);

    // An empty error list counts as success, and warnings are shown only in that case. Both paths
    // lead back to the device list.
    if ( deviceObj.getErrors().size() == 0 )
    {
      if (pageOperation.equals("editDevice"))
      {
        msgs.put("titleText", obBundle.getString("SUCCESS"));
        msgs.put("mainText", obBundle.getString("DEV_CHANGED"));
        request.setAttribute("info", msgs);
      }
      else
      {
        msgs.put("titleText", obBundle.getString("SUCCESS"));
        msgs.put("mainText", obBundle.getString("DEV_CREATED"));
        request.setAttribute("info", msgs);
      }
      request.setAttribute("warnings", deviceObj.getWarnings());
      return getDevicesPage(pageInfo);
    }
    else
    {
      request.setAttribute("errors", deviceObj.getErrors());
      return getDevicesPage(pageInfo);
    }
  }

  protected String onCreateDevice(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    String oldEvent = request.getParameter("oldEvent");
    String event = request.getParameter("event");
    String pageNum = request.getParameter("pageNum");

    // Sort, show and hide only redraw the current form from the posted values. They skip the
    // device lookup and the attachments reset below. The "event" parameter must be present.
    if (event.equals("sort") || event.equals("show") || event.equals("hide"))
    {
      obBean.setOldEvent(oldEvent);
      setDeviceBeanValues(pageInfo);
      populateAttachmentsDataSourceBean(pageInfo, current_device);
      return "database/ob/obCreateDevice.jsp";
    }

    DeviceObject deviceObj = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
    String dtype = request.getParameter("dtype");
    if (dtype==null)
    {
       dtype="";
    }
    // Only a drive form needs the library choices. Entry 0 is the localized "none" value, which
    // onSubmitDevice turns back into null. For example, two libraries give a 3-entry array.
    if(!dtype.equals("library"))
    {
      ArrayList libNames = deviceObj.getDeviceNames("library");

      String libs[] = new String[libNames.size()+1];
      libs[0]=obBundle.getString("NONE_UC");

      for (int i=0; i < libNames.size(); i++)
        libs[i+1] = (String) libNames.get(i);

      obBean.setObAdminHosts(libs);
    }

    obBean.setOldEvent(oldEvent);

    // The device is loaded from the tool only on the first entry to the edit page. Later posts
    // carry an oldEvent and keep whatever the user typed.
    if(  event.equals("editDevice") &&
         (oldEvent==null ||  oldEvent.length()==0)  )
    {

      obBean.setOldEvent(event);

      if (request.getParameter("oldEvent") != null)
        event = request.getParameter("oldEvent");

      if (request.getParameter("dn") != null)
        obBean.setDn(request.getParameter("dn"));

      if (event.equals("editDevice"))
      {
        String dn = null;

        obBean.setOldEvent(event);
        resetDeviceAttributes();
        String param = request.getParameter("vdev");
        // An explicit "vdev" parameter takes priority over the row picked in the device table.
        if (param != null && param.length() != 0)
          dn = param;
        else
        {
          try
          {
            DevicesDS devices = (DevicesDS)getDevicesDataSourceBean(pageInfo);
            devices.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);

            devices.getDevicesUI().setIndexOfFirstVisibleRow(0);
            dn = devices.getSelectedElements(pageInfo , "devicesUI");
          }
          catch(Exception e)
          {
            e.printStackTrace();
          }
        }

        if (dn == null || dn.length() == 0)
        {
          Hashtable errors = new Hashtable();
          errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
          errors.put("mainText", obBundle.getString("ERR_SELECT_DEV"));
          request.setAttribute("errors", errors);
          return getDevicesPage(pageInfo);
        }

        ArrayList obDevices = deviceObj.getObDevices(dn);
        obBean.setDn(dn);

        current_device=dn;
        // "In service" is handled correctly only if "Device type" appears earlier in the list.
        // Otherwise isLib is still 0, and an out-of-service library does not get the "inv" switch.
        int isLib = 0;
        obBean.setSwitch("noinv");


        // Each entry is a "key: value" line describing the device
        for(int i=0; i < obDevices.size(); i++)
        {
          // Entries are "key: value" lines. A line with no ':' makes indexOf return -1, and
          // substring(0, -1) then throws. The != "" test compares references, so an empty string
          // read from elsewhere still gets through.
          String tempStr = (String)obDevices.get(i);
          if (tempStr != null && tempStr != "")
          {
            String key = tempStr.substring(0, tempStr.indexOf(":")).trim();
            String value = tempStr.substring(tempStr.indexOf(":")+1).trim();

            if(key.equals("Device type"))
            {
              if(value.indexOf("tape")!=-1)
              {
                obBean.setText(obBundle.getString("HEADING_ED") );
                obBean.setDeviceText(obBundle.getString("EDIT_DRIVE"));
                obBean.setDtype(obBundle.getString("TYPE_TAPE"));
                obBean.setOcn("tape");
              }
              else
              {
                obBean.setText(obBundle.getString("HEADING_EL"));
                obBean.setDeviceText(obBundle.getString("EDIT_LIBRARY"));
                obBean.setDtype(obBundle.getString("TYPE_LIB"));
                obBean.setOcn("library");
                isLib = 1;
              }
            }
            else if(key.equals("In service"))
            {
              if(value != null)
                if(value.equals("yes"))
                  obBean.setStatus("is");
                else
                {
                  obBean.setStatus("nis");
                  if(isLib==1)
                    obBean.setSwitch("inv");
                }
            }
            else if(key.equals("World Wide Name") || key.equals("WWN") )
            {
              if(value != null)
                obBean.setWwn(value);
            }
            else if(key.equals("Debug mode"))
            {
              if(value != null)
                obBean.setDebug(value);
            }
            //LIBRARY  ATTRIBUTES
            else if(key.equals("Barcode reader"))
            {
              if(value != null)
                if(value.indexOf("yes") > -1) obBean.setBarcodeReader("yes");
                else
                {
                  if(value.indexOf("no") > -1) obBean.setBarcodeReader("no");
                  else obBean.setBarcodeReader("default");
                }
            }
            else if(key.equals("Barcodes required"))
            {
              if(value != null)
                obBean.setBarcodeRequired(value);
            }
            else if(key.equals("Auto clean"))
            {
              if(value != null)
                obBean.setAutoClean(value);
            }
            else if(key.equals("Clean interval"))
            {
              if(value != null)
              {
                // Any interval entry switches the auto-clean choice to "interval", overriding an
                // earlier "Auto clean" entry. A value containing "set" leaves both fields blank.
                obBean.setAutoClean("interval");
                if(value.indexOf("set") >-1)
                {
                  obBean.setCleanIntervalUnit("");
                  obBean.setCleanIntervalValue("");
                }
                else
                {
                  if(value.equals("disabled"))
                  {
                    obBean.setCleanIntervalUnit(value);
                    obBean.setCleanIntervalValue("");
                  }
                  else
                  {
                    String val_temp  = null;
                    String unit = null;
                    if(!value.equals("forever"))
                    {
                      // A value other than "forever" must hold a space, as in "3 days" giving
                      // value "3" and unit "days". A single word here throws
                      // StringIndexOutOfBoundsException.
                      val_temp  = value.substring(0, value.indexOf((int)' ')).trim();
                      unit = value.substring(value.indexOf((int)' ')+1).trim();
                    }
                    else
                    unit = "forever";
                    obBean.setCleanIntervalValue(val_temp);
                    obBean.setCleanIntervalUnit(unit);
                  }
                }
              }
            }
            else if(key.equals("Clean using emptiest"))
            {
              if(value != null)
                obBean.setCleanEmptiest(value);
            }
            else if(key.equals("Unload required"))
            {
              if(value != null)
                obBean.setUnloadRequired(value);
            }
            //TAPE  ATTRIBUTES
            else if(key.equals("Library"))
            {
              if(value != null)
                obBean.setLibrary(value);
            }
            else if(key.equals("DTE"))
            {
              if(value != null)
                obBean.setDte(value);
            }
            else if(key.equals("Automount"))
            {
              if(value != null)
                obBean.setAutomount(value);
            }
            else if(key.equals("Error rate"))
            {
              if(value != null)
                obBean.setErrorRate(value);
            }
            else if(key.equals("Blocking factor"))
            {
              // Values that mention "default" are skipped, so the field keeps its reset value of
              // null.
              if(value != null && value.indexOf("default")==-1)
                obBean.setBlockingFactor(value);
            }
            else if(key.equals("Max blocking factor"))
            {
              if(value != null && value.indexOf("default")==-1)
                obBean.setMaxBlockingFactor(value);
            }
            else if(key.equals("Current tape"))
            {
              if(value != null && value.indexOf("unknown")==-1)
                obBean.setCurrentTape(value);
            }
            else if(key.equals("Use list"))
            {
              // The value "all" or "none" and an empty value map to the radio choices. Anything
              // else is treated as a range list for "se".
              if(value !=null)
                if(value.equals("all"))
                {
                  obBean.setUseList(value);
                  obBean.setUseListRange("");
                }
                else if(value.equals("none") || value.length() ==0 )
                {
                  obBean.setUseList("none");
                  obBean.setUseListRange("");
                }
                else
                {
                  obBean.setUseList("se"); //ranges
                  obBean.setUseListRange(value);
                }
            }
            else if(key.equals("Drive usage"))
            {
              if(value != null)
              {
                if(value.indexOf("set")>-1)
                {
                  obBean.setUsageUnit("");
                  obBean.setUsageValue("");
                }
                else
                {
                  if(value.equals("none"))
                  {
                    obBean.setUsageValue("");
                    obBean.setUsageUnit(value);
                  }
                  else
                  {
                    // Values other than "none" or a "...set..." text are split at the first space,
                    // so "100 hours" gives value "100" and unit "hours". A value with no space
                    // throws.
                    String val_temp = value.substring(0, value.indexOf((int)' ')).trim();
                    String unit = value.substring(value.indexOf((int)' ')+1 ).trim();
                    obBean.setUsageValue(val_temp);
                    obBean.setUsageUnit(unit);
                  }
                }
              }
            }
          }//END OF IF
        }//END OF FOR
      }//END OF IF


      request.setAttribute("errors", deviceObj.getErrors());
      request.setAttribute("warnings", deviceObj.getWarnings());
      request.setAttribute("info", deviceObj.getInfo());
    }
    else if( event.equals("createLib") || event.equals("createDrive"))
    {
      obBean.setDn("");
      resetDeviceAttributes();

      if (event.equals("createLib"))
      {
        obBean.setOldEvent("createLib");
        obBean.setText(obBundle.getString("HEADING_CL") );
        obBean.setDtype(obBundle.getString("TYPE_LIB"));
        obBean.setOcn("library");
        obBean.setDeviceText(obBundle.getString("CREATE_LIBRARY"));
        obBean.setSwitch("inv");
        if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
          obBean.setText(obBundle.getString("HEADING_CL_DB"));   
        else
          obBean.setText(obBundle.getString("HEADING_CL"));  
      }
      else
      {
        obBean.setOldEvent("createDrive");
        obBean.setText(obBundle.getString("HEADING_CD") );
        obBean.setDtype(obBundle.getString("TYPE_TAPE"));
        obBean.setOcn("tape");
 
        obBean.setDeviceText(obBundle.getString("CREATE_DRIVE"));
        obBean.setSwitch("noinv");
        if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
          obBean.setText(obBundle.getString("HEADING_CD_DB"));   
        else
          obBean.setText(obBundle.getString("HEADING_CD"));  
      }
      current_device = "";
    }

    // Attachments are rebuilt except on page 35, where only the "removeAttachments" event forces a
    // rebuild. That keeps attachment edits made on that page. With a null pageNum they are always
    // rebuilt.
    if(pageNum== null || (!pageNum.equals("35") && !event.equals("removeAttachments")) )
    {
      request.setAttribute("attachmentsDataSourceBean", null);
      setCachedObject(pageInfo, "attachmentsDataSourceBean", null);
      obBean.setAttachmentsDataSource(null);

      populateAttachmentsDataSourceBean(pageInfo, current_device);

      setCachedObject(pageInfo, "obBean", (Object) obBean);
    }
    return "database/ob/obCreateDevice.jsp";
  }//END CREATE DEVICE


  /**
   * These are the defaults for a new device, also applied before loading an existing one. Keys
   * that the tool does not return keep these values.
   */
  public void resetDeviceAttributes()
  {
    obBean.setWwn(null);
    obBean.setDebug("no");

    obBean.setBarcodeReader("default");
    obBean.setBarcodeRequired("yes");
    obBean.setAutoClean("yes");
    obBean.setCleanIntervalValue(null);
    obBean.setCleanIntervalUnit(null);
    obBean.setCleanEmptiest("no");
    obBean.setUnloadRequired("no");

    obBean.setLibrary(null);
    obBean.setDte(null);
    obBean.setAutomount("yes");
    obBean.setErrorRate(null);
    obBean.setBlockingFactor(null);
    obBean.setMaxBlockingFactor(null);
    obBean.setCurrentTape(null);

    obBean.setUseList("all");
    obBean.setUseListRange(null);

    obBean.setUsageValue(null);
    obBean.setUsageUnit(null);
  }

  public void deviceBean(PageInfo pageInfo, String deviceName)
  {
    // A fresh DeviceObject is built for each call, so errors and warnings from earlier requests
    // are not carried over.
    Object m_deviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);

    ArrayList deviceArrayList = ((DeviceObject)m_deviceObject).getObDevices(deviceName);

    this.obBean.setDn(deviceName);
    this.obBean.setOldEvent("editDevice");

    // Each entry is a "label: value" line describing the device
    for (int i = 0; i < deviceArrayList.size(); ++i)
    {
      String line = (String)deviceArrayList.get(i);
      if ((line == null) || (line.equals("")))
      {
        continue;
      }
      // Each line is split at its first colon, so the value may contain further colons. For
      // example, "Clean interval: 30 days" gives the label "Clean interval" and the value "30
      // days". Every non-empty line must contain a colon.
      String label = line.substring(0, line.indexOf(":")).trim();
      String value = line.substring(line.indexOf(":") + 1).trim();

      if (label.equals("Device type"))
      {
        String theType;
        // Any device type that mentions "tape" is shown as a tape; every other type is shown as a
        // library.
        if (value.indexOf("tape") != -1)
        {
          theType = this.obBundle.getString("TYPE_TAPE");

          this.obBean.setDtype(theType);
        }
        else
        {
          theType = this.obBundle.getString("TYPE_LIB");

          this.obBean.setDtype(theType);
        }

      }
      else if (((!label.equals("World Wide Name")) && (!label.equals("WWN"))) || (value == null))
      {
        if ((label.equals("Debug mode")) && (value != null))
        {
          this.obBean.setDebug(value);
        }
        else if ((label.equals("Barcode reader")) && (value != null))
        {
          // The checks run in order, and the first keyword found wins. Values matching none of the
          // three keywords leave the barcode reader setting unchanged.
          if (value.indexOf("default") > -1)
          {
            this.obBean.setBarcodeReader("default");
          }
          else if (value.indexOf("enabled") > -1)
          {
            this.obBean.setBarcodeReader("yes");
          }
          else if (value.indexOf("disabled") > -1)
          {
            this.obBean.setBarcodeReader("no");
          }
        }
        else if ((label.equals("Barcodes required")) && (value != null))
        {
          this.obBean.setBarcodeRequired(value);

        }
        else if ((label.equals("Auto clean")) && (value != null))
        {
          this.obBean.setAutoClean(value);

        }
        else if ((label.equals("Clean interval")) && (value != null))
        {
          String v;
          String u;
          // Any value containing "set" clears both the interval value and its unit. This check
          // comes before the "disabled" test, so it takes precedence.
          if (value.indexOf("set") > -1)
          {
            this.obBean.setCleanIntervalUnit("");
            this.obBean.setCleanIntervalValue("");
          }
          else if (value.equals("disabled"))
          {
            this.obBean.setCleanIntervalUnit(value);
            this.obBean.setCleanIntervalValue("");
          }
          else
          {
            // "<value> <unit>"
            v = value.substring(0, value.indexOf(' ')).trim();
            u = value.substring(value.indexOf(' ') + 1).trim();
            this.obBean.setCleanIntervalValue(v);
            this.obBean.setCleanIntervalUnit(u);
          }
        }
        else if ((label.equals("Clean using emptiest")) && (value != null))
        {
          this.obBean.setCleanEmptiest(value);
        }
        else if ((label.equals("Unload required")) && (value != null))
        {
          this.obBean.setUnloadRequired(value);

        }
        else if ((label.equals("Library")) && (value != null))
        {
          this.obBean.setLibrary(value);

        }
        else if ((label.equals("DTE")) && (value != null))
        {
          this.obBean.setDte(value);

        }
        else if ((label.equals("Automount")) && (value != null))
        {
          this.obBean.setAutomount(value);

        }
        else if ((label.equals("Error rate")) && (value != null))
        {
          this.obBean.setErrorRate(value);

        }
        else if ((label.equals("Blocking factor")) && (value != null) && (value.indexOf("default") == -1))
        {
          this.obBean.setBlockingFactor(value);

        }
        else if ((label.equals("Max blocking factor")) && (value != null) && (value.indexOf("default") == -1))
        {
          this.obBean.setMaxBlockingFactor(value);

        }
        else if ((label.equals("Current tape")) && (value != null) && (value.indexOf("unknown") == -1))
        {
          this.obBean.setCurrentTape(value);

        }
        else if ((label.equals("Use list")) && (value != null))
        {
          // "all" is stored as is. "none" and an empty value both become "none". Any other value
          // is treated as a range: the use list is set to "se" and the original text is kept as
          // the range.
          if (value.equals("all"))
          {
            this.obBean.setUseList(value);
          }
          else if ((value.equals("none")) || (value.length() <= 0))
          {
            this.obBean.setUseList("none");
          }
          else
          {
            this.obBean.setUseList("se");
            this.obBean.setUseListRange(value);
          }
        }
        else if ((label.equals("Drive usage")) && (value != null))
        {
          String usageValue;
          String usageUnit;
          // This follows the same rule as the clean interval, except that here the keyword "none"
          // marks the absence of a value.
          if (value.indexOf("set") > -1)
          {
            this.obBean.setUsageUnit("");
            this.obBean.setUsageValue("");
          }
          else if (value.equals("none"))
          {
            this.obBean.setUsageUnit(value);
            this.obBean.setUsageValue("");
          }
          else
          {
            // "<value> <unit>"
            usageValue = value.substring(0, value.indexOf(' ')).trim();
            usageUnit = value.substring(value.indexOf(' ') + 1).trim();
            this.obBean.setUsageValue(usageValue);
            this.obBean.setUsageUnit(usageUnit);
          }
        }
      }
      else
      {
        this.obBean.setWwn(value);
      }

    }

    // The bean is cached after parsing so the edit page can read the filled-in fields.
    setCachedObject(pageInfo, "obBean", this.obBean);
  }

  /**
   * Only parameters present in the request overwrite bean fields. Absent parameters leave earlier
   * values, such as those loaded by deviceBean, in place.
   */
  public void setDeviceBeanValues(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    if (request.getParameter("dn") != null)
    {
      this.obBean.setDn(request.getParameter("dn"));
    }

    if (request.getParameter("dtype") != null)
    {
      this.obBean.setDtype(request.getParameter("dtype"));
    }

    if (request.getParameter("wwn") != null)
    {
      this.obBean.setWwn(request.getParameter("wwn"));
    }

    if (request.getParameter("debug") != null)
    {
      this.obBean.setDebug(request.getParameter("debug"));
    }

    // Library-only settings are applied only when dtype is "library". Tape and drive settings are
    // applied only for "tape" or "drive". Any other dtype updates just the common fields above.
    if ((request.getParameter("dtype") != null) && (request.getParameter("dtype").equals("library")))
    {
      if (request.getParameter("barcodeReader") != null)
      {
        this.obBean.setBarcodeReader(request.getParameter("barcodeReader"));
      }
      if (request.getParameter("barcodeRequired") != null)
      {
        this.obBean.setBarcodeRequired(request.getParameter("barcodeRequired"));
      }
      if (request.getParameter("autoClean") != null)
      {
        // When autoClean is "interval", only the interval value and unit are stored, and the
        // autoClean field itself is left unchanged.
        if (request.getParameter("autoClean").equals("interval"))
        {
          if (request.getParameter("cleanIntervalValue") != null)
          {
            this.obBean.setCleanIntervalValue(request.getParameter("cleanIntervalValue"));
          }
          if (request.getParameter("cleanIntervalUnit") != null)
          {
            this.obBean.setCleanIntervalUnit(request.getParameter("cleanIntervalUnit"));
          }
        }
        else
        {
          this.obBean.setAutoClean(request.getParameter("autoClean"));
        }

      }

      if (request.getParameter("cleanEmptiest") != null)
      {
        this.obBean.setCleanEmptiest(request.getParameter("cleanEmptiest"));
      }
      if (request.getParameter("unloadRequired") != null)
      {
        this.obBean.setUnloadRequired(request.getParameter("unloadRequired"));
      }

    }
    else if ((request.getParameter("dtype") != null) && ((request.getParameter("dtype").equals("tape")) || (request.getParameter("dtype").equals("drive"))))
    {
      if (request.getParameter("useList") != null)
      {
        this.obBean.setUseList(request.getParameter("useList"));
      }
      if (request.getParameter("useListRange") != null)
      {
        this.obBean.setUseListRange(request.getParameter("useListRange"));
      }
      if (request.getParameter("usageValue") != null)
      {
        this.obBean.setUsageValue(request.getParameter("usageValue"));
      }
      if (request.getParameter("usageUnit") != null)
      {
        this.obBean.setUsageUnit(request.getParameter("usageUnit"));
      }
      if (request.getParameter("library") != null)
      {
        this.obBean.setLibrary(request.getParameter("library"));
      }
      if (request.getParameter("dte") != null)
      {
        this.obBean.setDte(request.getParameter("dte"));
      }
      if (request.getParameter("automount") != null)
      {
        this.obBean.setAutomount(request.getParameter("automount"));
      }
      if (request.getParameter("errorRate") != null)
      {
        this.obBean.setErrorRate(request.getParameter("errorRate"));
      }
      if (request.getParameter("blockingFactor") != null)
      {
        this.obBean.setBlockingFactor(request.getParameter("blockingFactor"));
      }
      if (request.getParameter("maxBlockingFactor") != null)
      {
        this.obBean.setMaxBlockingFactor(request.getParameter("maxBlockingFactor"));
      }
      if (request.getParameter("currentTape") != null)
      {
        this.obBean.setCurrentTape(request.getParameter("currentTape"));
      }
    }
    setCachedObject(pageInfo, "obBean", this.obBean);
  }

  /**
   * Builds the confirmation page for removing the device selected in the devices table. If the
   * data source cannot be obtained, it falls back to the devices page with a selection error.
   */
  public String getConfirmRemoveDevicePage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    Object element = null;
    String deviceName = null;

    try
    {
      mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
      // The data source is populated before the selection is read, and the table is reset to its
      // first row.
      mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
      mDevicesDS.getDevicesUI().setIndexOfFirstVisibleRow(0);
      deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Only the data source is checked here, not the selected name, so the confirmation message may
    // be formatted with a null name.
    if (mDevicesDS != null)
    {
      Object[] msgArgs = { deviceName };

      String confirmMsg = MessageFormat.format(this.obBundle.getString("CONFIRM_RMDEV"), msgArgs);

      this.obBean.setActionObject(deviceName);
      this.obBean.setConfirmAction("removeDevice");
      this.obBean.setBaseAction("manageDevices");
      this.obBean.setConfirmMsg(confirmMsg);

      setCachedObject(pageInfo, "obBean", this.obBean);

      return "database/ob/obConfirm.jsp";
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }

  /**
   * Removes the device named by the "oaction" parameter, then rebuilds the devices data source so
   * the list no longer shows it.
   */
  protected String onRemoveDevice(PageInfo pageInfo)
  {
    Hashtable mSuccess = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String deviceName = request.getParameter("oaction");
    request.getParameter("adminName");

    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);

    mDeviceObject.removeDevice(deviceName);

    // The stale data source is cleared from the request, the cache and the bean before it is
    // repopulated; otherwise the removed device would still be listed.
    request.setAttribute("devicesDataSourceBean", null);
    setCachedObject(pageInfo, "devicesDataSourceBean", null);

    this.obBean.setDevicesDataSource(null);
    populateDevicesDataSourceBean(pageInfo);

    // The success message is shown only when removal reported no errors. Both paths return the
    // devices page.
    if (mDeviceObject.getErrors().size() == 0)
    {
      Object[] msgArgs = { deviceName };

      String successMsg = MessageFormat.format(this.obBundle.getString("DEVICE_REMOVED"), msgArgs);

      mSuccess.put("titleText", this.obBundle.getString("SUCCESS"));
      mSuccess.put("mainText", successMsg);
      request.setAttribute("info", mSuccess);
    }
    else
    {
      request.setAttribute("errors", mDeviceObject.getErrors());
      request.setAttribute("warnings", mDeviceObject.getWarnings());
      request.setAttribute("info", mDeviceObject.getInfo());

      return getDevicesPage(pageInfo);
    }
    return getDevicesPage(pageInfo);
  }

  /**
   * Discovers devices on a media server. The server name comes either from the "msn" parameter or
   * from the media server table selection.
   */
  protected String onDiscoverDevices(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    MediaserverDS mediaserverDataSourceBean = null;
    String mediaServerName = request.getParameter("msn");
    String pageNum = request.getParameter("pageNum");
    Object element = null;
    Hashtable messages = new Hashtable();

    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);

    // Unless coming from page 44 with a media server name, take the selection from the media server table
    if ((pageNum == null) || (!pageNum.equals("44")) || (mediaServerName == null) || (mediaServerName.length() == 0))
    {
      try
      {
        mediaserverDataSourceBean = (MediaserverDS)getMediaserverDataSourceBean(pageInfo);
        mediaserverDataSourceBean.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      if (mediaserverDataSourceBean != null)
      {
        mediaServerName = mediaserverDataSourceBean.getSelectedElements(pageInfo, "mediaserverUI");
      }
      // With no server selected, the handler returns to the media servers page with a selection
      // error before running any discovery.
      if ((mediaServerName == null) || (mediaServerName.equals("")))
      {
        messages.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
        messages.put("mainText", this.obBundle.getString("ERR_SELECT_MS"));
        request.setAttribute("errors", messages);
        return getMediaServersPage(pageInfo);
      }
    }
    this.current_ms = mediaServerName;
    String discoveredDeviceText = mDeviceObject.discoverDevices(mediaServerName);

    this.obBean.setDeviceText(discoveredDeviceText);
    this.obBean.setHostName(mediaServerName);

    // The cached devices data source is dropped so that the next devices page reloads it and
    // includes the newly discovered devices.
    request.setAttribute("devicesDataSourceBean", null);
    setCachedObject(pageInfo, "devicesDataSourceBean", null);

    this.obBean.setDevicesDataSource(null);

    setCachedObject(pageInfo, "obBean", this.obBean);
    // The success info is always set. When discovery reports errors, those errors are shown
    // alongside it on the media servers page instead of the discovery page.
    messages.put("titleText", this.obBundle.getString("SUCCESS"));
    messages.put("mainText", this.obBundle.getString("MS_CREATED_AND_DISC"));
    request.setAttribute("info", messages);
    request.setAttribute("errors", mDeviceObject.getErrors());
    request.setAttribute("warnings", mDeviceObject.getWarnings());

    if (mDeviceObject.getErrors().size() != 0)
    {
      return getMediaServersPage(pageInfo);
    }
    return "database/ob/obDiscoverDevices.jsp";
  }

  /**
   * Shows a device's log. For the clearLog event, the device name comes from the request parameter
   * instead of the table selection, and the log is cleared as it is read.
   */
  protected String onDeviceOutput(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    String deviceName = null;
    Object element = null;
    String event = request.getParameter("event");

    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);

    if ((event == null) || (!event.equals("clearLog")))
    {
      try
      {
        mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
        mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      if (mDevicesDS != null)
      {
        deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
      }
    }
    else {
      deviceName = request.getParameter("deviceName");
    }

    if ((deviceName != null) && (!deviceName.equals("")))
    {
      this.current_device = deviceName;
      String deviceOutput;
      // The boolean passed to getDeviceDump is true only for the clearLog event.
      if ((event != null) && (event.equals("clearLog")))
      {
        deviceOutput = mDeviceObject.getDeviceDump(deviceName, true);
      }
      else
      {
        deviceOutput = mDeviceObject.getDeviceDump(deviceName, false);
      }

      this.obBean.setDeviceOutput(deviceOutput);
      this.obBean.setDeviceName(deviceName);
      setCachedObject(pageInfo, "obBean", this.obBean);

      // The clear-success message is added only when clearing produced no errors.
      if (((event != null) && (event.equals("clearLog"))) && (mDeviceObject.getErrors().size() == 0))
      {
        Hashtable clear = new Hashtable();

        clear.put("titleText", this.obBundle.getString("SUCCESS"));
        clear.put("mainText", this.obBundle.getString("CLEAR_LOG_SUCCESS"));
        request.setAttribute("info", clear);
      }
      request.setAttribute("errors", mDeviceObject.getErrors());
      request.setAttribute("warnings", mDeviceObject.getWarnings());

      return "database/ob/obViewDeviceLog.jsp";
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }

  /**
   * Shows the volumes of the selected device, or returns to the devices page with a selection
   * error if nothing is selected.
   */
  protected String onDeviceVolumes(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    String deviceName = null;
    Object element = null;
    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    try
    {
      mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
      mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    if (mDevicesDS != null)
    {
      deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
    }

    if ((deviceName != null) && (!deviceName.equals("")))
    {
      this.current_device = deviceName;
      String deviceVolumes = mDeviceObject.getDeviceVolumes(deviceName);

      this.obBean.setDeviceVolumes(deviceVolumes);
      this.obBean.setDeviceName(deviceName);
      setCachedObject(pageInfo, "obBean", this.obBean);

      request.setAttribute("errors", mDeviceObject.getErrors());
      request.setAttribute("warnings", mDeviceObject.getWarnings());
      request.setAttribute("info", mDeviceObject.getInfo());

      return "database/ob/obViewDeviceVolumes.jsp";
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }

  /**
   * Pings the selected device and shows the result on the devices page.
   */
  protected String onPingDev(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    String deviceName = null;
    Object element = null;
    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    try
    {
      mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
      mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    if (mDevicesDS != null)
    {
      deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
    }

    if ((deviceName != null) && (!deviceName.equals("")))
    {
      this.current_device = deviceName;
      String statusMsg = mDeviceObject.pingDev(deviceName);

      boolean noInformation = false;
      Hashtable hInfoHashtable = new Hashtable();

      // A non-empty status is shown as info. An empty status with no errors and no warnings is
      // reported as an error.
      if (statusMsg.length() > 0)
      {
        hInfoHashtable.put("mainText", statusMsg);
      }
      else if ((statusMsg.length() == 0) && (mDeviceObject.getErrors().size() == 0) && (mDeviceObject.getWarnings().size() == 0))
      {
        // Nothing came back at all: reported as an error
        noInformation = true;
        hInfoHashtable.put("mainText", this.obBundle.getString("PING_DEV_NO_INFO"));
        request.setAttribute("errors", hInfoHashtable);
      }

      // Device errors replace the no-information message if both are set, since they are written
      // to the same "errors" attribute.
      if (mDeviceObject.getErrors().size() > 0)
      {
        request.setAttribute("errors", mDeviceObject.getErrors());
      }

      // The noInformation flag keeps the no-information text from also being shown as info.
      if ((hInfoHashtable.size() > 0) && (!noInformation))
      {
        request.setAttribute("info", hInfoHashtable);
      }

      if (mDeviceObject.getWarnings().size() > 0)
      {
        request.setAttribute("warnings", mDeviceObject.getWarnings());
      }

      setCachedObject(pageInfo, "obBean", this.obBean);
      return getDevicesPage(pageInfo);
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }

  /**
   * Shows the device list for the selected device, reusing the device output field of the bean.
   */
  protected String onDeviceList(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    String deviceName = null;
    Object element = null;
    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    try
    {
      mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
      mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    if (mDevicesDS != null)
    {
      deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
    }

    if ((deviceName != null) && (!deviceName.equals("")))
    {
      this.current_device = deviceName;
      String deviceList = mDeviceObject.getDeviceList(deviceName);

      this.obBean.setDeviceOutput(deviceList);

      request.setAttribute("errors", mDeviceObject.getErrors());
      request.setAttribute("warnings", mDeviceObject.getWarnings());
      request.setAttribute("info", mDeviceObject.getInfo());

      setCachedObject(pageInfo, "obBean", this.obBean);

      return "database/ob/obViewDeviceList.jsp";
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }

      
   /**
    * Provides a list of all the devices command that may be performed on a
    * tape library device.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   protected String onDeviceAction(PageInfo info)
   {
       
      Hashtable errors = new Hashtable();
      String jsp = null;
      
      onSubmitForm(info);
      HttpServletRequest request = info.getServletRequest();
      
      DevicesDS devicesDS = null;

      String vdev = null;
      
      // falls back to the event name itself when it names no action field
      String deviceAction = request.getParameter("event");
      
      if (deviceAction.equals("deviceAction"))
      {
          deviceAction = request.getParameter("deviceAction");
      } else if (deviceAction.equals("deviceAction2"))
      {
          deviceAction = request.getParameter("deviceAction2");
      }
       
      
      DeviceObject deviceObject = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, info);
      
      if(request.getParameter("vdev") != null)
      {
          vdev = request.getParameter("vdev");
      }
      else
      {
          try
          {
              devicesDS = (DevicesDS)getDevicesDataSourceBean(info);
              devicesDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, info);         
          }
          catch (Exception e)
          {
              e.printStackTrace();
          }
          
          if(devicesDS != null)
          {
              vdev = devicesDS.getSelectedElements(info, "devicesUI");
          }
      }
      
      if(deviceAction != null)
      {
          String cp = deviceAction;
          
          if(cp.equals("inventory"))
          {
              String result = deviceObject.getDeviceType(vdev);
              
              if(result.equals("tape"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("ERR_SELECT_LIB"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
          }
      }
              
      
      if(vdev != null && !(vdev.equals("")))
      {
          current_device = vdev;
          obBean.setSelectedDevice(vdev);
          
          if(deviceAction != null && (deviceAction.equals("extractvol") 
                                      || deviceAction.equals("importvol") 
                                      || deviceAction.equals("labelvol") 
                                      || deviceAction.equals("unlabelvol")
                                      || deviceAction.equals("mountdev")
                                      || deviceAction.equals("unmountdev")
                                      || deviceAction.equals("loadvol")
                                      || deviceAction.equals("unloadvol")
                                      || deviceAction.equals("movevol")
                                      || deviceAction.equals("insertvol")
                                      || deviceAction.equals("inventory")
                                      || deviceAction.equals("identifyvol")
                                      || deviceAction.equals("clean")
                                      || deviceAction.equals("insertvol")
                                      || deviceAction.equals("exportvol")))            
          {
              String vols = deviceObject.getDeviceVolumes(vdev);
              
              obBean.setDeviceVolumes(vols);
              obBean.setShowVols("vol");
          }

          Object[] actionArgs = {deviceAction};
          
          String devAction = MessageFormat.format(obBundle.getString("DEVICE_ACTION"), actionArgs);
          obBean.setDeviceText(devAction);
          
          obBean.setDn(vdev);
          
          String type = deviceObject.getDeviceType(vdev);
          obBean.setDtype(type);
          
          String text = obBundle.getString("TYPE_LIB");
          obBean.setText(text);
          
          if(deviceAction.equals("inventory"))
          {
              obBean.setDeviceCommand("inventory");
              obBean.setDevOp("inventory");
              obBean.setDeviceOutput(obBundle.getString("INVENTORY_TIP"));
          }
          else if(deviceAction.equals("importvol"))
          {
              String importSpecText = MessageFormat.format(obBundle.getString("SPECIFY_VOLUMES"), actionArgs);    
              obBean.setComment(importSpecText);
              obBean.setDeviceCommand("importvol");
              obBean.setDeviceOutput(obBundle.getString("IMPORT_VOL_TIP"));
          }
          
          else if(deviceAction.equals("exportvol"))
          {
              String exportSpecText = MessageFormat.format(obBundle.getString("SPECIFY_VOLUMES"), actionArgs);    
              obBean.setComment(exportSpecText);
              obBean.setDeviceCommand("exportvol");
              obBean.setDeviceOutput(obBundle.getString("EXPORT_VOL_TIP"));
          }
          
          else if(deviceAction.equals("extractvol"))
          {
              String extractSpecText = MessageFormat.format(obBundle.getString("SPECIFY_VOLUMES"), actionArgs);    
              obBean.setComment(extractSpecText);
              obBean.setDeviceCommand("extractvol");
              obBean.setDeviceOutput(obBundle.getString("EXTRACT_TIP"));
          }
          else if(deviceAction.equals("borrow"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("borrow");
                  obBean.setDeviceOutput(obBundle.getString("BORROW_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("return"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("return");
                  obBean.setDeviceOutput(obBundle.getString("RETURN_TIP"));
              }
          }
          else if(deviceAction.equals("reuse"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("reuse");
                  obBean.setDeviceOutput(obBundle.getString("REUSE_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("insertvol"))
          {
              obBean.setDeviceCommand("insertvol");
              obBean.setDeviceOutput(obBundle.getString("INSERT_VOLUME_TIP"));
          }
          else if(deviceAction.equals("movevol"))
          {
              obBean.setDeviceCommand("movevol");
              obBean.setDeviceOutput(obBundle.getString("MOVE_VOL_TIP"));
          }
          else if(deviceAction.equals("labelvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("labelvol");
                  obBean.setDeviceOutput(obBundle.getString("LABEL_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("unmountdev"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("unmountdev");
                  obBean.setDeviceOutput(obBundle.getString("UNMOUNT_HEADING"));
              }
          }
          else if(deviceAction.equals("mountdev"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("mountdev");
                  obBean.setDeviceOutput(obBundle.getString("MOUNT_TIP"));
              }
          }
          else if(deviceAction.equals("unlabelvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("unlabelvol");
                  obBean.setDeviceOutput(obBundle.getString("UNLABEL_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("clean"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("clean");
                  obBean.setDeviceOutput(obBundle.getString("CLEAN_TIP"));
              }
          }
          else if(deviceAction.equals("loadvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("loadvol");
                  obBean.setDeviceOutput(obBundle.getString("LOAD_VOL_TIP"));
              }
          }
          else if(deviceAction.equals("identifyvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("identifyvol");
                  obBean.setDeviceOutput(obBundle.getString("IDENTIFY_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("unloadvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("unloadvol");
                  obBean.setDeviceOutput(obBundle.getString("UNLOAD_VOL_TIP"));
              }
          }
          else if(deviceAction.equals("clean"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("clean");
                  obBean.setDeviceOutput(obBundle.getString("CLEAN_TIP"));
              }
          }
          request.setAttribute("errors",deviceObject.getErrors());
          request.setAttribute("warnings",deviceObject.getWarnings());
          request.setAttribute("info",deviceObject.getInfo());
          
          setCachedObject(info, "obBean", obBean);
          
          if(deviceAction.equals("clean") || deviceAction.equals("return") || deviceAction.equals("identifyvol") ||  deviceAction.equals("borrow"))
          {
              jsp = "database/ob/obActions.jsp";
          }
          else
          {
              jsp = "database/ob/obDeviceActions.jsp";
          }
          return jsp;
      }
         
      errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
      errors.put("mainText", obBundle.getString("ERR_SELECT_DEV"));
      request.setAttribute("errors",errors);
      jsp = getDevicesPage(info);
      
      return jsp;
   
   }

   /**
    * On Devices page.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   protected String onDevices(PageInfo info)
   {
      String jsp = "database/ob/obManageDevices.jsp";      
      
      onSubmitForm(info);
      HttpServletRequest request = info.getServletRequest();
      
      String adminName = getAdminFromTable(info);
      
      // needed to clear the DeviceObject - on page enter and refresh
      if(request.getParameter("refreshButton") != null && request.getParameter("refreshButton").equals("yes"))
      {
          request.setAttribute("devicesDataSourceBean", null);
          setCachedObject(info, "devicesDataSourceBean", null);   
          obBean.setDevicesDataSource(null);
      }

      
      if (adminName == null || adminName.length() == 0)
      {    
          adminName = request.getParameter("adminName");       
      }
      
      // set page bean attributes 
      obBean.setAdminNameShort(adminName);
      
      if(request.getParameter("deviceListOptions") != null
              && (request.getParameter("deviceListOptions").equals("probDevices") 
              || request.getParameter("deviceListOptions").equals("activeDevices"))
              && ( (request.getParameter("pageNum") == null)
              || !request.getParameter("pageNum").equals("21")))
      {
          if(request.getParameter("deviceListOptions").equals("activeDevices"))
          {
              populateDevicesDataSourceBean(info, false);
              obBean.setOptype("activeDevices");
          }
          else
          {
              populateDevicesDataSourceBean(info, true);
              obBean.setOptype("probDevices");
          }
      }
      else
      {
          populateDevicesDataSourceBean(info);
          obBean.setOptype("allDevices");
      }

         
      return jsp;
   }

   
   /**
    * Runs a device command.  Sets up the page for this device command, 
    * processes the command, and resets the page ready for the next device command in the chain
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   protected String onDeviceCommand(PageInfo info)
   {
      onSubmitForm(info);
      HttpServletRequest request = info.getServletRequest();

      String jsp = null;
      String slot = null;
      String bc = null;
      String es = null;  
      String mountw = null;
      String mounto = null;
      String mountr = null;
      String unload = null;
      String unmount = null;
      String norewind = null;
      String clean = null;
      String att1 = null;
      String att2 = null;
      String unknown = null;
      String unlabeled = null;
      String verify = null;
      String insertClean = null;
      String mmode = null;
      
      //getting the value of clean
      String cleanOld = request.getParameter("clean");
      
      DeviceObject deviceObject = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, info);
      
      String dc = request.getParameter("deviceCommand");
      
      if(dc != null && dc.equals("loadvol"))
      {
          if((request.getParameter("mount") != null) && (request.getParameter("mount").length() > 0))
          {
              String mountmode = request.getParameter("mountmode");
              if(mountmode != null)
              {
                  mmode = mountmode;
              }
          }
          
          String loadv = request.getParameter("loadvolop");
          
          if(loadv != null && loadv.equals("vid"))
          {
              slot = request.getParameter("vid");
          }
          else if(loadv != null && loadv.equals("bc"))
          {
              bc = request.getParameter("bc");
          }
          else if(loadv != null && loadv.equals("es"))
          {
              es = request.getParameter("es");
          }
      }
      else if(dc != null && dc.equals("clean"))
      {
          att1 = request.getParameter("es");
          if(att1 != null)
          {
              clean = "yes";
          }
      }
      else if(dc != null && dc.equals("insertvol"))
      {
          String insertv = request.getParameter("insertop");
          
          if(insertv != null && insertv.equals("vid"))
          {
              slot = request.getParameter("vid");
          }
          else if(insertv != null && insertv.equals("bc"))
          {
              bc = request.getParameter("bc");
          }
          else if(insertv != null && insertv.equals("unknown"))
          {
              unknown = "yes";
          }
          else if(insertv != null && insertv.equals("unlabeled"))
          {
              unlabeled = "yes";
          }
          else if(insertv != null && insertv.equals("clean"))
          {
              verify = "yes";
              insertClean = "yes";
              
              att1 = request.getParameter("att1");
              att2 = request.getParameter("att2");
              
              cleanOld = "yes";
          }
      }
      else if(dc != null && dc.equals("extractvol"))
      {
          String insertv = request.getParameter("volume");
          
          if(insertv != null && insertv.equals("vid"))
          {
              slot = request.getParameter("vid");
          }
          else if(insertv != null && insertv.equals("bc"))
          {
              bc = request.getParameter("bc");
          }
          else if(insertv != null && insertv.equals("se"))
          {
              es = request.getParameter("se");
          }
      }
      else if(dc != null && dc.equals("unmountdev"))
      {
          if(request.getParameter("mountatt") != null && (request.getParameter("mountatt").equals("unload")))
          {
              unload = "yes";
          }
          else if(request.getParameter("mountatt") != null && (request.getParameter("mountatt").equals("norewind")))
          {
              norewind = "yes";
          }
      }
      else if(dc != null && dc.equals("mountdev"))
      {
          if(request.getParameter("mountopt") != null && (request.getParameter("mountopt").equals("read")))
          {
              mountr = "yes";
          }
          else if(request.getParameter("mountopt") != null && (request.getParameter("mountopt").equals("write")))
          {
              mountw = "yes";
          }
          else if(request.getParameter("mountopt") != null && (request.getParameter("mountopt").equals("overwrite")))
          {
              mounto = "yes";
          }
          
          if(request.getParameter("mountatt") != null && (request.getParameter("mountatt").equals("unmount")))
          {
              unmount = "yes";
          }
          else if(request.getParameter("mountatt") != null && (request.getParameter("mountatt").equals("norewind")))
          {
              norewind = "yes";
          }
          
      }
      else
      {
          slot = request.getParameter("vid");
          bc = request.getParameter("bc");
          es = request.getParameter("se");
      }
      
      
      deviceObject.action(request.getParameter("deviceCommand"), 
              request.getParameter("dn"), 
              request.getParameter("dtype"), 
              es,
              request.getParameter("vol"), 
              slot, 
              bc, cleanOld, 
              request.getParameter("force"), 
              request.getParameter("obtaropt"), 
              request.getParameter("iee"), 
              request.getParameter("se_dest"), 
              unload, unmount, norewind, 
              request.getParameter("importopt"), 
              mountw, 
              mounto, 
              mountr, 
              clean,
              mmode, 
              request.getParameter("req"),
              unknown,
              unlabeled,
              verify, 
              insertClean,
              att1,
              att2);
      
      jsp = setupProcessPage(info, request.getParameter("deviceCommand"), new String("manageDevices"), deviceObject.getCommand(), deviceObject);
      
      return jsp;
   }

   /**
    * DO NOT EDIT: Get a DataSourceBean for Devices page. DataSourceBean helps
    * maintain state
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * 
    * @return DataSourceBean for the page
    */
   protected Object getDevicesDataSourceBean(PageInfo info)
   {
      HttpServletRequest request = info.getServletRequest();
      Object bean = getCachedObject(info, "devicesDataSourceBean");
      DevicesDS devicesDataSourceBean = (DevicesDS)bean;
      if (bean == null)
      {
         ObBean ob_bean = (ObBean)getBean(info);
         devicesDataSourceBean = ob_bean.getDevicesDataSource(request);
      }
      request.setAttribute("devicesDataSourceBean",
            devicesDataSourceBean);
      setCachedObject(info,"devicesDataSourceBean",
            devicesDataSourceBean);

      return  devicesDataSourceBean;
   }

  
   /**
    * DO NOT EDIT: This method populates the DataSourceBean with information
    * about what is to be displayed in the table.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    */
   protected void populateDevicesDataSourceBean(PageInfo info)
   {
      try 
      {
         DevicesDS devicesDataSourceBean = (DevicesDS)getDevicesDataSourceBean(info);
         
         devicesDataSourceBean.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass,info);
         
         devicesDataSourceBean.getDevicesUI().setIndexOfFirstVisibleRow(0);
         
         ObBean ob_bean = (ObBean)getBean(info);
         ob_bean.setDeviceObject(devicesDataSourceBean.getDeviceObject());
         } 
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * DO NOT EDIT: This method populates the DataSourceBean with information
    * about what is to be displayed in the table.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @param objCache
    *           Passed on to the data source's populate call
    */
   protected void populateDevicesDataSourceBean(PageInfo info, boolean objCache)
   {
      try 
      {
         DevicesDS devicesDataSourceBean = (DevicesDS)getDevicesDataSourceBean(info);
         
         devicesDataSourceBean.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass,objCache,info);
         
         devicesDataSourceBean.getDevicesUI().setIndexOfFirstVisibleRow(0);
         
         ObBean ob_bean = (ObBean)getBean(info);
         ob_bean.setDeviceObject(devicesDataSourceBean.getDeviceObject());
                
         } 
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   
   /**
    * Confirms the removal of the media server.  Sets up the page for the remove media 
    * server command, processes the command, and resets the page ready for the next 
    * media server command in the chain
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   public String getConfirmRemoveMediaserverPage(PageInfo info)
   {
       MediaserverDS mediaserverds = null;
       String bas = null;
    
      HttpServletRequest request = info.getServletRequest();  
    
      onSubmitForm(info);  
   
   try
   {
       mediaserverds = (MediaserverDS)getMediaserverDataSourceBean(info);  
       mediaserverds.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass,info);
   }
   catch(Exception e)
   {
       e.printStackTrace();
   }
   
   if(mediaserverds != null)
   {
       bas = mediaserverds.getSelectedElements(info, "mediaserverUI");
       
       Object[] confirmArgs = {bas};
       String confirmMsg = MessageFormat.format(obBundle.getString("CONFIRM_RMS"), confirmArgs);
       obBean.setActionObject(bas);
       
       Help.setHelpTopic(request, "oembkup_cs_oracle_backup_media_servers_page");
       
       obBean.setSelectedMS(0);
       obBean.setConfirmAction("removeMediaserver");
       obBean.setBaseAction("confMediaserver");
       obBean.setConfirmMsg(confirmMsg);
       setCachedObject(info, "obBean", obBean);
       
       currentPage = "obDevices";
       
       return "database/ob/obConfirm.jsp";
   }
   else
   {
       Hashtable hash2 = new Hashtable();
       hash2.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
       hash2.put("mainText", obBundle.getString("ERR_SELECT_MS"));
       request.setAttribute("errors", hash2);
       return onMediaServer(info);
   }
   
   }

      
   /**
    * Shows the todo page.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   public String getTodoPage(PageInfo info)
   {
       currentPage = "obTodo";
       return "database/ob/todo.jsp";
   }

  /**
   * Returns null when no connection can be had; the caller then skips attaching it to the object.
   */
  protected EMConnection getPrivateRepConnection(PageInfo pageInfo)
  {
    ConnectionService conSvc = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(),
                                                                         ConnectionService.class.getName());

    EMConnection epConn = null;
    try
    {
      epConn = (EMConnection)conSvc.getPrivateConnection(pageInfo.getServletRequest());
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
    return epConn;
  }

  //////////////////////////////////////////////////////////////////
  // Process mechanism
  //////////////////////////////////////////////////////////////////
  public String setupProcessPage(PageInfo pageInfo, String action, String dest, String errPageName, ObObject obObject)
  {
    // Starts a remote operation in the background, registers it by id in the cached process table,
    // and returns the polling page; onRefresh later finds it by that id.
    HttpServletRequest request = pageInfo.getServletRequest();

    EMConnection repConn = getPrivateRepConnection(pageInfo);

    bean_action = action;

    if (obObject != null && repConn != null)
      obObject.setRepositoryConnection(repConn);

    ObRemoteOpProcessBean processBean = null;

    // The volumes page needs the data source and search state so the process can rebuild the
    // volume list once it completes.
    if (errPageName.equals("manageVolumes"))
    {
      VolumesDS vds = (VolumesDS)getVolumesDataSourceBean(pageInfo);

      processBean = new ObRemoteOpProcessBean(vds, adminHost, adminHostOSUser, adminHostOSPass,
                                              obBean.getSearchCriteria(), obBean.getSearchSections(),
                                              repConn, pageInfo);
    }
    else
      processBean = new ObRemoteOpProcessBean(obObject, errPageName);

    processBean.setAction(action);
    processBean.setDestination(dest);
    processBean.startProcessing();
    getProcessTable(pageInfo).put(processBean.getProcessId(),
                                  processBean);

    request.setAttribute("processId",
                         processBean.getProcessId());

    obBean.setProcessBean(processBean);

    return "/database/ob/processPage.jsp";
  }

  /**
   * The table is created on first use and kept as a cached object, so all requests that share that
   * cache see the same running processes.
   */
  protected Hashtable getProcessTable(PageInfo pageInfo)
  {
    Hashtable processTable = (Hashtable)getCachedObject(pageInfo,
                                                        "processTable");
    if (processTable == null)
    {
      processTable = new Hashtable();
      setCachedObject(pageInfo,
                      "processTable",
                      processTable);
    }
    return processTable;
  }

  //////////////////////////////////////////////////////////////////
  // Refresh handling...
  //////////////////////////////////////////////////////////////////
  public String onRefresh(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String processId = request.getParameter("processId");
    String pageNum = request.getParameter("pageNum");
    ObRemoteOpProcessBean processBean = null;
    // With no page number in the request, the stored last page number is used; if neither is set,
    // the check further down throws NullPointerException.
    if (pageNum == null)
      pageNum = _lastPageNum;

    Hashtable processTable = getProcessTable(pageInfo);
    if (processId != null)
      processBean = (ObRemoteOpProcessBean)processTable.get(processId);

    if (processBean != null)
      bean_action = processBean.getAction();
    else
      bean_action = null;

    // An unfinished process keeps the polling page on screen. Once it has finished, its connection
    // is closed and it is removed from the table, so each result is reported only once.
    if (processBean != null &&
        !processBean.processingDone())
    {
      // still processing...
      return "/database/ob/processPage.jsp";
    }
    else
    {
      String pageName = request.getParameter("pageName");
      // Once the finished process page asks for itself again, the user is sent to the redirect
      // page rather than being shown the result a second time.
      if (pageName != null &&
          pageName.equals("/database/ob/processPage.jsp"))
      {
        // we don't want to see the process page anymore...
        return "/database/ob/redirect.jsp";
      }
      else // we're done...
      {
        Hashtable info = new Hashtable();
        String titleText = "";
        String destination = null;

        if (processBean != null)
        {
          processBean.closeRepConnection();
          processTable.remove(processId);
          // The comparison is by reference, not by string content; when the destination is
          // "manageVolumes", its errors list is shown as "errors" even if it is empty.
          if (processBean.getErrors().size() == 0 && processBean.getDestination() != "manageVolumes")
          {
            String opMsg = obBundle.getString("OP_MSG");
            Object args[] = {processBean.getAction()};
            String mainText = MessageFormat.format(opMsg,
                                                   args);

            titleText = obBundle.getString("SUCCESS");
            info.put("titleText",
                     titleText);
            info.put("mainText",
                     mainText);
            request.setAttribute("info",
                                 info);
          }
          else
          {
            request.setAttribute("errors", processBean.getErrors());
          }

          request.setAttribute("warnings", processBean.getWarnings());
          destination = processBean.getDestination();
        }

        if (destination == null)
        {
          // With no process, page number "5" leads to the volumes page and "7" to the devices
          // page; any other number falls through to the default page.
          if (pageNum.equals("5"))
            destination = "manageVolumes";
          else
            if(pageNum.equals("7"))
              destination = "manageDevices";
            else
              destination = "";
        }

        if (destination.equals("manageDevices"))
        {
          return getDevicesPage(pageInfo);
        }
        else if (destination.equals("manageVolumes"))
        {
          VolumesDS vds;

          // The finished process brings its own volume data with it; without a process, the data
          // source is populated again from the start.
          if(processBean != null)
          {
              vds = processBean.getVolumesDS();
              if (vds != null)
              {
                  request.setAttribute("volumesDataSourceBean", vds);
                  setCachedObject(pageInfo, "volumesDataSourceBean", vds);
              }
          }
          else {
              populateVolumesDataSourceBean(pageInfo);
              getVolumesDataSourceBean(pageInfo);
          }

          return getManageVolumesPage(pageInfo);
        }
        else // fail-safe behavior
        {
          return getDefaultPage(pageInfo);
        }
      }
    }
  }

  private void updateResourceBundle(PageInfo pageInfo)
  {
 Locale locale = pageInfo.getServletRequest().getLocale();
 // The bundle and bean are reloaded only when the request locale is new or has changed, so
 // repeated requests in the same locale reuse them.
 if (m_locale == null || !m_locale.equals(locale)) {
   m_locale = locale;
   obBundle = obUtil.getMsgBundle(pageInfo);
   obBean   = (ObBean)getBean(pageInfo);
   obBean.setObBundle(obBundle);
   resetBeanForLocaleChange(pageInfo);
   }
  }

  private String getPreviousMSDevicePage(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    // The new index is taken before lookForMSDevChanges so the edits of the current page are saved
    // against the current item first. At index 0 the cursor stays put and the page is redrawn.
    int itemIndex = obBean.getMSDevIt()-1;
    ArrayList MSDevices = obBean.getMSDev();

    lookForMSDevChanges(pageInfo);

    if(obBean.getMSDevIt() == 0)
      return "database/ob/obDiscDeviceConf.jsp";
    else {
      obBean.setMSDevIt(itemIndex);
      setMSDevices(pageInfo, MSDevices, itemIndex);
      return "database/ob/obDiscDeviceConf.jsp";
   }
  }

  private String getFinishMSDevicePage(PageInfo pageInfo)
  {
    // Commits every device marked dirty on the current media server, then runs at most one
    // inventory and returns to the media servers page. The device list is cleared on success and
    // on failure alike, so the wizard always restarts from a fresh load.
    HttpServletRequest request = pageInfo.getServletRequest();
    onSubmitForm(pageInfo);
    ArrayList MSDevices = obBean.getMSDev();
    Hashtable info = new Hashtable();
    // index of the library to inventory, -1 if none
    int mInv = -1;

    lookForMSDevChanges(pageInfo);

    DeviceObject devObj = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);

    // The cursor is reset before committing so a later visit starts at the first device.
    obBean.setMSDevIt(0);

    for (int i=0; (MSDevices != null) && (i < MSDevices.size()); i++) {
      if (((DevicesItem)MSDevices.get(i)).getDirty()) {
        if (((DevicesItem)MSDevices.get(i)).getType().equals("drive") ||
            ((DevicesItem)MSDevices.get(i)).getType().equals("tape"))
           devObj.createTape("editDevice",((DevicesItem)MSDevices.get(i)).getName(),
                             null, null, null,
                             ((DevicesItem)MSDevices.get(i)).getLibrary(),
                             ((DevicesItem)MSDevices.get(i)).getDTE(),
                             null, null, null, null, null, null, null,null,
                             ((DevicesItem)MSDevices.get(i)).getStatus());
        else {
          devObj.createLib("editDevice", ((DevicesItem)MSDevices.get(i)).getName(), null, null,
                            null,null, null, null, null, null, null, null,
                            ((DevicesItem)MSDevices.get(i)).getStatus());

          // Only the last dirty library that asked for an inventory is kept here; an earlier
          // request is overwritten, so at most one inventory runs per finish.
          if (((DevicesItem)MSDevices.get(i)).getInventory() == true)
              mInv = i;
        }
      }
    }

    // do single inventory
    if (mInv != -1)
      devObj.inventoryDevice(((DevicesItem)MSDevices.get(mInv)).getName(),"yes");

    if(devObj.getErrors().size() == 0) {
      String titleText = obBundle.getString("SUCCESS");
      info.put("titleText",
               titleText);
      info.put("mainText",
               obBundle.getString("DEVS_CHANGED"));
      request.setAttribute("info",
                           info);
      request.setAttribute("warnings", devObj.getWarnings());
      obBean.setMSDev(null);
      return getMediaServersPage(pageInfo);
    }
    else {
      request.setAttribute("errors", devObj.getErrors());
      obBean.setMSDev(null);
      return getMediaServersPage(pageInfo);
    }
  }

  private String getNextMSDevicePage(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    int itemIndex = obBean.getMSDevIt()+1;
    ArrayList MSDevices = obBean.getMSDev();

    lookForMSDevChanges(pageInfo);

    // Guards against moving past the end; otherwise the cursor advances and the bean fields are
    // refilled for the next device.
    if(obBean.getMSDevIt() >= MSDevices.size())
      return "database/ob/obDiscDeviceConf.jsp";
    else {
      obBean.setMSDevIt(itemIndex);
      setMSDevices(pageInfo, MSDevices, itemIndex);
      return "database/ob/obDiscDeviceConf.jsp";
    }
  }

  /**
   * Folds the submitted form fields into the device at the current cursor. This must run before
   * the cursor moves, or the edits would land on the wrong item.
   */
  private void lookForMSDevChanges(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    int itemIndex = obBean.getMSDevIt();
    ArrayList MSDevices = obBean.getMSDev();

    // was a status change made
    String sta = "nis";
    // Maps the stored status text to the form's "is"/"nis" codes. Any status other than these two
    // texts is treated as "nis", so a submitted "nis" leaves such a device unchanged.
    if (((DevicesItem)MSDevices.get(itemIndex)).getStatus().equals("Not in service"))
        sta = "nis";
    else if (((DevicesItem)MSDevices.get(itemIndex)).getStatus().equals("In service"))
        sta = "is";
    String Status = request.getParameter("status");
    // A missing parameter means the field was not on the submitted form; only a value that differs
    // from the stored one marks the item dirty.
    if (Status != null)
        if(!sta.equals(Status)) {
          ((DevicesItem)MSDevices.get(itemIndex)).setDirty(true);
          ((DevicesItem)MSDevices.get(itemIndex)).setStatus(Status);
        }

    // The branch follows the type shown on the page that was submitted (set by setMSDevices), not
    // the stored item's type.
    if ((obBean.getDtype().equals("drive")) || (obBean.getDtype().equals("tape"))) {
        // changes to the drive dialog
        String dteValue = request.getParameter("dte");
        String libValue = request.getParameter("library");
        String dte = ((DevicesItem)MSDevices.get(itemIndex)).getDTE();
        if(dteValue != null)
          if (!dteValue.equals(dte)) {
            ((DevicesItem)MSDevices.get(itemIndex)).setDirty(true);
            ((DevicesItem)MSDevices.get(itemIndex)).setDTE(dteValue);
          }
        String lib = ((DevicesItem)MSDevices.get(itemIndex)).getLibrary();
        if(libValue !=null)
          if (!libValue.equals(lib)) {
            ((DevicesItem)MSDevices.get(itemIndex)).setDirty(true);
            ((DevicesItem)MSDevices.get(itemIndex)).setLibrary(libValue);
          }
    } else {
        //  was an inventory requested
        String inv = request.getParameter("dii");
        // Only "yes" sets the inventory flag; any other value leaves an earlier request in place,
        // so an inventory once asked for is not cleared here.
        if (inv != null) {
          if (inv.equals("yes")){
            ((DevicesItem)MSDevices.get(itemIndex)).setDirty(true);
            ((DevicesItem)MSDevices.get(itemIndex)).setInventory(true);
          }
        }
    }
  }

  private String getMSDevices(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();

    ArrayList CMSDevices = new ArrayList();

    MediaserverDS msds = null;
    String selectedMS = "";
    try
    {
        msds = (MediaserverDS)getMediaserverDataSourceBean(pageInfo);
        msds.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);

        selectedMS = msds.getSelectedElements(pageInfo,
                                              "mediaserverUI");
        obBean.setSelectedMS(msds.getSelectedMS());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // check datasource/dropdown for a selected mediaserver
    if (msds == null ||
        selectedMS == null || selectedMS.length() == 0) {
        String selErr = obBundle.getString("ERR_SELECTION_ERROR");
        String selErrMsg = obBundle.getString("ERR_SELECT_MS");
        errors.put("titleText",selErr);
        errors.put("mainText", selErrMsg);
        request.setAttribute("errors",errors);
        return getMediaServersPage(pageInfo);
    } else {
        // same mediaserver as before: restart at its first device
        if(obBean.getMSDev() != null && selectedMS.equals(obBean.getMsn()) ) {
          obBean.setMSDevIt(0);
          return "database/ob/obDiscDeviceConf.jsp";
        }
        obBean.setMsn(selectedMS);
    }

    DeviceObject devObj = new DeviceObject(repConn, obBundle, adminHost,  adminHostOSUser, adminHostOSPass, pageInfo);

    // selected devices and known library names
    ArrayList Selecteddevices = devObj.getSelectedDevices();
    ArrayList al = devObj.getDeviceNames("library");

    // library choices, led by a "none" entry
    String[] libs = new String[al.size()+1];
    libs[0] = obBundle.getString("NONE_UC");
    for(int i=0;i<al.size();i++) {
        libs[i+1] = (String)al.get(i);
    }
    obBean.setObAdminHosts(libs);

    // create the new list of devices of the selected mediaserver
    if (Selecteddevices != null && Selecteddevices.size() != 0) {
      for(int i=0; i<Selecteddevices.size(); i++){
        DevicesItem di = (DevicesItem)Selecteddevices.get(i);
        if(di!= null && di.getHost().equals(selectedMS))
            CMSDevices.add((DevicesItem)Selecteddevices.get(i));
      }
    } else {
      String selErr = obBundle.getString("ERROR");
      String selErrMsg = obBundle.getString("ERR_NO_DEVICES");
      errors.put("titleText",selErr);
      errors.put("mainText", selErrMsg);
      request.setAttribute("errors",errors);
      return getMediaServersPage(pageInfo);
    }
    // The list and cursor are stored before the empty check, so an empty list is left in the bean
    // when that error is shown.
    obBean.setMSDev(CMSDevices);
    obBean.setMSDevIt(0);

    // This catches the case where devices exist, but none of them belongs to the selected media
    // server.
    if (CMSDevices == null || CMSDevices.size() == 0) {
      String selErr = obBundle.getString("ERROR");
      String selErrMsg = obBundle.getString("ERR_NO_DEVICES");
      errors.put("titleText",selErr);
      errors.put("mainText", selErrMsg);
      request.setAttribute("errors",errors);
      return getMediaServersPage(pageInfo);
    }

    setMSDevices(pageInfo, CMSDevices, 0);
    return "database/ob/obDiscDeviceConf.jsp";
  }

  private void setMSDevices(PageInfo pageInfo, ArrayList devices, int item)
 {
    pageInfo.getServletRequest();

    // An index past the end leaves the bean fields as they were.
    if (item >= devices.size()) return;
    obBean.setDn(((DevicesItem)devices.get(item)).getName());
    if (((DevicesItem)devices.get(item)).getStatus().equals("In service"))
        obBean.setStatus("is");
    else
        obBean.setStatus("nis");

    // The check is a substring match on the type, so any type text that contains "tape" or "drive"
    // gets the tape settings page.
    if (((DevicesItem)devices.get(item)).getType().indexOf("tape") != -1 ||
        ((DevicesItem)devices.get(item)).getType().indexOf("drive") != -1) {
        obBean.setHeading(obBundle.getString("TAPE_SETTINGS"));
        obBean.setText(obBundle.getString("HEADING_CMSD"));
        obBean.setOcn(obBundle.getString("TYPE_DRIVE"));
        obBean.setDtype("tape");
        obBean.setDte(((DevicesItem)devices.get(item)).getDTE());
        obBean.setLibrary(((DevicesItem)devices.get(item)).getLibrary());
        obBean.setSwitch("noinv");
    } else {
        obBean.setHeading(obBundle.getString("LIBRARY_SETTINGS"));
        obBean.setText(obBundle.getString("HEADING_CMSL"));
        obBean.setOcn(obBundle.getString("TYPE_LIB"));
        obBean.setDtype("library");
        obBean.setSwitch("inv");
    }

    // The next and previous links are shown only when a neighbour exists. For example, with 3
    // devices and item 2, next is cleared and previous is "yes".
    if(devices.size()>item+1)
        obBean.setNext("yes");
    else
        obBean.setNext(null);

    if(item > 0)
        obBean.setPrev("yes");
    else
        obBean.setPrev(null);
  }
} // class ObController
