/*
 * Keeps ColumnPriv entries in a SortedList ordered by privilege, schema, object and column, and
 * converts between an entry and a display name of the form "PRIV (COLUMN) ON SCHEMA.OBJECT".
 * findByName parses such a name back into a probe entry with createUseName and looks it up with
 * the inherited search, so getName and createUseName must stay in step. clone copies each entry
 * into a new list, so edits to entries of the copy leave the source entries untouched.
 */
package oracle.sysman.emo.adm.security;

import oracle.sysman.util.jdk.SortedList;

public class ColumnPrivList extends SortedList implements Cloneable
{	
	public static final int PRIVILEGE_MASK	  = 1;
	public static final int SCHEMANAME_MASK	  = 1 << 1;
	public static final int OBJECTNAME_MASK	  = 1 << 2;
	public static final int COLUMNNAME_MASK	  = 1 << 3;
	public static final int GRANTABLE_MASK	  = 1 << 4;

	/**
	 * The default key leaves out GRANTABLE_MASK, so under it two entries that differ only in
	 * isGrantable compare equal.
	 */
	public ColumnPrivList()
	{
		super(PRIVILEGE_MASK |
			  SCHEMANAME_MASK |
			  OBJECTNAME_MASK |
			  COLUMNNAME_MASK);
	}

	/**
	 * Compares field by field in a fixed order, and each selected field is consulted only while
	 * all earlier selected fields are equal; if either argument is not a ColumnPriv the cast fails
	 * and the pair is reported as equal.
	 */
	public int compareWithMask( Object o1, Object o2, int mask ) 
 	{
		ColumnPriv p1, p2;
		int result = 0;

        try 
        {
		    p1 = (ColumnPriv) o1;
		    p2 = (ColumnPriv) o2;

			if (result == 0 && (mask & PRIVILEGE_MASK)>0 )
				result = p1.privilege.compareTo(p2.privilege);
			if (result == 0 && (mask & SCHEMANAME_MASK)>0 )
				result = p1.schemaName.compareTo(p2.schemaName);
			if (result == 0 && (mask & OBJECTNAME_MASK)>0 )
				result = p1.objectName.compareTo(p2.objectName);
			if (result == 0 && (mask & COLUMNNAME_MASK)>0 )
				result = p1.columnName.compareTo(p2.columnName);
			if (result == 0 && (mask & GRANTABLE_MASK)>0 )
				result = compareBool(p1.isGrantable, p2.isGrantable);
        } 
        catch(ClassCastException e) 
        {
            return 0;
        }

		return result;			
	}

	/************************************************************************
		Make sure the passed object is a ColumnPriv.
	************************************************************************/
	public void checkInstanceOf(Object o) throws ClassCastException
	{
		ColumnPriv tmpO = (ColumnPriv) o;
	}

    private static String LEFTBRACKET = " (";
    private static String RIGHTBRACKET_ON = ") ON ";
	
	public static String getName(ColumnPriv colPriv )
	{
        return new StringBuffer()
                        .append(colPriv.privilege)
                        .append(LEFTBRACKET)  
                        .append(colPriv.columnName)
                        .append(RIGHTBRACKET_ON)  
                        .append(colPriv.schemaName)
                        .append(".")  
                        .append(colPriv.objectName).toString();		
	}
	
	/**
	 * Example: "UPDATE (COL1) ON S1.T1" splits at " (" (index 6), ") ON " (index 12) and the first
	 * "." (index 19) into UPDATE, COL1, S1 and T1. The result always has isGrantable false, and
	 * null comes back when a separator is missing or out of order.
	 */
	public static ColumnPriv createUseName( String name )
	{
	    int i1 = name.indexOf(LEFTBRACKET);
	    if (i1 < 0)
	        return null;
	    String privilege = name.substring(0,i1);
        int i2 = name.indexOf(RIGHTBRACKET_ON);
	    if (i2 < i1)
	        return null;
	    String columnName = name.substring(i1 + LEFTBRACKET.length(), i2);
	    int i3 = name.indexOf(".");
	    if (i3 < i2)
	        return null;
	    String schemaName = name.substring(i2 + RIGHTBRACKET_ON.length(), i3);
	    String objectName = name.substring(i3 + 1);
	    ColumnPriv newColPriv = new ColumnPriv( privilege, schemaName, objectName, columnName, false );
		return newColPriv;
	}

	public ColumnPriv findByName(String columnPrivName)
	{
		ColumnPriv colPriv = ColumnPrivList.createUseName(columnPrivName);
		if (colPriv == null)
			return null;
	
		int index = search(colPriv);

		if (index < 0)
			return null;

		// A non-negative index from search is a position in the backing array, read here directly
		// rather than through elementAt.
		return (ColumnPriv) elementData[index];
	}

	public Object clone()
	{
		ColumnPrivList newList = new ColumnPrivList();
		
		for (int i=0; i< size(); i++)
		{			
			ColumnPriv newColPriv = new ColumnPriv();
			ColumnPriv prevColPriv = (ColumnPriv) elementAt(i);

			newColPriv.privilege		= prevColPriv.privilege;
			newColPriv.schemaName		= prevColPriv.schemaName;
			newColPriv.objectName		= prevColPriv.objectName;
			newColPriv.columnName		= prevColPriv.columnName;
			newColPriv.isGrantable		= prevColPriv.isGrantable;
			newList.addElement(newColPriv);
		}
		
		return newList;
	}

	public void print() 
	{
		ColumnPriv tmpObj;
		for (int i=0; i<elementCount; i++) 
		{
			try 
			{
				tmpObj = (ColumnPriv) elementData[i];
			} 
			catch (ClassCastException e) 
			{
			}
		}
	}
}
