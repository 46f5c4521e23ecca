/*
 * Supplies French display text for the cluster database service pages as a ListResourceBundle,
 * pairing fixed string keys with French strings. The bundle holds no logic beyond handing its
 * static key/value table to the standard ResourceBundle machinery through getContents. That
 * machinery builds its lookup table from the pairs when a key is first requested, and afterwards
 * serves getString and getObject from that table. Values containing {0}, {1} or {2} are patterns
 * meant to have their arguments filled in by java.text.MessageFormat. Other values are plain
 * labels, titles and messages.
 */
package oracle.sysman.db.rsc.rac;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its base name plus the "_fr" locale suffix, so the
 * class name and package must stay as they are for French lookups to resolve here. A key missing
 * from this table is looked up in the parent bundle chain, ending with the bundle that has no
 * suffix. If no bundle in the chain has the key, getString throws MissingResourceException. Each
 * row of the table must be a two-element array: a String key first and its value second. If a key
 * appeared twice, the later pair would replace the earlier one in the lookup table. The apostrophe
 * rule for patterns differs by row. Rows with {n} placeholders write an apostrophe as two single
 * quotes, because MessageFormat reads a lone quote as the start of quoted literal text. For
 * example, "Le service {0} est déjà activé sur l''instance {1}." formatted with "SALES" and
 * "orcl2" gives "Le service SALES est déjà activé sur l'instance orcl2.". Rows without
 * placeholders mostly use a single apostrophe.
 */
public class RacServicesMsg_fr extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it builds its lookup table, which it does once, when the
     * first key is requested. It then keeps its own key/value map, so the returned array is read
     * only at that point. The keys are the identifiers used to request each text. Renaming a key
     * here means a lookup by the old name no longer finds the French text and falls back to the
     * parent bundle instead.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy. The field is final, so the reference cannot
        // be reassigned, but its rows could still be changed through the returned reference. Such
        // a change would not show up in a lookup table that has already been built.
        return contents;
    }


//-----------------------------------------------------------------
// LOCALIZE THE CONTENTS BELOW
//-----------------------------------------------------------------

    static final Object[][] contents = 
    {
        {"SERVICENAME",                         "Nom de service"},
        {"INSTANCENAME",                        "Nom d'instance"},
        {"RUNNING_INSTANCES",                   "Instances en cours d'exécution"},
        {"PREFERRED_INSTANCES",                 "Instances préférées"},
        {"AVAILABLE_INSTANCES",                 "Instances disponibles"},
        {"TAF_POLICY",                          "Règle de gestion transparente des incidents (TAF)"},
        {"STATUS",                              "Statut"},
        {"SERVICE_STATUS",                      "Statut du service"},
        {"SERVICE_STATUS_FORINST",              "Statut du service pour l'instance"},
        {"INSTANCE_STATUS",                     "Statut de l'instance"},
        {"CONFIGURATION",                       "Règle de service"},
        {"ADVICE",                              "Détails du statut"},

        {"ADVICE_MAIN_WARNING_SERVICE_DISABLED",     "Le service est désactivé sur toutes les instances."},
        {"ADVICE_MAIN_WARNING_SERVICE_DOWN",         "Le service n'est pas en cours d'exécution."},
        {"ADVICE_MAIN_WARNING_SERVICE_RUNNING",      "Le service est en cours d'exécution avec des avertissements."},
        {"ADVICE_MAIN_WARNING_PREFINST_PROBLEM",     "Le service est arrêté sur des instances préférées."},
        {"ADVICE_MAIN_WARNING_PREFAVAILINST_PROBLEM", "Le service est arrêté sur des instances préférées et des instances disponibles."},
        {"ADVICE_MAIN_WARNING_AVAILINST_PROBLEM",    "Problème sur des instances disponibles."},
        {"ADVICE_MAIN_SERVICE_UP",                    "Le service est en cours d'exécution sur toutes les instances préférées."},

        {"ADVICE_DETAIL_WARNING_PREFINST_DOWN",      "L'instance préférée est arrêtée."},
        {"ADVICE_DETAIL_WARNING_PREFINST_DISABLED",  "Le service est désactivé sur cette instance préférée."},
        {"ADVICE_DETAIL_WARNING_PREFINST_STOPPED",   "Le service est arrêté sur cette instance préférée."},
        {"ADVICE_DETAIL_WARNING_AVAILINST_DOWN",     "L'instance disponible est arrêtée."},
        {"ADVICE_DETAIL_WARNING_AVAILINST_DISABLED", "Le service est désactivé sur cette instance disponible."},

        {"SERVICES_TITLE",                      "Services de base de données gérés par un cluster"},
        {"SERVICES_DESC",                       "Le statut de tous les services gérés par cluster et définis pour la base de données actuelle apparaît ci-après. Sélectionnez un service pour contrôler l'état de ses instances."},
        {"MANAGE_SERVICE",                      "Gérer"},
        {"START_SERVICE",                       "Démarrer"},
        {"STOP_SERVICE",                        "Arrêter"},
        {"ENABLE_SERVICE",                      "Activer"},
        {"DISABLE_SERVICE",                     "Désactiver"},
        {"CREATE_SERVICE",                      "Créer un service"},
        {"EDIT_SERVICE",                        "Modifier les propriétés"},
        {"DELETE_SERVICE",                      "Supprimer"},

        {"ENABLE",                              "Activer"},
        {"DISABLE",                             "Désactiver"},
        {"STOP",                                "Arrêter"},
        {"START",                               "Démarrer"},
        {"RELOCATE",                            "Transférer"},

        {"ENABLE_ALL",                          "Tout activer"},
        {"DISABLE_ALL",                         "Tout désactiver"},
        {"STOP_ALL",                            "Tout arrêter"},
        {"START_ALL",                           "Tout démarrer"},

        {"SERVICE_DETAILS_TITLE",               "Service de base de données géré par cluster : {0}"},
        {"SERVICE_DETAILS_DESC",                "Le service est configuré pour s'exécuter sur les instances indiquées ci-après. Si une instance est arrêtée ou que le service est désactivé, ce service a pu être arrêté sur l'instance. Si vous démarrez un service sur une instance arrêtée, cette instance sera d'abord démarrée."},
        {"OPERATION_DOALL_TEXT",                "Effectuer l'opération sur toutes les instances"},

        {"TIP_LABEL",                           "Conseil"},
        {"INSTANCE_HEADER",                     "Instances"},
        {"TAF_NONE_TIP_TEXT",                   "Avec cette règle, le service n'utilisera pas les instances disponibles en cas de panne d'une instance préférée."},
        {"TAF_BASIC_TIP_TEXT",                  "Avec cette règle, le service utilisera les instances disponibles, en cas de panne d'une instance préférée, via les connexions établies lors du changement."},
        {"TAF_PRECONNECT_TIP_TEXT",             "Avec cette règle, le service utilisera les instances disponibles, en cas de panne d'une instance préférée, via les connexions établies avant le changement."},
        {"PAGE_REFRESHED",                      "Page régénérée"},
        {"PERF_PAGE_LINKTEXT",                  "Performances du service"},
        {"TOP_CONSUMERS",                       "Principaux consommateurs de ressources"},
        {"DETAILS",                             "Détails"},
        {"EDIT",                                "Modifier"},

        {"SPECIFY_CREDENTIALS_HEADER",          "Services de base de données gérés par cluster : Connexion au cluster et à la base de données"},
        {"SPECIFY_CREDENTIALS_DESC",            "Fournissez les informations d'identification et de connexion suivantes pour gérer les services de la base de données de cluster."},

        {"CLUSTER_USER_TEXT",                   "Nom utilisateur"},
        {"CLUSTER_PASS_TEXT",                   "Mot de passe"},
        {"ACTIONS",                             "Actions"},
        {"OK_BUTTON",                           "OK"},
        {"CANCEL_BUTTON",                       "Annuler"},
        {"LOGIN_BUTTON",                        "Connexion"},
        {"GO_BUTTON",                           "Exécuter"},
        {"REFRESH_BUTTON",                      "Régénérer"},

        {"ENABLE_TITLE",                        "Activer le service"},
        {"ENABLE_DESC",                         "Vous pouvez activer un service sur toutes ses instances préférées disponibles ou sur une instance donnée."},
        {"ENABLE_DOALL_TEXT",                   "Activer le service pour toutes les instances"},
        {"ENABLE_TABLE_DESC",                   "Sélectionnez l'une des instances suivantes :"},

        {"DISABLE_TITLE",                       "Désactiver le service"},
        {"DISABLE_DESC",                        "Vous pouvez désactiver un service sur toutes les instances préférées disponibles sur lesquelles il est arrêté ou sur une instance donnée. Pour désactiver le service lancé sur une instance, vous devez d'abord arrêter ce service."},
        {"DISABLE_DOALL_TEXT",                  "Désactiver le service pour toutes les instances arrêtées"},
        {"DISABLE_TABLE_DESC",                  "Sélectionnez l'une des instances suivantes :"},

        {"START_TITLE",                         "Démarrer le service"},
        {"START_DESC",                          "Vous pouvez lancer un service activé sur toutes ses instances préférées ou sur une instance donnée. Vous ne pouvez pas lancer un service sur une instance arrêtée. Si une instance préférée est arrêtée, le service sera lancé sur une instance disponible (s'il en existe une). Pour lancer un service désactivé sur une instance, vous devez d'abord activer ce service."},
        {"START_DOALL_TEXT",                    "Démarrer le service"},
        {"START_TABLE_DESC",                    "Sélectionnez l'une des instances suivantes :"},

        {"STOP_TITLE",                          "Arrêter le service"},
        {"STOP_DESC",                           "Un service peut être arrêté sur toutes ses instances préférées et disponibles actuellement lancées, ou uniquement sur une instance donnée."},
        {"STOP_DOALL_TEXT",                     "Arrêter le service pour toutes les instances démarrées"},
        {"STOP_TABLE_DESC",                     "Sélectionnez l'une des instances suivantes :"},

        {"RELOCATE_TITLE",                      "Transférer le service à partir de l''instance : {0}"},
        {"RELOCATE_DESC",                       "Vous pouvez transférer un service d'une instance sur laquelle il s'exécute vers une instance cible sur laquelle il ne s'exécute pas. Le service doit être transféré d'une instance préférée à une instance disponible."},
        {"RELOCATE_FROMTABLE_DESC",             "Sélectionnez l'une des instances suivantes sur laquelle le service est en cours d'exécution :"},
        {"RELOCATE_TARGETTABLE_DESC",           "Si vous transférez un service d'une instance à l'autre, le service s'arrête sur la première instance et démarre sur la seconde. Sélectionnez une instance comme cible du transfert."},

        {"NO_SERVICES_FOUND",                   "Aucun service trouvé."},
        {"NO_INST_FOUND",                       "Aucune instance trouvée."},
        {"NO_ENABLED_INST_FOUND",               "Toutes les instances sont désactivées."},
        {"NO_STARTED_INST_FOUND",               "Aucune instance démarrée trouvée."},
        {"NO_DISABLED_INST_FOUND",              "Toutes les instances sont activées."},

        {"CONNECTION_ERROR",                    "Erreur de connexion"},
        {"NO_EMDS_FOUND",                       "Tous les démons EMD sont arrêtés. Vérifiez que le démarrage des démons EMD a réussi."},
        {"VALIDATION_ERROR",                    "Erreur de validation"},
        {"INVALID_LOGIN",                       "Informations d'identification et de connexion non valides."},
        {"STATUS_ERROR",                        "Erreur de collecte du statut"},
        {"PROCESS_ERROR",                       "Erreur de traitement"},

        {"INVALID_CREDENTIALS_MSG",             "Entrez les informations d'identification et de connexion de système d'exploitation valides pour les noeuds hébergeant la base de données de cluster."},
        {"INVALID_CRED_TITLE",                  "Informations d'identification et de connexion de système d'exploitation non valides"},

        {"PARSE_ERROR_MSG",                     "Erreur lors de l'analyse de la sortie SRVCTL. Vérifiez que SRVCTL fonctionne correctement."},
        {"PARSE_ERROR_TITLE",                   "Erreur d'analyse srvctl"},

        {"SRVCTL_ERROR_MSG",                    "Une erreur s''est produite lors de l''appel de l''utilitaire SRVCTL sur l''hôte : {0}. Vérifiez que les processus CRS et SRVCTL fonctionnent bien sur cet hôte. Reportez-vous à l''erreur suivante : "},
        {"SET_PROPS_SQL_ERROR_MSG",             "L''exception SQL suivante s''est produite lors de la définition des propriétés du service : {0}"},
        {"GET_PROPS_SQL_ERROR_MSG",             "L''exception SQL suivante s''est produite lors de l''extraction des propriétés du service : {0}"},
        {"SQL_EXCEPTION_TITLE",                 "Exception SQL"},
        {"INVALID_PROP_ERROR",                  "{0}  Veillez à configurer EM correctement."},
        {"INVALID_PROP_ERROR_TITLE",            "Problème de configuration"},

        {"REMOTEOP_ERROR_TITLE",                "Erreur de l'opération"},
        {"SRVCTL_FROMOP_ERROR_MSG",             "Une erreur s'est produite lors de l'exécution de l'opération. Vérifiez que les processus CRS et SRVCTL fonctionnent bien. Régénérez la page pour visualiser le statut en cours. Reportez-vous à l'erreur suivante : "},
        {"SRVCTL_ERROR_TITLE",                  "Erreur srvctl"},
        {"UNKNOWN_ERROR_MSG",                   "Erreur inconnue lors de la collecte des données de service. Vérifiez que les processus CRS et SRVCTL fonctionnent correctement."},
        {"UNKNOWN_ERROR_TITLE",                 "Erreur inconnue"},

        {"ON_ALL_INSTANCES",                    "sur toutes les instances"},
        {"ON_ONE_INSTANCE",                     "sur l'instance"},
        {"FROM_INSTANCE",                       "à partir de l'instance"},
        {"TO_INSTANCE",                         "vers l'instance"},
        {"SELECT_INSTANCE",                     "Sélectionnez une instance."},

        {"ENABLE_ERROR",                        "Activation du service : Erreur"},
        {"ENABLE_INFO",                         "Activation du service"},
        {"ENABLE_SUCCESS",                      "Activation du service : Succès"},
        {"ENABLE_SUCCESS_TEXT",                 "Activation du service réussie"},
        {"ENABLE_NOINSTANCES_TEXT",             "Le service {0} est déjà activé sur toutes les instances préférées disponibles."},
        {"INSTANCE_ALREADY_ENABLED",            "Le service {0} est déjà activé sur l''instance {1}."},
        {"ENABLE_SUCCESS_ONE_INSTANCE",         "Activation du service {0} sur l''instance {1} réussie."},
        {"ENABLE_SUCCESS_ALL_INSTANCES",        "Activation du service {0} sur toutes les instances réussie."},
        {"ENABLE_SUCCESS_SERVICE",              "Activation du service {0} réussie."},
        {"SERVICE_ALREADY_ENABLED",             "Le service {0} est déjà activé."},

        {"DISABLE_ERROR",                       "Désactivation du service : Erreur"},
        {"DISABLE_INFO",                        "Désactivation du service"},
        {"DISABLE_SUCCESS",                     "Désactivation du service : Succès"},
        {"DISABLE_SUCCESS_TEXT",                "Désactivation du service réussie"},
        {"DISABLE_NOINSTANCES_TEXT",            "Impossible de désactiver le service {0}. Il est déjà désactivé ou démarré sur toutes les instances préférées disponibles. Pour désactiver un service démarré sur une instance, arrêtez d''abord ce service."},
        {"INSTANCE_ALREADY_DISABLED",           "Le service {0} est déjà désactivé sur l''instance {1}."},
        {"NODISABLE_INSTANCE_STARTED",          "Le service {0} ne peut pas être désactivé sur l''instance {1} car elle est actuellement démarrée. Pour désactiver le service sur l''instance {1}, arrêtez-le."},
        {"DISABLE_SUCCESS_ONE_INSTANCE",        "Désactivation du service {0} sur l''instance {1} réussie."},
        {"DISABLE_SUCCESS_ALL_INSTANCES",       "Désactivation du service {0} sur toutes les instances réussie."},
        {"DISABLE_SUCCESS_SERVICE",             "Désactivation du service {0} réussie."},
        {"SERVICE_ALREADY_DISABLED",            "Le service {0} est déjà désactivé."},
        {"NODISABLE_SERVICE_STARTED",           "Désactivation du service {0} impossible : il est en cours d''exécution sur au moins une instance. Pour désactiver le service, arrêtez-le d''abord."},

        {"START_ERROR",                         "Démarrage du service : Erreur"},
        {"START_INFO",                          "Démarrage du service"},
        {"START_SUCCESS",                       "Démarrage du service : Succès"},
        {"START_SUCCESS_TEXT",                  "Démarrage du service réussi"},
        {"START_NOINSTANCES_TEXT",              "Impossible de démarrer le service {0}. Il est déjà démarré ou désactivé sur toutes les instances préférées disponibles. Pour démarrer un service désactivé sur une instance, activez-le."},
        {"INSTANCE_ALREADY_STARTED",            "Le service {0} est déjà démarré sur l''instance {1}."},
        {"NOSTART_INSTANCE_DISABLED",           "Impossible de démarrer le service {0} sur l''instance {1} car le service est actuellement désactivé. Pour démarrer le service sur l''instance {1}, vous devez l''activer."},
        {"START_SUCCESS_ONE_INSTANCE",          "Démarrage du service {0} sur l''instance {1} réussi."},
        {"START_SUCCESS_ALL_INSTANCES",         "Démarrage du service {0} sur toutes les instances réussi."},
        {"START_SUCCESS_SERVICE",               "Démarrage du service {0} réussi."},
        {"SERVICE_ALREADY_STARTED",             "Le service {0} est déjà démarré."},
        {"SERVICE_ALREADY_STARTED_CARDINALITY", "Le service est déjà démarré sur {0} instance(s), ce qui correspond au nombre d''instances préférées définies pour ce service."},
        {"NOSTART_SERVICE_DISABLED",            "Démarrage du service {0} impossible : il est désactivé. Pour démarrer le service, activez-le d''abord."},

        {"STOP_ERROR",                          "Arrêt du service : Erreur"},
        {"STOP_INFO",                           "Arrêt du service"},
        {"STOP_SUCCESS",                        "Arrêt du service : Succès"},
        {"STOP_SUCCESS_TEXT",                   "Arrêt du service réussi"},
        {"STOP_NOINSTANCES_TEXT",               "Le service {0} est déjà arrêté sur toutes les instances préférées disponibles."},
        {"INSTANCE_ALREADY_STOPPED",            "Le service {0} est déjà arrêté sur l''instance {1}."},
        {"STOP_SUCCESS_ONE_INSTANCE",           "Arrêt du service {0} sur l''instance {1} réussi."},
        {"STOP_SUCCESS_ALL_INSTANCES",          "Arrêt du service {0} sur toutes les instances réussi."},
        {"STOP_SUCCESS_SERVICE",                "Arrêt du service {0} réussi."},
        {"SERVICE_ALREADY_STOPPED",             "Le service {0} est déjà arrêté."},

        {"RELOCATE_ERROR",                      "Transfert du service : Erreur"},
        {"RELOCATE_INFO",                       "Transfert du service"},
        {"RELOCATE_SUCCESS",                    "Transfert du service : Succès"},
        {"RELOCATE_SUCCESS_TEXT",               "Transfert du service {0} de l''instance {1} à l''instance {2} réussi."},
        {"RELOCATE_NOINSTANCES_TEXT",           "Impossible d'effectuer le transfert du service sélectionné. Il n'est en cours d'exécution sur aucune instance ou aucune instance cible n'est disponible."},
        {"RELOCATE_FROMINST_NOTSTARTED",        "Impossible de transférer le service {0} à partir de l''instance {1}. Il n''est pas en cours d''exécution sur l''instance {1}. Pour le transférer, sélectionnez une instance sur laquelle le service est en cours d''exécution."},
        {"RELOCATE_NOTARGETINST",               "Impossible de transférer le service {0}. Aucune instance cible n''est disponible pour le transfert. Pour réaliser le transfert, vérifiez que le service est arrêté et activé sur au moins une instance. En outre, le transfert doit avoir lieu entre une instance préférée et une instance disponible."},

        {"DISABLED_TEXT",                       "Désactivé"},
        {"STOPPED_TEXT",                        "Arrêté"},
        {"STARTED_TEXT",                        "En cours d'exécution"},
        {"UNKNOWN_TEXT",                        "Inconnu"},
        {"PREFERRED_TEXT",                      "Préférée"},
        {"AVAILABLE_TEXT",                      "Disponible"},
        {"NOT_USED_TEXT",                       "Non utilisé"},

        {"PROCESS_START_SERVICE_TEXT",          "Démarrage du service {0}..."},
        {"PROCESS_STOP_SERVICE_TEXT",           "Arrêt du service {0}..."},
        {"PROCESS_ENABLE_SERVICE_TEXT",         "Activation du service {0}..."},
        {"PROCESS_DISABLE_SERVICE_TEXT",        "Désactivation du service {0}..."},
        {"PROCESS_CREATE_SERVICE_TEXT",         "Création du service {0}..."},
        {"PROCESS_EDIT_SERVICE_TEXT",           "Modification du service {0}..."},
        {"PROCESS_DELETE_SERVICE_TEXT",         "Suppression du service {0}..."},
        {"PROCESS_START_TEXT",                  "Démarrage du service {0} sur l''instance {1}..."},
        {"PROCESS_STOP_TEXT",                   "Arrêt du service {0} sur l''instance {1}..."},
        {"PROCESS_ENABLE_TEXT",                 "Activation du service {0} sur l''instance {1}..."},
        {"PROCESS_DISABLE_TEXT",                "Désactivation du service {0} sur l''instance {1}..."},
        {"PROCESS_RELOCATE_TEXT",               "Transfert du service {0} de l''instance {1} vers l''instance {2}..."},
        {"PROCESS_PAGELOAD_TEXT",               "Extraction des informations de statut..."},

        {"CONFIRM_OP_HEADER",                   "Confirmation"},
        {"CONFIRM_DISABLE_SERVICE_TEXT",        "Souhaitez-vous désactiver le service {0} ?"},
        {"CONFIRM_STOP_SERVICE_TEXT",           "Souhaitez-vous arrêter le service {0} ?"},
        {"CONFIRM_DISABLE_TEXT",                "Souhaitez-vous désactiver le service {0} sur l''instance {1}?"},
        {"CONFIRM_STOP_TEXT",                   "Souhaitez-vous arrêter le service {0} sur l''instance {1} ?"},
        {"NO_BUTTON",                           "Non"},
        {"YES_BUTTON",                          "Oui"},


        {"CREATE_SERVICE_TITLE",                "Créer un service"},
        {"CREATE_SERVICE_DESC",                 "Définissez un service à haute disponibilité en indiquant des instances préférées et disponibles. Vous pouvez aussi spécifier des propriétés de service pour personnaliser les mécanismes de changement de système en cas de panne, les seuils de surveillance et la gestion des ressources."},

        {"EDIT_SERVICE_TITLE",                  "Modifier le service : {0}"},
        {"EDIT_SERVICE_DESC",                   "Modifier la configuration d'instance et les propriétés du service géré par une base de données de cluster sélectionné."},

        {"DELETE_SERVICE_TITLE",                "Supprimer le service : {0}"},
        {"DELETE_SERVICE_DESC",                 "Voulez-vous supprimer le service {0} ? Ce service sera arrêté avant la suppression."},

        {"TAF_NONE",                            "Aucun"},
        {"TAF_BASIC",                           "De base"},
        {"TAF_PRECONNECT",                      "Préconnexion"},

        {"INSTANCE_CONFIGURATION",              "Configuration Haute disponibilité"},


        {"CREATE_SUCCESS",                      "Créer un service : Réussite"},
        {"CREATE_SUCCESS_TEXT",                 "La création du service {0} a réussi."},
        {"CREATE_ERROR",                        "Erreur de création de service."},
        {"CREATE_INFO",                         "Créer un service"},

        {"EDIT_SUCCESS",                        "Modifier un service : Réussite"},
        {"EDIT_SUCCESS_TEXT",                   "La modification du service {0} a réussi."},
        {"EDIT_ERROR",                          "Modifier un service : Erreur"},
        {"EDIT_INFO",                           "Modifier le service"},

        {"DELETE_SUCCESS",                      "Supprimer un service : Réussite"},
        {"DELETE_SUCCESS_TEXT",                 "La suppression du service \"{0}\" a réussi."},
        {"DELETE_ERROR",                        "Supprimer un service : Erreur"},
        {"DELETE_INFO",                         "Supprimer un service"},

        {"NO_PREF_INST_SELECTED",               "Sélectionnez au moins une instance préférée pour le nouveau service."},
        {"SERVICE_EXISTS",                      "Un service portant le nom {0} existe déjà."},
        {"DTP_CARDINALITY_ONE",                 "Sélectionnez une seule instance préférée pour le traitement des transactions distribuées (DTP)."},

        {"DISCONNECT_EXISTING_SESSIONS",        "Déconnecter les sessions existantes"},
        {"START_SERVICE_AFTER_ADD",             "Démarrer le service après sa création"},
        {"INSTANCE_CONFIG_TABLE_TIP",           "Vous devez sélectionner au moins une instance préférée."},
        {"TEST_CONNECTION",                     "Tester la connexion"},
        {"TEST_CONNECTION_SUCCESS",             "La connexion au service {0} a réussi."},
        {"TEST_CONNECTION_ERROR",               "Impossible d''établir la connexion au service {0} : {1}"},
        {"TEST_CONNECTION_SERVICE_DOWN",        "Démarrez le service sur au moins une instance avant de tester la connexion."},

        {"SERVICE_PROPERTIES",                  "Propriétés de service"},
        {"NOTIFICATION_PROPERTIES",             "Propriétés de notification"},
        {"RESOURCE_MGMT_PROPERTIES",            "Propriétés de gestion des ressources"},
        {"ENABLE_METRICS_POSTING",              "Activer les conseils sur l'équilibrage de charge"},
        {"ENABLE_METRICS_POSTING_TIP",          "Activer le conseil pour l'équilibrage de charge dynamique sur la base de la qualité du service."},
        {"SERVICE_TIME",                        "Temps de service"},
        {"VELOCITY",                            "Débit"},
        {"NOTIFICATIONS_DESC",                  "Activez les propriétés suivantes pour la Haute disponibilité."},
        {"ENABLE_AQ_HA_NOTIFICATIONS",          "Activer la fonction FAN (Fast Application Notification) pour les applications OCI et ODP.NET"},
        {"ENABLE_AQ_HA_NOTIFICATIONS_TIP",      "Activez cette option pour inscrire l'application OCI pour la notification d'événements Haute disponibilité via Streams Active Queueing."},


        {"ENABLE_DTP",                          "Activer le traitement des transactions distribuées"},
        {"ENABLE_DTP_TIP",                      "Choisissez cette option pour toutes les transactions distribuées y compris XA, JTA. Les services dotés d'une (et d'une seule) instance préférée peuvent activer cette option."},
        {"CLB",                                 "Objectif d'équilibrage de charge de connexion"},
        {"CLB_TIP",                             "Equilibrez la charge des connexions sur la base du temps écoulé (Court) ou du nombre de sessions (Long)."},
        {"CLB_LONG",                            "Long"},
        {"CLB_SHORT",                           "Court"},

        {"SERVICE_THRESHOLD_LEVELS",            "Niveaux de seuil du service"},
        {"THRESHOLDS_DESC",                     "Si des seuils sont définis, des alertes seront publiées quand le temps de réponse écoulé ou le temps UC du service dépassera le seuil."},
        {"ELAPSED_TIME",                        "Seuil de temps de réponse écoulé (millisecondes)"},
        {"ELAPSED_TIME_TIP",                    "Les alertes du serveur AWR sont publiées lorsque le temps de réponse écoulé dépasse le seuil indiqué."},
        {"CPU_TIME",                            "Seuil de temps UC (millisecondes)"},
        {"CPU_TIME_TIP",                        "Les alertes du serveur AWR sont publiées lorsque le temps UC dépasse le seuil indiqué."},
        {"WARNING",                             "Avertissement"},
        {"CRITICAL",                            "Critique"},

        {"RESOURCE_MGMT_DESC",                  "Associer ce service à une classe de travail ou à un groupe de consommateurs de ressources prédéfini."},
        {"CONS_GROUP_LINK_TIP",                 "Pour modifier les associations de services à des groupes de consommateurs de ressources : "},
        {"JOB_CLASS_LINK_TIP",                  "Pour modifier les associations de services à des classes de travail : "},

        {"CONSUMER_GROUP_MAPPING",              "Correspondance de groupe de consommateurs de ressources"},
        {"CONSUMER_GROUP_MAPPING_TIP",          "Sélectionner le groupe de consommateurs de ressources prédéfini à mettre en correspondance avec le service en cours."},
        {"JOB_SCHEDULER_MAPPING",               "Mise en correspondance de la fonction de programmation des travaux"},
        {"JOB_SCHEDULER_MAPPING_TIP",           "Sélectionner la classe de travail prédéfinie à mettre en correspondance avec le service en cours."},

        {"SQL_ERROR",                           "Erreur SQL"},
        {"NONE",                                "Aucun"},
        {"CLICK_HERE",                          "Cliquez ici."},
        {"PERFORMANCE_PAGE_LINK",               "Performances du service"},
    };
}
