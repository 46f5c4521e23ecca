/*
 * Wraps ProcsDataSource for display, giving each column a form field name and making the selection
 * column 3 show the process name by reading column 0 of the data source.
 */
package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class ProcsUIDataSource extends SimpleTableUIDataSource
{
	private static final Category s_log = Category.getInstance("emo.streams");

	public ProcsUIDataSource(ProcsDataSource ds)
	{
		super(ds);
		indexOfFirstVisibleRow = 0;

	}

	public String getFormValueName(int col)
	{
		// "Selected" is kept for column 3 and for any index not matched below.
		String name = "Selected";

		if(col == 0)
			name = "Process Name";
		else if(col == 1)
			name = "Queue";
		else if (col == 2)
			name = "Queue Owner";


		return name;
	}

	public Object getDataAt (int row, int col)
	{

		//the selection column shows the process name
		if(3 == col)
		{
			col = 0;
		}
		return super.getDataAt(row, col);
	}


}
