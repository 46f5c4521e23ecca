/*
 * Supplies the French text for the screens that create, edit and view indexes, as a
 * ListResourceBundle that ResourceBundle.getBundle can return for a French locale. The static
 * contents table holds every key/value pair. getContents passes that table to ListResourceBundle,
 * which reads it once, on the first lookup, and answers later lookups from its own map. The keys
 * match those of the Spanish bundle in the same package, so code asking for a key gets the
 * matching French text.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * getBundle selects this class by the _fr suffix on the base name when the requested locale is
 * French. A key missing from this table is resolved through the parent bundle chain before
 * MissingResourceException is thrown.
 */
public class IndexMsg_fr extends ListResourceBundle
{
  /**
   * getBundle instantiates the bundle reflectively, so this constructor has to stay public and
   * take no arguments; it has nothing to set up because all values are static.
   */
  public IndexMsg_fr()
  {
  }

  /**
   * Called by ListResourceBundle when the first key is requested, not on each getString. Its pairs
   * are copied into a lookup map at that point, so later edits to the returned array have no
   * effect on lookups.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance hands out the
    // same table.
    return contents;
  }

  /**
   * Each row is a {key, text} pair read by getString. When the lookup map is built, a repeated key
   * keeps its later row; VIEW_INDEX_HEADER is listed twice with identical text, so the result is
   * the same either way. In the pattern rows such as EDIT_INDEX_HEADER, the apostrophe is doubled
   * because MessageFormat treats a single quote as the start of quoted text. Formatting Modifier
   * l''index : {0}.{1} with HR and EMP_IDX gives Modifier l'index : HR.EMP_IDX. Rows with no
   * placeholder, such as BASED_OBJ_TYPE, keep a single apostrophe, which shows as written only
   * while they are read with getString and not passed through MessageFormat.
   */
  static final Object[][] contents = {
          {"TABLE_COLS_HEADER",   "Colonnes de table"}
        , {"INDEXED_TBL_COLS_HEADER",  "Colonnes de table indexée"}
        , {"INDEXED_TBL_OBJ_HEADER", "Objet de table indexée"}
        , {"INDEXED_OBJ",   "Objet de table indexée"}
        , {"NORMAL_INDEX",  "Normal"}
        , {"BTREE_INDEX",  "Standard - B-tree"}
        , {"BITMAP_INDEX",  "Bitmap"}
        , {"SORTING_ORDER", "Ordre de tri"}
        , {"SCHEMA_INDEX", "Schema.Index"}
        , {"COLUMN_POSITION", "Position de colonne"}
          , {"ASC",           "ASC"}
        , {"DESC",          "DESC"}
        , {"GENERAL_TITLE", "Oracle Enterprise Manager - Index : page Général"}
        , {"STORAGE_TITLE", "Oracle Enterprise Manager - Index : page Stockage"}
        , {"OPTIONS_TITLE", "Oracle Enterprise Manager - Index : page Options"}
        , {"INDEX_ON",      "Index sur"}
        , {"BASE_ON_TABLE", "Index basé sur une table"}
        , {"BASE_ON_CLUSTER", "Index basé sur un cluster"}
        , {"BASED_OBJ_TYPE", "Type d'objet de base"}
        , {"INDEX_COLUMNS", "Colonnes d'index"}
        , {"POPULATE_COLUMNS_DESC", "Sélectionnez des colonnes d'index et indiquez leur ordre, à partir des colonnes de table ci-dessous." }
        , {"POPULATE_COLUMNS", "Remplir les colonnes"}
        , {"SHOW_COLUMNS", "Afficher les colonnes"}
        , {"INDEX_OPTIONS", "Options d'index"}
        , {"UNIQUE", "Unique"}
        , {"UNIQUE_TEXT", "Unique : indique que la valeur des colonnes sur laquelle est basé l'index doit être unique." }
        , {"REVERSE", "Inverse"}
        , {"REVERSE_TEXT", "Inverse : stocke les octets du bloc d'index dans l'ordre inverse, à l'exception de l'ID de ligne (ROWID)." }
        , {"PARALLEL", "Parallèle"}
        , {"PARALLEL_DEGREE", "Degré de parallélisme"}
        , {"PARALLEL_TEXT", "Parallèle : utilisez cette option pour modifier le degré de parallélisme par défaut des interrogations et des données DML sur l'index." }
        , {"COMPRESS", "Compresser"}
        , {"COMPRESS_TEXT", "Compresser : élimine les valeurs de colonne de clé répétées, ce qui peut réduire sensiblement l'espace de stockage nécessaire." }
        , {"PREFIX_LENGTH", "Longueur de préfixe"}
        , {"EXECUTE_OPTIONS", "Options d'exécution"}
        , {"ONLINE", "En ligne"}
        , {"ONLINE_TEXT", "En ligne : les opérations DML sur la table seront autorisées lors de la création ou de la reconstruction de l'index." }
        , {"COMPUTE_STATISTICS", "Calculer les statistiques"}
        , {"COMPUTE_STATISTICS_TEXT", "Calculer les statistiques : collecte les statistiques à un coût relativement faible lors de la création ou de la reconstruction de l'index." }
        , {"NO_SORT", "Aucun tri"}
        , {"NO_SORT_TEXT", "Aucun tri : les lignes ne seront pas triées lors de la création de l'index, car elles sont déjà dans l'ordre croissant." }
        , {"INSERT_COL_EXP", "Ajouter une expression de colonne"}
        , {"DELETE_COL_EXP", "Supprimer l'expression de colonne"}
        , {"COL_EXP", "COLUMN EXPRESSION"}
        , {"INVALID_ORDER",   "Vous avez entré des ordres non valides" }
        , {"SPATIAL_ORDER_NOT_SELECTED",   "Vous n'avez pas sélectionné de colonne spatiale pour l'indexation" }
        , {"INDEX_DIMS_FOR_GEODETIC_COLUMN",   "La colonne spatiale que vous indexez est de type \"Géodésique\". Pour ce type de colonne, la seule valeur autorisée pour Nombre de dimensions à indexer est 2."}
        , {"INDEX_ON_SPATIAL_COLUMN",  "La table sélectionnée comporte des colonnes spatiales. Par conséquent, les pages de propriétés correspondantes ont été modifiées. La page de propriétés Spatial a été ajoutée, et les pages de propriétés Option et Partition ont été enlevées." }
        , {"LAST_ANALYZED", "Dernière analyse"}
        , {"BLEVEL",  "Blevel"}
        , {"DISTINCT_KEYS",  "Clés distinctes"}
        , {"CLUSTERING_FACTOR",  "Facteur de cluster"}
        , {"LEAF_BLOCKS",  "Blocs feuille"}
        , {"AVG_LEAF_BLOCKS_PER_KEY",  "Nbre moyen de blocs feuille par clé"}
        , {"AVG_DATA_BLOCKS_PER_KEY",  "Nbre moyen de blocs de données par clé"}
        , {"NUM_ROWS",    "Nombre de lignes"}
        , {"SAMPLE_SIZE", "Taille d'échantillon"}
        , {"INDEX_COLUMNS_TIP", "Les colonnes indexées et leur ordre sont indiqués dans le champ Ordre"}
        , {"SPATIAL_COLUMNS_TIP","Cette table contient des colonnes spatiales. Vous pouvez créer l'index sur des colonnes spatiales ou des colonnes non spatiales."}
        , {"SPATIAL_COLUMNS_TIP_SINGLE_SELECT","Vous ne pouvez pas créer un index de domaine (index spatial) sur plusieurs colonnes."}
        , {"COLUMN_EXP_ALIAS_TIP", "Cet alias est obligatoire si l'expression de colonne fait référence à des attributs ou des méthodes de type d'objet."}
        , {"CREATE_INDEX", "Créer un index"}
        , {"EDIT_INDEX", "Modifier l'index"}
        , {"VIEW_INDEX", "Visualiser l'index"}
        , {"VIEW_INDEX_PARTITIONS", "Visualiser l'index (Partitions)"}
        , {"PCT_FREE_SLOTS", "Le pourcentage d'emplacements libres dans l'arborescence d'index doit être compris entre 0 et 50"}
        , {"FREE_SLOTS_INDEX_TREE", "La valeur Emplacements libres dans l'arborescence d'index doit être un nombre"}
        , {"INDEX_NAME_MISSING", "Vous devez indiquer un nom d'index"}
        , {"INDEX_OBJ_SCHEMA_MISSING", "Vous devez indiquer un nom de schéma d'objet indexé"}
        , {"INDEX_OBJ_NAME_MISSING", "Vous devez indiquer un nom d'objet indexé"}
        , {"INDEX_OBJ_COLUMNS_ORDER_MISSING", "Indiquer les colonnes d'index en sélectionnant leur ordre pour créer un index"}
        , {"INVALID_OBJ", "L'objet indexé est doté d'un nom ou d'un nom de schéma non valide"}
        , {"INDEX_ALIAS_FOR_TABLE", "Alias pour la table {0}"}
        , {"INDEX_POPULATE_INDEX_COLS", "Remplissez d'abord les colonnes indexées."}
        , {"EDIT_INDEX_HEADER", "Modifier l''index : {0}.{1}"}
        , {"VIEW_INDEX_HEADER", "Visualiser l''index : {0}.{1}"}
        , {"VIEW_INDEX_HEADER", "Visualiser l''index : {0}.{1}"}
        , {"VIEW_INDEX_PARTITIONS_HEADER", "Visualiser l''index (partitions) : {0}.{1}"}
		, {"PARTITION_NOT_AVAIL_FOR_CLUSTER", "Vous créez un index de cluster. Le partitionnement n'est autorisé que pour les index de table dont la table sous-jacente n'est pas incluse dans un cluster."}
  };

}
