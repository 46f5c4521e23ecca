/*
 * Holds an alias's state: the inherited name, the service name it points to, and its Oracle
 * context DN. getAlias turns these into a ServiceAlias for saving. initialize copies the values
 * from an existing ServiceAlias, and initializeCreate seeds blank values through it.
 * getAliasedNames reads the names of entries under the current context from an LDAP store and
 * caches the result per context. Either initializer must run first, because only they create the
 * cache.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.net.common.dataStore.DataStore;
import oracle.net.common.dataStore.DataStoreException;
import oracle.net.common.dataStore.LDAPDataStore;
import oracle.net.common.dataStore.LDAPNetServiceHandler;
import oracle.net.common.dataStore.NetServiceDataStorer;
import oracle.net.common.netObject.NetObject;
import oracle.net.common.netObject.NetObjectException;
import oracle.net.common.netObject.ServiceAlias;
import oracle.sysman.emSDK.admObj.Attributes;

import org.apache.log4j.Category;

public class AliasAttributes extends Attributes
{
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");
    private String m_aliasedName;
    private String m_oracleContext;
    /**
     * Maps each context DN to its names array and is replaced on every initialize, which empties
     * it. Because it is a Hashtable, the current context must be non-null whenever getAliasedNames
     * looks it up.
     */
    private Hashtable m_aliasedNames;

    /**
     * Seeds the fields through a placeholder ServiceAlias and initialize, then blanks the name so
     * a new alias starts unnamed. Exceptions are logged and not rethrown.
     */
    public void initializeCreate() throws NetObjectException
    {
        try
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("AliasAttributes.initializeCreate: ");
            }

            ServiceAlias alias = new ServiceAlias("change_alias_name", "", "");
            this.initialize(alias);
            alias.setName("");
            this.name = alias.getName();
            this.m_aliasedNames = new Hashtable();
        }
        catch (Exception e)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug(e);
                s_log.debug("Exception in AliasAttributes.initializeCreate-->" + e.getMessage());
            }
        }
    }

    /**
     * Only a ServiceAlias supplies values; any other NetObject leaves the fields as they were.
     */
    public void initialize(NetObject object) throws NetObjectException
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAttributes.initialize: = " + object.getName());
        }

        if (object instanceof ServiceAlias)
        {
            ServiceAlias alias = (ServiceAlias)object;

            if (s_log.isDebugEnabled())
            {
                s_log.debug("Create new Alias");
            }

            this.m_aliasedName = alias.getAliasedName();
            this.m_oracleContext = alias.getOracleContextDN();
            this.name = alias.getName();
            this.m_aliasedNames = new Hashtable();
        }

        if (s_log.isDebugEnabled())
        {
            s_log.debug("AliasAttributes.initialize: OUT");
        }
    }

    public String getAliasedName()
    {
        return this.m_aliasedName;
    }

    public void setAliasedName(String aliasedName)
    {
        this.m_aliasedName = aliasedName;
    }

    public String getOracleContextDN()
    {
        return this.m_oracleContext;
    }

    public void setOracleContextDN(String oracleContext)
    {
        this.m_oracleContext = oracleContext;
    }

    public ServiceAlias getAlias()
    {
        return new ServiceAlias(this.name, this.m_aliasedName, this.m_oracleContext);
    }

    // Names available for aliasing, cached per Oracle context.
    public String[] getAliasedNames(DataStore store)
    {
        // A cached array for this context is returned as is, including an empty one.
        String[] names = (String[])this.m_aliasedNames.get(this.m_oracleContext);

        if (names == null)
        {
            try
            {
                // For a store that is not LDAP, names stays null and null is returned uncached;
                // callers such as resetAliasesName then fail on .length.
                if (store instanceof LDAPDataStore)
                {
                    LDAPDataStore ldapStore = (LDAPDataStore)store;
                    ArrayList list = new ArrayList();

                    // An LDAP store that is not also a NetServiceDataStorer is not enumerated, so
                    // an empty array is cached for it.
                    if (ldapStore instanceof NetServiceDataStorer)
                    {
                        LDAPNetServiceHandler handler = (LDAPNetServiceHandler)ldapStore.getNetServiceHandler();
                        // Each entry that enum_ lists under the current context is reduced to its
                        // CN through getCN.
                        String[] entries = handler.enum_(this.m_oracleContext);

                        for (int i = 0; i < entries.length; ++i)
                        {
                            list.add(ldapStore.getCN(entries[i]));
                        }
                    }

                    names = new String[list.size()];
                    list.toArray(names);
                }
            }
            catch (DataStoreException e)
            {
                // The empty result is cached below, so a failed lookup for this context is not
                // retried until initialize replaces the cache.
                names = new String[0];
            }

            if (names != null)
            {
                this.m_aliasedNames.put(this.m_oracleContext, names);
            }
        }

        return names;
    }
}
