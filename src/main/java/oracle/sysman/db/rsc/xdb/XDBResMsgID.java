/*
 * Defines the string keys that name each localized message for the XML database resource and ACL
 * pages, so that callers and locale bundles such as XDBResMsg_de refer to a message through a
 * constant instead of a literal. Each constant's value is identical to its field name, and that
 * value is what a ResourceBundle lookup receives. The class holds no state and cannot be
 * instantiated; it is used only through its static fields. The keys fall into a resource search
 * group, a create, edit, view and delete group, and an ACL group that ends with privilege names.
 */
package oracle.sysman.db.rsc.xdb;

/**
 * These fields are compile-time constant Strings, so the Java compiler copies their values into
 * every class that references them; a changed value reaches those classes only after they are
 * recompiled.
 */
public class XDBResMsgID {

  /**
   * The private constructor blocks instantiation, leaving the class as a namespace for constants.
   */
  private XDBResMsgID() {
  }


  /**
   * A bundle lookup matches on this string value, not on the field name. The German bundle lists
   * its entries through these fields, so it follows a changed value, but a caller that passes the
   * literal text would stop finding the entry.
   */
  public static final String XDBRES_RESOURCE_OWNER        = "XDBRES_RESOURCE_OWNER";
  public static final String XDBRES_RESOURCE_NAME         = "XDBRES_RESOURCE_NAME";
  public static final String XDBRES_NAME_COL_HEADER       = "XDBRES_NAME_COL_HEADER";
  /**
   * XDBRES_BEGINSWITH and XDBRES_EXACTLYMATCHES are a pair of match-mode labels, "Beginnt mit" and
   * "Stimmt genau überein" in German, that is, a prefix match versus an exact match.
   */
  public static final String XDBRES_BEGINSWITH            = "XDBRES_BEGINSWITH";
  public static final String XDBRES_EXACTLYMATCHES        = "XDBRES_EXACTLYMATCHES";
  public static final String XDBRES_SEARCHWITHINFOLDER    = "XDBRES_SEARCHWITHINFOLDER";
  public static final String XDBRES_SEARCHWITHINSUBFOLDERS    = "XDBRES_SEARCHWITHINSUBFOLDERS";
  public static final String XDBRES_SEARCHCRITERIA        = "XDBRES_SEARCHCRITERIA";
  public static final String XDBRES_SEARCHINFO            = "XDBRES_SEARCHINFO";
  public static final String XDBRES_SEARCHANDSELECT       = "XDBRES_SEARCHANDSELECT";
  /**
   * The _FILE and _FOLDER keys mirror the unsuffixed key, and their German texts narrow it to
   * files ("Dateien") or folders ("Ordner").
   */
  public static final String XDBRES_SEARCHANDSELECT_FILE  = "XDBRES_SEARCHANDSELECT_FILE";
  public static final String XDBRES_SEARCHANDSELECT_FOLDER= "XDBRES_SEARCHANDSELECT_FOLDER";
  public static final String XDBRES_SEARCH                = "XDBRES_SEARCH";
  public static final String XDBRES_SEARCH_FILE           = "XDBRES_SEARCH_FILE";
  public static final String XDBRES_SEARCH_FOLDER         = "XDBRES_SEARCH_FOLDER";
  public static final String XDBRES_SEARCH_HELP           = "XDBRES_SEARCH_HELP";
  /**
   * XDBRES_SEARCH_COL_HEADER maps to "Ausgewählt" (selected) in German, not to a search label.
   */
  public static final String XDBRES_COL_HEADER            = "XDBRES_COL_HEADER";
  public static final String XDBRES_FILE_COL_HEADER       = "XDBRES_FILE_COL_HEADER";
  public static final String XDBRES_FOLDER_COL_HEADER     = "XDBRES_FOLDER_COL_HEADER";
  public static final String XDBRES_TYPE_COL_HEADER       = "XDBRES_TYPE_COL_HEADER";
  public static final String XDBRES_SEARCH_COL_HEADER     = "XDBRES_SEARCH_COL_HEADER";
  /**
   * XDBRES_FILE_COL_VALUE, XDBRES_FOLDER_COL_VALUE and XDBRES_BOTH_COL_VALUE are the three values
   * of the type column: file, folder, or file or folder.
   */
  public static final String XDBRES_FILE_COL_VALUE        = "XDBRES_FILE_COL_VALUE";
  public static final String XDBRES_FOLDER_COL_VALUE      = "XDBRES_FOLDER_COL_VALUE";
  public static final String XDBRES_BOTH_COL_VALUE        = "XDBRES_BOTH_COL_VALUE";
  public static final String XDBRES_SEARCHANDSELECT_SCHEMA= "XDBRES_SEARCHANDSELECT_SCHEMA";
  public static final String XDBRES_SEARCH_XMLSCHEMA      = "XDBRES_SEARCH_XMLSCHEMA";
  public static final String XDBRES_SCHEMAURL             = "XDBRES_SCHEMAURL";
  /**
   * XDBRES_NODATA_FOUND and XDBRES_NOSEARCH_CONDUCTED are two distinct empty-result messages: no
   * resources found versus no search carried out.
   */
  public static final String XDBRES_NODATA_FOUND          = "XDBRES_NODATA_FOUND";
  public static final String XDBRES_NOSEARCH_CONDUCTED    = "XDBRES_NOSEARCH_CONDUCTED";

  /**
   * XDBRES_EDIT_HEADER, XDBRES_VIEW_HEADER and XDBRES_DELETE_HEADER map to German patterns that
   * end in a {0} placeholder, while XDBRES_CREATE_HEADER has none. The {0} stays as literal text
   * until something substitutes a value for it.
   */
  public static final String XDBRES_CREATE_HEADER         = "XDBRES_CREATE_HEADER";
  public static final String XDBRES_EDIT_HEADER           = "XDBRES_EDIT_HEADER";
  public static final String XDBRES_VIEW_HEADER           = "XDBRES_VIEW_HEADER";
  public static final String XDBRES_DELETE_HEADER         = "XDBRES_DELETE_HEADER";
  public static final String XDBRES_SECURITY              = "XDBRES_SECURITY";
  public static final String XDBRES_LOCATION              = "XDBRES_LOCATION";
  /**
   * XDBRES_CREATE_ACL, XDBRES_EDIT_ACL, XDBRES_ACL_FILE and XDBRES_ACL_FOLDER belong to the
   * resource group, apart from the ACL page keys declared further down.
   */
  public static final String XDBRES_CREATE_ACL            = "XDBRES_CREATE_ACL";
  public static final String XDBRES_EDIT_ACL              = "XDBRES_EDIT_ACL";
  public static final String XDBRES_ACL_FILE              = "XDBRES_ACL_FILE";
  public static final String XDBRES_ACL_FOLDER            = "XDBRES_ACL_FOLDER";
  public static final String XDBRES_ACL_DESCRIPTION       = "XDBRES_ACL_DESCRIPTION";
  public static final String XDBRES_RELATED_LINK          = "XDBRES_RELATED_LINK";
  /**
   * XDBRES_USEFILEATURL with XDBRES_URL, and XDBRES_USEFILEINFS with XDBRES_PATHTOFILE, each pair
   * a source choice with the label of its input field: a file at a URL versus a file in the local
   * file system.
   */
  public static final String XDBRES_USEFILEATURL          = "XDBRES_USEFILEATURL";
  public static final String XDBRES_URL                   = "XDBRES_URL";
  public static final String XDBRES_USEFILEINFS           = "XDBRES_USEFILEINFS";
  public static final String XDBRES_PATHTOFILE            = "XDBRES_PATHTOFILE";
  public static final String XDBRES_SPECIFY_FILECONTENTS  = "XDBRES_SPECIFY_FILECONTENTS";
  public static final String XDBRES_CREATOR               = "XDBRES_CREATOR";
  public static final String XDBRES_LASTMODIFIER          = "XDBRES_LASTMODIFIER";
  public static final String XDBRES_LANGUAGE          	  = "XDBRES_LANGUAGE";
  public static final String XDBRES_COMMENT               = "XDBRES_COMMENT";
  public static final String XDBRES_AUTHOR                = "XDBRES_AUTHOR";
  /**
   * XDBRES_DELETE_FILE and XDBRES_DELETE_FOLDER are confirmation questions with {0} inside the
   * sentence. XDBRES_DELETE_MULTIPLE puts {0} after the question mark, following "the following
   * resources".
   */
  public static final String XDBRES_DELETE_FILE           = "XDBRES_DELETE_FILE";
  public static final String XDBRES_DELETE_FOLDER         = "XDBRES_DELETE_FOLDER";
  /**
   * The German text of this key says that deleting a folder also deletes the folder's contents.
   */
  public static final String XDBRES_DELETE_FOLDER_INFO    = "XDBRES_DELETE_FOLDER_INFO";
  public static final String XDBRES_DELETE_MULTIPLE       = "XDBRES_DELETE_MULTIPLE";
  public static final String XDBRES_SOURCE_OF_RESOURCE    = "XDBRES_SOURCE_OF_RESOURCE";
  public static final String XDBRES_CONTENTS              = "XDBRES_CONTENTS";
  public static final String XDBRES_PATHNAME              = "XDBRES_PATHNAME";
  public static final String XDBRES_DISPNAME              = "XDBRES_DISPNAME";
  public static final String XDBRES_CONTENTTYPE           = "XDBRES_CONTENTTYPE";
  public static final String XDBRES_CHARACTERSET          = "XDBRES_CHARACTERSET";
  /**
   * XDBRES_DISPCONTENT_HEADER is another {0} pattern. The two CONTENTS_TYPE keys label the
   * contents of a file and the contents of a folder.
   */
  public static final String XDBRES_DISPCONTENT_HEADER    = "XDBRES_DISPCONTENT_HEADER";
  public static final String XDBRES_CONTENTS_TYPEFILE     = "XDBRES_CONTENTS_TYPEFILE";
  public static final String XDBRES_CONTENTS_TYPEFOLDER   = "XDBRES_CONTENTS_TYPEFOLDER";
  public static final String XDBRES_SHOWFORMATTED_XML     = "XDBRES_SHOWFORMATTED_XML";
  /**
   * XDBRES_TABLE_OF_RESOURCES and XDBRES_HGRID_SUMMARY are full sentences. In German they say that
   * only resources the signed-in user has SELECT or other privileges on are listed.
   */
  public static final String XDBRES_TABLE_OF_RESOURCES    = "XDBRES_TABLE_OF_RESOURCES";
  public static final String XDBRES_CREATE_RES_TYPE_HINT  = "XDBRES_CREATE_RES_TYPE_HINT";
  public static final String XDBRES_CREATE_RES_SOURCE_HINT  = "XDBRES_CREATE_RES_SOURCE_HINT";
  public static final String XDBRES_HGRID_SUMMARY         = "XDBRES_HGRID_SUMMARY";
  public static final String XDBRES_HGRID_HINT            = "XDBRES_HGRID_HINT";
  /**
   * XDBRES_SWITCH_TO_HGRID and XDBRES_SWITCH_TO_SEARCH form a pair that switches between tree mode
   * and search mode. XDBRES_VIEW_FULL_HIERARCHY and XDBRES_VIEW_FLAT_LIST form a second pair, full
   * hierarchy versus simple list.
   */
  public static final String XDBRES_SWITCH_TO_HGRID       = "XDBRES_SWITCH_TO_HGRID";
  public static final String XDBRES_SWITCH_TO_SEARCH      = "XDBRES_SWITCH_TO_SEARCH";
  public static final String XDBRES_VIEW_FULL_HIERARCHY   = "XDBRES_VIEW_FULL_HIERARCHY";
  public static final String XDBRES_VIEW_FLAT_LIST        = "XDBRES_VIEW_FLAT_LIST";

  // XDB ACL resource related msg id's
  public static final String XDBRES_ACL_NODATAFOUND       = "XDBRES_ACL_NODATAFOUND";
  /**
   * XDBRES_ACL_CREATEFILE and XDBRES_ACL_CREATEHEADER carry identical German text, "ACL-Datei
   * erstellen", but remain separate keys that can diverge per locale.
   */
  public static final String XDBRES_ACL_CREATEFILE        = "XDBRES_ACL_CREATEFILE";
  public static final String XDBRES_ACL_PRINCIPAL         = "XDBRES_ACL_PRINCIPAL";
  public static final String XDBRES_ACL_CREATEHEADER      = "XDBRES_ACL_CREATEHEADER";
  public static final String XDBRES_ACL_EDITHEADER        = "XDBRES_ACL_EDITHEADER";
  public static final String XDBRES_ACL_VIEWHEADER        = "XDBRES_ACL_VIEWHEADER";
  public static final String XDBRES_ACL_DELETEHEADER      = "XDBRES_ACL_DELETEHEADER";
  public static final String XDBRES_ACL_FILENAME          = "XDBRES_ACL_FILENAME";
  public static final String XDBRES_ACL_PRIVILEGE         = "XDBRES_ACL_PRIVILEGE";
  /**
   * XDBRES_ACL_ADD_ACES has its count written into the German text itself; it is fixed wording,
   * not a placeholder.
   */
  public static final String XDBRES_ACL_ACE_PLURAL        = "XDBRES_ACL_ACE_PLURAL";
  public static final String XDBRES_ACL_ADD_ACES          = "XDBRES_ACL_ADD_ACES";
  public static final String XDBRES_ACL_GRANTED           = "XDBRES_ACL_GRANTED";
  /**
   * XDBRES_ACL_SHOWDEPRESOURCES is a plain label, while XDBRES_ACL_SHOWDEPRESOURCE_HDR is the same
   * wording with a trailing {0}.
   */
  public static final String XDBRES_ACL_SHOWDEPRESOURCES  = "XDBRES_ACL_SHOWDEPRESOURCES";
  public static final String XDBRES_ACL_SHOWDEPRESOURCE_HDR = "XDBRES_ACL_SHOWDEPRESOURCE_HDR";
  public static final String XDBRES_ACL_DELETE_FILE       = "XDBRES_ACL_DELETE_FILE";
  public static final String XDBRES_ACL_DELETE_MULTIPLE   = "XDBRES_ACL_DELETE_MULTIPLE";
  public static final String XDBRES_ACL_TABLE_OF_ACES     = "XDBRES_ACL_TABLE_OF_ACES";
  public static final String XDBRES_ACL_TABLE_OF_ACLS     = "XDBRES_ACL_TABLE_OF_ACLS";
  public static final String XDBRES_ACL_TABLE_OF_SHOWDEPRES     = "XDBRES_ACL_TABLE_OF_SHOWDEPRES";
  public static final String XDBRES_ACL_FILENAME_HINT     = "XDBRES_ACL_FILENAME_HINT";
  /**
   * XDBRES_ACL_ALL is translated ("alle"), unlike the privilege keys that follow.
   */
  public static final String XDBRES_ACL_ALL               = "XDBRES_ACL_ALL";

  /**
   * From here the keys name ACL privileges. The German bundle maps each of them to the raw
   * privilege token, for example XDBRES_ACL_DAVREAD to "dav:read", and leaves the token
   * untranslated.
   */
  public static final String XDBRES_ACL_DAVALL            = "XDBRES_ACL_DAVALL";
  public static final String XDBRES_ACL_DAVREAD           = "XDBRES_ACL_DAVREAD";
  public static final String XDBRES_ACL_DAVWRITE          = "XDBRES_ACL_DAVWRITE";
  public static final String XDBRES_ACL_DAVREADACL        = "XDBRES_ACL_DAVREADACL";
  public static final String XDBRES_ACL_DAVWRITEACL       = "XDBRES_ACL_DAVWRITEACL";
  /**
   * The privileges from read-properties to resolve carry no dav: prefix. XDBRES_ACL_READACL
   * ("read-acl") and XDBRES_ACL_DAVREADACL ("dav:read-acl") are therefore distinct keys.
   */
  public static final String XDBRES_ACL_READPROPS         = "XDBRES_ACL_READPROPS";
  public static final String XDBRES_ACL_READCONTENTS      = "XDBRES_ACL_READCONTENTS";
  public static final String XDBRES_ACL_UPDATE            = "XDBRES_ACL_UPDATE";
  public static final String XDBRES_ACL_LINK              = "XDBRES_ACL_LINK";
  public static final String XDBRES_ACL_UNLINK            = "XDBRES_ACL_UNLINK";
  public static final String XDBRES_ACL_LINKTO            = "XDBRES_ACL_LINKTO";
  public static final String XDBRES_ACL_UNLINKFROM        = "XDBRES_ACL_UNLINKFROM";
  public static final String XDBRES_ACL_READACL           = "XDBRES_ACL_READACL";
  /**
   * XDBRES_ACL_WRITEACL_REF maps to "write-acl-ref", a token different from the "dav:write-acl" of
   * XDBRES_ACL_DAVWRITEACL.
   */
  public static final String XDBRES_ACL_WRITEACL_REF      = "XDBRES_ACL_WRITEACL_REF";
  public static final String XDBRES_ACL_UPDATEACL         = "XDBRES_ACL_UPDATEACL";
  public static final String XDBRES_ACL_RESOLVE           = "XDBRES_ACL_RESOLVE";
  public static final String XDBRES_ACL_DAVLOCK           = "XDBRES_ACL_DAVLOCK";
  public static final String XDBRES_ACL_DAVUNLOCK         = "XDBRES_ACL_DAVUNLOCK";
  public static final String XDBRES_ACL_WRITEACL          = "XDBRES_ACL_WRITEACL";

}
