/*
 * Provides the Korean-locale text for the same keys, in the same order, as the Japanese bundle,
 * for lookup through java.util.ResourceBundle. getBundle selects this class from its _ko suffix
 * when the requested locale's language is Korean, takes the table that getContents returns, and
 * resolves each getString(key) against it. Only the values differ from the Japanese table. ERROR,
 * TRUE, FALSE and the three STEP_TYPE_ rows keep identical ASCII text in both, the step-type rows
 * holding the key's own suffix, such as PROGRAM for STEP_TYPE_PROGRAM.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Like its Japanese counterpart, this class relies on ListResourceBundle for lookup and key
 * enumeration and contributes only the table. getKeys from the superclass also yields keys
 * inherited from any parent bundle. Each key from this table appears there once, even though CHAIN
 * has two rows, because the keys pass through the superclass's map first.
 */
public class ChainsMsg_ko extends ListResourceBundle
{

    /**
     * Returns the one static array shared by all instances without copying it. Any change a caller
     * makes to a row is therefore visible to every other holder of the array and to this bundle.
     */
    public Object[][] getContents()
    {
        // The array is built by the static initialiser when the class is initialised, so it is
        // already non-null by the time any instance can call this.
        return contents;
    }

    static final Object contents[][] =
        {
        { "CHAINS",                 "\uc2a4\ucf00\uc904\ub7ec \uccb4\uc778"        },
        { "CHAIN",                  "\uccb4\uc778"                                                  },
        { "CREATE_CHAIN",           "\uccb4\uc778 \uc0dd\uc131"                           },
        { "VIEW",                   "\ubcf4\uae30"                                                          },
        { "EDIT",                   "\ud3b8\uc9d1"                                                          },
        { "DELETE",                 "\uc0ad\uc81c"                                                        },
        { "CREATE_LIKE",            "\ub2e4\uc74c\uacfc \uac19\uc774 \uc0dd\uc131"                                              },
        { "CREATE_JOB_USING_CHAIN", "\uccb4\uc778\uc744 \uc0ac\uc6a9\ud558\uc5ec \uc791\uc5c5 \uc0dd\uc131"         },
        { "NAME",                   "\uc774\ub984"                                                          },
        { "OWNER",                  "\uc2a4\ud0a4\ub9c8"                                                },
        { "COMMENT",                "\uc124\uba85"                                                      },
        { "EVAL_INTERVAL",          "\ud3c9\uac00 \uac04\uaca9(\ubd84)"                                          },
        { "NO_OF_RULES",            "\uaddc\uce59"                                                    },
        { "NO_OF_STEPS",            "\ub2e8\uacc4"                                                },
        { "ENABLED",                "\ud65c\uc131\ud654\ub428"                                                          },
        { "YES",                    "\uc608"                                                            },
        { "NO",                     "\uc544\ub2c8\uc624"                                                     },
        { "EDIT_CHAIN",             "\uccb4\uc778 \ud3b8\uc9d1: " },
        { "VIEW_CHAIN",             "\uccb4\uc778 \ubcf4\uae30: " },
        { "GENERAL",                "\uc77c\ubc18 \uc0ac\ud56d"                                                  },
        { "CHAIN",                  "\uccb4\uc778"                                                  },
        { "OPTIONS",                "\uc635\uc158"                                             },
        { "ERROR",                  "ERROR"                                                 },
        { "NO_ITEM_FOUND",          "\ud56d\ubaa9\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."                 },
        { "NAME_SPECIFY",           "\uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."          },
        { "OWNER_SPECIFY",          "\uc2a4\ud0a4\ub9c8\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."              },
        { "RELATED_LINK",           "\uad00\ub828 \ub9c1\ud06c: "                                         },
        { "JOBS",                   "\uc791\uc5c5"                                                      },
        { "FORCE_DROP",             "\uac15\uc81c \uc0ad\uc81c"                                          },
        { "NO_CHAINS_FOUND",        "\uc0dd\uc131\ub41c \uc2a4\ucf00\uc904\ub7ec \uccb4\uc778\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},
        { "SEL_OWNER_DESC",         "\uc2a4\ud0a4\ub9c8\ub97c \uc120\ud0dd\ud558\ub824\uba74 \ub204\ub974\uc2ed\uc2dc\uc624."},
        { "CREATE",                 "\uc0dd\uc131"                                                          },
        { "FORCE_YES",              "\uccb4\uc778\uc774 \uc0ad\uc81c\ub418\uace0 \ubaa8\ub4e0 \uc885\uc18d \uac1d\uccb4\uac00 \ube44\ud65c\uc131\ud654\ub429\ub2c8\ub2e4."},
        { "FORCE_NO",               "\uc885\uc18d \uac1d\uccb4\uac00 \uc788\uc73c\uba74 \uc0ad\uc81c\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."           },
        { "SEARCH_SEL_USER_PROG",   "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \ud504\ub85c\uadf8\ub7a8"                    },
        { "SEARCH_SEL_USER_CHAIN",  "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uccb4\uc778"                    },
        { "SEARCH_SEL_USER_EVSCH",  "\uac80\uc0c9 \ubc0f \uc120\ud0dd: \uc774\ubca4\ud2b8 \uc77c\uc815"  },
        { "RULESET_NAME",           "\uaddc\uce59 \uc9d1\ud569 \uc774\ub984"                                                    },
        { "RULESET_OWNER",          "\uaddc\uce59 \uc9d1\ud569 \uc2a4\ud0a4\ub9c8"                                                        },
        { "USER_RULESET",           "\uc0ac\uc6a9\uc790 \uaddc\uce59 \uc9d1\ud569"                                                     },
        { "EVALINTERVAL_NOTE",      "[\ud3c9\uac00 \uac04\uaca9]\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc791\uc5c5\uc774 \uc2dc\uc791\ub418\uace0 \ub2e8\uacc4\uac00 \uc644\ub8cc\ub420 \ub54c\ub9cc \uaddc\uce59 \uc7ac\ud3c9\uac00\uac00 \uc218\ud589\ub429\ub2c8\ub2e4. [\ud3c9\uac00 \uac04\uaca9]\uc744\uc9c0\uc815\ud560 \uacbd\uc6b0 \uc5f0\uc18d \ud3c9\uac00 \uc0ac\uc774\uc758 \ud2b9\uc815 \uc2dc\uac04\uc774 \uc81c\uacf5\ub41c \uac04\uaca9\uacfc \uc77c\uce58\ud560 \ub54c \ucd94\uac00 \ud3c9\uac00\uac00 \uc815\uae30\uc801\uc73c\ub85c \uc218\ud589\ub429\ub2c8\ub2e4."},
        { "STEPS",                  "\ub2e8\uacc4"       },
        { "STEP_NAME",              "\ub2e8\uacc4 \uc774\ub984"         },
        { "STEP_TYPE",              "\uc720\ud615"                },
        { "STEP_OBJECT",            "\uac1d\uccb4 \uc774\ub984"           },
        { "STEP_PAUSE",             "\uc77c\uc2dc \uc815\uc9c0"           },
        { "STEP_SKIP",              "\uac74\ub108\ub6f0\uae30"            },
        { "NO_STEPS_FOUND",         "\uc815\uc758\ud55c \ub2e8\uacc4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
        { "ADD_STEPS",              "\ub2e4\uc12f \ub2e8\uacc4 \ucd94\uac00"},
        { "STEP_OBJECT_ERR",        "\uc774\ub984\uc774 {0}\uc778 \uccb4\uc778 \ub2e8\uacc4\uc5d0\ub294 \uac1d\uccb4 \uc774\ub984\uc774 \uc9c0\uc815\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4."},
        { "STEP_NAME_ERR",          "\uc774\ub984\uc774 {0}\uc778 \uac1d\uccb4\uac00 \uc788\ub294 \uccb4\uc778\uc5d0\ub294 \uc774\ub984\uc774 \uc9c0\uc815\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4."},
        { "TRUE",                   "TRUE"                                                  },
        { "FALSE",                  "FALSE"                                                 },
        { "STEP_TYPE_PROGRAM",      "PROGRAM"                                               },
        { "STEP_TYPE_SUBCHAIN",     "SUBCHAIN"                                              },
        { "STEP_TYPE_EVENT_SCHEDULE","EVENT_SCHEDULE"                                       },
        { "RULES",                  "\uaddc\uce59"},
        { "RULE_NAME",              "\uc774\ub984"              },
        { "RULE_COND",              "\uc870\uac74"              },
        { "RULE_ACTION",            "\uc791\uc5c5"            },
        { "RULE_DESCR",             "\uc124\uba85" },
        { "NO_RULES_FOUND",         "\uc815\uc758\ud55c \uaddc\uce59\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},
        { "ADD",                    "\uc0dd\uc131"       },        
        { "EDIT_RULE",              "\uaddc\uce59 \ud3b8\uc9d1:"},
        { "ADD_RULE",               "\uaddc\uce59 \uc0dd\uc131"},
        { "RULE_NAME_SPECIFY",      "\uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."}, 
        { "CONDITION_SPECIFY",      "\uc870\uac74\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."}, 
        { "ACTION_SPECIFY",         "\uc791\uc5c5\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        { "RULE_SPECIFY_NAME",      "\uc774\ub984 \uc9c0\uc815"}, 
        { "RULE_SYSTEM_DEF",        "\uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc815\uc758\ud55c \uc774\ub984 \uc0ac\uc6a9"},
        { "TOPOLOGY",               "\ud1a0\ud3f4\ub85c\uc9c0"}
        };
}
