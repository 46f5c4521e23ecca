package oracle.sysman.emo.util.reorg;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 *  This class represents objects that will be
 *  filling in all UI rows.
 */

public class ReorgUIDS extends SimpleTableUIDataSource 
{
	// column + row data
	protected Vector rows                      = new Vector(); 
	/**
	 * Stays null until a constructor taking types or initialize runs, so every column accessor
	 * needs one of those called first.
	 */
	protected ReorgUIDSColumn []  columns      = null; 
	/**
	 * Defaults to -1 and is only stored and returned here; nothing in this class reads it.
	 */
	protected int indexOfFirstVisibleRow       = -1; 
	
	// constructor
	public ReorgUIDS ()
	{

	}
	
	public ReorgUIDS (int [] types)
	{
		// One column per entry in types, so the length of types fixes the column count for all
		// rows created afterwards.
		columns = new ReorgUIDSColumn[types.length];
		for (int i = 0; i < types.length; i ++)
		{
			columns [i] = new ReorgUIDSColumn ();
			columns [i].type = types [i];
		}
	}
	
	// initialize the UIDS
	public void initialize (int [] types)
	{
		// Replaces all column settings with fresh defaults; rows already created keep their old
		// cell count.
		columns = new ReorgUIDSColumn[types.length];
		for (int i = 0; i < types.length; i ++)
		{
			columns [i] = new ReorgUIDSColumn ();
			columns [i].type = types [i];
		}
	}
    
	// column stuff
    public int getColumnCount ()
    {
    	return columns.length;
    }
    
    public int getColumnType (int columnIndex)
    {
    	return columns [columnIndex].type;
    }
    
	public void setColumnName (int columnIndex, String columnName)
	{
		columns [columnIndex].name = columnName;
	}
	
	public void setColumnNames (String [] columnNames)
	{
		// Names are assigned by position, so an array longer than the column count fails with an
		// index error.
		for (int i = 0; i < columnNames.length; i ++)
		{
			columns [i].name = columnNames [i];
		}
	}
	
	public String[] getColumnNames ()
	{
		// Stays true only if every column name is null, in which case null is returned instead of
		// an array of nulls.
		boolean allNull = true;
		
		// check if all column names are NULL
		String [] columnNames = new String [columns.length];
		for (int i = 0; i < columns.length; i ++)
		{
			columnNames [i] = columns [i].name;
			if (columnNames [i] != null)
				allNull = false;
		}
		return (allNull ? null : columnNames);
	}
	
	// sets the Comparator for the specified column
	public void setComparator (int columnIndex, Comparator comp)
	{
		columns [columnIndex].comparator = comp;
	}
	
    // sorting status of a column
    public void setColumnSortingStatus (int columnIndex, int columnSortingStatus)
    {
    	columns [columnIndex].sortingStatus = columnSortingStatus;
    }
    
    public int getColumnSortingStatus (int columnIndex)
    {
    	return columns [columnIndex].sortingStatus;
    }
    
    // ask for number of rows
    public int getRowCount ()
    {
    	return rows.size ();
    }
    
    // data get/set
    // Sets the data (supplied by java.lang.Object) for the field addressed by rowIndex and columnIndex
    public void setDataAt (int rowIndex, int columnIndex, Object cellData)
    {
    	// Rows must exist before data is set, since setDataAt never grows the row list; a negative
    	// index still reaches elementAt and fails there.
    	if (rowIndex >= rows.size ())
    	{
    		throw new RuntimeException ("rowIndex out of bounds: call addRows(n) first");
    	}
    	
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	// Cells created by createRow have no items, so this single-value slot is the one sort
    	// comparators read.
    	row [columnIndex].data = cellData;
    }
    
    public Object getDataAt (int rowIndex, int columnIndex)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
        return row [columnIndex].data;
    }
    
    // whether a (row, column) pair is read-only (default is true)
    public void setReadOnly (int rowIndex, int columnIndex, boolean readOnlyFlag)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].readOnly = readOnlyFlag;    			
    }
    
    public boolean isReadOnly (int rowIndex, int columnIndex)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	// Cells start read-only, so a cell is editable only after setReadOnly sets false.
    	return (row [columnIndex].readOnly == true);
    }
    
    // whether a row is selected
    public boolean isSelected (int rowIndex)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	// Selection is held on the first cell of the row, so a table with no columns fails here.
    	return (row [0].isSelected == true);
    }
    
    public void setIsSelected (int rowIndex, boolean isSel)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	// Only cell 0 carries the flag; the same holds for the reorg object and dependency index
    	// below.
    	row [0].isSelected = isSel;
    }
    
    /**
     * Gets the object this row represents.
     * @param rowIndex the rownum.
     * @return an Object.
     */
    public Object getReorgObject (int rowIndex)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	return row [0].reorgObject;
    }    

    /**
     * Sets the object this row represents.
     * @param rowIndex the rownum.
     * @param reorgObject the Object.
     */
    public void setReorgObject (int rowIndex, Object reorgObject)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [0].reorgObject = reorgObject;
    }

    /**
     * Gets the object this row represents's dependency index.
     * @param rowIndex the rownum.
     * @return an int.
     */
    public int getReorgDepIndex (int rowIndex)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	// Stays -1 until set for that row.
    	return row [0].reorgDepIndex;
    }    

    /**
     * Sets the object this row represents's dependency index.
     * @param rowIndex the rownum.
     * @param reorgDepIndex the dependency index.
     */
    public void setReorgDepIndex (int rowIndex, int reorgDepIndex)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [0].reorgDepIndex = reorgDepIndex;
    }
    
    // creates a row with one empty cell per column
    protected ReorgUIDSCell[] createRow ()
    {
    	// Each row is sized from the current columns, so rows made before a later initialize call
    	// may differ in length.
    	ReorgUIDSCell[] row = new ReorgUIDSCell [columns.length];
    	for (int j = 0; j < columns.length; j ++)
    	{
    		row [j] = new ReorgUIDSCell ();
    	}
    	return row;
    }
    
    // on a row basis
    public void addRows (int numberOfRows)
    {
    	for (int i = 0; i < numberOfRows; i ++)
    	{
    		// Rows are appended at the end; zero or a negative count adds nothing.
    		rows.addElement (createRow ());     		
    	}
    }
    
	// insert a new row just before rowIndex
	public void insertRowAt (int rowIndex)
	{
		// rowIndex may equal the row count to append; the rows at and after it each shift down by
		// one.
		rows.insertElementAt (createRow (), rowIndex);
	}
	
	// remove the row at rowIndex
	public void removeRowAt (int rowIndex)
	{
		rows.removeElementAt (rowIndex);
	}
	
	public void removeAllRows ()
	{
		rows.removeAllElements ();
	}
				
	/* moves the row for model row [fromRowIndex] to model [toRowIndex]
	 */
	public void moveRow (int fromRowIndex, int toRowIndex)
	{
		// The row is taken before removal so it can be reinserted; toRowIndex counts positions
		// after the removal.
		ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (fromRowIndex));
		rows.removeElementAt (fromRowIndex);
		rows.insertElementAt (row, toRowIndex);
	}
	
	/**
	 * Sorts the data according to the specified column.
	 * @param columnIndex the column index to sort by
	 * @param ascending a boolean indicating the sort order to apply.
	 */
	public void sort (int columnIndex, boolean ascending)
	{
		// java.util.Vector implements java.util.List, so Collections.sort can be applied to it
		Comparator cmp = columns [columnIndex].comparator;
		// Sorting needs a comparator registered for this column through setComparator.
		if (cmp == null)
		{
			throw new RuntimeException ("No comparator set for column index " + columnIndex);
		}
		
		// The comparator must extend ReorgUIDSComparatorBase, or this cast fails before any
		// sorting.
		ReorgUIDSComparatorBase comparator = (ReorgUIDSComparatorBase) cmp;
		comparator.setAscending (ascending);
		// The comparator keeps the direction set just above, so it stays changed after sort
		// returns.
		Collections.sort (rows, cmp);
		
		// reset sorting status for all columns
		for (int i = 0; i < columns.length; i ++)
		{
			// Status 1 marks every column as unsorted before the sorted column is set to 2
			// ascending or 3 descending.
			columns [i].sortingStatus = 1;
		}
		// status for current column (asc or descending)
		columns [columnIndex].sortingStatus = (ascending ? 2 : 3);
	}
	
	// maximum length (in chars) for a cell of the specified column
	public void setMaximumLength (int columnIndex, int cellMaxLength)
	{
		columns [columnIndex].maximumLength = cellMaxLength;
	}
	
	public int getMaximumLength (int columnIndex)
	{
		return columns [columnIndex].maximumLength;
	}
	
	// date format for the specified column
	public void setDateFormat (int columnIndex, DateFormat dateFormat)
	{
		columns [columnIndex].dateFormat = dateFormat;
	}
	
	public DateFormat getDateFormat (int columnIndex)
	{
		return columns [columnIndex].dateFormat;
	}
	
	// sets the valid values for the given column
	public void setEnumValues (int columnIndex, String [] enumValues)
	{
		columns [columnIndex].enumValues = enumValues;
	}
	
	public String [] getEnumValues (int columnIndex)
	{
		return columns [columnIndex].enumValues;
	}
	
	// alignment
	public void setColumnAlignment (int columnIndex, int columnAlignment)
	{
		columns [columnIndex].alignment = columnAlignment;
	}
	
	public int getColumnAlignment (int columnIndex)
	{
		return columns [columnIndex].alignment;
	}
	
	public void setUrlAt (String urlVal, int rowIndex, int columnIndex)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].url = urlVal;
    }
	
	public String getUrlAt (int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].url;
	}	

	public void setImageAt (String imageVal, int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].image = imageVal;
	}
	
	public String getImageAt (int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].image;
	}	

	public void setShortDescAt (String shortDescVal, int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].shortDesc = shortDescVal;
	}
	
	public String getShortDescAt (int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].shortDesc;
	}	
	
	public String getStyleClassAt (int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].styleClass;
	}
	
	public void setOnClickAt (String onClickVal, int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].onClick = onClickVal;
	}
	
	public String getOnClickAt (int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].onClick;
	}

	public void setImageWidthAt (String imageWidthVal, int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].imageWidth = imageWidthVal;
	}
	
	public String getImageWidthAt (int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].imageWidth;
	}	

	public void setImageHeightAt (String imageHeightVal, int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].imageHeight = imageHeightVal;
	}
	
	public String getImageHeightAt (int rowIndex, int columnIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].imageHeight;
	}	
	
	public int getIndexOfFirstVisibleRow ()
	{
		return indexOfFirstVisibleRow;
	}
	
	public void setIndexOfFirstVisibleRow (int indexOfFirstVisibleRow)
	{
		this.indexOfFirstVisibleRow = indexOfFirstVisibleRow;
	}

	public void setFormValueName (int columnIndex, String formValueName)
	{
		columns [columnIndex].formValueName = formValueName;
	}
	
	public String getFormValueName (int columnIndex)
	{
		return columns [columnIndex].formValueName;
	}
	
	public void setColumnHidden (int columnIndex, boolean hidden)
	{
		columns [columnIndex].hidden = hidden;
	}
	
	public boolean isColumnHidden (int columnIndex)
	{
		return columns [columnIndex].hidden;
	}
	
	/** 
	 *  Determines whether the row at the given index can be selected.
	 *  @param rowIndex The rowIndex
	 *  @return boolean
	 */ 		
    
	public boolean isRowSelectable (int rowIndex)
	{
		// Every row counts as selectable here.
		return (true);
	}

	public void setItemCount (int columnIndex, int itemCount)
	{
		columns [columnIndex].itemCount = itemCount;
	}
	
	public int getItemCount (int columnIndex)
	{
		return columns [columnIndex].itemCount;
	}
	
	public void setItemLayout (int columnIndex, int itemLayout)
	{
		columns [columnIndex].layout = itemLayout;
	}
	
	public int getItemLayout (int columnIndex)
	{
		return columns [columnIndex].layout;
	}
	
	public void setItemSpacing (int columnIndex, int itemSpacing)
	{
		columns [columnIndex].itemSpacing = itemSpacing;
	}
	
	public int getItemSpacing (int columnIndex)
	{
		return columns [columnIndex].itemSpacing;
	}
	
	// @param columnIndex the column index of the multi item cell
	// @param itemIndex the item index of item itemIndex in the cell at column columnIndex. 
	// @param itemType the type of the item
	public void setItemType (int columnIndex, int itemIndex, int itemType)
	{
		// lazy init for itemTypes array
		if (columns [columnIndex].itemTypes == null)
		{
			// itemCount must be set before the first setItemType, since it fixes the size of the
			// types array and the default of -1 is rejected.
			int itemCount = columns [columnIndex].itemCount;
			if (itemCount == -1)
				throw new RuntimeException ("item count must be set for column " + columnIndex);
			columns [columnIndex].itemTypes = new int [itemCount];
		}
		// itemIndex must stay below the itemCount in force when the array was first made; later
		// changes to itemCount do not resize it.
		columns [columnIndex].itemTypes [itemIndex] = itemType;
	}
	
	public int getItemType (int columnIndex, int itemIndex)
	{
		return columns [columnIndex].itemTypes [itemIndex]; 
	}
	
	public void setDataAt (Object dataItem, int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	// Cells made by createRow have a null items array, so item accessors fail unless the cell
    	// holds items.
    	row [columnIndex].items [itemIndex].data = dataItem;
	}
	
    public Object getDataAt (int rowIndex, int columnIndex, int itemIndex)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
        return row [columnIndex].items [itemIndex].data;
    }
    
	public void setImageAt (String image, int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].items [itemIndex].image = image;
	}
	
	public String getImageAt (int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].items [itemIndex].image;
	}	

	public void setShortDescAt (String shortDesc, int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].items [itemIndex].shortDesc = shortDesc;
	}
	
	public String getShortDescAt (int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].items [itemIndex].shortDesc;
	}	
	
	public String getStyleClassAt (int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].items [itemIndex].styleClass;
	}
	
	public void setOnClickAt (String onClick, int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].items [itemIndex].onClick = onClick;
	}
	
	public String getOnClickAt (int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].items [itemIndex].onClick;
	}

	public void setImageWidthAt (String imageWidth, int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].items [itemIndex].imageWidth = imageWidth;
	}
	
	public String getImageWidthAt (int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].items [itemIndex].imageWidth;
	}	

	public void setImageHeightAt (String imageHeight, int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].items [itemIndex].imageHeight = imageHeight;
	}
	
	public String getImageHeightAt (int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].items [itemIndex].imageHeight;
	}	
		
	public void setUrlAt (String url, int rowIndex, int columnIndex, int itemIndex)
    {
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
    	row [columnIndex].items [itemIndex].url = url;
    }
	
	public String getUrlAt (int rowIndex, int columnIndex, int itemIndex)
	{
    	ReorgUIDSCell[] row = (ReorgUIDSCell[]) (rows.elementAt (rowIndex));
		return row [columnIndex].items [itemIndex].url;
	}			
}
