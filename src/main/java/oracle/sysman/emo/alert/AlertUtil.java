package oracle.sysman.emo.alert;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Utility methods for the metric alert pages.
 */
public class AlertUtil
{
  /**
   * Cached class of the SDK UI message bundle
   */
  static Class sdkUiMsgClass;
  
 static public String getFormattedPageTitle(HttpServletRequest request, 
                                             String titleToUseIfDBMode)
   {
     String htmlTitle = null;
     ServletContext servletContext = null;
     HttpSession session = null;
     session = request.getSession();
     servletContext = session.getServletContext();
     // The bundle class is looked up once and cached. The check is not synchronized, so two
     // requests may both perform the lookup.
     if(sdkUiMsgClass == null)
     {
       sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg");
     }
     // The bundle is chosen by the request's locale.
     ResourceBundle msgBundle = NLSUtil.getBundle(sdkUiMsgClass.getName(), request);
     // The user name appears in the title only in DB standalone, embedded DB Console or enterprise
     // mode. In every other mode the title is formatted with the page title alone.
     if(!(EMServletUtil.isDBStandaloneMode(servletContext) || EMServletUtil.isEmbeddedDBConsoleMode(servletContext) || EMServletUtil.isEnterpriseMode(servletContext)))                    
     {
       htmlTitle =  MessageFormat.format(msgBundle.getString("TITLE"), titleToUseIfDBMode);
     }
     else
     {
       String user = LoginUtil.getUserName(request);                             
       htmlTitle = MessageFormat.format(msgBundle.getString("TITLE_WITH_USER"), user, titleToUseIfDBMode);     
     }
     return htmlTitle;
 }

/**
 * This method will return the Class object associated with the class
 * with the given string name. Here is how this method should be invoked:
 * <pre>
    Class clazz = classForName("oracle.sysman.emSDK.eml.SDKUIMsg");
 * </pre>
 *
 * @param      className   the fully qualified name of the desired class.
 * @return     the <code>Class</code> object for the class with the
 *             specified name.
 * @exception  NoClassDefFoundError if the class with the given name could not be found.
 */
   static Class classForName(String className)
   {
     Class clazz;
 
     try
     {
       clazz = Class.forName(className);
     }
     catch (ClassNotFoundException e)
     {
       // The checked exception is converted to an Error, so callers do not declare it and a
       // missing bundle class stops the page.
       throw new NoClassDefFoundError(e.getMessage());
     }
 
     return clazz;
   }
}
