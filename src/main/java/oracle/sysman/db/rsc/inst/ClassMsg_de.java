/*
 * Maps each of 35 message keys for the scheduler job class pages to German text. When
 * ResourceBundle resolves the German locale to this class, it calls getContents once to fill its
 * lookup map and then answers getString from that map. Keys not listed here are sought in the
 * parent bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Inherits every lookup method from ListResourceBundle, so the table below is the only behaviour
 * this class adds.
 */
public class ClassMsg_de extends ListResourceBundle
{
 
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a key followed by its text. A null key or value makes the first lookup throw
     * NullPointerException, and a repeated key keeps its later text. ERROR is left in English.
     */
    static final Object[][] contents = 
    {
        {"JOB_CLASSES", "Scheduler Job-Klassen"},
	{"JOB_CLASS", "Job-Klasse"},
        {"CREATE_JOB_CLASS", "Job-Klasse erstellen"},

	{"VIEW", "Anzeigen"},
	{"EDIT", "Bearbeiten"},
	{"DELETE", "Löschen"},
	{"CREATE_LIKE", "Ähnliche erstellen"},

	{"NAME", "Name"},
	{"RSC_CON_GRP", "Ressourcen-Nutzungsgruppe"},
	{"SERVICE", "Service-Name"},
	{"COMMENTS","Kommentare"},
	{"EDIT_JOB_CLASS","Job-Klasse bearbeiten:"},
	{"VIEW_JOB_CLASS","Job-Klasse anzeigen:"},
	{"RELATED_LINK", "Zugehöriger Link:"},
	{"JOBS", "Jobs"},

	{"GENERAL","Allgemein"},

	{"ERROR","ERROR"},
	{"NO_ITEM_FOUND","Kein Element gefunden"},
	{"NAME_SPECIFY", "Name muss angegeben werden"},
        {"CLASS_DESC", "Eine Job-Klasse definiert Ressourcen-Nutzungsgruppen, in denen ein Job ausgeführt wird. Mit einem Ressourcenplan in einem Fenster kann ein DBA Ressourcen unter verschiedenen Ressourcengruppen und zwischen verschiedenen Job-Klassen zuweisen."},
        {"SEARCH_SEL_RSCGRP", "Suchen und Auswählen: Ressourcen-Nutzungsgruppe"},
        {"FORCE_DROP", "Löschen erzwingen"},
        {"NO_CLASSES_FOUND", "Keine Klassen gefunden"},
        {"SEL_RCG_DESC", "Klicken Sie, um die Ressourcen-Nutzungsgruppe auszuwählen"},
        {"CREATE", "Erstellen"},
        {"DESCRIPTION", "Beschreibung"},
        {"LOGGING_LEVEL", "Logging-Ebene"},
        {"OFF", "Kein Logging (OFF)"},
        {"RUNS", "Nur Job-Ausführungen protokollieren (RUNS)"},
        {"FULL", "Alles protokollieren (FULL)"},
        {"FORCE_YES", "Löschen Sie die Klasse und alle abhängigen Objekte werden deaktiviert."},
        {"FORCE_NO", "Wenn abhängige Objekte vorhanden sind, wird er nicht gelöscht."},
        {"LOG_HISTORY", "Log-Erhaltungsdauer (Tage)"},
        {"SEARCH_SEL_SERVICE", "Suchen und Auswählen: Service"},
        {"SEL_SERVICE_DESC", "Klicken Sie, um den Service auszuwählen"}
    };
}
