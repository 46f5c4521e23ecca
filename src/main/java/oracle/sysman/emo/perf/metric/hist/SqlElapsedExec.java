/*
 * Fetches per-snapshot workload statistics for one SQL statement from stored performance snapshots
 * and turns them into time-stamped rows for a chart. getData picks getData10g or getData89 by the
 * database version. Both resolve the interval to a list of snapshot IDs and bind the first and
 * last IDs as the query range. Both read the statement's type code and hash key from the params
 * array. On 10g and later each result row already holds the figures for its snapshot, so it is
 * divided out directly. On 8i and 9i the counters are cumulative, so the values are loaded into
 * IntervalDataSeries objects and differenced between neighbouring snapshots before the
 * per-execution ratios are taken.
 */
package oracle.sysman.emo.perf.metric.hist;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Vector;

import oracle.sysman.emo.perf.hist.DataGatherer;
import oracle.sysman.emo.perf.hist.HistoricalDataService;
import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * A DataGatherer whose work depends on two inherited members: _getConnection, which supplies the
 * database link, and m_dataService, which is cast to HistoricalDataService to map the interval
 * onto snapshots.
 */
public class SqlElapsedExec
extends DataGatherer
{
  private static Category s_log = Category.getInstance("em.db.perf.metric");
  /**
   * Milliseconds in one hour (60 * 60 * 1000). It scales the 10g "exec" figure into a per-hour
   * rate.
   */
  private static final int MS_PER_HR = 3600000;
 
	/**
	 * Entry point. It only checks the connection's version and then delegates with the same
	 * arguments. Either branch can return null or a Vector of Object[] rows whose first element is
	 * a Timestamp.
	 */
	public Object getData(Object params, long targetId, int aInstance, Interval aInterval) throws Exception 
	{
		
		EMConnection conn = _getConnection();
		// With no connection the caller gets null, not an empty Vector. The two version-specific
		// methods follow the same convention for missing snapshots or params.
		if (conn == null)
			return null;
    
		// Any version reported as "10" or higher takes the 10g path. Every lower version goes to
		// getData89, which splits again between 8 and 9.
		boolean is10g = conn.isVersionEqualOrHigher("10");
    
    if (is10g)
      return getData10g(params, targetId, aInstance, aInterval);
    else
	    return getData89(params, targetId, aInstance, aInterval);					      
	}


	 /**
	  * Get data for 10g.  In 10g, we want average elapsed time/exec, average CPU time/exec, and
	  * average other time/exec, or executions, disk reads/exec or buffer gets/exec.
	  *
	  * Input:
	  * 		params			- array containing the type of diagnostic needed, the sql hash key and an optional action.
	  *			targetId  		The target ID.
	  *         aInstance	    The instance ID.
	  *			aInterval		The interval for which data is wanted
	  *	
	  * Return:
	  *         A Vector of rows, each starting with the timestamp of the snapshot.
	  */

  public Object getData10g(Object params, long targetId, int aInstance, Interval aInterval) throws Exception 
  {
      
      //Get snap ID
      TimestampAndSnapIDSet[] values = 
        ((HistoricalDataService)m_dataService).getTimestampAndSnapIDSets(targetId, aInstance, aInterval, true);
      
      // With no snapshots in the interval there is no ID range to query, so null is returned
      // before params is examined.
      if (values.length == 0)
        return null;
    
      // The first and last entries of the snapshot array are taken as the lower and upper bounds
      // of the range passed to the query.
      int snapID1 = values[0].getSnapID();
      int snapID2 = values[values.length - 1].getSnapID();
      
      String[] inputs = (String[])params;
      
      // A missing or empty params array yields null. At least two entries are needed, because
      // inputs[1] is read unconditionally and a one-element array would throw
      // ArrayIndexOutOfBoundsException.
      if (inputs == null || inputs.length == 0)
        {
          return null;
        }
      
      Vector rows = new Vector();
      
      int i = 0;
      // The order of params is positional: the type code first, then the hash key, then an
      // optional action.
      String type = inputs[i++];
      String hashKey = inputs[i++];
      
      String action = null;
      // A third entry, if present, is the action. Its presence alone switches the query to the
      // plan variant and adds one more bind parameter.
      if (inputs.length > i)
        action = inputs[i];
      
      String sql = null;

      // The two SQL texts differ only in whether an extra trailing placeholder for the action
      // exists. The optional bind further down depends on this choice.
      if (action == null) {
          sql = SqlSQLList.getSQLElapsedExec10g;
      }
      else {
          sql = SqlSQLList.getSQLElapsedExecPlan10g;
      }
      
      EMConnection conn = _getConnection();

      // If the second connection lookup fails, an empty Vector is returned rather than null.
      if (conn != null) {
          
          ResultSet rset = null;
          PreparedStatement pstmt = null;
          int j = 1;

          try {
              pstmt = conn.prepareStatement(sql);

              // The bind order must match the placeholders of the chosen statement: target ID,
              // instance, hash key, first snap ID, last snap ID and, for the plan query, the
              // action. The counter j keeps the positions consecutive.
              pstmt.setLong(j++, targetId);
              pstmt.setInt(j++, aInstance);

              pstmt.setString(j++, hashKey);
              pstmt.setInt(j++, snapID1);
              pstmt.setInt(j++, snapID2);
              // The action is bound only when the plan statement was chosen, so the number of
              // bound values matches that statement's placeholder count.
              if (action != null)
                 pstmt.setString(j++, action);

              //Execute query 
              rset = pstmt.executeQuery();

              //handle cases for execution
              if ("exec".equals(type)) {

                  //Process result set - the aggregation is different!!
                  while (rset != null && rset.next()) {
                      // "exec" rows have two columns: the snapshot timestamp and column 2 of the
                      // result set turned into a rate.
                      Object [] row = new Object[2];
                      int snapID = rset.getInt(1);
                      // The result set reports only a snapshot ID, so the timestamp is looked up
                      // in the snapshot array fetched at the start.
                      row[0] = TimestampAndSnapIDSet.getTimestampForSnapID(values, snapID);  
                      // Column 2 is divided by the interval length returned for this snapshot and
                      // multiplied by MS_PER_HR. For example, a value of 10 over an interval value
                      // of 1800000 gives 10 / 1800000 * 3600000 = 20.
                      long elapsed = rset.getLong(2);
                      //Unit is: millisecond/hr
                      double delta = (double)elapsed / (TimestampAndSnapIDSet.getSnapIntervalTime(snapID,values)) 
                                         * MS_PER_HR ;
                      row[1] = new Double (delta);
                      rows.add(row);
                  }

              }
              else if ("diskReads".equals(type))  {
 
                 // "diskReads" gives one value per snapshot: column 6 divided by the execution
                 // count in column 2.
                 while (rset != null && rset.next()) {
                      Object [] row = new Object[2];
                      int snapID = rset.getInt(1);
                      row[0] = TimestampAndSnapIDSet.getTimestampForSnapID(values, snapID);        
                      long execs = rset.getLong(2);
                      long diskReads = rset.getLong(6);
                      double deltaResult = 0;
                      // Snapshots with no executions report 0 instead of dividing by zero. For
                      // example, 100 reads over 4 executions gives 25.0, while 0 executions gives
                      // 0.0.
                      if (execs > 0 ) {
                          deltaResult =  (double)diskReads * 1.0 / execs;
                      }
                      row[1] = new Double(deltaResult); 
                      rows.add(row);
                  }
              } 
              else if ("bufGets".equals(type)) {
                 // "bufGets" is built the same way as "diskReads" but reads column 7 for the
                 // numerator.
                 while (rset != null && rset.next()) {
                      Object [] row = new Object[2];
                      int snapID = rset.getInt(1);
                      row[0] = TimestampAndSnapIDSet.getTimestampForSnapID(values,snapID);        
                      long execs = rset.getLong(2);
                      long bufGets = rset.getLong(7);
                      double deltaResult = 0;
                      if (execs > 0 ) {
                          deltaResult =  (double)bufGets * 1.0/execs;
                      }
                      row[1] = new Double(deltaResult);
                      rows.add(row);
                  }                
                
              }
              else {

                  //Aggregate rest of the items
                  while (rset != null && rset.next()) {

                      // Any other type, including null, ends up here. It produces four-column
                      // rows: timestamp, elapsed, CPU and other time, each per execution.
                      Object [] row = new Object[4];

                      int snapID = rset.getInt(1);
                      row[0] = TimestampAndSnapIDSet.getTimestampForSnapID(values, snapID);                       
                      
                      //Get values from result set, converted from microseconds to seconds
                      long execs =  rset.getLong(2);
                      // Columns 3 to 5 are read as microseconds and divided by 1,000,000. For
                      // example, 2500000 becomes 2.5 seconds, and over 5 executions that is 0.5
                      // seconds per execution.
                      double elapsed = rset.getLong(3)/1000000.0;
                      double cpu = rset.getLong(4)/1000000.0;
                      double other = rset.getLong(5)/1000000.0;
                      // Negative "other" time is clamped to 0 so the series never plots below the
                      // axis. Elapsed and CPU are not clamped.
                      if (other < 0) {
                          other = 0;
                      }
                      
                      double deltaElapsed = 0;
                      double deltaCpu = 0; 
                      double deltaOther = 0;

                      // With zero executions all three per-execution values stay 0.
                      if (execs > 0) {
                          
                          deltaElapsed = elapsed/execs;
                          deltaCpu = cpu/execs;
                          deltaOther = other/execs;
                          
                      }

                      row[1] = new Double(deltaElapsed);
                      row[2] = new Double(deltaCpu);
                      row[3] = new Double(deltaOther);
                      rows.add(row);
                  }
              }
          }
          finally{ 
              // Statement and result set are closed in the finally block, so they are released
              // even if binding, the query or row reading throws.
              JDBCUtil.close(pstmt,rset);
          }
      }
      

  


      // The returned Vector may be empty when the query produced no rows.
      return rows;
      
  }
    
    
    
	/**
     *Get data for 8i or 9i
     *
     * Input:
     * 		params			- array containing the type of diagnostic needed and the sql hash key.
     *			targetId  		The target ID.
     *         	aInstance	    The instance ID.
     *			aInterval	The interval for which data is wanted
     *	
     * Return:
     *         A Vector of rows, each starting with a timestamp.
	 */


    
    public Object getData89(Object params, long targetId, int aInstance, Interval aInterval) throws Exception {

      //Get snap ID
      TimestampAndSnapIDSet[] values = 
          ((HistoricalDataService)m_dataService).getTimestampAndSnapIDSets(targetId, aInstance, aInterval, true);
			// Same preconditions as the 10g path: null when the interval has no snapshots, and the
			// first and last snap IDs bound the range.
			if (values.length == 0)
				return null;

      int snapID1 = values[0].getSnapID();
      int snapID2 = values[values.length - 1].getSnapID();
      

      String[] inputs = (String[])params;

      if (inputs == null || inputs.length == 0)
        {
            return null;
        }

      // Only the type and hash key are read here. There is no action parameter on this path, so
      // the bind list is always five values.
      int i = 0;
      String type = inputs[i++];
      String hashKey = inputs[i++];

      String sql = null;
      
      Vector rows = new Vector();
      EMConnection conn = _getConnection();
      
      if (conn != null) {

          // "elapsedTime" and "exec" share a statement that varies between 9 and 8.
          if ("elapsedTime".equals(type) ||"exec".equals(type) ) {
              if (conn.isVersionEqualOrHigher("9")) {
                  sql = SqlSQLList.getSQLElapsedExec9;
              }
              else {
                  sql = SqlSQLList.getSQLElapsedExec8;
              }
          }
          else {
              // Every other type, in practice "diskReads" or "bufGets", uses a single combined
              // statement. The branch further down then picks the column.
              sql = SqlSQLList.getSQLDiskReadBufGets;
          }   
          
          ResultSet rset = null;
          PreparedStatement pstmt = null;
          int j = 1;

          try {
              pstmt = conn.prepareStatement(sql);

              // Five binds in the same order as the 10g path, minus the action.
              pstmt.setLong(j++, targetId);
              pstmt.setInt(j++, aInstance);

              pstmt.setString(j++, hashKey);
              pstmt.setInt(j++, snapID1);
              pstmt.setInt(j++, snapID2);

              //Execute query 
              rset = pstmt.executeQuery();
              
              //Handle different cases for result sets
              
              TimestampAndSnapIDSet.getSnapIds(values);
              
              // "elapsedTime" yields rows of timestamp, CPU seconds per execution, and
              // elapsed-minus-CPU seconds per execution.
              if ("elapsedTime".equals(type) ) {
                  
                  // The arrays are sized to the snapshot count. nLastVal counts the rows actually
                  // read, and only that prefix is used later.
                  double [] executions = new double[values.length];
                  double [] cpuValues = new double[values.length];
                  double [] elapsedValues = new double[values.length];
                  int [] snapIDs = new int[values.length];
                  
                  int nLastVal = 0;
                  while (rset != null && rset.next()) {
                      snapIDs[nLastVal] = rset.getInt(1);
                      executions[nLastVal] = rset.getDouble(2);
                      cpuValues[nLastVal] = rset.getDouble(3);
                      elapsedValues[nLastVal] = rset.getDouble(4);
                      nLastVal++;
                      
                  }
                  
                  //Process data points, do diffing
                  if (nLastVal > 0) {
                      
                      IntervalDataSeries executions_ids = null;
                      IntervalDataSeries cpu_ids = null;
                      IntervalDataSeries elapsedTimeWOCpu_ids = null;
                            
                      double[] executionsSubset = null;
                      double[] cpuSubset = null;
                      double[] elapsedSubset = null;

                      // When fewer rows than snapshots came back, the filled prefix is copied out
                      // so the series does not carry trailing zero entries with no timestamps.
                      if (nLastVal != values.length) {
                          executionsSubset = new double[nLastVal];
                          cpuSubset = new double[nLastVal];
                          elapsedSubset = new double[nLastVal];
                         
                          for (int k = 0; k < nLastVal; k++) {
                              executionsSubset[k] = executions[k];
                              cpuSubset[k] = cpuValues[k];
                              elapsedSubset[k] = elapsedValues[k];
                          }
                      }
                      else {
                          executionsSubset = executions;
                          cpuSubset = cpuValues;
                          elapsedSubset = elapsedValues;
                      }
                      
                      //Get intervalBeginTime
                      Timestamp [] subTimes = new Timestamp[nLastVal];
                      // Timestamps come from the snap IDs actually returned, so the series is
                      // built only over the snapshots that have data.
                      for (int k = 0; k < nLastVal; k++) {
                          subTimes[k] = TimestampAndSnapIDSet.getTimestampForSnapID(values,snapIDs[k]);        
                      }
                      // The run interval spans the first to the last returned snapshot, not the
                      // full requested interval.
                      Interval runInterval = new Interval (subTimes[0], subTimes[nLastVal -1]);
                      
                      //Generate intervals   
                      executions_ids = new IntervalDataSeries (runInterval, subTimes, executionsSubset);
                      cpu_ids = new IntervalDataSeries (runInterval, subTimes, cpuSubset);
                      IntervalDataSeries elapsedTimeWOCpu = new IntervalDataSeries (runInterval, subTimes, elapsedSubset);
                      // Elapsed minus CPU is formed from the cumulative values before
                      // differencing. The later diff then yields per-interval non-CPU time.
                      elapsedTimeWOCpu_ids = IntervalDataSeries.substractValues(elapsedTimeWOCpu, cpu_ids);

                      // Differencing needs at least two points. With a single snapshot the raw
                      // cumulative values are emitted unchanged.
                      if (nLastVal > 1) {
                          //Get the diff since the input data is cumulative
                          executions_ids = executions_ids.getDiffIntervalDataSeries();
                          cpu_ids = cpu_ids.getDiffIntervalDataSeries();
                          elapsedTimeWOCpu_ids = elapsedTimeWOCpu_ids.getDiffIntervalDataSeries();
                      }
                      
                      //Generate output
                      Timestamp [] timestamps = executions_ids.getTimestamps();
                      double exec[] =  executions_ids.getValues();
                      double cpu[] = cpu_ids.getValues();
                      double etWOCPU[] = elapsedTimeWOCpu_ids.getValues();


                      // Both lengths bound the loop so a mismatch between timestamp and value
                      // arrays cannot overrun either one.
                      for (int j2 = 0; (j2 < timestamps.length && j2 < exec.length); j2++) {

                          Object[] row = null;
                          // Only intervals with positive executions are divided. Others emit two
                          // zero values.
                          if (exec[j2] > 0) {
                              
                              //Treat negative values as 0
                              double deltaCpu = cpu[j2];
                              // A negative difference is reported as 0.
                              if (deltaCpu < 0) {
                                  deltaCpu = 0;
                              }
                              
                              double deltaETWOCPU = etWOCPU[j2];
                              if (deltaETWOCPU < 0) {
                                  deltaETWOCPU = 0;
                              }
                              
                              //Convert microseconds to seconds per execution
                              row =  new Object[] {timestamps[j2],  
                                                   new Double(deltaCpu/(exec[j2]*1000000.0)),
                                                   new Double(deltaETWOCPU/(exec[j2]*1000000.0))};
                          }
                          else {
                              // A zero or negative execution count produces a zero row, so every
                              // timestamp still has a point.
                              row =  new Object[] {timestamps[j2], new Double(0), new Double(0)}; 
                          }
                          rows.add(row);
                      }
                  }
                  
              }
              else if ("exec".equals(type)) {

                  //Gather data points
                  double [] executions = new double[values.length];
                  // "exec" keeps only the snap ID and the execution count from each row.
                  int [] snapIDs = new int[values.length];
                  
                  int nLastVal = 0;
                    
                  while (rset != null && rset.next()) {
                      
                      snapIDs[nLastVal] = rset.getInt(1);
                      executions[nLastVal] = rset.getDouble(2);
                      nLastVal++;
                  }
                  
                  //Only process if we have data 
                  if (nLastVal > 0 ) {
                      IntervalDataSeries executions_ids = null;    
                      double[] executionsSubset = null;
                      
                      
                      // The same prefix trimming as the elapsedTime branch, applied to one array.
                      if (nLastVal != values.length) {
                          //Copy into an array of the actual size
                          executionsSubset = new double[nLastVal];
                        
                          for (int k = 0; k < nLastVal; k++) {
                              executionsSubset[k] = executions[k];
                          }
                      }
                      else {
                          executionsSubset = executions;
                      }
                      //Get intervalBeginTime
                      Timestamp [] subTimes = new Timestamp[nLastVal];
                      for (int k = 0; k < nLastVal; k++) {
                          subTimes[k] = TimestampAndSnapIDSet.getTimestampForSnapID(values, snapIDs[k]);         

                      }
                      Interval runInterval = new Interval (subTimes[0], subTimes[nLastVal-1]);
                      
                      //Generate timeseries
                      executions_ids = new IntervalDataSeries (runInterval, subTimes, executionsSubset);
                      
                      // As above, a lone snapshot is not differenced and its cumulative count
                      // passes straight through.
                      if (nLastVal > 1 ) {
                          //Should get delta of the data
                          executions_ids = executions_ids.getDiffIntervalDataSeries();   

                      }
                      
                      //Generate output
                      Timestamp [] timestamps = executions_ids.getTimestamps();
                      double exec[] =  executions_ids.getValues();
                      for (int j2 = 0; (j2 < timestamps.length && j2 < exec.length); j2++) {
                          Object[] row = null;
                          // The difference is divided by the neighbouring-snapshot gap in
                          // milliseconds and multiplied by 1000, which gives executions per
                          // second. For example, 1200 executions over 600000 ms gives 2.0.
                          double deltaExec = exec[j2]/getIntervalTime(timestamps[j2], subTimes) * 1000.0;
                          //Treat negative execution as 0
                          if (deltaExec < 0) {
                              // Negative rates are clamped to 0 after the division.
                              deltaExec = 0;
                          }
                          row =  new Object[] {timestamps[j2], new Double(deltaExec)};
                          rows.add(row);
                      }
                  }
              }
              else {

                  //Disk reads or buffer gets per execution

                  //Gather data points
                  double [] executions = new double[values.length];
                  double [] diskReadOrBufGetValues = new double[values.length];
                  int [] snapIDs = new int[values.length];
                  
                  // Result column 3 holds disk reads and column 4 buffer gets. Any type other than
                  // "diskReads" reads column 4.
                  int index = 3;
                  if ("diskReads".equals(type)) {
                      index = 3;
                  }
                  else {
                      index = 4;
                  }
                  
                  int nLastVal = 0;
                    
                  while (rset != null && rset.next()) {
                      
                      snapIDs[nLastVal] = rset.getInt(1);
                      executions[nLastVal] = rset.getDouble(2);
                      diskReadOrBufGetValues[nLastVal] = rset.getDouble(index);
                      nLastVal++;
                     
                  }
                  
                  if (nLastVal > 0 ) {

                      IntervalDataSeries diskReadOrBufGets_ids = null;
                      IntervalDataSeries executions_ids = null;
                      
                      double[] diskReadOrBufGetsSubset = null;
                      double[] executionsSubset = null;
                      
                      // Both arrays are trimmed together so values and executions stay aligned
                      // with subTimes.
                      if (nLastVal != values.length) {
                          diskReadOrBufGetsSubset  = new double[nLastVal];
                          executionsSubset = new double[nLastVal];
                          for (int k = 0; k < nLastVal; k++) {
                              diskReadOrBufGetsSubset[k] = diskReadOrBufGetValues[k];
                              executionsSubset[k] = executions[k];
                          }
                      }
                      else {
                          diskReadOrBufGetsSubset = diskReadOrBufGetValues;
                          executionsSubset = executions;
                      }

                      
                      //Get intervalBeginTime
                      Timestamp [] subTimes = new Timestamp[nLastVal];
                      for (int k = 0; k < nLastVal; k++) {
                          subTimes[k] = TimestampAndSnapIDSet.getTimestampForSnapID(values,snapIDs[k]);
                      }
                      Interval runInterval = new Interval (subTimes[0], subTimes[nLastVal -1]);

                      diskReadOrBufGets_ids = new IntervalDataSeries (runInterval, subTimes, diskReadOrBufGetsSubset);
                      executions_ids = new IntervalDataSeries (runInterval, subTimes, executionsSubset);
                      
                      
                      // Both series are differenced together so each ratio compares the same
                      // interval.
                      if (nLastVal > 1) {
                          diskReadOrBufGets_ids = diskReadOrBufGets_ids.getDiffIntervalDataSeries();
                          executions_ids = executions_ids.getDiffIntervalDataSeries();
                      }
                      
                      Timestamp [] timestamps = diskReadOrBufGets_ids.getTimestamps();
                      double diskReadorBufget[] = diskReadOrBufGets_ids.getValues();
                      double exec[] =  executions_ids.getValues();

                      for (int j2 = 0; (j2 < timestamps.length && j2 < diskReadorBufget.length); j2++) {
                          Object[] row = null;
                          // Only a positive execution difference is used as a divisor. Otherwise
                          // the row carries 0.0.
                          if (exec[j2] > 0) {

                              double deltaResult;
                              double deltaDiskReadOrBufGets = 0;

                              deltaDiskReadOrBufGets = diskReadorBufget[j2];
                              
                              //Treat negative as 0
                              if (deltaDiskReadOrBufGets < 0) {
                                  deltaDiskReadOrBufGets = 0;
                              }

                              // For example, 90 reads over 3 executions gives 30.0 reads per
                              // execution. A negative read difference is clamped to 0 first.
                              deltaResult = (deltaDiskReadOrBufGets)/exec[j2];
                              row =  new Object[] {timestamps[j2], new Double(deltaResult)};
                          }
                          else {
                              row =  new Object[] {timestamps[j2], new Double(0.0)};
                          }
                          rows.add(row);
                      }
                  }
              }
          }
          finally { 
              JDBCUtil.close(pstmt,rset);
          }
      }
      // The Vector holds one row per emitted timestamp, or nothing when the query returned no rows
      // or the connection was null.
      return rows;
      
  }
		    
    
    /**
     * Returns the millisecond gap between aTime and a neighbouring entry of times, found by
     * matching aTime with equals.
     */
    private long getIntervalTime (Timestamp aTime, Timestamp [] times) {
        //default when no neighbouring timestamp is found

        long delta = 1000;
        
        for(int i = 0 ; i < times.length; i ++) {
            if (aTime.equals(times[i])) {

                // The first entry has no predecessor, so the gap to the next entry is used. For
                // example, with times at 0, 600000 and 1200000 ms, aTime 0 gives 600000.
                if (i == 0 && times.length > 1) {
                    return times[i+1].getTime() - aTime.getTime();
                }
                // For later entries the gap to the previous entry is used. For example, aTime
                // 1200000 gives 600000.
                if (times.length > 1) {
                    return aTime.getTime() - times[i-1].getTime();
                }
            }
        }
        // A one-entry array or no match falls back to 1000 ms, which makes the caller's multiply
        // by 1000 return the difference unchanged.
        return delta;
    }
	
    
}
