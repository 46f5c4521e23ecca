/*
 * Builds the session-expired page. It picks the URL to return to after a new login, fills a
 * localized title and message table, and names the page file. The text depends on whether an error
 * was cached under SESSIONCTRL_ERRORKEY: with no error it shows the timeout message, and with one
 * it appends the error to an error message. The DBObjectMsg bundle class is loaded once by
 * classForName and kept in a static field.
 */
package oracle.sysman.db.adm;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * <code>SessionTimeoutController</code> class is called when the session expires
 *
 */
public class SessionTimeoutController extends RootController {
  static Class dbObjectMsgClass;
  public static final String SESSIONCTRL_ERRORKEY="sessionctrller_mainerrorkey";
   
  /**
   * No bean is needed, since the page shows only request attributes.
   */
  protected Object getBean(PageInfo pageInfo) {
    return (Object)null; 
  }  
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String destinationURL = null;
    // Outside enterprise mode the user returns to /console/database/home under the context path;
    // in enterprise mode they return to /console/home.
    if (!EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()))
        destinationURL = request.getContextPath()+"/console/database/home";
    else
        destinationURL = request.getContextPath()+"/console/home";

    // page to go to after logging in again
    request.setAttribute("destinationURL", destinationURL);

    Hashtable t_msgTable = new Hashtable();
    ResourceBundle bundle = NLSUtil.getBundle(
                                    (dbObjectMsgClass == null ?
                                    (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                    dbObjectMsgClass).getName(), request);    
    // get error message when pending         
    String t_errMsg = (String)getCachedError(pageInfo,SESSIONCTRL_ERRORKEY);
    // A null or empty cached error gives the plain timeout text and errorMsgTable "false".
    // Otherwise the error is appended to SESSION_TIMEOUT_ERRORMSG, with ERRORS as the title and
    // errorMsgTable "true".
    if (t_errMsg==null || t_errMsg.length()==0)
    {
        t_msgTable.put("titleText", bundle.getString("SESSION_TIMEOUT_TITLE"));
    t_msgTable.put("msgText", bundle.getString("SESSION_TIMEOUT"));
        request.setAttribute("errorMsgTable","false");
      }
    else
    {
        t_msgTable.put("titleText", bundle.getString("ERRORS"));
    t_msgTable.put("msgText", bundle.getString("SESSION_TIMEOUT_ERRORMSG")+ t_errMsg);
        request.setAttribute("errorMsgTable","true");
    }

    // The whole bundle is also exposed as a BundleDataObject so the page can look up other keys.
    request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(
                                  (dbObjectMsgClass == null ?
                                   (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                    dbObjectMsgClass).getName(), request)));  
    request.setAttribute("msgTable", t_msgTable);
    pageInfo.setFileName("/database/sessionTimeout");
    // clear the errors held in the session
    request.getSession(false).setAttribute("errors",null); 
    return (PageForward)null; 
  }  
  public Link[] getNavigatorPath(PageInfo pageInfo) {
    return (Link[])null; 
  }  
   /**
    * Turns ClassNotFoundException into the unchecked NoClassDefFoundError so the bundle lookups
    * need no checked handling.
    */
   static Class classForName(java.lang.String pClassName) {
    Class t_cl = null;
    try    {      
      t_cl = Class.forName(pClassName); 
    }
    catch(ClassNotFoundException t_cnfe)    {      
      throw new NoClassDefFoundError(t_cnfe.getMessage()); 
    }
    return t_cl; 
  }  
   
 
}
