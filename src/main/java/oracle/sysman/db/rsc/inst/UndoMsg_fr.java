/*
 * French text for an undo-retention and undo-tablespace management screen, kept as a table of key
 * and text pairs that Java's resource bundle lookup serves when French is the requested locale.
 * The base class asks the class for the table through the one overridden method, builds a map from
 * it on the first lookup, and answers later key requests from that map. The class keeps no other
 * state, and callers never need to call anything in a set order: they request a key and receive
 * the matching French string, sometimes as a pattern that still has to be formatted.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The class is found only through the _fr suffix on its name. Given a base name ending in UndoMsg
 * and a French locale, ResourceBundle.getBundle picks this class. A key missing from this table is
 * then looked up in the parent bundle that getBundle links in, if there is one. Renaming the class
 * or moving it to another package cuts it off from that lookup. Code would then get text from a
 * more general bundle, or a MissingResourceException when no bundle holds the key.
 */
public class UndoMsg_fr extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this method when it first needs the table. It reads each row as a
   * String key followed by its value and stores the pairs in a map. A null key or null value in a
   * row makes that load fail with a NullPointerException. If a key appeared twice, the later row
   * would replace the earlier one in the map, so new keys must be distinct from those already
   * present.
   */
  public Object[][] getContents()
  {
    // The shared static array is handed back as it is, not copied. All instances and all calls
    // therefore see the same rows, and the base class keeps its own map built from them.
    return contents;
  }
  static final Object contents[][] = {
    {
      "UNDO_CHART_TITLE", "Conseil d'annulation (undo)"
    }
    , {
      "UNDO_HIGH_CURVE_LEGEND", "Espace requis, bas\u00e9 sur le taux maximal de g\u00e9n\u00e9ration d'annulation"
    }
    , {
      "UNDO_AVG_CURVE_LEGEND", "Espace requis, bas\u00e9 sur le taux moyen de g\u00e9n\u00e9ration d'annulation"
    }
    , {
      "UNDO_HIGHLTPT_LEGEND", "Nouveau param\u00e8tre de conservation pour annulation (undo)"
    }
    , {
      "ADVICETIP", "Pour indiquer une nouvelle valeur, cliquez sur les lignes du graphique."
    }
    , {
      "SMU_SM_UNDO", "Automatique"
    }
    , {
      "SMU_RBS_UNDO", "Manuel"
    }
    , {
      "UNDO_TOOLTIP_FMT_AVG", "Si vous param\u00e9trez la conservation pour annulation (undo) sur {0}, l''espace moyen d''annulation requis est de {1} Mo"
    }
    , {
      "UNDO_TOOLTIP_FMT_MAX", "Si vous param\u00e9trez la conservation pour annulation (undo) sur {0}, l''espace maximal d''annulation requis est de {1} Mo"
    }
    , {
      "UNDO_SECONDS", "secondes"
    }
    , {
      "UNDO_MINUTES", "minutes"
    }
    , {
      "UNDO_HOURS", "heures"
    }
    , {
      "UNDO_DAYS", "jours"
    }
    , {
      "UNDO_XAXIS_TITLE", "Conservation pour annulation (undo) ({0})"
    }
    , {
      "UNDO_YAXIS_TITLE", "Espace requis (Mo)"
    }
    , {
      "UNIT", "Mo"
    }
    , {
      "UNDO_MGMT", "Gestion de l'annulation (undo)"
    }
    , {
      "AUTO_UNDO_MGMT", "Gestion automatique de l'annulation (undo)"
    }
    , {
      "RBU_UNDO_MGMT", "Mode manuel"
    }
    , {
      "CURR_UNDO_TBS", "Espace disque logique d'annulation (undo tablespace)"
    }
    , {
      "CURR_UNDO_TBS_SIZE", "Taille d'espace disque logique d'annulation (undo tablespace) (Mo)"
    }
    , {
      "CURR_UNDO_RET", "Nouvelle conservation pour annulation (undo) minimale"
    }
    , {
      "CURRENT_UNDO_SETTINGS", "Param\u00e8tres d'annulation en cours"
    }
    , {
      "UNDO_GENERATION_RATE", "Taux de g\u00e9n\u00e9ration d'annulation"
    }
    , {
      "MAX_UNDO_RATE", "Maximal (Ko/minute)"
    }
    , {
      "AVG_UNDO_RATE", "Moyen (Ko/minute)"
    }
    , {
      "RATE", "Ko/minute"
    }
    , {
      "NOT_ENOUGH_WARNING", "La taille de l'espace disque logique d'annulation (undo tablespace) en cours est inf\u00e9rieure \u00e0 la taille sugg\u00e9r\u00e9e pour la prise en charge de la conservation en cours."
    }
    , {
      "SUCCESS_MSG_NOINCR", "La conservation pour annulation (undo) est param\u00e9tr\u00e9e sur {0} {1}. Espace disque logique d''annulation (undo tablespace) en cours : {2}."
    }
    , {
      "SUCCESS_MSG", "La conservation pour annulation (undo) a \u00e9t\u00e9 param\u00e9tr\u00e9e sur {0} {1}. Augmentez la taille de l''espace disque logique d''annulation (undo tablespace) {2} jusqu''\u00e0 {3} Mo pour permettre la prise en charge de la nouvelle conservation."
    }
    , {
      "UNDO_SPACE_REQUIRED", "Espace disque logique d'annulation (undo tablespace) requis (Mo)"
    }
    , {
      "UNDO_ERROR", "Conseil d'annulation (undo) : Erreur"
    }
    , {
      "OPEN_PARENTHESIS", " ("
    }
    , {
      "CLOSE_PARENTHESIS", ")"
    }
    , {
      "NO_UPPERCASE", "Non"
    }
    , {
      "YES_UPPERCASE", "Oui"
    }
    , {
      "NO", "Non"
    }
    , {
      "YES", "Oui"
    }
    , {
      "OFF", "D\u00e9sactiv\u00e9"
    }
    , {
      "ON", "Activ\u00e9"
    }
    , {
      "GO", "Ex\u00e9cuter"
    }
    , {
      "BYTES", "Octets"
    }
    , {
      "TIME_INTERVAL", "Dur\u00e9e d'analyse s\u00e9lectionn\u00e9e"
    }
    , {
      "CHANGE_TIME_INTERVAL", "P\u00e9riode d'analyse"
    }
    , {
      "OK", "OK"
    }
    , {
      "CANCEL", "Annuler"
    }
    , {
      "BACK", "Pr\u00e9c\u00e9dent"
    }
    , {
      "ERROR", "Gestion de l'annulation (undo) : Erreur"
    }
    , {
      "UPDATE_GRAPH", "Mettre le graphique \u00e0 jour"
    }
    , {
      "UPDATE_ANALYSIS_GRAPH", "Mettre l'analyse et le graphique \u00e0 jour"
    }
    , {
      "UPDATE_GRAPH_ANALYSIS", "Mettre l'analyse \u00e0 jour"
    }
    , {
      "DISABLED", "D\u00e9sactiv\u00e9"
    }
    , {
      "ENABLED", "Activ\u00e9"
    }
    , {
      "ENABLE", "Activer"
    }
    , {
      "ENABLE_AUTO_TUNE", "Activer la conservation pour annulation (undo) automatique"
    }
    , {
      "OEMTITLE", "Oracle Enterprise Manager - "
    }
    , {
      "HIGHLIGHT_OUT_RANGE", "La conservation pour annulation (undo) indiqu\u00e9e n'est pas comprise dans la plage du graphique"
    }
    , {
      "NON_SVRMGMT_INSTRUCTION", "L'instance s\u00e9lectionn\u00e9e ne contient pas le package DBMS_UNDO_ADV permettant de prendre en charge les fonctionnalit\u00e9s de gestion de l'annulation (undo) de la version 10i ou elle ne peut pas \u00eatre g\u00e9r\u00e9e par Enterprise Manager. V\u00e9rifiez l'instance s\u00e9lectionn\u00e9e."
    }
    , {
      "RBU_MIGRATION_INSTRUCTION", "L''instance est actuellement configur\u00e9e en mode de gestion manuelle de l''annulation (undo). Oracle recommande vivement la migration vers le mode de gestion automatique de l''annulation (undo). Pour ce faire, cr\u00e9ez un espace disque logique d''annulation (undo tablespace) avec au moins {0}, ajoutez le param\u00e8tre d''initialisation {1} dans le fichier init.ora, puis red\u00e9marrez l''instance."
    }
    , {
      "NO_ITEMS_FOUND", "(Aucun \u00e9l\u00e9ment trouv\u00e9)"
    }
    , {
      "UNDO_MANAGEMENT", "Gestion de l'annulation (undo)"
    }
    , {
      "USAGE", "Activit\u00e9 du syst\u00e8me et utilisation de l'espace disque logique"
    }
    , {
      "CONFIGURATION", "Configuration"
    }
    , {
      "RECOMMENDATION", "Recommandations"
    }
    , {
      "TURN_AUTO_TUNING_ON", "Activer la conservation pour annulation (undo) automatique"
    }
    , {
      "APPLY_RECOMMENDATION", "Appliquer les recommandations"
    }
    , {
      "EDIT_TABLESPACE", "Modifier l'espace disque logique d'annulation (undo tablespace)"
    }
    , {
      "ONLINE_TABLESPACE", "Espace disque logique d'annulation (undo tablespace) en ligne"
    }
    , {
      "TABLESPACE_NAME", "Espace disque logique"
    }
    , {
      "TABLESPACE_SIZE", "Taille (Mo)"
    }
    , {
      "AUTO_EXTENSIBLE", "Autoextensible"
    }
    , {
      "UNDO_RETENTION_TUNNING", "Conservation pour annulation (undo) automatique"
    }
    , {
      "UNDO_RETENTION", "Conservation pour annulation (undo) (minutes)"
    }
    , {
      "UNDO_RETENTION_GUARANTEE", "Garantie de conservation"
    }
    , {
      "RETENTION_GUARANTEE", "Garantie de conservation"
    }
    , {
      "LONGEST_RUNNING_QUERY", "Interrogation la plus longue ({0})"
    }
    , {
      "TURN_ON", "Activer"
    }
    , {
      "AUTO_TUNED_BY_SYSTEM", "Automatique"
    }
    , {
      "CONFIRMATION", "Souhaitez-vous activer la conservation pour annulation (undo) automatique ?"
    }
    , {
      "CONFIRMATION_TEXT", "Si vous activez la conservation pour annulation (undo) automatique, le syst\u00e8me r\u00e8glera automatiquement la conservation pour annulation (undo). Une fois la conservation pour annulation (undo) automatique activ\u00e9e, vous pouvez la d\u00e9sactiver en utilisant le conseil d'annulation (undo) pour d\u00e9finir explicitement une conservation pour annulation (undo)."
    }
    , {
      "CHANGE_TABLESPACE", "Modifier un espace disque logique"
    }
    , {
      "CHANGE_TABLESPACE_TITLE", "Modifier un espace disque logique d'annulation (undo tablespace)"
    }
    , {
      "SEARCH_INSTRUCTION", "Pour rechercher un espace disque logique d'annulation (undo tablespace) donn\u00e9, entrez un terme dans le champ de texte, puis cliquez sur le bouton Ex\u00e9cuter. Pour afficher la liste de tous les espaces disque logiques d'annulation (undo tablespaces), videz le champ de recherche et cliquez sur le bouton Ex\u00e9cuter."
    }
    , {
      "SEARCH_TABLESPACE", "Rechercher un espace disque logique d'annulation (undo tablespace)"
    }
    , {
      "COL_TABLESPACE", "Espace disque logique d'annulation (undo tablespace)"
    }
    , {
      "COL_STATUS", "Statut"
    }
    , {
      "COL_EXT_MGMT", "Gestion des ensembles de blocs contigus"
    }
    , {
      "COL_SIZE", "Taille (Mo)"
    }
    , {
      "CUR_TABLESPACE_NAME", "Espace disque logique d'annulation (undo tablespace) en cours"
    }
    , {
      "CUR_TABLESPACE_SIZE", "Taille de l'espace disque logique (Mo)"
    }
    , {
      "TABLESPACE_SWITCHED", "L''espace disque logique d''annulation (undo tablespace) a \u00e9t\u00e9 chang\u00e9 de {0} en {1}."
    }
    , {
      "TABLESPACE_NOT_SWITCHED", "L''espace disque logique d''annulation (undo tablespace) n''a pas \u00e9t\u00e9 modifi\u00e9. {0} reste l''espace disque logique d''annulation (undo tablespace) en cours."
    }
    , {
      "AUTO_TUNING", "R\u00e9glage automatique de la conservation pour annulation (undo)"
    }
    , {
      "AUTO_TUNING_MINUTE", "Interrogation la plus longue"
    }
    , {
      "MAX_POSSIBLE_QUERY", "Dur\u00e9e maximale possible d'une interrogation ou d'une op\u00e9ration Flashback"
    }
    , {
      "AUTOTUNED_RETENTION_MINUTE", "Conservation pour annulation (undo) r\u00e9gl\u00e9e automatiquement (minutes)"
    }
    , {
      "UNDO_TABLESPACE_USAGE", "Utilisation de l'espace disque logique d'annulation (undo tablespace)"
    }
    , {
      "USAGE_DETAILS", "D\u00e9tails d'utilisation"
    }
    , {
      "CHART_TITLE", "Taux de g\u00e9n\u00e9ration d'annulation et utilisation de l'espace disque logique"
    }
    , {
      "X_AXIS_LABEL", "Heure"
    }
    , {
      "Y_AXIS_LABEL_RATE", "Taux de g\u00e9n\u00e9ration d'annulation (Ko/seconde)"
    }
    , {
      "Y_AXIS_LABEL_SIZE", "Taille d'espace disque logique d'annulation (undo tablespace) en Mo"
    }
    , {
      "TBS_SYSTEM", "Utilis\u00e9 par le syst\u00e8me"
    }
    , {
      "TBS_FREE", "Disponible pour r\u00e9utilisation"
    }
    , {
      "TBS_UNEXPIRED", "Conserv\u00e9 pour utilisation par des interrogations ou des op\u00e9rations Flashback"
    }
    , {
      "TBS_ACTIVE", "Utilis\u00e9 par les transactions actives"
    }
    , {
      "RECOMMENDATION_INSTRUCTION", "Choisissez la p\u00e9riode repr\u00e9sentant le mieux l'activit\u00e9 du syst\u00e8me pour obtenir les recommandations concernant la dur\u00e9e de la conservation pour annulation (undo) et la taille de l'espace disque logique d'annulation (undo tablespace)."
    }
    , {
      "ANALYSIS", "Analyse"
    }
    , {
      "ANALYSIS_INSTRUCTION", "Les recommandations sont bas\u00e9es sur l'activit\u00e9 du syst\u00e8me et l'utilisation de l'espace disque logique d'annulation (undo tablespace) pour la p\u00e9riode d'analyse s\u00e9lectionn\u00e9e."
    }
    , {
      "ANALYSIS_INSTRUCTION_NO_RECOMM", "Aucune recommandation n'est fournie sur la base de l'analyse pour la p\u00e9riode s\u00e9lectionn\u00e9e."
    }
    , {
      "ANALYSIS_INSTRUCTION_TBS_ONLY", "Pour garantir que la conservation pour annulation (undo) en cours peut \u00eatre observ\u00e9e, modifiez l''espace disque logique d''annulation (undo tablespace) {0} via les recommandations ci-dessous."
    }
    , {
      "ANALYSIS_INSTRUCTION_RETENTION_ONLY", "Utilisez Appliquer les recommandations pour d\u00e9finir automatiquement la conservation pour annulation (undo) conseill\u00e9e ci-dessous. Si I'espace disque logique est trop petit pour cette conservation, vous serez invit\u00e9 \u00e0 augmenter sa taille."
    }
    , {
      "ANALYSIS_INSTRUCTION_RETENTION_TBS", "Utilisez Appliquer les recommandations pour d\u00e9finir automatiquement la conservation pour annulation (undo) conseill\u00e9e. Pour garantir que la conservation pour annulation (undo) en cours peut \u00eatre observ\u00e9e, modifiez l''espace disque logique d''annulation (undo tablespace) {0} via les recommandations ci-dessous."
    }
    , {
      "ANALYSIS_INSTRUCTION_ONLINE_TBS", "Les recommandations suivantes sont bas\u00e9es sur l'analyse pour la p\u00e9riode s\u00e9lectionn\u00e9e."
    }
    , {
      "POTENTIAL_PROBLEMS", "Probl\u00e8mes potentiels"
    }
    , {
      "RECOMMENDED_ACTION", "Recommandations"
    }
    , {
      "RECOMMENDATION_RATIONALE", "Raisonnement"
    }
    , {
      "NO_PROBLEM_FOUND", "Aucun probl\u00e8me trouv\u00e9"
    }
    , {
      "NO_RECOMMENDATION", "Aucune recommandation"
    }
    , {
      "SHOW_DETAILS", "Afficher le graphique"
    }
    , {
      "HIDE_DETAILS", "Masquer le graphique"
    }
    , {
      "AVG_UNDO_GEN_RATE", "Taux moyen de g\u00e9n\u00e9ration d'annulation (undo) (Ko/minute)"
    }
    , {
      "MAX_UNDO_GEN_RATE", "Taux maximal de g\u00e9n\u00e9ration d'annulation (undo) (Ko/minute)"
    }
    , {
      "UNDO_ADVISOR", "Conseil d'annulation (undo)"
    }
    , {
      "ADVISOR_INSTRUCTION", "Utilisez cette page pour \u00e9valuer l'impact d'un nouveau param\u00e8tre de conservation pour annulation (undo). Vous pouvez modifier la p\u00e9riode d'analyse pour consulter diff\u00e9rents r\u00e9sultats d'analyse et recommandations en fonction de l'activit\u00e9 du syst\u00e8me sur cette p\u00e9riode. Vous pouvez \u00e9galement appliquer les param\u00e8tres de conservation pour annulation (undo) recommand\u00e9s ou de nouveaux param\u00e8tres."
    }
    , {
      "ADVISOR_INSTRUCTION_AUTO_TUNE", "La conservation pour annulation (undo) automatique \u00e9tant activ\u00e9e, le syst\u00e8me d\u00e9finit automatiquement la conservation pour annulation (undo). Pour d\u00e9sactiver la conservation pour annulation (undo) automatique, d\u00e9finissez ci-dessous une nouvelle conservation pour annulation (undo) automatique explicite, puis cliquez sur Appliquer. Utilisez cette page pour \u00e9valuer l'impact d'un nouveau param\u00e8tre de conservation pour annulation (undo). Vous pouvez modifier la p\u00e9riode d'analyse pour consulter diff\u00e9rents r\u00e9sultats et recommandations en fonction de l'activit\u00e9 du syst\u00e8me pour cette p\u00e9riode."
    }
    , {
      "SET_RETENTION", "Param\u00e9trer la conservation pour annulation (undo)"
    }
    , {
      "ADVISOR_HEADER", "Fonction de conseil"
    }
    , {
      "ANALYSIS_HEADER", "Analyse"
    }
    , {
      "RECOMMENDATION_HEADER", "Recommandations"
    }
    , {
      "TBS_RETENTION_GRAPH_HEADER", "Taille d'espace disque logique requise par longueur de conservation pour annulation (undo)"
    }
    , {
      "NEW_UNDO_RETENTION", "Nouvelle conservation pour annulation (undo)"
    }
    , {
      "NEW_UNDO_SIZE", "Taille d'espace disque logique requise pour la nouvelle conservation pour annulation (undo) (Mo)"
    }
    , {
      "REQUIRED_UNDO_SIZE_CURR_RETENTION", "Taille d'espace disque logique requise pour la conservation pour annulation (undo) en cours (Mo)"
    }
    , {
      "POSSIBLE_UNDO_RETENTION", "Conservation pour annulation (undo) maximale pour l''espace disque logique en cours ({0})"
    }
    , {
      "UNDO_RETENTION_SECOND", "Conservation pour annulation (undo) (secondes)"
    }
    , {
      "UNDO_RETENTION_MINUTE", "Conservation pour annulation (undo) (minutes)"
    }
    , {
      "UNDO_RETENTION_HOUR", "Conservation pour annulation (undo) (heures)"
    }
    , {
      "UNDO_RETENTION_DAY", "Conservation pour annulation (undo) (jours)"
    }
    , {
      "UNDO_RETENTION_NO_UNIT", "Conservation pour annulation (undo)"
    }
    , {
      "REQUIRED_UNDO_SIZE", "Taille d'espace disque logique requise (Mo)"
    }
    , {
      "CURRENT_UNDO_RETENTION", "Conservation pour annulation (undo) en cours ({0})"
    }
    , {
      "CURRENT_UNDO_SIZE", "Taille d'espace disque logique d'annulation (undo tablespace) en cours (Mo)"
    }
    , {
      "REQUIRED_UNDO_RETENTION", "Conservation pour annulation (undo) pour \u00e9viter l''erreur des clich\u00e9s trop anciens ({0})"
    }
    , {
      "NEW_UNDO_RETENTION_MINUTE", "Nouvelle conservation pour annulation (undo) (minutes)"
    }
    , {
      "RETENTION_INPUT_TOO_LARGE", "La conservation pour annulation (undo) entr\u00e9e est trop longue. La dur\u00e9e de conservation la plus longue prise en charge est de 2 147 483 647 secondes (plus grand entier possible)."
    }
    , {
      "RETENTION_FORMAT_ERROR", "Le format du num\u00e9ro de conservation pour annulation (undo) entr\u00e9 n'est pas pris en charge. La conservation pour annulation (undo) doit \u00eatre un entier non n\u00e9gatif."
    }
    , {
      "RECOMMENDED_UNDO_RETENTION", "Conservation pour annulation (undo) ({0})"
    }
    , {
      "RETENTION_EMPTY", "Aucune conservation pour annulation (undo) n'a \u00e9t\u00e9 entr\u00e9e."
    }
    , {
      "RETENTION_NEGATIVE", "La conservation pour annulation (undo) est n\u00e9gative. Vous devez saisir un entier positif."
    }
    , {
      "UNDO_CURVE_LEGEND", "Espace requis pour la conservation pour annulation (undo) indiqu\u00e9e"
    }
    , {
      "X_CURRENT_RETENTION", "Conservation pour annulation (undo) en cours"
    }
    , {
      "X_POSSIBLE_RETENTION", "Conservation pour annulation (undo) possible vu la taille d'espace disque logique en cours"
    }
    , {
      "X_RECOMMENDED_RETENTION", "Conservation pour annulation (undo) recommand\u00e9e bas\u00e9e sur l'interrogation la plus longue"
    }
    , {
      "Y_SPACE_REQUIRED", "Taux d'annulation dans les blocs par seconde"
    }
    , {
      "ANNOTATION_CURRENT", "En cours"
    }
    , {
      "ANNOTATION_RECOMMENDED", "Recommand\u00e9"
    }
    , {
      "ANNOTATION_MAXIMUM", "Maximum pour l'espace disque logique"
    }
    , {
      "ANNOTATION_NEW", "Nouveau"
    }
    , {
      "UNDO_ADVISOR_GRAPH_TIP", "Si vous cliquez sur un point du graphique, le champ Nouvelle conservation pour annulation (undo) sera mis \u00e0 jour."
    }
    , {
      "INTERVAL_INFO", "Choisissez la p\u00e9riode repr\u00e9sentant le mieux l'activit\u00e9 du syst\u00e8me"
    }
    , {
      "LAST_SEVEN_DAYS", "Les sept derniers jours"
    }
    , {
      "LAST_ONE_DAY", "Le dernier jour"
    }
    , {
      "LAST_ONE_HOUR", "La derni\u00e8re heure"
    }
    , {
      "CUSTOMIZE_INTERVAL", "Personnaliser la p\u00e9riode"
    }
    , {
      "INTERVAL_STARTS", "D\u00e9but de la p\u00e9riode"
    }
    , {
      "INTERVAL_ENDS", "Fin de la p\u00e9riode"
    }
    , {
      "INVALID_INTERVAL", "Gestion de l'annulation (undo) : P\u00e9riode non valide"
    }
    , {
      "INTERVAL_RULE", "La fin de la p\u00e9riode doit \u00eatre post\u00e9rieure \u00e0 son d\u00e9but"
    }
    , {
      "AUTOTUNED_RETENTION", "Conservation pour annulation (undo) r\u00e9gl\u00e9e automatiquement"
    }
    , {
      "LOW_THRESHOLD_RETENTION", "Conservation pour annulation (undo)"
    }
    , {
      "TRIAL_RETENTION", "Conservation pour annulation (undo) - Essai"
    }
    , {
      "BEST_RETENTION", "Conservation pour annulation (undo) - Meilleur choix possible"
    }
    , {
      "CEILING_RETENTION", "R\u00e9gler automatiquement le seuil plafond de conservation pour annulation (undo)"
    }
    , {
      "FLOOR_RETENTION", "R\u00e9gler automatiquement le seuil plancher de conservation pour annulation (undo)"
    }
    , {
      "MAXIMUM_RETENTION", "Conservation pour annulation (undo) - Maximum"
    }
    , {
      "RETENTION_INSTRUCTION", "La conservation pour annulation (undo) est r\u00e9gl\u00e9e automatiquement par le syst\u00e8me de mani\u00e8re \u00e0 assurer l'ex\u00e9cution correcte des traitements de longue dur\u00e9e. Elle n'est pas r\u00e9gl\u00e9e \u00e0 la baisse en dessous du seuil inf\u00e9rieur sp\u00e9cifi\u00e9 par le param\u00e8tre undo_retention. Utilisez cette page pour \u00e9valuer la taille d'espace disque logique d'annulation (undo tablespace) d'un nouveau param\u00e8tre de conservation pour annulation (undo) et pour d\u00e9finir la valeur du seuil inf\u00e9rieur de conservation pour annulation (undo). Vous pouvez modifier la p\u00e9riode d'analyse afin de visualiser d'autres r\u00e9sultats d'analyse et des recommandations bas\u00e9es sur l'activit\u00e9 du syst\u00e8me sur cette p\u00e9riode."
    }
    , {
      "NO_UNDO_TABLESPACE", "Un espace disque logique d'annulation (undo tablespace) en ligne est n\u00e9cessaire pour que la base de donn\u00e9es puisse fonctionner en mode Gestion automatique de l'annulation (undo). Cliquez sur le bouton Espace disque logique d'annulation (undo tablespace) en ligne pour mettre l'espace disque logique d'annulation (undo tablespace) en ligne s'il est hors ligne. Ensuite, utilisez l'option Modifier un espace disque logique pour s\u00e9lectionner un espace disque logique d'annulation (undo tablespace)."
    }
    , {
      "NO_DATA_AVAILABLE", "Les donn\u00e9es obligatoires pour l'analyse ne sont pas disponibles sur le serveur de base de donn\u00e9es pendant la p\u00e9riode s\u00e9lectionn\u00e9e."
    }
    , {
      "RELATED_LINK", "Lien associ\u00e9"
    }
    , {
      "MAXIMUM_EXTENSIBLE_TABLESPACE", "Taille d'espace disque logique d'annulation (undo tablespace) extensible maximale (Mo)"
    }
    , {
      "ANALYSIS_PERIOD", "P\u00e9riode d'analyse"
    }
    , {
      "ANALYSIS_LONGEST_QUERY", "Choisi automatiquement en fonction de l'interrogation la plus longue de la p\u00e9riode d'analyse"
    }
    , {
      "ANALYSIS_LONGER_DURATION_QUERY", "Indiquer manuellement si les interrogations ou les op\u00e9rations Flashback peuvent durer plus longtemps"
    }
    , {
      "DESIRED_UNDO_RETENTION", "Conservation pour annulation (undo) souhait\u00e9e"
    }
    , {
      "DURATION", "Dur\u00e9e"
    }
    , {
      "EDIT_UNDO_RETENTION", "Modifier la conservation pour annulation (undo)"
    }
    , {
      "UPDATE_ADVICE_GRAPH", "Mettre les conseils et le graphique \u00e0 jour"
    }
    , {
      "HEADER_ADVICE", "Conseils sur la conservation pour annulation (undo) et la taille de l'espace disque logique d'annulation (undo tablespace)"
    }
    , {
      "HEADER_ADVICE_ANALYSIS_PERIOD", "Conseils bas\u00e9s sur la p\u00e9riode d'analyse"
    }
    , {
      "HEADER_SYSTEM_ACTIVITY", "Activit\u00e9 du syst\u00e8me pendant la p\u00e9riode d'analyse"
    }
    , {
      "HEADER_TABLESPACE_INSTANCE", "Espace disque logique d'annulation (undo tablespace) pour cette instance"
    }
    , {
      "HEADER_UNDO_SETTINGS", "Param\u00e8tres de conservation pour annulation (undo)"
    }
    , {
      "HINT_RECOMMENDED_SIZE", "Conseil : il est recommand\u00e9 de configurer une taille trois fois sup\u00e9rieure \u00e0 la taille minimale afin d'autoriser les fluctuations de la charge globale"
    }
    , {
      "MSG_ADVICE_PARAGRAPH_1", "La conservation pour annulation (undo) correspond \u00e0 la dur\u00e9e pendant laquelle les donn\u00e9es d'annulation sont conserv\u00e9es dans les espaces disque logiques d'annulation (undo tablespaces). Les donn\u00e9es d'annulation doivent \u00eatre conserv\u00e9es pendant la dur\u00e9e de l'ex\u00e9cution, de la transaction et de l'op\u00e9ration Flashback les plus longues (sauf pour l'op\u00e9ration Flashback de la base de donn\u00e9es). La taille de l'espace disque logique d'annulation doit \u00eatre suffisamment importante pour que cet espace puisse accueillir l'annulation g\u00e9n\u00e9r\u00e9e par la base de donn\u00e9es pendant la p\u00e9riode de conservation pour annulation. Le param\u00e8tre de conservation pour annulation est \u00e9galement utilis\u00e9 comme valeur de conservation pour les colonnes LOB."
    }
    , {
      "MSG_ADVICE_PARAGRAPH_2", "Pour une gestion enti\u00e8rement automatis\u00e9e de l'annulation, indiquez simplement l'extension automatique de l'espace disque logique d'annulation (undo tablespace). La base de donn\u00e9es conservera automatiquement suffisamment d'annulation pour satisfaire les interrogations longues. Pour que les op\u00e9rations de Flashback puissent d\u00e9passer l'interrogation la plus longue, attribuez \u00e0 la conservation pour annulation la valeur de l'op\u00e9ration de Flashback anticip\u00e9e la plus longue ; la taille de l'espace disque logique d'annulation sera automatiquement accrue en cons\u00e9quence. Si vous indiquez une taille fixe pour l'espace disque logique d'annulation, la base de donn\u00e9es optimisera automatiquement la dur\u00e9e de conservation en fonction de la taille de l'espace. La fonction de conseil ci-dessous vous aidera \u00e0 pr\u00e9voir la taille de l'espace disque logique d'annulation n\u00e9cessaire pour diff\u00e9rentes dur\u00e9es de conservation en fonction de votre p\u00e9riode d'analyse. Vous devrez ex\u00e9cuter cette fonction de conseil sur chaque instance d'une base de donn\u00e9es RAC. "
    }
    , {
      "MSG_TS_BY_LONGEST_QUERY", "Taille d'espace disque logique requise par dur\u00e9e d'interrogation ou d'op\u00e9ration Flashback la plus longue"
    }
    , {
      "MSG_TIP_ANIMATED_GRAPH", "Si vous cliquez sur un point du graphique, le champ Dur\u00e9e d'interrogation ou d'op\u00e9ration Flashback anticip\u00e9e sera mis \u00e0 jour"
    }
    , {
      "NOTE_GRAPH", "REMARQUE : les graphiques ci-dessous doivent avoir une \u00e9chelle logarithmique pour l'axe Y"
    }
    , {
      "NUMBER_FAILED_TRANSACTION", "Echec des transactions en raison d'un espace disque logique trop petit"
    }
    , {
      "NUMBER_FAILED_QUERY", "Echec des interrogations en raison d'une valeur de conservation trop faible"
    }
    , {
      "WARNING_ANALYSIS_PERIOD", "Avertissement : des transactions ou des interrogations ayant \u00e9chou\u00e9 pendant la p\u00e9riode d'analyse en raison d'une conservation pour annulation (undo) inad\u00e9quate, ces recommandations sont peut-\u00eatre incorrectes."
    }
    , {
      "MIN_REQ_UNDO_TB_SIZE", "Taille d'espace disque logique d'annulation (undo tablespace) obligatoire minimale (Mo)"
    }
    , {
      "RECOMMENDED_UNDO_TB_SIZE", "Taille d'espace disque logique d'annulation (undo tablespace) recommand\u00e9e (Mo)"
    }
  };

}
