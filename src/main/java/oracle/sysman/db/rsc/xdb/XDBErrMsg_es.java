/*
 * Holds the Spanish messages for the keys in XDBErrMsgID, one row per key, served through the
 * standard ResourceBundle lookup. getBundle picks this class for a Spanish locale by its _es
 * suffix and builds it with the public constructor. The first getString or getObject call makes
 * ListResourceBundle pull the table from getContents and index it by key, and later calls read
 * only that index. XDBErrMsgID.XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY, for instance, resolves to "Se
 * debe especificar el nombre del servidor HTTP."
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than the default bundle, so its own table must hold a
 * row for each key it translates; keys it lacks resolve through the parent bundle when loaded via
 * getBundle.
 */
public class XDBErrMsg_es extends ListResourceBundle
{
  /**
   * Keys are the XDBErrMsgID constants, so a changed constant value changes these keys with it;
   * the values hold no MessageFormat placeholders.
   */
  static final Object[][] contents = new Object[][]
             {
               {XDBErrMsgID.NULL_CONNECTION, "No se ha especificado la conexión"},
               {XDBErrMsgID.NULL_ATTRIBUTES, "No se han especificado los atributos"},
               {XDBErrMsgID.INVALID_RESOURCE_FILE, "Se ha especificado un archivo de recursos no válido."},
               {XDBErrMsgID.INVALID_RESOURCE_URL, "Se ha especificado una dirección URL de recursos no válida."},
               {XDBErrMsgID.ERROR_READING_FROMURL, "Error al leer de dirección URL."},
               {XDBErrMsgID.ERROR_SETTING_ACES, "Error al definir entradas ACE."},
               {XDBErrMsgID.SCHEMA_MUST_SPECIFY, "Se debe especificar el esquema."},
               {XDBErrMsgID.ACLFILENAME_MUST_SPECIFY, "Se debe especificar el nombre de archivo ACL."},
               {XDBErrMsgID.ACLFOLDER_MUST_SPECIFY, "Se debe especificar la carpeta ACL."},
               {XDBErrMsgID.ACLACEDATA_MUST_SPECIFY, "Se debe especificar al menos una entrada ACE."},
               {XDBErrMsgID.ACLFILENAME_EXTN_XML, "El nombre de archivo ACL debe tener la extensión .xml."},
               {XDBErrMsgID.RESCONTENTS_MUST_SPECIFY, "Se debe especificar el contenido del recurso."},
               {XDBErrMsgID.RESLOCALFILE_MUST_SPECIFY, "Se debe especificar la ruta de acceso del archivo local de recursos."},
               {XDBErrMsgID.RESLOCATION_MUST_SPECIFY, "Se debe especificar la carpeta de recursos."},
               {XDBErrMsgID.RESNAME_MUST_SPECIFY, "Se debe especificar el nombre del recurso."},
               {XDBErrMsgID.RESURL_MUST_SPECIFY, "Se debe especificar la dirección URL del recurso."},
               {XDBErrMsgID.XMLSCHEMACONTENTS_MUST_SPECIFY, "Se debe especificar el contenido del esquema XML. "},
               {XDBErrMsgID.XMLSCHEMALOCALFILE_MUST_SPECIFY, "Se debe especificar la ruta de acceso del archivo local del esquema XML. "},
               {XDBErrMsgID.XMLSCHEMARES_MUST_SPECIFY, "Se debe especificar el recurso de la base de datos XML para el esquema XML."},
               {XDBErrMsgID.XMLSCHEMAURLNAME_MUST_SPECIFY, "Se debe especificar el nombre de la dirección URL del esquema XML. "},
               {XDBErrMsgID.XMLSCHEMAURL_MUST_SPECIFY, "Se debe especificar la ruta de acceso de dirección URL del esquema XML. "},
               {XDBErrMsgID.XMLSCHEMAURL_INVALID,"La dirección URL del esquema XML debe empezar por http:// o https://" },
               {XDBErrMsgID.INTEGER_GREATER_THAN_ZERO, "Sólo se permiten valores enteros mayores que cero."},
               {XDBErrMsgID.INTEGER_NON_NEGATIVE, "Sólo se permiten valores enteros mayores o iguales que cero."},
               {XDBErrMsgID.NUMBER_GREATER_THAN_ZERO, "Sólo se permiten valores numéricos mayores que cero."},

               {XDBErrMsgID.XDBCONFIG_MIMEMAP_EXTN_NONUM, "La extensión de asignación MIME no puede tener valor numérico."},
               {XDBErrMsgID.XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY, "Se debe especificar el nombre del servidor HTTP."},

               {XDBErrMsgID.XDB_SETUP_ERROR, "Error de configuración de base de datos XML"},
               {XDBErrMsgID.XDB_NOT_INSTALLED, "La base de datos XML no está instalada. "},
             };

  /**
   * getBundle needs this public no-argument form to instantiate the class.
   */
  public XDBErrMsg_es()
    {
      super();
    }

  /**
   * Hands back the static array shared by all instances; editing it before the first lookup would
   * change what that lookup indexes.
   */
  public Object[][] getContents()
    {
      return contents;
    }
}
