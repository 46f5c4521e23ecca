// Stand-in (placeholder, being written).
package oracle.security.ssl;

public class CryptoUtils
{
}
