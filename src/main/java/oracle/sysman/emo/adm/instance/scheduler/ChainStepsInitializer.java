/*
 * Loads a chain's steps from the all_scheduler_chain_steps view into the chain's
 * ChainStepsAttributes. initialize binds the schema and chain name, clears the existing step list
 * and adds one ChainStepAttributes for each returned row. initializeStepAttributes builds each
 * step. The statement and result set are closed whether or not the load succeeds.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ChainStepsInitializer extends EMObjectInitializer
{
  private Category logger = Category.getInstance("oracle.sysman.emo.adm.instance.scheduler");
  
  public ChainStepsInitializer()
  {
  }

  public void initialize (Attributes opaqueAttrs, EMConnection jdbcConnection)
    throws AdminObjectException
  {
    ChainAttributes attrs = (ChainAttributes)opaqueAttrs;
    ChainStepsAttributes stepsAttrs = attrs.getStepAttrs();

    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try
    {
      int index = 1;

      logger.debug(getClass().getName() + " schema: " + attrs.getSchemaName());
      logger.debug(getClass().getName() + " name: " + attrs.name);

      final String SQL = 
        "SELECT step_name, step_type, program_name, program_owner, event_schedule_name, event_schedule_owner, skip, pause " + 
        "FROM all_scheduler_chain_steps " + 
        "WHERE owner = ? AND chain_name = ?";

      stmt = jdbcConnection.prepareStatement(SQL);    
      stmt.setString(index++, attrs.getSchemaName());
      stmt.setString(index++, attrs.name);
    
      rs = stmt.executeQuery();

      // The list is cleared only after the query succeeds, so a failed query leaves the earlier
      // steps in place.
      stepsAttrs.removeAllSteps();
      while (rs.next())
      {
        ChainStepAttributes stepAttrs = initializeStepAttributes(rs, jdbcConnection);
        stepsAttrs.addStep(stepAttrs);
        logger.debug(getClass().getName() + " step added");
      }

      logger.debug(getClass().getName() + " initialized successfully");
    }
    catch (SQLException e)
    {
      String msg = "Failed initialize ChainSteps object: " + e.getMessage();
      // SQL errors are turned into AdminObjectException carrying the driver's message.
      throw new AdminObjectException( msg );
    }
    finally 
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  
  private ChainStepAttributes initializeStepAttributes(ResultSet rs, EMConnection jdbcConnection)
    throws SQLException
  {    
    ChainStepAttributes attrs = new ChainStepAttributes();
    
    int index = 1;
    
    // Columns are read by position and must follow the SELECT order: name, type, program name and
    // owner, event schedule name and owner, skip, pause.
    attrs.setChainStepName(rs.getString(index++));
    String type = rs.getString(index++);
    attrs.setType(type);
    
    String program_name = rs.getString(index++);
    String program_owner = rs.getString(index++);
    String schedule_name = rs.getString(index++);
    String schedule_owner = rs.getString(index++);
    
    String object_name = null;
    // EVENT_SCHEDULE steps build owner.name from the event schedule columns. Every other type,
    // SUBCHAIN included, builds it from the program columns.
    if("EVENT_SCHEDULE".equals(type)) {
      object_name = schedule_owner + "." + schedule_name;
    }
    else {
      object_name = program_owner + "." + program_name;
    }
    attrs.setObjectName(object_name);
    
    attrs.setSkip(rs.getString(index++));
    attrs.setPause(rs.getString(index++));  
    // Loaded steps are marked as not new, so the data source opens a fixed list of values for them
    // rather than one driven by the type dropdown.
    attrs.setNew(false);
    
    return attrs;
  }
  
}
