package oracle.sysman.db.util.rec;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.util.DBBaseController;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.CatalogListTable;
import oracle.sysman.emo.util.rec.RmanConstants;

import org.apache.log4j.Category;

/**
 * Controller for the recovery catalog list page. Dispatches the add, edit,
 * remove and upgrade actions to the catalog item controller and handles
 * sorting of the catalog table.
 */

public class CatalogListController extends DBBaseController
  implements RmanConstants
{
  private static final Category m_logger = Category.getInstance("em.jobs");

  private static final String CATALOG_LIST_BEAN = "defaultBean";

  // cached classes for the name and bundle lookups
  static Class catalogListControllerClass;
  static Class catalogMsgClass;
  static Class commonMsgClass;

  protected String getClassName()
  {
    // The class is resolved by name on first use and cached in a static field; concurrent first
    // calls may each load it, which gives the same class.
    return (catalogListControllerClass != null ? catalogListControllerClass :
       (catalogListControllerClass = classForName("oracle.sysman.db.util.rec.CatalogListController"))).getName();
  }

  //Customer redefined function to return bean of choice
  protected Object getBean(PageInfo p)
  {
    // The list bean is cached per page session, so the repository query in initializeBean runs
    // only when no bean is cached.
    Object bean = getCachedObject(p, CATALOG_LIST_BEAN);
    if (bean == null)
    {
      bean = new CatalogListBean(p);
      initializeBean((CatalogListBean)bean, p);
      // Page names must be set up before getDefaultPage or any onEvent handler indexes
      // DBJobParams.pageNames.
      DBJobParams.initPageNames();
      setCachedObject(p, CATALOG_LIST_BEAN, bean);
    }

    return bean;
  }

  /**
    Initialize the bean.
    @param b the FTB Bean
    @param p the PageInfo
  */
  protected void initializeBean(CatalogListBean b, PageInfo p)
  {
    b.initialize(getRepositoryConnection(p));
  }

  /**
    Function to set the attributes to be visible by the JSP tags.
    This function is called by the ControllerServlet before control
    is passed to the JSP page.
    @param p the PageInfo
  */
  protected void setRequestAttributes(PageInfo p)
  {
    HttpServletRequest requestObj = p.getServletRequest();

    // Get Catalog Message Bundle
    requestObj.setAttribute("catalogBundle",
    new BundleDataObject(NLSUtil.getBundle(
       (catalogMsgClass != null ? catalogMsgClass :
         (catalogMsgClass = classForName("oracle.sysman.db.rsc.rec.CatalogMsg"))).getName(),
       requestObj)));

    // Get Common Message Bundle
    requestObj.setAttribute("commonBundle",
    new BundleDataObject(NLSUtil.getBundle(
       (commonMsgClass != null ? commonMsgClass :
         (commonMsgClass = classForName("oracle.sysman.db.rsc.rec.CommonMsg"))).getName(),
       requestObj)));

    // Set Default Bean
    Object cachedBean = getCachedObject(p, CATALOG_LIST_BEAN);
    // The bean is exposed to the JSP only if one is already cached; this method does not create
    // it.
    if (cachedBean != null)
    {
      requestObj.setAttribute(CATALOG_LIST_BEAN, cachedBean);
    }

    // Set Message Bean
    String messageType =
      (String)getCachedObject(p, "messsageType");
    if (messageType != null)
      requestObj.setAttribute("messsageType", messageType);

    // Message Box settings
    Hashtable msgBox = (Hashtable) getCachedObject(p, "msgBox");
    if (msgBox != null)
      requestObj.setAttribute("msgBox", msgBox);

    // Message Box Urls
    Hashtable msgUrls = (Hashtable) getCachedObject(p, "msgUrls");
    if (msgUrls != null)
      requestObj.setAttribute("msgUrls", msgUrls);

  } // end of setRequestAttributes

  //-----------------------------------------------------------------------
  // EVENT HANDLING
  //-----------------------------------------------------------------------
  //Customer redefined function to return the JSP page of choice
  protected String getDefaultPage()
  {
    // The index selects this page's entry in DBJobParams.pageNames and is only valid after
    // initPageNames has run.
    return DBJobParams.pageNames[201];
  }

  //Customer redefined function to return the JSP page of choice
  protected String getDefaultPage(PageInfo p)
  {
    Help.setHelpTopic(p.getServletRequest(), "oembkup_cs_recovery_catalog_page");
    return getDefaultPage();
  }

  protected void resetDefaultBean(PageInfo p)
  {
    HttpServletRequest requestObj = p.getServletRequest();
    removeCachedObject(p, CATALOG_LIST_BEAN);
  }

  protected void resetMsgBean(PageInfo p)
  {
    HttpServletRequest requestObj = p.getServletRequest();
    removeCachedObject(p, "messsageType");
    removeCachedObject(p, "msgBox");
    removeCachedObject(p, "msgUrls");
  }

  /**
    Invoked when user action on the table is associated with events.
    Call the event handler based on the event parameter.
    @param theEvent the event or null if not specified
    @param p the PageInfo
    @return the name of the next page to go to.
  */
  protected String onEvent(String theEvent, PageInfo p) throws ServletException, IOException
  {
    DBJobParams.initPageNames();

    // theEvent must not be null here; any unknown event falls through to onStart, which resets the
    // cached state.
    if (theEvent.equals("add"))
      return onAddCatalog(p);
    else if (theEvent.equals("edit"))
      return onEditCatalog(p);
    else if (theEvent.equals("remove"))
      return onRemoveCatalog(p);
    else if (theEvent.equals("upgrade"))
      return onUpgradeCatalog(p);
    else if (theEvent.equals("viewError"))
      return onViewError(p);
    else if (theEvent.equals("redisplay"))
      return onRedisplay(p);
    else
    {
      return onStart(p);
    }
  }

  /**
    Respond to the Start action. this can be for navigating tabs or for initial page load.
    @param p the PageInfo
    @return the name of the next page to go to.
  */
  protected String onStart(PageInfo p) throws ServletException, IOException
  {
    // Reset all of the states
    resetDefaultBean(p);
    // Both the cached bean and the message state are cleared, so a fresh load re-queries the
    // catalogs and drops old messages.
    resetMsgBean(p);

    HttpServletRequest requestObj = p.getServletRequest();

    // Get the bean
    CatalogListBean catalogListBean = (CatalogListBean)getBean(p);

    DBJobParams.initPageNames();
    String forwardPage = getDefaultPage(p);

    return forwardPage;
  }

  /**
    Respond to the add catalog request. Initiates the wizard.
    @param p the PageInfo
    @return the name of the next page to go to.
  */
  protected String onAddCatalog(PageInfo p)
  {
    onSubmitForm(p);

    // Go to the first page of the Citem table.
    String controllerURI = getCatalogItemControllerURI(p);
    // The item controller receives only the event, with no catalog GUID, which puts it in add
    // mode.
    String ultimateURI = controllerURI + "?event=add";
    PageForward pf = new PageForward(ultimateURI, true);
    setPageForward(p, pf);

    Help.setHelpTopic(p.getServletRequest(), "oembkup_cs_add_recovery_catalog_database_page");
    // The forward set above is what moves the user on; the returned page name is what the
    // controller gets back when no forward happens.
    return DBJobParams.pageNames[210];
  }

  /**
    Respond to the edit catalog request. Initiates the wizard.
    @param p the PageInfo
    @return the name of the next page to go to.
  */
  protected String onEditCatalog(PageInfo p)
  {
    onSubmitForm(p);

    // Initialize the Addcatalog wizard Table with current catalog
    setupSelectedCatalog(p, "edit");

    Help.setHelpTopic(p.getServletRequest(), "oembkup_cs_add_recovery_catalog_database_page");
    return DBJobParams.pageNames[210];
  }

  /**
    Respond to the remove catalog request. Initiates the wizard.
    @param p the PageInfo
    @return the name of the next page to go to.
  */
  protected String onRemoveCatalog(PageInfo p)
  {
    onSubmitForm(p);

    // Initialize the Addcatalog wizard Table with current catalog
    setupSelectedCatalog(p, "remove");

    Help.setHelpTopic(p.getServletRequest(), "oembkup_cs_remove_recovery_catalog_page");
    return DBJobParams.pageNames[220];
  }

  /**
    Respond to the upgrade catalog request. Initiates the wizard.
    @param p the PageInfo
    @return the name of the next page to go to.
  */
  protected String onUpgradeCatalog(PageInfo p)
  {
    onSubmitForm(p);

    // Initialize the Addcatalog wizard Table with current catalog
    setupSelectedCatalog(p, "upgrade");

    Help.setHelpTopic(p.getServletRequest(), "oembkup_cs_upgrade_recovery_catalog_page");
    return DBJobParams.pageNames[230];
  }

  public String onViewError(PageInfo p)
  {
    HttpServletRequest requestObj = p.getServletRequest();

    // Message Box Urls
    Hashtable msgUrls = (Hashtable) getCachedObject(p, "msgUrls");
    if (msgUrls != null)
    {
      requestObj.setAttribute("errorMsg",
                              msgUrls.get("errorMsg"));
    }

    // Setup the Okay hyperlink
    requestObj.setAttribute("okURL",
      getControllerURI(p, "redisplay"));

    Help.setHelpTopic(requestObj, "oembkup_cs_backup_settings_device_page");
    // Page 200 is the error view; its OK link returns to the redisplay event, which reloads the
    // list.
    return DBJobParams.pageNames[200];
  }

  public String onRedisplay(PageInfo p)
  {
    // Reset all of the states
    resetDefaultBean(p);

    // Only the bean is reset, so cached messages survive the redisplay and stay visible.
    String forwardPage = getDefaultPage(p);

    return forwardPage;
  }

    /**
    Update the Catalog Id being edited, removed or upgraded in the wizard.
    @param p the pageinfo
    @param operation 'edit' || 'remove' || 'upgrade'
  */
  private void setupSelectedCatalog(PageInfo p, String operation)
  {
    CatalogListBean lb = (CatalogListBean)getBean(p);
    CatalogListTable catTable = lb.getCatalogListTable();

    HttpServletRequest requestObj = p.getServletRequest();
    // The parameter holds the selected row index of the table as the page posted it; a non-numeric
    // value throws NumberFormatException.
    String rowStr = requestObj.getParameter("catalogListTable:selected");

    if (rowStr != null)
    {
      int row = Integer.parseInt(rowStr);
      // column 6 holds the catalog GUID
      String guid = (String) catTable.getDataAt(row, 6);
      String controllerURI = getCatalogItemControllerURI(p);
      // The GUID is appended without URL encoding, so it must not contain characters that are
      // special in a query string.
      String ultimateURI = controllerURI
        + "?"
        + "event="
        + operation
        + "&"
        + "catalogGuid="
        + guid;

      PageForward pf = new PageForward(ultimateURI, true);
      setPageForward(p, pf);
    }
  }

  /**
    Invoked after user interaction with column header. This updates the underlying table.
    @param p the pageinfo
    @throws ServletException and IOException
  */
  protected String handleSort(PageInfo p) throws ServletException, IOException
  {
    // The form is submitted first, so the sort works on the state the user last posted.
    onSubmitForm(p);

    HttpServletRequest requestObj = p.getServletRequest();

    String nextPage = getDefaultPage(p);
    try
    {
      String sourceName = requestObj.getParameter("source");
      if (sourceName == null || sourceName.equals(""))
      {
        return nextPage;
      }

      Object source = getSourceObject(p, sourceName);
      if (source == null)
      {
        return nextPage;
      }

      if (source instanceof TwoDDataSource)
      {
        TwoDDataSource dataSource = (TwoDDataSource) source;
        String colStr = requestObj.getParameter("value");
        if (colStr == null || colStr.equals(""))
        {
          return nextPage;
        }

        int column = Integer.parseInt(colStr);

        String stateStr = requestObj.getParameter("state");
        // Anything other than an explicit "ascending" state, including none, sorts with reverse
        // allowed.
        boolean allowReverse = stateStr == null || !stateStr.equals("ascending");
        dataSource.sort(column, allowReverse);

         if (source instanceof TableUIDataSource)
        {
          TableUIDataSource tds = (TableUIDataSource) source;
          // After a re-sort the view jumps back to the first page, so the visible rows match the
          // new order.
          tds.setIndexOfFirstVisibleRow(0);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any failure, including a non-numeric column parameter, is turned into a ServletException
      // carrying only the message text.
      throw new ServletException(e.toString());
    }
    return nextPage;
  }

  protected void onGoto(PageInfo p) throws ServletException, IOException
  {
  }

  /**
    Invoked when cancel is clicked. This navigates back to the referenced page.
    @param p the pageinfo
  */
  protected String onCancel(PageInfo p)
  {
    HttpServletRequest requestObj = p.getServletRequest();
    String cancelURL = "";
    // The cancel URL is honoured only when it stays on this server; otherwise the forward gets an
    // empty URL.
    if (requestObj.getParameter("cancelURL") != null
        && isLocalURL(requestObj.getParameter("cancelURL"), requestObj))
      cancelURL = requestObj.getParameter("cancelURL");

    PageForward pf = new PageForward(cancelURL, true);
    setPageForward(p, pf);

    return null;
  }

  // Returns true if the URL is relative or points to the server of this request.
  private static boolean isLocalURL(String url, HttpServletRequest requestObj)
  {
    try
    {
      URI uri = new URI(url);
      // A URL without a scheme counts as local only when it also has no authority, so
      // "//host/path" is rejected.
      if (uri.getScheme() == null)
        return uri.getRawAuthority() == null && !url.startsWith("//");
      String scheme = uri.getScheme();
      // Only http or https URLs whose host matches the request's server name pass; the port is not
      // compared.
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
        && uri.getHost() != null
        && uri.getHost().equalsIgnoreCase(requestObj.getServerName());
    }
    catch (URISyntaxException e)
    {
      // A URL that cannot be parsed is treated as not local.
      return false;
    }
  }

  //-----------------------------------------------------------------------
  // INTERNAL FUNCTIONS
  //-----------------------------------------------------------------------
  //use->return links for current Function Map
  public Link[] getNavigatorPath(PageInfo p)
  {
    Vector navPath = new Vector();
    Link lnk;

    // In embedded console mode the path ends in a link back to this list page; in the other mode
    // only the tab information is added.
    if (EMServletUtil.isEmbeddedDBConsoleMode(p.getServletContext()))
    {
      // Get the first part of navigation link for local context
      DBMonitoringLinkFactory.addTargetLinks(p, navPath, 1);

      // Catalog link is local to console, goes away if not used in console
      lnk = new Link();
      lnk.setName("recoveryCatalog");
      lnk.setDestination(getControllerURI(p));
      // getBean may build and initialize the bean here if none is cached, and getMsgBundle fills
      // the bean's bundle as a side effect.
      lnk.setText(((CatalogListBean)getBean(p)).getMsgBundle(p).getString("CATALOG_LIST"));
      navPath.addElement(lnk);

    }
    else
    {
      DBMonitoringLinkFactory.addTabsInfo(p, navPath);
    }

    Link links[] = new Link[navPath.size()];
    navPath.copyInto(links);

    return links;

  }  // getNavigatorPath()

  //Customer defined function to return this controller's URI
  protected String getControllerURI(PageInfo p)
  {
    HttpServletRequest requestObj = p.getServletRequest();
    String contextPath = requestObj.getContextPath();
    return contextPath + "/console/database/rec/catalogList";
  }

  //Class to return this controller's URI with an event
  private String getControllerURI(PageInfo p, String theEvent)
  {
    return getControllerURI(p) + "?event=" + theEvent;
  }

  //Returns the catalog item controller's URI
  protected String getCatalogItemControllerURI(PageInfo p)
  {
    HttpServletRequest requestObj = p.getServletRequest();
    String contextPath = requestObj.getContextPath();
    return contextPath + "/console/database/rec/catalogItem";
  }


  //-----------------------------------------------------------------------
  // WIZARD HELPER FUNCTIONS
  //-----------------------------------------------------------------------
  //Customer redefined function to provide way to filter specific pages
  protected Hashtable onSubmitForm(PageInfo p)
  {
    HttpServletRequest requestObj = p.getServletRequest();
    // The table is always empty here, so control always goes to the superclass and the error
    // branch below is never reached.
    Hashtable multable = new Hashtable();

    // Return if no error in form validation
    if (multable.isEmpty())
    {
      return super.onSubmitForm(p);
    }

    // Notify user of form validation error through pop-up
    ResourceBundle mfBundle = ((CatalogListBean)getBean(p)).getCommonMsgBundle();
    multable.put("titleText",mfBundle.getString("ERROR_VALIDATION_TITLE"));
    multable.put("mainText",mfBundle.getString("ERROR_VALIDATION_TEXT"));
    return multable;
  }

  // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
  static Class classForName(String className)
  {
    try
    {
               return Class.forName(className);
    }
    catch (ClassNotFoundException cnfExc)
    {
       throw new NoClassDefFoundError(cnfExc.getMessage());
    }
  }
}
