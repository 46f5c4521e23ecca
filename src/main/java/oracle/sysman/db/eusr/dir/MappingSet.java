/*
 * Compares an original array of mappings with an edited one to work out what to add, change and
 * remove. Both lengths are captured once at construction, and every answer rests on them. A longer
 * new array means its extra tail entries are additions. Equal lengths mean an index-by-index
 * comparison through Mapping.equals. A shorter new array means originals whose first value no
 * longer appears are removals.
 */
package oracle.sysman.db.eusr.dir;

import java.util.Vector;

import oracle.sysman.euser.AdminTRACE;

public class MappingSet extends CorbaConverter
{
	public Mapping m_originalSet[] = null;
	public Mapping m_newSet[] = null;
	private int m_originalSetLen = 0;
	private int m_newSetLen = 0;
	
	/**
	 * Both arrays are held as given; a null array throws NullPointerException here when its length
	 * is read.
	 */
	public MappingSet(Mapping originalSet[], Mapping newSet[])
	{
		m_originalSet = originalSet;
		m_newSet = newSet;
		m_originalSetLen = m_originalSet.length;
		m_newSetLen = m_newSet.length;
	}
	
	/**
	 * Takes the entries of the new array past the original length, so 3 originals and 5 new
	 * entries return new[3] and new[4]. Returns null when the new array is not longer.
	 */
	public Mapping[] getNewMappings()
	{
		Mapping newMappings[] = null;
		
		int count = (m_newSetLen-m_originalSetLen);
		
		if (count > 0)
		{
			newMappings = new Mapping[count];

			for (int i = 0;i < count; i++)
			{
				int index = (m_originalSetLen + i);
				newMappings[i] = m_newSet[index];
			}
		}
		else
		{
			debug("getNewMappings: no new Mappings!");
		}
		return newMappings;
	}

	
	public boolean newMappings()
	{
		boolean add = false;
		if (m_newSetLen > m_originalSetLen)
		{
			add = true;
		}
		
		return add;
	}
	
	public boolean removedMappings()
	{
		boolean removed = false;
		if (m_originalSetLen > m_newSetLen)
		removed = true;
		
		return removed;
	}
	
	/**
	 * Only compares when the lengths match; otherwise the result is an empty array, never null.
	 * Each changed new mapping receives the original's mapping DN and name, so each returned
	 * object points at the stored entry it replaces.
	 */
	public Mapping[] getAlteredMappings()
	{
	  Vector vec = null;
	  Mapping alteredSet[] = null;

	  debug("getAlteredMappings: enter..");
	  vec = new Vector();

	  
	  if (m_originalSetLen == m_newSetLen)
	  {
	    Mapping origMapping = null;
	    Mapping newMapping = null;
	    String mappingstr = null;
	    String orgmappingstr = null;
	    for (int i = 0; i < m_originalSetLen; i++)
	    {
	      origMapping = m_originalSet[i];
	      newMapping = m_newSet[i];
	      mappingstr = origMapping.getMappingDN();
	      orgmappingstr = origMapping.getMappingName();
	      debug("getAlteredMappings: test ["+mappingstr+"]");
	      boolean equals = newMapping.equals(origMapping);
	      if (equals)
	      {
	      	debug("["+newMapping.toString()+"] is unchanged..");
	      }
	      else
	      {
	      	newMapping.setMappingDN(mappingstr);
				newMapping.setMappingName(orgmappingstr);
	      	debug("getAlteredMappings: altered at ["+newMapping.toString()+"]");
	      	vec.addElement(newMapping);
	      }
	    }
	  }
	  
	  int len = vec.size();
	  debug("getAlteredMappings: "+len+" mappings..");
	  alteredSet = new Mapping[len];
	  vec.copyInto((Object[])alteredSet);
	  
	  return alteredSet;
	 }
	
	/**
	 * Needs as many unmatched originals as the drop in length: originals a,b,c against new a,c
	 * give [b]. The scan stops once that many are found, and any other count yields null.
	 */
	public Mapping[] getRemovedMappings()
	{
	  Mapping removedMappings[] = null;
	  int removedMappingsLen = 0;
	  Mapping mapping = null;
	  Vector vec = null;
	  
	  removedMappingsLen = (m_originalSetLen - m_newSetLen);

          debug("getRemovedMappings : m_orignalLen "+m_originalSetLen);
          debug("getRemovedMappings : m_newSetLen "+m_newSetLen);
	  if (removedMappingsLen > 0)
	  {
	    debug("getRemovedMappings :: removedMapping len > 0");
	    int found = 0;
	    vec = new Vector();
	    for (int i = 0; i < m_originalSetLen; i++)
	    {
	      mapping = m_originalSet[i];
	      if (mappingContained(m_newSet, mapping))
	      	debug("getRemovedMappings :: mappingContained is true");
	      else
	      {
		vec.addElement(mapping);
		++found;
	      }
	      if (found == removedMappingsLen)
	        break;
	    }
	    
	    debug("getRemovedMappings :: found "+found);
            debug("getRemovedMappings :: removedMappingsLen "+removedMappingsLen);
	    if (found == removedMappingsLen)
	    {
	      removedMappings = new Mapping[found];
	      vec.copyInto((Object[])removedMappings);
	    }
	    else
	    {
	      debug("getRemovedMappings: unexpected count!");
	      removedMappings = null;
	    }
	  }
	  else
	  debug("getRemovedMappings: no removed mappings..");
	  
	return (removedMappings);	
  	}
	
	/**
	 * Matches by first value alone, ignoring case; target and level are not compared.
	 */
	private boolean mappingContained(Mapping collection[], Mapping testMapping)
	{
		boolean contained = false;
		
		Mapping mapping = null;
		int len =  collection.length;
		
		String value = getMappingValue(testMapping);
		for (int i = 0;i < len; i++)
		{
			mapping = collection[i];
			String mappingValue = getMappingValue(mapping);
			if (mappingValue.equalsIgnoreCase(value))
			{
				contained = true;
				break;
			}
		}
	
		return contained;
	}
	
	/**
	 * Reads element 0, so a mapping with no values throws ArrayIndexOutOfBoundsException.
	 */
	private String getMappingValue(Mapping mapping)
	{
		String mappingValue = null;
		
		Vector vec = mapping.getValues();
		mappingValue = (String)vec.elementAt(0);
		
		return mappingValue;
	 
	}
	
	protected void debug(String msg)
	{
		AdminTRACE.out("MappingSet: "+msg);
	}
	public Object getCorbaRec()
	{
		return null;
	}
}
