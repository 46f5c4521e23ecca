/*
 * Adapts a TSOccupantsDataSource into a four-column, read-only UI table. The same data source is
 * passed to the superclass. Column count, column types and localized headers come from this class.
 * Headers are built on first request from two resource bundles in the parent tablespace's locale
 * and then cached. No sort state is kept here: the getter and setter act on the data source's
 * m_sortingStatus array, so a status set here is overwritten by the next data source sort.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * UI table data class for TBS Occupants LOV
 */
public class TSOccupantsUIDataSource extends SimpleTableUIDataSource
{

   TSOccupantsDataSource m_TSOccupantsDataSource;
   private boolean m_isView = false;

   private static final int[] columnTypes = new int[] {0, 0, 1, 1};
   private String[] columnNames = null;


   /**
     * <code>TSOccupantsUIDataSource</code> constructor declaration
     * @param occupantsDS the backing occupants data source
     *
     */
   public TSOccupantsUIDataSource(TSOccupantsDataSource occupantsDS)
   {
        super(occupantsDS);
        m_TSOccupantsDataSource = occupantsDS;
   }
    public int getColumnCount()
    {
        return TSOccupantsDataSource.NUM_COLUMNS;
    }
    /**
     * Returns 1 for the used and used-percent columns, whose data source values are BigDecimal,
     * and 0 for the text columns and for any other index.
     */
    public int getColumnType (int column)
    {
        switch(column)
        {
            case TSOccupantsDataSource.DESC_INDEX:
                return 0;
            case TSOccupantsDataSource.SCHEMA_INDEX:
                return 0;
            case TSOccupantsDataSource.USED_INDEX:
                return 1;
            case TSOccupantsDataSource.USED_PCT_INDEX:
                return 1;
            case TSOccupantsDataSource.NAME_INDEX:
                return 0;
            default:
                return 0;
        }
    }

    public boolean isColumnHidden(int column)
    {
        return false;
    }

    /**
     * Return the localized column header names.
     * @return the column names
     */
    public String[] getColumnNames()
    {
      // Built on the first call and cached per instance; the locale is read only at that point, so
      // later calls return the same names even if the locale changes.
      if (columnNames == null)
      {
        ResourceBundle tspBundle = ResourceBundle.getBundle
                  (
                    ( tablespaceMsgClass == null ?
                      tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg") :
                      tablespaceMsgClass ).getName(),
                      ((Tablespace)m_TSOccupantsDataSource.getOccupants().getParentAdminObject()).getLocale()
                  );

        ResourceBundle occBundle = ResourceBundle.getBundle
                  (
                    ( dbObjectMsgClass == null ?
                      dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") :
                      dbObjectMsgClass ).getName(),
                      ((Tablespace)m_TSOccupantsDataSource.getOccupants().getParentAdminObject()).getLocale()
                  );

        // Sized from getColumnCount, which is 4, and filled through the index constants 0 to 3.
        // getString throws MissingResourceException when a key is absent from its bundle.
        columnNames = new String[getColumnCount()];
        columnNames[TSOccupantsDataSource.DESC_INDEX] = tspBundle.getString("NAME");
        columnNames[TSOccupantsDataSource.SCHEMA_INDEX] = occBundle.getString("SCHEMA");
        columnNames[TSOccupantsDataSource.USED_INDEX] = tspBundle.getString("SPACE_USED_MB");
        columnNames[TSOccupantsDataSource.USED_PCT_INDEX] = tspBundle.getString("SPACE_USED_PCT");

      }

      return columnNames;
    }

    /**
     * Every cell is read-only, in line with the data source's setDataAt, which does nothing.
     */
    public boolean isReadOnly(int row, int column)
    {
        return true;

    }

    public Object getDataAt(int row, int column, int columnType)
    {
        return "";
    }

    /**
     * Set the sorting status of a column.
     * @param columnIndex the column index
     * @param value the sorting status
     */
    public void setColumnSortingStatus(int columnIndex, int value)
    {
       // Writes into the array owned by the data source; a columnIndex outside 0 to 3 throws
       // ArrayIndexOutOfBoundsException.
       m_TSOccupantsDataSource.m_sortingStatus[columnIndex] = value;
    }

    public int getColumnSortingStatus(int columnIndex)
    {
        return m_TSOccupantsDataSource.m_sortingStatus[columnIndex];
    }

    /**
     * Per-class caches of the two loaded message classes, kept apart from the data source's own
     * dbObjectMsgClass.
     */
    static Class tablespaceMsgClass;
    static Class dbObjectMsgClass;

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
