/*
 * Holds the display attributes of one resource: name, display name, owner, creation and
 * modification dates kept as plain strings, and folder and root flags. Each field is set and read
 * through its own setter and getter with no checks, so any value, including null, is stored as
 * given. getRootInstance builds the entry for the root path, and toString lists every field in one
 * bracketed line.
 */
package oracle.sysman.emo.xdb.res;

public class XDBResHGridAttributes
{
	/**
	 *	Constructor.
	 */
	public XDBResHGridAttributes()
	{
	}	// End of constructor.
	
	public String getResName()
	{
		return m_strResName;
	}
	
	public void setResName( String	strResName	)
	{
		this.m_strResName	= strResName;
	}
	
	public String getResOwner()
	{
		return m_strResOwner;
	}
	
	public void setResOwner( String	strResOwner	)
	{
		this.m_strResOwner= strResOwner;
	}
	
	/**
	 * Dates are stored as already formatted strings; nothing here parses or validates them.
	 */
	public String getDateCreated()
	{
		return m_strDateCreated;
	}
	
	public void setDateCreated( String	strDateCreated	)
	{
		this.m_strDateCreated=strDateCreated;
	}
	
	public String getDateModified()
	{
		return m_strDateModified;
	}
	
	public void setDateModified( String	strDateModified	)
	{
		this.m_strDateModified = strDateModified;
	}
	
	public boolean isFolder()
	{
		return m_bFolder;
	}
	
	public void setFolder( boolean	bFolder	)
	{
		this.m_bFolder = bFolder;
	}
	
	public boolean isRoot()
	{
		return this.m_bRoot;
	}
	
	public void setRoot( boolean	bRoot	)
	{
		this.m_bRoot = bRoot;
	}
	
	/**
	 * Kept apart from the resource name, so a UI can show a label other than the name;
	 * getRootInstance leaves it null.
	 */
	public String getDisplayName()
	{
		return m_strDisplayName;
	}
	
	public void setDisplayName(	String strDisplayName)
	{
		this.m_strDisplayName = strDisplayName;
	}
	
	/**
	 * For the root instance this gives Resource name:[/],Display name:[null],Resource
	 * owner:[null], and so on, ending with folder:[true],root:[true].
	 */
	public String toString()
	{
		StringBuffer	strBufTmp =	new	StringBuffer();
		strBufTmp.append("Resource name:[").append(this.m_strResName).append("]");
		strBufTmp.append(",Display name:[").append(this.m_strDisplayName).append("]");
		strBufTmp.append(",Resource owner:[").append(this.m_strResOwner).append("]");
		strBufTmp.append(",Date created:[").append(this.m_strDateCreated).append("]");
		strBufTmp.append(",Date modified:[").append(this.m_strDateModified).append("]");
		strBufTmp.append(",folder:[").append(this.m_bFolder).append("]");
		strBufTmp.append(",root:[").append(this.m_bRoot).append("]");
		return strBufTmp.toString();
	}
	
	/**
	 * Returns a new object on every call rather than a shared one, so callers may change it; only
	 * name, root and folder are set, and the other fields stay null.
	 */
	public	static	XDBResHGridAttributes	getRootInstance()
	{
		XDBResHGridAttributes	rootObj	= null;
		rootObj = new XDBResHGridAttributes();
		rootObj = new XDBResHGridAttributes();
		
		rootObj.setResName("/");
		rootObj.setRoot(true);
		rootObj.setFolder(true);
		
		return rootObj;
	}
	
	////////////////////////////////////////////////////////////////////////
	//					INSTANCE VARIABLES
	////////////////////////////////////////////////////////////////////////
	//	Data variables are private.
	/**
	 *	Resource name (Uniquely identifies	an	XDB	resource).
	 *
	 */
	private	String	m_strResName	;
	
	/**
	 * Resource owner/s
	 */
	private	String	m_strResOwner	;
	
	/**
	 *	Date created
	 */
	private	String	m_strDateCreated;
	
	/**
	 *	Date modified
	 */
	private	String	m_strDateModified;
	
	/**
	 *	Whether the resource is of type folder or other.
	 */
	private	boolean	m_bFolder;
	
	/**
	 * Root	property of	the	resource
	 */
	private	boolean	m_bRoot;
	
	/**
	 * To be	used by	the	UI components only.
	 */
	private	String				m_strDisplayName;
	
}	//	XDBResHGridAttributes class.
