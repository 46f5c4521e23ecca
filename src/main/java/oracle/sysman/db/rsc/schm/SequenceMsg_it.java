/*
 * Provides the Italian (it) strings for the sequence create, view and edit forms and their
 * validation errors, as a ListResourceBundle whose single table is exposed through getContents.
 * ResourceBundle.getBundle chooses this class for Italian locales by its _it suffix. The base
 * class caches the table as a map the first time any key is requested, so getContents is not
 * called again for that bundle instance.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class extends ListResourceBundle.
 *  This class contains translateable string of sequence with Italian properties.
 *
 */

public class SequenceMsg_it extends ListResourceBundle
{
  static final Object[][] contents =
  {
    {"SEQUENCE", "Sequenza"}, 
    {"GENERAL", "Generale"},
    {"CREATE_SEQUENCE", "Crea sequenza"},
    {"VIEW_SEQUENCE", "Visualizza sequenza"},
    {"EDIT_SEQUENCE", "Modifica sequenza"},
    {"EDIT_SEQ_HEADER", "Modifica sequenza: {0}.{1}"},
    {"VIEW_SEQ_HEADER", "Visualizza sequenza: {0}.{1}"},
    {"TYPE", "Tipo"},
    {"ASCENDING", "Crescente"},
    {"DESCENDING", "Decrescente"},
    {"MINIMUM", "Valore minimo"},
    {"MAXIMUM", "Valore massimo"},
    {"VALUE", "Valore"},
    {"UNLIMITED", "Illimitato"},
    {"INITIAL", "Iniziale"},
    {"INTERVAL", "Intervallo"},
    {"LAST_NUMBER", "Ultimo numero"},
    {"CYCLE_VALUES_CHECKBOX", "Valori del ciclo: la sequenza ritorner\u00E0 a capo automaticamente una volta raggiunto il limite "},
    {"ORDER_VALUES_CHECKBOX", "Valori di ordinamento: i numeri della sequenza verranno generati in ordine"},
    {"CACHE_OPTIONS", "Opzioni della cache"},
    {"USE_CACHE","Utilizza cache"},
    {"NO_CACHE", "Nessuna cache"},
    {"CACHE_SIZE", "Dimensione cache"},
    {"CACHE_DEFAULT_OPTION", "Utilizza dimensioni predefinite della cache"},
    {"CACHE_SPECIFIC_OPTION", "Utilizza una dimensione specifica della cache"},
    {"CACHE_NONE_OPTION", "Non utilizzare la cache"},
    {"NO_NAME_ERROR", " Specificare il nome"},
    {"NO_SCHEMA_ERROR", " Specificare lo schema"},
    {"MAXVAL_NOT_INT_ERROR", " Il valore massimo deve essere un numero intero"},
    {"MINVAL_NOT_INT_ERROR", " Il valore minimo deve essere un numero intero"},
    {"INITIAL_NOT_INT_ERROR", " Il valore iniziale deve essere un numero intero"},
    {"INTERVAL_NOT_INT_ERROR", " L'intervallo deve essere un numero intero"},
    {"INTERVAL_ZERO_ERROR", " L'intervallo non pu\u00F2 essere uguale a zero"},
    {"CACHE_NEG_ERROR", " La dimensione della cache non deve essere negativa"},
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
