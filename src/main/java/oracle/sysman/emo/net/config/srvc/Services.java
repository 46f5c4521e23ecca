/*
 * Keeps an in-memory list of named network entries (net services, DB services, aliases and
 * services) read from a data store, which may be a file store or an LDAP directory store, and
 * drives a UI that subclasses supply over that list. reinitialize picks the store and then either
 * searches it or installs a list. search gathers matching names through getSearchResult, and
 * loadData puts them in m_netServices before telling the UI to populate. Each entry is a
 * StoredNetObject wrapper that fetches its full object from the store only when first asked. The
 * index and name accessors, add, remove and saveService all act on that shared list and store, so
 * a reinitialize or loadData call must run first.
 */
package oracle.sysman.emo.net.config.srvc;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.net.common.addr.Address;
import oracle.net.common.dataStore.DBServiceDataStorer;
import oracle.net.common.dataStore.DataStore;
import oracle.net.common.dataStore.DataStoreException;
import oracle.net.common.dataStore.FileDataStore;
import oracle.net.common.dataStore.LDAPDataStore;
import oracle.net.common.dataStore.NetObjectHandler;
import oracle.net.common.dataStore.NetServiceDataStorer;
import oracle.net.common.dataStore.NetServiceHandler;
import oracle.net.common.dataStore.ServiceAliasDataStorer;
import oracle.net.common.dataStore.ServiceDataStorer;
import oracle.net.common.netObject.AddressList;
import oracle.net.common.netObject.DBService;
import oracle.net.common.netObject.NetObject;
import oracle.net.common.netObject.NetService;
import oracle.net.common.netObject.Service;
import oracle.net.common.netObject.ServiceAlias;
import oracle.net.config.Config;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.util.ServiceNameFeature;
import oracle.sysman.emo.net.util.ServiceNameFeatureInterface;

import org.apache.log4j.Category;

/**
 * Subclasses supply the search criteria through getNetObjectSearch and the UI through
 * getServicesUI. Every list change made here is passed on to that UI by list position.
 */
public abstract class Services
{
    /**
     * All diagnostic output below goes through this category, and each message is only built when
     * debug is enabled.
     */
    private static final Category s_log = Category.getInstance("emo.net.config.srvc");
    
    public static final int HOST = 0x00000000;
    public static final int SID = 0x00000001;
    public static final int SERVICE_NAME = 0x00000002;
    
    // Stored object class values
    public static final int SERVICE_CLASS = 0x00000000;
    /**
     * Each of these four codes selects, in StoredNetObject.getHandler, which handler of the data
     * store loads or removes an entry.
     */
    public static final int NETSERVICE_CLASS = 0x00000001;
    public static final int DBSERVICE_CLASS = 0x00000002;
    public static final int ALIAS_CLASS = 0x00000003;

    /**
     * Null until a reinitialize that takes a context runs. getTNSAdmin, getOracleHome and the
     * file-store branch of saveService read it.
     */
    private WebConfigContext m_context = null;
    /**
     * getSearchResult replaces this store rather than changing it when the LDAP search context
     * changes, so a caller holding an earlier getDataStore result keeps the old store.
     */
    protected DataStore      m_dataStore;

    /**
     * Current result list of StoredNetObject entries, in the same order as the UI rows. It is null
     * before the first loadData, so the count and index accessors need a load first.
     */
    private ArrayList m_netServices;
    private ArrayList m_existingNames;
    
    /**
     * Lazily built caches for getHeader and getDescription. Null means the text is rebuilt on the
     * next read.
     */
    private String m_header;
    private String m_desc;
    
    /**
     * May be null. getLocale falls back to the default locale and stores it here, but populateUI
     * and the bundle lookups read the field directly.
     */
    protected Locale m_locale;
    protected String m_SearchID;   
    
    /**
     * Filled by classForName the first time a bundle of that name is needed, then reused on later
     * lookups.
     */
    static Class sdkUiMsgClass;
    static Class serviceMsgClass;
	static Class netMsgClass;
	
	/**
	 * Only subclasses create instances. Nothing is usable until a reinitialize call sets the store
	 * and the list.
	 */
	protected Services()
	{
	}
	
    /**
     * Takes the data store from the context's service-name feature, but only when that feature is
     * a ServiceNameFeature; otherwise the store passed on is null. This overload always searches
     * after setup.
     */
    public void reinitialize(WebConfigContext context, Locale locale) throws DataStoreException
    {
        ServiceNameFeatureInterface snfi = 
            context.getServiceNameFeatureInterface();
        
        DataStore ds = null;
        
        if(snfi instanceof ServiceNameFeature)
        	ds = ((ServiceNameFeature)snfi).getDataStore();

        reinitialize(context, ds, locale, true);
    }

    /**
     * Resets the caches that depend on the store, installs the store, then fills the list either
     * by searching or with an empty list. A null context is stored and then returns early, leaving
     * the old store, list and caches in place.
     */
    public void reinitialize(WebConfigContext context, 
                             DataStore        ds, 
                             Locale           locale,
                             boolean          shouldSearch) throws DataStoreException
    {
        if(s_log.isDebugEnabled())
            s_log.debug("Services:reinitialize IN");

        m_context = context;
            
        if (m_context == null)
            return;

        m_locale = locale;
        
        // Header and description depend on the store kind and the TNS admin path, so they are
        // cleared here and rebuilt for the new store.
        m_header = null;
        m_desc   = null;
        
        // An LDAP store is copied into a fresh instance with the same servers, type, context and
        // auth settings. A later context switch in getSearchResult then replaces only this copy
        // and not the caller's store.
        if(ds instanceof LDAPDataStore)
        {
        	LDAPDataStore lDS = (LDAPDataStore)ds;
        	
            int creds = lDS.getAuthType(); 
            String[] credentials = lDS.getCredentials();
            
            m_dataStore = new LDAPDataStore(lDS.getDirectoryServers(),
            								lDS.getDirectoryType(),
            								lDS.getOracleContext());
            ((LDAPDataStore)m_dataStore).setAuthInfo(creds,credentials);
        }
        else
            m_dataStore = ds;
        
        m_existingNames = null;
        
        // With shouldSearch false, an empty list is installed and the store is not read.
        if(shouldSearch)
        	search(null);
        else
        	loadData(null);
        
        if(s_log.isDebugEnabled())
            s_log.debug("Services:reinitialize OUT");
    }

    /**
     * Checks the name against each handler the store supports, in the order net service, DB
     * service, alias, service, and stops at the first that reports it. An exception can only occur
     * while the result is still false, so any failure returns false.
     */
    public boolean exists(String serviceName)
    {
    	boolean exists = false;
    	
    	try
    	{
	        if(m_dataStore instanceof NetServiceDataStorer)
	        {
	            NetServiceHandler sh = ((NetServiceDataStorer)m_dataStore).getNetServiceHandler();
	
	            exists = sh.exists(serviceName);
	        }
	        
	        if(!exists && m_dataStore instanceof DBServiceDataStorer)
	        {
	            exists = ((DBServiceDataStorer)m_dataStore).getDBServiceHandler().exists(serviceName);
	        }
	
	        if(!exists && m_dataStore instanceof ServiceAliasDataStorer)
	        {
	            exists = ((ServiceAliasDataStorer)m_dataStore).getServiceAliasHandler().exists(serviceName);
	        }
	
	        if(!exists && m_dataStore instanceof ServiceDataStorer)
	        {
	            exists = ((ServiceDataStorer)m_dataStore).getServiceHandler().exists(serviceName);
	        }
    	}
    	catch(Exception e)
    	{
    		
    	}
        
        return exists;
    }

    /**
     * Returns null instead of throwing when the subclass cannot build the search object.
     */
    public NetObjectSearch getSearchObject()
    {
    	try
    	{
    		return getNetObjectSearch();
    	}
    	catch(DataStoreException e)
    	{    		
    		return null;
    	}
    }

    /**
     * Subclasses return the current criteria. getSearchResult reads from it the naming type, the
     * name pattern and its option, the context, and the SID, service name and host fields.
     */
    protected abstract NetObjectSearch getNetObjectSearch() throws DataStoreException;
    
    /**
     * Keeps the given list by reference as the list every accessor indexes into; null becomes an
     * empty list. The list must be assigned before populateUI so the UI sees the new entries, and
     * searchDone is called after that.
     */
    public void loadData(ArrayList data) throws DataStoreException
    {
       	if(data == null)
       		data = new ArrayList();
       	
        m_netServices = data;
    	
    	populateUI();
    	
        getServicesUI().searchDone();
    }
    
    /**
     * Store errors come out as DataStoreException and leave the previous list in place, because
     * loadData runs only after getSearchResult succeeds.
     */
    public void search(String pattern) throws DataStoreException
    {
        loadData(getSearchResult(pattern));
    }    

    /**
     * Builds the result in three passes, DB services, then net services, then aliases. Each pass
     * is gated by the naming selection in the search object and by the store supporting that
     * handler. Every name must pass the name pattern test. DB and net service names must also pass
     * the deep test when any SID, service name or host criterion is set. Results keep pass order,
     * and duplicates across passes are not removed.
     */
    private ArrayList getSearchResult(String pattern) throws DataStoreException
    {
        if(s_log.isDebugEnabled())
            s_log.debug("Services:loadNames IN");

        ArrayList v = new ArrayList();

        try
        {
        	// An LDAP store that is not authenticated stops the search before any directory read.
        	// Like every failure in this method, the exception is rethrown wrapped by the catch
        	// below.
        	if(m_dataStore instanceof LDAPDataStore &&
        	   !((LDAPDataStore)m_dataStore).isAuthenticated())
        		throw new DataStoreException("NO AUTHENTICATION");
        		
            NetObjectSearch netObjectSearch = getNetObjectSearch();
            
            int    naming     = netObjectSearch.getNamingType();
            int    optionType = netObjectSearch.getNameCriteriaOptionType();
            String strPattern = netObjectSearch.getNameCriteria();
            String context    = netObjectSearch.getContext();

            boolean bDeepSearch = false;
            
            // Deep search turns on when any of the three fields holds more than whitespace. For
            // example, SID "  " with host "db1" turns it on through the host alone.
            if( netObjectSearch.getSid().trim().length() > 0 ||
                netObjectSearch.getServiceName().trim().length() > 0 ||
                netObjectSearch.getHost().trim().length() > 0)
                bDeepSearch = true;
            
            if(s_log.isDebugEnabled())
            {
                s_log.debug("bDeepSearch=" + bDeepSearch);
                s_log.debug("selectedNaming=" + naming);
                s_log.debug("nameOption=" + optionType);
                s_log.debug("nameValue=" + strPattern);
                s_log.debug("selContext=" + context);
            }

            // If the chosen context differs from the store's, the store is rebuilt on the new
            // context with the old servers, type and credentials. From then on, m_dataStore points
            // at the rebuilt store for every later call.
            if(m_dataStore instanceof LDAPDataStore)
            {
            	LDAPDataStore lDS = (LDAPDataStore)m_dataStore;
            	if(!lDS.getOracleContext().equals(context))
            	{
                    if(s_log.isDebugEnabled())
                    {    
                        s_log.debug("New context= " + context);
                        s_log.debug("Old context= " + lDS.getOracleContext());
                        
                        s_log.debug("Servers:");
                        String[] svrs = lDS.getDirectoryServers();
                        for(int i = 0; i < svrs.length; i++)
                            s_log.debug("Servers[" + i + "] =" + svrs[i]);         
                        
                        s_log.debug("Type = " + lDS.getDirectoryType());               
                    }
        
                    // Normalizes a case variant of the default context string before the new store
                    // is built.
                    String dc = convertDefaultContext(context);   
                    
                    int creds = lDS.getAuthType(); 
                    
                    String[] credentials = lDS.getCredentials();
                    
                    m_dataStore = new LDAPDataStore(lDS.getDirectoryServers(),
            								        lDS.getDirectoryType(),
            								        dc);
                    
                    ((LDAPDataStore)m_dataStore).setAuthInfo(creds,credentials);      		
            	}
            }
            
            // Refresh runs on whichever store is current after any context switch, so the
            // enumerations below read from that store.
            m_dataStore.refresh();
            
            Enumeration items = null;
            
            String curItem = null;
            
            // Selection value 4 gates the DB service pass. Unlike the other two passes, the store
            // type is checked inside the block instead of in this condition.
            if(NetObjectSearch.isNamingSelected(naming, 4))
            {
            	if(s_log.isDebugEnabled())
            		s_log.debug("Adding DB_SERVICE");
            	
                if(m_dataStore instanceof DBServiceDataStorer)
                {
                    items = ((DBServiceDataStorer)m_dataStore).getDBServiceHandler().enum_();

                    while(items.hasMoreElements())
                    {
                        // Each name is the toString of an enumerated element.
                        curItem = items.nextElement().toString();
   
                        if(!NetObjectSearch.matchesSearchCriteria(curItem, strPattern, optionType))
                        	continue;
                        
                        StoredNetObject netObject = 
                        	new StoredNetObject(curItem, DBSERVICE_CLASS);

                        // The deep test loads the full object, so a deep search costs one store
                        // read for each name that passed the pattern.
                        if(bDeepSearch)
                        	if(!netObject.matchesDeepSearch(netObjectSearch, m_dataStore))
                        		continue;
                        
                        if(s_log.isDebugEnabled())
                            s_log.debug("Add:DBSERVICE_CLASS: " + curItem);
                         
                        v.add(netObject);                                               
                    }
                }
            }
            
            // Selection value 2 gates the net service pass.
            if(NetObjectSearch.isNamingSelected(naming, 2) &&
		       m_dataStore instanceof NetServiceDataStorer)
            {
            	NetServiceHandler sh = null;
                sh = ((NetServiceDataStorer)m_dataStore).getNetServiceHandler();
                
            	if(s_log.isDebugEnabled())
            		s_log.debug("Adding NET_SERVICE m_dataStore=" + m_dataStore + " nsHandler=" + sh);

                items = sh.enum_();

                while(items.hasMoreElements())
                {
                    curItem = items.nextElement().toString();

                    if(s_log.isDebugEnabled())
                    	s_log.debug("next=" + curItem);
                    
                    if(s_log.isDebugEnabled())
                    	s_log.debug("Calling matchesSearchCriteria: " +
                    	            "nameValue=" + strPattern + " nameOption=" + optionType);
                    
                    if(!NetObjectSearch.matchesSearchCriteria(curItem, strPattern, optionType))
                    	continue;
                    
                    StoredNetObject netObject = 
                    	new StoredNetObject(curItem, NETSERVICE_CLASS);

                    if(s_log.isDebugEnabled())
                    	s_log.debug("Checking deep search");

                    if(bDeepSearch)
                    	if(!netObject.matchesDeepSearch(netObjectSearch, m_dataStore))
                    		continue;
                    
                    if(s_log.isDebugEnabled())
                        s_log.debug("Add:NETSERVICE_CLASS: " + curItem);
                    
                    // Only this pass also applies the pattern argument, as a case-insensitive
                    // substring test. For example, pattern "Sales" keeps "hr_sales_db" because
                    // "sales" is found at index 3. A null or empty pattern keeps every name that
                    // passed the earlier tests.
                    if(pattern != null && !pattern.equals(""))
                    {
                    	if(curItem.toLowerCase().indexOf(pattern.toLowerCase()) != -1)
                    	{
                    	   v.add(netObject);
                    	}
                    }
                    else
                    {	    
                    	v.add(netObject);
                    }
                }
            }
            
            // Selection value 1 gates the alias pass. Aliases get only the name pattern test,
            // never the deep test.
            if(NetObjectSearch.isNamingSelected(naming, 1) &&
               m_dataStore instanceof ServiceAliasDataStorer)
            {
                items = ((ServiceAliasDataStorer)m_dataStore).getServiceAliasHandler().enum_();

                while(items.hasMoreElements())
                {
                    curItem = items.nextElement().toString();
   
                    if(!NetObjectSearch.matchesSearchCriteria(curItem, strPattern, optionType))
                    	continue;
                    
                    StoredNetObject netObject = 
                    	new StoredNetObject(curItem, ALIAS_CLASS);
                                        
                    v.add(netObject);                                               
                }
            }
            
            if(s_log.isDebugEnabled())
                s_log.debug("Services:loadNames OUT");

            return v;
        }
        catch(Exception e)
        {
            if(s_log.isDebugEnabled())
                s_log.debug("Exception in search()= " + e.getMessage(), e);

            throw new DataStoreException(e);
        }
    }

    /**
     * Stores the default locale on the first call when none was set, so later reads of the field
     * see it too.
     */
    public Locale getLocale()
    {
        if(m_locale == null)
            m_locale = Locale.getDefault();
        
        return m_locale;
    }

    /**
     * Passes m_locale as stored, which may be null, unlike getLocale.
     */
    protected void populateUI() throws DataStoreException
    {
        getServicesUI().populate(m_locale);
    }

    /**
     * The store kind decides which header and description text is used below.
     */
    public boolean isDirectoryServerServices()
    {
        return (m_dataStore instanceof LDAPDataStore);
    }
    
    /**
     * Returns only the first configured directory server, or null for stores that are not LDAP.
     */
    public String getDirectoryServer()
    {
    	if(m_dataStore instanceof LDAPDataStore)
    		return ((LDAPDataStore)m_dataStore).getDirectoryServers()[0];
    			
        return null;
    }
    
    public String[] getDirectoryServers()
    {
        if(m_dataStore instanceof LDAPDataStore)
            return ((LDAPDataStore)m_dataStore).getDirectoryServers();
       else
          return null;
    }

    /**
     * Returns element 0 of the LDAP store's credentials array, or null for stores that are not
     * LDAP.
     */
    public String getDirectoryUser()
    {
       	if(m_dataStore instanceof LDAPDataStore)
        	return ((LDAPDataStore)m_dataStore).getCredentials()[0];
        else
            return null;
    }
    
    public String getDirectoryType()
    {
    	if(m_dataStore instanceof LDAPDataStore)
    		return ((LDAPDataStore)m_dataStore).getDirectoryType();
    	else
            return null;
    }

    public String[] getDirectoryCredentials()
    {
    	if(m_dataStore instanceof LDAPDataStore)
    		return ((LDAPDataStore)m_dataStore).getCredentials();
    	else
            return null;
    }
    
    /**
     * Auth types are ints, so -1 is returned for stores that are not LDAP.
     */
    public int getDirectoryAuthType()
    {
    	if(m_dataStore instanceof LDAPDataStore)
    		return ((LDAPDataStore)m_dataStore).getAuthType();
    	else
    		return -1;
    }
    
    public DataStore getDataStore()
    {
        return m_dataStore;
    }

    /**
     * Needs a loaded list, because m_netServices is null before loadData runs.
     */
    public int getServicesCount()
    {
    	if(s_log.isDebugEnabled())
    		s_log.debug("Services:getServicesCount: " + m_netServices.size()); 
    	
        return m_netServices.size();
    }
    
    /**
     * The index follows list order, which matches the UI rows. An index out of range throws from
     * the list.
     */
    public String getNameAt(int index)
    {
    	if(s_log.isDebugEnabled())
    		s_log.debug("Services:getNameAt: " + index + " =" + 
    		            m_netServices.get(index)); 
    	
        return ((StoredNetObject)m_netServices.get(index)).m_name;
    }

    /**
     * These index getters load the entry on first use. An alias, or an entry whose load fails,
     * gives null.
     */
    public String getServiceNameAt(int index)
    {
        return ((StoredNetObject)m_netServices.get(index)).getServiceName(m_dataStore);
    }

    public String getSidAt(int index)
    {
        return ((StoredNetObject)m_netServices.get(index)).getSid(m_dataStore);
    }

    public String[] getHostsAt(int index)
    {
        return ((StoredNetObject)m_netServices.get(index)).getHosts(m_dataStore);
    }

    /**
     * Unlike the getters above, a load failure here comes out as DataStoreException.
     */
    public NetObject getServiceAt(int index) throws DataStoreException
    {
    	if(s_log.isDebugEnabled())
    		s_log.debug("Services:getServiceAt: " + index + " =" + 
    		            m_netServices.get(index)); 
    	
        return ((StoredNetObject)m_netServices.get(index)).getObject(m_dataStore);
    }    

    /**
     * Replaces the cached object of the entry with the same name, ignoring case, and tells the UI
     * that row changed. Nothing is written to the store, and an unknown name does nothing.
     */
    public void setServiceObject(NetObject netObject) throws Exception
    {
        StoredNetObjectInfo storedInfo = getStoredObjectInfo(netObject.getName());

        if(storedInfo != null)
        {
        	StoredNetObject objectToChange = storedInfo.storedObject;
        	
        	if(objectToChange != null)
        		objectToChange.setObject(netObject);
        	
        	getServicesUI().itemChangedAt(storedInfo.index);
        }
    }

    /**
     * Looks up the name ignoring case and loads the object from the store on first access. Returns
     * null when no entry has that name. With debug on, getObject is called twice, but the second
     * call returns the copy the first one loaded.
     */
    public NetObject getServiceObject(String name) throws DataStoreException
    {
    	if(s_log.isDebugEnabled())
    		s_log.debug("Services:getNetObject: " + name); 
    	
        StoredNetObjectInfo storedInfo = getStoredObjectInfo(name);

        if(storedInfo != null)
        {
        	StoredNetObject requestedObject = storedInfo.storedObject;
        	
        	if(requestedObject != null)
        	{
        		if(s_log.isDebugEnabled())
        			s_log.debug("FOUND =" + requestedObject.getObject(m_dataStore));
        		
        		return requestedObject.getObject(m_dataStore);
        	}
        }

    	if(s_log.isDebugEnabled())
    		s_log.debug("Services:getNetObject: NOT FOUND"); 
        
        return null;
    }
    
    /**
     * Deletes from the store first, so if that throws, the list and the UI stay unchanged.
     * Otherwise the entry leaves the list and the UI drops the same row, keeping both in step.
     */
    public void remove(String name) throws DataStoreException
    {
    	if(s_log.isDebugEnabled())
    		s_log.debug("Services:delete: " + name); 
    	
        StoredNetObjectInfo storedInfo = getStoredObjectInfo(name);

        if(storedInfo != null)
        {
        	StoredNetObject removeObject = storedInfo.storedObject;
        	
        	if(removeObject != null)
        	{
                removeObject.remove(m_dataStore);    		
                m_netServices.remove(removeObject);
                getServicesUI().removeItemAt(storedInfo.index);
        	}
        	else
        	{
        		if(s_log.isDebugEnabled())
        			s_log.debug("Services: NOT FOUND");	
        	}
        }
    }
    
    /**
     * Linear scan that returns the first entry whose name equals the argument ignoring case,
     * together with its position. For example, "SALES" finds "sales" at index 2 when two entries
     * come before it. A null name never matches, since equalsIgnoreCase returns false for null.
     */
    private StoredNetObjectInfo getStoredObjectInfo(String name)
    {
    	if(s_log.isDebugEnabled())
    		s_log.debug("Services:getStoredObjectInfo: " + name);
    	
    	int count = m_netServices.size();
    	
    	for(int index = 0; index < count; index++)
    	{
    		StoredNetObject objectToFind = (StoredNetObject)m_netServices.get(index);
    		
    		if(objectToFind.m_name.equalsIgnoreCase(name))
    		{
    			if(s_log.isDebugEnabled())
    				s_log.debug("Services: FOUND ");
    			
    			return new StoredNetObjectInfo(objectToFind, index);
    		}
    	}
    	
		if(s_log.isDebugEnabled())
			s_log.debug("Services: NOT FOUND");
		
    	return null;
    }

    /**
     * Pairs an entry with its list position so callers can update the matching UI row without a
     * second scan.
     */
    class StoredNetObjectInfo
    {
    	StoredNetObject storedObject;
    	int             index;
    	
    	StoredNetObjectInfo(StoredNetObject storedObject, int index)
    	{
    		this.storedObject = storedObject;
    		this.index        = index;
    	}
    }
    
    /**
     * Appends a wrapper around an object that is already loaded, without checking for an existing
     * name and without writing to the store; saveService does the write. The UI is told after the
     * list grows, so its count already includes the new item.
     */
    public void add(NetObject netObject) throws Exception
    {
    	if(s_log.isDebugEnabled())
    		s_log.debug("Services:add: " + netObject);
    			
        StoredNetObject objectToAdd = new StoredNetObject(netObject);
        
        m_netServices.add(objectToAdd);
        
        getServicesUI().itemAdded();
    }

    /**
     * One list entry, holding its name, the code of the store handler that owns it, and the full
     * object once loaded. Entries built from a search start unloaded; entries built from an object
     * start loaded.
     */
    public class StoredNetObject
    {
        String    m_name;
        int       m_class;
        /**
         * Null means the object is not yet loaded or was removed from the store, and getObject
         * treats both as a cue to load.
         */
        NetObject m_loadedObject;

        public StoredNetObject(NetObject netObject)
        {
            setObject(netObject);
        }
        
        public StoredNetObject(String name, int objectClass)
        {
            m_name = name;
            m_class = objectClass;
            m_loadedObject = null;
        }

        /**
         * Loads on the first call and then returns the cached object. A load that returns null
         * leaves the entry unloaded, so the next call reads the store again.
         */
        public NetObject getObject(DataStore dataStore) throws DataStoreException
        {
            if(!isLoaded())
                load(dataStore);
            
            return m_loadedObject;
        }

        /**
         * The first matching type wins. An object that matches none keeps the previous code, which
         * for a fresh wrapper is the int default 0, SERVICE_CLASS.
         */
        public void setObject(NetObject object)
        {
        	if(object instanceof NetService)
        		m_class = NETSERVICE_CLASS;
        	else if(object instanceof Service)
        		m_class = SERVICE_CLASS;
        	else if(object instanceof DBService)
        		m_class = DBSERVICE_CLASS;
        	else if(object instanceof ServiceAlias)
        		m_class = ALIAS_CLASS;
        		
        	m_name         = object.getName();
        	m_loadedObject = object;
        }    

        boolean isLoaded()
        {
            return (m_loadedObject != null);
        }

        /**
         * Throws when no handler maps to the class code. Errors from the handler itself propagate
         * unchanged.
         */
        private void load(DataStore ds) throws DataStoreException
        {
            if(s_log.isDebugEnabled())
                s_log.debug("StoredNetObject:load: " + m_name);

            NetObjectHandler h = getHandler(ds);
            

            if(h != null)
            {
                if(s_log.isDebugEnabled())
                    s_log.debug("Before get Element: handler = " + h);
            
                m_loadedObject = h.getElement(m_name);
                
                if(s_log.isDebugEnabled())
                    s_log.debug("StoredNetObject:loaded");
            }
            else
            {
            	if(s_log.isDebugEnabled())
            		s_log.debug("DB hander null");
            	
                throw new DataStoreException("DB hander null");
            }
        }

        /**
         * The cast to a storer interface throws ClassCastException when the store lacks that kind
         * of handler. An unknown class code yields null.
         */
        private NetObjectHandler getHandler(DataStore ds) throws DataStoreException
        {
        	Object h  = null;
        	
        	if(m_class == NETSERVICE_CLASS)
        		h = ((NetServiceDataStorer)ds).getNetServiceHandler();
        	else if(m_class == SERVICE_CLASS)
        		h = ((ServiceDataStorer)ds).getServiceHandler();
        	else if(m_class == DBSERVICE_CLASS)
        		h = ((DBServiceDataStorer)ds).getDBServiceHandler();
        	else if(m_class == ALIAS_CLASS)
        		h = ((ServiceAliasDataStorer)ds).getServiceAliasHandler();
                
            return (NetObjectHandler)h;
        }

        /**
         * Removes the entry by name from the store, then drops the cached object so a later
         * getObject would read the store again.
         */
        public void remove(DataStore ds) throws DataStoreException
        {
            NetObjectHandler h = getHandler(ds);
            
            if(h != null)
            {
                h.removeElement(m_name);
                m_loadedObject = null;
            }
            else
            {
                throw new DataStoreException("DB hander null");
            }
        }

        
        /**
         * Reduces the entry to a net service: a net service is returned as is, a DB service
         * through its inner net service, and anything else or a failed load as null. Load errors
         * are not passed on, so callers only ever see null.
         */
        private NetService getNetService(DataStore ds)
        {
            NetObject    no  = null;

            try
            {
            	no  = getObject(ds);
            }
            catch(Exception e)
            {
            	
            }
            
            NetService   ns  = null;
            
            if(no != null)
            {
            	if(no instanceof NetService)
                    ns = (NetService)no;
            	else if(no instanceof DBService)
                    ns = ((DBService)no).getNetService();
            }

            return ns;
        }
        
        /**
         * These three getters go through getNetService, so aliases and entries that cannot be
         * loaded give null.
         */
        public String getSid(DataStore ds)
        {
            return getSid(getNetService(ds));
        }

        public String getServiceName(DataStore ds)
        {
            return getServiceName(getNetService(ds));
        }

        public String[] getHosts(DataStore ds)
        {
            return getHosts(getNetService(ds));
        }

        /**
         * Reads only the connect data of the first description; later descriptions are not
         * consulted.
         */
        public String getSid(NetService netServ)
        {
        	String sid = null;
        	
            if(netServ != null)
            {
                sid = netServ.getFirstDescription().getConnectData().getSID();
            }

            return sid;
        }

        public String getServiceName(NetService netServ)
        {
        	String name = null;
        	
            if(netServ != null)
            {
                name = netServ.getFirstDescription().getConnectData().getSERVICE_NAME();
            }

            return name;
        }

        /**
         * Collects the HOST values of TCP and TCPS addresses in the first description, matching
         * protocol names exactly and case-sensitively. For example, addresses TCP a, IPC, TCPS b
         * give {a, b}. When no such address exists, the method returns null rather than an empty
         * array.
         */
        public String[] getHosts(NetService netServ)
        {
            if(s_log.isDebugEnabled())
                s_log.debug("StoredNetObject.getHosts, netService=[" + netServ + "]");

            if(netServ == null)
                return null;
            
            AddressList addrList = netServ.getFirstDescription().getAddressList();

            int n = addrList.getNumAddresses();
            
            if(s_log.isDebugEnabled())
                s_log.debug("addresses size=[" + n + "]");

            Address address      = null;
            String  addrProtocol = null;

            int count = 0;
            
            ArrayList hostsList = new ArrayList();
            
            for(int index = 0; index < n; index++)
            {
                address = addrList.getAddressAt(index);
                
                addrProtocol = address.getProtocol();

                if(s_log.isDebugEnabled())
                    s_log.debug("Analyzing address=[" + address.toString() + "]");

                if(addrProtocol.equals("TCP") || addrProtocol.equals("TCPS"))
                {
                    hostsList.add(address._getParameter("HOST"));
                    if(s_log.isDebugEnabled())
                        s_log.debug("Added Host=[" + address._getParameter("HOST") + "]");
                }
            }

            if(hostsList.size() > 0)
            {
                String hosts[] = new String[hostsList.size()];

                hostsList.toArray(hosts);
                
                return hosts;
            }
            else
            {
                return null;
            }
        }

        /**
         * Each criterion applies only when its search field holds more than whitespace, and every
         * criterion that is set must hold. An entry with no net service fails at once. SID and
         * service name are each matched once, while the host criterion passes if any one host
         * matches. For example, with SID and service name blank and host "db1", only the hosts are
         * tested, and {db0, db1} passes if db1 matches under the host option.
         */
        public boolean matchesDeepSearch(NetObjectSearch s, DataStore ds) throws DataStoreException
        {
           	if(s_log.isDebugEnabled())
        		s_log.debug("StoredNetObject:matchesDeepSearch IN=" + m_name); 

            NetService no = getNetService(ds);
            
            if(no == null)
                return false;
            
        	String sid = s.getSid();
        	
        	if(s_log.isDebugEnabled())
        		s_log.debug("sid=[" + sid + "]");
        		
            String strSid = null;
            
            if(sid.trim().length() > 0)
            {
                strSid = getSid(no);

            	if(s_log.isDebugEnabled())
            	{
            		s_log.debug("Service sid =[" + strSid + "]");
            		s_log.debug("sid Option=[" + s.getSidOptionType() + "]");
            	}
            	
            	if(!NetObjectSearch.matchesSearchCriteria(strSid, sid, s.getSidOptionType()))
            		return false;
            }
            
        	String serviceName = s.getServiceName();
        	
        	if(s_log.isDebugEnabled())
        		s_log.debug("getServiceName=[" + serviceName + "]");
        		
            String strServiceName = null;
            
            if(serviceName.trim().length() > 0)
            {
                strServiceName = getServiceName(no);

            	if(s_log.isDebugEnabled())
            	{
            		s_log.debug("Service ServiceName =[" + strServiceName + "]");
            		s_log.debug("ServiceName Option=[" + s.getServiceNameOptionType() + "]");
            	}
            	
            	if(!NetObjectSearch.matchesSearchCriteria(strServiceName, serviceName, s.getServiceNameOptionType()))
            		return false;
            }
                        
        	String host = s.getHost();
        	
        	if(s_log.isDebugEnabled())
        		s_log.debug("getHost=[" + host + "]");
        		
            boolean bMatch = false;
            
            // An entry with no TCP or TCPS host fails a host criterion that is set, since bMatch
            // stays false.
            if(host.trim().length() > 0)
            {
                String hosts[] = getHosts(no);
                
                if(hosts != null)
                {
	                for(int index = 0; index < hosts.length; index++)
	                {
	                	String curHost = hosts[index];
	                	
	                	if(s_log.isDebugEnabled())
	                	{
	                		s_log.debug("Service Host =[" + curHost + "]");
	                		s_log.debug("Host Option=[" + s.getHostOptionType() + "]");
	                	}
	                	
	                	if(NetObjectSearch.matchesSearchCriteria(curHost, host, s.getHostOptionType()))
	                	{
	                		bMatch = true;
	                		
	                		if(s_log.isDebugEnabled())
	                			s_log.debug("One match found");
	                		break;
	                	}
	                }
                }
                
                if(!bMatch)
                	return false;
            }

           	if(s_log.isDebugEnabled())
        		s_log.debug("StoredNetObject:matchesDeepSearch OUT with TRUE");
                
            return true;
        }    
    }
    
    /**
     * Null until a context is set. getHeader and getDescription build their text from this path.
     */
    public String getTNSAdmin()
    {
       	if(m_context != null)
    		return m_context.getTNSAdmin();

     	return null;
    }
 
    public String getOracleHome()
    {
       	if(m_context != null)
    		return m_context.getOracleHome();

     	return null;
    }
 
    /**
     * Supplied by subclasses. populate, searchDone, itemAdded, itemChangedAt and removeItemAt are
     * all driven from this class using list positions.
     */
    public abstract ServicesUI getServicesUI();

    /**
     * For a file store, the named object is added to the net service handler and the whole config
     * is saved through the context. For an LDAP store, the object is written and saved by its own
     * handler. Other store kinds do nothing. Any failure comes back as a ContextException carrying
     * only the message.
     */
    public void saveService(WebIOHandler ioh, String name) throws ContextException
    {
        try
        {
           	if(s_log.isDebugEnabled())
        		s_log.debug("In Services.saveService:  save service =" + name); 

        	if(m_dataStore instanceof FileDataStore)
        	{
        		if(s_log.isDebugEnabled())
        			s_log.debug("Saving a file data store");

        		FileDataStore fds = (FileDataStore)m_dataStore;

                NetServiceHandler sh = fds.getNetServiceHandler();

                // A null name skips the add but still saves the context's config.
                if(name != null)
                {
                    NetObject  toSave = getServiceObject(name);

                    if(toSave != null)
                        sh.addElement(toSave);
                }

               	if(s_log.isDebugEnabled())
            		s_log.debug("In Services:  saved service"); 

                // Needs m_context to be set, so this branch only works after a reinitialize that
                // takes a context.
                m_context.saveConfig(ioh);
        	}
        	else if(m_dataStore instanceof LDAPDataStore)
        	{
        		if(s_log.isDebugEnabled())
        			s_log.debug("Saving a LDAPDataStore");

        		NetObject  toSave = getServiceObject(name);


                if(toSave != null)
                    writeLDAPEntry(toSave);
        	}
        }
        catch(Exception e)
        {
            throw new ContextException(e.getMessage());
        }
    }

    /**
     * Picks the LDAP handler by object type, checking alias, net service, service and then DB
     * service, and stops at the first match. A type that matches none is not written. addElement
     * followed by save commits the entry.
     */
    private void writeLDAPEntry(NetObject toSave) throws DataStoreException
    {
       	if(s_log.isDebugEnabled())
       	{
       		s_log.debug("Saving NetObject :" + toSave); 
       	}
       	
       	if(toSave == null)
       		return;
       		
        NetObjectHandler nSHandler = null;
       
        if(toSave instanceof ServiceAlias)
        {
            nSHandler = ((LDAPDataStore)m_dataStore).getServiceAliasHandler();

           	if(s_log.isDebugEnabled())
           		s_log.debug("Saving a Alias"); 
        }            
        else if(toSave instanceof NetService)
        {
            nSHandler = ((LDAPDataStore)m_dataStore).getNetServiceHandler();

          	if(s_log.isDebugEnabled())
       			s_log.debug("Saving a Net Service=" + 
       			            ((NetService)toSave).toFormattedString()); 
       	}
       	else if(toSave instanceof Service)
       	{
            nSHandler = ((LDAPDataStore)m_dataStore).getServiceHandler();

          	if(s_log.isDebugEnabled())
       			s_log.debug("Saving a Service"); 
       	}
       	else if(toSave instanceof DBService)
       	{
            nSHandler = ((LDAPDataStore)m_dataStore).getDBServiceHandler();

          	if(s_log.isDebugEnabled())
       			s_log.debug("Saving a DBService"); 
       	}
            
        if(nSHandler != null)
        {
            nSHandler.addElement(toSave);
            
            nSHandler.save();

           	if(s_log.isDebugEnabled())
           		s_log.debug("Saved!!"); 
        }
    }

    /**
     * Formats the SDK bundle's TITLE pattern with the header, which getHeader builds first if it
     * is not cached.
     */
    public String getTitle()
    { 
    	ResourceBundle bundle = 
    		ResourceBundle.getBundle((sdkUiMsgClass == null       ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) :
    			                                                    sdkUiMsgClass).getName(), m_locale); 
    	
        String title = 
    		MessageFormat.format(bundle.getString(
    				  "TITLE"), 
    	      new String[] {getHeader()});
        
        return title;
    }
    

    /**
     * Overrides the computed description until the next reinitialize that takes a context clears
     * it.
     */
    public void setDescription(String desc)
    {
    	m_desc = desc;
    }
    
    /**
     * Built once per store: the LDAP text as it stands, or the local text with the TNS admin path
     * filled in, then cached in m_desc.
     */
    public String getDescription()
    { 
    	if(m_desc == null)
    	{
    		if(isDirectoryServerServices())
    		{
    			ResourceBundle bundle = 
    				ResourceBundle.getBundle((serviceMsgClass == null     ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) :   
    										                                serviceMsgClass).getName(), m_locale);
                m_desc = 
                		bundle.getString("LDAP_SERVICES_HDR_DESC");
    		}
    		else
    		{
    			ResourceBundle bundle = 
    				ResourceBundle.getBundle((serviceMsgClass == null     ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) :   
                                                                            serviceMsgClass).getName(), m_locale);
                m_desc = 
    		       MessageFormat.format(bundle.getString(
    		       "LOCAL_SERVICES_HDR_DESC"), new String[] {getTNSAdmin()});
    			
    		     
    		}
    	}
        
        return m_desc;
    }

    /**
     * Never returns null; an unset ID reads as an empty string.
     */
    public String getSearchID()
    {
    	if(s_log.isDebugEnabled())
    	{
    		s_log.debug("!!!!!!!! getSearchID() : " + m_SearchID);
    	}
    	
        return m_SearchID == null ? "" : m_SearchID;
    }
    
    public void setSearchID(String searchID)
    {
    	m_SearchID = searchID;
    	
    	if(s_log.isDebugEnabled())
    	{
    		s_log.debug("!!!!!!!! setSearchID() : " + m_SearchID);
    	}
    }
    
    public void setHeader(String header)
    {
    	m_header = header;
    }
    
    /**
     * Picks the LDAP or local header pattern and the matching naming label from the net bundle. It
     * then fills the pattern with that label and the TNS admin path, or with an empty string when
     * no path is set. For example, a local store gives TNSNAMES_SERVICES_HDR formatted with {local
     * naming label, path}. The result is cached until cleared.
     */
    public String getHeader()
    {
        if(m_header == null)
        {
        	ResourceBundle bundleNet = null;
        	
        	String namingStr  = null;
        	String bundleName = null;
            
        	if(isDirectoryServerServices())
            {
                bundleName  = "LDAP_SERVICES_HDR";
                bundleNet = ResourceBundle.getBundle((netMsgClass == null         ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :  
    										                                        netMsgClass).getName(), m_locale);
                namingStr = bundleNet.getString("LDAP");
            }
            else
            {
                bundleName  = "TNSNAMES_SERVICES_HDR";                
               	bundleNet = ResourceBundle.getBundle((netMsgClass == null      ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :  
                                                                                 netMsgClass).getName(), m_locale);
            	namingStr = bundleNet.getString("LOCAL_NAMING");
            }
           
            ResourceBundle bundle = 
            	ResourceBundle.getBundle((serviceMsgClass == null     ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) :    
                                                                 	    serviceMsgClass).getName(), m_locale);

            String mnemonicContext = null;
            
            String tnsAdmin = getTNSAdmin();
            
            if(tnsAdmin != null)
            	mnemonicContext = tnsAdmin;
            else
            	mnemonicContext = "";
            
            m_header = 
               MessageFormat.format(bundle.getString(
                 bundleName), 
                 new String[] {namingStr,
                               mnemonicContext});
        }

        return m_header;
    }
    
    /**
     * The selection lives in the UI, so these two methods only forward to it.
     */
    public int getSelectedIndex()
    {
        return getServicesUI().getSelectedIndex();
    }
    
    public void setSelectedIndex(int index)
    {
    	getServicesUI().setSelectedIndex(index);
    }

    /**
     * Variant for callers without a context that takes only a store. The store is used as given,
     * not copied, and the locale is reset to the default. m_context and the header and description
     * caches are kept as they were.
     */
    public void reinitialize(DataStore ds,
			                 boolean   shouldSearch) throws DataStoreException
    {
    	m_dataStore = ds;
		
		m_locale = Locale.getDefault();
        
        if(shouldSearch)
        	search(null);
		else
			loadData(null);    	
    }
    
    /**
     * Command-line walkthrough. args[0] names a config file that supplies the directory servers,
     * type and timeout, and args[1] names the net service to add. It builds an LDAP store, lists
     * contexts, adds and saves one service, then lists net services, aliases and DB services.
     */
    public static void main2(String args[])
    {
    	LDAPDataStore dataSource = null;
    	
    	Vector        containers = new Vector();
        
    	boolean bLoaded = true;
    
        try 
        {
        	FileInputStream fin = new FileInputStream(args[0]);

        	Config config = new Config(null, 1, null, new InputStreamReader(fin));

        	// Starts on the fixed default context with the config's connection timeout; auth type
        	// 1 and a two-element credential array follow.
        	dataSource = new LDAPDataStore
        		(config.getDirectoryServers(),
        		 config.getDirectoryType(),
        		 "cn=OracleContext",
        		 config.getConnectionTimeout());
        	
        	String[] credentials = 
        		new String[] {"cn=orcladmin",
        					  "<password>"};
        	
        	dataSource.setAuthInfo(1, credentials);
            
            LDAPDataStore lDS = dataSource;
           
            String dc = "cn=oraclecontext";
            
        	// When the context is not empty, the store is rebuilt on the normalized context with
        	// the same auth.
        	if(!lDS.getOracleContext().equals(""))
        	{
        		String[] contexts = lDS.getOracleContexts("", 
        												  lDS.getDirectoryServers()[0],
        												  lDS.getDirectoryType());
        		
                System.out.println("Contexts:");
                for(int i = 0; i < contexts.length; i++)
                    System.out.println("Contexts[" + i + "] =" + contexts[i]);                
                
                System.out.println("New context= " + dc);
                System.out.println("Old context= " + lDS.getOracleContext());
                        
                System.out.println("Servers:");
                String[] svrs = lDS.getDirectoryServers();
                for(int i = 0; i < svrs.length; i++)
                    System.out.println("Servers[" + i + "] =" + svrs[i]);         
                        
                System.out.println("Type = " + lDS.getDirectoryType());               
                
                // Always true for the literal set just above, so the context takes its canonical
                // spelling before the rebuild.
                if(dc.equalsIgnoreCase("cn=oraclecontext"))
                {
                    System.out.print("Updating correct sel context from =" + 
                    			   "[" + dc + "] to =");
                    dc = "cn=OracleContext";
                	System.out.println("[" + dc + "]");
                }
                
                int creds = lDS.getAuthType(); 
                
                String[] credentials2 = lDS.getCredentials();
                
                dataSource = new LDAPDataStore(lDS.getDirectoryServers(),
        								        lDS.getDirectoryType(),
        								        dc);
                
                dataSource.setAuthInfo(creds,credentials2);
  		 	}
        	
        }
        catch(Exception e)
        {
        	System.out.println(e);
        	
        	e.printStackTrace();
        	
        	bLoaded = false;
        }

        if(!bLoaded)
        	return;
        
        try
        {
        	// NetServices is a subclass. reinitialize with false installs an empty list, so add
        	// can run before any search.
        	Services servicesUI = new NetServices();

            System.out.println("Adding new service");

        	NetServiceAttributes nsAttr = new NetServiceAttributes();
        	
        	// Net service built from a connect descriptor with one TCP address and a service name,
        	// so getHosts and getServiceName have values to read.
        	NetService netService =
        		new NetService(args[1],
        				  "(DESCRIPTION = " +
        				  "(ADDRESS_LIST = (ADDRESS = (PROTOCOL = TCP)(HOST = dbhost.example)(PORT = 1521))" +
        				  " (LOAD_BALANCE = yes)) " +
        				  "(CONNECT_DATA = (SERVICE_NAME = emrel14)) " +
        				  		")");
        	
    		nsAttr.initialize(netService);
     
        	servicesUI.reinitialize(dataSource, false);
        	
        	Object netObj = nsAttr.getNetObject();
        	
        	servicesUI.add((NetObject)netObj);

        	System.out.println("added " + ((NetObject)netObj).getName() +
        					   "=" + ((NetService)netObj).toFormattedString());

        	// Passes a null IO handler, which the LDAP branch of saveService does not use.
        	servicesUI.saveService(null, ((NetObject)netObj).getName());

        	System.out.println("Search AGAIN");
        	
            // A fresh search, which lists the saved name if the store accepted it.
            servicesUI.reinitialize(dataSource, true);
            
            System.out.println("Total NetServices= " + servicesUI.getServicesCount());
            
            // A failed load is reported for that entry and the loop moves on to the next one.
            for(int count = 0; count < servicesUI.getServicesCount(); count++)
            {
                try
                {
                	System.out.println("Checking Object NetService at = " + count);
                    netObj = servicesUI.getServiceAt(count);
                    System.out.println("NetService at = [" + count + "]=" + netObj);              	

                    if(netObj instanceof NetService)
                    {
                        netService = (NetService)netObj;

                        System.out.println(netService.getName() + "=" +
                        				   netService.toFormattedString());              	
                    }
                }
                catch(Exception e)
                {
                	System.out.println("Error loading service=" + servicesUI.getNameAt(count));              	
                }
            }
            
            // The same walk repeats for aliases and then DB services, each with its own subclass
            // instance and a fresh search.
            servicesUI = new AliasServices();
            
            servicesUI.reinitialize(dataSource, true);
            
            System.out.println("Total Aliases = " + servicesUI.getServicesCount());
            
            for(int count = 0; count < servicesUI.getServicesCount(); count++)
            {
                try
                {
                    netObj = servicesUI.getServiceAt(count);
                    System.out.println("Object ServiceAlias at = " +
                    	               "[" + count + "]=" + netObj);              	

                    if(netObj instanceof ServiceAlias)
                    {
                    	ServiceAlias alias = (ServiceAlias)netObj;

                        System.out.println(alias.getName() + "= getAliasedName() = " + 
                        				   alias.getAliasedName() +
                         				   "= getOracleContextDN() = " + 
                         				   alias.getOracleContextDN());              	

                    }
                }
                catch(Exception e)
                {
                	System.out.println("Error loading service=" + servicesUI.getNameAt(count));              	

                	e.printStackTrace();
                }
            }
            
            servicesUI = new DBServices();
            
            servicesUI.reinitialize(dataSource, true);
            
            System.out.println("Total DBServices = " + servicesUI.getServicesCount());
            
            for(int count = 0; count < servicesUI.getServicesCount(); count++)
            {
                try
                {
                    netObj = servicesUI.getServiceAt(count);
                    System.out.println("Object DBService at = " +
                    	               "[" + count + "]=" + netObj);              	

                    if(netObj instanceof DBService)
                    {
                    	DBService dbService = (DBService)netObj;
                    	
                    	NetService netService2 = dbService.getNetService();

                        System.out.println(netService2.getName() + "=" +
                        				   netService2.toFormattedString());              	
                    }
                }
                catch(Exception e)
                {
                	System.out.println("Error loading service=" + servicesUI.getNameAt(count));              	

                	e.printStackTrace();
                }
            }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	System.out.println("exception =" + e.getMessage());
        }
        
    }

    /**
     * Entry point that runs unitTest with the same arguments.
     */
    public static void main(String args[])
    {
    	unitTest(args);
    }
    
    /**
     * args[0] is a config file path and args[1] a service name, and both must be present or the
     * debug prints throw. Builds an authenticated LDAP store, rebuilding it on its own context
     * when that is not empty, and hands it to testLDAP unless setup failed.
     */
    public static void unitTest(String args[])
    {
    	LDAPDataStore dataSource = null;
    	
    	Vector        containers = new Vector();
        
    	boolean bLoaded = true;
    
    	System.out.println("DEBUG main : arg 0 is " + args[0]);
    	System.out.println("DEBUG main : arg 1 is " + args[1]);
    	
        try 
        {
        	FileInputStream fin = new FileInputStream(args[0]);

        	Config config = new Config(null, 1, null, new InputStreamReader(fin));

        	dataSource = new LDAPDataStore
        		(config.getDirectoryServers(),
        				 config.getDirectoryType(),
        				 "cn=OracleContext",
        				 config.getConnectionTimeout());
        	
        	String[] credentials = new String[] {
        		    "cn=orcladmin",
        			"<password>"};
        	
        	dataSource.setAuthInfo(1, credentials);
            
            LDAPDataStore lDS = dataSource;
           
            String dc = lDS.getOracleContext();
            
    	    if(!lDS.getOracleContext().equals(""))
    		{
                int creds = lDS.getAuthType(); 
                
                String[] credentials2 = lDS.getCredentials();
                
                // Rebuilt on the same context with the auth copied over, as reinitialize does for
                // LDAP stores.
                dataSource = new LDAPDataStore(lDS.getDirectoryServers(),
        								        lDS.getDirectoryType(),
        								        dc);
                
                dataSource.setAuthInfo(creds,credentials2);
    		}
        	
        }
        catch(Exception e)
        {
        	System.out.println(e);
        	
        	e.printStackTrace();
        	
        	bLoaded = false;
        }

        if(!bLoaded)
        	return;
        
        testLDAP(dataSource, args);
    }
    
    /**
     * Works against any store. It builds a net service object without adding it, installs an empty
     * list, searches, and prints each net service found by name lookup. It then lists aliases and
     * DB services through their own instances with search on.
     */
    public static void testLDAP(DataStore dataSource, String[] args)
    {
        try
        {
        	Services servicesUI = new NetServices();

        	NetServiceAttributes nsAttr = new NetServiceAttributes();
        	
        	NetService netService =
        		new NetService(args[1],
        				  "(DESCRIPTION = " +
        				  "(ADDRESS_LIST = (ADDRESS = (PROTOCOL = TCP)(HOST = dbhost.example)(PORT = 1521))" +
        				  " (LOAD_BALANCE = yes)) " +
        				  "(CONNECT_DATA = (SERVICE_NAME = emrel14)) " +
        				  		")");
  
    		nsAttr.initialize(netService);
     
        	servicesUI.reinitialize(dataSource, false);
        	
        	Object netObj = nsAttr.getNetObject();

        	System.out.println("Search AGAIN");
        	
            // search(null) applies no extra substring filter to the net service names.
            servicesUI.search(null);
            
            System.out.println("Total NetServices= " + servicesUI.getServicesCount());
            
            for(int count = 0; count < servicesUI.getServicesCount(); count++)
            {
                try
                {
                	String serviceName = servicesUI.getNameAt(count);

                	System.out.println("Checking Object NetService  = " + serviceName);
                    // Looks each entry up by name, which exercises the case-insensitive scan
                    // rather than index access.
                    netObj = servicesUI.getServiceObject(serviceName);
                    System.out.println("NetService at = [" + count + "]=" + netObj);              	

                    if(netObj instanceof NetService)
                    {
                        netService = (NetService)netObj;

                        System.out.println(netService.getName() + "=" +
                        				   netService.toFormattedString());              	
                    }
                }
                catch(Exception e)
                {
                	System.out.println("Error loading service=" + 
                			servicesUI.getNameAt(count) + " exception-->\n" + e);              	
                	
                	e.printStackTrace();
                }
            }
            
            // A new subclass instance gets a fresh list, so the alias count is independent of the
            // net service run above.
            servicesUI = new AliasServices();
            
            servicesUI.reinitialize(dataSource, true);
            
            System.out.println("Total Aliases = " + servicesUI.getServicesCount());
            
            for(int count = 0; count < servicesUI.getServicesCount(); count++)
            {
                try
                {
                    netObj = servicesUI.getServiceAt(count);
                    System.out.println("Object ServiceAlias at = " +
                    	               "[" + count + "]=" + netObj);              	

                    if(netObj instanceof ServiceAlias)
                    {
                       	ServiceAlias alias = (ServiceAlias)netObj;

                        System.out.println(alias.getName() + "= getAliasedName() = " + 
                        				   alias.getAliasedName() +
                         				   "= getOracleContextDN() = " + 
                         				   alias.getOracleContextDN());              	

                    }
                }
                catch(Exception e)
                {
                	System.out.println("Error loading service=" + servicesUI.getNameAt(count));              	
                	
                	e.printStackTrace();
                }
            }
            
            servicesUI = new DBServices();
            
            servicesUI.reinitialize(dataSource, true);
            
            System.out.println("Total DBServices = " + servicesUI.getServicesCount());
            
            for(int count = 0; count < servicesUI.getServicesCount(); count++)
            {
                try
                {
                    netObj = servicesUI.getServiceAt(count);
                    System.out.println("Object DBService at = " +
                    	               "[" + count + "]=" + netObj);              	

                    if(netObj instanceof DBService)
                    {
                    	DBService dbService = (DBService)netObj;
                    	
                    	NetService netService2 = dbService.getNetService();

                        System.out.println(netService2.getName() + "=" +
                        				   netService2.toFormattedString());              	
                    }
                }
                catch(Exception e)
                {
                	System.out.println("Error loading service=" + servicesUI.getNameAt(count));              	

                	e.printStackTrace();
                }
            }
            
            
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	System.out.println("exception =" + e.getMessage());
        }
        
    }
    
    /**
     * Returns the default context literal in its fixed capitalization when the input equals it
     * ignoring case, and otherwise returns the input unchanged. For example, an all-uppercase
     * spelling comes back in the fixed form, while "cn=Sales" stays as it is. A null argument
     * throws.
     */
    public static String convertDefaultContext(String dc)
    {
    	if(dc.equalsIgnoreCase("cn=oraclecontext"))
    	{
            if(s_log.isDebugEnabled())
            	s_log.debug("Updating correct sel context from =" + 
    			   			 "[" + dc + "] to =[");
    		
    		dc = "cn=OracleContext";
    		
            if(s_log.isDebugEnabled())
            	s_log.debug(dc + "]");
    	}
    	
    	return dc;
    }

    // Loads a class by name, rethrowing a missing class as NoClassDefFoundError
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }
    

}
