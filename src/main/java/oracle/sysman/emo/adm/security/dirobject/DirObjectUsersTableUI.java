package oracle.sysman.emo.adm.security.dirobject;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * This is the data source UI associated with the directory object users
 * table.
 */
public class DirObjectUsersTableUI extends SimpleTableUIDataSource {
	/**
	 * Constructor
	 *
	 * @param ds the table data source
	 */
public DirObjectUsersTableUI(DirObjectUsersTableDS ds) {
		super ( ds );
		// The table display starts at the first row.
		this.indexOfFirstVisibleRow = 0;
	}

}
