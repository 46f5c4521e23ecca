/*
 * Holds one mapping: a base-level DN, a target, a list of string values, a mapping level (subtree
 * 0 or entry 1, default subtree), and the DN and name it is stored under. Equality looks only at
 * the first value, the target and the level, and MappingSet relies on this to tell whether a
 * mapping changed.
 */
package oracle.sysman.db.eusr.dir;

import java.util.Vector;

public class Mapping extends CorbaConverter
{
	private String m_baseLevelDN = null;
	private String m_mappingDN = null;
	private String m_mappingName = null;
	/**
	 * The constructor always creates this empty; entries arrive only through addValue, and only
	 * the first one takes part in equals.
	 */
	private Vector m_values = null;
	private String m_target = null;
	private int m_mappingLevel = 0;
	public static int SUBTREE_LEVEL_MAPPING = 0;
	public static int ENTRY_LEVEL_MAPPING = 1;
	
	public Mapping(String target, String baseLevelDN, Vector values)
	{
		m_values = new Vector();
		m_baseLevelDN = baseLevelDN;
		m_target = target;
	}

	public Mapping(String baseLevelDN)
	{
		this(null, baseLevelDN, null);
	}
	
	public String getBaseLevelDN()
	{
		return (m_baseLevelDN);
	}

	public String getMappingDN()
	{
		return (m_mappingDN);
	}

	public int getMappingLevel()
	{
		return (m_mappingLevel);
	}

	public String getTarget()
	{
		return (m_target);
	}

	public Vector getValues()
	{
		return (m_values);
	}
	
	public String getMappingName()
	{
		return (m_mappingName);
	}

	public void setMappingName( String mappingName)
	{
		m_mappingName = mappingName;

	}
	
	public void setMappingDN( String mappingDN)
	{
		m_mappingDN = mappingDN;

	}
	
	public void setMappingLevel( int mappingLevel)
	{
		m_mappingLevel = mappingLevel;

	}
	
	
	
	public void setDN(String baseLevelDN)
	{
		m_baseLevelDN = baseLevelDN;

	}
	

	public void setTarget(String target)
	{
		m_target = target;
	}
	
	public void addValue(String value)
	{
		m_values.addElement(value);
	}
	
	/**
	 * Compares the first value and the target ignoring case, and the level exactly; the mapping
	 * DN, name and base DN are ignored. If either side lacks values or a target, the result is
	 * false. So ["cn=a"]/"T"/0 equals ["CN=A"]/"t"/0, but two valueless mappings are not equal.
	 */
	public boolean equals(Object mapping)
	{
		boolean equals = false;
		debug("equals: enter..");
		if(mapping instanceof Mapping)
		{
			Mapping compare = (Mapping)mapping;
			String compareValue = null;
			String compareTarget = null;
			int compareMapLevel = -1;
			String thisValue = null;
			String thisTarget = null;
			int thisMapLevel = -1; 
			
			Vector values = compare.getValues();
			if((values != null)&&(values.size() > 0))
			{
				compareValue = (String)values.elementAt(0);
				compareTarget =  compare.getTarget();
				compareMapLevel =   compare.getMappingLevel();
				debug("equals: test ["+compareValue+"] ["+compareTarget+"]");
			}
			values = getValues();
			if((values != null)&&(values.size() > 0))
			{
				thisValue = (String)values.elementAt(0);
				thisTarget = getTarget();
				thisMapLevel = getMappingLevel();
				debug("equals: test ["+thisValue+"] ["+thisTarget+"]");
			}

			if((compareValue != null)&&
			   (compareTarget != null)&&
			   (thisValue != null)&&
			   (thisTarget != null)&&
			   (compareMapLevel != -1)&&
			   (thisMapLevel != -1))
			{
				boolean sameValue = compareValue.equalsIgnoreCase(thisValue);
				boolean sameMapping = compareTarget.equalsIgnoreCase(thisTarget);
				boolean sameLevel = false;
				if(compareMapLevel == thisMapLevel)
					sameLevel = true;
				equals = (sameValue && sameMapping && sameLevel);
				debug("equals: ["+equals+"]");
			}
			else
			debug("equals: cannot test data!");				
		}
		else
		debug("equals: bad object!");		

		return equals;
	}
	
	/**
	 * Shows the mapping DN, not the values.
	 */
	public String toString()
	{
		return validString(m_mappingDN);
	}
	public Object getCorbaRec()
	{
		return null;
	}	
}
