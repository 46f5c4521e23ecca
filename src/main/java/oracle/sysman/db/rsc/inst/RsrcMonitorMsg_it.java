/*
 * Italian resource-monitor bundle with the same keys as the other locale classes in this package;
 * ResourceBundle.getBundle loads it by its _it suffix, and the table below is its only state,
 * shared by every lookup on the instance.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, so its parent is not fixed by inheritance but chosen by
 * getBundle from the less specific candidate bundles for the requested locale.
 */
public class RsrcMonitorMsg_it extends ListResourceBundle
{
  /**
   * The static table is returned as it stands; the superclass turns it into a HashMap keyed by the
   * first column, so a repeated key would leave only one of its rows reachable.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Changing a value only alters what this locale shows. Renaming or removing a key breaks the
   * lookup for Italian users, who then get the parent's text or a MissingResourceException.
   */
  static final Object[][] contents =
  {
    { "RSRC_MONITORS",            "Controlli risorse"                 },
    { "CONSUMER_GROUP_STATISTICS","Statistiche del gruppo di consumer"         },
    { "ACTIVE_PLAN_PROMPT",       "Piano risorse attivo"              },
    { "AVAILABLE_PLANS_PROMPT",   "Piani risorse disponibili"         },
    { "CONSUMER_GROUP",           "Gruppo di consumer"                         },
    { "ACTIVE_SESSIONS",          "Sessioni attive"        },
    { "SESSIONS_WAITING",         "Sessioni in attesa"                 },
    { "REQUESTS",                 "Richieste"                             },
    { "CPU_WAIT_TIME",            "Tempo di attesa CPU"                        },
    { "CPU_WAITS",                "Attese CPU"                            },
    { "CONSUMED_CPU_TIME",        "Tempo CPU trascorso"                      },
    { "YIELDS",                   "Risultati"                             },
    { "REL_CPU_TIME_CONSUMED",    "Tempo CPU relativo trascorso"                      },
    { "TOTAL_CPU_WAIT_TIME",      "Totale tempo di attesa CPU"                },
    { "ACTIVATE",                 "Attiva"                               },
    { "EDIT",                     "Modifica"                                 },
    { "REFRESH",                  "Aggiorna"                              },
    { "RESET",                    "Reimposta"                                },
    { "SHOW_ELAPSED_STATISTICS",  "Mostra statistiche trascorse"                },
    { "LAST_RESET_PROMPT",        "Ora di inizio statistiche trascorse"               },
    { "NOT_RESET",                "nessuna reimpostazione"                       },
    { "AUTOMATICALLY_30SEC",      "Automaticamente (30 sec)"             },
    { "MANUALLY",                 "Manualmente"                              },
    { "NO_ITEMS_FOUND",           "Nessun elemento trovato"                 },
    { "NO_ACTIVE_PLAN_NAME",      "<Nessun piano attivo>"               },
    { "NO_ACTIVE_PLAN",           "Nessun piano attivo"                 },
    { "NO_ACTIVE_PLAN_EDIT_ERROR","Selezionare un piano da modificare."      },
    { "PLAN_ACTIVATED_MSG",       "Attivazione del piano risorse completata."},
    { "PLAN_DEACTIVATED_MSG",     "Disattivazione del piano risorse completata."},
    { "OTHER_GROUPS_EDIT_MSG",    "Impossibile modificare il gruppo di consumer OTHER_GROUPS." },
    { "RSRC_MONITORS_TITLE",      "Oracle Enterprise Manager - Controlli risorse"},
};

}
