/*
 * Turns a Vector of TableObject entries into a pageable UIX table of schema and table names. For
 * each row it also builds JavaScript snippets that open a procedure list of values for that row's
 * insert, update, delete or LOB-update field. populate clears the source and refills it.
 * selectValue answers per-row lookups by qualifier string, using the current row m_rowIndex.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

public class TableList extends UIXDataSource {
	private static final Category s_log = Category
			.getInstance("emo.streams");

	private static int m_colTypes[] = { 0, 0 };
	public static final int SCHEMA_INDEX = 0;
	public static final int TABLE_INDEX = 1;
	public static final String blockSize = "blockTab";
	public static final String startIndex = "startIndex";

	private static final int NUM_COLS = 6;

	private int SIZE = 0;

	public TableList() {
		super(6);

		super.setBlockSize(25);
		super.setStartIndex(1);

		// Only the two populated columns get sorting and a comparator. Both use string comparison
		// because m_colTypes holds only zeros.
		for (int i = 0; i < 2; i++) {
			setColumnSortingStatus(i, 1);

			if (m_colTypes[i] == 1)
				setComparator(i, new UIXDataSourceComparatorLong(i));
			else {
				setComparator(i, new UIXDataSourceComparatorString(i));
			}
		}
	}

	public void populate(Vector v) {
		reset();

		int l = v.size();

		// Reported as "numRows" by selectValue.
		SIZE = l;

		for (int i = 0; i < l; i++) {
			addARow();

			TableObject to = (TableObject) v.elementAt(i);

			putDataAt(i, 0, to.getOwner());
			putDataAt(i, 1, to.getName());
		}
	}

	public Object selectValue(RenderingContext arg1, Object qualifier) {
		Object obj = null;

		if (qualifier.equals("schemaIndex"))
			obj = getDataAt(m_rowIndex, 0);
		else if (qualifier.equals("tableIndex"))
			obj = getDataAt(m_rowIndex, 1);
		else if (qualifier.equals("startLovInsert")) {
			// The row index picks which field receives the chosen procedure. For example, with
			// m_rowIndex 3 the target is "tablesList:insertLovName:3". The four branches differ
			// only in the field name.
			obj = "setSearchFilter('owner');"
					+ "startLov('tablesList:insertLovName:" + m_rowIndex
					+ "', 'ListAllProcedures')";
		} else if (qualifier.equals("startLovUpdate")) {
			obj = "setSearchFilter('owner');"
					+ "startLov('tablesList:updateLovName:" + m_rowIndex
					+ "', 'ListAllProcedures')";
		} else if (qualifier.equals("startLovDelete")) {
			obj = "setSearchFilter('owner');"
					+ "startLov('tablesList:deleteLovName:" + m_rowIndex
					+ "', 'ListAllProcedures')";
		} else if (qualifier.equals("startLobUpdateLov")) {
			obj = "setSearchFilter('owner');"
					+ "startLov('tablesList:lobUpdateLovName:" + m_rowIndex
					+ "', 'ListAllProcedures')";
		} else if (qualifier.equals("blockTab"))
			obj = super.getBlockSizeInteger();
		else if (qualifier.equals("numRows"))
			obj = new Integer(SIZE);
		else if (qualifier.equals("startIndex"))
			obj = new Integer(getStartIndex());
		else if (qualifier.equals("rowData")) {
			obj = getRowData();
		}

		// Unmatched qualifiers return null.
		return obj;
	}

	public void putDataAt(int row, int col, Object data) {
		setDataAt(row, col, data);
	}

	public void addARow() {
		addRows(1);
	}

	public String toString() {
		return "TableListBean";
	}

}
