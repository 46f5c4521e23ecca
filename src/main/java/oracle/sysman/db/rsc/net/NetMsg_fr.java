/*
 * Supplies French text for the net services administration pages as one static table of key/value
 * pairs, which the ListResourceBundle base class serves by key. The _fr suffix lets
 * ResourceBundle.getBundle choose this class for a French locale such as fr_FR. A key missing here
 * is looked up in the parent bundle, and getString throws MissingResourceException if no bundle in
 * the chain holds it. The first element of each pair is the identifier callers ask for, so
 * renaming a key means changing every place it is read. Translators edit only the second element.
 */
package oracle.sysman.db.rsc.net;

import java.util.ListResourceBundle;

/**
 * This ListResourceBundle contains the Hashtable key/value pairs used 
 * as well as the translated French strings in the Net Services Administration
 * pages.
 */

public class NetMsg_fr extends ListResourceBundle
{

    /**
     * Hands the base class the whole contents table. ListResourceBundle reads it when it first
     * builds its lookup map, and later getString or getObject calls are answered from that map.
     * Pairs are put into the map in array order, so when a key appears twice, as NO_CONFIG_LOC and
     * CLEAR do here, the later pair is the one returned. NO_CONFIG_LOC therefore resolves to the
     * message that the location cannot be empty, not to the one that takes {0}. A null key or
     * value in any row makes that load fail with a NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // hands back one shared table. Values here that carry numbered placeholders such as {0}
        // write an apostrophe as two quotes, as in d''exécuter, while values without placeholders
        // use a single one, as in d'origine; keep new entries to the same split. Placeholders are
        // filled by position: ACTION_UPDATE, "{0} {1}. {2} {3}", takes four arguments, and
        // SURE_DELETE takes two.
        return contents;
    }
    // tag to use for the string labels
    static final Object[][] contents =
    {
        {"VALIDATION_ERROR", "Erreur de validation"},
        {"PLEASE_CORRECT_ERROR", "Passez en revue les erreurs suivantes et corrigez-les, puis réessayez :"},
        {"NO_OHOME", "Le répertoire d''origine Oracle Home \"{0}\" n''existe pas."},
        {"NO_CONFIG_LOC", "L''emplacement de configuration réseau indiqué ({0}) n''existe pas. Indiquez un emplacement existant."},
        
        // page label
        {"ORACLE_HOME", "Répertoire d'origine Oracle Home"},
        {"CONFIG_LOC", "Emplacement du fichier de configuration"},
        {"NO_CONFIG_LOC", "L'emplacement du fichier de configuration ne peut pas être vide."},
        {"CONFIG_LOC_DESC", "Indiquez l'emplacement du fichier pour le répertoire d'origine Oracle Home. Il s'agit de l'emplacement des fichiers de configuration réseau."},
        
        {"NET_SERVICE_ADMIN_HDR", "Administration des services réseau"},
        {"NET_SERVICE_ADMIN_DESC", "La table ci-dessous indique l'emplacement des fichiers de configuration utilisés pour l'administration réseau. Utilisez cette table pour accéder à certaines fonctions, comme l'ajout d'un processus d'écoute ou d'un nom de service réseau. Choisissez le fichier de configuration, sélectionnez la catégorie à administrer, puis cliquez sur Exécuter."},
        {"LISTENER", "Processus d'écoute"},
        {"LDAP", "Résolution des noms d'annuaire"},
        {"LOCAL_NAMING", "Résolution locale des noms"},
        {"PROFILE", "Profil"},
        {"CONFIG_FILE_LOC", "Emplacement du fichier"},
        {"ACTIONS", "Actions"},
        
        // table row and column header and buttons
        {"LOGIN", "Connexion"},
        {"CREATE", "Créer"},
        {"CREATE_LIKE", "Créer comme"},
        {"ADD", "Ajouter"},
        {"EDIT", "Modifier"},
        {"STOP", "Arrêter"},
        {"START", "Démarrer"},
        {"RESTART", "Redémarrer"},
        {"GO", "Exécuter"},
        {"FINISH", "Fin"},
        {"SAVE_TO_REMOTE_HOST", "Enregistrer les modifications apportées à l'hôte distant"},
        {"SAVE_TO_FILE", "Enregistrer le résultat dans un fichier"},
        {"SAVE", "Enregistrer"},        
        {"OK", "OK"},
        {"CANCEL", "Annuler"},
        {"APPLY", "Appliquer"},
        {"DELETE", "Supprimer"},
        {"ADMINISTER", "Administrer"},
        {"NO", "Non"},
        {"YES", "Oui"},
        {"REMOVE", "Enlever"},
        {"SEARCH", "Rechercher"},    
        {"CLEAR", "Effacer"},
        {"CLEAR", "Effacer"},    
        
        {"CHANGE_CONFIG_LOCATION", "Modifier l'emplacement"},
        {"CHANGE_CONFIG_LOC_TITLE", "Emplacement du fichier"},
        
        {"NAME_FIELD", "Nom"},
        {"PROTOCOL_FIELD", "Protocole"},
        {"NAME_ALREADY_EXISTS", "Le nom \"{0}\" existe déjà. Choisissez-en un autre"},
        {"NAME_INVALID_CHARS", "Le nom \"{0}\" contient des caractères non valides. Choisissez-en un autre"},
        {"CONFIRMATION", "Confirmation"},
        {"SURE_DELETE", "Souhaitez-vous supprimer {0} {1} ?"},
        {"APPLY_ERROR", "Erreur lors de l'application des modifications"},
        {"CREATE_ERROR", "Erreur de création"},
        {"SAVE_MSG", "Enregistrer le message"},
        {"ADD_ANOTHER_ROW", "Ajouter une autre ligne"},
        {"NET_LOGIN_TITLE", "Administration des services réseau : Connexion de l'hôte"},
        {"NET_LOGIN_DESC", "Indiquez le nom utilisateur et le mot de passe de connexion à l'ordinateur hôte."},
        {"NET_LOGIN_USERNAME", "Nom utilisateur"},
        {"NO_NAME", "Ce champ ne peut pas être vide."},
        {"NET_LOGIN_PSWD", "Mot de passe"},
        {"NO_NET_LOGIN_USERNAME", "Vous devez indiquer un nom utilisateur"},
        {"NO_NET_LOGIN_PSWD", "Vous devez indiquer un mot de passe"},
        {"CANNOT_EXEC", "Impossible d''exécuter \"{0}\". Raison : \"{1}\"."},
        {"DELETE_ERROR", "Erreur de suppression"},        
        {"ERROR_TITLE", "Message d'erreur"},
        {"INFO_TITLE", "Informations"},
        {"NO_ORACLE_HOME", "Le répertoire d''origine Oracle Home \"{0}\" n''existe pas."}, 
        {"NO_TNS_ADMIN", "L''emplacement de configuration \"{0}\" n''existe pas."}, 
        {"REMOTE_OP_ERROR", "Erreur d''opération à distance. Cause : \"{0}\"."},  

        // page hint/tip/status msg
        {"ERR_TARGET_DOES_NOT_EXIST", "Erreur de recherche de la cible {0} à partir du référentiel. Elle n''existe pas ou vous n''y avez pas accès."},
        {"ERR_GET_DATA_FROM_REPOS", "Erreur d''obtention des données du référentiel pour la cible {0}. Exception : {1}"},
        {"NOT_SUPP_CONFIG", "L''administration de {0} est impossible pour le répertoire d''origine Oracle Home {1} et l''emplacement de configuration {2}. Des fichiers de configuration obligatoires sont peut-être manquants."},
        {"NO_SEARCH_RES", "(Aucun résultat pour la recherche.)"},
        {"NO_SEARCH_CONDUCTED", "(Aucune recherche effectuée.)"},
        {"NO_ITEMS_FOUND", "(Aucun élément trouvé.)"},
        {"NO_OHS_FOUND", "(Aucun répertoire d'origine Oracle Home trouvé. Vérifiez si cet hôte dispose de répertoires d'origine Oracle Home.)"},
        {"NET_SESSION_TIMEOUT_TITLE", "Informations de session non disponibles"},
        {"NET_SESSION_TIMEOUT", "Enterprise Manager ne peut pas continuer, probablement en raison de la temporisation de la session du navigateur ou de l'échec du traitement d'un signet appelé par l'utilisateur.\n\nCliquez sur OK pour accéder à la page d'accueil d'Enterprise Manager."},
        {"SEARCH_CRITERIA", "Critères de recherche"},
    	{"SIMPLE_SEARCH", "Recherche simple"},
        {"ADVANCED_SEARCH", "Recherche avancée"},
        {"SEARCH_RESULTS", "Résultats"},
        // Tip shown in page if the selection has been changed and controls
        // below or the page need to be updated to reflect the user change
        {"CTRL_CHANGE_EVENT_HINT", "Cliquez sur Exécuter pour mettre à jour les contrôles ci-dessous lorsque vous modifiez la sélection."},
    	
    	// table column
    	{"OID_USER", "Nom distinctif (DN) utilisateur"},
    	{"RELATED_LINK", "Liens associés"},
    	    	    	
    	// Action result
    	{"ACTION_NAME",  "Action "  },
    	{"OLD_STATUS",   "Ancien statut"},
    	{"OPERATION",   "Opération"},
    	    	
    	{"VIEW_DETAILS_HDR",   "Détails de l'action"},
    	{"ACTION_UPDATE",   "{0} {1}. {2} {3}"},
    	{"SEE_DETAILS_MSG",   "Pour obtenir des détails, cliquez sur \"{0}\"."},
    	{"ACTION_SUCC",   "a réussi"},
    	{"ACTION_FAIL",   "a échoué"},
        {"ACTION_ACTIVITY_HEADER",   "Informations sur les activités"},
        {"NO_RESULT_TO_SAVE", "Cliquez sur Rechercher pour remplir la table des résultats, puis sur {0}."},
    	   	
    	// action page
    	{"HOST_CONTEXT",   "Hôte"},    	    	   
    	{"ACTION_RESULT_TITLE",   "{0} - Résultat"},
    	{"ACTION_RESULT_SUCC_MSG",   "{0} réussi."},
    	{"ACTION_RESULT_FAIL_MSG",   "Echec de {0}. {1}"},
    	
    	{"CANNOT_CANCEL_TIP", "Impossible d'annuler cette opération. Elle se poursuivra même si la fenêtre du navigateur est fermée."},
    	
    	{"PROCESSING_HDR", "Traitement : {0}"},
    	{"MAY_TAKE_SOME_TIME", "Cette opération peut prendre un certain temps."},
    	{"PROGRESSING_MSG", "{0} en cours."},
    	{"LOG_OUTPUT_HDR", "Journal"},
    
    	{"LAST_UNKNOWN_LABEL", "Lien associé"},
    	{"LSNRORA_NOT_FOUND", "Fichier listener.ora situé à l''emplacement \"{0}\" pour le processus d''écoute \"{1}\" introuvable"},
    	
        // summary table holder
    	{"ENV_VAR_LIST", "Cette table contient la liste des variables d'environnement."},		
    	{"OTHER_SERVICES_LIST", "Cette table contient la liste des autres services."},
    	{"SERVICED_DATABASES_LIST", "Cette table contient la liste des bases de données gérées."},
    	{"ORACLE_HOME_LIST", "Cette table contient la liste des répertoires d'origine Oracle Home."},
    	{"NET_SERVICES_LIST", "Cette table contient la liste des services réseau."},
    	{"SERVICES_LIST", "Cette table contient la liste des services."},
        {"CONNECT_DATAS_LIST", "Cette table contient la liste des données de connexion."},
    	{"ALERTS_LIST", "Cette table contient la liste des alertes."},
    	{"RELATED_ALERTS_LIST", "Cette table contient la liste des alertes associées."},
    	
    	// action page caption
    	{"OUPUT", "Sortie de la dernière action effectuée."},
    	
    	// property sheet area
    	{"NO_DIRECTORY", "Le répertoire \"{0}\" n''existe pas."},
    	{"NO_CHANGE_MADE", "Vous n'avez apporté aucune modification à la fenêtre de propriétés en cours."},
    	// sub-edit
    	{"SUB_EDIT_TIP", "Les modifications effectuées ici ne prendront effet que quand vous cliquerez sur \"{0}\" dans la page \"{1}\"."},
    	{"ADDRESS", "Une adresse"},
    	{"SUB_EDIT_CHANGED", "{0} a été modifiée."},
    	{"SUB_EDIT_ADDED", "{0} a été ajoutée."},
    	{"INVALID_INPUT_SPECIAL_CHARS_FOUND","Les caractères spéciaux '#','@', '(',')','+' ou '=' ne sont pas autorisés."},
    	{"SUB_EDIT_INFORMATION", "{0} Cette modification ne prendra effet que quand vous cliquerez sur \"{1}\" dans cette page."},
        
    };
}
