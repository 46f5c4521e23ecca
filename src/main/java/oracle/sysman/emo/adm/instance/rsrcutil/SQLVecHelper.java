package oracle.sysman.emo.adm.instance.rsrcutil;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.util.jdbc.EMConnection;

/*
 * A SQLHelper which collects the first column of each result row
 * into a Vector of Strings.
 */
public class SQLVecHelper extends SQLHelper
{
  /**
   * Classical constructor, simple and lean.
   */
  public SQLVecHelper()
  {
    super();
  }
  
  /**
   * Constructor taking an EMConnection.
   * @param p_connection the connection to use for accessing the database.
   */
   public SQLVecHelper(EMConnection p_connection)
   {
     // EMConnection is passed where the superclass takes an OracleConnection, so it must be
     // assignable to that type.
     super(p_connection);
   }
  
  /**
   * The Result set is interpreted and a Vector of Strings is generated.
   * This is appropriate for queries which have a single column of data that
   * does not need any special post processing.
   */
   protected Object getFromResultSet() throws SQLException
   {
      Vector vec = new Vector();
      
      while (m_result.next())
      {
          // Only column 1 is read from each row; SQL NULL values are added as null elements. An
          // empty result gives an empty Vector, not null.
          String name = m_result.getString(1);
          vec.addElement(name);
      }
      return vec;
   }
   
   
   

  
}
