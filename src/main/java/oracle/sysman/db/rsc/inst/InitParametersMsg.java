/*
 * Supplies the English display text for the initialization-parameter screens as a Java
 * ListResourceBundle. Each row of the contents table pairs a key from InitParametersMsgID with the
 * string shown for it. The bundle machinery reads that table through getContents when it first
 * builds its lookup map. Callers get text by key, for example with ResourceBundle.getBundle on
 * this class's fully qualified name and then getString(InitParametersMsgID.APPLY), which yields
 * "Apply". Lookup is by key, so row order matters only to readers, and the numbered category
 * comments line up with the same numbers in InitParametersMsgID.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * This class has no locale suffix, so it is the base bundle: ResourceBundle.getBundle first tries
 * locale-specific siblings named with a suffix such as _fr and falls back here for any key they
 * lack. A key with no row here, and none in any chosen locale bundle, makes getString throw
 * MissingResourceException; InitParametersMsgID.DBRESTARTEDMSG is one key with no row in this
 * table. Adding a message therefore takes a constant in InitParametersMsgID and a row below, and
 * any translated bundle needs the same key to show localized text.
 */
public class InitParametersMsg extends ListResourceBundle
{
    
    /**
     * Implements the one abstract method of ListResourceBundle. The superclass calls it lazily,
     * the first time a lookup or key listing needs its map, and copies each pair into that map, so
     * later edits to the array do not change what getString returns. Every key must be a non-null
     * String and every value non-null, or building the map throws an exception. If two rows shared
     * a key, the later row would replace the earlier one in the map, so keys stay distinct only
     * because InitParametersMsgID gives each constant a different value.
     */
    public Object[][] getContents()
    {
        // Returns the shared static table itself rather than a copy, so every call hands back the
        // same array object. For example, getContents()[0] is the pair {InitParametersMsgID.NAME,
        // "Name"}, and getContents().length equals the number of rows below, including the
        // forty-four category rows numbered 00 to 43. A write into the returned array changes the
        // rows that later callers of this method see, but it does not change the bundle's own map
        // once that map is built, because the map already holds its copied pairs.
        return contents;
    }
    
    /**
     * Package-private table of key and text pairs; each inner array holds exactly two elements,
     * the key at index 0 and the display string at index 1, as ListResourceBundle expects. Several
     * labels differ from their key names: DEFAULT shows "Modified", RUNNING shows "Current",
     * CONFIGURED shows "SPFile" and SEARCHLABEL shows "Filter". ISREADONLYMSG, IDENTICALMSG and
     * RESETSUCMSG start with a space and have no subject, so they read as the end of a sentence
     * placed after other text. INIT_HISTORY_TITLE carries a {0} placeholder that a formatter such
     * as java.text.MessageFormat fills with one argument.
     */
    static final Object [][] contents = {
      {InitParametersMsgID.NAME                 ,"Name" },
      {InitParametersMsgID.VALUE                ,"Value"},
      {InitParametersMsgID.TYPE                 ,"Type"},
      {InitParametersMsgID.COMMENTS             ,"Comments"},
      {InitParametersMsgID.DEFAULT              ,"Modified"},
      {InitParametersMsgID.DYNAMIC              ,"Dynamic"},
      {InitParametersMsgID.CATEGORY             ,"Category"},
      {InitParametersMsgID.INSTANCE             ,"Instance"},
      {InitParametersMsgID.CONSTRAINT           ,"Constraint"},
      {InitParametersMsgID.BASIC                ,"Basic"},
      {InitParametersMsgID.HELP                 ,"Help"},
      {InitParametersMsgID.SHOWSQL              ,"Show SQL"},
      {InitParametersMsgID.REVERT               ,"Revert"},
      {InitParametersMsgID.APPLY                ,"Apply"},
      {InitParametersMsgID.GO                   ,"Go"},
      {InitParametersMsgID.CANCEL               ,"Cancel"},
      {InitParametersMsgID.OK                   ,"OK"},
      {InitParametersMsgID.TRYAGAIN             ,"Try Again"},
      {InitParametersMsgID.SHOWNAVIGATION       ,"Show Navigation"},
      {InitParametersMsgID.SHOWALL              ,"Show All"},
      {InitParametersMsgID.ADD                  ,"Add"},
      {InitParametersMsgID.RESET                ,"Reset"},
      {InitParametersMsgID.GENINITORA           ,"Generate init.ora"},
      {InitParametersMsgID.YES                  ,"Yes"},
      {InitParametersMsgID.NO                   ,"No"},
      {InitParametersMsgID.ALL                  ,"All"},
      {InitParametersMsgID.SAVE_TO_FILE         ,"Save to File"},
      {InitParametersMsgID.RUNNING              ,"Current"},
      {InitParametersMsgID.RUNNINGDESC          ,"The parameter values listed here are currently used by the running instance(s)."},
      {InitParametersMsgID.CONFIGURED           ,"SPFile"},
      {InitParametersMsgID.CONFIGUREDDESC       ,"The parameter values listed here are from the SPFILE"},
      {InitParametersMsgID.INITPARAMETERSTITLE  ,"Initialization Parameters"},
      {InitParametersMsgID.CONFIRMATIONTITLE    ,"Confirmation"},
      {InitParametersMsgID.RELATEDLINKSTITLE    ,"Related Links"},
      {InitParametersMsgID.GENERATEDINITORA     ,"Generated init.ora"},
      {InitParametersMsgID.INITPARAMCHGHISLINK  ,"Search for Changes Across Instances"},
      {InitParametersMsgID.INITPARAMHISLINK     ,"Search for Latest Values Across Instances"},
      {InitParametersMsgID.SEARCHLABEL          ,"Filter"},
      {InitParametersMsgID.SEARCHDESC           ,"Filter on a name or partial name"},
      {InitParametersMsgID.UNSPECIFIED          ,"Unspecified"},
      {InitParametersMsgID.SQLERROR             ,"SQL Error"},
      {InitParametersMsgID.SQLERRORMSG          ,"Please correct the following errors:"},
      {InitParametersMsgID.WARNING              ,"Warning"},
      {InitParametersMsgID.RESTARTDBMSG         ,"The changes have been made successfully. However, you must restart the database to invoke the static parameters. Do you want to restart the database now?"},
      {InitParametersMsgID.UPDATE               ,"Update Message"},
      {InitParametersMsgID.CHANGEMADEMSG        ,"The changes have been made successfully. It may take a while before the changes take effect." },
      {InitParametersMsgID.NOCHANGEMSG          ,"No change to apply" },
      {InitParametersMsgID.NOTSYSDBAMSG         ,"You are not logged on with SYSDBA privilege. Only controls for dynamic parameters are editable." },
      {InitParametersMsgID.SYSOPERERROR         ,"SYSOPER Error" },
      {InitParametersMsgID.SYSOPERERRORMSG      ,"To view or edit initialization parameters, you must log on as SYSDBA or Normal." },
      {InitParametersMsgID.SPFILETORUNNINGMSG   ,"Apply changes in SPFile mode to the current running instance(s). For static parameters, you must restart the database."},
      {InitParametersMsgID.RUNNINGTOSPFILEMSG   ,"Apply changes in current running instance(s) mode to SPFile. For static parameters, you must restart the database."},
      {InitParametersMsgID.CHANGESTATICMSG      ,"You can change static parameters in SPFile mode."},
      {InitParametersMsgID.ADDERROR             ,"Add Error"},
      {InitParametersMsgID.ISREADONLYMSG        ," is read-only."},
      {InitParametersMsgID.IDENTICALMSG         ," must be identical across all instances."},
      {InitParametersMsgID.DMLLOCKSMSG          ,"dml_locks must be identical across all instances if its value is 0. Please consider this when you set its value."},
      {InitParametersMsgID.RESETERROR           ,"Reset Error"},
      {InitParametersMsgID.RESETERRORMSGPROMPT  ,"The following error occurred when resetting."},
      {InitParametersMsgID.RESETSUCMSG          ," has been successfully reset."},
      {InitParametersMsgID.REVERTTITLE          ,"Revert Message"},
      {InitParametersMsgID.REVERTMSG            ,"All changes have been reverted."},
      {InitParametersMsgID.VALIDATIONERROR      ,"Validation Error"},
      {InitParametersMsgID.VLDERR_UNIQUEEACHINST,"you should specify a unique value for every instance."},
      {InitParametersMsgID.VLDERR_DUPENT        ,"duplicate entries"},
      {InitParametersMsgID.VLDERR_UNIQUEACROSSINST, "value should be unique across instances."},
      {InitParametersMsgID.DATABASEERROR        ,"Database Error"},
      {InitParametersMsgID.NOPARAMETESRFOUND    ,"No parameters found."},
      {InitParametersMsgID.SEARCH_REVISIONS     ,"(Search for revisions across all instances.)"},
      {InitParametersMsgID.SEARCH_LATEST_VALUES ,"(Search for latest initialization parameter values across all instances.)"},
      {InitParametersMsgID.RESET_PARAM_TIP      ,"To reset a parameter to its default value, clear the 'value' column."},
      {InitParametersMsgID.TIP                  ,"TIP "},
      {InitParametersMsgID.SHOW_ADVANCED        ,"Show Advanced Parameters"},
      {InitParametersMsgID.TIME                 ,"Time"},
      {InitParametersMsgID.OLD_VALUE            ,"Old Value"},
      {InitParametersMsgID.NEW_VALUE            ,"New Value"},
      {InitParametersMsgID.REVISIONS            ,"Revisions"},
      {InitParametersMsgID.INIT_HISTORY_TITLE   ,"Initialization Parameter History: {0}"},
      {InitParametersMsgID.MISMATCH_MSG         ,"The server was unable to perform your last request because the data sent by your browser for last request were obsolete. It might be  caused by your hitting back or refresh button of your browser. The update-to-date data are brought to your browser as follows. Please verify them and try your request again."},
      {InitParametersMsgID.NOSQLCHANGE          ,"There are no changes or the changes cannot be applied using SQLs." },
      {InitParametersMsgID.DBRESTARTPROMPT      ,"Message regarding restarting database" },
      {InitParametersMsgID.DBEXCEPTIONPROMPT    ,"Exception caught after DB restarts" },
      {InitParametersMsgID.ERR_RESET_ON_STAR    ,"In Current mode you can only reset parameters with instance name NOT equal to '*'. "},
      {InitParametersMsgID.RAC_CONSTRAINT_WARNING       ,"The following warnings are detected. It\'s recommended that you clear the warnings before applying any changes. Are you sure to proceed the apply anyway? "},

      {InitParametersMsgID.CATEGORY_POOL                    , "Pools"                      },      /* 00 */
      {InitParametersMsgID.CATEGORY_CURSORS_N_LIBCACHE      , "Cursors and Library Cache"  },      /* 01 */
      {InitParametersMsgID.CATEGORY_PROCESSES_N_SESSIONS    , "Processes and Sessions"     },      /* 02 */
      {InitParametersMsgID.CATEGORY_PARALLEL_QUERIES        , "Parallel Executions"        },      /* 03 */
      {InitParametersMsgID.CATEGORY_TXN_ROLLBACK            , "Transactions and Rollback Segments"    }, /* 04 */
      {InitParametersMsgID.CATEGORY_LOCKS                   , "Locks"                      },      /* 05 */
      {InitParametersMsgID.CATEGORY_CACHE_N_IO              , "I/O"                        },      /* 06 */
      {InitParametersMsgID.CATEGORY_REDO_RECOVERY_CTRLFILE  , "Redo log, Recovery and Control File" }, /* 07 */
      {InitParametersMsgID.CATEGORY_ARCHIVE                 , "Archiving"                  },      /* 08 */
      {InitParametersMsgID.CATEGORY_BKUP_RESTORE            , "Backup and Recovery"        },      /* 09 */
      {InitParametersMsgID.CATEGORY_STANDBY_DB              , "Standby Database"           },      /* 10 */
      {InitParametersMsgID.CATEGORY_OPTIMIZER               , "Optimizer"                  },      /* 11 */
      {InitParametersMsgID.CATEGORY_SORT_N_HASH             , "Sort and Hash Joins"        },      /* 12 */
      {InitParametersMsgID.CATEGORY_SEQUENCES               , "Sequences"                  },      /* 13 */
      {InitParametersMsgID.CATEGORY_OBJECTS                 , "Objects and LOBs"           },      /* 14 */
      {InitParametersMsgID.CATEGORY_MTS                     , "MTS"                        },      /* 15 */
      {InitParametersMsgID.CATEGORY_PLSQL                   , "PL/SQL"                     },      /* 16 */
      {InitParametersMsgID.CATEGORY_LICENSE_LIMITS          , "License Limits"             },      /* 17 */
      {InitParametersMsgID.CATEGORY_SEC_N_AUDIT             , "Security and Auditing"      },      /* 18 */
      {InitParametersMsgID.CATEGORY_NLS                     , "NLS"                        },      /* 19 */
      {InitParametersMsgID.CATEGORY_OPS                     , "Cluster Database"           },      /* 20 */
      {InitParametersMsgID.CATEGORY_DISTRIBUTED             , "Distributed, Replication and Snapshot" },/* 21 */
      {InitParametersMsgID.CATEGORY_JOB_QUEUES              , "Job Queues"                 },      /* 22 */
      {InitParametersMsgID.CATEGORY_ANSI                    , "ANSI Compliance"            },      /* 23 */
      {InitParametersMsgID.CATEGORY_MIGRATION               , "Migration and Compatibility"},      /* 24 */
      {InitParametersMsgID.CATEGORY_DUMP_STATISTICS         , "Diagnostics and Statistics" },      /* 25 */
      {InitParametersMsgID.CATEGORY_NWK_REG                 , "Network Registration"       },      /* 26 */
      {InitParametersMsgID.CATEGORY_MEMORY                  , "Memory"                     },      /* 27 */
      {InitParametersMsgID.CATEGORY_SMU                     , "Automatic Undo Management"  },      /* 28 */
      {InitParametersMsgID.CATEGORY_FILE_CONFIGURATION      , "File Configuration"         },      /* 29 */
      {InitParametersMsgID.CATEGORY_SGA_MEMORY              , "SGA Memory"                 },      /* 30 */
      {InitParametersMsgID.CATEGORY_RESOURCE_MANAGER        , "Resource Manager"           },      /* 31 */
      {InitParametersMsgID.CATEGORY_REDO_LOG_N_RECOVERY     , "Redo Log and Recovery"      },      /* 32 */
      {InitParametersMsgID.CATEGORY_SORT_HASH_N_BITMAP_INDEXES  , "Hash Joins, Bitmap Indexes"},      /* 33 */
      {InitParametersMsgID.CATEGORY_TRANSACTIONS            , "Transactions"               },      /* 34 */
      {InitParametersMsgID.CATEGORY_DATABASE_ID             , "Database Identification"    },      /* 35 */
      {InitParametersMsgID.CATEGORY_INSTANCE_ID             , "Instance Identification"    },      /* 36 */
      {InitParametersMsgID.CATEGORY_MISC                    , "Miscellaneous"              },      /* 37 */
      {InitParametersMsgID.CATEGORY_HEADER_LABEL            , "Category"                   },      /* 38 */
      {InitParametersMsgID.CATEGORY_SHARED_SERVER           , "Shared Server"              },      /* 39 */
      {InitParametersMsgID.CATEGORY_STREAMS                 , "Streams"               },            /* 40 */
      {InitParametersMsgID.CATEGORY_MAIL                    , "Mail"             },              /* 41 */
      {InitParametersMsgID.CATEGORY_DATA_GUARD              , "Data Guard"             },              /* 42 */
      {InitParametersMsgID.CATEGORY_AUTO_STORAGE            , "Automatic Storage Management"             },              /* 43 */

   };
}
