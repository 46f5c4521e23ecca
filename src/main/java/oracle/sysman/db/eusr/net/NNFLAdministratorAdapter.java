/*
 * Declares what a directory administration back end over NNFL must offer: creating entries through
 * a caller-supplied NNFLAddObject, reporting naming contexts, search bases, filters and attribute
 * defaults, and reading, creating and removing the administrator lists of databases and enterprise
 * domains. Most lookups and changes report failure as AdministratorException, while entry creation
 * uses NNFLAddObjectException like NNFLAddObject itself.
 */
package oracle.sysman.db.eusr.net;

import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.AttributeIdentifier;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.Options;

public interface NNFLAdministratorAdapter
{
	/**
	 * Unlike the other operations, this one is handed the NNFLAddObject to write with and throws
	 * NNFLAddObjectException rather than AdministratorException.
	 */
	public int addEntry( NNFLAddObject addObject, String entryParent, Attribute entryAttrs[] )
	throws NNFLAddObjectException;
	
	public String[] getNamingContexts()
	throws AdministratorException;

	public String getDirectoryRootSearchBase();

	public String getTypicalNamingContext();

	public String[] getTypicalAttributeNames()
	throws AdministratorException;

	/**
	 * The naming context is chosen by an int here, not by a DN string.
	 */
	public String getDefaultAttributeSearchValue(String attributeName, int globalNamingContext);

	public String[] getEnterpriseUserObjectClassList( boolean includeAuxiliary);

	public String getSearchUsersAndGroupsFilter()
	throws AdministratorException;

	public Options getPreferredOptions()
	throws AdministratorException;

	public boolean enterpriseRoleGroupLevelSupport();

	public String[] getEnterpriseUserGroups(String dbUser)
	throws AdministratorException;

	public void assignEnterpriseDomainDatabaseACLs(String databaseDN,String domains[])
	throws AdministratorException;

	public void removeEnterpriseDomainDatabaseACLs(String databaseDN, String domains[])
	throws AdministratorException;

	public AttributeIdentifier[] getAttributeIdentifiers()
	throws AdministratorException;

	/**
	 * The one-argument form passes no nested flag, so how nesting is treated is left to the
	 * implementation.
	 */
	public String[] getUsersFromACLs( String acl[] )
	throws AdministratorException;

	public String[] getUsersFromACLs( String acl[], boolean nested )
	throws AdministratorException;

	public CommonNameRec[] getDBSecurityAdministrators( String database )
	throws AdministratorException;

	public CommonNameRec[] getDBInstallAdministrators( String database )
	throws AdministratorException;


	public CommonNameRec[] getDBAdministrators( String database )
	throws AdministratorException;

	public CommonNameRec[] getEnterpriseDomainAdministrators( String domain )
	throws AdministratorException;


	/**
	 * Create and remove methods come in matching pairs for each administrator kind; each takes the
	 * target database or domain name and the array of users to add or drop.
	 */
	public void createDBSecurityAdministrators( String database, String dbUsers[] )
	throws AdministratorException;

	public void removeDBSecurityAdministrators( String database, String dbUsers[] )
	throws AdministratorException;



	public void createDBInstallAdministrators(String database, String dbUsers[] )
	throws AdministratorException;

	public void removeDBInstallAdministrators(String database, String dbUsers[])
	throws AdministratorException;

	public void createDBAdministrators( String domain, String dbUsers[] )
	throws AdministratorException;

	public void createEnterpriseDomainAdministrators(String domain, String dbUsers[])
	throws AdministratorException;

	public void removeDBAdministrators(String domain, String dbUsers[])
	throws AdministratorException;

	public void removeEnterpriseDomainAdministrators(String domain, String dbUsers[])
	throws AdministratorException;

	public void connect()
	throws AdministratorException;
	
	public int getPreferredAuthType()
	throws AdministratorException;

}
