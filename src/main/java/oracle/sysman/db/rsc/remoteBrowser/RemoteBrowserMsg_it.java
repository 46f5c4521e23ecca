/*
 * Supplies Italian display text for the remote file and directory browser as a ListResourceBundle,
 * mapping fixed string keys to labels, tips and error messages. ResourceBundle lookup calls
 * getContents to obtain the key/value pairs, so the bundle holds no other state. Keys must match
 * those the browser code asks for, and any key absent here is resolved through the parent bundle
 * chain.
 */
package oracle.sysman.db.rsc.remoteBrowser;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class through the _it suffix on the base name, so the class name must
 * keep that locale suffix for Italian locales to select it.
 */
public class RemoteBrowserMsg_it extends ListResourceBundle
{
  /**
   * Returns the shared static table rather than a new one; ListResourceBundle reads it to build
   * its lookup map, where each row is a key followed by its text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * When a value holding {0} is formatted with java.text.MessageFormat, the first argument goes in
   * that place, and a doubled apostrophe as in l''utente prints as one apostrophe.
   */
  static final Object[][] contents = 
   {
   {"SELECT_FILE", "Cerca e seleziona: file"},
   {"SELECT_DIR", "Cerca e seleziona: directory"},
   {"SELECT_FILE_OR_DIR", "Cerca e seleziona: file o directory"},
   {"CANCEL", "Annulla"},
   {"SELECT", "Seleziona"},
   {"CONTINUE", "Continua"},
   {"ERROR", "Errore"},
   {"INFO", "Informazioni"},
   
   {"SEARCH", "Nome file o directory"},
   {"GO", "Vai"},   
   {"SEARCH_TIP", "Questa ricerca distingue tra maiuscole e minuscole. Utilizzare * o % come carattere jolly."},
   {"DIRECTORY_TIP", "Solo percorso directory, senza caratteri jolly."},
   
   {"HOST_TITLE", "Credenziali host"},
   {"HOST_INFO", "Immettere le credenziali host per sfogliare il file system host."},
   {"HOST", "Host"},
   {"HOST_USER", "Nome utente host"},
   {"HOST_USER_PASS", "Nome utente e password host"},
   {"CHANGE", "Modifica"},
   {"ERR_BAD_CREDS", "Il nome utente e la password forniti non sono validi. Immettere credenziali host valide e fare clic sul pulsante Continua."},
   
    {"CURRENT_DIRECTORY", "Directory corrente"},
    {"SET_DIRECTORY", "Cerca nella directory"},
    {"DIRECTORY_CONTENTS", "Contenuto della directory."},   
    {"FILE", "File"},
    {"TYPE_FILE", "File: {0}"},
    {"DIRECTORY", "Directory"},
    {"NO_ITEMS", "Nessun elemento trovato."},
    {"NO_LS_DONE", "Nessuna ricerca eseguita."},
    {"NAME", "Nome"},
    {"TYPE", "Tipo"},
    {"OWNER", "Proprietario"},
    {"GROUP", "Gruppo"},
    {"SIZE", "Dimensione (KB)"},
    {"LAST_MODIFIED", "Ultima modifica"},
    {"ERR_DIRECTORY", "Errore durante il tentativo di accedere alla directory specificata."},
    {"ERR_INVALID_DIRECTORY", "Impossibile accedere alla directory {0}. Controllare il nome della directory per verificare di aver immesso una directory valida."},
    {"ERR_NO_READ_DIRECTORY", "Impossibile leggere la directory {0}. È possibile che l''utente non disponga delle autorizzazioni di lettura su questa directory."},
    {"INFO_NO_ITEMS_MATCHING_SEARCH", "Nessun nome elemento trovato corrispondente ai criteri della ricerca {0}. Questa è una ricerca con corrispondenza esatta e distinzione tra maiuscole e minuscole. Utilizzare il carattere jolly (*) se non si desidera ottenere una corrispondenza esatta, vale a dire che *.txt restituirà tutti gli elementi che terminano con .txt."},
    {"INFO_MORE_THAN_2000_ITEMS", "Vengono recuperate solo le prime 2000 righe. Utilizzare \"Cerca\" per definire meglio la lista."},
    {"INFO_SEARCH_CRITERIA", "Immettere i nuovi criteri di ricerca."},
    {"REP_CONNECTION", "Connessione al repository"},
    {"ERR_NO_REPOSITORY_CONNECTION", "Il repository è stato interrotto."},
    {"ERR_SQL_EXECUTION", "Si è verificato un errore durante il tentativo di eseguire un'istruzione SQL."},
    {"ERR_AGENT_KEY", "Agente"},
    {"ERR_WRONG_AGENT_VERSION", "L''agente 10.2 è necessario per sfogliare i file system remoti. Questa funzionalità non è disponibile per la versione {0} dell''agente."}
  };
  
}
