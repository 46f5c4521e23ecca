/*
 * A paged table view over a PartitionColsDataSource that starts at the first row.
 */
package oracle.sysman.emo.adm.schema.partitions;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class PartitionColsUIDataSource extends SimpleTableUIDataSource

{

	public PartitionColsUIDataSource (PartitionColsDataSource data)
	{
		super(data);
		indexOfFirstVisibleRow = 0;
	}
}
