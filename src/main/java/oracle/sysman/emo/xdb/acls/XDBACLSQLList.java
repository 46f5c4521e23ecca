/*
 * Holds the SQL text used to query ACL resources in the XML DB repository, together with the
 * column aliases callers use to read results by name. The list query matches owner and path
 * against LIKE patterns. The data query takes an exact owner and path and returns the ACL contents
 * as a CLOB. The dependents query finds resources whose ACLOID points at that ACL. Each query
 * binds the owner first and the path second.
 */
package oracle.sysman.emo.xdb.acls;

/**
    * This class contains the SQL commands for querying the database for ACLs
*/


public class XDBACLSQLList
{

  //This is used inorder to prevent creating instances of this class.
  private XDBACLSQLList()
  {
   //Empty Constructor. 
  }
  // strings used as column aliases
  public static final String XDBACL_OWNERCOL       ="aclowner";
  public static final String XDBACL_NAMECOL       = "aclname";
  public static final String XDBACL_CREATEDCOL       = "aclcreated";
  public static final String XDBACL_MODIFIEDCOL       = "aclmodified";
 
  /**
   * Keeps only non-container resources whose XMLRef object id matches a row in xdb$acl, so only
   * ACL documents are listed, ordered by path (column 2).
   */
  public static final String XDBACLLIST = "SELECT "
      + "extract( r.res, '/Resource/Owner/text()' ).getStringVal() \"" + XDBACL_OWNERCOL + "\", "
      + "r.any_path \"" + XDBACL_NAMECOL + "\", "
      + "extractValue( r.res, '/Resource/CreationDate' ) \"" + XDBACL_CREATEDCOL + "\", "
      + "extractValue( r.res, '/Resource/ModificationDate') \"" + XDBACL_MODIFIEDCOL + "\" "
      + "FROM resource_view r, xdb.xdb$acl a "
      + "WHERE  "
      + "extract( r.res, '/Resource/Owner/text()' ).getStringVal() LIKE ? AND  "
      + "r.any_path LIKE ? AND "
      + "extract( r.res, '/Resource/@Container' ).getStringVal() = 'false' AND "
      + "sys_op_r2o( extractValue( r.res, '/Resource/XMLRef' ) ) = a.object_id "
      + "ORDER BY 2";

  
  

  public static final String XDBACLPATH_COL       = "aclpath";
  public static final String XDBACEDATA_COL       = "acedata";
  /**
   * Pulls the acl element out of the resource Contents using the a and b namespace prefixes,
   * returned under the acedata alias.
   */
  public static final String XDBACLDATA = "SELECT "
      + "extractValue( res, '/Resource/Owner' ) \"" + XDBACL_OWNERCOL + "\", "
      + "any_path \"" + XDBACLPATH_COL + "\", "
      + "extract( res, '/a:Resource/a:Contents/b:acl', 'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" xmlns:b=\"http://xmlns.oracle.com/xdb/acl.xsd\"')" + ".getClobVal() "
      + "\"" + XDBACEDATA_COL + "\" "
      + "FROM resource_view "
      + "WHERE  "
      + "extractValue( res, '/Resource/Owner' ) = ? AND any_path = ?";

  /**
   * The second column is '1' when the dependent resource is a folder and '0' otherwise.
   */
  public static final String XDBACLSHOWDEP = "SELECT a.any_path, "
	  + "DECODE( extract( a.res, '/Resource/@Container' ).getStringVal(), 'true', '1', '0' ) "
      + "FROM resource_view a "
      + "WHERE extractValue( a.res, '/Resource/ACLOID' ) in "
      	+ "(SELECT sys_op_r2o( extractValue( r.res, '/Resource/XMLRef') ) "
      	+ "FROM resource_view r "
	    + "WHERE extractValue( r.res, '/Resource/Owner' ) = ? AND r.any_path = ?"
	    + ") ORDER BY 1";


}
