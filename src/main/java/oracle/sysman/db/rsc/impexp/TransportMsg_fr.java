/*
 * Supplies the French wording for the transportable-tablespace generate and integrate wizards:
 * toolbar labels and tooltips, overview text, page titles, panel headings and help text,
 * containment-check messages, validation errors, warning dialogs and job parameter labels. The
 * class is a ListResourceBundle, so ResourceBundle lookup calls getContents to get the static
 * contents table and indexes it by key. Strings are fetched by key. Entries that carry {0}, {1} or
 * {2} are written as MessageFormat patterns and need arguments when they are formatted; the rest
 * are meant to be shown as they stand.
 */
package oracle.sysman.db.rsc.impexp;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a French locale because of the _fr suffix on the
 * base name. A key missing from this table is looked up in whatever parent bundle getBundle links
 * in, and if no bundle in the chain has it, getString throws MissingResourceException. The class
 * keeps no per-instance state, so every instance serves the same table.
 */
public class TransportMsg_fr extends ListResourceBundle {

  /**
   * ResourceBundle.getBundle creates class-based bundles by reflection through a public
   * no-argument constructor, so this constructor must stay public and take no parameters. It does
   * nothing else because all the data lives in the static table.
   */
  public TransportMsg_fr() {
  }

  /**
   * ListResourceBundle calls this when the first key is looked up and copies each pair into an
   * internal map at that point. The pairs are therefore read once per bundle instance rather than
   * on every getString call. A null key or value anywhere in the table makes that first load fail
   * with a NullPointerException. Job parameter labels reuse the same suffixes under the
   * GenerateTTS_ and IntegrateTTS_ prefixes, so a lookup must build the full prefixed key.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, so every instance of this bundle sees the same
    // pairs. Edits made to the array after a bundle's first lookup do not reach the map that
    // bundle has already built.
    return contents;
  }

  /**
   * Each row is a {key, value} pair. Keys are case-sensitive and must match what callers pass to
   * getString. When a key is repeated, the later row wins, so VALIDATE_NO_DUMPFILE_READ_PERMISSION
   * yields the text with a colon before {0}. Under MessageFormat, a doubled apostrophe prints as
   * one and {n} takes the n-th argument. For example, COPY_DATAFILE_AUTOMATICALLY_TEXT formatted
   * with 512 gives "Cette opération requiert 512 Mo d'espace disque libre." Rows without
   * placeholders use single apostrophes and display correctly only when shown unformatted; passed
   * through MessageFormat, a single apostrophe starts quoted text and is dropped.
   */
  static final Object[][] contents = {

        // Toolbar Text

        {
         "PLUG_OUT", "Générer un ensemble d'espaces disque logiques transportables"
        }
        ,
        {
         "PLUG_IN", "Intégrer un ensemble d'espaces disque logiques transportables existant"
        }
        ,

        // Toolbar Tooltip
        {
         "PLUG_OUT_TEXT",
         "Transporter les espaces disque logiques sélectionnés à partir de votre base de données source"
        }
        ,
        {
         "PLUG_IN_TEXT", "Intégrer des espaces disque logiques dans votre base de données de destination"
        }
        ,

        // Overview Text
        {
         "OVERVIEW", "Aperçu"
        }
        ,
        {
         "OVERVIEW_MSG_1",
         "Vous pouvez utiliser la fonction Espaces disque logiques transportables pour déplacer un sous-ensemble d'une base de données Oracle vers une autre, en déplaçant les espaces disque logiques entre ces deux bases."
        }
        ,
        {
         "OVERVIEW_MSG_2",
         "Le déplacement de données à l'aide d'espaces disque logiques transportables est beaucoup plus rapide que l'exécution d'un export/import ou d'un déchargement/chargement."
        }
        ,
        {
         "OVERVIEW_MSG_3", "La fonction Espaces disque logiques transportables est utile dans de nombreux cas, parmi lesquels :"
        }
        ,
        {
         "OVERVIEW_MSG_4", "- Export et import de partitions dans des tables Data Warehouse"
        }
        ,
        {
         "OVERVIEW_MSG_5", "- Publication de données structurées sur CD"
        }
        ,
        {
         "OVERVIEW_MSG_6",
         "- Copie dans plusieurs bases de données de plusieurs versions en lecture seule d'un espace disque logique"
        }
        ,
        {
         "OVERVIEW_MSG_7", "- Archivage de données historiques"
        }
        ,
        {
         "OVERVIEW_MSG_8", "- Récupération d'espaces disque logiques jusqu'à un point dans le temps (TSPITR)"
        }
        ,

        {
         "LOGGED_IN_AS_LABEL", "Connecté en tant que"
        }
        ,
        {
         "SOURCE_PLATFORM", "Plate-forme source"
        }
        ,
        // Titles for wizards

        {
         "TITLE_TRANSPORTABLE_TABLESPACES", "Espace disque logique à transporter"
        }
        ,
        {
         "TITLE_SELECT_TRANSPORT_TABLESPACES", "Générer des espaces disque logiques transportables : Sélectionner des espaces disque logiques"
        }
        ,
        {
         "TITLE_AVAILABLE_TABLESPACES", "Générer des espaces disque logiques transportables : Ajouter des espaces disque logiques"
        }
        ,
        {
         "TITLE_TARGET_CHARACTERISTICS", "Générer des espaces disque logiques transportables : Caractéristiques de la destination"
        }
        ,
        {
         "TITLE_CONVERSION", "Générer des espaces disque logiques transportables : Conversion"
        }
        ,
        {
         "TITLE_TRANSPORT_FILES", "Générer des espaces disque logiques transportables : Fichiers"
        }
        ,
        {
         "TITLE_JOB_SCHEDULE", "Générer des espaces disque logiques transportables : Programmation"
        }
        ,
        {
         "TITLE_JOB_REVIEW", "Générer des espaces disque logiques transportables : Récapitulatif"
        }
        ,

        {
         "TITLE_CONTAINMENT_PROCESSING", "Générer des espaces disque logiques transportables : Vérification de la restriction"
        }
        ,

        // Error message for host credentials panel
        {
         "HOST_USER_NAME_ERROR", "Vous devez indiquer un nom utilisateur d'hôte."
        }
        ,
        {
         "HOST_PASSWORD_ERROR", "Vous devez indiquer un mot de passe d'hôte."
        }
        ,
        {
         "INCORRECT_PASSWORD_ERROR", "Nom utilisateur ou mot de passe incorrect"
        }
        ,

        // Titles and text for host credential panel
        {
         "HOST_CREDENTIALS", "Informations d'identification et de connexion de l'hôte"
        }
        ,
        {
         "HOST_USERNAME", "Nom utilisateur"
        }
        ,
        {
         "HOST_PASSWORD", "Mot de passe"
        }
        ,

        // Heading for Select Tablespaces panel
        {
         "SELECT_TABLESPACES", "Sélectionner des espaces disque logiques"
        }
        ,
        {
         "TARGET_CHARACTERISTICS", "Caractéristiques de destination"
        }
        ,
        {
         "CONVERSION", "Conversion"
        }
        ,
        {
         "FILES", "Fichiers"
        }
        ,
        {
         "SCHEDULE", "Programmation"
        }
        ,
        {
         "REVIEW", "Récapitulatif"
        }
        ,

        // Text for containment check choices
        {
         "SELECT_TABLESPACES_TEXT", "Cliquez sur Ajouter pour sélectionner l'ensemble d'espaces disque logiques à transporter."
        }
        ,
        {
         "CONTAINMENT", "Type de restriction"
        }
        ,
        {
         "CONTAINMENT_TEXT",
         "Le type de restriction fait référence à des dépendances d'objets dans différents espaces disque logiques. Au minimum, le type de restriction doit être Propre. Ce type de restriction garantit qu'il n'existe aucune référence liant des objets présents dans les espaces disque logiques sélectionnés à des objets qui n'y figurent pas. La restriction complète garantit que la restriction Propre est appliquée et qu'il n'existe en outre aucune dépendance entre des objets n'apparaissant pas dans les espaces disque logiques sélectionnés et les objets qui y figurent. Les espaces disque logiques sélectionnés doivent répondre aux conditions de restriction choisies pour que vous puissiez passer à l'étape suivante. "
        }
        ,
        {
         "SELF_CONTAINMENT", "Propre"
        }
        ,
        {
         "SELF_CONTAINMENT_TEXT", "Aucune dépendance ne pointe en dehors des espaces disque logiques sélectionnés."
        }
        ,
        {
         "INCLUDE_CONSTRAINTS_CHECK", "Contraintes Include"
        }
        ,
        {
         "INCLUDE_CONSTRAINTS_TEXT", "Une contrainte d'intégrité référentielle pointe vers une table située de l'autre côté de la frontière de l'ensemble défini."
        }
        ,
        {
         "FULL_CONTAINMENT", "Complet"
        }
        ,
        {
         "FULL_CONTAINMENT_TEXT", "Aucune dépendance ne pointe vers l'extérieur ni vers l'intérieur des espaces disque logiques sélectionnés."
        }
        ,
        {
         "CHECK_CONTAINMENT_BUTTON", "Vérifier la restriction"
        }
        ,
        {
         "CHECK_CONTAINMENT_TEXT", "Rechercher les dépendances sans effectuer réellement l'opération de transport. "
        }
        ,
        {
         "CONTAINMENT_STATUS", "Statut de restriction"
        }
        ,
        {
         "CHECK_CONTAINMENT_FAILED",
         "La vérification de la restriction a échoué. \nLes espaces disque logiques sélectionnés doivent correspondre au type de restriction choisi pour que vous puissiez passer à l'étape suivante. Résolvez les dépendances ci-dessous, puis cliquez sur Vérifier la restriction."
        }
        ,
        {
         "CHECK_CONTAINMENT_SUCC", "La vérification de la restriction a réussi. Cliquez sur Suivant pour continuer."
        }
        ,

        // Text for "Target Characteristics" panel.
        {
         "TARGET_DATABASE_PLATFORM", "Plate-forme de base de données de destination"
        }
        ,
        {
         "TARGET_DATABASE_PLATFORM_TEXT",
         "Si la plate-forme source est différente de la plate-forme cible, il peut être nécessaire de convertir les fichiers de données source vers le format de destination. Indiquez la plate-forme cible pour vérifier la compatibilité du format des fichiers de données."
        }
        ,
        {
         "TARGET_PLATFORM", "Plate-forme de destination"
        }
        ,
        {
         "CONVERSION_SKIP_TEXT", "L'étape de conversion est sautée si la plate-forme de destination est compatible."
        }
        ,
        {
         "TARGET_CHARACTER_SET", "Jeu de caractères de destination"
        }
        ,
        {
         "TARGET_CHARACTER_SET_TEXT",
         "Pour que les espaces disque logiques soient intégrés à la base de données de destination, les bases de données source et cible doivent disposer de jeux de caractères compatibles. Indiquez le jeu de caractères de la base de données de destination pour vérifier la compatibilité."
        }
        ,
        {
         "TARGET_CHARACTER_SET_CHECK", "Vérifier la compatibilité des jeux de caractères cible"
        }
        ,
        {
         "TARGET_DATABASE_CHARACTER_SET", "Jeu de caractères de la base de données cible"
        }
        ,
        {
         "TARGET_NATIONAL_CHARACTER_SET", "Jeu de caractères national cible"
        }
        ,
        {
         "DATAFILE_FORMAT_CONVERSION", "Conversion du format des fichiers de données"
        }
        ,
        {
         "DATAFILE_FORMAT_CONVERSION_TEXT",
         "Le format des fichiers de données n''est pas compatible. Ils doivent être convertis au format de la plate-forme cible. Il est nécessaire d''ajouter {0} Go d''espace disque sur la source ou la destination pour convertir le format des fichiers de données. Vous pouvez convertir ces fichiers au niveau de la source en cliquant sur le bouton Convertir les espaces disque logiques vers le format cible."
        }
        ,
        {
         "CONVERT_TABLESPACES_BUTTON", "Convertir les espaces disque logiques vers le format cible"
        }
        ,
        {
         "COL_NAME", "Nom"
        }
        ,
        {
         "COL_SIZE", "Taille (Mo)"
        }
        ,

        // Text for Transportable tablespaces Files Page
        {
         "DUMP_FILE_HEADER", "Fichier dump"
        }
        ,
        {
         "DUMP_FILE_TEXT", "Indiquez l'emplacement où le fichier dump associé à l'espace disque logique transportable peut être généré."
        }
        ,
        {
         "DUMP_FILE_DIRECTORY_LABEL", "Répertoire du fichier dump"
        }
        ,
        {
         "DUMP_FILE_LABEL", "Nom de fichier dump"
        }
        ,
        {
         "DATAFILE_HEADER", "Fichiers de données"
        }
        ,
        {
         "DATAFILE_TEXT",
         "Une copie des fichiers de données associés aux espaces disque logiques sélectionnés est nécessaire. Ces espaces disque logiques seront passés en lecture seule pendant l'opération de création d'espaces disque logiques transportables."
        }
        ,
        {
         "COPY_DATAFILE_AUTOMATICALLY", "Copier les fichiers de données automatiquement (recommandé)"
        }
        ,
        {
         "COPY_DATAFILE_MANUALLY", "Copier les fichiers de données manuellement"
        }
        ,
        {
         "COPY_DATAFILE_AUTOMATICALLY_TEXT",
         "Les fichiers de données seront copiés vers le répertoire de fichiers dump indiqué ci-dessus. Cette opération requiert {0} Mo d''espace disque libre. Les espaces disque logiques sélectionnés seront mis en lecture seule pendant l''opération."
        }
        ,
        {
         "COPY_DATAFILE_MANUALLY_TEXT",
         "Vous êtes responsable de la copie des fichiers de données. Les espaces disque logiques resteront en lecture seule à la fin du travail, afin qu'ils restent cohérents avec le fichier dump. Vous êtes responsable de la remise en mode Lecture/Ecriture de ces espaces disque logiques au terme de la copie des fichiers de données."
        }
        ,

        // Text for Conversion Page
        {
         "CONVERSION_HEADER", "Conversion"
        }
        ,
        {
         "CONVERSION_TEXT",
         "Les fichiers de données doivent être convertis vers le format de la plate-forme cible. Ils peuvent être convertis au niveau de la source ou de la destination. Indiquez l'emplacement où vous souhaitez les convertir."
        }
        ,
        {
         "DISK_SPACE_ESTIMATE", "Espace disque obligatoire (Mo)"
        }
        ,
        {
         "CONVERSION_AT_SOURCE", "Convertir au niveau de la source"
        }
        ,
        {
         "CONVERSION_AT_SOURCE_TEXT", "La conversion sera obligatoire ultérieurement au niveau de la base de données cible."
        }
        ,
        {
         "CONVERSION_AT_TARGET", "Conversion dans la destination"
        }
        ,
        {
         "CONVERSION_AT_TARGET_TEXT", "La conversion sera effectuée dans le cadre du processus de transport."
        }
        ,
        {
         "DATAFILE_LOCATION_HEADER", "Emplacements des fichiers de données"
        }
        ,
        {
         "DATAFILE_LOCATION_CONVERT_HEADER", "Emplacements des fichiers de données pour la conversion"
        }
        ,
        {
         "DATAFILE_LOCATION_HEADER_TEXT", "Remplacez les emplacements des fichiers de base de données, ou modifiez les noms et emplacements ci-dessous."
        }
        ,
        {
         "POPULATE_PROMPT", "Définir l'emplacement de tous les fichiers"
        }
        ,
        {
         "GO_BUTTON_TEXT", "Exécuter"
        }
        ,

        // Text for Plug-in TTS wizard
        {
         "INTEGRATE_TABLESPACES_TEXT",
         "Un ensemble d'espaces disque logiques transportables inclut un fichier dump de métadonnées et au moins un fichier de données."
        }
        ,
        {
         "DUMP_FILE_FORMAT_TEXT", "Indiquez le chemin complet et le format du fichier dump sur l'ordinateur serveur de base de données."
        }
        ,

        // Format for dump file labels
        {
         "DUMP_FILE_FORMAT_LABEL", "Format du fichier dump"
        }
        ,
        {
         "DUMP_FILE_FORMAT_CHOICE1", "Data Pump"
        }
        ,
        {
         "DUMP_FILE_FORMAT_CHOICE1_TEXT",
         "Fichier dump généré à l'aide de l'option de génération d'espaces disque logiques transportables ou de l'utilitaire d'export Data Pump, nouveauté d'Oracle 10g."
        }
        ,
        {
         "DUMP_FILE_FORMAT_CHOICE2", "Export/Import traditionnel"
        }
        ,
        {
         "DUMP_FILE_FORMAT_CHOICE2_TEXT", "Fichier dump généré à l'aide de l'utilitaire d'export traditionnel."
        }
        ,
        {
         "SPECIFY_DATAFILE_TEXT",
         "Indiquez le chemin complet des fichiers de données associés à l'ensemble d'espaces disque logiques transportables. Vous pouvez charger tous les fichiers de données à partir d'un répertoire donné."
        }
        ,
        {
         "DIRECTORY_NAME_LABEL", "Ajouter plusieurs fichiers"
        }
        ,
        {
         "ADD_FILES_BUTTON", "Ajouter"
        }
        ,
        {
         "FILES_TO_INCLUDE_HINT", "La table ci-dessous charge les fichiers à partir du répertoire indiqué. Utilisez l'astérisque (*) comme caractère générique"
        }
        ,
        {
         "INTEGRATE_CONVERSION_TEXT",
         "Les fichiers de données sont issus d'une autre plate-forme. Ils doivent être convertis vers le format de l'ordinateur hôte. Indiquez les emplacements où résideront les fichiers de données convertis."
        }
        ,
        {
         "DATAFILE_COPY_TEXT",
         "Si les fichiers de données indiqués à l'étape précédente ne se trouvent pas à l'emplacement souhaité, sélectionnez l'option Copier les fichiers de données, puis indiquez de nouveaux emplacements pour ces fichiers."
        }
        ,
        {
         "DO_NOT_COPY_DATAFILE", "Ne pas copier les fichiers de données"
        }
        ,
        {
         "DO_NOT_COPY_DATAFILE_TEXT", "Intégrer les fichiers de données indiqués à l'étape précédente"
        }
        ,
        {
         "COPY_DATAFILE", "Copier les fichiers de données"
        }
        ,
        {
         "COPY_DATAFILE_TEXT", "Intégrer les fichiers de données indiqués ci-dessous"
        }
        ,

        // Titles for Integrate Transportable TableSpaces wizard
        {
         "TITLE_INTEGRATE_FILES", "Intégrer les espaces disque logiques transportables : Fichiers"
        }
        ,
        {
         "TITLE_INTEGRATE_DATAFILE_DESTINATION", "Intégrer les espaces disque logiques transportables : Destination des fichiers de données"
        }
        ,
        {
         "TITLE_INTEGRATE_OPTIONS", "Intégrer les espaces disque logiques transportables : Options"
        }
        ,
        {
         "TITLE_INTEGRATE_JOB_SCHEDULE", "Intégrer les espaces disque logiques transportables : Programmation"
        }
        ,
        {
         "TITLE_INTEGRATE_JOB_REVIEW", "Intégrer les espaces disque logiques transportables : Récapitulatif"
        }
        ,
        {
         "TITLE_INTEGRATE_READ_PROCESSING", "Intégrer les espaces disque logiques transportables : Lecture des fichiers de données"
        }
        ,

        // Panel names for Integrate Transportable Tablespaces wizard
        {
         "OPTIONS", "Options"
        }
        ,
        {
         "DATAFILE_DESTINATION", "Destination des fichiers de données"
        }
        ,

        // text for Integrate Transportable Tablespaces Options page
        {
         "NO_ITEMS_FOUND", "Aucun élément trouvé"
        }
        ,
        {
         "RE_MAP_SCHEMAS_HEADER", "Nouvelle mise en correspondance des schémas"
        }
        ,
        {
         "NO_SCHEMAS_SELECTED", "Aucun schéma sélectionné"
        }
        ,
        {
         "NO_SOURCE_SCHEMAS_PRESENT", "Aucun schéma source à remettre en correspondance."
        }
        ,
        {
         "RE_MAP_SCHEMAS_TEXT", "Vous pouvez transporter les données d'un schéma vers un autre schéma."
        }
        ,
        {
         "READ_WRITE_HEADER", "Mettre les espaces disque logiques transportables en lecture/écriture"
        }
        ,
        {
         "READ_WRITE_CHECK", "Mettre les espaces disque logiques transportables en mode lecture/écriture"
        }
        ,

        // Text for Integrate Transportable TableSpaces Datafile Destination
        // page
        {
         "DATAFILE_NAME", "Nom de fichier de données"
        }
        ,
        {
         "NEW_DATAFILE_NAME", "Nouveau nom de fichier de données"
        }
        ,
        {
         "TABLESPACE", "Espace disque logique"
        }
        ,

        // Text for Integrate Transportable TableSpaces Reading Datafiles page
        {
         "SUMMARY", "Récapitulatif"
        }
        ,
        {
         "DATAFILES_BEING_READ", "Les fichiers de données sont en cours de lecture."
        }
        ,
        {
         "CHECK_CONTAINMENT_BEING_MADE", "La vérification de la restriction est en cours d'exécution sur les espaces disque logiques sélectionnés."
        }
        ,

        // Titles for message dialogs
        {
         "ERROR_CONTAINMENT_FAILED_TITLE", "Echec de la vérification de la restriction"
        }
        ,
        {
         "SQL_EXCEPTION_ERR", "Espace disque logique à transporter : Exception SQL"
        }
        ,
        {
         "INTERNAL_ERR", "Espace disque logique à transporter : Erreur interne"
        }
        ,
        {
         "SUBMIT_FAIL", "Objet bean TTS non valide. Echec de la soumission."
        }
        ,

        // Message Dialogs
        {
         "ERROR_READ_IN_PROGRESS_TITLE", "Lecture des fichiers de données déjà en cours."
        }
        ,
        {
         "ERROR_READ_IN_PROGRESS_MSG",
         "Les fichiers de données sont déjà en cours de lecture. Attendez la fin de l'opération, puis réessayez."
        }
        ,
        {
         "ERROR_CONTAINMENT_IN_PROGRESS_TITLE", "Vérification de la restriction des espaces disque logiques en cours."
        }
        ,
        {
         "ERROR_CONTAINMENT_IN_PROGRESS_MSG",
         "La vérification de la restriction des espaces disque logiques est en cours. Attendez la fin de l'opération, puis réessayez."
        }
        ,
        {
         "ERROR_READ_FAILED_TITLE", "Echec de la lecture du fichier dump et/ou des fichiers de données."
        }
        ,
        {
         "ERROR_CHOOSE_CONVERT_AT_SOURCE", "Avant de définir les emplacements des fichiers de données, sélectionnez l'option Convertir au niveau de la source."
        }
        ,

        // Validation Errors

        {
         "VALIDATE_NO_DUMPFILE_EXIST", "Le fichier dump {0} n''existe pas."
        }
        ,
        {
         "VALIDATE_ERROR_NOT_PRIVILEGED_USER",
         "L'utilisateur d'hôte indiqué n'est pas membre du groupe DBA de système d'exploitation. Il doit faire partie de ce groupe car l'utilisateur de la base de données ne dispose pas du rôle SYSDBA."
        }
        ,
        {
         "VALIDATE_ERROR_NO_TABLESPACES", "Aucun espace disque logique sélectionné."
        }
        ,
        {
         "VALIDATE_ERROR_TABLESPACES_OFFLINE", "Espaces disque logiques hors ligne : ${0}."
        }
        ,
        {
         "VALIDATE_ERROR_NO_FILES", "Aucun fichier indiqué."
        }
        ,
        {
         "VALIDATE_ERROR_NO_DIR", "Aucun répertoire indiqué pour {0}."
        }
        ,
        {
         "VALIDATE_ERROR_NO_FILENAME", "Aucun nom de fichier indiqué pour {0}."
        }
        ,
        {
         "VALIDATE_ERROR_NO_DISKSPACE", "Espace disque obligatoire insuffisant : {0}, Disponible : {1}, Fichiers violant la règle : {2}"
        }
        ,
        {
         "VALIDATE_ERROR_DIRS_NOT_EXIST", "Les répertoires {0} n''existent pas."
        }
        ,
        {
         "VALIDATE_ERROR_CANNOT_CREATE_FILE", "L''utilisateur n''est pas autorisé à créer des fichiers dans {0}."
        }
        ,

        {
         "VALIDATE_ERROR_NO_DUMPFILE", "Aucun nom de fichier dump indiqué."
        }
        ,
        {
         "VALIDATE_ERROR_NO_DUMPDIR", "Aucun répertoire dump indiqué."
        }
        ,
        {
         "VALIDATE_ERROR_DUMPFILE_EXISTS", "Le fichier dump {0} existe déjà."
        }
        ,
        {
         "VALIDATE_ERROR_NO_FILE_SPECIFIED_FOR", "Aucun nom de fichier indiqué pour {0}."
        }
        ,
        {
         "VALIDATE_ERROR_NO_FILE_SPECIFIED_FOR", "Aucun nom de fichier indiqué pour {0}."
        }
        ,
        {
         "VALIDATE_NO_DUMPFILE_READ_PERMISSION", "L''utilisateur n''est pas autorisé à lire le fichier dump {0}."
        }
        ,
        {
         "VALIDATE_NO_DUMPFILE_READ_PERMISSION", "L''utilisateur n''est pas autorisé à lire le fichier dump : {0}."
        }

        ,
        {
         "VALIDATE_NO_DATAFILE_EXIST", "Le fichier de données n''existe pas : {0}"
        }
        ,
        {
         "VALIDATE_NO_DATAFILE_READ_PERMISSION", "L''utilisateur n''est pas autorisé à lire les fichiers de données {0}."
        }
        ,
        {
         "VALIDATE_ERROR_NO_DISKGROUP", "Aucun nom de groupe de disques indiqué."
        }
        ,
        {
         "VALIDATE_ERROR_NO_DISKGROUP_EXIST", "Le groupe de disques {0} n''existe pas."
        }
        ,
        {
         "VALIDATE_ERROR_SCHEMAS_NOT_EXIST", "Les schémas {0} n''existent pas. Créez-les ou remettez-les en correspondance."
        }
        ,
        {
         "VALIDATE_ERROR_TS_ALREADY_EXIST", "Les espaces disque logiques {0} figurent déjà dans la base de données."
        }
        ,
        {
         "VALIDATE_ERROR_NO_CREATE_DIR_PRIV", "L''utilisateur {0} ne dispose pas du privilège CREATE ANY DIRECTORY. Accordez-lui ce privilège et réessayez."
        }
        ,
        {
         "VALIDATE_ERROR_NO_EXPORT_FULL_DB_PRIV", "L''utilisateur {0} ne dispose pas du privilège EXP_FULL_DATABASE. Accordez-lui ce privilège et réessayez."
        }
        ,
        {
         "VALIDATE_ERROR_NO_DUMPDIR", "Aucun répertoire dump indiqué."
        }
        ,
        {
         "VALIDATE_ERROR_NO_IMPORT_FULL_DB_PRIV", "L''utilisateur {0} ne dispose pas du privilège IMP_FULL_DATABASE. Accordez-lui ce privilège et réessayez."
        }
        ,
        {
         "VALIDATE_NO_DB_CACHE_SIZE", "Les fichiers de données contiennent des tailles de bloc différentes de la taille par défaut. Définissez {0} paramètres."
        }
        ,

        // "Warnings" Dialog Option Pane titles and text.
        {
         "WARNING_TITLE_TEXT", "Générer les espaces disque logiques à transporter : Avertissement"
        }
        ,
        {
         "WARNING_TITLE_TEXT_INTEGRATE", "Intégrer des espaces disque logiques à transporter : Avertissement"
        }
        ,
        {
         "CREATE_DIRECTORY_TEXT",
         "Les répertoires {0} n''existent pas. Voulez-vous qu''Enterprise Manager les crée ? Les répertoires seront créés après la soumission du travail."
        }
        ,
        {
         "YES", "Oui"
        }
        ,
        {
         "NO", "Non"
        }
        ,
        {
         "DUMPFILE_READ_ERROR", "Erreur de lecture du fichier dump : {0}"
        }
        ,

        // Job Parameter Labels
        {
         "GenerateTTS_ts_list", "Espaces disque logiques à transporter"
        }
        ,
        {
         "GenerateTTS_db_username", "Nom utilisateur de BdD"
        }
        ,
        {
         "GenerateTTS_job_name", "Nom de travail"
        }
        ,
        {
         "GenerateTTS_db_role_suffix", "Rôle de BdD"
        }
        ,
        {
         "GenerateTTS_host_username", "Nom utilisateur"
        }
        ,
        {
         "GenerateTTS_from_platform", "Plate-forme source"
        }
        ,
        {
         "GenerateTTS_to_platform", "Plate-forme de destination"
        }
        ,
        {
         "GenerateTTS_is_rac", "Base de données RAC"
        }
        ,
        {
         "GenerateTTS_oracle_home", "Répertoire d'origine Oracle Home"
        }
        ,
        {
         "GenerateTTS_oracle_sid", "SID Oracle"
        }
        ,
        {
         "IntegrateTTS_df_list", "Fichiers de données à transporter"
        }
        ,
        {
         "IntegrateTTS_ts_list", "Espaces disque logiques"
        }
        ,
        {
         "IntegrateTTS_db_username", "Nom utilisateur de BdD"
        }
        ,
        {
         "IntegrateTTS_job_name", "Nom de travail"
        }
        ,
        {
         "IntegrateTTS_db_role_suffix", "Rôle de BdD"
        }
        ,
        {
         "IntegrateTTS_host_username", "Nom utilisateur"
        }
        ,
        {
         "IntegrateTTS_from_platform", "Plate-forme source"
        }
        ,
        {
         "IntegrateTTS_to_platform", "Plate-forme de destination"
        }
        ,
        {
         "IntegrateTTS_is_rac", "Base de données RAC"
        }
        ,
        {
         "IntegrateTTS_oracle_home", "Répertoire d'origine Oracle Home"
        }
        ,
        {
         "IntegrateTTS_oracle_sid", "SID Oracle"
        }
        ,
        {
         "DATABASE_CREDENTIALS", "Informations d'identification et de connexion de base de données"
        }
        ,
        {
         "HOST_USER_NAME", "Nom utilisateur de l'hôte"
        }
        ,
        {
         "HOST_PASSWD", "Mot de passe de l'hôte"
        }
        ,
        {
         "TABLESPACES", "Espaces disque logiques"
        }
        ,
        {
         "DISKSPACE_VIOLATION", "Violation de l'espace disque :"
        }
        ,
        {
         "PERMISSION", "Droit d'accès :"
        }
        ,
        {
         "DISKGROUP", "Groupe de disques"
        }
        ,
        {
         "DIRECTORY_PRIVELEGE", "Privilège de répertoire"
        }
        ,
        {
         "EXPORT_PRIVELEGE", "Privilège d'export"
        }
        ,
        {
         "IMPORT_PRIVELEGE", "Privilège d'import"
        }
        ,
        {
         "DESTINATION_SCHEMA", "Schéma de destination"
        }
  };
}
