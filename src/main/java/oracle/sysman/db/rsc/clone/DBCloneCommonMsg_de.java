/*
 * Supplies German display text for a database cloning wizard through the standard Java resource
 * bundle mechanism, mapping each fixed string key to its translated label, prompt, hint or error
 * message. ResourceBundle.getBundle can pick this class for a German locale because of the `_de`
 * suffix on the base name. ListResourceBundle calls getContents once, on the first lookup, and
 * copies the pairs into its own lookup table, so the contents array is read only at that point.
 * Lookups that miss here fall through to whatever parent bundle is linked, either by getBundle or
 * through _setParent.
 */
package oracle.sysman.db.rsc.clone;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Subclassing ListResourceBundle means only the key/value array has to be supplied; key lookup,
 * key enumeration and parent fallback all come from the inherited ResourceBundle code. Every value
 * in the table is a String, so callers can use getString as well as getObject. Placeholders such
 * as {0}, {1} and {2} use MessageFormat syntax and come back unchanged from the bundle; they are
 * filled in only if a caller passes the text through a formatter. For example, formatting
 * SHUTDOWN_RESTART_TEXT with the argument "db1" gives "Die Datenbank db1 muss heruntergefahren und
 * neu gestartet werden."
 */
public class DBCloneCommonMsg_de extends ListResourceBundle 
{
    
    /**
     * Overrides the protected abstract hook in ListResourceBundle and widens it to public, so code
     * outside the package can read the raw pairs directly. ListResourceBundle calls it lazily on
     * the first getObject, getString or getKeys call, after construction has finished. By then the
     * instance field initializer has already filled the contents field, so the array is never null
     * when it is read.
     */
    public Object[][] getContents()
    {
        // Returns the field itself, not a copy. The inherited loader walks the array once and
        // stores each pair in a hash map. It casts each key to String and rejects a null key or a
        // null value with a NullPointerException. Because later puts overwrite earlier ones, a key
        // listed more than once ends up with the value of its last occurrence. ERR_TITLE_TEXT,
        // INFO_TITLE_TEXT, SQL_EXCEPTION_ERR and INTERNAL_ERR each appear twice with the same
        // text, so lookups return the same value either way. Any edit to one of these keys has to
        // go into the later entry, or it will be overwritten.
        return contents;
    }

    /**
     * Public wrapper around the protected ResourceBundle.setParent, letting outside code choose
     * which bundle answers keys this table lacks. During lookup this bundle's own table is checked
     * first, then each parent up the chain. A MissingResourceException is thrown only when no
     * bundle in the chain holds the key.
     */
    public void _setParent(ResourceBundle bundle)
    {
        // Replaces any parent that getBundle may already have linked, so calling this after
        // loading changes where fallback lookups go. With a null argument, lookups stop at this
        // table. For example, getString("NO_SUCH_KEY") would then throw MissingResourceException,
        // while getString("YES") still returns "Ja".
        super.setParent(bundle);
    }

    public final Object contents[][] = 
    {
        { 
            "SOURCE_OPTIONS", 
            "Quell-Arbeitsverzeichnis"
        }, 
        { 
            "ARCHIVING_MODE", 
            "Archivierungsmodus"
        },
        { 
            "SELECT_DESTINATION", 
            "Ziel ausw\u00e4hlen"
        },
        { 
            "DESTINATION_OPTIONS", 
            "Zieloptionen"
        },
        { 
            "SCHEDULE", 
            "Ausf\u00fchrungsplan"
        }, 
        { 
            "REVIEW", 
            "\u00dcberpr\u00fcfen"
        }, 
        { 
            "CANCEL_BUTTON_TEXT", 
            "Abbrechen"
        }, 
        { 
            "CONTINUE_BUTTON", 
            "Weiter"
        },
        {
            "SELECT_BUTTON_TEXT",
            "Ausw\u00e4hlen"
        },
        { 
            "GO_BUTTON_TEXT", 
            "Weiter"
        }, 
        { 
            "CUSTOMIZE_BUTTON_TEXT", 
            "Anpassen"
        },
        { 
            "OK_BUTTON_TEXT", 
            "OK"
        }, 
        { 
            "SUBMIT_BUTTON_TEXT", 
            "Job weiterleiten"
        },
        { 
            "VIEW_STATUS_BUTTON_TEXT", 
            "Status anzeigen"
        },
        { 
            "LOGIN", 
            "Anmelden"
        }, 
        { 
            "DATABASE", 
            "Datenbank"
        }, 
        { 
            "HOST_PROMPT", 
            "Host"
        }, 
        { 
            "SEARCH", 
            "Suchen"
        }, 
        { 
            "RESULTS", 
            "Ergebnisse"
        }, 
        { 
            "SEARCH_FOR_HOST_PROMPT", 
            "Nach Host suchen"
        },
        {
            "BS_LOCATION_PROMPT",
            "Speicherort von Arbeitsverzeichnis"
        },
        {
            "SAVED_BS_LOCATION_PROMPT",
            "Speicherort von gespeichertem Arbeitsverzeichnis"
        },
        {
        	"BS_LOCATION_SUB_DIR_PROMPT",
        	"Speicherort von Arbeitsverzeichnis: Unterverzeichnis"
        },
        { 
            "USERNAME_PROMPT", 
            "Benutzername"
        },
        { 
            "PASSWORD_PROMPT", 
            "Kennwort"
        }, 
        { 
            "DESCRIPTION_PROMPT", 
            "Beschreibung"
        }, 
        { 
            "NAME_PROMPT", 
            "Name"
        },
        { 
            "GLOBAL_DB_NAME_PROMPT", 
            "Globaler Datenbankname"
        },
        { 
            "DB_VERSION_PROMPT", 
            "Datenbankversion"
        }, 
        { 
            "OS_TYPE_PROMPT", 
            "Betriebssystem"
        }, 
        { 
            "ORACLE_HOME_PROMPT", 
            "Oracle-Standardverzeichnis"
        },
        { 
            "MODE_PROMPT", 
            "Archivierungsmodus"
        }, 
        { 
            "SID_PROMPT", 
            "Instance-Name"
        }, 
        { 
            "MB", 
            "MB"
        }, 
        { 
            "BACKUP_FILES", 
            "Backup-Dateien"
        }, 
        { 
            "YES",
            "Ja"
        }, 
        { 
            "NO",
            "Nein"
        }, 
        {
            "ORACLE_BASE",
            "Oracle Base"
        },
        { 
            "ERR_TITLE_TEXT", 
            "Fehler"
        },
        { 
            "ERR_MAIN_TEXT", 
            "\u00dcberpr\u00fcfen und korrigieren Sie den bzw. die folgenden Fehler. Danach wiederholen Sie den Vorgang."
        },
        { 
            "WARNING_TITLE_TEXT", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Ausf\u00fchrungsplan"
        },
        { 
            "WARNING_HEADER_TEXT", 
            "Datenbank clonen: Warnung"
        },
        { 
            "WARNING_MAIN_TEXT", 
            "\u00dcberpr\u00fcfen Sie die folgenden Warnungen, und setzen Sie den Vorgang dann fort."
        },
        { 
            "INFO_TITLE_TEXT", 
            "Information"
        },
        {
            "INFO_MAIN_TEXT",
            "\u00dcberpr\u00fcfen Sie die folgenden Informationen, und setzen Sie den Vorgang dann fort."
        },
        { 
            "BS_LOCATION_ERR", 
            "Ein Arbeitsverzeichnis f\u00fcr die Datenbank clonen muss angegeben werden."
        },
        {
        	"BS_LOCATION_INVALID",
        	"Das angegebene Arbeitsverzeichnis ist ung\u00fcltig."
        },
        {
        	"BS_LOCATION_SUB_DIR_INVALID",
        	"Das Standard-Unterverzeichnis unter dem Arbeitsverzeichnis ist schon vorhanden. Ein eindeutiges Unterverzeichnis {0} wird erstellt."
        },
        { 
            "INSUFFICIENT_SPACE_ERR", 
            "Nicht gen\u00fcgend Plattenspeicher."
        },
        { 
            "HOST_USERNAME_ERR", 
            "Ein Host-Benutzername muss angegeben werden."
        }, 
        { 
            "HOST_PASSWORD_ERR", 
            "Ein Host-Kennwort muss angegeben werden."
        }, 
        { 
            "SQL_EXCEPTION_ERR", 
            "SQL Exception"
        },
        { 
            "REMOTE_OP_ERROR", 
            "Fehler bei Remote-Vorgang"
        },
        { 
            "INVALID_REP", 
            "Ung\u00fcltige Repository-Verbindung"
        }, 
        { 
            "INVALID_TGT", 
            "Ung\u00fcltiger Zielname."
        }, 
        { 
            "INTERNAL_ERR", 
            "Interner Fehler"
        },
        { 
            "GENERAL_ERROR", 
            "Fehler"
        }, 
        { 
            "GENERAL_WARNING", 
            "Warnung"
        }, 
        { 
            "EXCEPTION", 
            "Exception"
        }, 
        { 
            "WANT_TO_CONTINUE", 
            "M\u00f6chten Sie fortfahren?"
        }, 
        { 
            "NO_WRITE_PERMISSION", 
            "Der angegebene Benutzer hat keine Schreibberechtigung in dem angegebenen Speicherort."
        },
        { 
            "NO_READ_PERMISSION", 
            "Der angegebene Benutzer hat keine Leseberechtigung in dem angegebenen Speicherort."
        },
        { 
            "DIR_PATH_INVALID", 
            "Der angegebene Verzeichnispfad ist f\u00fcr die Zielplattform ung\u00fcltig."
        }, 
        { 
            "RESERVED_STRING_USED", 
            "Zeichenfolgen \":::\" und \"###\" sind von dieser Anwendung reserviert und k\u00f6nnen nicht benutzt werden."
        },
        { 
            "RESERVED_STRING_USED_BY_SOURCE", 
            "Zeichenfolgen \":::\" und \"###\" sind von dieser Anwendung reserviert und k\u00f6nnen nicht benutzt werden. Klicken Sie auf \"Anpassen\", um \u00c4nderungen vorzunehmen."
        },
        { 
            "LOCATION_NOT_EXIST", 
            "Der angegebene Speicherort ist nicht vorhanden."
        },
        { 
            "DATABASE_NOT_OPEN", 
            "Die Zieldatenbank ist nicht ge\u00f6ffnet. Die Datenbank muss ge\u00f6ffnet sein, um Datenbank clonen auszuf\u00fchren. (Wenn sich die Datenbank im NOARCHIVELOG-Modus befindet, wird sie w\u00e4hrend des Jobs Datenbank clonen im Mounted-Modus neu gestartet.)"
        }, 
        { 
            "TARGET_IS_REPOSITORY", 
            "Die Zieldatenbank verwaltet das Repository f\u00fcr Enterprise Manager und befindet sich im NOARCHIVELOG-Modus. \"Datenbank clonen\" muss sie herunterfahren und im Rahmen der Clone-Vorg\u00e4nge neu starten. Dadurch wird der Web-Server heruntergefahren. Um diese Datenbank zu clonen, wechseln Sie in den ARCHIVELOG-Modus und fahren dann fort."
        },
        { 
            "READONLY_TBS", 
            "Ein oder mehrere Datenbank-Tablespaces sind READ ONLY. Diese Tablespaces m\u00fcssen ONLINE oder OFFLINE gesetzt werden, um mit diesem Vorgang fortfahren zu k\u00f6nnen."
        },
        {
            "OFFLINE_DATAFILE_ONLINE_TBS", 
            "Ein oder mehrere ONLINE-Tablespaces enthalten Datendateien, die OFFLINE sind. Diese Tablespaces m\u00fcssen OFFLINE gesetzt werden, oder die Datenbanken m\u00fcssen ONLINE gesetzt werden, um mit diesem Vorgang fortzufahren."
        },
        { 
            "NO_ITEMS_FOUND", 
            "(Keine Elemente gefunden)"
        },
        { 
            "STARTING_PAGE_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Quelltyp"
        },
        { 
            "STARTING_PAGE_HEADER", 
            "Datenbank clonen: Quelltyp"
        },
        { 
            "CLONE_SOURCE_QUESTION_PROMPT", 
            "Welchen Quelltyp m\u00f6chten Sie f\u00fcr den Clone-Vorgang benutzen?"
        },
        { 
            "NEW_BACKUP_SET_PROMPT", 
            "Eine laufende Datenbank-Instance"
        },
        { 
            "EXISTING_BACKUP_SET_PROMPT", 
            "Ein gespeichertes Arbeitsverzeichnis aus einem vorherigen Clone-Vorgang"
        },
        {
            "HOST_HINT",
            "Geben Sie den Host an, in dem das Quell-Arbeitsverzeichnis gespeichert ist."
        },
        {
            "OVERVIEW_TITLE",
            "\u00dcberblick"
        },
        { 
            "OVERVIEW_SOURCE", 
            "Datenbank clonen verwendet RMAN zur Duplizierung einer Datenbank aus:"
        },
        { 
            "OVERVIEW_SOURCE1", 
            "-- Einer Datenbank, die im ARCHIVELOG-Modus ge\u00f6ffnet ist, oder "
        },
        { 
            "OVERVIEW_SOURCE2", 
            "-- Einer ge\u00f6ffneten Datenbank im NOARCHIVELOG-Modus (Neustart erforderlich), oder"
        },
        { 
            "OVERVIEW_SOURCE3", 
            "-- Einem gespeicherten Arbeitsverzeichnis aus dem vorherigen Clone-Vorgang"
        },
        { 
            "OVERVIEW_OPERATION", 
            "Datenbank clonen f\u00fchrt folgende Vorg\u00e4nge aus:"
        },
        {
            "OVERVIEW_OPERATION1", 
            "-- Backup jeder Datenbankdatei und Speichern der Datei in einem Arbeitsverzeichnis"
        },
        {
            "OVERVIEW_OPERATION2",
            "-- \u00dcbertragen jeder Backup-Datei aus dem Quell- in den Ziel-Host"
        },
        {
            "OVERVIEW_OPERATION3",
            "-- Zur\u00fcckschreiben jeder Backup-Datei in das bestehende Oracle-Zielstandardverzeichnis"
        },
        { 
            "OVERVIEW_OPERATION4", 
            "-- Wiederherstellen der geclonten Datenbank mit gespeicherten archivierten Log-Dateien"
        },
        {
            "OVERVIEW_OPERATION5",
            "-- \u00d6ffnen der geclonten Datenbank mit Resetlogs"
        },
        {
            "SEARCH_SELECT_DATABASE", 
            "Suchen und Ausw\u00e4hlen: Datenbank"
        },
        {
            "SEARCH_INSTRUCTION",
            "Um das Element zu suchen, geben Sie ein Wort in das Textfeld ein und w\u00e4hlen dann die Schaltfl\u00e4che \"Weiter\". Um eine Liste aller Elemente anzuzeigen, l\u00f6schen Sie den Inhalt des Suchenfeldes und klicken dann auf die Schaltfl\u00e4che \"Weiter\"."
        },
        {
            "SEARCH_DATABASE",
            "Nach Datenbank suchen"
        },
        { 
            "DB_COL_DATABASE", 
            "Datenbank"
        }, 
        { 
            "COL_HOST",
            "Host"
        }, 
        { 
            "DB_COL_DB_VERSION", 
            "Datenbankversion"
        }, 
        { 
            "DB_COL_ARCHIVELOG", 
            "Archive Log"
        }, 
        { 
            "COL_OS", 
            "Betriebssystem"
        }, 
        { 
            "COL_OS_VERSION", 
            "Betriebssystemversion"
        }, 
        { 
            "SEARCH_SELECT_HOST", 
            "Suchen und Ausw\u00e4hlen: Host"
        },
        { 
            "NO_TARGET_SPECIFIED", 
            "F\u00fcr den ausgew\u00e4hlten Cloning-Typ ist kein Zielname angegeben. Geben Sie den Zielnamen in dem Textfeld an."
        }, 
        { 
            "TARGET_NOT_FOUND", 
            "Das angegebene Ziel wird in der Liste mit Zielen nicht gefunden, die von Oracle Enterprise Manager verwaltet werden. Geben Sie ein von Oracle Enterprise Manager verwaltetes Ziel an."
        },
        { 
            "VERIFY_ERROR", 
            "Ein unerwarteter Fehler ist aufgetreten. Pr\u00fcfen Sie die Repository-Verbindung."
        },
        { 
            "SOURCE_OPTIONS_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Quell-Arbeitsverzeichnis"
        },
        { 
            "SOURCE_OPTIONS_HEADER", 
            "Datenbank clonen: Quell-Arbeitsverzeichnis"
        },
        { 
            "SOURCE_DBNAME_PROMPT", 
            "Quelldatenbank"
        }, 
        { 
            "SOURCE_HOSTNAME_PROMPT", 
            "Quell-Host"
        },
        {
            "SOURCE_BACKUP_PROMPT",
            "Speicherort von Quell-Arbeitsverzeichnis"
        },
        { 
            "NEW_BACKUP_SET_INSTRUCTION", 
            "Ein Arbeitsverzeichnis auf dem Quell-Host ist erforderlich, um eine gestartete Datenbank zu clonen. Ein Backup wird auf der Datenbank durchgef\u00fchrt und die Backup-Dateien werden im Arbeitsverzeichnis gespeichert. "
        },
        {
            "NEW_BACKUP_SET_INSTRUCTION_TIP",
            "Ein Arbeitsverzeichnis kann optional f\u00fcr zuk\u00fcnftige Clone-Vorg\u00e4nge beibehalten werden, damit kein weiteres Backup durchgef\u00fchrt werden muss."
        },
        { 
            "EXISTING_BACKUP_SET_INSTRUCTION", 
            "Ein gespeichertes Arbeitsverzeichnis, das aus einem vorherigen Clone-Vorgang behalten wurde, kann benutzt werden, damit kein Backup der Quelldatenbank durchgef\u00fchrt werden muss. Die Backup-Dateien in diesem Arbeitsverzeichnis werden \u00fcbertragen und in ein Oracle-Zielstandardverzeichnis zur\u00fcckgeschrieben. "
        }, 
        { 
            "BACKUP_OPTIONS_HEADER", 
            "Quell-Arbeitsverzeichnis"
        },
        {
            "NEW_BACKUP_SET_LOCATION_HINT",
            "Unterverzeichnis {0} wird in diesem Speicherort erstellt."
        },
        { 
            "EXISTING_BACKUP_SET_LOCATION_HINT", 
            "Dieses Verzeichnis enth\u00e4lt gespeicherte Backup-Dateien aus einem vorherigen Clone-Vorgang."
        },
        { 
            "DELETE_BS_MSG_PROMPT", 
            "L\u00f6schen Sie {0} Arbeitsverzeichnis nach dem Clone-Vorgang. Der minimale erforderliche tempor\u00e4re Plattenspeicher betr\u00e4gt {1} {2}"
        },
        { 
            "DELETE_BS_MSG_TIP", 
            "Diese Option erfordert nur gen\u00fcgend Plattenspeicher zur Aufnahme eines Backups der gr\u00f6\u00dften Datendatei."
        },
        { 
            "RETAIN_BS_MSG_PROMPT", 
            "Behalten Sie {0} Arbeitsverzeichnis f\u00fcr einen zuk\u00fcnftigen Clone-Vorgang. Der minimale erforderliche Plattenspeicher betr\u00e4gt {1} {2}"
        }, 
        { 
            "RETAIN_BS_MSG_TIP", 
            "Diese Option erfordert gen\u00fcgend Plattenspeicher zur Aufnahme eines vollst\u00e4ndigen Datenbank-Backups."
        }, 
        { 
            "COMPRESS_BACKUP_FILES", 
            "Backup-Datendateien im Arbeitsverzeichnis komprimieren"
        }, 
        { 
            "COMPRESS_BACKUP_FILES_HINT", 
            "Durch die Komprimierung wird die Gr\u00f6\u00dfe der Backup-Datei und die \u00dcbertragungsdauer beim Clonen zwischen Hosts reduziert, sie kann jedoch auch die Backup- und Zur\u00fcckschreiben-Prozesse der Datendatei verlangsamen."
        },
        { 
            "SOURCE_HOST_CREDENTIAL_HEADER", 
            "ID-Daten von Quell-Host"
        }, 
        { 
            "SOURCE_HOST_CREDENTIAL_INSTRUCTION", 
            "Geben Sie die ID-Daten des Benutzers ein, der Eigent\u00fcmer der Oracle-Server-Installation der Quelldatenbank ist."
        }, 
        {
            "EXIST_BS_HOST_CREDENTIAL_INSTRUCTION",
            "Geben Sie die ID-Daten eines Benutzers ein, der auf das Quell-Arbeitsverzeichnis zugreifen kann."
        },
        { 
            "EXISTING_BS_ERR", 
            "Ein g\u00fcltiges Quell-Arbeitsverzeichnis muss angegeben werden."
        }, 
        {
            "EXISTING_XML_ERR",
            "Eine g\u00fcltige XML-Vorlagendatei muss in dem angegebenen Arbeitsverzeichnis vorhanden sein."
        },
        { 
            "IP_ADDRESS_ERR", 
            "Der Host ist unbekannt. F\u00fcr ihn konnte keine g\u00fcltige IP-Adresse abgerufen werden."
        },
        { 
            "NO_VALID_ARCH_DEST", 
            "F\u00fcr die angemeldete Instance konnte kein g\u00fcltiges Archivierungsziel gefunden werden."
        },
        { 
            "SYSDBA_MEMBER_ERR", 
            "Der angegebene Benutzer ist kein DBA-Mitglied. Die DBA-Zugeh\u00f6rigkeit ist erforderlich, weil Sie nicht mit der SYSDBA-Rolle bei der Datenbank angemeldet sind."
        }, 
        { 
            "SOURCE_HOST_CREDENTIAL_ERR", 
            "Der angegebene Benutzer muss Eigent\u00fcmer der Oracle-Server-Installation der Quelldatenbank sein."
        }, 
        { 
            "RAC_NOARCHIVE_MODE", 
            "Die Ziel-Cluster-Datenbank befindet sich im NOARCHIVELOG-Modus. Die Datenbank muss in den ARCHIVELOG-Modus umgeschaltet werden, um mit diesem Vorgang fortzufahren."
        }, 
        { 
            "RAC_NO_ARCHIVED_LOG", 
            "Die Ziel-Cluster-Datenbank enth\u00e4lt keine archivierten Log-Dateien. Wechseln Sie das aktuelle Log f\u00fcr jeden Thread mindestens einmal, um mit diesem Vorgang fortzufahren."
        },
        {
            "BS_LOCATION_NOT_EXIST_WARN", 
            "Der angegebene Speicherort {0} ist nicht vorhanden und wird automatisch erstellt. M\u00f6chten Sie fortfahren?"
        },
        { 
            "ARCHIVING_MODE_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Archivierungsmodus" 
        }, 
        { 
            "ARCHIVING_MODE_HEADER", 
            "Datenbank clonen: Archivierungsmodus"
        }, 
        { 
            "ARCHIVING_MODE_INSTRUCTION", 
            "Wenn eine Datenbank im ARCHIVELOG-Modus ausgef\u00fchrt wird, kann sie geclont werden, w\u00e4hrend sie ge\u00f6ffnet ist. Die Quelldatenbank befindet sich jedoch im NOARCHIVELOG-Modus. Um den Clone-Vorgang auszuf\u00fchren, muss die Datenbank gemountet oder in den ARCHIVELOG-Modus umgeschaltet werden."
        }, 
        { 
            "SHUTDOWN_RESTART_TEXT", 
            "Die Datenbank {0} muss heruntergefahren und neu gestartet werden."
        }, 
        {
            "SWITCH_ARCHIVING_MODE_HEADER", 
            "Archivierungsmodus wechseln"
        },
        { 
            "SWITCH_MODE_QUESTION_PROMPT", 
            "M\u00f6chten Sie in den ARCHIVELOG-Modus wechseln?"
        },
        { 
            "NO_MODE_SWITCH_PROMPT", 
            "Nein, Datenbank im NOARCHIVELOG-Modus belassen"
        },
        { 
            "SWITCH_MODE_PROMPT", 
            "Ja, Datenbank in ARCHIVELOG-Modus umschalten"
        },
        { 
            "NO_MODE_SWITCH_TIP", 
            "Der Job f\u00e4hrt die Datenbank herunter und startet sie im MOUNTED-Modus wieder neu. Nachdem der Clone-Vorgang abgeschlossen ist, wird die Datenbank wieder ge\u00f6ffnet."
        },
        { 
            "SWITCH_MODE_TIP", 
            "Der Job f\u00e4hrt die Datenbank herunter und schaltet sie in den ARCHIVELOG-Modus um. Er h\u00e4ngt die angegebenen Einstellungen f\u00fcr das Archivierungsziel an die angegebene Init-Parameterdatei an, startet die Datenbank neu, und f\u00fchrt dann den Clone-Vorgang aus. Die Datenbank bleibt im ARCHIVELOG-Modus, nachdem der Job abgeschlossen ist."
        },
        { 
            "INIT_ORA_DIR_PROMPT", 
            "Pfad f\u00fcr Init-Parameterdatei"
        },
        { 
            "ARCHIVEDLOG_DIR_PROMPT", 
            "Ziel f\u00fcr archivierte Log-Dateien"
        },
        {
            "ENABLE_AUTOMATIC_ARCHIVING",
            "Automatische Archivierung aktivieren"
        },
        { 
            "INIT_ORA_LOCATION_ERR", 
            "Die angegebene Init-Parameterdatei ist nicht vorhanden. "
        },
        { 
            "INIT_ORA_PERMISSION_ERR", 
            "Der angegebene Benutzer hat keine Schreibberechtigung f\u00fcr die angegebene Init-Parameterdatei."
        },
        { 
            "ARCH_DEST_ERR", 
            "Ein g\u00fcltiges bestehendes Ziel f\u00fcr das archivierte Log muss angegeben werden."
        }, 
        { 
            "SELECT_DESTINATION_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Ziel ausw\u00e4hlen"
        }, 
        { 
            "SELECT_DESTINATION_HEADER", 
            "Datenbank clonen: Ziel ausw\u00e4hlen"
        }, 
        { 
            "DEST_DB_NAME_HEADER", 
            "Zieldatenbank"
        },
        { 
            "DESTINATION_GLOBAL_NAME_PROMPT", 
            "Globaler Datenbankname"
        },
        {
            "DESTINATION_SID_PROMPT",
            "Instance-Name"
        },
        { 
            "DEST_DB_STORAGE", 
            "Datenbankspeicher"
        },
        { 
            "STORAGE_FILE_SYSTEM", 
            "Dateisystem"
        }, 
        { 
            "STORAGE_FILE_SYSTEM_HINT", 
            "Die Zieldatenbank wird in dem Dateisystem gespeichert."
        }, 
        { 
            "STORAGE_ASM", 
            "Automatic Storage Management (ASM)"
        },
        { 
            "STORAGE_ASM_HINT", 
            "Die Zieldatenbank wird in Plattengruppen gespeichert. Eine ASM Instance (die als Enterprise Manager-Ziel verwaltet wird) und eine Reihe von konfigurierten Plattengruppen sind erforderlich."
        },
        {
            "STORAGE_RAW_DEVICE",
            "Raw Devices"
        },
        { 
            "DEST_HOST_CREDENTIAL_HEADER", 
            "ID-Daten von Ziel-Host"
        }, 
        { 
            "DEST_HOST_CREDENTIAL_INSTRUCTION", 
            "Geben Sie die ID-Daten des Benutzers ein, der Eigent\u00fcmer der Oracle-Installation in dem unten ausgew\u00e4hlten Oracle-Standardverzeichnis ist."
        }, 
        { 
            "SELECT_ORACLE_HOME_HEADER", 
            "Oracle-Ziel-Standardverzeichnis"
        }, 
        { 
            "SELECT_DESTINATION_INSTRUCTION", 
            "W\u00e4hlen Sie das Oracle-Ziel-Standardverzeichnis. Das Oracle-Ziel-Standardverzeichnis muss mit der Version und dem Betriebssystem der Quelldatenbank kompatibel sein."
        },
        { 
            "COL_ORACLE_HOME", 
            "Oracle-Standardverzeichnis"
        }, 
        { 
            "COL_ORACLE_SERVER_VER", 
            "Oracle-Server-Version"
        },
        { 
            "DEST_DB_ERR", 
            "Ein Zieldatenbankname muss angegeben werden."
        }, 
        { 
            "DEST_SID_ERR", 
            "Ein Ziel-Instance-Name muss angegeben werden."
        }, 
        { 
            "DEST_DBNAME_TOO_LONG", 
            "Der angegebene Datenbankname ist l\u00e4nger als 8 Zeichen."
        }, 
        { 
            "DEST_GLOBAL_NAME_TOO_LONG", 
            "Der angegebene Datenbank-Dom\u00e4nenname ist l\u00e4nger als 128 Zeichen."
        }, 
        { 
            "DEST_SID_TOO_LONG", 
            "Die angegebene SID \u00fcberschreitet den Grenzwert von 8 Zeichen f\u00fcr Unix-Plattformen."
        },
        { 
            "DEST_SID_TOO_LONG_NT", 
            "Die angegebene SID \u00fcberschreitet den Grenzwert von 63 Zeichen f\u00fcr Windows-Plattformen."
        }, 
        {
            "DEST_SID_ORATAB",
            "Der angegebene Instance-Name {0} ist schon in der Datei oratab (/var/opt/oracle/oratab oder /etc/oratab) vorhanden und wird \u00fcberschrieben. M\u00f6chten Sie fortfahren?"
        },
        { 
            "DEST_SID_INIT", 
            "Eine bestehende Initialisierungsdatei oder Server Parameter File (SPFILE) f\u00fcr eine Instance namens {0} ist schon in {1} vorhanden und wird \u00fcberschrieben. M\u00f6chten Sie fortfahren?"
        }, 
        { 
            "DEST_SID_PROCESS", 
            "Der angegebene Instance-Name wird schon von einem laufenden Oracle-Prozess benutzt. Geben Sie einen anderen Instance-Namen an."
        },
        { 
            "DEST_OH_ERR_MSG", 
            "Ein Oracle-Ziel-Standardverzeichnis muss ausgew\u00e4hlt sein."
        }, 
        { 
            "DBNAME_NOT_START_CHAR", 
            "Der angegebene Datenbankname beginnt nicht mit einem Zeichen."
        },
        { 
            "DBNAME_CHAR_INVALID", 
            "Der angegebene Datenbankname enth\u00e4lt ein ung\u00fcltiges Zeichen."
        }, 
        { 
            "SID_CHAR_INVALID", 
            "Die angegebene SID enth\u00e4lt ein ung\u00fcltiges Zeichen."
        },
        { 
            "DEST_HOST_CREDENTIAL_ERR", 
            "Der angegebene Benutzer muss Eigent\u00fcmer der Oracle-Server-Installation in dem ausgew\u00e4hlten Oracle-Standardverzeichnis sein."
        }, 
        { 
            "DEST_SID_SERVICE", 
            "Der angegebene Instance-Name wird schon von einem registrierten Oracle-Dienst benutzt. Geben Sie einen anderen Instance-Namen an."
        },
        { 
            "ASM_LOGIN_PAGE_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Anmeldung bei ASM Instance"
        },
        { 
            "ASM_LOGIN_PAGE_HEADER", 
            "Datenbank clonen: Anmeldung bei ASM Instance"
        }, 
        {
            "CONNECT_ASM_HEADER",
            "Datenbank clonen: Anmeldung bei ASM Instance"
        },
        { 
            "ASM_PAGE_TITLE", 
            "Oracle Enterprise Manager ({0}) - Ziel ausw\u00e4hlen: ASM Instance"
        },
        { 
            "ASM_PAGE_HEADER", 
            "Ziel ausw\u00e4hlen: ASM Instance"
        }, 
        { 
            "CREATE_ASM_INSTRUCTION", 
            "Um die Quelldatenbank zu Automatic Storage Management (ASM) zu clonen, muss eine ASM Instance auf dem ausgew\u00e4hlten Host {0} erstellt werden. Die ASM Instance ist f\u00fcr die Konfiguration von Plattengruppen erforderlich. Geben Sie die erforderlichen Informationen an, um die ASM Instance auf dem ausgew\u00e4hlten Host zu erstellen und zu starten."
        }, 
        { 
            "ASM_TARGET_NOT_EXIST", 
            "Eine ASM Instance muss auf dem ausgew\u00e4hlten Host {0} vorhanden sein und als Enterprise Manager-Ziel verwaltet werden. Wenn die ASM Instance schon vorhanden ist, f\u00fcgen Sie sie als Enterprise Manager-Ziel hinzu, indem Sie den Connect String angeben. Sonst verwenden Sie DBCA, um eine ASM Instance auf diesem Host zu erstellen, bevor Sie sie als Enterprise Manager-Ziel hinzuf\u00fcgen."
        }, 
        { 
            "ASM_TARGET_EXIST", 
            "Eine ASM Instance ist schon auf dem ausgew\u00e4hlten Host {0} vorhanden und wird als Enterprise Manager-Ziel verwaltet. Geben Sie das SYSDBA-Kennwort ein, um sich bei dem angegebenen Ziel anzumelden."
        }, 
        {
            "ASM_TARGET_NOT_EXIST_ERR", 
            "Der Vorgang \"Datenbank clonen\" kann nicht fortgesetzt werden, weil keine Automatic Storage Management (ASM) Instance auf dem ausgew\u00e4hlten Host als Enterprise Manager-Ziel verwaltet wird. Um die Datenbank auf dem ausgew\u00e4hlten Host zu ASM zu clonen, muss eine ASM Instance als Enterprise Manager-Ziel hinzugef\u00fcgt werden."
        }, 
        { 
            "ADD_ASM_INSTANCE_TARGET", 
            "ASM Instance als Enterprise Manager-Ziel hinzuf\u00fcgen"
        },
        { 
            "DESTINATION_OPTIONS_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Zieloptionen"
        }, 
        { 
            "DESTINATION_OPTIONS_HEADER", 
            "Datenbank clonen: Zieloptionen"
        }, 
        { 
            "DESTINATION_HOSTNAME_PROMPT", 
            "Ziel-Host"
        }, 
        { 
            "BACKUP_SET_LOCATION_INTRO", 
            "W\u00e4hlen Sie die Methode, mit der die Backup-Dateien der Quelldatenbank f\u00fcr den Ziel-Host zug\u00e4nglich gemacht werden."
        }, 
        { 
            "BACKUP_SET_LOCATION_HEADER", 
            "Ziel-Arbeitsverzeichnis"
        }, 
        { 
            "OPTIONS_DIFF_HOST_INSTRUCTION", 
            "Diese Option erfordert ein tempor\u00e4res Arbeitsverzeichnis auf dem Ziel-Host. Das Arbeitsverzeichnis wird als Unterverzeichnis in dem unten angegebenen Speicherort erstellt. Das Arbeitsverzeichnis wird nach dem Clone-Vorgang gel\u00f6scht."
        }, 
        { 
            "OPTIONS_DIFF_HOST_INSTRUCTION2", 
            "Diese Option erfordert kein tempor\u00e4res Arbeitsverzeichnis auf dem Ziel-Host. Auf das Quell-Arbeitsverzeichnis wird direkt von dem Ziel-Host zugegriffen."
        }, 
        { 
            "TMP_SPACE_PROMPT", 
            "Erforderlicher tempor\u00e4rer Plattenspeicher"
        }, 
        {
            "DEST_BACKUP_SET_LOCATION_HINT", 
            "Ein tempor\u00e4res Unterverzeichnis {0} wird in diesem Speicherort erstellt."
        }, 
        {
            "NEW_BACKUP_SET_DEST_LOCATION_HINT", 
            "Unterverzeichnis {0} wird in diesem Speicherort erstellt, es sei denn, die Option Gemeinsamer Speicherort ist ausgew\u00e4hlt."
        }, 
        {
            "TRANSFER_FILE_OPTION", 
            "\u00dcbertragung von Dateien in ein Ziel-Arbeitsverzeichnis"
        }, 
        { 
            "TRANSFER_FILE_MECHANISM", 
            "Datei\u00fcbertragungsmethode"
        }, 
        { 
            "FTP_OPTION", 
            "FTP"
        }, 
        { 
            "HTTP_OPTION", 
            "HTTP-Server"
        },
        { 
            "NFS_MOUNT_OPTION", 
            "Benutzung der Dateien direkt aus einem gemeinsamen Verzeichnis"
        },
        { 
            "SOURCE_BS_LOCATION_LABEL", 
            "Quell-Arbeitsverzeichnis"
        }, 
        { 
            "DEST_BS_LOCATION_LABEL", 
            "Ziel-Arbeitsverzeichnis"
        }, 
        { 
            "NFS_MOUNT_TIP", 
            "Geben Sie den Namen desselben Verzeichnisses wie aus Sicht des Ziel-Hosts an."
        },
        { 
            "DATABASE_FILE_LOCATIONS_HEADER", 
            "Speicherorte von Datenbankdateien"
        }, 
        { 
            "LOCATION_INSTRUCTION", 
            "Geben Sie die Speicherorte f\u00fcr die Datenbankdateien an. Optional k\u00f6nnen Sie die Speicherorte anpassen, indem Sie auf \"Anpassen\" klicken."
        }, 
        { 
            "OPTIONS_SAME_HOST_INSTRUCTION", 
            "Geben Sie die Speicherorte f\u00fcr die Datenbankdateien an. Die geclonte Datenbank wird in demselben Host wie die Quelldatenbank gespeichert. Optional k\u00f6nnen Sie die Speicherorte anpassen, indem Sie auf die Schaltfl\u00e4che Anpassen klicken."
        }, 
        { 
            "OPTIONS_SAME_HOST_INSTRUCTION_9i", 
            "Die geclonte Datenbank wird in demselben Host gespeichert, wie die Quelldatenbank. Die Datenbankdateien werden mit Oracle Optimal Flexible Architecture erstellt. Optional k\u00f6nnen Sie die Speicherorte anpassen, indem Sie auf die Schaltfl\u00e4che Anpassen klicken."
        }, 
        { 
            "TOTAL_SPACE_PROMPT", 
            "Gesamter erforderlichen Plattenspeicher"
        }, 
        { 
            "CONVERT_OFA_PROMPT", 
            "Zu Oracle Optimal Flexible Architecture (OFA) konvertieren"
        }, 
        { 
            "CONVERT_OFA_HINT", 
            "Die Datenbankdateien werden mit Oracle Optimal Flexible Architecture erstellt. Klicken Sie auf \"Anpassen\", um den Speicherort f\u00fcr jede Datenbankdatei anzupassen."
        }, 
        { 
            "KEEP_SOURCE_DIR_PROMPT", 
            "Dateiname und Speicherorte identisch mit Quelldatenbank halten"
        }, 
        { 
            "KEEP_SOURCE_DIR_HINT", 
            "Die Datenbankdateien werden mit demselben Namen und Pfad wie die Quelldatenbank erstellt. Klicken Sie auf \"Anpassen\", um den Speicherort f\u00fcr jede Datenbankdatei anzupassen."
        }, 
        { 
            "USE_OMF_PROMPT", 
            "Oracle-Managed Files (OMF) verwenden"
        }, 
        { 
            "USE_OMF_HINT", 
            "Die Datenbankdateien werden mit Oracle-Managed Files erstellt. Klicken Sie auf \"Anpassen\", um den Datenbankbereich und den Flash Recovery-Bereich anzupassen."
        }, 
        { 
            "APPLIED", 
            "Die Anpassung der Speicherorte wurde erfolgreich angewendet."
        }, 
        { 
            "REVERTED", 
            "Die Anpassung der Speicherorte wurde zur\u00fcckgeschrieben."
        }, 
        { 
            "CANCELLED", 
            "Die Anpassung der Speicherorte wurde abgebrochen."
        },
        {
            "LOCATION_INSTRUCTION_P1",
            "Geben Sie die Plattengruppen zur Benutzung f\u00fcr die Datenbankdateien und die recovery-bezogenen Dateien an. Wenn Sie eine neue Plattengruppe erstellen oder Platten zu einer bestehenden Plattengruppe hinzuf\u00fcgen m\u00f6chten, brechen Sie diesen Assistenten ab und gehen zu der Homepage der ASM Instance, um die Plattengruppen zu konfigurieren. Danach starten Sie diesen Assistenten erneut, um den Clonen-Vorgang auszuf\u00fchren."
        },
        { 
            "LOCATION_INSTRUCTION_P2_1", 
            "Geben Sie die Plattengruppen zur Benutzung f\u00fcr die Datenbankdateien und die recovery-bezogenen Dateien an. "
        }, 
        { 
            "LOCATION_INSTRUCTION_P2_2",
            "Wenn Sie eine neue Plattengruppe erstellen oder Platten zu einer bestehenden Plattengruppe hinzuf\u00fcgen m\u00fcssen, klicken Sie auf Plattengruppen verwalten."
        },
        { 
            "MANAGE_DISK_GROUP", 
            "Plattengruppen verwalten"
        }, 
        { 
            "DATABASE_AREA_LOC", 
            "Datenbankbereich"
        },
        { 
            "LOCATION_INSTRUCTION_1", 
            "Geben Sie einen Speicherort zur Aufnahme der Datenbankdateien an. Optional k\u00f6nnen Sie jeden Speicherort von Datendateien anpassen, indem Sie auf die Schaltfl\u00e4che Datendateien anpassen klicken."
        }, 
        { 
            "MULTIPLEX_LOG_CTL_FILES", 
            "Redo Log- und Kontrolldateien spiegeln"
        }, 
        { 
            "RECOVERY_AREA_LOC", 
            "Flash Recovery-Bereich"
        }, 
        { 
            "RECOVERY_AREA_TIP", 
            "Um den Datenschutz und die Performance zu erweitern, empfiehlt Oracle, dass ein Flash Recovery-Bereich benutzt wird."
        }, 
        { 
            "LOCATION_INSTRUCTION_2", 
            "Geben Sie den Speicherort an, in dem recovery-bezogene Dateien (archivierte Redo Log-Dateien. RMAN-Backups usw.) erstellt werden."
        },
        { 
            "RECOVERY_AREA_LOC_HINT", 
            "Die Gr\u00f6\u00dfe des Recovery-Bereichs wird auf die doppelte Datenbankgr\u00f6\u00dfe festgelegt, wenn keine Angaben in der Quelldatenbank gemacht werden."
        },
        { 
            "USE_RECOVERY_AREA", 
            "Flash Recovery-Bereich verwenden"
        },
        { 
            "NETWORK_CONFIG_FILES_LOCATION_HEADER", 
            "Speicherort der Netzwerkkonfigurationsdatei"
        }, 
        { 
            "NETWORK_CONFIG_FILES_LOCATION_INSTRUCTION", 
            "Geben Sie den Speicherort der Netzwerkkonfigurationsdatei an. Die Konfigurationsdateien umfassen listener.ora, tnsnames.ora und sqlnet.ora. \"Datenbank clonen\" liest diese Dateien und f\u00fcgt gegebenenfalls Konfigurationsinformationen \u00fcber die Zieldatenbank zu listener.ora und tnsnames.ora hinzu."
        },
        { 
            "NETWORK_CONFIG_FILES_LOCATION_LABEL", 
            "Speicherort von Konfigurationsdatei"
        },
        { 
            "DATABASE_REGISTER_HEADER", 
            "Datenbankregistrierung"
        }, 
        { 
            "DATABASE_REGISTER_TEXT", 
            "Diese Datenbank als Enterprise Manager-Ziel registrieren, das von Benutzer DSBNMP \u00fcberwacht wird"
        }, 
        { 
            "DATABASE_REGISTER_PROMPT", 
            "Zieldatenbankname"
        }, 
        { 
            "REPEAT_PASSWORD_PROMPT", 
            "Kennwort best\u00e4tigen"
        },
        { 
            "CONFIGURE_DBCONTROL_HEADER", 
            "Database Control-Konfiguration"
        },
        { 
            "CONFIGURE_DBCONTROL_CKBOX", 
            "Enterprise Manager Database Control f\u00fcr diese Datenbank konfigurieren"
        },
        {
            "HTTP_PORT",
            "HTTP-Port"
        },
        {
            "SYS_PASSWORD",
            "SYS-Kennwort"
        },
        {
            "REPEAT_SYS_PASSWORD",
            "SYS-Kennwort best\u00e4tigen"
        },
        {
            "DBSNMP_PASSWORD",
            "DBSNMP-Kennwort"
        },
        {
            "REPEAT_DBSNMP_PASSWORD",
            "DBSNMP-Kennwort best\u00e4tigen"
        },
        {
            "SYSMAN_PASSWORD",
            "SYSMAN-Kennwort"
        },
        {
            "REPEAT_SYSMAN_PASSWORD",
            "SYSMAN-Kennwort best\u00e4tigen"
        },
        {
            "CONFIGURE_GRIDCONTROL_HEADER",
            "GRID Control-Konfiguration"
        },
        {
            "CONFIGURE_GRIDCONTROL_CKBOX",
            "Enterprise Manager Grid Control f\u00fcr diese Datenbank konfigurieren"
        },
        { 
            "CREATE_FILE_FOR_FTP", 
            "Eine leere Datei konnte nicht im Quell-Arbeitsverzeichnis zur FTP-\u00dcberpr\u00fcfung erstellt werden."
        }, 
        { 
            "CREATE_FILE_FOR_NFS", 
            "Eine leere Datei konnte nicht im Quell-Arbeitsverzeichnis zur NFS-Mounting-\u00dcberpr\u00fcfung erstellt werden."
        }, 
        { 
            "FTP_SETUP_ERR", 
            "Datei konnte nicht \u00fcber FTP aus dem Quell-Arbeitsverzeichnis in das Zielverzeichnis abgerufen werden."
        }, 
        { 
            "NFS_MOUNTED_SPEC_ERR", 
            "Fehler in NFS-mounted Verzeichnisangabe."
        }, 
        { 
            "NFS_MOUNTED_PERMISSION_ERR", 
            "Der angegebene Benutzer hat nicht die richtige Berechtigung  f\u00fcr die Backup Pieces im gemeinsamen Verzeichnis. Der Benutzer ben\u00f6tigt die Leseberechtigung f\u00fcr die Initialisierungs- und Kennwortdateien und die Lese-/Schreibberechtigung f\u00fcr alle Backup Pieces von Datendateien, Kontrolldateien und Log-Dateien. "
        }, 
        {
            "REGISTER_DB_ERR", 
            "Ein g\u00fcltiger (im Repository) nicht vorhandener Datenbankname muss angegeben werden."
        }, 
        { 
            "DB_USERNAME_ERR", 
            "Ein Datenbankbenutzername muss angegeben werden."
        },
        { 
            "DB_PASSWORD_ERR", 
            "Ein Datenbankkennwort muss angegeben werden."
        }, 
        { 
            "DB_REPEAT_PASSWORD_ERR", 
            "Ein Kennwort zur Best\u00e4tigung muss angegeben werden."
        },
        { 
            "DB_EQUAL_PASSWORD_ERR", 
            "Das Kennwort und das Kennwort zur Best\u00e4tigung m\u00fcssen identisch sein."
        }, 
        { 
            "CONFIG_FILES_LOCATION_ERR", 
            "Ein g\u00fcltiger Speicherort f\u00fcr Netzwerkkonfigurationsdateien muss angegeben werden."
        },
        { 
            "LISTENER_FILE_NOT_EXIST", 
            "Konfigurationsdatei listener.ora ist in dem angegebenen Speicherort nicht vorhanden und wird erstellt."
        },
        { 
            "TNSNAMES_FILE_NOT_EXIST", 
            "Konfigurationsdatei tnsnames.ora ist in dem angegebenen Speicherort nicht vorhanden und wird erstellt."
        },
        { 
            "SQLNET_FILE_NOT_EXIST", 
            "Konfigurationsdatei sqlnet.ora ist in dem angegebenen Speicherort nicht vorhanden und wird erstellt."
        },
        { 
            "LISTENER_FILE_NO_PERMISSION", 
            "Der angegebene Benutzer hat keine Lese- oder Schreibberechtigung f\u00fcr die Datei listener.ora."
        }, 
        { 
            "TNSNAMES_FILE_NO_PERMISSION", 
            "Der angegebene Benutzer hat keine Lese- oder Schreibberechtigung f\u00fcr die Datei tnsnames.ora."
        }, 
        { 
            "SQLNET_FILE_NO_PERMISSION", 
            "Der angegebene Benutzer hat keine Lese- oder Schreibberechtigung f\u00fcr die Datei sqlnet.ora."
        },
        { 
            "DATABASE_AREA_BLANK", 
            "Ein Datenbankbereich muss angegeben werden."
        }, 
        { 
            "RECOVERY_AREA_BLANK", 
            "Ein Flash Recovery-Bereich muss angegeben werden."
        }, 
        { 
            "CUSTOMIZE_BUTTON_ERR_3", 
            "W\u00e4hlen Sie \"Oracle-Managed Files (OMF) verwenden\", und klicken Sie dann auf die Schaltfl\u00e4che \"Redo Log- und Kontrolldateien spiegeln\"."
        },
        {
            "SYS_PASSWORD_ERR",
            "Ein SYS-Kennwort muss angegeben werden."
        },
        {
            "REPEAT_SYS_PASSWORD_ERR",
            "Ein SYS-Kennwort zur Best\u00e4tigung muss angegeben werden."
        },
        {
            "DBSNMP_PASSWORD_ERR",
            "Ein DBSNMP-Kennwort muss angegeben werden."
        },
        {
            "REPEAT_DBSNMP_PASSWORD_ERR",
            "Ein DBSNMP-Kennwort zur Best\u00e4tigung muss angegeben werden."
        },
        {
            "SYSMAN_PASSWORD_ERR",
            "Ein SYSMAN-Kennwort muss angegeben werden."
        },
        {
            "REPEAT_SYSMAN_PASSWORD_ERR",
            "Ein SYSMAN-Kennwort zur Best\u00e4tigung muss angegeben werden."
        },
        {
            "HTTP_PORT_ERR_1",
            "Ein HTTP-Port muss angegeben werden."
        },
        {
            "HTTP_PORT_ERR_2",
            "Der angegebene HTTP-Port ist ung\u00fcltig."
        },
        {
            "HTTP_PORT_ERR_3",
            "Der angegebene HTTP-Port wird benutzt."
        },
        {
            "WANT_TO_CONTINUE_OR_NOT",
            "Klicken Sie auf \"Ja\", um fortzufahren, oder auf \"Nein\" und dann auf \"Anpassen\", um \u00c4nderungen vorzunehmen."
        },
        { 
            "DATABASE_AREA_FILE_LOCATIONS_HEADER", 
            "Datenbankbereich"
        },
        { 
            "RECOVERY_AREA_FILE_LOCATIONS_HEADER", 
            "Flash Recovery-Bereich"
        }, 
        { 
            "DESTINATION_OPTIONS_INSTRUCTION_2", 
            "Geben Sie die Raw Devices zur Benutzung f\u00fcr die Datenbankdateien an. Raw Devices m\u00fcssen schon f\u00fcr jede Datendatei, tempor\u00e4re Datei, Redo Log-Datei und Kontrolldatei konfiguriert sein."
        }, 
        { 
            "CUSTOMIZE_INSTRUCTION_OMF", 
            "Geben Sie die Speicherorte zur Benutzung f\u00fcr den Datenbankbereich und den Flash Recovery-Bereich an."
        }, 
        { 
            "DATABASE_AREA_INSTRUCTION_OMF", 
            "Geben Sie den Speicherort an, in dem Datendateien, tempor\u00e4re Dateien, Redo Log-Dateien und Kontrolldateien erstellt werden."
        }, 
        { 
            "MULTIPLEX_REDOLOGS_CONTROLFILES_TITLE_OMF", 
            "Oracle Enterprise Manager ({0}) - Zieloptionen anpassen: Redo Log- und Kontrolldateien spiegeln"
        }, 
        { 
            "MULTIPLEX_REDOLOGS_CONTROLFILES_HEADER_OMF", 
            "Zieloptionen anpassen: Redo Log- und Kontrolldateien spiegeln"
        }, 
        { 
            "NOT_SPECIFIED", 
            "Nicht angegeben"
        }, 
        { 
            "SPECIFIED", 
            "Angegeben"
        }, 
        { 
            "SPECIFY", 
            "Angeben"
        },
        { 
            "CUSTOMIZE_DESTINATION_OPTIONS_TITLE", 
            "Oracle Enterprise Manager ({0}) - Zieloptionen: Zieloptionen anpassen"
        }, 
        { 
            "CUSTOMIZE_DESTINATION_OPTION_HEADER", 
            "Zieloptionen: Zieloptionen anpassen"
        }, 
        { 
            "CUSTOMIZE_INSTRUCTION", 
            "Setzen Sie die Speicherorte von Datenbankdateien au\u00dfer Kraft, oder bearbeiten Sie die unten aufgef\u00fchrten Dateinamen und Speicherorte."
        }, 
        { 
            "DATAFILES_HEADER", 
            "Datendateien"
        },
        { 
            "POPULATE_PROMPT", 
            "Speicherort f\u00fcr alle Dateien festlegen"
        }, 
        { 
            "COL_NAME", 
            "Name"
        }, 
        { 
            "COL_STATUS", 
            "Status"
        }, 
        { 
            "COL_SIZE", 
            "Gr\u00f6\u00dfe (MB)"
        }, 
        { 
            "COL_TABLESPACE", 
            "Tablespace"
        },
        { 
            "SOURCE_NAME", 
            "Quellname"
        },
        { 
            "NEW_NAME", 
            "Zielname"
        }, 
        { 
            "COL_SIZE_KB", 
            "Gr\u00f6\u00dfe (KB)"
        }, 
        { 
            "CONTROLFILES_HEADER", 
            "Kontrolldateien"
        },
        { 
            "LOGFILES_HEADER", 
            "Log-Dateien"
        },
        { 
            "COL_GROUP", 
            "Gruppe"
        },
        { 
            "COL_MEMBER", 
            "Member"
        },
        {
            "SOURCE_MEMBER",
            "Quellmitglied"
        }, 
        {
            "DEST_MEMBER", 
            "Zielmitglied"
        }, 
        {
            "TEMPFILES_HEADER", 
            "Temp-Dateien"
        }, 
        {
            "DIR_OBJ_HEADER",
            "Verzeichnisobjekte"
        }, 
        { 
            "DIR_OBJ_NAME",
            "Verzeichnisname"
        }, 
        { 
            "SOURCE_DIR_OBJ_PATH", 
            "Quellverzeichnispfad"
        }, 
        { 
            "DIR_OBJ_PATH", 
            "Zielverzeichnispfad"
        }, 
        { 
            "SOURCE_DIR_OBJ_NAME", 
            "Quellverzeichnisname"
        }, 
        { 
            "DEST_DIR_OBJ_NAME", 
            "Zielverzeichnisname"
        }, 
        { 
            "EXTERNAL_FILE_HEADER", 
            "Externe Dateien"
        }, 
        { 
            "DEST_FILE_ERR", 
            "Die folgenden Dateien oder Verzeichnisse k\u00f6nnen aus folgenden Gr\u00fcnden nicht erstellt werden:"
        }, 
        { 
            "DEST_FILE_INVALID", 
            "Die Dateispeicherorte oder Verzeichnispfade sind ung\u00fcltig."
        }, 
        { 
            "DEST_DIR_PERMISSION", 
            "Der angegebene Benutzer hat nicht die Schreibberechtigung, die f\u00fcr das Erstellen dieser Dateien oder Verzeichnisse erforderlich ist."
        },
        { 
            "DEST_FILE_OVER_WRITE_SOURCE", 
            "Die folgenden Dateien w\u00fcrden die Quell-Datenbankdateien \u00fcberschreiben:"
        }, 
        { 
            "DEST_FILE_SIZE_TOO_LARGE", 
            "Die Gesamtgr\u00f6\u00dfe dieser Dateien betr\u00e4gt {0} KB. Dies \u00fcberschreitet den verf\u00fcgbaren Speicherplatz von {1} KB auf dem angegebenen Plattenlaufwerk. "
        }, 
        { 
            "DEST_FILE_DUPLICATE", 
            "Diese Dateinamen werden f\u00fcr mehr als eine Datenbankdatei benutzt."
        }, 
        { 
            "DEST_FILE_LOCATION_EMPTY", 
            "Einige Speicherorte von Datenbankdateien sind leer. Geben Sie Speicherorte f\u00fcr alle Datenbankdateien an."
        }, 
        { 
            "DEST_FILE_INVALID_CHAR", 
            "Diese Dateispeicherorte oder Verzeichnispfade enthalten ung\u00fcltige Zeichen."
        },
        { 
            "DATAFILE_IN_RECOVER_STATUS", 
            "Diese Datendateien befinden sich im RECOVER-Status. Stellen Sie sie wieder im ONLINE-Status her, oder setzen Sie sie OFFLINE, bevor Sie fortfahren."
        }, 
        { 
            "LOCATIONS_INVALID", 
            "Die folgenden Speicherorte sind ung\u00fcltig:"
        }, 
        { 
            "LOCATIONS_DUPLICATE", 
            "Diese Speicherorte sind Duplikate."
        }, 
        { 
            "LOCATIONS_NOT_VALID", 
            "Diese Verzeichnisnamen sind nicht g\u00fcltig."
        }, 
        { 
            "NOT_EXIST", 
            "Diese Elemente sind nicht vorhanden."
        }, 
        { 
            "NOT_RAW_DEVICE", 
            "Dies sind keine Raw Devices."
        },
        { 
            "DEST_FILE_EXIST", 
            "Die folgenden Dateien sind schon vorhanden und werden \u00fcberschrieben."
        }, 
        { 
            "DEST_FILE_WARN", 
            "Pr\u00fcfen Sie die aufgef\u00fchrten Probleme bez\u00fcglich der folgenden Dateien:"
        }, 
        { 
            "DEST_FILE_EXIST_MORE", 
            "Diese Dateien sind schon vorhanden und werden \u00fcberschrieben."
        }, 
        { 
            "DEST_DIR_NEW", 
            "Die Verzeichnisse f\u00fcr diese Dateien sind nicht vorhanden und werden automatisch erstellt."
        }, 
        { 
            "DIR_OBJ_PATH_NEW", 
            "Die Verzeichnispfade f\u00fcr diese Verzeichnisobjekte sind nicht vorhanden und werden automatisch erstellt."
        }, 
        {
            "RECOVERY_AREA_SIZE_WARN", 
            "Die angegebene Gr\u00f6\u00dfe des Recovery-Bereichs ist kleiner als die doppelte Datenbankgr\u00f6\u00dfe. M\u00f6chten Sie fortfahren?"
        }, 
        { 
            "SCHEDULE_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Ausf\u00fchrungsplan"
        },
        { 
            "SCHEDULE_HEADER", 
            "Datenbank clonen: Ausf\u00fchrungsplan"
        }, 
        { 
            "SCHEDULE_INSTRUCTION", 
            "Geben Sie einen Namen und eine Beschreibung f\u00fcr den Clone-Job ein. Geben Sie ein Datum f\u00fcr den Start des Jobs an."
        }, 
        { 
            "JOB_HEADER", 
            "Job-Name und Beschreibung"
        }, 
        { 
            "JOB_NAME_PROMPT", 
            "Job-Name"
        }, 
        { 
            "DEFAULT_JOB_NAME_PREFIX", 
            "DBClone"
        }, 
        { 
            "DATE_HEADER", 
            "Job-Ausf\u00fchrungsplan"
        }, 
        { 
            "START_IMMEDIATELY", 
            "Sofort starten"
        }, 
        { 
            "CUSTOM_START", 
            "Benutzerdefinierte Startzeit"
        }, 
        { 
            "DATE_PROMPT", 
            "Startdatum"
        }, 
        {
            "EXAMPLE", 
            "Beispiel: 10/15/2002"
        },
        { 
            "START_TIME", 
            "Startzeit"
        },
        { 
            "JOB_NAME_EMPTY", 
            "Ein Job-Name ist erforderlich."
        },
        {
            "JOB_NAME_EXIST", 
            "Der angegebene Job-Name ist schon in dem Repository vorhanden."
        }, 
        { 
            "REVIEW_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: \u00dcberpr\u00fcfen"
        },
        { 
            "REVIEW_HEADER", 
            "Datenbank clonen: \u00dcberpr\u00fcfen"
        }, 
        { 
            "OVERVIEW_NEW_BS", 
            "Die Datenbank {0} auf Host {1} wird als Datenbank {2} auf Host {3} in Oracle-Standardverzeichnis {4} geclont."
        }, 
        { 
            "OVERVIEW_EXISTING_BS", 
            "Der Speicherort des Arbeitsverzeichnisses {0} auf Host {1} wird benutzt, um eine geclonte Datenbank {2} auf Host {3} in Oracle-Standardverzeichnis {4} zu erstellen."
        }, 
        { 
            "DETAILS_HEADER", 
            "Details"
        }, 
        { 
            "JOB_NAME", 
            "Job-Name"
        }, 
        { 
            "JOB_SCHEDULE", 
            "Geplant"
        }, 
        {
            "IMMEDIATELY",
            "Sofort"
        },
        { 
            "REVIEW_SOURCE_HEADER", 
            "Quelldatenbank"
        }, 
        { 
            "DATABASE_USERNAME", 
            "Datenbankbenutzername"
        }, 
        { 
            "HOST_USERNAME", 
            "Host-Benutzername"
        }, 
        { 
            "RETAIN_WORKING_DIRECTORY", 
            "Arbeitsverzeichnis behalten"
        }, 
        { 
            "RESTART_DATABASE_INSTANCE", 
            "Datenbank-Instance neu starten"
        }, 
        { 
            "SWITCH_ARCHIVING_MODE", 
            "Archivierungsmodus wechseln"
        },
        {
            "REVIEW_DESTINATION_HEADER", 
            "Zieldatenbank"
        },
        { 
            "SHARE_SOURCE_WORKING_DIR", 
            "Quell-Arbeitsverzeichnis gemeinsam benutzen" 
        },
        { 
            "COMPRESS_BACKUP_FILES_FOR_REVIEW", 
            "Backup-Datendateien komprimieren"
        },
        { 
            "STORAGE_FILE_SYSTEM_OFA", 
            "Dateisystem - OFA"
        }, 
        { 
            "STORAGE_FILE_SYSTEM_SAME_AS_SOURCE", 
            "Dateisystem - Wie Quelle"
        }, 
        { 
            "STORAGE_FILE_SYSTEM_OMF", 
            "Dateisystem - OMF"
        }, { 
            "STORAGE_ASM_REVIEW", 
            "Automatic Storage Management"
        },
        {
            "REVIEW_JOB_HEADER",
            "Job-Parameter" 
        },
        {
            "DATABASE_FILE_CREATION_DESCRIPTION",
            "Datenbankdateien (Datendateien, Kontrolldateien, Log-Dateien, tempor\u00e4re Dateien) werden mit {0} erstellt und mit der Methode {1} benannt. {2}" 
        },
        {
            "DATABASE_FILE_CREATION_DESCRIPTION_1", 
            "Datenbankdateien (Datendateien, Kontrolldateien, Log-Dateien, tempor\u00e4re Dateien) werden mit {0} erstellt. {1}"
        }, 
        { 
            "DATABASE_FILE_CREATION_DESCRIPTION_OMF", 
            "Die Namen aller Datenbankdateien werden von Oracle mit den OMF-Benennungskonventionen generiert. Alle Datendateien und tempor\u00e4ren Dateien werden im Datenbankbereich erstellt. Wenn ein Speicherort \u00fcber die Option \"Redo Log- und Kontrolldateien spiegeln\" angegeben wird, werden Log-Dateien und Kontrolldateien unter diesen Speicherorten erstellt. Sonst werden sie im Datenbankbereich und Flash Recovery-Bereich erstellt. "
        }, 
        { 
            "DATABASE_FILE_CREATION_DESCRIPTION_ASM", 
            "Die Namen aller Datenbankdateien werden von Oracle mit den ASM-Benennungskonventionen generiert. Wenn ein Speicherort \u00fcber die Option \"Redo Log- und Kontrolldateien spiegeln\" angegeben wird, werden Log-Dateien und Kontrolldateien unter diesen Speicherorten erstellt. Sonst werden sie im Datenbankbereich und Flash Recovery-Bereich erstellt. "
        }, 
        { 
            "RECOVERY_AREA_SIZE", 
            "Gr\u00f6\u00dfe von Flash Recovery-Bereich (MB)" 
        }, 
        { 
            "DATABASE_FILES_HEADER",
            "Speicherorte von Ziel-Datenbankdateien" 
        }, 
        { 
            "DATABASE_FILES_HEADER_1", 
            "Datenbankspeicher" 
        }, 
        { 
            "VIEW_DATABASE_FILES_BUTTON_1", 
            "Quelldatenbankdateien anzeigen" 
        }, 
        { 
            "VIEW_DATABASE_FILES_BUTTON_2", 
            "Quell-Log-Dateien und Kontrolldateien anzeigen" 
        }, 
        { 
            "SOURCE_DATAFILES_HEADER", 
            "Quelldatenbankdateien"
        }, 
        {
            "SOURCE_CONTROLFILES_HEADER",
            "Quelldatenbank-Kontrolldateien"
        },
        {
            "SOURCE_LOGFILES_HEADER",
            "Quelldatenbank-Log-Dateien"

        }, 
        { 
            "SOURCE_TEMPFILES_HEADER", 
            "Tempor\u00e4re Quelldatenbankdateien" 
        }, 
        { 
            "VIEW_DATABASE_FILES_INSTRUCTION", 
            "Die Quelldatenbank enth\u00e4lt die folgenden Datendateien, tempor\u00e4ren Dateien, Redo Log-Dateien und Kontrolldateien."
        }, 
        {
            "VIEW_DATABASE_FILES_TITLE_1", 
            "Oracle Enterprise Manager ({0}) - \u00dcberpr\u00fcfen: Quelldatenbankdateien anzeigen"
        }, 
        { 
            "VIEW_DATABASE_FILES_TITLE_2", 
            "Oracle Enterprise Manager ({0}) - \u00dcberpr\u00fcfen: Quell-Log-Dateien und Kontrolldateien anzeigen" 
        }, 
        { 
            "VIEW_DATABASE_FILES_HEADER_1", 
            "\u00dcberpr\u00fcfen: Quelldatenbankdateien anzeigen" 
        }, 
        { 
            "VIEW_DATABASE_FILES_HEADER_2", 
            "\u00dcberpr\u00fcfen: Quell-Log-Dateien und Kontrolldateien anzeigen" 
        }, 
        { 
            "SUBMIT_CONFIRMATION_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Best\u00e4tigung" 
        }, 
        { 
            "SUBMIT_CONFIRMATION_HEADER", 
            "Datenbank clonen: Best\u00e4tigung" 
        },
        { 
            "SUBMIT_SUC_TITLETEXT", 
            "Weiterleiten erfolgreich" 
        }, 
        { 
            "SUBMIT_SUC_MESSAGE", 
            "Die Clone-Anforderung wurde erfolgreich weitergeleitet. Klicken Sie auf \"Status anzeigen\", um den Status des Clone-Jobs anzuzeigen. Klicken Sie auf \"OK\", um diese Session zu beenden."
        },
        { 
            "SUBMIT_ERROR_TITLE", 
            "Oracle Enterprise Manager ({0}) - Datenbank clonen: Fehler" 
        }, 
        {
            "SUBMIT_ERROR_HEADER", 
            "Datenbank clonen: Fehler"
        }, 
        { 
            "SUBMIT_FAIL", 
            "Ung\u00fcltiges Clone Bean-Objekt. Weiterleiten nicht erfolgreich." 
        }, 
        { 
            "UNSUPPORTED_FILE_PATH", 
            "Ein nicht unterst\u00fctzter Dateipfad wurde gefunden."
        }, 
        { 
            "NO_TCP_LISTENER", 
            "Ein Listener mit TCP-Protokoll konnte nicht gefunden werden."
        }, 
        { 
            "NO_LISTENER",
            "Ein Listener konnte nicht in der Standardparameterdatei listener.ora gefunden werden."
        },
        {
            "CANNOT_FIND_FREE_PORT", 
            "F\u00fcr den Ziel-Instance-Listener konnte kein freier Port gefunden werden."
        },
        {
            "PLSQL_EXCEPTION_IN_REMOTE_OPS", 
            "W\u00e4hrend der Vorbereitung des Jobs ist eine SQL Exception aufgetreten. Um das Problem zu diagnostizieren, legen Sie das Agent Perl-Skript-Tracing auf DEBUG fest und wiederholen den Vorgang"
        },
        {
            "ERR_TITLE_TEXT",
            "Fehler"
        },
        {
            "INFO_TITLE_TEXT",
            "Information"
        },
        { 
            "SQL_EXCEPTION_ERR", 
            "SQL Exception" 
        },
        {
            "INTERNAL_ERR",
            "Interner Fehler"
        },
        { 
            "MULTIPLEX_REDOLOGS_CONTROLFILES_TITLE", 
            "Oracle Enterprise Manager ({0}) - Zieloptionen: Redo Log- und Kontrolldateien spiegeln" }, 
        { 
            "MULTIPLEX_REDOLOGS_CONTROLFILES_HEADER",
            "Zieloptionen: Redo Log- und Kontrolldateien spiegeln" 
        },
        { 
            "VIEW_REDOLOGS_CONTROLFILES_TITLE", 
            "Oracle Enterprise Manager ({0}) - Redo Log- und Kontrolldateien spiegeln: Redo Log- und Kontrolldateien anzeigen" 
        },
        { 
            "MULTIPLEX_REDOLOGS_CONTROLFILES_INSTRUCTION", 
            "Oracle empfiehlt, dass Online Redo Log-Dateien und Kontrolldateien in mehrere Speicherorte geschrieben werden, die \u00fcber verschiedene Platten verteilt sind, um eine gr\u00f6\u00dfere Fehlertoleranz zu gew\u00e4hrleisten.  Wenn Sie hier einen oder mehrere Speicherorte angeben, werden die Redo Log- und Kontrolldateien in diesen Speicherorten gespiegelt. Wenn Sie keine Speicherorte angeben, werden diese Dateien in dem Datenbankbereich und dem Flash Recovery-Bereich gespiegelt."
        },
        { 
            "RETURN_BUTTON_TEXT", 
            "Zur\u00fcck" 
        },
        { 
            "VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION", 
            "Die Quelldatenbank enth\u00e4lt die folgenden Redo Log- und Kontrolldateien." 
        },
        { 
            "CUSTOMIZE_DESTINATION_OPTIONS_TITLE_ASM", 
            "Oracle Enterprise Manager ({0}) - Zieloptionen: Tablespace-Speicherung anpassen" 
        }, 
        { 
            "CUSTOMIZE_DESTINATION_OPTION_HEADER_ASM", 
            "Zieloptionen: Tablespace-Speicherung anpassen" 
        }
    };
}
