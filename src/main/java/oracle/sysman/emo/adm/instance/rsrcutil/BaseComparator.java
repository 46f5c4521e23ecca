/*
 * Holds what column comparators share: the column index, a separate object index used to fetch
 * each value, and the direction flag.
 */
package oracle.sysman.emo.adm.instance.rsrcutil;

import java.util.Comparator;

public abstract class BaseComparator implements Comparator
{
    protected int columnIndex;
    protected int objectIndex;
    protected boolean ascending;

    public BaseComparator(int p_column, boolean p_sortAscending)
    {
        columnIndex = p_column;
        // objectIndex starts equal to the column and can be pointed elsewhere with setObjectIndex.
        objectIndex = p_column;
        ascending = p_sortAscending;
    }

    public BaseComparator(int p_column)
    {
        this(p_column, true);
    }

    public void setAscending(boolean p_ascending)
    {
        ascending = p_ascending;
    }

    public void setObjectIndex(int p_index)
    {
        objectIndex = p_index;
    }

    public abstract int compare(Object p_obj1, Object p_obj2);
}
