/*
 * Drives the object-privileges page for one schema object. The ObjectPrivilegeBean is built from
 * the sname, oname and otype request parameters, cached, and reused by every handler, and its data
 * source holds the privilege rows, the selection and the paging. onEvent first sets the page
 * header, then dispatches on the event name to the grant, add, revoke or revoke-option handler,
 * each of which returns the page path to show or, for grant, sets a forward. The sort, goto,
 * grant, revoke and revoke-option handlers call onSubmitForm first, so selections, grant
 * checkboxes and cascade/force choices posted from the current page are written into the cached
 * bean before anything acts on it.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.schema.ObjectPrivilegeBean;
import oracle.sysman.emo.adm.schema.ObjectPrivilegesDataSource;
import oracle.sysman.emo.util.UIXDataSource;

/**
 *   This is the controller class for the page "Object Privileges"
 *
 */

public class ObjectPrivsController extends DBController
{
  /**
   * Cache key for the bean; resetBean removes it, so the next getObjectPrivBean call builds and
   * initializes a new bean.
   */
  private static final String OBJ_PRIV_BEAN = "objPrivBean";
  /**
   * Request attribute under which setRequestAttributes exposes the privilege data source to the
   * page.
   */
  private static final String OBJ_PRIV_DS = "objPrivsDS";
  
  // DML/Query Related Methods - begin
  protected Object getBean(PageInfo pPageInfo)
  {
    return getObjectPrivBean(pPageInfo);
  }

  protected void setRequestAttributes(PageInfo pPageInfo)
  {
    super.setRequestAttributes(pPageInfo);
    HttpServletRequest lRequest = pPageInfo.getServletRequest();
    // Both attributes come from the cached bean, so if nothing is cached yet this builds and
    // initializes it.
    lRequest.setAttribute(OBJ_PRIV_DS, getObjectPrivilegesDS(pPageInfo));
    lRequest.setAttribute("objectBean", getObjectPrivBean(pPageInfo));
  }

  /**
   * Read straight from the request, not from the cached bean; each of these three getters returns
   * null when its parameter is absent.
   */
  protected String getSchemaName(PageInfo pPageInfo)
  {
    return (pPageInfo.getServletRequest()).getParameter("sname");
  }

  protected String getObjectName(PageInfo pPageInfo)
  {
    return (pPageInfo.getServletRequest()).getParameter("oname");
  }

  protected String getObjectType(PageInfo pPageInfo)
  {
    return (pPageInfo.getServletRequest()).getParameter("otype");
  }

  protected void resetBean(PageInfo pPageInfo)
  {
    super.resetBean(pPageInfo);
    removeCachedObject(pPageInfo, OBJ_PRIV_BEAN);
  }

  /**
   * Returns the cached bean when one exists. Otherwise it builds one from the three request
   * parameters, gives it the connection and the client locale, initializes it and caches it. It
   * never returns null, because any failure is thrown instead.
   */
  protected ObjectPrivilegeBean getObjectPrivBean(PageInfo pPageInfo)
  {
    HttpServletRequest pRequest   = pPageInfo.getServletRequest();
    String             lSchName   = pRequest.getParameter("sname");
    String             lObjName   = pRequest.getParameter("oname");
    String             lObjType   = pRequest.getParameter("otype");
    ObjectPrivilegeBean lObjPrivBean = (ObjectPrivilegeBean) getCachedObject(pPageInfo, OBJ_PRIV_BEAN);

    if (lObjPrivBean != null)
    {
      return lObjPrivBean;
    }

    try
    {
      lObjPrivBean = new ObjectPrivilegeBean(lSchName, lObjName, lObjType);
      lObjPrivBean.setEMConnection(getEMConnection(pPageInfo));
      lObjPrivBean.setLocale(NLSUtil.getClientLocale(pRequest));
      // If initialize or any setter throws AdminObjectException, it is rethrown unchecked and
      // nothing is cached.
      lObjPrivBean.initialize();
    }
    catch (AdminObjectException e)
    {
      throw new RuntimeException(e);
    }
    setCachedObject(pPageInfo, OBJ_PRIV_BEAN, lObjPrivBean);
    // A second key for the same instance; this class's resetBean removes only OBJ_PRIV_BEAN
    // itself.
    setCachedObject(pPageInfo, "mainEmoBean", lObjPrivBean);

    return lObjPrivBean;
  }

  protected ObjectPrivilegesDataSource getObjectPrivilegesDS(PageInfo pPageInfo)
  {
    ObjectPrivilegeBean lBean = getObjectPrivBean(pPageInfo);
    return lBean.getPrivsDataSource();
  }

  /**
   * Chooses what to save by pageName: the main page posts the selection and the grant checkboxes,
   * and the delete-options page posts cascade and force. Any other page saves nothing. Returns
   * null when there is no data source, otherwise an empty Hashtable, which onDeletePrivilege fills
   * with errors.
   */
  protected Hashtable onSubmitForm(PageInfo pPageInfo)
  {
    HttpServletRequest lRequest       = pPageInfo.getServletRequest();
    String             lCurrentPage   = lRequest.getParameter("pageName");
    Hashtable          lErrorsDetails = new Hashtable();
    ObjectPrivilegesDataSource lPrivsDS = getObjectPrivilegesDS(pPageInfo);

    if (lPrivsDS == null)
    {
      return null;
    }
    // A missing pageName becomes "", so the equals calls below cannot fail and neither branch
    // runs.
    if (lCurrentPage == null)
    {
      lCurrentPage = "";
    }
    if (lCurrentPage.equals("/database/schema/objPrivsMainPage"))
    {
      saveMultipleSelection(pPageInfo, lPrivsDS, "objPrivsTable");
      saveCheckboxValuesOnTable(pPageInfo, lPrivsDS, "objPrivsTable");
    }
    else if (lCurrentPage.equals("/database/schema/objPrivsDeleteOptionsPage"))
    {
      saveDeleteOptions(pPageInfo, lPrivsDS);
    }
    return lErrorsDetails;
  }

  /**
   * Saves the posted state, then sorts only when the event came from objPrivsTable and carries a
   * column index in value.
   */
  protected String handleSort(PageInfo pPageInfo) throws ServletException, IOException
  {
    onSubmitForm(pPageInfo);
    HttpServletRequest lRequest = pPageInfo.getServletRequest();
    String             lSource   = lRequest.getParameter("source");

    if (lSource != null && lSource.equals("objPrivsTable"))
    {
      ObjectPrivilegesDataSource lPrivsDS     = getObjectPrivilegesDS(pPageInfo);
      String                     lColumnIndex = lRequest.getParameter("value");

      if (lColumnIndex != null)
      {
        // A non-numeric value throws NumberFormatException from parseInt.
        int    lIndex         = Integer.parseInt(lColumnIndex);
        String lSortingStatus = lPrivsDS.getColumnSortingStatusString(lIndex);

        // The second argument is false only when the column currently reports "ascending"; an
        // unsorted column or any other status passes true.
        lPrivsDS.sort(lIndex, lSortingStatus == null ||
                      !lSortingStatus.equals("ascending"));
      }
    }
    // Shows again the page the request came from.
    return lRequest.getParameter("pageName");
  }

  protected String handleGoto(PageInfo pPageInfo) throws ServletException, IOException
  {
    onSubmitForm(pPageInfo);
    HttpServletRequest lRequest = pPageInfo.getServletRequest();
    String             lSource   = lRequest.getParameter("source");

    // The value parameter holds the new 1-based start index; saveMultipleSelection subtracts 1
    // from it to get row offsets.
    if (lSource != null && lSource.equals("objPrivsTable"))
    {
      ObjectPrivilegesDataSource lPrivsDS     = getObjectPrivilegesDS(pPageInfo);
      String                     lGoToIndex   = lRequest.getParameter("value");

      if (lGoToIndex != null)
      {
        lPrivsDS.setStartIndex(Integer.parseInt(lGoToIndex));
      }
      else
      {
        // With no value, paging returns to the first row.
        lPrivsDS.setStartIndex(1);
      }
    }
    return lRequest.getParameter("pageName");
  }

  //   This method handles events that are taking place in this page
  protected String onEvent(String pEvent, PageInfo pPageInfo) throws ServletException, IOException
  {
    HttpServletRequest  lRequest      = pPageInfo.getServletRequest();
    ObjectPrivilegeBean lObjPrivBean  = getObjectPrivBean(pPageInfo);
    String              lReturnedPage = null;

    // A null return means no page was chosen. This happens for an empty event, for grantNewPriv
    // (which sets a PageForward instead) and for any event not listed below.
    if (lObjPrivBean == null || pEvent == null || pEvent.equals(""))
    {
      return null;
    }

    Class dbObjectMsgClass = null;

    // The OBJ_PRIVS_HEADER template is filled with the localized object type and "schema.object",
    // for example "APP.ORDERS". The first ternary loads DBObjectMsg and stores it in the local,
    // and the second ternary reuses the stored class.
    lObjPrivBean.setHeader(new MessageFormat(lObjPrivBean.getNLSMsg((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass).getName(), "OBJ_PRIVS_HEADER")).
                                          format(new Object[]{lObjPrivBean.getNLSMsg((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
                                              : dbObjectMsgClass).getName(), lObjPrivBean.getObjectType()),
                                                              lObjPrivBean.getSchemaName() + "." + lObjPrivBean.getObjectName()
                                          }));
    // Opening the page and cancelling an operation both lead to the main page.
    if (pEvent.equals("objectPrivilege"))
    {
      lReturnedPage = "/database/schema/objPrivsMainPage";
    }
    else if (pEvent.equals("cancelOp"))
    {
      lReturnedPage = "/database/schema/objPrivsMainPage";
    }
    else if (pEvent.equals("grantNewPriv"))
    {
      onGrantingPrivilege(pPageInfo);
    }
    else if (pEvent.equals("addNewPriv"))
    {
      lReturnedPage = onAddingNewPrivs(pPageInfo);
    }
    else if (pEvent.equals("revokePriv"))
    {
      lReturnedPage = onDeletePrivilege(pPageInfo);
    }
    else if (pEvent.equals("applyRevokeOption"))
    {
      lReturnedPage = onApplyRevokeOption(pPageInfo);
    }

    return lReturnedPage;
  }

  /**
   * Fills SUCCESS_MOD_OBJ_PRIVILEGE with the raw object type and "schema.object"; unlike the
   * header, the type is not looked up in the bundle.
   */
  protected String getModifyMessage(PageInfo pPageInfo)
  {
    HttpServletRequest lRequest   = pPageInfo.getServletRequest();
    Class dbObjectMsgClass = null;
    ResourceBundle lMessageBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass).getName(), lRequest);
    MessageFormat  lMessageTemplate = new MessageFormat(lMessageBundle.
      getString("SUCCESS_MOD_OBJ_PRIVILEGE"));
    ObjectPrivilegeBean lPrivBean = getObjectPrivBean(pPageInfo);

    return lMessageTemplate.
      format(new Object[]{lPrivBean.getObjectType(),
             lPrivBean.getSchemaName() + "." + lPrivBean.getObjectName()});
  }

  /**
   * Merges the rows checked on the displayed page into the data source's selection set, which
   * holds absolute row indexes across all pages. The offset is the start index minus 1.
   */
  private void saveMultipleSelection(PageInfo        pPageInfo,
                                     UIXDataSource   pUIXDS,
                                     String          pTableName)
  {
    HttpServletRequest pRequest = pPageInfo.getServletRequest();
    String lTotalOnPage   = pRequest.getParameter(pTableName+":length");
    // With no length parameter the table was not posted, and the selection is left as it was.
    if (lTotalOnPage == null)
    {
       return;
    }
    int[] lCurSelRows = SelectionUtils.getSelectedIndices(new
                       ServletRequestDataSet(pRequest, pTableName));
    int    lStartFrom = pUIXDS.getStartIndex() - 1;
    String lParam     ;

    if (lCurSelRows.length == 0)
    {
      // Remove everything from selection on this page.
      for (int lIdx = lStartFrom; lIdx < lStartFrom + Integer.parseInt(lTotalOnPage); lIdx++)
      {
        pUIXDS.getSelectedIndexes().remove(new Integer(lIdx));
      }
    }
    else
    {
      // Clear this page's selection first so rows unchecked on this page are dropped.
      for (int lIdx = lStartFrom; lIdx < lStartFrom + Integer.parseInt(lTotalOnPage); lIdx++)
      {
        pUIXDS.getSelectedIndexes().remove(new Integer(lIdx));
      }
      String lActualIdxStr;
      for (byte lIdx = 0; lIdx < lCurSelRows.length; lIdx++)
      {
        // For selected index n, the parameter "objPrivsTable:selected:n" holds that row's position
        // on the page; rows without it are skipped.
        lParam = (new StringBuffer()).append(pTableName).append(":selected:").toString();
        lParam = (new StringBuffer()).append(lParam).append(lCurSelRows[lIdx]).toString();
        lActualIdxStr = pRequest.getParameter(lParam);
        if (lActualIdxStr != null)
        {
          // For example, with start index 11 and length 10, indexes 10 to 19 were cleared above,
          // and a posted position of 2 becomes absolute index 12.
          Integer lActualIdx = new Integer(Integer.parseInt(lActualIdxStr) + lStartFrom);

          // The contains check keeps an index from being added to the selection twice.
          if (!pUIXDS.getSelectedIndexes().contains(lActualIdx))
          {
            pUIXDS.getSelectedIndexes().add(lActualIdx);
          }
        }
      }
    }
  }

  /**
   * Sets column 3 of each posted row to whether its "table:grant:i" checkbox parameter was sent.
   * Under HTML form rules an unchecked box is not submitted, so a missing parameter means false. i
   * runs from 0 to length−1 and is passed as it is.
   */
  private void saveCheckboxValuesOnTable(PageInfo                   pPageInfo,
                                         ObjectPrivilegesDataSource pPrivsDS,
                                         String                     pTableName)
  {
    HttpServletRequest lRequest = pPageInfo.getServletRequest();
    String             lRows    = lRequest.getParameter(pTableName+":length");

    if (lRows != null)
    {
      int    lTotalRows = Integer.parseInt(lRows);
      String lParamName;
      String lParamValue;

      for (int lIdx = 0; lIdx < lTotalRows; lIdx++)
      {
        lParamName = (new StringBuffer()).append(pTableName).append(":grant:").append(lIdx).toString();
        lParamValue = lRequest.getParameter(lParamName);
        pPrivsDS.setBooleanValueCell(lIdx, 3, new Boolean(lParamValue != null));
      }
    }
  }

  private void saveDeleteOptions(PageInfo                   pPageInfo,
                                 ObjectPrivilegesDataSource pPrivsDS)
  {
    HttpServletRequest  lRequest = pPageInfo.getServletRequest();
    ObjectPrivilegeBean lBean    = getObjectPrivBean(pPageInfo);
    String              lCascade = lRequest.getParameter("cascade");
    String              lForce   = lRequest.getParameter("force");

    // Each flag is a presence test, so any submitted value turns it on.
    lBean.setRevokeCascadeOption(lCascade != null);
    lBean.setRevokeForceOption(lForce != null);
  }

  /**
   * Saves the form state, then forwards to grantObjPrivs. The URL carries the object identity, a
   * cancel URL, the event and the page name, plus target and type copied from this request.
   */
  private void onGrantingPrivilege(PageInfo pPageInfo)
  {
    HttpServletRequest  lRequest       = pPageInfo.getServletRequest();
    String              lUrl           = null;
    PageForward         lForward       = null;
    ObjectPrivilegeBean lObjPrivBean;

    onSubmitForm(pPageInfo);
    lObjPrivBean  = getObjectPrivBean(pPageInfo);
    if (lObjPrivBean == null)
    {
      return;
    }
    HashMap lParams = new HashMap();
    lParams.put("sname",lObjPrivBean.getSchemaName());
    lParams.put("oname",lObjPrivBean.getObjectName());
    lParams.put("otype",lObjPrivBean.getObjectType());
    // The cancel URL comes back here with event cancelOp, which onEvent maps to the main page.
    lParams.put("cancelURL", getOperationCancelUrl(pPageInfo));
    lParams.put("event", "grantPrivilege");
    lParams.put("pageName","/database/schema/grantPrivileges");
    lUrl = lRequest.getContextPath() + "/console/database/schema/grantObjPrivs";
    lUrl = URLUtil.getURL(lUrl, lParams);
    lUrl = ParamUtil.appendParams(lUrl,"target,type",lRequest);
    // goto the "Grant Privilege Page"
    lForward = new PageForward(lUrl, true);
    setPageForward(pPageInfo, lForward);
  }

  protected String onAddingNewPrivs(PageInfo pPageInfo)
  {
    ObjectPrivilegeBean  lObjPrivBean = getObjectPrivBean(pPageInfo);

    if (lObjPrivBean != null)
    {
      Vector  lNewPrivs;
      String  lObjectType = lObjPrivBean.getObjectType();

      lNewPrivs = (Vector)getCachedObject(pPageInfo,"",lObjectType+"@@newPrivs");
      if (lNewPrivs != null)
      {
        lObjPrivBean.addRowsInFront(lNewPrivs);
      }
    }
    return "/database/schema/objPrivsMainPage";
  }

  /**
   * With nothing selected, titleText and mainText error messages are put into the table from
   * onSubmitForm, which is then exposed as the "errors" request attribute, and the main page stays
   * shown. When the data source asks for delete options, the header is changed and the options
   * page is returned without removing any rows. Otherwise the selected rows are removed at once.
   */
  protected String onDeletePrivilege(PageInfo pPageInfo)
  {
    Hashtable  lErrorsDetails = onSubmitForm(pPageInfo);
    HttpServletRequest         lRequest = pPageInfo.getServletRequest();
    ObjectPrivilegesDataSource lPrivsDS = getObjectPrivilegesDS(pPageInfo);
    Class  dbObjectMsgClass = null;
    if (lPrivsDS.getSelectedIndexes().size() == 0)
    {
      lErrorsDetails.put("titleText", getObjectPrivBean(pPageInfo).getNLSMsg((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
          : dbObjectMsgClass).getName(), "ERRORS"));
      lErrorsDetails.put("mainText",getObjectPrivBean(pPageInfo).getNLSMsg((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
          : dbObjectMsgClass).getName(), "ERROR_SELECT_VALUES"));
      lRequest.setAttribute("errors",lErrorsDetails);
    }
    else
    {
      if (lPrivsDS.needDeleteOptions())
      {
        ObjectPrivilegeBean lBean = getObjectPrivBean(pPageInfo);

        lBean.setHeader(lBean.getNLSMsg((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
            : dbObjectMsgClass).getName(), "REVOKE_OBJ_PRIV_OPTION_HDR"));
        return "/database/schema/objPrivsDeleteOptionsPage";
      }
      lPrivsDS.removeSelectedRows();
      // Resets paging to the top, so the start index refers to the shortened list from its first
      // row.
      lPrivsDS.setStartIndex(1);
    }
    return "/database/schema/objPrivsMainPage";
  }

  /**
   * Reached from the options page; onSubmitForm stores cascade and force on the bean before the
   * selected rows are removed.
   */
  private String onApplyRevokeOption(PageInfo pPageInfo)
  {
    onSubmitForm(pPageInfo);
    ObjectPrivilegesDataSource lPrivsDS = getObjectPrivilegesDS(pPageInfo);

    if (lPrivsDS != null)
    {
      lPrivsDS.removeSelectedRows();
      lPrivsDS.setStartIndex(1);
    }
    return "/database/schema/objPrivsMainPage";
  }

  protected void onRevert(PageInfo pPageInfo) throws ServletException, IOException
  {
    super.onRevert(pPageInfo);
    ObjectPrivilegesDataSource lPrivsDS = getObjectPrivilegesDS(pPageInfo);
    if (lPrivsDS != null)
    {
      // After the inherited revert, paging returns to the first row.
      lPrivsDS.setStartIndex(1);
    }
  }

  /**
   * Returns "" only when there is no bean; otherwise builds the objectPrivs URL with the object
   * identity, event cancelOp, and the target and type parameters of this request.
   */
  private String getOperationCancelUrl(PageInfo pPageInfo)
  {
    HttpServletRequest  lRequest = pPageInfo.getServletRequest();
    String              lUrl     = "";
    HashMap             lParams  = null;
    ObjectPrivilegeBean lBean    = getObjectPrivBean(pPageInfo);

    if (lBean == null)
    {
      return lUrl;
    }
    lUrl = lRequest.getContextPath();
    lUrl += "/console/database/schema/objectPrivs";
    lParams = new HashMap();
    lParams.put("sname",lBean.getSchemaName());
    lParams.put("oname",lBean.getObjectName());
    lParams.put("otype",lBean.getObjectType());
    lParams.put("event","cancelOp");
    lUrl = URLUtil.getURL(lUrl,lParams);
    lUrl = ParamUtil.appendParams(lUrl,"target,type",lRequest);
    return lUrl;
  }

  /**
   * The breadcrumb is built from the target links, the search result link and a plain link
   * labelled with the bean header set in onEvent. On the delete-options page null is returned
   * instead.
   */
  public Link[] getNavigatorPath(PageInfo pPageInfo)
  {
    String fileName = pPageInfo.getFileName();
    if ((fileName == null) || (!fileName.equals("/database/schema/objPrivsDeleteOptionsPage")))
    {
    	HttpServletRequest lRequest   = pPageInfo.getServletRequest();
    	Vector             lLinks     = new Vector();
    
    	DBObjectLinkFactory.addTargetLinks(pPageInfo, lLinks);
    	DBObjectLinkFactory.addSearchResultLink(pPageInfo, lLinks);
      Class dbObjectMsgClass = null;
    
    
    	ResourceBundle lBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? 
    					(dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
    					: dbObjectMsgClass).getName(), lRequest);
    	DBObjectLinkFactory.addPlainLink(lLinks, getObjectPrivBean(pPageInfo).getHeader());
    	Link[] lPath  = new Link[lLinks.size()];
    
    	lLinks.copyInto(lPath);
    	return lPath;
    } else return null;
  }

  protected String getHelpTopic(PageInfo pPageInfo)
  {
    return "oemdba_consens_object_privileges_on_table_page";
  }
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError with the same message, so callers need
   * no checked-exception handling.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
