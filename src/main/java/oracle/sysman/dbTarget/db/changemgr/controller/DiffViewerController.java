/*
 * Shows the differences for one change-management object. A DiffViewer bean is built from the
 * request parameters guid, version, objectName, objectType and objectSchema, then cached under
 * "diffViewerBean". The show, hide, goto and sort events act on that bean. Every event then ends
 * in the hierarchical-grid handler, which prepares the grid state proxy and picks the diffViewer
 * page. The navigation trail is the common change-management links plus one link titled by the
 * bean.
 */
package oracle.sysman.dbTarget.db.changemgr.controller;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.DiffViewer;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Controller for the DiffViewer bean.
 */
public class DiffViewerController extends CMBaseController
{
  /**
   * Joins the five identifying parameters with colons; for example guid "A", version "3", name
   * "T", type "2" and schema "S" give "A:3:T:2:S". A different object, version or schema therefore
   * yields a different key.
   */
  protected String getCMCompartmentKey(PageInfo pageinfo)
  {
    return new StringBuffer()
      .append(CMUIUtils.getParameterValue(pageinfo.getServletRequest(),
                                          "guid"))
      .append(":")
      .append(CMUIUtils.getParameterValue(pageinfo.getServletRequest(),
                                          "version"))
      .append(":")
      .append(CMUIUtils.getParameterValue(pageinfo.getServletRequest(),
                                          "objectName"))
      .append(":")
      .append(CMUIUtils.getParameterValue(pageinfo.getServletRequest(),
                                          "objectType"))
      .append(":")
      .append(CMUIUtils.getParameterValue(pageinfo.getServletRequest(),
                                          "objectSchema"))
      .toString();
  }

  protected PageForward redirectIfNotLoggedIn(PageInfo pageinfo) throws ServletException, IOException
  {
    // No login redirect for this page
    return null;
  }

  /**
   * Builds the links for the navigation trail.
   * @param pageinfo PageInfo object
   * @return array of Link objects to be chained
   */
  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    // Collect the Links to return.
    Vector vector = new Vector();

    // List out common Change Management navigation paths.
    CMLinkUtils.addCMRootLinks(pageinfo, vector);
    // The links go into the vector in call order, and the returned array keeps that order.
    CMLinkUtils.addSpecListLink(pageinfo, vector);
    CMLinkUtils.addSpecDefLink(pageinfo, vector);
    CMLinkUtils.addCMObjectListLink(pageinfo, vector);

    // getBean may build and cache the viewer here; when it yields null, the trail ends at the
    // object list link.
    DiffViewer diffViewer = (DiffViewer) getBean(pageinfo);
    if (diffViewer != null)
    {
      Link link = new Link();

      link.setName("VIEW_DIFF_FMT");
      link.setText(diffViewer.getTitleString());
      vector.add(link);
    }

    // Convert the vector to return into an array of Links.
    Link alink[] = new Link[vector.size()];

    // The array is sized to the vector, so copyInto fills it exactly.
    vector.copyInto(alink);

    return alink;
  }

  protected String getDefaultPage(PageInfo pageinfo)
  {
    return "/database/changemgr/diffViewer";
  }

  /**
   * Reuses the cached object only if it is a DiffViewer; otherwise it builds one, parsing version
   * and objectType with Integer.parseInt.
   */
  protected Object getBean(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    ServletContext servletcontext = pageinfo.getServletContext();

    Object diffViewer = getCachedObject(pageinfo,
                                        getDefaultCMBeanName());

    if (diffViewer == null ||
        !(diffViewer instanceof DiffViewer))
    {
      try
      {
        // A non-numeric version or objectType makes parseInt throw, and the catch below swallows
        // it, so the variable keeps its earlier value.
        diffViewer =
          new DiffViewer(request,
                         servletcontext,
                         CMUIUtils.getParameterValue(request,
                                                     "guid"),
                         Integer.parseInt(CMUIUtils.getParameterValue(request,
                                                                      "version")),
                         CMUIUtils.getParameterValue(request,
                                                     "objectName"),
                         Integer.parseInt(CMUIUtils.getParameterValue(request,
                                                                      "objectType")),
                         CMUIUtils.getParameterValue(request,
                                                     "objectSchema"));
      }
      catch (Throwable ex)
      {
        // The stack trace is printed only when debug logging is on; otherwise construction
        // failures pass silently.
        if (s_log.isDebugEnabled())
          ex.printStackTrace();
      }

      // Caching the result means later requests with the same bean name skip construction.
      if (diffViewer != null)
      {
        setCachedObject(pageinfo,
                        getDefaultCMBeanName(),
                        diffViewer);
      }
    }

    return diffViewer;
  }

  /**
   * The handlers for show, hide, goto and sort run only for their effect on the bean, and their
   * results are dropped. Every event, including an unknown one, returns the page chosen by
   * handleHgridEvent.
   */
  protected String onEvent(String s, PageInfo pageinfo)
    throws ServletException, IOException
  {
    if (s_log.isDebugEnabled())
      s_log.debug(new StringBuffer()
                  .append("DiffViewerController.onEvent()=")
                  .append(s)
                  .toString());

    if ("show".equals(s) ||
        "hide".equals(s))
    {
      handleHideShow(s, pageinfo);
    }
    else if ("goto".equals(s))
    {
      handleGoto(pageinfo);
    }
    else if ("sort".equals(s))
    {
      handleSort(pageinfo);
    }

    return handleHgridEvent(pageinfo);
  }

  protected String handleGoto(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest req = pageinfo.getServletRequest();
    String source = CMUIUtils.getParameterValue(req, "source");

    // Only the "sourceDiffTable" source reaches the viewer's own table navigation; other sources
    // go to the superclass alone.
    if ("sourceDiffTable".equals(source))
    {
      // This is for the UIXTable
      handleUIXTableNavigate(pageinfo, source);
    }

    // The superclass goto runs after any table navigation, so it sees the viewer's updated state.
    return super.handleGoto(pageinfo);
  }

  protected String handleSort(PageInfo pageinfo)
    throws ServletException, IOException
  {
    // Reads the raw request parameter instead of going through CMUIUtils.getParameterValue as
    // handleGoto does.
    String source = pageinfo.getServletRequest().getParameter("source");

    if ("sourceDiffTable".equals(source))
    {
      handleUIXTableSort(pageinfo, source);
    }

    return super.handleSort(pageinfo);
  }

  /**
   * Sorts the source diff table rows in place, using the column headers and the sort parameters in
   * the request; nothing is sorted when the viewer has no table data.
   */
  private void handleUIXTableSort(PageInfo pageinfo, String source)
  {
    HttpServletRequest req = pageinfo.getServletRequest();

    Object bean = getBean(pageinfo);
    if (bean != null && bean instanceof DiffViewer)
    {
      GenDataObjectList changeData = null;
      GenDataObjectList headers = null;

      DiffViewer viewer = (DiffViewer) bean;
      if ("sourceDiffTable".equals(source))
      {
        changeData = (GenDataObjectList) viewer.getSourceDiffTableData();
        headers = (GenDataObjectList) viewer.getSourceDiffColumnHeaders();
        viewer.setValue(1);
      }

      if (changeData != null)
      {
        CMUIUtils.sort(changeData, headers, req);
      }
    }
  }

  private void handleUIXTableNavigate(PageInfo pageinfo, String source)
  {
    Object bean = getBean(pageinfo);
    if (bean != null && bean instanceof DiffViewer)
    {
      DiffViewer viewer = (DiffViewer) bean;
      if ("sourceDiffTable".equals(source))
      {
        viewer.handleSourceDiffTableNavigation(pageinfo);
      }
    }
  }

  /**
   * The event name gives the new state: "show" discloses the section and "hide" collapses it. The
   * source parameter picks the section, and an unknown source or a missing bean changes nothing.
   */
  private void handleHideShow(String s, PageInfo pageinfo)
  {
    DiffViewer bean = (DiffViewer) getBean(pageinfo);
    if (bean == null)
      return;

    String source = CMUIUtils.getParameterValue(pageinfo.getServletRequest(),
                                                "source");

    boolean show = "show".equals(s);

    // Toggle bean attributes depending on state of event and which
    // section it pertains to.
    if ("leftDDL".equals(source))
    {
      bean.discloseLeftDDL(show);
    }
    else if ("rightDDL".equals(source))
    {
      bean.discloseRightDDL(show);
    }
    else if ("srcDiff".equals(source))
    {
      bean.discloseSrcDiff(show);
    }
  }

  /**
   * The "event" parameter picks the proxy constructor. "expand" uses state, root and node, "focus"
   * uses state and root, and "expandAll" or "collapseAll" pass true or false. Any other event
   * reuses the proxy cached under "diffViewerProxy". The getBean call also makes sure the viewer
   * is built and cached before the page renders.
   */
  private String handleHgridEvent(PageInfo pageinfo)
  {
    HttpServletRequest req = pageinfo.getServletRequest();
    DiffViewer bean = (DiffViewer) getBean(pageinfo);

    String event = req.getParameter("event");

    // "state" carries the grid's client-side expansion state back to the server.
    String bitmap = req.getParameter("state");
    String root = req.getParameter("root");
    String node = req.getParameter("node");

    // Fall back to the root parameter with a leading underscore.
    if (root == null)
      root = req.getParameter("_root");

    ClientStateHGridDataProxy proxy = null;

    // Instantiate client state proxy object based on type of event.
    if ("expand".equals(event))
      proxy = new ClientStateHGridDataProxy(bitmap, root, node);
    else if ("focus".equals(event))
      proxy = new ClientStateHGridDataProxy(bitmap, root);
    else if ("expandAll".equals(event))
      proxy = new ClientStateHGridDataProxy(bitmap, root, true);
    else if ("collapseAll".equals(event))
      proxy = new ClientStateHGridDataProxy(bitmap, root, false);
    else
      proxy = (ClientStateHGridDataProxy) getCachedObject(pageinfo,
                                                          "diffViewerProxy");

    // An empty proxy covers a request that is not a grid event while nothing is cached yet, such
    // as the first view of the page.
    if (proxy == null)
      proxy = new ClientStateHGridDataProxy();

    // Turn off breadcrumbs.
    proxy.setBreadCrumbsEnabled(false);

    // Caching the proxy lets later non-grid events, such as sort, keep the current expansion
    // state.
    setCachedObject(pageinfo,
                    "diffViewerProxy",
                    proxy);

    // The page reads the proxy from this request attribute.
    req.setAttribute("diffViewerProxy", proxy);
    return "/database/changemgr/diffViewer";
  }

  protected void setRequestAttributes(PageInfo pi)
  {
    super.setRequestAttributes(pi);

    // Runs after the superclass attributes are set, so this cancel target takes effect.
    pi.getServletRequest().setAttribute("cancelURL",
                                        CMObjectListController.getCMObjectListCancelURL(pi));
  }

  // The default name that the bean will be cached under.
  protected String getDefaultCMBeanName()
  {
      return "diffViewerBean";
  }

  static Class diffViewerControllerClass;
  /**
   * The category is taken from the class loaded by its full name and cached in the static field
   * above. A load failure therefore surfaces while the class is being initialised.
   */
  private static Category s_log = Category.getInstance(diffViewerControllerClass == null ? (diffViewerControllerClass = loadClass("oracle.sysman.dbTarget.db.changemgr.controller.DiffViewerController")) : diffViewerControllerClass);

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used inside a
   * static field initializer.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
