/*
 * Supplies the German text for every message key in XDBErrMsgID, as a table that ResourceBundle
 * reads through getContents. When ResourceBundle.getBundle loads the XDBErrMsg base name for a
 * German locale, getContents hands this static table to ListResourceBundle. ListResourceBundle
 * turns it into a key-to-text map on the first lookup; getString(XDBErrMsgID.SCHEMA_MUST_SPECIFY)
 * then returns "Schema muss angegeben werden."
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what getBundle matches to the German language; a key missing from this table
 * would be looked up in the parent bundle instead.
 */
public class XDBErrMsg_de extends ListResourceBundle
{
  /**
   * Each row is a pair of key and message, and row order does not matter because lookup is by key.
   * A null in either slot makes the first lookup throw NullPointerException, and a repeated key
   * keeps only its last row.
   */
  static final Object[][] contents = new Object[][]
             {
               {XDBErrMsgID.NULL_CONNECTION, "Verbindung ist nicht angegeben."},
               {XDBErrMsgID.NULL_ATTRIBUTES, "Attribute sind nicht angegeben"},
               {XDBErrMsgID.INVALID_RESOURCE_FILE, "Ungültige Ressourcendatei angegeben."},
               {XDBErrMsgID.INVALID_RESOURCE_URL, "Ungültiger Ressourcen-URL angegeben"},
               {XDBErrMsgID.ERROR_READING_FROMURL, "Fehler beim Lesen aus URL."},
               {XDBErrMsgID.ERROR_SETTING_ACES, "Fehler beim Festlegen von ACE-Einträgen."},
               {XDBErrMsgID.SCHEMA_MUST_SPECIFY, "Schema muss angegeben werden."},
               {XDBErrMsgID.ACLFILENAME_MUST_SPECIFY, "ACL-Dateiname muss angegeben werden."},
               {XDBErrMsgID.ACLFOLDER_MUST_SPECIFY, "ACL-Ordner muss angegeben werden."},
               {XDBErrMsgID.ACLACEDATA_MUST_SPECIFY, "Mindestens ein ACE-Eintrag muss angegeben werden."},
               {XDBErrMsgID.ACLFILENAME_EXTN_XML, "ACL-Dateiname muss .xml-Erweiterung haben."},
               {XDBErrMsgID.RESCONTENTS_MUST_SPECIFY, "Ressourceninhalt muss angegeben werden."},
               {XDBErrMsgID.RESLOCALFILE_MUST_SPECIFY, "Lokaler Dateipfad für Ressource muss angegeben werden."},
               {XDBErrMsgID.RESLOCATION_MUST_SPECIFY, "Ressourcenordner muss angegeben werden."},
               {XDBErrMsgID.RESNAME_MUST_SPECIFY, "Ressourcenname muss angegeben werden."},
               {XDBErrMsgID.RESURL_MUST_SPECIFY, "Ressourcen-URL muss angegeben werden."},
               {XDBErrMsgID.XMLSCHEMACONTENTS_MUST_SPECIFY, "XML-Schemainhalt muss angegeben werden. "},
               {XDBErrMsgID.XMLSCHEMALOCALFILE_MUST_SPECIFY, "Lokaler Dateipfad von XML-Schema muss angegeben werden."},
               {XDBErrMsgID.XMLSCHEMARES_MUST_SPECIFY, "XML-Datenbankressource für  XML-Schema muss angegeben werden."},
               {XDBErrMsgID.XMLSCHEMAURLNAME_MUST_SPECIFY, "URL-Name von XML-Schema muss angegeben werden. "},
               {XDBErrMsgID.XMLSCHEMAURL_MUST_SPECIFY, "URL-Pfad von XML-Schema muss angegeben werden. "},
               {XDBErrMsgID.XMLSCHEMAURL_INVALID,"XML-Schema-URL muss mit http://oder https:// beginnen" },
               {XDBErrMsgID.INTEGER_GREATER_THAN_ZERO, "Nur ganzzahlige Werte größer als Null sind zulässig."},
               {XDBErrMsgID.INTEGER_NON_NEGATIVE, "Nur ganzzahlige Werte größer als oder gleich Null sind zulässig."},
               {XDBErrMsgID.NUMBER_GREATER_THAN_ZERO, "Nur numerische Werte größer als Null sind zulässig."},

               {XDBErrMsgID.XDBCONFIG_MIMEMAP_EXTN_NONUM, "Mime Mapping-Erweiterung darf keinen numerischen Wert enthalten."},
               {XDBErrMsgID.XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY, "Http-Servername muss angegeben werden"},

               {XDBErrMsgID.XDB_SETUP_ERROR, "Fehler beim XML-Datenbank-Setup"},
               {XDBErrMsgID.XDB_NOT_INSTALLED, "XML-Datenbank ist nicht installiert."},
             };

  /**
   * Kept public and argument-free because getBundle creates the bundle reflectively.
   */
  public XDBErrMsg_de()
    {
      super();
    }

  /**
   * Returns the shared static table itself, not a copy; ListResourceBundle reads it once per
   * bundle instance to build its map.
   */
  public Object[][] getContents()
    {
      return contents;
    }
}
