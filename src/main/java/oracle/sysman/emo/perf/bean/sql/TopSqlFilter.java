/*
 * Decides whether a SQL statement counts as high-load by checking its statistics against
 * thresholds taken from the change in database-wide totals between two refreshes. Each
 * refreshTopSqlFilter call moves the previous end totals into the beginning slot, stores the new
 * totals, and computes the thresholds from their difference. isSqlHighload accepts every statement
 * until the first refresh has set the thresholds.
 */
package oracle.sysman.emo.perf.bean.sql;

public class TopSqlFilter
{
	/**
	 * Both snapshots start at zero, so after the first refresh the difference equals the full
	 * totals.
	 */
	private FilteringStatistics m_bFilteringStats = new FilteringStatistics();
	private FilteringStatistics m_eFilteringStats = new FilteringStatistics();
	private FilteringStatistics m_deltaFilteringStats = null;

	private class FilteringStatistics
	{
		protected float				m_executions	= 0;	
		protected float 			m_parseCalls	= 0;
		protected float				m_diskReads		= 0;
		protected float				m_bufferGets	= 0;
		protected float				m_cpuTime		= 0;
		
		protected FilteringStatistics()
		{
			
		}
		
		protected FilteringStatistics(float executions,
									  float parseCalls,
									  float diskReads,
									  float bufferGets,
									  float cpuTime)
		{
			m_executions = executions;
			m_parseCalls = parseCalls;
			m_diskReads = diskReads;
			m_bufferGets = bufferGets;
			m_cpuTime =	cpuTime;
		}
	}

	public void refreshTopSqlFilter(float executions,
									float parseCalls,
									float diskReads,
									float bufferGets,
									float cpuTime)
	{
		// The previous end totals become the new beginning, so each refresh measures only the
		// latest interval.
		m_bFilteringStats = m_eFilteringStats;
		m_eFilteringStats = new FilteringStatistics(executions,
													parseCalls,
													diskReads,
													bufferGets,
													cpuTime);
		// Executions are divided by 10 and parse calls, disk reads and buffer gets by 200, while
		// CPU time is multiplied by 50 (10000 / 200); e.g. buffer gets going from 1000 to 41000
		// give a threshold of 200.
		m_deltaFilteringStats = new FilteringStatistics(
                            (m_eFilteringStats.m_executions - m_bFilteringStats.m_executions) / 10.0f,	
							(m_eFilteringStats.m_parseCalls	- m_bFilteringStats.m_parseCalls) / 200.0f,
							(m_eFilteringStats.m_diskReads	- m_bFilteringStats.m_diskReads) / 200.0f,
							(m_eFilteringStats.m_bufferGets	- m_bFilteringStats.m_bufferGets) / 200.0f,
							(m_eFilteringStats.m_cpuTime - m_bFilteringStats.m_cpuTime) * 10000.0f / 200.0f	);	
					
	}

	public boolean isSqlHighload(SqlEntity curTopSql)
	{
		boolean ret = true;
        
		if (m_deltaFilteringStats != null)
		{
            // A statement is high-load if any positive statistic reaches its threshold; buffer
            // gets count only when the CPU threshold is not positive, and CPU time counts only
            // when it is.
            if(  ( (curTopSql.getExecutions() > 0L) && (curTopSql.getExecutions() >= m_deltaFilteringStats.m_executions)) ||
				 ( (curTopSql.getParseCalls() > 0L) && (curTopSql.getParseCalls() >= m_deltaFilteringStats.m_parseCalls)) ||			
				 ( (curTopSql.getDiskReads() > 0L)  && (curTopSql.getDiskReads() >= m_deltaFilteringStats.m_diskReads)) ||			
				 ( ((m_deltaFilteringStats.m_cpuTime <= 0) ) && ((curTopSql.getBufferGets() > 0L)  && (curTopSql.getBufferGets() >= m_deltaFilteringStats.m_bufferGets))) ||
				 ( ((m_deltaFilteringStats.m_cpuTime > 0) ) && ((curTopSql.getCpuTime() > 0L)  && (curTopSql.getCpuTime() >= m_deltaFilteringStats.m_cpuTime)))
             )				
			{
				ret = true;
			}
			else
			{
				ret = false;
			}
		}
			
		return ret;
	}
	
	protected float getTotalDiskReads()
	{
		// Both totals are taken over the same interval as the thresholds: end minus beginning.
		return m_eFilteringStats.m_diskReads - m_bFilteringStats.m_diskReads;
	}

	protected float getTotalBufferGets()
	{
		return m_eFilteringStats.m_bufferGets - m_bFilteringStats.m_bufferGets;
	}
}
