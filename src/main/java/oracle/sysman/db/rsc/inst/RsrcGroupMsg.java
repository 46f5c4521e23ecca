/*
 * Holds the base English messages for the resource consumer group screens.
 * ResourceBundle.getBundle returns this bundle when no closer locale bundle matches, and it serves
 * as the fallback parent of the locale bundles. The keys are the strings named in RsrcGroupMsgID,
 * and ListResourceBundle turns the table from getContents into its lookup map on first use. As a
 * result, getString with one of those keys yields the English text.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 <p>This class is a resource bundle containing NLS-enabled
    messages for the resource group management feature of
    the database manageability classes. The keys are in uppercase.
 */
public class RsrcGroupMsg extends ListResourceBundle
{
  /**
   * Returns the static table itself; every row must have a non-null key and value, or
   * ListResourceBundle throws NullPointerException while loading it.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The same 42 keys appear in this order in RsrcGroupMsg_de and RsrcGroupMsg_es, so a key added
   * here needs a matching row there or those locales fall back to this English text.
   * NUM_SELECTED_TIP is a MessageFormat pattern: formatting it with 3 yields You have selected 3
   * rows from previously viewed records.
   */
  static final Object[][] contents = 
  {
    {"GENERAL",                      "General"},
    {"ROLES",		             "Roles"},
    {"ROLES_PROMPT",		     "Roles"},
    {"CONSUMER_GROUP",	             "Consumer Group"},
    {"CONSUMER_GROUP_NAME",	     "Consumer Group Name"},
    {"CONSUMER_GROUP_PROMPT",	     "Consumer Group"},
    {"DESCRIPTION_PROMPT",	     "Description"},
    {"USER",			     "User"},
    {"ADMIN_OPTION",		     "Admin Option"},
    {"INITIAL_GROUP",	     	     "Initial Group"},
    {"CURR_INITIAL_GROUP",	     "Current Initial Group"},
    {"CURR_INIT_CONS_GROUP",	     "Current Initial Consumer Group"},
    {"AVAILABLE_ROLES",	             "Available Roles"},
    {"SELECTED_ROLES",	             "Selected Roles"},
    {"AVAILABLE_USERS",	     	     "Available Users"},
    {"SELECTED_USERS",	             "Selected Users"},
    {"USERS",		             "Users"},
    {"SELECT_USERS_HDR",             "Select Users"},
    {"SELECT",		             "Select"},
    {"ADD",			     "Add"},
    {"DELETE",			     "Delete"},
    {"REMOVE",			     "Remove"},
    {"NAME_ERROR",		     "A group name must be specified."},
    {"NAME_SPACE_ERROR",	     "The group name may not contain spaces."}, 
    {"NAME_QUOTE_ERROR",	     "The group name may not single quotes."}, 
    {"NAME_LEAD_NUMBER_ERROR",	     "The group name may not start with a number."}, 
    {"DUP_NAME_ERROR",		     "A group with this name already exists."},
    {"GROUP_DELETE_ERROR",	     "A group that is owned by a plan cannot be deleted."},
    {"MANDATORY_GROUP_DELETE_ERROR", "A mandatory group cannot be deleted."},
    {"GROUP_MODIFIED_MSG",	     "The resource group has been modified successfully."},
    {"ENTER_SEARCH_FILTER_MSG",	     "Enter search criteria to filter the data that is displayed in the table."},
    {"NUM_SELECTED_TIP",	     "You have selected {0} rows from previously viewed records."},
    {"RSRC_CONS_GROUP_MGMT",	     "Resource Consumer Group Management"},
    {"RSRC_GROUP_SELECT_USERS_TITLE","Oracle Enterprise Manager - Resource Consumer Group Select Users"},
    {"RSRC_GROUP_GENERAL_TITLE",     "Oracle Enterprise Manager - Resource Consumer Group General"},
    {"RSRC_GROUP_ROLES_TITLE",	     "Oracle Enterprise Manager - Resource Consumer Group Roles"},
    {"RSRC_GROUP_VIEW_TITLE",	     "Oracle Enterprise Manager - Resource Consumer Group View"},
    {"RSRC_GROUP_ROLES_INSTR",       "Grant the selected roles the privilege to run sessions in this consumer group."},
    {"RSRC_GROUP_SCHED_POLICY_INSTR","Select a scheduling policy to specify how CPU is distributed amongst the sessions in the consumer group."},
    {"SCHEDULING_POLICY",	     "Scheduling Policy"},
    {"ROUND_ROBIN",		     "Round Robin"},
    {"RUN_TO_COMPLETION",	     "Run to Completion"}
  }; 
}
