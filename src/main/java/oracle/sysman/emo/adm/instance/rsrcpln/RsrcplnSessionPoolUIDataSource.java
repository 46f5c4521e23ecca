package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcplnSessionPoolUIDataSource extends SimpleTableUIDataSource
{

	/**
	 * Starts paging at the first row.
	 */
	public RsrcplnSessionPoolUIDataSource(RsrcplnSessionPoolDataSource dataSource)
	{
		super( dataSource );
		this.indexOfFirstVisibleRow = 0;
		
	}


	/**
	 * Override the method to handle how the data of each cell is returned.
	 *
	 * @param rowIndex	row index
	 * @param colIndex column index
	 * @return			the table data(text) at the specified location.
	 */
	public Object getDataAt(int rowIndex, int colIndex)
	{
		Object obj = null;

		obj = super.getDataAt( rowIndex, colIndex );

		return obj;
	}


	/**
	 * The same form value name is used for every column.
	 */
	public String getFormValueName(int colIndex)
	{
		return "SessionPool";
	}

}
