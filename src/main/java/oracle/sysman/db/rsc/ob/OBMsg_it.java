/*
 * Supplies the Italian text for screens, messages and tooltips that manage backup servers,
 * devices, volumes and media families. The text sits in a table of key/value pairs read by the
 * standard ResourceBundle machinery. ResourceBundle.getBundle, asked for base name
 * oracle.sysman.db.rsc.ob.OBMsg with an Italian locale, finds this class by its _it suffix,
 * creates it with the no-argument constructor and asks getContents for the pairs.
 * ListResourceBundle turns those pairs into a lookup map on the first key request and keeps that
 * map, so the table is read once per loaded bundle. Callers fetch strings by key with getString;
 * values holding {0} are MessageFormat patterns that take one argument.
 */
package oracle.sysman.db.rsc.ob;

import java.util.ListResourceBundle;

/**
 * Declares no state besides the static table. Key enumeration through getKeys and fallback for
 * keys not listed here come from ListResourceBundle and ResourceBundle. When getBundle has also
 * found a bundle for the same base name at a broader locale, that bundle becomes the parent. A key
 * missing from this table is then looked up there before MissingResourceException is thrown.
 */
public class OBMsg_it extends ListResourceBundle
{
  /**
   * Kept public and without parameters because getBundle builds the bundle reflectively through
   * the no-argument constructor. Removing it or narrowing its access would make loading this
   * Italian bundle fail.
   */
  public OBMsg_it()
  { }

  /**
   * Returns the rows of the table. Each row must be a two-element array whose first element is a
   * non-null String key and whose second is a non-null value. While building its map,
   * ListResourceBundle casts each key to String and throws NullPointerException on a null key or
   * value.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy, so every call sees the same
    // rows. ListResourceBundle walks the rows in order and puts each pair into a HashMap. When a
    // key occurs in more than one row, the value from the row nearest the end is the one that
    // getString returns.
    return contents;
  }

  /**
   * Rows are {key, value} pairs. The keys are the identifiers that lookups use in every locale and
   * only the values are Italian, so a renamed key no longer matches its lookups. Values joined
   * with + are compile-time constants that become one string. MessageFormat.format on AHPN,
   * "Server amministrativo: {0}", with argument "host1" yields "Server amministrativo: host1". In
   * such patterns an apostrophe is doubled, as in DB_AH_SELECT_HEADING, because a single quote
   * opens quoted literal text and would hide the placeholder after it. CR holds a newline and
   * WILD_CARD an asterisk.
   */
  static final Object[][] contents = {
          // TITLE
          { "ORACLE_BACKUP", "Dispositivi e supporti Oracle Secure Backup" },

          { "ADMIN_HOST", "Server amministrativi" },
          { "AHPN", "Server amministrativo: {0}" },
          { "MEDIA_FAMILIES", "Famiglie di supporti" },



          /********************************************************************************
           **  Title bar for the creation and edit of an administrative server. AS_ADDED
           **  is used as an acknowledgement for a successful creation.
           ********************************************************************************/
          { "ADD_AH", "Aggiungi server amministrativo" },
          { "EDIT_AH", "Modifica impostazioni server amministrativo" },
          { "AS_ADDED", "Server amministrativo {0} aggiunto" },
          { "AS_UPDATED", "Server amministrativo {0} aggiornato" },


          // TITLE Bar lables for the media services create source
          { "CREATE_MEDIA_SERVER", "Aggiungi server di supporti" },
          { "CREATE_NDMP_MEDIA_SERVER", "Aggiungi server di supporti NDMP" },

          // TITLE Bar labels for the media service edit source
          { "EDIT_MEDIA_SERVER", "Modifica server di supporti" },

          // TITLE Bar labels for the media family source
          { "CREATE_MEDIA_FAMILY", "Aggiungi famiglia di supporti" },
          { "EDIT_MEDIA_FAMILY", "Modifica famiglia di supporti" },

          // TITLE Bar labels for the library and drive components
          { "CREATE_LIBRARY", "Aggiungi libreria" },
          { "CREATE_DRIVE", "Aggiungi unità" },
          { "EDIT_DEVICE", "Modifica dispositivo" },
          { "EDIT_DRIVE", "Modifica unità" },
          { "EDIT_LIBRARY", "Modifica libreria" },
          { "CREATE_DEVICE", "Aggiungi dispositivo" },

          // TITLE Bar labels for the oracle configurations source
          { "CREATE_OC", "Aggiungi selettore di memoria di backup" },
          { "OVERRIDE_OC", "Ignora selettore di memoria di backup" },


          //TITLE TABS
          { "MANAGE_DEVICES", "Dispositivi" },
          { "MANAGE_VOLUMES", "Volumi" },
          { "MANAGE_SECTIONS", "Sezioni di backup" },

          { "MANAGED_HOSTS", "Visualizza host gestiti" },
          { "SEARCH", "Cerca" },
          { "FILTER", "Filtra per" },
          { "RESULTS", "Risultati" },

          // Installation path and user name labels
          { "OB_IP", "Percorso di installazione del software" },
          { "OB_UN", "Nome utente Oracle Secure Backup" },

          // Administrative server selection header line
          { "DB_AH_SELECT_HEADING", "Selezionare il server amministrativo di Oracle Secure Backup per l''host del database {0}. Se il server amministrativo di Oracle Secure Backup richiesto non è elencato, è possibile aggiungerlo mediante il pulsante Aggiungi." },

          { "DB_AH_SELECTOR", "Seleziona server amministrativo di Oracle Secure Backup" },


          // New administrative server description lines
          { "NEW_ADMIN_HEADING", "Aggiunta di un server amministrativo Oracle Secure Backup per la prima volta" },
          { "NEW_ADMIN_OVERVIEW", "Se Oracle Secure Backup è stato installato e configurato, immettere le informazioni sul server amministrativo riportate di seguito per abilitare le funzionalità di gestione dispositivi e supporti del database Oracle." },

          // admin host home page - description lines
          { "AS_HOME_HEADING", "Oracle Secure Backup fornisce funzionalità per la gestione di dispositivi e supporti per eseguire operazioni di backup e ripristino di database e file system. Utilizzare la home page del server amministrativo per visualizzare le informazioni sulle azioni gestite e per eseguire varie azioni." },



          // Error messages
          { "ERROR",               "Errore" },
          { "ERR_NO_DEVICES",      "Nessun dispositivo trovato." },
          { "ERR_AS_EXISTS",       "Server amministrativo già aggiunto." },
          { "ERR_OP_TIMEOUT",      "Timeout dell'operazione." },
          { "ERR_OP_CANT_CONNECT", "Impossibile connettersi." },
          { "ERR_OB_FAILURE",      "Errore di Oracle Secure Backup" },
          { "ERR_SELECTION_ERROR", "Errore di selezione" },
          { "ERR_SELECT_AH",       "Server amministrativo non selezionato." },
          { "ERR_RAW_FILE_NS",     "File raw non specificato." },
          { "ERR_SELECT_LIB",      "In questa operazione è possibile utilizzare solo le librerie." },
          { "ERR_SELECT_MS",       "Nessun server di supporti selezionato." },
          { "ERR_SELECT_SEC",      "Nessuna sezione di backup selezionata." },
          { "ERR_SELECT_VOL",      "Nessun volume selezionato." },
          { "ERR_SELECT_DEV",      "Nessun dispositivo selezionato." },
          { "ERR_NO_DISC_DEVS",    "Non sono presenti dispositivi trovati di recente." },
          { "ERR_SELECT_ATTACH",   "Nessun allegato al dispositivo selezionato." },
          { "ERR_SELECT_MF",       "Nessuna famiglia di supporti selezionata." },
          { "ERR_SELECT_OC",       "Nessun selettore di memoria di backup selezionato." },

 /* Error messages for jobs */
  { "ERR_NOREPCON", "L'argomento di connessione al repository non è impostato."},
  { "ERR_NOTARGET", "Gli argomenti del nome o del tipo dell'oggetto non sono impostati."},
  { "ERR_NOCREDENTIALS", "L'argomento delle credenziali non è impostato."},
  { "ERR_NOFILE", "L'argomento del nome del file non è impostato."},
  { "ERR_NODIR", "L'argomento del nome della directory non è impostato."},

  { "ERR_NOURL", "Impossibile recuperare l'URL dal repository."
   + " Controllare il nome dell'oggetto specificato e il relativo tipo di oggetto."
   +" Altre cause possibili: l'EMD remoto non punta al Web server o le informazioni sull'oggetto remoto non sono state caricate."},
  { "ERR_NOCLIENT", "Impossibile creare un client EMD remoto."},

  { "ERR_REMOTEOPS", "Operazione remota non riuscita."
   + " Cause possibili: esecuzione dello script Perl remoto non riuscita." },
  { "ERR_COMMEXCEPTION", "Un'operazione remota ha restituito un'eccezione."
   + " Cause possibili: EMD remoto non accessibile." },
  { "ERR_EXTERNAL", "Errore generato da un processo esterno." },
  { "ERR_NON_EXTERNAL", "Errore generato da un processo non esterno." },
  { "ERR_NOSETUID", "Il processo del comando non era setuid a root." },
  { "ERR_NOSUCHUSER", "L'utente specificato non esiste su questo sistema." },
  { "ERR_BADPASSWORD", "Verificare che nome utente e password siano corretti." },
  { "ERR_FAILEDRUN", "Sono stati specificati un nome utente e una password validi per l'host ma il processo di login non è riuscito per un motivo sconosciuto." },
  { "ERR_FAILEDFORK", "Processi disponibili non sufficienti per eseguire il comando sull'host remoto." },
  { "ERR_FAILEDEXEC", "Processi disponibili non sufficienti per eseguire il comando sull'host remoto." },
  { "ERR_INTERRUPTED", "Un problema, dovuto probabilmente all'intervento di un utente, ha interrotto il comando remoto prima del completamento sul sistema remoto." },
  { "ERR_CONNUNKNOWN", "Operazione remota non riuscita per un motivo sconosciuto." },

  { "NO_DEFAULT_BEAN", "Il bean predefinito non esiste." },
  { "NO_REP_CONN", "Non esistono connessioni al repository." },
  { "NO_ITEMS_SELECTED", "Nessun elemento selezionato" },
  { "SUPRESS_COMM", "Interrompi comunicazione con l'host" },

  // Validation messages
  { "ERROR_VALIDATION_TITLE", "Errore di convalida" },
  { "ERROR_VALIDATION_TEXT", "Esaminare e correggere i seguenti errori, quindi ripetere l'operazione:" },
  { "ERR_NO_AH", "Per questa operazione è necessario un server amministrativo." },

  { "ERR_FF_MISSING", "'Da file' non specificato." },
  { "ERR_OPERATION_GLOBAL_OCONF", "I selettori di memoria di backup globale non possono essere modificati o rimossi da Enterprise Manager." },

  // Message severities
  { "WARNING", "Avvertenza" },
  { "INFO", "Informazioni" },

  // Problem tips
  { "PROBLEM_SERVER_TIP", "{0} server con errori trovati" },
  { "PROBLEM_DEVICE_TIP", "{0} dispositivi con errori trovati" },


  { "SELECT", "Seleziona" },

  { "ADMINHOST", "Server amministrativo" },
  { "STATUS", "Stato" },




  // common column labels
  { "STATE", "Stato" },
  { "ALERTS", "Alert host" },
  { "NAME", "Nome" },
  { "VALUE", "Valore" },
  { "TYPE", "Tipo" },

  // device statistics - views and tip text
  { "INSERVICE", "In servizio" },
  { "NOTINSERVICE", "Non in servizio" },
  { "PROBLEM_DEVICES", "Dispositivi con problemi" },
  { "ACTIVE_DEVICES", "Dispositivi attivi" },
  { "ALL_DEVICES", "Tutti i dispositivi" },


/******************************************************************
** Column headings for table views.  Modify the value field only. 
******************************************************************/
  { "OCONFS", "Nome selettore di memoria di backup"   }
  ,{ "CVID", "Con volume"          }
  ,{ "FILE", "File"             }
  ,{ "SECTION", "Sezione"          }
  ,{ "SECTIONS", "Sezioni"               }
  ,{ "BACKUP_LEVEL", "Livello di backup"     }
  ,{ "CLIENT",   "Client"           }
  ,{ "CLIENT_HOST", "Host client"       }
  ,{ "VOID",   "OID volume"       }
  ,{ "VID",   "ID volume"       }
  ,{ "BARCODE", "Codice a barre"    }
  ,{ "SEQ",   "Numero sequenza"    }
  ,{ "LABEL_HOST", "Etichetta host"    }
  ,{ "CREATED", "Ora di creazione del set di volumi" }
  ,{ "CLOSE", "Chiusura"  }
  ,{ "EXPIRE", "Scadenza"   }
  ,{ "SPACE_REMAINING", "Spazio rimasto"     }
  ,{ "ACCESS_METHOD", "Modalità di accesso"         }
  ,{ "APP",   "Aggiungibile"       }
  ,{ "VIDU",   "ID volume da utilizzare"       }
  ,{ "WW",   "Finestra di scrittura"       }
  ,{ "KVS",   "Criterio di conservazione"       }
  ,{ "DB",   "Database"       }

  ,{ "DB_ID", "ID database"    }
  ,{ "CONTENT", "Tipi di backup del database"    }

  ,{ "OC_NAME", "Identificativo"     }
  ,{ "OC_NAME_TIP", "Immettere un identificativo univoco"     }
  ,{ "DTE", "Numero di slot"     }
  ,{ "CLEAN", "Gestione"    }
  ,{ "VENDOR", "Fornitore"   }
  ,{ "FIRMWARE", "Firmware"  }
  ,{ "PRODUCT", "Prodotto"    }
  ,{ "HOST",  "Host"         }


  // Global form button labels
  ,{ "OK",       "OK"         }
  ,{ "CLEAR",    "Cancella"   }
  ,{ "CANCEL",   "Annulla"  }
  ,{ "RETURN",   "Ritorna"   }
  ,{ "ADD",      "Aggiungi"     }
  ,{ "NEXT",     "Avanti"    }
  ,{ "PREVIOUS", "Precedente"    }
  ,{ "BACK",     "Indietro"    }
  ,{ "FINISH",   "Fine"  }
  ,{ "CONFIGURE", "Configura"}
  ,{ "MEDIASERVER", "Server di supporti"  }
  ,{ "MEDIASERVERS", "Server di supporti"  }


  ,{ "CONF_MEDIASERVER", "Configura server di supporti" }
  ,{ "CONF_LIBRARY",   "Configura librerie"  }
  ,{ "CONF_DRIVE",     "Configura unità"    }
  ,{ "CONF_DEVICES",   "Configura dispositivi"  }
  ,{ "CONF_MEDIAFAMILY","Configura famiglie di supporti"}
  ,{ "CONF_POLICIES", "Configura criteri" }
  ,{ "CONF_OB",        "Dispositivi e supporti Oracle Secure Backup"}

  // Global table selection link labels
  ,{ "CREATE", "Aggiungi"   }
  ,{ "EDIT",  "Modifica"     }
  ,{ "REMOVE",  "Rimuovi"     }
  ,{ "DELETE",  "Elimina"     }
  ,{ "GO", "Vai"      }
  ,{ "VIEW",  "Visualizza"    }
  ,{ "RENAME",  "Rinomina"   }

  // DEVICE MANAGEMENT TABLE JUMPS and ACTIONS
  ,{ "VIEW_DEVICE_LOG",   "Visualizza log del dispositivo"    }
  ,{ "VIEW_DEVICE_LIST",   "Visualizza dettagli del dispositivo" }
  ,{ "DISCOVER_DEVICES",  "Trova dispositivi NDMP"  }
  ,{ "VIEW_ALL_HOSTS",  "Visualizza host gestiti"  }
  ,{ "VIEW_SECTIONS", "Sezioni di backup"   }
  ,{ "VIEW_VOLUMES",   "Visualizza volumi nella libreria"    }

  ,{ "UPDATE",     "Aggiorna"   }
  ,{ "OVERRIDE",  "Ignora"    }
  ,{ "OP_CANCELLED",   "Operazione annullata"    }
  ,{ "PING_HOST",		"Verifica connettività" }
  ,{ "AUDMS", "Modifica dispositivi del server di supporti"  }
  ,{ "UPDATE_HOST", "Risincronizza impostazioni"    }
  ,{ "UPDATE_HOST_SUC", "Host {0} sincronizzato." }
  ,{ "MS_CHANGED",    "Server di supporti aggiornato"   }
  
 
  // Media service creatation labels - ROLE and APPLICATION Descriptions.

  ,{ "MS_ROLE",   "Agisci come server di supporti" }
  ,{ "MS_CREATED",    "Server di supporti aggiunto"   }
  ,{ "MS_CREATED_AND_DISC",    "Server di supporti NDMP aggiunto e dispositivi rilevati"   }


  // Media service edit and view tabs and lables.
  ,{ "MS_CONFIG",     "Impostazioni server di supporti"    }
  ,{ "NDMP_SETTINGS", "Impostazioni NDMP" }

  // Labels for the rollup of service dispositions and resources.
  ,{ "MS_STATUS_IS",  "In servizio"   }
  ,{ "MS_STATUS_NIS", "Non in servizio"  }
  ,{ "STATUS_TIP",    "Stato logico che specifica la disponibilità dei dispositivi."    }

  // Media service enumerated port services available.
  ,{ "NDMP",          "NDMP"         }
  ,{ "NDMP_TIP",   "NDMP (Network Data Management Protocol) è un protocollo di backup standard aperto supportato da Oracle Secure Backup." }
  // Media server host / IP info
  ,{ "HOST_NAME_TIP", "Se il nome scelto non corrisponde al nome host DNS, è necessario utilizzare il campo 'Nome/i host DNS o indirizzo/i IP' (esempio: 203.0.113.100,203.0.113.12,server.domain.com)." }
  ,{ "MS_IP",   "Nome/i host DNS o indirizzo/i IP"    }
  ,{ "ACCESS_METHOD_TIP",     "Metodo di comunicazione"  }
  ,{ "NATIVE_TIP",  "Una modalità di accesso 'nativo' specifica che tutte le comunicazioni a questo server di supporti utilizzeranno il metodo di comunicazione di Oracle Secure Backup." }
  ,{ "IP_TIP",   "Se vuoto, viene supposto il nome host DNS."    }

  ,{ "NO_COMM_TIP",  "Configurare un computer nel dominio di amministrazione che non sia collegato alla rete."  }

  // Media Service NDMP SERVER authorization and port definitions
  ,{ "AUTH_TYPE_TIP",  "Il tipo di autorizzazione definisce in che modo Oracle Secure Backup autentica se stesso sul server NDMP. Di solito si utilizza l'impostazione predefinita 'negoziato'." }
  ,{ "MD5",  "MD5"   }
  ,{ "TEXT",   "Testo" }
  ,{ "NEGOCIATED",  "Negoziato"   }
  ,{ "DEFAULT",  "Predefinito"   }
  ,{ "AUTH_TYPE",   "Tipo di autenticazione"  }
  ,{ "BACKUP_TYPE",  "Tipo di backup"   }
  ,{ "BACKUP_TYPE_TIP", "Un tipo di backup è il nome di un metodo di backup supportato dal servizio dati NDMP in esecuzione su un host. I tipi di backup sono definiti dai singoli provider dei servizi dati." }
  ,{ "PORT",  "Porta"    }
  ,{ "PORT_TIP",  "Se la porta non è impostata, verrà utilizzata quella predefinita (10000)."   }

  ,{ "PROTO_VER",   "Versione protocollo"   }
  ,{ "PROTO_VER_TIP",  "Il protocollo NDMP ha tre versioni pubbliche: 2, 3 e 4. Di solito si consente a Oracle Secure Backup di scegliere la versione del protocollo proposta dal server quando viene stabilita la connessione."   }
  ,{ "USERNAME",    "Nome utente"    }
  ,{ "USERNAME_TIP",  "Il nome utente viene utilizzato per autenticare Oracle Secure Backup su questo server NDMP."    }
  ,{ "PASSWORD",  "Password"    }
  ,{ "NDMP_PASSWORD",  "Password NDMP"    }
  ,{ "NDMP_USERNAME", "Nome utente NDMP"  }
  ,{ "PASSWORD_TIP",  "La password viene utilizzata per autenticare Oracle Secure Backup su questo server NDMP."    }

  // Media Service NDMP SERVER other misc display items
  ,{ "AS_PROPOSED",  "Valore proposto dal server"    }
  ,{ "USE_DEFAULT_PASS",  "Usa password predefinita"   }
  ,{ "USE_TEXT_PASS",  "Usa questa password"    }
  ,{ "SET_TO_NULL", "Impostato su NULL" }
  ,{ "MS_NIS_MSG", "({0} non in servizio)" }

    // MEDIA SERVICE ENVIRONMENT VARIABLES
  ,{ "VARIABLES",    "Variabili di ambiente"   }
  ,{ "VARIABLES_TIP",   "Immettere le variabili di backup e di ripristino dell'ambiente per questo server (facoltativo)"   }

   // Media family LIST and EDIT screens
   ,{ "MFS",   "Famiglie di supporti"    }
   ,{ "ERR_DEFAULT_MF",  "Non è consentito modificare RMAN-DEFAULT."    }
   ,{ "COMMENT",  "Commento"    }
   ,{ "MF_CONFIG",   "Impostazioni famiglia di supporti"   }

   // Media Family Names, and REMOVAL UI
   ,{ "MF_NAME",  "Nome famiglia di supporti"    }
   ,{ "MF_NAME_TIP",  "Nome descrittivo che fa distinzione tra maiuscole e minuscole."    }
   ,{ "CONFIRM_RMMF", "Rimuovere la configurazione della famiglia di supporti Oracle Secure Backup {0}?" }
   // Volume ID and retention labels

   ,{ "MF_VID_USED",  "ID volume utilizzato"   }
   ,{ "MF_KVS",   "Conserva set di volumi"    }
   ,{ "MF_RETAIN_TIME",  "Mantieni set di volumi per"    }
   ,{ "MF_DEFAULT",  "Valore predefinito di sistema"   }
   ,{ "MF_UNIQUE",  "Univoco per questa famiglia di supporti"    }
   ,{ "MF_SAME",   "Come per famiglia di supporti"   }
   ,{ "MF_FILE",  "Dal file"    }
   ,{ "MF_CMV",   "Riutilizzo con gestione del contenuto"  }

   // Volume ID tips
   ,{ "MF_SYSTEM_TIP", "Utilizza la stessa sequenza di ID volume utilizzata se non fosse stata assegnata nessuna famiglia di supporti."  }
   ,{ "MF_UNIQUE_TIP", "Utilizza l'ID volume (nome-famiglia-di-supporti-000001) e lo incrementa ogni volta che viene assegnato." }
   ,{ "MF_SAME_TIP",  "Utilizza la stessa sequenza di ID volume utilizzata per un'altra famiglia di supporti."  }
   ,{ "MF_FILE_TIP", "Immettere il nome del file di sequenza dei volumi per la famiglia di supporti che si sta aggiungendo. È possibile specificare un nome file, nel qual caso il file verrà creato nella directory di amministrazione sul server amministrativo, oppure immettere un nome di percorso assoluto per specificare la posizione in cui creare il file. Oracle Secure Backup non crea questo file automaticamente."  }

   // Retention and write window tips
   ,{ "MF_TIP", "RMAN gestisce la conservazione per i backup di database, pertanto le famiglie di supporti utilizzate per i backup RMAN devono avere l'opzione 'Criterio di conservazione' impostata su 'Riutilizzo con gestione del contenuto'." }

   ,{ "APPEND_TIP", "Se l'opzione 'Aggiungibile' non è selezionata, sul set di volumi è possibile scrivere un unico backup."    }
   ,{ "WW_TIP", "Indica per quanto tempo è possibile aggiungere un set di volumi."   }
   ,{ "WW_TIP2", "L'opzione Finestra di scrittura indica per quanto tempo è possibile effettuare aggiunte a un set di volumi." }

   ,{ "MF_RETAIN_TIME_TIP",  "Specifica per quanto tempo il set di volumi rimane utilizzabile (non scaduto) dopo la chiusura della finestra di scrittura."  }
   ,{ "MF_RETAIN_TIME_TIP2",  "'Criterio di conservazione' specifica per quanto tempo il set di volumi rimane utilizzabile (non scaduto) dopo la chiusura della finestra di scrittura." }
   ,{ "COMMENT_TIP",  "Immettere eventuali commenti da memorizzare insieme alla famiglia di supporti."   }

   // Reuse volumes using CONTENT MANAGEMENT
   ,{ "MF_CMV_TIP",  "RMAN gestisce la conservazione per i backup di database, pertanto le famiglie di supporti utilizzate per i backup RMAN devono avere l'opzione 'Criterio di conservazione' impostata su 'Riutilizzo con gestione del contenuto'."  }

   // and introduction text for the ADMIN SERVER.
   ,{ "HEADING_AH", "Oracle Secure Backup fornisce funzionalità per l'amministrazione di host, dispositivi e supporti per eseguire operazioni di backup e ripristino su nastro. Per iniziare, gestire i domini di Oracle Secure Backup mediante l'aggiunta di un server amministrativo di Oracle Secure Backup."   }


   // Descriptive Text for the MEDIA SERVERS 
   ,{ "HEADING_MS", "Un server di supporti è un computer a cui sono collegati una o più unità o librerie a nastro. I dati di backup vengono inviati e ripristinati dai volumi caricati su questi dispositivi."   }
   // Descriptive Text for the MEDIA VOLUMES 
   ,{ "HEADING_MV",  "Un volume è un'unità singola di un supporto, ad esempio un nastro SDLT. Scegliere un filtro e un valore, quindi fare clic su Vai. È possibile selezionare singoli volumi e visualizzare le sezioni di backup in essi contenute."    }
   ,{ "HEADING_MD",  "Un dispositivo è un'unità o una libreria a nastro. Visualizzare i dettagli di tutti i dispositivi o eseguire un'operazione."    }

    // Descriptive Text for the EDIT Library and Edit Drive
   ,{ "HEADING_EL", "Modificare le impostazioni della libreria. Per ulteriori informazioni specifiche, vedere la documentazione hardware della libreria."   }
   ,{ "HEADING_ED", "Modificare le impostazioni dell'unità. Per ulteriori informazioni sull'hardware specifico, vedere la documentazione dell'unità."   }

   // Library and drive creation headings
   ,{ "HEADING_CL",  "Specificare il nome e le impostazioni della libreria. Per ulteriori informazioni specifiche, vedere la documentazione della libreria."  }
   ,{ "HEADING_CD",  "Specificare il nome e le impostazioni dell'unità. Per ulteriori informazioni sull'hardware specifico, vedere la documentazione dell'unità."  }

   // DB mode
   ,{ "HEADING_CL_DB",  "Specificare il nome e le impostazioni della libreria. Per ulteriori informazioni specifiche, vedere la documentazione dell'hardware."  }
   ,{ "HEADING_CD_DB",  "Specificare il nome e le impostazioni dell'unità. Per ulteriori informazioni sull'hardware specifico, vedere la documentazione dell'hardware."  }

   // Media family headings
   ,{ "HEADING_CMF", "Specificare il nome e le impostazioni della famiglia di supporti."   }
   ,{ "HEADING_EMF",  "Modificare le impostazioni della famiglia di supporti."    }

    // Media server headings
    ,{ "HEADING_CMS",  "Specificare il nome e le impostazioni del server di supporti."    }
    ,{ "HEADING_EMS",  "Modificare le impostazioni del server di supporti."    }

   ,{ "HEADING_CAS",  "Specificare il nome e le impostazioni di un server di Oracle Secure Backup."   }
   ,{ "HEADING_CAS_DS",  "Specificare le impostazioni del server di Oracle Secure Backup."   }
   ,{ "HEADING_EAS",  "Modificare le impostazioni del server amministrativo di Oracle Secure Backup."    }
   ,{ "HEADING_SC", "L'immagine di backup è il prodotto finale di una singola operazione di backup. Una sezione di backup corrisponde alla parte dell'immagine di backup che occupa un volume fisico."    }

   // table description in Oracle CONFIGURATIONS
   ,{ "HEADING_OC", "I selettori di memoria di backup specificano i criteri di memorizzazione predefiniti tra RMAN (Recovery Manager) e Oracle Secure Backup e consentono a Oracle Secure Backup di utilizzare una determinata famiglia di supporti e dispositivi specifici, in base ai tipi di backup e ai numeri di copia del database. Se non vengono specificati dispositivi, Oracle Secure Backup sceglierà un dispositivo qualsiasi nel dominio di amministrazione." }
   // device LOG detail list item descriptions
   ,{ "HEADING_DL", "Gli errori del dispositivo durante l'esecuzione del backup e delle operazioni di ripristino vengono inseriti nel log. Le informazioni su ogni errore comprendono la data e l'ora dell'errore, l'identità del componente che ha fatto registrare l'errore, il comando SCSI eseguito e i dati più importanti riportati per la condizione di verifica."   }

   // descriptive text for the device attributes in the display list.
   ,{ "HEADING_DLI",  "Lista di attributi del dispositivo."    }

   ,{ "HEADING_INV", "Mostra tutte le unità e gli slot di una determinata libreria. Ogni volume, ad esempio un nastro SuperDLT, verrà mostrato nella sua posizione corrente." }
   ,{ "HEADING_MF", "Le famiglie di supporti consentono di memorizzare le immagini di backup correlate sullo stesso supporto e di applicarvi i criteri di gestione comuni. "  }
   ,{ "HEADING_MF2", "Ogni immagine di backup è assegnata a una famiglia di supporti. Solo le immagini di backup con la stessa famiglia di supporti possono trovarsi sul medesimo set di volumi."  }

   ,{ "HEADING_DD",  "Oracle Secure Backup è in grado di rilevare le modifiche nella configurazione dei dispositivi per alcuni tipi di host con accesso NDMP e, in base a queste informazioni, può aggiornare automaticamente la configurazione dei dispositivi del dominio di amministrazione."   }

   // Backup storage selector creation and override
   ,{ "HEADING_OC_CREATE",   "Specificare le seguenti informazioni per il selettore di memoria di backup, che diventerà effettivo quando un backup utilizzerà i tipi di backup e i numeri di copia del database specificati di seguito."  }

   ,{ "HEADING_OC_OVERRIDE", "Per ignorare i selettori di memoria di backup per il backup corrente, specificare la famiglia di supporti e i dispositivi."  }

   ,{ "HEADING_CMSD", "Configurare le impostazioni di base dell'unità. Per configurare funzioni più avanzate per l'unità, vedere "}
   ,{ "HEADING_CMSL", "Configurare le impostazioni di base della libreria. Per configurare funzioni più avanzate per la libreria, vedere " }
   ,{ "HEADING_CMSX", ". Solo i dispositivi modificati verranno aggiornati." }
 

   // Wizard text items
   ,{ "GENERAL",     "Generale"  }
   ,{ "SETTINGS",  "Impostazioni"   }
   ,{ "RESOURCES",    "Risorse"  }
   ,{ "OB_NOTE" ,    "Nota"  }
   ,{ "OB_DD_TEXT",  "Dopo il rilevamento di un dispositivo NDMP, potrebbe essere necessario impostare ogni dispositivo su 'In servizio' e configurare sia il numero di slot che la libreria per le unità a nastro."   }
   ,{ "OB_AH_TEXT",  "Nota"   }
   ,{ "SELECT_AS", "Seleziona server amministrativo" }
   ,{ "SELECT_AS_TEXT", "Per trovare l'elemento, immettere una parola nel campo di testo, quindi selezionare il pulsante 'Vai'. Per visualizzare una lista di tutti gli elementi, cancellare il testo nella casella di ricerca e fare clic sul pulsante 'Vai'." }
   ,{ "SUCCESS", "Operazione completata" }

   // Edit table show or hide labels for the toggles
   ,{ "HIDE_ADV", "Nascondi impostazioni avanzate" }
   ,{ "SHOW_ADV", "Mostra impostazioni avanzate" }

   // common page resource handling text.
   ,{ "PROCESSING", "Elaborazione pagina" }
   ,{ "PROCESSING_MSG", "Operazione in corso..." }
   ,{ "REFRESH", "Aggiorna" }

   // PAGE REFRESHED message
   ,{ "PAGE_REFRESHED_TIME", "Pagina aggiornata" }


   // Common terms
   ,{ "SOURCE",        "Origine"    }
   ,{ "DESTINATION",   "Destinazione"  }
   ,{ "WILD_CARD",     "*"  }

   ,{ "VIEW_BACKUP_REPORTS",     "Visualizza report di backup del database"  }
   ,{ "RECOVERY_CATALOG",        "Recovery Catalog"  }
   ,{ "OB_PHP_WEB_TOOL",         "Backup e ripristino del file system"  }
   ,{ "JOBS",                    "Job"  }
   ,{ "DATABASE_BACKUPS",        "Backup del database"  }

   ,{ "RELATED_LINKS", "Collegamenti correlati" }


   // Common field prompts
   ,{ "LIBS_ONLY", "Solo librerie"  }
   ,{ "DRIVES_ONLY", "Solo unità"  }
   ,{ "ALL", "Tutto"  }
   ,{ "ALL_LC", "tutto"  }
   ,{ "IN_USE",  "In uso" }
   ,{ "IN_USE_BY", "utilizzato da"  }
   ,{ "ON",        "il"  }
   ,{ "PID",       "PID"  }
   ,{ "NONE_REQUIRED", "non richiesto" }
   ,{ "ACTIONS", "Azioni" }
   ,{ "NATIVE", "Nativo" }
   ,{ "FILE_NUMBER",  "Numero di file"  }
   ,{ "YES", "Sì" }
   ,{ "NO", "No" }

   // Link labels
   ,{ "MANAGE", "Gestisci" }
   ,{ "VIEW_DEVICE", "Visualizza" }
   ,{ "AH", "Server amministrativo: {0}" }
   ,{ "MS_LINK", "Gestisci server di supporti: {0}" }
   ,{ "DEVICE_LINK", "Dispositivo: {0}" }
   ,{ "NONE_UC", "Nessuno" }
   ,{ "NONE", "nessuno" }

   // Credentials prompts
   ,{ "OS_CREDENTIALS",  "Per salvare le credenziali del server amministrativo di Oracle Secure Backup, fornire le credenziali di login del sistema operativo." }
   ,{ "HOST_CREDENTIALS",    "Credenziali host"  }
   ,{ "IDLE", "inattivo" }

   // Separators
   ,{ "CR", "\n" }
   ,{ "DASH", "-" }

   ,{ "DETAILS",     "Dettagli"    }

   // Labels for primary tables on the ADMIN HOST menus
   ,{ "DEVICES",     "Dispositivi"  }
   ,{ "VOLUMES",     "Volumi"  }
   ,{ "MEDIA_SERVERS",     "Server di supporti"  }
   ,{ "TOTAL",   "Totale dispositivi:"   }
   ,{ "ACTIVE",   "Dispositivi attivi:"   }
   ,{ "PROBLEM",   "Dispositivi con problemi:"   }

   // Backup storage selector labels and tips
   ,{ "RES_WAIT_TIME",  "Tempo di attesa risorse"  }


   ,{ "EXPIRE_TIME",  "Periodo di scadenza"  }

   ,{ "TIP_CONTENT",      "Selezionare almeno un tipo."  }
   ,{ "TIP_COPYNUM",  "Un asterisco segnala che questo selettore di memoria di backup sarà valido per tutti i numeri di copia." }


   ,{ "TIP_MEDIAFAMILY",    "Specificare la famiglia di supporti."  }
   ,{ "TIP_DEV_RES",   "Popolare questa tabella con i dispositivi ai quali limitare l'esecuzione del backup. Se non si specifica alcun dispositivo, Oracle Secure Backup sceglierà qualsiasi dispositivo nel dominio di amministrazione."    }
   ,{ "TIP_WT",   "Specifica il tempo di attesa per la disponibilità delle risorse richieste dai backup. Se le risorse non diventano disponibili entro il tempo specificato, il backup non riuscirà." }
   ,{ "FOREVER", "Per sempre"    }

   // Volume management filter hints and labels
   ,{ "VOLUME_HINT", "Selezionare un filtro e immettere il testo da ricercare." }
   ,{ "ATTRIBUTE_HINT", "I valori per il filtro attributi possono essere solo scaduto, non scaduto, aperto o chiuso." }
   ,{ "VOLUME_ID", "ID volumi" }
   ,{ "VOLUME_SET_ID", "ID set di volumi" }
   ,{ "BARCODES", "Codici a barre" }
   ,{ "ATTRIBUTES", "Attributi" }
   ,{ "ATTRIBUTE", "Attributo" }
   ,{ "NOT_SPECIFIED", "non specificato" }
   ,{ "NOT_APPLICABLE", "n/a" }
   ,{ "OPEN", "apri" }
   ,{ "CLOSES_TIP", "'Chiusura' rappresenta il periodo di tempo fino a quando non è consentito scrivere i dati sul volume." }
   ,{ "EXPIRES_TIP", "'Scadenza' rappresenta il periodo di tempo fino a quando il volume non viene riciclato." }


   // Volume filter validation messages
   ,{ "TEXT_REQUIRED_MSG", "Per questo filtro è richiesto un testo di ricerca" }
   ,{ "TEXT_IGNORED_MSG", "Il valore del filtro viene ignorato se il filtro è impostato su TUTTO" }
   ,{ "INVALID_VOLUME_ATTR", "Attributo non valido. I valori validi sono: scaduto, non scaduto, aperto o chiuso." }


   // Library based device management
   ,{ "DEV_IS_INV", "Forza l'inventario della libreria quando è 'In servizio'." }

   // Device management messages
   ,{ "DEVICE_REMOVED", "Rimozione del dispositivo {0} completata" }

   // Mount mode

   ,{ "MOUNT_MODE",  "Modalità caricamento"  }
   ,{ "MOUNT_MODE_TIP",    "Indicare il modo in cui il sistema di pianificazione può utilizzare un volume caricato fisicamente in un'unità a nastro."}
   ,{ "REQ",  "Carica se necessario"  }
   ,{ "REQ_TIP",    "Selezionare questa opzione se il nastro non è già caricato. Il nastro viene quindi caricato."}

   // Cleaning tape and import/export element labels
   ,{ "INSERT_CLEAN_TIP",     "Inserire un nastro di cleanup nell'elemento di memorizzazione specificato."  }
   ,{ "USES",   "Già stato utilizzato"   }
   ,{ "MAX_USES",   "Numero massimo usi"   }
   ,{ "USES_TIP",  "Immettere il numero di volte in cui il nastro di cleanup è stato utilizzato."   }
   ,{ "MAXUSES_TIP",  "Immettere il numero massimo di volte in cui è possibile utilizzare il nastro di cleanup."   }
   ,{ "UNLABELED_TIP",  "Questo è un nastro senza etichetta"   }
   ,{ "UNKNOWN_TIP",  "Il contenuto di questo volume è sconosciuto."   }
   ,{ "IEE",  "Elementi di importazione/esportazione"   }
   ,{ "IEE_TIP",  "Specifica un intervallo di elementi di importazione/esportazione contenenti il volume da importare."   }


   // Barcode and volume ID tips
   ,{ "BC_TIP",  "Il codice a barre leggibile dal computer applicato a un volume, ad esempio AZ12345678."   }
   ,{ "BC_LABEL_TIP",  "Il codice a barre leggibile dal computer applicato a un volume, ad esempio AZ12345678. Lasciare vuoto questo campo se il volume non ha un codice a barre oppure la libreria non dispone di un lettore di codici a barre."   }
   ,{ "VID_TIP",  "La specifica di determinati volumi in una libreria di nastri (esempio: VOL000001)"   }
   ,{ "VID_LIST",  "Lista ID volume"   }
   ,{ "VID_LIST_TIP",  "La specifica di uno o più volumi specifici di una libreria a nastro in una lista separata da virgole (esempio: VOL000001,VOL000002)"   }


   ,{ "SPECIFY_VOLUME", "Specificare volume in {0}"   }
   ,{ "SPECIFY_VOLUMES", "Specificare volume/i in {0}"   }

   ,{ "SV_EXPORT", "esporta" }
   ,{ "SV_IMPORT", "importa" }
   ,{ "SV_EXTRACT", "estrai" }

   // Volume action labels and tips
   ,{ "UNLABEL",  "Togli etichetta"   }
   ,{ "UNLABEL_TIP",  "Togliere l'etichetta dal volume o dai volumi."  }
   ,{ "IMPORT",  "Importa"   }
   ,{ "IMPORT_TIP",  "Consentire solo operazioni di lettura su questo volume."   }
   ,{ "IDENTIFY", "Identifica" }
   ,{ "IDENTIFY_TIP", "Leggere solo l'etichetta del volume o le etichette dei volumi." }
   ,{ "EXTRACT_TIP",  "Notifica a Oracle Secure Backup la rimozione manuale di un volume dal dispositivo."   }
   ,{ "UNLOAD", "Annulla caricamento" }
   ,{ "UNLOAD_TIP",  "Scaricare il volume dall'unità."   }

   //for the EXPLICIT MOUNT and NOMOUNT
   ,{ "MOUNT",  "Esegui MOUNT"  }
   ,{ "MOUNT_TIP",  "Rendere utilizzabile un volume per un'operazione per Oracle Secure Backup. Il volume deve essere caricato prima di un'operazione di MOUNT."   }
   ,{ "UNMOUNT_TIP",  "Se è installato un altro volume, innanzitutto disinstallarlo."   }
   ,{ "UNMOUNT_HEADING", "Rendere il volume nell'unità specificata non disponibile per l'utilizzo da parte di Oracle Secure Backup." }

   // Mount and unmount attributes
   ,{ "MOUNT_TYPE",  "Tipo di caricamento"    }
   ,{ "MOUNT_ATT",   "Attributi caricamento"    }
   ,{ "UNMOUNT_ATT",   "Attributi di disinstallazione"    }
   ,{ "UNMOUNT",  "Esegui NOMOUNT"    }

   // WRITE options
   ,{ "WRITE",  "Scrivi"    }
   ,{ "WRITE_TIP", "Consentire l'aggiunta di nuovi backup a questo volume." }
   ,{ "READ",  "Leggi"    }
   ,{ "READ_TIP", "Il volume caricato è di sola lettura."  }

   // Device connectivity check
   ,{ "PING_DEV",  "Verifica connettività"    }
   ,{ "PING_DEV_NO_INFO", "Nessuna risposta"  }


   ,{ "NO_REWIND",  "Nessun riavvolgimento"}
   ,{ "NO_REWIND_TIP", "Il nastro non viene riavvolto al termine della scrittura. Il volume rimane in posizione per scrivere l'archivio successivo." }
   ,{ "OVERWRITE",  "Sovrascrivi"}
   ,{ "OVERWRITE_TIP", "Carica automaticamente un volume sul dispositivo e lo posiziona all'inizio del nastro in modo da sovrascrivere il contenuto esistente del volume." }
   ,{ "NONE_TIP", "Non utilizza l'opzione Disinstalla o Nessun riavvolgimento."}



   ,{ "PING_DEV_TIP",  "Stabilisce una connessione al dispositivo ('apre'), richiede i dati di identificazione del dispositivo (utilizzando il comando SCSI INQUIRY), quindi chiude la connessione."  }
   // Obtar command line options
   ,{ "OBTAR_OPT",  "Opzioni Obtar" }
   ,{ "OBTAR_OPT_TIP",  "Un indicatore di opzioni (che può includere un argomento) accettato dal componente 'obtar' di Oracle Secure Backup, ad esempio: -J" }


   // Storage element labels and tips
   ,{ "ES",  "Elemento di memorizzazione"}
   ,{ "ES_TIP",  "Il numero di un elemento di memorizzazione o di un elemento di importazione/esportazione contenente il nastro da utilizzare, compreso tra 1 e il numero di elementi di memorizzazione nella libreria."}
   ,{ "ES_CL_TIP",  "Specificare il numero degli elementi di memorizzazione contenenti il nastro di cleanup da utilizzare, compreso tra 1 e il numero di elementi di memorizzazione nella libreria. Opzione facoltativa. Se un elemento di memorizzazione non è specificato, Oracle Secure Backup troverà un nastro di cleanup da utilizzare."}
   ,{ "SE",  "Intervallo di elementi di memorizzazione" }
   ,{ "SE_TIP",  "Uno o più elementi di memorizzazione e/o elementi di importazione/esportazione in una libreria, ad esempio: 2-6,9"}
   ,{ "SE_REUSE_TIP",  "Uno o più elementi di memorizzazione in una libreria. Lasciare vuoto questo campo per indicare a Oracle Secure Backup di 'riutilizzare' il volume nell'unità."}

   // Device attachment, addition, removal, edit, and menu actions.
   // For the top level menu components
   ,{ "ATTACH_DEVICE", "Collega dispositivo" }

   // Device type selection errors
   ,{ "DRIVE_ONLY_ERROR",    "Selezionare un'unità per eseguire questa operazione"   }
   ,{ "LIBRARY_ONLY_ERROR",  "Selezionare una libreria per eseguire questa operazione"   }
   ,{ "OP_MSG",  "{0}: operazione completata"    }


   ,{ "INVENTORY_TIP", "Sincronizzare l'inventario fisico della libreria con Oracle Secure Backup." }
   ,{ "CLEAN_TIP",   "Utilizzare la cartuccia di pulizia per eseguire il cleanup dell'unità specificata." }
   ,{ "CLEAN_INTERVAL_TIP", "Richiedere l'esecuzione di un cleanup manuale su un'unità." }
   ,{ "INSERT_VOLUME_TIP",   "Notifica a Oracle Secure Backup che si sta inserendo manualmente un volume nella libreria. È possibile specificare la destinazione e il tipo di volume (vuoto, senza etichetta o con ID di volume) che si sta inserendo. Oracle Secure Backup aggiornerà il proprio database e la visualizzazione dell'inventario."    }
   ,{ "REUSE_VOLUME_TIP", "Eliminare i dati scaduti sui volumi specificati." }
   


   // Library / Device Info - labels
   ,{ "BORROW_VOLUME_TIP", "Prende in prestito l'unità selezionata."    }
   ,{ "RETURN_TIP", "Restituisce l'unità presa in prestito."    }
   ,{ "IDENTIFY_VOLUME_TIP", "Carica i volumi selezionati, ne legge le etichette e li restituisce agli elementi di memorizzazione originali. Oracle Secure Backup aggiorna il proprio database e la visualizzazione dell'inventario."    }

   // Command table labels
   ,{ "COMMAND",  "Comando"    }
   ,{ "DEVICE_NAME",  "Nome dispositivo"    }
   ,{ "COMMAND_OPTIONS",  "Opzioni di comando"    }
   ,{ "ADD_ANOTHER_ROW", "Aggiungi un'altra riga" }

   ,{ "LABEL_VOLUME_TIP", "Carica i volumi specificati e scrive etichette dei nastri su ciascuno di essi."    }
   ,{ "UNLABEL_VOLUME_TIP", "Questo comando carica i volumi selezionati e ne toglie fisicamente le etichette. Valutare la possibilità di utilizzare il comando 'Riutilizza volume' come alternativa."   }


   // ** Device Attachment descriptions and labels
   ,{ "HEADING_ATTACHMENTS", "Ogni dispositivo che si configura può avere uno o più allegati, ognuno dei quali descrive il percorso dei dati tra un host e il dispositivo. Più spesso, un allegato comprende l'identità di un host più il nome dell'unità raw (un nome file speciale per dispositivo UNIX, un nome dispositivo Windows o un nome dispositivo NAS)." }
   ,{ "ATTACHMENTS", "Allegati" }
   ,{ "ADD_ATTACHMENTS", "Aggiungi allegati" }
   ,{ "MS_HOSTS", "Server di supporti" }
   ,{ "MS_HOST", "Server di supporti" }
   ,{ "MS_HOSTS_TIP", "Selezionare il server di supporti su cui è collegato il dispositivo." }
  ,{ "RAW_DEVICE", "Unità raw" }
  ,{ "ATT_MS", "Il sistema a cui è collegato il dispositivo."}

  ,{ "RAW_DEVICE_TIP", "Nome specifico del sistema operativo tramite il quale si accede al dispositivo specifico."}
  ,{ "ST_DEVICE", "Dispositivo ST"}
  ,{ "ST_DEVICE_TIP", "Specificare una stringa specifica del sistema operativo che identifichi l'adattatore del bus dell'host o il dispositivo SCSI."}
  ,{ "ST_TARGET", "Oggetto ST"}

  ,{ "ST_TARGET_TIP", "Identifica l'ID oggetto del bus SCSI su cui è impostato il dispositivo."}
  ,{ "ST_LUN", "ST LUN"}

  ,{ "ST_LUN_TIP", "Identifica il numero di unità logica SCSI su cui è impostato il dispositivo." }
  ,{ "ST_CONTROLLER", "Controller ST"}
  ,{ "ST_CONTROLLER_TIP", "Specificare un indice di controller o un numero di canale."}
  ,{ "SCSI_DEVICE", "Dispositivo SCSI" }
  ,{ "SCSI_DEVICE_TIP", "Dispositivi a nastro. Identifica il nome di un'interfaccia passthrough SCSI separata che Oracle Secure Backup deve utilizzare per passare le operazioni SCSI all'unità a nastro."}
  ,{ "UPDATE_AND_CONTINUE", "Crea e continua" }
  ,{ "UPDATE_AND_CONTINUE", "Aggiorna e continua" }

  // Device update messages
  ,{ "DEV_CHANGED", "Dispositivo aggiornato" }
  ,{ "DEVS_CHANGED", "Dispositivi aggiornati" }
  ,{ "DEV_CREATED", "Dispositivo aggiunto" }


  // Device settings labels and tips
  ,{ "LIBRARY_TYPE", "Libreria" }
  ,{ "LIBRARY_TYPE_TIP", "Specificare la libreria in cui si trova l'unità." }
  ,{ "DTE", "Numero di slot"     }
  ,{ "DTE_TIP", "I numeri di slot e gli elementi DTE (Data Transfer Element) rappresentano la posizione fisica dell'unità o delle unità a nastro in una libreria. Sono numerati da 1 in poi." }
  ,{ "AUTOMOUNT", "Installazione automatica" }
  ,{ "AUTOMOUNT_TIP", "Selezionare 'Sì' se si desidera che Oracle Secure Backup installi i nastri per le operazioni di backup e ripristino senza l'intervento di un operatore." }
  ,{ "ERROR_RATE", "Percentuale errori" }
  ,{ "ERROR_RATE_TIP", "La percentuale di errori esprime il rapporto tra gli errori di scrittura corretti che si verificano durante un job di backup e il numero totale di blocchi scritti, moltiplicato per 100. Gli errori vengono registrati nello storico dei job."}
  ,{ "BLOCKING_FACTOR", "Fattore di blocco" }
  ,{ "BLOCKING_FACTOR_TIP", "Il fattore di blocco specifica quanti record di 512 byte vengono inclusi in ogni blocco di dati scritti su nastro. Per impostazione predefinita, Oracle Secure Backup scrive su nastro blocchi di 64 KB (fattore di blocco = 128)." }
  ,{ "MAX_BLOCKING_FACTOR", "Fattore di blocco massimo" }
  ,{ "MAX_BLOCKING_FACTOR_TIP", "Il valore massimo consentito per il fattore di blocco (il numero di record di 512 byte per blocco di nastro fisico) è 4096, che rappresenta una dimensione massima di 2 MB per blocco di nastro. Questo valore massimo è soggetto alle limitazioni del dispositivo e del sistema operativo che potrebbero ridurre le dimensioni massime del blocco." }
  ,{ "CURRENT_TAPE", "Nastro corrente" }
  ,{ "CURRENT_TAPE_TIP", "Il nome dell'elemento di memorizzazione dal quale viene caricato il nastro corrente." }
  ,{ "USE_LIST",   "Lista di utilizzo" }
  ,{ "USE_LIST_TIP", "Oracle Secure Backup consente di accedere a tutti i nastri da tutte le unità. Dividere l'utilizzo dei nastri per le librerie che contengono più unità in cui si utilizza più di un'unità per eseguire i backup." }
  ,{ "USE_LIST_RANGE", "Intervallo di elementi di memorizzazione" }
  ,{ "USE_LIST_RANGE_TIP", "Lista di elementi di memorizzazione utilizzabili da un'unità a nastro, ad esempio: 3-8,14" }
  ,{ "USE_LIST_ALL_TIP", "Specifica tutti gli elementi di memorizzazione. Per le librerie con unità singole selezionare questa opzione per utilizzare tutti i nastri." }
  ,{ "USE_LIST_NONE_TIP", "Indica che non è stato specificato ancora nessun elemento di memorizzazione."}
  ,{ "USAGE", "Utilizzo cumulativo" }
  ,{ "USAGE_TIP", "Il valore che indica per quanto tempo è stata utilizzata un'unità dall'ultimo cleanup."}
  ,{ "BARCODE_READER_DEFAULT", "Rileva da hardware"}
  ,{ "DOMAIN_WIDE_DEFAULT", "Impostazione predefinita per l'intero dominio"}
  ,{ "BARCODE_READER", "Lettore codice a barre"}
  ,{ "BARCODE_READER_TIP", "Specificare se la libreria contiene o meno un lettore di codici a barre."}
  ,{ "BARCODE_REQUIRED", "Codice a barre richiesto"}
  ,{ "BARCODE_REQUIRED_TIP", "Impostare lo scheduler di Oracle Secure Backup in modo che esegua il backup solo su nastri con codici a barre leggibili."}
  ,{ "AUTO_CLEAN", "Cleanup automatico"}
  ,{ "AUTO_CLEAN_TIP", "Abilita o disabilita il cleanup automatico dell'unità." }
  ,{ "CLEAN_INTERVAL", "Per intervallo "}
  ,{ "CLEAN_SENSING", "Rileva hardware"}
  ,{ "CLEAN_EMPTIEST", "Cleanup utilizzando il nastro più vuoto"}
  ,{ "CLEAN_EMPTIEST_TIP", "Selezionare i nastri di cleanup in modalità a instradamento sequenziale." }
  ,{ "UNLOAD_REQUIRED", "Scaricamento esplicito richiesto" }
  ,{ "UNLOAD_REQUIRED_TIP", "Specificare che questa unità deve essere scaricata prima che il relativo nastro venga spostato in un elemento di memorizzazione o importazione/esportazione.."}
  ,{ "LC_YES", "sì"}
  ,{ "LC_NO", "no"}
  ,{ "DEBUG" ,"Debug"}
  ,{ "DISABLED", "disabilitato"}
  //Debugging section labels and tips
  ,{ "DEBUG_TIP", "Attiva il debug del dispositivo."}
  ,{ "WWN", "World Wide Name"}
  ,{ "WWN_TIP", "Oracle Secure Backup supporta dispositivi ai quali il sistema operativo assegna nomi logici, ad esempio 'nrst0a'. Non tutti i sistemi dispongono di nomi WWN. Consultare il manuale del proprio sistema per ulteriori informazioni."}
  ,{ "TAPE_SETTINGS","Impostazioni dell'unità"}
  ,{ "LIBRARY_SETTINGS", "Impostazioni libreria"}
  ,{ "DEV_CONFIG", "Impostazioni dispositivo"}
  ,{ "ATT_NDMP_WARNING", "Queste sono impostazioni facoltative e vengono utilizzate solo per l'hardware in cui vengono eseguite versioni NDMP precedenti. Consultare il fornitore dell'hardware NDMP prima di utilizzare queste impostazioni."}

  // Generic information - detail view common tab titles
  ,{ "DEVICE_TYPE", "Tipo di dispositivo" }
  ,{ "TYPE_LIB", "Libreria" }
  ,{ "TYPE_TAPE", "Unità" }
  ,{ "TYPE_DRIVE", "Unità" }
  ,{ "DEV_NAME_TIP", "Immettere un identificativo univoco" }
  ,{ "DEV_TYPE_TIP", "Selezionare un tipo di dispositivo dalla casella Tipo." }


  // Device inventory labels

  ,{ "VIEW_DEVICE_VOLUMES", "Inventario dei dispositivi" }
  ,{ "DEVICE_VOLUME_STATE", "Stato dei volumi del dispositivo" }
  ,{ "HEADING_VDV", "Sono elencati tutti i volumi e le rispettive posizioni nel dispositivo." }
  ,{ "CONFIRM_RMDEV", "Rimuovere la configurazione del dispositivo Oracle Secure Backup {0}?"  }
  ,{ "AVAILABLE", "disponibile" }

  // Device action labels and tips
  ,{ "AUTO_DISCOVER_DEV", "Trova dispositivi" }
  ,{ "DEVICE_ACTIONS", "Azioni dispositivo: {0}" }
  ,{ "DEVICE_ACTION", "Azione dispositivo: {0}" }
  ,{ "DRIVE_ACTION", "Azioni dell'unità" }
  ,{ "REUSE_VOL", "Riutilizza volume" }
  ,{ "CLEAN_DRIVE", "Cleanup unità" }
  ,{ "INVENTORY", "Inventario (solo librerie)" }
  ,{ "LABEL_VOL", "Etichetta volume" }
  ,{ "UNLABEL_VOL", "Togli etichetta da volume" }
  ,{ "EXPORT_VOL", "Esporta volume" }
  ,{ "EXPORT_VOL_TIP", "Sposta un determinato set di volumi nel sistema di importazione/esportazione." }
  ,{ "EXTRACT_VOL", "Estrai volume" }

  , { "BORROW_DEVICE", "Prendi in prestito dispositivo" }
  , { "RETURN_DEVICE", "Restituisci dispositivo" }
  ,{ "MOVE_VOL", "Sposta volume" }
  ,{ "MOVE_VOL_TIP", "Sposta un nastro da un elemento di memorizzazione occupato a uno vuoto."}
  , { "LOAD_VOL", "Carica volume" }
  ,{ "LOAD_VOL_TIP", "Carica il volume specificato nell'unità a nastro selezionata."}
  ,{ "UNLOAD_VOL", "Scarica volume" }
  ,{ "UNLOAD_VOL_TIP", "Spostare un volume dall'unità selezionata alla memoria specificata oppure importare/esportare l'elemento specificato."}
  ,{ "INSERT_VOL", "Inserisci volume" }
  ,{ "IMPORT_VOL", "Importa volume" }
  ,{ "IMPORT_VOL_TIP", "Sposta uno o più nastri dal sistema di importazione/esportazione di una libreria agli elementi di memorizzazione."}
  ,{ "IDENTIFY_VOL", "Identifica volume" }
  ,{ "INVENTORY_TEXT", "Dispositivo di inventario {0}."}


  // Labels for Additional detail view headers and tips
  ,{ "OUTPUT", "Output" }
  ,{ "FORCE", "forza" }
  ,{ "MOUNT_DEVICE", "Installa unità" }
  ,{ "UNMOUNT_DEVICE", "Disinstalla unità" }
  ,{ "CLEAR_LOG_SUCCESS",  "Cancellazione del log del dispositivo completata." }


  ,{ "OCONF", "Selettore di memoria di backup"   }

  ,{ "ADD_OCONF",  "Selettore di memoria di backup" }
  ,{ "CONFIRM_RMOC", "Rimuovere il selettore di memoria di backup {0}?"}

   ,{ "FULL", "Completo"     }
   ,{ "INCR", "Incrementale"     }
   ,{ "AL", "Log di archivio" }
   ,{ "AB", "Backup automatico" }
   ,{ "NO_MMV", "Selezionare 'Utilizza Oracle Secure Backup' per questo pulsante."}

   ,{ "CONF_OB_OCONF", "Selettori di memoria di backup" }
   ,{ "DEVICE_RES", "Utilizza dispositivi" }
   ,{ "MF", "Famiglia di supporti" }
   ,{ "DB_STATE", "Database: {0}" }
   ,{ "OB_MMV_TIP", "Per eseguire il backup di questo database è richiesto almeno un selettore di memoria di backup." }

   ,{ "OB_REG_DB",  "Registra"}
   ,{ "OB_SELECT_AH",  "Server amministrativo" }
   ,{ "OB_POSITION", "Posizione ordinale" }
   ,{ "OB_POSITION_TIP", "Un numero maggiore di zero."}
   ,{ "OB_FORCE",  "Forza l'operazione"}
   ,{ "OB_FORCE_TIP", "Ignorare lo stato dell'inventario logico, se presente, dell'unità e creare direttamente un inventario per l'hardware."}

   ,{ "OB_REUSE_FORCE_TIP", "Rimuovere i dati non scaduti."}
   ,{ "UL_FORCE_TIP", "Toglie l'etichetta dal volume anche se non è scaduta."}
   ,{ "CLEAN_FORCE_TIP", "Scaricare un volume da un'unità occupata. Al termine del cleanup, riportare il volume nell'unità all'inizio del nastro."}
   // Backup storage selector settings
   ,{ "MM_SETTINGS", "Impostazioni gestione dei supporti" }
   ,{ "INPUT_TITLE", "Per questi tipi di backup" }
   ,{ "OUTPUT_TITLE", "Utilizza famiglia di supporti" }
   ,{ "RESOURCE_WT_TITLE", "Utilizza tempo di attesa risorse" }

   // the Media family selector
   ,{ "COPY_NUMBER", "Numero copia" }
   ,{ "SEARCH_RESTRICTIONS", "Nome dispositivo" }
   ,{ "OCONF_TIP", "  Indica un selettore di memoria di backup globale. I selettori di memoria di backup definiti per questo database sostituiranno le impostazioni globali." }

   // Media server removal confirmation
   ,{ "CONFIRM_RMS", "Rimuovere il server di supporti {0}?" }

   // wizard headers and title support.
   ,{ "AH_ADD_ERROR" , "Impostazioni del server amministrativo errate. RemoteOp non riuscito: {0}" }
   ,{ "AH_SETTINGS",  "Impostazioni server amministrativo" }

   // admin host text
   ,{ "AH_SELECTOR",      "Server amministrativo" }
   ,{ "AH_SELECTOR_TIP",  "Specificare un host trovato noto a Enterprise Manager." }
   ,{ "CONFIRM_RMAH", "Si desidera rimuovere il server amministrativo {0}?" }
   ,{ "INSTALL_PATH", "Home Oracle Secure Backup"}
   ,{ "INSTALL_PATH_TIP", "Percorso per cercare l'installazione di Oracle Secure Backup (esempio: /usr/local/oracle/backup)"}
   ,{ "OB_USER_NAME", "Nome utente" }
   ,{ "OB_USER_NAME_TIP", "Immettere il nome utente di Oracle Secure Backup che verrà utilizzato per tutte le operazioni remote."}
   ,{ "OB_USER_PASSWORD", "Password" }
   ,{ "OB_USER_PASSWORD_TIP", "La password del nome utente."}

   ,{ "OB_AH_MISSING",   "'Server amministrativo' mancante." }
   ,{ "OB_UN_MISSING",   "'Nome utente' mancante" }
   ,{ "OB_IP_MISSING",   "'Percorso di installazione di Oracle Secure Backup' mancante" }
   ,{ "OB_SQL_CREATE_ERROR",  "Errore di aggiunta" }
   ,{ "OB_SQL_SELECT_ERROR,", "Errore di selezione" }
   ,{ "OB_SQL_INSERT_ERROR",  "Errore di inserimento" }
   ,{ "OB_SQL_DELETE_ERROR",  "Errore di eliminazione" }
   ,{ "OB_SQL_UPDATE_ERROR",  "Errore di aggiornamento" }

   ,{ "OB_HOME",  "Home Oracle Secure Backup" }
   ,{ "OB_SQL_CREATE_ERROR",  "Istruzione SQL Create non riuscita" }
   ,{ "OB_SQL_SELECT_ERROR",  "Istruzione SQL Select non riuscita" }
   ,{ "OB_SQL_INSERT_ERROR",  "Istruzione SQL Insert non riuscita" }
   ,{ "OB_SQL_DELETE_ERROR",  "Istruzione SQL Delete non riuscita" }
   ,{ "OB_SQL_UPDATE_ERROR",  "Istruzione SQL Update non riuscita" }

   // Time units and digits
   , { "OB_SECONDS", "Secondi" }
   , { "OB_MINUTES", "Minuti" }
   , { "OB_HOURS", "Ore" }
   , { "OB_DAYS", "Giorni" }
   , { "OB_WEEKS", "Settimane" }
   , { "OB_MONTHS", "Mesi" }
   , { "OB_YEARS", "Anni" }
   , { "OB_FOREVER", "Per sempre" }
   , { "OB_ZERO", "0" }
   , { "OB_ONE", "1" }
   , { "OB_TWO", "2" }
   , { "OB_THREE", "3" }
   , { "OB_FOUR", "4" }
   , { "OB_FIVE", "5" }
   , { "OB_SIX", "6" }
   , { "OB_SEVEN", "7" }
   , { "OB_EIGHT", "8" }
   , { "OB_NINE", "9" }

   , { "OB_TITLE", "Oracle Secure Backup" }
   ,{ "VERSION",  "Versione sul database server"  }
   ,{ "ORACLE_CONFS",        "Selettori di memoria di backup"  }
   ,{ "NOT_DEFINED",        "Non definito"  }

   // Administrative server configuration and login
   ,{ "CONFIGURE_ADMINHOST",      "Configura server amministrativo" }
   ,{ "LOGIN_ADMINHOST",          "Login server amministrativo" }
   ,{ "NO_ADMINHOSTS_DROPLIST",   "Nessun server amministrativo configurato." }
   ,{ "LOGIN_INTRO1",    "Selezionare un server amministrativo per questo database o fare clic su Aggiungi per aggiungerne uno nuovo." }
   ,{ "CREDS_INTRO1",    "Per configurare il server amministrativo, fornire le credenziali di login del sistema operativo." }
   ,{ "LOGIN_INTRO2",    "Eseguire il login al server amministrativo per recuperare le informazioni di Oracle Secure Backup per questo database." }
   ,{ "CREDS_INTRO2",    "Per accedere alle informazioni di Oracle Secure Backup, fornire le credenziali di login del sistema operativo per il server amministrativo." }
   ,{ "OB_CONFIGURED_INFO",    "Se si specifica una libreria Media Management (parametro SBT_LIBRARY) diversa da Oracle Secure Backup, le operazioni di backup e ripristino verranno eseguite utilizzando il Media Manager di terze parti. Per utilizzare Oracle Secure Backup e cancellare i parametri della libreria Media Management del fornitore, fare clic su Sì. Si consiglia di copiare questi parametri in un file di testo qualora sia necessario ripristinare i vecchi backup. Per lasciare immutati i parametri della libreria Media Management del fornitore, fare clic su No." }
   ,{ "OB_CONFIGURED_QUESTION",    "Cancellare i parametri della libreria Media Management del fornitore?" }

   // The no override section for the MEDIA Family
   ,{ "NO_OVERRIDE_MEDIA_FAMILY", "(non ignorare)" }
   ,{ "MBCS_ERROR_TITLE",   "Richiesta interrotta. Caratteri internazionali non supportati." }
   ,{ "MBCS_ERROR", "Non esiste una versione internazionale di obtool. Impossibile supportare alcuni dei caratteri utilizzati."}
   ,{ "BACKUP_VAR_TYPE", "Backup" }
   ,{ "RECOVER_VAR_TYPE", "Ripristina" }
   ,{ "OC_TIP1", "L'opzione Tempo di attesa risorse specifica il tempo di attesa per la disponibilità delle risorse richieste dai backup. Se le risorse non diventano disponibili entro il tempo specificato, il backup non riuscirà." }

  }; // ----- CONTENTS END -----
}
