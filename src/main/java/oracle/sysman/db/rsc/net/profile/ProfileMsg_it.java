/*
 * Supplies the Italian text for a network profile configuration interface as a Java resource
 * bundle. Each entry pairs a fixed message key with its Italian display string, covering naming,
 * logging, tracing, authentication, integrity, encryption, SSL, routing and advanced parameters.
 * Callers do not use the table directly. They ask the bundle for a key, and ListResourceBundle
 * answers from the table that getContents returns. The `_it` suffix is how
 * ResourceBundle.getBundle picks this class for an Italian locale.
 */
package oracle.sysman.db.rsc.net.profile;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents the first time it needs a lookup and copies each key/value
 * pair into its own map. From then on getString(key) answers from that map. A key missing here is
 * looked up in the parent bundle, and if no bundle has it, MissingResourceException is thrown.
 * Every key must be a String and every value non-null. The keys must also match exactly those used
 * by the other locale bundles, including their spelling, or lookups fail for this locale only.
 */
public class ProfileMsg_it extends ListResourceBundle
{

    /**
     * Return all the strings in the file 
     */
    public Object[][] getContents()
    {
        // Returns the shared static table itself rather than a copy. ListResourceBundle reads it
        // once to build its lookup map, so returning the same array on every call costs nothing.
        // Entry order only matters if a key appears twice, because a later pair would replace an
        // earlier one in the map.
        return contents;
    }

    /* Translatable messages */
    static final Object[][] contents = { 
            {"PROFILE", "Profilo"},
            {"GENERAL", "Generale"},
            {"ASO", "Opzioni di sicurezza avanzate"},
            {"CONFIGURING_PROFILE", "Configurazione del profilo"},
            {"CONFIGURE_OPTIONS", "Opzioni di configurazione"},
            {"LOGGING", "Log"},
            {"TRACING", "Trace"},
            
            {"AVAILABLE_METHODS", "Metodi disponibili"},
            {"SELECTED_METHODS", "Metodi selezionati"},
            
            /* Naming */
            {"NAMING_METHODS", "Metodi di denominazione"},
            {"DEFAULT_DOMAIN", "Dominio predefinito"},
            {"EXTERNAL_NAMING_METHODS", "Metodi di denominazione esterni"},
            {"EXTERNAL_NAMING_MSG", "È possibile configurare CDS e NIS fornendo i valori appropriati."},
            {"CELL_DIRECTORY_SERVICE", "CDS/DCE (Cell Directory Service)"},
            {"CELL_NAME", "Nome cella"},
            {"NETWORK_NAMING_SERVICES", "Servizi di denominazione di rete"},
            {"META_MAP", "Rappresentazione mappa"},
            
            /* Logging */
            {"CLIENT_INFORMATION", "Informazioni client"},
            {"TRACE_LEVEL", "Livello di trace"},
            {"TRACE_DIRECTORY", "Directory di trace"},
            {"TRACE_FILE", "File di trace"},
            {"UNIQUE_TRACE_FILE_NAME", "Nome file di trace univoco"},
            {"SERVER_INFORMATION", "Informazioni server"},
            {"LOG_DIRECTORY", "Directory di log"},
            {"LOG_FILE", "File di log"},
            
            {"OFF", "OFF"},
            {"USER", "USER"},
            {"ADMIN", "ADMIN"},
            {"SUPPORT", "SUPPORT"},
            {"TRC_DISABLED", "Disabilitato"},
            
            /* Tracing */
            {"TRC_LEVEL_USER", "Utente"},
            {"TRC_LEVEL_ADMIN", "Amministratore"},
            {"TRC_LEVEL_SUPPORT", "Supporto"},
            {"SELECT_TRC_LEVEL", "Seleziona un livello di trace"},
            {"TRC_LEVEL_USER_MSG", "Informazioni di base utili per identificare le condizioni di errore causate dagli utenti."},
            {"TRC_LEVEL_ADMIN_MSG", "Informazioni dettagliate utili per identificare i problemi specifici dell'installazione."},
            {"TRC_LEVEL_SUPPORT_MSG", "Informazioni di trace utili per il Supporto Oracle."},
            {"INVLAID_DOMAIN", "È richiesto un dominio predefinito valido."},
            {"INVLAID_METAMAP", "È richiesta una rappresentazione mappa valida."},
            {"INVALID_CLIENT_TRC_FILE", "È richiesto un file di trace del client valido."},
            {"INVALID_CLIENT_TRC_DIR", "È richiesta un directory di trace del client valida."},
            {"INVALID_SERVER_TRC_FILE", "È richiesto un file di trace del server valido."},
            {"INVALID_SERVER_TRC_DIR", "È richiesta un directory di trace del server valida."},
            {"CLEINT_TRC_DIR_NOTEXIST", "La directory di trace del client non esiste."},
            {"SERVER_TRC_DIR_NOTEXIST", "La directory di trace del server non esiste."},
            {"INVALID_CLIENT_LOG_FILE", "È richiesto un file di log delle informazioni del client valido."},
            {"INVALID_CLIENT_LOG_DIR", "È richiesta una directory di log delle informazioni del client valida."},
            {"INVALID_SERVER_LOG_FILE", "È richiesto un file di log delle informazioni del server valido."},
            {"INVALID_SEVER_LOG_DIR", "È richiesta una directory di log delle informazioni del server valida."},
            {"CLEINT_LOG_DIR_NOTEXIST", "La directory di log del client non esiste."},
            {"SERVER_LOG_DIR_NOTEXIST", "La directory di log del server non esiste."},
            {"DIR_NOT_EXIST", "La directory non esiste."},
            {"FILE_NOT_EXIST", "Il file non esiste"},
            
            /* Authentication */
            {"INVALID_HOST", "Valore non valido per il nome host."},
            {"INVALID_PORT", "Valore non valido per il numero di porta."},
            {"INVALID_TIMEOUT", "Valore non valido per il timeout."},
            {"INVALID_NO_RETRY", "Valore non valido per numero di nuovi tentativi."},
            {"INVALID_KEYWORD", "Valore non valido per la parola chiave predefinita."},
            {"INVALID_CLSNAME", "Valore non valido per il nome classe interfaccia."},
            {"INVALID_KERB_SERVICE", "Valore non valido per il nome di servizio Kerberos."},
            {"INVALID_KERB_CLOCKSKEW", "Valore non valido per il disallineamento del clock."},
            {"INVALID_ENC_SEED", "È richiesto il valore di cifratura."},
            
            /* Wallet */
            {"INVALID_WALLETDIR", "È richiesta una directory del wallet valida."},
            {"INVALID_INIFILE", "È richiesta una posizione del profilo valida."},
            {"INVALID_PROFILE", "È richiesta una posizione del file INI valida."},
            {"INVALID_REGISTRY", "È richiesta una chiave di registro Microsoft valida."},
            
            /* CRL validations */
            {"INVALID_CRLDIR", "È richiesta una directory delle liste revoche certificato valida."},
            {"INVALID_CRLFILE", "È richiesto un file delle liste revoche certificato valido."},
                   
            {"NAMING_SAVED", "Configurazione della denominazione salvata."},
            {"RESTORED_ORIGINAL", "Non è stata apportata alcuna modifica al foglio delle proprietà corrente."},
            {"LOG_SAVED", "Configurazione del log salvata."},
            {"TRACE_SAVED", "Configurazione del trace salvata."},
            {"ENC_SAVED", "Configurazione della cifratura salvata."},
            {"INT_SAVED", "Configurazione dell'integrità salvata."},
            {"SSL_SAVED", "Configurazione SSL salvata."},
            {"WALLET_SAVED", "Configurazione del wallet salvata."},
            
            /* Authentication */
            {"AUTHENTICATION", "Autenticazione"},
            {"AUTH_TITLE", "Autenticazione: metodi"},
            {"AUTH_PARAM_TITLE", "Autenticazione: parametri"},
            {"AUTH_INST_TEXT", "Configurare i parametri per i metodi di autenticazione selezionati."},
            
            {"AUTH_SAVED", "Configurazione dell'autenticazione salvata."},
            {"CONTINUE", "Continua"},
            {"BACK", "Indietro"},
            {"FINISH", "Fine"},
            {"YES", "Sì"},
            {"NO", "No"},
            
            /* Kerberos */
            {"KERBEROS5_AUTH_PARAM", "Autenticazione KERBEROS5"},
            {"KERBEROS_SERVICE_NAME", "Nome servizio Kerberos"},
            {"CREDENTIAL_CACHE_FILE", "File cache delle credenziali"},
            {"CONFIGURATION_FILE", "File di configurazione"},
            {"REALM_TRANSLATION_FILE", "File di conversione area di raggruppamento"},
            {"KEY_TABLE", "Tabella delle chiavi"},
            {"CLOCK_SKEW", "Disallineamento clock (secondi)"},
            {"CLOCK_SKEW_TIP", "Specificare il numero di secondi accettato come ritardo di rete"},
            
            /* Radius */
            {"RADIUS_AUTH_PARAM", "Autenticazione RADIUS"},
            {"HOST_NAME", "Nome host"},
            {"PORT_NUMBER", "Numero di porta"},
            {"TIMEOUT", "Timeout (secondi)"},
            {"NUMBER_OF_RETRIES", "Numero di nuovi tentativi"},
            {"SECRET_FILE", "File segreto"},
            {"ENABLE_SEND_ACCOUNTING", "Abilita invio servizi di accounting"},
            
            /* Other */
            {"ENABLE_CHALLENGE_RESPONSE", "Abilita Challenge Response"},
            {"DEFAULT_KEYWORD", "Parola chiave predefinita"},
            {"INTERFACE_CLASS_NAME", "Nome classe interfaccia"},
            
            {"AUTH_PARAM_INST_TEXT", "È possibile configurare parametri aggiuntivi per i servizi di autenticazione. Immettere le informazioni nei campi a seconda dei metodi di autenticazione scelti."},
            
            /* Integrity */
            {"INTEGRITY", "Integrità"},
            {"ACCEPTED", "ACCEPTED"},
            {"REJECTED", "REJECTED"},
            {"REQUESTED", "REQUESTED"},
            {"REQUIRED", "REQUIRED"},
            {"SERVER_CONFIG", "Configurazione server"},
            {"CHECKSUM_LEVEL", "Livello checksum"},
            {"CLIENT_CONFIG", "Configurazione client"},
            
            {"INTEGRITY_INST_TEXT", "Consente di configurare l'integrità dei dati tra client e server."},
            
            /* Encryption */
            {"ENCRYPTION", "Cifratura"},
            {"ENCRYPTION_TYPE", "Tipo di cifratura"},
            {"ENCRYPTION_SEED", "Base di cifratura"},
            {"ENCRYPTION_SEED_TIP", "Specificare i caratteri casuali, da 10 a 70, per la creazione delle chiavi di crittografia"},
            
            /* SSL */
            {"SSL", "SSL (Secure Socket Layer)"},
            {"WALLET", "Wallet"},
            {"SSL_PARAM", "SSL (Secure Socket Layer): parametri"},
            {"CONFIGURATION", "Configurazione"},
            {"SERVER", "Server"},
            {"CLIENT", "Client"},
            {"SSL_METHODS", "Metodo di configurazione"},
            {"FILE_SYSTEM", "File system"},
            {"MS_CERTIFICATE", "Certificato Microsoft"},
            {"MS_REGISTRY", "Registro Microsoft"},
            {"ENTRUST", "Entrust"},
            {"REQUIRE_SSL_VER", "Richiedi versione SSL"},
            {"MATCH_SERVER_NAME", "Corrispondenza nome server X.509"},
            {"REQUIRE_CLIENT_AUTH", "Richiedi autenticazione client"},
            {"REVOCATION_CHECK", "Verifica revoca"},
            {"CRL_DIR", "Directory delle liste revoche certificato"},
            {"CRL_FILE", "File delle liste revoche certificato"},
            {"CREDENTIAL_CONFIG", "Configurazione credenziale"},
            {"CONFIG_METHOD", "Metodo di configurazione"},
            {"WALLET_DIR", "Directory del wallet"},
            {"REGISTERY_KEY", "Chiave di registro"},
            {"PROFILE_LOCATION", "Posizione profilo"},
            {"INIFILE_LOCATION", "Posizione file INI"},
            {"CIPHER_SUITE_CONFIG", "Configurazione suite di cifratura"},
            
            {"CHIPER_INST_TEXT", "Una suite di cifratura è composta da un set di algoritmi di autenticazione, cifratura e integrità dei dati utilizzati per lo scambio di messaggi tra entità in rete."},
            {"AVAILABLE_SUITES", "Suite disponibili"},
            {"SELECTED_SUITES", "Suite selezionate"},
            {"AVAILABLE_US", "Disponibile solo negli Stati Uniti"},
            {"AVAILABLE_GLOBALLY", "Disponibile in tutto il mondo"},
            
            /* Routing */
            {"ROUTING", "Instradamento"},
            {"ACCESS_RIGHTS", "Diritti di accesso"},
            {"ROUTING_ACCESS_RIGHTS", "Instradamento e diritti di accesso"},
            {"ADVANCED_OPTIONS", "Parametri avanzati"},
            {"ALWAYS_DEDICATED_SERVER", "Utilizza sempre server dedicato"},
            {"PREFER_CONMAN_ROUTING", "Preferisci instradamento Connection Manager"},
            {"TCPIP_ACCESS_RIGHTS", "Verificare i diritti di accesso TCP/IP"},
            {"CLIENTS_EXCLUDED", "Client a cui non è consentito l'accesso"},
            {"CLIENTS_ALLOWED", "Client a cui è consentito l'accesso"},
            {"ACCESS_RIGHTS_TIP", "Specificare i nomi host o gli indirizzi IP, separandoli con le virgole."},
            {"ACCESS_RIGHTS_ERROR", "Se l'opzione 'Verificare i diritti di accesso TCP/IP' è selezionata, il campo 'Client a cui è consentito l'accesso' non può essere vuoto."},
            
            /* Advanced Params */
            {"SEND_OP_TIMEOUT", "Timeout delle operazioni di invio (secondi)"},
            {"RECEIVE_OP_TIMEOUT", "Timeout delle operazioni di ricezione (secondi)"},
            {"CONNECTION_TIMEOUT", "Timeout connessione (secondi)"},
            {"SEND_BUFF_SIZE", "Dimensione totale del buffer di invio (byte)"},
            {"RECEIVE_BUFF_SIZE", "Dimensione totale del buffer di ricezione (byte)"},
            {"TNS_TIMEOUT", "Valore di timeout TNS (secondi)"},
            {"CLIENT_REG_ID", "ID di registrazione client"},
            {"CLIENT_REG_ID_TIP", "Specificare il valore alfanumerico"},
            {"LOGON_AUTH_PROTOCOL_VER", "Versione del protocollo di autenticazione per il collegamento"},
            {"TERNOFF_UNIX_SIGNAL", "Disattiva gestione dei segnali UNIX"},
            {"DISABLE_OOB_BREAK", "Disattiva interruzione fuori banda"},
            
            /* Save messages */
            {"ROUTING_ACCESS_SAVED", "Configurazione di instradamento e diritti di accesso salvata"},
            {"ADVANCED_PARAMS_SAVED", "Configurazione dei parametri avanzati salvata"},
            
            /* Invalid Messages */
            {"INVALID_INPUT", "Valore di input non valido"}
    };
}
