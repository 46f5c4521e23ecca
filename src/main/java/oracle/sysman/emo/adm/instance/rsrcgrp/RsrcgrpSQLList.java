/*
 * Holds the query and PL/SQL text used for consumer groups. A ? marks a JDBC bind parameter, while
 * '%s' in RsrcgrpDropGroup is replaced as text before execution. The status filters drop PENDING
 * rows but keep rows with a null status, since <> alone would also exclude nulls.
 */
package oracle.sysman.emo.adm.instance.rsrcgrp;

/**
 * Description: SQL statements used for Database Resource Groups
 * 
 */
public class RsrcgrpSQLList
{
  public static final String RsrcgrpUsers =
    "SELECT username " +
    "FROM sys.dba_users ";

  public static final String RsrcgrpRoles =
    "SELECT role " +
    "FROM sys.dba_roles ";

  public static final String RsrcgrpGrantees = 
    "SELECT grantee " +
    "FROM sys.dba_rsrc_consumer_group_privs " +
    "WHERE granted_group = ?";

  /**
   * Column order must match what RsrcgrpSQLGroupHelper reads by position. The like pattern is
   * bound by the caller, and OTHER_GROUPS is excluded from the list.
   */
  public static final String RsrcgrpGroupList = 
    "SELECT consumer_group, mandatory, comments, cpu_method " +
    "FROM sys.dba_rsrc_consumer_groups " + 
    "WHERE consumer_group like ? " +
    "AND (status <> 'PENDING' OR status IS NULL)" + 
    "AND NOT consumer_group='OTHER_GROUPS'" +  
    "ORDER BY 1";

    public static final String RsrcgrpGroupNames = 
    "SELECT consumer_group " +
    "FROM sys.dba_rsrc_consumer_groups " +
    "WHERE (status <> 'PENDING' OR status IS NULL)";
    
  /**
   * Clears, recreates and then submits a pending area with no changes in it.
   */
  public static final String RsrcgrpClosePendingArea = 
    "BEGIN\n" +
    " dbms_resource_manager.clear_pending_area();\n" +
    " dbms_resource_manager.create_pending_area();\n" +    
    " dbms_resource_manager.submit_pending_area();\n" +
    " END;";

  public static final String RsrcgrpGroupCleanup = 
    "BEGIN\n" +
    " dbms_resource_manager.clear_pending_area();\n" +
    " dbms_resource_manager.create_pending_area();\n" +    
    " dbms_resource_manager.delete_consumer_group( consumer_group=> ? );\n" +
    " dbms_resource_manager.submit_pending_area();\n" +
    " END;";

  /**
   * Same steps as RsrcgrpGroupCleanup, but the group name is substituted into a quoted literal
   * instead of bound.
   */
  public static final String RsrcgrpDropGroup = 
    "BEGIN\n" +
    " dbms_resource_manager.clear_pending_area();\n" +
    " dbms_resource_manager.create_pending_area();\n" +    
    " dbms_resource_manager.delete_consumer_group( consumer_group=> '%s' );\n" +
    " dbms_resource_manager.submit_pending_area();\n" +
    " END;";
    
  public static final String RsrcgrpAvailableUsers = 
    "SELECT username, initial_rsrc_consumer_group " +
    "FROM sys.dba_users " +
    "WHERE username like ?";

  public static final String RsrcgrpParentPlans = 
    "SELECT plan " +
    "FROM sys.dba_rsrc_plan_directives " + 
    "WHERE group_or_subplan = ? " +
    "AND (status <> 'PENDING' OR status IS NULL)";
    
  /**
   * Joins users to their grants on this group. The column order (username, grant option, initial
   * group flag, current initial group) is what RsrcgrpSQLUserAttrHelper reads by position.
   */
  public static final String RsrcgrpSelectedUsers = 
    "SELECT users.username, privs.grant_option, privs.initial_group, users.initial_rsrc_consumer_group " +
    "FROM sys.dba_users users, sys.dba_rsrc_consumer_group_privs  privs " +
    "WHERE privs.grantee = users.username " +  
    "and privs.granted_group = ?";

  /**
   * Upper-cases the bound value with the database's nls_upper function, selecting from dual.
   */
  public static final String RsrcgrpUpper = 
    "SELECT nls_upper( ? ) " +
    "FROM dual ";
}
