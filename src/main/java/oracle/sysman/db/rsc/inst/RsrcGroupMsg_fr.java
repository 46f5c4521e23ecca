/*
 * Supplies the French text for the resource consumer group screens as a fixed table of key/value
 * string pairs. ResourceBundle.getBundle picks this class by its "_fr" suffix when a French locale
 * is requested, and getString then looks up a key in the table that getContents returns. The keys
 * stay in English and match those of the Italian and Japanese tables key for key, so callers use
 * one key set whatever the locale and only the values differ.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus the "_fr" locale suffix, because
 * ResourceBundle.getBundle finds locale bundles by building that class name. A renamed class would
 * no longer be chosen for French, and lookups would fall to another candidate bundle or fail with
 * MissingResourceException.
 */
public class RsrcGroupMsg_fr extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this on the first lookup and copies the pairs into its own hash
	 * map. Later getString calls read that map, so the same static array is handed back each time
	 * rather than rebuilt.
	 */
	public Object[][] getContents() { return contents; }

	/**
	 * Each row is a two-element array with a String key in column 0 and the translated String in
	 * column 1. getString casts the value to String, so a value of another type would fail there.
	 * NUM_SELECTED_TIP holds a {0} placeholder for java.text.MessageFormat: formatting it with 3
	 * gives "Vous avez sélectionné 3 lignes parmi les enregistrements précédemment visualisés."
	 */
	static final Object[][] contents =
	{
			{ "GENERAL"                            , "Général" },
			{ "ROLES"                              , "Rôles" },
			{ "ROLES_PROMPT"                       , "Rôles" },
			{ "CONSUMER_GROUP"                     , "Groupe de consommateurs de ressources" },
			{ "CONSUMER_GROUP_NAME"                , "Nom du groupe de consommateurs de ressources" },
			{ "CONSUMER_GROUP_PROMPT"              , "Groupe de consommateurs de ressources" },
			{ "DESCRIPTION_PROMPT"                 , "Description" },
			{ "USER"                               , "Utilisateur" },
			{ "ADMIN_OPTION"                       , "Option d'administration" },
			{ "INITIAL_GROUP"                      , "Groupe initial" },
			{ "CURR_INITIAL_GROUP"                 , "Groupe initial en cours" },
			{ "CURR_INIT_CONS_GROUP"               , "Groupe de consommateurs de ressources initial en cours" },
			{ "AVAILABLE_ROLES"                    , "Rôles disponibles" },
			{ "SELECTED_ROLES"                     , "Rôles sélectionnés" },
			{ "AVAILABLE_USERS"                    , "Utilisateurs disponibles" },
			{ "SELECTED_USERS"                     , "Utilisateurs sélectionnés" },
			{ "USERS"                              , "Utilisateurs" },
			{ "SELECT_USERS_HDR"                   , "Sélectionner des utilisateurs" },
			{ "SELECT"                             , "Sélectionner" },
			{ "ADD"                                , "Ajouter" },
			{ "DELETE"                             , "Supprimer" },
			{ "REMOVE"                             , "Enlever" },
			{ "NAME_ERROR"                         , "Vous devez indiquer un nom de groupe." },
			{ "NAME_SPACE_ERROR"                   , "Le nom de groupe ne doit pas contenir d'espace." },
			{ "NAME_QUOTE_ERROR"                   , "Le nom de groupe ne doit pas contenir d'apostrophe." },
			{ "NAME_LEAD_NUMBER_ERROR"             , "Le nom de groupe ne doit pas commencer par un chiffre." },
			{ "DUP_NAME_ERROR"                     , "Un groupe porte déjà ce nom." },
			{ "GROUP_DELETE_ERROR"                 , "Un groupe appartenant à un plan ne peut pas être supprimé." },
			{ "MANDATORY_GROUP_DELETE_ERROR"       , "Un groupe obligatoire ne peut pas être supprimé." },
			{ "GROUP_MODIFIED_MSG"                 , "Le groupe de ressources a été modifié avec succès." },
			{ "ENTER_SEARCH_FILTER_MSG"            , "Entrez des critères de recherche pour filtrer les données affichées dans la table." },
			{ "NUM_SELECTED_TIP"                   , "Vous avez sélectionné {0} lignes parmi les enregistrements précédemment visualisés." },
			{ "RSRC_CONS_GROUP_MGMT"               , "Gestion des groupes de consommateurs de ressources" },
			{ "RSRC_GROUP_SELECT_USERS_TITLE"      , "Oracle Enterprise Manager - Groupe de consommateurs de ressources : page Sélectionner des utilisateurs" },
			{ "RSRC_GROUP_GENERAL_TITLE"           , "Oracle Enterprise Manager - Groupe de consommateurs de ressources : page Général" },
			{ "RSRC_GROUP_ROLES_TITLE"             , "Oracle Enterprise Manager - Groupe de consommateurs de ressources : page Rôles" },
			{ "RSRC_GROUP_VIEW_TITLE"              , "Oracle Enterprise Manager - Vue du groupe de consommateurs de ressources" },
			{ "RSRC_GROUP_ROLES_INSTR"             , "Attribuez aux rôles sélectionnés le privilège nécessaire pour exécuter des sessions dans ce groupe de consommateurs de ressources." },
			{ "RSRC_GROUP_SCHED_POLICY_INSTR"      , "Sélectionnez la règle de programmation qui spécifie le mode de répartition de l'UC entre les sessions du groupe de consommateurs de ressources." },
			{ "SCHEDULING_POLICY"                  , "Règle de programmation" },
			{ "ROUND_ROBIN"                        , "Tourniquet (round robin)" },
			{ "RUN_TO_COMPLETION"                  , "Exécuter jusqu'à la fin" },
	};
}
