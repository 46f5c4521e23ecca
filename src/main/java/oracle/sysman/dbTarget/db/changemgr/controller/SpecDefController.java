/*
 * Controller for the change-manager page that lists the versions of a baseline or comparison spec
 * and runs actions on single versions. handleRequest sends the saveToFile event straight to a
 * download that streams the version's inflated DDL into the response. Every other event goes to
 * the base class, and onEvent then dispatches to the delete, drop-DDL, view, show-DDL and
 * generate-DDL handlers. Each handler checks privileges through CMCommandHandler, opens a
 * repository connection that it closes in a finally block, and reports the outcome through
 * CMUIUtils.setupMessaging. A SpecDef bean, cached under "specDefBean" by getBean, holds the
 * versions table that handlers read selections from and refresh after a change. DDL generation
 * runs on a background thread that owns its own connection, while a cached CONFIRM_GENERATE key
 * lets the next visit without an event show a confirmation.
 */
package oracle.sysman.dbTarget.db.changemgr.controller;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.InflaterInputStream;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCommandHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMConfirm;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.GenMdDDLBean;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecDef;
import oracle.sysman.dbTarget.db.changemgr.emo.job.JobUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMGenDDLProcessor;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMIOUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * State kept between requests lives in the base class cache rather than in fields; the only field
 * here is the static logger.
 */
public class SpecDefController extends CMBaseController
{
  /**
   * Shared logger; most handlers print stack traces only when its debug level is enabled, so
   * failures otherwise surface only as the user message.
   */
  private static Category s_log = Category.getInstance(SpecDefController.class);

  protected String getDefaultPage(PageInfo pageInfo)
  {
    // Handlers that stay on this page return either null or this same path.
    return "/database/changemgr/specDef";
  }

  protected PageForward redirectIfNotLoggedIn(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Don't redirect - allow controller to handle it.
    return null;
  }

  /**
   * Returns the cached SpecDef, updated with the current request and context, or builds a new one.
   * A cached object that is not a SpecDef is replaced by a new SpecDef. If construction fails with
   * IllegalArgumentException or SQLException, the previous cached value is kept and, if it is
   * non-null, stored again, so callers may receive null.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    Object retval = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    // Try to get from cache. If it exists then our job is half done. We have
    //    to update it with the most recent values in the request and context
    Object cached = getCachedObject(pageInfo, getDefaultCMBeanName());
    if( cached!= null && cached instanceof SpecDef )
    {
      ((SpecDef)cached).updateRequest(request);
      ((SpecDef)cached).updateContext(context);
      retval = cached;
    }
    else
    {     // If spec NOT already created construct it; otherwise keep what was cached
      // Start from the cached value so that a failed construction below leaves it in place instead
      // of null.
      retval = cached;
      try {
        retval = new SpecDef(request, context);
      } catch (IllegalArgumentException iae) {
        if (s_log.isDebugEnabled())
          s_log.debug("~~ Unable to instantiate specDefBean, encountering IllegalArgumentException:"+iae.getMessage());
      } catch (SQLException sqle) {
        if (s_log.isDebugEnabled()) 
          s_log.debug("~~ Unable to instantiate specDefBean, encountering SQLException:"+sqle.getMessage());
      }
      // Only a newly built or previously cached bean is stored; a null result leaves the cache
      // untouched.
      if( retval != null )
        setCachedObject(pageInfo, getDefaultCMBeanName(), retval);
    }
    return retval;
  }

  public PageForward handleRequest(String fileName, Map propertyMap, Map requestMap,
                  ServletContext context, HttpServletRequest request,
                  HttpServletResponse response)
    throws IOException, ServletException
  {
    PageForward pageForward = null;
    String event = request.getParameter("event");
    // saveToFile writes the file body directly to the response, so it skips the base class page
    // flow and returns a null forward.
    if( !"saveToFile".equals(event))
      pageForward = super.handleRequest(fileName, propertyMap, requestMap, context, request, response);
    else
      pageForward = handleSaveToFile(fileName, propertyMap, requestMap, context, request, response);
    return pageForward;
  }

  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    if (s_log.isDebugEnabled()) 
    	s_log.debug("~~ SpecDefController.onEvent(): "+event);
    String navTo = null;
    // Each handler returns a page path or null; events not listed here leave navTo null.
    if ("deleteVersion".equals(event))
      navTo = handleDeleteVersion(pageInfo);
    else if ("deleteVersionConfirmed".equals(event))
      navTo = handleDeleteVersionConfirmed(pageInfo);
    else if ("viewVersion".equals(event))
      navTo = handleViewVersion(pageInfo);
    else if ("generateVersionDDL".equals(event))
      navTo = handleGenerateVersionDDL(pageInfo);
    else if ("showVersionDDL".equals(event))
      navTo = handleShowVersionDDL(pageInfo);
    else if ("dropVersionDDL".equals(event))
      navTo = handleDropVersionDDL(pageInfo);
    else if ("dropVersionDDLConfirmed".equals(event))
      navTo = handleDropVersionDDLConfirmed(pageInfo);

    // No event: arriving at the page, so refresh the versions table
    if (event==null || event.trim().equals("")) 
    {
      // Errors from the bean or the refresh, including a null bean from getBean, are caught below
      // and only logged at debug level, so the page still renders.
      try {
        SpecDef CmBean = (SpecDef) getBean(pageInfo);

        CmBean.refreshVersionsTable();

        // Are we re-entering the page after version generation (via the thread)
        //   previously set the error message to CONFIRM_GENERATE
        String confirmKey = (String)getCachedError(pageInfo);
        // handleGenerateVersionDDL caches this key before redirecting; showing it here and then
        // removing the error entry makes the confirmation appear on a single visit only.
        if( "CONFIRM_GENERATE".equals(confirmKey) )
        {
          HttpServletRequest request = pageInfo.getServletRequest();
          CMUIUtils.setupMessaging(
            request,
            ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale()),
            "info",
            confirmKey,
            "CONFIRM_GENERATE_MAIN");

          // clear this error from cache
          removeCachedObject(pageInfo, getErrorKey(pageInfo)); 
        }
      } catch (Throwable t) {
        if (s_log.isDebugEnabled())
        	s_log.debug("Failed to refresh versions"+t.getMessage());
      }

    }

    return navTo;
  }

  protected String getCMCompartmentKey(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The spec guid from the specGuid request parameter is returned as the compartment key.
    String guidStr = CMUIUtils.getParameterValue(request, "specGuid");
    return guidStr;
  }

  protected String getDefaultCMBeanName()
  {
    return "specDefBean";
  }

  /**
   * Confirmation step for dropping a baseline version's generated DDL, with type code "B" in the
   * privilege check. On success, a CMConfirm bean carrying the version guid, parent spec guid,
   * name and version goes into the request and the cmConfirm page is shown.
   * handleDropVersionDDLConfirmed later reads guidOperated, nameOperated and versionOperated.
   */
  private String handleDropVersionDDL(PageInfo pageInfo)
  {
    String navTo = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String specGuid = CMUIUtils.getParameterValue(request, "guid");
    
    // Without remove rights an error message is set, and null keeps the user on the current page.
    if( !CMCommandHandler.canRemove(pageInfo, specGuid, "B") )
    {
      ResourceBundle bundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale());
      CMUIUtils.setupMessaging( request, bundle, "error", "ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_PRIVS_MAIN" );
      return null;
    }
    
    String version = CMUIUtils.getParameterValue(request, "version");
    String specGuidParent = CMUIUtils.getParameterValue(request, "specGuid");
    String name = CMUIUtils.getParameterValue(request, "name");
    CMConfirm confirmBean = new CMConfirm(
      request,
      context,
      specGuid,
      specGuidParent,
      name,
      version,
      "dropVersionDDL",
      "/database/changemgr/specDef");
    request.setAttribute("cmConfirmBean", confirmBean);
    navTo = "/database/changemgr/cmConfirm";
    return navTo;
  }

  /**
   * Performs the drop after confirmation. The privilege check is repeated because this event
   * carries the guid in the request and can arrive without the earlier step.
   */
  private String handleDropVersionDDLConfirmed(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String navTo = "/database/changemgr/specDef";
    ServletContext context = pageInfo.getServletContext();
    String guidDropped = CMUIUtils.getParameterValue(request, "guidOperated");
    String nameDropped = CMUIUtils.getParameterValue(request, "nameOperated");
    String versionDropped = CMUIUtils.getParameterValue(request, "versionOperated");
    if( !CMCommandHandler.canRemove(pageInfo, guidDropped, "B") )
    {
      ResourceBundle bundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale());
      CMUIUtils.setupMessaging( request, bundle, "error", "ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_PRIVS_MAIN" );
      return navTo;
    }
    CMCommandHandler handler = CMCommandHandler.instance();
    Connection rep = null;
    try
    {
      rep = CMDBUtils.getRepConnection(request, context);
      // A missing or non-numeric versionOperated makes parseInt throw; the catch below turns that,
      // like any repository failure, into the ERROR_DROPDDL message.
      handler.dropBLVersionDDL(rep,
              guidDropped,
              Integer.parseInt(versionDropped));

      ResourceBundle cmCommonMsg = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale());
      // Arguments for DROP_DDL_SUCCESSFUL: the localized word for baseline and the name combined
      // with its version.
      String arr[] = {
              CMUIUtils.getDisplayString(cmCommonMsg, "BASELINE_LOWER"),
              CMUIUtils.getNameWithVersion(nameDropped,versionDropped)};
      CMUIUtils.setupMessaging(
        pageInfo.getServletRequest(),
              cmCommonMsg,
              "confirmation",
              null,
              "DROP_DDL_SUCCESSFUL",arr);

      // Refreshing the cached bean's table makes the list shown next reflect the drop.
      SpecDef specBean = (SpecDef) getBean(pageInfo);
      if( specBean != null )
      {
        specBean.refreshVersionsTable();
      }

    }
    catch(Throwable t)
    {
      if (s_log.isDebugEnabled())
        t.printStackTrace(); // o/s stdout is where unexpected events get displayed
      CMUIUtils.setupMessaging(
        pageInfo.getServletRequest(),
              ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),request.getLocale()),
              "error",
              "ERROR_DROPDDL",
              "ERROR_OPERATION_MAIN");
      return navTo;
    }
    finally
    {
      // JDBCUtil.close runs on every exit, including the early return from the catch block.
      JDBCUtil.close(rep);
    }
    return navTo;
  }

  /**
   * Downloads a baseline version's DDL as a .sql attachment and always returns null, because the
   * body is written here. Refused access sends 403; any other failure writes nothing more and is
   * only logged in debug mode.
   */
  private PageForward handleSaveToFile(String fileName,
      Map propertyMap, Map requestMap, ServletContext context,
      HttpServletRequest request, HttpServletResponse response)
{
  PageInfo pageInfo = new PageInfo(fileName, propertyMap, requestMap, context,
      request, response);

  ResourceBundle cmCommonMsg = NLSUtil.getBundle(ChangeMgrCommonMsg.class.getName(), request);
  String specName = CMUIUtils.getParameterValue(request, "name");
  String specVersion = CMUIUtils.getParameterValue(request, "version");
  String guid = CMUIUtils.getParameterValue(request, "guid");
  // Example: name HR and version 3 give HR_3; when either parameter is missing, the localized DDL
  // label is used instead.
  String fileNameSuggested = specName!=null && specVersion!=null ? specName+"_"+specVersion : CMUIUtils.getDisplayString(cmCommonMsg, "DDL"); 
  StringBuffer fileNameWithExt = new StringBuffer(fileNameSuggested);
  Connection rep = null;
  String navTo = null;

  try
  { 
    // kk is SimpleDateFormat's 1-24 hour field, so a download at midnight shows hour 24; the name
    // becomes HR_3_<yyyyMMdd>_<kkmm>.sql.
    String dateFormatPattern = "yyyyMMdd_kkmm";
    SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPattern);
    String formatedDate = sdf.format(new Date());
    // file name gets a timestamp and the .sql extension
    fileNameWithExt.append("_").append(formatedDate).append(".").append("sql");

    CMCommandHandler handler = CMCommandHandler.instance();
    
    // The connection is opened before the privilege check, so the finally block closes it on the
    // 403 return as well.
    rep = CMDBUtils.getRepConnection(request, context);

    // parseInt sits inside the try, so a missing or non-numeric version is swallowed by the catch
    // and nothing is written to the response.
    if( !CMCommandHandler.canViewMetadata(pageInfo, guid, Integer.parseInt(specVersion), "B") )
    {
      response.sendError(HttpServletResponse.SC_FORBIDDEN);
      return null;
    }

    // Headers are set before getOutputStream writes data; the file name follows filename= without
    // quotes.
    response.setContentType("application/text/plain" + "; charset=utf-8");
    response.setHeader("Content-Disposition", "attachment;"
        + "filename" + "=" + fileNameWithExt.toString());
    ServletOutputStream out = response.getOutputStream();

    // the stored DDL is compressed and gets inflated while streaming
    InputStream inpStream = new InflaterInputStream(handler.getBLVersionDDL(rep,
                      guid,
                      Integer.parseInt(specVersion)));
    // The byte count returned by pipe is only printed to standard output.
    int bdmxDimValFieldMaxLength = CMIOUtils.pipe(inpStream, out, -1);
    out.close();
    System.out.println(" Exported Bytes >= "+bdmxDimValFieldMaxLength);
    
    navTo = null;
  } catch (Throwable t) {
    if (s_log.isDebugEnabled()) 
    	t.printStackTrace(); // o/s stdout is where unexpected events get displayed
    navTo = null;
  } finally {
    JDBCUtil.close(rep);
  }
  return null;
}
  
  /**
   * Prepares the page that displays a baseline version's stored DDL. After a metadata-view check,
   * it builds a GenMdDDLBean in baseline mode and exposes it both as a request attribute and in
   * the cache, where getNavigatorPath reads it for the breadcrumb. It then sets a cancel URL back
   * to this spec page and navigates to generateDDL.
   */
  private String handleShowVersionDDL(PageInfo pageInfo)
  { 
    String navTo = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String guid = CMUIUtils.getParameterValue(request, "guid");
    String name = CMUIUtils.getParameterValue(request, "name");
    String guidParent = CMUIUtils.getParameterValue(request, "specGuid");
    String version = CMUIUtils.getParameterValue(request, "version");

    // This parseInt is outside the try, so a missing or non-numeric version parameter throws
    // NumberFormatException out of the handler.
    if( !CMCommandHandler.canViewMetadata(pageInfo, guid, Integer.parseInt(version), "B") )
    {
      ResourceBundle bundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale());
      CMUIUtils.setupMessaging( request, bundle, "error", "ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_VIEWMD_MAIN" );
      return null;
    }

    Connection rep = null;
    GenMdDDLBean retval = null;

    try {
      rep = CMDBUtils.getRepConnection(request, context);
      if (s_log.isDebugEnabled()) 
      	System.out.println(" >>>> Show Version DDL: "+
                 ", guid="+guid+
                 ", version="+version+
                 ", mode="+1);
      // The connection is closed in finally as soon as initializeForBaselineMode returns, so the
      // bean can use it only during construction and initialization.
      retval = new GenMdDDLBean(context, request, rep,
                                guid, Integer.parseInt(version),
                                1,
                                -1,
                                null,null);
      retval.initializeForBaselineMode();
      
    } catch (Throwable t) {
      if (s_log.isDebugEnabled()) 
      	t.printStackTrace(); // o/s stdout is where unexpected events get displayed
      // On any failure nothing is stored, and null keeps the current page.
      return null;
    } finally {
        JDBCUtil.close(rep);
    }
    request.setAttribute("generateDDLBean", retval);
    setCachedObject(pageInfo, "generateDDLBean", retval);
    // Cancel returns to this spec page and carries the target, type, specType and cmCtxType
    // parameters of the current request.
    request.setAttribute("cancelURL", ParamUtil.appendParams( CMLinkUtils.getSpecDefURL(context, guidParent, guid, name), "target,type,specType,cmCtxType", request ));
    navTo = "/database/changemgr/generateDDL";
    return navTo;
  }
  /**
   *  Starts DDL generation for the selected version on a separate thread.
   *  
   *  @param pageInfo
   *  @return always null
   */
  private String handleGenerateVersionDDL(PageInfo pageInfo)
  {
    String navTo = null;
    Object cmBean = getBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    int version = -1;
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale());
    // When the bean is missing or not a SpecDef, nothing happens and the method returns null with
    // no message.
    if( cmBean != null && cmBean instanceof SpecDef )
    {
      SpecDef specBean = (SpecDef) cmBean;
      // The version is read from the row index that getUnblockedIndex returns after the selected
      // index is stored on the bean.
      int currIdx = CMUIUtils.getSelectedIndex(request, "versionsTable");
      specBean.setSelectedIndex(currIdx);
      int retIdx = specBean.getUnblockedIndex();
      String guid = specBean.getGuid();
      version = specBean.getVersionAtTableRow(retIdx);
      if( !CMCommandHandler.canGenerateDDL(pageInfo, guid, version) )
      {
        CMUIUtils.setupMessaging( request, bundle, "error", "ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_PRIVS_MAIN" );
        return null;
      }
      
      String execId = getVersionExecId(request, specBean);
      Connection rep = null;

      try {
        // A private repository connection is used because, on success, its ownership passes to the
        // generation thread.
        rep = CMDBUtils.getPrivateRepConnection(context);

        // canGenerateVersionDDL sets its own error message when it refuses, so the else branch
        // only closes the connection and refreshes the table.
        if(SpecDefController.canGenerateVersionDDL(request, rep, execId, guid, version))
        {
          // the thread closes the connection when generation is done
          Thread thread = new Thread(new GenerateVersionDDLTd(guid, version, context, rep));
          System.out.println(" >>> Gen Version DDL Thread started: "+thread.getName());
          thread.start();
          // onEvent picks up this cached key on the next request without an event, shows
          // CONFIRM_GENERATE and clears it.
          setCachedError(pageInfo, "CONFIRM_GENERATE");
          String redrURL = CMLinkUtils.getSpecDefURL(context,
              CMUIUtils.getParameterValue(request, "specGuid"), 
              guid,
              CMUIUtils.getParameterValue(request, "name"));
          redrURL = ParamUtil.appendParams(redrURL,"target,type,specType,cmCtxType",request);
          // The redirect goes to the spec page URL built from specGuid, the version guid and name
          // plus target, type, specType and cmCtxType, so the following request carries no event
          // and shows the cached confirmation.
          setPageForward(pageInfo, new PageForward(redrURL, true));
        }
        else
        {
          // On refusal the connection never reaches a thread, so it must be closed here.
          JDBCUtil.close(rep);
          // always refresh to ensure latest data is displayed post-action
          specBean.refreshVersionsTable();
        }
      } catch (SQLException sqlEx) {
        // A SQLException from getting the connection or from the refresh produces the generic
        // ERROR_GENERATE_DDL message.
        if (s_log.isDebugEnabled())
          sqlEx.printStackTrace();
        CMUIUtils.setupMessaging(
            request, bundle,
            "error",
            "ERROR_GENERATE_DDL",
            "ERROR_OPERATION_MAIN");
      }
    }
    return null;
  }

  /**
   * Check whether it is possible to perform delete operation, i.e. the user
   * may remove the spec, the job that created the version is not running
   * and DDL generation for the version is not running.
   * @param pageInfo
   * @return navTo
   */
  private String handleDeleteVersion(PageInfo pageInfo)
  {
    String navTo = null;
    SpecDef specBean = (SpecDef) getBean(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale());
    String specType = CMUIUtils.getParameterValue(request, "specType");
    // Baseline spec types check remove rights with code B and all others with C;
    // handleDeleteVersionConfirmed makes the same choice.
    String typeCode = CMUIUtils.isBaselineType(specType) ? "B" : "C";
    
    // With no bean, both the privilege check and the confirmation step below are skipped and null
    // is returned.
    if( specBean != null && specBean instanceof SpecDef  )
    {
      if( !CMCommandHandler.canRemove(pageInfo, specBean.getGuid(), typeCode) )
      {
        CMUIUtils.setupMessaging( request, bundle, "error", "ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_PRIVS_MAIN" );
        return null;
      }
    }

    boolean isRunning = false;
    // execId is the EXECUTION_ID form value of the versions table; when it is absent, the running
    // check is skipped.
    String execId = getVersionExecId(request, specBean);
    if(execId != null) {
      // isVersionJobRunning reports true when the status cannot be read, so a repository failure
      // also blocks the delete.
      isRunning = isVersionJobRunning(pageInfo, execId);
    }
    // if <execId> is not in DB then the program will not be able to determine
    //   if exec is in progress
    if(isRunning)
    {
      CMUIUtils.setupMessaging(
        request, bundle,
        "error",
        "VERSION_ERROR",
        "VERSION_ERROR_RUNNING_JOB");
      return navTo;
    }

    if( specBean != null && specBean instanceof SpecDef  )
    {
      int currIdx = CMUIUtils.getSelectedIndex(request, "versionsTable");
      specBean.setSelectedIndex(currIdx);
      int retIdx = specBean.getUnblockedIndex();
      String version = String.valueOf(specBean.getVersionAtTableRow(retIdx));
      String guid = specBean.getGuid();
      String guidParent = specBean.getSpecGuid();
      String name = specBean.getName();
      Connection rep = null;
      boolean executable=true;

      try {
        rep = CMDBUtils.getRepConnection(request, context);
        // A failed connection or query leaves executable true; getDDLStatus itself returns -999
        // when no row matches.
        int ddlStatus = getDDLStatus(rep, guid, Integer.parseInt(version));
        // Only a DDL status of -2 blocks the delete, with VERSION_ERROR_RUNNING_DDL; every other
        // value, including -999, goes on to confirmation.
        if( -2 == ddlStatus)
          executable=false;
        else executable=true;
      } catch (Throwable t) {
        if (s_log.isDebugEnabled()) 
        	t.printStackTrace(); // o/s stdout is where unexpected events get displayed
      } finally {
        JDBCUtil.close(rep);
      }

      if( executable )
      {
        CMConfirm confirmBean = new CMConfirm(request, context, guid,
          guidParent, name, version,
          "deleteVersion",
          "/database/changemgr/specDef");
        request.setAttribute("cmConfirmBean", confirmBean);
        navTo = "/database/changemgr/cmConfirm";
      } // if DDL is still running then spec cannot be deleted
      else
      {
        CMUIUtils.setupMessaging( 
          request, bundle,
          "error",
          "VERSION_ERROR",
          "VERSION_ERROR_RUNNING_DDL");
      }
    } 
    return navTo;
  }

  /**
   * Removes the confirmed version, choosing baseline or comparison removal by specType, then
   * reports DELETE_SUCCESSFUL with the localized spec kind and the name with version as arguments.
   * Privileges are checked again on the operated guid, and every outcome returns to the spec page.
   */
  private String handleDeleteVersionConfirmed(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String navTo = "/database/changemgr/specDef";
    ServletContext context = pageInfo.getServletContext();
    String specType = CMUIUtils.getParameterValue(request, "specType");
    String guidDeleted = CMUIUtils.getParameterValue(request, "guidOperated");
    String nameDeleted = CMUIUtils.getParameterValue(request, "nameOperated");
    String versionDeleted = CMUIUtils.getParameterValue(request, "versionOperated");
    boolean isBLFamily = CMUIUtils.isBaselineType(specType);
    if( !CMCommandHandler.canRemove(pageInfo, guidDeleted, isBLFamily ? "B" : "C") )
    {
      ResourceBundle bundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale());
      CMUIUtils.setupMessaging( request, bundle, "error", "ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_PRIVS_MAIN" );
      return navTo;
    }
    CMCommandHandler handler = CMCommandHandler.instance();
    Connection rep = null;
    try
    {
      rep = CMDBUtils.getRepConnection(request, context);
      if( isBLFamily )
      {
        // A non-numeric versionOperated throws before any removal and is reported through the
        // catch as VERSION_ERROR.
        handler.removeBaselineVersion(rep, guidDeleted, Integer.parseInt(versionDeleted));
      }
      else{
        handler.removeComparisonVersion(rep, guidDeleted, Integer.parseInt(versionDeleted));
      }
      ResourceBundle cmCommonMsg = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale());
      String specTypeNFmt = isBLFamily?CMUIUtils.getDisplayString(cmCommonMsg, "BASELINE_NFMT"):CMUIUtils.getDisplayString(cmCommonMsg, "COMPARISON_NFMT");
      String specNameNFmtWithVersion = CMUIUtils.getNameWithVersion(nameDeleted,versionDeleted);
      String  arr[] = {specTypeNFmt,specNameNFmtWithVersion};
        CMUIUtils.setupMessaging(
          pageInfo.getServletRequest(),
          cmCommonMsg,
          "confirmation",
          null,
          "DELETE_SUCCESSFUL",
          arr);
      SpecDef specBean = (SpecDef) getBean(pageInfo);
      if( specBean != null )
      {
        // The refresh drops the removed version from the cached table shown next.
        specBean.refreshVersionsTable();
      }
    }
    catch(Throwable t)
    {
      if (s_log.isDebugEnabled())
        t.printStackTrace(); // o/s stdout is where unexpected events get displayed
      CMUIUtils.setupMessaging(
        pageInfo.getServletRequest(),
          ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),request.getLocale()),
          "error",
          "VERSION_ERROR",
          "ERROR_OPERATION_MAIN");
      
      return navTo;
    }
    finally
    {
      JDBCUtil.close(rep);
    }
    return navTo;
  }

  /**
   * Redirects to the URL held in the VERSION column of the selected row. Viewing is refused while
   * the version's job is running or while its state cannot be read, because isVersionJobRunning
   * then returns true.
   */
  private String handleViewVersion(PageInfo pageInfo)
  {
    SpecDef specBean = (SpecDef) getBean(pageInfo);
    boolean isRunning = false;
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // VIEW is refused while the job that created the version is running
    String execId = getVersionExecId(request, specBean);
    if(execId != null) {
      isRunning = isVersionJobRunning(pageInfo, execId);
    }

    if(isRunning)
    {
      CMUIUtils.setupMessaging(
        request,
        ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale()),
        "error",
        "VERSION_ERROR",
        "VERSION_ERROR_RUNNING_JOB");
      return null;
    }
    
    String url = null;
    Connection rep = null;
    int VersionColIditer = -1;
    int currIdx = -1;
    if( specBean != null )
    {
      VersionColIditer = specBean.getColumnIdx("VERSION");
      currIdx = CMUIUtils.getSelectedIndex(pageInfo.getServletRequest(), "versionsTable");
    }
    // Both indexes must be non-negative; a missing VERSION column or a negative selected index
    // skips navigation, and the method returns null without a message.
    if( currIdx >= 0 && VersionColIditer >= 0 )
    {
      TableUIDataSource td = specBean.getVersionsTable();
      specBean.setSelectedIndex(currIdx);
      int retIdx = specBean.getUnblockedIndex();
      if( td != null )
      {
        // The cell is read at the index returned by getUnblockedIndex, not at the raw selected
        // index checked above.
        url = td.getUrlAt(retIdx, VersionColIditer);
        // return state appended
        // view is Readonly, no change in params or event expected,
        //   so does not append "event" = null, as in others
        url = ParamUtil.appendParams(url, "name,specGuid,target,type", pageInfo);
      }
    }
    if( url != null )
      setPageForward(pageInfo, new PageForward(url, true));
    return null;
  }

  /**
   * Builds the breadcrumb from the root links, the spec list and this spec. When the event is
   * showVersionDDL, it adds a GENERATE_DDL entry titled by the cached GenMdDDLBean.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageFlowEvent = request.getParameter("event");

    // No navigation path on the confirmation page of a delete or drop
    if( ("deleteVersion".equals(pageFlowEvent)||
        "dropVersionDDL".equals(pageFlowEvent)) &&
      ("/database/changemgr/cmConfirm".equals(pageInfo.getFileName())) )
    {
      return null;
    }
    else
    {
      Vector retval = new Vector();
      CMLinkUtils.addCMRootLinks(pageInfo, retval);
      CMLinkUtils.addSpecListLink(pageInfo, retval);
      CMLinkUtils.addSpecDefLink(pageInfo, retval);

      Link nextLink = null;
        if( "showVersionDDL".equals(pageFlowEvent) )
        {
          // This is the bean that handleShowVersionDDL cached; if it is missing, for example after
          // a failed build, the trail ends at the spec link.
          GenMdDDLBean genMddBean = (GenMdDDLBean)getCachedObject(pageInfo, "generateDDLBean");
          if( genMddBean!=null )
          {
            nextLink = new Link();
            nextLink.setName("GENERATE_DDL");
            nextLink.setText(genMddBean.getTitleString());
            retval.add(nextLink);
          }
        }
        // Vector.copyInto fills the array in insertion order, so the trail starts at the root.
        Link retLinks[] = new Link[retval.size()];
        retval.copyInto(retLinks);
        return retLinks;
      }
    }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    // The base class attributes come first; the database and change-manager message bundles are
    // then added, wrapped as BundleDataObject.
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("dbMsgBundle",
      new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), request)));
    request.setAttribute("cmMsgBundle",
      new BundleDataObject(NLSUtil.getBundle(ChangeMgrCommonMsg.class.getName(), request)));
  }

  /**
   * Provide specialized JDBC common query
   * @param cntn
   * @param guid
   * @param version
   * @return the DDL status of the baseline version, or -999 if not found
   */
  private static int getDDLStatus(Connection cntn, String guid, int version)
  {
    int retval = -999; // defaulted to a random non-preset value
    PreparedStatement ps = null;
    ResultSet rset = null;
    try
    {
      // hextoraw turns the guid's hexadecimal string into RAW to match the stored key, and only
      // the first matching row is read.
      String query= "select ddl_status from mgmt_cm_baseline_versions where baseline_guid = hextoraw(?) and baseline_version = ? ";
      ps = cntn.prepareStatement(query);
      ps.setString(1, guid);
      ps.setInt(2, version);

      rset = ps.executeQuery();
      if( rset.next() )
      {
        retval = rset.getInt("ddl_status");
      }
    }catch(SQLException sqle) {
      if (s_log.isDebugEnabled())
        sqle.printStackTrace(); // o/s stdout is where unexpected events get displayed
    } finally {
        JDBCUtil.close(ps, rset);
    }
    return retval;
  }

  /**
   * Check that the job of the version is neither running nor in a problem
   * state and that its DDL is neither generated nor being generated.
   * An error message is set up otherwise.
   * @param request
   * @param cntn
   * @param execId
   * @param guid
   * @param version
   * @return true if DDL generation may start
   */
  private static boolean canGenerateVersionDDL(HttpServletRequest request, Connection cntn, String execId, String guid, int version)
  {
    Statement ps = null;
    ResultSet rset = null;
    System.out.println(" canGenerateVersionDDL: "+
        "execId="+execId+
        " baselineGuid="+guid+
        " version="+version);
    ResourceBundle bundle = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), request.getLocale());
    try
    {
      // Job status is checked first: -2 reports VERSION_ERROR_RUNNING_JOB and -4 reports
      // VERSION_ERROR_PROBLEM_JOB; any other value continues.
      int status = JobUtil.getCMJobExecStatus(cntn, execId);
      if( -2 == status || -4==status)
      {
        String errorMsg = "VERSION_ERROR_RUNNING_JOB";
        if( -4==status)
        {
          errorMsg = "VERSION_ERROR_PROBLEM_JOB";
        }
        CMUIUtils.setupMessaging( 
          request, bundle,
          "error",
          "ERROR_GENERATE_DDL",
          errorMsg);
        return false;
      }

      // Next comes the DDL status: -5 reports ERROR_GENERATE_DDL_ALREADY and -2 reports
      // ERROR_GENERATE_DDL_RUNNING. Other values, including the -999 default, allow generation;
      // for example, job status 1 with DDL status -999 returns true.
      int ddlStatus = SpecDefController.getDDLStatus(cntn, guid, version);
      if( -5 == ddlStatus || -2 == ddlStatus )
      {
        String errorMsg = "ERROR_GENERATE_DDL_ALREADY";
        if( -2 == ddlStatus )
        {
          errorMsg = "ERROR_GENERATE_DDL_RUNNING";
        }
        CMUIUtils.setupMessaging( 
          request, bundle,
          "error",
          "ERROR_GENERATE_DDL",
          errorMsg);
        return false;
      }
    } catch ( Throwable t) {
      if (s_log.isDebugEnabled()) 
      	t.printStackTrace();
      // Any failure while reading either status refuses generation with ERROR_DETERMINE_STATUS.
      CMUIUtils.setupMessaging( 
        request, bundle,
        "error",
        "ERROR_GENERATE_DDL",
        "ERROR_DETERMINE_STATUS");
      return false;
    } finally {
        // cntn is not closed here, because the caller hands it to the generation thread on success
        // or closes it on refusal.
        JDBCUtil.close(ps, rset);
    }
    System.out.println("canGenerateVersionDDL: TRUE ");
    return true;
  }

  /**
   * Check whether the job with the given execution id is running.
   * @param pageInfo
   * @param execId
   * @return true if running, or if it cannot be determined
   */
  private static boolean isVersionJobRunning(PageInfo pageInfo, String execId)
  {
    boolean retval = false;
    Connection rep = null;
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      // Each check opens its own repository connection and closes it in finally.
      rep = CMDBUtils.getRepConnection(request, context);
      retval = JobUtil.getIsJobRunning(rep, execId);
    } catch (SQLException sqle) {
      if (s_log.isDebugEnabled()) 
      	sqle.printStackTrace();
      // if we CANNOT HANDLE the situation then assume the JOB is RUNNING
      retval = true;
    } finally {
        JDBCUtil.close(rep);
    }
    return retval;
  }

  /**
   * Get version execId of the evolution job that created this version
   * @param request
   * @param specBean
   * @return the execution id posted for the versions table, or null
   */
  private static String getVersionExecId(HttpServletRequest request, SpecDef specBean)
  {
    // Returns null when the request or bean is missing; otherwise returns the value posted in
    // versionsTable under the form field of the EXECUTION_ID column.
    if(request!=null && specBean!=null)
    {
      TableUIDataSource td = specBean.getVersionsTable();
      if( td == null )
      {
        return null;
      }
      // A bean without a versions table yields null above, before any column lookup.
      String formValueName = td.getFormValueName(specBean.getColumnIdx("EXECUTION_ID"));
      String execId = CMUIUtils.getFormValueAt(request, "versionsTable", formValueName);
      return execId;
    }
    return null;
  }
  
  /**
   * Runs DDL generation for a version and closes the connection afterwards.
   */
  private class GenerateVersionDDLTd implements Runnable{
    /**
     * Guid and version of the baseline version whose DDL is generated.
     */
    String m_guid;
    int m_version;
    ServletContext m_context;
    /**
     * The task owns this connection from construction on; run closes it whatever the outcome, so
     * the controller must not use it after the thread starts.
     */
    Connection m_rep;
    
    public GenerateVersionDDLTd(
        String guid, int version, 
        ServletContext context, 
        Connection rep){
      m_guid = guid;
      m_version = version;
      m_context = context;
      m_rep = rep;
    }

    /**
     * Runs on its own thread, outside any request; failures are only printed to the standard error
     * stream and never reach the page.
     */
    public void run(){
      try {
        // CMGenDDLProcessor controls the DDL generation lifecycle
        CMGenDDLProcessor processor = new CMGenDDLProcessor(
            m_guid,
            m_version,
            m_context,
            m_rep);
        processor.process();
      } catch (Throwable t){
        t.printStackTrace();
      } finally {
        JDBCUtil.close(m_rep);
      }
    }
  }
}
