package oracle.sysman.db.eusr.net;

import oracle.sysman.db.eusr.dir.User;

/*
 * Net Naming library User. This assumes that the minimum information to create an
 * NNFL User object is a name and base DN.
 */

public class NNFLUser extends User
{
	
	/**
	 * Builds the DN as cn=<name>,<baseDN>. For example, name "jo" and base "o=x" give "cn=jo,o=x".
	 * The name is not escaped, so commas or equals signs in it change the parsed DN.
	 */
	public NNFLUser( String newName, String newBaseDN)
	{
		super( newName );
		
		StringBuffer buildDistinguishedName = new StringBuffer();
		buildDistinguishedName.append( NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME );
		buildDistinguishedName.append("=");
		buildDistinguishedName.append( newName );
		buildDistinguishedName.append(",");
		buildDistinguishedName.append( newBaseDN );
		
		setDN( buildDistinguishedName.toString() );
		
	} // constructor
	
	
} // NNFLUser
