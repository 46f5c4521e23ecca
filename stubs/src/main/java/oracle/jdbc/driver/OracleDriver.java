// Stand-in for the database driver's older driver class name (driver not available).
package oracle.jdbc.driver;

public class OracleDriver extends oracle.jdbc.OracleDriver
{
}
