package oracle.sysman.emo.adm.schema.objtype.objecttype;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 *
 * OTMethUIDataSource
 *
 * This class extends the SimpleTableUIDataSource.
 * It wraps the method table
 *
 */

public class OTMethUIDataSource extends SimpleTableUIDataSource
{
	/**
	* Constructor for type method listing table. 
	*
	*/
	OTMethUIDataSource (OTMethDataSource theCoolTableData)
	{
		super(theCoolTableData);
	}                                         
	
	/**
	 * No column of the method table is ever hidden.
	 */
	public boolean isColumnHidden(int columnNumber)
	{
		return false;
	}
}
