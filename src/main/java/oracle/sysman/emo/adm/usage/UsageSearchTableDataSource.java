/*
 * Shows feature usage search results as a read-only table: each row is a UsageSearchAttributes
 * from the bean's result Vector, and getDataAt, getImageAt and getUrlAt read the row's fields by
 * column constant. Every cell comes back as a non-null String, numbers included. Sorting reorders
 * that same Vector in place, remembering the last sorted column and direction so that a repeated
 * sort on that column only reverses the rows, and records per-column status for the header (2
 * ascending, 3 descending, 1 otherwise). Loading new rows with setTableData forgets the sorted
 * column, so the next sort compares afresh.
 */
package oracle.sysman.emo.adm.usage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;

/**
 * The result of a feature usage search over the databases in the repository, one row per
 * database and feature (UsageSearchAttributes): host, database, feature, currently used,
 * detected usages, first and last usage and version. Every cell is text, as the save-as-text
 * export expects; the feature links to its details for that database.
 */
public class UsageSearchTableDataSource extends AbstractTwoDDataSource
{
  /**
   * Position i here gives the header of column i, while the cells are chosen by the
   * UsageSearchAttributes constants, so both orders have to agree.
   */
  private static final String[] COLUMN_IDS = {
    "HOSTNAME", "DATABASE", "FEATURE_NAME", "CURRENTLY_USED", "DETECTED_USAGES",
    "FIRST_USAGE_DATE", "LAST_USAGE_DATE", "VERSION"
  };

  private UsageSearchTableBean m_bean;
  private Vector m_tableData;
  private int[] m_sortingStatus = new int[COLUMN_IDS.length];
  /**
   * -1 means no column is sorted, so the first sort on any column runs a full comparator sort.
   */
  private int m_sortedColumn = -1;
  private boolean m_ascending = true;

  public UsageSearchTableDataSource(UsageSearchTableBean bean)
  {
    m_bean = bean;
    // The bean's Vector is kept by reference and not copied, so sort() reorders the bean's results
    // as well.
    setTableData(bean.getFeatureUsageSearchResults());
    for (int i = 0; i < m_sortingStatus.length; i++)
      m_sortingStatus[i] = 1;
  }

  public void setTableData(Vector data)
  {
    m_tableData = (data == null) ? new Vector() : data;
    // Reset because the new rows are in no known order; without it a sort on the old column might
    // just reverse unsorted data.
    m_sortedColumn = -1;
  }

  public Vector getTableData()
  {
    return m_tableData;
  }

  public int getColumnCount()
  {
    return COLUMN_IDS.length;
  }

  public String[] getColumnNames()
  {
    // Header texts are looked up in the bean on each call, not cached.
    String[] names = new String[COLUMN_IDS.length];
    for (int i = 0; i < names.length; i++)
      names[i] = m_bean.getString(COLUMN_IDS[i]);
    return names;
  }

  public int getColumnType(int column)
  {
    // Detected usages is the only column given type 1; every other column is type 0.
    return (column == UsageSearchAttributes.DETECTED_USAGES) ? 1 : 0;
  }

  public int getRowCount()
  {
    return m_tableData.size();
  }

  private UsageSearchAttributes rowAt(int row)
  {
    return (UsageSearchAttributes) m_tableData.elementAt(row);
  }

  public Object getDataAt(int row, int column)
  {
    UsageSearchAttributes a = rowAt(row);
    String v;
    switch (column)
    {
      case UsageSearchAttributes.HOSTNAME:         v = a.hostname; break;
      case UsageSearchAttributes.DATABASE:         v = a.database; break;
      case UsageSearchAttributes.NAME:             v = a.name; break;
      case UsageSearchAttributes.CURRENTLY_USED:   v = a.currently_used; break;
      // The count is turned into text, so it never yields null.
      case UsageSearchAttributes.DETECTED_USAGES:  v = String.valueOf(a.detected_usages); break;
      case UsageSearchAttributes.FIRST_USAGE_DATE: v = a.first_usage_date; break;
      case UsageSearchAttributes.LAST_USAGE_DATE:  v = a.last_usage_date; break;
      case UsageSearchAttributes.VERSION:          v = a.version; break;
      default:                                     return null;
    }
    // A null field becomes "" so the cell and the text export never see null.
    return (v == null) ? "" : v;
  }

  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  public String getImageAt(int row, int column)
  {
    // The match ignores case, so "true" and "TRUE" both show the image.
    if (column == UsageSearchAttributes.CURRENTLY_USED && "TRUE".equalsIgnoreCase(rowAt(row).currently_used))
      return "/em/images/true.gif";
    return null;
  }

  /** The feature name opens its details for that database. */
  public String getUrlAt(int row, int column)
  {
    if (column != UsageSearchAttributes.NAME)
      return null;
    // Without a resolvable prefix the name is shown without a link.
    String prefix = m_bean.resolveURLPrefix("/database/usage/search");
    if (prefix == null)
      return null;
    UsageSearchAttributes a = rowAt(row);
    // The database and target type go along with the feature name, since the same feature can
    // appear once for each database.
    HashMap params = new HashMap();
    params.put("event", "featureDrilldown");
    params.put("target", a.database);
    params.put("type", a.target_type);
    params.put("featureName", a.name);
    return URLUtil.getURL(prefix, params);
  }

  public int getColumnSortingStatus(int column)
  {
    return m_sortingStatus[column];
  }

  public void sort(int column, boolean ascending)
  {
    // For example sort(2, true) then sort(2, false) reverses the rows, while sort(2, true) twice
    // leaves them as they are.
    if (column == m_sortedColumn)
    {
      if (ascending != m_ascending)
        Collections.reverse(m_tableData);
    }
    else
    {
      // A new column gets a full sort with the comparator for that column, set to the requested
      // direction.
      BaseComparator c = UsageSearchAttributes.getColumnComparator(column);
      c.setAscending(ascending);
      Collections.sort(m_tableData, c);
    }
    m_sortedColumn = column;
    m_ascending = ascending;
    for (int i = 0; i < m_sortingStatus.length; i++)
      m_sortingStatus[i] = 1;
    m_sortingStatus[column] = ascending ? 2 : 3;
  }
}
