/*
 * Provides the Italian texts of the oracle_database_ExtMsg resource bundle family, which
 * ResourceBundle.getBundle chooses for Italian locales. A single static table maps each key to a
 * display string. ListResourceBundle reads the table on first lookup, then answers every getString
 * or getObject from its own map and falls back to parent bundles for absent keys. Numeric keys
 * hold message patterns with {n} or %d slots that the caller fills.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * The class must keep its package and the _it suffix, because getBundle derives the class to load
 * from the family name plus the locale. Keys must stay identical to those in the other language
 * tables, since callers look texts up by key and a mismatched key is not found here. Doubled
 * apostrophes, as in l''istanza under 3506, appear only in {n} patterns, where MessageFormat
 * reduces '' to a single apostrophe.
 */
public class oracle_database_ExtMsg_it extends ListResourceBundle
{
  /**
   * getBundle creates the bundle through this public no-argument constructor, so it has to remain
   * public and parameterless.
   */
  public oracle_database_ExtMsg_it ( )
  {
  }

  /**
   * Supplies the table on demand. ListResourceBundle uses only the first two elements of each row,
   * key then value, and when a key is repeated the later row replaces the earlier one.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call rather than a copy. Example: getString("3000")
    // gives "La tablespace {0} è piena al {1}", and MessageFormat.format with "USERS" and "90%"
    // yields "La tablespace USERS è piena al 90%". For 2010, String.format with 500 would give
    // "Impostare la dimensione della tablespace di undo su 500 MB".
    return contents;
  }

  //---------------------------------------------------------------------
  // INTERNATIONALIZED STRINGS
  //---------------------------------------------------------------------
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    {"CREDS_DATABASE_USERNAME",  "CREDS_DATABASE_USERNAME"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_PASSWORD",  "CREDS_DATABASE_PASSWORD"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_ROLE",  "CREDS_DATABASE_ROLE"},
    {"CREDS_DATABASE_HOSTTYPE_USERNAME",  "Utente host"},
    {"CREDS_DATABASE_HOSTTYPE_PASSWORD",  "Password host"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_DBCREDS",  "CREDS_DATABASE_DBCREDS"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_DBHOSTCREDS",  "CREDS_DATABASE_DBHOSTCREDS"},
    {"CREDS_NORMAL_USER",  "Nome utente normale"},
    {"CREDS_NORMAL_PASSWORD",  "Password normale"},
    {"CREDS_NORMAL_ROLE",  "Ruolo normale"},
    {"CREDS_SYSDBA_USER",  "Nome utente SYSDBA"},
    {"CREDS_SYSDBA_PASSWORD",  "Password SYSDBA"},
    {"CREDS_SYSDBA_ROLE",  "Ruolo SYSDBA"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_NORMAL",  "CREDS_DATABASE_NORMAL"},
    // LOCALIZE THIS
    {"CREDS_DATABASE_SYSDBA",  "CREDS_DATABASE_SYSDBA"},
    {"CREDS_HOST_USER",  "Nome utente host"},
    {"CREDS_HOST_PASSWORD",  "Password host"},
    {"CREDS_HOST",  "Credenziali host"},

    {"2000",  "Rilevato errore di snapshot troppo vecchio: ID SQL {0}, SCN snapshot {1}, SCN recente {2}, tablespace di undo {3}, conservazione degli undo correnti {4}."},
    {"2001",  "Rilevato errore di snapshot troppo vecchio: ID SQL {0}, SCN snapshot {1}, SCN recente {2}, segmento di rollback {3}."},
    {"2002",  "Eseguire Undo advisor."},
    {"2003",  "Controllare l'utilizzo del segmento di rollback."},
    {"2004",  "Operazione sulla sessione recuperabile {0} ID sessione {1} sospesa a causa di errori nella tablespace {2}. Il messaggio di errore è {3}"},
    {"2005",  "Operazione sulla sessione recuperabile {0} ID sessione {1} sospesa a causa di errori nel segmento di rollback {2}. Il messaggio di errore è {3}"},
    {"2006",  "Operazione sulla sessione recuperabile {0} ID sessione {1} sospesa a causa di errori in {2}. Il messaggio di errore è {3}"},
    {"2007",  "Operazione sulla sessione recuperabile {0} ID sessione {1} sospesa a causa di errori nella quota utente. Il messaggio di errore è {2}"},
    {"2008",  "Controllare la vista dba_resumable."},
    {"2009",  "Impostare il parametro di inizializzazione undo_retention su %d"},
    {"2010",  "Impostare la dimensione della tablespace di undo su %d MB"},
    {"3000",  "La tablespace {0} è piena al {1}"},
    {"3001",  "Aggiungere spazio alla tablespace"},
    {"3500",  "La metrica \"{0}\" è in {1}"},
    {"3501",  "La metrica \"{0}\" è in {1} per il file \"{2}\""},
    {"3502",  "La metrica \"{0}\" è in {1} per il servizio \"{2}\""},
    {"3503",  "La metrica \"{0}\" è in {1} per la classe di eventi \"{2}\"" },
    {"3504",  "Eseguire ADDM per ottenere un'ulteriore analisi delle prestazioni per il sistema." },
    {"3505",  "La sessione {0} sta bloccando {1} altre sessioni" },
    {"3506",  "Soglia aggiornata sulla metrica \"{0}\" per l''istanza \"{1}\""  },
    {"3507",  "Controllare la vista DBA_THRESHOLDS per verificare il risultato"  },
    {"3508",  "Soglia aggiornata sulla metrica \"Utilizzo dello spazio della tablespace\""  },

    {"UNDO_TABLESPACE", "Tablespace di undo"},
    {"ROLLBACK_SEGMENT", "Segmento di rollback"},
    {"TABLESPACE", "Tablespace"},
    {"DATA_OBJECT", "Oggetto dati"},
    {"QUOTA", "Quota"},
    {"CLUSTER_DATABASE_INSTANCE", "Istanza di database cluster"},

      {"instance_throughput_tabscanall_ps"     ,   "Totale scansioni tabella (al secondo) - Precedente a 10g"},
      {"instance_throughput_tabscanall_pt"     ,   "Totale scansioni tabella (per transazione) - Precedente a 10g"},
      {"instance_throughput_tabscansall_ps"    ,   "Totale scansioni tabella (al secondo) - Obsoleto"},
      {"instance_throughput_tabscansall_pt"    ,   "Totale scansioni tabella (per transazione) - Obsoleto"},
      {"instance_efficiency_pxdwngrd25_pt"     ,   "Esecuzione parallela ridotta del 25% o di una percentuale maggiore (per transazione) - Obsoleto"},
      {"instance_efficiency_pxdwngrd25_pt_sht" ,   "Esec. parallela ridotta del 25% o maggiore (per trans) - Obsoleto"},
      {"instance_efficiency_pxdwngrd50_pt"     ,   "Esecuzione parallela ridotta del 50% o di una percentuale maggiore (per transazione) - Obsoleto"},
      {"instance_efficiency_pxdwngrd50_pt_sht" ,   "Esec. parallela ridotta del 50% o maggiore (per trans) - Obsoleto"},
      {"instance_efficiency_pxdwngrd75_pt"     ,   "Esecuzione parallela ridotta del 75% o di una percentuale maggiore (per transazione) - Obsoleto"},
      {"instance_efficiency_pxdwngrd75_pt_sht" ,   "Esec. parallela ridotta del 75% o maggiore (per trans) - Obsoleto"},
      {"instance_efficiency_pxdwngrd99_ps"     ,   "Esecuzione parallela ridotta (al secondo) - Obsoleto"},
      {"instance_efficiency_pxdwngrd99_ps_sht" ,   "Esec. parallela ridotta (al sec) - Obsoleto - Obsoleto"},
      {"instance_efficiency_pxdwngrd99_pt"     ,   "Esecuzione parallela ridotta (per transazione) - Obsoleto"},
      {"instance_efficiency_pxdwngrd99_pt_sht" ,   "Esec. parallela ridotta (per trans) - Obsoleto"}

  };  
}
