/*
 * Supplies French display text for the initialization-parameter screens as a
 * java.util.ListResourceBundle, a table of key/value pairs that ResourceBundle.getBundle selects
 * for a French locale when asked for the InitParametersMsg base name in this package.
 * ListResourceBundle calls getContents and turns the pairs into a lookup map on first use. After
 * that, getString or getObject answer by key. Keys are the identifiers that callers pass in, and
 * values are the French strings shown to users. A key absent from this table is looked up in the
 * parent bundle of the locale chain, and getString throws MissingResourceException only when no
 * bundle in that chain has it.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name: the _fr suffix after the base name
 * matches the French language code. A request for fr_FR first tries a class ending in _fr_FR and
 * then falls back to this one. getBundle creates the class reflectively, so it needs a public
 * no-argument constructor, which the implicit default constructor supplies.
 */
public class InitParametersMsg_fr extends ListResourceBundle
{
    /**
     * Returns the same static array on every call rather than a copy, so anything that writes into
     * the returned rows changes the table for later loads. ListResourceBundle reads it once, when
     * the first key is requested, and caches the pairs in a map. In that map, a key listed twice
     * keeps the value from its later row, and a null key or value makes loading fail with
     * NullPointerException.
     */
    public Object[][] getContents()
    {
        // No filtering or copying happens here; the locale choice is already made by the class
        // name, so every row of the table is returned.
        return contents;
    }

    /**
     * Each row is a two-element array: a String key first, then its French value.
     * ListResourceBundle casts the first element to String, so a non-String key fails when the
     * table loads. Values meant for MessageFormat use its syntax: INIT_HISTORY_TITLE holds {0},
     * filled with the parameter name, and its doubled apostrophe is MessageFormat's escape for one
     * literal quote. Formatting it with "processes" therefore gives "Historique des paramètres
     * d'initialisation : processes". Values such as ISREADONLYMSG, IDENTICALMSG and RESETSUCMSG
     * begin with a space, which the bundle returns unchanged.
     */
    static final Object[][] contents =
    {
        /* General strings like Name, Value for table headers etc*/
        { "NAME", "Nom" },
        { "VALUE", "Valeur" },
        { "TYPE", "Type" },
        { "COMMENTS", "Commentaires" },
        { "DEFAULT", "Modifié" },
        { "DYNAMIC", "Dynamique" },
        { "CATEGORY", "Catégorie" },
        { "INSTANCE", "Instance" },
        { "CONSTRAINT","Contrainte" },
        { "BASIC", "De base" },
        { "HELP", "Aide"  },
        { "SHOWSQL", "Afficher le code SQL" },
        { "REVERT", "Rétablir" },
        { "APPLY", "Appliquer" },
        { "GO", "Exécuter" },
        { "CANCEL", "Annuler" },
        { "OK", "OK" },
        { "TRYAGAIN", "Réessayer" },
        { "SHOWNAVIGATION","Afficher la navigation"},
        { "SHOWALL", "Tout afficher" },
        { "ADD", "Ajouter"},
        { "RESET", "Réinitialiser"},
        { "GENINITORA", "Générer init.ora"},
        { "YES", "Oui"},
        { "NO",  "Non" },
        { "ALL", "Tous" },
        { "SAVE_TO_FILE", "Enregistrer dans un fichier" },

        // "Running" mode strings
        {"RUNNING", "En cours" },
        {"RUNNINGDESC", "Les valeurs de paramètre répertoriées ici sont actuellement utilisées par les instances en cours d'exécution."},

        // "Configured" mode strings
        {"CONFIGURED", "Fichier SPFILE"},
        {"CONFIGUREDDESC", "Les valeurs de paramètre répertoriées ici sont issues du fichier SPFILE"},

        //common jsp strings
        {"INITPARAMETERSTITLE", "Paramètres d'initialisation " },
        {"CONFIRMATIONTITLE", "Confirmation"},
        {"RELATEDLINKSTITLE", "Liens associés"},
        {"GENERATEDINITORA", "init.ora généré"},
        {"INITPARAMCHGHISLINK", "Rechercher les modifications dans les instances"},
        {"INITPARAMHISLINK", "Rechercher les dernières valeurs dans les instances"},

        // layout strings
        {"SEARCHLABEL", "Filtre"},
        {"SEARCHDESC", "Filtrer sur un nom ou une partie d'un nom"},

        //common strings
        {"UNSPECIFIED","Non défini"},
        {"SQLERROR", "Erreur SQL "},
        {"SQLERRORMSG",  "Corrigez les erreurs suivantes : "},
        {"WARNING", "Avertissement"},
        {"RESTARTDBMSG", "Les modifications ont été effectuées avec succès. Toutefois, vous devez redémarrer la base de données pour appeler les paramètres statiques. Souhaitez-vous redémarrer maintenant ?" },
        {"UPDATE", "Message de mise à jour" },
        {"CHANGEMADEMSG", "L'application des modifications a réussi. Ces modifications ne prendront peut-être pas effet immédiatement." },
        {"NOCHANGEMSG", "Aucune modification à appliquer" },

        {"NOTSYSDBAMSG", "Vous n'êtes pas connecté avec le privilège SYSDBA. Seuls les contrôles des paramètres dynamiques sont modifiables." },
        {"SYSOPERERROR", "Erreur SYSOPER" },
        {"SYSOPERERRORMSG", "Pour visualiser ou modifier les paramètres d'initialisation, vous devez vous connecter en tant que SYSDBA ou Normal." },

        {"SPFILETORUNNINGMSG", "Appliquer les modifications en mode SPFILE aux instances en cours d'exécution. Pour les paramètres statiques, vous devez redémarrer la base de données."},
        {"RUNNINGTOSPFILEMSG", "Appliquer au fichier SPFILE les modifications dans le mode des instances en cours d'exécution. Pour les paramètres statiques, vous devez redémarrer la base de données." },
        {"CHANGESTATICMSG", "Vous pouvez modifier les paramètres statiques en mode SPFILE." },

        //for identical mode
        {"ADDERROR", "Erreur d'ajout" },
        {"ISREADONLYMSG", " est en lecture seule." },
        {"IDENTICALMSG", " doit être identique dans toutes les instances." },
        {"DMLLOCKSMSG", " dml_locks doit être identique dans toutes les instances si sa valeur est égale à zéro. Ne l'oubliez pas lorsque vous définissez cette valeur." },

        //reset strings
        {"RESETERROR", "Erreur de réinitialisation" },
        {"RESETERRORMSGPROMPT", "L'erreur suivante s'est produite lors de la réinitialisation." },
        {"RESETSUCMSG", " a été réinitialisé avec succès." },

        //revert strings
        {"REVERTTITLE", "Message de rétablissement" },
        {"REVERTMSG", "Toutes les modifications ont été annulées." },

       //validation strings
        {"VALIDATIONERROR", "Erreur de validation" },
        {"VLDERR_UNIQUEEACHINST", "vous devez fournir une valeur unique pour chaque instance." },
        {"VLDERR_DUPENT", "entrées en double" },
        {"VLDERR_UNIQUEACROSSINST", "- cette valeur doit être unique pour toutes les instances." },

        //database error
        {"DATABASEERROR", "Erreur de base de données"},
        {"NOPARAMETESRFOUND", "Aucun paramètre trouvé."},
        {"SEARCH_REVISIONS", "(Rechercher les révisions dans toutes les instances.)"},
        {"SEARCH_LATEST_VALUES", "(Rechercher les dernières valeurs de paramètre d'initialisation dans toutes les instances.)"},
        {"RESET_PARAM_TIP", "Pour réinitialiser un paramètre afin qu'il retrouve sa valeur par défaut, videz la colonne de valeurs."},
        {"TIP", "CONSEIL "},
        {"SHOW_ADVANCED", "Afficher les paramètres avancés"},
        {"TIME", "Heure"},
        {"OLD_VALUE", "Ancienne valeur"},
        {"NEW_VALUE", "Nouvelle valeur"},
        {"REVISIONS", "Révisions"},
        {"INIT_HISTORY_TITLE", "Historique des paramètres d''initialisation : {0}"}, // 0 is the param name
        {"MISMATCH_MSG","Le serveur n'a pas pu traiter votre dernière demande : les données envoyées par votre navigateur pour cette demande étaient obsolètes. Causes probables : vous avez peut-être cliqué sur le bouton Précédent ou sur le bouton de régénération de votre navigateur. Les données mises à jour sont transmises par votre navigateur comme suit. Vérifiez-les et renvoyez votre demande."},
        {"NOSQLCHANGE", "Aucune modification n'a été apportée ou les modifications ne peuvent pas être appliquées à l'aide d'instructions SQL."},
        {"DBRESTARTPROMPT", "Message concernant le redémarrage de la base de données"},
        {"DBEXCEPTIONPROMPT", "Exception détectée après le redémarrage de la BdD"},
        {"ERR_RESET_ON_STAR", "Avec le mode En cours, vous pouvez uniquement réinitialiser les paramètres dont le nom d'instance n'est PAS égal à  '*'. "},
        {"RAC_CONSTRAINT_WARNING", "Avertissements suivants détectés. Il est recommandé de les effacer avant d'appliquer toute modification. Voulez-vous quand même poursuivre l'application ?"},

         //category string
        {"CATEGORY_POOL", "Pools"},
        {"CATEGORY_CURSORS_N_LIBCACHE", "Curseurs et cache \"library\""},
        {"CATEGORY_PROCESSES_N_SESSIONS", "Processus et sessions"},
        {"CATEGORY_PARALLEL_QUERIES", "Exécutions parallèles"},
        {"CATEGORY_TXN_ROLLBACK", "Transactions et segments d'annulation (rollback)"},
        {"CATEGORY_LOCKS", "Verrous externes"},
        {"CATEGORY_CACHE_N_IO", "E/S"},
        {"CATEGORY_REDO_RECOVERY_CTRLFILE", "Fichier de journalisation, fichier de récupération et de contrôle"},
        { "CATEGORY_ARCHIVE", "Archivage"},
        { "CATEGORY_BKUP_RESTORE", "Sauvegarde et récupération"  },
        { "CATEGORY_STANDBY_DB", "Base de données de secours" },
        { "CATEGORY_OPTIMIZER", "Optimiseur"},
        { "CATEGORY_SORT_N_HASH", "Trier et hacher les jointures"},
        { "CATEGORY_SEQUENCES", "Séquences" },
        { "CATEGORY_OBJECTS", "Objets et LOB" },
        { "CATEGORY_MTS", "Serveur multi-thread"},
        { "CATEGORY_PLSQL", "PL/SQL"},
        { "CATEGORY_LICENSE_LIMITS", "Limites des licences"},
        { "CATEGORY_SEC_N_AUDIT", "Sécurité et audit"},
        { "CATEGORY_NLS", "Support NLS" },
        { "CATEGORY_OPS", "Base de données de cluster" },
        { "CATEGORY_DISTRIBUTED", "Distribution, réplication et cliché" },
        { "CATEGORY_JOB_QUEUES", "Files d'attente des travaux" },
        { "CATEGORY_ANSI", "Conformité aux normes ANSI" },
        { "CATEGORY_MIGRATION", "Migration et compatibilité" },
        { "CATEGORY_DUMP_STATISTICS", "Diagnostics et statistiques" },
        { "CATEGORY_NWK_REG", "Inscription réseau" },
        { "CATEGORY_MEMORY", "Mémoire" },
        { "CATEGORY_SMU", "Gestion automatique de l'annulation (undo)" },
        { "CATEGORY_FILE_CONFIGURATION","Configuration de fichier" },
        { "CATEGORY_SGA_MEMORY",  "Mémoire SGA" },
        { "CATEGORY_RESOURCE_MANAGER", "Gestionnaire de ressources" },

        { "CATEGORY_REDO_LOG_N_RECOVERY", "Fichier de journalisation et récupération" },
        { "CATEGORY_SORT_HASH_N_BITMAP_INDEXES", "Jointures par hachage, index bitmap" },
        { "CATEGORY_TRANSACTIONS", "Transactions" },
        { "CATEGORY_DATABASE_ID", "Identification de base de données" },
        { "CATEGORY_INSTANCE_ID", "Identification d'instance" },
        { "CATEGORY_MISC", "Divers" },

        //for classification
        { "CATEGORY_HEADER_LABEL", "Catégorie" },
        {"CATEGORY_SHARED_SERVER","Serveur partagé"},

         {"CATEGORY_STREAMS","Flux de données"},
        {"CATEGORY_MAIL","Courrier"},
        {"CATEGORY_DATA_GUARD","Data Guard"},
        {"CATEGORY_AUTO_STORAGE","Automatic Storage Management"}
};

}
