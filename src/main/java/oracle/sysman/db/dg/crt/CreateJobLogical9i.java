package oracle.sysman.db.dg.crt;

import java.sql.SQLException;

import oracle.sysman.db.dg.util.VxxStandbyException;

/**
 * Drives cloning job for logical standby creation for Oracle9i primary database.
 */
public class CreateJobLogical9i extends CreateJob9i
{
  protected DGCloneAttributes cloneAttr;
  
  //---------------- constructor

  public CreateJobLogical9i(CreateBean aCrtBean)
  {
    super(aCrtBean);
  }

  //---------------- public Create API

  public boolean getShowDBName()
  {
    return true;
  }

  public LogicalTableUI getLogicalTable()
  {
    return _getLogicalTable();
  }
  
  public String getDBName()
                   throws SQLException
  {
    return getNewDBName();
  }

  //------------- overrides from CreateJob9i

  protected String getStbyType()
  {
    return "logical";
  }

  /**
   * Checks run in order and stop at the first failure, so only one message is shown per attempt.
   */
  protected void checkLogical()
                       throws SQLException, VxxStandbyException
  {
    // check parallel_max_servers - must be >= 5
    String s = prmySess.getDatabaseParameter("parallel_max_servers");
    // Null counts as too small; a non-numeric value throws NumberFormatException rather than the
    // localized warning.
    if (s == null || Integer.parseInt(s) < 5)
    {
      throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRIMARY_PMS_SIZE_WARN"));
    }

    // check log_parallelism
    s = prmySess.getDatabaseParameter("log_parallelism");
    // Only a value of exactly 1 passes; null or any other number is rejected.
    if (s == null || Integer.parseInt(s) != 1)
    {
      throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRIMARY_LOGP_SIZE_WARN"));
    }
    
    // check resource_manager_plan
    s = prmySess.getDatabaseParameter("resource_manager_plan");
    // An unset or empty plan is treated as an error, so a resource manager plan must be configured
    // on the primary.
    if (s == null || s.equals(""))
    {
      throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_LOGICAL_RES_MGR_ERROR"));
    }
    
  }

  protected void configLogical()
                        throws SQLException
  {
    suppLog(prmySess);
  }

  /**
   * Get the clone purpose for the current database.
   * @return the clone purpose for the current database.
   */
  public String getClonePurpose()
  {
    // The 9i purpose constant; the 10g job returns a different one.
    return CreateJob.LOGICAL_PURPOSE;
  }
}
