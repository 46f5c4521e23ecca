/*
 * Supplies the German texts for the storage advisor pages as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for German locales because of its _de suffix. It then
 * calls getContents to build a key lookup and answers getString calls from that lookup. The texts
 * are column headings, section headers, button labels, help texts and error messages, and some of
 * them hold numbered placeholders that the caller fills in. A key that is absent here is looked up
 * in the parent bundle of the same base name, and a key found in no bundle raises
 * MissingResourceException.
 */
package oracle.sysman.db.rsc.stgAdv;

import java.util.ListResourceBundle;

/**
 * Lookups match keys exactly and with case, so each key here has to stay identical to the key
 * callers request, including the mixed-style ones such as wasteMin, reclaimMin, rowChainMin,
 * minSegSize and minReclaimSize. Only the second element of each pair is translated text.
 */
public class StgAdvMsg_de extends ListResourceBundle {
	/**
	 * Hands back the static table itself, not a copy. ListResourceBundle reads the pairs into a
	 * map on the first lookup, so every key must be a String and every value non-null, otherwise
	 * that load throws. If a key appeared twice, the later pair would win.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each inner array is one {key, value} pair, and the trailing comma after the last pair is
	 * legal Java. Placeholders are filled by index, not by where they stand in the text. For
	 * example, formatting P_ROW_CHAIN with java.text.MessageFormat and the arguments (5, 50, 1000)
	 * puts 50 first and gives "50 Zeilen sind verkettet/migriert (5% von 1000).". P_WASTED_SPACE
	 * follows the same order, and GRANT_PRIVS_INSTR and NO_COMPARATOR each take only {0}. In such
	 * patterns a single quote starts quoted text, so an apostrophe added to one of these messages
	 * would have to be written twice. Trailing spaces inside some values, as in NO_PRIVS, are part
	 * of the returned text.
	 */
	static final Object[][] contents = {
			{ "P_ROW_CHAIN", "{1} Zeilen sind verkettet/migriert ({0}% von {2})." }, { "P_WASTED_SPACE", "{1} MB Speicherplatz unter HWM ist nicht belegt ({0}% von {2}MB)." }, { "R_SHRINK", "Segment Advisor" }, { "R_REORG_SEGMENT", "Reorganisieren" }, { "R_OR", "oder" }, { "PROBCOL_TABLESPACE", "Tablespace" },
			{ "PROBCOL_SCHEMA", "Schema" }, { "PROBCOL_OBJECT", "Objektname" }, { "PROBCOL_OBJECT_TYPE", "Objekttyp" }, { "PROBCOL_TOTAL_SPACE", "Speicherplatz unter HWM (MB)" }, { "PROBCOL_ALLOCATED_SPACE", "Zugewiesener Speicherplatz (MB)" }, { "PROBCOL_USED_SPACE", "Belegter Speicherplatz (MB)" },
			{ "PROBCOL_WASTED_SPACE", "Nicht belegter Speicherplatz unter HWM (MB)" }, { "PROBCOL_WASTED_SPACE_PERCENTAGE", "Nicht belegter Speicherplatz unter HWM (%)" }, { "PROBCOL_RECLAIMABLE_SPACE", "Freizugebender Speicherplatz (MB)" }, { "PROBCOL_RECLAIMABLE_SPACE_PERCENTAGE", "Freizugebender Speicherplatz (%)" }, { "PROBCOL_TOTAL_ROWS", "Gesamte Zeilen" },
			{ "PROBCOL_ROW_CHAINING", "Zeilenverkettung (%)" }, { "PROBCOL_RECOMMENDATION", "Empfehlung" }, { "PROBCOL_TIMESTAMP", "Ermittelt" }, { "PROBLEMS_HDR", "Probleme" }, { "TABLESPACE_HDR", "Nicht belegter Speicherplatz nach Tablespace" }, { "TABLESPACE_RECLAIMABLE_HDR", "Freizugebender Speicherplatz nach Tablespace" },
			{ "ALL_FINDINGS_HDR", "Alle Ergebnisse nach Objekt" }, { "CONFIG_HDR", "Konfiguration" }, { "WASTED_SPACE_HDR", "Schwellenwert für nicht belegten Speicherplatz" }, { "RECLAIMABLE_SPACE_HDR", "Schwellenwert für freizugebenden Speicherplatz" }, { "WASTED_SPACE_ENABLED", "Prüfen" }, { "ROWCHAIN_HDR", "Schwellenwert für Zeilenverkettung" },
			{ "ROWCHAIN_ENABLED", "Prüfen" }, { "NUM_TABLESPACES", "Anzahl von überprüften Tablespaces" }, { "CONFIGURE", "Konfigurieren" }, { "ENABLED", "Aktiviert" }, { "DISABLED", "Deaktiviert" }, { "NO_PROBLEMS", "Keine Probleme festgestellt" }, { "HWM_NOTATION", "HWM = High Water Mark" }, { "SHRINK_MULTIPLE", "Segment Advisor" }, { "REORG_MULTIPLE", "Reorganisieren" },
			{ "MULTIPLE_INSTR_PRE10G", "Wenn Sie auf die Schaltfläche Reorganisieren klicken, können Sie den Assistenten Objekte reorganisieren mit allen betreffenden Problemobjekten starten." },
			{ "MULTIPLE_INSTR", "Wenn Sie auf die Schaltfläche Reorganisieren oder Segment Advisor klicken, können Sie den Assistenten Objekte reorganisieren oder den Segment Advisor für alle entsprechenden Problemobjekte starten. " },
			{ "MULTIPLE_INSTR_TBSP_PRE10G", "Wenn Sie auf die Schaltfläche Reorganisieren klicken, können Sie den Reorganisieren-Assistenten für den Tablespace starten." },
			{ "MULTIPLE_INSTR_TBSP", "Wenn Sie auf die Schaltfläche Reorganisieren oder Segment Advisor klicken, können Sie den Reorganisieren-Assistenten oder den Segment Advisor für den Tablespace starten." }, { "PERF_CONFIG_INSTR", "Diese Speicherungsprobleme sollten sich nicht auf die Verfügbarkeit von Datenbankobjekten auswirken, können sich jedoch negativ auf die Performance auswirken. Wählen Sie die zu ermittelnden Probleme und die Tablespaces, die auf diese Probleme überprüft werden." },
			{ "NO_OBJECTS", "Keine Objekte werden geprüft" }, { "DETECT_HDR", "Zu erkennende Probleme" }, { "CONFIGURE_CHECKS_TIP", "Um Probleme zu ermitteln, wählen Sie mindestens eine Option. Wenn keine Option aktiviert ist, erfolgt keine Prüfung." }, { "WASTED_SPACE_CHECK", "Übermäßiger belegter Speicherplatz" },
			{ "WASTED_SPACE_TIP", "Ermittelt die Tabellensegmente mit mehr als dem angegebenen Prozentsatz und mehr als der angegebenen Größe von nicht belegtem Speicherplatz unter der High Watermark." }, { "RECLAIMABLE_SPACE_CHECK", "Übermäßiger freizugebender Speicherplatz" }, { "RECLAIMABLE_SPACE_TIP", "Ermittelt die Tabellensegmente mit mehr als dem angegebenen Prozentsatz und mehr als der angegebenen Größe von freizugebendem Speicherplatz." },
			{ "wasteMin", "Nicht belegter Speicherplatz unter HWM (%)" }, { "reclaimMin", "Freizugebender Speicherplatz (%)" }, { "ROW_CHAIN_CHECK", "Übermäßige Zeilenverkettung" }, { "ROW_CHAIN_TIP", "Ermittelt die Tabellensegmente mit mehr als dem angegebenen Prozentsatz der Zeilenverkettung. " },
			{ "rowChainMin", "Zeilenverkettung (%)" }, { "OBJECTS_TO_CHECK", "Zu überprüfende Objekte" }, { "OBJECTS_TIP", "Alle anwendbaren Segmente innerhalb der angegebenen Tablespaces werden auf die oben ausgewählten Probleme überprüft." }, { "OBJECT_TYPE", "Objekttyp" },
			{ "TABLESPACES", "Tablespaces" }, { "SCHEMAS", "Schemas" }, { "PERF_HEADER", "Konfigurieren" }, { "PROBLEMS_TO_DETECT", "Zu erkennende Probleme" }, { "SELECT_REMOVE", "Für Entfernen auswählen" }, { "minSegSize", "Nicht belegter Speicherplatz (MB)" }, { "minReclaimSize", "Freizugebender Speicherplatz (MB)" }, { "ADD_TS_HEADER", "Konfigurieren: Tablespaces hinzufügen" },
			{ "SEARCH", "Suchen" }, { "AVAIL_TS", "Ergebnis" }, { "TABLESPACE", "Tablespace" }, { "GRANT_PRIVS_HEADER", "Berechtigungen erteilen" },
			{ "GRANT_PRIVS_INSTR", "Geben Sie ID-Daten für einen Benutzer ein, der ausreichende Berechtigungen hat, um dem DB-Benutzer-Account ({0}) die Berechtigung ANALYZE ANY zu erteilen. Die ID-Daten, die Sie unten eingeben, werden nur für diesen Vorgang benutzt." }, { "GRANT_CONFIRM", "Berechtigungen wurden dem DB-Benutzer-Account erteilt. Klicken Sie auf OK, um Konfigurationsänderungen anzuwenden." }, { "CANNOT_GRANT_PRIVS", "Berechtigungen konnten nicht erteilt werden." }, { "NO_PRIVS", "Der DB-Benutzer hat keine ausreichenden Berechtigungen zur Durchführung der Prüfung Übermäßiger nicht belegter Speicherplatz. Der DB-Benutzer entspricht dem Datenbankbenutzer-Account, der von Enterprise Manager zur Anmeldung bei der Datenbank und zur Überwachung von deren Performance benutzt wird. " },
			{ "NO_PRIVS_RECLAIMABLE", "Der DB-Benutzer hat keine ausreichenden Berechtigungen zur Durchführung der Prüfung Übermäßiger freizugebender Speicherplatz. Der DB-Benutzer entspricht dem Datenbankbenutzer-Account, der von Enterprise Manager zur Anmeldung bei der Datenbank und zur Überwachung von deren Performance benutzt wird. " }, { "NO_PRIV_INSTR", "Klicken Sie auf DB-Benutzer konfigurieren, um dem DB-Benutzer die Berechtigung ANALYZE ANY zu erteilen. Sie müssen ID-Daten für einen Benutzer mit ausreichend Berechtigungen zur Konfiguration des DB-Benutzer-Accounts eingeben." }, { "CONFIGURE_USER", "DB-Benutzer konfigurieren" },
			{ "UNKNOWN", "Unbekannt. Auf Agent kann nicht zugegriffen werden." }, { "BAD_PCT_VALUE", "Wert muss zwischen 0 und 100 liegen" }, { "CANT_SET_VALUES", "Neue Konfigurationswerte können nicht festgelegt werden" }, { "AGENT", "Agent" }, { "CANT_GET_VALUES", "Konfigurationsdaten können nicht eingelesen werden" }, { "ERROR", "Fehler" },
			{ "CONFIRMATION", "Bestätigung" }, { "CONFIRM_OK", "Die Konfiguration der Fragmentierungsergebnisse wurde erfolgreich aktualisiert." }, { "CONFIRM_OK_DISABLED", "Die Konfiguration der Fragmentierungsergebnisse wurde erfolgreich aktualisiert. Die Prüfungen wurden deaktiviert." }, { "CONFIRM_OK_NO_TS", "Die Konfiguration der Fragmentierungsergebnisse wurde erfolgreich aktualisiert. Die Prüfungen wurden deaktiviert, weil keine Tablespaces ausgewählt sind." }, { "NO_REC_OBJECTS", "Keine Problemobjekte wurden für den Vorgang ausgewählt." }, { "NO_SHRINK_OBJECTS", "Die ausgewählten Objekte können nicht für den Segment Advisor ausgewählt werden." },
			{ "NO_COMPARATOR", "Fehler beim Sortieren von Spalte {0}. Kein Vergleichsoperator festgelegt." }, { "GT_ZERO", "Wert muss 0 oder größer sein" },

	};
}
