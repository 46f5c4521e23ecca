/*
 * Provides the Italian table for the DBVerifyMsg family. ResourceBundle.getBundle selects it for
 * an Italian-language locale when no more specific class matches. It indexes its rows by the
 * shared DBVerifyMsgID constants, so a lookup such as getString(DBVerifyMsgID.ERR_NOFILE) returns
 * Italian text here. Any key missing from this table is answered by the parent bundle.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, so English rows arrive only through the parent chain, not
 * by inheritance.
 */
public class DBVerifyMsg_it extends ListResourceBundle
{
  /**
   * Called once by ListResourceBundle to build its key map. A null key or value in any row fails
   * that load with NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy.
    return contents;
  }

  static final Object[][] contents =
  {
    {DBVerifyMsgID.ERR_NOREPCON, "L'argomento di connessione al repository non \u00e8 impostato."},
    {DBVerifyMsgID.ERR_NOTARGET, "Gli argomenti del nome o del tipo dell'oggetto non sono impostati."},
    {DBVerifyMsgID.ERR_NOCREDENTIALS, "L'argomento delle credenziali non \u00e8 impostato."},
    {DBVerifyMsgID.ERR_NOFILE, "L'argomento del nome del file non \u00e8 impostato."},
    {DBVerifyMsgID.ERR_NODIR, "L'argomento del nome della directory non \u00e8 impostato."},
    {DBVerifyMsgID.ERR_NOURL, "Impossibile recuperare l'URL dal repository. Controllare il nome dell'oggetto specificato e il relativo tipo di oggetto. Altre cause possibili: l'EMD remoto non punta al Web server o le informazioni sull'oggetto remoto non sono state caricate."},
    {DBVerifyMsgID.ERR_NOCLIENT, "Impossibile creare un client EMD remoto."},
    {DBVerifyMsgID.ERR_NO_DBNAME, "Propriet\u00e0 nome del database non impostata."},
    {DBVerifyMsgID.ERR_NO_OH, "Propriet\u00e0 Oracle home non impostata."},
    {DBVerifyMsgID.ERR_NO_LOCALSID, "Propriet\u00e0 SID locale non impostata."},
    {DBVerifyMsgID.ERR_REMOTEOPS, "Operazione remota non riuscita. Cause possibili: esecuzione di script Perl remoto non riuscita."},
    {DBVerifyMsgID.ERR_COMMEXCEPTION, "Un'operazione remota ha restituito un'eccezione. Cause possibili: EMD remoto non accessibile."},
    {DBVerifyMsgID.ERR_EXTERNAL, "Errore generato da un processo esterno."},
    {DBVerifyMsgID.ERR_NON_EXTERNAL, "Errore generato da un processo non esterno."},
    {DBVerifyMsgID.ERR_NOSETUID, "Il processo del comando non era setuid a root."},
    {DBVerifyMsgID.ERR_NOSUCHUSER, "L'utente specificato non esiste su questo sistema."},
    {DBVerifyMsgID.ERR_BADPASSWORD, "Verificare che nome utente e password siano corretti."},
    {DBVerifyMsgID.ERR_FAILEDRUN, "Sono stati specificati un nome utente e una password validi per l'host ma il processo di login non \u00e8 riuscito per un motivo sconosciuto."},
    {DBVerifyMsgID.ERR_FAILEDFORK, "Processi disponibili non sufficienti per eseguire il comando sull'host remoto."},
    {DBVerifyMsgID.ERR_FAILEDEXEC, "Processi disponibili non sufficienti per eseguire il comando sull'host remoto."},
    {DBVerifyMsgID.ERR_INTERRUPTED, "Un problema, dovuto probabilmente all'intervento di un utente, ha interrotto il comando remoto prima del completamento sul sistema remoto."},
    {DBVerifyMsgID.ERR_CONNUNKNOWN, "Operazione remota non riuscita per un motivo sconosciuto."},
    {DBVerifyMsgID.ERR_ARCHIVE_DIR_ACCESS,  "Per duplicare un database RAC, tutti i thread devono condividere un'unica destinazione del log archiviato localmente o, in alternativa, le destinazioni del log archiviato localmente per ogni thread devono essere accessibili da ogni istanza.\n\nChiudere la procedura guidata, riconfigurare il database in modo che rispetti questi requisiti e tentare di nuovo l'operazione di duplicazione."}
  };
}
