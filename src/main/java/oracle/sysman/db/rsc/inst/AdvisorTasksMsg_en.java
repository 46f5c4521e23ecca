package oracle.sysman.db.rsc.inst;

/**
 * English uses the base bundle's entries unchanged, adding nothing.
 */
public class AdvisorTasksMsg_en extends AdvisorTasksMsg {
  /**
   * Public no-argument constructor lets getBundle instantiate this class.
   */
  public AdvisorTasksMsg_en() {
    // NO OP (the parent has all the entries)
  }
}
