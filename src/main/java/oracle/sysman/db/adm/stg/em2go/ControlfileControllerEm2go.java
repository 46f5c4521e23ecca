/*
 * Routes control-file events for the em2go pages and picks the page path to show next along with
 * the request attributes that page reads. onEvent handles the backup-to-trace event and the tab
 * and description events sent from the general, advanced and record-section pages, and passes
 * events from any other page to the parent ControlfileController. Each tab switch puts the bean
 * from getControlfileBean on the request under controlfileBean before returning the page path. An
 * event with no pageName instead clears the three cached beans. setRequestAttributes builds the
 * tab links, and getNavigatorPath builds the breadcrumb links.
 */
package oracle.sysman.db.adm.stg.em2go;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.stg.ControlfileController;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.storage.controlfile.Controlfile;

public class ControlfileControllerEm2go extends ControlfileController {

  /**
   * Fully qualified name of the Controlfile class, resolved once during class initialization
   * through loadClass, so a missing class fails there with NoClassDefFoundError.
   */
  public static final String CONTROLFILE_CLASS;

  static {
    // The class is loaded only while controlfileClass is still null and is stored there, so later
    // lookups reuse the same Class object.
    CONTROLFILE_CLASS = (ControlfileControllerEm2go.controlfileClass == null
      ? (ControlfileControllerEm2go.controlfileClass = loadClass("oracle.sysman.emo.adm.storage.controlfile.Controlfile"))
      : ControlfileControllerEm2go.controlfileClass).getName();
  }

  /**
   * Serves as both the cache key passed to setCachedObject and the request attribute name the
   * em2go pages read.
   */
  private static final String CONTROLFILE_BEAN        = "controlfileBean";
  private static final String CONTROLFILES_BEAN       = "controlfilesBean";
  private static final String RECSEC_BEAN             = "recsecBean";
  private static final String GENERAL_TAB             = "generalTab";
  private static final String ADVANCED_TAB            = "advancedTab";
  private static final String RECSEC_TAB              = "recsecTab";
  private static final String BACKUP_TO_TRACE         = "backupToTrace";
  private static final String SHOW_DESC_EVENT         = "showdescription";
  /**
   * Controller path that setRequestAttributes appends to the context path to build the tab URLs.
   */
  private static final String CONTROLLER              = "/console/database/em2go/storage/controlfile";
  private static final String EM2GO_GENERAL_PAGE      = "/database/em2go/storage/controlfile/generalPage";
  private static final String EM2GO_ADVANCED_PAGE     = "/database/em2go/storage/controlfile/advancedPage";
  private static final String EM2GO_RECSEC_PAGE       = "/database/em2go/storage/controlfile/recSectionPage";
  private static final String EM2GO_DESC_PAGE         = "/database/em2go/storage/controlfile/descriptionPage";
  private static final String EM2GO_TRACEFILE_SAVED_PAGE = "/database/em2go/storage/controlfile/tracefileSavedPage";

  protected String onEvent(String event, PageInfo PInfo) throws ServletException, IOException
  {
    HttpServletRequest request = PInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    // pageName identifies the page that sent the event, and it selects which block of tab handling
    // applies below.
    String currentPage  = request.getParameter("pageName");

    if (event == null)
      return null;
    else if (event.equals(BACKUP_TO_TRACE))
      return onBackupToTrace(PInfo);
    /************* Handling for all of the titles, no currentPage parameter ****************/
    else if (currentPage == null)
    {
      // An event with no pageName starts afresh: the cached beans are cleared so the next
      // getControlfileBean call builds them again.
      setCachedObject(PInfo, CONTROLFILE_BEAN, null);
      setCachedObject(PInfo, CONTROLFILES_BEAN, null);
      setCachedObject(PInfo, RECSEC_BEAN, null);
      return getDefaultPage();
    }
    /************* general tab ****************************/
    else if (currentPage.equals(getDefaultPage()))
    {
      if (event.equals(GENERAL_TAB)) {
        request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(PInfo));
        return EM2GO_GENERAL_PAGE;
      }
      else if (event.equals(ADVANCED_TAB)) {
        request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(PInfo));
        return EM2GO_ADVANCED_PAGE;
      }
      else if (event.equals(RECSEC_TAB)) {
        request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(PInfo));
        return EM2GO_RECSEC_PAGE;
      }
    }
    else if (currentPage.equals(EM2GO_ADVANCED_PAGE))
    {
      if (event.equals(GENERAL_TAB)) {
        request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(PInfo));
        return EM2GO_GENERAL_PAGE;
      }
      else if (event.equals(ADVANCED_TAB)) {
        request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(PInfo));
        return EM2GO_ADVANCED_PAGE;
      }
      else if (event.equals(RECSEC_TAB)) {
        request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(PInfo));
        return EM2GO_RECSEC_PAGE;
      }
    }
    else if (currentPage.equals(EM2GO_RECSEC_PAGE))
    {
      // Only the record-section page handles showdescription; it copies the secType and desc
      // parameters into attributes for the description page and adds a back URL from getBackURL.
      if (event.equals(SHOW_DESC_EVENT)) {
        request.setAttribute("backURL", getBackURL(PInfo));
        request.setAttribute("secType", request.getParameter("secType"));
        request.setAttribute("desc", request.getParameter("desc"));
        return EM2GO_DESC_PAGE;
      }
      else if (event.equals(GENERAL_TAB)) {
        request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(PInfo));
        return EM2GO_GENERAL_PAGE;
      }
      else if (event.equals(ADVANCED_TAB)) {
        // Like the other tab switches, this sets the bean attribute before returning.
        request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(PInfo));
        return EM2GO_ADVANCED_PAGE;
      }
      else if (event.equals(RECSEC_TAB)) {
        request.setAttribute(CONTROLFILE_BEAN, getControlfileBean(PInfo));
        return EM2GO_RECSEC_PAGE;
      }
    }
    else
      // everything else handled by parent controller
      return super.onEvent(event, PInfo);
    // Reached when a known page sends an event it does not handle, for example showdescription
    // sent with pageName equal to the general page.
    return null;
  }

  protected String getDefaultPage()
  {
    return EM2GO_GENERAL_PAGE;
  }

  protected void setRequestAttributes(PageInfo pinfo) {
    super.setRequestAttributes(pinfo);

    HttpServletRequest  request = pinfo.getServletRequest();

    // Both tab links carry pageName set to the general page, so the click is handled by the
    // general-page block of onEvent whichever tab is showing.
    HashMap guiInfo = new HashMap();
    guiInfo.put("target", request.getParameter("target"));
    guiInfo.put("type", request.getParameter("type"));
    guiInfo.put("event", ADVANCED_TAB);
    guiInfo.put("pageName", EM2GO_GENERAL_PAGE);

    request.setAttribute("ADVANCEDURL", URLUtil.getURL(request.getContextPath()+CONTROLLER,guiInfo));

    guiInfo = new HashMap();
    guiInfo.put("target", request.getParameter("target"));
    guiInfo.put("type", request.getParameter("type"));
    guiInfo.put("event", RECSEC_TAB);
    guiInfo.put("pageName", EM2GO_GENERAL_PAGE);

    request.setAttribute("RECORDURL", URLUtil.getURL(request.getContextPath()+CONTROLLER,guiInfo));
  }

  /**
   * Backs up the control file to a trace file and shows the result page,
   * or returns to the current page with the error.
   */

  protected String onBackupToTrace (PageInfo PInfo) {

    HttpServletRequest  request = PInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    // getControlfileBean supplies the bean that runs the backup; a null bean ends the event with
    // no page.
    Controlfile controlfile = getControlfileBean(PInfo);
    // A control file that could not be built has its error on the request already.
    if (controlfile == null)
      return null;
    // The message bundle is looked up for the client's locale taken from the request.
    ResourceBundle msgBundle = ResourceBundle.getBundle((controlfileMsgClass == null
      ? (controlfileMsgClass = loadClass("oracle.sysman.db.rsc.stor.ControlfileMsg"))
      : controlfileMsgClass).getName(), NLSUtil.getClientLocale(request));
    Hashtable msgTable;
    String tracefile = "";
    try {
      tracefile = controlfile.backupToTrace();
    }
    catch (AdminObjectException aoe) {
      msgTable = new Hashtable();
      msgTable.put("titleText", msgBundle.getString("ERROR"));
      msgTable.put("mainText", aoe.getMessage());
      request.setAttribute("errors", msgTable);
      // On failure the user stays on the page named by pageName, which shows the error table; if
      // pageName is absent this returns null.
      return request.getParameter("pageName");

    }
    msgTable = new Hashtable();
    msgTable.put("titleText", msgBundle.getString("UPDATE_MESSAGE"));
    // The success text is formatted with the trace file name returned by backupToTrace as its only
    // argument.
    msgTable.put("msgText", new MessageFormat(msgBundle.getString("CONTROLFILE_SUCCESSFULLY_BACKED_UP")).format(new Object[] { tracefile }));

    request.setAttribute("msgTable", msgTable);
    // The saved page gets a back URL, since it shows no breadcrumb path.
    request.setAttribute("backURL", getBackURL(PInfo));

    return EM2GO_TRACEFILE_SAVED_PAGE;
  }

  /**
   * The description and trace-saved pages get an empty array rather than null; every other page
   * gets the target links followed by the control file link.
   */
  public Link[] getNavigatorPath(PageInfo PInfo) {
    Vector path = new Vector();
    if(!PInfo.getFileName().equals(EM2GO_DESC_PAGE) &&
       !(PInfo.getFileName().equals(EM2GO_TRACEFILE_SAVED_PAGE)) ) {
      DBObjectLinkFactory.addEm2GoTargetLinks(PInfo, path);
      DBObjectLinkFactory.addEm2GoControlfileLink(PInfo, path);
    }
    Link[] linkArray = new Link[path.size()];
    path.copyInto(linkArray);
    return linkArray;
  }

  static Class controlfileClass;
  static Class controlfileMsgClass;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError with the same message, so the failure
   * becomes an Error that callers need not declare.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
