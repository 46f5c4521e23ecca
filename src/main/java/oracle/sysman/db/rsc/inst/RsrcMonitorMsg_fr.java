/*
 * Holds the French resource-monitor strings. When a French locale is requested,
 * ResourceBundle.getBundle instantiates this class. ListResourceBundle then calls getContents on
 * the first lookup and answers each getString or getObject call from the resulting key map. The
 * rows cover the statistics table headings, the plan prompts, the activate, edit, refresh and
 * reset actions, the refresh-mode choices, and the plan activation and deactivation messages.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcMonitorMsg_fr extends ListResourceBundle
{
  /**
   * getBundle caches bundle instances by default, so this method and the table behind it are
   * normally read once per class loader rather than on every label lookup.
   */
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { "RSRC_MONITORS",            "Contr\u00f4leurs de ressources"              },
    { "CONSUMER_GROUP_STATISTICS","Statistiques sur les groupe de consommateurs de ressources"     },
    { "ACTIVE_PLAN_PROMPT",       "Plan de ressources actif"               },
    { "AVAILABLE_PLANS_PROMPT",   "Plans de ressources disponibles"               },
    { "CONSUMER_GROUP",           "Groupe de consommateurs de ressources"            },
    { "ACTIVE_SESSIONS",          "Sessions actives"   },
    { "SESSIONS_WAITING",         "Sessions en attente"                      },
    { "REQUESTS",                 "Demandes"                            },
    { "CPU_WAIT_TIME",            "Temps d'attente UC"                       },
    { "CPU_WAITS",                "Ev\u00e9nements d'attente d'UC"                           },
    { "CONSUMED_CPU_TIME",        "Temps UC consomm\u00e9"                    },
    { "YIELDS",                   "Abandons"                              },
    { "REL_CPU_TIME_CONSUMED",    "Temps UC consomm\u00e9 relatif"                    },
    { "TOTAL_CPU_WAIT_TIME",      "Temps total d'attente d'UC"                  },
    { "ACTIVATE",                 "Activer"                               },
    { "EDIT",                     "Modifier"                                },
    { "REFRESH",                  "R\u00e9g\u00e9n\u00e9rer"                           },
    { "RESET",                    "R\u00e9initialiser"                               },
    { "SHOW_ELAPSED_STATISTICS",  "Afficher les statistiques pass\u00e9es"            },
    { "LAST_RESET_PROMPT",        "Heure de d\u00e9but des statistiques \u00e9coul\u00e9e"            },
    { "NOT_RESET",                "(non effectu\u00e9)"                     },
    { "AUTOMATICALLY_30SEC",     "Automatiquement (30 s)"               },
    { "MANUALLY",                 "Manuellement"                          },
    { "NO_ITEMS_FOUND",           "Aucun \u00e9l\u00e9ment trouv\u00e9"                 },
    { "NO_ACTIVE_PLAN_NAME",      "<Aucun plan actif>"                  },
    { "NO_ACTIVE_PLAN",           "Aucun plan actif"                    },
    { "NO_ACTIVE_PLAN_EDIT_ERROR","Vous devez s\u00e9lectionner le plan \u00e0 modifier."   },
    { "PLAN_ACTIVATED_MSG",       "Le plan de ressources a \u00e9t\u00e9 activ\u00e9 avec succ\u00e8s."   },
    { "PLAN_DEACTIVATED_MSG",     "Le plan de ressources a \u00e9t\u00e9 d\u00e9sactiv\u00e9 avec succ\u00e8s." },
    { "OTHER_GROUPS_EDIT_MSG",    "Impossible de modifier le groupe de consommateurs de ressources OTHER_GROUPS." },
    { "RSRC_MONITORS_TITLE",      "Oracle Enterprise Manager - Contr\u00f4leurs de ressources"},
};

}
