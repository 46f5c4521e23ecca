package oracle.sysman.emo.util.reorg;

import java.math.BigDecimal;

/**
 *  This class represents sort mechanism for a numeric column.
 */
public class ReorgUIDSComparatorNumeric extends ReorgUIDSComparatorBase
{
    public ReorgUIDSComparatorNumeric (int columnIndex, boolean ascending)
    {
    	super (columnIndex, ascending);
    }
    
    public ReorgUIDSComparatorNumeric (int columnIndex)
    {
    	super (columnIndex);
    }
    
    public int compare (Object o1, Object o2)
    {
        // Compares whole rows, so it works only on lists holding cell arrays, such as the rows of
        // ReorgUIDS.
        ReorgUIDSCell[] rowA    = (ReorgUIDSCell[])o1;
        ReorgUIDSCell[] rowB    = (ReorgUIDSCell[])o2;
        
        // numbers are held as String cell data
        String numA = (String) (rowA [columnIndex].data);
        // Any cell data that is not a String makes this cast throw.
        String numB = (String) (rowB [columnIndex].data);
        
        BigDecimal number_numA = null;
        BigDecimal number_numB = null;
        
        // try to convert the data to a BigDecimal
        try
	    {
	    	// A value that fails to parse stays null; each value is parsed on its own.
	    	if (numA != null)
	    		number_numA = new BigDecimal (numA.trim ());   
	    }
        catch (NumberFormatException ex)
	    {
        	// if failure simply leave as NULL 
        }
        try
	    {
	    	if (numB != null)
	    		number_numB = new BigDecimal (numB.trim ());
	    }
        catch (NumberFormatException ex)
	    {
        	// if failure simply leave as NULL 
        	// go through usual procedure
        }
        
        // two non-numeric values are equal
        if (number_numA == null && number_numB == null)
        	return 0;
        
        // Ascending puts null or non-numeric values first, for example null before 3 before 10.
        if (ascending)
        {
            if ((number_numA == null) || (number_numB == null))
        		return (number_numA == null ? -1 : 1);
        	else
        		return (number_numA.compareTo (number_numB));
        }
        else
        {
            // In descending order the non-numeric values go last, since a null B returns -1 and
            // keeps A before it.
            if ((number_numB == null) || (number_numA == null))
        	    return (number_numB == null ? -1 : 1);
        	else
        		return (number_numB.compareTo (number_numA));
        }
    }
}
