/*
 * Wraps the control files table data source in the simple table UI source, unchanged.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class ControlfilesTableUI extends SimpleTableUIDataSource
{

	ControlfilesTableUI(ControlfilesTableDS controlfilesTableDS)
	{
		super(controlfilesTableDS);
	}
}
