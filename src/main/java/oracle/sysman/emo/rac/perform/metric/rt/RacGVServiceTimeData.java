/*
 * Samples CPU time and non-idle wait time for each RAC instance from GV$ views and keeps current
 * and previous readings in parallel arrays, one slot per instance. Each reading subtracts the
 * background-process share from the instance total, leaving the figure for other sessions. The
 * constructor has to run first: it loads the instance table, looks up the CPU statistic number
 * that two queries bind, sizes the arrays and takes the first sample. Each later getSample call
 * moves the current readings into the previous ones. The getters turn the difference between the
 * two readings into deltas and percentage ratios, per instance or summed over all instances.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RacGVServiceTimeData extends RacSubMetric
{
  public static final String INSTNAME         = "instname";
  public static final String CPUTIMERATIO     = "cputimeratio";
  public static final String WAITTIMERATIO    = "waittimeratio";
  
  /**
   * m_size is the number of instance slots and is set in the constructor from the instance table
   * size.
   */
  private int m_size, m_statNum;
  private long m_sampleTime=0L;
  /**
   * Field initializers run before the constructor body, while m_size is still 0, so these arrays
   * start empty and are replaced once m_size is known.
   */
  private double currCpu[] = new double[m_size];
  private double prevCpu[] = new double[m_size];
  private double currWait[] = new double[m_size];
  private double prevWait[] = new double[m_size];

  public RacGVServiceTimeData(MetricCollectorThread collectorThread)throws Exception
  {
     super(collectorThread);
     Connection connection = null;
     ResultSet res = null;
     PreparedStatement prepStmt = null;
     try
     {
       connection = (Connection)getCollectorThread().getConnection();
       if((m_instsNameTable == null) ||(m_instsNameTable.size() != m_totalInsts))
         populateInstTable(connection);
       // one slot per instance in the sample arrays
       m_size = (m_instsNameTable == null) ? 0 : m_instsNameTable.size();
       // Get the id of the statistic 'CPU used when call started' from V$STATNAME,
       // bind it in queries which return CPU usage 
       prepStmt = connection.prepareStatement(get_stat_id_sql);
       res=prepStmt.executeQuery();
       // m_statNum stays 0 if v$statname returns no row; only the first row is used.
       m_statNum = 0;
       if(res!=null)
       {
         if (res.next())
           m_statNum = res.getInt(1);
       }
       currCpu = new double[m_size];
       prevCpu = new double[m_size];
       currWait = new double[m_size];
       prevWait = new double[m_size];
       m_sampleTime = System.currentTimeMillis();
       // The first sample copies the zeroed current arrays into the previous ones, so the first
       // deltas equal the full cumulative values.
       getSample(connection);
     }
     finally
     {
       // The connection is closed here after the first sample, and an SQLException is passed on
       // to the caller.
       JDBCUtil.close(connection, prepStmt,res);
     }
  }

 protected void getSample(Connection connection) throws Exception
 {
    // takeSample fills rows 0 and 1 with the new CPU and wait readings. Rows 2 and 3 carry the old
    // current values so that they become the previous ones. For example, a current CPU of 120
    // followed by a reading of 150 leaves prev 120, curr 150 and a delta of 30.
    double cpuWaitTimes[][] = new double[4][m_size];
    System.arraycopy(currCpu, 0, cpuWaitTimes[2], 0, m_size);
    System.arraycopy(currWait, 0, cpuWaitTimes[3], 0, m_size);
    
    m_sampleTime = takeSample(connection, cpuWaitTimes);
    
    System.arraycopy(cpuWaitTimes[0], 0, currCpu, 0, m_size);
    System.arraycopy(cpuWaitTimes[1], 0, currWait, 0, m_size);
    System.arraycopy(cpuWaitTimes[2], 0, prevCpu, 0, m_size);
    System.arraycopy(cpuWaitTimes[3], 0, prevWait, 0, m_size);
}

  private long takeSample(Connection connection,double retv[][])throws Exception
  {
     long sampleTime = System.currentTimeMillis();

     // The CPU queries bind m_statNum and the wait queries do not; the background queries sum only
     // sessions joined to gv$bgprocess.
     Hashtable ht_cpu=getTimeQuery(connection,get_cpu_time_sql, true);
     Hashtable ht_cpu_bg=getTimeQuery(connection,get_cpu_bg_time_sql, true);
     Hashtable ht_wait=getTimeQuery(connection,get_wait_time_sql, false);
     Hashtable ht_wait_bg=getTimeQuery(connection,get_wait_bg_time_sql, false);

     for(Enumeration instIds = m_instsNameTable.keys(); instIds.hasMoreElements();)
     {
	 Integer index = (Integer)instIds.nextElement();
         double tmp_cpu  =(Double)ht_cpu.get(index);
         double tmp_cpu_bg =0.0;
         if(ht_cpu_bg!=null && ht_cpu_bg.get(index)!=null)
         {
           tmp_cpu_bg =(Double)ht_cpu_bg.get(index);
         }
         // CPU is the instance total minus its background share, e.g. 500 - 80 = 420. A missing
         // background entry counts as 0, and a missing wait entry counts as 0 on either side of
         // the wait subtraction.
         retv[0][getIndex(index.intValue())] = tmp_cpu-tmp_cpu_bg;
         
	 tmp_cpu  =0.0;
	 if(ht_wait!=null && ht_wait.get(index)!=null)
	 {
           tmp_cpu =(Double)ht_wait.get(index);
	 }
	 double tmp_cpu_bg1  =0.0;
	 if(ht_wait_bg!=null && ht_wait_bg.get(index)!=null)
	 {
           tmp_cpu_bg1 =(Double)ht_wait_bg.get(index);
	 }
         retv[1][getIndex(index.intValue())] = tmp_cpu-tmp_cpu_bg1;
     }

     return sampleTime;
  }
  
  /**
   * Maps column 1, the instance id, to column 2, the value. Any failure is logged and swallowed,
   * and the method returns whatever rows were read, possibly none.
   */
  private Hashtable getTimeQuery(Connection connection,String sqlstmt, boolean isCpu)
  {
    PreparedStatement prepStmt = null;
    ResultSet         res      = null;
    Hashtable  result         = new Hashtable();
                          
    try
    {
      prepStmt =  connection.prepareStatement(sqlstmt);
      if (isCpu)
        prepStmt.setInt(1, m_statNum);
      res=prepStmt.executeQuery();
      while(res!=null && res.next())
      {
	result.put(new Integer(res.getInt(1)),new Double(res.getDouble(2)));
      } 

    }catch(Exception ex){
      RacTargetUtil.logStackTrace(s_log, "RacGVServiceTimeData:" + ex.toString(), ex);
    }finally{
	 JDBCUtil.close(prepStmt, res);
    }
    return result;
  }


  private int getIndex(int instid)
  {
    // The slot is the position of instid in the table's key enumeration, so the arrays and the
    // table have to be read with the same table contents. An id that is not present returns the
    // key count, one past the last slot.
    int ii=0;
    for(Enumeration instIds = m_instsNameTable.keys(); instIds.hasMoreElements();ii++)
    {
	if (instid == ((Integer)instIds.nextElement()).intValue())
	    return ii;
    }
    return ii;
  }


  public double getCpuTime()
  {
    // Sums the current cumulative readings over all instances.
    double result=0.0;
    for(Enumeration instIds = m_instsNameTable.keys(); instIds.hasMoreElements();)
    {
	Integer index = (Integer)instIds.nextElement();
	result = result +getCpuTime(index.intValue());
    }
    return result;
  }
  
  public double getCpuTime(int instid)
  {
    return currCpu[getIndex(instid)];
  }

  public double getWaitTime()
  {
    double result=0.0;
    for(Enumeration instIds = m_instsNameTable.keys(); instIds.hasMoreElements();)
    {
	Integer index = (Integer)instIds.nextElement();
	result = result +getWaitTime(index.intValue());
    }
    return result;
  }

  public double getWaitTime(int instid)
  {
    return currWait[getIndex(instid)];
  }

  public double getDeltaCpuTime()
  {
    double result=0.0;
    for(Enumeration instIds = m_instsNameTable.keys(); instIds.hasMoreElements();)
    {
	Integer index = (Integer)instIds.nextElement();
	result = result +getDeltaCpuTime(index.intValue());
    }
    return result;
  }

  public double getDeltaCpuTime(int instid)
  {
    // Negative differences are clamped to 0.
    double result = currCpu[getIndex(instid)]-prevCpu[getIndex(instid)];
    if (result < 0)
      return 0.0;
    else
      return result;
  }

  public double getDeltaWaitTime()
  {
    double result=0.0;
    for(Enumeration instIds = m_instsNameTable.keys(); instIds.hasMoreElements();)
    {
	Integer index = (Integer)instIds.nextElement();
	result = result +getDeltaWaitTime(index.intValue());
    }
    return result;
  }

  public double getDeltaWaitTime(int instid)
  {
    double result = currWait[getIndex(instid)]-prevWait[getIndex(instid)];
    if (result < 0)
      return 0.0;
    else
      return result;
  }

  /**
   * Uses the summed deltas, so instances are weighted by their time rather than averaged. CPU 30
   * and wait 10 on one instance and CPU 0 and wait 60 on another give 30 / 100 = 30 percent, not
   * the mean of 75 and 0. A zero total gives 0.
   */
  public double getCpuTimeRatio()
  {
     double a=getDeltaCpuTime();
     double b=getDeltaWaitTime();

     if ((a+b)!=0)
       return 100.0*(a/(a+b));
     else
       return 0.0;
  }

  public double getCpuTimeRatio(int instid)
  {
     // Example: a CPU delta of 30 and a wait delta of 10 give 75 here and 25 from
     // getWaitTimeRatio.
     double a=getDeltaCpuTime(instid);
     double b=getDeltaWaitTime(instid);

     if ((a+b)!=0)
       return 100.0*(a/(a+b));
     else
       return 0.0;
  }

  public double getWaitTimeRatio()
  {
     double a=getDeltaCpuTime();
     double b=getDeltaWaitTime();

     if ((a+b)!=0)
       return 100.0*(b/(a+b));
     else
       return 0.0;
  }

  public double getWaitTimeRatio(int instid)
  {
     double a=getDeltaCpuTime(instid);
     double b=getDeltaWaitTime(instid);

     if ((a+b)!=0)
       return 100.0*(b/(a+b));
     else
       return 0.0;
  }

  public Hashtable getInstsName()
  {
    // Returns the inherited table itself; changing its keys shifts the slot mapping used by
    // getIndex.
    return m_instsNameTable;
  }

  private static final String get_stat_id_sql =
     "SELECT statistic# FROM v$statname WHERE name = 'CPU used when call started'";
  /**
   * Sums the CPU statistic over sessions of background processes, matching process, session and
   * stat rows on the same instance; the placeholder is the statistic number.
   */
  private static final String get_cpu_bg_time_sql =
     "SELECT p.inst_id, SUM(t.value)/100 "+
     "FROM gv$bgprocess p, gv$session s, gv$sesstat t "+
     "WHERE p.paddr = s.paddr AND s.sid = t.sid AND t.statistic# = ? AND "+
     "p.inst_id = s.inst_id AND s.inst_id = t.inst_id AND p.inst_id = t.inst_id "+
     "GROUP BY p.inst_id";
  private static final String get_cpu_time_sql =
     "SELECT inst_id,value/100 FROM gv$sysstat WHERE statistic# = ?";

  /**
   * Both wait queries leave out these events, so they are excluded on both sides of the background
   * subtraction.
   */
  private static final String idle_wait_events =
  		"('KXFX: execution message dequeue - Slaves', " +
                  "'Null event', " +
                  "'PL/SQL lock timer', " +
                  "'PX Idle Wait', " +
                  "'SQL*Net break/reset to client', " +
                  "'SQL*Net break/reset to dblink', " +
                  "'SQL*Net message to client', " +
                  "'SQL*Net more data to client', " +
                  "'WMON goes to sleep', " +
                  "'client message', " +
                  "'dispatcher timer', " +
                  "'jobq slave wait', " +
                  "'lock manager wait for remote message', " +
                  "'parallel dequeue wait', " +
                  "'parallel query dequeue', " +
                  "'parallel query idle wait - Slaves', " +
                  "'pipe get', " +
                  "'pmon timer', " +
                  "'rdbms ipc message', " +
                  "'slave wait', " +
                  "'smon timer', " +
                  "'unread message', " +
                  "'virtual circuit', " +
                  "'virtual circuit status', " +
                  "'wakeup time manager') ";
  private static final String get_wait_time_sql =
     "SELECT inst_id, SUM(time_waited)/100 FROM gv$system_event WHERE event NOT IN "+
     idle_wait_events+
     "GROUP BY inst_id";
  private static final String get_wait_bg_time_sql =
     "SELECT p.inst_id, SUM(e.time_waited)/100 "+
     "FROM gv$bgprocess p, gv$session s, gv$session_event e "+
     "WHERE p.paddr = s.paddr AND s.sid = e.sid AND "+
     "p.inst_id = s.inst_id AND p.inst_id = e.inst_id AND s.inst_id = e.inst_id AND "+
     "e.event NOT IN "+idle_wait_events+
     "GROUP BY p.inst_id";

  private static Category s_log = Category.getInstance("db.rac");
}
