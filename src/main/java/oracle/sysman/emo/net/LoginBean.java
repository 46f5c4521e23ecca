/*
 * Holds the form state shared by the net login beans and the validation they run first. Callers
 * set the fields, then call login; subclasses call validate and go on only while the message table
 * stays empty. Labels, validation messages and the title are read from resource bundles whose base
 * names come from classes loaded by name once and cached in static fields.
 */
package oracle.sysman.emo.net;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.net.NetLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;

/**
 *   LoginBean
 *
 *   Abstract class extended by login authentication beans
 *   Subclasses implement the login() method to perform validation
 *
 */
abstract public class LoginBean
{
   private String m_userName = null;
   private String m_userNameLabel = null;
   private String m_password = null;
   private String m_urlPrefix = null;
   private String m_defaultControllerURL = null;
   /**
    * Starts as the JVM default locale; it selects the NetMsg bundle for labels and validation
    * messages.
    */
   protected Locale m_locale = Locale.getDefault();
   private String m_contextType = null;
   private String m_contextValue = null;
   
   public String getContextValue()
   {
     return m_contextValue;
   }
   
   public void setContextValue(String str)
   {
     m_contextValue = str;
   }
   
   public String getContextType()
   {
     return m_contextType;
   }
   
   public void setContextType(String str)
   {
     m_contextType = str;
   }
   
   public String getUserName()
   {
     return m_userName;
   }

   public String getUserNameLabel()
   {
     // The label is resolved once and cached, so a later setLocale does not change it;
     // getUserNameLabelID lets subclasses pick another bundle key.
     if (m_userNameLabel == null)
     {
       ResourceBundle bundle = ResourceBundle.getBundle(
                               ((netMsgClass != null) ? netMsgClass
                                                     : (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))).getName(),
                                  m_locale);
       m_userNameLabel = bundle.getString(getUserNameLabelID());
     }
     return m_userNameLabel;
   }

   protected String getUserNameLabelID()
   {
     return "NET_LOGIN_USERNAME";
   }
   
   public void setUserName(String name)
   {
     m_userName = name;
   }

   public String getSecretPassword()
   {
     String rval = "";
     // Any non-empty password is shown as the fixed ten-asterisk mask, never the real value; null
     // or empty gives an empty string.
     if (m_password != null && !m_password.equals(""))
     {
       rval = "**********";
     }
     return rval;
   }

   public void setSecretPassword(String pswd)
   {
     // Posting the mask back leaves the stored password alone: stored abc, shown as asterisks,
     // submitted asterisks, still abc. Any other value, including empty, replaces it; null is
     // ignored.
     if (pswd != null && !pswd.equals("**********"))
     {
       setPassword(pswd);
     }
   }

   public String getPassword()
   {
     return m_password;
   }
   
   public void setPassword(String pswd)
   {
     m_password = pswd;
   }

   public void validate(Hashtable msgTable)
   {
     ResourceBundle bundle = ResourceBundle.getBundle(
                             ((netMsgClass != null) ? netMsgClass
                                                   : (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg"))).getName(),
                                m_locale);
     // The user name entry is keyed by the subclass label id; validate only adds entries and never
     // clears the table.
     if(m_userName == null || m_userName.equals(""))
     {
       msgTable.put(getUserNameLabelID(), bundle.getString("NO_NET_LOGIN_USERNAME"));
     }

     if (m_password == null || m_password.equals(""))
     {
       msgTable.put("NET_LOGIN_PSWD", bundle.getString("NO_NET_LOGIN_PSWD"));
     }
   }
   public abstract boolean login(WebConfigContext wcc,
                                 Hashtable msgTable,
                                 WebIOHandler whander);

   public abstract String getHeader();

   public void setURLPrefix(String urlPrefix)
   {
      m_urlPrefix = urlPrefix;
   }

   public String getURLPrefix()
   {
      return m_urlPrefix;
   }

   public String resolveURLPrefix(String location)
   {
      String rval = location;
      // With prefix /em and location /net the result is /em/net; a null prefix returns the
      // location unchanged.
      if(m_urlPrefix != null)
      {
         rval = m_urlPrefix + location;
      }
      return rval;
   }

   public void setDefaultControllerURL(String controllerURL)
   {
     m_defaultControllerURL = controllerURL;
   }

   public String getDefaultControllerURL()
   {
     return m_defaultControllerURL;
   }

   public void setLocale(Locale locale)
   {
     m_locale = locale;
   }

   protected Locale getLocale()
   {
      return m_locale;
   }

   public String getTitle()
   {
      // This bundle is fetched without a locale, so it uses the JVM default locale rather than
      // m_locale; the header fills argument 0 of the template.
      String titleTemplate =
        ResourceBundle.getBundle(
           ((sdkUiMsgClass != null) ? sdkUiMsgClass
                                   : (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg"))).getName())
                                   .getString("TITLE");
      String[] args = { getHeader() };
      return MessageFormat.format(titleTemplate, (Object[])args);
   }

   public Link[] getNavigatorPath(PageInfo pageInfo)
   {
      // touching the session makes sure one exists for the request
      pageInfo.getServletRequest().getSession();
      pageInfo.getServletRequest();
      // NetLinkFactory appends the target links to the Vector, which is then copied into an array
      // of exactly its size; no links gives an empty array.
      Vector vec = new Vector();
      NetLinkFactory.addTargetLinks(pageInfo, vec);
      Link[] rval = new Link[vec.size()];
      vec.copyInto(rval);
      return rval;
   }

   static Class classForName(String pkgName)
   {
      // A missing class is rethrown as NoClassDefFoundError, an unchecked error, so the bundle
      // lookups declare no checked exception.
      try {        
          return Class.forName(pkgName);
      }
      catch (ClassNotFoundException cnfe)
      {
          throw new NoClassDefFoundError(cnfe.getMessage());
      }    
   }

   private static Class netMsgClass;
   private static Class sdkUiMsgClass;
 
}
