/*
 * Supplies Italian text for the same space and row-chaining findings, check configuration and
 * monitoring-user privilege screens. ResourceBundle.getBundle selects it for an Italian locale
 * through the _it suffix. ListResourceBundle builds its lookup map from getContents on the first
 * request. Any key missing here is resolved from the parent bundle chain, and getString throws
 * MissingResourceException if no bundle in the chain has it. Several values, such as Tablespace,
 * Object type and Segment advisor, are English words kept as the displayed Italian text.
 */
package oracle.sysman.db.rsc.stgAdv;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so key enumeration and lookup come from the inherited code working
 * over the returned table. Keys match those of the French bundle, including the camelCase ones
 * such as reclaimMin and rowChainMin, and lookups are case-sensitive.
 */
public class StgAdvMsg_it extends ListResourceBundle
{
  /**
   * Returns the static array directly, not a copy. ListResourceBundle loads it into its map on
   * first use, and later lookups use that map instead of the array.
   */
  public Object[][] getContents()
  {
     return contents;
  }

  /**
   * Rows are {key, value} pairs, and a null in either position makes ListResourceBundle throw
   * NullPointerException when it loads them. Values with placeholders go through MessageFormat, so
   * apostrophes there are doubled, as in all''account and dell''ordinamento. Values without
   * placeholders use single apostrophes. For P_WASTED_SPACE, {1} is the unused megabytes, {0} the
   * percentage and {2} the total megabytes. Arguments 25, 50 and 200 yield "50 MB di spazio sotto
   * HWM (High Watermark) non utilizzato (25% di 200 MB)." Unlike the French text, no space comes
   * before the percent sign.
   */
  static final Object[][] contents =
  {
    {"P_ROW_CHAIN","{1} righe concatenate/migrate ({0}% di {2})."},
    {"P_WASTED_SPACE","{1} MB di spazio sotto HWM (High Watermark) non utilizzato ({0}% di {2} MB)."},
    {"R_SHRINK","Segment advisor"},
    {"R_REORG_SEGMENT","Riorganizza"},
    {"R_OR","o"},
    {"PROBCOL_TABLESPACE", "Tablespace"},
    {"PROBCOL_SCHEMA","Schema" },
    {"PROBCOL_OBJECT","Nome oggetto" },
    {"PROBCOL_OBJECT_TYPE","Object type" },
    {"PROBCOL_TOTAL_SPACE","Spazio sotto HWM (MB)" },
    {"PROBCOL_ALLOCATED_SPACE", "Spazio allocato (MB)"},
    {"PROBCOL_USED_SPACE", "Spazio utilizzato (MB)"},
    {"PROBCOL_WASTED_SPACE","Spazio non utilizzato sotto HWM (MB)" },
    {"PROBCOL_WASTED_SPACE_PERCENTAGE","Spazio non utilizzato sotto HWM (%)" },
    {"PROBCOL_RECLAIMABLE_SPACE","Spazio recuperabile (MB)" },
    {"PROBCOL_RECLAIMABLE_SPACE_PERCENTAGE","Spazio recuperabile (%)" },
    {"PROBCOL_TOTAL_ROWS","Righe totali" },
    {"PROBCOL_ROW_CHAINING","Concatenamento di righe (%)" },
    {"PROBCOL_RECOMMENDATION", "Suggerimento"},
    {"PROBCOL_TIMESTAMP", "Rilevato"},
    {"PROBLEMS_HDR", "Problemi"},
    {"TABLESPACE_HDR","Spazio non utilizzato dalla tablespace" },
    {"TABLESPACE_RECLAIMABLE_HDR", "Spazio recuperabile dalla tablespace"},
    {"ALL_FINDINGS_HDR","Tutti i risultati dall'oggetto" },
    {"CONFIG_HDR", "Configurazione"},
    {"WASTED_SPACE_HDR", "Soglia spazio non utilizzato"},
    {"RECLAIMABLE_SPACE_HDR", "Soglia spazio recuperabile"},
    {"WASTED_SPACE_ENABLED", "Verifica"},
    {"ROWCHAIN_HDR", "Soglia concatenamento di righe"},
    {"ROWCHAIN_ENABLED", "Verifica"},
    {"NUM_TABLESPACES", "Numero di tablespace verificate"},
    {"CONFIGURE", "Configura"},
    {"ENABLED", "Abilita"},
    {"DISABLED", "Disabilita"},
    {"NO_PROBLEMS", "Nessun problema rilevato"},
    {"HWM_NOTATION", "HWM = High Watermark"},
    {"SHRINK_MULTIPLE", "Segment advisor"},
    {"REORG_MULTIPLE", "Riorganizza"},
    {"MULTIPLE_INSTR_PRE10G","Facendo clic sul pulsante Riorganizza, è possibile avviare la Riorganizzazione guidata oggetti con tutti gli oggetti che presentano problemi riscontrabili."},
    {"MULTIPLE_INSTR","Facendo clic sul pulsante Riorganizza o Segment Advisor, è possibile avviare la riorganizzazione guidata oggetti o il Segment Advisor con tutti gli oggetti che presentano problemi riscontrabili."},
    {"MULTIPLE_INSTR_TBSP_PRE10G","Facendo clic sul pulsante Riorganizza, è possibile avviare la Riorganizzazione guidata per la tablespace. "},
    {"MULTIPLE_INSTR_TBSP","Facendo clic sul pulsante Riorganizza o Segment Advisor, è possibile avviare la Riorganizzazione guidata o il Segment Advisor per la tablespace. "},
    {"PERF_CONFIG_INSTR", "Questi problemi di memorizzazione non influenzano la disponibilità degli oggetti di database, tuttavia possono influenzare negativamente le prestazioni. Selezionare i problemi da rilevare e le tablespace in cui verrà verificata la presenza di questi problemi."},
    {"NO_OBJECTS", "Non verrà verificato alcun oggetto"},
    {"DETECT_HDR", "Problemi da rilevare"},
    {"CONFIGURE_CHECKS_TIP", "Per il rilevamento dei problemi, attivare almeno un'opzione. Se non si attiva alcuna opzione, non verrà eseguito nessun controllo."},
    {"WASTED_SPACE_CHECK", "Eccessivo spazio non utilizzato"},
    {"WASTED_SPACE_TIP", "Rileva i segmenti di tabella con percentuale e dimensione di spazio non utilizzato sotto High Watermark maggiori di quelle specificate."},
    {"RECLAIMABLE_SPACE_CHECK", "Eccessivo spazio recuperabile"},
    {"RECLAIMABLE_SPACE_TIP", "Rileva i segmenti di tabella con percentuale e dimensione di spazio recuperabile maggiori di quelle specificate."},
    {"wasteMin", "Spazio non utilizzato sotto HWM (%)"},
    {"reclaimMin", "Spazio recuperabile (%)"},
    {"ROW_CHAIN_CHECK", "Concatenamento di troppe righe"},
    {"ROW_CHAIN_TIP", "Rileva i segmenti di tabella con una percentuale di concatenamento di righe maggiore di quella specificata."},
    {"rowChainMin", "Concatenamento di righe (%)"},
    {"OBJECTS_TO_CHECK", "Oggetti da verificare"},
    {"OBJECTS_TIP", "Verrà verificata la presenza dei problemi selezionati sopra in tutti i segmenti applicabili all'interno delle tablespace specificate."},
    {"OBJECT_TYPE", "Object type"},
    {"TABLESPACES", "Tablespace"},
    {"SCHEMAS", "Schemi"},
    {"PERF_HEADER", "Configura"},
    {"PROBLEMS_TO_DETECT", "Problemi da rilevare"},
    {"SELECT_REMOVE", "Selezionare per la rimozione"},
    {"minSegSize", "Spazio non utilizzato (MB)"},
    {"minReclaimSize", "Spazio recuperabile (MB)"},
    {"ADD_TS_HEADER", "Configura: aggiungi tablespace" },
    {"SEARCH", "Cerca" },
    {"AVAIL_TS", "Risultato"},
    {"TABLESPACE", "Tablespace"},
    {"GRANT_PRIVS_HEADER", "Concedi privilegi"},
    {"GRANT_PRIVS_INSTR", "Immettere le credenziali per un utente con privilegi sufficienti per concedere il privilegio ANALYZE ANY all''account dell''utente di controllo ({0}). Le credenziali immesse di seguito verranno utilizzate solo per questa operazione Concedi privilegi."},
    {"GRANT_CONFIRM", "I privilegi sono stati concessi all'account dell'utente di controllo. Fare clic su OK per applicare le modifiche alla configurazione."},
    {"CANNOT_GRANT_PRIVS", "Concessione dei privilegi non riuscita. "},
    {"NO_PRIVS", "L'utente di controllo non dispone di privilegi sufficienti per eseguire la verifica Eccessivo spazio non utilizzato. L'utente di controllo è l'account utente del database utilizzato da Enterprise Manager per effettuare la connessione al database e controllarne le prestazioni. "},
    {"NO_PRIVS_RECLAIMABLE", "L'utente di controllo non dispone di privilegi sufficienti per eseguire la verifica Eccessivo spazio recuperabile. L'utente di controllo è l'account utente del database utilizzato da Enterprise Manager per effettuare la connessione al database e controllarne le prestazioni. "},
    {"NO_PRIV_INSTR", "Fare clic sull'opzione di configurazione dell'utente di controllo per concedere il privilegio ANALYZE ANY all'utente di controllo. Sarà necessario immettere le credenziali di un utente con privilegi sufficienti per configurare l'account dell'utente di controllo."},
    {"CONFIGURE_USER", "Configura utente controllo"},
    {"UNKNOWN", "Sconosciuto. Agente non raggiungibile."},
    {"BAD_PCT_VALUE", "Il valore deve essere compreso tra 0 e 100."},
    {"CANT_SET_VALUES", "Impossibile impostare i nuovi valori di configurazione"},
    {"AGENT", "Agente"},
    {"CANT_GET_VALUES", "Impossibile ottenere i dati di configurazione"},
    {"ERROR", "Errore"},
    {"CONFIRMATION", "Conferma"},
    {"CONFIRM_OK", "Aggiornamento della configurazione dei risultati della frammentazione completato."},
    {"CONFIRM_OK_DISABLED", "Aggiornamento della configurazione dei risultati della frammentazione completato. I controlli sono stati disabilitati."},
    {"CONFIRM_OK_NO_TS", "Aggiornamento della configurazione dei risultati della frammentazione completato. I controlli sono stati disabilitati poiché non è selezionata alcuna tablespace."},
    {"NO_REC_OBJECTS", "Non è stato selezionato alcun oggetto con problemi per l'operazione."},
    {"NO_SHRINK_OBJECTS", "Gli oggetti selezionati non sono idonei per il Segment Advisor."},
    {"NO_COMPARATOR", "Errore durante l''ordinamento della colonne {0}. Nessun set di confronto."},
    {"GT_ZERO", "Il valore deve essere 0 o maggiore di 0"},
  };

};
