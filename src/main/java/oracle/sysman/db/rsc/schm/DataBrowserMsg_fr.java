/*
 * Provides the French texts for the DataBrowserMsgID keys. ResourceBundle picks this class for an
 * fr locale and falls back to the default DataBrowserMsg table for absent keys.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class DataBrowserMsg_fr extends ListResourceBundle
{

    /**
     * Returns the static table itself; ListResourceBundle builds its map from it once.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Apostrophes are doubled, as in l''interrogation and L''affichage. Under
     * java.text.MessageFormat rules two quotes print as one apostrophe. A lone quote would open a
     * quoted span, so {0} and {1} after it would print literally instead of being replaced. The
     * comma after the last row is allowed by Java and adds no empty row.
     */
    static final Object contents[][] =
    {
        { DataBrowserMsgID.OPTION_HEADER, "Affiner l''interrogation pour {0} : {1}" },
        { DataBrowserMsgID.DISPLAY_CONTENTS_HEADER, "Visualiser les données pour {0} : {1}" },
        {
            DataBrowserMsgID.BIG_TABLE_TO_DISPLAY,
            "La table " + "{0}" +
                        " contient plus de " + "{1}" +
                        " lignes. L''affichage de toutes ses colonnes et lignes peut être assez long."
        },
        {
            DataBrowserMsgID.BIG_VIEW_TO_DISPLAY,
            "La vue " + "{0}" +
                        " contient " + "{1}" +
                        " lignes. L''affichage de toutes ses colonnes et lignes peut être assez long."
        },
        { DataBrowserMsgID.WOULD_LIKE_TEXT, "Souhaitez-vous : " },
        { DataBrowserMsgID.DISPLAY_CONTENT_TIP, "Les colonnes suivantes ne se présentent pas dans un format visualisable ou sont trop volumineuses pour être affichées ; " +
                "il est recommandé de les exclure de l''ensemble de résultats (ResultSet) : {0}" },
        { DataBrowserMsgID.NEED_COLUMN_MSG, "Sélectionnez au moins une colonne à afficher." },
    };

}
