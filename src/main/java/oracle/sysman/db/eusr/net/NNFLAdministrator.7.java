package oracle.sysman.db.eusr.net;
import java.util.Vector;
import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.AttributeIdentifier;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.SearchResult;
import oracle.sysman.db.eusr.dir.SearchResultComparitor;
import oracle.sysman.euser.AdminStringUtil;

/**
 * 
 * @see Administrator
 */
public class NNFLAdministrator implements Administrator, 
										  NNFLSearchObjectEventListener, 
										  ErrorMessageProvider, 
										  SearchResultComparitor
{
	/**
	 * Adapter shared by the methods that are not version-specific, and the fallback for contexts
	 * that are not version 8.2.
	 */
	protected NNFLAdministratorAdapter	m_adapter			= null;
	protected NNFLAttribute				m_attribute			= null;
	protected NNFLWrapper				m_session			= null;
	private int							m_maxTime			= 0;
	private int							m_maxResults		= 0;
	/**
	 * Shared buffer that each search clears and then reads back. Concurrent searches on one
	 * instance would see each other's entries.
	 */
	protected SearchResult				m_fetchedSearchEntries	= null;
	/**
	 * Passed to every search object as an extra return code to accept alongside the normal ones.
	 */
	protected static int				NNFLERROR_NNFG_NOTIMP	= 4;
	protected static int				CONTEXT_ADMINISTRATOR_DB_SECURITY	= 0;
	protected static int				CONTEXT_ADMINISTRATOR_NETWORK	= 2;
	protected static int				CONTEXT_ADMINISTRATOR_FULL	= 3;
	protected static int				CONTEXT_ADMINISTRATOR_USER	= 4;
	protected static int				CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN	= 5;
	protected static int				GROUP_TYPE_ACCESS_DOMAIN	= 9;
	
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getCommonNameRecs
	 */
	public CommonNameRec[] getCommonNameRecs (String[] dns) 
		throws AdministratorException
	{
		CommonNameRec commonNameRec = null;
		int i = 0;
		int count = 0;
		
		if (dns != null) count = dns.length;
		
		Vector vect = new Vector ();

		for (i = 0; i < count; i++)
		{
			String dn = dns[i];
			
			if (dn != null)
			{
				commonNameRec = new CommonNameRec();
				commonNameRec.setDN (dn);
		
				/**
				 * Get the common name 
				 */
				String 		attrType = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME;
				String[]	attrValues = null;
				boolean		bool = false;
				
				try
				{
					// A failed lookup is not fatal. It is recorded in bool so the name can be
					// taken from the DN text instead.
					attrValues = searchFilteredAttributes (dn, attrType);
				}
				catch (AdministratorException aex)
				{
					bool = true;
				}
				
				if (attrValues == null) bool = true;
				
				String commonName = null;
				
				if (bool == false)
				{
					// If the search returns an empty array, the DN text is not parsed. The name
					// then falls through to the DN's first attribute below.
					if (attrValues.length > 0)
					{
						commonName = attrValues[0];
					}
				}
				else
				{
					try
					{
						// Used only when the search threw or returned null. Parse errors are
						// logged and leave commonName null, which sends it to the last fallback.
						commonName = new AdminStringUtil().getAttr(dn, ",", NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME);
					}
					catch (Exception ex)
					{
						debug ("getCommonNameRecs : " + ex.toString());
					}
				}
				
				// An empty name counts as missing, so every record still gets a name from the DN.
				if ((commonName != null) && (commonName.length () > 0))
				{
					commonNameRec.setName (commonName);
				}
				else
				{
					/**
					 * Fall back to the first attribute of the DN as common name
					 */
					String libName = commonNameRec.getDNFirstAttribute();
					commonNameRec.setName (libName);
				}
				vect.addElement (commonNameRec);
			}
		}
		
		CommonNameRec[] commonNameRecs = new CommonNameRec[vect.size()];
		vect.copyInto(commonNameRecs);
		
		return commonNameRecs;
	}
	
	/**
	 * @return common name record
	 */
	private CommonNameRec getCommonNameRecByEntry (NNFLSearchEntry entry)
		throws AdministratorException
	{
		CommonNameRec rec = null;
		
		String dn = entry.getName ();
		
		debug ("getCommonNameRecByEntry: [" + dn + "]..");
		
		String commonName = getEntryCommonName (entry);
		
		if ((dn != null) && (commonName != null))
		{
			rec = new CommonNameRec ();
			rec.setDN (dn);
			rec.setName (commonName);
		}
		else debug ("getCommonNameRecByEntry: unable to perform");
		
		return rec;
	}
	
	/**
	 * @return Common name
	 */
	protected String getEntryCommonName (NNFLSearchEntry entry)
		throws AdministratorException
	{
		String[] values = null;
		
		Attribute attrObg = null;

		Attribute[] attrsObg = entry.getAttributes();
		
		int count = attrsObg.length;
		
		boolean bool = false;
		
		debug ("getEntryCommonName: entry has " + count +  " attributes");
		
		for (int i = 0; i < count && bool == false; i++)
		{	
			attrObg = attrsObg[i];
			
			String attrType = attrObg.getType();
			
			debug ("getEntryCommonName: attribute of type [" + attrType + "]");
			
			if (attrType.equalsIgnoreCase (NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME))
			{
				debug ("getEntryCommonName: common name attribute found..");
				
				values = attrObg.getValues();
				bool = true;
				break;
			}
			else
				debug ("getEntryCommonName: not of interest");
		}
		
		if ((values != null) && (values.length > 0)) return values[0];
		else
		{
			String dn = entry.getName();

			throw new AdministratorException (dn, this);
		}
	}
	
	/**
	 * @return A partial filter for any number of attributes
	 * @param attrsObg  Attributes for which search filter to be built
	 */
	protected String getPartialFilter (Attribute[] attrsObg)
	{
		String filter = "";

		for (Attribute attrObg : attrsObg)
		{
			String type = attrObg.getType ();
			
			String[] values = attrObg.getValues ();
			
			for (String value : values)
			{
				filter += "(" + type + "=" + value + ")";
			}
		}

		debug ("getPartialFilter: obtained [" + filter + "]..");

		return filter;
	}

	/**
	 * @return The AND filter string for given attributes
	 * @param attrsObg	Attributes to be AND'ed
	 */
	protected String getANDFilter (Attribute[] attrsObg)
	{
		String andFilter = getPartialFilter(attrsObg);

		return "(&" + andFilter + ")";
	}

	/**
	 * @return The OR filter string for given attributes
	 * @param attrsObg	Attributes to be OR'ed
	 */
	protected String getORFilter (Attribute[] attrsObg)
	{
		String orFilter = getPartialFilter(attrsObg);

		return "(|" + orFilter + ")";
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getCustomAttributeIdentifiers
	 */
	public AttributeIdentifier[] getCustomAttributeIdentifiers (int iArea)
		throws AdministratorException
	{
		AttributeIdentifier[] attrIdentifiers = null;
		
		Vector vect = null;

		if (iArea == 0)
		{
			vect = getTypicalAttributeIdentifiers ();

			attrIdentifiers = new AttributeIdentifier [vect.size()];
			vect.copyInto(attrIdentifiers);
		}
		else if (iArea == 1)
		{
			vect = getTypicalAttributeIdentifiers ();

			attrIdentifiers = new AttributeIdentifier [vect.size()];
			vect.copyInto(attrIdentifiers);
		}	
		return attrIdentifiers;
	}

	protected Vector getTypicalAttributeIdentifiers ()
	{
		Vector vect = new Vector ();
		
		AttributeIdentifier attrIden = null;

		String[] typicalAttrNames = getTypicalAttributeNames();
		
		for (String attrName : typicalAttrNames)
		{
			attrIden = new AttributeIdentifier ();
			attrIden.setValue (attrName);
			vect.addElement(attrIden);
		}
		return vect;
	}

	/**
	 * A new array is built on each call, so callers may change it freely.
	 */
	public String[]  getTypicalAttributeNames()
	{
		return new String[]{	
				NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_ORGANIZATION_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_ORGANIZATION_UNIT_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_STATE_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_LOCALITY_NAME,
				NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS};
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getDefaultAttributeSearchValue
	 */
	public String getDefaultAttributeSearchValue (String type, int iArea)
	{
		return m_adapter.getDefaultAttributeSearchValue(type, iArea);
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getAttributeIdentifiers
	 */
	public AttributeIdentifier[] getAttributeIdentifiers () throws AdministratorException
	{
		return m_adapter.getAttributeIdentifiers();
	}

	/**
	 * @return OID attributes
	 */
	public AttributeIdentifier[] getOIDAttributeIdentifiers () throws AdministratorException
	{
		AttributeIdentifier[] attrIdentifiers = null;

		String filter	 	= NNFLConstants.LDAP_SEARCH_ALL_ENTRIES;
		String startBase 	= NNFLConstants.LDAP_SEARCH_CATALOGS;
		int scope = 1;
		String names[] = null; 
		String srchMsg = null;

		int status = -1;
		
		if (m_session != null)
		{	
			Integer[] nnfgRetCodes = {new Integer(NNFLERROR_NNFG_NOTIMP)};
			
			/**
			 * Set the session control information...
			 */
			NNFLSearchObject nnflSearchObj = new NNFLSearchObject(m_session,
																  m_maxTime,
																  m_maxResults,
																  filter,
																  nnfgRetCodes);
			// The buffer is reset before the search so entries from an earlier search are not
			// examined.
			if (m_fetchedSearchEntries == null)
			{
				
				/**
				 * Vect to hold the fetched search enetries
				 */
				m_fetchedSearchEntries = new SearchResult();
			}
			else m_fetchedSearchEntries.removeAllElements ();
			
			try 
			{		
				if (nnflSearchObj != null)
				{
					/**
					 * Add search event listener
					 */
					nnflSearchObj.addNNFLSearchObjectEventListener(this);
					
					NNFLAdministratorSearch searchCriteria = new NNFLAdministratorSearch();
					searchCriteria.setSearch(NNFLAdministratorSearch.SEARCH_CATALOGS);
						
					status = nnflSearchObj.nnflFindEntry(filter, 
											  searchCriteria,
											  startBase,
											  scope,
											  names,
											  srchMsg);
	
					// A search that completes but does not report success is turned into an
					// exception carrying its status.
					if (status != NNFLConstants.NNFL_RETURN_SUCCESS)
					{
						
						throw  new AdministratorException(status, this);
					}
				}
			} 
			catch (NNFLSearchObjectException nnflex)
			{
				// The search's own hint code is preferred. Otherwise the error names the base DN
				// that was searched.
				if (nnflex.m_hint > 0)
				{
					throw new AdministratorException(nnflex.m_hint, this);
				}
				else 
					throw new AdministratorException(startBase, this);
			}
			/**
			 * Remove the event listener
			 */
			nnflSearchObj.removeNNFLSearchObjectEventListener(this);
			
			if (m_fetchedSearchEntries != null)
			{
				if (m_fetchedSearchEntries.size() > 0)
				{
					/**
					 * Only the first fetched entry is examined
					 */
					Object obj = m_fetchedSearchEntries.elementAt(0);
	
					if (obj instanceof NNFLSearchEntry)
					{
						NNFLSearchEntry entry = (NNFLSearchEntry) obj;
						
						Attribute[] attrsObg = entry.getAttributes ();
						int count = attrsObg.length;
						
						boolean bool = false;
						
						// Stops at the first indexed attribute, and its values map one-to-one into
						// identifiers.
						for (int i = 0; i < count && bool == false; i++)
						{	
							Attribute attrObg = attrsObg[i];
							
							String attrType = attrObg.getType();
						
							if (attrType.equalsIgnoreCase (NNFLConstants.LDAP_INDEXED_ATTRIBUTE))
							{
								String[] vals = attrObg.getValues();
								attrIdentifiers = new AttributeIdentifier[vals.length];
								
								for (int j = 0; j < vals.length; j++)
								{
									String val = vals[j];
									
									AttributeIdentifier attrIden = new AttributeIdentifier ();
									attrIden.setValue (val);
								
									attrIdentifiers[j] = attrIden;
								}
								bool = true; 
							}
						}
					}
				}//end of if fetched search entries
				else debug ("getAttributeIdentifiers: failed to fetch entries!");
				
			} // end if m_fetchedSearchEntries != null
			else debug ("getAttributeIdentifiers: null m_fetchedSearchEntries!");
		}// end of if session!=null
		else throw new AdministratorException ("no session!");
		
		return attrIdentifiers;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getAllObjectDNs
	 */
	public String[] getAllObjectDNs (String startRoot, Attribute[] attrsObg, boolean deep, boolean allAttribs)
		throws AdministratorException
	{
		String[] dns = null;
		
		if (deep) dns = newGetAllObjectDNs (startRoot, attrsObg, allAttribs);
		else	  dns = currentGetAllObjectDNs ();
		
		return dns;
	}
	
	/**
	 * attrsObg must hold at least one element. The first element alone decides whether all terms
	 * are ANDed or ORed.
	 */
	private String[] newGetAllObjectDNs (String startRoot, Attribute[] attrsObg, boolean allAttribs)
		throws AdministratorException
	{
		/**
		 * CONSTANTS FOR SEARCH
		 */
		String srchMsg = null;
		int    status 	= -1;
		String[] names = null; 
		
		String filter = null;
		
  		for (int i = 0; i < attrsObg.length; i++)
		{
			debug ("attributes: " + i + " " + attrsObg[i].getType());
		}
  		boolean andFilter = attrsObg[0].isAndFilter();

  		if (andFilter)
  		{
	  		filter = getANDFilter(attrsObg);
  		}
  		else
  		{
  			filter = getORFilter(attrsObg);
  		}
  		
		int scope;
		
		// The scope passed to the search depends on allAttribs: 2 when it is true, 3 when it is
		// false.
		if (allAttribs)
		{
			 scope = 2;
		}
		else
		{
			 scope = 3;
		}
	
		if (m_session != null)
		{	
			Integer[] nnfgRetCodes = {new Integer(NNFLERROR_NNFG_NOTIMP)};
			
			/**
			 * Set the session control information...
			 */
			NNFLSearchObject nnflSearchObj =	new NNFLSearchObject(m_session,
																	 m_maxTime,
																	 m_maxResults,
																	 filter,
																	 nnfgRetCodes);
			if (m_fetchedSearchEntries == null)
			{
				/**
				 * Vect to hold the fetched search enetries
				 */
				m_fetchedSearchEntries = new SearchResult();
			}
			else m_fetchedSearchEntries.removeAllElements ();
			
			try
			{	
				if (nnflSearchObj != null)
				{
					/**
					 * Add search event listener
					 */
					nnflSearchObj.addNNFLSearchObjectEventListener(this);
				
					NNFLAdministratorSearch searchCriteria = new NNFLAdministratorSearch();
					searchCriteria.setSearch(NNFLAdministratorSearch.SEARCH_ALL_ENTRIES);
	
					// A null start uses the directory root, and errors report that substituted
					// root.
					if (startRoot == null) startRoot = getDirectoryRootDN();
					
					status = nnflSearchObj.nnflFindEntry(searchCriteria,
												startRoot,
												scope,
												names,
												srchMsg);
										 					 
					if (status != NNFLConstants.NNFL_RETURN_SUCCESS)
					{
						throw new AdministratorException (status, this);
					}
				}
			} 
			catch (NNFLSearchObjectException nnflex)
			{
				if (nnflex.m_hint > 0) throw new AdministratorException (nnflex.m_hint, this);
				else throw new AdministratorException (startRoot, this);
			} //end of catch	 
			/**
			 * Remove the event listener
			 */
			nnflSearchObj.removeNNFLSearchObjectEventListener(this);
			/**
			 * Fill up the objects for each 
			 */
			Vector vect = getLastFetchedSearchEntries (false);
			
			return getDNListBySearchEntries (vect);
		}//end of if session
		else throw new AdministratorException ("newGetAllObjectDNs: no session!");
	}
	
	/**
	 * Depends on an earlier search having filled the shared buffer.
	 */
	private String[] currentGetAllObjectDNs () throws AdministratorException
	{
		/**
		 * Fill up the objects for each 
		 */
		Vector vect = getLastFetchedSearchEntries (false);
		
		return getDNListBySearchEntries (vect);
	}
	
	/**
	 * @return The array of DNs string derived from given vector of search entry objects
	 * @param vect A vector containing search entries
	 */
	private String[]  getDNListBySearchEntries (Vector vect)
	{
		String[] dns = null;
		
		String dn = null;
		
		if (vect != null)
		{
			int count = vect.size();
			
			dns = new String[count];
			
			for (int i = 0; i < count; i++)
			{
				Object obj = null;
				
				obj = vect.elementAt(i);				
				
				if (obj instanceof NNFLSearchEntry)
				{
					NNFLSearchEntry entry = (NNFLSearchEntry) obj;
			
					dn = entry.getName();
					
					dns[i] = dn;
				}
				else debug ("getDNListBySearchEntries: invalid entry type!");
			}
		}
		
		return dns;
	}

	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getObjectAttributes
	 */
	public Attribute[] getObjectAttributes (String dn) throws AdministratorException
	{
		Attribute[] attrsObg = null;
		
		// Returns null when no attribute helper is set.
		if (m_attribute != null)
		{
			attrsObg = m_attribute.getObjectAttributes(dn);
		}
		
		return attrsObg;
	}
	
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#createContextAccessableDomains
	 */
	public void createContextAccessableDomains (String contextDN, String[] contextAdministratorDNs)
		throws AdministratorException
	{
		// Contexts that are not version 8.2 are left unchanged with no error. The same holds for
		// the other create and remove methods.
		String schemaName = getOracleContextVersion (contextDN);
		
		if (schemaName.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			create82ContextAdministrators (contextDN, contextAdministratorDNs, CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN);
	}
	
	
	/**
	 * <p>
	 * Removes the given password access domain administrators of a context.
	 * Nothing is done unless the context is of the 8.2 version.
	 * </p>
	 * 
	 * @param contextDN The context DN
	 * @param contextAdministratorDNs The array of full DNs
	 */
	public void removeContextAccessableDomains (String contextDN, 
											   String[] contextAdministratorDNs)
		throws AdministratorException
	{
		String schemaName = getOracleContextVersion(contextDN);
		
		if (schemaName.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			remove82ContextAdministrators (contextDN, contextAdministratorDNs, CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN);
		}
	}
  
	/**
	 * Restricts or releases password management of the given object within
	 * the current Oracle administration context.
	 */
	public void setPasswordRestrictedUsers(String objectDN, 
										   boolean yes)
		throws AdministratorException
	{
		String contextDN = getCurrentOracleAdministrationContext();
		
		setPasswordRestrictedUsers (objectDN, contextDN, yes);
	}
	
	/**
	 * 
	 * @param objectDN Object DN of user
	 * @param contextDN The context DN
	 * @param yes True to restrict user to reset/set password
	 *  
	 * @throws AdministratorException
	 */
	private void setPasswordRestrictedUsers(String objectDN,
					 						String contextDN,
											boolean yes )
		throws AdministratorException
	{
		// Releasing removes the object's administrators whatever the context version. Restricting
		// is applied only to version 8.2 contexts and silently does nothing otherwise.
		if (yes == false)
		{
			removeObjectAdministrators	(objectDN);
			
		}
		else
		{
			String version = getOracleContextVersion(contextDN);
			
			if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			{
				// The user administrators group is granted ACL access to the password attribute.
				// The access domain group becomes the object's administrator.
				String groupDN			  = get82ContextAdminsGroupDN(contextDN, CONTEXT_ADMINISTRATOR_USER);
				String accessDomainGroupDN = get82ContextAdminsGroupDN(contextDN, CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN);

				debug ("setPasswordRestrictedUsers: for group " + accessDomainGroupDN);
		
				String[] groupDNs = {accessDomainGroupDN};
				
				replaceObjectAdministrators	(objectDN,
											 groupDNs,
											 null,
											 true,
											 true,
											 true,
											 groupDN,
											 NNFLConstants.LDAP_ACL_ACCESS_TO_DB_PASSWORD_ATTR,
											 getRestrictedUserEntryACLPermissions (),
											 getRestrictedUserAttrACLPermissions());
			}
		}			
	}

	private String[] getRestrictedUserEntryACLPermissions ()
	{
		String aclPerm = null;
		
		aclPerm = NNFLConstants.LDAP_ACL_VALUE_B_NA_ND;
	
		return new String[]{aclPerm};
	}
	
	
	private String[] getRestrictedUserAttrACLPermissions ()
	{
		String aclPerm = null;
		
		aclPerm = NNFLConstants.LDAP_ACL_VALUE_R_S_C_NW_NSW;
  		
		return new String[]{aclPerm};
	}

    /**
     * Any ACL value on the entry counts as restricted; the values themselves are not inspected.
     */
    public boolean passwordRestrictedUsers (String dn)
    throws AdministratorException 
    {
		boolean yesNo = false;
		
		/**
		 * Get the ACL values of the entry
		 */
		String[] value = searchFilteredAttributes(dn, NNFLConstants.LDAP_ATTRIBUTE_ACL);
		
		if ((value != null) && (value.length > 0))
		{
			yesNo = true;
		} 
		else debug ("passwordRestrictedUsers: no acl at [" + dn + "]");
		
		return yesNo;
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getContextAccessableDomains
	 */
	public CommonNameRec[] getContextAccessableDomains (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRec = null;
		
		// The member DN is built from the full context DN, while the version check uses the DN as
		// given. Returns null for contexts that are not version 8.2.
		String cxtDN =  getFullContextDN (contextDN);
				
		String groupMemberDN = getDefaultGroupMemberDN (cxtDN, GROUP_TYPE_ACCESS_DOMAIN);
		
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRec = get82ContextAdministrators (contextDN, 
						  								CONTEXT_ADMINISTRATOR_PWD_ACCESS_DOMAIN,
						  								groupMemberDN);
		}

		return commonNameRec;
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getFullContextAdministrators
	 */
	public CommonNameRec[] getFullContextAdministrators (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82ContextAdministrators (contextDN, CONTEXT_ADMINISTRATOR_FULL);
		}
		else commonNameRecs = m_adapter.getDBSecurityAdministrators (contextDN);
		
		return commonNameRecs;
	}
	/**
	 * Gets the user administrators. If the given context is a new 
	 * version 8.2 context, then the group's member values are returned. Otherwise the
	 * adapter's DB security administrators are returned.
	 * 
	 * @param contextDN The name of Oracle Net administration context
	 * @return The user administrators
	 */
	public CommonNameRec[] getUserAdministrators (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82ContextAdministrators (contextDN, CONTEXT_ADMINISTRATOR_USER);
		}
		else commonNameRecs = m_adapter.getDBSecurityAdministrators (contextDN);
		
		return commonNameRecs;
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getNetAdministrators
	 */
	public CommonNameRec[] getNetAdministrators (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82ContextAdministrators (contextDN, CONTEXT_ADMINISTRATOR_NETWORK);
		}
		else commonNameRecs = m_adapter.getDBSecurityAdministrators (contextDN);
		
		return commonNameRecs;
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getDBSecurityAdministrators
	 */
	public CommonNameRec[] getDBSecurityAdministrators (String contextDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		String version = getOracleContextVersion(contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82ContextAdministrators (contextDN, CONTEXT_ADMINISTRATOR_DB_SECURITY);
		}
		else commonNameRecs = m_adapter.getDBSecurityAdministrators (contextDN);
		
		
		return commonNameRecs;
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getDBInstallAdministrators
	 */
	public CommonNameRec[] getDBInstallAdministrators (String contextDN)
		throws AdministratorException
	{
		return m_adapter.getDBInstallAdministrators (contextDN);
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getDBAdministrators
	 */
	public CommonNameRec[] getDBAdministrators (String entryDN)
		throws AdministratorException
	{
		return m_adapter.getDBAdministrators (entryDN);
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#getEnterpriseDomainAdministrators
	 */
	public CommonNameRec[] getEnterpriseDomainAdministrators (String edDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;
		
		String contextDN = getEnterpriseDomainOracleContext (edDN);
		
		// The version is looked up with the extra false flag, unlike the other context checks in
		// this class.
		String version = getOracleContextVersion (contextDN, false);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			commonNameRecs = get82EnterpriseDomainAdministrators (edDN);
		}
		else commonNameRecs = get81EnterpriseDomainAdministrators (edDN);
		
		return commonNameRecs;
	}

	private CommonNameRec[] get82EnterpriseDomainAdministrators (String edDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = null;

		String adminDN = get82EnterpriseDomainAdminsGroupDN (edDN);
		
		String attrType = NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
		
        // The member DNs of the domain's admin group are resolved to names through
        // getCommonNameRecs. Null or missing members are dropped.
        String[] memberDNs = searchPrivilegeGroupAttributes(adminDN, attrType);
		
		commonNameRecs = getCommonNameRecs(memberDNs);
		
		return commonNameRecs;
	}

	private CommonNameRec[] get81EnterpriseDomainAdministrators	(String edDN)
		throws AdministratorException
	{
		CommonNameRec[] commonNameRecs = m_adapter.getEnterpriseDomainAdministrators (edDN);
		
		return commonNameRecs;
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#createFullContextAdministrators
	 */
	public void  createFullContextAdministrators (String contextDN, 
												  String[] contextAdministratorDNs)
		throws AdministratorException
	{
		String version = getOracleContextVersion (contextDN);
		
		/**
		 * If context presently is of new version, then add values to group.
		 */
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			create82ContextAdministrators (contextDN, contextAdministratorDNs, CONTEXT_ADMINISTRATOR_FULL);
		}
	}
	/**
	 * @see oracle.sysman.db.eusr.net.NNFLAdministrator#removeFullContextAdministrators
	 */
	public void removeFullContextAdministrators	(String contextDN, 
												 String[] contextAdministratorDNs)
		throws AdministratorException
	{
		String version = getOracleContextVersion (contextDN);
		
		if (version.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
		{
			remove82ContextAdministrators (contextDN, 
										   contextAdministratorDNs, 
										   CONTEXT_ADMINISTRATOR_FULL);
		}	
	}
}
