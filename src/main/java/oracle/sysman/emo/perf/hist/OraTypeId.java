/*
 * Identifies a kind of monitored database item by an ordered list of component names, with shared
 * constants for instance, session, SQL, wait, latch and shared-memory types. getComponents hands
 * out a copy of the list, equals compares two lists element by element, and toString renders the
 * list in brackets.
 */
package oracle.sysman.emo.perf.hist;

public final class OraTypeId
{
	public static final String ORA_SESSION_ID 		= "session id";
	public static final String ORA_SESSION_SERIALNO = "session serial#";
	public static final String ORA_SQL_HASH 		= "sql_id";
	public static final String ORA_SQL_TEXT	 		= "sql text";
	public static final String ORA_WAIT_EVENT 		= "wait event";
	public static final String ORA_WAIT_CLASS       = "wait class";
	public static final String ORA_LATCH_NAME 		= "latch name";
	public static final String ORA_GLOBAL_AREA 		= "global area";
	public static final String ORA_POOL_NAME 		= "pool";
	
	/**
	 * The instance type has an empty component list, so it equals any other OraTypeId with an
	 * empty list and prints as "[]".
	 */
	public static final OraTypeId INSTANCE			= new OraTypeId(new String[]{});
	public static final OraTypeId SESSION			= new OraTypeId(new String[]{ORA_SESSION_ID, ORA_SESSION_SERIALNO});
	public static final OraTypeId SQL 				= new OraTypeId(new String[]{ORA_SQL_HASH});
	public static final OraTypeId WAIT 				= new OraTypeId(new String[]{ORA_WAIT_EVENT});
	public static final OraTypeId LATCH 			= new OraTypeId(new String[]{ORA_LATCH_NAME});
	public static final OraTypeId SHAREDMEMORYAREA 	= new OraTypeId(new String[]{ORA_GLOBAL_AREA, ORA_POOL_NAME});
	
	/**
	 * Builds a new array each call, so changes to the result do not reach m_components; returns
	 * null when the list is null.
	 */
	public String[] getComponents()
	{
		String[] comps = null;
		if (m_components != null)
		{
			comps = new String[m_components.length];
			for (int i = 0; i < m_components.length; i++)
				comps[i] = m_components[i];
		}
		return comps;
	}
	
	/**
	 * Two ids are equal only when both lists are non-null, have the same length and hold equal
	 * strings in the same order; a null element in the other list makes the result false.
	 */
	public boolean equals(Object obj)
	{
		boolean bRetVal = false;
		if (obj instanceof OraTypeId)
		{
			String[] components = ((OraTypeId)obj).m_components;
			if ((components != null) && (m_components != null))
			{
				int byteCount = components.length;
				if (byteCount == m_components.length)
				{
					bRetVal = true;
					int i = 0;
					while (bRetVal && i < byteCount)
					{
						bRetVal = (components[i] != null) && components[i].equals(m_components[i]);
						i++;
					}
				}
			}
		}
		return bRetVal;
	}
	
	public String toString()
	{
		StringBuffer buf;
		
		if (m_components == null)
		{
			buf = new StringBuffer("<null>");
		}
		else
		{
			buf = new StringBuffer("[");
			
			int i, length;
			// The loop appends every element but the last with a trailing comma, and the last is
			// appended after it, so {"a","b"} gives "[a,b]" and an empty list gives "[]".
			for (i = 0, length = m_components.length; i < length - 1; i++)
			{
				buf.append(m_components[i]);
				buf.append(',');
			}
			
			if (length > 0)
				buf.append(m_components[i]);
				
			buf.append(']');
		}
		
		return buf.toString();
	}
	
	/**
	 * Stores the given array as is, without copying it.
	 */
	OraTypeId(String[] components) { m_components = components; }
	OraTypeId() { this(new String[]{}); }
		
	// ---------
	// PRIVATE
	// ---------
	
	private final String[] m_components;
}
