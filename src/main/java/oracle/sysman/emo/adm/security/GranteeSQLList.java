/*
 * Holds the SQL and PL/SQL text templates used to read and change a grantee's system, object,
 * column, role, consumer group, workspace and XML DB resource privileges, and to list grantable
 * items and schema objects to pick from. Every member is a public static final String, so the
 * class keeps no state. Two kinds of slot appear: ? is a JDBC bind value set on a prepared or
 * callable statement, while %s is filled by string formatting before the text is prepared. Where a
 * slot sits inside double quotes, the name supplied is used with its exact case.
 */
package oracle.sysman.emo.adm.security;

/**
* This class contains all the SQL statement strings used to do operations 
* dealing with grantees.
*/

public class GranteeSQLList
{
  // Fetch information from the database
  public static final String GetSysPrivsInfo = "SELECT privilege, admin_option FROM sys.dba_sys_privs WHERE grantee=? "
      + "UNION SELECT DECODE(sysdba, 'TRUE', 'SYSDBA', NULL), 'YES' FROM V$PWFILE_USERS WHERE username = ? "
      + "AND sysdba = 'TRUE' UNION SELECT DECODE(sysoper, 'TRUE', 'SYSOPER', NULL), 'YES' "
      + "FROM V$PWFILE_USERS WHERE username = ? AND sysoper = 'TRUE'";

  /**
   * Reads the base dictionary tables instead of dba_sys_privs and takes the grantee name three
   * times, in order. Grouping by name gives one row per privilege, and admin_option is YES only
   * when the smallest option$ among that privilege's rows is 1. SYSDBA and SYSOPER rows come from
   * the password-file view and always report YES.
   */
  public static final String GetSysPrivsInfo_Priv =
      "SELECT spm.name privilege, DECODE(MIN(option$),1,'YES','NO') admin_option "
      + "FROM  sys.system_privilege_map spm, sys.sysauth$ sa, sys.user$ u "
      + "WHERE  sa.grantee#=u.user# AND  sa.privilege#=spm.privilege "
      + "AND  u.name = ? GROUP BY spm.name UNION SELECT DECODE(sysdba, 'TRUE', 'SYSDBA', NULL), 'YES' "
      + "FROM  V$PWFILE_USERS WHERE  username = ? AND  sysdba = 'TRUE' "
      + "UNION SELECT DECODE(sysoper, 'TRUE', 'SYSOPER', NULL), 'YES' FROM  V$PWFILE_USERS WHERE  username =? AND "
      + " sysoper = 'TRUE' "
      ;

  /**
   * One bind for the grantee, with rows of privilege, owner, table and grantable. Unlike the later
   * variants it does no javasnm long-name lookup, so Java object names come back in their short
   * form.
   */
  public static final String GetObjPrivsInfo80 = "SELECT s.privilege, s.owner, s.table_name, s.grantable FROM sys.dba_tab_privs s WHERE grantee=?";

  // for grantor as system priv
  public static final String GetObjPrivsInfo =
    "select  tpm.name, u.name,nvl( (select longname from javasnm where short=o.name), o.name ), " +
    " decode(mod(oa.option$,2), 1, 'YES', 'NO') "  +
    "from sys.user$ ue,sys.objauth$ oa, sys.obj$ o, sys.user$ u, table_privilege_map tpm " +
    "where ue.name = ? " +
    " and oa.grantee# = ue.user# " +
    " and oa.obj# = o.obj#" +
    " and u.user# = o.owner#"  +
    " and oa.col# is null" +
    " and oa.privilege# = tpm.privilege";
    
  // for grantor as schema owner
  public static final String GetObjPrivsInfo_NoPriv = "select s.privilege, s.owner,NVL((select  l.longname from javasnm l where short = s.table_name), s.table_name), s.grantable from sys.dba_tab_privs s where s.grantee = ? ";

  // Column Information
  public static final String GetColPrivsInfo = "SELECT privilege, owner, table_name, column_name, "
      + "grantable FROM sys.dba_col_privs WHERE grantee=? ORDER BY 2, 3, 4, 1";

  /**
   * Returns each consumer group the grantee may switch to, with its grant option and initial-group
   * flag, ordered by group name.
   */
  public static final String GetConsumerGroupPrivsInfo = "SELECT granted_group, grant_option, initial_group "
    + "FROM sys.dba_rsrc_consumer_group_privs WHERE grantee = ? ORDER BY 1";

  // Role Privilege Information
  public static final String GetRolesInfo = "SELECT granted_role, admin_option, default_role FROM sys.dba_role_privs WHERE grantee=?";

  // Role Privilege Information for Grantor with Sys Privilege
  public static final String GetRolesInfo_Priv = "SELECT u2.name granted_role, "
      + "DECODE(MIN(option$),1,'YES','NO') admin_option,  DECODE(MIN(u1.defrole),0,'NO',1,'YES',2, "
      + "DECODE(MIN(ud.role#),null,'NO','YES'),3, DECODE(MIN(ud.role#),NULL,'YES','NO'),'NO') default_role "
      + "FROM  sys.sysauth$ sa, sys.user$ u1, sys.user$ u2, sys.defrole$ ud WHERE  u1.name      = ? AND  "
      + "sa.grantee#  = ud.user#(+) AND  sa.privilege# = ud.role#(+) AND  u1.user#      = sa.grantee# "
      + "AND  u2.user#      = sa.privilege# GROUP BY u2.name";

  // System Privilege Priv, Revoke
  public static final String SysPrivGrant = "GRANT %s TO \"%s\"%s";
  /**
   * The privilege slot is unquoted, so one or more comma-separated privilege names can be passed,
   * while the grantee is quoted; for example CREATE SESSION and SCOTT give REVOKE CREATE SESSION
   * FROM "SCOTT". The grant template above has a third slot for trailing option text, which may be
   * empty.
   */
  public static final String SysPrivRevoke = "REVOKE %s FROM \"%s\"";

  // fetch roles that have been granted the role
  public static final String GranteeRoles = "select g.grantee from dba_role_privs g where g.granted_role=%s "
     + "and g.grantee NOT IN (select username from dba_users)";

  // fetch users that have been granted the role
  public static final String GranteeUsers = "select g.grantee,g.admin_option,g.default_role "
     + "from dba_role_privs g where g.granted_role=%s and g.grantee NOT IN (select role from dba_roles)";

  // AQ System Privilege
  public static final String AQSysPrivGrant = "BEGIN \n"
      +  "dbms_aqadm.grant_system_privilege(privilege=>'%s', grantee=>'%s', admin_option=>%s); \n"
      +  "COMMIT; \n"
      +  "END; \n";

  /**
   * Both slots sit inside single quotes and are passed as text values, and the block commits its
   * own work. In the matching grant block, admin_option is unquoted and needs a PL/SQL boolean
   * literal such as TRUE or FALSE.
   */
  public static final String AQSysPrivRevoke = "BEGIN \n"
      +  "dbms_aqadm.revoke_system_privilege(privilege=>'%s', grantee=>'%s'); \n"
      +  "COMMIT; \n"
      +  "END; \n";

  /**
   * The admin_option slot is unquoted and takes TRUE or FALSE; unlike the AQ blocks, this block
   * has no COMMIT.
   */
  public static final String RsrcMgrSysPrivGrant
    = "BEGIN \n"
    +  "dbms_resource_manager_privs.grant_system_privilege(privilege_name=>'%s', "
    +		"grantee_name=>'%s', admin_option=>%s); \n"
    +  "END; \n";

  /**
   * The second argument is named revokee_name, not grantee_name as in the grant block.
   */
  public static final String RsrcMgrSysPrivRevoke
    = "BEGIN \n"
    +  "dbms_resource_manager_privs.revoke_system_privilege(privilege_name=>'%s', "
    +		"revokee_name=>'%s'); \n"
    +  "END; \n";

  // Object Privs Grant
  public static final String ObjPrivGrant = "GRANT %s ON %s \"%s\".\"%s\" TO \"%s\"%s";

  // AQ Object Privs Grant, Revoke
  public static final String AQObjPrivGrant = "BEGIN \n"
      +  "dbms_aqadm.grant_queue_privilege(privilege=>'%s', queue_name=>'%s', grantee=>'%s', grant_option=>%s); \n"
      +  "COMMIT; \n"
      +  "END; \n";

  /**
   * Slots are privilege, queue name and grantee, in that order; the block commits after the
   * revoke.
   */
  public static final String AQObjPrivRevoke = "BEGIN \n"
      +  "dbms_aqadm.revoke_queue_privilege(privilege=>'%s', queue_name=>'%s', grantee=>'%s'); \n"
      +  "COMMIT; \n"
      +  "END; \n";

  // Column Privs Grant
  public static final String ColPrivGrant = "GRANT %s (%s) ON \"%s\".\"%s\" TO \"%s\"%s";

  // Object Privs Revoke
  public static final String ObjPrivRevoke = "REVOKE %s ON \"%s\".\"%s\" FROM \"%s\"";

  // Role grant, revoke, default change
  public static final String RoleGrant = "GRANT \"%s\" TO \"%s\"%s";
  /**
   * Both the role and the grantee are double-quoted, so each must be a single name in its exact
   * case.
   */
  public static final String RoleRevoke = "REVOKE \"%s\" FROM \"%s\"";
  /**
   * Ends right after FROM with no grantee slot, so the caller must append the list of grantees.
   */
  public static final String MultipleRoleRevoke = "REVOKE \"%s\" FROM ";
  /**
   * The role slot is unquoted, so the caller supplies any quoting, a comma-separated list or a
   * keyword.
   */
  public static final String RoleDefaultChange = "ALTER USER \"%s\" DEFAULT ROLE %s";

  // Consumer group grant, revoke
  public static final String ConsumerGroupGrant = "BEGIN\n"
    + "\tdbms_resource_manager_privs.grant_switch_consumer_group( \n"
    + "\t\tgrantee_name => '%s',\n"
    + "\t\tconsumer_group => '%s',\n"
    + "\t\tgrant_option => %s\n"
    + "\t);\n"
    + "END;";
  /**
   * Slots are the revokee and then the consumer group; these blocks end with END; and no trailing
   * newline.
   */
  public static final String ConsumerGroupRevoke = "BEGIN\n"
    + "\tdbms_resource_manager_privs.revoke_switch_consumer_group(\n"
    + "\t\trevokee_name => '%s',\n"
    + "\t\tconsumer_group => '%s'\n"
    + "\t);\n"
    + "END;";

  // set_initial_consumer_group
  public static final String SetInitialConsumerGroup = "BEGIN \n"
    + "\tdbms_resource_manager.set_initial_consumer_group( \n"
    + "\t\tuser => '%s',\n"
    + "\t\tconsumer_group => '%s'\n"
    + "\t);\n"
    + "END;";


// version workspace priv
public static final String VerWkspcSysPrivGrant
    = "BEGIN \n"
    +  "DBMS_WM.GrantSystemPriv('%s', '%s', '%s');\n"
    +  "END; \n";

/**
 * Positional call with two quoted arguments, against three in the grant block above.
 */
public static final String VerWkspcSysPrivRevoke
    = "BEGIN \n"
    +  "DBMS_WM.RevokeSystemPriv('%s', '%s');\n"
    +  "END; \n";

/**
 * All four positional arguments are passed as quoted strings.
 */
public static final String VerWkspcPrivGrant
    = "BEGIN \n"
    +  "DBMS_WM.GrantWorkspacePriv('%s', '%s', '%s', '%s');\n"
    +  "END; \n";

/**
 * Three quoted positional arguments, one fewer than the grant.
 */
public static final String VerWkspcPrivRevoke
    = "BEGIN \n"
    +  "DBMS_WM.RevokeWorkspacePriv('%s', '%s', '%s');\n"
    +  "END; \n";

/**
 * One bind for the grantee; returns privilege and grantable only.
 */
public static final String GetVerWkspcSysPrivsInfo
    = "SELECT privilege, grantable FROM dba_wm_sys_privs WHERE grantee = ?";

/**
 * Like the query above, with the workspace each privilege applies to.
 */
public static final String GetVerWkspcObjPrivsInfo
    = "SELECT privilege, workspace, grantable FROM dba_workspace_privs WHERE grantee = ?";

// xdb resource priv
public static final String GetXDBResPrivsInfo = "SELECT q.path, extractvalue(q.res, '/Resource/OwnerID'), "
              +"extractvalue(value(c), '/ace/grant'), "
              +"extractvalue(value(c), '/ace/privilege/systemPrivileges') "
              +"FROM path_view q, table(xmlsequence((SELECT extract(dbms_xdb.getacldocument(q.path), "
              +"'/acl/ace' , 'xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\"') from dual))) c WHERE "
              +"extractvalue(value(c), '/ace/principalID') = "
              +"(select ltrim(to_char(%s, '0x')) from %s where %s='%s') ";
/**
 * The name is inlined as a quoted literal rather than bound, and the query returns its numeric
 * user id.
 */
public static final String GetXDBPrincipalID = "SELECT user# FROM user$ WHERE name = '%s'";
/**
 * The resource path goes into EQUALS_PATH, and the owner id comes back as a string.
 */
public static final String GetXDBResOwner = "SELECT extract(res, '/Resource/OwnerID/text()').getStringVal() FROM resource_view WHERE EQUALS_PATH(res, '%s')=1";
/**
 * Maps a numeric id to a user name; the id is inserted inside quotes.
 */
public static final String GetUserName = "SELECT username FROM dba_users WHERE USER_ID = '%s'";
/**
 * Here ? is an output bind that receives the function result, so it must be registered as an OUT
 * parameter on a callable statement rather than set as input.
 */
public static final String CheckWriteACLPriv = "DECLARE\nret pls_integer;\nBEGIN \n? :=DBMS_XDB.checkprivileges('%s', 128, 0); \nEND;";
/**
 * The result goes into the local ret and is not returned. The second and third slots are unquoted,
 * so the caller supplies SQL expressions for them.
 */
public static final String GrantXDBResPriv = "DECLARE\nret pls_integer;\nBEGIN \nret :=DBMS_XDB.changeprivileges('%s', %s, %s, 0); \nEND;";
/**
 * Same call as GrantXDBResPriv, but the result is returned through an output ? bind.
 */
public static final String XDBResPrivGrant = "DECLARE\nret pls_integer;\nBEGIN \n? :=DBMS_XDB.changeprivileges('%s', %s, %s, 0); \nEND;";
/**
 * The text matches GrantXDBResPriv word for word, so only the values passed in decide what the
 * call does.
 */
public static final String XDBResPrivRevoke = "DECLARE\nret pls_integer;\nBEGIN \nret :=DBMS_XDB.changeprivileges('%s', %s, %s, 0); \nEND;";

// Get grantable role for current user
  public static final String GrantableRoles = 
  		  "SELECT granted_role FROM sys.dba_role_privs WHERE " +
          "(grantee = user OR grantee IN (SELECT role FROM session_roles)) AND admin_option = 'YES' " +
          "UNION SELECT role FROM sys.dba_roles, session_privs " +
          " WHERE privilege = 'GRANT ANY ROLE'";


  /**
   * Uses the current session with no binds. It unions privileges held with admin option, directly
   * or through enabled roles; every privilege listed in dba_sys_privs when the session holds GRANT
   * ANY PRIVILEGE; and SYSDBA or SYSOPER from the password file.
   */
  public static final String GrantableSysPrivs = "SELECT privilege FROM sys.dba_sys_privs WHERE admin_option = 'YES' "
      + "AND (grantee = user OR grantee IN (SELECT role FROM session_roles)) UNION SELECT "
      + "sp1.privilege FROM sys.dba_sys_privs sp1, session_privs sp2 WHERE sp2.privilege = "
      + "'GRANT ANY PRIVILEGE' UNION SELECT DECODE(sysdba, 'TRUE', 'SYSDBA', NULL) FROM "
      + "V$PWFILE_USERS WHERE username = user AND sysdba = 'TRUE' UNION SELECT DECODE(sysoper, "
      + "'TRUE', 'SYSOPER', NULL) FROM V$PWFILE_USERS WHERE username = user AND sysoper = "
      + "'TRUE'";

// fetch grantable versionworkspace sys privs for current user
public static final String GetVerWkspcGrantableSysPrivs = "SELECT privilege FROM user_wm_privs WHERE workspace is null and grantable='YES'";

//fetch consumer groups
public static final String GetAllConsumerGroups = "SELECT UNIQUE consumer_group FROM sys.dba_rsrc_consumer_groups ORDER BY 1";

// Fetch schema name list
  public static final String SchemaListNoPriv = "SELECT DISTINCT owner FROM dba_objects ORDER BY owner";

  /**
   * Reads the base tables with no ORDER BY, so unlike SchemaListNoPriv the order of rows is not
   * guaranteed.
   */
  public static final String SchemaList = "SELECT DISTINCT u.name FROM sys.obj$ o, sys.user$ u WHERE o.owner# = u.user#";

  // Object names fetch
  public static final String ObjectPrivAllTypesList = "SELECT type_name FROM sys.dba_types WHERE owner like ? AND type_name like ? ORDER BY 1";

  /**
   * Like the object list queries below, this takes an owner pattern and a name pattern as LIKE
   * binds, so % wildcards work, and sorts by name.
   */
  public static final String ObjectPrivFunctionlist = "SELECT object_name FROM dba_objects WHERE (object_type = 'FUNCTION') AND owner like ? AND object_name like ? ORDER BY 1";

  /**
   * Package specifications only; bodies use the next query.
   */
  public static final String ObjectPrivPackagelist = "SELECT object_name FROM dba_objects WHERE (object_type = 'PACKAGE') AND owner like ? AND object_name like ? ORDER BY 1";

  /**
   * Owner and name LIKE patterns, as for the other object lists.
   */
  public static final String ObjectPrivPackageBodylist = "SELECT object_name FROM dba_objects WHERE (object_type = 'PACKAGEBODY') AND owner like ? AND object_name like ? ORDER BY 1";

  /**
   * Owner and name LIKE patterns, as for the other object lists.
   */
  public static final String ObjectPrivProcedurelist = "SELECT object_name FROM dba_objects WHERE (object_type = 'PROCEDURE') AND owner like ? AND object_name like ? ORDER BY 1";

  /**
   * Filters on sequence_owner, not owner.
   */
  public static final String NavSchemaSequences = "SELECT sequence_name FROM dba_sequences "
      + "WHERE sequence_owner like ? AND sequence_name like ? ORDER BY 1";

  /**
   * Owner and name LIKE patterns, sorted by name.
   */
  public static final String NavSchemaSnapshots = "SELECT name FROM dba_snapshots "
      + "WHERE owner like ? AND name like ? ORDER BY 1";

    /**
     * Plain synonym names with no javasnm translation.
     */
    public static final String NavSchemaSynonyms80 = "SELECT synonym_name FROM dba_synonyms "
      + "WHERE owner like ? AND synonym_name like ? ORDER BY 1";

	/**
	 * The outer join keeps synonyms that have no javasnm entry, and the name pattern is matched
	 * against the long name when one exists.
	 */
	public static final String NavSchemaSynonyms = "SELECT NVL(l.longname, s.synonym_name) "
      + "FROM dba_synonyms s, javasnm l " 
	  + " WHERE s.synonym_name=l.short(+) and  s.owner like ? AND NVL(l.longname, s.synonym_name) like ? ORDER BY 1";

  /**
   * Owner and name LIKE patterns, sorted by name.
   */
  public static final String NavSchemaTables = "SELECT table_name FROM dba_tables "
      + "WHERE owner like ? AND table_name like ? ORDER BY 1";

  /**
   * Tables and views together, from dba_objects.
   */
  public static final String NavSchemaTablesViews = "SELECT object_name FROM dba_objects WHERE (object_type = 'TABLE' OR "
      + "object_type = 'VIEW') AND owner like ? AND object_name like ? ORDER BY 1";

  /**
   * Takes three LIKE binds: owner, table and column; sorted by table and then column.
   */
  public static final String NavTableColumns = "SELECT table_name, column_name FROM dba_tab_columns "
      + "WHERE owner like ? and table_name like ? and column_name like ? ORDER BY 1, 2";

  /**
   * Owner and name LIKE patterns, sorted by name.
   */
  public static final String NavSchemaViews = "SELECT view_name FROM dba_views WHERE owner like ? AND "
      + "view_name like ? ORDER BY 1";

  /**
   * Keeps queues whose queue table's compatible value is at least 8.1. The leading number is
   * padded to three digits so that text comparison follows numeric order: 8.1.0 becomes 008.1.0
   * and 10.0.0 becomes 010.0.0, and both are >= 008.1.
   */
  public static final String NavSchemaQueues = "SELECT name FROM sys.dba_queues WHERE owner like ? "
      + " AND name like ? AND queue_table in (SELECT queue_table from sys.dba_queue_tables where "
      + "LPAD(SUBSTR(compatible, 1, INSTR(compatible || '.', '.') - 1), 3, '0') || SUBSTR(compatible, INSTR(compatible || '.', '.')) >= '008.1') ORDER BY 1";

/**
 * Matches owner and name exactly, so a name shared by several object types, such as a package and
 * its body, returns one row for each type.
 */
public static final String GetSynonymType = "SELECT object_type FROM sys.dba_objects o WHERE " 
      + "o.owner = ? AND o.object_name = ?" ;

/**
 * Matches the object by its javasnm long name when there is one, otherwise by its stored name.
 */
public static final String GetSynonymTypeLong = "SELECT o.object_type FROM sys.dba_objects o, " 
      + "javasnm l WHERE o.owner = ? and o.object_name = l.short(+) and NVL(l.longname, o.object_name) = ?" ;



 /* The query below resolves only one level of synonym nesting */	
  public static final String GetSynonymDetails80 = "SELECT s.table_owner, s.table_name FROM sys.dba_synonyms s " 
      + "WHERE s.owner = ? and s.synonym_name = ?";

    /**
     * Finds the synonym by its stored name and returns the target's owner and its long name when
     * javasnm has one.
     */
    public static final String GetSynonymDetails = "SELECT s.table_owner, NVL(l.longname, s.table_name) FROM sys.dba_synonyms s, javasnm l "
      + "WHERE s.table_name=l.short(+) and  s.owner = ? and s.synonym_name = ?" ;

    /**
     * Finds the synonym by its long name and converts the target name with dbms_java.longname.
     */
    public static final String GetSynonymDetailsLong = "SELECT s.table_owner, dbms_java.longname(s.table_name) FROM sys.dba_synonyms s, javasnm l "
      + "WHERE s.synonym_name = l.short(+) and  s.owner = ? and NVL(l.longname, s.synonym_name) = ?" ;


/**
 * One LIKE bind for the workspace name pattern.
 */
public static final String GetWkspcChildren = "SELECT workspace from dba_workspaces where workspace like ?";

//  Support for Javasnm table
  public static final String ObjectPrivJavaClasslist = "SELECT NVL(l.longname, s.object_name) FROM dba_objects s, javasnm l WHERE " +
		   "(s.object_type = 'JAVA CLASS') AND s.owner like ? AND s.object_name = l.short(+) AND " +
			"NVL(l.longname, s.object_name) like ? ORDER BY 1";

  /**
   * The second column is owner.name built from the long name when one exists, otherwise from the
   * stored name.
   */
  public static final String ObjectPrivJavaSourcelist = "SELECT NVL(l.longname, s.object_name), s.owner || '.' || NVL(l.longname, s.object_name) "
	  + "FROM dba_objects s, javasnm l WHERE "
      + "(s.object_type = 'JAVA SOURCE') AND s.owner like ? AND s.object_name = l.short(+) AND " +
		"NVL(l.longname, s.object_name) like ? ORDER BY 1";

  /**
   * The path is inlined, and depth 1 in under_path limits rows to direct children; each row gives
   * display name and flags as strings.
   */
  public static final String UserResourceList = "SELECT extract(res, '/Resource/DisplayName/text()').getStringVal(), "
        +"extract(res,'/Resource/Flags/text()').getStringVal() from resource_view where "
        +"under_path(res, 1, '%s')=1";

  // Object names fetch
  public static final String JobsList = "select job_name from dba_scheduler_jobs where owner like ? and job_name like ? ORDER BY 1";

  /**
   * Owner and name LIKE patterns, sorted by name.
   */
  public static final String ProgramsList = "select program_name from dba_scheduler_programs where owner like ? and program_name like ? ORDER BY 1";

  /**
   * Owner and name LIKE patterns, sorted by name.
   */
  public static final String SchedulesList = "select schedule_name from dba_scheduler_schedules where owner like ? and schedule_name like ? ORDER BY 1";

  /**
   * Takes only a name pattern, because the query does not filter job classes by owner.
   */
  public static final String JobClassesList = "select job_class_name from dba_scheduler_job_classes where job_class_name like ? ORDER BY 1";


}
