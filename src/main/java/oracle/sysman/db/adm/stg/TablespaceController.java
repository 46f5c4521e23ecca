/*
 * Serves the tablespace administration pages. onEvent routes each request's event to a handler
 * that validates the submitted form, acts on a tablespace or its datafiles, and returns the page
 * to render, or null after setting a page forward. Working beans are created lazily from the
 * Tablespace bean and kept under fixed keys through getCachedObject and setCachedObject, so a
 * multi-page edit builds up state across requests until resetBean clears it. setRequestAttributes
 * then publishes the beans and message bundles the chosen page reads, while segment and extent-map
 * queries run as background process objects kept in a shared process table and polled through the
 * refresh event. getNavigatorPath, getHeader and getPageHeader build breadcrumbs and titles from
 * the same page name and cached beans.
 */
package oracle.sysman.db.adm.stg;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.creds.DBComboCredsBean;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.LoginBean;
import oracle.sysman.emo.adm.StorageClauseNLS;
import oracle.sysman.emo.adm.StorageClauseUINLS;
import oracle.sysman.emo.adm.storage.datafile.Datafile;
import oracle.sysman.emo.adm.storage.datafile.DatafileAttributes;
import oracle.sysman.emo.adm.storage.tablespace.OneTSDatafileAttributes;
import oracle.sysman.emo.adm.storage.tablespace.SegmentExtentsBean;
import oracle.sysman.emo.adm.storage.tablespace.ShowExtentsProcessBean;
import oracle.sysman.emo.adm.storage.tablespace.ShowSegmentsBean;
import oracle.sysman.emo.adm.storage.tablespace.ShowSegmentsProcessBean;
import oracle.sysman.emo.adm.storage.tablespace.TSDatafiles;
import oracle.sysman.emo.adm.storage.tablespace.TSDatafilesUIBean;
import oracle.sysman.emo.adm.storage.tablespace.TSDatafilesUIDataSource;
import oracle.sysman.emo.adm.storage.tablespace.TSExtentMgmt;
import oracle.sysman.emo.adm.storage.tablespace.TSExtentMgmtUI;
import oracle.sysman.emo.adm.storage.tablespace.TSOccupantMoveBean;
import oracle.sysman.emo.adm.storage.tablespace.TSOccupants;
import oracle.sysman.emo.adm.storage.tablespace.TSOccupantsUIBean;
import oracle.sysman.emo.adm.storage.tablespace.TSOccupantsUIDataSource;
import oracle.sysman.emo.adm.storage.tablespace.TSSelectTbspcBean;
import oracle.sysman.emo.adm.storage.tablespace.TSSelectTbspcUIDS;
import oracle.sysman.emo.adm.storage.tablespace.TSStorage;
import oracle.sysman.emo.adm.storage.tablespace.TSStorageUI;
import oracle.sysman.emo.adm.storage.tablespace.TSThresholds;
import oracle.sysman.emo.adm.storage.tablespace.Tablespace;
import oracle.sysman.emo.adm.storage.tablespace.TablespaceAttributes;
import oracle.sysman.emo.adm.storage.tablespace.TablespaceUI;
import oracle.sysman.util.jdbc.EMConnection;

public class TablespaceController extends StorageObjectController
{
  /**
   * Resolved through loadClass while the class initializes, so if that class cannot be found a
   * NoClassDefFoundError is raised and this controller class cannot be initialized at all.
   */
  public static final String TABLESPACE_CLASS = loadClass("oracle.sysman.emo.adm.storage.tablespace.Tablespace").getName();
  /**
   * One name serves two purposes: it is the request attribute the datafile pages bind to, and the
   * cache key under which the Datafile being added or edited is kept between requests.
   */
  public static final String DATAFILE_BEAN = "dbfBeanfromTbs";
  /**
   * Written only by handleFinishShowSql, which stores whatever page name the parent class
   * returned; nothing else in this class reads it.
   */
  protected String m_prevPageNameForShowSQL = "";
  /**
   * Rendered by the confirmUndoAssignment event after onApply receives a message from
   * checkUndoTableSpaceAssignment; getNavigatorPath and getPageHeader compare getFileName against
   * this exact string.
   */
  static protected String ASSIGN_UNDOTBS_CONFIRM_PAGE    = "/database/storage/tablespace/undoAssignConfirm.jsp";

  
  
  // page names
  protected static String SHOWSQL_PAGE  = "/database/showSQL";
  /**
   * Used only by getNavigatorPath, where a match suppresses the target and search-result
   * breadcrumb links.
   */
  protected static String CONFIRM_PAGE  = "database/storage/tablespace/tablespaceConfirm";
  /**
   * Returned by the deleteDatafile event when removeDatafileAt returns true; setRequestAttributes
   * returns early for it, and onSubmitForm treats it as having nothing to submit.
   */
  protected static String DELETE_DATAFILE_CONF_PAGE = "database/storage/tablespace/deleteDatafileConf";
  protected static String GENERAL_PAGE      = "/database/storage/tablespace/generalPage";
  /**
   * getGeneralPage chooses between the em2go variants and the standard pages, and onSubmitForm
   * matches each variant alongside its standard counterpart so both get the same validation.
   */
  protected static String EM2GO_GENERAL_PAGE  = "/database/em2go/storage/tablespace/generalPage";
  protected static String STORAGE_PAGE      = "/database/storage/tablespace/storagePage";
  
  /**
   * THRESHOLDS_DEFAULTS_PAGE serves two modes selected by TSThresholds.setModifyDbFreeSpace: the
   * modifyDefaultThresholds event sets it false and modifyDbFreeSpaceThresholds sets it true.
   */
  protected static String THRESHOLDS_PAGE    = "/database/storage/tablespace/thresholdsPage";
  protected static String THRESHOLDS_DEFAULTS_PAGE  = "/database/storage/tablespace/thresholdsDefaultsPage";
  protected static String OCCUPANTS_PAGE    = "/database/storage/tablespace/occupantsPage";
  protected static String VIEW_PAGE        = "/database/storage/tablespace/viewPage";
  protected static String OFFLINE_PAGE      = "/database/storage/tablespace/offlineOptions";
  protected static String EM2GO_OFFLINE_PAGE  = "/database/em2go/storage/tablespace/offlineOptions";
  protected static String DELETE_PAGE      = "/database/storage/tablespace/deleteConfirmation";
  protected static String EDIT_DATAFILE_PAGE  = "/database/storage/tablespace/inlineDatafilePage";
  protected static String EM2GO_EDIT_DATAFILE_PAGE  = "/database/em2go/storage/tablespace/inlineDatafilePage";
  /**
   * The move-occupant pages form a wizard: destination, then schedule, then a success or failure
   * status page after submitMoveOccupant. DEST_TABLESPACE_LOV_PAGE is the list of values used to
   * pick the destination.
   */
  protected static String MOVE_OCCUPANT_DESTINATION_PAGE  = "/database/storage/tablespace/moveOccupantDestinationPage";
  protected static String MOVE_OCCUPANT_SCHEDULE_PAGE    = "/database/storage/tablespace/moveOccupantSchedulePage";
  protected static String MOVE_OCCUPANT_STATUS_FAILURE_PAGE = "/database/storage/tablespace/moveOccupantFailurePage";
  protected static String MOVE_OCCUPANT_STATUS_SUCCESS_PAGE = "/database/storage/tablespace/moveOccupantSuccessPage";
  protected static String DEST_TABLESPACE_LOV_PAGE      = "/database/storage/tablespace/destTablespaceLOVPage";

  // tab identifiers
  protected static final String GENERAL_TAB = "generalTab";
  /**
   * These values are event names as well as identifiers: when one arrives, onEvent validates the
   * current page and switches to the matching tab page only if validation passes.
   */
  protected static final String STORAGE_TAB = "storageTab";
  protected static final String THRESHOLDS_TAB = "thresholdsTab";
  protected static final String OCCUPANTS_TAB = "occupantsTab";

  // show segments map related locals
  protected static final String SHOW_SEGMENTS_PAGE = "/database/storage/tablespace/showSegments";
  /**
   * Progress pages shown while a ShowExtentsProcessBean or ShowSegmentsProcessBean runs in the
   * background; the refresh event reloads them until onRefresh finds the process done.
   */
  protected static final String SHOW_EXTENTS_PROCESS_PAGE = "/database/storage/tablespace/showExtentsProcess";
  protected static final String SHOW_SEGMENTS_PROCESS_PAGE = "/database/storage/tablespace/showSegmentsProcess";
  /**
   * Appended to the context path and published as pageDestination, the address that the progress
   * and extents pages post back to.
   */
  protected static final String SHOW_SEGMENTS_DESTINATION  = "/console/database/storage/tablespace";
  protected static final String SHOW_SEGMENT_EXTENTS_PAGE = "/database/storage/tablespace/showSegmentExtents";
  protected static final String REORG_DESTINATION = "/console/database/reorg/reorg";
  protected static final String SEGMENT_ADVISOR_DESTINATION = "/console/database/shrinkAdv/shrinkAdv";
  protected static final String SEGMENT_FINDINGS_DESTINATION = "/console/database/stgAdv/problems";
  /**
   * Appended to the context path and published as processImage for the progress pages.
   */
  protected static final String PROCESS_IMAGE = "/images/processl.gif";

  /**
   * Maps the page name cached under "pageName" to a help topic id by exact string comparison. It
   * returns null when nothing is cached or the page is not in the list, for example for
   * DELETE_PAGE or OFFLINE_PAGE.
   */
  protected String getHelpTopic(PageInfo pageinfo)
  {
    String pageName = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    // Creates the session, if one does not exist yet, before the cache is consulted; the returned
    // session itself is not needed.
    request.getSession(true);
    String sPageName = (String)getCachedObject(pageinfo, "pageName");
    if(sPageName == null) return null;
    if(sPageName.equals(GENERAL_PAGE))
      pageName = "oemdba_consens_tablespace_general_page";
    else if(sPageName.equals(STORAGE_PAGE))
      pageName = "oemdba_consens_tablespace_storage_page";
    else if(sPageName.equals(THRESHOLDS_PAGE))
      pageName = "oemdba_consens_tablespace_thresholds_page";
    else if(sPageName.equals(THRESHOLDS_DEFAULTS_PAGE))
      pageName = "oemdba_consens_modify_database_default_metric_thresholds_page";
    else if(sPageName.equals(OCCUPANTS_PAGE))
      pageName = "oemdba_consens_tablespace_occupants_page";
    else if(sPageName.equals(MOVE_OCCUPANT_DESTINATION_PAGE))
      pageName = "oemdba_consens_change_tablespace_choose_destination_page";
    else if(sPageName.equals(MOVE_OCCUPANT_SCHEDULE_PAGE))
      pageName = "oemdba_consens_change_tablespace_schedule_job_page";
    else if(sPageName.equals(VIEW_PAGE))
      pageName = "oemdba_consens_tablespaces_view_page";
    else if(sPageName.equals(EDIT_DATAFILE_PAGE))
      pageName = "oemdba_consens_datafile_page";
    else if(sPageName.equals(SHOW_SEGMENTS_PAGE))
      pageName = "oemdba_consens_show_tablespace_contents_page";
    else if(sPageName.equals(SHOW_SEGMENT_EXTENTS_PAGE))
      pageName = "oemdba_consens_show_extents_in_segment_page";
    return(pageName);
  }


  protected String getDefaultPage()
  {
    return GENERAL_PAGE;
  }

  /**
   * Publishes every bean and bundle a page binds to before it renders, chosen by the page's file
   * name. Each getter caches its result, so the same bean objects come back on later requests
   * until resetBean clears them. Every page except DELETE_DATAFILE_CONF_PAGE also receives the
   * message bundles at the end of the method.
   */
  protected void setRequestAttributes(PageInfo pageinfo)
  {
    super.setRequestAttributes(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    // A missing event becomes the empty string so the equals tests further down need no null
    // check.
    String event = Em2goUtil.getParameterFromRequest(request, "event");
    if(event == null) event = "";
    String pageName = pageinfo.getFileName();

    // the show segments pages use their own beans instead of the tablespace
    if((pageName == null) || (!pageName.equals(SHOW_SEGMENTS_PAGE) && !pageName.equals(SHOW_SEGMENT_EXTENTS_PAGE) && !pageName.equals(SHOW_SEGMENTS_PROCESS_PAGE) && !pageName.equals(SHOW_EXTENTS_PROCESS_PAGE)))
       request.setAttribute("mainEmoBean",getTablespaceBean(pageinfo));

    // A null file name is handled like the general page; it has also received mainEmoBean from the
    // step above.
    if((pageName == null) || pageName.equals(GENERAL_PAGE))
    {
    	request.setAttribute("defaultBean",getTablespaceBean(pageinfo));
      request.setAttribute("datafilesBean",getDatafilesBean(pageinfo));
      request.setAttribute("generalPageUIBean",getGeneralPageUIBean(pageinfo));
      // false makes the datafiles table editable, while VIEW_PAGE passes true. The flag only takes
      // effect when getTSDatafilesUIBean first builds the UI bean, so a bean already in the cache
      // keeps the mode it was created with.
      request.setAttribute("datafilesUIBean",getTSDatafilesUIBean(pageinfo, false));
      request.setAttribute("extentMgmtBean",getExtentMgmtBean(pageinfo));
      request.setAttribute("extentMgmtUIBean",getExtentMgmtUIBean(pageinfo));
    }
    else if(pageName.equals(STORAGE_PAGE))
    {
      request.setAttribute("extentMgmtBean",getExtentMgmtBean(pageinfo));
      request.setAttribute("extentMgmtUIBean",getExtentMgmtUIBean(pageinfo));
      request.setAttribute("storageClauseBean",getStorageClauseBean(pageinfo));
      request.setAttribute("storageClauseUIBean",getStorageClauseUIBean(pageinfo));
      request.setAttribute("tsStorageUIBean",getTSStorageUIBean(pageinfo));
      request.setAttribute("tsStorageBean",getTSStorageBean(pageinfo));
    }
    else if(pageName.equals(THRESHOLDS_PAGE) || pageName.equals(THRESHOLDS_DEFAULTS_PAGE))
    {
      request.setAttribute("defaultBean",getTablespaceBean(pageinfo));
      request.setAttribute("thresholdsBean",getTSThresholdsBean(pageinfo));
    }
    else if(pageName.equals(OCCUPANTS_PAGE))
    {
      request.setAttribute("defaultBean",getTablespaceBean(pageinfo));
      request.setAttribute("occupantsUIBean", getTSOccupantsUIBean(pageinfo, false));
    }
    else if(pageName.equals(VIEW_PAGE))
    {
      // The view page shows every tab at once, so it needs the union of the general, storage and
      // thresholds beans plus the occupants table.
      request.setAttribute("datafilesBean",getDatafilesBean(pageinfo));
      request.setAttribute("generalPageUIBean",getGeneralPageUIBean(pageinfo));
      request.setAttribute("datafilesUIBean",getTSDatafilesUIBean(pageinfo, true));
      request.setAttribute("extentMgmtBean",getExtentMgmtBean(pageinfo));
      request.setAttribute("extentMgmtUIBean",getExtentMgmtUIBean(pageinfo));
      request.setAttribute("storageClauseBean",getStorageClauseBean(pageinfo));
      request.setAttribute("storageClauseUIBean",getStorageClauseUIBean(pageinfo));
      request.setAttribute("tsStorageBean",getTSStorageBean(pageinfo));
      request.setAttribute("tsStorageUIBean",getTSStorageUIBean(pageinfo));
      request.setAttribute("thresholdsBean", getTSThresholdsBean(pageinfo));

	// get occupants for SYSAUX tablespace
	if(!isXmlInitRequested(pageinfo))
	{
	    // Occupants are loaded here only for the SYSAUX tablespace and not during XML
	    // initialization; the occupantsTab event loads them for any tablespace.
	    Tablespace bean = getTablespaceBean(pageinfo);
	    if(bean.isSysauxTablespace())
	    {
	       // A failure does not stop rendering: the exception message is published as "errors"
	       // with a literal title, and the bean is still set as defaultBean.
	       try { bean.initializeOccupantsPage(); }
                catch(AdminObjectException ex) 
                {
                    ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), NLSUtil.getClientLocale(request));
                    Hashtable hash = new Hashtable();
                    hash.put("titleText", "Error");
                    hash.put("mainText", ex.getMessage());
                    request.setAttribute("errors", hash);
                }
	       request.setAttribute("defaultBean", bean);
	    }
	}

      request.setAttribute("occupantsUIBean", getTSOccupantsUIBean(pageinfo, false));
    }
    else if (pageName.equals(EDIT_DATAFILE_PAGE))
    {
      String optionChoice = request.getParameter("optionChoice");
      // A go event with ADD_DATAFILE starts a standalone datafile creation rather than an edit of
      // a row in the datafile table. A fresh Datafile gets connection, locale, units, file-system
      // storage and create mode before initialize runs. It is bound to the current tablespace name
      // and flagged as added from the tablespace search, so the apply, cancel, Show SQL and header
      // code take their search branches.
      if(event.equals("go") && optionChoice.equals("ADD_DATAFILE"))
      {
	   Datafile dbf = new Datafile();
         dbf.setDatafileFromTbs(true);

         dbf.setEMConnection(getEMConnection(pageinfo));
    	   dbf.setLocale(NLSUtil.getClientLocale(request));
 	   dbf.initializeUnits();
         dbf.setStorageType("FILESYSTEM");
    	   dbf.setDatafileCreating(true);
         dbf.setDatafileCreatingFromTbs(true);
         dbf.setCreateMode();
	   dbf.setAddDatafileFromTablespaceSearch(true);
         dbf.setTablespace(getTablespaceBean(pageinfo).getName());
	   // An initialization failure is discarded, and the page renders with the bean as configured
	   // so far.
	   try { dbf.initialize(); }
	   catch(AdminObjectException ex){}

    	   request.setAttribute(DATAFILE_BEAN, dbf);
    	   request.setAttribute("DatafileBundle", new BundleDataObject(NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.DatafileMsg").getName(), request)));
    	   // Caching under DATAFILE_BEAN lets onSubmitForm, onApplyEditDatafile and
    	   // cancelEditDatafile find the same object on the following request.
    	   setCachedObject(pageinfo, DATAFILE_BEAN, dbf);
      }
      else
      {
	   // When datafilesTable:selected is present, getDatafileBean rebuilds the bean from the
	   // selected table row; on addDatafile it uses the last row. Otherwise it returns the cached
	   // bean.
	   request.setAttribute(DATAFILE_BEAN, getDatafileBean(pageinfo));
    	   request.setAttribute("DatafileBundle", new BundleDataObject(NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.DatafileMsg").getName(), request)));
      }
      setNonModalLOVDest(pageinfo,"tbspLovDest","/database/storage/datafile","selectTablespace","/database/storage/datafile/dbfGenPage","&otype=DATAFILE");
	request.setAttribute("tablespaceLink", "");
    }
    else if(pageName.equals(SHOWSQL_PAGE))
    {
	   // Only a datafile added from the tablespace search overrides the Show SQL target; in every
	   // other case mainEmoBean keeps the tablespace set at the top of the method.
	   Datafile dbf = getDatafileBean(pageinfo);
	   if(dbf != null && dbf.isAddDatafileFromTablespaceSearch())
	   {
           // promote bean as show sql targets at mainBean
           request.setAttribute(DATAFILE_BEAN, dbf);
           request.setAttribute("mainEmoBean", dbf);
    	     request.setAttribute("DatafileBundle", new BundleDataObject(NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.DatafileMsg").getName(), request)));
    	     setCachedObject(pageinfo, DATAFILE_BEAN, dbf);
	   }
    }
    else if(pageName.equals(DELETE_PAGE))
    {
      request.setAttribute("defaultBean",getTablespaceBean(pageinfo));
    }

    else if((pageName.equals(MOVE_OCCUPANT_DESTINATION_PAGE)) || 
	      (pageName.equals(MOVE_OCCUPANT_SCHEDULE_PAGE)) ||
	      (pageName.equals(MOVE_OCCUPANT_STATUS_SUCCESS_PAGE)))
    {
      // All three move pages read the tablespace, the cached move bean and the list-of-values
      // address built by setLOVDestOnRequest.
      request.setAttribute("defaultBean", getTablespaceBean(pageinfo));
      request.setAttribute("occupantMoveBean", getOccupantMoveBean(pageinfo));
	setLOVDestOnRequest(pageinfo);

      if(pageName.equals(MOVE_OCCUPANT_SCHEDULE_PAGE))
      {
         request.setAttribute("scheduleBean", getScheduleBean(pageinfo));
         // The credentials bean is fetched from the move bean on each render; onSubmitForm copies
         // posted fields into the same object when the schedule page is submitted.
         request.setAttribute("credsBean", getOccupantMoveBean(pageinfo).getDBComboCredsBean(pageinfo));  

	   String oname = request.getParameter("oname");
         // The cancel link posts cancelMoveOccupant back to this controller, which drops the
         // cached move bean and returns to the occupants page. oname is concatenated as received.
         // resolveURLPrefix then adjusts the prefix, and appendParams carries target and type over
         // from the current request.
         String cancelURL = "/database/storage/tablespace?otype=TABLESPACE&event=cancelMoveOccupant&oname=" + oname;
         cancelURL = getTablespaceBean(pageinfo).resolveURLPrefix(cancelURL);               
         cancelURL = ParamUtil.appendParams(cancelURL, "target,type", request);
         request.setAttribute("cancelURL", cancelURL);  
      }
    } 
    else if(pageName.equals(DEST_TABLESPACE_LOV_PAGE))
    {
	request.setAttribute("defaultBean", getTablespaceBean(pageinfo));
      request.setAttribute("occupantMoveBean", getOccupantMoveBean(pageinfo));
      request.setAttribute("tsTbspcLOVBean", getTbspcLOVBean(pageinfo));  
	request.setAttribute("oname", request.getParameter("oname"));
    }
    else if(pageName.equals(SHOW_SEGMENTS_PAGE))
    {
       // The licence check decides, per request, whether the graphical extent map may be drawn; it
       // checks this page name with the extentMap query added. The result is published as the
       // string "true" or "false" for the page to test.
       request.setAttribute("showSegmentsBean", getShowSegmentsBean(pageinfo));
	 // can draw graphical extent map
	 Vector info = new Vector();
       String isLicense = LicenseUtil.isLicensed(request, pageName+"?extentMap=isLicense", info)?"true":"false";
       request.setAttribute("licenseExtentMap", isLicense);
    }
    else if(pageName.equals(SHOW_SEGMENT_EXTENTS_PAGE))
    {
	 request.setAttribute("segmentExtentsBean", getSegmentExtentsBean(pageinfo));
    }
    else if(pageName.equals(DELETE_DATAFILE_CONF_PAGE))
    {
	 // The delete-datafile confirmation page only needs the dfWarnText set by onEvent, so the
	 // bundle attributes below are skipped for it.
	 return;
    }

    // A page that posts with source tablespaceLovDataSource, for example when paging the
    // destination list, needs the LOV bean and oname even though its page branch above did not
    // publish them.
    String source = request.getParameter("source");
    if (source != null && source.equals("tablespaceLovDataSource")) 
    {
	request.setAttribute("tsTbspcLOVBean", getTbspcLOVBean(pageinfo));
	request.setAttribute("oname", request.getParameter("oname"));
    }
    // Some bundles are published as BundleDataObject for data binding and two as plain class names
    // for pages that load the bundle themselves; both forms use the same resource class names.
    request.setAttribute("tablespaceBundle", new BundleDataObject(NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), request)));
    request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), request)));
    request.setAttribute("DBObjectBundle", loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName());
    request.setAttribute("tbsBundle", loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName());
    request.setAttribute("unitsBundle", new BundleDataObject(NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.UnitsMsg").getName(), request)));
    request.setAttribute("SDKBundle", new BundleDataObject(NLSUtil.getBundle(loadClass("oracle.sysman.emSDK.eml.SDKUIMsg").getName(), request)));
  }

  /**
   * Builds the address the move-occupant destination list posts to. With context path /em, target
   * db1, type t1 and oname USERS the value is
   * /em/console/database/storage/tablespace?target=db1&type=t1&oname=USERS. StringBuffer appends a
   * missing target or type as the text null, while a missing oname is simply left out.
   */
  private void setLOVDestOnRequest(PageInfo pageinfo)
  {
	HttpServletRequest request = pageinfo.getServletRequest();
        StringBuffer thisPage = new StringBuffer().append(request.getContextPath()).append("/console").append("/database/storage/tablespace")
          .append("?target=").append(request.getParameter("target"))
          .append("&type=").append(request.getParameter("type"));
        
        String oname = request.getParameter("oname");
        if ( oname != null ) 
          thisPage = thisPage.append("&oname=").append(oname);

        request.setAttribute("moveOccupantTbspcLov", thisPage.toString());
  }

  /**
   * The getters below follow one pattern: look up a fixed cache key, derive the bean from the
   * Tablespace bean or from another getter on a miss, and store it under that key. resetBean
   * clears each of these keys, so after a reset the next call derives fresh objects from the new
   * Tablespace bean.
   */
  protected TSDatafiles getDatafilesBean(PageInfo pageinfo)
  {
     HttpServletRequest request = pageinfo.getServletRequest();
     TSDatafiles bean = (TSDatafiles)getCachedObject(pageinfo, "tsDatafiles");
     if(bean == null)
     {
        // Derived from whatever getTablespaceBean returns, so the datafile table belongs to the
        // tablespace cached at the time of the first call.
        bean = getTablespaceBean(pageinfo).getTSDatafiles();
        setCachedObject(pageinfo, "tsDatafiles", bean);
        String event = request.getParameter("event");
     }
     return bean;
  }

  protected TSStorage getTSStorageBean(PageInfo pageinfo)
  {
     HttpServletRequest request = pageinfo.getServletRequest();
     TSStorage bean = (TSStorage)getCachedObject(pageinfo, "tsStorage");
     if(bean == null)
     {
        bean = getTablespaceBean(pageinfo).getTSStorage();
        setCachedObject(pageinfo, "tsStorage", bean);
     }
     return bean;
  }

  protected TSExtentMgmt getExtentMgmtBean(PageInfo pageinfo)
  {
     HttpServletRequest request = pageinfo.getServletRequest();
     TSExtentMgmt bean = (TSExtentMgmt)getCachedObject(pageinfo, "extentMgmt");
     if(bean == null)
     {
        // Reached through getTSStorage on the Tablespace bean rather than through the cached
        // tsStorage entry; the result is stored under its own key.
        bean = getTablespaceBean(pageinfo).getTSStorage().getExtentMgmt();
        setCachedObject(pageinfo, "extentMgmt", bean);
     }
     return bean;
  }

  protected StorageClauseNLS getStorageClauseBean(PageInfo pageinfo)
  {
     HttpServletRequest request = pageinfo.getServletRequest();
     StorageClauseNLS bean = (StorageClauseNLS)getCachedObject(pageinfo, "storageClause");
     if(bean == null)
     {
        bean = getTablespaceBean(pageinfo).getTSStorage().getStorageClause();
        // The client locale is applied only when the bean is first created and cached, so a later
        // locale change does not reach a cached storage clause bean.
        bean.setLocale(NLSUtil.getClientLocale(request));
        setCachedObject(pageinfo, "storageClause", bean);
     }
     return bean;
  }


  protected TablespaceUI getGeneralPageUIBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    TablespaceUI bean = (TablespaceUI)getCachedObject(pageinfo, "generalPageUI");
    if(bean == null)
    {
      bean = getTablespaceBean(pageinfo).getTablespaceUI();
      setCachedObject(pageinfo, "generalPageUI", bean);
    }
    return bean;
  }

  /**
   * UI beans are derived from their model beans through the getters above. Asking for a UI bean
   * first therefore also creates and caches the model bean it depends on.
   */
  protected TSExtentMgmtUI getExtentMgmtUIBean(PageInfo pageinfo)
  {
     HttpServletRequest request = pageinfo.getServletRequest();
     TSExtentMgmtUI bean = (TSExtentMgmtUI)getCachedObject(pageinfo, "tsExtentMgmtUI");
     if(bean == null)
     {
        bean = getExtentMgmtBean(pageinfo).getTSExtentMgmtUI();
        setCachedObject(pageinfo, "tsExtentMgmtUI", bean);
     }
     return bean;
  }

  protected StorageClauseUINLS getStorageClauseUIBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    StorageClauseUINLS bean = (StorageClauseUINLS)getCachedObject(pageinfo, "storageClauseUI");
    if(bean == null)
    {
      StorageClauseNLS storageClause = getStorageClauseBean(pageinfo);
      bean = storageClause.getStorageClauseUI();
      setCachedObject(pageinfo, "storageClauseUI", bean);
    }
    return bean;
  }

  protected TSStorageUI getTSStorageUIBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    TSStorageUI bean = (TSStorageUI)getCachedObject(pageinfo, "tsStorageUI");
    if(bean == null)
    {
      TSStorage tsStorage = getTSStorageBean(pageinfo);
      bean = tsStorage.getTSStorageUI();
      setCachedObject(pageinfo, "tsStorageUI", bean);
    }
    return bean;
  }

  /**
   * Wraps the datafile table's data source with view-only and creating flags; isCreating is read
   * from the Tablespace bean when the wrapper is created.
   */
  protected TSDatafilesUIBean getTSDatafilesUIBean(PageInfo pageinfo, boolean isViewOnly)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    TSDatafilesUIBean bean = (TSDatafilesUIBean)getCachedObject(pageinfo, "tsDatafilesUI");
    if(bean == null)
    {
      boolean isCreating = getTablespaceBean(pageinfo).isCreating();
      TSDatafilesUIDataSource dbfDS = new TSDatafilesUIDataSource(getDatafilesBean(pageinfo).getDatafilesUIDataSource(),isViewOnly,isCreating);
      dbfDS.setRequest(request);
      bean = new TSDatafilesUIBean(dbfDS);
      setCachedObject(pageinfo, "tsDatafilesUI", bean);
    }
    else
    {
      // A cached bean outlives the request that created it, so the current request is bound to its
      // table again on each call.
      bean.getDatafilesTable().setRequest(request);
    }
    return bean;
  }
  
  /**
   * The default move bean carries only the target name and type. The moveOccupant event replaces
   * this cache entry with a bean built from the selected occupant, and cancelMoveOccupant clears
   * it.
   */
  protected TSOccupantMoveBean getOccupantMoveBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    TSOccupantMoveBean bean = (TSOccupantMoveBean)getCachedObject(pageinfo, "occupantMoveBean");
    if(bean == null)
    {
      bean = new TSOccupantMoveBean();
      bean.setTargetName(getTablespaceBean(pageinfo).getTargetName());
      bean.setTargetType(getTablespaceBean(pageinfo).getTargetType());
      setCachedObject(pageinfo, "occupantMoveBean", bean);
    }
    return bean;
  }

  protected TSOccupants getOccupantsBean(PageInfo pageinfo)
  {
     HttpServletRequest request = pageinfo.getServletRequest();
     TSOccupants bean = (TSOccupants)getCachedObject(pageinfo, "tsOccupants");
     if(bean == null)
     {
        bean = getTablespaceBean(pageinfo).getTSOccupants();
        setCachedObject(pageinfo, "tsOccupants", bean);
        String event = request.getParameter("event");
     }
     return bean;
  }

  /**
   * Wraps the occupants data source in a UI bean; the isViewOnly argument does not affect the bean
   * built here.
   */
  protected TSOccupantsUIBean getTSOccupantsUIBean(PageInfo pageinfo, boolean isViewOnly)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    TSOccupantsUIBean bean = (TSOccupantsUIBean)getCachedObject(pageinfo, "tsOccupantsUI");
    if(bean == null)
    {
      TSOccupantsUIDataSource occDS = new TSOccupantsUIDataSource(getOccupantsBean(pageinfo).getOccupantsUIDataSource());
      bean = new TSOccupantsUIBean(occDS);
      setCachedObject(pageinfo, "tsOccupantsUI", bean);
    }
    return bean;
  }

  /**
   * Delegates to the move bean, so the schedule follows whichever move bean is cached.
   */
  protected Object getScheduleBean(PageInfo request)
  {
     return getOccupantMoveBean(request).getJobScheduleBean();
  }

  /**
   * Created once per cache lifetime with the target connection and this controller's address as
   * destination. The servlet request is refreshed on every call because the cached bean outlives
   * each request.
   */
  protected TSSelectTbspcBean getTbspcLOVBean(PageInfo request)
  {
        HttpServletRequest servletRequest = request.getServletRequest();
        TSSelectTbspcBean moveOccupantTbspcLOVBean = (TSSelectTbspcBean)getCachedObject(request, "tsTbspcLOVBean");
        if (moveOccupantTbspcLOVBean == null) {
            moveOccupantTbspcLOVBean = new TSSelectTbspcBean(servletRequest);
            setCachedObject(request, "tsTbspcLOVBean", moveOccupantTbspcLOVBean);
            moveOccupantTbspcLOVBean.setEMConnection(getEMConnection(request));
            String thisPage = resolveURLPrefix(request,"/database/storage/tablespace");
            moveOccupantTbspcLOVBean.setDestination( thisPage );
          }
        moveOccupantTbspcLOVBean.setRequest(servletRequest);
        return moveOccupantTbspcLOVBean;
  }

  /**
   * Stored in the controller cache on every call, and also in the CacheManager under the session
   * key showSegmentsGraph with the root controller's expiration time, so code reading that key
   * reaches the same bean. removeTablespaceMapCachedObjects removes both entries.
   */
  protected ShowSegmentsBean getShowSegmentsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    ShowSegmentsBean bean = (ShowSegmentsBean)getCachedObject(pageinfo, "showSegmentsBean");
    if(bean == null)
    {
      bean = new ShowSegmentsBean();
    }
    setCachedObject(pageinfo, "showSegmentsBean", bean);  
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(pageinfo.getServletContext(), CacheManager.class.getName());
    cacheManager.setCachedObject(pageinfo.getServletRequest().getSession(true), "showSegmentsGraph", bean, RootController.CACHE_EXPIRATION_TIME);
    return bean;
  }
  /**
   * Unlike the segments bean, this one is kept only in the controller cache.
   */
  protected SegmentExtentsBean getSegmentExtentsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    SegmentExtentsBean bean = (SegmentExtentsBean)getCachedObject(pageinfo, "segmentExtentsBean");
    if(bean == null)
    {
      bean = new SegmentExtentsBean();
    }
    setCachedObject(pageinfo, "segmentExtentsBean", bean);  
    return bean;
  }

  /**
   * Handles events whose names begin with ts by passing the rest of the name to nodeClickedOn; for
   * example, event tsX12 passes X12. Problems the bean reports are shown as an information message
   * rather than as errors, and the segments page is rendered again either way.
   */
  protected String doTSMapEvent(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String event = servletRequest.getParameter("event").substring(2);
    ShowSegmentsBean bean = getShowSegmentsBean(request);
    if (event != null)
    {
      Hashtable errors = new Hashtable();
      bean.nodeClickedOn(event,errors);

      if (errors.size() > 0)
      {
        errors.put(
          "titleText",
          NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), servletRequest).getString("INFORMATION"));
        servletRequest.setAttribute("info", errors);
      }
    }
    return SHOW_SEGMENTS_PAGE;
  }

  /**
   * Handles events prefixed with hlseg. The five-character prefix is removed and the rest parsed
   * as a row index, so hlseg12 highlights the extents of row 12; a non-numeric remainder makes
   * Integer.parseInt throw NumberFormatException.
   */
  protected String doTSMapHighlightExtents(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String event = servletRequest.getParameter("event").substring(5);
    if (event != null)
    {
      int index = Integer.parseInt(event);
      ShowSegmentsBean bean = getShowSegmentsBean(request);
      bean.highlightExtents(index);
    }
    return SHOW_SEGMENTS_PAGE;
  }

  /**
   * Handles events prefixed with showext by loading the extents of one segment. showext3 reads row
   * 3 of the segments bean and passes its extent count, segment name and the values from getFNO
   * and getBNO to SegmentExtentsBean.init, with the tablespace and dictionary flag. If init
   * collects errors the user stays on the segments page under an SQL error title; otherwise the
   * extents page is shown.
   */
  protected String doShowSegmentExtents(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String event = servletRequest.getParameter("event").substring(7);
    if (event != null)
    {
      int index = Integer.parseInt(event);
      ShowSegmentsBean bean = getShowSegmentsBean(request);
      SegmentExtentsBean segmentExtentsBean = getSegmentExtentsBean(request);
      Hashtable hash = new Hashtable();
      segmentExtentsBean.init(getEMConnection(request),
	NLSUtil.getClientLocale(servletRequest),servletRequest.getContextPath(), bean.getTablespace(), bean.getIsDict(),
        bean.getNumExtents(index), bean.getSegmentName(index), 
        bean.getFNO(index), bean.getBNO(index),hash);

      // Set before the error check so that both possible pages post back to the tablespace
      // controller.
      servletRequest.setAttribute("pageDestination", new StringBuffer().append(servletRequest.getContextPath())
        .append(SHOW_SEGMENTS_DESTINATION).toString());
      if (hash.size() > 0)
      {
        hash.put(
          "titleText",
          NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), servletRequest).getString("SQL_ERROR"));
        servletRequest.setAttribute("errors", hash);
        return SHOW_SEGMENTS_PAGE;
      }
      return SHOW_SEGMENT_EXTENTS_PAGE;
    }
    return SHOW_SEGMENTS_PAGE;
  }

  /**
   * Filters the listed segments by the four filter parameters as posted; a parameter that is
   * absent is passed as null. Collected errors are shown under an SQL error title, and the
   * segments page is rendered again.
   */
  protected String doSearchSegments(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
      ShowSegmentsBean bean = getShowSegmentsBean(request);
      Hashtable errors = new Hashtable();
      bean.filterSegments(getEMConnection(request),errors,servletRequest.getParameter("nameFilter")
         ,servletRequest.getParameter("typeFilter")
         ,servletRequest.getParameter("sizeFilter")
         ,servletRequest.getParameter("extentsFilter"));

      if (errors.size() > 0)
      {
        errors.put(
          "titleText",
          NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), servletRequest).getString("SQL_ERROR"));
        servletRequest.setAttribute("errors", errors);
      }
    return SHOW_SEGMENTS_PAGE;
  }

  /**
   * One table per cache scope maps a process id to its running ShowExtentsProcessBean or
   * ShowSegmentsProcessBean. Entries are added when the show event or the SHOW_SEGMENTS go option
   * starts a process. They are removed when onRefresh sees the process finish or a cancel event
   * stops it.
   */
  protected Hashtable getProcessTable(PageInfo pageinfo)
  {
     Hashtable processTable = (Hashtable)getCachedObject(pageinfo, "processTable");
     if(processTable == null)
     {
       processTable = new Hashtable();
       setCachedObject(pageinfo,"processTable",processTable);
     }
     return processTable;
  }

  /**
   * Polls the background process named in the request: processId identifies an extent-map process
   * and processId2 a segment query. While the process runs, the id, pageDestination and
   * processImage are published again and the matching progress page is returned, so the page keeps
   * refreshing. Once it is done, the entry is removed and any processing error is shown on the
   * segments page; a request with neither parameter just renders the segments page.
   */
  private String onRefresh(PageInfo request)
  {
      HttpServletRequest servletRequest = request.getServletRequest();
      Hashtable processTable = getProcessTable(request);
      String processId = servletRequest.getParameter("processId");
      if(processId != null)
      {
         ShowExtentsProcessBean process = (ShowExtentsProcessBean)processTable.get(processId);
	 // An unknown extent-map id, for example one already removed by cancelExtentMap, falls back to
	 // the segments page.
	 if(process == null)
            return SHOW_SEGMENTS_PAGE;
         if(!process.processingDone())
         // not done yet, forward to progress page again
         {
            servletRequest.setAttribute("processId",processId);
            servletRequest.setAttribute("pageDestination", new StringBuffer().append(servletRequest.getContextPath())
                                     .append(SHOW_SEGMENTS_DESTINATION).toString());
            servletRequest.setAttribute("processImage", new StringBuffer().append(servletRequest.getContextPath()).append(PROCESS_IMAGE).toString());
	    return SHOW_EXTENTS_PROCESS_PAGE;
         }
         else
         // need to go to show segments page
         {
            processTable.remove(processId);

            String errorMsg = process.getProcessingError();     
            // An extent-map failure also turns the map off, so the segments page renders without
            // it.
            if(errorMsg != null)
            {
        	Hashtable errors = new Hashtable();
          	errors.put(
            		"titleText",
            		NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(),servletRequest).getString("TS_TOO_MANY_EXTENTS"));
          	errors.put("mainText",errorMsg);
          	servletRequest.setAttribute("errors", errors);
		ShowSegmentsBean bean = getShowSegmentsBean(request);
		bean.setShowExtentMap(false);
            }
	    return SHOW_SEGMENTS_PAGE;
         }
      }
      else
      {
         // check if a process2 exists
         processId = servletRequest.getParameter("processId2");
         if(processId != null)
         {
            ShowSegmentsProcessBean process = (ShowSegmentsProcessBean)processTable.get(processId);
            // An unknown segment-query id leaves no result to show, so the user is sent back to
            // the cancel URL. Without an acceptable cancel URL no forward is set and null is
            // returned.
            if(process == null)
            {
              String cancelURL = getLocalCancelURL(servletRequest);
              if (cancelURL != null)
                setPageForward(request, new PageForward(cancelURL, true));
              return null;
            }
            if(!process.processingDone())
            // not done yet, forward to progress page again
            {
            	servletRequest.setAttribute("processId2",processId);
            	servletRequest.setAttribute("pageDestination", new StringBuffer().append(servletRequest.getContextPath())
                 	             .append(SHOW_SEGMENTS_DESTINATION).toString());
            	servletRequest.setAttribute("processImage", new StringBuffer().append(servletRequest.getContextPath()).append(PROCESS_IMAGE).toString());
	    	return SHOW_SEGMENTS_PROCESS_PAGE;
            }
            else
            // need to go to show segments page
            {
            	processTable.remove(processId);

            	String errorMsg = process.getProcessingError();     
            	if(errorMsg != null)
            	{
	        	Hashtable errors = new Hashtable();
          		errors.put(
            			"titleText",
            			NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(),servletRequest).getString("SQL_ERROR"));
          		errors.put("mainText",errorMsg);
          		servletRequest.setAttribute("errors", errors);
            	}
	    	return SHOW_SEGMENTS_PAGE;
            }
         }

      }
      return SHOW_SEGMENTS_PAGE;
  }

  /**
   * Adds related links after the parent's preparation. The reorganize link is added on every call.
   * A target at version 10.0 or higher also gets a segment advisor link, while an older version or
   * a null connection gets a storage findings link instead; for example, a 9.2 target shows
   * reorganize and findings. The method sets no forward itself and returns null.
   */
  protected PageForward prepareData(PageInfo request)
    throws IOException, ServletException
  {
    super.prepareData(request);

     HttpServletRequest servletRequest = request.getServletRequest();
        ResourceBundle dbObjectBundle =  NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), servletRequest);
	Link otherLink = new Link();
        otherLink.setText(dbObjectBundle.getString("REORGANIZE"));
        String reorgURI = "/console/database/reorg/reorg";
        String dest = new StringBuffer().append(servletRequest.getContextPath())
                                      .append(reorgURI).append("?event=launch&ltype=reorgObjects&lctx=tablespace").toString();
        // appendParams copies target, type, oname, otype and cancelURL from the current request,
        // so the linked page opens on the same object and can return here. The findings link below
        // carries only target, type and cancelURL.
        dest = ParamUtil.appendParams(dest, "target,type,oname,otype,cancelURL", servletRequest);
        otherLink.setDestination(dest);
        addRelatedLink(request, otherLink);

	EMConnection conn = getEMConnection(request);
	if(conn != null && conn.isVersionEqualOrHigher("10.0"))
	{
           otherLink = new Link();
           otherLink.setText(dbObjectBundle.getString("SHRINK_ADVICE_TS"));
           String segAdvDest = new StringBuffer().append(servletRequest.getContextPath()).append(SEGMENT_ADVISOR_DESTINATION).append("?event=go&pageName=/database/shrinkAdv/scopeLaunchDirect").toString();
           segAdvDest = ParamUtil.appendParams(segAdvDest, "target,type,oname,otype,cancelURL", servletRequest);
           otherLink.setDestination(segAdvDest);
           addRelatedLink(request, otherLink);
	}
	else
	{
           ResourceBundle segFindingsBundle =  NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.inst.DBMsg").getName(), servletRequest);
           otherLink = new Link();
           otherLink.setText(segFindingsBundle.getString("STG_PERF"));
           String segFindingsDest = new StringBuffer().append(servletRequest.getContextPath()).append(SEGMENT_FINDINGS_DESTINATION).append("?event=doLoad").toString();
           segFindingsDest = ParamUtil.appendParams(segFindingsDest, "target,type,cancelURL", servletRequest);
           otherLink.setDestination(segFindingsDest);
           addRelatedLink(request, otherLink);
	}

    return null;
  }

  /**
   * Returns the session's Tablespace bean, building it through the parent's getBean on a cache
   * miss; calling super avoids this class's own getBean override, which calls back here. A new
   * bean gets enterprise-mode and admin-only flags, a notice when threshold initialization failed,
   * and the target name and type from the request. Null is returned without caching when the
   * parent gives none or, outside XML initialization, when target or type is missing, so the next
   * call tries again.
   */
  protected Tablespace getTablespaceBean(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    servletRequest.getSession(true);

    // get the tablespace bean from the cache
    Tablespace tablespaceBean = (Tablespace) getCachedObject(request, "tablespace");

   if(tablespaceBean == null)
   {
    // The parent may return null, in which case every caller receives null.
    tablespaceBean = (Tablespace) super.getBean(request);
   // may be null
   if(tablespaceBean == null) return null;

    tablespaceBean.setEnterpriseMode(EMServletUtil.isEnterpriseMode(request.getServletContext()));
    tablespaceBean.setDBAdminOnly(LoginUtil.isDBAdminOnly(request));


    // Threshold init Logic 

    if( !isXmlInitRequested(request)
        && ((TablespaceAttributes)tablespaceBean.getCurrentAttributes()).thresholdinitfailed )
    {
      // The notice goes into the info attribute rather than errors, so the page still renders
      // normally with the notice shown.
      Hashtable hash = new Hashtable();
      ResourceBundle dbObjectMsgBundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), servletRequest);
      ResourceBundle tablespaceMsgBundle =  NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);
          
      hash.put("titleText", dbObjectMsgBundle.getString("INFORMATION"));
      hash.put("mainText", tablespaceMsgBundle.getString("THRESHOLD_INIT_FAILED"));
      servletRequest.setAttribute("info", hash);  
    } 


      String targetName = null;
      if (servletRequest.getParameter("target") != null)
      {
        targetName = servletRequest.getParameter("target");
      }

      String targetType = null;
      if (servletRequest.getParameter("type") != null)
      {
        targetType = servletRequest.getParameter("type");
      }
      
      // Target name and type are required only outside XML initialization; during it the bean is
      // cached without them.
      if( !isXmlInitRequested(request) )
      {	
	if ((targetName == null) || (targetType == null))
        	return null;
      	tablespaceBean.setTargetName(targetName);
      	tablespaceBean.setTargetType(targetType);
      }

   }

    // The header is recomputed and the bean stored again on every call, cache hits included, so
    // the header follows the current page and event through the overridden getHeader.
    tablespaceBean.setHeader(getHeader(request, getString("TABLESPACE", request), tablespaceBean.getTablespaceName()));
    setCachedObject(request, "tablespace", tablespaceBean);

    return tablespaceBean;
  }

  /**
   * Picks the page's main object from the pageName parameter: the Datafile when adding from the
   * tablespace search, and the segments or extents bean for the segment map pages. Otherwise it
   * returns the Tablespace, which is also cached as mainEmoBean. An EDIT_DATAFILE_PAGE request
   * that edits a row of the datafile table falls through to the Tablespace.
   */
  protected Object getMainBean(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    servletRequest.getSession(true);

    String sPageName = servletRequest.getParameter("pageName");
    // when a datafile is added from the tablespace search, the datafile bean is the main bean
    if((sPageName != null) && sPageName.equals(EDIT_DATAFILE_PAGE))
    {
      Datafile dbf = getDatafileBean(request);  
      if((dbf != null) && (dbf.isAddDatafileFromTablespaceSearch()))
         return dbf;
    }
    else if((sPageName != null) && (sPageName.equals(SHOW_SEGMENTS_PAGE) || sPageName.equals(SHOW_SEGMENTS_PROCESS_PAGE) 
		 || sPageName.equals(SHOW_EXTENTS_PROCESS_PAGE)))
    {
       ShowSegmentsBean bean = getShowSegmentsBean(request);
       return bean;
    }
    else if((sPageName != null) && (sPageName.equals(SHOW_SEGMENT_EXTENTS_PAGE)))
    {
       SegmentExtentsBean bean = getSegmentExtentsBean(request);
       return bean;
    }

    Tablespace tablespaceBean = getTablespaceBean(request);
    setCachedObject(request, "mainEmoBean", tablespaceBean);
    return tablespaceBean;
  }

  /**
   * Makes the same page-based choice as getMainBean, but without the datafile case and without
   * caching mainEmoBean; getTablespaceBean bypasses this override by calling super.getBean.
   */
  protected Object getBean(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();

    String sPageName = servletRequest.getParameter("pageName");

    if((sPageName != null) && (sPageName.equals(SHOW_SEGMENTS_PAGE) || sPageName.equals(SHOW_SEGMENTS_PROCESS_PAGE)
		 || sPageName.equals(SHOW_EXTENTS_PROCESS_PAGE)))
    {
       ShowSegmentsBean bean = getShowSegmentsBean(request);
       return bean;
    }
    else if((sPageName != null) && (sPageName.equals(SHOW_SEGMENT_EXTENTS_PAGE)))
    {
       SegmentExtentsBean bean = getSegmentExtentsBean(request);
       return bean;
    }

    Tablespace tablespaceBean = getTablespaceBean(request);
    return tablespaceBean;
  }

  /**
   * Copies the posted form into the bean of the page named by pageName, validates it and returns
   * the error table. Null comes back when pageName is missing or the page has nothing to submit;
   * otherwise a table is returned, empty when everything passed. A non-empty table is also
   * published as the errors attribute with a title and main text. Most onEvent branches call this
   * first and stay on pageName when the table is not empty.
   */
  protected Hashtable onSubmitForm(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String sPageName = servletRequest.getParameter("pageName");
    HttpSession session = servletRequest.getSession(true);
    Object revertBean = null;
    
    // Read through Em2goUtil, like the other event lookups in this class.
    String event = Em2goUtil.getParameterFromRequest(servletRequest, "event");

    if (sPageName == null)
      return null;

   // nothing to submit for the view and show segments pages
   if( sPageName.equals(VIEW_PAGE) ||
       sPageName.equals(SHOW_SEGMENTS_PAGE) ||
       sPageName.equals(SHOW_SEGMENT_EXTENTS_PAGE) ||
       sPageName.equals(SHOW_SEGMENTS_PROCESS_PAGE) ||
       sPageName.equals(SHOW_EXTENTS_PROCESS_PAGE) ||
       sPageName.equals(DELETE_DATAFILE_CONF_PAGE) )
     return null;
   

   // pick the bean of the page that was last visited by the user
    if(sPageName.equals(GENERAL_PAGE) || sPageName.equals(OFFLINE_PAGE) ||
       sPageName.equals(DELETE_PAGE) || sPageName.equals(EM2GO_GENERAL_PAGE) )
      revertBean = getTablespaceBean(request);
    else if(sPageName.equals(EDIT_DATAFILE_PAGE) || sPageName.equals(EM2GO_EDIT_DATAFILE_PAGE) )
      revertBean = getCachedObject(request,DATAFILE_BEAN);
    else if(sPageName.equals(THRESHOLDS_PAGE) || sPageName.equals(THRESHOLDS_DEFAULTS_PAGE) )
      revertBean = getTSThresholdsBean(request);
    else
      revertBean = getTSStorageBean(request);


    // Every page first gets a plain copy of the request parameters into revertBean; the general,
    // datafile and delete pages then copy again with an exclusion list. The last branch above
    // sends every other page, including the storage and occupant pages, to the TSStorage bean.
    Hashtable errors = new Hashtable();
    // set the properties based on information in the request
    BeanUtils.setPropertiesFromRequest(revertBean, servletRequest, errors);

    // validate the general page properties
    if(sPageName.equals(GENERAL_PAGE) || sPageName.equals(EM2GO_GENERAL_PAGE))
    {
      Vector exclude = new Vector();
      if(revertBean == null)
        return null;

      // The names in exclude are left out of the second copy into the Tablespace bean;
      // singleDatafile is left out only while the tablespace is being created.
      exclude.addElement("defaultTemp");
      exclude.addElement("defaultPermanent");
      if(((Tablespace)revertBean).isCreating())
         exclude.addElement("singleDatafile");

	((Tablespace)revertBean).setUndoRetentionGuarantee(servletRequest.getParameter("undo_guarantee"));

      // set the bean properties based on information from the current page
      BeanUtils.setPropertiesFromRequest(revertBean, servletRequest, errors, exclude);

      // The validator may return a different table, so errors is reassigned; any offlineMode entry
      // it reports is removed straight after.
      errors = ((Tablespace)revertBean).validateSingledatafileinformsubmission(errors); 
	if(errors.get("offlineMode") != null)
	{
		// ignore the taken-offline warning here
		errors.remove("offlineMode");
	}
    
    
      // populate datafilesUI with information from the request
      BeanUtils.setPropertiesFromRequest(getTSDatafilesUIBean(request, false), servletRequest, errors);
      // The datafile table, general UI and extent-management UI beans are filled from the same
      // request before the Tablespace is validated.
      BeanUtils.setPropertiesFromRequest(getGeneralPageUIBean(request), servletRequest, errors);
      BeanUtils.setPropertiesFromRequest(getExtentMgmtUIBean(request), servletRequest, errors);

      ((Tablespace)revertBean).validate(errors);

	// A datafilesTable error does not block the deleteDatafile, addDatafile and editDatafile
	// events, which act on that table; for every other event the error stays and keeps the user on
	// the page.
	if(errors.get("datafilesTable") != null && 
      (event.equals("deleteDatafile")  || event.equals("addDatafile") || event.equals("editDatafile")))
      {
    		errors.remove("datafilesTable");
      }
    }

      // validate the go page properties
    if(sPageName.equals(EDIT_DATAFILE_PAGE) || sPageName.equals(EM2GO_EDIT_DATAFILE_PAGE))
    {
      Vector exclude = new Vector();
      if(revertBean == null)
        return null;

      exclude.addElement("datafileAutoExtend");
      exclude.addElement("datafileReuse");
    
      // set the bean properties based on information from the current page
      BeanUtils.setPropertiesFromRequest(revertBean, servletRequest, errors, exclude);

      // Validation is skipped for changeType, reselectDiskGroup and go, because those events only
      // render the datafile page again.
      if ( !"changeType".equals(event) && !"reselectDiskGroup".equals(event) && !event.equals("go")) 
        ((Datafile)revertBean).validate(errors);
    }
    else if(sPageName.equals(DELETE_PAGE))
    {
      Vector exclude = new Vector();
      if(revertBean == null)
        return null;

      exclude.addElement("cascadeDelete");
    
      // set the bean properties based on information from the current page
      BeanUtils.setPropertiesFromRequest(revertBean, servletRequest, errors, exclude);
    }
    else if(sPageName.equals(STORAGE_PAGE))
    {
        // The storage tab spreads its fields across six beans, and each one is filled from the
        // same request before the whole Tablespace is validated.
        BeanUtils.setPropertiesFromRequest(getExtentMgmtBean(request), servletRequest, errors);
        BeanUtils.setPropertiesFromRequest(getExtentMgmtUIBean(request), servletRequest, errors);
        BeanUtils.setPropertiesFromRequest(getStorageClauseBean(request), servletRequest, errors);
        BeanUtils.setPropertiesFromRequest(getStorageClauseUIBean(request), servletRequest, errors);
        BeanUtils.setPropertiesFromRequest(getTSStorageUIBean(request), servletRequest, errors);
	// Goes through setTSStoragePropertiesFromRequest so that an empty minimum extent size is
	// stored as -1.
	setTSStoragePropertiesFromRequest(getTSStorageBean(request), servletRequest, errors);
        getTablespaceBean(request).validate(errors);
    }
    else if(sPageName.equals(THRESHOLDS_PAGE))
    {
      ((TSThresholds)revertBean).validate(errors);
    }
    else if(sPageName.equals(THRESHOLDS_DEFAULTS_PAGE))
    {
	// Cancelling the defaults page is not blocked by invalid values the user is abandoning.
	if(!event.equals("defaultThresholdsCancel"))
        ((TSThresholds)revertBean).validateDefaults(errors);
    }
    else if(sPageName.equals(MOVE_OCCUPANT_DESTINATION_PAGE))
    {
     // lovUpdate returns to the destination page after a list-of-values choice, and the form is
     // not copied into the move bean for that event.
     if(!event.equals("lovUpdate"))
     {
        // update bean from request
	TSOccupantMoveBean bean = getOccupantMoveBean(request);
        BeanUtils.setPropertiesFromRequest(bean, servletRequest, errors); 
     }
    } 
    else if(sPageName.equals(MOVE_OCCUPANT_SCHEDULE_PAGE))
    {
	// The schedule page posts fields for three beans: the move bean, its job schedule bean and,
	// when present, its credentials bean.
	TSOccupantMoveBean bean = getOccupantMoveBean(request);
	BeanUtils.setPropertiesFromRequest(bean, servletRequest, errors);
	BeanUtils.setPropertiesFromRequest(bean.getJobScheduleBean(), servletRequest, errors);
	DBComboCredsBean credsBean = bean.getDBComboCredsBean(request);
	if (credsBean != null)
          BeanUtils.setPropertiesFromRequest(credsBean, servletRequest, errors);
     }

  
     // check if there were any validation errors
     if((errors != null) && !errors.isEmpty())
     {
        // The title and main text are put into the table after it is set as the attribute; the
        // attribute holds the same object, so the page still sees them.
        ResourceBundle bundle = ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), NLSUtil.getClientLocale(servletRequest));
        servletRequest.setAttribute("errors", errors);

        errors.put("titleText",  bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", bundle.getString("PLEASE_CORRECT_ERROR"));
     }

     return errors;
  }

  /**
   * Clears every cache key used for the current tablespace, so the next getTablespaceBean call
   * builds a fresh bean and each derived bean is derived again from it. The process table and
   * confirmMsg are not among the cleared keys.
   */
  protected void resetBean(PageInfo request)
  {
    super.resetBean(request);
    HttpServletRequest servletRequest = request.getServletRequest();
    setCachedObject(request, DATAFILE_BEAN, null);
    setCachedObject(request, "tablespace", null);
    setCachedObject(request, "tsDatafiles", null);
    setCachedObject(request, "tsStorage", null);
    setCachedObject(request, "extentMgmt", null);
    setCachedObject(request, "storageClause", null);
    setCachedObject(request, "generalPageUI", null);
    setCachedObject(request, "tsExtentMgmtUI", null);
    setCachedObject(request, "storageClauseUI", null);
    setCachedObject(request, "tsStorageUI", null);
    setCachedObject(request, "tsDatafilesUI", null);
    setCachedObject(request, "thresholdsBean", null);
    setCachedObject(request, "tsOccupantsUI", null);
    setCachedObject(request, "occupantMoveBean", null);
    setCachedObject(request, "tsOccupants", null);
    setCachedObject(request, "tsTbspcLOVBean", null);
    setCachedObject(request, "selectedDatafileBeanIndex", null);
    removeTablespaceMapCachedObjects(request);
  }
  /**
   * Removes the segment-map beans from both places getShowSegmentsBean stores them: the controller
   * cache and the CacheManager entry on the session.
   */
  private void removeTablespaceMapCachedObjects(PageInfo request)
  {
    setCachedObject(request, "showSegmentsBean", null);
    setCachedObject(request, "segmentExtentsBean", null);
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(request.getServletContext(), CacheManager.class.getName());
    cacheManager.removeCachedObject(request.getServletRequest().getSession(true), "showSegmentsGraph");
  }

  /**
   * Dispatches one request event. An empty or missing event goes to onNullEvent; list-of-values
   * events, dfEditLink, and go with TAKE_OFFLINE or ADD_DATAFILE skip form validation. Every other
   * event runs onSubmitForm first, so its branch can inspect errors. The return value is the page
   * to render, or null when a forward has been set or no branch applies; showext is tested before
   * the ts and hlseg prefixes.
   */
  protected String onEvent(String event, PageInfo request)
    throws ServletException, IOException
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    HttpSession session = servletRequest.getSession(true);
    // Read here only for the validation decision; the handlers read optionChoice again from the
    // request.
    String optionChoice = servletRequest.getParameter("optionChoice");
    Hashtable errors = null;

    // If the page is blank, it is the first page that the user sees
    //   The get request should be satisfied and do... nothing.

    if ((event == null) || event.equals(""))
      return onNullEvent(request);
    else if (event.equals("lovFilter") || event.equals("lovSelect") || 
		    event.equals("lovUpdate") || event.equals("dfEditLink") || 
		(event.equals("go") && (optionChoice.equals("TAKE_OFFLINE") || optionChoice.equals("ADD_DATAFILE")) ))
    {
      // do nothing, don't validate the form
    }
    else
    {
      errors = onSubmitForm(request);
    }


    // Cancel discards all cached editing state before leaving, so returning to the pages starts
    // with freshly built beans.
    if (event.equals("cancel"))
    {
      // reset bean to intial state
      resetBean(request);
      return onCancel(request);
    }
    else if (!event.equals("editDatafile"))
    {
      // Every event except editDatafile drops the tsDatafileBeanSelected entry.
      setCachedObject(request, "tsDatafileBeanSelected", null);
     }

    if (event.equals("delete") )
    {
      return onDelete(request);
    }
    else if (event.equals("cascadeDeleteDatafiles"))
    {
        return doCascadeDelete(request);  
    }
    else if (event.equals(THRESHOLDS_TAB))
    {
      // A tab switch validates the current page again; on errors the user stays on the page that
      // posted.
      errors = onSubmitForm(request);
      if(errors != null && !errors.isEmpty())
      {
        servletRequest.setAttribute("errors", errors);
        return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
      }

       return THRESHOLDS_PAGE;
    }

    else if (event.equals("modifyDefaultThresholds"))
    {
      errors = onSubmitForm(request);
      if(errors != null && !errors.isEmpty())
      {
        servletRequest.setAttribute("errors", errors);
        return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
      }

	// modifyDefaultThresholds and modifyDbFreeSpaceThresholds open the same defaults page and
	// differ only in this flag: false here, true for the other event.
	TSThresholds db = getTSThresholdsBean(request);
	db.setModifyDbFreeSpace(false);

       return THRESHOLDS_DEFAULTS_PAGE;
    }
    else if (event.equals("showFreeSpace"))
    {
	 TSThresholds tst = getTSThresholdsBean(request);
         // Both events redirect to the problem-tablespace link from the thresholds bean: bytesFree
         // here, pctUsed for showSpaceUsed.
         setPageForward(request,new PageForward(tst.getProblemTbspLink(request,"bytesFree"),true));
         return null;
     }
    else if (event.equals("showSpaceUsed"))
    {
	 TSThresholds tst = getTSThresholdsBean(request);
         setPageForward(request,new PageForward(tst.getProblemTbspLink(request,"pctUsed"),true));
         return null;
     }
    else if (event.equals("modifyDbFreeSpaceThresholds"))
    {
      errors = onSubmitForm(request);
      if(errors != null && !errors.isEmpty())
      {
        servletRequest.setAttribute("errors", errors);
        return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
      }

	TSThresholds db = getTSThresholdsBean(request);
	db.setModifyDbFreeSpace(true);

       return THRESHOLDS_DEFAULTS_PAGE;
    }
    else if (event.equals("defaultThresholdsCancel"))
    {
	 TSThresholds db = getTSThresholdsBean(request);
         // Cancelling the defaults page reverts the thresholds bean and returns to the thresholds
         // tab; onSubmitForm skipped validation for this event.
         db.revertSpaceThresholdsDb();
         return THRESHOLDS_PAGE;
    }
    else if (event.equals("defaultThresholdsOK"))
    {
       return onDefaultThresholdsOK(request);
    }
    else if (event.equals(STORAGE_TAB))
    {
      errors = onSubmitForm(request);
      if(errors != null && !errors.isEmpty())
      {
        servletRequest.setAttribute("errors", errors);
        return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
      }

       return STORAGE_PAGE;
    }
    else if (event.equals(GENERAL_TAB))
    {
      errors = onSubmitForm(request);
      if(errors != null && !errors.isEmpty())
      {
        servletRequest.setAttribute("errors", errors);
        return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
      }

      return GENERAL_PAGE;
    }
    else if (event.equals(OCCUPANTS_TAB))
    {
      errors = onSubmitForm(request);
      if(errors != null && !errors.isEmpty())
      {
        servletRequest.setAttribute("errors", errors);
        return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
      }

	// The occupants list is loaded only when this tab is entered; if loading fails, the user stays
	// on the current page with the exception message.
	Tablespace tsbean = getTablespaceBean(request);
	try { tsbean.initializeOccupantsPage(); }
	catch(AdminObjectException ex)
	{
            ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), NLSUtil.getClientLocale(servletRequest));
            if(errors == null) errors = new Hashtable();
            errors.put("titleText", "Error");
            errors.put("mainText", ex.getMessage());
            servletRequest.setAttribute("errors", errors);
            return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
	}

	// The sysdba flag is recomputed from the current login's role every time the tab is entered.
	if(DBLoginUtil.getRole(request).equals("sysdba"))
	{
	    tsbean.setSysdbaUser(true);
	}
	else
	{
	    tsbean.setSysdbaUser(false);
	}

       return OCCUPANTS_PAGE;
    }
    else if (event.equals("addDatafile"))
    {
      // errors comes from onSubmitForm on the general page, where a datafilesTable error has
      // already been removed for this event. A new row is appended only after
      // validateSingledatafile passes. getDatafileBean then selects that row, because on the
      // addDatafile event it uses the last index.
      if(errors != null && !errors.isEmpty())
        return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
      // validate

      int selectedIndex = 1;
      Hashtable datafileErrors = new Hashtable();
      datafileErrors = getTablespaceBean(request).validateSingledatafile(datafileErrors); 
      if((datafileErrors != null) && !datafileErrors.isEmpty())
      {
        selectedIndex = 0;
        servletRequest.setAttribute("errors", datafileErrors);
        return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
      }
      getDatafilesBean(request).addDatafile();
      return EDIT_DATAFILE_PAGE;
    }

    else if (event.equals("changeType"))
    {
    	// Copies the form, with validation skipped for this event. It then resets the file-system
    	// attributes when the new type is OSM, and the OSM attributes otherwise.
    	onSubmitForm(request);
	Datafile dbf = getDatafileBean(request);
	if(dbf.isOsmType())
           dbf.resetFileSystemAttributes();
	else
           dbf.resetOsmAttributes();
	
	return EDIT_DATAFILE_PAGE;
    }
    else if (event.equals("reselectDiskGroup"))
    {
    	onSubmitForm(request);
	// repopulateTemplates and aliasPathMustMatchDiskGroup run only for the OSM type; for other
	// storage types the page is just rendered again.
	Datafile dbf = getDatafileBean(request);
        if(dbf.isOsmType())
	{
           dbf.repopulateTemplates();
           dbf.aliasPathMustMatchDiskGroup();
	}
	return EDIT_DATAFILE_PAGE;
    }
    else if (event.equals("deleteDatafile"))
    {
      // A true result from removeDatafileAt leads to a confirmation page. The entry still at that
      // index supplies the file name for the warning, and the index is cached so doDeleteDatafile
      // can finish the removal. A false result returns to the general page, titled DELETE_ERROR
      // when errors were reported; a missing selection makes Integer.parseInt throw.
      String indexStr = servletRequest.getParameter("datafilesTable:selected");
      int index = Integer.parseInt(indexStr);
      errors = new Hashtable();
      if(getDatafilesBean(request).removeDatafileAt(index, errors))
      {
	OneTSDatafileAttributes bean = getDatafilesBean(request).getDatafileAt(index);
        Object[] fargs = {bean.name};
        ResourceBundle resourceBundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.DatafileMsg").getName(), servletRequest);
        servletRequest.setAttribute("dfWarnText", new MessageFormat(resourceBundle.getString("DROP_DF_WARN")).format(fargs));
	setCachedObject(request, "selectedDatafileBeanIndex", new Integer(index));
        return DELETE_DATAFILE_CONF_PAGE;
      }
      else
      {
        if ((errors != null) && !errors.isEmpty())
        {
          ResourceBundle bundle = ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(),
              NLSUtil.getClientLocale(servletRequest));
          servletRequest.setAttribute("errors", errors);
          errors.put("titleText",  bundle.getString("DELETE_ERROR"));
        }
        return GENERAL_PAGE;
      }
    }
    else if (event.equals("doDeleteDatafile"))
    {
	// Uses the index cached by the deleteDatafile event.
	Integer index = (Integer)getCachedObject(request, "selectedDatafileBeanIndex");
        getDatafilesBean(request).doRemoveDatafileAt(index.intValue());
        return GENERAL_PAGE;
    }
    else if (event.equals("changeExtentMgmt"))
    {
       // Only the UI bean's extent-management type changes; the storage page is rendered again to
       // show the fields for that type.
       String strExtentType = servletRequest.getParameter("extentMgmtType");
       TSExtentMgmtUI emStorageUIBean = getExtentMgmtUIBean(request);
       emStorageUIBean.setExtentMgmtType(strExtentType);
       return STORAGE_PAGE;
    }
    else if (event.equals("editDatafile"))
    {
      // Editing a row first initializes that datafile's status from the tablespace and stores the
      // tablespace name on the row. It then validates the general page, and on errors the user
      // stays there.
      String indexStr = servletRequest.getParameter("datafilesTable:selected");
      int index = Integer.parseInt(indexStr);
      getDatafilesBean(request).initializeStatusforDatafileAt(index, getTablespaceBean(request));

    // Set Tablespace name for required logic
    getDatafilesBean(request).getDatafileAt(index).m_tablespace = getTablespaceBean(request).getName();

    errors = onSubmitForm(request);

    if(errors != null && !errors.isEmpty())
    {
     servletRequest.setAttribute("errors", errors);
     return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
    }



      return EDIT_DATAFILE_PAGE;
    }
    else if (event.equals("dfEditLink"))
    {
      // Does the same preparation as editDatafile, but this event is on the no-validation list at
      // the top, so the datafile page opens without checking the general page.
      String indexStr = servletRequest.getParameter("datafilesTable:selected");
      int index = Integer.parseInt(indexStr);
      getDatafilesBean(request).initializeStatusforDatafileAt(index, getTablespaceBean(request));

    // Set Tablespace name for required logic
    getDatafilesBean(request).getDatafileAt(index).m_tablespace = getTablespaceBean(request).getName();

      return EDIT_DATAFILE_PAGE;
    }
    else if (event.equals("applyEditDatafile"))
    {
      // errors holds the datafile page's validation result from onSubmitForm; any error renders
      // the datafile page again.
      if((errors != null) && !errors.isEmpty())
        // error validating datafile
        return EDIT_DATAFILE_PAGE;
      return onApplyEditDatafile(request);
    }
    else if (event.equals("cancelEditDatafile"))
    {
      Datafile dbfBean = (Datafile)getCachedObject(request, DATAFILE_BEAN);
   
      // A datafile added from the tablespace search returns to the page that launched it, and no
      // row of the datafile table is involved.
      if(dbfBean.isAddDatafileFromTablespaceSearch())
      {
         String cancelURL = getLocalCancelURL(servletRequest);
         if (cancelURL != null)
                setPageForward(request, new PageForward(cancelURL, true));
         return null;
      }
      // Cancelling the addition of a new row removes that row, so the table does not keep an empty
      // entry; cancelling the edit of an existing row leaves the row as it was.
      int index = ((Integer)getCachedObject(request, "selectedDatafileBeanIndex")).intValue();
      if(dbfBean.isDatafileCreating())
         getDatafilesBean(request).removeDatafileAt(index, new Hashtable());
      // Under the servlet API, setting an attribute to null removes it, so no leftover errors
      // appear on the general page.
      servletRequest.setAttribute("errors", null);
      
      return GENERAL_PAGE;
    }
    else if (event.equals("view"))
    {
      return VIEW_PAGE;
    }
    else if(event.equals("go"))
    {
      return onGoEvent(request);
    }
    else if(event.equals("onlineEvent"))
    {
        return doOnlineTBSEvent(request);
    }
    else if(event.equals("offlineEvent"))
    {
        return doOfflineTBSEvent(request);
    }
    else if(event.equals("confirmUndoAssignment"))
    {
	// onApply cached this message before it forwarded here.
	servletRequest.setAttribute("confirmMsg", getCachedObject(request, "confirmMsg"));
        return ASSIGN_UNDOTBS_CONFIRM_PAGE;
    }

    else if(event.equals("moveOccupant"))
    {
        // Builds a move bean from the selected occupant and the current tablespace's name, target
        // name and type. If the occupant cannot be moved, the user stays on the current page with
        // an error. Otherwise, once the form validates, the new bean replaces the cached move bean
        // and the wizard starts.
        String indexStr = servletRequest.getParameter("occupantsTable:selected");
        int index = Integer.parseInt(indexStr);
	TSOccupantMoveBean bean = new TSOccupantMoveBean(getOccupantsBean(request).getOccupantAt(index));
	bean.setSourceTablespace(getTablespaceBean(request).getName());
	bean.setTargetName(getTablespaceBean(request).getTargetName());
	bean.setTargetType(getTablespaceBean(request).getTargetType());	
      	errors = new Hashtable();
        ResourceBundle tsbundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);

	if(!bean.getIsMovable())
        {
        	errors.put("titleText",tsbundle.getString("MOVE_OCCUPANT_ERROR_TITLE"));
        	errors.put("mainText",tsbundle.getString("MOVE_OCCUPANT_ERROR_CANNOT_TEXT"));
        	servletRequest.setAttribute("errors", errors);
        	return servletRequest.getParameter("pageName");
	}

        // validate the submitted form
        errors = onSubmitForm(request);
        if(errors != null && !errors.isEmpty())
        {
          servletRequest.setAttribute("errors", errors);
          return servletRequest.getParameter("pageName");
        }

	setCachedObject(request, "occupantMoveBean", bean); 
        return MOVE_OCCUPANT_DESTINATION_PAGE;
    }

    else if(event.equals("continueMoveOccupant"))
    {
        errors = onSubmitForm(request);
        if(errors != null && !errors.isEmpty())
        {
          servletRequest.setAttribute("errors", errors);
          return servletRequest.getParameter("pageName");
        }
    	TSOccupantMoveBean moveOccupantBean = (TSOccupantMoveBean)getCachedObject(request, "occupantMoveBean");
        // The destination check uses the list-of-values data source and the target connection; any
        // error keeps the user on the destination page.
        moveOccupantBean.validateDestinationPage(errors, request, getTbspcLOVBean(request).getTablespaceLovDataSource(), getEMConnection(request));
        if ((errors != null) && !errors.isEmpty()) 
	{
          servletRequest.setAttribute("errors", errors);
          return servletRequest.getParameter("pageName");
        }

	// initialize Schedule bean

	EMConnection emConn = getRepositoryConnection(request);
	String username=DBLoginUtil.getUsername(request);
	String password=DBLoginUtil.getPassword(request);

	// Only a sysdba login passes its stored username and password to the schedule page; every
	// other role passes empty strings.
	if(!DBLoginUtil.getRole(request).equals("sysdba")) 
	{
	    username="";
	    password="";
	}
	// The schedule page's beans are initialized with the connection from getRepositoryConnection,
	// which is null if that connection could not be obtained.
	moveOccupantBean.initializeSchedulePage(request, emConn, username, password);  

	return MOVE_OCCUPANT_SCHEDULE_PAGE;
    }
    else if(event.equals("backMoveOccupant"))
    {
 	errors = onSubmitForm(request);
	return MOVE_OCCUPANT_DESTINATION_PAGE;
    }
    else if(event.equals("cancelMoveOccupant"))
    {
	setCachedObject(request, "occupantMoveBean", null);
        return OCCUPANTS_PAGE;
    }
    else if(event.equals("submitMoveOccupant"))
    {
        errors = onSubmitForm(request);
        if(errors != null && !errors.isEmpty())
        {
          servletRequest.setAttribute("errors", errors);
          return servletRequest.getParameter("pageName");
        }
    	TSOccupantMoveBean moveOccupantBean = (TSOccupantMoveBean)getCachedObject(request, "occupantMoveBean");
	String targetName = servletRequest.getParameter("target");
	String targetType = servletRequest.getParameter("type");
	EMConnection repos = getRepositoryConnection(request);
	// The login bean is read from a session attribute whose name joins loginBean, target and type:
	// target db1 with type t1 gives loginBeandb1t1.
	LoginBean loginBean = (LoginBean)session.getAttribute("loginBean"+targetName+targetType);
        moveOccupantBean.validateSchedulePage(errors, request, repos, loginBean.getMetaConnection());
        if ((errors != null) && !errors.isEmpty()) 
	{
          servletRequest.setAttribute("errors", errors);
          return servletRequest.getParameter("pageName");
        }

	Exception ex = null;
	EMConnection conn = getEMConnection(request);
	// Any exception from submitJob, checked or not, is caught and sends the user to the failure
	// page with its message.
	try { if(moveOccupantBean != null) moveOccupantBean.submitJob(request, repos); }
        catch(Exception e) { ex = e; }

	Hashtable errortable = new Hashtable();
	if(ex != null)		
	{
        	ResourceBundle bundle = ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), NLSUtil.getClientLocale(servletRequest));
        	errortable.put("titleText", bundle.getString("ERROR_SUBMIT_FAILURE_TITLE"));
        	errortable.put("mainText", ex.getMessage());
        	servletRequest.setAttribute("errors", errortable);
        	return MOVE_OCCUPANT_STATUS_FAILURE_PAGE;
	}

	// On success the occupant description fills the success message, which is published as info
	// rather than errors.
	ResourceBundle bundle = ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), NLSUtil.getClientLocale(servletRequest));
        Object[] fargs = {moveOccupantBean.getOccupantDescription()};
	String mainText = new MessageFormat(bundle.getString("ERROR_SUBMIT_SUCCESS_TEXT")).format(fargs);
        errortable.put("titleText", bundle.getString("ERROR_SUBMIT_SUCCESS_TITLE"));
        errortable.put("mainText", mainText);
        servletRequest.setAttribute("info", errortable);

        return MOVE_OCCUPANT_STATUS_SUCCESS_PAGE;
    }
    else if (event.equals("searchSegments"))
    {
      return doSearchSegments(request);
    }
    else if (event.startsWith("showext"))
    {
      return doShowSegmentExtents(request);
    }
    else if (event.equals("cancelShowSeg"))
    {
      // Stops the background segments query if it is still running. The table entry is removed
      // even when no process was found; a request without processId2 removes nothing.
      ShowSegmentsProcessBean process = null;
      Hashtable processTable = getProcessTable(request);
      String processId = servletRequest.getParameter("processId2");
      if(processId != null)
         process = (ShowSegmentsProcessBean)processTable.get(processId);
      if(process != null)
         process.stopProcessing();
      if(processId != null)
         processTable.remove(processId);

      // The user leaves through the cancel URL whenever getLocalCancelURL accepts one, whether or
      // not a process was found.
      String cancelURL = getLocalCancelURL(servletRequest);
      if (cancelURL != null)
                setPageForward(request, new PageForward(cancelURL, true));
      return null;
    }
    else if (event.equals("cancelShowExt"))
    {
      return SHOW_SEGMENTS_PAGE;
    }
    else if (event.equals("cancelShowContents"))
    {
      // Leaving the contents view drops the segment-map beans from both caches, so a later visit
      // starts empty.
      removeTablespaceMapCachedObjects(request);

      String cancelURL = getLocalCancelURL(servletRequest);
      if (cancelURL != null)
                setPageForward(request, new PageForward(cancelURL, true));
      return null;
    }
    else if (event.startsWith("ts"))
    {
      return doTSMapEvent(request);
    }
    else if (event.startsWith("hlseg"))
    {
      return doTSMapHighlightExtents(request);
    }
    else if (event.equals("zoomMap"))
    {
	// A missing zoomLevel parameter keeps the default of 3; a non-numeric value makes
	// Integer.valueOf throw.
	int zoomLevel = 3;
        String strZoomLevel = servletRequest.getParameter("zoomLevel");
        if(strZoomLevel != null)
	  zoomLevel = Integer.valueOf(strZoomLevel);
	ShowSegmentsBean bean = null;

        errors = new Hashtable();
	bean = getShowSegmentsBean(request);
        // change Zoom
	bean.changeZoom(zoomLevel,errors);
        if (errors.size() > 0)
        {
             errors.put(
               "titleText",
               NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest).getString("TS_TOO_MANY_EXTENTS"));
             servletRequest.setAttribute("errors", errors);
        }
        return SHOW_SEGMENTS_PAGE;
    }
    else if (event.equals("hide"))
    {
        String source = servletRequest.getParameter("source");
	// hide and show act only when the source is extentMapHideShow; for any other source control
	// leaves the chain and the method returns null.
	if(source.equals("extentMapHideShow"))
	  {
             ShowSegmentsBean bean = getShowSegmentsBean(request);
	     bean.setShowExtentMap(false);
             return SHOW_SEGMENTS_PAGE;
	  }
    }
    else if (event.equals("show"))
    {
        String source = servletRequest.getParameter("source");
	if(source.equals("extentMapHideShow"))
	  {
	   ShowSegmentsBean bean = getShowSegmentsBean(request);
	   // Showing the map has four outcomes, checked in this order. Too many extents gives an
	   // information message, and nothing to map gives another. A map that is already built is
	   // recreated synchronously; otherwise a background ShowExtentsProcessBean is started and the
	   // progress page returned.
	   if(bean.isTooManyExtents())
	     {
               errors = new Hashtable();
               errors.put(
               "titleText",
               NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest).getString("TS_TOO_MANY_EXTENTS"));
	       errors.put("mainText",bean.getExtentsMsg());
               servletRequest.setAttribute("info", errors);
               return SHOW_SEGMENTS_PAGE;
             }
	   else if(bean.nothingToMap() )
	     {
               errors = new Hashtable();
	       ResourceBundle b = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);
               errors.put(
               "titleText",
               b.getString("TS_NO_EXTENTS"));
	       errors.put("mainText",b.getString("TS_NO_SEGMENTS"));
               servletRequest.setAttribute("info", errors);
               return SHOW_SEGMENTS_PAGE;
             }
	   else if(bean.getExtentMapInited())
	     {
               errors = new Hashtable();
	       bean.recreateExtentMap(errors);
               if (errors.size() > 0)
               {
                      errors.put(
                      "titleText",
               	      NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest).getString("TS_TOO_MANY_EXTENTS"));
                      servletRequest.setAttribute("errors", errors);
               }
	       else
                 bean.setShowExtentMap(true);
               return SHOW_SEGMENTS_PAGE;
	     }
	   else
	   // possibility of significant processing, throw up progress page
	   {
              // The process is registered in the process table under its own id, and that id is
              // published so the refresh event can find it.
              ShowExtentsProcessBean process = new ShowExtentsProcessBean(bean, NLSUtil.getClientLocale(servletRequest),getEMConnection(request));
              process.startProcessing();
	      Hashtable processTable = getProcessTable(request);
	      processTable.put(process.getProcessId(),process);
              servletRequest.setAttribute("processId",process.getProcessId());
              servletRequest.setAttribute("pageDestination", new StringBuffer().append(servletRequest.getContextPath())
                                     .append(SHOW_SEGMENTS_DESTINATION).toString());
              servletRequest.setAttribute("processImage", new StringBuffer().append(servletRequest.getContextPath()).append(PROCESS_IMAGE).toString());

	      // The map is flagged visible before the process finishes; onRefresh turns it off again
	      // if the process reports an error.
	      bean.setShowExtentMap(true);
              return SHOW_EXTENTS_PROCESS_PAGE;
	   }
          }

    }
    else if (event.equals("cancelExtentMap"))
    {
      // Stops a running extent-map process and removes it from the table, then hides the map.
      ShowExtentsProcessBean process = null;
      Hashtable processTable = getProcessTable(request);
      String processId = servletRequest.getParameter("processId");
      if(processId != null)
         process = (ShowExtentsProcessBean)processTable.get(processId);
      if(process != null)
         process.stopProcessing();
      if(processId != null)
         processTable.remove(processId);
      ShowSegmentsBean bean = getShowSegmentsBean(request);
      bean.setShowExtentMap(false);

      return SHOW_SEGMENTS_PAGE;
    }
    else if (event.equals("refresh"))
    {
      return onRefresh(request);
    }
    else if (event.equals("lovFilter"))
    {
      return onLOVFilter(request);
    }
    else if (event.equals("lovSelect"))
    {
      return onLOVSelect(request);
    }
    else if (event.equals("lovUpdate"))
    {
      return onLOVUpdate(request);
    }
    else
      return null;

    return null;
  }

  /**
   * Opening the destination list with no event runs an initial filter, so the list is filled on
   * first display; every other page gets null.
   */
  private String onNullEvent(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String pageName = servletRequest.getParameter("pageName");
    if(pageName != null && pageName.equals(DEST_TABLESPACE_LOV_PAGE))
	return onLOVFilter(request);
    else
    	return null;
  }

  protected String onLOVFilter(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String source = servletRequest.getParameter("source");
    String pageName = servletRequest.getParameter("pageName");
    // The search text is used only when no source parameter is posted; when a source is posted,
    // the criteria are the empty string.
    String searchText = "";
    if (source == null || source.equals("")) 
      searchText = servletRequest.getParameter("searchText");

    TSSelectTbspcBean bean = getTbspcLOVBean(request);
    try
    {
      // A failed search is discarded, and the list page renders with whatever results the bean
      // already holds.
      bean.setTablespaceSearchCriteria(searchText);
      bean.search();
    } 
    catch (SQLException e) 
    {
    }
    return DEST_TABLESPACE_LOV_PAGE;
  }

  /**
   * The posted selection is relative to the visible page of the list, so the index of the first
   * visible row is added: selecting row 2 while the visible rows start at 20 reads row 22. Column
   * 0 holds the tablespace name, which becomes the move destination.
   */
  protected String onLOVSelect(PageInfo request)
  {
      HttpServletRequest servletRequest = request.getServletRequest();
      int index = Integer.parseInt(servletRequest.getParameter("tablespaceLovDataSource:selected"));;
      TSSelectTbspcUIDS dsource = getTbspcLOVBean(request).getTablespaceLovDataSource();
      index += dsource.getIndexOfFirstVisibleRow();
      String dtbsName = BeanUtils.prepForDisplay((String)dsource.getDataAt(index, 0));
      getOccupantMoveBean(request).setDestinationTablespace(dtbsName);
      return DEST_TABLESPACE_LOV_PAGE;
  }

  protected String onLOVUpdate(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String source = servletRequest.getParameter("source");

    TSOccupantMoveBean bean = getOccupantMoveBean(request);

    // Only the destinationTablespace source leads back to the destination page; other sources
    // return null.
    if(source.equals("destinationTablespace")) 
    {
	return MOVE_OCCUPANT_DESTINATION_PAGE;
    }
    return null;
  }

 /**
  * Applies the datafile page. A datafile added from the tablespace search is committed directly
  * and the user redirected to the cancel URL with a success message naming the file and
  * tablespace. A commit failure keeps the page with an SQL error. For a row of the tablespace's
  * datafile table, no database call is made here: the Datafile's current attributes are copied
  * into the row at the cached index and the general page is shown again.
  */
 protected String onApplyEditDatafile(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    Hashtable errors = new Hashtable();
    HttpSession session = servletRequest.getSession(true);		 
    Datafile dbfBean = (Datafile)getCachedObject(request, DATAFILE_BEAN);

    if(dbfBean.isAddDatafileFromTablespaceSearch())
    {
        ResourceBundle resourceBundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);
        ResourceBundle dbObjectBundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), servletRequest); 
 	try
        {
    	     dbfBean.commit();
	     Object[] fargs = {null, null};
	     String datafileName = ""; 

	     // For OSM storage, generateASMDatafileName composes the displayed name from the disk
	     // group, alias path and alias name; other storage types use the bean's name.
	     if(dbfBean.getStorageType().equals("OSM"))
		datafileName = generateASMDatafileName(request, dbfBean.getDiskGroup(), dbfBean.getAliasPath(),dbfBean.getAliasName());
	     else
		datafileName = dbfBean.getName();

	     fargs[0] = datafileName;
	     fargs[1] = dbfBean.getTablespace();
             String mainMsg = new MessageFormat(resourceBundle.getString("ADD_DATAFILE_SUCCESS")).format(fargs);
             String cancelURL = getLocalCancelURL(servletRequest);
             if (cancelURL != null)
             {
               // The message travels as the operation_successful parameter of the redirect, for
               // the target page to display.
               cancelURL = appendURLParam(cancelURL, "operation_successful", mainMsg);
               setPageForward(request, new PageForward(cancelURL, true));
             }
             return null;
	}
    	catch(AdminObjectException ex) 
	{
	     errors.put("titleText", dbObjectBundle.getString("SQL_ERROR"));
	     errors.put("mainText", ex.getMessage());
             servletRequest.setAttribute("errors", errors);
	     return servletRequest.getParameter("pageName");
	}

    }

    // Once applied, the row is no longer treated as being created, so a later cancel does not
    // remove it.
    dbfBean.setDatafileCreating(false);
   int selectedIndex = ((Integer)getCachedObject(request, "selectedDatafileBeanIndex")).intValue();
    getDatafilesBean(request).getDatafileAt(selectedIndex).copy((DatafileAttributes)dbfBean.getCurrentAttributes());
    // Chooses the em2go general page for that application and the standard one otherwise.
    return getGeneralPage(servletRequest);
  }

 /**
  * Composes a disk-group file name of the form +group/path/name. A path already starting with + is
  * cut to the part from its first slash: group DATA, path +DATA/dir and name f1 give +DATA/dir/f1,
  * and a path of +DATA with no slash is dropped, giving +DATA/f1. A path without a leading slash
  * gets one, so path dir gives +DATA/dir. A blank name is replaced by the OSM_GENERATED message
  * text.
  */
 private String generateASMDatafileName(PageInfo request, String dGroup, String path, String name)
 {
        HttpServletRequest servletRequest = request.getServletRequest();
	StringBuffer diskGroupStr = new StringBuffer("+");
	diskGroupStr.append(dGroup);
	if((path != null) && !path.trim().equals(""))
	{
	   if(path.startsWith("+"))
           { 
               // fix old style path- a preceding disk group path with "+" and name
               int startIndex = path.indexOf("/");
               if (startIndex > 0)
                   path = path.substring(startIndex);
               else
                   path = "";
           }
           else if(!path.startsWith("/"))
	   {
	      diskGroupStr.append("/");
	   }
	   diskGroupStr.append(path);
	}
	if((name != null) && !name.trim().equals(""))
	{
	   // A separator is added only when neither side already supplies one, so no doubled slash is
	   // produced.
	   if(!diskGroupStr.toString().endsWith("/") && !name.startsWith("/"))
	   {
	      diskGroupStr.append("/");
	   }
	   diskGroupStr.append(name);
	}
	else
	{
		String hideName = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest).getString("OSM_GENERATED");
		if(!diskGroupStr.toString().endsWith("/") && (name == null || !name.startsWith("/")))
	   	{
	      		diskGroupStr.append("/");		
	   	}
		diskGroupStr.append(hideName);
	}
	return diskGroupStr.toString();
 }

  /**
   * For a datafile added from the search, Show SQL displays that Datafile and returns to the page
   * given by getBackURL; otherwise the parent shows the tablespace's SQL.
   */
  protected void onShowSql(PageInfo request)
    throws ServletException, IOException
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    servletRequest.getSession(true);
    Datafile dbfBean = (Datafile)getCachedObject(request, DATAFILE_BEAN);
    if((dbfBean != null) && dbfBean.isAddDatafileFromTablespaceSearch())
    {
        servletRequest.setAttribute("mainEmoBean", dbfBean);
         String backURL = getBackURL(request);
        servletRequest.setAttribute("backURL", backURL);
    }
    else
    	super.onShowSql(request);
  }

  /**
   * Cascading delete is enabled for a target at version 10.0 or higher, or at 9.0 or higher
   * without support for option 2. The parent's generic confirmation page is then mapped to this
   * controller's DELETE_PAGE. For an older target, or a 9.x target that supports that option, the
   * parent's delete runs unchanged.
   */
  protected String onDelete(PageInfo request)
    throws ServletException, IOException
  {
    Tablespace tablespaceBean = getTablespaceBean(request);

    EMConnection emConn = getEMConnection(request);
    // cascade delete supported for 9.0
    if ((emConn.isVersionEqualOrHigher("9.0") && (!emConn.isOptionSupported((short) 2)))
	|| emConn.isVersionEqualOrHigher("10.0"))
    {
        tablespaceBean.setCascadeDelete(true);
        String deletePage = super.onDelete(request);
        if (deletePage != null && deletePage.equals("/database/confirmation"))
           deletePage = DELETE_PAGE;
        return deletePage;
    }
    else
        return super.onDelete(request);
  }

  protected String doCascadeDelete(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    Tablespace bean = getTablespaceBean(request);
    String oname = DBController.getMainBeanName(bean);
    String otype = "TABLESPACE";

    if(!bean.isCascadeDelete())
    // just do a delete
    {
           HashMap params = new HashMap();
           params.put("event", "doDelete");
           params.put("oname", oname);
           params.put("otype", otype);
           String url = URLUtil.getURL(getTablespaceBean(request).resolveURLPrefix("/database/databaseObjectsSearch"), null,params);
           setPageForward(request, new PageForward
                (ParamUtil.appendParams(url, "target,type", servletRequest),true));
        return null;
    }

   boolean success = false;
   // cascade delete initiated
   		int i = 0;
   		int size = 0;

        HashMap searchParams = new HashMap();
        AdminObjectContext ctx = new AdminObjectContext();
    	
	boolean multipleTargets = false;
	// A multi-selection cached under this key takes priority over the single name taken from the
	// bean.
	Vector onameVector = (Vector)getCachedObject(request, "", otype+"@@"+"multiOpOnames");
	if(onameVector != null)
	{
		ctx.setContextAttribute("onames", onameVector);
    		multipleTargets = true;
	}
	else
        	ctx.setContextAttribute("oname", oname);

        ctx.setContextAttribute("otype", otype);
        DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(otype);
        DBObjectCommandHandler handler = desc.getCommandHandler();
	ResourceBundle bundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), servletRequest);

        try
        {

          handler.commandIssued("cascadeDelete", getEMConnection(request), ctx);

	  String opr=null;
	  String resultStr=null;

           if (multipleTargets)
    	   {
    	        MessageFormat form = null;
                String typeDescription = bundle.getString(desc.getMCWInfo().getDisplayName());
                String onamesStr = "";

               	// The names are joined with a comma and a space, so A, B and C become "A, B, C" in
               	// the success message.
               	size = onameVector.size();
               	for(i = 0; i < size; i++)
               	{
               		onamesStr += (String)onameVector.elementAt(i);
               		if(i != (size-1))
                   		onamesStr += ", ";
               	}
               	Object[] fargs2 = {typeDescription, onamesStr};
              	form = new MessageFormat(bundle.getString("SUCCESS_DEL_OBJS_WITH_ARGS"));
              	resultStr = form.format(fargs2);
            }
            else
            {
               	MessageFormat form = new MessageFormat(bundle.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));
               	Object[] fargs3 = {otype, oname};
               	resultStr = form.format(fargs3);
            }

          opr="operation_successful";
          searchParams.put(opr, resultStr);
          success = true;

        }
        catch(Exception e)
        {
           // Any exception from the command handler becomes the operation_failed message; the
           // forward below happens in both cases.
           String opr="";
           String resultStr=e.getMessage();
           opr="operation_failed";
           searchParams.put(opr, resultStr);
           success = false;
        }
        searchParams.put("event", "redisplay");
        searchParams.put("otype", "TABLESPACE");

        String url = URLUtil.getURL(getTablespaceBean(request).resolveURLPrefix("/database/databaseObjectsSearch"), searchParams);
        setPageForward(request, new PageForward(ParamUtil.appendParams(url, "target,type", servletRequest),true));
 

     return null;
  }
  /**
   * Returns the Datafile to edit. A selection comes from datafilesTable:selected, or is the last
   * row on addDatafile. The row's Datafile is then reconfigured on every call: connection, locale,
   * units, status and online flag from the row, then fixDiskGroupNameForOsm at version 10.0 or
   * higher or file-system storage below it, then the creating flags and create mode for new rows.
   * The index is cached for apply and cancel. Without a selection the cached Datafile is returned,
   * and either result is cached again.
   */
  protected Datafile getDatafileBean(PageInfo pageinfo)
  {
     HttpServletRequest request = pageinfo.getServletRequest();
     HttpSession session = request.getSession(true);

     Datafile dbf = null;
     String indexStr = request.getParameter("datafilesTable:selected");


    String event = Em2goUtil.getParameterFromRequest(request, "event");
    // After addDatafile appends a row, the count minus one points at that new row: with three
    // existing files the new one is index 3.
    if("addDatafile".equals(event) ) {
        indexStr = String.valueOf(getDatafilesBean(pageinfo).getDatafileCount() - 1);
    }


     if(indexStr != null)
     {
     	int selectedIndex = Integer.parseInt(indexStr);
     	OneTSDatafileAttributes bean = getDatafilesBean(pageinfo).getDatafileAt(selectedIndex);
     	dbf = getDatafilesBean(pageinfo).getDatafileObjectAt(selectedIndex);
	dbf.setDatafileFromTbs(true);
        dbf.setEMConnection(getEMConnection(pageinfo));
    	dbf.setLocale(NLSUtil.getClientLocale(request));
 	dbf.initializeUnits();
        dbf.setDatafileStatus(bean.m_status);
	dbf.setDatafileOnline(bean.m_bOnline);
        EMConnection emConn = getEMConnection(pageinfo);
	if(emConn != null && emConn.isVersionEqualOrHigher("10.0"))
	{
        	dbf.fixDiskGroupNameForOsm(getEMConnection(pageinfo),dbf.getName());
	}
	else
	{
           dbf.setStorageType("FILESYSTEM");
	}
    	// Only the addDatafile event marks the Datafile as being created; that flag later decides
    	// whether cancelEditDatafile removes the row.
    	dbf.setDatafileCreating("addDatafile".equals(event) ? true : false);
    	dbf.setDatafileCreatingFromTbs( (getDatafilesBean(pageinfo).isNewDatafile(selectedIndex)) ? true : false);
	if( getDatafilesBean(pageinfo).isNewDatafile(selectedIndex) )
        	dbf.setCreateMode();

    	setCachedObject(pageinfo, "selectedDatafileBeanIndex", new Integer(selectedIndex));
     }
     else
     {
      dbf = (Datafile)getCachedObject(pageinfo, DATAFILE_BEAN);
     }

     setCachedObject(pageinfo, DATAFILE_BEAN, dbf);
     return(dbf);
  }

  /**
   * Takes the tablespace offline with the options posted on the offline page, discarding any
   * errors from copying the form. An error from takeOffline keeps the offline page with a
   * formatted title. On success the cached error is cleared and the user redirected to the cancel
   * URL with a success message, or to an empty address when no acceptable cancel URL is given.
   */
  protected String doOfflineTBSEvent(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    HttpSession session = servletRequest.getSession(true);
    Tablespace bean = getTablespaceBean(request);
    String oname = DBController.getMainBeanName(bean);
    HashMap params = new HashMap();

    Object[] fargs = {oname};
    BeanUtils.setPropertiesFromRequest(bean, servletRequest, new Hashtable());
    Hashtable errors = new Hashtable();
    bean.takeOffline(errors);
    ResourceBundle bundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);
    if((errors != null) && !errors.isEmpty())
    {
       errors.put("titleText", (new MessageFormat(bundle.getString("ERR_TAKE_OFFLINE"))).format(fargs));
       servletRequest.setAttribute("errors", errors);
       return OFFLINE_PAGE;
     }

     setCachedError(request, null); 
     ResourceBundle dbObjectBundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), servletRequest);
     String message = new MessageFormat(bundle.getString("TXT_TAKEN_OFFLINE")).format(fargs);

     String resultPrefix = "";
     String cancelURL = getLocalCancelURL(servletRequest);
     if (cancelURL != null)
     	resultPrefix = appendURLParam(cancelURL, "operation_successful", message);

     setPageForward(request, new PageForward(resultPrefix, true));
     return null;
  }



  /**
   * Handles the action chosen from the option list. resetBean runs first so beans of a previously
   * opened tablespace are not reused. TAKE_OFFLINE and ADD_DATAFILE just choose their page.
   * SHOW_SEGMENTS starts the background segment query and returns its progress page. Other
   * options, including PLACE_ONLINE with its message, go to the shared confirmation page.
   */
  protected String onGoEvent(PageInfo request)
  {
    resetBean(request);
    HttpServletRequest servletRequest = request.getServletRequest();
    String optionChoice = servletRequest.getParameter("optionChoice");
    String oname = servletRequest.getParameter("oname");
    String otype = "TABLESPACE";

    boolean multipleTargets = false;
    // A cached multi-selection switches the online message to the plural form listing every name.
    Vector onameVector = (Vector)getCachedObject(request, "", otype+"@@"+"multiOpOnames");
    if(onameVector != null)
    {
	multipleTargets = true;
    }

    Hashtable msgTable = new Hashtable();
    ResourceBundle bundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);
    String message = "";
    if(optionChoice.equals("TAKE_OFFLINE"))
	return OFFLINE_PAGE;	
    else if(optionChoice.equals("PLACE_ONLINE"))
    {
        if(!multipleTargets)
            message = (new MessageFormat(bundle.getString("TXT_PLACE_ONLINE"))).format(new Object[] {oname});
        else
  	{
            int size, i;
            MessageFormat form = new MessageFormat(bundle.getString("TXT_PLACE_ONLINES"));
            String onamesStr = "";
            size = onameVector.size();
            for(i=0; i < size; i++)
            {
               onamesStr += (String)onameVector.elementAt(i);
               if(i != (size-1)) 
                  onamesStr += ", ";
            }
     	    message = form.format(new String[] {onamesStr});
        }
    }
    else if(optionChoice.equals("ADD_DATAFILE"))
	return EDIT_DATAFILE_PAGE;
    else if(optionChoice.equals("SHOW_SEGMENTS"))
    {
       ShowSegmentsBean bean = getShowSegmentsBean(request);
       bean.init(NLSUtil.getClientLocale(servletRequest),servletRequest.getContextPath(),servletRequest.getParameter("oname"));
       // The process is registered under its id, and the id is published as processId2, which
       // onRefresh uses to tell it apart from an extent-map process.
       ShowSegmentsProcessBean process = new ShowSegmentsProcessBean(getEMConnection(request),bean);
       process.startProcessing();
       Hashtable processTable = getProcessTable(request);
       processTable.put(process.getProcessId(),process);
       servletRequest.setAttribute("processId2",process.getProcessId());
       servletRequest.setAttribute("pageDestination", new StringBuffer().append(servletRequest.getContextPath())
                                .append(SHOW_SEGMENTS_DESTINATION).toString());
       servletRequest.setAttribute("processImage", new StringBuffer().append(servletRequest.getContextPath()).append(PROCESS_IMAGE).toString());
       return SHOW_SEGMENTS_PROCESS_PAGE;
    }

    msgTable.put("titleText", NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), servletRequest).getString("CONFIRMATION"));



    // For options other than PLACE_ONLINE the message stays empty.
    msgTable.put("msgText", message);

    servletRequest.setAttribute("msgTable", msgTable);

    String cancelURL = getLocalCancelURL(servletRequest);

    // The confirm action posts onlineEvent back to this controller with the same optionChoice,
    // where doOnlineTBSEvent handles it; cancel and back lead to the accepted cancel URL.
    HashMap map = new HashMap();
    map.put("event", "onlineEvent");
    map.put("optionChoice", optionChoice);
    map.put("otype", "tablespace");
    map.put("oname", oname);
    map.put("pageName", "/database/confirmation");
    map.put("backURL", cancelURL);
    map.put("cancelURL", cancelURL);
    String deleteURL = URLUtil.getURL(getTablespaceBean(request).resolveURLPrefix("/database/storage/tablespace"), map);
    deleteURL = ParamUtil.appendParams(deleteURL, "target,type", servletRequest);

    servletRequest.setAttribute("deleteURL", deleteURL);
    servletRequest.setAttribute("backURL", cancelURL);
 
    return "/database/confirmation";
  }

  /**
   * Runs the confirmed option through the TABLESPACE command handler for one name or for the
   * cached multi-selection. It then redirects to the cancel URL with an operation_successful or
   * operation_failed message. A message is composed only for PLACE_ONLINE; other options redirect
   * with an empty one.
   */
  protected String doOnlineTBSEvent(PageInfo request)
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String optionChoice = servletRequest.getParameter("optionChoice");
    String oname = servletRequest.getParameter("oname");

    String otype = "TABLESPACE";

    boolean multipleTargets = false;
    Vector onameVector = (Vector)getCachedObject(request, "", otype+"@@"+"multiOpOnames");
    if(onameVector != null)
    {
    multipleTargets = true;
    }

    AdminObjectContext ctx = new AdminObjectContext();

   if(multipleTargets)
   {
	ctx.setContextAttribute("onames", onameVector);
   }
    else
        ctx.setContextAttribute("oname", oname);

    ctx.setContextAttribute("otype", otype);

    DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(otype);
    DBObjectCommandHandler handler = desc.getCommandHandler();
    ResourceBundle bundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);

    boolean success = true;
    String message = "";
    try
    {
      handler.commandIssued(optionChoice, getEMConnection(request), ctx);
      success = true;

      if(optionChoice.equals("PLACE_ONLINE"))
      {
  	    if(!multipleTargets)
            	message = (new MessageFormat(bundle.getString("TXT_PLACED_ONLINE"))).format(new String[] {oname});
              else
  	    {
            	int size, i;
            	MessageFormat form = new MessageFormat(bundle.getString("TXT_PLACED_ONLINES"));
            	String onamesStr = "";
            	size = onameVector.size();
            	for(i=0; i < size; i++)
            	{
               		onamesStr += (String)onameVector.elementAt(i);
               		if(i != (size-1)) 
                  		onamesStr += ", ";
            	}
     	    	message = form.format(new String[] {onamesStr});
              }
      }
   }
    catch (Exception ex)
    {
      success = false;
      String objectName = "";
      // For a multi-selection the failure message leaves the object name blank.
      if( !multipleTargets ) objectName = oname;

      Object[] fargs = {objectName, ex.getMessage()};

      if(optionChoice.equals("PLACE_ONLINE") )
      	message = 	(new MessageFormat(bundle.getString("ERR_PLACE_ONLINE"))).format(fargs);
    }

    String backURL = "";
    String cancelURL = getLocalCancelURL(servletRequest);
    if (cancelURL != null)
      backURL = appendURLParam(cancelURL, success ? "operation_successful" : "operation_failed", message);

    // Without an acceptable cancel URL, the forward target is the empty string.
    setPageForward(request, new PageForward(backURL, true));
    return(null);
  }

  /**
   * Acts only when minExtentSize is absent or empty, storing the string -1 in that case; a posted
   * value is not touched by this method.
   */
  public static void setTSStoragePropertiesFromRequest(TSStorage ttstorage, ServletRequest servletRequest1, Hashtable errors1)
  {
    String minExtentSizeStr = servletRequest1.getParameter("minExtentSize");
    if((minExtentSizeStr == null) || minExtentSizeStr.equals(""))
    {
       ttstorage.setMinExtentSize(String.valueOf(-1));
    }
  }

  /**
   * Builds the breadcrumb links. Under XML initialization, CMLinkUtils builds the path. The
   * segment pages build a chain ending in the segment header and, on the extents page, the extent
   * header. Other pages branch on whether the object search cached under the search controller's
   * class name was for tablespaces. If so, the chain goes through the search results; otherwise it
   * goes through the generic objects search link.
   */
  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    
    if(isXmlInitRequested(pageinfo))
    	return CMLinkUtils.getCMNavigatorPath(pageinfo,"TABLESPACE");

    if ((pageinfo.getFileName().equals(SHOW_SEGMENTS_PAGE)) ||
        (pageinfo.getFileName().equals(SHOW_SEGMENT_EXTENTS_PAGE)))
    {
      HttpServletRequest servletRequest = pageinfo.getServletRequest();
      ResourceBundle bundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);
      Vector linkVector = new Vector();
      // Database target properties link
      DBObjectLinkFactory.addTargetLinks(pageinfo, linkVector);
      // Link to Search Results if it exists
      DBObjectLinkFactory.addSearchResultLink(pageinfo, linkVector);
      // general edit link with Tablespace name
      Link editLink = new Link();
      String cancelURL = servletRequest.getParameter("cancelURL");
      String oname = servletRequest.getParameter("oname");

      String name = bundle.getString("TABLESPACE_VIEW_HEADER");

      String event = "view";
      // A cancel URL containing event=edit anywhere after its first character turns the tablespace
      // link into an edit link, for example ...?event=edit&oname=USERS.
      if (cancelURL != null && cancelURL.indexOf("event=edit") > 0)
      {
        event = "edit";
        name = bundle.getString("EDIT_TABLESPACE_LINK");
      }
      editLink.setText(name + ": " + oname);
      String dest = new StringBuffer().append(servletRequest.getContextPath())
                                      .append("/console/database/storage/tablespace").append("?event=" + event).toString();
      dest = ParamUtil.appendParams(dest, "target,type,oname,otype", servletRequest);
      editLink.setDestination(dest);
      linkVector.addElement(editLink);
      ShowSegmentsBean bean = getShowSegmentsBean(pageinfo);
      String editHdr = bean.getHeader();
      editLink = new Link();
      editLink.setText(editHdr);
      
      // only the extents page links back to the show segments page
      if (pageinfo.getFileName().equals(SHOW_SEGMENT_EXTENTS_PAGE))
      {
            // The segments header links back with a refresh event; with no process id posted,
            // onRefresh answers it with the segments page.
            String dest2 = new StringBuffer().append(servletRequest.getContextPath())
                                      .append(SHOW_SEGMENTS_DESTINATION).append("?event=refresh").toString();
      	    dest2 = ParamUtil.appendParams(dest2, "target,type,oname,otype,cancelURL", servletRequest);

            editLink.setDestination(dest2);
      }
      linkVector.addElement(editLink);

      if (pageinfo.getFileName().equals(SHOW_SEGMENT_EXTENTS_PAGE))
      {
          SegmentExtentsBean b = getSegmentExtentsBean(pageinfo);
          editLink = new Link(); editLink.setText(b.getHeader());
          linkVector.addElement(editLink);

      }
      Link[] links = new Link[linkVector.size()];
      linkVector.copyInto(links);
      return(links);
    }

    String tsHeader = "";
    ResourceBundle tableSpaceMsg = ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(),
        getTablespaceBean(pageinfo).getLocale());
    String tsString = getString("TABLESPACE", pageinfo);
    String tableSpaceName = getTablespaceBean(pageinfo).getTablespaceName();

    String tsnameString = getString("TABLESPACES", pageinfo);
    HttpServletRequest servletRequest = pageinfo.getServletRequest();

    // When the request has no id, the tablespace name is published as id for the page.
    String id = servletRequest.getParameter("id"); 
    if (id == null || id.equals(""))
    {
      servletRequest.setAttribute("id", getTablespaceBean(pageinfo).getTablespaceName());
    }

    Vector vct = new Vector();

    String objectType = null;
    DBObjectsDataSource objectsDSource = (DBObjectsDataSource)getCachedObject(pageinfo,
      "oracle.sysman.db.adm.DatabaseObjectsSearchController", "objectSearchBean");
    if (objectsDSource != null)
      objectType = objectsDSource.getObjectType();

    if (objectType != null && objectType.equals("TABLESPACE"))
    {

      if ((pageinfo.getFileName().equals(TablespaceController.MOVE_OCCUPANT_STATUS_SUCCESS_PAGE)) ||
         (pageinfo.getFileName().equals(TablespaceController.MOVE_OCCUPANT_STATUS_FAILURE_PAGE)))
      {
        DBObjectLinkFactory.addTabsInfo(pageinfo, vct);
      }
      else if (pageinfo.getFileName().equals(TablespaceController.CONFIRM_PAGE) ||
               pageinfo.getFileName().equals(TablespaceController.ASSIGN_UNDOTBS_CONFIRM_PAGE) ||
	       pageinfo.getFileName().equals(TablespaceController.MOVE_OCCUPANT_DESTINATION_PAGE) ||
	       pageinfo.getFileName().equals(TablespaceController.MOVE_OCCUPANT_SCHEDULE_PAGE) ||
	       pageinfo.getFileName().equals(TablespaceController.DELETE_PAGE) ||
	       pageinfo.getFileName().equals(TablespaceController.THRESHOLDS_DEFAULTS_PAGE))
      {
        // The plain confirmation page gets no target or search links; the other pages in this
        // group do.
        if(!pageinfo.getFileName().equals(TablespaceController.CONFIRM_PAGE))
        {
          // Database target properties link
          DBObjectLinkFactory.addTargetLinks(pageinfo, vct);
          // Link to Search Results
          DBObjectLinkFactory.addSearchResultLink(pageinfo, vct);
        }
      
	if(pageinfo.getFileName().equals(TablespaceController.ASSIGN_UNDOTBS_CONFIRM_PAGE))
        {
     		// edit Tablespace
     		Link tbspLink = new Link();
     		tbspLink.setText(getHeader(pageinfo, tsString, tableSpaceName));
     		String dest = new StringBuffer().append(servletRequest.getContextPath())
                                      .append("/console/database/storage/tablespace?event=generalTab").toString();
     		dest = ParamUtil.appendParams(dest, "target,type", pageinfo.getServletRequest());
     		tbspLink.setDestination(dest);
     		vct.addElement(tbspLink);
     		// confirmation
        	ResourceBundle resourceBundle = ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(),
          		NLSUtil.getClientLocale(servletRequest));
    		Link headerLink = new Link();
    		headerLink.setText(resourceBundle.getString("CONFIRMATION"));
     		vct.addElement(headerLink);
        }
	else if((pageinfo.getFileName().equals(TablespaceController.MOVE_OCCUPANT_DESTINATION_PAGE)) ||
		(pageinfo.getFileName().equals(TablespaceController.MOVE_OCCUPANT_SCHEDULE_PAGE)))
	{
                // edit Tablespace
		DBObjectLinkFactory.addEditTablespaceLink(servletRequest, vct, new MessageFormat(tableSpaceMsg.getString("EDIT_TABLESPACE")).format(new Object[]{tableSpaceName}));
  		// add view link
  		DBObjectLinkFactory.addTablespaceLink(pageinfo, vct, getHeader(pageinfo, tsString, tableSpaceName));
	}
        else if(pageinfo.getFileName().equals(TablespaceController.DELETE_PAGE))
	{
        	String deleteTablespace = new MessageFormat(tableSpaceMsg.getString("DELETE_TABLESPACE")).format(new Object[] {tableSpaceName});
                Link headerLink = new Link();
                headerLink.setText(deleteTablespace);
                vct.addElement(headerLink);
	}
	else if(pageinfo.getFileName().equals(TablespaceController.THRESHOLDS_DEFAULTS_PAGE))
	{
                Link headerLink = new Link();
                headerLink.setText(tableSpaceMsg.getString("MOD_DEF_SPACE_USED_THRESHOLDS"));
                vct.addElement(headerLink);
	}
              
      }
      else
      {
        // Database target properties link
        DBObjectLinkFactory.addTargetLinks(pageinfo, vct);
        // General edit link with Tablespace name
        DBObjectLinkFactory.addSearchResultLink(pageinfo, vct);
        DBObjectLinkFactory.addTablespaceLink(pageinfo, vct, getHeader(pageinfo, tsString, tableSpaceName));
      }
    }
    else
    {
      DBObjectLinkFactory.addTargetLinks(pageinfo, vct);
      // General objects link
      DBObjectLinkFactory.addSearchObjectsLink(pageinfo, "tablespace", tsnameString, vct);
      // On the Show SQL page the tablespace link returns to getBackURL and is followed by an
      // unlinked Show SQL entry.
      if (pageinfo.getFileName().equals(TablespaceController.SHOWSQL_PAGE))
      {
        // Tablespace edit link
        Link editLink = new Link();
        editLink.setText(getHeader(pageinfo, tsString, tableSpaceName));
	String bURL = getBackURL(pageinfo);
        editLink.setDestination(bURL);
        vct.addElement(editLink);
        // Show SQL link
        Link showSQLLink = new Link();
        showSQLLink.setText(tableSpaceMsg.getString("SHOW_SQL"));
        vct.addElement(showSQLLink);
      }
      else
        DBObjectLinkFactory.addTablespaceLink(pageinfo, vct, getHeader(pageinfo, tsString, tableSpaceName));

    }

    Link[] links = new Link[vct.size()];
    vct.copyInto(links);
    return links;
  }

  /**
   * Chooses the page title. The datafile page uses the add header for a Datafile from the search
   * or one being created, and the edit header otherwise. Show SQL from the datafile page also uses
   * the add header. A go event with the offline, online or add-datafile option formats its own
   * header with the tablespace name. The general page under editDatafile or addDatafile appends to
   * the parent header, the move pages have fixed headers, and everything else uses the parent's
   * header.
   */
  public String getHeader(PageInfo pageinfo, String tsString, String tableSpaceName)
  {
     HttpServletRequest servletRequest = pageinfo.getServletRequest();
    String sPageName =  servletRequest.getParameter("pageName");
    String pageName = pageinfo.getFileName();
    String event = Em2goUtil.getParameterFromRequest(servletRequest, "event");

    String header = "";
    ResourceBundle tablespaceMsgBundle =  NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);
   if(pageName != null && pageName.equals(EDIT_DATAFILE_PAGE))
   {
      header = super.getHeader(pageinfo, tsString, tableSpaceName);
      Datafile dbf = getDatafileBean(pageinfo);
      // With no selected or cached Datafile, the header is empty.
      if(dbf == null)
         return "";

      if(dbf.isAddDatafileFromTablespaceSearch())
          return(tablespaceMsgBundle.getString("ADD_DATAFILE_HDR"));
      if(dbf.isDatafileCreating())
    	return tablespaceMsgBundle.getString("ADD_DATAFILE_HDR");
      else
        return new StringBuffer().append(header).append(tablespaceMsgBundle.getString("EDIT_DATAFILE")).toString();
   }
  else if((pageName != null) && (pageName.equals(SHOWSQL_PAGE)))
  {
       if((sPageName != null) && (sPageName.equals(EDIT_DATAFILE_PAGE)))
           return(tablespaceMsgBundle.getString("ADD_DATAFILE_HDR"));
       else
           return super.getHeader(pageinfo, tsString, tableSpaceName);
  }
  else if((event != null) && (event.equals("go")))
  {
     String optionChoice = servletRequest.getParameter("optionChoice");
     if((optionChoice != null) && optionChoice.equals("TAKE_OFFLINE"))
     {
	header = (new MessageFormat(tablespaceMsgBundle.getString("HDR_TAKE_OFFLINE"))).format(new Object[]{tableSpaceName});
	return header;
     }
     else if((optionChoice != null) && optionChoice.equals("PLACE_ONLINE"))
     {
	header = (new MessageFormat(tablespaceMsgBundle.getString("HDR_PLACE_ONLINE"))).format(new Object[]{tableSpaceName});
	return header;
     }
     else if(optionChoice != null && optionChoice.equals("ADD_DATAFILE"))
     {
	header = (new MessageFormat(tablespaceMsgBundle.getString("ADD_DATAFILE_HDR"))).format(new Object[]{tableSpaceName});
	return header;
     }
   }
    if(sPageName == null)
       return super.getHeader(pageinfo, tsString, tableSpaceName);

   if(sPageName.equals(GENERAL_PAGE) && (event.equals("editDatafile")) )
   {
    header = super.getHeader(pageinfo, tsString, tableSpaceName);
    return new StringBuffer().append(header).append(tablespaceMsgBundle.getString("EDIT_DATAFILE")).toString();
   }
   else if(sPageName.equals(GENERAL_PAGE) && event.equals("addDatafile"))
   {
	header = super.getHeader(pageinfo, tsString, tableSpaceName);
	return new StringBuffer().append(header).append(tablespaceMsgBundle.getString("ADD_DATAFILE")).toString();
   }
   else if(pageinfo.getFileName().equals(TablespaceController.MOVE_OCCUPANT_DESTINATION_PAGE))
   {
	   return(tablespaceMsgBundle.getString("MOVE_OCC_DEST_HEADER"));
   }
   else if(pageinfo.getFileName().equals(TablespaceController.MOVE_OCCUPANT_SCHEDULE_PAGE))
   {
	   return(tablespaceMsgBundle.getString("MOVE_OCC_SCHEDULE_HEADER"));
   }
   else
	return super.getHeader(pageinfo, tsString, tableSpaceName);
  }

  /**
   * Records the page name the parent chose before returning it unchanged.
   */
  protected String handleFinishShowSql(PageInfo request)
  {
    m_prevPageNameForShowSQL = super.handleFinishShowSql(request);
    return m_prevPageNameForShowSQL;
  }

  /**
   * Applies the tablespace. A request with confirmed=yes applies directly. Otherwise
   * checkUndoTableSpaceAssignment runs first: with no message the apply proceeds, and with one the
   * message is cached and the user forwarded to the confirmUndoAssignment event. After a
   * successful apply of an existing tablespace, reinitialize is called on the datafile list, and a
   * failure there is returned as an error table.
   */
  protected Hashtable onApply(PageInfo pageinfo)
    throws ServletException, IOException
  {
    Hashtable hash = null;
    HttpServletRequest servletRequest = pageinfo.getServletRequest();
    servletRequest.getSession(true);
    Tablespace bean = getTablespaceBean(pageinfo);
    
    boolean isCreate = bean.isCreating();

      // When present, the target name from the request overrides the bean's.
      String target = servletRequest.getParameter("target");
      if( target != null) bean.setTargetName(target);

      String isConfirmed = servletRequest.getParameter("confirmed");

      // If the page has been confirmed,
      if((isConfirmed!=null) && isConfirmed.equals("yes"))
      {
        hash = super.onApply(pageinfo);
        if(!isCreate && hash == null)
	{
            try
            {
    		getDatafilesBean(pageinfo).reinitialize();
            }
    	    catch(AdminObjectException ex)
    	    {
       		hash = new Hashtable();
    		hash.put("titleText", "Error");
    		hash.put("mainText",ex.getMessage());
    	    }
	}
        return hash;
      }

      // Check for Undo Tablespace assignment  
      String confirmMsg = null;
      try
      {
	 confirmMsg = bean.checkUndoTableSpaceAssignment();
	 if(confirmMsg == null)
	 {
        	hash = super.onApply(pageinfo);
                if(!isCreate && hash == null)
		{
            	    try
            	    {
    			getDatafilesBean(pageinfo).reinitialize();
            	    }
    	            catch(AdminObjectException ex)
    	            {
       			hash = new Hashtable();
    			hash.put("titleText", "Error");
    			hash.put("mainText",ex.getMessage());
    	            }
		}
                return hash;
	 }
      }
      catch(SQLException sqlex)
      {
	 // A database error during the undo check is rethrown as a ServletException carrying only its
	 // message.
	 throw new ServletException(sqlex.getMessage());
      }

	setCachedObject(pageinfo, "confirmMsg", confirmMsg);
        setPageForward(pageinfo, new PageForward(
        ParamUtil.appendParams(new StringBuffer().append(servletRequest.getContextPath())
                                      .append("/console/database/storage/tablespace?event=confirmUndoAssignment").toString(),
         "target,type,oname,otype", pageinfo.getServletRequest()),true));

        // reinitialize the view bean so view page is in consistent state
        if (!isCreate)
	{
            // On the confirmation path this reinitialization runs as well, before super.onApply
            // has been called.
            try
            {
    		getDatafilesBean(pageinfo).reinitialize();
            }
    	    catch(AdminObjectException ex)
    	    {
       		if(hash == null) hash = new Hashtable();
    		hash.put("titleText", "Error");
    		hash.put("mainText",ex.getMessage());
       	 	return hash;
    	    }
	} 

	return null;
  }

  /**
   * Handles paging for three tables identified by the source parameter. The list-of-values table
   * treats the posted value as a 1-based row number, so 11 makes index 10 the first visible row;
   * any exception there returns null. The segment and extent tables take a start index, while all
   * or no value shows every row from index 1.
   */
  protected String handleGoto(PageInfo request) throws ServletException, IOException
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String pageName = servletRequest.getParameter("pageName");
    String pageNumber = servletRequest.getParameter("value");
    String source = servletRequest.getParameter("source");

    if(source.equals("tablespaceLovDataSource"))  {
      try {
        TSSelectTbspcBean bean = getTbspcLOVBean(request);
        TSSelectTbspcUIDS dsource = bean.getTablespaceLovDataSource();
        dsource.setIndexOfFirstVisibleRow(Integer.parseInt(pageNumber) - 1);
        return pageName;
      } catch (Exception eee) {return null;}
    }
    else if(source.equals("segmentsList")) {
          super.handleGoto(request);
	  ShowSegmentsBean bean = getShowSegmentsBean(request);
          if(pageNumber == null || "all".equals(pageNumber)){
              bean.setStartIndex(1);  
              bean.setShowAll(true);
          }
          else{
	    bean.setStartIndex(Integer.parseInt(pageNumber));
            bean.setShowAll(false);
          }
	  servletRequest.setAttribute("showSegmentsBean",bean);
          return SHOW_SEGMENTS_PAGE;
    }
    else if(source.equals("extentsList")) {
          super.handleGoto(request);
	  SegmentExtentsBean bean = getSegmentExtentsBean(request);
          if(pageNumber == null || "all".equals(pageNumber)){
              bean.setStartIndex(1);  
              bean.setShowAll(true);
          }
          else{
	    bean.setStartIndex(Integer.parseInt(pageNumber));
            bean.setShowAll(false);
          }
	  servletRequest.setAttribute("segmentExtentsBean",bean);
          return SHOW_SEGMENT_EXTENTS_PAGE;
    }
    return null;
  }

  /**
   * Supplies the list-of-values and occupants table data sources, reading the property named by
   * source from the matching bean; other sources go to the parent.
   */
  protected Object getSourceObject(PageInfo request, String source)
    throws IntrospectionException, InvocationTargetException, IllegalAccessException
  {
    if (source.equals("tablespaceLovDataSource")) {
      TSSelectTbspcBean sm = getTbspcLOVBean(request);
      if (sm == null) return null;
      return BeanUtils.readBeanProperty(sm, source);
    }
    if (source.equals("occupantsTable")) {
      TSOccupantsUIBean ts = getTSOccupantsUIBean(request, false);
      if (ts == null) return null;
      return BeanUtils.readBeanProperty(ts, source);
    }

    return super.getSourceObject(request, source); 	
  }

  

  /**
   * Pages not listed here get an empty header, and a null file name also gives an empty string.
   */
  protected String getPageHeader(PageInfo pageinfo)
  {
    String pageName = pageinfo.getFileName();
    if (pageName != null) {
      HttpServletRequest servletRequest = pageinfo.getServletRequest();
      String pageHeaderMsg = "";
      if (pageName.equals(ASSIGN_UNDOTBS_CONFIRM_PAGE))
      {
	pageHeaderMsg = ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(),
                            servletRequest.getLocale()).getString("CONFIRMATION");
      }
      else if (pageName.equals(SHOW_SEGMENTS_PAGE))
      {
        ShowSegmentsBean bean = getShowSegmentsBean(pageinfo);
        pageHeaderMsg = bean.getHeader();
      }
      else if (pageName.equals(SHOW_SEGMENT_EXTENTS_PAGE))
      {
        SegmentExtentsBean bean = getSegmentExtentsBean(pageinfo);
        pageHeaderMsg = bean.getHeader();
      }
      else if (pageName.equals(SHOW_SEGMENTS_PROCESS_PAGE))
      {
        ResourceBundle bundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);
        pageHeaderMsg = bundle.getString("TS_SHOW_CONTENTS_PROC");
      }
      else if (pageName.equals(SHOW_EXTENTS_PROCESS_PAGE))
      {
        ResourceBundle bundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), servletRequest);
        pageHeaderMsg = bundle.getString("TS_SHOW_MAP_PROC");
      }
      return (pageHeaderMsg);
    }
    return "";
  }

  /**
   * The bean is cached, but setPageInfo runs on every call so it works with the current request.
   */
  protected TSThresholds getTSThresholdsBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    TSThresholds bean = (TSThresholds)getCachedObject(pageinfo, "thresholdsBean");
    if(bean == null)
    {
      bean = getTablespaceBean(pageinfo).getTSThresholds();
      setCachedObject(pageinfo, "thresholdsBean", bean);
    }
    bean.setPageInfo(pageinfo);
    return bean;
  }

  /**
   * Looks up the connection service and asks it for a connection for this request; a SQLException
   * results in null.
   */
  protected EMConnection getRepositoryConnection(PageInfo request)
  {
    ConnectionService connService = (ConnectionService)ServiceUtil.getService(request.getServletContext(),
         loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService").getName());
    EMConnection repEMConn = null;
    try { repEMConn = (EMConnection)connService.getConnection(request.getServletRequest()); }
    catch(SQLException ex) {}
    return repEMConn;
  }

  /**
   * Validates the defaults page and stores the default thresholds; on success it returns to the
   * thresholds tab with an information message, while an SQL error keeps the defaults page. If the
   * thresholds bean is no longer cached, it is derived again from the Tablespace.
   */
  private String onDefaultThresholdsOK(PageInfo request)
  {
        HttpServletRequest servletRequest = request.getServletRequest();
	Hashtable errors = onSubmitForm(request);

      if(errors != null && !errors.isEmpty())
      {
        servletRequest.setAttribute("errors", errors);
        return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
      }

        // get the bean from the cache
	TSThresholds db = (TSThresholds)getCachedObject(request, "thresholdsBean");
        if(db == null)
        {
          db = getTablespaceBean(request).getTSThresholds();
          setCachedObject(request, "thresholdsBean", db);
        }
	
	try { db.modifyDefaultThresholds(); }
	catch(SQLException ex)
	{
            Hashtable hash = new Hashtable();
            hash.put("titleText", ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), NLSUtil.getClientLocale(servletRequest)).getString("SQL_ERROR"));
            hash.put("mainText",  ex.getMessage());
            servletRequest.setAttribute("errors", hash);
            return servletRequest.getParameter("pageName"); // stay on the same page in case of an error
	}
	
        Hashtable hash = new Hashtable();
        ResourceBundle dbObjectMsgBundle = ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), NLSUtil.getClientLocale(servletRequest));
        ResourceBundle tablespaceMsgBundle = ResourceBundle.getBundle(loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg").getName(), NLSUtil.getClientLocale(servletRequest));

        hash.put("titleText", dbObjectMsgBundle.getString("INFORMATION"));
        hash.put("mainText", tablespaceMsgBundle.getString("CHANGE_DEFAULTS_SUCCESS"));

        servletRequest.setAttribute("info", hash);
       return THRESHOLDS_PAGE;
  }

  protected String getGeneralPage(HttpServletRequest request){
    return  EMServletUtil.isEm2goApp(request) ?
                EM2GO_GENERAL_PAGE : GENERAL_PAGE;
  }
  
  /**
   * Sorts the segment and extent tables by the posted column index, passing other sources to the
   * parent. The second argument to sort is true unless the column's current status string is
   * ascending, so repeated clicks alternate the order.
   */
  protected String handleSort(PageInfo request) throws ServletException, IOException
  {
    HttpServletRequest servletRequest = request.getServletRequest();
    String source = servletRequest.getParameter("source");
    if(source != null && source.equals("segmentsList")){
      ShowSegmentsBean bean = getShowSegmentsBean(request);
      String columnStr = servletRequest.getParameter("value");
      if(columnStr != null){
        int column = Integer.parseInt(columnStr);
        String sort = bean.getColumnSortingStatusString(column);
        bean.sort(column,(sort==null || !sort.equals("ascending")));
      }
      servletRequest.setAttribute("showSegmentsBean",bean);
      return SHOW_SEGMENTS_PAGE;
    }
    else if(source != null && source.equals("extentsList")){
      SegmentExtentsBean bean = getSegmentExtentsBean(request);
      String columnStr = servletRequest.getParameter("value");
      if(columnStr != null){
        int column = Integer.parseInt(columnStr);
        String sort = bean.getColumnSortingStatusString(column);
        bean.sort(column,(sort==null || !sort.equals("ascending")));
      }
      servletRequest.setAttribute("segmentExtentsBean",bean);
      return SHOW_SEGMENT_EXTENTS_PAGE;
    }
    return super.handleSort(request);
  }
  
  /**
   * Returns the cancelURL parameter only when it stays on this server. That means a relative
   * address with no scheme, no authority and no leading //, or an http or https address whose host
   * equals the request's server name, ignoring case. For example, /em/console/x passes, while an
   * absolute address naming another host, one starting with //, one with another scheme or a
   * malformed URI gives null. Callers set no forward when the result is null.
   */
  private static String getLocalCancelURL(HttpServletRequest request)
  {
    String url = request.getParameter("cancelURL");
    if (url == null)
      return null;
    try
    {
      URI uri = new URI(url);
      String scheme = uri.getScheme();
      if (scheme == null && uri.getRawAuthority() == null && !url.startsWith("//"))
        return url;
      if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
          && request.getServerName() != null
          && request.getServerName().equalsIgnoreCase(uri.getHost()))
        return url;
    }
    catch (URISyntaxException ex)
    {
    }
    return null;
  }

  /**
   * Resolves a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, an
   * unchecked Error, so callers need no try block and a missing resource class surfaces as that
   * error.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex){
      throw new NoClassDefFoundError(ex.getMessage());
    }	 
  }
}
