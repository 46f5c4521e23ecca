/*
 * Provides the Korean-locale text for the capture-process pages as a standard Java resource
 * bundle. One static table pairs each uppercase key with its display string, and the inherited
 * ListResourceBundle machinery turns that table into lookups. Callers get the bundle through
 * ResourceBundle.getBundle, which picks this class for the ko locale by its name suffix, and then
 * ask it for strings by key. The only override, getContents, hands the table over once and the
 * superclass caches the result, so the order of entries matters only when a key repeats.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Under the ListResourceBundle contract, a lookup for a key not listed here passes to the parent
 * bundle, if getBundle linked one. If no bundle in the chain has the key, the lookup ends in
 * MissingResourceException. The _ko suffix in the class name is what makes a request for this base
 * name with a Korean locale resolve to this class. The class keeps no instance state, so the
 * single instance that getBundle caches can serve every caller.
 */
public class CaptureMsg_ko extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle calls this on the first
   * key lookup or key enumeration and copies every pair into its own map, so later edits to the
   * array are not seen by an instance that has already loaded. Each row must be a two-element pair
   * with a non-null String key and a non-null value. A null in either slot makes that first lookup
   * throw NullPointerException. Rows are read in order, so a key that appears twice keeps the
   * value from its later row.
   */
  public Object[][] getContents()
  {
    // Because the field is static, every instance of this bundle builds its lookup from the same
    // rows.
    return contents;
  }

  /**
   * Each row is {key, text}. Callers pass the key to getString, so renaming a key breaks every
   * caller that still uses the old name, while editing only the text changes just what users see.
   * The text is written as Unicode escapes, which javac translates before parsing, so the source
   * stays plain ASCII under any ASCII-compatible source encoding. Values containing {0}, such as
   * STARTED_CAPTURE, ENTER_POS_INT or NO_CHANGES_MADE, come back from getString with the
   * placeholder unfilled. The caller must substitute the name, for example with
   * java.text.MessageFormat, which treats single quotes specially. STATE appears twice with the
   * same escaped text, so either row gives the same lookup result.
   */
  static final Object[][] contents = {
                                    // Main Capture Page
                                    {"VIEW_DETAILS", "\uCEA1\uCC98 \uC138\uBD80 \uC815\uBCF4 \uBCF4\uAE30"},
                                    {"VIEW_DETAILS_INFO", "\uC774 \uD398\uC774\uC9C0\uC5D0\uC11C\uB294 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uC5D0 \uB300\uD55C \uB2E4\uC591\uD55C \uC815\uBCF4\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4."},
                                    {"GENERAL", "\uC77C\uBC18 \uC0AC\uD56D"},
                                    {"NAME", "\uC774\uB984"},
                                    {"QUEUE", "\uB300\uAE30\uC5F4"},
                                    {"QUEUE_SCHEMA", "\uB300\uAE30\uC5F4 \uC2A4\uD0A4\uB9C8"},
                                    {"STATUS", "\uC0C1\uD0DC"},
                                    {"ERROR_NO", "\uC624\uB958 \uBA54\uC2DC\uC9C0"},
                                    {"STATUS_CHANGE_TIME", "\uC0C1\uD0DC \uBCC0\uACBD \uC2DC\uAC04"},
                                    {"DATABASE", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4"},
                                    {"SRC_DB", "\uC18C\uC2A4 \uB370\uC774\uD130\uBCA0\uC774\uC2A4"},
                                    {"SRC_DB_ID", "\uC18C\uC2A4 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 ID"},
                                    {"CAPTURE_TYPE", "\uCEA1\uCC98 \uC720\uD615"},
                                    {"USE_DB_LINK", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB9C1\uD06C \uC0AC\uC6A9"},
                                    {"LOGFILE_ASSG", "\uB85C\uADF8 \uD30C\uC77C \uC9C0\uC815"},
                                    {"LOG_MINER_ID", "LogMiner ID"},
                                    {"RULES", "\uADDC\uCE59"},
                                    {"POSITIVE_RULE_SET", "\uC591\uC758 \uADDC\uCE59 \uC9D1\uD569"},
                                    {"POSITIVE_RULE_SET_OWNER", "\uC591\uC758 \uADDC\uCE59 \uC9D1\uD569 \uC18C\uC720\uC790"},
                                    {"NEGATIVE_RULE_SET", "\uC74C\uC758 \uADDC\uCE59 \uC9D1\uD569"},
                                    {"NEGATIVE_RULE_SET_OWNER", "\uC74C\uC758 \uADDC\uCE59 \uC9D1\uD569 \uC18C\uC720\uC790"},
                                    {"SCN", "SCN"},
                                    {"FIRST_SCN", "\uCCAB\uBC88\uC9F8 SCN"},
                                    {"START_SCN", "\uC2DC\uC791 SCN"},
                                    {"CAPTURED_SCN", "\uCEA1\uCC98\uB41C SCN"},
                                    {"APPLIED_SCN", "\uC801\uC6A9\uB41C SCN"},
                                    {"MAX_CHKPT_SCN", "\uCD5C\uB300 \uCCB4\uD06C\uD3EC\uC778\uD2B8 SCN"},
                                    {"REQ_CHKPT_SCN", "\uD544\uC218 \uCCB4\uD06C\uD3EC\uC778\uD2B8 SCN"},
                                    {"OBJECTS", "\uAC1D\uCCB4"},
                                    {"OBJECTS_INFO", "\uC774 \uD14C\uC774\uBE14\uC740 \uD574\uB2F9 \uD504\uB85C\uC138\uC2A4\uC5D0\uC11C \uCEA1\uCC98\uD55C \uBAA8\uB4E0 \uAC1D\uCCB4\uB97C \uB098\uC5F4\uD569\uB2C8\uB2E4."},
                                    {"RULE_SET", "\uADDC\uCE59 \uC9D1\uD569 \uC720\uD615"},
                                    {"CHANGE_TYPE", "\uC720\uD615 \uBCC0\uACBD"},
                                    {"RULE_NAME", "\uADDC\uCE59 \uC774\uB984"},
                                    {"RULE_TYPE", "\uADDC\uCE59 \uC720\uD615"},
                                    {"SAME_RULE_COND", "\uB3D9\uC77C \uADDC\uCE59 \uC870\uAC74"},
                                    {"ERROR", "\uC624\uB958"},
                                    {"GO", "\uC2E4\uD589"},
                                    {"PVE", "\uC591\uC758 \uADDC\uCE59 \uC720\uD615"},
                                    {"NVE", "\uC74C\uC758 \uADDC\uCE59 \uC720\uD615"},
                                    {"NO_DATA_FOUND", "\uB370\uC774\uD130\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
                                    {"TITLE", "\uCEA1\uCC98 \uD1B5\uACC4 \uBCF4\uAE30"},
                                    {"OK", "\uD655\uC778"},
                                    {"REFRESH", "\uC0C8\uB85C \uACE0\uCE68"},
                                    {"SESSION_STATISTICS", "\uC138\uC158 \uD1B5\uACC4"},
                                    {"Q_AND_MSG_STATS", "\uB300\uAE30\uC5F4 \uBC0F \uBA54\uC2DC\uC9C0 \uD1B5\uACC4"},
                                    {"Q_STATS", "\uB300\uAE30\uC5F4 \uD1B5\uACC4"},
                                    {"MSG_STATS", "\uBA54\uC2DC\uC9C0 \uD1B5\uACC4"},
                                    {"CAPTURE_STATS", "\uCEA1\uCC98 \uD1B5\uACC4"},
                                    {"STATE", "\uC0C1\uD0DC"},
                                    {"CAPTURE_TIME", "\uCEA1\uCC98 \uC2DC\uAC04"},
                                    {"TOTAL_MSGS_CAP", "\uCEA1\uCC98\uB41C \uCD1D \uBA54\uC2DC\uC9C0"},
                                    {"CAP_MSG_NO", "\uCEA1\uCC98\uB41C \uBA54\uC2DC\uC9C0 \uC218"},
                                    {"CAP_MSG_CREATE_TIME", "\uCEA1\uCC98 \uBA54\uC2DC\uC9C0 \uC0DD\uC131 \uC2DC\uAC04"},
                                    {"AVAIL_MSG_NO", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uBA54\uC2DC\uC9C0 \uC218"},
                                    {"AVAIL_MSG_CREATE_TIME", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uBA54\uC2DC\uC9C0 \uC0DD\uC131 \uC2DC\uAC04"},
                                    {"ENQ_TIME", "\uB300\uAE30\uC5F4\uC5D0 \uB123\uAE30 \uC2DC\uAC04"},
                                    {"TOTAL_MSGS_ENQD", "\uB300\uAE30\uC5F4\uC5D0 \uB123\uC740 \uCD1D \uBA54\uC2DC\uC9C0"},
                                    {"ENQD_MSG_NO", "\uB300\uAE30\uC5F4\uC5D0 \uB123\uC740 \uBA54\uC2DC\uC9C0 \uC218"},
                                    {"ENQD_MSG_CREATE_TIME", "\uB300\uAE30\uC5F4\uC5D0 \uB123\uC740 \uBA54\uC2DC\uC9C0 \uC0DD\uC131 \uC2DC\uAC04"},
                                    {"STARTUP_TIME", "\uC2DC\uC791 \uC2DC\uAC04"},
                                    {"ELAPSED_CAP_TIME", "\uCEA1\uCC98 \uACBD\uACFC \uC2DC\uAC04(\uBC00\uB9AC\uCD08)"},
                                    {"ELAPSED_RULE_TIME", "\uADDC\uCE59 \uACBD\uACFC \uC2DC\uAC04(\uBC00\uB9AC\uCD08)"},
                                    {"ELAPSED_LCR_TIME", "LCR \uACBD\uACFC \uC2DC\uAC04(\uBC00\uB9AC\uCD08)"},
                                    {"SESSION_ID", "\uC138\uC158 ID"},
                                    {"SERIAL_NO", "\uC77C\uB828 \uBC88\uD638"},
                                    {"CAPTURE_PROCESS_NO", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \uBC88\uD638"},
                                    {"NO_MSGS", "\uB300\uAE30\uC5F4\uC5D0 \uB123\uC740 \uBA54\uC2DC\uC9C0 \uC218"},
                                    {"NO_SPILLED_MSGS", "\uB118\uCE5C \uBA54\uC2DC\uC9C0 \uC218"},
                                    {"NO_UNSPILLED_MSGS", "\uB118\uCE58\uC9C0 \uC54A\uC740 \uBA54\uC2DC\uC9C0 \uC218"},
                                    {"NO_MSGS_RECD", "\uC218\uC2E0\uB41C \uBA54\uC2DC\uC9C0 \uC218"},
                                    {"NO_MSGS_ENQD", "\uB300\uAE30\uC5F4\uC5D0 \uB123\uC740 \uBA54\uC2DC\uC9C0 \uC218"},
                                    {"TIME", "\uC2DC\uAC04"},
                                    {"STREAMS_MSG", "Streams"},
                                    {"MS", "\u0020\u0028\uBC00\uB9AC\uCD08\u0029"},
                                    {"NOMSGS", "\uBA54\uC2DC\uC9C0 \uC218"},
                                    
                                    // Edit
                                    {"EDIT_CAPTURE_PARAMS", "\uCEA1\uCC98 \uD3B8\uC9D1"},
                                    {"RESTORE_DEFAULTS", "\uAE30\uBCF8\uAC12 \uBCF5\uC6D0"},
                                    {"CANCEL", "\uCDE8\uC18C"},
                                    
                                    // Startup section
                                    {"MAX_PARALLEL_SERVERS", "\uCD5C\uB300 \uBCD1\uB82C \uC11C\uBC84"},
                                    {"MAX_PARALLEL_SERVERS_INFO", "\uBCC0\uACBD\uD560 \uACBD\uC6B0 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uC7AC\uC2DC\uC791\uB429\uB2C8\uB2E4."},
                                    {"SHOW_ADV_PARAMS", "\uACE0\uAE09 \uB9E4\uAC1C\uBCC0\uC218 \uD45C\uC2DC"},
                                    
                                    // Limits
                                    {"LIMITS", "\uC81C\uD55C"},
                                    {"LIMITS_INFO", "\uC81C\uD55C\uC744 \uC9C0\uC815\uD558\uBA74 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uC9C0\uC815\uB41C \uC81C\uD55C\uC5D0 \uB3C4\uB2EC\uD560 \uACBD\uC6B0 \uC7AC\uC2DC\uC791\uB429\uB2C8\uB2E4."},
                                    {"MSG_LIMIT", "\uBA54\uC2DC\uC9C0 \uC81C\uD55C"},
                                    {"UNLIMITED", "\uBB34\uC81C\uD55C"},
                                    {"MSG_COUNT", "\uBA54\uC2DC\uC9C0 \uC218"},
                                    {"TIME_LIMIT", "\uC2DC\uAC04 \uC81C\uD55C"},
                                    {"TIME_INTERVAL", "\uC2DC\uAC04 \uAC04\uACA9"},
                                    {"WHEN_MSG_LIMIT", "\uBA54\uC2DC\uC9C0 \uC81C\uD55C \uB610\uB294 \uC2DC\uAC04 \uC81C\uD55C\uC5D0 \uB3C4\uB2EC\uD560 \uACBD\uC6B0"},
                                    {"RESTART", "\uD504\uB85C\uC138\uC2A4 \uC7AC\uC2DC\uC791"},
                                    {"DISABLE", "\uD504\uB85C\uC138\uC2A4 \uBE44\uD65C\uC131\uD654"},
                                    
                                    // Others
                                    {"MAX_SCN", "\uCD5C\uB300 SCN"},
                                    {"MAX_SCN_INFO", "\uC774 \uAC12\uBCF4\uB2E4 \uD06C\uAC70\uB098 \uAC19\uC740 SCN\uC774 \uBC1C\uACAC\uB418\uBA74 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uBE44\uD65C\uC131\uD654\uB429\uB2C8\uB2E4."},
                                    {"OTHERS", "\uAE30\uD0C0"},
                                    {"WRITE_PROCESS", "\uACBD\uBCF4 \uB85C\uADF8\uC5D0 \uD504\uB85C\uC138\uC2A4 \uC885\uB8CC \uC774\uC720 \uAE30\uB85D"},
                                    {"TRACE_LEVEL", "\uCD94\uC801 \uB808\uBCA8"},
                                    {"TRACE_LEVEL_INFO", "\uC77C\uBC18\uC801\uC73C\uB85C Oracle \uC9C0\uC6D0 \uC13C\uD130\uC758 \uC9C0\uC2DC\uC5D0 \uB530\uB77C \uBCC0\uACBD\uB429\uB2C8\uB2E4."},
                                    
                                    // Main - Streams Services
                                    {"STRM_MSG", "Streams"},
                                    {"CAPTURE", "\uCEA1\uCC98"},
                                    {"PROPAGATE", "\uC804\uB2EC"},
                                    {"APPLY", "\uC801\uC6A9"},
                                    {"MSGNG", "\uBA54\uC2DC\uC9C0"},
                                    
                                    {"CAPTURE_INFO", "\uB2E4\uC74C \uD14C\uC774\uBE14\uC740 \uC774 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC758 \uBAA8\uB4E0 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uB97C \uB098\uC5F4\uD569\uB2C8\uB2E4."},
                                    {"VIEW", "\uBCF4\uAE30"},
                                    {"EDIT", "\uD3B8\uC9D1"},
                                    {"DELETE", "\uC0AD\uC81C"},
                                    {"STATISTICS", "\uD1B5\uACC4"},
                                    {"START", "\uC2DC\uC791"},
                                    {"STOP", "\uC815\uC9C0"},
                                    {"SELECT", "\uC120\uD0DD"},
                                    {"STATE", "\uC0C1\uD0DC"},
                                    {"MOST_RECENT_ERROR", "\uC624\uB958"},
                                    {"RELATED_LINKS", "\uAD00\uB828 \uB9C1\uD06C"},
                                    {"STREAMS_REPL_SETUP_WIZ", "Streams \uAE00\uB85C\uBC8C, \uC2A4\uD0A4\uB9C8, \uD14C\uC774\uBE14 \uBC0F \uBD80\uBD84 \uC9D1\uD569 \uBCF5\uC81C \uB9C8\uBC95\uC0AC"},
                                    {"STREAMS_TBLSPC_REPL_SETUP_WIZ", "Streams \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uBCF5\uC81C \uB9C8\uBC95\uC0AC"},
                                    {"REM_STRM_CONF", "Streams \uAD6C\uC131 \uC81C\uAC70"},
                                    {"CAPTURE_MAIN_TABLE_DESC", "\uC774 \uD14C\uC774\uBE14\uC740 \uC774 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0\uC11C \uC2E4\uD589 \uC911\uC778 \uBAA8\uB4E0 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uB97C \uD3EC\uD568\uD569\uB2C8\uB2E4."},
                                    
                                    // Pop Ups
                                    {"CONFIRMATION", "\uD655\uC778"},
                                    {"NO", "\uC544\uB2C8\uC624"},
                                    {"YES", "\uC608"},
                                    
                                    // First SCN Advanced Popup
                                    {"FIRSTSCN_INFO", "\uCCAB\uBC88\uC9F8 SCN\uC740 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uBCC0\uACBD \uC0AC\uD56D\uC744 \uCEA1\uCC98\uD560 \uC218 \uC788\uB294 \uB9AC\uB450 \uB85C\uADF8\uC758 \uCD5C\uD558\uC704 SCN\uC785\uB2C8\uB2E4. FirstSCN\uC758 \uAC12\uC740 \uD604\uC7AC FirstSCN \uAC12\uBCF4\uB2E4\uB294 \uD06C\uACE0 \uD544\uC218 \uCCB4\uD06C\uD3EC\uC778\uD2B8 SCN \uBC0F \uC801\uC6A9\uB41C SCN\uC758 \uAC12\uBCF4\uB2E4\uB294 \uC791\uC544\uC57C \uD569\uB2C8\uB2E4."},
                                    {"CUR_FIRSTSCN", "\uD604\uC7AC \uCCAB\uBC88\uC9F8 SCN"},
                                    {"NEW_FIRSTSCN", "\uC0C8 \uCCAB\uBC88\uC9F8 SCN"},
                                    {"START_FIRST_SCN", "\uC2DC\uC791 \uBC0F \uCCAB\uBC88\uC9F8 SCN"},
                                    {"CHANGE_INFO", "\uCCAB\uBC88\uC9F8 SCN\uC744 \uC7AC\uC124\uC815\uD558\uBA74 \uC218\uC815\uB41C \uAC12 \uC774\uC804\uC758 \uBCC0\uACBD \uC0AC\uD56D\uC744 \uCEA1\uCC98\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
                                    {"ERROR_LS_FIRSCN", "\uCCAB\uBC88\uC9F8 SCN\uC758 \uC0C8\uB85C\uC6B4 \uAC12\uC740 \uD56D\uC0C1 \uCCAB\uBC88\uC9F8 SCN\uC758 \uD604\uC7AC \uAC12\uBCF4\uB2E4 \uD070 \uAC83\uC774 \uC88B\uC2B5\uB2C8\uB2E4."},
                                    {"ERROR_GT_RQDSCN", "\uC7AC\uC2DC\uC791\uB418\uBA74 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uD544\uC218 \uCCB4\uD06C\uD3EC\uC778\uD2B8 SCN\uBD80\uD130 \uB9AC\uB450 \uB85C\uADF8\uB97C \uAC80\uC0AC\uD569\uB2C8\uB2E4. \uCCAB\uBC88\uC9F8 SCN \uAC12\uC740 \uC774 \uAC12\uBCF4\uB2E4 \uC791\uAC70\uB098 \uAC19\uC544\uC57C \uD569\uB2C8\uB2E4. \uCCAB\uBC88\uC9F8 SCN \uAC12\uC744 \uD544\uC218 \uCCB4\uD06C\uD3EC\uC778\uD2B8 SCN\uBCF4\uB2E4 \uD06C\uAC8C \uC124\uC815\uD558\uB824\uBA74 Streams \uB370\uC774\uD130 \uB515\uC154\uB108\uB9AC\uB97C \uC7AC\uC791\uC131\uD574\uC57C \uD558\uBA70, \uC774 \uACBD\uC6B0 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uB290\uB824\uC9C8 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},
                                    {"ERROR_GT_APPSCN", "\uCCAB\uBC88\uC9F8 SCN\uC758 \uC0C8\uB85C\uC6B4 \uAC12\uC740 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uC5D0 \uB300\uD574 \uD604\uC7AC \uC801\uC6A9\uB41C SCN\uBCF4\uB2E4 \uC791\uAC70\uB098 \uAC19\uC740 \uAC83\uC774 \uC88B\uC2B5\uB2C8\uB2E4."},
                                    
                                    // When start or stop button is clicked
                                    {"START_CAPTURE_WARN", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uB97C \uC2DC\uC791\uD558\uACA0\uC2B5\uB2C8\uAE4C\u003F"},
                                    {"STOP_CAPTURE_WARN", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uB97C \uC815\uC9C0\uD558\uACA0\uC2B5\uB2C8\uAE4C\u003F"},
                                    {"DELETE_CAPTURE_WARN", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uB97C \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C\u003F"},
                                    {"ALREADY_RUNNING", "\uC2DC\uC791\uD558\uB824\uB294 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uC774\uBBF8 \uC2E4\uD589\uB418\uACE0 \uC788\uC2B5\uB2C8\uB2E4."},
                                    {"ALREADY_NOT_RUNNING", "\uC815\uC9C0\uD558\uB824\uB294 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uC774\uBBF8 \uC815\uC9C0\uB41C \uC0C1\uD0DC\uC785\uB2C8\uB2E4."},
                                    {"STATS_INFO", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \uD1B5\uACC4\uB97C \uBCF4\uB824\uBA74 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uC2E4\uD589\uB418\uACE0 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4. \uD604\uC7AC \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uAC00 \uC815\uC9C0\uB41C \uC0C1\uD0DC\uC785\uB2C8\uB2E4. \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uB294 \uCEA1\uCC98 \uAE30\uBCF8 \uD398\uC774\uC9C0\uC5D0\uC11C \uC2DC\uC791\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},
                                    
                                    // Refresh
                                    {"TIMESTAMP", "\uB9C8\uC9C0\uB9C9 \uC0C8\uB85C \uACE0\uCE68"},
                                    {"VIEW_DATA", "\uB370\uC774\uD130 \uBCF4\uAE30"},
                                    {"MANUALLY", "\uC218\uB3D9"},
                                    {"AUTOMATIC", "\uC790\uB3D9(60\uCD08\uB9C8\uB2E4)"},
                                    {"UPDATE_MSG", "\uBA54\uC2DC\uC9C0 \uAC31\uC2E0"},
                                    
                                    // Success msg
                                    {"STARTED_CAPTURE", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \"{0}\"\uC774\u0028\uAC00\u0029 \uC131\uACF5\uC801\uC73C\uB85C \uC2DC\uC791\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
                                    {"STOPPED_CAPTURE", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \"{0}\"\uC774\u0028\uAC00\u0029 \uC131\uACF5\uC801\uC73C\uB85C \uC815\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
                                    {"DELETED_CAPTURE", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \"{0}\"\uC774\u0028\uAC00\u0029 \uC131\uACF5\uC801\uC73C\uB85C \uC0AD\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
                                    {"EDITED_CAPTURE", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \"{0}\"\uC5D0 \uB300\uD55C \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC218\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
                                    
                                    // Failure msg - Alert
                                    {"EFCP", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \uC624\uB958"},
                                    
                                    // Page success
                                    {"RESTORED_DEFAULTS", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \"{0}\"\uC5D0 \uB300\uD55C \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uAE30\uBCF8\uAC12\uC73C\uB85C \uBCF5\uC6D0\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
                                    
                                    // msg table
                                    {"VALUE", "\uAC12"},
                                    {"PARAMETERS", "\uB9E4\uAC1C\uBCC0\uC218"},
                                    {"SETBYUSER", "\uC0AC\uC6A9\uC790\uAC00 \uC124\uC815"},
                                    {"ENTER_POS_INT", "\"{0}\"\uC5D0 \uB300\uD574 \uC591\uC758 \uC815\uC218 \uAC12\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624."},
                                    {"POSINT_OR_INFINITE", "\"{0}\"\uC5D0 \uB300\uD574 \uD5C8\uC6A9 \uAC00\uB2A5\uD55C \uAC12\uC740 \uC591\uC758 \uC815\uC218 \uB610\uB294 \"INFINITE\"\uC785\uB2C8\uB2E4."},
                                    {"POSINT_OR_0_INFINITE", "\"{0}\"\uC5D0 \uB300\uD574 \uD5C8\uC6A9 \uAC00\uB2A5\uD55C \uAC12\uC740 0, \uC591\uC758 \uC815\uC218 \uB610\uB294 \"INFINITE\"\uC785\uB2C8\uB2E4."},
                                    {"Y_OR_N", "\"{0}\"\uC5D0 \uB300\uD574 \uD5C8\uC6A9 \uAC00\uB2A5\uD55C \uAC12\uC740 \"Y\" \uB610\uB294 \"N\"\uC785\uB2C8\uB2E4."},
                                    {"PARALLEL_MAX_SERVER_ERROR", "\"PARALLELISM\"\uC758 \uAC12\uC740 PROCESSES \uBC0F PARALLEL_MAX_SERVERS \uCD08\uAE30\uD654 \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uC885\uC18D\uB429\uB2C8\uB2E4. \uD604\uC7AC \uC124\uC815\uC5D0 \uB530\uB77C \uC774 \uAC12\uC740 \"{0}\"\uBCF4\uB2E4 \uC791\uC740 \uAC83\uC774 \uC88B\uC2B5\uB2C8\uB2E4."},
                                    {"ERROR_GETTING_PARALLEL_VALUES", "\uCD5C\uB300 \uBCD1\uB82C \uC11C\uBC84\uC5D0 \uB300\uD55C \uAC12\uC744 \uAC00\uC838\uC624\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                                    {"PARAMS_TABLE_DESC", "\uC774 \uD14C\uC774\uBE14\uC740 \uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4\uC758 \uB9E4\uAC1C\uBCC0\uC218\uB97C \uB098\uC5F4\uD569\uB2C8\uB2E4."},
                                    {"PARAMS_TABLE_SUMM", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \uB9E4\uAC1C\uBCC0\uC218"},

                                    // No changes made
                                    {"NO_CHANGES_MADE", "\uCEA1\uCC98 \uD504\uB85C\uC138\uC2A4 \"{0}\"\uC5D0 \uB300\uD55C \uBCC0\uACBD \uC0AC\uD56D\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."}                                    
  };
  
}
