/*
 * Supplies the German texts for the control-file pages as key and text pairs that
 * java.util.ResourceBundle hands out for a German locale. The class only returns its static table
 * from getContents, and ListResourceBundle reads that table on the first lookup to build its key
 * map. Texts with {n} markers are patterns whose values a caller fills in by position, for example
 * through java.text.MessageFormat, and a \n inside a text starts a new line.
 */
package oracle.sysman.db.rsc.stor;

/**
 * The _de suffix makes ResourceBundle.getBundle pick this class for German locales under the base
 * name ControlfileMsg. A key missing here is looked up in the parent bundle that getBundle chains,
 * and getString throws MissingResourceException if no bundle holds it.
 */
public class ControlfileMsg_de extends java.util.ListResourceBundle

{

   /**
    * ListResourceBundle calls this when it first needs a key, not on each lookup.
    */
   public Object[][] getContents()
   {
      // Hands back the static array itself, not a copy, so all instances share one table.
      return contents;
   }

   /**
    * Each row is {key, text}, and keys must match the lookup strings exactly, including
    * CONTOLFILE_TYPE as spelled. A null key or text makes ListResourceBundle throw
    * NullPointerException when it loads the table, and a repeated key keeps the later row.
    * Example: CONTROLFILE_RECSEC_REC_TOT_USD_DESC formatted with "REDO LOG" and "4096" reads
    * "Gesamter Speicherplatz, der aktuell für REDO LOG Datensätze in der Kontrolldatei zugewiesen
    * ist (Byte): 4096". VALID_CAPS keeps the English word VALID.
    */
   static final Object[][] contents  = {
   // Start - page titles
   {"CONTROLFILE_GENERAL_TITLE", "Oracle Enterprise Manager - Kontrolldatei-Sektion"},
   {"CONTROLFILE_RECORD_SECTION_TITLE", "Oracle Enterprise Manager - Kontrolldatei Allgemein"},
   {"CONTROLFILES_TITLE", "Oracle Enterprise Manager - Kontrolldateien"},
   {"SHOW_DESCRIPTION_TITLE", "Oracle Enterprise Manager - Beschreibung anzeigen"},
   {"CONFIRMATION_TITLE", "Best\u00e4tigung"},
   // End - page titles

   // Start - standard page content
   {"GENERAL", "Allgemein"},
   {"ADVANCED", "Erweitert"},
   {"RECORD_SECTION", "Record-Sektion"},
   // End - standard page content

   // Start - controlfile page content
   { "CONTROLFILE_INFORMATION",   "Kontrolldateiinformationen" },
   { "CONTROLFILE_RECORD_SECTION_INFORMATION",   "Information f\u00fcr Kontrolldatei-Sektion" },
   { "CONTROLFILE_RECORD_INFORMATION",   "Kontrolldateiinformationen" },
   { "CONTROLFILES_DESCRIPTION",  "In Kontrolldateien wird der Status der physischen Datenbankstruktur gespeichert. Sie sind f\u00fcr Datenbankvorg\u00e4nge von wesentlicher Bedeutung."},
   { "DATABASE_ID",  "Datenbank-ID"},
   { "CONTOLFILE_TYPE",  "Kontrolldateityp"},
   { "CONTROLFILE_CREATION_DATE",  "Erstellungsdatum von Kontrolldatei"},
   { "CONTROLFILE_SEQUENCE_NUMBER",  "Kontrolldatei-Sequenznummer"},
   { "LAST_CHANGE_NUMBER",  "Letzte \u00c4nderungsnummer"},
   { "DATE_LAST_MODIFIED",  "Letztes \u00c4nderungsdatum"}, 
   { "AUTOBACKUPCTRLFILES",  "Automatisches Backup von Kontrolldatei"},
   { "AUTOBACKUP_ENABLE_LINK",  "Hier klicken, um zu aktivieren"},
   { "AUTOBACKUP_DISABLE_LINK",  "Hier klicken, um zu deaktivieren"}, 
   { "ENABLED",  "Aktiviert" }, 
   { "DISABLED",  "Deaktiviert" }, 
   { "CONTROLFILE_MIRROR_IMAGES",  "Kontrolldatei-Spiegelbild"}, 
   { "ORACLE_STRONGLY_RECOMMENDS",  "Oracle empfiehlt unbedingt, dass Ihre Datenbank mindestens zwei Kontrolldateien enth\u00e4lt und dass diese auf separaten Platten gespeichert sind. Wenn eine Kontrolldatei wegen einem Plattenfehler besch\u00e4digt wird, kann sie mit der unbesch\u00e4digten Kopie der Kontrolldatei von der anderen Platte wiederhergestellt werden. Sie k\u00f6nnen deren Speicherort in der Initialisierungsparameterdatei der Datenbank angeben. "}, 
   { "BACKUP_TO_TRACE",  "Backup von Kontrolldatei f\u00fcr Trace"}, 
   { "VALID", "G\u00fcltig"}, 
   { "VALID_CAPS", "VALID" },
   { "FILE_NAME", "Dateiname" }, 
   { "FILE_DIRECTORY", "Dateiverzeichnis" }, 
   { "TYPE" , "Typ" }, 
   { "RECORD_SIZE" , "Record-Gr\u00f6\u00dfe" }, 
   { "RECORDS_TOTAL" , "Records Gesamt" }, 
   { "RECORDS_USED" , "Benutzte Records" }, 
   { "DESCRIPTION" , "Beschreibung" },
   { "RECORD_SECTION_TYPE" , "Sektionstyp" }, 
   { "FAILED_BACKUP" , "Backup von Kontrolldateiobjekt nicht erfolgreich: " }, 
   {"CONTROLFILE_RECSEC_REC_TOT_USD_DESC", "Gesamter Speicherplatz, der aktuell f\u00fcr {0} Datens\u00e4tze in der Kontrolldatei zugewiesen ist (Byte): {1}"},
   {"CONTROLFILE_RECSEC_PARAMETER_DESC", "Gesamter Speicherplatz, der aktuell f\u00fcr {0} Datens\u00e4tze in der Kontrolldatei zugeordnet ist (Byte): {1}\nUm die H\u00f6chstanzahl von {2} Datens\u00e4tzen zu \u00e4ndern, die gespeichert werden k\u00f6nnen, muss die Kontrolldatei neu erstellt werden, indem der Parameter {3} in dem Befehl CREATE CONTROLFILE ge\u00e4ndert wird."},
   {"CONTROLFILE_RECSEC_REDOLOG_DESC", "Gesamter Speicherplatz, der aktuell f\u00fcr {0} Datens\u00e4tze in der Kontrolldatei zugeordnet ist (Byte): {1}\nH\u00f6chstanzahl von Redo Log-Gruppen, die f\u00fcr die Datenbank erstellt werden k\u00f6nnen: {2}\nH\u00f6chstanzahl von Members f\u00fcr jede Redo Log-Gruppe: {3}\nUm die H\u00f6chstanzahl von Redo Log-Gruppen zu \u00e4ndern, muss die Kontrolldatei neu erstellt werden, indem der Parameter MAXLOGFILES in dem Befehl CREATE CONTROLFILE ge\u00e4ndert wird. Um die H\u00f6chstanzahl von Members pro Redo Log-Gruppe zu \u00e4ndern, muss die Kontrolldatei neu erstellt werden, indem der Parameter MAXLOGMEMBERS in dem Befehl CREATE CONTROLFILE ge\u00e4ndert wird."},

   // End - controlfile page content
   // Start - confirmation messages
   { "ERROR", "Fehler" },
   { "UPDATE_MESSAGE", "Meldung aktualisieren" },
   {  "CONTROLFILE_SUCCESSFULLY_BACKED_UP", "Kontrolldatei erfolgreich gesichert f\u00fcr Trace auf {0}"},
   // End - confirmation messages
   // Start - miscellaneous content
   { "CONTROLFILES", "Kontrolldateien" },
   { "BACKUP", "Backup f\u00fcr Trace" },
   // End - miscellaneous content
   };
}
