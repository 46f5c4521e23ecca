/*
 * Provides English text as a ListResourceBundle for screens that pick an XML schema and storage
 * type, set view object identifiers, and create, view or delete XML schemas. The class name has no
 * locale suffix, so ResourceBundle.getBundle uses it as the base bundle for this name when it
 * finds no more specific variant.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Holds no fields beyond the static table. Lookups go through the inherited ListResourceBundle
 * methods.
 */
public class XDBSchemaMsg extends ListResourceBundle
{
  /**
   * The superclass reads these rows once and caches them in its own map. Each key must be a String
   * and each value non-null.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, so every call sees the same rows.
    return contents;
  }

  /**
   * Values split across lines with + are compile-time constants and join into one string per key.
   * ERR_NO_SCHEMA_ELEMENTS, XMLSCHEMA_DELETE_HEADER and the other {0} rows expect one argument;
   * with the schema URL u, ERR_NO_SCHEMA_ELEMENTS reads No elements found for XML Schema u .
   */
  static final Object[][] contents = {
  {"SELECT_XML_SCHEMA", "Select XML Schema"},
  {"SPECIFY_STORAGE", "Specify storage details"},
  {"XML_SCHEMA_DETAILS", "XML Schema Details"},
  {"ELEMENT", "Element"},
  {"NON_SCHEMA_BASED", "Non XML Schema Based"},
  {"SCHEMA_BASED", "XML Schema Based"},
  {"STORE_CLOB", "Store as CLOB"},
  {"STORE_SCHEMA", "Store as defined by XML Schema"},
  {"XML_SCHEMA", "XML Schema"},
  {"PARSE_XML_SCHEMA", "Parse XML Schema"},
  {"TYPE", "Type"},
  {"STORAGE_TYPE", "Storage Type"},
  {"XML_SCHEMA_INSTR",  "XMLType tables, views, and columns can conform to" +
   " a registered XML schema. Specify the XML schema and the element in it," +
   " to which this XMLType table, view, or, column needs to be constrained."},
  {"ERR_XML_SCHEMA_NULL", "No XML Schema specified."
    + "Please specify XML Schema URL"},
  {"ERR_PARSE_XML_SCHEMA", "Click Parse XML Schema and "
    + "select the element from the drop down."},
  {"ERR_XPATH_EXPR_NULL", "Please specify XPath expression."},
  {"ERR_NO_SCHEMA_ELEMENTS", "No elements found for XML Schema {0} ."},
  {"OBJ_IDENT_DEFAULT", "Use default if view query is based on object table"},
  {"OBJ_IDENT_XPATH", "Specify based on XPath " +
   "expression on structure of the element"},
  {"OBJ_IDENT", "Specify Object Identifier"},
  {"VIEW_OBJ_IDENT", "Object Identifier"},
  {"VIEW_EXPR", "Expression"},
  {"VIEW_OBJ_DEFAULT", "Default :  Query is based on object table"},
  {"VIEW_OBJ_XPATH", "Based on XPath expression on structure of the element"},
  {"XMLSCHEMA_CREATE_HEADER", "Create XML Schema"},
  {"XMLSCHEMA_DELETE_HEADER", "Delete XML Schema {0}"},
  {"XMLSCHEMA_VIEW_HEADER", "View XML Schema {0}"},
  {"XMLSCHEMA_SCOPE", "Scope"},
  {"XMLSCHEMA_PUBLIC", "Public"},
  {"XMLSCHEMA_PRIVATE", "Private"},
  {"XMLSCHEMA_USEFROM_XMLDB", "Use an existing XML Database Resource"},
  {"XMLSCHEMA_OPT_GENOBJTYPES", "Generate object types based on this XML Schema"},
  {"XMLSCHEMA_OPT_GENTABLES", "Generate tables based on this XML Schema"},
  {"XMLSCHEMA_OPT_REGSCHEMA", "Register this XML Schema regardless of any errors"},
  {"XMLSCHEMA_SCH_URL", "Schema URL"},
  {"XMLSCHEMA_DEL_RESTRICT", "Delete this XML Schema only if there are no dependents."},
  {"XMLSCHEMA_DEL_INVALIDATE", "Delete this XML Schema and mark dependents as invalid."},
  {"XMLSCHEMA_DEL_CASCADE", "Delete this XML Schema and dependents only if there is no instance data conforming to this XML Schema."},
  {"XMLSCHEMA_DEL_CASCADE_FORCE", "Delete this XML Schema and dependents even if there is instance data conforming to this XML Schema."},
  {"XMLSCHEMA_DELETE_TEXT", "Are you sure you want to delete the XML Schema {0}?"},
  {"XMLSCHEMA_DELETE_OBJECTS_TEXT", "Are you sure you want to delete the following XML Schemas {0}?"},
  {"XMLSCHEMA_SCHEMATEXT", "Schema Text"},
  {"XMLSCHEMA_LINKTEXT", "Click to view formatted XML Schema"}   
  };

}
