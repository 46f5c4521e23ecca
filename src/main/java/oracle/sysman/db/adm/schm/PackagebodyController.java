/*
 * Controller for PL/SQL package bodies. It passes "PACKAGE BODY" (with a space) to
 * PLSqlObjectController and supplies the object class name, a localized display label, the
 * "/packagebody" destination and a help topic chosen by event.
 */
package oracle.sysman.db.adm.schm;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class PackagebodyController extends PLSqlObjectController
{

  public PackagebodyController()
  {
    super("PACKAGE BODY");
  }

  protected String getEMObjectString()
  {
    return "oracle.sysman.emo.adm.schema.srctype.plsqlobject.Packagebody";
  }

  /**
   * Loads DBObjectMsg by name and reads the PACKAGE_BODY key, spelled with an underscore, for the
   * request's locale.
   */
  public String getDisplayObjectType(PageInfo pPageInfo)
  {
    Class dbObjectMsgClass = null;
    HttpServletRequest lRequest = pPageInfo.getServletRequest();
    ResourceBundle lBundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"))
        : dbObjectMsgClass).getName(), lRequest);
    return lBundle.getString("PACKAGE_BODY");
  }

  protected String getActualDestination()
  {
    return "/packagebody";
  }

  /**
   * The "view" event picks the body view-page topic; any other or missing event, which is treated
   * as "", picks the body page topic.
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
    lTopic = lEvent.equals("view") ? "oemdba_consens_package_body_view_page" :
                                         "oemdba_consens_package_body_page";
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
