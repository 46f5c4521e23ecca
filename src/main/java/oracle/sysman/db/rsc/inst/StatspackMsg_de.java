/*
 * Gives German text for the statistics labels. ResourceBundle.getBundle selects it for any German
 * locale through the _de suffix, whatever the country. Its row keys match StatspackMsgID and the
 * English table one for one.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class StatspackMsg_de extends ListResourceBundle
{

   /**
    * Hands the whole static table to ListResourceBundle, which turns it into its lookup on the
    * first request.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * A misspelt key here raises no error. A German lookup of the intended key simply falls back to
    * the English text in StatspackMsg, the parent bundle in the chain. The {0} slot in the two
    * wait-class rows must survive translation, or the formatted value would not appear.
    */
   static final Object[][] contents = {

         { "STAT_NAME",      "Statistikname"},
         { "VALUE",          "Wert"},
         { "PER_SEC",        "Pro Sekunde"},
         { "PER_TRANS",      "Pro Transaktion"},
         { "LOAD_PROFILE",   "Profil laden"},
         { "REDO_SIZE",      "Redo-Größe"},
         { "LOGICAL_READS",  "Logische Lesezugriffe"},
         { "BLOCK_CHANGES",  "Blockänderungen"},
         { "PHYSICAL_READS", "Phys. Lesezugriffe"},
         { "PHYSICAL_WRITES","Phys. Schreibzugriffe"},
         { "USER_CALLS",     "Benutzeraufrufe"},
         { "PARSES",         "Parses"},
         { "HARD_PARSES",    "Hard-Parses"},
         { "SORTS",          "Sortiervorgänge"},
         { "LOGONS",         "Anmeldungen"},
         { "EXECUTES",       "Ausführungen"},
         { "TRANSACTIONS",   "Transaktionen"},
         { "WAITCLASS_HEADER", "Details für Wait-Klasse: {0}"},
         { "WAITCLASS_SAMPLECOUNT_LABEL", "Gesamtanzahl von Samples: {0}"},
         { "WAITCLASS_ENTITIES_OTHER", "Andere" },
         { "WAITCLASS_DETAILHEADER_SESSIONTAB", "Top Session nach Ereignis" },
         { "WAITCLASS_DETAILHEADER_SQLTAB", "Top SQL nach Ereignis" }

   };

}
