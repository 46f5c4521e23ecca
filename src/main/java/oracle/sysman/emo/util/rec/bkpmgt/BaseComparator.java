/*
 * Abstract Comparator base that stores the column index and sort direction for subclasses. The
 * direction defaults to ascending and can be changed afterwards, so one instance can serve both
 * orders.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Comparator;

abstract class BaseComparator implements Comparator
{
    protected int columnIndex;
    protected boolean ascending;
    public BaseComparator(int columnIndex, boolean ascending){
        this.columnIndex = columnIndex;
        this.ascending = ascending;
    }
    public BaseComparator(int columnIndex){
        this(columnIndex,true);
    }
    public void setAscending(boolean b){
        ascending = b;
    }
    abstract public int compare(Object o1, Object o2);
}
