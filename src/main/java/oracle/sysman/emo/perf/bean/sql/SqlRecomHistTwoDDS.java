/*
 * Presents a list of StatementResults as a seven-column table of plan hash, task name, owner,
 * scope, completion time and two ids; rows follow the list's current order. sort reorders that
 * same list in place with one reusable RowComparator and records a sorting status for each column.
 * The constructor calls initSorting, so a new table starts ordered by completion time, latest
 * first. Column names come from the DBMsg bundle on first use and are then cached.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.perf.bean.sqlt.StatementResults;

public class SqlRecomHistTwoDDS extends AbstractTwoDDataSource
{
	private ArrayList m_tunedSqlList;
  
	private String[] m_columnNames = null;

	/**
	 * Column indexes used by getDataAt, getColumnType, the sorting code and the hiding rules in
	 * SqlRecomHistTableUIDS.
	 */
	protected static final int PLAN_HASH_VALUE_COLUMN 	= 0;

	protected static final int TASK_OWNER_COLUMN 		= 2;
	protected static final int TASK_NAME_COLUMN 		= 1;
	protected static final int TASK_SCOPE_COLUMN 		= 3;
	protected static final int TASK_COMPLETION_COLUMN 	= 4;
	protected static final int OBJECT_ID_COLUMN 		= 5;
	protected static final int TASK_ID_COLUMN 			= 6;
	

  protected RowComparator m_rowComparator;
  /**
   * Holds one entry per column: 1 for columns not sorted on, 2 for ascending and 3 for descending,
   * as set by sort.
   */
  protected int[] m_sortingStatus;


  private static final int TABLE_COLUMN_NUMBER = 7;
  
  /**
   * The list is kept by reference and sorted right away, so the caller's list is reordered too.
   */
  public SqlRecomHistTwoDDS(ArrayList tunedSqlList)
  {
    m_tunedSqlList = tunedSqlList;
    initSorting();
  }

  /**
   * Returns the number of columns
   */
  public int getColumnCount()
  {
    // Always 7, the length of the cached names array.
    return getColumnNames().length;
  }

  public int getColumnType(int col) {
	  
	  int type;
	  
	  switch (col) {
	  	case PLAN_HASH_VALUE_COLUMN:
	  	case OBJECT_ID_COLUMN:
	  	case TASK_ID_COLUMN:
	  		type = 1;
	  		break;
	  
	  	case TASK_NAME_COLUMN:
	  	case TASK_OWNER_COLUMN:	  		
	  	case TASK_SCOPE_COLUMN:
	  		type = 0;
	  		break;
	  		
	  	case TASK_COMPLETION_COLUMN:
	  		type = 2;
	  		break;
	  		
	  	default:
	  		type = 0;
	  		break;
	  }

	  
    return type;
  }

  /**
   * Returns the names of the columns
   */
  public String[] getColumnNames()
  {
	  // The locale of the first call fixes the names, because later calls return the cached array.
	  if (m_columnNames == null) {
		  
		m_columnNames = new String[TABLE_COLUMN_NUMBER];  

		ResourceBundle messageBundle = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());

		// TABLE_COLUMN_NUMBER columns
		int index = 0;

		m_columnNames[index++] = messageBundle.getString("PLAN_HASH_VALUE");

		m_columnNames[index++] = messageBundle.getString("ADVISOR_TASK_NAME");
		
		m_columnNames[index++] = messageBundle.getString("ADVISOR_TASK_OWNER");
		
		m_columnNames[index++] = messageBundle.getString("ADVISOR_TASK_SCOPE");
		
		m_columnNames[index++] = messageBundle.getString("TASK_COMPLETION");
		
		m_columnNames[index++] = "Task ID";
		
		m_columnNames[index++] = "Object ID";
        
 	  }
 	  return m_columnNames; 
  }
  

  public int getRowCount() {
	  int count = 0; 
	  if (m_tunedSqlList != null) {
		  count = m_tunedSqlList.size();
	  }
	return count;
  }
  
  /**
   * Returns null for a null or empty list. For a non-empty list, a row out of range throws.
   */
  public StatementResults getStatementResultsAt(int row) {
	  
	  StatementResults stmtResults = null;
	  if (m_tunedSqlList != null && m_tunedSqlList.size()>0) {
		  stmtResults = (StatementResults)m_tunedSqlList.get(row);
	  }
	  return stmtResults;
  }
  
  public Object getDataAt(int row, int col) 
  {

	  Object value;
	  
	  if (m_tunedSqlList == null || m_tunedSqlList.size()==0) {
		  value = null;
	  }
	  else {
		  StatementResults stmtResults = (StatementResults)m_tunedSqlList.get(row);
  
		  switch (col)
		  {
			case PLAN_HASH_VALUE_COLUMN:
				value = stmtResults.getPlanHashValue();
				break;

			case TASK_OWNER_COLUMN:
				value = stmtResults.getTaskOwner();
				break;
			case TASK_NAME_COLUMN:
				String taskName = null;
				// Any exception from getTaskName is swallowed, and the cell then shows null.
				try {
					taskName = stmtResults.getTaskName();				
				}
				catch (Exception exc) {
					//ignore
				}
				value = taskName;
				break;
			case TASK_SCOPE_COLUMN:
				value = "";
				break;
			case TASK_COMPLETION_COLUMN:
				// The timestamp is formatted in the locale's medium date and time style; a missing
				// timestamp becomes an empty string.
				Timestamp ts = stmtResults.getExecutionEndTimestamp();
				if (ts != null) {
					DateFormat df = DateFormat.getDateTimeInstance(
										 DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
			
					value = df.format(ts);
				}
				else {
					value = "";
				}
				break;
			case TASK_ID_COLUMN:
				value = new Integer(stmtResults.getTaskId());
				break;
			case OBJECT_ID_COLUMN:
				value = new Integer(stmtResults.getObjectId());
				break;	
	  
			default:
				value = null;
		  }
	  }
	  return value;
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    return m_sortingStatus[columnIndex];
  }

  /**
   * Lists with fewer than two rows are left untouched, and the sorting status is not updated
   * either.
   */
  public void sort(int columnIndex, boolean ascending) 
  {
	  if (m_tunedSqlList == null || m_tunedSqlList.size()<2) {
		  return;
	  }
    RowComparator rowComparator = getRowComparator(columnIndex, ascending);
    Collections.sort(m_tunedSqlList, rowComparator);
    
    for (int j = 0; j < m_sortingStatus.length; j++)
    {
      m_sortingStatus[j] = 1;
    }
    // For example, sort(4, false) leaves the status array as [1,1,1,1,3,1,1].
    m_sortingStatus[columnIndex] = ascending ? 2 : 3;
  }

  /**
   * A single comparator is kept and reconfigured on every sort rather than rebuilt.
   */
  protected RowComparator getRowComparator(int columnIndex, boolean ascending)
  {
    if (m_rowComparator == null)
      m_rowComparator = new RowComparator(columnIndex, ascending);
    else
      m_rowComparator.setRowComparator(columnIndex, ascending);

    return m_rowComparator;
  }

  private class RowComparator implements Comparator
  {
    private int m_columnIndex;
    private boolean m_ascending;

    public RowComparator(int columnIndex, boolean ascending)
    {
      m_columnIndex = columnIndex;
      m_ascending = ascending;
    }

    public void setRowComparator(int columnIndex, boolean ascending)
    {
      m_columnIndex = columnIndex;
      m_ascending = ascending;
    }

    /**
     * Null rows sort last. Plan hashes compare as numbers, names and owners as strings, and
     * completion times as timestamps. Descending order swaps the operands instead of negating the
     * result.
     */
    public int compare(Object a, Object b)
    {
 	 	if (a == null && b == null) {
    	     	return 0;
    	} 
    	else if (a == null && b != null) {
    	    	return 1;
    	} 
    	else if (a != null && b == null) {
        	return -1;
    	}
 	 
      	StatementResults stmtResults1 = (StatementResults)a;
      	StatementResults stmtResults2 = (StatementResults)b;

      	int ret = 0;
      	
      	if (m_columnIndex == PLAN_HASH_VALUE_COLUMN) {
	 	    String planHashValue1 = stmtResults1.getPlanHashValue();
	 	    String planHashValue2 = stmtResults2.getPlanHashValue();
      		
	 	    // Parsing to long makes "9" sort before "10", which a string comparison would reverse.
	 	    // A non-numeric value throws NumberFormatException.
	 	    long pl1 = Long.valueOf(planHashValue1);
	 	    long pl2 = Long.valueOf(planHashValue2);
	 	    
      		if (m_ascending) {
	            ret = (pl1 > pl2) ? 1 :
	                  (pl1 < pl2) ? -1 : 0;
      		}
      		else {
	            ret = (pl2 > pl1) ? 1 :
                	  (pl2 < pl1) ? -1 : 0;
      		}
      	}      	
      	else if (m_columnIndex == TASK_OWNER_COLUMN  ||
      			 m_columnIndex == TASK_NAME_COLUMN) {
	 	    	Object compareVal1= null;
    		  	Object compareVal2 = null;
    		  	
    		  	if (m_columnIndex == TASK_OWNER_COLUMN) {
    		  		compareVal1 = stmtResults1.getTaskOwner(); 
    		  		compareVal2 = stmtResults2.getTaskOwner(); 
    		  	}
    		  	else {
    		  		try {
    		  			compareVal1 = stmtResults1.getTaskName();
    		  			compareVal2 = stmtResults2.getTaskName();
    		  		}
    		  		catch (Exception exc) {
    		  			//ignore
    		  		}
    		  	}

    		  	// If either name or owner is null, the pair counts as equal.
    		  	if (compareVal1 != null && compareVal2 != null) {	  			 
    		  		if (m_ascending) {
                		ret = ((String)compareVal1).compareTo(((String)compareVal2)); 
    		  		}
    		  		else {
                		ret = ((String)compareVal2).compareTo(((String)compareVal1));
    		  		}
    		  	}
    	}
      	else if (m_columnIndex == TASK_COMPLETION_COLUMN) {
	 	    Timestamp compareVal1 = stmtResults1.getExecutionEndTimestamp();
	 	    Timestamp compareVal2 = stmtResults2.getExecutionEndTimestamp();

    		// For example, a null time against a non-null time gives 1 - 0 = 1, so the null row
    		// goes after it in both directions.
    		if (compareVal1 == null || compareVal2 == null) {
                // Rows without an end timestamp sort after the others, whatever the direction.
                ret = (compareVal1 == null ? 1 : 0) - (compareVal2 == null ? 1 : 0);
    		}
    		else if (m_ascending) {
                ret = compareVal1.compareTo(compareVal2); 
    		}
    		else {
                ret = compareVal2.compareTo(compareVal1);
    		}
    	}
      	// Scope and id columns fall through with 0. Because Collections.sort is stable, sorting on
      	// them keeps the existing row order.
      	return ret;
    }

    /**
     * Two comparators are equal when they sort on the same column in the same direction.
     */
    public boolean equals(Object o)
    {
      if (!(o instanceof RowComparator))
      {
        return false;
      }

      RowComparator comparator = (RowComparator)o;

      return (comparator.m_columnIndex == m_columnIndex &&
              comparator.m_ascending == m_ascending);
    }
  }

  /**
   * Resets the sorting status and sorts the data by task completion time, latest first
   */
  protected void initSorting()
  {
    // Every column starts at 1. The sort that follows sets column 4 to 3, provided the list has at
    // least two rows.
    m_sortingStatus = new int[TABLE_COLUMN_NUMBER];
    for (int i = 0; i < TABLE_COLUMN_NUMBER; i++)
    {
      m_sortingStatus[i] = 1;
    }
    // sort: end time
    //
    sort(TASK_COMPLETION_COLUMN,false);
  }

}
