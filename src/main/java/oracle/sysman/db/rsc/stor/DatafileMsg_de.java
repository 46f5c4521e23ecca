/*
 * Supplies German text for the datafile message keys. The static contents table pairs each
 * DatafileMsgID constant with its translation, and getContents hands that table to
 * ListResourceBundle, which builds its key lookup from it the first time a key is asked for.
 * ResourceBundle.getBundle chooses this class for a German locale through the _de suffix on the
 * DatafileMsg base name. Keys without a row here, such as the LBL_ keys and the three _MB keys,
 * can only be answered by a parent bundle in the chain.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the shared static table, so every instance answers with the same rows.
 * Because ResourceBundle caches the bundles it loads, the table is normally read once per class
 * loader and locale.
 */
public class DatafileMsg_de extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this when it first needs a lookup and copies each pair into its own
   * map. A key listed twice keeps the later row, and a null key or value makes that load fail with
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, so every instance and every lookup that reaches this class
    // share one table.
    return contents;
  }

  /**
   * Each row is {key, text}, and row order has no effect on lookup. Letters outside ASCII are
   * written as backslash-u escapes, which the compiler replaces before parsing, so the runtime
   * strings hold the real characters. A backslash before a double quote yields the quote and a
   * doubled backslash yields one backslash, so INVALID_PATH_CHAR shows "/" and "\" in quotes.
   * Pieces joined with + form one constant string, and their trailing spaces keep the clauses of
   * ERR_CANT_DROP and DROP_DF_WARN apart. With DATA between PART1 and PART2, the text begins: Die
   * angegebene Plattengruppe, DATA, stimmt nicht mit.
   */
  static final Object[][] contents =
  {
            {DatafileMsgID.TITLE_GENERAL, "Register Datendatei Allgemein"},
            {DatafileMsgID.TITLE_VIEW, "Datendatei anzeigen"},
            {DatafileMsgID.NAME, "Name"},
            {DatafileMsgID.FILE_NAME, "Dateiname"},
            {DatafileMsgID.FILE_PATH, "Dateiverzeichnis"},
            {DatafileMsgID.PATH, "Verzeichnis"},
            {DatafileMsgID.TABLESPACE, "Tablespace"},
            {DatafileMsgID.STATUS, "Status"},
            {DatafileMsgID.FILE_SIZE, "Dateigr\u00f6\u00dfe"},
            {DatafileMsgID.SIZE, "Gr\u00f6\u00dfe"},
            {DatafileMsgID.FILE_SIZE_WITH_UNITS, "Dateigr\u00f6\u00dfe ({0})"},
            {DatafileMsgID.AUTO_EXTEND, "Auto Extend"},
            {DatafileMsgID.EXTEND_INCREMENT, "Erh\u00f6hen"},
            {DatafileMsgID.EXTEND_MAX_SIZE, "Max. Dateigr\u00f6\u00dfe"},
            {DatafileMsgID.HDR_GENERAL, "Allgemein"},
            {DatafileMsgID.HDR_STORAGE, "Speicherung"},
            {DatafileMsgID.TAB_STORAGE, "Speicherungs-Layout"},
            {DatafileMsgID.TXT_BYTES, "Byte"},
            {DatafileMsgID.TXT_K_BYTES, "KB"},
            {DatafileMsgID.TXT_M_BYTES, "MB"},
            {DatafileMsgID.TXT_G_BYTES, "GB"},
            {DatafileMsgID.TXT_T_BYTES, "TB"},
            {DatafileMsgID.TXT_ONLINE, "Online"},
            {DatafileMsgID.TXT_OFFLINE, "Offline"},
	    {DatafileMsgID.TXT_RECOVER, "Offline (muss wiederhergestellt werden)"},
            {DatafileMsgID.TXT_UNLIMITED, "Unbegrenzt"},
            {DatafileMsgID.TXT_VALUE, "Wert"},
	    {DatafileMsgID.EM2GO_AUTO_EXTEND, "Auto Extend"},
            {DatafileMsgID.TXT_AUTO_EXTEND, "Datendatei automatisch erweitern, wenn sie voll ist (AUTOEXTEND)"},

            {DatafileMsgID.TXT_PLACE_ONLINE, "M\u00f6chten Sie die Datendatei {0} wirklich online setzen?"},
            {DatafileMsgID.TXT_PLACE_ONLINES, "M\u00f6chten Sie die folgenden Datendateien wirklich online setzen? {0}"},
            {DatafileMsgID.TXT_TAKE_OFFLINE, "M\u00f6chten Sie die Datendatei {0} wirklich offline setzen?"},
            {DatafileMsgID.TXT_TAKE_OFFLINES, "M\u00f6chten Sie die folgenden Datendateien wirklich offline setzen? {0}"},
            {DatafileMsgID.TXT_PLACED_ONLINE, "Datendatei {0} online gesetzt."},
            {DatafileMsgID.TXT_PLACED_ONLINES, "Datendateien {0} online gesetzt."},
            {DatafileMsgID.TXT_TAKEN_OFFLINE, "Datendatei {0} offline gesetzt."},
            {DatafileMsgID.TXT_TAKEN_OFFLINES, "Datendateien {0} offline gesetzt."},
            {DatafileMsgID.ERR_PLACE_ONLINE, "Online-Setzen von Datendatei {0} nicht erfolgreich mit folgendem Fehler: {1}."},
            {DatafileMsgID.ERR_TAKE_OFFLINE, "Offline-Setzen von Datendatei {0} nicht erfolgreich mit folgendem Fehler: {1}."},
            {DatafileMsgID.ADD_DATAFILE, "Datendatei hinzuf\u00fcgen"},
            {DatafileMsgID.TXT_YES, "Ja"},
            {DatafileMsgID.TXT_NO, "Nein"},
            {DatafileMsgID.TXT_EXAMINE_ERRORS, "\u00dcberpr\u00fcfen und korrigieren Sie den bzw. die folgenden Fehler, und wiederholen Sie den Versuch."},
            {DatafileMsgID.TXT_SPECIFY_NAME, "Der Name einer Datendatei muss angegeben werden."},
            {DatafileMsgID.TXT_SPECIFY_PATH, "Ein Datendateiverzeichnis muss angegeben werden."},
            {DatafileMsgID.TXT_SPECIFY_DISK_GROUP, "Ein DiskGroup-Name muss angegeben werden."},
            {DatafileMsgID.TXT_SELECT_TABLESPACE, "Ein Tablespace muss ausgew\u00e4hlt werden."},
            {DatafileMsgID.CREATE_DATAFILE, "Datendatei erstellen"},
            {DatafileMsgID.EDIT_DATAFILE, "Datendatei bearbeiten: {0}"},
            {DatafileMsgID.ERROR_ENTER_VALID_NUMBER, "Geben Sie eine g\u00fcltige Zahl ein."},
            {DatafileMsgID.ERROR_ENTER_TABLESPACE, "Geben Sie einen Tablespace-Namen ein."},
            {DatafileMsgID.ERROR_ENTER_POSITIVE_INTEGER, "Geben Sie eine positive Ganzzahl ein."},
            {DatafileMsgID.REUSE_EXISTING_FILE, "Bestehende Datei wiederverwenden"},
            {DatafileMsgID.STORAGE_TYPE, "Speicherungstyp"},
            {DatafileMsgID.FILE_SYSTEM, "Dateisystem"},
            {DatafileMsgID.OSM_DISK_GROUP, "Automatic Storage Management"},
            {DatafileMsgID.DISK_GROUP, "DiskGroup"},
            {DatafileMsgID.TEMPLATE, "Vorlage"},
            {DatafileMsgID.ALIAS_DIRECTORY, "Alias-Verzeichnis"},
            {DatafileMsgID.ALIAS_NAME, "Aliasname"},
            {DatafileMsgID.FILE_SIZE_UNIT, "Einheit f\u00fcr Dateigr\u00f6\u00dfe"},
            {DatafileMsgID.EXTEND_INCREMENT_UNIT, "Inkrement-Einheit"},
            {DatafileMsgID.EXTEND_MAX_SIZE_UNIT, "Einheit f\u00fcr maximale Dateigr\u00f6\u00dfe"},
            {DatafileMsgID.INVALID_PATH_CHAR, "Dateipfad kann nicht sowohl \"/\" als auch \"\\\" Zeichen enthalten"},
            {DatafileMsgID.ERROR_INVALID_CHAR_ALIAS_PATH, "Alias-Verzeichnis enth\u00e4lt ung\u00fcltiges Zeichen \"\\\"."},
            {DatafileMsgID.ERROR_SPECIFY_ALIAS_NAME, "Wenn ein Alias-Verzeichnis angegeben wird, muss auch ein Aliasname angegeben werden."},
            {DatafileMsgID.ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1, "Die angegebene Plattengruppe, "},
            {DatafileMsgID.ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2, ", stimmt nicht mit der Plattengruppe \u00fcberein, die in dem Feld Alias-Verzeichnis angegeben wird."},
 
            {DatafileMsgID.CANT_DROP, "Datendatei kann nicht gel\u00f6scht werden"},
            {DatafileMsgID.ERR_CANT_DROP, "Datendatei {0} kann nicht gel\u00f6scht werden. M\u00f6gliche Ursachen sind: "
                                          +         "Datendatei ist nicht leer, "
                                          +         "Datendatei ist die erste oder einzige Datendatei in dem Tablespace, "
                                          +         "oder Datendatei bzw. Tablespace ist schreibgesch\u00fctzt."},
            {DatafileMsgID.ERR_SYSTEM_TS, "Datendatei {0} kann nicht gel\u00f6scht werden, weil sie zu dem SYSTEM Tablespace geh\u00f6rt."},
            {DatafileMsgID.DROP_DF_WARN, "Sie haben beschlossen, die Datendatei {0} aus der Datenbank und dem Dateisystem zu l\u00f6schen. "
                                         +     "Nachdem Datendateien gel\u00f6scht wurden, k\u00f6nnen sie nicht mehr abgerufen werden."},
            {DatafileMsgID.CONTINUE, "M\u00f6chten Sie wirklich fortfahren?"}
  };
}
