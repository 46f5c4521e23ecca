/*
 * Names as string constants the lookup keys of the resource consumer group message bundles, so
 * callers pass RsrcGroupMsgID.X to getString instead of a literal. Each constant's value is
 * spelled exactly like its name, and every one of the 42 has a row in RsrcGroupMsg,
 * RsrcGroupMsg_de and RsrcGroupMsg_es.
 */
package oracle.sysman.db.rsc.inst;

/**
<p>This class defines the keys for the resource bundles containing NLS-enabled
   messages for the resource group feature of the database
   manageability classes. */

public class RsrcGroupMsgID
{
  /**
   * These are compile-time constants, so Java inlines their values into calling classes. Changing
   * a value here means recompiling those callers and renaming the matching key in every bundle, or
   * getString throws MissingResourceException.
   */
  public static final String GENERAL = "GENERAL";
  public static final String ROLES = "ROLES";
  public static final String ROLES_PROMPT = "ROLES_PROMPT";
  public static final String CONSUMER_GROUP = "CONSUMER_GROUP";
  public static final String CONSUMER_GROUP_NAME = "CONSUMER_GROUP_NAME";
  public static final String CONSUMER_GROUP_PROMPT = "CONSUMER_GROUP_PROMPT";
  public static final String DESCRIPTION_PROMPT = "DESCRIPTION_PROMPT";
  public static final String USER = "USER";
  public static final String ADMIN_OPTION = "ADMIN_OPTION";
  public static final String INITIAL_GROUP = "INITIAL_GROUP";
  public static final String CURR_INITIAL_GROUP = "CURR_INITIAL_GROUP";
  public static final String CURR_INIT_CONS_GROUP = "CURR_INIT_CONS_GROUP";
  public static final String AVAILABLE_ROLES = "AVAILABLE_ROLES";
  public static final String SELECTED_ROLES = "SELECTED_ROLES";
  public static final String AVAILABLE_USERS = "AVAILABLE_USERS";
  public static final String SELECTED_USERS = "SELECTED_USERS";
  public static final String USERS = "USERS";
  public static final String SELECT_USERS_HDR = "SELECT_USERS_HDR";
  public static final String SELECT = "SELECT";
  public static final String ADD = "ADD";
  public static final String DELETE = "DELETE";
  public static final String REMOVE = "REMOVE";
  /**
   * The keys from here through DUP_NAME_ERROR name the messages shown for a rejected group name;
   * the bundles hold only the text, not the checks themselves.
   */
  public static final String NAME_ERROR = "NAME_ERROR";
  public static final String NAME_SPACE_ERROR = "NAME_SPACE_ERROR";
  public static final String NAME_QUOTE_ERROR = "NAME_QUOTE_ERROR"; 
  public static final String NAME_LEAD_NUMBER_ERROR = "NAME_LEAD_NUMBER_ERROR";
  public static final String DUP_NAME_ERROR = "DUP_NAME_ERROR";
  public static final String GROUP_DELETE_ERROR = "GROUP_DELETE_ERROR";
  public static final String MANDATORY_GROUP_DELETE_ERROR = "MANDATORY_GROUP_DELETE_ERROR";
  public static final String GROUP_MODIFIED_MSG	= "GROUP_MODIFIED_MSG";
  public static final String ENTER_SEARCH_FILTER_MSG = "ENTER_SEARCH_FILTER_MSG";
  /**
   * Its text in each bundle carries a {0} placeholder for a row count, to be filled in with
   * MessageFormat rather than read as plain text.
   */
  public static final String NUM_SELECTED_TIP = "NUM_SELECTED_TIP";
  public static final String RSRC_CONS_GROUP_MGMT = "RSRC_CONS_GROUP_MGMT";
  /**
   * The four _TITLE keys give window titles, one per screen: select users, general, roles and
   * view.
   */
  public static final String RSRC_GROUP_SELECT_USERS_TITLE = "RSRC_GROUP_SELECT_USERS_TITLE";
  public static final String RSRC_GROUP_GENERAL_TITLE = "RSRC_GROUP_GENERAL_TITLE";
  public static final String RSRC_GROUP_ROLES_TITLE = "RSRC_GROUP_ROLES_TITLE";
  public static final String RSRC_GROUP_VIEW_TITLE = "RSRC_GROUP_VIEW_TITLE";
  public static final String RSRC_GROUP_ROLES_INSTR = "RSRC_GROUP_ROLES_INSTR";
  public static final String RSRC_GROUP_SCHED_POLICY_INSTR = "RSRC_GROUP_SCHED_POLICY_INSTR";
  /**
   * The last three keys label the scheduling policy choice and its two options.
   */
  public static final String SCHEDULING_POLICY = "SCHEDULING_POLICY";
  public static final String ROUND_ROBIN = "ROUND_ROBIN";
  public static final String RUN_TO_COMPLETION = "RUN_TO_COMPLETION";
}
