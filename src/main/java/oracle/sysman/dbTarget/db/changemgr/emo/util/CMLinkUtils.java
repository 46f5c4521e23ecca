package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/*
 * A utility class to generate URLs for the change management pages.
 */
public class CMLinkUtils
{
  /*
   * Returns URL for the spec list page of Comparisons or Baselines
   * e.g. http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/specList?cmCtxType=central&specType=COMPARISONS&type=cmdb&target=&lt;target&gt;
   * @see getSpecDefURL
   */
  public static String getSpecListURL (ServletContext servletContext,
                                       String target,
                                       String type,
                                       String cmCtxType,
                                       String specType,
                                       String event
                                      )
  {
    // Sized for the six keys this method can put (target, type, specType, cmCtxType, event and
    // ctxType). With a load factor of 1.0 all six fit without a rehash.
    HashMap params = new HashMap (6, 1.0f);

    params.put ("target", target);
    params.put ("type", type);
    // A null specType falls back to "BASELINES", so the spec list page always receives a specType.
    if (specType != null)
      params.put ("specType", specType);
    else
      params.put ("specType", "BASELINES");
    // cmCtxType and event are left out of the URL when null rather than sent as empty values.
    if (cmCtxType != null)
      params.put ("cmCtxType", cmCtxType);
    if (event != null)
      params.put ("event", event);
    // This must run before URL generation so the target navigator context ("ctxType=Databases")
    // appears in the query string.
    putDBGblCtx (params);
      
    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                          "/database/changemgr/specList", params);
  }

  /**
   * Convenient method to set Target Navigator's Context type as DB
   * @param params HashMap to set in the display and target context view 
   */
  public static void putDBGblCtx(HashMap params)
  { 
    // A null map is ignored instead of throwing, so callers may pass a map they have not yet
    // built.
    if (params == null) return;

    // This overwrites any ctxType the caller already put in the map, so ctxType is always
    // "Databases" afterwards.
    params.put("ctxType", "Databases");
  }

  /**
   * Returns URL for the spec list page, filling the given parameters into the given map.
   * @param servletContext
   * @param target
   * @param type
   * @param cmCtxType
   * @param specType
   * @param event
   * @param params
   * @return A String containing the URL for the spec list page
   * @see getSpecDefURL
   */
  public static String getSpecListURLOnActionConfirmed (ServletContext servletContext,
                                                                 String target,
                                                                 String type,
                                                                 String cmCtxType,
                                                                 String specType,
                                                                 String event,
                                                                 HashMap params
                                                               )
  
  {
    // The caller's map is filled in place and must not be null. Unlike getSpecListURL, nulls are
    // stored as values here, and no default is applied for specType or cmCtxType. Any other
    // entries already in the map also end up in the URL.
    params.put("target", target);
    params.put("type", type);
    params.put("cmCtxType", cmCtxType);
    params.put("specType", specType);
    params.put("event", event);
    
    // The map is mutated here too, so the caller sees ctxType in its map after the call.
    CMLinkUtils.putDBGblCtx (params);
   
    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                        "/database/changemgr/specList",
                        params);
  }

  /**
   * Returns URL for the spec definition that represents identified Comparison or Baseline
   * e.g. http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/specDef?specGuid=3e7509831b0a523ae0400a0a5203318c&name=Base01&guid=23a1e397991a6133b6c5d534c84444ab
   * @see getSpecDefURL
   */
  public static String getSpecDefURL (ServletContext servletContext,
                                      String specGuid,
                                      String guid,
                                      String name
                                     )
  {
    // Sized for exactly four keys: specGuid, guid, name and ctxType.
    HashMap params = new HashMap (4, 1.0f);

    params.put ("specGuid", specGuid);
    params.put ("guid", guid);
    params.put ("name", name);
    putDBGblCtx (params);

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) + "/database/changemgr/specDef",
                          params);
  }

  /**
   * This fills the caller's map in place, like getSpecListURLOnActionConfirmed, and stores null
   * arguments as values. Existing map entries are carried into the specDef URL.
   */
  public static String getSpecDefURLOnActionConfirmed (ServletContext servletContext,
                                                                String target,
                                                                String type,
                                                                String cmCtxType,
                                                                String specType,
                                                                String guid,
                                                                String specGuid,
                                                                String name,
                                                                String event,
                                                                HashMap params
                                                               )
  {
    params.put ("target", target);
    params.put ("type", type);
    params.put ("cmCtxType", cmCtxType);
    params.put ("specType", specType);
    params.put ("guid", guid);
    params.put ("specGuid", specGuid);
    params.put ("name", name);
    params.put ("event", event);
    
    putDBGblCtx (params);
   
    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                        "/database/changemgr/specDef",
                        params);
  }


  /**
   * e.g. http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/specDef?specGuid=3e7509831b0a523ae0400a0a5203318c&name=Base01&guid=23a1e397991a6133b6c5d534c84444ab&version=3&event=showVersionDDL
   * @param servletContext
   * @param specGuid
   * @param guid
   * @param name
   * @param version
   * @return The URL for showing a given version of a specification (Baseline or Comparison)
   */
  public static String getShowVersionDDLURL (ServletContext servletContext,
                                             String specGuid,
                                             String guid,
                                             String name,
                                             String version
                                            )
  {
    // Sized for six keys: specGuid, guid, name, version, event and ctxType.
    HashMap params = new HashMap (6, 1.0f);

    params.put ("specGuid", specGuid);
    params.put ("guid", guid);
    params.put ("name", name);
    params.put ("version", version);
    // The event is fixed, so this URL always asks the specDef page for the version DDL view.
    params.put ("event", "showVersionDDL");
    putDBGblCtx (params);

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                        "/database/changemgr/specDef",
                        params);
  }

  /**
   * e.g. http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/cmObjectList?guid=23a1e397991a6133b6c5d534c84444ab&version=3&specGuid=3e7509831b0a523ae0400a0a5203318c&specType=BASELINES&cmCtxType=central&cancelURL=CANCELURL
   * @param servletContext
   * @param guid
   * @param version
   * @param specType
   * @param cmCtxType
   * @param cancelURL
   * @return A String cotaining the URL for the lising page for a given spec
   */
  public static String getCMObjectListURL (ServletContext servletContext, String guid, String version,
                                           String specType, String cmCtxType, String cancelURL)
  {
    // This delegates with name and specGuid as null, so those parameters are omitted from the URL.
    return getCMObjectListURL(servletContext, guid, version, specType, cmCtxType, cancelURL, null, null);
  }

  /**
   * e.g. http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/cmObjectList?guid=23a1e397991a6133b6c5d534c84444ab&version=3&specGuid=3e7509831b0a523ae0400a0a5203318c&specType=BASELINES&cmCtxType=central&cancelURL=CANCELURL
   * @param servletContext
   * @param guid
   * @param version
   * @param specType
   * @param cmCtxType
   * @param cancelURL
   * @param name
   * @param specGuid
   * @return A String cotaining the URL for the lising page for a given spec
   */
  public static String getCMObjectListURL (ServletContext servletContext,
                                           String guid,
                                           String version,
                                           String specType,
                                           String cmCtxType,
                                           String cancelURL,
                                           String name,
                                           String specGuid
                                          )
  {
    // This delegates with target and type as null, so those parameters are omitted.
    return getCMObjectListURL(servletContext, guid, version, specType, cmCtxType, cancelURL, name, specGuid, null, null);
  }

  public static String getCMObjectListURL (ServletContext servletContext,
                                           String guid,
                                           String version,
                                           String specType,
                                           String cmCtxType,
                                           String cancelURL,
                                           String name,
                                           String specGuid,
                                           String target,
                                           String type
                                          )
  {
    // This delegates with showOption and event as null. All shorter overloads end up in the
    // twelve-argument form.
    return getCMObjectListURL(servletContext, guid, version, specType, cmCtxType, cancelURL, name, specGuid, target, type, null, null);
  }

  public static String getCMObjectListURL (ServletContext servletContext,
                                           String guid,
                                           String version,
                                           String specType,
                                           String cmCtxType,
                                           String cancelURL,
                                           String name,
                                           String specGuid,
                                           String target,
                                           String type,
                                           String showOption,
                                           String event
                                          )
  {
    // Twelve slots cover all eleven optional or defaulted keys plus ctxType, so even a fully
    // populated call needs no rehash.
    HashMap params = new HashMap (12, 1.0f);

    if (guid != null)
      params.put ("guid", guid);
    if (version != null)
      params.put ("version", version);
    if (specType != null)
      params.put ("specType", specType);
    // cmCtxType is the one parameter always present; null becomes "central".
    params.put ("cmCtxType", ((cmCtxType == null) ? "central" : cmCtxType));
    if (cancelURL != null)
      params.put("cancelURL", cancelURL);
    if (name != null)
      params.put("name", name);
    if (specGuid != null)
      params.put("specGuid", specGuid);
    if (target != null)
      params.put("target", target);
    if (type != null)
      params.put("type", type);
    if (showOption != null)
      params.put("showOption", showOption);
    if (event != null)
      params.put("event", event);
    putDBGblCtx (params);

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                           "/database/changemgr/cmObjectList",
                           params);
  }

  /**
   * Returns URL for capture wizard, sans pre-filled parameters
   * e.g. http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/capture/captureWizSource?cmCtxType=central&event=launchCapture&cancelURL=CANCELURL
   * @param servletContext
   * @param target
   * @param type
   * @param cmCtxType
   * @param cancelURL
   * @return String containing the URL for launching the capture wizard
   */
  public static String getLaunchCaptureURL (ServletContext servletContext,
                                            String target,
                                            String type,
                                            String cmCtxType,
                                            String cancelURL
                                           )
  {
    // Up to six keys can be stored: target, type, cmCtxType, event, cancelURL and ctxType.
    HashMap params = new HashMap (5, 1.0f);

    if (target != null)
      params.put("target", target);
    if (type != null)
      params.put("type", type);
    // A null context type defaults to "central", matching the other launch URLs.
    params.put("cmCtxType", cmCtxType == null? "central": cmCtxType);
    params.put("event", "launchCapture");
    if (cancelURL != null)
      params.put("cancelURL", cancelURL);
    putDBGblCtx (params);

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                           "/database/changemgr/capture/captureWizSource",
                           params);
  }

  /**
   * Returns URL for capture wizard, with capture source pre-filled.
   * e.g  http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/capture/captureWizSource?target=&lt;target&gt;&type=rac_database&cmCtxType=central&event=launchCaptureLike&cancelURL=SOMECANCELURL&guid=CF77AB41F0149F13E0400A0A5207525A&specGuid=CF6BB04F85B83EDAE0400A0A527A60FF
   * @param servletContext
   * @param target - name of the database
   * @param type - database type
   * @param cmCtxType - Change Management UI context type (central)
   * @param cancelURL - URL where the user should be direted when cancel button is pressed.
   * @param guid - capture source id
   * @param specGuid - capture source spec id
   * @return String containing the URL to launch capture wizard with default capture source
   * @see oracle.sysman.db.util.ParamUtil
   */
  public static String getLaunchCaptureLikeURL (ServletContext servletContext,
                                                String target,
                                                String type,
                                                String cmCtxType,
                                                String cancelURL,
                                                String guid,
                                                String specGuid)
  {
    // Sized for eight keys: target, type, cmCtxType, event, cancelURL, guid, specGuid and ctxType.
    HashMap params = new HashMap (8, 1.0f);

    if (target != null)
      params.put("target", target);
    if (type != null)
      params.put("type", type);

    params.put("cmCtxType", cmCtxType == null ? "central" : cmCtxType);
    // The "launchCaptureLike" event, together with guid and specGuid, makes the wizard start with
    // the capture source pre-filled. This is what differs from getLaunchCaptureURL.
    params.put("event", "launchCaptureLike");

    if (cancelURL != null)
      params.put("cancelURL", cancelURL);

    if (guid != null)
      params.put("guid", guid);

    if (specGuid != null)
      params.put("specGuid", specGuid);

    putDBGblCtx (params);

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                          "/database/changemgr/capture/captureWizSource",
                          params);
  }

  /**
   * e.g. http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/cmObjectList?xsname=&lt;xsname&gt;&xoname=&lt;xoname&gt;&xotype=globalProperty&event=viewBLObject
   * @param servletContext
   * @param xsname
   * @param xoname
   * @param xotype
   * @return  String containing the URL for viewing a baseline object
   */
  public static String getViewBLObjectURL (ServletContext servletContext, String xsname, String xoname, String xotype)
  {
    HashMap params = new HashMap (5, 1.0f);

    if (xsname != null)
      params.put ("xsname", xsname);
    if (xoname != null)
      params.put ("xoname",  xoname);
    if (xotype != null)
      params.put ("xotype", xotype);
    // The event is always set, so the cmObjectList page is driven to the baseline object view even
    // when all three x-parameters are null.
    params.put ("event", "viewBLObject");
    CMLinkUtils.putDBGblCtx (params);
    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                           "/database/changemgr/cmObjectList",
                           params);
  }

  /**
   * Generate the Database Homepage URL.
   * @param request HttpServletRequest
   * @param servletContext ServletContext
   * @param target String
   * @param type String
   * @return String
   */
  public static String getDatabaseHomeURL (HttpServletRequest request, ServletContext servletContext,
                                            String target, String type)
  {
    HashMap params = new HashMap (3, 1.0f);

    if (target != null)
      params.put("target", target);
    if (type != null)
      params.put("type", type);

    putDBGblCtx (params);
    // The homepage URL comes from the integration manager keyed by the target type, and the map
    // supplies the query parameters. A null type still reaches this call.
    return IntegrationManager.getTargetHomepageURL (servletContext, request, type, params);

  }

  /**
   * Generate the re-constructed URL from servlet request.
   * @param request HttpServletRequest
   * @return String - request URL including its parameters, or null if there are no parameters
   */
  public static String getReConstructedURL(HttpServletRequest request)
  {
    // A null request or an empty request URI yields null instead of a URL.
    if(request == null)
    {
      return null;
    }


    String url = request.getRequestURI();

    if(url == null || url.equals(""))
    {
      return null;
    }

    Enumeration parameterNames = request.getParameterNames();

    // Only the first value of each parameter is kept, because getParameter returns the first of
    // multiple values.
    if(parameterNames != null)
    {
      HashMap hm = new HashMap();
      if ( parameterNames != null )
      {
       while (parameterNames.hasMoreElements())
       {
             String paramName = (String)parameterNames.nextElement();
             String paramValue = request.getParameter (paramName);
             hm.put(paramName, paramValue);
       }
      }

      // A request with no parameters returns null, not the bare URI, so callers cannot tell "no
      // parameters" from "no request".
      if(!hm.isEmpty())
      {
         return URLUtil.getURL (url, hm);
      }
    }


    return null;

  }

  /**
   * Generate the Job Submitted URL.
   * @param servletContext  servlet Context
   * @param jobName         the job name
   * @param execId          the execution ID
   * @param filterTgtName   the filter target Name
   * @param filterTgtType   the filter target Type
   * @return  URL to the jobs table for the submitted job
   */
  public static String getCMJobSubmittedURL (ServletContext servletContext, String jobName, String execId, String filterTgtName, String filterTgtType)
  {
    // Two keys are skipped here compared with other builders: no ctxType is added, because this
    // URL targets the jobs pages rather than change management.
    HashMap params = new HashMap (5, 1.0f);

    params.put ("jobName", jobName);
    params.put ("execId", execId);
    // A null target name is treated as empty, so filterTgtName is always present in the URL.
    if(filterTgtName == null)
      filterTgtName="";
    // Surrounding whitespace is trimmed, and a non-empty name is wrapped in double quotes. For
    // example, "  db1 " becomes "\"db1\"", while "" or null stays "".
    filterTgtName = filterTgtName.trim();
    if(!filterTgtName.equals(""))
      filterTgtName = "\""+filterTgtName+"\"";
    params.put ("filterTgtName", filterTgtName);
    params.put ("filterTgtType", filterTgtType);
    params.put ("action", "jobCreated");

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) + "/" +
                           "jobs/jobsTable", params);
  }


  /**
   * Generate the Job Name/Status URL.
   * @param servletContext ServletContext
   * @param execId String
   * @param jobName String
   * @return String - URL to go  the run details page of the  job
   */
  public static String getCMJobNameURL(ServletContext servletContext, String execId, String jobName)
  {
    HashMap params = new HashMap (3, 1.0f);

    if(execId != null)
      params.put ("execId", execId);
    if (jobName != null)
      params.put ("jobName", jobName);

    // "exec" selects the executions view of the run details page. Only execId and jobName vary.
    params.put ("runsOrExecutionsChoice", "exec");

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                           "/" + "jobs/runDetails", params);
  }


  /**
   * Generate the URL to go to Job results
   * @param servletContext
   * @param execId execId
   * @return    String URL to go to result for that job
   */
  public static String getCMJobExecStatusURL(ServletContext servletContext, String execId)
  {
    HashMap params = new HashMap (2, 1.0f);

    if (execId != null)
      params.put ("execId", execId);
    // Open the Job Results in the default format - Simple Search
    params.put ("showAdvSearch", "false"); // i.e. simple search

    // This uses the three-argument getURL overload with a null third argument, unlike the other
    // builders.
    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) + "/" +
                           "jobs/results", params, null);
  }

  /**
   * Returns URL for compare wizard, sans pre-filled parameters
   * e.g. http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/compare/compareWizLHS?target=&lt;target&gt;&type=oracle_database&cmCtxType=central&event=launchCompare&cancelURL=CANCELURL
   * @param servletContext
   * @param target - target name
   * @param type - target type
   * @param cmCtxType - useful only for differentiating database and central context targets
   * @param cancelURL - URL to be used in returning the user back for the calling page
   * @return URL for launching compare wizard
   */
  public static String getLaunchCompareURL (ServletContext servletContext,
                                            String target,
                                            String type,
                                            String cmCtxType,
                                            String cancelURL
                                           )
  {
    HashMap params = new HashMap (5, 1.0f);

    if (target != null)
      params.put("target", target);
    if (type != null)
      params.put("type", type);
    // As with capture, a null cmCtxType becomes "central".
    params.put("cmCtxType", cmCtxType == null ? "central" : cmCtxType);
    params.put("event", "launchCompare");
    if (cancelURL != null)
      params.put("cancelURL", cancelURL);
    putDBGblCtx (params);

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                           "/database/changemgr/compare/compareWizLHS",
                           params);
  }

  /**
   * Returns URL for comparison wizard, with target LHS pre-filled.
   * e.g. http://&lt;host&gt;:&lt;port&gt;/em/console/database/changemgr/compare/compareWizLHS?target=&lt;target&gt;&type=rac_database&cmCtxType=central&event=launchCompareLike&cancelURL=SOMECANCELURL&guid=CF77AB41F0149F13E0400A0A5207525A&specGuid=CF6BB04F85B83EDAE0400A0A527A60FF
   * @param servletContext
   * @param target
   * @param type
   * @param cmCtxType - useful only for differentiating database and central context targets
   * @param cancelURL - URL to be used in returning the user back from the calling page
   * @param guid - target id of the lhs target
   * @param specGuid - baseline id-guid pair to be compared on the lhs
   * @return URL string for launching comparison wizard with the prefilled LHS information
   *
   * @see oracle.sysman.db.util.ParamUtil
   */
  public static String getLaunchCompareLikeURL (ServletContext servletContext,
                                                String target,
                                                String type,
                                                String cmCtxType,
                                                String cancelURL,
                                                String guid,
                                                String specGuid)
  {
    HashMap params = new HashMap (8, 1.0f);

    if (target != null)
      params.put("target", target);
    if (type != null)
      params.put("type", type);
    if (cancelURL != null)
      params.put("cancelURL", cancelURL);
    if (guid != null)
      params.put("guid", guid);
    if (specGuid != null)
      params.put("specGuid", specGuid);
    // The key order does not matter here, since the map is unordered. The defaults are applied
    // after the optional keys only for readability.
    params.put("cmCtxType", cmCtxType == null ? "central" : cmCtxType);
    params.put("event", "launchCompareLike");
    putDBGblCtx (params);

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                           "/database/changemgr/compare/compareWizLHS",
                           params);
  }

  /**
   * Returns URL for the Diff Viewer page
   * @param servletContext
   * @param guid
   * @param version
   * @param objectName
   * @param objectType
   * @param objectSchema
   * @param target
   * @param type
   * @param cmCtxType   - can be null. If null default to central
   * @param cancelURL
   * @return String   the Diff Viewer URL
   */
  public static String getDiffViewerURL (ServletContext servletContext,
                                         String         guid,
                                         int            version,
                                         String         objectName,
                                         String         objectType,
                                         String         objectSchema,
                                         String         target,
                                         String         type,
                                         String         cmCtxType,
                                         String         cancelURL)
  {
    HashMap params = new HashMap (10, 1.0f);

    if (guid != null)
      params.put("guid", guid);
    // version is an int, so it is always present, and 0 is sent as "0".
    params.put("version", String.valueOf(version));
    if (objectName != null)
      params.put("objectName", objectName);
    if (objectType != null)
      params.put("objectType", objectType);
    // objectSchema is always sent. Null becomes an empty string so the diff viewer never sees the
    // parameter missing.
    if (objectSchema == null)
      objectSchema = "";    // make sure Schema is not null
    params.put("objectSchema", objectSchema);
    if (target != null)
      params.put("target", target);
    if (type != null)
      params.put("type", type);
    if (cancelURL != null)
      params.put("cancelURL", cancelURL);
    // A null context type defaults to "central".
    params.put("cmCtxType", cmCtxType == null ? "central" : cmCtxType);
    putDBGblCtx (params);

    return URLUtil.getURL (EMServletUtil.getConsoleServletPath (servletContext) +
                           "/database/changemgr/diffViewer",
                           params);
  }


  /**
   * Adds the standard Tab information links to the specified vector.
   * @param pageInfo The PageInfo for the current servlet.
   * @param v The Vector which will hold Link objects for navigating the Tab information.
   */
  static public void addCMRootLinks (PageInfo pageInfo, Vector v)
  {
    if (v == null)
      v = new Vector ();
    pageInfo.getServletRequest ();

    // The tab links are appended to the vector passed in. A null v gets a fresh local vector that
    // the caller never sees.
    DBObjectLinkFactory.addTabsInfo (pageInfo, v);
  }

  /**
   * This is a lazily loaded and cached Class used only to obtain the bundle name. Concurrent first
   * calls may each load it, but Class.forName returns the same class for the same loader, so the
   * cache stays consistent.
   */
  private static Class prefMsgClass;
  /**
   * Adds a Link to the Databases targets list.
   * @param pageInfo  PageInfo The PageInfo for the current servlet.
   * @param v The vector to which the Databases link will be added
   */
  private static void addCentralHomeLink (PageInfo pageInfo, Vector v)
  {
    if (v == null)
      return;
    HttpServletRequest  request         = pageInfo.getServletRequest ();
    ServletContext      servletContext  = pageInfo.getServletContext ();
    Link                l               = null;

    // The bundle is resolved by class name and request locale. A missing class surfaces as
    // NoClassDefFoundError from loadClass.
    ResourceBundle resBundle = NLSUtil.getBundle((prefMsgClass==null?(prefMsgClass = loadClass("oracle.sysman.eml.pref.PrefMsg")):prefMsgClass)
                                                   .getName(), request);

    // Databases Home
    String              name          = "Databases";
    l = new Link ();
    l.setName (name);
    l.setText (CMUIUtils.getDisplayString (resBundle, name));
    // The destination is built as "<console path>/targets$ctxType=Databases" rather than through
    // URLUtil.
    l.setDestination (EMServletUtil.getConsoleServletPath (servletContext) + "/" +
                      "targets" + "$" + "ctxType" + "=" + "Databases");
    v.addElement (l);
  }

  /**
   * This is shared lazy cache for the change management message class, used by the spec list, spec
   * def and object list links.
   */
  private static Class changeMgrCommonMsgClass;
  /**
   * Adds a Link that will bring the user to the spec list page for the context that is being navigated.
   * @param pageInfo  PageInfo The PageInfo for the current servlet.
   * @param v The vector to which the appropriate Spec List link will be added
   */
  public static void addSpecListLink (PageInfo pageInfo, Vector v)
  {
    if (v == null)
      return;
    HttpServletRequest          request       = pageInfo.getServletRequest ();
    Link                        l             = null;
    String                      name          = null;

    // The baseline check reads the request, and the label key picks between the baselines and
    // comparisons lists.
    if (CMUIUtils.isBaselineType (request))
    {
      name = "METADATA_BASELINES";
    }
    else
    {
      name = "METADATA_COMPARISONS";
    }
    l = new Link ();
    l.setName (name);
    l.setText (CMUIUtils.getDisplayString (NLSUtil.getBundle((changeMgrCommonMsgClass==null?(changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg")):changeMgrCommonMsgClass)
                                           .getName (), request), name));
    // Request parameters are passed through, so missing ones are null and get the getSpecListURL
    // defaults. The event is always omitted.
    l.setDestination (getSpecListURL(pageInfo.getServletContext (),
                                     CMUIUtils.getParameterValue (request, "target"),
                                     CMUIUtils.getParameterValue (request, "type"),
                                     CMUIUtils.getParameterValue (request, "cmCtxType"),
                                     CMUIUtils.getParameterValue (request, "specType"),
                                     null));
    v.addElement (l);
  }

  /**
   * Adds a Link that will bring the user to the spec def page for the context that is being navigated.
   * @param pageInfo  PageInfo The PageInfo for the current servlet.
   * @param v The vector to which the appropriate Spec Def link will be added
   */
  public static void addSpecDefLink (PageInfo pageInfo, Vector v)
  {
    if (v == null)
      return;
    HttpServletRequest          request         = pageInfo.getServletRequest ();
    ResourceBundle              cmBundle        = NLSUtil.getBundle ((changeMgrCommonMsgClass==null?(changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg")):changeMgrCommonMsgClass)
                                                                     .getName (), request);
    Link  l                       = null;
    String                      text            = null;
    String                      name            = null;

    if (CMUIUtils.isBaselineType (request))
    {
      name = "BASELINE";
    }
    else
    {
      name = "COMPARISON";
    }
    String nameVal = CMUIUtils.getParameterValue (request, "name");
    // Without a "name" request parameter no spec def link is added, and the navigator path is one
    // element shorter.
    if(nameVal == null)
    {
      return;
    }
    // The resource string is expected to hold a {0} placeholder that receives the spec name.
    text = MessageFormat.format (CMUIUtils.getDisplayString (cmBundle, name), new Object[] {nameVal});
    l = new Link();
    l.setName (name);
    l.setText (text);
    String specGuid = CMUIUtils.getParameterValue (request, "specGuid");
    String guid = CMUIUtils.getParameterValue (request, "guid");
    String url = getSpecDefURL (pageInfo.getServletContext (),specGuid, guid, nameVal);
    String varItemParams = "target,type,specType,cmCtxType";
    // Parameters listed here are copied from the request onto the URL in addition to those
    // getSpecDefURL sets.
    url = ParamUtil.appendParams(url, varItemParams, request);
    l.setDestination (url);
    v.addElement (l);
  }

  /**
   * Appends the CM Object list URL to the navigator path.
   * Adds a Link that will bring the user to the object list page for the context that is being navigated.
   * @param pageInfo  PageInfo The PageInfo for the current servlet.
   * @param v The vector to which the CM object list is added in the navigator path
   */
  public static void addCMObjectListLink (PageInfo pageInfo, Vector v)
  {
    if (v == null)
      return;
    HttpServletRequest          request         = pageInfo.getServletRequest ();
    String guid     = CMUIUtils.getParameterValue (request, "guid");
    String version  = CMUIUtils.getParameterValue (request, "version");
    String specType = CMUIUtils.getParameterValue (request, "specType");
    String cmCtxType= CMUIUtils.getParameterValue (request, "cmCtxType");
    String cancelURL= CMUIUtils.getParameterValue (request, "cancelURL");
    String name     = CMUIUtils.getParameterValue (request, "name");
    String       text            = null;
    String linkName            = null;

    // Unlike the other link builders, the baseline check here is made on the specType value, not
    // on the whole request.
    if (CMUIUtils.isBaselineType (specType))
    {
      linkName = "BASELINE";
      text = CMUIUtils.getDisplayString (NLSUtil.getBundle ((changeMgrCommonMsgClass==null?(changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg")):changeMgrCommonMsgClass)
                                                                     .getName (), request), "BASELINE");
    }
    else
    {
      linkName = "COMPARISON";
      text = CMUIUtils.getDisplayString (NLSUtil.getBundle ((changeMgrCommonMsgClass==null?(changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg")):changeMgrCommonMsgClass)
                                                                     .getName (), request), "COMPARISON");
    }
    Link l = new Link();
    l.setName(linkName);
    // The {0} in the BASELINE or COMPARISON text receives the name combined with the version.
    l.setText (MessageFormat.format (text, new Object[] {CMUIUtils.getNameWithVersion(name, version)}));
    // The six-argument overload is used, so target, type, name and specGuid come only from the
    // appendParams call below.
    String url = getCMObjectListURL (pageInfo.getServletContext (), guid, version, specType, cmCtxType, cancelURL);
    String varItemParams = "target,type,name,specGuid";
    url = ParamUtil.appendParams(url, varItemParams, request);
    l.setDestination (url);
    v.addElement (l);
  }

  private static Class dbObjectMsgClass;
  /**
   *
   * @param pageInfo The PageInfo for the current servlet.
   * @param navKey The resource key of the object under navigation.
   * @return The NavigatorPath for all the online pages under change manager.
   */
  public static Link[] getCMNavigatorPath (PageInfo pageInfo, String navKey)
  {
    HttpServletRequest   request        = pageInfo.getServletRequest ();
    Vector               v              = new Vector ();
    ResourceBundle       objResBundle   = NLSUtil.getBundle ((dbObjectMsgClass==null?(dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass)
    .getName (), request);

    // The call order fixes the breadcrumb order: tabs, spec list, spec def, object list, then the
    // schema object. Any step may add nothing when v lacks data.
    addCMRootLinks (pageInfo, v);
    addSpecListLink (pageInfo, v);
    addSpecDefLink (pageInfo, v);
    addCMObjectListLink (pageInfo, v);
    DBObjectLinkFactory.addSchemaObjectLink (pageInfo, v, CMUIUtils.getDisplayString(objResBundle, navKey));

    // This copies into an array sized to whatever the steps above actually added.
    Link[] links = new Link [v.size ()];
    v.copyInto (links);
    return links;
  }

  /**
   * Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError.
   *
   * @param clsName
   * @return Class
   */
  static Class loadClass(String clsName)
  {
    Class cls=null;
    try
    {
      cls=Class.forName(clsName);
    }
    catch(ClassNotFoundException cnfe)
    {
      // The checked exception is converted to an Error, so the lazy lookups can run inside
      // expressions without try blocks. Only the message is kept, not the cause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }

    return cls;
  }
}
