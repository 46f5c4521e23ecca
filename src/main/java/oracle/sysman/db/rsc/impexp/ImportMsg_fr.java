/*
 * Supplies the French text for an import wizard's page titles, prompts, option labels, hints and
 * error messages, keyed by fixed string constants. When a French locale is requested, the
 * ResourceBundle.getBundle loader finds this class through the _fr name suffix and builds it with
 * the no-argument constructor. It then calls getContents to build its key lookup, and callers read
 * text with getString(key). No state exists beyond the one static table, so every instance serves
 * the same pairs. Keys not found here go to whatever parent bundle the loader chains in.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * Only the table is supplied here. Lookup, key enumeration and parent fallback all come from
 * ListResourceBundle, which turns the pairs into a map on first lookup. Keys are matched exactly
 * and are case-sensitive. A key that is absent here and in every parent makes getString throw
 * MissingResourceException. That means the keys must stay identical to those the calling code asks
 * for and to those in the other language bundles. If a key is renamed only here, lookup quietly
 * falls back to the parent's text for that key or fails outright.
 */
public class ImportMsg_fr extends ListResourceBundle
{
    /**
     * The bundle loader creates the class reflectively, so a public constructor taking no
     * arguments must exist. It does no work because all content sits in the static table. Adding
     * parameters or reducing visibility would make getBundle unable to create the French bundle,
     * so lookups would fall back to another locale.
     */
    public ImportMsg_fr()
    {
    }

    /**
     * The superclass calls this to fill its lookup map. Each row must be a two-element pair: a
     * String key at index 0 and the display text at index 1. A null key or value in any row makes
     * ListResourceBundle fail with NullPointerException when it builds the map, and the whole
     * bundle then becomes unusable.
     */
    public Object[][] getContents()
    {
        // The shared static array is handed back as is, not a copy. Every bundle instance and any
        // other caller therefore sees the same rows, and the rows must be treated as read-only. A
        // write into them would change the text used by any instance that builds its map
        // afterwards.
        return contents;
    }

    /**
     * Key families: TITLE_* keys hold page headings, with TITLE_NETWORK_* twins for importing from
     * another database instead of from dump files. *_ERROR and *_ERR keys hold validation or
     * failure messages, and *_HINT and *_TEXT keys hold explanations shown beside options. Only
     * the {0} entries (for example FILE_AT_ROW_DOES_NOT_EXIST_ERROR and TABLES_FROM_THIS_SCHEMA)
     * are MessageFormat patterns, which is why their apostrophes are doubled. For instance,
     * formatting "Le fichier sur la ligne {0} n''existe pas." with 3 gives "Le fichier sur la
     * ligne 3 n'existe pas.". Every other entry must be shown as is: MessageFormat would treat a
     * lone apostrophe as a quote, so "n'existe" would become "nexiste" and '%U' would become %U.
     * Accented letters use Unicode escapes, which the compiler resolves, so the text does not
     * depend on the source file encoding.
     */
    static final Object contents[][] = {
        {
            "TITLE_INTRODUCTION", "Import : Introduction"
        }, {
            "TITLE_FILES", "Import : Fichiers"
        }, {
            "TITLE_REORDER_FILES", "Import : Re-trier les fichiers"
        }, {
            "TITLE_CREDENTIALS", "Import : Informations d'identification et de connexion"
        }, {
            "TITLE_IMPORT_TYPE", "Import : Type d'import"
        }, {
            "TITLE_IMPORT_READ_PROCESSING", "Import : Traitement : Lire le fichier d'import"
        }, {
            "TITLE_SELECT_USERS", "Import : Sch\u00E9mas"
        }, {
            "TITLE_SELECT_TABLES", "Import : Tables"
        }, {
            "TITLE_SELECT_TABLESPACES", "Import : Espaces disque logiques"
        }, {
            "TITLE_AVAILABLE_USERS", "Import : Ajouter des sch\u00E9mas"
        }, {
            "TITLE_AVAILABLE_TABLES", "Import : Ajouter des tables"
        }, {
            "TITLE_AVAILABLE_TABLESPACES", "Import : Ajouter des espaces disque logiques"
        }, {
            "TITLE_USER_MAPPING", "Import : Nouvelle mise en correspondance"
        }, {
            "TITLE_OPTIONS", "Import : Options"
        }, {
            "TITLE_SCHEDULE", "Import : Programmer"
        }, {
            "TITLE_SUMMARY", "Import : R\u00E9capitulatif"
        }, {
            "TITLE_DIRECTORY_OBJECT_CREATE", "Import : Cr\u00E9er un objet de r\u00E9pertoire"
        }, {
            "TITLE_NETWORK_INTRODUCTION", "Import \u00E0 partir de la base de donn\u00E9es : Introduction"
        }, {
            "TITLE_NETWORK_FILES", "Import \u00E0 partir de la base de donn\u00E9es : Source"
        }, {
            "TITLE_NETWORK_REORDER_FILES", "Import \u00E0 partir de la base de donn\u00E9es : Re-trier les fichiers"
        }, {
            "TITLE_NETWORK_CREDENTIALS", "Import \u00E0 partir de la base de donn\u00E9es : Informations d'identification et de connexion"
        }, {
            "TITLE_NETWORK_IMPORT_TYPE", "Import \u00E0 partir de la base de donn\u00E9es : Type d'import"
        }, {
            "TITLE_NETWORK_SELECT_USERS", "Import \u00E0 partir de la base de donn\u00E9es : Sch\u00E9mas"
        }, {
            "TITLE_NETWORK_SELECT_TABLES", "Import \u00E0 partir de la base de donn\u00E9es : Tables"
        }, {
            "TITLE_NETWORK_SELECT_TABLESPACES", "Import \u00E0 partir de la base de donn\u00E9es : Espaces disque logiques"
        }, {
            "TITLE_NETWORK_AVAILABLE_USERS", "Import \u00E0 partir de la base de donn\u00E9es : Ajouter des sch\u00E9mas"
        }, {
            "TITLE_NETWORK_AVAILABLE_TABLES", "Import \u00E0 partir de la base de donn\u00E9es : Ajouter des tables"
        }, {
            "TITLE_NETWORK_AVAILABLE_TABLESPACES", "Import \u00E0 partir de la base de donn\u00E9es : Ajouter des espaces disque logiques"
        }, {
            "TITLE_NETWORK_USER_MAPPING", "Import \u00E0 partir de la base de donn\u00E9es : Nouvelle mise en correspondance"
        }, {
            "TITLE_NETWORK_OPTIONS", "Import \u00E0 partir de la base de donn\u00E9es : Options"
        }, {
            "TITLE_NETWORK_ESTIMATE_PROCESSING", "Import \u00E0 partir de la base de donn\u00E9es : Traitement : Estimer la taille du disque"
        }, {
            "TITLE_NETWORK_SCHEDULE", "Import \u00E0 partir de la base de donn\u00E9es : Programmer"
        }, {
            "TITLE_NETWORK_SUMMARY", "Import \u00E0 partir de la base de donn\u00E9es : R\u00E9capitulatif"
        }, {
            "TITLE_NETWORK_ESTIMATE", "Import \u00E0 partir de la base de donn\u00E9es : Estimer l'espace disque"
        }, {
            "TITLE_NETWORK_DIRECTORY_OBJECT_CREATE", "Import \u00E0 partir de la base de donn\u00E9es : Cr\u00E9er un objet de r\u00E9pertoire"
        }, {
            "IMPORT_FILES", "Fichiers \u00E0 importer"
        }, {
            "IMPORT_DBLINK", "Importer le lien de base de donn\u00E9es"
        }, {
            "IMPORT_TYPE", "Type d'import"
        }, {
            "USER_MAPPING", "Nouvelle mise en correspondance"
        }, {
            "DATA", "Source"
        }, {
            "IMPORT", "Import"
        }, {
            "INTRO_TEXT", "L'assistant Import vous aide \u00E0 copier des donn\u00E9es vers une base de donn\u00E9es Oracle en les extrayant d'un fichier (dump) d'export au format binaire pr\u00E9alablement export\u00E9."
        }, {
            "SPECIFY_IMPORT_FILES", "Indiquez les nom et chemin complets des fichiers d'import sur le serveur de base de donn\u00E9es."
        }, {
            "SELECT_IMPORT_CHOICES", "Choisissez l'une des options d'import suivantes"
        }, {
            "IMPORT_CHOICE_MANUAL", "Indiquez manuellement les \u00E9l\u00E9ments \u00E0 importer"
        }, {
            "IMPORT_CHOICE_MANUAL_MORE", "Vous devez conna\u00EEtre le contenu des fichiers d'import pour utiliser cette option correctement."
        }, {
            "IMPORT_CHOICE_MANUAL_DB_MORE", "Vous devez conna\u00EEtre le contenu de la base de donn\u00E9es en cours d'import pour utiliser cette option correctement."
        }, {
            "IMPORT_CHOICE_READ_FILE", "Lisez les fichiers d'import, puis s\u00E9lectionnez les objets \u00E0 importer"
        }, {
            "IMPORT_CHOICE_READ_DB", "Interrogez la base de donn\u00E9es en cours d'import et s\u00E9lectionnez les objets \u00E0 importer."
        }, {
            "IMPORT_CHOICE_READ_FILE_MORE", "Le contenu des fichiers est affich\u00E9 sous forme de graphique. Vous pouvez ais\u00E9ment s\u00E9lectionner les objets \u00E0 importer."
        }, {
            "IMPORT_CHOICE_READ_DB_MORE", "Le contenu de la base de donn\u00E9es en cours d'import est affich\u00E9 sous forme graphique. Vous pouvez ais\u00E9ment s\u00E9lectionner les objets \u00E0 importer."
        }, {
            "IMPORT_FILE_ERROR", "Vous devez indiquer au moins un fichier d'import."
        }, {
            "FILE_AT_ROW_DOES_NOT_EXIST_ERROR", "Le fichier sur la ligne {0} n''existe pas."
        }, {
            "COMMA_SEPARATED_LIST", "Syntaxe : value1,value2..."
        }, {
            "WHAT_IMPORT_TYPE", "Quel type d'import souhaitez-vous effectuer ?"
        }, {
            "ENTIRE_FILE", "Fichiers complets"
        }, {
            "ENTIRE_DATABASE", "Base de donn\u00E9es compl\u00E8te"
        }, {
            "IMPORT_USER_MANUAL", "Tous les objets des sch\u00E9mas s\u00E9lectionn\u00E9s seront import\u00E9s \u00E0 partir des fichiers d'import."
        }, {
            "IMPORT_TABLE_MANUAL", "Seules les tables figurant dans les sch\u00E9mas s\u00E9lectionn\u00E9s seront import\u00E9es \u00E0 partir des fichiers d'import."
        }, {
            "IMPORT_TABLESPACE_MANUAL", "Seuls les espaces disque logiques s\u00E9lectionn\u00E9s seront import\u00E9s \u00E0 partir des fichiers d'import."
        }, {
            "IMPORT_TRANSPORT_TABLESPACE_MANUAL", "Seuls les fichiers de donn\u00E9es des espaces disque logiques s\u00E9lectionn\u00E9s seront import\u00E9s."
        }, {
            "USERS_COLON", "Sch\u00E9mas"
        }, {
            "TABLES_COLON", "Tables"
        }, {
            "TABLESPACES_COLON", "Espaces disque logiques"
        }, {
            "OWNERS_COLON", "Propri\u00E9taires"
        }, {
            "DATAFILES_COLON", "Fichiers de donn\u00E9es"
        }, {
            "FROM_USER_ERROR", "Vous devez indiquer au moins un sch\u00E9ma."
        }, {
            "TABLES_ERROR", "Vous devez indiquer au moins une table."
        }, {
            "IMPORT_DATABASE_FILE", "Importe la base de donn\u00E9es compl\u00E8te."
        }, {
            "IMPORT_USER_FILE", "Permet de s\u00E9lectionner des sch\u00E9mas et d'importer leurs objets."
        }, {
            "IMPORT_TABLE_FILE", "Permet de s\u00E9lectionner les tables \u00E0 importer."
        }, {
            "IMPORT_TABLE_FILE_10I", "Permet de s\u00E9lectionner les tables \u00E0 importer \u00E0 partir d'un sch\u00E9ma s\u00E9lectionn\u00E9."
        }, {
            "IMPORT_TABLESPACE_FILE", "Permet d'importer les tables \u00E0 partir des espaces disque logiques s\u00E9lectionn\u00E9s. Remarque : les espaces disque logiques proprement dits ne seront pas import\u00E9s et doivent exister dans la base de donn\u00E9es."
        }, {
            "IMPORT_TRANSPORT_TABLESPACE_FILE", "Permet d'importer les m\u00E9tadonn\u00E9es transport\u00E9es pour les espaces disque logiques s\u00E9lectionn\u00E9s."
        }, {
            "IMPORT_FILES_BEING_READ", "Les fichiers d'import sont en cours de lecture."
        }, {
            "SPECIFY_USERS", "Indiquez les sch\u00E9mas dont vous souhaitez importer les objets."
        }, {
            "SPECIFY_TABLES", "Indiquez les tables et/ou les partitions \u00E0 importer."
        }, {
            "SPECIFY_TABLESPACES", "Indiquez les espaces disque logiques \u00E0 importer."
        }, {
            "SPECIFY_TRANSPORT_TABLESPACES", "Indiquez les espaces disque logiques dont vous souhaitez exporter les m\u00E9tadonn\u00E9es d'objet en mode d'espace disque logique transportable."
        }, {
            "TABLES_FROM_SAME_SCHEMA", "Les tables doivent toutes appartenir au m\u00EAme sch\u00E9ma."
        }, {
            "TABLES_FROM_THIS_SCHEMA", "Les tables doivent toutes appartenir au m\u00EAme sch\u00E9ma. Vous avez s\u00E9lectionn\u00E9 des tables dans le sch\u00E9ma <B>{0}</B>. Vous pouvez s\u00E9lectionner des tables d''un autre sch\u00E9ma apr\u00E8s avoir enlev\u00E9 tous les objets de la page Tables."
        }, {
            "SELECT_USER_ERROR", "Vous devez s\u00E9lectionner au moins un sch\u00E9ma."
        }, {
            "SELECT_TABLE_ERROR", "Vous devez s\u00E9lectionner au moins une table."
        }, {
            "SOURCE_SCHEMA", "Sch\u00E9ma source"
        }, {
            "DESTINATION_SCHEMA", "Sch\u00E9ma de destination"
        }, {
            "YOU_CAN_MAP_SCHEMAS", "Vous pouvez importer des donn\u00E9es d'un sch\u00E9ma vers un autre."
        }, {
            "REMAP_SCHEMAS_HEADER", "Nouvelle mise en correspondance des sch\u00E9mas"
        }, {
            "SOURCE_TABLESPACE", "Espace disque logique source"
        }, {
            "DESTINATION_TABLESPACE", "Espace disque logique de destination"
        }, {
            "YOU_CAN_MAP_TABLESPACES", "Vous pouvez importer des donn\u00E9es d'un espace disque logique vers un autre."
        }, {
            "REMAP_TABLESPACES_HEADER", "Nouvelle mise en correspondance des espaces disque logiques"
        }, {
            "SOURCE_DATAFILE", "Fichier de donn\u00E9es source"
        }, {
            "DESTINATION_DATAFILE", "Fichier de donn\u00E9es de destination"
        }, {
            "YOU_CAN_MAP_DATAFILES", "Vous pouvez modifier le nom des fichiers de donn\u00E9es dans le langage DDL de la base de donn\u00E9es import\u00E9e ; les noms de fichiers de donn\u00E9es cible doivent \u00EAtre tels que vous souhaitez qu'ils apparaissent dans les instructions SQL o\u00F9 ils sont r\u00E9f\u00E9renc\u00E9s."
        }, {
            "REMAP_DATAFILES_HEADER", "Nouvelle mise en correspondance des fichiers de donn\u00E9es"
        }, {
            "DATA_FILES_REUSE", "R\u00E9utilisation des fichiers de donn\u00E9es"
        }, {
            "NO_OVERWRITE_DATA_FILES", "Ne pas \u00E9craser les fichiers de donn\u00E9es existants"
        }, {
            "OVERWRITE_DATA_FILES", "Ecraser les fichiers de donn\u00E9es existants"
        }, {
            "OVERWRITE_DATA_FILES_HINT", "Op\u00E9ration \u00E0 effectuer si la cr\u00E9ation d'un espace disque logique entre en conflit avec des fichiers pr\u00E9existants. L'op\u00E9ration par d\u00E9faut consiste \u00E0 ignorer la cr\u00E9ation de l'espace disque logique."
        }, {
            "OBJECT_CREATION_ERROR", "Erreur de cr\u00E9ation d'objet"
        }, {
            "REPORT_OBJECT_CREATION_ERROR", "Signaler les erreurs de cr\u00E9ation d'objet"
        }, {
            "NO_REPORT_OBJECT_CREATION_ERROR", "Ignorer les erreurs lors de la cr\u00E9ation des objets de base de donn\u00E9es"
        }, {
            "UNUSABLE_INDEXES", "Index inutilisables"
        }, {
            "NO_SKIP_UNUSABLE_INDEXES", "Ne pas ignorer les index d\u00E9finis comme \u00E9tant inutilisables"
        }, {
            "SKIP_UNUSABLE_INDEXES", "Ignorer les index d\u00E9finis comme \u00E9tant inutilisables"
        }, {
            "WRITE_INDEX_CREATION_COMMANDS", "Ecrire dans un fichier les commandes de cr\u00E9ation d'index"
        }, {
            "INDEX_FILE_COLON", "Fichier d'index"
        }, {
            "PERFORM_TOID_VALIDATION", "Effectuer une validation de type par identificateur unique (TOID)"
        }, {
            "SPECIFY_EXCLUDE_TOID", "Indiquez les types \u00E0 exclure de la comparaison par identificateur unique (TOID)."
        }, {
            "INDEX_FILE_ERROR", "Vous devez indiquer un fichier d'index."
        }, {
            "SQL_FILE_ERROR", "Vous devez indiquer un fichier SQL."
        }, {
            "ASSOCIATED_OBJECT_TYPES", "Indiquez les objets associ\u00E9s \u00E0 importer."
        }, {
            "COMMIT", "Valider"
        }, {
            "NO_COMMIT_EACH_INSERT", "Ne pas valider apr\u00E8s chaque insertion de tableau"
        }, {
            "COMMIT_EACH_INSERT", "Valider apr\u00E8s chaque insertion de tableau"
        }, {
            "STATISTICS", "Statistiques"
        }, {
            "ANALYZE", "Analyser"
        }, {
            "NO_EXECUTE_ANALYZE", "Ne pas ex\u00E9cuter les instructions ANALYZE contenues dans le fichier d'import"
        }, {
            "EXECUTE_ANALYZE", "Ex\u00E9cuter les instructions ANALYZE contenues dans le fichier d'import"
        }, {
            "YOU_CAN_RECALCULATE_STATISTICS", "Si, lors de l'export, vous avez demand\u00E9 la g\u00E9n\u00E9ration de statistiques d'optimisation, il peut \u00EAtre n\u00E9cessaire de recalculer ces statistiques durant l'import. Vous pouvez s\u00E9lectionner l'option Recalculer les statistiques pour que l'import ignore les statistiques brutes g\u00E9n\u00E9r\u00E9es par l'export et importe uniquement les instructions ANALYZE COMPUTE. Par d\u00E9faut, les statistiques brutes seront utilis\u00E9es par l'import, si possible."
        }, {
            "NO_RECALCULATE_STATISTICS", "Ne pas recalculer les statistiques"
        }, {
            "RECALCULATE_STATISTICS", "Recalculer les statistiques"
        }, {
            "GENERATE_SQL_FILE", "G\u00E9n\u00E9rer un fichier SQL"
        }, {
            "GENERATE_SQL_FILE_TEXT", "Un fichier SQL contenant les commandes n\u00E9cessaires sera cr\u00E9\u00E9. Aucun \u00E9l\u00E9ment ne sera charg\u00E9 dans la base de donn\u00E9es."
        }, {
            "GENERATE_ROW_DATA_FILE", "Enregistrer les donn\u00E9es de ligne n'ayant pas pu \u00EAtre charg\u00E9es dans un fichier"
        }, {
            "PARALLELISM_TEXT", "Indiquez le nombre maximal de threads d'ex\u00E9cution actifs utilis\u00E9s pour le travail d'import. Cette option permet d'\u00E9tablir un compromis entre consommation de ressources et dur\u00E9e de traitement. Le parall\u00E9lisme n'est disponible que dans Enterprise Edition."
        }, {
            "PARALLELISM_LABEL", "Nombre maximal de threads dans le travail d'import"
        }, {
            "OPERATION_TEXT", "Attribuez un nom \u00E0 l'op\u00E9ration d'import. Si aucun nom n'est fourni, un nom syst\u00E8me par d\u00E9faut sera g\u00E9n\u00E9r\u00E9."
        }, {
            "ERROR_ESTIMATE_FAILURE_TITLE", "Echec de l'estimation de l'import"
        }, {
            "ESTIMATE_SUCCESS_TITLE", "Estimation de l'import r\u00E9ussie"
        }, {
            "KEEP_MASTER", "Conserver la table ma\u00EEtresse une fois l'import termin\u00E9"
        }, {
            "ASSOCIATED_OBJECTS_LABEL", "Contenu de l'import"
        }, {
            "CONTENT_TEXT", "El\u00E9ments \u00E0 importer \u00E0 partir de la base de donn\u00E9es source"
        }, {
            "ALL_TEXT", "Importer les m\u00E9tadonn\u00E9es et les donn\u00E9es"
        }, {
            "DATA_ONLY_TEXT", "Importer les donn\u00E9es de ligne de table uniquement"
        }, {
            "METADATA_ONLY_TEXT", "Importer les d\u00E9finitions d'objet de base de donn\u00E9es uniquement"
        }, {
            "ACCESS_METHOD_TEXT", "Indiquez la m\u00E9thode de chargement qui sera utilis\u00E9e pour l'import."
        }, {
            "AUTOMATIC_TEXT", "La m\u00E9thode la plus rapide correspondant \u00E0 chaque table sera s\u00E9lectionn\u00E9e pour l'import"
        }, {
            "DIRECT_PATH_TEXT", "Importer les tables via un chemin direct"
        }, {
            "EXTERNAL_TABLE_TEXT", "Importer les tables via des tables externes"
        }, {
            "TABLE_EXISTS", "Action \u00E0 appliquer si la table existe"
        }, {
            "TABLE_EXISTS_SKIP", "Ignorer"
        }, {
            "TABLE_EXISTS_APPEND", "Ajouter"
        }, {
            "TABLE_EXISTS_TRUNCATE", "Tronquer"
        }, {
            "TABLE_EXISTS_REPLACE", "Remplacer"
        }, {
            "TABLE_EXISTS_SKIP_HINT", "Si la table a \u00E9t\u00E9 pr\u00E9-cr\u00E9\u00E9e, elle ne sera pas import\u00E9e, tout comme l'ensemble de son contenu et de ses attributs."
        }, {
            "TABLE_EXISTS_APPEND_HINT", "Les donn\u00E9es figurant dans la table \u00E0 importer seront ajout\u00E9es \u00E0 la fin de la table pr\u00E9existante."
        }, {
            "TABLE_EXISTS_TRUNCATE_HINT", "Les donn\u00E9es figurant dans la table pr\u00E9existante seront enlev\u00E9es et remplac\u00E9es par celles de la source d'import."
        }, {
            "TABLE_EXISTS_REPLACE_HINT", "La table pr\u00E9existante sera supprim\u00E9e et recr\u00E9\u00E9e \u00E0 partir de la source d'import. Les donn\u00E9es de la source d'import seront charg\u00E9es dans la table recr\u00E9\u00E9e."
        }, {
            "SPECIFY_IMPORT_FILES_10I", "Indiquez le nom de r\u00E9pertoire et de fichier des fichiers d'import sur le serveur de base de donn\u00E9es."
        }, {
            "IMPORT_DBLINK_TEXT", "Lien de base de donn\u00E9es"
        }, {
            "SPECIFY_IMPORT_DBLINK", "Indiquez le lien de la base de donn\u00E9es 10g \u00E0 partir de laquelle effectuer l'import."
        }, {
            "JOB_TEXT", "Indiquez le nom et la description du travail d'import. Indiquez la date \u00E0 laquelle d\u00E9marrer le travail."
        }, {
            "SQL_FILE", "Fichier SQL"
        }, {
            "SUMMARY_PARAMETERS", "Param\u00E8tres d'import"
        }, {
            "SUMMARY_PL_SQL", "Langage PL/SQL d'import"
        }, {
            "SUMMARY_DBL_PL_SQL", "Importer \u00E0 partir de la base de donn\u00E9es PL/SQL"
        }, {
            "ERROR_SUBMIT_FAILURE_TITLE", "Echec de la soumission de l'import"
        }, {
            "ERROR_SUBMIT_SUCCESS_TITLE", "Soumission de l'import r\u00E9ussie"
        }, {
            "ERROR_SUBMIT_SUCCESS_TEXT", "Le travail d'import a \u00E9t\u00E9 soumis"
        }, {
            "ERROR_IMPORT_OPERATION_TITLE", "Op\u00E9ration d'import"
        }, {
            "ERROR_READ_FAILED_TITLE", "Echec de la lecture de l'import"
        }, {
            "READ_SUCCESS_TITLE", "Lecture de l'import r\u00E9ussie"
        }, {
            "READ_SUCCESS_MSG", "Lecture des fichiers d'import r\u00E9ussie."
        }, {
            "ERROR_READ_IN_PROGRESS_TITLE", "Lecture de l'import d\u00E9j\u00E0 en cours"
        }, {
            "ERROR_READ_IN_PROGRESS_MSG", "Un fichier d'import est d\u00E9j\u00E0 en cours de lecture. Attendez la fin de l'op\u00E9ration, puis r\u00E9essayez."
        }, {
            "NO_DIRECTORY_OBJECTS_TITLE", "Aucun objet de r\u00E9pertoire"
        }, {
            "NO_DATABASE_LINKS_TITLE", "Aucun lien de base de donn\u00E9es"
        }, {
            "ESTIMATE_DISK_SPACE_TEXT", "Calcule la quantit\u00E9 estim\u00E9e d'espace disque que le travail d'import consommera (en octets). Cette estimation s'applique aux donn\u00E9es de ligne de table uniquement et exclut les m\u00E9tadonn\u00E9es."
        }, {
            "ESTIMATE_NONE", "Ne pas estimer automatiquement la quantit\u00E9 d'espace disque requise dans le cadre de l'op\u00E9ration d'import"
        }, {
            "ESTIMATE_NOW_TEXT", "Calcule la quantit\u00E9 estim\u00E9e d'espace qui sera consomm\u00E9e, sans effectuer r\u00E9ellement l'op\u00E9ration d'import. Cette op\u00E9ration peut prendre plusieurs minutes."
        }, {
            "PRE10I_TEXT", "Version de base de donn\u00E9es des fichiers \u00E0 importer"
        }, {
            "PRE10I_HINT", "Le changement de version a une incidence sur les attributs ci-dessous. Remarque : si les fichiers ont \u00E9t\u00E9 cr\u00E9\u00E9s \u00E0 l'aide de la commande exp d'origine, s\u00E9lectionnez Ant\u00E9rieur \u00E0 10g, quelle que soit la version de la base de donn\u00E9es."
        }, {
            "PRE10I_10I_OR_LATER", "10g ou sup\u00E9rieur"
        }, {
            "PRE10I_PRIOR_TO_10I", "Ant\u00E9rieur \u00E0 10g"
        }, {
            "EXPORT_READ_CONSISTENT_VIEW", "Importer la vue des donn\u00E9es coh\u00E9rente en lecture"
        }, {
            "FILTER_TEXT", "Indiquez les clauses de pr\u00E9dicat d'instruction SELECT \u00E0 appliquer aux tables import\u00E9es. Si aucun nom de table n'est fourni pour une clause de pr\u00E9dicat donn\u00E9e, celle-ci est appliqu\u00E9e \u00E0 (et doit avoir un sens pour) toutes les tables en cours d'import."
        }, {
            "AVAILABLE_USERS_TEXT", "S\u00E9lectionnez le sch\u00E9ma contenant les tables \u00E0 importer."
        }, {
            "FILE_TABLE_HINT", "Pour obtenir un ensemble de fichiers dump avec des caract\u00E8res g\u00E9n\u00E9riques, utilisez '%U' dans le nom de fichier."
        }, {
            "DBLINK_CREATE_INFO", "Cliquez sur le bouton ci-dessous pour cr\u00E9er un lien de base de donn\u00E9es."
        }, {
            "DBLINK_CREATE_LABEL", "Cr\u00E9er un lien de base de donn\u00E9es"
        }, {
            "DBLINK_CREATE_SUCCESS", "Cr\u00E9ation du lien de base de donn\u00E9es r\u00E9ussie"
        }, {
            "TITLE_NETWORK_OPTIONS_FILTER", "Options d'import : Ajouter une interrogation"
        }, {
            "INVALID_IMP_INCREMENTAL_TYPE_ERR", "Un type incr\u00E9mentiel d'import non valide a \u00E9t\u00E9 indiqu\u00E9."
        }, {
            "INVALID_IMP_IMPORT_TYPE_ERR", "Un type d'import non valide a \u00E9t\u00E9 indiqu\u00E9."
        }, {
            "READDUMP_TCL_GENERATION_ERR", "Echec de la g\u00E9n\u00E9ration du fichier script TCL. Des fichiers d'import non valides ont \u00E9t\u00E9 indiqu\u00E9s."
        }, {
            "INVALID_IMP_IMPORT_FILE_PARAMETERFILE_ERR", "Echec de la g\u00E9n\u00E9ration du fichier de param\u00E8tres pour l'import. Des fichiers d'import non valides ont \u00E9t\u00E9 indiqu\u00E9s."
        }, {
            "INVALID_IMP_STATISTICS_TYPE_ERR", "Un type de statistique non valide a \u00E9t\u00E9 indiqu\u00E9."
        }, {
            "INVALID_IMP_TABLE_EXISTS_ERR", "Un type de table non valide a \u00E9t\u00E9 indiqu\u00E9."
        }, {
            "INVALID_IMPORT_READ", "Des messages d'erreur IMP ou ORA ont \u00E9t\u00E9 g\u00E9n\u00E9r\u00E9s lors de la lecture du fichier. Cause probable : vous ne disposez pas de droits d'acc\u00E8s suffisants ou vous ne pouvez pas importer le fichier."
        }, {
            "FILE_HAS_NO_READ_PERMISSIONS", "Vous n'\u00EAtes pas autoris\u00E9 \u00E0 lire le fichier."
        }, {
            "FILE_AT_ROW_HAS_NO_READ_PERMISSIONS", "L''utilisateur ne dispose pas de droits d''acc\u00E8s en lecture sur le fichier indiqu\u00E9 \u00E0 la ligne {0}."
        }, {
            "DATABASE_LINK_NOT_VALID", "Le lien de base de donn\u00E9es n'est pas valide ou la version de la base de donn\u00E9es est inf\u00E9rieure \u00E0 10.0.0."
        }, {
            "NO_EXECUTE_PERMISSION", "L'utilisateur ne dispose des droits d'acc\u00E8s n\u00E9cessaires pour effectuer un import."
        }, {
            "NO_DIRECTORY_OBJECTS", "Vous devez obligatoirement disposer d'un objet de r\u00E9pertoire o\u00F9 cr\u00E9er les fichiers. Utilisez le bouton Cr\u00E9er un objet de r\u00E9pertoire pour cr\u00E9er un objet de r\u00E9pertoire appropri\u00E9."
        }, {
            "NO_DATABASE_LINKS", "Un lien de base de donn\u00E9es est obligatoire pour la base de donn\u00E9es d'import. Utilisez le bouton Cr\u00E9er un lien de base de donn\u00E9es pour cr\u00E9er un lien de base de donn\u00E9es appropri\u00E9."
        }, {
            "SELECT_ANY_DICTIONARY_ERROR", "L'utilisateur ne dispose pas du privil\u00E8ge SELECT ANY DICTIONARY. Ce privil\u00E8ge est obligatoire pour l'import."
        }, {
            "DUMP_FILE_SET_ERROR", "Probl\u00E8me de lecture des fichiers d''import : {0}."
        }, {
            "NO_TABLLES_TITLE", "Aucune table disponible"
        }, {
            "NO_TABLES_READ_ERROR", "Il n'existe aucune table dans les fichiers d'export. Utilisez un autre type d'import."
        }, {
            "NO_TABLLESPACES_TITLE", "Aucun espace disque logique disponible"
        }, {
            "NO_TABLESPACES_READ_ERROR", "Aucun espace disque logique dans les fichiers d'export. Essayez un autre type d'import."
        }, {
            "IMPORT_IN_PROGRESS", "Import : Processus en cours"
        }, {
            "NETWORK_IN_PROGRESS", "Importer depuis la base : Processus en cours"
        }, {
            "TITLE_NETWORK_READ_PROCESSING", "Importer depuis la base : Traitement : Lire la base de donn\u00E9es d'import"
        }, {
            "ERROR_NETWORK_READ_IN_PROGRESS_TITLE", "Lecture de la base de donn\u00E9es d\u00E9j\u00E0 en cours"
        }, {
            "ERROR_NETWORK_READ_IN_PROGRESS_MSG", "Une lecture de la base de donn\u00E9es est d\u00E9j\u00E0 en cours. Attendez la fin de l'op\u00E9ration et r\u00E9essayez."
        }, {
            "NETWORK_READ_PROGRESS_DESCRIPTION", "Lecture de la base de donn\u00E9es en cours. Cette op\u00E9ration peut prendre du temps."
        }, {
            "NETWORK_READ_SUCCESS_TITLE", "Lecture de l'import \u00E0 partir de la base de donn\u00E9es r\u00E9ussie"
        }, {
            "NETWORK_READ_SUCCESS_MSG", "Lecture de la base de donn\u00E9es d'import r\u00E9ussie."
        }, {
            "ERROR_NETWORK_READ_FAILED_TITLE", "Echec de la lecture de l'import \u00E0 partir de la base de donn\u00E9es"
        }, {
            "TABLE_SCHEMA_REMAP_TIP", "Le sch\u00E9ma de la table s\u00E9lectionn\u00E9e doit exister dans la base de donn\u00E9es d'import ou \u00EAtre mis en correspondance avec un sch\u00E9ma qui existe dans cette base."
        }, {
            "TABLE_MODE_SCHEMA_IMPORT_ERROR", "L'ensemble de fichiers dump a \u00E9t\u00E9 cr\u00E9\u00E9 via un export de type Table ou Tablespace. L'import de type Schema \u00E0 partir de ce jeu de fichiers dump n'est pas pris en charge."
        }
    };

}
