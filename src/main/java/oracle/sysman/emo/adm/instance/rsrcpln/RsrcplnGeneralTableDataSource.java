package oracle.sysman.emo.adm.instance.rsrcpln;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.IntegerComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 * Column layout is the group or sub plan, then N CPU levels with N from 1 to 8, then private
 * memory target and undo quota; with N = 3 the columns are 0, 1-3, 4, 5, which is MIN_NUM_COLUMNS
 * + N - 1 = 6 columns.
 */
public class RsrcplnGeneralTableDataSource extends AbstractTwoDDataSource {

	//Vector of resource plans and status  
	Vector m_selGrpsPlns = null;
	private static final int GROUP_SUBPLAN_COL = 0;
	private static final int FIRST_CPU_COL = 1;
	private static final int PRIVATE_MEMORY_TARGET_COL = 2;
	private static final int UNDO_QUOTA_COL = 3;
	private static final int MIN_NUM_COLUMNS = 4;
	private static final int MAX_NUM_CPU_COLS = 8;
	private RsrcplnGeneralTableBean m_bean = null;
	private boolean m_bViewOnly = false;
  	private int[] sortingStatus = null;
	private BaseComparator[] columnComparator = null;
	private int sortedColumnIndex = -1;
	private boolean sortedColumnAscending = true;
	private Vector m_vDirectives = new Vector();

	public RsrcplnGeneralTableDataSource(Vector vDirectives, RsrcplnGeneralTableBean bean) {
		super();
		setDirectives(vDirectives);
		m_bean = bean;

 		/*
     * allocate space for the column information and default the status
     * of all the columns to not sorted.
     */
    initializeColumnSortStatus();

    // Set column comparators for sorting columns in the table
    setColumnComparators();
	}

	public void setDirectives(Vector vDirectives) {
		m_vDirectives = vDirectives;
	}
	
	public Vector getDirectives() {
		return m_vDirectives;
	}
	
	public int getColumnCount() {
		return getColumnNames().length;
	}

	public int getColumnType(int nColumn) {
		// 0 is the string type, 1 the integer type
		int nType = 0;
		int nPrivateMemoryTargetCol = GROUP_SUBPLAN_COL + getNumCPUCols();
		int nMaxCPUCol = nPrivateMemoryTargetCol;

		// Column 0 is text; every later column is reported as an integer.
		if (GROUP_SUBPLAN_COL < nColumn)
			nType = 1;
		
		return nType;
	}
	
	public String[] getColumnNames() {
		String[] strColumns = null;
	 	int nNumCPUCols = getNumCPUCols();

	 	strColumns = new String[MIN_NUM_COLUMNS+nNumCPUCols-1];

		strColumns[GROUP_SUBPLAN_COL] = m_bean.getString("GROUP_SUBPLAN");
		for (int nIndex = 0; nIndex < nNumCPUCols; ++nIndex) {
			String strCpuName = null;
			Object[] args = new Object[1];
			args[0] = new String("");
			// The level number is appended only when there is more than one CPU column, so one
			// column is labeled without a suffix and three are labeled " 1", " 2", " 3".
			if (1 < nNumCPUCols) {
				String strDot = new String(" ");
				args[0] = strDot + Integer.toString(nIndex+1);
			}

			MessageFormat mfMessage = null;
			mfMessage = new MessageFormat(m_bean.getString("CPU_LEVEL"));
			strCpuName = mfMessage.format(args);

			strColumns[FIRST_CPU_COL+nIndex] = strCpuName;
		}

		// Private Memory Target
		int nPrivateMemoryTargetCol = PRIVATE_MEMORY_TARGET_COL + nNumCPUCols - 1;
		strColumns[nPrivateMemoryTargetCol] = m_bean.getString("GROUP_PRIVATE_MEMORY_TARGET");
		// Limit Undo
		nPrivateMemoryTargetCol = nPrivateMemoryTargetCol  + 1;
		strColumns[nPrivateMemoryTargetCol] = m_bean.getString("GROUP_UNDO_QUOTA");
		
		return strColumns;
	}

	private int getNumCPUCols() {
		// At least one CPU column is always shown, even when no level has a non-zero value.
		int nNumCPUCols = Math.max(1, getNumNonZeroCPUCols());
		return nNumCPUCols;
	}

	private int getNumNonZeroCPUCols () {
		int nNumCPUCols = 0;
		if (null == m_bean) {
			return nNumCPUCols;
		} 
		nNumCPUCols = m_bean.getNumNonZeroCPUCols();
		
		return nNumCPUCols;
	}

	public int getColumnSortingStatus(int nColumn) {
		int nSortingStatus = sortingStatus[nColumn];

		// If viewing the table, disable column sorting.
		if (getViewOnly()) {
			nSortingStatus = 0;
		}

		return nSortingStatus;
	}
	
	public int getRowCount() {
		return m_vDirectives.size();
	}

	public String[] getEnumValues(int nColumn) {
		String[] strValues = new String[2];
		strValues[0] = new String("DEFAULT_DIRECTIVE");
		return strValues;
	}

	public void setGrpsPlns(Vector vGrpsPlns) {
		m_selGrpsPlns = vGrpsPlns;
	}
	
	public Object getDataAt(int nRow, int nColumn) {
		RsrcplnDirectiveAttributes directive = (RsrcplnDirectiveAttributes)m_vDirectives.get(nRow);
		Object obj = null;
		// number of CPU columns beyond the first one
		int nExtraCPUCols = getNumCPUCols() - 1;

		if (GROUP_SUBPLAN_COL == nColumn) {
			obj = directive.group_or_subplan;
		} else if (FIRST_CPU_COL <= nColumn && FIRST_CPU_COL + nExtraCPUCols >= nColumn) {
			switch (nColumn-FIRST_CPU_COL) {
			case 0:
				obj = directive.getIntAsString(directive.cpu_p1);
				break;
			case 1:
				obj = directive.getIntAsString(directive.cpu_p2);
				break;
			case 2:
				obj = directive.getIntAsString(directive.cpu_p3);
				break;
			case 3:
				obj = directive.getIntAsString(directive.cpu_p4);
				break;
			case 4:
				obj = directive.getIntAsString(directive.cpu_p5);
				break;
			case 5:
				obj = directive.getIntAsString(directive.cpu_p6);
				break;
			case 6:
				obj = directive.getIntAsString(directive.cpu_p7);
				break;
			case 7:
				obj = directive.getIntAsString(directive.cpu_p8);
				break;
			default:
				obj = directive.getIntAsString(directive.cpu_p1);
			}
			
		} 
		else if (PRIVATE_MEMORY_TARGET_COL + nExtraCPUCols == nColumn) {
			obj = directive.getIntAsPctObject(directive.private_memory_target);
		} 
		else if (UNDO_QUOTA_COL + nExtraCPUCols == nColumn) {
			obj = directive.getIntAsPctObject(directive.undo_quota);
		}

		return obj;
	}
	
	public void setDataAt(int nRow, int nColumn, Object value) {
		// return if requesting a row not in list
	 	if (nRow+1 > getRowCount())
	 		return;
	 		
		RsrcplnDirectiveAttributes directive = null;
		// number of CPU columns beyond the first one
		int nExtraCPUCols = getNumCPUCols() - 1;
		directive = (RsrcplnDirectiveAttributes)m_vDirectives.get(nRow);
		
		if (GROUP_SUBPLAN_COL == nColumn) {
			directive.group_or_subplan = (String)value;
		} else if (FIRST_CPU_COL <= nColumn && FIRST_CPU_COL + nExtraCPUCols >= nColumn) {
			switch (nColumn-FIRST_CPU_COL) {
				case 0:
					directive.cpu_p1 = cpuObjectAsInt(value);
					break;
				case 1:
					directive.cpu_p2 = cpuObjectAsInt(value);
					break;
				case 2:
					directive.cpu_p3 = cpuObjectAsInt(value);
					break;
				case 3:
					directive.cpu_p4 = cpuObjectAsInt(value);
					break;
				case 4:
					directive.cpu_p5 = cpuObjectAsInt(value);
					break;
				case 5:
					directive.cpu_p6 = cpuObjectAsInt(value);
					break;
				case 6:
					directive.cpu_p7 = cpuObjectAsInt(value);
					break;
				case 7:
					directive.cpu_p8 = cpuObjectAsInt(value);
					break;
				default:
					directive.cpu_p1 = cpuObjectAsInt(value);
					break;
			}
		} 
		else if (PRIVATE_MEMORY_TARGET_COL + nExtraCPUCols == nColumn) {
			directive.private_memory_target = directive.getPctStringAsInt((String)value);
		} 
		else if (UNDO_QUOTA_COL + nExtraCPUCols == nColumn) {
			directive.undo_quota = directive.getPctStringAsInt((String)value);
		}
	}

	private int cpuObjectAsInt(Object value) { 
		int nCpu = 0;
		if (null != value && value instanceof String) { 
			String strCpu = (String)value;
			// An empty string means 0; non-numeric text throws NumberFormatException.
			if (0 != strCpu.length())
				nCpu = Integer.parseInt(strCpu);
		}
		
		return nCpu;
	}

	public void removeRowAt(int nRow) {
		m_vDirectives.removeElementAt(nRow);
	}
	
	public boolean getViewOnly() {
		return m_bViewOnly;
	}
	public void setViewOnly(boolean bViewOnly) {
		m_bViewOnly = bViewOnly;
	}
	
	public boolean isReadOnly(int nRow, int nColumn) {
		boolean bIsReadonly = false;
		
		if (GROUP_SUBPLAN_COL == nColumn)
			bIsReadonly = true;
			
		if (getViewOnly())
			bIsReadonly = true;
		
		return bIsReadonly;
  }

    /**
   * Sets up the array of comparators to be used when sorting the columns
   * in the table.  This array has room for 11 columns.
   */
	protected void setColumnComparators() {
		// The 11 slots are the widest layout, 1 + 8 CPU + 2 columns.
		int numberOfColumns = 11;

		this.columnComparator = new BaseComparator[ numberOfColumns ];

		BaseComparator comparator = null;

		for  (int index=0; index < numberOfColumns; index++) {
			// The group/subplan column holds strings and uses the StringComparator;
			// all other columns hold numeric values and use the IntegerComparator.
			if (GROUP_SUBPLAN_COL == index) {
					comparator = new StringComparator( index );
			} else {
				comparator = new IntegerComparator( index );
			}

			this.columnComparator[ index ] = comparator;
		}
 	} 

  	public void sort( int column, boolean ascending ) {
 		int numCpuCols = getNumCPUCols();
 		int nMaxCPUCol = FIRST_CPU_COL + getNumCPUCols() - 1;
	    // columns after the CPU columns map past the unused CPU comparator slots
	    int nShiftedCol = column;
	    // The comparators are laid out for all 8 CPU columns, so later columns are shifted; with N
	    // = 3, column 4 uses slot 4 + 5 = 9.
	    if (column > nMaxCPUCol) 
	    	nShiftedCol += 8 - numCpuCols;
	    
		BaseComparator comparator = this.columnComparator[ nShiftedCol ];

		comparator.setAscending( ascending );
		Collections.sort( m_vDirectives, comparator );

		// Save off the sorting information.
		this.sortedColumnIndex = column;
		this.sortedColumnAscending = ascending;

		/*
		 * Show all of the columns as not sorted except the column that
		 * was just sorted.
		 */
		for (int nCol = 0; nCol < sortingStatus.length; nCol++) {
			// The status values are 1 for unsorted, 2 for ascending and 3 for descending.
			sortingStatus[nCol] = 1;
		}

		/*
		 * set the status of the sorted column according to the order
		 * in which it was sorted.
		 */
		sortingStatus[column] = 
	    (ascending ? 2 : 3);
	}

	/**
	 * allocate space for the column information and default the status
	 * of all the columns to not sorted.
	 */
	protected void initializeColumnSortStatus() {
		int numColumns = 11;

		sortingStatus = new int[numColumns];
		for (int nCol = 0; nCol < numColumns; nCol++) {
			this.sortingStatus[nCol] = 1;	
		}
	}

	public int getMaximumLength(int nColumn) {
		int nMaxLength = super.getMaximumLength(nColumn);
		// Every column except the group or sub plan accepts input of at most 3 characters.
		if (0 < nColumn) {
			nMaxLength = 3;
		}
		return nMaxLength;
	}
}
