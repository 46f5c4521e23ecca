/*
 * SQL text used for views. The dictionary queries read the sys.dba_* views and take two ? binds,
 * owner then name (or owner then type name). ViewCompile uses %s slots that doSubs fills with
 * schema and view name.
 */
package oracle.sysman.emo.adm.schema.view;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class ViewSQLList
  extends SchemaSQLList
{

public final static String GetQueryText =
  "SELECT text FROM sys.dba_views WHERE owner = ? AND view_name = ?";

public final static String GetStatusOfView =
  "SELECT status FROM sys.dba_objects WHERE owner = ? AND object_name = ?";

public final static String GetConstraint =
  "SELECT constraint_name FROM sys.dba_constraints WHERE owner = ? AND table_name = ?";

/**
 * Ordering by column_id returns the columns in their defined order.
 */
public final static String ColumnList =
  "SELECT column_name, data_type, column_id FROM sys.dba_tab_columns WHERE owner = ? AND table_name = ? order by column_id";

  public final static String GetObjectViewDetails =
      "SELECT view_type_owner, view_type, oid_Text FROM sys.dba_views WHERE owner = ? AND view_name = ?";


 public final static String ViewCompile = "ALTER VIEW %s.%s COMPILE";
 /**
  * Limited to VIEW-type errors and ordered by line, so each row's line, position and text can map
  * directly onto error entries.
  */
 public final static String ViewErrors =   "SELECT line, position, text FROM sys.dba_errors WHERE owner = ? AND name = ? AND type = 'VIEW' ORDER BY line";

 /**
  * The second column is 0 for types marked incomplete and 1 for all others.
  */
 public final static String UserDefinedObjectTypesList = "SELECT type_name, decode(incomplete,'YES', 0,1) FROM sys.dba_types WHERE owner = ? and typecode = 'OBJECT' order by type_name";
 public final static String ObjectTypeAttr = "SELECT attr_name FROM sys.dba_type_attrs WHERE owner = ? and type_name = ? ";

 /**
  * The column aliases url, urlowner and element name the fields that callers read back.
  */
 public final static String GET_XML_VIEW_DETAILS = "SELECT " +
    " v.xmlschema url," +
    " v.schema_owner urlowner," +
    " v.element_name element " +
    "FROM " +
    " sys.dba_xml_views v " +
    "WHERE " +
    "v.owner = ? AND " +
    "v.view_name = ? ";

}
