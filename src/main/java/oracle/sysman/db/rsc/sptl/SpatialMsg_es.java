package oracle.sysman.db.rsc.sptl;

import java.util.ListResourceBundle;

/**
 * Because this class is not a subclass of SpatialMsg, adding a key to the base bundle alone still
 * makes Spanish lookups work; they just show the English text until a row is added here.
 */
public class SpatialMsg_es extends ListResourceBundle
{
   /**
    * Returns the static array without copying. ListResourceBundle rejects a null key or value with
    * NullPointerException when it loads the rows.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * The Spanish sentences move the dimension phrase to a different position, yet {0} stays the
    * number and {1} the name, since MessageFormat matches arguments by index rather than by
    * position. With 3 and "Z", LOWER_BOUND_EMPTY reads: El límite inferior de la dimensión 3,
    * denominada "Z", no puede estar vacío. As in the English values, SEARCH and DESCRIPTION end in
    * a space while the German ones do not, so text appended to them is spaced differently by
    * locale.
    */
   static final Object[][] contents = {
      {SpatialMsgID.DIM_NAME, "Nombre"},
      {SpatialMsgID.DIM_DESC, "Descripci\u00f3n"},
      {SpatialMsgID.LOWER_BOUND, "L\u00edmite Inferior"},
      {SpatialMsgID.UPPER_BOUND, "L\u00edmite Superior"},
      {SpatialMsgID.REMOVE, "Eliminar"},
      {SpatialMsgID.NO_ITEMS_FOUND, "No se ha encontrado ning\u00fan elemento"},

      {SpatialMsgID.INSTR_NUM_DIMS_TO_IDX, "Especifica el n\u00famero de dimensiones que se van a indexar. Por ejemplo, si el valor es 2, se indexan las dos primeras dimensiones. El valor debe ser menor o igual que el n\u00famero de dimensiones reales (n\u00famero de instancias de SDO_DIM_ELEMENT en la matriz dimensional que describe los objetos de geometr\u00eda en la columna). Si el valor es 3 o superior, el \u00fanico operador espacial que se puede utilizar en las geometr\u00edas indexadas es SDO_FILTER; el resto de operadores espaciales no se pueden utilizar."},                                
      {SpatialMsgID.INSTR_GEOMETRY_TYPE, "Este par\u00e1metro comprueba que todas las geometr\u00edas son del tipo de geometr\u00eda especificado. Adem\u00e1s, al especificar 'POINT' por ejemplo, se permite el procesamiento optimizado de los datos de punto."},
      {SpatialMsgID.INSTR_FREE_SLOTS_IN_IDX, "Especifica el porcentaje m\u00ednimo de ranuras en cada nodo del \u00e1rbol de \u00edndice que se van a quedar vac\u00edas cuando se cree el \u00edndice. Las ranuras que se quedan vac\u00edas se pueden rellenar m\u00e1s tarde cuando se inserten los datos nuevos en la tabla. El valor puede estar entre 0 y 50."},
      {SpatialMsgID.INSTR_WORK_TABLESPACE_IDX, "Especifica el tablespace de tablas temporales que se utiliza al crear el \u00edndice (se aplica s\u00f3lo a \u00edndices de \u00e1rbol R). Ya que el tama\u00f1o de los datos espaciales puede ser muy grande, se sugiere que se especifique un tablespace de trabajo."},
                                
      {SpatialMsgID.DELETE, "Suprimir"},
      {SpatialMsgID.TOLERANCE, "Tolerancia"},
      {SpatialMsgID.TOLERANCE_EMPTY, "La tolerancia no puede estar vac\u00eda"},
      {SpatialMsgID.TOLERANCE_NUMBER, "La tolerancia debe ser un n\u00famero"},

      {SpatialMsgID.TOLERANCE_RANGE_GEODETIC, "La tolerancia geod\u00e9sica no debe ser menor que 0,05"}, 
      {SpatialMsgID.TOLERANCE_RANGE, "El valor de tolerancia debe ser un n\u00famero positivo mayor que cero."}, 
                       
      {SpatialMsgID.DIMENSION, "Dimensiones"},
      {SpatialMsgID.DIMENSION_EMPTY, "El nombre de la dimensi\u00f3n {0} no puede estar vac\u00edo"},
      {SpatialMsgID.LOWER_BOUND_EMPTY, "El l\u00edmite inferior de la dimensi\u00f3n {0}, denominada \"{1}\", no puede estar vac\u00edo"},
      {SpatialMsgID.LOWER_BOUND_NUMBER, "El l\u00edmite inferior de la dimensi\u00f3n {0}, denominada \"{1}\", debe ser un n\u00famero"},
      {SpatialMsgID.UPPER_BOUND_EMPTY, "El l\u00edmite superior de la dimensi\u00f3n {0}, denominada \"{1}\", no puede estar vac\u00edo"},
      {SpatialMsgID.UPPER_BOUND_NUMBER, "El l\u00edmite superior de la dimensi\u00f3n {0}, denominada \"{1}\", debe ser un n\u00famero"},
      {SpatialMsgID.BOUNDS, "L\u00edmites"},
      {SpatialMsgID.BOUNDS_ORDER, "El l\u00edmite superior de la dimensi\u00f3n {0}, denominada \"{1}\", debe ser mayor o igual que el l\u00edmite inferior"}, 
      {SpatialMsgID.SRID, "SRID"},
      {SpatialMsgID.SRID_NUMBER, "El identificador de referencia espacial (SRID) debe ser un n\u00famero"},
       
      {SpatialMsgID.COORDINATE_SYSTEM, "Sistema de Coordenadas"}, 
      {SpatialMsgID.SPATIAL_REFERENCE_ID, "Identificador de Referencia Espacial"}, 
      {SpatialMsgID.SPATIAL_TABLE_NAME, "Nombre de Tabla Espacial"}, 
      {SpatialMsgID.ADD_ANOTHER_ROW, "Agregar Otra Fila"},
      {SpatialMsgID.SEARCH, "Buscar "},
      {SpatialMsgID.DESCRIPTION, "Descripci\u00f3n "},
     {SpatialMsgID.SEARCH_COORDINATE_SYSTEM, "SRID o Sistema de Coordenadas"},
      {SpatialMsgID.SEARCH_SRID_INSTRUCTION, "La b\u00fasqueda se puede basar en el Identificador de Referencia Espacial (SRID) o en el Sistema de Coordenadas"}, 
      {SpatialMsgID.SEARCH_SELECT_COORDINATE_SYSTEM, "Buscar y Seleccionar: Sistema de Coordenadas"}, 
      {SpatialMsgID.SEARCH_SELECT_SRID, "Buscar y Seleccionar: Identificador de Referencia Espacial"}, 
      {SpatialMsgID.SPATIAL_INSTRUCTION, "Especifique los atributos espaciales para esta columna. Seleccione primero un identificador de referencia espacial que se corresponda con los datos de esta columna. Para un identificador de referencia espacial determinado, algunos atributos son de s\u00f3lo lectura o est\u00e1n restringidos a un rango de valores."},
   };
}
