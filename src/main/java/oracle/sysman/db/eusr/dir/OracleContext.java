/*
 * Holds the settings read for one directory context: version, nickname, application GUID, password
 * policy, a version component string and the list of user search bases, on top of the name kept by
 * CommonNameRec. Equality depends only on the search bases, so two contexts with different names
 * or versions but the same bases compare equal.
 */
package oracle.sysman.db.eusr.dir;

public class OracleContext extends CommonNameRec
{
	
	protected String m_version =  null;
	protected String m_nickname =  null;
	protected String m_guid = null;
	protected String m_userID = null;
	protected String m_policy = null;
	/**
	 * Stored and returned as the same array reference, so callers that share it see each other's
	 * edits.
	 */
	protected String m_bases[] = null;
	protected String m_orclVersionComp = null;

	public OracleContext()
	{
	    super();
	}
	
	public OracleContext(String name)
	{
		super(name);
	}
	  
        public void setorclVersionComp(String attributeVal)
	{
		m_orclVersionComp = attributeVal;
	}

        public String getorclVersionComp()
	{
		return m_orclVersionComp;
	}

	public String getNickName()
	{
		return m_nickname;
	}

	public void setNickName(String nickname)
	{
		m_nickname = nickname;
	}

	public String[] getUserSearchBases()
	{
		return m_bases;
	}
	
	public void setUserSearchBases(String bases[])
	{
		m_bases = bases;
	}
	
	
	public String getPasswordPolicy()
	{
		return m_policy;
	}
	
	public void setPasswordPolicy(String policy)
	{
		m_policy = policy;
	}
	
	public String getVersion()
	{
		return m_version;
	}
	
	public String getApplicationGUID()
	{
		return m_guid;
	}

	public void setVersion(String version)
	{
		m_version = version;
	}
	
	public void setApplicationGUID(String guid)
	{
		m_guid = guid;
	}
	

	public String toString()
	{
		return getName();
	}
	
	/**
	 * Anything that is not an OracleContext is not equal. Otherwise the search bases are
	 * compared pairwise by DistinguishedName in order, and both base arrays must be non-null.
	 */
	public boolean equals(Object obj)
	{
		// Starts true, so two empty base arrays are equal. Bases in a different order, such as
		// [a,b] against [b,a], are not equal, and each pair's match is left to
		// DistinguishedName.equals.
		boolean equals = true;
		if (!(obj instanceof OracleContext))
			return false;
		if (obj instanceof OracleContext)
		{
			String thisBases[] = getUserSearchBases();
			String thatBases[] = ((OracleContext)obj).getUserSearchBases();
			if (thisBases.length == thatBases.length)
			{
				for (int i = 0;i < thisBases.length; i++)
				{
					DistinguishedName dn1 = new DistinguishedName(thisBases[i]);
					DistinguishedName dn2 = new DistinguishedName(thatBases[i]);
					boolean same = dn1.equals(dn2);
					if (!same)
					{
						equals = false;
						break;
					}
				}
			}
			else
			equals = false;
		}
		return equals;
	}
}
