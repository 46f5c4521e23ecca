/*
 * Class-level aggregate for one data file that, besides the counts kept by AshClassData, carries a
 * running time total that incr and decr move along with them.
 */
package oracle.sysman.emo.perf.metric.ash;

public class AshFileClassData extends AshClassData
{
    protected long     m_time;
    protected int      m_fileNum;

    public AshFileClassData(AshRawData rd)
    {
    	super(rd);    	
    	m_time = rd.getTime();
    	m_fileNum = rd.getFileNum();    	
    }

    public long getTime()
    {
        return m_time;
    }
    
    public void setTime(long time)
    {
        m_time = time;
    }

    public long incrTime(long diff)
    {
        m_time += diff;
        return m_time;
    }

    public long decrTime(long diff)
    {
        m_time -= diff;
        return m_time;
    }

    public void incr(AshData d)
    {
    	// A null row leaves both counts and time unchanged; e.g. time 100 plus a row with time 30
    	// gives 130.
    	if(d!=null)
    	{
    		super.incr(d);
    		m_time += d.getTime();
    	}
    }

    public void decr(AshData d)
    {
    	if(d!=null)
    	{
    		super.decr(d);
    		m_time -= d.getTime();
    	}
    }
    
    public int getfileNum() {
    	return m_fileNum;
    }
    
}
