/*
 * Wraps a QueueDataSource for a table view, starting at the first row and naming form values
 * 'Queue' for column 0 and 'Hidden' for any other column.
 */
package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class QueueUIDataSource extends SimpleTableUIDataSource
{
	public QueueUIDataSource(QueueDataSource dataSource)
	{
		super(dataSource);
        indexOfFirstVisibleRow = 0;
	}

    public Object getDataAt(int rowId, int columnId)
    {
        return super.getDataAt(rowId, columnId);
    }

    public String getFormValueName(int columnIndex)
    {
        if(columnIndex == 0)
            return "Queue";
        else
            return "Hidden";
    }

}
