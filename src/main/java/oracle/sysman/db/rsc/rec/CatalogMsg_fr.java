/*
 * Supplies the French display strings for the recovery-catalog screens: the settings page, the
 * catalog list table, the add, edit, remove and upgrade wizards, the user search dialog and the
 * progress dialogs. Callers reach these strings through java.util.ResourceBundle, which picks this
 * class for a French locale because of the _fr suffix on its name and then finds each string by
 * key. The only state is the static contents table, which the ListResourceBundle superclass reads
 * through getContents. A key must be spelled exactly as callers ask for it. If a key is absent
 * from this bundle and from its parent chain, getString throws MissingResourceException.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Because the class extends ListResourceBundle, the superclass handles all lookup. On first access
 * it calls getContents, copies every key/value pair into an internal map, and answers later
 * getObject, getString and getKeys calls from that map. The class is public and has an implicit
 * public no-argument constructor, which ResourceBundle.getBundle needs in order to create it
 * reflectively. A non-public class, or a class with only constructors that take arguments, would
 * not be found by the locale lookup. Keys not defined here fall back to a parent bundle for a less
 * specific locale, if one exists.
 */
public class CatalogMsg_fr extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy, so changing the returned rows changes
     * the table for every later reader in this class loader. The superclass reads the array only
     * once, when it builds its map, so changes made after that first load do not show up through
     * getString. Every row must hold exactly two elements, a String key followed by its value. A
     * null key or value makes the superclass throw NullPointerException while loading.
     */
    public Object[][] getContents() { return contents; }
    
    /**
     * Each row is a key followed by its French text. If two rows share a key, the superclass map
     * keeps the later one, so row order matters only for duplicates. The {0} and {1} markers are
     * java.text.MessageFormat argument slots. For example, REPOS_OPTION1_CONFIRM_AUTO formatted
     * with "orcl" and "rcat" gives "La base de données orcl sera automatiquement inscrite auprès
     * du catalogue rcat." In that syntax a doubled quote yields one literal apostrophe, so ''{0}''
     * in the last entry with the argument "prim" renders as 'prim'. ROLE_RECOVERY_CATALOG_OWNER
     * and PRIV_CREATE_TYPE map to their own key text.
     */
    static final Object[][] contents = {
    {"RECOVERY_CATALOG", "Paramètres du catalogue de récupération"},
    {"CATALOG_INFO", "Informations de catalogue"},
    {"SCHEDULE", "Programmation"},
    {"STATUS", "Statut"},

    // Recovery Catalog errors
    {"RC_ERROR_TITLE", "Informations de catalogue de récupération incorrectes"},
    {"NO_DB_KEY_ERROR", "Impossible d'obtenir la cible DB_KEY à partir du catalogue de récupération."},
    
    // Repository success messages
    {"UNREGISTER_SUCCESS", "L'inscription de la base de données cible auprès du catalogue de récupération a été annulée."},
    {"REGISTER_SUCCESS", "La base de données cible à été inscrite dans le catalogue de récupération."},
    {"RESYNC_SUCCESS", "Le catalogue de récupération a été resynchronisé avec la base de données cible."},
    
    // Connection info
    {"CONNECT_STR", "Descripteur TNS"},
    
    // Catalog operations
    {"VALIDATE_CATALOG", "Valider le catalogue de récupération"},
    {"REGISTER", "Inscrire une base de données"},
    {"UNREGISTER", "Annuler l'inscription d'une base de données"},
    {"RESYNC", "Resynchroniser le catalogue"},
    {"CLEAR_SETTINGS", "Effacer les paramètres du catalogue de récupération"},
    
    // Repository locations
    {"REPOS_INTRO1", "Le référentiel Recovery Manager (RMAN) est un ensemble de métadonnées concernant la base de données cible, utilisé par les opérations de sauvegarde et de récupération. Les informations peuvent être stockées dans le fichier de contrôle ou dans un catalogue de récupération (schéma situé dans une base de données distincte, pouvant stocker les informations de plusieurs bases de données)."},
    {"REPOS_INTRO2", "Si vous sélectionnez un catalogue de récupération pour lequel la base de données n'est pas inscrite, cette base est automatiquement inscrite lorsque vous cliquez sur OK."},
    {"REPOS_OPTION1_LABEL", "Utiliser un fichier de contrôle"},
    {"RMAN_RECORDS_LABEL", "Conserver les enregistrements RMAN (nombre de jours)"},
    {"RMAN_RECORDS_TIP", "Indiquez la durée pendant laquelle les enregistrements RMAN sont conservés dans le fichier de contrôle avant d'être réutilisables."},
    {"REPOS_OPTION2_LABEL", "Utiliser le catalogue de récupération"},
    {"RECOVERY_CATALOG_LABEL", "Catalogue de récupération"},
    {"RECOVERY_CATALOG_ADD", "Ajouter un catalogue de récupération"},
    {"CREDS_TIP", "Un nom utilisateur et un mot de passe d'hôte sont obligatoires si votre base de données n'est pas inscrite auprès du catalogue sélectionné."},
    
    // Repository confirmation messages
    {"REPOS_OPTION1_CONFIRM1", "Souhaitez-vous utiliser le catalogue de récupération {0} ?"},
    {"REPOS_OPTION1_CONFIRM_AUTO", "La base de données {0} sera automatiquement inscrite auprès du catalogue {1}."},
    {"REPOS_OPTION1_CONFIRM_REG", "La base de données {0} est déjà inscrite auprès du catalogue {1}."},
    {"REPOS_OPTION2_CONFIRM1", "Voulez-vous utiliser le fichier de contrôle à la place du catalogue de récupération pour les opérations de récupération et de sauvegarde ?"},
    {"REPOS_OPTION2_CONFIRM2", "Enterprise Manager conserve les informations du catalogue de récupération pour vous permettre de les réutiliser si vous décidez ultérieurement de réactiver l'utilisation du catalogue de récupération."},
    
    // Repository error messages
    {"OPERATION_NOCAT_ERROR", "Opération impossible car aucun catalogue de récupération n'est configuré. Si vous disposez déjà d'un catalogue ou que vous souhaitez en créer un pour l'utiliser avec cette base de données, cliquez sur Catalogues de récupération ci-dessous."},
    {"REGISTER_ERROR", "Une erreur s'est produite lors de la tentative d'inscription de la base de données."},
    {"UNREGISTER_ERROR", "Une erreur s'est produite lors de la tentative de désinscription de la base de données"},
    {"RESYNC_ERROR", "Une erreur s'est produite lors de la tentative de resynchronisation du catalogue de récupération."},
    
    // Operation introduction text
    {"NO_CATALOGS_DROPLIST", "(Aucun catalogue de récupération n'a été configuré.)"},
    {"SCHEMA_AND_VERSION_ERROR", "Une erreur s'est produite lors de la tentative de vérification du schéma et de la version du catalogue de récupération dans la base de données de celui-ci."},
    {"REGISTER_INTRO", "Inscrire la base de données cible dans le catalogue de récupération."},
    {"UNREGISTER_INTRO", "Désinscrire la base de données cible du catalogue de récupération."},
    {"RESYNC_INTRO", "Resynchroniser les métadonnées RMAN pour la base de données cible dans le catalogue de récupération."},
    
    // Catalog list
    {"CATALOG_LIST", "Catalogues de récupération"},
    {"LIST_INTRO", "La table suivante répertorie les catalogues de récupération configurés pour Enterprise Manager."},
    {"NO_CATALOGS_ITEMS", "Aucun catalogue de récupération n'a été configuré."},
    {"NO_CATALOGS_INFO", "Aucun catalogue de récupération n'a été configuré. Cliquez sur Ajouter pour configurer et créer un catalogue de récupération."},
    {"TABLE_COL_NAME", "Nom"},
    {"TABLE_COL_TYPE", "Type"},
    {"TABLE_COL_VERSION", "Version"},
    {"TABLE_COL_HOST", "Hôte"},
    {"TABLE_COL_HOST_CLUSTER", "Hôte/Cluster"},
    {"TABLE_COL_REC_USER", "Nom utilisateur du catalogue de récupération"},
    {"TABLE_COL_REC_VER", "Version du catalogue de récupération"},
    {"TABLE_COL_REG_COUNT", "Bases de données inscrites"},
    {"TABLE_ACTION_ADD", "Ajouter"},
    {"TABLE_ACTION_REMOVE", "Enlever"},
    {"TABLE_ACTION_UPGRADE", "Mettre à niveau"},
    {"TABLE_ACTION_EDIT", "Modifier"},
    {"ADD_SUCCESS", "La configuration de la base de données de catalogue de récupération a réussi."},
    {"ADD_ERROR", "Une erreur s'est produite lors de la tentative d'ajout d'un catalogue de récupération."},
    {"EDIT_SUCCESS", "Les informations du catalogue de récupération ont été mises à jour avec succès."},
    {"EDIT_ERROR", "Une erreur s'est produite lors de la tentative de modification du catalogue de récupération."},
    {"REMOVE_SUCCESS", "Le catalogue de récupération a été enlevé avec succès."},
    {"REMOVE_ERROR", "Une erreur s'est produite lors de la tentative de suppression du catalogue de récupération."},
    {"UPGRADE_SUCCESS", "Le catalogue de récupération a été mis à niveau avec succès."},
    {"UPGRADE_ERROR", "Une erreur s'est produite lors de la tentative de mise à niveau du catalogue de récupération."},

    // Add catalog wizard
    {"ADD_DATABASE_TITLE", "Ajouter un catalogue de récupération : Base de données"},
    {"ADD_DATABASE_INTRODB", "Indiquez l'hôte, le port et le SID d'une base de données disposant d'un catalogue de récupération existant, ainsi que le nom utilisateur et le mot de passe de ce catalogue."},
    {"ADD_DATABASE_INTROGC", "Sélectionnez une base de données cible pour le catalogue de récupération, ou indiquez l'hôte, le port et le SID d'une base de données qui ne soit pas une cible Enterprise Manager."},
    {"ADD_DATABASE_INTRO2", "Le catalogue de récupération doit être stocké dans une base de données dédiée figurant sur un disque différent de celui de la base de données cible. Protégez le catalogue de récupération en le sauvegardant."},
    {"ADD_DATABASE_SEL_TARGET", "Sélectionner une base de données cible"},
    {"ADD_DATABASE_TARGET", "Base de données cible"},
    {"ADD_DATABASE_SEL_NONTARGET", "Indiquez une base de données qui ne soit pas une cible Enterprise Manager"},
    
    {"ADD_CREDS_TITLE", "Ajouter un catalogue de récupération : Informations d'identification et de connexion"},
    {"ADD_CREDS_FUNC", "Informations d'identification et de connexion"},
    {"ADD_CREDS_INTRO", "Indiquez les informations d'identification et de connexion de l'hôte et de la base de données du catalogue de récupération."},
    {"ADD_CREDS_HOST_INTRO", "Indiquez le nom utilisateur et le mot de passe du système d'exploitation servant à vous connecter à l'ordinateur de la base de données du catalogue de récupération."},
    {"ADD_CREDS_HOST_TIP", "L'hôte doit être une cible Enterprise Manager."},
    {"ADD_CREDS_DB_INTRO", "Indiquez les informations d'identification et de connexion de la base de données du catalogue de récupération."},
    
    {"ADD_USER_TITLE", "Ajouter un catalogue de récupération : Utilisateur"},
    {"ADD_USER_FUNC", "Utilisateur"},
    {"ADD_USER_INTRO", "Indiquez le nom utilisateur du catalogue de récupération existant qui sera utilisé pour vous connecter à la base de données du catalogue de récupération pendant les opérations de sauvegarde et de récupération. En cas de besoin, cet utilisateur du catalogue de récupération obtiendra les rôles et les privilèges nécessaires pour créer le catalogue de récupération et y accéder."},
    
    {"ADD_REVIEW_TITLE", "Ajouter un catalogue de récupération : Récapitulatif"},
    {"ADD_REVIEW_FUNC", "Récapitulatif"},
    {"ADD_REVIEW_INTRO1", "La base de données du catalogue de récupération sera configurée dans Enterprise Manager."},
    {"ADD_REVIEW_DATABASE", "Base de données de catalogue de récupération"},
    {"ADD_REVIEW_USER", "Utilisateur de catalogue de récupération"},
    {"ADD_REVIEW_ADD_ROLE", "Rôle à accorder à l'utilisateur du catalogue de récupération"},
    {"ADD_REVIEW_ADD_PRIV", "Privilège à accorder à l'utilisateur du catalogue de récupération"},
    {"ROLE_RECOVERY_CATALOG_OWNER", "RECOVERY_CATALOG_OWNER"},
    {"PRIV_CREATE_TYPE", "CREATE TYPE"},
    {"ADD_FINISH", "Fin"},
    
    // Edit catalog wizard
    {"EDIT_DATABASE_TITLE", "Modifier un catalogue de récupération : Base de données"},
    {"EDIT_CREDS_TITLE", "Modifier un catalogue de récupération : Informations d'identification et de connexion"},
    {"EDIT_USER_TITLE", "Modifier un catalogue de récupération : Utilisateur"},
    {"EDIT_REVIEW_TITLE", "Modifier un catalogue de récupération : Récapitulatif"},

    // Remove catalog wizard
    {"REMOVE_TITLE", "Enlever un catalogue de récupération"},
    {"REMOVE_INTRO", "La base de données de catalogue de récupération va être enlevée d'Enterprise Manager. Le schéma de catalogue de récupération sera également supprimé de la base de données du catalogue de récupération, sauf si vous choisissez de conserver le catalogue de récupération."},
    {"REMOVE_DROP_CATALOG_CHECK", "Supprimer le schéma de catalogue de récupération"},
    {"REMOVE_DROP_CATALOG_TIP", "Toutes les bases de données inscrites seront affectées par cette opération."},
    {"REMOVE_CREDS_HOST_INTRO", "Pour supprimer le schéma de catalogue de récupération, indiquez le nom utilisateur et le mot de passe du système d'exploitation de l'ordinateur où est installée la base de données du catalogue de récupération."},
    
    // Upgrade catalog wizard
    {"UPGRADE_TITLE", "Mettre à niveau le catalogue de récupération"},
    {"UPGRADE_INTRO", "Si nécessaire, le catalogue de récupération existant sera mis à niveau avec la dernière version du schéma de catalogue de récupération. Toutes les bases de données inscrites continueront à fonctionner avec la dernière version du catalogue de récupération."},
    {"UPGRADE_CREDS_HOST_INTRO", "Pour mettre à niveau le schéma de catalogue de récupération, indiquez le nom utilisateur et le mot de passe du système d'exploitation de l'ordinateur où réside la base de données du catalogue de récupération."},

    // Search dialogs
    {"SELECT_USER_TITLE", "Rechercher et sélectionner : Utilisateur"},
    {"SELECT_USER_OBJECT", "Utilisateur"},

    // General search terms
    {"SELECT_USER_SEARCH_ITEM", "Pour rechercher un élément, saisissez un mot dans le champ de texte, puis appuyez sur le bouton Exécuter. Pour voir la liste de tous les éléments, videz la zone de recherche et cliquez sur le bouton Exécuter."},
    {"MSG_NO_ITEMS_FOUND", "Aucun élément n'a été trouvé."},
    
    // Progress dialog messages
    {"PP_TITLE_ADD","Configuration du catalogue"},
    {"PP_HEADER_ADD","Configurer le catalogue"},
    {"PP_MESSAGE_ADD","Tentative de configuration du catalogue"},
    {"PP_TITLE_REMOVE","Suppression du catalogue"},
    {"PP_HEADER_REMOVE","Supprimer un catalogue"},
    {"PP_MESSAGE_REMOVE","Tentative de suppression du catalogue"},
    {"NOT_AVAILABLE", "N/A"},
    
    {"WARNING_MAIN_TEXT", "La base de données cible est déjà inscrite dans un catalogue de récupération. Souhaitez-vous l'inscrire dans un autre ?"},
    {"WARNING_HEADER", "Avertissement"},
    {"RC_SETTINGS_ERROR_FOR_PHY_STBY", "Vous ne pouvez pas configurer les paramètres de catalogue de récupération pour une base de données de secours physique. En revanche, vous devez configurer ces paramètres pour la base de données principale ''{0}''."},
    };
}
