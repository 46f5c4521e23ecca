/*
 * Page bean for the MIME mapping table, reached as mapping type 0 through the base class's
 * getMappingDataSourceUI and resetMappingDataSourceUI. It supplies three column formats, and
 * compares and prints itself by that table's rows. copyData gives another bean a cloned table, and
 * removeDataAt deletes a row by a position passed as a string.
 */
package oracle.sysman.emo.xdb.config;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;

/**
 * This class is the details bean for the XDBConfigMimeMapPage; it holds and
 * manages the data required for the underlying page.
 */
public class XDBConfigMimeMapPageDetailsBean extends
		XDBConfigBaseDetailsBean
{
	/**
	 * Constructor for XDBConfigMimeMapPageDetailsBean.
	 */
	public XDBConfigMimeMapPageDetailsBean(int nIndex)
	{
		super(nIndex);

	}

	/**
	 * This method is used to get the mime map data source UI object.
	 */
	public XDBConfigMappingDataSourceUI getMimeMapDataSourceUI()
	{
		return getMappingDataSourceUI(0);
	}

	public void resetMimeMapDataSourceUI()
	{
		resetMappingDataSourceUI(0);
	}

	public DataObjectList getMimeMapTableColFormats()
	{
		// Three formats with widths of 20%, 60% and 20%, all using textFormat, together spanning
		// the full width.
		GenDataObjectList list = new GenDataObjectList(false);
		DictionaryData textBoxCellFormat = new DictionaryData();
		textBoxCellFormat.put("columnDataFormat",
				"textFormat");
		textBoxCellFormat.put("width", "20%");
		list.addItem(textBoxCellFormat);
		DictionaryData colPlacementFormat = new DictionaryData();
		colPlacementFormat.put("width", "60%");
		colPlacementFormat.put("columnDataFormat",
				"textFormat");
		list.addItem(colPlacementFormat);
		DictionaryData linkFormat = new DictionaryData();		
		linkFormat.put("columnDataFormat",
		"textFormat");
		linkFormat.put("width", "20%");
		list.addItem(linkFormat);
		
		return list;
	}

	public String toString()
	{
		// Prints the table rows, one per line, through the data source's toString.
		return (getMimeMapDataSourceUI().getTwoDDataSource()).toString();
	}
	
	public boolean equals(Object thatObject)
	{
		boolean isEqual = false;
		if (this == thatObject) {
			isEqual = true;
		} else 
		if(thatObject instanceof XDBConfigMimeMapPageDetailsBean) {
			XDBConfigMimeMapPageDetailsBean that = (XDBConfigMimeMapPageDetailsBean)thatObject;
			// Equality rests on the data source's equals, so two beans match when their row lists
			// match.
			isEqual = (that.getMimeMapDataSourceUI().getTwoDDataSource()).equals(getMimeMapDataSourceUI().getTwoDDataSource());
		}
		return isEqual;
	}

	public void copyData(XDBConfigMimeMapPageDetailsBean dest)
	{
        // The clone carries its own copy of the rows, so later edits on dest leave this bean's
        // table untouched.
        dest.m_mimeMappingDS = (XDBConfigMappingDataSourceUI)this.getMimeMapDataSourceUI().clone();
	}

	public void removeDataAt(String strValue)
	{
		// Integer.parseInt throws NumberFormatException for a non-numeric string such as an empty
		// value.
		m_mimeMappingDS.removeRowAt(Integer.parseInt(strValue));
	}
}
