/*
 * Holds the Italian strings for the resource consumer group pages, chosen by
 * ResourceBundle.getBundle through the "_it" class-name suffix. Its 42 keys and their order match
 * the French and Japanese tables, while some texts stay untranslated, such as ADMIN_OPTION as
 * "Admin Option". A key missing from this table is looked up further along the bundle's parent
 * chain, and getString throws MissingResourceException if no bundle in the chain has it.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The "_it" suffix is what ties this class to Italian. The public no-argument constructor that
 * Java supplies by default lets ResourceBundle instantiate the class reflectively when it loads
 * the bundle.
 */
public class RsrcGroupMsg_it extends ListResourceBundle
{
	/**
	 * Returns the shared static table itself. ListResourceBundle reads it into a lookup map the
	 * first time a key is requested, so the map is built once per bundle instance.
	 */
	public Object[][] getContents() { return contents; }

	/**
	 * Keys must be unique within the table: ListResourceBundle puts the rows into a map in order,
	 * so a repeated key would keep only the later value. Equal values under different keys, such
	 * as ROLES and ROLES_PROMPT both "Ruoli", are independent entries. For NUM_SELECTED_TIP,
	 * MessageFormat with argument 7 yields "Sono state selezionate 7 righe dai record
	 * precedentemente visualizzati."
	 */
	static final Object[][] contents =
	{
			{ "GENERAL"                            , "Generale" },
			{ "ROLES"                              , "Ruoli" },
			{ "ROLES_PROMPT"                       , "Ruoli" },
			{ "CONSUMER_GROUP"                     , "Gruppo di consumer" },
			{ "CONSUMER_GROUP_NAME"                , "Nome gruppo di consumer" },
			{ "CONSUMER_GROUP_PROMPT"              , "Gruppo di consumer" },
			{ "DESCRIPTION_PROMPT"                 , "Descrizione" },
			{ "USER"                               , "Utente" },
			{ "ADMIN_OPTION"                       , "Admin Option" },
			{ "INITIAL_GROUP"                      , "Gruppo iniziale" },
			{ "CURR_INITIAL_GROUP"                 , "Gruppo iniziale corrente" },
			{ "CURR_INIT_CONS_GROUP"               , "Gruppo di consumer iniziale corrente" },
			{ "AVAILABLE_ROLES"                    , "Ruoli disponibili" },
			{ "SELECTED_ROLES"                     , "Ruoli selezionati" },
			{ "AVAILABLE_USERS"                    , "Utenti disponibili" },
			{ "SELECTED_USERS"                     , "Utenti selezionati" },
			{ "USERS"                              , "Utenti" },
			{ "SELECT_USERS_HDR"                   , "Selezione utenti" },
			{ "SELECT"                             , "Seleziona" },
			{ "ADD"                                , "Aggiungi" },
			{ "DELETE"                             , "Elimina" },
			{ "REMOVE"                             , "Rimuovi" },
			{ "NAME_ERROR"                         , "Specificare un nome gruppo." },
			{ "NAME_SPACE_ERROR"                   , "Il nome gruppo non può contenere spazi." },
			{ "NAME_QUOTE_ERROR"                   , "Il nome gruppo non può contenere apici." },
			{ "NAME_LEAD_NUMBER_ERROR"             , "Il nome gruppo non può iniziare con un numero." },
			{ "DUP_NAME_ERROR"                     , "Un gruppo con questo nome esiste già." },
			{ "GROUP_DELETE_ERROR"                 , "Impossibile eliminare un gruppo di proprietà di un piano." },
			{ "MANDATORY_GROUP_DELETE_ERROR"       , "Impossibile eliminare un gruppo obbligatorio." },
			{ "GROUP_MODIFIED_MSG"                 , "Modifica del gruppo di risorse completata." },
			{ "ENTER_SEARCH_FILTER_MSG"            , "Immettere i criteri di ricerca per filtrare i dati visualizzati nella tabella dei risultati." },
			{ "NUM_SELECTED_TIP"                   , "Sono state selezionate {0} righe dai record precedentemente visualizzati." },
			{ "RSRC_CONS_GROUP_MGMT"               , "Gestione del gruppo di consumer di risorse" },
			{ "RSRC_GROUP_SELECT_USERS_TITLE"      , "Oracle Enterprise Manager - Gruppo di consumer di risorse: selezione degli utenti" },
			{ "RSRC_GROUP_GENERAL_TITLE"           , "Oracle Enterprise Manager - Gruppo di consumer di risorse: generale" },
			{ "RSRC_GROUP_ROLES_TITLE"             , "Oracle Enterprise Manager - Gruppo di consumer di risorse: ruoli" },
			{ "RSRC_GROUP_VIEW_TITLE"              , "Oracle Enterprise Manager - Gruppo di consumer di risorse: visualizzazione" },
			{ "RSRC_GROUP_ROLES_INSTR"             , "Concedere ai ruoli selezionati il privilegio per eseguire le sessioni in questo gruppo di consumer." },
			{ "RSRC_GROUP_SCHED_POLICY_INSTR"      , "Selezionare un criterio di pianificazione per specificare in che modo la CPU viene distribuita sulle varie sessioni nel gruppo di consumer." },
			{ "SCHEDULING_POLICY"                  , "Criteri di pianificazione" },
			{ "ROUND_ROBIN"                        , "Instradamento sequenziale" },
			{ "RUN_TO_COMPLETION"                  , "Esegui fino al completamento" },
	};
}
