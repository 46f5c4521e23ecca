/*
 * Holds the Italian strings for the same datafile screens as a constant table of key and text
 * pairs for java.util.ResourceBundle. When a bundle is requested for an Italian locale, the lookup
 * can pick this class by its _it suffix, call getContents, and serve each getString from the
 * pairs. Its keys appear in the same order and spelling as in the French bundle, so one key from
 * the caller yields the matching text in either language. Values range from labels and unit names
 * to confirmations, results and error messages, and some have numbered slots for values supplied
 * at run time.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Only getContents is supplied. ListResourceBundle turns the pairs into a map and, for a key
 * missing here, consults any parent bundle before throwing MissingResourceException. Adding a key
 * to one language file without the other leaves the other language relying on that fallback.
 */
public class DatafileMsg_it extends ListResourceBundle
{
  /**
   * Hands back the static array directly, the same instance on every call. The base class copies
   * the pairs into its lookup map the first time a key is requested.
   */
  public Object[][] getContents(){return contents;}
  /**
   * Each inner array is one key followed by its String value. The doubled apostrophe in l''unico
   * sits in a row with a {0} slot, where java.text.MessageFormat would print it as a single quote.
   * Rows without slots, such as TXT_EXAMINE_ERRORS and INVALID_PATH_CHAR, keep plain single
   * quotes. Compile-time concatenation makes FILE_SIZE_WITH_UNITS the one literal Dimensione file
   * ({0}). ERR_PLACE_ONLINE and ERR_TAKE_OFFLINE each take two slots, so argument 0 fills {0} and
   * argument 1 fills {1}.
   */
  static final Object[][] contents =
  {
    {"TITLE_GENERAL",           "Pagina generale file di dati"},
    {"TITLE_VIEW",              "Vista file di dati"},
    {"NAME",                    "Nome"},
    {"FILE_NAME",               "Nome file"},
    {"FILE_PATH",               "Directory file"},
    {"PATH",                    "Directory"},
    {"TABLESPACE",              "Tablespace"},
    {"STATUS",                  "Stato"},
    {"FILE_SIZE",               "Dimensione file"},
    {"SIZE",                    "Dimensione"},
    {"FILE_SIZE_WITH_UNITS",    "Dimensione file ("+"{0}"+")"},
    {"AUTO_EXTEND",             "Estensione automatica"},
    {"EXTEND_INCREMENT",        "Incremento"},
    {"EXTEND_MAX_SIZE",         "Dimensione massima file"},
    {"HDR_GENERAL",             "Generale"},
    {"HDR_STORAGE",             "Memoria"},
    /* Table Headings */
    {"TAB_STORAGE",             "Layout memoria"},
    {"TXT_BYTES",               "Byte"},
    {"TXT_K_BYTES",             "KB"},
    {"TXT_TM_BYTES",            "MB"},
    {"TXT_G_BYTES",             "GB"},
    {"TXT_T_BYTES",             "TB"},
    {"TXT_ONLINE",              "In linea"},
    {"TXT_OFFLINE",             "Non in linea"},
    {"TXT_RECOVER",             "Non in linea (recupero necessario)"},
    {"TXT_UNLIMITED",           "Illimitato"},
    {"TXT_VALUE",               "Valore"},
    /* EM2GO strings */
    {"EM2GO_AUTO_EXTEND",       "Estensione automatica"},
    /* Text of Group Box boundary */
    {"TXT_AUTO_EXTEND",         "Estensione automatica del file di dati se pieno (AUTOEXTEND)"},
    {"TXT_PLACE_ONLINE",        "Si è certi di voler mettere il file di dati {0} in linea?"},
    {"TXT_PLACE_ONLINES",       "Si è certi di voler mettere i seguenti file di dati in linea? {0}"},
    {"TXT_TAKE_OFFLINE",        "Si è certi di voler mettere il file di dati {0} fuori linea?"},
    {"TXT_TAKE_OFFLINES",       "Si è certi di voler mettere i seguenti file di dati fuori linea? {0}"},
    {"TXT_PLACED_ONLINE",       "File di dati {0} messo in linea."},
    {"TXT_PLACED_ONLINES",      "File di dati {0} messi in linea."},
    {"TXT_TAKEN_OFFLINE",       "File di dati {0} messo fuori linea."},
    {"TXT_TAKEN_OFFLINES",      "File di dati {0} messi fuori linea."},
    {"ERR_PLACE_ONLINE",        "Collocazione del file di dati {0} in linea non riuscita con il seguente errore: {1}."},
    {"ERR_TAKE_OFFLINE",        "Collocazione del file di dati {0} fuori linea non riuscita e ha riportato il seguente errore: {1}."},
    /* ALTERDATAFILE UI strings */
    {"ADD_DATAFILE",            "Aggiungi file di dati"},
    {"TXT_YES",                 "Sì"},
    {"TXT_NO",                  "No"},
    {"TXT_EXAMINE_ERRORS",      "Esaminare e correggere il seguente o i seguenti errori, quindi ritentare l'operazione."},
    {"TXT_SPECIFY_NAME",        "Specificare il nome del file di dati."},
    {"TXT_SPECIFY_PATH",        "È necessario specificare una directory per il file di dati."},
    {"TXT_SPECIFY_DISK_GROUP",        "È necessario specificare il nome di un gruppo di dischi."},
    {"TXT_SELECT_TABLESPACE",   "È necessario selezionare una tablespace."},
    {"CREATE_DATAFILE",         "Crea file di dati"},
    {"EDIT_DATAFILE",           "Modifica file di dati: {0}"},
    {"ERROR_ENTER_VALID_NUMBER","Immettere un numero valido"},
    {"ERROR_ENTER_TABLESPACE",  "Immettere il nome di una tablespace"},
    {"ERROR_ENTER_POSITIVE_INTEGER","Immettere un numero intero positivo"},
    {"REUSE_EXISTING_FILE",     "Riutilizza file esistente"},
    {"STORAGE_TYPE",            "Tipo di memorizzazione"},
    {"FILE_SYSTEM",             "File system"},
    {"OSM_DISK_GROUP",          "Automated Storage Management"},
    {"DISK_GROUP",              "Gruppo di dischi"},
    {"TEMPLATE",                "Modello"},
    {"ALIAS_DIRECTORY",         "Directory alias"},
    {"ALIAS_NAME",              "Nome alias"},
    {"FILE_SIZE_UNIT",          "Unità di dimensione file"},
    {"EXTEND_INCREMENT_UNIT",   "Unità di incremento"},
    {"EXTEND_MAX_SIZE_UNIT",    "Unità di dimensione file massima"},
    {"INVALID_PATH_CHAR",       "Il percorso del file non può contenere entrambi i caratteri '/' e '\\'"},
    {"ERROR_INVALID_CHAR_ALIAS_PATH",       "La directory alias contiene un carattere non valido '\\'."},
    {"ERROR_SPECIFY_ALIAS_NAME",        "Se si specifica una directory alias, è necessario specificare anche un nome alias."},
    {"ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1",         "Il gruppo di dischi specificato "},
    {"ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2",         "non corrisponde al gruppo di dischi specificato nel campo Directory alias."},
    /*Drop DataFile UI strings */
    {"CANT_DROP",               "Impossibile eliminare il file di dati"},
    {"ERR_CANT_DROP",           "Impossibile eliminare il file di dati {0}. Possibili cause: il file di dati non è vuoto, il file di dati è l''unico file di dati nella tablespace oppure il file di dati o la tablespace è di sola lettura."},
    {"ERR_SYSTEM_TS",           "Impossibile eliminare il file di dati {0} perché appartiene alla tablespace SYSTEM."},
    {"DROP_DF_WARN",            "Si è scelto di eliminare il file di dati {0} dal database e dal file system. I file di dati eliminati non potranno più essere recuperati."},
    {"CONTINUE",                "Si è certi di voler continuare?"},
  };
}
