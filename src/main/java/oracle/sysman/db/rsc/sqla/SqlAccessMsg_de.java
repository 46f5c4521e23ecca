package oracle.sysman.db.rsc.sqla;

import java.util.ListResourceBundle;

/**
 * SQL Access Advisor message resource in German.
 *
 */
public class SqlAccessMsg_de extends ListResourceBundle
{

  // ------------------- string ids -----------------------

  /**
   * Gets the contents.
   *
   * @return the contents
   */
  public java.lang.Object[][] getContents()
  {
    // Returns the shared static two-column array itself, not a copy, so every instance hands the
    // same table to ListResourceBundle. Each row must hold a String key in column 0 and its value
    // in column 1; a row shaped any other way fails when the table is loaded. If the same key
    // appears in more than one row, the map built from the table keeps only the value from the
    // later row. Values such as "Neue Kosten ({0})" come back from getString with the {0} text
    // unchanged, because this bundle does no argument substitution.
    return contents;
  }

  // contents

  /** The Constant contents. */
  final static Object[][] contents = {
    // vew option
    { "DEF_OPT_TITLE", "SQL Access Advisor: Anf\u00e4ngliche Optionen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OVERVIEW_TITLE", "\u00dcberblick" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OVERVIEW_TEXT", //$NON-NLS-1$
    "Die Performance von SQL-Abfragen kann h\u00e4ufig verbessert werden, indem zus\u00e4tzliche Strukturen erstellt werden, wie Indizes und Materialized Views, mit denen das Abrufen von Daten vereinfacht wird. SQL Access Advisor wertet SQL-Anweisungen in einer Arbeitslast aus und kann Indizes, Materialized View und Materialized View Logs vorschlagen, die die Performance der Arbeitslast als Ganzes verbessern. " }, //$NON-NLS-1$
    { "CONTINUE", "Weiter" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TNAME", "Name" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DESCRIPTION", "Beschreibung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TYPE", "Typ" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TASK", "Task" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TEMPLATE", "Vorlage" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DEF_TEMPLATE", "Standardvorlage" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TASKS_TEMPLATES", "Tasks und Vorlagen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TASKS_ONLY", "Nur Tasks" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TEMPLATES_ONLY", "Nur Vorlagen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VIEW_OPTS", "Optionen anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "NO_TASKS", "Keine Tasks oder Vorlagen" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "SELECT_TASK_DESC", //$NON-NLS-1$
      "W\u00e4hlen Sie eine Task oder Vorlage, aus der anf\u00e4ngliche Optionen festgelegt werden sollen." }, //$NON-NLS-1$
    { "DEF_OPTS_BUTTON", "Standardoptionen verwenden" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "DEF_OPTS_BUTTON_DESC", //$NON-NLS-1$
      "Die neue Task benutzt die von Oracle empfohlenen Optionen, wie in der Standardvorlage von Enterprise Manager definiert." }, //$NON-NLS-1$
    {
      "SEL_OPTS_BUTTON", //$NON-NLS-1$
    "Optionen aus einer Task oder Vorlage \u00fcbernehmen" }, //$NON-NLS-1$
    {
      "SEL_OPTS_BUTTON_DESC", //$NON-NLS-1$
      "Die neue Task \u00fcbernimmt Optionen aus einer ausgew\u00e4hlten Task oder Vorlage. Die ausgew\u00e4hlte Task oder Vorlage bleibt unver\u00e4ndert." }, //$NON-NLS-1$
    {
      "TASK_CREATION_TEXT1", //$NON-NLS-1$
    "W\u00e4hlen Sie eine Gruppe von anf\u00e4nglichen Optionen aus." }, //$NON-NLS-1$
    { "TASK_OPTS", "Optionen f\u00fcr Task: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TEMPLATE_OPTS", "Optionen f\u00fcr Vorlage: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LAST_MODIFIED", "Zuletzt ge\u00e4ndert" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "TEMPLATE_TIP", //$NON-NLS-1$
      "Sie w\u00e4hlen den Ausgangspunkt f\u00fcr den Assistenten. Alle Optionen k\u00f6nnen aus dem Assistenten ge\u00e4ndert werden." }, //$NON-NLS-1$
    {
      "VIEW_OPTIONS_TASK_DESC", //$NON-NLS-1$
      "Dies sind die Optionen, die in dieser Task benutzt wurden. Wenn Sie diese Task als Ausgangspunkt ausw\u00e4hlen, werden diese Optionen anf\u00e4nglich in der neuen Task festgelegt." }, //$NON-NLS-1$
    {
      "VIEW_OPTIONS_TEMP_DESC", //$NON-NLS-1$
      "Dies sind die Optionen, die in dieser Vorlage festgelegt wurden. Wenn Sie diese Vorlage als Ausgangspunkt ausw\u00e4hlen, werden diese Optionen anf\u00e4nglich in der neuen Task festgelegt." }, //$NON-NLS-1$

    // workload page
    { "STEP_WORKLOAD", "Arbeitslast-Quelle" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WORKLOAD_TITLE", "SQL Access Advisor: Arbeitslast-Quelle" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WORKLOAD_TEXT1", //$NON-NLS-1$
      "W\u00e4hlen Sie die Quelle der Arbeitslast, die Sie f\u00fcr die Analyse benutzen m\u00f6chten. "
          + "Die beste Arbeitslast stellt alle SQL-Anweisungen vollst\u00e4ndig dar, die auf die "
      + "zugrundeliegenden Tabellen zugreifen." },
    { "WORKLOAD_OPTION_BUTTON", "Aktuelle und letzte SQL-Aktivit\u00e4t" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WORKLOAD_OPTION_BUTTON_DESC", "SQL wird aus dem Cache ausgew\u00e4hlt." }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "WKLD_USER", //$NON-NLS-1$
    "Benutzerdefinierte Arbeitslast; SQL aus einer Tabelle oder View importieren" }, //$NON-NLS-1$
    { "WKLD_USER_DESC", //$NON-NLS-1$
      "Die Tabelle oder View muss mindestens die Spalten SQL_TEXT und USERNAME enthalten." },
    { "WKLD_HYPO3", //$NON-NLS-1$
    "Hypothetische Arbeitslast aus den folgenden Schemata und Tabellen erstellen" }, //$NON-NLS-1$
    { "WKLD_HYPO_DESC", //$NON-NLS-1$
      "Der Advisor kann eine hypothetische Arbeitslast erstellen, wenn die Tabellen "
      + "Dimensions- oder Primary/Foreign Key Constraints enthalten." },
    { "WKLD_HYPO_HINT", //$NON-NLS-1$
    "Geben Sie \"Schema.%\" ein, um alle Tabellen anzugeben, die zu einem bestimmten Schema geh\u00f6ren." },

    { "WKLD_REPOS", "Arbeitslast aus SQL Repository importieren" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WKLD_YES_FILTER", //$NON-NLS-1$
    "Arbeitslast basierend auf diesen Optionen filtern" }, //$NON-NLS-1$
    { "WKLD_NO_FILTER", "Gesamte Arbeitslast auswerten" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "WKLD_TABLENAME", "Tabelle" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WKLD_SQLTUNINGSET", "SQL Tuning Set" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WKLDFLT_CONSIDER", "Anzahl von Anweisungen" }, //$NON-NLS-1$
    { "WKLDFLT_STMTS", "Sortieren nach" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WKLDFLT_USER_LIST", "Benutzer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WKLDFLT_TABLIST", "Tabellen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WKLDFLT_MODLIST", "Modul-IDs" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WKLDFLT_ACTLIST", "Aktionen" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "WKLDFLT_FILTER", "Filteroptionen" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "COMMA", "Komma-getrennte Liste" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "FILTER_TIP", //$NON-NLS-1$
      "Bei Arbeitslasten, die eine gro\u00dfe Anzahl von SQL-Anweisungen umfassen, empfiehlt Oracle "
      + "die Filterung, um die Analysedauer zu reduzieren." },
    { "BUFFER_GETS", "Puffer-Lesezugriffe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPTIMIZER_COST", "Optimizer-Kosten" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "CPU_TIME", "CPU-Zeit" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DISK_READS", "Plattenlesezugriffe" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ELAPSED_TIME", "Abgelaufene Zeit" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "EXECUTIONS", "Ausf\u00fchrungen" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "ACTIONS_MOD_DESC", //$NON-NLS-1$
      "Modul-IDs und Aktionen sind Zeichenfolgen, die \u00fcber das Package DBMS_APPLICATION_INFO "
      + "mit SQL-Anweisungen verkn\u00fcpft sind, um eine bessere Identifizierung und Optimierung der SQL-Anweisungen zu erm\u00f6glichen." }, //$NON-NLS-1$

    { "WKLDFLT_USER_EXC", //$NON-NLS-1$
      "Alle SQL-Anweisungen ausschlie\u00dfen, " + "die von diesen Benutzern ausgef\u00fchrt werden" }, //$NON-NLS-1$
    { "WKLDFLT_SQLACC_EXC", //$NON-NLS-1$
      "Alle SQL-Anweisungen ausschlie\u00dfen, " + "die auf eine dieser Tabellen zugreifen" }, //$NON-NLS-1$
    { "WKLDFLT_SQLID_EXC", //$NON-NLS-1$
      "Alle SQL-Anweisungen ausschlie\u00dfen, " + "die mit diesen Modul-IDs verkn\u00fcpft sind" }, //$NON-NLS-1$
    { "WKLDFLT_ACTIONS", //$NON-NLS-1$
      "Nur SQL-Anweisungen aufnehmen, die mit diesen Aktionen verkn\u00fcpft sind." }, //$NON-NLS-1$
    { "WKLDFLT_ACTIONS_EXC", //$NON-NLS-1$
      "Alle SQL-Anweisungen ausschlie\u00dfen, " + "die mit diesen Aktionen verkn\u00fcpft sind" }, //$NON-NLS-1$
    { "WKLDFLT_SQLSTRING", //$NON-NLS-1$
      "Nur SQL-Anweisungen aufnehmen, " + "die diese SQL-Text-Teilzeichenfolgen enthalten" }, //$NON-NLS-1$

    { "WKLDFLT_SQLSTRING_EXC", //$NON-NLS-1$
      "Alle SQL-Anweisungen ausschlie\u00dfen, " + "die diese SQL-Text-Teilzeichenfolgen enthalten" }, //$NON-NLS-1$
    { "SQLTEXT", "SQL-Text" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SQLTEXT_INC", "SQL-Text aufnehmen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SQLTEXT_EXC", "SQL-Text ausschlie\u00dfen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "RES_CONSUMPTION", "Ressourcennutzung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WKLD_REPOS_DESC", //$NON-NLS-1$
      "W\u00e4hlen Sie ein beliebiges SQL Tuning Set aus dem SQL Repository." },

    { "WKLDFLT_USER", //$NON-NLS-1$
      "Nur SQL-Anweisungen aufnehmen, " + "die von diesen Benutzern ausgef\u00fchrt werden" }, //$NON-NLS-1$
    { "WKLDFLT_SQLACC", //$NON-NLS-1$
      "Nur SQL-Anweisungen aufnehmen, " + "die auf eine dieser Tabellen zugreifen" }, //$NON-NLS-1$
    { "WKLDFLT_TOP", "Nur die Top Ressource aufnehmen, die SQL-Anweisungen nutzt." },

    { "WKLDFLT_TEXT1", //$NON-NLS-1$
      "Sie k\u00f6nnen Filter anwenden, um den Geltungsbereich der Anweisungen zu reduzieren, die in der "
          + "Arbeitslast gefunden werden. "
          + "Die Benutzung von Filtern hat zwei Vorteile. "
          + "Erstens wird der Advisor angewiesen, Empfehlungen basierend auf einer bestimmten Teilmenge von "
          + "Anweisungen aus der Arbeitslast abzugeben, was zu Empfehlungen mit h\u00f6herer Qualit\u00e4t f\u00fchren kann. "
      + "Zweitens kann das Entfernen von nicht wichtigen Anweisungen aus der Arbeitslast die Verarbeitszeit betr\u00E4chtlich verk\u00fcrzen." },

    { "WKLDFLT_SQLID", "Nur SQL-Anweisungen aufnehmen, die mit diesen Modul-IDs verkn\u00fcpft sind" }, //$NON-NLS-1$

    // method page
    { "STEP_METHODS", "Empfehlungsoptionen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "METHOD_TITLE", "SQL Access Advisor: Empfehlungsoptionen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "METHOD_TEXT1", //$NON-NLS-1$
      "Der Advisor kann Indizes und Materialized Views empfehlen, um die Dauer f\u00fcr "
          + "das Lesen der Daten zu reduzieren. "
          + "Dieser Vorteil wird allerdings durch den Aufwand aufgewogen, der f\u00fcr die Verwaltung "
          + "zus\u00e4tzlicher Strukturen erforderlich ist. "
      + "W\u00e4hlen Sie den Typ von Strukturen, f\u00fcr die der Advisor Empfehlungen machen soll." }, //$NON-NLS-1$
    { "METHOD_INDEXES", "Indizes" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "METHOD_MVS", "Materialized Views" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "METHOD_BOTH", "Indizes und Materialized Views" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "METHOD_REC_TYPES", "Empfehlungstypen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "METHOD_ADV_OPT", "Erweiterte Optionen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_SPACE", "Einschr\u00e4nkungen beim Speicherplatz" }, //$NON-NLS-1$
    { "OPT_TEXT2", //$NON-NLS-1$
      "Indizes und Materialized Views erh\u00f6hen die Performance zu Lasten des Speicherplatzes. "
      + "Wenn der SQL Access Advisor ohne Einschr\u00e4nkungen bez\u00fcglich des Speicherplatzes aufgerufen wird, "
          + "nimmt er die bestm\u00f6glichen Performance-Empfehlungen vor. "
      + "Bei der \u00dcberpr\u00fcfung der Task-Ergebnisse k\u00f6nnen Sie entscheiden, welche Empfehlungen implementiert werden sollen." },
    { "OPT_TEXT3", //$NON-NLS-1$
      "Der Grenzwert f\u00fcr den Speicherplatz wird berechnet, indem die Speicherplatzanpassung zu dem Platz hinzugef\u00fcgt wird, "
          + "der aktuell von bestehenden Zugriffsstrukturen belegt wird. "
          + "Wenn eine vollst\u00e4ndige Arbeitslast angegeben wird, k\u00f6nnen Sie einen Null- oder negativen Grenzwert "
          + "f\u00fcr die Speicherplatzanpassung angeben. In diesem Fall empfiehlt der SQL Access Advisor, dass die H\u00f6chstzahl von "
          + "nicht-essentiellen Zugriffsstrukturen gel\u00f6scht wird, sodass die gesamte Speicherungsgr\u00f6\u00DFe von "
          + "beibehaltenen und neuen Strukturen innerhalb des absoluten Wertes der Speicherplatzbegrenzung liegt. " }, //$NON-NLS-1$
    { "OPT_SPACE_QUES", //$NON-NLS-1$
      "Soll die Summe der Anforderungen der Empfehlungen f\u00fcr den Speicherplatz "
      + " innerhalb einer bestimmten Speicherplatzgrenze liegen?" }, //$NON-NLS-1$
    { "OPT_NO_SPACE", //$NON-NLS-1$
      "Nein, alle Empfehlungen anzeigen (unbegrenzter Platz)" }, //$NON-NLS-1$
    { "OPT_YES_SPACE", "Ja, der Speicherplatz ist begrenzt" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_SPACE_LIMIT", "Speicherplatzanpassung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_SPACE_LIMIT_ERR", //$NON-NLS-1$
      "Die Speicherplatzanpassung darf bei partiellen Arbeitslasten nicht Null oder negativ sein:" }, //$NON-NLS-1$
    { "OPT_MB", "MB" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_GB", "GB" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_TB", "TB" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_MODE", "Advisor-Modus" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_BRIEF", //$NON-NLS-1$
    "Analyse konzentriert sich auf die Anweisungen mit den h\u00f6chsten Kosten" }, //$NON-NLS-1$
    { "OPT_DETAILED", "Analyse erfolgt umfassend" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_ADVANCED", "Optimierungsoptionen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_PRIORITY", //$NON-NLS-1$
    "Priorit\u00e4t der Optimierung von SQL-Anweisungen festlegen nach" }, //$NON-NLS-1$
    { "OPT_DEF_STORAGE", "Standardspeicherorte" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_MODE_TEXT", //$NON-NLS-1$
      "Der Advisor kann in einem von zwei Modi ausgef\u00fchrt werden, Begrenzt oder Umfassend. "
          + "Im Begrenzten Modus sollen die Anweisungen mit den h\u00f6chsten Kosten schnell nach der Verarbeitung "
          + "zur\u00fcckgegeben werden, wobei die Anweisungen mit Kosten unter einem bestimmten Schwellenwert potenziell "
          + "ignoriert werden. "
      + "Im Umfassenden Modus wird eine umfassende Analyse vorgenommen." }, //$NON-NLS-1$
    { "OPT_INDEX_SCHEMA", "Indexschema" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_INDEX_TBLSPACE", "Index-Tablespace" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_MV_SCHEMA", "Materialized View-Schema" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_MV_TBLSPACE", "Materialized View Tablespace" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "BRIEF", "Begrenzter Modus" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DETAILED", "Umfassender Modus" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "EVALUATION_ONLY", "Nur Auswertung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "EVAL_TIP", //$NON-NLS-1$
      "Wertet die Verwendung von bestehenden Zugriffsstrukturen aus und beschreibt, welche "
      + "Zugriffsstrukturen aktuell von dieser Arbeitslast benutzt werden. Keine neuen Zugriffsstrukturen werden empfohlen." }, //$NON-NLS-1$
    { "OPT_STORE_TEXT", //$NON-NLS-1$
      "Standardm\u00e4\u00dfig werden Indizes in dem Schema und Tablespace der Tabelle gespeichert, die sie referenzieren. "
          + "Materialized Views werden in dem Schema und Tablespace der ersten Tabelle gespeichert, die in der Abfrage referenziert wird, "
          + "und Materialized View Logs werden in dem Default Tablespace des Schemas der Tabelle gespeichert, die sie referenzieren. "
      + "In diesen Feldern k\u00f6nnen Sie diese Standardspeicherorte \u00e4ndern." }, //$NON-NLS-1$
    {
      "OPT_CREATION_COST", //$NON-NLS-1$
    "Advisor kann Erstellungskosten beim Generieren von Empfehlungen ber\u00fccksichtigen " }, //$NON-NLS-1$
    {
      "OPT_CREATION_COST_DESC", //$NON-NLS-1$
      "Wenn diese Option ausgew\u00e4hlt ist, gewichtet "
          + " SQL Access Advisor die Kosten f\u00fcr das Erstellen der Zugriffsstrukturen im Vergleich zur H\u00e4ufigkeit und "
          + "potenziellen Verbesserung der Ausf\u00fchrungszeit der SQL-Anweisung. "
          + "Wenn die Option nicht ausgew\u00e4hlt ist, werden die Kosten f\u00fcr das Erstellen ignoriert. "
      + "W\u00e4hlen Sie dieses Kontrollk\u00e4stchen, wenn keine spezifischen Empfehlungen f\u00fcr Anweisungen "
      + "generiert werden sollen, die nicht h\u00e4ufig ausgef\u00fchrt werden." }, //$NON-NLS-1$
    { "WKLD_CAT", "Kategorisierung der Arbeitslast" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "WKLD_COMPLETE", //$NON-NLS-1$
    "Vollst\u00e4ndige Arbeitslast" }, //$NON-NLS-1$
    { "WKLD_COMPLETE_YES", //$NON-NLS-1$
      "Die Arbeitslast enth\u00e4lt eine vollst\u00e4ndige Darstellung der betreffenden SQL-Anweisungen der "
      + "Anwendung f\u00fcr die Zieltabellen. Deshalb m\u00fcssen Empfehlungen f\u00fcr das L\u00f6schen nicht benutzter Zugriffsstrukturen aufgenommen werden." }, //$NON-NLS-1$
    {
      "WKLD_COMPLETE_NO", //$NON-NLS-1$
      "M\u00f6glicherweise fehlen in der Arbeitslast SQL-Anweisungen, die durch das Entfernen von Zugriffsstrukturen "
      + "negativ beeinflusst werden k\u00f6nnen. Deshalb nehmen Sie keine Empfehlungen f\u00fcr das L\u00f6schen von nicht benutzten Zugriffsstrukturen auf. " }, //$NON-NLS-1$
    { "OPT_PRIORITY_DESC", //$NON-NLS-1$
      "SQL-Anweisungen werden in absteigender Reihenfolge des Wertes der "
    + "priorisierten Statistik analysiert." }, //$NON-NLS-1$

    { "WKLDFLT_TYPE", "Volatilit\u00e4t der Arbeitslast" }, //$NON-NLS-1$
    { "WKLD_READ_ONLY", //$NON-NLS-1$
      "Verwenden Sie keine Volatilit\u00e4tsdaten zur Beschr\u00e4nkung der Empfehlungen" }, //$NON-NLS-1$
    { "WKLD_MIXED",
    "Advisor kann die Volatilit\u00e4t der referenzierten " +
                "Objekte beim Generieren von Empfehlungen ber\u00fccksichtigen" },
    { "WKLD_READ_ONLY_TIP", "Arbeitsblast favorisiert schreibgesch\u00fctzte Vorg\u00e4nge (Data Warehouse)" }, //$NON-NLS-1$
    { "WKLD_MIXED_TIP", "Performance von Update-/Insert-/Delete-Vorg\u00e4ngen ist kritisch (OLTP)" }, //$NON-NLS-1$
    { "WKLD_PARTIAL", "Parzielle Arbeitslast" }, //$NON-NLS-1$ //$NON-NLS-2$

    // revisit and schedule page
    { "REVI_SCHED", "Ausf\u00fchrungsplan" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SCHED_TITLE", "SQL Access Advisor: Ausf\u00fchrungsplan" }, //$NON-NLS-1$
    { "REVI_TASKNAME", "Task-Name" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REVI_TASKDESC", "Task-Beschreibung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SCHED_OPTIONS", "Ausf\u00fchrungsplanungs-Optionen" }, //$NON-NLS-1$
    { "DAYS_TO_EXPIRE", "Task-Ablauf (Tage)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_TO_EXPIRE_TIP", //$NON-NLS-1$
      "Anzahl von Tagen, die diese Task in der Datenbank behalten wird, bevor sie gel\u00f6scht wird." }, //$NON-NLS-1$
    { "SCHED_ADVISOR_TASKNAME", "Informationen zu Advisor Task" }, //$NON-NLS-1$
    { "SCHED_TEXT", //$NON-NLS-1$
      "Oracle empfiehlt, dass Tasks, die Materialized View-Empfehlungen generieren, zur Ausf\u00fchrung in Wartungsfenstern geplant werden." },
    { "J_NONE", "Keine" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "J_BASIC", "Basis" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "J_MODERATE", "Einschr\u00e4nken" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "J_FULL", "Vollst\u00e4ndig" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "JOURNALING", "Protokollierungsebene " }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "JOURNALING_TIP", //$NON-NLS-1$
      "Die Protokollierungsebene bestimmt den Umfang der Informationen, die in dem Advisor-Protokoll w\u00e4hrend der "
      + "Ausf\u00fchrung der Task protokolliert werden. Die Informationen werden im Register Details angezeigt, wenn Task-Ergebnisse angezeigt werden. " }, //$NON-NLS-1$
    { "STEP_REVIEW", "\u00dcberpr\u00fcfen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REVI_TITLE", "SQL Access Advisor: \u00dcberpr\u00fcfen" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "REVI_TEXT1", //$NON-NLS-1$
      "\u00dcberpr\u00fcfen Sie dien SQL Access Advisor-Optionen und -Werte, die Sie ausgew\u00e4hlt haben." }, //$NON-NLS-1$
    { "OPTION", "Option" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VALUE", "Wert" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MODIFIED", "Ge\u00e4ndert" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "STEP_OPTIONS", "Optionen" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "CACHE", "SQL-Cache" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "USER_DEFINED", "Benutzerdefiniert" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "HYPOTHETICAL", "Hypothetisch" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SQL_REPOSITORY", "SQL Tuning Set" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "INFORMATION", "Information" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FILTER_WARN", //$NON-NLS-1$
      "Keine Filteroptionen wurden angegeben. Wenn diese Arbeitslast eine gro\u00dfe Anzahl von SQL-Anweisungen enth\u00e4lt, "
          + "kann die SQL Access Advisor-Analyse lange dauern. Um Filteroptionen anzugeben, klicken Sie auf den Link unten." },
    { "REVI_IMMED", "Sofort ausf\u00fchren" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REVI_JOBTIME", "Geplante Startzeit" },

    { "REVI_SUBMIT", "Weiterleiten" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "REVI_WKLD_ORDER", "SQL-Filter f\u00fcr Arbeitslast" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REVI_ANALYSIS_ORDER", "SQL-Priorit\u00e4tsstatistik" }, //$NON-NLS-1$ //$NON-NLS-2$

    // Review recommendations section
    { "REV_SHOWSQL", "\u00dcberpr\u00fcfen: SQL anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "EXECUTION_TYPE", "Empfehlungstyp" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "MODE", "Advisor-Modus" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SQL_LIMIT", "SQL-Grenzwert f\u00fcr Arbeitslast" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "STORAGE_SIZE", "Speicherplatzanpassung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OBSOLETE", "Arbeitslast-Typ" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WORKLOAD_SCOPE", "Arbeitslast-Geltungsbereich" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DEF_INDEX_TABLESPACE", "Default-Index-Tablespace" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DEF_INDEX_OWNER", "Standard-Index-Schema" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "DEF_MVIEW_TABLESPACE", "Standard-MView-Tablespace" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DEF_MVIEW_OWNER", "Standard-MView-Schema" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "DEF_MVLOG_TABLESPACE", "MVLog Default Tablespace" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "WORKLOAD_INPUT_SOURCE", "Arbeitslast-Eingabequelle" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MV_EXECUTION_TYPE", "Materialized View-Empfehlungen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INDEX_EXECUTION_TYPE", "Indexempfehlungen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FULL", "Vollst\u00e4ndige Arbeitslast" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "PARTIAL", "Parzielle Arbeitslast" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ALL_TYPES", "Alle Methoden" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INDEX_ONLY", "Nur Indizes" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MVIEW_ONLY", "Nur MViews" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "USERNAME_LIST", "Enthaltene Benutzer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VALID_TABLE_LIST", "Enthaltene Tabellen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ACTION_LIST", "Enthaltene Aktionen" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "CREATION_COST", "Erstellungskosten" }, //$NON-NLS-1$

    { "USE_CREATION_COST", "Erstellungskosten ber\u00fccksichtigen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "IGNORE_CREATION_COST", "Erstellungskosten ignorieren" }, //$NON-NLS-1$

    { "INVALID_TABLE_LIST", "Ausgeschlossene Tabellen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TABLES_INC", "Tabellen aufnehmen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TABLES_EXC", "Tabellen ausschlie\u00dfen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MODULE_LIST", "Enthaltene Modul-IDs" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_MODULE_LIST", "Ausgeschlossene Modul-IDs" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_USERNAME_LIST", "Ausgeschlossene Benutzer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_ACTION_LIST", "Ausgeschlossene Aktionen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VALID_SQLSTRING_LIST", "Aufgenommener SQL-Text" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_SQLSTRING_LIST", "Ausgeschlossener SQL-Text" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "OPT_MVLOG_TBLSPACE", "Materialized View Log Tablespace" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "CREATION_COST_DESC", //$NON-NLS-1$
      "Wenn angegeben, gewichtet SQL Access Advisor die Kosten f\u00fcr das Erstellen von Zugriffsstrukturen im Verh\u00E4ltnis zur H\u00E4ufigkeit der Abfragen und potenziellen Verbesserung bei der Ausf\u00fchrungszeit der Abfrage." },
    { "DAYS_TO_EXPIRE_DESC", "Gibt die Ablaufzeit in Tagen f\u00fcr die aktuelle SQL Access Advisor Task an" }, //$NON-NLS-1$
    { "DEF_INDEX_OWNER_DESC", "Gibt den Standardeigent\u00fcmer f\u00fcr neue Indexempfehlungen an" }, //$NON-NLS-1$
    { "DEF_INDEX_TABLESPACE_DESC", "Gibt den Default Tablespace f\u00fcr neue Indexempfehlungen an" }, //$NON-NLS-1$
    { "DEF_MVIEW_OWNER_DESC", "Gibt den Standardeigent\u00fcmer f\u00fcr neue Materialized View-Empfehlungen an" }, //$NON-NLS-1$
    { "DEF_MVIEW_TABLESPACE_DESC", "Gibt den Default Tablespace f\u00fcr neue Materialized View-Empfehlungen an" }, //$NON-NLS-1$
    { "DEF_MVLOG_TABLESPACE_DESC", "Gibt den Default Tablespace f\u00fcr neue Materialized View Log-Empfehlungen an" }, //$NON-NLS-1$
    { "DML_VOLATILITY_DESC", //$NON-NLS-1$
      "Wenn angegeben, w\u00E4gt SQL Access Advisor die Auswirkungen der Indexwartung "
      + "und der Aktualisierung von Materialized Views beim Bestimmen der Empfehlungen ab." },
    {
      "EVALUATION_ONLY_DESC", //$NON-NLS-1$
      "Wenn ausgew\u00e4hlt, analysiert SQL Access Advisor die Arbeitslast, beschreibt jedoch nur, "
          + "welche bestehenden Zugriffsstrukturen die Arbeitslast unterst\u00FCtzen." },
    { "EXECUTION_TYPE_DESC", "Der Typ der gew\u00fcnschten Empfehlungen" }, //$NON-NLS-1$
    { "IMPLEMENT_EXIT_ON_ERROR_DESC", //$NON-NLS-1$
      "Wenn ausgew\u00e4hlt, stoppt dieser Implementierungs-Job die Verarbeitung, wenn ein Fehler auftritt. "
      + "Wenn sie nicht ausgew\u00e4hlt ist, ignoriert dieser Job Fehler und f\u00e4hrt mit der Verarbeitung "
      + "aller Aktionen von ausgew\u00e4hlten Empfehlungen fort," },
    { "IMPORT_WKLD_DESC", "Die Quelle der SQL-Anweisungen, die f\u00fcr das Erstellen der Arbeitslast benutzt werden sollen." }, //$NON-NLS-1$
    {
      "INDEX_NAME_TEMPLATE_DESC", //$NON-NLS-1$
    "Gibt das Format an, das f\u00fcr das Generieren neuer Indexnamen benutzt werden soll" }, //$NON-NLS-1$
    { "INVALID_ACTION_LIST_DESC", //$NON-NLS-1$
      "Enth\u00e4lt eine Liste mit Anwendungsaktionen, die NICHT zur Optimierung ausgew\u00e4hlt werden k\u00f6nnen" }, //$NON-NLS-1$
    { "INVALID_MODULE_LIST_DESC", //$NON-NLS-1$
      "Enth\u00e4lt eine Liste mit Anwendungsmodulen, die NICHT zur Optimierung ausgew\u00e4hlt werden k\u00f6nnen" }, //$NON-NLS-1$
    {
      "INVALID_SQLSTRING_LIST_DESC", //$NON-NLS-1$
      "Enth\u00e4lt eine Liste mit Textelementen, die in SQL-Anweisungen angezeigt werden k\u00f6nnen. "
      + "Wenn eine Anweisung keines der angegebenen Elemente enth\u00e4lt, kann es NICHT zur Optimierung ausgew\u00e4hlt werden" }, //$NON-NLS-1$
    {
      "INVALID_TABLE_LIST_DESC", //$NON-NLS-1$
    "Enth\u00e4lt eine vollst\u00e4ndige Liste mit Tabellen, die NICHT zur Optimierung ausgew\u00e4hlt werden k\u00f6nnen" }, //$NON-NLS-1$
    { "INVALID_USERNAME_LIST_DESC", //$NON-NLS-1$
      "Enth\u00e4lt eine Liste mit Benutzern, die SQL-Anweisungen ausf\u00fchren, die NICHT zur Optimierung ausgew\u00e4hlt werden k\u00f6nnen." }, //$NON-NLS-1$
    { "JOURNALING_DESC", "Kontrolliert die Protokollierung von Meldungen im Advisor-Protokoll" }, //$NON-NLS-1$
    { "MODE_DESC", //$NON-NLS-1$
      "Gibt den Modus an, in dem SQL Access Advisor w\u00e4hrend einer Analyse arbeitet, "
      + "entweder begrenzt (schnellere Ergebnisse) oder umfassend (Empfehlungen mit h\u00f6herer Qualit\u00E4t)" }, //$NON-NLS-1$
    { "MVIEW_NAME_TEMPLATE_DESC", "Gibt das Format an, das zur Generierung neuer Materialized View-Namen benutzt wird" }, //$NON-NLS-1$
    {
      "ORDER_LIST_DESC", //$NON-NLS-1$
    "Enth\u00e4lt die prim\u00e4re nat\u00fcrliche Reihenfolge, in der SQL Access Advisor die Arbeitslastelemente w\u00e4hrend des Analysevorgangs verarbeitet." },
    {
      "ORDER_LIST_WKLD_DESC", //$NON-NLS-1$
    "Enth\u00e4lt die prim\u00e4re nat\u00fcrliche Reihenfolge, in der SQL Access Advisor die Arbeitslastelemente w\u00e4hrend des Imports der Arbeitslast verarbeitet." },
    { "SHOW_RETAINS_DESC", //$NON-NLS-1$
      "Wenn ausgew\u00e4hlt, werden RETAIN-Aktionen in Skripts und bei der Anzeige der Ergebnisse der Enterprise Manager SQL Access Advisor Task angezeigt." },
    { "SQL_LIMIT_DESC", "Gibt die Anzahl von zu analysierenden SQL-Anweisungen an." }, //$NON-NLS-1$
    {
      "STORAGE_CHANGE_DESC", //$NON-NLS-1$
    "Zum aktuell belegten Speicherplatz addiert oder subtrahiert, um den Umfang des Speicherplatzes zu bestimmen, der von SQL Access "
          + "Advisor-Empfehlungen belegt werden kann." },
    { "VALID_ACTION_LIST_DESC", //$NON-NLS-1$
      "Enth\u00e4lt eine Liste mit Anwendungsaktionen, die zur Optimierung ausgew\u00e4hlt werden k\u00f6nnen" }, //$NON-NLS-1$
    { "VALID_MODULE_LIST_DESC", //$NON-NLS-1$
      "Enth\u00e4lt eine Liste mit Anwendungsmodulen, die zur Optimierung ausgew\u00e4hlt werden k\u00f6nnen" }, //$NON-NLS-1$
    {
      "VALID_SQLSTRING_LIST_DESC", //$NON-NLS-1$
      "Enth\u00e4lt eine Liste mit Textelementen, die in SQL-Anweisungen angezeigt werden k\u00f6nnen. "
      + "Wenn eine Anweisung keines der angegebenen Elemente enth\u00e4lt, kann es nicht zur Optimierung "
      + "ausgew\u00e4hlt werden." }, //$NON-NLS-1$
    {
      "VALID_TABLE_LIST_DESC", //$NON-NLS-1$
      "Enth\u00e4lt eine vollst\u00e4ndige Liste mit Tabellen, die zur Optimierung ausgew\u00e4hlt werden k\u00f6nen"
      + "n." + "" }, //$NON-NLS-1$
    {
      "VALID_USERNAME_LIST_DESC", //$NON-NLS-1$
    "Enth\u00e4lt eine Liste von Benutzern, die SQL-Anweisungen ausf\u00fchren, die zur Optimierung ausgew\u00e4hlt werden k\u00f6nnen." }, //$NON-NLS-1$
    { "WORKLOAD_SCOPE_DESC", "Beschreibt die Ebene des Anwendungsgeltungsbereichs, den die Arbeitslast darstellt" }, //$NON-NLS-1$
    { "OPTION_LIST_DESC", "Diese Optionen wurden ausgew\u00e4hlt, als die Advisor Task erstellt wurde." }, //$NON-NLS-1$
    { "JOURNAL_LIST_DESC", //$NON-NLS-1$
      "Diese Meldungen wurden in dem Advisor-Protokoll protokolliert, als die Task ausgef\u00fchrt wurde. "
      + "Der Umfang der protokollierten Informationen wird mit der Option \"Protokollierungsebene\" in der obigen Tabelle kontrolliert." }, //$NON-NLS-1$

    // Start of Review and Recommendations Page.

    // Header.
    { "REVREC_TASKHEADER", "Ergebnisse f\u00fcr Task:" }, //$NON-NLS-1$
    // Summary Subtab.
    { "REVREC_VIEWSUMM", "Zusammenfassung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_WKLDPERF", "Gesamte Arbeitsblast-Performance" }, //$NON-NLS-1$
    { "SUMM_WKLDGREEN", "Annehmbare Performance" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_WKLDYELLOW", "Potenzial zur Verbesserung" }, //$NON-NLS-1$
    { "SUMM_WKLDRED", "Potenzial zu gro\u00dfer Verbesserung" }, //$NON-NLS-1$
    { "SUMM_SQLPROCTIP", //$NON-NLS-1$
      "Anweisungen, die nach Anwendung von Filtern bestehen bleiben" }, //$NON-NLS-1$
    { "SUMM_SQLIMPR", "Potenzielle Performance-Verbesserung" }, //$NON-NLS-1$
    { "SUMM_RECTOTAL", "Empfehlungen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_NA", "Nicht verf\u00fcgbar" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_AVG_COST_REC", //$NON-NLS-1$
    "Durchschnittliche Kostenverbesserung f\u00fcr Anweisungen mit Empfehlungen" }, //$NON-NLS-1$
    { "SUMM_AVG_COST_WKLD", "Durchschnittliche Kostenverbesserung f\u00fcr ganze Arbeitslast" }, //$NON-NLS-1$
    { "SUMM_SPACE_REQ", "Anforderungen an Speicherplatz ({0})" }, //$NON-NLS-1$
    { "SUMM_USER_SPACE_REQ", "Vom Benutzer angegebene Speicherplatzanpassung" }, //$NON-NLS-1$
    { "SUMM_SHOW_STMT_BKDWN", "Anzahl von Anweisungen anzeigen" }, //$NON-NLS-1$
    { "SUMM_HIDE_STMT_BKDWN", "Anzahl von Anweisungen verbergen" }, //$NON-NLS-1$
    { "SUMM_SHOW_REC_BKDWN", "Anzahl von Empfehlungsaktionen anzeigen" }, //$NON-NLS-1$
    { "SUMM_HIDE_REC_BKDWN", "Anzahl von Empfehlungsaktionen verbergen" }, //$NON-NLS-1$
    { "SUMM_INSERT", "Einf\u00fcgen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_SELECT", "Ausw\u00e4hlen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_UPDATE", "Aktualisieren" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_DELETE", "L\u00f6schen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_MERGE", "Konsolidieren" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_SKIP_NO_STATS", "\u00dcbersprungen (Ung\u00fcltige Statistiken)" }, //$NON-NLS-1$
    { "SUMM_SKIP_NO_PRIVS", "\u00dcbersprungen (Parsing- oder Berechtigungsfehler)" }, //$NON-NLS-1$
    { "SUMM_1X", "1x" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_2X", "2x" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_4X", "4x" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_6X", "6X" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_8X", "8X" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_10X", "10x" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_10X_PLUS", ">10x" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_CREATE", "Erstellen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_DROP", "L\u00f6schen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_RETAIN", "Behalten" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_ALTER", "\u00c4ndern" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_INDEX", "Index" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_MV", "Materialized View" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_MV_LOG", "Materialized View Log" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_NO_IMPR", "Keine Performance-Verbesserung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_PERC_WORKLOAD", "% von Anweisungen" }, //$NON-NLS-1$
    { "SUMM_QUERY_RESP_IMPR", "Verbesserung der Ausf\u00fchrungszeit der Abfrage" }, //$NON-NLS-1$
    { "SUMM_QUERY_SPEEDUP", "Abfrageverbesserungsfaktor" }, //$NON-NLS-1$
    { "SUMM_ORIG_COST", "Originalkosten ({0})" }, //$NON-NLS-1$
    { "SUMM_NEW_COST", "Neue Kosten ({0})" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUMM_WKLD_IO_COST", "Arbeitslast-I/O-Kosten" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "EVAL_ONLY_MODE", //$NON-NLS-1$
      "Diese Task wurde im Nur-Auswertungsmodus "
    + "ausgef\u00fchrt. Nur bestehende Zugriffsstrukturen wurden ausgewertet." },

    // Recomendations Subtab.
    { "REVREC_REC", "Empfehlungen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ID", "ID" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REVREC_SELECT", //$NON-NLS-1$
    "Empfehlungen zur Implementierung ausw\u00e4hlen" }, //$NON-NLS-1$
    { "IMPLEMENT", "Implementierung planen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "COST_IMPR", "Kostenverbesserung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "COST_IMPR_PERC", "Kostenverbesserung (%)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SQL_STMTS", "Betroffene SQL-Anweisungen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "NO_RECOMMENDATIONS", "Keine Empfehlungen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VIEW_REC_DETAILS", "Empfehlungs-Details" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "REVREC_RECDESC", //$NON-NLS-1$
      "In diesem Diagramm und dieser Tabelle werden Empfehlungen aufgef\u00fchrt, die anf\u00e4nglich nach der "
      + "gr\u00f6\u00DFten Kostenverbesserung sortiert sind. "
      + "Durch Implementierung der Top-Empfehlung verbessert sich die Gesamt-Performance am meisten." },
    { "NOT_IMPL", "Nicht implementiert" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUCC_IMPL", "Erfolgreich" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FAIL_IMPL", "Nicht erfolgreich" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "PART_IMPL", "Teilweise implementiert" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "STATUS", "Implementierungsstatus" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SHOW_RETAINS", "Beibehalten-Aktionen aufnehmen" },
    {
      "REVREC_EVAL", //$NON-NLS-1$
      "Empfehlungen zur Beibehaltung bestehender " + "Zugriffsstrukturen" }, //$NON-NLS-1$
    { "REVREC_BARTITLE", "Empfehlungen nach Kostenverbesserung" }, //$NON-NLS-1$

    // SQL Subtab.
    { "REVREC_VIEWSQL", "SQL-Anweisungen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "STATEMENT", "Anweisung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "STMT_ID", "Anweisungs-ID" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REC_ID", "Empfehlungs-ID" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ORIG_COST", "Originalkosten" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "NEW_COST", "Neue Kosten" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "EXEC_COUNT", "Anzahl von Ausf\u00fchrungen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REVSQL_CHARTDESC", //$NON-NLS-1$
      "In diesem Diagramm und dieser Tabelle werden SQL-Anweisungen anf\u00E4nglich nach der "
      + "gr\u00f6\u00DFten Kostenverbesserung sortiert aufgef\u00fchrt. Durch Implementierung der entsprechenden Empfehlungen "
      + "verbessert sich die Top SQL-Anweisung am meisten." }, //$NON-NLS-1$
    { "REVSQL_EVAL", "SQL-Anweisungen, die von bestehenden Zugriffsstrukturen profitieren" }, //$NON-NLS-1$
    { "REVSQL_IMPROVE_PERC", "SQL-Anweisungen nach Kostenverbesserung" }, //$NON-NLS-1$
    { "REVSQL_SELECTSQL", "Zu verbessernde SQL-Anweisungen ausw\u00e4hlen" }, //$NON-NLS-1$

    // Details Subtab.
    { "REVREC_VIEWTASK", "Details" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INFO", "Informationsmeldung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WARNING", "Warnung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ERROR", "Fehler" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REVREC_OPTIONS", "Arbeitslast- und Task-Optionen" }, //$NON-NLS-1$
    { "J_ENTRIES", "Protokolleintr\u00e4ge" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "NO_J_ENTRIES", "Keine Protokolleintr\u00e4ge" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ENTRY", "Eintrag" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SEVERITY", "Dringlichkeit" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ORDER", "Reihenfolge" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VIEW_JOB_DETAILS", "Job-Details anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$

    // Edit Recommendation Action page section
    { "EDITACT_TITLE", "SQL Access Advisor: Aktionen bearbeiten" }, //$NON-NLS-1$
    { "OPT_TBLSPACE", "Tablespace" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OPT_SCHEMA", "Schema" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AFFECTED_SQL", "Von der Empfehlung betroffene SQL:" }, //$NON-NLS-1$
    { "AFFECTED_SQL2", "Von den Empfehlungen betroffene SQL" }, //$NON-NLS-1$
    { "MV_EXACT_MATCH", "Genaue Text\u00fcbereinstimmung" }, //$NON-NLS-1$
    { "MV_PARTIAL_MATCH", "Teilweise Text\u00fcbereinstimmung" }, //$NON-NLS-1$
    { "MV_GENERAL_MATCH", "Allgemeine \u00DCbereinstimmung" }, //$NON-NLS-1$
    { "ALL_TABLESPACES", "Tablespace f\u00FCr alle Aktionen festlegen" }, //$NON-NLS-1$
    { "SEL_TABLESPACE_TIP", "Klicken Sie, um einen Tablespace auszuw\u00E4hlen" }, //$NON-NLS-1$
    { "ALL_SCHEMAS", "Schema f\u00FCr alle Aktionen festlegen" }, //$NON-NLS-1$
    { "SEL_SCHEMA_TIP", "Klicken Sie, um ein Schema auszuw\u00E4hlen" }, //$NON-NLS-1$
    { "APPLY", "Anwenden" }, //$NON-NLS-1$
    { "REC_IDS", "Empfehlungs-IDs" },
    {
      "EDITACT_DESC", //$NON-NLS-1$
      "SQL Access Advisor generiert Standardobjektnamen und verwendet "
          + "Standardschemata und  Default Tablespaces, die beim Erstellen der Task angegeben wurden. "
          + "Sie k\u00F6nnen diese jedoch \u00E4ndern. "
          + "Wenn Sie einen Namen \u00E4ndern, werden abh\u00E4ngige Namen, die als schreibgesch\u00FCtzt "
          + "angezeigt werden, entsprechend aktualisiert. Wenn das Feld Tablespace leer gelassen wird, wird "
          + "der Default Tablespace des Schemas benutzt. "
          +
          "Wenn Sie auf Anwenden oder OK klicken, wird das SQL-Skript ge\u00E4ndert, wird jedoch erst "
          + "dann ausgef\u00FChrt, wenn Sie \"Implementierung planen\" im Register Empfehlungen oder SQL-Anweisungen ausw\u00E4hlen." }, //$NON-NLS-1$
    { "OBJ_TABLE", "Basistabelle" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OBJ_TYPE", "Objektattribute" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INDEX_COLS", "Indizierte Spalten" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ACTIONS", "Aktionen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ACTION", "Aktion" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SPACE_USAGE", "Gesch\u00e4tzter belegter Speicherplatz (MB)" }, //$NON-NLS-1$
    { "NAME", "Objektname" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "RECOMMENDATION", "Empfehlung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "NO_NAME", "Ein Objektname muss angegeben werden." }, //$NON-NLS-1$
    { "NO_SCHEMA", "Ein Schema muss angegeben werden." }, //$NON-NLS-1$

    // Implement Action page.
    { "IMPL_JOBID", "Job-Name" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "IMPL_TEXT1", //$NON-NLS-1$
      "SQL Access Advisor implementiert alle Empfehlungen aus dieser Task, die aktuell ausgew\u00E4hlt sind und "
      + "noch nicht implementiert wurden. "
      + "Diese Implementierungs-Task wird weitergeleitet und als Job ausgef\u00FChrt. Gehen Sie zu Scheduler-Jobs, um den Job-Status zu \u00fcberpr\u00FCfen." }, //$NON-NLS-1$
    {
      "IMPL_SCHEDDESC", //$NON-NLS-1$
    "Weil die Implementierung innerhalb eines Jobs ausgef\u00FChrt wird, k\u00F6nnen Sie sie so planen, dass sie sofort oder zu einem sp\u00E4teren Datum und Zeitpunkt ausgef\u00FChrt wird." }, //$NON-NLS-1$
    { "STOP_ON_ERROR", "Bei Fehler stoppen" }, //$NON-NLS-1$ //$NON-NLS-2$

    // Quick Tune step(QT).
    { "QT", "Schnelloptimierung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "QT_PROCESSING", "Verarbeitung: Schnelloptimierung" }, //$NON-NLS-1$
    {
      "QT_DESC", //$NON-NLS-1$
      "Geben Sie eine SQL-Anweisung ein, die Sie optimieren m\u00f6chten. Wenn Sie auf OK klicken, wird die Ausf\u00FChrung einer SQL Access Advisor Task zur Auswertung dieser SQL-Anweisung begonnen. Empfehlungen werden angezeigt, sobald diese Task abgeschlossen ist." }, //$NON-NLS-1$
    { "QT_SQL", "SQL-Anweisung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "QT_SCHEMA", "Parsing-Schema" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "QT_TASK_DESC", "Schnelloptimierung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "QT_PROGRESS_DESC", "Die Schnelloptimierungs-Task wird ausgef\u00FChrt." }, //$NON-NLS-1$
    { "QT_PROGRESS_DESC2", "Dies kann je nach SQL-Anweisung einige Minuten dauern." }, //$NON-NLS-1$

    { "QT_TIP", "Der Vorgang kann nicht abgebrochen werden. Er wird fortgesetzt, selbst "
         + "wenn das Browser-Fenster geschlossen wird." },
    { "HIDE_OPT", "Optionen verbergen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SHOW_OPT", "Optionen anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "QT_PROGRESS", //$NON-NLS-1$
    "Schnelloptimierungs-Task wird gerade ausgef\u00FChrt." }, //$NON-NLS-1$
    {
      "CREATE_TASK_ERROR", //$NON-NLS-1$
    "Fehler beim Erstellen der SQL Access Advisor-Task zur Schnelloptimierung: " }, //$NON-NLS-1$
    {
      "TASK_STATUS_ERROR", //$NON-NLS-1$
    "Fehler beim Abrufen des Status der Schnelloptimierungs-Task:" }, //$NON-NLS-1$
    {
      "NO_WKLD_OPTIONS", //$NON-NLS-1$
      "Arbeitslast-Filteroptionen und einige Empfehlungsoptionen werden nicht angezeigt, "
      + "weil sie w\u00E4hrend der Auswertung einer Schnelloptimierung nicht benutzt werden." }, //$NON-NLS-1$

    // Error Messages
    { "OBSOLETE", "THIS MESSAGE IS OBSOLETE!" }, //$NON-NLS-1$
    { "ADVISOR_NAME", "SQL Access Advisor" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "TASK_CONFIRMATION", "SQL Access Advisor Task {0} erfolgreich erstellt." }, //$NON-NLS-1$
    {
      "IMPL_CONFIRMATION", //$NON-NLS-1$
    "SQL Access Advisor-Implementierungs-Job {0}.{1} erfolgreich erstellt." }, //$NON-NLS-1$
    { "OK", "OK" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "CANCEL", "Abbrechen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SUBMIT", "Weiterleiten" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "GO", "Weiter" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SHOWSQL", "SQL anzeigen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "YES", "Ja" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "NO", "Nein" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "CONFIRMATION", "Best\u00e4tigung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "CONTINUE_QUESTION", "M\u00f6chten Sie wirklich fortfahren?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SQLACCESS_UNLIMITED", "Unbegrenzt" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SCHEDULE_OPTION", "SCHEDULE_OPTION" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "RESUBMIT_WARN", //$NON-NLS-1$
      "Wenn eine Task erneut weitergeleitet wird, werden alle bestehenden Empfehlungen und zugeh\u00f6rigen Daten entfernt." }, //$NON-NLS-1$
    { "RETURN", "Fertig" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "DATABASE", "Datenbank" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SELECT", "Ausw\u00e4hlen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "NAME_TOO_LONG", //$NON-NLS-1$
    "Objektname \u00FCberschreitet die maximal zul\u00E4ssige Bezeichnerl\u00E4nge von 30 Zeichen:" }, //$NON-NLS-1$
    { "QSM774", "Es sind keine SQL-Anweisungen zur Verarbeitung f\u00FCr Task {0} vorhanden." }, //$NON-NLS-1$
    { "WKLD_EMPTY", //$NON-NLS-1$
    "Es wurden keine Empfehlungen generiert, weil die Arbeitslast leer war. M\u00F6gliche Ursachen umfassen:" }, //$NON-NLS-1$
    { "WKLD_EMPTY_R1", //$NON-NLS-1$
      "Die ausgew\u00E4hlte Arbeitslastquelle hat keine SQL-Anweisungen ergeben, "
          + "nachdem die Anweisungen, die nicht zur Optimierung verwendet werden konnten, verworfen wurden."
          + "" },

    { "WKLD_EMPTY_R2", //$NON-NLS-1$
      "Die angegebenen Arbeitslast-Filteroptionen haben alle SQL-Anweisungen in der "
          + "Arbeitslast ausgeschlossen. "
    + "" },

    { "WKLD_EMPTY_R3", //$NON-NLS-1$
      "Die Schemata und Tabellen, "
      + "die in der hypothetischen Arbeitslast angegeben wurden, haben keine Faktentabellen "
      + "enthalten. Mindestens eine Faktentabelle muss in einer hypothetischen Arbeitslast enthalten sein. " },

    { "WKLD_EMPTY_R4", //$NON-NLS-1$
      "Die Schemata und Tabellen, die in der hypothetischen Arbeitslast angegeben wurden, haben keine "
      + "Dimensions- oder Primary/Foreign Key Constraints enthalten. "
      + "Eine hypothetische Arbeitslast muss Dimensionsinformationen enthalten. " },

    { "WKLD_EMPTY_R5", //$NON-NLS-1$
    "Das angegebene SQL Tuning Set ist nicht vorhanden." },

    {
      "NOT_OWNER_ERROR3", //$NON-NLS-1$
      "Sie sind " +
          " nicht der Eigent\u00FCmer dieser Task. Sie k\u00F6nnen die Empfehlugnen anzeigen, "
      + "k\u00F6nnen jedoch die Empfehlungen nicht implementieren oder \u00E4ndern." }, //$NON-NLS-1$

    { "MV_WARNING", "SQL Access Advisor-Jobs, die Materialized View-Empfehlungen generieren, " //$NON-NLS-1$
          + "sollten in Wartungsfenstern geplant werden." },
    { "TASK_ERROR", "Task-Fehler" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TASK_WARNING", "Task-Warnung" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_TABLE", "Tabelle ist nicht vorhanden:" }, //$NON-NLS-1$
    { "INVALID_TABLES", "Tabellen sind nicht vorhanden:" }, //$NON-NLS-1$
    { "TABLE_SPECIFIED", "Tabelle muss angegeben werden" }, //$NON-NLS-1$
    { "INVALID_SCHEMA", "Schema ist nicht vorhanden:" }, //$NON-NLS-1$
    { "INVALID_TABLESPACE", "Tablespace ist nicht vorhanden:" }, //$NON-NLS-1$
    { "INVALID_USER", "Benutzer ist nicht vorhanden:" }, //$NON-NLS-1$
    { "INVALID_USERS", "Benutzer sind nicht vorhanden:" }, //$NON-NLS-1$
    { "USER_SPECIFIED", "Benutzer muss angegeben werden" }, //$NON-NLS-1$
    { "STS_SPECIFIED", "SQL Tuning Set muss angegeben werden" }, //$NON-NLS-1$
    { "INVALID_STS", "SQL Tuning Set ist nicht vorhanden: " }, //$NON-NLS-1$
    { "VAL_ERROR", "Validierungsfehler" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SCHEDULE_NAME_MISSING", //$NON-NLS-1$
      "F\u00FCr diese Ausf\u00FChrungsplanoption ist der Name eines "
          + "Ausf\u00FChrungsplans erforderlich. Geben Sie einen Namen unten ein." },
    { "WINDOW_NAME_MISSING", //$NON-NLS-1$
      "F\u00FCr diese Ausf\u00FChrungsplanoption ist ein Fenster- oder Fenstergruppenname "
    + "erforderlich. Geben Sie einen Namen unten ein." },
    { "TASK_DESC_TOO_LONG", //$NON-NLS-1$
      "Die Task-Beschreibung \u00FCberschreitet die maximal zul\u00E4ssige L\u00E4nge von 256 Zeichen. "
    + "Geben Sie eine k\u00FCrzere Beschreibung ein." },
    { "TASK_NAME_TOO_LONG", //$NON-NLS-1$
      "Der Task-Name \u00FCberschreitet die maximal zul\u00E4ssige L\u00E4nge von 25 Zeichen. "
    + "Geben Sie einen k\u00FCrzeren Task-Namen ein." },
    { "JOB_NAME_TOO_LONG", //$NON-NLS-1$
      "Der Job-Name \u00FCberschreitet die maximal zul\u00E4ssige L\u00E4nge von 30 Zeichen. "
    + "Geben Sie einen k\u00FCrzeren Job-Namen ein." },
    { "JOB_EXISTS", "Der Job-Name wird schon benutzt. Geben Sie einen anderen Job-Namen ein." }, //$NON-NLS-1$
    { "PRIV_ERR", "Berechtigungsfehler" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INSUFFICIENT_PRIVS", //$NON-NLS-1$
      "Sie haben keine ausreichenden Berechtigungen zur Ausf\u00FChrung des SQL Access Advisors. "
    + "In der Hilfe wird beschrieben, welche Berechtigungen erforderlich sind." },
    { "INSUFFICIENT_PRIVS2", //$NON-NLS-1$
      "Sie haben keine ausreichenden Berechtigungen, die Task anzuzeigen oder zu \u00E4ndern. Wenn "
          + "Sie die Empfehlungen anzeigen, werden einige Informationen fehlen und Sie k\u00F6nnen die "
          + "Empfehlungen nicht implementieren oder bearbeiten. "
    + "In der Hilfe wird beschrieben, welche Berechtigungen erforderlich sind." },
    { "INSUFFICIENT_PRIVS3", //$NON-NLS-1$
      "Sie haben keine ausreichenden Berechtigungen zur Ausf\u00FChrung des SQL Access Advisors. "
    + "Dazu ist die Rolle OEM_ADVISOR erforderlich." },

    // Schema and table selection for the workload
    { "WKLD_SCHEMA_TABLE", //$NON-NLS-1$
    "Arbeitslast-Quelle: Schemata und Tabellen suchen und ausw\u00E4hlen" }, //$NON-NLS-1$
    { "ADD", "Hinzuf\u00FCgen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ADD_SCHEMA", "Schema hinzuf\u00FCgen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ADD_TABLES", "Tabellen hinzuf\u00FCgen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SCHEMA", "Schema" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TABLE", "Tabelle" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SCHEMAS_TABLES", "Schemata und Tabellen" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "POPULATE_TABLES", "Tabellenliste auff\u00FCllen" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
      "SCHEMA_TABLE_TEXT", //$NON-NLS-1$
      "Hier hinzugef\u00FCgte Schemata und Tabelle werden f\u00FCr das Erstellen einer hypothetischen Arbeitslast benutzt." },
    {
      "SCHEMA_TABLE_TEXT2", //$NON-NLS-1$
    "Hier erstellte Schemata und Tabellen werden zu der Filterliste Tabellen aufnehmen oder Tabellen ausschlie\u00DFen hinzugef\u00FCgt." },
    { "ADD_HINT", //$NON-NLS-1$
      "Klicken Sie auf Hinzuf\u00FCgen, um alle aktuell ausgew\u00E4hlten Tabellen zu der hypothetischen Arbeitslast hinzuzuf\u00FCgen." },
    { "ADD_HINT2", //$NON-NLS-1$
      "Klicken Sie auf Hinzuf\u00FCgen, um alle aktuell ausgew\u00E4hlten Tabellen zu der Filterliste Tabellen aufnehmen oder Tabellen ausschlie\u00DFen hinzuzuf\u00FCgen." },
    { "ADD_TABLES_HINT", //$NON-NLS-1$
    "Klicken Sie auf Tabellen hinzuf\u00FCgen, um alle aktuell ausgew\u00E4hlten Tabellen zu der hypothetischen Arbeitslast hinzuzuf\u00FCgen." },
    { "ADD_TABLES_HINT2", //$NON-NLS-1$
      "Klicken Sie auf Tabellen hinzuf\u00FCgen, um alle aktuell ausgew\u00E4hlten Tabellen zu der Filterliste Tabellen aufnehmen oder Tabellen ausschlie\u00DFen hinzuzuf\u00FCgen." },
    { "ADD_SCHEMA_HINT", //$NON-NLS-1$
      "Klicken Sie auf Schema hinzuf\u00FCgen, um alle Tabellen, die zu dem aktuellen Schema geh\u00F6ren, zu der hypothetischen Arbeitslast hinzuzuf\u00FCgen." },
    { "ADD_SCHEMA_HINT2", "Klicken Sie auf Schema hinzuf\u00FCgen, um alle Tabellen, die zu dem " //$NON-NLS-1$
      + "aktuellen Schema geh\u00F6ren, zu der Filterliste Tabellen aufnehmen oder Tabellen ausschlie\u00DFen hinzuzuf\u00FCgen." } }; //$NON-NLS-1$
}
