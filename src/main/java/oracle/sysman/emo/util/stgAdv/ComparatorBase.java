/*
 * Holds what every column comparator shares: the selected column, given as an index or a name, and
 * the sort direction, which defaults to ascending and can be flipped later with setAscending
 * before sorting.
 */
package oracle.sysman.emo.util.stgAdv;

import java.util.Comparator;

/**
 *  The comparator base class.
 */
public abstract class ComparatorBase implements Comparator
{
	protected int     columnIndex;
	protected String  columnName;
	protected boolean ascending;

	public ComparatorBase (int columnIndex, boolean ascending)
	{
		this.columnIndex = columnIndex;
		this.ascending   = ascending;
	}

	/**
	 * Leaves columnIndex at 0.
	 */
	public ComparatorBase (String columnName, boolean ascending)
	{
		this.columnName = columnName;
		this.ascending  = ascending;
	}

	public ComparatorBase (int columnIndex)
	{
		this (columnIndex, true);
	}

	public ComparatorBase (String columnName)
	{
		this (columnName, true);
	}

	public void setAscending (boolean ascending)
	{
		this.ascending = ascending;
	}

	public abstract int compare (Object o1, Object o2);
}
