/*
 * Holds Italian display text for the scheduler job class pages, one row per key.
 * ListResourceBundle obtains the rows through getContents on first use and builds a map from them
 * once. It then resolves each getString call against that map, and a key missing from this table
 * is looked up in the parent bundle instead of failing here.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Relies wholly on ListResourceBundle for lookup and key enumeration; only the data is local.
 */
public class ClassMsg_it extends ListResourceBundle
{
 
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys must be Strings and values must be non-null. If a key appeared twice, the later row
     * would win when the map is built.
     */
    static final Object[][] contents = 
    {
        {"JOB_CLASSES", "Classi di job scheduler"},
	{"JOB_CLASS", "Classe di job"},
        {"CREATE_JOB_CLASS", "Crea classe di job"},

	{"VIEW", "Visualizza"},
	{"EDIT", "Modifica"},
	{"DELETE", "Elimina"},
	{"CREATE_LIKE", "Crea con copia"},

	{"NAME", "Nome"},
	{"RSC_CON_GRP", "Gruppo di consumer di risorse"},
	{"SERVICE", "Nome servizio"},
	{"COMMENTS", "Commenti"},

	{"EDIT_JOB_CLASS","Modifica classe di job:"},
	{"VIEW_JOB_CLASS","Visualizza classe di job:"},
	{"RELATED_LINK", "Collegamento correlato: "},
	{"JOBS", "Job"},

	{"GENERAL","Generale"},

	{"ERROR","ERROR"},
	{"NO_ITEM_FOUND","Nessun elemento trovato."},
	{"NAME_SPECIFY", "Specificare il nome"},
        {"CLASS_DESC","Una classe di job definisce un gruppo di consumer di risorse in cui un job verrà eseguito. Utilizzando un piano di risorse all'interno di una finestra, un DBA può allocare risorse tra gruppi di risorse e classi di job diversi."},
	{"SEARCH_SEL_RSCGRP","Cerca e seleziona: gruppo di consumer di risorse"},
	{"FORCE_DROP","Forza eliminazione"},
	{"NO_CLASSES_FOUND","Nessuna classe trovata"},
        {"SEL_RCG_DESC","Fare clic per selezionare il gruppo di consumer di risorse"},
	{"CREATE", "Crea"},
	{"DESCRIPTION","Descrizione"},
	{"LOGGING_LEVEL","Livello di log"},
	{"OFF","Nessun log (OFF)"},
	{"RUNS","Esegui log solo dei job in esecuzione (RUNS)"},
	{"FULL","Esegui log completo (FULL)"},
	{"FORCE_YES","L'eliminazione della classe e di tutti gli oggetti dipendenti verrà disabilitata."},
	{"FORCE_NO","Se sono presenti oggetti dipendenti, questi non verranno eliminati."},
	{"LOG_HISTORY","Periodo di conservazione dei log (giorni)"},
	{"SEARCH_SEL_SERVICE", "Cerca e seleziona: servizio"},
	{"SEL_SERVICE_DESC", "Fare clic per selezionare il servizio"}
    };
}
