/*
 * Provides the Japanese-locale text for labels, messages and prompts keyed by chain, step and rule
 * names, served through java.util.ResourceBundle. ResourceBundle.getBundle picks this class by the
 * _ja suffix on its name when a Japanese locale is requested and calls getContents to obtain the
 * table. After that, getString(key) returns the text paired with that key. The keys are English
 * identifiers and appear in the same order in the Korean bundle, so only the values change between
 * languages. The class declares no fields of its own beyond the static contents table.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle leaves only getContents to write, because the superclass supplies
 * handleGetObject and getKeys and answers both from a map built out of that table. A key absent
 * here is looked up in whatever parent bundle getBundle links in. If no bundle in the chain holds
 * the key, getString throws MissingResourceException. The class must stay public with its implicit
 * no-argument constructor, because getBundle creates it by reflection.
 */
public class ChainsMsg_ja extends ListResourceBundle
{

    /**
     * Hands back the static array itself, not a copy, so every instance and every caller of this
     * method sees one shared table, and writing into one of its rows changes it for all of them.
     * The final modifier on the field fixes only the reference, not the rows. Ordinary lookups do
     * not call this directly; callers go through getString or getObject, which read the
     * superclass's map.
     */
    public Object[][] getContents()
    {
        // The static initialiser sets contents when the class is initialised, before any instance
        // exists, so this never returns null. Where a key repeats, as CHAIN does, the superclass's
        // map keeps the row read last. Both CHAIN rows carry the same text, so the repeat changes
        // no lookup.
        return contents;
    }

    static final Object contents[][] =
    {
        { "CHAINS",                 "\u30b9\u30b1\u30b8\u30e5\u30fc\u30e9\u30fb\u30c1\u30a7\u30fc\u30f3"        },
        { "CHAIN",                  "\u30c1\u30a7\u30fc\u30f3"                                                  },
        { "CREATE_CHAIN",           "\u30c1\u30a7\u30fc\u30f3\u306e\u4f5c\u6210"                           },
        { "VIEW",                   "\u8868\u793a"                                                          },
        { "EDIT",                   "\u7de8\u96c6"                                                          },
        { "DELETE",                 "\u524a\u9664"                                                        },
        { "CREATE_LIKE",            "\u985e\u4f3c\u4f5c\u6210"                                              },
        { "CREATE_JOB_USING_CHAIN", "\u30c1\u30a7\u30fc\u30f3\u3092\u4f7f\u7528\u3057\u305f\u30b8\u30e7\u30d6\u306e\u4f5c\u6210"         },
        { "NAME",                   "\u540d\u524d"                                                          },
        { "OWNER",                  "\u30b9\u30ad\u30fc\u30de"                                                },
        { "COMMENT",                "\u8aac\u660e"                                                      },
        { "EVAL_INTERVAL",          "\u8a55\u4fa1\u9593\u9694(\u5206)"                                          },
        { "NO_OF_RULES",            "\u30eb\u30fc\u30eb"                                                    },
        { "NO_OF_STEPS",            "\u30b9\u30c6\u30c3\u30d7"                                                },
        { "ENABLED",                "\u6709\u52b9"                                                          },
        { "YES",                    "\u306f\u3044"                                                            },
        { "NO",                     "\u3044\u3044\u3048"                                                     },
        { "EDIT_CHAIN",             "\u30c1\u30a7\u30fc\u30f3\u306e\u7de8\u96c6: "     },
        { "VIEW_CHAIN",             "\u30c1\u30a7\u30fc\u30f3\u306e\u8868\u793a: "     },
        { "GENERAL",                "\u4e00\u822c"                                                  },
        { "CHAIN",                  "\u30c1\u30a7\u30fc\u30f3"                                                  },
        { "OPTIONS",                "\u30aa\u30d7\u30b7\u30e7\u30f3"                                             },
        { "ERROR",                  "ERROR"                                                 },
        { "NO_ITEM_FOUND",          "\u9805\u76ee\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"                 },
        { "NAME_SPECIFY",           "\u540d\u524d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"          },
        { "OWNER_SPECIFY",          "\u30b9\u30ad\u30fc\u30de\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"              },
        { "RELATED_LINK",           "\u95a2\u9023\u30ea\u30f3\u30af: "                                         },
        { "JOBS",                   "\u30b8\u30e7\u30d6"                                                      },
        { "FORCE_DROP",             "\u524a\u9664\u306e\u5f37\u5236"                                          },
        { "NO_CHAINS_FOUND",        "\u30b9\u30b1\u30b8\u30e5\u30fc\u30e9\u30fb\u30c1\u30a7\u30fc\u30f3\u306f\u4f5c\u6210\u3055\u308c\u3066\u3044\u307e\u305b\u3093"},
        { "SEL_OWNER_DESC",         "\u30b9\u30ad\u30fc\u30de\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u9078\u629e"},
        { "CREATE",                 "\u4f5c\u6210"                                                          },
        { "FORCE_YES",              "\u30c1\u30a7\u30fc\u30f3\u3092\u524a\u9664\u3059\u308b\u3068\u3001\u3059\u3079\u3066\u306e\u4f9d\u5b58\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u4f7f\u7528\u3067\u304d\u306a\u304f\u306a\u308a\u307e\u3059\u3002"},
        { "FORCE_NO",               "\u4f9d\u5b58\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u3042\u308b\u5834\u5408\u306f\u3001\u3053\u308c\u306f\u524a\u9664\u3055\u308c\u307e\u305b\u3093\u3002"           },
        { "SEARCH_SEL_USER_PROG",   "\u691c\u7d22\u3068\u9078\u629e: \u30d7\u30ed\u30b0\u30e9\u30e0"                    },
        { "SEARCH_SEL_USER_CHAIN",  "\u691c\u7d22\u3068\u9078\u629e: \u30c1\u30a7\u30fc\u30f3"                    },
        { "SEARCH_SEL_USER_EVSCH",  "\u691c\u7d22\u3068\u9078\u629e: \u30a4\u30d9\u30f3\u30c8\u30fb\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"  },
        { "RULESET_NAME",           "\u30eb\u30fc\u30eb\u30fb\u30bb\u30c3\u30c8\u540d"                                          },
        { "RULESET_OWNER",          "\u30eb\u30fc\u30eb\u30fb\u30bb\u30c3\u30c8\u30fb\u30b9\u30ad\u30fc\u30de"                  },
        { "USER_RULESET",           "\u30e6\u30fc\u30b6\u30fc\u30fb\u30eb\u30fc\u30eb\u30fb\u30bb\u30c3\u30c8"                               },        
        { "EVALINTERVAL_NOTE",      "\u8a55\u4fa1\u9593\u9694\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u306a\u3044\u5834\u5408\u3001\u30eb\u30fc\u30eb\u306e\u518d\u8a55\u4fa1\u306f\u30b8\u30e7\u30d6\u306e\u958b\u59cb\u6642\u304a\u3088\u3073\u30b9\u30c6\u30c3\u30d7\u306e\u5b8c\u4e86\u6642\u306b\u306e\u307f\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u3001\u8a55\u4fa1\u306f\u3053\u308c\u306b\u52a0\u3048\u3066\u3001\u6307\u5b9a\u3055\u308c\u305f\u9593\u9694\u306b\u76f8\u5f53\u3059\u308b\u3001\u9023\u7d9a\u3057\u305f\u8a55\u4fa1\u3068\u8a55\u4fa1\u306e\u9593\u3067\u5468\u671f\u7684\u306b\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002"               },
        { "STEPS",                  "\u30b9\u30c6\u30c3\u30d7"                                            },
        { "STEP_NAME",              "\u30b9\u30c6\u30c3\u30d7\u540d"                                           },
        { "STEP_TYPE",              "\u30bf\u30a4\u30d7"                                                   },
        { "STEP_OBJECT",            "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u540d"                                     },
        { "STEP_PAUSE",             "\u4e00\u6642\u505c\u6b62"                                                 },
        { "STEP_SKIP",              "\u30b9\u30ad\u30c3\u30d7"                                                    },
        { "NO_STEPS_FOUND",         "\u30b9\u30c6\u30c3\u30d7\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093"           },
        { "ADD_STEPS",              "5\u30b9\u30c6\u30c3\u30d7\u3092\u8ffd\u52a0"                                },
        { "STEP_OBJECT_ERR",        "{0}\u3068\u3044\u3046\u540d\u524d\u306e\u30c1\u30a7\u30fc\u30f3\u30fb\u30b9\u30c6\u30c3\u30d7\u3067\u306f\u3001\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u540d\u3092\u6307\u5b9a\u3057\u3066\u3044\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
        { "STEP_NAME_ERR",          "{0}\u3068\u3044\u3046\u540d\u524d\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u6301\u3064\u30c1\u30a7\u30fc\u30f3\u30fb\u30b9\u30c6\u30c3\u30d7\u306f\u3001\u540d\u524d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },
        { "TRUE",                   "TRUE"                                                  },
        { "FALSE",                  "FALSE"                                                 },
        { "STEP_TYPE_PROGRAM",      "PROGRAM"                                               },
        { "STEP_TYPE_SUBCHAIN",     "SUBCHAIN"                                              },
        { "STEP_TYPE_EVENT_SCHEDULE","EVENT_SCHEDULE"                                       },
        { "RULES",                  "\u30eb\u30fc\u30eb"                                                    },
        { "RULE_NAME",              "\u540d\u524d"                                                          },
        { "RULE_COND",              "\u6761\u4ef6"                                                          },
        { "RULE_ACTION",            "\u30a2\u30af\u30b7\u30e7\u30f3"                                        },
        { "RULE_DESCR",             "\u8aac\u660e"                                                    },
        { "NO_RULES_FOUND",         "\u30eb\u30fc\u30eb\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093"                        },
        { "ADD",                    "\u4f5c\u6210"                                                             },       
        { "EDIT_RULE",              "\u30eb\u30fc\u30eb\u306e\u7de8\u96c6: "                                             },
        { "ADD_RULE",               "\u30eb\u30fc\u30eb\u306e\u4f5c\u6210"                                          },
        { "RULE_NAME_SPECIFY",      "\u540d\u524d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"                    }, 
        { "CONDITION_SPECIFY",      "\u6761\u4ef6\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"                      }, 
        { "ACTION_SPECIFY",         "\u30a2\u30af\u30b7\u30e7\u30f3\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"                      },
        { "RULE_SPECIFY_NAME",      "\u540d\u524d\u306e\u6307\u5b9a"                                                  }, 
        { "RULE_SYSTEM_DEF",        "\u30b7\u30b9\u30c6\u30e0\u5b9a\u7fa9\u540d\u306e\u4f7f\u7528"                             },
        { "TOPOLOGY",               "\u30c8\u30dd\u30ed\u30b8"                                               }
        };
}
