/*
 * Wraps a two-dimensional data source as a table model shown from its first row.
 */
package oracle.sysman.emo.adm.storage;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class TopologyItemTableUI extends SimpleTableUIDataSource
{
	public TopologyItemTableUI(TwoDDataSource tds)
	{
		super(tds);

		this.setIndexOfFirstVisibleRow(0);
	}
}
