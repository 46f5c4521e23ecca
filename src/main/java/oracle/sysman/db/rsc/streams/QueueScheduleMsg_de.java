/*
 * Supplies German display text for the propagation-schedule screens through the standard
 * java.util.ResourceBundle lookup. ResourceBundle.getBundle picks this class for a German locale
 * by the _de suffix on the shared base name. On the first key lookup, ListResourceBundle calls
 * getContents once and loads its key/value rows into its own lookup map. Screens then ask for text
 * by key, such as VALIDATION_ERROR. A key not listed here is searched for in the parent bundle
 * that getBundle chains behind this one, and a key found nowhere raises MissingResourceException.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/*
 * This class contains constant messages used by the pages that deal with
 * the management of the propagation schedules.
 */
public class QueueScheduleMsg_de extends ListResourceBundle
{
  /**
   * {@inheritDoc}
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy, so every instance of this bundle
    // reads the same rows. ListResourceBundle walks it when building its lookup map. Each row must
    // be a two-element array with a String key in slot 0 and a non-null value in slot 1; otherwise
    // that build stops with an exception. Writing into the returned rows would change the text for
    // any bundle instance whose map is built afterwards.
    return contents;
  }

  /**
   * Each row pairs a key with its German text, and keys are matched exactly and case-sensitively.
   * Rows are put into the lookup map in order, so if a key were listed twice the later row would
   * win. The comments group the rows into page titles, field labels and tips, validation messages
   * (the V_ and NO_ keys plus SAME_RULESET and VALIDATION_ERROR), and table summary text. The
   * trailing comma after the last row is legal Java and adds no empty row.
   */
  static final Object[][] contents =
  {
    //Page Titles
    {"PROPAGATIONSCHEDULES",                 "Propagierungspläne"},
    {"PROPAGATIONSCHEDULE",                  "Propagierungsplan"},
    {"NO_PROPAGATIONS_FOUND",                "Keine Propagierungen gefunden"},

    // Misc
    {"DESTINATION",                          "Ziel"},
    {"ENABLED",                              "Aktiviert"},
    {"QUEUE_NAME",                           "Queue-Name"},
    {"START_TIME",                           "Startzeit"},
    {"DBLINK",                               "Datenbank-Link"},
    {"AM",                                   "AM"},
    {"PM",                                   "PM"},
    {"CREATE_DBLINK",                        "Datenbank-Link erstellen"},
    {"IMMEDIATELY",                          "Sofort"},
    {"LATER",                                "Später"},
    {"DATE",                                 "Datum"},
    {"TIME",                                 "Zeit"},
    {"TIMEZONE",                             "Zeitzone"},
    {"PROPAGATION_DURATION",                 "Dauer der Propagierung"},
    {"INFINITE",                             "Endlos"},
    {"FINITE",                               "Endlich"},
    {"DURATION",                             "Dauer"},
    {"NEXT_TIME",                            "Nächstes Mal"},
    {"SIMPLE",                               "Einfach"},
    {"ADVANCED",                             "Erweitert"},
    {"ADVANCED_TIP",                         "Geben Sie eine Funktion zur Auswertung der nächsten Propagierungszeit ein."},
    {"FREQUENCY",                            "Häufigkeit"},
    {"REPEAT_PROPAGATION",                   "Propagierung wiederholen"},
    {"LATENCY",                              "Latenz"},
    {"LATENCY_INSTR",                        "Wenn während eines Propagierungsfensters keine Meldungen vorhanden sind, die an das angegebene Ziel propagiert werden sollen, wird die Queue während der angegebenen Latenz von dem Job-Queue-Prozess nicht auf Meldungen geprüft. Wenn für die Latenz 0 angegeben wird, wartet ein Job-Queue-Prozess darauf, dass Meldungen für das Ziel in die Queue gestellt werden. Sobald eine Meldung in die Queue gestellt wird, wird sie propagiert. Geben Sie diesen Parameter an, um die Ressourcennutzung zu optimieren."},
    {"LATENCY_TIP",                          "Geben Sie an, wie lange maximal gewartet werden soll, bevor eine Meldung propagiert wird, nachdem sie in die Queue gestellt wurde."},
    {"LATENCY_SECONDS",                      "Latenz (Sekunden)"},
    {"BY_SECONDS",                           "Nach Sekunden"},
    {"BY_MINUTES",                           "Nach Minuten"},
    {"BY_HOURS",                             "Nach Stunden"},
    {"BY_DAYS",                              "Nach Tagen"},
    {"SECONDS",                              "Sekunden"},
    {"MINUTES",                              "Minute"},
    {"HOURS",                                "Stunden"},
    {"DAYS",                                 "Tage"},
    {"ENABLE_DISABLE",                       "Aktivieren/Deaktivieren"},
    {"ENABLE_CONFIRMATION",                  "Der Propagierungsplan ist aktuell deaktiviert. Möchten Sie ihn wirklich aktivieren?"},
    {"DISABLE_CONFIRMATION",                 "Der Propagierungsplan ist aktuell aktiviert. Möchten Sie ihn wirklich deaktivieren?"},

    {"PROPAGATE_PAGEINFO",                   "Geben Sie die Parameter ein, um eine Propagierung zwischen zwei ANYDATA Queues einzurichten."},
    {"SETUP_PROPAGATION",                    "Propagierung einrichten"  },
    {"PROPAGATION_NAME",                     "Propagierungsname"    },
    {"DESTINATION_DBLINK",                   "Zieldatenbank-Link"},
    {"DESTINATION_QUEUE",                    "Ziel-Queue"},
    {"TIMEZONE_HINT",                        "Zeitzone der Zieldatenbank"},
    {"SOURCE_QUEUE",                         "Quell-Queue"},
    {"PROP_TIP",                             "Wenn eine neue Propagierung erstellt werden soll, geben Sie den Namen der Propagierung an, die erstellt wird, wenn Sie auf OK klicken."}, 
    {"POSITIVE_RULESET",                     "Positive Regelgruppe"        },
    {"NEGATIVE_RULESET",                     "Negative Regelgruppe"        },
    {"LOCAL_DATABASE",                       "Lokale Datenbank"        },

    // Error messages
    
    {"V_DURATION_EMPTY",                     "Dauer darf nicht leer sein."},
    {"V_NEGATIVE_NUMBER",                    "Geben Sie einen Wert größer als 0 ein."},
    {"V_LAT_NEGATIVE_NUMBER",                "Geben Sie einen positiven Wert ein"},
    {"V_INVALID_NUMBER",                     "Geben Sie eine gültige Zahl ein."},    
    
    {"NO_PROP_NAME",                         "Propagierungsname darf nicht leer sein"},
    {"NO_SRC_Q",                             "Quell-Queue darf nicht leer sein."},
    {"NO_DEST_Q",                            "Ziel-Queue darf nicht leer sein."},
    {"NO_DBLINK",                            "Ziel-Datenbank-Link darf nicht leer sein."},
    {"NO_POS",                               "Positive Regelgruppe darf nicht leer sein"},
    {"NO_NEG",                               "Negative Regelgruppe darf nicht leer sein"},
    {"SAME_RULESET",                         "Positive und negative Regelgruppe dürfen nicht identisch sein. Wählen Sie eine andere Regelgruppe."},
    {"VALIDATION_ERROR",                     "Validierungsfehler"  },
    
    // Alt text/Summary text
    {"PROP_SUMMARY",                         "In dieser Tabelle wird die Liste mit Propagierungsplänen an verschiedene Ziele angezeigt"  },
    {"SELECT_PROP",                          "Propagierungsplan auswählen"},
    
  };
}
