/*
 * Adapts the generic change-state controller to OSM targets. getBean and getChangeStateObject both
 * route to getOsmChangeStateObject, so the superclass and this class share one per-session
 * OsmChangeStateObject stored under "dbChangeStateObject". That object is rebuilt whenever it is
 * missing, of another class, or belongs to a different target. The overrides call the superclass
 * for its side effects and then swap in OSM pages and URLs built on
 * "/console/database/osm/osmChangeState". The static setupRequestToViewChangeStateResults rewrites
 * the superclass's "view details" link so that it points back at this controller.
 */
package oracle.sysman.db.adm.osm;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.inst.ChangeStateController;
import oracle.sysman.db.rsc.inst.ChangeStateMsg;
import oracle.sysman.db.rsc.osm.OsmObjectMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.changeState.ChangeStateObject;
import oracle.sysman.emo.adm.osm.OsmChangeStateObject;

public class OsmChangeStateController extends ChangeStateController
{

  public OsmChangeStateController()
  {
  }

  //override super's method
  public Link[] getNavigatorPath(PageInfo info)
  {
    // The bundle is chosen by the client locale taken from the request, so the "OSM" label in the
    // breadcrumb is localized.
    ResourceBundle rb = ResourceBundle.getBundle(
        OsmObjectMsg.class.getName(), NLSUtil.getClientLocale(info.
        getServletRequest()));

    Vector vec = new Vector();

    // Tab links are added first, so they come before the sitemap link and the page-header link in
    // the returned path.
    DBObjectLinkFactory.addTabsInfo(info, vec);

    OsmChangeStateObject osmobj = (OsmChangeStateObject) this.getBean(info);
    if (osmobj == null)
    {
      return null;
    }

    String targetName = osmobj.getTargetName();
    String targetTyp = osmobj.getTargetType();

    Link osm_sitemap_link = new Link();
    osm_sitemap_link.setName("osm");
    // For example, target name "orcl" gives the text "<OSM label>: orcl".
    osm_sitemap_link.setText(new StringBuffer().append(rb.getString("OSM")).append(": ").append(targetName).
                             toString());

    // The sitemap link carries target, type and event=doLoad; URLUtil.getURL attaches these to the
    // base URL.
    Hashtable params = new Hashtable(3);
    params.put("target", targetName);
    params.put("type", targetTyp);
    params.put("event", "doLoad");

    StringBuffer url = new StringBuffer();
    url.append(info.getServletRequest().getContextPath());
    url.append("/console/database/osm/osmSitemap");
    osm_sitemap_link.setDestination(URLUtil.getURL(url.toString(), params));
    vec.addElement(osm_sitemap_link);

    Link health_link = new Link();
    // The last entry uses the page header as both its name and its text, and it has no
    // destination, marking the current page.
    String header = this.getPageHeader(info);
    health_link.setName(header);
    health_link.setText(header);
    vec.addElement(health_link);

    // The Vector is copied into an array sized to its element count, so no slots are left empty.
    Link[] navPath = new Link[vec.size()];
    vec.copyInto(navPath);

    return navPath;
  }


  protected Object getBean(PageInfo info)
  {
    return getOsmChangeStateObject(info);
  }

  protected ChangeStateObject getChangeStateObject(PageInfo pageInfo)
  {
      return getOsmChangeStateObject(pageInfo);
  }



  /**
   * Always returns an object. It reuses the session bean when it still fits the request, and
   * otherwise builds a fresh OSM bean and registers it in the session and on the request.
   */
  private OsmChangeStateObject getOsmChangeStateObject(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    ChangeStateObject bean = (ChangeStateObject) session.getAttribute(
        "dbChangeStateObject");
    OsmChangeStateObject csObj = null;
    String cancelURL = null;

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String currStatus = request.getParameter("currentStatus");

    // The bean is rebuilt if there is none, if it is not an OsmChangeStateObject, or if both
    // target and type parameters are present and either one differs from the bean's. For example,
    // a session bean for target A with a request for target B is rebuilt. A request carrying only
    // target=B keeps bean A, because the mismatch test needs both parameters.
    if ( (bean == null) ||
        ( (targetName != null) && (targetType != null) &&
         (( (!bean.getTargetName().equals(targetName)) ||
          (!bean.getTargetType().equals(targetType))))) ||

        (!(bean instanceof OsmChangeStateObject)) )
    {
      // Not there, or it's not of the correct type. Create it again.
      OsmChangeStateObject osmChgStateObj = new OsmChangeStateObject();
      // When the rebuild is triggered by a missing bean, these parameters may be null; they are
      // stored exactly as received.
      osmChgStateObj.setTargetName(targetName);
      osmChgStateObj.setTargetType(targetType);
      osmChgStateObj.setCurrStatusInRepository(currStatus);
      osmChgStateObj.setLocale(NLSUtil.getClientLocale(request));

      StringBuffer sb = new StringBuffer();
      sb.append(request.getContextPath());
      sb.append("/console/database/osm/osmChangeState");
      osmChgStateObj.setDefaultControllerURL(sb.toString());

      osmChgStateObj.setIsOsmInstance(true);

      // The same object goes under two session keys and one request key. Storing it under
      // "dbChangeStateObject" is what lets the next request's check above find and reuse it.
      session.setAttribute("dbChangeStateObject", osmChgStateObj);
      session.setAttribute("mainEmoBean", osmChgStateObj);
      request.setAttribute("dbChangeStateObject", osmChgStateObj);

      csObj = osmChgStateObj;
    }
    else
    {
      csObj = (OsmChangeStateObject) bean;
    }

    // The cancel URL is copied from the session only on an event that starts a change of state, so
    // later events keep whatever URL the bean already holds.
    if (isStartChangeState(request.getParameter("event")) )
    {
      cancelURL = (String) session.getAttribute("cancelURL");

      csObj.setCancelUrl(cancelURL);

    }
    return csObj;
  }

  protected void setRequestAttributes(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    //OSM changestate msgs
    BundleDataObject bdo = new BundleDataObject( NLSUtil.getBundle(OsmObjectMsg.class.getName(), request));
    request.setAttribute("OsmChangeStateMsgBundle", bdo);

    super.setRequestAttributes(info);

    // get target and type from query string
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    // Target and type are added only when present, while event=complete is always added. The
    // resulting completedUrl returns to this controller.
    Hashtable params = new Hashtable(3);
    if (targetName != null)
      params.put("target", targetName);
    if (targetType != null)
      params.put("type", targetType);
    params.put("event", "complete");

    StringBuffer url = new StringBuffer();
    url.append(info.getServletRequest().getContextPath());
    url.append("/console/database/osm/osmChangeState");
    request.setAttribute("completedUrl", URLUtil.getURL(url.toString(), params));

    // Calling getBean here can create or replace the session bean as a side effect.
    ChangeStateObject bean = (ChangeStateObject) this.getBean(info);
    if (bean != null)
    {
      request.setAttribute("progressDescription",
                           bean.getProgressDescription());
    }
  }

  public String getProgressPage(PageInfo info)
  {

    HttpServletRequest request = info.getServletRequest();
    // The superclass is called only for its side effects; its returned page is discarded in favour
    // of the OSM progress page.
    super.getProgressPage(info);
    return "/database/osm/osmProgress";
  }

  public String getProcessingPage(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    // As with the progress page, the superclass result is discarded and the OSM processing page is
    // returned instead.
    super.getProcessingPage(info);
    return "/database/osm/osmProcessing";
  }

  public static void setupRequestToViewChangeStateResults(PageInfo inPageInfo,
      String inTargetName,
      String inTargetType)
  {
    ChangeStateController.setupRequestToViewChangeStateResults( inPageInfo, inTargetName, inTargetType);
    HttpServletRequest request = inPageInfo.getServletRequest();

    Map properties = new Hashtable();

    ResourceBundle cstrBundle = ResourceBundle.getBundle(
        ChangeStateMsg.class.getName(), NLSUtil.getClientLocale(request));

    // The superclass setup above is expected to have filled "msgUrls". The entry is keyed by the
    // localized "view details" label for the client locale, so the lookup uses the same bundle and
    // locale.
    Hashtable viewdetails_ht = (Hashtable)request.getAttribute( "msgUrls" );

    String viewdetails_loc = null;
    if( (viewdetails_ht != null) && (!viewdetails_ht.isEmpty()) )
    {
       viewdetails_loc = (String)viewdetails_ht.get( cstrBundle.getString("VIEW_DETAILS") );

       // Only a non-empty existing link is replaced. The replacement is an osmChangeState URL with
       // event=viewLastResults for the given target and type.
       if( (viewdetails_loc != null) && (viewdetails_loc.length() > 0 ) )
       {
          Map params = new HashMap();
          params.put("target", inTargetName);
          params.put("type", inTargetType);
          params.put("event", "viewLastResults");

          viewdetails_loc = URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append("/console/database/osm/osmChangeState").toString(), params);
       }
       viewdetails_ht.put( cstrBundle.getString("VIEW_DETAILS"), viewdetails_loc );
       request.setAttribute( "msgUrls", viewdetails_ht );
    }

    return;

    }


  /**
   * Before delegating to the superclass page, this flags a missing disk group when the bean's
   * result contains "ORA-15100". The message type is "warn" if the result also contains "ERROR",
   * and "info" otherwise. For example, "ERROR: ORA-15100 ..." yields warn, while "ORA-15100 ..."
   * alone yields info.
   */
  public String getViewLastResultsPage(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
   OsmChangeStateObject bean = (OsmChangeStateObject)getBean(info);
    if (bean != null)
    {
       //check if disk group has been dropped in ASM
       String domiResult = bean.getResult();
       if( domiResult != null   &&
           domiResult.length() > 0 &&
           domiResult.indexOf( "ORA-15100" ) != -1 )
       {
          //disk group has been dropped in ASM inst
          if( domiResult.indexOf("ERROR") != -1 )
          {
             request.setAttribute( "missingDiskGroupMsgType", "warn" );

          }
          else
          {
             request.setAttribute( "missingDiskGroupMsgType", "info" );

          }

         //form table for display message
         Hashtable errorMsg = new Hashtable();
         ResourceBundle rb = ResourceBundle.getBundle(
              OsmObjectMsg.class.getName(), NLSUtil.getClientLocale(request));
         errorMsg.put(JspConstants.ATTR_ERR_TITLE, rb.getString("MISSING_DISK_GROUP_TITLE"));
         errorMsg.put(JspConstants.ATTR_ERR_TEXT,  rb.getString("MISSING_DISK_GROUP_MESSAGE"));
         request.setAttribute("missingDiskGroup", errorMsg);

       }
    }

    return super.getViewLastResultsPage(info);
  }

}
