/*
 * Supplies Italian text for the resource consumer group mapping pages, keyed by the same
 * identifiers as the Japanese and Korean bundles beside it. ResourceBundle.getBundle picks this
 * class through its _it suffix when an Italian locale is requested. ListResourceBundle then calls
 * getContents and answers key lookups from the returned pairs. A key that is absent here is looked
 * up in the parent bundle chain, and a MissingResourceException is thrown if no bundle has it.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcMapMsg_it extends ListResourceBundle
{
    /**
     * Returns the shared static table itself, so every call hands back the same array object.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Each row is a {key, value} pair, and each key must be a String spelled exactly as in the
     * other locale bundles, or lookups fall through to a parent bundle. If a key appears twice,
     * only its later row stays visible. A null key or value makes loading fail with
     * NullPointerException. The {0} in the duplicate and empty column messages is a placeholder
     * that the caller fills in, so the translation must keep it. The comma after the last row is
     * legal in a Java array initializer.
     */
    static final Object[][] contents =
    {
        {"GENERAL", "Generale"},
        {"VIEW", "Visualizza"},
        {"CONSUMER_GROUP_MAPPING", "Mapping dei gruppi di consumer di risorse"},
        {"SESSION_LOGIN_ATTRIBUTE_MAPPING", "Mapping degli attributi del login di sessione"},
        {"SESSION_RUNTIME_ATTRIBUTE_MAPPING", "Mapping degli attributi di runtime della sessione"},
        {"ATTRIBUTE_MAPPINGS", "Mapping degli attributi"},
        {"CONSUMER_GROUP", "Gruppo di consumer"},
        {"CONSUMER_GROUP_NAME", "Nome del gruppo di consumer"},
        {"AVAILABLE_USERS", "Utenti disponibili"},
        {"USER", "Utente"},
        {"ORACLE_USER_MAP", "Mappa utente Oracle"},
        {"CLIENT_OS_USER_MAP", "Mappa utente sistema operativo client"},
        {"CLIENT_PROGRAM_MAP", "Mappa programma client"},
        {"CLIENT_MACHINE_MAP", "Mappa computer client"},
        {"SERVICE_NAME_MAP", "Mappa servizio"},
        {"MODULE_NAME_MAP", "Mappa modulo"},
        {"MODULE_NAME_AND_ACTION_MAP", "Mappa modulo e azione"},
        {"EXPLICIT_MAP", "Mappa esplicita"},
        {"ORACLE_USER", "Utente Oracle"},
        {"CLIENT_OS_USER", "Utente sistema operativo client"},
        {"CLIENT_PROGRAM", "Programma client"},
        {"CLIENT_MACHINE", "Computer client"},
        {"SERVICE_NAME", "Servizio"},
        {"MODULE_NAME", "Modulo"},
        {"SERVICE_MODULE", "Servizio e modulo"},
        {"MODULE_NAME_AND_ACTION", "Modulo e azione"},
        {"SERVICE_MODULE_ACTION", "Servizio, modulo e azione"},
        {"EXPLICIT", "Esplicito"},
        {"PRIORITIES", "Priorità"},
        {"PRIORITY_REORDER_TEXT", "Riordinare la lista di mapping per impostare le priorità. I mapping all\'inizio della lista avranno la priorità più alta."},
        {"EXPLICIT_PRIORITY_MSG", "\'Esplicito\' deve avere sempre la priorità più alta."},
        {"ADD", "Aggiungi"},
        {"REMOVE", "Rimuovi"},
        {"ADD_ROW", "Aggiungi un\'altra riga"},
        {"MAP_MODIFIED_MSG", "Modifica del mapping dei gruppi di consumer di risorse completata."},
        {"DUPLICATE_IN_COLUMN_MSG", "La colonna {0} non deve contenere valori duplicati."},
        {"EMPTY_IN_COLUMN_MSG", "La colonna {0} non deve contenere valori vuoti."},
        {"RSRC_GROUP_MAPPING_TITLE", "Oracle Enterprise Manager - Mapping dei gruppi di consumer di risorse"},
        {"RSRC_GROUP_MAPPING_GENERAL_TITLE", "Oracle Enterprise Manager - Mapping dei gruppi di consumer di risorse: generale"},
        {"RSRC_GROUP_MAPPING_VIEW_TITLE", "Oracle Enterprise Manager - Mapping dei gruppi di consumer di risorse: visualizzazione"},
        {"SERVICE_MODULE_MAP", "Mappa servizio e modulo"},
        {"SERVICE_MODULE_ACTION_MAP", "Mappa servizio, modulo e azione"},
        {"ACTION_NAME", "Azione"},
        {"AVAILABLE_SERVICES", "Servizi disponibili"},
        {"RSRC_MAPPING_INSTR", "Configurare Resource Manager in modo che assegni automaticamente i gruppi di consumer alle sessioni fornendo mapping tra attributi di sessione e gruppi di consumer."},
    };
}
