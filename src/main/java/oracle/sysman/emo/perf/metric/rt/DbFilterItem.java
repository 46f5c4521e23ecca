package oracle.sysman.emo.perf.metric.rt;

/**
 * One condition of a DbFilter: a field, a comparison operator
 * (DbFilterConstants.FILTER_EQ for equality) and the value to compare with.
 */
public class DbFilterItem implements DbFilterConstants
{
  /**
   * The operator is meant to be one of the DbFilterConstants values, such as FILTER_EQ; it is not
   * checked here.
   */
  public DbFilterItem(String field, int operator, Object value)
  {
    m_field = field;
    m_operator = operator;
    m_value = value;
  }

  public String getField()
  {
    return m_field;
  }

  public int getOperator()
  {
    return m_operator;
  }

  public Object getValue()
  {
    return m_value;
  }

  /**
   * Equal when field, operator and value are equal.
   */
  public boolean equals(Object other)
  {
    if (!(other instanceof DbFilterItem))
      return false;

    DbFilterItem o = (DbFilterItem)other;
    // Null field or value equals only null, so items built from missing values still compare.
    return m_operator == o.m_operator &&
           (m_field == null ? o.m_field == null : m_field.equals(o.m_field)) &&
           (m_value == null ? o.m_value == null : m_value.equals(o.m_value));
  }

  public int hashCode()
  {
    // This hashes the same three fields as equals; a null field or value adds no term.
    int h = m_operator;
    if (m_field != null)
      h = h * 31 + m_field.hashCode();
    if (m_value != null)
      h = h * 31 + m_value.hashCode();
    return h;
  }

  public String toString()
  {
    // The operator is shown as its number, for example "name 0 x" for FILTER_EQ.
    return m_field + " " + m_operator + " " + m_value;
  }

  private String m_field;
  private int m_operator;
  private Object m_value;
}
