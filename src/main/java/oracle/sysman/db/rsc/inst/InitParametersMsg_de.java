/*
 * Serves the German texts for the initialization-parameter screens, mapping fixed string keys to
 * labels, button captions, messages and parameter-category names. ResourceBundle.getBundle picks
 * this class when the requested locale is German and calls getContents, which hands back the
 * shared static table. ListResourceBundle builds its own key lookup from that table the first time
 * any key is asked for, so the table must be complete once the class has loaded. A key missing
 * here is looked up in the parent bundle that getBundle chains in. getString throws
 * MissingResourceException only when no bundle in that chain has the key.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, not the base InitParametersMsg class, so it inherits no
 * entries by subclassing; fallback to base texts comes only from the parent chain set up by
 * ResourceBundle.getBundle. The _de suffix on the class name, together with the package, is what
 * ties this class to the German locale. Renaming it or moving it to another package means German
 * lookups are served from the fallback bundle instead.
 */
public class InitParametersMsg_de extends ListResourceBundle
{

  /**
   * Returns the table itself, not a copy, so every call sees the same array. ListResourceBundle
   * reads it once to build its lookup and throws NullPointerException if any key or value is null,
   * so every row needs two non-null entries. All values here are Strings, which lets callers use
   * getString rather than getObject and a cast.
   */
  public Object[][] getContents()
  {
    // The field is static final, so all instances of this bundle share one table, built once
    // during class initialization.
    return contents;
  }

  /**
   * Each row pairs a lookup key with its German text, and callers must use keys exactly as spelled
   * here, including NOPARAMETESRFOUND. Non-ASCII letters are written as Unicode escapes, which the
   * compiler resolves before parsing, so the source stays ASCII whatever file encoding is used.
   * Values split with + are compile-time constants joined into one string. Values that start with
   * a space, such as ISREADONLYMSG, IDENTICALMSG and RESETSUCMSG, read as sentence endings and
   * keep that space as part of the text. INIT_HISTORY_TITLE holds {0}, a java.text.MessageFormat
   * slot for one argument.
   */
  static final Object[][] contents =
         {
             {"NAME", "Name"},
             {"VALUE", "Wert"},
             {"TYPE", "Typ"},
             {"COMMENTS", "Kommentare"},
             {"DEFAULT", "Ge\u00e4ndert"},
             {"DYNAMIC", "Dynamisch"},
             {"CATEGORY", "Kategorie"},
             {"INSTANCE", "Instance"},
             {"CONSTRAINT", "Constraint"},
             {"BASIC", "Basis"},
             {"HELP", "Hilfe"},
             {"SHOWSQL", "SQL anzeigen"},
             {"REVERT", "Wiederherstellen"},
             {"APPLY", "Anwenden"},
             {"GO", "Weiter"},
             {"CANCEL", "Abbrechen"},
             {"OK", "OK"},
             {"TRYAGAIN", "Versuch wiederholen"},
             {"SHOWNAVIGATION", "Navigation anzeigen"},
             {"SHOWALL", "Alle anzeigen"},
             {"ADD", "Hinzuf\u00fcgen"},
             {"RESET", "Zur\u00fccksetzen"},
             {"GENINITORA", "init.ora generieren"},
             {"YES", "Ja"},
             {"NO", "Nein"},
             {"ALL", "Alle"},
             {"SAVE_TO_FILE", "In Datei speichern"},
             {"RUNNING", "Aktuell"},
             {"RUNNINGDESC", "Die hier aufgef\u00fchrten Parameterwerte werden aktuell von den laufenden Instances benutzt."},
             {"CONFIGURED", "SPFile"},
             {"CONFIGUREDDESC", "Die hier aufgef\u00fchrten Parameterwerte stammen aus der SPFILE"},
             {"INITPARAMETERSTITLE", "Initialisierungsparameter"},
             {"CONFIRMATIONTITLE", "Best\u00e4tigung"},
             {"RELATEDLINKSTITLE", "Zugeh\u00f6rige Links"},
             {"GENERATEDINITORA", "Generierte init.ora"},
             {"INITPARAMCHGHISLINK", "\u00dcber Instances hinweg nach \u00c4nderungen suchen"},
             {"INITPARAMHISLINK", "\u00dcber Instances hinweg nach letzten Werten suchen"},
             {"SEARCHLABEL", "Filter"},
             {"SEARCHDESC", "Filter auf Namen oder Teilnamen"},
             {"UNSPECIFIED", "Nicht angegeben"},
             {"SQLERROR", "SQL-Fehler"},
             {"SQLERRORMSG", "Korrigieren Sie die folgenden Fehler:"},
             {"WARNING", "Warnung"},
             {"RESTARTDBMSG", "Die \u00c4nderungen wurden erfolgreich vorgenommen. Sie m\u00fcssen die "
                                + "Datenbank jedoch neu starten, um die statischen Parameter aufzurufen. M\u00f6chten Sie die Datenbank jetzt neu starten?"},
             {"UPDATE", "Meldung aktualisieren"},
             {"CHANGEMADEMSG", "Die \u00c4nderungen wurde erfolgreich vorgenommen. Es "
                                 + "dauert m\u00f6glicherweise etwas l\u00e4nger, bis die \u00c4nderungen wirksam werden."},
             {"NOCHANGEMSG", "Keine anzuwendende \u00c4nderung"},
             {"NOTSYSDBAMSG", "Sie sind nicht mit der SYSDBA-Berechtigung angemeldet. Nur "
                                + "Kontrollen f\u00fcr dynamische Parameter sind editierbar."},
             {"SYSOPERERROR", "SYSOPER-Fehler"},
             {"SYSOPERERRORMSG", "Um Initialisierungsparameter anzuzeigen oder zu bearbeiten, m\u00fcssen Sie sich als SYSDBA oder Normal anmelden."},
             {"SPFILETORUNNINGMSG", "Wenden Sie \u00c4nderungen im SPFile-Modus f\u00fcr die laufende(n) Instance(s) an. Bei statischen Parametern m\u00fcssen Sie die Datenbank neu starten."},
             {"RUNNINGTOSPFILEMSG", "Wenden Sie \u00c4nderungen im Modus f\u00fcr die laufende(n) Instance(s) f\u00fcr SPFILE an. Bei statischen Parametern m\u00fcssen Sie die Datenbank neu starten."},
             {"CHANGESTATICMSG", "Sie k\u00f6nnen statische Parameter im SPFile-Modus \u00e4ndern."},
             {"ADDERROR", "Hinzuf\u00fcgen-Fehler"},
             {"ISREADONLYMSG", " ist schreibgesch\u00fctzt."},
             {"IDENTICALMSG", " muss \u00fcber alle Instances hinweg identisch sein."},
             {"DMLLOCKSMSG", "dml_locks m\u00fcssen \u00fcber alle Instances hinweg identisch sein."+
               " wenn der Wert 0 ist. Ber\u00fccksichtigen Sie dies, wenn Sie den Wert festlegen."},
             {"RESETERROR", "Zur\u00fccksetzen-Fehler"},
             {"RESETERRORMSGPROMPT", "Der folgende Fehler ist beim Zur\u00fccksetzen aufgetreten."},
             {"RESETSUCMSG", " wurde erfolgreich zur\u00fcckgesetzt."},
             {"REVERTTITLE", "Wiederherstellen-Meldung"},
             {"REVERTMSG", "Alle \u00c4nderungen wurden wiederhergestellt."},
             {"VALIDATIONERROR", "Validierungsfehler"},
             {"VLDERR_UNIQUEEACHINST", "Sie m\u00fcssen einen eindeutigen Wert f\u00fcr jede Instance angeben."},
             {"VLDERR_DUPENT", "Doppelte Eintr\u00e4ge"},
             {"VLDERR_UNIQUEACROSSINST", "Wert muss \u00fcber die Instances hinweg eindeutig sein."},
             {"DATABASEERROR", "Datenbankfehler"},
             {"NOPARAMETESRFOUND", "Keine Parameter gefunden."},
             {"SEARCH_REVISIONS", "(\u00dcber alle Instances hinweg nach Versionen suchen.) "},
             {"SEARCH_LATEST_VALUES", "(\u00dcber alle Instances hinweg nach letzten Initialisierungsparameterwerten suchen.) "},
             {"RESET_PARAM_TIP", "Um einen Parameter auf den Standardwert zur\u00fcckzusetzen, l\u00f6schen Sie die Spalte \"value\"."},
             {"TIP", "TIPP "},
             {"SHOW_ADVANCED", "Zusatzparameter anzeigen"},
             {"TIME", "Zeit"},
             {"OLD_VALUE", "Alter Wert"},
             {"NEW_VALUE", "Neuer Wert"},
             {"REVISIONS", "Versionen"},
             {"INIT_HISTORY_TITLE", "Initialisierungsparameter-Historie: {0}"},
             {"MISMATCH_MSG", "Der Server konnte die letzte Anforderung nicht ausf\u00fchren, weil die Daten, " +
               "die der Browser f\u00fcr die letzte Anforderung gesendet hat, veraltet waren. M\u00f6glicherweise haben Sie auf die " +
               "Schaltfl\u00e4che Zur\u00fcck oder Aktualisieren in Ihrem Browser geklickt." +
               " Die aktuellen Daten werden wie folgt in den Browser importiert. \u00dcberpr\u00fcfen Sie die Daten, und " +
               "wiederholen Sie Ihre Anforderung. "},
             {"NOSQLCHANGE", "Es sind keine \u00c4nderungen vorhanden oder " +
               "die \u00c4nderungen k\u00f6nnen nicht mit SQL-Anweisungen angewendet werden."},
             {"DBRESTARTPROMPT", "Meldung bez\u00fcglich Neustarten der Datenbank"},
             {"DBEXCEPTIONPROMPT", "Exception nach Neustarten von DB abgefangen"},
             {"ERR_RESET_ON_STAR", "Im Aktuellen Modus k\u00f6nnen Sie nur Parameter mit Instance-Namen zur\u00fccksetzen, " +
               "die NICHT gleich \"*\" sind."},
             {"RAC_CONSTRAINT_WARNING", "Die folgenden Warnungen wurden erkannt. Es wird " +
               "empfohlen, dass Sie die Warnungen l\u00f6schen, bevor Sie \u00c4nderungen anwenden. M\u00f6chten Sie dennoch mit dem Anwenden fortfahren?"},


            {"CATEGORY_POOL", "Pools"},
            {"CATEGORY_CURSORS_N_LIBCACHE", "Cursor und Library Cache"},
            {"CATEGORY_PROCESSES_N_SESSIONS", "Prozesse und Sessions"},
            {"CATEGORY_PARALLEL_QUERIES", "Parallele Ausf\u00fchrungen"},
            {"CATEGORY_TXN_ROLLBACK", "Transaktionen und Rollback-Segmente"},
            {"CATEGORY_LOCKS", "Sperren"},
            {"CATEGORY_CACHE_N_IO", "I/O"},
            {"CATEGORY_REDO_RECOVERY_CTRLFILE", "Redo Log-, Recovery- und Kontrolldatei"},
            {"CATEGORY_ARCHIVE", "Archivieren"},
            {"CATEGORY_BKUP_RESTORE", "Backup und Recovery"},
            {"CATEGORY_STANDBY_DB", "Standby-Datenbank"},
            {"CATEGORY_OPTIMIZER", "Optimizer"},
            {"CATEGORY_SORT_N_HASH", "Sort und Hash Joins"},
            {"CATEGORY_SEQUENCES", "Sequences"},
            {"CATEGORY_OBJECTS", "Objekte und LOBs"},
            {"CATEGORY_MTS", "MTS"},
            {"CATEGORY_PLSQL", "PL/SQL"},
            {"CATEGORY_LICENSE_LIMITS", "Lizenzgrenzen"},
            {"CATEGORY_SEC_N_AUDIT", "Sicherheit und Auditing"},
            {"CATEGORY_NLS", "NLS"},
            {"CATEGORY_OPS", "Cluster-Datenbank"},
            {"CATEGORY_DISTRIBUTED", "Verteilt, Replikation und Snapshot"},
            {"CATEGORY_JOB_QUEUES", "Job-Queues"},
            {"CATEGORY_ANSI", "ANSI-Konformit\u00e4t"},
            {"CATEGORY_MIGRATION", "Migration und Kompatibilit\u00e4t"},
            {"CATEGORY_DUMP_STATISTICS", "Diagnose und Statistiken"},
            {"CATEGORY_NWK_REG", "Netzwerkregistrierung"},
            {"CATEGORY_MEMORY", "Speicher"},
            {"CATEGORY_SMU", "Automatisches Undo-Management"},
            {"CATEGORY_FILE_CONFIGURATION", "Dateikonfiguration"},
            {"CATEGORY_SGA_MEMORY", "SGA-Speicher"},
            {"CATEGORY_RESOURCE_MANAGER", "Resource Manager"},

            {"CATEGORY_REDO_LOG_N_RECOVERY", "Redo Log und Recovery"},
            {"CATEGORY_SORT_HASH_N_BITMAP_INDEXES", "Hash Joins, Bitmap-Indizes"},
            {"CATEGORY_TRANSACTIONS", "Transaktionen"},
            {"CATEGORY_DATABASE_ID", "Datenbank-ID"},
            {"CATEGORY_INSTANCE_ID", "Instance-ID"},
            {"CATEGORY_MISC", "Verschiedene"},
            {"CATEGORY_HEADER_LABEL", "Kategorie"},
            {"CATEGORY_SHARED_SERVER", "Shared Server"},
            {"CATEGORY_STREAMS", "Streams"},
            {"CATEGORY_MAIL", "Mail"},
            {"CATEGORY_DATA_GUARD", "Data Guard"},
            {"CATEGORY_AUTO_STORAGE", "Automatic Storage Management"}


         };
}
