package oracle.sysman.emo.adm.security;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * This class is used by ObjPrivsTableDS to render ObjPrivs
 */
public class ObjPrivsTableUI extends SimpleTableUIDataSource 
{

	/**
	 * Constructor for ObjPrivsTableUI
	 *
	 *@param ds    ObjPrivsTableDS ref
	 */
	ObjPrivsTableUI(ObjPrivsTableDS ds)
	{
		super(ds);
		this.indexOfFirstVisibleRow = 0;
	}

	public boolean isColumnHidden(int which)
	{
		ObjPrivsTableDS ds = (ObjPrivsTableDS) getTwoDDataSource();
		// Column 3 is hidden only when the data source reports isRoleObj. Every other column is
		// always shown.
		if ( which == 3 && ((ObjPrivsTableDS) getTwoDDataSource()).isRoleObj() )
			return true;
		else
			return false; 
	}



}
