package oracle.sysman.db.ob;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.creds.HostCredsBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emo.ob.AdminhostObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ObController extends PageHandler
{
  private static final Category  m_logger       = Category.getInstance("em.ob");
 
  private ObBean                 obBean         = null;
  private ResourceBundle         obBundle       = null;
  private String                 currentPage    = null;
  private String                 current_as     = null;
  private EMConnection           repConn        = null;
  private String                 adminHost      = null;
  private String                 adminHostOSUser = null;
  private String                 adminHostOSPass = null;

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
    String adminHostName = (String) request.getParameter("adminHostName");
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
    Object value = (Object) session.getAttribute(key);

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
    Hashtable hashtable = new Hashtable();
    pageInfo.getServletRequest();
    getBean(pageInfo);
    

    if((hashtable != null) && !hashtable.isEmpty())
    {
    	return hashtable;
    }
	return hashtable;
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
      bean = (Object) getAdminhostDataSourceBean(pageInfo);
    else
	if (pageNum.equals("1")) //Media Server
	  bean = (Object) getMediaserverDataSourceBean(pageInfo);
    else
	if (pageNum.equals("2")) //Media Family
	  bean = (Object) getMediafamilyDataSourceBean(pageInfo);
    else
	if (pageNum.equals("36")) //Targets
	  bean = (Object) getTargetsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("5")) //Volumes
	  bean = (Object) getVolumesDataSourceBean(pageInfo);
    else
	if (pageNum.equals("9")) //Sections
	  bean = (Object) getSectionsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("7")) //Devices
	  bean = (Object) getDevicesDataSourceBean(pageInfo);
    else
	if (pageNum.equals("21"))
	  bean = (Object) getDevicesDataSourceBean(pageInfo);
    else
	if (pageNum.equals("37"))
	  bean = (Object) getTargetsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("34")) //Attachment
	  bean = (Object) getAttachmentsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("44")) //Variables
	  bean = (Object) getVarsDataSourceBean(pageInfo);
    else
	if (pageNum.equals("37"))
	  bean = (Object) getTargetsDataSourceBean(pageInfo);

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
	    forwardPage = (String) getTargetsPage(pageInfo);
	  } else
	    if (sourceObject instanceof VolumesUI) {
	      forwardPage = (String) getVolumesPage(pageInfo);
	    } else
	      if (sourceObject instanceof SectionsUI) {
	        forwardPage = (String) getSectionsPage(pageInfo);
	      } else
	        if (sourceObject instanceof AttachmentsUI) {
	          forwardPage = (String) getCreateDevicePage(pageInfo);
	        } else
	          if (sourceObject instanceof AdminhostUI) {
	            forwardPage = (String) getDefaultPage(pageInfo);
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
    String enteredUName = (String) ((String) request
        .getParameter("userName"));
    String enteredUPwd = (String) ((String) request
        .getParameter("secretPassword"));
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
      errors.put("titleText", (String) obBundle
          .getString("ERROR_VALIDATION_TITLE"));
      errors.put("mainText", (String) obBundle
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
    HostCredsBean hb = (HostCredsBean)obBean.getHostCredsBean(pageInfo, adminHostString);
    return hb;
  }
 
  private String onRemoveAdminHost(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String adminHostRemove;
 
    onSubmitForm(pageInfo);

    adminHostRemove = (String)request.getParameter("oaction");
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

	} catch (SQLException s) {
		m_logger.error("ObController.onRemoveAdminHost(deleteAdminHost) SQLException: " + s);
	} finally {
	    JDBCUtil.close(pstmt, rs);
	}

	try {
	    sql = "DELETE FROM MGMT_OB_ADMIN_CLIENT_DB WHERE ob_admin_host = ?";
	    pstmt = repConn.prepareStatement(sql);
	    pstmt.setString(1, adminHostRemove);
	    pstmt.execute();
	    pstmt.close();

	} catch (SQLException s) {
		m_logger.error("ObController.onRemoveAdminHost(deleteAdminHostFromDBClient) SQLException: " + s);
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
      errors.put("titleText", (String) obBundle
          .getString("ERR_SELECTION_ERROR"));
      errors.put("mainText", (String) obBundle.getString("ERR_SELECT_AH"));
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

}
