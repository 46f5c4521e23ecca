/*
 * Supplies Japanese display text for a set of user-interface labels and messages, such as
 * JOB_NAME, BACKUP_REPORT and NO_JOB_FOUND, through the standard ListResourceBundle mechanism.
 * ResourceBundle.getBundle selects this class by its _ja suffix when a Japanese locale is
 * requested for this bundle family. It then builds its key lookup from the table that getContents
 * returns and answers getString or getObject from that lookup. Nothing is computed here; the text
 * lives in one static two-column table that every instance shares.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * A key missing from this table falls back to any parent bundle that ResourceBundle.getBundle
 * attached. If no bundle in the chain has the key, getString throws MissingResourceException, so
 * keys must match the callers' spelling exactly and case-sensitively, including unusual spellings
 * such as MODIFICATON_TIME. Adding a key here alone gives Japanese text only. Other locales
 * resolve through their own bundle classes.
 */
public class BkpMgmtMsg_ja extends ListResourceBundle
{ 
 static final Object[][] contents  = {  
  {"DATABASE"           , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9"  }  
  ,{"JOB_NAME"            , "\u30b8\u30e7\u30d6\u540d" }
  ,{"START_TIME"          , "\u958b\u59cb\u6642\u9593" }
  ,{"TIME_TAKEN"          , "\u6240\u8981\u6642\u9593" }
  ,{"STATUS"              , "\u30b9\u30c6\u30fc\u30bf\u30b9" }
  ,{"TYPE"                , "\u30bf\u30a4\u30d7" }
  ,{"DEVICES"             , "\u51fa\u529b\u30c7\u30d0\u30a4\u30b9" }
  ,{"INPUT_SIZE"          , "\u5165\u529b\u30b5\u30a4\u30ba" }
  ,{"OUTPUT_SIZE"         , "\u51fa\u529b\u30b5\u30a4\u30ba" }
  ,{"OUTPUT_RATE"         , "\u51fa\u529b\u7387(1\u79d2\u5f53\u305f\u308a)" }
  ,{"OUTPUT_LOG"          , "\u51fa\u529b\u30ed\u30b0" }
  ,{"OK"                  , "OK" }
  ,{"GENERAL"          , "\u4e00\u822c" }
  ,{"JOB_PAGE_DESC_CF"    , "\u6b21\u306e\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30b8\u30e7\u30d6\u306f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u8a8d\u8b58\u3055\u308c\u307e\u3059\u3002\u30c7\u30fc\u30bf\u306f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5236\u5fa1\u30d5\u30a1\u30a4\u30eb\u304b\u3089\u53d6\u5f97\u3055\u308c\u307e\u3059\u3002" }
  ,{"JOB_PAGE_DESC_RC"    , "\u6b21\u306e\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30b8\u30e7\u30d6\u306f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3067\u8a8d\u8b58\u3055\u308c\u307e\u3059\u3002\u30c7\u30fc\u30bf\u306f\u30ea\u30ab\u30d0\u30ea\u30fb\u30ab\u30bf\u30ed\u30b0\u304b\u3089\u53d6\u5f97\u3055\u308c\u307e\u3059\u3002" }
  ,{"VIEW_BKPMGMT"         , "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30bb\u30c3\u30c8\u3068\u30a4\u30e1\u30fc\u30b8\u30fb\u30b3\u30d4\u30fc\u306e\u8868\u793a" }
  ,{"SEARCH"              , "\u30d5\u30a3\u30eb\u30bf\u57fa\u6e96" }
  ,{"CURRENT_DATABASE"    , "\u73fe\u5728\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" }
  ,{"OPT_ALL"             , "\u3059\u3079\u3066" }
  ,{"OPT_8_HR"            , "8\u6642\u9593\u4ee5\u5185" }
  ,{"OPT_1_DAY"           , "1\u65e5\u4ee5\u5185" }
  ,{"OPT_2_DAY"           , "2\u65e5\u4ee5\u5185" }
  ,{"OPT_1_WK"            , "1\u9031\u9593\u4ee5\u5185" }
  ,{"OPT_1_MON"           , "1\u304b\u6708\u4ee5\u5185" }
  ,{"GO"                  , "\u5b9f\u884c" }
  ,{"RESULT"              , "\u7d50\u679c" }
  ,{"NO_JOB_FOUND"        , "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30b8\u30e7\u30d6\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002" }
  ,{"BACKUP_REPORT"       , "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30ec\u30dd\u30fc\u30c8" }
  ,{"BY_JOB"              , "\u30b8\u30e7\u30d6\u5225" }
  ,{"BACKUP_JOB"          , "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30b8\u30e7\u30d6" }
  ,{"BY_DATE"             , "\u65e5\u4ed8\u5225" }
  ,{"START_DATE"          , "\u958b\u59cb\u65e5"}
  ,{"END_DATE"            , "\u7d42\u4e86\u65e5" }
  ,{"INPUT_SUMMARY"       , "\u5165\u529b\u306e\u6982\u8981" }
  ,{"DATAFILE"            , "\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb" }
  ,{"FILES_BACKED_UP"            , "\u30d5\u30a1\u30a4\u30eb\u3092\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u6e08" }
  ,{"DISTINCT_FILES"            , "\u500b\u5225\u306e\u30d5\u30a1\u30a4\u30eb" }
  ,{"DISTINCT_TABLESPACES"            , "\u500b\u5225\u306e\u8868\u9818\u57df" }
  ,{"TOTAL_SIZE"                 , "\u5408\u8a08\u30b5\u30a4\u30ba" }
  ,{"COMPRESSION_RATE"               , "\u5727\u7e2e\u7387"}
  ,{"OLDEST_CHECKPOINT_TIME"    , "\u6700\u3082\u53e4\u3044\u30c1\u30a7\u30c3\u30af\u30dd\u30a4\u30f3\u30c8\u6642\u9593" }
  ,{"NEWEST_CHECKPOINT_TIME"    , "\u6700\u65b0\u306e\u30c1\u30a7\u30c3\u30af\u30dd\u30a4\u30f3\u30c8\u6642\u9593" }
  ,{"ARCHIVED_LOG"        , "\u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30ed\u30b0" }
  ,{"RECOVERY_RANGE"      , "\u30ea\u30ab\u30d0\u30ea\u7bc4\u56f2" }
  ,{"CONTROL_FILE"        , "\u5236\u5fa1\u30d5\u30a1\u30a4\u30eb" }
  ,{"SPFILE"              , "SPFILE" }
  ,{"OLDEST_MODIFICATION_TIME"                , "\u6700\u3082\u53e4\u3044\u5909\u66f4\u6642\u9593" }
  ,{"NEWEST_MODIFICATION_TIME"                , "\u6700\u65b0\u306e\u5909\u66f4\u6642\u9593" }
  ,{"OUTPUT_SUMMARY"                    , "\u51fa\u529b\u306e\u6982\u8981" }
  ,{"BACKUP_SET"                      , "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30bb\u30c3\u30c8" }
  ,{"TOTAL_BACKUP_SETS"          , "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30bb\u30c3\u30c8\u306e\u5408\u8a08" }
  ,{"OLDEST_BACKUP"               , "\u6700\u3082\u53e4\u3044\u30d0\u30c3\u30af\u30a2\u30c3\u30d7" }
  ,{"NEWEST_BACKUP"              , "\u6700\u65b0\u306e\u30d0\u30c3\u30af\u30a2\u30c3\u30d7" }
  ,{"IC_DF_CF"               , "\u30a4\u30e1\u30fc\u30b8\u30fb\u30b3\u30d4\u30fc - \u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb/\u5236\u5fa1\u30d5\u30a1\u30a4\u30eb" }
  ,{"TOTAL_COPIES"           , "\u30b3\u30d4\u30fc\u306e\u5408\u8a08" }
  ,{"DISTINCT_COPIES"           , "\u500b\u5225\u306e\u30b3\u30d4\u30fc" }
  ,{"PC_DF_CF"                , "\u30d7\u30ed\u30ad\u30b7\u30fb\u30b3\u30d4\u30fc - \u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb/\u5236\u5fa1\u30d5\u30a1\u30a4\u30eb" }
  ,{"PC_ARCH_LOG"            , "\u30d7\u30ed\u30ad\u30b7\u30fb\u30b3\u30d4\u30fc - \u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30ed\u30b0" }
  ,{"INPUTS"                      , "\u5165\u529b" }
  ,{"DATAFILES"                  , "\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb" }
  ,{"NO_ITEM_FOUND"               , "\u9805\u76ee\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002" }
  ,{"CONTROL_FILES"              , "\u5236\u5fa1\u30d5\u30a1\u30a4\u30eb" }
  ,{"ARCHIVED_LOGS"              , "\u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30ed\u30b0" }
  ,{"OUTPUTS"                      , "\u51fa\u529b" }
  ,{"BACKUP_SETS"                  , "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30bb\u30c3\u30c8" }
  ,{"PIECES"                  , "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30d4\u30fc\u30b9" }
  ,{"IC_DATAFILE"            , "\u30a4\u30e1\u30fc\u30b8\u30fb\u30b3\u30d4\u30fc - \u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb" }
  ,{"IC_CONTROLFILE"               , "\u30a4\u30e1\u30fc\u30b8\u30fb\u30b3\u30d4\u30fc - \u5236\u5fa1\u30d5\u30a1\u30a4\u30eb" }
  ,{"PC_DATAFILE"          , "\u30d7\u30ed\u30ad\u30b7\u30fb\u30b3\u30d4\u30fc - \u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb" }
  ,{"PC_CONTROLFILE"            , "\u30d7\u30ed\u30ad\u30b7\u30fb\u30b3\u30d4\u30fc - \u5236\u5fa1\u30d5\u30a1\u30a4\u30eb" }
  ,{"PC_ARCH_LOGS"              , "\u30d7\u30ed\u30ad\u30b7\u30fb\u30b3\u30d4\u30fc - \u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30ed\u30b0" }
  ,{"MANAGE_BACKUP_JOBS"        , "\u73fe\u884c\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u306e\u7ba1\u7406" }
  ,{"SUMMARY_TITLE"        ,       "\u30b8\u30e7\u30d6\u30fb\u30b5\u30de\u30ea\u30fc: {0}"   } 
  ,{"KEY"                  ,       "\u30ad\u30fc"   }
  ,{"COPIES"               ,       "\u30b3\u30d4\u30fc"   }
  ,{"COMPLETION_TIME"      ,       "\u5b8c\u4e86\u6642\u9593" }
  ,{"SIZE"                 ,       "\u30d5\u30a1\u30a4\u30eb\u30fb\u30b5\u30a4\u30ba"    } 
  ,{"INCREMENTAL_LEVEL"    ,       "\u5897\u5206\u30ec\u30d9\u30eb" } 
  ,{"CONTAINED_IN"         ,       "\u51fa\u529b\u30bf\u30a4\u30d7" }
  ,{"CONTAINER_KEY"        ,       "\u51fa\u529b\u30ad\u30fc" } 
  ,{"CHECKPOINT_TIME"      ,       "\u30c1\u30a7\u30c3\u30af\u30dd\u30a4\u30f3\u30c8\u6642\u9593" }
  ,{"FILE_CHECKPOINT_SCN"  ,       "\u30d5\u30a1\u30a4\u30eb\u30fb\u30c1\u30a7\u30c3\u30af\u30dd\u30a4\u30f3\u30c8SCN" }
  ,{"RESETLOGS_SCN"        ,       "\u30ea\u30bb\u30c3\u30c8\u30fb\u30ed\u30b0SCN" }
  ,{"DATAFILE_NUMBER"      ,       "\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb\u756a\u53f7" }
  ,{"TABLESPACE"           ,       "\u8868\u9818\u57df" }
  ,{"CORRUPTIONS"          ,       "\u7834\u640d\u30d6\u30ed\u30c3\u30af" }
  ,{"FILE_CREATION_TIME"   ,       "\u30d5\u30a1\u30a4\u30eb\u4f5c\u6210\u6642\u9593" } 
  ,{"NAME"                 ,       "\u540d\u524d" } 
  ,{"THREAD_NUMBER"        ,       "\u30b9\u30ec\u30c3\u30c9\u756a\u53f7" }
  ,{"SEQUENCE_NUMBER"      ,       "\u9806\u5e8f\u756a\u53f7" }
  ,{"LOW_TIME"             ,       "Low\u6642\u9593" }
  ,{"HIGH_TIME"            ,       "High\u6642\u9593" }
  ,{"TAG"                  ,       "\u30bf\u30b0" }
  ,{"PIECE_NUMBER"         ,       "\u30d4\u30fc\u30b9\u756a\u53f7" }
  ,{"COPY_NUMBER"          ,       "\u30b3\u30d4\u30fc\u756a\u53f7" }
  ,{"DEVICE"               ,       "\u30c7\u30d0\u30a4\u30b9" }
  ,{"COMPRESSED"           ,       "\u5727\u7e2e\u6e08" }
  ,{"COPY_KEY"             ,       "\u30b3\u30d4\u30fc\u30fb\u30ad\u30fc" }
  ,{"MODIFICATON_TIME"     ,       "\u5909\u66f4\u6642\u9593" }
  ,{"TOTAL_N"              ,       "\u5408\u8a08" }
  ,{"COMPLETED_N"          ,       "\u5b8c\u4e86" } 
  ,{"COMPLETED_WITH_WARNINGS"       ,       "\u8b66\u544a\u4ed8\u304d\u3067\u5b8c\u4e86" }
  ,{"COMPLETED_WITH_ERRORS"          ,   "\u30a8\u30e9\u30fc\u4ed8\u304d\u3067\u5b8c\u4e86" }
  ,{"RUNNING"              ,       "\u5b9f\u884c\u4e2d" }
  ,{"RUNNING_WITH_WARNINGS"      ,       "\u8b66\u544a\u4ed8\u304d\u3067\u5b9f\u884c\u4e2d" }
  ,{"RUNNING_WITH_ERRORS"      ,       "\u30a8\u30e9\u30fc\u4ed8\u304d\u3067\u5b9f\u884c\u4e2d" }
  ,{"FAILED"               ,       "\u5931\u6557" }
  ,{"UNKNOWN"               ,       "\u4e0d\u660e" }
  ,{"NO_DATA_FOUND_JOB"    ,       "\u3053\u306e\u30b8\u30e7\u30d6\u306b\u95a2\u3059\u308b\u30c7\u30fc\u30bf\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\u30b8\u30e7\u30d6\u51fa\u529b\u306f\u524a\u9664\u3055\u308c\u305f\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002" }
  ,{"NO_DATA_FOUND_TIME"    ,       "\u9078\u629e\u3057\u305f\u671f\u9593\u306b\u306f\u30c7\u30fc\u30bf\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002" }
  ,{"JOB_REP_PAGE_DESC_CF"  ,   "\u30c7\u30fc\u30bf\u306f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5236\u5fa1\u30d5\u30a1\u30a4\u30eb\u304b\u3089\u53d6\u5f97\u3055\u308c\u307e\u3059\u3002" }
  ,{"JOB_REP_PAGE_DESC_RC"  ,   "\u30c7\u30fc\u30bf\u306f\u30ea\u30ab\u30d0\u30ea\u30fb\u30ab\u30bf\u30ed\u30b0\u304b\u3089\u53d6\u5f97\u3055\u308c\u307e\u3059\u3002" }
  ,{"JOB_DET_PAGE_DESC_CF"  ,   "\u30c7\u30fc\u30bf\u306f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5236\u5fa1\u30d5\u30a1\u30a4\u30eb\u304b\u3089\u53d6\u5f97\u3055\u308c\u307e\u3059\u3002" }
  ,{"JOB_DET_PAGE_DESC_RC"  ,   "\u30c7\u30fc\u30bf\u306f\u30ea\u30ab\u30d0\u30ea\u30fb\u30ab\u30bf\u30ed\u30b0\u304b\u3089\u53d6\u5f97\u3055\u308c\u307e\u3059\u3002" }
  ,{"INPUT_ERR_NO_JOB_SELECTED", "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30b8\u30e7\u30d6\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" }
  ,{"REP_SEARCH_TIP"        ,   "\u73fe\u5728\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u9078\u629e\u3057\u3001\u30b8\u30e7\u30d6\u5225\u307e\u305f\u306f\u65e5\u4ed8\u5225\u306b\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30ec\u30dd\u30fc\u30c8\u3092\u751f\u6210\u3067\u304d\u307e\u3059\u3002" }
  ,{"HOST"                  ,   "\u30db\u30b9\u30c8" }
  ,{"BACKUP_NAME"           ,   "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u540d" }
  ,{"LATEST_BACKUP_INTRO"   ,   "\u5404\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u6700\u65b0\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u3092\u6b21\u306b\u793a\u3057\u307e\u3059\u3002\u60c5\u5831\u306fEM\u30ea\u30dd\u30b8\u30c8\u30ea\u304b\u3089\u53d6\u5f97\u3055\u308c\u307e\u3059\u3002\u30ea\u30f3\u30af\u306b\u5f93\u3063\u3066\u3001\u5404\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u3092\u53c2\u7167\u3067\u304d\u307e\u3059\u3002" }
  ,{"VERSION_TIP"           ,       "Oracle 10g\u30ea\u30ea\u30fc\u30b91(10.1)\u4ee5\u4e0b\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u306f\u30ec\u30dd\u30fc\u30c8\u3055\u308c\u307e\u305b\u3093\u3002" }
  ,{"REFRESH"               ,                               "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5" }
  ,{"RELATED_LINKS"         ,                               "\u95a2\u9023\u30ea\u30f3\u30af" }
  ,{"RECOVERY_CATALOGS"     ,                               "\u30ea\u30ab\u30d0\u30ea\u30fb\u30ab\u30bf\u30ed\u30b0" }
  ,{"VIEW_BACKUP_REPORT"    ,                               "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30ec\u30dd\u30fc\u30c8" }
  ,{"BACKUP_REPORT_BY_JOB"    ,                             "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30ec\u30dd\u30fc\u30c8\u306e\u8868\u793a: \u30b8\u30e7\u30d6{0}" }
  ,{"BACKUP_REPORT_BY_DATE"    ,                            "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30ec\u30dd\u30fc\u30c8\u306e\u8868\u793a: {0}\u304b\u3089{1}" }
  ,{"BACKUP_REPORT_NO_JOB"    ,                             "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30ec\u30dd\u30fc\u30c8\u306e\u8868\u793a: \u30b8\u30e7\u30d6\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093" }
  ,{"ORACLE_BACKUP"         ,  "Oracle Secure Backup" }
 };
  
  /**
   * Returns the shared static array itself, not a copy, so every instance hands back the same
   * rows. ListResourceBundle calls this to fill its internal key map and then serves lookups from
   * that map. For that reason, changes made to the array's elements after the first lookup are not
   * reflected in what getString returns.
   */
  public Object[][] getContents() { return contents; }
}
