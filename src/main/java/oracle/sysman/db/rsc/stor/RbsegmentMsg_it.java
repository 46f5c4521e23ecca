/*
 * Supplies the Italian texts for managing rollback segments through ListResourceBundle.
 * ResourceBundle.getBundle selects this class for an Italian locale under the base name
 * oracle.sysman.db.rsc.stor.RbsegmentMsg. ListResourceBundle reads getContents to build its key
 * lookup, and keys missing here fall back to the parent bundle. Values containing {0} or {1} are
 * MessageFormat patterns; the rest are plain strings.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * The keys and their order match the French bundle; only the values differ. A key added to one
 * bundle therefore needs an entry here, or its lookup falls through to the parent bundle.
 */
public class RbsegmentMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this. Every value is a String, including the ones built with +, so
   * getString succeeds for each key.
   */
  public Object[][] getContents()
  {
      // Hands back the static array itself, not a copy, so every call sees the same rows.
      return contents;
  }

  /**
   * Several values join String literals with a char literal written as a Unicode escape. Because
   * one operand of each + is a String, the char is appended as a character rather than added as a
   * number. The whole expression is a compile-time constant that is folded into one string. Two
   * char literals added directly would give an int sum instead. The four unit labels use a literal
   * accented letter, so unlike the escaped entries they depend on the compiler reading the file in
   * its stored encoding. Patterns with {0} or {1} hold no apostrophe; any apostrophe added to one
   * must be doubled for MessageFormat.
   */
  static final Object[][] contents = {
      
    {
      "TITLE_GENERAL", "Pagina generale Segmento di rollback"
    },
      
    {
     "TITLE_VIEW", "Visualizza segmento di rollback"
    },
      
    {
     "TITLE_SHRINK", "Riduci segmento di rollback"
    },
   
    {
     "TAB_GENERAL", "Generale"
    },
    
    {
     "TAB_EXTENTS", "Extent"
    },
    
    {
     "LBL_NAME", "Nome"
    },
    
    {
     "LBL_TABLESPACE", "Tablespace"
    },
    
    {
     "LBL_STATUS", "Stato"
    },
    
    {
     "LBL_INIT_SIZE", "Dimensione iniziale"
    },
    
    {
     "LBL_NEXT_SIZE", "Dimensione successiva"
    },
    
    {
     "LBL_OPT_SIZE", "Dimensione ottimale"
    },
    
    {
     "LBL_MINIMUM_NUM", "Numero minimo"
    },
    
    {
     "LBL_MAXIMUM_NUM", "Numero massimo"
    },
    
    {
     "LBL_RBSEGMENT", "Segmento di rollback"
    },
    
    {
     "LBL_SIZE", "Dimensione"
    },
    
    {
     "LBL_PUBLIC", "Pubblico"
    },
    
    {
     "LBL_WRAPS", "Continuazioni"
    },
    
    {
     "LBL_SHRINKS", "Riduzioni"
    },
    
    {
     "LBL_HIGH_WATER_MARK", "High Watermark"
    },
    
    {
     "LBL_ACTIVE_TRANS", "Transazioni attive"
    },
    
    {
     "TXT_PUBLIC", "Pubblico"
    },
    
    {
     "TXT_BYTES", "Byte"
    },
    
    {
     "TXT_K_BYTES", "KB"
    },
    
    {
     "TXT_M_BYTES", "MB"
    },
    
    {
     "TXT_ONLINE", "In linea"
    },
    
    {
     "TXT_OFFLINE", "Non in linea"
    },
    
    {
     "TXT_UNLIMITED", "Illimitato"
    },
    
    {
     "TXT_VALUE", "Valore"
    },
   
    {
     "TXT_OPT_SIZE", "Dimensione ottimale"
    },
    
    {
     "TXT_YES", "S" + "\u00EC"
    },
    
    {
     "TXT_NO", "No"
    },
    
    {
     "DEF_SELECT", "<Seleziona>"
    },
    
    {
     "TXT_EXAMINE_ERRORS", 
    "Esaminare e correggere il seguente o i seguenti errori, quindi ritentare l'operazione."
    },
    
    {
     "TXT_SPECIFY_NAME", "Specificare un nome per il segmento di rollback."
    },
    
    {
     "TXT_SELECT_TABLESPACE", 
    "" + '\u00c8' + " necessario selezionare una tablespace."
    },
    
    {
     "TXT_PLACE_ONLINE", "Si " + '\u00e8' + " certi di voler mettere il segmento di rollback {0} in linea?"
    },
    
    {
     "TXT_PLACE_ONLINES", "Si " + '\u00e8' + " certi di voler mettere i seguenti segmenti di rollback in linea? {0}"
    },
    
    {
     "TXT_TAKE_OFFLINE", "Si " + '\u00e8' + " certi di voler mettere il segmento di rollback {0} non in linea?"
    },
   
    {
     "TXT_TAKE_OFFLINES", "Si " + '\u00e8' + " certi di voler mettere i seguenti segmenti di rollback fuori linea? {0}"
    },
    
    {
     "TXT_PLACED_ONLINE", "Segmento di rollback {0} messo in linea."
    },
    
    {
     "TXT_PLACED_ONLINES", "Segmenti di rollback {0} messi in linea."
    },
    
    {
     "TXT_TAKEN_OFFLINE", "Segmento di rollback {0} messo fuori linea."
    },
    
    {
     "TXT_TAKEN_OFFLINES", "Segmenti di rollback {0} messi fuori linea."
    },
    
    {
     "ERR_PLACE_ONLINE", 
    "Collocazione del segmento di rollback {0} in linea non riuscita e ha riportato il seguente errore: {1}."
    },
    
    {
     "ERR_TAKE_OFFLINE", 
    "Collocazione del segmento di rollback {0} non in linea non riuscita e ha riportato il seguente errore: {1}."
    },
    
    {
     "TXT_SHRINK_SUCCESSFUL", "Riduzione del segmento di rollback completata."
    },
    
    {
     "TXT_SHRINK_ERROR", "Errore di riduzione del segmento di rollback"
    },
    
    {
     "TXT_MUST_BE_INTEGER", "Il valore deve essere un numero intero valido."
    },
    
    {
     "TXT_MUST_BE_POSITIVE", "Il valore deve essere maggiore di 0."
    },
    
    {
     "TXT_DELETE_ONLINE_ERROR", 
    "Non " + '\u00e8' + " possibile eliminare un segmento di rollback in linea. " + 
    "Mettere non in linea il segmento ed eliminarlo."
    },
    
    {
     "CREATE_RBSEG", "Crea segmento di rollback"
    },
    
    {
     "EDIT_RBSEG", "Modifica segmento di rollback: {0}"
    },
    
    {
     "AUTO_UNDO_MGMT_DB", 
    "Impossibile creare i segmenti di rollback perch" + '\u00e9' + 
    " il database " + '\u00e8' + " in modalit" + '\u00e0' + " Automatic Undo Management."
    },
    
    {
     "LBL_SIZE_UNIT", "Unità di dimensione"
    },
    
    {
     "LBL_INIT_SIZE_UNIT", "Unità di dimensione iniziale"
    },
    
    {
     "LBL_NEXT_SIZE_UNIT", "Unità di dimensione successiva"
    },
    
    {
     "LBL_OPT_SIZE_UNIT", "Unità di dimensione ottimale"
    },
    
    {
     "EXTENT_MANAGEMENT", "Gestione degli extent"
    },
    
    {
     "DICTIONARY", "Dizionario"
    },
    
    {
     "LOCAL", "Locale"
    },
    
    {
     "MIGRATED_LOCAL", "Locale, migrato"
    }
  };
}
