package oracle.sysman.emo.adm.showdep;

import java.util.Comparator;

/**
 * Base class for the column comparators. It leaves the compare method of Comparator abstract
 * and defines a constructor and a setter method for the ascending flag.
 *
 */
public abstract class DependUIDSComparatorBase implements Comparator  {

	/**
	 * Index of the cell within each row array that the subclasses compare.
	 */
	protected int columnIndex = 0;
	protected boolean ascending = true;

    public DependUIDSComparatorBase(int columnIndex, boolean ascending){
		this.columnIndex = columnIndex;
		this.ascending = ascending;
	}

	public DependUIDSComparatorBase(int columnIndex){
		this(columnIndex, true);
	}

	/**
	 * Lets the same comparator instance be reused for either direction; DependUIDS.sort calls this
	 * before every sort.
	 */
	public void setAscending(boolean isSortedAscending){
		this.ascending = isSortedAscending;
	}

	/**
	 * Receives whole rows, which are DependUIDSCell arrays, not the data in single cells.
	 */
	public abstract int compare(Object a, Object b);
}
