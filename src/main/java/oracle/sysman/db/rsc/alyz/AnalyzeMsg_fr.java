/*
 * Supplies French text for a multi-step wizard that gathers, estimates or deletes optimizer
 * statistics, as a key-to-string table read through the standard ResourceBundle machinery.
 * getContents hands the shared static contents array to ListResourceBundle, which turns it into a
 * lookup map on first use, so callers reach the French values by key through getString or
 * getObject. The English public constants alongside are not part of that table: code reads them as
 * plain fields, and the compiler copies their values into each caller. Keys are prefixed by wizard
 * step, STEP1 through STEP6, next to a few shared labels.
 */
package oracle.sysman.db.rsc.alyz;

import java.util.ListResourceBundle;

// Localized messages for statistics gathering UI
public class AnalyzeMsg_fr extends ListResourceBundle {
    /**
     * ListResourceBundle calls this, not application code. The first key lookup on this bundle
     * reads every pair once into a hash map, and later lookups use that map. A null key or value
     * in any row makes that load fail with a NullPointerException, and if a key appeared twice the
     * later row would replace the earlier one.
     */
    public Object[][] getContents() {
        // Returns the static array itself, so every instance of this bundle works from the same
        // rows. Keys in it are the only ones this class answers; any other key is passed on to the
        // parent bundle chain, and MissingResourceException is raised when no bundle in that chain
        // has it.
        return contents;
    }

    /**
     * The public constants from here on are compile-time constants in English, outside the
     * contents table. A lookup such as getString("COMPUTE") does not find them in this bundle.
     * Because the compiler inlines each value into the classes that read it, changing one here
     * takes effect only after those classes are recompiled.
     */
    public static final String COMPUTE = "Compute 100%";
    /**
     * COMPUTE, DELETE and ESTIMATE are short English labels for the three methods that
     * STEP2_DEFAULT_OPTION1 to STEP2_DEFAULT_OPTION3 describe in French; only COMPUTE's text
     * states the 100% sample that separates computing from estimating.
     */
    public static final String DELETE = "Delete";
    public static final String ESTIMATE = "Estimate";
    public static final String SEARCH = "Search";
    public static final String GO = "Go";
    public static final String SCHEMAS = "Schemas";
    public static final String TABLES = "Tables";
    public static final String INDEXES = "Indexes";
    public static final String TABLE_PARTITIONS = "Table Partitions";
    public static final String INDEX_PARTITIONS = "Index Partitions";
    public static final String TABLE_SUBPARTITIONS = "Table Subpartitions";
    public static final String INDEX_SUBPARTITIONS = "Index Subpartitions";
    /**
     * TARGET_DATABASE is the English wording of the French STEP3_TARGET_PREFIX label.
     */
    public static final String TARGET_DATABASE = "Target Database";
    public static final String ALL_OBJECTS = "All Objects in Database";
    public static final String NAME = "Name";
    public static final String TYPE = "Type";
    public static final String METHOD = "Method";
    public static final String SAMPLING = "Estimate Sampling";
    /**
     * The value of COLUMNS_TO_ANALYZE is the histogram label, the English counterpart of
     * STEP3E_SCOPE, so a caller showing this field prints that phrase rather than anything about
     * analysis.
     */
    public static final String COLUMNS_TO_ANALYZE = "Create Histograms for";
    public static final String DEGREE = "Parallel Degree";
    public static final String GRANULARITY = "Granularity";
    public static final String CASCADE = "Cascade";
    public static final String OPTIONS = "Gathering Statistics on Objects";
    /**
     * Leading spaces decide where these labels fall under String.compareTo, because a space sorts
     * before any letter. Sorted that way, the two-space DATABASE, SCHEMA and TABLE come first in
     * that order. The one-space INDEX, TABLE PARTITION and TABLE SUBPARTITION follow. INDEX
     * PARTITION and INDEX SUBPARTITION, which have no leading space, come last.
     */
    public static final String SORTABLE_DATABASE = "  DATABASE";
    public static final String SORTABLE_SCHEMA = "  SCHEMA";
    public static final String SORTABLE_TABLE = "  TABLE  ";
    /**
     * The single leading space places INDEX after every two-space label and before INDEX PARTITION
     * under that ordering. Adding or removing one space moves a label into another group, and the
     * trailing spaces are part of the displayed text.
     */
    public static final String SORTABLE_INDEX = " INDEX  ";
    public static final String SORTABLE_TABLE_PART = " TABLE PARTITION";
    public static final String SORTABLE_INDEX_PART = "INDEX PARTITION";
    public static final String SORTABLE_TABLE_SUBPART = " TABLE SUBPARTITION";
    public static final String SORTABLE_INDEX_SUBPART = "INDEX SUBPARTITION";
    public static final String GATHER_AUTO = "Gather Auto";
    public static final String GATHER_STALE = "Gather Stale";
    public static final String GATHER_EMPTY = "Gather Empty";
    public static final String GATHER_ALL = "Gather All";
    /**
     * ROW and BLOCK name the two sampling choices whose French sentences are STEP2_ROW_SAMPLING
     * and STEP2_BLOCK_SAMPLING.
     */
    public static final String ROW = "Row";
    public static final String BLOCK = "Block";
    /**
     * These three carry the same choices as the French STEP3E_SCOPE_INDEXED, STEP3E_SCOPE_HIDDEN
     * and STEP3E_SCOPE_ALL entries. Which set a caller gets depends on how it reads them: field
     * access yields this English text whatever the locale, and key lookup yields the French rows.
     */
    public static final String INDEXED_COLUMNS = "Indexed Columns";
    public static final String HIDDEN_COLUMNS = "Hidden Columns";
    public static final String ALL_COLUMNS = "All Columns";
    public static final String ALL = "All";
    public static final String DEFAULT = "Default";
    public static final String GLOBAL = "Global";
    public static final String PARTITION = "Partition";
    public static final String SUBPARTITION = "Subpartition";
    public static final String YES = "Yes";
    public static final String NO = "No";
    /**
     * The two trailing spaces are part of the value. Any text a caller appends starts right after
     * them, so trimming them would join the words.
     */
    public static final String OPTIONS_HEADER = "Gather Statistics Options:  ";
    /**
     * Like OPTIONS_HEADER, this ends in a space that separates it from whatever a caller appends.
     * The French row STEP3E_APPLY_SETTINGS_TO_ALL carries the same sentence with its own trailing
     * space.
     */
    public static final String APPLYTOALL = "Apply the above options to all selected ";

    /**
     * Each row is a {key, value} pair, and keys are matched exactly, case included. The compiler
     * folds a value split into several literals joined with + into one string, and the leading
     * space of each piece is the only gap between sentences. STEP1_INTRO8 and SUCCESS_WITH_ARGS
     * hold {0} and {1} placeholders. If java.text.MessageFormat formats them, a single apostrophe
     * opens a quoted section, so any apostrophe added to those two values must be doubled. The
     * spaces inside STEP3A_TABLE_PART_HEAD and STEP3A_INDEX_PART_HEAD line up the three headings
     * only in a fixed-width font.
     */
    static final Object[][] contents = {
                { "WIZARD", "Assistant Collecter des statistiques" },
                { "STEP1", "Introduction" },
                { "STEP1_HEADER", "Assistant Collecter des statistiques : Introduction" },

                { "STEP1_INTRO1", "L'assistant Collecter des statistiques vous guide lors du processus de" + " génération et de modification des statistiques de l'optimiseur." + " Ces statistiques seront stockées dans le dictionnaire de données et"
                            + " utilisées par l'optimiseur basé sur le coût." + " Des statistiques à jour peuvent nettement améliorer les"
                            + " performances des interrogations SQL de vos objets." },
                { "STEP1_INTRO10i", " Pour la version 10i, Oracle recommande d'utiliser des tâches"
                            + " automatisées pour générer régulièrement des statistiques dans les fenêtres de maintenance. " },
                { "STEP1_INTRO2", "L'assistant Collecter des statistiques vous permet d'effectuer les" + " tâches suivantes : " },
                { "STEP1_INTRO3", "- Collecter des statistiques" },
                { "STEP1_INTRO4", "- Estimer des statistiques" },
                { "STEP1_INTRO5", "- Supprimer des statistiques" },
                { "STEP1_INTRO6", "Vous serez d'abord invité à indiquer les options par défaut de collecte des statistiques." + " Ensuite, vous pourrez sélectionner les objets et personnaliser les options afin"
                            + " de générer les statistiques." + " Enfin, vous pourrez passer en revue les informations saisies, et lancer ou programmer"
                            + " la tâche de collecte." },
                { "STEP1_INTRO7", "Cet assistant ne doit être utilisé que si" + " les tâches automatisées sont inadéquates ou désactivées." + " Par exemple, vous souhaitez collecter immédiatement des statistiques ou la"
                            + " tâche automatisée a échoué dans une fenêtre de maintenance." + " Vous pouvez également personnaliser des options en vue de la collecte." },
                { "STEP1_INTRO8", "La tâche automatisée Collecter des statistiques est {0} pour {1}" },
                { "STEP1_AUTOMATED", "Tâches automatisées " },
                { "ENABLED", "activée" },
                { "DISABLED", "désactivée" },
                { "INVALID_SCHEMA", "Schéma sélectionné non valide" },
                { "SYS_SYSTEM_RESTRICTED", "Vous ne pouvez pas collecter des statistiques" + " sur les objets des schémas SYS et SYSTEM." },

                { "SYS", "SYS" },
                { "SYSTEM", "SYSTEM" },

                { "STEP2", "Méthode par défaut" },
                { "STEP2_HEADER", "Assistant Collecter des statistiques : Méthode par défaut" },
                { "STEP2_INTRO1", "La méthode indiquée ici sera utilisée par défaut pour tous les objets" + " sélectionnés." + " Les statistiques seront stockées dans le dictionnaire de données"
                            + " et utilisées par l'optimiseur basé sur le coût." },
                { "STEP2_INTRO2", "Quelle méthode souhaitez-vous choisir ?" },
                { "STEP2_DEFAULT_OPTION1", "Calculer les statistiques sur la base de toutes les lignes des objets sélectionnés" },
                { "STEP2_DEFAULT_OPTION2", "Estimer les statistiques sur la base de certaines lignes des objets" + " sélectionnés." + " Cette méthode est plus rapide, mais les statistiques sont moins précises." },
                { "STEP2_DEFAULT_OPTION3", "Supprimer des statistiques" },
                { "STEP2_DEFAULT_ESTIMATE", "Estimation par défaut (%) " },
                { "STEP2_ESTIMATE_DEFAULTED", "Valeur par défaut" + " - Oracle détermine la meilleure taille d'échantillon pour des statistiques fiables " },
                { "STEP2_ESTIMATE_DEFINED", "Pourcentage" },
                { "STEP2_ESTIMATE", "Pourcentage (estimation)" },
                { "STEP2_ROW_SAMPLING", "Echantillon de lignes - Processus plus précis, mais peut nécessiter le" + " traitement d'un plus grand nombre de données" },
                { "STEP2_BLOCK_SAMPLING", "Echantillon de bloc - Processus plus efficace si les données sont" + " distribuées sur disque de façon aléatoire" },
                { "STEP2_WARNING", "Si les paramètres par défaut sont rétablis, ils seront propagés" + " vers tous les objets sélectionnés pour l'analyse." },

                { "STEP3_TABLE_SELECTION", "Cliquez pour sélectionner un objet" },
                { "STEP3_LIST", "Liste d'objets" },

                { "STEP3A", "Sélection des objets" },
                { "STEP3A_SCHEMA_HEADER", "Rechercher et sélectionner : Schémas" },
                { "STEP3A_TABLE_HEADER", "Rechercher et sélectionner : Tables" },
                { "STEP3A_INDEX_HEADER", "Rechercher et sélectionner : Index" },
                { "STEP3A_TBLPART_HEADER", "Rechercher et sélectionner : Partitions de table" },
                { "STEP3A_NDXPART_HEADER", "Rechercher et sélectionner : Partitions d'index" },
                { "STEP3A_PARTITION", "Partition" },
                { "STEP3A_SCHEMAS", "Entrez un nom de schéma (en entier ou en partie)" + " pour filtrer les schémas affichés dans le jeu de résultats ci-dessous et"
                            + " sélectionner ceux dont les statistiques seront collectées." },
                { "STEP3A_TABLES", "Entrez un nom de table et/ou de schéma (en entier ou en partie) pour" + " filtrer les tables affichées dans le jeu de résultats ci-dessous et"
                            + " sélectionner celles dont les statistiques seront collectées." },
                { "STEP3A_INDEXES", "Entrez un nom d'index et/ou de schéma (en entier ou en partie) pour" + " filtrer les index affichés dans le jeu de résultats ci-dessous et"
                            + " sélectionner ceux dont les statistiques seront collectées." },
                { "STEP3A_TABLE_PART", "Entrez un nom de partition, de table partitionnée et/ou de schéma" + " (en entier ou en partie) pour filtrer les partitions affichées dans le jeu"
                            + " de résultats ci-dessous et sélectionner celles dont les statistiques seront" + " collectées." },
                { "STEP3A_INDEX_PART", "Entrez un nom de partition, d'index partitionné et/ou de schéma" + " (en entier ou en partie) pour filtrer les partitions affichées dans le jeu"
                            + " de résultats ci-dessous et sélectionner celles dont les statistiques seront" + " collectées." },
                { "STEP3A_TABLE_PART_HEAD", "Schéma                              Table                              Partition" },
                { "STEP3A_INDEX_PART_HEAD", "Schéma                              Index                              Partition" },
                { "STEP3A_TIP", "Les objets appartenant à SYS ou à SYSTEM, et ceux déjà" + " sélectionnés dans la page Sélection des objets"
                            + " seront exclus de la table ci-dessus." },

                { "STEP3E", "Personnalisation des objets" },
                { "STEP3E_INTRODUCTION", "Le processus de collecte des statistiques sur l'objet suivant peut être" + " personnalisé à l'aide de ces paramètres." },
                { "STEP3E_OWNER", "Propriétaire" },
                { "STEP3E_NAME", "Nom" },
                { "STEP3E_TYPE", "Type d'objet" },
                { "STEP3E_METHOD", "Méthode" },
                { "STEP3E_PERCENTAGE", "Pourcentage (%)" },
                { "STEP3E_PERCENTAGE_SUFFIX", "s'applique seulement si une méthode d'estimation est utilisée." + " Si aucun pourcentage n'est fourni pour la méthode d'estimation, la valeur" + " par défaut est utilisée." },
                { "STEP3E_SAMPLING", "Méthode d'échantillonnage" },
                { "STEP3E_SCOPE", "Créer des histogrammes pour" },
                { "STEP3E_SCOPE_ALL", "Toutes les colonnes" },
                { "STEP3E_SCOPE_INDEXED", "Colonnes indexées" },
                { "STEP3E_SCOPE_HIDDEN", "Colonnes masquées" },
                { "STEP3E_IN_PARALLEL", "Collecter les statistiques en parallèle" },
                { "STEP3E_DEGREE", "Degré de parallélisme" },
                { "STEP3E_GRANULARITY", "Degré de finesse" },
                { "STEP3E_CASCADE_OPTION", "Cascade - Collecter des statistiques sur les index également" },

                { "STEP3E_GATHER_METHOD", "Méthode de collecte de statistiques" },
                { "STEP3E_GATHER_OPTION", "Collecte des statistiques sur les objets" },
                { "STEP3E_ADVANCED_OPTION", "Options" },
                { "STEP3E_GATHER_AUTO", "Valeur par défaut" + " - Oracle détermine les objets nécessitant de nouvelles statistiques " },
                { "STEP3E_GATHER_STALE", "Objets contenant des statistiques obsolètes " },
                { "STEP3E_GATHER_EMPTY", "Objets sans statistiques " },
                { "STEP3E_GATHER_SCHEMA", "Tous les objets de ce schéma " },
                { "STEP3E_GATHER_DATABASE", "Tous les objets de cette base de données " },
                { "STEP3E_APPLY_SETTINGS_TO_ALL", "Appliquer les options ci-dessus à tous les éléments sélectionnés " },

                { "STEP3E_DEGREE_DEFAULTED", "Valeur par défaut" },
                { "STEP3E_DEGREE_DEFINED", "Degré" },
                { "STEP3E_DEGREE_UNCHANGED", "Degré non modifié" },
                { "STEP3E_DEGREE_WARNING", "Le degré est un pourcentage et doit être compris entre 0 et 100." },

                { "STEP3E_PERCENTAGE_UNCHANGED", "Pourcentage non modifié" },
                { "STEP3E_PERCENTAGE_WARNING", "Un pourcentage doit être compris entre 0 et 100." },

                { "STEP3", "Sélection des objets" },
                { "STEP3_HEADER", "Assistant Collecter des statistiques : Sélection des objets" },
                { "STEP3_OBJECT_TYPES", "Types d'objet" },
                { "STEP3_OPTIONS", "Options" },
                { "STEP3_REMOVE", "Enlever" },
                { "STEP3_TARGET_PREFIX", "Base de données cible" },
                { "STEP3_TARGET_SUFFIX", "(ajouté au début de la liste)" },
                { "STEP3_INTRO1", "L'assistant Collecter des statistiques vous permet de collecter des statistiques" + " pour la base de données, les schémas, les tables, les index, ainsi que les"
                            + " partitions associées." },
                { "STEP3_INTRO2", "Sur quels objets souhaitez-vous collecter des statistiques ?" },
                { "STEP3_HELP", "Si vous sélectionnez la base de données cible (affichée ci-dessous), des" + " statistiques seront collectées pour toutes ses tables et tous ses index." + " Si vous sélectionnez un schéma dans cette base de données, des statistiques seront" + " collectées pour l'ensemble des tables et index de ce schéma." + " Des statistiques peuvent également être collectées par table ou index,"
                            + " remplaçant ainsi les paramètres de la base de données ou des schémas parent de" + " ces objets." },
                { "STEP3_EDIT", "Options " },
                { "STEP3_NO_OBJECTS", "Sélectionnez l'objet sur lequel collecter des statistiques." },
                { "STEP4", "Programmer" },
                { "STEP4_HEADER", "Assistant Collecter des statistiques : Programmer l'analyse" },
                { "STEP4_INTRO1", "Vous pouvez collecter des statistiques directement ou à un moment précis." + " Une fois soumis au système Travail, ce travail sera identifié par l'ID suivant." },
                { "STEP4_INTRO2", "Attribuez un nom utilisateur et un mot de passe à l'ordinateur sur lequel" + " ce travail doit être exécuté." },
                { "STEP4_TASK_ID", "ID de travail" },
                { "STEP4_RUN_IMMEDIATELY", "Exécuter immédiatement" },
                { "STEP4_SCHEDULE_IN_NEXT_MAINTENANCE", "Programmer pour la maintenance suivante" },
                { "STEP4_SCHEDULE_ON", "Programmer pour démarrer à" },

                { "STARTTIME", "Heure de début" },
                { "STARTDATE", "Date de début" },
                { "STEP4_WINDOW", "fenêtre" },
                { "STEP4_USERNAME", "Nom utilisateur" },
                { "STEP4_PASSWORD", "Mot de passe" },
                { "STEP4_HOST_CREDENTIALS", "Informations d'identification et de connexion de l'hôte" },
                { "STEP4_SCHEDULE", "Programmer" },
                { "STEP4_CREDENTIALS_USER_REQUIRED", "Le champ Nom utilisateur est obligatoire" },
                { "STEP4_CREDENTIALS_PASSWORD_REQUIRED", "Le champ Mot de passe est obligatoire" },
                { "STEP4_CREDENTIALS_REQUIRED", "Les champs Nom utilisateur et Mot de passe sont obligatoires" },
                { "STEP4_REQUIRED_MISSING", "Champs obligatoires manquants" },
                { "STEP5", "Passer en revue" },
                { "STEP5_INTRO1", "Vérifiez l'exactitude des valeurs suivantes et modifiez-les si nécessaire :" },
                { "STEP5_EXECUTION_TIME", "Durée d'exécution" },
                { "STEP5_INTRO2", "Instruction SQL générée pour la collecte de statistiques" },
                { "STEP5_HEADER", "Assistant Collecter des statistiques : Passer en revue" },
                { "STEP5_IMMEDIATELY", "Immédiatement" },
                { "STEP5_RUN_NOW", "Fin" },
                { "STEP5_RUN_LATER", "Soumettre" },
                { "STEP6_HEADER", "Assistant Collecter des statistiques : Confirmation" },
                { "STEP6_INTRO1", "La tâche de collecte de statistiques a été programmée." },
                { "SUCCESS_WITH_ARGS", "Le travail de collecte de statistiques {0} a été soumis" },
            };
}
