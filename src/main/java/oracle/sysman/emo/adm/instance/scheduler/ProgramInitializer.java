/*
 * Loads a scheduler program's general attributes from all_scheduler_programs into a
 * ProgramAttributes object. One shared instance, created on first use, serves every caller, and
 * getInitializer returns it whatever type is passed. initialize casts the attributes, binds the
 * schema name and program name, and passes the first matching row to the static helper. The helper
 * stores the action text in the field that matches the program type and replaces nulls with
 * defaults. Any SQLException becomes an AdminObjectException, and the statement and result set are
 * closed either way.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ProgramInitializer extends EMObjectInitializer
{
  private static ProgramInitializer s_instance = null;

  public static EMObjectInitializer getInitializer(String type)
  {
    return getInstance();
  }

  public static ProgramInitializer getInstance()
  {
    // Created on the first call and kept in the static field for all later calls.
    if (s_instance == null)
    {
      s_instance = new ProgramInitializer();
    }
    return s_instance;
  }

  public void initialize(Attributes attributes, EMConnection connection)
    throws AdminObjectException
  {
    // Attributes of any other class fail here with ClassCastException before any query runs.
    initializeGeneral((ProgramAttributes)attributes, connection);
  }

  private void initializeGeneral(Attributes attributes, EMConnection connection)
    throws AdminObjectException
  {
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try
    {
      ProgramAttributes programAttributes = (ProgramAttributes)attributes;
      int paramIndex = 1;

      // A missing connection becomes an SQLException, so it is reported through the same
      // AdminObjectException path.
      if (connection == null) {
        throw new SQLException();
      }
      statement = connection.prepareStatement("SELECT program_action, program_type, number_of_arguments, enabled, comments FROM all_scheduler_programs WHERE owner = ? AND program_name = ?");

      ((OraclePreparedStatement)statement).setDisableStmtCaching(true);

      // The bind order matches the WHERE clause: owner first, then program name.
      statement.setString(paramIndex++, programAttributes.m_schemaName);
      statement.setString(paramIndex++, programAttributes.name);

      resultSet = statement.executeQuery();

      // Only the first row is read; when nothing matches, the attributes keep their defaults.
      if (resultSet.next())
      {
        initializeGeneral(resultSet, programAttributes);
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
    }
    finally
    {
      // Runs after both success and failure, so the statement is released even when the query
      // throws.
      JDBCUtil.close(statement, resultSet);
    }
  }

  private static void initializeGeneral(ResultSet resultSet, ProgramAttributes programAttributes)
    throws AdminObjectException
  {
    try
    {
      // Column 2 is program_type. A null type falls back to PLSQL_BLOCK, so the action below still
      // lands in a field.
      programAttributes.m_type = resultSet.getString(2);

      if (programAttributes.m_type == null)
      {
        programAttributes.m_type = "PLSQL_BLOCK";
      }

      // program_action goes into just one field, chosen by type; an unrecognized type leaves all
      // three action fields unchanged.
      if (programAttributes.m_type.equals("PLSQL_BLOCK"))
      {
        programAttributes.m_PLSQLBlock = resultSet.getString(1);
      }
      else if (programAttributes.m_type.equals("STORED_PROCEDURE"))
      {
        programAttributes.m_storedProcedure = resultSet.getString(1);
      }
      else if (programAttributes.m_type.equals("EXECUTABLE"))
      {
        programAttributes.m_executable = resultSet.getString(1);
      }

      // Null enabled and comment values fall back to the same defaults that ProgramAttributes
      // starts with.
      programAttributes.m_enabled = resultSet.getString(4);

      if (programAttributes.m_enabled == null)
      {
        programAttributes.m_enabled = "FALSE";
      }

      programAttributes.m_comment = resultSet.getString(5);

      if (programAttributes.m_comment == null)
      {
        programAttributes.m_comment = "";
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException("Failed initialize Program object: " + e.getMessage());
    }
  }
}
