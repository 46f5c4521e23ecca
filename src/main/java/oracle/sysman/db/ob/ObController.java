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

public class ObController extends PageHandler {

    private static final Category m_logger = Category.getInstance("em.ob");

    private static final String DEFAULT_NDMP_USER = "root";

    private ObBean obBean = null;

    private Locale m_locale = null;
    private ResourceBundle obBundle = null;
    private String currentPage = null;
    private String current_volume = null;
    private String current_device = null;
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
        String event = (String)pageInfo.getServletRequest().getParameter("event");
        String oldEvent = (String)pageInfo.getServletRequest().getParameter("oldEvent");
        String title = (String)obBundle.getString("ORACLE_BACKUP");
        if(currentPage == null)
            currentPage = "";
        if(oldEvent == null)
            oldEvent = "";
        if(currentPage.equals("obAdminSettings")) {
            if( (event != null) && event.length()!=0 && !event.equals("addAdmin") )
                title = (String)(obBundle.getString("EDIT_AH"));
            else
                title = (String)(obBundle.getString("ADD_AH"));
        } else if (currentPage.equals("obManageDevcies")) {
            title = (String)(obBundle.getString("MANAGE_DEVICES"));
        } else if (currentPage.equals("obManageVolumes")) {
            title = (String)(obBundle.getString("MANAGE_VOLUMES"));
        } else if(currentPage.equals("obMediafamily")) {
            title = (String)(obBundle.getString("MEDIA_FAMILIES"));
        } else if(currentPage.equals("obMediaserver")) {
            title = (String)(obBundle.getString("MEDIASERVERS"));
        } else if (currentPage.equals("obDiscDeviceConf")) {
                    // Assumes obBean was set up by earlier request handling; a null bean or a null
                    // device type throws here.
                    if (obBean.getDtype().equals("drive"))
                        title = (String)obBundle.getString("TAPE_SETTINGS");
                    else
                        title = (String)obBundle.getString("LIBRARY_SETTINGS");
        } else if (currentPage.equals("obCreateDevice")) {
             // Unlike the obAdminSettings branch, event is not null-checked here, so a request to
             // this page without an "event" parameter throws NullPointerException.
             if (event.equals("editDevice"))
                    title = (String)obBundle.getString("EDIT_DEVICE");
            else if((event.equals("show") || event.equals("hide")) &&
                     oldEvent.equals("editDevice"))
                    title = (String)obBundle.getString("EDIT_DEVICE");
            else if(event.equals("createDrive") ||
                     (event.equals("show") || event.equals("hide")) &&
                      oldEvent.equals("createDrive"))
                    title = (String)obBundle.getString("CREATE_DRIVE");
            else if(event.equals("createLib") ||
                    (event.equals("show") || event.equals("hide"))
                    && oldEvent.equals("createLib"))
                    title = (String)obBundle.getString("CREATE_LIBRARY");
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
                title = MessageFormat.format(obBundle.getString("DEVICE_ACTIONS"), deviceArgs);          } else if (currentPage.equals("obViewDeviceList")) { title = (String)(obBundle.getString("VIEW_DEVICE_LIST"));
            } else if (currentPage == "obDiscoverDevices") {
                title = (String)(obBundle.getString("DISCOVER_DEVICES"));
        } else if (currentPage.equals("obViewDeviceVolumes")) {
            title = (String)(obBundle.getString("VIEW_DEVICE_VOLUMES"));
        } else if (currentPage.equals("obViewDeviceLog")) {
            title = (String)(obBundle.getString("VIEW_DEVICE_LOG"));
        } else if (currentPage.equals("obManageSections")) {
            title = (String)(obBundle.getString("MANAGE_SECTIONS"));
        } else if(currentPage.equals("obCreateMediafamily")) {
            if (event.equals("editMediafamily"))
                        title = (String)(obBundle.getString("EDIT_MEDIA_FAMILY"));
                    else
                        title =(String)(obBundle.getString("CREATE_MEDIA_FAMILY"));
        } else if (currentPage.equals("obCreateMediaserver")) {
            if (event.equals("editMediaserver"))
                        title = (String)(obBundle.getString("EDIT_MEDIA_SERVER"));
                    else
                        title = (String)(obBundle.getString("CREATE_MEDIA_SERVER"));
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
        String pageNum = (String)pageInfo.getServletRequest().getParameter("pageNum");
        String event = (String)pageInfo.getServletRequest().getParameter("event");
        String oldEvent = (String)pageInfo.getServletRequest().getParameter("oldEvent");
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
            obLink.setText((String)obBundle.getString("ORACLE_BACKUP"));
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
                obLinkAdmin.setText((String)obBundle.getString("ORACLE_BACKUP"));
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
                obLinkAdminSettings.setText((String)(obBundle.getString("EDIT_AH")));
            else
                obLinkAdminSettings.setText((String)(obBundle.getString("ADD_AH")));
            vLinks.addElement(obLinkAdminSettings);

       } else if (currentPage.equals("obManageDevcies")) {
            Link obManageDevicesLink = new Link();
            obManageDevicesLink.setName("obManageDevcies");
            obManageDevicesLink.setDestination("");
            obManageDevicesLink.setText((String)(obBundle.getString("MANAGE_DEVICES")));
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
              obManageVolumesLink.setText((String)(obBundle.getString("MANAGE_VOLUMES")));
              vLinks.addElement(obManageVolumesLink);
        } else if(currentPage.equals("obMediafamily")){

            Link obMediafamilyLink = new Link();
            obMediafamilyLink.setName("obMediafamily");
            obMediafamilyLink.setDestination("");
            obMediafamilyLink.setText((String)(obBundle.getString("MEDIA_FAMILIES")));
            vLinks.addElement(obMediafamilyLink);
        }
        else if(currentPage.equals("obMediaserver")){
        Link obMediafamilyLink = new Link();
            obMediafamilyLink.setName("obMediaserver");
            obMediafamilyLink.setDestination("");
            obMediafamilyLink.setText((String)(obBundle.getString("MEDIASERVERS")));
            vLinks.addElement(obMediafamilyLink);
        } else if(currentPage.equals("obDiscDeviceConf")){
           Link obMediafamilyLink = new Link();
           obMediafamilyLink.setName("obMediaserver");
           obMediafamilyLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "confMediaserver",adminHost));
           obMediafamilyLink.setText((String)(obBundle.getString("MEDIASERVERS")));
           vLinks.addElement(obMediafamilyLink);

            Link obDiscDevConfLink = new Link();
            obDiscDevConfLink.setName("obDiscDeviceConf");
            obDiscDevConfLink.setDestination("");
                    if (obBean.getDtype().equals("drive"))
                        obDiscDevConfLink.setText((String)obBundle.getString("TAPE_SETTINGS"));
                    else
                        obDiscDevConfLink.setText((String)obBundle.getString("LIBRARY_SETTINGS"));

            vLinks.addElement(obDiscDevConfLink);
        } else if (currentPage.equals("obCreateDevice")){
            // Page 21 is the admin-object page; when arriving from it, the Manage Devices step is
            // skipped so the trail links straight back.
            if(pageNum == null || !pageNum.equals("21")) {
                Link obManageDevicesLink = new Link();
                obManageDevicesLink.setName("obManageDevcies");
                obManageDevicesLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "manageDevices",adminHost));
                obManageDevicesLink.setText((String)(obBundle.getString("MANAGE_DEVICES")));
                vLinks.addElement(obManageDevicesLink);
            }
            Link obCreateDeviceLink = new Link();
            obCreateDeviceLink.setName("obCreateDevice");
            obCreateDeviceLink.setDestination("");
            // event was defaulted to "" above, but oldEvent is not defaulted in this method, so a
            // show or hide event without oldEvent throws NullPointerException.
            if (event.equals("editDevice"))
                 obCreateDeviceLink.setText((String)(obBundle.getString("EDIT_DEVICE")));
            else if((event.equals("show") || event.equals("hide")) &&
                     oldEvent.equals("editDevice"))
                obCreateDeviceLink.setText((String)(obBundle.getString("EDIT_DEVICE")));
            else if((event.equals("show") || event.equals("hide")) &&
                      oldEvent.equals("createDrive"))
                obCreateDeviceLink.setText((String)(obBundle.getString("CREATE_DRIVE")));
            else if((event.equals("show") || event.equals("hide"))
                    && oldEvent.equals("createLib"))
                obCreateDeviceLink.setText((String)(obBundle.getString("CREATE_LIBRARY")));
            else
                obCreateDeviceLink.setText((String)(obBundle.getString("CREATE_DEVICE")));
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
            obViewDevicesLink.setText((String)(obBundle.getString("VIEW_DEVICE_LIST")));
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
            obDiscoverDevicesLink.setText((String)(obBundle.getString("DISCOVER_DEVICES")));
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
            obViewDeviceVolumeskLink.setText((String)(obBundle.getString("VIEW_DEVICE_VOLUMES")));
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
            obViewDeviceLogkLink.setText((String)(obBundle.getString("VIEW_DEVICE_LOG")));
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
            obManageSectionspkLink.setText((String)(obBundle.getString("MANAGE_SECTIONS")));
            vLinks.addElement(obManageSectionspkLink);
        } else if(currentPage.equals("obCreateMediafamily")) {
            Link obMediafamilyLink = new Link();
            obMediafamilyLink.setName("obMediafamily");
            obMediafamilyLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "confMediafamily",adminHost));
            obMediafamilyLink.setText((String)(obBundle.getString("MEDIA_FAMILIES")));
            vLinks.addElement(obMediafamilyLink);

            Link obMediafamilypLink = new Link();
            obMediafamilypLink.setName("obCreateMediafamily");
            obMediafamilypLink.setDestination("");
            if (event.equals("editMediafamily"))
                        obMediafamilypLink.setText((String)(obBundle.getString("EDIT_MEDIA_FAMILY")));
            else
                        obMediafamilypLink.setText((String)(obBundle.getString("CREATE_MEDIA_FAMILY")));
            vLinks.addElement(obMediafamilypLink);
        } else if (currentPage.equals("obCreateMediaserver")) {
            Link obMediafamilyLink = new Link();
            obMediafamilyLink.setName("obMediaserver");
            obMediafamilyLink.setDestination(ObUtil.getControllerURIWithPageNum(pageInfo, "confMediaserver",adminHost));
            obMediafamilyLink.setText((String)(obBundle.getString("MEDIASERVERS")));
            vLinks.addElement(obMediafamilyLink);

            Link obMediafamilypLink = new Link();
            obMediafamilypLink.setName("obCreateMediaserver");
            obMediafamilypLink.setDestination("");
            if (event.equals("editMediaserver"))
                        obMediafamilypLink.setText((String)(obBundle.getString("EDIT_MEDIA_SERVER")));
            else
                        obMediafamilypLink.setText((String)(obBundle.getString("CREATE_MEDIA_SERVER")));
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
}
