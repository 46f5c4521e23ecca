package oracle.sysman.emo.adm.showdep;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/*
This class is the implementation of SimpleTableUIDataSource.
It is used by the grid gui control to draw the actual list
of dependencies and dependents.
 */

public class DependUIDS extends SimpleTableUIDataSource
{
	/**
	 * Holds the contents of the table.
	 * Each element of rows is
	 * an array of DependUIDSCell, one per column.
	 */

	protected Vector rows = new Vector();

	/**
	 * One entry per column, fixed in the constructor; every row created later has exactly this
	 * many cells.
	 */
	protected DependUIDSColumn [] columns = null;

	/**
	* This is to hold the first visible row to GUI
	*/
	protected int indexOfFirstVisibleRow = -1;


	/**
	* Constructor of the class
	*/
	public DependUIDS(int[] types)
	{
		super();

		// The number of columns is fixed here from types.length; a null array throws
		// NullPointerException and an empty one gives a table with no columns.
		columns = new DependUIDSColumn[types.length];
		for (int i=0; i<types.length; i++)
		{
			columns[i] = new DependUIDSColumn();
			columns[i].type = types[i];
		}
	}

	/**
	* This method returns the number of columns to be used in the GUI table.
	* @return The number of columns to be displayed.
	*/
	public int getColumnCount()
	{
		return columns.length;
	}

	/**
	* This method returns the enumerator of the type of the column.
	* @param column The index of the column (indexing starts at 0).
	* @return getColumnType may return one of the following constants,
	*         TYPE_UNDEFINED, TYPE_STRING, TYPE_BOOLEAN_VALUE, TYPE_INTEGER_VALUE, TYPE_STRING_LIST
	*         TYPE_DATE_ONLY, TYPE_TIME_ONLY, TYPE_DATE_TIME, TYPE_IMAGE_BUTTON or TYPE_STRING_LINK.
	*/
	public int getColumnType(int column)
	{
		return columns[column].type;
	}

	/**
	* This method is used to assign a display corresponding to column to be displayed in the GUI.
	* @param column Column number.
	* @param name Name of the column.
	*/
	public void setColumnName(int column, String name)
	{
		columns[column].name = name;
	}

	/**
	 *  This method is used to assign a display for each of the columns
	 *  @param columnNames  String array containing the the column headers.
	 */
	public void setColumnNames(String[] columnNames)
	{
		// A names array longer than the column count throws ArrayIndexOutOfBoundsException; a
		// shorter one leaves the remaining names unchanged.
		for (int i=0; i<columnNames.length; i++)
			columns[i].name = columnNames[i];
	}


	/**
	 * Returns the column names as a string array.
	 */
	public String[] getColumnNames()
	{
		// null is returned when no column has a name

		boolean allNulls = true;

		String[] ret = new String[columns.length];
		for (int i=0; i<ret.length; i++)
		{
			ret[i] = columns[i].name;
			if (ret[i] != null)
				allNulls = false;
		}

		// The result is null rather than an all-null array when no column has a name.
		return allNulls ? null : ret;
	}

	/**
	* This method is used to set a comparator object to use for sorting a given column in GUI
	* @param column The index of the column (indexing starts at 0).
	* @param comparator A subclass of java.util.Comparator which imposes an ordering on this column; getting
	* (the sort() method) will use this comparator to do sorting.
	*/
	public void setComparator(int column, Comparator comparator)
	{
		columns[column].comparator = comparator;
	}


	/**
	 * Sets the column sorting status. Available values are defined in TableColumn,
	 * and may be one of the following:
	 * <ul>
	 * <li> <code>TableColumn.TABLE_COLUMN_SORTING_DEFAULT</code> Set for columns
	 * where sorting is not supported.
	 * <li> <code>TABLE_COLUMN_SORTING_NONE</code> Set for a sortable column that is not
	 * currently sorted.
	 * <li> <code>TABLE_COLUMN_SORTING_ASCENDING</code> Set for that sortable single-click column
	 * that has its rows sorted in ascending order.
	 * <li> <code>TABLE_COLUMN_SORTING_DESCENDING</code> Set for that sortable single-click column
	 * that has its rows sorted in descending order.
	 * <li> <code>TABLE_COLUMN_SORTING_PRIMARY_ASCENDING</code> Set for that sortable column
	 * that has its rows sorted in ascending order as the primary sort column.
	 * <li> <code>TABLE_COLUMN_SORTING_PRIMARY_DESCENDING</code> Set for that sortable column
	 * that has its rows sorted in descending order as the primary sort column.
	 * <li> <code>TABLE_COLUMN_SORTING_SECONDARY_ASCENDING</code> Set for that sortable column
	 * that has its rows sorted in ascending order as the secondary sort column.
	 * <li> <code>TABLE_COLUMN_SORTING_SECONDARY_DESCENDING</code> Set for that sortable column
	 * that has its rows sorted in descending order as the secondary sort column.
	 * </ul>
	 *
	 * @param column The index of the column (indexing starts at 0).
	 * @param sortingStatus The sorting status of the column.
	 */
	public void setColumnSortingStatus(int column, int sortingStatus)
	{
		columns[column].sortingStatus = sortingStatus;
	}

     /**
     * Gets the column sorting status. (see setColumnSortingStatus()).
     *
     * @param column The index of the column (indexing starts at 0).
     */
	public int getColumnSortingStatus(int column)
	{
		return columns[column].sortingStatus;
	}

	/**
	* This method returns the number of rows to be displayed in the GUI.
	*/
	public int getRowCount()
	{
		return rows.size();
	}

	/**
	 * This method sets data in the table.
	 *
	 * @param row      row at which the vaue needs to be set.
	 * @param column   column at which the vaue needs to be set.
	 * @param data     the data to set in the cell.
	 * @exception      RuntimeException if the row has not been added yet.
	 */
	public void setDataAt(int row, int column, Object data)
	{
		// Only the upper bound is checked here; a negative row still fails inside the Vector.
		if (row >= rows.size())
			throw new RuntimeException("rowIndex out of bounds: call addRows(n) first");
		// The row arrays are stored directly, so setting a cell changes the data the grid reads on
		// its next draw.
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		r[column].data = data;
	}

	/**
	 * This method gets the data in the cell.
	 * @param row    Get data at specific row.
	 * @param column Get data at specific column.
	 * @return The value for the cell.
	 */
	public Object getDataAt(int row, int column)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].data;
	}


	/**
	* Sets the cell to readonly or not.
	* @param row      Set cell with readonly at specific row.
	* @param column   Set cell with readonly at specific column.
	* @param readOnly Set readonly state here.
	*/
	public void setReadOnly(int row, int column, boolean readOnly)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		r[column].readOnly = readOnly;
	}


	/**
	* This method tells if the cell is readonly or not.
	* @param row      row to be checked for readonly status.
	* @param column   column to be checked for readonly status.
	* @return         Boolean value whether the cell is readonly or not
	*/
	public boolean isReadOnly(int row, int column)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].readOnly;
	}


	/**
	 * Every row holds one new cell per column, so cells are never shared between rows or columns.
	 */
	protected DependUIDSCell[] createRow()
	{
		DependUIDSCell[] row = new DependUIDSCell[columns.length];
		for (int i=0; i<columns.length; i++)
			row[i] = new DependUIDSCell();
		return row;
	}


	/**
	 * This method creates empty rows which we will later fill
	 *
	 * @param numRows the number of rows we need to add
	 */
	public void addRows(int numRows)
	{
		// Zero or a negative count adds nothing.
		for (int i=0; i<numRows; i++)
			rows.addElement(createRow());
	}

	/**
	 * This method is used to insert an empty row at the specified index.
	 *
	 * @param index the insert point
	 */
	public void insertRowAt(int index)
	{
		rows.insertElementAt(createRow(), index);
	}

	/**
	* This method is used to remove the specified row
	*
	* @param index The row to remove.
	*/
	public void removeRowAt(int index)
	{
		rows.removeElementAt(index);
	}

	/**
	* This method removes all the rows.
	*/

	public void removeAllRows()
	{
		rows.removeAllElements();
	}


	/**
	 * This method is used to move Row from one index to another
	 *
	 * @param origIndex  Index of the row to be moved
	 * @param destIndex  Index where the row is to be put
	 */
	public void moveRow(int origIndex, int destIndex)
	{
		DependUIDSCell[] row = (DependUIDSCell[]) rows.elementAt(origIndex);
		// The row is removed before it is inserted, so destIndex counts positions after the
		// removal; moving row 0 to index 2 in rows [A,B,C,D] gives [B,C,A,D].
		rows.removeElementAt(origIndex);
		rows.insertElementAt(row, destIndex);
	}

	/**
	* This method sorts the data in a specific column. We pass on the request to the comparator associated with it.
	* @param column                Column to be sorted.
	* @param isSortedAscending     If it is true, sort in ascending order, otherwise sort in descending order.
	*
	*/
	public void sort(int column, boolean isSortedAscending)
	{
		// The comparator must be a DependUIDSComparatorBase, because the direction is set on it;
		// any other Comparator throws ClassCastException here.
		DependUIDSComparatorBase comparator = (DependUIDSComparatorBase) columns[column].comparator;
		if (comparator == null)
			throw new RuntimeException("No comparator set for column index "+ column);
		// The comparator keeps this direction after the sort, so it stays in effect for later
		// sorts that reuse it.
		comparator.setAscending(isSortedAscending);

		// The rows are sorted in place as whole cell arrays, so all columns of a row move
		// together.
		Collections.sort(rows, comparator);
		// every column is marked unsorted, then the sorted one ascending or descending
		int k = columns.length;
		for (int i=0; i<k; i++)
			columns[i].sortingStatus = 1;
		// For the sorted column, 2 marks ascending order and 3 marks descending order.
		columns[column].sortingStatus = isSortedAscending ? 2 : 3;
	}

	/**
	 * Sets the maximum characters that can be displayed in the specific column.
	 *
	 * @param column Set maximum characters at specific column.
	 * @param maximumLength Total length of the field
	 */
	public void setMaximumLength(int column, int maximumLength)
	{
		columns[column].maximumLength = maximumLength;
	}

	/**
	 * This method returns the maximum length which can be displayed in a column.
	 *
	 * @param column Column at which we are trying to find out the maximum length
	 * @return The length of the column
	 */
	public int getMaximumLength(int column)
	{
		return columns[column].maximumLength;
	}

	/**
	 * Set the dateformat for all the elements in the column.
	 *
	 * @param column Set the format for the specific column.
	 * @param dateFormat The format used for the dates of the column.
	 *
	 * @see java.text.DateFormat
	 */
	public void setDateFormat(int column, DateFormat dateFormat)
	{
		columns[column].dateFormat = dateFormat;
	}


	/**
	 * Gets the dateFormat object of the specific column.
	 * @param column The index of the column (indexing starts at 0).
	 * @return The date format object
	 * @see setDateFormat().
	 */
	public DateFormat getDateFormat(int column)
	{
		return columns[column].dateFormat;
	}


	/**
	 * Sets the dropdown values in the case where the column type is TABLE_COLUMN_TYPE_STRING_LIST.
	 *
	 * @param column The index of the column (indexing starts at 0).
	 * @param enumValues An array of enum values
	 */
	public void setEnumValues(int column, String[] enumValues)
	{
		columns[column].enumValues = enumValues;
	}

	/**
	 * Gets the dropdown values in the case where the column type is TABLE_COLUMN_TYPE_STRING_LIST.
	 *
	 * @see setEnumValues().
	 * @param column The index of the column (indexing starts at 0).
	 * @return String[] Enums at the specified column.
	 */
	public String[] getEnumValues(int column)
	{
		return columns[column].enumValues;
	}


	/**
	 * Sets the text alignment in the column. This alignment is used when displaying the contents.
	 *
	 * @param column The index of the column (indexing starts at 0).
	 * @param align  One of following values:
	 * <ul>
	 * <li> <code>TableColumn.TABLE_COLUMN_ALIGN_DEFAULT</code> Use the default text align style.
	 * <li> <code>TableColumn.TABLE_COLUMN_ALIGN_BEGIN</code>
	 * <li> <code>TableColumn.TABLE_COLUMN_ALIGN_END</code>
	 * <li> <code>TableColumn.TABLE_COLUMN_ALIGN_CENTER</code>
	 * </ul>
	 */
	public void setColumnAlignment(int column, int align)
	{
		columns[column].alignment = align;
	}

	/**
	 * Gets the text alignment in the column.
	 *
	 * @param column The index of the column (indexing starts at 0)
	 * @return int text alignment of the column.
	 */
	public int getColumnAlignment(int column)
	{
		return columns[column].alignment;
	}

	/**
	 * Sets the link associated with the cell
	 *
	 * @param urlString
	 */
	public void setUrlAt(String urlString, int row, int column){
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		cell[column].url = urlString;
	}

	/**
	 * Gets the link associated with the cell.
	 *
	 * @param row
	 * @param column
	 * @return url
	 */
	public String getUrlAt(int row, int column){
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		return cell[column].url;
	}

	/**
	 * Sets the image to be displayed in the cell
	 *
	 * @param imageName
	 */
	public void setImageAt(String imageName, int row, int column)
	{
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		cell[column].image = imageName;
	}

	/**
	 * Gets the image to be displayed in the cell.
	 *
	 * @param row
	 * @param column
	 * @return image
	 */
	public String getImageAt(int row, int column)
	{
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		return cell[column].image;
	}


	/**
	 * Sets the ShortDesc(tooltip) for cell
	 *
	 * @param shortDescString
	 */
	public void setShortDescAt(String shortDescString, int row, int column){
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		cell[column].shortDesc = shortDescString;
	}


	/**
	 * Gets the ShortDesc(tooptip) for cell.
	 *
	 * @param row
	 * @param column
	 * @return shortDesc
	 */
	public String getShortDescAt(int row, int column){
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		return cell[column].shortDesc;
	}

	/**
	 * Gets the StyleClassAt for cell.
	 *
	 * @param row
	 * @param column
	 * @return styleClass
	 */
	public String getStyleClassAt(int row, int column){
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		return cell[column].styleClass;
	}


	/**
	 * Sets the onClick for cell
	 *
	 * @param onClickString
	 */
	public void setOnClickAt(String onClickString, int row, int column)
	{
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		cell[column].onClick = onClickString;
	}

	/**
	 * Gets the onClick for cell.
	 *
	 * @param row
	 * @param column
	 * @return onClick
	 */
	public String getOnClickAt(int row, int column)
	{
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		return cell[column].onClick;
	}


	/**
	 * Sets the ImageWidth for cell
	 *
	 * @param imageWidth
	 */
	public void setImageWidthAt(String imageWidth, int row, int column){
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		cell[column].imageWidth = imageWidth;
	}


	/**
	 * Gets the ImageWidth for cell.
	 *
	 * @param row
	 * @param column
	 * @return imageWidth
	 */
	public String getImageWidthAt(int row, int column){
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		return cell[column].imageWidth;
	}


	/**
	 * Sets the ImageHeight for cell
	 *
	 * @param imageHeight
	 */
	public void setImageHeightAt(String imageHeight, int row, int column){
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		cell[column].imageHeight = imageHeight;
	}


	/**
	 * Gets the ImageHeight for cell.
	 *
	 * @param row
	 * @param column
	 * @return imageHeight
	 */
	public String getImageHeightAt(int row, int column){
		DependUIDSCell[] cell = (DependUIDSCell[]) rows.elementAt(row);
		return cell[column].imageHeight;
	}

	public int getIndexOfFirstVisibleRow() {
		return indexOfFirstVisibleRow;
	}

	/**
	 * @param index
	 */
	public void setIndexOfFirstVisibleRow(int index) {
		indexOfFirstVisibleRow = index;
	}


	/**
	 * This API sets the name of the hidden variable that gets set in case VIEW notifies a client change
	 * on a table with special type(default to string) or string_list. The server code gets this value
	 * in the name of the hidden variable passed here.
	 * It specifically used when dropdowns are to be sent back to the server for columns where columnTypes are
	 *  string_list, and there are no static defined values for dropdowns.
	 * @param column
	 * @param formValueName
	 */
	public void setFormValueName(int column, String formValueName) {
		columns[column].formValueName = formValueName;
	}

	/**
	 * This function returns the form value name associated with the hidden variable
	 * in which the dropdowns will be sent back to the server.
	 *
	 * @param column
	 * @return formValueName
	 */
	public String getFormValueName(int column) {
		return columns[column].formValueName;
	}



	/**
	 * Hide the column if set to true. This updates the browser on every refresh.
	 * @param column
	 * @param hidden
	 */
	public void setColumnHidden(int column, boolean hidden) {
		columns[column].hidden = hidden;
	}

	/**
	 * Return the hidden status of the column.
	 * @param column
	 * @return whether column is hidden or not
	 */
	public boolean isColumnHidden(int column) {
		return columns[column].hidden;
	}


	/**
	 * If the row is not selectable, we grey out the row.
	 * No row of this table is selectable.
	 * @param row
	 */
	public boolean isRowSelectable(int row) {
		// Every row returns false, so no row can be selected.
		return false;
	}



	/**
	 * This count must be set before setItemType is called for the column; its starting value is
	 * -1.
	 */
	public void setItemCount(int column, int count){
		columns[column].itemCount = count;
	}

	public int getItemCount(int column){
		return columns[column].itemCount;
	}

	public void setItemLayout(int column, int layout){
		columns[column].layout = layout;
	}

	public int getItemLayout(int column){
		return columns[column].layout;
	}

	public void setItemSpacing(int column, int size){
		columns[column].itemSpacing = size;
	}

	public int getItemSpacing(int column){
		return columns[column].itemSpacing;
	}

	public void setItemType(int column, int item, int type){
		if(columns[column].itemTypes == null){
			// The item types array is created lazily, sized from itemCount, and not resized later;
			// changing itemCount afterwards has no effect on it.
			int count = columns[column].itemCount;
			if(count != -1){
				columns[column].itemTypes = new int[count] ;
			}
			else{
				throw new RuntimeException("item count must be set for column " + column);
			}
		}
		// An item index at or above the count in force when the array was created throws
		// ArrayIndexOutOfBoundsException.
		columns[column].itemTypes[item] = type;
	}

	public int getItemType(int column, int item){
		// Throws NullPointerException if no item type has been set for this column yet.
		return columns[column].itemTypes[item];
	}

	public void setDataAt(Object data, int row, int column, int item){
		// Every per-item accessor relies on the cell's items array, which createRow never fills;
		// unless the cell was built with a child count, items is null and these calls throw
		// NullPointerException.
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		r[column].items[item].data = data;
	}

	public Object getDataAt(int row, int column, int item){
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].items[item].data;
	}

	public void setImageAt(String image, int row, int column, int item)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		r[column].items[item].image = image;
	}

	public String getImageAt(int row, int column, int item)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].items[item].image;
	}

	public void setShortDescAt(String desc, int row, int column, int item)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		r[column].items[item].shortDesc = desc;
	}

	public String getShortDescAt(int row, int column, int item)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].items[item].shortDesc;
	}

	public String getStyleClassAt(int row, int column, int item)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].items[item].styleClass;
	}
	public void setOnClickAt(String script, int row, int column, int item){
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		r[column].items[item].onClick = script;
	}

	public String getOnClickAt(int row, int column, int item){
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].items[item].onClick;
	}

	public void setImageWidthAt(String width, int row, int column, int item){
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		r[column].items[item].imageWidth = width;
	}

	public String getImageWidthAt(int row, int column, int item){
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].items[item].imageWidth;
	}
	public void setImageHeightAt(String height, int row, int column, int item){
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		r[column].items[item].imageHeight = height;
	}

	public String getImageHeightAt(int row, int column, int item){
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].items[item].imageHeight;
	}

	public void setUrlAt(String url, int row, int column, int item)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		r[column].items[item].url = url;
	}

	public String getUrlAt(int row, int column, int item)
	{
		DependUIDSCell[] r = (DependUIDSCell[]) rows.elementAt(row);
		return r[column].items[item].url;
	}

}
