package oracle.sysman.db.ob;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.ob.MediafamilyObject;
import oracle.sysman.emo.ob.MediaserverObject;
import oracle.sysman.util.jdbc.EMConnection;

public class ObController extends PageHandler{

  private ObBean obBean=null;
  private ResourceBundle obBundle = null;
  private String currentPage = null;
  private String current_volume = null;
  private String current_device = null;

  private EMConnection repConn = null;
  private String adminHost = null;
  private String adminHostOSUser = null;
  private String adminHostOSPass = null;
  
  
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

}
