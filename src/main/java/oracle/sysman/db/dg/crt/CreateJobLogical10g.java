package oracle.sysman.db.dg.crt;

import java.sql.SQLException;

import oracle.sysman.db.dg.util.VxxStandbyException;

/**
 * Drives cloning job for logical standby creation for Oracle 10g primary database.
 *
 */
public class CreateJobLogical10g extends CreateJob10g
{
  //---------------- constructor

  public CreateJobLogical10g(CreateBean aCrtBean)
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

  public boolean getShowRecArea()
  {
    return false;
  }


  //------------- overrides from CreateJob10g

  protected String getStbyType()
  {
    return "logical";
  }

  /**
   * Rejects a primary that cannot support a logical standby before any cloning work starts.
   */
  protected void checkLogical()
                       throws SQLException, VxxStandbyException
  {
    // check parallel_max_servers - must be >= 5
    String s = prmySess.getDatabaseParameter("parallel_max_servers");
    // A missing parameter fails the same way as a value below 5; a non-numeric value throws
    // NumberFormatException instead of the localized warning.
    if (s == null || Integer.parseInt(s) < 5)
    {
      throw new VxxStandbyException(m_DGBundle.getString("ADD_DRWIZ_PRIMARY_PMS_SIZE_WARN"));
    }
  }

  /**
   * Enables supplemental logging on the primary session, which the logical standby needs to apply
   * changes.
   */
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
    // Uses the 10g purpose constant, unlike the 9i job, so the clone subsystem picks the matching
    // template.
    return CreateJob.LOGICAL_PURPOSE_10i;
  }
}
