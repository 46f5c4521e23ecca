/*
 * Controller for PL/SQL packages. It passes the type "PACKAGE" to PLSqlObjectController and
 * supplies the object class name, a localized display label, the "/package" destination and a help
 * topic chosen by event.
 */
package oracle.sysman.db.adm.schm;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class PackageController extends PLSqlObjectController
{

  public PackageController()
  {
    super("PACKAGE");
  }

  protected String getEMObjectString()
  {
    return "oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package";
  }

  /**
   * Loads DBObjectMsg by name and reads its PACKAGE key for the request's locale.
   */
  public String getDisplayObjectType(PageInfo pPageInfo)
  {
    Class dbObjectMsgClass = null;
    HttpServletRequest lRequest = pPageInfo.getServletRequest();
    ResourceBundle lBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass).getName(), lRequest);
    return lBundle.getString("PACKAGE");
  }

  protected String getActualDestination()
  {
    return "/package";
  }

  /**
   * The "view" event picks the view-page topic; any other or missing event, which is treated as
   * "", picks the list-page topic.
   */
  protected String getHelpTopic(PageInfo pPageInfo)
  {
    String lEvent = null,
           lTopic = null;
    HttpServletRequest pRequest = pPageInfo.getServletRequest();

    lEvent = pRequest.getParameter("event");
    if (lEvent == null)
    {
        lEvent = "";
    }
    lTopic = lEvent.equals("view") ? "oemdba_consens_package_view_page" :
                                     "oemdba_consens_packages_page";
    return lTopic;
  }
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError carrying the same message.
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
