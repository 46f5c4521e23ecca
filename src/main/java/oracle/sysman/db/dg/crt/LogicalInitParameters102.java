package oracle.sysman.db.dg.crt;

/**
 * For 10.2, only set102Only() is applied, through the overridden hook.
 */
public class LogicalInitParameters102 extends LogicalInitParameters10i

/*
          LogicalInitParameters102     -- This class handles the logic of providing
                                       the set of init parameters for creating
                                       a logical primary database
                                       pfile based on REC, for 10.2
 */
{
  public LogicalInitParameters102(DGCloneAttributes cloneAttr)
  {
    super(cloneAttr);
  }

  // set oracle 102 only attributes
  protected void setLogicalParams()
  {
    // This override replaces the 10g set10iOnly() call made by the superclass constructor.
    set102Only();
  }
} // end public class LogicalInitParameters102
