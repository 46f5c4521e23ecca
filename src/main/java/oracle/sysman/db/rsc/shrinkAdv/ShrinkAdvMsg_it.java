/*
 * Supplies Italian display text for a segment space advisor's user interface by mapping fixed
 * string keys to labels, headings, hints and error messages. The standard ResourceBundle lookup
 * picks this bundle for the Italian locale from the _it suffix on the class name, and values are
 * then read by key with getString or getObject. The only state is the static key/value table,
 * which ListResourceBundle obtains through getContents and turns into its own lookup map on first
 * use. A few values contain {0} placeholders in MessageFormat pattern syntax rather than finished
 * text.
 */
package oracle.sysman.db.rsc.shrinkAdv;

import java.util.ListResourceBundle;

/**
 * Only the table is supplied here, while key lookup, key enumeration and fallback to a parent
 * bundle come from ListResourceBundle; a key found nowhere in the chain makes getString throw
 * MissingResourceException, so renaming a key breaks every lookup that still uses the old name.
 * Values holding placeholders double each apostrophe, as MessageFormat quoting requires:
 * "un''eccezione: {0}" formatted with the argument X gives "un'eccezione: X", whereas a single
 * apostrophe would open a quoted run and leave {0} unreplaced. In RESULTSET_SIZE_EXCEEDED both {0}
 * take the same argument, so 500 yields "maggiore di 500" and "le prime 500 righe".
 */
public class ShrinkAdvMsg_it extends ListResourceBundle
{

    /**
     * Each row is a key/value pair, and ListResourceBundle throws NullPointerException on loading
     * if either is null. When a key is listed more than once, the rows go into the lookup map in
     * array order, so the later row replaces the earlier one. Long texts are literals joined with
     * +, and the pieces meet with no separator, so each piece must carry its own space: in
     * SCOPE_DETAILED_BRIEF_DESC the first piece ends with "completi." and the second starts with "
     * In", giving one space between the sentences. Non-ASCII letters are written as Java Unicode
     * escapes, so the text does not depend on the source file's encoding.
     */
    static final Object[][] contents =
    {
    { "TRAIN_START",                                "Ambito" },
    { "TRAIN_OBJECTS",                              "Oggetti" },
    { "TRAIN_OPTIONS",                              "Opzioni" },
    { "TRAIN_SCHEDULE",                             "Pianificazione" },
    { "TRAIN_REVIEW",                               "Revisione" },
    { "TRAIN_TYPE",                                 "Tipo" },


    { "EXCEPTION",                                   "Eccezione: {0}"},
    { "START_HEADER_BC",                            "Segment Advisor: ambito"},
    { "START_HEADER_LAUNCH_CONTEXT",                "Segment advisor: modalit\u00E0 di advisor"},
    { "START_ADVICE_FOR",                           "\u00C8 possibile visualizzare suggerimenti sulla riduzione dei segmenti per singoli oggetti dello schema " +
                                                            "oppure per intere tablespace." },
    { "SCOPE_TABLESPACES",                          "Tablespace"},
    { "SCOPE_SCHEMAS",                              "Oggetti dello schema"},
    { "SCOPE_DATABASE",                             "Database"},
    { "ADVISOR_PARAMETER_BRIEF",                    "Analisi basata sulle statistiche disponibili (limitata)"},
    { "ADVISOR_PARAMETER_BRIEF_HINT",               "L'analisi terminer\u00E0 tra 30 secondi. " +
                                                            "A causa della limitazione di tempo, \u00E8 possibile che l'advisor non sia in grado di concludere " +
                                                            "la valutazione di tutti i segmenti."},
    { "ADVISOR_PARAMETER_BRIEF_HINT2",              "L'analisi si baser\u00E0 sulle statistiche raccolte sul segmento. " +
                                                             "Se non esistono statistiche, non verr\u00E0 generato alcun suggerimento."},
    { "ADVISOR_PARAMETER_DETAILED",                 "Analisi completa di tutti i segmenti (globale)"},
    { "ADVISOR_PARAMETER_DETAILED_HINT",            "L'advisor effettuer\u00E0 il campionamento degli oggetti selezionati in base alle esigenze " +
                                                            "e generer\u00E0 suggerimenti pi\u00F9 completi. " +
                                                            "\u00C8 possibile che il completamento dell'analisi richieda molto tempo e che l'analisi venga pianificata " +
                                                            "come job." },
    { "ADVISOR_PARAMETER_DETAILED_HINT2",           "Se non esistono statistiche, l'advisor effettuer\u00E0 il campionamento degli oggetti selezionati in base alle esigenze " +
                                                            "e generer\u00E0 suggerimenti pi\u00F9 completi. " +
                                                            "\u00C8 possibile che il completamento dell'analisi richieda molto tempo." },
    { "SCOPE_DETAILED_BRIEF_DESC",                  "In modalit\u00E0 completa, l'advisor effettua il campionamento degli oggetti selezionati in base alle esigenze e genera suggerimenti pi\u00f9 completi." +
                                                    " In modalit\u00E0 limitata, l'advisor crea un suggerimento veloce utilizzando le statistiche disponibili." },
    { "SCOPE_OVERVIEW",                             "Panoramica"},
    { "SCOPE_OVERVIEW_P1",                          "Segment advisor determina se negli oggetti \u00E8 presente spazio non utilizzato che \u00E8 " +
                                                             "possibile liberare, tenendo conto dei requisiti di spazio futuri stimati. " +
                                                             "Il calcolo dello spazio futuro stimato viene effettuato sulla base delle tendenze cronologiche. "},
    { "SCOPE_OVERVIEW_P2",                          "Segment advisor determina se negli oggetti \u00E8 presente spazio non utilizzato che \u00E8 " +
                                                             "possibile liberare, tenendo conto dei requisiti di spazio futuri stimati. " +
                                                             "Il calcolo dello spazio futuro stimato viene effettuato sulla base delle tendenze cronologiche. " +
                                                             "Segment advisor rileva anche i problemi di concatenamento di righe per i segmenti."},
    { "SCOPE_INFO1",                                "Il task di analisi automatica dei segmenti in tutto il database \u00E8 abilitato. " +
                                                             "L'analisi valuter\u00E0 tutti i segmenti in base all'attivit\u00E0 DML e ai dati cronologici. " +
                                                             "Eseguire questa procedura guidata solo se si desidera valutare oggetti specifici in modalit\u00E0 completa. " +
                                                             "Qui sono riportati i risultati pi\u00F9 recenti."},
    { "SCOPE_INFO2",                                "La Oracle consiglia di abilitare l'analisi automatica dei segmenti, " +
                                                             "in modo da avere aggiornamenti giornalieri di segment advisor. " +
                                                             "L'analisi valuter\u00E0 tutti i segmenti in base all'attivit\u00E0 DML e ai dati cronologici."},
    { "ADD",                                        "Aggiungi"},
    { "DELETE",                                     "Elimina"},
    { "SELECT_OBJECTS_TABLESPACES_HEADER",          "Segment advisor: tablespace"},
    { "SELECT_OBJECTS_TABLESPACES_ADD_HEADER",      "Tablespace: aggiungi"},
    { "SELECT_OBJECTS_SCHEMA_OBJECTS_HEADER",       "Segment advisor: oggetti dello schema"},
    { "SELECT_OBJECTS_SCHEMA_OBJECTS_ADD_HEADER",   "Oggetti dello schema: aggiungi"},
    { "RESULTSET_SIZE_EXCEEDED",                    "Il numero di righe restituite dalla ricerca \u00E8 maggiore di {0}. " +
                                                             "Vengono visualizzate solo le prime {0} righe. " +
                                                             "Restringere i criteri di filtro ed eseguire nuovamente la ricerca. " },
    { "AUTO_JOB_INFO_HDR",                          "Informazioni su Segment Advisor automatico"},
    { "AUTO_JOB_INFO_ENABLED",                      "A partire dal database Oracle 10.2, " +
                                                            "la Oracle fornisce un job Segment Advisor automatico che rileva automaticamente " +
                                                            "problemi sui segmenti. " +
                                                            "I problemi sui segmenti gi\u00E0 rilevati possono essere visualizzati utilizzando il collegamento riportato di seguito."},
    { "AUTO_JOB_INFO_DISABLED",                     "A partire dal database Oracle 10.2, " +
                                                            "la Oracle fornisce un job Segment Advisor automatico che rileva automaticamente " +
                                                            "problemi sui segmenti. " +
                                                            "Il job advisor \u00E8 attualmente disabilitato. La Oracle consiglia di abilitare tale job utilizzando il collegamento riportato di seguito."},

    { "AUTO_TASK_STATUS",                           "Stato di AUTO_SPACE_ADVISOR_JOB" },
    { "AUTOMATED_TASK_ENABLED",                     "Abilitato"},
    { "AUTOMATED_TASK_DISABLED",                    "Disabilitato"},
    { "TS_ADD_TABLESPACE_INSTR",                    "Aggiungere le tablespace da sottoporre a controllo da parte del segment advisor."},
    { "TS_NO_TABLESPACES",                          "Nessuna tablespace selezionata per l'analisi"},
    { "TABLESPACES_TABLE",                          "Lista di tablespace"},
    { "SCHEMA_ADD_OBJECTS_INSTR",                   "Aggiungere gli oggetti dello schema da sottoporre a controllo da parte del segment advisor."},
    { "SCHEMA_NO_OBJECTS",                          "Nessun oggetto dello schema selezionato per l'analisi"},
    { "SCHEMA_NO_SEARCH",                           "Nessuna ricerca effettuata"},
    { "SCHEMA_NO_ITEMS_FOUND",                      "Nessun elemento trovato"},
    { "SCHEMAS_ADD_SCHEMA_INSTR",                   "Fare clic su Aggiungi per aggiungere schemi da verificare mediante segment advisor."},
    { "SCHEMA_NO_SCHEMAS",                          "Nessuno schema selezionato per l'analisi"},
    { "SCOPE_SHOW_OPTIONS",                         "Mostra opzioni avanzate" },
    { "SCOPE_HIDE_OPTIONS",                         "Nascondi opzioni avanzate" },


    { "SEARCH", "Cerca"},
    { "TABLESPACE", "Tablespace"},
    { "AVAIL_TABLESPACE_OBJECTS",                   "Tablespace disponibili"},
    { "AVAIL_SCHEMA_OBJECTS",                       "Risultati"},
    { "SEARCH_SEL_TBSPC_HDR",                       "Cerca e seleziona: tablespace" },
    { "SELECT_TBSPC_INSTR",                         "Per trovare una tablespace, immettere il nome intero o parte di esso nel campo di ricerca, " +
                                                            "quindi fare clic su Vai. Per visualizzare una lista di tutte le tablespace, " +
                                                            "cancellare il contenuto del campo e fare clic su Vai."},
    { "COLUMN_NAME",                                "Nome"},
    { "COLUMN_TYPE",                                "Tipo"},
    { "COLUMN_EXTENT_MANAGEMENT",                   "Gestione degli extent"},
    { "COLUMN_SIZE",                                "Dimensione (MB)" },
    { "COLUMN_USED",                                "Spazio utilizzato (MB)" },
    { "COLUMN_USED_PERCENT",                        "Spazio utilizzato (%)" },
    { "TS_ADD_OK_NO_ROWS_ERROR",                    "Nessun oggetto tablespace \u00E8 stato selezionato per essere aggiunto alla lista di oggetti. " +
                                                            "Specificare i criteri di ricerca, quindi fare clic su Cerca e selezionare gli oggetti nella tabella."},
    { "SELECT_TABLESPACE",                          "Fare clic per selezionare una tablespace"},
    { "DICTIONARY_TABLESPACE",                      "DICTIONARY"},
    { "LOCAL_TABLESPACE",                           "LOCAL"},
    { "TABLESPACE_TYPE_TIP",                        "Non \u00E8 possibile selezionare e ridurre tablespace con gestione manuale dello spazio dei segmenti."},

    { "TYPE", "Tipo"},
    { "ALL_TYPES", "Tutti i tipi"},
    { "TABLES",                                 "Tabella" },
    { "INDEXES",                                "Indice" },
    { "TABLE_PARTS",                            "Partizione tabella" },
    { "INDEX_PARTS",                            "Partizione indice" },
    { "TABLE_SUB_PARTS",                        "Partizione secondaria di tabella" },
    { "INDEX_SUB_PARTS",                        "Partizione secondaria di indice" },
    { "IOT_OVERFLOW",                           "Overflow IOT" },
    { "IOT_OVERFLOW_PART",                      "Partizione overflow IOT" },
    { "LOBINDEX",                               "Indice LOB" },
    { "LOBSEGMENT",                             "LOB" },
    { "LOB_PARTITION",                          "Partizione LOB" },
    { "LOB_SUBPARTITION",                       "Partizione secondaria LOB" },
    { "SCHEMA", "Schema"},
    { "OBJECT_NAME", "Oggetto"},
    { "SEGMENT_NAME", "Segmento" },
    { "PARTITION_NAME", "Partizione" },
    { "SUBPARTITION_NAME", "Partizione secondaria" },
    { "SIZE", "Dimensione (MB)" },
    { "PARTITIONED", "Partizionato"},
    { "SELECT_SCHEMA",                          "Fare clic per selezionare uno schema"},
    { "SCHEMA_ADD_OK_NO_ROWS_ERROR",            "Nessun oggetto di schema selezionato da aggiungere alla lista di oggetti. " +
                                                            "Specificare i criteri di ricerca, fare clic su Cerca e selezionare gli " +
                                                            "oggetti nella tabella."},
    { "SCHEMA_OBJECTS_TABLE",                   "Lista di oggetti dello schema"},
    { "HDR_SEARCH_SEL_SCHEMA",                  "Cerca e seleziona: schema" },
    { "SELECT_SCHEMA_INSTR",                    "Per trovare uno schema, immettere il nome intero o parte di esso nel campo di ricerca, " +
                                                            "quindi fare clic su Vai. Per visualizzare una lista di tutti gli schemi, " +
                                                            "cancellare il contenuto del campo e fare clic su Vai."},
    { "SCHEMA_LOV",                             "Schema"},
    { "NO_SCHEMAS",                             "Nessuno schema trovato"},
    { "HDR_SEARCH_SEL_TABLESPACE",              "Cerca e seleziona: tablespace" },
    { "SELECT_TABLESPACE_INSTR",                "Per trovare una tablespace, immettere il nome intero o parte di esso nel campo di ricerca, " +
                                                            "quindi fare clic su Vai. Per visualizzare una lista di tutte le tablespace, " +
                                                            "cancellare il campo e fare clic su Vai."},
    { "TABLESPACE_LOV",                         "Tablespace"},
    { "NO_TABLESPACES", "Nessuna tablespace trovata"},
    { "OPTIONS_HEADER",                         "Segment advisor: opzioni" },
    { "ADVISOR_PARAMETERS",                     "Modalit\u00E0 di advisor"},
    { "ADVISOR_PARAMETER_BRIEF_DESC",           "L'advisor creer\u00E0 suggerimenti veloci in base alle statistiche disponibili."},
    { "ADVISOR_PARAMETER_DETAILED_DESC",        "L'advisor effettuer\u00E0 il campionamento degli oggetti selezionati " +
                                                            "direttamente, in base alle necessit\u00E0, generando suggerimenti pi\u00F9 completi."},
    { "TIME_LIMIT",                             "Limite di tempo per l'analisi " },
    { "TIME_LIMIT_SEC",                         "Limite di tempo per l'analisi (min)" },
    { "TIME_LIMIT_LIMITED",                     "Limitato"},
    { "TIME_LIMIT_LIMITED_SECS",                "Limite di tempo (min)" },
    { "TIME_LIMIT_UNLIMITED",                   "Illimitato" },


    { "RETAIN_ADVISOR_RESULTS",                 "Conservazione risultati Advisory (giorni)" },


    { "SHRINK_OFFLINE",                         "L'operazione di riduzione \u00E8 caratterizzata da una fase breve " +
                                                            "durante la quale \u00E8 possibile che le query sugli oggetti vengano interrotte."},
    { "ADVANCED_OPTIONS",                       "Opzioni avanzate"},
    { "IMPLEMENTATION_OPTION",                  "Opzioni di implementazione"},
    { "MSG_NO_TIME_LIMIT",                      "Non \u00E8 stato specificato un limite di tempo."},
    { "MSG_TIME_LIMIT_NAN",                     "Il limite di tempo deve essere un numero maggiore di 0"},
    { "MSG_RETENTION_RESULT_NAN",               "Il valore specificato per l'opzione Conservazione risultati Advisory " +
                                                            "deve essere maggiore di 0"},
    { "SCHED_JOB_INFO_HDR",                     "Informazioni job"},
    { "SCHED_TASK_INFO_HDR",                    "Informazioni sui task"},
    { "SCHEDULE_HEADER",                        "Segment advisor: pianificazione" },
    { "SCHEDULE_INSTR",                         "Questa operazione potrebbe richiedere un elevato uso di risorse e pertanto si consiglia di pianificarne " +
                                                            "l'esecuzione in orari non di picco."},
    { "OPTIONS_JOB_NAME",                       "Nome job"},
    { "OPTIONS_JOB_DESC",                       "Descrizione job" },
    { "OPTIONS_TASK_NAME",                      "Nome task" },
    { "OPTIONS_TASK_DESC",                      "Descrizione task"},
    { "SCHED_OPTIONS_HEADER",                   "Pianificazione"},
    { "MSG_NO_JOB_NAME",                        "Non \u00E8 stato specificato alcun nome del job. \u00C8 richiesto un nome del job." },
    { "SUBMIT",                                 "Sottometti"},
    { "DEFAULT_JOB_DESC",                       "Recupera l'avviso di riduzione in base alla tendenza generale di crescita dell'oggetto." },

    { "REVIEW_HEADER",                          "Segment advisor: revisione" },
    { "REVIEW_INSTR",                           "Questa pagina consente la revisione dei parametri di input scelti in segment advisor." +
                                                            " L'advisor verr\u00E0 sottomesso ed eseguito come job. " +
                                                            "Per cambiare le opzioni utilizzare il pulsante Indietro " +
                                                            "per visitare nuovamente la pagina in cui l'opzione \u00E8 stata inizialmente impostata."},
    { "SELECTED_OBJECTS",                       "Oggetti selezionati"},
    { "TABLESPACE_TYPE",                        "Tablespace" },
    { "ADVISOR_OPTIONS",                        "Opzioni di advisor"},
    { "ADVISOR_MODE",                           "Modalit\u00E0 di advisor" },
    { "YES",                                    "S\u00EC"},
    { "NO",                                     "No"},
    { "SHOW_SQL_HEADER",                        "Revisione: mostra SQL"},
    { "CREATE_TASK_AND_OBJECTS",                "Crea script del task e dell'oggetto"},
    { "EXECUTE_TASK",                           "Esegui script del task"},
    { "TASK_CONFIRMATION",                      "Creazione del task advisor riuscita: {0}"},

    { "SELECTED_OBJECTS_TABLE",                 "Lista di oggetti selezionati" },
    { "PROGRESS_HEADER",                        "Elaborazione: generazione dei suggerimenti di segment advisor" },
    { "SHRINK_ADVISOR_SCR_INFO",                "\u00C8 in corso la generazione dei suggerimenti di segment advisor" },
    { "MIN_TO_COMPLETE",                        "Il completamento del processo potrebbe richiedere fino a 30 secondi." },
    { "IN_PROGRESS",                            "Elaborazione in corso."},
    { "CALL_SHRINK_ADV_FAILED",                 "Chiamata di segment advisor non riuscita"},
    { "CALL_SHRINK_ADV_FAILED_EXC",             "Chiamata di segment advisor non riuscita con un''eccezione: {0}"},
    { "CALL_SHRINK_ADV_PARTIAL",                "A causa della limitazione di tempo in modalit\u00E0 limitata, il task di segment advisor " +
                                                            "\u00E8 stato interrotto e saranno disponibili solo risultati parziali."},
    { "PROGRESS_TIP",                           "Impossibile annullare questa operazione. Continuer\u00E0 anche se si chiude la finestra del browser."},
    { "RECOMMENDATIONS_MIX",                    "\u00C8 stata selezionata una combinazione di segmenti con suggerimenti diversi. " +
                                                            "Selezionare segmenti con lo stesso tipo di suggerimento." },
    { "RECOMMENDATION_DETAIL",                  "Dettagli sui suggerimenti"},
    { "RECOMMENDATION_DETAIL_HDR",              "Dettagli sui suggerimenti per la tablespace: {0}"},
    { "SHOW_SQL",                               "Mostra SQL"},
    { "ALL_RECOMMENDATIONS_VIEW",               "Tutti i suggerimenti" },
    { "RECOMMENDATIONS_LAST_RUN",               "Suggerimenti dall'ultima esecuzione automatica" },
    { "IMPLEMENT",                              "Continua"},
    { "SHRINK",                                 "Riduci"},
    { "RETURN",                                 "Ritorna"},
    { "REORGANIZE",                             "Riorganizza"},
    { "IMPLEMENT",                              "Implementa"},
    { "TASK_INFO_HDR",                          "Informazioni sui task"},
    { "RECOMMENDATION_OPTIONS_HDR",             "Spazio recuperabile dal segmento"},
    { "RECOMMENDATIONS_TO_SHRINK",              "Suggerimenti"},
    { "ALL_RECOMMENDATIONS",                    "Visualizza tutti i segmenti" },
    { "RECOMMENDATIONS_HEADER",                 "Task di segment advisor: {0}"},
    { "RECOMMENDATIONS_INFO_TB",                "La tabella riportata di seguito contiene il riepilogo dello spazio " +
                                                            "recuperabile minimo per i segmenti valutati nella tablespace specifica. " +
                                                            "In base alle tendenze di crescita, l'advisor tiene conto dei requisiti di spazio " +
                                                            "futuri stimati. La Oracle consiglia di ridurre o riorganizzare questi " +
                                                            "segmenti per liberare spazio non utilizzato. " +
                                                            "Selezionare il pulsante Dettagli sui suggerimenti per visualizzare e implementare i suggerimenti." },
    { "RECOMMENDATIONS_INFO",                   "La tabella riportata di seguito contiene le informazioni sullo spazio " +
                                                            "recuperabile per i segmenti valutati nella tablespace selezionata. " +
                                                            "In base alle tendenze di crescita, l'advisor tiene conto dei requisiti di spazio " +
                                                            "futuri stimati. La Oracle consiglia di ridurre o riorganizzare " +
                                                            "questi segmenti per liberare spazio non utilizzato. " +
                                                            "Selezionare il segmento per implementare il suggerimento." },
    { "RECOMMENDATIONS_INFO2",                  "L'advisor ha generato suggerimenti per i seguenti segmenti. " +
                                                            "In base alle tendenze di crescita, l'advisor tiene conto dei requisiti " +
                                                            "di spazio futuri stimati. La Oracle consiglia di ridurre " +
                                                            "questi segmenti per liberare spazio non utilizzato. " +
                                                            "Selezionare il pulsante Dettagli sui suggerimenti per visualizzare e implementare i suggerimenti."},


    { "RECOMMENDATIONS_NONE",                   "Nessun suggerimento generato per la riduzione"},
    { "RECOMMENDATIONS_NONE_SELECTED",          "Nessun segmento consigliato selezionato"},
    { "RECOMMENDATIONS_NONE_SHRINK",            "Non \u00E8 stato selezionato alcun oggetto con suggerimento di riduzione"},
    { "RECOMMENDATIONS_NONE_REORG",             "Non \u00E8 stato selezionato alcun oggetto con suggerimento di riorganizzazione"},


    { "SCHEDULE_SHRINK_HDR",                    "Riduci segmento: pianificazione"},
    { "RECOMMENDATIONS_TS",                     "Tablespace"},
    { "RECOMMENDATIONS_SCHEMA",                 "Schema"},
    { "RECOMMENDATIONS_OBJECT",                 "Segmento"},
    { "RECOMMENDATIONS_PARTITION",              "Partizione" },
    { "RECOMMENDATIONS_OBJECT_TYPE",            "Tipo di segmento"},
    { "RECOMMENDATIONS_SIZE",                   "Spazio allocato (MB)" },
    { "RECOMMENDATIONS_USED_SIZE",              "Spazio utilizzato (MB)" },
    { "RECOMMENDATIONS_WASTED_SPACE",           "Spazio recuperabile (MB)" },
    { "RECOMMENDATIONS_WASTED_SPACE_PERCENT",   "Spazio recuperabile (%)" },
    { "RECOMMENDATIONS_MIN_WASTED_SPACE",       "Spazio minimo recuperabile (MB)" },
    { "RECOMMENDATIONS_TOTAL_ROWS",             "Righe totali"},
    { "RECOMMENDATIONS_CHAINED_ROWS",           "Righe concatenate (%)" },
    { "RECOMMENDATIONS_ACTION",                 "Suggerimento"},
    { "RECOMMENDATIONS_IND_SEGS",               "Recupera spazio per singoli segmenti"},
    { "RECOMMENDATIONS",                        "Dettagli"},
    { "RECOMMENDATIONS_START_TIME",             "Ora di inizio task"},
    { "RECOMMENDATIONS_OBJ_GROWTH_TREND",       "Visualizza tendenza di crescita segmenti"},
    { "SELECT_RECOMMENDATION",                  "Fare clic per selezionare un suggerimento"},
    { "RECOMMENDATIONS_TABLE",                  "Lista di suggerimenti"},
    { "RECOMMENDATIONS_FINDINGS",               "Risultati dei segmenti" },
    { "RECOMMENDATIONS_SHRINK",                 "Riduci"},
    { "RECOMMENDATIONS_REORG",                  "Riorganizza"},
    { "RECOMMENDATIONS_OR",                     " oppure "},
    { "RECOMMENDATIONS_SHRINK_OR_REORG",        "Riduci o Riorganizza"},
    { "RECOMMENDATIONS_ENABLE_ROW_MOVEMENT",    "Abilita spostamento righe"},
    { "RECOMMENDATIONS_ENABLE_ROW_MOVEMENT_SHRINK", "Abilita spostamento e riduzione righe"},
    { "RECOMMENDATIONS_INSUFFICIENT_DATA",      "Nessun suggerimento: dati cronologici insufficienti"},
    { "RECOMMENDATIONS_TYPE_NOT_SUPPORTED",     "Nessun suggerimento: tipo di segmento non supportato"},
    { "RECOMMENDATIONS_DATABASE_TASK",          "Il task di segment advisor per l'intero database \u00E8 "},
    { "RECOMMENDATIONS_EVALUATION_FREQUENCY",   "Frequenza di valutazione"},
    { "RECOMMENDATIONS_ENABLED",                "abilitata"},
    { "RECOMMENDATIONS_DISABLED",               "disabilitata"},
    { "RECOMMENDATIONS_ENABLE",                 "Abilita"},
    { "RECOMMENDATIONS_DISABLE",                "Disabilita"},
    { "RECOMMENDATIONS_ANALYSIS_BASED",         "Analisi basata su"},
    { "RECOMMENDATIONS_ANALYSIS_STATS",         "Solo statistiche esistenti"},
    { "RECOMMENDATIONS_ANALYSIS_SAMPLING",      "Statistiche e campionamento esistenti"},


    { "FINDINGS_NONE",                          "Nessun segmento trovato"},
    { "ALL_RECOMMENDATIONS_HDR",                "Suggerimenti di segment advisor"},
    { "ALL_RECOMMENDATIONS_INFO_TB",            "Oracle utilizza il job Segment Advisor automatico per rilevare regolarmente " +
                                                            "problemi sui segmenti nelle finestre di gestione. " +
                                                            "La tabella riportata di seguito contiene il riepilogo dello spazio recuperabile " +
                                                            "per i segmenti valutati nella tablespace specifica. " +
                                                            "I suggerimenti si basano sulle esecuzioni pi\u00F9 recenti dei job Segment Advisor " +
                                                            "automatici e pianificati dall'utente, nonch\u00E9 sulla tendenza di crescita del segmento. " +
                                                            "La Oracle consiglia di ridurre o riorganizzare questi segmenti " +
                                                            "per liberare spazio non utilizzato. " +
                                                            "Selezionare il pulsante Dettagli sui suggerimenti per visualizzare e implementare i suggerimenti." },
    { "ALL_RECOMMENDATIONS_INFO",               "Oracle utilizza il job Segment Advisor automatico per rilevare regolarmente " +
                                                            "problemi sui segmenti nelle finestre di gestione. " +
                                                            "La tabella riportata di seguito contiene le informazioni sullo spazio " +
                                                            "recuperabile per i segmenti valutati nella tablespace selezionata. " +
                                                            "I suggerimenti si basano sulle esecuzioni pi\u00F9 recenti dei job Segment Advisor " +
                                                            "automatici e pianificati dall'utente, nonch\u00E9 sulla tendenza di crescita del segmento. " +
                                                            "La Oracle consiglia di ridurre o riorganizzare questi segmenti " +
                                                            "per liberare spazio non utilizzato. " +
                                                            "Selezionare il segmento per implementare il suggerimento." },
    { "VIEW_SEGMENTS",                          "Visualizza"},
    { "AUTO_LAST_RUN_RECOMMENDATIONS_INFO_TB",  "Oracle utilizza il job Segment Advisor automatico per rilevare regolarmente " +
                                                            "problemi sui segmenti nelle finestre di gestione. " +
                                                            "La tabella riportata di seguito contiene il riepilogo dello spazio recuperabile " +
                                                            "per i segmenti valutati nella tablespace specifica. " +
                                                            "I suggerimenti si basano sull'esecuzione pi\u00F9 recente del job Segment Advisor " +
                                                            "automatico. " +
                                                            "La Oracle consiglia di ridurre o riorganizzare questi segmenti " +
                                                            "per liberare spazio non utilizzato. " +
                                                            "Selezionare il pulsante Dettagli sui suggerimenti per visualizzare e implementare i suggerimenti." },
    { "AUTO_LAST_RUN_RECOMMENDATIONS_INFO",     "Oracle utilizza il job Segment Advisor automatico per rilevare regolarmente " +
                                                            "problemi sui segmenti nelle finestre di gestione. " +
                                                            "La tabella riportata di seguito contiene le informazioni sullo spazio " +
                                                            "recuperabile per i segmenti valutati nella tablespace selezionata. " +
                                                            "I suggerimenti si basano sull'esecuzione pi\u00F9 recente del job Segment Advisor " +
                                                            "automatico. " +
                                                            "La Oracle consiglia di ridurre o riorganizzare questi segmenti " +
                                                            "per liberare spazio non utilizzato. " +
                                                            "Selezionare il segmento per implementare il suggerimento." },


    { "SHRINK_OPT_HEADER",                      "Riduci segmento: opzioni"},
    { "TABLESPACE_TOTAL_HDR",                   "Spazio recuperabile dalla tablespace"},
    { "TABLESPACE_TOTAL_INFO",                  "La tabella riportata di seguito mostra un riepilogo per tablespace " +
                                                            "dello spazio minimo recuperabile per i segmenti valutati."},
    { "SEG_SPACE_MGMT",                         "Gestione spazio del segmento" },
    { "TABLESPACE_SIZE",                        "Dimensione tablespace (MB)"},
    { "EVALUATED_SIZE",                         "Spazio valutato (%)"},
    { "RELATED_LINKS",                          "Collegamenti correlati"},
    { "PREDEFINED_JOB_CONFIG",                  "Job Segment Advisor automatico" },
    { "RECOMMENDATIONS_AUTO_JOB_LAST_RUN",      "Suggerimenti dell'ultima esecuzione del job Segment Advisor automatico" },
    { "ADVISOR_CENTRAL",                        "Advisor Central" },
    { "MANUAL_SEG_ADVISOR",                     "Esegui segment advisor manualmente" },
    { "JOB_SCHEDULER",                          "Scheduler di job" },
    { "CHAINED_ROW_ANALYSIS",                   "Analisi delle righe concatenate" },
    { "CHAINED_ROW_ANALYSIS_INFO",              "Oracle utilizza il job Segment Advisor automatico per rilevare regolarmente " +
                                                            "problemi sui segmenti nelle finestre di gestione. " +
                                                            "La tabella riportata di seguito contiene i segmenti contenenti righe concatenate. " +
                                                            "Queste informazioni si basano su tutte le esecuzioni del " +
                                                            "job Segment Advisor automatico e di qualsiasi job Segment Advisor pianificato dall'utente."},
    { "CHAINED_ROW_INFO",                       "La seguente tabella contiene i segmenti contenenti righe concatenate."},
    { "PROCESSING_TIME",                        "Tempo di elaborazione"},
    { "REASON",                                 "Motivo dell'elaborazione" },
    { "SEGS_PROCESSED_LAST_RUN",                "Segmenti elaborati nell'ultima esecuzione" },
    { "SEGS_PROCESSED_LAST_RUN_INFO",           "Questi segmenti sono stati elaborati durante l'ultima esecuzione del job " +
                                                            "Segment Advisor automatico." },
    { "ALL_SEGMENTS",                           "Tutti i segmenti"},
    { "CONFIG_HDR",                             "Job Segment Advisor automatico"},
    { "CONFIGURATION",                          "Configurazione"},
    { "LAST_RUN_HDR",                           "Ultima esecuzione" },
    { "CONFIG_BTN",                             "Configura" },
    { "AUTOMATED_TASK",                         "Stato job"},
    { "LAST_RUN",                               "Ora"},
    { "LAST_RUN_TIME",                          "Ora dell'ultima esecuzione"},
    { "LAST_RUN_STATUS",                        "Stato" },
    { "NEXT_RUN",                               "Esecuzione successiva" },
    { "WINDOW_NEXT_RUN",                        "Gruppo di finestre per esecuzione successiva" },
    { "RUN_HISTORY",                            "Esecuzioni precedenti"},
    { "SYS_PRIVS",                              "L'utente SYS o l'utente con il privilegio ALTER sul Segment " +
                                                            "Advisor automatico o il privilegio CREATE ANY JOB pu\u00F2 configurare e visualizzare il " +
                                                            "job Segment Advisor automatico oppure visualizzare le esecuzioni precedenti"},
    { "SYS_PRIVS2",                             "L'utente SYS o l'utente con privilegi ALTER sul job Segment Advisor " +
                                                            "automatico pu\u00F2 configurare e visualizzare il job Segment Advisor " +
                                                            "automatico, nonch\u00E9 visualizzare le esecuzioni in anteprima" },
    { "SYSDBA_PRIVS",                           "I privilegi SYSDBA sono necessari per configurare e visualizzare il job Segment " +
                                                            "Advisor automatico, nonch\u00E9 per visualizzare le esecuzioni precedenti"},
    { "SYSDBA_OPER_PRIVS",                      "I privilegi SYSDBA o SYSOPER sono necessari per configurare e visualizzare il " +
                                                            "job Segment Advisor automatico, nonch\u00E9 per visualizzare le esecuzioni precedenti"},
    { "AUTO_SEGMENTS_PROCESSED",                "Visualizza segmenti elaborati"},
    { "AUTO_SEGMENTS_DETAILS",                  "Dettagli"},
    { "RUN_DURATION",                           " Durata (minuti)"},
    { "ACTION_AUTO_JOB",                        "Un job dello scheduler \u00E8 stato impostato automaticamente nel database " +
                                                            "in modo da eseguire il segment advisor (AUTO_SPACE_ADVISOR_JOB) nel " +
                                                            "gruppo di finestre di gestione indicate." },
    { "NOT_AVAILABLE",                          "Non disponibile" },
    { "SHOW_SHRINK_SQL_HDR",                    "Mostra SQL"},
    { "OBJECT_GROWTH_TREND_HDR",                "Tendenza di crescita dell'oggetto"},
    { "RELATED_SEGS_INSTR",                     "Selezionare i segmenti correlati per i quali si desidera ricevere un avviso di riduzione" },
    { "RELATED_SEGS_TIP",                       "Alcuni oggetti non possono essere selezionati per la riduzione. Gli oggetti in tablespace gestite dal dizionario " +
                                                            "e in tabelle per cui non sono stati abilitati movimenti di riga non verranno selezionati. " },
    { "RELATED_SEGS_NO_OBJECTS",                "Nessun argomento correlato selezionato per l'analisi" },
    { "RELATED_SEGS_OBJ",                       "Segmenti correlati" },
    { "SUBMIT_JOB_FAILED_EXC",                  "Sottomissione del job non riuscita con un''eccezione: {0}"},
    { "CANT_LAUNCH",                            "Errore durante l''avvio di Shrink advisor: {0}" },
    { "INSUFFICIENT_PRIVS",                     "Non si dispone di privilegi sufficienti per eseguire l'advisor. " +
                                                            "Per informazioni sui privilegi necessari, vedere la Guida." },
    { "ALL_OTHER_RECOMMENDATIONS",              "Risultati" },
    { "SEGMENT_ADVISOR",                        "Segment advisor" },
    };

    /**
     * ListResourceBundle calls this when it first needs its lookup map and then keeps that map.
     * The table is therefore read once per bundle instance, and its order matters only for
     * deciding which of two rows with the same key survives.
     */
    public Object[][] getContents() {
        // The static array itself is returned without a copy, so every call hands out the same
        // rows. A write into those rows would show up in later calls but not in a map the
        // superclass has already built.
        return contents;
    }
}
