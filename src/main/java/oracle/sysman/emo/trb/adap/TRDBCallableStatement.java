package oracle.sysman.emo.trb.adap;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * This class is an object representation of the JDBC <code>CallableStatement</code> 
 * interface. It encapsulates the JDBC <code>CallableStatement</code> along with  
 * information such as parameter information.
 */
public class TRDBCallableStatement
{
    private CallableStatement m_stmt = null;
    /**
     * Counts bound and registered parameters; IN and OUT parameters share this one 1-based index
     * sequence.
     */
    protected int parameterCount;

    /**
	 * Constructor 
     * @param stmt_ callable statement
     */
	public TRDBCallableStatement (CallableStatement stmt_) {
        m_stmt = stmt_;
        parameterCount = 0;
    }

    /**
	 * Close callable statement
     * @exception TRDBAccessException 
     */
    public void close ()
    throws TRDBAccessException
    {
      try
      {
        m_stmt.close ();
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      }
    }

    /**
	 * bind a string parameter
     * @param value  value of the parameter
     * @exception TRDBAccessException 
     */
    public void bindParameter(String value) 
    throws TRDBAccessException
    {
      try
      {
        // Pre-increment makes the first bind use index 1, as JDBC requires; the order of calls
        // must match the placeholder order.
        m_stmt.setString(++parameterCount, value);
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      } 
    }

    /**
	 * register out parameter
     * @param type  type of the parameter
     * @exception TRDBAccessException 
     */
    public void registerOutParameter(int type) 
    throws TRDBAccessException
    {
      try
      {
        // An OUT parameter takes the next slot, just as a bound value does.
        m_stmt.registerOutParameter(++parameterCount, type);
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      } 
    }

    /**
	 * get long value of a parameter
     * @param columnIndex index of the parameter
     * @exception TRDBAccessException 
     */
    public long getLong(int columnIndex) 
    throws TRDBAccessException
    {
      // Returns 0 when the call throws, but the exception leaves first, so 0 only comes from the
      // database value.
      long value = 0;
      try
      {
        value = m_stmt.getLong (columnIndex);
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      }
      return value;
    }
    
    /**
	 * Get JDBC statement
     * PackageAccess
     * @return callable statement
     * @see TRDBAccess.execute
     */
    CallableStatement getStatement() {
        // Package access keeps the raw JDBC statement inside this package for TRDBAccess.execute.
        return m_stmt;
    }
}
