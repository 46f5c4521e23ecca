/*
 * Reads a target's details from the repository tables using the SQL text in MemberRefreshSQLs, and
 * builds TargetInstance objects from the rows. getTargetFromRep looks up the mgmt_targets row
 * first. When asked, it then fills in properties through getPropertiesOfTarget, passing the GUID
 * it just read, and parent composites through getMembershipsOfTarget. getChildTargetsFromRep lists
 * a composite's members and calls getTargetFromRep for each one, so each child costs one to three
 * further queries. Each method uses the caller's connection, closes its own statement and result
 * set in a finally block, and logs its SQL and bound values at INFO level.
 */
package oracle.sysman.emo.rac.mbrfrsh;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.SAXException;

/**
 * This class provides a set of methods that are useful for retrieving
 * the topology of Targets in REP.
 */
public class MemberRefreshREPUtil
{
  /**
   * Shared logger for the RAC console category, used only for INFO-level tracing of each query and
   * its bound values.
   */
  private static final Category s_log = Category.getInstance("Console.DB.RAC");

  // Methods that operate on a single Target from REP

  public static TargetInstance getTargetFromRep(Connection conn, String type, String name)
     throws SQLException, SAXException
  {
    // Default form that fetches both the properties and the parent memberships.
    return getTargetFromRep(conn, type, name, true, true);
  }

  /**
   * Returns null when no mgmt_targets row matches the type and name. The two flags control the
   * follow-up queries, which run on the same connection while this statement and result set are
   * still open.
   */
  public static TargetInstance getTargetFromRep(Connection conn, String type, String name, boolean getProps, boolean getParents)
     throws SQLException, SAXException
  {
    PreparedStatement   stmt = null;
    ResultSet           rset = null;
    TargetInstance      tinst = null;

    try
    {
      // Query mgmt_targets
      stmt = conn.prepareStatement(MemberRefreshSQLs.getTarget);
      stmt.setString(1, type);
      stmt.setString(2, name);

      // The guard keeps the log strings from being concatenated when INFO is disabled.
      if (s_log.isEnabledFor(Priority.INFO))
      {
        s_log.info(" - MemberRefreshREPUtil.getTargetFromRep - /* OEM_SQL */ " + MemberRefreshSQLs.getTarget);
        s_log.info(" - MemberRefreshREPUtil.getTargetFromRep - bound value 1: " + type);
        s_log.info(" - MemberRefreshREPUtil.getTargetFromRep - bound value 2: " + name);
      }

      rset = stmt.executeQuery();

      // Only the first matching row is read, and any further rows are ignored.
      if (rset.next())
      {
        tinst = new TargetInstance(type, name);

        // Columns are read by position, so they must stay in the order target_guid, display_name,
        // type_display_name used by MemberRefreshSQLs.getTarget.
        String guidStr     = rset.getString(1);
        String displayName = rset.getString(2);
        String typeDispName= rset.getString(3);

        // A display name that is null or only whitespace leaves whatever the new TargetInstance
        // already holds.
        if ((displayName != null) && (!displayName.trim().equals("")))
          tinst.setDisplayName(displayName);
        
        if ((typeDispName != null) && (!typeDispName.trim().equals("")))
          tinst.setTypeDisplayName(typeDispName);

        // Now query mgmt_target_properties, if necessary
        if (getProps)
          getPropertiesOfTarget(conn, tinst, guidStr);

        // Now query mgmt_target_memberships, if necessary
        if (getParents)
          getMembershipsOfTarget(conn, tinst);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }

    return tinst;
  }

  /**
   * Adds each name and value row to the property set returned by targetInst.getProperties(). If
   * targetGUID is null or blank, the lookup falls back to a join keyed on the instance's type and
   * name, so callers without a GUID still get the same rows.
   */
  public static void getPropertiesOfTarget(Connection conn, TargetInstance targetInst, String targetGUID)
     throws SQLException, SAXException
  {
    TargetProperties   tprops = targetInst.getProperties();

    PreparedStatement  stmt = null;
    ResultSet          rset = null;

    try
    {
      // If we're given the GUID of the target instance, then just query mgmt_target_properties.
      // Otherwise, we need to join mgmt_targets and mgmt_target_properties
      if ((targetGUID != null) && (!targetGUID.trim().equals("")))
      {
        stmt = conn.prepareStatement(MemberRefreshSQLs.getTargetPropertiesByGUID);
        stmt.setString(1, targetGUID);

        if (s_log.isEnabledFor(Priority.INFO))
        {
          s_log.info(" - MemberRefreshREPUtil.getPropertiesOfTarget - /* OEM_SQL */ " + MemberRefreshSQLs.getTargetPropertiesByGUID);
          s_log.info(" - MemberRefreshREPUtil.getPropertiesOfTarget - bound value 1: " + targetGUID);
        }
      }
      else
      {
        stmt = conn.prepareStatement(MemberRefreshSQLs.getTargetPropertiesByTypeName);
        stmt.setString(1, targetInst.getType());
        stmt.setString(2, targetInst.getName());

        if (s_log.isEnabledFor(Priority.INFO))
        {
          s_log.info(" - MemberRefreshREPUtil.getPropertiesOfTarget - /* OEM_SQL */ " + MemberRefreshSQLs.getTargetPropertiesByTypeName);
          s_log.info(" - MemberRefreshREPUtil.getPropertiesOfTarget - bound value 1: " + targetInst.getType());
          s_log.info(" - MemberRefreshREPUtil.getPropertiesOfTarget - bound value 2: " + targetInst.getName());
        }
      }

      rset = stmt.executeQuery();

      while (rset.next())
      {
        String propName = rset.getString(1);
        String propValue = rset.getString(2);

        // A row whose name or value is null or only whitespace adds no entry. For example, a
        // property stored as "  " is dropped rather than set.
        if ((propName == null) || (propValue == null) ||
            (propName.trim().equals("")) || (propValue.trim().equals("")))
          continue;

        tprops.setValue(propName, propValue);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  /**
   * Adds one CompositeTarget to targetInst for each composite that lists this target as a member.
   * The composite's type, name and association come from columns 1 to 3 of getParents.
   */
  public static void getMembershipsOfTarget(Connection conn, TargetInstance targetInst)
     throws SQLException
  {
    PreparedStatement   stmt = null;
    ResultSet           rset = null;

    try
    {
      stmt = conn.prepareStatement(MemberRefreshSQLs.getParents);
      stmt.setString(1, targetInst.getType());
      stmt.setString(2, targetInst.getName());

      if (s_log.isEnabledFor(Priority.INFO))
      {
        s_log.info(" - MemberRefreshREPUtil.getMembershipsOfTarget - /* OEM_SQL */ " + MemberRefreshSQLs.getParents);
        s_log.info(" - MemberRefreshREPUtil.getMembershipsOfTarget - bound value 1: " + targetInst.getType());
        s_log.info(" - MemberRefreshREPUtil.getMembershipsOfTarget - bound value 2: " + targetInst.getName());
      }

      rset = stmt.executeQuery();

      while (rset.next())
      {
        String ctype = rset.getString(1);
        String cname = rset.getString(2);
        String asn = rset.getString(3);

        // Rows without a usable composite type or name are skipped, because a CompositeTarget
        // needs both.
        if ((ctype == null) || (cname == null) ||
            (ctype.trim().equals("")) || (cname.trim().equals("")))
          continue;

        // Only the exact empty string is turned into null. An association of "  " passes through
        // unchanged.
        if ((asn != null) && (asn.equals("")))
          asn = null;

        CompositeTarget cinst = new CompositeTarget(ctype, cname, asn);

        targetInst.addMembership(cinst);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  // Methods that operate on a Vector of TargetInstance objects representing the children
  // of a composite Target

  public static Vector getChildTargetsFromRep(Connection conn, String compType, String compName)
     throws SQLException, SAXException
  {
    return getChildTargetsFromRep(conn, compType, compName, true, true);
  }

  /**
   * Returns a Vector with one element per member row whose type and name are non-blank. Each
   * element comes from a separate getTargetFromRep call with the same flags, and it is null if
   * that member has no mgmt_targets row. The association column selected by getChildren is not
   * read here.
   */
  public static Vector getChildTargetsFromRep(Connection conn, String compType, String compName, boolean getProps, boolean getParents)
     throws SQLException, SAXException
  {
    Vector v = new Vector();

    PreparedStatement   stmt = null;
    ResultSet           rset = null;

    try
    {
      stmt = conn.prepareStatement(MemberRefreshSQLs.getChildren);
      stmt.setString(1, compType);
      stmt.setString(2, compName);

      if (s_log.isEnabledFor(Priority.INFO))
      {
        s_log.info(" - MemberRefreshREPUtil.getChildTargetsFromRep - /* OEM_SQL */ " + MemberRefreshSQLs.getChildren);
        s_log.info(" - MemberRefreshREPUtil.getChildTargetsFromRep - bound value 1: " + compType);
        s_log.info(" - MemberRefreshREPUtil.getChildTargetsFromRep - bound value 2: " + compName);
      }

      rset = stmt.executeQuery();

      while (rset.next())
      {
        String ctype = rset.getString(1);
        String cname = rset.getString(2);

        if ((ctype == null) || (cname == null) ||
            (ctype.trim().equals("")) || (cname.trim().equals("")))
          continue;

        // This nested call opens its own statements while the children result set is still being
        // iterated on the same connection.
        TargetInstance tinst = getTargetFromRep(conn, ctype, cname, getProps, getParents);

        v.addElement(tinst);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }

    return v;
  }


  // Misc methods
  public static Vector getRACOracleHomesInClusterFromRep(Connection conn, String clusterName)
     throws SQLException, SAXException
  {
    // Collects the OracleHome property of every rac_database target whose ClusterName property
    // equals clusterName. Blank values are skipped but duplicates are kept, so two databases
    // sharing one home add that path twice.
    Vector v = new Vector();

    PreparedStatement   stmt = null;
    ResultSet           rset = null;

    try
    {
      stmt = conn.prepareStatement(MemberRefreshSQLs.getRACOracleHomeForCluster);
      stmt.setString(1, clusterName);

      if (s_log.isEnabledFor(Priority.INFO))
      {
        s_log.info(" - MemberRefreshREPUtil.getRACOracleHomesInClusterFromRep - /* OEM_SQL */ " + MemberRefreshSQLs.getRACOracleHomeForCluster);
        s_log.info(" - MemberRefreshREPUtil.getRACOracleHomesInClusterFromRep - bound value 1: " + clusterName);
      }

      rset = stmt.executeQuery();

      while (rset.next())
      {
        String value = rset.getString(1);

        if ((value == null) || (value.trim().equals("")))
          continue;

        v.addElement(value);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }

    return v;
  }


}
