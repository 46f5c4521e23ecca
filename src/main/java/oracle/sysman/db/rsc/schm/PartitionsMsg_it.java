/*
 * Supplies the Italian texts for the partition management screens as a fixed table of key and text
 * pairs, which ListResourceBundle serves through its lookup methods. The static contents array
 * holds the pairs. getContents hands that array to the base class, which reads it into its own key
 * map the first time the bundle is queried, so there is no other state and no call order a caller
 * must keep. Many texts carry numbered placeholders that stay literal until the text goes through
 * a formatter such as java.text.MessageFormat. For example, formatting STORAGE_PAGE_HDR with P1
 * yields "Opzioni avanzate: memoria per la partizione P1".
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _it suffix against an Italian locale for the base name
 * PartitionsMsg in this package. A lookup that misses here goes on to the parent bundles that
 * getBundle links by name, and MissingResourceException is thrown only when no bundle in that
 * chain has the key. getBundle needs a public no-argument constructor to create the class, and the
 * implicit default constructor supplies it.
 */
public class PartitionsMsg_it extends ListResourceBundle {
    /**
     * ListResourceBundle calls this, not normally user code, the first time a key is looked up on
     * a bundle instance, and copies each pair into a hash map that it keeps for that instance.
     * Changes to the array after that point are therefore not seen by that instance. A null key or
     * value in any row makes the load throw NullPointerException, and a key that is not a String
     * fails its cast. If two rows shared a key, the later row would overwrite the earlier one in
     * the map, so each key must appear once.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle reads the same rows. The method does no work beyond that.
        return contents;
    }

    /**
     * Each inner array is one pair: index 0 is the lookup key and index 1 the Italian text. The
     * base class reads only those two slots, so a shorter row fails the load with
     * ArrayIndexOutOfBoundsException and extra elements are ignored. Row order has no effect on
     * lookup. In MessageFormat a single apostrophe opens a quoted run, so formatted texts write
     * two, as in LIST_DUPLICATE: formatting it with 5 gives "Il valore lista 5 esiste già in
     * un'altra partizione". A single apostrophe before {0} would leave {0} unreplaced. Texts with
     * no placeholder, such as RDESC, use single apostrophes, which print as written only when not
     * formatted.
     */
    static final Object[][] contents = {
    {"PARTITIONS", "Partizioni"}, {"PNAME", "Nome partizione"}, {"SEARCHPNAME", "Cerca per nome partizione"}, {
        "SEARCHSNAME", "Cerca per nome partizione secondaria"
    }, {"NPNAME", "Nuovo nome partizione"}, {"SNAME", "Nome partizione secondaria"}, {
        "NSNAME", "Nuovo nome partizione secondaria"
    }, {"TS", "Tablespace"}, {"NTS", "Nuova tablespace"}, {"OVERTS", "Tablespace di overflow"}, {
        "NOVERTS", "Nuova tablespace di overflow"
    }, {"PREFIX", "P"}, {"RANGE", "Intervallo"}, {"HASH", "Hash"}, {"LIST", "Lista"}, {
        "RANGEHASH", "Range-Hash"
    }, {"RANGELIST", "Range-List"}, {"COLNAME", "Nome colonna"}, {"DATATYPE", "Tipo dati"}, {
        "ORDER", "Ordine"
    }, {"HIGHVALUE", "Valore massimo"}, {"VALUES", "Valori"}, {"EMPTY_HEADER", ""}, {
        "ACTION_PENDING", "Azioni in sospeso"
    }, {"GO", "Vai"}, {"ADD", "Aggiungi"}, {"REMOVE", "Rimuovi"}, {"REPLACE", "Sostituisci"}, {
        "DELETE", "Elimina"
    }, {"PMETHOD", "Metodo di partizionamento"}, {"TPMETHOD", "Metodo partizionamento tabella"}, {
        "PDESC", "Descrizione partizionamento"
    }, {"PCOLS", "Colonne di partizionamento"}, {"PCOL", "Colonna di partizionamento"}, {
        "LOBCOL", "Colonna LOB"
    }, {"SCOLS", "Colonne di partizionamento secondario"}, {
        "SCOL", "Colonna di partizionamento secondario"
    }, {"PARTS", "Definizioni partizione"}, {
        "NUMPARTS", "Numero di partizioni"
    }, {"STOREIN", "Imposta tablespace (distribuzione ad instradamento sequenziale)"}, {
        "INSERT", "Inserisci prima"
    }, {"DELETEAP", "Elimina tutte le partizioni"}, {"ADDAP", "Aggiungi un'altra partizione"}, {
        "TSTIP", "(esempio: tablespace1, tablespace2, tablespace3)"
    }, {"NO_PCOLS", "Nessuna colonna di partizionamento definita."}, {
        "NO_SCOLS", "Nessuna colonna di partizionamento secondario definita."
    }, {"NO_PARTS", "Nessuna partizione definita."}, {"SEARCH", "Cerca"}, {
        "SEARCH_INSTRUCTION",
        "Per trovare le partizioni, immettere il nome di una partizione nel campo di testo, quindi fare clic sul pulsante \"Vai\". Per visualizzare una lista di tutte le partizioni, cancellare il contenuto del campo di testo, quindi fare clic sul pulsante \"Vai\"."
    }, {
        "SEARCH_INSTRUCTION_SUB",
        "Per trovare le partizioni secondarie, immettere il nome di una partizione secondaria nel campo di testo, quindi fare clic sul pulsante \"Vai\". Per visualizzare una lista di tutte le partizioni secondarie, cancellare il contenuto del campo di testo, quindi fare clic sul pulsante \"Vai\"."
    }, {"ADVOPT", "Opzioni avanzate"}, {"OPTIONS", "Opzioni"}, {
        "STORAGE", "Memoria"
    }, {"OVERSTORAGE", "Memoria overflow"}, {"LOBATTR", "Attributi LOB"}, {
        "PART_OPT_NOT_ENABLED", "L'opzione di partizionamento non è abilitata."
    }, {
        "COMPRESS_OPT",
        "Abilitare la compressione dei segmenti di dati per ridurre l'utilizzo del disco. Questa opzione è utile soprattutto in ambienti quali i sistemi data warehouse, in cui vi è un numero ridotto di operazioni di inserimento e aggiornamento."
    }, {
        "COMPRESS_OPT_ALL_PART", "Comprimi tutte le partizioni"
    }, {"COMPRESS_OPT_ALL_SUBPART", "Comprimi tutte le partizioni secondarie"}, {
        "LOGGING_OPT", "Genera redo log. Gli aggiornamenti sono più lenti ma reversibili."
    }, {
        "COMPRESS_KEY_OPT",
        "Abilitare la compressione della chiave per eliminare le ricorrenze ripetute dei valori della colonna della chiave primaria."
    }, {
        "COMPRESS_KEY_OPT_ALL_PART",
        "Abilita la compressione della chiave per tutte le partizioni per eliminare le ricorrenze ripetute dei valori della colonna della chiave primaria."
    }, {
        "COMPRESS_KEY_OPT_ALL_SUBPART",
        "Abilita la compressione della chiave per tutte le partizioni secondarie per eliminare le ricorrenze ripetute dei valori della colonna della chiave primaria."
    }, {
        "DESC_OPTS",
        "Specificare qui i valori a livello di partizione che sostituiranno i valori specificati a livello di tabella. I valori qui specificati saranno validi solo per questa partizione."
    }, {
        "IDESC_OPTS",
        "Specificare qui i valori a livello di partizione che sostituiranno i valori specificati a livello di indice. I valori qui specificati saranno validi solo per questa partizione."
    }, {
        "EDESC_OPTS",
        "Specificare i nuovi valori per questa partizione. I valori qui specificati saranno validi solo per questa partizione."
    }, {
        "DESC_DEF_OPTS",
        "Specificare qui i valori predefiniti a livello di partizione. I valori qui specificati saranno validi solo per le nuove partizioni. Le partizioni esistenti non saranno interessate."
    }, {
        "DESC_SUB_OPTS",
        "Specificare qui i valori a livello di partizione secondaria che sostituiranno i valori specificati a livello di partizione e di tabella. I valori qui specificati saranno validi solo per questa partizione secondaria."
    }, {
        "IDESC_SUB_OPTS",
        "Specificare qui i valori a livello di partizione secondaria che sostituiranno i valori specificati a livello di partizione e indice. I valori qui specificati saranno validi solo per questa partizione secondaria."
    }, {
        "EDESC_SUB_OPTS",
        "Specificare i nuovi valori per questa partizione secondaria. I valori qui specificati saranno validi solo per la partizione secondaria corrente."
    }, {
        "DESC_DEF_SUB_OPTS",
        "Specificare qui i valori predefiniti a livello di partizione secondaria. I valori qui specificati saranno validi solo per le nuove partizioni secondarie. Le partizioni secondarie esistenti non saranno interessate."
    }, {"COMPRESS_HDR", "Comprimi"}, {"LOGGING_HDR", "Log"}, {
        "DEFAULT_OPT",
        "Predefinito"
    },

    {"APPLYALL", "Applica a tutte le partizioni"}, {"SUBPARTITIONS", "Partizioni secondarie"}, {
        "SUBTEMPLATE", "Modello partizioni secondarie"
    }, {"STORAGE_PAGE_HDR", "Opzioni avanzate: memoria per la partizione {0}"}, {
        "OVERFLOW_PAGE_HDR",
        "Opzioni avanzate: memoria overflow per la partizione {0}"
    }, {
        "SUB_STORAGE_PAGE_HDR",
        "Opzioni avanzate: memoria per la partizione secondaria {0}"
    }, {"LOB_ATTR_PAGE_HDR", "Opzioni avanzate: attributi LOB per la partizione {0}"}, {
        "SUB_LOB_ATTR_PAGE_HDR",
        "Opzioni avanzate: attributi LOB per la partizione secondaria {0}"
    }, {"SUBTEMP_PAGE_HD", "Partizioni secondarie a livello di tabella"}, {
        "SUB_PAGE_HDR", "Partizioni secondarie per la partizione {0}"
    }, {
        "ISUB_PAGE_HDR", "Partizioni secondarie per la partizione degli indici {0}"
    }, {
        "PMETHOD_HDR", "Crea partizioni: metodo di partizionamento"
    }, {"PART_COLS_HDR", "Crea partizioni {0}: colonne di partizionamento"}, {
        "PART_SPEC_HDR", "Crea partizioni {0}: specifica di partizionamento"
    }, {"PART_DESC_HDR", "Crea partizioni {0}: definizioni di partizione"}, {
        "TS_HDR", "Crea partizioni {0}: tablespace di partizione"
    }, {"SUBTS_HDR", "Crea partizioni {0}: tablespace modelli di partizioni secondarie"}, {
        "SUBCOLS_HDR", "Crea partizioni {0}: colonne modello di partizionamento secondario"
    }, {"SUBSPEC_HDR", "Crea partizioni {0}: specifica modello di partizionamento secondario"}, {
        "SUBDESC_HDR", "Crea partizioni {0}: definizione di modello di partizione secondaria"
    },

    {
        "RDESC",
        "Range partitioning mappa le righe alle partizioni in base agli intervalli di valori delle colonne. Questo tipo di partizionamento è utile nel caso di dati distribuibili in intervalli logici, ad esempio, mesi dell'anno o trimestri finanziari. Le prestazioni sono ottimali quando i dati sono distribuiti uniformemente nell'intervallo."
    }, {
        "RCOLS",
        "Selezionare le colonne della tabella in base all'ordine in cui si desidera eseguire il partizionamento. I valori di queste colonne verranno confrontati con i valori massimi specificati per ogni partizione per mappare una riga a una partizione."
    }, {
        "RCOLSDESC",
        "I valori di queste colonne verranno messi in corrispondenza con i valori massimi specificati per ciascuna partizione, in modo da mappare una riga a una partizione."
    }, {
        "RHVDESC",
        "Immettere i valori massimi (esclusi i limiti superiori) per tutte le colonne di partizionamento di tutte le partizioni in ordine crescente. Le righe con i valori delle colonne di partizionamento che rientrano nei valori massimi definiti per due partizioni consecutive verranno inserite nella seconda delle due partizioni."
    }, {
        "R_MAX_TIP",
        "Immettere la parola chiave MAXVALUE come valore massimo per creare una partizione che contenga tutte le righe il cui valore per questa colonna di partizionamento sia maggiore o uguale al valore più alto definito da tutte le altre partizioni."
    }, {
        "HDESC",
        "L'Hash Partitioning fornisce un metodo per distribuire uniformemente i dati tra un numero determinato di partizioni. Le righe vengono mappate nelle partizioni in base a un valore hash della chiave di partizionamento. La creazione e l'utilizzo delle partizioni hash offrono un modo estremamente flessibile di posizionare i dati, poiché è possibile influire sulla disponibilità e sulle prestazioni suddividendo queste partizioni di dimensioni simili su vari dispositivi I/O (striping)."
    }, {
        "HCOLS",
        "Selezionare le colonne della tabella in base alle quali si desidera eseguire il partizionamento. I valori di queste colonne verranno sottoposti a hashing per determinare la chiave di partizionamento di una riga specifica."
    }, {
        "HSCOLS",
        "Selezionare le colonne della tabella in base alle quali si desidera eseguire il partizionamento secondario. I valori di queste colonne verranno sottoposti a hashing per determinare la chiave di partizionamento secondario di una riga specifica."
    }, {
        "HCOLSDESC",
        "I valori di queste colonne verranno sottoposti a hashing per determinare la chiave di partizionamento di una riga specifica."
    }, {
        "HSCOLSDESC",
        "I valori di queste colonne verranno sottoposti a hashing per determinare la chiave di partizionamento secondario di una riga specifica."
    }, {
        "HDELTIP",
        "È possibile eliminare solo le partizioni aggiunte di recente. Per eliminare le partizioni esistenti, utilizzare il coalesce. Il coalesce non è disponibile se altre azioni sono in sospeso."
    }, {
        "SUB_HDELTIP",
        "È possibile eliminare solo le partizioni secondarie aggiunte di recente. Per eliminare le partizioni secondarie esistenti, utilizzare il coalesce. Il coalesce non è disponibile se altre azioni sono in sospeso."
    }, {
        "LDESC",
        "List partitioning consente di avere un controllo esplicito del modo in cui le righe vengono mappate alle partizioni. È un metodo creato specificatamente per la modellazione delle distribuzioni dati che seguono valori distinti. Il vantaggio di list partitioning consiste nel raggruppare e organizzare in maniera naturale set di dati non ordinati e non correlati."
    }, {
        "LCOLS",
        "Selezionare la colonna della tabella in base alla quale si desidera eseguire il partizionamento. Il valore di questa colonna verrà confrontato con i valori distinti specificati per ogni partizione per mappare una riga a una partizione."
    }, {
        "LCOLSDESC",
        "Il valore di questa colonna verrà confrontato con i valori distinti specificati per ogni partizione per mappare una riga a una partizione."
    }, {
        "LSCOLS",
        "Selezionare la colonna della tabella in base alla quale si desidera eseguire il partizionamento secondario. Il valore di questa colonna verrà confrontato con i valori distinti specificati per ogni partizione secondaria per mappare una riga a una partizione secondaria."
    }, {
        "LSCOLSDESC",
        "Il valore di questa colonna verrà confrontato con i valori distinti specificati per ogni partizione secondaria per mappare una riga a una partizione secondaria."
    }, {
        "LVDESC",
        "Immettere una lista di valori discreti separati da virgola per ogni partizione. Ogni valore immesso deve essere univoco tra tutte le partizioni."
    }, {
        "L_DEF_TIP",
        "Immettere la parola chiave DEFAULT per l'ultima partizione invece di immettere i valori per la creazione di una partizione DEFAULT. La partizione DEFAULT è utilizzata per inserire le righe il cui valore della chiave di partizione non è mappato a nessun'altra partizione nella tabella."
    }, {
        "SUB_L_DEF_TIP",
        "Immettere la parola chiave DEFAULT per l'ultima partizione secondaria invece di immettere i valori per la creazione di una partizione secondaria DEFAULT. La partizione secondaria DEFAULT è utilizzata per inserire le righe il cui valore della chiave di partizione secondaria non è mappato a nessun'altra partizione secondaria in questa partizione della tabella."
    },

    {
        "RHDESC",
        "Il Range-Hash Composite Partitioning esegue il partizionamento dei dati utilizzando il metodo Range e, all'interno di ciascuna partizione, esegue il partizionamento secondario utilizzando il metodo Hash. Le partizioni Range-Hash combinano la migliorata gestibilità del range partitioning con i vantaggi della distribuzione uniforme dei dati e del parallelismo tipici dell'Hash Partitioning."
    }, {
        "RLDESC",
        "Il Range-List Composite Partitioning esegue il partizionamento dei dati utilizzando il metodo Range e, all'interno di ciascuna partizione, esegue il partizionamento secondario utilizzando il metodo List. Le partizioni Range-List combinano la migliorata gestibilità del range partitioning con il controllo esplicito del posizionamento tipico del List Partitioning."
    },

    {
        "SUBDESC",
        "Per creare partizioni secondarie a livello di tabella valide per tutte le partizioni, fare clic sul pulsante 'Modello partizioni secondarie'. Per aggiungere, modificare o eliminare partizioni secondarie per una singola partizione, selezionare la partizione e fare clic sul pulsante 'Partizioni secondarie'."
    }, {"SUBPARTSHDR", "Definizioni di partizione secondaria"},
    {
        "DESC_SUBS",
        "Definire qui le partizioni secondarie che sostituiranno le partizioni secondarie definite a livello di tabella. È necessario creare partizioni secondarie a livello di partizione solo se questa partizione richiede un numero diverso di partizioni secondarie oppure attributi di partizione secondaria diversi da quelli definiti nel modello di partizione secondaria. Le partizioni secondarie qui definite saranno valide solo per questa partizione."
    }, {
        "SUBTEMPDESC",
        "Le partizioni secondarie definite qui verranno utilizzate come modello per creare partizioni secondarie predefinite per ciascuna partizione di tabella. Queste partizioni secondarie predefinite verranno create per tutte le partizioni per le quali non si definiscono esplicitamente partizioni secondarie a livello di partizione."
    }, {
        "SMETHOD", "Metodo di partizionamento secondario"
    }, {"SPARTS", "Definizioni di partizione secondaria"}, {
        "NO_SPARTS",
        "Nessuna partizione secondaria definita. Verrà automaticamente creata una partizione secondaria predefinita."
    }, {
        "DELETEAS", "Elimina tutte le partizioni secondarie"
    }, {"ADDAS", "Aggiungi un'altra partizione secondaria"}, {
        "NUMSUBPARTS", "Numero di partizioni secondarie"
    }, {"SPREFIX", "S"}, {"INFORMATION", "Informazioni"}, {
        "CONFIRM_TIP", "Questa operazione verrà eseguita solo dopo aver fatto clic su \"Applica\" nella pagina delle proprietà della tabella."
    }, {"CONFIRM_TIP_SUBMIT", "Se si fa clic su \"Sì\", questa operazione verrà eseguita immediatamente."}, {
        "CONFIRM_DELETE_BODY", "Se si elimina la partizione. la partizione e tutti i relativi dati associati verranno rimossi."
    }, {"CONFIRM_DELETE_QUESTION", "Si è certi di voler eliminare la partizione {0}?"}, {
        "CONFIRM_SUB_DELETE_BODY",
        "Se si elimina la partizione secondaria, la partizione secondaria e tutti i relativi dati associati verranno rimossi."
    }, {
        "CONFIRM_SUB_DELETE_QUESTION", "Si è certi di voler eliminare la partizione secondaria {0}?"
    }, {
        "CONFIRM_DELETE_INDEX_BODY",
        "Se si elimina una partizione dell'indice globale, la partizione e tutti i relativi dati associati verranno rimossi."
    }, {
        "CONFIRM_DELETE_INDEX_QUESTION", "Si è certi di voler eliminare la partizione degli indici {0}?"
    }, {
        "CONFIRM_TRUNCATE_BODY",
        "Il troncamento di una partizione elimina tutti i dati dalle relative righe, ma viene conservata la struttura vuota della partizione. Se questa partizione contiene dati, è innanzitutto necessario disabilitare gli eventuali vincoli di integrità referenziale applicati alla tabella."
    }, {"CONFIRM_TRUNCATE_QUESTION", "Si è certi di voler troncare la partizione {0}?"}, {
        "CONFIRM_SUB_TRUNCATE_BODY",
        "Il troncamento di una partizione secondaria elimina tutti i dati dalle relative righe, ma viene conservata la struttura vuota della partizione secondaria. Se questa partizione secondaria contiene dati, è innanzitutto necessario disabilitare gli eventuali vincoli di integrità referenziale applicati alla tabella."
    }, {
        "CONFIRM_SUB_TRUNCATE_QUESTION", "Si è certi di voler troncare la partizione secondaria {0}?"
    }, {
        "CONFIRM_REBUILD_BODY",
        "Questa operazione ricrea tutti gli indici locali associati a una partizione per migliorare l'efficienza e renderli utilizzabili se sono stati precedentemente contrassegnati come inutilizzabili manualmente oppure dal sistema durante un'operazione, ad esempio uno scambio."
    }, {
        "CONFIRM_REBUILD_QUESTION", "Si desidera ricreare tutti gli indici locali nella partizione {0}?"
    }, {"REBUILD_ONLINE", "Esegui processo di ricreazione in linea"}, {
        "CONFIRM_SUB_REBUILD_BODY",
        "Questa operazione ricrea tutti gli indici locali associati a una partizione secondaria per migliorare l'efficienza e renderli utilizzabili se sono stati precedentemente contrassegnati come inutilizzabili manualmente oppure dal sistema durante un'operazione, ad esempio uno scambio."
    }, {
        "CONFIRM_SUB_REBUILD_QUESTION", "Si desidera ricreare tutti gli indici locali nella partizione secondaria {0}?"
    }, {
        "CONFIRM_UNUSABLE_INDEXES_BODY",
        "Questa operazione renderà inutilizzabili tutti gli indici locali associati a questa partizione. Per rendere nuovamente utilizzabili gli indici, sarà necessario eseguire l'operazione Ricrea indici locali."
    }, {
        "CONFIRM_UNUSABLE_INDEXES_QUESTION", "Si è certi di voler rendere inutilizzabili tutti gli indici locali della partizione {0}?"
    }, {
        "CONFIRM_SUB_UNUSABLE_INDEXES_BODY",
        "Questa operazione renderà inutilizzabili tutti gli indici locali associati a questa partizione secondaria. Per rendere nuovamente utilizzabili gli indici, sarà necessario eseguire l'operazione Ricrea indici locali."
    }, {
        "CONFIRM_SUB_UNUSABLE_INDEXES_QUESTION",
        "Si è certi di voler rendere inutilizzabili tutti gli indici locali della partizione secondaria {0}?"
    }, {
        "CONFIRM_COALESCE_BODY",
        "L'esecuzione del coalesce sulle partizioni consente di ridurre il numero di partizioni in una tabella con hash partitioning. Quando viene eseguito il coalesce di una partizione hash, il relativo contenuto viene ridistribuito in una o più partizioni della tabella restanti determinate dalla funzione hash. La partizione specifica su cui viene eseguito il coalesce viene selezionata dal database Oracle e viene eliminata al termine della ridistribuzione del relativo contenuto."
    }, {"CONFIRM_COALESCE_QUESTION", "Si è certi di voler eseguire il coalesce sulle partizioni di questa tabella?"}, {
        "WIZARD_BUTTON", "Crea"
    }, {"NO_COLUMNS", "<Nessuna colonna di partizionamento selezionata>"},

    {"GLOBAL", "Modello"}, {"PART_SPEC", "Specifico della partizione"}, {
        "GLOBAL_SUBPART", "Modello di partizione secondaria predefinito"
    }, {"PART_HDR", "Partizioni"}, {
        "METHOD_INSTR", "Selezionare il metodo da utilizzare per eseguire il partizionamento della tabella."
    }, {"TRAIN_COLS", "Colonne di partizionamento"}, {
        "TRAIN_SPEC", "Specifica di partizionamento"
    }, {"TRAIN_DESC", "Definizioni partizione"}, {"TRAIN_TS", "Tablespace della partizione"}, {
        "TRAIN_SUBTS", "Tablespace modelli di partizioni secondarie"
    }, {"TRAIN_SUBCOLS", "Colonne modello di partizionamento secondario"}, {
        "TRAIN_SUBSPEC", "Specifica del modello di partizionamento secondario"
    }, {
        "TRAIN_SUBDESC", "Definizione modello di partizione secondaria"
    }, {
        "MULTICOLS_RANGE_INSTR",
        "Per selezionare le colonne di tabella da utilizzare per il partizionamento, immettere i numeri (iniziando da 1) per specificare il relativo ordine di partizionamento. Non specificare alcun valore nel campo Ordine se la colonna non deve essere utilizzata per il partizionamento."
    }, {
        "MULTICOLS_HASH_INSTR",
        "Per selezionare le colonne di tabella da utilizzare per il partizionamento, immettere i numeri (iniziando da 1) per specificare il relativo ordine di partizionamento. I valori di queste colonne verranno sottoposti a hashing per determinare la chiave di partizionamento secondario di una specifica riga. Non specificare alcun valore nel campo Ordine se la colonna non deve essere utilizzata per il partizionamento."
    }, {
        "SUBPART_COLS",
        "Per selezionare le colonne di tabella da utilizzare per il partizionamento secondario, immettere i numeri (iniziando da 1) per specificare il relativo ordine di partizionamento. I valori di queste colonne verranno sottoposti a hashing per determinare la chiave di partizionamento secondario di una specifica riga. Non specificare alcun valore nel campo Ordine se la colonna non deve essere utilizzata per il partizionamento secondario."
    }, {
        "PSPEC_NUMPART", "Numero iniziale di partizioni"
    }, {"PSPEC_TABLESPACES", "Tablespace"}, {
        "PSPEC_USE_DEF_TS", "Eredita la tablespace della partizione"
    }, {"PSPEC_USE_TABLE_TS", "Usa tablespace della tabella"}, {
        "PSPEC_USE_TABLE_OVERTS", "Usa tablespace di overflow della tabella"
    }, {
        "PSPEC_USE_LIST_TS", "Usa lista di tablespace per distribuzione ad instradamento sequenziale"
    }, {
        "PSPEC_TS_HINT",
        "Sarà possibile modificare queste selezioni iniziali delle tablespace nella pagina Definizioni partizione."
    }, {
        "PSPEC_SUBTS_HINT",
        "Sarà possibile modificare queste selezioni iniziali delle tablespace nella pagina Definizione modelli di partizione secondaria."
    }, {
        "PSPEC_AG_HINT",
        "Sarà possibile modificare i valori generati automaticamente nella pagina Definizioni partizione."
    }, {
        "PSPEC_TS_DEF_HINT",
        "Le tablespace verranno visualizzate come <Valore predefinito>. Ogni partizione secondaria verrà memorizzata nella stessa tablespace della partizione a cui appartiene."
    }, {"PSPEC_TS_CHANGE_HINT", "Se si modifica la tablespace qui, verrà modificata anche la tablespace della tabella."}, {
        "PSPEC_OFTS_CHANGE_HINT", "Se si modifica la tablespace di overflow qui, verrà modificata anche la tablespace di overflow della tabella."
    }, {"PSPEC_AUTO", "Genera automaticamente i valori della partizione"}, {
        "PSPEC_AUTO_HDR", "Genera automaticamente i valori della partizione"
    }, {
        "PSPEC_AUTO_HINT",
        "Genera automaticamente i valori massimi in base a unità di uguali dimensioni quali mesi o intervalli numerici. Ciò è disponibile solo per le partizioni basate su intervalli, partizionate su una colonna singola di tipo NUMBER o DATE."
    }, {
        "PSPEC_AUTO_TEXT", "Immettere i valori per creare le partizioni con intervalli di dimensioni uguali."
    }, {
        "PSPEC_AUTO_TIP1",
        "Il valore massimo della prima partizione verrà determinato mediante l'aggiunta dell'intervallo dei numeri più bassi. Ad esempio, se il numero più basso è 10 e l'intervallo è 100, il primo valore più alto sarà 110, il secondo 210 e così via."
    }, {"PSPEC_NUM_TIP", "Non utilizzata"}, {"PSPEC_MAX", "Usa MAXVALUE"}, {
        "PSPEC_MAX_HINT", "Imposta automaticamente i valori massimi dell'ultima partizione su MAXVALUE."
    }, {"PSPEC_DEF", "Usa DEFAULT"}, {
        "PSPEC_DEF_HINT", "Imposta automaticamente i valori dell'ultima partizione su DEFAULT."
    }, {"PSPEC_DEF_SUB_HINT", "Imposta automaticamente i valori dell'ultima partizione secondaria su DEFAULT."}, {
        "TS_INSTR", "Immettere una o più tablespace in cui verranno memorizzate le partizioni."
    }, {
        "TS_SUB_INSTR", "Immettere una o più tablespace in cui verranno memorizzate le partizioni secondarie."
    }, {"AUTOGEN_SMALL_NUM", "Numero più basso trovato nella colonna"}, {
        "AUTOGEN_NUM_RANGE", "Intervallo per ogni partizione"
    }, {"AUTOGEN_SMALL_DATE", "Data meno recente trovata nella colonna"}, {
        "AUTOGEN_DATE_RANGE", "Durata di tempo per ogni partizione"
    }, {"AUTOGEN_COL_HDR", "Genera valori per la colonna: {0} "}, {"MONTHS", "Mesi"}, {
        "DAYS", "Giorni"
    }, {"WEEKS", "Settimane"}, {"YEARS", "Anni"}, {"ADD_PARTS", "Numero di partizioni"}, {"ADD_SUBPARTS", "UNUSED"}, {
        "PSPEC_OVERFLOW_TS", "Tablespace di overflow"
    }, {
        "PSPEC_SUB_TS_HINT",
        "Le tablespace verranno mappate alle partizioni secondarie nell'ordine di instradamento sequenziale."
    }, {
        "PSPEC_HASH_HINT",
        "In caso di utilizzo dell'hash partitioning, il numero di partizioni deve essere una potenza di 2 in modo che i dati vengano uniformemente distribuiti tra le partizioni."
    }, {
        "PSPEC_SUB_HASH_HINT",
        "In caso di utilizzo dell'hash partitioning, il numero di partizioni secondarie deve essere una potenza di 2 in modo che i dati vengano uniformemente distribuiti tra le partizioni secondarie."
    }, {"ORDER_KEY", "Colonna {0}"}, {
        "ORDER_POSITIVE", "Il valore di ordinamento deve essere maggiore di 0 e minore o uguale al numero delle colonne selezionate per il partizionamento."
    }, {"SEQUENCE_KEY", "Ordine sequenziale"}, {
        "SEQUENCE", "I valori di ordinamento devono essere sequenziali a partire da 1. Valore mancante: {0}"
    }, {"VALIDATION_ERR", "Errore di convalida"}, {"NEED_ORDER", "È necessario selezionare almeno una colonna di partizionamento."}, {
        "NEED_TABLESPACE", "È necessario specificare almeno una tablespace."
    }, {
        "IN_ORDER",
        "I numeri nella colonna Ordine devono essere consecutivi e iniziare da 1. Il valore {0} è mancante."
    }, {"DUP_ORDER", "Le colonne {0} e {1} hanno valori di ordinamento duplicati"}, {
        "MISSING_AUTOGEN", "Non utilizzata"
    }, {"RANGE_POSITIVE", "Il valore deve essere maggiore di 0."}, {"LENGTH_POSITIVE", "Non utilizzata"}, {
        "DIFFERENT_TS_NEEDED", "Specificare un nome di tablespace da utilizzare come tablespace non predefinita."
    }, {"LIST_TS_NEEDED", "Specificare una lista di tablespace per la distribuzione ad instradamento sequenziale."}, {
        "NOT_A_TABLESPACE", "La tablespace {0} non esiste"
    }, {"NOT_TABLESPACES", "Le tablespace {0} non esistono"}, {"MISSING_VALUE", "È necessario specificare un valore."}, {
        "HIGH_VALUES_IN_ORDER", "I valori massimi per la colonna {0} devono essere in ordine crescente."
    }, {"TOO_MANY_COLS", "Specificare un massimo di 16 colonne di partizionamento."}, {
        "UNIQUE_VALUES", "Tutti i valori devono essere univoci"
    }, {"PRIMARY_KEY", "Chiave primaria"}, {
        "NO_PRIMARY_KEY",
        "La chiave di partizione di una tabella organizzata a indice deve essere un subset della chiave primaria. Definire un vincolo PRIMARY KEY prima di aggiungere le partizioni."
    }, {"DATATYPES", "Tipi di dati"}, {
        "NO_LOBS",
        "Le colonne ROWID, UROWID, LOB, tipo di array, object type e tipo di tabella non possono essere utilizzate per eseguire il partizionamento di una tabella. Nessuna colonna attualmente definita è idonea come chiave di partizionamento."
    }, {
        "ALL_LOB_KEYS",
        "Le colonne ROWID, UROWID, LOB, tipo di array, object type e tipo di tabella non possono essere utilizzate per eseguire il partizionamento di una tabella. Nessuna colonna di chiave primaria attualmente definita è idonea come partizionamento."
    }, {"NO_LONGS", "Impossibile eseguire il partizionamento delle tabelle contenenti colonne LONG o LONG RAW."}, {
        "BAD_PART_NUM", "Il numero deve essere maggiore di 0 e minore di 65536."
    }, {"NO_PART_NUM", "Immettere un numero maggiore di 0."}, {
        "VALIDATE_TS_ERR", "Errore durante la convalida delle tablespace"
    }, {"USE_TABLE_TS_ERR", "Usa tablespace della tabella"}, {
        "OF_USE_TABLE_TS_ERR", "Overflow: usa tablespace tabella"
    }, {"USE_LIST_TS_ERR", "Usa lista di tablespace"}, {"OF_USE_LIST_TS_ERR", "Overflow: usa lista di tablespace"}, {
        "INVALID_DATE", "Formato data non valido"
    }, {"INVALID_NUMBER", "Formato numero intero non valido"}, {"NOT_POWER2", "Il numero di partizioni immesso non è una potenza di 2."}, {
        "SUB_NOT_POWER2", "Il numero di partizioni secondarie immesso non è una potenza di 2."
    }, {"ERR_NOPCOLS", "Definire almeno una colonna di partizionamento"}, {
        "ERR_NOPARTS", "Definire almeno una partizione"
    }, {"ERR_NOPNAME", "Nome mancante per la partizione {0}"}, {
        "ERR_NOHVALS", "Valori massimi mancanti per la partizione {0}"
    }, {"ERR_NOVALS", "Valori mancanti per la partizione {0}"},

    {"ACTIONS", "Azioni"}, {"TRUNCATE", "Tronca"}, {
        "COALESCE", "Esegui coalesce"
    }, {"REBUILD_IDX", "Ricrea indici locali"}, {"UNUSABLE_IDX", "Rendi inutilizzabili gli indici locali"}, {
        "EXCH_INDEXES_OPT",
        "Esegui lo scambio delle partizioni o partizioni secondarie dell'indice locale con gli indici normali corrispondenti"
    }, {
        "EXCH_MAPPING_OPT", "Verifica che il mapping delle righe sia corretto"
    }, {"EXCH_EXCEPTIONS_OPT", "Memorizza le eccezioni in una tabella"}, {
        "ETABLE", "Tabella delle eccezioni"
    }, {"SPLIT", "Dividi"}, {
        "SPLIT_PAGE_HDR", "Dividi partizione: {0}"
    }, {"SUB_SPLIT_PAGE_HDR", "Dividi partizione secondaria: {0}"}, {
        "RSPLIT_DESC",
        "È possibile dividere una partizione per ridistribuirne il contenuto in due nuove partizioni. I valori massimi immessi per la prima nuova partizione devono essere compresi nell'intervallo della partizione originale. I valori massimi della seconda nuova partizione costituiranno i valori massimi della partizione originale."
    }, {
        "LSPLIT_DESC",
        "È possibile dividere una partizione per ridistribuirne il contenuto in due nuove partizioni. La lista di valori immessa per la prima nuova partizione determinerà quali righe della partizione originale verranno inserite in questa prima nuova partizione. La lista di valori della seconda nuova partizione costituirà i restanti valori della partizione originale."
    }, {
        "MERGE", "Unisci"
    }, {"MERGE_PAGE_HDR", "Unisci partizione: {0}"}, {
        "SUB_MERGE_PAGE_HDR", "Unisci partizione secondaria: {0}"
    }, {"MERGE_SELECT", "Selezionare una partizione da unire alla partizione {0}."}, {
        "SUB_MERGE_SELECT", "Selezionare una partizione secondaria da unire alla partizione secondaria {0}."
    }, {
        "RMERGE_DESC",
        "È possibile unire il contenuto di due partizioni Range adiacenti in un'unica partizione. La partizione risultante eredita il limite superiore delle due partizioni unite. Le due partizioni originali vengono eliminate assieme agli indici locali corrispondenti."
    }, {
        "LMERGE_DESC",
        "È possibile unire il contenuto di due partizioni List in un'unica partizione. La lista di valori della partizione risultante è frutto dell'unione delle due liste di valori delle partizioni unite."
    }, {
        "LSMERGE_DESC",
        "È possibile unire il contenuto di due partizioni secondarie List in un'unica partizione secondaria. La lista di valori della partizione secondaria risultante è frutto dell'unione delle due liste di valori delle partizioni secondarie unite."
    }, {"EXCHANGE", "Scambio"}, {"EXCHANGE_PAGE_HDR", "Partizione di scambio: {0}"}, {
        "SUB_EXCHANGE_PAGE_HDR", "Partizione secondaria di scambio: {0}"
    }, {
        "EXCHANGE_DESC",
        "Questa operazione eseguirà lo scambio logico dei dati di una partizione con quelli di una tabella non partizionata. I dati non vengono spostati, vengono riordinati solo i puntatori del dizionario. In questo modo i dati della tabella verranno visualizzati nella partizione e viceversa."
    }, {
        "SUB_EXCHANGE_DESC",
        "Questa operazione eseguirà lo scambio logico dei dati di una partizione secondaria con quelli di una tabella non partizionata. I dati non vengono spostati, vengono riordinati solo i puntatori del dizionario. In questo modo i dati della tabella verranno visualizzati nella partizione e viceversa."
    }, {
        "RHEXCHANGE_DESC",
        "Questa operazione eseguirà lo scambio logico dei dati di una partizione Range-Hash e tutte le relative partizioni secondarie con quelli di una tabella con hash partitioning. I dati non vengono spostati, vengono riordinati solo i puntatori del dizionario. In questo modo i dati della tabella verranno visualizzati nella partizione e viceversa."
    }, {
        "RLEXCHANGE_DESC",
        "Questa operazione eseguirà lo scambio logico dei dati di una partizione Range-List e tutte le relative partizioni secondarie con quelli di una tabella con list partitioning. I dati non vengono spostati, vengono riordinati solo i puntatori del dizionario. In questo modo i dati della tabella verranno visualizzati nella partizione e viceversa."
    }, {
        "EXCHANGE_WARN",
        "La tabella e la partizione devono avere lo stesso numero di colonne aventi lo stesso tipo e la stessa struttura. Inoltre è necessario che dispongano della stessa chiave primaria e che nessuna chiave esterna convalidata faccia riferimento a esse a meno che la tabella o la partizione di riferimento non sia vuota."
    }, {
        "SUB_EXCHANGE_WARN",
        "La tabella e la partizione secondaria devono avere lo stesso numero di colonne aventi lo stesso tipo e la stessa struttura. Inoltre è necessario che dispongano della stessa chiave primaria e che nessuna chiave esterna convalidata faccia riferimento a esse a meno che la tabella o la partizione secondaria di riferimento non sia vuota."
    }, {"TABLE", "Tabella non partizionata"}, {
        "HTABLE", "Tabella con hash partitioning"
    }, {"LTABLE", "Tabella con list partitioning"}, {"TABLE_TIP", "(esempio: SCOTT.EMP)"}, {
        "RENAME", "Rinomina"
    }, {"RENAME_PAGE_HDR", "Rinomina partizione: {0}"}, {
        "SUB_RENAME_PAGE_HDR", "Rinomina partizione secondaria: {0}"
    }, {"RENAME_DESC", "Immettere un nuovo nome per la partizione."}, {
        "SRENAME_DESC", "Immettere un nuovo nome per la partizione secondaria."
    }, {
        "RENAME_TIP", "Il nome della nuova partizione deve essere diverso da tutte le partizioni e partizioni secondarie esistenti di questa tabella."
    }, {
        "SRENAME_TIP",
        "Il nome della nuova partizione secondaria deve essere diverso da tutte le partizioni e partizioni secondarie esistenti di questa tabella."
    }, {
        "IRENAME_TIP",
        "Il nome della nuova partizione deve essere diverso da tutte le partizioni e partizioni secondarie esistenti di questo indice."
    }, {
        "ISRENAME_TIP",
        "Il nome della nuova partizione secondaria deve essere diverso da tutte le partizioni e partizioni secondarie esistenti di questo indice."
    }, {
        "SUB_SPLIT_DESC",
        "È possibile dividere una partizione secondaria per ridistribuirne il contenuto in due nuove partizioni secondarie. La lista dei valori immessa per la prima nuova partizione secondaria determinerà quali righe della partizione secondaria originale verranno inserite in questa prima nuova partizione secondaria. La lista di valori della seconda nuova partizione secondaria costituirà i restanti valori della partizione secondaria originale."
    }, {
        "MOVE", "Sposta"
    }, {"MOVE_PAGE_HDR", "Sposta partizione: {0}"}, {
        "SUB_MOVE_PAGE_HDR", "Sposta partizione secondaria: {0}"
    }, {
        "MOVE_DESC",
        "È possibile spostare una partizione in una tablespace diversa per riconfigurare in cluster dei dati e ridurre la frammentazione. Immettere una nuova tablespace per questa partizione."
    }, {
        "SUB_MOVE_DESC",
        "È possibile spostare una partizione secondaria in una tablespace diversa per riconfigurare in cluster dei dati e ridurre la frammentazione. Immettere una nuova tablespace per questa partizione secondaria."
    }, {
        "EDIT_VALS", "Modifica valori"
    }, {"EDIT_VALS_PAGE_HDR", "Modifica valori partizione: {0}"}, {
        "SUB_EDIT_VALS_PAGE_HDR", "Modifica valori partizione secondaria: {0}"
    }, {
        "EDIT_VALS_DESC",
        "È possibile aggiungere valori a una partizione List non inclusa nella lista di valori di altre partizioni. È possibile eliminare uno o più valori da tale lista di valori, ma non eliminare tutti i valori. Per eliminare tutti i valori, eliminare la partizione."
    }, {
        "SEDIT_VALS_DESC",
        "È possibile aggiungere valori a una partizione secondaria List non inclusa nelle liste di valori di altre partizioni secondarie di questa partizione. È possibile eliminare uno o più valori dalla lista di valori, ma non eliminare tutti i valori. Per eliminare tutti i valori, eliminare la partizione secondaria."
    }, {"LOCAL", "Local"}, {
        "GLOBALRANGE", "Global-Range"
    }, {"GLOBALHASH", "Global-Hash"}, {"PMETHODL", "Metodo di partizionamento: Local"}, {
        "PMETHODGR", "Metodo di partizionamento: Global-Range"
    }, {"PMETHODGH", "Metodo di partizionamento: Global-Hash"}, {
        "ENABLEPART", "Abilita partizionamento"
    }, {
        "GRDESC",
        "In caso di utilizzo di indici globali con range partitioning, ogni partizione dell'indice contiene valori definiti da un limite della partizione. Gli indici globali con range partitioning forniscono prestazioni e gestibilità migliorate rispetto agli indici non partizionati e sono consigliati per le applicazioni OLTP."
    }, {
        "GRCOLS",
        "Selezionare le colonne di indice da utilizzare per il partizionamento. I valori di queste colonne verranno messi in corrispondenza con i valori massimi specificati per ciascuna partizione dell'indice."
    }, {
        "GRCOLSDESC", "I valori di queste colonne verranno messi in corrispondenza con i valori massimi specificati per ogni partizione."
    }, {
        "PREFIX_TIP",
        "Questa lista di colonne deve essere un subset con prefisso della lista di colonne di indice in modo tale che le colonne possano essere aggiunte e rimosse nell'ordine."
    }, {
        "GRDEL_TIP", "Impossibile eliminare l'ultima partizione di un indice partizionato di tipo Global-Range."
    }, {
        "GHDESC",
        "In caso di utilizzo di indici globali con hash partitioning, ogni partizione dell'indice contiene valori determinati dalla funzione di hash di Oracle. Gli indici globali con hash partitioning garantiscono prestazioni e gestione migliori rispetto agli indici non partizionati, e prestazioni migliori rispetto agli indici globali con range partitioning per le applicazioni OLTP quando la maggior parte degli inserimenti dell'indice si verifica in corrispondenza del bordo destro dell'indice."
    }, {
        "GHCOLS",
        "Selezionare le colonne di indice da utilizzare per il partizionamento. I valori di queste colonne verranno sottoposti a hashing per determinare la chiave di partizionamento di un indice specifico."
    }, {
        "GHCOLSDESC", "I valori di queste colonne verranno sottoposti a hashing per determinare la chiave di partizionamento dell'indice."
    }, {
        "LODESC",
        "In caso di utilizzo di indici partizionati locali, l'indice viene partizionato sulle stesse colonne, con lo stesso numero di partizioni (e partizioni secondarie) e con gli stessi limiti delle partizioni (e limiti delle partizioni secondarie) della tabella partizionata di base. Gli indici locali forniscono una disponibilità migliore per le applicazioni OLTP durante gli interventi di manutenzione delle partizioni sulla tabella e sono preferibili agli indici globali ai fini del Data Warehousing o per le applicazioni DSS."
    }, {"LDEFAULT", "Usa nomi di partizione e attributi di memorizzazione predefiniti"}, {
        "LOVERRIDE", "Sostituisci valori predefiniti partizione"
    }, {"LSUBOVERRIDE", "Sostituisci valori predefiniti partizione secondaria"}, {
        "REBUILDPART", "Ricrea"
    }, {
        "REBUILDPART_DESC",
        "È possibile ricreare una partizione di indice esistente mediante la sua ricostruzione. Di seguito sono elencati due motivi per l'esecuzione di una ricostruzione. Se la partizione di indice è stata contrassegnata come INUTILIZZABILE, il completamento del processo di ricreazione la contrassegnerà UTILIZZABILE. La ricostruzione viene inoltre utilizzata per spostare una partizione di indice in una tablespace diversa oppure per modificarne gli attributi della memoria fisica."
    }, {
        "SUB_REBUILDPART_DESC",
        "È possibile ricreare una partizione secondaria di indice esistente mediante la sua ricostruzione. Di seguito sono elencati due motivi per l'esecuzione di una ricostruzione. Se la partizione secondaria di indice è stata contrassegnata come INUTILIZZABILE, il completamento del processo di ricreazione la contrassegnerà UTILIZZABILE. La ricostruzione viene inoltre utilizzata per spostare una partizione secondaria di indice in una tablespace diversa oppure per modificarne gli attributi della memoria fisica."
    }, {
        "REBUILDPART_PAGE_HDR", "Ricrea partizione: {0}"
    }, {"SUB_REBUILDPART_PAGE_HDR", "Ricrea partizione secondaria: {0}"}, {
        "SELECT_TS", "Fare clic per selezionare una tablespace."
    }, {"SELECT_OVERTS", "Fare clic per selezionare una tablespace di overflow."}, {
        "SELECT_EXCH_TABLE", "Fare clic per selezionare una tabella con cui scambiare i dati."
    }, {"SELECT_EXCP_TABLE", "Fare clic per selezionare una tabella in cui memorizzare le eccezioni."}, {
        "MAPPING_TABLE_OPTION", "Tabella di mappatura - Ricrea la partizione della tabella di mappatura"
    }, {
        "CONFIRM_COALESCE_IDX_BODY",
        "Questa operazione unisce il contenuto dei blocchi di indice dove possibile per liberare blocchi e consentirne il riutilizzo."
    }, {
        "CONFIRM_COALESCE_IDX_QUESTION", "Eseguire il coalesce sulla partizione {0}?"
    }, {
        "CONFIRM_SUB_COALESCE_IDX_QUESTION", "Eseguire il coalesce sulla partizione secondaria {0}?"
    }, {
        "CONFIRM_COALESCE_SUB_BODY",
        "L'esecuzione del coalesce sulle partizioni secondarie consente di ridurre il numero di partizioni secondarie in una partizione di una tabella con Range-Hash Composite Partitioning. Quando viene eseguito il coalesce di una partizione secondaria hash, il relativo contenuto viene ridistribuito in una o più partizioni secondarie della partizione principale, come determinato dalla funzione hash. La partizione secondaria specifica su cui viene eseguito il coalesce viene selezionata dal database Oracle e viene eliminata al termine della ridistribuzione del relativo contenuto."
    }, {
        "CONFIRM_COALESCE_SUB_QUESTION", "Si è certi di voler eseguire il coalesce sulle partizioni secondarie di questa partizione?"
    }, {
        "CONFIRM_IDX_TIP", "Questa operazione verrà eseguita solo dopo aver fatto clic su \"Applica\" nella pagina delle proprietà dell'indice."
    }, {
        "STATUS", "Stato"
    }, {"NOT_APPLICATION", "N/A"},

    {"STATS", "Statistiche"}, {
        "STATS_PAGE_HDR", "Opzioni avanzate: statistiche per la partizione {0}"
    }, {
        "SUB_STATS_PAGE_HDR", "Opzioni avanzate: statistiche per la partizione secondaria {0}"
    }, {
        "STATS_TIP",
        "Per calcolare le statistiche, selezionare questa tabella nella pagina di ricerca della tabella, quindi eseguire l'azione Raccogli statistiche."
    }, {
        "IDX_STATS_TIP",
        "Per calcolare le statistiche, selezionare questo indice nella pagina di ricerca dell'indice, quindi eseguire l'azione Raccogli statistiche."
    }, {
        "CONFIDENCE_LEVEL", "Livello di probabilità"
    }, {"LAST_ANALYZED", "Ultima analisi"}, {
        "NUM_ROWS", "Numero di righe"
    }, {"SAMPLE_SIZE", "Dimensione del campione"}, {"BLOCKS", "Blocchi"}, {
        "EMPTY_BLOCKS", "Blocchi vuoti"
    }, {"AVG_SPACE", "Spazio medio"}, {"AVG_ROW_LEN", "Lunghezza media righe"}, {
        "CHAIN_CNT", "Conteggio righe continuate"
    }, {"BLEVEL", "Altezza della struttura"}, {"DISTINCT_KEYS", "Chiavi distinte"}, {
        "CLUSTERING_FACTOR", "Fattore di configurazione cluster"
    }, {"LEAF_BLOCKS", "Blocchi foglia"}, {"AVG_LEAF_BLOCKS", "Numero medio blocchi foglia/chiave"}, {
        "AVG_DATA_BLOCKS", "Numero medio blocchi di dati/chiave"
    },

    {"UPDINDEXES", "Aggiorna indici"}, {
        "UPDINDEXES_HINT",
        "Aggiornare gli indici globali e locali associati a questa tabella in modo che gli indici rimangano utilizzabili. Se si sceglie di non aggiornare gli indici, sarà necessario ricreare gli indici manualmente in un secondo momento."
    }, {"UPDGINDEXES", "Aggiorna indici globali"}, {
        "UPDGINDEXES_HINT",
        "Aggiornare gli indici globali associati a questa tabella in modo che gli indici rimangano utilizzabili. Se si sceglie di non aggiornare gli indici, sarà necessario ricreare gli indici manualmente in un secondo momento."
    }, {"CONFIRM_ADD_BODY", "Questa operazione aggiunge una nuova partizione alla tabella. Se nella tabella sono definiti indici locali, verranno aggiunte anche le relative nuove partizioni."}, {
        "CONFIRM_ADD_QUESTION", "Si è certi di voler aggiungere una partizione?"
    }, {
        "CONFIRM_SUB_ADD_BODY",
        "Questa operazione aggiunge una nuova partizione secondaria di questa partizione alla tabella. Se nella tabella sono definiti indici locali, verranno aggiunte anche le relative nuove partizioni secondarie."
    }, {
        "CONFIRM_SUB_ADD_QUESTION", "Si è certi di voler aggiungere una partizione secondaria?"
    }, {"PLACE_INDEXES", "Posizione indici locali"}, {
        "PLACE_IDX_DESC",
        "I nomi e le tablespace predefiniti per le nuove partizioni dell'indice locale degli indici LOCAL esistenti sono riportati di seguito. È possibile modificare i nomi, le tablespace e gli attributi di memorizzazione di ogni nuova partizione dell'indice."
    }, {
        "PLACE_IDX_V_DESC",
        "I nomi e le tablespace predefiniti per le nuove partizioni dell'indice locale degli indici LOCAL esistenti sono riportati di seguito. È possibile modificare i nomi e le tablespace, nonché visualizzare gli attributi di memorizzazione di ogni partizione dell'indice."
    }, {
        "SUB_PLACE_IDX_DESC",
        "I nomi e le tablespace predefiniti per le nuove partizioni secondarie dell'indice locale degli indici LOCAL esistenti sono riportati di seguito. È possibile modificare i nomi e le tablespace, nonché visualizzare gli attributi di memorizzazione di ogni nuova partizione secondaria dell'indice."
    }, {
        "ISNAME", "Schema indice"
    }, {"INAME", "Nome indice"}, {"TPNAME", "Nome della partizione della tabella"}, {
        "IPNAME", "Nome della partizione di indice"
    }, {
        "SUB_TPNAME", "Nome della partizione secondaria della tabella"
    }, {"SUB_IPNAME", "Nome della partizione secondaria di indice"}, {
        "CONFIRM_ADD_IDX_BODY", "Questa operazione aggiunge una nuova partizione all'indice. "
    }, {
        "PLI_STORAGE_PAGE_HDR", "Opzioni avanzate: memoria per la partizione indice locale {0}"
    }, {
        "PLI_SUB_STORAGE_PAGE_HDR", "Opzioni avanzate: memoria per la partizione secondaria indice locale {0}"
    },

    {
        "DATE_INSTR2", "Formato data di esempio: {0}"
    }, {
        "ENTER_TABLESPACE", "Specificare una tablespace da utilizzare per la tabella e che tutte le partizioni erediteranno."
    }, {"ENTER_TABLESPACE2", "Specificare una tablespace da utilizzare per la tabella e che tutte le partizioni e partizioni secondarie erediteranno."}, {
        "CHANGE", "Modifica"
    }, {
        "CHANGE_TABLESPAC", "Modifica tablespace"
    }, {"MAXVALUE_LAST", "MAXVALUE può essere specificato solo come valore massimo dell'ultima partizione."}, {
        "ILLEGAL_MAXVALUE", "MAXVALUE non può essere utilizzato come valore massimo per questa colonna di partizionamento di questa partizione."
    }, {
        "DEFAULT_LAST", "DEFAULT può essere specificato solo come valore dell'ultima partizione."
    }, {
        "TOO_MANY_IDX_COLS", "È possibile eseguire il partizionamento degli indici su un massimo di 32 colonne"
    }, {"BAD_PART_COL", "Una colonna di tipo {0} non può essere utilizzata come colonna di partizionamento."}, {
        "PART_EXISTS", "Una partizione denominata {0} esiste già."
    }, {"SUB_EXISTS", "Una partizione secondaria denominata {0} esiste già."}, {
        "NAME_TOO_LONG", "Il nome della partizione {0} supera il limite di 32 caratteri."
    }, {"SUB_NAME_TOO_LONG", "Il nome della partizione secondaria {0} supera il limite di 32 caratteri."}, {
        "NAMES_TOO_LONG",
        "È possibile che uno o più nomi di partizioni superino il limite di 32 caratteri dopo che il server ha creato i nomi completi delle partizioni. Si è certi di voler continuare?"
    }, {
        "SUB_NAMES_TOO_LONG",
        "È possibile che uno o più nomi di partizioni secondarie superino il limite di 32 caratteri dopo che il server ha creato i nomi completi delle partizioni secondarie. Si è certi di voler continuare?"
    }, {
        "SPLIT_ADD", "In caso di divisione di una partizione List non è possibile aggiungere nuovi valori."
    }, {
        "SUB_SPLIT_ADD", "In caso di divisione di una partizione List secondaria non è possibile aggiungere nuovi valori."
    }, {
        "SPLIT_MOVE_ALL", "In caso di divisione di una partizione List, in ogni partizione deve rimanere almeno un valore."
    }, {
        "SUB_SPLIT_MOVE_ALL", "In caso di divisione di una partizione List secondaria, in ogni partizione secondaria deve rimanere almeno un valore."
    }, {
        "SUB_SPLIT_INHERIT",
        "Le informazioni sulla partizione secondaria possono essere visualizzate solo dopo l'applicazione dell'operazione SPLIT. Gli attributi relativi alla partizione secondaria verranno ereditati dalla partizione originale."
    }, {
        "SUB_MERGE_INHERIT",
        "Le informazioni sulla partizione secondaria possono essere visualizzate solo dopo l'applicazione dell'operazione MERGE. Gli attributi relativi alla partizione secondaria verranno ereditati dal modello di partizione secondaria, se definito, oppure dalle impostazioni predefinite a livello di tabella."
    }, {"BAD_LIST_SPLIT", "Impossibile dividere una partizione List che contiene solo un valore."}, {
        "SUB_BAD_LIST_SPLIT", "Impossibile dividere una partizione secondaria List che contiene solo un valore."
    }, {
        "LIST_DUPLICATE", "Il valore lista {0} esiste già in un''altra partizione. Ogni valore immesso deve essere univoco tra tutte le partizioni."
    }, {
        "LIST_DUPLICATE2", "I valori lista {0} esistono già in altre partizioni. Ogni valore immesso deve essere univoco tra tutte le partizioni."
    }, {
        "SUB_LIST_DUPLICATE",
        "Il valore lista {0} esiste già in un''altra partizione secondaria. Ogni valore immesso deve essere univoco tra tutte le partizioni secondarie all''interno di questa partizione."
    }, {
        "SUB_LIST_DUPLICATE2",
        "I valori lista {0} esistono già in altre partizioni secondarie. Ogni valore immesso deve essere univoco tra tutte le partizioni secondarie all''interno di questa partizione."
    }, {"ADD_MULT_SUBS", "Aggiungi più partizioni secondarie"}, {
        "MULT_SUB_INSTR", "Specificare il numero di partizioni secondarie che si desidera aggiungere e selezionare la modalità di assegnazione delle tablespace desiderata."
    }, {"NAME", "Nome"}, {
        "REVERT_TEMPLATE", "Per ripristinare l'utilizzo del modello di partizione secondaria a livello di tabella, eliminare tutte le partizioni secondarie in questa tabella."
    }, {"NO_HASH_STORAGE", "Impossibile modificare gli attributi di memorizzazione delle partizioni hash."}, {
        "SUBS_NO_STORAGE", "Impossibile modificare gli attributi di memorizzazione delle partizioni secondarie."
    }, {"HV_BOUND", "Deve essere maggiore di {0}"}, {
        "PART_DELETED", "La partizione {0} è stata rimossa dalla visualizzazione e verrà eliminata quando si fa clic su \"Applica\"."
    }, {
        "SUB_DELETED", "La partizione secondaria {0} è stata rimossa dalla visualizzazione e verrà eliminata quando si fa clic su \"Applica\"."
    }, {"DELETE_LAST", "Impossibile eliminare l'ultima partizione."}, {
        "SUB_DELETE_LAST", "Impossibile eliminare l'ultima partizione secondaria."
    }, {"COALESCE_COMPLETE", "Esecuzione del coalesce completata."}, {
        "LOBATTRCOL", "Attributi LOB: colonna LOB {0}"
    },

    {"SUB_DEFAULT_TS", "Tablespace predefinita della partizione secondaria"}, {
        "TABLE_PARTS", "Partizioni di tabelle"
    }, {"INDEX_PARTS", "Partizioni di indici"}, {
        "HASH_WARN", "Sono state scelte {0} partizioni. La Oracle consiglia che il numero di partizioni sia una potenza di 2 in modo che i dati vengano uniformemente distribuiti tra le partizioni."
    }, {
        "SUB_HASH_WARN",
        "Sono state scelte {0} partizioni secondarie. La Oracle consiglia che il numero di partizioni secondarie sia una potenza di 2 in modo che i dati vengano uniformemente distribuiti tra le partizioni secondarie."
    }, {
        "SUB_NAME_INSTR",
        "Se è stato definito un modello di partizione secondaria, Oracle genera nomi di partizioni secondarie aventi il formato \"partition_name_subpartition_name\", ad esempio P1_S1."
    }, {
        "TS_ONLY", "L'unico attributo di memorizzazione che è possibile specificare è TABLESPACE."
    }, {
        "PDESC_STORAGE_PAGE_HDR", "Definizioni partizione: opzioni avanzate: memoria per la partizione {0}"
    }, {
        "PDESC_OVERFLOW_PAGE_HDR", "Definizioni partizione: opzioni avanzate: memoria overflow per la partizione {0}"
    }, {
        "PDESC_LOB_ATTR_PAGE_HDR", "Definizioni partizione: opzioni avanzate: attributi LOB per la partizione {0}"
    }, {
        "SDESC_SUB_STORAGE_PAGE_HDR", "Definizione modello di partizione secondaria: opzioni avanzate: memoria per la partizione secondaria {0}"
    }, {
        "SDESC_SUB_LOB_ATTR_PAGE_HDR", "Definizione modello di partizione secondaria: opzioni avanzate: attributi LOB per la partizione secondaria {0}"
    }, {
        "TABLE_LOGGING_DEF", "Eredita le impostazioni di log dalla tabella, se specificata, o dalla tablespace."
    }, {
        "INDEX_LOGGING_DEF", "Eredita le impostazioni di log dall'indice, se specificato, o dalla tablespace."
    }, {
        "SUB_TABLE_LOGGING_DEF", "Eredita le impostazioni di log dalla partizione, se specificata, o dalla tabella, se specificata, o dalla tablespace."
    }, {
        "SUB_INDEX_LOGGING_DEF", "Eredita le impostazioni di log dalla partizione, se specificata, o dall'indice, se specificato, o dalla tablespace."
    }, {
        "TABLE_COMPRESS_DEF", "Eredita le impostazioni di compressione dalla tabella, se specificata, o dalla tablespace."
    }, {
        "INDEX_COMPRESS_DEF", "Eredita le impostazioni di compressione dall'indice, se specificato, o dalla tablespace."
    }, {
        "SUB_TABLE_COMPRESS_DEF", "Eredita le impostazioni di log dalla partizione, se specificata, o dalla tabella, se specificata, o dalla tablespace."
    }, {
        "SUB_LVDESC",
        "Immettere una lista di valori discreti separati da virgola per ogni partizione secondaria. Ogni valore immesso deve essere univoco tra tutte le partizioni secondarie all'interno di questa partizione."
    }, {
        "RECREATE_WARN",
        "Se si creano nuove partizioni, tutte le partizioni e il modello di partizione secondaria appena creato verranno eliminati."
    }, {
        "DELETE_ALL_WARN",
        "Se si eliminano tutte le partizioni, tutte le partizioni e il modello di partizione secondaria appena creato verranno eliminati."
    }, {
        "SUB_DELETE_ALL_WARN",
        "Se si eliminano tutte le partizioni secondarie, il modello di partizione secondaria appena creato verrà eliminato."
    }, {
        "SUBPART_DELETE_ALL_WARN",
        "Se si eliminano tutte le partizioni secondarie, le partizioni secondarie a livello di partizione appena create verranno eliminate. Questa partizione tornerà a utilizzare il modello di partizione secondaria a livello di tabella."
    }, {
        "CONTINUE_QUESTION", "Si è certi di voler continuare?"
    },

    {"TRUNCATE_STORAGE", "Specificare l'opzione di memorizzazione"}, {
        "TRUNCATE_KEEP", "Conserva spazio"
    }, {
        "TRUNCATE_KEEP_HINT", "Conserva lo spazio delle righe eliminate per inserimenti e aggiornamenti futuri a questa partizione o partizione secondaria"
    }, {
        "TRUNCATE_DROP", "Elimina spazio"
    }, {
        "TRUNCATE_DROP_HINT", "Elimina lo spazio dalle righe eliminate e lo rende disponibile all'utilizzo da parte di altri oggetti dello schema nella tablespace"
    }, {"PARALLEL", "Parallelo"}, {
        "PARALLEL_HINT", "Utilizza più thread durante l'esecuzione di questa operazione di manutenzione delle partizioni"
    }, {"UPDATE_BLOCK_REFS", "Aggiorna riferimenti ai blocchi"}, {
        "COMPUTE_STATS", "Raccoglie le statistiche dell'optimizer dopo la ricostruzione"
    }, {
        "COMPUTE_STATS_HINT",
        "Raccoglie le statistiche a un costo relativamente basso durante la ricostruzione di un indice. Queste statistiche vengono memorizzate nel dizionario dati per il continuo utilizzo da parte dell'optimizer durante la scelta dei piani di esecuzione per le istruzioni SQL."
    }, {
        "REBUILD_ONLINE_HINT",
        "Consente di eseguire operazioni DML sulla partizione o partizione secondaria durante la ricostruzione dell'indice."
    }, {
        "IDX_PART_INSTR",
        "Le partizioni possono essere utilizzate per migliorare la disponibilità e la gestibilità di un indice."
    }, {
        "IDX_SUBPART_INSTR",
        "Esiste un mapping uno-a-uno tra le partizioni secondarie di indici e le corrispondenti partizioni secondarie della tabella con composite partitioning di base."
    }, {
        "PMOP_FAILED",
        "Esecuzione di una o più operazioni di manutenzione delle partizioni non riuscita. Utilizzare \"Ripristina\" per ricaricare i dati della partizione."
    }, {
        "PMOP_NOT_ALLOWED", "L'operazione di manutenzione delle partizioni specificata non è consentita."
    }, {"COMBO_NOT_ALLOWED", "La combinazione di operazioni di manutenzione delle partizioni specificata non è consentita."}, {
        "VALUES_MISSING", "Mancano uno o più valori obbligatori."
    }, {
        "VALUES_MISSING2", "Mancano uno o più valori obbligatori. Immettere i valori mancanti e ritentare l'operazione."
    }, {
        "FOREIGN_KEY", "Chiave esterna"
    }, {"UNIQUE", "Univoco"}, {"CHECK", "Verifica"}, {
        "CONSTRAINTS", "Vincoli"
    }, {"NOT_NULL", "Non NULL"}, {
        "PMOP_PROGRESS", "Operazioni di manutenzione delle partizioni in corso. Attendere..."
    }, {
        "CREATE_TABLE_PROGRESS", "Creazione della tabella partizionata in corso. Attendere..."
    }, {
        "CREATE_INDEX_PROGRESS", "Creazione dell'indice partizionato in corso. Attendere..."
    },

    {"PARTTABLE_SUMM", "Questa tabella contiene tutte le partizioni della tabella attualmente selezionata."}, {
        "IDX_PARTTABLE_SUMM", "Questa tabella contiene tutte le partizioni dell'indice attualmente selezionato."
    }, {
        "SUBTEMPTABLE_SUMM", "Questa tabella contiene tutte le partizioni secondarie della definizione del modello di partizione secondaria corrente."
    }, {
        "SUBPARTTABLE_SUMM", "Questa tabella contiene tutte le partizioni secondarie della partizione attualmente selezionata della tabella attualmente selezionata."
    }, {
        "IDX_SUBPARTTABLE_SUMM", "Questa tabella contiene tutte le partizioni secondarie della partizione attualmente selezionata dell'indice attualmente selezionato."
    }, {
        "PMOPTABLE_SUMM", "Questa tabella contiene partizioni coinvolte in un'operazione di manutenzione delle partizioni."
    }, {
        "SUBPMOPTABLE_SUMM", "Questa tabella contiene partizioni secondarie coinvolte in un'operazione di manutenzione delle partizioni secondarie."
    }, {
        "PARTCOLTABLE_SUMM", "Questa tabella contiene tutte le colonne di tabella disponibili per essere utilizzate come colonne di partizionamento."
    }, {
        "SUBPARTCOLTABLE_SUMM", "Questa tabella contiene tutte le colonne di tabella disponibili per essere utilizzate come colonne di partizionamento secondario."
    }, {
        "IDX_PARTCOLTABLE_SUMM", "Questa tabella contiene tutte le colonne di indice disponibili per essere utilizzate come colonne di partizionamento."
    }, {
        "PLITABLE_SUMM", "Questa tabella contiene tutte le partizioni dell'indice locale associate alla partizione attualmente selezionata."
    }, {
        "SUBPLITABLE_SUMM", "Questa tabella contiene tutte le partizioni secondarie dell'indice locale associate alla partizione secondaria attualmente selezionata."
    }, {
        "PARTTABLE_SEL", "Fare clic per selezionare una partizione di tabella."
    }, {"SUBPARTTABLE_SEL", "Fare clic per selezionare una partizione secondaria di tabella."}, {
        "IDX_PARTTABLE_SEL", "Fare clic per selezionare una partizione dell'indice."
    }, {
        "IDX_SUBPARTTABLE_SEL", "Fare clic per selezionare una partizione secondaria dell'indice."
    }, {"PMOPMERGE_SEL", "Fare clic per selezionare una partizione con cui eseguire l'unione."}, {
        "PMOPMERGESUB_SEL", "Fare clic per selezionare una partizione secondaria con cui eseguire l'unione."
    }, {
        "PLITABLE_SEL", "Fare clic per selezionare una partizione dell'indice locale."
    }, {"SUBPLITABLE_SEL", "Fare clic per selezionare una partizione secondaria dell'indice locale."}, {
        "OBSOLETE", "Questo messaggio è obsoleto."
    }, {
        "HIGH_VALUE_ERR", "I valori massimi non possono essere duplicati e devono essere immessi rigorosamente in ordine crescente. Solo l'ultima partizione può avere un valore massimo pari a MAXVALUE."
    }, {
        "PSPEC_AUTO_TIP2",
        "Il valore massimo della prima partizione verrà determinato mediante l''aggiunta del periodo di tempo alla data meno recente. Ad esempio, se la data meno recente è {0} e il periodo di tempo è 3 mesi, il primo valore massimo sarà {1}, il secondo valore massimo sarà {2} e così via."
    }
    };
}
