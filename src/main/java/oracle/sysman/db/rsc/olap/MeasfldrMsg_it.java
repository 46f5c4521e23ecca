/*
 * Supplies the Italian text for the measure-folder screens as key/value pairs, which
 * java.util.ResourceBundle returns when the MeasfldrMsg bundle is requested for an Italian locale.
 * Callers look up a key such as BUTTON_OK and get the string back. Entries that hold {0}-style
 * markers are MessageFormat patterns, and their arguments are filled in after the lookup.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the _it suffix on the base name. A key missing here
 * is looked up in the parent bundle, so leaving out an entry falls back to the parent's value
 * instead of failing.
 */
public class MeasfldrMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its lookup map the first time a key is asked for. It
   * gets the shared static array itself, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"CREATE_MEASFLDR", "Crea cartella delle misure"},
    {"EDIT_MEASFLDR", "Modifica cartella delle misure: {0}"},
    {"VIEW_MEASFLDR", "Visualizza cartella delle misure: {0}"},
    {"TITLE_GENERAL", "Oracle Enterprise Manager - Cartella delle misure: Generale"},
    {"TITLE_MODIFY_MEASURES", "Oracle Enterprise Manager - Modifica misure"},
    {"TITLE_VIEW", "Oracle Enterprise Manager - Cartella delle misure"},
    {"MODIFY_MEASURES", "Modifica misure"},
    {"SELECTED_MEASURES", "Misure selezionate"},
    {"AVAILABLE_MEASURES", "Misure disponibili"},
    {"ROOT", "<radice>"},
    {"ADD_MEASURES", "Aggiungi misure"},
    {"DELETE_MEASURE", "Elimina misura"},
    {"HEADER_SQL", "SQL"},
    {"MESSAGE_TYPE_CONFIRMATION", "Conferma"},
    {"MESSAGE_TYPE_ERROR", "Errore"},
    {"MESSAGE_TYPE_INFORMATION", "Informazioni"},
    {"MESSAGE_TYPE_WARNING", "Avvertenza"},
    {"MESSAGE_TYPE_VALIDATION_ERROR", "Errore di convalida"},
    {"MESSAGE_TYPE_EXCEPTION_ERROR", "Errore di eccezione"},
    {"BUTTON_ADD", "Aggiungi"},
    {"BUTTON_CANCEL", "Annulla"},
    {"BUTTON_DELETE", "Elimina"},
    {"BUTTON_GO", "Vai"},
    {"BUTTON_NO", "No"},
    {"BUTTON_OK", "OK"},
    {"BUTTON_SELECT", "Seleziona"},
    {"BUTTON_YES", "S\u00ec"},
    {"COL_HEADER_CUBE_NAME", "Nome cubo"},
    {"COL_HEADER_MEASURE_NAME", "Nome misura"},
    {"COL_HEADER_SCHEMA", "Schema"},
    {"COL_HEADER_STATE", "Stato"},
    {"LABEL_DESCRIPTION", "Descrizione"},
    {"LABEL_DESCRIPTION_LONG", "Descrizione estesa"},
    {"LABEL_DESCRIPTION_SHORT", "Descrizione breve"},
    {"LABEL_MEASURE", "Misura"},
    {"LABEL_NAME", "Nome"},
    {"LABEL_PARENT_FOLDER", "Cartella padre"},
    {"LABEL_SEARCH", "Cerca"},
    {"ERROR_MSG_CORRECT_ERROR", "Correggere il seguente errore:"},
    {"ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME", "Specificare il nome di una cartella delle misure."},
    {"ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME", "Il nome della cartella delle misure esiste gi\u00e0 nella stessa cartella padre."},
    {"MSG_DELETE_CONFIRMATION_MEASURE_BODY", "Se si elimina una misura, verr\u00e0 rimossa da questa cartella."},
    {"MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "Si \u00e8 certi di voler eliminare la misura (schema: {0}, cubo: {1}, misura: {2})?"},
    {"MSG_NO_OBJECT_FOUND", "Nessun oggetto trovato."},
    {"MSG_STATE_NEW", "Nuova"},
    {"MSG_TEXT_CONFIRM_TIP", "Ci\u00f2 generer\u00e0 l'istruzione SQL per questa operazione. L'istruzione SQL verr\u00e0 eseguita solo dopo aver fatto clic sul pulsante \"Applica\" nella pagina delle propriet\u00e0."},
    {"MSG_TEXT_SEARCH_ITEM", "Per trovare l'elemento, immettere una parola nel campo di testo, selezionare quindi il pulsante \"Vai\". Per visualizzare una lista di tutti gli elementi, deselezionare tutte le caselle di ricerca e fare clic sul pulsante \"Vai\"."},
    {"MSG_TEXT_SUCCESSFUL_MODIFIED", "Modifica della cartella delle misure {0} completata."},
    {"MSG_TEXT_SUCCESSFUL_SQL", "Procedura PL/SQL completata."},
    {"ERR_MEASFLDR_INIT", "Inizializzazione dell''oggetto cartella delle misure non riuscita: {0}."},
    {"ERR_CLIENT_LOCALE", "Errore: valore nullo restituito per NLSUtil.getClientLocale()"},
    {"ERR_GENERAL", "Errore durante l'elaborazione dell'oggetto cartella delle misure."},
  };
}
