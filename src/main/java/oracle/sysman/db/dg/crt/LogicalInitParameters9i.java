package oracle.sysman.db.dg.crt;

public class LogicalInitParameters9i extends DGInitParamAttributes

/*
          LogicalInitParameters9i     -- This class handles the logic of providing
                                       the set of init parameters for creating
                                       a logical primary database
                                       pfile based on REC, for 9i
 */
{
   public LogicalInitParameters9i(DGCloneAttributes cloneAttr)
   {
      super(cloneAttr);

      if (cloneAttr.getSameHostCloning())
      {
         // Only same-host cloning sets lock_name_space, so both databases can run on one host.
         String LogicalDB9i = cloneAttr.getDestSid();
         // oracle 9i has LockNamespace length limit
         if (LogicalDB9i.length() > 8)
            LogicalDB9i = LogicalDB9i.substring(0, 8);
         modify("lock_name_space", LogicalDB9i);
      }
      // set oracle 9i only stuffs
      set9iOnly();
   }
} // end public class LogicalInitParameters9i
