/*
 * Supplies the default English display strings for the resource group directive screens as a
 * java.util.ListResourceBundle, keyed by the constants of RsrcDirectiveMsgID.
 * ResourceBundle.getBundle finds this class by its base name. It uses it for locales with no
 * bundle of their own, and as the parent of the _de and _es bundles, so any key those tables lack
 * resolves here. The table is read through getContents, which ListResourceBundle calls once per
 * bundle instance to fill its lookup map.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly; RsrcDirectiveMsg_en subclasses it to inherit getContents
 * and therefore this same table.
 */
public class RsrcDirectiveMsg extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle on first lookup, not once per string; the superclass builds its
   * key-to-value map from the returned rows, and a later row with a repeated key replaces the
   * earlier one.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, value} pair; keys must be Strings and neither element may be null, or
   * loading the bundle fails with ClassCastException or NullPointerException. Labels name their
   * unit, such as minutes for connect time and seconds for the idle and active times, and the
   * translated tables repeat those units, so a change here should be matched there.
   */
  static final Object[][] contents =
  {
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_MGMT, "Resource Group Directive Management" },
    { RsrcDirectiveMsgID.GENERAL, "General" },
    { RsrcDirectiveMsgID.SESSION_LIMITS, "Session Limits" },
    { RsrcDirectiveMsgID.DIRECTIVE_NAME, "Group Directive Name" },
    { RsrcDirectiveMsgID.DIRECTIVE_PROMPT, "Group Directive" },
    { RsrcDirectiveMsgID.DESCRIPTION_PROMPT, "Description" },
    { RsrcDirectiveMsgID.GROUP_DIRECTIVE, "Group Directive" },
    { RsrcDirectiveMsgID.GROUP_MAX_SESSIONS_PROMPT, "Group Max Sessions" },
    { RsrcDirectiveMsgID.PARALLEL_DEGREE_LIMIT_PROMPT, "Parallel Degree Limit" },
    { RsrcDirectiveMsgID.SWITCH_TIME_PROMPT, "Switch Time" },
    { RsrcDirectiveMsgID.CONNECT_TIME_PROMPT, "Connect Time (min)" },
    { RsrcDirectiveMsgID.IDLE_TIME_IN_GROUP_PROMPT, "Idle Time in Group (sec)" },
    { RsrcDirectiveMsgID.IDLE_TIME_SWITCH_PROMPT, "Idle Time Switch" },
    { RsrcDirectiveMsgID.ACTIVE_TIME_IN_CALL_PROMPT, "Active Time in Call (sec)" },
    { RsrcDirectiveMsgID.ACTIVE_TIME_IN_GROUP_PROMPT, "Active Time in Group (sec)" },
    { RsrcDirectiveMsgID.GROUP_MEMORY_QUOTA_PROMPT, "Group Memory Quota" },
    { RsrcDirectiveMsgID.TARGET_UNDO_QUOTA_PROMPT, "Target Undo Quota" },
    { RsrcDirectiveMsgID.SWITCH_PROMPT, "Switch" },
    { RsrcDirectiveMsgID.END_CALL_SWITCH_PROMPT, "End Call Switch" },
    { RsrcDirectiveMsgID.USE_ACTIVE_TIME_ESTIMATE_PROMPT, "Use Active Time Estimate" },
    { RsrcDirectiveMsgID.IDLE_BLOCKER_TIME_PROMPT, "Idle Blocker Time (sec)" },
    { RsrcDirectiveMsgID.UNDO_QUOTA_PROMPT, "Undo Quota (%)" },
    { RsrcDirectiveMsgID.TEMP_QUOTA_PROMPT, "Temp Quota (%)" },
    { RsrcDirectiveMsgID.CPU_METHOD_PROMPT, "CPU Method" },
    { RsrcDirectiveMsgID.ACTIVE_SESS_POOL_MTH_PROMPT, "Active Session Pool Method" },
    { RsrcDirectiveMsgID.ACTIVE_SESSION_LIMIT_PROMPT, "Active Session Limit" },
    { RsrcDirectiveMsgID.PRIVATE_MEMORY_TARGET_PROMPT, "Private Memory Target (%)" },
    { RsrcDirectiveMsgID.GROUP_PRIVATE_MEMORY_TARGET_PROMPT, "Group Private Memory Target (%)" },
    { RsrcDirectiveMsgID.LENIENT_SESS_POOL_MTH, "ACTIVE_SESS_POOL_LENIENT" },
    { RsrcDirectiveMsgID.STRICT_SESS_POOL_MTH, "ACTIVE_SESS_POOL_STRICT" },
    { RsrcDirectiveMsgID.EMPHASIS, "EMPHASIS" },
    { RsrcDirectiveMsgID.PRIORITY, "PRIORITY" },
    { RsrcDirectiveMsgID.UNLIMITED, "UNLIMITED" },
    { RsrcDirectiveMsgID.TERMINATE, "TERMINATE" },
    { RsrcDirectiveMsgID.NULL, "NULL" },
    { RsrcDirectiveMsgID.SIXTY_SECS, "60 secs" },
    { RsrcDirectiveMsgID.HOME, "HOME" },
    { RsrcDirectiveMsgID.MIDTIER_HDR,  "Midtier" },
    { RsrcDirectiveMsgID.CLIENT_SERVER_HDR,  "Client-Server" },
    { RsrcDirectiveMsgID.MIDTIER_CLIENT_SERVER_HDR,  "Midtier and Client-Server" },
    { RsrcDirectiveMsgID.NAME_ERROR, "A group directive name must be specified." },
    { RsrcDirectiveMsgID.NAME_SPACE_ERROR, "The group directive name may not contain spaces." },
    { RsrcDirectiveMsgID.DUP_NAME_ERROR, "A group directive with this name already exists." },
    { RsrcDirectiveMsgID.DIRECTIVE_DELETE_ERROR, "A group directive that is owned by a plan cannot be deleted." },
    { RsrcDirectiveMsgID.DIRECTIVE_MODIFIED_MSG, "The resource group directive has been modified successfully." },
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_TITLE, "Oracle Enterprise Manager - Resource Group Directive" },
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_GENERAL_TITLE, "Oracle Enterprise Manager - Resource Group Directive General" },
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_SESSION_LIMITS_TITLE, "Oracle Enterprise Manager - Resource Group Directive Session Limits" },
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_VIEW_TITLE, "Oracle Enterprise Manager - Resource Group Directive View" },
  };
}
