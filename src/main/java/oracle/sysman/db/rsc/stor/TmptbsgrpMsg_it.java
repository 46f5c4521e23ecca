/*
 * Provides the Italian strings for the temporary tablespace group screen, as the same seventeen
 * keys used by the other bundles shown. ResourceBundle picks this class for locales whose language
 * is it. ListResourceBundle turns the rows into its lookup table.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Values are plain strings. A caller that casts getObject results to String relies on every row
 * here being a String, which holds for each entry.
 */
public class TmptbsgrpMsg_it extends ListResourceBundle
{
    /**
     * Returns the static array unchanged. The superclass copies it into its lookup table on first
     * access, so later edits to the array are not seen.
     */
    public Object[][] getContents() { return contents; }

    /**
     * The leading space in CONFIRMATION_MSG is part of the value and is returned as-is.
     * Concatenated pieces join with no separator: "assegnare " + "almeno" yields "assegnare
     * almeno". The placeholder {0} appears only in IMPLICIT_DELETE and stands for the first
     * argument when formatted with MessageFormat.
     */
    static final Object[][] contents =
        {
            { "CHECK_DEFAULT_TEMP_GRP", "Impostare come gruppo temporaneo predefinito" },
            { "ADD_DEL_BTN", "Aggiungi/rimuovi" },
            { "TMPTBS", "Tablespace temporanee" },
            { "TBSNAME_COLUMN", "Nome" },
            { "AVAILTBS", "Tablespace disponibili" },
            { "CONFIRMATION_MSG", " Si \u00E8 certi di voler eseguire questa operazione?" },
            { "SELTBS", "Tablespace selezionate" },
            { "SIZE", "Dimensione (MB)" },
            { "CONFIRMATION_TITLE", "Conferma" },
            { "ADD_TBS_TITLE", "Oracle Enterprise Manager - Aggiungi/rimuovi tablespace temporanee" },
            { "ADD_TBS_HEADER", "Aggiungi/rimuovi tablespace temporanee" },
            { "NO_TBS_SELECTED", "Nessuna tablespace selezionata" },
            { "TBSLIST_EMPTY_ERROR", "Per creare un gruppo di tablespace temporanee. \u00E8 necessario assegnare " +
                                    "almeno una tablespace temporanea al gruppo." },
            { "OBJECT_CREATED_MSG", ". \u00C8 possibile che un gruppo venga eliminato in modo implicito se " +
                                "tutte le tablespace a esso assegnate sono state spostate in questo nuovo gruppo." },
            { "FAILED_TO_CREATELIKE", "Impossibile selezionare il gruppo di tablespace temporanee predefinito per " +
                                    "l'operazione \"Crea con copia\" perch\u00E9 il gruppo appena creato eliminer\u00E0 in " +
                                    "modo implicito il gruppo predefinito e ci\u00F2 non \u00E8 consentito." },
            { "IMPLICIT_DELETE", "Il gruppo di tablespace {0} non contiene tablespace temporanee e pertanto verr\u00E0 " +
                          "eliminato in modo implicito." },
            { "SUCCESS_IMPLICIT_DELETE", "Eliminazione del gruppo di tablespace temporanee {0} completata." }
        };
}
