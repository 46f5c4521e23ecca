/*
 * Supplies Italian display text for the propagation-schedule screens as a standard
 * ListResourceBundle. ResourceBundle.getBundle selects it for an Italian locale through the _it
 * suffix on the shared base name. The superclass calls getContents on the first lookup and answers
 * every later request from the map it built. Screens pass a key such as NO_DBLINK to get the
 * matching message. A key missing here falls through to the parent bundle getBundle attached, and
 * one missing from the whole chain raises MissingResourceException.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/*
 * This class contains constant messages used by the pages that deal with
 * the management of the propagation schedules.
 */
public class QueueScheduleMsg_it extends ListResourceBundle
{
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents()
  {
    // Passes the shared static table straight to the superclass, so every instance works from the
    // same rows and nothing is copied. ListResourceBundle requires each row to be a two-element
    // array of a String key and a non-null value. A row breaking that rule makes the first lookup
    // fail with an exception rather than skip the row.
    return contents;
  }

  /**
   * Rows map the shared keys to Italian text. The first three are page titles, followed by field
   * labels and tips, confirmation prompts for toggling a schedule, validation messages and table
   * summary text. A key is matched by exact, case-sensitive String equality, so a caller using a
   * different spelling gets the parent bundle's text or MissingResourceException. Rows load in
   * order, so a repeated key would keep only the later value. The comma after the final row is
   * allowed by Java array syntax and creates no extra row.
   */
  static final Object[][] contents =
  {
    //Page Titles
    {"PROPAGATIONSCHEDULES",                 "Pianificazioni di propagazione"},
    {"PROPAGATIONSCHEDULE",                  "Pianificazione di propagazione"},
    {"NO_PROPAGATIONS_FOUND",                "Nessuna propagazione trovata"},

    // Misc
    {"DESTINATION",                          "Destinazione"},
    {"ENABLED",                              "Abilitata"},
    {"QUEUE_NAME",                           "Nome coda"},
    {"START_TIME",                           "Ora di inizio"},
    {"DBLINK",                               "Database link"},
    {"AM",                                   "AM"},
    {"PM",                                   "PM"},
    {"CREATE_DBLINK",                        "Crea database link"},
    {"IMMEDIATELY",                          "Immediatamente"},
    {"LATER",                                "In seguito"},
    {"DATE",                                 "Data"},
    {"TIME",                                 "Ora"},
    {"TIMEZONE",                             "Fuso orario"},
    {"PROPAGATION_DURATION",                 "Durata della propagazione"},
    {"INFINITE",                             "Infinita"},
    {"FINITE",                               "Limitata"},
    {"DURATION",                             "Durata"},
    {"NEXT_TIME",                            "Volta successiva"},
    {"SIMPLE",                               "Semplice"},
    {"ADVANCED",                             "Avanzata"},
    {"ADVANCED_TIP",                         "Immettere la funzione per la valutazione dell'ora di propagazione successiva."},
    {"FREQUENCY",                            "Frequenza"},
    {"REPEAT_PROPAGATION",                   "Ripeti propagazione"},
    {"LATENCY",                              "Latenza"},
    {"LATENCY_INSTR",                        "Durante una sessione di propagazione, in caso di assenza di messaggi da propagare alla destinazione specificata, il processo Job Queue non eseguirà alcuna verifica della presenza di messaggi nella coda per la latenza specificata. Se la latenza è pari a 0, un processo Job Queue rimarrà in attesa di messaggi da accodare per la destinazione. Un messaggio viene propagato subito dopo l'accodamento. Specificare questo parametro per ottimizzare il consumo delle risorse"},
    {"LATENCY_TIP",                          "Specificare il tempo di attesa massimo per la propagazione di un messaggio dopo l'accodamento."},
    {"LATENCY_SECONDS",                      "Latenza (secondi)"},
    {"BY_SECONDS",                           "Per secondi"},
    {"BY_MINUTES",                           "Per minuti"},
    {"BY_HOURS",                             "Per ore"},
    {"BY_DAYS",                              "Per giorni"},
    {"SECONDS",                              "Secondi"},
    {"MINUTES",                              "Minuti"},
    {"HOURS",                                "Ore"},
    {"DAYS",                                 "Giorni"},
    {"ENABLE_DISABLE",                       "Abilita/Disabilita"},
    {"ENABLE_CONFIRMATION",                  "Questa pianificazione di propagazione è attualmente disabilitata. Si è certi di volerla abilitare?"},
    {"DISABLE_CONFIRMATION",                 "Questa pianificazione di propagazione è attualmente abilitata. Si è certi di volerla disabilitare?"},

    {"PROPAGATE_PAGEINFO",                   "Specificare i parametri per l'impostazione di una propagazione tra due code ANYDATA. "},
    {"SETUP_PROPAGATION",                    "Imposta propagazione"  },
    {"PROPAGATION_NAME",                     "Nome propagazione"    },
    {"DESTINATION_DBLINK",                   "Database link di destinazione"},
    {"DESTINATION_QUEUE",                    "Coda di destinazione"},
    {"TIMEZONE_HINT",                        "Fuso orario del database di destinazione"},
    {"SOURCE_QUEUE",                         "Coda di origine"},
    {"PROP_TIP",                             "Per creare una nuova propagazione, specificare il nome della propagazione che verrà creata quando si fa clic su OK."}, 
    {"POSITIVE_RULESET",                     "Set di regole positivo"        },
    {"NEGATIVE_RULESET",                     "Set di regole negativo"        },
    {"LOCAL_DATABASE",                       "Database locale"        },

    // Error messages
    
    {"V_DURATION_EMPTY",                     "Il campo Durata non può essere vuoto"},
    {"V_NEGATIVE_NUMBER",                    "Immettere un valore maggiore di 0"},
    {"V_LAT_NEGATIVE_NUMBER",                "Immettere un valore positivo"},
    {"V_INVALID_NUMBER",                     "Immettere un numero valido"},    
    
    {"NO_PROP_NAME",                         "Il campo Nome propagazione non può essere vuoto"},
    {"NO_SRC_Q",                             "Il campo Coda di origine non può essere vuoto"},
    {"NO_DEST_Q",                            "Il campo Coda di destinazione non può essere vuoto"},
    {"NO_DBLINK",                            "Il campo Database link di destinazione non può essere vuoto"},
    {"NO_POS",                               "Il campo Set di regole positivo non può essere vuoto"},
    {"NO_NEG",                               "Il campo Set di regole negativo non può essere vuoto"},
    {"SAME_RULESET",                         "I set di regole positivo e negativo non possono corrispondere. Scegliere un altro set di regole."},
    {"VALIDATION_ERROR",                     "Errore di convalida"  },

    // Alt text/Summary text
    {"PROP_SUMMARY",                         "Questa tabella mostra una lista di pianificazioni di propagazioni in varie destinazioni"  },
    {"SELECT_PROP",                          "Selezionare una pianificazione di propagazione"},
    
  };
}
