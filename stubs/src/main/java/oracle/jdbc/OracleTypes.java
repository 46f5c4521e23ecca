// Stand-in for the database driver's type codes (driver not available).
package oracle.jdbc;

public class OracleTypes
{
  public static final int INTEGER = java.sql.Types.INTEGER;
  public static final int FLOAT = java.sql.Types.FLOAT;
  public static final int NUMERIC = java.sql.Types.NUMERIC;
  public static final int NUMBER = java.sql.Types.NUMERIC;
  public static final int VARCHAR = java.sql.Types.VARCHAR;
  public static final int DATE = java.sql.Types.DATE;
  public static final int TIMESTAMP = java.sql.Types.TIMESTAMP;
  public static final int RAW = java.sql.Types.BINARY;
  public static final int CLOB = java.sql.Types.CLOB;
  public static final int BLOB = java.sql.Types.BLOB;
  public static final int ARRAY = java.sql.Types.ARRAY;
  public static final int STRUCT = java.sql.Types.STRUCT;
  /** A result set returned through an out parameter. */
  public static final int CURSOR = -10;
}
