/*
 * Supplies the Spanish text for the screens that create, edit and view indexes, as a
 * ListResourceBundle that ResourceBundle.getBundle can return for a Spanish locale. All data sits
 * in the static contents table of key/value pairs. getContents hands that table to
 * ListResourceBundle, which reads it on the first lookup and builds its own key map from it.
 * Callers fetch text by key, and a key not listed here is looked up through the bundle's parent
 * chain before MissingResourceException is thrown. Rows such as EDIT_INDEX_HEADER hold
 * MessageFormat patterns whose {0} and {1} the caller fills in.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 *
 * This class holds inline strings used for creating, editing and viewing indexes
 *
 */
public class IndexMsg_es extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle reflectively through this public no-argument
   * constructor, so it has to stay public and take no arguments; it sets up nothing because every
   * value lives in the static table.
   */
  public IndexMsg_es()
  {
  }

  /**
   * ListResourceBundle calls this when the first key is looked up, not on every getString. The
   * pairs it returns are copied into a key map that serves all later lookups, so a change made to
   * the array after that first call is not seen.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance of this class hands
    // out the same table.
    return contents;
  }

  /**
   * Each row is a {key, text} pair: the key is the String a caller passes to getString, and the
   * text is the Spanish value shown. The same keys appear in the French bundle of this package, so
   * the same key gives matching text in either language. When the key map is built, a key that
   * occurs twice keeps the value of its later row; VIEW_INDEX_HEADER is listed twice with
   * identical text, so lookups get that text either way. Rows containing {0}.{1} are MessageFormat
   * patterns, so VIEW_INDEX_HEADER formatted with schema HR and index EMP_IDX gives Ver Índice:
   * HR.EMP_IDX.
   */
  static final Object[][] contents = {
          {"TABLE_COLS_HEADER",   "Columnas de Tabla"}
        , {"INDEXED_TBL_COLS_HEADER",  "Columnas de Tabla Indexadas"}
        , {"INDEXED_TBL_OBJ_HEADER", "Objeto de Tabla Indexado"}
        , {"INDEXED_OBJ",   "Objeto de Tabla Indexado"}
        , {"NORMAL_INDEX",  "Normal"}
        , {"BTREE_INDEX",  "Estándar - Árbol B"}
        , {"BITMAP_INDEX",  "Bitmap"}
        , {"SORTING_ORDER", "Orden"}
        , {"SCHEMA_INDEX", "Esquema.Índice"}
        , {"COLUMN_POSITION", "Posición de la Columna"}
          , {"ASC",           "ASC"}
        , {"DESC",          "DESC"}
        , {"GENERAL_TITLE", "Oracle Enterprise Manager - Página General de Índice"}
        , {"STORAGE_TITLE", "Oracle Enterprise Manager - Página de Almacenamiento de Índice"}
        , {"OPTIONS_TITLE", "Oracle Enterprise Manager - Página de Opciones de Índice"}
        , {"INDEX_ON",      "Índice Activado"}
        , {"BASE_ON_TABLE", "Índice Basado en Tabla"}
        , {"BASE_ON_CLUSTER", "Índice Basado en Cluster"}
        , {"BASED_OBJ_TYPE", "Tipo de Objeto Base"}
        , {"INDEX_COLUMNS", "Columnas de Índice"}
        , {"POPULATE_COLUMNS_DESC", "Seleccione las columnas de índice y especifique el orden a partir de las columnas de tabla mostradas a continuación." }
        , {"POPULATE_COLUMNS", "Rellenar Columnas"}
        , {"SHOW_COLUMNS", "Mostrar Columnas"}
        , {"INDEX_OPTIONS", "Opciones de Índice"}
        , {"UNIQUE", "Único"}
        , {"UNIQUE_TEXT", "Único: Especifica que el valor de las columnas en las que se basa el índice debe ser único." }
        , {"REVERSE", "Inverso"}
        , {"REVERSE_TEXT", "Inverso: Almacena los bytes del bloque de índice en orden inverso, excluido el identificador de fila." }
        , {"PARALLEL", "Paralelo"}
        , {"PARALLEL_DEGREE", "Grado Paralelo"}
        , {"PARALLEL_TEXT", "Paralelo: Utilice esta opción para cambiar el grado de paralelismo por defecto de las consultas y DML del índice." }
        , {"COMPRESS", "Comprimir"}
        , {"COMPRESS_TEXT", "Comprimir: Elimina las incidencias repetidas de valores de columna claves, puede reducir bastante el almacenamiento." }
        , {"PREFIX_LENGTH", "Longitud del Prefijo"}
        , {"EXECUTE_OPTIONS", "Opciones de Ejecución"}
        , {"ONLINE", "En Línea"}
        , {"ONLINE_TEXT", "En Línea: Se permitirán operaciones DML en la tabla durante la creación/reconstrucción del índice." }
        , {"COMPUTE_STATISTICS", "Calcular Estadísticas"}
        , {"COMPUTE_STATISTICS_TEXT", "Calcular Estadísticas: Recopila estadísticas a un costo bastante reducido durante la creación/reconstrucción del índice." }
        , {"NO_SORT", "Sin Ordenar"}
        , {"NO_SORT_TEXT", "Sin Ordenar: No se ordenarán las filas al crear el índice ya que están en orden ascendente." }
        , {"INSERT_COL_EXP", "Agregar Expresión de Columna"}
        , {"DELETE_COL_EXP", "Borrar Expresión de Columna"}
        , {"COL_EXP", "COLUMN EXPRESSION"}
        , {"INVALID_ORDER",   "Ha introducido uno o más órdenes no válidos" }
        , {"SPATIAL_ORDER_NOT_SELECTED",   "No ha seleccionado la columna espacial para la indexación" }
        , {"INDEX_DIMS_FOR_GEODETIC_COLUMN",   "El tipo de columna espacial que se va a indexar es 'Geodésica'. El único valor permitido en 'Número de Dimensiones a Indexar' para una columna geodésica es 2."}
        , {"INDEX_ON_SPATIAL_COLUMN",  "La tabla que ha seleccionado tiene una o más columnas espaciales. Por lo tanto, la página de propiedades de esta tabla ha cambiado. Se ha agregado la página de propiedades espaciales y se han eliminado las páginas de propiedades de opciones y de particiones." }
        , {"LAST_ANALYZED", "Último Análisis"}
        , {"BLEVEL",  "Blevel"}
        , {"DISTINCT_KEYS",  "Claves Distintas"}
        , {"CLUSTERING_FACTOR",  "Factor de Clusters"}
        , {"LEAF_BLOCKS",  "Bloques de Hoja"}
        , {"AVG_LEAF_BLOCKS_PER_KEY",  "Media de Bloques de Hoja por Clave"}
        , {"AVG_DATA_BLOCKS_PER_KEY",  "Media de Bloques de Datos por Clave"}
        , {"NUM_ROWS",    "Número de Filas"}
        , {"SAMPLE_SIZE", "Tamaño del Ejemplo"}
        , {"INDEX_COLUMNS_TIP", "Las columnas indexadas y sus órdenes se indican en el campo Orden"}
        , {"SPATIAL_COLUMNS_TIP","Esta tabla tiene una o más columnas espaciales. Los índices se pueden crear en una de las 'Columnas Espaciales' o en una o más 'Columnas no Espaciales'."}
        , {"SPATIAL_COLUMNS_TIP_SINGLE_SELECT","No se puede crear un 'índice de dominio' (índice espacial) en más de una columna."}
        , {"COLUMN_EXP_ALIAS_TIP", "Este alias es necesario si la expresión de columna hace referencia a cualquier atributo de tipo de objeto o método de tipo de objeto."}
        , {"CREATE_INDEX", "Crear Índice"}
        , {"EDIT_INDEX", "Editar Índice"}
        , {"VIEW_INDEX", "Ver Índice"}
        , {"VIEW_INDEX_PARTITIONS", "Ver Índice (Particiones)"}
        , {"PCT_FREE_SLOTS", "El rango de porcentaje de ranuras libres en el árbol de índice es de 0 a 50"}
        , {"FREE_SLOTS_INDEX_TREE", "El valor de Ranuras Libres en Árbol de Índice debe ser un número"}
        , {"INDEX_NAME_MISSING", "Se debe especificar el nombre del índice"}
        , {"INDEX_OBJ_SCHEMA_MISSING", "Se debe especificar el nombre del esquema de objeto indexado"}
        , {"INDEX_OBJ_NAME_MISSING", "Se debe especificar el nombre del objeto indexado"}
        , {"INDEX_OBJ_COLUMNS_ORDER_MISSING", "Especifique las columnas de índice seleccionando su orden para crear un nuevo índice"}
        , {"INVALID_OBJ", "El objeto indexado tiene un nombre o nombre de esquema no válido"}
        , {"INDEX_ALIAS_FOR_TABLE", "Alias de la tabla {0}"}
        , {"INDEX_POPULATE_INDEX_COLS", "Rellenar primero las columnas indexadas."}
        , {"EDIT_INDEX_HEADER", "Editar Índice: {0}.{1}"}
        , {"VIEW_INDEX_HEADER", "Ver Índice: {0}.{1}"}
        , {"VIEW_INDEX_HEADER", "Ver Índice: {0}.{1}"}
        , {"VIEW_INDEX_PARTITIONS_HEADER", "Ver Índice (Particiones): {0}.{1}"}
		, {"PARTITION_NOT_AVAIL_FOR_CLUSTER", "Está creando un índice de cluster. La partición sólo está soportada para un índice de tabla cuya tabla subyacente no esté agrupada."}
  };
}
