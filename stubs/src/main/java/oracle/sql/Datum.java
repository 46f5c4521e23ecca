// Stand-in for the database driver's base class of typed values (driver not available).
package oracle.sql;

public abstract class Datum
{
  /** The value as a plain Java object. */
  public abstract Object toJdbc() throws java.sql.SQLException;

  public String stringValue() throws java.sql.SQLException
  {
    Object o = toJdbc();
    return o == null ? null : o.toString();
  }
}
