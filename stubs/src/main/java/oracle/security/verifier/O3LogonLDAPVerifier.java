// Stand-in (placeholder, being written).
package oracle.security.verifier;

public class O3LogonLDAPVerifier
{
}
