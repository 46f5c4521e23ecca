// Stand-in for the database driver's NUMBER value class (driver not available).
package oracle.sql;

import java.math.BigDecimal;

public class NUMBER extends Datum
{
  private BigDecimal m_value;

  public NUMBER(BigDecimal value) { m_value = value; }
  public NUMBER(long value) { m_value = BigDecimal.valueOf(value); }
  public NUMBER(int value) { m_value = BigDecimal.valueOf(value); }
  public NUMBER(double value) { m_value = new BigDecimal(String.valueOf(value)); }
  public NUMBER(String value) { m_value = new BigDecimal(value.trim()); }

  public long longValue() { return m_value.longValue(); }
  public int intValue() { return m_value.intValue(); }
  public double doubleValue() { return m_value.doubleValue(); }
  public BigDecimal bigDecimalValue() { return m_value; }
  public Object toJdbc() { return m_value; }
  public String stringValue() { return m_value == null ? null : m_value.toString(); }
  public String toString() { return stringValue(); }
}
