/*
 * French text for the cube pages, served as a resource bundle that maps string keys to display
 * strings for message types, page titles, tabs, breadcrumbs, buttons, section headers, labels,
 * column headers, status values, prompts and errors. A caller asks ResourceBundle for the base
 * bundle name with a French locale, and the platform picks this class by its _fr suffix. Lookups
 * then go through the superclass, which reads the key and value pairs from getContents. Some
 * values carry numbered placeholders such as {0}, which the caller fills in with
 * java.text.MessageFormat.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class when the requested locale resolves to French. Any key
 * that is not listed here is looked up in the parent bundle of the locale chain, if one exists. If
 * no bundle in the chain has the key, getString throws MissingResourceException, so every key a
 * page uses must be present in this table or in a parent.
 */
public class CubeMsg_fr extends ListResourceBundle  {
    /**
     * ListResourceBundle calls this method when it builds its key-to-value lookup, which it does
     * once for each loaded bundle, on the first lookup. The method returns the shared static array
     * itself, not a copy. Because ResourceBundle caches loaded bundles, changing the array after
     * that first lookup does not change the strings a loaded bundle returns.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a two-element pair, with the key first and the localized string second. When the
     * superclass builds its lookup, a null key or a null value throws NullPointerException. The
     * keys match the identifiers the pages request, so renaming a key here breaks every lookup
     * that uses the old name. In values that hold placeholders, an apostrophe is written as two
     * single quotes because MessageFormat treats a lone single quote as the start of quoted text.
     * For example, formatting MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION with {0}=SALES and
     * {1}=TIME gives Souhaitez-vous supprimer l'agrégation "(Indicateur : SALES, Dimension :
     * TIME)" ?, where the backslash-escaped double quotes are plain Java string escapes. Values
     * without placeholders keep single apostrophes, so they read correctly only when shown as they
     * are rather than run through MessageFormat. Similarly, BREAD_EDIT_CUBE with {0}=VENTES
     * becomes Modifier le cube : VENTES.
     */
    static final Object[][] contents = {
                  /* Message type */
        {"MESSAGE_TYPE_CONFIRMATION",      "Confirmation"},
        {"MESSAGE_TYPE_ERROR",             "Erreur"},
        {"MESSAGE_TYPE_INFORMATION",       "Informations"},
        {"MESSAGE_TYPE_WARNING",           "Avertissement"},
        {"MESSAGE_TYPE_VALIDATION_ERROR",  "Erreur de validation"},
        {"MESSAGE_TYPE_EXCEPTION_ERROR",   "Erreur d'exception"},

                  /* Page Title */
        {"TITLE_AGGREGATION",              "Oracle Enterprise Manager - Cube - Agrégation"},
        {"TITLE_DIMENSIONS",               "Oracle Enterprise Manager - Cube - Dimensions"},
        {"TITLE_GENERAL",                  "Oracle Enterprise Manager - Cube - Général"},
        {"TITLE_MEASURES",                 "Oracle Enterprise Manager - Cube - Indicateurs"},

                  /* Tabs */
        {"TAB_AGGREGATION",                "Agrégation"},
        {"TAB_DIMENSIONS",                 "Dimensions"},
        {"TAB_GENERAL",                    "Général"},
        {"TAB_MEASURES",                   "Indicateurs"},

                 /* Breadcrumbs */
        {"BREAD_CREATE_CUBE",              "Créer un cube"},
        {"BREAD_EDIT_CUBE",                "Modifier le cube : {0}"},

                /* Button Label */
        {"BUTTON_ADD",                     "Ajouter"},
        {"BUTTON_ADD_AGGREGATION",         "Ajouter une agrégation"},
        {"BUTTON_CANCEL",                  "Annuler"},
        {"BUTTON_DELETE",                  "Supprimer"},
        {"BUTTON_EDIT",                    "Modifier"},
        {"BUTTON_GO",                      "Exécuter"},
        {"BUTTON_HIDE_ERROR",              "Masquer l'erreur"},
        {"BUTTON_OK",                      "OK"},
        {"BUTTON_POPULATE_PROPERTY",       "Remplir les champs de propriétés"},
        {"BUTTON_SHOW_ERROR",              "Afficher l'erreur"},
        {"BUTTON_SELECT",                  "Sélectionner"},
        {"BUTTON_YES",                     "Oui"},
        {"BUTTON_NO",                      "Non"},

                  /* Section Header */
        {"SEC_HEADER_ADD_AGGREGATION",             "Ajouter une agrégation"},
        {"SEC_HEADER_ADD_DIMENSION",               "Ajouter une dimension"},
        {"SEC_HEADER_ADD_MEASURE",                 "Ajouter un indicateur"},
        {"SEC_HEADER_DELETE_AGGREGATION",          "Supprimer une agrégation"},
        {"SEC_HEADER_DELETE_DIMENSION",            "Supprimer une dimension"},
        {"SEC_HEADER_DELETE_MEASURE",              "Supprimer un indicateur"},
        {"SEC_HEADER_EDIT_AGGREGATION",            "Modifier une agrégation"},
        {"SEC_HEADER_EDIT_DIMENSION",              "Modifier une dimension"},
        {"SEC_HEADER_EDIT_MEASURE",                "Modifier un indicateur"},
        {"SEC_HEADER_FACT_OBJECT",                 "Objet de fait"},
        {"SEC_HEADER_JOIN_MAP",                    "Correspondances entre le niveau de jointure et la colonne de clé"},
        {"SEC_HEADER_NEW_MEASURE",                 "Nouvel indicateur"},
        {"SEC_HEADER_RESULTS",                     "Résultats"},
        {"SEC_HEADER_SEARCH",                      "Rechercher"},
        {"SEC_HEADER_SEARCH_SELECT_DIMENSION",           "Rechercher et sélectionner : Objet de dimension"},
        {"SEC_HEADER_SEARCH_SELECT_DIMENSION_OWNER",     "Rechercher et sélectionner : Propriétaire de dimension disponible"},
        {"SEC_HEADER_SEARCH_SELECT_SCHEMA",              "Rechercher et sélectionner : Schéma"},
        {"SEC_HEADER_SEARCH_SELECT_FACT_SCHEMA",         "Rechercher et sélectionner : Schéma de faits"},
        {"SEC_HEADER_SEARCH_SELECT_FACT_TABLE",          "Rechercher et sélectionner : Table de faits"},
        {"SEC_HEADER_STATUS",                            "Statut"},

                 /* Labels */
        {"LABEL_NAME",                     "Nom"},
        {"LABEL_CUBE_NAME",                "Nom de cube"},
        {"LABEL_DISPLAY_NAME",             "Nom d'affichage"},
        {"LABEL_DESCRIPTION",              "Description"},
        {"LABEL_SCHEMA",                   "Schéma"},
        {"LABEL_FACT_SCHEMA",              "Schéma de faits"},
        {"LABEL_FACT_TABLE",               "Table de faits"},
        {"LABEL_FACT_TYPE",                "Type de fait"},
        {"LABEL_STATUS",                   "Statut"},
        {"LABEL_INVALID_CAUSE",            "Cause d'invalidité"},
        {"LABEL_DIMENSION_ALIAS",          "Alias de dimension"},
        {"LABEL_DIMENSION_OWNER",          "Propriétaire de dimension"},
        {"LABEL_DIMENSION_SCHEMA",         "Schéma"},
        {"LABEL_DIMENSION_OBJECT",         "Objet de dimension"},
        {"LABEL_CAL_HIERARCHY",            "Hiérarchie des calculs"},
        {"LABEL_JOIN_LEVEL",               "Niveau de jointure"},
        {"LABEL_DIMENSION_TABLE",          "Table de dimensions"},

                 /* Columns (Tables) */
        {"COL_HEADER_SELECT",              "Sélectionner"},
        {"COL_HEADER_STATE",               "Etat"},
        {"COL_HEADER_ALIAS",               "Alias de dimension"},
        {"COL_HEADER_SCHEMA",              "Schéma"},
        {"COL_HEADER_DIMENSION",           "Dimension"},
        {"COL_HEADER_DIM_OBJECT",          "Objet de dimension"},
        {"COL_HEADER_DIM_TABLE",           "Table de dimensions"},
        {"COL_HEADER_DEPENDS_UPON",        "Dépendance de dimension"},
        {"COL_HEADER_DIMENSION_NAME",      "Nom de dimension"},
        {"COL_HEADER_MEASURE_NAME",        "Nom d'indicateur"},
        {"COL_HEADER_DISPLAY_NAME",        "Nom d'affichage"},
        {"COL_HEADER_SOURCE_NAME",         "Colonne source"},
        {"COL_HEADER_DATA_TYPE",           "Type de données"},
        {"COL_HEADER_KEY_COLUMN",          "Colonne de clé dans la table de dimensions"},
        {"COL_HEADER_FKEY_COLUMN",         "Colonne de clé étrangère dans la table de faits"},
        {"COL_HEADER_MAP",                 "Mettre en correspondance"},
        {"COL_HEADER_ARGUMENT_COLUMN",     "Colonne Argument"},
        {"COL_HEADER_OPERATOR",            "Opérateur"},

        {"DATA_VALID",                     "Valide"},
        {"DATA_INVALID",                   "Non valide"},
        {"DATA_EQUAL",                     "="},
        {"DATA_NONE",                      "Aucun"},
        {"CUBE_UNKNOWN_CAUSE",             "Cause inconnue"},
        {"CUBE_NO_DIMENSIONS",             "Le cube ne comporte aucune dimension"},
        {"CUBE_NO_MEASURES",               "Le cube ne comporte aucun indicateur"},
        {"CUBE_INVALID_DIMENSION",         "Dimension non valide"},
        {"CUBE_INVALID_MEASURE_MAPPING",   "L'indicateur n'est pas associé à une colonne valide"},
        {"CUBE_INVALID_FACT_DIM_MAPPING",  "La dimension n'est pas associée à la table de faits contenant une clé étrangère valide"},
        {"CUBE_NO_FACT",                   "Le cube n'est pas associé à une table de faits"},
        {"CUBE_INVALID_FACT",              "Table de faits non valide"},

                  /* Messages */
        {"MSG_CHOOSE_AN_ARGUMENT",         "Choisir un argument"},
        {"MSG_DELETE_CONFIRMATION_AGGREGATION_BODY",   "Lorsqu'une agrégation est supprimée, elle est enlevée de ce cube."},
        {"MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION",    "Souhaitez-vous supprimer l''agrégation \"(Indicateur : {0}, Dimension : {1})\" ?"},
        {"MSG_DELETE_CONFIRMATION_DIMENSION_BODY",     "Lorsqu'une dimension est supprimée, elle est enlevée de ce cube, de même que toutes les données associées."},
        {"MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION",   "Souhaitez-vous supprimer la dimension \"{0} (Propriétaire : {1}, Objet : {2})\" ?"},
        {"MSG_DELETE_CONFIRMATION_MEASURE_BODY",       "Lorsqu'un indicateur est supprimé, il est enlevé de ce cube, de même que toutes les données associées."},
        {"MSG_DELETE_CONFIRMATION_MEASURE_QUESTION",     "Souhaitez-vous supprimer l''indicateur \"{0} (Nom d''indicateur : {1})\" ?"},
        {"MSG_NO_OBJECT_FOUND",            "Aucun objet trouvé."},
        {"MSG_SELECT_DIMENSION",           "Sélectionner une dimension"},
        {"MSG_SELECT_SOURCE_COLUMN",       "Sélectionner une colonne source"},
        {"MSG_STATE_EDIT",                 "Modifier"},
        {"MSG_STATE_NEW",                  "Nouveau"},
        {"MSG_TEXT_CONFIRM_TIP",           "L'instruction SQL nécessaire à cette opération sera générée. Elle ne sera exécutée que lorsque vous cliquerez sur le bouton Appliquer dans la page de propriétés du cube."},
        {"MSG_TEXT_SEARCH_ITEM",           "Pour rechercher l'élément, entrez un mot dans le champ de texte, puis cliquez sur le bouton Exécuter. Pour afficher la liste de tous les éléments, videz la zone de recherche, puis cliquez sur Exécuter."},
        {"MSG_TEXT_SEARCH_DIMENSION",      "Rechercher une dimension"},
        {"MSG_TEXT_SEARCH_SCHEMA",         "Rechercher un schéma"},
        {"MSG_TEXT_SEARCH_FACT_SCHEMA",    "Rechercher un schéma de faits"},
        {"MSG_TEXT_SEARCH_FACT_TABLE",     "Rechercher une table de faits"},
        {"MSG_TEXT_SEARCH_DIMENSION_OBJECT",    "Rechercher un objet de dimension"},
        {"MSG_TEXT_SEARCH_DIMENSION_OWNER",     "Rechercher un propriétaire de dimension disponible"},
        {"MSG_TEXT_SUCCESSFUL_SQL",        "Procédure PL/SQL réussie."},
           
                  /* Error Messages */
        {"ERROR_MSG_CORRECT_ERROR",        "Corrigez l'erreur suivante :"},
        {"ERROR_MSG_CAUGHT_EXCEPTION",     "Exception rencontrée :"},
        {"ERROR_MSG_DUPLICATED_CUBE_NAME", "Nom de cube en double avec le même schéma."},
        {"ERROR_MSG_EXISTS_DIMENSION",     "Un alias de dimension portant le nom indiqué et appartenant au propriétaire de la dimension existe déjà."},
        {"ERROR_MSG_EXISTS_MEASURE",       "Un indicateur portant le nom indiqué existe déjà."},
        {"ERROR_MSG_INVALID_CUBE_SCHEMA",  "Entrée non valide. Spécifiez un nom de schéma valide."},
        {"ERROR_MSG_INVALID_DIMENSION",    "Entrée non valide. Spécifiez un nom d'objet de dimension valide."},
        {"ERROR_MSG_INVALID_DIMENSION_OWNER",    "Entrée non valide. Spécifiez un propriétaire de dimension valide."},
        {"ERROR_MSG_INVALID_FACT_SCHEMA",  "Entrée non valide. Spécifiez un nom de schéma de faits valide."},
        {"ERROR_MSG_INVALID_FACT_TABLE",   "Entrée non valide. Spécifiez un nom de table de faits valide."},
        {"ERROR_MSG_INVALID_SELECTION_CHOICE",   "Sélection non valide. Choisissez une sélection valide."},
        {"ERROR_MSG_INVALID_SELECTION",    "Vous avez soumis une sélection non valide. Procédez à une vérification avec ce nouveau paramètre de propriété par défaut."},
        {"ERROR_MSG_NO_DIMENSION_BEAN",    "Echec de l'initialisation de l'objet Dimension."},
        {"ERROR_MSG_NO_GENERAL_BEAN",      "Echec de l'initialisation de l'objet Général."},
        {"ERROR_MSG_NO_MEASURE_BEAN",      "Echec de l'initialisation de l'objet Indicateur."},
        {"ERROR_MSG_SELECT_SOURCE_COLUMN", "Sélectionnez un nom de colonne source."},
        {"ERROR_MSG_SPECIFIED_CUBE_NAME",  "Spécifiez un nom de cube."},
        {"ERROR_MSG_SPECIFIED_CUBE_SCHEMA",      "Spécifiez un nom de schéma valide."},
        {"ERROR_MSG_SPECIFIED_DIM_ALIAS",        "Spécifiez un alias de dimension."},
        {"ERROR_MSG_SPECIFIED_DIM_OBJECT",       "Spécifiez un objet de dimension valide."},
        {"ERROR_MSG_SPECIFIED_DIM_OWNER",        "Spécifiez un propriétaire de dimension valide."},
        {"ERROR_MSG_SPECIFIED_FACT_SCHEMA",      "Spécifiez un nom de schéma de faits valide."},
        {"ERROR_MSG_SPECIFIED_FACT_TABLE",       "Spécifiez un nom de table de faits valide."},
        {"ERROR_MSG_SPECIFIED_MEASURE_NAME",     "Spécifiez un nom d'indicateur."},
        {"ERROR_MSG_SQL_CUBE_NO_DIMENSION",      "Aucune dimension n'est définie pour ce cube. Pour être valide, un cube doit comporter au moins une dimension."},
        {"ERROR_MSG_SQL_CUBE_NO_MEASURE",        "Aucun indicateur n'est défini pour ce cube. Pour être valide, un cube doit comporter au moins un indicateur."},
        {"ERROR_MSG_SQL_ERROR",            "Erreur SQL"}

     };
}
