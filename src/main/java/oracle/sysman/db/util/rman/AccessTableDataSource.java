package oracle.sysman.db.util.rman;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;

public class AccessTableDataSource extends AccessTableDataSourceBase
{

	private String m_action = null;
	private ResourceBundle m_bundle = null;
	private String[] m_ColumnSortStatus = new String[4];


    //************************************************************************
    /**
     * AccessTableDataSource: Constructor of AccessTableDataSource. 
     * 	
     */
    //************************************************************************
	public AccessTableDataSource()
	{
	   	// Every column starts as "no"; the three-argument constructor and sort() overwrite these
	   	// with "yes" or a direction, so "no" is only seen on an instance built with this
	   	// constructor.
	   	for (int i = 0; i < m_ColumnSortStatus.length; i++)
	   		m_ColumnSortStatus[i] = "no";
	}
	
    //************************************************************************
    /**
     * AccessTableDataSource: Constructor of AccessTableDataSource 
     *
     * @param aBean AccessBean object 
     * @param action action string 
     * @param bundle ResourceBundle object for NLS
     */
    //************************************************************************
	public AccessTableDataSource(AccessBean aBean, String action, ResourceBundle bundle)
	{
		setRowVector(aBean.getAccessTable());

		m_action = action;	
		m_bundle = bundle;

		// now sort it by type in the ascending mode
		this.sort(TYPE, true, true);
		// This runs after sort(), so it clears the "ascending" mark that sort() set on TYPE and
		// leaves every column reading "yes".
		setColumnSortStatusUnsorted();
		
	}
	
	
    //************************************************************************
    /**
     * setColumnSortStatusUnsorted: set the column sorted status to unsorted. This is used only after the 
     * 							    page is initialized, and type column sorted in ascending order
     */
    //************************************************************************
	protected void setColumnSortStatusUnsorted()
	{
	   	for (int i = 0; i < m_ColumnSortStatus.length; i++)
	   		m_ColumnSortStatus[i] = "yes";

		
	}


    //************************************************************************
    /**
     * selectValue: dispatch the access value to the right UI components
     * 
     * @param rc RenderingContext object
     * @param value String object
     * @return variable's value
     */
    //************************************************************************
	
	public Object selectValue(RenderingContext rc, Object value) 
	{
		Object returnString_StringObject = null;
		
		// return the name of the name column
		if (value.equals("nameColumn"))
			return (String)getDataAt(getSelectedIndex(), NAME);
		
		// return the name of the type column 
		if (value.equals("typeColumn"))
			return (String)getDataAt(getSelectedIndex(), TYPE);

		// return the name of the access column
		if (value.equals("accessColumn"))
			return (String)getDataAt(getSelectedIndex(), ACCESS);

			
		// return the whether the access cell is readable (full, view, owner) or is writable (editable list)
		if (value.equals("isAccessColumnReadOnly"))
			return new Boolean(isAccessColumnReadOnly());

		// return whether the remove Row button is enabled/disabled 
		if (value.equals("isRemoveRowButtonDisabled"))
			return new Boolean(isRemoveRowButtonDisabled());


		if (value.equals("sourceImage"))
			return getSourceImage(isRemoveRowButtonDisabled());

		if (value.equals("selectionSourceImage"))
			return getSelectionSourceImage(isRowSelected());
			
		if (value.equals("removeRowDest"))
			return getRemoveRowDest();

		if (value.equals("isEnabled"))
			return new Boolean("true");
		
		if (value.equals("nameColumnSortStatus"))
			return getColumnSortStatus(NAME);
		
		if (value.equals("typeColumnSortStatus"))
			return getColumnSortStatus(TYPE);
		
		// Index 0 holds the sort status of the "new" (isSelected) column.
		if (value.equals("newColumnSortStatus"))
			return getColumnSortStatus(0);

		if (value.equals("rowCount"))
			return new Integer(getRowCount());
			
		if (value.equals("multiCols"))
			return getMultiCols();

		if (value.equals("numCols"))
			return new Integer(getLength());

		if (value.equals("startIndex"))
			return new Integer(getStartIndex());

		if (value.equals("tblBlockSize"))
			return new Integer(BLOCKSIZE);

		if (value.equals("isAddButtonEnabled"))
			return new Boolean(isAddButtonEnabled());


		if (value.equals("isColumnEnabled"))
			return new Boolean(isColumnEnabled());
		
		// Any key not listed here returns the string "100".
		return "100";
	} 

	protected Object getDataAt(int aRowVectorIndex, int aColumnIndex)
	{
		Object returnValue_Object = null;
		
		Object columnValue_Object = null;
		Vector rowVector = getRowVector();

			
		if (rowVector != null)
		{
			AccessTableRow rowAccess = (AccessTableRow)rowVector.elementAt(aRowVectorIndex);
	
			if (rowAccess != null)
			{
				switch (aColumnIndex) 
				{
					case NAME:
					{
						returnValue_Object = rowAccess.name;
						break;
					}
					case TYPE:
					{
						// Known type codes are shown through the resource bundle, so m_bundle must
						// be set; it is null after the no-argument constructor.
						if ( "SUPER".equals(rowAccess.type))
						{
							returnValue_Object = m_bundle.getString("SUPERADMINISTRATOR");
						}
						else if ( "ADMIN".equals(rowAccess.type))
						{
							returnValue_Object = m_bundle.getString("ADMINISTRATOR");
						}
						else if ( "ROLE".equals(rowAccess.type))
						{
							returnValue_Object = m_bundle.getString("ROLE");
						}
						else
							returnValue_Object = rowAccess.type;
						break;
					}
					case ACCESS:
					{
						// Readable labels are returned only when the cell is read-only. Otherwise
						// the raw level code is returned so it can match the editable list's
						// values.
						if (isAccessColumnReadOnly())
						{
							 	if (rowAccess.accessLevel.equals("FULL_JOB"))
									returnValue_Object = m_bundle.getString("FULL");
								else if (rowAccess.accessLevel.equals("VIEW_JOB"))
									returnValue_Object = m_bundle.getString("VIEW");
								else if (rowAccess.accessLevel.equals("OWNER_JOB"))
									returnValue_Object = m_bundle.getString("OWNER");
								else
									returnValue_Object = rowAccess.accessLevel;
						}
						else 
							returnValue_Object = rowAccess.accessLevel;

						break;
					}
					case SELECTFLAG:
					{					
						columnValue_Object = new Boolean(rowAccess.isSelected);
						returnValue_Object = columnValue_Object;

						break;
					}

					case TYPEINTERNAL:
					{					
						returnValue_Object = rowAccess.type;
						break;
					}
					case ACCESSINTERNAL:
					{					
						returnValue_Object = rowAccess.accessLevel;
						break;
					}

				}
			}

		}
		
		return returnValue_Object;

	}

	protected boolean isColumnEnabled()
	{
		boolean returnValue_Boolean = false;
		
		// Throws if m_action is null, which it is after the no-argument constructor.
		returnValue_Boolean = !m_action.equals("viewJob");
	
		return returnValue_Boolean;
	}

	protected boolean isAddButtonEnabled(){

		String userType = getEmUserType();


		if (m_action.equals("viewJob"))
			return false;

		// owner job privilege or super administrator
		if (getEmUserAccessLevel().equals("OWNER_JOB") || "SUPER".equals(userType))
			return true;
				
		else if ("ADMIN".equals(userType))
			return false;
				
		return false;
		
	}
	

	protected String getRemoveRowDest()
	{
		String value = "";
		
		if (isRemoveRowButtonDisabled())
			return value;
		else
			return super.getRemoveRowDest();

	}
		
	private boolean isRowSelected()
	{
		return (Boolean)getDataAt(getSelectedIndex(), SELECTFLAG);
	}
	
	
	private boolean isRemoveRowButtonDisabled()
	{
	
	
		// The names are swapped: accessLevel holds the row type, and type holds the row access
		// level. The checks below use them in that swapped way.
		String accessLevel = (String)getDataAt(getSelectedIndex(), TYPEINTERNAL);
		String type = (String)getDataAt(getSelectedIndex(), ACCESSINTERNAL);
		// isSelected is used here as the marker for a row added in this session.
		boolean isAddedRow = (Boolean)getDataAt(getSelectedIndex(), SELECTFLAG);
		
		String userType = getEmUserType();
		String accessLevel_EM = getEmUserAccessLevel();
		
		if (m_action.equals("viewJob"))
			return true;

		// SUPER rows and OWNER_JOB rows can never be removed, whoever the user is.
		if ("SUPER".equals(accessLevel) || type.equals("OWNER_JOB"))
			return true;

		else if (accessLevel_EM.equals("OWNER_JOB"))
			return false;
		
		else if ("ADMIN".equals(userType))
			return true;
		
		// super admin can remove only selected rows while editing a job
		else if ("SUPER".equals(userType))
		{
			if (m_action.equals("editJob") && isAddedRow)	
				return false;
			else
				return true;
		}
		else
			return true;
	}
	
	protected boolean isAccessColumnReadOnly()
	{
	
		String accessLevel = (String)getDataAt(getSelectedIndex(), ACCESSINTERNAL);
		String type = (String)getDataAt(getSelectedIndex(), TYPEINTERNAL);
		
		String userType = getEmUserType();
		String accessLevel_EM = getEmUserAccessLevel();
		
		// OWNER_JOB rows, ROLE rows and the view action always give a read-only access cell.
		// Otherwise only a user with OWNER_JOB can edit it.
		if (accessLevel.equals("OWNER_JOB") ||
			type.equals("ROLE") || m_action.equals("viewJob"))
			return true;

		else if (accessLevel_EM.equals("OWNER_JOB"))
			return false;

		else if ("ADMIN".equals(userType) || "SUPER".equals(userType))
			return true;
		else
			return true;
	}
	
    //************************************************************************
    /**
     * setColumnSortStatus: set the status of column sort status of columnIndex to newStatus
     *
     * @param columnIndex  the index of the colum
     * @param newStatus     the new status of column sort status
     */
   //************************************************************************

	public void setColumnSortStatus(int columnIndex, String newStatus)
	{
		m_ColumnSortStatus[columnIndex] = newStatus;
	}

    //************************************************************************
    /**
     * getColumnSortStatus: get the sort status of column of columnIndex 
     *
     * @param columnIndex  the index of the column to get the column sorted status
     * @return column internal status string
     */
   //************************************************************************
	public String getColumnSortStatus(int columnIndex)
	{
		return m_ColumnSortStatus[columnIndex];
	}
	

    //************************************************************************
    /**
     * sort: sort the table by the specific column in columnIndex in ascending or descending order 
     * 		depends on the ascending value and onStart mode
     * 
     * @param columnIndex  the index of the column to be sorted		
     * @param ascending mode to indicate whether it is ascending or descending order.
     * @param onStart 	true if the table is on start
     */
    //************************************************************************
	public void sort(int columnIndex, boolean ascending, boolean onStart)
	{
		Vector rowData = getRowVector();
	
		// The flag passed is !ascending, so the comparator's m_ascending is the opposite of this
		// method's ascending argument. With ascending true the comparator takes its "descending"
		// branch.
		RowComparator comparator = new RowComparator(columnIndex, !ascending, onStart);
	
		// The sort works on the shared row vector in place, so callers holding that vector see the
		// new order. A null row vector from the no-argument constructor fails here.
		Collections.sort(rowData, comparator);

	   	for (int i = 0; i < m_ColumnSortStatus.length; i++)
	   		m_ColumnSortStatus[i] = "yes";
		// columnIndex must be 0 to 3, the length of m_ColumnSortStatus; larger values such as
		// SELECTFLAG throw ArrayIndexOutOfBoundsException.
		m_ColumnSortStatus[columnIndex] = ascending?"ascending":"descending";

	}

	 //************************************************************************
	 /**
	  *
	  * This inner class RowComparator used to compared two rows of the table for different  
	  * columns and in different orders. 
	  * 
	  */
	//************************************************************************
	class RowComparator implements Comparator
	{

		private   int m_columnIndex = 0;
		private   boolean m_ascending = false;
		private   boolean m_onStart = false;
	
	
		//************************************************************************
		/**
		 * RowComparator: Constructor of RowComparator
		 *	
		 * @param columnIndex The column to be compared.
		 * @param ascending ascend or descend.
		 * @param onStart if it is on start, for the special handle.
		 */
		//************************************************************************
	
		public RowComparator(int columnIndex, boolean ascending,
				   boolean onStart)
		{
			m_columnIndex = columnIndex;
			m_ascending = ascending;
			m_onStart = onStart;
		}
	
		//************************************************************************
		/**
		 * compare: compare two Object
		 * 
		 * @param o1 The 1st Object to be compared.
		 * @param o2 The 2nd Object to be compared.
		 * @return 0,1,-1 for the compare result.
		 */
		//************************************************************************
		public int compare(Object o1 ,Object o2)
		{
		
			AccessTableRow o_tr_1 = (AccessTableRow)o1;
			AccessTableRow o_tr_2 = (AccessTableRow)o2;
			
			
			switch (m_columnIndex)
			{
				// Column 0 is the "new" column, keyed on isSelected; selectValue reads its sort
				// status through index 0.
				case 0:
				{
					if (m_ascending)
					{
						//sort by new, then type, then name.
						if (compareNewColumn(o_tr_1.isSelected, o_tr_2.isSelected) == 0)
						{
							if (compareTypeColumn(o_tr_1.type, o_tr_2.type, false) == 0)
								return compareNameColumn(o_tr_1.name, o_tr_2.name);
							else
								return compareTypeColumn(o_tr_1.type, o_tr_2.type, false);
						}
						else
							return compareNewColumn(o_tr_1.isSelected, o_tr_2.isSelected);
					}
					else  // descending order
					{
						//sort by new, then type, then name.
						if (compareNewColumn(o_tr_1.isSelected, o_tr_2.isSelected) == 0)
						{
							if (compareTypeColumn(o_tr_1.type, o_tr_2.type, false) == 0)
								return compareNameColumn(o_tr_2.name, o_tr_1.name);
							else
								return compareTypeColumn(o_tr_2.type, o_tr_1.type, false);
						}
						else
							return compareNewColumn(o_tr_2.isSelected, o_tr_1.isSelected);
					}
				}
				// compareNameColumn already reverses the String order, so this branch gives
				// reverse alphabetical order when m_ascending is true.
				case NAME:
				{
					if (m_ascending)
						return compareNameColumn(o_tr_1.name, o_tr_2.name);
					else
						return compareNameColumn(o_tr_2.name, o_tr_1.name);
				} 
				
				case TYPE:
				{
					if(m_ascending)
					{
						//sort by type, then new, then name.
						if (compareTypeColumn(o_tr_1.type, o_tr_2.type, false) == 0)
						{
							if (compareNewColumn(o_tr_1.isSelected, o_tr_2.isSelected) == 0)
								return compareNameColumn(o_tr_1.name, o_tr_2.name);
							else
								return compareNewColumn(o_tr_1.isSelected, o_tr_2.isSelected);
						}						
						else
							return compareTypeColumn(o_tr_1.type, o_tr_2.type, false);
					}
					else // descending order
					{
						// Access level is compared first. With onStart true, OWNER_JOB rows sort
						// first; otherwise this key always returns 0 and type decides.
						if (compareAccessLevel(o_tr_1.accessLevel, o_tr_2.accessLevel, m_onStart) == 0)
						{
							if (compareTypeColumn(o_tr_1.type, o_tr_2.type, m_onStart) == 0)
							{
								if (compareNewColumn(o_tr_1.isSelected, o_tr_2.isSelected) == 0)
									return compareNameColumn(o_tr_2.name, o_tr_1.name);
								else
									return compareNewColumn(o_tr_2.isSelected, o_tr_1.isSelected);
							}
							else
								return compareTypeColumn(o_tr_2.type, o_tr_1.type, m_onStart);
						}
						else
							return compareAccessLevel(o_tr_1.accessLevel, o_tr_2.accessLevel, m_onStart);
					}
				}
			}
			// Reached for any column index with no case here, such as ACCESS; all rows then
			// compare equal and keep their order.
			return 0;
		}
		
		//************************************************************************
		/**
		 * equals: deciding if the input object equals to this object.
		 * 
		 * @param o2 the object to be compared.
		 * @return	true if equals, otherwise false. 
		 */
		//************************************************************************
		public boolean equals(Object o2)
		{
			if (! (o2 instanceof RowComparator))
				return false;
			RowComparator another = (RowComparator)o2;
			// m_onStart is left out of this comparison, so two comparators that differ only in
			// onStart count as equal.
			return (another.m_columnIndex == this.m_columnIndex) &&
					(another.m_ascending == this.m_ascending);
		}
	
		//************************************************************************
		/**
		 * compareNewColumn: compare two column.
		 * 
		 * @param n_1 The 1st column to be compared.
		 * @param n_2 The 2nd column to be compared.
		 * @return 0,1,-1 for the compare result.
		 */
		//************************************************************************

		private int compareNewColumn(boolean n_1, boolean n_2)
		{
				
			// Rows with the same isSelected value compare equal; a selected row sorts after an
			// unselected one.
			if (n_1 && n_2)
				return 0;
			else if ((!n_1) && (!n_2))
				return 0;
			else if (n_1)
				return 1;
			else 
				return -1;
		}

		//************************************************************************
		/**
		 * compareTypeColumn: compare two column.
		 * 
		 * @param t_1 The 1st column to be compared.
		 * @param t_2 The 2nd column to be compared.
		 * @param onStart Indicate if the table is onStart
		 * @return 0,1,-1 for the compare result.
		 */
		//************************************************************************

		private int compareTypeColumn(String t_1, String t_2, boolean onStart)
		{
				// The difference stays small because getTypeIntValue returns -200 to 4. Example:
				// SUPER (3) minus ADMIN (4) gives -1 when onStart is false.
				return (getTypeIntValue(t_1, onStart) - getTypeIntValue(t_2, onStart));
		}

		//************************************************************************
		/**
		 * compareNameColumn: compare two column.
		 * 
		 * @param n_1 The 1st column to be compared.
		 * @param n_2 The 2nd column to be compared.
		 * @return 0,1,-1 for the compare result.
		 */
		//************************************************************************

		private int compareNameColumn(String n_1, String n_2)
		{
				// The arguments are swapped, so the String order is reversed: for "a" and "b" the
				// result is positive. A null name throws.
				return n_2.compareTo(n_1);
		}

	
		//************************************************************************
		/**
		 * compareAccessLevel: compare two column.
		 * 
		 * @param a_1 The 1st column to be compared.
		 * @param a_2 The 2nd column to be compared.
		 * @param onStart Indicate if the table is onStart
		 * @return 0,1,-1 for the compare result.
		 */
		//************************************************************************
		
		private int compareAccessLevel(String a_1, String a_2, boolean onStart)
		{
				if (onStart)
				{
					// If both values are OWNER_JOB this returns -1 for either order, so the rule
					// is not symmetric for that pair. A null a_1 throws.
					if (a_1.equals("OWNER_JOB"))
						return -1;
					if (a_2.equals("OWNER_JOB"))
						return 1;
					return 0;
				}
				else
					return 0;
		}
		
		//************************************************************************
		/**
		 * getTypeIntValue: map the type to an int used for ordering.
		 * 
		 * @param type The type String to be get the value.
		 * @param onStart Indicate if the table is onStart
		 * @return mapped to a int.
		 */
		//************************************************************************

		private int getTypeIntValue(String type, boolean onStart)
		{
			if (onStart)
			{
				// Rows store OWNER_JOB as an access level, so in practice this match only fires if
				// a type holds that string. A null type throws here before the null-safe checks
				// below.
				if (type.equals("OWNER_JOB"))
					return 4;
				if ("ROLE".equals(type))
					return 2;
				if ("SUPER".equals(type))
					return 3;
				else if ("ADMIN".equals(type))
					return 1;
				else
					return -200;
			}
			else 
			{
				if (type.equals("OWNER_JOB"))
					return 1;
				if ("ROLE".equals(type))
					return 2;
				if ("SUPER".equals(type))
					return 3;
				else if ("ADMIN".equals(type))
					return 4;
				else
					return -200;
				
			}
		}
		
	}
	
}
