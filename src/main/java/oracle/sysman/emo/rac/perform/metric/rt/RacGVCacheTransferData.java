package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.rt.DbFilterConstants;
import oracle.sysman.emo.perf.metric.rt.DbSortEntry;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Keeps one sort entry per (class, "local:remote") pair across samples, so every new sample
 * updates the deltas against the previous one.
 */
public class RacGVCacheTransferData extends RacSubMetric implements Comparator,  DbFilterConstants
{
	// Following members are used to sort the instance list
	private int m_order_by_index = 0;
	private int m_order_type = 0;
	private ArrayList m_instList = null;
	// Database connection
	private Connection m_connection = null;

	/**
	 * Six counters per row: CR block, busy and congested, then current block, busy and congested.
	 */
	private static final int MAX_COLUMNS = 6;
	public static final String LOCALINST ="localInst";
	public static final String REMOTEINST ="remoteInst";
	public static final String CLASS ="class";
	public static final String CURBLK ="curBlk";
	public static final String CURBUSY ="curBusy";
	public static final String CURCONGESTED ="curCongested";
	public static final String CRBLK ="crBlk";
	public static final String CRBUSY ="crBusy";
	public static final String CRCONGESTED ="crCongested";

	// Class used for logging
	private static Category s_log = Category.getInstance("db.rac");

	/**
	 * Constructor
	 * This function initialize the object with the metric collector thread.
	 * It obtains the db connection through the oracle EM platform API.
	 * It also creates an empty instance list object to be filled by calling
	 * getSample method.
	 * @param a_thread metric collector thread
	 * @throws Exception If the super constructor fails.
	 */
	public RacGVCacheTransferData(
		MetricCollectorThread a_thread)
		throws Exception
   	{
		// Call the super constructor
		// Allocate the connection
		super(a_thread);

		m_connection = (Connection)a_thread.getConnection();

		m_instList = new ArrayList();
	}


	/**
	 * This function refreshes the sample. It executes a query against gv$instance_cache_transfer
	 * and updates the list of instances found. It also computes the delta during last period.
	 */
	public void getSample (Date a_currentTime )
		throws Exception
	{
		long		l_pre_populate_time = System.currentTimeMillis();
		long		l_cur_time = a_currentTime.getTime();

		ResultSet 	l_rs = null;
		PreparedStatement l_stmt = null;

		try
		{
			m_connection = (Connection)getCollectorThread().getConnection();

			if (m_connection == null)
			{
				return;
			}

			// The instance-name table is reloaded whenever it is missing or its size no longer
			// equals the instance count.
			if ((m_instsNameTable == null) || (m_instsNameTable.size() != m_totalInsts))
			{
				// Check the instances memory table
				populateInstTable(m_connection);
			}

			l_stmt = m_connection.prepareStatement( RacCacheTransferSql );
			l_rs = l_stmt.executeQuery();

			String l_class;
			String l_inst;
			String l_instFile;
			long[] l_values = new long[MAX_COLUMNS];

			// These values are overwritten for every row, so this zeroing matters only for the
			// initial array contents.
			for (int k =0; k < MAX_COLUMNS; k++)
				l_values[k] = 0L;

			while (l_rs.next())
			{
                l_class = l_rs.getString(l_rs.findColumn(CLASS));
				// inst_id is the local instance; the instance column is the remote one. A remote
				// number with no name becomes "UNKNOWN".
				l_inst = (String)m_instsNameTable.get(new Integer(l_rs.getString(l_rs.findColumn("inst_id"))));
				l_instFile = (String)m_instsNameTable.get(new Integer(l_rs.getString(l_rs.findColumn("instance"))));
				if (l_instFile == null)
				{
					l_instFile = "UNKNOWN";
				}
				l_inst = concateInst(l_inst, l_instFile);
				l_values[0] = l_rs.getLong(l_rs.findColumn("SUM(cr_block)"));
				l_values[1] = l_rs.getLong(l_rs.findColumn("SUM(cr_busy)"));
				l_values[2] = l_rs.getLong(l_rs.findColumn("SUM(cr_congested)"));
				l_values[3] = l_rs.getLong(l_rs.findColumn("SUM(current_block)"));
				l_values[4] = l_rs.getLong(l_rs.findColumn("SUM(current_busy)"));
				l_values[5] = l_rs.getLong(l_rs.findColumn("SUM(current_congested)"));

				// This entry only serves as a lookup key; the stored entries live in m_instList
				// and carry the values.
				DbSortEntry l_instSortEntry = new DbSortEntry(l_class , l_inst);
				int l_instIndex = m_instList.indexOf(l_instSortEntry);
				if (l_instIndex == -1)
				{
					// If instance is not found, added into the list
					l_instSortEntry = new DbSortEntry( l_class, l_inst,
						l_values, MAX_COLUMNS , l_cur_time);
					m_instList.add(l_instSortEntry);
				}
				else
				{
					// If instance is found, compute the delta and update the sort entry
					l_instSortEntry = (DbSortEntry)m_instList.get(l_instIndex);
					l_instSortEntry.updateSortEntry(l_values, MAX_COLUMNS, l_cur_time);
				}
			}
			if (s_log.isInfoEnabled())
			{
				s_log.info("## RacGVCacheTransferData:looping through result set takes:"+
					(System.currentTimeMillis() - l_pre_populate_time));
			}
		}
		catch(Exception e)
		{
			RacTargetUtil.logStackTrace(s_log, "Exception in RacGVCacheTransferData.getSample: " + e.toString(), e);
			// The exception is logged and then rethrown, so the caller still sees it.
			throw e;
		}
		finally
		{
			JDBCUtil.close(l_stmt, l_rs);
		}
    }

	/**
	 * Public interface to get delta instance list
	 * @return   The instance list that stores delta values
	 */
	public List getDeltaInstList()
	{
		// The live list is returned, not a copy, and sorting calls reorder it in place.
		return m_instList;
	}

	/**
	 * The compare function is necessary in order to look into the inner storage of sorting
	 * the data set in different order.
	 * @param a_object1    First sort entry object that need to be compared based on user selected
	 *                     order by columnindex and ordertype. Delta will be the default columnindex
	 *                     and ordertype.
	 * @param a_object2    Second sort entry object
	 * @return int         The compare result in integer. The return number can be 0, which means
	 *                     two objects are equal. It could be less than 0, which means the first
	 *                     object is smaller than the second. Or, it could be greater than 0, which
	 *                     means that the first object is bigger.
	 */
	public int compare( Object a_object1, Object a_object2 )
	{
		return ((DbSortEntry)a_object1).compareStats(m_order_by_index, m_order_type, (DbSortEntry)a_object2);
	}

	/**
	 * To get delta instance list sorted according to one of the column that they might choose.
	 * @param a_order_by_index    Passed order by index by user
	 * @return List               The sorted list base on delta value defined by user option
	 **/
    public List getSortedDeltaInstList(int a_order_by_index)
    {
        // Order type 0 is delta, 1 is rate and 2 is value; these methods change the sort settings
        // that compare reads later.
        setOrderby(a_order_by_index, 0);
        Collections.sort(m_instList, this);
        return m_instList;
    }

	/**
	 * To get rate instance list sorted according to one of the column that they might choose.
	 * @param a_order_by_index   order by index passed by user
	 * @return List               The sorted list base on rate value defined by user option
	 **/
	public List getSortedRateInstList(int a_order_by_index)
	{
		setOrderby(a_order_by_index, 1);
		Collections.sort(m_instList, this);
		return m_instList;
	}

	/**
	 * To get value instance list sorted according to one of the column that they might choose.
	 * @param a_order_by_index        Passed order by index by user
	 * @return List                   The sorted list base on value defined by user option
	 **/
	public List getSortedValueInstList(int a_order_by_index)
	{
		setOrderby(a_order_by_index, 2);
		Collections.sort(m_instList, this);
		return m_instList;
	}

	/**
	 * To setup order by options passed from users. Order by options contain both index and type.
	 * The index is the column we would like to sort on, while the type is either delta, rate or value.
	 * delta 0
	 * rate 1
	 * value 2
	 * @param a_order_by_index        Index of the column that is ordered by
	 * @param a_order_type            Order by type, either delta, rate or value.
	 *                                Default is delta
	 **/
	public void setOrderby( int a_order_by_index, int a_order_type )
	{
		m_order_by_index = a_order_by_index;
		m_order_type = a_order_type;
	}

  /**
   * Assume the instance name is formated as "local"+":"+"remote"
   */
    protected String getLocalName(String instName)
    {
		String local = instName;
		int remoteIndex = instName.indexOf(":");
		if (remoteIndex != -1)
			local = instName.substring(0, remoteIndex);
		return local;
    }
    protected String getRemoteName(String instName)
    {
		String remote = instName;
		int remoteIndex = instName.indexOf(":");
		// Everything after the first colon is the remote name, e.g. "a:b" gives "b".
		if (remoteIndex != -1)
			remote = instName.substring(remoteIndex+ 1, instName.length());
		return remote;
    }



	/**
	 * Classes other than data block, undo header and undo block are folded into "Others", and rows
	 * where every counter is zero are dropped, so each group has some transfer activity.
	 */
	private static final String RacCacheTransferSql =
	"SELECT inst_id, instance, class, SUM(cr_block), " +
       "SUM(cr_busy), " +
	   "SUM(cr_congested)," +
       "SUM(current_block), " +
       "SUM(current_busy), " +
       "SUM(current_congested) " +
  "FROM (SELECT inst_id, instance, " +
               " CASE WHEN CLASS IN ('data block', 'undo header', 'undo block') " +
               " THEN CLASS " +
               " ELSE 'Others' END AS CLASS, " +
               "cr_block, cr_busy, cr_congested, current_block, current_busy, " +
			   "current_congested " +
          " FROM gv$instance_cache_transfer " +
         " WHERE ((cr_block + cr_busy + cr_congested) > 0 OR " +
                 " (current_block + current_busy + current_congested) > 0 )" +
        ")  " +
 "GROUP BY inst_id, instance, class ";
}
