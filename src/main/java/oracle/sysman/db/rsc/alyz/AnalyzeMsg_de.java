/*
 * Supplies the German text for a wizard that gathers, estimates or deletes optimizer statistics,
 * as a java.util.ListResourceBundle whose getContents returns one static table of key/text rows.
 * ResourceBundle picks this class for a German locale by its _de suffix and falls back to the
 * parent bundle for any key missing here. Beside the table are public English String constants
 * that callers read as static fields, not through the bundle, so they do not vary by locale. Among
 * them, the SORTABLE_ values use leading spaces so that a plain string sort orders object types
 * from database down to index subpartition.
 */
package oracle.sysman.db.rsc.alyz;

import java.util.ListResourceBundle;

/**
 * A key that is absent from the whole parent chain makes getString throw MissingResourceException,
 * so a key renamed in this table must also be renamed wherever it is looked up and in the other
 * locale bundles.
 */
public class AnalyzeMsg_de extends ListResourceBundle
{
  /**
   * Rows are {key, text} pairs, and literals joined with + form one compile-time constant string
   * per entry. Leading and trailing spaces, as in WIZARD, STEP1_INTRO10i or
   * STEP2_DEFAULT_ESTIMATE, are part of the value and show up wherever the text is joined with
   * other text. {0} and {1} in STEP1_INTRO8 and SUCCESS_WITH_ARGS are positional slots in
   * java.text.MessageFormat syntax, and text passed through MessageFormat must write a single
   * quote as two. The spaces in STEP3A_TABLE_PART_HEAD and STEP3A_INDEX_PART_HEAD line up as
   * columns only in a fixed-width font.
   */
  static final Object[][] contents = {

    {"WIZARD",      "Assistent für das Erfassen von Statistiken "},

    {"STEP1",     "Einführung"},

    {"STEP1_HEADER",
      "Assistent für das Erfassen von Statistiken: Einführung"},

    {"STEP1_INTRO1",
      "Der Assistent für das Erfassen von Statistiken führt Sie durch den " +
      "Prozess der Generierung und Änderung von Optimizer-Statistiken. Die " +
      "Statistiken werden im Data Dictionary gespeichert und vom " +
      "kostenbasierten Optimizer benutzt. " +
      "Auf dem neuesten Stand befindliche Statistiken können die " +
      "Performance von SQL-Abfragen bei Ihren Objekten wesentlich verbessern. "},

    {"STEP1_INTRO10i",
      " Bei 10i empfiehlt Oracle, dass sie automatisierte Tasks verwenden, um regelmäßig " +
      "Statistiken innerhalb von Wartungsfenstern zu generieren. "},

    {"STEP1_INTRO2",  "Mit dem Assistenten für das Erfassen von Statistiken können Sie:"},
    {"STEP1_INTRO3",  "- Statistiken erfassen"},
    {"STEP1_INTRO4",  "- Statistiken schätzen"},
    {"STEP1_INTRO5",  "- Statistiken löschen"},
    {"STEP1_INTRO6",
      "Als Erstes werden Sie aufgefordert, die Standardoptionen für das " +
      "Erfassen von Statistiken anzugeben. Danach können Sie die " +
      "Objekte auswählen und die Optionen anpassen, um Statistiken zu " +
      "generieren. Schließlich können Sie Ihre Eingaben überprüfen und die " +
      "Task für das Erfassen von Statistiken starten oder planen. "},

    {"STEP1_INTRO7",
      "Dieser Assistent sollte nur in " +
      "Fällen benutzt werden, in denen automatisierte Tasks nicht geeignet " +
      "oder deaktiviert sind. Dies ist z.B. der Fall, " +
      "wenn Sie sofort Statistiken erfassen möchten, die automatisierte Task " +
      "innerhalb eines Wartungsfensters nicht ausgeführt werden konnte oder " +
      "Sie Optionen für das Erfassen von Statistiken anpassen möchten."},

    {"STEP1_INTRO8",  "Automatisierte Task für Erfassen von Statistiken ist {0} für {1}"},
    {"STEP1_AUTOMATED", "Automatisierte Tasks"},
    {"ENABLED",  "aktiviert"},
    {"DISABLED", "deaktiviert"},

    {"INVALID_SCHEMA", "Ungültiges Schema gewählt"},
    {"SYS_SYSTEM_RESTRICTED", "Für Objekte im Schema SYS und SYSTEM können keine Statistiken erfasst werden."},
    {"SYS",    "SYS"},
    {"SYSTEM", "SYSTEM"},

    {"STEP2", "Standardmethode"},

    {"STEP2_HEADER",
      "Assistent für das Erfassen von Statistiken: Standardmethode"},

    {"STEP2_INTRO1",
      "Die Methode, die Sie hier angegeben haben, wird als Standardmethode " +
      "für alle ausgewählten Objekte benutzt. Die Statistiken werden im Data " +
      "Dictionary gespeichert und von dem kostenbasierten Optimizer verwendet."},

    {"STEP2_INTRO2",  "Welche der folgenden Methoden möchten Sie wählen?"},

    {"STEP2_DEFAULT_OPTION1",
      "Statistiken basierend auf allen Zeilen der ausgewählten Objekte berechnen"},
    {"STEP2_DEFAULT_OPTION2",
      "Statistiken basierend auf einigen Zeilen der ausgewählten Objekte " +
      "schätzen. Diese Methode ist schneller, die Statistik ist jedoch weniger genau."},
    {"STEP2_DEFAULT_OPTION3", "Statistiken löschen"},

    {"STEP2_DEFAULT_ESTIMATE", "Standardschätzung (%) "},
    {"STEP2_ESTIMATE_DEFAULTED",
      "Standard - Oracle bestimmt die beste Sample-Größe für gute Statistiken "},
    {"STEP2_ESTIMATE_DEFINED", "Prozentsatz"},
    {"STEP2_ESTIMATE",      "Prozentsatz schätzen"},

    {"STEP2_ROW_SAMPLING",
      "Zeilen-Sample - Genauer, möglicherweise müssen jedoch mehr Daten verarbeitet werden"},
    {"STEP2_BLOCK_SAMPLING",
      "Block-Sample - Effizienter, wenn die Daten zufällig auf der Platte verteilt sind"},

    {"STEP2_WARNING",
      "Wenn zu den Standardeinstellungen zurückgegangen wird, werden " +
      "diese Einstellungen an alle Objekte propagiert, die zur Analyse " +
      "ausgewählt wurden."},

    {"STEP3_TABLE_SELECTION", "Klicken Sie, um ein Objekt auszuwählen"},
    {"STEP3_LIST",  "Liste mit Objekten"},

    {"STEP3A",      "Objektauswahl"},
    {"STEP3A_SCHEMA_HEADER",    "Suchen und Auswählen: Schemata"},
    {"STEP3A_TABLE_HEADER",     "Suchen und Auswählen: Tabellen"},
    {"STEP3A_INDEX_HEADER",     "Suchen und Auswählen: Indizes"},
    {"STEP3A_TBLPART_HEADER",   "Suchen und Auswählen: Tabellen-Partitionen"},
    {"STEP3A_NDXPART_HEADER",   "Suchen und Auswählen: Index-Partitionen"},
    {"STEP3A_PARTITION",                "Partition"},
    {"STEP3A_SCHEMAS",
      "Geben Sie den gesamten oder einen Teil eines Schemanamens ein, um " +
      "Schemata zu filtern, die in der nachfolgenden Ergebnismenge " +
      "angezeigt werden, und wählen Sie die Schemata, aus denen Statistiken erfasst werden."},
    {"STEP3A_TABLES",
      "Geben Sie den gesamten oder einen Teil eines Schema- und/oder Tabellennamens " +
      "ein, um Tabellen zu filtern, die in der nachfolgenden " +
      "Ergebnismenge angezeigt werden, und wählen Sie die Tabellen, aus denen Statistiken " +
      "erfasst werden."},
    {"STEP3A_INDEXES",
      "Geben Sie den gesamten oder einen Teil eines Schema- und/oder Indexnamens " +
      "ein, um Indizes zu filtern, die in der nachfolgenden " +
      "Ergebnismenge angezeigt werden, und wählen Sie die Indizes, aus denen Statistiken " +
      "erfasst werden."},
    {"STEP3A_TABLE_PART",
      "Geben Sie den gesamten oder einen Teil eines Schemanamens, des " +
      "partitionierten Tabellennamens und/oder des Partitionsnamens ein, " +
      "um Partitionen zu filtern, die in der nachfolgenden " +
      "Ergebnismenge angezeigt werden, und wählen Sie die Partitionen, aus denen Statistiken " +
      "erfasst werden."},
    {"STEP3A_INDEX_PART",
      "Geben Sie den gesamten oder einen Teil eines Schemanamens, des " +
      "partitionierten Indexnamens und/oder des Partitionsnamens ein, " +
      "um Partitionen zu filtern, die in der nachfolgenden " +
      "Ergebnismenge angezeigt werden, und wählen Sie die Partitionen, aus denen Statistiken " +
      "erfasst werden."},

    {"STEP3A_TABLE_PART_HEAD",
      "Schema                              Tabelle                              Partition"},

    {"STEP3A_INDEX_PART_HEAD",
      "Schema                              Index                                 Partition"},

    {"STEP3A_TIP",
      "Objekte, die zu SYS oder SYSTEM gehören und Objekte, die schon " +
      "auf der Seite Objektauswahl ausgewählt wurden, sind aus der obigen Tabelle ausgeschlossen."},

    {"STEP3E", "Objektanpassung"},

    {"STEP3E_INTRODUCTION",
      "Der Prozess, mit dem Statistiken für das folgende Objekt erfasst " +
      "werden, kann über diese Einstellungen angepasst werden."},
    {"STEP3E_OWNER",                "Eigentümer"},
    {"STEP3E_NAME",                 "Name"},
    {"STEP3E_TYPE",                 "Objekttyp"},
    {"STEP3E_METHOD",               "Methode"},
    {"STEP3E_PERCENTAGE",           "Prozentsatz (%)"},
    {"STEP3E_PERCENTAGE_SUFFIX",
      "wird nur bei der Schätzungsmethode angewendet. Wenn kein " +
      "Prozentsatz für die Schätzungsmethode angegeben wird, wird von der Standardschätzung " +
      "ausgegangen."},
    {"STEP3E_SAMPLING",             "Sample-Methode"},
    {"STEP3E_SCOPE",                "Histogramme erstellen für"},
    {"STEP3E_SCOPE_ALL",            "Alle Spalten"},
    {"STEP3E_SCOPE_INDEXED",        "Indizierte Spalten"},
    {"STEP3E_SCOPE_HIDDEN",         "Verborgene Spalten"},
    {"STEP3E_IN_PARALLEL",          "Statistiken parallel erfassen"},
    {"STEP3E_DEGREE",               "Parallelitätsgrad"},
    {"STEP3E_GRANULARITY",          "Genauigkeit"},
    {"STEP3E_CASCADE_OPTION",       "Kaskadierend - Statistiken auch auf Indizes erfassen"},
    {"STEP3E_GATHER_METHOD",        "Methode für Erfassen von Statistiken"},
    {"STEP3E_GATHER_OPTION",        "Statistiken auf Objekten erfassen"},
    {"STEP3E_ADVANCED_OPTION",      "Optionen"},
    {"STEP3E_GATHER_AUTO",          "Standard - Oracle bestimmt, für welche Objekte neue Statistiken erforderlich sind"},
    {"STEP3E_GATHER_STALE",         "Objekte mit veralteten Statistiken"},
    {"STEP3E_GATHER_EMPTY",         "Objekte ohne Statistiken"},
    {"STEP3E_GATHER_SCHEMA",        "Alle Objekte, die zu diesem Schema gehören"},
    {"STEP3E_GATHER_DATABASE",      "Alle Objekte, die zu dieser Datenbank gehören"},
    {"STEP3E_APPLY_SETTINGS_TO_ALL","Anwenden der obigen Optionen für alle ausgewählten"},
    {"STEP3E_DEGREE_DEFAULTED",     "Standard"},
    {"STEP3E_DEGREE_DEFINED",       "Grad"},
    {"STEP3E_DEGREE_UNCHANGED",     "Grad unverändert"},
    {"STEP3E_DEGREE_WARNING",       "Grad ist ein Prozentsatz und muss zwischen 0 und 100 liegen."},
    {"STEP3E_PERCENTAGE_UNCHANGED", "Prozentsatz unverändert"},
    {"STEP3E_PERCENTAGE_WARNING",   "Ein Prozentsatz muss zwischen 0 und 100 liegen."},

    {"STEP3",       "Objektauswahl"},
    {"STEP3_HEADER", "Assistent für das Erfassen von Statistiken: Objektauswahl"},
    {"STEP3_OBJECT_TYPES",  "Objekttypen"},
    {"STEP3_OPTIONS", "Optionen"},
    {"STEP3_REMOVE", "Entfernen"},
    {"STEP3_TARGET_PREFIX", "Zieldatenbank"},
    {"STEP3_TARGET_SUFFIX", "(am Anfang von Liste hinzugefügt)"},

    {"STEP3_INTRO1",
      "Mit dem Assistenten für das Erfassen von Statistiken können Sie " +
      "Statistiken für Datenbank, Schemata, Tabellen, Indizes und deren zugehörige Partitionen " +
      "erfassen."
    },
    {"STEP3_INTRO2",          "Auf welchen Objekten sollen Statistiken erfasst werden?"},
    {"STEP3_HELP",
      "Wenn Sie die (unten dargestellte) Zieldatenbank auswählen, werden " +
      "Statistiken für alle Tabellen und Indizes in dieser Datenbank erfasst. " +
      "Wenn Sie ein Schema innerhalb der Zieldatenbank auswählen, werden Statistiken " +
      "für alle Tabellen und Indizes erfasst, die zu diesem Schema " +
      "gehören. Statistiken können auch pro Tabelle oder pro Index erfasst werden, wobei Einstellungen bei den übergeordneten Schemata " +
      "dieser Objekte oder der Datenbank  effektiv ausser Kraft gesetzt werden."},

    {"STEP3_EDIT",        "Optionen "},
    {"STEP3_NO_OBJECTS",  "Wählen Sie ein Objekt, für das Statistiken erfasst werden sollen."},
    {"STEP4", "Ausführung planen"},

    {"STEP4_HEADER",
      "Assistent für das Erfassen von Statistiken: Ausführung von Analyse planen"},

    {"STEP4_INTRO1",
      "Sie können Statistiken sofort oder zu einem angegebenen Zeitpunkt " +
      "erfassen. Wenn der Job an das Job-System weitergeleitet wird, wird " +
      "er mit der folgenden Job-ID identifiziert."},
    {"STEP4_INTRO2", "Geben Sie einen Benutzernamen und ein Kennwort für den Rechner " +
      "ein, auf dem dieser Job ausgeführt werden soll. "
    },

    {"STEP4_TASK_ID",                     "Job-ID"},
    {"STEP4_RUN_IMMEDIATELY",             "Sofort ausführen"},
    {"STEP4_SCHEDULE_IN_NEXT_MAINTENANCE","In nächstem Wartungsfenster planen"},
    {"STEP4_SCHEDULE_ON",                 "Start geplant um"},
    {"STARTTIME",                         "Startzeit"},
    {"STARTDATE",                         "Startdatum"},
    {"STEP4_WINDOW",                      "Fenster"},
    {"STEP4_USERNAME",                    "Benutzername"},
    {"STEP4_PASSWORD",                    "Kennwort"},
    {"STEP4_HOST_CREDENTIALS",            "Host-ID-Daten"},
    {"STEP4_SCHEDULE",                    "Ausführung planen"},
    {"STEP4_CREDENTIALS_USER_REQUIRED",   "Das Feld Benutzername ist obligatorisch"},
    {"STEP4_CREDENTIALS_PASSWORD_REQUIRED", "Das Feld Kennwort ist obligatorisch"},
    {"STEP4_CREDENTIALS_REQUIRED", "Die Felder Benutzername und Kennwort sind obligatorisch."},
    {"STEP4_REQUIRED_MISSING",            "Obligatorische Felder fehlen"},

    {"STEP5",       "Überprüfen"},
    {"STEP5_INTRO1",
      "Überprüfen Sie folgende Angaben auf Genauigkeit, und nehmen Sie " +
      "falls erforderlich Änderungen vor:"
    },
    {"STEP5_EXECUTION_TIME",    "Ausführungszeit"},
    {"STEP5_INTRO2",            "Generierte SQL für das Erfassen von Statistiken"},
    {"STEP5_HEADER", "Assistent für das Erfassen von Statistiken: Überprüfen"},

    {"STEP5_IMMEDIATELY", "Sofort"},
    {"STEP5_RUN_NOW",     "Beenden"},
    {"STEP5_RUN_LATER",   "Weiterleiten"},

    {"STEP6_HEADER",  "Assistent für das Erfassen von Statistiken: Bestätigung"},

    {"STEP6_INTRO1",  "Die Ausführung der Task Statistiken erfassen wurde geplant."},

    {"SUCCESS_WITH_ARGS","Der Job Statistiken erfassen {0} wurde erfolgreich weitergeleitet"}
  };

  /**
   * Unlike the contents rows, these are plain static fields in English. They are compile-time
   * constants, so their values are copied into any class that uses them, and a change here reaches
   * that class only after it is recompiled.
   */
  public static final String GO              = "Go";
  /**
   * COMPUTE, ESTIMATE and DELETE name the three methods that STEP2_DEFAULT_OPTION1 to 3 describe
   * in German: use all rows, sample some rows, or delete.
   */
  public static final String COMPUTE         = "Compute 100%";
  public static final String DELETE          = "Delete";
  public static final String ESTIMATE        = "Estimate";
  public static final String SEARCH          = "Search";

  /**
   * Object-type labels for the same kinds that the STEP3A_ search headers cover in German.
   */
  public static final String SCHEMAS         = "Schemas";
  public static final String TABLES          = "Tables";
  public static final String INDEXES         = "Indexes";

  public static final String TABLE_PARTITIONS        = "Table Partitions";
  public static final String INDEX_PARTITIONS        = "Index Partitions";
  public static final String TABLE_SUBPARTITIONS     = "Table Subpartitions";
  public static final String INDEX_SUBPARTITIONS     = "Index Subpartitions";

  public static final String TARGET_DATABASE = "Target Database";
  public static final String ALL_OBJECTS     = "All Objects in Database";

  /**
   * COLUMNS_TO_ANALYZE and OPTIONS carry in English the wording of the contents keys STEP3E_SCOPE
   * and STEP3E_GATHER_OPTION, so a wording change may be needed in both places.
   */
  public static final String NAME            = "Name";
  public static final String TYPE            = "Type";
  public static final String METHOD          = "Method";
  public static final String SAMPLING        = "Estimate Sampling";
  public static final String COLUMNS_TO_ANALYZE = "Create Histograms for";
  /**
   * The German column labels for these settings are STEP3E_DEGREE, STEP3E_SAMPLING and
   * STEP3E_GRANULARITY in contents.
   */
  public static final String DEGREE          = "Parallel Degree";
  public static final String GRANULARITY     = "Granularity";
  public static final String CASCADE         = "Cascade";
  public static final String OPTIONS         = "Gathering Statistics on Objects";

  // The table is sorted by the TYPE column.
  // These strings are designed to sort properly.

  public static final String SORTABLE_DATABASE      = "  DATABASE";
  /**
   * String comparison works by character code, and a space sorts before any letter, so two leading
   * spaces come before one and one comes before none. Traced through compareTo, the two-space
   * group orders DATABASE, SCHEMA, TABLE by first letter. The one-space group gives INDEX, then
   * TABLE PARTITION before TABLE SUBPARTITION, since P precedes S. The unspaced INDEX PARTITION
   * and INDEX SUBPARTITION come last. Trailing spaces in the TABLE and INDEX values do not change
   * this order, because each of them already differs from its neighbours at an earlier character.
   */
  public static final String SORTABLE_SCHEMA        = "  SCHEMA";
  public static final String SORTABLE_TABLE         = "  TABLE  ";
  public static final String SORTABLE_INDEX         = " INDEX  ";
  public static final String SORTABLE_TABLE_PART    = " TABLE PARTITION";
  public static final String SORTABLE_INDEX_PART    = "INDEX PARTITION";
  public static final String SORTABLE_TABLE_SUBPART = " TABLE SUBPARTITION";
  public static final String SORTABLE_INDEX_SUBPART = "INDEX SUBPARTITION";

  /**
   * Gather choices as English text; STEP3E_GATHER_AUTO, STEP3E_GATHER_STALE and
   * STEP3E_GATHER_EMPTY hold the German wording for the auto, stale and empty ones.
   */
  public static final String GATHER_AUTO     = "Gather Auto";
  public static final String GATHER_STALE    = "Gather Stale";
  public static final String GATHER_EMPTY    = "Gather Empty";
  public static final String GATHER_ALL      = "Gather All";

  /**
   * The two sampling choices, whose longer German descriptions are STEP2_ROW_SAMPLING and
   * STEP2_BLOCK_SAMPLING.
   */
  public static final String ROW             = "Row";
  public static final String BLOCK           = "Block";

  /**
   * The three histogram column scopes, worded in German by STEP3E_SCOPE_INDEXED,
   * STEP3E_SCOPE_HIDDEN and STEP3E_SCOPE_ALL.
   */
  public static final String INDEXED_COLUMNS = "Indexed Columns";
  public static final String HIDDEN_COLUMNS  = "Hidden Columns";
  public static final String ALL_COLUMNS     = "All Columns";

  public static final String ALL             = "All";
  public static final String DEFAULT         = "Default";

  public static final String GLOBAL          = "Global";
  public static final String PARTITION       = "Partition";
  public static final String SUBPARTITION    = "Subpartition";

  public static final String YES             = "Yes";
  public static final String NO              = "No";

  /**
   * The trailing spaces are part of these values, so whatever is appended after them stays
   * separated from the label.
   */
  public static final String OPTIONS_HEADER  = "Gather Statistics Options:  ";
  public static final String APPLYTOALL      = "Apply the above options to all selected ";

  /**
   * Returns the shared static array itself, so every instance of this bundle reads the same table.
   * ListResourceBundle builds its key lookup from these rows, and a null key or value fails with
   * NullPointerException when that lookup is built.
   */
  public Object[][] getContents() {
      return contents;
  }

}
