package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcplnUndoPoolUIDataSource extends SimpleTableUIDataSource
{

	/**
	 * Display starts at the first row.
	 */
	public RsrcplnUndoPoolUIDataSource(RsrcplnUndoPoolDataSource dataSource)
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
	 * Every column of this table uses the form value name "UndoPool".
	 */
	public String getFormValueName(int colIndex)
	{
		return "UndoPool";
	}

}
