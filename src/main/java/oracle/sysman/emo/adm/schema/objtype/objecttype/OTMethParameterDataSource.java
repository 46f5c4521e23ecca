package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;

/**
 *
 * OTMethParameterDataSource
 *
 * This class wraps the vector of parameters of a method
 *
 */
public class OTMethParameterDataSource extends AbstractTwoDDataSource
{
	/**
	 * All columns share type 0; getColumnCount uses this array's length, so it must stay as long
	 * as columnNames.
	 */
	private static final int[] columnTypes =
		{0,
	              0,
	              0,
	              0};
	private static final String[] columnNames =
		{"NAME", "PARAMETER_TYPE",
	              "REF", "DIRECTION"};

	/**
	 * Offered as the enum values for every column and as the direction choices.
	 */
	private static final String directions[] = { "IN", "IN OUT", "OUT" };
	// sorting status per column: 1 = unsorted, 2 = ascending, 3 = descending
	private int[] sortingStatus = { 1,
	                                1,
	                                1,
	                                1 };
	private Vector m_paramlist;
	/**
	 * Absolute row index into m_paramlist, not relative to the visible block; the single-row
	 * getters and setters act on this row.
	 */
	private int  m_selectedIndex;
	public static final int BLOCK_SIZE = 10;
	static Class objectTypeMsgClass;

	public OTMethParameterDataSource(Vector paramlist)
	{
		m_paramlist = paramlist;
	}

	public void setObjects(Vector paramlist)
	{
		m_paramlist = paramlist;
	}

	public String[] getEnumValues(int column)
	{
		return directions;
	}

	public OTMethParameter getParamAt(int row)
	{
		// Rows past the end give null, so the selected-row accessors throw NullPointerException on
		// an out-of-range index; a negative row is not caught here.
		if (row >= m_paramlist.size())
			return null;
		return (OTMethParameter)m_paramlist.elementAt(row);
	}

	/********************************************************************
	 *
	 * Methods outside of OTMeth uses to access and set parameter field
	 *
	 ********************************************************************/
	public String getParamName()
	{
		return getParamAt(m_selectedIndex).name;
	}

	/**
	 * Get param type name
	 */
	public String getParamTypeName()
	{
		return BeanUtils.prepForDisplay(getParamAt(m_selectedIndex).typeName);
	}

	/**
	 * Get param type REF
	 */
	public String getParamTypeRef()
	{
		return getParamAt(m_selectedIndex).typeRef;
	}

	/**
	 * Get param type length
	 */
	public String getParamTypeLength()
	{
		return getParamAt(m_selectedIndex).typeLength;
	}

	/**
	 * Set param name
	 */
	public void setParamName(String name)
	{
		(getParamAt(m_selectedIndex)).name = name;
	}

	/**
	 * Set param direction
	 */
	public void setParamDirection(String direction)
	{
		(getParamAt(m_selectedIndex)).direction = direction;
	}

	/**
	 * Set param type name
	 */
	public void setParamTypeName(String type)
	{
		(getParamAt(m_selectedIndex)).typeName = BeanUtils.prepForSQL(type);
	}

	/**
	 * Set param type length
	 */
	public void setParamTypeLength(String typeLength)
	{
		(getParamAt(m_selectedIndex)).typeLength = typeLength;
	}

	/*
	 * Methods outside of OTMeth uses to access parameter field
	 */
	public String getParamType()
	{
		return getParamAt(m_selectedIndex).typeName;
	}

	public String getParamTypeSchema()
	{
		return BeanUtils.prepForDisplay(getParamAt(m_selectedIndex).typeSchema);
	}

	/**
	 * @return the parameter directions
	 */
	public String[] getDirections()
	{
		return directions;
	}

	public String getParamDirection()
	{
		return getParamAt(m_selectedIndex).direction;
	}

	public String getParamSchemaAt(int row)
	{
		return getParamAt(row).typeSchema;
	}

	public void setParamRefAt(int row, String typeRef)
	{
		(getParamAt(row)).typeRef = typeRef;
	}

	public String getParamFullObject()
	{
		// Gives schema.name with no prepForDisplay, unlike getParamTypeName and getDataAt.
		return getParamAt(m_selectedIndex).typeSchema + "." + getParamAt(m_selectedIndex).typeName;
	}

	public void setParamTypeSchema(String type)
	{
		(getParamAt(m_selectedIndex)).typeSchema = BeanUtils.prepForSQL(type);
	}

	public void setParamTypeRef(String ref)
	{
		(getParamAt(m_selectedIndex)).typeRef = ref;
	}

	public void setParamFullObject(String type)
	{
		(getParamAt(m_selectedIndex)).typeSchema = TypeUtils.parseFullObjectType(type)[0];
		(getParamAt(m_selectedIndex)).typeName = TypeUtils.parseFullObjectType(type)[1];
	}

	/**
	 * Set selected index
	 */
	public void setSelectedIndex(ObjectType theBean, int index)
	{
		//set the selected index in the ui data source correctly
		m_selectedIndex = theBean.getOTMethParameterUIDataSource().getIndexOfFirstVisibleRow() + index;
	}

	/**
	 * Get UI component index
	 *
	 * @return the selected index relative to its block of rows
	 */
	public int getSelectedIndexUI()
	{
		int result = m_selectedIndex;

		// An index equal to getRowCount still passes this check.
		if (m_selectedIndex < 0 || m_selectedIndex > getRowCount())
		{
			result = 0;
		}

		// keep the index relative to the current block of BLOCK_SIZE rows
		if (m_selectedIndex >= BLOCK_SIZE)
		{
			// Same as m_selectedIndex % BLOCK_SIZE, e.g. 23 gives 3; this overrides the reset to 0
			// above.
			result = m_selectedIndex - BLOCK_SIZE * (m_selectedIndex / BLOCK_SIZE);
		}

		return result;
	}

	/**
	 * Get the seleted index
	 */
	public int getSelectedIndex()
	{
		return m_selectedIndex;
	}

	/**
	 * Returns the type of the given table column.
	 *
	 * @return the type of the table column
	 */
	public int getColumnType(int col)
	{
		return columnTypes[col];
	}

	/**
	 * Returns the table column headings.
	 *
	 * @return the table column headings.
	 */
	public String[] getColumnNames()
	{
		// headings are looked up in the ObjectTypeMsg resource bundle
		ResourceBundle mgsBundle = ResourceBundle.getBundle(((objectTypeMsgClass == null) ?
		                                                    (objectTypeMsgClass = classForName("oracle.sysman.db.rsc.schm.ObjectTypeMsg")) : objectTypeMsgClass).getName(),
		                                                    getLocale());
		String[] columnHeaders = new String[columnNames.length];

		// An empty column name gives an empty heading without a bundle lookup.
		for (int curr = 0; curr < columnNames.length; curr++)
		{
			if (columnNames[curr].equals(""))
			{
				columnHeaders[curr] = "";
			}
			else
			{
				columnHeaders[curr] = mgsBundle.getString(columnNames[curr]);
			}
		}

		return columnHeaders;
	}

	/**
	 * Returns the number of columns in the table.
	 *
	 * @return the number of columns in the table
	 */
	public int getColumnCount()
	{
		return columnTypes.length;
	}

	/**
	 * Returns the number of rows in the table.
	 *
	 * @return the number of rows in the table
	 */
	public int getRowCount()
	{
		return m_paramlist.size();
	}

	/**
	 * Returns an object describing the cell contents at specified row and column.
	 *
	 * @param row the row.
	 * @param col the column.
	 * @return the display object.
	 */
	public Object getDataAt(int row, int col)
	{
		OTMethParameter param = getParamAt(row);
		switch (col)
		{
		case 0:
			return param.name;
		case 1:

			// A schema-qualified type shows as schema.name; with an empty schema only the name is
			// shown.
			if (param.typeSchema.equals(""))
			{
				return BeanUtils.prepForDisplay(param.typeName);
			}
			else
			{
				return BeanUtils.prepForDisplay(param.typeSchema) + "." + BeanUtils.prepForDisplay(param.typeName);
			}
		case 2:
			// The REF column is true only for the exact string "REF".
			return new Boolean(param.typeRef.equals("REF"));
		case 3:
			return param.direction;
		default:
			return null;
		}
	}

	/**
	 * Sets the row and column with the value as object.
	 *
	 * @param row the row.
	 * @param col the column.
	 * @param value the value.
	 */
	public void setDataAt(int row, int col, Object value)
	{
		OTMethParameter param = getParamAt(row);
		switch (col)
		{
		case 0:
			param.name = (String)value;
			break;
		case 1:
			param.typeSchema = BeanUtils.prepForSQL(TypeUtils.parseFullObjectType((String)value)[0]);
			param.typeName = BeanUtils.prepForSQL(TypeUtils.parseFullObjectType((String)value)[1]);
			break;
		case 2:

			// Accepts Boolean, nonzero Integer, or the text "true"/"on" in any case, as a checkbox
			// may post.
			if (objectToBoolean(value))
				param.typeRef = "REF";
			else
				param.typeRef = "";

			break;
		case 3:
			param.direction = (String)value;
			break;
		default:
		}
	}

	private boolean objectToBoolean(Object o)
	{
		if (o instanceof Boolean)
		{
			return ((Boolean)o).booleanValue();
		}
		else if (o instanceof Integer)
		{
			return ((Integer)o).intValue() != 0;
		}
		else
		{
			// A null value throws NullPointerException here.
			String s = o.toString();

			return (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("on"));
		}
	}

	public void addRow(ObjectType theBean, OTMethParameter param)
	{
		// add the param to the list
		m_paramlist.addElement(param);
		// adjust the visible window to show the newly add row
		int rowAddedIndex = m_paramlist.size() - 1;
		// The visible window must move before the selection is set, because setSelectedIndex adds
		// the new first visible row back in.
		adjustVisibleRowAfterAdd(theBean, rowAddedIndex);
		// adjust selectedrow as well
		setSelectedIndex(theBean, rowAddedIndex - theBean.getOTMethParameterUIDataSource().getIndexOfFirstVisibleRow());
	}

	/**
	 * Adjust index of first visible row to reflect the fact
	 * we have just added a row to the table
	 */
	protected void adjustVisibleRowAfterAdd(ObjectType theBean, int addedRowIndex)
	{
		// Rounds down to the start of the block holding the row, e.g. row 23 gives 20.
		theBean.getOTMethParameterUIDataSource().setIndexOfFirstVisibleRow(addedRowIndex / BLOCK_SIZE * BLOCK_SIZE);
	}

	/**
	 * Insert a new parameter at row
	 */
	public void insertRowAt(OTMethParameter param, int row)
	{
		m_paramlist.insertElementAt(param, row);
	}

	/**
	 * Removes the row at the given index from the table model
	 */
	public void removeRowAt(ObjectType theBean, int rowIndex)
	{
		m_paramlist.removeElementAt(rowIndex);

		// Deleting the first row of a block beyond the first goes back one block, e.g. removing
		// row 20 shows from row 10.
		if (rowIndex >= BLOCK_SIZE && rowIndex % BLOCK_SIZE == 0)
		{
			theBean.getOTMethParameterUIDataSource().setIndexOfFirstVisibleRow(rowIndex - BLOCK_SIZE);
		}

		// Selects the row before the removed one; removing row 0 leaves -1, which
		// getSelectedIndexUI reads as 0.
		m_selectedIndex = rowIndex - 1;
	}

	/**
	 * Removes all rows
	 */
	public void removeAllRows()
	{
		m_paramlist.removeAllElements();
	}

	/**
	 * Returns the maximum allowable length for a column.
	 *
	 * @param col the column
	 * @return the maximum allowable length
	 */
	public int getMaximumLength(int col)
	{
		return 30;
	}

	/**
	 * Returns true if the column is hidden.
	 *
	 * @param column to test
	 * @return true or false
	 */
	public boolean isColumnHidden(int col)
	{
		return false;
	}

	/**
	 * Returns true if the column is read only (it cannot be edited).
	 *
	 * @param row containing the column.
	 * @param column to test
	 * @return true or false
	 */
	public boolean isReadOnly(int row, int col)
	{
		return true;
	}

	/**
	 * Returns the sorting status of a column.
	 *
	 * @param col the column
	 */
	public int getColumnSortingStatus(int col)
	{
		return sortingStatus[col];
	}

	public void sort(int column, boolean ascending)
	{
		// Sorts the list in place, so row indexes, including m_selectedIndex, then refer to other
		// parameters.
		Collections.sort(m_paramlist, new RowComparator(column, ascending));

		// reset all sorting status to unsorted
		for (int i = 0; i < sortingStatus.length; i++ )
			sortingStatus[i] = 1;

		// set to the appropriate sorting status
		sortingStatus[column] = ascending ? 2 : 3;
	}

	/**
	 *  re-applies the current sort, if any
	 */
	private void resort()
	{
		for (int x = 0; x < sortingStatus.length; x++ )
		{
			if (sortingStatus[x] != 1)
			{
				// Only one column is ever sorted, so the first non-unsorted status is the current
				// sort.
				sort(x, (sortingStatus[x] == 2));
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

		public int compare(Object o1, Object o2)
		{
			OTMethParameter string1 = (OTMethParameter)o1;
			OTMethParameter string2 = (OTMethParameter)o2;

			if (ascending)
			{
				return string1.compareTo(string2, columnIndex);
			}
			else
			{
				// Descending order swaps the operands instead of negating the result.
				return string2.compareTo(string1, columnIndex);
			}
		}

		public boolean equals(Object obj)
		{
			if (!(obj instanceof RowComparator))
			{
				return false;
			}

			RowComparator secondRow = (RowComparator)obj;

			if (secondRow.columnIndex == this.columnIndex && secondRow.ascending == this.ascending)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException _ex)
		{
			// A missing bundle class is rethrown as an Error, not a checked exception.
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}

}
