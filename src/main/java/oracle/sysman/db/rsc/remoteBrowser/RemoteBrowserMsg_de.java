/*
 * Provides the German text for the remote file browser, keyed by the same strings as
 * RemoteBrowserMsg and RemoteBrowserMsgID. ResourceBundle.getBundle returns this class for
 * German-language locales and chains RemoteBrowserMsg as its parent, so a key missing here
 * resolves to the English text instead of throwing. Umlauts and ß are written directly in the
 * literals, so the source must be compiled with a matching encoding.
 */
package oracle.sysman.db.rsc.remoteBrowser;

import java.util.ListResourceBundle;

/**
 * Subclasses ListResourceBundle directly rather than RemoteBrowserMsg. The link to the English
 * text comes from getBundle's parent chain, not from inheritance.
 */
@SuppressWarnings("serial")
public class RemoteBrowserMsg_de extends ListResourceBundle
{

	/**
	 * Hands ListResourceBundle the static table below, which is all that class needs to serve
	 * getString and getKeys.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Rows keep the English keys unchanged, and only the second element is translated. Each {0}
	 * must stay in the German text so callers' arguments still appear; for example, "Datei: {0}"
	 * formatted with /tmp becomes "Datei: /tmp". The backslash-quote in the 2000-rows message is a
	 * Java string escape that puts literal double quotes around Suchen.
	 */
	static final Object contents[][] =
	{
		{ "SELECT_FILE", "Suchen und Auswählen: Datei" },
		{ "SELECT_DIR", "Suchen und Auswählen: Verzeichnis" },
		{ "SELECT_FILE_OR_DIR", "Suchen und Auswählen: Datei oder Verzeichnis" },
		{ "CANCEL", "Abbrechen" },
		{ "SELECT", "Auswählen" },
		{ "CONTINUE", "Weiter" },
		{ "ERROR", "Fehler" },
		{ "INFO", "Information" },
		{ "SEARCH", "Datei- oder Verzeichnisname" },
		{ "GO", "Los" },
		{ "SEARCH_TIP", "Bei deser Suche muss die Groß-/Kleinschreibung beachtet werden. Verwenden Sie * oder % als Platzhalterzeichen." },
		{ "DIRECTORY_TIP", "Nur Verzeichnispfad, kein Platzhalterzeichen." },
		{ "HOST_TITLE", "Host-ID-Daten" },
		{ "HOST_INFO", "Geben Sie Host-ID-Daten ein, um das Host-Dateisystem zu durchsuchen." },
		{ "HOST", "Host" },
		{ "HOST_USER", "Host-Benutzername" },
		{ "HOST_USER_PASS", "Host-Benutzername und -Kennwort" },
		{ "CHANGE", "Ändern" },
		{ "ERR_BAD_CREDS", "Der angegebene Benutzername oder das angegebene Kennwort ist ungültig. Geben Sie gültige Host-ID-Daten ein, und klicken Sie auf die Schaltfläche Weiter." },
		{ "CURRENT_DIRECTORY", "Aktuelles Verzeichnis" },
		{ "SET_DIRECTORY", "In Verzeichnis suchen" },
		{ "DIRECTORY_CONTENTS", "Inhalt des Verzeichnisses" },
		{ "FILE", "Datei" },
		{ "TYPE_FILE", "Datei: {0}" },
		{ "DIRECTORY", "Verzeichnis" },
		{ "NO_ITEMS", "Keine Elemente gefunden." },
		{ "NO_LS_DONE", "Kein Lookup durchgeführt." },
		{ "NAME", "Name" },
		{ "TYPE", "Typ" },
		{ "OWNER", "Eigentümer" },
		{ "GROUP", "Gruppe" },
		{ "SIZE", "Größe (KB)" },
		{ "LAST_MODIFIED", "Zuletzt geändert" },
		{ "ERR_DIRECTORY", "Bei dem Versuch, auf das angegebene Verzeichnis zuzugreifen, ist ein Fehler aufgetreten." },
        { "ERR_INVALID_DIRECTORY",  "Auf das Verzeichnis {0} konnte nicht zugegriffen werden. Prüfen Sie den Verzeichnisnamen, um sicherzustellen, dass Sie ein gültiges Verzeichnis eingegeben haben." },
        { "ERR_NO_READ_DIRECTORY",  "Das Verzeichnis {0} konnte nicht gelesen werden. Der Benutzer hat möglicherweise keine Leseberechtigung für dieses Verzeichnis." },
		{ "INFO_NO_ITEMS_MATCHING_SEARCH" , "Es wurden keine Elementnamen gefunden, die mit den Suchkriterien {0} übereinstimmen. Die Suche ist eine Suche nach genauer Übereinstimmung unter Beachtung von Groß-/Kleinschreibung. Verwenden Sie das Platzhaltersymbol (*), wenn keine genaue Übereinstimmung erforderlich ist (d.h. *.txt gibt alle Elemente zurück, die mit .txt enden)." },
		{ "INFO_MORE_THAN_2000_ITEMS" , "Nur die ersten 2000 Zeilen werden abgerufen. Mit \"Suchen\" können Sie die Liste verfeinern." },
		{ "INFO_SEARCH_CRITERIA", "Geben Sie neue Suchkriterien ein." },
        { "REP_CONNECTION", "Repository-Verbindung" },
        { "ERR_NO_REPOSITORY_CONNECTION", "Die Verbindung mit dem Repository ist unterbrochen." },
        { "ERR_SQL_EXECUTION", "Bei dem Versuch, eine SQL-Anweisung auszuführen, ist ein Fehler aufgetreten." },
        { "ERR_AGENT_KEY", "Agent" },
        {"ERR_WRONG_AGENT_VERSION",  "Der 10.2 Agent ist erforderlich, um Remote-Dateisysteme zu durchsuchen. Diese Funktionalität ist bei der {0} Version des Agents nicht verfügbar." },
	};
}
