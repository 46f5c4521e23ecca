package oracle.sysman.db.dg.crt;

public class LogicalInitParameters10i extends DGInitParamAttributes

/*
          LogicalInitParameters10i     -- This class handles the logic of providing
                                       the set of init parameters for creating
                                       a logical primary database
                                       pfile based on REC, for 10g
 */
{
  public LogicalInitParameters10i(DGCloneAttributes cloneAttr)
  {
    super(cloneAttr);

    // This hook runs from the constructor, so a subclass override runs before the subclass's own
    // fields are initialised.
    setLogicalParams();
  }

  // set oracle 10i only attributes
  protected void setLogicalParams()
  {
    set10iOnly();
  }

  /**
   * modify parameters for creating standby for recovery area files
   */
  protected void modifyForRecArea()
  {
    // The downcast assumes m_cloneAttr is always a DGCloneAttributes.
    DGCloneAttributes cloneAttr  = (DGCloneAttributes)m_cloneAttr;
    // Parameter values use '#' where a comma would go, e.g. valid_for=(ALL_ROLES#ONLINE_LOGFILE).
    modify( "log_archive_dest_1", "'LOCATION=use_db_recovery_file_dest'#'valid_for=(ALL_ROLES#ONLINE_LOGFILE)'" );
    modify( "log_archive_dest_2", "'LOCATION=" + cloneAttr.getStbyArchDest() + "'#'valid_for=(STANDBY_ROLE#STANDBY_LOGFILE)'" );
  }
} // end public class LogicalInitParameters10i
