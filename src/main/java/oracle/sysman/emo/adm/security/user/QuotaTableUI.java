/*
 * Wraps a QuotaTableDS for display, starting at row 0. It gives the tablespace and units columns
 * one alignment code, the value column another and the quota-size column a third, and it hides no
 * column.
 */
package oracle.sysman.emo.adm.security.user;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class QuotaTableUI extends SimpleTableUIDataSource {

	QuotaTableUI(QuotaTableDS ts) {
		super(ts);
		indexOfFirstVisibleRow = 0;
	}

	public int getColumnAlignment(int index) {
		if (index == QuotaTableDS.TABLESPACE_COLUMN_INDEX)
			return 201;
		if (index == QuotaTableDS.UNITS_COLUMN_INDEX)
			return 201;
		else if (index == QuotaTableDS.VALUE_COLUMN_INDEX)
			return 202;
		else
			return 203;
	}

	public boolean isColumnHidden(int index) {
		QuotaTableDS ds = (QuotaTableDS) getTwoDDataSource();
		if (ds.isView()) {
			return false;
		} else
			return false;
	}

}
