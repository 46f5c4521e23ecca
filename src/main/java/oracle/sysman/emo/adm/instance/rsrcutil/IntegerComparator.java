/*
 * Orders two ColumnComparison rows by the Integer each returns at objectIndex, numerically, for
 * example 2 before 10.
 */
package oracle.sysman.emo.adm.instance.rsrcutil;

public class IntegerComparator extends BaseComparator
{


    public IntegerComparator(int p_column, boolean p_sortAscending)
    {
        super(p_column,p_sortAscending);
    }

    public IntegerComparator(int p_column)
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
        // NullPointerException and a value that is not an Integer throws ClassCastException.
        Integer first = (Integer) value1;
        Integer second = (Integer) value2;
        if (!ascending)
        {
            first = (Integer) value2;
            second = (Integer) value1;

        }

        return comparisonResult = first.compareTo(second);
    }

}
