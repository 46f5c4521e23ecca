/*
 * Defines the string keys used by every SubscriberMsg bundle, each constant holding its own name,
 * so the row for "RULE_HINT" is reached through SubscriberMsgID.RULE_HINT rather than a typed
 * literal. These are compile-time constants, so classes that use them carry the literal value and
 * must be rebuilt if a value here changes.
 */
package oracle.sysman.db.rsc.streams;

public class SubscriberMsgID {

  /**
   * A key resolves only if the chosen bundle or its parent has a row for it. getString on a key
   * with no such row throws MissingResourceException rather than returning null.
   */
  public static final String SUBSCRIBERS  = "SUBSCRIBERS";
  public static final String SUBSCRIBER  = "SUBSCRIBER";
  public static final String NAME  = "NAME";
  public static final String ADDRESS = "ADDRESS";
  public static final String DBLINK = "DBLINK";
  public static final String RULE = "RULE";
  public static final String TRANSFORMATION = "TRANSFORMATION";
  public static final String ADDRESS_HINT = "ADDRESS_HINT";
  public static final String CREATE_DBLINK = "CREATE_DBLINK";
  public static final String DEST_DB = "DEST_DB";
  public static final String LOCAL_DB = "LOCAL_DB";
  public static final String REMOTE_DB = "REMOTE_DB";
  public static final String RULE_HINT = "RULE_HINT";
  public static final String DELETE_IMAGE = "DELETE_IMAGE";
  public static final String DELETE_NP_SUBS_URL = "DELETE_NP_SUBS_URL";
  public static final String ADD_A_ROW = "ADD_A_ROW";
  public static final String IS_READ_ONLY = "IS_READ_ONLY";
  public static final String NP_SUBSCRIBERS_INSTR = "NP_SUBSCRIBERS_INSTR";
  public static final String SUBS_EDIT_URL = "SUBS_EDIT_URL";
  public static final String NO_SUBSCRIBERS_FOUND = "NO_SUBSCRIBERS_FOUND";
  public static final String ERR_ADDRESS_NAME = "ERR_ADDRESS_NAME";
  public static final String SUBSCRIBER_SEARCH_INSTR = "SUBSCRIBER_SEARCH_INSTR";
  public static final String USER_MESSAGE = "USER_MESSAGE";
  public static final String LOCAL_DBLINK_MESSAGE = "LOCAL_DBLINK_MESSAGE";
  public static final String CREATE_SUBSCRIBER_INSTR = "CREATE_SUBSCRIBER_INSTR";
  public static final String ERR_SECURE_USER_NAME = "ERR_SECURE_USER_NAME";
  public static final String ERR_NAME_AND_ADDRESS = "ERR_NAME_AND_ADDRESS";
  public static final String ERR_ADDRESS_FORMAT = "ERR_ADDRESS_FORMAT";
  public static final String ERR_SECURE_USER_PRIVILEGE = "ERR_SECURE_USER_PRIVILEGE";
  public static final String CREATE_SUBSCRIBER = "CREATE_SUBSCRIBER";
  public static final String SUBSCRIBERS_LIST = "SUBSCRIBERS_LIST";

}
