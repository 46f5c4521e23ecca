/*
 * Supplies French text for a database start, stop and restart flow, as key and value pairs that
 * ListResourceBundle serves by key. The class holds no logic of its own. getContents hands back
 * the static contents array, and the inherited lookup code reads that array into a map on the
 * first request, then answers later getString or getObject calls from that map. A key not found
 * here is passed on to the parent bundle that ResourceBundle.getBundle links in. A
 * MissingResourceException follows only when no bundle in that chain holds the key.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is the locale part of the bundle name, so ResourceBundle.getBundle picks this
 * class for a French locale when no more specific bundle matches. A request for fr_CA, for
 * example, tries a _fr_CA class first and then this one, before the base name alone. Extending
 * ListResourceBundle means only getContents must be written, because handleGetObject and getKeys
 * come from the superclass and work over the returned pairs. Adding a message is therefore just
 * adding a row. Every value here is a String literal, so getString returns without a
 * ClassCastException for each key.
 */
public class ChangeStateMsg_fr extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates the bundle by reflection from its class name, and that
     * needs a public no-argument constructor. Making this constructor non-public, or giving it
     * required parameters, would keep getBundle from creating the bundle. The constructor does
     * nothing beyond the implicit superclass call. All the data lives in the static contents
     * array, which is initialized once when the class is loaded and shared by every instance.
     */
    public ChangeStateMsg_fr()
    {
    }

    /**
     * The superclass's lookup code calls this method, under synchronization, the first time a key
     * is looked up or getKeys is called, and it puts each row into a private HashMap. Each row
     * must be a two-element array holding a String key followed by a non-null value. A null key or
     * value makes that first load throw NullPointerException. If two rows shared a key, the one
     * later in the array would win, because rows are put into the map in order. Beyond that, row
     * order has no effect on lookups.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so a change made to a row
        // through this reference is seen by every instance that loads afterwards. The superclass
        // reads the array only once per bundle instance. A change made after an instance's first
        // lookup is therefore not seen by that instance's getString calls, while a bundle created
        // later would load the changed rows.
        return contents;
    }

    /**
     * Accented letters are written as octal escapes that the compiler turns into single
     * characters, which keeps the source plain ASCII. For example, \351 is 3*64 + 5*8 + 1 = 233,
     * U+00E9 é; likewise \340 is à, \350 è, \352 ê, \356 î and \364 ô. Values holding {0} or {1}
     * follow MessageFormat quoting, where '' stands for one apostrophe. Formatting
     * CHANGE_STATE_UPDATE_MESSAGE_TEXT with "monté" and "ouvert" gives "L'état de la base de
     * données a été changé avec succès de monté en ouvert." Values without placeholders use a lone
     * apostrophe, which MessageFormat would treat as the start of quoted text. Keys are
     * case-sensitive, and trailing spaces inside values are returned as stored.
     */
    static final Object contents[][] = { 
        {
            "OPERATION_HEADER", "Indiquer une op\351ration"
        }, {
            "SPECIFY_OPERATION_DESC", "Pr\351cisez l'op\351ration de base de donn\351es \340 effectuer"
        }, {
            "SYSOPER_OPERATION_DESC", "Puisque vous \352tes connect\351 en tant que SYSOPER, vous ne pouvez pas acc\351der aux informations relatives \340 l'\351tat de la base de donn\351es. Si vous devez conna\356tre le statut en cours de la base, connectez-vous en tant que SYSDBA. Sinon, vous pouvez simplement d\351marrer ou arr\352ter la base de donn\351es sans v\351rifier son \351tat."
        }, {
            "STARTUP_DATABASE", "D\351marrer la base de donn\351es"
        }, {
            "SHUTDOWN", "Arr\352ter la base de donn\351es"
        }, {
            "START", "D\351marrer la base de donn\351es"
        }, {
            "MOUNT", "Monter la base de donn\351es"
        }, {
            "OPEN", "Ouvrir la base de donn\351es"
        }, {
            "OPEN_RESETLOGS", "Ouvrir la base de donn\351es avec l'option RESETLOGS"
        }, {
            "START_DESC", "Cette op\351ration interdit l'acc\350s \340 la base de donn\351es et doit normalement \352tre r\351serv\351e \340 la recr\351ation des fichiers de contr\364le."
        }, {
            "MOUNT_DESC", "Cette option permet d'effectuer des op\351rations de maintenance sp\351cifiques, par exemple renommer des fichiers de donn\351es, ajouter, supprimer ou renommer des fichiers de journalisation, activer ou d\351sactiver des options d'archivage de fichiers de journalisation, ou r\351cup\351rer une base de donn\351es compl\350te. Elle interdit l'acc\350s g\351n\351ral \340 la base de donn\351es."
        }, {
            "OPEN_DESC", "Cette option permet \340 tout utilisateur valide de se connecter \340 la base de donn\351es et d'effectuer des op\351rations standard d'acc\350s aux donn\351es."
        }, {
            "OPEN_RESETLOGS_DESC", "Cette option permet \340 tout utilisateur valide de se connecter \340 la base de donn\351es et d'effectuer des op\351rations standard d'acc\350s aux donn\351es. L'option RESETLOGS est obligatoire apr\350s une r\351cup\351ration incompl\350te de la base de donn\351es ou apr\350s une r\351cup\351ration \340 partir du fichier de contr\364le de sauvegarde."
        }, {
            "SHUTDOWN_MODE_DESC", "Indiquer le mode d'arr\352t"
        }, {
            "BOUNCE_DB_SHUTDOWN_MODE_DESC", "La base de donn\351es doit \352tre arr\352t\351e, puis red\351marr\351e pour cette op\351ration. Pr\351cisez le mode d'arr\352t."
        }, {
            "SHUTDOWN_NORMAL", "Normal"
        }, {
            "SHUTDOWN_TRANSACTIONAL", "Transactionnel"
        }, {
            "SHUTDOWN_IMMEDIATE", "Imm\351diat"
        }, {
            "SHUTDOWN_ABORT", "Abandonner"
        }, {
            "SHUTDOWN_NORMAL_DESC", "Attendre que tous les utilisateurs actuellement connect\351s se d\351connectent de la base de donn\351es"
        }, {
            "SHUTDOWN_TRANSACTIONAL_DESC", "D\351connecter tous les utilisateurs connect\351s, \340 la fin des transactions"
        }, {
            "SHUTDOWN_IMMEDIATE_DESC", "Annuler (rollback) les transactions actives et d\351connecter tous les utilisateurs"
        }, {
            "SHUTDOWN_ABORT_DESC", "Arr\352t instantan\351 par abandon de l'instance de base de donn\351es"
        }, {
            "IMPLICIT_SHUTDOWN_OPTIONS_HEADER", "Options d'arr\352t de base de donn\351es"
        }, {
            "STARTUP_MODE_DESC", "Mode de d\351marrage"
        }, {
            "STARTUP_OPTIONS_INIT_PAPAM_HEADER", "Param\350tre d'initialisation"
        }, {
            "STARTUP_OPTIONS_USE_DEFAULT", "Utiliser le param\350tre d'initialisation par d\351faut"
        }, {
            "STARTUP_OPTIONS_SPECIFY_PFILE", "Indiquer un fichier de param\350tres (fichier PFILE) sur l'ordinateur du serveur de base de donn\351es"
        }, {
            "STARTUP_PFILE_TIP", "Indiquez le nom qualifi\351 complet du fichier PFILE."
        }, {
            "STARTUP_OPTIONS_OTHERS", "Autres options de d\351marrage"
        }, {
            "STARTUP_OPTIONS_RESTRICT", "Restreindre l'acc\350s \340 la base de donn\351es"
        }, {
            "STARTUP_OPTIONS_RESTRICT_DESC", "En mode restreint, la base de donn\351es ne sera accessible qu'au personnel administratif. En g\351n\351ral, ce mode sert \340 exporter, \340 importer ou \340 charger des donn\351es de base de donn\351es. Il est \351galement utilis\351 lors d'op\351rations de migration ou de mise \340 niveau."
        }, {
            "STARTUP_OPTIONS_FORCE", "Forcer le d\351marrage de la base de donn\351es"
        }, {
            "STARTUP_OPTIONS_FORCE_DESC", "Un d\351marrage impos\351 arr\352te la base de donn\351es en mode abandon, puis la red\351marre. Utilisez cette option seulement si le d\351marrage pose probl\350me."
        }, {
            "STARTUP_OPTIONS_READ_ONLY", "Mode lecture seule"
        }, {
            "STARTUP_OPTIONS_READ_ONLY_DESC", "Si vous ouvrez une base de donn\351es en lecture seule, vous pouvez interroger la base de donn\351es ouverte, en emp\352chant toute modification en ligne du contenu des donn\351es. Dans l'id\351al, vous ouvrez les bases de donn\351es en lecture seule lorsque vous faites passer une base de donn\351es de secours du mode lecture seule au mode r\351cup\351ration."
        }, {
            "SHUTDOWN_DATABASE_OPTIONS", "Options d'arr\352t avanc\351es"
        }, {
            "STARTUP_DATABASE_OPTIONS", "Options de d\351marrage avanc\351es"
        }, {
            "OPEN_OPTIONS_DESC", "Options d'ouverture avanc\351es"
        }, {
            "SPECIFY_CREDENTIALS_DESC", "Fournir les informations d'identification et de connexion suivantes pour modifier le statut de la base de donn\351es."
        }, {
            "SPECIFY_CREDENTIALS_RESTART_DESC", "Fournir les informations d'identification et de connexion suivantes pour red\351marrer la base de donn\351es."
        }, {
            "CREDENTIALS_HEADER", "Fournir les informations d'identification et de connexion de l'h\364te et de la base de donn\351es cible"
        }, {
            "SPECIFY_HOST_CREDENTIALS", "Informations d'identification et de connexion de l'h\364te"
        }, {
            "SPECIFY_DATABASE_CREDENTIALS", "Informations d'identification et de connexion de la base de donn\351es"
        }, {
            "SPECIFY_HOST_CREDENTIALS_DESC", "Indiquez le nom utilisateur et le mot de passe du syst\350me d'exploitation pour vous connecter \340 l'ordinateur de la base de donn\351es cible."
        }, {
            "SPECIFY_DB_CREDENTIALS_DESC", "Fournissez les informations d'identification et de connexion de la base de donn\351es cible."
        }, {
            "SPECIFY_DATABASE_CREDENTIALS_OSAUTHENT_HINT", "Pour utiliser l'authentification par le syst\350me d'exploitation, laissez les champs Nom utilisateur et Mot de passe vides."
        }, {
            "SYSDBA_DATABASE_CREDENTIALS_LABEL", "Vous devez vous connecter \340 la base de donn\351es en tant que SYSDBA ou SYSOPER pour en modifier le statut."
        }, {
            "SYSDBA_DATABASE_CREDENTIALS_RESTART_LABEL", "Vous devez vous connecter \340 la base de donn\351es en tant que SYSDBA ou SYSOPER pour la red\351marrer."
        }, {
            "OS_USER_NAME", "Nom utilisateur"
        }, {
            "OS_USER_PASSWORD", "Mot de passe"
        }, {
            "DB_USER_NAME", "Nom utilisateur"
        }, {
            "DB_USER_PASSWORD", "Mot de passe"
        }, {
            "DB_USER_ROLE", "R\364le"
        }, {
            "VIEW_UPDATE_DETAILS", "D\351tails de modification du statut"
        }, {
            "VIEW_UPDATE_DETAILS_FOR_RESTART_DB", "D\351tails du red\351marrage de la base de donn\351es"
        }, {
            "ERROR_MESSAGE_TITLE", "Message d'erreur"
        }, {
            "ERROR_MESSAGE_TEXT", "Echec de l'op\351ration."
        }, {
            "ERROR_MESSAGE_TEXT_RECOVERY", "Echec de l'op\351ration de d\351marrage de la base de donn\351es. Cliquez sur Visualiser les d\351tails pour afficher l'erreur. Vous devrez peut-\352tre effectuer une r\351cup\351ration."
        }, {
            "UPDATE_MESSAGE_TITLE", "Message de mise \340 jour"
        }, {
            "UPDATE_MESSAGE_TEXT", "La modification a \351t\351 effectu\351e avec succ\350s."
        }, {
            "CHANGE_STATE_UPDATE_MESSAGE_TEXT", "L''\351tat de la base de donn\351es a \351t\351 chang\351 avec succ\350s de {0} en {1}."
        }, {
            "CHANGE_STATE_SYSOPER_UPDATE_MESSAGE_TEXT", "L''\351tat de la base de donn\351es a \351t\351 chang\351 avec succ\350s en {0}."
        }, {
            "CHANGE_STATE_UPDATE_NOTE", "Le statut en cours indiqu\351 sur cette page est mis \340 jour lors du chargement de nouvelles informations de statut dans le r\351f\351rentiel."
        }, {
            "RESTART_DB_UPDATE_MESSAGE_TEXT", "La base de donn\351es a \351t\351 red\351marr\351e avec succ\350s \340 l'aide des nouveaux param\350tres."
        }, {
            "RESTART_DB_ARCHIVELOGMODE_UPDATE_MESSAGE_TEXT", "La base de donn\351es a \351t\351 red\351marr\351e avec succ\350s en mode {0}."
        }, {
            "VIEW_DETAILS", "Visualiser les d\351tails"
        }, {
            "PERFORM_RECOVERY", "Effectuer une r\351cup\351ration"
        }, {
            "OK", "OK"
        }, {
            "CANCEL", "Annuler"
        }, {
            "CONTINUE", "Continuer"
        }, {
            "BACK", "Pr\351c\351dent"
        }, {
            "CURRENT_STATUS", "Statut en cours"
        }, {
            "YES", "Oui"
        }, {
            "NO", "Non"
        }, {
            "COMMON_HEADER_CHANGE_STATE", "D\351marrer/Arr\352ter :"
        }, {
            "COMMON_HEADER_RESTART_DB", "Red\351marrer la base de donn\351es :"
        }, {
            "CURRENT_OPERATION_HEADER", "Confirmation"
        }, {
            "SHOW_SQL_BUTTON", "Afficher le code SQL"
        }, {
            "ADVANCED_BUTTON", "Options avanc\351es"
        }, {
            "OPERATION", "Op\351ration"
        }, {
            "CURRENT_STATE_INFO", "La base de donn\351es a actuellement l''\351tat {0}."
        }, {
            "SHUTDOWN_NEEDED", "Vous devez arr\352ter la base de donn\351es pour cette op\351ration."
        }, {
            "RESTART_DESC", "red\351marrer la base de donn\351es apr\350s l''arr\352t de {0} "
        }, {
            "SHUTDOWN_DESC", "arr\352ter {0} "
        }, {
            "STARTUP_DESC", "d\351marrer la base de donn\351es en mode {0} "
        }, {
            "MOUNT_ONLY_DESC", "monter la base de donn\351es"
        }, {
            "OPEN_ONLY_DESC", "ouvrir la base de donn\351es"
        }, {
            "MOUNT_AND_OPEN_DESC", "monter et ouvrir la base de donn\351es"
        }, {
            "DEFAULT_INITPARAM_DESC", "valeur par d\351faut"
        }, {
            "PFILE_SPECIFIED_DESC", "fichier PFILE {0}"
        }, {
            "RESTRICTED_LABEL", "Restreint"
        }, {
            "FORCE_LABEL", "Forcer"
        }, {
            "READONLY_LABEL", "Mode lecture seule"
        }, {
            "RESETLOGS_LABEL", "Resetlogs"
        }, {
            "CONFIRM_OPERATION", "Voulez-vous effectuer cette op\351ration ?"
        }, {
            "UPDATE_INIT_PARAM_FILE_MESSAGE", "Les param\350tres suivants ont \351t\351 utilis\351s pour d\351marrer la base de donn\351es. Remplacez le fichier de param\350tres d'initialisation par le contenu suivant."
        }, {
            "RESTARTDBWITHINITPARAMETERS_SQL_DESC", "La commande de d\351marrage utilisera un fichier temporaire comme fichier PFILE, avec les param\350tres init.ora suivants :"
        }, {
            "DB_CONSOLE_RESTART_DB_LABEL", "La base de donn\351es est en cours d'arr\352t et red\351marrage. Cette op\351ration peut prendre un certain temps. Vous pourrez ensuite lancer la r\351g\351n\351ration et vous reconnecter \340 la base de donn\351es."
        }, {
            "DB_CONSOLE_SHUTDOWN_DB_LABEL", "La base de donn\351es est en cours d'arr\352t et red\351marrage. Cette op\351ration peut prendre un certain temps. Vous pourrez ensuite lancer la r\351g\351n\351ration et revenir \340 Database Control."
        }, {
            "REFRESH_BUTTON_LABEL", "R\351g\351n\351rer"
        }, {
            "LONG_OPERATION_DESC", "{0} en cours d''ex\351cution. Veuillez patienter..."
        }, {
            "ACTIVITY_HEADER", "Informations sur les activit\351s"
        }, {
            "BOUNCING_ACTIVITY", "Red\351marrage de la base de donn\351es"
        }, {
            "STARTUP_ACTIVITY", "D\351marrage de la base de donn\351es"
        }, {
            "SHUTDOWN_ACTIVITY", "Arr\352t de la base de donn\351es"
        }, {
            "MOUNT_OPEN_ACTIVITY", "Montage et ouverture de la base de donn\351es"
        }, {
            "MOUNT_ACTIVITY", "Montage de la base de donn\351es"
        }, {
            "OPEN_ACTIVITY", "Ouverture de la base de donn\351es"
        }, {
            "COMMON_STARTUP_PFILE_TIP", "Indiquez le nom qualifi\351 complet du fichier PFILE. Cette option ne s'applique pas aux bases de donn\351es de cluster."
        }, {
            "INVALID_DB_CREDENTIALS", "Connexion \340 la base de donn\351es cible impossible : informations d'identification et de connexion non valides"
        }, {
            "ERROR_RETRIEVE_DB_STATUS", "Erreur lors de l'extraction du statut en cours de la base de donn\351es"
        }, {
            "SPECIFY_DB_PASSWORD", "Entrer le mot de passe de l'utilisateur de base de donn\351es"
        }, {
            "SELECT_OPERATION", "S\351lectionner une op\351ration"
        }, {
            "SPECIFY_PFILENAME", "Indiquer le nom d'un fichier PFILE"
        }, {
            "SPECIFY_FIELD_ERROR", "Ce champ doit \352tre rempli"
        }, {
            "VALIDATION_ERROR", "Erreur de validation"
        }, {
            "CORRECT_ERROR", "Corrigez l'erreur suivante :"
        }, {
            "CHECK_AGENT_RUNNING", "V\351rifiez que l'agent est actif sur l'ordinateur de la base de donn\351es cible."
        }, {
            "STATUS_MISMATCH_WARNING", "Le statut en cours de la base de donn\351es est correct, bien qu'il ne corresponde pas \340 celui de la page de plan du site."
        }, {
            "EMDCLIENT_NA", "Impossible de contacter l''agent. V\351rifiez que son URL est {0}"
        }, {
            "SHUTDOWN_STATE_STR", "arr\352t\351"
        }, {
            "STARTED_STATE_STR", "d\351marr\351"
        }, {
            "MOUNTED_STATE_STR", "mont\351"
        }, {
            "OPEN_STATE_STR", "ouvert"
        }, {
            "UNKNOWN_STATE_STR", "inconnu"
        }, {
            "SHUTDOWN_MODE_NORMAL", "normal"
        }, {
            "SHUTDOWN_MODE_TRANSACTIONAL", "transactionnel"
        }, {
            "SHUTDOWN_MODE_IMMEDIATE", "imm\351diat"
        }, {
            "SHUTDOWN_MODE_ABORT", "abandonn\351"
        }, {
            "ShutdownDB_ShutdownDB", "Arr\352ter la base de donn\351es"
        }, {
            "ShutdownDB_db_username", "Nom utilisateur de BdD"
        }, {
            "ShutdownDB_db_password", "Mot de passe de base de donn\351es"
        }, {
            "ShutdownDB_db_role_suffix", "R\364le de BdD"
        }, {
            "ShutdownDB_host_username", "Nom utilisateur"
        }, {
            "ShutdownDB_host_password", "Mot de passe"
        }, {
            "ShutdownDB_shutdownMode", "Mode d'arr\352t"
        }, {
            "StartupDB_StartupDB", "D\351marrer la base de donn\351es"
        }, {
            "StartupDB_db_username", "Nom utilisateur de BdD"
        }, {
            "StartupDB_db_password", "Mot de passe de base de donn\351es"
        }, {
            "StartupDB_db_role_suffix", "R\364le de BdD"
        }, {
            "StartupDB_host_username", "Nom utilisateur"
        }, {
            "StartupDB_host_password", "Mot de passe"
        }, {
            "StartupDB_startupMode", "Mode de d\351marrage"
        }, {
            "StartupDB_initializationParameter", "Param\350tres d'initialisation"
        }, {
            "StartupDB_restricted", "Restreint"
        }, {
            "StartupDB_force", "Forcer"
        }, {
            "StartupDB_readOnly", "Mode lecture seule"
        }, {
            "StartupDB_startupOptions", "Options de d\351marrage"
        }
    };
}
