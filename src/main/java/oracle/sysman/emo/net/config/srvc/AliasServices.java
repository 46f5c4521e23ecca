/*
 * Provides the alias listing for network service management. getNetObjectSearch builds its search
 * lazily from the LDAP data store's Oracle contexts and caches it. getServicesUI lazily creates
 * and caches one AliasesUI bound to this object.
 */
package oracle.sysman.emo.net.config.srvc;

import oracle.net.common.dataStore.DataStoreException;
import oracle.net.common.dataStore.LDAPDataStore;

import org.apache.log4j.Category;

public class AliasServices extends Services
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");

    private AliasesUI m_aliasesUIDS;
    private NetObjectSearch m_netObjectSearch;
 
   public NetObjectSearch getNetObjectSearch () throws DataStoreException
    {
        // The search is built only when none is cached and the data store is an LDAPDataStore;
        // otherwise the cached value, possibly null, is returned unchanged.
        if ( m_netObjectSearch == null && m_dataStore instanceof LDAPDataStore ) {

            LDAPDataStore dataStore = (LDAPDataStore)m_dataStore;

            String[] contexts = NetObjectSearch.getOrclContextsForDataStore( dataStore );
            m_netObjectSearch = new NetObjectSearch ( 1,
                                                      "",
                                                      16,
                                                      contexts,
                                                      dataStore.getOracleContext(),
                                                      "",
                                                      m_locale );
            // The search is marked as not allowing advanced mode.
            m_netObjectSearch.setIsAdvPossible(false);

        }  
        
        return m_netObjectSearch;   
    }


    /**
     * Created on first call and reused afterwards, so later calls share the same UI state.
     */
    public ServicesUI getServicesUI()
    {
        if (m_aliasesUIDS == null) {

            m_aliasesUIDS = new AliasesUI(this);

        }

        return m_aliasesUIDS;
    }
}
