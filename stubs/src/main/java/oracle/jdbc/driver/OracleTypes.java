// Stand-in for the database driver's older type codes class name (driver not available).
package oracle.jdbc.driver;

public class OracleTypes extends oracle.jdbc.OracleTypes
{
}
