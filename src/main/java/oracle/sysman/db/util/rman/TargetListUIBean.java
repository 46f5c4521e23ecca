package oracle.sysman.db.util.rman;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.dtd.Target;

/**
 * The targets picked for a job, shown as a table a block of rows at a time. Each row is a map with
 * the keys DISPLAY_NAME, TARGET_NAME, TARGET_TYPE, TARGET_GUID, HOST_NAME and TYPE_DISPLAY_NAME
 * (as the target search returns them) and a selection flag under SELECTED. The first row has the
 * index getMin() and the last one getMax(), as the table's navigation bar counts them.
 */
public class TargetListUIBean implements DataObjectList
{
  /** Key of a row's selection flag (a Boolean). */
  public static final String SELECTED = "selected";

  /** The shown columns, in table order. */
  private static final String[] s_columns =
    {"DISPLAY_NAME", "TYPE_DISPLAY_NAME", "HOST_NAME"};

  private Vector m_rows = new Vector();
  private Locale m_locale;
  private int m_blockSize;
  private int m_min = 0;
  private int m_start = 0;
  private int m_sortColumn = -1;
  private boolean m_ascending = true;

  public TargetListUIBean(Locale locale, int blockSize)
  {
    // A null locale falls back to the JVM default, which then decides the sort order.
    m_locale = (locale == null) ? Locale.getDefault() : locale;
    // Must be positive, because getStart divides by it when the start is past the last row.
    m_blockSize = blockSize;
  }

  // ---- DataObjectList: one DataObject per row

  public int getLength()
  {
    return m_rows.size();
  }

  public DataObject getItem(int index)
  {
    // The index counts from 0 in the rows, not from getMin(). The DataObject reads the live row
    // map, so later changes to the row show up in it.
    final Map row = (Map) m_rows.elementAt(index);
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object select)
      {
        return row.get(select);
      }
    };
  }

  /** The shown columns, one DataObject each with the column's key under "name". */
  public DataObjectList getColumnData()
  {
    DataObject[] cols = new DataObject[s_columns.length];
    for (int i = 0; i < s_columns.length; i++)
      cols[i] = new DictionaryData("name", s_columns[i]);
    return new ArrayDataSet(cols);
  }

  /** Index of a column key among the shown columns, or -1. */
  public int getColumnIndex(String column)
  {
    for (int i = 0; i < s_columns.length; i++)
      if (s_columns[i].equals(column))
        return i;
    return -1;
  }

  // ---- paging

  public int getBlockSize()
  {
    return m_blockSize;
  }

  public int getMin()
  {
    return m_min;
  }

  public void setMin(int min)
  {
    m_min = min;
    // Raising the first index pulls the shown block along with it.
    if (m_start < min)
      m_start = min;
  }

  /** Index of the last row; with a first index of 1 this is the number of rows. */
  public int getMax()
  {
    // With no rows this is getMin() - 1, for example 0 for a first index of 1.
    return m_min + m_rows.size() - 1;
  }

  /** First row of the shown block, kept within the rows there are. */
  public int getStart()
  {
    // Moves a start past the end to the first row of the last block. With getMin() 1, 23 rows and
    // blocks of 10, a start of 31 gives last 22, then 1 + 20 = 21. With no rows the start becomes
    // getMin().
    if (m_start > getMax())
    {
      int last = getMax() - m_min;
      m_start = m_min + (last < 0 ? 0 : (last / m_blockSize) * m_blockSize);
    }
    if (m_start < m_min)
      m_start = m_min;
    return m_start;
  }

  public void setStart(int start)
  {
    // Stored as given; getStart corrects it when read.
    m_start = start;
  }

  // ---- contents

  public void clear()
  {
    // The sort column and paging state stay, so rows added later are sorted the same way.
    m_rows.removeAllElements();
  }

  /** Adds the targets of a list of maps with the keys named above. */
  public void addMultipleItems(ArrayList targets)
  {
    if (targets == null)
      return;
    for (int i = 0; i < targets.size(); i++)
    {
      // Copied, so the caller's maps do not get the SELECTED key. Each element must be a Map, and
      // new rows start unselected.
      HashMap row = new HashMap((Map) targets.get(i));
      row.put(SELECTED, Boolean.FALSE);
      m_rows.addElement(row);
    }
    // Re-sorts all rows by the last chosen column. Until sort is first called, rows keep the order
    // they were added in.
    resort();
  }

  /**
   * Adds the targets of a formatted list: entries separated by ";", each "name:type" (split at
   * the last ":", so a name may hold one).
   */
  public void addFromString(String formatted)
  {
    if (formatted == null)
      return;
    ArrayList targets = new ArrayList();
    StringTokenizer st = new StringTokenizer(formatted, ";");
    while (st.hasMoreTokens())
    {
      String entry = st.nextToken().trim();
      // Split at the last colon: "db:1:host" gives name "db:1" and type "host". Entries with no
      // colon, or one at the start, are skipped, and "db:" gives an empty type. HOST_NAME and
      // TARGET_GUID are not set, so they read as null.
      int sep = entry.lastIndexOf(':');
      if (entry.length() == 0 || sep <= 0)
        continue;
      HashMap row = new HashMap();
      String name = entry.substring(0, sep);
      String type = entry.substring(sep + 1);
      row.put("DISPLAY_NAME", name);
      row.put("TARGET_NAME", name);
      row.put("TARGET_TYPE", type);
      row.put("TYPE_DISPLAY_NAME", type);
      targets.add(row);
    }
    addMultipleItems(targets);
  }

  /** Keeps the first row of each target name and type. */
  public void removeDuplicates()
  {
    Vector seen = new Vector();
    for (int i = 0; i < m_rows.size(); )
    {
      Map row = (Map) m_rows.elementAt(i);
      // Name and type are joined by a newline. A missing value becomes "null" in the key, so such
      // rows can count as duplicates of each other.
      String key = row.get("TARGET_NAME") + "\n" + row.get("TARGET_TYPE");
      if (seen.contains(key))
        m_rows.removeElementAt(i);
      else
      {
        seen.addElement(key);
        i++;
      }
    }
  }

  /** The targets for the job. */
  public Target[] getTargets()
  {
    Target[] targets = new Target[m_rows.size()];
    for (int i = 0; i < targets.length; i++)
    {
      Map row = (Map) m_rows.elementAt(i);
      targets[i] = new Target((String) row.get("TARGET_NAME"), (String) row.get("TARGET_TYPE"));
    }
    return targets;
  }

  // ---- selection

  /** Sets every row's flag to the given value. */
  public void clearSelectionFlag(boolean selected)
  {
    for (int i = 0; i < m_rows.size(); i++)
      ((Map) m_rows.elementAt(i)).put(SELECTED, Boolean.valueOf(selected));
  }

  /**
   * Sets the flag of the rows at the given indices (relative to the shown block, as the table
   * posts them) to the given value and the others to the opposite.
   */
  public void setSelectionFlag(boolean selected, int[] indices)
  {
    // Every row is first set to the opposite, so a null index array leaves all rows at !selected.
    clearSelectionFlag(!selected);
    if (indices == null)
      return;
    // Turns a block-relative index into a row position: getMin() 1 and start 11 give offset 10, so
    // index 2 is row 12, the 13th row. Indices outside the rows are ignored.
    int offset = getStart() - m_min;
    for (int i = 0; i < indices.length; i++)
    {
      int row = offset + indices[i];
      if (row >= 0 && row < m_rows.size())
        ((Map) m_rows.elementAt(row)).put(SELECTED, Boolean.valueOf(selected));
    }
  }

  /** Selects the rows whose column holds the value; returns how many there are. */
  public int selectItems(String column, String value)
  {
    int count = 0;
    for (int i = 0; i < m_rows.size(); i++)
    {
      Map row = (Map) m_rows.elementAt(i);
      // A null value matches nothing, and rows already selected stay selected.
      if (value != null && value.equals(row.get(column)))
      {
        row.put(SELECTED, Boolean.TRUE);
        count++;
      }
    }
    return count;
  }

  public void removeSelectedItems()
  {
    // Walks backwards so a removal does not shift rows still to be visited.
    for (int i = m_rows.size() - 1; i >= 0; i--)
      if (Boolean.TRUE.equals(((Map) m_rows.elementAt(i)).get(SELECTED)))
        m_rows.removeElementAt(i);
  }

  // ---- sorting

  public void sort(int column)
  {
    sort(column, true);
  }

  /** Sorts by a shown column, by the rules of the bean's locale; an unknown column is ignored. */
  public void sort(int column, boolean ascending)
  {
    // An unknown column leaves the previous sort in place.
    if (column < 0 || column >= s_columns.length)
      return;
    m_sortColumn = column;
    m_ascending = ascending;
    resort();
  }

  private void resort()
  {
    if (m_sortColumn < 0)
      return;
    final String key = s_columns[m_sortColumn];
    final Collator collator = Collator.getInstance(m_locale);
    Comparator c = new Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        Object v1 = ((Map) o1).get(key);
        Object v2 = ((Map) o2).get(key);
        // Missing values compare as "", so they come first when ascending and last when
        // descending.
        int r = collator.compare(v1 == null ? "" : v1.toString(), v2 == null ? "" : v2.toString());
        return m_ascending ? r : -r;
      }
    };
    // Collections.sort is stable, so rows with equal keys keep their current order.
    Collections.sort(m_rows, c);
  }
}
