/*
 * Builds the PL/SQL text that creates, updates or drops a resource manager consumer group, working
 * from the current and original RsrcgrpGroupAttributes held by the model's group bean. For create
 * and edit, getCreateEditSQL emits a header block when the action is create or the name,
 * description or scheduling policy changed. That block clears and creates a pending area, calls
 * create_ or update_consumer_group, submits, then runs a nested block of privilege grants and
 * revokes. Otherwise only the privilege block is emitted, and a separate block setting users'
 * initial groups is appended to either. Drop is skipped while any plan still references the group.
 */
package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringUtils;

/**
 * Description: Generates the SQL for database Resource Group model edit operations
 * 
 */

public class RsrcgrpSQLGenerator extends DBObjectSQLGenerator
{
  /**
   * Shared instance, created on the first getInstance call and returned by every later call.
   */
  private static RsrcgrpSQLGenerator s_instance = null;
  /**
   * Package prefix put in front of each resource manager procedure call built here.
   */
  private final String dbms_rmgr = "dbms_resource_manager.";

  public static RsrcgrpSQLGenerator getInstance()
  {
    if (null == s_instance)
    {
      s_instance = new RsrcgrpSQLGenerator();
    }

    return s_instance;
  }

  private RsrcgrpSQLGenerator()
  {
  }

  private String getBeginPLSQL()
  {
    return "BEGIN\n";
  }

  private String getCommitPLSQL()
  {
    return "COMMIT;\n";
  }
  
  private String getEndPLSQL()
  {
    return "END;";
  }

  /**
   * Doubles single quotes so a value can sit inside a PL/SQL string literal, e.g. O'Brien becomes
   * O''Brien; a null passes through unchanged.
   */
  private static String escapeLiteral(String value)
  {
    return (null == value) ? null : value.replace("'", "''");
  }

  /**
   * Builds one pending-area call, e.g. "clear" gives
   * "dbms_resource_manager.clear_pending_area();\n".
   */
  private String pendAreaSQLcmd(String command)
  {
    return new StringBuffer().append(dbms_rmgr).append(command).append("_pending_area();\n").toString();
  }
  
  private String getPreparePendingAreaSQL()
  {
    // Clearing before creating discards any pending area left over, so the group change starts
    // from a fresh one.
    return pendAreaSQLcmd("clear") + pendAreaSQLcmd("create");
  }

  private String getSubmitPendingAreaSQL()
  {
    return pendAreaSQLcmd("submit");
  }
  
  private String getGroupPrivsSQL(
    RsrcgrpGroupAttributes currentAttributes,
    RsrcgrpGroupAttributes originalAttributes, 
    String action,
    boolean fullSync)
  {

    String sql = "";
    // User statements come before role statements; the fullSync flag is passed on to both.
    sql = new StringBuffer().append(sql).append(getUserPrivsSQL(currentAttributes, originalAttributes, action, fullSync)).toString();
    sql = new StringBuffer().append(sql).append(getRolePrivsSQL(currentAttributes, originalAttributes, action, fullSync)).toString();

    // Only a non-empty result is wrapped in BEGIN/END, so no changes give an empty string rather
    // than an empty block.
    if (0 != sql.length())
    {
      sql = new StringBuffer().append(getBeginPLSQL()).append(sql).append(getEndPLSQL()).toString();
    }
    
    return sql;
  }

  private String getUserPrivsSQL(
    RsrcgrpGroupAttributes currentAttributes,
    RsrcgrpGroupAttributes originalAttributes, 
    String action,
    boolean fullSync)
  {
    String sql = "";
    
    String groupName = currentAttributes.groupName;
    Vector selUsers = currentAttributes.selUsers;
    Vector originalUsers = originalAttributes.selUsers;
    RsrcgrpUserAttributes user;
    
    // Revoke pass: walks the original users and drops the switch privilege for entries no longer
    // matched in selUsers.
    for (Enumeration enum1 = originalUsers.elements(); enum1.hasMoreElements(); )
    {
      user = (RsrcgrpUserAttributes) enum1.nextElement();

      if (!selUsers.contains(user)) 
      {
        // Mapping is not exact => revoke priv unless the user is still selected and either:
        // 1) the admin option is unchanged, or
        // 2) the user has the admin option and this group as initial group
        boolean keepPriv = false;
        int userIndex = user.getUserIndex(selUsers); 
        if (-1 != userIndex)
        {
          RsrcgrpUserAttributes currentUser = (RsrcgrpUserAttributes) selUsers.get(userIndex);
          // The Boolean admin options are unboxed, so both entries must carry a non-null
          // adminOption.
          if (currentUser.adminOption.booleanValue() == user.adminOption.booleanValue())
          {
            keepPriv = true;
          }
          if (currentUser.adminOption && currentUser.initialGroup)
            keepPriv = true;
        }
        if (!keepPriv)
        {
          // Revoke privilege for user from consumer group.
          sql = new StringBuffer().append(sql).
          append("dbms_resource_manager_privs.revoke_switch_consumer_group('").append(escapeLiteral(user.user))
          .append("', ").
          append("'").append(escapeLiteral(groupName)).append("');\n").
          toString();
        }
      }
    }
    
    // Grant pass: on create every selected user is granted, since samePriv is only set when the
    // action is not create. On update a user already in originalUsers is skipped, and one matched
    // there by getUserIndex is skipped only when its admin option is unchanged.
    for (Enumeration enum1 = selUsers.elements(); enum1.hasMoreElements(); )
    {
      user= (RsrcgrpUserAttributes) enum1.nextElement();

      // Grant privileges to users for newly assigned users
      // Grant privileges to users for existing users only if the admin option was changed
      int userIndex = -1;
      if (action.equals("create") || !originalUsers.contains(user)) 
      {
        boolean samePriv = false;
        userIndex = user.getUserIndex(originalUsers);
        if (-1 != userIndex)
        {
          if (!action.equals("create"))
          {
            RsrcgrpUserAttributes origUser = (RsrcgrpUserAttributes) originalUsers.get(userIndex);
            if (origUser.adminOption.booleanValue() == user.adminOption.booleanValue()) {
                samePriv = true;
            }
          }
        }
        if (!samePriv) //either new, or priv changed => grant new priv
        {
            sql = new StringBuffer().append(sql).
            append("dbms_resource_manager_privs.grant_switch_consumer_group('").append(escapeLiteral(user.user))
            .append("', ").
            append("'").append(escapeLiteral(groupName)).append("'").toString();

            // Add grant (true) or not grant (false) administer privilege to grantee
            sql = new StringBuffer().append(sql).append(", ").
            append(user.adminOption).append(");\n").
            toString();
        }
      }
    }

    return sql;
  }

  private String getRolePrivsSQL(
    RsrcgrpGroupAttributes currentAttributes,
    RsrcgrpGroupAttributes originalAttributes, 
    String action,
    boolean fullSync)
  {
    String sql = "";
    
    String groupName = currentAttributes.groupName;
    Vector selRoles = currentAttributes.selRoles;
    String role;
    Vector originalRoles = originalAttributes.selRoles;

    // start with privilege revokes from consumer groups on roles
    for (Enumeration enum1 = originalRoles.elements(); enum1.hasMoreElements(); )
    {
      role = (String) enum1.nextElement();

      // If role was removed from consumer group
      if (!selRoles.contains(role))
      {
        // Revoke privilege for role from consumer group.
        sql = new StringBuffer().append(sql).
        append("dbms_resource_manager_privs.revoke_switch_consumer_group('").append(escapeLiteral(role))
        .append("', ").
        append("'").append(escapeLiteral(groupName)).append("');\n").
        toString();
      }
    }
    
    //then add grants
    for (Enumeration enum1 = selRoles.elements(); enum1.hasMoreElements(); )
    {
      role= (String) enum1.nextElement();

      // Grant privileges to role for only newly assigned roles
      if (action.equals("create") || !originalRoles.contains(role)) 
      {
          sql = new StringBuffer().append(sql).
          append("dbms_resource_manager_privs.grant_switch_consumer_group('").append(escapeLiteral(role))
          .append("', ").
          append("'").append(escapeLiteral(groupName)).append("'").toString();

          // Add grant (true) or not grant (false) administer privilege to grantee
          sql = new StringBuffer().append(sql).append(", ").
          append(false).append(");\n").
          toString();

      }
    }

    return sql;
  }

  private String getInitGroupSQL(
    RsrcgrpGroupAttributes currentAttributes,
    RsrcgrpGroupAttributes originalAttributes, 
    String action)
  {
    String sql = "";
    int userCount = 0;
    boolean begun = false;
    
    String groupName = currentAttributes.groupName;
    Vector selUsers = currentAttributes.selUsers;
    RsrcgrpUserAttributes user;
    // For each selected user the initial group call is emitted only when needed. On update, with
    // an original entry found by name, it is emitted when the initialGroup flag changed. Otherwise
    // (create, or a user not found) it is emitted only when the flag is true.
    for (Enumeration enum1 = selUsers.elements(); enum1.hasMoreElements(); )
    {
      user = (RsrcgrpUserAttributes) enum1.nextElement();
      boolean initialGroup = user.initialGroup.booleanValue();
      boolean update = false;
      RsrcgrpUserAttributes origUser = originalAttributes.getSelectedUser(user.user);
      if (null != origUser && !action.equals("create"))
      {
        update = (initialGroup != origUser.initialGroup.booleanValue());
      }
      else
      {
        update = initialGroup;
      }
      
      if (update)
      {
        // BEGIN is emitted lazily on the first call, so a user list needing no change yields an
        // empty string.
        if (!begun) 
        { 
          begun = true; 
          sql = new StringBuffer().append(sql).append(getBeginPLSQL()).toString();
        }

        // Set initial group for user.
        // 
        String initialGroupName = (true == initialGroup) ? groupName : "DEFAULT_CONSUMER_GROUP";
        sql = new StringBuffer().append(sql).append(dbms_rmgr).append("set_initial_consumer_group('").append(escapeLiteral(user.user)).append("', ").
        append("'").append(escapeLiteral(initialGroupName)).append("');\n").
        toString();
      }

      userCount++;
    }

    if (begun) 
    {  
      sql = new StringBuffer().append(sql).append(getEndPLSQL()).toString();
    }
    
    return sql;

  }

  private String getNameDescriptionSQL(
    RsrcgrpGroupAttributes currentAttributes,
    RsrcgrpGroupAttributes originalAttributes, 
    BaseAdminObject   model, 
    String action)
  {
    String sql = "";
    
    String groupName = currentAttributes.groupName;
    String description = currentAttributes.description;
    boolean isUpdate = action.equals("update");
    String parameterName1 = "comment", parameterName2;
 
    // Update calls name the comment argument new_comment while create uses comment. E.g. create
    // gives create_consumer_group(consumer_group => 'G', comment => 'D' and update gives
    // update_consumer_group(consumer_group => 'G', new_comment => 'D'.
    parameterName1 = isUpdate ? "new_" + parameterName1 : parameterName1;
    parameterName2 = isUpdate ? "consumer_group" : "consumer_group";

    // Create/Replace consumer group along with description.
    // 
    String innersql = new StringBuffer().append(dbms_rmgr).append(action).append("_consumer_group(").
    append(parameterName2).
    append(" => '").append(escapeLiteral(currentAttributes.groupName)).append("', ").
    append(parameterName1).
    append(" => '").append(escapeLiteral(currentAttributes.description)).append("'").toString();
    
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean) model;
    // The cpu_mth argument is added only when a bean is present and does not report a pre-10
    // database version.
    if (null != rsrcgrpBean && !rsrcgrpBean.getDbVersionPre10())
    {
      innersql = new StringBuffer().append(innersql).append(getSchedulingPolicySQL(currentAttributes, originalAttributes, action)).toString();
    }
    // The closing parenthesis is appended last because the scheduling argument may have been
    // inserted before it.
    innersql = new StringBuffer().append(innersql).append(");\n").toString();
    
    // Privileges are granted after the pending area is submitted, in the same block, so the
    // privilege statements follow the group's create or update call.
    sql = new StringBuffer().append(sql).append(getBeginPLSQL()).append(getPreparePendingAreaSQL()).append(innersql).append(getSubmitPendingAreaSQL()).append(getGroupPrivsSQL(currentAttributes, originalAttributes, action, true)).append(getEndPLSQL()).toString();
    
    return sql;
  }

  private String getSchedulingPolicySQL(
    RsrcgrpGroupAttributes currentAttributes,
    RsrcgrpGroupAttributes originalAttributes,
    String action)
  {
    String sql = "";
    boolean isUpdate = action.equals("update");
    String parameterName = "cpu_mth";

    parameterName = isUpdate ? "new_" + parameterName : parameterName;
    
    // Produces a leading-comma argument, e.g. for update with index 1: ", new_cpu_mth =>
    // 'RUN-TO-COMPLETION'".
    sql = new StringBuffer().append(sql).append(", ").
      append(parameterName).
      append(" => '").toString();
    
    String policyString = new String();
    // Index 1 maps to RUN-TO-COMPLETION; every other index, including 0, maps to ROUND-ROBIN,
    // matching the index that RsrcgrpSQLGroupHelper reads back.
    switch(currentAttributes.selectedSchedulingPolicyIndex) {    
    case 1:
      policyString = "RUN-TO-COMPLETION";
      break;
    default:
      policyString = "ROUND-ROBIN";
      break;
    }

    sql = new StringBuffer().append(sql).
      append(policyString).append("'").toString();

    return sql;
  }

  private boolean hasSchedulingPolicyChanges(
    RsrcgrpGroupAttributes currentAttributes,
    RsrcgrpGroupAttributes originalAttributes,
    BaseAdminObject model)
  {
    boolean policyChanged = false;
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean) model;
    // With no bean, or a pre-10 version, the policy never counts as changed, so a differing index
    // alone does not trigger a header update there.
    if (null != rsrcgrpBean && !rsrcgrpBean.getDbVersionPre10())
    {
      policyChanged = (currentAttributes.selectedSchedulingPolicyIndex != originalAttributes.selectedSchedulingPolicyIndex);
    }
    return policyChanged; 
  }

  private boolean hasHeaderChanges(
    RsrcgrpGroupAttributes currentAttributes,
    RsrcgrpGroupAttributes originalAttributes,
    BaseAdminObject model)
  {
    boolean hasChanges = false;
    
    String curName = StringUtils.nullToEmpty(currentAttributes.groupName);
    String curDescription = StringUtils.nullToEmpty(currentAttributes.description);
    String origName = StringUtils.nullToEmpty(originalAttributes.groupName);
    String origDescription = StringUtils.nullToEmpty(originalAttributes.description);
    
    // A change in either the name or the description is enough to regenerate the header block.
    if (!curName.equals(origName)
        || !curDescription.equals(origDescription))
      hasChanges = true;

    if (hasSchedulingPolicyChanges(currentAttributes, originalAttributes, model))
      hasChanges = true;

    return hasChanges;
  }

  private String getCreateEditSQL(BaseAdminObject model, String action)
  {
    String sql = "";

    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)model;
    RsrcgrpGroupBean grpBean = rsrcgrpBean.getRsrcgrpGroupBean();
    RsrcgrpGroupAttributes currentAttributes = (RsrcgrpGroupAttributes)grpBean.getCurrentAttributes();
    RsrcgrpGroupAttributes originalAttributes = (RsrcgrpGroupAttributes)grpBean.getOriginalAttributes();
    
    // Create always emits the header block; update emits it only when something in the header
    // differs.
    if (action.equals("create") || hasHeaderChanges(currentAttributes, originalAttributes, model))
    {
      sql = new StringBuffer().append(sql).append(getNameDescriptionSQL(currentAttributes, originalAttributes, model, action)).toString();
    }
    
    // The header block already embeds the privilege block, so privileges are generated separately
    // only when there is no header block.
    if (0 == sql.length())
    {
      sql = new StringBuffer().append(sql).append(getGroupPrivsSQL(currentAttributes, originalAttributes, action, false)).toString();
    }
    
    if (0 != sql.length())
    {
      sql = new StringBuffer().append(sql).append("\n").toString();
    }
    
    String initgroup = getInitGroupSQL(currentAttributes, originalAttributes, action);
    // When both a header/privilege block and an initial group block exist, they are nested inside
    // one outer BEGIN/END so the result runs as a single statement.
    if (0 != sql.length() && 0 != initgroup.length())
    {
      sql = new StringBuffer().
      append(getBeginPLSQL()).
      append(sql).
      append(initgroup).
      append(getEndPLSQL()).
      toString();
    }
    else
    {
      sql = new StringBuffer().
      append(sql).
      append(initgroup).
      toString();
    }

    return sql;
  }

  public String getCreateSQL(BaseAdminObject model)
  {
    return getCreateEditSQL(model, "create");
  }
  
  public String getEditSQL(BaseAdminObject model)
  {
    return getCreateEditSQL(model, "update");
  }
  
  /**
   * Returns the group bean's create SQL, or an empty string when the model has no group bean.
   */
  private String getRsrcgrpGroupDefinitionSQL(RsrcgrpBean rsrcgrpBean)
  {
    String sql = "";

    RsrcgrpGroupBean grpBean = rsrcgrpBean.getRsrcgrpGroupBean();
    if (null != grpBean) {
        sql = grpBean.getCreateSQL();
    }
    return sql;
  }

  private Vector getRsrcgrpGroupSQL(RsrcgrpBean rsrcgrpBean)
  {
    Vector sql = null;

    RsrcgrpGroupBean grpBean = rsrcgrpBean.getRsrcgrpGroupBean();
    if (null != grpBean) {
        sql = grpBean.getEditSQLs();
    }

    // A missing bean or a null result from the group bean becomes an empty Vector, so callers can
    // iterate without a null check.
    if (null == sql)
    {
      sql = new Vector();
    }

    return sql;
  }

  /**
   * Wraps the update SQL in a one-element Vector; the element can be an empty string when nothing
   * changed.
   */
  public Vector getEditSQLs(BaseAdminObject model)
  {
    Vector editSQLs = new Vector();
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)model;
    
    String str = getEditSQL(model);
    if (null != str) {
        editSQLs.addElement(str);
    }
    return editSQLs;    
  }

  public Vector getDropSQLs(DBObject model)
  {
    Vector dropSQLs = new Vector();
    dropSQLs.addElement(getDropSQL(model));
    return dropSQLs;
  }

  private String getDropSQL(DBObject model)
  {
    String sql = "";
    
    RsrcgrpBean rsrcgrpBean = (RsrcgrpBean)model;
    Vector parentPlans = rsrcgrpBean.getParentPlans();
    
    // While parent plans reference the group, an empty string is returned, and getDropSQLs still
    // adds it to its Vector.
    if (null != parentPlans && !parentPlans.isEmpty())
    {
      // Group is still referenced by plans: nothing to drop
      return sql;
    }
    
    sql = getBeginPLSQL() + 
    getPreparePendingAreaSQL() + 
    dbms_rmgr + "delete_consumer_group(consumer_group=> '%s');\n" + 
    getSubmitPendingAreaSQL() + 
    getEndPLSQL();
    
    String[] args = new String[1];
    args[0] = escapeLiteral(rsrcgrpBean.getName());
    // The '%s' placeholder is filled in by doSubs with the escaped group name.
    sql = doSubs(sql,args);
    
    return sql;
  }

}
