/*
 * Captures a baseline from the command line. It looks up the baseline ID in a repository database
 * by name and owner, runs a CMCaptureProcessor given a repository and a source connection, then
 * lists the objects recorded for the version just made. Schema objects come from a plain query,
 * and nonschema objects come from a ref cursor filled by a stored procedure. The order of steps
 * matters: the baseline ID and the processor's version, known only after process(), are the bind
 * values of both listing calls. openConnection also serves the other drivers in this package.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util.test;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMCaptureProcessor;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMProcessor;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * DRIVER
 */
public class CaptureTest
{

  /**
   * Calls some of the API's.
   *
   * usage: CaptureTest <owner> <blname> [<repo_connstr> [<source_connstr>]]
   *  <repo_connstr> is connect arguments (in thin driver format, host:port:sid) for repository database, defaults to dbhost.example:15091:slx
   *  <source_connstr> defaults to <repo_connstr> also. Arguments are same as repo_connstr.
   */
  public static void main(String[] args)
  {
    String repoConnStr = "dbhost.example:15091:slx";
    String blOwner;
    String blName;
    String sourceConnStr = null;
    
    // args are importantfirst
    blOwner = args[0];
    blName = args[1];
    // The optional third and fourth arguments override the repository and source connect strings.
    // With no fourth argument, the source is the repository database itself.
    if (args.length > 2)
    {
      repoConnStr = args[2];
    }
    if (args.length > 3)
    {
      sourceConnStr = args[3];
    }
    else
    {
      sourceConnStr = repoConnStr;
    }
      
    // open two connections
    Connection repoConn = null;
    OracleConnection sourceConn = null;
    
    try
    {
      try
      {
        // The repository and source are opened as separate connections, even when both strings
        // name the same database.
        repoConn = openConnection(repoConnStr, "sysman", "sysman", "normal");
        System.out.println("Established repository connection on " + repoConnStr);
        sourceConn = openConnection(sourceConnStr, "system", "manager", "normal");
        System.out.println("Established source connection on " + sourceConnStr);
      }
      catch (Exception e)
      {
        System.out.println("\n \n - Caught exception when opening connection to DB: {" + e + "}");
        System.exit(0);
      }
      
      // get blID
      RAW blid = null;
      // Parameter 1 receives the baseline ID as a RAW. Parameters 2 and 3 are name then owner,
      // matching the placeholder order in s_getBLID.
      OracleCallableStatement ocs = (OracleCallableStatement)repoConn.prepareCall(s_getBLID);
      ocs.registerOutParameter(1, oracle.jdbc.OracleTypes.RAW);
      ocs.setString(2, blName);
      ocs.setString(3, blOwner);
      ocs.execute();
      blid = ocs.getRAW(1);
      // This first statement is closed at once, so ocs can be reused for the listing calls below.
      JDBCUtil.close(ocs);
      System.out.println("Got ID of baseline " + blName + " owned by " + blOwner);
      
      // The processor receives the ID in its string form, along with both connections.
      CMCaptureProcessor proc = new CMCaptureProcessor(blid.stringValue(), null, repoConn, sourceConn);
      // Stylesheets are found under the ORACLE_HOME system property. If that property is unset,
      // string concatenation makes the root start with the text null.
      proc.setXSLRoot(System.getProperty("ORACLE_HOME") + "/emdb/sysman/webapps/em/");
      proc.process();
      System.out.println("Captured baseline version " + proc.getVersion());
      
      // print out schemaobjs
      System.out.println("Schema objects:");
      ocs = null;
      ResultSet rset = null;
      try
      {
        ocs = (OracleCallableStatement)repoConn.prepareCall(s_getSchemaobj);
        ocs.setRAW(1, blid);
        // The same version is bound twice, so only rows whose first_version to last_version range
        // contains it are kept. For example, version 3 matches a row spanning 2 to 5 but not one
        // spanning 4 to 5.
        ocs.setInt(2, proc.getVersion());
        ocs.setInt(3, proc.getVersion());
        rset = ocs.executeQuery();
        while (rset.next())
        {
          // Column 1 is an integer type code, which CMProcessor turns back into its metadata type
          // name. Columns 2 and 3 print as schema.name.
          System.out.println("  " + CMProcessor.intTypeToMDAPIType(rset.getInt(1)) + " " + rset.getString(2) + "." + rset.getString(3));
        }
        // These are closed before ocs and rset are reassigned, and the finally block closes
        // whatever the second call leaves open.
        JDBCUtil.close(rset);
        JDBCUtil.close(ocs);
        
        // now nonschemaobjs
        System.out.println("Nonschema objects");
        ocs = (OracleCallableStatement)repoConn.prepareCall(s_getNonSchemaobj);
        ocs.setRAW(1, blid);
        ocs.setInt(2, proc.getVersion());
        // Parameter 3 is an out ref cursor, read back with getCursor after execute.
        ocs.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
        ocs.execute();
        rset = ocs.getCursor(3);
        while (rset.next())
        {
          // Only the type and column 3 are printed for nonschema objects.
          System.out.println("  " + CMProcessor.intTypeToMDAPIType(rset.getInt(1)) + " " + rset.getString(3));
        }
      }
      finally
      {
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
   * Prefixes the host:port:sid string with the thin-driver URL scheme, loads the Oracle driver
   * class, and asks the shared ConnectionFactory for a connection. Each failure prints a message
   * to stdout and is rethrown as a plain Exception carrying the cause's text.
   */
  public static OracleConnection openConnection(String connectStr, String username, String password, String role)
                                          throws Exception
  {
      OracleConnection conn = null;
      String myConnectStr = "jdbc:oracle:thin:@" + connectStr;

      try
      {
        // Loading the driver class registers it, so the URL can be served when the connection is
        // requested.
        Class.forName("oracle.jdbc.driver.OracleDriver");
      }
      catch (ClassNotFoundException cnfe)
      {
        System.out.println("CaptureBaselineJob: openConnection(): caught exception while loading oracle jdbc driver: '" + cnfe + "'\n");
        throw new Exception("Could not load Oracle jdbc driver: " + cnfe);
      }
      
      try
      {
        conn = (OracleConnection)ConnectionFactory.getSharedFactory().createConnection(myConnectStr, username, password, "NORMAL", false);
      }
      catch (SQLException sqle)
      {
        System.out.println("CaptureBaselineJob: goToSelectInstallations(): caught exception while getting database connection: '" + sqle + "'\n");
        System.out.println("CONNECTSTRING: " + myConnectStr);
        throw new Exception("Could not get a connection to the repository: " + sqle);
      }
      
      // A null from the factory is turned into an exception, so callers never receive null.
      if (conn == null)
      {
        throw new Exception("Could not get a connection to the database.");
      }
      return conn;
  }

  

  private static String s_getBLID = "begin ? := mgmt_cm.get_baseline_id(?, ?); end;";
  
  /**
   * The bind values are the baseline ID, then the version twice. The object_schema is not null
   * test keeps only rows that have a schema.
   */
  private static String s_getSchemaobj = 
    "select object_type, object_schema, object_name from mgmt_cm_baseline_objects where " +
    "baseline_guid = ? and first_version <= ? and last_version >= ? and object_schema is not null";

  /**
   * In, in, out: baseline ID, version, and a ref cursor of nonschema objects.
   */
  private static String s_getNonSchemaobj = "begin mgmt_cm.get_baseline_version_nsobj( ?, ?, ? ); end;";

}
