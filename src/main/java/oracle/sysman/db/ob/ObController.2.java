package oracle.sysman.db.ob;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.rsc.ob.OBMsg;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.ob.AdminhostObject;
import oracle.sysman.util.gui.TimeUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ObController extends PageHandler
{

  private static final Category m_logger = Category
      .getInstance("em.ob");                 //$NON-NLS-1$

  private ObBean obBean    = null;

  private ResourceBundle obBundle = null;

  private String currentPage = null;

  private ObUtil obUtil = null;

  private String _lastPageNum = null;

  private EMConnection repConn = null;

  private String adminHost = null;

  private String adminHostOSUser = null;

  private String adminHostOSPass = null;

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
    cancelURL = (String)request.getParameter("cancelURL");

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
        return true;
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
}
