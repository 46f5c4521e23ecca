package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * The properties of one resource consumer group: name, description, mandatory flag, CPU
 * scheduling policy (0 = round-robin, 1 = run-to-completion), the users and roles that may
 * switch to it, and the users and roles that could be added.
 */
public class RsrcgrpGroupAttributes extends ComponentAttributes
{
  public String  groupName = "";
  public String  description = "";
  public boolean mandatory = false;
  public int     selectedSchedulingPolicyIndex = 0;

  // RsrcgrpUserAttributes of the users granted the group, and as they were loaded
  public Vector  selUsers = new Vector();
  /**
   * Replaced by refreshOrigUsers with clones of selUsers, so later edits of the selected users
   * never reach it.
   */
  public Vector  origUsers = new Vector();
  // RsrcgrpUserAttributes of the users that can still be added
  public Vector  availUsers = new Vector();
  // role names granted the group, and the role names that can still be added
  public Vector  selRoles = new Vector();
  public Vector  availRoles = new Vector();

  public RsrcgrpGroupAttributes()
  {
  }

  /**
   * Copies every list, and every user in the user lists, so edits of the copy leave this
   * object alone.
   */
  public Object clone()
  {
    // super.clone shares the vectors, so each one is replaced below. A null list here becomes an
    // empty list in the copy.
    RsrcgrpGroupAttributes copy = (RsrcgrpGroupAttributes) super.clone();
    copy.selUsers = cloneUsers(selUsers);
    copy.origUsers = cloneUsers(origUsers);
    copy.availUsers = cloneUsers(availUsers);
    // Role names are immutable Strings, so copying the vector is enough. Users are mutable
    // attributes and are cloned one by one.
    copy.selRoles = (selRoles == null) ? new Vector() : new Vector(selRoles);
    copy.availRoles = (availRoles == null) ? new Vector() : new Vector(availRoles);
    return copy;
  }

  private static Vector cloneUsers(Vector users)
  {
    Vector copy = new Vector();
    if (users != null)
      for (int i = 0; i < users.size(); i++)
        copy.addElement(((RsrcgrpUserAttributes) users.elementAt(i)).clone());
    return copy;
  }

  /** The selected user with this name, or null. */
  public RsrcgrpUserAttributes getSelectedUser(String userName)
  {
    // getUserIndex gives -1 when the name is not in the list.
    int index = RsrcgrpUserAttributes.getUserIndex(selUsers, userName);
    return (index == -1) ? null : (RsrcgrpUserAttributes) selUsers.get(index);
  }

  /** Roles granted the group are no longer offered as available. */
  public void reconcileRoles()
  {
    if (availRoles == null || selRoles == null)
      return;
    // Walks backwards so that removing index i does not shift the entries still to be visited.
    for (int i = availRoles.size() - 1; i >= 0; i--)
    {
      String role = (String) availRoles.elementAt(i);
      for (int j = 0; j < selRoles.size(); j++)
      {
        // Matches ignoring case, so "Dba" in selRoles removes "DBA" from availRoles.
        if (role.equalsIgnoreCase((String) selRoles.elementAt(j)))
        {
          availRoles.removeElementAt(i);
          break;
        }
      }
    }
  }

  /**
   * A selected user whose initial group is this group is marked as such, so the flag matches
   * the user's current initial group.
   */
  public void reconcileUsers()
  {
    if (selUsers == null)
      return;
    for (int i = 0; i < selUsers.size(); i++)
    {
      RsrcgrpUserAttributes u = (RsrcgrpUserAttributes) selUsers.elementAt(i);
      // Only ever sets the flag. A user whose initial group is another group keeps whatever flag
      // it already has.
      if (groupName != null && groupName.equals(u.currentInitialGroup))
        u.initialGroup = Boolean.TRUE;
    }
  }

  /** The selected users as they are now become the original users. */
  public void refreshOrigUsers()
  {
    origUsers = cloneUsers(selUsers);
  }
}
