package oracle.sysman.emo.xdb.res;

/**
 * Immutable holder of one entry of a folder listing: full path, name relative to the folder, and
 * whether it is itself a folder.
 */
public class XDBResFolderContents
{
  /**
   *  Constructor.
   */
  public	XDBResFolderContents(String	strFullPath,
	  String  strRelPath,	boolean bFolder)
  {
	this.m_strFullPath  = strFullPath;
	this.m_strRelPath	= strRelPath;
	this.m_bFolder		= bFolder;
  }

  public	String  getFullPath()
  {
	return	this.m_strFullPath;
  }	//	End  of getFullPath	method.

  public	String  getRelativePath()
  {
	return	this.m_strRelPath;
  }	//	End of getRelativePath method.

  public	boolean	isFolder()
  {
	return this.m_bFolder;
  }	//	End of  isFolder method.

  /**
   * Debug text shows all three fields in brackets, so empty and null paths can be told apart.
   */
  public	String	toString()
  {
	StringBuffer	buf	= new StringBuffer();
	buf.append("Full path is:[").append(this.m_strFullPath).append("]");
	buf.append(",Relative path is:[").append(this.m_strRelPath).append("]");
	buf.append(",Folder property is:[").append(this.m_bFolder).append("]");
	return	buf.toString();

  }	//	End on of toString() method.

  ////////////////////////////////////////////////////////////////////////
  //                       INSTANCE VARIABLES
  ////////////////////////////////////////////////////////////////////////
  /**
   *  The full path of a resource.
   *  For example: /public/folder1/xmlfile1.xml
   */
  private	String  m_strFullPath;
  /**
   *  The relative path of a resource.
   *  For example, xmlfile1.xml
   */
  private	String  m_strRelPath;
  /**
   *  Boolean that	dentoes	whether	the	underlying resource	is	a
   *  file or	a	folder.
   */
  private	boolean	m_bFolder	= false;
}	//	XDBResFolderContent class.
