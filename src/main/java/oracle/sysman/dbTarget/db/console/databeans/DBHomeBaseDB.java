/*
 * Loads the current alert rows for one target from the repository tables and exposes them one row
 * at a time. init stores the target name and type and looks up the connection service from the
 * servlet context. populate opens a connection, runs a parameterized join, and keeps the
 * connection, statement and result set in fields. A subclass's getAlertData wraps that same result
 * set in an AlertData cursor, whose next() copies each row into fields, and close releases the
 * statement, result set and connection. Calls must follow that order, because AlertData captures
 * the result set when it is built.
 */
package oracle.sysman.dbTarget.db.console.databeans;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Base Databean class for the Database Home level 
 */
public abstract class DBHomeBaseDB extends DBCommonDB 
{

  /**
   * Logger for this class. The class object is loaded by name through classForName and cached in
   * dbHomeBaseDBClass. That field has no initializer, so the value stored here during static
   * initialization is kept afterwards.
   */
  private static final org.apache.log4j.Category m_log = 
   org.apache.log4j.Category.getInstance(DBHomeBaseDB.dbHomeBaseDBClass == null? (dbHomeBaseDBClass=classForName("oracle.sysman.dbTarget.db.console.databeans.DBHomeBaseDB")):DBHomeBaseDB.dbHomeBaseDBClass); 
   
  //Data
  protected String        m_targetType ;
  protected String        m_targetName ;
  /**
   * Looked up in init and used by populate to obtain a connection for the current request.
   */
  ConnectionService m_connSrv;
  
  //JDBC
  OracleConnection m_conn = null;
  /**
   * The connection, statement and result set stay open between populate and close so that
   * AlertData can read rows after populate returns.
   */
  protected PreparedStatement m_stmt = null;
  ResultSet m_result;
  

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
    // Delegates to DatabeanBase with this class's name as the first argument. registerClass passes
    // the same string, so the two must stay identical.
    return DatabeanBase.construct("oracle.sysman.dbTarget.db.console.databeans.DBHomeBaseDB", context, request, targetName, targetType, pageName, tabName, period, mode);
  }

  public static void registerClass(String tab, String clsname)
  {
    DatabeanBase.registerClass("oracle.sysman.dbTarget.db.console.databeans.DBHomeBaseDB", tab, clsname);
  }
  

  /**
   * Must run before populate, because it sets m_connSrv and the two target fields that populate
   * binds.
   */
  public void init(ServletContext context, HttpServletRequest request, String targetName, String targetType)
  {
    super.init(context,  request,  targetName,  targetType);
 
    // The ConnectionService class object is cached in connectionServiceClass on first use, and its
    // name is the key passed to ServiceUtil.getService.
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
    
    
    // Joins the target, its current severities and the metric metadata. The (+) markers make the
    // join to mgmt_current_metrics an outer join, so a severity row with no current metric value
    // still appears, with null in columns 4 and 5. A metric row matches when each category_prop
    // equals the target's value or is a single space. ORDER BY 1 desc sorts by severity_code,
    // highest first.
    load_sql = "select severity_code, message, b.collection_timestamp,"
              + " d.value, d.collection_timestamp, metric_name,"
              + " metric_column, b.key_value, c.metric_label,"
              + " c.column_label, a.target_name, b.message_nlsid,"
              + " b.message_params"
              + " from mgmt_targets a, mgmt_current_severity b, mgmt_metrics c,"
              + " mgmt_current_metrics d where a.target_guid = b.target_guid and"
              + " b.metric_guid = c.metric_guid"
              + " and b.metric_guid = d.metric_guid(+)"
              + " and b.target_guid = d.target_guid(+)"
              + " and b.key_value = d.key_value(+)"
              + " and a.target_name = ?"
              + " and a.target_type = ?"
              + " and c.type_meta_ver = a.type_meta_ver"
              + " AND (c.category_prop_1 = a.category_prop_1 OR "
              + "          c.category_prop_1 = ' ')"
              + "      AND (c.category_prop_2 = a.category_prop_2 OR "
              + "           c.category_prop_2 = ' ')"
              + "      AND (c.category_prop_3 = a.category_prop_3 OR "
              + "           c.category_prop_3 = ' ')"
              + "      AND (c.category_prop_4 = a.category_prop_4 OR "
              + "           c.category_prop_4 = ' ')"
              + "      AND (c.category_prop_5 = a.category_prop_5 OR "
              + "           c.category_prop_5 = ' ')"  
              + " ORDER BY 1 desc";
        
    try
    {                 
      // Stored in a field rather than a local so that close can release it; if a later step
      // throws, whatever was already opened remains in the fields for close.
      m_conn = m_connSrv.getConnection(m_request);
      
      m_stmt = m_conn.prepareStatement(load_sql); 

      m_stmt.setString(1,m_targetName); 
      m_stmt.setString(2,m_targetType);

      // Returns true whenever the query executes, even when it matches no rows; AlertData.next is
      // what reports the absence of rows.
      m_result = m_stmt.executeQuery();
      return true;
    }
    catch(SQLException e){
      if (m_log.isDebugEnabled())
      {
        m_log.debug("failed to populate databean: "+e.getMessage());
      }
      // The exception is handed to setException and then rethrown wrapped in GetDataException.
      setException(e);
      throw new GetDataException(e);

    }
    
  } 
  
  public PreparedStatement getStmt()
  {
     return m_stmt;
  }
  
  public ResultSet getResult()
  {
     return m_result;
  }


  
  /**
   * Implementations wrap getResult(), so populate must have succeeded first; otherwise the wrapper
   * holds a null result set.
   */
  public abstract AlertData getAlertData() throws GetDataException;


  
  public void close()
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("closing databean's data");
    }
    // The statement and result set are closed before the connection they came from.
    JDBCUtil.close(m_stmt, m_result);
    JDBCUtil.close(m_conn);

  }

    //************************************************
  //           Inner Classes
  //************************************************

  public class AlertData
  {

    
    /**
     * Because AlertData is an inner class, it can reach the enclosing bean's setException.
     * m_parent supplies the result set it reads.
     */
    DBHomeBaseDB m_parent;
    /**
     * This is the parent's result set itself, so every AlertData built from the same bean advances
     * one shared cursor, and the bean's close closes it.
     */
    ResultSet m_alertInfo;

    /**
     * Each field holds the value from the row most recently read by next(), and keeps its initial
     * default until the first successful call.
     */
    Timestamp m_timestamp = null;
    int m_severity = 0;
    String m_message = "";
    String m_metric_name = "";
    String m_metric_col = "";
    String m_key_val = "";
    Timestamp m_load_time = null;
    /**
     * m_value and m_load_time are read by next() from columns 4 and 5; they are 0 and null when
     * the row has no current metric value.
     */
    float m_value = 0;
    String m_met_label = "";
    String m_col_label = "";
    String m_target_name = "";
    String m_messageId="";
    String m_messageParams = ""; 
    
    String m_target_type = "";
    String m_type_label = ""; 

    public AlertData(DBHomeBaseDB parent) throws GetDataException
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
         // Returns false once rows run out; the fields then keep the last row's values.
         row = m_alertInfo.next() ;
      
         if (row == true)
         {
             // Column positions follow the select list in populate: 1 is severity_code, 2 is
             // message, 3 is the severity timestamp, 6 to 10 are the metric and label columns, 11
             // is target_name, and 12 and 13 are the message id and parameters. Reordering the
             // select list requires changing these indexes.
             m_severity = getInt(m_alertInfo,1);
             m_message = getString(m_alertInfo,2);
       
             m_timestamp = m_alertInfo.getTimestamp(3);
             m_value = m_alertInfo.getFloat(4);
             m_load_time = m_alertInfo.getTimestamp(5);
             m_metric_name = getString(m_alertInfo,6);
             m_metric_col = getString(m_alertInfo,7);
             m_key_val = getString(m_alertInfo,8);
              
             m_met_label = getString(m_alertInfo,9);
             m_col_label = getString(m_alertInfo,10);
                        
             m_target_name = getString(m_alertInfo,11);
             m_messageId = getString(m_alertInfo,12);
             m_messageParams = getString(m_alertInfo,13);
         }
         return row ;
      
      }
      catch (SQLException e)
      {
        if (m_log.isDebugEnabled()) 
         {
          m_log.debug("error loading alert data");
          m_log.debug(e,e);
        }
        // DBHomeBaseDB.this is the enclosing bean, which is where the exception is recorded before
        // it is rethrown.
        DBHomeBaseDB.this.setException(e);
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
     * Holds no resources of its own; the result set is closed by the parent bean's close.
     */
    public void close()
    {
    }

  }
  static Class dbHomeBaseDBClass;

  static Class connectionServiceClass;

  
   /**
    * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so the
    * static field initializers can call it without handling a checked exception.
    */
   static Class classForName(String s){
        try{
            return Class.forName(s);
        }
        catch(ClassNotFoundException x){
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
