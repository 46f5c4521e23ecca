package oracle.sysman.db.eusr.net;

import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorTest;
import oracle.sysman.db.eusr.dir.Login;

/**
 * 
 * This class contains the test from AdministratorTest and should be able to plug in to run unit tests
 * against an LDAP server using NNFL
 *
 */
public abstract class NNFLAdministratorTest extends AdministratorTest
{
	
	/**
	 * Provides a Login having connection information to communicate
	 * 
	 * @return Login
	 */
	public Login getLogin()
	{
		return getNNFLLogin();
	}
	
	/**
	 * Subclasses override this method to return an appropriate Administrator to
	 * test.
	 * 
	 * @return Administrator
	 */
	public abstract Administrator getAdministrator();

	/**
	 * Provides a Login having connection information to communicate
	 * 
	 * @return Login
	 */
	private Login getNNFLLogin()
	{
		Login login = new Login();
		// The login uses no SSL authentication, so the SSL location and password set below are
		// empty.
		login.setNNFLLoginSSLLevel( Login.LOGIN_SSL_LEVEL_AUTH_NONE );
		login.setNNFLLoginSSLLocation("");
		login.setNNFLLoginSSLPassword("");

		// Host, port, user DN and password are all empty, so the tests can only reach a server if
		// these are set first.
		login.setHost("");
		login.setPort("");
		
		login.setUserDN( "" );
		login.setPassword("");

		return login;
	}
}
