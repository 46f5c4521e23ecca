/*
 * Supplies the Spanish text for each schedule message key as a ListResourceBundle. The only
 * override, getContents, returns a static table of key/text pairs, which the library turns into
 * its lookup map the first time a key is requested. ResourceBundle.getBundle resolves this class
 * from the ScheduleMsg base name plus the es suffix. Keys missing here fall back to the base
 * bundle.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ScheduleMsg_es extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this, not the message lookups. The pairs are read once, so
     * getString does not see changes made to the returned rows after the first lookup.
     */
    public Object[][] getContents()
    {
        // Hands back the static table itself, not a copy.
        return contents;
    }

  /**
   * Each key must equal a ScheduleMsgID constant value, and each value is the Spanish text. Bare
   * unit words such as segundos are lower case, while the Intervalo phrases capitalize the unit.
   */
  static final Object[][] contents = 
    {
    {"IMMEDIATELY", "Inmediatamente"},
    {"LATER", "Más Tarde"},
    {"START_HEADER", "Iniciar"},
    {"START_DATE", "Fecha"},
    {"START_TIME", "Hora"},
    {"AM_LABEL", "AM"},
    {"PM_LABEL", "PM"},
    {"TIME_ZONE", "Zona Horaria"},
    {"REPEAT_HEADER", "Repetir"},
    {"ONE_TIME_ONLY", "Sólo Una Vez"},
    {"INTERVAL", "Intervalo"},
    {"FREQUENCY", "Frecuencia"},
    {"SECONDS", "segundos"},
    {"MINUTES", "minutos"},
    {"HOURS", "horas"},
    {"DAYS", "días"},
    {"WEEKS", "semanas"},
    {"MONTHS", "meses"},
    {"YEARS", "años"},
    {"REPEAT_UNTIL_HEADER", "Repetir hasta"},
    {"INDEFINITE_LABEL", "Indefinido"},
    {"CUSTOM_LABEL", "Personalizado"},
    {"REPEAT_UNTIL_DATE", "Fecha"},
    {"REPEAT_UNTIL_TIME", "Hora"},
    {"DATE_INPUT_TIP", "(ejemplo: Dic-12-2002)"},
    {"END_TIME_IGNORE_TIP", "(Ignorado excepto al repetir por minutos u horas.)"},
    {"END_TIMEZONE_DESC", "Igual que la zona horaria de inicio"},
    {"BY_SECONDS", "Por Segundos"},
    {"BY_MONTHS", "Por Meses"},
    {"BY_YEARS", "Por Años"},
    {"INTERVAL_SECONDS", "Intervalo (Segundos)"},
    {"INTERVAL_MINUTES", "Intervalo (Minutos)"},
    {"INTERVAL_HOURS", "Intervalo (Horas)"},
    {"INTERVAL_DAYS", "Intervalo (Días)"},
    {"INTERVAL_WEEKS", "Intervalo (Semanas)"},
    {"INTERVAL_MONTHS", "Intervalo (Meses)"},
    {"INTERVAL_YEARS", "Intervalo (Años)"},
    {"AVAIL_START", "Disponible para Iniciar"},
    {"NOT_AVAIL_AFTER", "No Disponible después de"},
    {"REPEAT_TIME", "Hora de Repetición"},
    {"HOUR", "Hora"},
    {"MINUTE", "Minuto"},
    {"SECOND", "Segundo"},
    {"DB_TIME_ZONE", "Zona Horaria de la Base de Datos"},
    {"CHANGE_TIMEZONE", "Cambiar Zona Horaria"},
    {"SELECT_TIME_ZONE", "Buscar y Seleccionar: Zona Horaria del Planificador"},
    {"SEARCH_TIME_ZONE", "Buscar Zona Horaria"},
    {"SEL_TIME_ZONE_REG", "Seleccione una zona horaria basada en región (los trabajos que se repitan seguirán los ajustes del horario de verano)"},
    {"SEL_TIME_ZONE_OFF", "Seleccione una zona horaria fija (los trabajos que se repitan no seguirán los ajustes del horario de verano)"},
    {"SEARCH_HINT", "Por defecto, la búsqueda devuelve todas las coincidencias que comienzan por la cadena introducida. Para ejecutar una búsqueda de coincidencia exacta o sensible a mayúsculas/minúsculas, introduzca la cadena de búsqueda entre comillas. Puede utilizar el carácter comodín (%) en la cadena entrecomillada."},
    {"CAL_EXPRESSION", "Expresión de Agenda"},
    {"NEXT_FIVE_DATES", "Siguientes 5 Fechas Planificadas"},
    {"REFRESH", "Refrescar"},
    {"DATE_COL", "Fecha"},
    {"NO_SCHED_DATES", "No hay ninguna fecha planificada"},
    {"SEARCH_SEL_AGENT", "Buscar y Seleccionar: Agente"},
    {"NO_AGENT_FOUND", "No se ha encontrado ningún agente"},
    {"SEARCH_AGENT", "Buscar Agente"},
    };
  } // end class
