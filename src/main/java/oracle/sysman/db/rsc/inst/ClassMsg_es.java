/*
 * Supplies Spanish text for the same 35 job class message keys, in the same order, as the other
 * translated tables here. ListResourceBundle reads the array from getContents on the first lookup,
 * keeps the pairs in its own map and answers getString from it. A key absent here falls through to
 * the parent bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ClassMsg_es extends ListResourceBundle
{
 
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a new one, so every call sees the same rows.
        return contents;
    }

    /**
     * Unlike the other tables, the logging-level texts translate the level names in parentheses,
     * for example (DESACTIVADO) for OFF. ERROR stays untranslated.
     */
    static final Object[][] contents = 
    {
        {"JOB_CLASSES", "Clases de Trabajos del Planificador"},
	{"JOB_CLASS", "Clase de Trabajo"},
        {"CREATE_JOB_CLASS", "Crear Clase de Trabajo"},

	{"VIEW", "Ver"},
	{"EDIT", "Editar"},
	{"DELETE","Suprimir"},
	{"CREATE_LIKE", "Crear como"},

	{"NAME", "Nombre"},
	{"RSC_CON_GRP", "Grupo de Consumidores de Recursos"},
	{"SERVICE", "Nombre del Servicio"},
	{"COMMENTS", "Comentarios"},

	{"EDIT_JOB_CLASS","Editar Clase de Trabajo:"},
	{"VIEW_JOB_CLASS","Ver Clase de Trabajo:"},
	{"RELATED_LINK", "Enlace Relacionado: "},
	{"JOBS", "Trabajos"},

	{"GENERAL","General"},

	{"ERROR","ERROR"},
	{"NO_ITEM_FOUND","No se ha encontrado ningún elemento."},
	{"NAME_SPECIFY", "Se debe especificar el nombre"},
        {"CLASS_DESC", "Una clase de trabajo define el grupo de consumidores de recursos en el que se ejecutará un trabajo. Si utiliza un plan de recursos en una ventana, el DBA podrá asignar recursos entre los distintos grupos de recursos y las diferentes clases de trabajos."},
	{"SEARCH_SEL_RSCGRP", "Buscar y Seleccionar: Grupo de Consumidores de Recursos"},
	{"FORCE_DROP", "Forzar Borrado"},
	{"NO_CLASSES_FOUND", "No se ha encontrado ninguna clase"},
        {"SEL_RCG_DESC", "Haga clic para seleccionar un grupo de consumidores de recursos"},
	{"CREATE", "Crear"},
	{"DESCRIPTION", "Descripción"},
	{"LOGGING_LEVEL", "Nivel de Registro"},
	{"OFF", "Sin Registro (DESACTIVADO)"},
	{"RUNS", "Registrar sólo Ejecuciones de Trabajo (EJECUCIONES)"},
	{"FULL", "Registrar Todo (COMPLETO)"},
	{"FORCE_YES","Borre la clase y se desactivarán todos los objetos dependientes."},
	{"FORCE_NO","Si hay objetos dependientes, no se borrará."},
	{"LOG_HISTORY", "Período de Retención de Log (Días)"},
	{"SEARCH_SEL_SERVICE", "Buscar y Seleccionar: Servicio"},
	{"SEL_SERVICE_DESC", "Haga clic para seleccionar un servicio"}
    };
}
