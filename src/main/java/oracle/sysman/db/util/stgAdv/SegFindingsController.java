/*
 * Reports errors to storage advisor pages and looks up their localized messages.
 * addErrorsToRequest flags each failing field on the request, adds a main message and a localized
 * title to the error table, then publishes the table both as request attributes and as the page's
 * cached error state. Message lookups use the name of a lazily loaded class as the resource bundle
 * base name, together with the client locale.
 */
package oracle.sysman.db.util.stgAdv;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.stgAdv.StgAdvConstants;

import org.apache.log4j.Category;

public class SegFindingsController extends DBController
                                   implements StgAdvConstants
{
  protected static final Category s_log =
    Category.getInstance("util.stgAdv");

  // lazily resolved message bundle class
  static Class stgAdvMsgClass;

  /**
   * The keys of procurror are the failing field names, and each one gets a "<field>MsgType"
   * attribute set to "error". For example, a key "owner" yields "ownerMsgType". Any key type other
   * than String fails the cast.
   */
  protected void addErrorsToRequest( String message,
                                     Hashtable procurror,
                                     PageInfo pageinfo,
                                     HttpServletRequest request )
  {
    if( procurror != null)
    {
      for(Enumeration keys = procurror.keys(); keys.hasMoreElements();)
      {
        String fieldName = (String)keys.nextElement();
        request.setAttribute(fieldName + "MsgType", "error");
      }
    }
    // With no field errors, an empty table is created so that the main and title texts still have
    // somewhere to go.
    if(procurror == null)
    {
      procurror = new Hashtable(5);
    }

    procurror.put("mainText", message);
    procurror.put("titleText", getString(request, "ERROR"));
    request.setAttribute("errors", procurror);
    request.setAttribute("msgType", "error");
    // Pages get the bundle class name that getString also uses, so both resolve text from the same
    // bundle.
    request.setAttribute("StgAdvMsg",
                         (stgAdvMsgClass == null ?
                         (stgAdvMsgClass =
                         loadClassOrFail("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")):
                         stgAdvMsgClass).getName());
    // Caching the errors on the page info keeps them available beyond this one request.
    setCachedError(pageinfo, "errors", procurror);
    setCachedError(pageinfo, "msgType", "error");
  }

  protected String getString( HttpServletRequest request,
                              String bundleName,
                              String key )
  {
    Locale locale = NLSUtil.getClientLocale(request);
    return ResourceBundle.getBundle(bundleName, locale).getString(key);
  }

  protected String getString( HttpServletRequest request,
                              String key )
  {
    // Loads and stores the class on first use. Later calls reuse the stored Class.
    String bundleName = (stgAdvMsgClass == null ?
                 (stgAdvMsgClass =
                 loadClassOrFail("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")):
                 stgAdvMsgClass).getName();
    return getString(request, bundleName, key);
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no try
   * block.
   */
  static Class loadClassOrFail(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
