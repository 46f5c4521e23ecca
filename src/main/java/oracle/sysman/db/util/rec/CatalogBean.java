package oracle.sysman.db.util.rec;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.CatalogObject;

/**
 * <p>Title: CatalogBean</p>
 */
public class CatalogBean extends CatalogObject
{

  private ResourceBundle catalogBundle = null;

  public CatalogBean(PageInfo pageinfo)
  {
    super(pageinfo);
  }

  /**
   * Returns the destination path of the catalog page.
   * 
   * @return String destination path
   */
  public String getDestination()
  {
    return "/console/database/rec/catalog";
  }

  /**
   * Loads the locale specific display strings once and returns them.
   * 
   * @param pageinfo page info supplying the servlet request
   * @return ResourceBundle catalog message bundle
   */
  public ResourceBundle getMsgBundle(PageInfo pageinfo)
  {
    // The bundle is cached per bean, so the request passed on the first call fixes the locale for
    // every later call.
    if (catalogBundle == null)
    {
      HttpServletRequest request = pageinfo.getServletRequest();
      // catalogMsgClass is resolved once and cached in a static field; later calls reuse it
      // without a second class lookup.
      catalogBundle = NLSUtil.getBundle(catalogMsgClass == null ? (catalogMsgClass = findClass("oracle.sysman.db.rsc.rec.CatalogMsg")).getName()
          : catalogMsgClass.getName(), request);
    }
    
    return catalogBundle;
  }

  /**
   * This function is used to get localized string for catalog operation.
   * 
   * @return String catalog operation string
   */
  public String getFunctionHeader()
  {
    // Operation codes other than 0, 1 or 2 leave the header as the empty string.
    String catlogFunctionHeader = "";
	      // 0 = register, 1 = unregister, 2 = resync
	      if (getCatalogOperation() == 0) 
	      { 
	        // catalogBundle is set only by getMsgBundle, so getMsgBundle must run first or this
	        // line throws NullPointerException.
	        catlogFunctionHeader = catalogBundle.getString("REGISTER");
	      } 
	      else if (getCatalogOperation() == 1) 
	      {
	        catlogFunctionHeader = catalogBundle.getString("UNREGISTER");
	      }
	      else if (getCatalogOperation() == 2)
	      {
	    	  catlogFunctionHeader = catalogBundle.getString("RESYNC");
	      }
		  
          return catlogFunctionHeader;
  }
  
  /**
   * This function is used to get localized string for catalog operation intro.
   * 
   * @return String catalog operation intro string
   */
  public String getFunctionIntro()
  {
    // Operation codes other than 0, 1 or 2 leave the intro as the empty string.
    String functionIntro = "";
	      // 0 = register, 1 = unregister, 2 = resync
	      if (getCatalogOperation() == 0) 
	      { 
	        functionIntro = catalogBundle.getString("REGISTER_INTRO");
	      } 
	      else if (getCatalogOperation() == 1) 
	      {
	        functionIntro = catalogBundle.getString("UNREGISTER_INTRO");
	      }
	      else if (getCatalogOperation() == 2)
	      {
	        functionIntro = catalogBundle.getString("RESYNC_INTRO");    
	      }
		  
          return functionIntro;
  }
  
  static Class findClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing message class is rethrown as an Error, so callers catching Exception will not
      // see it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class catalogMsgClass = null;

}
