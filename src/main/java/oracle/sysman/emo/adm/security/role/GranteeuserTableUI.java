package oracle.sysman.emo.adm.security.role;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * The tableUI model for the granted users table
 */

public class GranteeuserTableUI extends SimpleTableUIDataSource
{
  GranteeuserTableUI(GranteeuserTableDS tableDS)
  {
    super(tableDS);
    // The table always opens at its first row.
    this.indexOfFirstVisibleRow = 0;
  }

}
