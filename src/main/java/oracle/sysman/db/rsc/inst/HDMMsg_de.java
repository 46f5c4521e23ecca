/*
 * Supplies German texts for the ADDM message keys as rows of key and text. A lookup through
 * java.util.ResourceBundle with a German locale resolves to this class, and the keys are the same
 * strings defined in HDMMsgID. Some texts carry numbered placeholders such as {0} and {1}, which
 * are filled when the text is formatted. The order of the rows does not matter, since lookup is by
 * key; for example, ZOOM appears here after RUN_ADDM_NOW_CONFIRM.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for German locales by its _de suffix on the base name.
 * A key missing from this table is looked up in the parent bundle chain, so adding a key to
 * HDMMsgID without a row here yields the fallback text rather than a German one.
 */
public class HDMMsg_de extends ListResourceBundle
{

	/**
	 * ListResourceBundle calls this method the first time a key is looked up and copies the rows
	 * into a map. Each row's first element is the key and its second is the value. A null key or
	 * value makes that load throw NullPointerException. When a key appears twice, the later row
	 * overwrites the earlier one.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, so every instance reads the same rows. Because
		// the map is built once per bundle instance, changes to the array after the first lookup
		// are not seen by that instance.
		return contents;  
	}


	//For german language
	static final Object []  [] contents = {


			{"HDM", "ADDM"},
			{"HDM_FINDINGS_HEADER", "Automatic Database Diagnostic Monitor (ADDM)"},
			{"TASK_DETAIL_HEADER", "Performance-Analyse"},
			{"GENERAL_HEADER", "Allgemein"},
			{"REPORT_HEADER","Bericht anzeigen"},
			{"SAVE_TO_FILE","In Datei speichern"},
			{"VIEW_SNAPSHOTS_BUTTON","Snapshots anzeigen"},
			{"START_TIME", "Startzeit von Zeitraum"},
			{"END_TIME", "Endzeit"},
			{"DURATION","Dauer von Zeitraum (Minuten)"},
			{"DB_ELAPSED_TIME","Datenbankzeit (Minuten)"},
			{"TASK_OWNER","Task-Eigentümer"},
			{"TASK_NAME","Task-Name"},
			{"AVERAGE_ACTIVE_SESSIONS","Durchschnittliche aktive Sessions"},
			{"FINDING_TABLE_HEADER","Ergebnisse"},
			{"FINDING_TABLE_COL_HEADER","Ergebnis"},
			{"IMPACT_TABLE_COL_HEADER","Auswirkung (%)"},
			{"RECOMMENDATION_SUMMARY_TABLE_COL_HEADER", "Empfehlungen"},
			{"MILLISEC", "Millisekunden"},
			{"SEC", "Sekunden"},
			{"MINUTES", "Minuten"},
			{"STATUS", "Status"},
			{"ERROR_MESSAGE", "Fehlermeldung"},
			{"REFRESH_BUTTON","Aktualisieren"},
			{"NO_HDM_TASK_LABEL", "Keine ADDM-Ausführung ist verfügbar"},
			{"INVALID_HDM_TASK", "Task mit Task-ID {0} ist nicht mehr vorhanden"},
			{"NO_HDM_TASK_FOR_SNAPSHOT","Für diesen Snapshot-Bereich ist keine ADDM-Ausführung vorhanden."},
			{"NON_PROBLEMS_HEADER", "Ergebnisse zur Information"},
			{"SHOW_NON_PROBLEMS", "Ergebnisse zur Information anzeigen"},
			{"HIDE_NON_PROBLEMS", "Ergebnisse zur Information verbergen"}, 
			{"NO_FINDING_MESSAGE", "ADDM hat während dieses Zeitraums keine Probleme gefunden"},
			{"FINDING_DETAILS_HEADER", "Details zu Performance-Ergebnissen"},
			{"FINDING_HEADER", "Ergebnis"},
			{"IMPACT_HEADER", "Auswirkung (Minuten)"},
			{"RECOMMENDATION_HEADER", "Empfehlungen"},
			{"RECO_COL_HEADER", "Kategorie"},
			{"BENEFIT_COL_HEADER", "Vorteil (Minuten)"},
			{"ACTION_LABEL", "Aktion"},
			{"SQL_TEXT_LABEL", "SQL-Text"},
			{"SQL_ID_LABEL", "SQL ID"},
			{"DB_OBJECT_LABEL", "Datenbankobjekt"},
			{"RATIONALE_LABEL", "Begründung"},
			{"MESSAGE_LABEL", "Meldung"},
			{"SQL_TUNING_ADVISOR_BUTTON_LABEL", "Advisor jetzt ausführen"},
			{"SEGMENT_ADVISOR_BUTTON_LABEL", "Segment Advisor ausführen"},
			{"VIEW_SQL_TUNING_HISTORY", "Optimierungs-Historie anzeigen"},
			{"VIEW_RATIONALE_LINK_LABEL", "Begründung anzeigen"},
			{"ADDITIONAL_INFO_HEADER","Zusätzliche Informationen"},
			{"NO_REC_AVAILABLE_MESSAGE","Keine Empfehlung verfügbar"},
			{"WAIT_CLASS_INFO_HEADER", "Informationen zu Wait-Klasse"},
			{"WAIT_CLASS_CHART_TITLE","Aufgliederung von Datenbankzeit für Analysezeitraum"},
			{"WAIT_CLASS", "Wait-Klasse"},
			{"WAIT_TIME", "Wait (Sekunden)"},
			{"CLOSE_BUTTON", "Schließen"},
			{"FINDINGS_PATH_HEADER", "Ergebnis-Pfad"},  
			{"RUN_SELECTED_SQL_TUNING_ADVISOR","SQL Tuning Advisor planen"},
			{"MULTISELECT_REC_TABLE_LABEL","Element(e) auswählen und ..."},
			{"NO_SQL_TO_TUNE", "Zur Ausführung von SQL Tuning Advisor wurden keine SQL-Anweisungen ausgewählt"},
			{"CHOOSE_HDM_TASK", "Datenbankaktivität"},
			{"CHOOSE_HDM_DESC","Das unter dem Diagramm ausgewählte Symbol identifiziert den ADDM-Analysezeitraum. Klicken Sie auf ein anderes Symbol, um einen anderen Analysezeitraum auszuwählen."},
			{"CHOOSE_HDM_DESC_2","Der schattierte Abschnitt in dem Diagramm identifiziert den Zeitraum, der von der Analyse abgedeckt wird. Klicken Sie auf die Symbole unter dem Diagramm, um einen anderen Analysezeitraum auszuwählen."},
			{"RUN_HDM_BTN", "ADDM ausführen..."},
			{"RUN_HDM_HEADER", "ADDM ausführen"}, 
			{"CREATE_HDM_TASK", "ADDM ausführen"},
			{"EDIT_HDM_TASK", "ADDM Task bearbeiten"},
			{"SNAPSHOT_RANGE", "ADDM ausführen, um vergangene Instance Performance zu analysieren"},
			{"SNAPSHOT_RANGE_DESC", "Wählen Sie Startzeit oder Endzeit, um diese Zeiten anzugeben. Danach wählen Sie einen Snapshot, um die Zeit auszuwählen. "},
			{"SPECIFY_PERIOD", "Dauer"},
			{"START_DATE_LABEL", "Startdatum"},
			{"START_TIME_LABEL","Startzeit"},
			{"CLICK_TO_SELECT_RUNS", "Klicken Sie hier, um die ADDM-Ausführungen von {0} bis {1} auszuwählen."},
			{"CLICK_TO_SELECT_SNAPSHOT", "Klicken Sie hier, um den Snapshot von {0} bis {1} auszuwählen"},
			{"END_DATE_LABEL", "Enddatum"},
			{"END_TIME_LABEL","Endzeit"},
			{"AM_LABEL","AM"},
			{"PM_LABEL","PM"},
			{"EDIT_HDM_HEADER", "ADDM Advisor"},
			{"HDM_RUN_SUCCESS_MSG", "Task {0} wurde erstellt und erfolgreich ausgeführt"},
			{"HDM_CREATED_WITH_EXECUTION_ERROR", "Task {0} wurde erstellt, der folgende Fehler ist jedoch während der Ausführungszeit aufgetreten: {1}"},
			{"INVALID_DURATION", "Die Endzeit muss nach der Startzeit liegen."},
			{"RESET_CONFIRMATION_MSG","Alle bestehenden Empfehlungen und Zwischendaten für diese Task werden entfernt. Soll der Vorgang fortgesetzt werden? "},	
			{"IMPLEMENT_REC_COMFIRMATION", "Möchten Sie den Parameter wirklich in den empfohlenen Wert ändern?"},	
			{"IMPLEMENT_ALTER_PARAM_REC_COMMON", "ADDM empfiehlt die Änderung des Parameters {0} von {1} in {2}."},	
			{"IMPLEMENT_ALTER_PARAM_NORECVAL", "ADDM empfiehlt die Änderung des Parameters {0}. Der aktuelle Wert ist {1}."},	
			{"IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION", "Beachten Sie, dass der Parameter zum Zeitpunkt der Empfehlung auf {3} festgelegt war."},	
			{"IMPLEMENT_BUTTON_LABEL", "Implementieren"},	
			{"DB_HOME_HDM_FINDINGS_TABLE_HEADER","ADDM-Analyse"}, 
			{"DB_HOME_HDM_FINDINGS_SUMMARY_LABEL","ADDM-Ergebnisse"},
			{"DB_HOME_HDM_FINDINGS_NA","Keine ADDM-Ausführung verfügbar"},
			{"NO_REPORT_ALLOWED", "Sie können den Bericht der ADDM-Task eines anderen Benutzers nicht anzeigen."},
			{"PERIOD_END_TIME","Endzeit von Zeitraum"},
			{"SNAPSHOT_RANGE_DESC_2", "Die ADDM-Analyse erfordert ein AWR-Snapshot-Paar zur Angabe des Analysezeitraums. Geben Sie den Analysezeitraum an, indem Sie die Option Startzeit von Zeitraum oder Endzeit von Zeitraum wählen und auf ein Symbol unter dem Diagramm klicken."},
			{"RUN_ADDM_NOW", "ADDM jetzt ausführen"},
			{"PICK_SNAPSHOT_RANGE", "Snapshot-Bereich auswählen"},
			{"RUN_ADDM_PROCESSING", "Ein Snapshot wird angefertigt, der automatisch zu einer ADDM-Ausführung führt"},
			{"RUNNING_ADDM", "Snapshot zur Ausführung von ADDM wird angefertigt"},
			{"RUN_ADDM_NOW_SUCCESSFUL","ADDM wurde erfolgreich ausgeführt"},
			{"ICON_LEGEND_HEADER", "Symbol Schlüssel"},
			{"ICON_LEGEND_TEXT", "Dies ist die Legende für die verschiedenen ADDM Task- und Snapshot-Symbole"},
			{"ADDM_SECTION", "Legende für ADDM Task"},
			{"ADDM_TASK_WITH_FINDINGS", "Tasks mit Ergebnissen"},
			{"SELECTED_ADDM_TASK_WITH_FINDINGS", "Ausgewählte Task mit Ergebnissen"},
			{"ADDM_TASK_WITH_NO_FINDINGS", "Tasks ohne Ergebnisse"},
			{"SELECTED_ADDM_TASK_WITH_NO_FINDINGS", "Ausgewählte Task ohne Ergebnisse"},
			{"ADDM_TASK_WITH_ERRORS", "Tasks mit Fehlern"},
			{"SELECTED_ADDM_TASK_WITH_ERRORS", "Ausgewählte Task mit Fehlern"},
			{"MULTI_ADDM_TASKS", "Mehrere Tasks"},
			{"SELECTED_MULTI_ADDM_TASKS", "Mehrere ausgewählte Tasks"},
			{"SNAPSHOT_SECTION", "Snapshot-Legende"},
			{"SNAPSHOT", "Snapshot"},
			{"START_SNAPSHOT", "Snapshot starten"},
			{"END_SNAPSHOT", "Snapshot beenden"},
			{"RUN_ADDM_NOW_HEADER", "ADDM ausführen, um aktuelle Instance Performance zu analysieren"},
			{"RUN_ADDM_NOW_DESC", "Erstellen Sie einen neuen AWR Snapshot, und führen Sie ADDM für den neuen und vorherigen Snapshot aus. Dazu benötigen Sie EXECUTE-Berechtigungen auf DBMS_WORKLOAD_REPOSITORY."},
			{"RUN_ADDM_NOW_CONFIRM", "Möchten Sie wirklich einen neuen AWR Snapshot erstellen und ADDM für diesen und den vorherigen Snapshot ausführen?"},
			{"ZOOM", "Zoom"},
			{"RUN", "Ausführen"},
			{"NO_ACTIVE_SESSIONS_DATA_AVAILABLE", "Es sind keine aktiven Session-Daten für den Zeitraum der ausgewählten Task vorhanden, weil die AWR-Daten gelöscht wurden. Deshalb wird die ausgewählte Task möglicherweise nicht angezeigt."},
			{"NO_SCROLL_LEFT", "Vor diesem Zeitraum sind keine AWR-Daten verfügbar."},
			{"NO_SCROLL_RIGHT", "Nach diesem Zeitraum sind keine AWR-Daten verfügbar."},
			{"TIME_RANGE", "Zeitbereich"},
			{"TIME_RANGE_VALUE", "{0} bis {1}"},
	};

}
