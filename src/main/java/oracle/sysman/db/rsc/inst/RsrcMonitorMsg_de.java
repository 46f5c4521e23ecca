/*
 * Supplies the German texts for the resource-monitor screens as a ListResourceBundle: each row
 * pairs a lookup key with its display string, and ResourceBundle.getBundle picks this class when
 * the requested locale is German. Callers ask for a text by key, not by position, so the key
 * column must match the keys the sibling locale bundles use; for example getString("EDIT") on this
 * bundle returns "Bearbeiten".
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcMonitorMsg_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once per instance, on the first lookup, and copies the rows into
   * its own key map, so the order of rows has no effect on lookups.
   */
  public Object[][] getContents() { return contents; }
  static final Object[][] contents =
  {
    { "RSRC_MONITORS",            "Ressourcen-Monitore"           },
    { "CONSUMER_GROUP_STATISTICS","Nutzungsgruppen-Statistiken"   },
    { "ACTIVE_PLAN_PROMPT",       "Plan f\u00fcr aktive Ressourcen"   },
    { "AVAILABLE_PLANS_PROMPT",   "Pl\u00e4ne f\u00fcr verf\u00fcgbare Ressourcen"   },
    { "CONSUMER_GROUP",           "Nutzungsgruppe"                },
    { "ACTIVE_SESSIONS",          "Aktive Sessions"    },
    { "SESSIONS_WAITING",         "Wartende Sessions"   },
    { "REQUESTS",                 "Anforderungen"             },
    { "CPU_WAIT_TIME",            "CPU-Wartezeit"        },
    { "CPU_WAITS",                "CPU-Waits"            },
    { "CONSUMED_CPU_TIME",        "Belegte CPU-Zeit"        },
    { "YIELDS",                   "Ergebnisse"               },
    { "REL_CPU_TIME_CONSUMED",    "Relative belegte CPU-Zeit"     },
    { "TOTAL_CPU_WAIT_TIME",      "Gesamte CPU-Wartezeit"     },
    { "ACTIVATE",                 "Aktivieren"                    },
    { "EDIT",                     "Bearbeiten"                    },
    { "REFRESH",                  "Aktualisieren"                 },
    { "RESET",                    "Zur\u00fccksetzen"                    },
    { "SHOW_ELAPSED_STATISTICS",  "Abgelaufene Statistiken anzeigen"  },
    { "LAST_RESET_PROMPT",        "Startzeit f\u00fcr abgelaufene Statistiken"  },
    { "NOT_RESET",                "(nicht zur\u00fcckgesetzt)"            },
    { "AUTOMATICALLY_30SEC",      "Automatisch (30 Sek)"           },
    { "MANUALLY",                 "Manuell"                           },
    { "NO_ITEMS_FOUND",           "Keine Elemente gefunden"       },
    { "NO_ACTIVE_PLAN_NAME",      "<Kein aktiver Plan>"           },
    { "NO_ACTIVE_PLAN",           "Kein aktiver Plan"             },
    { "NO_ACTIVE_PLAN_EDIT_ERROR","Sie m\u00fcssen einen zu editierenden Plan ausw\u00e4hlen." },
    { "PLAN_ACTIVATED_MSG",       "Der Ressourcenplan wurde erfolgreich aktiviert."       },
    { "PLAN_DEACTIVATED_MSG",     "Der Ressourcenplan wurde erfolgreich deaktiviert."     },
    { "OTHER_GROUPS_EDIT_MSG",    "Die Nutzungsgruppe OTHER_GROUPS kann nicht bearbeitet werden."  },
    { "RSRC_MONITORS_TITLE",      "Oracle Enterprise Manager - Ressourcen-Monitore" },
};


}
