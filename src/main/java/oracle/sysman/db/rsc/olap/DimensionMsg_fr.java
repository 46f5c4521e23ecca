/*
 * Supplies French text for the OLAP dimension pages as a java.util.ListResourceBundle: a fixed
 * table pairs each string key with its translated label, title, confirmation or error text. The
 * platform reaches the table through getContents, which hands back the static array, and then
 * answers key lookups from it. Some values are plain labels and others are message patterns with
 * numbered placeholders such as {0} to be filled in at display time. The "_fr" suffix on the class
 * name is how ResourceBundle.getBundle matches this bundle to French locales.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a French locale by its name suffix. A key that is
 * absent from this table is looked up in whatever parent bundle getBundle links in behind it, so
 * the table does not need every key.
 */
public class DimensionMsg_fr extends ListResourceBundle {

  /**
   * getBundle creates bundle classes by reflection through a public no-argument constructor.
   * Removing this constructor, or making it non-public, would make loading this bundle fail. It
   * needs no body because all the data lives in the static table.
   */
  public DimensionMsg_fr() {
  }

  /**
   * ListResourceBundle calls this to build its key-to-value lookup map the first time a key is
   * asked for, and then answers later lookups from that map. A null key or null value in the rows
   * makes that build throw NullPointerException. If a key appeared twice, the map would keep only
   * one of its values.
   */
  public Object [][] getContents() 
  {
    // The shared static array is returned itself, not a copy, so every caller sees the same rows.
    // Any edit to it before the first lookup would change what the bundle serves.
    return contents;
  }
  
  static final Object [][] contents = 
  {
    {"ATTRIBUTES",              "Attributs"},
    {"HIERARCHIES",             "Hiérarchies"},
    {"OLAP_OPTIONS",            "Options OLAP"},
    {"JOIN_KEYS",               "Clés de jointure"},
    {"DETAILS",                 "Détails"},
    {"LEVELS",                  "Niveaux"}, 
    {"TABLE",                   "Table"}, 
    {"COLUMNS",                 "Colonnes"}, 
    {"HIERARCHICAL",            "Hiérarchique"}, 
    {"LEVEL",                   "Niveau"}, 
    {"HIERARCHY",               "Hiérarchie"}, 
    {"ATTRIBUTE",               "Attribut"},
    {"ASCENDING",               "Croissant"},
    {"DESCENDING",              "Décroissant"}, 
    {"COMP",                    "Composant"},    
    {"TYPE",                    "Type"},
    {"DISP_NAME",               "Nom d'affichage"},
    {"DESCR",                   "Description"},
    {"ATTRIB_SRC_COL",          "Colonne Source d'attribut"},
    {"LEVEL_SRC_COLS",          "Niveau [colonne Source d'attribut]"},
    {"PARENT",                  "Niveau parent"},
    {"CHILD",                   "Niveau enfant"},
    {"LEVEL_PAIR",              "Paire Niveau parent-Niveau enfant"},
    {"PARENT_COL",              "Colonne parent"},
    {"CHILD_COL",               "Colonne enfant"},
    {"DISP_LEVELS",             "Afficher les niveaux"},
    {"DISP_LEV_JKS",            "Afficher les niveaux et les clés de jointure"},
    {"MODIFY_LEVELS",           "Modifier les niveaux hiérarchiques"},
    {"DISP_JOIN_COLS",          "Afficher les colonnes de jointure"},
    {"ADD_HIER",                "Ajouter hiérarchie"},
    {"ADD_LEVEL",               "Ajouter un niveau"},
    {"ADD_ATTR",                "Ajouter un attribut"},
    {"EDIT_HIER",               "Modifier une hiérarchie"},
    {"EDIT_LEVEL",              "Modifier un niveau"},
    {"EDIT_ATTR",               "Modifier un attribut"},
    {"MODIFY_JKS",              "Modifier les clés de jointure"},
    {"LEVELS_FOR",              "Niveaux pour {0}"},
    {"JOINS_FOR_PAR_LEV",       "Jointures pour le niveau parent {0}"},
    {"VALID",                   "Valide"},
    {"NOT_VALID",               "Non valide"},
    {"DATA_MODEL",              "Modèle de données"},
    {"DISP_NAME_DESC",          "Noms d'affichage et descriptions"},
    {"NORMAL",                  "Normal"},
    {"TIME",                    "Heure"},
    {"LEVEL_NAME",              "Nom de niveau"},
    {"HIER_NAME",               "Nom de hiérarchie"},
    {"ATTRIB_TYPE",             "Type d'attribut"},
    {"PLURAL_NAME",             "Nom pluriel"},
    {"DEF_DISP_HIER",           "Hiérarchie d'affichage par défaut"},
    {"PRIMARY_ORDER",           "Ordre principal"},
    {"SECONDARY_ORDER",         "Ordre secondaire"},
    {"NO_LEVEL_ATTRS",          "Aucun attribut de niveau"},
    {"CREATE_DIM",               "Créer une dimension"},
    {"EDIT_DIM",                 "Modifier une dimension : {0}"},
    {"VIEW_DIM",                 "Visualiser une dimension : {0}"},
    {"TITLE_GENERAL",             "Oracle Enterprise Manager - Dimension : page Général"},
    {"TITLE_LEVELS",              "Oracle Enterprise Manager - Dimension : page Niveaux"},
    {"TITLE_ATTRIBUTES",          "Oracle Enterprise Manager - Dimension : page Attributs"},
    {"TITLE_HIERARCHIES",         "Oracle Enterprise Manager - Dimension : page Hiérarchies"},
    {"TITLE_OLAP_OPTIONS",        "Oracle Enterprise Manager - Dimension : page Options OLAP"},
    {"TITLE_JOIN_KEYS",           "Oracle Enterprise Manager - Dimension : page Clés de jointure"},
    {"TITLE_MODIFY_JKS",          "Oracle Enterprise Manager - Modifier les clés de jointure"},
    {"TITLE_ADD_HIER",            "Oracle Enterprise Manager - Ajouter une hiérarchie"},
    {"TITLE_ADD_LEVEL",           "Oracle Enterprise Manager - Ajouter un niveau"},
    {"TITLE_ADD_ATTR",            "Oracle Enterprise Manager - Ajouter un attribut"},
    {"TITLE_MOD_HIER_LEVELS",     "Oracle Enterprise Manager - Modifier les niveaux hiérarchiques"},
    {"TITLE_VIEW",                "Oracle Enterprise Manager - Dimension"},
    {"TITLE_DELETE_ATTRIBUTE",    "Supprimer un attribut"},
    {"TITLE_DELETE_HIERARCHY",    "Supprimer une hiérarchie"},
    {"TITLE_DELETE_LEVEL",        "Supprimer un niveau"},
    {"MESSAGE_TYPE_CONFIRMATION", "Confirmation"},
    {"MESSAGE_TYPE_INFORMATION",  "Informations"},
    {"MSG_DELETE_CONFIRMATION_ATTRIBUTE_BODY", "Si vous supprimez un attribut, l'attribut sélectionné et toutes les données associées de cette dimension sont enlevés."},
    {"MSG_DELETE_CONFIRMATION_ATTRIBUTE_QUESTION", "Souhaitez-vous supprimer l''attribut \"{0} (type : {1})\" ?"},
    {"MSG_DELETE_CONFIRMATION_HIERARCHY_BODY", "Si vous supprimez une hiérarchie, la hiérarchie sélectionnée et toutes les données associées de cette dimension sont enlevées."},
    {"MSG_DELETE_CONFIRMATION_HIERARCHY_QUESTION", "Souhaitez-vous supprimer la hiérarchie \"{0} (niveaux : {1})\" ?"},
    {"MSG_DELETE_CONFIRMATION_LEVEL_BODY", "Si vous supprimez un niveau, le niveau sélectionné et toutes les données associées de cette dimension sont enlevés."},
    {"MSG_DELETE_CONFIRMATION_LEVEL_QUESTION", "Souhaitez-vous supprimer le niveau \"{0} (type : {1}, table : {2})\" ?"},
    {"MSG_DIMENSION_ATTRIBUTE_ONE_LONG",      "Pour chaque dimension, un seul attribut a pu être indiqué en tant que Description longue."},
    {"MSG_DIMENSION_ATTRIBUTE_ONE_SHORT",     "Pour chaque dimension, un seul attribut a pu être indiqué en tant que Description abrégée."},
    {"MSG_TEXT_CONFIRM_TIP",    "L'instruction SQL nécessaire à cette opération sera générée. Elle ne sera exécutée que lorsque vous cliquerez sur le bouton Appliquer dans la page de propriétés de la dimension."},
    {"BUTTON_NO",              "Non"},
    {"BUTTON_YES",              "Oui"},
 
    {"ATTRIBUTE_NORMAL", "Normal"},
    {"ATTRIBUTE_LONG_DESCRIPTION","Description longue"},
    {"ATTRIBUTE_SHORT_DESCRIPTION","Description abrégée"},
    {"ATTRIBUTE_TYPE_END_DATE", "Date de fin"},
    {"ATTRIBUTE_TYPE_TIME_SPAN","Période"},
    {"TIME_DIMENSION_LEVEL_DAY",   "Jour"},
    {"TIME_DIMENSION_LEVEL_MONTH", "Mois"},
    {"TIME_DIMENSION_LEVEL_QUARTER", "Trimestre"},
    {"TIME_DIMENSION_LEVEL_YEAR","Année"},
    {"TIME_DIMENSION_ATTRIBUTE_END_DATE", "End_Date"},
    {"TIME_DIMENSION_ATTRIBUTE_TIME_SPAN", "Time_Span"},
    {"SELECT_TABLE",      "Sélectionner la table"},
    {"SELECT_A_TABLE",      "Sélectionner une table"},
    {"SELECT_TABLE_FROM_LIST",      "Sélectionnez une table dans la liste suivante."},
    {"SELECT_COLUMNS",      "Sélectionner les colonnes"},
    {"SELECT_COLUMNS_FROM_LIST",      "Sélectionnez des colonnes dans la liste suivante."},
    {"SELECTED_COLUMNS", "Colonnes sélectionnées"},
    {"AVAILABLE_COLUMNS", "Colonnes disponibles"},
    {"POPULATE_COLUMNS","Remplir les colonnes"},
    {"SELECTED_ATTRIBUTES",        "Attributs sélectionnés"},
    {"AVAILABLE_ATTRIBUTES", "Attributs disponibles"},
    {"LEVEL_ATTRIBUTE","Attribut de niveau"},
    {"SELECT_LEVELS","Sélectionner les niveaux"},
    {"SELECT_LEVELS_FROM_LIST",      "Sélectionnez des niveaux dans la liste suivante :"},
    {"SELECTED_LEVELS","Niveaux sélectionnés"},
    {"AVAILABLE_LEVELS",      "Niveaux disponibles"},
    {"NONE","Aucun"},
    {"BUTTON_GO","Exécuter"},
    {"MSG_TEXT_SEARCH_ITEM","Pour rechercher l'élément, entrez un mot dans le champ de texte, puis cliquez sur le bouton Exécuter. Pour afficher la liste de tous les éléments, videz la zone de recherche, puis cliquez sur Exécuter."},
    {"MSG_TEXT_SEARCH_TABLE",     "Rechercher la table"},
    {"ERR_DIMENSION_EXISTS", "Une dimension portant le nom indiqué existe déjà."},
    {"ERR_LEVEL_EXISTS", "Un niveau portant le nom indiqué existe déjà."},
    {"ERR_HIERARCHY_EXISTS", "Une hiérarchie portant le nom indiqué existe déjà."},
    {"ERR_ATTRIBUTE_EXISTS", "Un attribut portant le nom indiqué existe déjà."},
    {"ERR_HIERARCHY_MIN_LEVEL", "Chaque hiérarchie doit contenir au moins un niveau parent et un niveau enfant. Indiquez deux niveaux de hiérarchie au minimum."},
    {"ERR_MSG_INVALID_SCHEMA","Entrée non valide. Spécifiez un nom de schéma valide."},
    {"ERR_NO_NEW_LEVEL_ATTRIBUTE","Aucun nouveau niveau pour l'attribut à ajouter."},
    {"ERR_NO_ATTRIBUTE_SOURCE_COLUMN","Vous devez sélectionner une colonne source d'attribut."},
    {"ERR_NO_DIM_NAME","Vous devez indiquer un nom de dimension."},
    {"ERR_NO_HIER_NAME","Vous devez indiquer un nom de hiérarchie."},
    {"ERR_NO_LEVEL_NAME","Vous devez indiquer un nom de niveau."},
    {"ERR_NO_ATTR_NAME","Vous devez indiquer un nom d'attribut."},
    {"ERR_DIM_INIT","Echec de l''initialisation de l''objet de dimension : {0}."},
    {"ERR_CLIENT_LOCALE","Erreur : une valeur NULL a été renvoyée pour NLSUtil.getClientLocale()"},
    {"ERR_GENERAL", "Erreur lors du traitement de l'objet de dimension."},
    {"ERR_METADATA", "Cette dimension ne comporte pas les métadonnées complètes dont Oracle OLAP Services a besoin. La dimension a été créée dans une version antérieure de la base de données Oracle ou par une autre application que la console EM. La console EM va générer automatiquement les métadonnées par défaut de la dimension pour les rendre valides pour Oracle OLAP Services. Passez en revue les modifications apportées aux métadonnées, apportez éventuellement d'autres modifications et cliquez sur Appliquer pour soumettre ces modifications."},
    {"ERR_MIN_LEVEL", "Chaque hiérarchie doit contenir au moins un niveau parent et un niveau enfant. Indiquez deux niveaux de hiérarchie au minimum."},
    {"ERR_INVALID_NUMBER_OF_LEVEL" , "Il doit exister au moins un niveau pour la dimension."},
    {"ERR_INVALID_LEVELS_FOR_HIER" , "Les niveaux de la hiérarchie {0} ne sont pas valides."},
    {"ERR_INVALID_JOINKEYS_FOR_HIER" , "Les clés de jointure de la hiérarchie {0} ne sont pas valides"},
    {"ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL" , "Il doit exister au moins une colonne pour chaque niveau."},
    {"ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER", "Il existe plusieurs niveaux de type {0} dans la hiérarchie {1}, ce qui n''est pas valide. Apportez les modifications nécessaires."}//levels' type, HierarchyName
  };  
}
