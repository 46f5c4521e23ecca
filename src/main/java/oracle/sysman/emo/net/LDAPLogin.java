/*
 * Checks a user name and password against the directory through the service name feature interface
 * of the web config context. Missing fields or rejected credentials are reported as messages in
 * the caller's table. Header and message texts come from a service resource bundle in the bean's
 * locale.
 */
package oracle.sysman.emo.net;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.util.ServiceNameFeatureInterface;

/**
 *   LDAPLogin
 *
 *   Utility bean class to authenticate via LDAP
 *   for navigating within Net Service pages.
 */
public class LDAPLogin extends LoginBean
{
  private String m_header = null;
  private String m_userNameLabel = null;

  public LDAPLogin() { super(); }
  
  public boolean login(WebConfigContext wcc,
                       Hashtable msgTable,
                       WebIOHandler whander)
  {
     boolean rval = false;

     // Validation adds one entry per missing field; any entry, including one already present
     // before the call, makes login return false without contacting the directory.
     validate(msgTable);
     if(!msgTable.isEmpty()) return rval;
     
     // do the authentication
     String[] creds = { getUserName()
                      , getPassword()
                      };
     try
     {
       ServiceNameFeatureInterface fi =
         wcc.getServiceNameFeatureInterface();
       // With no feature interface available the check is skipped and rval still becomes true.
       if(fi != null)
       {
         fi.checkLDAPLogin(creds);
       }
       rval = true;
     }
     catch(Exception ex)
     {
       // Any exception from the check, not only a rejection, is shown as the single
       // incorrect-credentials message under mainText.
       ResourceBundle bundle = ResourceBundle.getBundle(
                   ((serviceMsgClass != null) ? serviceMsgClass
                                             : (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg"))).getName(),
                                          getLocale());
       msgTable.put("mainText", bundle.getString("INCORRECT_LDAP_CREDS"));
     }
     return rval;
  }

  public String getHeader()
  {
     if (m_header == null)
     {
       ResourceBundle bundle = ResourceBundle.getBundle(((serviceMsgClass != null) ? serviceMsgClass
       : (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg"))).getName(),
                                          getLocale());
       m_header = bundle.getString("LDAP_LOGIN_TITLE");
     }
     return m_header;
  }

  protected String getUserNameLabelID()
  {
    return "OID_USER";
  }
  private static Class serviceMsgClass;
  static Class classForName(String pkgName)
  {
      try {        
          return Class.forName(pkgName);
      }
      catch (ClassNotFoundException cnfe)
      {
          throw new NoClassDefFoundError(cnfe.getMessage());
      }    
  }
}
