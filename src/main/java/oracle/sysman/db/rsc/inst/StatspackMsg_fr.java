/*
 * Gives French text for the statistics labels, picked by ResourceBundle.getBundle for French
 * locales through the _fr suffix. Any key absent here resolves to the English table.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class StatspackMsg_fr extends ListResourceBundle
{

   /**
    * Passes the shared static table to the ListResourceBundle base, which indexes it by key.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * In the two rows that hold {0}, a single apostrophe is written twice. Under
    * java.text.MessageFormat a lone quote opens a quoted run that would swallow {0}, while the
    * doubled one prints one quote: formatting the header with Commit gives Détails de la classe
    * d'attente : Commit.
    */
   static final Object[][] contents = {

         { "STAT_NAME",      "Nom de statistique"},
         { "VALUE",          "Valeur"},
         { "PER_SEC",        "Par seconde"},
         { "PER_TRANS",      "Par transaction"},
         { "LOAD_PROFILE",   "Charger le profil"},
         { "REDO_SIZE",      "Taille de journalisation"},
         { "LOGICAL_READS",  "Lectures logiques"},
         { "BLOCK_CHANGES",  "Modifications de bloc"},
         { "PHYSICAL_READS", "Lectures physiques"},
         { "PHYSICAL_WRITES","Ecritures physiques"},
         { "USER_CALLS",     "Appels utilisateur"},
         { "PARSES",         "Analyses"},
         { "HARD_PARSES",    "Analyses réelles (hard parse)"},
         { "SORTS",          "Tris"},
         { "LOGONS",         "Connexions"},
         { "EXECUTES",       "Exécutions"},
         { "TRANSACTIONS",   "Transactions"},
         { "WAITCLASS_HEADER", "Détails de la classe d''attente : {0}"},
         { "WAITCLASS_SAMPLECOUNT_LABEL", "Nombre total d''échantillons : {0}"},
         { "WAITCLASS_ENTITIES_OTHER", "Autre" },
         { "WAITCLASS_DETAILHEADER_SESSIONTAB", "Session la plus consommatrice de ressources par événement" },
         { "WAITCLASS_DETAILHEADER_SQLTAB", "Instructions SQL les plus consommatrices de ressources par événement" }

   };

}
