/*
 * Table view over ObjectsDataSource that takes column types from a fixed six-entry array and gives
 * no cell any link.
 */
package oracle.sysman.emo.dist.streams.capture;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * class ObjectsUIDataSource
 * 
 */
public class ObjectsUIDataSource extends SimpleTableUIDataSource
{

	public ObjectsUIDataSource(ObjectsDataSource ds)
	{
		super(ds);
		indexOfFirstVisibleRow = 0;
	}


	private static final int[] columnTypes = { 
		109,
		109,
		109,
		100,
		0,
		0,
		};
	

	public int getColumnType(int col)
	{
		// A column outside 0 to 5 throws ArrayIndexOutOfBoundsException.
		return (columnTypes[col]);
	}

	public String getUrlAt(int row, int col)
	{
		return(null);
	}

	
}
