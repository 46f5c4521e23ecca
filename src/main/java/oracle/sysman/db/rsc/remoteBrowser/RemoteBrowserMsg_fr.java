/*
 * Provides the French text for the remote file browser, keyed identically to RemoteBrowserMsg.
 * getBundle chooses it for French locales via the _fr suffix and links the English base bundle as
 * parent for any key not found here. Accented letters are written directly in the literals, so the
 * source must be compiled with a matching encoding.
 */
package oracle.sysman.db.rsc.remoteBrowser;

import java.util.ListResourceBundle;

/**
 * A direct ListResourceBundle subclass that inherits no strings from RemoteBrowserMsg.
 */
@SuppressWarnings("serial")
public class RemoteBrowserMsg_fr extends ListResourceBundle
{

	/**
	 * Supplies the static table to ListResourceBundle, which maps each key to its text for
	 * getString.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Entries that carry {0} write each apostrophe doubled, as in d''accéder, because
	 * java.text.MessageFormat treats a lone single quote as the start of quoted text. For example,
	 * formatting "Impossible d''accéder au répertoire {0}." with /tmp gives "Impossible d'accéder
	 * au répertoire /tmp." Entries without a placeholder, such as ERR_DIRECTORY, keep single
	 * apostrophes, which display as written when the string is used directly. Keys stay in English
	 * and must match RemoteBrowserMsgID.
	 */
	static final Object contents[][] =
	{
		{ "SELECT_FILE", "Rechercher et sélectionner : Fichier" },
		{ "SELECT_DIR", "Rechercher et sélectionner : Répertoire" },
		{ "SELECT_FILE_OR_DIR", "Rechercher et sélectionner : Fichier ou répertoire" },
		{ "CANCEL", "Annuler" },
		{ "SELECT", "Sélectionner" },
		{ "CONTINUE", "Continuer" },
		{ "ERROR", "Erreur" },
		{ "INFO", "Informations" },
		{ "SEARCH", "Nom de fichier ou de répertoire" },
		{ "GO", "Exécuter" },
		{ "SEARCH_TIP", "Cette recherche fait la distinction maj/min. Utilisez * ou % comme caractère générique." },
		{ "DIRECTORY_TIP", "Chemin du répertoire uniquement, pas de caractère générique." },
		{ "HOST_TITLE", "Informations d'identification et de connexion de l'hôte" },
		{ "HOST_INFO", "Entrez les informations d'identification et de connexion de l'hôte pour parcourir le système de fichiers hôte." },
		{ "HOST", "Hôte" },
		{ "HOST_USER", "Nom utilisateur de l'hôte" },
		{ "HOST_USER_PASS", "Nom utilisateur et mot de passe de l'hôte" },
		{ "CHANGE", "Modifier" },
		{ "ERR_BAD_CREDS", "Le nom utilisateur ou le mot de passe fourni n'est pas valide. Entrez des informations d'identification et de connexion d'hôte valides, et cliquez sur le bouton Continuer." },
		{ "CURRENT_DIRECTORY", "Répertoire en cours" },
		{ "SET_DIRECTORY", "Rechercher dans le répertoire" },
		{ "DIRECTORY_CONTENTS", "Contenu du répertoire." },
		{ "FILE", "Fichier" },
		{ "TYPE_FILE", "Fichier : {0}" },
		{ "DIRECTORY", "Répertoire" },
		{ "NO_ITEMS", "Aucun élément trouvé." },
		{ "NO_LS_DONE", "Aucune recherche effectuée." },
		{ "NAME", "Nom" },
		{ "TYPE", "Type" },
		{ "OWNER", "Propriétaire" },
		{ "GROUP", "Groupe" },
		{ "SIZE", "Taille (Ko)" },
		{ "LAST_MODIFIED", "Dernière modification" },
		{ "ERR_DIRECTORY", "Une erreur s'est produite lors de la tentative d'accès au répertoire indiqué." },
        { "ERR_INVALID_DIRECTORY",  "Impossible d''accéder au répertoire {0}. Vérifiez que vous avez entré le nom d''un répertoire valide." },
        { "ERR_NO_READ_DIRECTORY",  "Impossible de lire le répertoire {0}. L''utilisateur ne dispose peut-être pas de droits d''accès en lecture sur ce répertoire." },
		{ "INFO_NO_ITEMS_MATCHING_SEARCH" , "Aucun nom d''élément correspondant aux critères de recherche {0} n''a été trouvé. Il s''agit d''une recherche de correspondances exactes avec distinction majuscules/minuscules. Utilisez le caractère générique (*) si vous ne souhaitez pas obtenir une correspondance exacte (par exemple, *.txt renverra tous les éléments qui se terminent par .txt)." },
		{ "INFO_MORE_THAN_2000_ITEMS" , "Seules les 2 000 premières lignes sont extraites. Utilisez Rechercher pour affiner la liste." },
		{ "INFO_SEARCH_CRITERIA", "Entrez de nouveaux critères de recherche." },
        { "REP_CONNECTION", "Connexion au référentiel" },
        { "ERR_NO_REPOSITORY_CONNECTION", "Le référentiel a été perdu." },
        { "ERR_SQL_EXECUTION", "Une erreur s'est produite lors de la tentative d'exécution d'une instruction SQL." },
        { "ERR_AGENT_KEY", "Agent" },
        {"ERR_WRONG_AGENT_VERSION",  "L''agent 10.2 est obligatoire pour parcourir des systèmes de fichiers distants. Cette fonctionnalité n''est pas disponible dans la version {0} de l''agent." },
	};
}
