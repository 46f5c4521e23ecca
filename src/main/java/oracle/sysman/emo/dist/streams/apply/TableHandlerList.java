/*
 * Turns a Vector of TableHandlerObject entries into a six-column, pageable UIX table source and
 * answers each cell lookup by a qualifier string. populate clears the source, then adds and fills
 * one row per element: owner, object, operation, procedure, error-handler flag, and a derived
 * general-handler flag. selectValue reads the current row m_rowIndex and returns the stored text,
 * an image path for a "Y"/"N" flag, or paging figures. The flag branches return null when they do
 * not match, so no image shows for that cell.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

public class TableHandlerList extends UIXDataSource {
	private static final Category s_log = Category
			.getInstance("emo.streams.apply");

	/**
	 * Every entry is 0, so the constructor gives each column a string comparator. Setting an entry
	 * to 1 would switch that column to long comparison.
	 */
	private static int m_colTypes[] = { 0, 0, 0, 0, 0, 0 };
	public static final int OWNER_INDEX = 0;
	public static final int TABLE_INDEX = 1;
	public static final int OPERATION_INDEX = TABLE_INDEX + 1;
	public static final int PROCEDURE_INDEX = OPERATION_INDEX + 1;
	public static final int ERROR_HANDLER_INDEX = PROCEDURE_INDEX + 1;
	public static final int GENERAL_HANDLER_INDEX = ERROR_HANDLER_INDEX + 1;

	public static final String blockSize = "blockTab";
	public static final String startIndex = "startIndex";

	private static final int NUM_COLS = 6;

	/**
	 * Holds the row count from the last populate call; selectValue reports it as "numRows".
	 */
	private int SIZE = 0;

	public TableHandlerList() {
		super(6);

		// Pages show 25 rows each, and the start index begins at 1.
		super.setBlockSize(25);
		super.setStartIndex(1);

		for (int i = 0; i < 6; i++) {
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

		SIZE = l;

		for (int i = 0; i < l; i++) {
			addARow();

			TableHandlerObject to = (TableHandlerObject) v.elementAt(i);

			putDataAt(i, 0, to.getOwner());
			putDataAt(i, 1, to.getObject());
			putDataAt(i, 2, to.getOperation());
			putDataAt(i, 3, to.getProcedure());
			putDataAt(i, 4, to.getErrorHandler());

			// A handler with no apply name is flagged general. For example, an apply name of null
			// or "" stores "Y", while "APPLY1" stores "N".
			if ((to.getApplyName() == null) || (to.getApplyName().equals("")))
				putDataAt(i, 5, "Y");
			else
				putDataAt(i, 5, "N");
		}
	}

	public Object selectValue(RenderingContext arg1, Object qualifier) {
		Object obj = null;

		if (qualifier.equals("ownerIndex"))
			obj = getDataAt(m_rowIndex, 0);
		else if (qualifier.equals("tableIndex"))
			obj = getDataAt(m_rowIndex, 1);
		else if (qualifier.equals("operationIndex"))
			obj = getDataAt(m_rowIndex, 2);
		else if (qualifier.equals("procedureIndex"))
			obj = getDataAt(m_rowIndex, 3);
		else if (qualifier.equals("dmlHandlerIndex")) {
			// a DML handler is one that is not an error handler
			String s = (String) getDataAt(m_rowIndex, 4);

			// Only a stored "N" (any case) yields the image. Null, blank, "Y" or any other text
			// returns null.
			if ((s != null) && (!s.trim().equals("")) && s.equalsIgnoreCase("N"))
				obj = "/em/images/true.gif";
		} else if (qualifier.equals("errorHandlerIndex")) {
			String s = (String) getDataAt(m_rowIndex, 4);

			if ((s != null) && (!s.trim().equals("")) && s.equalsIgnoreCase("Y"))
				obj = "/em/images/true.gif";
		} else if (qualifier.equals("generalHandlerIndex")) {
			String s = (String) getDataAt(m_rowIndex, 5);

			if ((s != null) && (!s.trim().equals("")) && s.equalsIgnoreCase("Y"))
				obj = "/em/images/true.gif";
		} else if (qualifier.equals("blockTab"))
			obj = super.getBlockSizeInteger();
		else if (qualifier.equals("numRows"))
			obj = new Integer(SIZE);
		else if (qualifier.equals("startIndex"))
			obj = new Integer(getStartIndex());
		else if (qualifier.equals("rowData"))
			obj = getRowData();

		// Any qualifier not matched above returns null.
		return obj;
	}

	/**
	 * populate calls addARow before this for the same row index, so the row exists before its
	 * cells are set.
	 */
	public void putDataAt(int row, int col, Object data) {
		setDataAt(row, col, data);
	}

	public void addARow() {
		addRows(1);
	}

	public String toString() {
		return "TableHandlerList";
	}
}
