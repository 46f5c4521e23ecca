package oracle.sysman.emo.adm.instance.rsrcutil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/*
 * A helper class to enable simple SQL queries against a target database.
 * This is so repetitive code can be simplified.
 * This is a base class, it does nothing really without a subclass to implement
 * how the information is retrieved from the result set.
 */
public class SQLHelper
{
  protected ResultSet m_result = null;
  protected OracleConnection m_connection = null;
  protected String m_errorMessage = null;
  
  /**
   * Classical constructor, simple and lean.
   */
  public SQLHelper()
  {
  }
  
  /**
   * Constructor taking a connection.
   * @param p_connection the connection to use for accessing the database.
   */
   public SQLHelper(OracleConnection p_connection)
   {
     setConnection(p_connection);
   }
  
  
  public void setEMConnection(OracleConnection p_connection)
  {
    setConnection(p_connection);
  }
  
  public void setConnection(OracleConnection p_connection)
  {
    m_connection = p_connection;
  }

  
  /**
   * Clear the error message.
   */
  protected void clearErrorMessage()
  {
    m_errorMessage = null;
  }
  
  /**
   * Set the error message for later retrieval.
   * @param p_msg A String to be retrieved later with getErrorMessage.
   */
  protected void setErrorMessage(String p_msg)
  {
    m_errorMessage = new String(p_msg);
  }
  
  /**
   * @return String The set error message or null if none has been set since the last clearErrorMessage.
   */
  public String getErrorMessage()
  {
    return m_errorMessage;
  }
  
  
  /**
   * Prepare a statement against the connection and bind the parameters.
   * @param p_sql  The SQL statement.
   * @param p_params - an optional Vector of String parameters, if null none are used.
   * @return the prepared statement.
   * @throws SQLException if there is no connection or preparing fails.
   */
   protected PreparedStatement prepareStatement(String p_sql, Vector p_params) throws SQLException
   {
      PreparedStatement pstmt = null;
      
      String sql = p_sql;
      
      // With no connection, a SQLException with no message is thrown, so the callers record a null
      // error message.
      if (null == m_connection)
      {
        // Throw a new SQLException, since we really can't get to the database!
        throw new SQLException();
      }
      else 
      {
        pstmt = m_connection.prepareStatement(sql);
      }
      
      if (null != p_params)
      {
        // JDBC parameter indexes are 1-based. Parameters are bound in Vector order, and every
        // element must be a String or the cast throws.
        int idx = 1;
        Enumeration paramsE = p_params.elements();
        while (paramsE.hasMoreElements())
        {
          String param = (String)paramsE.nextElement();
          pstmt.setString(idx++, param);
        }
      }

      return pstmt;
   }
  
  /**
   * Get the result of a SQL query executed against the connection.
   * If the connection member is null or the query fails, null is returned
   * and the error message is set.
   * @param p_sql  The query SQL statement.
   * @param p_params - an optional Vector of parameters for the query, null if none.
   * @return response - this is the result as interpreted by the kind of
   *              SQLHelper subclass used, null if none or an error occurred.
   */
   public Object executeQuery(String p_sql, Vector p_params)
   {
      clearErrorMessage();
      Object response = null;
      
      PreparedStatement pstmt = null;
      
      try
      {
        pstmt = prepareStatement(p_sql, p_params);
        // m_result is an instance field, so one helper must not run two queries at once.
        m_result = pstmt.executeQuery();
        // The subclass reads the result set before the finally block closes it, so
        // getFromResultSet must copy everything it needs.
        return getFromResultSet();
      } 
      catch (SQLException e)
      {
        // On failure the method returns null and the message stays available until the next
        // execute or executeQuery call.
        setErrorMessage(e.getLocalizedMessage());
        return response;
      }
      finally
      {
        JDBCUtil.close(pstmt,m_result);
      }
      
   }
   
   
   /**
    * Execute a statement against the connection.
    * If the connection member is null or execution fails, false is returned
    * and the error message is set.
    * @param p_sql  The SQL statement.
    * @param p_params - an optional Vector of parameters, null if none.
    * @return boolean: the result of PreparedStatement.execute, or false if
    * an error occurred.
    */
    public boolean execute(String p_sql, Vector p_params)
    {
       clearErrorMessage();
       boolean res = false;
       
       PreparedStatement pstmt = null;
       
       try
       {
         pstmt = prepareStatement(p_sql, p_params);
         // The result is true only when the statement produced a result set, so a successful
         // update returns false, the same as an error. Check getErrorMessage to tell them apart.
         return pstmt.execute();
       } 
       catch (SQLException e)
       {
         setErrorMessage(e.getLocalizedMessage());
       }
       finally
       {
        JDBCUtil.close(pstmt);
       }
       
       return res;
    }
   
   
  /*
   * Return whatever it is the subclass will build from the result set.
   * @return Object - whatever the output is, Vector, String etc..
   */
   protected Object getFromResultSet() throws SQLException
   {
    // The base class yields null, so executeQuery on a plain SQLHelper returns null even on
    // success.
    return null;
   }
   
   
   

  
}
