/*
 * Supplies French display text for the same propagation screens as the Spanish bundle, under the
 * same English keys, in one static table. ResourceBundle.getBundle selects this class for a French
 * locale through its _fr suffix, and the ListResourceBundle base class reads getContents to build
 * the map it answers lookups from. A screen asking for a key such as REFRESH or LATENCY_INFO
 * therefore gets the French sentence. The two tables are kept key-for-key in step, so a new key
 * needs a row here as well as in the Spanish one, or French users fall back to whatever the parent
 * bundle holds.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * All lookup behaviour comes from ListResourceBundle: it loads the pairs once, serves getString
 * and getObject from a map, and defers to the parent bundle for keys this table lacks. If no
 * bundle in the chain has the key, getString throws MissingResourceException.
 */
public class PropagateMsg_fr
  extends ListResourceBundle
{
  /**
   * Provides the {key, text} rows the base class loads; a row whose key or text is null makes that
   * load throw a NullPointerException, so every row needs both columns filled.
   */
  public Object[][] getContents()
  {
        // Returns the shared static array, not a copy, so each call gives the same reference;
        // after the first lookup the base class works from its own map rather than this array.
        return contents;
    }

  /**
   * Lookup goes through a map keyed by the first column, so row order is free, and the repeated
   * START_TIME row with matching text leaves the result unchanged because the later row wins.
   * SCHEDULE_UPDATED and SUCC_DROPPED wrap their {0} slot in quotes and contain no apostrophe;
   * under java.text.MessageFormat a single apostrophe starts quoted text, so adding one, as in
   * d'attente, would need doubling there. ERROR_MSG_PVEINT keeps its leading and trailing spaces
   * because it is a fragment placed between an entered value and a field name, such as Latence.
   */
  static final Object[][] contents = 
    {
      {"WAITING", "Nombre de messages WAITING"},
      {"READY", "Nombre de messages READY"},
      {"EXPIRED", "Nombre de messages EXPIRED"},
      {"TOTAL_WAIT_TIME", "Durée totale d'attente en secondes"},
      {"AVG_WAIT_TIME", "Temps d'attente moyen en secondes"},
      {"BUF_Q_MESG_COUNT", "Nombre total de messages actuellement dans la file d'attente mise en mémoire tampon"},
      {"BUF_Q_SPL_MESG", "Nombre en cours de messages ayant débordé sur le disque à partir de la file d'attente mise en mémoire tampon"},
      {"TOTAL_NUM_OF_MSG_PROPAGATED", "Nombre total de messages propagés"},
      {"TOTAL_NUM_OF_BYTE_PROPAGATED", "Nombre total d'octets propagés"},
      {"TOTAL_NUM_OF_KBYTE_PROPAGATED", "Nombre total de kilo-octets propagés"},
      {"TOTAL_PROP_TIME", "Durée totale de propagation en secondes"},
      {"MAX_MESG_IN_PROP_WINDOW", "Nombre maximal de messages dans la fenêtre de propagation"},
      {"AVG_MESG_IN_PROP_WINDOW", "Nombre moyen de messages dans la fenêtre de propagation"},
      {"MAX_BYTE_IN_PROP_WINDOW", "Nombre maximal d'octets dans la fenêtre de propagation"},
      {"AVG_BYTE_IN_PROP_WINDOW", "Nombre moyen d'octets dans la fenêtre de propagation"},
      {"AVG_TIME_FOR_SINGLE_MSG", "Durée moyenne de propagation d'un message en secondes"},
      {"NUM_OF_FAILURES", "Nombre d'échecs dans la propagation en cours"},
      {"LAST_ERROR_OCCURED_TIME", "La dernière erreur s'est produite à"},
      {"START_TIME", "Heure de début"}, 
      {"PROCESS_NAME", "Nom de processus"}, 
      {"START_TIME", "Heure de début"}, 
      {"SESSION_ID", "ID de session"}, 
      {"CLUSTER_DB", "Instance de base de données de cluster"}, 
      {"VIEW_PROP_STATS", "Visualiser les statistiques de propagation"},
      {"QUEUE", "File d'attente"},
      {"PROPAGATION", "Propagation"},
      {"GENERAL", "Général"},
      {"FAILURES", "Echecs"},
      {"MESG_STATS", "Statistiques de messages"},
      {"PROP_STATS", "Statistiques de propagation"},
      {"BUFQ_STATS", "Statistiques de file d'attente mise en mémoire tampon"},
      {"REFRESH", "Régénérer"},
      {"READ", "Etat READY"},
      {"WAIT", "Etat WAITING"},
      {"EXPD", "Etat EXPIRED"},
      {"BQMC", "Nombre total de messages"},
      {"BQSM", "Messages ayant débordé"},
      {"NOMSGS", "Nombre de messages"},
      {"BUFF_Q", "File d'attente mise en mémoire tampon"},
      {"PERS_Q", "File d'attente persistante"},
      {"CHART_INFO", "Graphique avec séries temporelles affichant le nombre de messages ayant l'état Prêt, En attente ou Expiré."},
      {"STRM_MSG", "Flux de données"},
      {"CAPTURE", "Capturer"},
      {"PROPAGATE", "Propagation"},
      {"APPLY", "Appliquer"},
      {"MSGNG", "Messagerie"},
      {"PROPAGATE_INFO", "Table répertoriant toutes les propagations dans cette base de données."},
      {"VIEW", "Visualiser"},
      {"DELETE", "Supprimer"},
      {"STATISTICS", "Statistiques"},
      {"NAME", "Nom"},
      {"DATABASE", "Base de données"},
      {"PVRULESET", "Ensemble de règles positif"},
      {"NVRULESET", "Ensemble de règles négatif"},
      {"SOURCEQ", "File d'attente source"},
      {"DEST_DB_LINK", "Lien vers la base de données de destination"},
      {"STATUS", "Statut"},
      {"STATE", "Etat"},
      {"NO_FAIL", "Echecs depuis le démarrage"},
      {"MOST_RECENT_ERROR", "Erreur"},
      {"RELATED_LINKS", "Liens connexes"},
      {"STREAMS_REPL_SETUP_WIZ", "Assistant Réplication de flux de données, de schéma, de table et de sous-ensemble"},
      {"STREAMS_TBLSPC_REPL_SETUP_WIZ", "Assistant Réplication d'espace disque logique de flux de données"},
      {"REM_STRM_CONF", "Enlever la configuration Streams"},
      {"SELECT_ONE_PROP", "Sélectionner une propagation"},
      {"ERROR", "Erreur"},
      {"ERROR_INFO", "Cette page affiche l'erreur la plus récente, ainsi que la date et l'heure de cette erreur."},
      {"ERROR_DATE", "Date de l'erreur"},
      {"ERROR_TIME", "Heure"},
      {"ERROR_MSG", "Message d'erreur"},
      {"OK", "OK"},
      {"TITLE", "Statut"},
      {"CURRENT_STATUS", "Statut en cours"},
      {"ENABLED", "Activé"},
      {"DISABLED", "Désactivé"},
      {"IMMEDIATELY", "Immédiatement"},
      {"LATER", "Ultérieurement"},
      {"DATE", "Date"},
      {"EXAMPLE", "(Exemple : 02/16/2004)"},
      {"TIME", "Heure"},
      {"AM", "AM"},
      {"PM", "PM"},
      {"NEXT_TIME", "Heure suivante"},
      {"SIMPLE", "Simple"},
      {"REPEAT_PROP", "Répéter la propagation"},
      {"BY_SECS", "Toutes les n secondes"},
      {"BY_MINS", "Toutes les n minutes"},
      {"BY_HRS", "Toutes les n heures"},
      {"BY_DAYS", "Tous les n jours"},
      {"FREQUENCY", "Fréquence"},
      {"ADVANCED", "Avancé"},
      {"ADVANCED_INFO", "Entrez la fonction permettant d'évaluer l'heure de propagation suivante."},
      {"DURATION_OF_PROP", "Durée de la propagation"},
      {"INFINITE", "Infini"},
      {"FINITE", "Limité"},
      {"DURATION", "Durée"},
      {"SECS", "Secondes"},
      {"MINS", "Minutes"},
      {"HOURS", "Heures"},
      {"DAYS", "Jours"},
      {"LATENCY", "Latence"},
      {"LATENCY_INFO", "Dans une fenêtre de propagation, s'il n'existe aucun message à propager vers la destination indiquée, le processus de file d'attente de travaux ne recherchera pas les messages mis en file d'attente pour la latence indiquée. Si celle-ci est égale à 0, un processus de file d'attente de travaux attendra les messages à mettre en file d'attente pour la destination. Dès qu'un message est mis en file d'attente, il est propagé. Indiquez ce paramètre pour optimiser la consommation des ressources."},
      {"SPECIFY_MAX_TIME", "Indiquez la durée d'attente maximale avant de propager un message mis en file d'attente."},
      {"CANCEL", "Annuler"},
      {"ERROR_MSG_PVEINT", " n'est pas un entier positif valide. Entrez un entier positif pour "},
      {"DROP_PROPAGATE_WARN", "Souhaitez-vous supprimer la propagation ?"},
      {"YES", "Oui"},
      {"NO", "Non"},
      {"SCHEDULE_UPDATED", "La mise à jour de la programmation de la propagation \"{0}\" a réussi "},
      {"SUCC_DROPPED", "La suppression de la propagation \"{0}\" a réussi "},
      {"UPDATE_MSG", "Message de mise à jour"},
      {"TIMESTAMP", "Dernière régénération"},
      {"VIEW_DATA", "Visualiser les données"},
      {"NO_ITEM_FOUND", "Aucune donnée trouvée"},
      {"MANUALLY", "Manuellement"},
      {"AUTOMATIC", "Automatiquement (toutes les 60 secondes)"},
      {"VIEW_PROP_DETAILS", "Visualiser les détails de propagation"}
    };
}
