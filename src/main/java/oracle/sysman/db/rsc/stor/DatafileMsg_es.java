/*
 * Supplies Spanish text for the datafile message keys, in the same shape as the German bundle. The
 * static contents table maps each DatafileMsgID constant to its translation, and getContents
 * passes that table to ListResourceBundle, which turns it into the lookup behind getString and
 * getObject. ResourceBundle.getBundle selects this class for a Spanish locale through the _es
 * suffix on the DatafileMsg base name. Its rows cover the same keys as the German bundle, so the
 * LBL_ keys and the three _MB keys again depend on a parent bundle that lists them.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, so it inherits none of the rows behind DatafileMsg_en. A
 * key absent from contents is answered only through the ResourceBundle parent chain, or getString
 * throws MissingResourceException.
 */
public class DatafileMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this lazily, on the first lookup, and loads the pairs into a map. A
   * repeated key would keep the later row's text, and a row with a null key or value would make
   * that load throw NullPointerException, so every row needs both parts.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than building rows per call, so repeated
    // calls cost nothing and always see the same table.
    return contents;
  }

  /**
   * Each row is {key, text}. The opening question marks and accented letters are backslash-u
   * escapes that the compiler turns into characters, so the source stays ASCII. INVALID_PATH_CHAR
   * and ERROR_INVALID_CHAR_ALIAS_PATH wrap the characters in single quotes, and the doubled
   * backslash inside them becomes one backslash at runtime. ERR_CANT_DROP joins four literals at
   * compile time, relying on their trailing spaces between words. The {0} and {1} slots are filled
   * by the caller. With DATA placed between PART1 and PART2, the result reads: El grupo de discos
   * especificado, DATA, no coincide con el grupo de discos especificado en el campo Directorio de
   * Alias.
   */
  static final Object[][] contents = 
  {
            {DatafileMsgID.TITLE_GENERAL, "P\u00e1gina General de Archivo de Datos"},
            {DatafileMsgID.TITLE_VIEW, "Ver Archivo de Datos"},
            {DatafileMsgID.NAME, "Nombre"},
            {DatafileMsgID.FILE_NAME, "Nombre de Archivo"},
            {DatafileMsgID.FILE_PATH, "Directorio de Archivos"},
            {DatafileMsgID.PATH, "Directorio"},
            {DatafileMsgID.TABLESPACE, "Tablespace"},
            {DatafileMsgID.STATUS, "Estado"},
            {DatafileMsgID.FILE_SIZE, "Tama\u00f1o del Archivo"},
            {DatafileMsgID.SIZE, "Tama\u00f1o"},
            {DatafileMsgID.FILE_SIZE_WITH_UNITS, "Tama\u00f1o del Archivo ({0})"},
            {DatafileMsgID.AUTO_EXTEND, "Ampliaci\u00f3n Autom\u00e1tica"},
            {DatafileMsgID.EXTEND_INCREMENT, "Incremento"},
            {DatafileMsgID.EXTEND_MAX_SIZE, "Tama\u00f1o M\u00e1ximo de Archivo"},
            {DatafileMsgID.HDR_GENERAL, "General"},
            {DatafileMsgID.HDR_STORAGE, "Almacenamiento"},
            {DatafileMsgID.TAB_STORAGE, "Dise\u00f1o de Almacenamiento"},
            {DatafileMsgID.TXT_BYTES, "Bytes"},
            {DatafileMsgID.TXT_K_BYTES, "KB"},
            {DatafileMsgID.TXT_M_BYTES, "MB"},
            {DatafileMsgID.TXT_G_BYTES, "GB"},
            {DatafileMsgID.TXT_T_BYTES, "TB"},
            {DatafileMsgID.TXT_ONLINE, "Online"},
            {DatafileMsgID.TXT_OFFLINE, "Offline"},
            {DatafileMsgID.TXT_RECOVER, "Offline (Necesita Recuperaci\u00f3n)"},
            {DatafileMsgID.TXT_UNLIMITED, "Ilimitado"},
            {DatafileMsgID.TXT_VALUE, "Valor"},
	    {DatafileMsgID.EM2GO_AUTO_EXTEND, "Ampliaci\u00f3n Autom\u00e1tica"},
            {DatafileMsgID.TXT_AUTO_EXTEND, "Ampliar autom\u00e1ticamente el archivo de datos cuando est\u00e9 lleno (AUTOEXTEND)"},
            {DatafileMsgID.TXT_PLACE_ONLINE, "\u00bfSeguro que desea poner el archivo de datos {0} online?"},
            {DatafileMsgID.TXT_PLACE_ONLINES, "\u00bfSeguro que desea poner los siguientes archivos de datos online? {0}"},
            {DatafileMsgID.TXT_TAKE_OFFLINE, "\u00bfSeguro que desea poner el archivo de datos {0} offline?"},
            {DatafileMsgID.TXT_TAKE_OFFLINES, "\u00bfSeguro que desea poner los siguientes archivos de datos offline? {0}"},
            {DatafileMsgID.TXT_PLACED_ONLINE, "El archivo de datos {0} se ha puesto online."},
            {DatafileMsgID.TXT_PLACED_ONLINES, "Los archivos de datos {0} se han puesto online."},
            {DatafileMsgID.TXT_TAKEN_OFFLINE, "El archivo de datos {0} se ha puesto offline."},
            {DatafileMsgID.TXT_TAKEN_OFFLINES, "Los archivos de datos {0} se han puesto offline."},
            {DatafileMsgID.ERR_PLACE_ONLINE, "Fallo al poner el archivo de datos {0} online con el siguiente error: {1}."},
            {DatafileMsgID.ERR_TAKE_OFFLINE, "Fallo al poner el archivo de datos {0} offline con el siguiente error: {1}."},
            {DatafileMsgID.ADD_DATAFILE, "Agregar Archivo de Datos"},
            {DatafileMsgID.TXT_YES, "S\u00ed"},
            {DatafileMsgID.TXT_NO, "No"},
            {DatafileMsgID.TXT_EXAMINE_ERRORS, "Examine y corrija los siguientes errores y, a continuaci\u00f3n, vuelva a intentar la operaci\u00f3n."},
            {DatafileMsgID.TXT_SPECIFY_NAME, "Se debe especificar un nombre de archivo de datos."},
            {DatafileMsgID.TXT_SPECIFY_PATH, "Se debe especificar un directorio de archivo de datos."},
            {DatafileMsgID.TXT_SPECIFY_DISK_GROUP, "Se debe especificar un nombre de grupo de discos."},
            {DatafileMsgID.TXT_SELECT_TABLESPACE, "Se debe seleccionar un tablespace."},
            {DatafileMsgID.CREATE_DATAFILE, "Crear Archivo de Datos"},
            {DatafileMsgID.EDIT_DATAFILE, "Editar Archivo de Datos: {0}"},
            {DatafileMsgID.ERROR_ENTER_VALID_NUMBER, "Introduzca un n\u00famero v\u00e1lido"},
            {DatafileMsgID.ERROR_ENTER_TABLESPACE, "Introduzca un nombre de tablespace"},
            {DatafileMsgID.ERROR_ENTER_POSITIVE_INTEGER, "Introduzca un entero positivo"},
            {DatafileMsgID.REUSE_EXISTING_FILE, "Reutilizar Archivo Existente"},
            {DatafileMsgID.STORAGE_TYPE, "Tipo de Almacenamiento"},
            {DatafileMsgID.FILE_SYSTEM, "Sistema de Archivos"},
            {DatafileMsgID.OSM_DISK_GROUP, "Gesti\u00f3n Autom\u00e1tica de Almacenamiento"},
            {DatafileMsgID.DISK_GROUP, "Grupo de Discos"},
            {DatafileMsgID.TEMPLATE, "Plantilla"},
            {DatafileMsgID.ALIAS_DIRECTORY, "Directorio de Alias"},
            {DatafileMsgID.ALIAS_NAME, "Nombre de Alias"},
            {DatafileMsgID.FILE_SIZE_UNIT, "Unidad de Tama\u00f1o de Archivo"},
            {DatafileMsgID.EXTEND_INCREMENT_UNIT, "Unidad de Incremento"},
            {DatafileMsgID.EXTEND_MAX_SIZE_UNIT, "Unidad de Tama\u00f1o M\u00e1ximo de Archivo"},
            {DatafileMsgID.INVALID_PATH_CHAR, "La ruta de acceso del archivo no puede contener un car\u00e1cter '/' y un car\u00e1cter '\\'"},
            {DatafileMsgID.ERROR_INVALID_CHAR_ALIAS_PATH, "El directorio de alias contiene el car\u00e1cter '\\' no v\u00e1lido."},
            {DatafileMsgID.ERROR_SPECIFY_ALIAS_NAME, "Si se especifica un directorio de alias, tambi\u00e9n se debe especificar un nombre de alias."},
            {DatafileMsgID.ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1, "El grupo de discos especificado, "},
            {DatafileMsgID.ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2, ", no coincide con el grupo de discos especificado en el campo Directorio de Alias."},

            {DatafileMsgID.CANT_DROP, "No se puede suprimir el archivo de datos"},
            {DatafileMsgID.ERR_CANT_DROP, "No se puede suprimir el archivo de datos {0}. Entre los posibles motivos se incluyen: "
                                       +            "el archivo de datos no est\u00e1 vac\u00edo, el archivo de datos es el primer "
                                       +            "o el \u00fanico archivo de datos en el tablespace, o el archivo de datos o "
                                       +            "el tablespace es de s\u00f3lo lectura."},
            {DatafileMsgID.ERR_SYSTEM_TS, "No se puede suprimir el archivo de datos {0} porque pertenece al tablespace SYSTEM."},
            {DatafileMsgID.DROP_DF_WARN, "Ha seleccionado suprimir el archivo de datos {0} de la base de datos y el sistema de archivos. "
                                         +            "Una vez suprimidos, los archivos de datos no se pueden recuperar."},
            {DatafileMsgID.CONTINUE, "\u00bfSeguro que desea continuar?"}
  };
}
