/*
 * Samples cumulative wait time per wait class, plus CPU used, across all RAC instances and keeps
 * the results as DbSortEntry objects in two lists: one with a database-wide total per class and
 * one per instance and class. getSample first rebuilds the entry lists when asked, refreshes the
 * instance-name table, sums event wait times from gv$system_event by wait class index, and then
 * reads CPU from gv$sysstat. The stored sort index and value type drive compare(), so setOrderby
 * must run before any sort. prePopulateV2Wait and getV2Wait build MetricResult rows instead, from
 * the history and current wait-class metric views, as rates per instance plus a total per class.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.rt.DbFilterConstants;
import oracle.sysman.emo.perf.metric.rt.DbSortEntry;
import oracle.sysman.emo.perf.metric.rt.WaitsList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RacGVWaitData
  extends RacSubMetric
  implements Comparator, DbFilterConstants
{
  
  /**
   * One-based JDBC column positions in the V2 queries, which select inst_id, begin_time, class,
   * time_waited and intsize_csec in that order.
   */
  public static final int INST_IND = 1;
  public static final int TIME_IND = 2;
  public static final int CLASS_IND = 3;
  public static final int VALUE_IND = 4;
  public static final int UNIT_IND = 5;
  
  /**
   * Construct an instance of  <code>RacGVWaitData</code>.
   * 
   * @param collectorThread associated with this object.
   */
  public RacGVWaitData(MetricCollectorThread collectorThread)
    throws Exception
  {
    super(collectorThread);

    // The lists start empty, not null, so getDeltaList and getInstDeltaList return an empty list
    // before the first sample.
    m_list = new ArrayList();
    m_instList = new ArrayList();
    dbSums = new Hashtable();
  }

  /**
   * Construct entries for each wait class (plus CPU).
   */
  public void setupSortEntries()
  {
    // A new list replaces the old one, so all earlier entry state is dropped and the CPU entry
    // always comes first, followed by the wait classes in the order of
    // getAllNonDiscardedWaitClasses.
    m_list = new ArrayList();
    setupSortEntriesForCPU();

    // Each entry starts from a one-element zero array, passed with a count of 1 and stamped with
    // the current sample time.
    long[] init_arr = {0};
    String[] wait_classes = getAllNonDiscardedWaitClasses();

    for(int i = 0; i < wait_classes.length; i++)
    {
            DbSortEntry tmp_entry = new DbSortEntry(wait_classes[i], init_arr, 1, cur_sample_time);
            m_list.add(tmp_entry);
    }

  }
  /** 
   * Construct CPU entry
   */
  private void setupSortEntriesForCPU()
  {
    long[] init_arr = {0};
    DbSortEntry tmp_entry = new DbSortEntry(CPU_USED, init_arr, 1, cur_sample_time);
    m_list.add(tmp_entry);

  }
  /**
   * Construct Per-instance entries for each wait class (plus CPU).
   */
  public void setupInstSortEntries()
  {
    m_instList = new ArrayList();
    setupInstSortEntriesForCPU();

    long[] init_arr = {0};
    String[] wait_classes = getAllNonDiscardedWaitClasses();
    
    // Without an instance-name table no per-instance entries are made, and the CPU pass above adds
    // none either, so m_instList stays empty.
    if( m_instsNameTable != null )
    {
      // Entry order follows Hashtable key enumeration, which is not sorted by instance id.
      Enumeration insts = m_instsNameTable.keys();
      while(insts.hasMoreElements())
      {
        Integer inst = (Integer)insts.nextElement();
        String tmp_str = (String)m_instsNameTable.get(inst);

        for(int i = 0; i < wait_classes.length; i++)
        {
          DbSortEntry tmp_entry = new DbSortEntry(wait_classes[i], tmp_str, init_arr, 1, cur_sample_time);          
          m_instList.add(tmp_entry);
        }
      }
    }
  }
  /**
   * Construct per-instance CPU entry
   */
  private void setupInstSortEntriesForCPU()
  {
    long[] init_arr = {0};

    if(m_instsNameTable != null)
    {
      Enumeration e = m_instsNameTable.keys();
      while(e.hasMoreElements())
      {
        Integer inst = (Integer)e.nextElement();
        String tmp_str = (String)m_instsNameTable.get(inst);
        
        DbSortEntry tmp_entry = new DbSortEntry(CPU_USED, tmp_str, init_arr, 1, cur_sample_time);
        m_instList.add(tmp_entry);
      }
    }
  }
  /**
   * Reads CPU time per instance, updates each matching per-instance CPU entry, and writes the sum
   * over all returned rows into the database-wide CPU entry.
   */
  private void getSampleCPU( MetricCollectorThread collectorThread)
    throws Exception
  {
    ResultSet result_set = null;
    PreparedStatement pstmt = null;

    long cpuUsed = 0;
    Connection conn = null;

    try
    {
      conn = (Connection)collectorThread.getConnection();
      /*
       * Get CPU data
       */
      pstmt = conn.prepareStatement(total_cpu_time_sql);
      result_set = pstmt.executeQuery(); 

      Hashtable timesHash = new Hashtable(); 
      
      // for each inst, get cpu time spend on
      while(result_set.next())
      {
        // Column 2 is value/100 and column 1 is inst_id, per total_cpu_time_sql.
        long cpu_time = result_set.getLong(2); 
        Integer inst = new Integer(result_set.getInt(1));
        String iname = (String)m_instsNameTable.get(inst);

        // A probe entry carrying only the keys is used with indexOf, which depends on DbSortEntry
        // equality to find the stored entry.
        DbSortEntry tmp_entry = new DbSortEntry(CPU_USED, iname);
        int idx = m_instList.indexOf(tmp_entry);

        // An instance with no stored entry is skipped here, but its CPU still goes into the
        // database total below.
        if(idx != -1)
        {
          DbSortEntry obj = (DbSortEntry)m_instList.get(idx);
          long[] cputime = {cpu_time};
          obj.updateSortEntry(cputime , 1, this.cur_sample_time);
        }

        // cpu for all insts
        cpuUsed = cpuUsed + cpu_time;
      }

      // update total-db sums from the inst sums
      
      DbSortEntry tmp_entry = new DbSortEntry(CPU_USED);
      int idx = m_list.indexOf(tmp_entry);
      if(idx != -1)
      {
        DbSortEntry obj = (DbSortEntry)m_list.get(idx);
        long[] cputime = {cpuUsed};
        obj.updateSortEntry(cputime, 1, this.cur_sample_time);
      }  

    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(s_log,"RacGVWaitData",e);
      throw e;
    }
    finally
    {
      // Connection, statement and result set are closed on both success and failure.
      JDBCUtil.close(conn, pstmt, result_set);
    }
 
  }

  public void getSample(MetricCollectorThread collectorThread,
                        boolean modifiedList,
                        long sample_time)
    throws Exception
  {
    // Stored first because setupSortEntries, setupInstSortEntries and every updateSortEntry call
    // below read it.
    cur_sample_time = sample_time;

    ResultSet result_set = null; 
    PreparedStatement pstmt = null;
    Connection conn = null;

    // Entries are rebuilt only when the caller flags a changed list; otherwise the existing
    // entries are updated in place.
    if(modifiedList == true)
      setupSortEntries();

    // Totals per wait class, indexed by position in getAllNonDiscardedWaitClasses, the same
    // positions that getWaitIndex returns.
    int[] time_waited_arr =  new int[getAllNonDiscardedWaitClasses().length];
    for (int i=0; i < time_waited_arr.length; i++)
      time_waited_arr[i] =0;

    // Gathers the ids in the instance-name table; its size goes to setUpInstsNum in the finally
    // block, even when sampling fails.
    ArrayList instsList = new ArrayList();
    
    try
    {
      conn = (Connection)collectorThread.getConnection();
      
      // The instance and CPU tables are reloaded when missing or when their size differs from
      // m_totalInsts.
      if(m_instsNameTable == null || m_instsNameTable.size() != m_totalInsts)
      {
        populateInstTable(conn);
        populateCpuTable(conn);
      }
      // Per-instance entries are named by instance, so they must be built after the instance table
      // has been refreshed.
      if(modifiedList == true)
        setupInstSortEntries();

      /*
       *  Set up summing data structure, for harvesting per-inst data, per-wait class
       */
      // note - the sums Hashtable gets updated only for the instances known in m_instsNameTable
      dbSums = new Hashtable();
      
      // Every known instance gets a zeroed array, so dbSums.get below returns a non-null array for
      // each key of m_instsNameTable.
      Enumeration insts = m_instsNameTable.keys();
      while(insts.hasMoreElements())
      {
        Integer inst = (Integer)insts.nextElement();
        if (!instsList.contains(inst)) instsList.add(inst);
        int tmp[] = new int[ getAllNonDiscardedWaitClasses().length]; 
        for(int i = 0; i < tmp.length; i++)
        { 
          tmp[i] =0;
        }
        dbSums.put(inst, tmp);
      }
      /*
       * Get Wait data
       */
      pstmt = conn.prepareStatement(total_wait_time_sql);
      result_set = pstmt.executeQuery();

      // for each inst, get total time spend on the particular wait class
      while(result_set.next())
      {
        // Column 2 is the event name and column 3 is time_waited/100, per total_wait_time_sql.
        String event = result_set.getString(2);
        Integer inst = new Integer(result_set.getInt(1));
        String iname = (String)m_instsNameTable.get(inst);
        long cputime ;
        cputime = 0;
        long time_waited = result_set.getLong(3);
        
        // Maps the event to its wait class position; -1 means the class is not tracked and the row
        // is ignored.
        int idx = getWaitIndex(event,(EMConnection)conn);
        // only events of a tracked wait class
        if(idx > -1) 
        {
          // Sums are kept as int, so each addition is cast down. Example: instance 1 reports 50
          // for a class at index 2, so time_waited_arr[2] and dbSums[1][2] each grow by 50.
          time_waited_arr[idx] = (int) (time_waited_arr[idx] + time_waited);
          
          // the sums Hashtable gets updated only for the instances known in m_instsNameTable
          if (dbSums.containsKey(inst))
          {
            int[] temp_time = (int[])dbSums.get(inst); 
            if (idx < temp_time.length)
              temp_time[idx]  = (int)(temp_time[idx] + time_waited); 

            dbSums.put(inst, temp_time);
          }  // if inst exists already
        }
        
      } // for (results)

      /*
       *  update db sums
       */
      String[] waitClasses = getAllNonDiscardedWaitClasses();
      // Copies each class total into the matching database-wide entry, found by class name.
      for (int idx=0; idx < waitClasses.length; idx++)
      {
        // Find the right entry and update
        DbSortEntry tmp_entry = new DbSortEntry(waitClasses[idx]);
        int index = m_list.indexOf(tmp_entry);

        if(index != -1)
        {
          DbSortEntry obj = (DbSortEntry)m_list.get(index);
          long[] time_waited = {(long)(time_waited_arr[idx])};
          obj.updateSortEntry(time_waited, 1, cur_sample_time);
        }
      }

      /*
       * Add per-inst (used wholly) per-wait data 
       */
      if( m_instsNameTable != null )
      {
        Enumeration insts_e = m_instsNameTable.keys();

        while(insts_e.hasMoreElements())
        { 
          Integer inst = (Integer)insts_e.nextElement();
          String iname = (String)m_instsNameTable.get(inst);
          // Non-null for every instance enumerated here, because dbSums was filled from the same
          // table keys above.
          int[] sums_arr = (int[])dbSums.get(inst); 
          for (int idx=0; idx < waitClasses.length; idx++)
          {
            // Find the right entry and update
            DbSortEntry tmp_entry = new DbSortEntry(waitClasses[idx], iname);
            int index = m_instList.indexOf(tmp_entry);
            
            if(index != -1)
            {
              DbSortEntry obj = (DbSortEntry)m_instList.get(index);
              long[] time_waited = {(long)(sums_arr[idx])};
              obj.updateSortEntry(time_waited, 1, cur_sample_time);
            }  // index != -1
          } // for idx
        }  // inst loop
      } // m_instsNameTable != null

      /*
       * *Now* get CPU data
       */
      getSampleCPU(collectorThread);

    }
    catch (Exception e)
    {
      RacTargetUtil.logStackTrace(s_log,"RacGVWaitData",e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(conn, pstmt, result_set);
      // Runs even after an exception, passing the number of instances that were in the table.
      setUpInstsNum(instsList.size());
    }
  }

  /**
   * Return the list of sorted entries.
   */
  public List getDeltaList()
  {
    return m_list;
  }
  /**
   * Return the list of entries by instance and wait class.
   */
  public List getInstDeltaList()
  {
    return m_instList;
  }
  /**
   * Delegates to DbSortEntry.compareStats with the stored sort index and value type, so sorting is
   * only as correct as the last setOrderby call.
   */
  public int compare(Object o1, Object o2)
  {
    return ((DbSortEntry)o1).compareStats(m_order_by_index, m_order_type,(DbSortEntry)o2);          
  }

  /**
   * Sorts m_list in place and returns that same list, so each caller sees the order of the latest
   * sort.
   */
  public List getSortedDeltaList(int order_by_index)
  {
    // Set value type (raw delta)
    int val_type = 0;      
    
    setOrderby(order_by_index,val_type);
    Collections.sort(m_list, this);
    return m_list;
  }

  public List getSortedRateList(int order_by_index)
  {
    // Set value type (rate)
    int val_type = 1;      
    
    setOrderby(order_by_index,val_type);
    Collections.sort(m_list, this);
    return m_list;
  }

  public List getSortedValueList(int order_by_index)
  {
    // Set value type (cumulative value)
    int val_type = 2;      
    
    setOrderby(order_by_index,val_type);
    Collections.sort(m_list, this);
    return m_list;
  }

  /**
   * Keeps entries that pass chkOrderByForZeroDeltas, sorts that copy, and caps it. Example: 9
   * entries, 5 kept, max_limit 3 gives the top 3 as a subList view of the copy.
   */
  public List getNonZeroSortedDeltaList(int order_by_index, int max_limit)
  {
    ArrayList tmpList = new ArrayList();
    // Set value type (raw delta)
    int val_type = 0;      
    
    setOrderby(order_by_index,val_type);
    for(int i=0;i<m_list.size();i++)
    {
      if (((DbSortEntry)m_list.get(i)).chkOrderByForZeroDeltas(order_by_index))
        tmpList.add((DbSortEntry)m_list.get(i));
    }
    Collections.sort(tmpList, this);
    if (tmpList.size() <= max_limit)
      return tmpList;
    else
      return tmpList.subList(0, max_limit);
  }

  /**
   * Sets the state that compare reads; value_type 0 is raw delta, 1 is rate and 2 is cumulative
   * value, per the sort methods above.
   */
  public void setOrderby (int order_by_index, int value_type)
  {
    m_order_by_index = order_by_index;
    m_order_type     = value_type;
  }

  /* Returns the RAC wait classes that are not discarded */
  public static String[] getAllNonDiscardedWaitClasses(){
    // The array positions here define the layout of time_waited_arr, dbSums and s_waitIndexHash.
    return WaitsList.RAC_NON_DISCARDED_WAIT_CLASSES;
  }
  /* Given a wait_name and a connection, this method returns the index of its wait class
   * among the non-discarded wait classes, or -1 if its wait class is not one of them.
   */  
  public static int getWaitIndex(String wait_name, EMConnection conn){
    String waitClass = WaitsList.getWaitClass(wait_name,conn);
    
    // The map is built on the first lookup and reused after that.
    if (s_waitIndexHash == null) initWaitIndexHash();
    
    // A class absent from the map yields -1.
    Integer waitIndexInteger = (Integer) s_waitIndexHash.get(waitClass);
    if(waitIndexInteger == null)
      return -1;
    else
      return waitIndexInteger.intValue();
  }
  /* sets up the map from wait class name to its index */
  public static void initWaitIndexHash() {
    String[] allNonDiscardedWaitClasses = getAllNonDiscardedWaitClasses();

    s_waitIndexHash = new HashMap(allNonDiscardedWaitClasses.length);

    for (int i=0; i<allNonDiscardedWaitClasses.length; i++) {
       // Maps each class name to its array position.
       s_waitIndexHash.put(allNonDiscardedWaitClasses[i], new Integer(i));
    }      
  }
  
  /**
   * Builds one MetricResult per sample time from the history views, with a rate row for each
   * instance and class, a summed row for each class, and a RacInstsInfo describing the instances
   * that reported.
   */
  public  void prePopulateV2Wait(MetricCollectorThread collectorThread, Vector metricResults)
    throws Exception
  {    
    PreparedStatement pstmt = null;
    ResultSet result_set = null; 
    EMConnection conn = null;  
    
    ArrayList instsList = new ArrayList();    
    
    HashMap instsPerTime = new HashMap(); 
    MetricResult result = null;

    try
    {
      conn = (EMConnection)collectorThread.getConnection();
      // With no connection the method returns and adds nothing to metricResults.
      if( conn == null )
        return;
      
      if(conn.isFeatureEnabled(0))
      {  
        if(m_instsNameTable == null || m_instsNameTable.size() != m_totalInsts)
        {
          populateInstTable(conn);
          populateCpuTable(conn);
        } 
        
        String sql = null;
        // The version decides the column names in v$event_name: wait_class and wait_class# from
        // the given version up, class and class# below it. Both queries append the CPU metric with
        // a fixed interval of 100 and order by begin_time, so rows for one time arrive together.
        if(conn.isVersionEqualOrHigher("10.1.0.2")) 
          sql = "SELECT wc.inst_id, wc.begin_time begin_time, en.wait_class class,wc.time_waited, wc.intsize_csec FROM gv$waitclassmetric_history wc, (SELECT UNIQUE wait_class, wait_class# FROM v$event_name) en WHERE wc.wait_class# = en.wait_class# UNION ALL SELECT inst_id, begin_time, metric_name, value, 100 FROM gv$sysmetric_history WHERE metric_name='CPU Usage Per Sec' ORDER BY begin_time, class ";
        else
          sql = "SELECT wc.inst_id, wc.begin_time begin_time, en.class class,wc.time_waited, wc.intsize_csec FROM gv$waitclassmetric_history wc, (SELECT UNIQUE class, class# FROM v$event_name) en WHERE wc.class_id = en.class# UNION ALL SELECT inst_id, begin_time, metric_name, value, 100 FROM gv$sysmetric_history WHERE metric_name='CPU Usage Per Sec' ORDER BY begin_time, class ";
          
        pstmt = conn.prepareStatement(sql);        
        result_set = pstmt.executeQuery();    
        
        
        // Maps each sample time that started a result to its table of instance-class keys and
        // rates; waits is the table for the current result.
        Hashtable sumWaits = new Hashtable();
        Hashtable waits = null;
        String waitClass = "";
        float waitTime = -1;
        
        while(result_set.next())
        {
          
          waitClass = result_set.getString(CLASS_IND);
 
          // The CPU metric is renamed to CPU_USED so it gets the same naming as the wait classes.
          if(waitClass.equals("CPU Usage Per Sec"))
          {
             waitClass = CPU_USED;
          }
          
          Integer instId = new Integer(result_set.getInt(INST_IND));        
          String instWaitClass = concateInst(waitClass, (String)m_instsNameTable.get(instId)); 
          
          
          Timestamp time = result_set.getTimestamp(TIME_IND);          
          
          // A new result starts only for an unseen time whose key is already present in the
          // current table. A row from a slightly later time with a new key is added to the current
          // result.
          if(addResult(instWaitClass, time,waits, sumWaits)){
            waits = new Hashtable();
            sumWaits.put(time, waits);
            
            result = new MetricResult();
            result.setTypeHdr(RacWait.s_header);
            result.setComputeTime(time.getTime());        
            metricResults.addElement(result);            
          }
          
          // Rate is time_waited divided by the interval. Example: 300 over 6000 gives 0.05; a
          // non-positive interval gives 0.
          float timeWaited = result_set.getFloat(VALUE_IND);   // time_waited
          float size = result_set.getFloat(UNIT_IND);		  // interval
          
          if(size > 0)
            waitTime = timeWaited / size;
          else
            waitTime = 0;
          
          waits.put(instWaitClass,new Float(waitTime));
          
          ValueRow row1 = result.addValueRow(result.getTypeHdr().getColTypes().size()); 
          row1.setValue("waitName", instWaitClass);
          row1.setValue("waitTime", waitTime);
          
          // total over all instances for this wait class
          ValueRow fastResultRow = hasAdded(result, waitClass, "waitName");          

          if(fastResultRow == null) {
            fastResultRow = result.addValueRow(result.getTypeHdr().getColTypes().size());
            fastResultRow.setValue("waitName", waitClass);
            fastResultRow.setValue("waitTime", waitTime);
          }
          else
          {
            double w  = fastResultRow.getNumValue("waitTime");
            fastResultRow.setValue("waitTime", w + waitTime);
          }
          
          // Looked up by the result's compute time, so rows folded into an earlier result count
          // toward that result's instances. When the list is missing, the row time equals the
          // result time because the result was just created.
          ArrayList tempInsts = (ArrayList) instsPerTime.get(new Timestamp(result.getComputeTime()));
          if(tempInsts == null) 
          {
            tempInsts = new ArrayList();
            instsPerTime.put(time, tempInsts);            
          } 
          if(tempInsts != null && !tempInsts.contains(instId))
            tempInsts.add(instId); 
          
          
        }
        
        // Second pass that attaches instance info to each result.
        ArrayList lastTwo = new ArrayList();
        for(int j=0; j< metricResults.size(); j++)
        {        
          result = (MetricResult) metricResults.elementAt(j);
          
          // update cpu price AND set up inst count
          ArrayList temp16 = (ArrayList) instsPerTime.get(new Timestamp(result.getComputeTime()));

          // Keeps the instance list of the second-to-last result.
          if(j == metricResults.size() -2)
            lastTwo = temp16;
          
          // in case data is not available in all instances
          if((j == metricResults.size() - 1) && 
              (lastTwo.size() != temp16.size())) 
          temp16 = lastTwo;
          
          // Holds the total instance count, the number of reporting instances, getMaxCpu of those
          // instances and the result time.
          RacInstsInfo racInstsInfo = new RacInstsInfo(m_totalInsts, temp16.size(), getMaxCpu(temp16), result.getComputeTime());
          result.setDataObject(racInstsInfo);
          
        } 

      }
    }
    catch(Exception e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(conn, pstmt, result_set);
    }
  }
  
  /**
   * Returns true only when the time is unseen and either there is no current table or the current
   * table already holds waitName. Example: rows (t1,A@i1), (t1,B@i1), (t2,A@i1) give true, false,
   * true.
   */
  protected boolean addResult(String waitName, Timestamp time, Hashtable waits, Hashtable sumWaits){
    boolean newTime = true;
    if(sumWaits != null && sumWaits.containsKey(time)){
      newTime = false;
    }
    else{
      if(waits != null && !waits.containsKey(waitName)){
        newTime = false;
      }
    }
    
    return newTime;
  } 
  
  /**
   * Fills the given result from the current-interval views: a row per wait class and instance,
   * with 0 where nothing was reported, then a total row per class, CPU first.
   */
  public  void getV2Wait(MetricCollectorThread collectorThread, Date timeStamp, MetricResult result)
    throws Exception
  {    
    PreparedStatement pstmt = null;
    ResultSet result_set = null; 
    EMConnection conn = null;  
    
    ArrayList instsList = new ArrayList();    
    

    try
    {
      conn = (EMConnection)collectorThread.getConnection();
      if( conn == null )
        return;
      
      if(conn.isFeatureEnabled(0))
      {  
        if(m_instsNameTable == null || m_instsNameTable.size() != m_totalInsts)
        {
          populateInstTable(conn);
          populateCpuTable(conn);
        } 
        
        String sql = null;
 
        // Same version split as in prePopulateV2Wait, but these views hold a single interval, so
        // rows are ordered only by class.
        if(conn.isVersionEqualOrHigher("10.1.0.2")) 
          sql = "SELECT wc.inst_id, wc.begin_time, en.wait_class class,wc.time_waited, wc.intsize_csec FROM gv$waitclassmetric wc, (SELECT UNIQUE wait_class, wait_class# FROM v$event_name) en WHERE wc.wait_class# = en.wait_class# UNION ALL SELECT inst_id, begin_time, metric_name, value, 100 FROM gv$sysmetric WHERE metric_name='CPU Usage Per Sec' ORDER BY class ";
        else
          sql = "SELECT wc.inst_id, wc.begin_time, en.class class,wc.time_waited, wc.intsize_csec FROM gv$waitclassmetric wc, (SELECT UNIQUE class, class# FROM v$event_name) en WHERE wc.class_id = en.class# UNION ALL SELECT inst_id, begin_time, metric_name, value, 100 FROM gv$sysmetric WHERE metric_name='CPU Usage Per Sec' ORDER BY class ";
          
        pstmt = conn.prepareStatement(sql);        
        result_set = pstmt.executeQuery();    
        
        Hashtable waits = new Hashtable();
        String waitClass = "";
        float waitTime = -1;
        
        while(result_set.next())
        {
          waitClass = result_set.getString(CLASS_IND);
 
          if(waitClass.equals("CPU Usage Per Sec"))
          {
             waitClass = CPU_USED;
          }
          
          Integer instId = new Integer(result_set.getInt(INST_IND));
          String tmp_str = (String)m_instsNameTable.get(instId);          
          // Records each instance that returned rows; the list later decides whether RacInstsInfo
          // is attached.
          if(!instsList.contains(instId)) instsList.add(instId);
          
          float timeWaited = result_set.getFloat(VALUE_IND);   // time_waited
          float size = result_set.getFloat(UNIT_IND);		  // interval   
      
          if(size > 0)
            waitTime = timeWaited / size;
          else
            waitTime = 0;
            
          waits.put(concateInst(waitClass, tmp_str), new Float(waitTime));        

        }
        // The compute time comes from the caller's timestamp, not from begin_time.
        result.setComputeTime(timeStamp.getTime()); 
        String[] waitClasses = getWaitClasses();        
        
        // index -1 stands for the CPU entry
        for (int tt = -1 ; tt < waitClasses.length ; tt++)
        {
          String inst = "";
          if(tt == -1) waitClass = CPU_USED;
          else waitClass = waitClasses[tt];    
       
          
          float price =0;
          
          // Iterates instance names rather than query rows, so every known instance gets a row.
          Enumeration e = m_instsNameTable.elements();
          while(e.hasMoreElements()) 
          {
            inst = (String)e.nextElement();          
            waitTime = 0;
            Float f = (Float) waits.get(concateInst(waitClass, inst));
            if(f != null) 
            {
              waitTime = f.floatValue();               
            }          
            ValueRow row1 = result.addValueRow(result.getTypeHdr().getColTypes().size()); 
            row1.setValue("waitName", concateInst(waitClass, inst));
            row1.setValue("waitTime", waitTime);
            // Adds up the rates of all instances. Example: 0.2 and 0.3 give a class total of 0.5,
            // written after the per-instance rows.
            price = price + waitTime;        
          }  
          
          ValueRow row1 = result.addValueRow(result.getTypeHdr().getColTypes().size());
          row1.setValue("waitName", waitClass);
          row1.setValue("waitTime", price);  
        }    

         
      }
    }
    catch(Exception e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(conn, pstmt, result_set);
      
      // Instance info is attached only when at least one row was read, and this also happens when
      // an exception is thrown after that.
      if(instsList.size() != 0)
      {
        RacInstsInfo racInstsInfo = new RacInstsInfo(m_totalInsts, instsList.size(), getMaxCpu(instsList),result.getComputeTime());
        result.setDataObject(racInstsInfo);
      }
    }
  }

  /**
   * Wait classes come from the connection on the first call and are cached in m_waitClasses after
   * that.
   */
  protected String[] getWaitClasses() throws Exception 
  {
    EMConnection conn = (EMConnection)getCollectorThread().getConnection();     
    if(m_waitClasses == null)
    m_waitClasses = WaitsList.getNonDiscardedWaitClasses(conn);
    return m_waitClasses;
  }
 
  /**
   * Database-wide entries: the CPU entry first, then one entry per wait class.
   */
  private ArrayList m_list = null;
  /**
   * Per-instance entries: CPU for each instance, then every wait class for each instance.
   */
  private ArrayList m_instList = null;
  /**
   * Maps an instance id to an int array of wait sums indexed by wait class position; it is
   * replaced on each getSample.
   */
  private Hashtable dbSums;
  
  private static Category s_log = Category.getInstance("db.rac");
  
  /**
   * Sample time applied to entries when they are created or updated.
   */
  private long cur_sample_time = 0;
 
  /**
   * Sort field and value type read by compare; set through setOrderby.
   */
  int m_order_by_index = 0;
  int m_order_type = 0;

  //===========================================================================================
  // ATTRIBUTES
  //===========================================================================================

  private String[] m_waitClasses = null;
  
  /**
   * Shared across instances; maps a wait class name to its Integer position.
   */
  private static HashMap s_waitIndexHash = null;
  
  //===========================================================================================
  // STATIC FIELDS
  //===========================================================================================
  
  /**
   *  The name of the entry that represents the usage of CPU.
   */
  public static final String CPU_USED = "CPU Used";
  
  /**
   * time_waited is divided by 100 in the query, so the sums in getSample are in those scaled
   * units.
   */
  static private final String total_wait_time_sql = "select inst_id, event," +
                                                    "time_waited/100 from gv$system_event order by inst_id";
  /**
   * Reads one CPU statistic per instance, scaled by 100 like the wait times.
   */
  static private final String total_cpu_time_sql = "select inst_id, value/100 from gv$sysstat " +
                                                    "where name='CPU used when call started'";
  
}
