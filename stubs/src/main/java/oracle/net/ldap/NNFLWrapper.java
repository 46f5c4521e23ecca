// Stand-in (placeholder, being written).
package oracle.net.ldap;

public class NNFLWrapper
{
}
