package oracle.sysman.db.rsc.rprt.search;

import java.util.ListResourceBundle;

/**
 * Japanese bundle for the search configuration pages. ResourceBundle.getBundle selects this class
 * by the "_ja" suffix for Japanese locales. Any key missing here falls back to the parent bundle
 * with the same base name, so every key must be spelled exactly like its counterpart in that
 * bundle. A misspelled key silently shows the parent's text instead of failing.
 */
public class SearchConfigMsg_ja extends ListResourceBundle {
    
    /**
     * ResourceBundle.getBundle creates the class reflectively, so this public no-argument
     * constructor must stay. Adding required arguments or narrowing its access would make the
     * lookup skip this locale.
     */
    public SearchConfigMsg_ja() {
        
    }
    
    /**
     * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
     * map. Changing the array afterwards does not change what the bundle returns. The same array
     * is returned, not a copy, so callers can still alter its rows.
     */
    public Object[][] getContents() {
        return contents;
    } // end of method getContents
    
    
    
    public final Object[][] contents = {
        {"TITLE_SEARCH_DATABASE_CONFIG_DATA",  "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u69cb\u6210\u30c7\u30fc\u30bf\u306e\u691c\u7d22"}, // "Search Database Configuration Data"
        
        {"LINK_INIT_PARAMS",                      "\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a"                             }, // "Initialization Parameter Settings"
        {"LINK_INIT_PARAMS_DELTA",                "\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a\u306e\u5909\u66f4"            }, // "Initialization Parameter Settings Changes"
        {"LINK_TABLESPACES",                      "\u8868\u9818\u57df"                                                         }, // "Tablespaces"
        {"LINK_DATAFILES",                        "\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb"                                           }, // "Datafiles"
        {"LINK_RULES",                            "\u69cb\u6210\u30a2\u30c9\u30d0\u30a4\u30b9"                                                 }, // "Configuration Advisor"
        {"FEATURE_USAGE",                         "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u6a5f\u80fd\u306e\u4f7f\u7528"                         }, // "Database Features Usage"
        
        {"SEARCH_CONFIGURATIONS_BREADCRUMB",      "\u69cb\u6210\u306e\u691c\u7d22"                                           }, // "Search Configurations"
        {"INIT_PARAMS_BREADCRUMB",                "\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a\u306e\u691c\u7d22"            }, // "Search Initialization Parameter Settings"
        {"INIT_PARAMS_DELTA_BREADCRUMB",          "\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a\u306e\u5909\u66f4\u306e\u691c\u7d22"  }, // "Search Initialization Parameter Settings Changes"
        {"TBSP_BREADCRUMB",                       "\u8868\u9818\u57df\u69cb\u6210\u306e\u691c\u7d22"                                    }, // "Search Tablespace Configuration"
        {"DATAFILE_BREADCRUMB",                   "\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb\u69cb\u6210\u306e\u691c\u7d22"                            }, // "Search Datafile Configuration"
        {"RULES_BREADCRUMB",                      "\u69cb\u6210\u30a2\u30c9\u30d0\u30a4\u30b9\u306e\u691c\u7d22"                             }, // "Search Configuration Advisors"
        
        {"INIT_PARAMS_TITLE",                     "Oracle Enterprise Manager - \u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a\u306e\u691c\u7d22"                    }, // "Oracle Enterprise Manager - Search Initialization Parameter Settings"
        {"INIT_PARAMS_DELTA_TITLE",               "Oracle Enterprise Manager - \u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a\u5909\u66f4\u306e\u691c\u7d22"        }, // "Oracle Enterprise Manager - Search Initialization Parameter Settings Changes"
        {"TBSP_TITLE",                            "Oracle Enterprise Manager - \u8868\u9818\u57df\u69cb\u6210\u306e\u691c\u7d22"                                    }, // "Oracle Enterprise Manager - Search Tablespace Configuration"
        {"DATAFILE_TITLE",                        "Oracle Enterprise Manager - \u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb\u69cb\u6210\u306e\u691c\u7d22"                            }, // "Oracle Enterprise Manager - Search Datafile Configuration"
        {"RULES_TITLE",                           "Oracle Enterprise Manager - \u69cb\u6210\u30a2\u30c9\u30d0\u30a4\u30b9\u306e\u691c\u7d22"                             }, // "Oracle Enterprise Manager - Search Configuration Advisors"
        
        {"INIT_PARAMS_HEADER",                    "\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a\u306e\u691c\u7d22"             }, // "Search Initialization Parameter Settings"
        {"INIT_PARAMS_DELTA_HEADER",              "\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a\u306e\u5909\u66f4\u306e\u691c\u7d22"    }, // "Search Initialization Parameter Settings Changes"
        {"TBSP_HEADER",                           "\u8868\u9818\u57df\u69cb\u6210\u306e\u691c\u7d22"                                     }, // "Search Tablespace Configuration"
        {"DATAFILE_HEADER",                       "\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb\u69cb\u6210\u306e\u691c\u7d22"                             }, // "Search Datafile Configuration"
        {"RULES_HEADER",                          "\u69cb\u6210\u30a2\u30c9\u30d0\u30a4\u30b9\u306e\u691c\u7d22"                              }, // "Search Configuration Advisors"
        
        {"SEARCH_CRITERIA_TEXT",                  "\u691c\u7d22\u57fa\u6e96"                                                  }, // "Search Criteria"
        {"SEARCH_RESULTS_TEXT",                   "\u691c\u7d22\u7d50\u679c"                                                  }, // "Search Results"
        
        {"PARAMETER_NAME",                        "\u30d1\u30e9\u30e1\u30fc\u30bf\u540d"                                         }, // "Parameter Name"
        {"LAST_COLLECTED_VALUE",                  "\u6700\u65b0\u53ce\u96c6\u5024"                                            }, // "Last Collected Value"
        {"DATABASE_NAME",                         "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u540d"                                          }, // "Database Name"
        {"HOST_NAME",                             "\u30db\u30b9\u30c8\u540d"                                               }, // "Host Name"
        {"UPDATE_TIME_PERIOD",                    "\u6642\u9593\u9593\u9694\u306e\u66f4\u65b0"                                           }, // "Update Time Period"
        {"TABLESPACE_NAME",                       "\u8868\u9818\u57df\u540d"                                                    }, // "Tablespace Name"
        {"STATUS",                                "\u30b9\u30c6\u30fc\u30bf\u30b9"                                          }, // "Status"
        {"EXTENT_MANAGEMENT",                     "\u30a8\u30af\u30b9\u30c6\u30f3\u30c8\u7ba1\u7406"                                 }, // "Extent Management"
        {"USED_SPACE_PCT",                        "\u4f7f\u7528\u6e08\u9818\u57df(%)"                                            }, // "Used Space (%)"
        {"DATAFILE_NAME",                         "\u30d5\u30a1\u30a4\u30eb\u540d(\u30d5\u30eb\u30d1\u30b9)"                                     }, // "File Name (Filepath)"
        {"RULES_NAME",                            "\u30eb\u30fc\u30eb\u540d"                                               }, // "Rule Name"
        
        {"SEARCH_BUTTON_TEXT",                    "\u691c\u7d22"                                                   }, // "Search"
        {"CLEAR_BUTTON_TEXT",                     "\u6d88\u53bb"                                                   }, // "Clear"
        {"SEARCH_USING_SQL_BUTTON_TEXT",          "SQL\u3092\u4f7f\u7528\u3057\u305f\u691c\u7d22"                                    }, // "Search Using SQL"
        {"SAVE_TO_FILE_BUTTON_TEXT",              "\u30d5\u30a1\u30a4\u30eb\u306b\u4fdd\u5b58"                                        }, // "Save to File"
        {"REFRESH_BUTTON_TEXT",                   "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5"                                        }, // "Refresh"
        
        {"ANY",                                   "\u4efb\u610f"                                                   }, // "Any"
        {"CONTAINS",                              "\u6b21\u3092\u542b\u3080"                                                }, // "Contains"
        {"MATCHES",                               "\u5b8c\u5168\u4e00\u81f4"                                                }, // "Matches"
        {"NOT_CONTAIN",                           "\u6b21\u3092\u542b\u307e\u306a\u3044"                                                 }, // "Does Not Contain"
        {"NOT_MATCH",                             "\u4e00\u81f4\u3057\u306a\u3044"                                               }, // "Does Not Match"
        {"LESS_THAN",                             "\u6b21\u3088\u308a\u5c0f\u3055\u3044"                                                }, // "Is Less Than"
        {"LESS_THAN_EQUAL_TO",                    "\u6b21\u4ee5\u4e0b"                                               }, // "Is Less Than or Equal to"
        {"GREATER_THAN",                          "\u6b21\u3088\u308a\u5927\u304d\u3044"                                               }, // "Is Greater Than"
        {"GREATER_THAN_EQUAL_TO",                 "\u6b21\u4ee5\u4e0a"                                              }, // "Is Greater Than or Equal to"
        {"STARTS_WITH",                           "\u6b21\u3067\u59cb\u307e\u308b"                                               }, // "Starts With"
        {"NOT_START_WITH",                        "\u6b21\u3067\u59cb\u307e\u3089\u306a\u3044"                                         }, // "Does Not Start With"
        
        {"TBSP_ONLINE",                           "ONLINE"                                                    }, // "ONLINE"
        {"TBSP_OFFLINE",                          "OFFLINE"                                                   }, // "OFFLINE"
        {"TBSP_READ_ONLY",                        "READ ONLY"                                                 }, // "READ ONLY"
        {"TBSP_LOCAL",                            "LOCAL"                                                     }, // "LOCAL"
        {"TBSP_DICTIONARY",                       "DICTIONARY"                                                }, // "DICTIONARY"
        
        {"DF_ONLINE",                             "ONLINE"                                                    }, // "ONLINE"
        {"DF_OFFLINE",                            "OFFLINE"                                                   }, // "OFFLINE"
        {"DF_SYSTEM",                             "SYSTEM"                                                    }, // "SYSTEM"
        {"DF_RECOVER",                            "RECOVER"                                                   }, // "RECOVER"
        {"DF_SYSOFF",                             "SYSOFF"                                                    }, // "SYSOFF"
        
        {"LAST_COLLECTED_AT",                     "\u6700\u65b0\u53ce\u96c6:"                                                     }, // "Last collected at:"
        {"OLD_VALUE_COLUMN_NAME",                 "\u53e4\u3044\u5024"                                                        }, // "Old Value"
        {"LAST_UPDATED_AT",                       "\u6700\u7d42\u66f4\u65b0:"                                                       }, // "Last updated at:"
        {"TBSP_TYPE",                             "\u30bf\u30a4\u30d7"                                               }, // "Type"
        {"TBSP_ALLOCATION",                       "\u5272\u5f53\u3066"                                               }, // "Allocation"
        {"TBSP_ENABLE_LOGGING",                   "\u30ed\u30ae\u30f3\u30b0\u6709\u52b9\u5316"                                         }, // "Enable Logging"
        {"TBSP_SIZE_M",                           "\u30b5\u30a4\u30ba(M)"                                                  }, // "Size(M)"
        {"TBSP_INIT_EXT_K",                       "\u521d\u671f\u30a8\u30af\u30b9\u30c6\u30f3\u30c8(K)"                                      }, // "Init Ext(K)"
        {"TBSP_INC_PCT",                          "\u5897\u52a0(%)"                                                   }, // "Inc(%)"
        {"TBSP_MAX_EXT",                          "\u6700\u5927\u30a8\u30af\u30b9\u30c6\u30f3\u30c8"                                       }, // "Max Ext"
        {"TBSP_COLUMN",                           "\u8868\u9818\u57df"                                               }, // "Tablespace"
        {"AUTOEXTENSIBLE",                        "\u81ea\u52d5\u62e1\u5f35\u53ef"                                         }, // "Autoextensible"
        {"INCREMENT",                             "\u5897\u5206"                                               }, // "Increment"
        {"MAX_SIZE_M",                            "\u6700\u5927\u30b5\u30a4\u30ba(M)"                                                }, // "Max Size(M)"
        
        
        {"INIT_PARAMS_INSTRUCTION_TEXT",          "\u3053\u306e\u691c\u7d22\u30da\u30fc\u30b8\u3067\u306f\u3001\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08\u3067\u3001Oracle Enterprise Manager\u306b\u3088\u3063\u3066\u76e3\u8996\u3055\u308c\u3066\u3044\u308b\u3059\u3079\u3066\u306eOracle\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5185\u306e\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a\u306b\u3064\u3044\u3066\u3001\u7279\u5b9a\u306e\u8cea\u554f\u3092\u884c\u3046\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002\u305f\u3068\u3048\u3070\u3001\u300c_\u300d\u3067\u59cb\u307e\u308b\u30d1\u30e9\u30e1\u30fc\u30bf\u540d\u3092\u6307\u5b9a\u3059\u308b\u3068\u3001\u300c\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u306b\u8a18\u8f09\u3055\u308c\u3066\u3044\u306a\u3044\u3059\u3079\u3066\u306e\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u300d\u3092\u691c\u7d22\u3067\u304d\u307e\u3059\u3002"                   }, // "You can use this search page to pose specific questions about all initialization parameter settings within all Oracle databases monitored by Oracle Enterprise Manager that are installed in your inventory. For example, you can specify a parameter name beginning with an underscore (_) to search for all initialization parameters not documented in guide."
        
        {"INIT_PARAMS_DELTA_INSTRUCTION_TEXT",    "\u3053\u306e\u691c\u7d22\u30da\u30fc\u30b8\u3067\u306f\u3001\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08\u3067\u3001Oracle Enterprise Manager\u306b\u3088\u3063\u3066\u76e3\u8996\u3055\u308c\u3066\u3044\u308b\u3059\u3079\u3066\u306eOracle\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5185\u306e\u3001\u6307\u5b9a\u3057\u305f\u6642\u9593\u9593\u9694\u306b\u304a\u3051\u308b\u521d\u671f\u5316\u30d1\u30e9\u30e1\u30fc\u30bf\u8a2d\u5b9a\u306e\u5909\u66f4\u306b\u3064\u3044\u3066\u3001\u7279\u5b9a\u306e\u8cea\u554f\u3092\u884c\u3046\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002"                                                                                        }, // "You can use this search page to pose specific questions about changes to initialization parameters settings within a specified time period, for all Oracle databases monitored by Oracle Enterprise Manager that are installed in your inventory."
        
        {"TBSP_INSTRUCTION_TEXT",                 "\u3053\u306e\u691c\u7d22\u30da\u30fc\u30b8\u3067\u306f\u3001\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08\u3067\u3001Oracle Enterprise Manager\u306b\u3088\u3063\u3066\u76e3\u8996\u3055\u308c\u3066\u3044\u308b\u3059\u3079\u3066\u306eOracle\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5185\u306e\u8868\u9818\u57df\u69cb\u6210\u306b\u3064\u3044\u3066\u3001\u7279\u5b9a\u306e\u8cea\u554f\u3092\u884c\u3046\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002\u305f\u3068\u3048\u3070\u3001\u300c\u73fe\u5728\u30aa\u30d5\u30e9\u30a4\u30f3\u306e\u3059\u3079\u3066\u306e\u8868\u9818\u57df\u300d\u3001\u300c\u3059\u3079\u3066\u306e\u30ed\u30fc\u30ab\u30eb\u7ba1\u7406\u8868\u9818\u57df\u300d\u307e\u305f\u306f\u300c\u4f7f\u7528\u6e08\u9818\u57df\u304c80%\u3092\u8d85\u3048\u3066\u3044\u308b\u3059\u3079\u3066\u306e\u8868\u9818\u57df\u300d\u3092\u691c\u7d22\u3067\u304d\u307e\u3059\u3002"                                                          }, // "You can use this search page to pose specific questions about tablespace configuration within all Oracle databases monitored by Oracle Enterprise Manager that are installed in your inventory. For example, you can search for all currently offline tablespaces, all locally managed tablespaces or all tablespaces currently more than 80% full."
        
        {"DATAFILE_INSTRUCTION_TEXT",             "\u3053\u306e\u691c\u7d22\u30da\u30fc\u30b8\u3067\u306f\u3001\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08\u3067\u3001Oracle Enterprise Manager\u306b\u3088\u3063\u3066\u76e3\u8996\u3055\u308c\u3066\u3044\u308b\u3059\u3079\u3066\u306eOracle\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5185\u306e\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb\u69cb\u6210\u306b\u3064\u3044\u3066\u3001\u7279\u5b9a\u306e\u8cea\u554f\u3092\u884c\u3046\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002\u305f\u3068\u3048\u3070\u3001\u300c\u30b9\u30c6\u30fc\u30bf\u30b9\u304cRECOVER\u3067\u3042\u308b\u3059\u3079\u3066\u306e\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb\u300d\u307e\u305f\u306f\u300c\u4f7f\u7528\u6e08\u9818\u57df\u304c80%\u3092\u8d85\u3048\u3066\u3044\u308b\u3059\u3079\u3066\u306e\u30c7\u30fc\u30bf\u30d5\u30a1\u30a4\u30eb\u300d\u3092\u691c\u7d22\u3067\u304d\u307e\u3059\u3002"                                                             }, // "You can use this search page to pose specific questions about datafile configuration within all Oracle databases monitored by Oracle Enterprise Manager that are installed in your inventory. For example, you can search for all datafiles with a status of RECOVER or all datafiles currently more than 80% full."
        
        {"RULES_INSTRUCTION_TEXT",                "\u3053\u306e\u691c\u7d22\u30da\u30fc\u30b8\u3067\u306f\u3001\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08\u3067\u3001Oracle Enterprise Manager\u306b\u3088\u3063\u3066\u76e3\u8996\u3055\u308c\u3066\u3044\u308b\u3059\u3079\u3066\u306eOracle\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u5185\u306e\u3001\u4f7f\u7528\u3055\u308c\u3066\u3044\u306a\u3044\u3059\u3079\u3066\u306e\u63a8\u5968\u69cb\u6210\u8a2d\u5b9a\u3092\u691c\u7d22\u3067\u304d\u307e\u3059\u3002\u305f\u3068\u3048\u3070\u3001\u300c\u5236\u5fa1\u30d5\u30a1\u30a4\u30eb\u304c\u4e0d\u8db3\u3057\u3066\u3044\u308b\u3059\u3079\u3066\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u300d\u3092\u691c\u7d22\u3067\u304d\u307e\u3059\u3002"                                                                                                                                                     }, // "You can use this search page to search installed configuration Advisors against all Oracle databases monitored by Oracle Enterprise Manager that are installed in your inventory. For example, you can search for all databases with a status message that says \"Control File is low\"."
        
        
        {"INTERNAL_ERROR",                        "\u5185\u90e8\u30a8\u30e9\u30fc"                                               }, // "Internal Error"
        {"INVALID_REP",                           "\u7121\u52b9\u306a\u30ea\u30dd\u30b8\u30c8\u30ea\u63a5\u7d9a\u3067\u3059\u3002"                               }, // "Invalid repository connection."
        {"INVALID_QUY",                           "\u7121\u52b9\u306a\u554f\u5408\u305b\u3067\u3059\u3002"                                         }, // "Invalid query."
        {"INVALID_OBJ",                           "\u691c\u7d22\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u554f\u5408\u305b\u30b8\u30a7\u30cd\u30ec\u30fc\u30bf\u304c\u7121\u52b9\u3067\u3059\u3002"                           }, // "Search Object or Query Generator is invalid."
        {"SEARCH_ERROR_SQL",                      "\u691c\u7d22\u30a8\u30e9\u30fc: SQL\u4f8b\u5916"                            }, // "Search Error: SQL Exception"
        {"SEARCH_STATUS",                         "\u691c\u7d22\u30b9\u30c6\u30fc\u30bf\u30b9"                                }, // "Search Status"
        {"NO_SEARCH_RESULTS_INFO",                "\u6307\u5b9a\u3057\u305f\u57fa\u6e96\u306b\u4e00\u81f4\u3059\u308b\u691c\u7d22\u7d50\u679c\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"  }, // "No search results matched your criteria."
        {"SAVE_TO_FILE_ERR",                      "\u30d5\u30a1\u30a4\u30eb\u306b\u4fdd\u5b58\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"               }, // "An error has occurred while saving to file."
        
        {"HSW_CONFIG_PAGE_HDR",             "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2\u3068\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2"           }, // "Hardware and Software"
        
        {"JOBS_HDR",  "\u30b8\u30e7\u30d6"             },
        {"REFRESHED_AT",                          "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5:"                                    }, // "Refreshed at:"
        {"NO_RESULTS_TO_SAVE",                    "\u4fdd\u5b58\u3059\u308b\u7d50\u679c\u304c\u3042\u308a\u307e\u305b\u3093"                                     }, // "There are no results to save"
        {"NO_RESULTS_TO_SAVE_MSG",                "\u300c\u691c\u7d22\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u7d50\u679c\u8868\u3092\u79fb\u5165\u3057\u3066\u304b\u3089\u3001\u300c\u30d5\u30a1\u30a4\u30eb\u306b\u4fdd\u5b58\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002"   }, // "Please click on 'Search' to populate your report table, then click on 'Save to File'."
        
        {"CRITICAL",                              "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb"                                           }, // "Critical"
        {"WARNING",                               "\u8b66\u544a"                                              }, // "Warning"
        {"INFORMATION",                           "\u60c5\u5831"                                            }, // "Information"
        {"IS_DEFAULT",                            "\u30c7\u30d5\u30a9\u30eb\u30c8"                                           }, // "Default"
        {"RULE_LEVEL",                            "\u30ec\u30d9\u30eb"                                             }, // "Level"
        {"RULE_NAME",                             "\u540d\u524d"                                               }, // "Name"
        {"RULE_VALUE",                            "\u5024"                                               }, // "Value"
        {"RULE_MESSAGE",                          "\u30e1\u30c3\u30bb\u30fc\u30b8"                                            }, // "Message"
        
        {"PAGE_REFRESHED",                        "\u30da\u30fc\u30b8\u30fb\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5"},
        {"NO_RESULT_FOUND",                       "(\u7d50\u679c\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093)"},

        { "ADVICE_NAME", "\u30a2\u30c9\u30d0\u30a4\u30b9\u540d" },       /* Multi-Language UI string */
        { "ADVICE_LEVEL", "\u30a2\u30c9\u30d0\u30a4\u30b9\u30fb\u30ec\u30d9\u30eb" },     /* Multi-Language UI string */
        { "ADVICE_VALUE", "\u30a2\u30c9\u30d0\u30a4\u30b9\u5024" },       /* Multi-Language UI string */
        { "TARGET_TYPE", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7" },        /* Multi-Language UI string */
        { "NEW_VALUE", "\u65b0\u3057\u3044\u5024" },   /* Multi-Language UI string */
        { "SIZE_MB", "\u30b5\u30a4\u30ba(MB)" },    /* Multi-Language UI string */
        { "INITIAL_EXTENT", "\u521d\u671f\u30a8\u30af\u30b9\u30c6\u30f3\u30c8(KB)" },    /* Multi-Language UI string */
        { "MAXIMUM_EXTENTS", "\u6700\u5927\u30a8\u30af\u30b9\u30c6\u30f3\u30c8" },     /* Multi-Language UI string */
        { "MAXIMUM_SIZE", "\u6700\u5927\u30b5\u30a4\u30ba(MB)" },       /* Multi-Language UI string */
        { "INCREMENT_BLOCKS", "\u5897\u5206(\u30d6\u30ed\u30c3\u30af)" },        /* Multi-Language UI string */
        { "LAST_UPDATED", "\u6700\u7d42\u66f4\u65b0" },   /* Multi-Language UI string */
        { "PCT_INCREASE", "\u5897\u52a0\u7387" },   /* Multi-Language UI string */
        { "TIME_DETECTED", "\u691c\u51fa\u6642\u9593" },    /* Multi-Language UI string */  
                
  };
  
}
