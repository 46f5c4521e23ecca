package oracle.sysman.db.rsc.xdb;

/**
 * Italian variant of the bundle; the "_it" suffix is what lets ResourceBundle.getBundle pick this
 * class for an Italian locale, so the class name must keep that form and stay in the same package
 * as its base bundle.
 */
public class XDBResMsg_it extends java.util.ListResourceBundle
{
    
    /**
     * Overriding method must return an array of "tag"/"translated-string"
     * pairs.  Tags are on the 'left', and are matched with the keys that
     * used in the code to get the string.  The value corresponding to the
     * tag is what is returned from the message look up.
     */
    public java.lang.Object[][] getContents()
    {
        // The shared static array is returned directly rather than a copy; ListResourceBundle only
        // reads it once to build its lookup table, so callers must not modify the returned rows.
        return contents;
    }

    static final Object[][] contents =
    {
        /* LOCALIZE THIS */ {"XDBRES_RESOURCE_NAME", "Nome"},
        /* LOCALIZE THIS */ {"XDBRES_RESOURCE_OWNER", "Proprietario"},
        /* LOCALIZE THIS */ {"XDBRES_BEGINSWITH", "Inizia con"},
        /* LOCALIZE THIS */ {"XDBRES_EXACTLYMATCHES", "Corrisponde esattamente a"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCHWITHINFOLDER", "Cerca nella cartella"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCHWITHINSUBFOLDERS", "Cerca nelle sottocartelle"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCHCRITERIA", "Criteri di ricerca"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCHINFO", "Per trovare una risorsa di database XML immettere, facoltativamente, un proprietario e il nome della risorsa. La ricerca pu\u00F2 essere limitata a una cartella di risorse di database XML specificando il nome della cartella."},
        /* LOCALIZE THIS */ {"XDBRES_SEARCHANDSELECT", "Cerca e seleziona: risorse di database XML"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCHANDSELECT_FILE", "Cerca e seleziona: risorsa di database XML (file)"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCHANDSELECT_FOLDER", "Cerca e seleziona: risorsa di database XML (cartelle)"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCH",              "Risorsa di database XML"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCH_FILE",         "File di risorse di database XML"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCH_FOLDER",       "Cartella di risorse di database XML"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCH_HELP",         "Per trovare l'elemento, immettere una parola nel campo di testo, quindi selezionare \"Vai\". Per visualizzare tutti gli elementi, cancellare il testo nella casella di ricerca e fare clic su \"Vai\"."},
        /* LOCALIZE THIS */ {"XDBRES_COL_HEADER",          "Risorsa di database XML"},
        /* LOCALIZE THIS */ {"XDBRES_FILE_COL_HEADER",     "File di risorse di database XML"},
        /* LOCALIZE THIS */ {"XDBRES_FOLDER_COL_HEADER",   "Cartella di risorse di database XML"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCH_COL_HEADER",   "Selezionato"},
        /* LOCALIZE THIS */ {"XDBRES_TYPE_COL_HEADER",     "Tipo"},
        /* LOCALIZE THIS */ {"XDBRES_FILE_COL_VALUE",      "File"},
        /* LOCALIZE THIS */ {"XDBRES_FOLDER_COL_VALUE",    "Cartella"},
        /* LOCALIZE THIS */ {"XDBRES_BOTH_COL_VALUE",      "File o cartella"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCHANDSELECT_SCHEMA",        "Cerca e seleziona: schemi XML"},
        /* LOCALIZE THIS */ {"XDBRES_SEARCH_XMLSCHEMA",     "Schema XML"},
        /* LOCALIZE THIS */ {"XDBRES_SCHEMAURL",           "URL schema XML"},
        /* LOCALIZE THIS */ {"XDBRES_NAME_COL_HEADER",     "Nome risorsa di database XML"},
        /* LOCALIZE THIS */ {"XDBRES_NODATA_FOUND",        "Nessuna risorsa del database XML trovata"},
        /* LOCALIZE THIS */ {"XDBRES_NOSEARCH_CONDUCTED",  "Nessuna ricerca effettuata"},
        /* LOCALIZE THIS */ {"XDBRES_CREATE_HEADER",       "Crea risorsa di database XML"},
        /* LOCALIZE THIS */ {"XDBRES_EDIT_HEADER",         "Modifica risorsa di database XML: {0}"},
        /* LOCALIZE THIS */ {"XDBRES_VIEW_HEADER",         "Visualizza risorsa di database XML: {0}"},
        /* LOCALIZE THIS */ {"XDBRES_DELETE_HEADER",       "Elimina risorsa di database XML: {0}"},
        /* LOCALIZE THIS */ {"XDBRES_SECURITY",     "Sicurezza"},
        /* LOCALIZE THIS */ {"XDBRES_LOCATION",     "Posizione"},
        /* LOCALIZE THIS */ {"XDBRES_CREATE_ACL",   "Crea ACL"},
        /* LOCALIZE THIS */ {"XDBRES_EDIT_ACL",     "Modifica ACL"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_FILE",     "File ACL"},
        /* LOCALIZE THIS */ {"XDBRES_RELATED_LINK", "Collegamento correlato"},
        /* LOCALIZE THIS */ {"XDBRES_USEFILEATURL", "Utilizza un file nell'URL"},
        /* LOCALIZE THIS */ {"XDBRES_URL",          "URL"},
        /* LOCALIZE THIS */ {"XDBRES_USEFILEINFS",  "Utilizza un file nel file system locale"},
        /* LOCALIZE THIS */ {"XDBRES_PATHTOFILE",   "Percorso per il file"},
        /* LOCALIZE THIS */ {"XDBRES_SPECIFY_FILECONTENTS",     "Specificare il contenuto del file"},
        /* LOCALIZE THIS */ {"XDBRES_CREATOR",      "Creatore"},
        /* LOCALIZE THIS */ {"XDBRES_LASTMODIFIER", "Ultimo modificatore"},
        /* LOCALIZE THIS */ {"XDBRES_LANGUAGE",     "Lingua"},
        /* LOCALIZE THIS */ {"XDBRES_COMMENT",      "Commento"},
        /* LOCALIZE THIS */ {"XDBRES_AUTHOR",       "Autore"},
        /* LOCALIZE THIS */ {"XDBRES_DELETE_FILE","Si \u00E8 certi di voler eliminare il file di risorse di database XML {0}?"},
        /* LOCALIZE THIS */ {"XDBRES_DELETE_FOLDER","Si \u00E8 certi di voler eliminare la cartella di risorse di database XML {0}?"},
        /* LOCALIZE THIS */ {"XDBRES_DELETE_MULTIPLE","Si \u00E8 certi di voler eliminare le risorse di database XML riportate di seguito? {0}"},
        /* LOCALIZE THIS */ {"XDBRES_DELETE_FOLDER_INFO","Eliminando le cartelle di risorse di database XML, verranno eliminati anche i contenuti al loro interno."},
        /* LOCALIZE THIS */ {"XDBRES_SOURCE_OF_RESOURCE","Origine"},
        /* LOCALIZE THIS */ {"XDBRES_CONTENTS","Contenuto"},
        /* LOCALIZE THIS */ {"XDBRES_PATHNAME","Nome del percorso"},
        /* LOCALIZE THIS */ {"XDBRES_DISPNAME","Nome visualizzato"},
        /* LOCALIZE THIS */ {"XDBRES_CONTENTTYPE","Tipo di contenuto"},
        /* LOCALIZE THIS */ {"XDBRES_CHARACTERSET","Set di caratteri"},
        /* LOCALIZE THIS */ {"XDBRES_DISPCONTENT_HEADER","Visualizza contenuto per risorsa di database XML: {0}"},
        /* LOCALIZE THIS */ {"XDBRES_CONTENTS_TYPEFILE","Contenuto file"},
        /* LOCALIZE THIS */ {"XDBRES_CONTENTS_TYPEFOLDER","Contenuto della cartella"},
        /* LOCALIZE THIS */ {"XDBRES_SHOWFORMATTED_XML","Mostra contenuto XML formattato"},
        /* LOCALIZE THIS */ {"XDBRES_TABLE_OF_RESOURCES","Questa tabella elenca solo le risorse di database XML per le quali l'utente collegato dispone dell'autorizzazione SELECT."},
        /* LOCALIZE THIS */ {"XDBRES_CREATE_RES_TYPE_HINT","Se si seleziona un nuovo tipo, verranno modificati i controlli riportati di seguito."},
        /* LOCALIZE THIS */ {"XDBRES_CREATE_RES_SOURCE_HINT","Se si seleziona una nuova origine, verranno modificati i controlli riportati di seguito."},
        /* LOCALIZE THIS */ {"XDBRES_HGRID_SUMMARY",      "Verranno visualizzate solo le risorse dei database XML per le quali l'utente collegato dispone delle autorizzazioni."},
        /* LOCALIZE THIS */ {"XDBRES_HGRID_HINT",         "Per impostazione predefinita, la ricerca restituisce tutte le risorse del database XML per le quali l'utente collegato dispone di privilegi. La ricerca pu\u00F2 essere limitata a un pattern di nomi di origine."},
        /* LOCALIZE THIS */ {"XDBRES_SWITCH_TO_HGRID", "Passa a modalit\u00E0 struttura"},
        /* LOCALIZE THIS */ {"XDBRES_SWITCH_TO_SEARCH", "Passa a modalit\u00E0 di ricerca"},
        /* LOCALIZE THIS */ {"XDBRES_VIEW_FULL_HIERARCHY", "Visualizza gerarchia completa"},
        /* LOCALIZE THIS */ {"XDBRES_VIEW_FLAT_LIST",      "Visualizza lista semplice"},

        // Search ACL Resources
        /* LOCALIZE THIS */ {"XDBRES_ACL_NODATAFOUND",     "Nessun file ACL del database XML trovato"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_CREATEFILE",      "Crea file ACL"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_PRINCIPAL",       "Principal"},
        // Create ACL File 
        /* LOCALIZE THIS */ {"XDBRES_ACL_CREATEHEADER",    "Crea file ACL"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_DELETEHEADER",    "Elimina file ACL: {0}"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_EDITHEADER",      "Modifica file ACL: {0}"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_VIEWHEADER",      "Visualizza file ACL: {0}"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_FILENAME",        "Nome file ACL"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_ACE_PLURAL",      "ACE (Access Control Entry)"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_ADD_ACES",      "Aggiungi 5 voci ACE"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_PRIVILEGE",       "Privilegio"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_GRANTED",         "Concesso"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_FOLDER",          "Cartella ACL"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_DESCRIPTION",     "Descrizione"},
        // Show Dependent View
        /* LOCALIZE THIS */ {"XDBRES_ACL_SHOWDEPRESOURCES",        "Mostra risorse dipendenti"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_SHOWDEPRESOURCE_HDR",     "Mostra risorse dipendenti: {0}"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_DELETE_FILE",             "Si \u00E8 certi di voler eliminare il file ACL {0}?"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_DELETE_MULTIPLE",         "Si \u00E8 certi di voler eliminare i file ACL riportati di seguito? {0}"},
        /* LOCALIZE THIS */ {"XDBRES_ACL_TABLE_OF_ACES",           "Questa tabella elenca le voci di controllo dell'accesso per un file ACL."},
        /* LOCALIZE THIS */ {"XDBRES_ACL_TABLE_OF_ACLS",           "Questa tabella elenca solo i file di controllo dell'accesso per i quali l'utente collegato dispone dell'autorizzazione SELECT."},
        /* LOCALIZE THIS */ {"XDBRES_ACL_TABLE_OF_SHOWDEPRES",     "Questa tabella elenca tutte le risorse di database XML per un determinato file ACL."},
        /* LOCALIZE THIS */ {"XDBRES_ACL_FILENAME_HINT",           "Specificare il nome di file con estensione .xml"},
        // Descriptions for ACL privileges
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_ALL",                                      "all"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_DAVALL",                             "dav:all"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_DAVREAD",                              "dav:read"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_DAVWRITE",                             "dav:write"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_DAVREADACL",                          "dav:read-acl"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_DAVWRITEACL",                         "dav:write-acl"},       
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_READPROPS",              "read-properties"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_READCONTENTS",                  "read-contents"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_UPDATE",                                "update"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_LINK",                                    "link"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_UNLINK",                                "unlink"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_LINKTO",                                "link-to"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_UNLINKFROM",                            "unlink-from"},         
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_READACL",                                "read-acl"},       
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_WRITEACL_REF",                          "write-acl-ref"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_UPDATEACL",                                "update-acl"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_RESOLVE",                                "resolve"},
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_DAVLOCK",                                "dav:lock"}, 
        /* DON'T LOCALIZE THIS */ {"XDBRES_ACL_DAVUNLOCK",                                "dav:unlock"}, 

    };
}
