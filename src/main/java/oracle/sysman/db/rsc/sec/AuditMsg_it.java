/*
 * Supplies the Italian text for the database auditing screens as a java.util.ListResourceBundle:
 * headers, tips, confirmation prompts, validation errors, audit trail column labels and report
 * instructions. Java's ResourceBundle.getBundle picks this class by its "_it" name suffix when the
 * base name oracle.sysman.db.rsc.sec.AuditMsg is requested for an Italian locale. The inherited
 * getObject and getString methods call getContents once to build a key-to-value map, then answer
 * every lookup from that map. A key missing here is looked up in the parent bundle for the same
 * base name, so this table can hold a subset of the keys. Values that contain {0}-style slots are
 * java.text.MessageFormat patterns, which the caller fills with arguments.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Inherits all lookup behaviour from ListResourceBundle and adds only the data table. Keys are
 * case-sensitive strings that callers pass to getString. Renaming a key here without renaming it
 * in the base bundle and in the calling code makes a lookup fall back to the parent bundle. If the
 * parent bundle lacks the key too, the lookup throws MissingResourceException.
 */
public class AuditMsg_it extends ListResourceBundle
{

    /**
     * Returns the static table as it stands, with no copy, so every call hands back the same
     * array. ListResourceBundle calls this method when it first builds its lookup map, and later
     * lookups do not read the array again.
     */
    public Object[][] getContents()
    {
        // Each element of the table must be a two-element row of non-null key and value. When
        // ListResourceBundle builds its map from the table, a null key or null value throws
        // NullPointerException. If a key appears twice, the later row replaces the earlier one.
        // The order of rows does not affect lookups.
        return contents;
    }

    static final Object contents[][] = {
        {
            "CREATE_PRIV_AUDIT_HDR", "Aggiungi privilegio sottoposto ad audit"
        }, {
            "CREATE_STMT_AUDIT_HDR", "Aggiungi istruzione sottoposta ad audit"
        }, {
            "CREATE_OBJ_AUDIT_HDR", "Aggiungi oggetto sottoposto ad audit"
        }, {
            "CREATE_OBJ_AUDIT_HDR_WITH_ARGS", "Audit su {0}"
        }, {
            "AUDITING_CONFIG_HDR", "Configurazione"
        }, {
            "AUDITING_SUMMARY_HDR", "Riepilogo"
        }, {
            "AUDIT_TRAIL_HDR", "Audit trail"
        }, {
            "AUDIT_TRAILS_HDR", "Audit trail"
        }, {
            "OS_AUDIT_TRAIL_HDR", "Audit trail sistema operativo"
        }, {
            "DB_AUDIT_TRAIL_TXT", "Audit trail database"
        }, {
            "CURRENT_AUDIT_SETTING", "Impostazione audit trail database corrente"
        }, {
            "OS_AUDIT_TRAIL_TXT", "Audit trail sistema operativo"
        }, {
            "AUDIT_SYS_USER_OP_HDR", "Audit per operazioni utente SYS"
        }, {
            "AUDIT_FILE_DIR_HDR", "Directory file di audit"
        }, {
            "OBJECT_AUDIT_SETTING_HDR", "Opzioni predefinite per oggetti sottoposti ad audit in futuro"
        }, {
            "AUDIT_ATTR_HDR", "Attributi per {0}: {1}"
        }, {
            "CREATE_AUDIT_OBJ_TIP", "Selezionare l\'object type da sottoporre ad audit, quindi specificare gli attributi di audit per l\'object type."
        }, {
            "CREATE_AUDIT_PRIV_PRIVS_TIP", "\u00C8 possibile specificare un privilegio di sistema per sottoporre ad audit le istruzioni SQL autorizzate dal privilegio di sistema specificato."
        }, {
            "CREATE_AUDIT_PRIV_ROLE_TIP", "\u00C8 possibile anche specificare i ruoli da sottoporre ad audit, sebbene la Oracle consiglia di sottoporre ad audit privilegi individuali poich\u00E9 i privilegi per un ruolo possono cambiare tra una release di database e l\'altra."
        }, {
            "AUDIT_STMT_TIP", "Specificare la granularit\u00E0 da utilizzare per eseguire l\'audit delle istruzioni DML. Le istruzioni DDL vengono sempre sottoposte ad audit per accesso."
        }, {
            "AUDIT_BY_SESS_TIP", "Crea un riepilogo scrivendo un singolo record per sessione per lo stesso tipo di istruzione sul medesimo oggetto."
        }, {
            "AUDIT_BY_ACCESS_TIP", "Scrive un record ogni volta che viene eseguito il tipo di istruzione sottoposta ad audit."
        }, {
            "DEFAULT_AUDIT_OPTIONS_TIP", "Di seguito si riportano le opzioni di audit predefinite per tutti gli object type che possono essere sottoposti ad audit. Tutti gli oggetti creati successivamente vengono automaticamente sottoposti ad audit con le opzioni applicabili all\'object type. I record di audit verranno scritti se l\'istruzione viene eseguita correttamente. Sessione indica che viene scritto un unico record per tutte le istruzioni SQL od operazioni dello stesso tipo sui medesimi oggetti nella stessa sessione. Accesso indica che viene scritto un record per ogni istruzione di audit."
        }, {
            "ON_SYNONYM_TIP", "Sinonimo per tabella, vista, sequenza, procedura, stored function, package, vista materializzata o tipo definito dall\'utente."
        }, {
            "PROXY_INPUT_HINT", "Proxy(Client), ..."
        }, {
            "ANY_USER_PROXY", "Qualsiasi utente o proxy"
        }, {
            "SUCC_OR_FAIL", "Operazione completata o non riuscita"
        }, {
            "SESSION", "Sessione"
        }, {
            "ACCESS", "Accesso"
        }, {
            "NOT_AUDITED", "NOT AUDITED"
        }, {
            "SUCCESS", "Operazione completata"
        }, {
            "FAILURE", "Operazione non riuscita"
        }, {
            "AUDIT_TRAIL", "audit_trail"
        }, {
            "AUDIT_FILE_DEST", "audit_file_dest"
        }, {
            "AUDIT_SYS_OP", "audit_sys_operations"
        }, {
            "CURRENT_STAT", "Stato corrente"
        }, {
            "NUM_AUDITED_OBJS", "Oggetti sottoposti ad audit ({0})"
        }, {
            "NUM_AUDITED_PRIVS", "Privilegi sottoposti ad audit ({0})"
        }, {
            "NUM_AUDITED_STMTS", "Istruzioni sottoposte ad audit ({0})"
        }, {
            "AUDIT_BY_HDR", "Esegui audit in base a"
        }, {
            "AUDIT_STMT_EXEC_COND_HDR", "Condizione di esecuzione dell\'istruzione"
        }, {
            "AUDIT_DML_STMT_BY_HDR", "Granularit\u00E0 di audit DML"
        }, {
            "AUDITING_DETAIL_HDR", "Dettagli audit"
        }, {
            "DELETE_STMT_AUDIT_OPTION_HDR", "Elimina opzione di audit dell\'istruzione"
        }, {
            "DELETE_OBJ_AUDIT_OPTION_HDR", "Elimina opzione di audit dell\'\'oggetto su {0}.{1}"
        }, {
            "MODIFY_AUDIT_OBJ_HDR", "Modifica opzioni di audit su {0}.{1}"
        }, {
            "DEFAULT_AUDIT_OPTIONS_HDR", "Opzioni predefinite per oggetti sottoposti ad audit in futuro"
        }, {
            "DEFAULT_AUDIT_OPTIONS_TXT", "Opzioni di audit predefinite"
        }, {
            "SQL_STMT_OP_HDR", "Opzione istruzione SQL"
        }, {
            "AUDITED_ROLES_HDR", "Ruoli sottoposti ad audit"
        }, {
            "AVAILABLE_STMTS_HDR", "Istruzioni disponibili"
        }, {
            "SELECTED_STMTS_HDR", "Istruzioni selezionate"
        }, {
            "AVAILABLE_PRIVS_HDR", "Privilegi disponibili"
        }, {
            "SELECTED_PRIVS_HDR", "Privilegi selezionati"
        }, {
            "AUDIT_BY_TXT", "Per"
        }, {
            "AUDIT_WHENEVER_TXT", "Quando"
        }, {
            "AUDIT_SESSION_OPT", "sessione"
        }, {
            "AUDIT_ACCESS_OPT", "accesso"
        }, {
            "AUDIT_SUCCESSFUL_OPT", "operazione completata"
        }, {
            "AUDIT_NOT_SUCCESSFUL_OPT", "operazione non riuscita"
        }, {
            "REF_OTYPE_TXT", "Object type di riferimento"
        }, {
            "STATEMENT_TXT", "Istruzione"
        }, {
            "AUDIT_ITEMS", "elementi sottoposti ad audit"
        }, {
            "OPTION_BY_USER", "{0} per {1}"
        }, {
            "AUDIT_SCHEMA_HDR", "Schema"
        }, {
            "AUDIT_USER_HDR", "Utente"
        }, {
            "AUDIT_ONAME_HDR", "Nome oggetto"
        }, {
            "AUDIT_OPT_HDR", "Opzioni di audit"
        }, {
            "AUDIT_OTYPE_HDR", "Object type"
        }, {
            "AUDIT_PROXY_HDR", "Proxy"
        }, {
            "AUDIT_PRIVILEGE_HDR", "Privilegio"
        }, {
            "AUDIT_STATEMENT_HDR", "Istruzione"
        }, {
            "AUDIT_SUCCESS_HDR", "Operazione completata"
        }, {
            "AUDIT_FAILURE_HDR", "Operazione non riuscita"
        }, {
            "AUDIT_APPLICABLE_OBJECTS_HDR", "Object type applicabili"
        }, {
            "SUCCESS_CREATE_AUDITED_OBJS", "Aggiunta degli oggetti sottoposti ad audit completata."
        }, {
            "SUCCESS_REMOVE_AUDITED_OBJS", "Rimozione degli oggetti sottoposti ad audit completata."
        }, {
            "SUCCESS_CREATE_AUDITED_STMTS", "Aggiunta delle istruzioni sottoposte ad audit completata."
        }, {
            "SUCCESS_REMOVE_AUDITED_STMTS", "Rimozione delle istruzioni sottoposte ad audit completata."
        }, {
            "SUCCESS_CREATE_AUDITED_PRIVS", "Aggiunta dei privilegi sottoposti ad audit completata."
        }, {
            "SUCCESS_REMOVE_AUDITED_PRIVS", "Rimozione dei privilegi sottoposti ad audit completata."
        }, {
            "SUCCESS_MODIFY_DEF_AUDIT_OPTIONS", "Modifica delle opzioni audit predefinite completata."
        }, {
            "OBJECT_AUDITED_SUCCESS", "Esecuzione dell\'\'audit di {0} {1} completata."
        }, {
            "SURE_NO_AUDIT_OBJECTS", "Si \u00E8 certi di voler rimuovere i {0} oggetti sottoposti ad audit selezionati?"
        }, {
            "NO_LONGER_AUDIT_OBJS_TXT", "Le istruzioni sottoposte ad audit che si rimuovono non verranno pi\u00F9 sottoposte ad audit sugli oggetti."
        }, {
            "SURE_NO_AUDIT_STATEMENTS", "Si \u00E8 certi di voler rimuovere le {0} istruzioni sottoposte ad audit selezionate?"
        }, {
            "NO_LONGER_AUDIT_STMTS_TXT", "Le istruzioni che si rimuovono non verranno pi\u00F9 sottoposte ad audit."
        }, {
            "SURE_NO_AUDIT_PRIVILEGES", "Si \u00E8 certi di voler rimuovere i {0} privilegi sottoposti ad audit selezionati?"
        }, {
            "NO_LONGER_AUDIT_PRIVS_TXT", "I privilegi che si rimuovono non verranno pi\u00F9 sottoposti ad audit."
        }, {
            "AUDITED_FAILED_LOGINS", "Login non riusciti sottoposti ad audit"
        }, {
            "AUDITED_STMT", "Istruzione sottoposta ad audit"
        }, {
            "AUDITED_STMTS", "Istruzioni sottoposte ad audit"
        }, {
            "AUDITED_OBJS", "Oggetti sottoposti ad audit"
        }, {
            "AUDITED_PRIVS", "Privilegi sottoposti ad audit"
        }, {
            "OS_AUDIT_TRAILS", "Audit trail sistema operativo"
        }, {
            "NO_AUDIT_OPT", "Nessuna opzione di audit"
        }, {
            "HIDE_SQL", "Nascondi SQL"
        }, {
            "SHOW_SQL", "Mostra SQL"
        }, {
            "PUBLIC", "Pubblico"
        }, {
            "NONE_PUBLIC", "Non pubblico"
        }, {
            "FILTER_RESULT", "Filtra risultati"
        }, {
            "AUDIT_DISABLED_HINT", "L\'audit standard per questo database \u00E8 disabilitato. Per abilitarlo, modificare il parametro di configurazione dell\'audit trail e riavviare il database."
        }, {
            "AUDIT_FILE_DEST_HINT", "Il valore di Directory file di audit sar\u00E0 effettivo solo se Audit trail \u00E8 impostato su \"OS\" o \"XML\"."
        }, {
            "AUDIT_DEF_OPT_JAVA_OBJ_HINT", "Gli oggetti Java dello schema comprendono origini Java, classi Java e risorse Java."
        }, {
            "AUDIT_TRAIL_NOT_VALID_HINT", "Tutte le informazioni di audit trail non hanno dati o contengono solo record di audit obsoleti."
        }, {
            "AUDIT_TRAIL_HINT", "\u00C8 possibile trovare le informazioni di audit nel database o in un file del sistema operativo. Alcune di esse vengono sempre scritte nel file di audit del sistema operativo. Altre possono essere facoltativamente scritte nel file di audit del sistema operativo o nel database."
        }, {
            "AUDIT_TRAIL_USE_OS_HINT", "L\'\'audit trail corrente \u00E8 impostato su \"{0}\", quindi gli audit trail del database non avranno a disposizione informazioni aggiornate. Si consiglia di utilizzare l\'\'audit trail del sistema operativo per sfogliare i record di audit."
        }, {
            "AUDIT_TRAIL_USE_DB_HINT", "L\'\'audit trail corrente \u00E8 impostato su \"{0}\", quindi gli audit trail del sistema operativo non avranno a disposizione informazioni aggiornate. Si consiglia di utilizzare l\'\'audit trail del database per sfogliare i record di audit."
        }, {
            "VIEW_AUDIT_TRAIL_TIP", "Per visualizzare i contenuti dell\'audit trail, fare clic sull\'icona di selezione dei file accanto al campo Nome file. \u00C8 anche possibile immettere il nome file e fare clic sul pulsante Visualizza."
        }, {
            "NEED_USER_NAME", "Specificare un nome utente."
        }, {
            "NEED_PROXY_NAME", "Specificare un nome proxy."
        }, {
            "NEED_PRIVILEGES_OR_ROLES", "Selezionare alcuni privilegi o specificare alcuni ruoli."
        }, {
            "NEED_STATEMENTS", "Selezionare prima alcune istruzioni."
        }, {
            "NEED_ONAME", "Specificare il nome oggetto su cui eseguire l\'audit."
        }, {
            "NEED_SYNONYM_NAME", "Specificare il nome sinonimo su cui eseguire l\'audit."
        }, {
            "NEED_PUBLIC_SYNONYM_NAME", "Questo non \u00E8 un nome sinonimo pubblico valido."
        }, {
            "INVALID_PROXY_NAME_FORMAT", "Formato del nome proxy non valido. Il formato corretto \u00E8 Proxy(Client)."
        }, {
            "USERNAME", "Nome utente"
        }, {
            "DB_NAME", "Nome database"
        }, {
            "OS_USERNAME", "Nome utente sistema operativo"
        }, {
            "CLIENT_HOST", "Host client"
        }, {
            "DATE_COLUMN", "Data"
        }, {
            "TIMESTAMP", "Ora"
        }, {
            "FAILED_LOGIN_COUNT", "Conteggio login non riusciti"
        }, {
            "LOGIN_COUNT", "Conteggio login"
        }, {
            "SUCC_LOGIN_COUNT", "Conteggio login completati"
        }, {
            "DURATION", "Durata"
        }, {
            "LOGIN_TIME", "Ora di login"
        }, {
            "LOGOFF_TIME", "Ora di scollegamento"
        }, {
            "SQL_TEXT", "Testo SQL"
        }, {
            "OS_PRIVILEGE", "Privilegio sistema operativo"
        }, {
            "AUDIT_TYPE", "Tipo di audit"
        }, {
            "AUDIT_TRAIL_CONTENTS", "Contenuti audit trail: {0}"
        }, {
            "SECOND_FMT", "{0} sec"
        }, {
            "MINUTE_SECOND_FMT", "{0} min {1} sec"
        }, {
            "HOUR_MINUTE_SECOND_FMT", "{0} h {1} min {2} sec"
        }, {
            "DAY_HOUR_MINUTE_SECOND_FMT", "{0} giorni {1} h {2} min {3} sec"
        }, {
            "TOTAL_STARTUP_OP", "Totale operazioni di avvio"
        }, {
            "TOTAL_SHUTDOWN_OP", "Totale operazioni di chiusura"
        }, {
            "TOTAL_CONNECT_OP", "Totale operazioni di connessione"
        }, {
            "LAST_COLLECTION_TIMESTAMP", "Ora ultima raccolta"
        }, {
            "NEEDS_DB_SETTING_MSG", "L\'\'impostazione di audit per il database corrente \u00E8 {0}, quindi le informazioni visualizzate in questa pagina non sono attuali. Per visualizzare informazioni di audit aggiornate sui login utente, l\'\'impostazione audit_trail del database deve contenere DB o DB_EXTENDED."
        }, {
            "NEEDS_102_AUDIT_SETTING_MSG", "L\'\'impostazione di audit per il database corrente \u00E8 {0}, quindi le informazioni visualizzate in questa pagina non sono attuali. Per visualizzare informazioni di audit aggiornate sui login utente, l\'\'impostazione audit_trail del database deve contenere uno dei seguenti valori: DB, DB_EXTENDED, XML."
        }, {
            "AUDIT_SESSION_NOT_AVAIL_MSG", "Audit della sessione non in esecuzione su questo database, le informazioni visualizzate su questa pagina non sono aggiornate. Per visualizzare informazioni aggiornate sul login utente, eseguire l\'audit del privilegio CREATE SESSION dalla pagina Impostazioni di audit."
        }, {
            "NEEDS_102_DB_MSG", "Questo report \u00E8 valido solo per database con versione 10.2 o successiva."
        }, {
            "SYS_OP_REPORT_INVALID_SETTING_MSG", "L\'\'impostazione di audit per il database corrente \u00E8 {0}, quindi le informazioni visualizzate in questa pagina non sono attuali. Per visualizzare record di audit aggiornati sulle operazioni dell\'\'utente SYS, l\'\'impostazione audit_trail del database deve contenere XML"
        }, {
            "NEED_SYS_OP_AUDIT_TURN_ON", "L\'opzione audit_sys_operations \u00E8 attualmente impostata su false. Per visualizzare informazioni di audit aggiornate sulle operazioni dell\'\'utente SYS, audit_sys_operations deve essere impostato su true."
        }, {
            "AUDIT_REPORT_INSTRUCTION", "Questo report pu\u00F2 essere generato solo per il periodo di tempo in cui AUDIT_TRAIL contiene uno dei seguenti valori: DB, DB_EXTENDED, XML (database con versione 10.2 e successive)."
        }, {
            "DB_FAILED_LOGIN_AUDIT_REPORT_INSTRUCTION", "Questo report visualizza i tentativi di login non riusciti e informazioni dettagliate sui login non riusciti per il database nel periodo di tempo specificato. Inoltre, viene visualizzata la tendenza cronologica per gli utenti con il conteggio dei primi cinque login non riusciti. I dati in tempo reale vengono recuperati dall\'audit trail del database. Per visualizzare informazioni aggiornate, l\'audit trail del database deve essere abilitato e impostato su un valore DB o XML valido. Se AUDIT_TRAIL \u00E8 impostato su OS, controllare il file di audit del sistema operativo per sfogliare i record di audit."
        }, {
            "GROUP_FAILED_LOGIN_AUDIT_REPORT_INSTRUCTION", "Questo report visualizza un riepilogo dei tentativi di login non riusciti per ogni database nel gruppo. I dati correnti si basano sull\'ultima raccolta dei dati di audit per i login non riusciti. La tendenza cronologica per i database con i primi cinque login non riusciti si basa sui dati disponibili nel periodo specificato. Per visualizzare informazioni aggiornate, l\'audit trail del database deve essere abilitato e impostato su un valore DB o XML valido. Se AUDIT_TRAIL \u00E8 impostato su OS, controllare il file di audit del sistema operativo per sfogliare i record di audit."
        }, {
            "DB_SUCC_LOGIN_AUDIT_REPORT_INSTRUCTION", "Questo report visualizza il conteggio dei login riusciti per utente e informazioni dettagliate sui login riusciti per il database nel periodo di tempo specificato. I dati in tempo reale vengono recuperati dall\'audit trail del database. Per visualizzare informazioni aggiornate, l\'audit trail del database deve essere abilitato e impostato su un valore DB o XML valido. Se AUDIT_TRAIL \u00E8 impostato su OS, controllare il file di audit del sistema operativo per sfogliare i record di audit."
        }, {
            "SYS_OP_AUDIT_REPORT_INSTRUCTION", "Questo report visualizza i record di audit per l\'avvio, la chiusura e la connessione del database come SYSOPER o SYSDBA nel periodo di tempo specificato. Se AUDIT_SYS_OPERATIONS \u00E8 impostato su TRUE, verranno visualizzate anche tutte le operazioni eseguite dagli utenti che si connettono come SYSDBA o SYSOPER. I dati in tempo reale vengono recuperati dall\'audit trail del database. Per visualizzare informazioni aggiornate, l\'audit trail del database deve essere abilitato e impostato su un valore DB o XML valido. Se AUDIT_TRAIL \u00E8 impostato su OS, controllare il file di audit del sistema operativo per sfogliare i record di audit."
        }, {
            "SYS_OP_AUDIT_REPORT_TIP", "Questo report mostra solo i dati di audit per il periodo di tempo in cui AUDIT_TRAIL per il database \u00E8 impostato su uno dei seguenti valori: XML o XML,EXTENDED. Se AUDIT_TRAIL \u00E8 impostato su OS, controllare il file di audit del sistema operativo per sfogliare i record di audit."
        }, {
            "OS_USER", "Nome utente sistema operativo"
        }, {
            "DB_USER", "Nome utente"
        }, {
            "OBJECT_SCHEMA", "Schema"
        }, {
            "OBJECT_NAME", "Nome oggetto"
        }, {
            "USERHOST", "Host utente"
        }, {
            "TERMINAL", "Terminale"
        }, {
            "OWNER", "Schema"
        }, {
            "OBJ_NAME", "Nome oggetto"
        }, {
            "ACTION_NAME", "Azione"
        }, {
            "NEW_OWNER", "Nuovo proprietario"
        }, {
            "NEW_NAME", "Nuovo nome"
        }, {
            "SES_ACTIONS", "Azioni di sessione"
        }, {
            "COMMENT_TEXT", "Testo di commento"
        }, {
            "SESSIONID", "ID sessione"
        }, {
            "ENTRYID", "ID voce"
        }, {
            "STATEMENTID", "ID istruzione"
        }, {
            "RETURNCODE", "Codice restituito"
        }, {
            "PRIV_USED", "Privilegio"
        }, {
            "SESSION_ID", "ID sessione"
        }, {
            "CLIENT_ID", "ID client"
        }, {
            "ECONTEXT_ID", "ID esecuzione applicazione"
        }, {
            "EXT_NAME", "Nome esterno utente"
        }, {
            "POLICY_NAME", "Nome criterio"
        }, {
            "STATEMENT_TYPE", "Azione"
        }, {
            "SESSION_CPU", "Tempo CPU sessione"
        }, {
            "EXTENDED_TIMESTAMP", "Ora (nel fuso orario della sessione)"
        }, {
            "PROXY_SESSIONID", "ID sessione proxy"
        }, {
            "GLOBAL_UID", "ID utente globale"
        }, {
            "INSTANCE_NUMBER", "Numero istanza"
        }, {
            "OS_PROCESS", "Processo del sistema operativo"
        }, {
            "TRANSACTIONID", "ID transazione"
        }, {
            "SCN", "SCN (System Change Number)"
        }, {
            "SQL_BIND", "Bind variable SQL"
        }, {
            "OBJ_PRIVILEGE", "Privilegio di oggetto"
        }, {
            "SYS_PRIVILEGE", "Privilegio di sistema"
        }, {
            "ADMIN_OPTION", "Admin Option"
        }, {
            "GRANTEE", "Assegnatario"
        }, {
            "AUDIT_OPTION", "Opzione di audit"
        }, {
            "ACTION", "ID azione"
        }, {
            "LOGOFF_LREAD", "Lettura logica sessione"
        }, {
            "LOGOFF_PREAD", "Lettura fisica sessione"
        }, {
            "LOGOFF_LWRITE", "Scrittura logica sessione"
        }, {
            "LOGOFF_DLOCK", "Deadlock sessione"
        }, {
            "FILE_IS_DIRECTORY", "Impossibile aprire {0} per la visualizzazione. Causa: si tratta di un file directory."
        }, {
            "NO_CREATE_PERMISSIONS", "Impossibile aprire {0} per la visualizzazione. Causa: il file non esiste. Inoltre, non si dispone di privilegi sufficienti per creare un nuovo file in questa directory."
        }, {
            "CANT_ACCESS_FILE", "Impossibile aprire {0} per la visualizzazione. Causa: nessun privilegio di lettura."
        }, {
            "NON_VIEWABLE_FILE_CONTENTS", "Impossibile aprire {0} per la visualizzazione. Causa: il file non contiene testo modificabile."
        }, {
            "FILE_TOO_BIG", "Impossibile aprire {0} per la visualizzazione. Causa: la dimensione del file supera il limite di 100 KB."
        }
    };
}
