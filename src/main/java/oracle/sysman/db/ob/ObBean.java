/*
 * Holds the page state for managing admin hosts, media servers, media families, devices, volumes
 * and backup reports. Most members are plain accessors: pages write form values on submit and read
 * them back on render. Every label and message comes from the resource bundle given to
 * setObBundle, so that call must come before any method that reads it. Table data sources are
 * built lazily on first get from a domain object, the bundle and the current request, then reused
 * until a setter replaces them. A few accessors add rules of their own: placeholder droplist text
 * is filtered out, content types and restricted devices keep their own list rules, and the
 * resource device list is filtered by the current search filter.
 */
package oracle.sysman.db.ob;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.creds.HostCredsBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.AdminhostObject;
import oracle.sysman.emo.ob.AttachmentObject;
import oracle.sysman.emo.ob.DeviceObject;
import oracle.sysman.emo.ob.MediafamilyObject;
import oracle.sysman.emo.ob.MediaserverObject;
import oracle.sysman.emo.ob.ObRemoteOpProcessBean;
import oracle.sysman.emo.ob.OconfObject;
import oracle.sysman.emo.ob.SectionObject;
import oracle.sysman.emo.ob.VarsObject;
import oracle.sysman.emo.ob.VolumeObject;
import oracle.sysman.emo.util.rec.RecUtils;

/**
 * Fields fall into three kinds: domain objects that feed data sources, lazily built data sources,
 * and form values with their starting defaults.
 */
public class ObBean {
  /**
   * Domain objects passed to the data source constructors in the get...DataSource methods. Of
   * these, only m_deviceObject has a setter in this class, and the device count methods also read
   * it directly.
   */
  private OconfObject m_oconf = null;
  private DeviceObject m_deviceObject = null;
  private VolumeObject m_volumeObject = null;
  private SectionObject m_sectionObject = null;
  private AdminhostObject m_adminhostObject = null;
  private AttachmentObject m_attachmentsObject = null;
  private VarsObject m_varsObject = null;
  private MediaserverObject m_mediaserverObject = null;
  private MediafamilyObject m_mediafamilyObject = null;

  /**
   * Cached data sources. Each stays null until its getter first runs. Setting one to null through
   * its setter makes the next get build a fresh one.
   */
  private AttachmentsDS m_attachmentsDataSource = null;
  private VarsDS m_varsDataSource = null;
  private MediaserverDS m_mediaserversDataSource = null;
  private MediafamilyDS m_mediafamiliesDataSource = null;
  private AdminhostDS m_adminhostsDataSource = null;
  private VolumesDS m_volumesDataSource = null;
  private SectionsDS m_SectionsDataSource = null;
  private TargetsDS m_TargetsDataSource = null;
  private DevicesDS m_devicesDataSource = null;
  private OconfDS m_OconfsDataSource = null;

  /**
   * Selection state for the different tables and lists. m_selectedD starts at 1 while the other
   * int selections start at 0.
   */
  private String m_selected = null;
  private int m_selectedAH = 0;
  private int m_selectedMF = 0;
  private int m_selectedMS = 0;
  private int m_selectedD = 1;
  private int m_selectedA = 0;
  private int m_selectedV = 0;
  private int m_selectedS = 0;
  private String m_dest = null;
  private String m_as_user = null;   // Administration Server User
  private String m_as_pass = null;   // Administration Server Password	
  private String m_as_path = null;   // Administration Server Path
  private String m_ob_type = null;   // radio Selection/value
  private String m_ms =null;          //Media Server 
  private String m_text = null;
  private String m_heading = null;
  private String m_dbc = null;
  private String m_intro_text = null;
  private String m_status = null;
  private String m_prev = null;
  private String m_next = null;
  private String m_switch = null;
  private String m_suppress = null;
  private String m_countms = null;
  private String m_count_NIS_MS = null;
  private String m_countmf = null;	
  private String m_count_pj = null;	
  private String m_count_npj = null;	
  private String m_show_vols = null;
  private String m_countvols = null;
  private String m_adminstatus= null;
  private String m_admin_selection = null;
  private String m_adminnameshort = null;
  private String m_adminname = null;
  /**
   * Operation type used until setOptype stores another value.
   */
  private String m_optype = "manageDevices";
  private String obAdmin = null;
  private String obMediaserver = null;
  private String obMediafamily = null;
  private String obSurpressComm = null;

  //Device editor 
  private String m_baseAction=null; 
  private String m_confirmAction=null;
  private String m_confirmMsg=null; 
  private String m_actionObject=null;
  private String m_deviceOutput=null;
  private String m_deviceVolumes=null;
  private String m_deviceName=null;
  private String m_dev_op=null;
  private String m_db_state=null;

  private String m_db=null;
  private String m_db_id=null;
  private String m_db_host=null;

  /**
   * Content types in insertion order. setContentTypes keeps the list free of duplicates and
   * expands "[all]" into the four known types.
   */
  private ArrayList m_contentTypes = new ArrayList();

  private String m_ocn= null;	

  private String m_old_event = null;
  private String m_create_update_text = null;
  private String m_create_update_value = null;

  //Add "Settings" for "Backup" operator 
  private String m_settings_name = null;
  private String m_settings_path = null;
  private String m_settings_user = null;
  private String m_settings_pass = null;
  
  // Search
  private String m_search_criteria;
  private String m_search_sections;
  private String m_parent_volume = null;

  /**
   * Media family names as a plain array; it is stored and returned as given, with no copy.
   */
  private String[] m_media_families;  //Media family List box
  //Create new or Update media family
  private String m_mf_name = null;
  private String m_mf_rt = null;
  private String m_mf_rtv = null;
  private String m_mf_rtu = null;
  private String m_mf_vid = null;
  private String m_ww_value = null;
  private String m_ww_units = null;
  private String m_mf_same = null;
  private String m_mf_file = null;
  private String m_comment = null;
  //Add/Update a media server
  private String m_ms_name = null;  
  private String m_ms_ip = null;   
  private String m_ms_access_method = null; 	                
  private String m_ms_auth_type = null;             
  private String m_ms_username = null;             
  private String m_ms_backup_type = null;
  private String m_ms_proto_ver = null;             
  private String m_ms_port = null;
  private String m_ms_password = null;
  private String m_ms_password_opt = null;
  
  //Add/Update device stuff
  private String m_is_run_command = null;
  private String m_device_text=null;
  private String m_device_command=null;
  private String m_selected_device=null;
  /**
   * Form values for adding or editing a device. They are only stored and returned here, with no
   * parsing or checks.
   */
  private String m_dn =null, m_dtype =null, m_wwn =null, m_debug = null;
  private String m_auto_clean=null,    m_clean_emptiest=null,    m_clean_interval_value=null, m_clean_interval_unit=null, m_barcode_reader=null;
  private String m_barcode_required=null,    m_unload_required=null,    m_library=null,    m_dte=null, m_automount=null;
  
  private String m_error_rate = null;
  private String m_blocking_factor = null;
  private String m_max_blocking_factor = null;
  private String m_current_tape=null;

  //Device Path Enable/Disable
  private String m_use_list = null;
  private String m_use_list_range = null;

  //Usage value/units
  private String m_usage_value = null;
  private String m_usage_unit = null;

  //Advanced Options
  private String m_force = null;
  private String m_position = null;
  private String m_rwt = null;
  private String m_crwt = null;
  private String m_AdmHostDeviceTitle = null;
  /**
   * Restricted devices in insertion order. Unlike m_contentTypes, duplicates are kept; only the
   * "[none]" marker is rejected.
   */
  private ArrayList m_restrictedDevices = new ArrayList();

  // Backup Report
  private String m_copynum = null;

  // links
  private String m_host_link = null;
  private String m_alerts_link = null;
  private String m_job_link = null;
  private String m_mf_link = null;
  private String m_php_ip_link = null;
  private String m_php_p_link = null;
  private String m_php_link = null;
  private String m_backup_report_link= null;
  private String m_recovery_catalog_link= null;

  /**
   * Advanced options start off, and m_ob_conf starts true until setObConf changes it.
   */
  private boolean m_adv_options = false;
  private boolean m_ob_conf = true;
  private int m_is_rac = 0;

//  Database Adminhosts
  private String[] m_ob_adminhosts;

  private String[] m_ob_ms;

  /**
   * Media server device list, plus an int position stored beside it; this class only stores and
   * returns both.
   */
  private ArrayList m_ms_devices = null;
  private int m_ms_devices_it = 0;
  /**
   * Resource device list. The String setter appends to it, and getObResDev filters it by
   * m_searchFilter.
   */
  private  ArrayList m_ob_resdev = new ArrayList();

  /**
   * Source of every label and message this class returns or formats. It stays null until
   * setObBundle runs, so the bundle-reading getters fail before then.
   */
  private ResourceBundle m_obBundle = null;

  private ListDataObjectList operationChoice = null;

  /**
   * Cached host credentials. getHostCredsBean rebuilds the bean when the requested target changes.
   */
  private HostCredsBean m_HostCredsBean = null;

  private ObRemoteOpProcessBean m_processBean = null;

  /**
   * Built once by getRestrictionsDS and reused after that.
   */
  private RestrictionsDS m_restrictionsDS = null;
  
  /**
   * Starts empty, so getObResDev returns the whole list until a filter is set. clearSearchFilter
   * puts this empty state back.
   */
  private String m_searchFilter = "";
  
  public void setPending(String value) {
      m_count_pj = value;
  }
  
  public String getPending() {
      return m_count_pj;
  }
  
  public void setUserInputPending(String value) {
      m_count_npj = value;
  }
  
  public String getUserInputPending() {
      return m_count_npj;
  }
  
  public void setCountMF(String value) {
      m_countmf = value;
  }
  
  public String getCountMF() {
      return m_countmf;
  }
    
  public void setShowVols(String value) {
      m_show_vols = value;
  }
    
  public String getShowVols() {
      return m_show_vols;
  }
    
  public void setSelected(String value) {
      m_selected = value;
  }
    
  public String getSelected() {
      return m_selected;
  }
    
  public void setSelectedD(int value) {
      m_selectedD= value;
  }
    
  public int getSelectedD() {
      return m_selectedD;
  }
 
  public void setSelectedAH(int value) {
      m_selectedAH= value;
  }
    
  public int getSelectedAH() {
      return m_selectedAH;
  }

  public void setSelectedMF(int value) {
      m_selectedMF= value;
  }
    
  public int getSelectedMF() {
      return m_selectedMF;
  }
 
  public void setSelectedMS(int value) {
      m_selectedMS= value;
  }
    
  public int getSelectedMS() {
      return m_selectedMS;
  }
 
  public void setSelectedV(int value) {
      m_selectedV= value;
  }
    
  public int getSelectedV() {
      return m_selectedV;
  }
 
  public void setSelectedS(int value) {
      m_selectedS= value;
  }
    
  public int getSelectedS() {
      return m_selectedS;
  }

  public String getDBC(){
    return m_dbc;
  }
  
  public void setDBC(String value) {
    m_dbc = value;
  }
  
  public void setObType(String value) {
	  m_ob_type = value;
  }
    
  public String getObType() {
      return m_ob_type;
  }
  
  public void setDest(String value) {
	  m_dest = value;
  }
    
  public String getDest() {
      return m_dest;
  }
  
  public void setAsUser(String value) {
      m_as_user = value;
  }
    
  public String getAsUser() {
      return m_as_user;
  }
  
  public void setAsPath(String value) {
	  m_as_path = value;
  }
    
  public String getAsPath() {
      return m_as_path;
  }
  
  public void setAsPass(String value) {
      m_as_pass = value;
  }
    
  public String getAsPass() {
      return m_as_pass;
  }
  
  //add Media Server role
  public void setMsRole(String value) {
      m_ms = value;
  }
    
  public String getMsRole() {
      return m_ms;
  }

  public void setText(String value) {
  	m_text = value;
   }
  
  public String getIntroText() {
   	return m_intro_text;
  }
  
  public void setHeading(String value) {
  	m_heading = value;
  }
  
  public String getHeading() {
  	return m_heading;
  }
  
  public void setIntroText(String value) {
  	m_intro_text = value;
  }
  
  public String getText() {
   	return m_text;
  }

  public void setSuppress(String value) {
   	m_suppress = value;
  }
  
  public String getSuppress() {
   	return m_suppress;
  }

  public void setStatus(String value) {
   	m_status = value;
  }
  
  public String getStatus() {
   	return m_status;
  }

  public void setPrev(String value) {
   	m_prev = value;
  }
  
  public String getPrev() {
   	return m_prev;
  }

  public void setNext(String value){
   	m_next = value;
  }
  
  public String getNext() {
   	return m_next;
  }

  public void setSwitch(String value) {
   	m_switch = value;
  }
  
  public String getSwitch() {
   	return m_switch;
  }

  public void setCountMS(String value) {
  	m_countms = value;
  }
  
  public String getCountMS() {
   	return m_countms;
  }

  public void setCountNISMS(String value) {
  	m_count_NIS_MS = value;
  }
  
  public String getCountNISMS() {
  	// A null count becomes "0", so the tip and message built from it always carry a number string.
  	if (m_count_NIS_MS == null)
  		return "0";
   	return m_count_NIS_MS;
  }
  
  /**
   * Fills {0} of PROBLEM_SERVER_TIP with the count from getCountNISMS, so an unset count shows as
   * "0". The argument is already a String, so MessageFormat inserts it without number formatting.
   */
  public String getMediaserverTip() {
  	Object obj[] = new Object[]{getCountNISMS()}; 
  	return MessageFormat.format(m_obBundle.getString("PROBLEM_SERVER_TIP"),obj); 
  }
  

  /**
   * Uses the same null-to-"0" rule as getCountNISMS, written inline, then formats MS_NIS_MSG. For
   * example, a count of "3" fills {0} with "3".
   */
  public String getCountNISMsg() {
  	String l_count = m_count_NIS_MS;
  	if (l_count == null)
  		l_count = "0";
  	Object obj[] = new Object[]{l_count}; 
  	return MessageFormat.format(m_obBundle.getString("MS_NIS_MSG"),obj); 
  }

  public void setCountVolumes(String value) {
  	m_countvols = value;
  }
  
  public String getCountVolumes() {
   	return m_countvols;
  }

  public void setAdminSelection(String value) {
  	m_admin_selection = value;
  }
  
  public String getAdminSelection() {
   	return m_admin_selection;
  }

  public void setAdminStatus(String value) {
  	m_adminstatus = value;
  }
  
  public String getAdminStatus() {
   	return m_adminstatus;
  }


  public void setAdminNameShort(String value) {
  	m_adminnameshort = value;
  }
  
  public String getAdminNameShort() {
   	return m_adminnameshort;
  }

  public void setAdminName(String value) {
  	m_adminname = value;
  }

  /**
   * Drops the value when it equals the NO_ADMINHOSTS_DROPLIST text, which getObAdminHostsDisplay
   * shows when there are no hosts. Submitting that placeholder therefore leaves the current admin
   * name unchanged. A null value skips the check and clears the name.
   */
  public void setAdminNameWrapper(String value) {
    if (value != null && value.equals(m_obBundle.getString("NO_ADMINHOSTS_DROPLIST")))
      return;

    setAdminName(value);
  }
  
  public String getAdminName() {
   	return m_adminname;
  }

  /**
   * Null and empty names both count as undefined, here and in the three getters below. Each of
   * them picks between two bundle keys on that test.
   */
  public String getAdminNameDisplay() {
    if ( getAdminName() == null || getAdminName().length() <= 0 )
      return m_obBundle.getString("NOT_DEFINED");
   	return getAdminName();
  }

  /**
   * An undefined name selects the configure title; any non-empty name selects the login title.
   */
  public String getAdminLoginTitle() {
    if ( getAdminName() == null || getAdminName().length() <= 0 )
      return m_obBundle.getString("CONFIGURE_ADMINHOST");
    else
      return m_obBundle.getString("LOGIN_ADMINHOST");
  }

  public String getAdminLoginIntro() {
    if ( getAdminName() == null || getAdminName().length() <= 0 )
      return m_obBundle.getString("LOGIN_INTRO1");
    else
      return m_obBundle.getString("LOGIN_INTRO2");
  }

  public String getAdminHostCredsIntro() {
    if ( getAdminName() == null || getAdminName().length() <= 0 )
      return m_obBundle.getString("CREDS_INTRO1");
    else
      return m_obBundle.getString("CREDS_INTRO2");
  }

  
  public void setObBundle(ResourceBundle obBundle) {
	m_obBundle = obBundle;
  }

  public void setObAdmin(String value) {
  	obAdmin = value;
  }
  
  public String getObAdmin() {
   	return obAdmin;
  }
  
  public void setMediaserver(String value) {
  	obMediaserver = value;
  }
  
  public String getMediaserver() {
   	return obMediaserver;
  }

  public void setDevOp(String value) {
  	m_dev_op = value;
  }
  
  public String getDevOp() {
   	return m_dev_op;
  }

  public void setDeviceName(String value) {
  	m_deviceName = value;
  }
  
  public String getDeviceName() {
   	return m_deviceName;
  }

  public void setDeviceOutput(String value) {
  	m_deviceOutput = value;
  }
  
  public String getDeviceOutput() {
   	return m_deviceOutput;
  }

  public void setDeviceVolumes(String value) {
  	m_deviceVolumes =  value;
  }
  
  public String getDeviceVolumes() {
   	return m_deviceVolumes;
  }

  public void setSurpressComm(String value) {
	obSurpressComm = value;
  }
  
  public String getSurpressComm() {
   	return obSurpressComm;
  }

  public void setBaseAction(String action) {
	m_baseAction = action;
  }
  
  public String getBaseAction() {
   	return m_baseAction;
  }

  public void setAdvancedOptions(boolean value) {
	m_adv_options = value;
  }
  
  public boolean getAdvancedOptions() {
   	return m_adv_options;
  }

  public void setActionObject(String value) {
	m_actionObject = value;
  }
  
  public String getActionObject() {
   	return m_actionObject;
  }

  public void setConfirmMsg(String value) {
	m_confirmMsg = value;
  }
  
  public String getConfirmMsg() {
   	return m_confirmMsg;
  }

  public void setConfirmAction(String value) {
	m_confirmAction = value;
  }
  
  public String getConfirmAction() {
   	return m_confirmAction;
  }

  public void setOptype(String value) {
	m_optype = value;
  }
  
  public String getOptype() {
   	return m_optype;
  }

  public void setObMediafamily(String value) {
	obMediafamily = value;
  }
  
  public String getObMediafamily() {
   	return obMediafamily;
  }

  public String getDatabaseName() {
    return m_db;
  }
  
  public void setDatabaseName(String value) {
    m_db = value;
  }
  
  public String getDatabaseID() {
	return m_db_id;
  }
  
  public void setDatabaseID(String value) {
  	m_db_id = value;
  }
  
  public void setHostName(String value) {
	m_db_host = value;
  }
  
  public String getHostName() {
	return m_db_host;
  }
  
  public void setObAdminHosts(String[] value) {
  	m_ob_adminhosts=value;
  }
  
  public String[] getObAdminHosts() {
    return m_ob_adminhosts;
  }

  /**
   * Never returns null or an empty array. With no hosts it returns a one-element array holding the
   * placeholder text, which setAdminNameWrapper later ignores. Otherwise it returns the stored
   * array itself.
   */
  public String[] getObAdminHostsDisplay() {
    if ( getObAdminHosts() == null || getObAdminHosts().length <= 0 ) {
      String[] defHosts = new String[1];
      defHosts[0] = m_obBundle.getString("NO_ADMINHOSTS_DROPLIST");
      return defHosts;
    }
    return getObAdminHosts();
  }

  public void setObMS(String[] value) {
  	m_ob_ms=value;
  }
  
  public String[] getObMS() {
    return m_ob_ms;
  }

   public void setMSDev(ArrayList value) {
  	m_ms_devices=value;
  }
  
  public ArrayList getMSDev() {
    return m_ms_devices;
  }

  public void setMSDevIt(int value) {
  	m_ms_devices_it=value;
  }
  
  public int getMSDevIt() {
    return m_ms_devices_it;
  }


  /**
   * Appends one device name. The ArrayList overload below replaces the whole list with the
   * caller's list instead, so later appends go into that caller-owned list.
   */
  public void setObResDev (String value) {
      m_ob_resdev.add(value);
  }
  
  public void setObResDev(ArrayList value) {
  	m_ob_resdev=value;
  }
  
  /**
   * With a non-empty cleaned filter, builds a new list of the entries that contain the filter,
   * ignoring case. For example, filter "tape" keeps "Tape01" and "mytape" but drops "disk1". With
   * an empty filter it returns the stored list itself, so changes to that result change the bean.
   * Every entry must be a String because of the cast.
   */
  public ArrayList getObResDev() {

	// Upper-casing the filter here and each entry below makes the contains test case-insensitive.
	String search = RecUtils.getCleanedSearchFilter(getSearchFilter())
			.toUpperCase();
    // An empty string after cleaning means no filtering at all.
    if (search.length() > 0) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < m_ob_resdev.size(); i++) {
			int index = ((String) m_ob_resdev.get(i)).toUpperCase()
					.indexOf(search);
			if (index != -1)
				list.add(m_ob_resdev.get(i));
		}

		return list;
	} else
		return m_ob_resdev;

  }

  public String getOldEvent(){
	return m_old_event;
  }
  
  public void setCreateUpdateText(String value) {
  	m_create_update_text = value;
  }
  
  public String getCreateUpdateText() {
    return m_create_update_text;
  }
  
  public void setCreateUpdateValue(String value) {
  	m_create_update_value = value;
  }
  
  public String getCreateUpdateValue() {
    return m_create_update_value;
  }

  public void setSettingsName(String value) {
  	m_settings_name = value;
  }
  
  public String getSettingsName() {
    return m_settings_name;
  }

  public void setSettingsPath(String value) {
  	m_settings_path = value;
  }
  
  public String getSettingsPath() {
    return m_settings_path;
  }

  public void setSettingsUser(String value) {
  	m_settings_user = value;
  }
  
  public String getSettingsUser() {
    return m_settings_user;
  }

  public void setSettingsPass(String value) {
  	m_settings_pass = value;
  }
  
  public String getSearchCriteria() {
    return m_search_criteria;
  }
  
  public void setSearchCriteria(String value) {
    m_search_criteria = value;
  }
  
  public String getSearchSections() {
    return m_search_sections;
  }
  
  public void setSearchSections(String value) {
    m_search_sections = value;
  }

  public String getSettingsPass() {
    return m_settings_pass;
  }

  public void setParentVolume(String value) {
	m_parent_volume = value;
  }
  
  public void setMediaFamilies(String[] value) {
  	m_media_families=value;
  }
  
  public String[] getMediaFamilies() {
    return m_media_families;
  }

  //Create new mf, or update
  public String getMfn() {
   	return m_mf_name;
  }
  
  /**
   * The NO_OVERRIDE_MEDIA_FAMILY text arrives when the default was left as it was, and is stored
   * as an empty string. Any other value, null included, is stored unchanged.
   */
  public void setMfn(String value) {
    //Customer changed default value no need to clear.
    //Customer did not change default value clear needed.
    if (value != null && value.equals(m_obBundle.getString("NO_OVERRIDE_MEDIA_FAMILY"))) {
      value = "";
    }
  	m_mf_name = value;
  }
  
  public String getMfvu() {
   	return m_mf_vid;
  } 
    
  public void setMfvu(String value) {
  	m_mf_vid = value;
  }

  //This is complicated combine WW and XT
  public String getXt() {
     return m_ww_value;
  }
  
  public void setRt(String value) {
  	m_mf_rt  = value;
  }
    
  public String getRt() {
     return m_mf_rt;
  }
  
  public void setRtv(String value) {
  	m_mf_rtv = value;
  }
    
  public String getRtv() {
     return m_mf_rtv;
  }
  
  public void setRtu(String value) {
  	m_mf_rtu=value;
  }
    
  public String getRtu() {
     return m_mf_rtu;
  }
  
  public void setComment(String value) {
  	m_comment=value;
  }
    
  public String getComment() {
     return m_comment;
  }

  public void setXt(String value) {
  	m_ww_value = value;
  }
    
  public String getCxt() {
     return m_ww_units;
  }

  public void setMfFilename(String value) {
  	m_mf_file = value;
  }
    
  public String getMfFilename() {
     return m_mf_file;
  }
  
  public void setMfSame(String value) {
  	m_mf_same = value;
  }
    
  public String getMfSame() {
     return m_mf_same;
  }

  ///////Media server stuff
  public void setMsn(String value) {
  	m_ms_name = value;
  }
  
  public String getMsn() {
    return m_ms_name;
  }

  public void setIp(String value) {
  	m_ms_ip = value;
  }
  
  public String getIp() {
    return m_ms_ip;
  }

  public void setAccessMethod(String value) {
  	m_ms_access_method = value;
  }
  
  public String getAccessMethod() {
    return m_ms_access_method;
  }

  public void setAuthType(String value) {
  	m_ms_auth_type = value;
  }
  
  public String getAuthType() {
    return m_ms_auth_type;
  }

  public void setNdmpUser(String value) {
  	m_ms_username = value;
  }
  
  public String getNdmpUser() {
    return m_ms_username;
  }

  public void setBackupType(String value) {
  	m_ms_backup_type = value;
  }
  
  public String getBackupType() {
    return m_ms_backup_type;
  }

  public void setProtoVer(String value) {
  	m_ms_proto_ver = value;
  }
  
  public String getProtoVer() {
    return m_ms_proto_ver;
  }

  public void setNdmpPort(String value) {
  	m_ms_port = value;
  }
  
  public String getNdmpPort() {
    return m_ms_port;
  }

  public void setNdmpPass(String value) {
  	m_ms_password = value;
  }
  
  public String getNdmpPassOpt() {
    return m_ms_password_opt;
  }
  
  public void setNdmpPassOpt(String value) {
  	m_ms_password_opt = value;
  }
  
  public String getNdmpPass() {
    return m_ms_password;
  }

  ////// Run a command
  public void setDeviceText(String value) {
    m_device_text = value;
  }
  
  public String getDeviceText() {
    return m_device_text;
  }

  public void setDeviceCommand(String value) {
    m_device_command = value;
  }
  
  public String getDeviceCommand() {
    return m_device_command;
  }

  /**
   * Takes no argument and always stores "yes". getIsRunCommand returns null until this has run.
   */
  public void setIsRunCommand() {
    m_is_run_command = "yes";
  }
  
  public String getIsRunCommand() {
    return m_is_run_command;
  }

  public void setSelectedDevice(String value) {
    m_selected_device = value;
  }
  
  public String getSelectedDevice() {
    return m_selected_device;
  }

  //Add new device
  public void setDtype(String value) {
    m_dtype = value;
  }
  
  public String getDtype() {
    return m_dtype;
  }

  public void setDn(String value) {
    m_dn = value;
  }
  
  public String getDn() {
    return m_dn;
  }

  public void setWwn(String value) {
    m_wwn = value;
  }
  
  public String getWwn() {
    return m_wwn;
  }

  public void setDebug(String value) {
    m_debug = value;
  }
  
  public String getDebug() {
    return m_debug;
  }

  public void setAutoClean(String value) {
    m_auto_clean = value;
  }
  
  public String getAutoClean() {
    return m_auto_clean;
  }

  public void setCleanEmptiest(String value) {
    m_clean_emptiest = value;
  }
  
  public String getCleanEmptiest() {
    return m_clean_emptiest;
  }

  public void setCleanIntervalValue(String value) {
    m_clean_interval_value = value;
  }
  
  public String getCleanIntervalValue() {
    return m_clean_interval_value;
  }

  public void setCleanIntervalUnit(String value) {
    m_clean_interval_unit = value;
  }
  
  public String getCleanIntervalUnit() {
    return m_clean_interval_unit;
  }

  public void setBarcodeReader(String value) {
    m_barcode_reader = value;
  }
  
  public String getBarcodeReader() {
    return m_barcode_reader;
  }

  public void setBarcodeRequired(String value) {
    m_barcode_required = value;
  }
  
  public String getBarcodeRequired() {
    return m_barcode_required;
  }

  public void setUnloadRequired(String value) {
    m_unload_required = value;
  }
  
  public String getUnloadRequired() {
    return m_unload_required;
  }

  public void setLibrary(String value) {
    m_library = value;
  }
  
  public String getLibrary() {
    return m_library;
  }

  public void setDte(String value) {
    m_dte = value;
  }
  
  public String getDte() {
    return m_dte;
  }

  public void setAutomount(String value) {
    m_automount = value;
  }
  
  public String getAutomount() {
    return m_automount;
  }

  public void setErrorRate(String value) {
    m_error_rate = value;
  }
  
  public String getErrorRate() {
    return m_error_rate;
  }

  public void setBlockingFactor(String value) {
    m_blocking_factor = value;
  }
  
  public String getBlockingFactor() {
    return m_blocking_factor;
  }

  public void setMaxBlockingFactor(String value) {
    m_max_blocking_factor = value;
  }
  
  public String getMaxBlockingFactor() {
    return m_max_blocking_factor;
  }

  public void setCurrentTape(String value) {
    m_current_tape = value;
  }
  
  public String getCurrentTape() {
    return m_current_tape;
  }

  public void setUseList(String value) {
    m_use_list = value;
  }
  
  public String getUseList() {
    return m_use_list;
  }

  public void setUseListRange(String value) {
    m_use_list_range = value;
  }
  
  public String getUseListRange() {
    return m_use_list_range;
  }

  public void setUsageValue(String value) {
    m_usage_value = value;
  }
  
  public String getUsageValue() {
    return m_usage_value;
  }

  public void setUsageUnit(String value) {
    m_usage_unit = value;
  }
  
  public String getUsageUnit() {
    return m_usage_unit;
  }


  //shared units code
  public void setCxt(String value) {
  	m_ww_units = value;
  }

  public String getParentVolume() {
    return m_parent_volume;
  }

  public void setOldEvent(String value) {
	m_old_event=value;
  }

  public void setIsRac(int value) {
	m_is_rac = value;
  }
  
  public int getIsRac() {
    return m_is_rac;
  }

  public void setObConf(boolean value) {
	m_ob_conf = value;
  }
  
  public boolean getObConf() {
    return m_ob_conf;
  }

  public void setForce(String value) {
	m_force = value;
  }
  
  public String getForce() {
    return m_force;
  }

  public void setPosition(String value) {
	m_position = value;
  }
  
  public String getPosition() {
    return m_position;
  }

  public void setRwt(String value) {
	m_rwt = value;
  }
  
  public String getRwt() {
    return m_rwt;
  }

  public void setCrwt(String value) {
	m_crwt = value;
  }
  
  public String getCrwt() {
    return m_crwt;
  }

  /**
   * Ignores the "[none]" marker and appends anything else, duplicates included. The value must not
   * be null, because equals is called on it.
   */
  public void setRestrictedDevices(String value) {
	if ( !value.equals("[none]") ) {
        m_restrictedDevices.add(value);
    }
  }

  /**
   * Removes only the first matching entry, so a name added twice stays listed once.
   */
  public void removeRestrictedDevices(String value) {
	m_restrictedDevices.remove(value);
  }

  
  /**
   * Empties the list in place, so any list reference returned earlier by getRestrictedDevices is
   * emptied too.
   */
  public void resetRestrictedDevices(){
	m_restrictedDevices.clear();
  }

  public ArrayList getRestrictedDevices() {
    return m_restrictedDevices;
  }

  /**
   * Joins the entries with ", " in insertion order. For example, [d1, d2] gives "d1, d2", and an
   * empty list gives an empty string.
   */
  public String getRestrictedDevicesSelected() {
    StringBuffer buf = new StringBuffer();
    for( int i = 0; i < m_restrictedDevices.size(); i++ ) {
		if ( i > 0 ) {
			buf.append(", ");
		}

      buf.append( m_restrictedDevices.get(i) );
    }

    return buf.toString();
  }

  public void setCopynum(String value) {
	m_copynum = value;
  }
  
  public String getCopynum() {
    return m_copynum;
  }

  public void setHostLink(String value) {
	m_host_link = value;
  }
  
  public String getHostLink() {
    return m_host_link;
  }

  public void setAlertsLink(String value) {
	m_alerts_link = value;
  }
  
  public String getAlertsLink() {
    return m_alerts_link;
  }

  public void setJobLink(String value) {
	m_job_link = value;
  }
  
  public String getJobLink() {
    return m_job_link;
  }

  public void setMfLink(String value) {
	m_mf_link = value;
  }
  
  public String getMfLink() {
    return m_mf_link;
  }

  public void setPhpJobIPLink(String value) {
	m_php_ip_link = value;
  }
  
  public String getPhpJobIPLink() {
    return m_php_ip_link;
  }

  public void setPhpJobPLink(String value) {
	m_php_p_link = value;
  }
  
  public String getPhpJobPLink() {
    return m_php_p_link;
  }

  public void setPhpLink(String value) {
	m_php_link = value;
  }
  
  public String getPhpLink() {
    return m_php_link;
  }

  public void setRecoveryCatalogLink(String value) {
  	m_recovery_catalog_link = value;
  }
  
  public String getRecoveryCatalogLink() {
    return m_recovery_catalog_link;
  }

  public void setBackupReportLink(String value) {
  	m_backup_report_link = value;
  }
  
  public String getBackupReportLink() {
    return m_backup_report_link;
  }

  public void setOcn(String value) {
	m_ocn = value;
  }
  
  public String getOcn() {
    return m_ocn;
  }

  public void setAdmHostDeviceTitle(String value) {
    m_AdmHostDeviceTitle = value;
  }

  public String getAdmHostDeviceTitle() {
    return m_AdmHostDeviceTitle;
  }

  /**
   * The "[all]" marker expands by calling this method once for each of the four types, so each one
   * goes through the duplicate check. For example, with [full] already held, "[all]" leaves [full,
   * archivelog, autobackup, incr]. The marker itself is never stored, and the value must not be
   * null.
   */
  public void setContentTypes(String value) {
	if ( value.equals("[all]") ) {
		setContentTypes("archivelog");
		setContentTypes("autobackup");
		setContentTypes("full");
		setContentTypes("incr");
	}
	else if ( !m_contentTypes.contains(value) ) {
        m_contentTypes.add(value);
    }
  }

  /**
   * The contains check makes removing an absent type a no-op. Since adds are deduplicated, one
   * remove is enough to clear a type.
   */
  public void removeContentTypes(String value) {
	if ( m_contentTypes.contains(value) ){
        m_contentTypes.remove(value);
	}
  }

  
  public void resetContentTypes(){
	m_contentTypes.clear();
  }

  public ArrayList getContentTypes() {
    return m_contentTypes;
  }

  /**
   * These four getters, with the boolean setters below, show each fixed type as a flag backed by
   * m_contentTypes.
   */
  public boolean getAlContentType( ) {
    return isContentType("archivelog");
  }

  public boolean getAbContentType( ) {
    return isContentType("autobackup");
  }

  public boolean getFullContentType( ) {
    return isContentType("full");
  }

  public boolean getIncrContentType( ) {
    return isContentType("incr");
  }

  /**
   * Membership test that also returns false when the list is null; the four flag getters use it.
   */
  public boolean isContentType( String value ) {
    return m_contentTypes != null && m_contentTypes.contains(value);
  }

  public void setAlContentType( boolean b ) {
    setContentType(b, "archivelog");
  }

 public void setAbContentType( boolean b ) {
    setContentType(b, "autobackup");
 }

 public void setFullContentType( boolean b ) {
   setContentType(b, "full");
 }

 public void setIncrContentType( boolean b ) {
   setContentType(b, "incr");
 }

 /**
  * true adds t through setContentTypes, so passing "[all]" with true adds all four types. false
  * removes t.
  */
 public void setContentType( boolean b, String t ) {
	if ( b ) {
		setContentTypes(t);
	}
	else {
		removeContentTypes(t);
	}
  }

  /**
   * Same ", " join as getRestrictedDevicesSelected, in insertion order. For example, [full, incr]
   * gives "full, incr".
   */
  public String getContentSelected() {
    StringBuffer buf = new StringBuffer();
    for( int i = 0; i < m_contentTypes.size(); i++ ) {
		if ( i > 0 ) {
			buf.append(", ");
		}

      buf.append( m_contentTypes.get(i) );
    }

    return buf.toString();
  }

  public void setOconfsDataSource( OconfDS ds) {
	m_OconfsDataSource = ds;
  }
  
  /**
   * Built on the first call from m_oconf, the bundle and this request, then cached. Later calls
   * return the cached source and ignore their request argument; pass null to the setter to force a
   * rebuild.
   */
  public OconfDS getOconfsDataSource(HttpServletRequest request) {
	if (m_OconfsDataSource == null)   {
	  m_OconfsDataSource = new OconfDS(m_oconf,m_obBundle, request);
    
	}
    
	return m_OconfsDataSource;
  }

 
  public void setAdminhostDataSource( AdminhostDS ds) {
	m_adminhostsDataSource = ds;
  }

  /**
   * Returns the row count of the cached admin host source. That source must have been set or built
   * before this call.
   */
  public int setAdminhostDataSourceSize() {
	   return m_adminhostsDataSource.getRowCount();
  }
  
  public AdminhostDS getAdminhostDataSource(HttpServletRequest request) {
    
	if (m_adminhostsDataSource == null)   {
	  m_adminhostsDataSource = new AdminhostDS(m_adminhostObject,m_obBundle, request);
    }
    
	return m_adminhostsDataSource;
  }


  public void setDevicesDataSource( DevicesDS ds) {
	m_devicesDataSource = ds;
  }
  
  /**
   * Captures whatever m_deviceObject holds at the first call. A later setDeviceObject does not
   * change a source that is already built.
   */
  public DevicesDS getDevicesDataSource(HttpServletRequest request) {
    if (m_devicesDataSource == null)   {
      m_devicesDataSource = new DevicesDS(m_deviceObject,m_obBundle, request);
     }
    
	return m_devicesDataSource;
  }

  /**
   * Unlike the other data sources, this one is built from the bundle and the request only.
   */
  public TargetsDS getTargetsDataSource(HttpServletRequest request) {
    if (m_TargetsDataSource == null)   {
      m_TargetsDataSource = new TargetsDS(m_obBundle, request);
     }
    return m_TargetsDataSource;
  }

  public void setTargetsDataSource( TargetsDS ds) { 
	m_TargetsDataSource = ds;
  }

  public SectionsDS getSectionsDataSource(HttpServletRequest request) {
    if (m_SectionsDataSource == null)   {
      m_SectionsDataSource = new SectionsDS(m_sectionObject,m_obBundle, request);
     }
    return m_SectionsDataSource;
  }

  public void setSectionsDataSource( SectionsDS ds) {
	m_SectionsDataSource = ds;
  }

  public VolumesDS getVolumesDataSource(HttpServletRequest request) {
    if (m_volumesDataSource == null)   {
      m_volumesDataSource = new VolumesDS(m_volumeObject,m_obBundle, request);
    }
    return m_volumesDataSource;
  }

  public void setVolumesDataSource( VolumesDS ds) {
	m_volumesDataSource= ds;
  }

  public void setMediaserverDataSource( MediaserverDS ds) {
	m_mediaserversDataSource = ds;
  }
  
  public MediaserverDS getMediaserverDataSource(HttpServletRequest request) {
    if (m_mediaserversDataSource == null)   {
      m_mediaserversDataSource = new MediaserverDS(m_mediaserverObject,m_obBundle, request);
    }
	return m_mediaserversDataSource;
  }

  public void setMediafamilyDataSource( MediafamilyDS ds) {
	m_mediafamiliesDataSource = ds;
  }
  
  public MediafamilyDS getMediafamilyDataSource(HttpServletRequest request) {
 	if (m_mediafamiliesDataSource == null)   {
	  m_mediafamiliesDataSource = new MediafamilyDS(m_mediafamilyObject, m_obBundle, request);
    }
    
	return m_mediafamiliesDataSource;
  }

  public AttachmentsDS getAttachmentsDataSource(HttpServletRequest request) {
	if (m_attachmentsDataSource == null)   {
      m_attachmentsDataSource = new AttachmentsDS(m_attachmentsObject,m_obBundle, request);
    }
    return m_attachmentsDataSource;
  }

  public void setAttachmentsDataSource( AttachmentsDS ds) {
	m_attachmentsDataSource = ds;
  }

  public VarsDS getVarsDataSource(HttpServletRequest request) {
    if (m_varsDataSource == null)   {
      m_varsDataSource = new VarsDS(m_varsObject,m_obBundle, request);
    }
    return m_varsDataSource;
  }

  public void setVarsDataSource( VarsDS ds) {
	m_varsDataSource = ds;
  }

  
  /**
   * Keeps the cached bean unless it is missing, has a null or empty target, or a non-null target
   * differs from its target ignoring case. For example, a cached "HostA" is reused for "hosta" or
   * for null, while "HostB" builds a new bean with credential type "host". Credentials therefore
   * carry over only while the target stays the same.
   */
  public HostCredsBean getHostCredsBean( PageInfo pageInfo, String target ) {
  	if ( m_HostCredsBean == null 
  			|| m_HostCredsBean.getCredTarget() == null
  			|| m_HostCredsBean.getCredTarget().length() == 0
  			|| ( target != null && !m_HostCredsBean.getCredTarget().equalsIgnoreCase(target) ) ) {
		m_HostCredsBean = new HostCredsBean( pageInfo, target, "host" );
  	}
	return m_HostCredsBean;
  }

  public void setHostCredsBean( HostCredsBean bean ) {
  	m_HostCredsBean = bean;
  }

  /**
   * Returns null when no credentials bean exists yet, instead of creating one; getHostPassword
   * below follows the same rule.
   */
  public String getHostUserName() {
	if ( m_HostCredsBean != null ) {
	  return m_HostCredsBean.getUserName();
	}
	
	return null;
  }

  public String getHostPassword() {
	if ( m_HostCredsBean != null ) {
	  return m_HostCredsBean.getPassword();
	}
	
	return null;
  }

  public void setProcessBean( ObRemoteOpProcessBean processBean ) {
	m_processBean = processBean;
  }

  /**
   * Zero-argument overload that returns the process bean stored by the one-argument form; it is
   * null until that form runs.
   */
  public ObRemoteOpProcessBean setProcessBean() {
    return m_processBean;
  }

  /**
   * Built once and handed this bean itself along with the bundle, instead of a domain object like
   * the other data sources.
   */
  public RestrictionsDS getRestrictionsDS() {
	if ( m_restrictionsDS == null ) {
	  m_restrictionsDS = new RestrictionsDS( this, m_obBundle );
	}
	return m_restrictionsDS;
  }

  public String getSearchFilter() {
	return m_searchFilter;
  }

  public void setSearchFilter( String value ) {
	m_searchFilter = value;
  }

  public void clearSearchFilter() {
	setSearchFilter("");
  }

  /**
   * Each count returns 0 while no device object is set, so the descriptions and tip below still
   * render.
   */
  public int getAllDeviceCount() {
	if (m_deviceObject == null)
	  return 0;
	return m_deviceObject.getAllDeviceCount();
  }

  public int getProblemDeviceCount() {
	if (m_deviceObject == null)
	  return 0;
	return m_deviceObject.getProblemDeviceCount();
  }

  public int getActiveDeviceCount() {
	if (m_deviceObject == null)
	  return 0;
	return m_deviceObject.getActiveDeviceCount();
  }

  /**
   * Joins the TOTAL label, a space and the count. For example, 5 devices gives the label followed
   * by " 5". The two description methods below follow the same pattern with their own keys.
   */
  public String getTotalDeviceDesc() {
	return new StringBuffer()
		.append( m_obBundle.getString("TOTAL") )
		.append( " " )
		.append( getAllDeviceCount() )
		.toString();
  }

  public String getActiveDeviceDesc() {
	return new StringBuffer()
		.append( m_obBundle.getString("ACTIVE") )
		.append( " " )
		.append( getActiveDeviceCount() )
		.toString();
  }

  public String getProblemDeviceDesc() {
	return new StringBuffer()
		.append( m_obBundle.getString("PROBLEM") )
		.append( " " )
		.append( getProblemDeviceCount() )
		.toString();
  }


  /**
   * The count is turned into a String first, so MessageFormat inserts the digits as they are
   * instead of formatting an Integer with locale grouping. For example, 1234 shows as "1234", not
   * "1,234".
   */
  public String getDevicesTip() {
	Object obj[] = new Object[]{new StringBuffer().append( "" ).append( getProblemDeviceCount() ).toString()}; 
	return MessageFormat.format(m_obBundle.getString("PROBLEM_DEVICE_TIP"),obj); 
  }

  /**
   * Stores the object that the three count methods read at once and that getDevicesDataSource uses
   * on its first build.
   */
  public void setDeviceObject( DeviceObject deviceObj ) {
	m_deviceObject = deviceObj;
  }

  /**
   * Zero-argument overload that returns the stored device object, which may be null.
   */
  public DeviceObject setDeviceObject() {
    return m_deviceObject;
  }
}
