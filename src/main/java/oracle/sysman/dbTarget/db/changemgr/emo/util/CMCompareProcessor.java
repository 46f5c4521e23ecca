package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * CMCompareProcessor - runs one version of a comparison: the objects in
 * the scope of the comparison's scope specification are listed on the
 * left and the right source and matched by type, schema and name; each
 * object is recorded in the repository as present on the left only, on
 * the right only, the same on both sides or different.
 *
 * A source with a connection is read from its database (the object
 * definitions come from DBMS_METADATA); a source without one is the
 * baseline version named by the comparison, read from the repository, and
 * is compared by the hash keys of the definitions.
 */
public class CMCompareProcessor extends CMProcessor
{
  /** States of a compared object (mgmt_cm_comparison_objects.state). */
  public static final int STATE_LEFT_ONLY = 1;
  public static final int STATE_RIGHT_ONLY = 2;
  public static final int STATE_SAME = 3;
  public static final int STATE_DIFFERENT = 4;

  private static final int LEFT = 0;
  private static final int RIGHT = 1;

  private static final String s_SSIDCall =
    "begin ? := mgmt_cm.get_comparison_scope_spec(hextoraw(?)); end;";

  private static final String s_nextVersionSQL =
    "SELECT NVL(MAX(comparison_version), 0) + 1 FROM mgmt_cm_comparison_versions " +
    "WHERE comparison_guid = HEXTORAW(?)";

  private static final String s_insertVersionSQL =
    "INSERT INTO mgmt_cm_comparison_versions " +
    "(comparison_guid, comparison_version, comparison_time, timezone_region, job_execution_id) " +
    "VALUES (HEXTORAW(?), ?, ?, ?, HEXTORAW(?))";

  private static final String s_insertObjectSQL =
    "INSERT INTO mgmt_cm_comparison_objects " +
    "(comparison_guid, object_type, object_schema, object_name, first_version, last_version, " +
    "state, differences) VALUES (HEXTORAW(?), ?, ?, ?, ?, ?, ?, ?)";

  private static final String s_getSourcesSQL =
    "SELECT left_id, left_version, right_id, right_version FROM mgmt_cm_comparisons " +
    "WHERE comparison_guid = HEXTORAW(?)";

  private static final String s_getBaselineObjectsSQL =
    "SELECT object_type, object_schema, object_name, hash_value FROM mgmt_cm_baseline_objects " +
    "WHERE baseline_guid = HEXTORAW(?) AND first_version <= ? AND last_version >= ? " +
    "ORDER BY 1, 2, 3";

  private static final String s_getDDLSQL =
    "SELECT DBMS_METADATA.GET_DDL(?, ?, ?) FROM DUAL";

  private Connection[] m_srcConns = new Connection[2];
  private PreparedStatement m_insertObjStmt;
  /**
   * Indexed by the state constants 1 to 4, so slot 0 always stays 0; reset at the start of each
   * run.
   */
  private int[] m_counts = new int[5];

  public CMCompareProcessor(String comparisonID, String executionID, Connection reposConn,
                            Connection leftConn, Connection rightConn, ServletContext context)
  {
    super(comparisonID, executionID, reposConn, context);
    m_srcConns[LEFT] = leftConn;
    m_srcConns[RIGHT] = rightConn;
  }

  protected String getSSIDCall()
  {
    return s_SSIDCall;
  }

  /** Definitions are compared as text here; nothing is parsed. */
  void reportParseResult(int statusFlag, int objectType, String schemaName, String nodeName,
                         Timestamp lastModifiedTime, String hasMetadata, String hashKey)
    throws SQLException
  {
  }

  /** Number of objects recorded with the given state by the last run. */
  public int getCount(int state)
  {
    // A state outside 0..4 gives 0 rather than an exception.
    return (state >= 0 && state < m_counts.length) ? m_counts[state] : 0;
  }

  /**
   * Creates the next version of the comparison and records the compared
   * objects under it. Everything is committed together; on an error the
   * repository is rolled back and the error is thrown.
   */
  public void process()
    throws SQLException
  {
    super.process();

    Connection repos = getReposConnection();
    boolean committed = false;
    // The counts are cleared so that getCount reports only this run.
    for (int i = 0; i < m_counts.length; i++)
      m_counts[i] = 0;

    try
    {
      // The version must be set before any object is inserted, because insertObject stamps every
      // row with getVersion(). Its version row is in the same transaction, so a failed run leaves
      // no version behind.
      setVersion(createVersion(repos));
      getScopeSpecInfo();

      Vector[] objects = new Vector[2];
      boolean[] hashed = new boolean[2];
      // Read even when both sides are databases; only a side without a connection uses its entry.
      String[][] sources = getSources(repos);
      for (int side = LEFT; side <= RIGHT; side++)
      {
        if (m_srcConns[side] != null)
        {
          objects[side] = getDatabaseObjects(m_srcConns[side]);
          hashed[side] = false;
        }
        else
        {
          // A side without a connection reads the baseline named in the comparison row. A null
          // baseline id gives an empty list, so every object of the other side is recorded as
          // one-sided.
          objects[side] = getBaselineObjects(repos, sources[side][0], sources[side][1]);
          hashed[side] = true;
        }
      }

      // One baseline side is enough to switch both sides to hash keys, since a baseline holds no
      // definition text.
      compare(repos, objects[LEFT], objects[RIGHT], hashed[LEFT] || hashed[RIGHT]);

      repos.commit();
      // Set only after the commit succeeded; otherwise the finally block rolls everything back,
      // including the version row.
      committed = true;

      if (s_log.isDebugEnabled())
        s_log.debug("comparison " + getCMObjectID() + " version " + getVersion() + ": left only "
                    + m_counts[STATE_LEFT_ONLY] + ", right only " + m_counts[STATE_RIGHT_ONLY]
                    + ", same " + m_counts[STATE_SAME] + ", different "
                    + m_counts[STATE_DIFFERENT]);
    }
    finally
    {
      if (!committed)
        JDBCUtil.forceTransactionRollback(repos);
      JDBCUtil.close(m_insertObjStmt);
      // Nulled so that the next run prepares a new statement on its own repository connection.
      m_insertObjStmt = null;
      closeClobStmts();
    }
  }

  // -------------------------------------------------------------------
  // repository
  // -------------------------------------------------------------------

  private int createVersion(Connection repos) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    int version = 1;
    try
    {
      stmt = repos.prepareStatement(s_nextVersionSQL);
      stmt.setString(1, getCMObjectID());
      rs = stmt.executeQuery();
      if (rs.next())
        version = Math.max(1, rs.getInt(1));
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    try
    {
      stmt = repos.prepareStatement(s_insertVersionSQL);
      stmt.setString(1, getCMObjectID());
      stmt.setInt(2, version);
      stmt.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
      // The default time zone ID of this JVM is stored with the timestamp so the time can be read
      // back in its region.
      stmt.setString(4, TimeZone.getDefault().getID());
      stmt.setString(5, getExecutionID());
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return version;
  }

  /** Baseline id and version of the left and the right source. */
  private String[][] getSources(Connection repos) throws SQLException
  {
    String[][] sources = new String[2][2];
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = repos.prepareStatement(s_getSourcesSQL);
      stmt.setString(1, getCMObjectID());
      rs = stmt.executeQuery();
      // Without a comparison row all four entries stay null, and a baseline side then reads as
      // empty.
      if (rs.next())
      {
        sources[LEFT][0] = rs.getString(1);
        sources[LEFT][1] = rs.getString(2);
        sources[RIGHT][0] = rs.getString(3);
        sources[RIGHT][1] = rs.getString(4);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return sources;
  }

  private void insertObject(Connection repos, CMDBObjID obj, int state, String differences)
    throws SQLException
  {
    // Prepared once per run and reused for every object; process() closes it.
    if (m_insertObjStmt == null)
      m_insertObjStmt = repos.prepareStatement(s_insertObjectSQL);

    m_insertObjStmt.setString(1, getCMObjectID());
    m_insertObjStmt.setInt(2, obj.getType());
    m_insertObjStmt.setString(3, obj.getSchema());
    m_insertObjStmt.setString(4, obj.getName());
    // A new object row starts and ends at this version.
    m_insertObjStmt.setInt(5, getVersion());
    m_insertObjStmt.setInt(6, getVersion());
    m_insertObjStmt.setInt(7, state);
    m_insertObjStmt.setString(8, differences);
    m_insertObjStmt.executeUpdate();
    // Counted only after the insert succeeded.
    m_counts[state]++;
  }

  // -------------------------------------------------------------------
  // sources
  // -------------------------------------------------------------------

  /** Objects of a baseline version, with the hash keys of their definitions. */
  private Vector getBaselineObjects(Connection repos, String baselineID, String version)
    throws SQLException
  {
    Vector v = new Vector();
    if (baselineID == null)
      return v;

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // A null version means version 1. The query returns the objects whose version range covers
      // it; a non-numeric version becomes an SQLException.
      int ver = (version == null) ? 1 : Integer.parseInt(version.trim());
      stmt = repos.prepareStatement(s_getBaselineObjectsSQL);
      stmt.setString(1, baselineID);
      stmt.setInt(2, ver);
      stmt.setInt(3, ver);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        CMDBObjID obj = new CMDBObjID(rs.getInt(1), rs.getString(2), rs.getString(3));
        obj.setHashKey(rs.getString(4));
        v.addElement(obj);
      }
    }
    catch (NumberFormatException e)
    {
      throw new SQLException("Invalid baseline version: " + version);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    // Sorted again in Java although the query orders its rows. The merge in compare() needs
    // exactly the _compare order, with nulls first and String.compareTo, and the database order
    // may differ.
    sort(v);
    return v;
  }

  /**
   * Objects of the scope in a database: the schema objects and, when the
   * scope has non-schema types, the users, roles, profiles, tablespaces
   * and rollback segments.
   */
  private Vector getDatabaseObjects(Connection conn) throws SQLException
  {
    Vector v = new Vector();
    boolean objectMode = getObjectMode();

    // Schema objects are read only with a type list or in object mode, and then only if a query
    // applies.
    if (getTypeList() != null || objectMode)
    {
      String sql = null;
      if (objectMode)
      {
        initObjsGTT((EMConnection)conn);
        sql = getObjectModeSQL(false);
      }
      else if (getIncludeAllMode() || getSchemaList() != null)
      {
        sql = getObjsSQL();
      }

      try
      {
        if (sql != null)
          readObjects(conn, sql, true, v);
      }
      finally
      {
        // The temporary table is cleaned up even when reading fails.
        if (objectMode)
          cleanupObjsGTT((EMConnection)conn);
      }
    }

    // Non-schema objects such as users and roles get a null schema, which sorts before every named
    // schema.
    if (getNonSchemaTypemask() != 0 && getNonSchemaTypeList() != null)
      readObjects(conn, getNonSchemaObjsSQL(), false, v);

    sort(v);
    return v;
  }

  private void readObjects(Connection conn, String sql, boolean schemaObjects, Vector v)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(sql);
      // Rows are fetched 500 per round trip.
      stmt.setFetchSize(500);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        int type = rs.getInt(1);
        // Rows with a negative type are skipped.
        if (type < 0)
          continue;
        CMDBObjID obj;
        if (schemaObjects)
          obj = new CMDBObjID(type, rs.getString(2), rs.getString(3));
        else
          obj = new CMDBObjID(type, null, rs.getString(2));
        v.addElement(obj);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /** The definition (DDL) of an object in a source database, or null. */
  private String getDDL(Connection conn, CMDBObjID obj)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement(s_getDDLSQL);
      stmt.setString(1, intTypeToMDAPIType(obj.getType()));
      stmt.setString(2, obj.getName());
      // Parameter order follows GET_DDL(object type, name, schema).
      stmt.setString(3, obj.getSchema());
      rs = stmt.executeQuery();
      return rs.next() ? rs.getString(1) : null;
    }
    catch (SQLException e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("no definition of " + obj.getSchema() + "." + obj.getName() + ": " + e);
      // Rethrown, so one object without a definition aborts the run and rolls back the repository.
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  // -------------------------------------------------------------------
  // comparison
  // -------------------------------------------------------------------

  private static final Comparator s_objOrder = new Comparator()
  {
    public int compare(Object a, Object b)
    {
      return _compare((CMDBObjID)a, (CMDBObjID)b);
    }
  };

  private static int _compare(CMDBObjID a, CMDBObjID b)
  {
    // Order is by type number, then schema, then name. The merge in compare() relies on both lists
    // being sorted by exactly this order.
    if (a.getType() != b.getType())
      return (a.getType() < b.getType()) ? -1 : 1;
    int c = _compare(a.getSchema(), b.getSchema());
    if (c != 0)
      return c;
    return _compare(a.getName(), b.getName());
  }

  private static int _compare(String a, String b)
  {
    // Null sorts before any string; two nulls are equal.
    if (a == null)
      return (b == null) ? 0 : -1;
    if (b == null)
      return 1;
    // Case-sensitive, by UTF-16 code units.
    return a.compareTo(b);
  }

  private static void sort(Vector v)
  {
    Collections.sort(v, s_objOrder);
  }

  /**
   * Walks both sorted lists in step. With a baseline on either side the
   * definitions are compared by hash key (the live side's definition is
   * hashed); otherwise the definitions are compared as text and the
   * differing lines are recorded.
   */
  private void compare(Connection repos, Vector left, Vector right, boolean byHash)
    throws SQLException
  {
    int l = 0;
    int r = 0;
    // A merge walk over the two sorted lists. Equal keys are paired one to one, so a duplicate key
    // on one side is left over and recorded as one-sided.
    while (l < left.size() || r < right.size())
    {
      CMDBObjID lo = (l < left.size()) ? (CMDBObjID)left.elementAt(l) : null;
      CMDBObjID ro = (r < right.size()) ? (CMDBObjID)right.elementAt(r) : null;
      // An exhausted side reads as null and always loses. For example, with left done, c = 1 and
      // the right object is recorded as right only.
      int c = (lo == null) ? 1 : ((ro == null) ? -1 : _compare(lo, ro));

      if (c < 0)
      {
        insertObject(repos, lo, STATE_LEFT_ONLY, null);
        l++;
      }
      else if (c > 0)
      {
        insertObject(repos, ro, STATE_RIGHT_ONLY, null);
        r++;
      }
      else
      {
        String ld = definition(LEFT, lo, byHash);
        String rd = definition(RIGHT, ro, byHash);
        // Two null definitions count as the same.
        if (ld == null ? rd == null : ld.equals(rd))
          insertObject(repos, lo, STATE_SAME, null);
        else
          insertObject(repos, lo, STATE_DIFFERENT, byHash ? null : lineDifferences(ld, rd));
        l++;
        r++;
      }
    }
  }

  private String definition(int side, CMDBObjID obj, boolean byHash)
    throws SQLException
  {
    // A baseline side yields its stored hash key. It can equal a live key only if it was made by
    // getEncodedKey from the same trimmed text.
    if (m_srcConns[side] == null)
      return obj.getHashKey();
    String ddl = getDDL(m_srcConns[side], obj);
    // Trimmed so that leading and trailing whitespace never counts as a difference.
    if (ddl != null)
      ddl = ddl.trim();
    return byHash ? CMIOUtils.getEncodedKey(ddl) : ddl;
  }

  /**
   * The lines of the left definition missing on the right ("< ") and the
   * lines of the right one missing on the left ("> ").
   */
  private static String lineDifferences(String left, String right)
  {
    Vector ll = lines(left);
    Vector rl = lines(right);
    HashSet ls = new HashSet(ll);
    HashSet rs = new HashSet(rl);
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < ll.size(); i++)
      if (!rs.contains(ll.elementAt(i)))
        sb.append("< ").append(ll.elementAt(i)).append('\n');
    for (int i = 0; i < rl.size(); i++)
      if (!ls.contains(rl.elementAt(i)))
        sb.append("> ").append(rl.elementAt(i)).append('\n');
    return sb.toString();
  }

  private static Vector lines(String text)
  {
    Vector v = new Vector();
    // A null definition has no lines, so every line of the other side is listed.
    if (text == null)
      return v;
    try
    {
      BufferedReader br = new BufferedReader(new StringReader(text));
      String line;
      while ((line = br.readLine()) != null)
        v.addElement(line.trim());
    }
    catch (IOException e)
    {
      // cannot happen on a string
    }
    return v;
  }

  private static final Category s_log = Category.getInstance(CMCompareProcessor.class.getName());
}
