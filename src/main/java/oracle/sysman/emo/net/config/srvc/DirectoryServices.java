/*
 * Holds one Services object per sub tab (net service names, DB services and aliases) and hands out
 * the one matching the stored tab index. Each getter creates its object on first request, so
 * reinitialize and the selection methods may be called in any order. reinitialize refreshes all
 * three against the same data store and locale, then points each one's UI at the given Oracle home
 * as its default controller URL.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.net.common.dataStore.DataStore;
import oracle.net.common.dataStore.DataStoreException;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.util.ServiceNameFeature;
import oracle.sysman.emo.net.util.ServiceNameFeatureInterface;

/**
 * This class serves as a link to the services provided by
 * config.srvc package:
 *
 * <OL>
 * <LI> NetServices
 * <LI> DBServices
 * <LI> AliasServices
 * </OL>
 *
 * The selected sub tab decides which of them is in use.
 */

public class DirectoryServices
{
   // Alias services
   private AliasServices m_aliasServices;

   // DB services
   private DBServices m_dbServices;

   // Net service names
   private NetServices m_netServices;

   // The selected sub tab bar index
   private int m_subTabBarSelectedIndex =0;

   /**
    * Tab indexes compared against m_subTabBarSelectedIndex. setSelectedServiceIndex stores any int
    * without checking it against these values.
    */
   public static final int NET_SERVICE_TAB_INDEX =0;
   public static final int DB_SERVICE_TAB_INDEX =1;
   public static final int ALIAS_TAB_INDEX    =2;
   static Class classForName(String s)
   {
     try
     {
       return Class.forName(s);
     }
     catch (ClassNotFoundException e)
     {
       throw new NoClassDefFoundError(e.getMessage());
     }
   }

   public void reinitialize(WebConfigContext webConfigContext, Locale locale, String oracleHome) throws DataStoreException
   {
      ServiceNameFeatureInterface snff = webConfigContext.getServiceNameFeatureInterface();
      DataStore dataStore = null;
      // Only a ServiceNameFeature exposes a data store. For any other implementation, or a null
      // feature, every Services object is reinitialized with a null data store.
      if(snff instanceof ServiceNameFeature)
      {
        ServiceNameFeature serviceNameFeature = (ServiceNameFeature)snff;
        dataStore = serviceNameFeature.getDataStore();
      }
      getNetServices().reinitialize(webConfigContext,dataStore, locale, false);
      getNetServices().getServicesUI().setDefaultControllerURL(oracleHome);

      getDBServices().reinitialize(webConfigContext,dataStore, locale, false);
      getDBServices().getServicesUI().setDefaultControllerURL(oracleHome);

      getAliasServices().reinitialize(webConfigContext,dataStore, locale, false);
      getAliasServices().getServicesUI().setDefaultControllerURL(oracleHome);

   }

   /**
    * An index outside 0 to 2 falls through to the default branch and yields the alias services.
    */
   public Services getSelectedServicesObject()
   {
     switch(m_subTabBarSelectedIndex)
     {
       case NET_SERVICE_TAB_INDEX:
         return getNetServices();
       case DB_SERVICE_TAB_INDEX:
         return getDBServices();
       case ALIAS_TAB_INDEX:
       default:
         return getAliasServices();
     }
   }

   public Services getNetServices()
   {
     if(m_netServices == null)
     {
       m_netServices = new NetServices();
     }
     return m_netServices;
   }

   public Services getAliasServices()
   {
     if(m_aliasServices == null)
     {
       m_aliasServices = new AliasServices();
     }
     return m_aliasServices;
   }
   public Services getDBServices()
   {
     if(m_dbServices == null)
     {
       m_dbServices = new DBServices();
     }

     return m_dbServices;
   }
   public int getSelectedServiceIndex()
   {
    return m_subTabBarSelectedIndex;
   }

   public void setSelectedServiceIndex(int index)
   {
     m_subTabBarSelectedIndex = index;
   }

   /**
    * Maps the tab index to a resource key and returns its localized label. An index outside 0 to 2
    * keeps the NET_SERVICE key, so it is labelled as net services although
    * getSelectedServicesObject returns aliases for it.
    */
   public String getSelectedServiceType( Locale locale )
   {
     String serviceType = "NET_SERVICE";
     switch(m_subTabBarSelectedIndex)
     {
       case NET_SERVICE_TAB_INDEX:
       break;

       case DB_SERVICE_TAB_INDEX:
         serviceType = "DB_SERVICE";
       break;

       case ALIAS_TAB_INDEX:
         serviceType = "ALIAS";
       break;
     }

     ResourceBundle serviceMsgBundle =
      ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg").getName(),locale);
     return serviceMsgBundle.getString(serviceType);
   }
}
