/*
 * Collects the SQL text for reading measure folders, cubes and measures and for dropping a folder,
 * each bound by position.
 */
package oracle.sysman.emo.adm.olap.measfldr;

public class MeasfldrSQLList {


   // SQL's used for folder properties and content.
   public static final String GetFolderProperties = "SELECT c.parent_catalog_id, c.description FROM dba_olap_catalogs c, dba_olap_catalogs p WHERE c.catalog_id = ? AND c.parent_catalog_id = p.catalog_id(+)";
   /**
    * Excludes the catalog with the first bound id and the children of the second bound id; the is
    * null test keeps top-level catalogs, since != against NULL is never true in SQL.
    */
   public static final String GetCatalogList = "SELECT catalog_id, catalog_name FROM dba_olap_catalogs WHERE catalog_id != ? AND (parent_catalog_id != ? OR parent_catalog_id is null) ORDER BY 2";
   /**
    * Takes no binds and lists every catalog by name.
    */
   public static final String GetCatalogListCreating = "SELECT catalog_id, catalog_name FROM dba_olap_catalogs ORDER BY 2";
   public static final String GetFolderContent = "SELECT entity_owner, entity_name, child_entity_name FROM dba_olap_catalog_entity_uses WHERE catalog_id = ? ORDER BY 1, 2, 3";
   public static final String GetFolderID = "SELECT catalog_id from dba_olap_catalogs WHERE catalog_name = ?";
   public static final String GetFolderName = "SELECT catalog_name from dba_olap_catalogs WHERE catalog_id = ?";

   // SQL's used for cubes and their measures.
   public static final String GetAllCubes = "SELECT cube_name from dba_olap_cubes WHERE owner = ? ORDER BY 1";
   public static final String GetCubeMeasures = "SELECT measure_name FROM dba_olap_cube_measures WHERE owner = ? AND cube_name = ? ORDER BY 1";

   // SQL used for drop folder
   public static final String DropFolder = "begin cwm_classify.drop_catalog(?, true); commit; end;";
}
