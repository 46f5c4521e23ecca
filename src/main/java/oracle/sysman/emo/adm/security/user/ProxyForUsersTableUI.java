/*
 * Table UI wrapper around a ProxyForUsersTableDS that starts the visible page at row 0; the data
 * source reads this offset to map page-relative rows.
 */
package oracle.sysman.emo.adm.security.user;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class ProxyForUsersTableUI extends SimpleTableUIDataSource {

    /**
     * Constructor
     * @param tabdatasource the table model
     **/

    public ProxyForUsersTableUI(ProxyForUsersTableDS tabdatasource) {
        super(tabdatasource);
        indexOfFirstVisibleRow = 0;
    }
}
