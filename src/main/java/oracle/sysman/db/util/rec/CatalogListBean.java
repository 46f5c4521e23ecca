package oracle.sysman.db.util.rec;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.CatalogListObject;

/**
 * Bean backing the recovery catalog list page.
 */
public class CatalogListBean extends CatalogListObject
{

  // resource bundle
  private ResourceBundle catalogBundle;

  // cached CatalogMsg class for the bundle lookup
  static Class catalogMsgClass;

  public CatalogListBean(PageInfo p)
  {
    super(p);
  }

  public String getDestination()
  {
     return "/console/database/rec/catalogList";
  }

  /**
   * Gets the catalogBundle attribute of the CatalogListBean object
   */
  public ResourceBundle getMsgBundle(PageInfo p)
  {
    // The bundle is cached per bean, so the locale of the first request that asks for it is kept
    // for the bean's lifetime.
    if (catalogBundle == null)
    {

      HttpServletRequest requestObj = p.getServletRequest();
      catalogBundle = NLSUtil.getBundle(
        (catalogMsgClass != null ? catalogMsgClass :
           (catalogMsgClass = classForName("oracle.sysman.db.rsc.rec.CatalogMsg"))).getName(),
        requestObj);

    }
    return catalogBundle;
  }

  // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
  static Class classForName(String className)
  {
    try
    {
               // Used for the lazy class lookup above; a missing class surfaces as
               // NoClassDefFoundError at the first bundle request.
               return Class.forName(className);
    }
    catch (ClassNotFoundException cnfExc)
    {
       throw new NoClassDefFoundError(cnfExc.getMessage());
    }
  }
}
