package oracle.sysman.emo.adm.instance.rsrcmon;

import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;

/**
 * The statistics of the consumer groups of the active resource plan, one row per group (as
 * RsrcmonMonitorAttributes, adjusted for a reset of the monitor), sortable by any column.
 * The group name links to the consumer group page.
 */
public class RsrcmonStatisticsTableDataSource extends AbstractTwoDDataSource
{
  private static final String[] COLUMN_IDS = {
    "CONSUMER_GROUP", "ACTIVE_SESSIONS", "SESSIONS_WAITING", "REQUESTS",
    "CPU_WAIT_TIME", "CPU_WAITS", "CONSUMED_CPU_TIME", "YIELDS"
  };

  private RsrcmonMonitorBean m_bean;
  private Vector m_rows = null;
  // 1 = unsorted, 2 = ascending, 3 = descending
  private int[] m_sortingStatus = new int[RsrcmonMonitorAttributes.NUM_COLUMNS];
  private int m_sortedColumn = -1;
  private boolean m_ascending = true;

  public RsrcmonStatisticsTableDataSource(RsrcmonMonitorBean bean)
  {
    m_bean = bean;
    for (int i = 0; i < m_sortingStatus.length; i++)
      m_sortingStatus[i] = 1;
  }

  /** The statistics, read once per table and kept in the chosen order. */
  private Vector rows()
  {
    if (m_rows == null)
    {
      Vector stats = m_bean.getPlanStatistics();
      // Works on a copy, so sorting never reorders the bean's vector. Null statistics give an
      // empty table.
      m_rows = (stats == null) ? new Vector() : new Vector(stats);
      // A sort chosen before the rows were read is applied here.
      if (m_sortedColumn >= 0)
        sortRows();
    }
    return m_rows;
  }

  public int getColumnCount()
  {
    return COLUMN_IDS.length;
  }

  public String[] getColumnNames()
  {
    String[] names = new String[COLUMN_IDS.length];
    for (int i = 0; i < names.length; i++)
      names[i] = m_bean.getString(COLUMN_IDS[i]);
    return names;
  }

  /** The group name is text, the rest are numbers. */
  public int getColumnType(int column)
  {
    return (column == RsrcmonMonitorAttributes.CONSUMER_GROUP) ? 0 : 1;
  }

  public int getRowCount()
  {
    return rows().size();
  }

  public Object getDataAt(int row, int column)
  {
    return ((RsrcmonMonitorAttributes) rows().elementAt(row)).getColumnObject(column);
  }

  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  public int getColumnSortingStatus(int column)
  {
    return m_sortingStatus[column];
  }

  public void sort(int column, boolean ascending)
  {
    m_sortedColumn = column;
    m_ascending = ascending;
    // Rows not read yet get sorted when rows() loads them.
    if (m_rows != null)
      sortRows();
    // Only one column shows a sort state. All others go back to unsorted.
    for (int i = 0; i < m_sortingStatus.length; i++)
      m_sortingStatus[i] = 1;
    m_sortingStatus[column] = ascending ? 2 : 3;
  }

  private void sortRows()
  {
    BaseComparator c = RsrcmonMonitorAttributes.getColumnComparator(m_sortedColumn);
    c.setAscending(m_ascending);
    Collections.sort(m_rows, c);
  }

  /** The consumer group name links to the group's view page; other cells have no link. */
  public String getUrlAt(int row, int column)
  {
    if (column != RsrcmonMonitorAttributes.CONSUMER_GROUP)
      return null;
    String group = (String) getDataAt(row, column);
    String prefix = m_bean.resolveURLPrefix("/database/instance/rsrcgrp");
    // No link when the cell has no group name or the page prefix cannot be resolved.
    if (group == null || prefix == null)
      return null;
    HashMap params = new HashMap();
    params.put("oname", group);
    params.put("event", "view");
    return URLUtil.getURL(prefix, params);
  }
}
