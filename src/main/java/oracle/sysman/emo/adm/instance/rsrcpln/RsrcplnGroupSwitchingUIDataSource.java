/*
 * Wraps a group-switching table data source for display, starting at the first row and naming
 * every column's form values "GroupSwitching".
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcplnGroupSwitchingUIDataSource extends SimpleTableUIDataSource
{
	public RsrcplnGroupSwitchingUIDataSource(RsrcplnGroupSwitchingDataSource ds)
	{
		super(ds);
		indexOfFirstVisibleRow = 0;
	}
	
	
	
	public Object getDataAt(int row, int col)
	{
		return super.getDataAt(row, col);
	}
	
	
	public String getFormValueName(int col)
	{
		return "GroupSwitching";
	}


}
