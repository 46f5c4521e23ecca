/*
 * Supplies the German text for the cube editor's screens under fixed string keys: page titles,
 * tabs, breadcrumbs, buttons, section headers, field labels, column headers, cube state causes,
 * confirmation prompts and error messages. ResourceBundle.getBundle picks this class for a German
 * locale because of the _de suffix on the CubeMsg base name. ListResourceBundle then reads the
 * table through getContents the first time a value is requested. A key missing here falls through
 * to the parent bundle in the chain, and getString throws MissingResourceException when no bundle
 * in the chain has that key.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Lookup comes from ListResourceBundle, which loads the pairs returned by getContents into a
 * key-to-value map. handleGetObject answers only for keys in that map, while getKeys also includes
 * the parent bundle's keys. The class needs a public no-argument constructor, here the default
 * one, because getBundle creates it by reflection.
 */
public class CubeMsg_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, when it first needs a value, and caches the rows in its
     * own map, so later lookups never come back here. The loader casts the first element of each
     * row to String and throws NullPointerException if a key or a value is null. Every row must
     * therefore be a two-element pair with a non-null String key.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance gives the loader
        // the same rows.
        return contents;
    }


    /**
     * Each row is a {key, German text} pair, grouped by kind of screen element. Only the second
     * element is translated, and the keys must match those in the other locale bundles exactly. A
     * duplicate key does not cause an error, because the loader puts rows into a map in order and
     * the later row replaces the earlier one. Texts such as BREAD_EDIT_CUBE contain numbered
     * placeholders like {0}. When a caller formats them with java.text.MessageFormat, argument 0
     * fills {0}. For example, MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION with ("TIME", "SH",
     * "TIMES_DIM") yields Dimension "TIME (Eigentümer:SH, Objekt:TIMES_DIM)".
     */
    static final Object[][] contents = {

        // Message types
        { "MESSAGE_TYPE_CONFIRMATION", "Bestätigung" },
        { "MESSAGE_TYPE_ERROR", "Fehler" },
        { "MESSAGE_TYPE_INFORMATION", "Information" },
        { "MESSAGE_TYPE_WARNING", "Warnung" },
        { "MESSAGE_TYPE_VALIDATION_ERROR", "Validierungsfehler" },
        { "MESSAGE_TYPE_EXCEPTION_ERROR", "Fehler wegen Exception" },
 
        { "TITLE_AGGREGATION", "Oracle Enterprise Manager - Cube-Aggregation" },
        { "TITLE_DIMENSIONS", "Oracle Enterprise Manager - Cube-Dimensionen" },
        { "TITLE_GENERAL", "Oracle Enterprise Manager - Cube Allgemein" },
        { "TITLE_MEASURES", "Oracle Enterprise Manager - Cube-Größen" },
      
        // Tabs
        { "TAB_AGGREGATION", "Aggregation" },
        { "TAB_DIMENSIONS", "Dimensionen" },
        { "TAB_GENERAL", "Allgemein" },
        { "TAB_MEASURES", "Größen" },
      
        { "BREAD_CREATE_CUBE", "Cube erstellen" },
        { "BREAD_EDIT_CUBE", "Cube bearbeiten: {0}" },
      
        { "BUTTON_ADD", "Hinzufügen" },
        { "BUTTON_ADD_AGGREGATION", "Aggregation hinzufügen" },
        { "BUTTON_CANCEL", "Abbrechen" },
        { "BUTTON_DELETE", "Löschen" },
        { "BUTTON_EDIT", "Bearbeiten" },
        { "BUTTON_GO", "Weiter" },
        { "BUTTON_HIDE_ERROR", "Fehler verbergen" },
        { "BUTTON_OK", "OK" },
        { "BUTTON_POPULATE_PROPERTY", "Attribut auffüllen" },
        { "BUTTON_SHOW_ERROR", "Fehler anzeigen" },
        { "BUTTON_SELECT", "Auswählen" },
        { "BUTTON_YES", "Ja" },
        { "BUTTON_NO", "Nein" },
        
        { "SEC_HEADER_ADD_AGGREGATION", "Aggregation hinzufügen" },
        { "SEC_HEADER_ADD_DIMENSION", "Dimension hinzufügen" },
        { "SEC_HEADER_ADD_MEASURE", "Größe hinzufügen" },
        { "SEC_HEADER_DELETE_AGGREGATION", "Aggregation löschen" },
        { "SEC_HEADER_DELETE_DIMENSION", "Dimension löschen" },
        { "SEC_HEADER_DELETE_MEASURE", "Größe löschen" },
        { "SEC_HEADER_EDIT_AGGREGATION", "Aggregation bearbeiten" },
        { "SEC_HEADER_EDIT_DIMENSION", "Dimension bearbeiten" },
        { "SEC_HEADER_EDIT_MEASURE", "Größe bearbeiten" },
        { "SEC_HEADER_FACT_OBJECT", "Faktenobjekt" },
        { "SEC_HEADER_JOIN_MAP", "Join-Ebene und Schlüsselspalten-Zuordnungen" },
        { "SEC_HEADER_NEW_MEASURE", "Neue Größe" },
        { "SEC_HEADER_RESULTS", "Ergebnisse" },
        { "SEC_HEADER_SEARCH", "Suchen" },
        { "SEC_HEADER_SEARCH_SELECT_DIMENSION", "Suchen und Auswählen: Dimensionsobjekt" },
        { "SEC_HEADER_SEARCH_SELECT_DIMENSION_OWNER", "Suchen und Auswählen: Verfügbarer Dimensionseigentümer" },
        { "SEC_HEADER_SEARCH_SELECT_SCHEMA", "Suchen und Auswählen: Schema" },
        { "SEC_HEADER_SEARCH_SELECT_FACT_SCHEMA", "Suchen und Auswählen: Faktenschema" },
        { "SEC_HEADER_SEARCH_SELECT_FACT_TABLE", "Suchen und Auswählen: Faktentabelle" },
        { "SEC_HEADER_STATUS", "Status" },
      
        // Field Labels
        { "LABEL_NAME", "Name" },
        { "LABEL_CUBE_NAME", "Cube-Name" },
        { "LABEL_DISPLAY_NAME", "Anzeigename" },
        { "LABEL_DESCRIPTION", "Beschreibung" },
        { "LABEL_SCHEMA", "Schema" },
        { "LABEL_FACT_SCHEMA", "Faktenschema" },
        { "LABEL_FACT_TABLE", "Faktentabelle" },
        { "LABEL_FACT_TYPE", "Faktentyp" },
        { "LABEL_STATUS", "Status" },
        { "LABEL_INVALID_CAUSE", "Ungültigkeitsursache" },
        { "LABEL_DIMENSION_ALIAS", "Dimensionsalias" },
        { "LABEL_DIMENSION_OWNER", "Dimensionseigentümer" },
        { "LABEL_DIMENSION_SCHEMA", "Schema" },
        { "LABEL_DIMENSION_OBJECT", "Dimensionsobjekt" },
        { "LABEL_CAL_HIERARCHY", "Berechnungshierarchie" },
        { "LABEL_JOIN_LEVEL", "Join-Ebene" },
        { "LABEL_DIMENSION_TABLE", "Dimensionstabelle" },
      
        // Column Headers
        { "COL_HEADER_SELECT", "Auswählen" },
        { "COL_HEADER_STATE", "Status" },
        { "COL_HEADER_ALIAS", "Dimensionsalias" },
        { "COL_HEADER_SCHEMA", "Schema" },
        { "COL_HEADER_DIMENSION", "Dimension" },
        { "COL_HEADER_DIM_OBJECT", "Dimensionsobjekt" },
        { "COL_HEADER_DIM_TABLE", "Dimensionstabelle" },
        { "COL_HEADER_DEPENDS_UPON", "Dimensionsabhängigkeit" },
        { "COL_HEADER_DIMENSION_NAME", "Dimensionsname" },
        { "COL_HEADER_MEASURE_NAME", "Größenname" },
        { "COL_HEADER_DISPLAY_NAME", "Anzeigename" },
        { "COL_HEADER_SOURCE_NAME", "Quellspalte" },
        { "COL_HEADER_DATA_TYPE", "Datentyp" },
        { "COL_HEADER_KEY_COLUMN", "Schlüsselspalte in Dimensionstabelle" },
        { "COL_HEADER_FKEY_COLUMN", "Fremdschlüsselspalte in Faktentabelle" },
        { "COL_HEADER_MAP", "Zuordnen" },
        { "COL_HEADER_ARGUMENT_COLUMN", "Argumentspalte" },
        { "COL_HEADER_OPERATOR", "Operator" },
      
        // Common Information
        { "DATA_VALID", "Gültig" },
        { "DATA_INVALID", "Ungültig" },
        { "DATA_EQUAL", "=" },
        { "DATA_NONE", "Keine" },
      
        // Cube state error messages
        { "CUBE_UNKNOWN_CAUSE", "Unbekannte Ursache" },
        { "CUBE_NO_DIMENSIONS", "Cube hat keine Dimension" },
        { "CUBE_NO_MEASURES", "Cube hat keine Größe" },
        { "CUBE_INVALID_DIMENSION", "Ungültige Dimension" },
        { "CUBE_INVALID_MEASURE_MAPPING", "Größe ist keiner gültigen Spalte zugeordnet" },
        { "CUBE_INVALID_FACT_DIM_MAPPING", "Dimension ist der Faktentabelle nicht mit einem gültigen Fremdschlüssel zugeordnet" },
        { "CUBE_NO_FACT",  "Cube ist keiner Faktentabelle zugeordnet" },
        { "CUBE_INVALID_FACT", "Ungültige Faktentabelle" },

        // Other Information
        { "MSG_CHOOSE_AN_ARGUMENT", "Argument wählen" },
        { "MSG_DELETE_CONFIRMATION_AGGREGATION_BODY", "Durch das Löschen einer Aggregation wird die ausgewählte Aggregation aus diesem Cube entfernt" },
        { "MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION", "Möchten Sie Aggregation \"(Größe:{0}, Dimension:{1})\" wirklich löschen?" },
        { "MSG_DELETE_CONFIRMATION_DIMENSION_BODY", "Durch das Löschen einer Dimenson werden die Dimension und alle zugehörigen Daten mit diesem Cube entfernt." },
        { "MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION", "Möchten Sie Dimension \"{0} (Eigentümer:{1}, Objekt:{2})\" wirklich löschen?" },
        { "MSG_DELETE_CONFIRMATION_MEASURE_BODY", "Durch das Löschen einer Größe werden die Größe und alle zugehörigen Daten mit diesem Cube entfernt." },
        { "MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "Möchten Sie Größe \"{0} (Größenname: {1})\" wirklich löschen?" },
        { "MSG_NO_OBJECT_FOUND", "Kein Objekt gefunden." },
        { "MSG_SELECT_DIMENSION", "Eine Dimension auswählen" },
        { "MSG_SELECT_SOURCE_COLUMN", "Quellspalte auswählen" },
        { "MSG_STATE_EDIT", "Bearbeiten" },
        { "MSG_STATE_NEW", "Neu" },
        { "MSG_TEXT_CONFIRM_TIP", "Dadurch wird die SQL für diesen Vorgang generiert. Die SQL wird erst ausgeführt, wenn Sie auf die Schaltfläche \"Anwenden\" im Cube-Attributblatt klicken." },
        { "MSG_TEXT_SEARCH_ITEM", "Um das Element zu suchen, geben Sie ein Wort in das Textfeld ein und wählen dann die Schaltfläche \"Weiter\". Um eine Liste aller Elemente anzuzeigen, löschen Sie den Inhalt des Suchenfeldes und klicken dann auf die Schaltfläche \"Weiter\"."},
        { "MSG_TEXT_SEARCH_DIMENSION", "Nach Dimension suchen" },
        { "MSG_TEXT_SEARCH_SCHEMA", "Nach Schema suchen" },
        { "MSG_TEXT_SEARCH_FACT_SCHEMA", "Nach Faktenschema suchen" },
        { "MSG_TEXT_SEARCH_FACT_TABLE", "Nach Faktentabelle suchen" },
        { "MSG_TEXT_SEARCH_DIMENSION_OBJECT", "Nach Dimensionsobjekt suchen" },
        { "MSG_TEXT_SEARCH_DIMENSION_OWNER", "Nach verfügbarem Dimensionseigentümer suchen" },
        { "MSG_TEXT_SUCCESSFUL_SQL", "PL/SQL-Prozedur erfolgreich abgeschlossen." },

        // Error Messages
        { "ERROR_MSG_CORRECT_ERROR", "Korrigieren Sie den folgenden Fehler:" },
        { "ERROR_MSG_CAUGHT_EXCEPTION", "Exception abgefangen:" },
        { "ERROR_MSG_DUPLICATED_CUBE_NAME", "Doppelter Cube-Name mit demselben Schema." },
        { "ERROR_MSG_EXISTS_DIMENSION", "Ein Dimensions-Alias mit dem angegebenen Namen und dem Dimensionseigentümer ist schon vorhanden."},
        { "ERROR_MSG_EXISTS_MEASURE", "Eine Größe mit dem angegebenen Namen ist schon vorhanden."},
        { "ERROR_MSG_INVALID_CUBE_SCHEMA", "Ungültiger Eintrag. Ein gültiger Schemaname muss angegeben werden."},
        { "ERROR_MSG_INVALID_DIMENSION", "Ungültiger Eintrag, ein gültiger Dimensionsobjektname muss angegeben werden."},
        { "ERROR_MSG_INVALID_DIMENSION_OWNER", "Ungültiger Eintrag, ein gültiger Dimensionseigentümer muss angegeben werden."},
        { "ERROR_MSG_INVALID_FACT_SCHEMA", "Ungültiger Eintrag, ein gültiger Faktenschemaname muss angegeben werden."},
        { "ERROR_MSG_INVALID_FACT_TABLE", "Ungültiger Eintrag, ein gültiger Faktentabellenname muss angegeben werden."},
        { "ERROR_MSG_INVALID_SELECTION_CHOICE", "Ungültige Auswahl, Sie müssen eine gültige Auswahl treffen."},
        { "ERROR_MSG_INVALID_SELECTION", "Sie haben eine ungültige Auswahl weitergeleitet. Überprüfen Sie die Auswahl mit dieser neuen Standardattributeinstellung."},
        { "ERROR_MSG_NO_DIMENSION_BEAN", "Dimensionsobjekt konnte nicht initialisiert werden."},
        { "ERROR_MSG_NO_GENERAL_BEAN", "Allgemeines Objekt konnte nicht initialisiert werden."},
        { "ERROR_MSG_NO_MEASURE_BEAN", "Größen-Objekt konnte nicht initialisiert werden."},
        { "ERROR_MSG_SELECT_SOURCE_COLUMN", "Ein Quellspaltenname muss ausgewählt werden."},
        { "ERROR_MSG_SPECIFIED_CUBE_NAME", "Ein Cube-Name muss angegeben werden."},
        { "ERROR_MSG_SPECIFIED_CUBE_SCHEMA", "Ein gültiger Schemaname muss angegeben werden."},
        { "ERROR_MSG_SPECIFIED_DIM_ALIAS", "Ein Dimensionsalias muss angegeben werden."},
        { "ERROR_MSG_SPECIFIED_DIM_OBJECT", "Ein gültiges Dimensionsobjekt muss angegeben werden."},
        { "ERROR_MSG_SPECIFIED_DIM_OWNER", "Ein gültiger Dimensionseigentümer muss angegeben werden."},
        { "ERROR_MSG_SPECIFIED_FACT_SCHEMA", "Ein gültiger Faktenschemaname muss angegeben werden."},
        { "ERROR_MSG_SPECIFIED_FACT_TABLE", "Ein gültiger Faktentabellenname muss angegeben werden."},
        { "ERROR_MSG_SPECIFIED_MEASURE_NAME", "Ein Größenname muss angegeben werden."},
        { "ERROR_MSG_SQL_CUBE_NO_DIMENSION", "Für diesen Cube ist keine Dimension angegeben. Ein Cube muss mindestens eine Dimension aufweisen, damit er gültig ist." },
        { "ERROR_MSG_SQL_CUBE_NO_MEASURE", "Für diesen Cube ist keine Größe definiert. Ein Cube muss mindestens eine Größe aufweisen, damit er gültig ist." },
        { "ERROR_MSG_SQL_ERROR", "SQL-Fehler" }
    };
}
