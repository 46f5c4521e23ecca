/*
 * Wraps the picker data source for table display, starting at the first row, and names the form
 * field used for each column.
 */
package oracle.sysman.emo.adm.schema.objtype;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SelectUserObjectUIDataSource extends SimpleTableUIDataSource
{
	public SelectUserObjectUIDataSource(SelectUserObjectDataSource m_selectuserobjectdatasource)
	{
		super(m_selectuserobjectdatasource);
		indexOfFirstVisibleRow = 0;
	}

	public Object getDataAt(int i, int j)
	{
		if (j == 1)
		{
			j = 1;
		}
		
		return super.getDataAt(i,j);
	}

	public String getFormValueName(int j)
	{
		// Column 0 maps to Schema0, column 1 to Schema1, column 2 to Schema, and every other index
		// to Object.
		if (j == 0)
			return "Schema0";
		else if (j == 1)
			return "Schema1";
		else if (j == 2)
			return "Schema";
		
		return "Object";
	}
}
