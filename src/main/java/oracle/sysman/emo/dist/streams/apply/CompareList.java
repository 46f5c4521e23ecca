/*
 * Presents a list of column comparisons as a paged, sortable UI table. populate rebuilds the rows
 * from CompareObject entries, filling in the name, type, old value and new value. The fifth
 * column, the chosen value, is filled in later for each row by setCurrentValue. During rendering,
 * selectValue maps each requested key to a cell of the current row or to paging data.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

public class CompareList extends UIXDataSource
{
        private static final Category s_log = Category.getInstance("eml.streams.apply");   //$NON-NLS-1$

	//Column types; 1 sorts as a number, anything else as a string
	private static int[] m_colTypes =	{	0,
	    								0,
									0,
									0,
									0
							};

 public static final int COLNAME_INDEX			= 0;	//Column Index for Column Name
 public static final int COLTYPE_INDEX			= 1;	//Column Index for Column Type
 public static final int OLDVAL_INDEX		= 2;	//Column Index for the old Value
 public static final int NEWVAL_INDEX		= 3;	//Column Index for the new Value
 public static final int CURRENTVAL_INDEX	= 4;	//Column Index for the user selected Value

	private static final int NUM_COLS = 5;
	/**
	 * SIZE is set only by populate, so numRows reports the row count from the last populate even
	 * if addARow is called afterward.
	 */
	private int SIZE = 0;

        public CompareList()
        {
		super(NUM_COLS);

                setBlockSize(25);
                setStartIndex(0);

		//Set initial sorting status and comparator for all columns
		for(int idx=0; idx<NUM_COLS; idx++) {
			// Every column starts with the same sorting status.
			setColumnSortingStatus(idx, 1);

			// All entries of m_colTypes are 0, so every column currently sorts as a string.
			if(m_colTypes[idx] == 1) {
					this.setComparator(idx, new UIXDataSourceComparatorLong(idx));
			} else {
					this.setComparator(idx, new UIXDataSourceComparatorString(idx));
			}

		}
        }

	public void populate(Vector list){
		// reset clears earlier rows so that repeated calls do not stack. Each row is added before
		// its cells are set, and every element must be a CompareObject or the cast fails.
		reset();

		int listSize = list.size();
		SIZE=listSize;

		for(int i=0; i<listSize; i++ ) {

			addARow();

			CompareObject co = (CompareObject)list.elementAt(i);
			setDataAt(i, COLNAME_INDEX,co.getColName());
			setDataAt(i, COLTYPE_INDEX,co.getColType());
			setDataAt(i, OLDVAL_INDEX, co.getOldValue());
			setDataAt(i, NEWVAL_INDEX, co.getNewValue());

		}
	}

	public void setCurrentValue(int rowIndex, String currentValue) {
		setDataAt(rowIndex, CURRENTVAL_INDEX, currentValue);
	}

	public int getSize() {
		return SIZE;
	}

	public Object selectValue(RenderingContext rc, Object var) {

		// Unknown keys return null, and var must not be null because equals is called on it.
		Object retValue = null;

		if (var.equals("colName"))
		{
			retValue = getDataAt(m_rowIndex, COLNAME_INDEX);
		}
		else if (var.equals("colType"))
		{
			retValue = getDataAt(m_rowIndex, COLTYPE_INDEX);
		}
		else if (var.equals("oldVal"))
		{
			retValue = getDataAt(m_rowIndex, OLDVAL_INDEX);
		}
		else if (var.equals("newVal"))
		{
			retValue = getDataAt(m_rowIndex, NEWVAL_INDEX);
		}
		else if (var.equals("currVal"))
		{
			retValue = getDataAt(m_rowIndex, CURRENTVAL_INDEX);
		}
		else if (var.equals("blockSize"))
		{
			retValue = super.getBlockSizeInteger();
		}
		else if (var.equals("numRows"))
		{
			retValue = new Integer(SIZE);
		}
		else if (var.equals("startIndex"))
		{
			retValue = new Integer(getStartIndex());
		}
		else if (var.equals("rowData"))
		{
			retValue = getRowData();
		}
	    return retValue;

	}

	public void addARow(){
		addRows(1);
	}

	public String toString()
	{
        	return "CompareList";
	}

}
