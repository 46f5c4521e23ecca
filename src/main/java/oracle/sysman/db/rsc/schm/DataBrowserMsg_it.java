/*
 * Provides the Italian texts for the DataBrowserMsgID keys. ResourceBundle picks this class for an
 * it locale. Any key not listed here falls back to the default DataBrowserMsg table through the
 * parent chain.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class DataBrowserMsg_it extends ListResourceBundle
{

    /**
     * Returns the shared static table, which ListResourceBundle reads once to build its map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The texts contain no apostrophes, so nothing is doubled. An apostrophe added to a row that
     * has placeholders would need to be written as two quotes under MessageFormat rules. Otherwise
     * it would hide the placeholders that follow it. The accented ù is a plain source character.
     */
    static final Object contents[][] =
    {
        { DataBrowserMsgID.OPTION_HEADER, "Definisci meglio la query per {0}: {1}" },
        { DataBrowserMsgID.DISPLAY_CONTENTS_HEADER, "Visualizza dati per {0}: {1}" },
        {
            DataBrowserMsgID.BIG_TABLE_TO_DISPLAY,
            "La tabella " + "{0}" +
                        " contiene più di " + "{1}" +
                        " righe. La visualizzazione di tutte le colonne e di tutte le righe della tabella potrebbe richiedere del tempo."
        },
        {
            DataBrowserMsgID.BIG_VIEW_TO_DISPLAY,
            "La vista " + "{0}" +
                        " contiene " + "{1}" +
                        " righe. La visualizzazione di tutte le colonne e di tutte le righe della vista potrebbe richiedere del tempo." },
        { DataBrowserMsgID.WOULD_LIKE_TEXT, "Si desidera: " },
        { DataBrowserMsgID.DISPLAY_CONTENT_TIP, "Le colonne riportate di seguito non sono in formato visualizzabile o sono di dimensioni troppo grandi per essere visualizzate. " +
                "Si consiglia pertanto di escluderle dal set di risultati: {0}" },
        { DataBrowserMsgID.NEED_COLUMN_MSG, "Selezionare almeno una colonna da visualizzare." }
    };

}
