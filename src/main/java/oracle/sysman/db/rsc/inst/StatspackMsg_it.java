/*
 * Gives Italian text for the statistics labels, chosen by ResourceBundle.getBundle for Italian
 * locales through the _it suffix. Its keys mirror StatspackMsgID, and anything missing falls back
 * to the English table.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class StatspackMsg_it extends ListResourceBundle
{

   /**
    * Returns the shared array that the base class loads into its lookup when the first string is
    * requested.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each key must be spelt exactly as in StatspackMsgID, since a wrong key silently shows the
    * English text instead. The two wait-class rows keep {0}: formatting the sample-count text with
    * 7 gives Totale conteggio campioni: 7.
    */
   static final Object[][] contents = {

         { "STAT_NAME",      "Nome statistica"},
         { "VALUE",          "Valore"},
         { "PER_SEC",        "Al secondo"},
         { "PER_TRANS",      "Per transazione"},
         { "LOAD_PROFILE",   "Profilo di caricamento"},
         { "REDO_SIZE",      "Dimensione redo entry"},   
         { "LOGICAL_READS",  "Letture logiche"},
         { "BLOCK_CHANGES",  "Modifiche ai blocchi"},
         { "PHYSICAL_READS", "Letture fisiche"},
         { "PHYSICAL_WRITES","Scritture fisiche"},
         { "USER_CALLS",     "Chiamate utente"},
         { "PARSES",         "Analisi"},
         { "HARD_PARSES",    "Hard parse"},
         { "SORTS",          "Ordinamenti"},
         { "LOGONS",         "Collegamenti"},
         { "EXECUTES",       "Esecuzioni"},
         { "TRANSACTIONS",   "Transazioni"},
         { "WAITCLASS_HEADER", "Dettagli per classe di attesa: {0}"},
         { "WAITCLASS_SAMPLECOUNT_LABEL", "Totale conteggio campioni: {0}"},
         { "WAITCLASS_ENTITIES_OTHER", "Altro" },
         { "WAITCLASS_DETAILHEADER_SESSIONTAB", "Prime sessioni per evento" },
         { "WAITCLASS_DETAILHEADER_SQLTAB", "Prime istruzioni SQL per evento" }

   };

}
