/*
 * Maps fixed string keys to French text for a resource-plan editing interface: field labels, page
 * titles, instructions, and validation and status messages. Callers do not reference the class
 * directly. ResourceBundle.getBundle selects it by the "_fr" suffix on the base name when the
 * requested locale is French, creates it through the no-argument constructor and then asks
 * getContents for the pairs. Its only state is the static contents table, which every instance
 * shares. Keys absent here are looked up in the parent bundles that getBundle chains in, and a key
 * found nowhere makes getString throw MissingResourceException.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be supplied. The superclass turns the
 * pairs into a key-to-value map the first time any key is looked up, and handleGetObject,
 * getString and getKeys all answer from that map. For example, getString("LEVEL3") returns "Niveau
 * 3", and getObject on the same key returns the same String instance.
 */
public class RsrcPlanMsg_fr extends ListResourceBundle {
  /**
   * Must stay public and take no arguments, because getBundle instantiates bundle classes
   * reflectively through such a constructor. Removing it while adding another constructor, or
   * narrowing its visibility, makes loading this bundle fail.
   */
  public RsrcPlanMsg_fr() {}

  /**
   * Returns the shared static array itself rather than a copy, so every call and every instance
   * see the same rows. ListResourceBundle reads the array once per bundle instance, when it builds
   * its lookup map. Editing the array after that would not change lookups on a bundle whose map is
   * already built.
   */
  public Object[][] getContents() {
    // An empty array would still be legal. The bundle would then hold no keys of its own, and
    // every lookup would go straight to the parent chain.
    return contents;
  }

  /**
   * Each row is a two-element {key, value} pair. The key must be a String, and a null key or value
   * makes map building throw NullPointerException. Rows are put into the map in order, so a
   * repeated key would keep only its later value. Some keys share identical text, such as
   * MAX_NUM_SESSIONS and MAX_ACTIVE_SESSIONS, or TIMEOUT and ACTIVATION_QUEUE. They are separate
   * entries, so editing one leaves the other unchanged. CPU_LEVEL and SWITCH_TO_GROUP_FMT carry a
   * {0} marker that this class returns unchanged, and the reading code must substitute it. For
   * example, filling it with "X" turns "Passer au groupe {0}" into "Passer au groupe X".
   */
  static final Object[][] contents = {
    { "RSRC_PLAN_MGMT", "Gestion du plan de ressources" },
    { "GENERAL", "Général" },
    { "PARALLELISM", "Parallélisme" },
    { "SESSION_POOL", "Pool de sessions" },
    { "UNDO_POOL", "Pool d'espace d'annulation" },
    { "EXECUTION_TIME", "Durée maximale d'exécution" },
    { "GROUP_SWITCHING", "Changement de groupe de consommateurs de ressources" },
    { "IDLE_TIME", "Temps d'inactivité" },
    { "CPU_RSRC_ALLOC", "Allocation des ressources UC" },
    { "PLAN_NAME", "Nom du plan" },
    { "PLAN_PROMPT", "Plan" },
    { "DESCRIPTION_PROMPT", "Description" },
    { "ACTIVATE_PLAN_PROMPT", "Activer ce plan" },
    { "ACTIVE_STATUS_PROMPT", "Statut d'activation" },
    { "ACTIVE", "Actif" },
    { "NOTACTIVE", "Inactif" },
    { "CPU_METHOD_PROMPT", "Méthode d'UC" },
    { "ACTIVE_SESSION_POOL_METHOD_PROMPT", "Méthode de pool de sessions actives" },
    { "AUTO_PLAN_SWITCH_ENABLED", "Changement automatique de plan activé" },
    { "GROUP", "Groupe" },
    { "GROUP_SUBPLAN", "Groupe/Sous-plan" },
    { "GROUP_SUBPLAN_TABLE", "Table des groupes/sous-plans" },
    { "CPU_LEVEL", "CPU{0} (%)" },
    { "LEVEL1", "Niveau 1" },
    { "LEVEL2", "Niveau 2" },
    { "LEVEL3", "Niveau 3" },
    { "LEVEL4", "Niveau 4" },
    { "LEVEL5", "Niveau 5" },
    { "LEVEL6", "Niveau 6" },
    { "LEVEL7", "Niveau 7" },
    { "LEVEL8", "Niveau 8" },
    { "DIRECTIVE_VALUES_TABLE", "Valeurs de directive" },
    { "GROUP_SWITCHING_TABLE", "Changement de groupe de consommateurs de ressources" },
    { "GROUP_DIRECTIVE", "Directive de groupe" },
    { "GROUP_DIRECTIVES", "Directives de groupe" },
    { "ADVANCED_FEATURES", "Fonctionnalités avancées" },
    { "GROUP_PRIVATE_MEMORY_TARGET", "Cible de mémoire privée (%)" },
    { "GROUP_UNDO_QUOTA", "Quota d'annulation (%)" },
    { "EST_EXEC_TIME", "Durée maximale d'exécution estimée (s)" },
    { "EXEC_TIME", "Durée d'exécution (s)" },
    { "SWITCH_TO_GROUP", "Passer au groupe" },
    { "USE_ESTIMATE_QUESTION", "Utiliser l'estimation ?" },
    { "MAX_DEGREE_PARALLELISM", "Degré maximal de parallélisme" },
    { "MAX_NUM_SESSIONS", "Nombre maximal de sessions actives" },
    { "TIMEOUT", "Temporisation de la file d'attente d'activation (s)" },
    { "MAX_UNDO_SPACE", "Espace d'annulation maximal (Ko)" },
    { "SESSIONS_PER_USER", "Sessions simultanées (par utilisateur)" },
    { "CPU_PER_STATEMENT", "UC par instruction (s/100)" },
    { "SHARED_SERVER_MAX", "Mémoire SGA privée (Ko)" },
    { "MAX_IDLE_TIME", "Temps d'inactivité maximal (s)" },
    { "MAX_IDLE_BLOCKER_TIME", "Temps d'inactivité maximal en cas de blocage d'une autre session (s)" },
    { "SWITCH_BACK_AT_CALL_END", "Revenir en arrière à la fin de l'appel" },
    { "SWITCH_BACK_AT_CALL_END_QUESTION", "Revenir en arrière à la fin de l'appel ?" },
    { "AVAILABLE_GROUPS_SUBPLANS", "Groupes/Sous-plans disponibles" },
    { "SELECTED_GROUPS_SUBPLANS", "Groupes/Sous-plans sélectionnés" },
    { "SELECT_GROUPS_SUBPLANS_HDR", "Sélectionner des groupes/sous-plans" },
    { "SELECT", "Sélectionner" },
    { "MODIFY", "Modifier" },
    { "NAME_ERROR", "Vous devez indiquer un nom de plan." },
    { "NAME_SPACE_ERROR", "Le nom de plan ne peut pas contenir d'espace." },
    { "NAME_QUOTE_ERROR", "Le nom de plan ne doit pas contenir d'apostrophe." },
    { "NAME_LEAD_NUMBER_ERROR", "Le nom de plan ne doit pas commencer par un chiffre." },
    { "LEVEL_TOTAL_ERROR", "Le total des colonnes de niveau ne doit pas dépasser 100." },
    { "NONZERO_LEVEL_ERROR", "Une colonne de niveau dont le total s'élève à 0 ne peut offrir aucune ressource aux niveaux supérieurs." },
    { "OTHER_GROUPS_ERROR", "Le plan doit inclure le groupe de consommateurs de ressources 'OTHER_GROUPS'." },
    { "DUP_NAME_ERROR", "Un plan porte déjà ce nom." },
    { "PLAN_DELETE_ERROR", "Un plan appartenant à un plan ne peut pas être supprimé." },
    { "PLAN_MODIFIED_MSG", "Le plan de ressources a été modifié avec succès." },
    { "RSRC_PLAN_SELECT_GROUPS_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Sélectionner des groupes/sous-plans" },
    { "RSRC_PLAN_GENERAL_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Général" },
    { "RSRC_PLAN_GROUP_DIRECTIVES_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Directives de groupe" },
    { "RSRC_PLAN_ADVANCED_FEATURES_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Fonctionnalités avancées" },
    { "RSRC_PLAN_PARALLELISM_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Parallélisme" },
    { "RSRC_PLAN_SESSION_POOL_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Pool de sessions" },
    { "RSRC_PLAN_UNDO_POOL_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Pool d'espace d'annulation" },
    { "RSRC_PLAN_EXECUTION_TIME_TITLE", "Oracle Enterprise Manager - Plan de ressources : Page Durée maximale d'exécution" },
    { "RSRC_PLAN_GROUP_SWITCHING_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Changement de groupe" },
    { "RSRC_PLAN_DETAILS_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Détails" },
    { "RSRC_PLAN_DATABASE_SERVICES_TITLE", "Oracle Enterprise Manager - Plan de ressources : page Services de base de données" },
    { "RSRC_PLAN_VIEW_TITLE", "Oracle Enterprise Manager - Vue du plan de ressources" },
    { "CPU_ALLOCATION_METHOD", "Méthode d'allocation d'UC" },
    { "EMPHASIS", "Mise en évidence" },
    { "RATIO", "Taux" },
    { "PRIORITY", "Priorité" },
    { "MAX_ACTIVE_SESSIONS", "Nombre maximal de sessions actives" },
    { "ACTIVATION_QUEUE", "Temporisation de la file d'attente d'activation (s)" },
    { "EXEC_TIME_IN_GROUP", "Durée maximale d'exécution dans le groupe (s)" },
    { "EXEC_TIME_IN_CALL", "Durée maximale d'exécution dans l'appel (s)" },
    { "KILL_SESSION", "Fermer cette session" },
    { "CANCEL_SQL", "Annuler SQL" },
    { "ACTION_TO_TAKE", "Opération à effectuer" },
    { "SWITCH_TO_GROUP_FMT", "Passer au groupe {0}" },
    { "USE_EST_TIME", "Utiliser l'estimation du temps ?" },
    { "SWITCH_BACK_AFTER_CALL", "Revenir au groupe d'origine à la fin de l'appel ?" },
    { "SWITCH_BACK_ERROR_MSG", "Vous devez fournir une valeur finie pour Durée maximale d'exécution, afin de revenir au groupe d'origine à la fin de l'appel." },
    { "ACTION_TO_TAKE_ERROR_MSG", "Si la valeur Durée maximale d'exécution n'est pas limitée, spécifiez l'opération à effectuer." },
    { "MAX_EXEC_TIME", "Durée maximale d'exécution (s)" },
    { "MAX_EST_EXEC_TIME_TIP", "Indiquez une durée d'exécution maximale approximative. Si la base de données considère que l'exécution de l'instruction SQL dépasse la limite indiquée, cette exécution n'a pas lieu et une erreur est renvoyée." },
    { "MAX_EST_EXEC_TIME", "Durée maximale d'exécution estimée (s)" },
    { "RSRC_PLAN_TYPE_INSTR", "Sélectionnez un type de plan pour indiquer la quantité d'UC affectée à chaque groupe de consommateurs de ressources ou à chaque sous-plan." },
    { "RSRC_EXECUTION_TIME_INSTR", "Indiquez la durée d'exécution maximale estimée. Si la base de données considère que l'exécution de l'instruction SQL dépasse la limite indiquée, cette exécution n'a pas lieu et une erreur est renvoyée." },
    { "RSRC_GROUP_SWITCHING_10G_INSTR", "Indiquez la durée maximale d'exécution d'une session au sein d'un groupe de consommateurs de ressources avant le déclenchement de l'opération sélectionnée. Pour sélectionner l'opération à exécuter, vous pouvez fermer la session, annuler l'opération SQL en cours ou passer à un autre groupe de consommateurs de ressources. Si vous optez pour la dernière solution, utilisez la case Revenir au groupe d'origine à la fin de l'appel, afin de préciser si le système doit revenir en arrière après l'appel. Le fait de revenir au groupe d'origine est utile pour les applications à trois niveaux où le serveur de niveau intermédiaire (middle tier) utilise un pool de sessions." },
    { "RSRC_GROUP_SWITCHING_INSTR", "Indiquez la durée maximale d'exécution d'une session avant la réalisation d'une action." },
    { "RSRC_IDLE_TIME_INSTR", "Indiquez la durée maximale d'inactivité d'une session dans le groupe de consommateurs de ressources." },
    { "RSRC_PARALLELISM_INSTR", "Indiquez le degré de parallélisme maximal pour toute opération lancée par ce groupe de consommateurs de ressources." },
    { "RSRC_SESSION_POOL_INSTR", "Indiquez le nombre maximal de sessions actives simultanées pour un groupe de consommateurs de ressources. Toutes les autres sessions attendront dans une file d'attente d'activation." },
    { "RSRC_UNDO_POOL_INSTR", "Indiquez la quantité maximale d'espace d'annulation (undo) pouvant être générée par un groupe de consommateurs de ressources." },
    { "EXEC_TIME_IN_CALL_TIP", "Lorsque la valeur Durée maximale d'exécution pour l'appel est dépassée, une session revient au groupe de consommateurs de ressources dans lequel elle se trouvait au moment de la connexion." }
  };

}
