package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 * Two-column table model: the group or subplan name, which cannot be edited, and its group
 * directive, picked from a dropdown. Each row is a RsrcplnDirectiveAttributes.
 */
public class RsrcplnGroupDirectiveDataSource extends AbstractTwoDDataSource 
{
	// DECLARATIONS:
    Vector m_selGrpsPlns = null;
	private static final int GROUP_COL = 0;
	private static final int GROUP_DIRECTIVE_COL = 1;
	private static final int NUM_COLUMNS = 2;

	/**
	 * A reference to the <code>RsrcplnGroupDirectiveBean</code> used to exchange page
	 * properties.
	 */
	private RsrcplnGroupDirectiveBean m_bean = null;
	
    private boolean m_viewOnly = false;
    
    private int[] sortingStatus = null;
    private BaseComparator[] columnComparator = null;
    private int sortedColumnIndex = -1;
    private boolean sortedColumnAscending = true;
	
    private Vector m_availGroupDirectives = new Vector();
    
	private Vector m_tableData = new Vector(); // Vector of RsrcplnDirectiveAttributes

	// Constructor
	public RsrcplnGroupDirectiveDataSource(Vector selGrps, RsrcplnGroupDirectiveBean bean)
	{
		// Column names are looked up through m_bean, so m_bean must be set before the sort status
		// and comparators are built.
		setDirectives(selGrps);
		m_bean = bean;
		initializeColumnSortStatus();
		setColumnComparators();
	}
	
	/**
	 * This method sets the vector containing the Directives that will populate the 
	 * table.
	 * 
	 * @param selGrps A <code>Vector</code> object with Directives.
	 */	
	public void setDirectives(Vector selGrps)
	{
		// The vector is stored without copying, so removing rows changes the caller's list as
		// well.
		m_tableData = selGrps;
	}

	public Vector getDirectives()
	{
		return m_tableData;
	}

	/**
	 * This method returns the total number of columns in the table.
	 *
	 * @return The number of columns in the table.
	 */
	public int getColumnCount() 
	{
        return getColumnNames().length;
    }
	
	/**
	 * This method returns the data type in the specified column.
	 *
	 * @param columnNumber The zero-based number of the column for 
	 * which the datatype is required.
	 * 
	 * @return The column datatype as a integer constant.
	 */
	public int getColumnType(int columnNumber) 
	{
		int colType = 0;
		// Column 1 (the directive) gets type 4 and every other column gets 0; getEnumValues offers
		// that column's choices.
		if (1 == columnNumber)
    		colType = 4;
		return colType;
	}
	
	/**
	 * This method returns an array of names of the table columns. These names
	 * are displayed in the column headers of the table.
	 *
	 * @return The column names for all columns of the table.
	 */
	public String[] getColumnNames() 
	{
    	final String[] colNames = new String[]
    	{
			m_bean.getString("GROUP"),
			m_bean.getString("GROUP_DIRECTIVE")
		};
		return colNames;
	}
	
	public int getColumnSortingStatus(int columnNumber)
	{
		int status = sortingStatus[columnNumber];
		// Read-only tables report status 0 for every column.
		if (getViewOnly())
			status = 0;
		return status;
	}
	
	/**
	 * This method returns the total number of rows in the table.
	 *
	 * @return The number of rows in the table.
	 */
	public int getRowCount() 
	{
		return m_tableData.size();
    }
	
	/**
	 * This method returns an array of string values with the possible
	 * choices for the specified column. This array is used to populate
	 * the enumeration dropdown of the table.
	 * 
	 * @param columnNumber The zero-based number of the column for 
	 * which the datatype is required.
	 * 
	 * @return An array of String with the possible user choices.
	 */	
	public String[] getEnumValues(int columnNumber) 
	{
		if (GROUP_DIRECTIVE_COL != columnNumber)
			return null;
		
		Vector availGrps = getAvailGroupDirectives();		
		String[] directiveArray = null;
		// A blank first entry lets the user clear the directive. For example, choices [A, B] give
		// ["", A, B].
		directiveArray = new String[availGrps.size()+1];
   		directiveArray[0] = new String("");
   		int i = 0;
   		for (Enumeration e = availGrps.elements(); e.hasMoreElements(); i++)
   		{
   			directiveArray[i+1] = (String)e.nextElement();
   		}
   		return directiveArray;
    }
	
	public void setAvailGroupDirectives(Vector availGroups)
	{
		m_availGroupDirectives = availGroups;
	}
	
	public Vector getAvailGroupDirectives()
	{
		return m_availGroupDirectives;
	}

	/**
	 * This method stores the selected groups and plans.
	 * 
	 * @param selGrpsPlns the vector that contains the configured selections.
	 */	
	public void setGrpsPlns(Vector selGrpsPlns)
	{
		this.m_selGrpsPlns = selGrpsPlns;
	}
	
	/**
	 * This method returns the value at the specified row and column.
	 * 
	 * @param row The zero-based row number of the required value.
	 * @param column The zero-based column number of the required value.
	 * 
	 * @return The value specified as required.
	 */	
	public Object getDataAt(int row, int column) 
	{
		final RsrcplnDirectiveAttributes currDirective = (RsrcplnDirectiveAttributes)m_tableData.get(row);
		String ret = null;
		final String nullStr = "NULL";
		if (GROUP_COL == column)
		{
			ret = currDirective.group_or_subplan;
		}
		else if (GROUP_DIRECTIVE_COL == column)
		{
	   		ret = currDirective.group_directive;
		}
		return ret;
	}
	
	/**
	 * This method sets the specified row and column to the specified value.
	 * 
	 * @param row The zero-based row number of the specified value.
	 * @param column The zero-based column number of the specified value.
	 * @param value The data value to be assigned.
	 */	
	public void setDataAt(int row, int column, Object value)
	{
		// A row at or past the end is ignored, but a negative row is not checked.
		if (row + 1 > getRowCount()) 
			return;
		
		final RsrcplnDirectiveAttributes currDirective = (RsrcplnDirectiveAttributes)m_tableData.get(row);
		
		if (GROUP_COL == column)
		{
			currDirective.group_or_subplan = (String)value;
		}
		else if (GROUP_DIRECTIVE_COL == column)
		{
	   		currDirective.group_directive = (String)value;
		}
	}
	
	public void removeRowAt(int idx)
	{
		m_tableData.removeElementAt(idx);
	}

	/**
	 * This method returns whether the columns of the table are read only.
	 * 
	 * @return Boolean signifying whether the table is read only.
	 */	
	public boolean getViewOnly()
	{
		return this.m_viewOnly;
	}
	
	/**
	 * This method sets whether the cells of the table are read/write or read only.
	 * 
	 * @param viewOnly Boolean signifying whether the table is read only.
	 */	
	public void setViewOnly(boolean viewOnly)
	{
		this.m_viewOnly = viewOnly;
	}

	/** 
	 * This method returns whether or not the cell is editable. If
	 * the viewOnly property has been set to true, all cells are read-only.
	 * 
	 * @param row The zero-based row number of the cell.
	 * @param column The zero-based column number of the cell.
	 * 
	 * @return Boolean signifying whether the cell is read only.
	 */	
	public boolean isReadOnly(int row, int column) 
	{
		boolean b = (GROUP_COL == column);
		if (getViewOnly())
    		b = true;
		return b;
	}
	
	/**
	 * This method sets up a string comparator for every column.
	 */	
	protected void setColumnComparators()
	{
		int len = getColumnCount();
		// Initialize the columnComparator array to the proper size.
		columnComparator = new BaseComparator[len];
		BaseComparator currComparator = null;
		// All columns hold strings.
		for (int i = 0; i < len; i++)
		{
			currComparator = new StringComparator(i);
			columnComparator[i] = currComparator;
		}
	}
	
	/**
	 * This method sorts the rows by the values of a single column.
	 * 
	 * @param column The column number to be sorted.
	 * @param direction The direction of the sort, either ascending or descending.
	 */	
	public void sort(int column, boolean direction)
	{
		BaseComparator theComparator = columnComparator[column];
		// Set direction
		theComparator.setAscending(direction);
		// Sort
		Collections.sort(m_tableData, columnComparator[column]);
		// Set display up arrow or down arrow and toggle sorting
		sortedColumnIndex = column;
		sortedColumnAscending = direction;
		// Every other column goes back to 1 (not sorted), and the sorted column gets 2 for
		// ascending or 3 for descending.
		for (int i=0; i < sortingStatus.length; i++)
		{
			sortingStatus[i] = 1;
		}
		sortingStatus[column] = direction ? 2 : 3; 
	}
	
	protected void initializeColumnSortStatus()
	{
		// This method initializes the sorting status for each column to not sorted.
		int len = getColumnNames().length;
		sortingStatus = new int[len];
		int i = 0;
		while (i < len)
		{
			sortingStatus[i] = 1;
			i++;
		}
	}
	
	/**
	 * This method returns the maximum allowed length of the data value in the specified
	 * column.
	 * 
	 * @param columnNumber The zero-based column number.
	 *
	 * @return An integer with the maximum allowed length.
	 */
	public int getMaximumLength(int columnNumber)
	{
		return super.getMaximumLength(columnNumber);
	}
}
