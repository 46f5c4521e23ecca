/*
 * Loads the current alert rows for a target by calling a stored procedure that returns them
 * through a cursor, then exposes them one row at a time. init stores the target and the connection
 * service, and populate executes the call and keeps the connection, callable statement and cursor
 * in fields. A subclass's getAlertData wraps that cursor in AlertData, and close releases
 * everything. Unlike DBHomeBaseDB, each row here also carries its own target type and type label.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Base Databean class for the RAC Database Home level 
 */
public abstract class DBRacHomeBaseDB extends DBCommonDB 
{

  /**
   * Logger. The class object comes from classForName and is cached in dbRacHomeBaseDBClass on
   * first use.
   */
  private static final org.apache.log4j.Category m_log = 
   org.apache.log4j.Category.getInstance(DBRacHomeBaseDB.dbRacHomeBaseDBClass == null? (dbRacHomeBaseDBClass=classForName("oracle.sysman.dbTarget.db.console.databeans.DBRacHomeBaseDB")):DBRacHomeBaseDB.dbRacHomeBaseDBClass); 
   
  //Data
  protected String        m_targetType ;
  protected String        m_targetName ;
  ConnectionService m_connSrv;
  
  //JDBC
  ResultSet m_result;
  OracleConnection m_conn = null;
  /**
   * Typed as OracleCallableStatement so that populate can call getCursor to turn the OUT parameter
   * into a ResultSet.
   */
  protected OracleCallableStatement m_stmt = null;
  

  public String getTargetName()
  {
    return m_targetName;
  }
  
  public String getTargetType()
  {
    return m_targetType;

    
  }

  //DatabeanBase implementation
  public static Object construct(ServletContext context, HttpServletRequest request, String targetName, String targetType, String pageName, String tabName, int period, int mode)  
  {
    // Delegates with this class's name as the first argument. registerClass passes the same
    // string, so the two must match.
    return DatabeanBase.construct("oracle.sysman.dbTarget.db.console.databeans.DBRacHomeBaseDB", context, request, targetName, targetType, pageName, tabName, period, mode);
  }

  public static void registerClass(String tab, String clsname)
  {
    DatabeanBase.registerClass("oracle.sysman.dbTarget.db.console.databeans.DBRacHomeBaseDB", tab, clsname);
  }
  

  public void init(ServletContext context, HttpServletRequest request, String targetName, String targetType)
  {
    super.init(context,  request,  targetName,  targetType);
 
    // The ConnectionService class object is cached on first use, and its name is the lookup key
    // for ServiceUtil.getService.
    m_connSrv = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass==null?(connectionServiceClass=classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
   
    m_targetType = targetType;
    m_targetName = targetName;
    
  }
  
  /* populate the databean from the repository */
  public boolean populate() throws GetDataException 
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Populating databean from EM REPOS (base bean)");
    }
   
    
    int i = 0 ;
    String load_sql = null ;
    
    ResultSet result = null ;
    // Parameters 1 and 2 take the target name and type; parameter 3 is an OUT cursor that holds
    // the alert rows.
    load_sql="begin emd_rac.get_alerts_info(?,?,?); end;";
        
    try
    {                 
      m_conn = m_connSrv.getConnection(m_request);
      
      m_stmt = (OracleCallableStatement)m_conn.prepareCall(load_sql); 

      m_stmt.setString(1,m_targetName); 
      m_stmt.setString(2,m_targetType);

              
      // A JDBC OUT parameter must be registered before execute, or there is nothing for
      // getCursor(3) to read.
      m_stmt.registerOutParameter(3, oracle.jdbc.driver.OracleTypes.CURSOR);

      
      m_stmt.execute();
      // The cursor belongs to the callable statement, so m_stmt must stay open until the rows are
      // read; close releases both.
      m_result = m_stmt.getCursor(3);
      
  
      return true;

    }
    catch(SQLException e){
      if (m_log.isDebugEnabled())
      {
        m_log.debug("failed to populate databean: "+e.getMessage());
      }
      // Recorded through setException, then rethrown wrapped in GetDataException.
      setException(e);
      throw new GetDataException(e);

    }
    
  } 
  
  public OracleCallableStatement getStmt()
  {
     return m_stmt;
  }
  
  public ResultSet getResult()
  {
     return m_result;
  }


  /**
   * Implementations wrap getResult(), so populate must have succeeded first.
   */
  public abstract AlertData getAlertData() throws GetDataException;

  public void close()
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("closing databean's data");
    }
    // The statement and cursor are closed before the connection.
    JDBCUtil.close(m_stmt, m_result);
    JDBCUtil.close(m_conn);

  }
//************************************************
  //           Inner Classes
  //************************************************

  public class AlertData
  {

    
    /**
     * m_parent supplies the cursor; exceptions are recorded on the enclosing bean through
     * DBRacHomeBaseDB.this.
     */
    DBRacHomeBaseDB m_parent;
    ResultSet m_alertInfo;

    Timestamp m_timestamp = null;
    int m_severity = 0;
    String m_message = "";
    String m_metric_name = "";
    String m_metric_col = "";
    String m_key_val = "";
    /**
     * next() never assigns m_load_time or m_value, so getLoadTime returns null and getValue
     * returns 0 for every row.
     */
    Timestamp m_load_time = null;
    float m_value = 0;
    String m_met_label = "";
    String m_col_label = "";
    String m_target_name = "";
    String m_target_type = "";
    String m_type_label = "";
    String m_messageId = "";
    String m_messageParams = "";

    public AlertData(DBRacHomeBaseDB parent) throws GetDataException
    {

      m_parent = parent;    
      m_alertInfo = m_parent.getResult();
    }
    
    //
    //  Get the next row
    //

    public boolean next() throws GetDataException
    {
      int i = 0 ;

      try
      {
         boolean row;
         // Returns false once the cursor is exhausted; the fields then keep the last row's values.
         row = m_alertInfo.next() ;
      
         if (row == true)
         {
             // Column positions follow the procedure's cursor: 1 to 3 are target name, type and
             // type label; 4 is severity; 5 is message; 6 is the timestamp; 9 to 13 are the metric
             // name, column, key value and the two labels; 14 and 15 are the message id and
             // parameters. Columns 7 and 8 are not read.
             m_severity = getInt(m_alertInfo,4);
             m_message = getString(m_alertInfo,5);
       
             m_timestamp = m_alertInfo.getTimestamp(6);
             m_metric_name = getString(m_alertInfo,9);
             m_metric_col = getString(m_alertInfo,10);
             m_key_val = getString(m_alertInfo,11);
              
             m_met_label = getString(m_alertInfo,12);
             m_col_label = getString(m_alertInfo,13);
                        
             m_target_name = getString(m_alertInfo,1);
             m_target_type = getString(m_alertInfo,2);
             m_type_label = getString(m_alertInfo,3);
             m_messageId = getString(m_alertInfo,14);
             m_messageParams = getString(m_alertInfo,15);
         }
         return row ;
      
      }
      catch (SQLException e)
      {
        // Unlike DBHomeBaseDB, this path logs nothing before recording and rethrowing the
        // exception.
        DBRacHomeBaseDB.this.setException(e);
        throw new GetDataException(e);

      }
        
    }
    
    public int getSeverity() { return m_severity; }
    public String getMessage() { return m_message; }
    public Timestamp getTimestamp() {return m_timestamp;}
    public float getValue() { return m_value; }
    public Timestamp getLoadTime() {return m_load_time;}
    public String getMetricName() { return m_metric_name; }
    public String getMetricCol() { return m_metric_col; }
    public String getKeyVal() { return m_key_val; }
    public String getMetLabel() { return m_met_label; }
    public String getColLabel() { return m_col_label; }
    public String getTargetName() {return m_target_name; }
    public String getMessageId() {return m_messageId; }
    public String getMessageParams() {return m_messageParams; }
    /**
     * Returns column 3, the type label.
     */
    public String getTargetDisplayType() {return m_type_label; }
    public String getTargetType() {return m_target_type; }
    
    /**
     * Holds no resources; the parent bean closes the cursor.
     */
    public void close()
    {
    }

  }
  static Class dbRacHomeBaseDBClass;

  static Class connectionServiceClass;

  static Class classForName(String s){
        try{
            return Class.forName(s);
        }
        catch(ClassNotFoundException x){
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
