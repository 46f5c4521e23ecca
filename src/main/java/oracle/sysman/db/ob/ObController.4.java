package oracle.sysman.db.ob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.ob.AdminhostObject;
import oracle.sysman.emo.ob.DeviceObject;
import oracle.sysman.emo.ob.MediaserverObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ObController extends PageHandler
{

  private static final Category m_logger = Category.getInstance("em.ob");
  private ObBean obBean = null;
  private ResourceBundle obBundle = null;
private String currentPage = null;
private String current_as = null;
private EMConnection repConn = null;
private String adminHost = null;
private String adminHostOSUser = null;
private String adminHostOSPass = null;


  protected String onAdminSettings(PageInfo pageinfo)
  {
onSubmitForm(pageinfo);

    HttpServletRequest req = pageinfo.getServletRequest();

// If no event is given and no admin host is registered yet, treat the request as "addAdmin".
String event = req.getParameter("event");
// A missing event counts as "addAdmin" only in DB Console mode, embedded or dedicated non-RAC, and
// only when no admin host row exists yet.
if ((event == null || event.length() == 0) && ((!isDBCAndNotRac(pageinfo) && EMServletUtil.isEmbeddedDBConsoleMode(pageinfo.getServletContext())) || isDBCAndNotRac(pageinfo)))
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
resetBean(pageinfo);
obBean.setObType(tmpType);
obBean.setAdminName(obBundle.getString("ADD_AH"));
obBean.setCreateUpdateText(obBundle.getString("ADD"));
obBean.setCreateUpdateValue("submitAdminHost");
obBean.setSettingsUser("admin");
if (isDBCAndNotRac(pageinfo))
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
	adminHost = getSelectedAdminHost(pageinfo);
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
AdminhostObject obAdminServerClient = new AdminhostObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageinfo);
String tmpType = "1";
obAdminServerClient.getAdminInfo(tmpType, adminHost);
tmpMS = obAdminServerClient.isMS();
String ms = null;
if (tmpMS) ms = "yes";
obBean.setMsRole(ms);
}
setCachedObject(pageinfo,"obBean", obBean);
return "database/ob/obAdminSettings.jsp";
  }

  protected String onSubmitAdminHost(PageInfo pageinfo)
  {
String adminHostName = "";
String asPath = "";
String asUserName = "";
String asPassword = "";
Hashtable fields = new Hashtable();
HttpServletRequest req = pageinfo.getServletRequest();

AdminhostObject obAdminServerClient = new AdminhostObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageinfo);

adminHostName = req.getParameter("adminHostName");
String oldEvent = req.getParameter("oldEvent");
asPath = req.getParameter("installPath");
asUserName = req.getParameter("adminUserName");
asPassword = req.getParameter("adminUserPassword");

onSubmitForm(pageinfo);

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
    // The optype is recorded before resetBean, and onAdminSettings reads it afterwards to decide
    // whether a later visit returns to the add form.
    obBean.setOptype(oldEvent);
    if (ok)
    {

        resetBean(pageinfo);
	adminHost = adminHostName;
        // An empty host name or credentials that fail validation send the user to the credentials
        // page. "finishAdminSubmit" is stored as the old event so setDBAH can later take the host
        // and database from the bean instead of the request.
        if (adminHost == null || adminHost.length() ==0 || !validateAdminHostCredentials(pageinfo, adminHostName, fields))
        {
                obBean.setOldEvent("finishAdminSubmit");
                obBean.setAdminName(adminHostName);
                obBean.setAdminSelection("finishAdminSubmit");
                setCachedObject(pageinfo, "obBean", obBean);
                Help.setHelpTopic(req, "oembkup_cs_oracle_backup_host_credentials_page");
                return "database/ob/obAdminCredentials.jsp";
        }
        else
        	return finishAdminSubmit(pageinfo, adminHostName);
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

public String finishAdminSubmit(PageInfo pageinfo, String adminHostName)
{
HttpServletRequest req = pageinfo.getServletRequest();
Hashtable fields = new Hashtable();
MediaserverObject obMSC = new MediaserverObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageinfo);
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
mainText = (String)MessageFormat.format(obBundle.getString("AH_ADD_ERROR"),objs);
fields.put("titleText",obBundle.getString("ERROR"));
fields.put("mainText",mainText);
req.setAttribute("errors",fields);
//restore the old user/pass
String tmpEvent = req.getParameter("oldEvent");
// The rollback follows the request's oldEvent. An update restores the credentials saved in
// onSubmitAdminHost, and any other origin deletes the host that was just added.
if  (tmpEvent != null && tmpEvent.equals("updateAdmin"))
{
	AdminhostObject obAS = new AdminhostObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageinfo);
	obAS.updateAdminHost(adminHostName, obBean.getAsPath(), obBean.getAsUser(), obBean.getAsPass(), adminHostName);
}
else  //If we got here from addAdmin, delete the server
	removeAdminServer(adminHostName);

// The optype is cleared so the next onAdminSettings call does not take the add branch again
// because of this failed attempt.
obBean.setOptype("");
obBean.setOldEvent(req.getParameter("oldEvent"));
return getAdminSettingsPage(pageinfo);
}
else
{
Object objs[] = {adminHostName};
if (req.getParameter("oldEvent") != null && req.getParameter("oldEvent").equals("updateAdmin"))
        mainText = (String)MessageFormat.format(obBundle.getString("AS_UPDATED"),objs);
else
        mainText = (String)MessageFormat.format(obBundle.getString("AS_ADDED"),objs);
fields.put("titleText",obBundle.getString("SUCCESS"));
fields.put("mainText",mainText);
req.setAttribute("info",fields);
// Only ObType values 1, 2 and 3 link the database to the admin host. Type 2 then returns the host
// name itself rather than a page path, so a caller using this type must handle a non-page result.
if (obBean.getObType() != null && (obBean.getObType().equals("1") || obBean.getObType().equals("2") || obBean.getObType().equals("3")))
	 setDBAH(pageinfo);
if (obBean.getObType() != null && obBean.getObType().equals("2"))
{
	return(adminHostName);
}
if (obBean.getObType() != null && obBean.getObType().equals("1"))
{
 return(getAdminObjectPage(pageinfo));
}

if (EMServletUtil.isEmbeddedDBConsoleMode(pageinfo.getServletContext()))
{
	obBean.setAdminNameShort(adminHostName);
	return onAdminObject(pageinfo);
}
else
{
return(getDefaultPage(pageinfo));
}
}
}

public String getDBAdminServerSelectionPage(PageInfo pageinfo, String optype, String event)
{
HttpServletRequest req = pageinfo.getServletRequest();
Help.setHelpTopic(req, "oembkup_cs_oracle_backup_select_administrative_server_page");
currentPage = "obAdminDBCreds";
return onDBAdminServerSelectionPage(pageinfo, optype, event);
}

public String onDBAdminServerSelectionPage(PageInfo pageinfo, String optype, String event)
{
HttpServletRequest req = pageinfo.getServletRequest();
String adminHosts[] = null;
String databaseName;
String mainText;
String tmpQry = "select host_name from mgmt_targets where target_gui=?";
databaseName = getStringSQLQuery(tmpQry,optype);
Object objs[] = {databaseName};
mainText = (String)MessageFormat.format(obBundle.getString("DB_AH_SELECT_HEADING"),objs);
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

public boolean setDBAH(PageInfo pageinfo)
{
HttpServletRequest req = pageinfo.getServletRequest();
String oldEvent = req.getParameter("oldEvent");
String adminHost = null;
if (EMServletUtil.isEmbeddedDBConsoleMode(pageinfo.getServletContext()))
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

 public String getRemoveMediaServerPage(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    Help.setHelpTopic(httpservletrequest, "oembkup_cs_oracle_backup_remove_media_server_page");
    currentPage = "obMediaserver";
    return onRemoveMediaServer(pageinfo);
  }

  public String getMediaServersPage(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    Help.setHelpTopic(httpservletrequest, "oembkup_cs_oracle_backup_media_servers_page");
    currentPage = "obMediaserver";
    return onMediaServer(pageinfo);
  }

  public String getCreateMediaServersPage(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    Help.setHelpTopic(httpservletrequest, "oembkup_cs_oracle_backup_create_edit_media_servers_page");
    currentPage = "obCreateMediaserver";
    return onCreateMediaServer(pageinfo);
  }

  public String getSubmitMediaServersPage(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    currentPage = "obMediaserver";
    return onSubmitMediaServer(pageinfo);
  }

  protected String onMediaServer(PageInfo pageinfo)
  {
onSubmitForm(pageinfo);
    HttpServletRequest req = pageinfo.getServletRequest();

obBean.setAdminNameShort(getAdminFromTable(pageinfo));

// A refresh drops the cached media server data source from the request, the page cache and the
// bean, so populateMediaserverDataSourceBean builds it again.
if (req.getParameter("refreshButton") != null && req.getParameter("refreshButton").equals("yes"))
 {
        req.setAttribute("mediaserverDataSourceBean", null);
        setCachedObject(pageinfo, "mediaserverDataSourceBean", null);
        obBean.setMediaserverDataSource(null);
}
DeviceObject obDD = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageinfo);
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
	icrumbs.put(obBundle.getString("MANAGE_DEVICES"), ObUtil.getDevicesURLWithLabel(pageinfo, obBundle.getString("MANAGE_DEVICES"), adminHost));
	req.setAttribute("idest", icrumbs);

		Hashtable fields = new Hashtable();
		fields.put("titleText",obBundle.getString("OB_NOTE"));
		fields.put("mainText",obBundle.getString("OB_DD_TEXT"));
		req.setAttribute("info",fields);
	}


	populateMediaserverDataSourceBean(pageinfo);
    return "database/ob/obMediaserver.jsp";
  }

protected String onProcessMSVars(PageInfo pageinfo)
   {
   HttpServletRequest req = pageinfo.getServletRequest();
   String event = req.getParameter("event"); 	
   VarsDS bean = (VarsDS)getVarsDataSourceBean(pageinfo);
   // The rows typed on the form are saved before a row is added or deleted, so edits to other rows
   // are kept. A missing event throws here.
   saveMSVars(pageinfo);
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

}
