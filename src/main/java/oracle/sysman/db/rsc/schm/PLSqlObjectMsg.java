/*
 * Holds the English text for the package, package body, function and procedure screens under the
 * base name oracle.sysman.db.rsc.schm.PLSqlObjectMsg. Because it has no locale suffix, getBundle
 * uses it as the root bundle that any locale-specific variant falls back to.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Resource bundle for PL/SQL objects data
 */
public class PLSqlObjectMsg extends ListResourceBundle
{
  
  /**
   * ListResourceBundle calls this once per instance to fill its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Several values are MessageFormat patterns. For example, NUM_PROC_FUNC formatted with 3 and 12
   * gives "Number of Procedures: 3.    Number of Functions: 12.", and numbers of 1000 or more pick
   * up locale grouping, such as "1,000" for English.
   */
  static final Object[][] contents = {
  {"PACKAGE", "Package"},
  {"CREATE_PACKAGE", "Create Package"},
  {"EDIT_PACKAGE", "Edit Package"},
  {"EDIT_PACKAGE_WITH_ARGS", "Edit Package: {0}.{1}"},
  {"VIEW_PACKAGE", "View Package: {0}.{1}"},
  {"PACKAGE_BODY", "Package Body"},
  {"CREATE_PACKAGEBODY", "Create Package Body"},
  {"EDIT_PACKAGEBODY", "Edit Package Body"},
  {"EDIT_PACKAGEBODY_WITH_ARGS", "Edit Package Body: {0}.{1}"},
  {"VIEW_PACKAGEBODY", "View Package Body: {0}.{1}"},
  {"FUNCTION", "Function"},
  {"CREATE_FUNCTION", "Create Function"},
  {"EDIT_FUNCTION", "Edit Function: {0}.{1}"},
  {"VIEW_FUNCTION", "View Function: {0}.{1}"},
  {"PROCEDURE", "Procedure"},
  {"CREATE_PROCEDURE", "Create Procedure"},
  {"EDIT_PROCEDURE", "Edit Procedure: {0}.{1}"},
  {"VIEW_PROCEDURE", "View Procedure: {0}.{1}"},
  {"SOURCECODE_WRAPPED_TXT" ,"Source code could not be displayed, because it is wrapped."},
  {"MODIFY_ERROR_MESSAGE", "{0} {1} modified with compilation errors."},
  {"PLSQLOBJ_COMPILE_SUCCESS", "The {0} has been compiled successfully."},
  {"PLSQLOBJ_COMPILE_ERROR", "The {0} has been compiled with errors."},
  {"PLSQLOBJ_NEED_SOURCE_CODE", "Source code must be specified."} ,
  {"PLSQLOBJ_NEED_SCHEMA", "Schema must be specified."} ,
  {"PLSQLOBJ_NEED_NAME", "Name must be specified."} ,  
  {"SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING", "{0} {1} has been created with compilation errors."},
  {"NUM_PROC_FUNC","Number of Procedures: {0}.    Number of Functions: {1}."}
};
  
}
