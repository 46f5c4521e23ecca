/*
 * Holds the default English texts for the view and object-view screens as a list resource bundle,
 * under the keys named in ViewTypeMsgID. It is the base-name bundle that ResourceBundle falls back
 * to when a locale table such as ViewTypeMsg_de or ViewTypeMsg_es lacks a key, and ViewTypeMsg_en
 * reuses it by subclassing.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ViewTypeMsg extends ListResourceBundle
{
  /**
   * @return the localized message with key/value format
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this lazily on the first lookup and builds its key map from the
    // returned rows; a null key or value there causes a NullPointerException.
    return contents;
  }

  /**
   * Rows are {key, text} pairs; if a key appeared twice, the later row would win, because the map
   * is filled in order. COMPILE_SUCCESS starts with a space, so it reads correctly only after
   * preceding text: "V" plus the text gives "V has been successfully compiled.". The header
   * patterns carry {0}.{1} slots for two arguments.
   */
  final static Object[][] contents =
    {
      {"COMPILE_ERRORS", "This view has compilation errrors: "},
      {"COMPILE_SUCCESS", " has been successfully compiled."},
      {"EDIT", "Edit"},
      {"CREATE", "Create"},
      {"VIEWTYPE", "View"},
      {"VIEW", "View"},
      {"CREATE_HEADER", "Create View"},
      {"EDIT_HEADER", "Edit View: {0}.{1}"},
      {"VIEW_HEADER", "View: {0}.{1}"},
      {"CONSTRAINT_NAME", "Constraint Name"},
      {"GENERAL", "General"},
      {"OPTIONS", "Options"},
      {"OBJECT", "Object"},
      {"DEFAULT_CONSTRAINT", "If no constraint name is specified, a default name will be generated."},
      {"VIEW_MUST_SPECIFY", "View name must be specified"},
      {"SCHEMA_MUST_SPECIFY", "Schema name must be specified"},
      {"QUERY_MUST_SPECIFY", "Query text must be specified"},
      {"OBJECTTYPE_MUST_SPECIFY", "Object Type must be specified"},
      {"OPTIONS_FORCE", "Force - Create or replace the view even if the base tables do not exist or if you lack privileges on them"},
      {"OPTIONS_RESTRICTION", "Create or replace the view with one of these restrictions"},
      {"OPTIONS_READ_ONLY", "Read Only - Inserts, updates and deletes are not allowed through the view"},
      {"OPTIONS_WITH_CHECK_OPTION", "With Check Option - Inserts and updates performed through the view must result in rows that the view query can select"},
	  {"OBJECTTYPE", "ObjectType"},
	  {"DEFAULT_OBJECT_ID", "Default - Oracle will use intrinsic object identifier to uniquely identify each row of object view"},
	  {"NONDEFAULT_OBJECT_ID", "Use the following attributes to generate Object Identifier (OID)"},
      {"NAME", "Name"},
      {"SCHEMA", "Schema"},
      {"ALIASES", "Aliases"},
      {"STATUS", "Status"},
      {"QUERYTEXT", "Query Text"},
      {"ERROR", "Error"},
	  {"ASOBJECT", "As Object"},
	  {"REPLACE_IF_EXISTS", "Replace the view if exists"},
      {"OBJECT_TIP", "This section is for object view only. If you are not dealing with an object view, you can skip this."},
      {"USE_OID_TEXT", "As object view - can lead to better performance"},
      {"OBJECT_TYPE", "Object type"},
      {"TYPE", "Type"},
      {"DEFAULT_OID_TEXT", "Default - Oracle will use intrinsic object identifier to uniquely identify each row of object view"},
      {"NOT_DEFAULT_OID_TEXT", "Use the following attributes to generate OID"},
      {"VIEW_COMPILE_SUCCESS", "The view has been compiled successfully."},
      {"EDIT_VIEW_HEADER", "Edit View: {0}.{1}"},
      {"VIEW_VIEW_HEADER", "View View: {0}.{1}"}
    };
}
