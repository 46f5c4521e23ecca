/*
 * Presents a list of alert rows, each an Object array, as a nine-column read-only table.
 * _DATA_INDEXES maps each table column to a slot in the row. Reads map the column the same way,
 * translate some type values and format dates and floats by locale. Sorting reorders the shared
 * list in place and records the sorted column in sortingStatus. The constructor sorts by alert
 * time and then by severity. An em2go flag hides all but three columns.
 */
package oracle.sysman.emo.smap;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class RelatedAlertsDataSource extends AbstractTwoDDataSource {

    // Maps each table column to its index in the row array.
    private static final int[] _DATA_INDEXES =
    {
        0,
        10,
        11,
        8,
        9,
        1,
        2,
        3,
        4
    };

    /**
     * Parallel to columnNames; its length is what getColumnCount reports.
     */
    private int[] columnTypes =  {
        101,
        0,
        0,
        0,
        0,
        100,
        0,
        0,
        0
    };

    /**
     * Per-column sort marks: sort() sets 1 for unsorted, 2 for ascending and 3 for descending.
     */
    private int[] sortingStatus = {1,1,
        1,1,1,1,1,
        1,1};

    private String[] columnNames = { "SEVERITY", "TARGET_NAME", "TARGET_TYPE", "CATEGORY",
                               "NAME","MESSAGE", "ALERT_TRIGGERED","LAST_VALUE", "LAST_TIME" };

    private ArrayList m_objects;

    /**
     * When true, isColumnHidden keeps only the severity, message and triggered-time columns.
     */
    private boolean m_isEm2goApp = false;

    public RelatedAlertsDataSource(ArrayList objects)
    {
        super();

        m_objects = objects;
        // A null list is left unsorted, and getRowCount then reports 0.
        if(m_objects != null)
        {
            // Collections.sort is stable, so sorting by column 6 first and then by column 0 groups
            // rows by severity, newest alert time first within each group.
            sort(6,false);
            sort(0,false);
        }
    }

    public void setObjects (ArrayList objects)
    {
        // Replaces the rows without re-sorting them or resetting sortingStatus.
        m_objects = objects;
    }

    public java.text.DateFormat getDateFormat( int col ) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                    DateFormat.MEDIUM,
                                    getLocale());
    }

    public java.text.DecimalFormat getNumberFormat( int col )
    {
        DecimalFormat format =
            (DecimalFormat) DecimalFormat.getInstance( getLocale() );

        // For example, a Float of 3.14159 is shown as "3.14" in an English locale.
        format.setMaximumFractionDigits( 2 );
        return format;
    }

    public void setIsEm2goApp(boolean isEm2goApp)
    {
        m_isEm2goApp = isEm2goApp;
    }

    public boolean getIsEm2goApp()
    {
        return m_isEm2goApp;
    }

    public int getColumnCount() {
        return columnTypes.length;
    }

    public int getColumnType(int index)
    {
        return columnTypes[index];
    }

    public String[] getColumnNames()
    {
        ResourceBundle resourceBundle = ResourceBundle.getBundle( classForName("oracle.sysman.db.rsc.inst.DBMsg").getName(), getLocale() );

        String[] translatedNames = new String[columnNames.length];

        for (int i = 0; i < columnNames.length ; i++)
        {
            // An empty name maps to an empty header instead of a bundle lookup.
            if (columnNames[i].equals(""))
                translatedNames[i] = "";
            else
            translatedNames[i] = resourceBundle.getString(columnNames[i]);
        }
        return translatedNames;
    }

    public int getColumnSortingStatus(int index) {

        return sortingStatus[index];
    }

    public int getRowCount()
    {
        return ( m_objects == null ) ? 0 : m_objects.size();
    }

    public Object getDataAt(int row, int col)
    {
        Object value = null;
        Object[] inst = (Object[])m_objects.get(row);

        if( ( 0 <= col ) &&
            ( col < _DATA_INDEXES.length ) )
        {
            // The table column is redirected through _DATA_INDEXES; for example, column 1 reads
            // row slot 10.
            value=inst[_DATA_INDEXES[col]];

            // Only the target type column is translated, and only for the listener and host types.
            if ( col == 2 )
            {
               if ( value != null)
                  value = convertType(value.toString ());
            }
        }
        else if( (0 <= col ) && ( col < inst.length ) ) {
            // default to first columns of the instance
            value=inst[col];
        }
        // Formatting happens after lookup, so every Date or Float cell is returned as a locale
        // string.
        if( value instanceof Date )
            value=getDateFormat(col).format((Date)value);
        else if (value instanceof Float )
            value=getNumberFormat(col).format((Float)value);

        return value;
    }

    public void setDataAt(int row, int col, Object value)
    {
        Object[] inst = (Object[])m_objects.get(row);

        if( ( 0 <= col ) &&
            ( col < _DATA_INDEXES.length ) )
        {
            // Writes use the same column mapping as getDataAt.
            inst[_DATA_INDEXES[col]]=value;
        }
        else if( (0 <= col ) && ( col < inst.length ) ) {
            // default to first columns of the instance
            inst[col]=value;
        }
    }

    public Object[] getObjectAt(int row)
    {
        return (Object[])m_objects.get(row);
    }

    public boolean isReadOnly(int row, int col)
    {
        return true;
    }

    private String convertType (String indType)
    {
        ResourceBundle resourceBundle = ResourceBundle.getBundle( classForName("oracle.sysman.db.rsc.inst.DBMsg").getName(), getLocale() );
        if ("oracle_listener".equals(indType))
        {
          return resourceBundle.getString("LISTENER");
        }
        else if ("host".equals(indType))
        {
          return resourceBundle.getString("HOST");
        }
        else
        {
            return indType;
        }
    }
    public boolean isColumnHidden( int col )
    {
        if(m_isEm2goApp == true)
        {
            // Column names are matched by their untranslated keys.
            if(("SEVERITY".equals(columnNames[col]) == false) &&
               ("MESSAGE".equals(columnNames[col])  == false) &&
               ("ALERT_TRIGGERED".equals(columnNames[col])  == false))
            {
                return true;
            }
        }
        return false;
    }

    public void sort(int col, boolean ascending)
    {
        // Reorders the shared list in place, so callers holding it see the new order.
        Collections.sort(m_objects,new RowComparator(col, ascending));

        // Only one column carries a sort mark at a time: all are reset to 1 before the sorted
        // column is marked.
        for (int iter = 0; iter < sortingStatus.length; iter++)
        {
            sortingStatus[iter] = 1;
        }
        sortingStatus[col] =
            ascending ? 2 : 3;
    }

    class RowComparator implements Comparator
    {
        private int columnIndex;
        private boolean ascending;

        public RowComparator(int columnIndex, boolean ascending)
        {
            this.columnIndex = columnIndex;
            this.ascending = ascending;
        }

        public boolean equals(Object obj)
        {
            if(obj instanceof RowComparator == false)
                return false;
            RowComparator rc = (RowComparator)obj;
            return rc.columnIndex == columnIndex
                    && rc.ascending == ascending;
        }

        public int compare(Object obj1, Object obj2)
        {
            int result = 0;
            Object[] row1 = (Object[])obj1;
            Object[] row2 = (Object[])obj2;
            Object value1 = null, value2 = null;
            // Uses the same column mapping as getDataAt, falling back to a raw row slot for
            // indexes past the mapped range.
            if((0 <= columnIndex) && (columnIndex < _DATA_INDEXES.length))
            {
                value1 = row1[_DATA_INDEXES[columnIndex]];
                value2 = row2[_DATA_INDEXES[columnIndex]];
            }
            else if((0 <= columnIndex) && (columnIndex < row1.length))
            {
                value1 = row1[columnIndex];
                value2 = row2[columnIndex];
            }
            if(value1 != null && value2 != null)
            {
                // Values that are not Comparable are compared by their toString text.
                if(value1 instanceof Comparable == false)
                    value1 = value1.toString();
                if(value2 instanceof Comparable == false)
                    value2 = value2.toString();
                // objects that implements the Comparable interface
                // natural order:
                result = ascending ? ((Comparable)value1).compareTo(value2)
                                        : ((Comparable)value2).compareTo(value1);
            }
            else if(value1 == null)
            {
                // Nulls sort first when ascending and last when descending; two nulls compare
                // equal.
                result = (value2 == null) ? 0 : (ascending ? -1 : 1);
            }
            else
            {
                // Here only value2 is null, so value1 goes after it when ascending and before it
                // when descending.
                result = ascending ? 1 : -1;
            }
            return result;
        }
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the bundle lookups can
     * call it inline.
     */
    static Class classForName(String className)
           {try
            {return Class.forName(className);}
        catch (java.lang.ClassNotFoundException e)
            {throw new java.lang.NoClassDefFoundError(e.getMessage());}
           }
}
