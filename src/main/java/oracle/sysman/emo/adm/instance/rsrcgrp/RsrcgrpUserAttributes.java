/*
 * Holds one user's membership settings for a consumer group and exposes them by column index to
 * tables and comparators. Static helpers find a record by exact name and extract the names from a
 * list of records. clone gives the two Boolean fields new objects, and equals compares all four
 * fields.
 */
package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.BooleanComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.ColumnComparison;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

public class RsrcgrpUserAttributes extends ComponentAttributes implements ColumnComparison
{
  public static final int USER              = 0;
  public static final int ADMIN_OPTION      = 1;
  public static final int INIT_GROUP        = 2;
  public static final int CURR_INIT_GROUP   = 3;

  /**
   * Because this is 2, tables built on it name and sort only USER and ADMIN_OPTION; INIT_GROUP and
   * CURR_INIT_GROUP are still read and written by index.
   */
  public static final int NUM_COLUMNS       = 2;

  public String  user = "";
  public Boolean adminOption = new Boolean(false);
  public Boolean initialGroup = new Boolean(false);
  public String  currentInitialGroup = "";

  public RsrcgrpUserAttributes()
  {
    //No-op
  }


  public RsrcgrpUserAttributes(String user)
  {
    this.user = user;
  }

  public void resetDefaults()
  {
    // Only the admin option is reset; the name and the initial-group fields are left unchanged.
    adminOption = new Boolean(false);  
  }


  /**
   * An unknown index returns null.
   */
  public Object getColumnObject(int columnIndex)
  {
    Object returnObj = null;
    switch(columnIndex)
    {
      case USER:
        returnObj = user;
        break;
      case ADMIN_OPTION:
        returnObj = adminOption;
        break;
      case INIT_GROUP:
        returnObj = initialGroup;
        break;
      case CURR_INIT_GROUP:
        returnObj = currentInitialGroup;
        break;
      default:
    }
    return returnObj;
  }

  /**
   * Returns a new comparator on each call, keyed by the column it compares, and null for an
   * unknown index.
   */
  public static BaseComparator getColumnComparator(int columnIndex)
  {
    BaseComparator columnComp = null;
    switch(columnIndex)
    {
      case USER:
         columnComp = new StringComparator(columnIndex);
         break;
      case ADMIN_OPTION:
         columnComp = new BooleanComparator(columnIndex);
         break;
      case INIT_GROUP:
         columnComp = new BooleanComparator(columnIndex);
         break;
      case CURR_INIT_GROUP:
         columnComp = new StringComparator(columnIndex);
         break;
      default:
    }
    return columnComp;
  }

  public Object clone()
  {
    Object clone = null;
    RsrcgrpUserAttributes rle =
      (RsrcgrpUserAttributes) super.clone();
    // The String fields stay as copied by super.clone, and the Booleans get new instances.
    rle.adminOption = new Boolean(adminOption.booleanValue());
    rle.initialGroup = new Boolean(initialGroup.booleanValue());
    return rle;
  }
  
  public boolean equals(Object aRsrcGrpUser)
  {
    if (null == aRsrcGrpUser) return false;
    if (this == aRsrcGrpUser) return true;
    if (!(aRsrcGrpUser instanceof RsrcgrpUserAttributes)) return false;

    RsrcgrpUserAttributes rsrcgrpUser =
      (RsrcgrpUserAttributes) aRsrcGrpUser;
    // user and currentInitialGroup must not be null on this record.
    if (!this.user.equals(rsrcgrpUser.user)) return false;
    if (this.adminOption.booleanValue() != rsrcgrpUser.adminOption.booleanValue()) return false;
    if (this.initialGroup.booleanValue() != rsrcgrpUser.initialGroup.booleanValue()) return false;
    if (!this.currentInitialGroup.equals(rsrcgrpUser.currentInitialGroup)) return false;

    return true;
  }

  public int getUserIndex(Vector userList)
  {
    return getUserIndex(userList, user);
  }

  /**
   * A case-sensitive linear search: for [A,B,C], "B" stops with count 1, while "D" runs to count
   * 3, which equals the size and so becomes -1. Neither the list nor the name may be null.
   */
  public static int getUserIndex(Vector userList, String userName)
  {
    int     count    = 0;
    Enumeration elements = userList.elements();
    while((elements.hasMoreElements()) &&
          (!userName.equals(((RsrcgrpUserAttributes)elements.nextElement()).user)))
    {
      count++;
    }
    if(userList.size() == count)
    {
      count = -1;
    }
    return count;
  }
  
  /**
   * A null list gives an empty Vector, and names keep the list's order.
   */
  public static Vector getUserNames(Vector userList)
  {
    Vector aUserList = new Vector();

    if (null == userList) return aUserList;

    Enumeration elements = userList.elements();
    while((elements.hasMoreElements()))
    {
      aUserList.addElement(((RsrcgrpUserAttributes)elements.nextElement()).user);
    }
    return aUserList;
  }


}
