/*
 * Holds the Spanish text for the resource group directive keys, found by ResourceBundle.getBundle
 * for Spanish locales. Like the German bundle it extends ListResourceBundle, not RsrcDirectiveMsg,
 * so English text reaches it only through the parent link getBundle sets to the base bundle. Since
 * each RsrcDirectiveMsgID key has a row here, that link is not needed for those keys.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The Spanish version of externalized strings for resource group directives
 */
public class RsrcDirectiveMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once per bundle instance, on the first lookup or key listing,
   * and turns the returned rows into its internal map.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array rather than building a new one, so the table is created
    // once when the class is initialized.
    return contents;
  }

  /**
   * Each row is a {key, text} pair; a null in either place or a non-String key would make loading
   * fail. Units are spelled as min. and seg or seg. in the labels, matching the minutes and
   * seconds of the English table. The rows from LENIENT_SESS_POOL_MTH through HOME, other than
   * SIXTY_SECS, keep the same text as the English and German tables. The comma after the last row
   * is legal in a Java array initializer and adds no element.
   */
  static final Object[][] contents =
  {
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_MGMT, "Gestión de Directiva de Grupo de Recursos" },
    { RsrcDirectiveMsgID.GENERAL, "General" },
    { RsrcDirectiveMsgID.SESSION_LIMITS, "Límites de Sesiones" },
    { RsrcDirectiveMsgID.DIRECTIVE_NAME, "Nombre de Directiva de Grupo" },
    { RsrcDirectiveMsgID.DIRECTIVE_PROMPT, "Directiva de Grupo" },
    { RsrcDirectiveMsgID.DESCRIPTION_PROMPT, "Descripción" },
    { RsrcDirectiveMsgID.GROUP_DIRECTIVE, "Directiva de Grupo" },
    { RsrcDirectiveMsgID.GROUP_MAX_SESSIONS_PROMPT, "Máximo de Sesiones de Grupo" },
    { RsrcDirectiveMsgID.PARALLEL_DEGREE_LIMIT_PROMPT, "Límite de Grado Paralelo" },
    { RsrcDirectiveMsgID.SWITCH_TIME_PROMPT, "Cambiar Tiempo" },
    { RsrcDirectiveMsgID.CONNECT_TIME_PROMPT, "Tiempo de Conexión (min.)" },
    { RsrcDirectiveMsgID.IDLE_TIME_IN_GROUP_PROMPT, "Tiempo de Inactividad en Grupo (seg.)" },
    { RsrcDirectiveMsgID.IDLE_TIME_SWITCH_PROMPT, "Cambio de Tiempo de Inactividad" },
    { RsrcDirectiveMsgID.ACTIVE_TIME_IN_CALL_PROMPT, "Tiempo de Actividad en Llamada (seg)" },
    { RsrcDirectiveMsgID.ACTIVE_TIME_IN_GROUP_PROMPT, "Tiempo de Actividad en Grupo (seg)" },
    { RsrcDirectiveMsgID.GROUP_MEMORY_QUOTA_PROMPT, "Cuota de Memoria de Grupo" },
    { RsrcDirectiveMsgID.TARGET_UNDO_QUOTA_PROMPT, "Cuota de Deshacer Destino" },
    { RsrcDirectiveMsgID.SWITCH_PROMPT, "Cambiar" },
    { RsrcDirectiveMsgID.END_CALL_SWITCH_PROMPT, "Terminar Cambio de Llamada" },
    { RsrcDirectiveMsgID.USE_ACTIVE_TIME_ESTIMATE_PROMPT, "Usar Estimación de Tiempo de Actividad" },
    { RsrcDirectiveMsgID.IDLE_BLOCKER_TIME_PROMPT, "Tiempo de Inactividad de Bloque (seg)" },
    { RsrcDirectiveMsgID.UNDO_QUOTA_PROMPT, "Cuota de Deshacer (%)" },
    { RsrcDirectiveMsgID.TEMP_QUOTA_PROMPT, "Cuota Temporal (%)" },
    { RsrcDirectiveMsgID.CPU_METHOD_PROMPT, "Método de CPU" },
    { RsrcDirectiveMsgID.ACTIVE_SESS_POOL_MTH_PROMPT, "Método de Pool de Sesiones Activas" },
    { RsrcDirectiveMsgID.ACTIVE_SESSION_LIMIT_PROMPT, "Límite de Sesiones Activas" },
    { RsrcDirectiveMsgID.PRIVATE_MEMORY_TARGET_PROMPT, "Destino de Memoria Privada (%)" },
    { RsrcDirectiveMsgID.GROUP_PRIVATE_MEMORY_TARGET_PROMPT, "Destino de Memoria Privada de Grupo (%)" },
    { RsrcDirectiveMsgID.LENIENT_SESS_POOL_MTH, "ACTIVE_SESS_POOL_LENIENT" },
    { RsrcDirectiveMsgID.STRICT_SESS_POOL_MTH, "ACTIVE_SESS_POOL_STRICT" },
    { RsrcDirectiveMsgID.EMPHASIS, "EMPHASIS" },
    { RsrcDirectiveMsgID.PRIORITY, "PRIORITY" },
    { RsrcDirectiveMsgID.UNLIMITED, "UNLIMITED" },
    { RsrcDirectiveMsgID.TERMINATE, "TERMINATE" },
    { RsrcDirectiveMsgID.NULL, "NULL" },
    { RsrcDirectiveMsgID.SIXTY_SECS, "60 segundos" },
    { RsrcDirectiveMsgID.HOME, "HOME" },
    { RsrcDirectiveMsgID.MIDTIER_HDR,  "Capa Media" },
    { RsrcDirectiveMsgID.CLIENT_SERVER_HDR,  "Cliente-Servidor" },
    { RsrcDirectiveMsgID.MIDTIER_CLIENT_SERVER_HDR,  "Capa Media y Cliente-Servidor" },
    { RsrcDirectiveMsgID.NAME_ERROR, "Se debe especificar un nombre de directiva de grupo."},
    { RsrcDirectiveMsgID.NAME_SPACE_ERROR, "El nombre de directiva de grupo no puede contener espacios."},
    { RsrcDirectiveMsgID.DUP_NAME_ERROR, "Ya existe una directiva de grupo con este nombre." },
    { RsrcDirectiveMsgID.DIRECTIVE_DELETE_ERROR, "No se puede suprimir una directiva de grupo propiedad de un plan." },
    { RsrcDirectiveMsgID.DIRECTIVE_MODIFIED_MSG, "La directiva de grupo de recursos se ha modificado correctamente."},
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_TITLE,  "Oracle Enterprise Manager - Directiva de Grupo de Recursos"},
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_GENERAL_TITLE,  "Oracle Enterprise Manager - Directiva de Grupo de Recursos: General"},
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_SESSION_LIMITS_TITLE, "Oracle Enterprise Manager - Directiva de Grupo de Recursos: Límites de Sesiones"},
    { RsrcDirectiveMsgID.RSRC_DIRECTIVE_VIEW_TITLE, "Oracle Enterprise Manager - Directiva de Grupo de Recursos: Ver"},
  };
}
