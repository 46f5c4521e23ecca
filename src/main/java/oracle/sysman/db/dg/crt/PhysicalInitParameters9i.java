package oracle.sysman.db.dg.crt;

public class PhysicalInitParameters9i extends DGInitParamAttributes
 
/*
          PhysicalInitParameters9i     -- This class handles the logic of providing
                          the set of init parameters for creating 
                          a physical standby database
                          pfile based on REC
*/
{
  public PhysicalInitParameters9i(DGCloneAttributes cloneAttr)
  {
    super(cloneAttr);
    // Unlike the logical 9i class, lock_name_space is set even when cloning to a different host.
    String PhysicalDB9i = cloneAttr.getDestSid();
    // oracle 9i has LockNamespace length limit
    if (PhysicalDB9i.length() > 8) PhysicalDB9i = PhysicalDB9i.substring(0,8);
    modify("lock_name_space", PhysicalDB9i);
    // set oracle 9i only stuffs
    set9iOnly();
    setPhysicalOnly();
  }

} // end public class PhysicalInitParameters9i
