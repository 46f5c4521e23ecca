package oracle.sysman.emo.trb.adap;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;

/**
 * This class is an object representation of the JDBC <code>ResultSet</code> 
 * interface. It encapsulates the JDBC <code>ResultSet</code>.
 */
public class TRDBResultSet 
{
    /**
     * All getters follow JDBC: column indexes start at 1 and next must be called before the first
     * row is read.
     */
    private ResultSet m_rs = null;

    /**
	 * Constructor 
     * @param rs_ result set
     */
	public TRDBResultSet (ResultSet rs_) {
        m_rs = rs_;
    }

    /**
	 * Move to the next row
     * @return whether there is a next row
     * @exception TRDBAccessException.
     */
    public boolean next ()
    throws TRDBAccessException
    {
      boolean hasNext = false;
  
      try
      {
        hasNext = m_rs.next ();
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      }
  
      return hasNext;
    }

    /**
	 * Get column as an integer by index
     * @param columnIndex column index
     * @return value of the parameter 
     * @exception TRDBAccessException.
     */
    public int getInt (int columnIndex)
    throws TRDBAccessException
    {
      // A SQL NULL reads as 0 through JDBC getInt; -1 is only the value before the call.
      int value = -1;
  
      try
      {
        value = m_rs.getInt (columnIndex);
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      }
  
      return value;
    }

    /**
	 * Get string value of the column
     * @param columnIndex column index
     * @return value of the parameter 
     * @exception TRDBAccessException.
     */
    public String getString (int columnIndex)
    throws TRDBAccessException
    {
      String value = null;
  
      try
      {
        value = m_rs.getString (columnIndex);
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      }
  
      return value;
    }

    /**
	 * Get boolean value of the column
     * @param columnIndex column index
     * @return value of the parameter 
     * @exception TRDBAccessException.
     */
    public boolean getBoolean (int columnIndex)
    throws TRDBAccessException
    {
      boolean value = false;
  
      try
      {
        value = m_rs.getBoolean (columnIndex);
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      }
  
      return value;
    }

    /**
	 * Get clob value of the column
     * @param columnIndex column index
     * @return value of the parameter 
     * @exception TRDBAccessException.
     */
    public CLOB getClob (int columnIndex)
    throws TRDBAccessException
    {
      CLOB clob = null;
  
      try
      {
        // This cast needs an Oracle driver result set; any other driver fails with
        // ClassCastException here.
        clob = ((OracleResultSet)m_rs).getCLOB (columnIndex);
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      }
  
      return clob;
    }

    /**
	 * Close result set
     * @exception TRDBAccessException.
     */
    public void close ()
    throws TRDBAccessException
    {
      try
      {
        m_rs.close ();  
      }
      catch (SQLException e)
      {
    	  TRDBAccess.throwAccessException (e);
      }
    }

}
