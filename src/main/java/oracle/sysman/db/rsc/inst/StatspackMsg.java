/*
 * Holds the default English labels for the statistics report pages as a ListResourceBundle. Its
 * row keys are the values of the StatspackMsgID constants. A lookup under a locale that has no
 * more specific table, or whose table lacks a key, ends up at this class. The German, Spanish,
 * French and Italian tables in this package carry the same 22 keys.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class StatspackMsg extends ListResourceBundle
{

   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * WAITCLASS_HEADER and WAITCLASS_SAMPLECOUNT_LABEL hold a {0} argument slot. When formatted
    * with java.text.MessageFormat and the value 42, the sample-count text becomes Total Sample
    * Count: 42.
    */
   static final Object[][] contents = {

         { "STAT_NAME",      "Statistic Name"},
         { "VALUE",          "Value"},
         { "PER_SEC",        "Per Second"},
         { "PER_TRANS",      "Per Transaction"},
         { "LOAD_PROFILE",   "Load Profile"},
         { "REDO_SIZE",      "Redo size"},
         { "LOGICAL_READS",  "Logical reads"},
         { "BLOCK_CHANGES",  "Block changes"},
         { "PHYSICAL_READS", "Physical reads"},
         { "PHYSICAL_WRITES","Physical writes"},
         { "USER_CALLS",     "User calls"},
         { "PARSES",         "Parses"},
         { "HARD_PARSES",    "Hard parses"},
         { "SORTS",          "Sorts"},
         { "LOGONS",         "Logons"},
         { "EXECUTES",       "Executes"},
         { "TRANSACTIONS",   "Transactions"},
         { "WAITCLASS_HEADER", "Details for Wait Class: {0}"},
         { "WAITCLASS_SAMPLECOUNT_LABEL", "Total Sample Count: {0}"},
         { "WAITCLASS_ENTITIES_OTHER", "Other" },
         { "WAITCLASS_DETAILHEADER_SESSIONTAB", "Top Session by Event" },
         { "WAITCLASS_DETAILHEADER_SQLTAB", "Top SQL by Event" }

   };

}
