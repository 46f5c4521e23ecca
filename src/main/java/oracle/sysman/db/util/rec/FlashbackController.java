/*
 * Runs the flashback table, undrop and recycle bin wizard pages on top of DBJobController. onEvent
 * dispatches named events based on the current page index. onNext validates a page and picks the
 * next page index. onSubmit and onPurge call FlashbackBean.submit and then show a confirmation or
 * the errors. All wizard state lives in one FlashbackBean and in data sources and tree grids taken
 * from it. getCachedObject, setCachedObject and removeCachedObject keep that state in both the
 * RootController cache and the HTTP session. Finishing, cancelling or restarting must go through
 * resetBean or resetFlashbackBeans, so that the next run builds a fresh bean instead of reusing
 * the previous run's beans.
 */
package oracle.sysman.db.util.rec;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.db.util.rec.ftb.FlashbackBean;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.rec.ftb.DependenciesHGrid;
import oracle.sysman.emo.util.rec.ftb.InternalErrorException;
import oracle.sysman.emo.util.rec.ftb.InvalidTableNameException;
import oracle.sysman.emo.util.rec.ftb.MatchedRowsDataSource;
import oracle.sysman.emo.util.rec.ftb.RecycleBinHGrid;
import oracle.sysman.emo.util.rec.ftb.RowChangesDataSource;
import oracle.sysman.emo.util.rec.ftb.RowVersionsDataSource;
import oracle.sysman.emo.util.rec.ftb.SelectColsDataSource;
import oracle.sysman.emo.util.rec.ftb.SelectTablesDataSource;
import oracle.sysman.emo.util.rec.ftb.TabColumn;
import oracle.sysman.emo.util.rec.ftb.TableObj;
import oracle.sysman.emo.util.rec.ftb.TxnInfoDataSource;
import oracle.sysman.emo.util.rec.ftb.UndropRenameDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Controller for the flashback table, undrop and recycle bin wizard pages.
 */
public class FlashbackController extends DBJobController 
{
    private static final Category m_logger = Category.getInstance("em.jobs");

  private static final int MAX_COLUMN_COUNT = 2;

  // To load msg bundle
  private static final String DEFAULT_BUNDLE_NAME = "recoveryBundle";
  private static final String COMMON_BUNDLE_NAME = "commonBundle";

  /**
   * Names under which the wizard beans are cached through setCachedObject; the data source and
   * grid getters also publish their bean as a request attribute under the same name.
   * resetFlashbackBeans removes every one of these eleven names, so a new name added here must
   * also be removed there.
   */
  public static final String DEFAULT_BEAN_NAME = "defaultBean";
  public static final String FLASHBACK_BEAN_NAME = "flashbackBean";
  public static final String DEPENDENCIES_BEAN = "dependBean";
  public static final String MATCHED_ROWS_DATASOURCE_BEAN = "matchedRowsDataSourceBean";
  public static final String ROW_VERSIONS_DATASOURCE_BEAN = "rowVersionsDataSourceBean";
  public static final String TXN_INFO_DATASOURCE_BEAN = "txnInfoDataSourceBean";
  public static final String SELECT_COLS_DATASOURCE_BEAN = "selectColsDataSourceBean";
  public static final String SELECT_TABLES_DATASOURCE_BEAN = "selectTablesDataSourceBean";
  public static final String ROW_CHANGES_DATASOURCE_BEAN = "rowChangesDataSourceBean";
  public static final String UNDROP_RENAME_DATASOURCE_BEAN = "undropRenameDataSourceBean";
  public static final String RECYCLE_BIN_BEAN = "recycleBinBean";

  /**
   * table list page passes "cancelURL" as request parameter. If we launch flashback from table list page,
   * save it into FlashbackBean. So we can go back to the table list page
   */
  private void saveTableListURL(PageInfo info) 
  {
    HttpServletRequest request = info.getServletRequest();
    // getBean creates and caches a new FlashbackBean when none is cached, so this method never
    // sees a missing bean in practice; the null check only guards the cast result.
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    if ( theBean != null )
    {
      // The raw "cancelURL" parameter goes through toLocalURL first. A URL with a scheme or host
      // is stored as null, and getCancelURL and backToTablesListPage then fall back to the object
      // search page.
      theBean.setTableListURL(toLocalURL(request.getParameter("cancelURL")));
    }
  }

  /**
   * Returns the given URL if it is a path within this application (no scheme
   * and no host), or null otherwise.
   */
  private static String toLocalURL(String url)
  {
    // A missing parameter stays null, which callers treat as "no table list URL".
    if (url == null)
    {
      return null;
    }
    // Any ISO control character anywhere, such as a CR or LF, rejects the whole value before any
    // other check runs.
    for (int i = 0; i < url.length(); i++)
    {
      if (Character.isISOControl(url.charAt(i)))
      {
        return null;
      }
    }
    // Trimming and turning backslashes into slashes happens only on this working copy; the method
    // returns the untouched url. So " \\\\host/x" becomes "//host/x" here and is rejected, even
    // though the original text did not start with "//".
    String path = url.trim().replace('\\', '/');
    // A leading "//" names a host without a scheme, so it is rejected.
    if (path.startsWith("//"))
    {
      return null;
    }
    // The position of the first colon decides the outcome. With no colon the value is a plain path
    // and is accepted. With a colon, it counts as a scheme separator unless a '/', '?' or '#'
    // comes before it.
    int colon = path.indexOf(':');
    if (colon >= 0)
    {
      for (int i = 0; i < colon; i++)
      {
        char c = path.charAt(i);
        if (c == '/' || c == '?' || c == '#')
        {
          return url;
        }
      }
      return null;
    }
    return url;
  }

  /**
   * table list page passes "plural_name" as request parameter. If we launch flashback from table list page,
   * save it into FlashbackBean. So we can display which table list it is come from in the bread crumb.
   */
  private void saveTableListPluralName(PageInfo info) 
  {
    HttpServletRequest request = info.getServletRequest();
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    if ( theBean != null )
    {
      // The plural name is stored as given, unchecked; getNavigatorPath later uses it as the text
      // of a breadcrumb link.
      theBean.setTableListPluralName(request.getParameter("plural_name"));
    }
  }

  /**
   * Returns the data source object of the table named by the "source"
   * parameter.
   * 
   * @param info
   *                The page info.
   * @param source
   *                A String representation of the source of the table.
   * @return Returns the source object of the table, or null if unknown.
   */
  protected Object getSourceObject(PageInfo info, String source)
    throws IntrospectionException, InvocationTargetException,
           IllegalAccessException
        {
        // Maps a "source" parameter to the TableUIDataSource behind one table on a page, so that
        // handleGoto can move that table's visible window. The value must not be null, because
        // equals is called on it. An unknown name leaves uiDataSource null, and handleGoto then
        // returns null.
        SimpleTableUIDataSource uiDataSource = null;

        // Only the schema list lives directly on the FlashbackBean. Every other source goes
        // through its cached data source getter, which also puts the data source on the request.
        if (source.equals("schemaUIDataSource")==true)
        {
        FlashbackBean theBean = (FlashbackBean)getBean(info);
        uiDataSource = theBean.getSchemaUIDataSource();
        }
        else if (source.equals("selectTableUIDataSource")==true)
      {
      // "selectTableUIDataSource" and "selectTablesUIDataSource" both resolve to the same select
      // tables data source, so either spelling from a page reaches the same table.
      SelectTablesDataSource theBean = (SelectTablesDataSource)
      getSelectTablesDataSourceBean(info);
      uiDataSource = theBean.getSelectTablesUIDataSource();
  }
  else if (source.equals("selectTablesUIDataSource"))
  {
      SelectTablesDataSource theBean = (SelectTablesDataSource)
      getSelectTablesDataSourceBean(info);
      uiDataSource = theBean.getSelectTablesUIDataSource();
  }
  else if (source.equals("matchedRowsUIDataSource"))
  {
      MatchedRowsDataSource theBean = (MatchedRowsDataSource)
      getMatchedRowsDataSourceBean(info);
      uiDataSource = theBean.getMatchedRowsUIDataSource();
  }
  else if (source.equals("rowVersionsUIDataSource"))
  {
      RowVersionsDataSource theBean = (RowVersionsDataSource)
      getRowVersionsDataSourceBean(info);
      uiDataSource = theBean.getRowVersionsUIDataSource();
  }
  else if (source.equals("txnInfoUIDataSource"))
  {
      TxnInfoDataSource theBean = (TxnInfoDataSource)
      getTxnInfoDataSourceBean(info);
      uiDataSource = theBean.getTxnInfoUIDataSource();
  }
  else if (source.equals("selectColsUIDataSource"))
  {
      SelectColsDataSource theBean = (SelectColsDataSource)
      getSelectColsDataSourceBean(info);
      uiDataSource = theBean.getSelectColsUIDataSource();
  }
  else if (source.equals("rowChangesUIDataSource"))
  {
      RowChangesDataSource theBean = (RowChangesDataSource)
      getRowChangesDataSourceBean(info);
      uiDataSource = theBean.getRowChangesUIDataSource();
  }
  else if (source.equals("undropRenameUIDataSource"))
  {
      UndropRenameDataSource theBean = (UndropRenameDataSource)
      getUndropRenameDataSourceBean(info);
      uiDataSource = theBean.getUndropRenameUIDataSource();
  }

  // The getters used above cache the data source as a side effect, so calling this method also
  // refreshes those cache entries.
  return uiDataSource;
}

/**
 * Empties the wizard's whole cached state. The page sequence and previous page indices are reset
 * only when a FlashbackBean entry is present. All eleven bean names are then removed from both the
 * root cache and the session, whether or not they were set.
 */
public void resetFlashbackBeans(PageInfo info)
    {
    // reset flashback wizard when leave the flashback wizard
    if ( getCachedObject( info, FLASHBACK_BEAN_NAME) != null )
    {
    // Reset the page sequence to the first page.
    resetPageSequence(info);
    clearPrevPageIndices(info);
}

// Removing the default bean first means a following getBean cannot find it and builds a new
// FlashbackBean.
removeCachedObject(info, DEFAULT_BEAN_NAME);
removeCachedObject(info, FLASHBACK_BEAN_NAME);
removeCachedObject(info, DEPENDENCIES_BEAN);
removeCachedObject(info, MATCHED_ROWS_DATASOURCE_BEAN);
removeCachedObject(info, ROW_VERSIONS_DATASOURCE_BEAN);
removeCachedObject(info, TXN_INFO_DATASOURCE_BEAN);
removeCachedObject(info, SELECT_COLS_DATASOURCE_BEAN);
removeCachedObject(info, SELECT_TABLES_DATASOURCE_BEAN);
removeCachedObject(info, ROW_CHANGES_DATASOURCE_BEAN);
   removeCachedObject(info, RECYCLE_BIN_BEAN);
   removeCachedObject(info, UNDROP_RENAME_DATASOURCE_BEAN);
}
/**
 * Returns the one FlashbackBean shared by all pages of a run, creating and caching it on first
 * use. The default bean slot wins when it holds a FlashbackBean. Otherwise the flashbackBean slot
 * is tried, so a RecoveryBean left in the default slot by the recovery wizard is skipped rather
 * than cast.
 */
protected Object getBean(PageInfo info) 
  {
  // get the wizard state object.
  HttpServletRequest request = info.getServletRequest();
  // The session is created here even though the local is unused. getCachedObject reads the session
  // with getSession(false), which returns null when no session exists yet.
  HttpSession session = request.getSession(true);

  Object cachedBean = getCachedObject(info, DEFAULT_BEAN_NAME);
  if ( !(cachedBean instanceof FlashbackBean) )
  {
    cachedBean = getCachedObject(info, FLASHBACK_BEAN_NAME);
  }

  // A cached object of any other type is treated as absent, and a new bean replaces it.
  if ( cachedBean == null || !(cachedBean instanceof FlashbackBean) )
  {
    // setLocale must come before initMessageBundle, because the bundle is loaded for the bean's
    // locale.
    FlashbackBean flashbackBean = new FlashbackBean();
    flashbackBean.setLocale(NLSUtil.getClientLocale(request));

    // initMessageBundle() must be called along with flashbackBean.setLocale()
    flashbackBean.initMessageBundle();

    // A "recoverSpfile" request parameter, with any value, starts the bean with a CLOSED database
    // status and the restore_only operation.
    if ( request.getParameter("recoverSpfile") != null )
    {
      flashbackBean.setDbStatus("CLOSED");
      flashbackBean.setOperationType("restore_only");
    }

    // initializeBean gives the bean the target connection and credentials before any page reads
    // it.
    initializeBean(flashbackBean, info);
    cachedBean = flashbackBean;

    // Reset the page sequence to the first page.
    resetFlashbackBeans(info);

    // This must follow resetFlashbackBeans. Caching first would let that reset remove the new bean
    // right away, and every later getBean call would build another one. The bean is stored both as
    // the base class bean and under the flashbackBean name.
    setBean(info, cachedBean);
    setCachedObject(info, FLASHBACK_BEAN_NAME, cachedBean);
  }

  return cachedBean;
}

/**
 * call jobObject.initialize()
 */
protected void initializeBean(DBJobObject jobObject, PageInfo info)
{
  // Gathers the connection, the "target" and "type" request parameters, and the login user,
  // password and role, then hands them to the job object. Any DBJobObject can be set up this way,
  // not only a FlashbackBean.
  EMConnection conn = getEMConnection(info);
  String target = info.getServletRequest().getParameter("target");
  String type = info.getServletRequest().getParameter("type");
  String targetUser = DBLoginUtil.getUsername(info);
  String targetPassword = DBLoginUtil.getPassword(info);
  String targetRole = DBLoginUtil.getRole(info);
  // With no role in the login, the job runs with the sysdba role.
  if (targetRole == null)
  {
    targetRole = "sysdba"; // the default value is sysdba
  }

  // The second argument to initialize is passed as null here.
  jobObject.initialize (conn, null, target, type );
  jobObject.setTargetUserName(targetUser);
  jobObject.setTargetPassword(targetPassword);
  jobObject.setTargetRole(targetRole);
}

/**
 * Sets the message bundles, the "defaultBean" bean and the beans of the
 * current page as request attributes.
 * 
 * @param info
 *                The page info.
 */
  protected void setRequestAttributes( PageInfo info ) 
  {
   super.setRequestAttributes(info);

   // Each request gets two message bundles for the page tags, the default wizard bean, and
   // whichever data source or grid beans the current page index needs. The class objects for the
   // bundle names are loaded once and kept in the static fields at the end of the class.
   HttpServletRequest request = info.getServletRequest();

   // message bundle used by the message tags of the pages
   request.setAttribute(
       DEFAULT_BUNDLE_NAME,
       new BundleDataObject(
               NLSUtil.getBundle(
                  (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
                  request
                              )
                           )
                     );

   request.setAttribute(
       COMMON_BUNDLE_NAME,
       new BundleDataObject(
               NLSUtil.getBundle(
                  (commonMsgClass == null ? (commonMsgClass = classForName("oracle.sysman.db.rsc.rec.CommonMsg")) : commonMsgClass).getName(),
                  request
                              )
                           )
                     );

   HttpSession session = request.getSession(true);
   // getBean may create and cache a new FlashbackBean at this point, so the page always has a
   // default bean to render.
   request.setAttribute(DEFAULT_BEAN_NAME, getBean(info));

   String path = info.getFileName();
   // The page at index 41 also gets the database host credentials bean, under "credsBean".
   if (DBJobParams.pageNames[41].equals(path) )
   {
     request.setAttribute("credsBean", getDBHostCredsBean(info));
   }
   // Calling a getter both caches the data source and sets it as a request attribute; the return
   // values are ignored. Page 74 needs two tables, and pages 75 and 80 share the select columns
   // data source.
   int pageNum = getPageNameIndex(info);
   if ( pageNum == 74 )
   {
     getMatchedRowsDataSourceBean(info);
     getSelectTablesDataSourceBean(info);
   }
   else if ( pageNum == 76 )
   {
     getRowVersionsDataSourceBean(info);
   }
   else if ( pageNum == 77 )
   {
     getTxnInfoDataSourceBean(info);
   }
   else if  ( pageNum == 75 )
   {
     getSelectColsDataSourceBean(info);
   }
   else if  ( pageNum == 80 )
   {
     getSelectColsDataSourceBean(info);
   }
   else if  ( pageNum == 81 )
   {
     getSelectTablesDataSourceBean(info);
   }
   else if  ( pageNum == 91 )
   {
     getRowChangesDataSourceBean(info);
   }
   else if  ( pageNum == 95 )
   {
     getUndropRenameDataSourceBean(info);
   }
   else if (pageNum == 85 ||
            pageNum == 84 ||
            pageNum == 93 ||
            pageNum == 94)
   {
     // An expand, focus or similar tree event earlier in the same request may already have placed
     // a proxy through onHGridEvent. That proxy is kept, and a default one with breadcrumbs off is
     // added only when none exists.
     if (request.getAttribute("proxy") == null)
     {
       ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
       proxy.setBreadCrumbsEnabled(false);
       request.setAttribute("proxy", proxy);
     }

     // lazy fetch of tree child list
     if ( pageNum == 85 ||
          pageNum == 84
        )
     {
       // The dependency grid is only made available on the request; its children are fetched
       // lazily when the tree renders.
       getDependenciesHGrid(info);
     }
     else
     {
       // Pages 93 and 94 show the same recycle bin grid. Purge is enabled on 93 and disabled on
       // 94, so the setting is reapplied on every request for whichever page is current.
       if ( pageNum == 93 )
       {
         RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
         recycleBinHGrid.setPurgeDisabled(false); 
       }
       else if (pageNum == 94 )
       {
         RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
         recycleBinHGrid.setPurgeDisabled(true); 
       }
     }
   }
}

  /**
   * hook for submission so that the subclass of FlashbackController has a chance to handle it as needed
   */
protected String onSubmit( PageInfo info ) 
{
  // onSubmitForm runs first so that the last page's form fields reach the bean before submit uses
  // them.
  onSubmitForm ( info );

  HttpServletRequest request = info.getServletRequest();

  FlashbackBean theBean =( FlashbackBean ) getBean( info );
  Hashtable errors = new Hashtable();
  try
  {
    // submit's returned table replaces the empty one, so a null return counts as success below.
    errors = theBean.submit();
  }
  catch( Exception e )
  {
    if ( e != null )
    {
      // Any exception becomes a single error entry keyed by the localized error title. When the
      // exception has no message, its toString is used, so the entry never has a null value.
      errors.put( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("ERROR_TITLE"), e.getMessage() != null ? e.getMessage() : e.toString() );
    }
  }

  // Submission succeeded when submit returned no table or an empty one. An exception always
  // adds an error, even when it has no message.
  if ( errors==null || errors.size() == 0 )
  {
    // The confirmation page is built before the reset below, because it reads the confirmation
    // message and launch flags from the bean that resetBean discards.
    String pageStr = displayConfirmationPage( info, DBJobParams.pageNames[getPageNameIndex(info)] );

    // A run started from the recycle bin keeps its bean and page index, so the confirmation can
    // link back to the recycle bin. Any other run clears the launch flags, drops every wizard bean
    // and forgets the current page index.
    if (theBean.isLaunchFromRecycleBin() == false)
    {
      theBean.setLaunchFromTablesListPage (false);
      theBean.setLaunchFromRecycleBin (false);
      resetBean(info);
    
      removeCachedObject( info, "pageNameIndex" );
    }
    return pageStr;
  }
  else
  {
    // On failure the same page is shown again with the collected errors and a general heading
    // message.
    setError( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("BASIC_ERROR_MSG"), info, errors );
      setHelpTopic(info);    
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }
}

protected String displayConfirmationPage( PageInfo info, String nextPage )
{
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);
  Hashtable msgTable = new Hashtable();
  FlashbackBean theBean = (FlashbackBean)getBean(info);
 
  // Builds the message table the confirmation page reads: a localized title and the bean's own
  // confirmation text.
  msgTable.put( "titleText", NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("CONFIRMATION") );
  msgTable.put( "mainText", theBean.getConfirmationMsg() );

  //Put the server message into the request object
  request.setAttribute("msgTable", msgTable);

    // The current page name is saved as "prevPage", so the backToPrevPage event behind noURL
    // returns to the page that was submitted.
    setCachedObject( info, "prevPage", nextPage );
  
  // "No" goes back through getBackURL with the target and type parameters added. "Yes" goes to
  // getCancelURL, which picks the recycle bin, the table list or the base cancel URL.
  request.setAttribute("noURL", 
      ParamUtil.appendParams(
          getBackURL(info), 
          "target,type", 
          request)  
       );

    request.setAttribute("yesURL", getCancelURL(info) );

  // Any operation type other than flashback_table, including a null one, gets the dropped tables
  // review help topic.
  if ("flashback_table".equals(theBean.getOperationType()))
  {
      Help.setHelpTopic(request,
      "oembkup_cs_recovery_wizard_flashback_tables_review_page");
  }
  else
  {
      Help.setHelpTopic(request,
      "oembkup_cs_recovery_wizard_flashback_dropped_tables_review_page");
  }
  // The index of the confirmation page shown by this method.
  return DBJobParams.pageNames[97];
}

protected int selectObjectType(PageInfo info, String forwardUrl)
{
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

  String path, fullURL;
  FlashbackBean flashbackBean = (FlashbackBean)getBean(info);

  HashMap paramsMap = new HashMap();
  paramsMap.put("source", "tableNav");
  // The "value" parameter is "2" for the tables object type and "1" for every other type. Both are
  // sent with source "tableNav", which handleGoto passes to the base class.
  if (forwardUrl.equals("tables"))
  {
    paramsMap.put("value", "2");
  }
  else
  {
    paramsMap.put("value", "1");
  }

  // Database recovery sends the bean's database operation type; every other object type sends the
  // object operation type. Example: forwardUrl "tables" yields value=2, event=recoverObject,
  // objectType=tables and the bean's operation type.
  if (forwardUrl.equals("database"))
  {
    paramsMap.put("event", "recoverDatabase");
    paramsMap.put("operationType",
        flashbackBean.getDBOperationType());
  }
  else
  {
    paramsMap.put("event", "recoverObject");
    paramsMap.put("operationType", flashbackBean.getOperationType());
  }
  paramsMap.put("objectType", forwardUrl);

  // The recovery page URL gets the current target and type parameters copied from the request, and
  // then the context path in front, before the redirect forward is set.
  path = URLUtil.getURL("/console/database/rec/recovery",
     paramsMap);

  fullURL = ParamUtil.appendParams(
     path,
     "target,type", 
     request);

  String result = request.getContextPath() + fullURL;

  PageForward forward = new PageForward(result, true);
  setPageForward(info,forward);
    // The caller records 71 as the page index while the browser follows the forward.
    return 71;
}

  /**
   * Moves to the next wizard page; on a servlet error the current page is
   * shown again with the error message.
   * 
   * @param info
   *                The page info.
   */
  protected String handleNext(PageInfo info) throws ServletException, IOException
  {
    String nextPage = null;
    try
    {
      // Only ServletException is caught. An IOException from the base class still propagates to
      // the caller.
      nextPage = super.handleNext(info);
    }
    catch (ServletException ex)
    {
    // The root cause's message is preferred when there is one, since the wrapper's message may
    // only restate it; either way the current page is shown again with that error.
    if (ex.getRootCause() ==null)
    {
      ex.printStackTrace();
      setError(ex.getMessage(), info);
    }
    else
    {
      ex.getRootCause().printStackTrace();
      setError(ex.getRootCause().getMessage(), info);
    }
    // Staying on the current index keeps the wizard position unchanged after the failed step.
    nextPage = DBJobParams.pageNames[getPageNameIndex(info)];
    }
    setHelpTopic(info);
    return nextPage;
  }

  /**
   * hook for cancel event so that the subclass of FlashbackController has
   * a chance to handle it as needed
   */
  protected String onCancel( PageInfo info )
  {
    HttpServletRequest request = info.getServletRequest();

    FlashbackBean theBean =( FlashbackBean ) getBean( info );
    // An analysis is discarded only when both the operation and the advanced operation are
    // flashback_table and the bean reports it has analyzed. A discard failure is swallowed so that
    // cancel still leaves the wizard.
    if ("flashback_table".equals(theBean.getOperationType())
   && "flashback_table".equals(
   theBean.getAdvanceOperationType())
   && theBean.hasAnalyzed())
    {
      try
      {
        theBean.discard();
      }
      catch(InternalErrorException ee)
      {
      }
    }

    // The cancel URL is computed before the bean is reset, because it depends on the bean's launch
    // flags and saved table list URL.
    PageForward forward = new PageForward( getCancelURL( info ), true );
    setPageForward( info, forward );

    // theBean is cached at session scope.  The session scope will not
    // disappear unless HttpSession.invalidate() is called or the session
    // expires.  Therefore, we must explicitly remove the bean so that the
    // next flashback wizard invocation won't be passed the bean of the
    // previous invocation.

    if (theBean.isLaunchFromRecycleBin() == false)
    {
      // The flags are cleared before resetBean, which removes the bean from the caches.
      theBean.setLaunchFromTablesListPage (false);
      theBean.setLaunchFromRecycleBin (false);
      resetBean(info);
    
      removeCachedObject( info, "pageNameIndex" );
    }
    return (null);
  }

  /**
   * Cleanup and reset the wizard bean if necessary.
   */
  protected void resetBean( PageInfo info )
  {
     // The base reset runs first, then the recovery wizard's tablespace, datafile and schedule
     // beans are dropped from both the request and the cache. The request attribute is named
     // "scheduleBean", while the cache entry uses getScheduleBeanName.
     super.resetBean(info);
     HttpServletRequest request = info.getServletRequest();

  request.removeAttribute( "tablespacesDataSourceBean" );
  removeCachedObject( info, "tablespacesDataSourceBean" );
     
  request.removeAttribute( "datafilesDataSourceBean" );
     removeCachedObject( info, "datafilesDataSourceBean" );
  
  request.removeAttribute( "bmrTablespacesDataSource" );
  removeCachedObject( info, "bmrTablespacesDataSource" );
  
     request.removeAttribute( "bmrDatafilesDataSource" );
     removeCachedObject( info, "bmrDatafilesDataSource" );
     
     request.removeAttribute( "scheduleBean" );
     removeCachedObject( info, getScheduleBeanName() );
     // This ends with resetFlashbackBeans, so every flashback bean is gone and the next getBean
     // builds a new one.
     resetFlashbackBeans(info);
     }

  protected String getScheduleBeanName()
  {
     // Cache key of the schedule bean that resetBean removes; subclasses can supply their own
     // name.
     return "RecoveryscheduleBean";
  }

  private Object getDBHostCredsBean(PageInfo info) 
  {
	FlashbackBean theBean = (FlashbackBean) this.getBean(info);
    // The credentials bean is produced by the FlashbackBean, so it exists whenever the wizard bean
    // does.
    return theBean.getDBHostCredsBean(info);
  }

protected String onRecoverDatabase(PageInfo info)
{
  // The form is copied into the bean first, because selectObjectType reads the bean's database
  // operation type.
  onSubmitForm(info);
  int pageNum = selectObjectType(info, "database");
  setPageNameIndex(info, pageNum);
  return DBJobParams.pageNames[pageNum];
}

protected String onRecoverObject(PageInfo info)
{
  onSubmitForm(info);
  FlashbackBean flashbackBean = (FlashbackBean)getBean(info);
  HttpServletRequest request = info.getServletRequest();
  int pageNum;
  String objectType = flashbackBean.getObjectType();
  String operationType = flashbackBean.getOperationType();
  // objectType must not be null, because equals is called on it. Tables with flashback_table go to
  // page 73. Tables with any other operation go to the recycle bin selection page 94, but only
  // when the connection reports compatibility "10" or higher; otherwise the page stays the same
  // and shows an error.
  if (objectType.equals("tables"))
  {
    if (operationType.equals("flashback_table"))
    {
      pageNum = 73;
    }
    else
    {
      if (getEMConnection(info).isCompatibleVersionEqualOrHigher ("10")
             == false )       
      {
        setError(
                 NLSUtil.getBundle(
                    (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
                    request
                 ).getString("INVALID_COMPATIBLE_ERROR"),
                 info);
        pageNum = getPageNameIndex(info);
      }
      else
      {
        // The view option follows the user's DBA status before page 94 renders, in the same way
        // getRecycleBinHGrid sets it on creation.
        RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
        if (flashbackBean.isDBA() == true)
        {
          recycleBinHGrid.setViewOption("viewDBARecycleBin");
        }
        else
        {
          recycleBinHGrid.setViewOption("viewUserRecycleBin");
        }

        pageNum = 94;
      }
    }
  }
  else
  {
    // Any non-table object type leaves this wizard through selectObjectType's redirect, and the
    // recorded page becomes 71.
    pageNum = selectObjectType(info, objectType);
  }
  setPageNameIndex(info, pageNum);
  return DBJobParams.pageNames[pageNum];
}

protected String onSwitchObject(PageInfo info)
{
  onSubmitForm(info);
  FlashbackBean flashbackBean = (FlashbackBean)getBean(info);
  HttpServletRequest request = info.getServletRequest();
  // The object type comes straight from the request, and page 41 is returned without changing the
  // recorded page index.
  flashbackBean.setObjectType(request.getParameter("objectType"));
  return DBJobParams.pageNames[41];
}

protected String onRestart(PageInfo info)
{
  onSubmitForm(info);
  // The sequence is reset only while a FlashbackBean is cached, in the same way as in
  // resetFlashbackBeans.
  if (getCachedObject( info, FLASHBACK_BEAN_NAME ) != null )
  {
    // Reset the page sequence to the first page.
    resetPageSequence(info);
    clearPrevPageIndices(info);
  }
  FlashbackBean flashbackBean = (FlashbackBean)getBean(info);
  // getAlMode must not be null. ARCHIVELOG leads to restore_recover; any other mode leads to
  // restore_only.
  if (flashbackBean.getAlMode().equals("ARCHIVELOG"))
  {
    flashbackBean.setDBOperationType("restore_recover");
  }
  else
  {
    flashbackBean.setDBOperationType("restore_only");
  }
  int pageNum = 41;
  setPageNameIndex(info, pageNum);
  return DBJobParams.pageNames[pageNum];
}

protected String handlePrev(PageInfo info)
  throws ServletException, IOException
{
    HttpServletRequest request = info.getServletRequest();
    
  FlashbackBean theBean =( FlashbackBean ) getBean( info );
  // Leaving page 87 backward after an analysis discards that analysis. Unlike onCancel, a discard
  // failure here becomes a ServletException, so the wizard does not move back.
  if (getPageNameIndex(info) == 87
      && theBean.hasAnalyzed())
  {
    try
    {
      theBean.discard();
    }
    catch(InternalErrorException ee)
    {
      throw new ServletException(ee.toString());
    }
  }

  // The help topic is set after the base class has moved to the previous page, so it matches the
  // page being shown.
  String result = super.handlePrev(info);
  setHelpTopic(info);
  return result;
}

  /**
   * Validates the given page and returns the index of the page to show next.
   */
protected int onNext ( PageInfo info, int toPageName )
  throws ServletException, IOException
{
  HttpServletRequest request = info.getServletRequest();
  
  FlashbackBean theBean =( FlashbackBean ) getBean( info  );
  int result = toPageName;

  // validation errors; if any, the given page is shown again
  Hashtable errors = new Hashtable();

  try
  {
    // Example path: on page 73 with a valid SCN or time, a "known_scn" status skips the row pages.
    // The sequence moves two steps and the result is 78. Any other status goes to 74.
    if ( toPageName == 73 )
    {
      onSubmitForm( info );
      theBean.validateSCNTimePage(errors);
      if ( errors.isEmpty() )
      {
        theBean.syncSCNAndTimestamp();
        if (theBean.getScnStatus().equals("known_scn"))
        {
          jumpToNextNStep(info, 2);          
          result = 78;
        }
        else
        {
          result = 74;
        }
      }
    }
    else if ( toPageName == 74 )
    {
      // A valid page 74 loads the row versions, so page 76 opens with its table filled.
      onSubmitForm( info );
      theBean.validateEvaluateRowsPage(errors);

      if ( errors.isEmpty() )
      {
        populateRowVersionsDataSourceBean(info);
         
        result = 76;
      }
    }
    else if ( toPageName == 76 )
    {
      onSubmitForm( info );
      theBean.validateChoosePage(errors);
      if ( errors.isEmpty() )
      {
        theBean.syncSCNAndTimestamp();
        // A flashback_txn choice jumps three steps to page 88. Otherwise the table being evaluated
        // joins the flashback table list and page 78 follows.
        if (theBean.getAdvanceOperationType().equals("flashback_txn"))
        {          
          jumpToNextNStep(info, 3);          
          result = 88;
        }
        else
        {
          theBean.addFlashbackTables( theBean.getEvaluateTable() );
          result = 78;
        }
      }
    }
    else if ( toPageName == 78 )
    {
      // hasDependencies runs only when validation found no errors, and it may add errors of its
      // own, so the emptiness check is repeated afterwards. Without dependencies the wizard moves
      // two steps, straight to page 87.
      onSubmitForm( info );
      theBean.validateFlashbackTablesPage(errors);
      boolean has_dependencies = false;
      if (errors.isEmpty())
      {
        has_dependencies = theBean.hasDependencies(errors);
      }

      if ( errors.isEmpty() )
      {
        if (has_dependencies == true)
        {           
          result = 83;
        }
        else
        {          
          jumpToNextNStep(info, 2);          
          result = 87;
        }
      }
    }
    else if ( toPageName == 83 )
    {
      // Customize opens the dependency tree page 85 with its root reset. Otherwise one step is
      // skipped and page 87 follows.
      if (theBean.isCustomize() == true)
      {
        DependenciesHGrid dependenciesBean = (DependenciesHGrid) getDependenciesHGrid(info);
        dependenciesBean.resetRootNode();
        result = 85;
      }
      else
      {        
        jumpToNextNStep(info, 1);        
        result = 87;
      }
    }
    else if ( toPageName == 85 )
    {
      onSubmitForm( info );
      result = 87;
    }
    else if ( toPageName == 94 )
    {
      // Valid page 94 selections fill the rename data source before page 95 shows.
      onSubmitForm( info );
      theBean.validateUndropObjSelectionPage(errors);
      if ( errors.isEmpty() )
      {
      populateUndropRenameDataSourceBean(info);
      result = 95;
      }
    }
    else if ( toPageName == 95 )
    {
      // Only the form is copied; page 95 has no validation before page 96.
      onSubmitForm( info );

      result = 96;
    }
  } 
  catch (InternalErrorException ex)
  {
    // deal with system bug
    errors.put( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("ERROR_TITLE"), ex.getMessage() );
  }
  catch (InvalidTableNameException exe)
  {
    errors.put( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("ERROR_TITLE"), exe.getMessage());      
    // deal with user's error
  }
  catch (SQLException sqle)
  {
     errors.put( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("ERROR_TITLE"), sqle.getMessage());      
  }
  catch (Exception ex1)
  {
    errors.put( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("ERROR_TITLE"), ex1.getMessage());
  }

  // Any validation error or caught exception keeps the wizard on the page that was submitted,
  // replacing whatever result was chosen above. A toPageName with no branch above is returned
  // unchanged.
  if ( !errors.isEmpty() )
  {
    setError( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("BASIC_ERROR_MSG"), info, errors );
    result = toPageName;
  }
  return result;
}


  /**
   * Populates the select tables data source from the flashback bean.
   */
  protected void populateSelectTablesDataSourceBean( PageInfo info ) 
                    throws InternalErrorException, InvalidTableNameException, Exception
  {
     HttpServletRequest reqquest = info.getServletRequest();
     SelectTablesDataSource dataBean = (SelectTablesDataSource) getSelectTablesDataSourceBean (info);
     FlashbackBean theBean = (FlashbackBean)getBean( info  );

     // Only this populate call receives the FlashbackBean; the other data sources read their own
     // state.
     dataBean.populate(theBean);
  }

  protected void populateUndropRenameDataSourceBean( PageInfo info ) 
                    throws Exception
  {
     HttpServletRequest reqquest = info.getServletRequest();
     UndropRenameDataSource dataBean = (UndropRenameDataSource) getUndropRenameDataSourceBean (info);

     dataBean.populate();
  }

  protected void populateSelectColsDataSourceBean( PageInfo info ) 
                    throws InternalErrorException, InvalidTableNameException, Exception
  {   
     HttpServletRequest reqquest = info.getServletRequest();
     SelectColsDataSource dataBean = (SelectColsDataSource) getSelectColsDataSourceBean (info);

     dataBean.populate();
  }

  protected void populateTxnInfoDataSourceBean( PageInfo info ) 
                    throws InternalErrorException, InvalidTableNameException, Exception
  {   
     HttpServletRequest reqquest = info.getServletRequest();
     TxnInfoDataSource dataBean = (TxnInfoDataSource) getTxnInfoDataSourceBean (info);

     dataBean.populate();
  }

  protected void populateRowChangesDataSourceBean( PageInfo info ) 
                    throws InternalErrorException, InvalidTableNameException, Exception
  {   
     HttpServletRequest reqquest = info.getServletRequest();
     RowChangesDataSource dataBean = (RowChangesDataSource) getRowChangesDataSourceBean (info);

     dataBean.populate();
  }

protected void populateRowVersionsDataSourceBean( PageInfo info ) throws InternalErrorException, 
                        InvalidTableNameException, SQLException
{   
  HttpServletRequest reqquest = info.getServletRequest();
  RowVersionsDataSource versionsDataBean 
    = (RowVersionsDataSource) getRowVersionsDataSourceBean (info);
  // The getter returns the cached data source, or the bean's one on first use, so this fills the
  // same object the page renders.
  versionsDataBean.populate();
}

/**
 * Populates the matched rows data source.
  */
protected void populateMatchedRowsDataSourceBean( PageInfo info ) 
                            throws InternalErrorException, InvalidTableNameException, 
                            SQLException, Exception
  {
  FlashbackBean flashbackBean = (FlashbackBean)getBean(info);
  HttpServletRequest reqquest = info.getServletRequest();
  MatchedRowsDataSource dsBean 
       = (MatchedRowsDataSource) getMatchedRowsDataSourceBean (info);

  dsBean.populate();
  }

  /**
   * Returns the cached row versions data source, taking it from the
   * flashback bean if none is cached.
   */
  protected Object getRowVersionsDataSourceBean( PageInfo info ) 
  {  
  HttpServletRequest request = info.getServletRequest();
  // The session must exist before getCachedObject, which reads it with getSession(false).
  HttpSession session = request.getSession(true);

  Object cachedObject = getCachedObject( info, ROW_VERSIONS_DATASOURCE_BEAN );
  RowVersionsDataSource dataBean = (RowVersionsDataSource)cachedObject;

  // Only a freshly taken data source is scrolled to its first row. A cached one keeps the row
  // window the user last paged to.
  if ( cachedObject == null )
  {
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    dataBean = theBean.getRowVersionsDataSource();
    dataBean.getRowVersionsUIDataSource().setIndexOfFirstVisibleRow(0);
  }

  // Every call republishes the data source on the request and writes it back to both caches, even
  // when it came from the cache.
  request.setAttribute( ROW_VERSIONS_DATASOURCE_BEAN, dataBean );

    setCachedObject( info, ROW_VERSIONS_DATASOURCE_BEAN, dataBean );
  return dataBean;
}

  /**
   * Returns the cached matched rows data source, taking it from the
   * flashback bean if none is cached.
   */
protected Object getMatchedRowsDataSourceBean( PageInfo info ) 
{  
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

  // Works like getRowVersionsDataSourceBean: cached first, otherwise taken from the FlashbackBean
  // and scrolled to row 0, then published and cached again.
  Object cachedObject = getCachedObject( info, MATCHED_ROWS_DATASOURCE_BEAN );
  MatchedRowsDataSource dataBean = (MatchedRowsDataSource)cachedObject;

  if ( cachedObject == null )
  {
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    dataBean = theBean.getMatchedRowsDataSource();
    dataBean.getMatchedRowsUIDataSource().setIndexOfFirstVisibleRow(0);
  }

  request.setAttribute( MATCHED_ROWS_DATASOURCE_BEAN, dataBean );
    setCachedObject( info, MATCHED_ROWS_DATASOURCE_BEAN, dataBean );
  
  return dataBean;
}

  /**
   * Returns the cached row changes data source, taking it from the
   * flashback bean if none is cached.
   */
  protected Object getRowChangesDataSourceBean( PageInfo info ) 
  {  
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

  // Works like the other data source getters. After resetFlashbackBeans, the next call takes the
  // new bean's row changes data source.
  Object cachedObject = getCachedObject( info, ROW_CHANGES_DATASOURCE_BEAN );
  RowChangesDataSource dataBean = (RowChangesDataSource)cachedObject;

  if ( cachedObject == null )
  {
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    dataBean = theBean.getRowChangesDataSource();
    dataBean.getRowChangesUIDataSource().setIndexOfFirstVisibleRow(0);
  }

  request.setAttribute( ROW_CHANGES_DATASOURCE_BEAN, dataBean );

    setCachedObject( info, ROW_CHANGES_DATASOURCE_BEAN, dataBean );
  return dataBean;
}

  /**
   * Returns the cached transaction info data source, taking it from the
   * flashback bean if none is cached.
   */
  protected Object getTxnInfoDataSourceBean( PageInfo info ) 
  {  
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

  // Works like the other data source getters; page 77 relies on this call in setRequestAttributes
  // to find the transaction table.
  Object cachedObject = getCachedObject( info, TXN_INFO_DATASOURCE_BEAN );
  TxnInfoDataSource dataBean = (TxnInfoDataSource)cachedObject;

  if ( cachedObject == null )
  {
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    dataBean = theBean.getTxnInfoDataSource();
    dataBean.getTxnInfoUIDataSource().setIndexOfFirstVisibleRow(0);
  }

  request.setAttribute( TXN_INFO_DATASOURCE_BEAN, dataBean );

    setCachedObject( info, TXN_INFO_DATASOURCE_BEAN, dataBean );
  return dataBean;
}

  protected Object getSelectColsDataSourceBean( PageInfo info ) 
  {  
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

  // Works like the other data source getters, and is shared by pages 75 and 80.
  Object cachedObject = getCachedObject( info, SELECT_COLS_DATASOURCE_BEAN );
  SelectColsDataSource dataBean = (SelectColsDataSource)cachedObject;

  if ( cachedObject == null )
  {
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    dataBean = theBean.getSelectColsDataSource();
    dataBean.getSelectColsUIDataSource().setIndexOfFirstVisibleRow(0);
  }

  request.setAttribute( SELECT_COLS_DATASOURCE_BEAN, dataBean );

    setCachedObject( info, SELECT_COLS_DATASOURCE_BEAN, dataBean );
  return dataBean;
}

  protected Object getUndropRenameDataSourceBean( PageInfo info ) 
  {  
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

  // Works like the other data source getters; setCheckBoxes writes the rename values for page 95
  // into this object.
  Object cachedObject = getCachedObject( info, UNDROP_RENAME_DATASOURCE_BEAN );
  UndropRenameDataSource dataBean = (UndropRenameDataSource)cachedObject;

  if ( cachedObject == null )
  {
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    dataBean = theBean.getUndropRenameDataSource();
    dataBean.getUndropRenameUIDataSource().setIndexOfFirstVisibleRow(0);
  }

  request.setAttribute( UNDROP_RENAME_DATASOURCE_BEAN, dataBean );

    setCachedObject( info, UNDROP_RENAME_DATASOURCE_BEAN, dataBean );
  return dataBean;
}

protected Object getRecycleBinHGrid( PageInfo info ) 
  {  
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

  // Pages 93 and 94 share one cached recycle bin grid.
  Object cachedObject = getCachedObject( info, RECYCLE_BIN_BEAN );
  RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)cachedObject;

  if ( cachedObject == null )
  {
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    recycleBinHGrid = theBean.getRecycleBinHGrid();

    // The view option is set only when the grid is first taken from the bean. Afterwards it keeps
    // whatever changeViewOption or the page entry code set.
    if (theBean.isDBA() == true)
    {
      recycleBinHGrid.setViewOption("viewDBARecycleBin");
    }
    else
    {
      recycleBinHGrid.setViewOption("viewUserRecycleBin");
    }
  }

  // Like the data sources, the grid is republished and recached on every call.
  request.setAttribute( RECYCLE_BIN_BEAN, recycleBinHGrid );

  setCachedObject( info, RECYCLE_BIN_BEAN, recycleBinHGrid );
  
  return recycleBinHGrid;
}

/**
 * the caller set the root node for this bean
 */
  protected Object getDependenciesHGrid(PageInfo info)
  {
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

    Object cachedObject = getCachedObject(info,
            DEPENDENCIES_BEAN);
    DependenciesHGrid dependenciesHGrid = (DependenciesHGrid)cachedObject;

  if ( cachedObject == null )
  {
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    // The grid is taken from the bean as is, with no root set here. Callers such as onNext and the
    // showDependencies event call resetRootNode before showing it.
    dependenciesHGrid = theBean.getDependenciesHGrid();
  }

    request.setAttribute(DEPENDENCIES_BEAN, dependenciesHGrid);

    setCachedObject(info,DEPENDENCIES_BEAN, dependenciesHGrid);

  return dependenciesHGrid;
}

  /**
   * Returns the cached select tables data source, taking it from the
   * flashback bean if none is cached.
   */
  protected Object getSelectTablesDataSourceBean( PageInfo info ) 
  {  
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

  // Works like the other data source getters, and is used by pages 73, 74, 79 and 81.
  Object cachedObject = getCachedObject( info, SELECT_TABLES_DATASOURCE_BEAN );
  SelectTablesDataSource dataBean = (SelectTablesDataSource)cachedObject;

    if ( cachedObject == null )
  {
    FlashbackBean theBean = (FlashbackBean)getBean(info);

    dataBean = theBean.getSelectTablesDataSource();
    dataBean.getSelectTablesUIDataSource().setIndexOfFirstVisibleRow(0);
  }

  request.setAttribute( SELECT_TABLES_DATASOURCE_BEAN, dataBean );

    setCachedObject( info, SELECT_TABLES_DATASOURCE_BEAN, dataBean );

  return dataBean;
  }

  protected void onGoto (PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    FlashbackBean theBean =( FlashbackBean ) getBean( info  );

  int pageNum = getPageNameIndex(info);
  // Only page 71 is handled. Tables with flashback_table move to page 73. Other table operations
  // clear the bean's temporary values, reset the recycle bin tree and its view option, and move to
  // page 94. Other object types change nothing.
  if (pageNum == 71)
  {
    if (theBean.getObjectType().equals("tables"))
    {
      if (theBean.getOperationType().equals("flashback_table"))
      {
         setPageNameIndex(info, 73);
      }
      else
      {
         theBean.resetTempValues();
         RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
         recycleBinHGrid.resetRootNode();

         if (theBean.isDBA() == true)
         {
           recycleBinHGrid.setViewOption("viewDBARecycleBin");
         }
         else
         {
           recycleBinHGrid.setViewOption("viewUserRecycleBin");
         }

         setPageNameIndex(info, 94);
      }
      // The topic is set for the new index chosen above.
      setHelpTopic(info);
    }
  }
  }

/**
 * Sorts the table and returns the page that shows the table named by the
 * "source" parameter.
 * 
 * @param exchange   The page info.
 */
  protected String handleSort( PageInfo exchange )
    throws ServletException, IOException
  {
  // The base sort runs first. The page to show is then picked from the "source" parameter, which
  // must be present. Sources not listed keep the base result.
  String result = super.handleSort( exchange );
  HttpServletRequest request = exchange.getServletRequest();

  String source = request.getParameter("source");

  if (source.equals("schemaUIDataSource")==true)
  {
  // The schema list page is returned without a help topic; setHelpTopic has no entry for it.
  result = DBJobParams.pageNames[82];
  }
  else if (source.equals("selectTableUIDataSource")==true)
  {
  result = DBJobParams.pageNames[79];
  setHelpTopic(exchange, DBJobParams.pageNames[79]);
  }
  else if (source.equals("txnInfoUIDataSource")==true)
  {
  result = DBJobParams.pageNames[77];
  setHelpTopic(exchange, DBJobParams.pageNames[77]);
  }
  else if (source.equals("rowChangesUIDataSource")==true)
  {
  result = DBJobParams.pageNames[91];
  setHelpTopic(exchange, DBJobParams.pageNames[91]);
  }
  return result;
  }

  /**
   * Handles navigation from the object type selector and paging within the
   * table named by the "source" parameter.
   */
  protected String handleGoto(PageInfo info) 
  throws ServletException, IOException
  {
  HttpServletRequest request = info.getServletRequest();

  String source = request.getParameter("source");

    // A "tableNav" request comes from the object type selector built by selectObjectType, and the
    // base class handles it.
    if (source.equals("tableNav"))
    {
      HttpSession session = request.getSession(true);
    Object defaultbean = getCachedObject(info, DEFAULT_BEAN_NAME);
    // carry the object and operation type over from the recovery bean
    if ( ( defaultbean != null ) && defaultbean instanceof RecoveryBean )
    {
      // Only when the default bean slot holds a RecoveryBean are its object and operation types
      // copied into the FlashbackBean, and the page sequence restarted. getBean skips that
      // RecoveryBean and uses or creates the FlashbackBean.
      FlashbackBean newBean = (FlashbackBean)getBean(info);
      newBean.setObjectType(((RecoveryBean)defaultbean).getObjectType());
      newBean.setOperationType(((RecoveryBean)defaultbean).getOperationType());

      // Reset the page sequence to the first page.
      resetPageSequence(info);
      clearPrevPageIndices(info);
    }
      return super.handleGoto(info);
    }
  // Form values are saved before paging, so entries on the current page survive the redisplay.
  onSubmitForm( info );

  Object sourceObject = null;
  try
  {
  // Any failure while resolving the source is rethrown as a ServletException carrying the cause's
  // text.
  sourceObject = getSourceObject(info, source);
  }
  catch (Exception ex)
  {
  ex.printStackTrace();
  throw new ServletException(ex.toString());
  }

  // An unknown source returns null, and no next page is chosen here.
  if (sourceObject == null)
  {
    return null;
  }

  TableUIDataSource tableDataSource = (TableUIDataSource) sourceObject;
                       
  // The "value" parameter is 1-based, and a missing or empty value shows the first row. Example:
  // value "21" sets the first visible row to index 20. A non-numeric value throws
  // NumberFormatException.
  tableDataSource.setIndexOfFirstVisibleRow(0);
    String strIndex = request.getParameter("value");
    if (strIndex != null && !strIndex.equals(""))
    {
      int index = Integer.parseInt(strIndex) - 1;
    tableDataSource.setIndexOfFirstVisibleRow(index);
    }

  String nextPage = null;

    // Unlisted sources redisplay the current page index.
    if (source.equals("schemaUIDataSource")==true)
    {
    nextPage = DBJobParams.pageNames[82];
    }
    else if (source.equals("selectTableUIDataSource")==true)
    {
    nextPage = DBJobParams.pageNames[79];
    setHelpTopic(info, DBJobParams.pageNames[79]);
    }
    else if (source.equals("rowChangesUIDataSource")==true)
    {
    nextPage = DBJobParams.pageNames[91];
    setHelpTopic(info, DBJobParams.pageNames[91]);
    }
    else
    {
    nextPage = DBJobParams.pageNames[getPageNameIndex(info)];
    }

  return nextPage;
}
  private boolean selectColumnsNeeded(PageInfo info) throws InternalErrorException
  { 
        return false;
  }

/* Purges the selected objects directly and then redisplays the recycle bin. */
protected String onPurge( PageInfo info ) 
{
 HttpServletRequest request = info.getServletRequest();
 FlashbackBean theBean =( FlashbackBean ) getBean( info  );
 // Purging marks the run as launched from the recycle bin. onSubmit and onCancel then keep the
 // bean, and getCancelURL returns to the recycle bin.
 theBean.setOperationType("purge_objs");
 theBean.setLaunchFromRecycleBin(true);
 Hashtable errors = new Hashtable();

 try
 {
    // submit's result replaces the empty table, and an exception becomes one entry under the
    // localized error title, as in onSubmit.
    errors = theBean.submit();
 }
 catch( Exception e )
 {
   if ( e != null )
   {
      errors.put( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("ERROR_TITLE"), e.getMessage() != null ? e.getMessage() : e.toString() );
   }
 }

 // Errors keep the current page. Success sets a confirmation message and redraws page 93 with a
 // reset tree.
 if ( errors!=null && errors.size() > 0 )
 {
    setError( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("BASIC_ERROR_MSG"), info, errors );
    setHelpTopic(info);
    return DBJobParams.pageNames[getPageNameIndex(info)];
 }

 setConfirmation(NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("AFT_PURGE_OBJ_CONFIRM_MSG"),info);

 return onRedisplayRecycleBin( info );
}

protected String onUndropFromRecycleBin( PageInfo info ) throws Exception
  {
  HttpServletRequest request = info.getServletRequest();
  // The form is copied before the bean is switched to an undrop of tables started from the recycle
  // bin.
  onSubmitForm(info);
  FlashbackBean theBean =( FlashbackBean ) getBean( info  );
  theBean.setObjectType("tables");
  theBean.setOperationType("undrop_table");
  theBean.setLaunchFromRecycleBin(true);

  // In case user launch flashback wizard in multiple windows and choose to
  // flashback multiple objects in each flashback wizard.
  if ( getCachedObject( info, FLASHBACK_BEAN_NAME ) != null )
  {
    // Reset the page sequence to the first page.
    resetPageSequence(info);
    clearPrevPageIndices(info);
  }

  // Page 94 is recorded as sequence step 1 and the sequence is set to 2. Back from the rename page
  // 95 then returns to the object selection page, even though the user came from the recycle bin.
  int firstSeq = 1;
  int pageNum = 94;
  addPageIntoPrevPageIndices(info, firstSeq, pageNum);
  setPageSequence( info, firstSeq + 1 );
  pageNum = 95;
  setPageNameIndex(info, pageNum);
  setHelpTopic(info);

  // The rename data source is filled before page 95 is returned. A failure propagates, because
  // this method declares throws Exception.
  populateUndropRenameDataSourceBean(info);
  return DBJobParams.pageNames[pageNum];
  }

  /**
   * Handles an expand, focus, expand all or collapse all event of a tree
   * table by putting a matching proxy into the request.
   * 
   * @param event
   *                The tree event name.
   * @param info
   *                The page info.
   */
  protected void onHGridEvent ( String event, PageInfo info)
  {
    onSubmitForm(info);
    HttpServletRequest request = info.getServletRequest();
    // The tree state, root and breadcrumb node come from the request. The root falls back to the
    // "_root" parameter when "root" is absent.
    String viewOption = request.getParameter("state");
    String lastRootId = request.getParameter("root");
    String breadCrumbs = request.getParameter("node");

    if (lastRootId == null)
  {
     lastRootId = request.getParameter("_root");
  }

    ClientStateHGridDataProxy proxy = null;

  // expand passes the breadcrumb node. focus uses only state and root. expandAll and collapseAll
  // pass true and false. Any other event name gets a default proxy, so a proxy is always set.
  if("expand".equals(event))
  {
  proxy = new ClientStateHGridDataProxy(viewOption, lastRootId, breadCrumbs);
  }
  else if("focus".equals(event))
  {
  proxy = new ClientStateHGridDataProxy(viewOption, lastRootId);
  }
  else if("expandAll".equals(event))
  {
  proxy = new ClientStateHGridDataProxy(
                    viewOption, lastRootId, true);
  }
  else if("collapseAll".equals(event))
  {
  proxy = new ClientStateHGridDataProxy(
                    viewOption, lastRootId, false);
  }
  else
  {
  proxy = new ClientStateHGridDataProxy();
  }

    // Breadcrumbs are turned off for every proxy, matching the default one from
    // setRequestAttributes.
    proxy.setBreadCrumbsEnabled(false);
  request.setAttribute("proxy", proxy);
}

protected String onUndropObjectsEvent ( String event, PageInfo info)
{
    HttpServletRequest request = info.getServletRequest();
  // Page 94 events default to redisplaying the current page.
  String result = DBJobParams.pageNames[getPageNameIndex(info)];

  // A search resets the tree root so that the new criteria are shown from the top.
  if (event.equals("searchAvailableTables")==true)
  {
  onSubmitForm (info);
  RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
  recycleBinHGrid.resetRootNode();

  setHelpTopic(info, DBJobParams.pageNames[94]);
  result = DBJobParams.pageNames[94];
  }
  else if (event.startsWith("viewContent")==true)
  {
  onSubmitForm ( info );
  FlashbackBean theBean = (FlashbackBean)getBean( info  );
  // Viewing contents needs flashback privilege on the target connection; without it the page stays
  // with an error.
  if (FlashbackBean.hasFlashbackPriv(theBean.getTargetConnection()) == false)
  {
     setError(
              NLSUtil.getBundle(
                 (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
                 request
              ).getString("INSUFFICIENT_PRIVILEGE_VC"),
              info);
     setHelpTopic(info);
     return result;
  }
  result = onDisplayContents(info, event, getPageNameIndex(info));
  }
  else
  {
  // Any other event is treated as a tree event on page 94.
  onHGridEvent ( event, info );
  }

  return result;
}

/**
 * Method called to perform events from the recycle bin page.
 * @param event                 The script event name.
 * @param info                  The page info.
 * @param errors                Receives the validation errors.
 * @return The next page's name.
 */

protected String onRecycleBinEvent( String event, PageInfo info, Hashtable errors ) 
          throws InternalErrorException, Exception
{
HttpServletRequest request = info.getServletRequest();
// This local proxy is not put on the request; tree events get theirs in onHGridEvent.
ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();

FlashbackBean theBean =( FlashbackBean ) getBean( info  );
// Events are matched by name. The search, view option and tree events fall through to redisplaying
// the current page index at the end. Purge and undrop validation errors are left in the caller's
// errors table, which onEvent reports after this returns.
if (event.equals("searchAvailableTables")==true)
{
onSubmitForm (info );
RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
recycleBinHGrid.resetRootNode();
}
else if (event.startsWith("viewContent")==true)
{
  onSubmitForm ( info );
  if (FlashbackBean.hasFlashbackPriv(theBean.getTargetConnection()) == false)
  {
     setError(
              NLSUtil.getBundle(
                 (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
                 request
              ).getString("INSUFFICIENT_PRIVILEGE_VC"),
              info);
     setHelpTopic(info);
     return DBJobParams.pageNames[getPageNameIndex(info)];
   }
  return onDisplayContents(info, event, getPageNameIndex(info));
}
else if (event.equals("purge") == true)
{
  onSubmitForm(info);

  // A valid purge selection does not purge yet. It sets purge_objs and shows the confirmation
  // message on page 98. The continueFromWarningPage event then runs onPurge.
  theBean.validateRecycleBinPageForPurgeEvent(errors);
  if (errors.isEmpty() == true)
  {
    theBean.setObjectType("tables");
    theBean.setOperationType("purge_objs");
    setConfirmation(theBean.getConfirmationMsg(), info);
    setHelpTopic(info);
    return DBJobParams.pageNames[98];
  }
}
else if (event.equals("cancelFromWarningPage") == true)
{
  // Declining the warning clears both launch flags and stays on the recycle bin.
  theBean.setLaunchFromRecycleBin (false);
  theBean.setLaunchFromTablesListPage (false);
}
else if (event.equals("continueFromWarningPage")==true)
{
  // The bean's operation type, set by the purge or undrop event before the warning, decides what
  // continuing does: undrop_table undrops, and anything else purges.
  if ("undrop_table".equals(theBean.getOperationType()))
  {
    return onUndropFromRecycleBin(info);
  }
  else
  {
     return onPurge(info);
  }
}
else if (event.equals("undrop") == true)
{
  onSubmitForm(info);

  // A valid undrop selection goes straight to onUndropFromRecycleBin with no warning page.
  theBean.validateRecycleBinPageForUndropEvent(errors);
  if (errors.isEmpty() == true)
  {
    theBean.setObjectType("tables");
    theBean.setOperationType("undrop_table");
    return onUndropFromRecycleBin(info);
  }
}
else if (event.equals("changeViewOption") == true)
{
  // A new view option also resets the tree root, so the grid is rebuilt for the new view.
  onSubmitForm(info);
  RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
  recycleBinHGrid.resetRootNode();
  recycleBinHGrid.setViewOption(
    request.getParameter("viewOption"));
}
else
{
  onHGridEvent ( event, info );

  }
return DBJobParams.pageNames[getPageNameIndex(info)];
}

/**
 * This method is called when user clicks on the button or link to show contents
 * of the table object.
 *
 * @param info
 *            The page info.
 * @param event
 *            The event name; the object's unique id follows the first "_".
 * @param page
 *            The current wizard page.
 * @return The page to go to next.
 */
protected String onDisplayContents(PageInfo info, String event, int page)
  { 
  // The unique id is everything after the first "_" of the event name. For "viewContent_42" it is
  // "42". With no "_", indexOf gives -1 and the whole event name is used.
  String tableName = event.substring(event.indexOf("_") + 1);
  HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    HashMap params = new HashMap();
    Hashtable errors = new Hashtable();
  String cancelURL;

  // Owner and object name are looked up in the recycle bin grid by that id, then passed through
  // toUpperCaseIfNoQuote and removeQuote before going into the URL parameters.
  RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
  params.put("sname", FlashbackBean.removeQuote(
FlashbackBean.toUpperCaseIfNoQuote(recycleBinHGrid.getOwnerByUniqueID(tableName))));
  params.put("oname", FlashbackBean.removeQuote(
FlashbackBean.toUpperCaseIfNoQuote(recycleBinHGrid.getObjectNameByUniqueID(tableName))));

  cancelURL = request.getContextPath()
   + "/console/database/rec/flashback?event=";

  // The return URL redisplays the undrop selection page for 94 or the recycle bin for 93; from any
  // other page the event value stays empty.
  if (page == 94)
  {
    cancelURL += "redisplayUndropObjPage";
  }
  else if ( page == 93 )
  {
    cancelURL += "redisplayRecycleBin";
  }

  // The same return URL, with target and type added, is stored in the cache, set on the session,
  // and sent as a parameter, so the display page can get back whichever way it reads it.
  setCachedObject( info, "cancelURL",
       ParamUtil.appendParams(
           cancelURL,
           "target,type", 
           request ) );

  session.setAttribute( "cancelURL", 
       ParamUtil.appendParams(
           cancelURL,
           "target,type", 
           request ) );
    
    
    params.put("otype","TABLE");

    // The contents page is asked to show a TABLE through its displayContents event.
    params.put("pageName", "/database/schema/displayContentsPage");
    params.put("event", "displayContents");
    // in case the User deselect the object, they can choose cancel and be
    // back on the selection page (object tree page)
    params.put("cancelURL", ParamUtil.appendParams(
           cancelURL,
           "target,type", 
           request) );

    String contextPath =
       request.getContextPath();
    
    // The forward is a redirect to the schema display page, and this wizard records page 71 while
    // the browser is away.
    String urlString = contextPath + "/console/database/schema/displayContents";    
    String path = URLUtil.getURL(urlString, params);
    path = ParamUtil.appendParams(path,"target,type",request);

    PageForward forward = new PageForward(path, true);    
    setPageForward(info,forward);
    return DBJobParams.pageNames[71];
  }

  protected String onShowRecycleBin( PageInfo info )
  {
    HttpServletRequest request = info.getServletRequest();
    FlashbackBean flashbackBean =( FlashbackBean ) getBean( info  );
    // Temporary values are cleared on the bean cached at this moment; that bean is removed just
    // below.
    flashbackBean.resetTempValues();
    HttpSession session = request.getSession(true);
   
    // In case user launch flashback wizard in multiple windows and choose to
    // flashback multiple objects in each flashback wizard.
    if ( getCachedObject( info, FLASHBACK_BEAN_NAME ) != null )
    {
      // Reset the page sequence to the first page.
      resetPageSequence(info);  
      clearPrevPageIndices(info);
    }
   
    // With the default, flashback and grid entries gone, the getRecycleBinHGrid call below makes
    // getBean build a new FlashbackBean. That call clears every wizard entry and then caches the
    // new bean, so the recycle bin always opens on fresh state.
    removeCachedObject( info, DEFAULT_BEAN_NAME );
    removeCachedObject( info, FLASHBACK_BEAN_NAME );
    removeCachedObject( info, RECYCLE_BIN_BEAN );
    // Page names are initialised before page 93 is recorded and its help topic is set.
    DBJobParams.initPageNames();
    setPageNameIndex(info, 93);
    setHelpTopic(info);
    RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
    recycleBinHGrid.resetRootNode();

    ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();

    // This returns the new bean created during the grid lookup above. The default object and
    // operation types are therefore set on the bean that later handlers use.
    FlashbackBean theBean =( FlashbackBean ) getBean( info  );
    theBean.setObjectType("tables");
    theBean.setOperationType("undrop_table");

    proxy.setBreadCrumbsEnabled(false);
    // A fresh proxy with breadcrumbs off replaces any tree state from earlier requests.
    request.setAttribute("proxy", proxy);
    return DBJobParams.pageNames[93];
  }

  protected String onFlashbackTxn( PageInfo info )
  {
    FlashbackBean flashbackBean =( FlashbackBean ) getBean( info  );
    flashbackBean.resetTempValues();
    DBJobParams.initPageNames();
    HttpServletRequest request = info.getServletRequest();
    String sname= request.getParameter("sname");
    String oname= request.getParameter("oname");

    // The table is named "schema.object" from the request. Example: sname SCOTT and oname EMP give
    // "SCOTT.EMP". Absent parameters are concatenated as the text "null".
    String tableName = sname + "." + oname;
    flashbackBean.setObjectType("tables");
    flashbackBean.setOperationType("flashback_table");
    flashbackBean.setLaunchFromTablesListPage(true);
    flashbackBean.setEvaluateTableName(tableName);
    flashbackBean.setFlashbackTablesStr(tableName);
   
    // In case user launch flashback wizard in multiple windows and choose to
    // flashback multiple objects in each flashback wizard.
    if ( getCachedObject( info, FLASHBACK_BEAN_NAME ) != null )
    {
      // Reset the page sequence to the first page.
      resetPageSequence(info);  
      clearPrevPageIndices(info);
    }
   
    // Page 73 is recorded as step 1 and the sequence becomes 2, so the run opens on page 74 and
    // Back leads to page 73.
    int firstSeq = 1;
    int pageNum = 73;
    addPageIntoPrevPageIndices( info, firstSeq, pageNum );
    setPageSequence( info, firstSeq + 1 );
    pageNum = 74;

    setPageNameIndex(info, pageNum );
    setHelpTopic(info);
    return DBJobParams.pageNames[pageNum];
  }

  protected String onFlashbackTable( PageInfo info )
{
FlashbackBean flashbackBean =( FlashbackBean ) getBean( info  );
flashbackBean.resetTempValues();
DBJobParams.initPageNames();
HttpServletRequest request = info.getServletRequest();
String sname= request.getParameter("sname");
String oname= request.getParameter("oname");

String tableName = sname + "." + oname;
flashbackBean.setObjectType("tables");
flashbackBean.setOperationType("flashback_table");
flashbackBean.setLaunchFromTablesListPage(true);
flashbackBean.setEvaluateTableName(tableName);
flashbackBean.setFlashbackTablesStr(tableName);
   
// In case user launch flashback wizard in multiple windows and choose to
// flashback multiple objects in each flashback wizard.
if ( getCachedObject( info, DEFAULT_BEAN_NAME ) != null )
{
  // Reset the page sequence to the first page.
  resetPageSequence(info);  
  clearPrevPageIndices(info);
}
   
// Unlike onFlashbackTxn, no previous page is seeded, and the run opens directly on page 73. The
// sequence reset above depends on the default bean slot rather than the flashbackBean slot.
int pageNum = 73;
setPageNameIndex(info, pageNum );
setHelpTopic(info);
return DBJobParams.pageNames[pageNum];
  }

  protected String onRedisplayRecycleBin( PageInfo info )
{
HttpServletRequest request = info.getServletRequest();
int pageNum = getPageNameIndex(info);
RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
// The tree root is reset and a fresh proxy is set, so the grid is drawn from the top after a purge
// or a return from the contents page.
recycleBinHGrid.resetRootNode();

ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
proxy.setBreadCrumbsEnabled(false);
request.setAttribute("proxy", proxy);
// The index read above is replaced; this method always records page 93.
pageNum = 93;
setPageNameIndex(info, pageNum);
setHelpTopic(info);
return DBJobParams.pageNames[pageNum];
}

  protected String onRedisplayUndropObjPage( PageInfo info )
{
HttpServletRequest request = info.getServletRequest();
int pageNum = getPageNameIndex(info);
RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
recycleBinHGrid.resetRootNode();

ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
proxy.setBreadCrumbsEnabled(false);
request.setAttribute("proxy", proxy);
// This method always records page 94, with the same tree reset as the recycle bin redisplay.
pageNum = 94;
setPageNameIndex(info, pageNum);
setHelpTopic(info);
return DBJobParams.pageNames[pageNum];
}

  protected String onSelectSchemaEvent ( PageInfo info)
{
FlashbackBean theBean = (FlashbackBean)getBean(info);
// The schema search criteria are cleared before the schema list page 82 is shown.
theBean.resetSchemaSearchCriteria();
return DBJobParams.pageNames[82];
}

  /**
   * Uses the wizard's FlashbackBean as returned by getBean. Without a saved URL, the object
   * search page is redisplayed.
   */
  protected String backToTablesListPage( PageInfo info )
{
  HttpServletRequest request = info.getServletRequest();
  FlashbackBean defaultBean = (FlashbackBean) getBean( info );
  // The URL is read before resetBean drops the bean. Without a saved URL, the object search page
  // is redisplayed with the current target and type parameters.
  String returnURL = defaultBean.getTableListURL();
  if (returnURL == null)
  {
    returnURL = new StringBuffer().append(request.getContextPath()).append("/console/database/databaseObjectsSearch?").append("event=redisplay").toString();
    returnURL = ParamUtil.appendParams(returnURL, "target,type", request);
  }

  PageForward forward = new PageForward(returnURL,true);
  setPageForward(info,forward);

  // The bean is reset and the page index forgotten after the forward is set. Null is returned
  // because the redirect decides what is shown.
  resetBean(info);
  removeCachedObject(info, "pageNameIndex");
  return (null);
}

  /**
   * Dispatches a wizard event to its handler and returns the page to show.
   *
   * @param event the action event name
   * @param info the page info
   */
protected String onEvent(String event, PageInfo info) 
                         throws ServletException, IOException
  {
  FlashbackBean theBean = null;
  String nextPage = null;
    HttpServletRequest request = info.getServletRequest();
  // getBean runs for every event, so a FlashbackBean exists before any handler.
  theBean = (FlashbackBean)getBean(info);
  // Only onRecycleBinEvent adds to this table. Entries found at the end override the chosen page
  // with the current one and show the errors.
  Hashtable externalErrsTable = new Hashtable();
  // Cancel and submit return directly. They skip the exception handling and the final help topic,
  // since their handlers set their own.
  if ( event.equals("cancel") )
  {
  return onCancel( info );
  }
  else if ( event.equals("submit") )
  {
  return onSubmit( info );
  }
  else
  {
  try
  {
    if ( event.equals("showRecycleBin") )
    {
      // Entry events start the base wizard first. The table list URL is saved after the handler,
      // so it lands on the bean that the handler may have just created. Only the recycle bin entry
      // also saves the plural name for its breadcrumb.
      super.handleStart(info);
      nextPage = onShowRecycleBin( info );
      saveTableListURL(info);
      saveTableListPluralName(info);
    }
    else if ( event.equals("flashbackTxn") )
    {
      super.handleStart(info);
      nextPage = onFlashbackTxn( info );
      saveTableListURL(info);
    }
    else if ( event.equals("flashbackTable") )
    {
      super.handleStart(info);
      nextPage = onFlashbackTable( info );
      saveTableListURL(info);
    }
    else if ( event.equals("backToTablesListPage") )
    {
      return backToTablesListPage(info);
    }
    else if ( event.equals("redisplayRecycleBin") )
    {
      nextPage = onRedisplayRecycleBin( info );
    }
    else if ( event.equals("redisplayUndropObjPage") )
    {
      nextPage = onRedisplayUndropObjPage( info );
    }
    else if ( event.equals("selectSchemaLov") )
    {
      nextPage = onSelectSchemaEvent( info );
    }
    else if ( event.equals("changeSchemaSearchCriteria") )
    {
      // The schema list is scrolled back to its first row before the new criteria are copied from
      // the form.
      theBean.getSchemaUIDataSource().setIndexOfFirstVisibleRow(0);
      onSubmitForm ( info );
      nextPage = DBJobParams.pageNames[82];
    }
    else if (event.equals("recoverDatabase"))
    {
       nextPage = onRecoverDatabase(info);
    }
    else if (event.equals("recoverObject"))
    {
       nextPage = onRecoverObject(info);
    }
    else if (event.equals("restart"))
    {
       nextPage = onRestart(info);
    }
    else if (event.equals("switchObject"))
    {
       nextPage = onSwitchObject(info);
    }
    else if (event.equals("purgeShowSQL"))
    {
       nextPage = handlePurgeShowSql(info);
    }
    else
    {
      // Events not named above are interpreted by the current page index. On pages 73, 75, 81, 83,
      // 88 and 96, an event with no matching branch leaves nextPage null.
      int pageNum = getPageNameIndex(info);
      if (pageNum == 93 )
      {
        // RecycleBin events
        nextPage = onRecycleBinEvent( event, info, externalErrsTable );
      }
      else if (pageNum == 73)
      {
        if (event.equals("selectTableLov") == true)
        {
          // Opening the table picker clears temporary values and fills the select tables data
          // source before page 79 shows.
          theBean.resetTempValues();
          populateSelectTablesDataSourceBean(info);
          nextPage = DBJobParams.pageNames[79];
        }
        else if (event.equals("searchAvailableTables") == true)
        {
          // A search scrolls the picker's table to row 0 before refilling it. A new result set
          // therefore starts at its first row, not at the old window.
          onSubmitForm (info );
          ((SelectTablesDataSource)getSelectTablesDataSourceBean( info  )).getSelectTablesUIDataSource().setIndexOfFirstVisibleRow(0);

          populateSelectTablesDataSourceBean(info);
          nextPage = DBJobParams.pageNames[79];
        }
      }
      else if (pageNum == 74 )
      {
        if (event.equals("showRowHistorySQL") == true)
        {
           onSubmitForm ( info );
           nextPage = handleShowRowHistorySql( info );
        }
        else if (event.equals("backToPrevPage" ) == true)
        {
           // Returns the page name cached as "prevPage" by onShowSql, or null when none is cached.
           nextPage = handleBackToPrevPage(info);
        }
        else if ( event.equals("cancelFromSelectColsPage") )
        {
          setPageNameIndex(info, 74);
          nextPage = DBJobParams.pageNames[74];
        }
        else if (event.equals("getMatchedRows"))
        {
         onSubmitForm ( info );
         // When no column page is needed, the event stays on page 74 whatever the count. More than
         // 1000 matched rows only adds a warning.
         if ( selectColumnsNeeded(info) )
         {
            populateSelectColsDataSourceBean(info);
            setPageNameIndex(info, 75);
            nextPage = DBJobParams.pageNames[75];
         }
         else
         {
           if (theBean.getMatchedRowsCount() > 1000)
           {
             // too many matched rows to list
             setWarning(
               NLSUtil.getBundle(
               (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
               request
               ).getString("TOO_MANY_MATCHED_ROWS"),
               info);
             nextPage = DBJobParams.pageNames[74];
           }
           else
           {
             nextPage = DBJobParams.pageNames[74];
           }
         }
        }
      }
      else if (pageNum == 80)
      {
        if (event.equals("okFromEnterColNamePage") == true)
        {
          // Only the OK event adds the entered column name to the where clause; every event on
          // page 80 returns to page 74.
          onSubmitForm(info);
          theBean.appendWhereClause(theBean.getTempColumnName());
        }

        // The index is set explicitly so that the next request is handled as page 74.
        setPageNameIndex(info, 74);
        nextPage = DBJobParams.pageNames[74];
      }
      else if (pageNum == 81)
      {
        if (event.equals("searchAvailableTables") == true)
        {
          // Works like the page 73 search, but the result stays on the add tables page 81.
          onSubmitForm (info );
          ((SelectTablesDataSource)getSelectTablesDataSourceBean( info  )).getSelectTablesUIDataSource().setIndexOfFirstVisibleRow(0);

          populateSelectTablesDataSourceBean(info);
          setPageNameIndex(info, 81);
          nextPage = DBJobParams.pageNames[81];
        }
        else if (event.equals("okFromSelectTables") == true)
        {
          // The form is copied first so that setCheckBoxes has recorded the selected rows before
          // they are added to the flashback table list.
          onSubmitForm ( info );
          ((SelectTablesDataSource)getSelectTablesDataSourceBean( info  )).addFlashbackTables();

          setPageNameIndex(info, 78);
          nextPage = DBJobParams.pageNames[78];
        }
        else if (event.equals("cancelFromSelectTables") == true)
        {
          setPageNameIndex(info, 78);
          nextPage = DBJobParams.pageNames[78];
        }
      }
      else if (pageNum == 78 && event.equals("selectTables") == true)
      {
          onSubmitForm ( info );
          // Temporary values are cleared and the picker is filled before the add tables page 81 is
          // shown.
          theBean.resetTempValues();
          populateSelectTablesDataSourceBean(info);
          setPageNameIndex(info, 81);
          nextPage = DBJobParams.pageNames[81];
      }
      else if (pageNum == 84)
      {
        // On page 84, OK returns to page 83; every other event is a tree event.
        if (event.equals("okFromShowDepend") == true)
        {
          setPageNameIndex(info, 83);
          nextPage = DBJobParams.pageNames[83];
        }
        else
        {
          onHGridEvent ( event, info);
          nextPage = DBJobParams.pageNames[getPageNameIndex(info)];
        }
      }
      else if (pageNum == 83)
      {
        if (event.equals("showDependencies") == true)
        {
          // The dependency tree root is reset before page 84, so the tree is drawn from the top.
          onSubmitForm ( info );
          ((DependenciesHGrid)getDependenciesHGrid(info)).resetRootNode();

          setPageNameIndex(info, 84);
          nextPage = DBJobParams.pageNames[84];
        }
      }
      else if ( pageNum == 85 )
      {
        // Page 85 handles only tree events and stays on the same page.
        onHGridEvent( event, info );
        nextPage = DBJobParams.pageNames[getPageNameIndex(info)];
      }
      else if ( pageNum == 75 )
      {
        // Both the cancel and continue events return to page 74; only continue copies the form.
        if (event.equals("cancelFromSelectColsPage") == true)
        {
          setPageNameIndex(info, 74);
          nextPage = DBJobParams.pageNames[74];
        }
        else if (event.equals("continueFromSelectColsPage") == true)
        {
          onSubmitForm ( info );
          setPageNameIndex(info, 74);
          nextPage = DBJobParams.pageNames[74];
        }
      }
      else if (pageNum == 76 && event.equals("getRowVersions") == true)
      {
          // Row versions are refetched for the current form values, and page 76 is redisplayed.
          onSubmitForm ( info );
          populateRowVersionsDataSourceBean( info );
          nextPage = DBJobParams.pageNames[getPageNameIndex(info)];//remain in the current page
      }
      else if ((pageNum == 76 || pageNum == 77) && event.equals("showTxnInfo") == true)
      {
          onSubmitForm ( info );

          // Transaction details need compatibility "10" or higher. Otherwise the current page
          // stays with an error. Both remaining branches load the transaction data source and move
          // to page 77.
          if (getEMConnection(info).isCompatibleVersionEqualOrHigher ("10")
                     == false )
          {
            setError(
                     NLSUtil.getBundle(
                        (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
                        request
                     ).getString("INVALID_COMPATIBLE_ERROR"),
                     info);
            nextPage = DBJobParams.pageNames[pageNum];
          }
          else if (!getEMConnection(info).isVersionEqualOrHigher("10.1.0.2")
                     && FlashbackBean.hasFlashbackTxnPriv(theBean.getTargetConnection()) )
          {
            populateTxnInfoDataSourceBean( info );
            setPageNameIndex(info, 77);
            nextPage = DBJobParams.pageNames[77];
          }
          else
          {
            populateTxnInfoDataSourceBean( info );
            setPageNameIndex(info, 77);
            nextPage = DBJobParams.pageNames[77];
          }
      }
      else if (pageNum == 77 && event.equals("ok") == true )
      {
          // OK on the transaction page returns to page 76.
          setPageNameIndex(info, 76);
          nextPage = DBJobParams.pageNames[76];
      }
      else if (pageNum  == 94)
      {
        nextPage = onUndropObjectsEvent( event, info );
      }
      else if ( pageNum ==  87 ||
      pageNum ==  91 ||
      pageNum ==  88 ||
      pageNum ==  96 )
      {
        // These checks apply to pages 87, 88, 91 and 96. The page-specific blocks below can still
        // replace nextPage for the same event.
        if (event.equals("summaryShowSQL") == true)
        {
            nextPage = handleShowSql( info );
        }
        else if (event.equals("backToPrevPage" ) == true)
        {
            nextPage = handleBackToPrevPage(info);
        }

        // Row changes are available from pages 87 and 91 only.
        if ( pageNum == 87 ||
            pageNum == 91 )
        {
          if (event.equals("summaryShowRowChanges") == true)
          {
            // A database flagged by isDB10iBeta1 needs DBA status for row changes; otherwise the
            // page stays with an error.
            if (theBean.isDB10iBeta1() == true && theBean.isDBA() == false)
            {
              setError(
                  NLSUtil.getBundle(
                     (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
                     request
                  ).getString("NO_DBA_PRIV_ERROR"),
                  info);
              nextPage = DBJobParams.pageNames[pageNum];
            }
            else
            {
              // Row changes are loaded and shown on page 91, with a warning that the tables are
              // locked.
              populateRowChangesDataSourceBean(info);
              setWarning(
                  NLSUtil.getBundle(
                     (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
                     request
                  ).getString("TABLES_LOCKED_WARNING"),
                  info);
               setPageNameIndex(info, 91);
               nextPage = DBJobParams.pageNames[91];
            }
          }
          else if (event.equals("cancelFromWarningPage") == true)
          {
            // Cancelling the warning returns to review page 87; continuing loads row changes and
            // shows page 91.
            setPageNameIndex(info, 87);
            nextPage = DBJobParams.pageNames[87];
          }
          else if (event.equals("continueFromWarningPage") == true)
          {
              populateRowChangesDataSourceBean(info);
              setPageNameIndex(info, 91);
              nextPage = DBJobParams.pageNames[91];
          }
        }
        if ( pageNum == 91 )
        {
          // Changing the tab reloads the row changes for the new selection and stays on page 91.
          if (event.equals("changeAnalyzeTab") == true)
          {
            onSubmitForm ( info );
            populateRowChangesDataSourceBean(info);
            setPageNameIndex(info, 91);
            nextPage = DBJobParams.pageNames[91];
          }
          else if (event.equals("ok") == true )
          {
            // OK leaves page 91 for page 87 with an information message about unlocking the
            // tables.
            setWarning(
                NLSUtil.getBundle(
                   (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
                   request
                ).getString("UNLOCK_TABLES_INFO"),
                info);
            setPageNameIndex(info, 87);
            nextPage = DBJobParams.pageNames[87];
          }
        }
      }
      else
      {
        nextPage = DBJobParams.pageNames[pageNum];
      }
    }
  }
  catch ( Exception e )
  {
  // Any handler exception is printed and shown as an error, and the current page index is shown
  // again.
  e.printStackTrace();
  setError( e.getMessage(), info );
  nextPage = DBJobParams.pageNames[getPageNameIndex(info)];
  }
}

  // Errors from recycle bin events override nextPage, so a failed purge or undrop validation stays
  // on page 93.
  if ( externalErrsTable != null && !externalErrsTable.isEmpty() )
  {
  setError( NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),request).getString("BASIC_ERROR_MSG"), info, externalErrsTable );
  nextPage = DBJobParams.pageNames[getPageNameIndex(info)];
  }
  // The help topic follows the page actually returned. A null or unknown name sets no topic.
  setHelpTopic(info,nextPage);
  return nextPage;
}

protected String handleShowRowHistorySql(PageInfo info)
  throws ServletException, IOException
{
   HttpServletRequest request = info.getServletRequest();

  // onShowSql caches the current page as "prevPage" and sets the back URL before the SQL page 92
  // is returned.
  onShowSql( info );

  setHelpTopic(info, DBJobParams.pageNames[92]);  
  
  return DBJobParams.pageNames[92];
}

protected String handleShowSql(PageInfo info)
  throws ServletException, IOException
{
  // Works the same way for the summary SQL page 89.
  onShowSql( info );
  setHelpTopic(info,DBJobParams.pageNames[89]);
  return DBJobParams.pageNames[89];
}

protected void onShowSql(PageInfo info) 
          throws ServletException, IOException
  {
  HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

    int pageNum = getPageNameIndex(info);

  // Storing the page name lets the backToPrevPage event, through handleBackToPrevPage, return to
  // the page that opened the SQL view.
  setCachedObject( info, "prevPage", DBJobParams.pageNames[pageNum] );

  // The back URL carries the target and type parameters along with the event.
  request.setAttribute("backURL", 
       ParamUtil.appendParams(
           getBackURL(info), 
           "target,type", 
           request) );
}

protected String getBackURL(PageInfo info)
  {
  // Example: with context path "/em" and a path of "database/rec/flashback", the result is
  // "/em/console/database/rec/flashback?event=backToPrevPage".
  return new StringBuffer()
        .append( info.getServletRequest().getContextPath() )
        .append( "/console/" )
        .append( info.getPath() )
        .append( "?event=backToPrevPage" )
        .toString();
  }

protected String handlePurgeShowSql(PageInfo info)
  throws ServletException, IOException
{
  // Page 99 is returned without a help topic being set here.
  onPurgeShowSql( info );
  return DBJobParams.pageNames[99];
}

  protected void onPurgeShowSql(PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    // The back link re-sends the purge event. onRecycleBinEvent then validates the selection again
    // and shows the purge confirmation.
    request.setAttribute("backURL",
       ParamUtil.appendParams(getPurgeBackURL(info),"target,type", request));
  }

  protected String getPurgeBackURL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // Built like getBackURL, but with the event purge.
    String path = request.getContextPath() + "/console/" + info.getPath() + "?event=purge";
    return path;
  }

protected String handleBackToPrevPage(PageInfo info)
{
    HttpServletRequest request = info.getServletRequest();
  HttpSession session = request.getSession(true);

  // Null when no page was cached, for example when the back event arrives without an earlier
  // show-SQL or confirmation step.
  return (String)getCachedObject( info, "prevPage" );
}

  protected void setShuttleSelection( PageInfo info, int pageNum ) 
  {
    HttpServletRequest request = info.getServletRequest();

    // Only page 74 has a shuttle. A missing items parameter leaves the evaluated columns
    // unchanged.
    if (pageNum == 74)
    {
      FlashbackBean theBean
        = (FlashbackBean)getBean( info );
      String itemStr = request.getParameter("tableColumns:trailing:items");

      // StringTokenizer skips empty pieces. "EMPNO;;SAL" yields two columns, each tied to the
      // table being evaluated.
      if ( itemStr != null )
      {
        // the selected column names are separated by ";"
        StringTokenizer tokens = new StringTokenizer(itemStr,";");
        Vector columns 
          = new Vector();
        TableObj tableObj = theBean.getEvaluateTable();
        while ( tokens.hasMoreTokens() == true )
        {   
          String token = tokens.nextToken();
          columns.addElement( new TabColumn( tableObj, token ) );
        }

        // The new vector replaces the whole column selection, so columns left out of the request
        // are dropped.
        theBean.setEvaluateColumns( columns );

      } 
    }
  }

  /**
   * Copies the selections of the current page from the request into the
   * beans.
   *
   * @param info       The page info.
   * @param pageNum    The current wizard page.
   */
  protected void setCheckBoxes( PageInfo info, int pageNum ) 
  {
    // Each page index copies its own selection parameters into its cached bean through that bean's
    // getter. Page 41 copies request properties onto the credentials bean, and pages 93 and 94
    // share the recycle bin grid.
    HttpServletRequest request = info.getServletRequest();

    if (pageNum == 41)
    {
       DBHostCredsBean bbean = (DBHostCredsBean)getDBHostCredsBean(info);
       if (bbean != null)
       {
         BeanUtils.setPropertiesFromRequest(bbean, request, new Hashtable());
       }
    }
    else if ((pageNum == 74))
    {
      ((MatchedRowsDataSource)getMatchedRowsDataSourceBean( info  )).setSelectedIndex(request, "matchedRowsUIDataSource");
    }
    else if ((pageNum == 80))
    {
      ((SelectColsDataSource)getSelectColsDataSourceBean( info  )).setSelectedIndex(request , "enterColUIDataSource" );
    }
    else if ((pageNum == 76))
    {
      ((RowVersionsDataSource)getRowVersionsDataSourceBean( info  )).setSelectedIndex(request, "rowVersionsUIDataSource");
    }   
    else if ((pageNum == 75))
    {
      ((SelectColsDataSource)getSelectColsDataSourceBean( info  )).setSelectedRows(request, "selectColsUIDataSource");
    }
    else if ((pageNum == 81))
    {
      ((SelectTablesDataSource)getSelectTablesDataSourceBean( info  )).setSelectedRows(request, "selectTablesUIDataSource");
    }
  else if ((pageNum == 93 || pageNum == 94) )
  {
  RecycleBinHGrid recycleBinHGrid = (RecycleBinHGrid)getRecycleBinHGrid(info);
  recycleBinHGrid.setSelectedRows(request, "recycleBin", "displayedItem");
  }
  else if (pageNum == 85)
  {
   // The dependency tree selection for page 85 is read from "dependHGrid" with the same displayed
   // item parameter as the recycle bin.
   DependenciesHGrid dependenciesHGrid = (DependenciesHGrid)getDependenciesHGrid(info);
   dependenciesHGrid.setSelectedRows(request, "dependHGrid", "displayedItem");
  }
  else if (pageNum == 95)
  {
  int len;
  UndropRenameDataSource undropRenameDataSourceBean = (UndropRenameDataSource)getUndropRenameDataSourceBean( info );

  String savedValue = request.getParameter("undropRenameUIDataSource:length");

  // The row count comes from a length parameter and defaults to 0 when absent, so no cells are
  // written. Example: length "3" copies ":2:0", ":2:1" and ":2:2". A non-numeric value throws
  // NumberFormatException.
  len = 0;
  if (savedValue != null)
  {
    len = Integer.parseInt(savedValue);
  }

  // copy the new names from column 2 of each row
  for (int i = 0; i < len; i++)
  {
    undropRenameDataSourceBean.setDataAt(i, 2, request.getParameter("undropRenameUIDataSource:2:" + Integer.toString(i)));
  }
  }
  // The shuttle is handled for every page, but it acts only on page 74.
  setShuttleSelection(info, pageNum );
  }

  /**
   * Set error bundle for error message.
   */
  public static void setError( String message, PageInfo info )
  {
    // Shortcut for a message with no per-field error entries.
    setError( message, info, new Hashtable() );
  }

  /**
   * Set error bundle for message.
   */
  public static void setError(
                                  String message,
                                  PageInfo info,
                                  Hashtable errors )
  {
    HttpServletRequest request = info.getServletRequest();

    // The caller's table is changed in place: the localized title and the message are added beside
    // any field errors. Because Hashtable keys are unique, an existing "titleText" or "mainText"
    // entry is replaced.
    errors.put( 
          "titleText", 
          NLSUtil.getBundle(
              (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
          request ).getString("ERROR_TITLE") );
    errors.put( "mainText", message );

    // Pages read errors from the "errors" request attribute, so a later setError in the same
    // request replaces this one.
    info.getServletRequest().setAttribute("errors", errors);
  }

  /**
   * Sets an information message..
   */
  public static void setInfo( String info, PageInfo pageInfo )
  {
    HttpServletRequest request;

    request = pageInfo.getServletRequest();
    // setInfo, setConfirmation and setWarning all write the "info" attribute. Within one request,
    // only the last of them is shown. setInfo stores a plain string, while the other two store a
    // title and text table.
    request.setAttribute( "info", info );
  }

  /**
   * Sets an confirmation message.
   */
  public  static void setConfirmation( String confirmation, PageInfo info )
  {
    Hashtable msgTable = new Hashtable();
    HttpServletRequest request = info.getServletRequest();

    msgTable.put( 
        "titleText", 
          NLSUtil.getBundle(
              (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
          request ).getString("CONFIRMATION") );
    // The confirmation text goes under "mainText", with the localized confirmation title.
    msgTable.put( "mainText", confirmation );

    info.getServletRequest().setAttribute("info", msgTable);
  }

  /**
   * Sets an warning message.
   */
  public  static void setWarning( String warning, PageInfo info )
  {
    Hashtable msgTable = new Hashtable();
    HttpServletRequest request = info.getServletRequest();

    msgTable.put( 
        "titleText", 
          NLSUtil.getBundle(
              (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
          request ).getString("WARNING_TITLE") );
    msgTable.put( "mainText", warning );

    // The warning uses the same "info" attribute as confirmations, so for example a warning
    // replaces a confirmation set earlier in the same request.
    info.getServletRequest().setAttribute("info", msgTable);
  }

  protected String getCancelURL( PageInfo info )
  {
    HttpServletRequest request = info.getServletRequest();
    FlashbackBean theBean = (FlashbackBean)getBean(info);
    // The recycle bin launch is checked first, so a run marked as both returns to the recycle bin.
    // A run from the table list goes to the saved URL, or to the object search page when none was
    // saved. Any other run uses the base cancel URL.
    if (theBean.isLaunchFromRecycleBin())
    {
      return ParamUtil.appendParams(
                 new StringBuffer()
                     .append( request.getContextPath() )
                     .append("/console/database/rec/flashback" )
                     .append( "?event=redisplayRecycleBin" )
                     .toString(),
                 "target,type",
                 request
               );
    }
    else if (theBean.isLaunchFromTablesListPage() == true)
    {
      String returnURL = theBean.getTableListURL();
      if (returnURL == null)
      {
        returnURL = new StringBuffer().append(request.getContextPath()).append("/console/database/databaseObjectsSearch?").append("event=redisplay").toString();
        returnURL = ParamUtil.appendParams(returnURL, "target,type", request);
      }
      return returnURL;
    }
    else
    {
      return super.getCancelURL(info);
    }
  }

public Link [] getNavigatorPath(PageInfo info)
{
HttpServletRequest request = info.getServletRequest();
HttpSession session = request.getSession(true);
Vector links = new Vector();

// This bean is built only for the check below and is never cached.
FlashbackBean theBean = new FlashbackBean();
theBean.setLocale(NLSUtil.getClientLocale(request));
// -- initMessageBundle() must be called along with theBean.setLocale();
theBean.initMessageBundle();
// Page 93 always takes the object link factory branch.
if (theBean.isLaunchFromRecycleBin() == false && getPageNameIndex(info) != 93)
{
   DBJobObjectLinkFactory.addTargetLinks(info, links);
}
else
{
   DBObjectLinkFactory.addTargetLinks(info, links);
}

// Page 93 adds a breadcrumb back to the table list before the recycle bin entry.
if (getPageNameIndex(info) == 93)
{
      FlashbackBean fBean = (FlashbackBean)getBean(info);
      String targetURL = fBean.getTableListURL();
      String plural_name = fBean.getTableListPluralName();
      // The saved URL and plural name are preferred. The request parameters are the fallback, with
      // the URL filtered through toLocalURL as when it is saved.
      if (targetURL == null)
      {
         targetURL = toLocalURL(request.getParameter("cancelURL"));
      }
 
      if (plural_name == null)
      { 
         plural_name = request.getParameter("plural_name");
      }

      // A link is added only when both the URL and the name are known. Otherwise the object search
      // result link is used, and only if a search bean is cached.
      if (targetURL != null && plural_name != null)
      {
         Link link = new Link();

         link.setName(plural_name);
         link.setText(plural_name);
  
         link.setDestination(targetURL);

         links.addElement(link);
      }  
      else
      {  
        // inherit from object search page
        DBObjectsDataSource theSearchBean = (DBObjectsDataSource)getCachedObject(info, "objectSearchBean");
        // The search bean's display name is used as a key into the database object message bundle
        // for the client locale.
        if (theSearchBean != null)
        { 
          String pluralDisplayName = theSearchBean.getDescriptor().getMCWInfo().getDisplayName();
          DBJobObjectLinkFactory.addSearchResultLink ( info, links,
               (ResourceBundle.getBundle(
                  (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                  request.getLocale() )). getString( pluralDisplayName ));
        }
      }
      // add "Recycle Bin"
      String recycleBinStr = NLSUtil.getBundle(
         (recoveryMsgClass == null ? (recoveryMsgClass = classForName("oracle.sysman.db.rsc.rec.RecoveryMsg")) : recoveryMsgClass).getName(),
         request ).getString("RECYCLE_BIN");

      // The final recycle bin entry has no destination, because it is the current page.
      Link link = new Link();
      link.setName(recycleBinStr);
      link.setText(recycleBinStr);
      links.addElement(link);
   }

   // The Vector is copied into an array sized to the number of links, in the order they were
   // added.
   Link linkArray [] = new Link [links.size()];

   links.copyInto (linkArray);

   return (linkArray);
}
  protected void setCachedObject(PageInfo info, String name, Object value)
  {
    // Entries go into the RootController cache under the RecoveryController class name, so this
    // wizard shares that namespace with the recovery wizard; handleGoto relies on this to find a
    // RecoveryBean. The session copy uses getSession(false), so a session must already exist.
    RootController.setCachedObject(info, (recoveryControllerClass == null ? (recoveryControllerClass = classForName("oracle.sysman.db.util.rec.RecoveryController")) : recoveryControllerClass).getName(), name, value);
    info.getServletRequest().getSession(false).setAttribute(name, value);
  }

  protected void removeCachedObject(PageInfo info, String name)
  {
    RootController.removeCachedObject(info, (recoveryControllerClass == null ? (recoveryControllerClass = classForName("oracle.sysman.db.util.rec.RecoveryController")) : recoveryControllerClass).getName(), name);
    info.getServletRequest().getSession(false).removeAttribute(name);
  }

  protected Object getCachedObject(PageInfo info, String name)
  {
    // The RootController cache is checked first, and the session attribute of the same name is the
    // fallback.
    Object cachedObject = RootController.getCachedObject(info, (recoveryControllerClass == null ? (recoveryControllerClass = classForName("oracle.sysman.db.util.rec.RecoveryController")) : recoveryControllerClass).getName(), name);
    if (cachedObject != null)
    {
      return cachedObject;
    }
    return info.getServletRequest().getSession(false).getAttribute(name);

  }
  


  private void setHelpTopic (PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // Uses the topic of whichever page index is currently recorded.
    int pageIndex = getPageNameIndex(info);
    setHelpTopic(info, DBJobParams.pageNames[pageIndex]);
  }


  private void setHelpTopic (PageInfo info, String pageName)
  {
    HttpServletRequest request = info.getServletRequest();

    // Names are matched against the page name table, and the first match sets the topic. An
    // unknown or null name sets nothing.
    if (DBJobParams.pageNames[73].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_tables_scn_timestamp_options_page");
    }
    else if (DBJobParams.pageNames[74].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_existing_tables_lrow_history_filter_page");
    }
    else if (DBJobParams.pageNames[76].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_tables_choose_scn_page");
    }
    else if (DBJobParams.pageNames[77].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_existing_tables_row_choose_scn_transaction_information_page");
    }
    else if (DBJobParams.pageNames[78].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_tables_flashback_tables_page");
    }
    else if (DBJobParams.pageNames[79].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_existing_tables_scn_timestamp_options_select_table_page");
    }
    else if (DBJobParams.pageNames[81].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_existing_tables_flashback_tables_add_tables_page");
    }
    else if (DBJobParams.pageNames[83].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_existing_tables_dependency_options_page");
    }
    else if (DBJobParams.pageNames[84].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_existing_tables_dependency_options_show_dependencies_page");
    }
    else if (DBJobParams.pageNames[85].equals(pageName))
    { 
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_tables_dependencies_page");
    }
    else if (DBJobParams.pageNames[87].equals(pageName))
    { 
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_tables_review_page");
    }
    else if (DBJobParams.pageNames[91].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_existing_tables_review_show_row_changes_page");
    }
    else if (DBJobParams.pageNames[92].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_existing_tables_row_history_filter_page_row_history_sql_page");
    }
    else if (DBJobParams.pageNames[93].equals(pageName))
    {
       Help.setHelpTopic(request, "oemdba_consens_recycle_bin_page");
    }
    else if (DBJobParams.pageNames[94].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_dropped_tables_dropped_objects_selection_page");
    }
    else if (DBJobParams.pageNames[95].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_dropped_tables_rename_page");
    }
    else if (DBJobParams.pageNames[96].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_flashback_dropped_tables_review_page");
    }
    else if (DBJobParams.pageNames[41].equals(pageName))
    {
       Help.setHelpTopic(request, "oembkup_cs_recovery_wizard_object_page");
    }
    else if (DBJobParams.pageNames[89].equals(pageName))
    {
       Help.setHelpTopic(request, "oemdba_consens_show_sql_wizard_page");
    }
  }


    /*
     * Loads a class by name for the cached class fields below.
     */
    static Class classForName(String s) {
        // Loads one of the bundle or controller classes whose names the class fields cache.
        try {
            return Class.forName(s);
        }
        catch(java.lang.ClassNotFoundException e) {
            // A missing class is reported as NoClassDefFoundError, an Error, so it is not caught
            // by the catch (Exception) blocks of the event handlers.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each field starts null and is filled by the inline null checks at its first use; only
     * getName of the loaded class is used.
     */
    static Class recoveryMsgClass;
    static Class commonMsgClass;
    static Class dbObjectMsgClass;

	static Class recoveryControllerClass;
    
}
