/*
 * Holds the string keys shared by XDBConfigMsg and its locale variants, and each constant's value
 * is its own name. For example, getString(XDBConfigMsgID.XDBCONFIG_TITLE) searches the bundles for
 * the key "XDBCONFIG_TITLE". Because the base table, the German table and their callers all name
 * the same constants, a mistyped key fails at compile time rather than as a
 * MissingResourceException at run time. The class carries only constants and cannot be
 * instantiated.
 */
package oracle.sysman.db.rsc.xdb;

/**
 * Message IDs for the XDB configuration resource bundles
 *
 */

public class XDBConfigMsgID
{
  //Shown as page title
  public static final String XDBCONFIG_TITLE = "XDBCONFIG_TITLE";
  //Description of table
  public static final String XDBCONFIG_PAGEDESC = "XDBCONFIG_PAGEDESC";
  //Message for no parameters found
  public static final String NOPARAMETERSFOUND = "NOPARAMETERSFOUND";
  //XDB Configuration Parameter Table Columns
  public static final String XDBPARAMTABLE_COL_NAME = "XDBPARAMTABLE_COL_NAME";
  /**
   * The column keys appear in a different order here than the rows in the bundles; order in either
   * place does not matter, only the string values must match.
   */
  public static final String XDBPARAMTABLE_COL_HELP = "XDBPARAMTABLE_COL_HELP";
  public static final String XDBPARAMTABLE_COL_REVISIONS = "XDBPARAMTABLE_COL_REVISIONS";
  public static final String XDBPARAMTABLE_COL_VALUE = "XDBPARAMTABLE_COL_VALUE";
  public static final String XDBPARAMTABLE_COL_TYPE = "XDBPARAMTABLE_COL_TYPE";
  public static final String XDBPARAMTABLE_COL_BASIC = "XDBPARAMTABLE_COL_BASIC";
  public static final String XDBPARAMTABLE_COL_DEFAULT = "XDBPARAMTABLE_COL_DEFAULT";
  public static final String XDBPARAMTABLE_COL_DYNAMIC = "XDBPARAMTABLE_COL_DYNAMIC";
  public static final String XDBPARAMTABLE_COL_CATEGORY = "XDBPARAMTABLE_COL_CATEGORY";
  
  /**
   * Keys for page notes and section headings; their texts name the shared, FTP and HTTP protocol
   * sections and the MIME, language/encoding/charset and welcome-file pages.
   */
  public static final String XDBCONFIG_PAGEINFO = "XDBCONFIG_PAGEINFO";
  public static final String XDBCONFIG_DYNAMICPARAM_INFO = "XDBCONFIG_DYNAMICPARAM_INFO";
  public static final String XDBCONFIG_COMMONPROTOCOLS_HDR = "XDBCONFIG_COMMONPROTOCOLS_HDR";
  public static final String XDBCONFIG_FTPPROTOCOL_HDR = "XDBCONFIG_FTPPROTOCOL_HDR";
  public static final String XDBCONFIG_HTTPPROTOCOL_HDR = "XDBCONFIG_HTTPPROTOCOL_HDR";
  public static final String XDBCONFIG_RELATEDLINKS = "XDBCONFIG_RELATEDLINKS";
  public static final String XDBCONFIG_MIMEMAPPINGS = "XDBCONFIG_MIMEMAPPINGS";
  public static final String XDBCONFIG_OTHERMAPPINGS = "XDBCONFIG_OTHERMAPPINGS";

  public static final String XDBCONFIG_WELCOMELIST = "XDBCONFIG_WELCOMELIST";
  /**
   * Keys for labels of single protocol parameters. The units (seconds, KB, MB) are part of each
   * bundle's text, not of the key, so changing a unit means editing the text in every bundle.
   */
  public static final String XDBCONFIG_SESSION_POOL_SIZE = "XDBCONFIG_SESSION_POOL_SIZE";
  public static final String XDBCONFIG_SESSPOOLSIZE_INFO = "XDBCONFIG_SESSPOOLSIZE_INFO";
  public static final String XDBCONFIG_CALLTIMEOUT = "XDBCONFIG_CALLTIMEOUT";
  public static final String XDBCONFIG_SESSIONTIMEOUT = "XDBCONFIG_SESSIONTIMEOUT";
  /**
   * INFO_1 and INFO_2 split one sentence across two keys, read in that order; the base text of
   * INFO_1 ends in a space so the two parts join into one phrase.
   */
  public static final String XDBCONFIG_SESSIONTIMEOUT_INFO_1 = "XDBCONFIG_SESSIONTIMEOUT_INFO_1";
  public static final String XDBCONFIG_SESSIONTIMEOUT_INFO_2 = "XDBCONFIG_SESSIONTIMEOUT_INFO_2";
  public static final String XDBCONFIG_DEFLOCKTIMEOUT = "XDBCONFIG_DEFLOCKTIMEOUT";
  public static final String XDBCONFIG_FTPPORT = "XDBCONFIG_FTPPORT";
  public static final String XDBCONFIG_HTTPPORT = "XDBCONFIG_HTTPPORT";
  public static final String XDBCONFIG_SERVERNAME = "XDBCONFIG_SERVERNAME";
  public static final String XDBCONFIG_MAXHDRSIZE = "XDBCONFIG_MAXHDRSIZE";
  public static final String XDBCONFIG_MAXREQBODY = "XDBCONFIG_MAXREQBODY";
  public static final String XDBCONFIG_MAXREQBODY_INFO = "XDBCONFIG_MAXREQBODY_INFO";
  public static final String XDBCONFIG_DEFCHARSET = "XDBCONFIG_DEFCHARSET";
  public static final String XDBCONFIG_DEFCHARSET_INFO_1 = "XDBCONFIG_DEFCHARSET_INFO_1";
  public static final String XDBCONFIG_DEFCHARSET_INFO_2 = "XDBCONFIG_DEFCHARSET_INFO_2";
  public static final String XDBCONFIG_STATIC_PARAMMSG = "XDBCONFIG_STATIC_PARAMMSG";
  /**
   * Its text in both bundles is the single mark "*" that STATIC_PARAMMSG and DYNAMICPARAM_INFO
   * begin with, so a flagged parameter carries the same mark that the note explains.
   */
  public static final String XDBCONFIG_STATIC_PARAMTOKEN = "XDBCONFIG_STATIC_PARAMTOKEN";

  /**
   * Keys for the editing pages: the no-permission notice, the MIME mapping column labels and the
   * row action buttons.
   */
  public static final String XDBCONFIG_NOUPDATE_MSG = "XDBCONFIG_NOUPDATE_MSG";
  public static final String XDBCONFIG_MIMEMAP_INFO = "XDBCONFIG_MIMEMAP_INFO";
  public static final String XDBCONFIG_EXTENSION = "XDBCONFIG_EXTENSION";
  public static final String XDBCONFIG_MIMEMAP_MIMETYPE = "XDBCONFIG_MIMEMAP_MIMETYPE";
  public static final String XDBCONFIG_REMOVE = "XDBCONFIG_REMOVE";
  public static final String XDBCONFIG_ADD5ROWS = "XDBCONFIG_ADD5ROWS";
  public static final String XDBCONFIG_DELETE = "XDBCONFIG_DELETE";

  /**
   * Keys for empty-table messages and for the language, encoding and character set mapping
   * sections, each with a header, a column label and an info line.
   */
  public static final String XDBCONFIG_NOMAPPINGS_FOUND = "XDBCONFIG_NOMAPPINGS_FOUND";
  public static final String XDBCONFIG_NOFILES_FOUND = "XDBCONFIG_NOFILES_FOUND";
  public static final String XDBCONFIG_LANGMAP_HEADER = "XDBCONFIG_LANGMAP_HEADER";
  public static final String XDBCONFIG_ENCODMAP_HEADER = "XDBCONFIG_ENCODMAP_HEADER";
  public static final String XDBCONFIG_CHARSET_HEADER = "XDBCONFIG_CHARSET_HEADER";
  public static final String XDBCONFIG_LANGMAP_INFO = "XDBCONFIG_LANGMAP_INFO";
  public static final String XDBCONFIG_LANGMAP_LANG = "XDBCONFIG_LANGMAP_LANG";
  public static final String XDBCONFIG_ENCODMAP_INFO = "XDBCONFIG_ENCODMAP_INFO";
  public static final String XDBCONFIG_ENCODMAP_ENCODING = "XDBCONFIG_ENCODMAP_ENCODING";
  public static final String XDBCONFIG_CHARSET_INFO = "XDBCONFIG_CHARSET_INFO";
  public static final String XDBCONFIG_CHARMAP_CHARSET = "XDBCONFIG_CHARMAP_CHARSET";
  public static final String XDBCONFIG_WELCOMEFILENAME = "XDBCONFIG_WELCOMEFILENAME";
  public static final String XDBCONFIG_WELCOMEFILE_INFO = "XDBCONFIG_WELCOMEFILE_INFO";

  /**
   * Confirmation texts, one for each page that saves changes; NOCHANGES is the text for a save
   * where nothing was modified.
   */
  public static final String XDBCONFIG_MAINPAGESAVE = "XDBCONFIG_MAINPAGESAVE";
  public static final String XDBCONFIG_MIMEPAGESAVE = "XDBCONFIG_MIMEPAGESAVE";
  public static final String XDBCONFIG_OTHERMAPPAGESAVE = "XDBCONFIG_OTHERMAPPAGESAVE";
  public static final String XDBCONFIG_WELCOMEFILESAVE = "XDBCONFIG_WELCOMEFILESAVE";
  
  /**
   * Sits apart from the other welcome-file keys, but its position has no effect; both bundles
   * define it right after WELCOMEFILE_INFO.
   */
  public static final String XDBCONFIG_WELCOMEFILEADD = "XDBCONFIG_WELCOMEFILEADD";
  public static final String XDBCONFIG_NOCHANGES = "XDBCONFIG_NOCHANGES";

  /**
   * Private so that nothing can create an instance of this constants holder.
   */
  private XDBConfigMsgID() {}
}
