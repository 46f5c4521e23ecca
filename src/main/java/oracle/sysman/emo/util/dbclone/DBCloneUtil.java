package oracle.sysman.emo.util.dbclone;

import java.util.Vector;

import org.apache.log4j.Category;

public class DBCloneUtil
{
  private static final Category m_logger = Category.getInstance("em.jobs.dbclone");

  public static final int RESULT_ARRAYLIST_OFFSET = 2;

  /**
   * Convert String array to string.
   * @param    strArray
   * @return   String
   */
  public static String convertStringArrayToString(String[] strArray)
  {
    // A null array is logged but not returned early, so the loop below still dereferences it.
    if (strArray == null)
    {
      m_logger.error("DBCloneUtil.convertStringArrayToString(): Null argument!");
    }

    StringBuffer  strBuff = new StringBuffer();

    // Every element, the last included, gets a trailing ":::" separator; e.g. {" a","b "} gives
    // "a:::b:::". Null elements fail on trim().
    for (int i=0; i<strArray.length; i++)
    {
      strBuff.append( strArray[i].trim() );
      strBuff.append( ":::" );
    }

    return strBuff.toString();
  }


  // Add one dir into dirPath, using the suffix
  public static String addSubdir(String dirPath, String dirSuffix)
  {
    if (dirSuffix==null || dirSuffix.equals(""))
      return dirPath;

    // Separator style follows the last separator in the path; a path with no separator at all
    // yields null.
    String p = rmEndingSlash(dirPath);
    int posF = -1, posB = -1;
    posF= p.lastIndexOf('/');
    posB= p.lastIndexOf('\\');
    if (posF>posB)
    {
      return p +"/"+ dirSuffix;
    }
    else if (posB>posF)
    {
      return p +"\\"+ dirSuffix;
    }

    return null;
  }


  // Get the last directory from path
  public static String getLeafDir(String dirPath)
  {
    if (dirPath==null)
      return null;

    if (dirPath.equals(""))
      return "";

    int posF = -1, posB = -1;
    posF= dirPath.lastIndexOf('/');
    posB= dirPath.lastIndexOf('\\');
    // Only one trailing separator is stripped before searching, so "a/b//" yields an empty leaf.
    if (posF== dirPath.length() -1)
    {
      dirPath= dirPath.substring(0, posF);
      posF= dirPath.lastIndexOf('/');
    }
    else if (posB== dirPath.length() -1)
    {
      dirPath= dirPath.substring(0, posB);
      posB= dirPath.lastIndexOf('\\');
    }

    if (posF>posB)
      return dirPath.substring(posF+1);
    else if (posB>posF)
      return dirPath.substring(posB+1);

    // Reached when the path holds no separator at all, e.g. "dir" gives null.
    return null;
  }


  // The dir path before the last directory
  public static String getDirAboveLeaf(String dirPath)
  {
    if (dirPath==null)
      return null;

    if (dirPath.equals(""))
      return "";

    int posF = -1, posB = -1;
    posF= dirPath.lastIndexOf('/');
    posB= dirPath.lastIndexOf('\\');
    if (posF== dirPath.length() -1)
    {
      dirPath= dirPath.substring(0, posF);
      posF= dirPath.lastIndexOf('/');
    }
    else if (posB== dirPath.length() -1)
    {
      dirPath= dirPath.substring(0, posB);
      posB= dirPath.lastIndexOf('\\');
    }

    if (posF>posB)
      return dirPath.substring(0, posF);
    else if (posB>posF)
      return dirPath.substring(0, posB);

    // As in getLeafDir, a path without any separator yields null.
    return null;
  }


  // For given the full path of dir, return strings array for each dir
  public static String[] getDirArray(String dirPath)
  {
    if (dirPath==null)
      return null;

    Vector dirV = new Vector();
    String leaf = getLeafDir(dirPath);
    String above = getDirAboveLeaf(dirPath);
    // Walks leaf by leaf toward the root; the array comes out leaf first, e.g. "/u01/app" gives
    // {"app","u01"}. A path whose top part has no separator makes getLeafDir return null, which
    // ends the loop.
    while (leaf != null && !leaf.equals(""))
    {
      dirV.add(leaf);
      leaf= getLeafDir(above);
      above= getDirAboveLeaf(above);
    }

    // Returns null rather than an empty array when no directory was found.
    if (dirV.size()<1)
      return null;

    String[] dirArray = new String[dirV.size()];
    dirV.copyInto(dirArray);
    dirV.removeAllElements();

    return dirArray;
  }


  // Remove ending "/" or "\" of final String path, if any
  public static String rmEndingSlash(String str)
  {
    if (str==null)
      return null;

    if (str.equals(""))
      return "";

    int posF = -1, posB = -1;
    posF= str.lastIndexOf('/');
    posB= str.lastIndexOf('\\');
    // A single trailing '/' or '\' is removed, never both, so "a//" becomes "a/".
    if (posF== str.length() -1)
    {
      str= str.substring(0, posF);
    }
    else if (posB== str.length() -1)
    {
      str= str.substring(0, posB);
    }

    return str;
  }


  // Double each '\' of a path string that contains no '/'
  public static String convertBackslash(String s)
  {
    if (s==null)
      return "";

    // Paths with any forward slash are returned untouched; only pure backslash paths are doubled,
    // e.g. "C:\db" becomes "C:\\db".
    if (s.indexOf("/")>=0)
      return s;

    char[] c= s.toCharArray();
    StringBuffer strBuff = new StringBuffer();
    for (int i=0; i<c.length; i++)
    {
      strBuff.append(c[i]);
      if (c[i]=='\\')
        strBuff.append('\\');
    }

    return strBuff.toString();
  }

}
