// Stand-in for the job pages' table of a group's job executions by status (framework not available).
package oracle.sysman.eml.jobs;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;

public class GrpJobUIDataSource implements DataObjectList
{
  private DictionaryData[] m_rows;

  public GrpJobUIDataSource(GrpJobDataSource ds)
  {
    String[] names = ds.getStatusNames();
    int[] counts = ds.getCounts();
    m_rows = new DictionaryData[names.length];
    for (int i = 0; i < names.length; i++)
    {
      m_rows[i] = new DictionaryData();
      m_rows[i].put("status", names[i]);
      m_rows[i].put("count", new Integer(counts[i]));
    }
  }

  public int getLength() { return m_rows.length; }

  public DataObject getItem(int index)
  {
    return (index >= 0 && index < m_rows.length) ? m_rows[index] : null;
  }
}
