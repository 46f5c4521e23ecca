// Stand-in for the console framework's keyed chart row (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

/** One chart row: a key (series or category) and its values. */
public class ChartDataByKey
{
  private String   m_key;
  private Object[] m_data = new Object[0];

  public ChartDataByKey(String key)
  {
    m_key = key;
  }

  public String getKey()
  {
    return m_key;
  }

  public void setData(Object[] data)
  {
    m_data = data == null ? new Object[0] : data;
  }

  public Object[] getData()
  {
    return m_data;
  }

  public String toString()
  {
    return m_key + "=" + ChartFormat.cell(m_data);
  }
}
