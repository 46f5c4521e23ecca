/*
 * Supplies Korean display strings for the Streams propagation screens as a fixed key-to-text table
 * that the standard ResourceBundle lookup reads. When ResourceBundle.getBundle is asked for a
 * Korean locale, it finds this class by its _ko suffix and builds it through the public
 * no-argument constructor. The bundle then calls getContents once, when it first needs a key, to
 * fill its own key map. After that, getString or getObject on the bundle answers from that map,
 * and this class never changes the table. Keys are the upper-case identifiers that callers pass
 * in; values are the translated texts.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
* Translatable strings for the Oracle Streams Propagate 
* package
 */
public class PropagateMsg_ko extends ListResourceBundle
{

  /**
   * The body is empty, but the class must keep a public constructor that takes no arguments,
   * because ResourceBundle.getBundle creates bundle classes reflectively through exactly that
   * form. Declaring only constructors with parameters would stop the Korean lookup from loading
   * this class. All data lives in the static table, so each instance needs no setup of its own.
   */
  public PropagateMsg_ko()
  { 
  }
  
  /**
   * ListResourceBundle calls this lazily on the first key lookup, not at construction, and copies
   * every pair into a hash map that all later lookups on the same instance use. A null key or a
   * null value in any row makes that first load throw a NullPointerException, so every row needs
   * both a key and a text. A key missing from the table is not an error at load time; it only
   * surfaces when that key is asked for.
   */
  public Object[][] getContents()
  {
  // Returns the single static array itself, so every instance of this bundle reads one shared
  // table. When a requested key is absent from it, getString on this bundle looks in any parent
  // bundle and otherwise throws MissingResourceException.
  return contents;
  }
  
  /**
   * Each row is a two-element pair, with the key first and the text second, and row order does not
   * change which text a key returns. Non-ASCII text is written as Unicode escapes (a backslash,
   * the letter u and four hex digits), which the compiler turns into characters before parsing, so
   * the source stays ASCII and upper- and lower-case hex digits mean the same. START_TIME is
   * listed twice with identical text; when the pairs are copied into the map the later row
   * replaces the earlier one, so lookups return the same string either way. The SCHEDULE_UPDATED
   * and SUCC_DROPPED texts hold a {0} slot inside escaped double quotes:
   * java.text.MessageFormat.format(text, "P1") would put P1 between those quotes and leave the
   * rest unchanged.
   */
  static final Object[][] contents =
  {
      {"WAITING",          "WAITING \uc0c1\ud0dc \uc218"},
      {"READY",            "READY \uc0c1\ud0dc \uc218"},
      {"EXPIRED",          "EXPIRED \uc0c1\ud0dc \uc218"},
      {"TOTAL_WAIT_TIME",  "\ucd1d \ub300\uae30 \uc2dc\uac04(\ucd08)"},

      {"AVG_WAIT_TIME",      "\uD3C9\uADE0 \uB300\uAE30 \uC2DC\uAC04(\uCD08)"},
      {"BUF_Q_MESG_COUNT",   "\uD604\uC7AC \uBC84\uD37C\uB41C \uB300\uAE30\uC5F4\uC5D0 \uC788\uB294 \uCD1D \uBA54\uC2DC\uC9C0 \uC218"},
      {"BUF_Q_SPL_MESG",     "\uBC84\uD37C\uB41C \uB300\uAE30\uC5F4\uC5D0\uC11C \uB514\uC2A4\uD06C\uB85C \uB118\uCE5C \uD604\uC7AC \uC624\uBC84\uD50C\uB85C\uC6B0 \uBA54\uC2DC\uC9C0 \uC218"},
      {"TOTAL_NUM_OF_MSG_PROPAGATED",  "\uC804\uB2EC\uB41C \uCD1D \uBA54\uC2DC\uC9C0 \uC218"},
      {"TOTAL_NUM_OF_BYTE_PROPAGATED",  "\uC804\uB2EC\uB41C \uCD1D \uBC14\uC774\uD2B8 \uC218"},
      {"TOTAL_NUM_OF_KBYTE_PROPAGATED", "\uC804\uB2EC\uB41C \uCD1D KB \uC218"},
      {"TOTAL_PROP_TIME",              "\uCD1D \uC804\uB2EC \uC2DC\uAC04(\uCD08)"},
      {"MAX_MESG_IN_PROP_WINDOW",      "\uC804\uB2EC \uAE30\uAC04\uC758 \uCD5C\uB300 \uBA54\uC2DC\uC9C0 \uC218"},
      {"AVG_MESG_IN_PROP_WINDOW",      "\uC804\uB2EC \uAE30\uAC04\uC758 \uD3C9\uADE0 \uBA54\uC2DC\uC9C0 \uC218"},
      {"MAX_BYTE_IN_PROP_WINDOW",      "\uC804\uB2EC \uAE30\uAC04\uC758 \uCD5C\uB300 \uBC14\uC774\uD2B8 \uC218"},
      {"AVG_BYTE_IN_PROP_WINDOW",      "\uC804\uB2EC \uAE30\uAC04\uC758 \uD3C9\uADE0 \uBC14\uC774\uD2B8 \uC218"},
      {"AVG_TIME_FOR_SINGLE_MSG",      "\uB2E8\uC77C \uBA54\uC2DC\uC9C0 \uD3C9\uADE0 \uC804\uB2EC \uC2DC\uAC04(\uCD08)"},
      {"NUM_OF_FAILURES",              "\uD604\uC7AC \uC804\uB2EC \uC2E4\uD328 \uC218"},
      {"LAST_ERROR_OCCURED_TIME",      "\uB9C8\uC9C0\uB9C9 \uC624\uB958 \uBC1C\uC0DD \uC2DC\uAC04"},
      {"START_TIME",        "\uC2DC\uC791 \uC2DC\uAC04"},
      {"PROCESS_NAME",      "\uD504\uB85C\uC138\uC2A4 \uC774\uB984"},
      {"START_TIME",        "\uC2DC\uC791 \uC2DC\uAC04"},
      {"SESSION_ID",        "\uC138\uC158 ID"},
      {"CLUSTER_DB",        "\uD074\uB7EC\uC2A4\uD130 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4"},
      {"VIEW_PROP_STATS",   "\uC804\uB2EC \uD1B5\uACC4 \uBCF4\uAE30"},

      {"QUEUE",             "\uB300\uAE30\uC5F4"},
      {"PROPAGATION",       "\uC804\uB2EC"},
      {"GENERAL",           "\uC77C\uBC18 \uC0AC\uD56D"},
      {"FAILURES",          "\uC2E4\uD328"},

      {"MESG_STATS",        "\uBA54\uC2DC\uC9C0 \uD1B5\uACC4"},
      {"PROP_STATS",        "\uC804\uB2EC \uD1B5\uACC4"},
      {"BUFQ_STATS",        "\uBC84\uD37C\uB41C \uB300\uAE30\uC5F4 \uD1B5\uACC4"},
      {"REFRESH",           "\uC0C8\uB85C \uACE0\uCE68"},
      {"READ",              "READY \uC0C1\uD0DC"},
      {"WAIT",              "WAITING \uC0C1\uD0DC"},
      {"EXPD",              "EXPIRED \uC0C1\uD0DC"},
      {"BQMC",              "\uCD1D \uBA54\uC2DC\uC9C0"},
      {"BQSM",              "\uB118\uCE5C \uBA54\uC2DC\uC9C0"},
      {"NOMSGS",              "\uBA54\uC2DC\uC9C0 \uC218"},
      {"BUFF_Q",                "\uBC84\uD37C\uB41C \uB300\uAE30\uC5F4"},
      {"PERS_Q",                "\uC9C0\uC18D \uB300\uAE30\uC5F4"},

      {"CHART_INFO",  "\uC900\uBE44, \uB300\uAE30 \uC911 \uBC0F \uB9CC\uAE30\uB428 \uC0C1\uD0DC\uC758 \uBA54\uC2DC\uC9C0 \uC218\uB97C \uD45C\uC2DC\uD558\uB294 \uC2DC\uACC4\uC5F4 \uCC28\uD2B8\uC785\uB2C8\uB2E4."},
      {"STRM_MSG",  "Streams"},
      {"CAPTURE",  "\uCEA1\uCC98"},
      {"PROPAGATE",  "\uC804\uB2EC"},
      {"APPLY",  "\uC801\uC6A9"},
      {"MSGNG",  "\uBA54\uC2DC\uC9C0"},
      {"PROPAGATE_INFO",  "\uC774 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC758 \uBAA8\uB4E0 \uC804\uB2EC\uC744 \uB098\uC5F4\uD558\uB294 \uD14C\uC774\uBE14\uC785\uB2C8\uB2E4."},
      {"VIEW",  "\uBCF4\uAE30"},
      {"DELETE",  "\uC0AD\uC81C"},
      {"STATISTICS",  "\uD1B5\uACC4"},
      {"NAME",  "\uC774\uB984"},
      {"DATABASE",  "\uB370\uC774\uD130\uBCA0\uC774\uC2A4"},
      {"PVRULESET",  "\uC591\uC758 \uADDC\uCE59 \uC9D1\uD569"},
      {"NVRULESET",  "\uC74C\uC758 \uADDC\uCE59 \uC9D1\uD569"},
      {"SOURCEQ", "\uC18C\uC2A4 \uB300\uAE30\uC5F4"},
      {"DEST_DB_LINK", "\uB300\uC0C1 DB \uB9C1\uD06C"},
      {"STATUS", "\uC0C1\uD0DC"},
      {"STATE",  "\uC0C1\uD0DC"},
      {"NO_FAIL",  "\uC2DC\uC791 \uC774\uD6C4 \uC2E4\uD328"},
      {"MOST_RECENT_ERROR",  "\uC624\uB958"},
      {"RELATED_LINKS",  "\uAD00\uB828 \uB9C1\uD06C"},
      {"STREAMS_REPL_SETUP_WIZ",  "Streams \uAE00\uB85C\uBC8C, \uC2A4\uD0A4\uB9C8, \uD14C\uC774\uBE14 \uBC0F \uBD80\uBD84 \uC9D1\uD569 \uBCF5\uC81C \uB9C8\uBC95\uC0AC"},
      {"STREAMS_TBLSPC_REPL_SETUP_WIZ",  "Streams \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4 \uBCF5\uC81C \uB9C8\uBC95\uC0AC"},
      {"REM_STRM_CONF",  "Streams \uAD6C\uC131 \uC81C\uAC70"},
      {"SELECT_ONE_PROP",  "\uD558\uB098\uC758 \uC804\uB2EC \uC120\uD0DD"},
      {"ERROR", "\uC624\uB958"},
      {"ERROR_INFO", "\uC774 \uD398\uC774\uC9C0\uC5D0\uB294 \uCD5C\uADFC \uC624\uB958\uAC00 \uB0A0\uC9DC \uBC0F \uC2DC\uAC04\uACFC \uD568\uAED8 \uD45C\uC2DC\uB429\uB2C8\uB2E4."},
      {"ERROR_DATE", "\uC624\uB958 \uB0A0\uC9DC"},
      {"ERROR_TIME", "\uC2DC\uAC04"},
      {"ERROR_MSG", "\uC624\uB958 \uBA54\uC2DC\uC9C0"},
      {"OK", "\uD655\uC778"},
      {"TITLE", "\uC0C1\uD0DC"},
      {"CURRENT_STATUS", "\uD604\uC7AC \uC0C1\uD0DC"},
      {"ENABLED", "\uD65C\uC131\uD654\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
      {"DISABLED", "\uBE44\uD65C\uC131\uD654\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
      {"IMMEDIATELY", "\uC989\uC2DC"},
      {"LATER", "\uB098\uC911\uC5D0"},
      {"DATE", "\uB0A0\uC9DC"},
      {"EXAMPLE", "(\uC608: 02/16/2004)"},
      {"TIME", "\uC2DC\uAC04"},
      {"AM", "\uC624\uC804"},
      {"PM", "\uC624\uD6C4"},
      {"NEXT_TIME", "\uB2E4\uC74C \uC2DC\uAC04"},
      {"SIMPLE", "\uB2E8\uC21C"},
      {"REPEAT_PROP", "\uC804\uB2EC \uBC18\uBCF5"},
      {"BY_SECS", "\uCD08 \uB2E8\uC704"},
      {"BY_MINS", "\uBD84 \uB2E8\uC704"},
      {"BY_HRS", "\uC2DC\uAC04 \uB2E8\uC704"},
      {"BY_DAYS", "\uC77C \uB2E8\uC704"},
      {"FREQUENCY", "\uBE48\uB3C4"},
      {"ADVANCED", "\uACE0\uAE09"},
      {"ADVANCED_INFO", "\uB2E4\uC74C \uC804\uB2EC \uC2DC\uAC04\uC744 \uD3C9\uAC00\uD558\uB294 \uD568\uC218\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."},
      {"DURATION_OF_PROP", "\uC804\uB2EC \uAE30\uAC04"},
      {"INFINITE", "\uBB34\uC81C\uD55C"},
      {"FINITE", "\uC81C\uD55C"},
      {"DURATION", "\uAE30\uAC04"},
      {"SECS", "\uCD08"},
      {"MINS", "\uBD84"},
      {"HOURS", "\uC2DC\uAC04"},
      {"DAYS", "\uC77C"},
      {"LATENCY", "\uB300\uAE30 \uC2DC\uAC04"},
      {"LATENCY_INFO", "\uC804\uB2EC \uAE30\uAC04 \uB3D9\uC548 \uC9C0\uC815\uB41C \uB300\uC0C1\uC5D0 \uC804\uB2EC\uD560 \uBA54\uC2DC\uC9C0\uAC00 \uC5C6\uC744 \uACBD\uC6B0 \uC9C0\uC815\uB41C \uB300\uAE30 \uC2DC\uAC04 \uB3D9\uC548 \uC791\uC5C5 \uB300\uAE30\uC5F4 \uD504\uB85C\uC138\uC2A4\uB294 \uBA54\uC2DC\uC9C0\uAC00 \uC788\uB294\uC9C0 \uB300\uAE30\uC5F4\uC744 \uAC80\uC0AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uB300\uAE30 \uC2DC\uAC04\uC774 0\uC77C \uACBD\uC6B0 \uC791\uC5C5 \uB300\uAE30\uC5F4 \uD504\uB85C\uC138\uC2A4\uB294 \uBA54\uC2DC\uC9C0\uAC00 \uB300\uC0C1\uC758 \uB300\uAE30\uC5F4\uC5D0 \uB4E4\uC5B4\uAC08 \uB54C\uAE4C\uC9C0 \uAE30\uB2E4\uB9BD\uB2C8\uB2E4. \uBA54\uC2DC\uC9C0\uB294 \uB300\uAE30\uC5F4\uC5D0 \uB4E4\uC5B4\uAC00\uB294 \uC989\uC2DC \uC804\uB2EC\uB429\uB2C8\uB2E4. \uB9AC\uC18C\uC2A4 \uC18C\uBE44\uB97C \uCD5C\uC801\uD654\uD558\uB3C4\uB85D \uC774 \uB9E4\uAC1C\uBCC0\uC218\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."},
      {"SPECIFY_MAX_TIME", "\uBA54\uC2DC\uC9C0\uAC00 \uB300\uAE30\uC5F4\uC5D0 \uB4E4\uC5B4\uAC04 \uC774\uD6C4\uBD80\uD130 \uC804\uB2EC\uB420 \uB54C\uAE4C\uC9C0\uC758 \uCD5C\uB300 \uB300\uAE30 \uC2DC\uAC04\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."},
      {"CANCEL", "\uCDE8\uC18C"},
      {"ERROR_MSG_PVEINT", "\uC740(\uB294) \uC801\uD569\uD55C \uC591\uC758 \uC815\uC218\uAC00 \uC544\uB2D9\uB2C8\uB2E4. \uB2E4\uC74C\uC5D0 \uB300\uD574 \uC801\uD569\uD55C \uC591\uC758 \uC815\uC218 \uAC12\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624."},
      {"DROP_PROPAGATE_WARN", "\uC804\uB2EC\uC744 \uC0AD\uC81C\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
      {"YES", "\uC608"},
      {"NO", "\uC544\uB2C8\uC624"},
      {"SCHEDULE_UPDATED", "\"{0}\" \uC804\uB2EC\uC5D0 \uB300\uD55C \uC77C\uC815\uC744 \uC131\uACF5\uC801\uC73C\uB85C \uAC31\uC2E0\uD588\uC2B5\uB2C8\uB2E4. "},
      {"SUCC_DROPPED", "\"{0}\" \uC804\uB2EC\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC0AD\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4. "},
      {"UPDATE_MSG", "\uBA54\uC2DC\uC9C0 \uAC31\uC2E0"},
      {"TIMESTAMP", "\uB9C8\uC9C0\uB9C9 \uC0C8\uB85C \uACE0\uCE68"},
      {"VIEW_DATA", "\uB370\uC774\uD130 \uBCF4\uAE30"},
      {"NO_ITEM_FOUND", "\uB370\uC774\uD130\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
      {"MANUALLY", "\uC218\uB3D9"},
      {"AUTOMATIC", "\uC790\uB3D9(60\uCD08\uB9C8\uB2E4)"},
      {"VIEW_PROP_DETAILS", "\uC804\uB2EC \uC138\uBD80 \uC815\uBCF4 \uBCF4\uAE30"}
  };
}
