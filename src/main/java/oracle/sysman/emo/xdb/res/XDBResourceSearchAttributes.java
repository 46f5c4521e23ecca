package oracle.sysman.emo.xdb.res;

/**
 * Class to hold information about attributes used for  searching the XDB Resources.
 * This class is destination specific for XDB Resource search page.
 */

public class XDBResourceSearchAttributes
{
	//== Private data members ==
	private String m_strResType;
	/**
	 * Defaults to "/" so that a search with no folder chosen starts at the repository root.
	 */
	private String m_strResFolderName;
	/**
	 * Defaults to true, so subfolders are searched unless this is cleared.
	 */
	private boolean m_bSearchSubFolders;
	private String m_strResName;
	private String m_strSchemaName;
	/**
	 * Defaults to "SINGLE_SELECTION"; the field is a free string and is not checked against
	 * allowed values.
	 */
	private String m_strSelectionMode;

	/**
	 * Initialize some values of the private data members
	 */
	public XDBResourceSearchAttributes()
	{
		m_strResType = null;
		//Set search folder "/" as default one
		m_strResFolderName = "/";
		m_bSearchSubFolders = true;
		m_strResName = null;
		m_strSchemaName = null;
		m_strSelectionMode = "SINGLE_SELECTION";
	}

	/**
	 * Gets the name of the resource
	 * @return String resource name
	 */
	public String getResName() {
		return m_strResName;
	}


	/**
	 * Set the name of the resource
	 * @param strResName resource name
	 */
	public void setResName(String strResName) {
		this.m_strResName = strResName;
	}


	/**
	 * Gets the schema name
	 * @return String owner name
	 */
	public String getSchemaName() {
		return m_strSchemaName;
	}


	/**
	 * Set the name of the owner
	 * @param strSchemaName owner name
	 */
	public void setSchemaName(String strSchemaName) {
		this.m_strSchemaName = strSchemaName;
	}


	/**
	 * Gets the type of the resource
	 * @return String resource type
	 */

	public String getResType() {
		return m_strResType;
	}
	/**
	 * Set the type of the resource
	 * @param strResType resource type
	 */

	public void setResType(String strResType) {
		this.m_strResType = strResType;
	}

	/**
	 * Gets the search folder name
	 * @return String search folder name
	 */

	public String getResFolderName() {
		return m_strResFolderName;
	}

	/**
	 * Set the search folder name
	 * @param strResName search folder name
	 */

	public void setResFolderName(String strResName) {
		m_strResFolderName = strResName;
	}

	/**
	 * Gets sub folder search
	 * @return boolean value
	 */

	public boolean isSubFoldersSearch() {
		return m_bSearchSubFolders;
	}

	/**
	 * Set sub folder search
	 * @param searchSF search flag
	 */

	public void setSubFoldersSearch(boolean searchSF) {
		m_bSearchSubFolders = searchSF;
	}

	/**
	 * Gets selection mode
	 * @return String search selection mode
	 */

	public String getSelectionMode() {
		return m_strSelectionMode;
	}

	/**
	 * Set selection mode
	 * @param type selection mode
	 */

	public void setSelectionMode(String type) {
		this.m_strSelectionMode = type;
	}

	/**
	 * Overrides toString() method -- provide search attributes information
	 * @return String search attributes
	 */
	 public String toString(){
	 	// Used only for logging. Null fields print as "null", which makes unset criteria visible.
	 	StringBuffer m_strBuf=new StringBuffer();
	 	m_strBuf.append("Search folder name is: "+m_strResFolderName);
	 	m_strBuf.append(",Search sub folder is: "+m_bSearchSubFolders);
	 	m_strBuf.append(",Resource name is: "+m_strResName);
	 	m_strBuf.append(",Schema name is: "+m_strSchemaName);
	 	m_strBuf.append(",Resource type is: "+m_strResType);
	 	m_strBuf.append(",Selection mode is: "+m_strSelectionMode);

	 	return m_strBuf.toString();
	 }
}
