package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the class only has to provide its pairs; the superclass does
 * the storing and looking up. ResourceBundle.getBundle creates the bundle by reflection, so the
 * class needs to stay public with its implicit no-argument constructor. Its name needs to stay the
 * shared base name followed by the _es suffix, or a Spanish locale will not find it. A key that is
 * not listed here is searched for in the parent bundles the loader chained behind this one. If no
 * bundle in that chain has the key, getString throws MissingResourceException.
 */
public class TableMsg_es
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a lookup needs it and turns the rows into its own
   * lookup table. Each row has to be a two-element array: a String key at index 0 and its value at
   * index 1. A null key or value in any row makes that load throw NullPointerException. If two
   * rows share a key, the later row replaces the earlier one in the table, so a repeated key
   * quietly hides the first text. Lookups use exact, case-sensitive key matches.
   */
  public Object[][]
  getContents()
  {
    // Hands back the single static array on each call instead of building a new one, so the pairs
    // are created once when the class is initialised. The superclass copies the pairs into its own
    // table the first time it loads, so changing the array afterwards would not change a bundle
    // that is already in use. The array and its rows are returned as-is, not copied.
    return contents;
  }

  /**
   * Rows are grouped by the screen they serve, in the order marked by the inline comments. The key
   * order does not affect lookups. Values with {0} and {1} are patterns in the
   * java.text.MessageFormat style, and the caller must pass the arguments in the order the wording
   * expects. For example, formatting EDIT_HEADER with "SCOTT" and "EMP" gives "Editar Tabla:
   * SCOTT.EMP". COLUMN_SIZE_ERR takes the column slot first and its name second. The two-part
   * texts joined with + are compile-time constants, and the sentence gap comes from the leading
   * space of the second literal. Escaped \" marks put literal quotes around button names.
   */
  static final Object[][]
  contents =
  {
    
                    // Table   Header messages
{"CREATE_HEADER",           "Crear Tabla"},
{"EDIT_HEADER",             "Editar Tabla: {0}.{1}"},
{"VIEW_HEADER",             "Ver Tabla: {0}.{1}"},
{"VIEW_PARTITION_HEADER",   "Ver Tabla (Particiones): {0}.{1}"},

     
                   //  General  Page messages
{"VIEW_TITLE", "Oracle Enterprise Manager - Ver Tabla"},
{"GENERAL_TITLE", "Oracle Enterprise Manager - General de Tabla"},
{"INSERT_COLUMN", "Insertar Columna:"},
{"STANDARD_DT", "Tipo de Dato Est\u00E1ndar"},
{"ABSTRACT_DT", "Tipo de Dato Abstracto"},
{"CONSTRAINTS", "Restricciones"},
{"SCALE", "Escala"},
{"NOT_NULL", "No NULO"},
{"ADD_ROWS", "Agregar 5 Columnas de Tabla"},
{"COLUMNS", "Especificaci\u00F3n de Columna"},
{"XML_TYPE", "Tipo XML"},
{"COLUMNS_HEADER", "Columnas"},
{"DEFAULT_VALUE", "Valor por Defecto"},

    
                      //   Organization   Page    Messages
          
{"TBL_ORG", "Crear Tabla: Organizaci\u00F3n de Tabla"},
{"ORG", "Organizaci\u00F3n"},
{"STNDRD_HEAP", "Est\u00E1ndar, Organizaci\u00F3n en Pilas"},
{"STNDRD_TMP", "Est\u00E1ndar, Temporal"},
{"STNDRD_TMP_SESS", "Est\u00E1ndar, Temporal, Sesi\u00F3n"},
{"STNDRD_TMP_TRANS", "Est\u00E1ndar, Temporal, Transacci\u00F3n"},
{"IOT", "IOT"},
{"IOT_FULL", "Tabla Organizada por \u00CDndices"},
{"CLUSTERED", "Agrupada"},
{"DEFINE_AS_CLUSTER", "Definir Tabla como Parte de un Cluster"},
{"ABSTRACT_TYPE", "Insertar Columna de Tipo de Dato Abstracto"},
{"DEFINE_USING", "Definir con"},
{"SQL_INFO", "A continuaci\u00F3n introduzca una sentencia Select de SQL. Los resultados de esta consulta se utilizar\u00E1n para rellenar la tabla con datos."},
{"OBJ_TYPE_HINT", "Tipo de Objeto de Esquema"},
{"SQL_DEF_TIP", "ejemplo: Select * from scott.emp"},
{"SET_DEFAULT_LOB_ATTRS", "Definir Atributos LOB por Defecto"},
{"INSERT_NEWCOLUMN_MESSAGE", "La nueva columna se insertar\u00E1 delante de la columna seleccionada."},
{"SIZE", "Tama\u00F1o"},
{"SELECT_COLUMN", "Seleccione una columna."},
{"TBL_ORG_TIP", "Si selecciona una organizaci\u00F3n de tabla que no es est\u00E1ndar, se crear\u00E1 una nueva p\u00E1gina de propiedades con opciones adecuadas"},
{"TBL_ORG_TIP1", "La especificaci\u00F3n de la organizaci\u00F3n de la tabla indica a Oracle c\u00F3mo almacenar esta tabla en memoria. El primer paso en la creaci\u00F3n de una tabla es decidir la organizaci\u00F3n que se debe utilizar."},
{"STNDRD_OPT", "Est\u00E1ndar, Organizaci\u00F3n en Pilas"},
{"IOT_OPT", "Tabla Organizada por \u00CDndices (IOT)"},
{"TEMP_OPT", "Temporal"},
{"TEMPORARY", "Datos Temporales"},
{"CLUSTERED_OPT", "Agrupada: Crea una tabla con columnas agrupadas."},
{"EXTERNAL_OPT", "Externo: Crea una tabla para visualizar los datos de un archivo."},
{"ABSTRACT_SEARCH_INFO", "Para buscar un tipo de dato abstracto, introduzca un nombre de esquema o un tipo de dato en los campos de texto y haga clic en el bot\u00F3n \"Buscar\"."},
{"ABSTRACT_NO_DATATYPES", "No se ha encontrado ning\u00FAn tipo de dato."},
{"RESULTS", "Resultados"},
{"NOT_NULL_DESC", "No NULO"},
{"ADD_ABSTRACT_DATATYPE", "Agregar Tipo de Dato Abstracto"},
{"SEARCH_TEXT_ABSTRACT_DT", "Para buscar un tipo de dato abstracto, introduzca un nombre de esquema o un tipo de dato en los campos de texto y haga clic en el bot\u00F3n \"Buscar\"."},
{"DATATYPE", "Tipo de Dato"},

                    // Advanced attributes page
{"ATTRS_DEFAULT_PAGE_HEADER", "Atributos Avanzados para la Columna {0}: {1}"},
{"LOB_STORAGE", "Almacenamiento de LOB"},
{"ADVANCED_ATTRIBUTES", "Atributos Avanzados"},
{"NO_DEF_LOB_ATTR", "El tipo no es lob"},
{"NESTED_TABLE_NAME_REQUIRED", "Se debe especificar el nombre de la tabla anidada"},
{"SIZE_SEMANTICS", "Sem\u00E1ntica de Tama\u00F1o"},

                // Constraint - create
{"PRIMARY_KEY_COL", "Columna de Clave Primaria"},
{"PRIMARY_KEY_INFO", "Indica una columna de clave primaria"},
{"UNIQUE_KEY_INFO", "Indica una columna de clave \u00FAnica"},
{"NOT_NULL_CON", "Restricci\u00F3n Not NULL"},
{"CONSTRAINT_NAME", "Nombre de Restricci\u00F3n"},

{"INDEX_EXISTS_ON_THIS_SPATIAL_COLUMN", "Esta columna tiene uno o m\u00E1s \u00EDndices espaciales, por lo tanto, todos los atributos son de s\u00F3lo lectura."},
{"GEODETIC_SPATIAL_COLUMN_DIMS_NONEDITABLE", "Esta columna espacial est\u00E1 basada en un sistema de coordenadas geod\u00E9sicas, por lo que los l\u00EDmites para las dos primeras dimensiones no son editables."},
{"SRID_PAGE_HEADER", "Buscar Identificadores de Referencia Espacial"},
{"SRID_IN_PROGRESS", "Cargando Identificadores de Referencia Espacial..."},

                  // Constraint Page
{"CONSTRAINTS_TITLE", "Oracle Enterprise Manager - Restricciones de Tabla"},
{"NO_CONSTRAINTS", "No se ha definido ninguna restricci\u00F3n."},
{"ADD_CONSTRAINT_TITLE", "Agregar Restricci\u00F3n {0}"},
{"EDIT_CONSTRAINT_TITLE", "Editar Restricci\u00F3n {0}"},


                   // Constraint  Panels
{"PRIMARY_DESC", "Cada tabla de la base de datos s\u00F3lo puede tener una restricci\u00F3n de clave primaria. Una o m\u00E1s columnas pueden componer dicha restricci\u00F3n. Las columnas de clave primaria forman un identificador \u00FAnico para cada fila de la tabla. Las columnas de clave primaria no permiten valores nulos y la combinaci\u00F3n de valores de las columnas de clave primaria debe ser \u00FAnica."},
{"UNIQUE_DESC", "Una restricci\u00F3n de clave \u00FAnica puede estar compuesta de hasta 32 columnas. Las columnas de clave \u00FAnica forman un identificador \u00FAnico para cada fila de la tabla."},
{"FOREIGN_DESC", "Varias tablas de una base de datos pueden estar relacionadas por columnas comunes. Las restricciones de clave ajena se utilizan para mantener las relaciones entre estas columnas. Para cada fila de la tabla, los valores de las columnas de clave ajena deben coincidir con los valores de las columnas de clave \u00FAnica o primaria a los que hacen referencia."},
{"CHECK_DESC", "Una restricci\u00F3n de control en una o m\u00E1s columnas necesita que una condici\u00F3n est\u00E9 definida en verdadera o que sea desconocida para cada fila de la tabla. Si una sentencia DML tiene como resultado la condici\u00F3n de la restricci\u00F3n de control evaluada en falso, se realizar\u00E1 un rollback en la sentencia."},
{"CHECK_CONDITION", "Condici\u00F3n de Control"},
{"DEFERRABLE_CONST", "Diferible: En posteriores transacciones, permite diferir la comprobaci\u00F3n de restricci\u00F3n hasta el final de la transacci\u00F3n."},
{"INIT_DEFERRED_CONST", "Diferible Inicialmente: Define el comportamiento diferido por defecto para la comprobaci\u00F3n de restricciones al final de una transacci\u00F3n."},
{"VALIDATE_CONST", "Validar: Active esta opci\u00F3n para asegurarse de que todos los datos existentes cumplen los criterios de restricci\u00F3n."},
{"RELY_CONST", "No forzar la restricci\u00F3n (RELY): No se utiliza la restricci\u00F3n para forzar la integridad de los datos. Se utiliza para expresar la relaci\u00F3n entre tablas y vistas."},

{"TABLE_COLUMNS", "Columnas de Tabla"}, 
{"REF_TABLE_COLUMNS", "Columnas de Tabla de Referencia"}, 
{"REF_TABLE", "Tabla de Referencia"}, 
{"REF_TABLE_TIP", "(Nombre de Esquema.Nombre de Tabla)"}, 
{"DEFERRABLE", "Diferible"}, 
{"INITIALLY_DEFERRED", "Diferible Inicialmente"}, 
{"VALIDATE", "Validar"}, 
{"CONSTRAINT_TYPE", "Tipo de Restricci\u00F3n"},
{"AVAILABLE_COLS", "Columnas Disponibles"},
{"SELECTED_COLS", "Columnas Seleccionadas"},
{"REFERENCED_SCHEMA", "Esquema de Referencia"},
{"CASCADE_ON_DELETE", "Suprimir en Cascada"},
{"SELECT_CONSTRAINT", "Seleccione una restricci\u00F3n."},

               // Table Cluster Columns Page
{"CLUSTER_COLUMNS_TITLE", "Oracle Enterprise Manager - Columnas de Cluster"},

               // Storage Page
{"STORAGE_TITLE", "Oracle Enterprise Manager - Almacenamiento de Tabla"},
{"DEFAULT_LOB_HINT", "Estas propiedades se utilizar\u00E1n como el valor por defecto para todo el almacenamiento de LOB."},

                 // Options Page
{"OPTIONS_TITLE", "Oracle Enterprise Manager - Opciones de Tabla"},
{"PARALLEL_OPTION", "Paralelo: Utiliza varios threads al crear este objeto o al ejecutar DML en este objeto."},
{"PARALLEL_DEGREE", "Grado Paralelo"},
{"LOGGING_OPTION", "Registro "},
{"CACHE_OPTION", "Cach\u00E9: Coloca los datos a los que se accede con frecuencia al principio de la cach\u00E9 de buffers."},
{"MONITOR_OPTION", "Control: Recopila estad\u00EDsticas de modificaci\u00F3n en una tabla."},
{"MONITORING", "Control"},
{"CACHE_ENABLED", "Los datos a los que se accede con frecuencia se colocar\u00E1n al principio de la cach\u00E9 de buffers."},
{"CACHE_DISABLED", "No se realizar\u00E1 ninguna colocaci\u00F3n especial de los datos en la cach\u00E9 de buffers."},
{"ROW_MOVEMENT", "Activar Movimiento de Filas"},


                // Partition Page
{"PARTITIONS_TITLE", "Oracle Enterprise Manager - Particiones de Tabla"},
{"NOT_SPECIFIED", "<Ninguno>"},

               // IOT Page
{"IOT_TITLE", "Oracle Enterprise Manager - Propiedades de IOT de Tabla"},
{"SESSION", "Espec\u00EDfico de Sesi\u00F3n"},
{"TRANSACTION", "Espec\u00EDfico de Transacci\u00F3n"},
{"IOT_STORAGE", "Almacenamiento de Desbordamiento"},

                  // Table manipulation messages
{"IOT_REQUIRES_PK_CREATE", "Las tablas organizadas por \u00EDndices necesitan una restricci\u00F3n de clave primaria. Vaya al separador Restricciones y cree una restricci\u00F3n de clave primaria para esta tabla."},
{"IOT_REQUIRES_PK_EDIT", "Las tablas organizadas por \u00EDndices necesitan una restricci\u00F3n de clave primaria. La restricci\u00F3n de clave primaria no se puede borrar."},
{"NAME_ERR", "Se debe especificar un nombre de tabla."},
{"DEF_SQL_ERR", "Se debe especificar una sentencia SQL."},
{"COLUMN_ERR", "Una tabla debe contener al menos una columna."},
{"COLUMN_SIZE_ERR", "La columna de tabla {0}, denominada {1}, debe tener un tama\u00F1o especificado."},
{"COLUMN_NESTED_ERR", "La columna de tabla {0}, denominada {1}, debe tener un nombre de tabla anidada. Seleccione la columna y haga clic en el bot\u00F3n \"Atributos Avanzados\" para especificar un nombre de tabla anidada."},
{"XML_TYPE_ATTRIB_ERR", "Especifique atributos avanzados para la columna {0}, con el nombre {1}"},
{"COL_INSERT_ERR", "No se puede insertar una nueva columna antes de una columna existente."},
{"COL_DROP_ERR", "No puede borrar una columna existente."},
{"INFORMATION_MESSAGE", "Informaci\u00F3n"},

{"CANT_INSERT_BEFORE_ORIGINAL_ROW", "No se puede insertar una nueva columna de tabla antes de una columna de tabla existente."
+" Seleccione una nueva columna de tabla y haga clic en el bot\u00F3n Insertar."},
{"NESTED_TABLE_NAME_MUST_BE_SPECIFY", "Las columnas del tipo TableType necesitan que especifique un nombre de tabla anidada."
+ " Para ello, seleccione la columna en la tabla y haga clic en el bot\u00F3n \"Atributos Avanzados\". "},

{"CON_INIT_ATTR_ERR", "Inicialmente, no puede diferir una restricci\u00F3n que no es diferible."},
{"CON_RELY_ATTR_ERR", "No puede forzar una restricci\u00F3n que no est\u00E1 activada."},
{"CON_CHECK_ERR", "Se debe especificar una condici\u00F3n de control."},
{"CON_COL_ERR", "Una restricci\u00F3n debe incluir al menos una columna de tabla."},
{"CON_REF_SCHM_ERR", "Se debe especificar un nombre de esquema de referencia."},
{"CON_REF_TBL_ERR", "Se debe especificar un nombre de tabla de referencia."},
{"CON_REF_COL_ERR", "Una restricci\u00F3n de clave ajena debe incluir al menos una columna de tabla de referencia."},
{"CON_COL_CNT_ERR", "El n\u00FAmero de columnas de tabla de referencia debe ser igual que el n\u00FAmero de columnas de tabla."},
{"CON_INSERT_ERR", "No se puede insertar una restricci\u00F3n nueva delante de una existente."},
{"NO_ABSTRACT_TYPE_ERROR", "Se debe seleccionar un tipo de dato para crear una columna de tipo de dato abstracto. Para buscar un tipo de dato abstracto, introduzca un nombre de esquema o tipo de dato y haga clic en el bot\u00F3n \"Buscar\"."},


                 // Drop Page
{"DROP_OPTION", "Suprimir la definici\u00F3n de tabla, todos sus datos y los objetos dependientes (borrar)"},
{"DROP_OPTION_TIP", "Se suprimir\u00E1n todos los \u00EDndices y disparadores dependientes. Todas las vistas, unidades de programa PL/SQL y sin\u00F3nimos asociados no ser\u00E1n v\u00E1lidos."},
{"DROP_OPTION_CASCADE", "Suprimir todas las restricciones de integridad referencial (restricciones en cascada)"},
{"DELETE_OPTION", "Suprimir s\u00F3lo los datos (suprimir)"},
{"TRUNCATE_OPTION", "Suprimir s\u00F3lo los datos sin soporte de rollback (truncar)"},
{"TRUNCATE_OPTION_TIP", "M\u00E1s eficaz, aunque posteriormente no podr\u00E1 realizar rollback de los datos."}
};
}
