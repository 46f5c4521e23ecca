/*
 * Handles datafile events for the em2go pages, dispatching on the event name alone, without regard
 * to pageName, and passing unknown events to the parent DatafileController. Taking a file offline
 * or placing it online takes two requests. onGoEvent builds a confirmation page whose confirm link
 * carries event datafileEvent and the chosen action. doDatafileEvent runs that action through the
 * DATAFILE descriptor's command handler and redirects to the object search page with a success or
 * failure message. The bean from getDatafileBean supplies URL prefixes, the locale and the
 * from-tablespace flag, which getNavigatorPath both reads and sets.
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

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.stg.DatafileController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.storage.datafile.Datafile;

/**
 * Em2go controller for display and management of data files.
 */

public class DatafileControllerEm2go extends DatafileController
{

  public static final String DATAFILE_CLASS;

  static
  {
    // The Datafile class is loaded on first use and cached in datafileClass; only its name is kept
    // in DATAFILE_CLASS.
    DATAFILE_CLASS = (DatafileControllerEm2go.datafileClass == null ? (DatafileControllerEm2go.datafileClass = loadClass("oracle.sysman.emo.adm.storage.datafile.Datafile")) : DatafileControllerEm2go.datafileClass).getName();
  }

  protected static final String EM2GO_SELECT_TABLESPACE_PAGE = "/database/em2go/selectTablespace";

  /**
   * <code>onEvent</code>
   *
   * Handles datafile events; everything else goes to the parent controller.
   */

  protected String onEvent(String event, PageInfo PInfo) throws ServletException, IOException
  {
    HttpServletRequest  request = PInfo.getServletRequest();
    String currentPage  = request.getParameter("pageName");

    //
    // Handled here to disregard currentPage
    //
    if(event == null)
      return null;
    else if (event.equals("datafileEvent"))
      return doDatafileEvent(PInfo);
    //
    // Handled here to disregard currentPage
    //
    else if (event.equals("go"))
      return onGoEvent(PInfo);
    //
    // Handled here to disregard currentPage
    //
    else if (event.equals("view"))
      return getDatafileViewPage();
    //
    // Handled here to disregard currentPage
    //
    else if (event.equals("cancelonconf"))
      return getDefaultPage();
    //
    // Handled here to disregard currentPage
    //
    else if (event.equals("changeType")) {
      // The form is applied first so the bean holds the newly chosen type; then the attributes of
      // the other storage type are reset, so an OSM file loses its file-system settings and any
      // other type loses its OSM settings.
      onSubmitForm(PInfo);
      Datafile bean = (Datafile)getDatafileBean(PInfo);
      if (bean.isOsmType())
        bean.resetFileSystemAttributes();
      else
        bean.resetOsmAttributes();
      return getDefaultPage();
    }
    //
    // Handled here to disregard currentPage
    //
    else if (event.equals("selectTablespace"))
      return onSelectTablespaceEvent(PInfo);
    //
    // Handled here to disregard currentPage
    //
    else if (event.equals("changeTablespaceSearchCriteria")) {
      Datafile bean = (Datafile)getDatafileBean(PInfo);
      // The list scrolls back to its first row before the new criteria are applied, so the
      // filtered results start at row 0 instead of at an offset left from the old search.
      bean.setSelectTablespacePageFirstVisibleRow(0);
      onSubmitForm(PInfo);
      return onSelectTablespaceEvent(PInfo);
    }

    else  // everything else handled by parent controller
      return super.onEvent(event, PInfo);
  }

  protected String getDefaultPage()
  {
    return "/database/em2go/storage/datafile/dbfGenPage";
  }

  protected String getDatafileViewPage()
  {
    return "/database/em2go/storage/datafile/dbfView";
  }

  /**
   * Builds the confirmation page for an offline or online request; action must be non-null because
   * equals is called on it, and any value other than TAKE_OFFLINE or PLACE_ONLINE leaves the
   * message empty.
   */
  protected String onGoEvent(PageInfo PInfo) {
   /**
    * We need to display a confirm page, therefore reset
    * the Back Parameters and go to Confirm Page.
    */

   resetBean(PInfo);

    HttpServletRequest request = PInfo.getServletRequest();
    String action = request.getParameter("optionChoice");
    String oname  = request.getParameter("oname");

    Hashtable msgTable = new Hashtable();

    ResourceBundle msgBundle = NLSUtil.getBundle((datafileMsgClass == null ? (datafileMsgClass = loadClass("oracle.sysman.db.rsc.stor.DatafileMsg")) : datafileMsgClass).getName(), request);
    String confirmMessage = "";

    if (action.equals("TAKE_OFFLINE"))
      confirmMessage = new MessageFormat(msgBundle.getString("TXT_TAKE_OFFLINE")).format(new Object[] { oname });
    else if(action.equals("PLACE_ONLINE"))
      confirmMessage = new MessageFormat(msgBundle.getString("TXT_PLACE_ONLINE")).format(new Object[] { oname });

    // The title comes from the general DBObjectMsg bundle, while the action text comes from
    // DatafileMsg.
    msgTable.put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request).getString("CONFIRMATION"));
    msgTable.put("msgText", confirmMessage);
    request.setAttribute("msgTable", msgTable);

    Datafile bean = (Datafile)getDatafileBean(PInfo);

    // These values become the confirm link: it repeats the action and object name with event
    // datafileEvent so that the second request can run the command.
    HashMap data = new HashMap();
    data.put("event", "datafileEvent");
    data.put("optionChoice", action);
    data.put("otype", "datafile");
    data.put("oname", oname);
    data.put("pageName", "/database/confirmation");

    String retURL = "/database/em2go/storage/datafile?event=cancelonconf";
    // The confirm link's own back URL sends the cancelonconf event, which returns the default
    // datafile page.
    data.put("backURL", bean.resolveURLPrefix(retURL));
    request.setAttribute("deleteURL", URLUtil.getURL(bean.resolveURLPrefix("/database/storage/datafile"), data));

    retURL = "/database/databaseObjectsSearch?event=redisplay";
    // The confirmation page's back link returns to the object search results with event redisplay.
    request.setAttribute("backURL", bean.resolveURLPrefix(retURL));
    return "/database/confirmation";
  }

  protected String doDatafileEvent(PageInfo PInfo) {
    HttpServletRequest request = PInfo.getServletRequest();
    String action = request.getParameter("optionChoice");
    String oname  = request.getParameter("oname");
    String otype  = "DATAFILE";

    // set up the command context and get the bundle.
    AdminObjectContext context = new AdminObjectContext();
    context.setContextAttribute("oname", oname);
    context.setContextAttribute("otype", otype);
    // The command handler comes from the DATAFILE descriptor and receives oname and otype through
    // the context built above.
    DBObjectCommandHandler commandHandler = DBObjectDescriptors.getDescriptor("DATAFILE").getCommandHandler();
    ResourceBundle msgBundle = NLSUtil.getBundle((datafileMsgClass == null ? (datafileMsgClass = loadClass("oracle.sysman.db.rsc.stor.DatafileMsg")) : datafileMsgClass).getName(), request);
    String errMessage = "";
    String msg = "";

    HashMap data = new HashMap();
    try
    {
      // Every exception from the command is caught below and its message goes into
      // operation_failed, so the user is redirected in both cases.
      commandHandler.commandIssued(action, getEMConnection(PInfo), context);
      // set up success parameters
      if (action.equals("TAKE_OFFLINE"))
        msg = new MessageFormat(msgBundle.getString("TXT_TAKEN_OFFLINE")).format(new Object[] { oname });
      else if (action.equals("PLACE_ONLINE"))
        msg = new MessageFormat(msgBundle.getString("TXT_PLACED_ONLINE")).format(new Object[] { oname });
      data.put("operation_successful", msg);
    }
    catch(Exception e)
    {
      // set up error parameters
      if (action.equals("TAKE_OFFLINE"))
        errMessage = new MessageFormat(msgBundle.getString("ERR_TAKE_OFFLINE")).format(new Object[] { oname, e.getMessage() });
      else if (action.equals("PLACE_ONLINE"))
        errMessage = new MessageFormat(msgBundle.getString("ERR_PLACE_ONLINE")).format(new Object[] { oname, e.getMessage() });

      data.put("operation_failed", errMessage);
    }

    //back with a message.
    Datafile bean = (Datafile)getDatafileBean(PInfo);
    data.put("event", "redisplay");
    String url = URLUtil.getURL(bean.resolveURLPrefix("/database/em2go/databaseObjectsSearch"), data);
    // target, type, oname and otype are copied from the current request, so the search page
    // reopens on the same database and object.
    url = ParamUtil.appendParams(url, "target,type,oname,otype", request);

    // A redirect rather than a forward is used, and returning null lets the page forward stored on
    // PInfo take effect.
    PageForward forward = new PageForward(url, true); // true => redirect
    setPageForward(PInfo, forward);
    return null;
  }

  public Link[] getNavigatorPath(PageInfo PInfo) {
    ResourceBundle msgBundle = ResourceBundle.getBundle((datafileMsgClass == null ? (datafileMsgClass = loadClass("oracle.sysman.db.rsc.stor.DatafileMsg")) : datafileMsgClass).getName(), ((Datafile)getDatafileBean(PInfo)).getLocale());

    Datafile bean = (Datafile)getDatafileBean(PInfo);
    String otype = getString("DATAFILE", PInfo);
    // The breadcrumb header uses the data file name with its directory path removed.
    String oname = stripFilePath(bean.getDatafileName());
    String datafilesType = getString("DATAFILES", PInfo);

    HttpServletRequest request = PInfo.getServletRequest();
    String currEvent = Em2goUtil.getParameterFromRequest(request, "event");
    String currentPage = request.getParameter("pageName");
    String oid = request.getParameter("id");
    String fromTablespace = request.getParameter("fromTablespace");

    Vector path = new Vector();

    // An id parameter marks navigation from outside, and the path then skips the object search
    // link.
    if(oid != null) {
      //case: Navigation from external arguments.
      DBObjectLinkFactory.addEm2GoTargetLinks(PInfo, path);
      DBObjectLinkFactory.addDatafileLink(PInfo, path, getHeader(PInfo, otype, oname));
    }
    else {
        // The flag stored on the bean keeps this branch in use on later requests even after the
        // fromTablespace parameter is gone.
        if(bean.isFromTablespace() || (fromTablespace != null && fromTablespace.equals("fromTablespace"))) {
          //case if navigated from Table Space List Page
          bean.setFromTablespace(true);
          DBObjectLinkFactory.addEm2GoTargetLinks(PInfo, path);
          DBObjectLinkFactory.addEm2GoSearchObjectsLink(PInfo, "datafile", datafilesType, path);
          DBObjectLinkFactory.addDatafileLink(PInfo, path, getHeader(PInfo, otype, oname));
        }
        else  {
          // After Show SQL no breadcrumb is built and null is returned, so callers get null here,
          // not an empty array.
          if(currEvent.equals("showSql") && currentPage.equals("/database/showSQL"))
          //case of navigation from ShowSql press: no path is built
           return null;
          else  {
            // case when directly navigated from Database Object Page:
            bean.setFromTablespace(true);
            DBObjectLinkFactory.addEm2GoTargetLinks(PInfo, path);
            DBObjectLinkFactory.addEm2GoSearchObjectsLink(PInfo, "datafile", datafilesType, path);
            DBObjectLinkFactory.addDatafileLink(PInfo, path, getHeader(PInfo, otype, oname));

          }
      }
    }
    Link linkArray[] = new Link[path.size()];
    path.copyInto(linkArray);
    return linkArray;
  }

  static Class datafileClass;
  static Class datafileMsgClass;
  static Class dbObjectMsgClass;

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError with the same message; the static
   * initializer and the message-bundle lookups load their classes through it.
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
