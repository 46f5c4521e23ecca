package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;

/**
 * The consumer group part of a resource consumer group object (RsrcgrpBean): its general
 * properties and its users and roles. The attributes live inside the parent's attributes.
 */
public class RsrcgrpGroupBean extends ComponentDBObject
{
  public RsrcgrpGroupBean()
  {
  }

  /** Registers with the consumer group object this part belongs to. */
  public void setup(RsrcgrpBean parent)
  {
    super.setup(parent);
  }

  private RsrcgrpBean getRsrcgrpBean()
  {
    return (RsrcgrpBean) getParentAdminObject();
  }

  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 has an initializer. Any other type gives null.
    if (0 == getRsrcgrpBean().getInitializationType())
      return DBRsrcgrpGroupInitializer.getInstance();
    return null;
  }

  public ComponentAttributes getCurrentAttributes()
  {
    // This part keeps no attributes of its own. It reads and writes the group slot of the parent's
    // current and original attributes.
    return ((RsrcgrpAttributes) getRsrcgrpBean().getCurrentAttributes()).m_rsrcgrpGroupAttributes;
  }

  public void setCurrentAttributes(ComponentAttributes attrs)
  {
    ((RsrcgrpAttributes) getRsrcgrpBean().getCurrentAttributes()).m_rsrcgrpGroupAttributes = (RsrcgrpGroupAttributes) attrs;
  }

  public ComponentAttributes getOriginalAttributes()
  {
    return ((RsrcgrpAttributes) getRsrcgrpBean().getOriginalAttributes()).m_rsrcgrpGroupAttributes;
  }

  public void setOriginalAttributes(ComponentAttributes attrs)
  {
    ((RsrcgrpAttributes) getRsrcgrpBean().getOriginalAttributes()).m_rsrcgrpGroupAttributes = (RsrcgrpGroupAttributes) attrs;
  }

  protected void setCurrentAndOriginal()
  {
    // Fills a missing group slot with empty attributes in both the current and the original set,
    // so attrs() and the getters below do not meet null.
    RsrcgrpAttributes attrs = (RsrcgrpAttributes) getRsrcgrpBean().getCurrentAttributes();
    if (attrs.m_rsrcgrpGroupAttributes == null)
      attrs.m_rsrcgrpGroupAttributes = new RsrcgrpGroupAttributes();
    attrs = (RsrcgrpAttributes) getRsrcgrpBean().getOriginalAttributes();
    if (attrs.m_rsrcgrpGroupAttributes == null)
      attrs.m_rsrcgrpGroupAttributes = new RsrcgrpGroupAttributes();
  }

  private RsrcgrpGroupAttributes attrs()
  {
    return (RsrcgrpGroupAttributes) getCurrentAttributes();
  }

  /** The group name; it is also the name of the parent object. */
  public String getGroupName()
  {
    return attrs().groupName;
  }

  public void setGroupName(String name)
  {
    // Null becomes empty and spaces are trimmed. While creating, the parent object takes the same
    // name.
    String n = (name == null) ? "" : name.trim();
    attrs().groupName = n;
    if (isCreating())
      getRsrcgrpBean().setName(n);
  }

  public String getDescription()
  {
    return attrs().description;
  }

  public void setDescription(String description)
  {
    attrs().description = (description == null) ? "" : description;
  }

  public boolean getMandatory()
  {
    return attrs().mandatory;
  }

  public int getSelectedSchedulingPolicyIndex()
  {
    return attrs().selectedSchedulingPolicyIndex;
  }

  public void setSelectedSchedulingPolicyIndex(int index)
  {
    attrs().selectedSchedulingPolicyIndex = index;
  }

  public Vector getSelUsers()
  {
    return attrs().selUsers;
  }

  public void setSelUsers(Vector users)
  {
    attrs().selUsers = (users == null) ? new Vector() : users;
  }

  public Vector getSelRoles()
  {
    return attrs().selRoles;
  }

  public void setSelRoles(Vector roles)
  {
    attrs().selRoles = (roles == null) ? new Vector() : roles;
  }

  public Vector getAvailRoles()
  {
    return attrs().availRoles;
  }

  public void setAvailRoles(Vector roles)
  {
    attrs().availRoles = (roles == null) ? new Vector() : roles;
  }

  /**
   * Names of the check boxes of the users table (admin option and initial group) for the
   * visible rows, so unchecked boxes are read as false.
   */
  public Vector getCheckboxNames(int visibleRows)
  {
    Vector names = new Vector();
    // Two names per row, admin option first. For example, 2 rows give 4 names: admin and initial
    // group for row 0, then for row 1.
    for (int row = 0; row < visibleRows; row++)
    {
      names.addElement("userTable:" + RsrcgrpUserAttributes.ADMIN_OPTION + ":" + row);
      names.addElement("userTable:" + RsrcgrpUserAttributes.INIT_GROUP + ":" + row);
    }
    return names;
  }

  /**
   * A new group needs a name without spaces or quotes that does not start with a digit and is
   * not taken yet.
   */
  public void validate(Hashtable errors)
  {
    // Only a group being created is checked.
    if (!isCreating())
      return;
    RsrcgrpBean parent = getRsrcgrpBean();
    String name = getGroupName();
    String key = parent.getString("CONSUMER_GROUP");
    // The rules are tried in order and only the first one broken is reported, under the
    // CONSUMER_GROUP key.
    if (name == null || name.length() == 0)
      errors.put(key, parent.getString("NAME_ERROR"));
    else if (name.indexOf(' ') >= 0)
      errors.put(key, parent.getString("NAME_SPACE_ERROR"));
    else if (name.indexOf('\'') >= 0)
      errors.put(key, parent.getString("NAME_QUOTE_ERROR"));
    else if (Character.isDigit(name.charAt(0)))
      errors.put(key, parent.getString("NAME_LEAD_NUMBER_ERROR"));
    else
    {
      Vector names = parent.getGroupNames();
      // An existing name is matched as typed or upper-cased, so "sales" is refused when "SALES"
      // exists.
      if (names != null && (names.contains(name) || names.contains(name.toUpperCase())))
        errors.put(key, parent.getString("DUP_NAME_ERROR"));
    }
  }
}
