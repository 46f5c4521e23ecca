/*
 * Holds one database user name as a one-column table row. It supplies the column value and
 * comparator that the table sorting code reads by index. It also has static helpers to find a name
 * in a vector of these rows and to pull out all the names.
 */
package oracle.sysman.emo.adm.instance.rsrcmap;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.ColumnComparison;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

public class RsrcmapUserAttributes extends ComponentAttributes implements ColumnComparison
{
  // COLUMN INDICES
  public static final int USER            = 0;
  /**
   * Only the USER column exists; any other index gives null from getColumnObject and
   * getColumnComparator.
   */
  public static final int NUM_COLUMNS     = 1;

  // ATTRIBUTES
  public String user = "";

  public RsrcmapUserAttributes() {}

  public RsrcmapUserAttributes(String user) { this.user = user; }

  public void resetDefaults() {}

  public Object getColumnObject(int index)
  {
    Object retval = null;
    switch(index)
    {
      case USER:
        {retval = this.user; break;}
    }
    return retval;
  }

  public static BaseComparator getColumnComparator(int column)
  {
    BaseComparator comparator = null;
    switch(column)
    {
      case USER:
        comparator = new StringComparator(column); break;
    }
    return comparator;
  }
 
  public Object clone()
  {
    Object clonedObj = null;
    clonedObj = (RsrcmapUserAttributes) super.clone();
    return clonedObj;
  }
 
  /**
   * Two rows are equal when their user strings are equal, compared case-sensitively.
   */
  public boolean equals(Object unknown)
  {
    boolean equal = false;
    if (null == unknown) return equal;
        
    if (this == unknown)
    {
      equal = true;
    }
    else if (!(unknown instanceof RsrcmapUserAttributes))
    {
      equal = false;
    }
    else
    {
      RsrcmapUserAttributes that = (RsrcmapUserAttributes) unknown;
      if (this.user.equals(that.user))
      {
        equal = true;
      }
    }
    return equal;
  } 
  public int getUserIndex(Vector usersVec)
  {
    return getUserIndex(usersVec, this.user);
  }

  /**
   * Scans linearly and counts rows until the first exact match; for rows SCOTT, HR and the name
   * HR, it stops at 1. With no match, the counter ends at the vector size, which the check below
   * turns into -1. An empty vector also gives -1.
   */
  public static int getUserIndex(Vector usersVec, String usernameStr)
  {
    int usersIndex = 0;
    RsrcmapUserAttributes rmuAttr;
    Enumeration e = usersVec.elements();
    boolean foundIt = false;

    while ( e.hasMoreElements() && foundIt == false )
    {
      rmuAttr = (RsrcmapUserAttributes) e.nextElement();
      if (usernameStr.equals(rmuAttr.user))
      {
        foundIt = true;
      }
      else
      {
        usersIndex++;
      }
    }
    // if not found return -1
    if (usersVec.size() == usersIndex)
    { usersIndex = -1; }
    
    return usersIndex;
  }

  /**
   * A null vector gives an empty result rather than null; names keep the row order.
   */
  public static Vector getUserNames(Vector usersVec)
  {
    Vector namesVector = new Vector();

    if (null == usersVec) return namesVector;
    RsrcmapUserAttributes rmuAttr;
    Enumeration e = usersVec.elements();

    while (e.hasMoreElements())
    {
      rmuAttr = (RsrcmapUserAttributes) e.nextElement();
      namesVector.addElement(rmuAttr.user);
    }
    return namesVector;
  }
}
