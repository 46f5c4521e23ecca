/*
 * Carries user search options: a time limit, a result limit, a search filter and a search base,
 * read back through getters. validContent returns false when the filter or the base is null or
 * empty; the two limits never affect it, even at 0 or below.
 */
package oracle.sysman.db.eusr.dir;

public class Options extends CorbaConverter
{
	/**
	 * These fields are public as well as exposed by getters, so their values can change after
	 * construction.
	 */
	public int m_maxTime = 0;
	public int m_maxResults = 0;
	public String m_userSearchFilter = null;
	public String m_userSearchBase = null;
	
	public Options(int maxTime, int maxResults, String userSearchFilter, String userSearchBase)
	{
		m_maxTime = maxTime;
		m_maxResults = maxResults;
		m_userSearchFilter = userSearchFilter;
		m_userSearchBase = userSearchBase;
	}
	
	public int getMaxTime()
	{
		return m_maxTime;
	}
	
	public int getMaxResults()
	{
		return m_maxResults;
	}
	
	public String getUserSearchFilter()
	{
		return m_userSearchFilter;
	}
	
	public String getUserSearchBase()
	{
		return m_userSearchBase;
	}
	
	public boolean validContent()
	{
		boolean valid = true;
		
		if((m_userSearchFilter == null)||(m_userSearchFilter.length() <= 0))
		valid = false;

		if((m_userSearchBase == null)||(m_userSearchBase.length() <= 0))
		valid = false;

		return valid;
	}
	public Object getCorbaRec()
	{
	Object obj = null;
	try
	{
		throw new Exception("unexpected existing object type!");
	}
	catch(Exception ex)
	{
		ex.printStackTrace();
	}
		return obj;
	}
}
