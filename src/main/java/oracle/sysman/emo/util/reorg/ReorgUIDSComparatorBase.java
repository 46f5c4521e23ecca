package oracle.sysman.emo.util.reorg;

import java.util.Comparator;

/**
 *  This class serves as a base class for sorting mechanisms.
 */
public abstract class ReorgUIDSComparatorBase implements Comparator
{
    protected int columnIndex;
    /**
     * Changed by setAscending on every ReorgUIDS sort, so one instance shared between columns
     * keeps the last direction used.
     */
    protected boolean ascending;
    
    public ReorgUIDSComparatorBase (int columnIndex, boolean ascending)
    {
        this.columnIndex = columnIndex;
        this.ascending   = ascending;
    }
    
    /**
     * Defaults to ascending order.
     */
    public ReorgUIDSComparatorBase (int columnIndex)
    {
    	this (columnIndex, true);
    }
    
    public void setAscending (boolean ascending)
    {
    	this.ascending = ascending;
    }
    
    // javadoc from Comparator interface:
    // Compare its two arguments for order. Returns a negative integer, 
    // zero, or a positive integer as the first argument is less than, 
    // equal to, or greater than the second.
    //
    // The implementor must ensure that sgn(compare(x, y)) == -sgn(compare(y, x)) for all x and y.
    public abstract int compare (Object o1, Object o2);
}
