/*
 * Supplies the Spanish text for the labels, titles and messages of a screen that manages temporary
 * tablespace groups. The text is held as key/value pairs that java.util.ResourceBundle serves when
 * a lookup resolves to the es suffix. ListResourceBundle calls getContents and builds its own
 * lookup table from the returned pairs, so this file holds no logic of its own.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Keys match by exact, case-sensitive string comparison. A key not found here is looked up in the
 * parent bundle of the chain that ResourceBundle.getBundle assembles.
 */
public class TmptbsgrpMsg_es extends ListResourceBundle
{
    /**
     * Returns the shared static array itself, so every call sees the same rows.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row is a key and its Spanish text, and ListResourceBundle throws NullPointerException
     * if either is null. The "+" pieces are constants joined at compile time with no added space,
     * so a trailing space such as the one in "un " keeps words apart. The value of
     * OBJECT_CREATED_MSG starts with ". " as part of its text.
     */
    static final Object[][] contents =
        {
            { "CHECK_DEFAULT_TEMP_GRP", "Definir como Grupo Temporal por Defecto" },
            { "ADD_DEL_BTN", "Agregar/Eliminar" },
            { "TMPTBS", "Tablespaces Temporales" },
            { "TBSNAME_COLUMN", "Nombre" },
            { "AVAILTBS", "Tablespaces Disponibles" },
            { "CONFIRMATION_MSG", " \u00BFSeguro que desea hacer esto?" },
            { "SELTBS", "Tablespaces Seleccionados" },
            { "SIZE", "Tama\u00F1o (MB)" },
            { "CONFIRMATION_TITLE", "Confirmaci\u00F3n" },
            { "ADD_TBS_TITLE", "Oracle Enterprise Manager - Agregar/Eliminar Tablespaces Temporales" },
            { "ADD_TBS_HEADER", "Agregar/Eliminar Tablespaces Temporales" },
            { "NO_TBS_SELECTED", "No se ha seleccionado ning\u00FAn tablespace" },
            { "TBSLIST_EMPTY_ERROR", "Para crear un grupo de tablespaces temporales, se debe asignar al menos un " +
                        "tablespace temporal a ese grupo." },
            { "OBJECT_CREATED_MSG", ". Se debe haber suprimido un grupo de forma " +
                        "impl\u00EDcita si todos los tablespaces asignados a ese grupo se han movido " +
                        "a este nuevo grupo." },
            { "FAILED_TO_CREATELIKE", "El grupo de tablespaces temporales por defecto no se puede " +
                        "seleccionar para la operaci\u00F3n \"Crear como\", ya que el grupo reci\u00E9n " +
                        "creado suprimir\u00E1 de forma impl\u00EDcita el grupo por defecto, lo cual no est\u00E1 permitido." },
            { "IMPLICIT_DELETE", "El grupo de tablespaces {0} no contiene ning\u00FAn tablespace " +
                        "temporal y se suprimir\u00E1 de forma impl\u00EDcita." },
            { "SUCCESS_IMPLICIT_DELETE", "El grupo de tablespaces temporales {0} se ha " +
                        "suprimido correctamente." }
                        
       };
}
