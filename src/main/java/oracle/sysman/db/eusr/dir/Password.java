/*
 * Computes an O3Logon verifier for a user and password at construction, using O3LogonLDAPVerifier,
 * and keeps it for getO3LogonVerifier(). A null password leaves the verifier null.
 */
package oracle.sysman.db.eusr.dir;

import oracle.security.verifier.O3LogonLDAPVerifier;

public class Password
{
  private java.lang.String m_password = null;
  private java.lang.String m_user = null;
  private String m_o3logonVerifier = null;

  public Password(String user, String password)
  {
    m_password = password;
    m_o3logonVerifier = getO3LogonVerifier(user, password);
  }

  public String getO3LogonVerifier(String user, String password)
  {
      String o3logonValue = null;
      // A fresh generator is made for each call, so nothing carries over between users.
      O3LogonLDAPVerifier generator = new O3LogonLDAPVerifier();
      if (password != null)
      {
          generator.gen(user, password);
          o3logonValue = generator.toString();
      }
      return o3logonValue;
  }

// this will return the o3logon verifier value.
  public String getO3LogonVerifier()
  {
      return m_o3logonVerifier;
  }

}
