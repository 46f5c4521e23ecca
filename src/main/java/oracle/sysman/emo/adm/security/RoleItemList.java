package oracle.sysman.emo.adm.security;

import oracle.sysman.util.jdk.SortedList;

import org.apache.log4j.Category;

//  class RoleItemList

/**
 * The roles granted to (or grantable by) a user or role, kept sorted by role name. The key
 * mask picks the fields two entries are compared on: the name, and on request also the admin
 * option or the default flag.
 */
public class
 RoleItemList
 extends SortedList
 implements Cloneable
{

  public static final int
   NAME_MASK = 0x01,
   ADMIN_MASK = 0x02,
   DEFAULT_MASK = 0x04;

  private static Category s_log = Category.getInstance("oracle.sysman.emo.adm.security");

  public
   RoleItemList()
  {
   // The default mask compares names only, so the list is sorted by role name.
   super(NAME_MASK);
  }

  /**
   * Compares two RoleItems on the fields selected by mask (name, then admin option, then
   * default flag); a null argument or one that is not a RoleItem compares as equal.
   */
  public int
   compareWithMask(Object o1, Object o2, int mask)
   {
    int ret = 0;
    try
    {
     RoleItem r1 = (RoleItem) o1;
     RoleItem r2 = (RoleItem) o2;
     if ((r1 != null) && (r2 != null))
     {
      // Names are compared case-sensitively here, although findByName ignores case. If either name
      // is null, the name step gives 0.
      if (((mask & NAME_MASK) > 0) && (r1.name != null) && (r2.name != null))
       ret = r1.name.compareTo(r2.name);
      // Admin option and default flag only break ties, and only when their bits are in the mask.
      if ((ret == 0) && ((mask & ADMIN_MASK) > 0))
       ret = compareBool(r1.isAdmin, r2.isAdmin);
      if ((ret == 0) && ((mask & DEFAULT_MASK) > 0))
       ret = compareBool(r1.isDefault, r2.isDefault);
     }
    }
    catch (ClassCastException e)  { ; }
    return ret;
   }

  public void
   checkInstanceOf(Object o)
    throws ClassCastException
   {
    // The cast throws ClassCastException for anything that is not a RoleItem.
    RoleItem r = (RoleItem) o;
   }

  /**
   * Looks up a role by name, ignoring case; null when not in the list.
   */
  public RoleItem
   findByName(String name)
   {
    for (int i = 0; i < size(); i++)
    {
     RoleItem r = (RoleItem) elementAt(i);
     if (r.name != null && r.name.equalsIgnoreCase(name))
      return r;
    }
    return null;
   }

  /**
   * Copies the list and every RoleItem in it, so edits to the copy leave this list unchanged.
   */
  public Object
   clone()
   {
    // The copy starts with the default name mask and receives the entries in this list's order.
    RoleItemList ret = new RoleItemList();
    for (int i = 0; i < size(); i++)
     ret.addElement(((RoleItem) elementAt(i)).clone());
    return ret;
   }

  /** Writes the roles to the debug log. */
  public void
   print()
   {
    // Returning early means no message strings are built when debug logging is off.
    if (!s_log.isDebugEnabled())
     return;
    for (int i = 0; i < elementCount; i++)
    {
     RoleItem r = (RoleItem) elementData[i];
     s_log.debug("role " + r.name + " admin=" + r.isAdmin + " default=" + r.isDefault);
    }
   }

}  //  class RoleItemList
