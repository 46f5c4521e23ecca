/*
 * Opens and checks database connections. canConnect tests a login to a target database: it uses
 * _setAddress to read the target's host, port and SID from the repository, then looks up or opens
 * a connection. getConnection and getDBConnection open JDBC connections directly from a URL, and
 * getRepConnection and getPrivateRepConnection fetch repository connections from the servlet
 * context's ConnectionService. The Class objects used for the logger and the service lookup are
 * loaded on first use through loadClass and cached in static fields.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleDriver;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CMDBUtils
{
  /**
   * cmdbUtilsClass is declared later without an initializer, so the value assigned during this
   * initialization is not reset when that declaration is reached.
   */
  private static final Category s_log = Category.getInstance(CMDBUtils.cmdbUtilsClass == null ? CMDBUtils.cmdbUtilsClass = loadClass("oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils") : CMDBUtils.cmdbUtilsClass);

  /**
   * Checks whether a connection to the database target can be made.
   * @param a_conn - database connection.  NOTE:  This connection is that of the
   *                 Management Repository.
   * @param a_dbtname The database target name
   * @param a_dbttype The database target type
   * @param a_dbuname The username
   * @param a_dbpwd   The password
   * @param a_dbrole  The role
   * @return boolean True if connection succeeded.
   *                 False otherwise.
   */
  static public boolean canConnect(Connection a_conn,
    String a_dbtname,
    String a_dbttype,
    String a_dbuname,
    String a_dbpwd,
    String a_dbrole) throws Throwable
  {
    // a_conn is a connection to the repostiory
    Connection dbConn = null;
    DBMetaConnection dbMetaConn = null;
    boolean findConn = false;
    try
    {
      dbMetaConn = new DBMetaConnection(a_dbtname, a_dbttype);
      dbMetaConn.setUsername(a_dbuname);
      dbMetaConn.setPassword(a_dbpwd);
      dbMetaConn.setRole(a_dbrole);
      
      // The address is added only when all three properties are found, and the boolean result is
      // not checked here.
      _setAddress(a_conn, a_dbtname, a_dbttype, dbMetaConn);
      
      dbConn = dbMetaConn.lookupDBConnection();
      // Records whether the connection came from lookup so that the finally block closes only one
      // opened by getDBConnection.
      findConn = (dbConn != null);
      if (dbConn == null)
      {
        dbConn = dbMetaConn.getDBConnection();
      }
      return (dbConn != null);
    }
    catch (Throwable tomldt)
    {
      // Rethrown unchanged, and the finally block still runs before it propagates.
      throw tomldt;
    }
    finally
    {
      // Only close a connection opened here, not one found by lookup
      if(!findConn && dbConn != null)
      {
        JDBCUtil.close(dbConn);
      }
      dbConn = null;
    }
  }

  static public Connection getConnection(String a_url, String a_user, String a_pwd)
  {
    Connection conn = null;
    try
    {
      // A new OracleDriver instance is registered with DriverManager on every call.
      DriverManager.registerDriver (new OracleDriver());

      // Use thin driver
      conn = DriverManager.getConnection("jdbc:oracle:thin:@"+a_url,a_user,a_pwd);
    }
    catch (SQLException e)
    {
      // On failure this returns null, and the message is logged only when debug logging is
      // enabled.
      if (s_log.isDebugEnabled())
        s_log.debug("SQLException: " + e.getMessage());
    }
    return conn;
  }

  static public Connection getDBConnection(String a_url,
    String a_user,
    String a_pwd)
  {
    ConnectionFactory factory = new ConnectionFactory();
    Connection conn = null;
    String dbRole = "normal";
    // The user name sys, in any letter case (for example "SYS"), connects with the sysdba role,
    // and every other user connects as normal.
    if ( "sys".equalsIgnoreCase(a_user) )
      dbRole = "sysdba";
    try
    {
      conn = factory.createConnection(a_url,a_user,a_pwd,dbRole);
    }
    catch (SQLException e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("SQLException: " + e.getMessage());
    }
    return conn;
  }

  static Class connectionServiceClass;

  static public Connection getRepConnection(HttpServletRequest a_request,
    ServletContext a_ctx) throws SQLException
  {
    // The service is looked up by the ConnectionService class name, and that class is loaded once
    // and cached in connectionServiceClass. This method gets the connection for the given request,
    // while getPrivateRepConnection calls getPrivateConnection without one.
    ConnectionService srv = (ConnectionService)ServiceUtil.getService(a_ctx, (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());
    Connection conn = srv.getConnection(a_request);
    return conn;
  }

  static public Connection getPrivateRepConnection(ServletContext a_ctx)
    throws SQLException
  {
    ConnectionService srv = (ConnectionService)ServiceUtil.getService(a_ctx, (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());
    Connection conn = srv.getPrivateConnection();
    return conn;
  }
  
  /////////////////////////////////////////////////////////////////////////////
  //
  // Private methods
  //
  /////////////////////////////////////////////////////////////////////////////

  private static boolean _setAddress(Connection a_rconn,
    String a_targetName,
    String a_targetType,
    DBMetaConnection a_dbmconn) throws SQLException
  {
    // initialize data structures
    boolean haveAddr              = false;
    String  machineme             = null;
    String  port                  = null;
    String  sid                   = null;
    PreparedStatement propQuery_p = null;
    ResultSet         propQuery_r = null;
    
    try
    {
      // Joins the target to its properties by target_guid and keeps only the three address
      // properties for the bound name and type.
      propQuery_p = a_rconn.prepareStatement("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where "+
        " tgt.target_name = ? and tgt.target_type = ? and "+
        " tgt.target_guid = prop.target_guid and "+
        " prop.property_name in ('MachineName','Port','SID') ");

      propQuery_p.setString(1, a_targetName);
      propQuery_p.setString(2, a_targetType);

      // execute query
      propQuery_r = propQuery_p.executeQuery();
      
      // Each row holds one property. If a name appears more than once, the last row read wins.
      while (propQuery_r.next())
      {
        String pName = propQuery_r.getString(1);
        if (pName.equals("MachineName"))
        {
          machineme = propQuery_r.getString(2);          
        }
        else if (pName.equals("Port"))
        {
          port = propQuery_r.getString(2);
        }
        else if (pName.equals("SID"))
        {
          sid = propQuery_r.getString(2);
        }
      }
    }
    catch (SQLException se)
    {
      throw se;
    }
    finally
    {
      // Close the result set and statement used by this query
      JDBCUtil.close(propQuery_p, propQuery_r);
      propQuery_r = null;
      propQuery_p = null;
    }
    
    // All three parts are needed. If any is missing, nothing is added to a_dbmconn and false is
    // returned.
    if (machineme != null && port != null && sid != null)
    {
      haveAddr = true;
      a_dbmconn.addAddressList(machineme, port, sid);
    }
    
    return haveAddr;
    
  } // _setAddress

  static Class cmdbUtilsClass;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError so the call can sit inside
   * field initializers and expressions without a throws clause.
   */
  static Class loadClass(String a_name) { try { return Class.forName(a_name); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } } 
  
} // class CMDBUtils
