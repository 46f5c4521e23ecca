/*
 * Table view over a DatafilesDS that starts display at row zero and passes every cell read to its
 * parent class.
 */
package oracle.sysman.db.util.rec;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class DatafilesUI extends SimpleTableUIDataSource
{
	public DatafilesUI(DatafilesDS dataSource)
	{
		super(dataSource);
		indexOfFirstVisibleRow = 0;
	}
	
	public Object getDataAt(int row, int col)
	{
		return super.getDataAt(row, col);
	}
}
