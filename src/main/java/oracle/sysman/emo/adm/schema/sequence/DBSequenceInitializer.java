package oracle.sysman.emo.adm.schema.sequence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Initializes a sequence adminobject
 */
public class DBSequenceInitializer extends EMObjectInitializer
{

  /**
   * Lazily created shared instance; the null check is not synchronized, so concurrent first calls
   * may each build one.
   */
  private static DBSequenceInitializer s_instance = null;

  /**
   * The name argument is ignored; every caller gets the same shared initializer.
   */
  public static EMObjectInitializer getInitializer(String name)
  { return getInstance(); }

  public static DBSequenceInitializer getInstance()
  {
    if (s_instance == null)
      s_instance = new DBSequenceInitializer();
  
    return s_instance;
  }


/**
 *  Initialize the sequence object.
 * 
 * @param   attributes        hold the attributes for a sequence
 * @param   connection        the connection to the database
 */  
  public void initialize(Attributes attributes, EMConnection connection) throws AdminObjectException 
  { initializeGeneral((SequenceAttributes)attributes, connection); }

/**
 *  Initialize the sequence object.
 * 
 * @param   attributes      hold the attributes for a sequence
 * @param   connection      the connection to the database
 */
  private void initializeGeneral
  (
    Attributes     attributes, 
    EMConnection   connection
  )throws AdminObjectException
  {
    // Declared outside the try so the finally block can close whatever was opened, even when
    // preparing or executing fails.
    PreparedStatement statement = null;
    ResultSet         resultSet = null;

    try
    {
      SequenceAttributes seqAttribs = (SequenceAttributes)attributes;
      int        psParamIndex = 1;

      // if no connection has been initialized
      if (connection == null)
      {
        // A missing connection is raised as SQLException so it reaches the same catch and surfaces
        // as AdminObjectException.
        throw new SQLException();
      }
      
      // The extreme min/max values stored by the database are reported as unlimited.
      statement = connection.prepareStatement( 
        "SELECT " +
          "decode(min_value, -99999999999999999999999999, '" + Sequence.UNLIMITED + "', " +
          "min_value),  " +
          "decode(max_value, 999999999999999999999999999, '" + Sequence.UNLIMITED + "', " +
          "max_value),  " +
          "increment_by, cycle_flag, order_flag, cache_size, last_number " +
          "FROM sys.dba_sequences " +
          "WHERE sequence_owner = ? " +
          "AND sequence_name = ?"
      );

      // Owner binds to the first placeholder and name to the second, matching the order in the
      // WHERE clause.
      statement.setString(psParamIndex++, seqAttribs.m_schemaName);
      statement.setString(psParamIndex++, seqAttribs.name);
      // When no row matches, the attributes are left unchanged and no error is raised.
      resultSet = statement.executeQuery();

      // take the first row
      if(resultSet.next())
      { initializeGeneral(resultSet, seqAttribs);
      }
    }
    catch (SQLException e)
    { throw new AdminObjectException("Failed initialize view object: " + e.getMessage()); }
    finally
    { JDBCUtil.close(statement, resultSet); }
  }

/**
 *  Initialize the sequence object.
 * 
 * @param   resultSet      contains the result of select statement.
 * @param   attributes     the attributes for the sequence object
 */
  private void initializeGeneral
  (
    ResultSet              resultSet, 
    SequenceAttributes     attributes
  ) throws AdminObjectException
  {
    try
    {

      // Column 1 holds either a number or Sequence.UNLIMITED, because the query swaps the extreme
      // minimum for that text.
      attributes.m_minval = resultSet.getString(1);
      // Only sets the flag to true; a flag already true from an earlier load is never cleared
      // here.
      if (attributes.m_minval.equals(Sequence.UNLIMITED))
        attributes.m_useUnlimitedMinVal = true;
      
      attributes.m_maxval = resultSet.getString(2);
      if (attributes.m_maxval.equals(Sequence.UNLIMITED))
        attributes.m_useUnlimitedMaxVal = true; 
      
      attributes.m_interval = resultSet.getString(3);
      
      // Any value other than "Y" reads as false; a null column would throw NullPointerException
      // rather than SQLException.
      if (resultSet.getString(4).equals("Y"))
        attributes.m_cycle = true;
      else 
        attributes.m_cycle = false;

      if (resultSet.getString(5).equals("Y"))
        attributes.m_order = true;
      else
        attributes.m_order = false;

      // A cache size of 0 means no caching, so useCache is derived from it, for example 20 gives
      // true and 0 gives false.
      attributes.m_cache = resultSet.getInt(6);
      if (attributes.m_cache == 0)
         attributes.m_useCache = false;
      else
        attributes.m_useCache = true;

      // Kept as a string, like the other numeric columns, so values wider than int or long are
      // preserved.
      attributes.m_last = resultSet.getString(7);

    }
    catch (SQLException e)
    { throw new AdminObjectException("Failed initialize Sequence object: " + e.getMessage()); }
  }

}
