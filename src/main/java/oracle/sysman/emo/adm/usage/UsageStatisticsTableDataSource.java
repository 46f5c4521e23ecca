/*
 * Shows one database's feature usage statistics as a read-only table of UsageStatisticsAttributes
 * rows, kept in a Vector taken from the bean. Cells are read by UsageStatisticsAttributes column
 * constants; counts become text, and the feature name cell gets a drill-down link. Sorting
 * reorders the shared Vector in place: the same column is only reversed when the direction
 * changes, a new column gets a comparator sort, and the header status array records 2 for
 * ascending, 3 for descending and 1 elsewhere.
 */
package oracle.sysman.emo.adm.usage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;

/**
 * The feature usage statistics of one database, one row per feature
 * (UsageStatisticsAttributes): name, currently used, detected usages, total samples, first and
 * last usage and version. The name links to the feature's details; a feature in use shows a
 * check mark.
 */
public class UsageStatisticsTableDataSource extends AbstractTwoDDataSource
{
  /**
   * Header i comes from position i here while cells are picked by the UsageStatisticsAttributes
   * constants, so the two orders have to match.
   */
  private static final String[] COLUMN_IDS = {
    "FEATURE_NAME", "CURRENTLY_USED", "DETECTED_USAGES", "TOTAL_SAMPLES",
    "FIRST_USAGE_DATE", "LAST_USAGE_DATE", "VERSION"
  };

  private UsageStatisticsBean m_bean;
  private Vector m_tableData;
  private int[] m_sortingStatus = new int[COLUMN_IDS.length];
  /**
   * -1 until the first sort, so that sort always runs the comparator.
   */
  private int m_sortedColumn = -1;
  private boolean m_ascending = true;

  public UsageStatisticsTableDataSource(UsageStatisticsBean bean)
  {
    m_bean = bean;
    Vector data = bean.getFeatureUsageStatistics();
    // Null statistics give an empty table; otherwise the bean's Vector is held by reference and
    // sort() reorders it.
    m_tableData = (data == null) ? new Vector() : data;
    for (int i = 0; i < m_sortingStatus.length; i++)
      m_sortingStatus[i] = 1;
  }

  public Vector getTableData()
  {
    return m_tableData;
  }

  public void setTableData(Vector data)
  {
    // Only the rows are replaced; the remembered sort column and the header status stay as they
    // were.
    m_tableData = (data == null) ? new Vector() : data;
  }

  public int getColumnCount()
  {
    return COLUMN_IDS.length;
  }

  public String[] getColumnNames()
  {
    String[] names = new String[COLUMN_IDS.length];
    // The header texts are looked up in the bean each time the names are asked for.
    for (int i = 0; i < names.length; i++)
      names[i] = m_bean.getString(COLUMN_IDS[i]);
    return names;
  }

  /** Detected usages and total samples are numbers, the rest text. */
  public int getColumnType(int column)
  {
    return (column == UsageStatisticsAttributes.DETECTED_USAGES || column == UsageStatisticsAttributes.TOTAL_SAMPLES) ? 1 : 0;
  }

  public int getRowCount()
  {
    return m_tableData.size();
  }

  private UsageStatisticsAttributes rowAt(int row)
  {
    return (UsageStatisticsAttributes) m_tableData.elementAt(row);
  }

  public Object getDataAt(int row, int column)
  {
    UsageStatisticsAttributes a = rowAt(row);
    switch (column)
    {
      // Text fields are returned as stored, so a null field comes back as null rather than "".
      case UsageStatisticsAttributes.NAME:             return a.name;
      case UsageStatisticsAttributes.CURRENTLY_USED:   return a.currently_used;
      // Both counts go through String.valueOf, so they never come back as null.
      case UsageStatisticsAttributes.DETECTED_USAGES:  return String.valueOf(a.detected_usages);
      case UsageStatisticsAttributes.TOTAL_SAMPLES:    return String.valueOf(a.total_samples);
      case UsageStatisticsAttributes.FIRST_USAGE_DATE: return a.first_usage_date;
      case UsageStatisticsAttributes.LAST_USAGE_DATE:  return a.last_usage_date;
      case UsageStatisticsAttributes.VERSION:          return a.version;
      default:                                         return null;
    }
  }

  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  /** A check mark for a feature in use; no image elsewhere. */
  public String getImageAt(int row, int column)
  {
    // "true" and "TRUE" alike show the image, as the match ignores case.
    if (column == UsageStatisticsAttributes.CURRENTLY_USED && "TRUE".equalsIgnoreCase(rowAt(row).currently_used))
      return "/em/images/true.gif";
    return null;
  }

  /** The feature name opens its details. */
  public String getUrlAt(int row, int column)
  {
    if (column != UsageStatisticsAttributes.NAME)
      return null;
    // Without a resolvable prefix the cell has no link.
    String prefix = m_bean.resolveURLPrefix("/database/usage");
    if (prefix == null)
      return null;
    HashMap params = new HashMap();
    // Only the event and feature name are passed; the database is not part of the link.
    params.put("event", "featureDrilldown");
    params.put("featureName", rowAt(row).name);
    return URLUtil.getURL(prefix, params);
  }

  public int getColumnSortingStatus(int column)
  {
    return m_sortingStatus[column];
  }

  public void sort(int column, boolean ascending)
  {
    // Sorting the last sorted column again only reverses the rows when the direction changes, for
    // example ascending then descending on column 0; the same direction twice leaves the order as
    // it is.
    if (column == m_sortedColumn)
    {
      if (ascending != m_ascending)
        Collections.reverse(m_tableData);
    }
    else
    {
      // A different column is fully sorted with that column's comparator in the requested
      // direction.
      BaseComparator c = UsageStatisticsAttributes.getColumnComparator(column);
      c.setAscending(ascending);
      Collections.sort(m_tableData, c);
    }
    m_sortedColumn = column;
    m_ascending = ascending;
    // Every column's status goes back to 1 before the sorted one is marked, so only one column
    // shows as sorted.
    for (int i = 0; i < m_sortingStatus.length; i++)
      m_sortingStatus[i] = 1;
    m_sortingStatus[column] = ascending ? 2 : 3;
  }
}
