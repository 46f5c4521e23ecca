/*
 * Provides Spanish text for the ProgramMsgID keys. For a locale such as es_MX, getBundle tries the
 * es_MX class name first and then lands on this class, whose parent is the base ProgramMsg. Any
 * key not listed here is therefore answered in English.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * Subclasses ListResourceBundle, not ProgramMsg, so its table stands alone. Missing keys reach
 * English only through the runtime parent link.
 */
public class ProgramMsg_es extends ListResourceBundle
{

  /**
   * ListResourceBundle invokes this on demand and caches the result in a map, so edits to the rows
   * take effect only for bundles loaded after a rebuild.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each pair is a key and its Spanish text, and the order of the pairs is irrelevant to lookup.
   * Accented letters and the leading ¿ in DEL_QUES depend on compiling with the file's real
   * encoding. A second row with the same key would override the first without warning.
   */
  static final Object[][] contents =
  {
    { ProgramMsgID.PROGRAMS, "Programas del Planificador"},
    { ProgramMsgID.PROGRAM_TEXT, "A continuación aparecen los programas que definen los que se va a ejecutar en los trabajos."},
    { ProgramMsgID.NO_PROGRAM, "No se ha encontrado ningún programa."},
    { ProgramMsgID.RELATED_LINK, "Enlace Relacionado:"},
    { ProgramMsgID.JOBS, "Trabajos"},
    { ProgramMsgID.ARGUMENTS, "Argumentos"},
    { ProgramMsgID.PLSQL_PROC, "Procedimiento PL/SQL"},
    { ProgramMsgID.NO_ACTION_ERROR, "Se debe especificar la acción"},
    { ProgramMsgID.COMMENT, "Descripción"},
    { ProgramMsgID.PROGRAM_ARG_TEXT, "A continuación aparecen los argumentos del programa."},
    { ProgramMsgID.ADD_ARGUMENT, "Agregar Otra Fila"},
    { ProgramMsgID.INVALID_ORDER, "Orden no válido"},
    { ProgramMsgID.INVALID_NAME, "Nombre no válido"},
    { ProgramMsgID.FORCE_DROP, "Forzar Borrado"},
    { ProgramMsgID.EXECUTABLE_NAME, "Nombre del Ejecutable"},
    { ProgramMsgID.FAILED_TO_GET_PROC_SOURCE, "Fallo al obtener el origen del procedimiento."},
    { ProgramMsgID.VIEW_DETAIL, "Ver Detalle"},
    { ProgramMsgID.INVALID_PROC_NAME, "Nombre de procedimiento no válido."},
    { ProgramMsgID.FAILED_TO_LOAD_PROC_ARG, "Fallo al cargar los argumentos del procedimiento seleccionado."},
    { ProgramMsgID.LOAD_PROC_ARG, "Cargar Argumentos de Procedimiento"},
    { ProgramMsgID.NO_ARG, "No se ha definido ningún argumento."},
    { ProgramMsgID.IN_OUT, "IN/OUT"},
    { ProgramMsgID.SELECT_PROC, "Seleccionar Procedimiento"},
    { ProgramMsgID.VIEW_PROC, "Ver Procedimiento"},
    { ProgramMsgID.NO_PROC_ARG, "(No hay ningún argumento para el procedimiento seleccionado)"},
    { ProgramMsgID.INC_FULL_PATH, "Incluir Ruta de Acceso Completa"},
    { ProgramMsgID.IN, "IN"},
    { ProgramMsgID.OUT, "OUT"},
    { ProgramMsgID.DEL_QUES, "¿Seguro que desea suprimir el programa {0}?\n\nLos siguientes trabajos dependen de este programa:"},
    { ProgramMsgID.DEL_MSG, "Si suprime el programa, los trabajos ya no funcionarán."},
  };
}
