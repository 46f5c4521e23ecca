/*
 * Spanish counterpart of the resource-monitor texts: getBundle selects it for Spanish locales, and
 * labels, button captions and status messages are fetched from it by the same keys every other
 * locale bundle here uses.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class RsrcMonitorMsg_es extends ListResourceBundle
{
  /**
   * Returns the static table itself rather than a copy; ListResourceBundle reads it into a lookup
   * map the first time a key is requested.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Keys are the left-hand strings and must be spelled exactly as callers use them, since lookups
   * are case-sensitive map lookups, while the texts on the right can change freely. OTHER_GROUPS
   * inside a message names a group and stays untranslated.
   */
  static final Object[][] contents =
  {
    { "RSRC_MONITORS",            "Monitores de Recursos" },
    { "CONSUMER_GROUP_STATISTICS","Estad\u00edsticas del Grupo de Consumidores"},
    { "ACTIVE_PLAN_PROMPT",       "Plan de Recursos Activos" },
    { "AVAILABLE_PLANS_PROMPT",   "Planes de Recursos Activos" },
    { "CONSUMER_GROUP",           "Grupo de Consumidores" },
    { "ACTIVE_SESSIONS",          "Sesiones Activas" },
    { "SESSIONS_WAITING",         "Sesiones en Espera" },
    { "REQUESTS",                 "Solicitudes" },
    { "CPU_WAIT_TIME",            "Tiempo de Espera de CPU" },
    { "CPU_WAITS",                "Esperas de CPU" },
    { "CONSUMED_CPU_TIME",        "Tiempo de CPU Consumido" },
    { "YIELDS",                   "Rendimientos" },
    { "REL_CPU_TIME_CONSUMED",    "Tiempo de CPU Relativo Consumido" },
    { "TOTAL_CPU_WAIT_TIME",      "Tiempo Total de Espera de CPU" },
    { "ACTIVATE",                 "Activar" },
    { "EDIT",                     "Editar" },
    { "REFRESH",                  "Refrescar" },
    { "RESET",                    "Restablecer" },
    { "SHOW_ELAPSED_STATISTICS",  "Mostrar Estad\u00edsticas de Tiempo Transcurrido" },
    { "LAST_RESET_PROMPT",        "Hora de Inicio de Estad\u00edsticas de Tiempo Transcurrido" },
    { "NOT_RESET",                "(no restablecido)" },
    { "AUTOMATICALLY_30SEC",      "Autom\u00e1ticamente (30 seg)" },
    { "MANUALLY",                 "Manualmente" },
    { "NO_ITEMS_FOUND",           "No se ha encontrado ning\u00fan elemento" },
    { "NO_ACTIVE_PLAN_NAME",      "<Ning\u00fan Plan Activo>" },
    { "NO_ACTIVE_PLAN",           "No hay ning\u00fan plan activo" },
    { "NO_ACTIVE_PLAN_EDIT_ERROR","Debe seleccionar un plan para editarlo." },
    { "PLAN_ACTIVATED_MSG",       "El plan de recursos se ha activado correctamente." },
    { "PLAN_DEACTIVATED_MSG",     "El plan de recursos se ha desactivado correctamente." },
    { "OTHER_GROUPS_EDIT_MSG",    "No se puede editar el grupo de consumidores OTHER_GROUPS." },
    { "RSRC_MONITORS_TITLE",      "Oracle Enterprise Manager - Monitores de Recursos" },
};


}
