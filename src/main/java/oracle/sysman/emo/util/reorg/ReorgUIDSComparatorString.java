/*
 * Orders two table rows, each an array of cells, by the String data in the chosen column. It
 * compares lexically, reversing the operands when descending; ReorgUIDS.sort sets the direction
 * before handing it to Collections.sort.
 */
package oracle.sysman.emo.util.reorg;

/**
 *  This class implements a sort mechanism for a string column.
 */
public class ReorgUIDSComparatorString extends ReorgUIDSComparatorBase
{
    public ReorgUIDSComparatorString (int columnIndex, boolean ascending)
    {
    	super (columnIndex, ascending);
    }
    
    public ReorgUIDSComparatorString (int columnIndex)
    {
    	super (columnIndex);
    }
    
    public int compare (Object o1, Object o2)
    {
        ReorgUIDSCell[] rowA = (ReorgUIDSCell[])o1;
        ReorgUIDSCell[] rowB = (ReorgUIDSCell[])o2;
        String strA = (String) (rowA [columnIndex].data);
        String strB = (String) (rowB [columnIndex].data);
        
        // Null data counts as the empty string, so it sorts first ascending and last descending;
        // null against "a" gives a negative result when ascending.
        if (strA == null)
        	strA = "";
        if (strB == null)
        	strB = "";
        
        if (ascending)
          return strA.compareTo (strB);
        else
          return strB.compareTo (strA);
    }
}
