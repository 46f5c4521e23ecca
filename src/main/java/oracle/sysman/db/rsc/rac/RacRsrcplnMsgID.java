/*
 * String constants that every RacRsrcplnMsg locale bundle here uses as the keys of its contents
 * rows. Each value equals its field name, so changing a value renames that key in every bundle at
 * once.
 */
package oracle.sysman.db.rsc.rac;

/*
 * This is like an enum for the message keys to allow flexibility in
 * at least the naming of the keys.
 */
public class RacRsrcplnMsgID
{

  // Active Resource Plan
  public static final String ACTIVERSPLNTITLE                     = "ACTIVERSPLNTITLE";
  /**
   * Its texts hold one placeholder, {0}.
   */
  public static final String ACTIVERSPLNTITLE_1                   = "ACTIVERSPLNTITLE_1";
  public static final String CONFIRMATIONTITLE                    = "CONFIRMATIONTITLE";
  public static final String ACT_DESC                             = "ACT_DESC";
  /**
   * Its texts take three arguments: {0} the instance, {1} its current plan, {2} the new plan.
   */
  public static final String VALIDATEMSG1                         = "VALIDATEMSG1";
  /**
   * Plural form of VALIDATEMSG1, with the same three placeholders.
   */
  public static final String VALIDATEMSG2                         = "VALIDATEMSG2";
  public static final String AVAILABLEINSTS                       = "AVAILABLEINSTS";
  public static final String ACTIVEINSTS                          = "ACTIVEINSTS";
  public static final String INSTANCES                            = "INSTANCES";
  public static final String ACT_INST_HINT                        = "ACT_INST_HINT";
  public static final String EDITACTINST                          = "EDITACTINST";
  public static final String NONE                                 = "NONE";
  public static final String CHANGE_MADE_MSG                      = "CHANGE_MADE_MSG";
}
