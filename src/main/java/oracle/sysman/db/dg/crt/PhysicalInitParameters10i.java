package oracle.sysman.db.dg.crt;

public class PhysicalInitParameters10i extends DGInitParamAttributes
 
/*
          PhysicalInitParameters10i     -- This class handles the logic of providing
                          the set of init parameters for creating 
                          a physical standby database
                          pfile based on REC, for Oracle 10g
*/
{
  public PhysicalInitParameters10i(DGCloneAttributes cloneAttr)
  {
    super(cloneAttr);
    // Version-specific settings are applied first, then physical-only settings.
    set10iOnly();
    setPhysicalOnly();
  }
} // end public class PhysicalInitParameters10i
