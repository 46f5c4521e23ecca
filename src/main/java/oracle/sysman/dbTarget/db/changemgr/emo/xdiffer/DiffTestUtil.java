/*
 * Command-line helper that fetches one stored object definition or comparison result from
 * repository tables and writes it, decompressed, to a file. main connects using its first three
 * arguments and passes the rest to dumpXML, which gets a stream from getXMLStream and pipes it to
 * s_output. getXMLStream picks one of four queries by type and by whether the schema is the text
 * null. It binds the arguments in query order and returns an inflating stream over the first row's
 * blob, or null when no row matches.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.zip.InflaterInputStream;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMIOUtils;
import oracle.sysman.util.jdbc.JDBCUtil;

class DiffTestUtil
{
  private static final String s_output = "/tmp/xmldump.txt";

  /**
   * Each query selects rows whose first_version to last_version range contains the requested
   * version, which is bound to both of the last two markers. For example, version 4 matches a row
   * spanning 3 to 5.
   */
  private static final String s_getblobj =  "select definition "       +
                                            "from mgmt_cm_baseline_objects " +
                                            "where object_type = ? "   +
                                            "and object_name = ? "     +
                                            "and object_schema = ? "   +
                                            "and baseline_guid = hextoraw(?) " +
                                            "and first_version <= ? "  +
                                            "and last_version >= ? ";

  /**
   * Same as the query above but for objects without a schema, so it has one marker fewer.
   */
  private static final String s_getblobjnonschm = "select definition "  +
                                            "from mgmt_cm_baseline_objects " +
                                            "where object_type = ? "   +
                                            "and object_name = ? "     +
                                            "and object_schema IS NULL " +
                                            "and baseline_guid = hextoraw(?) " +
                                            "and first_version <= ? "  +
                                            "and last_version >= ? ";

  private static final String s_getcompobj =  "select differences "       +
                                            "from mgmt_cm_comparison_objects " +
                                            "where object_type = ? "   +
                                            "and object_name = ? "     +
                                            "and object_schema = ? "   +
                                            "and comparison_guid = hextoraw(?) " +
                                            "and first_version <= ? "  +
                                            "and last_version >= ? ";

  private static final String s_getcompobjnonschm = "select differences "  +
                                            "from mgmt_cm_comparison_objects " +
                                            "where object_type = ? "   +
                                            "and object_name = ? "     +
                                            "and object_schema IS NULL " +
                                            "and comparison_guid = hextoraw(?) " +
                                            "and first_version <= ? "  +
                                            "and last_version >= ? ";

  public static InputStream getXMLStream(Connection conn,
                                  int objtype,
                                  String objname,
                                  String objsch,
                                  String baseguid,
                                  int version,
                                  String type)
    throws SQLException
  {
    int pcount = 1;
    boolean schisnull = false;
    String statement = s_getblobj;

    // The schema text null, in any case, switches to the IS NULL query and skips the schema
    // binding.
    if (objsch.equalsIgnoreCase("null")) {
      statement = s_getblobjnonschm;
      schisnull = true;
    }

    // COMPARISONS, in any case, reads the differences column from the comparison table; any other
    // type reads baseline definitions.
    if ("COMPARISONS".equalsIgnoreCase(type)) {
      pcount = 1;
      statement = s_getcompobj;
      if (objsch.equalsIgnoreCase("null")) {
        statement = s_getcompobjnonschm;
        schisnull = true;
      }
    }
    PreparedStatement pstmt = null;
    ResultSet rs = null;

    try {
      pstmt = conn.prepareStatement(statement);

      //bindings
      pcount = 1;
      pstmt.setInt(pcount++, objtype);
      pstmt.setString(pcount++, objname);
      // Markers are numbered in bind order, so skipping the schema moves the GUID and version
      // bindings down by one.
      if (schisnull == false) {
        pstmt.setString(pcount++, objsch);
      }
      pstmt.setString(pcount++, baseguid);
      pstmt.setInt(pcount++, version);
      pstmt.setInt(pcount++, version);

      rs = pstmt.executeQuery();

      // Only the first matching row is read.
      if (rs.next()==false) {
        return null;
      }
      Blob b;
      b = rs.getBlob(1);
      java.io.InputStream is = new InflaterInputStream(b.getBinaryStream());
      return is;
    }
    catch (SQLException e) {
      throw e;
    }
    finally {
      JDBCUtil.close(pstmt, rs);
      rs = null;
      pstmt = null;
    }
  }

  public static void dumpXML(Connection conn,
                             int objtype,
                             String objname,
                             String objsch,
                             String baseguid,
                             int version,
                             String type)
    throws SQLException, IOException
  {
    // A null stream means no row matched; it is reported on stderr, and no file is written.
    InputStream is = getXMLStream(conn, objtype, objname, objsch, baseguid, version, type);
    if (is!=null) {
      FileOutputStream fos = new FileOutputStream(s_output);
      CMIOUtils.pipe(is,fos,-1);
      fos.close();
    }
    else {
      System.err.println(" NULL xml stream.");
    }
  }

  public static void main(String s[])
  {
    // Exactly nine arguments are required, and any other count prints the usage line. They are
    // read left to right: connect string, user, password, object type, name, schema, GUID, version
    // and type. i reaches 8 for the last one, so it is read without an increment.
    if (s != null && s.length == 9) {
      int i = 0;
      Connection conn = null;
      try {
        String repconnstr = s[i++];
        String repuser = s[i++];
        String reppwd = s[i++];

        conn = CMDBUtils.getDBConnection(repconnstr,repuser,reppwd);
        dumpXML(conn, Integer.parseInt(s[i++]), s[i++], s[i++], s[i++], Integer.parseInt(s[i++]), s[i]);
        System.err.println(" XML dumped to " + s_output);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      finally {
        // The connection is closed whether or not the dump succeeds, and errors are printed rather
        // than rethrown.
        JDBCUtil.close(conn);
        conn=null;
      }
    }
    else {
      System.err.println("Usage: DiffTestUtil connstr user pass otype oname sname guid version type");
    }
  }
}
