/*
 * Orders two ColumnComparison rows by the Long each returns at objectIndex, in numeric order.
 */
package oracle.sysman.emo.adm.instance.rsrcutil;

public class LongComparator extends BaseComparator
{


    public LongComparator(int p_column, boolean p_sortAscending)
    {
        super(p_column,p_sortAscending);
    }

    public LongComparator(int p_column)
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
        // Descending order swaps the operands instead of negating the result; a null value throws
        // NullPointerException and a value that is not a Long throws ClassCastException.
        Long first = (Long) value1;
        Long second = (Long) value2;
        if (!ascending)
        {
            first = (Long) value2;
            second = (Long) value1;

        }

        return comparisonResult = first.compareTo(second);
    }

}
