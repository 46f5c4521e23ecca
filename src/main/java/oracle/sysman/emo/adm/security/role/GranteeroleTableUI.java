package oracle.sysman.emo.adm.security.role;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
* This class handles the presentation part of the table. This 
* is the view part. Please refer to the DataSource class for the
* management of data.
*/
public class GranteeroleTableUI extends SimpleTableUIDataSource 
{
	GranteeroleTableUI(GranteeroleTableDS table)
	{
		super(table);
		// Display starts at the first row; GranteeroleTableDS reads this offset to map row indexes
		// in requests and selection.
		super.indexOfFirstVisibleRow = 0;
	}
}
