/*
 * Table UI wrapper over a MasterInfoDataSource that can only be constructed within this package.
 */
package oracle.sysman.emo.adm.schema.mview;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class MasterInfoUIDataSource extends SimpleTableUIDataSource 
{

	MasterInfoUIDataSource(MasterInfoDataSource ds)
	{
		super(ds);
	}

}
