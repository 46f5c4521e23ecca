/*
 * Holds the shared values of the XML DB console pages: integer codes for resource search,
 * configuration mapping, match and creation-tab choices, controller and page paths, bean and
 * data-source names, event names, attribute names and option values. Nothing is computed here.
 * Callers compare these values or join them into links, as XDBUtil does when it matches a page
 * name with equals to pick a breadcrumb and when it places an event name in the query string it
 * builds. Matching is by exact, case-sensitive string equality, so changing a value changes which
 * branch a request takes wherever it is compared.
 */
package oracle.sysman.emo.xdb;

/**
 *
 *  A class to store constants related to XDB
 *
 */
public class XDBConstants
{
  // Logging
  //---------
  public static final String LOG_CATEGORY                            = "em.xdb";                                           //"LOGGER"


  // Resource search types
  public static final int XDBRES_SEARCH_GENERIC                = 0;
  /**
   * The four resource search types take the consecutive values 0 to 3, and XDBRES_SEARCH_GENERIC
   * at 0 is also what an int field holds before anything sets it.
   */
  public static final int XDBRES_SEARCH_FILEONLY               = 1;
  public static final int XDBRES_SEARCH_FOLDERONLY             = 2;
  public static final int XDBRES_SEARCH_SCHEMAONLY             = 3;

  // XDB configuration mapping types
  public static final int XDBCONFIG_MIMEMAPPING        = 0;
  /**
   * Mapping types also run 0 to 3 and reuse the same numbers as the search types above, so an int
   * alone does not tell which set it came from; the surrounding code has to know.
   */
  public static final int XDBCONFIG_LANGMAPPING        = 1;
  public static final int XDBCONFIG_ENCODMAPPING       = 2;
  public static final int XDBCONFIG_CHARSETMAPPING     = 3;

  // options for search type
  public static final int XDBRES_BEGINSWITH_MATCH      = 8;
  /**
   * The match options are 8 and 9, outside both 0 to 3 ranges above, so they cannot be confused
   * with a search type or mapping type code.
   */
  public static final int XDBRES_EXACT_MATCH           = 9;

  // FILE/FOLDER Creation options type
 
  public static final int XDBRES_CREATE_GENERALTAB     = 0;
  public static final int XDBRES_CREATE_SECURITYTAB    = 1;

  /**
   * Controller paths begin with a slash and carry no host or context. XDBUtil.getURL writes the
   * context path and then the controller path with nothing in between, so a context of "/em" and a
   * path of "/x" give "/em/x", followed by the event, target and type query.
   */
  public static final String XDBRES_SEARCHCONTROL_REL_PATH   = "/database/xdb/XDBResourceSearch";   //"XDBRES_SEARCHCONTROL_REL_PATH"
  public static final String XDBRES_CONTROL_REL_PATH         = "/database/xdb/XDBResource";         //"XDBRES_CONTROL_REL_PATH
  public static final String XDBSCH_CONTROL_REL_PATH         = "/database/xdb/XMLSchema";           //"XDBSCH_CONTROL_REL_PATH"
  /**
   * XDBUtil.getXDBConfigURL builds its link from the literal "/console/database/xdb/XDBConfig" and
   * not from this constant, so editing this value does not move that link.
   */
  public static final String XDBCONFIG_CONTROL_REL_PATH      = "/database/xdb/XDBConfig";           //"XDBCONFIG_CONTROL_REL_PATH"
  public static final String XDBACL_SEARCHCONTROL_REL_PATH   = "/database/xdb/XDBACLSearch";        //"XDBACL_SEARCHCONTROL_REL_PATH"
  public static final String XDBACL_CONTROL_REL_PATH         = "/database/xdb/XDBACL";              //"XDBACL_CONTROL_REL_PATH"

  /**
   * Page names identify single screens under a controller. Each value has to stay distinct from
   * its siblings, because equals comparisons pick the branch.
   */
  public static final String XMLSCHEMA_CREATE_GENERAL_PAGE   = "/database/xdb/schema/createGeneralPage";//"XMLSCHEMA_CREATE_GENERAL_PAGE"
  public static final String XMLSCHEMA_VIEW_PAGE             = "/database/xdb/schema/viewPage";        //"XMLSCHEMA_VIEW_PAGE"
  public static final String XMLSCHEMA_DELETE_PAGE           = "/database/xdb/schema/deletePage";      //"XMLSCHEMA_DELETE_PAGE"
  public static final String XMLSCHEMA_SHOWCONTENTS_PAGE     = "/database/xdb/schema/showSchema";      //"XMLSCHEMA_SHOWCONTENTS_PAGE"


  public static final String XDBRES_CREATE_GENERAL_PAGE      = "/database/xdb/res/createGeneral";      //"XDBRES_CREATE_GENERAL_PAGE"
  public static final String XDBRES_SECURITY_PAGE            = "/database/xdb/res/securityPage";       //"XDBRES_SECURITY_PAGE"
  public static final String XDBRES_EDIT_PAGE                = "/database/xdb/res/editPage";           //"XDBRES_EDIT_PAGE"
  public static final String XDBRES_VIEW_PAGE                = "/database/xdb/res/viewPage";           //"XDBRES_VIEW_PAGE"
  public static final String XDBRES_SEARCH_PAGE              = "/database/xdb/res/searchPage";         //"XDBRES_SEARCH_PAGE"
  public static final String XDBRES_DELETE_PAGE              = "/database/xdb/res/deletePage";         //"XDBRES_DELETE_PAGE"
  /**
   * Unlike its neighbours, this page path sits directly under /database, without the /xdb/res
   * segment.
   */
  public static final String XDBRES_SELECT_SCHEMA_PAGE       = "/database/selectSchema";               //"XDBRES_SELECT_SCHEMA_PAGE"
  public static final String XDBRES_LOVSEARCHALL_PAGE        = "/database/xdb/res/selectResPage";      //"XDBRES_LOVSEARCHALL_PAGE"
  public static final String XDBRES_LOVSEARCHFILE_PAGE       = "/database/xdb/res/selectResFilePage";  //"XDBRES_LOVSEARCHFILE_PAGE"
  public static final String XDBRES_LOVSEARCHFOLDER_PAGE     = "/database/xdb/res/selectResFolderPage";//"XDBRES_LOVSEARCHFOLDER_PAGE"
  public static final String XDBRES_DISPCONTENTS_PAGE        = "/database/xdb/res/displayContents";    //"XDBRES_DISPCONTENTS_PAGE"


  /**
   * XDBUtil.addXDBConfigPageBreadCrumbs always adds a title crumb pointing at the redisplay event.
   * It adds a second crumb only when the page name equals XDBCONFIG_MIMEMAPPING_PAGE,
   * XDBCONFIG_OTHERMAPPING_PAGE or XDBCONFIG_WELCOMEFILE_PAGE. For example,
   * "/database/xdb/config/otherMappings" yields two links, the second with an empty destination,
   * while this main page or XDBCONFIG_PAGE yields only the title crumb.
   */
  public static final String XDBCONFIG_MAIN_PAGE             = "/database/xdb/config/mainPage";        //"XDBCONFIG_MAIN_PAGE"
  public static final String XDBCONFIG_MIMEMAPPING_PAGE      = "/database/xdb/config/mimeMappings";    //"XDBCONFIG_MIMEMAPPING_PAGE"
  public static final String XDBCONFIG_OTHERMAPPING_PAGE     = "/database/xdb/config/otherMappings";   //"XDBCONFIG_OTHERMAPPING_PAGE"
  public static final String XDBCONFIG_WELCOMEFILE_PAGE      = "/database/xdb/config/welcomeFileList"; //"XDBCONFIG_WELCOMEFILE_PAGE"
  public static final String XDBCONFIG_PAGE                  = "/database/xdb/config/xdbconfig";       //"XDBCONFIG_PAGE"

  public static final String XDBACLS_SEARCH_PAGE             = "/database/xdb/acls/searchPage";        //"XDBACL_SEARCH_PAGE"
  public static final String XDBACLS_CREATE_PAGE             = "/database/xdb/acls/createPage";        //"XDBACL_CREATE_PAGE"
  public static final String XDBACLS_EDIT_PAGE               = "/database/xdb/acls/editPage";          //"XDBACL_EDIT_PAGE"
  public static final String XDBACLS_VIEW_PAGE               = "/database/xdb/acls/viewPage";          //"XDBACL_VIEW_PAGE"
  public static final String XDBACLS_SHOWDEP_PAGE            = "/database/xdb/acls/showDepPage";        //"XDBACL_SHOWDEP_PAGE"

  /**
   * Unlike the entries above, these values carry no leading slash; they are plain identifiers, and
   * any two places that must agree on one should both use the constant rather than repeat the
   * text.
   */
  public static final String XDB_SELECTSCHEMA_BEAN           = "selectSchemaBean";               //"XDB_SELECTSCHEMA_BEAN"
  public static final String XDB_SELECTSCHEMA_DEST           = "selectSchemaDestination";        //"XDB_SELECTSCHEMA_DEST"
  public static final String XDB_SELECTSCHEMA_DS             = "schemaDataSource";               //"XDB_SELECTSCHEMA_DS"
  public static final String XDB_CHANGESCHEMA_CRITERIA       = "changeSchemaSearchCriteria";     //"XDB_CHANGESCHEMA_CRITERIA"
  public static final String XDB_SELECTXDBRES_DS             = "resSelectDataSource";            //"XDB_SELECTXDBRES_DS"
  public static final String XDB_SELECTXDBRES_BEAN           = "xdbResSelectBean";               //"XDB_SELECTXDBRES_BEAN"
  /**
   * This value starts with an upper-case letter, unlike the rest of its group; exact string
   * matching is case-sensitive, so that case must be kept.
   */
  public static final String XDB_SELECTXDBRES_DEST           = "XDBResourceDestination";          //"XDB_SELECTXDBRES_DEST"
  public static final String XDBRES_SHOWSEARCHBEAN           = "showResSearchBean";              //"XDBRES_SHOWSEARCHBEAN"
  public static final String XDBRES_SHOWSEARCHRESULTSTABLE   = "resSearchResultsTable";          //"XDBRES_SHOWSEARCHRESULTSTABLE"

  // All JSP's in XDBConfig use same resource bundle
  public static final String XDBCONFIG_RESBUNDLE                     = "xdbConfigResBundle";          //"XDBCONFIG_RESBUNDLE"
  /**
   * These three are short identifiers, not bundle class names; XDBUtil loads its bundles through
   * ResourceBundle.getBundle with a class name instead.
   */
  public static final String XDBSCHEMA_RESBUNDLE                     = "xdbSchemaResBundle";          //"XDBSCHEMA_RESBUNDLE"
  public static final String XDBRES_RESBUNDLE                        = "xdbResourceBundle";           //"XDBRES_RESBUNDLE"
  /**
   * The object type codes are upper-case, so an equals comparison will not match lower-case input
   * such as "schema".
   */
  public static final String SCHEMA_OBJTYPE            = "SCHEMA";
  public static final String OBJECT_OBJTYPE            = "OBJECT";
  public static final String VALUE_KEY                 = "valueKey";            // "Value_Key"
  public static final String TEXT_KEY                  = "textKey";            // "Text_Key"
  /**
   * Each selection mode value is the same text as its constant name, so a logged value reads back
   * directly as the constant that produced it.
   */
  public static final String SINGLE_SELECTION          = "SINGLE_SELECTION";    // "SINGLE_SELECTION"
  public static final String MULTIPLE_SELECTION        = "MULTIPLE_SELECTION";    // "MULTIPLE_SELECTION"
  // to store selected schema and object name
  public static final String SNAMES                  = "snames";        //names of schema
  public static final String ONAMES                  = "onames";        //names of application tables


  // Event
  public static final String XDBRES_SHOW_EVENT         = "show";     //"XDBRES_SHOW_EVENT"
  /**
   * Event names travel in the query string. XDBUtil.getURL appends "?event=" and the value without
   * any encoding, so a value must not hold characters such as &, = or spaces that would split or
   * break the query.
   */
  public static final String XDBRES_SELECTALL_EVENT    = "xdbResSelectAll";      //"XDBRES_SELECTALL_EVENT"
  public static final String XDBRES_SELECTFILE_EVENT   = "xdbResSelectFile";      //"XDBRES_SELECTFILE_EVENT"
  public static final String XDBRES_SELECTFOLDER_EVENT = "xdbResSelectFolder";      //"XDBRES_SELECTFOLDER_EVENT"
  public static final String XDBRES_SELECTSCHEMA_EVENT = "xdbResSelectSchema";      //"XDBRES_SELECTSCHEMA_EVENT"
  public static final String XDBRES_CHANGESEARCH_EVENT = "xdbResSelectChangeCriteria";//"XDBRES_CHANGESEARCH_EVENT"
  public static final String XDBRES_CREATEACL_EVENT    = "xdbCreateACL";    //"XDBRES_CREATEACL_EVENT"
  public static final String XDBRES_EDITACL_EVENT      = "xdbEditACL";        //"XDBRES_EDITACL_EVENT"

  public static final String XDBRES_TYPECHANGE_EVENT = "resTypeChangeEvent";    //"XDBRES_TYPECHANGE_EVENT"
  public static final String XDBRES_SOURCECHANGE_EVENT = "resSourceChangeEvent";   //"XDBRES_SOURCECHANGE_EVENT"
  public static final String XDBRES_DISPCONTENTS_EVENT = "xdbResDisplayContents";   //"XDBRES_DISPCONTENTS_EVENT"
  public static final String XDBCONFIG_MIMEMAPPING_EVENT      = "xdbCfgSelMimeMapping";  //"XDBCONFIG_MIMEMAPPING_EVENT"
  public static final String XDBCONFIG_OTHERMAPPING_EVENT     = "xdbCfgSelOtherMapping"; //"XDBCONFIG_OTHERMAPPING_EVENT"
  public static final String XDBCONFIG_WELCOMELIST_EVENT      = "xdbCfgWelcomeFile";     //"XDBCONFIG_WELCOMELIST_EVENT"
  /**
   * Traced through XDBUtil.getXDBConfigURL, this event gives the context path followed by
   * "/console/database/xdb/XDBConfig?event=xdbCfgReDisplay&target=...&type=...", which becomes the
   * destination of the title breadcrumb.
   */
  public static final String XDBCONFIG_REDISPLAY_EVENT = "xdbCfgReDisplay";    //"XDBCONFIG_REDISPLAY_EVENT"
  /**
   * XDBCONFIG_ADDROWS is the generic "addRows" value. The language, encoding and character-set
   * tables each have their own add-rows event on the next lines.
   */
  public static final String XDBCONFIG_ADDROWS         = "addRows";        //"XDBCONFIG_ADDROWS"
  public static final String XDBCONFIG_LANGMAP_ADDROWS = "xdbCfgLangMapAddRows";    //"XDBCONFIG_LANGMAP_ADDROWS"
  public static final String XDBCONFIG_ENCMAP_ADDROWS  = "xdbCfgEncMapAddRows";    //"XDBCONFIG_ENCMAP_ADDROWS"
  public static final String XDBCONFIG_CHARMAP_ADDROWS = "xdbCfgCharMapAddRows";    //"XDBCONFIG_CHARMAP_ADDROWS"

  /**
   * XDBRequestParams.getEvent reads only the "event" parameter, so a separate key such as the one
   * in XDB_DELETEROW_INDEX has to be fetched through getParamValue.
   */
  public static final String XDB_DELETEROW_EVENT       = "delRow";     //"XDB_DELETEROW_EVENT"
  public static final String XDB_DELETEROW_INDEX = "delIndx";      //"XDB_DELETEROW_INDEX"

  //Attribute Names in JSP's
  public static final String XDBRES_CREATEACLLINK_ATTR = "createACLLink";  //"XDBRES_CREATEACLLINK_ATTR"
  public static final String XDBRES_BREADCRUMB_ATTR    = "xdbBC";      //"XDBRES_BREADCRUMB_ATTR"
 public static final String XDBRES_UICONTROL_FOLDERSEARCHPROPS = "folderSearchProps";  //"XDBRES_UICONTROL_FOLDERSEARCHPROPS"
  public static final String XDBRES_UICONTROL_PATHSEARCHPROPS = "pathSearchProps";    //"XDBRES_UICONTROL_PATHSEARCHPROPS"

  /**
   * File and folder creation codes follow the same upper-case convention as the source codes
   * below, and are matched with exact equals.
   */
  public static final String XDBRES_CREATE_FILE      = "RESFILE";      //"XDBRES_CREATE_FILE"
  public static final String XDBRES_CREATE_FOLDER      = "RESFOLDER";    //"XDBRES_CREATE_FOLDER"

  public static final String XDBRES_SOURCE_URL       = "URLSOURCE";    //"XDBRES_SOURCE_URL"
  public static final String XDBRES_SOURCE_FILE      = "FILESOURCE";   //"XDBRES_SOURCE_FILE"
  public static final String XDBRES_SOURCE_USER      = "USERSOURCE";   //"XDBRES_SOURCE_USER"
  /**
   * XDBCONFIG_TABLE_NUMROWS is the String "25", not an int, so arithmetic needs Integer.parseInt
   * first. XDBCONFIG_ADD_NUMMAPPING_ROWS on the next line is already an int, with the value 5.
   */
  public static final String XDBCONFIG_TABLE_NUMROWS = "25";    //"XDBCONFIG_TABLE_NUMROWS"
  public static final int XDBCONFIG_ADD_NUMMAPPING_ROWS = 5;

  // XDB Hybrid Grid related constants
  public static final String XDBRES_HGRID_SOURCE = "resHGrid";//"XDBRES_HGRID_DATASOURCE"
  public static final String XDBRES_HGRID_DISPLAYTEDITEM = "displayedItem";//"HGRID_DISPLAYED_ITEM"
  public static final String XDBRES_HGRID_SEARCH  = "hGridSearch";//"XDBRES_HGRID_SEARCH"
  public static final String XDBRES_VIEWHIERARCHY_EVENT = "xdbResViewHierarchy";//"XDBRES_VIEWHIERARCHY_EVENT
  public static final String XDBRES_VIEWFLATLIST_EVENT = "xdbResViewFlatList";//"XDBRES_VIEWFLATLIST_EVENT
  public static final String XDBRES_MAINSEARCH_BEAN   = "mainSearchBean";//"XDBRES_MAINSEARCH_BEAN"
  public static final String XDBRES_DATA_BEAN         = "dataBean";//"XDBRES_DATA_BEAN"
  /**
   * The flat-list source "resSearchTable" and the hierarchy grid source "resHGrid" are separate
   * identifiers, one for each view the two events above switch between.
   */
  public static final String XDBRES_FLATLIST_SOURCE = "resSearchTable";//"XDBRES_DISPCONTENTS_DATASOURCE"

  public static final int XDBLRS_MAX_ROWS            = 2000;//"XMLDB Max Limit  for Display"
  
  // Constants used by Xml Schema (XDB)
  public static final String XMLSCHEMA_PUBLIC              = "PUBLIC";//"PUBLIC"
  /**
   * PUBLIC and PRIVATE are upper-case, so an equals comparison against "public" fails.
   */
  public static final String XMLSCHEMA_PRIVATE             = "PRIVATE";//"PRIVATE"

  /**
   * The first three schema source values share their text with XDBRES_SOURCE_URL,
   * XDBRES_SOURCE_FILE and XDBRES_SOURCE_USER, so a value tested against either set matches both;
   * only the schema set adds XMLDBSOURCE.
   */
  public static final String XMLSCHEMA_SOURCE_URL          = "URLSOURCE";    //"XDBRES_SOURCE_URL"
  public static final String XMLSCHEMA_SOURCE_FILE         = "FILESOURCE";   //"XDBRES_SOURCE_FILE"
  public static final String XMLSCHEMA_SOURCE_USER         = "USERSOURCE";   //"XDBRES_SOURCE_USER"
  public static final String XMLSCHEMA_SOURCE_XMLDB        = "XMLDBSOURCE";   //"XDBRES_SOURCE_XMLDB"

  /**
   * Delete options are the digit strings "0" to "3", not ints, in the order restrict, invalidate,
   * cascade, cascade force. Comparing them with a number needs a conversion first.
   */
  public static final String XMLSCHEMA_DELETE_RESTRICT      = "0";          //"XMLSCHEMA_DELETE_RESTRICT"
  public static final String XMLSCHEMA_DELETE_INVALIDATE    = "1";          //"XMLSCHEMA_DELETE_INVALIDATE"
  public static final String XMLSCHEMA_DELETE_CASCADE       = "2";          //"XMLSCHEMA_DELETE_CASCADE"
  public static final String XMLSCHEMA_DELETE_CASCADE_FORCE = "3";          //"XMLSCHEMA_DELETE_CASCADE_FORCE"

  /**
   * Constants used by XDB ACL
   */
  public static final String XDBACLS_ACE_BEAN         = "aceBean";
  //to pass ACLs display dependents data
  public static final String XDBACLS_SHOWDEP_BEAN     = "showDepBean";//"XDBACL_SHOWDEP_BEAN"
  public static final String XDBACLS_SHOWDEP_SOURCE   = "showDepSource";//"XDBACL_SHOWDEP_SOURCE"
  /**
   * FROMEDIT "1" and FROMVIEW "2" are also strings and have to be compared with equals, since ==
   * on Strings compares references.
   */
  public static final String XDBACLS_SHOWDEP_FROMEDIT   = "1";      //"XDBACL_SHOWDEP_FROMEDIT"
  public static final String XDBACLS_SHOWDEP_FROMVIEW   = "2";      //"XDBACL_SHOWDEP_FROMVIEW"
  public static final String XDBACLS_SHOWDEP_OKEVENT    = "showDepOK";//"XDBACL_SHOWDEP_OKEVENT"
  public static final String XDBACLS_SHOWDEP_EVENT      = "showDependents";//"XDBACL_SHOWDEP_EVENT"
  public static final String XDBACLS_SHOWDEP_LINK       = "showDepLink";//"XDBBACL_SHOWDEP_LINK"

  /**
   * Constructor made private because
   * this is a constants class.
   */
  private XDBConstants()
  {
  }
}
