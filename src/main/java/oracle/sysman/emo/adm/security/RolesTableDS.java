package oracle.sysman.emo.adm.security;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.security.role.Role;

/**
 * The roles granted to a user or role on the roles page: one row per granted role with its
 * admin option and default flag. Roles chosen on the add/remove page move between the granted
 * list and the grantable list, and every change is passed on to the grantee at once; apply
 * and revert only move the local snapshot.
 */
public class
 RolesTableDS
 extends AbstractTwoDDataSource
{
  public static final int
   ROLE_COLUMN_INDEX = 0,
   ADMIN_COLUMN_INDEX = 1,
   DEFAULT_COLUMN_INDEX = 2;

  private String[]
   m_columnNames = new String[3];

  // edit mode: name, then two check boxes
  private int[]
   m_columnTypes = { 0, 3, 3 };

  private int[]
   m_viewColumnTypes = { 0, 0, 0 };

  private Grantee
   m_grantee;

  private boolean
   m_isView = false;

  // roles currently granted, and grantable roles not granted
  private RoleItemList
   m_currentRoles,
   m_currentAvailableRoles,
   m_originalRoles,
   m_originalAvailableRoles;

  private RolesTableUI
   m_rolesTableUI;

  protected int[]
   sortingStatus = null;

  protected int
   sortedColumnIndex = -1;

  protected boolean
   sortedColumnAscending = true;

  static Class granteeMsgClass;

  public
   RolesTableDS(Grantee grantee, boolean isView)
     throws AdminObjectException
  {
   m_grantee = grantee;
   m_isView = isView;
   initRoles();
   // One status per column, all starting at 1 (unsorted); sort() later sets 2 for ascending or 3
   // for descending on the sorted column.
   sortingStatus = new int[m_columnNames.length];
   for (int i = 0; i < sortingStatus.length; i++)
    sortingStatus[i] = 1;
  }

  public boolean
   isView()
  {
   return m_isView;
  }

  public boolean
   isRoleObj()
  {
   return (m_grantee instanceof Role);
  }

  private ResourceBundle
   getGranteeMsgs()
  {
   // The bundle class is looked up once and cached in the static field; if it cannot be found,
   // loadClass throws NoClassDefFoundError.
   return ResourceBundle.getBundle((granteeMsgClass==null?(granteeMsgClass=loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")):granteeMsgClass).getName(), getLocale());
  }

  public void
   setColumnNames()
  {
   ResourceBundle rb = getGranteeMsgs();
   m_columnNames[ROLE_COLUMN_INDEX] = rb.getString("ROLE_COLUMN");
   m_columnNames[ADMIN_COLUMN_INDEX] = rb.getString("ADMIN_COLUMN");
   m_columnNames[DEFAULT_COLUMN_INDEX] = rb.getString("DEFAULT_COLUMN");
  }

  /**
   * The view page shows the grantee's roles as they are; the edit page works on copies, and
   * the granted roles are taken out of the grantable list.
   */
  private void
   initRoles()
     throws AdminObjectException
  {
   if (isView())
   {
    m_currentRoles = m_grantee.getAllGrantedRoles();
    m_currentAvailableRoles = new RoleItemList();
   }
   else
   {
    // The edit page works on clones of the grantee's lists. Roles are matched by name, so a
    // granted role leaves the grantable list even when it is a different item.
    m_currentAvailableRoles = (RoleItemList) m_grantee.getAllGrantableRoles().clone();
    m_currentRoles = (RoleItemList) m_grantee.getAllGrantedRoles().clone();
    for (int i = 0; i < m_currentRoles.size(); i++)
    {
     RoleItem r = (RoleItem) m_currentRoles.elementAt(i);
     RoleItem n = m_currentAvailableRoles.findByName(r.name);
     if (n != null)
      m_currentAvailableRoles.remove(n);
    }
   }
   // The snapshot is taken after granted roles leave the grantable list, so a revert restores two
   // lists that never share a role.
   m_originalRoles = (RoleItemList) m_currentRoles.clone();
   m_originalAvailableRoles = (RoleItemList) m_currentAvailableRoles.clone();
  }

  /** Sorted names of the roles that can still be granted. */
  public Vector
   getAvailablePrivNames()
  {
   Vector ret = new Vector();
   for (int i = 0; i < m_currentAvailableRoles.size(); i++)
    ret.addElement(((RoleItem) m_currentAvailableRoles.elementAt(i)).name);
   Collections.sort(ret);
   return ret;
  }

  /** Names of the granted roles. */
  public Vector
   getSelectedPrivNames()
  {
   Vector ret = new Vector();
   for (int i = 0; i < m_currentRoles.size(); i++)
   {
    RoleItem r = (RoleItem) m_currentRoles.elementAt(i);
    if (r != null && r.name != null)
     ret.addElement(r.name);
   }
   return ret;
  }

  /**
   * Makes the granted roles the given names: roles not listed are revoked, listed roles not
   * yet granted are granted (as default roles without admin option).
   */
  public void
   setSelectedPrivNames(Vector roles)
  {
   // This runs backwards because removeRowAt shifts later rows down; going forwards would skip the
   // row after each removal.
   for (int i = m_currentRoles.size() - 1; i >= 0; i--)
   {
    RoleItem r = (RoleItem) m_currentRoles.elementAt(i);
    // The roles vector must be non-null. A null entry in the granted list is kept.
    if (r != null && !roles.contains(r.name))
     removeRowAt(i);
   }
   for (int i = 0; i < roles.size(); i++)
   {
    String name = (String) roles.elementAt(i);
    if (m_currentRoles.findByName(name) == null)
    {
     RoleItem r = m_currentAvailableRoles.findByName(name);
     if (r == null)
      r = new RoleItem(name, true, false);
     addRow(r);
    }
   }
  }

  public void
   addRow(RoleItem role)
  {
   // Each grant goes to the grantee at once, before the local lists move; apply is not needed for
   // it.
   m_grantee.grantRoleItem(role);
   m_currentAvailableRoles.remove(role);
   m_currentRoles.insertElement(role);
  }

  public void
   removeRowAt(int row)
  {
   RoleItem role = (RoleItem) m_currentRoles.elementAt(row);
   m_grantee.revokeRoleItem(role);
   m_currentRoles.removeElementAt(row);
   // The revoked role goes back to the grantable list so the add/remove page can offer it again.
   m_currentAvailableRoles.insertElement(role);
  }

  /** The current lists become the state a revert goes back to. */
  public void
   apply()
  {
   m_originalRoles = (RoleItemList) m_currentRoles.clone();
   m_originalAvailableRoles = (RoleItemList) m_currentAvailableRoles.clone();
  }

  /** Back to the lists as of the last apply. */
  public void
   revert()
  {
   m_currentRoles = (RoleItemList) m_originalRoles.clone();
   m_currentAvailableRoles = (RoleItemList) m_originalAvailableRoles.clone();
  }

  public int
   getColumnType(int column)
  {
   return isView() ? m_viewColumnTypes[column] : m_columnTypes[column];
  }

  public int
   getColumnCount()
  {
   return m_columnNames.length;
  }

  public int
   getRowCount()
  {
   return m_currentRoles.size();
  }

  public String[]
   getColumnNames()
  {
   return m_columnNames;
  }

  public boolean
   isReadOnly(int row, int column)
  {
   // The role name is never editable; on the view page nothing is.
   return isView() || column == ROLE_COLUMN_INDEX;
  }

  public int
   getMaximumLength(int column)
  {
   return 50;
  }

  public String
   getShortDescAt(int row, int column)
  {
   if (column == ADMIN_COLUMN_INDEX)
    return getGranteeMsgs().getString("ADMIN_COLUMN_TIP");
   return null;
  }

  public Object
   getDataAt(int row, int column)
  {
   RoleItem r = (RoleItem) m_currentRoles.elementAt(row);
   if (column == ROLE_COLUMN_INDEX)
    return r.name;
   boolean flag;
   if (column == ADMIN_COLUMN_INDEX)
    flag = r.isAdmin;
   else if (column == DEFAULT_COLUMN_INDEX)
    flag = r.isDefault;
   else
    return null;
   // The view page shows Y or N as text; the edit page's check-box columns (type 3) take a
   // Boolean.
   if (isView())
    return flag ? "Y" : "N";
   return new Boolean(flag);
  }

  /**
   * A changed admin option or default flag is passed on as a revoke and a fresh grant of the
   * role.
   */
  public void
   setDataAt(int row, int column, Object value)
  {
   RoleItem r = (RoleItem) m_currentRoles.elementAt(row);
   // True only for Boolean true, a non-zero Integer, or "true" or "on" in any case; anything else,
   // null included, is false.
   boolean b = objectToBoolean(value);
   boolean changed;
   if (column == ADMIN_COLUMN_INDEX)
   {
    // The old value is compared before it is overwritten, so setting the same value sends no
    // revoke or grant.
    changed = r.isAdmin != b;
    r.isAdmin = b;
   }
   else if (column == DEFAULT_COLUMN_INDEX)
   {
    changed = r.isDefault != b;
    r.isDefault = b;
   }
   else
    return;
   if (changed)
   {
    m_grantee.revokeRoleItem(r);
    m_grantee.grantRoleItem(r);
   }
  }

  private boolean
   objectToBoolean(Object val)
  {
   if (val instanceof Boolean)
    return ((Boolean) val).booleanValue();
   if (val instanceof Integer)
    return ((Integer) val).intValue() != 0;
   String tmp = String.valueOf(val);
   return tmp.equalsIgnoreCase("true") || tmp.equalsIgnoreCase("on");
  }

  public RolesTableUI
   getRolesTableUI()
  {
   if (m_rolesTableUI == null)
    m_rolesTableUI = new RolesTableUI(this);
   return m_rolesTableUI;
  }

  public int
   getColumnSortingStatus(int column)
  {
   // The view page reports 0 for every column; the edit page reports 1, 2 or 3.
   return isView() ? 0 : sortingStatus[column];
  }

  /** Sorts the granted roles by name, or by one of the flags (false before true). */
  public void
   sort(final int column, boolean ascending)
  {
   // Same column, other direction: the current order is reversed instead of sorted again.
   if (column == sortedColumnIndex && sortedColumnAscending != ascending)
    Collections.reverse(m_currentRoles);
   else if (column != sortedColumnIndex)
   {
    Comparator c = new Comparator()
    {
     public int compare(Object o1, Object o2)
     {
      // Flags compare as the strings "false" and "true", so false comes before true when
      // ascending.
      return String.valueOf(getValue((RoleItem) o1)).compareTo(String.valueOf(getValue((RoleItem) o2)));
     }
     private Object getValue(RoleItem r)
     {
      if (column == ADMIN_COLUMN_INDEX)
       return String.valueOf(r.isAdmin);
      if (column == DEFAULT_COLUMN_INDEX)
       return String.valueOf(r.isDefault);
      return r.name;
     }
    };
    if (!ascending)
     c = Collections.reverseOrder(c);
    Collections.sort(m_currentRoles, c);
   }
   sortedColumnIndex = column;
   sortedColumnAscending = ascending;
   for (int i = 0; i < sortingStatus.length; i++)
    sortingStatus[i] = 1;
   // The other columns go back to 1.
   sortingStatus[column] = ascending ? 2 : 3;
  }

  public String
   getHeader()
  {
   return getGranteeMsgs().getString("ROLE_HEADER");
  }

  public String
   getTitle()
  {
   return getGranteeMsgs().getString("ROLE_TITLE");
  }

  public String
   getAddRolePrivsPageTitle()
  {
   return getGranteeMsgs().getString("ADD_ROLE_PRIV_TITLE");
  }

  public String
   getDestination()
  {
   if (isRoleObj())
    return m_grantee.resolveURLPrefix("/database/security/role");
   return m_grantee.resolveURLPrefix("/database/security/user");
  }

  static Class
   loadClass(String className)
  {
   try
   {
    return Class.forName(className);
   }
   catch (ClassNotFoundException e)
   {
    throw new NoClassDefFoundError(e.getMessage());
   }
  }
}
