/*
 * Supplies the default English text for the rollback segment screens as key/value pairs that
 * java.util.ResourceBundle looks up by string key. getContents hands ListResourceBundle the static
 * contents table, which it reads into a lookup map on first access; getString or getObject then
 * return the paired text. Because this class has no locale suffix, it is the base bundle:
 * getBundle uses it when no closer locale matches and, when loading the _de and _es bundles, links
 * it behind them as their parent, so a key they lack resolves here. Its keys are the values held
 * in RbsegmentMsgID.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 *   This resource bundle is used by Rollback Segment.
 *      
 */

public class RbsegmentMsg extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle rather than by the screens, when the first key lookup builds its
   * map; each row must be a two-element array of a String key and a non-null value, or that load
   * fails with an exception on the first lookup.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // and of the _en subclass reads the same rows.
    return contents;
  }
   /**
    * Texts holding {0} or {1} are patterns returned exactly as written; the bundle substitutes
    * nothing, so a caller fills them, for instance with java.util.MessageFormat, where the wording
    * shows {0} as a segment name or list of names and {1} as error text, as in ERR_PLACE_ONLINE. A
    * repeated key would keep only its last value in the lookup map. The trailing comma in the
    * DICTIONARY row is legal in a Java array initializer and still yields a two-element row.
    */
   static final Object[][] contents =
   {  
      // title message
      { "TITLE_GENERAL",              "Rollback Segment General Page"           },
      { "TITLE_VIEW",                 "View Rollback Segment"                   },
      { "TITLE_SHRINK",               "Shrink Rollback Segment"                   },
      // tab message
      { "TAB_GENERAL",                "General"                                 },
      { "TAB_EXTENTS",                "Extents"                                 },
      // label message
      { "LBL_NAME",                   "Name"                                    },
      { "LBL_TABLESPACE",             "Tablespace"                              },
      { "LBL_STATUS",                 "Status"                                  },  
      { "LBL_INIT_SIZE",              "Initial Size"                            },
      { "LBL_NEXT_SIZE",              "Next Size"                               },
      { "LBL_OPT_SIZE",               "Optimal Size"                            },
      { "LBL_MINIMUM_NUM",            "Minimum Number"                          },
      { "LBL_MAXIMUM_NUM",            "Maximum Number"                          },
      { "LBL_RBSEGMENT",              "Rollback segment"                        },
      { "LBL_SIZE",                   "Size"                                    },
      { "LBL_PUBLIC",                 "Public"                                  },
      { "LBL_WRAPS",                  "Wraps"                                   },
      { "LBL_SHRINKS",                "Shrinks"                                 },
      { "LBL_HIGH_WATER_MARK",        "High Water Mark"                         },
      { "LBL_ACTIVE_TRANS",           "Active Transactions"                     },
      // text message
      { "TXT_PUBLIC",                 "Public"                                  },
      { "TXT_BYTES",                  "Bytes"                                   },
      { "TXT_K_BYTES",                "K Bytes"                                 },
      { "TXT_M_BYTES",                "M Bytes"                                 },
      { "TXT_ONLINE",                 "Online"                                  },
      { "TXT_OFFLINE",                "Offline"                                 },
      { "TXT_UNLIMITED",              "Unlimited"                               },
      { "TXT_VALUE",                  "Value"                                   },
      { "TXT_OPT_SIZE",               "Optimal Size"                            },
      { "TXT_YES",                    "Yes"                                     },
      { "TXT_NO",                     "No"                                      },
      { "DEF_SELECT",                 "<Select>"                                },
      // error
      { "TXT_EXAMINE_ERRORS",         "Examine and correct the following error(s), then try the operation again."},
      { "TXT_SPECIFY_NAME",           "A rollback segment name must be specified."},
      { "TXT_SELECT_TABLESPACE",      "A tablespace must be selected."           },
      { "TXT_PLACE_ONLINE",           "Are you sure you want to bring rollback segment {0} online?"},
      { "TXT_PLACE_ONLINES",          "Are you sure you want to bring the following rollback segments online? {0}"},      
      { "TXT_TAKE_OFFLINE",           "Are you sure you want to take rollback segment {0} offline?"},  
      { "TXT_TAKE_OFFLINES",          "Are you sure you want to take the following rollback segments offline? {0}"},
      { "TXT_PLACED_ONLINE",          "Rollback segment {0} placed online."},
      { "TXT_PLACED_ONLINES",         "Rollback segments {0} placed online."},
      { "TXT_TAKEN_OFFLINE",          "Rollback segment {0} taken offline."},
      { "TXT_TAKEN_OFFLINES",         "Rollback segments {0} taken offline."},
      { "ERR_PLACE_ONLINE",           "Place rollback segment {0} online failed with the following error: {1}."},
      { "ERR_TAKE_OFFLINE",           "Take rollback segment {0} offline failed with the following error: {1}."},
      { "TXT_SHRINK_SUCCESSFUL",      "Shrink rollback segment successful."},
      { "TXT_SHRINK_ERROR",           "Shrink Rollback Segment Error"},    
      { "TXT_MUST_BE_INTEGER",        "Value must be a valid integer."},
      { "TXT_MUST_BE_POSITIVE",       "Value must be greater than 0."},
      { "TXT_DELETE_ONLINE_ERROR",    "A rollback segment that is online cannot be deleted.  Take the segment offline, then delete it."},

      { "CREATE_RBSEG",               "Create RollBack Segment"                 },
      { "EDIT_RBSEG",                 "Edit Rollback Segment: {0}"              },
      { "AUTO_UNDO_MGMT_DB",          "Rollback segments cannot be created because the database is in automatic undo management mode." },      
      { "LBL_SIZE_UNIT",              "Size Unit"                               },
      { "LBL_INIT_SIZE_UNIT",         "Initial Size Unit"                       },
      { "LBL_NEXT_SIZE_UNIT",         "Next Size Unit"                          },
      { "LBL_OPT_SIZE_UNIT",          "Optimal Size Unit"                       },
      {"EXTENT_MANAGEMENT",           "Extent Management"                       },
      {"DICTIONARY",                  "Dictionary",                             },
      {"LOCAL",                       "Local"                                   },
      {"MIGRATED_LOCAL",              "Local, Migrated"                         }      
    };
}
