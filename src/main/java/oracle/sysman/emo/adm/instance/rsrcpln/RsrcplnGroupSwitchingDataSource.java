/*
 * Backs an editable table of plan directives for consumer-group switching, with one row per
 * directive object in the vector it is given. Whether the bean reports a pre-10 database decides
 * the column layout: with pre-10, the switch-back-after-call column is dropped and the later
 * columns move left by one. Cell reads and writes go straight to each directive's fields. Action
 * values are converted between stored values and localized display strings through the bean's
 * resource strings. Sorting reorders the bean's selected directives with a comparator for each
 * column, then points the table back at the bean's selected groups.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.BooleanComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.IntegerComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

public class RsrcplnGroupSwitchingDataSource extends AbstractTwoDDataSource
{
	// constants:
	private static final int GROUP_COL = 0;
	private static final int EXEC_TIME_COL = 1;
	/**
	 * This index stays 2 even for pre-10 databases, where the action column also becomes 2, so
	 * every branch that tests it also checks !m_isPre10 so that index 2 means the action column
	 * there.
	 */
	private static final int USE_TIME_IN_CALL_COL = 2;
	/**
	 * These three are not final because the constructor lowers each by one for pre-10 databases,
	 * so every column lookup depends on construction having finished.
	 */
	private int ACTION_TO_TAKE_COL = 3;
	private int USE_ESTIMATE_COL = 4;
	private int NUM_COLUMNS = 5;
	// member variables:
	RsrcplnGroupSwitchingBean m_bean = null;
	/**
	 * When true, every cell is read-only and every column reports sorting status 0.
	 */
	private boolean m_viewOnly = false;

	// for sorting management:
	private int[] sortingStatus = null;
	private BaseComparator[] columnComparator = null;
	/**
	 * Stays -1 until the first call to sort.
	 */
	private int sortedColumnIndex = -1;
	private boolean sortedColumnAscending = true;

	// member variables:
	// table data:
	private Vector m_tableData = new Vector();
	// group information (for autosuggested values):
	private Vector m_availGroups = new Vector();

	// member variables:
	private boolean m_isPre10 = true;


	public RsrcplnGroupSwitchingDataSource(Vector directives, RsrcplnGroupSwitchingBean bean)
	{
		super();

		m_bean = bean;
		// The bean and the version flag must be set before the sort setup below, because
		// getColumnNames reads both to size the status and comparator arrays (5 columns, or 4 for
		// pre-10).
		m_isPre10 = bean.getDbVersionPre10();
		if (m_isPre10)
		{
			ACTION_TO_TAKE_COL = 2;
			USE_ESTIMATE_COL = 3;
			NUM_COLUMNS = 4;
		}
		setDirectives(directives);

		initializeColumnSortStatus();
		setColumnComparators();

	}

	/**
	 * get* methods:
	 */

	public String[] getEnumValues(int col)
	{
		if (m_isPre10)
			return getEnumValuesPre10(col);
		else
			return getEnumValues10(col);
	}


	public String[] getEnumValuesPre10(int col)
	{
		String[] values = null;
		int numVals;
		int index;

		// Only the action column offers a fixed list of choices; every other column gets null.
		if (ACTION_TO_TAKE_COL != col) return null;

		Vector availGroups = getAvailGroups();

		// build the return array of values here from the available groups
		numVals = availGroups.size() + 1;
		// The list holds a blank entry followed by one formatted entry per available group, so two
		// groups give three entries.
		values = new String[numVals];
		index = 0;
		values[index] = new String(); 
		index++;
		Enumeration en;
		for (en = availGroups.elements(); en.hasMoreElements(); index++)
		{
			values[index] = convertActionSQL2String((String)en.nextElement());
		}

		return values;
	}


	public String[] getEnumValues10(int col)
	{
		String[] values = null;
		int numVals;
		int index;

		if (ACTION_TO_TAKE_COL != col) return null;

		Vector availGroups = getAvailGroups();

		// build the return array of values here from the available groups
		numVals = availGroups.size() + 3;
		// The list holds a blank entry, kill session, cancel SQL, then one entry per group, so two
		// groups give five entries.
		values = new String[numVals];
		index = 0;
		values[index] = new String(); 
		index++;
		values[index] = convertActionSQL2String("KILL_SESSION"); 
		index++;
		values[index] = convertActionSQL2String("CANCEL_SQL"); 
		index++;
		Enumeration en;
		for (en = availGroups.elements(); en.hasMoreElements(); index++)
		{
			values[index] = convertActionSQL2String((String)en.nextElement());
		}

		return values;
	}

	/**
	 * set* methods:
	 */

	public void setAvailGroups(Vector availGroups)
	{
		// Both action conversions match against this list, so a group picked before it is set is
		// stored as null.
		m_availGroups = availGroups;
	}


	public Vector getAvailGroups()
	{
		return m_availGroups;
	}

	
	public void setDirectives(Vector directives)
	{
		// The caller's vector is kept as is, so removeRowAt and setDataAt change it in place.
		m_tableData = directives;
	}


	/** JTI methods:
	 */

	public int getColumnCount()
	{
		return getColumnNames().length;
	}


	public int getColumnType(int c)
	{
		// Columns that match no branch fall back to type 0.
		int type = 0;

		if (GROUP_COL == c)
		{
			type = 0;
		}
		else if (EXEC_TIME_COL == c)
		{
			type = 1;
		}
		else if (!m_isPre10 && USE_TIME_IN_CALL_COL == c)
		{
			type = 3;
		}
		else if (ACTION_TO_TAKE_COL == c)
		{
			type = 4;
		}
		else if (USE_ESTIMATE_COL == c)
		{
			type = 3;
		}

		return type;
	}


	public String[] getColumnNames()
	{
		int numCols = NUM_COLUMNS;
		String[] names = new String[numCols];

		// The array length follows NUM_COLUMNS; for pre-10 the estimate column lands at index 3.
		names[GROUP_COL] = m_bean.getString("GROUP");
		if (m_isPre10)
		{
			names[EXEC_TIME_COL] = m_bean.getString("EXEC_TIME_IN_GROUP");
			names[ACTION_TO_TAKE_COL] = m_bean.getString("SWITCH_TO_GROUP");
		}
		else
		{
			names[EXEC_TIME_COL] = m_bean.getString("MAX_EXEC_TIME");
			names[USE_TIME_IN_CALL_COL] = m_bean.getString("SWITCH_BACK_AFTER_CALL");
			names[ACTION_TO_TAKE_COL] = m_bean.getString("ACTION_TO_TAKE");
		}
		names[USE_ESTIMATE_COL] = m_bean.getString("USE_ESTIMATE_QUESTION");

		return names;
	}


	public boolean getViewOnly()
	{
		return m_viewOnly;
	}


	public void setViewOnly(boolean state)
	{
		m_viewOnly = state;
	}


	public int getRowCount()
	{
		return m_tableData.size();
	}


	/**
	 * Get the checkbox names of the boolean columns, one per row:
	 */
	public Vector getCheckboxNames()
	{
		Vector checkboxNames = new Vector();

    	addColumnCheckboxNames(checkboxNames, USE_ESTIMATE_COL);
    	addColumnCheckboxNames(checkboxNames, USE_TIME_IN_CALL_COL);

		return checkboxNames;
	}
	
	
	private void addColumnCheckboxNames(Vector checkboxNames, int colNum)
	{
		int rows = getRowCount();

    	for (int i = 0; i < rows; i++)
		{
			// Names take the form table:column:row, so column 4, row 0 gives
			// "groupSwitchingTable:4:0".
			checkboxNames.addElement("groupSwitchingTable" + ":" + colNum + ":" + i);
    	}
    }

	
	public Object getDataAt(int row, int col)
	{
		// The row must be in range; unlike setDataAt, no bounds check is made here.
		RsrcplnDirectiveAttributes attr = (RsrcplnDirectiveAttributes)m_tableData.get(row);

		Object dataO = null;

		if (GROUP_COL == col)
		{
			dataO = attr.group_or_subplan;
		}
		else if (EXEC_TIME_COL == col)
		{
			dataO = attr.getIntAsString(attr.switch_time);
		}
		else if (!m_isPre10 && USE_TIME_IN_CALL_COL == col)
		{
			dataO = attr.use_time_in_call;
		}
		else if (ACTION_TO_TAKE_COL == col)
		{
			dataO = getActionToTake(attr);
		}
		else if (USE_ESTIMATE_COL == col)
		{
			dataO = attr.switch_estimate;
		}

		return dataO;
	}


	public void setDataAt(int row, int col, Object data)
	{
		// Rows past the end are ignored: row 3 of a 3-row table gives 4 > 3 and returns.
		if (row+1 > getRowCount()) return;

		RsrcplnDirectiveAttributes attr = (RsrcplnDirectiveAttributes)m_tableData.get(row);

		if (GROUP_COL == col)
		{
			attr.group_or_subplan = (String)data;
		}
		else if (EXEC_TIME_COL == col)
		{
			attr.switch_time = attr.getStringAsInt((String)data);
		}
		else if (!m_isPre10 && USE_TIME_IN_CALL_COL == col)
		{
			attr.use_time_in_call = getBooleanData((String)data);
		}
		else if (ACTION_TO_TAKE_COL == col)
		{
			setActionToTake(attr, (String)(data));
		}
		else if (USE_ESTIMATE_COL == col)
		{
			attr.switch_estimate = getBooleanData((String)data);
		}
	}



	/**
	 * private methods:
	 */


	private void setActionToTake(RsrcplnDirectiveAttributes attr, String newVal)
	{
		if (null == attr) return;
		// A null value is treated as empty, which converts to a null stored action and so clears
		// it.
		if (null == newVal) newVal = new String();

		String dbVal = convertString2ActionSQL(newVal);
		attr.switch_group = dbVal;
	}


	private Object getActionToTake(RsrcplnDirectiveAttributes attr)
	{
		String strVal = convertActionSQL2String(attr.switch_group);
		if (null == strVal) strVal = new String();

		return ((Object)strVal);
	}


	private String convertString2ActionSQL(String strVal)
	{
		String dbVal = null;

		// in case nothing's changed:
		if (null == strVal || 0 == strVal.length()) return dbVal;

		// The display string is mapped back by rendering each candidate stored value and
		// comparing: kill session first, then cancel SQL, then each available group in order. The
		// first match wins, and text that matches nothing gives null.
		dbVal = "KILL_SESSION";
		if (strVal.equals(convertActionSQL2String(dbVal)))
		{
			return dbVal;
		}
		dbVal = "CANCEL_SQL";
		if (strVal.equals(convertActionSQL2String(dbVal)))
		{
			return dbVal;
		}
		// otherwise, it's a group name
		dbVal = null;
		// The comparison goes through the same formatting as the display, so it only matches while
		// SWITCH_TO_GROUP_FMT is unchanged between rendering and posting.
		for (Enumeration en = getAvailGroups().elements(); en.hasMoreElements();)
		{
			String groupName = (String)en.nextElement();
			if (strVal.equals(convertActionSQL2String(groupName)))
			{
				dbVal = groupName;
				break;
			}
		}

		return dbVal;
	}


	private String convertActionSQL2String(String dbVal)
	{
		String strVal = new String();

		// in case nothing's changed:
		if (null == dbVal || 0 == dbVal.length()) return strVal;

		if (dbVal.equals("KILL_SESSION"))
		{
			strVal = m_bean.getString("KILL_SESSION");
		}
		else if (dbVal.equals("CANCEL_SQL"))
		{
			strVal = m_bean.getString("CANCEL_SQL");
		}
		else	// group names
		{
			// Group names are placed into the localized pattern as its single argument {0}.
			MessageFormat format = new MessageFormat(m_bean.getString("SWITCH_TO_GROUP_FMT"));
			Object args[] = new Object[1];
			args[0] = dbVal;
			strVal = format.format(args);
		}

		return strVal;
	}


	// a checked checkbox posts the value "on"
    private Boolean getBooleanData(String val)
    {
        // Only the exact string "on" gives true; val must be non-null, or equals throws.
        Boolean ret = new Boolean(false);
        if(val.equals("on"))
        {
            
            ret = new Boolean(true);
        }
        return ret;
    }
 

	public void removeRowAt(int row)
	{
		m_tableData.removeElementAt(row);
	}


	public boolean isReadOnly(int row, int col)
	{
		// The group column is always read-only; view-only mode makes every cell read-only.
		boolean readOnly = (GROUP_COL == col);

		if(getViewOnly())
			readOnly = true;

		return readOnly;
	}


	/**
	 * Methods related to column sort management:
	 */

	/**
	 * This array of comparators is used to sort the database
	 * rows according to the various columns data in a
	 * brute force manner:
	 */
	protected void setColumnComparators()
	{
		int numCols = getColumnCount();
		columnComparator = new BaseComparator[numCols];
		BaseComparator comp = null;

		// A comparator is picked by each column's data kind, and the integer arguments are passed
		// on as given. For pre-10, index 2 gets the action comparator because of the version
		// guard.
		for (int col = 0; col < numCols; col++)
		{
			if (GROUP_COL == col)
			{
				comp = new StringComparator(col);
			}
			else if (EXEC_TIME_COL == col)
			{
				comp = new IntegerComparator(13);
			}
			else if (!m_isPre10 && USE_TIME_IN_CALL_COL == col)
			{
				comp = new BooleanComparator(23);
			}
			else if (ACTION_TO_TAKE_COL == col)
			{
				comp = new StringComparator(12);
			}
			else if (USE_ESTIMATE_COL == col)
			{
				comp = new BooleanComparator(14);
			}

			columnComparator[col] = comp;
		}

		return;
	}


	/**
	 * Sort this table's rows by the specified column:
	 */
	public void sort(int columnIndex, boolean ascending)
	{
		// The bean's selected directives are sorted in place, not m_tableData, and the table is
		// afterwards pointed at the bean's selected groups.
		Vector currSelDirs = m_bean.getSelDirectives();

		// set this object in it's proper state:
		columnComparator[columnIndex].setAscending(ascending);

		/**
		 * Now do it: use a brute force sort of any column in the database:
		 */
		Collections.sort(currSelDirs, columnComparator[columnIndex]);
		
		// now remember that we sorted this column:
		sortedColumnIndex = columnIndex;
		sortedColumnAscending = ascending;

		//set the sorting status (1: not sorted, 2: ascending, 3: descending):
		for (int i = 0; i < sortingStatus.length; i++)
		{
			sortingStatus[i] = 1;
		}
		// Only the sorted column is marked; for example, sort(1, false) on five columns leaves [1,
		// 3, 1, 1, 1].
		sortingStatus[columnIndex] =
			(ascending ?
			 		2
					: 3);

		// assignment to assure type, just in case: use the original selected list:
		m_tableData = m_bean.getSelGroups();

		return;
	}


	/**
	 * Initialize the column sorting status of every column
	 * to "not sorted yet":
	 */
	protected void initializeColumnSortStatus()
	{
		// The size comes from the column names, so the version layout must already be fixed.
		int numCols = getColumnNames().length;
		sortingStatus = new int[numCols];

		for (int i = 0; i < numCols; i++)
		{
			sortingStatus[i] = 1;
		}
		return;
	}


	/**
	 * Return the column's sorting status; in view only mode
	 * the default status (0) is returned:
	 */
	public int getColumnSortingStatus(int columnIndex)
	{
		// columnIndex must lie within the array set up at construction.
		int colStatus = sortingStatus[columnIndex];

		if (getViewOnly())
			colStatus = 0;

		return colStatus;
	}


}
