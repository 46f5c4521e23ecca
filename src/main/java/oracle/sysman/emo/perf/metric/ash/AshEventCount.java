package oracle.sysman.emo.perf.metric.ash;

/** 
 *  Sample count of a wait event for a SQL plan hash.
 */ 

public class AshEventCount
{
	// wait event name
	String m_eventName;
	
	// count of samples for the event
	float m_count;
	
	//sql plan hash for which we are storing the count
	long m_sqlPlanHash;
	
	/**
	 * Count is a float so fractional sample weights can be summed.
	 */
	public AshEventCount(long sqlPlanHash, String eventName, float count)
	{
		m_sqlPlanHash=sqlPlanHash;
		m_eventName=eventName; 
		m_count=count;
	}
	
	// return wait event name
	public String getEventName()
	{
		return m_eventName;
	}
	
	//return count for event
	public float getCount()
	{
		return m_count;
	}
	
	//returns SQL plan hash for which count has been stored
	public long getSqlPlanHash() {
		return m_sqlPlanHash;
	}
	
	//increments the count for the event
	public void incrCount(float count) 
	{
		m_count += count;
		
	}
}
