/*
 * Turns a choice from a security object page's operations menu into a page forward. onOperationsGo
 * reads the main bean and the otype and oname request parameters, builds a parameter map for the
 * object type's descriptor URL (or for the dependencies page), and hands the finished URL to
 * setPageForward. getViewEditCancelUrl builds the return URL passed along as cancelURL and
 * backURL, choosing view or edit through isObjectInViewMode. Several choices refuse an object
 * whose oname parameter is PUBLIC: they store an info message in the request and return the
 * current pageName instead of forwarding. The two static Class fields are filled lazily by
 * classForName and are used only to name resource bundles.
 */
package oracle.sysman.db.adm.sec;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;

public class SecurityObjectController extends DBController
{
  /**
   * Filled on the first PUBLIC refusal and reused afterwards; only its name is used, as a bundle
   * base name.
   */
  static Class userMsgClass;
  static Class dbObjectMsgClass;

  /**
   * Returns the page name to render again, or null when a forward has been set or an exception was
   * recorded. A null main bean short-circuits to the pageName parameter before any operation is
   * read.
   */
  protected String onOperationsGo(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    DBObject mainBean = null;
    Object mainObj = getMainBean(pageInfo);
    if (mainObj == null)
      return request.getParameter("pageName");
    if ((mainObj instanceof DBObject)) {
      mainBean = (DBObject)mainObj;
    }
    String objName = mainBean.getName();
    String objType = request.getParameter("otype");
    // The descriptor for otype supplies the base URL for every branch except SHOW_DEPENDENCIES.
    DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(objType);

    // Computed before branching so every choice sends the user back to the same view or edit page.
    String backUrl = getViewEditCancelUrl(pageInfo);

    // oname, cancelURL and otype go to every target; the branches add keys or overwrite these
    // ones.
    HashMap paramTable = new HashMap();
    String pageUrl = "";

    paramTable.put("oname", objName);
    paramTable.put("cancelURL", backUrl);
    paramTable.put("otype", objType);

    String selectedOper = request.getParameter("selectedOperationChoice");
    try
    {
      // With no choice submitted nothing is forwarded, and the method falls through to return
      // null.
      if (selectedOper != null) {
        // Recorded as prevEvent before branching, so it is stored even when the branch then
        // refuses PUBLIC or throws.
        setCachedObject(pageInfo, "prevEvent", selectedOper);
        if (selectedOper.equals("EXPIREPASSWD")) {
          paramTable.put("event", "expirepasswd");
          paramTable.put("backURL", backUrl);
          paramTable.put("pageName", request.getParameter("pageName"));

          pageUrl = request.getContextPath() + desc.getUrl();

          // The PUBLIC check reads oname from the request rather than from mainBean. On a match no
          // forward is set and the user stays on pageName with the info message, even though
          // pageUrl is already computed.
          if ("PUBLIC".equals(pageInfo.getServletRequest().getParameter(
            "oname"))) {
            // The body text comes from the UserMsg bundle in the request locale, while the title
            // below is resolved through NLSUtil from the request itself.
            ResourceBundle userRsc = 
              ResourceBundle.getBundle((userMsgClass == null ? (userMsgClass = classForName("oracle.sysman.db.rsc.sec.UserMsg")) : 
              userMsgClass).getName(), 
              pageInfo.getServletRequest().getLocale());
            Hashtable info = new Hashtable();
            info.put(
              "titleText", 
              NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : 
              dbObjectMsgClass).getName(), 
              pageInfo.getServletRequest()).getString("INFORMATION"));
            info.put("mainText", 
              userRsc.getString("NO_OP_ON_PUBLIC_USER_GRP"));
            // Kept as a request attribute, so the message lasts only for the rendering of this
            // request.
            pageInfo.getServletRequest().setAttribute("info", info);
            return request.getParameter("pageName");
          }
        }
        else if (selectedOper.equals("GENERATE_DDL")) {
          // Unlike expire, lock and unlock, no pageName is passed on, so the DDL page receives
          // only backURL and cancelURL for returning.
          paramTable.put("event", "showDDL");
          paramTable.put("backURL", backUrl);

          pageUrl = request.getContextPath() + desc.getUrl();
          if ("PUBLIC".equals(pageInfo.getServletRequest().getParameter(
            "oname"))) {
            ResourceBundle userRsc = 
              ResourceBundle.getBundle((userMsgClass == null ? (userMsgClass = classForName("oracle.sysman.db.rsc.sec.UserMsg")) : 
              userMsgClass).getName(), 
              pageInfo.getServletRequest().getLocale());
            Hashtable info = new Hashtable();
            info.put(
              "titleText", 
              NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : 
              dbObjectMsgClass).getName(), 
              pageInfo.getServletRequest()).getString("INFORMATION"));
            info.put("mainText", 
              userRsc.getString("NO_OP_ON_PUBLIC_USER_GRP"));
            pageInfo.getServletRequest().setAttribute("info", info);
            return request.getParameter("pageName");
          }
        }
        else if (selectedOper.equals("CREATE_LIKE")) {
          paramTable.put("event", "createLike");
          // otype is put again with the value it already holds; createLike gets no backURL and no
          // pageName.
          paramTable.put("otype", objType);

          pageUrl = request.getContextPath() + desc.getUrl();
        }
        else if (selectedOper.equals("LOCK_USER")) {
          paramTable.put("event", "lockUser");
          paramTable.put("backURL", backUrl);
          paramTable.put("pageName", request.getParameter("pageName"));

          pageUrl = request.getContextPath() + desc.getUrl();
          if ("PUBLIC".equals(pageInfo.getServletRequest().getParameter(
            "oname"))) {
            ResourceBundle userRsc = 
              ResourceBundle.getBundle((userMsgClass == null ? (userMsgClass = classForName("oracle.sysman.db.rsc.sec.UserMsg")) : 
              userMsgClass).getName(), 
              pageInfo.getServletRequest().getLocale());
            Hashtable info = new Hashtable();
            info.put(
              "titleText", 
              NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : 
              dbObjectMsgClass).getName(), 
              pageInfo.getServletRequest()).getString("INFORMATION"));
            info.put("mainText", 
              userRsc.getString("NO_OP_ON_PUBLIC_USER_GRP"));
            pageInfo.getServletRequest().setAttribute("info", info);
            return request.getParameter("pageName");
          }
        }
        else if (selectedOper.equals("UNLOCK_USER")) {
          paramTable.put("event", "unlockUser");
          paramTable.put("backURL", backUrl);
          paramTable.put("pageName", request.getParameter("pageName"));

          pageUrl = request.getContextPath() + desc.getUrl();
          if ("PUBLIC".equals(pageInfo.getServletRequest().getParameter(
            "oname"))) {
            ResourceBundle userRsc = 
              ResourceBundle.getBundle((userMsgClass == null ? (userMsgClass = classForName("oracle.sysman.db.rsc.sec.UserMsg")) : 
              userMsgClass).getName(), 
              pageInfo.getServletRequest().getLocale());
            Hashtable info = new Hashtable();
            info.put(
              "titleText", 
              NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : 
              dbObjectMsgClass).getName(), 
              pageInfo.getServletRequest()).getString("INFORMATION"));
            info.put("mainText", 
              userRsc.getString("NO_OP_ON_PUBLIC_USER_GRP"));
            pageInfo.getServletRequest().setAttribute("info", info);
            return request.getParameter("pageName");
          }
        }
        else if (selectedOper.equals("SHOW_GRANTEES")) {
          // sname is copied from the request as is, and cancelURL is rewritten with the same
          // backUrl it already held.
          paramTable.put("sname", request.getParameter("sname"));
          paramTable.put("event", "showgrantees");
          paramTable.put("cancelURL", backUrl);

          pageUrl = request.getContextPath() + desc.getUrl();
        }
        else if (selectedOper.equals("SHOW_DEPENDENCIES")) {
          // The target is a fixed showdep URL rather than the descriptor's, with pageName naming
          // the dependencies page.
          paramTable.put("pageName", "/database/showdep/showDependencies");
          paramTable.put("event", "go");

          // A missing target or type becomes an empty string, so the map never holds null for
          // these keys.
          String targetValue = "";
          if (request.getParameter("target") != null) {
            targetValue = request.getParameter("target");
          }
          String typeValue = "";
          if (request.getParameter("type") != null) {
            typeValue = request.getParameter("type");
          }
          paramTable.put("target", targetValue);
          paramTable.put("type", typeValue);

          pageUrl = 
            request.getContextPath() + "/console/database/showdep/showdep";
        }
        // A choice that matches no branch reaches this point with pageUrl still empty.
        String url = URLUtil.getURL(pageUrl, paramTable);

        // target and type from the request are appended the same way as in getViewEditCancelUrl.
        String finalUrl = ParamUtil.appendParams(url, "target,type", 
          request);

        setPageForward(pageInfo, new PageForward(finalUrl, true));
      }
    }
    catch (Exception ex) {
      // Any exception from descriptor lookup, bundle lookup or URL building becomes request
      // attributes, with the selected choice as the error title, and no forward is set.
      request.setAttribute("operation_failed", ex.toString());
      Hashtable errors = new Hashtable();
      errors.put("titleText", selectedOper);
      errors.put("mainText", ex.toString());
      request.setAttribute("errors", errors);
      return null;
    }

    return null;
  }

  /**
   * Returns the pageName parameter when there is no main bean, and an empty string when the bean
   * is not a DBObject. Otherwise it returns the descriptor URL with oname, otype and event, plus
   * target and type. For example, pageName /database/security/role/viewRolePage gives event=view.
   */
  protected String getViewEditCancelUrl(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    DBObject mainBean = null;
    Object mainObj = getMainBean(pageInfo);
    if (mainObj == null)
      return request.getParameter("pageName");
    if ((mainObj instanceof DBObject)) {
      mainBean = (DBObject)mainObj;
    }
    if (mainBean == null) {
      return "";
    }

    String objType = request.getParameter("otype");
    String objName = mainBean.getName();

    DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(objType);
    String url = request.getContextPath() + desc.getUrl();

    HashMap paramTable = new HashMap();
    paramTable.put("oname", objName);
    paramTable.put("otype", objType);
    paramTable.put("event", isObjectInViewMode(pageInfo) ? "view" : "edit");

    String resultURL = URLUtil.getURL(url, paramTable);
    resultURL = ParamUtil.appendParams(resultURL, "target,type", request);
    return resultURL;
  }

  /**
   * A null pageName counts as empty and so as edit mode. Any page other than the four view pages
   * listed, edit pages included, yields false.
   */
  protected boolean isObjectInViewMode(PageInfo pageInfo)
  {
    String pageName = pageInfo.getServletRequest().getParameter("pageName");
    if (pageName == null) {
      pageName = "";
    }

    if (pageName.equals("/database/security/users/viewUserPage")) {
      return true;
    }
    if (pageName.equals("/database/security/profiles/profileView")) {
      return true;
    }
    if (pageName.equals("/database/security/role/viewRolePage")) {
      return true;
    }
    if (pageName.equals("/database/security/dirobject/viewPage")) {
      return true;
    }

    return false;
  }

  // Loads the class behind a cached class reference.
  static Class classForName(String className)
  {
    // Both class names passed in by this controller are literal resource class names, so a lookup
    // failure means the class is absent at runtime.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError with the same
      // message, so the inline lazy initializers at the call sites need no try block.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
