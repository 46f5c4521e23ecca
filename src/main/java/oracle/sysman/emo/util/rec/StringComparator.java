/*
 * Orders RowWrapper rows by the text of one column, treating null as an empty string and swapping
 * the operands for descending order.
 */
package oracle.sysman.emo.util.rec;

class StringComparator extends BaseComparator
{
    public StringComparator(int columnIndex, boolean ascending){
        super(columnIndex, ascending);
    }
    public StringComparator(int columnIndex){
        super(columnIndex);
    }

    /**
     * Both arguments must be RowWrapper instances or the casts throw ClassCastException;
     * String.compareTo is case-sensitive, so "B" sorts before "a".
     */
    public int compare(Object o1, Object o2){
        String columnData1 = ((RowWrapper)o1).getColumnDataAt(columnIndex);
        String columnData2 = ((RowWrapper)o2).getColumnDataAt(columnIndex);
        if (columnData1 == null)
        {
            columnData1 = "";
        }
        if (columnData2 == null)
        {
            columnData2 = "";
        }
        if (ascending){
            return columnData1.compareTo(columnData2);
        }else{
            return columnData2.compareTo(columnData1);
        }
    }
}
