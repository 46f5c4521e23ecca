package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle of its own, not a WindowMsg subclass like WindowMsg_en. It inherits no
 * content, so only its own table and the parent chain supply text.
 */
public class WindowMsg_es extends ListResourceBundle
{
  /**
   * Returns the static table itself; ListResourceBundle reads it once into its lookup map on first
   * use.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each {0} here matches a {0} in the base row with the same key, so a translated pattern takes
   * the same argument. For example, the WIN_PURGE text "Se ha depurado el log de la ventana {0}."
   * formatted with "W1" ends in "ventana W1.". The OK key maps to "Aceptar", so a value need not
   * resemble its key. Edits must keep each row a two-element {key, String} pair.
   * ListResourceBundle rejects a null key or value with NullPointerException and keeps only the
   * last of duplicate keys.
   */
  static final Object[][] contents = {
     {WindowMsgID.WINDOWS, "Ventanas del Planificador"},
     {WindowMsgID.START_DATE, "Fecha de Inicio"},
     {WindowMsgID.NEXT_START_DATE, "Pr\u00F3xima Fecha de Apertura"},
     {WindowMsgID.END_DATE, "Fecha de Finalizaci\u00F3n"},
     {WindowMsgID.DURATION, "Duraci\u00F3n (min.)"},
     {WindowMsgID.WINDOW_TEXT,
        "A continuaci\u00F3n se muestran las ventanas del sistema que " +
        "especifican los l\u00EDmites del uso de recursos basados en las " +
        "ventanas de duraci\u00F3n de tiempo."},
     {WindowMsgID.NO_WINDOW,
        "No se ha encontrado ninguna ventana del sistema."},
     {WindowMsgID.WINDOW, "Ventana"},
     {WindowMsgID.SCHEDULE, "Planificar"},
     {WindowMsgID.PRIORITY, "Prioridad"},
     {WindowMsgID.COMMENTS, "Descripci\u00F3n"},
     {WindowMsgID.HIGH, "Alta"},
     {WindowMsgID.LOW, "Baja"},
     {WindowMsgID.SCHE_CAL, "Usar Calendario"},
     {WindowMsgID.SCHE_NAME, "Usar Planificaci\u00F3n Existente"},
     {WindowMsgID.JOBS, "Trabajos"},
     {WindowMsgID.SCHEDULE_TYPE, "Tipo de Planificaci\u00F3n"},
     {WindowMsgID.HOURS, "hora(s)"},
     {WindowMsgID.MINUTES, "minuto(s)"},
     {WindowMsgID.CREATE_RESOURCE_PLAN, "Crear Plan de Recursos"},
     {WindowMsgID.FORCE_DROP, "Forzar Borrado"},
     {WindowMsgID.OPEN, "Abrir"},
     {WindowMsgID.CLOSE, "Cerrar"},
     {WindowMsgID.OPEN_WINDOW, "Abrir Ventana"},
     {WindowMsgID.OPEN_WINDOW_TEXT,
        "Abre una ventana antes de tiempo e inmediatamente para la " +
        "duraci\u00F3n especificada. No se actualizar\u00E1 la pr\u00F3xima hora de apertura " +
        "sino que se determinar\u00E1 mediante la apertura planificada previamente. " +
        "Si no se especifica la opci\u00F3n Forzar Apertura y la ventana actual est\u00E1 activa, " +
        "la operaci\u00F3n fallar\u00E1 a menos que la ventana sea la ventana abierta actual. " +
        "Si la ventana abierta actual es igual a nombre_ventana, la hora de cierre est\u00E1 " +
        "definida en la fecha del sistema m\u00E1s la duraci\u00F3n proporcionada. Por ejemplo, " +
        "la hora de cierre de la ventana actual  se desplaza hacia atr\u00E1s o hacia delante, " +
        "pero no se para ning\u00FAn trabajo."},
      {WindowMsgID.CLOSE_WINDOW, "Cerrar Ventana"},
      {WindowMsgID.CLOSE_WINDOW_TEXT,
        "Cierra antes de tiempo la ventana activa. Se parar\u00E1 cualquier trabajo que utilice una ventana " +
        "como su planificaci\u00F3n y se haya iniciado al principio de esta ventana debido a la " +
        "planificaci\u00F3n y que haya indicado que se debe parar al cerrar la ventana."},
      {WindowMsgID.FORCE_CLOSE, "Forzar Cierre"},
      {WindowMsgID.OPEN_WINDOW_BIND, "Abrir Ventana: {0}"},
      {WindowMsgID.CLOSE_WINDOW_BIND, "Cerrar Ventana: {0}"},
      {WindowMsgID.SCHEDULE_NAME, "Nombre de Planificaci\u00F3n"},
      {WindowMsgID.VIEW_RESOURCE_PLAN, "Ver Plan de Recursos"},
      {WindowMsgID.CREATE_SCHEDULE, "Crear Planificaci\u00F3n"},
      {WindowMsgID.SELECT_SCHEDULE, "Seleccionar Planificaci\u00F3n"},
      {WindowMsgID.FAILED_TO_LOAD_SCH_DETAIL,
        "Fallo al cargar la informaci\u00F3n detallada de la planificaci\u00F3n seleccionada."},
      {WindowMsgID.DETAILS, "Detalles"},
      {WindowMsgID.ACTIVE, "Activo"},
      {WindowMsgID.FORCE_OPEN, "Forzar Apertura"},
      {WindowMsgID.DEL_QUES, "\u00BFSeguro que desea suprimir la ventana {0}?\n\nLos siguientes trabajos dependen de esta ventana:"},
      {WindowMsgID.DEL_MSG, "Si suprime la ventana, los trabajos ya no funcionar\u00E1n."},
     {WindowMsgID.PURGE_LOG, "Depurar Log"},
     {WindowMsgID.PURGE_ALL_LOGS, "Depurar Todos los Logs"},
     {WindowMsgID.SURE_PURGE_ALL, "\u00BFDesea depurar todos los logs? "},
     {WindowMsgID.SURE_PURGE, "\u00BFCu\u00E1ntos logs desea depurar para el trabajo {0}? "},
     {WindowMsgID.PURGE_ALL, "Depurar Todo"},
     {WindowMsgID.PURGE_PART, "N\u00FAmero de d\u00EDas que desea mantener los logs"},
     {WindowMsgID.WIN_PURGE, "Se ha depurado el log de la ventana {0}."},
     {WindowMsgID.WIN_PURGE_ALL, "Se han depurado todos los logs."},
     {WindowMsgID.OP_DETAIL, "Detalle de Operaci\u00F3n"},
     {WindowMsgID.LOG_ID, "Identificador de Log"},
     {WindowMsgID.LOG_DATE, "Fecha de Log"},
     {WindowMsgID.NAME, "Nombre"},
     {WindowMsgID.OPERATION, "Operaci\u00F3n"},
     {WindowMsgID.STATUS, "Estado"},
     {WindowMsgID.USER_NAME, "Nombre de Usuario"},
     {WindowMsgID.LOG_INFO, "Informaci\u00F3n de Log"},
     {WindowMsgID.REQ_START_DATE, "Fecha de Inicio de Solicitud"},
     {WindowMsgID.ACT_START_DATE, "Fecha de Inicio Real"},
     {WindowMsgID.WINDOW_DURATION, "Duraci\u00F3n de Ventana"},
     {WindowMsgID.ACT_DURATION, "Duraci\u00F3n Real"},
     {WindowMsgID.INSTANCE_ID, "Identificador de Instancia"},
     {WindowMsgID.OK, "Aceptar"},
     {WindowMsgID.GENERAL, "General"},
     {WindowMsgID.VIEW, "Ver"}
  };
}
