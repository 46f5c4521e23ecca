/*
 * Supplies German text for the redo log group pages under the same RedoLogMsgID keys as the base
 * RedoLogMsg bundle. ResourceBundle.getBundle selects it for German locales and sets the base
 * bundle as its parent, so a key missing from this table is answered in English instead of
 * failing. It extends ListResourceBundle directly rather than RedoLogMsg, so it inherits no
 * entries by subclassing; the fallback comes only through that parent chain.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class  RedoLogMsg_de extends ListResourceBundle
{
   /**
    * Every key of the base table appears here, so no German page falls back to English. The {0}
    * marks are argument slots, as in the base bundle, and must stay intact when the text is edited
    * because the caller substitutes into them.
    */
   static final Object[][] contents =
      {
           {RedoLogMsgID.SHOW_SQL, "SQL anzeigen" },
           {RedoLogMsgID.REDOLOG_GENERAL_TITLE, "Redo Log-Gruppe" },
           {RedoLogMsgID.REDOLOG_CONFIRM_TITLE, "Bestätigung"},
           {RedoLogMsgID.ACTIONS, "Aktionen" },
           {RedoLogMsgID.REMOVE, "Entfernen"},
           {RedoLogMsgID.PAGE_HEADER_CREATE, "Redo Log-Gruppe erstellen"},
           {RedoLogMsgID.PAGE_HEADER_EDIT, "Redo Log-Gruppe bearbeiten: Gruppe {0}"},
           {RedoLogMsgID.GROUP_NUM, "Gruppen-Nr."},
           {RedoLogMsgID.FILE_SIZE, "Dateigröße"},
           {RedoLogMsgID.THREAD_NUM, "Thread-Nr."},
           {RedoLogMsgID.REDO_LOG_MEMBERS, "Redo Log Members"},
           {RedoLogMsgID.CREATE_REDO_LOG_MEMBER, "Redo Log Member hinzufügen"},
           {RedoLogMsgID.EDIT_REDO_LOG_MEMBER, "Redo Log Member bearbeiten: {0}"},
           {RedoLogMsgID.CHECK_REUSE, "Datei wiederverwenden"},
           {RedoLogMsgID.ACTION_SWITCH_LOGFILE, "Log-Datei wechseln"},
           {RedoLogMsgID.ACTION_FORCE_CHECKPOINT, "Checkpoint erzwingen"},
           {RedoLogMsgID.ACTION_CLEAR_LOGFILE, "Log-Datei löschen"},
           {RedoLogMsgID.ACTION_SIZING_ADVICE, "Skalierungsempfehlung"},
           {RedoLogMsgID.FILE_NAME, "Dateiname"},
           {RedoLogMsgID.FILE_DIR, "Dateiverzeichnis"},
		   {RedoLogMsgID.MSG_SUCCESSFULLY_CREATED, "Redo Log-Gruppe {0} wird erfolgreich erstellt."},
           {RedoLogMsgID.UPDATE_MESSAGE, "Update-Meldung"},
           {RedoLogMsgID.FILE_SIZE_UNIT, "Einheit für Dateigröße"},
		   {RedoLogMsgID.ERROR_SPECIFY_GROUP_NUM, "Gruppen-Nr. muss angegeben werden"},
           {RedoLogMsgID.ERROR_NEED_MEMBER, "Mindestens ein Redo Log-Member muss angegeben werden"},
           {RedoLogMsgID.ERROR_NEED_FILE_NAME, "Alle Member-Dateinamen müssen angegeben werden"},
           {RedoLogMsgID.ERROR_NEED_FILE_DIR, "Alle Member-Verzeichnispfade müssen angegeben werden"},
           {RedoLogMsgID.ERROR_DUPLICATE_MEMBER, "Doppelte Member sind nicht zulässig"},
           {RedoLogMsgID.ERROR_ADD_NEED_FILE_NAME,"Der Dateiname muss angegeben werden"},
           {RedoLogMsgID.ERROR_ADD_NEED_FILE_DIR, "Das Dateiverzeichnis muss angegeben werden"},
           {RedoLogMsgID.ERROR_DUPLICATE_FILE, "Die Gruppe enthält schon eine Datei mit diesem Namen und Pfad"},
           {RedoLogMsgID.DATABASE_ERROR, "Datenbankfehler"},
           {RedoLogMsgID.CONFIRMATIONS, "Bestätigungen"},
           {RedoLogMsgID.CONFIRM_DELETE, "Sie haben beschlossen, Redo Log-Member {0} zu löschen. Möchten Sie fortfahren?"},
           {RedoLogMsgID.FAILED_SWITCH, "Log-Datei konnte nicht gewechselt werden: {0}"},
           {RedoLogMsgID.FAILED_FORCE_CHECKPOINT, "Checkpoint konnte nicht erzwungen werden: {0}"},
           {RedoLogMsgID.FAILED_CLEAR_LOGFILE, "Log-Datei konnte nicht gelöscht werden: {0}"},
           {RedoLogMsgID.FAILED_GET_SWITCH_INTERVAL, "Intervall für Log-Wechsel konnte nicht abgerufen werden: {0}"},
           {RedoLogMsgID.FAILED_SWITCH_CONNECTION, "Der Versuch, die Verbindung für Gruppe {0} zu wechseln, war nicht erfolgreich. Melden Sie sich erneut bei der Instance dieser Gruppe an, und geben Sie den Befehl erneut aus."}  
      };
   /**
    * Handed to ListResourceBundle to build its lookup map on first use. A null key or value in the
    * table would make that build throw NullPointerException.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
