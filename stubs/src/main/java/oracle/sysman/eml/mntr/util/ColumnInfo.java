// Stand-in for the monitoring framework's table column description: header, comparator, sortable (framework not available).
package oracle.sysman.eml.mntr.util;

import java.util.Comparator;

public class ColumnInfo
{
  private String m_header;
  private Comparator m_comparator;
  private boolean m_sortable;

  public ColumnInfo(String header, Comparator comparator, boolean sortable)
  {
    m_header = header;
    m_comparator = comparator;
    m_sortable = sortable;
  }

  public String getHeader() { return m_header; }
  public Comparator getComparator() { return m_comparator; }
  public boolean isSortable() { return m_sortable && m_comparator != null; }
}
