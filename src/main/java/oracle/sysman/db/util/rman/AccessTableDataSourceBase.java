/*
 * Backs a paged table of AccessTableRow entries through the cabo UI DataSet interface. The
 * renderer calls getItem with a row index, which stores that index as a cursor and returns this
 * same object, so later reads such as getDataAt(getSelectedIndex(), ...) and getRemoveRowDest act
 * on that row. getMultiCols serves the rows in pages of BLOCKSIZE, starting at the 1-based
 * m_startIndex, and addRow and removeRowAt move that start when a page appears or empties. Methods
 * that read the row Vector's size or elements need setRowVector to have been called first.
 */
package oracle.sysman.db.util.rman;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;

public class AccessTableDataSourceBase implements DataSet
{

    
	/**
	 * Column codes passed to getDataAt; the getDataAt here answers only NAME through SELECTFLAG.
	 */
	protected static final int BLOCKSIZE = 10;
	protected static final int NAME = 1;
	protected static final int TYPE = 2;
	protected static final int ACCESS = 3;
	protected static final int SELECTFLAG = 4;
	protected static final int TYPEINTERNAL = 5;
	protected static final int ACCESSINTERNAL = 6;


	private Vector m_rowList = null;
	/**
	 * Cursor row, an absolute 0-based index, set by getItem.
	 */
	private int m_rowIndex = 0;
	/**
	 * 1-based index of the first row on the shown page; getMultiCols subtracts one for the paged
	 * list.
	 */
	private int m_startIndex = 1;
	private String m_contextPath = "";
	private String m_emUserType = null;
	private String m_emUserAccessLevel = null;


	protected void setRowVector(Vector someRows)
	{
		m_rowList = someRows;
	}

	protected Vector getRowVector()
	{
		return m_rowList;
	}


	protected DataObjectList getMultiCols()
	{
		if (m_rowList == null)
			return null;

		return new PagedDataObjectList(this, BLOCKSIZE, (m_startIndex - 1));

	}


	protected void addRow(Object aRow)
	{
		m_rowList.add(aRow);
		// Moves to the first row of the last page: with 11 rows, (10/10)*10+1 gives 11, and with
		// 10 rows, (9/10)*10+1 gives 1.
		setStartIndex(((getLength() - 1)/ BLOCKSIZE)* BLOCKSIZE + 1);

	}

	protected void removeRowAt(int rowIndex)
	{
		// rowIndex is already the absolute, 0-based row index set by getItem.
		int realRowIndex = rowIndex;
		// The page steps back only when the removed row was the sole row on the last page: with 11
		// rows, removing index 10 leaves 10 rows, and 10 - 10 + 1 gives start index 1.
		m_rowList.removeElementAt(realRowIndex);
		// re-calculate the new startIndex, so that we will go to the previous page
		// if the last row is removed.
		
		if ((realRowIndex >= BLOCKSIZE) && 
			(realRowIndex == getLength()) && 
			(realRowIndex % BLOCKSIZE == 0 ))
			setStartIndex(realRowIndex - BLOCKSIZE +1);

	}

	protected int getRowCount()
	{
		return m_rowList.size();
	}
	
	protected int getSelectedIndex()
	{
		return m_rowIndex;
	}
	
	//************************************************************************
	// implementation of interface: DataList
	//************************************************************************
	public int getMaximumLength(int methodRunningAt)
	{
		return BLOCKSIZE;
	}
	
	protected int getStartIndex()
	{
		return m_startIndex;
	}

	protected void setStartIndex(int m)
	{
		m_startIndex = m;
	}

	
	public int getLength()
	{
		return m_rowList.size();
	}



	//************************************************************************
	// implementation of interface: DataList
	//************************************************************************
	public DataObject getItem(int anItemIndex)
	{
		// Only the cursor moves, so every value read afterwards is for the most recently requested
		// row.
		m_rowIndex = anItemIndex;
		return this;
	}




	//************************************************************************
	// implementation of interface: DataObject
	//************************************************************************
	
	
    public Object selectValue(RenderingContext rc, Object key)
    {
		return null;
    }

    public void setDataAt(int aRowVectorIndex, int aColumnIndex, Object aValue_Object)
    {
		
    }


	protected Object getDataAt(int aRowVectorIndex, int aColumnIndex)
	{
		Object returnValue_Object = null;
		
		Object columnValue_Object = null;
		Vector rowVector = getRowVector();

			
		// Returns null when no rows are set, the slot holds null, or the column code has no case
		// here; an index past the end makes elementAt throw.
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
						returnValue_Object = rowAccess.type;
						break;
					}
					case ACCESS:
					{
						returnValue_Object = rowAccess.accessLevel;

						break;
					}
					case SELECTFLAG:
					{					
						columnValue_Object = new Boolean(rowAccess.isSelected);
						returnValue_Object = columnValue_Object;

						break;
					}


				}
			}

		}
		
		return returnValue_Object;

	}
	

    
	
	protected String getRemoveRowDest()
	{
		StringBuffer removeRowDestBuffer = new StringBuffer();
		// For cursor row 3 this yields removeFunc(3).
		removeRowDestBuffer.append("removeFunc(");
		removeRowDestBuffer.append(m_rowIndex);
		removeRowDestBuffer.append(")");

		return  removeRowDestBuffer.toString();
	}

	protected void setContextPath(String contextPath)
	{
		m_contextPath  = contextPath;
	}

	protected void setAccessRowAtWithCheck(int anAccessTableRow, String anAccessLevel)
	{
		// isChanged is set only when the level differs, so setting the same value again leaves the
		// row unmarked.
		if (!((AccessTableRow)m_rowList.elementAt(anAccessTableRow)).accessLevel.equals(anAccessLevel))
			{
			    ((AccessTableRow)m_rowList.elementAt(anAccessTableRow)).accessLevel = anAccessLevel;
				((AccessTableRow)m_rowList.elementAt(anAccessTableRow)).isChanged = true;
			}
	}

	/**
	 * Unlike setAccessRowAtWithCheck, this leaves isChanged untouched.
	 */
	protected void setAccessRowAt(int anAccessTableRow, String anAccessLevel)
	{
			((AccessTableRow)m_rowList.elementAt(anAccessTableRow)).accessLevel = anAccessLevel;
	}

	protected String getEmUserType()
	{
		return m_emUserType;
	}

	protected String getEmUserAccessLevel()
	{
		return m_emUserAccessLevel;
	}

	protected void setEmUserTypeAndAccessLevel(String newUserType, String newAccessLevel) 
	{
		m_emUserType = newUserType;
		m_emUserAccessLevel = newAccessLevel;
	}
	
	protected String getSourceImage(boolean isDisabled)
	{
		StringBuffer imageString = new StringBuffer();
		imageString.append(m_contextPath);
		imageString.append("/");

		if (isDisabled)
			imageString.append("images/remove_disabled.gif");
		else
			imageString.append("images/remove_enabled.gif");

		return imageString.toString();
	}
	
	protected String getSelectionSourceImage(boolean isSelected)
	{
		// Unselected rows get null rather than an image path.
		if (isSelected)
			return (new StringBuffer()).append(m_contextPath).append("/images/").append("completeind_status.gif").toString();
		else
			return null;
	}



	/**
	 * The flag is only ever set to true here; nothing in this class clears it.
	 */
	protected void setRowSelectFlag(int i)
	{
		((AccessTableRow)m_rowList.elementAt(i)).isSelected = true;
	}
}
