/*
 * Supplies Spanish text for the consumer group mapping screens as key and text rows under the
 * RsrcMapMsgID constants. It derives from ListResourceBundle rather than from RsrcMapMsg. Its
 * fallback to English comes from the parent link that ResourceBundle.getBundle sets up, not from
 * inheritance. A request for an es locale, for example es_MX, lands here unless a more specific
 * bundle for that country exists. Any key absent from this table is then answered by RsrcMapMsg.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The Spanish implementation of the message resource bundle for creating
 * resource group mappings.
 *
 *@see oracle.sysman.db.rsc.inst.RsrcMapMsgID
 *@see java.util.ListResourceBundle
 */ 
public class RsrcMapMsg_es extends ListResourceBundle
{
   /**
    * ListResourceBundle invokes this lazily on the first getString or getObject call and keeps its
    * own map of the rows afterwards. An entry with a null key or null text surfaces as a
    * NullPointerException on that first call, not when the class loads.
    */
   public Object [] [] getContents()
   {
      // Returns the same static array on every call, uncopied, so all instances share one set of
      // rows.
      return contents;
   }
   
   /**
    * Rows follow the declaration order of RsrcMapMsgID. Lookup depends only on the keys, so
    * reordering is harmless. A repeated key would silently keep its last text. Accented letters
    * such as ó and í sit directly in the literals, so the file must be compiled with a matching
    * source encoding. Both title variants separate the suffix with a colon, unlike the dash in the
    * English table. The trailing comma and blank line before the closing brace are allowed in a
    * Java array initializer.
    */
   static final Object [][] contents =
   {
      { RsrcMapMsgID.GENERAL, "General" },
      { RsrcMapMsgID.VIEW, "Ver" },
      { RsrcMapMsgID.CONSUMER_GROUP_MAPPING, 
          "Asignación de Grupos de Consumidores de Recursos" },
      { RsrcMapMsgID.SESSION_LOGIN_ATTRIBUTE_MAPPING, 
          "Asignación de Atributos de Conexión de Sesión" },
      { RsrcMapMsgID.SESSION_RUNTIME_ATTRIBUTE_MAPPING, 
          "Asignación de Atributos de Tiempo de Ejecución de Sesión" },
      { RsrcMapMsgID.ATTRIBUTE_MAPPINGS, "Asignaciones de Atributos" },
      { RsrcMapMsgID.CONSUMER_GROUP, "Grupo de Consumidores" },
      { RsrcMapMsgID.CONSUMER_GROUP_NAME, "Nombre de Grupo de Consumidores" },
      { RsrcMapMsgID.AVAILABLE_USERS, "Usuarios Disponibles" },
      { RsrcMapMsgID.USER, "Usuario" },
      { RsrcMapMsgID.ORACLE_USER_MAP, "Asignación de Usuarios de Oracle" },
      { RsrcMapMsgID.CLIENT_OS_USER_MAP, 
          "Asignación de Usuarios de Sistema Operativo de Cliente" },
      { RsrcMapMsgID.CLIENT_PROGRAM_MAP, 
          "Asignación de Programas de Cliente" },
      { RsrcMapMsgID.CLIENT_MACHINE_MAP, 
          "Asignación de Máquinas de Cliente" },
      { RsrcMapMsgID.SERVICE_NAME_MAP, "Asignación de Servicios" },
      { RsrcMapMsgID.MODULE_NAME_MAP, "Asignación de Módulos" },
      { RsrcMapMsgID.MODULE_NAME_AND_ACTION_MAP, 
          "Asignación de Módulos y Acciones" },
      { RsrcMapMsgID.EXPLICIT_MAP, "Asignación Explícita" },
      { RsrcMapMsgID.ORACLE_USER, "Usuario de Oracle" },
      { RsrcMapMsgID.CLIENT_OS_USER, "Usuario de Sistema Operativo de Cliente" },
      { RsrcMapMsgID.CLIENT_PROGRAM, "Programa de Cliente" },
      { RsrcMapMsgID.CLIENT_MACHINE, "Máquina de Cliente" },
      { RsrcMapMsgID.SERVICE_NAME, "Servicio" },
      { RsrcMapMsgID.MODULE_NAME, "Módulo" },
      { RsrcMapMsgID.SERVICE_MODULE, "Servicio y Módulo" },
      { RsrcMapMsgID.MODULE_NAME_AND_ACTION, "Módulo y Acción" },
      { RsrcMapMsgID.SERVICE_MODULE_ACTION, "Servicio, Módulo y Acción" },
      { RsrcMapMsgID.EXPLICIT, "Explícito" },
      { RsrcMapMsgID.PRIORITIES, "Prioridades" },
      { RsrcMapMsgID.PRIORITY_REORDER_TEXT, "Vuelva a ordenar la lista de " +
          "asignaciones para definir las prioridades. Las asignaciones " +
          "situadas al principio de la lista reciben la prioridad más alta." },
      { RsrcMapMsgID.EXPLICIT_PRIORITY_MSG, "'Explícito' debería tener " +
          "siempre la prioridad más alta." },
      { RsrcMapMsgID.ADD, "Agregar" },
      { RsrcMapMsgID.REMOVE, "Eliminar" },
      { RsrcMapMsgID.ADD_ROW, "Agregar Otra Fila" },
      { RsrcMapMsgID.MAP_MODIFIED_MSG, "Las asignaciones de grupos de " +
          "consumidores de recursos se han modificado correctamente." },
      { RsrcMapMsgID.DUPLICATE_IN_COLUMN_MSG, "La columna {0} no debe " +
          "contener valores duplicados." },
      { RsrcMapMsgID.EMPTY_IN_COLUMN_MSG, "La columna {0} no debe " +
          "contener valores vacíos." },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_TITLE, "Oracle Enterprise Manager - " +
          "Asignación de Grupos de Consumidores de Recursos" },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_GENERAL_TITLE, 
          "Oracle Enterprise Manager - Asignación de Grupos de Consumidores " +
              "de Recursos: General" },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_VIEW_TITLE, 
          "Oracle Enterprise Manager - Asignación de Grupos de Consumidores " +
              "de Recursos: Ver" },
      { RsrcMapMsgID.SERVICE_MODULE_MAP, "Asignación de Servicios y Módulos" },
      { RsrcMapMsgID.SERVICE_MODULE_ACTION_MAP, "Asignación de Servicios, " +
          "Módulos y Acciones" },
      { RsrcMapMsgID.ACTION_NAME, "Acción" },
      { RsrcMapMsgID.AVAILABLE_SERVICES, "Servicios Disponibles" },
      { RsrcMapMsgID.RSRC_MAPPING_INSTR, "Configure el gestor de recursos " +
          "para que asigne grupos de consumidores a sesiones " +
          "automáticamente, mediante asignaciones entre atributos de " +
          "sesiones y grupos de consumidores." },
      
   };
}
