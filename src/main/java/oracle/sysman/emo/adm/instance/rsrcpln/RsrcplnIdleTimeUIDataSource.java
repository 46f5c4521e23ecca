/*
 * Wraps an idle-time table data source for display, starting at the first row and naming every
 * column's form values "IdleTime".
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcplnIdleTimeUIDataSource extends SimpleTableUIDataSource
{
	public RsrcplnIdleTimeUIDataSource(RsrcplnIdleTimeDataSource ds)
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
		return "IdleTime";
	}


}
