// Stand-in for the agent's metric definition (agent metadata not available); filled from the repository's metric tables.
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

public class Metric
{
  /** Column types; a column's type id is its index here. */
  public static final String[] TYPES = { "NUMBER", "STRING" };

  private String m_name;
  private String m_displayLabel;
  private String m_metricId;
  private Vector m_columns = new Vector();
  private Vector m_columnLabels = new Vector();
  private Vector m_validIfs = new Vector();
  private String m_keyName;

  public Metric(String name, String displayLabel, String metricId)
  {
    m_name = name;
    m_displayLabel = displayLabel;
    m_metricId = metricId;
  }

  public void addColumn(ColType col, String label)
  {
    m_columns.addElement(col);
    m_columnLabels.addElement(label == null ? col.getName() : label);
  }

  public void setKeyName(String keyName) { m_keyName = keyName; }

  public String getName() { return m_name; }
  public String getDisplayLabel() { return m_displayLabel; }
  public String getMetricId() { return m_metricId; }
  public String getKeyName() { return m_keyName; }
  public Vector getValidIfs() { return m_validIfs; }
  public Vector getColumns() { return m_columns; }

  public int findColumnId(String column)
  {
    for (int i = 0; i < m_columns.size(); i++)
      if (((ColType) m_columns.elementAt(i)).getName().equals(column))
        return i;
    return -1;
  }

  public String getColumnDisplayName(int id)
  {
    return (id >= 0 && id < m_columnLabels.size()) ? (String) m_columnLabels.elementAt(id) : null;
  }

  public int getColumnType(int id)
  {
    return (id >= 0 && id < m_columns.size()) ? ((ColType) m_columns.elementAt(id)).getTypeID() : -1;
  }

  public int getKeyColumnId()
  {
    return m_keyName == null ? -1 : findColumnId(m_keyName);
  }
}
