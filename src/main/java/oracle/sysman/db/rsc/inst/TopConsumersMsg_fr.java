/*
 * Supplies French display text for a user interface that reports top resource consumers: column
 * headings for service, module, action and client statistics, labels for switching SQL tracing and
 * statistics aggregation on and off, success and failure messages, and longer help paragraphs. The
 * class only hands a fixed key/value table to ListResourceBundle, which builds its lookup map from
 * getContents on first use. Callers then fetch a string by its key through the usual
 * ResourceBundle methods. No other state exists, and the order of the rows has no effect on
 * lookup.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _fr suffix when asked for the base name
 * TopConsumersMsg with a French locale; for example, Locale.FRANCE falls back from fr_FR to fr and
 * lands here. Keys missing from this table are searched in the parent bundles that getBundle
 * links. getString throws MissingResourceException only when no bundle in that chain has the key.
 * There is no explicit constructor, so getBundle creates instances through the implicit public
 * no-argument one.
 */
public class TopConsumersMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up or the keys are listed, and
   * copies the rows into its own map. Each row must hold a String key at index 0 and a non-null
   * value at index 1, or that load throws NullPointerException. If a key appeared twice, the later
   * row's value would replace the earlier one. Matching is exact and case-sensitive, so "service"
   * would not find the "SERVICE" row.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Because the base class reads it only
    // once per bundle instance, edits made to the array after that first read do not reach an
    // instance that has already loaded.
    return contents;
  }

  /**
   * Values that contain {0}, {1} or {2} placeholders write each apostrophe doubled, as in "d''un".
   * java.text.MessageFormat reads '' as one literal apostrophe and a lone ' as the start of quoted
   * text. For example, SESSION_FAILED_TO_ENABLE_SQL_TRACE formatted with 12 and 345 yields "Echec
   * de l'activation de SQL Trace pour la session (12,345)." Values with no placeholders keep
   * single apostrophes and read correctly as plain strings, so keep that split when adding a
   * placeholder. The VIEW_SQL_TRACE_INST_* values end with "\n", so any text placed after them
   * starts on a new line. The comma after the last row is legal in a Java array initializer.
   */
  static final Object contents[][] =
  {
    { "SERVICE","Service" },
    { "MODULE","Module" },
    { "ACTION","Action " },
    { "CLIENT_ID","ID client" },
    { "ELAPSED_TIME_DELTA","Delta - Temps écoulé (secondes)" },
    { "CPU_TIME_DELTA","Delta - Temps UC (secondes)" },
    { "PHYSICAL_IO_DELTA","Delta - E/S physiques (blocs)" },
    { "ELAPSED_TIME_CUMUL","Temps écoulé cumulé (secondes)" },
    { "CPU_TIME_CUMUL","Temps UC cumulé (secondes)"},
    { "PHYSICAL_IO_CUMUL","E/S physiques cumulées (blocs)"},
    { "ENABLE_SQL_TRACE","Activer SQL Trace" },
    { "DISABLE_SQL_TRACE","Désactiver SQL Trace" },
    { "ENABLE_STAT_AGGR","Activer l'agrégation" },
    { "DISABLE_STAT_AGGR","Désactiver l'agrégation" },
    { "VIEW_SQL_TRACE_FILE","Visualiser le fichier SQL Trace" },
    { "SQL_TRACE_ADMIN","Activer/désactiver SQL Trace" },
    { "STAT_AGGR_ADMIN","Activer/désactiver l'agrégation" },
    { "SESSION_FAILED_TO_ENABLE_SQL_TRACE","Echec de l''activation de SQL Trace pour la session ({0},{1})." },
    { "SESSION_FAILED_TO_DISABLE_SQL_TRACE","Echec de la désactivation de SQL Trace pour la session ({0},{1})." },
    { "FAILED_TO_ENABLE_SQL_TRACE","Echec de l'activation de SQL Trace." },
    { "FAILED_TO_DISABLE_SQL_TRACE","Echec de la désactivation de SQL Trace." },
    { "FAILED_TO_ENABLE_STAT_AGGR","Echec de l'activation de l'agrégation des statistiques." },
    { "FAILED_TO_DISABLE_STAT_AGGR","Echec de la désactivation de l'agrégation des statistiques." },
    { "SQL_TRACE_ENABLED","SQL Trace activé" },
    { "ENABLE_SQL_TRACE_INST","Activez SQL Trace dans toutes les instances de base de données de cluster ou indiquez l'instance sur laquelle activer cette fonction." },
    { "DISABLE_SQL_TRACE_INST","Désactivez SQL Trace dans toutes les instances de base de données ou indiquez l'instance sur laquelle désactiver cette fonction. Si la fonction de trace a été activée sur toutes les instances, elle doit être désactivée pour toutes les instances. Si elle a été activée sur des instances données, elle doit être désactivée séparément sur chaque instance." },
    { "SWITCH_CONSUMER_GROUP", "Changer de groupe de consommateurs de ressources" },
    { "ACTIONS","Actions" },
    { "SERVICE_DETAILS","Service : {0}" },
    { "SM_DETAILS","Module : {0}" },
    { "SMA_DETAILS","Action : {0}" },
    { "CLIENT_DETAILS","Client : {0}" },
    { "NAME","Nom" },
    { "DELTA_VAL","Valeur delta" },
    { "CUMUL_VAL","Valeur cumulée" },
    { "MODULE_BREAKDOWN","Modules" },
    { "ACTION_BREAKDOWN","Actions" },
    { "AGGR_ENABLED","Agrégation activée" },
    { "WAITS","Attentes" },
    { "BINDS","Actions Bind" },
    { "INSTANCE_NAME","Instance" },
    { "MULTI_SEL_FOR_VIEW_SQL_TRACE","Vous ne pouvez visualiser qu'un fichier SQL Trace à la fois. Sélectionnez un seul fichier et réessayez."},
    { "VIEW_SQL_TRACE_INST_SERV","Oracle fournit un outil nommé Trace Analyzer permettant de collecter les données de trace d''un identificateur donné et de créer un fichier de sortie. La commande permettant de générer le fichier de sortie de trace du service {0} est la suivante :\n" },
    { "VIEW_SQL_TRACE_INST_SM","Oracle fournit un outil nommé Trace Analyzer permettant de collecter les données de trace d''un identificateur donné et de créer un fichier de sortie. La commande permettant de générer le fichier de sortie de trace du service {0}, module {1} est la suivante :\n" },
    { "VIEW_SQL_TRACE_INST_SMA","Oracle fournit un outil nommé Trace Analyzer destiné à collecter les données de trace d''un identificateur donné et à créer un fichier de sortie. La commande permettant de générer le fichier de sortie de trace du service {0}, module {1}, action {2} est la suivante :\n" },
    { "VIEW_SQL_TRACE_INST_CLIENT","Oracle fournit un outil nommé Trace Analyzer permettant de collecter les données de trace d''un identificateur donné et de créer un fichier de sortie. La commande permettant de générer le fichier de sortie de trace du client {0} est la suivante :\n" },
    { "TKPROF_INST","L'interprétation du fichier de sortie produit par Trace Analyzer risque d'être complexe. Vous pouvez utiliser TKPROF pour formater les données. TKPROF présente un tableau des statistiques pour chaque instruction SQL et affiche le plan d'exécution de chaque instruction." },
    { "SESSION_SUCCEED_TO_ENABLE_SQL_TRACE","Activation de SQL Trace pour la session ({0},{1}) réussie." },
    { "SESSION_SUCCEED_TO_DISABLE_SQL_TRACE","Désactivation de SQL Trace pour la session ({0},{1}) réussie." },
    { "SUCCEED_TO_ENABLE_SQL_TRACE","Activation de SQL Trace réussie pour les éléments sélectionnés." },
    { "SUCCEED_TO_DISABLE_SQL_TRACE","Désactivation de SQL Trace réussie pour les éléments sélectionnés." },
    { "SUCCEED_TO_ENABLE_STAT_AGGR","Activation de l'agrégation des statistiques réussie pour les éléments sélectionnés." },
    { "SUCCEED_TO_DISABLE_STAT_AGGR","Désactivation de l'agrégation des statistiques réussie pour les éléments sélectionnés." },
    { "SUCCEED_TO_DISABLE_STAT_AGGR","Désactivation de l'agrégation des statistiques réussie pour les éléments sélectionnés." },
    { "SQL_TRACE_ENABLE_SM","Activer SQL Trace pour le service/les modules" },
    { "SQL_TRACE_ADMIN_INST_SM","Voici la liste des services/modules actuellement activés pour SQL Trace. Pour activer SQL Trace pour un service/module non répertorié, cliquez sur le bouton Ajouter afin d'ajouter ce service/module au bas de la liste. Pour désactiver SQL Trace pour un service/module actuellement activé, sélectionnez ce dernier, puis cliquez sur le bouton Supprimer." },
    { "MODULE_MISSING","Nom de module manquant sur la ligne {0}." },
    { "DUPLICATE_SM","La ligne {0} contient des noms identiques à ceux d''une ligne précédente." },
    { "SM","Service/Module" },
    { "SMA","Service/Module/Action" },
    { "CLIENT","Client" },
    { "SQL_TRACE_ENABLE_SMA","Activer SQL Trace pour le service/le module/les actions" },
    { "SQL_TRACE_ADMIN_INST_SMA","Voici la liste des services/modules/actions actuellement activés pour SQL Trace. Pour activer SQL Trace pour un service, un module ou une action non répertorié, cliquez sur le bouton Ajouter pour ajouter ce service, ce module ou cette action au bas de la liste. Pour désactiver SQL Trace pour un service, un module ou une action activé, sélectionnez l'un de ces éléments, puis cliquez sur le bouton Supprimer." },
    { "ACTION_MISSING","Nom d''action manquant sur la ligne {0}." },
    { "DUPLICATE_SMA","La ligne {0} contient des noms identiques à ceux d''une ligne précédente." },
    { "SQL_TRACE_ENABLE_CLIENT","Activer SQL Trace pour les clients" },
    { "SQL_TRACE_ADMIN_INST_CLIENT","Voici la liste des clients actuellement activés pour SQL Trace. Pour activer SQL Trace pour un client non répertorié, cliquez sur le bouton Ajouter pour ajouter ce client au bas de la liste. Pour désactiver SQL Trace pour un client actuellement activé, sélectionnez ce dernier, puis cliquez sur le bouton Supprimer." },
    { "CLIENT_MISSING","ID de client manquant sur la ligne {0}." },
    { "DUPLICATE_CLIENT","La ligne {0} contient des noms identiques à ceux d''une ligne précédente." },
    { "STAT_AGGR_ENABLE_SM","Activer l'agrégation des statistiques pour le service/les modules" },
    { "STAT_AGGR_ADMIN_INST_SM","Voici la liste des services/modules actuellement activés pour l'agrégation des statistiques. Pour activer l'agrégation des statistiques pour un service/module non répertorié, cliquez sur le bouton Ajouter pour ajouter ce service/module au bas de la liste. Pour désactiver l'agrégation des statistiques pour un service/module actuellement activé, sélectionnez ce dernier, puis cliquez sur le bouton Supprimer." },
    { "STAT_AGGR_ENABLE_SMA","Activer l'agrégation des statistiques pour le service/le module/les actions" },
    { "STAT_AGGR_ADMIN_INST_SMA","Voici la liste des services, des module et des actions actuellement activés pour l'agrégation des statistiques. Pour activer l'agrégation des statistiques pour un service, un module ou une action non répertorié, cliquez sur le bouton Ajouter pour ajouter ce service, ce module ou cette action au bas de la liste. Pour désactiver l'agrégation des statistiques pour le service, le module ou l'action activé, sélectionnez l'un de ces éléments, puis cliquez sur le bouton Supprimer." },
    { "STAT_AGGR_ENABLE_CLIENT","Activer l'agrégation des statistiques pour les clients" },
    { "STAT_AGGR_ADMIN_INST_CLIENT","Voici la liste des clients actuellement activés pour l'agrégation des statistiques. Pour activer l'agrégation des statistiques pour un client non répertorié, cliquez sur le bouton Ajouter pour ajouter ce client au bas de la liste. Pour désactiver l'agrégation des statistiques pour un client actuellement activé, sélectionnez ce dernier, puis cliquez sur le bouton Supprimer." },
    { "ACT_PCT_5_MIN","Activité (% pour les 5 dernières minutes)" },
    { "ACTIVE_SMA","Actions actives" },
    { "ENABLED_SMA","Actions pour lesquelles l'agrégation est activée" },
    { "ACTIVE_SM","Modules actifs" },
    { "ENABLED_SM","Modules pour lesquels l'agrégation est activée" },
    { "ACTIVE_SERVICE","Services actifs" },
    { "ENABLED_SERVICE","Services pour lesquels l'agrégation est activée" },
    { "ACTIVE_CLIENT","Clients actifs" },
    { "ENABLED_CLIENT","Clients pour lesquels l'agrégation est activée" },
    { "STAT_UNAVAILABLE_SERVICE","Données statistiques non disponibles car l'agrégation des statistiques n'est pas activée pour le service sélectionné" },
    { "STAT_UNAVAILABLE_SM","Données statistiques non disponibles car l'agrégation des statistiques n'est pas activée pour le module sélectionné" },
    { "STAT_UNAVAILABLE_SMA","Données statistiques non disponibles car l'agrégation des statistiques n'est pas activée pour l'action sélectionnée" },
    { "STAT_UNAVAILABLE_CLIENT","Les données statistiques ne sont pas disponibles car l'agrégation des statistiques n'est pas activée pour le client sélectionné" },
    { "TOP_MODULES","Modules principaux" },
    { "TOP_ACTIONS","Actions principales" },
    { "TOP_MODULES_BY_SERVICE","Modules principaux (par service)" },
    { "TOP_ACTIONS_BY_MODULE_BY_SERVICE","Actions principales (par module) (par service)" },
    { "ADD_MODULE","Ajouter un module" },
    { "ADD_ACTION","Ajouter une action" },
    { "ADD_CLIENT","Ajouter un client" },
    { "ADD_ANOTHER_ROW","Ajouter une autre ligne" },
    { "ADD_MODULE_TEXT","Si vous ajoutez un module à la liste ci-dessous, ce module sera activé pour l'agrégation." },
    { "ADD_ACTION_TEXT","Si vous ajoutez une action à la liste ci-dessous, cette action sera activée pour l'agrégation." },
    { "ADD_CLIENT_TEXT","Si vous ajoutez un client à la liste ci-dessous, ce client sera activé pour l'agrégation." },
    { "UNNAMED","Sans nom" },
    { "ENABLED_MODULE","Modules activés" },
    { "ENABLED_ACTION","Actions activées" },
    { "TRACE_WITH_WAIT","Trace avec informations sur les attentes" },
    { "TRACE_WITH_BIND","Trace avec informations sur les actions Bind" },
    { "NO_SELECTION","Aucune sélection." },
    { "NOP_ENABLE_SQL_TRACE","SQL Trace a déjà été activé pour les éléments sélectionnés." },
    { "NOP_DISABLE_SQL_TRACE","SQL Trace a déjà été désactivé pour les éléments sélectionnés." },
    { "NOP_ENABLE_STAT_AGGR","L'agrégation des statistiques a déjà été activée pour les éléments sélectionnés." },
    { "NOP_DISABLE_STAT_AGGR","L'agrégation des statistiques a déjà été désactivée pour les éléments sélectionnés." },
    { "RAC_TOP_CONSUMERS","Base de données de cluster - Principaux consommateurs de ressources" },
    { "ACTIVE_MODULE","Modules actifs" },
    { "ACTIVE_ACTION","Actions actives" },
    { "NO_SERVICES_FOUND","Aucun service trouvé" },
    { "NO_MODULES_FOUND","Aucun module trouvé" },
    { "NO_ACTIONS_FOUND","Aucune action trouvée" },
    { "NO_CLIENTS_FOUND","Aucun client trouvé" },
    { "RAC_RUNNING_INSTANCE_LIST_SERVICE","Instances en cours d'exécution pour ce service" },
    { "RAC_RUNNING_INSTANCE_LIST_MODULE","Instances en cours d'exécution pour ce module" },
    { "SERVICE_ADMIN_LINKTEXT","Services de base de données gérés par un cluster" },
  };
}
