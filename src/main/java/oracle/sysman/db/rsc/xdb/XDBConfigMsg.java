/*
 * Supplies the base English text for the XDB configuration pages as a ListResourceBundle:
 * getContents hands back one static table of key/text pairs, keyed by the constants in
 * XDBConfigMsgID. ResourceBundle.getBundle finds this class by its base name and makes it the
 * parent of locale variants such as XDBConfigMsg_de, so any key a variant lacks is answered from
 * here. ListResourceBundle reads the table once, on the first lookup, into a map. A key found in
 * no bundle of the chain makes getString throw MissingResourceException.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Because it has no locale suffix, getBundle uses it as the last fallback in each lookup chain.
 * XDBConfigMsg_en extends it without overriding anything, so English lookups get this same table.
 */
public class XDBConfigMsg extends ListResourceBundle
{

  /**
   * Returns the table itself rather than a copy, so every instance and subclass shares one array.
   * ListResourceBundle calls this when it first needs a key and copies each pair into its lookup
   * map. It throws NullPointerException if any row has a null key or value.
   */
  public Object[][] getContents()
  { 
  	// Rows are not checked for duplicates here; if a key appeared twice, the map built from this
  	// table would keep the later row's text.
  	return contents; 
  }

  /**
   * Each row is {key, text}, and a lookup finds a row only when its key string matches an
   * XDBConfigMsgID value exactly; row order has no effect. Some texts work in pairs: the
   * SESSIONTIMEOUT_INFO_1 text ends with a space, so appending INFO_2 gives "Default value to be
   * used if protocol specific value is not available". STATIC_PARAMTOKEN's "*" is the same mark
   * that opens STATIC_PARAMMSG and DYNAMICPARAM_INFO.
   */
  static final Object[][] contents =
    {
      {XDBConfigMsgID.XDBCONFIG_TITLE, "XDB Configuration"},
      {XDBConfigMsgID.XDBCONFIG_PAGEDESC, "The parameters listed here are used by the Oracle XML DB Protocol Server. Only dynamic parameters are editable."},
      
      {XDBConfigMsgID.NOPARAMETERSFOUND, "No XDB Configuration Parameters found"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_BASIC, "Basic"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_CATEGORY, "Category"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_DEFAULT, "Default"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_DYNAMIC, "Dynamic"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_HELP, "Help"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_NAME, "Name"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_REVISIONS, "Revisions"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_TYPE, "Type"},
      {XDBConfigMsgID.XDBPARAMTABLE_COL_VALUE, "Value"},
      
      {XDBConfigMsgID.XDBCONFIG_PAGEINFO, "The configuration parameters listed here are from the XML Database Resource /xdbConfig.xml for configuring the Oracle XML DB protocol server."},
      {XDBConfigMsgID.XDBCONFIG_DYNAMICPARAM_INFO, "* indicates parameters that need a database restart for the changes to take effect."},
      {XDBConfigMsgID.XDBCONFIG_COMMONPROTOCOLS_HDR, "Common Parameters for FTP, HTTP, and WebDAV Protocols"},
      {XDBConfigMsgID.XDBCONFIG_FTPPROTOCOL_HDR, "FTP Protocol Parameters"},
      {XDBConfigMsgID.XDBCONFIG_HTTPPROTOCOL_HDR, "HTTP Protocol Parameters"},
      {XDBConfigMsgID.XDBCONFIG_RELATEDLINKS, "Related Links"},
      {XDBConfigMsgID.XDBCONFIG_MIMEMAPPINGS, "Mime Mappings"},
      {XDBConfigMsgID.XDBCONFIG_OTHERMAPPINGS, "Language, Encoding and Character Set Mappings"},
      {XDBConfigMsgID.XDBCONFIG_WELCOMELIST, "Welcome File List"},
      {XDBConfigMsgID.XDBCONFIG_SESSION_POOL_SIZE, "Session Pool Size"},
      {XDBConfigMsgID.XDBCONFIG_SESSPOOLSIZE_INFO, "Number of sessions in pool"},
      {XDBConfigMsgID.XDBCONFIG_CALLTIMEOUT, "Call Timeout (seconds)"},
      {XDBConfigMsgID.XDBCONFIG_SESSIONTIMEOUT, "Session Timeout (seconds)"},
      {XDBConfigMsgID.XDBCONFIG_SESSIONTIMEOUT_INFO_1, "Default value to be used if protocol "},
      {XDBConfigMsgID.XDBCONFIG_SESSIONTIMEOUT_INFO_2, "specific value is not available"},
      {XDBConfigMsgID.XDBCONFIG_DEFLOCKTIMEOUT, "Default Lock Timeout (seconds)"},
      {XDBConfigMsgID.XDBCONFIG_FTPPORT, "FTP Port"},
      {XDBConfigMsgID.XDBCONFIG_HTTPPORT, "HTTP Port"},
      {XDBConfigMsgID.XDBCONFIG_SERVERNAME, "Server Name"},
      {XDBConfigMsgID.XDBCONFIG_MAXHDRSIZE, "Maximum Header Size (KB)"},
      {XDBConfigMsgID.XDBCONFIG_MAXREQBODY, "Maximum Request Body Size (MB)"},
      {XDBConfigMsgID.XDBCONFIG_MAXREQBODY_INFO, "Data beyond this size is ignored"},
      {XDBConfigMsgID.XDBCONFIG_DEFCHARSET, "Default URL Character Set"},
      {XDBConfigMsgID.XDBCONFIG_DEFCHARSET_INFO_1, "Default URL Character Set used"},
      {XDBConfigMsgID.XDBCONFIG_DEFCHARSET_INFO_2, "if not specified in request"},
      {XDBConfigMsgID.XDBCONFIG_STATIC_PARAMMSG, "* indicates parameters, if changed, must restart the database to take effect."},
      {XDBConfigMsgID.XDBCONFIG_STATIC_PARAMTOKEN, "*"}, 
      
      {XDBConfigMsgID.XDBCONFIG_NOUPDATE_MSG, "You do not have update permissions to modify the XDB configuration."},
      {XDBConfigMsgID.XDBCONFIG_MIMEMAP_INFO, "These MIME-types are used when an XML Database Resource does not have a MIME-type defined."},
      {XDBConfigMsgID.XDBCONFIG_EXTENSION, "Extension"},
      {XDBConfigMsgID.XDBCONFIG_MIMEMAP_MIMETYPE, "MIME-type"},
      {XDBConfigMsgID.XDBCONFIG_REMOVE, "Remove"},
      {XDBConfigMsgID.XDBCONFIG_ADD5ROWS, "Add 5 Rows"},
      {XDBConfigMsgID.XDBCONFIG_DELETE, "Delete"},
      {XDBConfigMsgID.XDBCONFIG_NOMAPPINGS_FOUND, "No Mappings Found."},
      {XDBConfigMsgID.XDBCONFIG_NOFILES_FOUND, "No Files Found."},
      {XDBConfigMsgID.XDBCONFIG_LANGMAP_HEADER, "Language Mapping"},
      {XDBConfigMsgID.XDBCONFIG_ENCODMAP_HEADER, "Encoding Mapping"},
      {XDBConfigMsgID.XDBCONFIG_CHARSET_HEADER, "Character Set Mapping"},
      {XDBConfigMsgID.XDBCONFIG_LANGMAP_LANG, "Language"},
      {XDBConfigMsgID.XDBCONFIG_LANGMAP_INFO, "These language mappings are used when an XML Database Resource does not have a language defined."},
      {XDBConfigMsgID.XDBCONFIG_ENCODMAP_INFO, "These encoding mappings are used when an XML Database Resource does not have an encoding defined."},
      {XDBConfigMsgID.XDBCONFIG_ENCODMAP_ENCODING, "Encoding"},
      {XDBConfigMsgID.XDBCONFIG_CHARSET_INFO, "These character set mappings are used when an XML Database Resource does not have a character set defined."},
      {XDBConfigMsgID.XDBCONFIG_CHARMAP_CHARSET, "Character Set"},
      {XDBConfigMsgID.XDBCONFIG_WELCOMEFILENAME, "File Name"},
      {XDBConfigMsgID.XDBCONFIG_WELCOMEFILE_INFO, "List of welcome files used by the server."},
      {XDBConfigMsgID.XDBCONFIG_WELCOMEFILEADD, "Add Welcome File"},
      {XDBConfigMsgID.XDBCONFIG_MAINPAGESAVE, "XDB Configuration has been modified successfully"},
      {XDBConfigMsgID.XDBCONFIG_MIMEPAGESAVE, "Mime mappings have been modified successfully"},
      {XDBConfigMsgID.XDBCONFIG_OTHERMAPPAGESAVE, "Mappings have been modified successfully"},
      {XDBConfigMsgID.XDBCONFIG_WELCOMEFILESAVE, "Welcome files have been modified successfully"},
      {XDBConfigMsgID.XDBCONFIG_NOCHANGES, "No changes have been made"}
    };
}
