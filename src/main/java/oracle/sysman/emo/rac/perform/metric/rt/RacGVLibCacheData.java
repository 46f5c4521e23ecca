package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.rt.DbFilter;
import oracle.sysman.emo.perf.metric.rt.DbFilterConstants;
import oracle.sysman.emo.perf.metric.rt.DbSortEntry;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 This class captures basic data from the gv$librarycache and inst table.
 */

public class RacGVLibCacheData extends RacSubMetric implements Comparator, DbFilterConstants
{
  /** column names */
  public static final String INSTNAME = "instName";
  public static final String NAMESPACE = "nameSpace";
  public static final String DLMLOCKREQUESTS = "dlmLockRequests";
  public static final String DLMPINREQUESTS = "dlmPinRequests";
  public static final String DLMINVALIDATIONS = "dlmInvalidations";
  
  /**
	Constructor
	@param threadObj thread.
	 */
  public RacGVLibCacheData(MetricCollectorThread threadObj) throws Exception
  {
    super(threadObj);
    m_list = new ArrayList();
    m_instList = new ArrayList();
  }
  
  /**
  Get the relevant instance information
  @param threadObj thread.
   */
  public void getSample(MetricCollectorThread threadObj, DbFilter filterObj)
      throws Exception
  {
    long curTimeMiliSec = System.currentTimeMillis();
    
    ResultSet rset = null;
    PreparedStatement smt = null;
    Connection con = null;
    
    try
    {
      con = (Connection) threadObj.getConnection();
      if ( con == null )
        return;
      populateInstTable(con);
      
      smt = con.prepareStatement(RacLibCacheSql);
      rset = smt.executeQuery();
      
      //The cache in instNames table improves the performance of 
      //reading the gv$librarycache table. The number of rows fetched 
      //is inst num times of # of rows in gv$librarycache.
      int times_of_inst = m_instsNameTable.size();
      int times = 0;
      // Holds the running sum across instances for the namespace now being read; it is reset after
      // each namespace is stored.
      long[] total_values = new long[MAX_COLUMNS];
      for (int i=0; i<MAX_COLUMNS; i++)
        total_values[i] = 0;
      
      while (rset.next() )
      {
        times++;
        long[] values = new long[MAX_COLUMNS];
        String name = rset.getString(2);
        // Instance ids are read as strings and boxed to Integer to match the keys of the instance
        // name table.
        String inst = (String)m_instsNameTable.get(new Integer(rset.getString(1)));
        
        int idxOfInstList = -1;
        int idxOfList = -1;
        for (int i=0; i<MAX_COLUMNS; i++)
          values[i] = rset.getLong(i+3);
        
        /* update the m_instList. */
        DbSortEntry dse_pi = new DbSortEntry(name, inst);
        idxOfInstList = m_instList.indexOf(dse_pi);

        // Per-instance entries are matched on namespace and instance name; the first sighting
        // creates the entry and later samples update it with this sample time.
        if (idxOfInstList == -1)
        {
          dse_pi = new DbSortEntry(name, inst, values, MAX_COLUMNS, curTimeMiliSec);
          m_instList.add(dse_pi);
        }
        else
          ((DbSortEntry) m_instList.get(idxOfInstList)).updateSortEntry(
              values, MAX_COLUMNS, curTimeMiliSec);

        /**
         * We assume the result set from gv$librarycache is ordered by name.
         * When we reach till the last record for a particular name, we assume that
         * values for this particular name is being reading, so we add this to m_list.
         */
        DbSortEntry dse_ps = new DbSortEntry(name);
        idxOfList = m_list.indexOf(dse_ps);
        // With 3 instances the 3rd, 6th and 9th rows end a namespace, so the sum over those three
        // rows is stored as the cluster-wide total. A count of zero instances would throw
        // ArithmeticException here.
        if (times % times_of_inst == 0)
        {
          for (int i=0; i<MAX_COLUMNS; i++)
            total_values[i] += values[i];
          
          if (idxOfList == -1)
          {
            // Passes the shared array that is reset to 0 just below.
            dse_ps = new DbSortEntry(name, total_values, MAX_COLUMNS, curTimeMiliSec);
            m_list.add(dse_ps);
          }
          else
            ((DbSortEntry) m_list.get(idxOfList)).updateSortEntry(
                total_values, MAX_COLUMNS, curTimeMiliSec);

          //for next parameter
          for (int i=0; i<MAX_COLUMNS; i++)
            total_values[i] = 0;
        }
        else
          // not the last inst in gv$librarycache for this name
          for (int i=0; i<MAX_COLUMNS; i++)
            total_values[i] += values[i];
      }

    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(s_log, "Exception in " +
          "RacGVLibCacheData.getSample: " + e.toString(), e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(con, smt, rset);
    }
  }
  
  
  public List getDeltaList()
  {
    return m_list;
  }
  
  public List getDeltaInstList()
  {
    return m_instList;
  }
  
  /* -- Interface for java.util.comparator -- */
  public int compare(Object a, Object b)
  {
    // The sort key and mode come from setOrderby, so each sort call sets them first; the instance
    // is shared state and is not safe for concurrent sorts.
    return ((DbSortEntry)a).compareStats(m_order_by_index, m_order_type,
        (DbSortEntry)b);
  }
  
  /**
   * Mode 0 sorts by delta, 1 by rate and 2 by value, on the column given by idx; the stored list
   * itself is sorted in place.
   */
  public List getSortedDeltaList(int idx)
  {
    setOrderby(idx, 0);
    Collections.sort(m_list, this);
    return m_list;
  }

  public List getSortedDeltaInstList(int idx)
  { 
    setOrderby(idx, 0);
    Collections.sort(m_instList, this);
    return m_instList;
  }
  
  public List getSortedRateList(int idx)
  {
    setOrderby(idx, 1);
    Collections.sort(m_list, this);
    return m_list;
  }

  public List getSortedRateInstList(int idx)
  {
    setOrderby(idx, 1);
    Collections.sort(m_instList, this);
    return m_instList;
  }
  
  public List getSortedValueList(int idx)
  {
    setOrderby(idx, 2);
    Collections.sort(m_list, this);
    return m_list;
  }
  
  public List getSortedValueInstList(int idx)
  {    
    setOrderby(idx, 2);
    Collections.sort(m_instList, this);
    return m_instList;
  }
  
  /* helper method */
  public void setOrderby(int idx, int type)
  {
    m_order_by_index = idx;
    m_order_type = type;
  }
  /* data members */
  private int m_order_by_index = 0;
  private int m_order_type = 0;
  private ArrayList m_list = null;
  private ArrayList m_instList = null;
  
  /* columns need to calculate delta values */
  private static final int MAX_COLUMNS = 3;
  
  /** SQL to read gv$librarycache  */
  private static final String RacLibCacheSql = "select inst_id, namespace," +
      " dlm_lock_requests, dlm_pin_requests, dlm_invalidations" +
      " from gv$librarycache order by namespace";
  
  private static Category s_log =
     Category.getInstance("db.rac");
}
