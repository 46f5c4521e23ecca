/*
 * Orders OneTSOccupantAttributes rows by a chosen column index. Index 0 compares descriptions, 1
 * schema names and 20 occupant names as strings, while 2 and 3 both compare space usage in MB as
 * numbers. The order is ascending by default and can be flipped with setAscending.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Comparator;
import java.util.ResourceBundle;

public class OccupantComparator implements Comparator
{
    protected int columnIndex;
    protected boolean ascending;
    protected ResourceBundle m_rb = null;


    public OccupantComparator(int colIndex, boolean ascending)
    {
        this.columnIndex = colIndex;
        this.ascending = ascending;
    }


    public OccupantComparator(int colIndex)
    {
        this(colIndex, true);
    }

    public void setAscending(boolean b)
    {
       ascending = b;
    }

    public void setResourceBundle(ResourceBundle rb)
    {
        m_rb = rb;
    }
                                                                                                                                                  

    /**
     * Both arguments must be OneTSOccupantAttributes. With usage 5.0 against 3.5, ascending
     * returns 1 and descending -1. Any other column index leaves both strings empty, so every pair
     * compares equal.
     */
    public int compare(Object a, Object b)
    {
        OneTSOccupantAttributes row1 = (OneTSOccupantAttributes)a;
        OneTSOccupantAttributes row2 = (OneTSOccupantAttributes)b;

        String value1 = "";
        String value2 = "";
        double usage1 = 0;
        double usage2 = 0;

        switch(columnIndex) {
            case 0:
                value1 = row1.m_occupantDesc;
                value2 = row2.m_occupantDesc;
                break;
            case 1:
                value1 = row1.m_schemaName;
                value2 = row2.m_schemaName;
                break;
            case 2:
            case 3:
                usage1 = row1.m_spaceUsageMB;
                usage2 = row2.m_spaceUsageMB;
                break;
            case 20:
                value1 = row1.m_occupantName;
                value2 = row2.m_occupantName;
                break;
            default:
                break;
            } //switch

        //Sort space cols or string cols
        if ( columnIndex == 2 || columnIndex == 3)
        {
            int result = 0;
            if ( usage1 > usage2 )
                result = 1;
            else if ( usage2 > usage1 )
                result = -1;

            return ascending ? result : result * -1;
        }
        else
        {
            // Descending swaps the operands instead of negating the result, which reverses the
            // String.compareTo order.
            return ascending ? value1.compareTo(value2) : value2.compareTo(value1);
        }
    }


}
