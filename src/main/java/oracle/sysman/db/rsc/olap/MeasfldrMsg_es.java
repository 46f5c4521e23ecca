/*
 * Supplies the Spanish translations of the measure folder messages; ResourceBundle.getBundle
 * chooses the class for Spanish-language locales through its _es name suffix. The table mirrors
 * the German bundle key for key, and ListResourceBundle loads it through getContents into the map
 * that getString reads. Wording that names a button must match the label here: the search help
 * text tells users to click Ir, which is this bundle's BUTTON_GO text.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Like the other locale bundles, it extends ListResourceBundle rather than a shared base class.
 * Fallback for an absent key therefore depends on the parent chain built by
 * ResourceBundle.getBundle.
 */
public class MeasfldrMsg_es extends ListResourceBundle {

  /**
   * ListResourceBundle calls this once, when it first needs a key, and keeps the map it builds
   * from these rows for the life of the bundle instance.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Rows pair each MeasfldrMsgID constant with its Spanish text, in the same grouping as the key
   * class. The delete question keeps {0} for schema, {1} for cube and {2} for measure, in that
   * order. EDIT_MEASFLDR, VIEW_MEASFLDR, MSG_TEXT_SUCCESSFUL_MODIFIED and ERR_MEASFLDR_INIT each
   * take a single {0}. A translation that drops or renumbers a slot would show the wrong value or
   * none.
   */
  static final Object[][] contents =
  {
    /* Dialog titles */
    {MeasfldrMsgID.CREATE_MEASFLDR, "Crear Carpeta de Medidas"},
    {MeasfldrMsgID.EDIT_MEASFLDR, "Editar Carpeta de Medidas: {0}"},
    {MeasfldrMsgID.VIEW_MEASFLDR, "Ver Carpeta de Medidas: {0}"},
    {MeasfldrMsgID.TITLE_GENERAL, "Oracle Enterprise Manager - Carpeta de Medidas: General"},
    {MeasfldrMsgID.TITLE_MODIFY_MEASURES, "Oracle Enterprise Manager - Modificar Medidas"},
    {MeasfldrMsgID.TITLE_VIEW, "Oracle Enterprise Manager - Carpeta de Medidas"},
    {MeasfldrMsgID.MODIFY_MEASURES, "Modificar Medidas"},
    {MeasfldrMsgID.SELECTED_MEASURES, "Medidas Seleccionadas"},
    {MeasfldrMsgID.AVAILABLE_MEASURES, "Medidas Disponibles"},
    {MeasfldrMsgID.ROOT, "<ra\u00edz>"},

    /* General Titles */
    {MeasfldrMsgID.ADD_MEASURES, "Agregar Medidas"},
    {MeasfldrMsgID.DELETE_MEASURE, "Suprimir Medida"},
    {MeasfldrMsgID.HEADER_SQL, "SQL"},

    /* Message types */
    {MeasfldrMsgID.MESSAGE_TYPE_CONFIRMATION, "Confirmaci\u00f3n"},
    {MeasfldrMsgID.MESSAGE_TYPE_ERROR, "Error"},
    {MeasfldrMsgID.MESSAGE_TYPE_INFORMATION, "Informaci\u00f3n"},
    {MeasfldrMsgID.MESSAGE_TYPE_WARNING, "Advertencia"},
    {MeasfldrMsgID.MESSAGE_TYPE_VALIDATION_ERROR, "Error de Validaci\u00f3n"},
    {MeasfldrMsgID.MESSAGE_TYPE_EXCEPTION_ERROR, "Error de Excepci\u00f3n"},

    /* Button types */
    {MeasfldrMsgID.BUTTON_ADD, "Agregar"},
    {MeasfldrMsgID.BUTTON_CANCEL, "Cancelar"},
    {MeasfldrMsgID.BUTTON_DELETE, "Suprimir"},
    {MeasfldrMsgID.BUTTON_GO, "Ir"},
    {MeasfldrMsgID.BUTTON_NO, "No"},
    {MeasfldrMsgID.BUTTON_OK, "Aceptar"},
    {MeasfldrMsgID.BUTTON_SELECT, "Seleccionar"},
    {MeasfldrMsgID.BUTTON_YES, "S\u00ed"},

    /* Table Header Labels */
    {MeasfldrMsgID.COL_HEADER_CUBE_NAME, "Nombre del Cubo"},
    {MeasfldrMsgID.COL_HEADER_MEASURE_NAME, "Nombre de la Medida"},
    {MeasfldrMsgID.COL_HEADER_SCHEMA, "Esquema"},
    {MeasfldrMsgID.COL_HEADER_STATE, "Estado"},

    /* Labels */
    {MeasfldrMsgID.LABEL_DESCRIPTION, "Descripci\u00f3n"},
    {MeasfldrMsgID.LABEL_DESCRIPTION_LONG, "Descripci\u00f3n Larga"},
    {MeasfldrMsgID.LABEL_DESCRIPTION_SHORT, "Descripci\u00f3n Breve"},
    {MeasfldrMsgID.LABEL_MEASURE, "Medida"},
    {MeasfldrMsgID.LABEL_NAME, "Nombre"},
    {MeasfldrMsgID.LABEL_PARENT_FOLDER, "Carpeta Principal"},
    {MeasfldrMsgID.LABEL_SEARCH, "Buscar"},

    /* Miscellaneous */
    {MeasfldrMsgID.ERROR_MSG_CORRECT_ERROR, "Corrija el siguiente error:"},
    {MeasfldrMsgID.ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME, "Se debe especificar un nombre de carpeta de medidas."},
    {MeasfldrMsgID.ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME, "Ya existe el nombre de la carpeta de medidas en la misma carpeta principal."},
    {MeasfldrMsgID.MSG_DELETE_CONFIRMATION_MEASURE_BODY, "Si suprime la medida, eliminar\u00e1 la medida de esta carpeta."},
    {MeasfldrMsgID.MSG_DELETE_CONFIRMATION_MEASURE_QUESTION, "\u00bfSeguro que desea suprimir la medida (Esquema:{0}, Cubo:{1}, Medida: {2})?"},
    {MeasfldrMsgID.MSG_NO_OBJECT_FOUND, "No se ha encontrado ning\u00fan objeto."},
    {MeasfldrMsgID.MSG_STATE_NEW, "Nuevo"},
    {MeasfldrMsgID.MSG_TEXT_CONFIRM_TIP, "Esto generar\u00e1 el SQL para esta operaci\u00f3n. El SQL no se ejecutar\u00e1 hasta que haga clic en el bot\u00f3n \"Aplicar\" de la p\u00e1gina de propiedades."},
    {MeasfldrMsgID.MSG_TEXT_SEARCH_ITEM, "Para buscar un elemento, introduzca una palabra en el campo de texto y haga clic en el bot\u00f3n \"Ir\". Para ver una lista de todos los elementos, limpie los recuadros de b\u00fasqueda y haga clic en el bot\u00f3n \"Ir\"."},
    {MeasfldrMsgID.MSG_TEXT_SUCCESSFUL_MODIFIED, "La carpeta de medidas {0} se ha modificado correctamente."},
    {MeasfldrMsgID.MSG_TEXT_SUCCESSFUL_SQL, "Procedimiento PL/SQL terminado correctamente."},

    /* Error Messages */
    {MeasfldrMsgID.ERR_MEASFLDR_INIT, "Fallo al inicializar el objeto de carpeta de medidas: {0}."},
    {MeasfldrMsgID.ERR_CLIENT_LOCALE, "Error: Se ha devuelto un valor nulo para NLSUtil.getClientLocale()"},
    {MeasfldrMsgID.ERR_GENERAL, "Error al procesar el objeto de carpeta de medidas."}

  };

}
