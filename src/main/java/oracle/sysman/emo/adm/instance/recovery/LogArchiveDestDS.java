package oracle.sysman.emo.adm.instance.recovery;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * class for the UI table data of Log Archive Destinations
 */

public class LogArchiveDestDS extends SimpleTableUIDataSource {
	public static final String STANDBY = "STANDBY";

	public static final String USE_DB_RECOVERY_FILE_DEST = "USE_DB_RECOVERY_FILE_DEST";

	protected LogArchiveDestStruct[] ds = null;

	protected String[] columnNames = null;

	protected boolean isReadOnly = true;

	protected int visibleRowCount = -1;

	protected int versionForArchive;

	protected String primaryType = null;

	protected String standbyType = null;

	public LogArchiveDestDS(int version, LogArchiveDestStruct[] dsin,
			ResourceBundle logarchRB) {
		super();
		ds = dsin;
		versionForArchive = version;

		// The column count must match the labels added below: 5 from version 90 (adds Quota), 4
		// above 80 (adds Type), 3 otherwise.
		if (version >= 90)
			columnNames = new String[5];
		else if (version > 80)
			columnNames = new String[4];
		else
			columnNames = new String[3];
		int i = 0;
		// Without a resource bundle, fixed English labels are used.
		if (logarchRB == null) {
			columnNames[i++] = "No.";
			columnNames[i++] = "Archive Log Destination(s)";
			if (version >= 90)
				columnNames[i++] = "Quota (512B)";
			columnNames[i++] = "Status";
			if (version > 80)
				columnNames[i++] = "Type";
			primaryType = "local";
			standbyType = "remote";
		} else {
			columnNames[i++] = logarchRB.getString("NUM");
			columnNames[i++] = logarchRB.getString("DESTINATION");
			if (version >= 90)
				columnNames[i++] = logarchRB.getString("QUOTA");
			columnNames[i++] = logarchRB.getString("STATUS");
			if (version > 80)
				columnNames[i++] = logarchRB.getString("TYPE");
			primaryType = logarchRB.getString("PRIMARYTYPE");
			standbyType = logarchRB.getString("STANDBYTYPE");
		}

		// Runs after ds is set, because it trims trailing empty destinations from the row count.
		initVisibleRowCount();
		setIndexOfFirstVisibleRow(0);
	}

	/**
	 * Leaves the visible row count as it was, so call initVisibleRowCount if the new array's
	 * length or trailing rows differ.
	 */
	public void setDS(LogArchiveDestStruct[] dsin) {
		ds = dsin;
	}

	/**
	 * Sets the number of rows that are visible on the screen without scrolling
	 * 
	 * @param count
	 *            - the number of rows visible
	 */
	public void setVisibleRowCount(int count) {
		visibleRowCount = count;
	}

	/**
	 * Returns the number of rows that are not visible on the screen without
	 * scrolling
	 * 
	 * @return - the number of rows invisible
	 */
	public int getInvisibleRowCount() {
		// Can go negative if the visible count was set above the array length.
		if (ds == null)
			return 0;
		else
			return (ds.length - visibleRowCount);
	}

	/**
	 * A function to retrieve the list of column names for the table
	 * 
	 * @return names of the column
	 */
	public String[] getColumnNames() {
		return columnNames;
	}

	/**
	 * Sets the read only state (true/false) of the dascriptions of the log
	 * destinations
	 * 
	 * @param truth
	 *            - true or false
	 */
	public void setIsReadOnly(boolean truth) {
		isReadOnly = truth;
	}

	/**
	 * Gets the state (true/false) of whether the descriptions of the log
	 * destinations are readonly
	 * 
	 * @return - true or false
	 */
	public boolean getIsReadOnly() {
		return isReadOnly;
	}

	/**
	 * A function to retrieve elements from the UI tabular datasource object.
	 * 
	 * @postcondition The value of the element at the given row/col is returned
	 *                or null for an unknown column
	 * @return The element object
	 */
	public Object getDataAt(int row, int col) {
		Object datum = null;

		// Column meaning shifts with version: from 90 on, column 2 is Quota and 3 is Status; below
		// that, 2 is Status and 3 is Type. Other columns give null.
		switch (col) {
		case 0: // No.
			// Row numbers are shown starting at 1.
			datum = String.valueOf(row+1);
			break;
		case 1: // Log Destination String
			datum = ds[row].destination;
			break;
		case 2: // Quota or Status
			if (versionForArchive >= 90)
				datum = getQuotaForDisplay(ds[row]);
			else
				datum = ds[row].status;
			break;
		case 3: // Status or Type
			if (versionForArchive >= 90)
				datum = ds[row].status;
			else
				datum = getType(ds[row]);
			break;
		case 4: // Type
			datum = getType(ds[row]);
			break;
		}

		return datum;
	}

	protected String getType(LogArchiveDestStruct arch) {
		if (isRemoteDest(arch)) {
			return standbyType;
		} else
			return primaryType;
	}

	protected boolean isRemoteDest(LogArchiveDestStruct arch) {
		// Only a STANDBY target, in any case, counts as remote; a null target counts as local.
		if (arch.target != null && arch.target.equalsIgnoreCase(STANDBY))
			return true;
		else
			return false;
	}

	protected boolean isRecoveryFileDest(LogArchiveDestStruct arch) {
		if (arch.destination != null
				&& arch.destination.equals(USE_DB_RECOVERY_FILE_DEST))
			return true;
		else
			return false;
	}

	protected String getQuotaForDisplay(LogArchiveDestStruct arch) {
		String ret = null;
		// Quota does not apply to remote destinations or to the recovery file area, so the cell
		// shows "n/a".
		if (isRemoteDest(arch) || isRecoveryFileDest(arch))
			ret = "n/a";
		else
			ret = arch.quota;

		return ret;
	}

	/*
	 * Set the # of rows by skipping empty destinations at the end of the list
	 */
	public void initVisibleRowCount() {
		if (ds == null)
			visibleRowCount = 0;
		else {
			visibleRowCount = ds.length;
			while (visibleRowCount > 0) {
				// A null destination here throws, so every entry must hold at least an empty
				// string.
				if (ds[visibleRowCount - 1].destination.equals(""))
					visibleRowCount--;
				else
					break;
			}
		}
	}

	/**
	 * Determines number of rows in table
	 * 
	 * @return an integer representing the number of rows in the table
	 */
	public int getRowCount() {
		return visibleRowCount;
	}

	/**
	 * Determines nubmer of columns in table
	 * 
	 * @return an integer representing the number of columns in a row
	 */
	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * Returns true if a cell is locked.
	 */
	public boolean isReadOnly(int rowIndex, int colIndex) {
		boolean cellLock = true;
		switch (colIndex) {
		case 0:
			cellLock = true; // Row # is never editable
			break;
		case 1:
			cellLock = isReadOnly;
			break;
		case 2: // Quota
			if (versionForArchive >= 90) {
				// Quota is editable only from version 90, and only for local destinations that are
				// not the recovery file area.
				if (isRemoteDest(ds[rowIndex]) || isRecoveryFileDest(ds[rowIndex]))
					cellLock = true;
				else
					cellLock = isReadOnly;
			} else
				cellLock = true;
			break;
		case 3: // Status or Type
			cellLock = true;
			break;
		case 4: // Type
			cellLock = true;
			break;
		}
		return cellLock;
	}

	/*
	 * A function to set elements of the UI tabular datasource object.
	 * 
	 * @precondition The new element object is the appropriate datatype.
	 * @postcondition The given element of the targetted datasource is of the
	 * new value, if the cell is editable.
	 */
	public void setDataAt(int row, int col, Object datum) {
		// Only rows past the end of ds are ignored; writes to locked cells are dropped silently.
		if (row >= ds.length)
			return;
		switch (col) {
		case 1: // Log Destination String
			if (!isReadOnly(row, col)) {
				ds[row].destination = (String) datum;
			}
			break;
		case 2: // Log Quota
			if (!isReadOnly(row, col)) {
				ds[row].quota = (String) datum;
			}
			break;
		}
	}

	/**
	 * Limits the input length of the row number, destination and quota
	 * columns
	 */
	public int getMaximumLength(int col) {
		// A destination takes up to 60 characters, a row number 3, and a quota 10 (version 90 on).
		if (col == 1) {
			return 60;
		} else if (col == 0)
			return 3;
		else if (col == 2 && versionForArchive >= 90)
			return 10;
		else
			return super.getMaximumLength(col);
	}
}
