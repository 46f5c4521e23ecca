/*
 * Supplies the Spanish strings for the refresh group pages as key/value rows; lookups by key reach
 * them through getContents, which ListResourceBundle reads once to build its lookup map.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class from the base name plus the _es suffix, so es_MX also
 * lands here when no es_MX class exists; it must stay public with its implicit no-argument
 * constructor so getBundle can create it.
 */
public class RefGroupMsg_es extends ListResourceBundle
{
    public Object[][] getContents() 
    {
        return contents;
    }
	
	/**
	 * Keys are case-sensitive and must match what callers request; the entries ending in {0}.{1}
	 * are MessageFormat patterns that take two arguments.
	 */
	static final Object[][] contents ={

		{"GENERAL_TITLE", "Oracle Enterprise Manager - P\u00E1gina Grupo de Refrescamiento"},
		{"REFRESH","Refrescar"},

		{"REFRESH_NOW","Refrescar Ahora"},
		{"CHANGE", "Cambiar..."},
		{"JOB_ID", "Identificador de Trabajo"},
		{"NEXT_DATE", "Siguiente Fecha"},

		{"INTERVAL","Intervalo"},
		{"SEGMENT", "Segmento"},
		{"USE_DEFAULT_RBS", "Usar segmento de rollback por defecto"},

		{"DESTROY_INST", "Suprimir grupo al suprimir el \u00FAltimo miembro"},
		{"DEFERRED_INST","Transferir cambios de las vistas materializadas al maestro antes de refrescar"},
		{"CONTINUE_INST", "Continuar refrescando a pesar de los errores"},
		{"ADD", "Agregar"},

		{"REMOVE", "Eliminar"},
		{"HR",  "Horas"},
		{"MIN", "Minutos"},
		{"SEC", "Segundos"},

		{"EVERY", "Cada:"},
		{"NOW", "Ahora"},
		{"CALENDAR_DATE", "Fecha del Calendario"},
		{"USER_EXPRESSION", "Expresi\u00F3n de Usuario"},

		{"CREATE_HEADER", "Crear Grupo de Refrescamiento"},
		{"EDIT_HEADER","Editar Grupo de Refrescamiento:"},
		{"VIEW_HEADER", "Ver Grupo de Refrescamiento:"},

		{"RGROUP_NEED_NAME","Se debe especificar el nombre del grupo de refrescamiento."},
		{"RGROUP_NEED_SCHEMA","Se debe especificar el esquema."},
		{"RGROUP_NEED_POSITIVE_INT", "El valor debe ser un entero positivo."},
		{"RGROUP_NEED_NONE_ZERO", "El valor no puede ser 0."},

		{"RGROUP_VALUE_REQ", "El valor debe estar entre 1 y 99999 incluidos."},

		{"EDIT_RGROUP_HEADER", "Editar Grupo de Refrescamiento: {0}.{1}"},
		{"VIEW_RGROUP_HEADER", "Ver Grupo de Refrescamiento: {0}.{1}"}
      };
}
