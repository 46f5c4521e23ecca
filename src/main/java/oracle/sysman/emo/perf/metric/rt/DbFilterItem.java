package oracle.sysman.emo.perf.metric.rt;

/**
 * One condition of a DbFilter: a field, a comparison operator (one of the
 * DbFilterConstants FILTER_ values) and the value to compare with.
 */
public class DbFilterItem implements DbFilterConstants
{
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
   * Tells whether a value of the field satisfies this condition. Values that
   * are both numbers are compared as numbers, others as text; a null value
   * satisfies only FILTER_NE against a non-null one.
   */
  public boolean accept(Object fieldValue)
  {
    if (fieldValue == null || m_value == null)
    {
      boolean same = (fieldValue == null && m_value == null);
      return (m_operator == FILTER_NE) ? !same : (same && m_operator == FILTER_EQ);
    }

    if (m_operator == FILTER_LIKE)
      return _like(fieldValue.toString(), m_value.toString());

    int cmp;
    if (fieldValue instanceof Number && m_value instanceof Number)
    {
      double a = ((Number)fieldValue).doubleValue();
      double b = ((Number)m_value).doubleValue();
      cmp = (a < b) ? -1 : ((a > b) ? 1 : 0);
    }
    else if (fieldValue instanceof Boolean || m_value instanceof Boolean)
    {
      cmp = fieldValue.toString().equalsIgnoreCase(m_value.toString()) ? 0 : 1;
    }
    else
    {
      cmp = fieldValue.toString().compareTo(m_value.toString());
    }

    switch (m_operator)
    {
      case FILTER_EQ: return cmp == 0;
      case FILTER_NE: return cmp != 0;
      case FILTER_LT: return cmp < 0;
      case FILTER_LE: return cmp <= 0;
      case FILTER_GT: return cmp > 0;
      case FILTER_GE: return cmp >= 0;
      default:        return false;
    }
  }

  /**
   * Equal when field, operator and value are equal.
   */
  public boolean equals(Object other)
  {
    if (!(other instanceof DbFilterItem))
      return false;

    DbFilterItem o = (DbFilterItem)other;
    return m_operator == o.m_operator &&
           (m_field == null ? o.m_field == null : m_field.equals(o.m_field)) &&
           (m_value == null ? o.m_value == null : m_value.equals(o.m_value));
  }

  public int hashCode()
  {
    int h = m_operator;
    if (m_field != null)
      h = h * 31 + m_field.hashCode();
    if (m_value != null)
      h = h * 31 + m_value.hashCode();
    return h;
  }

  public String toString()
  {
    return m_field + " " + m_operator + " " + m_value;
  }

  /** SQL LIKE: '%' any run of characters, '_' any one character. */
  private static boolean _like(String s, String pattern)
  {
    return _like(s, 0, pattern, 0);
  }

  private static boolean _like(String s, int si, String p, int pi)
  {
    while (pi < p.length())
    {
      char c = p.charAt(pi);
      if (c == '%')
      {
        for (int k = si; k <= s.length(); k++)
          if (_like(s, k, p, pi + 1))
            return true;
        return false;
      }
      if (si >= s.length() || (c != '_' && c != s.charAt(si)))
        return false;
      si++;
      pi++;
    }
    return si == s.length();
  }

  private String m_field;
  private int m_operator;
  private Object m_value;
}
