package oracle.sysman.emo.trb.adap;

import java.io.InputStream;
import java.io.Reader;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sql.CLOB;

/**
 * This class is an object representation of the JDBC <code>PreparedStatement</code> 
 * interface. It encapsulates the JDBC <code>PreparedStatement</code> along with  
 * information such as parameter information.
 */
public class TRDBStatement 
{
    private PreparedStatement m_stmt = null;
    /**
     * The next 1-based placeholder index; each bind call takes the next slot, whatever its type.
     */
    protected int parameterCount;

    /**
	 * Constructor 
     * @param stmt_ prepared statement
     */
	public TRDBStatement (PreparedStatement stmt_) {
        m_stmt = stmt_;
        parameterCount = 0;
    }

    /**
	 * bind a string parameter
     * @param value  value of the parameter
     * @exception TRDBAccessException 
     */
    public void bindParameter (String value) 
    throws TRDBAccessException
    {
        try {
            // Pre-increment gives 1 for the first bind, so values must be bound in placeholder
            // order.
            m_stmt.setString(++parameterCount, value);
        } catch (SQLException e) {
        	TRDBAccess.throwAccessException (e);
        } 
    }

    /**
	 * bind an integer parameter
     * @param value  value of the parameter
     * @exception TRDBAccessException 
     */
    public void bindParameter (int value) 
    throws TRDBAccessException
    {
      try
      {
        m_stmt.setInt (++parameterCount, value);
      }
      catch (SQLException e)
      {
        TRDBAccess.throwAccessException (e);
      }
    }

    /**
	 * bind a boolean parameter
     * @param value  value of the parameter
     * @exception TRDBAccessException 
     */
    public void bindParameter (boolean value) 
    throws TRDBAccessException
    {
      try
      {
        m_stmt.setBoolean (++parameterCount, value);
      }
      catch (SQLException e)
      {
        TRDBAccess.throwAccessException (e);
      }
    }

    /**
	 * bind a clob parameter
     * @param clob_  value of the parameter
     * @exception TRDBAccessException 
     */
    public void bindParameter (CLOB clob_) 
    throws TRDBAccessException
    {
      try
      {
        m_stmt.setClob (++parameterCount, clob_);
      }
      catch (SQLException e)
      {
        TRDBAccess.throwAccessException (e);
      }
    }

    /**
	 * bind a ascii stream parameter
     * @param x  ascii stream
     * @param length length of the stream
     * @exception TRDBAccessException 
     */
    public void bindAsciiStream(InputStream x, int length)
    throws TRDBAccessException
    {
        try {
            // length is the number of bytes the driver reads from the stream.
            m_stmt.setAsciiStream(++parameterCount, x, length);
        } catch (SQLException e) {
        	TRDBAccess.throwAccessException (e);
        } 
    }

    /**
	 * bind a character stream parameter
     * @param x  character stream
     * @param length length of the stream
     * @exception TRDBAccessException 
     */
    public void bindCharacterStream(Reader x, int length)
    throws TRDBAccessException
    {
        try {
            m_stmt.setCharacterStream(++parameterCount, x, length);
        } catch (SQLException e) {
        	TRDBAccess.throwAccessException (e);
        } 
    }


    /**
	 * clear all parameters
     * @exception TRDBAccessException 
     */
    public void clearParameters ()
    throws TRDBAccessException
    {
        // The count is reset first so the next bind starts at index 1 again, even if clearing the
        // driver fails.
        parameterCount = 0;
        try {
            m_stmt.clearParameters ();
        } catch (SQLException e) {
        	TRDBAccess.throwAccessException (e);
        } 
    }

    /**
	 * close statement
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
	 * Get JDBC statement
     * @return prepared statement
     * @see TRDBAccess.execute
     */
    public PreparedStatement getStatement() {
        // Public here, unlike the callable wrapper, so callers outside the package can reach the
        // raw statement.
        return m_stmt;
    }
}
