/*
 * Wraps a RsrcplnGeneralTableDataSource for the table UI: display starts at row 0, every column
 * posts under the form name "GeneralTable", and maximum lengths come from getTwoDDataSource().
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RsrcplnGeneralTableUIDataSource extends SimpleTableUIDataSource {

	public RsrcplnGeneralTableUIDataSource(RsrcplnGeneralTableDataSource dataSource) {
		super(dataSource);
		indexOfFirstVisibleRow = 0;
	}

	public Object getDataAt(int nRow, int nColumn) {
		return super.getDataAt(nRow, nColumn);
	}

	public String getFormValueName(int nColumn) {
		return "GeneralTable";
	}

	public int getMaximumLength(int nColumn) {
		return getTwoDDataSource().getMaximumLength(nColumn);
	}
}
