/*
 * Holds one key and the ordered list of entries grouped under it: either real-time AshData rows
 * or, through the second constructor, historical actionable waits measured over an interval.
 * Adding merges matching SMA entries and otherwise inserts so that higher counts come first.
 * Totals sum every entry, reading counts or interval frequency sums according to the type set at
 * construction.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;

import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.perf.hist.Interval;

public class AshKeyAndData
{
	public AshKeyAndData(Object key, AshData ashData)
	{
		if(m_ashDataList == null)
		{
			m_ashDataList = new ArrayList();
		}
		this.key = key;
		m_ashDataList.add(ashData);
	}
	
	public AshKeyAndData(Object key, OraActionableWait oraActionableWait, Interval interval)
	{
		if(m_ashDataList == null)
		{
			m_ashDataList = new ArrayList();
		}
		this.key = key;
		
		// Only this constructor switches the group to historical, which decides how counts are
		// read.
		m_type = TYPE_HISTORICAL;
		m_ashDataList.add(oraActionableWait);
		m_interval = interval;
	}

	public Object getKey()
	{
		return key;
	}
	
	public void addAshData(AshData ashData)
	{
		// Merging casts every stored entry to AshSMAClassData; a match on wait-state index
		// replaces that entry with a new one built from it and incremented by the row.
		if(ashData instanceof AshSMAClassData)
		{
			int index=-1;
			for(int i=0; i<m_ashDataList.size(); i++)
			{	
				AshSMAClassData asm = (AshSMAClassData)(m_ashDataList.get(i));
				if(((AshClassData)ashData).getWaitStateIdx() == asm.getWaitStateIdx())
				{
					index=i;
					break;
				}
			}
			if(index != -1)
			{
				//exists in list, increment count
				AshSMAClassData asmNew = new AshSMAClassData((AshSMAClassData)(m_ashDataList.get(index)));
				asmNew.incr(ashData);
				m_ashDataList.set(index,asmNew);
				return;
			}
		}
		
		if(ashData instanceof AshSMAEventData)
		{
			int index=-1;
			for(int i=0; i<m_ashDataList.size(); i++)
			{	
				AshSMAEventData ase = (AshSMAEventData)(m_ashDataList.get(i));
				String newEvent = ((AshSMAEventData)ashData).getWaitEvent();
				if(newEvent == null ? ase.getWaitEvent() == null : newEvent.equals(ase.getWaitEvent()))
				{
					index=i;
					break;
				}
			}
			if(index != -1)
			{
				//exists in list, increment count
				AshSMAEventData ase = (AshSMAEventData)(m_ashDataList.get(index));
				// The merged entry is rebuilt from a raw row carrying only event, summed count,
				// service, module and action; e.g. stored count 3 plus new 2 gives 5.
				AshRawData ard = new AshRawData();
				ard.setWaitEvent(ase.getWaitEvent());
				ard.setCount(ase.getCount() + ashData.getCount());
				ard.setService(ase.getService());
				ard.setModule(ase.getModule());
				ard.setAction(ase.getAction());
				
				AshSMAEventData aseNew = new AshSMAEventData(ard);
				
				m_ashDataList.set(index,aseNew);
				return;
			}
		}
		
		
		// Unmerged rows go before the first entry with a smaller count and after equal ones:
		// counts 5,3,1 plus 4 give 5,4,3,1.
		for(int i=0; i<m_ashDataList.size(); i++)
		{
			AshData ad = (AshData)m_ashDataList.get(i);
			if(ashData.getCount() > ad.getCount())
			{
				m_ashDataList.add(i, ashData);
				return;
			}
		}
		m_ashDataList.add(ashData);							
	}
	
	public void addAshData(OraActionableWait oraActionableWait)
	{
		for(int i=0; i<m_ashDataList.size(); i++)
		{
			OraActionableWait ad = (OraActionableWait)m_ashDataList.get(i);
			if(oraActionableWait.getFrequency(m_interval).getSum() > ad.getFrequency(m_interval).getSum())
			{
				m_ashDataList.add(i, oraActionableWait);
				return;
			}
		}
		m_ashDataList.add(oraActionableWait);	
	}
	
	public OraActionableWait getFirstActionableWait()
	{
		return (OraActionableWait)m_ashDataList.get(0);
	}
	
	public AshData getFirstAshData()
	{
		return (AshData)m_ashDataList.get(0);
	}
	
	public Object getFirstData()
	{
		return m_ashDataList.get(0);
	}
	
	public ArrayList getAshDataList()
	{
		return m_ashDataList;
	}
	
	/**
	 * Historical entries contribute their frequency sum over the interval fixed at construction.
	 */
	public int getTotalCount()
	{
		int totCount = 0;
		for(int i=0; i<m_ashDataList.size(); i++)
		{
			if(m_type == TYPE_REALTIME)
			{	
				totCount += ((AshData)m_ashDataList.get(i)).getCount();
			}else
			{
				totCount += ((OraActionableWait)m_ashDataList.get(i)).getFrequency(m_interval).getSum();
			}
		}
		return totCount;
	}
	
	public int getCount()
	{
		// Constructors always add one entry and nothing in this class removes any, so the first
		// entry exists.
		if(m_type == TYPE_REALTIME)
		{	
			return getFirstAshData().getCount();
		}else
		{
			return (int)getFirstActionableWait().getFrequency(m_interval).getSum();
		}
	}
	
	private Object key;
	ArrayList m_ashDataList;
	
	private Interval m_interval = null;
	private short m_type = TYPE_REALTIME;
	private final static short TYPE_REALTIME = 0;
	private final static short TYPE_HISTORICAL = 1;
}
