/*
 * Supplies the Spanish display texts for the XDB configuration pages as string pairs that
 * java.util.ResourceBundle serves by key. The static contents array holds each pair as a
 * two-element row, key first, and getContents hands that array to ListResourceBundle, which builds
 * a lookup table from it on the first request and answers getString from that table afterwards.
 * Keys match only by exact, case-sensitive string equality, so each key must be spelled as callers
 * spell it, while the order of rows has no effect on lookups. Some texts are split over two keys,
 * such as XDBCONFIG_SESSIONTIMEOUT_INFO_1 and _INFO_2, and XDBCONFIG_STATIC_PARAMTOKEN holds the
 * same asterisk that opens the two parameter notices.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by the _es suffix on its name when the requested
 * locale's language is Spanish, and creates it through the implicit public no-argument
 * constructor, so the class has to stay public and keep that constructor. A key absent from this
 * array is looked up in the parent bundle that getBundle chains behind this one, and getString
 * throws MissingResourceException when no bundle in the chain has it.
 */
public class XDBConfigMsg_es 
extends ListResourceBundle
{
  /**
   * Returns the contents of this <code>ListResourceBundle</code>.
   *
   * @return  the contents of this <code>ListResourceBundle</code>.
   */
  public Object[][] getContents()
  {
    // Every call returns the same static array, and ListResourceBundle reads it once to build its
    // table, so edits made to its rows after the first lookup are not seen. A null key or value in
    // any row makes that build throw NullPointerException, and a repeated key keeps the later
    // row's value. Text is used exactly as written: XDBCONFIG_SESSIONTIMEOUT_INFO_1 ends with a
    // space and _INFO_2 starts without one, so placing them side by side yields exactly one space
    // between them.
    return contents;

  }

  /**
   * The content of this <code>ListResourceBundle</code> as a Object[][].
   */
  static final Object[][] contents =
  {
  { "XDBCONFIG_TITLE",    "Configuración de XDB" }  
  ,{ "XDBCONFIG_PAGEDESC", "El servidor del protocolo de base de datos XML de Oracle utiliza los parámetros que aparecen. Sólo se pueden editar los parámetros dinámicos." } 
  ,{ "NOPARAMETERSFOUND", "No se ha encontrado ningún parámetro de configuración de XDB" }
  ,{ "XDBPARAMTABLE_COL_BASIC", "Básica" }
  ,{ "XDBPARAMTABLE_COL_CATEGORY", "Categoría" }
  ,{ "XDBPARAMTABLE_COL_DEFAULT", "Valor por Defecto" }
  ,{ "XDBPARAMTABLE_COL_DYNAMIC", "Dinámica" }
  ,{ "XDBPARAMTABLE_COL_HELP", "Ayuda" }
  ,{ "XDBPARAMTABLE_COL_NAME", "Nombre" }
  ,{ "XDBPARAMTABLE_COL_REVISIONS", "Revisiones" }
  ,{ "XDBPARAMTABLE_COL_TYPE", "Tipo" }
  ,{ "XDBPARAMTABLE_COL_VALUE", "Valor" }
  ,{ "XDBCONFIG_PAGEINFO",  "Los parámetros de configuración que aparecen provienen del recurso de la base de datos XML /xdbConfig.xml para configurar el servidor del protocolo de base de datos XML de Oracle." }

  ,{ "XDBCONFIG_DYNAMICPARAM_INFO",  "* indica parámetros que necesitan un reinicio de base de datos para que se apliquen los cambios." }

  ,{ "XDBCONFIG_COMMONPROTOCOLS_HDR", "Parámetros Comunes para los Protocolos FTP, HTTP y WebDAV" }
  ,{ "XDBCONFIG_FTPPROTOCOL_HDR", "Parámetros de Protocolo FTP" }
  ,{ "XDBCONFIG_HTTPPROTOCOL_HDR", "Parámetros de Protocolo HTTP" }
  ,{ "XDBCONFIG_RELATEDLINKS", "Enlaces Relacionados" }

  ,{ "XDBCONFIG_MIMEMAPPINGS", "Asignaciones MIME" }
  ,{ "XDBCONFIG_OTHERMAPPINGS", "Asignaciones de Idioma, Codificación y Juego de Caracteres" }
  ,{ "XDBCONFIG_WELCOMELIST", "Lista de Archivos de Bienvenida" }  

  ,{ "XDBCONFIG_SESSION_POOL_SIZE", "Tamaño de Pool de la Sesión" }
  ,{ "XDBCONFIG_SESSPOOLSIZE_INFO", "Número de sesiones en pool" }
  ,{ "XDBCONFIG_CALLTIMEOUT", "Timeout de Llamada (segundos)" }
  ,{ "XDBCONFIG_SESSIONTIMEOUT", "Timeout de Sesión (segundos)" }
  ,{ "XDBCONFIG_SESSIONTIMEOUT_INFO_1", "Valor por defecto que se utilizará si el valor específico del protocolo "}
  ,{ "XDBCONFIG_SESSIONTIMEOUT_INFO_2", "no está disponible"}  
  ,{ "XDBCONFIG_DEFLOCKTIMEOUT", "Timeout de Bloqueo por Defecto (segundos)" }

  ,{ "XDBCONFIG_FTPPORT", "Puerto FTP" }
  ,{ "XDBCONFIG_HTTPPORT", "Puerto HTTP" }
  ,{ "XDBCONFIG_SERVERNAME", "Nombre del Servidor" }

  ,{ "XDBCONFIG_MAXHDRSIZE", "Tamaño Máximo de la Cabecera (KB)" }
  ,{ "XDBCONFIG_MAXREQBODY", "Tamaño Máximo del Cuerpo de la Solicitud (MB)" }
  ,{ "XDBCONFIG_MAXREQBODY_INFO", "Se ignoran los datos que superen este tamaño" }
  ,{ "XDBCONFIG_DEFCHARSET", "Juego de Caracteres de Dirección URL por Defecto" }
  ,{ "XDBCONFIG_DEFCHARSET_INFO_1", "Juego de caracteres de dirección URL por defecto utilizado" }
  ,{ "XDBCONFIG_DEFCHARSET_INFO_2", "si no se especifica en la solicitud" }

  ,{ "XDBCONFIG_STATIC_PARAMMSG", "* indica parámetros, si se cambia, debe reiniciar la base de datos para que se apliquen." } 
  ,{ "XDBCONFIG_STATIC_PARAMTOKEN", "*" } 
  ,{ "XDBCONFIG_NOUPDATE_MSG", "No tiene permisos de actualización para modificar la configuración de XDB." }

  // Mimetype Mapping
  ,{ "XDBCONFIG_MIMEMAP_INFO", "Estos tipos MIME se utilizan cuando un recurso de la base de datos XML no tiene definido ningún tipo MIME." }
  ,{ "XDBCONFIG_EXTENSION", "Extensión" }
  ,{ "XDBCONFIG_MIMEMAP_MIMETYPE", "Tipo MIME" }
  ,{ "XDBCONFIG_REMOVE", "Eliminar" }
  ,{ "XDBCONFIG_ADD5ROWS", "Agregar 5 Filas" }
  ,{ "XDBCONFIG_DELETE", "Suprimir" }
  ,{ "XDBCONFIG_NOMAPPINGS_FOUND", "No se ha encontrado ninguna asignación." }
  ,{ "XDBCONFIG_NOFILES_FOUND", "No se ha encontrado ningún archivo." }

  // Other Mappings - (Languages, Encoding and Charset)
  ,{ "XDBCONFIG_LANGMAP_HEADER", "Asignación de Idioma" }
  ,{ "XDBCONFIG_ENCODMAP_HEADER", "Asignación de Codificación" }
  ,{ "XDBCONFIG_CHARSET_HEADER", "Asignación de Juego de Caracteres" }
  ,{ "XDBCONFIG_LANGMAP_LANG", "Idioma" }
  ,{ "XDBCONFIG_LANGMAP_INFO", "Estas asignaciones de idioma se utilizan cuando un recurso de la base de datos XML no tiene definido ningún idioma." }
  ,{ "XDBCONFIG_ENCODMAP_INFO", "Estas asignaciones de codificación se utilizan cuando un recurso de la base de datos XML no tiene definida ninguna codificación." }
  ,{ "XDBCONFIG_ENCODMAP_ENCODING", "Codificación" }
  ,{ "XDBCONFIG_CHARSET_INFO", "Estas asignaciones de juego de caracteres se utilizan cuando un recurso de la base de datos XML no tiene definido ningún juego de caracteres." }
  ,{ "XDBCONFIG_CHARMAP_CHARSET", "Juego de Caracteres" }

  // Welcome Files TAB
  ,{ "XDBCONFIG_WELCOMEFILENAME",  "Nombre de Archivo" }
  ,{ "XDBCONFIG_WELCOMEFILE_INFO", "Lista de archivos de bienvenida utilizados por el servidor." }  
  ,{ "XDBCONFIG_WELCOMEFILEADD", "Agregar Archivo de Bienvenida" }

  // Saving Confirmation messages
  ,{ "XDBCONFIG_MAINPAGESAVE", "La configuración de XDB se ha modificado correctamente" }
  ,{ "XDBCONFIG_MIMEPAGESAVE", "Las asignaciones MIME se han modificado correctamente" }
  ,{ "XDBCONFIG_OTHERMAPPAGESAVE", "Las asignaciones se han modificado correctamente" }
  ,{ "XDBCONFIG_WELCOMEFILESAVE", "Los archivos de bienvenida se han modificado correctamente" }
  ,{ "XDBCONFIG_NOCHANGES", "No se ha realizado ningún cambio" }
  }; // END of CONTENTS array.

} // public class XDBConfigMsg_es extends ListResourceBundle
