/*
 * Orders two ColumnComparison rows by the Boolean each returns at objectIndex, with false before
 * true when ascending.
 */
package oracle.sysman.emo.adm.instance.rsrcutil;

public class BooleanComparator extends BaseComparator
{


    public BooleanComparator(int p_column, boolean p_sortAscending)
    {
        super(p_column,p_sortAscending);
    }

    public BooleanComparator(int p_column)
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
        // Descending order swaps the operands rather than negating the result; a null value throws
        // NullPointerException and a value that is not a Boolean throws ClassCastException.
        Boolean first = (Boolean) value1;
        Boolean second = (Boolean) value2;
        if (!ascending)
        {
            first = (Boolean) value2;
            second = (Boolean) value1;

        }

        return comparisonResult = first.compareTo(second);
    }

}
