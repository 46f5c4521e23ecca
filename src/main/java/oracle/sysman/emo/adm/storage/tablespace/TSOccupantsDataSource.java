/*
 * Presents a tablespace's occupants as a read-only two-dimensional table: each row is one entry of
 * TSOccupants.getOccupantList, and each column is a field of that entry or a value derived from
 * it. sort reorders that list in place, so later getDataAt calls read the new order. It also
 * records a per-column sort state in m_sortingStatus, which TSOccupantsUIDataSource reads and
 * writes directly.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Backing meta data for TS Occupants visualization.
 */
public class TSOccupantsDataSource extends AbstractTwoDDataSource
{
    public static final int NAME_INDEX= 20;
    public static final int DESC_INDEX = 0;
    public static final int SCHEMA_INDEX =1;
    public static final int USED_INDEX =2;
    public static final int USED_PCT_INDEX =3;

    public static final int NUM_COLUMNS = 4;

    private TSOccupants m_tsOccupants = null;
    /**
     * One status per column 0 to 3. sort resets every entry to 1, then sets the sorted column to 2
     * for ascending or 3 for descending. For example, sort(2, false) leaves {1, 1, 3, 1}.
     */
    public int[] m_sortingStatus = new int[] {1, 1, 1, 1};

    public TSOccupantsDataSource(TSOccupants tsOccupants)
    {
        super();
        m_tsOccupants = tsOccupants;
    }

    public int getColumnCount()
    {
        return -1;
    }

    public int getRowCount()
    {
      return m_tsOccupants.getOccupantCount();
    }

    public Object getDataAt(int row, int column)
    {
      // An out-of-range row or column gives an empty string instead of an exception, and so does a
      // null occupant below.
      if (row < 0 || row >= getRowCount() || column < 0 || column >= NUM_COLUMNS)
      {
        return "";
      }
      OneTSOccupantAttributes oneaAttr = null;
      oneaAttr = m_tsOccupants.getOccupantAt(row);
      if (oneaAttr == null)
        return "";

      switch (column)
      {
        case DESC_INDEX:
          return (Object)oneaAttr.m_occupantDesc;
        case SCHEMA_INDEX:
          return (Object)oneaAttr.m_schemaName;
        case USED_INDEX:
          // Space used, rounded half up to two decimal places; for example, 12.5 becomes 12.50.
          return (Object)((new BigDecimal(oneaAttr.m_spaceUsageMB)).setScale(2, BigDecimal.ROUND_HALF_UP));
        case USED_PCT_INDEX:
          Tablespace tablespace = (Tablespace)this.getOccupants().getParentAdminObject();
          float size = tablespace.getTbspSize();
          // The share of the parent tablespace's getTbspSize: 25 used against a size of 200 gives
          // 12.5, which is returned as 12.50.
          double percent = oneaAttr.m_spaceUsageMB / size * 100.0;
          return (Object) new BigDecimal(percent).setScale(2, BigDecimal.ROUND_HALF_UP);
        case NAME_INDEX:
            return (Object)oneaAttr.m_occupantName;
        default:
          return "";
      }
    }

    public void setDataAt(int row, int column, Object data)
    {
       // no op
    }

    /**
     * Sort the occupant list by the given column and record the sorting status.
     * @param columnIndex the column index
     * @param ascending sort direction
     */
    public void sort (int columnIndex, boolean ascending)
    {
      Comparator sorter = new OccupantComparator(columnIndex, ascending);
      // The comparator receives the DBObjectMsg bundle in the parent tablespace's locale; the
      // message class is loaded once and kept in the static dbObjectMsgClass.
      ResourceBundle bundle = ResourceBundle.getBundle
                (
                    ((dbObjectMsgClass == null ?
                        dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") :
                          dbObjectMsgClass)).getName(),
                      ((Tablespace)this.getOccupants().getParentAdminObject()).getLocale()
                );
      ((OccupantComparator)sorter).setResourceBundle(bundle);
      // getOccupantList returns the vector held in the current attributes itself, so this sorts
      // the stored list and every reader of TSOccupants sees the new order.
      Collections.sort(m_tsOccupants.getOccupantList(), sorter);
      for(int i=0;i < m_sortingStatus.length;i++)
      {
        m_sortingStatus[i] = 1;
      }
      // save the status
      m_sortingStatus[columnIndex] = ascending ? 2 : 3;
    }

    public TSOccupants getOccupants()
    {
        return m_tsOccupants;
    }

    static Class dbObjectMsgClass;
    /**
     * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, an
     * Error the callers do not catch.
     */
    static Class loadClass(String pClassName)
    {
        try
        {
            return Class.forName(pClassName);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
