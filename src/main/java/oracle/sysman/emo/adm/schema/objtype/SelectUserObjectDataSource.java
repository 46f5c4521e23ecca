/*
 * Exposes a vector of SelectUserObjectDataContainer rows as a four-column read-only table. Columns
 * 0 and 1 give the raw schema and type names, and columns 2 and 3 give the same values passed
 * through prepForDisplay. Sorting reorders the shared vector in place and records the state of
 * each column in sortingStatus. When setObjects swaps in new rows, resort reapplies the first
 * recorded sort so the view keeps its order.
 */
package oracle.sysman.emo.adm.schema.objtype;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class SelectUserObjectDataSource extends AbstractTwoDDataSource
{
	private int m_rowIndex= 0;
	/**
	 * One entry per column; the length must match columnNames, sortingStatus and the count of 4
	 * from getColumnCount.
	 */
	private static final int[] columnTypes = {0, 0, 105, 105} ;

	// If I change any of these, remember to change the other
	private final static String[] columnNames   = {"SCHEMA_NAME", "OBJECT_NAME", "", ""} ;

	// 1 = not sorted, 2 = ascending, 3 = descending
	private int[] sortingStatus = {1, 1, 1, 1} ;

	private Vector m_objects;

	public SelectUserObjectDataSource (Vector objects)                          {m_objects   = objects;}
	public void    setObjects         (Vector objects)                          {m_objects   = objects;resort();}

	public int getColumnCount      ()                                          {return 4;}
	public int getColumnType       (int j)                                     {return columnTypes[j];}
	public String[] getColumnNames()
	{
		ResourceBundle msg = ResourceBundle.getBundle((__class_db_rsc_DBObjectMsg == null ? (__class_db_rsc_DBObjectMsg = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : __class_db_rsc_DBObjectMsg).getName(), getLocale());
		String[] ret = new String[columnNames.length];

		for (int i =  0; i < columnNames.length; i++)
		{
			// Blank keys skip the bundle lookup, so columns 2 and 3 get empty headers.
			if (columnNames[i].equals(""))
			{
				ret[i] = "";
			}
			else
			{
				ret[i] = msg.getString(columnNames[i]);
			}
		}

		return ret;
		
	}
	public int getColumnSortingStatus (int j)                                     {return sortingStatus[j];}
	
	
	public int getRowCount ()
	{
		int retval = m_objects.size();

		return retval;
	}



	
	public Object getDataAt (int row, int column)
	{
		// The row must be within the vector, and any column other than 0, 1 or 2 falls through to
		// the display form of the type name.
		SelectUserObjectDataContainer aobj = (SelectUserObjectDataContainer)m_objects.elementAt(row);
		if (column == 0)
		{
			return aobj.getSchemaValue();
		}
		else if (column == 1)
		{
			return aobj.getObjectValue();
		}
		else if (column == 2)
		{
			return BeanUtils.prepForDisplay(aobj.getSchemaValue());
		}
		
		return BeanUtils.prepForDisplay(aobj.getObjectValue());
	}
	
	public void setDataAt ( int row, int column, Object value )
	{
		m_objects.setElementAt(value, row);
	}	

	public boolean isReadOnly ( int row, int column )                               {return true;}

	public void sort (int columnId, boolean ascending)                            
	{
		// The comparator orders by schema and then by type name, reversed for descending.
		// Afterwards only columnId is marked, so sort(1, false) leaves {1, 3, 1, 1}.
		Collections.sort (m_objects, new RowComparator(columnId, ascending));
		for (int i = 0; i < sortingStatus.length; i++)
		{
			sortingStatus[i] = 1;
		}
		sortingStatus[columnId] = ascending ? 2 : 3;
	}
	
	public int getSelectedIndex () {return m_rowIndex;}
		
	public void setSelectedIndex (int rowIndex)
	{
		m_rowIndex = rowIndex;
	}

	private void resort()
	{
		// Only the first column with a recorded sort is reapplied; if no column was sorted, the
		// rows keep the order in which they arrived.
		for (int i =  0; i < sortingStatus.length; i++)
		{
			if (sortingStatus[i] != 1)
			{
				sort(i, sortingStatus[i] == 2);
				break;
			}
		}
	}

	class RowComparator implements Comparator
	{
		private int columnIndex;
		private boolean ascending;
		
		public RowComparator(int columnIndex, boolean ascending)

		{
			this.columnIndex = columnIndex;
			this.ascending = ascending;
		}

		public int compare(Object rowA, Object rowB)
		{
			SelectUserObjectDataContainer a = (SelectUserObjectDataContainer)rowA;
			SelectUserObjectDataContainer b = (SelectUserObjectDataContainer)rowB;
			// Descending swaps the operands instead of negating the result.
			int c = ascending? a.compareTo(b) : b.compareTo(a);
			return c;
		}
	
		public boolean equals(Object candidate)
		{
			if (!(candidate instanceof RowComparator))
			{
				return false;
			}
			
			RowComparator that = (RowComparator) candidate;
			// Two comparators are equal when both column and direction match.
			return (that.columnIndex == this.columnIndex && that.ascending == this.ascending);
		}
	}

	static Class __class_db_rsc_DBObjectMsg;

	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
