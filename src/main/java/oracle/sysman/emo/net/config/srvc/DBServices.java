package oracle.sysman.emo.net.config.srvc;

import oracle.net.common.dataStore.DataStoreException;
import oracle.net.common.dataStore.LDAPDataStore;

import org.apache.log4j.Category;

/**
 * Contains methods to access DB Services.  By using
 * this class, one can navigate through a set of directory
 * services that use/extend the DB schema.  This class is simply
 * used by all other classes that need access to DB Services.
 */
public class DBServices extends Services
{
  private final static Category s_log = Category.getInstance("emo.net.config.srvc");

  private DBServicesUI m_dbServicesUI = null;

  private NetObjectSearch m_netObjectSearch;

  /**
   * Obtains NetObjectSearch instance used to search for
   * DB Services in the current LDAPDataStore, across all
   * Oracle contexts of the data store.
   *
   * @return the NetObjectSearch associated with the data store, or
   *   <code>null</code> if the data store is not an LDAP data store
   *
   * @exception DataStoreException thrown if a problem occurs communicating
   *   with LDAP directory
   */
  public NetObjectSearch getNetObjectSearch()
    throws DataStoreException
  {
    // Built once, on first request. The result stays null for non-LDAP data stores and is retried
    // on each call in that case.
    if (m_netObjectSearch == null && m_dataStore instanceof LDAPDataStore)
    {
      LDAPDataStore ldapDataStore = (LDAPDataStore) m_dataStore;
      String contexts[] = NetObjectSearch.getOrclContextsForDataStore(ldapDataStore);
      // The search covers every Oracle context found in the LDAP data store.
      m_netObjectSearch = new NetObjectSearch(4,
                                              "", 8,
                                              contexts, ldapDataStore.getOracleContext(),
                                              "", m_locale);
    }

    return m_netObjectSearch;
  }


  /**
   * Obtains UI object which provides access to DB Service
   * configurations using a tabular presentation.
   *
   * @return the user interface
   */
  public ServicesUI getServicesUI()
  {
    // The UI object is cached, so repeated calls return the same instance.
    if (m_dbServicesUI == null)
    {
      // create new object if one doesn't yet exist
      m_dbServicesUI = new DBServicesUI(this);
    }

    return m_dbServicesUI;
  }
}
