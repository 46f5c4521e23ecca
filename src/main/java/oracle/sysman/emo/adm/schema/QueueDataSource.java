/*
 * Supplies a read-only, two-column table of queue names for the UI. Each row is one owner.name
 * string: the first column shows it as is, and the second shows it through
 * BeanUtils.prepForDisplay. Rows come either from a caller's Vector or from refreshData, which
 * queries normal queues matching a name filter and records whether each queue's table is secure.
 * Sorting reorders the held Vector in place and records the sorted column, so setQueueNames can
 * reapply that order to a new list.
 */
package oracle.sysman.emo.adm.schema;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class QueueDataSource extends AbstractTwoDDataSource
{
	/**
	 * Type codes returned per column index by getColumnType; index 0 is the raw queue column, 1
	 * the display column.
	 */
	private final static int[] columnTypes = {0, 105};
    private final static String[] columnNames = {"QUEUE", "HIDDEN"};
    /**
     * Index of the column whose value goes through BeanUtils.prepForDisplay; any other index gets
     * the raw string.
     */
    private static short VALUE_COL = 1;

    // 1 = unsorted, 2 = ascending, 3 = descending
    private int[] sortingStatus = {1, 1};

    /**
     * One String per row; the Vector is held, not copied, so sorting also reorders the caller's
     * list.
     */
    private Vector
		m_queueNames = null;

	/**
	 * Maps each owner.name string read by refreshData to SECURE or NOT_SECURE.
	 */
	private HashMap
		m_isQueueSecure = null;

	public final Boolean
		SECURE = new Boolean(true),
		NOT_SECURE = new Boolean(false);

	static Class
		schedulesMsgClass;

    public QueueDataSource(Vector queueNames)
    {
        super();

        m_queueNames = queueNames;
    }

	public QueueDataSource(EMConnection connection, String filter)
	{
		refreshData(connection, filter);
	}


	public void setQueueNames(Vector queueNames)
	{
		this.m_queueNames = queueNames;
		// Reapplies the last sort so the new list keeps the order the user chose.
		resort();
	}

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getColumnType(int columnIndex)
    {
        return columnTypes[columnIndex];
    }

    public String[] getColumnNames()
    {
        // Loads the message bundle class once and caches it in the static field, then resolves
        // each column key in the current locale; an empty key stays empty and is not looked up.
        ResourceBundle rsc = ResourceBundle.getBundle(((schedulesMsgClass == null) ? (schedulesMsgClass = classForName("oracle.sysman.db.rsc.inst.SchedulesMsg")) : schedulesMsgClass).getName(), getLocale());

        String[] resolvedColumnNames = new String[columnNames.length];
        for(int i=0;i<columnNames.length;i++)
        {
            if(columnNames[i].equals(""))
                resolvedColumnNames[i] = "";
            else
                resolvedColumnNames[i] = rsc.getString(columnNames[i]);
        }
        return resolvedColumnNames;
    }

    public int getColumnSortingStatus(int columnIndex)
    {
        return sortingStatus[columnIndex];
    }

    public int getRowCount()
    {
        return m_queueNames.size();
    }

    public Object getDataAt(int rowIndex, int columnIndex)
    {
        String _data = (String) m_queueNames.elementAt(rowIndex);
        if(columnIndex == VALUE_COL)
            return BeanUtils.prepForDisplay(_data);
        return _data;
    }

    public void setDataAt(int rowIndex, int columnIndex, Object element)
    {
        // The column index is ignored, so the whole row string is replaced.
        m_queueNames.setElementAt(element, rowIndex);
    }

    public boolean isReadOnly(int rowIndex, int colIndex)
    {
	    return true;
    }

    public void sort(int columnIndex, boolean ascending)
    {
        // Sorts whole row strings; the comparator ignores its column index, so both columns sort
        // alike.
        Collections.sort(m_queueNames, new RowComparator(columnIndex, ascending));

		//reset all the sorting status flag to unsorted first
		for(int i=0;i<sortingStatus.length;i++)
			sortingStatus[i] = 1;
		// Only one column stays marked, 2 for ascending and 3 for descending, which resort relies
		// on.
		sortingStatus[columnIndex] = (ascending ? 2 : 3);

    }

    private void resort()
    {
		for(int i=0;i<sortingStatus.length;i++)
		{
			// Reapplies the first marked column; e.g. after sort(1, false) the status is {1, 3},
			// so this calls sort(1, false).
			if(sortingStatus[i] != 1)
			{
				sort(i,(sortingStatus[i] == 2));
				break;
			}
		}
    }

	 public Vector getQueueNames()
	 {
	 	return m_queueNames;
     }

	 public boolean isQueueSecure(String queue)
	 {
		 // Queues missing from the map count as not secure.
		 Boolean secure = (Boolean) m_isQueueSecure.get(queue);
		 if ( secure != null )
		 	return secure.booleanValue();
		 else
		 	return false;
	 }

	 public void refreshData(EMConnection connection, String filter)
	 {
		 // Both collections are replaced before querying, so a failed query leaves only the rows
		 // read before the failure, possibly none.
		 m_queueNames = null;
		 m_queueNames = new Vector();
		 m_isQueueSecure = null;
		 m_isQueueSecure = new HashMap();
		 PreparedStatement pstmt = null;
		 ResultSet rs = null;
		 try
		 {
			 pstmt = connection.prepareStatement(getQueueSQL());

			 // turn the user's search key into a LIKE pattern; no filter matches all queues
			 if ( filter != null && !filter.equals("") )
			    pstmt.setString(1, SearchKeyUtils.convertSearchKey(filter) );
			 else
			    pstmt.setString(1, "%");

			 rs = pstmt.executeQuery();
			 while(rs.next())
			 {
				 m_queueNames.addElement(rs.getString(1));
				 // Any SECURE value other than null or a case-insensitive 'No' marks the queue
				 // secure.
				 if ( rs.getString("SECURE") != null && ! rs.getString("SECURE").equalsIgnoreCase("No") )
				 	m_isQueueSecure.put(rs.getString(1), SECURE);
				 else
				    m_isQueueSecure.put(rs.getString(1), NOT_SECURE);
			 }
		 }
		 catch ( SQLException ex )
		 {
			 // we can do nothing about it :-(
			 return;
		 }
		 finally
		 {
			 JDBCUtil.close(pstmt, rs);
		 }
	 }


	 String getQueueSQL()
	 {
		 StringBuffer sql = new StringBuffer();
		 sql.append("select ");
		 // The first column joins owner and name with a dot, e.g. owner A and name Q1 give A.Q1;
		 // this string is both the row and the map key.
		 sql.append("a.owner||'.'||a.name, ");
		 sql.append("a.name, ");
		 sql.append("a.owner,");
		 sql.append("a.queue_table, ");
		 sql.append("b.secure  ");
		 sql.append("from all_queues a, ");
		 sql.append("all_queue_tables b  ");
		 sql.append("where a.queue_table = b.queue_table ");
		 sql.append("and a.owner = b.owner ");
		 sql.append("and a.queue_type = 'NORMAL_QUEUE'  ");
		 sql.append("and a.name like ? ");
		 // Rows arrive ordered by bare queue name, which can differ from sort's order on the
		 // owner-qualified string.
		 sql.append("order by a.name");
		 return sql.toString();
	 }

    class RowComparator implements Comparator
    {
         private int columnIndex;
         private boolean ascending;

         public RowComparator(int columnIndex, boolean ascending)
         {
             this.columnIndex = columnIndex;
             this.ascending = ascending;
         }

         public int compare(Object r1, Object r2)
         {
                 String val1 = (String) r1;
                 String val2 = (String) r2;
                 if (ascending)
                         return val1.compareTo(val2);
                 else
                         return val2.compareTo(val1);
         }

         public boolean equals(Object obj)
         {
             if(!(obj instanceof RowComparator))
                 return false;

             RowComparator rc = (RowComparator) obj;
             return rc.columnIndex == columnIndex &&
                    rc.ascending == ascending;
         }

     }

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            // A missing bundle class surfaces as an unchecked error instead of a checked
            // exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
