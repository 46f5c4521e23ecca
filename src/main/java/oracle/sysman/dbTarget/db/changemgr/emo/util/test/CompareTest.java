/*
 * Runs a comparison from the command line. It looks up a comparison ID in the repository by name
 * and owner, runs a CMCompareProcessor over one or two source connections, then lists each object
 * of the new version with the side it was found on. Connections come from
 * CaptureTest.openConnection. Without a fifth argument, one source connection object serves as
 * both sides. The processor's version, known only after process(), is bound into the listing call
 * together with the comparison ID.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util.test;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMCompareProcessor;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMProcessor;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * DRIVER
 */
public class CompareTest
{

  /**
   * Calls some of the API's.
   *
   * usage: CompareTest <owner> <compname> [<repo_connstr> [<source_connstr> [<source2_connstr>]]]
   *  <repo_connstr> is connect arguments (in thin driver format, host:port:sid) for repository database, defaults to dbhost.example:15091:slx
   *  <source_connstr> defaults to <repo_connstr>, <source2_connstr> defaults to <source_connstr>. Arguments are same as repo_connstr.
   */
  public static void main(String[] args)
  {
    String repoConnStr = "dbhost.example:15091:slx";
    String compName, compOwner;
    String source1ConnStr = null;
    String source2ConnStr = null;
    
    // args are importantfirst
    compOwner = args[0];
    compName = args[1];
    // Connect strings default in a chain: the repository to the built-in string, source 1 to the
    // repository, and source 2, left null here, to source 1's connection further down.
    if (args.length > 2)
    {
      repoConnStr = args[2];
    }
    if (args.length > 3)
    {
      source1ConnStr = args[3];
    }
    else
    {
      source1ConnStr = repoConnStr;
    }
    if (args.length > 4)
    {
      source2ConnStr = args[4];
    }
      
    // open connections
    Connection repoConn = null;
    OracleConnection source1Conn = null;
    OracleConnection source2Conn = null;
    
    try
    {
      try
      {
        repoConn = CaptureTest.openConnection(repoConnStr, "sysman", "sysman", "normal");
        System.out.println("Established repository connection on " + repoConnStr);
        source1Conn = CaptureTest.openConnection(source1ConnStr, "system", "manager", "normal");
        System.out.println("Established source connection on " + source1ConnStr);
        // With no second source string, no extra connection is opened, and source2Conn is the very
        // same object as source1Conn.
        if (source2ConnStr != null)
        {
          source2Conn = CaptureTest.openConnection(source2ConnStr, "system", "manager", "normal");
          System.out.println("Established source 2 connection on " + source2ConnStr);
        }
        else
        {
          source2Conn = source1Conn;
          System.out.println("Also using " + source1ConnStr + " for source 2");
        }
      }
      catch (Exception e)
      {
        System.out.println("\n \n - Caught exception when opening connection to DB: {" + e + "}");
        System.exit(0);
      }
      
      // get comparison ID
      RAW compid = null;
      // Parameter 1 receives the comparison ID as a RAW. Parameters 2 and 3 are name then owner.
      OracleCallableStatement ocs = (OracleCallableStatement)repoConn.prepareCall(s_getCompID);
      ocs.registerOutParameter(1, oracle.jdbc.OracleTypes.RAW);
      ocs.setString(2, compName);
      ocs.setString(3, compOwner);
      ocs.execute();
      compid = ocs.getRAW(1);
      JDBCUtil.close(ocs);
      System.out.println("Got ID of comparison " + compName + " owned by " + compOwner);
      
      CMCompareProcessor proc = new CMCompareProcessor(compid.stringValue(), null, repoConn, source1Conn, source2Conn, null);
      // what about the XSL location?
      proc.setXSLRoot(System.getProperty("ORACLE_HOME") + "/emdb/sysman/webapps/em/");
      proc.process();
      System.out.println("Created comparison version " + proc.getVersion());
      
      // print out comparison objects
      ocs = null;
      ResultSet rset = null;
      try
      {
        ocs = (OracleCallableStatement)repoConn.prepareCall(s_getCompObjs);
        ocs.setRAW(1, compid);
        ocs.setInt(2, proc.getVersion());
        // Parameter 3 is an out ref cursor holding the comparison's objects for that version.
        ocs.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
        ocs.execute();
        rset = ocs.getCursor(3);
        while (rset.next())
        {
          String type = CMProcessor.intTypeToMDAPIType(rset.getInt(1));
          String schema = rset.getString(2); 
          String name = rset.getString(3);
          int side = rset.getInt(4);
          // side codes: 1 = left only, 2 = right only, 3 = both and same, otherwise both and different
          String sideStr = "both, different";
          // Any code other than 1 to 3 keeps the default text, so a row with side 4 prints as
          // both, different.
          if (side == 1)
            sideStr = "left only";
          else if (side == 2)
            sideStr = "right only";
          else if (side == 3)
            sideStr = "both, same";

          String schemaStr = null;
          // A null schema drops the prefix, so only the name is shown. Schema SCOTT and name EMP
          // give SCOTT.EMP.
          if (schema == null)
          {
            schemaStr = "";
          }
          else
          {
            schemaStr = schema + ".";
          }

          System.out.println("  " + type + " " + schemaStr + name + " found in " + sideStr);
        }
      }
      finally
      {
        // The cursor and statement are closed even when reading the rows throws.
        JDBCUtil.close(rset);
        JDBCUtil.close(ocs);
      }
    }
    catch (SQLException sqle)
    {
      System.out.println("Caught SQLException:");
      sqle.printStackTrace();
    }
  }

  
  /**
   * The first placeholder receives the ID; the other two are name and owner.
   */
  private static String s_getCompID = "begin ? := mgmt_cm.get_comparison_id(?, ?); end;";
  
  /**
   * In, in, out: comparison ID, version, and a ref cursor of type, schema, name and side code.
   */
  private static String s_getCompObjs =  "begin mgmt_cm.get_comparison_version_objects( ?, ?, ? ); end;";

}
