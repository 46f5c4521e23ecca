/*
 * Wraps an ObjectsDataSource for display, giving the first three columns type 109 and the last
 * three type 0, and no link for any cell.
 */
package oracle.sysman.emo.dist.streams.propagate;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class ObjectsUIDataSource extends SimpleTableUIDataSource
{
	private static final Category s_log = Category.getInstance("emo.streams");
	
	private static final int[] columnTypes = {	109,
												109,
                                                109,
                                                0,
												0,
												0
												};

	public ObjectsUIDataSource(ObjectsDataSource dataSource)
	{
		super(dataSource);
		indexOfFirstVisibleRow = 0;
	}

	public int getColumnType(int colIndex)
	{
		// colIndex must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
		return columnTypes[colIndex];
	}

	public String getUrlAt(int rowIndex, int colIndex)
	{
		return null;
	}
}
