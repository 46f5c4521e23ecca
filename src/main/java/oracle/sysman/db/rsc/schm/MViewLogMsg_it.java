/*
 * Italian strings for the materialized view log pages. ResourceBundle.getBundle picks them for an
 * Italian locale through the _it suffix and reads them via getContents. Lookups use only the key
 * column, and the same 28 keys appear in the same order in the Spanish, French, Japanese and
 * Korean bundles beside this one.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class MViewLogMsg_it extends ListResourceBundle
{

    /**
     * Empty public no-argument constructor, which getBundle needs because it creates the class
     * reflectively.
     */
    public MViewLogMsg_it()
    {
    }

    /**
     * ListResourceBundle calls this once and builds its lookup map from the rows. A row whose key
     * or value is null makes that load throw NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * VIEW_MVLOG_HEADER, given HR and EMPLOYEES through MessageFormat, reads 'Visualizza log delle
     * viste materializzate: HR.EMPLOYEES', with {0} taking the first argument and {1} the second.
     * Other values contain apostrophes, as in 'l'icona'. These matter only if such a value is also
     * formatted by MessageFormat.
     */
    static final Object contents[][] = {
        {
            "SCHEMA_TABLE_LABEL", "Schema.Tabella"
        }, {
            "LOG_TABLE", "Tabella di log"
        }, {
            "MASTER_TABLE", "Tabella principale"
        }, {
            "REFRESH_TYPES", "Tipi di aggiornamento"
        }, {
            "VALUE_OPTIONS", "Opzioni valore"
        }, {
            "SELECT_COLUMN_INST", "Selezionare le colonne da filtrare nella lista di colonne della tabella di origine"
        }, {
            "SELECT_TABLE_INST", "Utilizzare l'icona a forma di torcia elettrica per selezionare la tabella principale, quindi fare clic sul pulsante Vai per impostare lo stato corretto"
        }, {
            "ROW_ID", "RowID"
        }, {
            "PRIMARY_KEY", "Chiave primaria"
        }, {
            "INCLUDE_NEW_VALUES", "Includi nuovi valori"
        }, {
            "WITH_SEQUENCE_VALUES", "Con valori della sequenza"
        }, {
            "FILTER_COLUMNS", "Filtra colonne"
        }, {
            "DEFAULT", "predefinito"
        }, {
            "CREATE_HEADER", "Crea log delle viste materializzate"
        }, {
            "EDIT_HEADER", "Modifica log delle viste materializzate:"
        }, {
            "VIEW_HEADER", "Visualizza log delle viste materializzate:"
        }, {
            "PARALLEL_OPTION", "Parallelo: consente di creare un log delle viste materializzate e di caricarlo in parallelo."
        }, {
            "LOGGING_OPTION", "Log: vengono generati redo log. Gli aggiornamenti sono pi\u00F9 lenti ma reversibili."
        }, {
            "CACHE_OPTION", "Cache: dispone i dati ad accesso pi\u00F9 frequente nella parte superiore della buffer cache."
        }, {
            "MVLOG_NEW_VALUE_OPT", "Impossibile modificare l'opzione di utilizzo di nuovi valori finch\u00E9 non si aggiungono nuove colonne di filtro."
        }, {
            "MVLOG_NEED_MTABLE_NAME", "Specificare il nome della tabella principale."
        }, {
            "MVLOG_NEED_SCHEMA_NAME", "Specificare il nome dello schema."
        }, {
            "MVLOG_NEED_TBSP_NAME", "Specificare il nome della tablespace."
        }, {
            "MVLOG_NEED_REFRESH_TYPE", "Selezionare almeno un tipo di aggiornamento."
        }, {
            "MVLOG_NEED_FILTER_COLUMNS", "Specificare prima alcune colonne di filtro."
        }, {
            "MVLOG_POPULATE_COLUMNS", "Inserisci dati nelle colonne"
        }, {
            "EDIT_MVLOG_HEADER", "Modifica log delle viste materializzate: {0}.{1}"
        }, {
            "VIEW_MVLOG_HEADER", "Visualizza log delle viste materializzate: {0}.{1}"
        }
    };
}
