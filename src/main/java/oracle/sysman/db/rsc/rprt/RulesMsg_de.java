/*
 * Supplies German text for the rule-report keys in RulesMsgID through the standard
 * ListResourceBundle mechanism. The base class calls getContents, reads the key/value pairs from
 * the contents array into its lookup table, and then answers getString and getObject by key. The
 * array gives one entry for each of the 46 keys in RulesMsgID, in the same order as their
 * declarations.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * The _de suffix lets ResourceBundle.getBundle pick this class for German locales under the
 * RulesMsg base name. getBundle needs the public class and the implicit public no-argument
 * constructor to instantiate it.
 */
public class RulesMsg_de extends ListResourceBundle
{
  /**
   * @return object array
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same array object on each call rather than a copy. contents is an instance field
    // filled when the object is constructed, so it is already populated by the time any caller can
    // invoke this method.
    return contents;
  }

  /**
   * Each row is {key, value}: column 0 is a RulesMsgID constant and column 1 the German string.
   * ListResourceBundle throws NullPointerException for a null key or value, and if a key occurred
   * twice the later row would replace the earlier one in its table. Unicode escapes are turned
   * into their characters by the compiler, so the source stays plain ASCII. A long text written as
   * two literals joined with + is one constant string. A key absent here makes getString look in
   * the parent bundle and throw MissingResourceException if no bundle in the chain has it.
   */
  public final Object[][] contents =
  {
    { RulesMsgID.RULES_GENERAL_TITLE,                           "Oracle Enterprise Manager - Konfigurationshinweis"},
    { RulesMsgID.RULES_GENERAL_HEADER,                           "Konfigurationshinweis"},
    { RulesMsgID.RULES_GENERAL_BREADCRUMB,                           " > Konfigurationshinweis"},


    { RulesMsgID.VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON,                           "Konfiguration anzeigen"},
    { RulesMsgID.REFRESH_BUTTON,                           "Aktualisieren (Refresh)"},

    { RulesMsgID.CONTROL_FILES_MSG,                 "Verwenden Sie mindestens zwei Kontrolldateien, spiegeln Sie sie auf verschiedenen Platten."},
    { RulesMsgID.HIDDEN_PARAMETERS_MSG,             "Verwenden Sie von Oracle dokumentierte Parameter."},
    { RulesMsgID.SPFILE_USAGE_MSG,                  "Verwenden Sie die server-seitige Parameterdatei, um \u00c4nderungen dynamisch zu aktualisieren."},
    { RulesMsgID.REDOLOG_FILES_MSG,                 "Verwenden Sie mindestens drei Redo Log-Dateien."},
    { RulesMsgID.SYSTEM_RB_MSG,                     "Verwenden Sie einen dedizierten Tablespace anstelle des SYSTEM Tablespaces f\u00fcr den Undo-Speicherplatz."},
    { RulesMsgID.REDOLOG_SIZE_MSG,                  "Verwenden Sie eine Redo Log-Dateigr\u00f6\u00dfe von mindestens 1 MB."},
    { RulesMsgID.BLOCK_CHECKSUM_MSG,                "Um einen Performance-Overhead zu vermeiden, legen Sie db_block_checksum nur unter Diagnosebedingungen auf TRUE fest."},
    { RulesMsgID.DICTIONARY_TBSP_MSG,               "Verwenden Sie gleichf\u00f6rmige Extent-Gr\u00f6\u00dfen f\u00fcr DICTIONARY Tablespaces, oder verwenden Sie lokal verwaltete Tablespaces."},
    { RulesMsgID.UNLIMITED_AUTOEXT_MSG,             "Geben Sie eine maximale Gr\u00f6\u00dfe f\u00fcr eine automatisch erweiterbare Datendatei an."},
    { RulesMsgID.UNDO_TBSP_MSG,                     "Verwenden Sie die automatische Verwaltung des Undo-Speicherplatzes anstelle von manueller Undo-Verwaltung und Rollback-Segmenten."},
    { RulesMsgID.FORCE_LOGGING_MSG,                 "Die Prim\u00e4rdatenbank befindet sich nicht im Force Logging-Modus. Oracle empfiehlt, dass die Prim\u00e4rdatenbank in den Force Logging-Modus (Alter Database Force Logging) versetzt wird, um nicht geloggte direkte Schreibvorg\u00e4nge in der Prim\u00e4rdatenbank zu verhindern, die nicht an die Standby-Datenbank weitergereicht werden k\u00f6nnen."},
    { RulesMsgID.RECOVERY_DEST_MSG,                 "Der Speicherort f\u00fcr den Flash Recovery-Bereich ist nicht festgelegt. Oracle empfiehlt, dass der Speicherort des Flash-Wiederherstellungsbereichs so festgelegt wird, dass ein einheitlicher Speicherort f\u00fcr alle Recovery-Komponenten benutzt wird. Geben Sie den Speicherort f\u00fcr den Flash Recovery-Bereich in den Wiederherstellungseinstellungen an."},
    { RulesMsgID.RECOVERY_SIZE_MSG,                 "Oracle empiehlt, dass der Flash Recovery-Bereich dreimal so gro\u00df wie die Datenbank ist. Legen Sie die Gr\u00f6\u00dfe des Flash-Wiederherstellungsbereichs mit dem empfohlenen Wert aus den Wiederherstellungseinstellungen fest."},
    { RulesMsgID.CONTROLFILE_AUTOBACKUP_MSG,        "Automatisches Backup von Kontrolldatei ist nicht aktiviert. Die Sicherung der Kontrolldatei ist ein wichtiger Aspekt  von Backup und Recovery. " +
    "Aktivieren Sie dieses Feature aus Backup-Einstellungen, damit stets eine zugriffsbereite Kontrolldatei vorhanden ist, um die Datenbank zu mounten und zu \u00f6ffnen. "},
    { RulesMsgID.RULE,                          "Regel"},
    { RulesMsgID.DATABASE_GROUP,                "Datenbankgruppe"},
    { RulesMsgID.ERROR,                         "Fehler"},
    { RulesMsgID.TARGET,                        "Ziel"},
    { RulesMsgID.NO_DATA,                       "Keine Daten gefunden"},
    { RulesMsgID.CONTROL_FILES,                 "Kontrolldateien"},
    { RulesMsgID.HIDDEN_PARAMETERS,             "Verborgene Parameter"},
    { RulesMsgID.SPFILE_USAGE,                  "Verwendung von spfile"},
    { RulesMsgID.REDOLOG_FILES,                 "Redo Log-Dateien"},
    { RulesMsgID.SYSTEM_RB,                     "SYSTEM-Rollback-Segmente"},
    { RulesMsgID.REDOLOG_SIZE,                  "Redo Log-Gr\u00f6\u00dfe"},
    { RulesMsgID.BLOCK_CHECKSUM,                "Block-Checksum"},
    { RulesMsgID.DICTIONARY_TBSP,               "Dictionary Tablespace"},
    { RulesMsgID.UNLIMITED_AUTOEXT,             "Unbegrenzte automatische Erweiterung"},
    { RulesMsgID.UNDO_TBSP,                     "Verwaltung von Undo-Speicherplatz"},
    { RulesMsgID.CONFIG_SETTINGS_STATUS,        "Status von Konfigurationseinstellung"},

    { RulesMsgID.NO_RECOMMENDED_SETTINGS,        "Kein Konfigurationshinweis gefunden."},

    { RulesMsgID.FORCE_LOGGING,                 "Force Logging"},
    { RulesMsgID.RECOVERY_DEST,                 "Speicherort von Flash Recovery-Bereich"},
    { RulesMsgID.RECOVERY_SIZE,                 "Gr\u00f6\u00dfe von Flash Recovery-Bereich (MB)"},
    { RulesMsgID.CONTROLFILE_AUTOBACKUP,        "Automatisches Backup von Kontrolldatei"},
    { RulesMsgID.REFRESHED_AT,                  "Aktualisiert um"},
    { RulesMsgID.DATA_LAST_COLLECTED_AT,        "Daten zuletzt erfasst um"},

    { RulesMsgID.INTERNAL_ERR,                  "Interner Fehler"},
    { RulesMsgID.SQL_EXCEPTION,                 "Fehler: SQLException"},
    { RulesMsgID.INVALID_REP_TGT,               "Repository-Verbindung oder Ziel ung\u00fcltig"},
    { RulesMsgID.PAGE_REFRESHED,                "Seite aktualisiert"},
  };
}
