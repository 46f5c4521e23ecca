/*
 * Supplies Italian display text for the screens that create, edit and view database indexes, as
 * key/value pairs that ResourceBundle lookups resolve. The class extends ListResourceBundle, so
 * the JDK calls getContents to build its key table the first time a key is requested. Callers look
 * up a key such as "CREATE_INDEX" and get the Italian string in return. When Italian is the
 * requested locale, a key missing here is looked up in the bundle's parent chain, if one exists.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * The _it suffix is how ResourceBundle.getBundle matches this class to an Italian locale. For
 * example, asking for base name oracle.sysman.db.rsc.schm.IndexMsg with locale it finds this
 * class. Renaming it or moving it to another package would stop that lookup from finding these
 * strings.
 */
public class IndexMsg_it extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this when it builds its lookup map. Each row is read as a key string
    * followed by its value. A null key or value in any row makes that load fail.
    */
   public Object[][] getContents() 
   {
      // Returns the shared static array itself, not a copy, so any change made to an element
      // through this reference also changes what later lookups see.
      return contents;
   }
   

   static final Object[][] contents= 
   {
        {"TABLE_COLS_HEADER", "Colonne tabella"},
        {"INDEXED_TBL_COLS_HEADER","Colonne della tabella indicizzata"},
        {"INDEXED_TBL_OBJ_HEADER","Oggetto tabella indicizzata"},
        {"INDEXED_OBJ","Oggetto tabella indicizzata"},
        {"NORMAL_INDEX", "Normale"},
        {"BTREE_INDEX", "Standard B-tree"},
        {"BITMAP_INDEX", "Bitmap"},
        {"SORTING_ORDER", "Tipo di ordinamento"},
        {"SCHEMA_INDEX", "Schema.Indice"},
        {"COLUMN_POSITION", "Posizione colonna"},
        {"ASC","ASC"},
        {"DESC","DESC"},
        {"GENERAL_TITLE", "Oracle Enterprise Manager - Pagina generale dell'indice"},
        {"STORAGE_TITLE", "Oracle Enterprise Manager - Pagina Memorizzazione dell'indice"},
        {"OPTIONS_TITLE", "Oracle Enterprise Manager - Pagina Opzioni dell'indice"},
        {"INDEX_ON","Indice su"},
        {"BASE_ON_TABLE","Indice basato su una tabella"},
        {"BASE_ON_CLUSTER","Indice basato su un cluster"},
        {"BASED_OBJ_TYPE","Object type di base"},
        {"INDEX_COLUMNS", "Colonne di indice"},
        {"POPULATE_COLUMNS_DESC", "Selezionare le colonne di indice e specificarne l'ordine dalle colonne delle tabelle elencate di seguito."},
        {"POPULATE_COLUMNS", "Inserisci dati nelle colonne"},
        {"SHOW_COLUMNS", "Mostra colonne"},
        {"INDEX_OPTIONS", "Opzioni dell'indice"},
        {"UNIQUE", "Univoco"},
        {"UNIQUE_TEXT", "Univoco: specifica che il valore delle colonne su cui si basa l'indice deve essere univoco."},
        {"REVERSE", "Inverso"},
        {"REVERSE_TEXT", "Inverso: memorizza i byte del blocco di indice in ordine inverso, escludendo il rowid."},
        {"PARALLEL","Parallelo"},
        {"PARALLEL_DEGREE", "Grado parallelo"},
        {"PARALLEL_TEXT", "Parallelo: utilizzare questa opzione per modificare il grado predefinito di parallelismo per le query e le operazioni DML sull'indice."},
        {"COMPRESS", "Compresso"},
        {"COMPRESS_TEXT", "Compresso: elimina le ricorrenze ripetute dei valori di colonna chiave, riducendo in maniera significativa la memorizzazione."},
        {"PREFIX_LENGTH", "Lunghezza prefisso"},
        {"EXECUTE_OPTIONS", "Opzioni di esecuzione"},
        {"ONLINE", "In linea"},
        {"ONLINE_TEXT", "In linea: consente di eseguire operazioni DML sulla tabella durante la creazione o la ricostruzione dell'indice."},
        {"COMPUTE_STATISTICS", "Calcola statistiche"},
        {"COMPUTE_STATISTICS_TEXT", "Calcola statistiche: raccoglie una serie di statistiche durante la creazione o la ricostruzione dell'indice, senza grande dispendio di risorse."},
        {"NO_SORT", "Nessun ordinamento"},
        {"NO_SORT_TEXT", "Nessun ordinamento: le righe non verranno ordinate al momento della creazione dell'indice poich\u00e9 sono gi\u00e0 disposte in ordine crescente."},
        {"INSERT_COL_EXP", "Aggiungi espressione della colonna"},
        {"DELETE_COL_EXP", "Elimina espressione della colonna"},
        {"COL_EXP", "COLUMN EXPRESSION"},
        {"INVALID_ORDER","Sono stati immessi uno o pi\u00f9 ordini non validi"},
        {"SPATIAL_ORDER_NOT_SELECTED","Nessuna colonna spaziale selezionata per l'indicizzazione"},
        {"INDEX_DIMS_FOR_GEODETIC_COLUMN","La colonna spaziale che si sta indicizzando \u00e8 di tipo geodetico. L'unico valore consentito per 'Numero di dimensioni da indicizzare' per una colonna geodetica \u00e8 2."},
        {"INDEX_ON_SPATIAL_COLUMN","La tabella selezionata ha una o pi\u00f9 colonne spaziali. Pertanto le pagine delle propriet\u00e0 per questa tabella sono cambiate. \u00c8 stata aggiunta la pagina della propriet\u00e0 Spaziale, mentre sono state rimosse le pagine delle propriet\u00e0 Opzione e Partizione."},
        {"LAST_ANALYZED","Ultima analisi"},
        {"BLEVEL","Blevel"},
        {"DISTINCT_KEYS","Chiavi distinte"},
        {"CLUSTERING_FACTOR","Fattore di configurazione cluster"},
        {"LEAF_BLOCKS","Blocchi foglia"},
        {"AVG_LEAF_BLOCKS_PER_KEY","Media dei blocchi foglia per chiave"},
        {"AVG_DATA_BLOCKS_PER_KEY","Media dei blocchi dati per chiave"},
        {"NUM_ROWS","Numero di righe"},
        {"SAMPLE_SIZE","Dimensione del campione"},
        {"INDEX_COLUMNS_TIP","Le colonne indicizzate e i relativi ordini sono indicati dal campo Ordine"},
        {"SPATIAL_COLUMNS_TIP","Questa tabella contiene una o pi\u00f9 colonne SPATIAL. L'indice pu\u00f2 essere creato su una delle 'colonne spaziali' oppure su una o pi\u00f9 'colonne non spaziali'."},
        {"SPATIAL_COLUMNS_TIP_SINGLE_SELECT","Non \u00e8 possibile generare un 'indice del dominio' (indice spaziale) su pi\u00f9 colonne."},
        {"COLUMN_EXP_ALIAS_TIP", "Questo alias \u00e8 richiesto se l'espressione della colonna fa riferimento a qualsiasi attributo o metodo degli object type."},
        {"CREATE_INDEX","Crea indice"},
        {"EDIT_INDEX","Modifica indice"},
        {"VIEW_INDEX","Visualizza indice"},
        {"VIEW_INDEX_PARTITIONS","Visualizza indice (partizioni)"},
        {"PCT_FREE_SLOTS","La percentuale di slot liberi nella struttura degli indici pu\u00f2 essere compresa tra 0 e 50"},
        {"FREE_SLOTS_INDEX_TREE","Gli slot liberi nella struttura degli indici devono essere un numero"},
        {"INDEX_NAME_MISSING", "Specificare il nome dell'indice"},
        {"INDEX_OBJ_SCHEMA_MISSING", "Specificare il nome dello schema dell'oggetto indicizzato"},
        {"INDEX_OBJ_NAME_MISSING", "Specificare il nome dell'oggetto indicizzato"},
        {"INDEX_OBJ_COLUMNS_ORDER_MISSING","Specificare le colonne di indice selezionandone l'ordinamento per la creazione di un nuovo indice"},
        {"INVALID_OBJ","Il nome dell'oggetto indicizzato o il nome del suo schema, non \u00e8 valido"},
        {"INDEX_ALIAS_FOR_TABLE","Alias per la tabella {0}"},
        {"INDEX_POPULATE_INDEX_COLS","Inserire i dati prima nelle colonne indicizzate."},
        {"EDIT_INDEX_HEADER","Modifica indice: {0}.{1}"},
        {"VIEW_INDEX_HEADER","Visualizza indice: {0}.{1}"},
        {"VIEW_INDEX_HEADER","Visualizza indice: {0}.{1}"},
        {"VIEW_INDEX_PARTITIONS_HEADER","Visualizza indice (partizioni): {0}.{1}"},
        {"PARTITION_NOT_AVAIL_FOR_CLUSTER","Si sta creando un indice del cluster. Il partizionamento \u00e8 supportato solo per indici di tabella la cui tabella di base non \u00e8 in cluster."},
    };

}
