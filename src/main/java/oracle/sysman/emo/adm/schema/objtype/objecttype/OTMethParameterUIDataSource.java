package oracle.sysman.emo.adm.schema.objtype.objecttype;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * This class extends the SimpleTableUIDataSource.
 * It wraps the parameter table of an object type method and provides
 * the form value name of its columns.
 *
 */
public class OTMethParameterUIDataSource extends SimpleTableUIDataSource
{
	ObjectType m_theObjectTypeBean = null;

	/**
	 * Constructor for type object member parameter table
	 *
	 * @param theObjectTypeBean - The ObjectType bean object
	 */
	OTMethParameterUIDataSource(OTMethParameterDataSource theCoolTableData,
	                            ObjectType theObjectTypeBean)
	{
		super(theCoolTableData);
		m_theObjectTypeBean = theObjectTypeBean;
	}

	/**
	 * Returns true if the column is hidden.
	 *
	 * @param columnNumber the select column within the table
	 * @return true if cell is hidden; false otherwise
	 */
	public boolean isColumnHidden(int columnNumber)
	{
		return false;
	}

	public String getFormValueName(int col)
	{
		// Only the type column (1) has a form value name; the others use the default.
		if (col == 1)
		{
			return "Object";
		}
		else
		{
			return ""; //return default
		}
	}
}
