/*
 * Supplies the Spanish text for the resource consumer group screens, picked by
 * ResourceBundle.getBundle for a Spanish locale. Like the German bundle, it extends
 * ListResourceBundle itself, so missing keys reach the English RsrcGroupMsg only through the
 * getBundle parent chain. getString throws MissingResourceException if no bundle in that chain has
 * the key.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcGroupMsg_es extends ListResourceBundle
{
  /**
   * Returns the shared static table; ListResourceBundle builds its key map from it and rejects
   * rows whose key or value is null.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows mirror RsrcGroupMsg key for key and in the same order. NUM_SELECTED_TIP keeps the {0}
   * placeholder, so MessageFormat with 2 gives Ha seleccionado 2 filas de registros visualizados
   * previamente; the placeholder must survive any retranslation or the count is lost. DELETE and
   * REMOVE map to different verbs, Suprimir and Eliminar, which keeps the two actions apart.
   */
  static final Object[][] contents = 
  {
  {"GENERAL", 
				  "General"},
  {"ROLES", 
					  "Roles"},
  {"ROLES_PROMPT", 
				 "Roles"},
  {"CONSUMER_GROUP", 
				 "Grupo de Consumidores"},
  {"CONSUMER_GROUP_NAME", 
				"Nombre de Grupo de Consumidores"},
  {"CONSUMER_GROUP_PROMPT", 
				"Grupo de Consumidores"},
  {"DESCRIPTION_PROMPT", 
				"Descripción"},
  {"USER", 
				  "Usuario"},
  {"ADMIN_OPTION", 
				"Opción Admin"},
  {"INITIAL_GROUP", 
				   "Grupo Inicial"},
  {"CURR_INITIAL_GROUP", 
				"Grupo Inicial Actual"},
  {"CURR_INIT_CONS_GROUP", 
			      "Grupo Actual de Consumidores Iniciales"},
  {"AVAILABLE_ROLES", 
			         "Roles Disponibles"},
  {"SELECTED_ROLES", 
			         "Roles Seleccionados"},
  {"AVAILABLE_USERS", 
			        "Usuarios Disponibles"},
  {"SELECTED_USERS", 
			         "Usuarios Seleccionados"},
  {"USERS", 
					     "Usuarios"},
  {"SELECT_USERS_HDR", 
	     "Seleccionar Usuarios"},
  {"SELECT", 
					     "Seleccionar"},
  {"ADD", 
					      "Agregar"},
  {"DELETE", 
					   "Suprimir"},
  {"REMOVE", 
					   "Eliminar"},
  {"NAME_ERROR", 
				      "Se debe especificar un nombre de grupo."},
  {"NAME_SPACE_ERROR", 
				"El nombre de grupo no puede contener espacios."},
  {"NAME_QUOTE_ERROR", 
				"El nombre de grupo no puede contener comillas simples."},
  {"NAME_LEAD_NUMBER_ERROR", 
			 "El nombre de grupo no puede empezar por un número."},
  {"DUP_NAME_ERROR", 
				   "Ya existe un grupo con este nombre."},
  {"GROUP_DELETE_ERROR", 
		     "No se puede suprimir un grupo perteneciente a un plan."},
  {"MANDATORY_GROUP_DELETE_ERROR", 
"No se puede suprimir un grupo obligatorio."},
  {"GROUP_MODIFIED_MSG", 
		     "El grupo de recursos se ha modificado correctamente."},
  {"ENTER_SEARCH_FILTER_MSG", 
"Introduzca los criterios de búsqueda para filtrar los datos mostrados en la tabla."},
  {"NUM_SELECTED_TIP", 
	      "Ha seleccionado {0} filas de registros visualizados previamente."},
  {"RSRC_CONS_GROUP_MGMT", 
				 "Gestión de Grupos de Consumidores de Recursos"},
  {"RSRC_GROUP_SELECT_USERS_TITLE", 
"Oracle Enterprise Manager - Grupo de Consumidores de Recursos: Seleccionar Usuarios"},
  {"RSRC_GROUP_GENERAL_TITLE", 
				     "Oracle Enterprise Manager - Grupo de Consumidores de Recursos: General"},
  {"RSRC_GROUP_ROLES_TITLE", 
				 "Oracle Enterprise Manager - Grupo de Consumidores de Recursos: Roles"},
  {"RSRC_GROUP_VIEW_TITLE", 
				 "Oracle Enterprise Manager - Grupo de Consumidores de Recursos: Ver"},
  {"RSRC_GROUP_ROLES_INSTR", 
       "Otorgue a los roles seleccionados el privilegio de ejecutar sesiones en este grupo de consumidores."},
  {"RSRC_GROUP_SCHED_POLICY_INSTR", 
"Seleccione una política de planificación para especificar cómo se distribuye la CPU entre las sesiones del grupo de consumidores."},
  {"SCHEDULING_POLICY", 
				     "Política de Planificación"},
  {"ROUND_ROBIN", 
				     "Asignación en Rueda (Round-Robin)"},
  {"RUN_TO_COMPLETION", 
		   "Ejecutar para Terminar"}
 };
}
