/*
 * Provides French wording for the schedule message keys by extending ListResourceBundle and
 * exposing one static table of key/text rows through getContents. When ResourceBundle.getBundle is
 * asked for the ScheduleMsg family with a French locale, it loads this class by its _fr suffix.
 * Any key the table lacks is looked up in the ScheduleMsg base bundle instead. Every value is a
 * String, so getString works on each row.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ScheduleMsg_fr extends ListResourceBundle
{

    /**
     * The library calls this when it first needs the lookup map. A null in any key or value
     * position makes that load throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returning the static field means all instances share one set of rows.
        return contents;
    }

  /**
   * Rows follow the order of ScheduleMsgID, though order has no effect on lookup. Each key must
   * match a ScheduleMsgID value exactly. The French search-and-select titles put a space before
   * the colon.
   */
  static final Object[][] contents = 
    {
    {"IMMEDIATELY", "Immédiatement"},
    {"LATER", "Ultérieurement"},
    {"START_HEADER", "Démarrer"},
    {"START_DATE", "Date"},
    {"START_TIME", "Heure"},
    {"AM_LABEL", "AM"},
    {"PM_LABEL", "PM"},
    {"TIME_ZONE", "Fuseau horaire"},
    {"REPEAT_HEADER", "Répéter"},
    {"ONE_TIME_ONLY", "Une seule fois"},
    {"INTERVAL", "Intervalle"},
    {"FREQUENCY", "Fréquence"},
    {"SECONDS", "secondes"},
    {"MINUTES", "minutes"},
    {"HOURS", "heures"},
    {"DAYS", "jours"},
    {"WEEKS", "semaines"},
    {"MONTHS", "mois"},
    {"YEARS", "années"},
    {"REPEAT_UNTIL_HEADER", "Fin des répétitions"},
    {"INDEFINITE_LABEL", "Indéfini"},
    {"CUSTOM_LABEL", "Personnalisé"},
    {"REPEAT_UNTIL_DATE", "Date"},
    {"REPEAT_UNTIL_TIME", "Heure"},
    {"DATE_INPUT_TIP", "(exemple : Dec-12-2002)"},
    {"END_TIME_IGNORE_TIP", "(Ignoré, sauf pour une répétition toutes les n minutes ou heures.)"},
    {"END_TIMEZONE_DESC", "Identique au fuseau horaire de début"},
    {"BY_SECONDS", "Par seconde"},
    {"BY_MONTHS", "Par mois"},
    {"BY_YEARS", "Par année"},
    {"INTERVAL_SECONDS", "Intervalle (secondes)"},
    {"INTERVAL_MINUTES", "Intervalle (minutes)"},
    {"INTERVAL_HOURS", "Intervalle (heures)"},
    {"INTERVAL_DAYS", "Intervalle (jours)"},
    {"INTERVAL_WEEKS", "Intervalle (semaines)"},
    {"INTERVAL_MONTHS", "Intervalle (mois)"},
    {"INTERVAL_YEARS", "Intervalle (années)"},
    {"AVAIL_START", "Disponible pour le démarrage"},
    {"NOT_AVAIL_AFTER", "Non disponible après"},
    {"REPEAT_TIME", "Heure de répétition"},
    {"HOUR", "Heure"},
    {"MINUTE", "Minute"},
    {"SECOND", "Seconde"},
    {"DB_TIME_ZONE", "Fuseau horaire de la base de données"},
    {"CHANGE_TIMEZONE", "Changer de fuseau horaire"},
    {"SELECT_TIME_ZONE", "Rechercher et sélectionner : Fuseau horaire de la fonction de programmation"},
    {"SEARCH_TIME_ZONE", "Rechercher un fuseau horaire"},
    {"SEL_TIME_ZONE_REG", "Sélectionnez un fuseau horaire en fonction de la région (les travaux récurrents tiendront compte des changements d'heure)"},
    {"SEL_TIME_ZONE_OFF", "Sélectionnez un fuseau horaire fixe (les travaux récurrents ne tiendront pas compte des changements d'heure)"},
    {"SEARCH_HINT", "Par défaut, la recherche renvoie toutes les correspondances commençant par la chaîne saisie. Pour lancer une recherche exacte ou avec distinction maj/min, mettez la chaîne recherchée entre guillemets. Vous pouvez utiliser le caractère générique (%) dans une chaîne entre guillemets."},
    {"CAL_EXPRESSION", "Expression de calendrier"},
    {"NEXT_FIVE_DATES", "5 dates de programmation suivantes"},
    {"REFRESH", "Régénérer"},
    {"DATE_COL", "Date"},
    {"NO_SCHED_DATES", "Aucune date de programmation"},
    {"SEARCH_SEL_AGENT", "Rechercher et sélectionner : Agent"},
    {"NO_AGENT_FOUND", "Aucun agent trouvé"},
    {"SEARCH_AGENT", "Rechercher un agent"},
    };
  } // end class
