/*
 * Collects database I/O figures as one eight-column row per sample: other and physical reads and
 * writes, each as a request count and a KB figure. prePopulate groups the rows of
 * DbThroughputSQLList.getHistoricalIOMetrics into timestamped samples and passes them to
 * prePopulateMetricHistory. getData turns the current rows of getIOMetrics into one sample. Both
 * go through createMetric, which maps metric ids to columns, and both need a 10.2+ connection and
 * skip oracle_database_sga targets.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DbIO extends MetricCached
{
   public static final String OTHER_READ_IO_REQ = "otherReadReq";
   public static final String OTHER_READ_IO_KB  = "otherReadKB";
   public static final String PHYS_READ_IO_REQ  = "physReadReq";
   public static final String PHYS_READ_IO_KB   = "physReadKB";
   public static final String OTHER_WRITE_IO_REQ   = "otherWriteReq";
   public static final String OTHER_WRITE_IO_KB    = "otherWriteKB";
   public static final String PHYS_WRITE_IO_REQ   = "physWriteReq";
   public static final String PHYS_WRITE_IO_KB    = "physWriteKB";
   
   /**
    * Eight numeric columns, filled by createEmptyMetric and createMetric.
    */
   private static TypeHeader s_header;
   static
   {
      s_header = new TypeHeader();
      s_header.addColType(new MetricColType(OTHER_READ_IO_REQ, Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(OTHER_READ_IO_KB, Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(PHYS_READ_IO_REQ, Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(PHYS_READ_IO_KB, Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(OTHER_WRITE_IO_REQ, Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(OTHER_WRITE_IO_KB, Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(PHYS_WRITE_IO_REQ, Metric.TYPES[0], 0));
      s_header.addColType(new MetricColType(PHYS_WRITE_IO_KB, Metric.TYPES[0], 0));
   }
   
   private static Category s_log = Category.getInstance("em.db.perf.sitemap");

	/**
	 * Returns false for SGA targets, for pre-10.2 connections, or on any exception, including a
	 * null connection. Otherwise it returns true after loading the history. The connection,
	 * statement and result set are closed in the finally block.
	 */
	protected boolean prePopulate()
	{
		EMConnection conn = null;
		PreparedStatement s = null;
		ResultSet rset =  null;
		try
		{
			if ("oracle_database_sga".equals(getCollectorThread().getTarget().getTargetType()))
				return false; // cannot prepopulate SGA repository metrics 
	
			Vector rt = new Vector(240);
			
			conn = (EMConnection)getCollectorThread().getConnection();
			if (!conn.isVersionEqualOrHigher("10.2"))
				return false;
	
			// Rows are read as timestamp, metric id and value, in columns 1 to 3.
			s = conn.prepareStatement(DbThroughputSQLList.getHistoricalIOMetrics);
			s.setFetchSize(100);
			rset = s.executeQuery();
			Integer firstId = null;
			HashMap values = new HashMap(7);
			Timestamp currTime = null;
			
			// Each sample is a run of rows that starts with the first metric id seen. With ids A,
			// B, C, A, the first group is flushed when A returns, stamped with that group's
			// timestamp. values is never cleared, so an id missing from a later group keeps its
			// earlier value.
			while (rset.next())
			{
				int col = 2;
				Integer metricId = new Integer(rset.getInt(col++));
				float value = rset.getFloat(col++);
				// the first metric id seen marks the start of each sample
				if (firstId == null || firstId.equals(metricId))
				{
					if (firstId == null)
						firstId = metricId;
					else
						addSample(rt, values, currTime.getTime());
					currTime = rset.getTimestamp(1);
				}
				values.put(metricId, new Float(value));
			}
			
			// Flushes the last group, which no repeat of the first id follows.
			if (currTime != null)
				addSample(rt, values, currTime.getTime());
			// Populate the database history
			prePopulateMetricHistory(getCollectorThread().getTarget().getTargetTime(), rt);
			
		}
		catch (Exception e)
		{
	      if (s_log.isDebugEnabled())
	         s_log.debug(e, e);
	
	         // Indicate that the prepopulate failed.
	         return false;
		}
		finally
		{
			JDBCUtil.close(conn, s, rset);
		}
		return true;
	}
   
	/**
	 * For non-SGA 10.2+ targets, reads every (id, value) row of getIOMetrics into one sample
	 * stamped with currTime; SQL errors propagate to the caller. A pre-10.2 connection is closed,
	 * and null is returned without storing anything. SGA targets get the all-zero row from
	 * createEmptyMetric.
	 */
	protected MetricResult getData(Date currTime, Object obj) throws Exception
	{
		MetricResult rspMetric = null;
		if (!"oracle_database_sga".equals(getCollectorThread().getTarget().getTargetType()))
		{   
			EMConnection conn = (EMConnection)getCollectorThread().getConnection();
			if (!conn.isVersionEqualOrHigher("10.2"))
			{
				JDBCUtil.close(conn, null, null);
				return null;
			}

			PreparedStatement s = null;
			ResultSet rset = null;
			try
			{
				conn = (EMConnection)getCollectorThread().getConnection();
				s = conn.prepareStatement(DbThroughputSQLList.getIOMetrics);
				rset = s.executeQuery();
				HashMap values = new HashMap(7);
				
				Object metricId;
				float value;
				while (rset.next())
				{
					int col = 1;
					metricId =	(new Integer(rset.getInt(col++)));
					value =	rset.getFloat(col++);
					values.put(metricId, new Float(value));
				}
				rspMetric = createMetric(values, currTime.getTime());
			}
			finally
			{
				JDBCUtil.close(conn, s, rset);
			}
		}
		
		if (rspMetric == null)
			rspMetric = createEmptyMetric(currTime.getTime());

		setMetricResult(rspMetric);
		return rspMetric;
   }
	
	/**
	 * An all-zero row in the full s_header layout, used for SGA targets.
	 */
	protected MetricResult createEmptyMetric(long currTime)
	{
		MetricResult rspMetric;
		rspMetric = new MetricResult();
		rspMetric.setTypeHdr(s_header);
		rspMetric.setComputeTime(currTime);
		ValueRow vrow = addValueRow(rspMetric);
		vrow.setValue(OTHER_READ_IO_REQ, 0.0F);
		vrow.setValue(OTHER_READ_IO_KB, 0.0F);
		vrow.setValue(PHYS_READ_IO_REQ, 0.0F);
		vrow.setValue(PHYS_READ_IO_KB, 0.0F);
		vrow.setValue(OTHER_WRITE_IO_REQ, 0.0F);
		vrow.setValue(OTHER_WRITE_IO_KB, 0.0F);
		vrow.setValue(PHYS_WRITE_IO_REQ, 0.0F);
		vrow.setValue(PHYS_WRITE_IO_KB, 0.0F);
		return rspMetric;
	}
	
  /**
   * Appends one sample built by createMetric to rt.
   */
  public static void addSample(Vector rt, HashMap values, long currTime)
   {
      MetricResult rspMetric = createMetric(values, currTime);
      rt.addElement(rspMetric);
   }
   
	/**
	 * Builds one row from a map of metric id to Float. Each id in HISTORICAL_IOMETRIC_ID is looked
	 * up, with 0 when absent from mv, and stored in its column; the KB columns are divided by
	 * 1000. Ids in mv outside that list are ignored.
	 */
	public static MetricResult createMetric(HashMap mv, long currTime)
	{
	   MetricResult rspMetric = new MetricResult();
		rspMetric.setTypeHdr(s_header);
		rspMetric.setComputeTime(currTime);
		
		int total = DbThroughputSQLList.HISTORICAL_IOMETRIC_ID.length;
		Integer metricId;
		Float value;
		float v;
		ValueRow vrow = rspMetric.addValueRow(rspMetric.getTypeHdr().getColTypes().size());
		for (int i = 0; i < total; i ++)
		{
			metricId = DbThroughputSQLList.HISTORICAL_IOMETRIC_ID[i];
			value = (Float)mv.get(metricId);
			v = 0.0f;
			if (value != null)
				v = value.floatValue();
			switch (DbThroughputSQLList.HISTORICAL_IOMETRIC_ID[i].intValue())
			{
			case 2092:
				vrow.setValue(OTHER_READ_IO_REQ, v);
				break;
			case 2093:
				vrow.setValue(OTHER_READ_IO_KB, v/1000);
				break;
			case 2125:
				vrow.setValue(PHYS_READ_IO_REQ, v);
				break;
			case 2126:
				vrow.setValue(PHYS_READ_IO_KB, v/1000);
				break;
			case 2100:
				vrow.setValue(OTHER_WRITE_IO_REQ, v);
				break;
			case 2124:
				vrow.setValue(OTHER_WRITE_IO_KB, v/1000);
				break;
			case 2127:
				vrow.setValue(PHYS_WRITE_IO_REQ, v);
				break;
			case 2128:
				vrow.setValue(PHYS_WRITE_IO_KB, v/1000);
				break;
			}
		}
		
		// The physical part is then taken off each other column. For example, other read requests
		// 120 and physical read requests 80 give 40; read values 5000 and 3000 become 5 and 3,
		// leaving 2.
		vrow.setValue(OTHER_READ_IO_REQ, vrow.getNumValue(OTHER_READ_IO_REQ) - vrow.getNumValue(PHYS_READ_IO_REQ));
		vrow.setValue(OTHER_READ_IO_KB, vrow.getNumValue(OTHER_READ_IO_KB) - vrow.getNumValue(PHYS_READ_IO_KB));
		vrow.setValue(OTHER_WRITE_IO_REQ, vrow.getNumValue(OTHER_WRITE_IO_REQ) - vrow.getNumValue(PHYS_WRITE_IO_REQ));
		vrow.setValue(OTHER_WRITE_IO_KB, vrow.getNumValue(OTHER_WRITE_IO_KB) - vrow.getNumValue(PHYS_WRITE_IO_KB));

		return rspMetric;
	}

   protected long getDataWaitPeriod()
   {
   	return 500L; 
   }
   
}
