package oracle.sysman.db.dg.crt;

public class PhysicalInitParameters102 extends DGInitParamAttributes
 
/*
          PhysicalInitParameters102     -- This class handles the logic of providing
                          the set of init parameters for creating 
                          a physical standby database
                          pfile based on REC, for Oracle 10gR2
*/
{
  public PhysicalInitParameters102(DGCloneAttributes cloneAttr)
  {
    super(cloneAttr);
    // Version-specific settings are applied first, then physical-only settings.
    set102Only();
    setPhysicalOnly();
  }
} // end public class PhysicalInitParameters102
