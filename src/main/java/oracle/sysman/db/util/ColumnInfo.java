/*
 * Holds a column label, a Comparator for ordering it and an ascending flag, all public and
 * changeable.
 */
package oracle.sysman.db.util;

import java.util.Comparator;

public class ColumnInfo 
{
	public String label = null;
	public Comparator comparator = null;
	public boolean ascending = true;
	
	public ColumnInfo( String label, Comparator comparator, boolean ascending )
	{
		this.label = label;
		this.comparator = comparator;
		this.ascending = ascending;
	}
}
