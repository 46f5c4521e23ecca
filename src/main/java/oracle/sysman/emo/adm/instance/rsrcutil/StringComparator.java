/*
 * Orders two ColumnComparison rows by the String each returns at objectIndex, using
 * String.compareTo on UTF-16 code units.
 */
package oracle.sysman.emo.adm.instance.rsrcutil;

public class StringComparator extends BaseComparator
{


    public StringComparator(int p_column, boolean p_sortAscending)
    {
        super(p_column,p_sortAscending);
    }

    public StringComparator(int p_column)
    {
        super(p_column);
    }

    public void setAscending(boolean p_ascending)
    {
        super.setAscending(p_ascending);
    }

    public int compare(Object p_obj1, Object p_obj2)
    {
        int comparisonResult = 0;
        ColumnComparison column1 = (ColumnComparison)p_obj1;
        ColumnComparison column2 = (ColumnComparison)p_obj2;

        Object value1 = column1.getColumnObject(objectIndex);
        Object value2 = column2.getColumnObject(objectIndex);
        // Comparison is case-sensitive, so "B" sorts before "a"; descending swaps the operands,
        // and a null value throws NullPointerException.
        String first = (String) value1;
        String second = (String) value2;
        if (!ascending)
        {
            first = (String) value2;
            second = (String) value1;

        }

        return comparisonResult = first.compareTo(second);
    }

}
