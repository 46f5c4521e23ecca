/*
 * Gives the German texts for the DataBrowserMsgID keys of the default DataBrowserMsg table.
 * ResourceBundle selects this class for a de locale. Any key it lacks is read from the default
 * table.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class DataBrowserMsg_de extends ListResourceBundle
{

    /**
     * Returns the static table itself, which ListResourceBundle reads once to build its lookup
     * map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] =
    {
        { DataBrowserMsgID.OPTION_HEADER, "Abfrage optimieren für {0}: {1}" },
        { DataBrowserMsgID.DISPLAY_CONTENTS_HEADER, "Daten anzeigen für {0}: {1}" },
        {
            DataBrowserMsgID.BIG_TABLE_TO_DISPLAY,
            "Die Tabelle " + "{0}" +
                        " enthält mehr als " + "{1}" +
                        " Zeilen. Die Anzeige aller Spalten und Zeilen der Tabelle könnte zeitaufwändig sein."
        },
        {
            DataBrowserMsgID.BIG_VIEW_TO_DISPLAY, "Die View " + "{0}" +
                        " enthält " + "{1}" +
                        " Zeilen. Die Anzeige aller Spalten und Zeilen der View könnte zeitaufwändig sein."
        },
        { DataBrowserMsgID.WOULD_LIKE_TEXT, "Möchten Sie:" },
        { DataBrowserMsgID.DISPLAY_CONTENT_TIP, "Die folgenden Spalten haben kein anzeigbares Format oder sind zu groß zur Anzeige. " +
          "Es wird empfohlen, dass sie aus der Ergebnismenge ausgeschlossen werden: {0}"},
        { DataBrowserMsgID.NEED_COLUMN_MSG, "Wählen Sie mindestens eine Spalte zur Anzeige." }
    };
}
