package oracle.sysman.emo.adm.instance.rsrcutil;

/**
 * Interface for comparing two values of a column in a set. 
 * It is the implementing class's choice to control which index values are
 * valid for a column of data.
 */

public interface ColumnComparison 
{
    /**
     * Return a column object reference for the object based on 
     * the column requested.
     * @param columnIndex int representing the index object the caller wants 
     * to obtain a reference to.
     * @return Object - the value of the requested column, used by the comparators.
     */
    public Object getColumnObject(int columnIndex);

}
