/*
 * Holds, as string constants, the SQL run against the repository views resource_view and path_view
 * and against dba_xml_schemas. The queries cover listings of resources, folders, files and schema
 * URLs by LIKE pattern, a general search, per-resource detail, type and ACL lookups, folder
 * contents, and the grid and table searches. Each query takes its values through ? bind markers in
 * the order they appear. Many of them name their output columns with quoted aliases built from the
 * *_COL constants, so callers read those columns by exact, case-sensitive names. The class keeps
 * no state and cannot be instantiated.
 */
package oracle.sysman.emo.xdb.res;

public class  XDBResSQLList
{
  // private ctor for preventing instantiation of this class
  private XDBResSQLList()
  {
  }

  /**
   * Returns owner, path and a type flag for each resource whose any_path matches the one LIKE
   * bind. DECODE turns a Container attribute of 'true' into '0' and every other value, including a
   * missing attribute, into '1', so folders read '0' and files '1'. ORDER BY 1 sorts by owner.
   * Example: binding '/public/%' lists everything whose path starts with /public/; an _ in the
   * pattern matches any single character.
   */
  static public final String           GetAllXDBResources                 = "SELECT " +
                                                                            "EXTRACT( res, '/Resource/Owner/text()' ).getStringVal(), " +
                                                                            "any_path, " +
                                                                            "DECODE( " +
                                                                            "EXTRACT( res, '/Resource/@Container' ).getStringVal(), " +
                                                                            "'true', " +
                                                                            "'0', " +
                                                                            "'1' " +
                                                                            ") " +
                                                                            "FROM " +
                                                                            "resource_view " +
                                                                            "WHERE " +
                                                                            "any_path LIKE ? " +
                                                                            "ORDER BY 1";

  /**
   * Same pattern filter, but keeps only rows whose DECODE result is '0', that is, folders, and
   * returns only owner and path.
   */
  static public final String           GetAllXDBResFolders                     = "SELECT " + "EXTRACT( res, '/Resource/Owner/text()' ).getStringVal(), " + "any_path " + "FROM " + "resource_view " + "WHERE " + "any_path LIKE ? " + "AND " + "DECODE( " +
                                                                            "EXTRACT( res, '/Resource/@Container' ).getStringVal(), " + "'true', " + "'0', " +                           // get only folders
                                                                            "'1' " + ") = '0'";

  /**
   * Counterpart of GetAllXDBResFolders that keeps DECODE result '1', so it returns every resource
   * not marked as a container.
   */
  static public final String           GetAllXDBResFiles                  = "SELECT " +
                                                                            "EXTRACT( res, '/Resource/Owner/text()' ).getStringVal(), " +
                                                                            "any_path " +
                                                                            "FROM " +
                                                                            "resource_view " +
                                                                            "WHERE " +
                                                                            "any_path LIKE ? " +
                                                                            "AND " +
                                                                            "DECODE( " +
                                                                            "EXTRACT( res, '/Resource/@Container' ).getStringVal(), " +
                                                                            "'true', " +
                                                                            "'0', " +                           // get only files
                                                                            "'1' " +
                                                                            ") = '1'";

  /**
   * Lists the owner and URL of each registered XML schema whose URL matches the one LIKE bind; it
   * reads dba_xml_schemas instead of the repository views.
   */
  static public final String           GetAllXMLSchemaURLs                = "SELECT " +
                                                                            "owner, schema_url " +
                                                                            "FROM " +
                                                                            "dba_xml_schemas " +
                                                                            "WHERE " +
                                                                            "schema_url LIKE ?";

  /**
   * These aliases are quoted in the SQL, so they keep their mixed case, and a result column must
   * be fetched as resOwnerCol, not RESOWNERCOL. GENERICXDBRES_SEARCH below uses the first five and
   * has no WHERE clause, so as written it returns every resource. It gives the type as the word
   * Folder or File instead of the '0'/'1' flags of the listing queries.
   */
  public static final String           XDBRESOWNER_COL                    = "resOwnerCol";
  public static final String           XDBRESNAME_COL                     = "resNameCol";
  public static final String           XDBRESCRDATE_COL                   = "crDateCol";
  public static final String           XDBRESMODDATE_COL                  = "modDateCol";
  /**
   * The content of this column depends on the query: Folder or File in GENERICXDBRES_SEARCH, the
   * raw Container attribute text in GETXDBRES_GENERAL_INFO and FOLDERCONTENTS, and the
   * extractValue of that attribute in the grid and table queries.
   */
  public static final String           XDBRESTYPE_COL                     = "typeCol";

// Generic XDB resource search query
  public static final String           GENERICXDBRES_SEARCH               = "SELECT " +
                                                                            " extract( res, '/Resource/Owner/text()' ).getStringVal() \"" + XDBRESOWNER_COL + "\", "+
                                                                            " any_path \"" + XDBRESNAME_COL + "\", "+
                                                                            " extractValue( res, '/Resource/CreationDate' ) \""+ XDBRESCRDATE_COL + "\", "+
                                                                            " extractValue( res, '/Resource/ModificationDate' ) \"" + XDBRESMODDATE_COL + "\", "+
                                                                            " decode( extract( res, '/Resource/@Container' ).getStringVal(), 'true', 'Folder', 'File' ) \"" + XDBRESTYPE_COL + "\" " +
                                                                            "FROM resource_view";
                  

  /**
   * Extra aliases used by GETXDBRES_GENERAL_INFO, which returns one resource's path, owner,
   * creator, last modifier, dates, raw container text, language, author, comment, content type,
   * character set and display name. It takes two binds in order: first the exact path, matched
   * with EQUALS_PATH, then the owner, so a resource is found only when both match.
   */
  public static final String       XDBRESCREATOR_COL                 = "resCreatorCol";
  public static final String       XDBRESLASTMODIFIER_COL            = "lastModifierCol";
  public static final String       XDBRESLANG_COL                    = "langCol";
  public static final String       XDBRESAUTHOR_COL                  = "authorCol";
  public static final String       XDBRESCOMMENT_COL                 = "commentCol";
  public static final String       XDBRESDISPNAME_COL                = "dispNameCol";
  public static final String       XDBRESCONTENTTYPE_COL             = "contTypeCol";
  public static final String       XDBRESCHARSET_COL                 = "charSetCol";

/*===========================================================
    SQLS specific to the resource details page
  ===========================================================
*/

  public  static final String      GETXDBRES_GENERAL_INFO            = " SELECT " +
                                                                       " any_path \"" + XDBRESNAME_COL+ "\", "+
                                                                       "extractValue( res, '/Resource/Owner' ) \"" + XDBRESOWNER_COL + "\", " +
                                                                       "extractValue( res, '/Resource/Creator' ) \"" + XDBRESCREATOR_COL + "\", " +
                                                                       "extractValue( res, '/Resource/LastModifier' ) \"" + XDBRESLASTMODIFIER_COL + "\", " +
                                                                       "extractValue( res, '/Resource/CreationDate' ) \"" + XDBRESCRDATE_COL + "\", " +
                                                                       "extractValue( res, '/Resource/ModificationDate') \"" + XDBRESMODDATE_COL + "\", "+
                                                                       "extract( res, '/Resource/@Container' ).getStringVal() \"" + XDBRESTYPE_COL + "\", "+
                                                                       "extractValue( res, '/Resource/Language' ) \"" + XDBRESLANG_COL + "\", " +
                                                                       "extractValue( res, '/Resource/Author' ) \"" + XDBRESAUTHOR_COL + "\", "+
                                                                       "extractValue( res, '/Resource/Comment' ) \"" + XDBRESCOMMENT_COL + "\", "+
                                                                       "extractValue( res, '/Resource/ContentType' ) \"" + XDBRESCONTENTTYPE_COL + "\", " +
                                                                       "extractValue( res, '/Resource/CharacterSet' ) \"" + XDBRESCHARSET_COL + "\", "+
                                                                       "extractValue( res, '/Resource/DisplayName' ) \"" + XDBRESDISPNAME_COL + "\"" +
                                                                       " FROM " +
                                                                        "resource_view " +
                                                                       "WHERE " +
                                                                        "EQUALS_PATH( res, ? ) = 1 " +
                                                                        "AND " +
                                                                        "extractValue( res, '/Resource/Owner' ) = ?";

  /**
   * Returns the path of one resource's ACL document. The inner query reads the ACLOID of the
   * resource found by exact path and owner (binds in that order). The outer query keeps any
   * resource whose XMLRef, passed through sys_op_r2o, equals that ACLOID. When path and owner
   * match nothing, the inner query yields null and the result is empty.
   */
  public  static final String      GETXDBRES_SECURITY_INFO           = " SELECT " +
                                                                        "a.any_path " +
                                                                        "FROM " +
                                                                        "resource_view a " +
                                                                        "WHERE " +
                                                                        "sys_op_r2o( extractValue( a.res, '/Resource/XMLRef' ) ) = ( SELECT " +
                                                                        "extractValue( r.res, '/Resource/ACLOID') " +
                                                                        "FROM resource_view r " +
                                                                        "WHERE " +
                                                                        "EQUALS_PATH( r.res, ? ) = 1 " +
                                                                        "AND " +
                                                                        "extractValue( r.res, '/Resource/Owner' ) = ? )";

  /**
   * Returns only the raw Container attribute of the resource matched by path, then owner; the
   * listing queries treat the value 'true' as a folder.
   */
  public  static final String      GETXDBRES_TYPE                    = " SELECT " +
                                                                       " extract( res, '/Resource/@Container' ).getStringVal() " +
                                                                       "FROM " +
                                                                       "resource_view " +
                                                                       "WHERE " +
                                                                       "EQUALS_PATH( res, ? ) = 1 " +
                                                                       "AND " +
                                                                       " extractValue( res, '/Resource/Owner' ) = ?";

/*==============================================================
    SQLS Specific to Search Resources and view ACL page
  ===============================================================
*/


  public  static final String      ACLFILES_LIST                     = "SELECT " +
                                                                         "r.any_path " +
                                                                       "FROM " +
                                                                        "resource_view r, " +
                                                                        "xdb.xdb$acl a  " +
                                                                        "WHERE " +
                                                                        "sys_op_r2o( extractValue( r.res, '/Resource/XMLRef' ) ) = a.object_id";

  /**
   * ACLFILES_LIST above takes no binds and lists the path of every resource whose XMLRef, through
   * sys_op_r2o, matches an object_id in xdb.xdb$acl. This query returns the owner of the resource
   * at the one exact path bound.
   */
  public  static final String      ACLFILEOWNER_FORACL               = "SELECT " +
                                                                         " extractValue( res, '/Resource/Owner' ) " +
                                                                       "FROM " +
                                                                         "resource_view " +
                                                                         "WHERE " +
                                                                         "EQUALS_PATH( res, ? ) = 1";

  /**
   * Same ACL lookup as GETXDBRES_SECURITY_INFO, but it identifies the resource by any_path alone,
   * with one bind and no owner check; an unknown path gives a null ACLOID and an empty result.
   */
  public  static final String      ACLFILE_FORRES                    = "SELECT " +
                                                                        "a.any_path " +
                                                                        "FROM " +
                                                                        "resource_view a " +
                                                                        "WHERE " +
                                                                        " sys_op_r2o( extractValue( a.res, '/Resource/XMLRef' ) ) " +
                                                                        "= "+
                                                                        " (SELECT extractValue(r.res, '/Resource/ACLOID') " +
                                                                        "FROM resource_view r WHERE r.any_path = ?)";

  /**
   * Aliases used by FOLDERCONTENTS, which lists the children of the folder bound to its one ?.
   * UNDER_PATH with depth 1 stops at the first level below that folder. Its fourth argument, 1,
   * ties path(1) to that call, so relPath holds the child's path relative to the folder and
   * fullPath its complete path. Rows are sorted by the Container value in descending order.
   */
  public static final String       FULLPATH_COL                      = "fullPath";
  public static final String       RELPATH_COL                       = "relPath";

// Lists the folders and files directly under a given folder
  public static final String       FOLDERCONTENTS                    = " SELECT " +
                                                                       " path \"" + FULLPATH_COL + "\", " +
                                                                       "path(1) \"" + RELPATH_COL + "\", " +
                                                                       " extract( res, '/Resource/@Container' ).getStringVal() \"" + XDBRESTYPE_COL + "\" " +
                                                                       "FROM " +
                                                                       "path_view " +
                                                                       "WHERE " +
                                                                       "UNDER_PATH( res, 1, ?, 1) = 1 " +
                                                                       " ORDER BY extractValue( res, '/Resource/@Container' ) DESC";

/*==============================================================
    SQLS Specific to Search Resources and view to Create HGRID
  ===============================================================
*/

  public  static final String      GENERICXDBRES_HGRIDSEARCH         = "SELECT "  +
                                                                        " any_path \"" + XDBRESNAME_COL + "\", " +
                                                                        " extractValue(res, '/Resource/DisplayName' ) \"" + XDBRESDISPNAME_COL + "\", " +
                                                                        " extractValue( res, '/Resource/Owner' ) \"" + XDBRESOWNER_COL + "\", " +
                                                                        " extractValue( res, '/Resource/CreationDate' ) \"" + XDBRESCRDATE_COL + "\", " +
                                                                        " extractValue( res, '/Resource/ModificationDate' ) \"" + XDBRESMODDATE_COL + "\", " +
                                                                        " extractValue( res, '/Resource/@Container' ) \"" + XDBRESTYPE_COL + "\" " +
                                                                        "FROM resource_view" +
                                                                        " WHERE" +
                                                                        " UNDER_PATH( res, 1, ?) = 1" +
                                                                        " ORDER BY 1";

  /**
   * GENERICXDBRES_HGRIDSEARCH above returns name, display name, owner, dates and the Container
   * value for resources one level under the bound folder path (UNDER_PATH depth 1), ordered by
   * path. This query returns the same columns but matches path_view's path against a LIKE pattern,
   * so a resource reachable through several paths can appear once for each matching path.
   */
  public  static final String     RESNAMEPATTERN_TABLESEARCH         = "SELECT "  +
                                                                       " path \"" + XDBRESNAME_COL + "\", " +
                                                                       " extractValue(res, '/Resource/DisplayName' ) \"" + XDBRESDISPNAME_COL + "\", " +
                                                                       " extractValue( res, '/Resource/Owner' ) \"" + XDBRESOWNER_COL + "\", " +
                                                                       " extractValue( res, '/Resource/CreationDate' ) \"" + XDBRESCRDATE_COL + "\", " +
                                                                       " extractValue( res, '/Resource/ModificationDate' ) \"" + XDBRESMODDATE_COL + "\", " +
                                                                       " extractValue( res, '/Resource/@Container' ) \"" + XDBRESTYPE_COL + "\" " +
                                                                       "FROM path_view" +
                                                                       " WHERE" +
                                                                       " path LIKE ?" +
                                                                       " ORDER BY 1";

  /**
   * Same columns as RESNAMEPATTERN_TABLESEARCH, but it matches resource_view's any_path, which
   * gives one path per resource; results are ordered by that path.
   */
  public  static final String      RESFILE_HGRIDSEARCH               = " SELECT " +
                                                                       " any_path \"" + XDBRESNAME_COL + "\", " +
                                                                       " extractValue(res, '/Resource/DisplayName' ) \"" + XDBRESDISPNAME_COL + "\", " +
                                                                       " extractValue( res, '/Resource/Owner' ) \"" + XDBRESOWNER_COL + "\", " +
                                                                       " extractValue( res, '/Resource/CreationDate' ) \"" + XDBRESCRDATE_COL + "\", " +
                                                                       " extractValue( res, '/Resource/ModificationDate' ) \"" + XDBRESMODDATE_COL + "\", " +
                                                                       " extractValue( res, '/Resource/@Container' ) \"" + XDBRESTYPE_COL + "\" " +
                                                                       "FROM resource_view " +
                                                                       "WHERE " +
                                                                       "any_path LIKE ? " +
                                                                       "ORDER BY 1";

}
