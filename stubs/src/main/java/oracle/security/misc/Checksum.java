// Stand-in (placeholder, being written).
package oracle.security.misc;

public class Checksum
{
}
