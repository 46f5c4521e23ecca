/*
 * Table data source behind one of four extension-to-value mapping tables: MIME type, language,
 * encoding or character set. The mappingType index picks the row of each static column array and
 * the root element used for XML. Rows are XDBConfigMappingData objects held in arrData, with
 * column 0 for the extension and column 1 for the value. Column 2 is a delete column that exists
 * only when the permission bitmask has the 4 bit set. sort reorders the rows and records each
 * column's status in a static array that is shared by every instance with the same mapping type.
 */
package oracle.sysman.emo.xdb.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.xdb.XDBRequestParams;

public class XDBConfigMappingDataSource extends AbstractTwoDDataSource implements Cloneable
{
	/**
	 * Index 0 to 3 into the static column arrays; it also selects the XML root element in
	 * appendPreXMLTags and appendPostXMLTags.
	 */
	private int mappingType;
	/**
	 * Holds XDBConfigMappingData rows. setObjects and getObjects hand out this list itself, so
	 * callers and this object share one list.
	 */
	private ArrayList arrData = new ArrayList();
	private XDBRequestParams m_objReqParams = null;
	/**
	 * Permission bitmask; only the 4 bit is tested, by isUpdateAllowed.
	 */
	private int m_iResPermission = 0;

	private static final String[][] arrMappingColumnIDs = { 
		{"XDBCONFIG_EXTENSION", "XDBCONFIG_MIMEMAP_MIMETYPE", "XDBCONFIG_DELETE"}, 
		{"XDBCONFIG_EXTENSION", "XDBCONFIG_LANGMAP_LANG", "XDBCONFIG_DELETE"},
		{"XDBCONFIG_EXTENSION", "XDBCONFIG_ENCODMAP_ENCODING", "XDBCONFIG_DELETE"},
		{"XDBCONFIG_EXTENSION", "XDBCONFIG_CHARMAP_CHARSET", "XDBCONFIG_DELETE"} };

	// two text columns followed by the delete link column
	private static final int[][] arrMappingColTypes = {
		{0, 0, 102}, 
		{0, 0, 102},
		{0, 0, 102},
		{0, 0, 102} };

	// initial sorting status of each column; the delete column is not sortable
	private static final int[][] arrMappingSortTypes = {
		{2, 1, 0},
		{2, 1, 0},
		{2, 1, 0},
		{2, 1, 0} };
 
	/**
	 * Column positions. They match the order of the IDs in arrMappingColumnIDs.
	 */
	public static final int EXTENSION_COLINDX = 0;
	public static final int VALUE_COLINDX = 1;

	public static final int REMOVE_COLINDX = 2;

	/**
	 * The request params must not be null, because the locale used later for the column headings
	 * is read from them here.
	 */
	public XDBConfigMappingDataSource(int mappingType, XDBRequestParams objReqParams, int iResPermission)
	{
		super();
		this.mappingType = mappingType;
		m_objReqParams = objReqParams;
		m_iResPermission = iResPermission;
		setLocale(m_objReqParams.getLocale());
	}

	public XDBRequestParams getRequestParams()
	{
		return m_objReqParams;
	}

	public int getMappingType()
	{
		return mappingType;
	}

	public int getPermissions()
	{
		return m_iResPermission;
	}

	public ArrayList getObjects()
	{
		return arrData;
	}

	public void setObjects(ArrayList objects)
	{
		arrData = objects;
	}

	/**
	 * Without update permission the trailing delete column is dropped. For example, permission 6
	 * gives 6 & 4 = 4, so there are 3 columns; permission 3 gives 0, so there are 2.
	 */
	public int getColumnCount()
	{
		int colCount = arrMappingColumnIDs[mappingType].length;
		if (!isUpdateAllowed())
			colCount--;
		return colCount;
	}

	public int getColumnType(int nColIndx)
	{
		return arrMappingColTypes[mappingType][nColIndx];
	}

	/**
	 * Returns all three heading names for the type, even when getColumnCount reports only two
	 * columns.
	 */
	public String[] getColumnNames()
	{
		String[] arrColumnIDs = arrMappingColumnIDs[mappingType];
		return getResValues(arrColumnIDs);
	}

	public int getColumnSortingStatus(int nColIndx)
	{
		return arrMappingSortTypes[mappingType][nColIndx];
	}

	public int getRowCount()
	{
		return arrData.size();
	}

	/**
	 * Returns an empty string for an out-of-range row or column and for the delete column, since
	 * the switch has no case for it. Without update permission, column 2 already fails
	 * isValidColIndex.
	 */
	public Object getDataAt(int nRowIndx, int nColIndx)
	{
		String value = "";

		if (isValidColIndex(nColIndx) && isValidRowIndex(nRowIndx))
		{
			XDBConfigMappingData mappingData = (XDBConfigMappingData) (arrData
					.get(nRowIndx));

			switch (nColIndx)
			{
			case EXTENSION_COLINDX:
				value = mappingData.getExtension();
				break;
			case VALUE_COLINDX:
				value = mappingData.getValue();
				break;
			}
		}

		return value;
	}

	/**
	 * Writes through to the row object in the list. Indices out of range and the delete column are
	 * silently ignored, and a null objData throws NullPointerException from toString.
	 */
	public void setDataAt(int nRowIndx, int nColIndx, Object objData)
	{

		if (isValidColIndex(nColIndx) && isValidRowIndex(nRowIndx))
		{
			XDBConfigMappingData mappingData = (XDBConfigMappingData) (arrData
					.get(nRowIndx));

			switch (nColIndx)
			{
			case EXTENSION_COLINDX:
				mappingData.setExtension(objData.toString());
				break;
			case VALUE_COLINDX:
				mappingData.setValue(objData.toString());
				break;
			}
		}
	}

	/**
	 * A cell is editable only with update permission, valid indices, and a column before the
	 * delete column. Everything else reports read-only.
	 */
	public boolean isReadOnly(int nRowIndx, int nColIndx)
	{
		boolean bReadOnly = true;

		if (isUpdateAllowed() && isValidColIndex(nColIndx)
				&& isValidRowIndex(nRowIndx)
				&& (nColIndx < REMOVE_COLINDX))
		{
			bReadOnly = false;
		}

		return bReadOnly;
	}

	/**
	 * Appends nCount blank rows of this mapping type. A count of zero or less adds nothing.
	 */
	public void addRows(int nCount)
	{
		for (int i = 0; i < nCount; i++)
		{
			XDBConfigMappingData mappingData = new XDBConfigMappingData(mappingType);
			arrData.add(mappingData);
		}
	}

	public void removeRowAt(int nRowIndx)
	{
		// An out-of-range index is ignored. Because the argument is a primitive int,
		// ArrayList.remove removes by position.
		if (isValidRowIndex(nRowIndx))
		{
			// Remove the row at nRowIndx.
			arrData.remove(nRowIndx);
		}
	}

	/**
	 * Both text columns are reset to status 1, and then the sorted column gets 2 for ascending or
	 * 3 for descending. For example, sort(1, false) leaves {1, 3, 0}. The array is static, so
	 * every instance of this mapping type reports the new status.
	 */
	public void sort(int nColIndx, boolean bAscending)
	{
		Collections.sort(arrData, new RowComparator(nColIndx, bAscending));

		// Now we need to set the column's sorting appropriately
		int[] arrSortingStatuses = arrMappingSortTypes[mappingType];
		arrSortingStatuses[EXTENSION_COLINDX] = 1;
		arrSortingStatuses[VALUE_COLINDX] = 1;
		arrSortingStatuses[nColIndx] = bAscending ? 2
				: 3;
	}

	/*******************************************************************************************************************
	 * reset data
	 ******************************************************************************************************************/
	public void resetData()
	{
		// clear empties the old list first, so any holder of that list from getObjects or
		// setObjects also sees it emptied. The field then points to a fresh list.
		arrData.clear();
		arrData = new ArrayList();
	}

	/********************************************************************
	 * To String
	 ********************************************************************/
	public String toString()
	{
		// Writes each row's toString on its own line.
		StringBuffer dataSourceBuff = new StringBuffer();
		for (int i = 0; i < arrData.size(); ++i)
			dataSourceBuff.append(arrData.get(i) + "\n");
		return dataSourceBuff.toString();
	}

	/*******************************************************************************************************************
	 * equals method to compare 2 XDBConfigMappingDataSource objects
	 ******************************************************************************************************************/
	public boolean equals(Object thatObject)
	{
		// Two sources are equal when their row lists are equal element by element. Mapping type
		// and permissions are not compared.
		boolean isEqual = false;
		if (this == thatObject)
		{
			isEqual = true;
		}
		else if (thatObject instanceof XDBConfigMappingDataSource)
		{
			XDBConfigMappingDataSource that = (XDBConfigMappingDataSource) thatObject;
			if (this.arrData.equals(that.arrData))
			{
				isEqual = true;
			}
		}

		return isEqual;
	}

	/**
	 * Replaces dest's row list with clones of each row, so later edits on either side do not touch
	 * the other's rows. dest's type, params and permissions are left as they are.
	 */
	public void copyData(XDBConfigMappingDataSource dest)
	{
		dest.arrData = new ArrayList();
		int listLength = arrData.size();
		XDBConfigMappingData tmpData;
		for (int i = 0; i < listLength; ++i)
		{
			tmpData = (XDBConfigMappingData) arrData.get(i);
			dest.arrData.add(tmpData.clone());
		}
	}

	public String getDataAsXML()
	{
		// Rows whose isEmpty returns true are skipped. The remaining rows' XML sits between the
		// opening and closing tags for this mapping type, for example lang-mappings for type 1.
		StringBuffer strBuff = new StringBuffer();
		int size = arrData.size();
		appendPreXMLTags(strBuff);
		for (int i = 0; i < size; ++i)
		{
			if (!((XDBConfigMappingData) arrData.get(i)).isEmpty())
				strBuff.append(((XDBConfigMappingData) arrData.get(i))
						.getXMLString());
		}
		appendPostXMLTags(strBuff);
		return strBuff.toString();
	}

	public boolean isUpdateAllowed()
	{
		// Tests the 4 bit: permission 5 (binary 101) allows updates, permission 3 (binary 011)
		// does not.
		return ((m_iResPermission & 4) == 4);
	}

	/** Get values for the column headings from the appropriate resource bundle. */
	private String[] getResValues(String[] strIDs)
	{
		String[] arrColumnValues = new String[strIDs.length];

		// The bundle name is taken from the resolved class, so an absent class surfaces as
		// NoClassDefFoundError. ResourceBundle.getString throws MissingResourceException for an
		// unknown key.
		ResourceBundle rb = ResourceBundle.getBundle(
				classForName("oracle.sysman.db.rsc.xdb.XDBConfigMsg").getName(),
				getLocale());
		for (int i = 0; i < strIDs.length; ++i)
		{
			arrColumnValues[i] = rb.getString(strIDs[i]);
		}

		return arrColumnValues;
	}

	/**
	 * Determine if the current row is valid and there are details in this row.
	 * 
	 * @param nRowIndx
	 *            Index of the row (zero based).
	 */
	private boolean isValidRowIndex(int nRowIndx)
	{
		return (nRowIndx > -1) && (nRowIndx < arrData.size());
	}

	/**
	 * Determine if the current column is valid.
	 * 
	 * @param nColIndx
	 *            Index of the column (zero based).
	 */
	private boolean isValidColIndex(int nColIndx)
	{
		// The upper bound follows getColumnCount, so the delete column is valid only with update
		// permission.
		return (nColIndx > -1) && (nColIndx < getColumnCount());
	}

	/** Append the mapping specific pre tags to strBuff. */
	private void appendPreXMLTags(StringBuffer strBuff)
	{
		// Each case writes the same namespace declaration; only the element name differs. Types
		// outside 0 to 3 write nothing.
		switch (this.mappingType) {
		case 0:
			strBuff.append("<");
			strBuff.append("mime-mappings");
			strBuff.append(" ");
			strBuff.append("xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
			strBuff.append(">\n");
			break;
		case 1:
			strBuff.append("<");
			strBuff.append("lang-mappings");
			strBuff.append(" ");
			strBuff.append("xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
			strBuff.append(">\n");
			break;
		case 2:
			strBuff.append("<");
			strBuff.append("encoding-mappings");
			strBuff.append(" ");
			strBuff.append("xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
			strBuff.append(">\n");
			break;
		case 3:
			strBuff.append("<");
			strBuff.append("charset-mappings");
			strBuff.append(" ");
			strBuff.append("xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
			strBuff.append(">\n");
			break;
		};
	}

	/** Append the mapping specific post tags to strBuff. */
	private void appendPostXMLTags(StringBuffer strBuff)
	{
		switch (this.mappingType) {
		case 0:
			strBuff.append("</");
			strBuff.append("mime-mappings");
			strBuff.append(">\n");
			break;
		case 1:
			strBuff.append("</");
			strBuff.append("lang-mappings");
			strBuff.append(">\n");
			break;
		case 2:
			strBuff.append("</");
			strBuff.append("encoding-mappings");
			strBuff.append(">\n");
			break;
		case 3:
			strBuff.append("</");
			strBuff.append("charset-mappings");
			strBuff.append(">\n");
			break;
		};
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
	 * need no try block.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	/** This is used only by the sort method. */
	class RowComparator implements Comparator
	{
		/**
		 * Only 0 (extension) and 1 (value) select a field. Any other index leaves both keys as an
		 * empty string, so all rows compare equal and the stable Collections.sort keeps their
		 * order.
		 */
		private int columnIndex;
		private boolean ascending;

		public RowComparator(int nColIndx, boolean bAscending)
		{
			this.columnIndex = nColIndx;
			this.ascending = bAscending;
		}

		/**
		 * ascending keeps its default of false, so a comparator built this way sorts descending.
		 */
		public RowComparator(int nColIndx)
		{
			this.columnIndex = nColIndx;
		}

		/**
		 * Implements the Comparator interface compare method used for sorting.
		 */
		public int compare(Object obj1, Object obj2)
		{
			String strCol1 = null;
			String strCol2 = null;

			if (obj1 instanceof XDBConfigMappingData)
			{
				XDBConfigMappingData mappingData = (XDBConfigMappingData) obj1;

				if (EXTENSION_COLINDX == columnIndex)
				{
					strCol1 = mappingData.getExtension();
				}
				else
				if (VALUE_COLINDX == columnIndex)
				{
					strCol1 = mappingData.getValue();
				}
			}

			if (obj2 instanceof XDBConfigMappingData)
			{
				XDBConfigMappingData mappingData = (XDBConfigMappingData) obj2;

				if (EXTENSION_COLINDX == columnIndex)
				{
					strCol2 = mappingData.getExtension();
				}
				else
				if (VALUE_COLINDX == columnIndex)
				{
					strCol2 = mappingData.getValue();
				}
			}

			// A null field, or an object that is not XDBConfigMappingData, is treated as an empty
			// string, so such rows sort first when ascending.
			if (null == strCol1)
			{
				strCol1 = "";
			}

			if (null == strCol2)
			{
				strCol2 = "";
			}

			// String.compareTo compares UTF-16 code units and is case-sensitive: "Z" sorts before
			// "a". Descending order swaps the operands instead of negating the result.
			if (ascending)
			{
				return strCol1.compareTo(strCol2);
			}
			else
			{
				return strCol2.compareTo(strCol1);
			}
		}
	}
}
