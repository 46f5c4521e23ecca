package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than AdvisorTasksMsg, so Java inheritance gives it
 * none of that class's entries. A key missing from this table is found only if
 * ResourceBundle.getBundle has linked a parent bundle for the same base name; otherwise getString
 * throws MissingResourceException. The _de suffix is what lets getBundle pick this class for a
 * German locale.
 */
public class AdvisorTasksMsg_de extends ListResourceBundle {

  /**
   * This is the only hook ListResourceBundle requires. Its lookup code calls it on the first key
   * request and copies every pair into an internal map, so later getString calls do not come back
   * here. Each inner array is read as key at index 0 and value at index 1. A null key or value
   * makes that loading fail with NullPointerException, and if a key is listed twice, the later
   * value wins.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so every instance and every call hand
    // out the same table. ListResourceBundle copies the pairs once, so edits made to the array
    // after a bundle's first lookup would not appear in that bundle's answers.
    return contents;
  }

  /**
   * Public and argument-free because ResourceBundle.getBundle creates bundle classes reflectively
   * through such a constructor. If it were replaced by one with parameters or made non-public,
   * getBundle could no longer create the German bundle that way.
   */
  public AdvisorTasksMsg_de() {
    // Runs ListResourceBundle's constructor, which builds no lookup table yet; the table is filled
    // lazily from getContents on first use. Creating the bundle is therefore cheap, and class
    // initialisation has already set up the static contents array before this body runs.
    super();
  }

  /**
   * The resource bundle contents
   */
  static final Object [][] contents = {

    // ----- Global Titles/Headers & standard labels/messages --
    { "ALL_ADVISOR_TASKS", "Alle Advisor Tasks" },
    { "ADVISORY_CENTRAL", "Zentrales Advisory" },
    { "SEARCH_DESC", "W\u00e4hlen Sie einen Advisory-Typ, und geben Sie optional einen Task-Namen ein, " +
                     "um die Daten zu filtern, die in der Ergebnismenge angezeigt werden." },
    { "ADVISORS", "Advisor" },
    { "ADVISOR_TASKS", "Advisor Tasks" },
    { "SEARCH", "Suchen" },
    { "RESULT", "Ergebnisse" },
    { "ADVISOR_DEFAULT_SETTING", "Advisor-Standardeinstellungen" },

    // ------ Labels, Titles, Headers --------
    { "DATA_RETRIEVED", "Aus Ziel erfasst" },

    // ------ table columns or fields --------
    { "ADVISORY_TYPE", "Advisory-Typ" },
    { "NAME", "Name" },
    { "INST_NUM", "Instance-Nummer" },
    { "DESCRIPTION", "Beschreibung" },
    { "USER", "Benutzer" },
    { "STATUS", "Status" },
    { "START_TIME", "Startzeit" },
    { "END_TIME", "Endzeit" },
    { "EXPIRES_IN", "Ablauf in (Tagen)" },
    { "DAYS", "Tagen" },

    // ----- General Messages --------
    { "NO_ITEM_FOUND", "(Keine Elemente gefunden)" },

    // ----- Search region specific items --------
    { "ADVISORY_TYPE_LABEL", "Advisory-Typ" },
    { "ALL_TYPES", "Alle Typen" },
    { "TASK_NAME_LABEL", "Task-Name" },
    { "ADVISOR_RUNS", "Advisor-Ausf\u00fchrungen" },
    { "LAST_RUN", "Letzte Ausf\u00fchrung" },
    { "LAST_24_HOURS", "Letzte 24 Stunden" },
    { "LAST_7_DAYS", "Letzte 7 Tage" },
    { "ALL", "Alle" },

    // ---- results region ----
    { "ACTION_LABEL", "Aktionen" },

    { "VIEW_BTN", "Definition anzeigen" },
    { "VIEW_RESULT_BTN", "Ergebnis anzeigen" },
    { "EDIT_BTN", "Bearbeiten" },
    { "DELETE_BTN", "L\u00f6schen" },
    { "CREATE_LIKE", "\u00c4hnliche erstellen" },
    { "RESCHEDULE", "Ausf\u00fchrung neu planen" },
    { "INTERRUPT", "Unterbrechen" },
    { "CANCEL", "Abbrechen" },
    { "RESET", "Zur\u00fccksetzen" },
    { "CHANGE_EXPIRATION", "Ablauf \u00e4ndern" },

    // ------ Confirmation -------

    { "GO_BTN", "Weiter" },

    { "DELETE_WARNING_MSG", "M\u00F6chten Sie Task {0} wirklich l\u00F6schen?" },
    { "INTERRUPT_WARNING_MSG", "M\u00F6chten Sie Task {0} wirklich unterbrechen?" },
    { "CANCEL_WARNING_MSG", "M\u00F6chten Sie Task {0} wirklich abbrechen?" },
    { "RESET_WARNING_MSG", "M\u00F6chten Sie Task {0} wirklich zur\u00FCcksetzen?" },
    { "RESCHEDULE_WARNING_MSG", "Alle Empfehlungen und Zwischendaten der Task {0} werden entfernt, " +
                                   "nachdem die Ausf\u00FChrung der Task neu geplant wurde. M\u00F6chten Sie " +
                                   "die Ausf\u00FChrung von Task {1} wirklich neu planen?" },

    { "DELETE_CONFIRM_MSG", "Task {0} wurde erfolgreich gel\u00F6scht" },
    { "INTERRUPT_CONFIRM_MSG", "Task {0} wurde erfolgreich unterbrochen" },
    { "CANCEL_CONFIRM_MSG", "Task {0} wurde erfolgreich abgebrochen" },
    { "RESET_CONFIRM_MSG", "Task {0} wurde erfolgreich zur\u00FCckgesetzt" },
    { "CHANGE_EXPIRATION_CONFIRM_MSG", "Der Ablauftag der Task {0} wurde in {1} ge\u00E4ndert" },
    { "RESCHEDULE_CONFIRM_MSG", "Die Ausf\u00FChrung von Task {0} wurde erfolgreich neu geplant" },


    // ----- operational sequence ------
    { "DELETE_OP", "L\u00F6schen"  },
    { "INTERRUPT_OP", "Unterbrechen"  },
    { "CANCEL_OP", "Abbrechen"  },
    { "RESET_OP", "Zur\u00FCcksetzen"  },
    { "EDIT_OP", "Bearbeiten" },
    { "VIEW_OP", "Anzeigen" },
    { "VIEW_RESULT_OP", "Ergebnis anzeigen" },
    { "CREATE_LIKE_OP", "\u00C4hnliche erstellen" },
    { "RESCHEDULE_OP", "Ausf\u00FChrung erneut planen" },
    { "CHANGE_EXPIRATION_OP", "Ablauf \u00E4ndern" },

    // ----- error messages -------
    { "NOT_OWNER_ERROR", "Mit der Task k\u00F6nnen Sie nur {0}" },
    { "TASK_NOT_RUNNING_ERROR", "Sie k\u00F6nnen den Vorgang {0} nur f\u00FCr die Task ausf\u00FChren, die " +
                                   "aktuell ausgef\u00FChrt wird" },
    { "RESCHEDULE_INVALID", "Sie k\u00F6nnen die Ausf\u00FChrung einer Task nicht neu planen, wenn der " +
                                 "Vorgang {0} ausgef\u00FChrt wird" },
    { "MUST_RESET", "Sie m\u00FCssen die Task auf den Status INITIAL zur\u00FCcksetzen, bevor Sie die Ausf\u00FChrung neu " +
                    "planen" },
    { "NOT_SUPPORTED_OP", "Dieser Vorgang, {0}, wird f\u00FCr den Advisory-Typ der ausgew\u00E4hlten " +
                          "Task nicht unterst\u00FCtzt" },
    { "INVALID_VALUE", "Ung\u00FCltiger Eingabewert. Geben Sie eine positive Ganzzahl ein." },
    { "NO_SELECTION_ERROR", "Keine Task ausgew\u00E4hlt. W\u00E4hlen Sie eine Task f\u00FCr den Vorgang aus" },

    { "RESCHEDULE_PAGE", "Ausf\u00FChrung neu planen" },
    { "CHANGE_EXPIRATION_PAGE", "Ablauf \u00E4ndern" },
    { "EXPIRES_IN_LABEL", "Ablauf in (Tagen)" },


    // ---- Task status/stage
    { "CREATED", "CREATED" },
    { "SCHEDULED", "SCHEDULED" },
    { "RUNNING", "RUNNING" },
    { "INTERRUPTED", "INTERRUPTED" },
    { "CANCELLED", "CANCELLED" },
    { "COMPLETED", "COMPLETED" },
    { "ERROR", "ERROR" },
    { "JOB_FAILED", "JOB FAILED" },
    { "JOB_STOPPED", "JOB STOPPED" },
    { "GLOBAL", "Global" },
    { "MEMORY_ADVISOR", "Memory Advisor" },
    { "MTTR_ADVISOR", "MTTR Advisor" },

    // ----- view task for additional labels ---------
    { "TUNING_MODE", "Advisor-Modus" },
    { "STARTED", "Gestartet" },
    { "ENDED", "Beendet" },
    { "TIME_LIMIT", "Zeitgrenze (Sekunden)" },
    { "TASK_STATUS", "Status" },
    { "RUNNING_TIME", "Ausf\u00FChrungszeit (Sekunden)" },

    // ----- view task for additional labels ---------
    { "SECONDS", "(Sekunden)" },
    { "TASK_ERROR", "Task-Fehler" },
    { "SCHED_JOB", "Scheduler-Job" },
    { "RUNNING_TASK_INVALID_OP", "{0} einer Task, die gerade ausgef\u00FChrt wird, ist nicht m\u00F6glich." },

    // ---- change default expiration days ----
    { "CHANGE_DEFAULT_EXPIRATION", "Standardablauf \u00E4ndern" },
    { "SET_DEFAULT_EXPIRATION_DESC", "Anzahl von Tagen, die Tasks in der Datenbank behalten werden, bevor sie gel\u00F6scht werden." },
    { "CHANGE_DEFAULT_EXPIRATION_CONFIRM", "Die Standardanzahl von Tagen f\u00FCr den Ablauf wurde in {0} ge\u00e4ndert." },
    { "EXPIRED", "Abgelaufen" },
    { "DURATION", "Dauer (Sekunden)" },


    // ----- change default task parameters
    { "CHANGE_GLOBAL_PARAMETERS", "Standardparameter \u00E4ndern" },
    { "ALL_TASK_PARAMETERS", "Alle Task-Parameter" },
    { "ADDM_TASK_PARAMETERS", "ADDM Task-Parameter" },
    { "DBIO_EXPECTED", "Erwartete Datenbank-I/O-Latenz (Mikrosekunden)" },
    { "SET_DBIO_EXPECTED_DESC", "Der Wert muss der durchschnittlichen Dauer in Mikrosekunden entsprechen, " +
                                "die erforderlich ist, um einen einzelnen Datenbankblock zu lesen." },
    { "CHANGE_DEFAULT_DBIO_EXPECTED_CONFIRM", "Die erwartete Standard-Datenbank-I/O wurde in {0} ge\u00e4ndert." },
    { "NO_DEF_PARAM_CHANGE_MESSAGE", "An den Standard-Task-Parametern wurde keine \u00c4nderung vorgenommen." },
    { "CHANGE_DEFAULT_PARAMETERS_SUCCESSFUL", "Standard-Task-Parameter wurde(n) erfolgreich ge\u00e4ndert." },

    // ----- view only show error message empty results in the task detail page
    { "REMOTE_INSTNACE_NOT_AVAILABLE",
      "Die Instance der ausgew\u00E4hlten Task ist nicht verf\u00FCgbar. Pr\u00FCfen Sie den Status " +
      "dieser Instance, und wiederholen Sie den Versuch." },

    // ----- During create error message to indicate insufficient privileges.
    { "INSUFFICIENT_PRIVS_WARNING_R2", "Sie haben keine ausreichenden Berechtigungen " +
       "zur Ausf\u00FChrung von Advisors. Dazu ben\u00F6tigen Sie die OEM_ADVISOR-Rolle." },
    { "INSUFFICIENT_PRIVS_WARNING", "Sie haben keine ausreichenden Berechtigungen " +
       "zur Ausf\u00FChrung von Advisors. Dazu ben\u00F6tigen Sie die ADVISOR-, " +
       "CREATE JOB- und ADMINISTER SQL TUNING SET-Berechtigungen." },
    { "NO_EXEC_WR_PRIV", "Sie ben\u00F6tigen die EXECUTE-Berechtigung auf DBMS_WORKLOAD_REPOSITORY, " +
       "um die Task abzuschlie\u00DFen." },

    { "SEARCH_HINT", "Standardm\u00E4\u00DFig gibt die Suche alle \u00dcbereinstimmungen in " +
                     "Gro\u00DFbuchstaben zur\u00FCck, die mit der eingegebenen Zeichenfolge beginnen. Um " +
                     "eine Suche mit genauer \u00dcbereinstimmung oder eine Suche unter Beachtung der " +
                     "Gro\u00df-/Kleinschreibung auszuf\u00FChren, setzen Sie die Suchfolge in doppelte " +
                     "Anf\u00FChrungszeichen. Das Platzhaltersymbol (%) kann in einer Zeichenfolge " +
                     "in doppelten Anf\u00FChrungszeichen benutzt werden." },

  };

}
