package oracle.sysman.emo.rac.perform.metric.rt;

import oracle.sysman.emo.perf.metric.rt.DbSortEntry;

/** 
 Holds data for a particular entry in the hash table of data that supports
 the metric that is also sorted.  This is used when grouping the data by
 something that results in more than one value that has the same id (like sqlid.) 
*/
public class RacSortEntry extends DbSortEntry
{
	/**
	 * Stays empty when the name-only constructor is used.
	 */
	private String m_instName="";
	public int instID;
	
	/**
	    Constructor for when data will be supplied.
	*/
	public RacSortEntry (String name,long[] values, int sortIndex, long resetValue, String instanceName)
	{
		super(name,values,sortIndex,resetValue);
		m_instName = instanceName;
	}
	
	public RacSortEntry (String name)
	{
		super(name);
	}
	public String getInstName()
	{
		return m_instName;
	}
}
