/*
 * Table UI wrapper over a ViewOTMethDataSource that starts display at the first row and never
 * hides a column.
 */
package oracle.sysman.emo.adm.schema.objtype.objecttype;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class ViewOTMethUIDataSource extends SimpleTableUIDataSource
{
	/**
	 * Constructor.
	 */
	ViewOTMethUIDataSource(ViewOTMethDataSource ddsNew)
	{
		super(ddsNew);

		indexOfFirstVisibleRow = 0;
	}

    public boolean isColumnHidden(int c) {return false;}
} // end of class ViewOTMethUIDataSource
