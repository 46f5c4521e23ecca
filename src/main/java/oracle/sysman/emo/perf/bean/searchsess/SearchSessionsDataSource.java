/*
 * Presents a list of rows, each an Object[] with one cell per column, as a read-only sortable
 * table. Headers are looked up by key in the DBMsg resource bundle for the current locale, and
 * sort reorders the row list in place with RowComparator while recording the sorted column and
 * direction for getColumnSortingStatus.
 */
package oracle.sysman.emo.perf.bean.searchsess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class SearchSessionsDataSource extends AbstractTwoDDataSource
{
    private int[] columnTypes =
            new int[]{ 100, 100, 0, 100, 100, 100, 100, 0, 0 };

    // 1 = sortable, 2 = sorted ascending, 3 = sorted descending
    private int[] sortingStatus =
            new int[]{ 1, 1, 1, 1, 1, 1, 1, 1, 1 };

    /**
     * Each entry is a DBMsg bundle key; an empty key gives an empty header without a lookup, and a
     * key missing from the bundle makes getString throw MissingResourceException.
     */
    private String[] columnNames = new String[] {
        "TS_SID", "TS_DBUSER", "TS_PROGRAM", "SERVICE", "MODULE", "ACTION", "CLIENT", "TS_MACHINE", "TS_OSUSER" };

    private ArrayList m_objects;

    public SearchSessionsDataSource( ArrayList objects )
    {
        m_objects = objects;
    }

    public void setObjects( ArrayList objects )
    {
        m_objects = objects;
    }

    public int getColumnCount()
    {
        return columnTypes.length;
    }

    public int getColumnType(int col )
    {
        return columnTypes[col];
    }

    public String[] getColumnNames()
    {
        ResourceBundle rb =
            ResourceBundle.getBundle( DBMsg.class.getName(), getLocale() );

        String[] retVal = new String [ columnNames.length ];
        for( int i = 0; i< columnNames.length; i++ )
        {
            if( columnNames[i].equals( "" ))
                retVal[i] = "";
            else
                retVal[i] = rb.getString( columnNames[i] );
        }
        return retVal;
    }

    public int getColumnSortingStatus( int col )
    {
        return sortingStatus[col];
    }

    public int getRowCount()
    {
        // A null list counts as empty; getDataAt and getObjectAt do no such check, so they should
        // only be called for rows below getRowCount.
        return (m_objects == null ? 0 : m_objects.size() );
    }

    public Object getDataAt( int row, int column )
    {
        Object[] object = getObjectAt( row );
        Object retObj = object[column];
        return retObj;
    }

    public Object[] getObjectAt( int row )
    {
        return (Object[]) m_objects.get( row );
    }

    public boolean isReadOnly( int row, int column )
    {
        return true;
    }

    public void sort( int columnIndex, boolean ascending )
    {
        // Sorting happens in place, so the ArrayList passed to the constructor or setObjects is
        // reordered for its other holders too.
        Collections.sort( m_objects, new RowComparator( columnIndex, ascending ));

        // Every column is reset to plain sortable first, so only the column just sorted reports 2
        // or 3.
        for( int i = 0; i<sortingStatus.length; i++ )
        {
            sortingStatus[i] = 1;
        }
        sortingStatus[columnIndex] = ( ascending ? 2 : 3 );
    }

    class RowComparator implements Comparator
    {
        private int columnIndex;
        private boolean ascending;

        public RowComparator( int columnIndex, boolean ascending )
        {
            this.columnIndex = columnIndex;
            this.ascending   = ascending;
        }

        public boolean equals( Object object )
        {
            if( object instanceof RowComparator )
            {
                RowComparator rowComparator = (RowComparator)object;
                return (rowComparator.columnIndex == columnIndex &&
                        rowComparator.ascending == ascending);
            }else return false;
        }

        public int compare( Object row1, Object row2 )
        {
            Object[] data1 = (Object[])row1;
            Object[] data2 = (Object[])row2;

            // Column 0 must hold Integer values and is compared numerically, so 7 sorts before 12;
            // every other column is cast to String and compared by character code, and a null cell
            // throws NullPointerException.
            if( columnIndex == 0 )
            {
                Integer number1 = (Integer)data1[ columnIndex ];
                Integer number2 = (Integer)data2[ columnIndex ];

                // Descending order swaps the operands rather than negating the result.
                if ( ascending )
                    return number1.compareTo( number2 );
                else
                    return number2.compareTo( number1 );
            }
            else
            {
                String text1 = (String)data1[ columnIndex ];
                String text2 = (String)data2[ columnIndex ];

                if ( ascending )
                    return text1.compareTo( text2 );
                else
                    return text2.compareTo( text1 );
            }
        }
    }
}
