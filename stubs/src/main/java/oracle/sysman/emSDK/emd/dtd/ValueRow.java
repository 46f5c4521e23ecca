// Stand-in for one row of a metric result (agent not available); values are kept by column name.
package oracle.sysman.emSDK.emd.dtd;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class ValueRow
{
  private Hashtable m_values = new Hashtable();
  private Vector m_names = new Vector();
  private MetricResult m_result;
  private Date m_rowTimestamp;

  public ValueRow()
  {
  }

  public ValueRow(int size)
  {
    m_names.ensureCapacity(size);
  }

  public void setResult(MetricResult result)
  {
    m_result = result;
  }

  public Date getRowTimestamp()
  {
    if (m_rowTimestamp == null && m_result != null)
      return m_result.getComputeDate();
    return m_rowTimestamp;
  }

  public void setRowTimestamp(Date d)
  {
    m_rowTimestamp = d;
  }

  private String nameAt(int i)
  {
    if (m_result != null && m_result.getTypeHdr() != null)
    {
      Vector cols = m_result.getTypeHdr().getColTypes();
      if (i >= 0 && i < cols.size())
        return ((ColType) cols.elementAt(i)).getName();
    }
    return (i >= 0 && i < m_names.size()) ? (String) m_names.elementAt(i) : null;
  }

  public String getValue(String name)
  {
    return name == null ? null : (String) m_values.get(name);
  }

  public String getValue(int i)
  {
    return getValue(nameAt(i));
  }

  /** The value as a number; a missing or empty value counts as 0. */
  public float getNumValue(String name)
  {
    String v = getValue(name);
    if (v == null || v.trim().length() == 0)
      return 0f;
    return Float.parseFloat(v.trim());
  }

  public float getNumValue(int i)
  {
    return getNumValue(nameAt(i));
  }

  /** The row's values as MetricValue objects, in column order. */
  public Vector getValues()
  {
    Vector v = new Vector();
    int n = m_names.size();
    if (m_result != null && m_result.getTypeHdr() != null)
      n = Math.max(n, m_result.getTypeHdr().getColTypes().size());
    for (int i = 0; i < n; i++)
      v.addElement(new MetricValue(getValue(i)));
    return v;
  }

  public void setValue(String name, String value)
  {
    if (name == null)
      return;
    if (!m_values.containsKey(name))
      m_names.addElement(name);
    if (value == null)
      m_values.remove(name);
    else
      m_values.put(name, value);
  }

  public void setValue(String name, float value)
  {
    setValue(name, String.valueOf(value));
  }

  public void setValue(String name, double value)
  {
    setValue(name, String.valueOf(value));
  }

  public void setValue(String name, long value)
  {
    setValue(name, String.valueOf(value));
  }
}
