package oracle.sysman.db.eusr.net;
import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.EnterpriseDomain;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.SearchResultComparitor;
import oracle.sysman.db.eusr.dir.User;
import oracle.sysman.db.eusr.dir.Wallet;

public class NNFLAdministrator
	implements Administrator, NNFLSearchObjectEventListener, ErrorMessageProvider, SearchResultComparitor
{
	protected NNFLAdministratorAdapter m_adapter = null;
	protected NNFLAttribute m_attribute = null;
	// For performing searches, modifications, etc.
	protected NNFLWrapper m_session = null;
	// Limits for any search
	private int m_maxTime = 0;
	private int m_maxResults = 0;
	// How/where to search for Enterprise Users
	private String m_enterpriseUserSearchBase = null;
	protected int m_enterpriseUserSearchLevel = 1;

	protected static int NNFLERROR_NNFG_NOTIMP = 4;

	protected static int GROUP_TYPE_EDOMAIN = 0;
	protected static int GROUP_TYPE_EROLE = 1;
	protected static int GROUP_TYPE_EDOMAIN_ADMIN = 4;

	/**
	 * Get user object for user indicated by dn.
	 */
	public User getEnterpriseUserDetails(String dn) throws AdministratorException
	{
		User user = null;
		Attribute[] attributes = null;
		NNFLSearchObject nnflSearchObject = null;
		
		if(m_session != null)
		{
			// The NOTIMP error code is passed as filtered, so the search object is given this code
			// to treat specially instead of failing on it.
			Integer[] filteredException = { new Integer(NNFLERROR_NNFG_NOTIMP) };
			nnflSearchObject = new NNFLSearchObject(m_session,
															m_maxTime,
															m_maxResults,
															null,
															filteredException);

			try
			{
				attributes = nnflSearchObject.getObjectAttributes(dn);
			} // end try
			catch(NNFLSearchObjectException nnflsoe)
			{
				// A positive hint carries a specific error code; otherwise the dn is reported as
				// the failing entry.
				if(nnflsoe.m_hint > 0)
					throw new AdministratorException(nnflsoe.m_hint, this);
				else
					throw new AdministratorException(dn, this);
			} // end catch

			if(attributes != null)
			{
				user = new User();
				user.setDN(dn);
this.debug("getEnterpriseUserDetails:setting wallet to false");				
				// The wallet flag only records whether the entry carries a wallet attribute; the
				// wallet bytes themselves are fetched by getEnterpriseUserEncryptedWallet.
				user.setWalletStatus(false); // At first, they have no wallet.. need to
									// do a separate query to get it.
				int attributesLength = attributes.length;
this.debug("getEnterpriseUserDetails: entry at [" + dn + "] has [" + attributesLength + "] attributes in total..");
				// Only the first value of each recognized attribute is used; unrecognized types
				// are logged and ignored. If a type repeats, the later one overwrites the earlier.
				for(int i = 0; i < attributesLength; ++i)
				{
					Attribute currentAttribute = attributes[i];
					String attributeType = currentAttribute.getType();
this.debug("getEnterpriseUserDetails: attribute of type [" + attributeType + "]..");
					// The list of LDAP "supported" (recognized) attribute for enterprise
					// user record:
					if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME))
					{
this.debug("..LDAP_ATTRIBUTE_COMMON_NAME.."); 					
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
						{
							String value = attributeValues[0];
this.debug("getEnterpriseUserDetails: [" + value + "]..");
							user.setName(attributeValues[0]);
						} // end if
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end if(LDAP_ATTRIBUTE_COMMON_NAME)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_TELEPHONE_NUMBER))
					{
this.debug("..LDAP_ATTRIBUTE_TELEPHONE_NUMBER..");
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
						{
							String value = attributeValues[0];
this.debug("getEnterpriseUserDetails: [" + value + "]..");							
							user.setTelephone(attributeValues[0]);
						} // end if
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if(LDAP_ATTRIBUTE_TELEPHONE_NUMBER)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_USER_WALLET))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if (attributeValuesLength > 0)
						{
this.debug("getEnterpriseUserDetails:setting wallet to true");					
						String value = getBinaryValueText();
this.debug(" wallet = " + value);
						user.setWalletStatus(true);
						}
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if(LDAP_ATTRIBUTE_USER_WALLET)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_USERID))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
						{
							String value = attributeValues[0];
							// The user ID value also fills user name and email, so all three
							// always match for users read here.
							user.setUserID(value);
							user.setUserName(value);
							user.setEmail(value);
							
						} // end if
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if(LDAP_ATTRIBUTE_USERID)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_SURNAME))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
							user.setSurname(attributeValues[0]);
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if(LDAP_ATTRIBUTE_SURNAME)
					else if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_USER_PASSWORD))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
							user.setPassword(attributeValues[0]);
						else
							this.debug("getEnterpriseUserDetails: bad attr value!");
					} // end else if
					else
						this.debug("getEnterpriseUserDetails: failed to match [" + attributeType + "] for user record!");
				} // end for loop for attribute types
			} // end if(attributes != null)
			else
				throw new AdministratorException(dn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException("no session!");

		// Null is never returned: a missing session or missing attributes throws instead.
		return(user);
	} // end getEnterpriseUserDetails

	/**
	 * Get wallet for user indicated by dn.
	 */
	public Wallet getEnterpriseUserEncryptedWallet(String dn) throws AdministratorException
	{
		Wallet wallet = null;
		byte[] pkcs12Wallet = null;
	
		// The Wallet is created before the null check, but a missing wallet attribute throws
		// rather than returning an empty wallet.
		pkcs12Wallet = searchFilteredBinaryAttributes(dn, NNFLConstants.LDAP_ATTRIBUTE_USER_WALLET);
		wallet = new Wallet();
		if(pkcs12Wallet != null)
			wallet.setPKCS12Wallet(pkcs12Wallet);
		else
			throw new AdministratorException(dn, this);

		return(wallet);
	} // end getEnterpriseUserEncryptedWallet

	/**
	 * Set wallet for user indicated by dn
	 */
	public void setEnterpriseUserEncryptedWallet(String dn, Wallet wallet)
		throws AdministratorException
	{
this.debug("setEnterpriseUserEncryptedWallet: wallet for " + dn);
		String attributeName = NNFLConstants.LDAP_ATTRIBUTE_USER_WALLET;
		byte[] pkcs12Wallet = wallet.getPKCS12Wallet();
		// Null or zero-length wallet bytes are only logged; the method returns normally without
		// writing anything.
		if(pkcs12Wallet != null)
		{
			if (pkcs12Wallet.length > 0)
					addObjectAttributes(dn, attributeName, pkcs12Wallet);
			else
				this.debug("setEnterpriseUserEncryptedWallet: 0 length!");
		} // end if
		else
		{
			this.debug("setEnterpriseUserEncryptedWallet: null wallet!");
		}
		
	} // end setEnterpriseUserEncryptedWallet

	/**
	 * Using a given userID (short name), change the password.
	 * This is based on repository authentication.
	 */
	public void setEnterpriseUserPassword(String dn,
															String userID,
															String password,
															String passwordReminder,
															int authenticationDirection)
		throws AdministratorException
	{
		NNFLAddObject nnflao = null;
		int nnflReturn = NNFLConstants.ERROR;

this.debug("setEnterpriseUserPassword: " + dn);

		if(m_session != null)
		{
			nnflao = new NNFLAddObject(m_session);
	
			User user = new User();
			user.setDN(dn);
			user.setUserID(userID);
			user.setPassword(password);
			user.setPasswordReminder(passwordReminder);

			// The schema version of the base decides which attribute set is written (8.2 versus
			// 8.1 layout).
			Attribute[] attributesToReplace = getReplaceUserPasswordAttributes(user, authenticationDirection);
			int attributesToReplaceLength = attributesToReplace.length;
			for(int i = 0; i < attributesToReplaceLength; ++i)
			{
				String tempAttributeType = attributesToReplace[i].getType();
				String[] tempAttributeValues = attributesToReplace[i].getValues();
				this.debug("setEnterpriseUserPassword: replace [" + attributesToReplace[i] + "]");
				if(tempAttributeValues != null)
				{
					if(tempAttributeValues.length > 0)
					{
						try
						{
							nnflReturn = nnflao.replaceAttributeValue(dn, tempAttributeType, tempAttributeValues);
						} // end try
						catch(NNFLAddObjectException nnflaoe)
						{
							this.debug("setEnterpriseUserPassword: failed on: " + tempAttributeType);
							throw new AdministratorException(dn, this);
						} // end catch
					} // end if
				} // end if
				// A non-success return stops the loop, so later attributes are not replaced;
				// nnflReturn is then reported below. An attribute whose values are null or empty
				// is skipped but still checked against the previous nnflReturn, so if the first
				// attribute is skipped the method fails with the initial ERROR code.
				if(nnflReturn != NNFLConstants.NNFL_RETURN_SUCCESS)
					break;
			} // end for
			this.debug("setEnterpriseUserPassword: nnfl error " + nnflReturn);
			// Also throws when attributesToReplace is empty, since nnflReturn keeps its initial
			// ERROR value.
			if(nnflReturn != NNFLConstants.NNFL_RETURN_SUCCESS)
				throw new AdministratorException(nnflReturn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException(dn, this);
	} // end setEnterpriseUserPassword

	private Attribute[] getReplaceUserPasswordAttributes(User user, int authenticationDirection)
	{
		Attribute[] attributes = null;
		
		if(getBaseSchemaVersion().equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			attributes = m_attribute.get82ReplaceUserPasswordAttributes(user, authenticationDirection);
		else
			attributes = m_attribute.get81ReplaceUserPasswordAttributes(user, authenticationDirection);
		return(attributes);
	} // end getReplaceUserPasswordAttributes

	/**
	 * Get the password reminder (hint) of the user indicated by dn.
	 */
	public String getEnterpriseUserPasswordReminder(String dn)
		throws AdministratorException
	{
		NNFLSearchObject nnflSearchObject = null;
		Attribute[] attributes = null;
		String reminder = null;

		if(m_session != null)
		{
			Integer[] filteredException = { new Integer(NNFLERROR_NNFG_NOTIMP) };
			nnflSearchObject = new NNFLSearchObject(m_session,
															m_maxTime,
															m_maxResults,
															null,
															filteredException);

			try
			{
				attributes = nnflSearchObject.getObjectAttributes(dn);
			} // end try
			catch(NNFLSearchObjectException nnflsoe)
			{
				if(nnflsoe.m_hint > 0)
					throw new AdministratorException(nnflsoe.m_hint, this);
				else
					throw new AdministratorException(dn, this);
			} // end catch

			if(attributes != null)
			{
				int attributesLength = attributes.length;
				// If the hint attribute appears more than once, the last occurrence wins; when it
				// is absent null is returned.
				for(int i = 0; i < attributesLength; ++i)
				{
					Attribute currentAttribute = attributes[i];
					String attributeType = currentAttribute.getType();
					if(attributeType.equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_USER_PASSWORD_HINT))
					{
						String[] attributeValues = currentAttribute.getValues();
						int attributeValuesLength = attributeValues.length;
						if(attributeValuesLength > 0)
							reminder = attributeValues[0];
						else
							this.debug("getEnterpriseUserPasswordReminder: bad attr!");
					} // end if(attributeType...)
				} // end for
			} // end if(attributes != null)
			else
				throw new AdministratorException(dn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException("no session!");

		return(reminder);
	} // end getEnterpriseUserPasswordReminder

	/**
		Not supported; always throws.
	*/
	public void createEnterpriseDomainEnterpriseUsers(String dn,
																			String[] enterpriseUserDNs)
		throws AdministratorException
	{
		// The exception names dn; the user DNs are never used.
		AdministratorException aeException = new AdministratorException(dn, this);

		throw aeException;
	} // end createEnterpriseDomainEnterpriseUsers

	/**
	* Returns the enterprise users which belong
	* directly to this enterprise role.
	*/
	public CommonNameRec[] getEnterpriseRoleEnterpriseUsers(String enterpriseRoleDN)
		throws AdministratorException
	{
		CommonNameRec[] enterpriseUsers = null;
		String enterpriseRoleOracleContext = getEnterpriseRoleOracleContext(enterpriseRoleDN);
this.debug("createEnterpriseRole " + enterpriseRoleDN + " @ " + enterpriseRoleOracleContext);
		// The version is read from the role's own context, so roles under 8.2 contexts are read
		// from group member entries and others from the grantee attribute.
		if(getOracleContextVersion(enterpriseRoleOracleContext, false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			enterpriseUsers = get82EnterpriseRoleEnterpriseUsers(enterpriseRoleOracleContext, enterpriseRoleDN);
		else
			enterpriseUsers = get81EnterpriseRoleEnterpriseUsers(enterpriseRoleDN);

		return(enterpriseUsers);
	} // end getEnterpriseRoleEnterpriseUsers

	private CommonNameRec[] get82EnterpriseRoleEnterpriseUsers(String enterpriseRoleOracleContext,
																					String enterpriseRoleDN)
		throws AdministratorException
	{
		// Reads the group member attribute of the role
		CommonNameRec[] enterpriseUsers = null;
		// The default member DN is passed so it can be excluded or treated separately from real
		// role members when reading the group.
		String defaultGroupMemberDN = getDefaultGroupMemberDN(enterpriseRoleOracleContext, GROUP_TYPE_EROLE);
		String[] names = searchEnterpriseRoleAttributes(enterpriseRoleDN, NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER, defaultGroupMemberDN);
		enterpriseUsers = getCommonNameRecs(names);
		return(enterpriseUsers);
	} // end get82EnterpriseRoleEnterpriseUsers

	private CommonNameRec[] get81EnterpriseRoleEnterpriseUsers(String roleDN)
		throws AdministratorException
	{
		CommonNameRec[] entries = null;
		String nnflAttributeName = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_ROLE_GRANTEE;

this.debug("getEnterpriseRoleEnterpriseUsers: " + roleDN);
this.debug("getEnterpriseRoleEnterpriseUsers: " + nnflAttributeName);
		// Return an array of names for this Enterprise Role
		String[] names = searchEnterpriseRoleAttributes(roleDN, nnflAttributeName);
		entries = getCommonNameRecs(names);
		return(entries);
	} // end get81EnterpriseRoleEnterpriseUsers

	/** Search base DN (location) for enterprise user search */
	public String getEnterpriseUserSearchBase() throws AdministratorException
	{
this.debug("getEnterpriseUserSearchBase: " + m_enterpriseUserSearchBase);
		return(m_enterpriseUserSearchBase);
	} // end getEnterpriseUserSearchBase

	/** Search base DN (location) for enterprise user search */
	public void setEnterpriseUserSearchBase(String enterpriseUserSearchBase)
		throws AdministratorException
	{
this.debug("setEnterpriseUserSearchBase: " + enterpriseUserSearchBase);
		// A null base is rejected by printing a stack trace only; the previous base is kept and no
		// exception reaches the caller.
		if(enterpriseUserSearchBase == null)
		{
			try
			{
				throw new Exception("attempted null search base!");
			} // end try
			catch(Exception nnfe)
			{
				nnfe.printStackTrace();
			} // end catch
		} // end if
		else
			m_enterpriseUserSearchBase = enterpriseUserSearchBase;
	} // end setEnterpriseUserSearchBase

	/** Search base DN scope (level) for enterprise user search */
	public void setEnterpriseUserSearchLevel(int level)
		throws AdministratorException
	{
		// The level is stored without range checking.
		m_enterpriseUserSearchLevel = level;
	} // end setEnterpriseUserSearchLevel

	protected String[] searchEnterpriseDomainAttributes(String dn,
																		String nnflAttribute) throws AdministratorException
	{
		return(searchEnterpriseDomainAttributes(dn, nnflAttribute, null));
	} // end searchEnterpriseDomainAttributes

	protected String[] searchEnterpriseDomainAttributes(String dn,
																		String nnflAttribute,
																		String defaultValue) throws AdministratorException
	{
		return(m_attribute.searchEnterpriseDomainAttributes(dn, nnflAttribute, defaultValue));
	} // end searchEnterpriseDomainAttributes

	protected void addEnterpriseDomainAttributes(String dn,
																String nnflAttribute,
																String[] values) throws AdministratorException
	{
		m_attribute.addEnterpriseDomainAttributes(dn, nnflAttribute, values);
	} // end addEnterpriseDomainAttributes

	protected void removeEnterpriseDomainAttributes(String dn,
																String nnflAttribute,
																String[] values) throws AdministratorException
	{
		m_attribute.removeEnterpriseDomainAttributes(dn, nnflAttribute, values);
	} // end removeEnterpriseDomainAttributes

	protected Attribute[] getCreateEnterpriseDomainAttributes(EnterpriseDomain ed, String defaultGroupMemberDN, String defaultDbAuth, boolean b82)
	{
		if(b82)
			return(m_attribute.get82CreateEnterpriseDomainAttributes(ed, defaultGroupMemberDN, defaultDbAuth));
		else
			return(m_attribute.get81CreateEnterpriseDomainAttributes(ed));
	} // end getCreateEnterpriseDomainAttributes

	protected Attribute[] getCreateEnterpriseDomainAdminAttributes(EnterpriseDomain ed, String defaultGroupMemberDN)
	{
		return(m_attribute.getCreateEnterpriseDomainAdminAttributes(ed, defaultGroupMemberDN));
	} // end getCreateEnterpriseDomainAdminAttributes

	public void createEnterpriseDomain(EnterpriseDomain ed) throws AdministratorException
	{
		// Passing true here (false elsewhere) selects different lookup behaviour for the context
		// version when creating a domain.
		if(getOracleContextVersion(ed.getContext(), true).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			create82EnterpriseDomain(ed);
		else
			create81EnterpriseDomain(ed);
	} // end createEnterpriseDomain

	private void create82EnterpriseDomain(EnterpriseDomain ed) throws AdministratorException
	{
		NNFLAddObject nnflao = null;
		int nnflReturn = NNFLConstants.ERROR;
		String defaultGroupMemberDN = null;
		String enterpriseDomainDN = null;

		if(m_session != null)
		{
			nnflao = new NNFLAddObject(m_session);
			Attribute attributes[] = null;
			String context = ed.getContext();
			String oracleContext = getFullContextDN(context);
			String domainAdminDN = null;
			try
			{
				enterpriseDomainDN = getEnterpriseDomainDN(context, ed.getName());
				String dbAuth = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL;
				// The administrators entry is a direct child of the new domain entry, so the
				// domain must exist before it is added.
				domainAdminDN = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
										NNFLConstants.LDAP_ATTRIBUTE_VALUE_DOMAIN_ADMIN_COMMON_NAME +
										"," + enterpriseDomainDN;
				defaultGroupMemberDN = getDefaultGroupMemberDN(oracleContext, GROUP_TYPE_EDOMAIN);
				attributes = getCreateEnterpriseDomainAttributes(ed, defaultGroupMemberDN, dbAuth, true);
				nnflReturn = m_adapter.addEntry(nnflao, enterpriseDomainDN, attributes);
				if(nnflReturn == NNFLConstants.NNFL_RETURN_SUCCESS)
				{
					// The administrators group uses its own default group member DN.
					defaultGroupMemberDN = getDefaultGroupMemberDN(oracleContext, GROUP_TYPE_EDOMAIN_ADMIN);
					attributes = getCreateEnterpriseDomainAdminAttributes(ed, defaultGroupMemberDN);
					nnflReturn = m_adapter.addEntry(nnflao, domainAdminDN, attributes);
					if(nnflReturn == NNFLConstants.NNFL_RETURN_SUCCESS)
					{
						// The ACL arrays are paired by index with the group array: domainAdminDN
						// gets the first acls and acltypes entry, enterpriseDomainDN the second.
						// All three arrays must stay the same length and order.
						String[] group = { domainAdminDN, enterpriseDomainDN };
						String[] acls = { NNFLConstants.LDAP_ACL_VALUE_S_C_R_W, NNFLConstants.LDAP_ACL_VALUE_R_S_C };
						String[] acltypes = { NNFLConstants.LDAP_ACL_VALUE_B_A_D, NNFLConstants.LDAP_ACL_VALUE_BROWSE };
						// Only reached when both entries were created; a failure in the
						// administrators entry leaves the domain entry in place and nnflReturn
						// holds that error for the check below.
						replaceObjectAdministrators(enterpriseDomainDN, group, null, true, acltypes, acls);
					} // end if(nnflReturn ...
				} // end if(nnflReturn ...
			} // end try
			catch(NNFLAddObjectException nnfloe1)
			{
				AdministratorException aeException = new AdministratorException(context, this);
				throw aeException;
			} // end catch
			// Non-success codes from either addEntry fall through here and are reported by code,
			// whereas an NNFLAddObjectException is reported against the context.
			if(nnflReturn != NNFLConstants.NNFL_RETURN_SUCCESS)
				throw new AdministratorException(nnflReturn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException("createEnterpriseDomain: no session!");
	} // end create82EnterpriseDomain

	private void create81EnterpriseDomain(EnterpriseDomain ed) throws AdministratorException
	{
		NNFLAddObject nnflao = null;
		int nnflReturn = NNFLConstants.ERROR;

		String enterpriseDomainDN = null;

		if(m_session != null)
		{
			nnflao = new NNFLAddObject(m_session);
			Attribute attributes[] = null;
			String context = ed.getContext();
			try
			{
				enterpriseDomainDN = getEnterpriseDomainDN(context, ed.getName());
				// 8.1 domains have no default group member, dbAuth or administrators entry.
				attributes = getCreateEnterpriseDomainAttributes(ed, null, null, false);
				nnflReturn = m_adapter.addEntry(nnflao, enterpriseDomainDN, attributes);
			} // end try
			catch(NNFLAddObjectException nnfloe1)
			{
				AdministratorException aeException = new AdministratorException(context, this);
				throw aeException;
			} // end catch
			if(nnflReturn != NNFLConstants.NNFL_RETURN_SUCCESS)
				throw new AdministratorException(nnflReturn, this);
		} // end if(m_session != null)
		else
			throw new AdministratorException("createEnterpriseDomain: no session!");
	} // end create81EnterpriseDomain

	protected String getEnterpriseDomainDN(String oracleContextName, String enterpriseDomainName)
	{
		String enterpriseDomainDN;
		String oracleContext = "";
		// A null or empty context name yields a DN that ends at the admin context entry, with no
		// trailing comma.
		if(oracleContextName != null)
		{
			if(oracleContextName.length() > 0)
				oracleContext = "," + oracleContextName;
		} // end if
		// Example: name "d" and context "o=x" give cn=d,cn=<sec>,cn=<prod>,cn=<admin>,o=x, with
		// the constant values filled in.
		enterpriseDomainDN = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" + enterpriseDomainName +
									"," + NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_SEC_CONTAINER_COMMON_NAME + "," +
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_PROD_CONTAINER_COMMON_NAME + "," +
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME +
									oracleContext;
		return(enterpriseDomainDN);
	} // end getEnterpriseDomainDN

	protected String getEnterpriseDomainBaseDN(String oracleContextName)
	{
		String enterpriseDomainBaseDN;
		String oracleContext = "";
		if(oracleContextName != null)
		{
			if(oracleContextName.length() > 0)
				oracleContext = "," + oracleContextName;
		} // end if
		// Same DN as getEnterpriseDomainDN without the leading domain component.
		enterpriseDomainBaseDN =
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_SEC_CONTAINER_COMMON_NAME + "," +
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_PROD_CONTAINER_COMMON_NAME + "," +
								NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
									NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME +
									oracleContext;
		return(enterpriseDomainBaseDN);
	} // end getEnterpriseDomainBaseDN

	// Returns the part of the enterprise domain DN starting at the
	// admin context (Oracle Context) entry
	protected String getEnterpriseDomainOracleContext(String enterpriseDomainDN)
	{
		String oracleContext = null;
		int oracleContextIndex = enterpriseDomainDN.indexOf(
													NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
														NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME);
		// If the admin context component is absent, indexOf returns -1 and substring(-1) throws
		// StringIndexOutOfBoundsException, so the dn must contain it.
		oracleContext = enterpriseDomainDN.substring(oracleContextIndex);
		return(oracleContext);
	} // end getEnterpriseDomainOracleContext

	public void removeEnterpriseDomain(String dn) throws AdministratorException
	{
		String oracleContext = getEnterpriseDomainOracleContext(dn);
		if(getOracleContextVersion(oracleContext, false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82))
			remove82EnterpriseDomain(dn);
		else
			remove81EnterpriseDomain(dn);
	} // end removeEnterpriseDomain

	private void remove82EnterpriseDomain(String dn) throws AdministratorException
	{
		// Remove the domain administrators entry first, then the domain itself;
		// a failure on the administrators entry is rethrown afterwards.
		String adminsDN = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME + "=" +
								NNFLConstants.LDAP_ATTRIBUTE_VALUE_DOMAIN_ADMIN_COMMON_NAME + "," + dn;
		AdministratorException aeException = null;
		try
		{
			removeObject(adminsDN);
		} // end try
		catch(AdministratorException aeRemoveAdministratorsException)
		{
			aeException = aeRemoveAdministratorsException;
		} // end catch
		// The domain entry is removed even when removing the administrators entry failed, so a
		// failure there does not block the domain removal; if both fail, the exception from the
		// domain removal propagates and the first one is lost.
		removeObject(dn);
		// Rethrown only after the domain removal has been attempted, so callers still learn that
		// the administrators entry may remain.
		if(aeException != null)
			throw aeException;
	} // end remove82EnterpriseDomain

	private void remove81EnterpriseDomain(String dn) throws AdministratorException
	{
		removeObject(dn);
	} // end remove81EnterpriseDomain
}
