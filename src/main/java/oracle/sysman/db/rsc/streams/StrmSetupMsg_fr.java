/*
 * Supplies French text for the Streams setup wizard as key and value pairs that Java's resource
 * bundle lookup can serve. The class only declares a fixed two-column table and hands it to
 * ListResourceBundle through getContents, which builds its own key lookup from it.
 * ResourceBundle.getBundle selects this class by the "_fr" suffix on the class name when a French
 * locale is requested. Keys not found here are looked up in the parent bundle chain that getBundle
 * sets up. Every key must match, character for character, the key the calling code asks for, or
 * the French text is never used. Entries holding {0} or {1} are read as java.text.MessageFormat
 * patterns, while the rest are plain display strings.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * The resource bundle for French language of Streams configuration wizard.
 */
public class StrmSetupMsg_fr extends ListResourceBundle
{
  static final Object[][] contents =
  { 
    { "SRC_HOST_USER", "Nom utilisateur de l'hôte" },
    { "SRC_HOST_PWD", "Mot de passe de l'hôte" },
    { "DEST_HOST_USER", "Nom utilisateur de l'hôte" },
    { "DEST_HOST_PWD", "Mot de passe de l'hôte" },
    { "SRC_HOST_CREDS_TIP", "Informations d'identification et de connexion d'hôte de la base de données source" },
    { "DEST_HOST_CREDS_TIP", "Informations d'identification et de connexion d'hôte de la base de données de destination" },
    { "SRC_DB", "Base de données source" },
    { "DEST_DB", "Base de données de destination" },
    { "CONFIG_REPLN", "Configurer la réplication" },
    { "OBJ_SEL", "Sélection d'objet" },
    { "REVIEW", "Récapitulatif" },
    { "CSSD", "Configurer les flux de données : Base de données source" },
    { "SPECIFY", "Indiquez les informations d'identification et de connexion de l'administrateur des flux de données pour la base de données source." },
    { "STRM_ADMIN", "Administrateur des flux de données" },
    { "PASSWORD", "Mot de passe" },
    { "OVERVIEW", "Aperçu" },
    { "CANCEL", "Annuler" },
    { "NEXT", "Suivant" },
    { "CREATE_STRM_ADMIN", "Créer un administrateur des flux de données" },
    { "OVERVIEW_STR1", "Oracle Streams permet de propager et de gérer les données, les transactions et les événements d'un flux de données, soit au sein d'une base de données, soit d'une base de données à l'autre. Cet assistant permet de configurer Streams entre 2 bases de données."},
    { "OVERVIEW_STR2", "  - Sélectionnez la base de données source et celle de destination"},
    { "OVERVIEW_STR3", "  - Indiquez des valeurs de paramètres"},
    { "OVERVIEW_STR4", "  - Sélectionnez les objets à répliquer"},
    { "CONFIG_PROBLEM", "Problème de configuration de la base de données" },
    { "CONFIG_PROBLEM_MSG", "Pour que vous puissiez configurer Streams, la base de données doit être exécutée en mode ARCHIVELOG. Elle est actuellement exécutée en mode NOARCHIVELOG. Il est recommandé de modifier ce paramètre à partir de la page d'accueil de la base de données, puis de revenir à cet assistant." },
    { "STRM_CONFIG_WIZ", "Assistant Configuration Streams" },
    { "CREATE_USER", "create_user" },
    { "SDB_CSA", "Base de données source : Créer un administrateur des flux de données" },
    { "DDB_CSA", "Base de données de destination : Créer un administrateur des flux de données" },
    { "SDB_CSA_MESG", "Le compte Administrateur Streams sera créé avec les privilèges suivants : " +
        "privilège système RESTRICTED SESSION, privilèges permettant de mettre des événements en file d'attente et de les retirer de la file d'attente, privilèges permettant de gérer " +
        "n'importe quelle file d'attente, privilèges permettant de créer, de modifier et d'exécuter des ensembles de règles, des règles et des contextes d'évaluation dans le propre schéma de l'utilisateur " +
        "et dans d'autres schémas. L'utilisateur DBA qui crée l'administrateur Streams doit être un administrateur existant et disposer de privilèges SYSDBA. "},
    { "SAU", "Nom utilisateur de l'administrateur des flux de données" },    
    { "SAP", "Mot de passe de l'administrateur des flux de données" },
    { "SYS_USER", "Nom utilisateur DBA" },
    { "SYS_PWD", "Mot de passe DBA" },
    { "OK", "OK" },
    { "CONF", "L'utilisateur Administrateur des flux de données sera créé à la fin de l'exécution de cet assistant" },
    { "CREATE_SRC_ADMIN", "Créer un administrateur de flux de données dans la base de données source" },
    { "NO_PRIV_MSG", "L'utilisateur DBA indiqué est un utilisateur sans privilège" },
    { "CSDD", "Configurer les flux de données : Base de données de destination" },
    { "BACK", "Précédent" },
    { "SELECT_DB_MSG", "Cette page affiche la liste de toutes les bases de données cible. Sélectionnez la base de données de destination, puis indiquez les informations d'identification et de connexion de l'administrateur des flux de données." },
    { "DB", "Base de données" },
    { "DBC_MESG", "Cette page vous permet d'indiquer la base de données de destination avec laquelle vous souhaitez configurer des flux de données. " +
        "Pour créer un administrateur de flux de données, cliquez sur le bouton Créer un administrateur des flux de données." },
    { "DBC_TIP", "La création d'un administrateur Streams requiert des informations sur la base de données de destination. " +
        "Vous devez indiquer ces informations pour pouvoir continuer la création de l'administrateur Streams." },     
    { "HOST", "Nom d'hôte" },
    { "PORT", "Port" },
    { "PORT_ERROR", "Le numéro de port doit être une valeur valide" },
    { "SID", "SID" },
    { "SERVICE_NAME", "Nom de service" },
    { "SIDSER", "SID ou nom de service" },    
    { "WRONGCREDS", "Informations d'identification et de connexion d'hôte non valides" },
    { "WRONGCREDSMSG", "Nom utilisateur/mot de passe non valide pour l'hôte distant" },
    { "NOCREDS", "Informations d'identification et de connexion absentes" },
    { "NOCREDSMSG", "Le champ Mot de passe ou Nom utilisateur de l'administrateur des flux de données ne peut pas être vide"},
    { "NOPWD", "Vous devez indiquer le mot de passe de l'administrateur des flux de données"},
    { "NOINPUT", "Informations manquantes" },
    { "NOINPUTMSG", "Les champs d'entrée ne peuvent pas être vides"},
    { "CSCR", "Configurer les flux de données : Configurer la réplication" },
    { "REPLN", "Réplication" },
    { "REPTEXT", "Sélectionnez une méthode de réplication. L'étape suivante vous permet d'indiquer des schémas, des tables et/ou des clauses WHERE. " +
        "Seules les tables disposant de clés primaires peuvent être répliquées." },
    { "GRULE", "Règle globale" },    
    { "SRULE", "Règle de schéma" },    
    { "TRULE", "Règle de table" },    
    { "GRULETIP", "Indiquer les schémas et les tables à exclure" },    
    { "SRULETIP", "Indiquer les schémas à inclure et les tables à exclure" },    
    { "TRULETIP", "Indiquer les tables à inclure ou une clause WHERE pour inclure un sous-ensemble d'une table" },    
    { "SUBRULE", "Règle de sous-ensemble (Indiquer une clause WHERE pour inclure un sous-ensemble d'une table)" },
    { "REPTIP", "La réplication est déterminée par un \"ensemble de règles positif\" (éléments à inclure) et un \"ensemble de règles négatif\" (éléments à exclure). Les choix ci-dessus représentent " +
        "les options de configuration les plus courantes. Une fois le processus Configurer les flux de données terminé, vous pourrez modifier " +
        "directement les ensembles de règles positif et négatif, si nécessaire." },
    { "PROCESS", "Processus" },
    { "PROTEXT", "Sélectionnez un processus Streams existant ou indiquez un nouveau nom pour créer un processus. " +
        "Le processus de capture et la propagation s'exécutent dans la base de données source, et le processus d'application des transactions " +
        "s'exécute dans la base de données de destination sélectionnée à l'étape précédente." },
    { "CPN", "Nom de capture" },
    { "PPN", "Nom de propagation" },
    { "APN", "Nom d'application des transactions" },
    { "PN", "Nom du processus" },
    { "OWNER", "Propriétaire" },
    { "OPTIONS", "Options" },
    { "DML", "Capturer, propager et appliquer les modifications du langage DML" },
    { "DDL", "Capturer, propager et appliquer les modifications du langage DDL" },
    { "COPY", "Copier les données existantes dans la base de données de destination, dans le cadre de la configuration" },
    { "DMLMSG", " - Capturer, propager et appliquer les modifications du langage DML" },
    { "DDLMSG", " - Capturer, propager et appliquer les modifications du langage DDL" },
    { "COPYMSG", " - Copier les données existantes dans la base de données de destination, dans le cadre de la configuration" },
    { "SSP", "Sélectionner un processus de flux de données" }, 
    { "SP", "Sélectionner un processus" }, 
    { "SELECT", "Sélectionner" },
    { "NO_ITEMS_FOUND", "Aucun élément trouvé." },
    { "PSUMM", "Cette table affiche la liste des processus de flux de données." },
    { "GLOBAL", "Global" },
    { "SCHEMA", "Schéma" },
    { "TABLE", "Table" },
    { "SUBSET", "Sous-ensemble" },
    { "PERROR", "Noms de processus manquants" },
    { "PERRORMSG", "Sélectionnez un processus existant. Si aucun processus n'est disponible, indiquez le nom du processus qui sera créé à la fin de l'exécution de l'assistant." },
    { "RERROR", "Méthode de réplication manquante" },
    { "RERRORMSG", "Sélectionnez une méthode de réplication dans la liste ci-dessous." },
    { "CSOS", "Configurer les flux de données : Sélection d'objet"},
    { "CSOSMSG", "La réplication sera configurée pour l'intégralité de la base de données. Pour empêcher la configuration de la réplication pour certains schémas spécifiques, " +
        "ajoutez ces schémas à la table ci-dessous." },
    { "EXLSCHM", "Exclure des schémas" },
    { "EXLSCHMMSG", "L'intégralité de la base de données sera capturée, à l'exception des schémas indiqués." },
    { "ESCHM", "Exclure un schéma" },
    { "REMOVE", "Enlever" },
    { "ADD5", "Ajouter 5 lignes" },
    { "EXLTABLE", "Exclure des tables" },
    { "EXLTABLEMSG", "Pour exclure certaines tables des schémas qui seront configurés pour la réplication, " +
        "cliquez sur le bouton Exclure des tables. Vous pourrez ainsi exclure des tables de schémas qui ne figurent pas dans la table ci-dessus." },
    { "OSET", "Sélection d'objet : Exclure des tables" },
    { "EXTTABMSG", "Pour indiquer que la réplication ne doit pas être configurée pour une table, ajoutez cette table à la liste ci-dessous." },
    { "EXTTABL", "Exclure une table" },
    { "SELTABLE", "Sélectionner une table" },
    { "CSR", "Configurer les flux de données : Récapitulatif" },
    { "CSRMESG", "Cette page répertorie les actions qui seront effectuées à la fin de l'exécution de cet assistant." },
    { "SS", "Enregistrer les scripts" },
    { "FINISH", "Terminer" },
    { "INCSCHM", "Inclure des schémas" },
    { "INCSCHMMSG", "Tous les schémas répertoriés dans la table ci-dessous seront capturés." },
    { "EXTTABLEMESG", "Pour exclure certaines tables des schémas qui seront configurés pour la réplication, " +
        "cliquez sur le bouton Exclure des tables. Vous pourrez ainsi exclure certaines tables des schémas répertoriés dans la table ci-dessus." },
    { "SCHEMAMESG", "Pour indiquer que la réplication doit être configurée pour un schéma, ajoutez-le à la table ci-dessous." },
    { "INCTABLEPAGEMESG", "Pour indiquer que la réplication doit être configurée pour une table, ajoutez-la à la table ci-dessous." },
    { "INCTABLE", "Inclure des tables" },
    { "INCTABLEMESG", "Toutes les tables répertoriées dans la table ci-dessous seront capturées. " +
        "La réplication de table sera configurée pour chaque table sans condition de sous-ensemble et la réplication de sous-ensemble sera " +
        "configurée pour les tables avec une condition de sous-ensemble." },
    { "SUBSETTABLE", "Créer des sous-ensembles de table" },
    { "SUBSETTABLEMESG", "Pour indiquer que la réplication doit être configurée pour un sous-ensemble d'une table, " +
        "cliquez sur le bouton Créer des sous-ensembles de table. Vous indiquez ainsi une condition de sous-ensemble pour " +
        "des tables spécifiques. Dans ce cas, la réplication de table est configurée pour chaque table sans condition " +
        "de sous-ensemble et la réplication de sous-ensemble est configurée pour les tables avec une condition de sous-ensemble." },    
    { "OSST", "Sélection d'objet : Créer des sous-ensembles de table" },
    { "SSPAGEMSG", " La réplication de table est configurée pour chaque table sans condition de sous-ensemble et la réplication de sous-ensemble est " +
        "configurée pour les tables avec une condition de sous-ensemble. Si vous indiquez une condition de sous-ensemble pour une table, la " +
        "réplication est configurée uniquement pour le sous-ensemble de la table qui satisfait à cette condition." },
    { "SUB_COND", "Condition de sous-ensemble" },
    { "RSS", "Récapitulatif : Enregistrer les scripts" },
    { "SAVE_SCRIPTS", "Enregistrer les scripts" },
    { "SAVE_SCRIPTS_MSG", "Cliquez sur le bouton Enregistrer pour enregistrer les scripts sur l'ordinateur local à partir duquel vous accédez à Enterprise Manager. " }, 
    { "SS1", "Les fonctionnalités fournies par les scripts sont les suivantes : " },
    { "SS2", "Le script de configuration permet de créer un administrateur des flux de données " +
        "(s'il n'en existe aucun) et d'associer des règles aux processus sélectionnés. " },
    { "SS3", "Le script de démarrage permet de démarrer le processus de capture au niveau de la base de données source et " +
        "le processus d'application des transactions au niveau de la base de données de destination. " },
    { "SS4", "Le script d'export/import permet d'instancier les objets au niveau de la base de données. " },
    { "SSS", "Script de configuration des flux de données" },
    { "PSS", "Script de démarrage de processus" }, 
    { "EIS", "Script d'export/import" },
    { "UN", "Nom utilisateur" },
    { "PWD", "Mot de passe" },
    { "UPHINT", "Indiquez les informations d'identification et de connexion du système d'exploitation pour enregistrer les scripts sur l'hôte distant" },
    { "SAVE", "Enregistrer" },
    { "SETUPSQL", "Code SQL de configuration" },
    { "STARTUPSQL", "Code SQL de démarrage" }, 
    { "EXPIMPBAT", "Script d'export/import" },
    { "SETUPFILE", "Setup.sql" },
    { "STARTUPFILE", "Startup.sql" },
    { "EXPIMPFILE", "Export_Import.sql" },
    { "DOBJ", "Objet de répertoire" },
    { "DPATH", "Chemin de répertoire" },
    { "DOBJS", "Objets de répertoire" },
    { "DOBJMESG", "Indiquez un objet de répertoire dans la base de données source pour " + 
        "y stocker le fichier dump d'export Data Pump généré, puis choisissez un objet de répertoire " +
        "dans la base de données de destination pour y stocker le fichier dump d'export Data Pump généré " +
        "et les fichiers journaux. Vous devez disposer de privilèges d'accès en lecture et en écriture " +
        "sur ces objets de répertoire."
    },
    { "DON", "Nom d'objet de répertoire" },    
    { "DOP", "Chemin d'objet de répertoire" },
    { "DIROBJ_MESG", "Indiquez le nom et le chemin physique du répertoire sur le serveur. " +
        "Il sera créé dès que vous cliquerez sur OK." },
    { "CREATE_DIROBJ", "Créer un objet de répertoire" },
    { "CONF_DIROBJ", "Configurer la réplication : Créer un objet de répertoire" },
    { "HOST_UN", "Nom utilisateur de l'hôte" }, 
    { "HOST_PWD", "Mot de passe de l'hôte" },
    { "HOST_CREDS", "Informations d'identification et de connexion de l'hôte" },
    { "HOST_TIP", "Informations d'identification et de connexion d'hôte de l'ordinateur qui exécute la base de données source" },
    { "CONF_MESG", "Un travail a été soumis pour configurer Streams. Vous pouvez surveiller le statut de ce travail en cliquant sur l'ID d'exécution. " },
    { "CONFIRMATION", "Confirmation" },
    { "DIROBJTIP", "Les objets de répertoire sont uniquement obligatoires lorsque vous avez sélectionné, sous l'en-tête Options " +
        "ci-dessous, l'option Copier les données existantes dans la base de données de destination, dans le cadre de la configuration." },
    { "CDO", "Créer un objet de répertoire" },
    { "NO_TARGET_MESG", "Pour cet assistant, les bases de données source et de destination doivent être configurées en tant que cibles en mode EM Grid Control. " +
    		"Il est recommandé de d'abord configurer la base de données de destination voulue en tant que cible, puis de revenir à la configuration de Streams." },
    { "ERROR", "Erreur" },
    { "NO_HOST_CREDS", "Les informations d'identification et de connexion de l'hôte ne peuvent pas être vides." },
    { "NO_SYS_CREDS", "Le nom utilisateur et/ou le mot de passe DBA ne peut pas être vide."},
    { "OUT_TABLES_ERROR", "Vous ne pouvez exclure les tables que des schémas sélectionnés dans l'écran précédent. " },
    { "IN_TABLES_ERROR", "Vous ne pouvez exclure les tables que des schémas non sélectionnés dans l'écran précédent. " },
    { "CREATE_SOURCE_ADMIN", "  - Créer l''administrateur Streams {0} dans la base de données source {1}." }, 
    { "CREATE_DEST_ADMIN", "  - Créer l''administrateur Streams {0} dans la base de données de destination {1}." },
    { "CONFIGURE_REPLICATION", "  - Configurer la réplication {0}." },
    { "EXCLUDE_SCHEMAS", " -- Exclure les schémas suivants {0}." }, 
    { "EXCLUDE_TABLES", " -- Exclure les tables suivantes {0}." },
    { "INCLUDE_SCHEMAS", " -- Inclure les schémas suivants {0}." }, 
    { "INCLUDE_TABLES", " -- Inclure les tables suivantes {0}." },   
    { "CHOSEN_STEP", "Vous avez choisi les opérations suivantes : " },
    { "SRC_QUEUE", "File d'attente source" },
    { "SRC_QUEUE_OWNER", "Propriétaire de la file d'attente source" },
    { "DEST_QUEUE", "File d'attente de destination" }, 
    { "DEST_QUEUE_OWNER", "Propriétaire de la file d'attente de destination" },
    { "QUEUE", "File d'attente" },
    { "QUEUE_OWNER", "Propriétaire de la file d'attente" },
    { "MISSING_RELATIONSHIP", "Le processus de capture, de propagation et d'application des transactions sélectionnés n'utilisent pas les mêmes files d'attente. " +
        "La mise en file d'attente des messages dans des files d'attentes différentes pour chaque processus de capture est recommandée et est utile. " +
        "Sélectionnez des processus partageant la même file d'attente. " },
    { "MISSING_DIROBJ", "Les objets de répertoire source et de destination ne peuvent pas être vides."},
    { "NO_SCHEMA_MESG", "Vous avez choisi de répliquer les schémas à l'étape 3. Vous devez sélectionner des schémas pour continuer." },
    { "NO_TABLE_MESG", "Vous avez choisi de répliquer les tables à l'étape 3. Vous devez sélectionner des tables pour continuer." },
    { "INVALID_STRM_ADMIN", "Problème lié aux informations concernant la connexion de destination. Les informations d'identification et " + 
        "de connexion de l'hôte et/ou celles de l'administrateur Streams ne sont peut-être pas valides. " },
    { "NO_HOST", "Le nom d'hôte ne peut pas être vide" },
    { "NO_PORT", "Le port ne peut pas être vide" },
    { "NO_SID", "Le SID (ou le nom de service) ne peut pas être vide." },
    { "INVALID_PORT", "Le numéro de port doit être un entier positif valide" }
  };

    /**
     * ListResourceBundle calls this method to get the table, and it does not call it again once
     * its lookup map is built, so getString and getObject answer from that map and not from later
     * changes to the array. When a key is in neither this table nor any parent bundle, getString
     * or getObject throws MissingResourceException.
     */
    public Object[][] getContents()
    {
        // This returns the shared static array itself, not a copy, so every instance of this
        // bundle sees the same rows.
        return contents;
    }


}
