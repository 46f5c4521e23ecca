/*
 * Orders table rows, each an array of cells, by the String data in one column, reversing the order
 * when the ascending flag that DependUIDS.sort sets is false.
 */
package oracle.sysman.emo.adm.showdep;

public class DependUIDSComparatorString extends DependUIDSComparatorBase{

	public DependUIDSComparatorString(int columnIndex, boolean ascending){
		super(columnIndex, ascending);
	}

	public DependUIDSComparatorString(int columnIndex){
		this(columnIndex, true);
	}

	public int compare(Object a, Object b){
		DependUIDSCell rowA[] = (DependUIDSCell[])a;
		DependUIDSCell rowB[] = (DependUIDSCell[])b;
		// Both cells must hold non-null Strings, or the cast or compareTo throws and the sort
		// fails.
		String strA = (String)rowA[columnIndex].data;
		String strB = (String)rowB[columnIndex].data;
		if(this.ascending)
			return strA.compareTo(strB);
		else
			return strB.compareTo(strA);

	}

}
