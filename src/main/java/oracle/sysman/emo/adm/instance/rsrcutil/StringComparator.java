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

        Object obj1 = column1.getColumnObject(objectIndex);
        Object obj2 = column2.getColumnObject(objectIndex);
        // Both values must be non-null Strings. The order is case-sensitive, by UTF-16 code unit,
        // and reversed by swapping the operands.
        String str1 = (String) obj1;
        String str2 = (String) obj2;
        if (!ascending)
        {
            str1 = (String) obj2;
            str2 = (String) obj1;

        }

        return comparisonResult = str1.compareTo(str2);
    }

}
