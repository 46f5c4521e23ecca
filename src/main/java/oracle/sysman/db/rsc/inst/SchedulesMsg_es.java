/*
 * Supplies the Spanish labels, messages and help texts of the scheduler schedule pages as a
 * ListResourceBundle of key/text pairs. ResourceBundle.getBundle selects this class for Spanish
 * locales from its "_es" suffix and then reads its table through getContents. Lookups match keys
 * exactly and case-sensitively. A key spelled differently here than by the caller therefore does
 * not match, and the lookup falls through to a parent bundle or ends in a
 * MissingResourceException.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * This class is used to contain the static NSL Message Strings for translation.
 **/
public class SchedulesMsg_es extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this itself to fill its lookup table on first use. Each returned
     * row is {key, localized text}, and the static array is returned as it is.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * The field is package-private, so classes in this package can read the raw rows without going
     * through a bundle. "SCHEDULE" appears in two rows, both with "Planificación", so
     * getString("SCHEDULE") returns that text whichever row the lookup table keeps.
     */
    static final Object[][] contents = {
        {"SCHEDULES", "Planificaciones del Planificador"},
        {"SCHEDULE", "Planificación"},
        {"CREATE_SCHEDULE", "Crear Planificación"},
        {"VIEW", "Ver"},
        {"EDIT", "Editar"},
        {"DELETE", "Suprimir"},
        {"CREATE_LIKE", "Crear como"},
        {"NAME", "Nombre"},
        {"OWNER", "Propietario"},
        {"COMMENT", "Descripción"},
        {"REF_DATE", "Fecha de Inicio"},
        {"END_DATE", "Fecha de Finalización"},
        {"EDIT_SCHEDULE", "Editar Planificación: "},
        {"VIEW_SCHEDULE", "Ver Planificación: "},
        {"GENERAL", "General"},
        {"SCHEDULE", "Planificación"},
        {"OPTIONS", "Opciones"},
        {"ERROR", "ERROR"},
        {"NO_ITEM_FOUND", "No se ha encontrado ningún elemento."},
        {"NAME_SPECIFY", "Se debe especificar el nombre"},
        {"OWNER_SPECIFY", "Se debe especificar el propietario"},
        {"RELATED_LINK", "Enlace Relacionado: "},
        {"JOBS", "Trabajos"},
        {"FORCE_DROP", "Forzar Borrado"},
        {"NO_SCHEDULES_FOUND","No se ha encontrado ninguna planificación"},
        {"SEL_OWNER_DESC","Haga clic para seleccionar el propietario"},
        {"SEL_QUEUE_DESC","Haga clic para seleccionar una cola. Para una cola segura, es obligatorio el nombre del agente."},
        {"CREATE", "Crear"},
        {"FORCE_YES","Borre la planificación y se desactivarán todos los objetos dependientes."},
        {"FORCE_NO", "Si hay objetos dependientes, no se borrará."},
        {"SCHEDULE_TYPE", "Tipo de Planificación"},
        {"QUEUE_NAME", "Nombre de Cola"},
        {"QUEUE", "Cola"},
        {"AGENT_NAME", "Nombre del Agente"},
        {"CONDITION", "Condición"},
        {"STANDARD", "Estándar"},
        {"USE_EVENT", "Evento"},
        {"CALENDAR", "Agenda (anticuada)"},
        {"ICAL", "Agenda"},
        {"SEARCH_AND_SELECT_QUEUE", "Buscar y Seleccionar: Cola"},
        {"SEARCH_FOR_QUEUE", "Buscar Cola"},
        {"HIDDEN", "Oculto"},
        {"CALENDAR_NOT_SUPPORTED", "El tipo de planificación de agenda no está soportado actualmente"},
        {"QUEUE_LOV", "Cambiar Cola"},
        {"EVENT_PARAMETERS", "Parámetros de Eventos"}
        
    };
}
