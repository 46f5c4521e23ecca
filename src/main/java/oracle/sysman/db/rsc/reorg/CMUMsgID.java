/*
 * Message keys shared by all CMUMsg bundles, which implement this interface to use them
 * unqualified.
 */
package oracle.sysman.db.rsc.reorg;

public interface CMUMsgID
{
  static final String facility = "CMU";
  static final String UNIQUENESS_EXCEPTION_MESSAGE = "1001";
  static final String UNKNOWN_SCALE_VALUE = "1002";
  static final String DEFAULT_LABEL = "1003";
}
