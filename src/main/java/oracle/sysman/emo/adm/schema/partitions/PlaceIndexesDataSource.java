/*
 * Shows a list of local index attributes as a three-column table and writes edits back into the
 * same objects. Reads and writes both go through indexAt, which checks the row bounds, so callers
 * can pass any row index.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * The local indexes of a partition (or subpartition) operation and where their new index
 * partitions go: one row per index with its owner.name, the index partition name and the
 * tablespace, the last two editable.
 */
public class PlaceIndexesDataSource extends AbstractTwoDDataSource
{
  public static final int INDEX_COL = 0;
  public static final int INDEX_PART_COL = 1;
  public static final int TS_COL = 2;

  private ArrayList m_localIndexes;
  private boolean m_partitionMode;
  private String[] m_columnNames;

  /**
   * @param localIndexes OneLocalIndexAttributes of the operation
   * @param partitionMode true for partitions, false for subpartitions
   */
  public PlaceIndexesDataSource(ArrayList localIndexes, Locale locale, boolean partitionMode)
  {
    // A null list becomes an empty one, so getRowCount and indexAt never see null.
    m_localIndexes = (localIndexes == null) ? new ArrayList() : localIndexes;
    m_partitionMode = partitionMode;
    setLocale(locale);
    // The bundles are looked up after setLocale so the headers follow the given locale. A missing
    // bundle or key throws MissingResourceException from the constructor.
    ResourceBundle db = ResourceBundle.getBundle("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
    ResourceBundle parts = ResourceBundle.getBundle("oracle.sysman.db.rsc.schm.PartitionsMsg", getLocale());
    // Header order must match INDEX_COL, INDEX_PART_COL and TS_COL, since cells are addressed by
    // those positions.
    m_columnNames = new String[] {db.getString("INDEX"), parts.getString("INDEX_PARTS"), parts.getString("TS")};
  }

  public void setLocalIndexes(ArrayList localIndexes)
  {
    m_localIndexes = (localIndexes == null) ? new ArrayList() : localIndexes;
  }

  public void setMode(boolean partitionMode)
  {
    m_partitionMode = partitionMode;
  }

  public boolean getPartitionMode()
  {
    return m_partitionMode;
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getRowCount()
  {
    return m_localIndexes.size();
  }

  private OneLocalIndexAttributes indexAt(int row)
  {
    // A row outside the list gives null. For example, row 3 of three indexes gives null, so
    // getDataAt returns null and setDataAt does nothing.
    return (row < 0 || row >= m_localIndexes.size()) ? null : (OneLocalIndexAttributes) m_localIndexes.get(row);
  }

  public Object getDataAt(int row, int col)
  {
    OneLocalIndexAttributes idx = indexAt(row);
    if (idx == null)
      return null;
    switch (col)
    {
      case INDEX_COL:
        // The first column joins owner and index name with a dot, each passed through
        // prepForDisplay.
        return BeanUtils.prepForDisplay(idx.getIndexSchemaName()) + "." + BeanUtils.prepForDisplay(idx.getIndexName());
      case INDEX_PART_COL:
        return BeanUtils.prepForDisplay(idx.getIndexPartitionName());
      case TS_COL:
        return BeanUtils.prepForDisplay(idx.getTablespace());
      default:
        return null;
    }
  }

  public void setDataAt(int row, int col, Object value)
  {
    OneLocalIndexAttributes idx = indexAt(row);
    if (idx == null)
      return;
    // A null value becomes an empty string and other values are trimmed. Writes to the index
    // column or to unknown columns are ignored.
    String v = (value == null) ? "" : value.toString().trim();
    if (col == INDEX_PART_COL)
      idx.setIndexPartitionName(BeanUtils.prepForSQL(v));
    else if (col == TS_COL)
      idx.setTablespace(BeanUtils.prepForSQL(v));
  }

  public boolean isReadOnly(int row, int col)
  {
    // Only the index column is read-only, the same for every row.
    return col == INDEX_COL;
  }
}
