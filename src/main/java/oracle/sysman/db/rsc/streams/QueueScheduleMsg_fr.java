/*
 * Supplies French display text for the propagation-schedule screens, picked by
 * ResourceBundle.getBundle for a French locale through the _fr suffix on the shared base name.
 * ListResourceBundle turns the rows from getContents into a key-to-text map the first time a key
 * is requested. Each screen label, tip, confirmation prompt and validation message is then fetched
 * by its key. A key this class lacks is looked up in the parent bundle that getBundle linked in,
 * and a key found nowhere throws MissingResourceException.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/*
 * This class contains constant messages used by the pages that deal with
 * the management of the propagation schedules.
 */
public class QueueScheduleMsg_fr extends ListResourceBundle
{
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents()
  {
    // Exposes the one static table for every instance, without copying it. The ListResourceBundle
    // superclass reads it once per instance to build its lookup map. Each row must be a
    // two-element array with a String key in slot 0 and a non-null value in slot 1; a null key or
    // value stops that build with NullPointerException.
    return contents;
  }

  /**
   * Rows pair each key with its French text, and the key set matches the other language bundles
   * shown, so screens can rely on the same identifiers in every locale. Values contain apostrophes
   * and accented letters as plain literals. The compiler must read the source in the encoding it
   * was saved in, or these characters come out garbled. Several values end in a space or a space
   * before punctuation, and that whitespace is kept in the returned text. Lookup is exact and
   * case-sensitive, and a repeated key would leave only its last row in effect.
   */
  static final Object[][] contents =
  {
    //Page Titles
    {"PROPAGATIONSCHEDULES",                 "Programmations de propagation"},
    {"PROPAGATIONSCHEDULE",                  "Programmation de propagation"},
    {"NO_PROPAGATIONS_FOUND",                "Aucune propagation trouvée"},

    // Misc
    {"DESTINATION",                          "Destination"},
    {"ENABLED",                              "Activé"},
    {"QUEUE_NAME",                           "Nom de file d'attente"},
    {"START_TIME",                           "Heure de début"},
    {"DBLINK",                               "Lien de base de données"},
    {"AM",                                   "AM"},
    {"PM",                                   "PM"},
    {"CREATE_DBLINK",                        "Créer un lien de base de données"},
    {"IMMEDIATELY",                          "Immédiatement"},
    {"LATER",                                "Ultérieurement"},
    {"DATE",                                 "Date"},
    {"TIME",                                 "Heure"},
    {"TIMEZONE",                             "Fuseau horaire"},
    {"PROPAGATION_DURATION",                 "Durée de la propagation"},
    {"INFINITE",                             "Infini"},
    {"FINITE",                               "Limité"},
    {"DURATION",                             "Durée"},
    {"NEXT_TIME",                            "Heure suivante"},
    {"SIMPLE",                               "Simple"},
    {"ADVANCED",                             "Avancé"},
    {"ADVANCED_TIP",                         "Entrez la fonction permettant d'évaluer l'heure de propagation suivante"},
    {"FREQUENCY",                            "Fréquence"},
    {"REPEAT_PROPAGATION",                   "Répéter la propagation"},
    {"LATENCY",                              "Latence"},
    {"LATENCY_INSTR",                        "Dans une fenêtre de propagation, s'il n'existe aucun message à propager vers la destination indiquée, le processus de file d'attente de travaux ne recherchera pas les messages mis en file d'attente pour la latence indiquée. Si celle-ci est égale à 0, un processus de file d'attente de travaux attendra les messages à mettre en file d'attente pour la destination. Dès qu'un message est mis en file d'attente, il est propagé. Indiquez ce paramètre pour optimiser la consommation des ressources"},
    {"LATENCY_TIP",                          "Indiquez la durée d'attente maximale avant de propager un message mis en file d'attente"},
    {"LATENCY_SECONDS",                      "Latence (secondes)"},
    {"BY_SECONDS",                           "Toutes les n secondes"},
    {"BY_MINUTES",                           "Toutes les n minutes"},
    {"BY_HOURS",                             "Toutes les n heures"},
    {"BY_DAYS",                              "Tous les n jours"},
    {"SECONDS",                              "Secondes"},
    {"MINUTES",                              "Minutes"},
    {"HOURS",                                "Heures"},
    {"DAYS",                                 "Jours"},
    {"ENABLE_DISABLE",                       "Activer/Désactiver"},
    {"ENABLE_CONFIRMATION",                  "Cette programmation de propagation est actuellement désactivée. Voulez-vous l'activer ?"},
    {"DISABLE_CONFIRMATION",                 "Cette programmation de propagation est actuellement activée. Voulez-vous la désactiver ?"},

    {"PROPAGATE_PAGEINFO",                   "Indiquer des paramètres pour configurer une propagation entre deux files d'attente ANYDATA. "},
    {"SETUP_PROPAGATION",                    "Configurer la propagation"  },
    {"PROPAGATION_NAME",                     "Nom de propagation"    },
    {"DESTINATION_DBLINK",                   "Lien de base de données de destination"},
    {"DESTINATION_QUEUE",                    "File d'attente de destination"},
    {"TIMEZONE_HINT",                        "Fuseau horaire de la base de données cible"},
    {"SOURCE_QUEUE",                         "File d'attente source"},
    {"PROP_TIP",                             "Pour créer une propagation, indiquez son nom ; la propagation sera créée lorsque vous cliquerez sur OK."}, 
    {"POSITIVE_RULESET",                     "Ensemble de règles positif"        },
    {"NEGATIVE_RULESET",                     "Ensemble de règles négatif"        },
    {"LOCAL_DATABASE",                       "Base de données locale"        },

    // Error messages
    
    {"V_DURATION_EMPTY",                     "Le champ Durée ne peut pas être vide"},
    {"V_NEGATIVE_NUMBER",                    "Entrez une valeur supérieure à 0"},
    {"V_LAT_NEGATIVE_NUMBER",                "Entrez une valeur positive"},
    {"V_INVALID_NUMBER",                     "Entrez un numéro valide"},    
    
    {"NO_PROP_NAME",                         "Le nom de propagation ne peut pas être vide"},
    {"NO_SRC_Q",                             "La file d'attente source ne peut pas être vide"},
    {"NO_DEST_Q",                            "La file d'attente de destination ne peut pas être vide"},
    {"NO_DBLINK",                            "Le lien de base de données de destination ne peut pas être vide"},
    {"NO_POS",                               "L'ensemble de règles positif ne peut pas être vide"},
    {"NO_NEG",                               "L'ensemble de règles négatif ne peut pas être vide"},
    {"SAME_RULESET",                         "Les ensembles de règles positif et négatif ne peuvent pas être identiques. Choisissez un autre ensemble de règles."},
    {"VALIDATION_ERROR",                     "Erreur de validation"  },

    // Alt text/Summary text
    {"PROP_SUMMARY",                         "Cette table contient la liste des programmations de propagation vers plusieurs destinations"  },
    {"SELECT_PROP",                          "Sélectionner une programmation de propagation"},
    
  };
}
