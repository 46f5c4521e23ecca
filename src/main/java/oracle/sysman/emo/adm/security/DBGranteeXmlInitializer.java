/*
 * Reads a grantee's system, role, object, column and consumer-group grants from baseline
 * repository tables into a GranteeAttributes. Rows are picked by baseline GUID, grantee name and
 * schema version. Four queries run in turn through the same statement and result-set variables;
 * each pair is closed before the next query is prepared. Flags are decoded bit by bit, and items
 * are appended without clearing the lists first.
 */
package oracle.sysman.emo.adm.security;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public abstract class DBGranteeXmlInitializer extends EMObjectXmlInitializer
{
  /**
   * Initialize the attributes by querying information from Baseline repository.
   */
  protected void initializeGrants(Attributes     attrs,
                                  EMConnection   conn,
                                  String         baselineGuid,
                                  int            schemaVersion)
          throws AdminObjectException
  {
    // The cast throws ClassCastException for any other Attributes type. The grantee name is read
    // once and bound into every query.
    GranteeAttributes attributes = (GranteeAttributes)attrs;
    String            name       = attributes.name;
    PreparedStatement pstmt      = null;
    ResultSet         rset       = null;

    try
    {
      /* Now, handle the system privileges */
      pstmt = conn.prepareStatement(s_getSysGrants);
      // Every query takes the same four parameters. The GUID is passed as a hex string for
      // hextoraw, and schemaVersion is bound twice so that a row matches only if its
      // first_version..last_version range covers it: version 5 matches 3..7 but not 6..9.
      pstmt.setString(1, baselineGuid);
      pstmt.setString(2, name);
      pstmt.setInt(3, schemaVersion);
      pstmt.setInt(4, schemaVersion);

      for (rset = pstmt.executeQuery(); rset.next(); )
      {
        String privilege = rset.getString(1);
        int flag = rset.getInt(2);

        SysPriv p = new SysPriv();

        p.name = privilege;
        // Only bit 0x1 decides admin: flag 1 or 3 gives true, flag 2 gives false.
        p.isAdmin = (flag & 0x1) > 0;
        attributes.sysPrivList.insertElement(p);
      }

      // The finally block closes only the last pair, so each earlier pair must be closed here
      // before the variables are reused.
      JDBCUtil.close(rset);
      JDBCUtil.close(pstmt);

      /* Now, handle the role privileges */
      pstmt = conn.prepareStatement(s_getRoleGrants);
      pstmt.setString(1, baselineGuid);
      pstmt.setString(2, name);
      pstmt.setInt(3, schemaVersion);
      pstmt.setInt(4, schemaVersion);

      for (rset = pstmt.executeQuery(); rset.next(); )
      {
        String rolePrivName = rset.getString(1);
        int flag = rset.getInt(2);

        // Bit 0x2 goes to the second constructor argument and bit 0x1 to the third: flag 3 sets
        // both, and flag 2 sets only the second.
        RoleItem item = new RoleItem(rolePrivName, (flag & 0x2) > 0,
                                     (flag & 0x1) > 0);

        attributes.roleList.insertElement(item);
      }

      JDBCUtil.close(rset);
      JDBCUtil.close(pstmt);

      /* Next, stuff all the object-level privileges into the proper arrays */
      pstmt = conn.prepareStatement(s_getObjGrants);
      pstmt.setString(1, baselineGuid);
      pstmt.setString(2, name);
      pstmt.setInt(3, schemaVersion);
      pstmt.setInt(4, schemaVersion);

      for (rset = pstmt.executeQuery(); rset.next(); )
      {
        String objectOwner = rset.getString(1);
        String objectName = rset.getString(2);
        String columnName = rset.getString(3);
        String privilege = rset.getString(4);
        boolean isGrantable = (rset.getInt(5) & 0x1) > 0;

        // A row with a column name becomes a column privilege, and a NULL col_name becomes a
        // whole-object privilege. NULLS FIRST in the query puts the object row before that
        // privilege's column rows.
        if (columnName != null)
        {
          ColumnPriv cp = new ColumnPriv(privilege, objectOwner, objectName,
                                         columnName, isGrantable);
          attributes.columnPrivList.insertElement(cp);

        }
        else
        {
          ObjPriv op = new ObjPriv(privilege, objectOwner, objectName,
                                   isGrantable);
          attributes.objPrivList.insertElement(op);

        }
      }

      JDBCUtil.close(rset);
      JDBCUtil.close(pstmt);
      // Bit 0x1 means grantable and bit 0x2 means initial group, so flag 2 gives an initial group
      // that is not grantable. defaultconsgrp is not set here.
      pstmt = conn.prepareStatement(s_getConsGroups);
      pstmt.setString(1, baselineGuid);
      pstmt.setString(2, name);
      pstmt.setInt(3, schemaVersion);
      pstmt.setInt(4, schemaVersion);

      for (rset = pstmt.executeQuery(); rset.next(); )
      {
        String consumerGroupName = rset.getString(1);
        int flag = rset.getInt(2);
        boolean isGrantable = (flag & 0x1) > 0;
        boolean isInitialGroup = (flag & 0x2) > 0;
        ConsumerGroupPriv item = new ConsumerGroupPriv();

        item.groupName = consumerGroupName;
        item.isGrantable = isGrantable;
        item.isInitialGroup = isInitialGroup;
        attributes.consumerGroupPrivList.insertElement(item);
      }
    }
    catch (SQLException sqlEx)
    {
      // The SQLException is not kept as a cause; only its message goes into the new exception.
      throw new AdminObjectException(
        "SQLException getting grants from baseline: " + sqlEx.getMessage());
    }
    finally
    {
      // If a query fails partway, this closes whichever pair is current; earlier pairs were
      // already closed.
      JDBCUtil.close(rset);
      JDBCUtil.close(pstmt);
    }
  }

   /* SQL Statements for getting grants for a user from baseline repository */
  private static String s_getSysGrants =
    "SELECT privilege, flag FROM mgmt_cm_baseline_sysgrants " +
    "WHERE baseline_guid = hextoraw(?) AND grantee_name = ? AND " +
    "first_version <= ? AND last_version >= ? " +
    "ORDER BY 1";

  private static String s_getRoleGrants =
    "SELECT rolepriv, flag FROM mgmt_cm_baseline_rolegrants " +
    "WHERE baseline_guid = hextoraw(?) AND grantee_name = ? AND " +
    "first_version <= ? AND last_version >= ? " +
    "ORDER BY 1";

  /**
   * Rows are sorted by owner, object and privilege, then by column with NULL first, so each
   * object's whole-object grant comes before its column grants.
   */
  private static String s_getObjGrants =
    "SELECT obj_owner, obj_name, col_name, privilege, flag " +
    "FROM mgmt_cm_baseline_objgrants " +
    "WHERE baseline_guid = hextoraw(?) AND grantee_name = ? AND " +
    "first_version <= ? AND last_version >= ? " +
    "ORDER BY 1, 2, 4, 3 NULLS FIRST";

  private static String s_getConsGroups =
    "SELECT cons_group, flag FROM mgmt_cm_baseline_cons_groups " +
    "WHERE baseline_guid = hextoraw(?) AND grantee_name = ? AND " +
    "first_version <= ? AND last_version >= ? " +
    "ORDER BY 1";
}
