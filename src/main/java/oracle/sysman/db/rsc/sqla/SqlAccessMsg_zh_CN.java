/*
 * Supplies the simplified-Chinese (zh_CN) text for the SQL Access Advisor screens as a fixed table
 * of key/value pairs that the standard Java resource-bundle machinery looks up. One static
 * two-dimensional array holds every pair, and the only method hands that array to
 * ListResourceBundle, which loads it into its own lookup map the first time a key is requested.
 * Callers never touch the array directly; they ask the bundle for a key with getString or
 * getObject, and keys missing here fall through to any parent bundle in the locale chain. Some
 * values are message patterns with placeholders such as {0}, so callers fill them in before
 * display.
 */
package oracle.sysman.db.rsc.sqla;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by the _zh_CN suffix on the base name
 * oracle.sysman.db.rsc.sqla.SqlAccessMsg when the requested locale is zh_CN, so the class name and
 * package must stay as they are. The class needs a public no-argument constructor for getBundle to
 * instantiate it reflectively, and it gets the implicit default one. Every lookup behaviour comes
 * from the ListResourceBundle superclass: getString("TNAME") builds the key map from getContents
 * on first use, then returns the value paired with TNAME, or asks the parent bundle if the key is
 * absent.
 */
public class SqlAccessMsg_zh_CN extends ListResourceBundle
 {


    /**
     * Each inner array must have exactly two elements: a String key first, then its value, because
     * ListResourceBundle reads element 0 as the key and element 1 as the value. A null key or
     * value makes loading throw NullPointerException, and a non-String key throws
     * ClassCastException. Java permits a trailing comma inside an initializer, so the
     * OPT_MODE_TEXT row, written as its text followed by a comma, still has length 2, and the
     * comma after the last row adds no extra element. Values such as SUMM_SPACE_REQ,
     * SUMM_ORIG_COST and TASK_CONFIRMATION carry a {0} placeholder, and IMPL_CONFIRMATION carries
     * {0}.{1}, so a caller passing "T1" would format TASK_CONFIRMATION into the sentence with T1
     * in place of {0}.
     */
    static final Object[][] contents=
   {

      { "DEF_OPT_TITLE"
      , "SQL \u8bbf\u95ee\u6307\u5bfc: \u521d\u59cb\u9009\u9879" }                                               ,
      { "OVERVIEW_TITLE"
     , "\u6982\u89c8" },
      { "OVERVIEW_TEXT"
     , "\u901a\u8fc7\u521b\u5efa\u6709\u52a9\u4e8e\u6570\u636e\u68c0\u7d22\u7684\u9644\u52a0\u7ed3\u6784 (\u5982\u7d22\u5f15\u548c\u5b9e\u4f53\u5316\u89c6\u56fe), \u901a\u5e38\u53ef\u4ee5\u6539\u5584 SQL \u67e5\u8be2\u7684\u6027\u80fd\u3002SQL \u8bbf\u95ee\u6307\u5bfc\u5c06\u8bc4\u4f30\u5de5\u4f5c\u91cf\u4e2d\u7684 SQL \u8bed\u53e5, \u5e76\u53ef\u4ee5\u63a8\u8350\u7d22\u5f15, \u5b9e\u4f53\u5316\u89c6\u56fe\u548c\u5b9e\u4f53\u5316\u89c6\u56fe\u65e5\u5fd7, \u5b83\u4eec\u53ef\u4ee5\u6539\u5584\u5de5\u4f5c\u91cf\u7684\u6574\u4f53\u6027\u80fd\u3002"                 },
      { "CONTINUE"
     , "\u7ee7\u7eed" }                                                                                          ,
      { "TNAME"
     , "\u540d\u79f0" }                                                                                          ,
      { "DESCRIPTION"
     , "\u8bf4\u660e" }                                                                                          ,
      { "TYPE"
     , "\u7c7b\u578b" }                                                                                            ,
      { "TASK"
     , "\u4efb\u52a1" }                                                                                          ,
      { "TEMPLATE"
     , "\u6a21\u677f" }                                                                                          ,
      { "DEF_TEMPLATE"
     , "\u9ed8\u8ba4\u6a21\u677f" },
      { "TASKS_TEMPLATES"
     , "\u4efb\u52a1\u548c\u6a21\u677f" },
      { "TASKS_ONLY"
    , "\u4ec5\u4efb\u52a1" },
      { "TEMPLATES_ONLY"
    , "\u4ec5\u6a21\u677f" },
      { "VIEW_OPTS"
    , "\u67e5\u770b\u9009\u9879" },
      { "NO_TASKS"
    , "\u6ca1\u6709\u4efb\u52a1\u6216\u6a21\u677f" }                               ,
      { "SELECT_TASK_DESC"
    , "\u9009\u62e9\u8981\u4ece\u4e2d\u8bbe\u7f6e\u521d\u59cb\u9009\u9879\u7684\u4efb\u52a1\u6216\u6a21\u677f\u3002" }  ,
      { "DEF_OPTS_BUTTON"
    , "\u4f7f\u7528\u9ed8\u8ba4\u9009\u9879" },
      { "DEF_OPTS_BUTTON_DESC"
    , "\u65b0\u4efb\u52a1\u5c06\u4f7f\u7528 Oracle \u5efa\u8bae\u7684\u9009\u9879, \u8be5\u9009\u9879\u5728 Enterprise Manager \u9ed8\u8ba4\u6a21\u677f\u4e2d\u5b9a\u4e49\u3002" },
      { "SEL_OPTS_BUTTON"
    , "\u4ece\u4efb\u52a1\u6216\u6a21\u677f\u7ee7\u627f\u9009\u9879" },
      { "SEL_OPTS_BUTTON_DESC"
    , "\u65b0\u4efb\u52a1\u5c06\u4ece\u6240\u9009\u4efb\u52a1\u6216\u6a21\u677f\u7ee7\u627f\u9009\u9879\u3002\u6240\u9009\u4efb\u52a1\u6216\u6a21\u677f\u5c06\u4fdd\u6301\u4e0d\u53d8\u3002" },
      { "TASK_CREATION_TEXT1"
    , "\u9009\u62e9\u4e00\u7ec4\u521d\u59cb\u9009\u9879\u3002" }                      ,
      { "TASK_OPTS"
    , "\u4efb\u52a1\u9009\u9879: " }                                    ,
      { "TEMPLATE_OPTS"
    , "\u6a21\u677f\u9009\u9879: " }                                   ,
      { "LAST_MODIFIED"
    , "\u4e0a\u6b21\u4fee\u6539\u65f6\u95f4" }                             ,
      { "TEMPLATE_TIP"
    , "\u60a8\u6b63\u5728\u9009\u62e9\u5411\u5bfc\u7684\u8d77\u70b9\u3002\u6240\u6709\u9009\u9879\u90fd\u53ef\u4ee5\u4ece\u5411\u5bfc\u4e2d\u8fdb\u884c\u66f4\u6539\u3002" }            ,
      { "VIEW_OPTIONS_TASK_DESC"
    , "\u5b83\u4eec\u662f\u7528\u4e8e\u6b64\u4efb\u52a1\u7684\u9009\u9879\u3002\u5982\u679c\u60a8\u9009\u62e9\u6b64\u4efb\u52a1\u4f5c\u4e3a\u5f00\u59cb\u70b9, \u6700\u521d\u5c06\u5728\u60a8\u7684\u65b0\u4efb\u52a1\u4e2d\u8bbe\u7f6e\u8fd9\u4e9b\u9009\u9879\u3002" } ,
      { "VIEW_OPTIONS_TEMP_DESC"
    , "\u5b83\u4eec\u662f\u5728\u6b64\u6a21\u677f\u4e2d\u8bbe\u7f6e\u7684\u9009\u9879\u3002\u5982\u679c\u60a8\u9009\u62e9\u6b64\u4efb\u52a1\u4f5c\u4e3a\u5f00\u59cb\u70b9, \u6700\u521d\u5c06\u5728\u60a8\u7684\u65b0\u4efb\u52a1\u4e2d\u8bbe\u7f6e\u8fd9\u4e9b\u9009\u9879\u3002" }        ,
      { "STEP_WORKLOAD"
    , "\u5de5\u4f5c\u91cf\u6e90" }                            ,
      { "WORKLOAD_TITLE"
    , "SQL \u8bbf\u95ee\u6307\u5bfc: \u5de5\u4f5c\u91cf\u6e90" }               ,
      { "WORKLOAD_TEXT1"
    , "\u9009\u62e9\u8981\u7528\u4e8e\u5206\u6790\u7684\u5de5\u4f5c\u91cf\u7684\u6e90\u3002\u6700\u4f73\u5de5\u4f5c\u91cf\u6307\u7684\u662f\u5b8c\u5168\u4ee3\u8868\u4e86\u8bbf\u95ee\u57fa\u7840\u8868\u7684\u6240\u6709 SQL \u8bed\u53e5\u7684\u5de5\u4f5c\u91cf\u3002" } ,
      { "WORKLOAD_OPTION_BUTTON"
         , "\u5f53\u524d\u7684\u548c\u6700\u8fd1\u7684 SQL \u6d3b\u52a8" }   ,
      { "WORKLOAD_OPTION_BUTTON_DESC"
         , "\u5c06\u4ece\u9ad8\u901f\u7f13\u5b58\u4e2d\u9009\u62e9 SQL\u3002" },
      { "WKLD_USER"
     ,  "\u7528\u6237\u5b9a\u4e49\u7684\u5de5\u4f5c\u91cf; \u4ece\u8868\u6216\u89c6\u56fe\u4e2d\u5bfc\u5165 SQL" }   ,
      { "WKLD_USER_DESC"
     ,  "\u8868\u6216\u89c6\u56fe\u81f3\u5c11\u5fc5\u987b\u5305\u542b SQL_TEXT \u5217\u548c USERNAME \u5217\u3002" }   ,
      { "WKLD_HYPO3"
     ,  "\u4ece\u4e0b\u5217\u65b9\u6848\u548c\u8868\u521b\u5efa\u5047\u60f3\u5de5\u4f5c\u91cf" },
      { "WKLD_HYPO_DESC"
     ,  "\u5982\u679c\u8868\u4e2d\u5305\u542b\u7ef4\u6216\u4e3b\u952e/\u5916\u952e\u7ea6\u675f\u6761\u4ef6, \u8be5\u6307\u5bfc\u53ef\u4ee5\u521b\u5efa\u5047\u60f3\u5de5\u4f5c\u91cf\u3002" }                                       ,
      { "WKLD_HYPO_HINT"
     ,  "\u8f93\u5165 \"Schema.%\" \u53ef\u6307\u5b9a\u5c5e\u4e8e\u7279\u5b9a\u65b9\u6848\u7684\u6240\u6709\u8868\u3002" } ,
      { "WKLD_REPOS"
     ,  "\u4ece SQL \u8d44\u6599\u6863\u6848\u5e93\u4e2d\u5bfc\u5165\u5de5\u4f5c\u91cf" }                            ,
      { "WKLD_YES_FILTER"
     ,  "\u6839\u636e\u8fd9\u4e9b\u9009\u9879\u8fc7\u6ee4\u5de5\u4f5c\u91cf" }                                  ,
      { "WKLD_NO_FILTER"
     ,  "\u8bc4\u4f30\u6574\u4e2a\u5de5\u4f5c\u91cf" }                                    ,
      { "WKLD_TABLENAME"
     ,  "\u8868" }                                                                                    ,
      { "WKLD_SQLTUNINGSET"
     ,  "SQL \u4f18\u5316\u96c6" }                                                   ,

      { "WKLDFLT_CONSIDER"
     ,  "\u8bed\u53e5\u6570" }                                                                                  ,
      { "WKLDFLT_STMTS"
     ,  "\u6392\u5e8f\u4f9d\u636e" }                                                    ,
      { "WKLDFLT_USER_LIST"
     ,  "\u7528\u6237" }                                                                                    ,
      { "WKLDFLT_TABLIST"
     ,  "\u8868" }                                                                                    ,
      { "WKLDFLT_MODLIST"
     ,  "\u6a21\u5757 ID" }                                                                                    ,
      { "WKLDFLT_ACTLIST"
     ,  "\u64cd\u4f5c" }                                                                                    ,
      { "WKLDFLT_FILTER"
     ,   "\u8fc7\u6ee4\u9009\u9879" }                                                                                 ,
      { "COMMA"
     ,   "\u4ee5\u9017\u53f7\u5206\u9694\u7684\u5217\u8868" }                                                        ,
      { "FILTER_TIP"
     ,   "\u5bf9\u4e8e\u5305\u542b\u5927\u91cf SQL \u8bed\u53e5\u7684\u5de5\u4f5c\u91cf, Oracle \u5efa\u8bae\u4f7f\u7528\u8fc7\u6ee4\u6765\u7f29\u77ed\u5206\u6790\u65f6\u95f4\u3002" }                                                     ,
      { "BUFFER_GETS"
     ,   "\u7f13\u51b2\u533a\u83b7\u53d6\u6570" }                                                                                ,
      { "OPTIMIZER_COST"
     ,   "\u4f18\u5316\u7a0b\u5e8f\u6210\u672c" }                                                                          ,
      { "CPU_TIME"
     ,   "CPU \u65f6\u95f4" }                                                                               ,
      { "DISK_READS"
     ,   "\u78c1\u76d8\u8bfb\u53d6\u6570" }                                                                                  ,
      { "ELAPSED_TIME"
     ,   "\u7528\u65f6" }                                                                                 ,
      { "EXECUTIONS"
     ,   "\u6267\u884c\u6570" }                                                                                    ,
      { "ACTIONS_MOD_DESC"
     ,   "\u53ef\u4ee5\u901a\u8fc7 DBMS_APPLICATION_INFO \u7a0b\u5e8f\u5305\u4f7f\u6a21\u5757 ID \u548c\u64cd\u4f5c\u5b57\u7b26\u4e32\u4e0e SQL \u8bed\u53e5\u5173\u8054, \u4ece\u800c\u66f4\u597d\u5730\u6807\u8bc6\u548c\u4f18\u5316 SQL \u8bed\u53e5\u3002" }                                              ,
      { "WKLDFLT_USER_EXC"
     ,   "\u6392\u9664\u8fd9\u4e9b\u7528\u6237\u6267\u884c\u7684\u6240\u6709 SQL \u8bed\u53e5" }                                ,
      { "WKLDFLT_SQLACC_EXC"
     ,   "\u6392\u9664\u7528\u4e8e\u8bbf\u95ee\u8fd9\u4e9b\u8868\u4e2d\u7684\u4efb\u4f55\u8868\u7684\u6240\u6709 SQL \u8bed\u53e5" }                      ,
      { "WKLDFLT_SQLID_EXC"
     ,   "\u6392\u9664\u4e0e\u8fd9\u4e9b\u6a21\u5757 ID \u5173\u8054\u7684\u6240\u6709 SQL \u8bed\u53e5" }                                   ,
      { "WKLDFLT_ACTIONS"
     ,   "\u4ec5\u5305\u62ec\u4e0e\u8fd9\u4e9b\u64cd\u4f5c\u5173\u8054\u7684 SQL \u8bed\u53e5" }                                     ,
      { "WKLDFLT_ACTIONS_EXC"
     ,   "\u6392\u9664\u4e0e\u8fd9\u4e9b\u64cd\u4f5c\u5173\u8054\u7684\u6240\u6709 SQL \u8bed\u53e5" }                         ,
      { "WKLDFLT_SQLSTRING"
     ,   "\u4ec5\u5305\u62ec\u5305\u542b\u8fd9\u4e9b SQL \u6587\u672c\u5b50\u5b57\u7b26\u4e32\u7684 SQL \u8bed\u53e5" }        ,
      { "WKLDFLT_SQLSTRING_EXC"
      , "\u6392\u9664\u5305\u542b\u8fd9\u4e9b SQL \u6587\u672c\u5b50\u5b57\u7b26\u4e32\u7684\u6240\u6709 SQL \u8bed\u53e5" }  ,
      { "SQLTEXT"
     ,   "SQL \u6587\u672c" }                                                              ,
      { "SQLTEXT_INC"
     ,   "\u5305\u62ec SQL \u6587\u672c" }                                                           ,
     { "SQLTEXT_EXC"
     ,   "\u6392\u9664 SQL \u6587\u672c" }                                                          ,
     { "RES_CONSUMPTION"
     ,   "\u8d44\u6e90\u6d88\u8017" }                                                              ,
      { "WKLD_REPOS_DESC"
     ,   "\u4ece SQL \u8d44\u6599\u6863\u6848\u5e93\u4e2d\u9009\u62e9\u4efb\u4f55 SQL \u4f18\u5316\u96c6\u3002" }                      ,
      { "WKLDFLT_USER"
     ,   "\u4ec5\u5305\u62ec\u8fd9\u4e9b\u7528\u6237\u6267\u884c\u7684 SQL \u8bed\u53e5" }                                  ,
      { "WKLDFLT_SQLACC"
     ,   "\u4ec5\u5305\u62ec\u7528\u4e8e\u8bbf\u95ee\u8fd9\u4e9b\u8868\u4e2d\u7684\u4efb\u4f55\u8868\u7684 SQL \u8bed\u53e5" }                       ,
      { "WKLDFLT_TOP"
     ,   "\u4ec5\u5305\u62ec\u6d88\u8017\u8d44\u6e90\u6700\u591a\u7684 SQL \u8bed\u53e5\u3002" }                                 ,
      { "WKLDFLT_TEXT1"
     ,   "\u5e94\u7528\u8fc7\u6ee4\u5668\u53ef\u4ee5\u7f29\u5c0f\u5de5\u4f5c\u91cf\u4e2d\u627e\u5230\u7684\u8bed\u53e5\u7684\u8303\u56f4\u3002\u4f7f\u7528\u8fc7\u6ee4\u5668\u6709\u4e24\u4e2a\u597d\u5904\u3002\u9996\u5148, \u5b83\u53ef\u4ee5\u6307\u793a\u201c\u6307\u5bfc\u201d\u6839\u636e\u5de5\u4f5c\u91cf\u4e2d\u7279\u5b9a\u8bed\u53e5\u5b50\u96c6\u63d0\u51fa\u5efa\u8bae\u6848, \u4ece\u800c\u4ea7\u751f\u66f4\u9ad8\u8d28\u91cf\u7684\u5efa\u8bae\u6848\u3002\u5176\u6b21, \u79fb\u53bb\u5de5\u4f5c\u91cf\u4e2d\u65e0\u5173\u7684\u8bed\u53e5\u53ef\u4ee5\u663e\u8457\u51cf\u5c11\u5904\u7406\u65f6\u95f4\u3002" }      ,
      { "WKLDFLT_SQLID"
     ,   "\u4ec5\u5305\u62ec\u4e0e\u8fd9\u4e9b\u6a21\u5757 ID \u5173\u8054\u7684 SQL \u8bed\u53e5" }                              ,
      { "STEP_METHODS"
     ,   "\u5efa\u8bae\u6848\u9009\u9879" }                                           ,
      { "METHOD_TITLE"
     ,   "SQL \u8bbf\u95ee\u6307\u5bfc: \u5efa\u8bae\u6848\u9009\u9879" }                              ,
      { "METHOD_TEXT1"
     , "\u6307\u5bfc\u53ef\u4ee5\u5efa\u8bae\u4f7f\u7528\u7d22\u5f15\u548c\u5b9e\u4f53\u5316\u89c6\u56fe\u4ee5\u51cf\u5c11\u8bfb\u53d6\u6570\u636e\u7684\u65f6\u95f4\u3002\u4f46\u662f\u60a8\u5fc5\u987b\u5728\u6240\u83b7\u5f97\u7684\u5229\u76ca\u548c\u7ef4\u62a4\u9644\u52a0\u7684\u7ed3\u6784\u6240\u5bfc\u81f4\u7684\u6210\u672c\u4e4b\u95f4\u6743\u8861\u3002\u9009\u62e9\u6307\u5bfc\u6240\u8981\u5efa\u8bae\u7684\u7ed3\u6784\u7c7b\u578b\u3002"      },
      { "METHOD_INDEXES"
     ,   "\u7d22\u5f15" }                                                                            ,
      { "METHOD_MVS"
     ,   "\u5b9e\u4f53\u5316\u89c6\u56fe" }                                                                    ,
      { "METHOD_BOTH"
     ,   "\u7d22\u5f15\u548c\u5b9e\u4f53\u5316\u89c6\u56fe" }                                    ,
      { "METHOD_REC_TYPES"
     ,   "\u5efa\u8bae\u6848\u7c7b\u578b" }                                                              ,
      { "METHOD_ADV_OPT"
     ,   "\u9ad8\u7ea7\u9009\u9879" }                                                           ,
     { "OPT_SPACE"
     ,   "\u7a7a\u95f4\u9650\u5236" }                                                                ,
     { "OPT_TEXT2"
     ,   "\u7d22\u5f15\u548c\u5b9e\u4f53\u5316\u89c6\u56fe\u4ee5\u7a7a\u95f4\u6210\u672c\u6765\u6362\u53d6\u6027\u80fd\u7684\u6539\u5584\u3002\u5f53\u5728\u6ca1\u6709\u7a7a\u95f4\u9650\u5236\u7684\u60c5\u51b5\u4e0b\u8c03\u7528 SQL \u8bbf\u95ee\u6307\u5bfc\u65f6, \u5b83\u5c06\u63d0\u51fa\u53ef\u80fd\u5b9e\u73b0\u7684\u6700\u4f73\u6027\u80fd\u5efa\u8bae\u6848\u3002\u5728\u67e5\u770b\u4efb\u52a1\u7ed3\u679c\u65f6, \u60a8\u53ef\u4ee5\u51b3\u5b9a\u8981\u5b9e\u65bd\u7684\u5efa\u8bae\u6848\u3002" },
      { "OPT_TEXT3"
     ,   "\u901a\u8fc7\u5c06\u7a7a\u95f4\u8c03\u6574\u91cf\u6dfb\u52a0\u5230\u73b0\u6709\u8bbf\u95ee\u7ed3\u6784\u5f53\u524d\u6b63\u5728\u4f7f\u7528\u7684\u7a7a\u95f4\u4e2d\u6765\u8ba1\u7b97\u7a7a\u95f4\u9650\u5236\u3002\u6307\u5b9a\u5168\u90e8\u5de5\u4f5c\u91cf\u65f6, \u53ef\u4ee5\u8f93\u5165\u96f6\u6216\u8d1f\u7684\u7a7a\u95f4\u8c03\u6574\u91cf\u3002\u8fd9\u4f1a\u4f7f SQL \u8bbf\u95ee\u6307\u5bfc\u5efa\u8bae\u5220\u9664\u6700\u5c0f\u6570\u76ee\u7684\u975e\u5fc5\u9700\u73b0\u6709\u8bbf\u95ee\u7ed3\u6784, \u4ece\u800c\u4f7f\u4fdd\u7559\u7684\u7ed3\u6784\u548c\u65b0\u7684\u7ed3\u6784\u603b\u5b58\u50a8\u5927\u5c0f\u4e0d\u5927\u4e8e\u6b64\u8ba1\u7b97\u7684\u7a7a\u95f4\u9650\u5236\u3002"      },
    { "OPT_SPACE_QUES"
    ,  "\u662f\u5426\u5e0c\u671b\u5efa\u8bae\u6848\u7a7a\u95f4\u9700\u6c42\u7684\u603b\u548c\u7b26\u5408\u7a7a\u95f4\u9650\u5236?" },
    { "OPT_NO_SPACE"
    ,  "\u5426, \u663e\u793a\u6240\u6709\u5efa\u8bae\u6848 (\u65e0\u9650\u5236\u7684\u7a7a\u95f4)" }                     ,
    { "OPT_YES_SPACE"
    ,  "\u662f, \u7a7a\u95f4\u662f\u53d7\u9650\u5236\u7684\u3002" }                                       ,
    { "OPT_SPACE_LIMIT"
    ,  "\u7a7a\u95f4\u8c03\u6574\u91cf" }                                                   ,
    { "OPT_SPACE_LIMIT_ERR"
    ,  "\u5bf9\u4e8e\u90e8\u5206\u5de5\u4f5c\u91cf, \u7a7a\u95f4\u8c03\u6574\u91cf\u4e0d\u80fd\u4e3a\u96f6\u6216\u8d1f\u6570: " },
    { "OPT_MB"
     ,   "MB" }                                                                                            ,
    { "OPT_GB"
     ,   "GB" }                                                                                            ,
    { "OPT_TB"
     ,   "TB" }                                                                                            ,
    { "OPT_MODE"
     ,   "\u6307\u5bfc\u6a21\u5f0f" }                                                                        ,
    { "OPT_BRIEF"
     ,   "\u4e3b\u8981\u5bf9\u6210\u672c\u6700\u9ad8\u7684\u8bed\u53e5\u8fdb\u884c\u5206\u6790" }     ,
    { "OPT_DETAILED"
     ,   "\u5206\u6790\u5c06\u662f\u8be6\u5c3d\u7684" }                                              ,
    { "OPT_ADVANCED"
     ,   "\u4f18\u5316\u9009\u9879" }                                                  ,
    { "OPT_PRIORITY"
     ,   "\u786e\u5b9a\u4f18\u5316 SQL \u8bed\u53e5\u4f18\u5148\u7ea7\u7684\u4f9d\u636e" }                      ,
    { "OPT_DEF_STORAGE"
     ,   "\u9ed8\u8ba4\u5b58\u50a8\u4f4d\u7f6e" }                                                       ,
    { "OPT_MODE_TEXT"
     ,"\u201c\u6307\u5bfc\u201d\u53ef\u5728\u9650\u5236\u6a21\u5f0f\u6216\u7efc\u5408\u6a21\u5f0f\u4e0b\u8fd0\u884c\u3002\u9650\u5236\u6a21\u5f0f\u662f\u6307\u5904\u7406\u6700\u9ad8\u6210\u672c\u8bed\u53e5\u540e\u8fc5\u901f\u8fd4\u56de, \u6709\u53ef\u80fd\u5ffd\u7565\u6210\u672c\u4f4e\u4e8e\u7279\u5b9a\u9608\u503c\u7684\u8bed\u53e5\u3002\u800c\u5728\u7efc\u5408\u6a21\u5f0f\u4e0b\u5219\u6267\u884c\u8be6\u5c3d\u5206\u6790\u3002",
     },
     {"OPT_INDEX_SCHEMA"
     ,   "\u7d22\u5f15\u65b9\u6848" }                                                              ,
     {"OPT_INDEX_TBLSPACE"
     ,   "\u7d22\u5f15\u8868\u7a7a\u95f4" }                                                               ,
     {"OPT_MV_SCHEMA"
     ,   "\u5b9e\u4f53\u5316\u89c6\u56fe\u65b9\u6848" }                                              ,
     {"OPT_MV_TBLSPACE"
     ,   "\u5b9e\u4f53\u5316\u89c6\u56fe\u8868\u7a7a\u95f4" }                                               ,
     { "BRIEF"
     ,   "\u9650\u5236\u6a21\u5f0f" }                                                                 ,
     { "DETAILED"
     ,   "\u7efc\u5408\u6a21\u5f0f" }                                                              ,
     { "EVALUATION_ONLY"
     ,   "\u4ec5\u8bc4\u4f30" }                                                             ,
     { "EVAL_TIP"
     ,   "\u8bc4\u4f30\u73b0\u6709\u8bbf\u95ee\u7ed3\u6784\u7684\u4f7f\u7528\u60c5\u51b5, \u5e76\u8bf4\u660e\u6b64\u5de5\u4f5c\u91cf\u5f53\u524d\u6b63\u5728\u4f7f\u7528\u54ea\u4e9b\u8bbf\u95ee\u7ed3\u6784\u3002\u5c06\u4e0d\u63a8\u8350\u4efb\u4f55\u65b0\u7684\u8bbf\u95ee\u7ed3\u6784\u3002" } ,
     { "OPT_STORE_TEXT"
     ,   "\u9ed8\u8ba4\u60c5\u51b5\u4e0b, \u7d22\u5f15\u5c06\u88ab\u653e\u7f6e\u5728\u5b83\u4eec\u6240\u5f15\u7528\u7684\u8868\u7684\u65b9\u6848\u548c\u8868\u7a7a\u95f4\u4e2d, \u800c\u5b9e\u4f53\u5316\u89c6\u56fe\u5c06\u88ab\u653e\u7f6e\u5728\u67e5\u8be2\u4e2d\u5f15\u7528\u7684\u7b2c\u4e00\u4e2a\u8868\u7684\u65b9\u6848\u548c\u8868\u7a7a\u95f4\u4e2d, \u5b9e\u4f53\u5316\u89c6\u56fe\u65e5\u5fd7\u5c06\u88ab\u653e\u7f6e\u5728\u5b83\u4eec\u6240\u5f15\u7528\u7684\u8868\u65b9\u6848\u7684\u9ed8\u8ba4\u8868\u7a7a\u95f4\u4e2d\u3002\u4f7f\u7528\u76f8\u5e94\u7684\u5b57\u6bb5\u53ef\u4ee5\u66f4\u6539\u8fd9\u4e9b\u9ed8\u8ba4\u4f4d\u7f6e\u3002"},
     { "OPT_CREATION_COST"
     ,   "\u6307\u5bfc\u53ef\u4ee5\u5728\u5f62\u6210\u5efa\u8bae\u6848\u65f6\u8003\u8651\u521b\u5efa\u6210\u672c" } ,
     { "OPT_CREATION_COST_DESC"
     ,   "\u5982\u679c\u9009\u4e2d, SQL \u8bbf\u95ee\u6307\u5bfc\u5c06\u9488\u5bf9 SQL \u8bed\u53e5\u6267\u884c\u65f6\u95f4\u7684\u9891\u7387\u548c\u6539\u5584\u53ef\u80fd\u6027\u6765\u8861\u91cf\u521b\u5efa\u8bbf\u95ee\u7ed3\u6784\u7684\u6210\u672c\u3002\u5982\u679c\u672a\u9009\u4e2d, \u5c06\u5ffd\u7565\u521b\u5efa\u6210\u672c\u3002\u5982\u679c\u60a8\u4e0d\u9700\u8981\u4e3a\u5e76\u975e\u9891\u7e41\u6267\u884c\u7684\u8bed\u53e5\u751f\u6210\u7684\u7279\u5b9a\u5efa\u8bae\u6848, \u5219\u9009\u4e2d\u6b64\u590d\u9009\u6846\u3002" } ,
     { "WKLD_CAT"
     ,   "\u5de5\u4f5c\u91cf\u7c7b\u522b" }                                                              ,
     { "WKLD_COMPLETE"
     ,   "\u5168\u90e8\u5de5\u4f5c\u91cf" }                                                           ,
     { "WKLD_COMPLETE_YES"
     ,   "\u5de5\u4f5c\u91cf\u5305\u542b\u4e0e\u76ee\u6807\u8868\u76f8\u5173\u7684\u5e94\u7528\u7a0b\u5e8f SQL \u8bed\u53e5\u7684\u5b8c\u6574\u8868\u793a, \u56e0\u6b64\u5305\u542b\u7528\u4e8e\u5220\u9664\u672a\u7528\u8bbf\u95ee\u7ed3\u6784\u7684\u5efa\u8bae\u6848" } ,
     { "WKLD_COMPLETE_NO"
     ,   "\u5728\u79fb\u53bb\u8bbf\u95ee\u7ed3\u6784\u65f6\u53d7\u5230\u8d1f\u9762\u5f71\u54cd\u7684\u5de5\u4f5c\u91cf\u4e2d\u53ef\u80fd\u4f1a\u4e22\u5931 SQL \u8bed\u53e5, \u56e0\u6b64\u4e0d\u8981\u5305\u542b\u7528\u4e8e\u5220\u9664\u672a\u7528\u8bbf\u95ee\u7ed3\u6784\u7684\u5efa\u8bae\u6848" } ,
     { "OPT_PRIORITY_DESC"
     ,   "\u5c06\u6309\u7edf\u8ba1\u4fe1\u606f\u4f18\u5148\u7ea7\u503c\u7684\u964d\u5e8f\u987a\u5e8f\u5206\u6790 SQL \u8bed\u53e5\u3002" },
     { "WKLDFLT_TYPE"
     ,   "\u5de5\u4f5c\u91cf\u4e0d\u7a33\u5b9a\u6027" }                                                            ,
     { "WKLD_READ_ONLY"
     ,   "\u4e0d\u4f7f\u7528\u4e0d\u7a33\u5b9a\u6027\u6570\u636e\u6765\u9650\u5236\u5efa\u8bae\u6848" }           ,
     { "WKLD_MIXED"
     ,   "\u6307\u5bfc\u53ef\u4ee5\u5728\u5f62\u6210\u5efa\u8bae\u6848\u65f6\u8003\u8651\u5f15\u7528\u5bf9\u8c61\u7684\u4e0d\u7a33\u5b9a\u6027" },
     { "WKLD_READ_ONLY_TIP"
     ,   "\u5de5\u4f5c\u91cf\u4fa7\u91cd\u4e8e\u53ea\u8bfb\u64cd\u4f5c (\u6570\u636e\u4ed3\u5e93)" }                  ,
      { "WKLD_MIXED_TIP"
     ,   "\u66f4\u65b0/\u63d2\u5165/\u5220\u9664\u64cd\u4f5c\u7684\u6027\u80fd\u662f\u5173\u952e (OLTP)" }             ,
      { "WKLD_PARTIAL"
     ,   "\u90e8\u5206\u5de5\u4f5c\u91cf" }                                               ,
      { "REVI_SCHED"
     ,   "\u8c03\u5ea6" }                                                                   ,
     { "SCHED_TITLE"
     ,   "SQL \u8bbf\u95ee\u6307\u5bfc: \u8c03\u5ea6" }     ,
     { "REVI_TASKNAME"
     ,   "\u4efb\u52a1\u540d\u79f0" }                                                                 ,
     { "REVI_TASKDESC"
     ,   "\u4efb\u52a1\u8bf4\u660e" }                                                              ,
     { "SCHED_OPTIONS"
     ,   "\u8c03\u5ea6\u9009\u9879" }                                                        ,
     { "DAYS_TO_EXPIRE"
     ,   "\u4efb\u52a1\u5931\u6548 (\u5929)" }                                                   ,
     { "DAYS_TO_EXPIRE_TIP"
     ,   "\u6b64\u4efb\u52a1\u6e05\u9664\u524d\u4fdd\u7559\u5728\u6570\u636e\u5e93\u4e2d\u7684\u5929\u6570" } ,
     { "SCHED_ADVISOR_TASKNAME"
     ,   "\u6307\u5bfc\u4efb\u52a1\u4fe1\u606f" }                                                    ,
     { "SCHED_TEXT"
     ,   "Oracle \u5efa\u8bae\u5e94\u5728\u7ef4\u62a4\u7a97\u53e3\u4e2d\u5b89\u6392\u8fd0\u884c\u751f\u6210\u5b9e\u4f53\u5316\u89c6\u56fe\u5efa\u8bae\u6848\u7684\u4efb\u52a1\u3002" } ,
     { "J_NONE"
     ,   "\u65e0" }                                                                           ,
     { "J_BASIC"
     ,   "\u57fa\u672c" }                                                                        ,
     { "J_MODERATE"
     ,   "\u9002\u5ea6" }                                                                      ,
     { "J_FULL"
     ,   "\u5b8c\u5168" }                                                                         ,
     { "JOURNALING"
     ,   "\u65e5\u5fd7\u8bb0\u5f55\u7ea7\u522b" }                                                                 ,
     { "JOURNALING_TIP"
     ,   "\u65e5\u5fd7\u8bb0\u5f55\u7ea7\u522b\u63a7\u5236\u7740\u5728\u6267\u884c\u4efb\u52a1\u671f\u95f4\u8bb0\u5f55\u5230\u6307\u5bfc\u65e5\u5fd7\u4e2d\u7684\u4fe1\u606f\u91cf\u3002\u67e5\u770b\u4efb\u52a1\u7ed3\u679c\u65f6, \u6b64\u4fe1\u606f\u663e\u793a\u5728\u201c\u8be6\u7ec6\u8d44\u6599\u201d\u9009\u9879\u5361\u4e0a\u3002" } ,
     { "STEP_REVIEW"
     ,   "\u590d\u67e5" }                                                                          ,
     { "REVI_TITLE"
     ,   "SQL \u8bbf\u95ee\u6307\u5bfc: \u590d\u67e5" }                                                          ,
     { "REVI_TEXT1"
     ,   "\u8bf7\u590d\u67e5\u6240\u9009\u7684 SQL \u8bbf\u95ee\u6307\u5bfc\u9009\u9879\u548c\u503c\u3002" }             ,
     { "OPTION"
     ,   "\u9009\u9879" }                                                                      ,
     { "VALUE"
     ,   "\u503c" }                                                                    ,
     { "MODIFIED"
     ,   "\u4fee\u6539\u65f6\u95f4" }                                    ,
     { "STEP_OPTIONS"
     ,   "\u9009\u9879" }                                                                             ,
     { "CACHE"
     ,   "SQL \u9ad8\u901f\u7f13\u5b58" }                                               ,
     { "USER_DEFINED"
     ,   "\u7528\u6237\u5b9a\u4e49\u7684" }                                         ,
     { "HYPOTHETICAL"
     ,   "\u5047\u60f3" }                                                      ,
     { "SQL_REPOSITORY"
     ,   "SQL \u4f18\u5316\u96c6" }                                                              ,

     { "INFORMATION"
     ,   "\u4fe1\u606f" }                                                                     ,
     { "FILTER_WARN"
     ,   "\u672a\u6307\u5b9a\u4efb\u4f55\u8fc7\u6ee4\u9009\u9879\u3002\u5982\u679c\u6b64\u5de5\u4f5c\u91cf\u5305\u542b\u5927\u91cf SQL \u8bed\u53e5, \u90a3\u4e48 SQL \u8bbf\u95ee\u6307\u5bfc\u5206\u6790\u53ef\u80fd\u9700\u8981\u5f88\u957f\u65f6\u95f4\u624d\u80fd\u5b8c\u6210\u3002\u8981\u6307\u5b9a\u8fc7\u6ee4\u9009\u9879, \u8bf7\u5355\u51fb\u4e0b\u9762\u7684\u94fe\u63a5\u3002" } ,
     { "REVI_IMMED"
     ,   "\u7acb\u5373\u8fd0\u884c" }                                                                     ,
     { "REVI_JOBTIME"
     ,   "\u8c03\u5ea6\u5f00\u59cb\u65f6\u95f4" }                                               ,
     { "REVI_SUBMIT"
     ,   "\u63d0\u4ea4" }                                                               ,
     { "REVI_WKLD_ORDER"
     ,   "\u5de5\u4f5c\u91cf SQL \u8fc7\u6ee4\u5668" }                                          ,
     { "REVI_ANALYSIS_ORDER"
     ,   "SQL \u4f18\u5148\u7ea7\u7edf\u8ba1\u4fe1\u606f" }                                                ,
     { "REV_SHOWSQL"
     ,   "\u590d\u67e5: \u663e\u793a SQL" }                                                   ,
     { "EXECUTION_TYPE"
     ,   "\u5efa\u8bae\u6848\u7c7b\u578b" }                                                          ,
     { "MODE"
     ,   "\u6307\u5bfc\u6a21\u5f0f" }                                         ,
     { "SQL_LIMIT"
     ,   "\u5de5\u4f5c\u91cf SQL \u9650\u5236" }                                               ,
     { "STORAGE_SIZE"
     ,   "\u7a7a\u95f4\u8c03\u6574\u91cf" }                                                  ,
     { "OBSOLETE"
     ,   "\u5de5\u4f5c\u91cf\u7c7b\u578b" }                                                           ,
     { "WORKLOAD_SCOPE"
     ,   "\u5de5\u4f5c\u91cf\u8303\u56f4" }                                                  ,
     { "DEF_INDEX_TABLESPACE"
     ,   "\u9ed8\u8ba4\u7d22\u5f15\u8868\u7a7a\u95f4" }                                           ,
     { "DEF_INDEX_OWNER"
     ,   "\u9ed8\u8ba4\u7d22\u5f15\u65b9\u6848" }                                               ,
     { "DEF_MVIEW_TABLESPACE"
     ,   "\u9ed8\u8ba4\u5b9e\u4f53\u5316\u89c6\u56fe\u8868\u7a7a\u95f4" }                 ,
     { "DEF_MVIEW_OWNER"
     ,   "\u9ed8\u8ba4\u5b9e\u4f53\u5316\u89c6\u56fe\u65b9\u6848" }                               ,
     { "DEF_MVLOG_TABLESPACE"
     ,   "\u9ed8\u8ba4\u5b9e\u4f53\u5316\u89c6\u56fe\u65e5\u5fd7\u8868\u7a7a\u95f4" }                       ,
    { "WORKLOAD_INPUT_SOURCE"
    , "\u5de5\u4f5c\u91cf\u8f93\u5165\u6e90" }                                                  ,
    { "MV_EXECUTION_TYPE"
    ,  "\u5b9e\u4f53\u5316\u89c6\u56fe\u5efa\u8bae\u6848" }                                            ,
    { "INDEX_EXECUTION_TYPE"
    ,  "\u7d22\u5f15\u5efa\u8bae\u6848" }                                           ,
    { "FULL", "\u5168\u90e8\u5de5\u4f5c\u91cf" }                                                                      ,
    { "PARTIAL"
    ,  "\u90e8\u5206\u5de5\u4f5c\u91cf" }                                                    ,
    { "ALL_TYPES"
    ,  "\u6240\u6709\u65b9\u6cd5" }                                                       ,
    { "INDEX_ONLY"
    ,  "\u4ec5\u7d22\u5f15" }                                                      ,
    { "MVIEW_ONLY"
    ,  "\u4ec5\u5b9e\u4f53\u5316\u89c6\u56fe" }                                            ,
    { "USERNAME_LIST"
    ,  "\u5305\u62ec\u7684\u7528\u6237" }                                                                 ,
    { "VALID_TABLE_LIST"
    ,  "\u5305\u62ec\u7684\u8868" }                                                                   ,

    { "ACTION_LIST"
    , "\u5305\u62ec\u7684\u64cd\u4f5c" }                                                                  ,

    { "CREATION_COST"
    ,  "\u521b\u5efa\u6210\u672c" }                                                             ,
    { "USE_CREATION_COST"
    ,  "\u8003\u8651\u521b\u5efa\u6210\u672c" }                                                         ,
    { "IGNORE_CREATION_COST"
    ,  "\u5ffd\u7565\u521b\u5efa\u6210\u672c" }                                                         ,
    { "INVALID_TABLE_LIST"
    ,  "\u6392\u9664\u7684\u8868" }                                                                  ,
    { "TABLES_INC"
    ,  "\u5305\u62ec\u8868" }                                                              ,
    { "TABLES_EXC"
    ,  "\u6392\u9664\u8868" }                                                            ,
    { "MODULE_LIST"
    ,  "\u5305\u62ec\u7684\u6a21\u5757 ID" }                                                               ,
    { "INVALID_MODULE_LIST"
    ,  "\u6392\u9664\u7684\u6a21\u5757 ID" }                                                                ,
    { "INVALID_USERNAME_LIST"
    ,  "\u6392\u9664\u7684\u7528\u6237" }                                                     ,
    { "INVALID_ACTION_LIST"
    ,  "\u6392\u9664\u7684\u64cd\u4f5c" }                                                  ,
    { "VALID_SQLSTRING_LIST"
    ,  "\u5305\u62ec\u7684 SQL \u6587\u672c" }                                                     ,
    { "INVALID_SQLSTRING_LIST"
    ,  "\u6392\u9664\u7684 SQL \u6587\u672c" }                                                 ,
     { "OPT_MVLOG_TBLSPACE"
    ,  "\u5b9e\u4f53\u5316\u89c6\u56fe\u65e5\u5fd7\u8868\u7a7a\u95f4" }                               ,
     { "CREATION_COST_DESC"
    ,  "\u5982\u679c\u6307\u5b9a, SQL \u8bbf\u95ee\u6307\u5bfc\u5c06\u6839\u636e\u6267\u884c\u67e5\u8be2\u65f6\u7684\u67e5\u8be2\u9891\u7387\u548c\u6539\u5584\u53ef\u80fd\u6027\u6765\u4f30\u7b97\u521b\u5efa\u8bbf\u95ee\u7ed3\u6784\u7684\u6210\u672c" },
     { "DAYS_TO_EXPIRE_DESC"
    ,  "\u6307\u5b9a\u5f53\u524d SQL \u8bbf\u95ee\u6307\u5bfc\u4efb\u52a1\u7684\u5931\u6548\u65f6\u95f4 (\u4ee5\u5929\u4e3a\u5355\u4f4d)" },
     { "DEF_INDEX_OWNER_DESC"
    ,  "\u6307\u5b9a\u65b0\u7684\u7d22\u5f15\u5efa\u8bae\u6848\u7684\u9ed8\u8ba4\u6240\u6709\u8005" }                                  ,
    { "DEF_INDEX_TABLESPACE_DESC"
    ,  "\u6307\u5b9a\u65b0\u7684\u7d22\u5f15\u5efa\u8bae\u6848\u7684\u9ed8\u8ba4\u8868\u7a7a\u95f4" }                              ,
    { "DEF_MVIEW_OWNER_DESC"
    ,  "\u6307\u5b9a\u65b0\u7684\u5b9e\u4f53\u5316\u89c6\u56fe\u5efa\u8bae\u6848\u7684\u9ed8\u8ba4\u6240\u6709\u8005" }                           ,
    { "DEF_MVIEW_TABLESPACE_DESC"
    ,  "\u6307\u5b9a\u65b0\u7684\u5b9e\u4f53\u5316\u89c6\u56fe\u5efa\u8bae\u6848\u7684\u9ed8\u8ba4\u8868\u7a7a\u95f4" }                         ,
    { "DEF_MVLOG_TABLESPACE_DESC"
    ,  "\u6307\u5b9a\u65b0\u7684\u5b9e\u4f53\u5316\u89c6\u56fe\u65e5\u5fd7\u5efa\u8bae\u6848\u7684\u9ed8\u8ba4\u8868\u7a7a\u95f4" }                   ,
    { "DML_VOLATILITY_DESC"
    ,  "\u6307\u5b9a\u4e4b\u540e, SQL \u8bbf\u95ee\u6307\u5bfc\u5c06\u4f1a\u5728\u786e\u5b9a\u5efa\u8bae\u6848\u65f6\u8003\u8651\u7d22\u5f15\u7ef4\u62a4\u548c\u5b9e\u4f53\u5316\u89c6\u56fe\u5237\u65b0\u7684\u5f71\u54cd" } ,
    { "EVALUATION_ONLY_DESC"
    ,  "\u9009\u62e9\u4e4b\u540e, SQL \u8bbf\u95ee\u6307\u5bfc\u5c06\u5206\u6790\u5de5\u4f5c\u91cf, \u4f46\u4ec5\u8bf4\u660e\u73b0\u6709\u7684\u54ea\u4e9b\u8bbf\u95ee\u7ed3\u6784\u652f\u6301\u8be5\u5de5\u4f5c\u91cf" } ,
    { "EXECUTION_TYPE_DESC"
    ,  "\u6240\u9700\u7684\u5efa\u8bae\u6848\u7c7b\u578b" }                                                 ,
    { "IMPLEMENT_EXIT_ON_ERROR_DESC"
    ,  "\u5982\u679c\u9009\u4e2d, \u6b64\u5b9e\u65bd\u4f5c\u4e1a\u5c06\u5728\u51fa\u73b0\u9519\u8bef\u65f6\u505c\u6b62\u5904\u7406\u3002\u5982\u679c\u4e0d\u9009\u4e2d, \u6b64\u4f5c\u4e1a\u5c06\u5ffd\u89c6\u9519\u8bef, \u5e76\u7ee7\u7eed\u5904\u7406\u6240\u9009\u5efa\u8bae\u6848\u7684\u6240\u6709\u64cd\u4f5c\u3002" } ,
    { "IMPORT_WKLD_DESC"
    ,  "\u7528\u4e8e\u521b\u5efa\u5de5\u4f5c\u91cf\u7684 SQL \u8bed\u53e5\u7684\u6e90" }                                         ,
    { "INDEX_NAME_TEMPLATE_DESC"
    ,  "\u6307\u5b9a\u7528\u4e8e\u751f\u6210\u65b0\u7d22\u5f15\u540d\u7684\u683c\u5f0f" }                                                        ,
    { "INVALID_ACTION_LIST_DESC"
    ,  "\u5305\u542b\u4e0d\u9002\u5408\u8fdb\u884c\u4f18\u5316\u7684\u5e94\u7528\u7a0b\u5e8f\u64cd\u4f5c\u5217\u8868" }                                  ,
    { "INVALID_MODULE_LIST_DESC"
    ,  "\u5305\u542b\u4e0d\u9002\u5408\u8fdb\u884c\u4f18\u5316\u7684\u5e94\u7528\u7a0b\u5e8f\u6a21\u5757\u5217\u8868" }                                 ,
    { "INVALID_SQLSTRING_LIST_DESC"
    ,  "\u5305\u542b\u53ef\u4ee5\u663e\u793a\u5728 SQL \u8bed\u53e5\u4e2d\u7684\u6587\u672c\u9879\u5217\u8868\u3002\u5982\u679c\u67d0\u4e2a\u8bed\u53e5\u4e0d\u5305\u542b\u4efb\u4f55\u4e00\u4e2a\u6307\u5b9a\u9879, \u5219\u8be5\u8bed\u53e5\u4e0d\u9002\u5408\u8fdb\u884c\u4f18\u5316" } ,
      { "INVALID_TABLE_LIST_DESC"   ,
        "\u5305\u542b\u4e0d\u9002\u5408\u8fdb\u884c\u4f18\u5316\u7684\u8868\u7684\u5168\u9650\u5b9a\u5217\u8868" } ,
      { "INVALID_USERNAME_LIST_DESC",
        "\u5305\u542b\u6267\u884c\u4e0d\u9002\u5408\u8fdb\u884c\u4f18\u5316\u7684 SQL \u8bed\u53e5\u7684\u7528\u6237\u5217\u8868" } ,
      { "JOURNALING_DESC"           ,
        "\u63a7\u5236\u6307\u5bfc\u65e5\u5fd7\u6d88\u606f\u7684\u8bb0\u5f55" } ,
      { "MODE_DESC"                 ,
        "\u6307\u5b9a\u5728\u5206\u6790\u8fc7\u7a0b\u4e2d SQL \u8bbf\u95ee\u6307\u5bfc\u5c06\u5728\u54ea\u79cd\u6a21\u5f0f\u4e0b\u64cd\u4f5c, \u65e2\u53ef\u4ee5\u662f\u9650\u5236\u6a21\u5f0f (\u5f97\u51fa\u7ed3\u679c\u7684\u901f\u5ea6\u8f83\u5feb) \u4e5f\u53ef\u4ee5\u662f\u7efc\u5408\u6a21\u5f0f (\u5efa\u8bae\u6848\u7684\u8d28\u91cf\u8f83\u9ad8)" } ,
      { "MVIEW_NAME_TEMPLATE_DESC"   ,
        "\u6307\u5b9a\u7528\u4e8e\u751f\u6210\u65b0\u7684\u5b9e\u4f53\u5316\u89c6\u56fe\u540d\u7684\u683c\u5f0f" } ,
      { "ORDER_LIST_DESC"           ,
        "\u5305\u542b SQL \u8bbf\u95ee\u6307\u5bfc\u5728\u5206\u6790\u64cd\u4f5c\u8fc7\u7a0b\u4e2d\u5904\u7406\u5de5\u4f5c\u91cf\u5143\u7d20\u6240\u9075\u5faa\u7684\u4e3b\u8981\u81ea\u7136\u987a\u5e8f" } ,
      { "ORDER_LIST_WKLD_DESC"      ,
        "\u5305\u542b SQL \u8bbf\u95ee\u6307\u5bfc\u5728\u5de5\u4f5c\u91cf\u5bfc\u5165\u64cd\u4f5c\u8fc7\u7a0b\u4e2d\u5904\u7406\u5de5\u4f5c\u91cf\u5143\u7d20\u6240\u9075\u5faa\u7684\u4e3b\u8981\u81ea\u7136\u987a\u5e8f" } ,
      { "SHOW_RETAINS_DESC"         ,
        "\u5982\u679c\u9009\u4e2d, \u5219\u5f53\u67e5\u770b Enterprise Manager SQL \u8bbf\u95ee\u6307\u5bfc\u4efb\u52a1\u7ed3\u679c\u65f6, \u5c06\u5728\u811a\u672c\u4e2d\u663e\u793a RETAIN \u64cd\u4f5c" } ,
      { "SQL_LIMIT_DESC"            ,
        "\u6307\u5b9a\u8981\u5206\u6790\u7684 SQL \u8bed\u53e5\u6570" } ,
      { "STORAGE_CHANGE_DESC"       ,
        "\u5bf9\u5f53\u524d\u7a7a\u95f4\u4f7f\u7528\u91cf\u8fdb\u884c\u589e\u51cf, \u4ee5\u786e\u5b9a SQL Access Advisor \u5efa\u8bae\u6848\u53ef\u4ee5\u6d88\u8017\u7684\u7a7a\u95f4\u91cf" } ,
      { "VALID_ACTION_LIST_DESC"    ,
        "\u5305\u542b\u9002\u5408\u8fdb\u884c\u4f18\u5316\u7684\u5e94\u7528\u7a0b\u5e8f\u64cd\u4f5c\u5217\u8868" } ,
      { "VALID_MODULE_LIST_DESC"    ,
        "\u5305\u542b\u9002\u5408\u8fdb\u884c\u4f18\u5316\u7684\u5e94\u7528\u7a0b\u5e8f\u6a21\u5757\u5217\u8868" } ,
      { "VALID_SQLSTRING_LIST_DESC" ,
        "\u5305\u542b\u53ef\u4ee5\u663e\u793a\u5728 SQL \u8bed\u53e5\u4e2d\u7684\u6587\u672c\u9879\u5217\u8868\u3002\u5982\u679c\u67d0\u4e2a\u8bed\u53e5\u4e0d\u5305\u542b\u4efb\u4f55\u4e00\u4e2a\u6307\u5b9a\u9879, \u5219\u8be5\u8bed\u53e5\u4e0d\u9002\u5408\u8fdb\u884c\u4f18\u5316" } ,
      { "VALID_TABLE_LIST_DESC"     ,
        "\u5305\u542b\u9002\u5408\u8fdb\u884c\u4f18\u5316\u7684\u8868\u7684\u5168\u9650\u5b9a\u5217\u8868" } ,
      { "VALID_USERNAME_LIST_DESC"  ,
        "\u5305\u542b\u6267\u884c\u9002\u5408\u8fdb\u884c\u4f18\u5316\u7684 SQL \u8bed\u53e5\u7684\u7528\u6237\u5217\u8868" } ,
      { "WORKLOAD_SCOPE_DESC"       ,
        "\u8bf4\u660e\u5de5\u4f5c\u91cf\u8868\u793a\u7684\u5e94\u7528\u7a0b\u5e8f\u8303\u56f4\u7684\u7ea7\u522b" } ,
    { "OPTION_LIST_DESC",
        "\u5b83\u4eec\u662f\u5728\u521b\u5efa\u6307\u5bfc\u4efb\u52a1\u65f6\u9009\u62e9\u7684\u9009\u9879\u3002" },
    { "JOURNAL_LIST_DESC",
        "\u5b83\u4eec\u662f\u5728\u6267\u884c\u4efb\u52a1\u65f6\u8bb0\u5f55\u5230\u6307\u5bfc\u65e5\u5fd7\u7684\u6d88\u606f\u3002\u8bb0\u5f55\u7684\u4fe1\u606f\u91cf\u7531\u4e0a\u8868\u4e2d\u6240\u793a\u7684 \"\u65e5\u5fd7\u7ea7\u522b\" \u9009\u9879\u63a7\u5236\u3002" },
    { "REVREC_TASKHEADER",
      "\u4efb\u52a1\u7ed3\u679c: " },
    { "REVREC_VIEWSUMM",
      "\u6982\u8981" },
    { "SUMM_WKLDPERF",
      "\u6574\u4f53\u5de5\u4f5c\u91cf\u6027\u80fd" },
    { "SUMM_WKLDGREEN",
      "\u53ef\u63a5\u53d7\u7684\u6027\u80fd" },
    { "SUMM_WKLDYELLOW",
      "\u6539\u5584\u53ef\u80fd\u6027" },
    { "SUMM_WKLDRED",
      "\u5927\u5e45\u6539\u5584\u53ef\u80fd\u6027" },
    { "SUMM_SQLPROCTIP",
      "\u5e94\u7528\u8fc7\u6ee4\u5668\u540e\u5269\u4f59\u7684\u8bed\u53e5" },
    { "SUMM_SQLIMPR",
      "\u6027\u80fd\u6539\u5584\u53ef\u80fd\u6027" },
    { "SUMM_RECTOTAL",
      "\u5efa\u8bae\u6848" },
    { "SUMM_NA",
      "\u4e0d\u53ef\u7528" },
    { "SUMM_AVG_COST_REC",
      "\u5177\u6709\u5efa\u8bae\u6848\u7684\u8bed\u53e5\u7684\u5e73\u5747\u6210\u672c\u6539\u5584" },
    { "SUMM_AVG_COST_WKLD",
      "\u6574\u4e2a\u5de5\u4f5c\u91cf\u7684\u5e73\u5747\u6210\u672c\u6539\u5584" },
    { "SUMM_SPACE_REQ",
      "\u7a7a\u95f4\u9700\u6c42 ({0})" },
    { "SUMM_USER_SPACE_REQ",
      "\u7528\u6237\u6307\u5b9a\u7684\u7a7a\u95f4\u8c03\u6574\u91cf" },
    { "SUMM_SHOW_STMT_BKDWN",
      "\u663e\u793a\u8bed\u53e5\u8ba1\u6570" },
    { "SUMM_HIDE_STMT_BKDWN",
      "\u9690\u85cf\u8bed\u53e5\u8ba1\u6570" },
    { "SUMM_SHOW_REC_BKDWN",
      "\u663e\u793a\u5efa\u8bae\u6848\u64cd\u4f5c\u8ba1\u6570" },
    { "SUMM_HIDE_REC_BKDWN",
      "\u9690\u85cf\u5efa\u8bae\u6848\u64cd\u4f5c\u8ba1\u6570" },
    { "SUMM_INSERT",
      "\u63d2\u5165" },
    { "SUMM_SELECT",
      "\u9009\u62e9" },
    { "SUMM_UPDATE",
      "\u66f4\u65b0" },
    { "SUMM_DELETE",
      "\u5220\u9664" },
    { "SUMM_MERGE",
      "\u5408\u5e76" },
    { "SUMM_SKIP_NO_STATS",
      "\u8df3\u8fc7 (\u7edf\u8ba1\u4fe1\u606f\u65e0\u6548)" },
    { "SUMM_SKIP_NO_PRIVS",
      "\u8df3\u8fc7 (\u8bed\u6cd5\u5206\u6790\u6216\u6743\u9650\u9519\u8bef)" },
    { "SUMM_1X",
      "1x" },
    { "SUMM_2X",
      "2x" },
    { "SUMM_4X",
      "4x" },
    { "SUMM_6X",
      "6X" },
    { "SUMM_8X",
      "8X" },
    { "SUMM_10X",
      "10x" },
    { "SUMM_10X_PLUS",
      ">10x" },
    { "SUMM_CREATE",
      "\u521b\u5efa" },
    { "SUMM_DROP",
      "\u5220\u9664" },
    { "SUMM_RETAIN",
      "\u4fdd\u7559" },
    { "SUMM_ALTER",
      "\u53d8\u66f4" },
    { "SUMM_INDEX",
      "\u7d22\u5f15" },
    { "SUMM_MV",
      "\u5b9e\u4f53\u5316\u89c6\u56fe" },
    { "SUMM_MV_LOG",
      "\u5b9e\u4f53\u5316\u89c6\u56fe\u65e5\u5fd7" },
    { "SUMM_NO_IMPR",
      "\u672a\u6539\u5584\u6027\u80fd" },
    { "SUMM_PERC_WORKLOAD",
      "\u8bed\u53e5\u767e\u5206\u6bd4" },
    { "SUMM_QUERY_RESP_IMPR",
      "\u67e5\u8be2\u6267\u884c\u65f6\u95f4\u6539\u5584" },
    { "SUMM_QUERY_SPEEDUP",
      "\u67e5\u8be2\u6539\u5584\u56e0\u7d20" },
    { "SUMM_ORIG_COST",
      "\u539f\u6210\u672c ({0})" },
    { "SUMM_NEW_COST",
      "\u65b0\u6210\u672c ({0})" },
    { "SUMM_WKLD_IO_COST",
      "\u5de5\u4f5c\u91cf I/O \u6210\u672c" },
    { "EVAL_ONLY_MODE",
      "\u6b64\u4efb\u52a1\u662f\u5728\u201c\u4ec5\u8bc4\u4f30\u201d\u6a21\u5f0f\u4e0b\u8fd0\u884c\u7684\u3002\u4ec5\u8bc4\u4f30\u4e86\u73b0\u6709\u7684\u8bbf\u95ee\u7ed3\u6784\u3002" },
    { "REVREC_REC",
      "\u5efa\u8bae\u6848" },
    { "ID",
      "ID" },
    { "REVREC_SELECT",
      "\u9009\u62e9\u8981\u5b9e\u65bd\u7684\u5efa\u8bae\u6848" },
    { "IMPLEMENT",
      "\u5b89\u6392\u5b9e\u65bd" },
    { "COST_IMPR",
      "\u6210\u672c\u6539\u5584" },
    { "COST_IMPR_PERC",
      "\u6210\u672c\u6539\u5584\u767e\u5206\u6bd4" },
    { "SQL_STMTS",
      "\u53d7\u5f71\u54cd\u7684 SQL \u8bed\u53e5" },
    { "NO_RECOMMENDATIONS",
      "\u65e0\u5efa\u8bae\u6848" },
    { "VIEW_REC_DETAILS",
      "\u5efa\u8bae\u6848\u8be6\u7ec6\u8d44\u6599" },
    { "REVREC_RECDESC",
      "\u6b64\u56fe\u8868\u5217\u51fa\u4e86\u4e00\u4e9b\u5efa\u8bae\u6848, \u8fd9\u4e9b\u5efa\u8bae\u6848\u6700\u521d\u662f\u6309\u6700\u5927\u6210\u672c\u6539\u5584\u8fdb\u884c\u6392\u5e8f\u7684\u3002\u5b9e\u65bd\u6392\u5728\u6700\u524d\u9762\u7684\u5efa\u8bae\u6848\u5c06\u6700\u5927\u7a0b\u5ea6\u5730\u6539\u5584\u6574\u4f53\u6027\u80fd\u3002" },
    { "NOT_IMPL",
      "\u672a\u5b9e\u65bd" },
    { "SUCC_IMPL",
      "\u6210\u529f" },
    { "FAIL_IMPL",
      "\u5931\u8d25" },
    { "PART_IMPL",
      "\u90e8\u5206\u5b9e\u65bd" },
    { "STATUS",
      "\u5b9e\u65bd\u72b6\u6001" },
    { "SHOW_RETAINS",
      "\u5305\u62ec\u4fdd\u7559\u64cd\u4f5c" },
    { "REVREC_EVAL",
      "\u7528\u4e8e\u4fdd\u7559\u73b0\u6709\u8bbf\u95ee\u7ed3\u6784\u7684\u5efa\u8bae\u6848" },
    { "REVREC_BARTITLE",
      "\u6309\u6210\u672c\u6539\u5584\u7edf\u8ba1\u7684\u5efa\u8bae\u6848" },
    { "REVREC_VIEWSQL",
      "SQL \u8bed\u53e5" },
    { "STATEMENT",
      "\u8bed\u53e5" },
    { "STMT_ID",
      "\u8bed\u53e5 ID" },
    { "REC_ID",
      "\u5efa\u8bae\u6848 ID" },
    { "ORIG_COST",
      "\u539f\u59cb\u6210\u672c" },
    { "NEW_COST",
      "\u65b0\u6210\u672c" },
    { "EXEC_COUNT",
      "\u6267\u884c\u8ba1\u6570" },
    { "REVSQL_CHARTDESC",
      "\u6b64\u56fe\u8868\u5217\u51fa\u4e86\u4e00\u4e9b SQL \u8bed\u53e5, \u8fd9\u4e9b SQL \u8bed\u53e5\u6700\u521d\u662f\u6309\u6700\u5927\u6210\u672c\u6539\u5584\u8fdb\u884c\u6392\u5e8f\u7684\u3002\u5b9e\u65bd\u4e0e\u6392\u5728\u6700\u524d\u9762\u7684 SQL \u8bed\u53e5\u76f8\u5173\u8054\u7684\u5efa\u8bae\u6848\u5c06\u6700\u5927\u7a0b\u5ea6\u5730\u6539\u5584\u8be5 SQL \u8bed\u53e5\u7684\u6027\u80fd\u3002" },
    { "REVSQL_EVAL",
      "\u53d7\u76ca\u4e8e\u73b0\u6709\u8bbf\u95ee\u7ed3\u6784\u7684 SQL \u8bed\u53e5" },
    { "REVSQL_IMPROVE_PERC",
      "\u6309\u6210\u672c\u6539\u5584\u7edf\u8ba1\u7684 SQL \u8bed\u53e5" },
    { "REVSQL_SELECTSQL",
      "\u9009\u62e9\u8981\u6539\u5584\u7684 SQL \u8bed\u53e5" },
    { "REVREC_VIEWTASK",
      "\u8be6\u7ec6\u8d44\u6599" },
    { "INFO",
      "\u4fe1\u606f" },
    { "WARNING",
      "\u8b66\u544a" },
    { "ERROR",
      "\u9519\u8bef" },
    { "REVREC_OPTIONS",
      "\u5de5\u4f5c\u91cf\u548c\u4efb\u52a1\u9009\u9879" },
    { "J_ENTRIES",
      "\u65e5\u8bb0\u6761\u76ee" },
    { "NO_J_ENTRIES",
      "\u65e0\u65e5\u5fd7\u6761\u76ee\u6570" },
    { "ENTRY",
      "\u6761\u76ee" },
    { "SEVERITY",
      "\u4e25\u91cd\u6027" },
    { "ORDER",
      "\u987a\u5e8f" },
    { "VIEW_JOB_DETAILS",
      "\u67e5\u770b\u4f5c\u4e1a\u8be6\u7ec6\u8d44\u6599" },
    { "EDITACT_TITLE",
      "SQL \u8bbf\u95ee\u6307\u5bfc: \u7f16\u8f91\u64cd\u4f5c" },
    { "OPT_TBLSPACE",
      "\u8868\u7a7a\u95f4" },
    { "OPT_SCHEMA",
      "\u65b9\u6848" },
    { "AFFECTED_SQL",
      "\u53d7\u5efa\u8bae\u6848\u5f71\u54cd\u7684 SQL: " },
    { "AFFECTED_SQL2",
      "\u53d7\u5efa\u8bae\u6848\u5f71\u54cd\u7684 SQL" },
    { "MV_EXACT_MATCH",
      "\u5b8c\u6574\u6587\u672c\u5339\u914d" },
    { "MV_PARTIAL_MATCH",
      "\u90e8\u5206\u6587\u672c\u5339\u914d" },
    { "MV_GENERAL_MATCH",
      "\u5e38\u89c4\u5339\u914d" },
    { "ALL_TABLESPACES",
      "\u4e3a\u6240\u6709\u64cd\u4f5c\u8bbe\u7f6e\u8868\u7a7a\u95f4" },
    { "SEL_TABLESPACE_TIP",
      "\u5355\u51fb\u4ee5\u9009\u62e9\u8868\u7a7a\u95f4" },
    { "ALL_SCHEMAS",
      "\u4e3a\u6240\u6709\u64cd\u4f5c\u8bbe\u7f6e\u65b9\u6848" },
    { "SEL_SCHEMA_TIP",
      "\u5355\u51fb\u4ee5\u9009\u62e9\u65b9\u6848" },
    { "APPLY",
      "\u5e94\u7528" },
    { "REC_IDS",
      "\u5efa\u8bae\u6848 ID" },
    { "EDITACT_DESC",
      "SQL \u8bbf\u95ee\u6307\u5bfc\u751f\u6210\u9ed8\u8ba4\u7684\u5bf9\u8c61\u540d\u5e76\u4f7f\u7528\u5728\u4efb\u52a1\u521b\u5efa\u671f\u95f4\u6307\u5b9a\u7684\u9ed8\u8ba4\u65b9\u6848\u548c\u8868\u7a7a\u95f4, \u4f46\u60a8\u53ef\u4ee5\u66f4\u6539\u5b83\u4eec\u3002\u5f53\u60a8\u7f16\u8f91\u4efb\u4e00\u540d\u79f0\u540e, \u663e\u793a\u4e3a\u53ea\u8bfb\u7684\u4ece\u5c5e\u540d\u79f0\u4e5f\u5c06\u76f8\u5e94\u5730\u66f4\u65b0\u3002\u5982\u679c\u201c\u8868\u7a7a\u95f4\u201d\u5b57\u6bb5\u4fdd\u7559\u4e3a\u7a7a, \u5c06\u4f7f\u7528\u65b9\u6848\u7684\u9ed8\u8ba4\u8868\u7a7a\u95f4\u3002\u5f53\u60a8\u5355\u51fb\u201c\u5e94\u7528\u201d\u6216\u201c\u786e\u5b9a\u201d\u540e, SQL \u811a\u672c\u5c06\u88ab\u4fee\u6539, \u4f46\u5728\u60a8\u9009\u62e9\u201c\u5efa\u8bae\u6848\u201d\u6216\u201cSQL \u8bed\u53e5\u201d\u9875\u4e0a\u7684 '\u5b89\u6392\u5b9e\u65bd' \u4e4b\u540e\u624d\u5b9e\u9645\u6267\u884c\u8be5\u811a\u672c\u3002" },
    { "OBJ_TABLE",
      "\u57fa\u8868" },
    { "OBJ_TYPE",
      "\u5bf9\u8c61\u5c5e\u6027" },
    { "INDEX_COLS",
      "\u7d22\u5f15\u5217" },
    { "ACTIONS",
      "\u64cd\u4f5c" },
    { "ACTION",
      "\u64cd\u4f5c" },
    { "SPACE_USAGE",
      "\u4f30\u8ba1\u5df2\u7528\u7a7a\u95f4 (MB)" },
    { "NAME",
      "\u5bf9\u8c61\u540d" },
    { "RECOMMENDATION",
      "\u5efa\u8bae\u6848: " },
    { "NO_NAME",
      "\u5fc5\u987b\u6307\u5b9a\u5bf9\u8c61\u540d\u3002" },
    { "NO_SCHEMA",
      "\u5fc5\u987b\u6307\u5b9a\u65b9\u6848\u3002" },
    { "IMPL_JOBID",
      "\u4f5c\u4e1a\u540d\u79f0" },
    { "IMPL_TEXT1",
      "SQL \u8bbf\u95ee\u6307\u5bfc\u5c06\u5728\u6b64\u4efb\u52a1\u4e2d\u5b9e\u65bd\u5f53\u524d\u5df2\u9009\u5b9a\u4f46\u5c1a\u672a\u5b9e\u65bd\u7684\u6240\u6709\u5efa\u8bae\u6848\u3002\u7cfb\u7edf\u5c06\u63d0\u4ea4\u6b64\u5b9e\u65bd\u4efb\u52a1\u5e76\u4f5c\u4e3a\u4e00\u4e2a\u4f5c\u4e1a\u8fd0\u884c\u3002\u8bf7\u8f6c\u5230\u8c03\u5ea6\u7a0b\u5e8f\u4f5c\u4e1a\u4ee5\u68c0\u67e5\u8be5\u4f5c\u4e1a\u7684\u72b6\u6001\u3002" },
    { "IMPL_SCHEDDESC",
      "\u7531\u4e8e\u5b9e\u65bd\u662f\u5728\u4e00\u4e2a\u4f5c\u4e1a\u4e2d\u8fd0\u884c\u7684, \u56e0\u6b64\u60a8\u53ef\u4ee5\u8c03\u5ea6\u6b64\u4f5c\u4e1a\u4f7f\u5176\u7acb\u5373\u8fd0\u884c, \u6216\u5728\u4ee5\u540e\u7684\u67d0\u4e2a\u65e5\u671f\u548c\u65f6\u95f4\u8fd0\u884c\u3002" },
    { "STOP_ON_ERROR",
      "\u51fa\u9519\u65f6\u505c\u6b62" },
    { "QT",
      "\u5feb\u901f\u4f18\u5316" },
    { "QT_PROCESSING",
      "\u5904\u7406: \u5feb\u901f\u4f18\u5316" },
    { "QT_DESC",
      "\u8f93\u5165\u8981\u4f18\u5316\u7684 SQL \u8bed\u53e5\u3002\u5f53\u60a8\u5355\u51fb\u201c\u786e\u5b9a\u201d\u540e, SQL \u8bbf\u95ee\u6307\u5bfc\u4efb\u52a1\u5c06\u5f00\u59cb\u6267\u884c\u4ee5\u8bc4\u4f30\u6b64 SQL \u8bed\u53e5\u3002\u6b64\u4efb\u52a1\u5b8c\u6210\u540e\u5c06\u7acb\u5373\u663e\u793a\u5efa\u8bae\u6848\u3002" },
    { "QT_SQL",
      "SQL \u8bed\u53e5" },
    { "QT_SCHEMA",
      "\u5bf9\u65b9\u6848\u8fdb\u884c\u8bed\u6cd5\u5206\u6790" },
    { "QT_TASK_DESC",
      "\u5feb\u901f\u4f18\u5316" },
    { "QT_PROGRESS_DESC",
      "\u6b63\u5728\u6267\u884c\u5feb\u901f\u4f18\u5316\u4efb\u52a1\u3002" },
    { "QT_PROGRESS_DESC2",
      "\u6b64\u8fc7\u7a0b\u53ef\u80fd\u9700\u8981\u51e0\u5206\u949f, \u65f6\u95f4\u957f\u77ed\u53d6\u51b3\u4e8e SQL \u8bed\u53e5\u3002" },
    { "QT_TIP",
      "\u6b64\u64cd\u4f5c\u4e0d\u80fd\u53d6\u6d88\u3002\u5373\u4f7f\u5173\u95ed\u6d4f\u89c8\u5668\u7a97\u53e3, \u6b64\u64cd\u4f5c\u4ecd\u4f1a\u7ee7\u7eed\u3002" },
    { "HIDE_OPT",
      "\u9690\u85cf\u9009\u9879" },
    { "SHOW_OPT",
      "\u663e\u793a\u9009\u9879" },
    { "QT_PROGRESS",
      "\u6b63\u5728\u6267\u884c\u5feb\u901f\u4f18\u5316\u4efb\u52a1\u3002" },
    { "CREATE_TASK_ERROR",
      "\u521b\u5efa SQL \u8bbf\u95ee\u6307\u5bfc\u5feb\u901f\u4f18\u5316\u4efb\u52a1\u65f6\u51fa\u9519: " },
    { "TASK_STATUS_ERROR",
      "\u68c0\u7d22\u5feb\u901f\u4f18\u5316\u4efb\u52a1\u72b6\u6001\u65f6\u51fa\u9519: " },
    { "NO_WKLD_OPTIONS",
      "\u7531\u4e8e\u5728\u8bc4\u4f30\u5feb\u901f\u4f18\u5316\u8fc7\u7a0b\u4e2d\u4e0d\u4f7f\u7528\u5de5\u4f5c\u91cf\u8fc7\u6ee4\u9009\u9879\u548c\u67d0\u4e9b\u5efa\u8bae\u6848\u9009\u9879, \u56e0\u6b64\u4e0d\u4f1a\u663e\u793a\u8fd9\u4e9b\u9009\u9879\u3002" },
    {"OBSOLETE",
     "THIS MESSAGE IS OBSOLETE!"},
    {"ADVISOR_NAME", "SQL \u8bbf\u95ee\u6307\u5bfc"},
    {"TASK_CONFIRMATION", "\u5df2\u6210\u529f\u521b\u5efa SQL \u8bbf\u95ee\u6307\u5bfc\u4efb\u52a1 {0}\u3002"},
    {"IMPL_CONFIRMATION", "\u5df2\u6210\u529f\u521b\u5efa SQL \u8bbf\u95ee\u6307\u5bfc\u5b9e\u65bd\u4f5c\u4e1a {0}.{1}\u3002"},
    {"OK", "\u786e\u5b9a"},
    {"CANCEL", "\u53d6\u6d88"},
    {"SUBMIT", "\u63d0\u4ea4"},
    {"GO", "\u5f00\u59cb"},
    {"SHOWSQL", "\u663e\u793a SQL"},
    {"YES", "\u662f"},
    {"NO", "\u5426"},
    {"CONFIRMATION" , "\u786e\u8ba4"},
    {"CONTINUE_QUESTION" , "\u662f\u5426\u786e\u5b9e\u8981\u7ee7\u7eed?"},
    { "SQLACCESS_UNLIMITED" ,"\u65e0\u9650\u5236"},
    { "SCHEDULE_OPTION", "SCHEDULE_OPTION"},
    { "RESUBMIT_WARN" , "\u91cd\u65b0\u63d0\u4ea4\u4efb\u52a1\u5c06\u79fb\u53bb\u73b0\u6709\u7684\u5efa\u8bae\u6848\u548c\u76f8\u5173\u6570\u636e\u3002" },
    { "RETURN" , "\u5b8c\u6210" },
    { "DATABASE" , "\u6570\u636e\u5e93" },
    { "SELECT" , "\u9009\u62e9" },
    { "NAME_TOO_LONG" , "\u5bf9\u8c61\u540d\u8d85\u8fc7\u5141\u8bb8\u7684\u6700\u5927\u6807\u8bc6\u7b26\u957f\u5ea6 (30 \u4e2a\u5b57\u7b26): " },
    { "QSM774", "\u4efb\u52a1 {0} \u4e2d\u6ca1\u6709\u8981\u5904\u7406\u7684 SQL \u8bed\u53e5\u3002" },
    { "WKLD_EMPTY" , "\u7531\u4e8e\u5de5\u4f5c\u91cf\u4e3a\u7a7a, \u56e0\u6b64\u672a\u751f\u6210\u4efb\u4f55\u5efa\u8bae\u6848\u3002\u53ef\u80fd\u539f\u56e0\u5305\u62ec:" },
    { "WKLD_EMPTY_R1" , "\u4e22\u5f03\u8fd9\u4e9b\u4e0d\u9002\u5408\u4f18\u5316\u7684\u8bed\u53e5\u540e, \u6240\u9009\u7684\u5de5\u4f5c\u91cf\u6e90\u6ca1\u6709\u751f\u6210\u4efb\u4f55 SQL \u8bed\u53e5\u3002" },
    { "WKLD_EMPTY_R2" , "\u6307\u5b9a\u7684\u5de5\u4f5c\u91cf\u8fc7\u6ee4\u9009\u9879\u6392\u9664\u4e86\u8be5\u5de5\u4f5c\u91cf\u4e2d\u7684\u6240\u6709 SQL \u8bed\u53e5\u3002" },
    { "WKLD_EMPTY_R3" , "\u5047\u60f3\u5de5\u4f5c\u91cf\u4e2d\u6307\u5b9a\u7684\u65b9\u6848\u548c\u8868\u4e0d\u5305\u542b\u4efb\u4f55\u4e8b\u5b9e\u8868\u3002\u5047\u60f3\u5de5\u4f5c\u91cf\u4e2d\u5fc5\u987b\u81f3\u5c11\u5305\u542b\u4e00\u4e2a\u4e8b\u5b9e\u8868\u3002" },
    { "WKLD_EMPTY_R4" , "\u5047\u60f3\u5de5\u4f5c\u91cf\u4e2d\u6307\u5b9a\u7684\u65b9\u6848\u548c\u8868\u4e0d\u5305\u542b\u4efb\u4f55\u7ef4\u6216\u4e3b\u952e/\u5916\u952e\u7ea6\u675f\u6761\u4ef6\u3002\u5047\u60f3\u5de5\u4f5c\u91cf\u5fc5\u987b\u5305\u542b\u7ef4\u4fe1\u606f\u3002" },
    { "WKLD_EMPTY_R5" , "\u6307\u5b9a\u7684 SQL \u4f18\u5316\u96c6\u4e0d\u5b58\u5728\u3002" },
    { "NOT_OWNER_ERROR3" , "\u60a8\u4e0d\u662f\u6b64\u4efb\u52a1\u7684\u6240\u6709\u8005\u3002\u60a8\u53ef\u4ee5\u67e5\u770b\u5efa\u8bae\u6848, \u4f46\u4e0d\u80fd\u5b9e\u65bd\u6216\u66f4\u6539\u5efa\u8bae\u6848\u3002" },
    { "MV_WARNING" , "\u5e94\u5728\u7ef4\u62a4\u7a97\u53e3\u4e2d\u5b89\u6392\u751f\u6210\u5b9e\u4f53\u5316\u89c6\u56fe\u5efa\u8bae\u6848\u7684 SQL \u8bbf\u95ee\u6307\u5bfc\u4f5c\u4e1a\u3002" },
    { "TASK_ERROR" , "\u4efb\u52a1\u9519\u8bef" },
    { "TASK_WARNING" , "\u4efb\u52a1\u8b66\u544a" },
    { "INVALID_TABLE" , "\u8868\u4e0d\u5b58\u5728: "},
    { "INVALID_TABLES" , "\u8868\u4e0d\u5b58\u5728: "},
    { "TABLE_SPECIFIED" , "\u5fc5\u987b\u6307\u5b9a\u8868"},
    { "INVALID_SCHEMA" , "\u65b9\u6848\u4e0d\u5b58\u5728: "},
    { "INVALID_TABLESPACE" , "\u8868\u7a7a\u95f4\u4e0d\u5b58\u5728: "},
    { "INVALID_USER" , "\u7528\u6237\u4e0d\u5b58\u5728: "},
    { "INVALID_USERS" , "\u7528\u6237\u4e0d\u5b58\u5728: "},
    { "USER_SPECIFIED" , "\u5fc5\u987b\u6307\u5b9a\u7528\u6237"},
    {"STS_SPECIFIED", "\u5fc5\u987b\u6307\u5b9a SQL \u4f18\u5316\u96c6"},
    { "INVALID_STS" , "SQL \u4f18\u5316\u96c6\u4e0d\u5b58\u5728: "},
    { "VAL_ERROR" , "\u9a8c\u8bc1\u9519\u8bef" },
    { "SCHEDULE_NAME_MISSING" , "\u5fc5\u987b\u4e3a\u6b64\u8c03\u5ea6\u9009\u9879\u63d0\u4f9b\u8c03\u5ea6\u540d\u79f0\u3002\u8bf7\u5728\u4e0b\u9762\u8f93\u5165\u4e00\u4e2a\u540d\u79f0\u3002" },
    { "WINDOW_NAME_MISSING" , "\u5fc5\u987b\u4e3a\u6b64\u8c03\u5ea6\u9009\u9879\u63d0\u4f9b\u7a97\u53e3\u6216\u7a97\u53e3\u7ec4\u540d\u3002\u8bf7\u5728\u4e0b\u9762\u8f93\u5165\u4e00\u4e2a\u540d\u79f0\u3002" },
    { "TASK_DESC_TOO_LONG" , "\u4efb\u52a1\u8bf4\u660e\u8d85\u8fc7\u4e86\u5141\u8bb8\u7684\u6700\u5927\u957f\u5ea6 (256 \u4e2a\u5b57\u7b26)\u3002\u8bf7\u8f93\u5165\u8f83\u77ed\u7684\u8bf4\u660e\u3002" },
    { "TASK_NAME_TOO_LONG" , "\u4efb\u52a1\u540d\u8d85\u8fc7\u4e86\u5141\u8bb8\u7684\u6700\u5927\u957f\u5ea6 (25 \u4e2a\u5b57\u7b26)\u3002\u8bf7\u8f93\u5165\u8f83\u77ed\u7684\u4efb\u52a1\u540d\u3002" },
    { "JOB_NAME_TOO_LONG" , "\u4f5c\u4e1a\u540d\u8d85\u8fc7\u4e86\u5141\u8bb8\u7684\u6700\u5927\u957f\u5ea6 (30 \u4e2a\u5b57\u7b26)\u3002\u8bf7\u8f93\u5165\u8f83\u77ed\u7684\u4f5c\u4e1a\u540d\u3002" },
    { "JOB_EXISTS" , "\u4f5c\u4e1a\u540d\u5df2\u88ab\u4f7f\u7528\u3002\u8bf7\u8f93\u5165\u53e6\u4e00\u4e2a\u4f5c\u4e1a\u540d\u3002" },
    { "PRIV_ERR" , "\u6743\u9650\u9519\u8bef" },
    { "INSUFFICIENT_PRIVS" , "\u60a8\u6ca1\u6709\u8fd0\u884c SQL \u8bbf\u95ee\u6307\u5bfc\u7684\u8db3\u591f\u6743\u9650\u3002\u6709\u5173\u6240\u9700\u6743\u9650\u7684\u4fe1\u606f, \u8bf7\u53c2\u9605\u5e2e\u52a9\u3002" },
    { "INSUFFICIENT_PRIVS2" , "\u60a8\u6ca1\u6709\u67e5\u770b\u6216\u4fee\u6539\u6b64\u4efb\u52a1\u7684\u8db3\u591f\u6743\u9650\u3002\u5982\u679c\u60a8\u67e5\u770b\u5efa\u8bae\u6848, \u67d0\u4e9b\u4fe1\u606f\u5c06\u4f1a\u7f3a\u5931, \u5e76\u4e14\u60a8\u65e0\u6cd5\u5b9e\u65bd\u6216\u66f4\u6539\u5efa\u8bae\u6848\u3002\u6709\u5173\u6240\u9700\u6743\u9650\u7684\u4fe1\u606f, \u8bf7\u53c2\u9605\u5e2e\u52a9\u3002" },
    { "INSUFFICIENT_PRIVS3" , "\u60a8\u6ca1\u6709\u8fd0\u884c SQL \u8bbf\u95ee\u6307\u5bfc\u7684\u8db3\u591f\u6743\u9650\u3002\u8981\u8fd0\u884c SQL \u8bbf\u95ee\u6307\u5bfc, \u9700\u8981 OEM_ADVISOR \u89d2\u8272\u3002" },
    { "WKLD_SCHEMA_TABLE"
     , "\u5de5\u4f5c\u91cf\u6e90: \u641c\u7d22\u548c\u9009\u62e9\u65b9\u6848\u548c\u8868" },

    { "ADD" , "\u6dfb\u52a0" },
    { "ADD_SCHEMA" , "\u6dfb\u52a0\u65b9\u6848" },
    { "ADD_TABLES" , "\u6dfb\u52a0\u8868" },
    { "SCHEMA" , "\u65b9\u6848" },
    { "TABLE" , "\u8868" },
    { "SCHEMAS_TABLES" , "\u65b9\u6848\u548c\u8868" },
    { "POPULATE_TABLES" , "\u586b\u5145\u8868\u5217\u8868" },
    { "SCHEMA_TABLE_TEXT" , "\u5728\u6b64\u5904\u6dfb\u52a0\u7684\u65b9\u6848\u548c\u8868\u5c06\u7528\u4e8e\u521b\u5efa\u5047\u60f3\u7684\u5de5\u4f5c\u91cf\u3002" },
    { "SCHEMA_TABLE_TEXT2" , "\u5728\u6b64\u5904\u6dfb\u52a0\u7684\u65b9\u6848\u548c\u8868\u5c06\u6dfb\u52a0\u5230\u5305\u62ec\u8868\u8fc7\u6ee4\u5217\u8868\u6216\u6392\u9664\u8868\u8fc7\u6ee4\u5217\u8868\u3002" },
    { "ADD_HINT" , "\u5355\u51fb\u201c\u6dfb\u52a0\u201d\u53ef\u4ee5\u5c06\u6240\u6709\u5f53\u524d\u9009\u62e9\u7684\u8868\u6dfb\u52a0\u5230\u5047\u60f3\u7684\u5de5\u4f5c\u91cf\u3002" },
    { "ADD_HINT2" , "\u5355\u51fb\u201c\u6dfb\u52a0\u201d\u53ef\u4ee5\u5c06\u6240\u6709\u5f53\u524d\u9009\u62e9\u7684\u8868\u6dfb\u52a0\u5230\u5305\u62ec\u8868\u8fc7\u6ee4\u5217\u8868\u6216\u6392\u9664\u8868\u8fc7\u6ee4\u5217\u8868\u3002" },
    { "ADD_TABLES_HINT" , "\u5355\u51fb\u201c\u6dfb\u52a0\u8868\u201d\u53ef\u4ee5\u5c06\u6240\u6709\u5f53\u524d\u9009\u62e9\u7684\u8868\u6dfb\u52a0\u5230\u5047\u60f3\u7684\u5de5\u4f5c\u91cf\u3002" },
    { "ADD_TABLES_HINT2" , "\u5355\u51fb\u201c\u6dfb\u52a0\u8868\u201d\u53ef\u4ee5\u5c06\u6240\u6709\u5f53\u524d\u9009\u62e9\u7684\u8868\u6dfb\u52a0\u5230\u5305\u62ec\u8868\u8fc7\u6ee4\u5217\u8868\u6216\u6392\u9664\u8868\u8fc7\u6ee4\u5217\u8868\u3002" },
    { "ADD_SCHEMA_HINT" , "\u5355\u51fb\u201c\u6dfb\u52a0\u65b9\u6848\u201d\u53ef\u4ee5\u5c06\u6240\u6709\u5c5e\u4e8e\u5f53\u524d\u65b9\u6848\u7684\u8868\u6dfb\u52a0\u5230\u5047\u60f3\u7684\u5de5\u4f5c\u91cf\u3002" },
    { "ADD_SCHEMA_HINT2" , "\u5355\u51fb\u201c\u6dfb\u52a0\u65b9\u6848\u201d\u53ef\u4ee5\u5c06\u6240\u6709\u5c5e\u4e8e\u5f53\u524d\u65b9\u6848\u7684\u8868\u6dfb\u52a0\u5230\u5305\u62ec\u8868\u8fc7\u6ee4\u5217\u8868\u6216\u6392\u9664\u8868\u8fc7\u6ee4\u5217\u8868\u3002" },

         };// contents

   /**
    * Returns the same static array on every call rather than a copy. ListResourceBundle calls this
    * method once, when it first needs a value, and caches the pairs in its own map. Because the
    * array is package-visible and mutable, a change made to it after that first lookup would not
    * reach the cached map, while a change made before it would. The order of rows does not affect
    * lookup, since retrieval goes by key. When the same key appears in more than one row, only one
    * value is kept in the map.
    */
   public Object[][] getContents() { return contents; }

}
