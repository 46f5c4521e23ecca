/*
 * Loads a grantee's roles, system privileges, object privileges, column privileges and
 * consumer-group privileges from the database dictionary into a GranteeAttributes. One initialize
 * overload runs all five loaders; the other runs only those whose bit is set in details. Each main
 * loader binds attributes.name into a prepared query, clears its list only after the query has
 * run, and inserts one item per row. Callers with extra dbapps privileges or the monitor role read
 * SYS internal tables rather than DBA views. When version workspaces are supported, workspace
 * privileges are appended to the system and object lists, and a failure there is logged instead of
 * thrown.
 */
package oracle.sysman.emo.adm.security;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public abstract class DBGranteeInitializer
                extends EMObjectInitializer
{
  /**
   * Distinct powers of two, so any set of these flags can be combined with OR and tested with AND.
   */
  private static int DAV_ALL = 1;
  private static int XDB_READPROPERTIES = 2;
  private static int XDB_READCONTENTS = 4;
  private static int XDB_UPDATE = 8;
  private static int XDB_BIND = 16;
  private static int XDB_UNBIND = 32;
  private static int DAV_READACL = 64;
  private static int XDB_WRITEACLREF = 128;
  private static int XDB_UPDATEACL = 256;
  private static int XDB_EXECUTE = 512;
  private static int XDB_LINK = 1024;
  private static int XDB_UNLINK = 2048;

  /**
   * 2 | 4 = 6.
   */
  private static int DAV_READ = (XDB_READPROPERTIES |
                                      XDB_READCONTENTS);

  /**
   * 8 | 16 | 32 | 2048 = 2104.
   */
  private static int DAV_WRITE = (XDB_UPDATE |
                                      XDB_BIND |
                                      XDB_UNBIND |
                                      XDB_UNLINK);

  /**
   * 128 | 256 = 384.
   */
  private static int DAV_WRITEACL = (XDB_WRITEACLREF |
                                     XDB_UPDATEACL);
  /**
   * Prints the whole stack trace into an in-memory buffer and logs it as one error entry; 1000 is
   * only the buffer's starting capacity.
   */
  protected static void logException(Throwable t)
  {
    StringWriter sw = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(sw));
    logger.error(sw.toString());
  }

  /**
   * Logs only the message text, with no stack trace; the workspace loaders use it so that a failed
   * query is recorded without ending initialization.
   */
  protected static void logExceptionMessage(String msg)
  {
    logger.error(msg);
  }

  /**
   * The logger is declared after the methods that use it, but static fields are set when the class
   * loads, before any of those methods can run.
   */
  private static Category   logger  =
                                  Category.getInstance("em.db.security.dbgranteeinit");

  /**
   * Initialize the parts of the peered instance selected by the details flags.
   */
  public void initialize(Attributes attrs, EMConnection conn, int details)
                  throws AdminObjectException
  {
    // The cast throws ClassCastException unless attrs is a GranteeAttributes; every loader needs
    // its name and its lists.
    GranteeAttributes attributes = (GranteeAttributes)attrs;

    // role, system, object, column and consumer group privilege flags
    if( (details & 0x10) > 0 )
      initializeRoles(attributes, conn);
    // Each bit is tested on its own: details 0x30 (0x10 | 0x20) loads roles and system privileges
    // only, and 0 loads nothing; a skipped loader leaves its list as it was.
    if( (details & 0x20) > 0 )
      initializeSysPriv(attributes, conn);
    if( (details & 0x40) > 0 )
      initializeObjPriv(attributes, conn);
    if( (details & 0x80) > 0 )
      initializeColumnPrivs(attributes, conn);
    if( (details & 0x100) > 0 )
      initializeConsumerGroupPrivs(attributes, conn);
  }

  /**
   * Initialize fully the peered instance of this class
   */
  public void initialize(Attributes attrs, EMConnection conn)
                  throws AdminObjectException
  {
    GranteeAttributes attributes = (GranteeAttributes)attrs;

    // The loaders run in a fixed sequence; if one throws, the later ones do not run, and their
    // lists keep their earlier contents.
    initializeRoles(attributes, conn);
    initializeSysPriv(attributes, conn);
    initializeObjPriv(attributes, conn);
    initializeColumnPrivs(attributes, conn);
    initializeConsumerGroupPrivs(attributes, conn);
  }

  /**
   * Replaces roleList with one RoleItem per role granted to attributes.name, with its admin and
   * default flags.
   */
  private void initializeRoles(GranteeAttributes attributes, EMConnection conn)
                        throws AdminObjectException
  {
    PreparedStatement pStmt = null;
    ResultSet  resultSet = null;

    try
    {
      int i = 1;

      // Both queries return role, admin option and default role in the same column order, so one
      // loop reads either. In the internal-table query, defrole 0 gives NO, 1 gives YES, 2 gives
      // YES only when a matching defrole$ row exists, and 3 gives YES only when none exists.
      if (conn.hasAdditionalDbappsPrivs() || 
          conn.hasOEMMonitorRole())
      {
        // We can't query dba_role_privs because we don't have the DBA role. So
        // we use SYS's internal tables instead. This query ignores roles granted
        // to users via the pwd file
        pStmt = conn.prepareStatement(
              "SELECT u2.name granted_role, " +
              "       DECODE(MIN(option$),1,'YES','NO') admin_option, " +
              "       DECODE(MIN(u1.defrole),0,'NO', 1,'YES', 2, " +
              "              DECODE(MIN(ud.role#),null,'NO','YES'), 3, " +
              "               DECODE(MIN(ud.role#),NULL,'YES','NO'),'NO') default_role " +
              "FROM   sys.sysauth$ sa, sys.user$ u1, sys.user$ u2, sys.defrole$ ud " +
              "WHERE  u1.name      = ? " +
              "AND    sa.grantee#  = ud.user#(+) " +
              "AND    sa.privilege# = ud.role#(+) " +
              "AND    u1.user#      = sa.grantee# " +
              "AND    u2.user#      = sa.privilege# " +
              "GROUP BY u2.name");
      }
      else
      {
        pStmt = conn.prepareStatement(
              "SELECT granted_role, admin_option, default_role " +
              "FROM sys.dba_role_privs " +
              "WHERE grantee=?");
      }
      // Either query has one placeholder, so only position 1 is bound.
      pStmt.setString(i++, attributes.name);
      resultSet = pStmt.executeQuery();

      // The list is cleared only after executeQuery succeeds, so a failing query leaves the
      // earlier roles in place.
      attributes.roleList.removeAllElements();
      while( resultSet.next() )
      {
        RoleItem item = new RoleItem();
        item.isOld = true;
        item.name = resultSet.getString(1);
        // The comparison ignores case, and any value other than YES counts as false.
        item.isAdmin = resultSet.getString(2).toUpperCase().equals("YES");
        item.isDefault = resultSet.getString(3).toUpperCase().equals("YES");
        attributes.roleList.insertElement(item);
      }
    }
    catch( SQLException e )
    {
      // Only the SQL message is carried over; the SQLException itself and its error code are
      // dropped.
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      // Runs on success and on failure, so the statement and result set are released either way.
      JDBCUtil.close(pStmt, resultSet);
    }
  }
  /**
   * Replaces sysPrivList with the grantee's system privileges, adds SYSDBA and SYSOPER entries
   * taken from V$PWFILE_USERS with admin YES, then appends version-workspace privileges.
   */
  private void initializeSysPriv(GranteeAttributes attributes, EMConnection conn)
                          throws AdminObjectException
  {
    PreparedStatement pStmt = null;
    ResultSet resultSet = null;

    try
    {
      int i = 1;

      // Both variants have three placeholders: the grant query and the two V$PWFILE_USERS
      // branches. UNION also removes duplicate rows.
      if (conn.hasAdditionalDbappsPrivs() ||
          conn.hasOEMMonitorRole()) 
      {
        /**
         * Grants to a Role are reported as system privileges for 
         * each user granted the role.  E.g., if Role1 is granted to
         * user1 and user2,  and Role1 has system privilege 
         * ADVISOR created, then user1 and user2 will be reported 
         * as  having system privilege ADVISOR.  Compound system
         * privileges in Role will also give rise to multiple rows
         * to represent this.
         * This Query ignores system privileges granted through
         * the password file.
         */               
        pStmt = conn.prepareStatement(
           "SELECT spm.name privilege, " +
           "       DECODE(MIN(option$),1,'YES','NO') admin_option " +
           "FROM   sys.system_privilege_map spm, "  +
           "       sys.sysauth$ sa, " +
           "       sys.user$ u " +
           "WHERE  sa.grantee#=u.user# " +
           "AND    sa.privilege#=spm.privilege " +
           "AND    u.name = ? " +
           "GROUP BY spm.name " +
           "UNION " +
           "SELECT DECODE(sysdba, 'TRUE', 'SYSDBA', NULL), 'YES' " + 
           "FROM   V$PWFILE_USERS " +
           "WHERE  username = ? " +
           "AND    sysdba = 'TRUE' " +
           "UNION " +
           "SELECT DECODE(sysoper, 'TRUE', 'SYSOPER', NULL), 'YES' " +
           "FROM   V$PWFILE_USERS " + 
           "WHERE  username =? " + 
           "AND    sysoper = 'TRUE' ");
      }
      else
      {
        pStmt = conn.prepareStatement(
              "SELECT privilege, admin_option " +
              "FROM sys.dba_sys_privs " +
              "WHERE grantee=? " +
              "UNION " +
              "SELECT DECODE(sysdba, 'TRUE', 'SYSDBA', NULL), 'YES' " +
              "FROM V$PWFILE_USERS " +
              "WHERE username = ? " +
              "AND sysdba = 'TRUE' " +
              "UNION " +
              "SELECT DECODE(sysoper, 'TRUE', 'SYSOPER', NULL), 'YES' " +
              "FROM V$PWFILE_USERS " +
              "WHERE username = ? " +
              "AND sysoper = 'TRUE'");
      }
      // The same name fills all three placeholders; i steps 1, 2, 3.
      pStmt.setString(i++, attributes.name);
      pStmt.setString(i++, attributes.name);
      pStmt.setString(i++, attributes.name);
      resultSet = pStmt.executeQuery();

      // Workspace privileges are appended to this same list further down, so it must be cleared
      // before they are added.
      attributes.sysPrivList.removeAllElements();
     
      while( resultSet.next() )
      {
        SysPriv item = new SysPriv();
        item.isOld = true;
        item.name = resultSet.getString(1);
        item.isAdmin = resultSet.getString(2).toUpperCase().equals("YES");
        attributes.sysPrivList.insertElement(item);
      }
      /* Init for user's version workspace privileges. */
      if( isVerWkspcInstalled( conn ) )
        initVerWkspcSysPrivs(attributes, conn);

    }
    catch( SQLException e )
    {
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pStmt, resultSet);
    }
  }

  /**
   * Appends rows from dba_wm_sys_privs to sysPrivList without clearing it, mapping grantable to
   * isAdmin. Its caller must already have cleared the list.
   */
  private void initVerWkspcSysPrivs(GranteeAttributes attributes,
                                    EMConnection conn) throws
                                      AdminObjectException
  {
    PreparedStatement pStmt = null;
    ResultSet resultSet = null;

    try
    {
      int i = 1;

      pStmt = conn.prepareStatement(
	"SELECT privilege, grantable " +
	"FROM dba_wm_sys_privs " +
	"WHERE grantee = ?");

      pStmt.setString(i++, attributes.name);
      resultSet = pStmt.executeQuery();

      while( resultSet.next() )
      {
        SysPriv item = new SysPriv();
        item.isOld = true;
        item.name = resultSet.getString(1);
        item.isAdmin = resultSet.getString(2).toUpperCase().equals("YES");
        attributes.sysPrivList.insertElement(item);
      }
    }
    catch( SQLException e )
    {
      // The error is logged and not thrown, so initializeSysPriv still completes. Items inserted
      // before the failure stay in the list.
      logExceptionMessage("User doesn't have enough privileges to access dba_wm_sys_privs. " +
			  e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pStmt, resultSet);
    }
  }

  /**
   * Appends workspace privileges to objPrivList. The workspace name goes into objectName, and
   * schemaName is set to the fixed marker "*Workspace*" so these entries can be told apart from
   * schema objects.
   */
  private void initVerWkspcObjPrivs(GranteeAttributes attributes,
				    EMConnection conn) throws
				      AdminObjectException
  {
    PreparedStatement pStmt = null;
    ResultSet resultSet = null;

    try
    {
      int i = 1;

      pStmt = conn.prepareStatement(
	"SELECT privilege, workspace, grantable " +
	"FROM dba_workspace_privs " +
	"WHERE grantee = ?");

      pStmt.setString(i++, attributes.name);
      resultSet = pStmt.executeQuery();

      while( resultSet.next() )
      {
        ObjPriv item = new ObjPriv();
	item.isOld = true;
	item.privilege = resultSet.getString(1);
	item.schemaName = "*Workspace*";
        item.objectName = resultSet.getString(2);
        item.isGrantable = resultSet.getString(3).toUpperCase().equals("YES");
        attributes.objPrivList.insertElement(item);
      }
    }
    catch( SQLException e )
    {
      logExceptionMessage("User doesn't have enough privileges to access dba_workspace_privs. " +
			  e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pStmt, resultSet);
    }
  }

  /**
   * Returns false on any Throwable from the option check, so a failure there skips the workspace
   * step instead of failing the load.
   */
  public boolean isVerWkspcInstalled( EMConnection conn )
  {
    try
    {
      // option 20: version workspace support
      return conn.isOptionSupported((short) 20);
    }
    catch (Throwable t)
    {
      return false;
    }
  }

  /**
   * The SQL comes from the overridable getGetObjPrivsInfoSQL. Every variant takes one placeholder
   * and returns privilege, owner, object name and grantable, in that order.
   */
  private void initializeObjPriv(GranteeAttributes attributes, EMConnection conn)
                          throws AdminObjectException
  {
    PreparedStatement pStmt = null;
    ResultSet resultSet = null;

    try
    {
      int i = 1;

      // A subclass overriding the SQL must keep that single placeholder and the four-column
      // layout, or the binding and reads below fail.
      pStmt = conn.prepareStatement(getGetObjPrivsInfoSQL(conn));

      pStmt.setString(i++, attributes.name);
      resultSet = pStmt.executeQuery();

      attributes.objPrivList.removeAllElements();
      while( resultSet.next() )
      {
        ObjPriv item = new ObjPriv();
        item.isOld = true;
        item.privilege = resultSet.getString(1);
        item.schemaName = resultSet.getString(2);
        item.objectName = resultSet.getString(3);
        item.isGrantable = resultSet.getString(4).toUpperCase().equals("YES");
        attributes.objPrivList.insertElement(item);
      }

      /* Init for user's version workspace privileges. */
      if( isVerWkspcInstalled( conn ) )
	initVerWkspcObjPrivs( attributes, conn );
    }
    catch( SQLException e )
    {
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pStmt, resultSet);
    }
  }

  /**
   * Picks the object-privilege query. Without option 19 it uses plain dba_tab_privs. Below 9.0 it
   * uses the same view, with javasnm mapping short names to long names, and NVL keeps the short
   * name when no mapping row exists. From 9.0 on, the branch depends on the caller's privileges.
   */
  protected String getGetObjPrivsInfoSQL(EMConnection conn)
  {
    String sql = null;
    
    if (!conn.isOptionSupported((short) 19))
    {
      sql = 
        "SELECT s.privilege, s.owner, s.table_name, s.grantable " +
        "FROM sys.dba_tab_privs s WHERE grantee=?";
    }
    else if (!conn.isVersionEqualOrHigher("9.0"))
    {
      sql = 
        "select s.privilege, "+
               "s.owner, "+
               "NVL((select  l.longname  from javasnm l where short = s.table_name), "+
                   "s.table_name), "+
               "s.grantable "+
        "from   sys.dba_tab_privs s  "+
        "where  s.grantee = ? ";
    }
    else
    {
      // The internal-table query keeps whole-object grants only (col# is null); column grants come
      // from initializeColumnPrivs. mod(option$, 2) = 1 reports YES, so option$ 3 gives YES and 2
      // gives NO.
      if (conn.hasAdditionalDbappsPrivs() || 
          conn.hasOEMMonitorRole())
      {
        // 9i or higher with select-only privileges - query SYS's internal
        // tables through sys.objauth$
        sql = 
          "select  tpm.name, "+
                 "u.name, "+
                 "nvl( (select longname from javasnm where short=o.name), o.name ), "+
                 " decode(mod(oa.option$,2), 1, 'YES', 'NO') "+
          "from   sys.user$ ue,"+
                 "sys.objauth$ oa, "+
                 "sys.obj$ o, "+
                 "sys.user$ u, "+
                 "table_privilege_map tpm "+
          "where  ue.name = ?  "+
          "and    oa.grantee# = ue.user#  "+
          "and    oa.obj# = o.obj# "+
          "and    u.user# = o.owner# "+
          "and    oa.col# is null "+
          "and    oa.privilege# = tpm.privilege" ;
      }
      else
      {
        // 9i or higher, OK to use summary views
        sql =
        "select s.privilege, "+
               "s.owner, "+
               "NVL((select  l.longname  from javasnm l where short = s.table_name), "+
                   "s.table_name), "+
               "s.grantable "+
        "from   sys.dba_tab_privs s  "+
        "where  s.grantee = ? ";
      }
    }
    return sql;
  }

  /**
   * Replaces columnPrivList with one entry per column grant, sorted by owner, table, column and
   * then privilege.
   */
  private void initializeColumnPrivs(GranteeAttributes attributes, EMConnection conn)
                              throws AdminObjectException
  {
    PreparedStatement pStmt = null;
    ResultSet resultSet = null;
    try
    {
      int i = 1;

      pStmt = conn.prepareStatement(
              "SELECT privilege, owner, table_name, column_name, grantable " +
              "FROM sys.dba_col_privs " +
              "WHERE grantee=? " +
              "ORDER BY 2, 3, 4, 1");

      pStmt.setString(i++, attributes.name);
      resultSet = pStmt.executeQuery();

      attributes.columnPrivList.removeAllElements();
      while( resultSet.next() )
      {
        ColumnPriv item = new ColumnPriv();
        item.privilege = resultSet.getString(1);
        item.schemaName = resultSet.getString(2);
        item.objectName = resultSet.getString(3);
        item.columnName = resultSet.getString(4);
        item.isGrantable = resultSet.getString(5).toUpperCase().equals("YES");
        attributes.columnPrivList.insertElement(item);
      }
    }
    catch( SQLException e )
    {
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(pStmt, resultSet);
    }
  }

  /**
   * Runs only on version 8.1.5 or higher. On older versions it returns without touching
   * consumerGroupPrivList or defaultconsgrp.
   */
  private void initializeConsumerGroupPrivs(GranteeAttributes attributes, EMConnection conn)
                                     throws AdminObjectException
  {
    PreparedStatement pStmt = null;
    ResultSet resultSet = null;

    if( conn.isVersionEqualOrHigher("8.1.5") )
    {
      try
      {
        int i = 1;

        pStmt = conn.prepareStatement(
                "SELECT granted_group, grant_option, initial_group " +
                "FROM sys.dba_rsrc_consumer_group_privs " +
                "WHERE grantee = ? " +
                "ORDER BY 1");
        pStmt.setString(i++, attributes.name);
        resultSet = pStmt.executeQuery();

        attributes.consumerGroupPrivList.removeAllElements();
        while( resultSet.next() )
        {
          ConsumerGroupPriv item = new ConsumerGroupPriv();
          item.isOld = true;
          item.groupName = resultSet.getString(1);
          item.isGrantable = resultSet.getString(2).toUpperCase().equals("YES");
          item.isInitialGroup = resultSet.getString(3).toUpperCase().equals("YES");
          // If several rows are marked initial, the last one in group-name order wins. If none is,
          // defaultconsgrp keeps its earlier value.
          if( item.isInitialGroup )
            attributes.defaultconsgrp = item.groupName;
          attributes.consumerGroupPrivList.insertElement(item);
        }
      }
	  catch( SQLException e )
	  {
		throw new AdminObjectException(e.getMessage());
	  }
	  finally
	  {
		JDBCUtil.close(pStmt, resultSet);
	  }	
    }
  }

  /**
   * Accepts 0-9 and A-F after upper-casing, so 'a' and 'F' pass and 'g' fails.
   */
  private boolean isHexChar(char ch)
  {
    ch = Character.toUpperCase(ch);
    if ((ch == 'A') || (ch == 'B') || (ch == 'C') ||
        (ch == 'D') || (ch == 'E') || (ch == 'F') ||
        (ch == '0') || (ch == '1') || (ch == '2') ||
        (ch == '3') || (ch == '4') || (ch == '5') ||
        (ch == '6') || (ch == '7') || (ch == '8') ||
        (ch == '9'))
      return true;
  
    return false;
  }
  
  /**
   * Parses at most 8 hex digits. Returns 0 for an empty string, a longer string, or any non-hex
   * character, so those cases cannot be told apart from "0". "1A" gives 1*16 + 10 = 26. "FFFFFFFF"
   * wraps to -1 in int arithmetic.
   */
  private int HexToInt(String str)
  {      
    int out = 0;

    if ((str.length() <= 0) || (str.length() > 8))
    {
      return 0;
    }

    for (int i = 0; i < str.length(); i++)
    {
      char ch = str.charAt(i);
      if (!isHexChar(ch))
      {
       return 0;
      }
      else
      {
        int val = 0;
        if (Character.isDigit(ch))
          val = ch - '0';
        else
        {
          // Letters are upper-cased first, so 'c' gives 10 + ('C' - 'A') = 12.
          val = 10 + (Character.toUpperCase(ch) - 'A');
        }
        // Shifts the digits read so far one hex place left before adding the new one.
        out = (out * 16) + val;
      }
    }

    return out;
  }

}
