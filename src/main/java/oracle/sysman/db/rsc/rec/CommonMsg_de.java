package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;


/**
 * The _de suffix is what lets ResourceBundle.getBundle choose this class for German locales, with
 * the base CommonMsg bundle as its parent. A key missing here is then searched for in that parent,
 * and a key missing from the whole chain raises MissingResourceException. Keys are matched exactly
 * and case-sensitively, so a translated entry must keep the base bundle's spelling of its key. For
 * example, "JOB_NAME" resolves to "Job-Name" here, but "Job_Name" would not.
 */
public class CommonMsg_de extends ListResourceBundle{
/**
 * Returns the shared static table itself rather than a copy. ListResourceBundle calls this method
 * when it first needs a lookup and indexes each two-element row by its first element, which must
 * be a String key. A null key or value in any row makes that loading step throw
 * NullPointerException. If a key appeared twice, the later row would replace the earlier one. Long
 * values built with + are compile-time constants, so VIEW_JOB_DBCONTROL reaches the table as one
 * joined string.
 */
public Object[][] getContents() {
	return contents;
}
//   ---   The Contents of this resource bundle    ----
  static final Object[][] contents = {

 {"CANCEL", "Abbrechen"},
 {"CONTINUE", "Fortfahren"},
 {"NEXT", "Weiter"},
 {"BACK", "Zur\u00fcck"},
 {"SUBMIT_JOB", "Job weiterleiten"},
 {"JOBS", "Job anzeigen"},
 {"OK", "OK"},

 // messages for the job successful and job failed
 {"JOB_SUCCESS","Der Job wurde erfolgreich weitergeleitet."},
 {"VIEW_JOB_DBCONTROL","Zur Ausf\u00fchrung dieses Jobs "+
           "wird die Datenbank heruntergefahren und gemountet. Warten Sie, " +
		   " bis dieser Vorgang abgeschlossen ist. "+
		   "Klicken Sie auf Job anzeigen, damit Sie zu der Seite Job-Status umgeleitet werden. " +
           "M\u00f6glicherweise werden Sie aufgefordert, sich anzumelden."},
 {"JOB_FAILURE", "Die Weiterleitung des Jobs war aus folgendem Grund nicht erfolgreich"},
 {"SHOW_SCRIPT_INTRO", "Sie k\u00f6nnen das RMAN-Skript \u00e4ndern, bevor Sie es weiterleiten. Sie k\u00f6nnen allerdings nicht zu den vorherigen Seiten des Assistenten zur\u00fcckgehen, wenn Sie das Skript \u00e4ndern."},
 {"EDIT_RMAN_SCRIPT", "RMAN-Skript bearbeiten"},
 {"BOUNCE_DB_DBCONTROL","Die Datenbank wird heruntergefahren und hochgefahren/gemountet. Warten Sie, bis dieser Vorgang abgeschlossen ist, und klicken Sie auf \"Aktualisieren\". Sie werden zu einer Seite umgeleitet, die Sie durch die einzelnen Schritte des Recovery-Assistenten f\u00fchrt."},

 {"ADD", "Hinzuf\u00fcgen"},
 {"REMOVE", "Entfernen"},
 {"NO_ITEMS_SELECTED", "Keine Elemente ausgew\u00e4hlt"},
// Search Criteria
 {"CRITERIA", "Geben Sie Suchkriterien ein, um die Daten zu filtern, die in der Ergebnistabelle angezeigt werden."},
 {"SEARCH", "Suchen"},
 {"SEARCH_RESULTS", "Suchergebnisse"},
 {"GO", "Weiter"},
// Tablespace and Datafile
 {"TABLESPACE_NAME", "Tablespace-Name"},
 {"TABLESPACE_NUM", "Tablespace-Nummer"},
 {"STATUS", "Status"},
 {"CONTENTS", "Inhalte"},
 {"DATAFILE_NAME", "Datendateiname"},
 {"DATAFILE_NUM", "Datendateinummer"},
 {"ENABLED", "Aktiviert"},
 {"SELECT", "Ausw\u00e4hlen"},
 {"NO_TABLESPACE_ERROR", "Mindestens ein Tablespace muss ausgew\u00e4hlt sein."},
 {"NO_DATAFILE_ERROR", "Mindestens eine Datendatei muss ausgew\u00e4hlt sein"},


// Job's name and description
 {"JOB_HEADER", "Job"},
 {"JOB_NAME", "Job-Name"},
 {"JOB_DESC", "Job-Beschreibung"},

// Host Credentials
 {"DATABASE", "Datenbank"},
 {"ERROR", "Fehler"},
 {"HOST_CREDENTIALS", "Host-ID-Daten"},
 {"USERNAME", "Benutzername"},
 {"PASSWORD", "Kennwort"},
 {"OS_CREDENTIALS", "Geben Sie die ID-Daten des Benutzers ein, der den Oracle-Server-Prozess der Zieldatenbank ausf\u00fchrt."},
 {"OS_CREDENTIALS_BACKUP", "Um ein Backup auszuf\u00fchren, geben Sie die ID-Daten zur Anmeldung bei dem Betriebssystem an, um auf die Zieldatenbank zuzugreifen."},
 {"OS_CREDENTIALS_RECOVERY","Um eine Wiederherstellung auszuf\u00fchren, geben Sie die ID-Daten zur Anmeldung bei dem Betriebssystem an, um auf die Zieldatenbank zuzugreifen."},
 {"OS_CREDENTIALS_BACKUP_SETTINGS","Um die Backup-Einstellungen zu speichern, geben Sie die ID-Daten zur Anmeldung bei dem Betriebssystem an, um auf die Zieldatenbank zuzugreifen."},

 {"HOST_USER_NAME_ERROR", "Ein Host-Benutzername muss angegeben werden."},
 {"HOST_PASSWORD_ERROR", "Ein Host-Kennwort muss angegeben werden."},
 {"INCORRECT_PASSWORD_ERROR", "Benutzername oder Kennwort falsch"},
// Oracle DB Username & Password Credentials
 {"DB_CREDENTIALS", "Datenbank-ID-Daten"},
 {"SYSDBA_CREDENTIALS", "Geben Sie die SYSDBA-ID-Daten f\u00fcr die Zieldatenbank ein." +
		" SYSDBA-ID-Daten sind erforderlich, um mit dem Vorgang fortzufahren. Sie d\u00fcrfen nicht leer sein."},

 {"ROLE", "Rolle"},
 {"TARGET_USER_NAME_ERROR", "Ein Datenbankbenutzername muss angegeben werden."},
 {"TARGET_PASSWORD_ERROR", "Ein Datenbankkennwort muss angegeben werden."},
// Errors
 {"ERROR_VALIDATION_TITLE", "Validierungsfehler"},
 {"ERROR_VALIDATION_TEXT", "\u00dcberpr\u00fcfen und korrigieren Sie die folgenden Fehler. Danach wiederholen Sie den Vorgang:"},
 {"VIEW_ERROR", "Fehlerdetails anzeigen"},
 {"VIEW_DETAILS", "Details anzeigen"},
 {"RC_ERROR_TITLE", "Falsche Recovery-Kataloginformationen"},
 {"NEW_RC_ERROR", "Enterprise Manager  hat nicht festgestellt, dass die Zieldatenbank in einem Recovery-Katalog registriert wurde. Geben Sie den Recovery-Katalog an, der benutzt werden soll."},
 {"RC_NOT_FOUND_ERROR", "Die angegebene Recovery-Katalog-Datenbank ist keine erkannte Datenbank mehr. W\u00e4hlen Sie eine andere erkannte Datenbank, oder geben Sie die Datenbank mit Host, Port und Sid an."},
 {"WRONG_RC_ERROR", "Die von Enterprise Manager gespeicherten ID-Daten des Recovery-Katalogs sind falsch. \u00c4ndern Sie die ID-Daten, und wiederholen Sie den Versuch."},
 {"NO_RC_ERROR", "Recovery-Katalogschema ist nicht vorhanden."},
 {"OLD_RC_ERROR", "Version von Recovery-Katalogschema {0} ist mit dieser Version von RMAN nicht kompatibel."},
 {"WARNING", "Warnung"},
 {"TARGET_UNREGISTERED", "Zieldatenbank nicht im Recovery-Katalog registriert."},
 {"TARGET_REGISTERED", "Zieldatenbank wurde im Recovery-Katalog registriert."},
 {"TARGET_ERROR_TITLE", "Fehler in Zieldatenbank"},
 {"NO_DB_KEY_ERROR", "Ziel-DB_KEY kann nicht aus Recovery-Katalog abgerufen werden."},

// Other phrases for Job completion
 {"JOB_SUBMISSION_SUCCESS", "Job {0} wurde erfolgreich an {1} weitergeleitet"},
 {"JOB_SUBMISSION_FAILURE", "Fehler beim Weiterleiten von Job"},
// Editing Recovery catalog credentials
 {"EDIT_RC", "Recovery-Kataloginformationen bearbeiten"},
 {"RC_USERNAME", "Recovery-Katalog-Benutzername"},
 {"RC_PASSWORD", "Recovery-Katalog-Kennwort"},
 {"RC_DB", "Recovery-Katalog-Datenbank"},
 {"SPECIFY_RC_DB", "Geben Sie eine Recovery-Katalog-Datenbank an."},
 {"RC_DB_KNOWN", "W\u00e4hlen Sie eine bekannte Datenbank"},
 {"RC_DB_NEW", "Geben Sie eine neue Datenbank an"},
 {"HOST", "Host"},
 {"PORT", "Port"},
 {"SID", "SID"},

// Current Status of DB
 {"CURRENT_DB_INFO", "Aktuelle Datenbankinformation"},
 {"DB_STATUS", "Aktueller Status"},

// Current DB Info
 {"ARCHIVELOG_MODE", "ARCHIVELOG-Modus"},
 {"NUM_DF_NEED_RECOVERY", "Media Recovery f\u00fcr Datendateien erforderlich"},
 {"NUM_DF_CORRUPTED", "Datendateien mit besch\u00e4digten Bl\u00f6cken"},
 {"OFFLINE_TS", "Offline-Tablespaces"},
 {"ONGOING_BACKUPS", "Fortlaufende Backups"},
 {"ONGOING_BACKUP_WARNING", "Mindestens ein aktiver Backup-Prozess ermittelt."},
 {"BACKUP_JOBS_TITLE", "Backup-Jobs"},
 {"BACKUP_JOBS_INFO", "F\u00fcr dieses Ziel werden aktuell einige Backup-Jobs ausgef\u00fchrt bzw. sind zur Ausf\u00fchrung geplant."},

// Control File Info
 {"CF_TYPE", "Kontrolldateityp"},
 {"BACKUP_CF", "Die Datenbank wird mit einer Backup-Kontrolldatei wiederhergestellt. Sie m\u00fcssen die gesamte Datenbank weiter zur\u00fcckschreiben, um Datenbankkonsistenz zu gew\u00e4hrleisten."},
 {"CREATED_CF", "Die Datenbank wird mit einer erstellten Kontrolldatei wiederhergestellt. Sie m\u00fcssen die gesamte Datenbank weiter zur\u00fcckschreiben, um Datenbankkonsistenz zu gew\u00e4hrleisten."},
 {"STANDBY_CF", "Die Datenbank befindet sich im Standby-Modus."},

 {"INFORMATION", "Information"},
 {"DEFAULT", "Standard"},
 {"NOT_SPECIFIED", "nicht angegeben"},
 {"NOT_SUPPORTED_SE", "in Oracle Standard Edition nicht unterst\u00fctzt"},
 {"SYSDBA_REQUIRED", "Sie m\u00fcssen sich als SYSDBA bei der Datenbank anmelden, um fortzufahren. Um sich erneut als SYSDBA anzumelden, m\u00fcssen Sie sich zuerst abmelden."},
 {"CONNECT_AS", "Anmelden als"},
 {"OSDBA_REQUIRED", "Der angegebene Benutzer ist kein DBA-Mitglied. Die DBA-Zugeh\u00f6rigkeit ist erforderlich, weil die Datenbank als Nicht-SYSDBA-Rolle angemeldet ist."},
 {"TRACKING_NOT_ENABLED_ERR", "Wenn Sie eine Block Change Tracking-Datei angeben, m\u00fcssen Sie auch das Block Change Tracking aktivieren."},
 {"TRACKING_FILE_NOT_SET_ERR", "Da der Datenbankbereich nicht festgelegt ist, m\u00fcssen Sie eine Block Change Tracking-Datei angeben."},
 {"COMPRESSED_COMPATIBLE_ERROR", "Um das komprimierte Backup Set zu unterst\u00fctzen, muss die datenbank-kompatible Version auf 10.0.0 oder h\u00f6her festgelegt werden."},
{"INC_BACKUP_TITLE", "Inkrementelles Backup"},
 {"COPY_INCR_ERR", "Eine inkrementelle Backup-Strategie wird bei dem Platten-Backup-Typ mit Image-Kopie nicht unterst\u00fctzt. Geben Sie eine andere Backup-Strategie an, oder legen Sie den Platten-Backup-Typ auf Backup Set oder komprimiertes Backup Set fest."},

 {"RC_PASSWORD_ERROR", "Kennwort des Recovery-Katalogs muss angegeben werden."},
 {"RC_USER_NAME_ERROR", "Benutzername des Recovery-Katalogs muss angegeben werden."},

 {"SHOW_ADVANCED_OPTIONS", "Erweiterte Optionen anzeigen"},
 {"HIDE_ADVANCED_OPTIONS", "Erweiterte Optionen verbergen"},
 {"SHOW_ADVANCED_SETTINGS", "Erweiterte Einstellungen anzeigen"},
{"HIDE_ADVANCED_SETTINGS", "Erweiterte Einstellungen verbergen"},




 {"STEP", "Schritt:"},
 {"NO", "Nein"},
 {"YES", "Ja"},
 {"UNKNOWN", "Unbekannt"},
 {"MMV_EXAMPLE1", "Legato-Beispiel: SBT_LIBRARY=/mmv/lib/libobk.so,ENV=(NSR_SERVER=nsr_srv,NSR_GROUP=bkpgrp)"},
 {"MMV_EXAMPLE2", "Veritas-Beispiel: SBT_LIBRARY=/mmv/lib/libobk.so,ENV=(NB_ORA_SERVER=nb_srv,NB_ORA_CLASS=orcl)"},

 {"PP_HEADER_REGISTER", "Datenbank registrieren"},
 {"PP_MESSAGE_REGISTER", "Versuch, Datenbank zu registrieren"},
 {"PP_TITLE_REGISTER", "Datenbank wird registriert"},

 {"PP_HEADER_UNREGISTER", "Registrierung der Datenbank aufheben"},
 {"PP_MESSAGE_UNREGISTER", "Es wird versucht, die Registrierung der Datenbank aufzuheben"},
 {"PP_TITLE_UNREGISTER",  "Registrierung der Datenbank wird aufgehoben"},

 {"PP_HEADER_RESYNCH", "Katalog resynchronisieren"},
 {"PP_MESSAGE_RESYNCH", "Es wird versucht, den Katalog zu resynchronisieren"},
 {"PP_TITLE_RESYNCH", "Katalog wird resynchronisiert"},

 {"NO_EMD_ERROR","EMD f\u00fcr Ziel {0}, Typ {1} kann nicht gefunden werden."}

};
}
