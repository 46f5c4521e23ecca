/*
 * Provides the Spanish texts for the DataBrowserMsgID keys. ResourceBundle picks this class for an
 * es locale. Keys missing here resolve through the default DataBrowserMsg table, which acts as
 * parent.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class DataBrowserMsg_es extends ListResourceBundle
{

    /**
     * Returns the shared static array; ListResourceBundle reads it once to fill its map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The accented letters and ¿ are plain source characters, so the compiler's source encoding
     * must match the file. The WOULD_LIKE_TEXT text ends with a space, as the default does. Both
     * size warnings keep {0} before {1}, so the same two arguments fit.
     */
    static final Object contents[][] =
    {
        { DataBrowserMsgID.OPTION_HEADER, "Refinar Consulta para {0}: {1}" },
        { DataBrowserMsgID.DISPLAY_CONTENTS_HEADER, "Ver Datos para {0}: {1}" },
        {
            DataBrowserMsgID.BIG_TABLE_TO_DISPLAY,
            "La tabla " + "{0}" +
                        " contiene más de " + "{1}" +
                        " filas. Se puede tardar bastante tiempo en mostrar todas las columnas y filas de la tabla."
        },
        {
            DataBrowserMsgID.BIG_VIEW_TO_DISPLAY,
            "La vista " + "{0}" +
                        " contiene " + "{1}" +
                        " filas. Se puede tardar bastante tiempo en mostrar todas las columnas y filas de la vista."
        },
        { DataBrowserMsgID.WOULD_LIKE_TEXT, "¿Desea: " },
        { DataBrowserMsgID.DISPLAY_CONTENT_TIP, "Las siguientes columnas no están en formato visible o el tamaño es demasiado grande para visualizarse. " +
          "Se recomienda excluirlas del juego de resultados: {0}" },
        { DataBrowserMsgID.NEED_COLUMN_MSG, "Seleccione al menos una columna que mostrar." }
    };

}
