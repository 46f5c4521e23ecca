/*
 * Holds one access entry with a name, a type, an access level and two flags; equality is decided
 * by name alone.
 */
package oracle.sysman.db.util.rman;

public class AccessTableRow
{
	protected String name;
	protected String type;
	protected String accessLevel;
	protected boolean isChanged;
	protected boolean isSelected;

	public AccessTableRow(String newName, String newType, String newAccessLevel, boolean newAdded)
	{
		name = newName;
		type = newType;
		accessLevel = newAccessLevel;
		// isChanged takes the newAdded argument, while isSelected always starts false.
		isChanged = newAdded;
		isSelected = false;
	}
	
	/**
	 * Both flags keep Java's default of false here.
	 */
	public AccessTableRow()
	{
		name = null;
		type = null;
		accessLevel = null;
	}
	
	public AccessTableRow(String newName)
	{
		name = newName;
		type = null;
		accessLevel = null;
	}

	public boolean equals(Object o)
	{
		// only compare two rows by the user name.
		if (name.equals(((AccessTableRow)o).name))
			return true;
		else
	    	return false;
	}

}
